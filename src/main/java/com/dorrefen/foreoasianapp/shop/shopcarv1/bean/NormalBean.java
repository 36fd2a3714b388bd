/*
 * Only checked can change after construction. No constructor or setter assigns itemId or itemType,
 * so every instance reports a null id and type 0.
 */
package com.dorrefen.foreoasianapp.shop.shopcarv1.bean;

import com.dorrefen.foreoasianapp.widget.cartlayout.bean.ICartItem;

/**
 * The header row on top of the cart list (item type 0, ICartItem.TYPE_NORMAL).
 */
public class NormalBean implements ICartItem {

    private String itemId;
    private int itemType;
    private boolean checked;

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
