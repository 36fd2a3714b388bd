/*
 * Gson sends the two int fields under their annotated names as the page request. The constructor
 * sets both, and nothing changes them afterwards.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of queryUserAddressPages: the page to fetch.
 */
public class RequestAddressBody {

    @SerializedName("pageIndex")
    private int pageIndex;
    @SerializedName("pageSize")
    private int pageSize;

    public RequestAddressBody(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
