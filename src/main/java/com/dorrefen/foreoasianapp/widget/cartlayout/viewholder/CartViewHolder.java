/*
 * Base ViewHolder for cart rows: it finds an optional CheckBox by id and carries the bound
 * ICartItem, which CartAdapter uses for checkbox state and taps.
 */
package com.dorrefen.foreoasianapp.widget.cartlayout.viewholder;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrefen.foreoasianapp.widget.cartlayout.bean.ICartItem;

/**
 * 购物车行的ViewHolder：checkboxId为-1时该行没有勾选框
 */
public class CartViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null when the holder is built with -1 or the id is not found; CartAdapter then skips all
     * checkbox binding for the row.
     */
    public CheckBox mCheckBox;
    /** 当前绑定到这一行的数据，由CartAdapter.onBindViewHolder设置 */
    public ICartItem mICartItem;

    public CartViewHolder(View itemView, int checkboxId) {
        super(itemView);
        if (checkboxId != -1) {
            mCheckBox = itemView.findViewById(checkboxId);
        }
    }
}
