/*
 * Holds the refund amount and remark text shown on a data-bound refund screen, and keeps the
 * requester passed in at construction.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class RefundPriceViewModel extends BaseObservable {

    private RefundContract.RefundRequester callback;
    private Context context;
    private String price;
    public String remark = "";

    public RefundPriceViewModel(Context context,RefundContract.RefundRequester callback) {
        this.callback = callback;
        this.context = context;
    }

    public String getRemark(){
        return remark;
    }

    public void updatePrice(String price) {
        setPrice(price);
        notifyChange();
    }

    public void setPrice(String price) {
        this.price = price;
        notifyChange();
    }

    /**
     * Formats with a yen sign and a space. For example, price "12.50" gives "¥ 12.50"; before any
     * price is set it yields "¥ null".
     */
    @Bindable
    public String getPrice() {
        return "¥ " + price;
    }
}
