/*
 * Base bean for a group row: it holds an id, a checked flag and an item type that starts as
 * TYPE_GROUP, and subclasses add the group's own data.
 */
package com.dorrefen.foreoasianapp.widget.cartlayout.bean;

/**
 * 分组行(如一个活动)的基类，其后紧跟的商品行属于该分组
 */
public abstract class GroupItemBean implements ICartItem {

    private String itemId;
    /**
     * Changing this through setItemType changes which layout CartAdapter inflates and how the
     * grouping logic treats the row.
     */
    private int itemType = TYPE_GROUP;
    private boolean checked;

    @Override
    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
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
