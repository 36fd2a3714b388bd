/*
 * Exposes each view of the fragment_my_order_details layout as a typed, read-only extension
 * property on View, so code holding the inflated root can write root.tv_status instead of calling
 * findViewById itself. Every getter hands its receiver, one R.id constant and the expected widget
 * class to KaceViewUtils.findViewById and returns that result as the declared type. No property
 * has a backing field, so nothing is stored here and each read repeats the lookup. The properties
 * share no state and can be read in any order.
 */
package kotlinx.android.synthetic.main.fragment_my_order_details.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.iwgang.countdownview.CountdownView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver `this` is passed as the view the lookup starts from, so call these properties on
 * the inflated layout root or on a view that contains the wanted id.
 */
public val View.myOrder_detail_ll: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.myOrder_detail_ll, LinearLayout::class.java)

public val View.order_detail_img: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.order_detail_img, ImageView::class.java)

/**
 * Because the getter has no backing field, a line such as root.tv_status.text =
 * root.tv_status.text.toString() + "!" performs two lookups; keep the result in a local when a
 * view is used repeatedly.
 */
public val View.tv_status: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_status, TextView::class.java)

public val View.ll_order_countdown: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.ll_order_countdown, LinearLayout::class.java)

/**
 * Typed as CountdownView from the cn.iwgang countdownview library, so callers reach its countdown
 * API directly without casting.
 */
public val View.cd_order_countdown: CountdownView
        get() = KaceViewUtils.findViewById(this, R.id.cd_order_countdown, CountdownView::class.java)

/**
 * The class literal and the declared type both name RoundLinearLayout from the app's
 * widget.roundview package; keep them identical when changing either one.
 */
public val View.ll_hint_name: RoundLinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.ll_hint_name, RoundLinearLayout::class.java)

public val View.refund_icon_img: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.refund_icon_img, ImageView::class.java)

public val View.tv_hint_name: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_hint_name, TextView::class.java)

public val View.img_back: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.img_back, ImageView::class.java)

/**
 * Also a RoundLinearLayout, like ll_hint_name and ll_order_tottom_info, which are the three
 * properties of that type here.
 */
public val View.address_item: RoundLinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.address_item, RoundLinearLayout::class.java)

public val View.default_tv: TextView
        get() = KaceViewUtils.findViewById(this, R.id.default_tv, TextView::class.java)

/**
 * The property name keeps the id's capital letter, because R.id constants carry the layout id's
 * exact spelling and case.
 */
public val View.tv_ProvinceName: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_ProvinceName, TextView::class.java)

public val View.tv_address: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_address, TextView::class.java)

public val View.tv_user_name: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_user_name, TextView::class.java)

public val View.tv_tel: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_tel, TextView::class.java)

public val View.address_halving_img: ImageView
        get() = KaceViewUtils.findViewById(this, R.id.address_halving_img, ImageView::class.java)

/**
 * The tv_refund_* properties here and further down are plain TextViews that differ only in the
 * R.id constant they pass.
 */
public val View.tv_refund_log: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_refund_log, TextView::class.java)

public val View.tv_refund_logistics_company: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_refund_logistics_company, TextView::class.java)

public val View.tv_refund_logistics_num: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_refund_logistics_num, TextView::class.java)

public val View.tv_refund_logistics_des: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_refund_logistics_des, TextView::class.java)

/**
 * Despite its name, this id is read as a RecyclerView, so list setup such as adapters goes through
 * this property, not through an ImageView.
 */
public val View.myorder_details_img: RecyclerView
        get() = KaceViewUtils.findViewById(this, R.id.myorder_details_img, RecyclerView::class.java)

/**
 * The only RelativeLayout in this set; every other container is a LinearLayout or
 * RoundLinearLayout.
 */
public val View.order_status_rl: RelativeLayout
        get() = KaceViewUtils.findViewById(this, R.id.order_status_rl, RelativeLayout::class.java)

public val View.order_ll: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.order_ll, LinearLayout::class.java)

public val View.tv_time: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_time, TextView::class.java)

public val View.tv_state: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_state, TextView::class.java)

public val View.refund_tv: TextView
        get() = KaceViewUtils.findViewById(this, R.id.refund_tv, TextView::class.java)

/**
 * The second RecyclerView, next to myorder_details_img; the two differ only in id, so using the
 * wrong property yields the other list.
 */
public val View.myorder_details_recy: RecyclerView
        get() = KaceViewUtils.findViewById(this, R.id.myorder_details_recy, RecyclerView::class.java)

public val View.tv_refund_reo: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_refund_reo, TextView::class.java)

public val View.tv_refund_price: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_refund_price, TextView::class.java)

public val View.tv_refund_count: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_refund_count, TextView::class.java)

public val View.tv_refund_date: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_refund_date, TextView::class.java)

public val View.tv_refund_num: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_refund_num, TextView::class.java)

/**
 * Reading tv_total_price three times in one bind pass performs three separate lookups, since the
 * value is never stored.
 */
public val View.tv_total_price: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_total_price, TextView::class.java)

public val View.tv_order_coupon_name: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_order_coupon_name, TextView::class.java)

public val View.tv_order_coupon_price: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_order_coupon_price, TextView::class.java)

public val View.tv_black_price_left_title: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_black_price_left_title, TextView::class.java)

public val View.tv_member_discount: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_member_discount, TextView::class.java)

public val View.tv_order_actity_price: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_order_actity_price, TextView::class.java)

public val View.tv_warranty_money: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_warranty_money, TextView::class.java)

public val View.tv_freight_price: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_freight_price, TextView::class.java)

/**
 * A separate id from tv_freight_price; the two properties resolve to distinct TextViews and must
 * be updated individually.
 */
public val View.tv_freight_price_discard: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_freight_price_discard, TextView::class.java)

public val View.order_detail_tv: TextView
        get() = KaceViewUtils.findViewById(this, R.id.order_detail_tv, TextView::class.java)

public val View.order_detail_money_tv: TextView
        get() = KaceViewUtils.findViewById(this, R.id.order_detail_money_tv, TextView::class.java)

/**
 * The id is used with its spelling exactly as written, so renaming the property does not rename
 * the id it looks up.
 */
public val View.ll_order_tottom_info: RoundLinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.ll_order_tottom_info, RoundLinearLayout::class.java)

/**
 * The four tv_Invoice_* ids start with a capital letter after the prefix, and R.id matches them
 * case for case.
 */
public val View.tv_Invoice_type: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_Invoice_type, TextView::class.java)

public val View.tv_Invoice_title: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_Invoice_title, TextView::class.java)

public val View.tv_Invoice_num: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_Invoice_num, TextView::class.java)

public val View.tv_Invoice_content: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_Invoice_content, TextView::class.java)

public val View.tv_remark_content: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_remark_content, TextView::class.java)

public val View.tv_orderid: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_orderid, TextView::class.java)

public val View.tv_creation_time: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_creation_time, TextView::class.java)

public val View.tv_payment_time: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_payment_time, TextView::class.java)

/**
 * A LinearLayout container, distinct from tv_deliver_time, which is looked up separately as a
 * TextView.
 */
public val View.post_time_ll: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.post_time_ll, LinearLayout::class.java)

public val View.tv_deliver_time: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_deliver_time, TextView::class.java)

public val View.tv_deal_time: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_deal_time, TextView::class.java)

public val View.ll_bottom_detail_money_ll: LinearLayout
        get() = KaceViewUtils.findViewById(this, R.id.ll_bottom_detail_money_ll, LinearLayout::class.java)

/**
 * Pairs with order_detail_tv, but uses its own id, so the upper and lower labels are separate
 * views.
 */
public val View.order_detail_tv_bottom: TextView
        get() = KaceViewUtils.findViewById(this, R.id.order_detail_tv_bottom, TextView::class.java)

/**
 * The money value for the lower section, looked up through its own id rather than shared with
 * order_detail_money_tv.
 */
public val View.order_detail_money_tv_bottom: TextView
        get() = KaceViewUtils.findViewById(this, R.id.order_detail_money_tv_bottom, TextView::class.java)

/**
 * The three order_store_item_btn properties are all TextViews that differ only by their numeric
 * suffix and id.
 */
public val View.order_store_item_btn1: TextView
        get() = KaceViewUtils.findViewById(this, R.id.order_store_item_btn1, TextView::class.java)

public val View.order_store_item_btn2: TextView
        get() = KaceViewUtils.findViewById(this, R.id.order_store_item_btn2, TextView::class.java)

/**
 * The last property of the set; like every other getter here, it holds no reference between reads
 * and looks the view up again on each access.
 */
public val View.order_store_item_btn3: TextView
        get() = KaceViewUtils.findViewById(this, R.id.order_store_item_btn3, TextView::class.java)
