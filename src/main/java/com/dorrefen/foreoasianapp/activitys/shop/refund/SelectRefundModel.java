/*
 * Observable view model for one returnable item row. setData keeps the order line and copies its
 * name, a placeholder small text and the count into ObservableFields. It then calls notifyChange
 * so bindings also re-read the computed price from getGoodsPrice.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;
import com.dorrefen.bleforeo.utils.Logger;

public class SelectRefundModel extends BaseObservable {
    private Context mContext;
    private OrderDetailDtosList data;

    /**
     * Holds View.VISIBLE or View.GONE for the layout to use as a visibility value.
     */
    public ObservableField<Integer> showCheckBox = new ObservableField<>();
    public ObservableField<String> goodsName = new ObservableField<>();
    public ObservableField<String> goodSkuSmallText = new ObservableField<>();
    public ObservableField<String> buyNum = new ObservableField<>();

    public void setData(OrderDetailDtosList data) {
        this.data = data;
        // data must be non-null: toString here throws a NullPointerException otherwise.
        Logger.d("this.data数据：" + this.data.toString());
        setGoodsName(data.getSkuFullName());
        setGoodSkuSmallText("未知");
        setBuyNum(Integer.valueOf(data.getSkuCount()));
        notifyChange();
    }

    public void setShowCheckBox(boolean show) {
        if (show)
            showCheckBox.set(View.VISIBLE);
        else
            showCheckBox.set(View.GONE);
    }

    public void setGoodsName(String name) {
        goodsName.set(name);
    }

    public void setGoodSkuSmallText(String skuSmallText) {
        // String concatenation turns a null argument into the text "null" rather than leaving the
        // field empty.
        goodSkuSmallText.set("" + skuSmallText);
    }

    /**
     * Computed from the stored line on each read, for example an amount of 99.5 gives "¥99.5"; it
     * needs setData to have run first.
     */
    @Bindable
    public String getGoodsPrice() {
        return "¥" + data.getSkuTotalPayAmount();
    }

    public void setBuyNum(int buyNum) {
        // The count is stored as text, so 3 becomes "3".
        this.buyNum.set("" + buyNum);
    }
}
