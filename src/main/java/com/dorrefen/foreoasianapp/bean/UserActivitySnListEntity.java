/*
 * Maps a JSON response envelope through Gson's @SerializedName bindings: a result flag, a string
 * code and a message at the top, and a returnData object that wraps a list of order records. Gson
 * fills the fields directly when parsing, and the getters then walk down from the envelope to
 * returnData, its list, and each record. The classes hold no logic; each setter overwrites a
 * single field without checking or converting it, and any key missing from the JSON leaves its
 * field at null, false or 0.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Describe：根据email和orderId查询用户的order信息-----验证CouponCode
 */

public class UserActivitySnListEntity {


    /**
     * result : true
     * code : 0000
     * returnMsg : null
     * returnData : {"userActivitySnList":[{"id":21,"orderStatus":"week1_done_week2_done","tmallImportOrderId":"1234567","sendCouponDate":null,"sendCouponUserId":null,"sendCouponType":null,"productBrand":null,"productModel":null,"productId":null,"isRegistered":null,"serialNumber":null,"logisticCompany":null,"logisticSingleNumber":null,"userSendingDate":null,"userSendingId":0,"receiptDate":null,"receiptStatus":null,"receiptReason":null,"receiptComment":null,"receiptUserId":null,"userSedingId":1234567}]}
     */

    @SerializedName("result")
    private boolean result;
    /**
     * Kept as a String so a code such as 0000 in the sample above keeps its leading zeros; parsed
     * as an int it would become 0.
     */
    @SerializedName("code")
    private String code;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives: null for the sample's null, and
     * for any other value the generic type Gson picks, such as a String or a Double, which callers
     * must cast.
     */
    @SerializedName("returnMsg")
    private Object returnMsg;
    /**
     * Null when the response has no returnData key or it is JSON null, so callers must check it
     * before reading the list.
     */
    @SerializedName("returnData")
    private ReturnDataBean returnData;

    /**
     * Reads back the primitive flag; a response with no result key yields false, the same as an
     * explicit false.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(Object returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Returns the nested object directly; it is null whenever returnData was missing, so a chained
     * call like getReturnData().getUserActivitySnList() needs a check first.
     */
    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    /**
     * Declared static, so it can be built on its own without an outer envelope instance, which
     * Gson needs when it creates it during parsing.
     */
    public static class ReturnDataBean {
        @SerializedName("userActivitySnList")
        private List<UserActivitySnListBean> userActivitySnList;

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this bean; it is null when the key is absent and empty when the JSON array is [].
         */
        public List<UserActivitySnListBean> getUserActivitySnList() {
            return userActivitySnList;
        }

        /**
         * Stores the given reference as is; passing null clears the list.
         */
        public void setUserActivitySnList(List<UserActivitySnListBean> userActivitySnList) {
            this.userActivitySnList = userActivitySnList;
        }

        /**
         * One order record per array entry; the sample above shows id 21 with orderStatus
         * week1_done_week2_done and nearly every other value null.
         */
        public static class UserActivitySnListBean {
            /**
             * id : 21
             * orderStatus : week1_done_week2_done
             * tmallImportOrderId : 1234567
             * sendCouponDate : null
             * sendCouponUserId : null
             * sendCouponType : null
             * productBrand : null
             * productModel : null
             * productId : null
             * isRegistered : null
             * serialNumber : null
             * logisticCompany : null
             * logisticSingleNumber : null
             * userSendingDate : null
             * userSendingId : 0
             * receiptDate : null
             * receiptStatus : null
             * receiptReason : null
             * receiptComment : null
             * receiptUserId : null
             * userSedingId : 1234567
             */

            @SerializedName("id")
            private int id;
            /**
             * Held as the raw string from the server, such as week1_done_week2_done; nothing here
             * splits or checks it.
             */
            @SerializedName("orderStatus")
            private String orderStatus;
            /**
             * A String even though the sample's value 1234567 is all digits, so it is read as text
             * and never parsed as a number.
             */
            @SerializedName("tmallImportOrderId")
            private String tmallImportOrderId;
            /**
             * This key and the next two, as well as userRegisterSn, do not appear in the sample
             * above, so for such a response these fields stay null.
             */
            @SerializedName("tmallImportWangId")
            private String tmallImportWangId;
            @SerializedName("tmallImportUserName")
            private String tmallImportUserName;
            @SerializedName("tmallImportMobile")
            private String tmallImportMobile;
            /**
             * Like the other Object-typed fields below, this is null in the sample; when a real
             * value arrives it keeps Gson's generic type, so a number comes back as a Double, not
             * an int.
             */
            @SerializedName("sendCouponDate")
            private Object sendCouponDate;
            @SerializedName("sendCouponUserId")
            private Object sendCouponUserId;
            @SerializedName("sendCouponType")
            private Object sendCouponType;
            @SerializedName("productBrand")
            private Object productBrand;
            @SerializedName("productModel")
            private Object productModel;
            @SerializedName("productId")
            private Object productId;
            @SerializedName("isRegistered")
            private Object isRegistered;
            @SerializedName("serialNumber")
            private Object serialNumber;
            @SerializedName("logisticCompany")
            private Object logisticCompany;
            @SerializedName("logisticSingleNumber")
            private Object logisticSingleNumber;
            @SerializedName("userSendingDate")
            private Object userSendingDate;
            /**
             * A primitive int, so a missing key reads as 0, the same as the sample's explicit 0;
             * it cannot hold null like the Object fields around it.
             */
            @SerializedName("userSendingId")
            private int userSendingId;
            @SerializedName("userRegisterSn")
            private String userRegisterSn;
            @SerializedName("receiptDate")
            private Object receiptDate;
            @SerializedName("receiptStatus")
            private Object receiptStatus;
            @SerializedName("receiptReason")
            private Object receiptReason;
            @SerializedName("receiptComment")
            private Object receiptComment;
            @SerializedName("receiptUserId")
            private Object receiptUserId;
            /**
             * Bound to the key userSedingId, which is distinct from userSendingId above; Gson
             * matches keys exactly, so the sample fills this with 1234567 while userSendingId gets
             * 0.
             */
            @SerializedName("userSedingId")
            private int userSedingId;

            /**
             * Returns the primitive id, 21 in the sample, or 0 when the key was absent.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getTmallImportOrderId() {
                return tmallImportOrderId;
            }

            public void setTmallImportOrderId(String tmallImportOrderId) {
                this.tmallImportOrderId = tmallImportOrderId;
            }

            public String getTmallImportWangId() {
                return tmallImportWangId;
            }

            public void setTmallImportWangId(String tmallImportWangId) {
                this.tmallImportWangId = tmallImportWangId;
            }

            public String getTmallImportUserName() {
                return tmallImportUserName;
            }

            public void setTmallImportUserName(String tmallImportUserName) {
                this.tmallImportUserName = tmallImportUserName;
            }

            public String getTmallImportMobile() {
                return tmallImportMobile;
            }

            public void setTmallImportMobile(String tmallImportMobile) {
                this.tmallImportMobile = tmallImportMobile;
            }

            /**
             * Returns the raw Object; with the sample it is null, so callers should cast only
             * after a null check.
             */
            public Object getSendCouponDate() {
                return sendCouponDate;
            }

            public void setSendCouponDate(Object sendCouponDate) {
                this.sendCouponDate = sendCouponDate;
            }

            public Object getSendCouponUserId() {
                return sendCouponUserId;
            }

            public void setSendCouponUserId(Object sendCouponUserId) {
                this.sendCouponUserId = sendCouponUserId;
            }

            public Object getSendCouponType() {
                return sendCouponType;
            }

            public void setSendCouponType(Object sendCouponType) {
                this.sendCouponType = sendCouponType;
            }

            public Object getProductBrand() {
                return productBrand;
            }

            public void setProductBrand(Object productBrand) {
                this.productBrand = productBrand;
            }

            public Object getProductModel() {
                return productModel;
            }

            public void setProductModel(Object productModel) {
                this.productModel = productModel;
            }

            public Object getProductId() {
                return productId;
            }

            public void setProductId(Object productId) {
                this.productId = productId;
            }

            public Object getIsRegistered() {
                return isRegistered;
            }

            public void setIsRegistered(Object isRegistered) {
                this.isRegistered = isRegistered;
            }

            public Object getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(Object serialNumber) {
                this.serialNumber = serialNumber;
            }

            public Object getLogisticCompany() {
                return logisticCompany;
            }

            public void setLogisticCompany(Object logisticCompany) {
                this.logisticCompany = logisticCompany;
            }

            public Object getLogisticSingleNumber() {
                return logisticSingleNumber;
            }

            public void setLogisticSingleNumber(Object logisticSingleNumber) {
                this.logisticSingleNumber = logisticSingleNumber;
            }

            public Object getUserSendingDate() {
                return userSendingDate;
            }

            public void setUserSendingDate(Object userSendingDate) {
                this.userSendingDate = userSendingDate;
            }

            public int getUserSendingId() {
                return userSendingId;
            }

            public void setUserSendingId(int userSendingId) {
                this.userSendingId = userSendingId;
            }

            public String getUserRegisterSn() {
                return userRegisterSn;
            }

            public void setUserRegisterSn(String userRegisterSn) {
                this.userRegisterSn = userRegisterSn;
            }

            public Object getReceiptDate() {
                return receiptDate;
            }

            public void setReceiptDate(Object receiptDate) {
                this.receiptDate = receiptDate;
            }

            public Object getReceiptStatus() {
                return receiptStatus;
            }

            public void setReceiptStatus(Object receiptStatus) {
                this.receiptStatus = receiptStatus;
            }

            public Object getReceiptReason() {
                return receiptReason;
            }

            public void setReceiptReason(Object receiptReason) {
                this.receiptReason = receiptReason;
            }

            public Object getReceiptComment() {
                return receiptComment;
            }

            public void setReceiptComment(Object receiptComment) {
                this.receiptComment = receiptComment;
            }

            public Object getReceiptUserId() {
                return receiptUserId;
            }

            public void setReceiptUserId(Object receiptUserId) {
                this.receiptUserId = receiptUserId;
            }

            /**
             * Reads the userSedingId value, not userSendingId; swapping the two getters would
             * return 0 instead of 1234567 for the sample.
             */
            public int getUserSedingId() {
                return userSedingId;
            }

            /**
             * Writes only this field; userSendingId is a separate field with its own setter and is
             * left unchanged.
             */
            public void setUserSedingId(int userSedingId) {
                this.userSedingId = userSedingId;
            }
        }
    }
}
