package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of mallExpress/queryExpressCompanyPages: one page of the express companies to choose from.
 */
public class QueryExpressCompanyEntity extends V2ResultData {

    @SerializedName("data")
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        @SerializedName("data")
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            @SerializedName("expressCode")
            private String expressCode;
            @SerializedName("expressName")
            private String expressName;

            public String getExpressCode() {
                return expressCode;
            }

            public String getExpressName() {
                return expressName;
            }

            /** The row of the courier picker, which shows each item as its string: the company's name. */
            @Override
            public String toString() {
                return expressName;
            }
        }
    }
}
