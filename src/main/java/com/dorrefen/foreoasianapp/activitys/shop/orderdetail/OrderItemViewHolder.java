/*
 * Wraps one inflated OrderDetailsItemBinding for a RecyclerView. The constructor creates one
 * OrderItemBindingModel per holder and sets it as the binding's item, and bind puts each new line
 * item into that same model.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import app.databinding.OrderDetailsItemBinding;

import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;

public class OrderItemViewHolder extends RecyclerView.ViewHolder{
  private OrderItemBindingModel viewModel;
    public OrderItemViewHolder(OrderDetailsItemBinding binding, Context context) {
        // The root view given to the holder is the root of the binding.
        super(binding.getRoot());
        viewModel = new OrderItemBindingModel(context, binding);
        binding.setItem(viewModel);
    }

    /**
     * Reusing the holder's single model lets notifyChange refresh the recycled row.
     */
    public void bind(OrderDetailDtosList item) {
        viewModel.setOrderDetail(item);

    }
}
