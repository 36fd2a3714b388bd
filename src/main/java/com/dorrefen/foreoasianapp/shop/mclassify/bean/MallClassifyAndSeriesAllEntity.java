/*
 * Maps a JSON response onto plain objects for Gson: a success flag, a list of classification
 * entries that each carry a series list, and a list of error code/message pairs. Gson fills the
 * private fields by reflection through the @SerializedName keys, so the getters and setters play
 * no part in parsing and only expose the stored values afterward. Coupon records are described by
 * MallUserCouponDto, which the nested series class refers to. Every type declared here implements
 * Serializable so a parsed tree can be passed on through Java serialization, for example in Intent
 * extras.
 */
package com.dorrefen.foreoasianapp.shop.mclassify.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing here ties success to errors; both are read independently, so callers must check each one
 * themselves.
 */
public class MallClassifyAndSeriesAllEntity implements Serializable {

    /**
     * A key missing from the JSON leaves this false, the same as an explicit failure, so a
     * truncated body reads as unsuccessful.
     */
    @SerializedName("success")
    private boolean success;
    /**
     * Null when the key is absent or null and empty when the JSON holds []; code that iterates
     * over it must handle both cases.
     */
    @SerializedName("data")
    private List<DataBean> data;
    @SerializedName("errors")
    private List<ErrorsBean> errors;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored list itself, not a copy, so a change made by one caller is seen by every
     * other holder of this entity.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
    }

    /**
     * One classification entry; values come straight from the JSON with no validation, and absent
     * keys leave Java's defaults of null and 0.
     */
    public static class DataBean implements Serializable {

        @SerializedName("createDate")
        private String createDate;
        @SerializedName("id")
        private String id;
        /**
         * Read as a JSON number, so an absent key gives 0, and a value Gson cannot read as an int
         * makes the whole response fail to parse.
         */
        @SerializedName("isDeploy")
        private int isDeploy;
        @SerializedName("mallClassifyImg")
        private String mallClassifyImg;
        /**
         * A second image string stored alongside mallClassifyImg; the two are filled independently
         * and either may be null.
         */
        @SerializedName("mallClassifyImgChoose")
        private String mallClassifyImgChoose;
        @SerializedName("mallClassifyName")
        private String mallClassifyName;
        /**
         * Elements are built as the fully qualified shop.bean MallSeriesListBean type, not the
         * nested MallSeriesListBean declared below, so JSON keys for series entries are matched
         * against that class's fields.
         */
        @SerializedName("mallSeriesList")
        private List<com.dorrefen.foreoasianapp.shop.bean.MallSeriesListBean> mallSeriesList;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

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

        public String getMallClassifyImg() {
            return mallClassifyImg;
        }

        public void setMallClassifyImg(String mallClassifyImg) {
            this.mallClassifyImg = mallClassifyImg;
        }

        public String getMallClassifyImgChoose() {
            return mallClassifyImgChoose;
        }

        public void setMallClassifyImgChoose(String mallClassifyImgChoose) {
            this.mallClassifyImgChoose = mallClassifyImgChoose;
        }

        public String getMallClassifyName() {
            return mallClassifyName;
        }

        public void setMallClassifyName(String mallClassifyName) {
            this.mallClassifyName = mallClassifyName;
        }

        /**
         * Returns the same list reference that is stored, or null when the entry had no
         * mallSeriesList key.
         */
        public List<com.dorrefen.foreoasianapp.shop.bean.MallSeriesListBean> getMallSeriesList() {
            return mallSeriesList;
        }

        public void setMallSeriesList(List<com.dorrefen.foreoasianapp.shop.bean.MallSeriesListBean> mallSeriesList) {
            this.mallSeriesList = mallSeriesList;
        }

        /**
         * A series entry with its own key mapping; deploy and isDeploy are bound to two different
         * JSON keys and are filled independently of each other.
         */
        public static class MallSeriesListBean implements Serializable {

            @SerializedName("classifyId")
            private String classifyId;
            @SerializedName("deploy")
            private int deploy;
            @SerializedName("id")
            private String id;
            @SerializedName("isDeploy")
            private int isDeploy;
            @SerializedName("mallSeriesBrief")
            private String mallSeriesBrief;
            @SerializedName("mallSeriesName")
            private String mallSeriesName;
            /**
             * An absent key leaves 0, and nothing in this class orders entries by this value, so
             * any sorting happens in the caller.
             */
            @SerializedName("sort")
            private int sort;
            @SerializedName("mallSeriesShowImg")
            private String mallSeriesShowImg;
            @SerializedName("mallSeriesShowName")
            private String mallSeriesShowName;
            /**
             * Lists of image strings keep the order of the JSON array, and a missing key gives
             * null rather than an empty list.
             */
            @SerializedName("mallSeriesDetailsImg")
            private List<String> mallSeriesDetailsImg;
            @SerializedName("mallSeriesMainImg")
            private List<String> mallSeriesMainImg;
            /**
             * Each element is parsed as the top-level MallUserCouponDto, which is Serializable
             * like the rest, so a series entry serializes together with its coupons.
             */
            @SerializedName("userCouponList")
            private List<MallUserCouponDto> userCouponList;

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getClassifyId() {
                return classifyId;
            }

            public void setClassifyId(String classifyId) {
                this.classifyId = classifyId;
            }

            public int getDeploy() {
                return deploy;
            }

            public void setDeploy(int deploy) {
                this.deploy = deploy;
            }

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

            public String getMallSeriesBrief() {
                return mallSeriesBrief;
            }

            public void setMallSeriesBrief(String mallSeriesBrief) {
                this.mallSeriesBrief = mallSeriesBrief;
            }

            public String getMallSeriesName() {
                return mallSeriesName;
            }

            public void setMallSeriesName(String mallSeriesName) {
                this.mallSeriesName = mallSeriesName;
            }

            public String getMallSeriesShowImg() {
                return mallSeriesShowImg;
            }

            public void setMallSeriesShowImg(String mallSeriesShowImg) {
                this.mallSeriesShowImg = mallSeriesShowImg;
            }

            public String getMallSeriesShowName() {
                return mallSeriesShowName;
            }

            public void setMallSeriesShowName(String mallSeriesShowName) {
                this.mallSeriesShowName = mallSeriesShowName;
            }

            public List<String> getMallSeriesDetailsImg() {
                return mallSeriesDetailsImg;
            }

            public void setMallSeriesDetailsImg(List<String> mallSeriesDetailsImg) {
                this.mallSeriesDetailsImg = mallSeriesDetailsImg;
            }

            public List<String> getMallSeriesMainImg() {
                return mallSeriesMainImg;
            }

            public void setMallSeriesMainImg(List<String> mallSeriesMainImg) {
                this.mallSeriesMainImg = mallSeriesMainImg;
            }

            public List<MallUserCouponDto> getUserCouponList() {
                return userCouponList;
            }

            public void setUserCouponList(List<MallUserCouponDto> userCouponList) {
                this.userCouponList = userCouponList;
            }

        }
    }

    /**
     * One error entry. Code is a String, so a numeric code in the JSON arrives as text and any
     * comparison must be a string comparison.
     */
    public static class ErrorsBean implements Serializable {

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

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }


    /**
     * A coupon record in which every value except the expiry is held as a String, so ids, counts
     * and type values pass through exactly as the JSON text gives them.
     */
    public static class MallUserCouponDto implements Serializable {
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
        @SerializedName("couponImg")
        private String couponImg;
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
        /**
         * Stored as a long so values beyond the int range fit. An absent key leaves 0, which
         * callers cannot tell apart from an explicit 0.
         */
        @SerializedName("couponExpiredDate")
        private long couponExpiredDate;
        /**
         * Held as text rather than a number, so any arithmetic on it needs a parse that handles
         * null and non-numeric content.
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

        public String getCouponImg() {
            return couponImg;
        }

        public void setCouponImg(String couponImg) {
            this.couponImg = couponImg;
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
