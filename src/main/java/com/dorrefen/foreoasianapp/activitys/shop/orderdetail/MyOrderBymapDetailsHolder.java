/*
 * Holds one order row. It copies the row's inflated views into public fields that
 * MyOrderDetailsBymapAdapter shows, hides or wires up. Each holder creates its own
 * MyOrderDetailsBymapViewModule for its binding and sets it as the binding's model.
 */
package com.dorrefen.foreoasianapp.activitys.shop.orderdetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.databinding.ItemOrderBymapDetailsItemBinding;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailDtosList;

public class MyOrderBymapDetailsHolder extends RecyclerView.ViewHolder {
    private MyOrderDetailsBymapViewModule module;

    public RecyclerView myorder_bymap_details_recy;
    public      RelativeLayout order_rl_split;
   public LinearLayout ll_order_split;
    public View id_show_view;
    public TextView delivery_time_tv,logistics_tv,tv_package,tv_state;
    public ImageView package_img;

    /**
     * The view fields are taken from the generated binding, so each one matches a view id in
     * item_order_bymap_details_item. setModel runs only after the module exists, so the binding is
     * never handed a null model.
     */
    public MyOrderBymapDetailsHolder(ItemOrderBymapDetailsItemBinding binding, Context context) {
        super(binding.getRoot());
        module = new MyOrderDetailsBymapViewModule(context, binding); // 赋值viewModel

        myorder_bymap_details_recy=binding.myorderBymapDetailsRecy;
        order_rl_split=binding.orderRlSplit;
        ll_order_split=binding.llOrderSplit;
        id_show_view=binding.idShowView;
        delivery_time_tv=binding.deliveryTimeTv;
        logistics_tv=binding.logisticsTv;
        tv_package=binding.tvPackage;
        tv_state=binding.tvState;
        package_img=binding.packageImg;
        binding.setModel(module);
    }

    public void setData(OrderDetailDtosList data) {
    }
}
