/*
 * Gives an Activity or Fragment typed properties for the five views of the coupon item layout,
 * each found by an R.id value and an expected class. Every view has three getters: a private one
 * on AndroidExtensionsBase, and internal ones on Activity and Fragment. The Activity and Fragment
 * getters cast their receiver to AndroidExtensionsBase and call its findViewByIdCached, passing
 * the receiver itself as the owner. So the host class must implement AndroidExtensionsBase, or the
 * first read of any of these properties fails.
 */
package kotlinx.android.synthetic.main.layout_coupon_collection_successfully_dialog_item

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Here the receiver is already an AndroidExtensionsBase, so no cast is needed and it passes itself
 * as the owner.
 */
private val AndroidExtensionsBase.cv_center_layout: RelativeLayout
    get() = findViewByIdCached(this, R.id.cv_center_layout, RelativeLayout::class.java)

/**
 * The 'as' cast throws ClassCastException for an Activity that does not implement
 * AndroidExtensionsBase, and it does so before any lookup runs.
 */
internal val Activity.cv_center_layout: RelativeLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cv_center_layout, RelativeLayout::class.java)

/**
 * The Fragment itself, not its Activity, is both the cast target and the owner argument.
 */
internal val Fragment.cv_center_layout: RelativeLayout
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.cv_center_layout, RelativeLayout::class.java)

private val AndroidExtensionsBase.iv_dorrefen_icon: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_dorrefen_icon, AppCompatImageView::class.java)

internal val Activity.iv_dorrefen_icon: AppCompatImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_dorrefen_icon, AppCompatImageView::class.java)

internal val Fragment.iv_dorrefen_icon: AppCompatImageView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_dorrefen_icon, AppCompatImageView::class.java)

private val AndroidExtensionsBase.tv_coin_symbol: TextView
    get() = findViewByIdCached(this, R.id.tv_coin_symbol, TextView::class.java)

internal val Activity.tv_coin_symbol: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_coin_symbol, TextView::class.java)

internal val Fragment.tv_coin_symbol: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_coin_symbol, TextView::class.java)

private val AndroidExtensionsBase.tv_coupon_price: TextView
    get() = findViewByIdCached(this, R.id.tv_coupon_price, TextView::class.java)

internal val Activity.tv_coupon_price: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_coupon_price, TextView::class.java)

internal val Fragment.tv_coupon_price: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_coupon_price, TextView::class.java)

private val AndroidExtensionsBase.tv_coupons_desc: TextView
    get() = findViewByIdCached(this, R.id.tv_coupons_desc, TextView::class.java)

internal val Activity.tv_coupons_desc: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_coupons_desc, TextView::class.java)

internal val Fragment.tv_coupons_desc: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_coupons_desc, TextView::class.java)
