package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of mallUserDestroy/applyUserDestroy: content names the account to close (its mobile
 * number).
 */
public class UnRegisterAccountRequestEntity {

    @SerializedName("content")
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
