/*
 * Exposes the views of the shopcar_fragment_new_pay_order layout as typed extension properties on
 * Activity and Fragment. Each view gets three declarations. A private inline getter on
 * AndroidExtensionsBase passes the view's R.id constant and expected class to findViewByIdCached.
 * Public Activity and Fragment getters cast their receiver to AndroidExtensionsBase and delegate
 * to that private getter. No property has a backing field, so every read goes back through
 * findViewByIdCached, and the file holds no state of its own.
 */
package kotlinx.android.synthetic.main.shopcar_fragment_new_pay_order

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so this body is copied into the two public getters below and code outside
 * this file can only reach the view through the Activity or Fragment form.
 * NestedScrollView::class.java is the class handed to the lookup along with R.id.scroll_view.
 */
private inline val AndroidExtensionsBase.scroll_view: NestedScrollView
  get() = (findViewByIdCached(this, R.id.scroll_view, NestedScrollView::class.java))

/**
 * The cast with as is checked only at run time. An Activity that does not implement
 * AndroidExtensionsBase compiles, but throws ClassCastException the first time this property is
 * read.
 */
public val Activity.scroll_view: NestedScrollView
  get() = ((this as AndroidExtensionsBase).scroll_view)

/**
 * Same delegation as the Activity getter. Both receivers end at the one private getter, so
 * changing the id or class there changes what both return.
 */
public val Fragment.scroll_view: NestedScrollView
  get() = ((this as AndroidExtensionsBase).scroll_view)

/**
 * Every view in this file repeats this triple. Adding a view means copying one triple, changing
 * the R.id constant and class in the private getter, and keeping both public getters' declared
 * type equal to that class.
 */
private inline val AndroidExtensionsBase.default_tv: TextView
  get() = (findViewByIdCached(this, R.id.default_tv, TextView::class.java))

public val Activity.default_tv: TextView
  get() = ((this as AndroidExtensionsBase).default_tv)

public val Fragment.default_tv: TextView
  get() = ((this as AndroidExtensionsBase).default_tv)

/**
 * The property name matches the resource id exactly, including the capital letters, because the
 * getter reads R.id.tv_ProvinceName. Renaming the id in the layout means renaming all three
 * declarations here.
 */
private inline val AndroidExtensionsBase.tv_ProvinceName: TextView
  get() = (findViewByIdCached(this, R.id.tv_ProvinceName, TextView::class.java))

public val Activity.tv_ProvinceName: TextView
  get() = ((this as AndroidExtensionsBase).tv_ProvinceName)

public val Fragment.tv_ProvinceName: TextView
  get() = ((this as AndroidExtensionsBase).tv_ProvinceName)

/**
 * A getter with no backing field runs on every access. Two reads of tv_name in a row make two
 * calls to findViewByIdCached rather than reusing a stored reference.
 */
private inline val AndroidExtensionsBase.tv_name: TextView
  get() = (findViewByIdCached(this, R.id.tv_name, TextView::class.java))

public val Activity.tv_name: TextView
  get() = ((this as AndroidExtensionsBase).tv_name)

public val Fragment.tv_name: TextView
  get() = ((this as AndroidExtensionsBase).tv_name)

/**
 * Typed as TextView, so callers can set text on consignee_name without a further cast.
 */
private inline val AndroidExtensionsBase.consignee_name: TextView
  get() = (findViewByIdCached(this, R.id.consignee_name, TextView::class.java))

public val Activity.consignee_name: TextView
  get() = ((this as AndroidExtensionsBase).consignee_name)

public val Fragment.consignee_name: TextView
  get() = ((this as AndroidExtensionsBase).consignee_name)

/**
 * Follows the same pattern as tv_name. Only the id constant differs, so each view has a separate
 * lookup.
 */
private inline val AndroidExtensionsBase.tv_tel: TextView
  get() = (findViewByIdCached(this, R.id.tv_tel, TextView::class.java))

public val Activity.tv_tel: TextView
  get() = ((this as AndroidExtensionsBase).tv_tel)

public val Fragment.tv_tel: TextView
  get() = ((this as AndroidExtensionsBase).tv_tel)

/**
 * ImageView is both the declared type and the class argument here. Callers receive ImageView
 * members such as image setters directly.
 */
private inline val AndroidExtensionsBase.iv_loc: ImageView
  get() = (findViewByIdCached(this, R.id.iv_loc, ImageView::class.java))

public val Activity.iv_loc: ImageView
  get() = ((this as AndroidExtensionsBase).iv_loc)

public val Fragment.iv_loc: ImageView
  get() = ((this as AndroidExtensionsBase).iv_loc)

/**
 * The Fragment form of this property reaches the view through the AndroidExtensionsBase cast, as
 * every Fragment getter in the file does.
 */
private inline val AndroidExtensionsBase.tv_add_address: TextView
  get() = (findViewByIdCached(this, R.id.tv_add_address, TextView::class.java))

public val Activity.tv_add_address: TextView
  get() = ((this as AndroidExtensionsBase).tv_add_address)

public val Fragment.tv_add_address: TextView
  get() = ((this as AndroidExtensionsBase).tv_add_address)

/**
 * tv_storename reads R.id.tv_storename. The id constant and the property name are kept identical
 * throughout the file.
 */
private inline val AndroidExtensionsBase.tv_storename: TextView
  get() = (findViewByIdCached(this, R.id.tv_storename, TextView::class.java))

public val Activity.tv_storename: TextView
  get() = ((this as AndroidExtensionsBase).tv_storename)

public val Fragment.tv_storename: TextView
  get() = ((this as AndroidExtensionsBase).tv_storename)

/**
 * Another TextView accessor. Its Activity and Fragment getters differ only in receiver type.
 */
private inline val AndroidExtensionsBase.tv_free_shipping: TextView
  get() = (findViewByIdCached(this, R.id.tv_free_shipping, TextView::class.java))

public val Activity.tv_free_shipping: TextView
  get() = ((this as AndroidExtensionsBase).tv_free_shipping)

public val Fragment.tv_free_shipping: TextView
  get() = ((this as AndroidExtensionsBase).tv_free_shipping)

/**
 * recyclerview and blackcard_gwp_recycleview are both RecyclerView accessors, but they read
 * different id constants. Each returns its own view, and the two are not interchangeable.
 */
private inline val AndroidExtensionsBase.recyclerview: RecyclerView
  get() = (findViewByIdCached(this, R.id.recyclerview, RecyclerView::class.java))

public val Activity.recyclerview: RecyclerView
  get() = ((this as AndroidExtensionsBase).recyclerview)

public val Fragment.recyclerview: RecyclerView
  get() = ((this as AndroidExtensionsBase).recyclerview)

/**
 * LinearLayout typed, so callers get layout members without casting from View.
 */
private inline val AndroidExtensionsBase.ll_blackcard_gwp_layout: LinearLayout
  get() = (findViewByIdCached(this, R.id.ll_blackcard_gwp_layout, LinearLayout::class.java))

public val Activity.ll_blackcard_gwp_layout: LinearLayout
  get() = ((this as AndroidExtensionsBase).ll_blackcard_gwp_layout)

public val Fragment.ll_blackcard_gwp_layout: LinearLayout
  get() = ((this as AndroidExtensionsBase).ll_blackcard_gwp_layout)

/**
 * Typed as TextView even though the name begins with iv_. Only
 * R.id.iv_icon_ll_blackcard_gwp_layout_top_small and TextView::class.java reach the lookup, and
 * the prefix of the name plays no part.
 */
private inline val AndroidExtensionsBase.iv_icon_ll_blackcard_gwp_layout_top_small: TextView
  get() = (findViewByIdCached(this, R.id.iv_icon_ll_blackcard_gwp_layout_top_small, TextView::class.java))

public val Activity.iv_icon_ll_blackcard_gwp_layout_top_small: TextView
  get() = ((this as AndroidExtensionsBase).iv_icon_ll_blackcard_gwp_layout_top_small)

public val Fragment.iv_icon_ll_blackcard_gwp_layout_top_small: TextView
  get() = ((this as AndroidExtensionsBase).iv_icon_ll_blackcard_gwp_layout_top_small)

/**
 * The ll_blackcard_gwp_ accessors are separate properties with separate ids. Reading one does not
 * look up or touch the others.
 */
private inline val AndroidExtensionsBase.ll_blackcard_gwp_top_layout: LinearLayout
  get() = (findViewByIdCached(this, R.id.ll_blackcard_gwp_top_layout, LinearLayout::class.java))

public val Activity.ll_blackcard_gwp_top_layout: LinearLayout
  get() = ((this as AndroidExtensionsBase).ll_blackcard_gwp_top_layout)

public val Fragment.ll_blackcard_gwp_top_layout: LinearLayout
  get() = ((this as AndroidExtensionsBase).ll_blackcard_gwp_top_layout)

/**
 * A TextView accessor declared with the same three-part shape as the rest.
 */
private inline val AndroidExtensionsBase.tv_join_blackcard_gwp: TextView
  get() = (findViewByIdCached(this, R.id.tv_join_blackcard_gwp, TextView::class.java))

public val Activity.tv_join_blackcard_gwp: TextView
  get() = ((this as AndroidExtensionsBase).tv_join_blackcard_gwp)

public val Fragment.tv_join_blackcard_gwp: TextView
  get() = ((this as AndroidExtensionsBase).tv_join_blackcard_gwp)

/**
 * Typed as plain View, so callers get only View members such as visibility unless they cast
 * further themselves.
 */
private inline val AndroidExtensionsBase.line_blackcard_gwp_view_center: View
  get() = (findViewByIdCached(this, R.id.line_blackcard_gwp_view_center, View::class.java))

public val Activity.line_blackcard_gwp_view_center: View
  get() = ((this as AndroidExtensionsBase).line_blackcard_gwp_view_center)

public val Fragment.line_blackcard_gwp_view_center: View
  get() = ((this as AndroidExtensionsBase).line_blackcard_gwp_view_center)

/**
 * The RecyclerView type is passed as the class argument, matching the public getters' declared
 * return type below.
 */
private inline val AndroidExtensionsBase.blackcard_gwp_recycleview: RecyclerView
  get() = (findViewByIdCached(this, R.id.blackcard_gwp_recycleview, RecyclerView::class.java))

public val Activity.blackcard_gwp_recycleview: RecyclerView
  get() = ((this as AndroidExtensionsBase).blackcard_gwp_recycleview)

public val Fragment.blackcard_gwp_recycleview: RecyclerView
  get() = ((this as AndroidExtensionsBase).blackcard_gwp_recycleview)

/**
 * A LinearLayout accessor. Its Activity and Fragment forms both delegate through the same private
 * inline getter.
 */
private inline val AndroidExtensionsBase.ll_icon_initiation_ceremony_layout: LinearLayout
  get() = (findViewByIdCached(this, R.id.ll_icon_initiation_ceremony_layout, LinearLayout::class.java))

public val Activity.ll_icon_initiation_ceremony_layout: LinearLayout
  get() = ((this as AndroidExtensionsBase).ll_icon_initiation_ceremony_layout)

public val Fragment.ll_icon_initiation_ceremony_layout: LinearLayout
  get() = ((this as AndroidExtensionsBase).ll_icon_initiation_ceremony_layout)

/**
 * ResizableImageView is the application's own widget class, imported from its widget package. That
 * class, not ImageView, is what this getter passes to the lookup and returns.
 */
private inline val AndroidExtensionsBase.iv_icon_initiation_ceremony_top_small: ResizableImageView
  get() = (findViewByIdCached(this, R.id.iv_icon_initiation_ceremony_top_small, ResizableImageView::class.java))

public val Activity.iv_icon_initiation_ceremony_top_small: ResizableImageView
  get() = ((this as AndroidExtensionsBase).iv_icon_initiation_ceremony_top_small)

public val Fragment.iv_icon_initiation_ceremony_top_small: ResizableImageView
  get() = ((this as AndroidExtensionsBase).iv_icon_initiation_ceremony_top_small)

/**
 * Same LinearLayout pattern as ll_icon_initiation_ceremony_layout, with its own id constant.
 */
private inline val AndroidExtensionsBase.ll_initiation_ceremony_center_view: LinearLayout
  get() = (findViewByIdCached(this, R.id.ll_initiation_ceremony_center_view, LinearLayout::class.java))

public val Activity.ll_initiation_ceremony_center_view: LinearLayout
  get() = ((this as AndroidExtensionsBase).ll_initiation_ceremony_center_view)

public val Fragment.ll_initiation_ceremony_center_view: LinearLayout
  get() = ((this as AndroidExtensionsBase).ll_initiation_ceremony_center_view)

/**
 * The name is used exactly as the resource id spells it. The getter reads
 * R.id.iv_initiation_ceremony_goos_img, so the property name must keep that spelling while the id
 * does.
 */
private inline val AndroidExtensionsBase.iv_initiation_ceremony_goos_img: ImageView
  get() = (findViewByIdCached(this, R.id.iv_initiation_ceremony_goos_img, ImageView::class.java))

public val Activity.iv_initiation_ceremony_goos_img: ImageView
  get() = ((this as AndroidExtensionsBase).iv_initiation_ceremony_goos_img)

public val Fragment.iv_initiation_ceremony_goos_img: ImageView
  get() = ((this as AndroidExtensionsBase).iv_initiation_ceremony_goos_img)

/**
 * A TextView accessor. Every read repeats the lookup, because the getter has no backing field.
 */
private inline val AndroidExtensionsBase.tv_initiation_ceremony_name: TextView
  get() = (findViewByIdCached(this, R.id.tv_initiation_ceremony_name, TextView::class.java))

public val Activity.tv_initiation_ceremony_name: TextView
  get() = ((this as AndroidExtensionsBase).tv_initiation_ceremony_name)

public val Fragment.tv_initiation_ceremony_name: TextView
  get() = ((this as AndroidExtensionsBase).tv_initiation_ceremony_name)

/**
 * Follows tv_initiation_ceremony_name, with a different id constant and the same TextView type.
 */
private inline val AndroidExtensionsBase.tv_initiation_ceremony_desc: TextView
  get() = (findViewByIdCached(this, R.id.tv_initiation_ceremony_desc, TextView::class.java))

public val Activity.tv_initiation_ceremony_desc: TextView
  get() = ((this as AndroidExtensionsBase).tv_initiation_ceremony_desc)

public val Fragment.tv_initiation_ceremony_desc: TextView
  get() = ((this as AndroidExtensionsBase).tv_initiation_ceremony_desc)

/**
 * LinearLayout typed. The select layout is a separate view from the center view and the outer
 * layout declared above.
 */
private inline val AndroidExtensionsBase.ll_initiation_ceremony_select_layout: LinearLayout
  get() = (findViewByIdCached(this, R.id.ll_initiation_ceremony_select_layout, LinearLayout::class.java))

public val Activity.ll_initiation_ceremony_select_layout: LinearLayout
  get() = ((this as AndroidExtensionsBase).ll_initiation_ceremony_select_layout)

public val Fragment.ll_initiation_ceremony_select_layout: LinearLayout
  get() = ((this as AndroidExtensionsBase).ll_initiation_ceremony_select_layout)

/**
 * A second ResizableImageView accessor. Its class argument must stay ResizableImageView to match
 * the declared property type.
 */
private inline val AndroidExtensionsBase.iv_check_and_take_away: ResizableImageView
  get() = (findViewByIdCached(this, R.id.iv_check_and_take_away, ResizableImageView::class.java))

public val Activity.iv_check_and_take_away: ResizableImageView
  get() = ((this as AndroidExtensionsBase).iv_check_and_take_away)

public val Fragment.iv_check_and_take_away: ResizableImageView
  get() = ((this as AndroidExtensionsBase).iv_check_and_take_away)

/**
 * A TextView accessor, with Activity and Fragment getters matching the private one.
 */
private inline val AndroidExtensionsBase.tv_initiation_ceremony_price: TextView
  get() = (findViewByIdCached(this, R.id.tv_initiation_ceremony_price, TextView::class.java))

public val Activity.tv_initiation_ceremony_price: TextView
  get() = ((this as AndroidExtensionsBase).tv_initiation_ceremony_price)

public val Fragment.tv_initiation_ceremony_price: TextView
  get() = ((this as AndroidExtensionsBase).tv_initiation_ceremony_price)

/**
 * Typed as CheckBox, so callers can read or set its checked state through this property without
 * casting.
 */
private inline val AndroidExtensionsBase.cb_initiation_ceremony: CheckBox
  get() = (findViewByIdCached(this, R.id.cb_initiation_ceremony, CheckBox::class.java))

public val Activity.cb_initiation_ceremony: CheckBox
  get() = ((this as AndroidExtensionsBase).cb_initiation_ceremony)

public val Fragment.cb_initiation_ceremony: CheckBox
  get() = ((this as AndroidExtensionsBase).cb_initiation_ceremony)

/**
 * Like line_blackcard_gwp_view_center, this is typed as plain View. Only View members are
 * available without a cast.
 */
private inline val AndroidExtensionsBase.line_ll_initiation_ceremony: View
  get() = (findViewByIdCached(this, R.id.line_ll_initiation_ceremony, View::class.java))

public val Activity.line_ll_initiation_ceremony: View
  get() = ((this as AndroidExtensionsBase).line_ll_initiation_ceremony)

public val Fragment.line_ll_initiation_ceremony: View
  get() = ((this as AndroidExtensionsBase).line_ll_initiation_ceremony)

/**
 * A TextView accessor. Its Fragment getter relies on the fragment implementing
 * AndroidExtensionsBase, as all Fragment getters here do.
 */
private inline val AndroidExtensionsBase.tv_view_initiation_ceremony_details: TextView
  get() = (findViewByIdCached(this, R.id.tv_view_initiation_ceremony_details, TextView::class.java))

public val Activity.tv_view_initiation_ceremony_details: TextView
  get() = ((this as AndroidExtensionsBase).tv_view_initiation_ceremony_details)

public val Fragment.tv_view_initiation_ceremony_details: TextView
  get() = ((this as AndroidExtensionsBase).tv_view_initiation_ceremony_details)

/**
 * A third ResizableImageView accessor. Any change to its type must be made in all three
 * declarations together.
 */
private inline val AndroidExtensionsBase.iv_initiation_ceremony_details: ResizableImageView
  get() = (findViewByIdCached(this, R.id.iv_initiation_ceremony_details, ResizableImageView::class.java))

public val Activity.iv_initiation_ceremony_details: ResizableImageView
  get() = ((this as AndroidExtensionsBase).iv_initiation_ceremony_details)

public val Fragment.iv_initiation_ceremony_details: ResizableImageView
  get() = ((this as AndroidExtensionsBase).iv_initiation_ceremony_details)

/**
 * A LinearLayout accessor. Its id constant and class are given only in this private getter.
 */
private inline val AndroidExtensionsBase.ll_choose_coupon: LinearLayout
  get() = (findViewByIdCached(this, R.id.ll_choose_coupon, LinearLayout::class.java))

public val Activity.ll_choose_coupon: LinearLayout
  get() = ((this as AndroidExtensionsBase).ll_choose_coupon)

public val Fragment.ll_choose_coupon: LinearLayout
  get() = ((this as AndroidExtensionsBase).ll_choose_coupon)

/**
 * A TextView accessor with the usual Activity and Fragment delegates.
 */
private inline val AndroidExtensionsBase.order_coupon_tx: TextView
  get() = (findViewByIdCached(this, R.id.order_coupon_tx, TextView::class.java))

public val Activity.order_coupon_tx: TextView
  get() = ((this as AndroidExtensionsBase).order_coupon_tx)

public val Fragment.order_coupon_tx: TextView
  get() = ((this as AndroidExtensionsBase).order_coupon_tx)

/**
 * ImageView typed, like iv_loc and iv_initiation_ceremony_goos_img.
 */
private inline val AndroidExtensionsBase.coupon_next_img: ImageView
  get() = (findViewByIdCached(this, R.id.coupon_next_img, ImageView::class.java))

public val Activity.coupon_next_img: ImageView
  get() = ((this as AndroidExtensionsBase).coupon_next_img)

public val Fragment.coupon_next_img: ImageView
  get() = ((this as AndroidExtensionsBase).coupon_next_img)

/**
 * A LinearLayout accessor built the same way as ll_choose_coupon, with its own id.
 */
private inline val AndroidExtensionsBase.ll_choose_invoice: LinearLayout
  get() = (findViewByIdCached(this, R.id.ll_choose_invoice, LinearLayout::class.java))

public val Activity.ll_choose_invoice: LinearLayout
  get() = ((this as AndroidExtensionsBase).ll_choose_invoice)

public val Fragment.ll_choose_invoice: LinearLayout
  get() = ((this as AndroidExtensionsBase).ll_choose_invoice)

/**
 * A TextView accessor. The public getters below return the same type.
 */
private inline val AndroidExtensionsBase.order_invoice_tx: TextView
  get() = (findViewByIdCached(this, R.id.order_invoice_tx, TextView::class.java))

public val Activity.order_invoice_tx: TextView
  get() = ((this as AndroidExtensionsBase).order_invoice_tx)

public val Fragment.order_invoice_tx: TextView
  get() = ((this as AndroidExtensionsBase).order_invoice_tx)

/**
 * The only EditText accessor in the file. Reading its text repeats the lookup on every access, the
 * same as for the read-only views.
 */
private inline val AndroidExtensionsBase.order_remark_tx: EditText
  get() = (findViewByIdCached(this, R.id.order_remark_tx, EditText::class.java))

public val Activity.order_remark_tx: EditText
  get() = ((this as AndroidExtensionsBase).order_remark_tx)

public val Fragment.order_remark_tx: EditText
  get() = ((this as AndroidExtensionsBase).order_remark_tx)

/**
 * A LinearLayout accessor, delegated from both Activity and Fragment.
 */
private inline val AndroidExtensionsBase.ll_member_discount: LinearLayout
  get() = (findViewByIdCached(this, R.id.ll_member_discount, LinearLayout::class.java))

public val Activity.ll_member_discount: LinearLayout
  get() = ((this as AndroidExtensionsBase).ll_member_discount)

public val Fragment.ll_member_discount: LinearLayout
  get() = ((this as AndroidExtensionsBase).ll_member_discount)

/**
 * A TextView accessor. The property name reproduces the id name exactly.
 */
private inline val AndroidExtensionsBase.tv_black_price_left_title: TextView
  get() = (findViewByIdCached(this, R.id.tv_black_price_left_title, TextView::class.java))

public val Activity.tv_black_price_left_title: TextView
  get() = ((this as AndroidExtensionsBase).tv_black_price_left_title)

public val Fragment.tv_black_price_left_title: TextView
  get() = ((this as AndroidExtensionsBase).tv_black_price_left_title)

/**
 * A TextView accessor with the same three-part shape as every other view.
 */
private inline val AndroidExtensionsBase.post_price: TextView
  get() = (findViewByIdCached(this, R.id.post_price, TextView::class.java))

public val Activity.post_price: TextView
  get() = ((this as AndroidExtensionsBase).post_price)

public val Fragment.post_price: TextView
  get() = ((this as AndroidExtensionsBase).post_price)

/**
 * The last view in the file. Like each one before it, it is reachable from an Activity or Fragment
 * only when that receiver implements AndroidExtensionsBase.
 */
private inline val AndroidExtensionsBase.tv_post_order: TextView
  get() = (findViewByIdCached(this, R.id.tv_post_order, TextView::class.java))

public val Activity.tv_post_order: TextView
  get() = ((this as AndroidExtensionsBase).tv_post_order)

public val Fragment.tv_post_order: TextView
  get() = ((this as AndroidExtensionsBase).tv_post_order)
