/*
 * Provides icon_img and tv_effect_prods of the coupon quality item layout on Activity and
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase and reuses the matching
 * private getter, which calls findViewByIdCached with the id and class.
 */
@file:JvmName("LayoutStatusCouponQualityItemKt")

package kotlinx.android.synthetic.main.layout_status_coupon_quality_item

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.icon_img: ImageView
    get() = findViewByIdCached(this, R.id.icon_img, ImageView::class.java)

/**
 * If the receiver does not implement AndroidExtensionsBase, this cast throws ClassCastException on
 * access.
 */
val Activity.icon_img: ImageView
    get() = (this as AndroidExtensionsBase).icon_img

val Fragment.icon_img: ImageView
    get() = (this as AndroidExtensionsBase).icon_img

private inline val AndroidExtensionsBase.tv_effect_prods: TextView
    get() = findViewByIdCached(this, R.id.tv_effect_prods, TextView::class.java)

val Activity.tv_effect_prods: TextView
    get() = (this as AndroidExtensionsBase).tv_effect_prods

val Fragment.tv_effect_prods: TextView
    get() = (this as AndroidExtensionsBase).tv_effect_prods
