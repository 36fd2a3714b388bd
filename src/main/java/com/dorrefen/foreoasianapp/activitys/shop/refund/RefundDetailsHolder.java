/*
 * Creates one RefundDetailsIttemViewModule per row view and attaches it to the binding when built.
 * Each later bind only swaps the model's data, so the model itself lives as long as the row.
 */
package com.dorrefen.foreoasianapp.activitys.shop.refund;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.databinding.ItemRefundrDetailsBinding;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;

public class RefundDetailsHolder extends RecyclerView.ViewHolder {
    private RefundDetailsIttemViewModule module ;

    public RefundDetailsHolder(ItemRefundrDetailsBinding binding, Context context) {
        super(binding.getRoot());
        module = new RefundDetailsIttemViewModule(context);
        binding.setModel(module);
    }

    public void setData(OrderDetailDtosList data){
        module.setData(data);
    }
}
