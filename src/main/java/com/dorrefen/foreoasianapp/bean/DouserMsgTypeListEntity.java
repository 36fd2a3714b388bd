/*
 * Describes a user-message reply as nested Gson beans. The data object holds a list of entries.
 * Each entry pairs a message (MessageDtoBean) with a per-user record (UserMsgDtoBean) that has
 * read and deleted flags, plus an unread count and a requested type string. Reading one message
 * means walking getData(), then getUserMsgTypeList(), then an entry's getMessageDto() or
 * getUserMsgDto(). Any of these may be null when its key is absent or JSON null.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson's reflective binding also fills fields declared in V2ResultData, so the members inherited
 * from it are read from the same JSON object as data.
 */
public class DouserMsgTypeListEntity extends V2ResultData implements Serializable{

    /**
     * data : {"userMsgTypeList":[{"messageDto":{"customKey":"string","customValue":"string","id":"string","msgBannerImg":"string","msgContent":"string","msgExpiredDate":0,"msgTitle":"string","typeValue":"string"},"reqMsgType":"string","unReadCount":0,"userMsgDto":{"clientRequestDate":"string","createDate":0,"isDeleted":0,"isRead":0,"msgId":"string","msgType":"string","userId":"string"}}]}
     */

    @SerializedName("data")
    private DataBean data;

    /**
     * Null when the reply had no data key or sent it as JSON null.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * userMsgTypeList : [{"messageDto":{"customKey":"string","customValue":"string","id":"string","msgBannerImg":"string","msgContent":"string","msgExpiredDate":0,"msgTitle":"string","typeValue":"string"},"reqMsgType":"string","unReadCount":0,"userMsgDto":{"clientRequestDate":"string","createDate":0,"isDeleted":0,"isRead":0,"msgId":"string","msgType":"string","userId":"string"}}]
         */

        @SerializedName("userMsgTypeList")
        private List<UserMsgTypeListBean> userMsgTypeList;

        /**
         * Null when the key is missing, and empty for an empty JSON array, so check both before
         * indexing.
         */
        public List<UserMsgTypeListBean> getUserMsgTypeList() {
            return userMsgTypeList;
        }

        public void setUserMsgTypeList(List<UserMsgTypeListBean> userMsgTypeList) {
            this.userMsgTypeList = userMsgTypeList;
        }

        public static class UserMsgTypeListBean implements Serializable {
            /**
             * messageDto : {"customKey":"string","customValue":"string","id":"string","msgBannerImg":"string","msgContent":"string","msgExpiredDate":0,"msgTitle":"string","typeValue":"string"}
             * reqMsgType : string
             * unReadCount : 0
             * userMsgDto : {"clientRequestDate":"string","createDate":0,"isDeleted":0,"isRead":0,"msgId":"string","msgType":"string","userId":"string"}
             */

            @SerializedName("messageDto")
            private MessageDtoBean messageDto;
            @SerializedName("reqMsgType")
            private String reqMsgType;
            /**
             * Absent or JSON null reads as 0; a count beyond the int range fails the whole parse.
             */
            @SerializedName("unReadCount")
            private int unReadCount;
            @SerializedName("userMsgDto")
            private UserMsgDtoBean userMsgDto;

            public MessageDtoBean getMessageDto() {
                return messageDto;
            }

            public void setMessageDto(MessageDtoBean messageDto) {
                this.messageDto = messageDto;
            }

            public String getReqMsgType() {
                return reqMsgType;
            }

            public void setReqMsgType(String reqMsgType) {
                this.reqMsgType = reqMsgType;
            }

            public int getUnReadCount() {
                return unReadCount;
            }

            public void setUnReadCount(int unReadCount) {
                this.unReadCount = unReadCount;
            }

            public UserMsgDtoBean getUserMsgDto() {
                return userMsgDto;
            }

            public void setUserMsgDto(UserMsgDtoBean userMsgDto) {
                this.userMsgDto = userMsgDto;
            }

            /**
             * The id here is a String, so ids are compared with equals as text, not numerically.
             */
            public static class MessageDtoBean implements Serializable {
                /**
                 * customKey : string
                 * customValue : string
                 * id : string
                 * msgBannerImg : string
                 * msgContent : string
                 * msgExpiredDate : 0
                 * msgTitle : string
                 * typeValue : string
                 */

                @SerializedName("customKey")
                private String customKey;
                @SerializedName("customValue")
                private String customValue;
                @SerializedName("id")
                private String id;
                @SerializedName("msgBannerImg")
                private String msgBannerImg;
                @SerializedName("msgContent")
                private String msgContent;
                /**
                 * A whole number held as a long; a missing key also gives 0, which looks the same
                 * as a sent 0.
                 */
                @SerializedName("msgExpiredDate")
                private long msgExpiredDate;
                @SerializedName("msgTitle")
                private String msgTitle;
                @SerializedName("typeValue")
                private String typeValue;

                public String getCustomKey() {
                    return customKey;
                }

                public void setCustomKey(String customKey) {
                    this.customKey = customKey;
                }

                public String getCustomValue() {
                    return customValue;
                }

                public void setCustomValue(String customValue) {
                    this.customValue = customValue;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getMsgBannerImg() {
                    return msgBannerImg;
                }

                public void setMsgBannerImg(String msgBannerImg) {
                    this.msgBannerImg = msgBannerImg;
                }

                public String getMsgContent() {
                    return msgContent;
                }

                public void setMsgContent(String msgContent) {
                    this.msgContent = msgContent;
                }

                public long getMsgExpiredDate() {
                    return msgExpiredDate;
                }

                public void setMsgExpiredDate(long msgExpiredDate) {
                    this.msgExpiredDate = msgExpiredDate;
                }

                public String getMsgTitle() {
                    return msgTitle;
                }

                public void setMsgTitle(String msgTitle) {
                    this.msgTitle = msgTitle;
                }

                public String getTypeValue() {
                    return typeValue;
                }

                public void setTypeValue(String typeValue) {
                    this.typeValue = typeValue;
                }
            }

            /**
             * clientRequestDate is a String even though the request sends it as a long. Gson reads
             * a JSON number into a String field as its text, so 12345 arrives as "12345" and still
             * parses.
             */
            public static class UserMsgDtoBean implements Serializable {
                /**
                 * clientRequestDate : string
                 * createDate : 0
                 * isDeleted : 0
                 * isRead : 0
                 * msgId : string
                 * msgType : string
                 * userId : string
                 */

                @SerializedName("clientRequestDate")
                private String clientRequestDate;
                /**
                 * A long like msgExpiredDate, unlike the String clientRequestDate above it.
                 */
                @SerializedName("createDate")
                private long createDate;
                /**
                 * isDeleted and isRead are ints, not booleans: the JSON sends numbers such as 0,
                 * and a JSON true or false here would make parsing fail.
                 */
                @SerializedName("isDeleted")
                private int isDeleted;
                @SerializedName("isRead")
                private int isRead;
                @SerializedName("msgId")
                private String msgId;
                @SerializedName("msgType")
                private String msgType;
                @SerializedName("userId")
                private String userId;

                public String getClientRequestDate() {
                    return clientRequestDate;
                }

                public void setClientRequestDate(String clientRequestDate) {
                    this.clientRequestDate = clientRequestDate;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public int getIsDeleted() {
                    return isDeleted;
                }

                public void setIsDeleted(int isDeleted) {
                    this.isDeleted = isDeleted;
                }

                public int getIsRead() {
                    return isRead;
                }

                public void setIsRead(int isRead) {
                    this.isRead = isRead;
                }

                public String getMsgId() {
                    return msgId;
                }

                public void setMsgId(String msgId) {
                    this.msgId = msgId;
                }

                public String getMsgType() {
                    return msgType;
                }

                public void setMsgType(String msgType) {
                    this.msgType = msgType;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }
            }
        }
    }
}
