/*
 * Cart row holder adding nothing to CartViewHolder; it only passes on the item view and checkbox
 * id.
 */
package com.dorrefen.foreoasianapp.shop.shopcarv1.viewholder;

import android.view.View;

import com.dorrefen.foreoasianapp.widget.cartlayout.viewholder.CartViewHolder;

public class NormalViewHolder extends CartViewHolder {

    public NormalViewHolder(View itemView, int chekbox_id) {
        super(itemView, chekbox_id);
    }
}
