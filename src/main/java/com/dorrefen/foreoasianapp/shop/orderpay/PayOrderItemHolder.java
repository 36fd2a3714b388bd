/*
 * Binds one row of the pay-order product list: the holder creates its own PayOrderItemVModel once,
 * attaches it to the row binding, and on each rebind passes the new product and flag into that
 * model.
 */
package com.dorrefen.foreoasianapp.shop.orderpay;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.databinding.PayorderRecycleItemBinding;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;

public class PayOrderItemHolder extends RecyclerView.ViewHolder {
    private PayOrderItemVModel model;

    public PayorderRecycleItemBinding mBinding;

    public PayOrderItemHolder(PayorderRecycleItemBinding mBinding) {
        super(mBinding.getRoot());
        this.mBinding = mBinding;
        model=new PayOrderItemVModel();
        this.mBinding.setModel(model);
    }

    public void setData(ShopcarProductBean info,int flag) {
        model.setData(info,flag);
    }
}
