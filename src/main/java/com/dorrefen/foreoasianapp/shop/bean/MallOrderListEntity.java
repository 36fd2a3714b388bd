/*
 * Unwraps one page of orders: data holds total, the count of all matching orders, and data, the
 * orders of this page. Comparing total with the orders loaded so far tells whether more remain,
 * e.g. total 25 with 20 loaded leaves 5.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of mallOrder/mallOrderList and activityV1/doMallOrderList: one page of orders and the
 * total count.
 */
public class MallOrderListEntity extends V2ResultData {

    @SerializedName("data")
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        @SerializedName("total")
        private int total;
        @SerializedName("data")
        private List<MallOrderEntity> data;

        public int getTotal() {
            return total;
        }

        public List<MallOrderEntity> getData() {
            return data;
        }
    }
}
