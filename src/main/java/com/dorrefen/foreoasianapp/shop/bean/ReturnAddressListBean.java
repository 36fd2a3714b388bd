/*
 * Gson fills data with a DataBean whose own data field holds the addresses, so a caller reads
 * getData().getData(). Either level is null when the reply lacks that key.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of queryUserAddressPages: one page of the saved addresses under data.data.
 */
public class ReturnAddressListBean extends V2ResultData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("data")
        private List<ListAddressBean> data;

        public List<ListAddressBean> getData() {
            return data;
        }
    }
}
