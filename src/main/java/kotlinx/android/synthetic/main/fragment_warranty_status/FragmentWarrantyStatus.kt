/*
 * Exposes views looked up by R.id constants as extension properties on Activity and Fragment, so
 * callers write agree_cb or btn_commit instead of calling findViewById themselves. Each view has a
 * private getter on AndroidExtensionsBase that passes its R.id value and expected class to
 * findViewByIdCached. Each view also has public Activity and Fragment getters that cast the
 * receiver to AndroidExtensionsBase and delegate to that private getter. No state is held in these
 * declarations; any lookup or retention behaviour belongs to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.fragment_warranty_status

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The class literal passed here matches the declared property type, and that type is non-null, so
 * this getter promises a view instead of null. topBar is typed as plain View, so code that needs a
 * subclass API must cast it.
 */
private val AndroidExtensionsBase.topBar: View
    get() = findViewByIdCached(this, R.id.topBar, View::class.java)
/**
 * The compiler accepts any Activity here, but the as cast is checked at run time. An activity that
 * does not implement AndroidExtensionsBase throws ClassCastException the first time this getter is
 * read.
 */
val Activity.topBar: View
    get() = (this as AndroidExtensionsBase).topBar
/**
 * The cast targets the fragment object itself, not its host activity, so the fragment class is the
 * one that must implement AndroidExtensionsBase.
 */
val Fragment.topBar: View
    get() = (this as AndroidExtensionsBase).topBar

/**
 * Typed as NestedScrollView, so scroll calls such as smoothScrollTo can be made on the result
 * without a cast.
 */
private val AndroidExtensionsBase.nScrollView: NestedScrollView
    get() = findViewByIdCached(this, R.id.nScrollView, NestedScrollView::class.java)
val Activity.nScrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).nScrollView
val Fragment.nScrollView: NestedScrollView
    get() = (this as AndroidExtensionsBase).nScrollView

/**
 * Like the other ll_ layouts typed as View, this getter offers only View methods, such as
 * setVisibility, unless the caller casts.
 */
private val AndroidExtensionsBase.ll_order_status_layout: View
    get() = findViewByIdCached(this, R.id.ll_order_status_layout, View::class.java)
val Activity.ll_order_status_layout: View
    get() = (this as AndroidExtensionsBase).ll_order_status_layout
val Fragment.ll_order_status_layout: View
    get() = (this as AndroidExtensionsBase).ll_order_status_layout

private val AndroidExtensionsBase.ll_prod_quality_info_layout: View
    get() = findViewByIdCached(this, R.id.ll_prod_quality_info_layout, View::class.java)
val Activity.ll_prod_quality_info_layout: View
    get() = (this as AndroidExtensionsBase).ll_prod_quality_info_layout
val Fragment.ll_prod_quality_info_layout: View
    get() = (this as AndroidExtensionsBase).ll_prod_quality_info_layout

private val AndroidExtensionsBase.ll_status_hint_quality_layout: View
    get() = findViewByIdCached(this, R.id.ll_status_hint_quality_layout, View::class.java)
val Activity.ll_status_hint_quality_layout: View
    get() = (this as AndroidExtensionsBase).ll_status_hint_quality_layout
val Fragment.ll_status_hint_quality_layout: View
    get() = (this as AndroidExtensionsBase).ll_status_hint_quality_layout

private val AndroidExtensionsBase.ll_logistics_information_layout: View
    get() = findViewByIdCached(this, R.id.ll_logistics_information_layout, View::class.java)
val Activity.ll_logistics_information_layout: View
    get() = (this as AndroidExtensionsBase).ll_logistics_information_layout
val Fragment.ll_logistics_information_layout: View
    get() = (this as AndroidExtensionsBase).ll_logistics_information_layout

/**
 * Unlike the ll_ entries above, this one is typed LinearLayout. For example, calling
 * setOrientation needs no cast here but would need one on ll_order_status_layout.
 */
private val AndroidExtensionsBase.ll_view_order_information: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_view_order_information, LinearLayout::class.java)
val Activity.ll_view_order_information: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_view_order_information
val Fragment.ll_view_order_information: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_view_order_information

private val AndroidExtensionsBase.tv_view_order_information: TextView
    get() = findViewByIdCached(this, R.id.tv_view_order_information, TextView::class.java)
val Activity.tv_view_order_information: TextView
    get() = (this as AndroidExtensionsBase).tv_view_order_information
val Fragment.tv_view_order_information: TextView
    get() = (this as AndroidExtensionsBase).tv_view_order_information

/**
 * The TextView type lets callers set text on the result directly.
 */
private val AndroidExtensionsBase.next_tv: TextView
    get() = findViewByIdCached(this, R.id.next_tv, TextView::class.java)
val Activity.next_tv: TextView
    get() = (this as AndroidExtensionsBase).next_tv
val Fragment.next_tv: TextView
    get() = (this as AndroidExtensionsBase).next_tv

private val AndroidExtensionsBase.tv_status_desc_hint: TextView
    get() = findViewByIdCached(this, R.id.tv_status_desc_hint, TextView::class.java)
val Activity.tv_status_desc_hint: TextView
    get() = (this as AndroidExtensionsBase).tv_status_desc_hint
val Fragment.tv_status_desc_hint: TextView
    get() = (this as AndroidExtensionsBase).tv_status_desc_hint

/**
 * A separate id from tv_status_desc_hint, so each of the two hint texts is looked up
 * independently.
 */
private val AndroidExtensionsBase.tv_status_desc_hint_bottom: TextView
    get() = findViewByIdCached(this, R.id.tv_status_desc_hint_bottom, TextView::class.java)
val Activity.tv_status_desc_hint_bottom: TextView
    get() = (this as AndroidExtensionsBase).tv_status_desc_hint_bottom
val Fragment.tv_status_desc_hint_bottom: TextView
    get() = (this as AndroidExtensionsBase).tv_status_desc_hint_bottom

/**
 * The id is used exactly as spelled in R.id. Renaming the property alone would not change which
 * view is found.
 */
private val AndroidExtensionsBase.ll_coupon_layour: View
    get() = findViewByIdCached(this, R.id.ll_coupon_layour, View::class.java)
val Activity.ll_coupon_layour: View
    get() = (this as AndroidExtensionsBase).ll_coupon_layour
val Fragment.ll_coupon_layour: View
    get() = (this as AndroidExtensionsBase).ll_coupon_layour

private val AndroidExtensionsBase.agree_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.agree_ll, LinearLayout::class.java)
val Activity.agree_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).agree_ll
val Fragment.agree_ll: LinearLayout
    get() = (this as AndroidExtensionsBase).agree_ll

/**
 * Typed CheckBox, so isChecked and setOnCheckedChangeListener can be used on the result without a
 * cast.
 */
private val AndroidExtensionsBase.agree_cb: CheckBox
    get() = findViewByIdCached(this, R.id.agree_cb, CheckBox::class.java)
val Activity.agree_cb: CheckBox
    get() = (this as AndroidExtensionsBase).agree_cb
val Fragment.agree_cb: CheckBox
    get() = (this as AndroidExtensionsBase).agree_cb

private val AndroidExtensionsBase.agree_mid_tv: TextView
    get() = findViewByIdCached(this, R.id.agree_mid_tv, TextView::class.java)
val Activity.agree_mid_tv: TextView
    get() = (this as AndroidExtensionsBase).agree_mid_tv
val Fragment.agree_mid_tv: TextView
    get() = (this as AndroidExtensionsBase).agree_mid_tv

/**
 * agree_tv, agree_mid_tv and agree_cb each resolve their own id. Reading one does not look up the
 * others.
 */
private val AndroidExtensionsBase.agree_tv: TextView
    get() = findViewByIdCached(this, R.id.agree_tv, TextView::class.java)
val Activity.agree_tv: TextView
    get() = (this as AndroidExtensionsBase).agree_tv
val Fragment.agree_tv: TextView
    get() = (this as AndroidExtensionsBase).agree_tv

/**
 * Typed Button, which allows setEnabled to be toggled on the result, for example from the state of
 * agree_cb.
 */
private val AndroidExtensionsBase.btn_commit: Button
    get() = findViewByIdCached(this, R.id.btn_commit, Button::class.java)
val Activity.btn_commit: Button
    get() = (this as AndroidExtensionsBase).btn_commit
val Fragment.btn_commit: Button
    get() = (this as AndroidExtensionsBase).btn_commit

/**
 * This follows the same three-getter pattern: a private lookup plus casting Activity and Fragment
 * wrappers.
 */
private val AndroidExtensionsBase.tv_cancell_request: TextView
    get() = findViewByIdCached(this, R.id.tv_cancell_request, TextView::class.java)
val Activity.tv_cancell_request: TextView
    get() = (this as AndroidExtensionsBase).tv_cancell_request
val Fragment.tv_cancell_request: TextView
    get() = (this as AndroidExtensionsBase).tv_cancell_request
