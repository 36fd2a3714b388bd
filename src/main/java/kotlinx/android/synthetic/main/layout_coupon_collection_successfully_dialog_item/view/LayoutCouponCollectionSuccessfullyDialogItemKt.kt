/*
 * Offers the coupon item layout's five views as typed properties on a plain View, which has no
 * AndroidExtensionsBase to cast to. Each read calls KaceViewUtils.findViewById with the receiver,
 * the R.id value and the expected class. The ids match those used by the Activity and Fragment
 * getters in the parent package.
 */
package kotlinx.android.synthetic.main.layout_coupon_collection_successfully_dialog_item.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

internal val View.cv_center_layout: RelativeLayout
        get() = KaceViewUtils.findViewById(this, R.id.cv_center_layout, RelativeLayout::class.java)

internal val View.iv_dorrefen_icon: AppCompatImageView
        get() = KaceViewUtils.findViewById(this, R.id.iv_dorrefen_icon, AppCompatImageView::class.java)

internal val View.tv_coin_symbol: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_coin_symbol, TextView::class.java)

internal val View.tv_coupon_price: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_coupon_price, TextView::class.java)

internal val View.tv_coupons_desc: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_coupons_desc, TextView::class.java)
