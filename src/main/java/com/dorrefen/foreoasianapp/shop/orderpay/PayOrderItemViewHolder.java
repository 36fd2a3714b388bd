/*
 * Holds one pay-order list row: the constructor attaches a single OrderItemViewModel to the row's
 * binding, and bind pushes each product into that same model.
 */
package com.dorrefen.foreoasianapp.shop.orderpay;

import android.support.v7.widget.RecyclerView;

import app.databinding.PayOrderRecycleItemBinding;

import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;

public class PayOrderItemViewHolder extends RecyclerView.ViewHolder {

    public PayOrderRecycleItemBinding binding;
    private OrderItemViewModel itemPresenter;

    public PayOrderItemViewHolder(PayOrderRecycleItemBinding itemView) {
        super(itemView.getRoot());
        binding = itemView;
        // Created once per holder, so a recycled row reuses it.
        itemPresenter = new OrderItemViewModel();
        binding.setItem(itemPresenter);
    }

    public void bind(ShopcarProductBean productBean){

        itemPresenter.setShopcarProduct(productBean);
    }

}
