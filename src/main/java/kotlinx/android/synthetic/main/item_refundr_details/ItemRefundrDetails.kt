/*
 * Maps twelve ids of the item_refundr_details layout to typed properties on Activity and Fragment.
 * Each id has a private inline extension on AndroidExtensionsBase that calls findViewByIdCached
 * with the id and a class. Two public getters then cast their receiver to that base and read it,
 * so both host kinds share one lookup body per id.
 */
package kotlinx.android.synthetic.main.item_refundr_details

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
 * The class argument matches the declared property type, RelativeLayout here, and changing one
 * without the other leaves a getter whose declared type and lookup class disagree.
 */
private inline val AndroidExtensionsBase.rl_goods_img: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_goods_img, RelativeLayout::class.java)

/**
 * This throws ClassCastException if the Activity is not an AndroidExtensionsBase, and the Fragment
 * getter below has the same requirement.
 */
val Activity.rl_goods_img: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_goods_img

val Fragment.rl_goods_img: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_goods_img

private inline val AndroidExtensionsBase.goods_image: ImageView
    get() = findViewByIdCached(this, R.id.goods_image, ImageView::class.java)

val Activity.goods_image: ImageView
    get() = (this as AndroidExtensionsBase).goods_image

val Fragment.goods_image: ImageView
    get() = (this as AndroidExtensionsBase).goods_image

private inline val AndroidExtensionsBase.ll_goods_info_desc: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_goods_info_desc, LinearLayout::class.java)

val Activity.ll_goods_info_desc: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_goods_info_desc

val Fragment.ll_goods_info_desc: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_goods_info_desc

/**
 * This is declared as RelativeLayout, not LinearLayout, so code reading ll_goods_data gets
 * RelativeLayout members. A change to this view's type in the layout must be mirrored in both the
 * property type and the class argument.
 */
private inline val AndroidExtensionsBase.ll_goods_data: RelativeLayout
    get() = findViewByIdCached(this, R.id.ll_goods_data, RelativeLayout::class.java)

val Activity.ll_goods_data: RelativeLayout
    get() = (this as AndroidExtensionsBase).ll_goods_data

val Fragment.ll_goods_data: RelativeLayout
    get() = (this as AndroidExtensionsBase).ll_goods_data

/**
 * Four TextView ids follow, from goods_name through increase_goods_num, and each getter returns
 * TextView, so setting text needs no cast.
 */
private inline val AndroidExtensionsBase.goods_name: TextView
    get() = findViewByIdCached(this, R.id.goods_name, TextView::class.java)

val Activity.goods_name: TextView
    get() = (this as AndroidExtensionsBase).goods_name

val Fragment.goods_name: TextView
    get() = (this as AndroidExtensionsBase).goods_name

private inline val AndroidExtensionsBase.goodSkuSmallText: TextView
    get() = findViewByIdCached(this, R.id.goodSkuSmallText, TextView::class.java)

val Activity.goodSkuSmallText: TextView
    get() = (this as AndroidExtensionsBase).goodSkuSmallText

val Fragment.goodSkuSmallText: TextView
    get() = (this as AndroidExtensionsBase).goodSkuSmallText

private inline val AndroidExtensionsBase.goods_price: TextView
    get() = findViewByIdCached(this, R.id.goods_price, TextView::class.java)

val Activity.goods_price: TextView
    get() = (this as AndroidExtensionsBase).goods_price

val Fragment.goods_price: TextView
    get() = (this as AndroidExtensionsBase).goods_price

private inline val AndroidExtensionsBase.increase_goods_num: TextView
    get() = findViewByIdCached(this, R.id.increase_goods_num, TextView::class.java)

val Activity.increase_goods_num: TextView
    get() = (this as AndroidExtensionsBase).increase_goods_num

val Fragment.increase_goods_num: TextView
    get() = (this as AndroidExtensionsBase).increase_goods_num

/**
 * rl_shop_gwp_content and rl_blackcard_gwp_content follow the same RelativeLayout pattern. Each
 * public pair stays a thin cast-and-delegate, so a new id needs the same three declarations.
 */
private inline val AndroidExtensionsBase.rl_shop_gwp_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_shop_gwp_content, RelativeLayout::class.java)

val Activity.rl_shop_gwp_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_shop_gwp_content

val Fragment.rl_shop_gwp_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_shop_gwp_content

/**
 * This is typed as plain View with View::class.java, so callers get only View members and must
 * cast for anything more specific.
 */
private inline val AndroidExtensionsBase.include: View
    get() = findViewByIdCached(this, R.id.include, View::class.java)

val Activity.include: View
    get() = (this as AndroidExtensionsBase).include

val Fragment.include: View
    get() = (this as AndroidExtensionsBase).include

private inline val AndroidExtensionsBase.rl_blackcard_gwp_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_blackcard_gwp_content, RelativeLayout::class.java)

val Activity.rl_blackcard_gwp_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_blackcard_gwp_content

val Fragment.rl_blackcard_gwp_content: RelativeLayout
    get() = (this as AndroidExtensionsBase).rl_blackcard_gwp_content

/**
 * Like include, this id is exposed only as View, unlike rl_blackcard_gwp_content above, which
 * returns RelativeLayout.
 */
private inline val AndroidExtensionsBase.rl_blackcard_gwp_content_child: View
    get() = findViewByIdCached(this, R.id.rl_blackcard_gwp_content_child, View::class.java)

val Activity.rl_blackcard_gwp_content_child: View
    get() = (this as AndroidExtensionsBase).rl_blackcard_gwp_content_child

val Fragment.rl_blackcard_gwp_content_child: View
    get() = (this as AndroidExtensionsBase).rl_blackcard_gwp_content_child
