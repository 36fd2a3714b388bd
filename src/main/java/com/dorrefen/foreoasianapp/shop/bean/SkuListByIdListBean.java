/*
 * Wraps one server reply with a success flag, an errors list and a data list of
 * MallV1ShoppingCartListBean entries, each filled by Gson from the key of the same name.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SkuListByIdListBean implements Serializable {

    /**
     * Primitive boolean, so a reply without a success key reads as false.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("errors")
    private List<ErrorsBean> errors;
    @SerializedName("data")
    private List<MallV1ShoppingCartListBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<MallV1ShoppingCartListBean> getData() {
        return data;
    }

    public void setData(List<MallV1ShoppingCartListBean> data) {
        this.data = data;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
    }
}
