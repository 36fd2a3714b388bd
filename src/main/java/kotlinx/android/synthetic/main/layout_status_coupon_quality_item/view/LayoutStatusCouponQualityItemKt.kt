/*
 * Looks up icon_img and tv_effect_prods on any View carrying the coupon quality item layout,
 * passing the id and expected widget class to KaceViewUtils.findViewById.
 */
@file:JvmName("LayoutStatusCouponQualityItemKt")

package kotlinx.android.synthetic.main.layout_status_coupon_quality_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

inline val View.icon_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.icon_img, ImageView::class.java)

inline val View.tv_effect_prods: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_effect_prods, TextView::class.java)
