/*
 * Holds a device-registration reply mapped by Gson. It uses the same result, code, returnMsg and
 * returnData envelope as the device-details reply. Its returnData carries the registered record, a
 * coupon flag and a point total. Four of the record's fields are typed Object, so Gson picks each
 * runtime type from the JSON value, and callers must check that type before use. All other fields
 * are typed and read as sent, with null, 0 or false when absent.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GGKUserDeviceRegisterEntity implements Serializable{

    /**
     * Missing or JSON null leaves this false, since Gson skips null for primitive fields.
     */
    @SerializedName("result")
    private boolean result;
    @SerializedName("code")
    private String code;
    @SerializedName("returnMsg")
    private String returnMsg;
    @SerializedName("returnData")
    private ReturnDataBean returnData;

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

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    public static class ReturnDataBean  implements Serializable {

        /**
         * The JSON key starts with an upper-case U, matching the field; because the annotation
         * pins the key, renaming the field to usual Java case would still read "UserRegisterUFO".
         */
        @SerializedName("UserRegisterUFO")
        private UserRegisterUFOBean UserRegisterUFO;
        /**
         * Read through isIsCurrentSendCoupon(), whose doubled Is comes from the field name; Gson
         * binds the field, so the accessor name does not matter.
         */
        @SerializedName("isCurrentSendCoupon")
        private boolean isCurrentSendCoupon;
        /**
         * An int: a missing key gives 0, and a fraction such as 1.5 fails the parse.
         */
        @SerializedName("realPoint")
        private int realPoint;

        public int getRealPoint() {
            return realPoint;
        }

        public void setRealPoint(int realPoint) {
            this.realPoint = realPoint;
        }

        public UserRegisterUFOBean getUserRegisterUFO() {
            return UserRegisterUFO;
        }

        public void setUserRegisterUFO(UserRegisterUFOBean UserRegisterUFO) {
            this.UserRegisterUFO = UserRegisterUFO;
        }

        public boolean isIsCurrentSendCoupon() {
            return isCurrentSendCoupon;
        }

        public void setIsCurrentSendCoupon(boolean isCurrentSendCoupon) {
            this.isCurrentSendCoupon = isCurrentSendCoupon;
        }

        /**
         * Fields that are absent stay null, 0 or false; no fields are checked against each other,
         * such as mac against skuSn.
         */
        public static class UserRegisterUFOBean implements Serializable {

            /**
             * Both id and userId are ints, so a value above 2147483647 makes the parse fail.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("userId")
            private int userId;
            @SerializedName("skuSn")
            private String skuSn;
            @SerializedName("email")
            private String email;
            @SerializedName("productSku")
            private String productSku;
            @SerializedName("productLabel")
            private String productLabel;
            @SerializedName("imagePath")
            private String imagePath;
            /**
             * Kept as the raw text sent; nothing here parses it into a date.
             */
            @SerializedName("createTime")
            private String createTime;
            /**
             * Two separate outcomes, this one and successedOSRegistered, each false when its key
             * is absent.
             */
            @SerializedName("successedRegistered")
            private boolean successedRegistered;
            @SerializedName("deviceType")
            private String deviceType;
            @SerializedName("successedOSRegistered")
            private boolean successedOSRegistered;
            @SerializedName("mac")
            private String mac;
            /**
             * Typed Object, so Gson stores a JSON number as a Double (42 becomes 42.0), a string
             * as a String, an object as a map and null as null. DeviceBean holds the same key as a
             * long.
             */
            @SerializedName("osDeliveryDate")
            private Object osDeliveryDate;
            /**
             * Also untyped, while DeviceBean holds osSalesChannel as a String; cast only after an
             * instanceof check.
             */
            @SerializedName("osSalesChannel")
            private Object osSalesChannel;
            @SerializedName("buyChannel")
            private String buyChannel;
            @SerializedName("b2bInvoice")
            private String b2bInvoice;
            /**
             * An int flag, not a boolean, so a JSON true or false here fails the parse.
             */
            @SerializedName("isCancel")
            private int isCancel;
            /**
             * The same Object rules apply, so a version sent as a number arrives as a Double, not
             * an int.
             */
            @SerializedName("lastConnectDeviceVersion")
            private Object lastConnectDeviceVersion;
            /**
             * The key is spelled exactly as the field name, so correcting the spelling on one side
             * would stop it from being read.
             */
            @SerializedName("deviceVersionUpadteDate")
            private Object deviceVersionUpadteDate;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getSkuSn() {
                return skuSn;
            }

            public void setSkuSn(String skuSn) {
                this.skuSn = skuSn;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getProductSku() {
                return productSku;
            }

            public void setProductSku(String productSku) {
                this.productSku = productSku;
            }

            public String getProductLabel() {
                return productLabel;
            }

            public void setProductLabel(String productLabel) {
                this.productLabel = productLabel;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public boolean isSuccessedRegistered() {
                return successedRegistered;
            }

            public void setSuccessedRegistered(boolean successedRegistered) {
                this.successedRegistered = successedRegistered;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public boolean isSuccessedOSRegistered() {
                return successedOSRegistered;
            }

            public void setSuccessedOSRegistered(boolean successedOSRegistered) {
                this.successedOSRegistered = successedOSRegistered;
            }

            public String getMac() {
                return mac;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public Object getOsDeliveryDate() {
                return osDeliveryDate;
            }

            public void setOsDeliveryDate(Object osDeliveryDate) {
                this.osDeliveryDate = osDeliveryDate;
            }

            public Object getOsSalesChannel() {
                return osSalesChannel;
            }

            public void setOsSalesChannel(Object osSalesChannel) {
                this.osSalesChannel = osSalesChannel;
            }

            public String getBuyChannel() {
                return buyChannel;
            }

            public void setBuyChannel(String buyChannel) {
                this.buyChannel = buyChannel;
            }

            public String getB2bInvoice() {
                return b2bInvoice;
            }

            public void setB2bInvoice(String b2bInvoice) {
                this.b2bInvoice = b2bInvoice;
            }

            public int getIsCancel() {
                return isCancel;
            }

            public void setIsCancel(int isCancel) {
                this.isCancel = isCancel;
            }

            public Object getLastConnectDeviceVersion() {
                return lastConnectDeviceVersion;
            }

            public void setLastConnectDeviceVersion(Object lastConnectDeviceVersion) {
                this.lastConnectDeviceVersion = lastConnectDeviceVersion;
            }

            public Object getDeviceVersionUpadteDate() {
                return deviceVersionUpadteDate;
            }

            public void setDeviceVersionUpadteDate(Object deviceVersionUpadteDate) {
                this.deviceVersionUpadteDate = deviceVersionUpadteDate;
            }
        }
    }
}
