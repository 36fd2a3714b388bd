/*
 * Holds a settle-page reply that Gson decodes: a success flag, a data object of a separate type
 * and a list of ErrorsBean entries, plus a nested coupon record type. The outer class and the
 * coupon record both implement Serializable, so instances can go through Java object serialization
 * as long as every field value is serializable at run time. The accessors only read and write
 * fields, with no checks.
 */
package com.dorrefen.foreoasianapp.bean;

import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field changes that value, and bytes written before the change then fail to read
 * back with InvalidClassException.
 */
public class MallV1SettlePageEntity implements Serializable {

    /**
     * A primitive, so a reply without this key reads as false.
     */
    @SerializedName("success")
    private boolean success;
    /**
     * Java serialization of this object also writes this value, so its class and everything it
     * holds must be serializable too, or writeObject throws NotSerializableException.
     */
    @SerializedName("data")
    private CalculateV1UserShoppingCartChoosePriceEntityData data;
    /**
     * Null when the reply has no errors key, while an empty JSON array gives an empty list, so
     * callers should handle both cases.
     */
    @SerializedName("errors")
    private List<ErrorsBean> errors;

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
    }


    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public CalculateV1UserShoppingCartChoosePriceEntityData getData() {
        return data;
    }

    public void setData(CalculateV1UserShoppingCartChoosePriceEntityData data) {
        this.data = data;
    }


    /**
     * Static nested and Serializable, so it can be built and serialized without an outer
     * MallV1SettlePageEntity. Every value is a string except the expiry, and none is checked here.
     */
    public static class MallUserCouponDtoBean implements Serializable {

        @SerializedName("id")
        private String id;
        @SerializedName("userId")
        private String userId;
        @SerializedName("couponTypeId")
        private String couponTypeId;
        @SerializedName("couponCategory")
        private String couponCategory;
        @SerializedName("couponName")
        private String couponName;
        @SerializedName("couponShowName")
        private String couponShowName;
        @SerializedName("couponDesc")
        private String couponDesc;
        @SerializedName("couponEffectScope")
        private String couponEffectScope;
        @SerializedName("couponType")
        private String couponType;
        @SerializedName("couponTypeEffect")
        private String couponTypeEffect;
        /**
         * A primitive long, so a missing key leaves 0. Gson also accepts a quoted numeric string
         * here, but text that is not a number makes the whole parse throw JsonSyntaxException.
         */
        @SerializedName("couponExpiredDate")
        private long couponExpiredDate;
        /**
         * Kept as a string, so arithmetic on it needs parsing first and must allow for null.
         */
        @SerializedName("couponEffectCount")
        private String couponEffectCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCouponTypeId() {
            return couponTypeId;
        }

        public void setCouponTypeId(String couponTypeId) {
            this.couponTypeId = couponTypeId;
        }

        public String getCouponCategory() {
            return couponCategory;
        }

        public void setCouponCategory(String couponCategory) {
            this.couponCategory = couponCategory;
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

        public String getCouponDesc() {
            return couponDesc;
        }

        public void setCouponDesc(String couponDesc) {
            this.couponDesc = couponDesc;
        }

        public String getCouponEffectScope() {
            return couponEffectScope;
        }

        public void setCouponEffectScope(String couponEffectScope) {
            this.couponEffectScope = couponEffectScope;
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

        public long getCouponExpiredDate() {
            return couponExpiredDate;
        }

        public void setCouponExpiredDate(long couponExpiredDate) {
            this.couponExpiredDate = couponExpiredDate;
        }

        public String getCouponEffectCount() {
            return couponEffectCount;
        }

        public void setCouponEffectCount(String couponEffectCount) {
            this.couponEffectCount = couponEffectCount;
        }
    }
}
