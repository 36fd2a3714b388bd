/*
 * Contract every cart row implements: an id, a row type constant, and a checked flag that the
 * adapter and the listener read and write.
 */
package com.dorrefen.foreoasianapp.widget.cartlayout.bean;

/**
 * 购物车列表里的一行。itemType：0 普通行(表头等)，1 分组(活动)行，2 商品行
 */
public interface ICartItem {

    int TYPE_NORMAL = 0;
    int TYPE_GROUP = 1;
    int TYPE_CHILD = 2;

    String getItemId();

    int getItemType();

    boolean isChecked();

    void setChecked(boolean checked);
}
