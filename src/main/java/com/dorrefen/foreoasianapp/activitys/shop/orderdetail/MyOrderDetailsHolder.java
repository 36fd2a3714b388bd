/*
 * Holds one goods row: one item view module per holder is bound to the row layout, and setData
 * sends each new row's data to it so the same holder can be reused.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import android.content.Context;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.databinding.ItemOrderDetailsItemBinding;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;

public class MyOrderDetailsHolder extends RecyclerView.ViewHolder {

    private MyOrderDetailsIttemViewModule module;
    public MyOrderDetailsHolder(ItemOrderDetailsItemBinding binding,Context context) {
        super(binding.getRoot());
        module = new MyOrderDetailsIttemViewModule(context, binding);
        binding.setModel(module);

        // The original price is drawn with a line through it.
        binding.goodsOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
        binding.goodsOriginPrice.getPaint().setAntiAlias(true);//抗锯齿
    }

    public void setData(OrderDetailDtosList info) {
        // Replacing the module's data refreshes all bound text in the row.
        module.setData(info);
    }
}
