/*
 * Gson model of a scratch-card scan response: a result flag, code and message wrap a
 * ReturnDataBean holding two status flags and a DeviceInfoBean with the device's identifiers,
 * names, colours, warranty data, registration state and image list. Every class in the tree
 * implements Serializable, which Java serialization needs because writing the outer object also
 * writes each nested bean it references. Gson fills the private fields by reflection through their
 * SerializedName keys, so setters are not used in parsing, and a missing key leaves its field
 * null, false or 0.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ScanScratchCardEntity implements Serializable {

    @SerializedName("result")
    private boolean result;
    @SerializedName("code")
    private String code;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives: a string becomes a String, a
     * number a Double, an object a map, and null stays null; callers must check the type before
     * casting.
     */
    @SerializedName("returnMsg")
    private Object returnMsg;
    @SerializedName("returnData")
    private ReturnDataBean returnData;

    /**
     * Returns false when the key was absent, the same as an explicit false.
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

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    /**
     * Nested under returnData; if that key is absent getReturnData returns null and none of the
     * flags below can be read.
     */
    public static class ReturnDataBean implements Serializable {

        /**
         * Both flags default to false when their keys are missing, so an absent value cannot be
         * told apart from false.
         */
        @SerializedName("scratchCardCouponUsed")
        private boolean scratchCardCouponUsed;
        @SerializedName("snRegisted")
        private boolean snRegisted;
        @SerializedName("deviceInfo")
        private DeviceInfoBean deviceInfo;

        public boolean isSnRegisted() {
            return snRegisted;
        }

        public void setSnRegisted(boolean snRegisted) {
            this.snRegisted = snRegisted;
        }

        /**
         * Null when the deviceInfo key is absent, so check it before reading any device field.
         */
        public DeviceInfoBean getDeviceInfo() {
            return deviceInfo;
        }

        public void setDeviceInfo(DeviceInfoBean deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public boolean isScratchCardCouponUsed() {
            return scratchCardCouponUsed;
        }

        public void setScratchCardCouponUsed(boolean scratchCardCouponUsed) {
            this.scratchCardCouponUsed = scratchCardCouponUsed;
        }

        /**
         * Field names match the JSON keys one to one; no value is checked or converted beyond
         * Gson's own type mapping.
         */
        public static class DeviceInfoBean implements Serializable {

            /**
             * Stored as an int, so a missing id reads as 0.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("englishName")
            private String englishName;
            @SerializedName("chineseName")
            private String chineseName;
            @SerializedName("sku")
            private String sku;
            @SerializedName("sn")
            private String sn;
            @SerializedName("rgb")
            private String rgb;
            @SerializedName("productLable")
            private String productLable;
            @SerializedName("mac")
            private String mac;
            @SerializedName("enColor")
            private String enColor;
            @SerializedName("cnColor")
            private String cnColor;
            /**
             * An int rather than a boolean: Gson reads it as a number, and a JSON true or false
             * here makes parsing throw a JsonSyntaxException.
             */
            @SerializedName("isMatcher")
            private int isMatcher;
            /**
             * Held as a long, which takes values above the int limit of 2147483647; when absent it
             * stays 0.
             */
            @SerializedName("osDeliveryDate")
            private long osDeliveryDate;
            @SerializedName("osSalesChannel")
            private String osSalesChannel;
            @SerializedName("warrantyYear")
            private String warrantyYear;
            @SerializedName("warrantyYearRange")
            private String warrantyYearRange;
            @SerializedName("activeAnimation")
            private String activeAnimation;
            @SerializedName("coverPicUrl")
            private String coverPicUrl;
            /**
             * The is-prefix is part of the field name, so its accessors become isIsCurrentUser and
             * setIsCurrentUser; Gson maps by the SerializedName key and ignores those accessor
             * names.
             */
            @SerializedName("isCurrentUser")
            private boolean isCurrentUser;
            @SerializedName("isRegistered")
            private boolean isRegistered;
            @SerializedName("registerUserMobile")
            private String registerUserMobile;
            /**
             * Null when the key is absent and empty when the JSON sends an empty array; callers
             * must handle both.
             */
            @SerializedName("warrantyImage")
            private List<String> warrantyImage;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getEnglishName() {
                return englishName;
            }

            public void setEnglishName(String englishName) {
                this.englishName = englishName;
            }

            public String getChineseName() {
                return chineseName;
            }

            public void setChineseName(String chineseName) {
                this.chineseName = chineseName;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            /**
             * Kept as a String, so the value keeps every character exactly as sent.
             */
            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getRgb() {
                return rgb;
            }

            public void setRgb(String rgb) {
                this.rgb = rgb;
            }

            public String getProductLable() {
                return productLable;
            }

            public void setProductLable(String productLable) {
                this.productLable = productLable;
            }

            public String getMac() {
                return mac;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public String getEnColor() {
                return enColor;
            }

            public void setEnColor(String enColor) {
                this.enColor = enColor;
            }

            public String getCnColor() {
                return cnColor;
            }

            public void setCnColor(String cnColor) {
                this.cnColor = cnColor;
            }

            public int getIsMatcher() {
                return isMatcher;
            }

            public void setIsMatcher(int isMatcher) {
                this.isMatcher = isMatcher;
            }

            /**
             * Returns the raw long with no conversion; any unit or formatting is left to the
             * caller.
             */
            public long getOsDeliveryDate() {
                return osDeliveryDate;
            }

            public void setOsDeliveryDate(long osDeliveryDate) {
                this.osDeliveryDate = osDeliveryDate;
            }

            public String getOsSalesChannel() {
                return osSalesChannel;
            }

            public void setOsSalesChannel(String osSalesChannel) {
                this.osSalesChannel = osSalesChannel;
            }

            public String getWarrantyYear() {
                return warrantyYear;
            }

            public void setWarrantyYear(String warrantyYear) {
                this.warrantyYear = warrantyYear;
            }

            public String getWarrantyYearRange() {
                return warrantyYearRange;
            }

            public void setWarrantyYearRange(String warrantyYearRange) {
                this.warrantyYearRange = warrantyYearRange;
            }

            public String getActiveAnimation() {
                return activeAnimation;
            }

            public void setActiveAnimation(String activeAnimation) {
                this.activeAnimation = activeAnimation;
            }

            public String getCoverPicUrl() {
                return coverPicUrl;
            }

            public void setCoverPicUrl(String coverPicUrl) {
                this.coverPicUrl = coverPicUrl;
            }

            public boolean isIsCurrentUser() {
                return isCurrentUser;
            }

            public void setIsCurrentUser(boolean isCurrentUser) {
                this.isCurrentUser = isCurrentUser;
            }

            public boolean isIsRegistered() {
                return isRegistered;
            }

            public void setIsRegistered(boolean isRegistered) {
                this.isRegistered = isRegistered;
            }

            public String getRegisterUserMobile() {
                return registerUserMobile;
            }

            public void setRegisterUserMobile(String registerUserMobile) {
                this.registerUserMobile = registerUserMobile;
            }

            /**
             * Returns the stored list itself, so changes made through it alter this bean's state.
             */
            public List<String> getWarrantyImage() {
                return warrantyImage;
            }

            public void setWarrantyImage(List<String> warrantyImage) {
                this.warrantyImage = warrantyImage;
            }
        }
    }
}
