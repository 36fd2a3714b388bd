/*
 * Has the same fields as RqAddAppNoticePlayEntity plus an int isDeleted. Its two constructors fill
 * different fields: one sets beautySkinId and noticeDate, the other sets id, noticeDate and
 * isDeleted. The choice of constructor therefore decides whether the request carries beautySkinId
 * or id.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RqAppNoticePlayEntity implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("beautySkinId")
    private String beautySkinId;
    @SerializedName("lastNoticeDate")
    private String lastNoticeDate;
    @SerializedName("noticeDate")
    private long noticeDate;
    /**
     * An int rather than a boolean. The two-argument constructor leaves it at 0, and as a
     * primitive it is always serialized, even when never set.
     */
    @SerializedName("isDeleted")
    private int isDeleted;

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

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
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
     * Leaves id, userId and lastNoticeDate null and isDeleted at 0.
     */
    public RqAppNoticePlayEntity(String beautySkinId, long noticeDate) {
        this.beautySkinId = beautySkinId;
        this.noticeDate = noticeDate;
    }

    // The first argument is stored as the record id, not as beautySkinId
    public RqAppNoticePlayEntity(String beautySkinId, long noticeDate, int isDeleted) {
        // On this path beautySkinId itself stays null, so the object carries an id but no
        // beautySkinId.
        this.id = beautySkinId;
        this.noticeDate = noticeDate;
        this.isDeleted = isDeleted;
    }
}
