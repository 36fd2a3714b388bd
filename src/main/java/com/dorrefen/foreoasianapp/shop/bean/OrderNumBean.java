/*
 * Holds three counts under data: unpaid, unreceived and refund orders. They are ints, so a key the
 * server leaves out reads as 0, the same as no orders, and the two cannot be told apart.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getOrderCountStatistics: the order counts shown as badges on the mine page.
 */
public class OrderNumBean extends V2ResultData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("unpaid")
        private int unpaid;
        @SerializedName("unreceived")
        private int unreceived;
        @SerializedName("refund")
        private int refund;

        public int getUnpaid() {
            return unpaid;
        }

        public int getUnreceived() {
            return unreceived;
        }

        public int getRefund() {
            return refund;
        }
    }
}
