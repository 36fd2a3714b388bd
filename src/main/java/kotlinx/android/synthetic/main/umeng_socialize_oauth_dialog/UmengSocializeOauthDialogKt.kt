/*
 * Exposes the views of the umeng_socialize_oauth_dialog layout as properties on Activity and
 * Fragment, with a private AndroidExtensionsBase variant of each. Every public getter casts its
 * receiver to AndroidExtensionsBase and calls findViewByIdCached on it. The call passes the same
 * object again as the owner, an id from the app's R class and the class the caller receives. The
 * receiver's class must implement AndroidExtensionsBase, or the cast throws ClassCastException on
 * each read.
 */
package kotlinx.android.synthetic.main.umeng_socialize_oauth_dialog

import android.app.Activity
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensionsBase

/**
 * No cast is needed here because the receiver already has the AndroidExtensionsBase type; the
 * public getters below repeat this same call after casting.
 */
private val AndroidExtensionsBase.umeng_socialize_titlebar: RelativeLayout get() = findViewByIdCached(this,com.dorrefen.foreoasianapp.R.id.umeng_socialize_titlebar,RelativeLayout::class.java)

val Activity.umeng_socialize_titlebar: RelativeLayout get() {
    // The cast is not checked at compile time, so an Activity that does not implement
    // AndroidExtensionsBase fails only when this property is read.
    val target = this as AndroidExtensionsBase
    return target.findViewByIdCached(target,com.dorrefen.foreoasianapp.R.id.umeng_socialize_titlebar,RelativeLayout::class.java)
}

val Fragment.umeng_socialize_titlebar: RelativeLayout get() {
    // The Fragment object itself, not its hosting Activity, is passed as the owner of the lookup.
    val target = this as AndroidExtensionsBase
    return target.findViewByIdCached(target,com.dorrefen.foreoasianapp.R.id.umeng_socialize_titlebar,RelativeLayout::class.java)
}

private val AndroidExtensionsBase.umeng_title: TextView get() = findViewByIdCached(this,com.dorrefen.foreoasianapp.R.id.umeng_title,TextView::class.java)

val Activity.umeng_title: TextView get() {
    val target = this as AndroidExtensionsBase
    return target.findViewByIdCached(target,com.dorrefen.foreoasianapp.R.id.umeng_title,TextView::class.java)
}

val Fragment.umeng_title: TextView get() {
    val target = this as AndroidExtensionsBase
    return target.findViewByIdCached(target,com.dorrefen.foreoasianapp.R.id.umeng_title,TextView::class.java)
}

private val AndroidExtensionsBase.umeng_back: RelativeLayout get() = findViewByIdCached(this,com.dorrefen.foreoasianapp.R.id.umeng_back,RelativeLayout::class.java)

val Activity.umeng_back: RelativeLayout get() {
    val target = this as AndroidExtensionsBase
    return target.findViewByIdCached(target,com.dorrefen.foreoasianapp.R.id.umeng_back,RelativeLayout::class.java)
}

val Fragment.umeng_back: RelativeLayout get() {
    val target = this as AndroidExtensionsBase
    return target.findViewByIdCached(target,com.dorrefen.foreoasianapp.R.id.umeng_back,RelativeLayout::class.java)
}

private val AndroidExtensionsBase.umeng_share_btn: TextView get() = findViewByIdCached(this,com.dorrefen.foreoasianapp.R.id.umeng_share_btn,TextView::class.java)

val Activity.umeng_share_btn: TextView get() {
    val target = this as AndroidExtensionsBase
    return target.findViewByIdCached(target,com.dorrefen.foreoasianapp.R.id.umeng_share_btn,TextView::class.java)
}

val Fragment.umeng_share_btn: TextView get() {
    val target = this as AndroidExtensionsBase
    return target.findViewByIdCached(target,com.dorrefen.foreoasianapp.R.id.umeng_share_btn,TextView::class.java)
}

private val AndroidExtensionsBase.umeng_socialize_follow: RelativeLayout get() = findViewByIdCached(this,com.dorrefen.foreoasianapp.R.id.umeng_socialize_follow,RelativeLayout::class.java)

val Activity.umeng_socialize_follow: RelativeLayout get() {
    val target = this as AndroidExtensionsBase
    return target.findViewByIdCached(target,com.dorrefen.foreoasianapp.R.id.umeng_socialize_follow,RelativeLayout::class.java)
}

val Fragment.umeng_socialize_follow: RelativeLayout get() {
    val target = this as AndroidExtensionsBase
    return target.findViewByIdCached(target,com.dorrefen.foreoasianapp.R.id.umeng_socialize_follow,RelativeLayout::class.java)
}

/**
 * This id is typed CheckBox while umeng_socialize_follow above is a RelativeLayout. The class
 * passed is the type the caller gets back, so it has to agree with the view declared under that id
 * in the layout.
 */
private val AndroidExtensionsBase.umeng_socialize_follow_check: CheckBox get() = findViewByIdCached(this,com.dorrefen.foreoasianapp.R.id.umeng_socialize_follow_check,CheckBox::class.java)

val Activity.umeng_socialize_follow_check: CheckBox get() {
    val target = this as AndroidExtensionsBase
    return target.findViewByIdCached(target,com.dorrefen.foreoasianapp.R.id.umeng_socialize_follow_check,CheckBox::class.java)
}

val Fragment.umeng_socialize_follow_check: CheckBox get() {
    val target = this as AndroidExtensionsBase
    return target.findViewByIdCached(target,com.dorrefen.foreoasianapp.R.id.umeng_socialize_follow_check,CheckBox::class.java)
}

/**
 * webView and progress_bar_parent follow the same three-getter pattern. A new view in this layout
 * needs all three getters, each with the matching id and class, and its name must stay unique
 * within this package.
 */
private val AndroidExtensionsBase.webView: WebView get() = findViewByIdCached(this,com.dorrefen.foreoasianapp.R.id.webView,WebView::class.java)

val Activity.webView: WebView get() {
    val target = this as AndroidExtensionsBase
    return target.findViewByIdCached(target,com.dorrefen.foreoasianapp.R.id.webView,WebView::class.java)
}

val Fragment.webView: WebView get() {
    val target = this as AndroidExtensionsBase
    return target.findViewByIdCached(target,com.dorrefen.foreoasianapp.R.id.webView,WebView::class.java)
}

private val AndroidExtensionsBase.progress_bar_parent: RelativeLayout get() = findViewByIdCached(this,com.dorrefen.foreoasianapp.R.id.progress_bar_parent,RelativeLayout::class.java)

val Activity.progress_bar_parent: RelativeLayout get() {
    val target = this as AndroidExtensionsBase
    return target.findViewByIdCached(target,com.dorrefen.foreoasianapp.R.id.progress_bar_parent,RelativeLayout::class.java)
}

val Fragment.progress_bar_parent: RelativeLayout get() {
    val target = this as AndroidExtensionsBase
    return target.findViewByIdCached(target,com.dorrefen.foreoasianapp.R.id.progress_bar_parent,RelativeLayout::class.java)
}
