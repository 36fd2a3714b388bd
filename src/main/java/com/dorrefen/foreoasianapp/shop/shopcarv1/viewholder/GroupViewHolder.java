/*
 * Holds the views of one group header row in the cart: a rounded container, a text, an activity
 * title and an activity countdown, all found by id after CartViewHolder receives the item view and
 * checkbox id.
 */
package com.dorrefen.foreoasianapp.shop.shopcarv1.viewholder;

import android.view.View;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.cartlayout.viewholder.CartViewHolder;
import com.dorrefen.foreoasianapp.widget.roundview.RoundLinearLayout;

public class GroupViewHolder extends CartViewHolder {
    public TextView textView;
    public RoundLinearLayout group_item;
    public TextView  shop_activity_title;//GWP
    public CountdownView  activity_countdown_tv;
    public GroupViewHolder(View itemView, int chekbox_id) {
        super(itemView, chekbox_id);
         group_item = itemView.findViewById(R.id.group_item);
        textView = itemView.findViewById(R.id.tv);
        shop_activity_title = itemView.findViewById(R.id.shop_activity_title);
        activity_countdown_tv = itemView.findViewById(R.id.activity_countdown_tv);
    }
}
