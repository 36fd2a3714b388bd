/*
 * Gson-mapped response of an add-to-cart call, carrying a success flag, a list of shop ErrorsBean
 * entries, a popup string and a DataBean for the SKU and its cart entry. It implements
 * PopupProvider through getPopup, so code that handles popup text generically can take this
 * response directly. Apart from that, the accessors only read and write fields, with no validation
 * or copying.
 */
package com.dorrefen.foreoasianapp.bean;

import com.dorrefen.foreoasianapp.commonresourcelib.base.PopupProvider;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddSkuToCartEntity implements PopupProvider{

    @SerializedName("data")
    private DataBean data;
    /**
     * Primitive boolean: a response without this key reads as false, indistinguishable from an
     * explicit failure.
     */
    @SerializedName("success")
    private boolean success;
    /**
     * Left null, not empty, when the key is absent, so check for null before iterating.
     */
    @SerializedName("errors")
    private List<ErrorsBean> errors;
    /**
     * Declared here because this class does not extend BaseBean; it is the value getPopup hands to
     * PopupProvider callers.
     */
    @SerializedName("popup")
    private String popup;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
    }

    /**
     * Returns the raw popup text as parsed, which is null when the response has no popup key.
     */
    @Override
    public String getPopup() {
        return popup;
    }

    public void setPopup(String popup) {
        this.popup = popup;
    }

    /**
     * Flat record of the added SKU: names, images, prices, the os-prefixed fields and the cart id
     * and count, each bound to the JSON key of the same name. Accessors are grouped in a different
     * order from the fields but map one to one.
     */
    public static class DataBean {

        @SerializedName("id")
        private String id;
        @SerializedName("mallSkuName")
        private String mallSkuName;
        @SerializedName("mallSkuSmallText")
        private String mallSkuSmallText;
        @SerializedName("mallSkuSubtitle")
        private String mallSkuSubtitle;
        @SerializedName("mallSkuFullName")
        private String mallSkuFullName;
        @SerializedName("mallSkuSmallImg")
        private String mallSkuSmallImg;
        @SerializedName("mallSkuMainImg")
        private String mallSkuMainImg;
        /**
         * Prices are held as strings, so any comparison or total needs parsing first, and a
         * missing key gives null rather than zero.
         */
        @SerializedName("mallSkuSellPrice")
        private String mallSkuSellPrice;
        @SerializedName("mallSkuOriginPrice")
        private String mallSkuOriginPrice;
        /**
         * Quantity is a string as well; parse it before arithmetic.
         */
        @SerializedName("mallSkuQty")
        private String mallSkuQty;
        /**
         * Primitive int: a missing key leaves 0, which cannot be told apart from a sent 0.
         */
        @SerializedName("sort")
        private int sort;
        @SerializedName("osProdId")
        private String osProdId;
        @SerializedName("osProdName")
        private String osProdName;
        /**
         * Release date stays a raw string; no date parsing or format check happens here.
         */
        @SerializedName("osReleaseDate")
        private String osReleaseDate;
        /**
         * Another price kept as a string, parsed nowhere in this class.
         */
        @SerializedName("osRrpCnyPrice")
        private String osRrpCnyPrice;
        @SerializedName("osEanCode")
        private String osEanCode;
        @SerializedName("osPreview")
        private String osPreview;
        /**
         * Primitive int defaulting to 0 when absent; no range is checked, so any integer the JSON
         * holds is kept.
         */
        @SerializedName("isDeploy")
        private int isDeploy;
        @SerializedName("seriesId")
        private String seriesId;
        @SerializedName("shoppingCartId")
        private String shoppingCartId;
        /**
         * Cart count arrives as a string; a caller adding to it must parse first, and null means
         * the key was missing.
         */
        @SerializedName("shoppingCartSkuCount")
        private String shoppingCartSkuCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored int unchanged; no mapping to true or false is done here.
         */
        public int getIsDeploy() {
            return isDeploy;
        }

        public void setIsDeploy(int isDeploy) {
            this.isDeploy = isDeploy;
        }

        public String getMallSkuFullName() {
            return mallSkuFullName;
        }

        public void setMallSkuFullName(String mallSkuFullName) {
            this.mallSkuFullName = mallSkuFullName;
        }

        public String getMallSkuMainImg() {
            return mallSkuMainImg;
        }

        public void setMallSkuMainImg(String mallSkuMainImg) {
            this.mallSkuMainImg = mallSkuMainImg;
        }

        public String getMallSkuName() {
            return mallSkuName;
        }

        public void setMallSkuName(String mallSkuName) {
            this.mallSkuName = mallSkuName;
        }

        public String getMallSkuOriginPrice() {
            return mallSkuOriginPrice;
        }

        public void setMallSkuOriginPrice(String mallSkuOriginPrice) {
            this.mallSkuOriginPrice = mallSkuOriginPrice;
        }

        public String getMallSkuQty() {
            return mallSkuQty;
        }

        public void setMallSkuQty(String mallSkuQty) {
            this.mallSkuQty = mallSkuQty;
        }

        public String getMallSkuSellPrice() {
            return mallSkuSellPrice;
        }

        public void setMallSkuSellPrice(String mallSkuSellPrice) {
            this.mallSkuSellPrice = mallSkuSellPrice;
        }

        public String getMallSkuSmallImg() {
            return mallSkuSmallImg;
        }

        public void setMallSkuSmallImg(String mallSkuSmallImg) {
            this.mallSkuSmallImg = mallSkuSmallImg;
        }

        public String getMallSkuSmallText() {
            return mallSkuSmallText;
        }

        public void setMallSkuSmallText(String mallSkuSmallText) {
            this.mallSkuSmallText = mallSkuSmallText;
        }

        public String getMallSkuSubtitle() {
            return mallSkuSubtitle;
        }

        public void setMallSkuSubtitle(String mallSkuSubtitle) {
            this.mallSkuSubtitle = mallSkuSubtitle;
        }

        public String getOsEanCode() {
            return osEanCode;
        }

        public void setOsEanCode(String osEanCode) {
            this.osEanCode = osEanCode;
        }

        public String getOsPreview() {
            return osPreview;
        }

        public void setOsPreview(String osPreview) {
            this.osPreview = osPreview;
        }

        public String getOsProdId() {
            return osProdId;
        }

        public void setOsProdId(String osProdId) {
            this.osProdId = osProdId;
        }

        public String getOsProdName() {
            return osProdName;
        }

        public void setOsProdName(String osProdName) {
            this.osProdName = osProdName;
        }

        public String getOsReleaseDate() {
            return osReleaseDate;
        }

        public void setOsReleaseDate(String osReleaseDate) {
            this.osReleaseDate = osReleaseDate;
        }

        public String getOsRrpCnyPrice() {
            return osRrpCnyPrice;
        }

        public void setOsRrpCnyPrice(String osRrpCnyPrice) {
            this.osRrpCnyPrice = osRrpCnyPrice;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Returned as parsed; nothing here links it to the parent response's success flag.
         */
        public String getShoppingCartId() {
            return shoppingCartId;
        }

        public void setShoppingCartId(String shoppingCartId) {
            this.shoppingCartId = shoppingCartId;
        }

        public String getShoppingCartSkuCount() {
            return shoppingCartSkuCount;
        }

        public void setShoppingCartSkuCount(String shoppingCartSkuCount) {
            this.shoppingCartSkuCount = shoppingCartSkuCount;
        }
    }

}
