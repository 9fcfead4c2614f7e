/*
 * Shows a LinkDialog for one link on a started Activity and presses its buttons. The positive
 * button is expected to start an ACTION_VIEW intent for the link and close the dialog. The
 * negative button only closes it.
 */
package com.zalvato.yo.more

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LinkDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val dialog = LinkDialog(activity, "https://example.org/event").show()

    private fun click(button: Int) {
        dialog.getButton(button).performClick()
        // The dialog's dismissal and any activity start may be posted to the main looper, so it is
        // idled before the checks.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun openButtonViewsTheLink() {
        assertEquals("https://example.org/event", shadowOf(dialog).message.toString())
        click(DialogInterface.BUTTON_POSITIVE)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The link string is expected as the intent's data, parsed exactly as given.
        assertEquals(Uri.parse("https://example.org/event"), intent.data)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun otherButtonOnlyCloses() {
        click(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(dialog.isShowing)
        // nextStartedActivity is null when no intent was started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
