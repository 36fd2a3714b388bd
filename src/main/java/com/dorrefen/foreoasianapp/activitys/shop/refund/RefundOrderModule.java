/*
 * Data-binding model for the refund screen: it holds the total price shown with a "¥ " prefix and
 * the remark text that the fragment reads on submit.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class RefundOrderModule extends BaseObservable {

    private Context context;
    private RefundOrderContract.Presenter mPresenter;
    private String totalPrice;
    public String orderRemark = "";

    public RefundOrderModule(Context context, RefundOrderContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
        this.context = context;
    }

    public String getRemark() {
        return orderRemark;
    }
    /**
     * Both setData and refundOrder call notifyChange, which refreshes every bound property of this
     * model.
     */
    public void setData(String totalPrice) {
        refundOrder(totalPrice);
        notifyChange();
    }
    public void refundOrder(String totalPrice) {
        this.totalPrice = totalPrice;
        notifyChange();
    }

    @Bindable
    public String getRefundOrder() {
        // "99.00" is shown as "¥ 99.00"; a null price gives "¥ null".
        return "¥ "+totalPrice;
    }
}
