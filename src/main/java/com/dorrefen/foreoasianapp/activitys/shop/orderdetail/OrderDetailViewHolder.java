/*
 * Holds one row of a data-bound order layout. The constructor creates an OrderItemViewModel from
 * the context and binding and sets it as the binding's item. It also copies the bound views into
 * public fields so outside code can reach them directly.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.databinding.OrderByMapDetailsItemBinding;

import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;

public class OrderDetailViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;
    public RelativeLayout rootLayout;
    public LinearLayout bottomLayout;
    public View divider;
    /**
     * Created once per holder and shared with the binding as its item variable.
     */
    private OrderItemViewModel eventHandler;
    public TextView titleText,priceText,statusText,actionText;
    public ImageView goodsImage;


    public void bindOrder(OrderDetailDtosList split){

    }

    public OrderDetailViewHolder(OrderByMapDetailsItemBinding binding, Context context) {
        super(binding.getRoot());
        eventHandler = new OrderItemViewModel(context,binding);
        recyclerView = binding.myOrderRecyclerView;
        rootLayout = binding.orderRlSplit;
        bottomLayout = binding.llOrderSplit;
        divider = binding.idShowView;
        // Field names differ from the bound view ids: titleText is deliveryTimeText, priceText is
        // logisticsText, statusText is packageText, and actionText is stateText.
        titleText = binding.deliveryTimeText;
        priceText = binding.logisticsText;
        statusText = binding.packageText;
        actionText = binding.stateText;
        goodsImage = binding.packageImage;
        binding.setItem(eventHandler);
    }

}
