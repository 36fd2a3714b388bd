/*
 * Maps Gson's reading of a cart SKU change reply onto an envelope with a success flag, an errors
 * list and one DataBean payload. Each field is bound through the key in its @SerializedName.
 * DataBean holds the SKU's names, image references, prices and quantity as text, plus two integer
 * fields, sort and isDeploy. Nothing here checks or derives values: each getter returns what Gson
 * stored, or the Java default where a key was absent.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModifyCartSkuEntity {

    @SerializedName("data")
    private DataBean data;
    /**
     * This is a primitive boolean, so if the reply has no success key Gson leaves it false, and a
     * missing flag reads the same as an explicit failure.
     */
    @SerializedName("success")
    private boolean success;
    /**
     * Stays null when the key is absent or null in the reply, so callers need a null check before
     * iterating, not only an empty check.
     */
    @SerializedName("errors")
    private List<ErrorsBean> errors;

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
     * Static nested class, so Gson can create it without an enclosing ModifyCartSkuEntity
     * instance.
     */
    public static class DataBean {

        @SerializedName("id")
        private String id;
        @SerializedName("mallSkuFullName")
        private String mallSkuFullName;
        @SerializedName("mallSkuMainImg")
        private String mallSkuMainImg;
        @SerializedName("mallSkuName")
        private String mallSkuName;
        /**
         * Prices and quantity are held as strings, and Gson also reads a bare JSON number into
         * them as its text. Any arithmetic on them needs an explicit parse by the caller.
         */
        @SerializedName("mallSkuOriginPrice")
        private String mallSkuOriginPrice;
        @SerializedName("mallSkuQty")
        private String mallSkuQty;
        @SerializedName("mallSkuSellPrice")
        private String mallSkuSellPrice;
        @SerializedName("mallSkuSmallImg")
        private String mallSkuSmallImg;
        @SerializedName("mallSkuSmallText")
        private String mallSkuSmallText;
        @SerializedName("mallSkuSubtitle")
        private String mallSkuSubtitle;
        @SerializedName("osEanCode")
        private String osEanCode;
        @SerializedName("osPreview")
        private String osPreview;
        @SerializedName("osProdId")
        private String osProdId;
        @SerializedName("osProdName")
        private String osProdName;
        @SerializedName("osReleaseDate")
        private String osReleaseDate;
        @SerializedName("osRrpCnyPrice")
        private String osRrpCnyPrice;
        /**
         * sort and isDeploy are primitive ints. An absent key leaves 0, and a value Gson cannot
         * read as an int, such as 1.5, makes parsing of the whole reply fail.
         */
        @SerializedName("sort")
        private int sort;
        @SerializedName("isDeploy")
        private int isDeploy;
        @SerializedName("seriesId")
        private String seriesId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the raw integer and maps it to no boolean, so callers compare the number
         * themselves.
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

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }
    }
}
