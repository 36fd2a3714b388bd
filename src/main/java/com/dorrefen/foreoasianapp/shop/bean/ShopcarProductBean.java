/*
 * Wraps a cart entry with a checked flag and makes the wrapper sortable by the entry's sell price.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import java.io.Serializable;

public class ShopcarProductBean implements Serializable, Comparable {
    private boolean isChoosed;

    private MallV1ShoppingCartListBean itemsBean;

    public ShopcarProductBean() {
    }

    public ShopcarProductBean(boolean isChoosed, MallV1ShoppingCartListBean itemsBean) {
        this.isChoosed = isChoosed;
        this.itemsBean = itemsBean;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public MallV1ShoppingCartListBean getItemsBean() {
        return itemsBean;
    }

    public void setItemsBean(MallV1ShoppingCartListBean itemsBean) {
        this.itemsBean = itemsBean;
    }

    // Sorts by sell price, highest first
    @Override
    public int compareTo(Object o) {
        if (o instanceof ShopcarProductBean) {
            ShopcarProductBean shopcarProductBean = (ShopcarProductBean) o;
            // Compares o's price against this one's: with this at 20 and o at 35,
            // Double.compare(35, 20) > 0, so this sorts after o. Prices are parsed on every call,
            // so a non-numeric price throws NumberFormatException.
            return Double.compare(Double.parseDouble(shopcarProductBean.getItemsBean().getMallSkuSellPrice()), Double.parseDouble(this.getItemsBean().getMallSkuSellPrice()));
        }
        // A null argument also lands here, since instanceof is false for null.
        throw new ClassCastException("不能转换为ShopcarProductBean类型的对象...");
    }
}
