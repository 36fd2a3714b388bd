/*
 * Gson-mapped response holding a success flag, an errors list and a DataBean. DataBean combines
 * counters and join or clock flags with three nested records: the plan's content, including image
 * and text pairs for the not-joined, joined-unclocked and joined-clocked cases, the user's notice
 * record, and a list of per-day clock entries for the week. Every class here only stores values;
 * getters and setters read and write fields without checks, copies or derived values.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeautySkinPlanContentByBspIdEntity {

    @SerializedName("data")
    private DataBean data;
    /**
     * Primitive boolean, so a missing key reads as false, the same as a reported failure.
     */
    @SerializedName("success")
    private boolean success;
    /**
     * Uses the nested ErrorsBean below, not the shop package's ErrorsBean; null, not empty, when
     * the key is absent.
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
     * Counts and points are strings while the join and today's clock flags are primitive booleans;
     * a missing boolean reads as false and a missing string as null, so an incomplete payload
     * shows as not joined and not clocked rather than failing to parse.
     */
    public static class DataBean {

        /**
         * Count kept as a string; parse before comparing or adding, and expect null when absent.
         */
        @SerializedName("hasJoinCount")
        private String hasJoinCount;
        /**
         * The SerializedName pins the JSON key, so renaming the field would not change parsing;
         * the accessors are named isIsClockToday and setIsClockToday after the field.
         */
        @SerializedName("isClockToday")
        private boolean isClockToday;
        /**
         * Clock total as a string, separate from weekClockCount below; neither is computed from
         * userWeekClockList here.
         */
        @SerializedName("bspClockCount")
        private String bspClockCount;
        @SerializedName("hasJoin")
        private boolean hasJoin;
        /**
         * Points value kept as a string with no numeric check.
         */
        @SerializedName("joinPoint")
        private String joinPoint;
        /**
         * Null when the response omits it, so reading its images or texts needs a null check
         * first.
         */
        @SerializedName("beautySkinPlanContentDto")
        private BeautySkinPlanContentDtoBean beautySkinPlanContentDto;
        /**
         * Null when omitted, like the content record above.
         */
        @SerializedName("beautySkinUserNoticeDto")
        private BeautySkinUserNoticeDtoBean beautySkinUserNoticeDto;
        @SerializedName("weekClockCount")
        private String weekClockCount;
        /**
         * Entries keep the order of the JSON array; no sorting by weekDay happens here, and the
         * list is null when absent.
         */
        @SerializedName("userWeekClockList")
        private List<UserWeekClockListBean> userWeekClockList;

        public BeautySkinPlanContentDtoBean getBeautySkinPlanContentDto() {
            return beautySkinPlanContentDto;
        }

        public void setBeautySkinPlanContentDto(BeautySkinPlanContentDtoBean beautySkinPlanContentDto) {
            this.beautySkinPlanContentDto = beautySkinPlanContentDto;
        }

        public BeautySkinUserNoticeDtoBean getBeautySkinUserNoticeDto() {
            return beautySkinUserNoticeDto;
        }

        public void setBeautySkinUserNoticeDto(BeautySkinUserNoticeDtoBean beautySkinUserNoticeDto) {
            this.beautySkinUserNoticeDto = beautySkinUserNoticeDto;
        }

        public String getBspClockCount() {
            return bspClockCount;
        }

        public void setBspClockCount(String bspClockCount) {
            this.bspClockCount = bspClockCount;
        }

        /**
         * Returns false both when the user has not joined and when the key was missing.
         */
        public boolean isHasJoin() {
            return hasJoin;
        }

        public void setHasJoin(boolean hasJoin) {
            this.hasJoin = hasJoin;
        }

        public String getHasJoinCount() {
            return hasJoinCount;
        }

        public void setHasJoinCount(String hasJoinCount) {
            this.hasJoinCount = hasJoinCount;
        }

        /**
         * Boolean getter named from the field isClockToday with the usual is prefix added, hence
         * the doubled word.
         */
        public boolean isIsClockToday() {
            return isClockToday;
        }

        public void setIsClockToday(boolean isClockToday) {
            this.isClockToday = isClockToday;
        }

        public String getJoinPoint() {
            return joinPoint;
        }

        public void setJoinPoint(String joinPoint) {
            this.joinPoint = joinPoint;
        }

        /**
         * Weekly count as a string; not derived from the week list, so the two can disagree.
         */
        public String getWeekClockCount() {
            return weekClockCount;
        }

        public void setWeekClockCount(String weekClockCount) {
            this.weekClockCount = weekClockCount;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it are seen through this
         * object.
         */
        public List<UserWeekClockListBean> getUserWeekClockList() {
            return userWeekClockList;
        }

        public void setUserWeekClockList(List<UserWeekClockListBean> userWeekClockList) {
            this.userWeekClockList = userWeekClockList;
        }

        /**
         * Content record of the plan. Besides the general content, video and tips images, it
         * carries three image and text pairs for the not-joined, joined-unclocked and
         * joined-clocked cases, plus a separate unclocked and clocked content image pair; this
         * class never picks among them.
         */
        public static class BeautySkinPlanContentDtoBean {

            @SerializedName("id")
            private String id;
            @SerializedName("beautySkinId")
            private String beautySkinId;
            /**
             * Type and day are strings; any numeric meaning must be parsed by the caller.
             */
            @SerializedName("contentType")
            private String contentType;
            @SerializedName("contentDay")
            private String contentDay;
            @SerializedName("contentTitle")
            private String contentTitle;
            @SerializedName("contentVideoImg")
            private String contentVideoImg;
            /**
             * contentImg is a separate field from contentVideoImg and tipsImg; which one is shown
             * is not decided here.
             */
            @SerializedName("contentImg")
            private String contentImg;
            @SerializedName("tipsDesc")
            private String tipsDesc;
            @SerializedName("tipsImg")
            private String tipsImg;
            /**
             * This unclocked and clocked image pair is distinct from the joinPlan pair below;
             * nothing here keeps them in step.
             */
            @SerializedName("contentImgUnclock")
            private String contentImgUnclock;
            @SerializedName("contentImgClock")
            private String contentImgClock;
            /**
             * Image and text for the case where the user has not joined, stored as given.
             */
            @SerializedName("unjoinPlanImg")
            private String unjoinPlanImg;
            @SerializedName("unjoinContentDesc")
            private String unjoinContentDesc;
            @SerializedName("joinPlanUnclockImg")
            private String joinPlanUnclockImg;
            @SerializedName("joinPlanUnclockDesc")
            private String joinPlanUnclockDesc;
            @SerializedName("joinPlanClockImg")
            private String joinPlanClockImg;
            @SerializedName("joinPlanClockDesc")
            private String joinPlanClockDesc;
            /**
             * Primitive int flag: a missing key leaves 0, and no other value is rejected here.
             */
            @SerializedName("isDeleted")
            private int isDeleted;
            /**
             * Creation date as a raw string; no parsing or format check is done.
             */
            @SerializedName("createDate")
            private String createDate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBeautySkinId() {
                return beautySkinId;
            }

            public void setBeautySkinId(String beautySkinId) {
                this.beautySkinId = beautySkinId;
            }

            public String getContentType() {
                return contentType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public String getContentDay() {
                return contentDay;
            }

            public void setContentDay(String contentDay) {
                this.contentDay = contentDay;
            }

            public String getContentTitle() {
                return contentTitle;
            }

            public void setContentTitle(String contentTitle) {
                this.contentTitle = contentTitle;
            }

            public String getContentVideoImg() {
                return contentVideoImg;
            }

            public void setContentVideoImg(String contentVideoImg) {
                this.contentVideoImg = contentVideoImg;
            }

            public String getContentImg() {
                return contentImg;
            }

            public void setContentImg(String contentImg) {
                this.contentImg = contentImg;
            }

            public String getTipsDesc() {
                return tipsDesc;
            }

            public void setTipsDesc(String tipsDesc) {
                this.tipsDesc = tipsDesc;
            }

            public String getTipsImg() {
                return tipsImg;
            }

            public void setTipsImg(String tipsImg) {
                this.tipsImg = tipsImg;
            }

            public String getContentImgUnclock() {
                return contentImgUnclock;
            }

            public void setContentImgUnclock(String contentImgUnclock) {
                this.contentImgUnclock = contentImgUnclock;
            }

            public String getContentImgClock() {
                return contentImgClock;
            }

            public void setContentImgClock(String contentImgClock) {
                this.contentImgClock = contentImgClock;
            }

            public String getUnjoinPlanImg() {
                return unjoinPlanImg;
            }

            public void setUnjoinPlanImg(String unjoinPlanImg) {
                this.unjoinPlanImg = unjoinPlanImg;
            }

            public String getUnjoinContentDesc() {
                return unjoinContentDesc;
            }

            public void setUnjoinContentDesc(String unjoinContentDesc) {
                this.unjoinContentDesc = unjoinContentDesc;
            }

            public String getJoinPlanUnclockImg() {
                return joinPlanUnclockImg;
            }

            public void setJoinPlanUnclockImg(String joinPlanUnclockImg) {
                this.joinPlanUnclockImg = joinPlanUnclockImg;
            }

            public String getJoinPlanUnclockDesc() {
                return joinPlanUnclockDesc;
            }

            public void setJoinPlanUnclockDesc(String joinPlanUnclockDesc) {
                this.joinPlanUnclockDesc = joinPlanUnclockDesc;
            }

            public String getJoinPlanClockImg() {
                return joinPlanClockImg;
            }

            public void setJoinPlanClockImg(String joinPlanClockImg) {
                this.joinPlanClockImg = joinPlanClockImg;
            }

            public String getJoinPlanClockDesc() {
                return joinPlanClockDesc;
            }

            public void setJoinPlanClockDesc(String joinPlanClockDesc) {
                this.joinPlanClockDesc = joinPlanClockDesc;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }

        /**
         * User's notice record for the plan; dates stay raw strings, so any comparison between
         * noticeDate and lastNoticeDate needs parsing in the caller.
         */
        public static class BeautySkinUserNoticeDtoBean {

            @SerializedName("id")
            private String id;
            @SerializedName("beautySkinId")
            private String beautySkinId;
            @SerializedName("userId")
            private String userId;
            @SerializedName("noticeDate")
            private String noticeDate;
            @SerializedName("lastNoticeDate")
            private String lastNoticeDate;
            /**
             * Same int flag pattern as the content record: 0 when the key is missing.
             */
            @SerializedName("isDeleted")
            private int isDeleted;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBeautySkinId() {
                return beautySkinId;
            }

            public void setBeautySkinId(String beautySkinId) {
                this.beautySkinId = beautySkinId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNoticeDate() {
                return noticeDate;
            }

            public void setNoticeDate(String noticeDate) {
                this.noticeDate = noticeDate;
            }

            public String getLastNoticeDate() {
                return lastNoticeDate;
            }

            public void setLastNoticeDate(String lastNoticeDate) {
                this.lastNoticeDate = lastNoticeDate;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }
        }

        /**
         * One clock entry of the week list. weekDay is a primitive int and isClock and isGift are
         * primitive booleans, so missing keys read as 0, not clocked and no gift.
         */
        public static class UserWeekClockListBean {

            @SerializedName("id")
            private String id;
            @SerializedName("beautySkinId")
            private String beautySkinId;
            @SerializedName("userId")
            private String userId;
            /**
             * No range check: any integer in the JSON is kept, including values outside a week.
             */
            @SerializedName("weekDay")
            private int weekDay;
            @SerializedName("clockDate")
            private String clockDate;
            @SerializedName("isClock")
            private boolean isClock;
            /**
             * Points for this entry as a string; not summed into joinPoint or any other total
             * here.
             */
            @SerializedName("clockPoint")
            private String clockPoint;
            @SerializedName("clockDay")
            private String clockDay;
            /**
             * List of strings taken as sent; null when the key is absent.
             */
            @SerializedName("clockWord")
            private List<String> clockWord;
            @SerializedName("isGift")
            private boolean isGift;
            /**
             * Gift text is stored whether or not isGift is true; the two are not checked against
             * each other.
             */
            @SerializedName("giftTxt")
            private String giftTxt;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBeautySkinId() {
                return beautySkinId;
            }

            public void setBeautySkinId(String beautySkinId) {
                this.beautySkinId = beautySkinId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public int getWeekDay() {
                return weekDay;
            }

            public void setWeekDay(int weekDay) {
                this.weekDay = weekDay;
            }

            public String getClockDate() {
                return clockDate;
            }

            public void setClockDate(String clockDate) {
                this.clockDate = clockDate;
            }

            /**
             * Getter name doubles the prefix because the field itself is named isClock.
             */
            public boolean isIsClock() {
                return isClock;
            }

            public void setIsClock(boolean isClock) {
                this.isClock = isClock;
            }

            public String getClockPoint() {
                return clockPoint;
            }

            public void setClockPoint(String clockPoint) {
                this.clockPoint = clockPoint;
            }

            public String getClockDay() {
                return clockDay;
            }

            public void setClockDay(String clockDay) {
                this.clockDay = clockDay;
            }

            /**
             * Like isIsClock, the doubled prefix comes from the field name isGift.
             */
            public boolean isIsGift() {
                return isGift;
            }

            public void setIsGift(boolean isGift) {
                this.isGift = isGift;
            }

            public String getGiftTxt() {
                return giftTxt;
            }

            public void setGiftTxt(String giftTxt) {
                this.giftTxt = giftTxt;
            }

            /**
             * Returns the stored list itself; edits through it change this entry.
             */
            public List<String> getClockWord() {
                return clockWord;
            }

            public void setClockWord(List<String> clockWord) {
                this.clockWord = clockWord;
            }
        }
    }

    /**
     * Error entry with a string code and message, local to this response and a different type from
     * the shop package's ErrorsBean used by AddSkuToCartEntity, so the two cannot be assigned to
     * each other.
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
         * Message text as parsed, null when the key is absent.
         */
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
