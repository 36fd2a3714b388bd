/*
 * Row holder for refund details. Each holder creates one view model and binds it to its layout,
 * and bindItem swaps in a new order line each time the row is reused.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import app.databinding.RefundDetailsItemBinding;

import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;

/**
 * 退款详情的item
 */

public class RefundDetailsItemViewHolder extends RecyclerView.ViewHolder {

    private RefundDetailsIttemViewModule viewModel;

    public RefundDetailsItemViewHolder(RefundDetailsItemBinding binding, Context context) {
        super(binding.getRoot());
        viewModel = new RefundDetailsIttemViewModule(context);
        binding.setItem(viewModel);
    }

    public void bindItem(OrderDetailDtosList item) {
        viewModel.setData(item);
    }
}
