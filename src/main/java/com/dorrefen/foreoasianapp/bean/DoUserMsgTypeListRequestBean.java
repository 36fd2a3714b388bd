/*
 * Builds a request body for Gson that lists message-type queries. Each entry pairs a type string
 * with a client request time held as a long. The whole list is written under the key
 * userMsgReqList.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DoUserMsgTypeListRequestBean implements Serializable {

    /**
     * The Java name carries an X suffix, but the annotation keeps the wire key userMsgReqList.
     */
    @SerializedName("userMsgReqList")
    private List<UserMsgReqListBean> userMsgReqListX;

    public List<UserMsgReqListBean> getUserMsgReqListX() {
        return userMsgReqListX;
    }

    public void setUserMsgReqListX(List<UserMsgReqListBean> userMsgReqListX) {
        this.userMsgReqListX = userMsgReqListX;
    }

    /**
     * Stores the caller's list itself, so entries added later are still sent. A null list stays
     * null, and Gson then leaves the key out unless null serialization is turned on.
     */
    public DoUserMsgTypeListRequestBean(List<UserMsgReqListBean> userMsgReqListX) {
        this.userMsgReqListX = userMsgReqListX;
    }

    public static class UserMsgReqListBean implements Serializable{
        /**
         * Sent as a long here, while the reply's user record holds the same key as a String.
         */
        @SerializedName("clientRequestDate")
        private long clientRequestDate;
        @SerializedName("msgType")
        private String msgType;

        public long getClientRequestDate() {
            return clientRequestDate;
        }

        public void setClientRequestDate(long clientRequestDate) {
            this.clientRequestDate = clientRequestDate;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public UserMsgReqListBean(long clientRequestDate, String msgType) {
            this.clientRequestDate = clientRequestDate;
            this.msgType = msgType;
        }
    }
}
