/*
 * A bindable model for one goods row. setData stores the order line and calls notifyChange, and
 * the binding then reads the title, size, price and count getters, each formatting one field for
 * display.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorrefen.foreoasianapp.databinding.ItemOrderDetailsItemBinding;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.bleforeo.utils.Logger;

public class MyOrderDetailsIttemViewModule extends BaseObservable {
    private ItemOrderDetailsItemBinding binding;
    private OrderDetailDtosList data;
    private Context context;

    public MyOrderDetailsIttemViewModule(Context context, ItemOrderDetailsItemBinding binding) {
        this.binding = binding;
        this.context = context;
    }

    public void setData(OrderDetailDtosList data) {
        this.data = data;
        Logger.d(" data.getOrderStatus()====="+data.toString());
        // notifyChange refreshes every bindable getter at once; the getters use data without
        // checks, so setData must be called before binding runs.
        notifyChange();
    }

    /**
     * 商品标题
     */
    @Bindable
    public String getShopName() {
        return data.getSkuFullName();
    }

    /**
     * 商品尺寸
     */
    @Bindable
    public String getGoodSize() {
        // Concatenating with an empty string yields text whatever type the size field returns.
        return "" + data.getMallSkuSmallText();
    }

    /**
     * 商品价格
     */
    @Bindable
    public String getGoodsPrice() {
        // The line's total paid amount is formatted by DataFormatUtils and shown after a yuan sign
        // and a space.
        return "¥ " + DataFormatUtils.formatShopPrice(data.getSkuTotalPayAmount());
    }

    /**
     * 商品数量
     */
    @Bindable
    public String getGoodsNum() {
        return "x" + data.getSkuCount();
    }
}
