/*
 * Gives Activity and Fragment code typed, property-style access to the views of the shop discount
 * description dialog layout, with three properties for each view id. Each public Activity or
 * Fragment getter casts its receiver to AndroidExtensionsBase and reads the private extension of
 * the same name. That extension passes the R.id constant and the expected view class to
 * findViewByIdCached. No state is kept here. The order of reads does not matter, since every
 * property is independent of the others.
 */
package kotlinx.android.synthetic.main.layout_shop_discount_desc_dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.dorrefen.kotlin.view.currencyview.MoneyTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Reading rl_content on an Activity that does not implement AndroidExtensionsBase compiles but
 * throws ClassCastException at run time, because the unsafe `as` cast runs before any lookup.
 */
public val Activity.rl_content: RelativeLayout
      get() = (this as AndroidExtensionsBase).rl_content

/**
 * The cast here is applied to the Fragment object itself, not to its host Activity, so the
 * Fragment class must implement AndroidExtensionsBase too.
 */
public val Fragment.rl_content: RelativeLayout
      get() = (this as AndroidExtensionsBase).rl_content

/**
 * The public getters resolve to this property because, after the cast, the static receiver type is
 * AndroidExtensionsBase and only this extension matches it. If it is renamed or removed, the
 * public getters above no longer compile. It is private so that callers see only the Activity and
 * Fragment forms. It is inline, so its lookup call is placed directly into each public getter.
 */
private inline val AndroidExtensionsBase.rl_content: RelativeLayout
       get() = findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

/**
 * view_cancle is typed as plain View, so View::class.java is passed and callers get only the base
 * View API.
 */
public val Activity.view_cancle: View
      get() = (this as AndroidExtensionsBase).view_cancle

public val Fragment.view_cancle: View
      get() = (this as AndroidExtensionsBase).view_cancle

private inline val AndroidExtensionsBase.view_cancle: View
       get() = findViewByIdCached(this, R.id.view_cancle, View::class.java)

/**
 * The property type and the class literal below must name the same class. If the layout switches
 * ll_content to another view type, both have to change together.
 */
public val Activity.ll_content: RoundLinearLayout
      get() = (this as AndroidExtensionsBase).ll_content

public val Fragment.ll_content: RoundLinearLayout
      get() = (this as AndroidExtensionsBase).ll_content

private inline val AndroidExtensionsBase.ll_content: RoundLinearLayout
       get() = findViewByIdCached(this, R.id.ll_content, RoundLinearLayout::class.java)

public val Activity.iv_cancle: ImageView
      get() = (this as AndroidExtensionsBase).iv_cancle

public val Fragment.iv_cancle: ImageView
      get() = (this as AndroidExtensionsBase).iv_cancle

/**
 * Each R.id constant appears only in the private getter. Changing the id a property points at
 * therefore means editing a single line, and the Activity and Fragment forms need no change.
 */
private inline val AndroidExtensionsBase.iv_cancle: ImageView
       get() = findViewByIdCached(this, R.id.iv_cancle, ImageView::class.java)

public val Activity.ll_gwp: LinearLayout
      get() = (this as AndroidExtensionsBase).ll_gwp

public val Fragment.ll_gwp: LinearLayout
      get() = (this as AndroidExtensionsBase).ll_gwp

private inline val AndroidExtensionsBase.ll_gwp: LinearLayout
       get() = findViewByIdCached(this, R.id.ll_gwp, LinearLayout::class.java)

/**
 * As with every entry, the property name matches the id it reads. Nothing but the R.id reference
 * in the private getter ties the name to the layout, though.
 */
public val Activity.tv_countdown_tv_title: TextView
      get() = (this as AndroidExtensionsBase).tv_countdown_tv_title

public val Fragment.tv_countdown_tv_title: TextView
      get() = (this as AndroidExtensionsBase).tv_countdown_tv_title

private inline val AndroidExtensionsBase.tv_countdown_tv_title: TextView
       get() = findViewByIdCached(this, R.id.tv_countdown_tv_title, TextView::class.java)

/**
 * Six properties use MoneyTextView: tv_allChoosePrice, tv_allCouponPrice, tv_member_discount,
 * tv_allActivityPrice, tv_allSumPrice and tv_totla_price. The shipping texts stay plain TextView.
 */
public val Activity.tv_allChoosePrice: MoneyTextView
      get() = (this as AndroidExtensionsBase).tv_allChoosePrice

public val Fragment.tv_allChoosePrice: MoneyTextView
      get() = (this as AndroidExtensionsBase).tv_allChoosePrice

private inline val AndroidExtensionsBase.tv_allChoosePrice: MoneyTextView
       get() = findViewByIdCached(this, R.id.tv_allChoosePrice, MoneyTextView::class.java)

/**
 * ll_tv_allCouponPrice names the LinearLayout id, while tv_allCouponPrice further down names the
 * MoneyTextView inside the same group. The two are separate ids and separate lookups.
 */
public val Activity.ll_tv_allCouponPrice: LinearLayout
      get() = (this as AndroidExtensionsBase).ll_tv_allCouponPrice

public val Fragment.ll_tv_allCouponPrice: LinearLayout
      get() = (this as AndroidExtensionsBase).ll_tv_allCouponPrice

private inline val AndroidExtensionsBase.ll_tv_allCouponPrice: LinearLayout
       get() = findViewByIdCached(this, R.id.ll_tv_allCouponPrice, LinearLayout::class.java)

public val Activity.tv_coupon_name: TextView
      get() = (this as AndroidExtensionsBase).tv_coupon_name

public val Fragment.tv_coupon_name: TextView
      get() = (this as AndroidExtensionsBase).tv_coupon_name

private inline val AndroidExtensionsBase.tv_coupon_name: TextView
       get() = findViewByIdCached(this, R.id.tv_coupon_name, TextView::class.java)

public val Activity.tv_allCouponPrice: MoneyTextView
      get() = (this as AndroidExtensionsBase).tv_allCouponPrice

public val Fragment.tv_allCouponPrice: MoneyTextView
      get() = (this as AndroidExtensionsBase).tv_allCouponPrice

private inline val AndroidExtensionsBase.tv_allCouponPrice: MoneyTextView
       get() = findViewByIdCached(this, R.id.tv_allCouponPrice, MoneyTextView::class.java)

public val Activity.ll_member_discount: LinearLayout
      get() = (this as AndroidExtensionsBase).ll_member_discount

public val Fragment.ll_member_discount: LinearLayout
      get() = (this as AndroidExtensionsBase).ll_member_discount

/**
 * ll_member_discount and tv_member_discount are looked up independently, so reading one never
 * triggers a lookup of the other.
 */
private inline val AndroidExtensionsBase.ll_member_discount: LinearLayout
       get() = findViewByIdCached(this, R.id.ll_member_discount, LinearLayout::class.java)

public val Activity.tv_black_price_left_title: TextView
      get() = (this as AndroidExtensionsBase).tv_black_price_left_title

public val Fragment.tv_black_price_left_title: TextView
      get() = (this as AndroidExtensionsBase).tv_black_price_left_title

private inline val AndroidExtensionsBase.tv_black_price_left_title: TextView
       get() = findViewByIdCached(this, R.id.tv_black_price_left_title, TextView::class.java)

public val Activity.tv_member_discount: MoneyTextView
      get() = (this as AndroidExtensionsBase).tv_member_discount

public val Fragment.tv_member_discount: MoneyTextView
      get() = (this as AndroidExtensionsBase).tv_member_discount

private inline val AndroidExtensionsBase.tv_member_discount: MoneyTextView
       get() = findViewByIdCached(this, R.id.tv_member_discount, MoneyTextView::class.java)

public val Activity.ll_tv_allActivityPrice: LinearLayout
      get() = (this as AndroidExtensionsBase).ll_tv_allActivityPrice

public val Fragment.ll_tv_allActivityPrice: LinearLayout
      get() = (this as AndroidExtensionsBase).ll_tv_allActivityPrice

private inline val AndroidExtensionsBase.ll_tv_allActivityPrice: LinearLayout
       get() = findViewByIdCached(this, R.id.ll_tv_allActivityPrice, LinearLayout::class.java)

public val Activity.tv_allActivityPrice: MoneyTextView
      get() = (this as AndroidExtensionsBase).tv_allActivityPrice

public val Fragment.tv_allActivityPrice: MoneyTextView
      get() = (this as AndroidExtensionsBase).tv_allActivityPrice

private inline val AndroidExtensionsBase.tv_allActivityPrice: MoneyTextView
       get() = findViewByIdCached(this, R.id.tv_allActivityPrice, MoneyTextView::class.java)

public val Activity.ll_Shipping: LinearLayout
      get() = (this as AndroidExtensionsBase).ll_Shipping

public val Fragment.ll_Shipping: LinearLayout
      get() = (this as AndroidExtensionsBase).ll_Shipping

private inline val AndroidExtensionsBase.ll_Shipping: LinearLayout
       get() = findViewByIdCached(this, R.id.ll_Shipping, LinearLayout::class.java)

/**
 * tv_Shipping_price and the discard price that follows are plain TextView. Reading them as
 * MoneyTextView would require changing the property type and the class literal together.
 */
public val Activity.tv_Shipping_price: TextView
      get() = (this as AndroidExtensionsBase).tv_Shipping_price

public val Fragment.tv_Shipping_price: TextView
      get() = (this as AndroidExtensionsBase).tv_Shipping_price

private inline val AndroidExtensionsBase.tv_Shipping_price: TextView
       get() = findViewByIdCached(this, R.id.tv_Shipping_price, TextView::class.java)

public val Activity.tv_Shipping_discard_price: TextView
      get() = (this as AndroidExtensionsBase).tv_Shipping_discard_price

public val Fragment.tv_Shipping_discard_price: TextView
      get() = (this as AndroidExtensionsBase).tv_Shipping_discard_price

private inline val AndroidExtensionsBase.tv_Shipping_discard_price: TextView
       get() = findViewByIdCached(this, R.id.tv_Shipping_discard_price, TextView::class.java)

public val Activity.tv_allSumPrice: MoneyTextView
      get() = (this as AndroidExtensionsBase).tv_allSumPrice

public val Fragment.tv_allSumPrice: MoneyTextView
      get() = (this as AndroidExtensionsBase).tv_allSumPrice

private inline val AndroidExtensionsBase.tv_allSumPrice: MoneyTextView
       get() = findViewByIdCached(this, R.id.tv_allSumPrice, MoneyTextView::class.java)

/**
 * The property name is spelled exactly like R.id.tv_totla_price. Renaming only the property leaves
 * the lookup intact, since the R.id reference in the private getter is what selects the view.
 */
public val Activity.tv_totla_price: MoneyTextView
      get() = (this as AndroidExtensionsBase).tv_totla_price

public val Fragment.tv_totla_price: MoneyTextView
      get() = (this as AndroidExtensionsBase).tv_totla_price

private inline val AndroidExtensionsBase.tv_totla_price: MoneyTextView
       get() = findViewByIdCached(this, R.id.tv_totla_price, MoneyTextView::class.java)

/**
 * bottom_view is the last view covered here and, like view_cancle, is typed as plain View.
 */
public val Activity.bottom_view: View
      get() = (this as AndroidExtensionsBase).bottom_view

public val Fragment.bottom_view: View
      get() = (this as AndroidExtensionsBase).bottom_view

/**
 * This follows the same pattern as every other private lookup: one id and one class literal,
 * passed to findViewByIdCached with the receiver.
 */
private inline val AndroidExtensionsBase.bottom_view: View
       get() = findViewByIdCached(this, R.id.bottom_view, View::class.java)
