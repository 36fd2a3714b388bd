package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the order detail calls (getOrderByIdSplit, getOrderById): the order under data.
 */
public class OrderDetailBean extends V2ResultData {

    @SerializedName("data")
    private MallOrderEntity data;

    public MallOrderEntity getData() {
        return data;
    }
}
