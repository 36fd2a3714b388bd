/*
 * Holds a parsed device-info reply from a JSON API, mapped by Gson through the @SerializedName
 * keys into three nested levels: an outer envelope with a success flag, a code and a message, then
 * returnData, then productDeviceDetail with the device's product, purchase, warranty and firmware
 * fields. Callers read the detail by walking getReturnData().getProductDeviceDetail(), and either
 * level can be null when its JSON key is absent. Every class implements Serializable, so the whole
 * tree can be written with Java serialization. None declares a serialVersionUID, so the default
 * one is computed from the class shape, and adding or renaming fields makes older serialized
 * copies unreadable.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetDeviceInfoEntity implements Serializable {

    /**
     * The primitive boolean stays false when the key is missing or JSON null, because Gson skips
     * null for primitive fields, so false cannot be told apart from no value.
     */
    @SerializedName("result")
    private boolean result;
    /**
     * Kept as a String, so a numeric code in the JSON arrives as text and comparisons must use
     * string equality.
     */
    @SerializedName("code")
    private String code;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON has: a String, a Double
     * for any number, a map for an object, a list for an array, or null; check the type before
     * casting.
     */
    @SerializedName("returnMsg")
    private Object returnMsg;
    /**
     * Null when the reply has no returnData key, which callers must check before reaching the
     * detail.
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
     * Static, so instances hold no hidden reference to the enclosing object and can be built by
     * Gson and serialized on their own.
     */
    public static class ReturnDataBean implements Serializable {

        /**
         * Null when the JSON omits productDeviceDetail, even if returnData itself is present.
         */
        @SerializedName("productDeviceDetail")
        private ProductDeviceDetailBean productDeviceDetail;

        public ProductDeviceDetailBean getProductDeviceDetail() {
            return productDeviceDetail;
        }

        public void setProductDeviceDetail(ProductDeviceDetailBean productDeviceDetail) {
            this.productDeviceDetail = productDeviceDetail;
        }

        public static class ProductDeviceDetailBean implements Serializable {

            /**
             * Stays 0 when the key is missing, so 0 also means no id was sent.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("productId")
            private String productId;
            @SerializedName("name")
            private String name;
            @SerializedName("deviceName")
            private String deviceName;
            @SerializedName("fullName")
            private String fullName;
            @SerializedName("imgUrl")
            private String imgUrl;
            @SerializedName("mac")
            private String mac;
            @SerializedName("sn")
            private String sn;
            @SerializedName("warrantyPeriod")
            private String warrantyPeriod;
            /**
             * Parsed as a JSON number, or a string holding one, while buyDate stays text; any
             * other value makes Gson throw during parsing.
             */
            @SerializedName("registerDate")
            private long registerDate;
            @SerializedName("buyDate")
            private String buyDate;
            @SerializedName("buyChannel")
            private String buyChannel;
            @SerializedName("osSalesChannel")
            private String osSalesChannel;
            /**
             * Defaults to false when absent, like the other primitive booleans here.
             */
            @SerializedName("existWarranty")
            private boolean existWarranty;
            @SerializedName("warrantyId")
            private String warrantyId;
            @SerializedName("rgb")
            private String rgb;
            /**
             * Numbers placed in this Object field come back as Double rather than long, so convert
             * through Number before using it as a timestamp.
             */
            @SerializedName("createTime")
            private Object createTime;
            @SerializedName("searchPicUrl")
            private Object searchPicUrl;
            /**
             * An int rather than a boolean, so the JSON must send a number here; a JSON true or
             * false makes parsing fail.
             */
            @SerializedName("isSupportWarranty")
            private int isSupportWarranty;
            @SerializedName("canUpgrade")
            private boolean canUpgrade;
            @SerializedName("lastConnectDeviceVersion")
            private String lastConnectDeviceVersion;
            @SerializedName("bluetooth")
            private Object bluetooth;
            @SerializedName("isCancel")
            private int isCancel;
            /**
             * Gson fills this with a new list of strings, and leaves it null when the key is
             * missing rather than creating an empty list.
             */
            @SerializedName("buyInvoice")
            private List<String> buyInvoice;

            /**
             * A number like isSupportWarranty, returned as received with no check on its range.
             */
            public int getIsCancel() {
                return isCancel;
            }

            public void setIsCancel(int isCancel) {
                this.isCancel = isCancel;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getWarrantyPeriod() {
                return warrantyPeriod;
            }

            public void setWarrantyPeriod(String warrantyPeriod) {
                this.warrantyPeriod = warrantyPeriod;
            }

            public long getRegisterDate() {
                return registerDate;
            }

            public void setRegisterDate(long registerDate) {
                this.registerDate = registerDate;
            }

            public String getBuyDate() {
                return buyDate;
            }

            public void setBuyDate(String buyDate) {
                this.buyDate = buyDate;
            }

            public String getBuyChannel() {
                return buyChannel;
            }

            public void setBuyChannel(String buyChannel) {
                this.buyChannel = buyChannel;
            }

            public String getOsSalesChannel() {
                return osSalesChannel;
            }

            public void setOsSalesChannel(String osSalesChannel) {
                this.osSalesChannel = osSalesChannel;
            }

            /**
             * Returns the stored list itself, so changes made through the returned reference
             * change this object.
             */
            public List<String> getBuyInvoice() {
                return buyInvoice;
            }

            public void setBuyInvoice(List<String> buyInvoice) {
                this.buyInvoice = buyInvoice;
            }

            public boolean isExistWarranty() {
                return existWarranty;
            }

            public void setExistWarranty(boolean existWarranty) {
                this.existWarranty = existWarranty;
            }

            public String getWarrantyId() {
                return warrantyId;
            }

            public void setWarrantyId(String warrantyId) {
                this.warrantyId = warrantyId;
            }

            public String getRgb() {
                return rgb;
            }

            public void setRgb(String rgb) {
                this.rgb = rgb;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public String getMac() {
                return mac;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public Object getSearchPicUrl() {
                return searchPicUrl;
            }

            public void setSearchPicUrl(Object searchPicUrl) {
                this.searchPicUrl = searchPicUrl;
            }

            public int getIsSupportWarranty() {
                return isSupportWarranty;
            }

            public void setIsSupportWarranty(int isSupportWarranty) {
                this.isSupportWarranty = isSupportWarranty;
            }

            public boolean isCanUpgrade() {
                return canUpgrade;
            }

            public void setCanUpgrade(boolean canUpgrade) {
                this.canUpgrade = canUpgrade;
            }

            public String getLastConnectDeviceVersion() {
                return lastConnectDeviceVersion;
            }

            public void setLastConnectDeviceVersion(String lastConnectDeviceVersion) {
                this.lastConnectDeviceVersion = lastConnectDeviceVersion;
            }

            /**
             * Like the other Object fields, Java serialization of the tree succeeds only if the
             * value held at runtime is itself Serializable.
             */
            public Object getBluetooth() {
                return bluetooth;
            }

            /**
             * Accepts any Object, so a value set here that is not Serializable breaks later Java
             * serialization of the whole tree.
             */
            public void setBluetooth(Object bluetooth) {
                this.bluetooth = bluetooth;
            }
        }
    }
}
