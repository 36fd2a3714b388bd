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

    /**
     * One step: createDate in milliseconds, warrantyNowStatus the claim status it led to.
     */
    public static class DataBean {

        @SerializedName("title")
        private String title;
        @SerializedName("body")
        private String body;
        @SerializedName("createDate")
        private long createDate;
        @SerializedName("warrantyNowStatus")
        private String warrantyNowStatus;

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getWarrantyNowStatus() {
            return warrantyNowStatus;
        }
    }
}
