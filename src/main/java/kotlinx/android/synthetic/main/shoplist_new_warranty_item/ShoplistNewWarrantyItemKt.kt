/*
 * Exposes child views of one item layout as properties on Activity and Fragment, in three layers
 * per view. A private inline getter on AndroidExtensionsBase asks findViewByIdCached for the id
 * and class. Two public getters cast the Activity or Fragment to AndroidExtensionsBase and read
 * that private getter. The compiler accepts the cast, but at run time reading any of these on an
 * Activity or Fragment that does not implement AndroidExtensionsBase throws ClassCastException.
 * Whatever findViewByIdCached keeps, it is handed the receiver object itself, so each Activity or
 * Fragment instance is its own lookup source.
 */
package kotlinx.android.synthetic.main.shoplist_new_warranty_item

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Because this getter is private and inline, its body is copied into the two public getters below
 * and cannot be called from outside the file. The class argument sets the returned type to
 * CheckBox.
 */
private inline val AndroidExtensionsBase.cb_choose: CheckBox
    get() = findViewByIdCached(this, R.id.cb_choose, CheckBox::class.java)

/**
 * The cast makes the receiver's static type AndroidExtensionsBase, so the private getter above is
 * chosen rather than this one, which is why the call does not recurse into itself.
 */
public val Activity.cb_choose: CheckBox
    get() = (this as AndroidExtensionsBase).cb_choose

/**
 * Works like the Activity version; the Fragment instance, not its host Activity, is what gets cast
 * and passed on.
 */
public val Fragment.cb_choose: CheckBox
    get() = (this as AndroidExtensionsBase).cb_choose

private inline val AndroidExtensionsBase.deploy_tv: TextView
    get() = findViewByIdCached(this, R.id.deploy_tv, TextView::class.java)

public val Activity.deploy_tv: TextView
    get() = (this as AndroidExtensionsBase).deploy_tv

public val Fragment.deploy_tv: TextView
    get() = (this as AndroidExtensionsBase).deploy_tv

private inline val AndroidExtensionsBase.rl_image: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_image, RelativeLayout::class.java)

public val Activity.rl_image: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_image

public val Fragment.rl_image: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_image

private inline val AndroidExtensionsBase.goods_image: ImageView
    get() = findViewByIdCached(this, R.id.goods_image, ImageView::class.java)

public val Activity.goods_image: ImageView
    get() = (this as AndroidExtensionsBase).goods_image

public val Fragment.goods_image: ImageView
    get() = (this as AndroidExtensionsBase).goods_image

private inline val AndroidExtensionsBase.goods_name: TextView
    get() = findViewByIdCached(this, R.id.goods_name, TextView::class.java)

public val Activity.goods_name: TextView
    get() = (this as AndroidExtensionsBase).goods_name

public val Fragment.goods_name: TextView
    get() = (this as AndroidExtensionsBase).goods_name

private inline val AndroidExtensionsBase.ll_goodSkuSmallText: RelativeLayout
    get() = findViewByIdCached(this, R.id.ll_goodSkuSmallText, RelativeLayout::class.java)

public val Activity.ll_goodSkuSmallText: RelativeLayout
    get() = (this as AndroidExtensionsBase).ll_goodSkuSmallText

public val Fragment.ll_goodSkuSmallText: RelativeLayout
    get() = (this as AndroidExtensionsBase).ll_goodSkuSmallText

private inline val AndroidExtensionsBase.goodSkuSmallText: TextView
    get() = findViewByIdCached(this, R.id.goodSkuSmallText, TextView::class.java)

public val Activity.goodSkuSmallText: TextView
    get() = (this as AndroidExtensionsBase).goodSkuSmallText

public val Fragment.goodSkuSmallText: TextView
    get() = (this as AndroidExtensionsBase).goodSkuSmallText

private inline val AndroidExtensionsBase.reduce_goods_num: TextView
    get() = findViewByIdCached(this, R.id.reduce_goods_num, TextView::class.java)

public val Activity.reduce_goods_num: TextView
    get() = (this as AndroidExtensionsBase).reduce_goods_num

public val Fragment.reduce_goods_num: TextView
    get() = (this as AndroidExtensionsBase).reduce_goods_num

private inline val AndroidExtensionsBase.goods_num: TextView
    get() = findViewByIdCached(this, R.id.goods_num, TextView::class.java)

public val Activity.goods_num: TextView
    get() = (this as AndroidExtensionsBase).goods_num

public val Fragment.goods_num: TextView
    get() = (this as AndroidExtensionsBase).goods_num

private inline val AndroidExtensionsBase.increase_goods_num: TextView
    get() = findViewByIdCached(this, R.id.increase_goods_num, TextView::class.java)

public val Activity.increase_goods_num: TextView
    get() = (this as AndroidExtensionsBase).increase_goods_num

public val Fragment.increase_goods_num: TextView
    get() = (this as AndroidExtensionsBase).increase_goods_num

private inline val AndroidExtensionsBase.buy_now: TextView
    get() = findViewByIdCached(this, R.id.buy_now, TextView::class.java)

public val Activity.buy_now: TextView
    get() = (this as AndroidExtensionsBase).buy_now

public val Fragment.buy_now: TextView
    get() = (this as AndroidExtensionsBase).buy_now

private inline val AndroidExtensionsBase.goods_price: TextView
    get() = findViewByIdCached(this, R.id.goods_price, TextView::class.java)

public val Activity.goods_price: TextView
    get() = (this as AndroidExtensionsBase).goods_price

/**
 * As with every pair here, reading goods_price from a Fragment and from its Activity goes through
 * two separate receivers, so each lookup starts from the object it was read on.
 */
public val Fragment.goods_price: TextView
    get() = (this as AndroidExtensionsBase).goods_price
