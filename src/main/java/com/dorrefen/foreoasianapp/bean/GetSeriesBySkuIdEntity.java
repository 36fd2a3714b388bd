package com.dorrefen.foreoasianapp.bean;

import com.dorrefen.foreoasianapp.shop.bean.MallSeriesListBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the series lookups (getSeriesById, getSeriesBySkuId, getSeriesPageBySkuId,
 * getSeriesPageBySeriesId and the V2 twins): the series with its skus under data. A success
 * without data means the series is no longer sold.
 */
public class GetSeriesBySkuIdEntity {

    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private MallSeriesListBean data;
    @SerializedName("errors")
    private List<ErrorsBean> errors;

    public boolean isSuccess() {
        return success;
    }

    public MallSeriesListBean getData() {
        return data;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    /**
     * The shop ErrorsBean, so an entry can be read as either.
     */
    public static class ErrorsBean extends com.dorrefen.foreoasianapp.shop.bean.ErrorsBean {
    }
}
