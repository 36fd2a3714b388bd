/*
 * Models the JSON reply that Gson reads into: a success flag, a list of errors and one data object
 * describing a single coupon. Every member is a plain getter or setter with no checks, so callers
 * read isSuccess and then getData or getErrors as they need. Both the outer class and DataBean
 * implement Serializable, so a whole parsed reply, nested coupon included, can go through Java
 * serialization. toString builds a readable dump that embeds the nested DataBean's own toString.
 */
package com.dorrefen.foreoasianapp.bean;

import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OTAFinishSendCouponBean implements Serializable{

    @SerializedName("data")
    private DataBean data;
    /**
     * A primitive, so when the key is absent Gson leaves it at false, and a missing flag reads the
     * same as an explicit false.
     */
    @SerializedName("success")
    private boolean success;
    /**
     * Stays null rather than empty when the reply has no errors key, so callers must null-check
     * before iterating.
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

    @Override
    public String toString() {
        // String concatenation calls data.toString(), so the nested coupon fields appear inline; a
        // null data or errors prints as the text null instead of throwing.
        return "OTAFinishSendCouponBean{" +
                "data=" + data +
                ", success=" + success +
                ", errors=" + errors +
                '}';
    }

    /**
     * Static nested, so Gson can create it without an enclosing instance. Every field is a String
     * except isDeleted, so couponExpiredDate and couponEffectCount arrive as text and need parsing
     * if used as numbers. RetJoinGiftCoupon, by contrast, holds couponExpiredDate as a long.
     */
    public static class DataBean implements Serializable {

        @SerializedName("couponCategory")
        private String couponCategory;
        @SerializedName("couponDesc")
        private String couponDesc;
        @SerializedName("couponEffectCount")
        private String couponEffectCount;
        @SerializedName("couponEffectDetail")
        private String couponEffectDetail;
        @SerializedName("couponEffectScope")
        private String couponEffectScope;
        @SerializedName("couponExpiredDate")
        private String couponExpiredDate;
        @SerializedName("couponImg")
        private String couponImg;
        @SerializedName("couponName")
        private String couponName;
        @SerializedName("couponShowName")
        private String couponShowName;
        @SerializedName("couponType")
        private String couponType;
        @SerializedName("couponTypeEffect")
        private String couponTypeEffect;
        @SerializedName("couponTypeId")
        private String couponTypeId;
        @SerializedName("id")
        private String id;
        /**
         * A primitive boolean, so an absent key reads as false. Its accessors are isIsDeleted and
         * setIsDeleted; those names matter only to Java callers, because the JSON key comes from
         * the annotation.
         */
        @SerializedName("isDeleted")
        private boolean isDeleted;
        @SerializedName("userId")
        private String userId;

        public String getCouponCategory() {
            return couponCategory;
        }

        public void setCouponCategory(String couponCategory) {
            this.couponCategory = couponCategory;
        }

        public String getCouponDesc() {
            return couponDesc;
        }

        public void setCouponDesc(String couponDesc) {
            this.couponDesc = couponDesc;
        }

        public String getCouponEffectCount() {
            return couponEffectCount;
        }

        public void setCouponEffectCount(String couponEffectCount) {
            this.couponEffectCount = couponEffectCount;
        }

        public String getCouponEffectDetail() {
            return couponEffectDetail;
        }

        public void setCouponEffectDetail(String couponEffectDetail) {
            this.couponEffectDetail = couponEffectDetail;
        }

        public String getCouponEffectScope() {
            return couponEffectScope;
        }

        public void setCouponEffectScope(String couponEffectScope) {
            this.couponEffectScope = couponEffectScope;
        }

        public String getCouponExpiredDate() {
            return couponExpiredDate;
        }

        public void setCouponExpiredDate(String couponExpiredDate) {
            this.couponExpiredDate = couponExpiredDate;
        }

        public String getCouponImg() {
            return couponImg;
        }

        public void setCouponImg(String couponImg) {
            this.couponImg = couponImg;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponShowName() {
            return couponShowName;
        }

        public void setCouponShowName(String couponShowName) {
            this.couponShowName = couponShowName;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getCouponTypeEffect() {
            return couponTypeEffect;
        }

        public void setCouponTypeEffect(String couponTypeEffect) {
            this.couponTypeEffect = couponTypeEffect;
        }

        public String getCouponTypeId() {
            return couponTypeId;
        }

        public void setCouponTypeId(String couponTypeId) {
            this.couponTypeId = couponTypeId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            // Only the String fields are wrapped in single quotes; the boolean isDeleted prints
            // bare.
            return "DataBean{" +
                    "couponCategory='" + couponCategory + '\'' +
                    ", couponDesc='" + couponDesc + '\'' +
                    ", couponEffectCount='" + couponEffectCount + '\'' +
                    ", couponEffectDetail='" + couponEffectDetail + '\'' +
                    ", couponEffectScope='" + couponEffectScope + '\'' +
                    ", couponExpiredDate='" + couponExpiredDate + '\'' +
                    ", couponImg='" + couponImg + '\'' +
                    ", couponName='" + couponName + '\'' +
                    ", couponShowName='" + couponShowName + '\'' +
                    ", couponType='" + couponType + '\'' +
                    ", couponTypeEffect='" + couponTypeEffect + '\'' +
                    ", couponTypeId='" + couponTypeId + '\'' +
                    ", id='" + id + '\'' +
                    ", isDeleted=" + isDeleted +
                    ", userId='" + userId + '\'' +
                    '}';
        }
    }

}
