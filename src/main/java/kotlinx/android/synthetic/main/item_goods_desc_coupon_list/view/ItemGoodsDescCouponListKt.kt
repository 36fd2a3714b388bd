/*
 * Exposes a FrameLayout and a TextView as extension properties on any View, and each read looks
 * the view up again by id and expected class.
 */
package kotlinx.android.synthetic.main.item_goods_desc_coupon_list.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.iv_item: FrameLayout
    get() = KaceViewUtils.findViewById(this, R.id.iv_item, FrameLayout::class.java)

val View.tv_coupon_price: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_coupon_price, TextView::class.java)
