/*
 * Exposes six views of the shop-car coupon layout on Activity and Fragment receivers, following
 * the same pattern as the top bar. A private inline AndroidExtensionsBase getter calls
 * findViewByIdCached with an id and an expected class. The public Activity and Fragment getters
 * cast their receiver to AndroidExtensionsBase and forward to it, so a receiver that lacks that
 * type makes the cast throw.
 */
package kotlinx.android.synthetic.main.shop_car_coupon_layout

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.ll_coupon: LinearLayout
	get()= findViewByIdCached(this, R.id.ll_coupon, LinearLayout::class.java)

val Activity.ll_coupon: LinearLayout
	get()= (this as AndroidExtensionsBase).ll_coupon

val Fragment.ll_coupon: LinearLayout
	get()= (this as AndroidExtensionsBase).ll_coupon

private inline val AndroidExtensionsBase.iv_coupon: TextView
	get()= findViewByIdCached(this, R.id.iv_coupon, TextView::class.java)

val Activity.iv_coupon: TextView
	get()= (this as AndroidExtensionsBase).iv_coupon

val Fragment.iv_coupon: TextView
	get()= (this as AndroidExtensionsBase).iv_coupon

private inline val AndroidExtensionsBase.tv_coupon: TextView
	get()= findViewByIdCached(this, R.id.tv_coupon, TextView::class.java)

val Activity.tv_coupon: TextView
	get()= (this as AndroidExtensionsBase).tv_coupon

val Fragment.tv_coupon: TextView
	get()= (this as AndroidExtensionsBase).tv_coupon

/**
 * v_line is requested as a plain View, so callers see only View members unless they cast it
 * themselves.
 */
private inline val AndroidExtensionsBase.v_line: View
	get()= findViewByIdCached(this, R.id.v_line, View::class.java)

val Activity.v_line: View
	get()= (this as AndroidExtensionsBase).v_line

val Fragment.v_line: View
	get()= (this as AndroidExtensionsBase).v_line

/**
 * Each public pair goes through one private getter, so changing an id or an expected class for a
 * view needs only a single edit.
 */
private inline val AndroidExtensionsBase.btv_coupon: TextView
	get()= findViewByIdCached(this, R.id.btv_coupon, TextView::class.java)

val Activity.btv_coupon: TextView
	get()= (this as AndroidExtensionsBase).btv_coupon

val Fragment.btv_coupon: TextView
	get()= (this as AndroidExtensionsBase).btv_coupon

private inline val AndroidExtensionsBase.iv_ok: ImageView
	get()= findViewByIdCached(this, R.id.iv_ok, ImageView::class.java)

val Activity.iv_ok: ImageView
	get()= (this as AndroidExtensionsBase).iv_ok

val Fragment.iv_ok: ImageView
	get()= (this as AndroidExtensionsBase).iv_ok
