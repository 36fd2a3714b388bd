/*
 * Exposes the views of the status hint quality item layout as typed extension properties on any
 * View, so code holding an inflated row can write row.tv_orderPayAmount instead of a findViewById
 * call and cast. Every getter searches the receiver's hierarchy on each read through KaceViewUtils
 * and keeps no reference of its own.
 */
package kotlinx.android.synthetic.main.layout_status_hint_quality_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * Each property passes the R.id field of the same spelling, so renaming an id in the layout means
 * renaming the matching property here, or the file stops compiling.
 */
val View.ll_warrantyFinalPric: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_warrantyFinalPric, LinearLayout::class.java)

val View.tv_orderPayAmount: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_orderPayAmount, TextView::class.java)

val View.tv_warrantyFinalPrice: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_warrantyFinalPrice, TextView::class.java)

val View.pay_way_ll: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.pay_way_ll, LinearLayout::class.java)

val View.ll_weixin: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_weixin, LinearLayout::class.java)

val View.wechat_price_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.wechat_price_tv, TextView::class.java)

val View.check_selcet_img: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.check_selcet_img, ImageView::class.java)

val View.ll_alipay: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_alipay, LinearLayout::class.java)

val View.alipay_price_tv: TextView
    get() = KaceViewUtils.findViewById(this, R.id.alipay_price_tv, TextView::class.java)

val View.check_selcet_img2: ImageView
    get() = KaceViewUtils.findViewById(this, R.id.check_selcet_img2, ImageView::class.java)
