/*
 * Exposes six views of the shop top bar as properties on any Activity or Fragment, each looked up
 * by its resource id together with the view class it is expected to have. For each view, a private
 * inline getter on AndroidExtensionsBase does the lookup through findViewByIdCached. The public
 * Activity and Fragment getters cast their receiver to AndroidExtensionsBase and forward to that
 * private getter.
 */
package kotlinx.android.synthetic.main.shop_banner_topbar

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This getter is private, so it is reached only through the two public getters below, and both
 * share this single pairing of id and class.
 */
private inline val AndroidExtensionsBase.topBar_shop: RelativeLayout
	get()= findViewByIdCached(this, R.id.topBar_shop, RelativeLayout::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so only such activities may read this property.
 */
val Activity.topBar_shop: RelativeLayout
	get()= (this as AndroidExtensionsBase).topBar_shop

/**
 * The same precondition holds here: the Fragment must implement AndroidExtensionsBase or the cast
 * throws.
 */
val Fragment.topBar_shop: RelativeLayout
	get()= (this as AndroidExtensionsBase).topBar_shop

private inline val AndroidExtensionsBase.tv_shop_topbar_title: TextView
	get()= findViewByIdCached(this, R.id.tv_shop_topbar_title, TextView::class.java)

val Activity.tv_shop_topbar_title: TextView
	get()= (this as AndroidExtensionsBase).tv_shop_topbar_title

val Fragment.tv_shop_topbar_title: TextView
	get()= (this as AndroidExtensionsBase).tv_shop_topbar_title

private inline val AndroidExtensionsBase.shop_classify: ImageView
	get()= findViewByIdCached(this, R.id.shop_classify, ImageView::class.java)

val Activity.shop_classify: ImageView
	get()= (this as AndroidExtensionsBase).shop_classify

val Fragment.shop_classify: ImageView
	get()= (this as AndroidExtensionsBase).shop_classify

private inline val AndroidExtensionsBase.tv_shop_classify: TextView
	get()= findViewByIdCached(this, R.id.tv_shop_classify, TextView::class.java)

val Activity.tv_shop_classify: TextView
	get()= (this as AndroidExtensionsBase).tv_shop_classify

val Fragment.tv_shop_classify: TextView
	get()= (this as AndroidExtensionsBase).tv_shop_classify

private inline val AndroidExtensionsBase.shopCar: ImageView
	get()= findViewByIdCached(this, R.id.shopCar, ImageView::class.java)

val Activity.shopCar: ImageView
	get()= (this as AndroidExtensionsBase).shopCar

val Fragment.shopCar: ImageView
	get()= (this as AndroidExtensionsBase).shopCar

/**
 * This repeats the topBar_shop pattern, with the shopcar_num id and TextView as the expected
 * class.
 */
private inline val AndroidExtensionsBase.shopcar_num: TextView
	get()= findViewByIdCached(this, R.id.shopcar_num, TextView::class.java)

val Activity.shopcar_num: TextView
	get()= (this as AndroidExtensionsBase).shopcar_num

val Fragment.shopcar_num: TextView
	get()= (this as AndroidExtensionsBase).shopcar_num
