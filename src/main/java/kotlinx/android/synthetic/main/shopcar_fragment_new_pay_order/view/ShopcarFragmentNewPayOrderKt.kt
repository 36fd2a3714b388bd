/*
 * Provides typed lookups for the views of the shopcar_fragment_new_pay_order layout: address,
 * store and list, blackcard_gwp, initiation_ceremony, coupon, invoice, remark and price views.
 * Every getter is a View extension that forwards its receiver, one R.id constant and a class token
 * to KaceViewUtils.findViewById, and its declared return type equals that token. The JvmName
 * annotation fixes the Java-facing class as ShopcarFragmentNewPayOrderKt.
 */
@file:JvmName("ShopcarFragmentNewPayOrderKt")

package kotlinx.android.synthetic.main.shopcar_fragment_new_pay_order.view

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.widget.ResizableImageView
import com.kanyun.kace.KaceViewUtils

/**
 * Returning NestedScrollView lets callers use its scroll methods directly. The lookup starts from
 * the receiver, so the receiver must contain scroll_view.
 */
public fun View.getScroll_view(): NestedScrollView =
        KaceViewUtils.findViewById(this,R.id.scroll_view,NestedScrollView::class.java)

/**
 * The single-line getters work the same way as the wrapped ones. Only the formatting differs.
 */
public fun View.getDefault_tv(): TextView = KaceViewUtils.findViewById(this,R.id.default_tv,TextView::class.java)

public fun View.getTv_ProvinceName(): TextView =
        KaceViewUtils.findViewById(this,R.id.tv_ProvinceName,TextView::class.java)

public fun View.getTv_name(): TextView = KaceViewUtils.findViewById(this,R.id.tv_name,TextView::class.java)

public fun View.getConsignee_name(): TextView =
        KaceViewUtils.findViewById(this,R.id.consignee_name,TextView::class.java)

public fun View.getTv_tel(): TextView = KaceViewUtils.findViewById(this,R.id.tv_tel,TextView::class.java)

/**
 * The class token decides the result type, not the id prefix, so iv_loc comes back as an ImageView
 * with image APIs.
 */
public fun View.getIv_loc(): ImageView = KaceViewUtils.findViewById(this,R.id.iv_loc,ImageView::class.java)

public fun View.getTv_add_address(): TextView =
        KaceViewUtils.findViewById(this,R.id.tv_add_address,TextView::class.java)

public fun View.getTv_storename(): TextView =
        KaceViewUtils.findViewById(this,R.id.tv_storename,TextView::class.java)

public fun View.getTv_free_shipping(): TextView =
        KaceViewUtils.findViewById(this,R.id.tv_free_shipping,TextView::class.java)

/**
 * This RecyclerView is looked up by its own id, separately from blackcard_gwp_recycleview below,
 * so each id yields its own list view.
 */
public fun View.getRecyclerview(): RecyclerView =
        KaceViewUtils.findViewById(this,R.id.recyclerview,RecyclerView::class.java)

public fun View.getLl_blackcard_gwp_layout(): LinearLayout =
        KaceViewUtils.findViewById(this,R.id.ll_blackcard_gwp_layout,LinearLayout::class.java)

/**
 * The class token here is TextView, so the result is typed as TextView and callers use text APIs
 * on it, whatever the id prefix suggests.
 */
public fun View.getIv_icon_ll_blackcard_gwp_layout_top_small(): TextView =
        KaceViewUtils.findViewById(this,R.id.iv_icon_ll_blackcard_gwp_layout_top_small,TextView::class.java)

public fun View.getLl_blackcard_gwp_top_layout(): LinearLayout =
        KaceViewUtils.findViewById(this,R.id.ll_blackcard_gwp_top_layout,LinearLayout::class.java)

public fun View.getTv_join_blackcard_gwp(): TextView =
        KaceViewUtils.findViewById(this,R.id.tv_join_blackcard_gwp,TextView::class.java)

public fun View.getLine_blackcard_gwp_view_center(): View =
        KaceViewUtils.findViewById(this,R.id.line_blackcard_gwp_view_center,View::class.java)

public fun View.getBlackcard_gwp_recycleview(): RecyclerView =
        KaceViewUtils.findViewById(this,R.id.blackcard_gwp_recycleview,RecyclerView::class.java)

public fun View.getLl_icon_initiation_ceremony_layout(): LinearLayout =
        KaceViewUtils.findViewById(this,R.id.ll_icon_initiation_ceremony_layout,LinearLayout::class.java)

/**
 * Requesting the app's ResizableImageView class gives callers its own members without a cast. The
 * same holds for the other two ResizableImageView getters below.
 */
public fun View.getIv_icon_initiation_ceremony_top_small(): ResizableImageView =
        KaceViewUtils.findViewById(this,R.id.iv_icon_initiation_ceremony_top_small,ResizableImageView::class.java)

public fun View.getLl_initiation_ceremony_center_view(): LinearLayout =
        KaceViewUtils.findViewById(this,R.id.ll_initiation_ceremony_center_view,LinearLayout::class.java)

public fun View.getIv_initiation_ceremony_goos_img(): ImageView =
        KaceViewUtils.findViewById(this,R.id.iv_initiation_ceremony_goos_img,ImageView::class.java)

public fun View.getTv_initiation_ceremony_name(): TextView =
        KaceViewUtils.findViewById(this,R.id.tv_initiation_ceremony_name,TextView::class.java)

public fun View.getTv_initiation_ceremony_desc(): TextView =
        KaceViewUtils.findViewById(this,R.id.tv_initiation_ceremony_desc,TextView::class.java)

public fun View.getLl_initiation_ceremony_select_layout(): LinearLayout =
        KaceViewUtils.findViewById(this,R.id.ll_initiation_ceremony_select_layout,LinearLayout::class.java)

public fun View.getIv_check_and_take_away(): ResizableImageView =
        KaceViewUtils.findViewById(this,R.id.iv_check_and_take_away,ResizableImageView::class.java)

public fun View.getTv_initiation_ceremony_price(): TextView =
        KaceViewUtils.findViewById(this,R.id.tv_initiation_ceremony_price,TextView::class.java)

/**
 * Typing this as CheckBox gives callers direct access to the checked state of the
 * initiation_ceremony option.
 */
public fun View.getCb_initiation_ceremony(): CheckBox =
        KaceViewUtils.findViewById(this,R.id.cb_initiation_ceremony,CheckBox::class.java)

public fun View.getLine_ll_initiation_ceremony(): View =
        KaceViewUtils.findViewById(this,R.id.line_ll_initiation_ceremony,View::class.java)

public fun View.getTv_view_initiation_ceremony_details(): TextView =
        KaceViewUtils.findViewById(this,R.id.tv_view_initiation_ceremony_details,TextView::class.java)

public fun View.getIv_initiation_ceremony_details(): ResizableImageView =
        KaceViewUtils.findViewById(this,R.id.iv_initiation_ceremony_details,ResizableImageView::class.java)

/**
 * The coupon and invoice rows each pair a LinearLayout container with a TextView, and the coupon
 * row also has an ImageView. The container getters return LinearLayout, so layout parameters and
 * child access need no cast.
 */
public fun View.getLl_choose_coupon(): LinearLayout =
        KaceViewUtils.findViewById(this,R.id.ll_choose_coupon,LinearLayout::class.java)

public fun View.getOrder_coupon_tx(): TextView =
        KaceViewUtils.findViewById(this,R.id.order_coupon_tx,TextView::class.java)

public fun View.getCoupon_next_img(): ImageView =
        KaceViewUtils.findViewById(this,R.id.coupon_next_img,ImageView::class.java)

public fun View.getLl_choose_invoice(): LinearLayout =
        KaceViewUtils.findViewById(this,R.id.ll_choose_invoice,LinearLayout::class.java)

public fun View.getOrder_invoice_tx(): TextView =
        KaceViewUtils.findViewById(this,R.id.order_invoice_tx,TextView::class.java)

/**
 * This is the only EditText getter in this file, so order_remark_tx is the one editable input
 * among these views.
 */
public fun View.getOrder_remark_tx(): EditText =
        KaceViewUtils.findViewById(this,R.id.order_remark_tx,EditText::class.java)

public fun View.getLl_member_discount(): LinearLayout =
        KaceViewUtils.findViewById(this,R.id.ll_member_discount,LinearLayout::class.java)

public fun View.getTv_black_price_left_title(): TextView =
        KaceViewUtils.findViewById(this,R.id.tv_black_price_left_title,TextView::class.java)

/**
 * post_price and tv_post_order are plain TextView, unlike the MoneyTextView price fields of the
 * shop_car_fragment_v1 layout.
 */
public fun View.getPost_price(): TextView = KaceViewUtils.findViewById(this,R.id.post_price,TextView::class.java)

public fun View.getTv_post_order(): TextView =
        KaceViewUtils.findViewById(this,R.id.tv_post_order,TextView::class.java)
