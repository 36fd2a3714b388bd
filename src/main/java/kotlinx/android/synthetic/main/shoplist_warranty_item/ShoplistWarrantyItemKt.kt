/*
 * Gives Activity and Fragment receivers typed access to the views of the shoplist_warranty_item
 * layout. For each id, a private getter on AndroidExtensionsBase calls findViewByIdCached with the
 * receiver, the id and the expected class. Public Activity and Fragment getters cast their
 * receiver and delegate to that private getter. Because of the cast, the Activity or Fragment must
 * implement AndroidExtensionsBase, or a read throws ClassCastException. No getter has a backing
 * field, so each read calls findViewByIdCached again.
 */
package kotlinx.android.synthetic.main.shoplist_warranty_item

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This getter is private so that callers see only the Activity and Fragment forms below, and both
 * forms route through this one lookup.
 */
private val AndroidExtensionsBase.cardv_ulike_item: RelativeLayout get() = findViewByIdCached(this, R.id.cardv_ulike_item, RelativeLayout::class.java)

public val Activity.cardv_ulike_item: RelativeLayout get() = (this as AndroidExtensionsBase).cardv_ulike_item

/**
 * This uses the same cast as the Activity form. The receiver is the androidx Fragment, so platform
 * fragments do not get this property.
 */
public val Fragment.cardv_ulike_item: RelativeLayout get() = (this as AndroidExtensionsBase).cardv_ulike_item

private val AndroidExtensionsBase.details_ll: LinearLayout get() = findViewByIdCached(this, R.id.details_ll, LinearLayout::class.java)

public val Activity.details_ll: LinearLayout get() = (this as AndroidExtensionsBase).details_ll

public val Fragment.details_ll: LinearLayout get() = (this as AndroidExtensionsBase).details_ll

private val AndroidExtensionsBase.goods_image: ImageView get() = findViewByIdCached(this, R.id.goods_image, ImageView::class.java)

public val Activity.goods_image: ImageView get() = (this as AndroidExtensionsBase).goods_image

public val Fragment.goods_image: ImageView get() = (this as AndroidExtensionsBase).goods_image

private val AndroidExtensionsBase.goods_name: TextView get() = findViewByIdCached(this, R.id.goods_name, TextView::class.java)

public val Activity.goods_name: TextView get() = (this as AndroidExtensionsBase).goods_name

public val Fragment.goods_name: TextView get() = (this as AndroidExtensionsBase).goods_name

private val AndroidExtensionsBase.goods_price: TextView get() = findViewByIdCached(this, R.id.goods_price, TextView::class.java)

public val Activity.goods_price: TextView get() = (this as AndroidExtensionsBase).goods_price

public val Fragment.goods_price: TextView get() = (this as AndroidExtensionsBase).goods_price

private val AndroidExtensionsBase.rl_addToCar: RelativeLayout get() = findViewByIdCached(this, R.id.rl_addToCar, RelativeLayout::class.java)

public val Activity.rl_addToCar: RelativeLayout get() = (this as AndroidExtensionsBase).rl_addToCar

public val Fragment.rl_addToCar: RelativeLayout get() = (this as AndroidExtensionsBase).rl_addToCar

private val AndroidExtensionsBase.add_to_shopcar: ImageView get() = findViewByIdCached(this, R.id.add_to_shopcar, ImageView::class.java)

public val Activity.add_to_shopcar: ImageView get() = (this as AndroidExtensionsBase).add_to_shopcar

public val Fragment.add_to_shopcar: ImageView get() = (this as AndroidExtensionsBase).add_to_shopcar
