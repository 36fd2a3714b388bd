/*
 * Row holder for choosing refund items. It wires one RefundItemViewModel into its layout and
 * forwards row updates to it.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.support.v7.widget.RecyclerView;

import app.databinding.SelectRefundItemBinding;

import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;

/**
 * 退款的item
 **/
public class SelectRefundItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public, so code outside the holder can reach the bound views.
     */
    public SelectRefundItemBinding binding ;

    private RefundItemViewModel viewModel;

    public SelectRefundItemViewHolder(SelectRefundItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        viewModel = new RefundItemViewModel();
        binding.setModel(viewModel);
    }

    public void bindItem(OrderDetailDtosList data) {
        // Overwrites title, subtitle and count, so any setTitle or setSubtitle override must come
        // after this call.
        viewModel.bindItem(data);
    }

    public void setIconVisible(boolean iconVisible) {
        viewModel.setIconVisible(iconVisible);
    }

    public void setTitle(String title) {
        viewModel.setTitle(title);
    }

    public void setSubtitle(String subtitle) {
        viewModel.setSubtitle(subtitle);
    }
}
