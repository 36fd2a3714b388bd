/*
 * Android data-binding view model that turns one ShopcarProductBean into the strings shown on an
 * order line: full SKU name, colour text, price with a "¥" prefix and count with an "X" prefix.
 * setShopcarProduct must run before binding reads any getter, because each getter reads the stored
 * item directly.
 */
package com.dorrefen.foreoasianapp.shop.orderpay;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.utils.LogUtils2;

public class OrderItemViewModel extends BaseObservable {

    private PayListeners.OnPayFinishListener listener;
    private ShopcarProductBean item;
    private Context context;

    public OrderItemViewModel(Context context, PayListeners.OnPayFinishListener listener) {
        this.listener = listener;
        this.context = context;
    }

    public OrderItemViewModel() {
    }

    /**
     * Replaces the shown item and calls notifyChange, so every bound getter is read again instead
     * of one property at a time.
     */
    public void setShopcarProduct(ShopcarProductBean item) {
        this.item = item;
        notifyChange();
    }

    @Bindable
    public String getSkuFullName() {
        return item.getItemsBean().getMallSkuFullName();
    }

    @Bindable
    public String getColorText() {
        LogUtils2.log("颜色："+item.getItemsBean().getMallSkuSmallText());
        // The "" + prefix turns a null small text into the four-letter string "null" rather than
        // passing null to the binding.
        return "" + item.getItemsBean().getMallSkuSmallText();
    }

    @Bindable
    public String getPriceText() {
        return "¥" + item.getItemsBean().getMallSkuSellPrice();
    }

    @Bindable
    public String getCountText() {
        return "X" + item.getItemsBean().getShoppingCartSkuCount();
    }


}
