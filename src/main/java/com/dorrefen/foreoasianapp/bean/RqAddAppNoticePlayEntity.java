/*
 * Request body naming a beautySkinId and a noticeDate timestamp. It also has id, userId and
 * lastNoticeDate fields that the constructor leaves unset. The only constructor fills just those
 * two values, so the other three come from setters or stay null.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RqAddAppNoticePlayEntity implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("beautySkinId")
    private String beautySkinId;
    /**
     * A String, while noticeDate is a long, so the two dates are held in different forms and
     * cannot be compared without conversion.
     */
    @SerializedName("lastNoticeDate")
    private String lastNoticeDate;
    @SerializedName("noticeDate")
    private long noticeDate;


    public String getBeautySkinId() {
        return beautySkinId;
    }

    public void setBeautySkinId(String beautySkinId) {
        this.beautySkinId = beautySkinId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastNoticeDate() {
        return lastNoticeDate;
    }

    public void setLastNoticeDate(String lastNoticeDate) {
        this.lastNoticeDate = lastNoticeDate;
    }

    public long getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(long noticeDate) {
        this.noticeDate = noticeDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * With Gson's default settings, the three null fields are left out of the JSON. noticeDate,
     * being primitive, is always written.
     */
    public RqAddAppNoticePlayEntity(String beautySkinId, long noticeDate) {
        this.beautySkinId = beautySkinId;
        this.noticeDate = noticeDate;
    }
}
