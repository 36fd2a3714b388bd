/*
 * Backs the order-confirmation screen through data binding: setters store the address, total,
 * coupon, product list and labels and then call notifyChange, so the binding re-reads every
 * bindable getter. getPriceByCoupon works out the payable amount from the order total, the chosen
 * coupon and the stored product list, and getShouldPay, getPreferential and getPostage each call
 * it again on read. getShouldPay adds a fixed postage of 10 and getPostage labels it, both when
 * the couponed price is below 10. setAddressInfo and getPostage also change views on the owning
 * fragment's binding, so that binding must exist before they run, and clicks are forwarded to a
 * PayOrderAction registered through setmPayOrderAction.
 */
package com.dorrefen.foreoasianapp.shop.orderpay;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.ListAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayOrderVModel extends BaseObservable {


    private Context mContext;
    private PayOrderContract.Presenter mPresenter;
    private ListAddressBean addressInfo;
    private String storeName;
    private String buyNum;
    /**
     * Order total before any coupon; the coupon calculation subtracts from a copy of this value.
     */
    private double money;

    public PayOrderFragment payOrderFragment;

    /**
     * Set by setAddressInfo: true only when a non-null address was given.
     */
    public final ObservableBoolean havingAddress = new ObservableBoolean(false);
    public boolean hasCoupon;
    public boolean hasInvoice;
    private CouponListItemBean coupon;
    private String chooseCoupon = "可选择";
    private String chooseInvoice = "请选择";
    public String orderRemark="";
    public PayOrderVModel.PayOrderAction mPayOrderAction;
    /**
     * Products on the order. It starts empty, so coupon eligibility finds no matching products
     * until setShopcarProductList replaces it.
     */
    private ArrayList<ShopcarProductBean> shopcarProductList = new ArrayList<>();
    /**
     * Holds the last result computed by getShouldPay.
     */
    private double priceByCoupon;
    private double postage;//邮费
    /**
     * Value 3 switches unit prices to the original price and enables product-specific coupons in
     * the bindable price getters.
     */
    private int flag;

    public PayOrderVModel(Context context,PayOrderFragment payOrderFragment,int flg){
        mContext=context;
        this.payOrderFragment=payOrderFragment;
        this.flag=flg;
    }

    public void setMoney(Double money) {
        this.money = money;
        notifyChange();
    }

    public void setCoupon(CouponListItemBean coupon) {
        this.coupon = coupon;
        notifyChange();
    }

    public CouponListItemBean getCoupon() {
        return coupon;
    }

    public void setPostage(double postage) {
        this.postage = postage;
        notifyChange();
    }

    @Bindable
    public String getAddressName(){
        return addressInfo!=null?addressInfo.getReceiveName():"";
    }
    @Bindable
    public String getProvinceName(){
        return addressInfo!=null?(addressInfo.getProvinceName()+addressInfo.getCityName()+addressInfo.getAreaName()):"";
    }

    @Bindable
    public String getTel(){

        // Keeps the first three and last four digits of an 11-digit run and masks the middle four,
        // so "12345678901" becomes "123****8901"; text without such a run is shown unchanged.
        return addressInfo==null?"":addressInfo.getReceiveMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

    }

    @Bindable
    public String getAddress(){
        return addressInfo==null?"":addressInfo.getDetailAddress();
    }
    @Bindable
    public String getShouldPay(){

        priceByCoupon = getPriceByCoupon(flag==3, money, coupon);

        // Below 10 the fixed postage of 10 is added. A couponed price of 8 displays 18, while 10
        // or more displays as is; getPostage uses the same threshold for its label.
        if (priceByCoupon>=10){
            return ""+ DataFormatUtils.formatShopPrice(priceByCoupon);
        }
        return ""+DataFormatUtils.formatShopPrice(priceByCoupon+10);

    }
    @Bindable
    public String getPreferential(){

        double priceByCoupon = getPriceByCoupon(flag==3, money, coupon);

        // The discount is the pre-coupon total minus the couponed price. A total of 320 with a
        // "300|50" order coupon shows ¥50.
        return "¥"+DataFormatUtils.formatShopPrice((money - priceByCoupon));

    }
    @Bindable
    public String getTotalPay(){

        return "¥"+DataFormatUtils.formatShopPrice(money );

    }

    @Bindable
    public String getPostage(){
        // Reading this label also sets the fragment's free-shipping view, so that view follows
        // every notifyChange.
        if (getPriceByCoupon(flag==3, money, coupon)>=10){
            payOrderFragment.binding.tvFreeShipping.setVisibility(View.VISIBLE);
            return "包邮";
        }
            payOrderFragment.binding.tvFreeShipping.setVisibility(View.INVISIBLE);
            return "+¥10.0";

    }
    @Bindable
    public String getUseCoupon(){

        return chooseCoupon;
    }

    public void setChooseCoupon(String s){
        chooseCoupon = s;
        notifyChange();
    }

    /**
     * Passes false, so product-specific (warrantysku) coupons leave the amount unchanged here.
     */
    public double getPriceByCoupon(double money, CouponListItemBean couponListItemBean) {
        return getPriceByCoupon(false, money, couponListItemBean);
    }

    /**
     * Returns money minus the coupon's effect. A null coupon, a category other than "1", an
     * unsupported scope or type, a malformed effect string or an unmet threshold each return money
     * unchanged. Unit prices of products are chosen by the flag field, not by the boolean
     * parameter.
     */
    public double getPriceByCoupon(boolean warrantyskuFlag, double money, CouponListItemBean couponListItemBean) {
        double fillAmount;
        double reduceAmount;

        if (couponListItemBean == null) {
            return money;
        }
        String couponCategory = couponListItemBean.getCouponCategory(); // 优惠券类别
        String couponEffectScope = couponListItemBean.getCouponEffectScope(); // 优惠券作用范围(订单：order，系列：series ，指定产品：warrantysku)
        String couponTypeEffect = couponListItemBean.getCouponTypeEffect();   // 优惠券作用(订单-系列：抵扣：满-减 eg：300|50)
        String couponType = couponListItemBean.getCouponType();                 // 优惠券类型

        if (!"1".equalsIgnoreCase(couponCategory)) {
            Logger.d("礼品券类型券--不支持");
        } else {
            if ("order".equalsIgnoreCase(couponEffectScope)) {  // 订单类型券
                //判断折扣券类型
                if ("deduction".equalsIgnoreCase(couponType)) { // 这是抵扣券
                    // The effect string is "threshold|reduction". With "300|50" a total of 320
                    // becomes 270, while 280 stays 280 because it is below 300.
                    String[] tmpStrArray = couponTypeEffect.split("\\|");
                    if (tmpStrArray == null || tmpStrArray.length < 2) {
                        Logger.d("订单类型券 - 抵扣券格式错误");
                    } else {
                        fillAmount = Double.parseDouble(tmpStrArray[0]);
                        reduceAmount = Double.parseDouble(tmpStrArray[1]);
                        if (money >= fillAmount) {  // 满足满减
                            Logger.d("money" + money + "订单类型券 - 抵扣券 - 符合满减 - 可使用 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                            money = money - reduceAmount;
                        } else {
                            Logger.d("money" + money + "订单类型券 - 抵扣券 - 不符合满减最低使用标准 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                        }
                    }
                } else {
                    Logger.d("折扣券没有");
                }
            } else if ("series".equalsIgnoreCase(couponEffectScope)) {  // 这是指定系列券
                // Only products whose series id is in the coupon's list count toward the
                // threshold; if none match, money is returned unchanged.
                ArrayList<ShopcarProductBean> list = getCanUseSeriesProducts(couponListItemBean);//获取符合当前优惠券的系列产品
                if (list.size() == 0) {
                    Logger.d("没有符合系列券使用的产品");
                    return money;
                }
                double totalMoney = 0;
                // The threshold is checked against the total of the eligible lines only, but the
                // reduction is taken off the whole order amount.
                for (ShopcarProductBean bean : list) {
                    double actPrice = 0d;
                    if(flag==3){
                        actPrice=Double.valueOf(bean.getItemsBean().getMallSkuOriginPrice().trim());
                    }else {
                        String activityPriceText = "0.0";
                        if (StrUtil.isNotEmpty(bean.getItemsBean().getActivityPrice())) {
                            activityPriceText = bean.getItemsBean().getActivityPrice();
                        }
                        String currPrice = bean.getItemsBean().getMallSkuSellPrice();

                        // The activity price wins unless it is blank or zero; in that case the
                        // sell price is used.
                        actPrice = Double.parseDouble(activityPriceText) == 0.0 ? Double.valueOf(currPrice) : Double.valueOf(activityPriceText);

                    }
                    int num = Integer.parseInt(bean.getItemsBean().getShoppingCartSkuCount());
                    totalMoney = totalMoney + actPrice * num;
                }
                //判断折扣券类型
                if ("deduction".equalsIgnoreCase(couponType)) { // 这是抵扣券
                    String[] tmpStrArray = couponTypeEffect.split("\\|");
                    if (tmpStrArray == null || tmpStrArray.length < 2) {
                        Logger.d("系列类型券 - 抵扣券格式错误");
                    } else {
                        fillAmount = Double.parseDouble(tmpStrArray[0]);
                        reduceAmount = Double.parseDouble(tmpStrArray[1]);
                        if (totalMoney >= fillAmount) {  // 满足满减
                            Logger.d("money:" + totalMoney + "订单类型券 - 抵扣券 - 符合满减 - 可使用 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                            money = money - reduceAmount;
                        } else {
                            Logger.d("money:" + totalMoney + "订单类型券 - 抵扣券 - 不符合满减最低使用标准 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                        }
                    }
                } else {
                    Logger.d("系列折扣券没有");
                }
            } else if (warrantyskuFlag && "warrantysku".equalsIgnoreCase(couponEffectScope)) {  // 这是指定产品券
                ArrayList<ShopcarProductBean> beans = getCanUseSkuProducts(couponListItemBean);
                // Sorted by ShopcarProductBean's own ordering, so the limited discount is given to
                // products in that order.
                Collections.sort(beans);

                if (beans.size() == 0) {
                    Logger.d("没有符合系列券使用的产品");
                }
                int totalNum = 0;
                for (ShopcarProductBean bean : beans) {
                    int num = Integer.parseInt(bean.getItemsBean().getShoppingCartSkuCount());
                    totalNum = totalNum + num;
                }
                //判断折扣券类型
                if ("discount".equalsIgnoreCase(couponType)) { // 这是折扣券
                    String couponEffectCount = couponListItemBean.getCouponEffectCount();
                    int effectNum = Integer.parseInt(couponEffectCount);
                    // The discount covers at most couponEffectCount units across all eligible
                    // lines.
                    if (totalNum>effectNum){
                        totalNum=effectNum;
                    }
                    for (ShopcarProductBean bean : beans) {
                        if (totalNum <= 0) {
                            break;
                        }
                        int shopcarProductCount = 0;
                        double actPrice = 0d ;
                        if (flag==3){
                            actPrice = Double.parseDouble(bean.getItemsBean().getMallSkuOriginPrice());
                        }else{
                            String activityPriceText = "0.0";
                            if (StrUtil.isNotEmpty(bean.getItemsBean().getActivityPrice())) {
                                activityPriceText = bean.getItemsBean().getActivityPrice();
                            }
                            String currPrice = bean.getItemsBean().getMallSkuSellPrice();

                            actPrice = Double.parseDouble(activityPriceText) == 0.0 ? Double.parseDouble(currPrice) : Double.parseDouble(activityPriceText);
                        }
                        shopcarProductCount = Integer.parseInt(bean.getItemsBean().getShoppingCartSkuCount());
                        shopcarProductCount = totalNum <= shopcarProductCount ? totalNum : shopcarProductCount;
                        // couponTypeEffect is the percentage paid, so each covered unit saves
                        // price × (100 − effect)/100. With effect "80", price 100, 3 units in the
                        // cart and a count limit of 2, the saving is 100 × 0.2 × 2 = 40.
                        money = money - actPrice * ((100 - Double.parseDouble(couponTypeEffect)) / 100) * shopcarProductCount;
                        totalNum = totalNum - shopcarProductCount;
                    }
                } else {
                    Logger.d("sku类型券没有");
                }


            } else {
                Logger.d("不是订单类型券--不支持");
                Logger.d("不是指定系列类型券--不支持");
                Logger.d("不是指定SKU型券--不支持");
            }


        }

        return money;

    }

    private ArrayList<ShopcarProductBean> getCanUseSeriesProducts(CouponListItemBean couponListItemBean) {
        ArrayList<ShopcarProductBean> list = new ArrayList<>();
        // For each product, parses the coupon's couponEffectDetail as a JSON array of strings and
        // keeps the product if its series id is listed. An empty product list gives an empty
        // result.
        for (ShopcarProductBean shopcarProductBean : shopcarProductList) {
            String couponEffectDetail = couponListItemBean.getCouponEffectDetail();
            Gson gson = new Gson();
            List<String> seriesNameList = gson.fromJson(couponEffectDetail, new TypeToken<List<String>>() {
            }.getType());
            if (seriesNameList.contains(shopcarProductBean.getItemsBean().getSeriesId())) {
                list.add(shopcarProductBean);
            }
        }
        return list;
    }

    private ArrayList<ShopcarProductBean> getCanUseSkuProducts(CouponListItemBean couponListItemBean) {
        ArrayList<ShopcarProductBean> list = new ArrayList<>();
        // Same matching as the series lookup, but against each product's id instead of its series
        // id.
        for (ShopcarProductBean shopcarProductBean : shopcarProductList) {
            String couponEffectDetail = couponListItemBean.getCouponEffectDetail();
            Gson gson = new Gson();
            List<String> skuIdList = gson.fromJson(couponEffectDetail, new TypeToken<List<String>>() {
            }.getType());
            if (skuIdList.contains(shopcarProductBean.getItemsBean().getId())) {
                list.add(shopcarProductBean);
            }
        }
        return list;
    }

    @Bindable
    public String getNum(){
        return buyNum+"件";
    }

    public ArrayList<ShopcarProductBean> getShopcarProductList() {
        return shopcarProductList;
    }

    /**
     * Besides storing the address, shows the default marker only for a default address and sets
     * havingAddress to whether an address is present; the fragment's binding must already exist.
     */
    public void setAddressInfo(ListAddressBean addressInfo) {
        this.addressInfo = addressInfo;
        if (addressInfo!=null){
            if (addressInfo.isDefault){
                payOrderFragment.binding.defaultTv.setVisibility(View.VISIBLE);
            }else{
                payOrderFragment.binding.defaultTv.setVisibility(View.GONE);
            }
            havingAddress.set(true);
        }else {
            payOrderFragment.binding.defaultTv.setVisibility(View.GONE);
            havingAddress.set(false);
        }
        notifyChange();
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
        notifyChange();
    }

    public void setNum(String buyNum){
        this.buyNum = buyNum;
        notifyChange();
    }

    public void setShopcarProductList(ArrayList<ShopcarProductBean> shopcarProductList) {
        this.shopcarProductList = shopcarProductList;
        notifyChange();
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
        notifyChange();
    }

    public void setHasInvoice(boolean hasCoupon) {
        this.hasInvoice = hasCoupon;
        notifyChange();
    }
    public void setChooseInvoice(String s){
        chooseInvoice = s;
        notifyChange();
    }


    public void setData(){

    }
    /**
     * Requires setmPayOrderAction to have been called first; with no action registered this call
     * throws a NullPointerException.
     */
    public void onClickAddress(){

        mPayOrderAction.clickAddress();
        Log.e("onClickAddress", "onClickAddress");
    }

    public void onClickCoupon(){
        mPayOrderAction.clickCoupon();


    }
    public void onClickInvoice(){
        mPayOrderAction.clickInvoice();

    }

    /**
     * Receives the address, coupon and invoice clicks that the model forwards.
     */
    public interface PayOrderAction  {

        public void clickAddress();
        public void clickCoupon();
        public void clickInvoice();

    }

    public void setmPayOrderAction(PayOrderAction mPayOrderAction) {
        this.mPayOrderAction = mPayOrderAction;
    }
}
