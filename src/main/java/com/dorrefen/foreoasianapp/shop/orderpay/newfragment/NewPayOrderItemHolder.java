/*
 * Binds one checkout line item: the holder creates its own NewPayOrderItemVModel and attaches it
 * to the row binding once. After that, setData swaps the bean inside that model so the row
 * refreshes without rebinding.
 */
package com.dorrefen.foreoasianapp.shop.orderpay.newfragment;

import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.databinding.NewPayorderRecycleItemBinding;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;

public class NewPayOrderItemHolder extends RecyclerView.ViewHolder {
    public NewPayorderRecycleItemBinding mBinding;
    private NewPayOrderItemVModel model;


    public NewPayOrderItemHolder(NewPayorderRecycleItemBinding itemView) {
        super(itemView.getRoot());
        this.mBinding = itemView;
        model = new NewPayOrderItemVModel();
        mBinding.setModel(model);
        // setFlags replaces every paint flag, so anti-aliasing is switched back on afterwards to
        // keep the struck-through original price smooth.
        mBinding.goodsOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mBinding.goodsOriginPrice.getPaint().setAntiAlias(true);
    }

    public void setData(MallV1ShoppingCartListBean data) {
        model.setData(data);
    }
}
