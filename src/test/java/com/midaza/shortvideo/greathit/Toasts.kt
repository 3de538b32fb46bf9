package com.midaza.shortvideo.greathit

import android.widget.TextView
import org.robolectric.shadows.ShadowToast

/** utilcodex shows its toasts with a custom view: the text is in its message view. */
fun latestToastText(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
