/*
 * Gson maps a JSON response about a user joining a beauty skin plan onto these classes. The outer
 * class is an envelope with a success flag, an error list and a data object; the data object holds
 * the plan's details and nests one content object. Each field is read from the JSON key in its
 * @SerializedName, so renaming a Java field or getter does not change parsing, but editing a key
 * string changes which JSON member is read. Every class only holds values: each setter stores its
 * argument and each getter returns the stored reference, so a list handed out is the same object
 * this instance holds.
 */
package com.dorrefen.foreoasianapp.bean;

import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Keys missing from the JSON leave fields at their Java defaults: data and errors stay null and
 * success stays false, so callers check success and null before reading data.
 */
public class UserJoinBeautySkinPlanEntity {

    @SerializedName("data")
    private DataBean data;
    /**
     * Primitive, so a missing or JSON-null success key leaves the field false rather than failing
     * the parse.
     */
    @SerializedName("success")
    private boolean success;
    /**
     * Element type is the shop package's ErrorsBean; the list is null, not empty, when the key is
     * absent.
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
     * Plan details for the user; booleans and the int flag default to false and 0 when their keys
     * are missing, while every String and the list default to null.
     */
    public static class DataBean {

        /**
         * Nested content block whose own id, createDate and isDeleted are read from its own JSON
         * object, separate from the same-named fields of DataBean.
         */
        @SerializedName("bspContentDto")
        private BspContentDtoBean bspContentDto;
        /**
         * Held as an int, not a boolean, so the JSON value must be numeric; a JSON true or false
         * here makes the parse fail.
         */
        @SerializedName("isDeleted")
        private int isDeleted;
        /**
         * createDate, startDate and endDate stay as raw strings; any parsing or comparison of
         * dates is left to callers, which must know the server's format.
         */
        @SerializedName("createDate")
        private String createDate;
        @SerializedName("endDate")
        private String endDate;
        @SerializedName("planMatchCondition")
        private String planMatchCondition;
        /**
         * Count kept as a String, so callers convert it before any arithmetic and must handle null
         * or non-numeric text themselves.
         */
        @SerializedName("bspClockCount")
        private String bspClockCount;
        /**
         * Gson fills this field straight from the isClockToday key; the getter is named
         * isIsClockToday, and its name plays no part in parsing.
         */
        @SerializedName("isClockToday")
        private boolean isClockToday;
        @SerializedName("startDate")
        private String startDate;
        @SerializedName("joinPoint")
        private String joinPoint;
        @SerializedName("beautySkinName")
        private String beautySkinName;
        @SerializedName("id")
        private String id;
        @SerializedName("isUserJoin")
        private boolean isUserJoin;
        @SerializedName("viewText")
        private String viewText;
        /**
         * Null when the key is absent, and returned by reference, so edits made through
         * getPlanWord change this object's list.
         */
        @SerializedName("planWord")
        private List<String> planWord;

        public BspContentDtoBean getBspContentDto() {
            return bspContentDto;
        }

        public void setBspContentDto(BspContentDtoBean bspContentDto) {
            this.bspContentDto = bspContentDto;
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

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getPlanMatchCondition() {
            return planMatchCondition;
        }

        public void setPlanMatchCondition(String planMatchCondition) {
            this.planMatchCondition = planMatchCondition;
        }

        public String getBspClockCount() {
            return bspClockCount;
        }

        public void setBspClockCount(String bspClockCount) {
            this.bspClockCount = bspClockCount;
        }

        public boolean isIsClockToday() {
            return isClockToday;
        }

        public void setIsClockToday(boolean isClockToday) {
            this.isClockToday = isClockToday;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getJoinPoint() {
            return joinPoint;
        }

        public void setJoinPoint(String joinPoint) {
            this.joinPoint = joinPoint;
        }

        public String getBeautySkinName() {
            return beautySkinName;
        }

        public void setBeautySkinName(String beautySkinName) {
            this.beautySkinName = beautySkinName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Primitive flag: a missing isUserJoin key reads as false.
         */
        public boolean isIsUserJoin() {
            return isUserJoin;
        }

        public void setIsUserJoin(boolean isUserJoin) {
            this.isUserJoin = isUserJoin;
        }

        public String getViewText() {
            return viewText;
        }

        public void setViewText(String viewText) {
            this.viewText = viewText;
        }

        public List<String> getPlanWord() {
            return planWord;
        }

        public void setPlanWord(List<String> planWord) {
            this.planWord = planWord;
        }

        /**
         * Content for the plan, held as image and description strings whose keys come in pairs:
         * joinPlanClockImg with joinPlanClockDesc, joinPlanUnclockImg with joinPlanUnclockDesc,
         * unjoinPlanImg with unjoinContentDesc, and tipsImg with tipsDesc, plus contentImg with
         * clock and unclock variants. Nothing in this class chooses among them.
         */
        public static class BspContentDtoBean {

            @SerializedName("createDate")
            private String createDate;
            @SerializedName("isDeleted")
            private int isDeleted;
            @SerializedName("joinPlanUnclockImg")
            private String joinPlanUnclockImg;
            @SerializedName("contentType")
            private String contentType;
            /**
             * contentDay is text, so a day number arrives as a String and needs conversion before
             * arithmetic.
             */
            @SerializedName("contentDay")
            private String contentDay;
            @SerializedName("joinPlanClockImg")
            private String joinPlanClockImg;
            @SerializedName("tipsImg")
            private String tipsImg;
            @SerializedName("contentTitle")
            private String contentTitle;
            @SerializedName("unjoinPlanImg")
            private String unjoinPlanImg;
            @SerializedName("id")
            private String id;
            @SerializedName("contentImgClock")
            private String contentImgClock;
            @SerializedName("joinPlanUnclockDesc")
            private String joinPlanUnclockDesc;
            @SerializedName("joinPlanClockDesc")
            private String joinPlanClockDesc;
            /**
             * beautySkinId is stored as given; nothing here checks it against DataBean's id.
             */
            @SerializedName("beautySkinId")
            private String beautySkinId;
            @SerializedName("unjoinContentDesc")
            private String unjoinContentDesc;
            @SerializedName("contentImgUnclock")
            private String contentImgUnclock;
            @SerializedName("tipsDesc")
            private String tipsDesc;
            @SerializedName("contentImg")
            private String contentImg;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public String getJoinPlanUnclockImg() {
                return joinPlanUnclockImg;
            }

            public void setJoinPlanUnclockImg(String joinPlanUnclockImg) {
                this.joinPlanUnclockImg = joinPlanUnclockImg;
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

            public String getJoinPlanClockImg() {
                return joinPlanClockImg;
            }

            public void setJoinPlanClockImg(String joinPlanClockImg) {
                this.joinPlanClockImg = joinPlanClockImg;
            }

            public String getTipsImg() {
                return tipsImg;
            }

            public void setTipsImg(String tipsImg) {
                this.tipsImg = tipsImg;
            }

            public String getContentTitle() {
                return contentTitle;
            }

            public void setContentTitle(String contentTitle) {
                this.contentTitle = contentTitle;
            }

            public String getUnjoinPlanImg() {
                return unjoinPlanImg;
            }

            public void setUnjoinPlanImg(String unjoinPlanImg) {
                this.unjoinPlanImg = unjoinPlanImg;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getContentImgClock() {
                return contentImgClock;
            }

            public void setContentImgClock(String contentImgClock) {
                this.contentImgClock = contentImgClock;
            }

            public String getJoinPlanUnclockDesc() {
                return joinPlanUnclockDesc;
            }

            public void setJoinPlanUnclockDesc(String joinPlanUnclockDesc) {
                this.joinPlanUnclockDesc = joinPlanUnclockDesc;
            }

            public String getJoinPlanClockDesc() {
                return joinPlanClockDesc;
            }

            public void setJoinPlanClockDesc(String joinPlanClockDesc) {
                this.joinPlanClockDesc = joinPlanClockDesc;
            }

            public String getBeautySkinId() {
                return beautySkinId;
            }

            public void setBeautySkinId(String beautySkinId) {
                this.beautySkinId = beautySkinId;
            }

            public String getUnjoinContentDesc() {
                return unjoinContentDesc;
            }

            public void setUnjoinContentDesc(String unjoinContentDesc) {
                this.unjoinContentDesc = unjoinContentDesc;
            }

            public String getContentImgUnclock() {
                return contentImgUnclock;
            }

            public void setContentImgUnclock(String contentImgUnclock) {
                this.contentImgUnclock = contentImgUnclock;
            }

            public String getTipsDesc() {
                return tipsDesc;
            }

            public void setTipsDesc(String tipsDesc) {
                this.tipsDesc = tipsDesc;
            }

            public String getContentImg() {
                return contentImg;
            }

            public void setContentImg(String contentImg) {
                this.contentImg = contentImg;
            }
        }
    }
}
