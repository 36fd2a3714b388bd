/*
 * Gives any View typed read-only properties for the views of an alert dialog layout. Each getter
 * passes the receiver, an appresourcelib id and a Class to KaceViewUtils.findViewById and returns
 * the result. Nothing here keeps that result, so every read makes the call again.
 */
package kotlinx.android.synthetic.main.global_alert_dialog.view

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.button1: android.widget.TextView
  /**
   * This getter is inline, so its body is copied into every caller; a change to the id or the type
   * here reaches callers only when they are recompiled.
   */
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.button1, TextView::class.java)
  }

public val View.button2: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.button2, TextView::class.java)
  }

public val View.button3: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.button3, TextView::class.java)
  }

public val View.line: android.view.View
  inline get() {
    // Typed as plain View, so only View members can be used without a cast at the call site.
    return KaceViewUtils.findViewById(this, R.id.line, View::class.java)
  }

public val View.message: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.message, TextView::class.java)
  }

public val View.progressBar: android.widget.ProgressBar
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.progressBar, ProgressBar::class.java)
  }

public val View.title: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.title, TextView::class.java)
  }

public val View.view_group_custom_layout: android.widget.LinearLayout
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.view_group_custom_layout, LinearLayout::class.java)
  }
