/*
 * Backs the checkout summary layout: the fragment pushes address, coupon, invoice and price totals
 * in through setters, and each setter calls notifyChange so all bindable getters are evaluated
 * again. Totals are kept as strings and formatted on read, with an empty value shown as 0. Several
 * getters also set ObservableBoolean visibility flags as a side effect, so those flags follow the
 * most recent read of the matching price. Clicks from the layout are forwarded to a PayOrderAction
 * callback, with analytics events logged for the coupon and invoice clicks.
 */
package com.dorrefen.foreoasianapp.shop.orderpay.newfragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.MallUserCouponDto;
import com.dorrefen.foreoasianapp.shop.orderpay.PayOrderContract;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;

public class NewPayOrderVModel extends BaseObservable {

    public PayOrderAction mPayOrderAction;
    public NewPayOrderFragment payOrderFragment;

    /**
     * Drives the "-¥ " prefix in getUseCoupon and decides whether getUseCouponValue returns the
     * chosen amount.
     */
    public boolean hasCoupon;

    public boolean hasInvoice;

    /**
     * havingAddress is kept by setAddressInfo, while the other three flags are recomputed inside
     * their price getters.
     */
    public final ObservableBoolean havingAddress = new ObservableBoolean(false);
    public final ObservableBoolean showActivtyPrice = new ObservableBoolean(false);
    public final ObservableBoolean showMemberDiscountPrice = new ObservableBoolean(false);
    public final ObservableBoolean isFreightPrice = new ObservableBoolean(false);

    private double money;
    private double postage;
    private ListAddressBean addressInfo;
    private PayOrderContract.Presenter mPresenter;
    private Context mContext;
    /**
     * Stays empty unless setChooseCoupon is called with hasCoupon true.
     */
    private String chooseCoupon = "";

    private MallUserCouponDto coupon;

    String couponShortName;
    // 活动总额
    String allActivitySumPrice = "0";
    // 优惠总额
    String allDiscountPrice = "0";
    // 已选商品总价
    String allChoosePrice = "0";

    String freightPrice = "0";//运费

    String freeFreightPrice = "0";//运费折扣

    // 最终支付价格
    String allPayPrice = "0";
    // 会员总优惠金额
    String allFeeGradePrice = "0";

    /**
     * payOrderFragment is used by setAddressInfo to reach the fragment's binding, so it must be
     * non-null by the time an address is set.
     */
    public NewPayOrderVModel(Context mContext,NewPayOrderFragment payOrderFragment) {
        this.mContext = mContext;
        this.payOrderFragment = payOrderFragment;
    }

    public void setCoupon(MallUserCouponDto coupon) {
        this.coupon = coupon;
        notifyChange();
    }

    public MallUserCouponDto getCoupon() {
        return this.coupon;
    }

    public void setData() {
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
        notifyChange();
    }

    public void setFreeFreightPrice(String freeFreightPrice) {
        this.freeFreightPrice = freeFreightPrice;
        notifyChange();
    }

    public void setCouponShortName(String couponShortName) {
        this.couponShortName = couponShortName;
        notifyChange();
    }

    public void setAllActivitySumPrice(String allActivitySumPrice) {
        this.allActivitySumPrice = allActivitySumPrice;
        notifyChange();
    }

    public void setAllDiscountPrice(String allDiscountPrice) {
        this.allDiscountPrice = allDiscountPrice;
        notifyChange();
    }

    public void setAllChoosePrice(String allChoosePrice) {
        this.allChoosePrice = allChoosePrice;
        notifyChange();
    }

    public void setAllPayPrice(String allPayPrice) {
        this.allPayPrice = allPayPrice;
        notifyChange();
    }

    public void setAllFeeGradePrice(String allFeeGradePrice) {
        this.allFeeGradePrice = allFeeGradePrice;
        notifyChange();
    }

    @Bindable
    public String getAddressName() {
        return this.addressInfo != null ? this.addressInfo.getReceiveName() : "";
    }

    @Bindable
    public String getProvinceName() {
        return this.addressInfo != null ? this.addressInfo.getProvinceName() + addressInfo.getCityName() + addressInfo.getAreaName() : "";
    }

    @Bindable
    public String getTel() {
        if (this.addressInfo == null) return "";
        String tel = this.addressInfo.getReceiveMobile();
        // Masks the middle four digits of an 11-digit number, so "13800001111" becomes
        // "138****1111"; text that doesn't match the pattern is returned unchanged.
        tel = tel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return tel;
    }

    @Bindable
    public String getAllPayPrice() {
        String value = allPayPrice;
        // Clamps non-positive totals such as "-5" or "0" to "0.00" before formatting.
        if (Double.valueOf(allPayPrice) <= 0) {
            value = "0.00";
        }
        return DataFormatUtils.formatShopPrice(value);
    }

    /**
     * 获取选中商品总价
     */
    @Bindable
    public String getAllChoosePrice() {
        String value = "0";
        if (StrUtil.isNotEmpty(allChoosePrice))
            value = allChoosePrice;
        return DataFormatUtils.formatShopPrice(value);
    }

    @Bindable
    public String getAllDiscountPrice() {
        String value = "0";
        if (StrUtil.isNotEmpty(allDiscountPrice))
            value = allDiscountPrice;
        return DataFormatUtils.formatShopPrice(value);
    }

    @Bindable
    public String getAllActivitySumPrice() {
        // The row is hidden only when a non-empty total parses to zero or less, so "0" hides it
        // and "15" shows it.
        if (!TextUtils.isEmpty(allActivitySumPrice) && Double.valueOf(allActivitySumPrice) <= 0) {
            showActivtyPrice.set(false);
        } else {
            showActivtyPrice.set(true);
        }
        String value = "0";
        if (StrUtil.isNotEmpty(allActivitySumPrice))
            value = allActivitySumPrice;
        return DataFormatUtils.formatShopPrice(value);
    }

    @Bindable
    public String getMemberDiscountPrice() {
        // Only an exact zero hides the member discount row; negative values keep it visible.
        if (!TextUtils.isEmpty(allFeeGradePrice) && Double.valueOf(allFeeGradePrice) == 0) {
            showMemberDiscountPrice.set(false);
        } else {
            showMemberDiscountPrice.set(true);
        }
        String value = "0";
        if (StrUtil.isNotEmpty(allFeeGradePrice))
            value = allFeeGradePrice;
        return DataFormatUtils.formatShopPrice(value);
    }

    @Bindable
    public String getFreightPrice() {
        // isFreightPrice becomes true when freight is exactly zero, the opposite sense to the
        // other flags set in these getters.
        if (!TextUtils.isEmpty(freightPrice) && Double.valueOf(freightPrice) == 0) {
            isFreightPrice.set(true);
        } else {
            isFreightPrice.set(false);
        }
        String value = "0";
        if (StrUtil.isNotEmpty(freightPrice))
            value = freightPrice;
        return DataFormatUtils.formatShopPrice(value);
    }

    @Bindable
    public String getFreeFreightPrice() {
        String value = "0";
        if (StrUtil.isNotEmpty(freeFreightPrice))
            value = freeFreightPrice;
        // Wraps the formatted amount, so "10" becomes "(¥" plus the formatted 10 plus ")".
        return "(¥" + DataFormatUtils.formatShopPrice(value) + ")";
    }

    @Bindable
    public String getUseCoupon() {
        String str = "";
        if (StrUtil.isNotEmpty(chooseCoupon))
            str = chooseCoupon;
        // With a coupon, "20" becomes "-¥ 20"; without one, the bare text is returned, which
        // setChooseCoupon has already emptied.
        if (hasCoupon) str = "-¥ " + str;
        return str;
    }

    @Bindable
    public String getUseCouponValue() {
        return hasCoupon ? chooseCoupon : "";
    }

    @Bindable
    public String getCouponShortName() {
        // Only names starting with 黑卡 are returned; any other name, or null, yields an empty
        // string.
        if (couponShortName != null && couponShortName.startsWith("黑卡")) {
            return couponShortName;
        } else {
            return "";
        }
    }

    /**
     * 结算中心-优惠
     */
    @Bindable
    public String getCouponSettlementName() {
        if (couponShortName != null) {
            // Non-null names that don't start with 黑卡 fall back to the generic label 优惠券.
            return couponShortName.startsWith("黑卡") ? couponShortName : "优惠券";
        } else {
            return "";
        }
    }

    @Bindable
    public Boolean getHasCoupon() {
        return hasCoupon;
    }

    /**
     * Parses the already formatted discount string, so it relies on formatShopPrice returning
     * plain numeric text; a discount of 0 yields false.
     */
    @Bindable
    public Boolean getHasDiscountPrice() {
        //优惠金额为0 时不读取数据
        return Double.parseDouble(getAllDiscountPrice()) != 0;
    }

    public void setChooseCoupon(String chooseCoupon) {
        // Delegates with hasCoupon false, so this overload always clears both the coupon flag and
        // the chosen coupon text.
        this.setChooseCoupon(false, chooseCoupon);
    }

    public void setChooseCoupon(Boolean hasCoupon, String chooseCoupon) {
        this.hasCoupon = hasCoupon;
        if (hasCoupon) {
            this.chooseCoupon = chooseCoupon;
        } else {
            this.chooseCoupon = "";
        }
        notifyChange();
    }

    @Bindable
    public String getAddress() {
        return this.addressInfo == null ? "" : this.addressInfo.getDetailAddress();
    }

    public void setAddressInfo(ListAddressBean addressInfo) {
        this.addressInfo = addressInfo;
        // defaultTv is set directly on the fragment's binding instead of through a bindable, and
        // is visible only for a default address; a null address hides it and clears havingAddress.
        if (this.addressInfo != null) {
            if (addressInfo.isDefault) {
                payOrderFragment.binding.defaultTv.setVisibility(View.VISIBLE);
            } else {
                payOrderFragment.binding.defaultTv.setVisibility(View.GONE);
            }
            this.havingAddress.set(true);
        } else {
            payOrderFragment.binding.defaultTv.setVisibility(View.GONE);
            this.havingAddress.set(false);
        }
        notifyChange();
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
        notifyChange();
    }

    /**
     * Toggled by viewInitiationCeremonyDetails and read back through
     * isViewInitiationCeremonyDetails.
     */
    public final ObservableBoolean isViewCeremonyDetails = new ObservableBoolean(false);

    public void setHasInvoice(boolean hasInvoice) {
        this.hasInvoice = hasInvoice;
        notifyChange();
    }

    /**
     * 开封仪式
     */
    @Bindable
    public boolean isViewInitiationCeremonyDetails() {
        return isViewCeremonyDetails.get();
    }

    /**
     * Each click handler calls mPayOrderAction directly, so setmPayOrderAction must run first or
     * the click throws a NullPointerException.
     */
    public void onClickAddress() {
        mPayOrderAction.clickAddress();
        Log.e("onClickAddress", "onClickAddress");
    }

    public void onClickCoupon() {
        mPayOrderAction.clickCoupon();
        //自定义事件=选择优惠券
        UmAnalyzeUtils.logEvent(mContext, "order.coupon");
    }

    public void viewInitiationCeremonyDetails() {
        boolean isViewAllServiceItem = isViewCeremonyDetails.get();
        // Flips the expanded state, and notifyChange then refreshes the bindable read of the same
        // flag.
        isViewCeremonyDetails.set(!isViewAllServiceItem);
        notifyChange();
    }

    public void onClickInvoice() {
        mPayOrderAction.clickInvoice();
        //自定义事件=选择发票
        UmAnalyzeUtils.logEvent(mContext, "order.invoice");
    }

    /**
     * Implemented by the owner of this model to react to the address, coupon and invoice clicks
     * forwarded above.
     */
    public interface PayOrderAction {
        void clickAddress();

        void clickCoupon();

        void clickInvoice();
    }

    public void setmPayOrderAction(PayOrderAction mPayOrderAction) {
        this.mPayOrderAction = mPayOrderAction;
    }

}
