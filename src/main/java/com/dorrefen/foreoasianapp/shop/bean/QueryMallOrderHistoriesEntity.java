/*
 * Maps the history reply: data is a plain list, one entry per step, each with a title, text and
 * creation time as the server formats it. No inner page object wraps it, so getData returns the
 * list itself, or null when the key is missing.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of mallOrder/queryMallOrderHistories: the status history of an order.
 */
public class QueryMallOrderHistoriesEntity extends V2ResultData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("historyTitle")
        private String historyTitle;
        @SerializedName("historyInfo")
        private String historyInfo;
        @SerializedName("createDate")
        private String createDate;

        public String getHistoryTitle() {
            return historyTitle;
        }

        public String getHistoryInfo() {
            return historyInfo;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
