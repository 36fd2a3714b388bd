package com.dorrefen.foreoasianapp.widget.cartlayout.viewholder;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 购物车行的ViewHolder：checkboxId为-1时该行没有勾选框
 */
public class CartViewHolder extends RecyclerView.ViewHolder {

    public CheckBox mCheckBox;

    public CartViewHolder(View itemView, int checkboxId) {
        super(itemView);
        if (checkboxId != -1) {
            mCheckBox = itemView.findViewById(checkboxId);
        }
    }
}
