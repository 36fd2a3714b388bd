/*
 * Gives activities and fragments typed access to the seven views of the x5 web layout, from the
 * outer ConstraintLayout down to the progress bar. Each view has one private getter on
 * AndroidExtensionsBase that passes its R.id and expected class to findViewByIdCached. Each also
 * has two public wrappers that cast the Activity or Fragment to that interface and delegate to the
 * getter. The same property names also exist in the sibling view package, so the import decides
 * which lookup a call site uses.
 */
package kotlinx.android.synthetic.main.layout_web_x5

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.FreeProgressBar
import com.dorrefen.foreoasianapp.widget.X5WebView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Passes both the id and the class, so callers get the view typed as ConstraintLayout; the private
 * modifier keeps the interface-typed form out of call sites.
 */
private val AndroidExtensionsBase.web_layout: ConstraintLayout
  get() = findViewByIdCached(this, R.id.web_layout, ConstraintLayout::class.java)

/**
 * Precondition: the activity must implement AndroidExtensionsBase, otherwise the cast throws
 * ClassCastException on the first read of this property rather than failing at compile time.
 */
val android.app.Activity.web_layout: ConstraintLayout
  get() {
    return (this as AndroidExtensionsBase).web_layout
}

val androidx.fragment.app.Fragment.web_layout: ConstraintLayout
  get() {
    return (this as AndroidExtensionsBase).web_layout
}

private val AndroidExtensionsBase.webView1: RelativeLayout
  get() = findViewByIdCached(this, R.id.webView1, RelativeLayout::class.java)

val android.app.Activity.webView1: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).webView1
}

val androidx.fragment.app.Fragment.webView1: RelativeLayout
  get() {
    return (this as AndroidExtensionsBase).webView1
}

/**
 * Returns the app's own X5WebView type rather than the platform WebView used by the plain web
 * layout getters.
 */
private val AndroidExtensionsBase.x5WebView: X5WebView
  get() = findViewByIdCached(this, R.id.x5WebView, X5WebView::class.java)

val android.app.Activity.x5WebView: X5WebView
  get() {
    return (this as AndroidExtensionsBase).x5WebView
}

val androidx.fragment.app.Fragment.x5WebView: X5WebView
  get() {
    return (this as AndroidExtensionsBase).x5WebView
}

private val AndroidExtensionsBase.iv_countdown_bg: ImageView
  get() = findViewByIdCached(this, R.id.iv_countdown_bg, ImageView::class.java)

val android.app.Activity.iv_countdown_bg: ImageView
  get() {
    return (this as AndroidExtensionsBase).iv_countdown_bg
}

val androidx.fragment.app.Fragment.iv_countdown_bg: ImageView
  get() {
    return (this as AndroidExtensionsBase).iv_countdown_bg
}

private val AndroidExtensionsBase.tv_countdown_text: TextView
  get() = findViewByIdCached(this, R.id.tv_countdown_text, TextView::class.java)

val android.app.Activity.tv_countdown_text: TextView
  get() {
    return (this as AndroidExtensionsBase).tv_countdown_text
}

val androidx.fragment.app.Fragment.tv_countdown_text: TextView
  get() {
    return (this as AndroidExtensionsBase).tv_countdown_text
}

private val AndroidExtensionsBase.web_topbar: LinearLayout
  get() = findViewByIdCached(this, R.id.web_topbar, LinearLayout::class.java)

val android.app.Activity.web_topbar: LinearLayout
  get() {
    return (this as AndroidExtensionsBase).web_topbar
}

val androidx.fragment.app.Fragment.web_topbar: LinearLayout
  get() {
    return (this as AndroidExtensionsBase).web_topbar
}

private val AndroidExtensionsBase.webProgress: FreeProgressBar
  get() = findViewByIdCached(this, R.id.webProgress, FreeProgressBar::class.java)

val android.app.Activity.webProgress: FreeProgressBar
  get() {
    return (this as AndroidExtensionsBase).webProgress
}

val androidx.fragment.app.Fragment.webProgress: FreeProgressBar
  get() {
    return (this as AndroidExtensionsBase).webProgress
}
