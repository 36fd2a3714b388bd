/*
 * Request body for buying SKUs: a list of SKU count/id pairs plus a coupon id that is set only
 * through setCouponId. Gson writes both under their @SerializedName keys, and Serializable lets
 * instances go through Java serialization as well.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BuySkuListRequest implements Serializable {

    @SerializedName("couponId")
    private String couponId;
    @SerializedName("buySkuList")
    private List<BuySkuListBean> buySkuList;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public List<BuySkuListBean> getBuySkuList() {
        return buySkuList;
    }

    public void setBuySkuList(List<BuySkuListBean> buySkuList) {
        this.buySkuList = buySkuList;
    }

    /**
     * This is the only constructor and it takes just the list, so couponId stays null until
     * setCouponId is called; by default Gson leaves a null couponId out of the JSON.
     */
    public BuySkuListRequest(List<BuySkuListBean> buySkuList) {
        this.buySkuList = buySkuList;
    }

    public static class BuySkuListBean implements Serializable{

        @SerializedName("skuCount")
        private String skuCount;
        @SerializedName("skuId")
        private String skuId;

        public String getSkuCount() {
            return skuCount;
        }

        public void setSkuCount(String skuCount) {
            this.skuCount = skuCount;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        /**
         * Both arguments are Strings with the count first, so passing them in swapped order still
         * compiles.
         */
        public BuySkuListBean(String skuCount, String skuId) {
            this.skuCount = skuCount;
            this.skuId = skuId;
        }

        @Override
        public String toString() {
            return "BuySkuListBean{" +
                    "skuCount='" + skuCount + '\'' +
                    ", skuId='" + skuId + '\'' +
                    '}';
        }
    }

    /**
     * Prints only buySkuList; couponId does not appear in the output.
     */
    @Override
    public String toString() {
        return "BuySkuListRequest{" +
                "buySkuList=" + buySkuList +
                '}';
    }
}
