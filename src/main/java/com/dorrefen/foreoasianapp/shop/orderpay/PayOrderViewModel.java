/*
 * Holds the order confirmation screen's state (products, total, shipping fee, chosen coupon and
 * address) and turns it into bindable texts. The price getters recompute the coupon result through
 * calculateDiscount on every call, using the cart products for series and SKU coupons. Every
 * setter calls notifyChange, which refreshes all bindable getters at once. setAddress and
 * getPackageText change views on fragment.binding, so the fragment passed to the constructor must
 * have its binding ready. Clicks are forwarded to a PayOrderListener set through setListener.
 */
package com.dorrefen.foreoasianapp.shop.orderpay;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.util.Log;
import android.view.View;

import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.NumberFormatUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayOrderViewModel extends BaseObservable {

    private Context context;
    private String itemCount;
    private ArrayList<ShopcarProductBean> products = new ArrayList<>();
    /**
     * setAddress keeps this in step with address, for layouts that bind visibility to it.
     */
    public final ObservableBoolean hasAddress = new ObservableBoolean(false);
    public boolean checkedOption;
    public boolean agreed;
    private ListAddressBean address;
    private String couponName;
    private String optionalText = "可选择";
    private String selectHint = "请选择";
    public String remark = "";

    public PayOrderListener listener;
    public PayOrderFragment fragment;
    private double totalAmount;
    private double shippingFee;

    /**
     * Takes a Double, so a null argument fails when it is unboxed.
     */
    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
        // notifyChange refreshes every bindable getter, so the discounted price, saving and
        // shipping texts follow the new total.
        notifyChange();
    }

    private CouponListItemBean selectedCoupon;

    public void setCoupon(CouponListItemBean coupon) {
        this.selectedCoupon = coupon;
        notifyChange();
    }

    public CouponListItemBean getCoupon() {
        return selectedCoupon;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
        notifyChange();
    }

    @Bindable
    public String getReceiverName() {
        return address != null ? address.getReceiveName() : "";
    }

    @Bindable
    public String getMaskedMobile() {
        if (address == null) return "";
        String mobile = address.getReceiveMobile();
        // Masks the middle four of eleven consecutive digits, so 12345678901 becomes 123****8901.
        // A string without such a run is returned unchanged.
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 优惠后的订单金额
     */
    private double reducedAmount;

    @Bindable
    public String getDiscountPriceText() {
        // This also stores the result in reducedAmount. Example: a total of 8 with no coupon stays
        // below 10, so 18 is shown.
        reducedAmount = calculateDiscount(totalAmount, selectedCoupon);
        if (reducedAmount >= 10) {
            return "" + NumberFormatUtils.formatTwoDecimals(reducedAmount);
        } else {
            // 不满 10 元时加收 10 元邮费
            return "" + NumberFormatUtils.formatTwoDecimals(reducedAmount+10);
        }
    }

    /**
     * 已优惠
     */
    @Bindable
    public String getSavingText() {
        double discountedTotal = calculateDiscount(totalAmount, selectedCoupon);
        // Example: a total of 250 with an order coupon of 200|30 gives 220, so the saving shows
        // ¥30. With no coupon the saving is zero.
        return "¥" + NumberFormatUtils.formatTwoDecimals(totalAmount - discountedTotal) ;
    }

    /**
     * 订单总金额
     */
    @Bindable
    public String getTotalText() {
        return "¥" + NumberFormatUtils.formatTwoDecimals(totalAmount);
    }

    /**
     * 邮费
     */
    @Bindable
    public String getPackageText() {
        // Uses the value stored by getDiscountPriceText, not a fresh calculation. It also toggles
        // tvFreeShipping, so the fragment's binding must exist before this getter runs.
        if (reducedAmount >= 10) {
            fragment.binding.tvFreeShipping.setVisibility(View.VISIBLE);
            return  "包邮";
        } else {
            fragment.binding.tvFreeShipping.setVisibility(View.INVISIBLE);
            return  "+¥10.0"  ;
        }
    }

    @Bindable
    public String getOptionalText() {
        return optionalText;
    }

    public void setOptionalText(String optionalText) {
        this.optionalText = optionalText;
        notifyChange();
    }

    /**
     * 计算优惠券减免后的订单总价
     *
     * @param orderTotalPrice 订单商品总价
     * @param couponBean 所选优惠券
     * @return 返回减免后的订单总价
     */
    public double calculateDiscount(double orderTotalPrice, CouponListItemBean couponBean) {
        // A coupon changes the price only when its category is 1 and its scope and type are order
        // or series with deduction, or warrantysku with discount. Every other case only logs and
        // returns the price unchanged.
        if (couponBean == null)
            return orderTotalPrice;

        String couponCategory = couponBean.getCouponCategory();// 优惠券分类
        String couponEffectScope = couponBean.getCouponEffectScope();
        String couponTypeEffect = couponBean.getCouponTypeEffect();
        String couponType = couponBean.getCouponType();
        if ("1".equalsIgnoreCase(couponCategory)) {
            if ("order".equalsIgnoreCase(couponEffectScope)) {// 订单优惠券
                if ("deduction".equalsIgnoreCase(couponType)) {
                    // 计算订单类型券的抵扣
                    // The effect string is "fill|reduce". For example, "200|30" takes 30 off an
                    // order of at least 200. Parts after the second are ignored, and non-numeric
                    // parts throw NumberFormatException.
                    String[] couponTypeEffectArr = couponTypeEffect.split("\\|");
                    if (couponTypeEffectArr == null || couponTypeEffectArr.length < 2) {
                        LogUtils2.log("订单类型券 - 抵扣券格式错误");
                    } else {
                        double fillAmount = Double.parseDouble(couponTypeEffectArr[0]);
                        double reduceAmount = Double.parseDouble(couponTypeEffectArr[1]);
                        if (orderTotalPrice >= fillAmount) {
                            LogUtils2.log("money" + orderTotalPrice + "订单类型券 - 抵扣券 - 符合满减 - 可使用 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                            orderTotalPrice = orderTotalPrice - reduceAmount;
                        } else {
                            LogUtils2.log("money" + orderTotalPrice + "订单类型券 - 抵扣券 - 不符合满减最低使用标准 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                        }
                    }
                } else {
                    LogUtils2.log("折扣券没有");
                }
            } else if ("series".equalsIgnoreCase(couponEffectScope)) {// 系列优惠券
                // 获取可以使用优惠券系列的所有商品 filterProducts
                ArrayList<ShopcarProductBean> seriesProducts = filterSeriesProducts(couponBean);
                // An empty match list still falls through with a subtotal of 0, so only a
                // threshold of 0 or less lets the reduction apply.
                if (seriesProducts.size() == 0) {
                    LogUtils2.log("没有符合系列券使用的产品");
                }

                // 求指定系列产品的总价
                double filterProductsTotal = 0;
                // Adds up price times quantity for the matching products. A non-numeric price or
                // count throws.
                for (ShopcarProductBean product : seriesProducts) {
                    Double price = Double.valueOf(product.getItemsBean().getMallSkuSellPrice().trim());
                    int count = Integer.parseInt(product.getItemsBean().getShoppingCartSkuCount());
                    // 总价格
                    filterProductsTotal += (price * count);
                }
                // 计算系列类型券的抵扣
                if ("deduction".equalsIgnoreCase(couponType)) {
                    String[] couponTypeEffectArr = couponTypeEffect.split("\\|");
                    if (couponTypeEffectArr == null || couponTypeEffectArr.length < 2) {
                        LogUtils2.log("系列类型券 - 抵扣券格式错误");
                    } else {
                        double fillAmount = Double.parseDouble(couponTypeEffectArr[0]);
                        double reduceAmount = Double.parseDouble(couponTypeEffectArr[1]);
                        // The threshold is checked against the series subtotal, but the reduction
                        // comes off the whole order. Example: with series items of 150, an order
                        // of 400 and coupon 200|30, the total stays 400. With series items of 220,
                        // it becomes 370.
                        if (filterProductsTotal >= fillAmount) {
                            LogUtils2.log("money:" + filterProductsTotal + "订单类型券 - 抵扣券 - 符合满减 - 可使用 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                            orderTotalPrice = orderTotalPrice - reduceAmount;
                        } else {
                            LogUtils2.log("money:" + filterProductsTotal + "订单类型券 - 抵扣券 - 不符合满减最低使用标准 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                        }
                    }
                } else {
                    LogUtils2.log("系列折扣券没有");
                }
            } else if ("warrantysku".equalsIgnoreCase(couponEffectScope)) {
                ArrayList<ShopcarProductBean> filterProducts = filterSkuProducts(couponBean);
                // 对可使用优惠券的产品排序
                Collections.sort(filterProducts);
                if (filterProducts.size() == 0) {
                    LogUtils2.log("没有符合系列券使用的产品");
                }

                int filterProductsCount = 0;// 过滤后的购物车列表所有商品的总数，
                // 求过滤后的购物车列表所有商品的总数，
                for (ShopcarProductBean product : filterProducts) {
                    filterProductsCount += Integer.parseInt(product.getItemsBean().getShoppingCartSkuCount());
                }

                // 计算指定SKU券的折扣
                if ("discount".equalsIgnoreCase(couponType)) {
                    // The number of discounted units is capped at the coupon's effect count.
                    int couponEffectCount = Integer.parseInt(couponBean.getCouponEffectCount());
                    if (filterProductsCount > couponEffectCount)
                        filterProductsCount = couponEffectCount;

                    // 依次对每个产品使用剩余的可优惠件数
                    int useSkuIndex = 0;
                    // The remaining units are spent product by product. useSkuIndex stays 0, so
                    // the loop stops once no units remain.
                    for (ShopcarProductBean product : filterProducts) {
                        if (filterProductsCount <= useSkuIndex)
                            break;
                        Double price = Double.parseDouble(product.getItemsBean().getMallSkuSellPrice());
                        int currentSkusUseCount = Integer.parseInt(product.getItemsBean().getShoppingCartSkuCount());
                        if (filterProductsCount <= currentSkusUseCount) {
                            currentSkusUseCount = filterProductsCount;
                        }
                        // The effect is the percentage still paid, and the rest is taken off.
                        // Example: effect 80 gives a rate of 0.2. With a price of 100, 3 in the
                        // cart and an effect count of 2, 2 units are discounted: 100 × 0.2 × 2 =
                        // 40 off, leaving 0 units.
                        double discountRate = (100 - Double.parseDouble(couponTypeEffect)) / 100;
                        double discount = price * discountRate * currentSkusUseCount;
                        orderTotalPrice -= discount;
                        filterProductsCount -= currentSkusUseCount;
                    }
                } else {
                    LogUtils2.log("sku类型券没有");
                }
            } else {
                LogUtils2.log("不是订单类型券--不支持");
                LogUtils2.log("不是指定系列类型券--不支持");
                LogUtils2.log("不是指定SKU型券--不支持");
            }
        } else { // 礼品券
            LogUtils2.log("礼品券类型券--不支持");
        }
        return orderTotalPrice;
    }

    private ArrayList<ShopcarProductBean> filterSeriesProducts(CouponListItemBean couponItem) {

        ArrayList<ShopcarProductBean> filterProducts = new ArrayList<>();
        // The coupon's JSON string list is parsed again for each product. Products whose series id
        // appears in it are kept in cart order. Malformed JSON makes Gson throw.
        for (ShopcarProductBean product : products) {
            String couponEffectDetail = couponItem.getCouponEffectDetail();
            List<String> serieListStr = new Gson().fromJson(couponEffectDetail,
                    new TypeToken<List<String>>() {
                    }.getType());
            if (serieListStr.contains(product.getItemsBean().getSeriesId())) {
                filterProducts.add(product);
            }
        }
        return filterProducts;
    }

    private ArrayList<ShopcarProductBean> filterSkuProducts(CouponListItemBean couponItem) {

        ArrayList<ShopcarProductBean> filterProducts = new ArrayList<>();
        for (ShopcarProductBean product : products) {
            String couponEffectDetail = couponItem.getCouponEffectDetail();
            List<String> serieListStr = new Gson().fromJson(couponEffectDetail,
                    new TypeToken<List<String>>() {
                    }.getType());
            // Works like the series filter, but matches against the cart item id.
            if (serieListStr.contains(product.getItemsBean().getId())) {
                filterProducts.add(product);
            }
        }
        return filterProducts;
    }

    @Bindable
    public String getItemCountText() {
        // Before setItemCount runs, itemCount is null and string concatenation shows it as null件.
        return itemCount + "件";
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
        notifyChange();
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
        notifyChange();
    }

    public ArrayList<ShopcarProductBean> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ShopcarProductBean> products) {
        this.products = products;
        notifyChange();
    }

    @Bindable
    public String getAddressText() {
        String addressText = "收货地址：";
        if (address != null) {
            // Joins province, city, area and detail address with no separators.
            return addressText + address.getProvinceName()
                    + address.getCityName()
                    + address.getAreaName()
                    + address.getDetailAddress();
        } else {
            return addressText + "";
        }
    }

    public void setAddress(ListAddressBean address) {
        this.address = address;
        // Also switches the fragment's address layout directly, so fragment.binding must exist
        // when this is called. A null address hides the layout.
        if (address != null) {
            fragment.binding.addressLayout.setVisibility(View.VISIBLE);
            hasAddress.set(true);
        }else {
            fragment.binding.addressLayout.setVisibility(View.GONE);
            hasAddress.set(false);
        }
        notifyChange();
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
        notifyChange();
    }

    public void setCheckedOption(boolean
                                         checkedOption) {
        this.checkedOption = checkedOption;
        notifyChange();
    }

    public void setSelectHint(String
                                      selectHint) {
        this.selectHint = selectHint;
        notifyChange();
    }

    public PayOrderViewModel(Context
                                     context, PayOrderFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public void clear() {
    }

    public void onAddressClicked() {
        // listener is used without a null check, so setListener must be called before any click
        // reaches these handlers.
        listener.onAddressClick();
        Log.e("onClickAddress", "onClickAddress");
    }


    public void onSubmitClicked() {
        listener.onSubmit();
    }

    public void onCouponClicked() {
        listener.onCouponClick();
    }

    private PayOrderContract.PayOrderPresenter selectedPayType;


    public void setListener(PayOrderListener
                                    listener) {
        this.listener = listener;
    }

    public interface PayOrderListener {
        void onAddressClick();

        void onSubmit();

        void onCouponClick();
    }
}
