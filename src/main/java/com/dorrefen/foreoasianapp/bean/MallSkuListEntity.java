/*
 * Maps a JSON reply for a SKU list onto plain Java objects that Gson fills by reflection: a
 * success flag, an optional list of error code and message pairs, and a nested payload with a
 * total and the SKU entries. Each field binds to the JSON key named in its SerializedName
 * annotation, so Java field names can be renamed freely but the annotation strings must keep
 * matching the server's keys. Nothing here validates or converts values. Callers read the tree
 * through the getters after parsing and should check success and errors before relying on data.
 */
package com.dorrefen.foreoasianapp.bean;

import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a SKU list reply. The outer "data" key holds an object (DataBeanX) whose own
 * "data" key holds the array of SKUs as MallV1ShoppingCartListBean. The X suffix only keeps the two class names apart.
 */
public class MallSkuListEntity {

    /**
     * Null when the reply has no "data" key or sends JSON null, since Gson leaves absent object
     * fields at their default; check it before calling getData().getData().
     */
    @SerializedName("data")
    private DataBeanX data;
    /**
     * A primitive, so a missing key reads as false rather than null, and a reply without the flag
     * cannot be told apart from a failed one.
     */
    @SerializedName("success")
    private boolean success;
    /**
     * Null, not an empty list, when the key is missing, so any loop over getErrors() needs a null
     * check first.
     */
    @SerializedName("errors")
    private List<ErrorsBean> errors;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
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

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getErrors().
     */
    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
    }

    /**
     * Payload wrapper; nothing here ties total to the size of the data list, so code that pages or
     * shows counts should not assume the two match.
     */
    public static class DataBeanX {

        /**
         * Defaults to 0 when the key is absent, which looks the same as a reply with no results.
         */
        @SerializedName("total")
        private int total;
        /**
         * Elements use the shop package's cart bean type, not the nested DataBean below, so Gson
         * fills each entry using that class's own SerializedName mappings.
         */
        @SerializedName("data")
        private List<MallV1ShoppingCartListBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<MallV1ShoppingCartListBean> getData() {
            return data;
        }

        public void setData(List<MallV1ShoppingCartListBean> data) {
            this.data = data;
        }

        /**
         * Flat record of one SKU's fields. Prices, quantity and release date are held as text
         * exactly as received, so any sum, comparison or sort must parse them first. isDeploy and
         * count are ints that read as 0 when missing.
         */
        public static class DataBean {

            @SerializedName("id")
            private String id;
            @SerializedName("isDeploy")
            private int isDeploy;
            @SerializedName("mallSkuFullName")
            private String mallSkuFullName;
            @SerializedName("mallSkuMainImg")
            private String mallSkuMainImg;
            @SerializedName("mallSkuName")
            private String mallSkuName;
            @SerializedName("mallSkuOriginPrice")
            private String mallSkuOriginPrice;
            /**
             * Quantity is kept as a String, unlike count below, which is an int, so a blank or
             * null value must be handled before converting it to a number.
             */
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
            /**
             * Held as a String like the other prices, so, for example, "99.00" and "99" compare
             * unequal as text even though they are the same amount.
             */
            @SerializedName("osRrpCnyPrice")
            private String osRrpCnyPrice;
            @SerializedName("seriesId")
            private String seriesId;
            @SerializedName("count")
            private int count;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }

    /**
     * One entry of the errors list. code is a String, so compare it as text, for example "404"
     * rather than the number 404.
     */
    public static class ErrorsBean {

        @SerializedName("code")
        private String code;
        @SerializedName("message")
        private String message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Either field may be null when an entry omits it, so code that displays an error should
         * fall back to code or a fixed text.
         */
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
