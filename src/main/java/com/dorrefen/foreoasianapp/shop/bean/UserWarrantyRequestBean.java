package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of mallWarranty/userWarrantyApplyList: the user whose warranty claims are listed.
 */
public class UserWarrantyRequestBean {

    @SerializedName("userId")
    private String userId;

    public UserWarrantyRequestBean(String userId) {
        this.userId = userId;
    }
}
