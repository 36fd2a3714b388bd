/*
 * Wraps a list of SKU id strings so that Gson writes it as a JSON object with the single key
 * skuIds; the constructor stores the caller's list reference as is, so later changes to that list
 * show up in the request.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MallSkuListByIdListReqDto implements Serializable {
    /**
     * skuIds : ["string"]
     */
    @SerializedName("skuIds")
    private List<String> skuIds;

    public List<String> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<String> skuIds) {
        this.skuIds = skuIds;
    }

    public MallSkuListByIdListReqDto(List<String> skuIds) {
        this.skuIds = skuIds;
    }

    @Override
    public String toString() {
        return "MallSkuListByIdListReqDto{" +
                "nullSkuIds=" + skuIds +
                '}';
    }
}
