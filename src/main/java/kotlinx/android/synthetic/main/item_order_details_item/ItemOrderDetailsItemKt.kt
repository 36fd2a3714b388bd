/*
 * Exposes the order detail item's child views as properties on Activity and Fragment: image box,
 * name, SKU text, price fields, gift containers and refund label. Each view has a private inline
 * property on AndroidExtensionsBase that calls findViewByIdCached with its R.id and class. Two
 * public properties then cast their receiver to AndroidExtensionsBase and read that property.
 * Callers need a receiver that implements AndroidExtensionsBase and whose hierarchy holds these
 * ids.
 */
package kotlinx.android.synthetic.main.item_order_details_item

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so the id and class are written once per view; the Activity and Fragment
 * properties below both expand to this same call.
 */
private inline val AndroidExtensionsBase.rl_goods_img: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_goods_img, RelativeLayout::class.java)

/**
 * The cast is not checked by the type system: an Activity that does not implement
 * AndroidExtensionsBase compiles but throws ClassCastException on first read.
 */
public val Activity.rl_goods_img: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_goods_img

/**
 * Same rule for Fragment; the receiver handed to findViewByIdCached is the fragment itself, not
 * its root view.
 */
public val Fragment.rl_goods_img: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_goods_img

/**
 * Uses the same R.id.goods_image and the same property name as the image item file's accessors.
 * The import chosen decides which package's accessor a call site gets, though both resolve the
 * same id.
 */
private inline val AndroidExtensionsBase.goods_image: ImageView
  get() = findViewByIdCached(this, R.id.goods_image, ImageView::class.java)

public val Activity.goods_image: ImageView
  get() = (this as AndroidExtensionsBase).goods_image

public val Fragment.goods_image: ImageView
  get() = (this as AndroidExtensionsBase).goods_image

private inline val AndroidExtensionsBase.ll_goods_info_desc: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_goods_info_desc, LinearLayout::class.java)

public val Activity.ll_goods_info_desc: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_goods_info_desc

public val Fragment.ll_goods_info_desc: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_goods_info_desc

private inline val AndroidExtensionsBase.goods_name: TextView
  get() = findViewByIdCached(this, R.id.goods_name, TextView::class.java)

public val Activity.goods_name: TextView
  get() = (this as AndroidExtensionsBase).goods_name

public val Fragment.goods_name: TextView
  get() = (this as AndroidExtensionsBase).goods_name

private inline val AndroidExtensionsBase.increase_goods_num: TextView
  get() = findViewByIdCached(this, R.id.increase_goods_num, TextView::class.java)

public val Activity.increase_goods_num: TextView
  get() = (this as AndroidExtensionsBase).increase_goods_num

public val Fragment.increase_goods_num: TextView
  get() = (this as AndroidExtensionsBase).increase_goods_num

private inline val AndroidExtensionsBase.goodSkuSmallText: TextView
  get() = findViewByIdCached(this, R.id.goodSkuSmallText, TextView::class.java)

public val Activity.goodSkuSmallText: TextView
  get() = (this as AndroidExtensionsBase).goodSkuSmallText

public val Fragment.goodSkuSmallText: TextView
  get() = (this as AndroidExtensionsBase).goodSkuSmallText

private inline val AndroidExtensionsBase.goods_price2: TextView
  get() = findViewByIdCached(this, R.id.goods_price2, TextView::class.java)

public val Activity.goods_price2: TextView
  get() = (this as AndroidExtensionsBase).goods_price2

public val Fragment.goods_price2: TextView
  get() = (this as AndroidExtensionsBase).goods_price2

private inline val AndroidExtensionsBase.goods_price_ll: LinearLayout
  get() = findViewByIdCached(this, R.id.goods_price_ll, LinearLayout::class.java)

public val Activity.goods_price_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).goods_price_ll

public val Fragment.goods_price_ll: LinearLayout
  get() = (this as AndroidExtensionsBase).goods_price_ll

private inline val AndroidExtensionsBase.priceText: TextView
  get() = findViewByIdCached(this, R.id.priceText, TextView::class.java)

public val Activity.priceText: TextView
  get() = (this as AndroidExtensionsBase).priceText

public val Fragment.priceText: TextView
  get() = (this as AndroidExtensionsBase).priceText

/**
 * goods_price, goods_price2, priceText and goodsOriginPrice are four distinct ids, each returning
 * its own TextView, so writing one leaves the others unchanged.
 */
private inline val AndroidExtensionsBase.goods_price: TextView
  get() = findViewByIdCached(this, R.id.goods_price, TextView::class.java)

public val Activity.goods_price: TextView
  get() = (this as AndroidExtensionsBase).goods_price

public val Fragment.goods_price: TextView
  get() = (this as AndroidExtensionsBase).goods_price

private inline val AndroidExtensionsBase.goodsOriginPrice: TextView
  get() = findViewByIdCached(this, R.id.goodsOriginPrice, TextView::class.java)

public val Activity.goodsOriginPrice: TextView
  get() = (this as AndroidExtensionsBase).goodsOriginPrice

public val Fragment.goodsOriginPrice: TextView
  get() = (this as AndroidExtensionsBase).goodsOriginPrice

private inline val AndroidExtensionsBase.rl_shop_gwp_content: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_shop_gwp_content, RelativeLayout::class.java)

public val Activity.rl_shop_gwp_content: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_shop_gwp_content

public val Fragment.rl_shop_gwp_content: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_shop_gwp_content

/**
 * R.id.include is typed as View, so code that needs a specific widget inside it must cast or look
 * further down from this view.
 */
private inline val AndroidExtensionsBase.include: View
  get() = findViewByIdCached(this, R.id.include, View::class.java)

public val Activity.include: View
  get() = (this as AndroidExtensionsBase).include

public val Fragment.include: View
  get() = (this as AndroidExtensionsBase).include

private inline val AndroidExtensionsBase.rl_blackcard_gwp_content: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_blackcard_gwp_content, RelativeLayout::class.java)

public val Activity.rl_blackcard_gwp_content: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_blackcard_gwp_content

public val Fragment.rl_blackcard_gwp_content: RelativeLayout
  get() = (this as AndroidExtensionsBase).rl_blackcard_gwp_content

/**
 * Unlike rl_blackcard_gwp_content, this is declared as plain View, so RelativeLayout-specific
 * calls on it need a cast.
 */
private inline val AndroidExtensionsBase.rl_blackcard_gwp_content_child: View
  get() = findViewByIdCached(this, R.id.rl_blackcard_gwp_content_child, View::class.java)

public val Activity.rl_blackcard_gwp_content_child: View
  get() = (this as AndroidExtensionsBase).rl_blackcard_gwp_content_child

public val Fragment.rl_blackcard_gwp_content_child: View
  get() = (this as AndroidExtensionsBase).rl_blackcard_gwp_content_child

/**
 * Returned as TextView, so callers can set text or click handling directly; the Fragment variant
 * below resolves the identical id.
 */
private inline val AndroidExtensionsBase.tv_refund: TextView
  get() = findViewByIdCached(this, R.id.tv_refund, TextView::class.java)

public val Activity.tv_refund: TextView
  get() = (this as AndroidExtensionsBase).tv_refund

public val Fragment.tv_refund: TextView
  get() = (this as AndroidExtensionsBase).tv_refund
