package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the order creation calls: data.orderId is the new order.
 */
public class ReturnOrderBean extends V2ResultData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("orderId")
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
