package com.zalvato

import android.content.Context
import android.widget.TextView

/** The app's TextView. */
open class WaTextView(context: Context) : TextView(context)
