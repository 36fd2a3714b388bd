/*
 * Backs one selectable refund-item row. bindItem fills the observable title, subtitle and count
 * from an order line, and getTotalPrice reads the stored line to build the price text.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.view.View;

import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;
import com.dorrefen.foreoasianapp.utils.LogUtils2;

/**
 * 退款的商品item的viewModel
 * 期望接口:
 *
 * setIconVisible(boolean iconVisible);
 * setTitle(String title);
 * setSubtitle(String subtitle);
 * setCount(int count);
 */
public class RefundItemViewModel extends BaseObservable {
    private Context context;
    private OrderDetailDtosList item;
    /**
     * Holds View.VISIBLE or View.GONE, as set by setIconVisible, and stays null until that method
     * is called.
     */
    public ObservableField<Integer> visibility = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> count = new ObservableField<>();
    public void bindItem(OrderDetailDtosList data) {
        //刷新数据
        this.item = data;
        LogUtils2.log("this.data数据：" + item.toString());
        setTitle(data.getSkuFullName());
        // The subtitle is always the fixed text 未知 here; callers that want other text call
        // setSubtitle after bindItem.
        setSubtitle("未知");
        setCount(Integer.valueOf(data.getSkuCount()));

        // The ObservableFields notify on their own; notifyChange is what refreshes the @Bindable
        // getTotalPrice for the new item.
        notifyChange();
    }
    public void setIconVisible(boolean iconVisible) {
        if (iconVisible) {
            visibility.set(View.VISIBLE);
        } else {
            visibility.set(View.GONE);
        }
    }

    public void setTitle(String title) {
        this.title.set(title);
    }

    public void setSubtitle(String subtitle) {
        // Concatenation turns a null argument into the text "null".
        this.subtitle.set("" +subtitle);
    }

    public void setCount(int count) {
        this.count.set("" + count);
    }

    @Bindable
    public String getTotalPrice(){
        // Requires bindItem to have run first, because it reads the stored item.
        return "¥" + item.getSkuTotalPayAmount();
    }
}
