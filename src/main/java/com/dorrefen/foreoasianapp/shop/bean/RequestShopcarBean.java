/*
 * Gson turns this into the cart page request. Unlike the address body it has setters and no
 * constructor, so a caller sets both fields before sending; an unset field goes out as 0.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of mallShoppingCart/shoppingCartList: the page to fetch.
 */
public class RequestShopcarBean {

    @SerializedName("pageIndex")
    private int pageIndex;
    @SerializedName("pageSize")
    private int pageSize;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
