/*
 * Backs the data-bound order detail screen. setData copies a MallOrderEntity's address, invoice,
 * price, discount, logistics and timestamp fields into string properties, then calls notifyChange
 * once so the layout re-reads every @Bindable getter. Along the way, goodsStatus turns the order
 * status code into button labels, the header icon, hint text and row visibility. It calls
 * showRefundInfo to switch between the normal order rows and the refund rows. Several getters also
 * set row visibility as a side effect when the binding reads them. The click handlers branch on
 * the stored orderStatus and call the presenter, start other activities or show confirmation
 * dialogs, so setData must run before any click is handled.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterDataManager;
import com.dorrefen.foreoasianapp.activitys.shop.LogisticsInformationActivity;
import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundOrderActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.databinding.FragmentMyOrderDetailsBinding;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.StrUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Extends BaseObservable so that one notifyChange refreshes every bound property at once. It
 * writes to views both through the binding object and through the observable fields below, so it
 * has to be driven from the main thread like any Android view code.
 */
public class MyOrderDetailsViewModule extends BaseObservable {
    private static final String TAG = "MyOrderDetailsViewModule";
    /**
     * Generated binding for the fragment layout. setData and goodsStatus write to its views
     * directly: the countdown, the style of button 2, the header image, the hint text and the
     * state label.
     */
    public FragmentMyOrderDetailsBinding binding;
    /**
     * Must be an Activity. The click handlers cast it to Activity for isFinishing and for the
     * customer service chat, and use it to start other activities and build dialogs.
     */
    private Context context;
    /**
     * Text of button 1, set by goodsStatus and read through getRelation.
     */
    private String relation;
    /**
     * Text of button 2, set by goodsStatus and read through getAgainPay; onClickPay handles its
     * clicks.
     */
    private String againPay;
    /**
     * Text of button 3, read through getBtnThreee; onClickbtnThreee handles its clicks.
     */
    private String btnThree;

    private String peopleName;
    private String address;
    private String noteMember;
    private String itemsTotal;

    private String goodsName = "";

    private String deliveryFee;
    private String grandTotal;
    private String totalPrice;
    private String code;
    private String payWay;
    private String invoiceTitle;
    private String invoiceDuty;
    private String invoiceContent;
    private String logisticsCompany;
    private String logisticsNum;
    private String logisticsDes;
    private String refundReo;
    private String refundPrice;
    private String refundDate;
    private String refundCount;
    private String refundNum;
    private String telPhone;
    private String requestedAt;
    private String deliverTime;
    private String dealTime;
    /**
     * Public flags set by some goodsStatus branches. setData never resets them, so a status branch
     * that leaves them alone keeps the values from the previous order or status shown.
     */
    public boolean isReturnFood;
    public boolean isReturn;
    private String needPay;
    private String needTotalPay;
    private String placedAt;
    private String remark;
    private String invoiceType;
    private String orderType;
    private String waitGoods;
    private String deliveryCompany;

    /**
     * String copy of the status taken in setData. Every click handler branches on it. It is read
     * after the payment timeout check, so an expired "1" order is already "6" here.
     */
    private String orderStatus;
    /**
     * Order currently shown. It is replaced on each setData and read later by showRefundInfo, the
     * getters and the click handlers.
     */
    private MallOrderEntity data;
    private String refundStatus;
    /**
     * The discount strings start at "0" because their getters parse them as numbers. This way a
     * read by the binding before setData does not throw.
     */
    private String discountAmount = "0";
    private String couponName;
    private String couponDiscount = "0";
    private String activityDiscount = "0";
    private String integralMemberDiscount = "0";
    private String warrantyMoney;
    private MyOrderDetailsViewModule module;

    /**
     * Starts true in the constructor. goodsStatus changes it for some statuses only, so its value
     * carries over from earlier calls for the other statuses.
     */
    public boolean isShowBtn3;
    /**
     * Records whether showRefundInfo last chose refund mode. getDiscountAmount reads it so the
     * discount row stays hidden while refund rows are shown.
     */
    private  boolean isShowRefund;

    public MyOrderDetailsFragment mMyOrderDetailsFragment;
    /**
     * Passed unchanged to the presenter calls, to the ChangeEvent posted when the countdown ends,
     * and as the "type" extra of started activities.
     */
    private int type;

    /**
     * Each of these holds a View visibility constant (View.VISIBLE is 0) for the layout to
     * observe. The initial values are what the screen shows until setData, goodsStatus or a getter
     * side effect changes them.
     */
    public ObservableField<Integer> isShow = new ObservableField<>(0);
    /**
     * isShow2, isShow3 and isShow4 control the payment time, delivery time and deal time rows.
     * showRefundInfo sets all three for every status branch that calls it.
     */
    public ObservableField<Integer> isShow2 = new ObservableField<>(0);
    public ObservableField<Integer> isShow3 = new ObservableField<>(0);
    public ObservableField<Integer> isShow4 = new ObservableField<>(0);
    /**
     * Turned VISIBLE by the refund and exchange branches of goodsStatus; no code in this class
     * sets it back to GONE.
     */
    public ObservableField<Integer> refund_tv = new ObservableField<>(View.GONE);
    public ObservableField<Integer> order_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> refund_reo_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> refund_price_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> refund_count_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> refund_datet_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> refund_num_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> total_price_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> preferential_price_ll = new ObservableField<>(View.VISIBLE);
    /**
     * Shown only by the warranty statuses 81 to 83, where it takes the place of the total and
     * discount rows.
     */
    public ObservableField<Integer> warranty_money_ll = new ObservableField<>(View.GONE);
    public ObservableField<Integer> freight_price_ll = new ObservableField<>(View.VISIBLE);
    /**
     * Free-freight marker. deliveryFee makes it visible when the fee parses to zero.
     */
    public ObservableField<Integer> freight_price_discard_tv = new ObservableField<>(View.GONE);
    public ObservableField<Integer> memberDiscountPrice_price_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> order_detail_money_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> order_detail_money_ll_top_line = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> order_id_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> creation_time_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> invoice_type_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> order_tottom_info_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> invoice_title_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> invoice_duty_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> invoice_content_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> invoice_remark_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> view_vis = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> view_vis2 = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> address_ll = new ObservableField<>(View.VISIBLE);
    public ObservableField<Integer> name_ll = new ObservableField<>(View.VISIBLE);
    /**
     * Hint row with the tvHintName message. goodsStatus shows it for the refund flow, and setData
     * may hide it again afterwards.
     */
    public ObservableField<Integer> hint_ll = new ObservableField<>(View.GONE);
    public ObservableField<Integer> post_back_ll = new ObservableField<>(View.GONE);
    public ObservableField<Integer> logistics_ll = new ObservableField<>(View.GONE);
    /**
     * Default-address badge, driven by setAddressInfo from the address's isDefault flag.
     */
    public ObservableField<Integer> addredd_isDefault = new ObservableField<>(View.GONE);
    public ObservableField<Integer> address_item = new ObservableField<>(View.VISIBLE);
    /**
     * 优惠券优惠 布局
     */
    public ObservableField<Integer> couponDiscount_ll = new ObservableField<>(View.VISIBLE);
    /**
     * 活动优惠 布局
     */
    public ObservableField<Integer> activityDiscount_ll = new ObservableField<>(View.VISIBLE);
    /**
     * 会员优惠 布局
     */
    public ObservableField<Integer> integralMemberDiscount_ll = new ObservableField<>(View.VISIBLE);


    /**
     * Set by setData only when all four address parts are present. getProvinceName and getAddress
     * read it. A later order without a complete address leaves the earlier value in place.
     */
    private MallOrderEntity.MallOrderUserAddressDtoBean addressInfo;
    /**
     * True for a split order. It hides the delivery time row and makes status "3" set
     * isReturnFood.
     */
    private boolean flagToSplit;
    /**
     * Amount shown as the total and the warranty money when flagByWarranty is true. In that case
     * it replaces the order's paid amount.
     */
    private double warrantyFinalPrice;
    private boolean flagByWarranty;
    /**
     * Receives the cancel, pay, delete, buy-again, confirm-receipt and logistics-query requests
     * from the click handlers.
     */
    private MyOrderDetailsContract.Presenter mPresenter;

    /**
     * Only stores collaborators and sets isShowBtn3; nothing is shown until setData is called.
     */
    public MyOrderDetailsViewModule(FragmentMyOrderDetailsBinding binding, Context context, MyOrderDetailsContract.Presenter presenter, int type, double warrantyFinalPrice, boolean flagByWarranty) {
        isShowBtn3=true;
        this.binding = binding;
        mPresenter = presenter;
        this.context = context;
        this.type = type;
        this.warrantyFinalPrice = warrantyFinalPrice;
        this.flagByWarranty = flagByWarranty;
    }


    /**
     * Entry point for every load or refresh of an order. It fills the properties, calls
     * goodsStatus once, and calls notifyChange last so the bound views update together. The
     * countdown listener also calls it again when the payment window runs out.
     */
    public void setData(MallOrderEntity data, boolean flagToSplit) {
        this.data = data;
        this.flagToSplit = flagToSplit;
        // Status "1" (awaiting payment) gets a one-hour payment window. The server's now and
        // createDate are parsed as longs and treated as milliseconds, matching the 3,600,000 ms
        // window. A null or non-numeric value throws NumberFormatException here.
        if("1".equalsIgnoreCase(data.getOrderStatus())) {
            // 待付款状态要单独处理倒计时问题
            String now = data.getNow();
            // The offset is measured against the server's now rather than the device clock, so a
            // wrong device time does not shift the window.
            String createDate = data.getCreateDate();
            long now2 = Long.parseLong(now);
            long createDate2 = Long.parseLong(createDate);
            // Example: now 5,000,000 and createDate 3,000,000 give an offset of 2,000,000 ms. That
            // is under 3,600,000, so the countdown starts with 1,600,000 ms left.
            long offsetTime = now2 - createDate2; // 系统时间和订单生成时间的偏移
            long orderDurationTime =  1 * 60 * 60 * 1000;
            // Once the window has passed, the order is rewritten locally to status "6" before
            // orderStatus is read below. The screen and the click handlers then treat it as
            // cancelled.
            if (offsetTime >= orderDurationTime) {
                binding.llOrderCountdown.setVisibility(View.GONE);
                data.setOrderStatus("6");
            } else {
                binding.llOrderCountdown.setVisibility(View.VISIBLE);
                long remainingTime = orderDurationTime - offsetTime;
                binding.cdOrderCountdown.start(remainingTime);
                // When the countdown ends, now is advanced by exactly the remaining time. The
                // re-entered setData then sees an offset equal to the window and takes the expired
                // branch. The ChangeEvent with code 200002 and type is posted on RxBus first.
                // Continuing the example, now becomes 6,600,000, which is 3,600,000 after
                // createDate.
                binding.cdOrderCountdown.setOnCountdownEndListener(cd -> {
                    data.setNow(String.valueOf(Long.parseLong(now) + remainingTime));
                    RxBus.send(new ChangeEvent(200002,type));
                    setData(data, flagToSplit);
                });
            }
        } else {
            // Any status other than "1" hides the countdown, including an order that was pending
            // on an earlier setData.
            binding.llOrderCountdown.setVisibility(View.GONE);
        }

        // String.valueOf turns a null status into the text "null". That text matches no
        // goodsStatus branch and is returned as the label.
        orderStatus = String.valueOf(data.getOrderStatus());
        orderType=String.valueOf(data.getOrderType());

        // Receiver name and mobile fall back to "" when missing. telPhone needs a non-null
        // argument because it runs a regex, and a missing mobile also hides the whole name row.
        if (data != null && data.getMallOrderUserAddressDto() != null && data.getMallOrderUserAddressDto().getReceiveName() != null) {
            peopleName(data.getMallOrderUserAddressDto().getReceiveName());
        } else {
            peopleName("");
        }
        if (data != null && data.getMallOrderUserAddressDto() != null && data.getMallOrderUserAddressDto().getReceiveMobile() != null) {
            telPhone(data.getMallOrderUserAddressDto().getReceiveMobile());
        } else {
            name_ll.set(View.GONE);
            telPhone("");
        }

        // Stores the display order number, which is shown in the order id row and copied by
        // onClickCopy.
        Code(data.getShowOrderId());
        // The full address string is only built when province, city, area and detail address are
        // all non-null. Otherwise the address row is hidden.
        if (data.getMallOrderUserAddressDto() != null && data.getMallOrderUserAddressDto().getProvinceName()
                != null && data.getMallOrderUserAddressDto().getCityName() != null
                && data.getMallOrderUserAddressDto().getAreaName() != null && data.getMallOrderUserAddressDto().getDetailAddress() != null) {
            // The parts are joined with no separators, in the order province, city, area, detail.
            StringBuffer append = new StringBuffer(data.getMallOrderUserAddressDto().getProvinceName())
                    .append(data.getMallOrderUserAddressDto().getCityName())
                    .append(data.getMallOrderUserAddressDto().getAreaName())
                    .append(data.getMallOrderUserAddressDto().getDetailAddress());
            Address(append.toString());
            setAddressInfo(data.getMallOrderUserAddressDto());
        } else {
            address_ll.set(View.GONE);
            Address("");
        }
        // When an invoice exists, each of its fields fills a row or hides it. When there is no
        // invoice, only view_vis2 is hidden.
        if (data != null && data.getMallOrderInvoiceDto() != null) {
            // Invoice title code "1" is shown as 个人 (individual) and "2" as 单位 (organization). Any
            // other non-null code leaves invoiceType as it was.
            if (data.getMallOrderInvoiceDto().getInvoiceTitle() != null) {
                if ("1".equals(data.getMallOrderInvoiceDto().getInvoiceTitle())) {
                    invoiceType("个人");
                } else if ("2".equals(data.getMallOrderInvoiceDto().getInvoiceTitle())) {
                    invoiceType("单位");
                }
            } else {
                invoice_title_ll.set(View.GONE);
                invoiceType("");
            }
            // The invoice name fills the invoiceTitle property. A missing name hides
            // invoice_type_ll, and further down it also hides the content row.
            if (data.getMallOrderInvoiceDto().getInvoiceName() != null) {
                invoiceTitle(data.getMallOrderInvoiceDto().getInvoiceName());
            } else {
                invoice_type_ll.set(View.GONE);
                invoiceTitle("");
            }
            // The tax number row is hidden for individual invoices (code "1") and whenever no tax
            // number is present.
            if ("1".equals(data.getMallOrderInvoiceDto().getInvoiceTitle())) {
                invoice_duty_ll.set(View.GONE);
            } else if (data.getMallOrderInvoiceDto().getInvoiceTax() != null) {
                invoiceDuty(data.getMallOrderInvoiceDto().getInvoiceTax());
            } else {
                invoice_duty_ll.set(View.GONE);
            }
            // Content is the fixed text 商品明细 (item details) whenever an invoice name exists.
            // Without a name, both the content row and view_vis2 are hidden.
            if (data.getMallOrderInvoiceDto().getInvoiceName() != null) {
                invoiceContent("商品明细");
            } else {
                invoice_content_ll.set(View.GONE);
                view_vis2.set(View.GONE);
            }
        } else {
            view_vis2.set(View.GONE);
        }

        // Runs after the invoice block so that a non-empty remark shows view_vis2 again, even if
        // the invoice logic hid it.
        setRemark(data.getOrderComment());

        // Warranty orders show the price given to the constructor as both the warranty money and
        // the total, instead of the order's paid amount.
        if (flagByWarranty) {
            WarrantyMoney(warrantyFinalPrice + "");
            totalPrice(warrantyFinalPrice + "");
        } else {
            totalPrice(data.getOrderPayAmount() + "");
        }

        // Parsing and then concatenating normalises the original amount before getItemsTotal
        // formats it; for example "199" becomes "199.0". A null or non-numeric amount throws here.
        itemsTotal(Double.parseDouble(data.getOrderOriginAmount()) + "");
        // Empty discount values are replaced with "0" so the getters that parse them as numbers
        // still work.
        if (!TextUtils.isEmpty(data.getOrderDiscountAmount())) {
            discountAmount(data.getOrderDiscountAmount());
        } else {
            discountAmount("0");
        }

        // The coupon name is only replaced when a coupon record exists, so an order without one
        // keeps the previous name.
        if (data.getMallOrderCouponDto() != null) {
            couponName(data.getMallOrderCouponDto().getCouponShowName());
        }
        // Coupon, activity and member discounts each fall back to "0". Their getters hide the
        // matching row when the value is not positive.
        if (!TextUtils.isEmpty(data.getCouponDiscount())) {
            couponDiscount(data.getCouponDiscount());
        } else {
            couponDiscount("0");
        }
        if (!TextUtils.isEmpty(data.getActivityDiscount())) {
            activityDiscount(data.getActivityDiscount());
        } else {
            activityDiscount("0");
        }
        if (!TextUtils.isEmpty(data.getIntegralMemberDiscount())) {
            integralMemberDiscount(data.getIntegralMemberDiscount());
        } else {
            integralMemberDiscount("0");
        }
        // The fee is only updated when present. A missing fee keeps the previous fee and the
        // previous state of the free-freight marker.
        if (data.getOrderDeliveryFee() != null) {
            deliveryFee(data.getOrderDeliveryFee() + "");
        }
        // The grand total is the raw original amount; getGrandTotal does not pass it through the
        // price formatter.
        grandTotal(data.getOrderOriginAmount() + "");
        // createDate is converted to "yyyy-MM-dd HH:mm:ss" by placedAt.
        placedAt(data.getCreateDate());
        NeedTotalPay("共计：");
        // goodsStatus runs after the generic rows are set, so its per-status visibility wins over
        // them. The order type and hint checks after it in turn override what it set.
        goodsStatus(orderStatus);

        // 订单类型为 2 时隐藏订单及优惠项
        if ("2".equalsIgnoreCase(data.getOrderType())) {
            // This block sets order_ll again. For any order whose type is not "2", order_ll ends
            // VISIBLE whatever goodsStatus chose. Type "2" orders hide the order section and the
            // coupon and activity rows.
            order_ll.set(View.GONE);
            couponDiscount_ll.set(View.GONE);
            activityDiscount_ll.set(View.GONE);
        } else {
            order_ll.set(View.VISIBLE);
            couponDiscount_ll.set(View.VISIBLE);
            activityDiscount_ll.set(View.VISIBLE);
        }
        // Sync status "8" with a paid amount of zero hides the hint row after goodsStatus may have
        // shown it. The pay amount is only parsed when the sync status matches, and then it must
        // be numeric.
        if ("8".equalsIgnoreCase(data.getSyncStatus()) && Double.parseDouble(data.getOrderPayAmount()) == 0d) {
            hint_ll.set(View.GONE);
        }

        // Cancelled orders (6 and 10) label the amount 合计 (total); all others use 实付款 (amount
        // paid).
        if("6".equalsIgnoreCase(orderStatus) || "10".equalsIgnoreCase(orderStatus)) {
            needPay("合计");
        } else {
            needPay("实付款");
        }
        // Logistics company, number and description each fall back to "" when the express record
        // or the field is missing.
        if (data.getMallOrderExpressDto() != null && data.getMallOrderExpressDto().getExpressName() != null) {
            logisticsCompany(data.getMallOrderExpressDto().getExpressName());
        } else {
            logisticsCompany("");
        }
        // A trade number makes the logistics row visible.
        if (data.getMallOrderExpressDto() != null && data.getMallOrderExpressDto().getExpressTradeNo() != null) {
            logisticsNum(data.getMallOrderExpressDto().getExpressTradeNo());
            logistics_ll.set(View.VISIBLE);
        } else {
            logisticsNum("");
        }
        // Because this check runs last, a missing description hides the logistics row even when a
        // trade number was found.
        if (data.getMallOrderExpressDto() != null && data.getMallOrderExpressDto().getExpressDesc() != null) {
            logisticsDes(data.getMallOrderExpressDto().getExpressDesc());
        } else {
            logisticsDes("");
            logistics_ll.set(View.GONE);
        }

        // Single refresh of all bindable properties. The plain setters above do not notify, so
        // their values reach the screen only through this call or through a notifying setter
        // called along the way.
        notifyChange();
    }

    /**
     * Switches the screen between refund details (true) and normal order details (false), and
     * records the mode in isShowRefund for getDiscountAmount. goodsStatus calls it for most
     * statuses; the exchange codes 41 to 50 do not.
     */
    private void showRefundInfo(boolean isShow) {
        isShowRefund = isShow;
        if (isShow) {
            // requestedAt and dealTime make their row VISIBLE for any non-null input, so each
            // explicit GONE here must come after its call. Reversing the order would leave the
            // rows showing.
            requestedAt("");
            isShow2.set(View.GONE);
            isShow3.set(View.GONE);
            dealTime("");
            isShow4.set(View.GONE);

            // Refund mode shows all five refund rows: reason, amount, count, application time and
            // order number.
            refund_reo_ll.set(View.VISIBLE);
            refund_price_ll.set(View.VISIBLE);
            refund_count_ll.set(View.VISIBLE);
            refund_datet_ll.set(View.VISIBLE);
            refund_num_ll.set(View.VISIBLE);

            // Refund mode hides the pricing, order id, creation time, invoice type, address and
            // name rows. The false branch below does not turn these back on.
            total_price_ll.set(View.GONE);
            preferential_price_ll.set(View.GONE);
            freight_price_ll.set(View.GONE);
            memberDiscountPrice_price_ll.set(View.GONE);
            order_detail_money_ll.set(View.GONE);
            order_detail_money_ll_top_line.set(View.GONE);
            order_id_ll.set(View.GONE);
            creation_time_ll.set(View.GONE);
            invoice_type_ll.set(View.GONE);

            view_vis.set(View.GONE);
            address_ll.set(View.GONE);
            name_ll.set(View.GONE);

            // The refund reason and the application time both come from the express record of the
            // order.
            if (data.getMallOrderExpressDto() != null && data.getMallOrderExpressDto().getReason() != null) {
                refundReo(data.getMallOrderExpressDto().getReason());
            } else {
                refundReo("");
            }
            // The refund amount shown is the order's full paid amount.
            if (data.getOrderPayAmount() != null) {
                refundPrice(data.getOrderPayAmount());
            } else {
                refundPrice("");
            }
            // Sums skuCount over every order line plus its gift and black-gift lines. For example,
            // lines with counts 1 and 2, where the first has one gift of count 1, give 4. Each
            // count is parsed with Integer.valueOf, so a null or non-numeric count throws
            // NumberFormatException.
            if (data.getMallOrderDetailDtos() != null && data.getMallOrderDetailDtos().size() > 0) {
                int count = 0;
                for (int i = 0; i < data.getMallOrderDetailDtos().size(); i++) {
                    count += Integer.valueOf(data.getMallOrderDetailDtos().get(i).getSkuCount());
                    if (data.getMallOrderDetailDtos().get(i).getGiftOrderDetailList() != null && data.getMallOrderDetailDtos().get(i).getGiftOrderDetailList().size() > 0) {
                        for (int j = 0; j < data.getMallOrderDetailDtos().get(i).getGiftOrderDetailList().size(); j++) {
                            count += Integer.valueOf(data.getMallOrderDetailDtos().get(i).getGiftOrderDetailList().get(j).getSkuCount());
                        }
                    }
                    if (data.getMallOrderDetailDtos().get(i).getBlackGiftOrderDetailList() != null && data.getMallOrderDetailDtos().get(i).getBlackGiftOrderDetailList().size() > 0) {
                        for (int j = 0; j < data.getMallOrderDetailDtos().get(i).getBlackGiftOrderDetailList().size(); j++) {
                            count += Integer.valueOf(data.getMallOrderDetailDtos().get(i).getBlackGiftOrderDetailList().get(j).getSkuCount());
                        }
                    }
                }
                refundCount(String.valueOf(count));
                Logger.d("申请数量：" + count);
            } else {
                refundCount("");
            }
            // The application time is converted to "yyyy-MM-dd HH:mm:ss" by refundDate.
            if (data.getMallOrderExpressDto() != null && data.getMallOrderExpressDto().getCreateDate() != null) {
                refundDate(data.getMallOrderExpressDto().getCreateDate());
                Logger.d("申请时间：" + data.getMallOrderExpressDto().getCreateDate());
            } else {
                refundDate("");
            }
            // The refund number row shows the display order number, or "" when there is none.
            if (data.getShowOrderId() != null) {
                refundNum(data.getShowOrderId());
            } else {
                refundNum("");
            }
        } else {
            // Normal mode clears every refund string and hides the refund rows.
            refundReo("");
            refundPrice("");
            refundCount("");
            refundDate("");
            refundNum("");

            refund_reo_ll.set(View.GONE);
            refund_price_ll.set(View.GONE);
            refund_count_ll.set(View.GONE);
            refund_datet_ll.set(View.GONE);
            refund_num_ll.set(View.GONE);


            // The payment time row follows the pay record's createDate and is hidden when either
            // is missing.
            if (data.getPayDto() != null && data.getPayDto().getCreateDate() != null) {
                isShow2.set(View.VISIBLE);
                requestedAt(data.getPayDto().getCreateDate());
            } else {
                requestedAt("");
                isShow2.set(View.GONE);
            }
            if (data.getSyncOsDeliveryTime() != null) {
                // 已拆分的订单不显示发货时间
                if (flagToSplit) {
                    isShow3.set(View.GONE);
                } else {
                    isShow3.set(View.VISIBLE);
                }
                // The delivery time is converted even when the row stays hidden for a split order.
                deliverTime(data.getSyncOsDeliveryTime());
            } else {
                deliverTime("");
                isShow3.set(View.GONE);
            }
            // The deal time row is shown only when the order has a user deal time.
            if (data.getUserDealTime() != null) {
                isShow4.set(View.VISIBLE);
                dealTime(data.getUserDealTime());
            } else {
                dealTime("");
                isShow4.set(View.GONE);
            }
        }
    }

    public void goodsName(String s) {
        goodsName = s;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Returns the status label that goodsStatus stored; getGoodsStatus returns the same value.
     */
    @Bindable
    public String getWaitGoods() {
        return waitGoods;
    }
    @Bindable
    public String getDeliveryCompany() {
        return deliveryCompany;
    }
    /**
     * Unlike most setters here it notifies right away, because setData does not set this field.
     */
    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
        notifyChange();
    }
    /**
     * Maps a status code to the header label it returns and stores in waitGoods. It also sets the
     * button texts (relation for button 1, againPay for button 2, btnThree), the header icon, the
     * hint text and row visibility for that status. Unknown codes are returned unchanged as the
     * label. Anything a branch does not touch, such as the colours of button 2, isReturnFood or
     * isShowBtn3, keeps what an earlier call set.
     */
    public String goodsStatus(String s) {
        // Awaiting payment: cancel and pay buttons, button 2 on the purple drawable with white
        // text, and the bottom money bar shown.
        if ("1".equals(s)) {
            binding.orderStoreItemBtn2.setBackgroundResource(R.drawable.btn_merchandise_color_7b6d8f);
            binding.orderStoreItemBtn2.setTextColor(Color.WHITE);
            relation("取消订单");
            againPay("立即支付");
            hint_ll.set(View.GONE);
            binding.llBottomDetailMoneyLl.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(context, R.drawable.wait_pay_detail_icon, binding.orderDetailImg);
            showRefundInfo(false);
            return waitGoods = "待付款";
        } else if ("2".equals(s)) {
            // Awaiting shipment: the refund button is offered only when the server allows a
            // refund. Otherwise button 2 reads 无 and isReturnFood is set.
            showRefundInfo(false);
            GlideUtils.loadImage(context, R.drawable.wait_goods_icon, binding.orderDetailImg);
            hint_ll.set(View.GONE);
            if (data.isCanRefundButton()) {//判断是否可点击，true可点击
                relation("联系客服");
                againPay("申请退款");
            } else {
                isReturn = false;
                isReturnFood = true;
                relation("联系客服");
                againPay("无");
            }
            return waitGoods = "待发货";
        } else if ("3".equals(s)) {
            // Awaiting receipt: button 2 views logistics and button 3 confirms receipt.
            // isReturnFood follows flagToSplit.
            isShowBtn3 = false;
            if (flagToSplit) {
                isReturnFood=true;
            } else {
                isReturnFood=false;
            }
            relation("联系客服");
            againPay("查看物流");
            btnThree("确认收货");
            hint_ll.set(View.GONE);
            GlideUtils.loadImage(context, R.drawable.wait_delivery_icon, binding.orderDetailImg);
            showRefundInfo(false);
            return waitGoods = "待收货";
        } else if ("4".equalsIgnoreCase(s) || "9".equals(s)) {
            // Codes 4 and 9 are both shown as completed, with delete on button 2 and buy-again on
            // button 3.
            isShowBtn3 = false;
            relation("联系客服");
            againPay("删除订单");
            btnThree("再次购买");
            hint_ll.set(View.GONE);
            GlideUtils.loadImage(context, R.drawable.complete_detail_icon, binding.orderDetailImg);
            showRefundInfo(false);
            return waitGoods = "已完成";
        } else if ("5".equals(s)) {
            // Refunding, with 无 on buttons 2 and 3.
            relation("联系客服");
            againPay("无");
            btnThree("无");
            isReturnFood=true;
            isShowBtn3=true;
            hint_ll.set(View.GONE);
            GlideUtils.loadImage(context, R.drawable.refund_goods_icon, binding.orderDetailImg);
            showRefundInfo(false);
            return waitGoods = "退款中";
        } else if ("6".equalsIgnoreCase(s) || "10".equals(s)) {
            // Codes 6 and 10 are cancelled. The bottom money bar is hidden, and button 2 switches
            // to the orange drawable with #666666 text for delete.
            binding.llBottomDetailMoneyLl.setVisibility(View.GONE);
            binding.orderStoreItemBtn2.setBackgroundResource(R.drawable.btn_merchandise_orange);
            binding.orderStoreItemBtn2.setTextColor(Color.parseColor("#666666"));
            isShowBtn3 = false;
            relation("联系客服");
            againPay("删除订单");
            btnThree("再次购买");
            hint_ll.set(View.GONE);
            GlideUtils.loadImage(context, R.drawable.complete_detail_icon, binding.orderDetailImg);
            showRefundInfo(false);
            return waitGoods = "已取消";
        } else if ("7".equals(s)) {
            // Refunded: delete on button 2, 无 on button 3.
            isShowBtn3=true;
            isReturnFood=true;
            relation("联系客服");
            againPay("删除订单");
            btnThree("无");
            hint_ll.set(View.GONE);
            GlideUtils.loadImage(context, R.drawable.refund_goods_icon, binding.orderDetailImg);
            showRefundInfo(false);
            return waitGoods = "已退款";
        } else if ("8".equals(s)) {
            // Closed: the same buttons as refunded but no header image is loaded, so the previous
            // image stays.
            isShowBtn3=true;
            isReturnFood=true;
            relation("联系客服");
            againPay("删除订单");
            btnThree("无");
            hint_ll.set(View.GONE);
            showRefundInfo(false);
            return waitGoods = "交易关闭";
        } else if ("21".equals(s)) {
            // Codes 21 to 30 form the return-and-refund flow. Each shows refund_tv and the hint
            // row with a status message, hides the address item, and calls showRefundInfo(true) so
            // refund rows replace the price rows. Code 21 is awaiting merchant review.
            relation("联系客服");
            againPay("无");
            isReturnFood=true;
            binding.tvState.setVisibility(View.GONE);
            refund_tv.set(View.VISIBLE);
            order_ll.set(View.GONE);
            hint_ll.set(View.VISIBLE);
            post_back_ll.set(View.GONE);
            address_item.set(View.GONE);
            GlideUtils.loadImage(context, R.drawable.refund_goods_icon, binding.orderDetailImg);
            binding.tvHintName.setText("买家已申请退货退款，待商家审核，客服将尽快联系您");
            binding.tvHintName.setTextColor(Color.BLACK);
            // Among all branches, only code 23 makes refundIconImg visible. The others hide it or
            // leave its visibility as before while loading the grey icon.
            binding.refundIconImg.setVisibility(View.GONE);
            GlideUtils.loadImage(context, R.drawable.failure_icon_gray, binding.refundIconImg);
            showRefundInfo(true);
            return waitGoods = "待商家审核";
        }else if ("22".equals(s)) {
            // Code 22 means the return was approved and the buyer must ship. Button 2 reads 填写物流
            // (fill in logistics), and onClickPay opens LogisticsInformationActivity for it.
            GlideUtils.loadImage(context, R.drawable.refund_goods_icon, binding.orderDetailImg);
            binding.orderStoreItemBtn2.setBackgroundResource(R.drawable.tv_address_bg);
            binding.orderStoreItemBtn2.setTextColor(Color.RED);
            binding.tvState.setVisibility(View.GONE);
            refund_tv.set(View.VISIBLE);
            order_ll.set(View.GONE);
            post_back_ll.set(View.VISIBLE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            address_item.set(View.GONE);
            hint_ll.set(View.VISIBLE);
            binding.tvHintName.setText("商家已同意退货退款，待买家发货");
            binding.tvHintName.setTextColor(Color.BLACK);
            binding.refundIconImg.setVisibility(View.GONE);
            GlideUtils.loadImage(context, R.drawable.failure_icon_gray, binding.refundIconImg);
            relation("联系客服");
            againPay("填写物流");
            showRefundInfo(true);
            return  waitGoods="待买家发货";
        }
        else if ("23".equals(s)) {
            // Code 23 is a failed review. It shows a red message with the visible failure icon,
            // and button 2 reads 重新申请 (apply again), which onClickPay routes to
            // RefundOrderActivity.
            refund_tv.set(View.VISIBLE);
            order_ll.set(View.GONE);
            GlideUtils.loadImage(context, R.drawable.refund_goods_icon, binding.orderDetailImg);
            binding.tvHintName.setText("审核失败,若有疑问请联系客服");
            binding.tvHintName.setTextColor(Color.RED);
            binding.refundIconImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(context, R.drawable.failure_icon, binding.refundIconImg);
            binding.tvState.setVisibility(View.GONE);
            post_back_ll.set(View.GONE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            address_item.set(View.GONE);
            hint_ll.set(View.VISIBLE);
            relation("联系客服");
            againPay("重新申请");
            binding.orderStoreItemBtn2.setBackgroundResource(R.drawable.tv_address_bg);
            binding.orderStoreItemBtn2.setTextColor(Color.RED);
            showRefundInfo(true);
            return waitGoods = "审核失败";
        }else if ("24".equals(s)) {
            // Code 24: the buyer has shipped and the merchant has not yet received the goods.
            relation("联系客服");
            againPay("无");
            refund_tv.set(View.VISIBLE);
            order_ll.set(View.GONE);
            binding.tvState.setVisibility(View.GONE);
            post_back_ll.set(View.GONE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            address_item.set(View.GONE);
            hint_ll.set(View.VISIBLE);
            binding.tvHintName.setText("买家已发货,待商家收货");
            binding.tvHintName.setTextColor(Color.BLACK);
            GlideUtils.loadImage(context, R.drawable.failure_icon_gray, binding.refundIconImg);
            isReturnFood=true;
            GlideUtils.loadImage(context, R.drawable.refund_goods_icon, binding.orderDetailImg);
            showRefundInfo(true);
            return  waitGoods = "买家已发货";
        }else if ("25".equals(s)) {
            // Codes 25, 27 and 29 all show the label 退款中 with the same waiting message and no
            // button 2 action.
            relation("联系客服");
            againPay("无");
            refund_tv.set(View.VISIBLE);
            post_back_ll.set(View.GONE);
            order_ll.set(View.GONE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            address_item.set(View.GONE);
            hint_ll.set(View.VISIBLE);
            binding.tvHintName.setText("退款中，请耐心等待");
            binding.tvHintName.setTextColor(Color.BLACK);
            GlideUtils.loadImage(context, R.drawable.failure_icon_gray, binding.refundIconImg);
            isReturnFood=true;
            GlideUtils.loadImage(context, R.drawable.refund_goods_icon, binding.orderDetailImg);
            binding.tvState.setVisibility(View.GONE);
            showRefundInfo(true);
            return waitGoods = "退款中";
        } else if ("26".equals(s)) {
            // Code 26 is a failed return; like code 23 it offers a new application in red.
            relation("联系客服");
            againPay("重新申请");
            refund_tv.set(View.VISIBLE);
            order_ll.set(View.GONE);
            binding.tvState.setVisibility(View.GONE);
            post_back_ll.set(View.GONE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            address_item.set(View.GONE);
            hint_ll.set(View.VISIBLE);
            GlideUtils.loadImage(context, R.drawable.refund_goods_icon, binding.orderDetailImg);
            GlideUtils.loadImage(context, R.drawable.failure_icon, binding.refundIconImg);
            binding.tvHintName.setText("退货失败,若有疑问请联系客服");
            binding.tvHintName.setTextColor(Color.RED);
            binding.orderStoreItemBtn2.setBackgroundResource(R.drawable.tv_address_bg);
            binding.orderStoreItemBtn2.setTextColor(Color.RED);
            showRefundInfo(true);
            return waitGoods = "商品审核失败";
        }else if ("27".equals(s)) {
            refund_tv.set(View.VISIBLE);
            order_ll.set(View.GONE);
            post_back_ll.set(View.GONE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            address_item.set(View.GONE);
            hint_ll.set(View.VISIBLE);
            binding.tvHintName.setText("退款中，请耐心等待");
            binding.tvHintName.setTextColor(Color.BLACK);
            GlideUtils.loadImage(context, R.drawable.failure_icon_gray, binding.refundIconImg);
            binding.tvState.setVisibility(View.GONE);
            relation("联系客服");
            againPay("无");
            isReturnFood=true;
            GlideUtils.loadImage(context, R.drawable.refund_goods_icon, binding.orderDetailImg);
            showRefundInfo(true);
            return waitGoods = "退款中";
        }else if ("28".equals(s)) {
            // Code 28 is a successful refund. It hides order_tottom_info_ll rather than order_ll,
            // and its message says the money returns within 1 to 7 working days.
            refund_tv.set(View.VISIBLE);
            order_tottom_info_ll.set(View.GONE);
            GlideUtils.loadImage(context, R.drawable.refund_goods_icon, binding.orderDetailImg);
            binding.tvState.setVisibility(View.GONE);
            post_back_ll.set(View.GONE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            address_item.set(View.GONE);
            isReturnFood=true;
            hint_ll.set(View.VISIBLE);
            binding.tvHintName.setText("系统将在1-7个工作日内将款项退回");
            binding.tvHintName.setTextColor(Color.BLACK);
            GlideUtils.loadImage(context, R.drawable.failure_icon_gray, binding.refundIconImg);
            relation("联系客服");
            againPay("无");
            showRefundInfo(true);
            return waitGoods = "退款成功";
        }else if ("29".equals(s)) {
            relation("联系客服");
            againPay("无");
            refund_tv.set(View.VISIBLE);
            post_back_ll.set(View.GONE);
            order_ll.set(View.GONE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            address_item.set(View.GONE);
            hint_ll.set(View.VISIBLE);
            binding.tvHintName.setText("退款中，请耐心等待");
            binding.tvHintName.setTextColor(Color.BLACK);
            GlideUtils.loadImage(context, R.drawable.failure_icon_gray, binding.refundIconImg);
            isReturnFood=true;
            GlideUtils.loadImage(context, R.drawable.refund_goods_icon, binding.orderDetailImg);
            binding.tvState.setVisibility(View.GONE);
            showRefundInfo(true);
            return waitGoods = "退款中";
        }else if ("30".equals(s)) {
            // Code 30 is a closed trade within the refund flow.
            relation("联系客服");
            againPay("无");
            post_back_ll.set(View.GONE);
            refund_tv.set(View.VISIBLE);
            order_ll.set(View.GONE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            address_item.set(View.GONE);
            hint_ll.set(View.VISIBLE);
            binding.tvState.setVisibility(View.GONE);
            binding.tvHintName.setText("交易关闭，若有疑问请联系客服");
            binding.tvHintName.setTextColor(Color.BLACK);
            GlideUtils.loadImage(context, R.drawable.failure_icon_gray, binding.refundIconImg);
            isReturnFood=true;
            GlideUtils.loadImage(context, R.drawable.refund_goods_icon, binding.orderDetailImg);
            showRefundInfo(true);
            name_ll.set(View.GONE);
            return waitGoods = "交易关闭";
            // 换货
        } else if ("41".equals(s)) {
            // Codes 41 to 50 are the exchange flow. Unlike 21 to 30, these branches do not call
            // showRefundInfo, load no header image and leave tvState unchanged, so those keep the
            // state from the previous call or the initial defaults.
            relation("联系客服");
            againPay("无");
            isReturnFood = true;
            refund_tv.set(View.VISIBLE);
            order_ll.set(View.GONE);
            hint_ll.set(View.VISIBLE);
            binding.tvHintName.setText("买家已申请退货退款，待商家审核，客服将尽快联系您");
            binding.tvHintName.setTextColor(Color.BLACK);
            return waitGoods = "待商家审核";
        } else if ("42".equals(s)) {
            // Code 42 shares onClickPay's logistics-entry branch with code 22.
            binding.orderStoreItemBtn2.setBackgroundResource(R.drawable.tv_address_bg);
            binding.orderStoreItemBtn2.setTextColor(Color.RED);
            post_back_ll.set(View.GONE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            hint_ll.set(View.GONE);
            relation("联系客服");
            againPay("填写物流");
            return waitGoods = "审核通过，待买家发货";
        } else if ("43".equals(s)) {
            // Codes 43, 47, 48 and 50 show the same red inspection-failure message and label
            // button 2 重新申请.
            refund_tv.set(View.VISIBLE);
            order_ll.set(View.GONE);
            binding.tvHintName.setText("商家已验货，由于产品有磨损，退货失败。客服将尽快与您联系");
            binding.tvHintName.setTextColor(Color.RED);
            post_back_ll.set(View.GONE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            hint_ll.set(View.GONE);
            relation("联系客服");
            againPay("重新申请");
            return waitGoods = "换货失败(审核失败)";
        } else if ("44".equals(s)) {
            // Codes 44, 45, 46 and 49 show the post-back row, hide name and address, and set
            // isReturnFood.
            relation("联系客服");
            againPay("无");
            post_back_ll.set(View.VISIBLE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            hint_ll.set(View.GONE);
            isReturnFood = true;
            return waitGoods = "买家已发货";
        } else if ("45".equals(s)) {
            relation("联系客服");
            againPay("无");
            post_back_ll.set(View.VISIBLE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            hint_ll.set(View.GONE);
            isReturnFood = true;
            return waitGoods = "商品已寄回";
        } else if ("46".equals(s)) {
            relation("联系客服");
            againPay("无");
            post_back_ll.set(View.VISIBLE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            hint_ll.set(View.GONE);
            isReturnFood = true;
            return waitGoods = "商品已寄回";
        } else if ("47".equals(s)) {
            refund_tv.set(View.VISIBLE);
            order_ll.set(View.GONE);
            binding.tvHintName.setText("商家已验货，由于产品有磨损，退货失败。客服将尽快与您联系");
            binding.tvHintName.setTextColor(Color.RED);
            post_back_ll.set(View.VISIBLE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            hint_ll.set(View.GONE);
            relation("联系客服");
            againPay("重新申请");
            return waitGoods = "换货失败(验货失败)";
        } else if ("48".equals(s)) {
            refund_tv.set(View.VISIBLE);
            order_ll.set(View.GONE);
            binding.tvHintName.setText("商家已验货，由于产品有磨损，退货失败。客服将尽快与您联系");
            binding.tvHintName.setTextColor(Color.RED);
            post_back_ll.set(View.VISIBLE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            hint_ll.set(View.GONE);
            relation("联系客服");
            againPay("重新申请");
            return waitGoods = "换货失败(验货失败)";
        } else if ("49".equals(s)) {
            relation("联系客服");
            againPay("无");
            post_back_ll.set(View.VISIBLE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            hint_ll.set(View.GONE);
            isReturnFood = true;
            return waitGoods = "换货成功";
        } else if ("50".equals(s)) {
            refund_tv.set(View.VISIBLE);
            order_ll.set(View.GONE);
            binding.tvHintName.setText("商家已验货，由于产品有磨损，退货失败。客服将尽快与您联系");
            binding.tvHintName.setTextColor(Color.RED);
            post_back_ll.set(View.VISIBLE);
            name_ll.set(View.GONE);
            address_ll.set(View.GONE);
            hint_ll.set(View.GONE);
            relation("联系客服");
            againPay("重新申请");
            return waitGoods = "换货失败(验货失败)";
        }
        else if ("81".equals(s)) {
            // Codes 81 to 83 are warranty orders. Button 3 opens customer service, and the
            // warranty money row replaces the total and discount rows. Code 81 blanks buttons 1
            // and 2.
            isReturn = true;
            isReturnFood=true;
            isShowBtn3 = false;
            relation("");
            againPay("");
            btnThree("联系客服");
            total_price_ll.set(View.GONE);
            preferential_price_ll.set(View.GONE);
            warranty_money_ll.set(View.VISIBLE);
            hint_ll.set(View.GONE);
            GlideUtils.loadImage(context, R.drawable.complete_detail_icon, binding.orderDetailImg);
            showRefundInfo(false);
            waitGoods = "待发货";
            return waitGoods;
        } else if ("82".equals(s)) {
            // Codes 82 and 83 offer 查看物流 (view logistics) on button 2, which onClickPay handles
            // with the sync logistics fields.
            isReturn = true;
            isReturnFood = false;
            isShowBtn3 = false;
            relation("");
            againPay("查看物流");
            btnThree("联系客服");
            total_price_ll.set(View.GONE);
            preferential_price_ll.set(View.GONE);
            warranty_money_ll.set(View.VISIBLE);
            hint_ll.set(View.GONE);
            GlideUtils.loadImage(context, R.drawable.complete_detail_icon, binding.orderDetailImg);
            showRefundInfo(false);
            waitGoods = "已发货";
            return waitGoods;
        } else if ("83".equals(s)) {
            isReturn = true;
            isReturnFood = false;
            isShowBtn3 = false;
            relation("");
            againPay("查看物流");
            btnThree("联系客服");
            total_price_ll.set(View.GONE);
            preferential_price_ll.set(View.GONE);
            warranty_money_ll.set(View.VISIBLE);
            hint_ll.set(View.GONE);
            GlideUtils.loadImage(context, R.drawable.complete_detail_icon, binding.orderDetailImg);
            showRefundInfo(false);
            waitGoods = "质保完成";
            return waitGoods;
        } else {
            // Any other code becomes its own label, with no change to buttons or visibility.
            return waitGoods = s;
        }
    }

    @Bindable
    public String getGoodsStatus() {
        return waitGoods;
    }

    /**
     * Sets button 1's label. notifyChange refreshes every property, so each call re-binds the
     * whole layout, not just this text.
     */
    public void relation(String s) {
        relation = s;
        notifyChange();
    }

    @Bindable
    public String getRelation() {
        return relation;
    }

    public void againPay(String s) {
        againPay = s;
        notifyChange();
    }

    @Bindable
    public String getAgainPay() {
        return againPay;
    }

    /**
     * Sets button 3's label and notifies at once, like relation and againPay.
     */
    public void btnThree(String s) {
        btnThree = s;
        notifyChange();
    }

    @Bindable
    public String getBtnThreee() {
        return btnThree;
    }

    /**
     * This and the other plain setters below only store the value. The layout sees it at the next
     * notifyChange, which setData issues at its end.
     */
    public void peopleName(String s) {
        peopleName = s;
    }

    @Bindable
    public String getPeopleName() {
        return peopleName;
    }

    public void Address(String s) {
        address = s;
    }

    /**
     * Masks the middle four digits of each run of 3 + 4 + 4 digits; for example "12345678901"
     * becomes "123****8901". The input must be non-null, which setData ensures by passing "" for a
     * missing mobile.
     */
    public void telPhone(String s) {
        s = s.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        telPhone = s;
    }

    @Bindable
    public String getTelPhone() {
        return telPhone;
    }

    public void noteMember(String s) {
        noteMember = s;
    }

    /**
     * Prefixes 订单备注： (order remark:) to the stored text; a null value is concatenated as the text
     * null.
     */
    @Bindable
    public String getNoteMember() {
        return "订单备注：" + noteMember;
    }

    public void invoiceTitle(String s) {
        invoiceTitle = s;
    }

    @Bindable
    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void invoiceDuty(String s) {
        invoiceDuty = s;
    }

    @Bindable
    public String getInvoiceDuty() {
        return invoiceDuty;
    }

    public void invoiceContent(String s) {
        invoiceContent = s;
    }

    @Bindable
    public String getInvoiceContent() {
        return invoiceContent;
    }

    /**
     * Shows the remark row only for a non-empty remark, and then also forces view_vis2 visible.
     */
    public void setRemark(String remark) {
        this.remark = remark;
        invoice_remark_ll.set(StrUtil.isNotEmpty(remark) ? View.VISIBLE : View.GONE);
        if (StrUtil.isNotEmpty(remark)) {
            view_vis2.set(View.VISIBLE);
        }
    }

    @Bindable
    public String getRemarkContent() {
        return remark;
    }

    public void invoiceType(String s) {
        invoiceType = s;
    }

    @Bindable
    public String getInvoiceType() {
        return invoiceType;
    }

    /**
     * Stores the display order number shown in the order id row.
     */
    public void Code(String s) {
        code = s;
    }

    @Bindable
    public String getCode() {
        return code;
    }

    /**
     * Returns its argument so a call can be used inside another expression.
     */
    public String payWay(String s) {
        payWay = s;
        return s;
    }

    /**
     * Prefixes 支付方式： (payment method:) to the stored value.
     */
    @Bindable
    public String getPayWay() {
        return "支付方式：" + payWay;
    }

    public void itemsTotal(String s) {
        itemsTotal = s;
    }

    /**
     * Price getters pass the stored string through DataFormatUtils.formatShopPrice and prefix "¥
     * ".
     */
    @Bindable
    public String getItemsTotal() {
        return "¥ " + DataFormatUtils.formatShopPrice(itemsTotal);
    }

    public void refundReo(String s) {
        refundReo = s;
    }

    @Bindable
    public String getRefundReo() {
        return refundReo;
    }

    public void refundPrice(String s) {
        refundPrice = s;
    }

    @Bindable
    public String getRefundPrice() {
        return "¥ " + DataFormatUtils.formatShopPrice(refundPrice);
    }

    public void logisticsCompany(String s) {
        logisticsCompany = s;
    }

    @Bindable
    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void logisticsNum(String s) {
        logisticsNum = s;
    }

    @Bindable
    public String getLogisticsNum() {
        return logisticsNum;
    }

    public void logisticsDes(String s) {
        logisticsDes = s;
    }

    @Bindable
    public String getLogisticsDes() {
        return logisticsDes;
    }

    /**
     * Queries logistics from the express record only when both its trade number and its express id
     * are present, passing false as the third argument. The shipped branches of onClickPay use the
     * sync fields and pass true instead.
     */
    public void onClickToLogistic() {
        if (data.getMallOrderExpressDto() != null && data.getMallOrderExpressDto().getExpressTradeNo() != null && data.getMallOrderExpressDto().getExpressId() != null) {
            mPresenter.queryLogistic(data.getMallOrderExpressDto().getExpressId(), data.getMallOrderExpressDto().getExpressTradeNo(), false);
            Logger.d("查看物流：" + data.getMallOrderExpressDto().getExpressId() + "=====" + data.getMallOrderExpressDto().getExpressTradeNo());
        } else {
            // Shows 暂无物流信息 (no logistics information yet) when either identifier is missing.
            DToast.showLong("暂无物流信息");
        }
    }

    public void refundCount(String s) {
        refundCount = s;
    }

    @Bindable
    public String getRefundCount() {
        return refundCount;
    }

    public void refundNum(String s) {
        refundNum = s;
    }

    @Bindable
    public String getRefundNum() {
        return refundNum;
    }

    /**
     * A null stays null; any other value goes through timeStamp2Date, where "" or "null" become
     * "".
     */
    public void refundDate(String s) {
        if (s != null) {
            s = timeStamp2Date(s, "yyyy-MM-dd HH:mm:ss");
        }
        refundDate = s;
    }

    @Bindable
    public String getRefundDate() {
        return refundDate;
    }

    /**
     * The discount setters store raw strings; the getters below parse them and decide row
     * visibility.
     */
    public void discountAmount(String s) {
        discountAmount = s;
    }

    public void couponName(String s) {
        couponName = s;
    }

    public void couponDiscount(String s) {
        couponDiscount = s;
    }

    public void activityDiscount(String s) {
        activityDiscount = s;
    }

    public void integralMemberDiscount(String s) {
        integralMemberDiscount = s;
    }

    /**
     * Sets preferential_price_ll as a side effect each time the binding reads it: visible only for
     * a positive discount outside refund mode. For example, "5" with isShowRefund false shows the
     * row, and "0" hides it. Unlike the other discount getters, the text is returned without
     * formatShopPrice.
     */
    @Bindable
    public String getDiscountAmount() {
        // Double.valueOf throws for a null or non-numeric string. setData supplies "0" for empty
        // values.
        if (Double.valueOf(discountAmount) > 0) {
            if (isShowRefund) {
                preferential_price_ll.set(View.GONE);
            } else {
                preferential_price_ll.set(View.VISIBLE);
            }
        } else {
            preferential_price_ll.set(View.GONE);
        }
        return "- ¥ " + discountAmount;
    }

    /**
     * Shows the stored name only when it starts with 黑卡 (black card). An empty or any other name
     * shows the generic 优惠券 (coupon).
     */
    @Bindable
    public String getCouponName() {
        if (StrUtil.isEmpty(couponName)) {
            return "优惠券";
        } else if (!couponName.startsWith("黑卡")) {
            return "优惠券";
        } else {
            return couponName;
        }
    }

    /**
     * Sets couponDiscount_ll each time it is read. The row is visible only for a positive discount
     * on an order whose type is not "2"; for example "0" hides it. Before setData, orderType is
     * null and counts as not "2".
     */
    @Bindable
    public String getCouponDiscount() {
        if ("2".equalsIgnoreCase(orderType)) {
            // 订单类型为 2 时隐藏优惠券优惠项
            couponDiscount_ll.set(View.GONE);
        } else {
            couponDiscount_ll.set(Double.parseDouble(couponDiscount) > 0 ? View.VISIBLE : View.GONE);
        }
        return "- ¥ " + DataFormatUtils.formatShopPrice(couponDiscount);
    }

    /**
     * Same rule as getCouponDiscount, applied to the activity discount row.
     */
    @Bindable
    public String getActivityDiscount() {
        if ("2".equalsIgnoreCase(orderType)) {
            // 订单类型为 2 时隐藏活动优惠项
            activityDiscount_ll.set(View.GONE);
        } else {
            activityDiscount_ll.set(Double.parseDouble(activityDiscount) > 0 ? View.VISIBLE : View.GONE);
        }
        return "- ¥ " + DataFormatUtils.formatShopPrice(activityDiscount);
    }

    /**
     * Same rule as getCouponDiscount, applied to the member discount row.
     */
    @Bindable
    public String getIntegralMemberDiscount() {
        if ("2".equalsIgnoreCase(orderType)) {
            // 订单类型为 2 时隐藏会员优惠项
            integralMemberDiscount_ll.set(View.GONE);
        } else {
            integralMemberDiscount_ll.set(Double.parseDouble(integralMemberDiscount) > 0 ? View.VISIBLE : View.GONE);
        }
        return "- ¥ " + DataFormatUtils.formatShopPrice(integralMemberDiscount);
    }

    /**
     * Holds the warranty price given to the constructor, shown in warranty_money_ll for statuses
     * 81 to 83.
     */
    public void WarrantyMoney(String s) {
        warrantyMoney = s;
    }

    @Bindable
    public String getWarrantyMoney() {
        return "¥ " + DataFormatUtils.formatShopPrice(warrantyMoney);
    }

    /**
     * Shows the free-freight marker when the fee is non-empty and parses to zero: "0.00" shows it
     * and "8" hides it. A non-numeric fee throws. It notifies at once so getFreightPriceDiscard is
     * read again.
     */
    public void deliveryFee(String s) {
        this.deliveryFee = s;
        // 如果运费是零
        freight_price_discard_tv.set(StrUtil.isNotEmpty(s) && Double.parseDouble(deliveryFee) == 0 ? View.VISIBLE : View.GONE);
        notifyChange();
    }

    /**
     * Exposes the marker's visibility as a bindable int. The field starts at GONE, so the unboxing
     * always has a value.
     */
    @Bindable
    public int getFreightPriceDiscard() {
        return freight_price_discard_tv.get();
    }

    @Bindable
    public String getDeliveryFee() {
        return "¥ " + DataFormatUtils.formatShopPrice(deliveryFee);
    }

    public void grandTotal(String s) {
        grandTotal = s;
    }

    @Bindable
    public String getGrandTotal() {
        return "¥ " + grandTotal;
    }

    /**
     * Treats the input as milliseconds since the epoch: appending "000" and dividing by 1000 gives
     * back the same number, so "1500" becomes 1500000 and then 1500. Null, "" and the text "null"
     * give "". Because of the three extra digits, inputs above about 9.2e15 overflow a long and
     * throw NumberFormatException.
     */
    public String timeStamp2Date(String second, String format) {
        if (second == null || second.isEmpty() || second.equals("null")) {
            return "";
        }

        // A null or empty pattern falls back to "yyyy-MM-dd HH:mm:ss".
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // Formats with the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(second + "000") / 1000));
    }

    /**
     * Reads the input as seconds since the epoch instead; for example "1500" becomes 1,500,000 ms.
     * Null, "" and "null" give "" as in timeStamp2Date.
     */
    public String timeStamp2DatePay2Date(String second, String format) {
        if (second == null || second.isEmpty() || second.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(second) * 1000));
    }

    /**
     * Any non-null value, even "", makes the payment time row VISIBLE, and "" converts to "". A
     * caller that wants the row hidden must set isShow2 afterwards, as showRefundInfo does.
     */
    public void requestedAt(String s) {
        if (s != null) {
            isShow2.set(View.VISIBLE);
            s = timeStamp2Date(s, "yyyy-MM-dd HH:mm:ss");
        }
        requestedAt = s;
        Logger.d("转换的支付时间：" + requestedAt);
    }

    @Bindable
    public String getRequestedAt() {
        return requestedAt;
    }

    /**
     * Unlike requestedAt and dealTime it does not touch isShow3, so showRefundInfo sets that row
     * itself.
     */
    public void deliverTime(String s) {
        if (s != null) {
            s = timeStamp2Date(s, "yyyy-MM-dd HH:mm:ss");
        }
        deliverTime = s;
        Logger.d("转换的发货时间：" + deliverTime);
    }

    @Bindable
    public String getDeliverTime() {
        return deliverTime;
    }

    /**
     * Any non-null value makes the deal time row VISIBLE; showRefundInfo hides it again afterwards
     * when needed.
     */
    public void dealTime(String s) {
        if (s != null) {
            isShow4.set(View.VISIBLE);
            s = timeStamp2Date(s, "yyyy-MM-dd HH:mm:ss");
        }
        dealTime = s;
        Logger.d("成交时间：" + dealTime);
    }

    @Bindable
    public String getDealTime() {
        return dealTime;
    }

    /**
     * Stores the paid amount, or the warranty price; getTotalPrice formats it with "¥ ".
     */
    public void totalPrice(String s) {
        totalPrice = s;
    }

    @Bindable
    public String getTotalPrice() {
        return "¥ " + DataFormatUtils.formatShopPrice(totalPrice);
    }

    /**
     * Label beside the paid amount, chosen in setData from the order status.
     */
    public void needPay(String s) {
        needPay = s;
    }

    @Bindable
    public String getNeedPay() {
        return needPay;
    }

    public void NeedTotalPay(String s) {
        needTotalPay = s;
    }

    @Bindable
    public String getNeedTotalPay() {
        return needTotalPay;
    }

    /**
     * Converts the creation time with timeStamp2Date; null stays null.
     */
    public void placedAt(String s) {
        if (s != null) {
            s = timeStamp2Date(s, "yyyy-MM-dd HH:mm:ss");
        }
        placedAt = s;
        Logger.d("转换的创建订单时间：" + placedAt);
    }

    @Bindable
    public String getPlacedAt() {
        return placedAt;
    }

    /**
     * Handles button 1. For an order awaiting payment it asks for confirmation before cancelling.
     * For every other status it opens the customer service chat with the order, which matches the
     * 联系客服 label goodsStatus gives button 1.
     */
    public void onClickOrderDetail() {
        if ("1".equalsIgnoreCase(orderStatus)) {
            NormalDialog normalDialog = new NormalDialog(context);
            normalDialog.isTitleShow(false)
                    .bgColor(Color.parseColor("#f1f2f4"))
                    .cornerRadius(15)
                    .content("确定要取消订单吗？")
                    .contentGravity(Gravity.CENTER)
                    .contentTextColor(Color.parseColor("#000000"))
                    .dividerColor(Color.parseColor("#33000000"))
                    .btnTextSize(15.5f, 15.5f)
                    .btnText("取消", "确定")
                    .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
                    .btnPressColor(Color.parseColor("#f1f2f4"))
                    .widthScale(0.7f)
                    .showAnim(new BounceTopEnter());
            // With both outside touches and the back key disabled, only the two dialog buttons can
            // close it.
            normalDialog.setCanceledOnTouchOutside(false);
            normalDialog.setCancelable(false);
            normalDialog.setCanceledOnTouchOutside(false);
            normalDialog.setOnBtnClickL(() -> normalDialog.dismiss(),
                    () -> {
                        normalDialog.dismiss();
                        // The confirm button dismisses the dialog before asking the presenter to
                        // cancel by order id and list type.
                        mPresenter.cancelOrderDetails(data.getId(), type);
                        Logger.d("type:=====>" + type);
                    });
            // Showing a dialog over a finishing activity can fail, so it is only shown while the
            // activity is alive.
            if (!((Activity) context).isFinishing()) {
                normalDialog.show();
            }
        } else {
            ZhiChiHelper.startSobotChat((Activity) context, data);
        }
    }

    /**
     * Handles button 2, whose meaning depends on the status code, so the branches mirror the
     * againPay labels goodsStatus sets.
     */
    public void onClickPay() {
        if ("1".equalsIgnoreCase(orderStatus)) {//支付跳转
            // Awaiting payment: the presenter starts payment with the whole order.
            mPresenter.payNow(data);
        } else if ("2".equalsIgnoreCase(orderStatus)) {
            // Awaiting shipment: opens the refund page with the order lines, id, type, paid amount
            // and the server's refund flag. The raw cast requires the detail list to be an
            // ArrayList.
            Intent intent = new Intent(context, RefundOrderActivity.class);
            intent.putExtra("dataBean", (ArrayList) data.getMallOrderDetailDtos());
            intent.putExtra("orderId", data.getId());
            intent.putExtra("type", type);
            intent.putExtra("totalPrice",data.getOrderPayAmount());
            intent.putExtra("refund",data.isCanRefundButton());
            context.startActivity(intent);
        } else if ("3".equalsIgnoreCase(orderStatus)) {
            // Awaiting receipt: queries logistics with the sync logistics company and trade
            // number, passing true, or shows the no-logistics toast.
            if (data.getSyncOsLogistics() != null && data.getSyncOsLogisticsTradeNo() != null) {
                mPresenter.queryLogistic(data.getSyncOsLogistics(), data.getSyncOsLogisticsTradeNo(), true);
            } else {
                DToast.showLong("暂无物流信息");
            }
        } else if ("4".equalsIgnoreCase(orderStatus) || "9".equalsIgnoreCase(orderStatus)
                || "6".equalsIgnoreCase(orderStatus) || "10".equalsIgnoreCase(orderStatus)
                || "7".equalsIgnoreCase(orderStatus) || "8".equalsIgnoreCase(orderStatus)) {//删除订单
            // Completed, cancelled, refunded and closed orders (4, 9, 6, 10, 7, 8) ask for
            // confirmation before the presenter deletes the order.
            NormalDialog normalDialog = new NormalDialog(context);
            normalDialog.isTitleShow(false)
                    .bgColor(Color.parseColor("#f1f2f4"))
                    .cornerRadius(15)
                    .content("确定要删除订单吗？")
                    .contentGravity(Gravity.CENTER)
                    .contentTextColor(Color.parseColor("#000000"))
                    .dividerColor(Color.parseColor("#33000000"))
                    .btnTextSize(15.5f, 15.5f)
                    .btnText("取消", "确定")
                    .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
                    .btnPressColor(Color.parseColor("#f1f2f4"))
                    .widthScale(0.7f)
                    .showAnim(new BounceTopEnter());
            // As in the cancel dialog, only the buttons can close it.
            normalDialog.setCanceledOnTouchOutside(false);
            normalDialog.setCancelable(false);
            normalDialog.setCanceledOnTouchOutside(false);
            normalDialog.setOnBtnClickL(() -> normalDialog.dismiss(),
                    () -> {
                        normalDialog.dismiss();
                        mPresenter.delOrder(data.getId(), type);
                    });
            if (!((Activity) context).isFinishing()) {
                normalDialog.show();
            }
        } else if ("21".equalsIgnoreCase(orderStatus)) {
        } else if ("22".equalsIgnoreCase(orderStatus) || "42".equalsIgnoreCase(orderStatus)) {
            // Code 21 has no action. Codes 22 and 42 open LogisticsInformationActivity with the
            // express record's id, order id, description and image plus the order lines, or show
            // 物流id为空 (logistics id is empty) when there is no express record.
            if (data.getMallOrderExpressDto() != null) {
                Intent intent = new Intent(context, LogisticsInformationActivity.class);
                intent.putExtra("id", data.getMallOrderExpressDto().getId());
                intent.putExtra("dataBean", (Serializable) data.getMallOrderDetailDtos());
                intent.putExtra("type", type);
                intent.putExtra("orderId", data.getMallOrderExpressDto().getOrderId());
                intent.putExtra("expressDesc", data.getMallOrderExpressDto().getExpressDesc());
                intent.putExtra("expressImg", data.getMallOrderExpressDto().getExpressImg());
                context.startActivity(intent);
            } else {
                DToast.showLong("物流id为空");
            }
        } else if ("5".equalsIgnoreCase(orderStatus)) {
        } else if ("23".equalsIgnoreCase(orderStatus) || "26".equalsIgnoreCase(orderStatus)) {
            //进入发起退换货页面
            Intent intent = new Intent(context, RefundOrderActivity.class);
            // Code 5 has no action. Codes 23 and 26 reopen the refund page with refund false,
            // isFromList false and refundAgainFlag true, so the page knows this is a repeat
            // application.
            intent.putExtra("dataBean", (ArrayList) data.getMallOrderDetailDtos());
            intent.putExtra("orderId", data.getId());
            intent.putExtra("type", type);
            intent.putExtra("totalPrice",data.getOrderPayAmount());
            intent.putExtra("refund",false);
            intent.putExtra("isFromList",false);
            intent.putExtra("refundAgainFlag",true);
            context.startActivity(intent);
        } else if ("24".equalsIgnoreCase(orderStatus) || "25".equalsIgnoreCase(orderStatus)) {
            // The remaining refund and exchange codes only show the 无 toast. Codes not listed at
            // all, such as 81, do nothing.
            DToast.showLong("无");
        } else if ("27".equalsIgnoreCase(orderStatus) || "28".equalsIgnoreCase(orderStatus)) {
            DToast.showLong("无");
        } else if ("29".equalsIgnoreCase(orderStatus) || "30".equalsIgnoreCase(orderStatus)) {
            DToast.showLong("无");
        } else if ("41".equalsIgnoreCase(orderStatus)) {
            DToast.showLong("无");
        } else if ("43".equalsIgnoreCase(orderStatus)) {
            DToast.showLong("无");
        } else if ("44".equalsIgnoreCase(orderStatus) || "45".equalsIgnoreCase(orderStatus) || "46".equalsIgnoreCase(orderStatus)) {
            DToast.showLong("无");
        } else if ("47".equalsIgnoreCase(orderStatus) || "48".equalsIgnoreCase(orderStatus) || "50".equalsIgnoreCase(orderStatus)) {
            DToast.showLong("无");
        } else if ("49".equalsIgnoreCase(orderStatus)) {
            DToast.showLong("无");
        } else if ("82".equalsIgnoreCase(orderStatus) || "83".equalsIgnoreCase(orderStatus)) {
            // Warranty codes 82 and 83 query logistics the same way as status 3.
            if (data.getSyncOsLogistics() != null && data.getSyncOsLogisticsTradeNo() != null) {
                mPresenter.queryLogistic(data.getSyncOsLogistics(), data.getSyncOsLogisticsTradeNo(), true);
            } else {
                DToast.showLong("暂无物流信息");
            }
        }
    }

    /**
     * Handles button 3. Statuses 4, 9, 6 and 10 ask the presenter to buy the same order again by
     * id.
     */
    public void onClickbtnThreee() {
        if ("4".equalsIgnoreCase(orderStatus) || "9".equalsIgnoreCase(orderStatus)
                || "6".equalsIgnoreCase(orderStatus) || "10".equalsIgnoreCase(orderStatus)) {
            mPresenter.buyAgain(data.getId());
        } else if ("3".equalsIgnoreCase(orderStatus)) {
            // Status 3 asks whether the goods have arrived before the presenter confirms receipt.
            // This dialog keeps the default cancel behaviour.
            NormalDialog normalDialog = new NormalDialog(context);
            normalDialog.isTitleShow(false)
                    .bgColor(Color.parseColor("#f1f2f4"))
                    .cornerRadius(15)
                    .content("是否确认货物已送达？")
                    .contentGravity(Gravity.CENTER)
                    .contentTextColor(Color.parseColor("#000000"))
                    .dividerColor(Color.parseColor("#33000000"))
                    .btnTextSize(15.5f, 15.5f)
                    .btnText("取消", "确定")
                    .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
                    .btnPressColor(Color.parseColor("#f1f2f4"))
                    .widthScale(0.7f)
                    .showAnim(new BounceTopEnter());
            normalDialog.setOnBtnClickL(() -> normalDialog.dismiss(),
                    () -> {
                        normalDialog.dismiss();
                        mPresenter.confirmBtn(data.getId(), type);
                    });
            if (!((Activity) context).isFinishing()) {
                normalDialog.show();
            }
        } else if ("81".equalsIgnoreCase(orderStatus) || "82".equalsIgnoreCase(orderStatus) || "83".equalsIgnoreCase(orderStatus)) {
            // Warranty orders 81 to 83 open customer service, matching the 联系客服 label on button 3.
            ZhiChiHelper.startSobotChat((Activity) context, data);
        }
    }

    /**
     * Copies the display order number to the clipboard as plain text and confirms with a toast. It
     * does nothing when the order has no display number.
     */
    public void onClickCopy(View v) {
        if (data.getShowOrderId() != null) {
            // The clipboard service is taken from the clicked view's context rather than the
            // stored one.
            ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", data.getShowOrderId());
            cm.setPrimaryClip(mClipData);
            DToast.showLong("订单号已复制到剪贴板");
        }
    }

    /*收货人信息*/
    @Bindable
    public String getProvinceName() {
        // Joins province, city and area without separators; without a stored address it returns
        // "".
        if (addressInfo != null) {
            return addressInfo.getProvinceName() + addressInfo.getCityName() + addressInfo.getAreaName();
        }
        return "";
    }

    /**
     * The address must be non-null because isDefault is called on it. The default badge follows
     * that flag, and all bindings are refreshed.
     */
    public void setAddressInfo(MallOrderEntity.MallOrderUserAddressDtoBean addressInfo) {
        this.addressInfo = addressInfo;
        this.addredd_isDefault.set(addressInfo.isDefault() ? View.VISIBLE : View.GONE);
        notifyChange();
    }

    /**
     * Returns only the detail part of the stored address; getProvinceName supplies the region
     * part.
     */
    @Bindable
    public String getAddress() {
        return addressInfo == null ? "" : addressInfo.getDetailAddress();
    }

    /**
     * Always returns "-¥0". Reading it shows the member discount row only when
     * MemberCenterDataManager reports black-card membership.
     */
    @Bindable
    public String getMemberDiscountPrice() {
        memberDiscountPrice_price_ll.set(MemberCenterDataManager.Companion.isBlackCard() ?  View.VISIBLE : View.GONE);
        return "-¥0";
    }

}
