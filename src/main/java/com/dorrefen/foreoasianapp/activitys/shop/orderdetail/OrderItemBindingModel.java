/*
 * Exposes one order line item to data binding as display strings. setOrderDetail stores the item
 * and calls notifyChange, which makes the binding read every @Bindable getter again. The getters
 * format the item's name, small text, price and count. setOrderDetail must run before the binding
 * reads the getters, because each getter dereferences the stored item.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import app.databinding.OrderDetailsItemBinding;

import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;
import com.dorrefen.foreoasianapp.utils.LogUtils2;

public class OrderItemBindingModel extends BaseObservable {
    private Context context;
    private OrderDetailDtosList orderDetail;
    private OrderDetailsItemBinding binding;

    public OrderItemBindingModel(Context context, OrderDetailsItemBinding binding) {
          this.binding=binding;
          this.context=context;
    }
    public void setOrderDetail(OrderDetailDtosList data) {
        this.orderDetail = data;//设置数据源
        // The log calls toString on the item, so a null item throws NullPointerException here
        // before any getter runs.
        LogUtils2.log( " data.getOrderStatus()====="+orderDetail.toString());
        notifyChange();//通知界面更新数据
    }

    //定义get方法，Bindable注解的方法需在-----BR文件中有所对应-----(小写)
    @Bindable
    public String getSkuFullName() {
        return orderDetail.getSkuFullName();
    }
    @Bindable
    public String getSkuSmallText() {
        // Appending "" turns any value into text; a null becomes the string "null".
        return orderDetail.getMallSkuSmallText()+"";
    }
    @Bindable
    public String getSellPriceText(){
        // A price of 99 becomes "¥ 99".
        return "¥ "+orderDetail.getMallSkuSellPrice();
    }
    @Bindable
    public String getSkuCountText(){
        // A count of 3 becomes "x3".
        return "x"+orderDetail.getSkuCount();
    }

}
