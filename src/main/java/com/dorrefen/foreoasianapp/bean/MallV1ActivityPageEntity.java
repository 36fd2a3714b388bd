package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of activityV1/getMallV1ActivityPage: the skus of a full-reduction activity with the
 * activity itself.
 */
public class MallV1ActivityPageEntity extends V2ResultData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
