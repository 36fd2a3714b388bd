/*
 * Gives activities and fragments typed access to the eleven views of the
 * layout_connect_problem_warm_dialog layout. Each view name has three getters: a private one on
 * AndroidExtensionsBase, and public ones on Activity and Fragment. The public getters cast the
 * receiver to AndroidExtensionsBase and call findViewByIdCached with the receiver, the id from the
 * app's R and the expected class. The `as` cast is checked only at runtime, so an Activity or
 * Fragment that does not implement AndroidExtensionsBase throws ClassCastException on its first
 * read. This package and its view subpackage declare the same names, so the import decides which
 * lookup runs.
 */
package kotlinx.android.synthetic.main.layout_connect_problem_warm_dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver already is an AndroidExtensionsBase, so it passes itself as both the caller and the
 * lookup source with no cast.
 */
private val AndroidExtensionsBase.rl_layer_container: PercentRelativeLayout
        get() = this.findViewByIdCached(this, R.id.rl_layer_container, PercentRelativeLayout::class.java)
/**
 * Passes this Activity, after the cast, as both arguments, and the class argument matches the
 * property type, so callers get a PercentRelativeLayout with no cast of their own.
 */
val Activity.rl_layer_container: PercentRelativeLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_layer_container, PercentRelativeLayout::class.java)

/**
 * The Fragment itself, not its hosting Activity, is cast and passed as the source, so the Fragment
 * must implement AndroidExtensionsBase even when its Activity does.
 */
val Fragment.rl_layer_container: PercentRelativeLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.rl_layer_container, PercentRelativeLayout::class.java)

/**
 * topView is typed as plain View, so callers need their own cast to use any subclass methods.
 */
private val AndroidExtensionsBase.topView: View
        get() = this.findViewByIdCached(this, R.id.topView, View::class.java)
val Activity.topView: View
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.topView, View::class.java)

val Fragment.topView: View
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.topView, View::class.java)

/**
 * The pattern repeats for every view: private base getter first, then the Activity and the
 * Fragment getters, each with the same id and class pair.
 */
private val AndroidExtensionsBase.ll_bottom: LinearLayout
        get() = this.findViewByIdCached(this, R.id.ll_bottom, LinearLayout::class.java)
val Activity.ll_bottom: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_bottom, LinearLayout::class.java)

val Fragment.ll_bottom: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_bottom, LinearLayout::class.java)

/**
 * close_img resolves to an ImageView, and the Activity and Fragment getters below pass the same id
 * and class, so both return the same type.
 */
private val AndroidExtensionsBase.close_img: ImageView
        get() = this.findViewByIdCached(this, R.id.close_img, ImageView::class.java)
val Activity.close_img: ImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.close_img, ImageView::class.java)

val Fragment.close_img: ImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.close_img, ImageView::class.java)

private val AndroidExtensionsBase.ll_title: LinearLayout
        get() = this.findViewByIdCached(this, R.id.ll_title, LinearLayout::class.java)
val Activity.ll_title: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_title, LinearLayout::class.java)

val Fragment.ll_title: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_title, LinearLayout::class.java)

/**
 * hint_title and hint_desc below are both TextView lookups with separate ids, so each read
 * resolves its own view.
 */
private val AndroidExtensionsBase.hint_title: TextView
        get() = this.findViewByIdCached(this, R.id.hint_title, TextView::class.java)
val Activity.hint_title: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.hint_title, TextView::class.java)

val Fragment.hint_title: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.hint_title, TextView::class.java)

private val AndroidExtensionsBase.hint_desc: TextView
        get() = this.findViewByIdCached(this, R.id.hint_desc, TextView::class.java)
val Activity.hint_desc: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.hint_desc, TextView::class.java)

val Fragment.hint_desc: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.hint_desc, TextView::class.java)

/**
 * ll_botton_show refers to R.id.ll_botton_show exactly as spelled, so renaming the property alone
 * leaves the id it looks up unchanged.
 */
private val AndroidExtensionsBase.ll_botton_show: LinearLayout
        get() = this.findViewByIdCached(this, R.id.ll_botton_show, LinearLayout::class.java)
val Activity.ll_botton_show: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_botton_show, LinearLayout::class.java)

val Fragment.ll_botton_show: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_botton_show, LinearLayout::class.java)

private val AndroidExtensionsBase.tv_top_btn: TextView
        get() = this.findViewByIdCached(this, R.id.tv_top_btn, TextView::class.java)
val Activity.tv_top_btn: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_top_btn, TextView::class.java)

val Fragment.tv_top_btn: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_top_btn, TextView::class.java)

/**
 * ll_i_know is a LinearLayout, not a TextView, even though the getters around it return text
 * views.
 */
private val AndroidExtensionsBase.ll_i_know: LinearLayout
        get() = this.findViewByIdCached(this, R.id.ll_i_know, LinearLayout::class.java)
val Activity.ll_i_know: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_i_know, LinearLayout::class.java)

val Fragment.ll_i_know: LinearLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.ll_i_know, LinearLayout::class.java)

private val AndroidExtensionsBase.tv_bottom_btn: TextView
        get() = this.findViewByIdCached(this, R.id.tv_bottom_btn, TextView::class.java)
val Activity.tv_bottom_btn: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_bottom_btn, TextView::class.java)

/**
 * Like every public getter here, this declares a non-null type, so the result is used as a
 * TextView without any null check.
 */
val Fragment.tv_bottom_btn: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_bottom_btn, TextView::class.java)
