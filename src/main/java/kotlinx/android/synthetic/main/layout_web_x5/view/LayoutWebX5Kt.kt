/*
 * Offers the same seven x5 web layout views as extensions on any View, so they can be read from an
 * inflated layout or holder that is neither an activity nor a fragment. Each getter starts from
 * the receiver view and searches by id through KaceViewUtils, with no interface cast involved.
 */
package kotlinx.android.synthetic.main.layout_web_x5.view

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.FreeProgressBar
import com.dorrefen.foreoasianapp.widget.X5WebView

val android.view.View.web_layout: ConstraintLayout
  get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.web_layout, ConstraintLayout::class.java)

val android.view.View.webView1: RelativeLayout
  get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.webView1, RelativeLayout::class.java)

val android.view.View.x5WebView: X5WebView
  get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.x5WebView, X5WebView::class.java)

val android.view.View.iv_countdown_bg: ImageView
  get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.iv_countdown_bg, ImageView::class.java)

val android.view.View.tv_countdown_text: TextView
  get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.tv_countdown_text, TextView::class.java)

val android.view.View.web_topbar: LinearLayout
  get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.web_topbar, LinearLayout::class.java)

/**
 * Typed as the app's FreeProgressBar, matching the activity-side getter, so both paths hand back
 * the same class.
 */
val android.view.View.webProgress: FreeProgressBar
  get() = com.kanyun.kace.KaceViewUtils.findViewById(this, R.id.webProgress, FreeProgressBar::class.java)
