/*
 * Gson maps the reply onto nested holders, and data splits into the push setting for the message
 * type and the messages of this page. Each message carries its texts, banner image, a customKey
 * and customValue pair for its target, and two millisecond times. Callers read the list and the
 * flag separately, and either can be null when its key is absent.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of mongoUserMsg/doUserMsgListByMsgType: one page of the messages of a type, and whether
 * push is on for that type.
 */
public class DouserMsgTypeListDetailsEntity extends V2ResultData {

    /**
     * Null when the reply has no data key, in which case neither the flag nor the list exists.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("currMsgTypeNoticeDto")
        private CurrMsgTypeNoticeDtoBean currMsgTypeNoticeDto;
        @SerializedName("userMsgWithDetailList")
        private List<UserMsgWithDetailListBean> userMsgWithDetailList;

        public CurrMsgTypeNoticeDtoBean getCurrMsgTypeNoticeDto() {
            return currMsgTypeNoticeDto;
        }

        /**
         * Null when the key is absent, and empty when the page holds no messages.
         */
        public List<UserMsgWithDetailListBean> getUserMsgWithDetailList() {
            return userMsgWithDetailList;
        }

        /**
         * isNotice 1 means push is on for this message type.
         */
        public static class CurrMsgTypeNoticeDtoBean {

            /**
             * Gson leaves this 0 when isNotice is missing, which fails any check for 1.
             */
            @SerializedName("isNotice")
            private int isNotice;

            public int getIsNotice() {
                return isNotice;
            }
        }

        /**
         * One message. customKey and customValue say where a tap leads (orderId, seriesId, skuId,
         * url, jump, ...); msgExpiredDate and createDate are in milliseconds.
         */
        public static class UserMsgWithDetailListBean {

            @SerializedName("msgType")
            private String msgType;
            @SerializedName("msgTitle")
            private String msgTitle;
            @SerializedName("msgContent")
            private String msgContent;
            @SerializedName("msgBannerImg")
            private String msgBannerImg;
            @SerializedName("customKey")
            private String customKey;
            @SerializedName("customValue")
            private String customValue;
            /**
             * Longs default to 0 when the key is missing, so an absent date reads as 0
             * milliseconds, the epoch start.
             */
            @SerializedName("msgExpiredDate")
            private long msgExpiredDate;
            @SerializedName("createDate")
            private long createDate;

            public String getMsgType() {
                return msgType;
            }

            public String getMsgTitle() {
                return msgTitle;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public String getMsgBannerImg() {
                return msgBannerImg;
            }

            public String getCustomKey() {
                return customKey;
            }

            public String getCustomValue() {
                return customValue;
            }

            public long getMsgExpiredDate() {
                return msgExpiredDate;
            }

            public long getCreateDate() {
                return createDate;
            }
        }
    }
}
