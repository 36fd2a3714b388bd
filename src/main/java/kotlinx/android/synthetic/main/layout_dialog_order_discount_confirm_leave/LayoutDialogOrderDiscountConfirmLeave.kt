/*
 * Exposes the seven views of the order-discount confirm-leave dialog layout as typed properties on
 * Activity and Fragment. Each public property casts its receiver to AndroidExtensionsBase and then
 * reads a private inline property. That property passes the view id and the expected class to
 * findViewByIdCached on the host. The names are plain extension properties, so a caller imports
 * this package to use them.
 */
package kotlinx.android.synthetic.main.layout_dialog_order_discount_confirm_leave

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.RoundAngleButton
import com.dorrefen.kotlin.view.currencyview.MoneyTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The low-battery layout uses the same id name. Importing the Activity or Fragment prl_container
 * from both packages into one file makes the name ambiguous, so one of them must be imported under
 * an alias.
 */
private inline val AndroidExtensionsBase.prl_container: PercentRelativeLayout
    get() = findViewByIdCached(this, R.id.prl_container, PercentRelativeLayout::class.java)

val Activity.prl_container: PercentRelativeLayout get() = (this as AndroidExtensionsBase).prl_container

val Fragment.prl_container: PercentRelativeLayout get() = (this as AndroidExtensionsBase).prl_container

private inline val AndroidExtensionsBase.iv_colse: ImageView
    get() = findViewByIdCached(this, R.id.iv_colse, ImageView::class.java)

val Activity.iv_colse: ImageView get() = (this as AndroidExtensionsBase).iv_colse

val Fragment.iv_colse: ImageView get() = (this as AndroidExtensionsBase).iv_colse

private inline val AndroidExtensionsBase.iv_top_bg: ImageView
    get() = findViewByIdCached(this, R.id.iv_top_bg, ImageView::class.java)

val Activity.iv_top_bg: ImageView get() = (this as AndroidExtensionsBase).iv_top_bg

val Fragment.iv_top_bg: ImageView get() = (this as AndroidExtensionsBase).iv_top_bg

/**
 * Returns MoneyTextView rather than TextView, so callers reach its own members without a cast.
 */
private inline val AndroidExtensionsBase.tv_currencytextview: MoneyTextView
    get() = findViewByIdCached(this, R.id.tv_currencytextview, MoneyTextView::class.java)

val Activity.tv_currencytextview: MoneyTextView get() = (this as AndroidExtensionsBase).tv_currencytextview

val Fragment.tv_currencytextview: MoneyTextView get() = (this as AndroidExtensionsBase).tv_currencytextview

/**
 * The property name is the id itself, so it gives no hint of which list it holds. Rename it only
 * together with the id in the layout.
 */
private inline val AndroidExtensionsBase.recyclerview: RecyclerView
    get() = findViewByIdCached(this, R.id.recyclerview, RecyclerView::class.java)

val Activity.recyclerview: RecyclerView get() = (this as AndroidExtensionsBase).recyclerview

val Fragment.recyclerview: RecyclerView get() = (this as AndroidExtensionsBase).recyclerview

/**
 * btn_left and btn_right share the RoundAngleButton type; only the id passed here tells them
 * apart.
 */
private inline val AndroidExtensionsBase.btn_left: RoundAngleButton
    get() = findViewByIdCached(this, R.id.btn_left, RoundAngleButton::class.java)

val Activity.btn_left: RoundAngleButton get() = (this as AndroidExtensionsBase).btn_left

val Fragment.btn_left: RoundAngleButton get() = (this as AndroidExtensionsBase).btn_left

private inline val AndroidExtensionsBase.btn_right: RoundAngleButton
    get() = findViewByIdCached(this, R.id.btn_right, RoundAngleButton::class.java)

val Activity.btn_right: RoundAngleButton get() = (this as AndroidExtensionsBase).btn_right

/**
 * Like every Fragment property in this file, this one needs the Fragment itself to implement
 * AndroidExtensionsBase, or the cast throws ClassCastException.
 */
val Fragment.btn_right: RoundAngleButton get() = (this as AndroidExtensionsBase).btn_right
