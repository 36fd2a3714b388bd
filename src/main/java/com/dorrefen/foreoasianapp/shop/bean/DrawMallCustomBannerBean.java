/*
 * Holds the parsed reply for a custom mall banner. The outer class adds one "data" object on top
 * of V2ResultData. DataBean carries the banner's texts, image, link, time window, draw settings
 * and flags. MallCouponTypeDtoBean describes a coupon type and is used both as one nested object
 * and as list elements. Gson fills every field by the JSON key in its SerializedName annotation,
 * not by the Java name, so a field can be renamed only if its annotation keeps the key. All three
 * classes implement Serializable, so the whole parsed graph can go through Java serialization.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson also reads the fields declared in the V2ResultData superclass from the same JSON object, so
 * this subclass only needs to add the data key.
 */
public class DrawMallCustomBannerBean extends V2ResultData implements Serializable {

    /**
     * Stays null when the reply has no "data" key or the key holds JSON null, so callers must
     * check it before calling any DataBean getter.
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
     * One banner record. Reference fields are null when their key is absent. Primitive fields fall
     * back to 0 or false, so a missing startDate cannot be told apart from a zero one.
     */
    public static class DataBean implements Serializable {

        /**
         * retTitle and retTxt are kept exactly as delivered; this class applies no defaults or
         * trimming to any text field.
         */
        @SerializedName("retTitle")
        private String retTitle;
        @SerializedName("retTxt")
        private String retTxt;
        @SerializedName("id")
        private String id;
        @SerializedName("customBannerName")
        private String customBannerName;
        @SerializedName("customBannerImg")
        private String customBannerImg;
        @SerializedName("linkType")
        private String linkType;
        @SerializedName("linkUrl")
        private String linkUrl;
        /**
         * startDate and endDate are raw longs with no unit or ordering check here, so nothing
         * guarantees that startDate comes before endDate.
         */
        @SerializedName("startDate")
        private long startDate;
        @SerializedName("endDate")
        private long endDate;
        @SerializedName("drawType")
        private String drawType;
        /**
         * drawValue is a String even when the server sends a number, because Gson stores a JSON
         * number's text in a String field. A value of 5 arrives as "5".
         */
        @SerializedName("drawValue")
        private String drawValue;
        @SerializedName("drawValueDesc")
        private String drawValueDesc;
        @SerializedName("customBannerCondition")
        private String customBannerCondition;
        @SerializedName("customBannerConditionDesc")
        private String customBannerConditionDesc;
        /**
         * sort is a String, so comparing banners by it orders them by text. "10" sorts before "9"
         * unless both are parsed to numbers first.
         */
        @SerializedName("sort")
        private String sort;
        @SerializedName("createDate")
        private long createDate;
        /**
         * Held as an int, unlike the boolean isDeleted in GetActivityCouponBean. Gson's int reader
         * does not accept JSON true or false, so such a value here fails the whole parse.
         */
        @SerializedName("isDeleted")
        private int isDeleted;
        /**
         * Reads false both when the key is false and when it is missing.
         */
        @SerializedName("hasSendCoupon")
        private boolean hasSendCoupon;
        /**
         * The single coupon type and the list of coupon types share MallCouponTypeDtoBean but are
         * filled independently from their own keys. One can be null while the other is set, and
         * nothing here keeps them consistent.
         */
        @SerializedName("mallCouponTypeDto")
        private MallCouponTypeDtoBean mallCouponTypeDto;
        /**
         * Gson fills a List field with an ArrayList, which is Serializable. A list passed in
         * through the setter must also be Serializable for the bean to serialize.
         */
        @SerializedName("mallCouponTypeList")
        private List<MallCouponTypeDtoBean> mallCouponTypeList;

        public String getRetTitle() {
            return retTitle;
        }

        public void setRetTitle(String retTitle) {
            this.retTitle = retTitle;
        }

        public String getRetTxt() {
            return retTxt;
        }

        public void setRetTxt(String retTxt) {
            this.retTxt = retTxt;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCustomBannerName() {
            return customBannerName;
        }

        public void setCustomBannerName(String customBannerName) {
            this.customBannerName = customBannerName;
        }

        public String getCustomBannerImg() {
            return customBannerImg;
        }

        public void setCustomBannerImg(String customBannerImg) {
            this.customBannerImg = customBannerImg;
        }

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public String getDrawType() {
            return drawType;
        }

        public void setDrawType(String drawType) {
            this.drawType = drawType;
        }

        public String getDrawValue() {
            return drawValue;
        }

        public void setDrawValue(String drawValue) {
            this.drawValue = drawValue;
        }

        public String getDrawValueDesc() {
            return drawValueDesc;
        }

        public void setDrawValueDesc(String drawValueDesc) {
            this.drawValueDesc = drawValueDesc;
        }

        public String getCustomBannerCondition() {
            return customBannerCondition;
        }

        public void setCustomBannerCondition(String customBannerCondition) {
            this.customBannerCondition = customBannerCondition;
        }

        public String getCustomBannerConditionDesc() {
            return customBannerConditionDesc;
        }

        public void setCustomBannerConditionDesc(String customBannerConditionDesc) {
            this.customBannerConditionDesc = customBannerConditionDesc;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }
        /**
         * The getter keeps the "is" prefix on top of the field name, so bean-property tools see a
         * property called hasSendCoupon.
         */
        public boolean isHasSendCoupon() {
            return hasSendCoupon;
        }

        public void setHasSendCoupon(boolean hasSendCoupon) {
            this.hasSendCoupon = hasSendCoupon;
        }

        public MallCouponTypeDtoBean getMallCouponTypeDto() {
            return mallCouponTypeDto;
        }

        public void setMallCouponTypeDto(MallCouponTypeDtoBean mallCouponTypeDto) {
            this.mallCouponTypeDto = mallCouponTypeDto;
        }

        public List<MallCouponTypeDtoBean> getMallCouponTypeList() {
            return mallCouponTypeList;
        }

        public void setMallCouponTypeList(List<MallCouponTypeDtoBean> mallCouponTypeList) {
            this.mallCouponTypeList = mallCouponTypeList;
        }

        /**
         * Describes a coupon type. Every text field, couponEffectCount included, is a String, so a
         * count arrives as text and must be parsed before any arithmetic.
         */
        public static class MallCouponTypeDtoBean implements Serializable{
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
            @SerializedName("userExchange")
            private String userExchange;
            @SerializedName("couponEffectCount")
            private String couponEffectCount;
            /**
             * createDate, effectDate and expiredDate each default to 0 when missing, and nothing
             * here checks that effectDate comes before expiredDate.
             */
            @SerializedName("createDate")
            private long createDate;
            @SerializedName("effectDate")
            private long effectDate;
            @SerializedName("expiredDate")
            private long expiredDate;
            /**
             * id is declared last, but Gson matches by key and not by declaration order, so field
             * order does not affect parsing.
             */
            @SerializedName("id")
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getUserExchange() {
                return userExchange;
            }

            public void setUserExchange(String userExchange) {
                this.userExchange = userExchange;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public long getEffectDate() {
                return effectDate;
            }

            public void setEffectDate(long effectDate) {
                this.effectDate = effectDate;
            }

            public long getExpiredDate() {
                return expiredDate;
            }

            public void setExpiredDate(long expiredDate) {
                this.expiredDate = expiredDate;
            }

            public String getCouponEffectCount() {
                return couponEffectCount;
            }

            public void setCouponEffectCount(String couponEffectCount) {
                this.couponEffectCount = couponEffectCount;
            }
        }
    }
}
