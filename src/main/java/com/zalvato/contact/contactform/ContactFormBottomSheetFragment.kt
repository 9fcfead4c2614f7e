package com.zalvato.contact.contactform

import android.app.DialogFragment
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.zalvato.R

/** The contact form, shown as a sheet at the bottom of the screen (Material's bottom sheet is not served here). */
class ContactFormBottomSheetFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val form = LinearLayout(activity)
        form.orientation = LinearLayout.VERTICAL
        form.addView(EditText(activity).apply { setHint(R.string.contact_name) })
        form.addView(EditText(activity).apply { setHint(R.string.contact_phone); inputType = InputType.TYPE_CLASS_PHONE })
        return form
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }
}
