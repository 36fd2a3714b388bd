/*
 * Models a device-details reply for Gson as three nested levels. An outer envelope holds a success
 * flag, a code and a message. Its ReturnDataBean holds one DeviceBean and a verification flag.
 * Gson fills the private fields directly, using the keys in the @SerializedName annotations, so
 * accessor names may differ from the wire keys. Each level implements Serializable, so the whole
 * tree can go through Java serialization; a nested type lacking it would fail there with
 * NotSerializableException. Nothing is validated or derived: every value is returned exactly as
 * parsed.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeviceInfoByMacEntity implements Serializable {

    /**
     * A missing key or a JSON null leaves this false, because Gson does not assign null to a
     * primitive field, so false cannot be told apart from an absent flag.
     */
    @SerializedName("result")
    private boolean result;
    /**
     * Kept as text, so codes compare as strings: "0" and "00" are different values.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("returnMsg")
    private String returnMsg;
    /**
     * Null when the key is absent or JSON null, so check it before reading the device or the flag.
     */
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

    /**
     * Carries no logic; it only groups the device record with the verification flag for the
     * envelope above.
     */
    public static class ReturnDataBean implements Serializable {

        /**
         * Only this member of ReturnDataBean has an annotation; the flag below has none, so under
         * Gson's default naming Gson binds it by its Java name isNeedfqcHotfixVerify, and renaming
         * that field changes the JSON key it reads.
         */
        @SerializedName("device")
        private DeviceBean device;
        //是否需要fqchotfix验证码
        private boolean isNeedfqcHotfixVerify;

        //是否需要fqchotfix验证码
        public boolean isNeedfqcHotfixVerify() {
            return isNeedfqcHotfixVerify;
        }

        //是否需要fqchotfix验证码
        public void setNeedfqcHotfixVerify(boolean needfqcHotfixVerify) {
            isNeedfqcHotfixVerify = needfqcHotfixVerify;
        }

        public DeviceBean getDevice() {
            return device;
        }

        public void setDevice(DeviceBean device) {
            this.device = device;
        }

        /**
         * Text fields stay null when their keys are absent, while numeric and boolean fields fall
         * back to 0 and false, so a zero id or a false flag may mean "not sent".
         */
        public static class DeviceBean implements Serializable {

            @SerializedName("osSalesChannel")
            private String osSalesChannel;
            @SerializedName("rgb")
            private String rgb;
            @SerializedName("mac")
            private String mac;
            @SerializedName("enColor")
            private String enColor;
            @SerializedName("sku")
            private String sku;
            @SerializedName("productLable")
            private String productLable;
            @SerializedName("activeAnimation")
            private String activeAnimation;
            @SerializedName("cnColor")
            private String cnColor;
            @SerializedName("chineseName")
            private String chineseName;
            /**
             * A JSON id beyond the int range, such as 3000000000, or with a fraction, such as 1.5,
             * makes Gson fail the whole parse instead of truncating.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("isRegistered")
            private boolean isRegistered;
            /**
             * Unlike the boolean flags this is an int, so it is read as a number such as 0; a JSON
             * true or false here makes parsing fail.
             */
            @SerializedName("isMatcher")
            private int isMatcher;
            @SerializedName("warrantyYear")
            private String warrantyYear;
            /**
             * The getter returns this same list object, so a caller that edits it changes the
             * bean's contents too; when Gson builds it, it is an ArrayList.
             */
            @SerializedName("warrantyImage")
            private List<String> warrantyImage;
            @SerializedName("registerUserMobile")
            private String registerUserMobile;
            @SerializedName("sn")
            private String sn;
            @SerializedName("isBluetooth")
            private boolean isBluetooth;
            @SerializedName("englishName")
            private String englishName;
            @SerializedName("isCurrentUser")
            private boolean isCurrentUser;
            @SerializedName("coverPicUrl")
            private String coverPicUrl;
            @SerializedName("warrantyYearRange")
            private String warrantyYearRange;
            @SerializedName("productDeviceName")
            private String productDeviceName;
            /**
             * Kept as a long here, while the registration reply keeps the same key as an untyped
             * Object.
             */
            @SerializedName("osDeliveryDate")
            private long osDeliveryDate;

            public String getProductDeviceName() {
                return productDeviceName;
            }

            public void setProductDeviceName(String productDeviceName) {
                this.productDeviceName = productDeviceName;
            }

            /**
             * The accessor drops the field's is prefix; Gson binds fields, not accessors, so
             * accessor names have no effect on parsing.
             */
            public boolean isBluetooth() {
                return isBluetooth;
            }

            public void setBluetooth(boolean bluetooth) {
                isBluetooth = bluetooth;
            }

            public boolean isCurrentUser() {
                return isCurrentUser;
            }

            public void setCurrentUser(boolean currentUser) {
                isCurrentUser = currentUser;
            }

            public boolean isRegistered() {
                return isRegistered;
            }

            public void setRegistered(boolean registered) {
                isRegistered = registered;
            }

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

            /**
             * Kept as the raw string sent; nothing here turns the year or the range into numbers.
             */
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

            /**
             * A second getter for the same isCurrentUser field as isCurrentUser(); both setter
             * pairs write that one field, so whichever setter runs last wins.
             */
            public boolean isIsCurrentUser() {
                return isCurrentUser;
            }

            public void setIsCurrentUser(boolean isCurrentUser) {
                this.isCurrentUser = isCurrentUser;
            }

            /**
             * Like the pair above, this and isRegistered() read one field, and setRegistered and
             * setIsRegistered overwrite each other.
             */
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

            public List<String> getWarrantyImage() {
                return warrantyImage;
            }

            public void setWarrantyImage(List<String> warrantyImage) {
                this.warrantyImage = warrantyImage;
            }
        }
    }
}
