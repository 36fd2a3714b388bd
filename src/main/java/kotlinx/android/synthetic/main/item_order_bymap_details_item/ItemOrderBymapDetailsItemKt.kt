/*
 * Exposes ten views on Activity and Fragment receivers: two split layouts, a package image and
 * label, state, delivery and logistics text, a RecyclerView, another LinearLayout and a plain
 * View. Each view has one private inline lookup on AndroidExtensionsBase that passes the receiver,
 * its R.id value and its expected class to findViewByIdCached. The public Activity and Fragment
 * getters only cast and delegate, so both receiver kinds share one lookup path per id.
 */
package kotlinx.android.synthetic.main.item_order_bymap_details_item

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The class argument sets the type that comes back, here RelativeLayout. Changing the widget type
 * in the layout means changing both this argument and the property type.
 */
private inline val AndroidExtensionsBase.order_rl_split: RelativeLayout
    get() = findViewByIdCached(this, R.id.order_rl_split, RelativeLayout::class.java)

val Activity.order_rl_split: RelativeLayout
    get() = (this as AndroidExtensionsBase).order_rl_split

val Fragment.order_rl_split: RelativeLayout
    get() = (this as AndroidExtensionsBase).order_rl_split

/**
 * order_ll_split and ll_order_split further down are separate ids with separate getters; swapping
 * them would bind the wrong LinearLayout.
 */
private inline val AndroidExtensionsBase.order_ll_split: LinearLayout
    get() = findViewByIdCached(this, R.id.order_ll_split, LinearLayout::class.java)

val Activity.order_ll_split: LinearLayout
    get() = (this as AndroidExtensionsBase).order_ll_split

val Fragment.order_ll_split: LinearLayout
    get() = (this as AndroidExtensionsBase).order_ll_split

private inline val AndroidExtensionsBase.package_img: ImageView
    get() = findViewByIdCached(this, R.id.package_img, ImageView::class.java)

val Activity.package_img: ImageView
    get() = (this as AndroidExtensionsBase).package_img

val Fragment.package_img: ImageView
    get() = (this as AndroidExtensionsBase).package_img

private inline val AndroidExtensionsBase.tv_package: TextView
    get() = findViewByIdCached(this, R.id.tv_package, TextView::class.java)

val Activity.tv_package: TextView
    get() = (this as AndroidExtensionsBase).tv_package

val Fragment.tv_package: TextView
    get() = (this as AndroidExtensionsBase).tv_package

private inline val AndroidExtensionsBase.tv_state: TextView
    get() = findViewByIdCached(this, R.id.tv_state, TextView::class.java)

val Activity.tv_state: TextView
    get() = (this as AndroidExtensionsBase).tv_state

val Fragment.tv_state: TextView
    get() = (this as AndroidExtensionsBase).tv_state

/**
 * The RecyclerView comes back as the bare widget; nothing here attaches an adapter or layout
 * manager, so callers must set those.
 */
private inline val AndroidExtensionsBase.myorder_bymap_details_recy: RecyclerView
    get() = findViewByIdCached(this, R.id.myorder_bymap_details_recy, RecyclerView::class.java)

val Activity.myorder_bymap_details_recy: RecyclerView
    get() = (this as AndroidExtensionsBase).myorder_bymap_details_recy

val Fragment.myorder_bymap_details_recy: RecyclerView
    get() = (this as AndroidExtensionsBase).myorder_bymap_details_recy

private inline val AndroidExtensionsBase.ll_order_split: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_order_split, LinearLayout::class.java)

val Activity.ll_order_split: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_order_split

val Fragment.ll_order_split: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_order_split

private inline val AndroidExtensionsBase.delivery_time_tv: TextView
    get() = findViewByIdCached(this, R.id.delivery_time_tv, TextView::class.java)

val Activity.delivery_time_tv: TextView
    get() = (this as AndroidExtensionsBase).delivery_time_tv

val Fragment.delivery_time_tv: TextView
    get() = (this as AndroidExtensionsBase).delivery_time_tv

private inline val AndroidExtensionsBase.logistics_tv: TextView
    get() = findViewByIdCached(this, R.id.logistics_tv, TextView::class.java)

val Activity.logistics_tv: TextView
    get() = (this as AndroidExtensionsBase).logistics_tv

val Fragment.logistics_tv: TextView
    get() = (this as AndroidExtensionsBase).logistics_tv

/**
 * Looked up as a plain View, so callers need a further cast to reach any subclass members.
 */
private inline val AndroidExtensionsBase.id_show_view: View
    get() = findViewByIdCached(this, R.id.id_show_view, View::class.java)

/**
 * Like every Activity getter here, this casts its receiver to AndroidExtensionsBase and throws
 * ClassCastException when the Activity does not implement it.
 */
val Activity.id_show_view: View
    get() = (this as AndroidExtensionsBase).id_show_view

/**
 * The Fragment must likewise implement AndroidExtensionsBase, or this cast throws
 * ClassCastException.
 */
val Fragment.id_show_view: View
    get() = (this as AndroidExtensionsBase).id_show_view
