/*
 * Turns one mall order entity into display strings and View visibility flags for a data-bound
 * order-detail screen, and routes that screen's buttons to a presenter, new activities, dialogs or
 * a chat helper. bindOrder is the entry point. It copies receiver, invoice, amount, time and
 * express fields into private strings, then calls applyOrderStatus. That method picks labels,
 * icons, button texts and visibilities for the status code, and calls updateRefundLayout to switch
 * between the normal timeline rows and the refund rows. The entity, the delivery-time flag and the
 * status code kept by bindOrder are shared state that the later button handlers read, so bindOrder
 * must run before any handler.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.view.View;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import app.databinding.OrderDetailBinding;
import com.flyco.dialog.listener.OnBtnClickL;

import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.shop.LogisticsInformationActivity;
import com.dorrefen.foreoasianapp.activitys.shop.refund.RefundOrderActivity;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderEntity;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OrderDetailViewModel extends BaseObservable {
    private static final String TAG = "MyOrderDetailsViewModule";
    public MyOrderDetailsFragment fragment;
    private OrderDetailViewModel parentModel;
    /**
     * Kept from the last bindOrder call. When true it hides the delivery time row even if a
     * delivery time exists, and for status "3" it sets actionDisabled.
     */
    private boolean deliveryTimeHidden;
    /**
     * Plain field, not observable. Statuses "81" to "83" set it to true, and status "2" sets it to
     * false when refunds are not allowed.
     */
    public boolean afterSaleEnabled;
    /**
     * Plain flag set by applyOrderStatus. It is true for "5", "7", "8", most codes from 21 to 30,
     * and "3" when the delivery time is hidden; it is false for "82", "83" and for "3" when shown.
     * Nothing resets it at the start of bindOrder, so a value from an earlier status stays until a
     * branch overwrites it.
     */
    public boolean actionDisabled;
    /**
     * Generated binding whose views (secondActionButton, waitPayLayout, statusIcon,
     * orderStatusLayout, refundHintText, refundHintIcon) applyOrderStatus changes directly.
     */
    public OrderDetailBinding binding;

    /**
     * The last argument becomes isPayAmount. When it is true, bindOrder shows payAmount as both
     * total and paid amount instead of the entity's pay amount. type is passed on unchanged to the
     * presenter and to the refund and logistics activities. context must be an Activity, because
     * the dialog and chat paths cast it.
     */
    public OrderDetailViewModel(OrderDetailBinding binding, Context context, OrderDetailContract.Presenter listener, int type, double payAmount, boolean b) {
        this.binding = binding;
        this.orderActionListener = listener;
        this.context = context;
        this.type = type;
        this.payAmount = payAmount;
        this.isPayAmount = b;
    }

    /**
     * 绑定订单数据
     *
     * @param entity 订单实体数据
     */
    public void bindOrder(MallOrderEntity entity, boolean deliveryTimeHidden) {
        // Both fields are stored before anything else because updateRefundLayout, reached later
        // through applyOrderStatus, reads orderEntity and deliveryTimeHidden from fields rather
        // than from parameters.
        this.orderEntity = entity;
        this.deliveryTimeHidden = deliveryTimeHidden;

        // A missing address DTO or receiver name gives an empty receiver name. The visibility of
        // the name row is left as it was.
        if (entity != null && entity.getMallOrderUserAddressDto() != null && entity.getMallOrderUserAddressDto().getReceiveName() != null) {
            setReceiverName(entity.getMallOrderUserAddressDto().getReceiveName());
        } else {
            setReceiverName("");
        }

        // A missing mobile hides the mobile row and stores an empty string, which passes through
        // the masking in setMobile unchanged.
        if (entity != null && entity.getMallOrderUserAddressDto() != null && entity.getMallOrderUserAddressDto().getReceiveMobile() != null) {
            setMobile(entity.getMallOrderUserAddressDto().getReceiveMobile());
        } else {
            mobileVisibility.set(View.GONE);
            setMobile("");
        }

        // From here on entity is used without a null check, so callers must pass a non-null
        // entity.
        setOrderId(entity.getShowOrderId());

        // The address is shown only when all four parts are present. They are joined with no
        // separators, so "Province", "City", "Area" and "Road 1" become "ProvinceCityAreaRoad 1".
        // If any part is missing, the whole address row is hidden.
        if (entity.getMallOrderUserAddressDto() != null && entity.getMallOrderUserAddressDto().getProvinceName() != null && entity.getMallOrderUserAddressDto().getCityName() != null && entity.getMallOrderUserAddressDto().getAreaName() != null && entity.getMallOrderUserAddressDto().getDetailAddress() != null) {
            String address = new StringBuffer().append(entity.getMallOrderUserAddressDto().getProvinceName())
                    .append(entity.getMallOrderUserAddressDto().getCityName())
                    .append(entity.getMallOrderUserAddressDto().getAreaName())
                    .append(entity.getMallOrderUserAddressDto().getDetailAddress()).toString();

            setAddress(address);
        } else {
            addressVisibility.set(View.GONE);
            setAddress("");
        }

        // Invoice title code "1" shows the personal label and "2" the company label. Any other
        // non-null code leaves invoiceTitle as it was. A null title hides only the title row.
        if (entity != null && entity.getMallOrderInvoiceDto() != null) {
            if (entity.getMallOrderInvoiceDto().getInvoiceTitle() != null) {
                if ("1".equals(entity.getMallOrderInvoiceDto().getInvoiceTitle())) {
                    setInvoiceTitle("个人");
                } else if ("2".equals(entity.getMallOrderInvoiceDto().getInvoiceTitle())) {
                    setInvoiceTitle("单位");
                }
            } else {
                invoiceTitleVisibility.set(View.GONE);
                setInvoiceTitle("");
            }

            if (entity.getMallOrderInvoiceDto().getInvoiceName() != null) {
                setInvoiceName(entity.getMallOrderInvoiceDto().getInvoiceName());
            } else {
                invoiceNameVisibility.set(View.GONE);
                setInvoiceName("");
            }

            // A personal title ("1") never shows a tax number. For any other title the tax row is
            // hidden only when the tax value is null.
            if ("1".equals(entity.getMallOrderInvoiceDto().getInvoiceTitle())) {
                invoiceTaxVisibility.set(View.GONE);
            } else {
                if (entity.getMallOrderInvoiceDto().getInvoiceTax() != null) {
                    setInvoiceTax(entity.getMallOrderInvoiceDto().getInvoiceTax());
                } else {
                    invoiceTaxVisibility.set(View.GONE);
                }
            }
            // The invoice name, not the title, decides whether the invoice section stays. A null
            // name hides both the detail row and the whole invoice block. With a name present, the
            // content is fixed to the goods-detail text.
            if (entity.getMallOrderInvoiceDto().getInvoiceName() != null) {
                setInvoiceContent("商品明细");
            } else {
                invoiceDetailVisibility.set(View.GONE);
                invoiceVisibility.set(View.GONE);
            }
        } else {
            // With no invoice DTO at all, the whole invoice block is hidden. The inner rows keep
            // their earlier visibility.
            invoiceVisibility.set(View.GONE);
        }

        // With isPayAmount true, total and paid both come from the constructor's double, so 99.5
        // renders as "¥ 99.5" and 100 as "¥ 100.0". Otherwise the paid amount is the entity string
        // as given, and totalAmount is not touched.
        if (isPayAmount) {
            setTotalAmount("¥ " + payAmount);
            setPaidAmount("¥ " + payAmount);
        } else {
            setPaidAmount("¥ " + entity.getOrderPayAmount());
        }

        // The origin amount is parsed to a double first, so "100" shows as "¥ 100.0", while the
        // order amount below uses the same string raw and shows "¥ 100". Non-numeric text throws
        // NumberFormatException here, and a null throws NullPointerException.
        setOriginAmount("¥ " + Double.parseDouble(entity.getOrderOriginAmount()));
        setDiscountAmount("- ¥ " + entity.getOrderDiscountAmount());

        // Without a delivery fee the previous deliveryFee string stays, which is null on a fresh
        // instance.
        if (entity.getOrderDeliveryFee() != null) {
            setDeliveryFee("¥ " + entity.getOrderDeliveryFee());
        }

        setOrderAmount("¥ " + entity.getOrderOriginAmount());
        // The create date must be an epoch time in milliseconds as text; see formatTimestamp.
        setCreateTime(entity.getCreateDate());
        setActualPayLabel("实际支付");
        setTotalLabel("共计：");
        // applyOrderStatus runs before orderStatusCode is set on the next lines; it uses only its
        // argument, while the button handlers use orderStatusCode. Its return value is ignored
        // here, because statusText already keeps the same label.
        applyOrderStatus(entity.getOrderStatus());
        LogUtils2.log("返回的订单状态码：" + entity.getOrderStatus());
        // String.valueOf keeps the status as text, so the handlers compare against "1", "21", "82"
        // and so on. A null status becomes the string "null", which matches no branch.
        orderStatusCode = String.valueOf(entity.getOrderStatus());

        // 绑定物流信息
        if (entity.getMallOrderExpressDto() != null && entity.getMallOrderExpressDto().getExpressName() != null) {
            setExpressName(entity.getMallOrderExpressDto().getExpressName());
        } else {
            setExpressName("");
        }
        // The express block ends up visible only when both trade number and description exist. The
        // trade-number check sets it VISIBLE, but the description check after it sets GONE again
        // when the description is null. With no trade number it keeps its previous value, which is
        // GONE on a fresh instance.
        if (entity.getMallOrderExpressDto() != null && entity.getMallOrderExpressDto().getExpressTradeNo() != null) {
            setExpressTradeNo(entity.getMallOrderExpressDto().getExpressTradeNo());
            expressInfoVisibility.set(View.VISIBLE); // 显示物流信息布局
        } else {
            setExpressTradeNo("");
        }
        if (entity.getMallOrderExpressDto() != null && entity.getMallOrderExpressDto().getDescription() != null) {
            setExpressDescription(entity.getMallOrderExpressDto().getDescription());
        } else {
            setExpressDescription("");
            expressInfoVisibility.set(View.GONE); // 隐藏物流信息布局
        }
        // Most setters above only assign fields, so this single notifyChange is what makes every
        // @Bindable getter re-read.
        notifyChange();
    }

    /**
     * Switches the detail rows between the refund layout (true) and the normal order timeline
     * (false). applyOrderStatus calls it for statuses 1 to 8, 21 to 30 and 81 to 83, passing true
     * only for 21 to 30.
     */
    private void updateRefundLayout(boolean isRefunded) {
        if (isRefunded) {
            // setPayTime("") still makes payTimeVisibility VISIBLE, because "" is not null, so the
            // GONE on the next line must come after it. The same order is needed for the deal time
            // two lines below.
            setPayTime("");
            payTimeVisibility.set(View.GONE);
            deliveryTimeVisibility.set(View.GONE);
            setDealTime("");
            dealTimeVisibility.set(View.GONE);
            // The refund rows are shown, while the contact, address, quantity and invoice-name
            // rows, the cancel and confirm buttons and every timeline row are hidden, so only
            // refund data remains.
            refundReasonVisibility.set(View.VISIBLE);
            refundAmountVisibility.set(View.VISIBLE);
            refundQuantityVisibility.set(View.VISIBLE);
            refundApplyTimeVisibility.set(View.VISIBLE);
            refundOrderIdVisibility.set(View.VISIBLE);
            cancelButtonVisibility.set(View.GONE);
            confirmButtonVisibility.set(View.GONE);
            paymentRowVisibility.set(View.GONE);
            shipmentRowVisibility.set(View.GONE);
            logisticsRowVisibility.set(View.GONE);
            resultRowVisibility.set(View.GONE);
            invoiceNameVisibility.set(View.GONE);
            quantityVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            mobileVisibility.set(View.GONE);
            // The refund reason and the apply time both come from the express DTO, not from a
            // separate refund object.
            if (orderEntity.getMallOrderExpressDto() != null && orderEntity.getMallOrderExpressDto().getReason() != null) {
                setRefundReason(orderEntity.getMallOrderExpressDto().getReason());
            } else {
                setRefundReason("");
            }

            // The refund amount is the order's pay amount string; getRefundAmountText adds the "¥
            // " prefix when it is shown.
            if (orderEntity.getOrderPayAmount() != null) {
                setRefundAmount(orderEntity.getOrderPayAmount());
            } else {
                setRefundAmount("");
            }

            // Quantity is the sum of every detail line's skuCount parsed as an integer; for
            // example, lines with "2" and "3" give "5". Only the first line's count is
            // null-checked, an empty list throws IndexOutOfBoundsException on get(0), and a
            // non-numeric count throws NumberFormatException.
            if (orderEntity.getMallOrderDetailDtos() != null && orderEntity.getMallOrderDetailDtos().get(0).getSkuCount() != null) {
                int quantity = 0;
                for (int i = 0; i < orderEntity.getMallOrderDetailDtos().size(); i++) {
                    quantity = quantity + Integer.valueOf(orderEntity.getMallOrderDetailDtos().get(i).getSkuCount());
                }
                setQuantity(String.valueOf(quantity));
                LogUtils2.log("申请数量：" + quantity);
            } else {
                setQuantity("");
            }

            // setApplyTime formats the DTO's create date as a millisecond timestamp.
            if (orderEntity.getMallOrderExpressDto() != null && orderEntity.getMallOrderExpressDto().getCreateDate() != null) {
                setApplyTime(orderEntity.getMallOrderExpressDto().getCreateDate());
                LogUtils2.log("申请时间：" + orderEntity.getMallOrderExpressDto().getCreateDate());
            } else {
                setApplyTime("");
            }

            if (orderEntity.getShowOrderId() != null) {
                setDisplayOrderId(orderEntity.getShowOrderId());
            } else {
                setDisplayOrderId("");
            }
        } else {
            // Leaving the refund layout clears every refund string and hides every refund row
            // before the normal timeline rows are decided.
            setRefundReason("");
            setRefundAmount("");
            setQuantity("");
            setApplyTime("");
            setDisplayOrderId("");
            refundReasonVisibility.set(View.GONE);
            refundAmountVisibility.set(View.GONE);
            refundQuantityVisibility.set(View.GONE);
            refundApplyTimeVisibility.set(View.GONE);
            refundOrderIdVisibility.set(View.GONE);

            // Pay time is shown only when the pay DTO carries a create date. On the else path,
            // GONE after setPayTime("") overrides the VISIBLE that setPayTime sets.
            if (orderEntity.getPayDto() != null && orderEntity.getPayDto().getCreateDate() != null) {
                payTimeVisibility.set(View.VISIBLE);
                setPayTime(orderEntity.getPayDto().getCreateDate());
            } else {
                setPayTime("");
                payTimeVisibility.set(View.GONE);
            }

            // A present delivery time is always formatted and stored, but deliveryTimeHidden
            // decides whether its row is shown.
            if (orderEntity.getSyncOsDeliveryTime() != null) {
                if (deliveryTimeHidden) {
                    deliveryTimeVisibility.set(View.GONE);
                } else {
                    deliveryTimeVisibility.set(View.VISIBLE);
                }
                setDeliveryTime(orderEntity.getSyncOsDeliveryTime());
            } else {
                setDeliveryTime("");
                deliveryTimeVisibility.set(View.GONE);
            }

            // The same order applies as for pay time: setDealTime("") sets VISIBLE, so GONE must
            // follow it.
            if (orderEntity.getUserDealTime() != null) {
                dealTimeVisibility.set(View.VISIBLE);
                setDealTime(orderEntity.getUserDealTime());
            } else {
                setDealTime("");
                dealTimeVisibility.set(View.GONE);
            }

        }
    }

    /**
     * Presenter that receives the cancel, delete, confirm, refresh, receive and logistics
     * requests.
     */
    private OrderDetailContract.Presenter orderActionListener;
    private Context context;
    /**
     * Value from the constructor, passed untouched to presenter calls and to the refund and
     * logistics activities.
     */
    private int type;
    private boolean isPayAmount;
    private double payAmount;
    private MallOrderEntity orderEntity;
    /**
     * Label returned by applyOrderStatus for the current status, or the raw status when no branch
     * matches. Both getStatusText and getStatusDescription return it.
     */
    private String statusText;
    /**
     * Written by setStatusDescription. For most statuses it holds the contact-support text, and
     * for "81" to "83" it is empty.
     */
    private String firstActionText;
    private String secondActionText;
    private String thirdActionText;
    // Basic user and order details
    private String receiverName;
    private String mobile;
    private String orderId;
    private String address;
    private String paymentMethod;
    private String invoiceTitle;
    private String invoiceName;
    private String invoiceTax;
    private String invoiceContent;
    private String originAmount;
    private String discountAmount;
    private String deliveryFee;
    private String orderAmount;
    private String paidAmount;
    private String actualPayLabel;
    private String totalLabel;
    private String remark;

    // Refund specific details
    private String refundPrompt;
    private String refundReason;
    private String refundAmount;
    private String expressName;
    private String expressTradeNo;
    private String expressDescription;
    private String quantity;
    private String applyTime;
    private String displayOrderId;
    private String totalAmount;

    // Status-specific texts
    private String orderStatusLabel;
    /**
     * Status code as text from the last bindOrder; every button handler branches on it.
     */
    private String orderStatusCode;

    /**
     * Each holder stores an Android visibility constant: 0 is View.VISIBLE and 8 is View.GONE.
     * Fields initialised to 8 start hidden until a status branch shows them.
     */
    public ObservableField<Integer> remarkVisibility = new ObservableField<>(0);
    public ObservableField<Integer> payTimeVisibility = new ObservableField<>(0);
    public ObservableField<Integer> deliveryTimeVisibility = new ObservableField<>(0);
    public ObservableField<Integer> dealTimeVisibility = new ObservableField<>(0);
    /**
     * The primary button starts hidden and is set VISIBLE only by statuses 21 to 30, 41, 43, 47,
     * 48 and 50. The secondary button starts visible, and those same branches hide it.
     */
    public ObservableField<Integer> primaryButtonVisibility = new ObservableField<>(8);
    public ObservableField<Integer> secondaryButtonVisibility = new ObservableField<>(0);
    public ObservableField<Integer> refundReasonVisibility = new ObservableField<>(0);
    public ObservableField<Integer> refundAmountVisibility = new ObservableField<>(0);
    public ObservableField<Integer> refundQuantityVisibility = new ObservableField<>(0);
    public ObservableField<Integer> refundApplyTimeVisibility = new ObservableField<>(0);
    public ObservableField<Integer> refundOrderIdVisibility = new ObservableField<>(0);
    public ObservableField<Integer> cancelButtonVisibility = new ObservableField<>(0);
    public ObservableField<Integer> confirmButtonVisibility = new ObservableField<>(0);
    /**
     * The review button starts hidden and is shown only by statuses "81" to "83".
     */
    public ObservableField<Integer> reviewButtonVisibility = new ObservableField<>(8);
    public ObservableField<Integer> paymentRowVisibility = new ObservableField<>(0);
    public ObservableField<Integer> shipmentRowVisibility = new ObservableField<>(0);
    public ObservableField<Integer> logisticsRowVisibility = new ObservableField<>(0);
    public ObservableField<Integer> resultRowVisibility = new ObservableField<>(0);
    public ObservableField<Integer> invoiceNameVisibility = new ObservableField<>(0);
    public ObservableField<Integer> invoiceTitleVisibility = new ObservableField<>(0);
    public ObservableField<Integer> invoiceTaxVisibility = new ObservableField<>(0);
    public ObservableField<Integer> invoiceDetailVisibility = new ObservableField<>(0);
    public ObservableField<Integer> quantityVisibility = new ObservableField<>(0);
    public ObservableField<Integer> invoiceVisibility = new ObservableField<>(0);
    public ObservableField<Integer> addressVisibility = new ObservableField<>(0);
    public ObservableField<Integer> mobileVisibility = new ObservableField<>(0);
    public ObservableField<Integer> actionBarVisibility = new ObservableField<>(0);
    /**
     * The logistics and express-info blocks start hidden. logisticsVisibility is changed only in
     * applyOrderStatus, and expressInfoVisibility only in the express step of bindOrder.
     */
    public ObservableField<Integer> logisticsVisibility = new ObservableField<>(8);
    public ObservableField<Integer> expressInfoVisibility = new ObservableField<>(8);
    // Additional text fields with default values
    private String cancelReason = "";
    // Formatted times
    private String deliveryTime;
    private String payTime;
    private String dealTime;
    private String createTime;
    // Other properties
    public boolean bottomBarVisible = true;

    /**
     * cancelReason starts empty and changes only through this setter; nothing else in this class
     * reads it.
     */
    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelReason() {
        return this.cancelReason;
    }

    /**
     * Returns the label last stored by applyOrderStatus.
     */
    @Bindable
    public String getStatusText() {
        return this.statusText;
    }

    @Bindable
    public String getOrderStatusLabel() {
        return this.orderStatusLabel;
    }

    /**
     * Unlike most setters here, this one notifies at once, so the label updates even outside
     * bindOrder.
     */
    public void setOrderStatusLabel(String orderStatusLabel) {
        this.orderStatusLabel = orderStatusLabel;
        notifyChange();
    }

    /**
     * Maps a status code to a label, button texts, icons and visibility changes, and returns the
     * label. Codes 1 to 8 are the normal order flow and reset the refund rows. Codes 21 to 30
     * switch to the refund layout and hide orderStatusLayout. Codes 41 to 50 change buttons, hint
     * text and the logistics, mobile and address rows. Codes 81 to 83 show the review button.
     * Fields a branch does not set keep values from any earlier call, so binding the same instance
     * again with another status can carry state over.
     */
    public String applyOrderStatus(String status) {

        // For pending payment, the second button is restyled in orange-pink with white text and
        // waitPayLayout is shown. Status "6" restyles it to orange with grey text and is the only
        // branch that hides waitPayLayout again.
        if ("1".equals(status)) {
            binding.secondActionButton.setBackgroundResource(R.drawable.btn_merchandise_orange_pink);
            binding.secondActionButton.setTextColor(Color.WHITE);
            setStatusDescription("取消订单");
            setSecondActionText("立即支付");
            actionBarVisibility.set(View.GONE);
            binding.waitPayLayout.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(context, R.drawable.wait_pay_detail_icon, binding.statusIcon);
            updateRefundLayout(false);
            statusText = "待付款";
            return "待付款";
        } else if ("2".equals(status)) {
            updateRefundLayout(false);
            ImageLoader2.loadImage(context, R.drawable.wait_goods_icon, binding.statusIcon);
            actionBarVisibility.set(View.GONE);
            // isCanRefundButton decides whether the second action offers a refund. When it does
            // not, the text becomes the none text and actionDisabled is set. handlePrimaryAction
            // still opens the refund screen for "2" and forwards the same flag.
            if (orderEntity.isCanRefundButton()) {
                setStatusDescription("联系客服");
                setSecondActionText("申请退款");
            } else {
                afterSaleEnabled = false;
                actionDisabled = true;
                setStatusDescription("联系客服");
                setSecondActionText("无");
            }
            statusText = "待发货";
            return "待发货";
        } else if ("3".equals(status)) {
            // bottomBarVisible is a plain public flag. Statuses 3, 4, 6 and 81 to 83 set it to
            // false, statuses 5, 7 and 8 set it to true, and every other branch leaves it as it
            // was.
            bottomBarVisible = false;
            // For this status actionDisabled mirrors deliveryTimeHidden.
            if (deliveryTimeHidden) {
                actionDisabled = true;
            } else {
                actionDisabled = false;
            }
            setStatusDescription("联系客服");
            setSecondActionText("查看物流");
            setThirdActionText("确认收货");
            actionBarVisibility.set(View.GONE);
            ImageLoader2.loadImage(context, R.drawable.wait_delivery_icon, binding.statusIcon);
            updateRefundLayout(false);
            statusText = "待收货";
            return "待收货";
        } else if ("4".equals(status)) {
            bottomBarVisible = false;
            setStatusDescription("联系客服");
            setSecondActionText("删除订单");
            setThirdActionText("再次购买");
            actionBarVisibility.set(View.GONE);
            ImageLoader2.loadImage(context, R.drawable.complete_detail_icon, binding.statusIcon);
            updateRefundLayout(false);
            statusText = "已完成";
            return "已完成";
        } else if ("5".equals(status)) {
            // Both the second and third actions show the none text, and actionDisabled is set.
            setStatusDescription("联系客服");
            setSecondActionText("无");
            setThirdActionText("无");
            actionDisabled = true;
            bottomBarVisible = true;
            actionBarVisibility.set(View.GONE);
            ImageLoader2.loadImage(context, R.drawable.refund_goods_icon, binding.statusIcon);
            updateRefundLayout(false);
            statusText = "退款中";
            return "退款中";
        } else if ("6".equals(status)) {
            // Status "6" explicitly undoes the styling from status "1", so a cancelled order does
            // not keep the pending-payment button look or layout.
            binding.waitPayLayout.setVisibility(View.GONE);
            binding.secondActionButton.setBackgroundResource(R.drawable.btn_merchandise_orange);
            binding.secondActionButton.setTextColor(Color.parseColor("#666666"));
            bottomBarVisible = false;
            setStatusDescription("联系客服");
            setSecondActionText("删除订单");
            setThirdActionText("再次购买");
            actionBarVisibility.set(View.GONE);
            ImageLoader2.loadImage(context, R.drawable.complete_detail_icon, binding.statusIcon);
            updateRefundLayout(false);
            statusText = "已取消";
            return "已取消";
        } else if ("7".equals(status)) {
            bottomBarVisible = true;
            actionDisabled = true;
            setStatusDescription("联系客服");
            setSecondActionText("删除订单");
            setThirdActionText("无");
            actionBarVisibility.set(View.GONE);
            ImageLoader2.loadImage(context, R.drawable.refund_goods_icon, binding.statusIcon);
            updateRefundLayout(false);
            statusText = "已退款";
            return "已退款";
        } else if ("8".equals(status)) {
            bottomBarVisible = true;
            actionDisabled = true;
            setStatusDescription("联系客服");
            setSecondActionText("删除订单");
            setThirdActionText("无");
            actionBarVisibility.set(View.GONE);
            updateRefundLayout(false);
            statusText = "交易关闭";
            return "交易关闭";
        } else if ("21".equals(status)) {
            setStatusDescription("联系客服");
            setSecondActionText("无");
            actionDisabled = true;
            binding.orderStatusLayout.setVisibility(View.GONE);
            primaryButtonVisibility.set(View.VISIBLE);
            secondaryButtonVisibility.set(View.GONE);
            actionBarVisibility.set(View.VISIBLE);
            logisticsVisibility.set(View.GONE);
            ImageLoader2.loadImage(context, R.drawable.refund_goods_icon, binding.statusIcon);
            binding.refundHintText.setText("买家已申请退货退款，待商家审核，客服将尽快联系您");
            binding.refundHintText.setTextColor(Color.BLACK);
            ImageLoader2.loadImage(context, R.drawable.failure_icon_gray, binding.refundHintIcon);
            updateRefundLayout(true);
            statusText = "待商家审核";
            return "待商家审核";
        } else if ("22".equals(status)) {
            ImageLoader2.loadImage(context, R.drawable.refund_goods_icon, binding.statusIcon);
            binding.secondActionButton.setBackgroundResource(R.drawable.tv_address_bg);
            binding.secondActionButton.setTextColor(Color.RED);
            binding.orderStatusLayout.setVisibility(View.GONE);
            primaryButtonVisibility.set(View.VISIBLE);
            secondaryButtonVisibility.set(View.GONE);
            logisticsVisibility.set(View.VISIBLE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionBarVisibility.set(View.VISIBLE);
            binding.refundHintText.setText("商家已同意退货退款，待买家发货");
            binding.refundHintText.setTextColor(Color.BLACK);
            ImageLoader2.loadImage(context, R.drawable.failure_icon_gray, binding.refundHintIcon);
            setStatusDescription("联系客服");
            setSecondActionText("填写物流");
            updateRefundLayout(true);
            statusText = "待买家发货";
            return "待买家发货";
        } else if ("23".equals(status)) {
            primaryButtonVisibility.set(View.VISIBLE);
            secondaryButtonVisibility.set(View.GONE);
            ImageLoader2.loadImage(context, R.drawable.refund_goods_icon, binding.statusIcon);
            binding.refundHintText.setText("审核失败,若有疑问请联系客服");
            binding.refundHintText.setTextColor(Color.RED);
            ImageLoader2.loadImage(context, R.drawable.failure_icon, binding.refundHintIcon);
            binding.orderStatusLayout.setVisibility(View.GONE);
            logisticsVisibility.set(View.GONE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionBarVisibility.set(View.VISIBLE);
            setStatusDescription("联系客服");
            setSecondActionText("重新申请");
            binding.secondActionButton.setBackgroundResource(R.drawable.tv_address_bg);
            binding.secondActionButton.setTextColor(Color.RED);
            updateRefundLayout(true);
            statusText = "审核失败";
            return "审核失败";
        } else if ("24".equals(status)) {
            setStatusDescription("联系客服");
            setSecondActionText("无");
            primaryButtonVisibility.set(View.VISIBLE);
            secondaryButtonVisibility.set(View.GONE);
            binding.orderStatusLayout.setVisibility(View.GONE);
            logisticsVisibility.set(View.GONE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionBarVisibility.set(View.VISIBLE);
            binding.refundHintText.setText("买家已发货,待商家收货");
            binding.refundHintText.setTextColor(Color.BLACK);
            ImageLoader2.loadImage(context, R.drawable.failure_icon_gray, binding.refundHintIcon);
            actionDisabled = true;
            ImageLoader2.loadImage(context, R.drawable.refund_goods_icon, binding.statusIcon);
            updateRefundLayout(true);
            statusText = "买家已发货";
            return "买家已发货";
        } else if ("25".equals(status)) {
            setStatusDescription("联系客服");
            setSecondActionText("无");
            primaryButtonVisibility.set(View.VISIBLE);
            logisticsVisibility.set(View.GONE);
            secondaryButtonVisibility.set(View.GONE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionBarVisibility.set(View.VISIBLE);
            binding.refundHintText.setText("退款中，请耐心等待");
            binding.refundHintText.setTextColor(Color.BLACK);
            ImageLoader2.loadImage(context, R.drawable.failure_icon_gray, binding.refundHintIcon);
            actionDisabled = true;
            ImageLoader2.loadImage(context, R.drawable.refund_goods_icon, binding.statusIcon);
            binding.orderStatusLayout.setVisibility(View.GONE);
            updateRefundLayout(true);
            statusText = "退款中";
            return "退款中";
        } else if ("26".equals(status)) {
            setStatusDescription("联系客服");
            setSecondActionText("重新申请");
            primaryButtonVisibility.set(View.VISIBLE);
            secondaryButtonVisibility.set(View.GONE);
            binding.orderStatusLayout.setVisibility(View.GONE);
            logisticsVisibility.set(View.GONE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionBarVisibility.set(View.VISIBLE);
            ImageLoader2.loadImage(context, R.drawable.refund_goods_icon, binding.statusIcon);
            ImageLoader2.loadImage(context, R.drawable.failure_icon, binding.refundHintIcon);
            binding.refundHintText.setText("退货失败,若有疑问请联系客服");
            binding.refundHintText.setTextColor(Color.RED);
            binding.secondActionButton.setBackgroundResource(R.drawable.tv_address_bg);
            binding.secondActionButton.setTextColor(Color.RED);
            updateRefundLayout(true);
            statusText = "商品审核失败";
            return "商品审核失败";
        } else if ("27".equals(status)) {
            primaryButtonVisibility.set(View.VISIBLE);
            secondaryButtonVisibility.set(View.GONE);
            logisticsVisibility.set(View.GONE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionBarVisibility.set(View.VISIBLE);
            binding.refundHintText.setText("退款中，请耐心等待");
            binding.refundHintText.setTextColor(Color.BLACK);
            ImageLoader2.loadImage(context, R.drawable.failure_icon_gray, binding.refundHintIcon);
            binding.orderStatusLayout.setVisibility(View.GONE);
            setStatusDescription("联系客服");
            setSecondActionText("无");
            actionDisabled = true;
            ImageLoader2.loadImage(context, R.drawable.refund_goods_icon, binding.statusIcon);
            updateRefundLayout(true);
            statusText = "退款中";
            return "退款中";
        } else if ("28".equals(status)) {
            primaryButtonVisibility.set(View.VISIBLE);
            secondaryButtonVisibility.set(View.GONE);
            ImageLoader2.loadImage(context, R.drawable.refund_goods_icon, binding.statusIcon);
            binding.orderStatusLayout.setVisibility(View.GONE);
            logisticsVisibility.set(View.GONE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionDisabled = true;
            actionBarVisibility.set(View.VISIBLE);
            binding.refundHintText.setText("系统将在1-7个工作日内将款项退回");
            binding.refundHintText.setTextColor(Color.BLACK);
            ImageLoader2.loadImage(context, R.drawable.failure_icon_gray, binding.refundHintIcon);
            setStatusDescription("联系客服");
            setSecondActionText("无");
            updateRefundLayout(true);
            statusText = "退款成功";
            return "退款成功";
        } else if ("29".equals(status)) {
            setStatusDescription("联系客服");
            setSecondActionText("无");
            primaryButtonVisibility.set(View.VISIBLE);
            logisticsVisibility.set(View.GONE);
            secondaryButtonVisibility.set(View.GONE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionBarVisibility.set(View.VISIBLE);
            binding.refundHintText.setText("退款中，请耐心等待");
            binding.refundHintText.setTextColor(Color.BLACK);
            ImageLoader2.loadImage(context, R.drawable.failure_icon_gray, binding.refundHintIcon);
            actionDisabled = true;
            ImageLoader2.loadImage(context, R.drawable.refund_goods_icon, binding.statusIcon);
            binding.orderStatusLayout.setVisibility(View.GONE);
            updateRefundLayout(true);
            statusText = "退款中";
            return "退款中";
        } else if ("30".equals(status)) {
            setStatusDescription("联系客服");
            setSecondActionText("无");
            logisticsVisibility.set(View.GONE);
            primaryButtonVisibility.set(View.VISIBLE);
            secondaryButtonVisibility.set(View.GONE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionBarVisibility.set(View.VISIBLE);
            binding.orderStatusLayout.setVisibility(View.GONE);
            binding.refundHintText.setText("交易关闭，若有疑问请联系客服");
            binding.refundHintText.setTextColor(Color.BLACK);
            ImageLoader2.loadImage(context, R.drawable.failure_icon_gray, binding.refundHintIcon);
            actionDisabled = true;
            ImageLoader2.loadImage(context, R.drawable.refund_goods_icon, binding.statusIcon);
            updateRefundLayout(true);
            mobileVisibility.set(View.GONE);
            statusText = "交易关闭";
            return "交易关闭";
        } else if ("41".equals(status)) {
            setStatusDescription("联系客服");
            setSecondActionText("无");
            actionDisabled = true;
            primaryButtonVisibility.set(View.VISIBLE);
            secondaryButtonVisibility.set(View.GONE);
            actionBarVisibility.set(View.VISIBLE);
            binding.refundHintText.setText("买家已申请退货退款，待商家审核，客服将尽快联系您");
            binding.refundHintText.setTextColor(Color.BLACK);
            statusText = "待商家审核";
            return "待商家审核";
        } else if ("42".equals(status)) {
            binding.secondActionButton.setBackgroundResource(R.drawable.tv_address_bg);
            binding.secondActionButton.setTextColor(Color.RED);
            logisticsVisibility.set(View.GONE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionBarVisibility.set(View.GONE);
            setStatusDescription("联系客服");
            setSecondActionText("填写物流");
            statusText = "审核通过，待买家发货";
            return "审核通过，待买家发货";
        } else if ("43".equals(status)) {
            primaryButtonVisibility.set(View.VISIBLE);
            secondaryButtonVisibility.set(View.GONE);
            binding.refundHintText.setText("商家已验货，由于产品有磨损，退货失败。客服将尽快与您联系");
            binding.refundHintText.setTextColor(Color.RED);
            logisticsVisibility.set(View.GONE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionBarVisibility.set(View.GONE);
            setStatusDescription("联系客服");
            setSecondActionText("重新申请");
            statusText = "换货失败(审核失败)";
            return "换货失败(审核失败)";
        } else if ("44".equals(status)) {
            setStatusDescription("联系客服");
            setSecondActionText("无");
            logisticsVisibility.set(View.VISIBLE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionBarVisibility.set(View.GONE);
            actionDisabled = true;
            statusText = "买家已发货";
            return "买家已发货";
        } else if ("45".equals(status)) {
            setStatusDescription("联系客服");
            setSecondActionText("无");
            logisticsVisibility.set(View.VISIBLE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionBarVisibility.set(View.GONE);
            actionDisabled = true;
            statusText = "商品已寄回";
            return "商品已寄回";
        } else if ("46".equals(status)) {
            setStatusDescription("联系客服");
            setSecondActionText("无");
            logisticsVisibility.set(View.VISIBLE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionBarVisibility.set(View.GONE);
            actionDisabled = true;
            statusText = "商品已寄回";
            return "商品已寄回";
        } else if ("47".equals(status)) {
            primaryButtonVisibility.set(View.VISIBLE);
            secondaryButtonVisibility.set(View.GONE);
            binding.refundHintText.setText("商家已验货，由于产品有磨损，退货失败。客服将尽快与您联系");
            binding.refundHintText.setTextColor(Color.RED);
            logisticsVisibility.set(View.VISIBLE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionBarVisibility.set(View.GONE);
            setStatusDescription("联系客服");
            setSecondActionText("重新申请");
            statusText = "换货失败(验货失败)";
            return "换货失败(验货失败)";
        } else if ("48".equals(status)) {
            primaryButtonVisibility.set(View.VISIBLE);
            secondaryButtonVisibility.set(View.GONE);
            binding.refundHintText.setText("商家已验货，由于产品有磨损，退货失败。客服将尽快与您联系");
            binding.refundHintText.setTextColor(Color.RED);
            logisticsVisibility.set(View.VISIBLE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionBarVisibility.set(View.GONE);
            setStatusDescription("联系客服");
            setSecondActionText("重新申请");
            statusText = "换货失败(验货失败)";
            return "换货失败(验货失败)";
        } else if ("49".equals(status)) {
            setStatusDescription("联系客服");
            setSecondActionText("无");
            logisticsVisibility.set(View.VISIBLE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionBarVisibility.set(View.GONE);
            actionDisabled = true;
            statusText = "换货成功";
            return "换货成功";
        } else if ("50".equals(status)) {
            primaryButtonVisibility.set(View.VISIBLE);
            secondaryButtonVisibility.set(View.GONE);
            binding.refundHintText.setText("商家已验货，由于产品有磨损，退货失败。客服将尽快与您联系");
            binding.refundHintText.setTextColor(Color.RED);
            logisticsVisibility.set(View.VISIBLE);
            mobileVisibility.set(View.GONE);
            addressVisibility.set(View.GONE);
            actionBarVisibility.set(View.GONE);
            setStatusDescription("联系客服");
            setSecondActionText("重新申请");
            statusText = "换货失败(验货失败)";
            return "换货失败(验货失败)";
        } else if ("81".equals(status)) {
            afterSaleEnabled = true;
            actionDisabled = true;
            bottomBarVisible = false;
            setStatusDescription("");
            setSecondActionText("");
            setThirdActionText("联系客服");
            cancelButtonVisibility.set(View.GONE);
            confirmButtonVisibility.set(View.GONE);
            reviewButtonVisibility.set(View.VISIBLE);
            actionBarVisibility.set(View.GONE);
            ImageLoader2.loadImage(context, R.drawable.complete_detail_icon, binding.statusIcon);
            updateRefundLayout(false);
            statusText = "待发货";
            return "待发货";
        } else if ("82".equals(status)) {
            afterSaleEnabled = true;
            actionDisabled = false;
            bottomBarVisible = false;
            setStatusDescription("");
            setSecondActionText("查看物流");
            setThirdActionText("联系客服");
            cancelButtonVisibility.set(View.GONE);
            confirmButtonVisibility.set(View.GONE);
            reviewButtonVisibility.set(View.VISIBLE);
            actionBarVisibility.set(View.GONE);
            ImageLoader2.loadImage(context, R.drawable.complete_detail_icon, binding.statusIcon);
            updateRefundLayout(false);
            statusText = "已发货";
            return "已发货";
        } else if ("83".equals(status)) {
            afterSaleEnabled = true;
            actionDisabled = false;
            bottomBarVisible = false;
            setStatusDescription("");
            setSecondActionText("查看物流");
            setThirdActionText("联系客服");
            cancelButtonVisibility.set(View.GONE);
            confirmButtonVisibility.set(View.GONE);
            reviewButtonVisibility.set(View.VISIBLE);
            actionBarVisibility.set(View.GONE);
            ImageLoader2.loadImage(context, R.drawable.complete_detail_icon, binding.statusIcon);
            updateRefundLayout(false);
            statusText = "质保完成";
            return "质保完成";
        }
        // For an unknown code, the code itself becomes the label and no visibility or text is
        // changed.
        statusText = status;
        return status;
    }

    /**
     * Returns the same statusText as getStatusText, not the text written by setStatusDescription.
     */
    @Bindable
    public String getStatusDescription() {
        return this.statusText;
    }

    /**
     * Stores into firstActionText, which getFirstActionText reads, and notifies at once. Each
     * applyOrderStatus branch that calls it therefore triggers a full refresh.
     */
    public void setStatusDescription(String text) {
        this.firstActionText = text;
        notifyChange();
    }

    @Bindable
    public String getFirstActionText() {
        return this.firstActionText;
    }

    /**
     * Also notifies at once. handlePrimaryAction branches on orderStatusCode, not on this text.
     */
    public void setSecondActionText(String text) {
        this.secondActionText = text;
        notifyChange();
    }

    @Bindable
    public String getSecondActionText() {
        return this.secondActionText;
    }

    public void setThirdActionText(String text) {
        this.thirdActionText = text;
        notifyChange();
    }

    @Bindable
    public String getThirdActionText() {
        return this.thirdActionText;
    }

    /**
     * The plain setters from here on do not notify; they rely on the closing notifyChange in
     * bindOrder.
     */
    public void setReceiverName(String name) {
        this.receiverName = name;
    }

    @Bindable
    public String getReceiverName() {
        return this.receiverName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Adds the receive-address label in front of the address; the layout gets this instead of the
     * raw address.
     */
    @Bindable
    public String getAddressText() {
        return "收货地址：" + this.address;
    }

    /**
     * Example: "12345678901" becomes "123****8901". Only a run of eleven digits (3 + 4 + 4)
     * matches, so shorter numbers pass through unchanged. A null argument throws
     * NullPointerException.
     */
    public void setMobile(String mobile) {
        // mask the middle four digits of the phone number
        this.mobile = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    @Bindable
    public String getMobile() {
        return this.mobile;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Bindable
    public String getRemarkText() {
        return "订单备注：" + this.remark;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    @Bindable
    public String getInvoiceName2() {
        return this.invoiceName;
    }


    public void setInvoiceTax(String invoiceTax) {
        this.invoiceTax = invoiceTax;
    }

    @Bindable
    public String getInvoiceTax2() {
        return this.invoiceTax;
    }


    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    @Bindable
    public String getInvoiceContent() {
        return this.invoiceContent;
    }


    public void setInvoiceTitle(String title) {
        this.invoiceTitle = title;
    }

    @Bindable
    public String getInvoiceTitle2() {
        return this.invoiceTitle;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Bindable
    public String getOrderId2() {
        return this.orderId;
    }

    /**
     * Returns its argument, so a caller can store and use the method text in one expression.
     */
    public String setPaymentMethod(String method) {
        this.paymentMethod = method;
        return method;
    }

    @Bindable
    public String getPaymentMethodText() {
        return "支付方式：" + this.paymentMethod;
    }

    public void setOriginAmount(String amount) {
        this.originAmount = amount;
    }

    @Bindable
    public String getOriginAmount() {

        return this.originAmount;
    }

    public void setRefundReason(String reason) {
        this.refundReason = reason;
    }

    @Bindable
    public String getRefundReason() {
        return this.refundReason;
    }

    public void setRefundAmount(String amount) {
        this.refundAmount = amount;
    }

    /**
     * Adds "¥ " to the raw refund amount; for example, "59.00" shows as "¥ 59.00".
     */
    @Bindable
    public String getRefundAmountText() {
        return "¥ " + this.refundAmount;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    @Bindable
    public String getExpressName2() {
        return this.expressName;
    }

    public void setExpressTradeNo(String expressTradeNo) {
        this.expressTradeNo = expressTradeNo;
    }

    @Bindable
    public String getExpressTradeNo2() {
        return this.expressTradeNo;
    }

    public void setExpressDescription(String description) {
        this.expressDescription = description;
    }

    @Bindable
    public String getExpressDescription() {
        return this.expressDescription;
    }

    /**
     * Needs the express DTO with both a trade number and an express id. It passes false as the
     * last argument, whereas handlePrimaryAction passes true for its sync-logistics lookups.
     * Otherwise it shows the no-logistics toast.
     */
    public void openLogistics() {
        if (orderEntity.getMallOrderExpressDto() != null && orderEntity.getMallOrderExpressDto().getExpressTradeNo() != null && orderEntity.getMallOrderExpressDto().getExpressId() != null) {
            orderActionListener.showLogistics(orderEntity.getMallOrderExpressDto().getExpressId(), orderEntity.getMallOrderExpressDto().getExpressTradeNo(), false);
            LogUtils2.log("查看物流：" + orderEntity.getMallOrderExpressDto().getExpressId() + "=====" + orderEntity.getMallOrderExpressDto().getExpressTradeNo());
        } else {
            ToastUtils.showLong("暂无物流信息");
        }
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    @Bindable
    public String getQuantity() {
        return this.quantity;
    }

    public void setApplyTime(String applyTime) {
        // A null input stays null, while "" or "null" become "" through formatTimestamp.
        this.applyTime = applyTime != null ? formatTimestamp(applyTime, "yyyy-MM-dd HH:mm:ss") : null;

    }

    @Bindable
    public String getApplyTime() {
        return this.applyTime;
    }

    public void setDisplayOrderId(String displayOrderId) {
        this.displayOrderId = displayOrderId;
    }

    @Bindable
    public String getDisplayOrderId() {
        return this.displayOrderId;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Bindable
    public String getTotalAmount() {
        return this.totalAmount;
    }

    public void setDiscountAmount(String amount) {
        this.discountAmount = amount;
    }

    @Bindable
    public String getDiscountAmount() {
        return this.discountAmount;
    }


    public void setDeliveryFee(String fee) {
        this.deliveryFee = fee;
    }

    @Bindable
    public String getDeliveryFee() {
        return this.deliveryFee;
    }

    public void setOrderAmount(String amount) {
        this.orderAmount = amount;
    }

    @Bindable
    public String getOrderAmount() {
        return this.orderAmount;
    }


    public void setPayTime(String payTime) {
        // Any non-null input, even "", makes the pay time row visible. Callers that want it hidden
        // must set GONE afterwards, as updateRefundLayout does.
        this.payTime = payTime != null ? formatTimestamp(payTime, "yyyy-MM-dd HH:mm:ss") : null;
        if (payTime != null) {
            payTimeVisibility.set(View.VISIBLE);
        }
        LogUtils2.log("转换的支付时间：" + this.payTime);
    }

    @Bindable
    public String getPayTime() {
        return this.payTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        // Unlike pay time and deal time, this setter leaves deliveryTimeVisibility alone;
        // updateRefundLayout decides it.
        this.deliveryTime = deliveryTime != null ? formatTimestamp(deliveryTime, "yyyy-MM-dd HH:mm:ss") : null;
        LogUtils2.log("转换的发货时间：" + this.deliveryTime);
    }

    @Bindable
    public String getDeliveryTime() {
        return this.deliveryTime;
    }

    public void setDealTime(String dealTime) {
        // Same visibility rule as setPayTime: any non-null input shows the row.
        this.dealTime = dealTime != null ? formatTimestamp(dealTime, "yyyy-MM-dd HH:mm:ss") : null;
        if (dealTime != null) {
            dealTimeVisibility.set(View.VISIBLE);
        }
        LogUtils2.log("成交时间：" + this.dealTime);

    }

    @Bindable
    public String getDealTime() {
        return this.dealTime;
    }

    public void setPaidAmount(String amount) {
        this.paidAmount = amount;
    }

    @Bindable
    public String getPaidAmount() {
        return this.paidAmount;
    }


    public void setActualPayLabel(String label) {
        this.actualPayLabel = label;
    }

    @Bindable
    public String getActualPayLabel() {
        return this.actualPayLabel;
    }

    public void setTotalLabel(String label) {
        this.totalLabel = label;
    }

    @Bindable
    public String getTotalLabel() {
        return this.totalLabel;
    }

    public void setCreateTime(String time) {
        // The creation time is formatted but has no visibility holder of its own.
        this.createTime = time != null ? formatTimestamp(time, "yyyy-MM-dd HH:mm:ss") : null;
        LogUtils2.log("转换的创建订单时间：" + this.createTime);
    }

    @Bindable
    public String getCreateTime() {
        return this.createTime;
    }


    /**
     * Behaviour depends on orderStatusCode. For "1" it asks the user to confirm cancelling and
     * then calls the presenter's cancelOrder. For the listed codes among 2 to 8, 21 to 31 and 41
     * to 50 it calls ZhiChiHelper.startSobotChat with the activity and order. Any other code,
     * including 81 to 83, does nothing.
     */
    public void showCancelOrderDialog() {
        if ("1".equalsIgnoreCase(orderStatusCode)) {
            // The dialog has no title and centred content (gravity 17 is Gravity.CENTER). The
            // first button listener only dismisses it; the second also triggers the action.
            final NormalDialog dialog = new NormalDialog(context);
            dialog.isTitleShow(false);
            dialog.bgColor(Color.parseColor("#f1f2f4"))
                    .cornerRadius(15)
                    .content("确定要取消订单吗？")
                    .contentGravity(17)
                    .contentTextColor(Color.parseColor("#000000"))
                    .dividerColor(Color.parseColor("#33000000"))
                    .btnTextSize(new float[]{15.5f, 15.5f})
                    .btnText(new String[]{"取消", "确定"})
                    .btnTextColor(new int[]{Color.parseColor("#107ff2"), Color.parseColor("#107ff2")})
                    .btnPressColor(Color.parseColor("#f1f2f4")).widthScale(0.7f)
                    .showAnim(new BounceTopEnter());
            // With both flags false, neither an outside tap nor the back key closes the dialog;
            // the user must pick a button.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    // The presenter gets the internal order id, not the displayed order number,
                    // plus the constructor's type.
                    orderActionListener.cancelOrder(orderEntity.getId(), type);
                    LogUtils2.log("type:=====>" + type);
                }
            });
            if (!((Activity) context).isFinishing()) {//注意这里，必须判断一下，否则activity finish后再弹can't add window异常
                dialog.show();
            }
        } else if ("2".equalsIgnoreCase(orderStatusCode) || "3".equalsIgnoreCase(orderStatusCode) || "4".equalsIgnoreCase(orderStatusCode) || "5".equalsIgnoreCase(orderStatusCode) || "6".equalsIgnoreCase(orderStatusCode) || "7".equalsIgnoreCase(orderStatusCode) || "8".equalsIgnoreCase(orderStatusCode)) {
            // Casting context to Activity throws ClassCastException if the view model was built
            // with a non-Activity context.
            ZhiChiHelper.startSobotChat((Activity) context, orderEntity);
        } else if ("21".equalsIgnoreCase(orderStatusCode) || "22".equalsIgnoreCase(orderStatusCode) || "23".equalsIgnoreCase(orderStatusCode) || "24".equalsIgnoreCase(orderStatusCode) || "25".equalsIgnoreCase(orderStatusCode) || "26".equalsIgnoreCase(orderStatusCode) || "27".equalsIgnoreCase(orderStatusCode) || "28".equalsIgnoreCase(orderStatusCode) || "29".equalsIgnoreCase(orderStatusCode)) {
            ZhiChiHelper.startSobotChat((Activity) context, orderEntity);
        } else if ("30".equalsIgnoreCase(orderStatusCode) || "31".equalsIgnoreCase(orderStatusCode)) {
            ZhiChiHelper.startSobotChat((Activity) context, orderEntity);
        } else if ("41".equalsIgnoreCase(orderStatusCode) || "42".equalsIgnoreCase(orderStatusCode) || "43".equalsIgnoreCase(orderStatusCode) || "44".equalsIgnoreCase(orderStatusCode) || "45".equalsIgnoreCase(orderStatusCode)) {
            ZhiChiHelper.startSobotChat((Activity) context, orderEntity);
        } else if ("46".equalsIgnoreCase(orderStatusCode) || "47".equalsIgnoreCase(orderStatusCode) || "48".equalsIgnoreCase(orderStatusCode) || "49".equalsIgnoreCase(orderStatusCode) || "50".equalsIgnoreCase(orderStatusCode)) {
            ZhiChiHelper.startSobotChat((Activity) context, orderEntity);
        }

    }

    /**
     * Chooses an action from orderStatusCode, mostly matching the second action text that
     * applyOrderStatus set for that code. Codes "5" and "21" have empty branches and do nothing.
     * Unlisted codes, including "81", also do nothing.
     */
    public void handlePrimaryAction() {
        if ("1".equalsIgnoreCase(orderStatusCode)) {
            // For an unpaid order, the presenter's refreshOrder gets the whole entity.
            orderActionListener.refreshOrder(orderEntity);
        } else if ("2".equalsIgnoreCase(orderStatusCode)) {
            //申请退款
            Intent intent = new Intent(context, RefundOrderActivity.class);
            // The cast selects putExtra(String, Serializable), so the detail list's runtime type
            // must be an ArrayList. Together with the id, type, pay amount and refund flag, this
            // is what RefundOrderActivity receives.
            intent.putExtra("dataBean", (ArrayList) orderEntity.getMallOrderDetailDtos());
            intent.putExtra("orderId", orderEntity.getId());
            intent.putExtra("type", type);
            intent.putExtra("totalPrice", orderEntity.getOrderPayAmount());
            intent.putExtra("refund", orderEntity.isCanRefundButton());
            context.startActivity(intent);
        } else if ("3".equalsIgnoreCase(orderStatusCode)) {
            //查看物流
            if (orderEntity.getSyncOsLogistics() != null && orderEntity.getSyncOsLogisticsTradeNo() != null) {
                // Status "3" uses the order-level sync logistics fields and passes true, while
                // openLogistics uses the express DTO and passes false.
                orderActionListener.showLogistics(orderEntity.getSyncOsLogistics(), orderEntity.getSyncOsLogisticsTradeNo(), true);
            } else {
                ToastUtils.showLong("暂无物流信息");
            }
        } else if ("4".equalsIgnoreCase(orderStatusCode) || "6".equalsIgnoreCase(orderStatusCode) || "7".equalsIgnoreCase(orderStatusCode) || "8".equalsIgnoreCase(orderStatusCode)) {
            //删除订单
            showDeleteOrderDialog();
        } else if ("21".equalsIgnoreCase(orderStatusCode)) {
        } else if ("22".equalsIgnoreCase(orderStatusCode) || "42".equalsIgnoreCase(orderStatusCode)) {
            // Needs the express DTO. Its id, order id, description and image go to
            // LogisticsInformationActivity along with the whole entity.
            if (orderEntity.getMallOrderExpressDto() != null) {
                Intent intent = new Intent(context, LogisticsInformationActivity.class);
                intent.putExtra("id", orderEntity.getMallOrderExpressDto().getId());
                intent.putExtra("dataBean", orderEntity);
                intent.putExtra("type", type);
                intent.putExtra("orderId", orderEntity.getMallOrderExpressDto().getOrderId());
                intent.putExtra("expressDesc", orderEntity.getMallOrderExpressDto().getExpressDesc());
                intent.putExtra("expressImg", orderEntity.getMallOrderExpressDto().getExpressImg());
                context.startActivity(intent);
            } else {
                ToastUtils.showLong("物流id为空");
            }

        } else if ("5".equalsIgnoreCase(orderStatusCode)) {
        } else if ("23".equalsIgnoreCase(orderStatusCode) || "26".equalsIgnoreCase(orderStatusCode)) {
            //重新申请
            Intent intent = new Intent(context, RefundOrderActivity.class);
            // Same extras as the "2" path, but refund is forced to false and isFromList to false,
            // with refundAgainFlag true.
            intent.putExtra("dataBean", (ArrayList) orderEntity.getMallOrderDetailDtos());
            intent.putExtra("orderId", orderEntity.getId());
            intent.putExtra("type", type);
            intent.putExtra("totalPrice", orderEntity.getOrderPayAmount());
            intent.putExtra("refund", false);
            intent.putExtra("isFromList", false);
            intent.putExtra("refundAgainFlag", true);
            context.startActivity(intent);
        } else if ("24".equalsIgnoreCase(orderStatusCode) || "25".equalsIgnoreCase(orderStatusCode)) {
            // From here on, most refund and exchange codes only show a toast with the none text.
            ToastUtils.showLong("无");
        } else if ("27".equalsIgnoreCase(orderStatusCode) || "28".equalsIgnoreCase(orderStatusCode)) {
            ToastUtils.showLong("无");
        } else if ("29".equalsIgnoreCase(orderStatusCode) || "30".equalsIgnoreCase(orderStatusCode)) {
            ToastUtils.showLong("无");
        } else if ("41".equalsIgnoreCase(orderStatusCode)) {
            ToastUtils.showLong("无");
        } else if ("43".equalsIgnoreCase(orderStatusCode)) {
            ToastUtils.showLong("无");
        } else if ("44".equalsIgnoreCase(orderStatusCode) || "45".equalsIgnoreCase(orderStatusCode) || "46".equalsIgnoreCase(orderStatusCode)) {
            ToastUtils.showLong("无");
        } else if ("47".equalsIgnoreCase(orderStatusCode) || "48".equalsIgnoreCase(orderStatusCode) || "50".equalsIgnoreCase(orderStatusCode)) {
            ToastUtils.showLong("无");
        } else if ("49".equalsIgnoreCase(orderStatusCode)) {
            ToastUtils.showLong("无");
        } else if ("82".equalsIgnoreCase(orderStatusCode) || "83".equalsIgnoreCase(orderStatusCode)) {
            //查看物流
            if (orderEntity.getMallOrderDetailGroupSplit().get(0).getSyncOsLogistics() != null && orderEntity.getMallOrderDetailGroupSplit().get(0).getSyncOsLogisticsTradeNo() != null) {
                // Only the first split group is consulted, so the list must be non-empty or get(0)
                // throws.
                orderActionListener.showLogistics(orderEntity.getMallOrderDetailGroupSplit().get(0).getSyncOsLogistics(), orderEntity.getMallOrderDetailGroupSplit().get(0).getSyncOsLogisticsTradeNo(), true);
            } else {
                ToastUtils.showLong("暂无物流信息");
            }
        }

    }

    /**
     * Third-button actions: "4" and "6" call the presenter's receiveOrder with the order id, and
     * "3" asks the user to confirm receipt. "81" to "83" call ZhiChiHelper.startSobotChat, and
     * every other code does nothing.
     */
    public void handleThirdAction() {
        if ("4".equalsIgnoreCase(orderStatusCode) || "6".equalsIgnoreCase(orderStatusCode)) {
            //再次购买
            orderActionListener.receiveOrder(orderEntity.getId());
        } else if ("3".equalsIgnoreCase(orderStatusCode)) {
            //确认收货
            showConfirmOrderDialog();
        } else if ("81".equalsIgnoreCase(orderStatusCode) || "82".equalsIgnoreCase(orderStatusCode) || "83".equalsIgnoreCase(orderStatusCode)) {
            ZhiChiHelper.startSobotChat((Activity) context, orderEntity);
        }

    }

    /**
     * 确认删除订单
     */
    private void showDeleteOrderDialog() {
        // Same dialog setup as the cancel dialog; the second button calls deleteOrder with the
        // order id and type.
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false);
        dialog.bgColor(Color.parseColor("#f1f2f4"))
                .cornerRadius(15)
                .content("确定要删除订单吗？")
                .contentGravity(17)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#33000000"))
                .btnTextSize(new float[]{15.5f, 15.5f})
                .btnText(new String[]{"取消", "确定"})
                .btnTextColor(new int[]{Color.parseColor("#107ff2"), Color.parseColor("#107ff2")})
                .btnPressColor(Color.parseColor("#f1f2f4")).widthScale(0.7f)
                .showAnim(new BounceTopEnter());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                orderActionListener.deleteOrder(orderEntity.getId(), type);
            }
        });
        if (!((Activity) context).isFinishing()) {//注意这里，必须判断一下，否则activity finish后再弹can't add window异常
            dialog.show();
        }
    }

    /**
     * 确认收货
     */
    private void showConfirmOrderDialog() {
        // Unlike the cancel and delete dialogs, this one does not set the cancelable flags, so it
        // keeps the dialog's default dismiss behaviour.
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false);
        dialog.bgColor(Color.parseColor("#f1f2f4"))
                .cornerRadius(15)
                .content("是否确认货物已送达？")
                .contentGravity(17)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#33000000"))
                .btnTextSize(new float[]{15.5f, 15.5f})
                .btnText(new String[]{"取消", "确定"})
                .btnTextColor(new int[]{Color.parseColor("#107ff2"), Color.parseColor("#107ff2")})
                .btnPressColor(Color.parseColor("#f1f2f4")).widthScale(0.7f)
                .showAnim(new BounceTopEnter());
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // confirmOrder gets the order id and type after the dialog has been dismissed.
                orderActionListener.confirmOrder(orderEntity.getId(), type);
            }
        });
        if (!((Activity) context).isFinishing()) {//注意这里，必须判断一下，否则activity finish后再弹can't add window异常
            dialog.show();
        }
    }

    /**
     * Copies the displayed order number from getShowOrderId, not the internal id, using the
     * clicked view's context. A null number does nothing and shows no toast.
     */
    public void copyOrderId(View v) {
        if (orderEntity.getShowOrderId() != null) {
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // "Label" is only the clip's description; the copied text is the order number.
            ClipData clip = ClipData.newPlainText("Label", orderEntity.getShowOrderId());
            clipboard.setPrimaryClip(clip);
            ToastUtils.showLong("订单号已复制到剪贴板");
        }
    }

    /**
     * Expects an epoch time in milliseconds as decimal text and formats it with SimpleDateFormat
     * in the device's default time zone and locale. Null, empty text or the literal "null" give
     * "".
     */
    public String formatTimestamp(String timestamp, String dateFormat) {
        if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null")) {
            return "";
        } else {

            // appending "000" and dividing by 1000 leaves the millisecond value unchanged
            String ss = timestamp + "000";
            // Example: "1700000000123" becomes "1700000000123000", which divided by 1000 gives
            // 1700000000123. Non-numeric text throws NumberFormatException. So does input of 17 or
            // more digits, because appending three digits pushes it past the long range.
            long lt = new Long(ss);
            Date date = new Date(lt / 1000);

            String datePattern = "yyyy-MM-dd HH:mm:ss";
            // A null or empty pattern falls back to the same default pattern that every caller
            // here passes anyway.
            if (dateFormat != null && !dateFormat.isEmpty()) {
                datePattern = dateFormat;
            }
            // A new SimpleDateFormat is built for each call, so calls share no formatter state.
            SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
            return sdf.format(date);
        }
    }

    /**
     * Works like formatTimestamp but for epoch seconds: "1700000000" is multiplied by 1000 to
     * 1700000000000 ms before formatting. Non-numeric text throws NumberFormatException.
     */
    public String formatSeconds(String timestamp, String dateFormat) {
        if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null")) {
            return "";
        } else {
            Date date = new Date(Long.valueOf(timestamp) * 1000);
            String datePattern = "yyyy-MM-dd HH:mm:ss";
            if (dateFormat != null && !dateFormat.isEmpty()) {
                datePattern = dateFormat;
            }
            SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
            return sdf.format(date);
        }
    }






}
