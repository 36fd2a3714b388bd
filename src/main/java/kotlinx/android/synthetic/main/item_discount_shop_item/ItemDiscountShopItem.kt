/*
 * Makes the card, image and text views of the discount shop item layout reachable by name from an
 * Activity or Fragment. Every view follows one three-property pattern. A private inline getter on
 * AndroidExtensionsBase calls findViewByIdCached, and public Activity and Fragment getters cast
 * the receiver and delegate to it. Adding a view means repeating all three with a new R.id and
 * class.
 */
package kotlinx.android.synthetic.main.item_discount_shop_item

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

// Cached lookups; Activity and Fragment receivers are cast to AndroidExtensionsBase.
private inline val AndroidExtensionsBase.cardv_ulike_item: CardView
    get() = findViewByIdCached(this, R.id.cardv_ulike_item, CardView::class.java)

/**
 * The class argument is the androidx CardView, so that is the type callers get back for this id.
 */
public val Activity.cardv_ulike_item: CardView
    get() = (this as AndroidExtensionsBase).cardv_ulike_item

/**
 * A Fragment that does not implement AndroidExtensionsBase throws ClassCastException here rather
 * than returning null.
 */
public val Fragment.cardv_ulike_item: CardView
    get() = (this as AndroidExtensionsBase).cardv_ulike_item

private inline val AndroidExtensionsBase.iv_goods: ImageView
    get() = findViewByIdCached(this, R.id.iv_goods, ImageView::class.java)

public val Activity.iv_goods: ImageView
    get() = (this as AndroidExtensionsBase).iv_goods

public val Fragment.iv_goods: ImageView
    get() = (this as AndroidExtensionsBase).iv_goods

/**
 * The name, description and both price views are all typed as TextView. Callers set their text and
 * styling through the same API.
 */
private inline val AndroidExtensionsBase.tv_goods_name: TextView
    get() = findViewByIdCached(this, R.id.tv_goods_name, TextView::class.java)

public val Activity.tv_goods_name: TextView
    get() = (this as AndroidExtensionsBase).tv_goods_name

public val Fragment.tv_goods_name: TextView
    get() = (this as AndroidExtensionsBase).tv_goods_name

private inline val AndroidExtensionsBase.tv_goods_desc: TextView
    get() = findViewByIdCached(this, R.id.tv_goods_desc, TextView::class.java)

public val Activity.tv_goods_desc: TextView
    get() = (this as AndroidExtensionsBase).tv_goods_desc

public val Fragment.tv_goods_desc: TextView
    get() = (this as AndroidExtensionsBase).tv_goods_desc

private inline val AndroidExtensionsBase.tv_price: TextView
    get() = findViewByIdCached(this, R.id.tv_price, TextView::class.java)

public val Activity.tv_price: TextView
    get() = (this as AndroidExtensionsBase).tv_price

public val Fragment.tv_price: TextView
    get() = (this as AndroidExtensionsBase).tv_price

/**
 * This is a separate lookup from tv_price, and nothing here styles it. Marking it as an old price
 * is left to the code that reads it.
 */
private inline val AndroidExtensionsBase.tv_origin_price: TextView
    get() = findViewByIdCached(this, R.id.tv_origin_price, TextView::class.java)

public val Activity.tv_origin_price: TextView
    get() = (this as AndroidExtensionsBase).tv_origin_price

public val Fragment.tv_origin_price: TextView
    get() = (this as AndroidExtensionsBase).tv_origin_price

private inline val AndroidExtensionsBase.iv_add_shop_car: ImageView
    get() = findViewByIdCached(this, R.id.iv_add_shop_car, ImageView::class.java)

public val Activity.iv_add_shop_car: ImageView
    get() = (this as AndroidExtensionsBase).iv_add_shop_car

/**
 * As with every Fragment getter above, access goes through the inline AndroidExtensionsBase
 * helper. The fragment's own views are searched, not its activity's.
 */
public val Fragment.iv_add_shop_car: ImageView
    get() = (this as AndroidExtensionsBase).iv_add_shop_car
