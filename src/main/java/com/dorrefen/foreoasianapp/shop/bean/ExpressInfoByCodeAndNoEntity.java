package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of mallExpress/getExpressInfoByCodeAndNo: the tracking of one parcel.
 */
public class ExpressInfoByCodeAndNoEntity extends V2ResultData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
