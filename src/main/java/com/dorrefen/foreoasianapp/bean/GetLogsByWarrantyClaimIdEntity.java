package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of mallWarrantyClaimLog/getLogsByWarrantyClaimId: the steps of a warranty claim.
 */
public class GetLogsByWarrantyClaimIdEntity extends V2ResultData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
