/*
 * Holds the reply to an activity-coupon request. On top of V2ResultData it adds a data object with
 * three things: whether the user qualifies, an image URL and a user coupon record. Gson maps each
 * JSON key named in a SerializedName annotation to its field. The nested MallUserCouponDtoBean
 * carries the coupon's names, description, scope, type, type id, expiry, count, image, deletion
 * flag and owner id.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetActivityCouponBean extends V2ResultData implements Serializable {

    /**
     * Null when the "data" key is missing or holds JSON null; check it before reading
     * qualification or the coupon.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * qualification defaults to false when the key is absent, so a missing key reads the same as
     * an explicit false.
     */
    public static class DataBean {
        @SerializedName("qualification")
        private boolean qualification;
        @SerializedName("imageUrl")
        private String imageUrl;
        /**
         * May be null whatever qualification holds; nothing in this class ties the coupon record
         * to the qualification flag.
         */
        @SerializedName("mallUserCouponDto")
        private MallUserCouponDtoBean mallUserCouponDto;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public MallUserCouponDtoBean getMallUserCouponDto() {
            return mallUserCouponDto;
        }

        public void setMallUserCouponDto(MallUserCouponDtoBean mallUserCouponDto) {
            this.mallUserCouponDto = mallUserCouponDto;
        }

        public boolean isQualification() {
            return qualification;
        }

        public void setQualification(boolean qualification) {
            this.qualification = qualification;
        }

        /**
         * Shares most keys with MallCouponTypeDtoBean in DrawMallCustomBannerBean. It adds
         * couponTypeId, couponImg, isDeleted and userId, and keeps expiry as the String
         * couponExpiredDate instead of a long.
         */
        public static class MallUserCouponDtoBean {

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
            @SerializedName("couponEffectDetail")
            private String couponEffectDetail;
            @SerializedName("couponType")
            private String couponType;
            @SerializedName("couponTypeEffect")
            private String couponTypeEffect;
            @SerializedName("couponTypeId")
            private String couponTypeId;
            /**
             * A String, unlike the long expiredDate in the banner bean. Gson stores a numeric JSON
             * value here as its text, so callers must parse it before comparing dates.
             */
            @SerializedName("couponExpiredDate")
            private String couponExpiredDate;
            @SerializedName("couponEffectCount")
            private String couponEffectCount;
            @SerializedName("couponImg")
            private String couponImg;
            /**
             * A boolean here, while the banner bean stores isDeleted as an int. Gson's boolean
             * reader does not accept a JSON number such as 1, though it does accept the string
             * "true".
             */
            @SerializedName("isDeleted")
            private boolean isDeleted;
            @SerializedName("id")
            private String id;
            @SerializedName("userId")
            private String userId;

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

            public String getCouponEffectDetail() {
                return couponEffectDetail;
            }

            public void setCouponEffectDetail(String couponEffectDetail) {
                this.couponEffectDetail = couponEffectDetail;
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

            public String getCouponExpiredDate() {
                return couponExpiredDate;
            }

            public void setCouponExpiredDate(String couponExpiredDate) {
                this.couponExpiredDate = couponExpiredDate;
            }

            public String getCouponEffectCount() {
                return couponEffectCount;
            }

            public void setCouponEffectCount(String couponEffectCount) {
                this.couponEffectCount = couponEffectCount;
            }

            public String getCouponImg() {
                return couponImg;
            }

            public void setCouponImg(String couponImg) {
                this.couponImg = couponImg;
            }

            /**
             * The getter name doubles the "is" prefix because it is built from the field name
             * isDeleted, so any code looking this value up by name must use isIsDeleted.
             */
            public boolean isIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(boolean isDeleted) {
                this.isDeleted = isDeleted;
            }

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

        }
    }
}
