/*
 * Backs one refund row through data binding. setData stores the line and calls notifyChange, so
 * every @Bindable getter is read again. The getters read the stored line directly, so they need
 * setData to have run first. The price shows as "¥ " plus the total pay amount, and the count as
 * "x" plus the quantity.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;

public class RefundDetailsIttemViewModule extends BaseObservable {
    /**
     * 价格
     */
    public ObservableField<Integer> showPrice = new ObservableField<>(0);
    private OrderDetailDtosList data;
    private Context context;

    public RefundDetailsIttemViewModule(Context context) {
        this.context = context;
    }

    public void setData(OrderDetailDtosList data) {
        this.data = data;
        notifyChange();
    }

    @Bindable
    public String getShopName() {
        return data.getSkuFullName();
    }
    @Bindable
    public String getGoodSize() {
        return data.getMallSkuSmallText();
    }
    @Bindable
    public String getGoodsPrice() {
        // A total pay amount of 199 gives "¥ 199", with a space after the symbol.
        return "¥ " + data.getSkuTotalPayAmount();
    }
    @Bindable
    public String getGoodsNum() {
        return "x" + data.getSkuCount();
    }
}
