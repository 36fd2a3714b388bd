/*
 * Exposes views from the order-payment layout as typed properties on Activity and Fragment. Each
 * view id gets three properties: a private one on AndroidExtensionsBase that asks
 * findViewByIdCached for the view by its R.id and expected class, plus public Activity and
 * Fragment ones that cast the receiver to AndroidExtensionsBase and delegate to it. Every lookup
 * thus goes through that one helper, and the public getters work only on receivers that implement
 * AndroidExtensionsBase. The properties keep no state of their own, and each read calls the lookup
 * again.
 */
package kotlinx.android.synthetic.main.shopcar_fragment_pay_order

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The receiver is passed as the first argument, so findViewByIdCached looks the view up against
 * that host. The class argument ties the result to the declared NestedScrollView type.
 */
private val AndroidExtensionsBase.scroll_view: NestedScrollView
get() = findViewByIdCached(this, R.id.scroll_view, NestedScrollView::class.java)

/**
 * The cast is not checked at compile time. An Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException on access instead of yielding null.
 */
val Activity.scroll_view: NestedScrollView
get() = (this as AndroidExtensionsBase).scroll_view

/**
 * Fragments delegate in the same way. Because the Activity, Fragment and private variants share
 * one name, Kotlin picks the variant from the receiver's static type.
 */
val Fragment.scroll_view: NestedScrollView
get() = (this as AndroidExtensionsBase).scroll_view
/**
 * The private getter can't be called from outside this file, so callers must go through the
 * Activity and Fragment wrappers. The same three-property pattern repeats for every view below;
 * only the id and the view class change.
 */
private val AndroidExtensionsBase.default_tv: TextView
get() = findViewByIdCached(this, R.id.default_tv, TextView::class.java)

val Activity.default_tv: TextView
get() = (this as AndroidExtensionsBase).default_tv

val Fragment.default_tv: TextView
get() = (this as AndroidExtensionsBase).default_tv
private val AndroidExtensionsBase.tv_ProvinceName: TextView
get() = findViewByIdCached(this, R.id.tv_ProvinceName, TextView::class.java)

val Activity.tv_ProvinceName: TextView
get() = (this as AndroidExtensionsBase).tv_ProvinceName

val Fragment.tv_ProvinceName: TextView
get() = (this as AndroidExtensionsBase).tv_ProvinceName
private val AndroidExtensionsBase.tv_name: TextView
get() = findViewByIdCached(this, R.id.tv_name, TextView::class.java)

val Activity.tv_name: TextView
get() = (this as AndroidExtensionsBase).tv_name

val Fragment.tv_name: TextView
get() = (this as AndroidExtensionsBase).tv_name
private val AndroidExtensionsBase.consignee_name: TextView
get() = findViewByIdCached(this, R.id.consignee_name, TextView::class.java)

val Activity.consignee_name: TextView
get() = (this as AndroidExtensionsBase).consignee_name

val Fragment.consignee_name: TextView
get() = (this as AndroidExtensionsBase).consignee_name
private val AndroidExtensionsBase.tv_tel: TextView
get() = findViewByIdCached(this, R.id.tv_tel, TextView::class.java)

val Activity.tv_tel: TextView
get() = (this as AndroidExtensionsBase).tv_tel

val Fragment.tv_tel: TextView
get() = (this as AndroidExtensionsBase).tv_tel
/**
 * Image views follow the same pattern, with ImageView::class.java passed so the lookup returns the
 * declared type.
 */
private val AndroidExtensionsBase.iv_loc: ImageView
get() = findViewByIdCached(this, R.id.iv_loc, ImageView::class.java)

val Activity.iv_loc: ImageView
get() = (this as AndroidExtensionsBase).iv_loc

val Fragment.iv_loc: ImageView
get() = (this as AndroidExtensionsBase).iv_loc
private val AndroidExtensionsBase.tv_add_address: TextView
get() = findViewByIdCached(this, R.id.tv_add_address, TextView::class.java)

val Activity.tv_add_address: TextView
get() = (this as AndroidExtensionsBase).tv_add_address

val Fragment.tv_add_address: TextView
get() = (this as AndroidExtensionsBase).tv_add_address
private val AndroidExtensionsBase.tv_storename: TextView
get() = findViewByIdCached(this, R.id.tv_storename, TextView::class.java)

val Activity.tv_storename: TextView
get() = (this as AndroidExtensionsBase).tv_storename

val Fragment.tv_storename: TextView
get() = (this as AndroidExtensionsBase).tv_storename
private val AndroidExtensionsBase.tv_free_shipping: TextView
get() = findViewByIdCached(this, R.id.tv_free_shipping, TextView::class.java)

val Activity.tv_free_shipping: TextView
get() = (this as AndroidExtensionsBase).tv_free_shipping

val Fragment.tv_free_shipping: TextView
get() = (this as AndroidExtensionsBase).tv_free_shipping
/**
 * The getter only returns the RecyclerView, so setting up its adapter and layout manager stays
 * with the caller.
 */
private val AndroidExtensionsBase.recyclerview: RecyclerView
get() = findViewByIdCached(this, R.id.recyclerview, RecyclerView::class.java)

val Activity.recyclerview: RecyclerView
get() = (this as AndroidExtensionsBase).recyclerview

val Fragment.recyclerview: RecyclerView
get() = (this as AndroidExtensionsBase).recyclerview
private val AndroidExtensionsBase.ll_choose_invoice: LinearLayout
get() = findViewByIdCached(this, R.id.ll_choose_invoice, LinearLayout::class.java)

val Activity.ll_choose_invoice: LinearLayout
get() = (this as AndroidExtensionsBase).ll_choose_invoice

val Fragment.ll_choose_invoice: LinearLayout
get() = (this as AndroidExtensionsBase).ll_choose_invoice
private val AndroidExtensionsBase.order_invoice_tx: TextView
get() = findViewByIdCached(this, R.id.order_invoice_tx, TextView::class.java)

val Activity.order_invoice_tx: TextView
get() = (this as AndroidExtensionsBase).order_invoice_tx

val Fragment.order_invoice_tx: TextView
get() = (this as AndroidExtensionsBase).order_invoice_tx
private val AndroidExtensionsBase.ll_choose_coupon: LinearLayout
get() = findViewByIdCached(this, R.id.ll_choose_coupon, LinearLayout::class.java)

val Activity.ll_choose_coupon: LinearLayout
get() = (this as AndroidExtensionsBase).ll_choose_coupon

val Fragment.ll_choose_coupon: LinearLayout
get() = (this as AndroidExtensionsBase).ll_choose_coupon
private val AndroidExtensionsBase.order_coupon_tx: TextView
get() = findViewByIdCached(this, R.id.order_coupon_tx, TextView::class.java)

val Activity.order_coupon_tx: TextView
get() = (this as AndroidExtensionsBase).order_coupon_tx

val Fragment.order_coupon_tx: TextView
get() = (this as AndroidExtensionsBase).order_coupon_tx
private val AndroidExtensionsBase.coupon_next_img: ImageView
get() = findViewByIdCached(this, R.id.coupon_next_img, ImageView::class.java)

val Activity.coupon_next_img: ImageView
get() = (this as AndroidExtensionsBase).coupon_next_img

val Fragment.coupon_next_img: ImageView
get() = (this as AndroidExtensionsBase).coupon_next_img
/**
 * This is the last view in the set. A new view needs all three properties with a matching R.id and
 * class, or one host type will not be able to reach it.
 */
private val AndroidExtensionsBase.tv_post_order: TextView
get() = findViewByIdCached(this, R.id.tv_post_order, TextView::class.java)

val Activity.tv_post_order: TextView
get() = (this as AndroidExtensionsBase).tv_post_order

val Fragment.tv_post_order: TextView
get() = (this as AndroidExtensionsBase).tv_post_order
