/*
 * Provides a bindable view of one order item, formatted for display. setData stores the item and
 * notifyChange refreshes every bound getter. Each getter reads data, so setData must be called
 * before the binding evaluates them. For example, sell price "199" becomes "¥ 199", and count 3
 * becomes "x3".
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorrefen.foreoasianapp.databinding.ItemOrderBymapDetailsItemBinding;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;
import com.dorrefen.bleforeo.utils.Logger;

public class MyOrderDetailsBymapViewModule extends BaseObservable {
    private OrderDetailDtosList data;
    private ItemOrderBymapDetailsItemBinding binding;
    private Context context;


    public MyOrderDetailsBymapViewModule(Context context, ItemOrderBymapDetailsItemBinding itemOrderDetailsItemBinding) {
        binding = itemOrderDetailsItemBinding;
        this.context = context;
    }

    public void setData(OrderDetailDtosList data) {
        this.data = data;
        Logger.d(" data.getOrderStatus()====="+this.data.toString());
        notifyChange();
    }

    //商品名
    @Bindable
    public String getShopName() {
        return data.getSkuFullName();
    }

    //尺码
    @Bindable
    public String getGoodSize() {
        // Concatenating with "" makes a null spec text appear as the string "null".
        return "" + data.getMallSkuSmallText();
    }

    //商品价格
    @Bindable
    public String getGoodsPrice() {
        return "¥ "+data.getMallSkuSellPrice();
    }

    //商品数量
    @Bindable
    public String getGoodsNum() {
        return "x"+data.getSkuCount();
    }
}
