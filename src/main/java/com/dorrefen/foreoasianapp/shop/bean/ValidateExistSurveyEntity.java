/*
 * Models the response to a check for an existing survey. It extends a shared result wrapper and
 * adds one data object that Gson fills from the "data" key. That object carries the survey's text,
 * image and link fields, its dates, two deletion flags and a nested award object, all copied
 * straight from JSON without parsing or validation. Getters and setters only store and return
 * values, so the meaning of dates, conditions or award values is left to the caller.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

public class ValidateExistSurveyEntity extends V2ResultData {


    /**
     * Null when the response has no "data" key or it is JSON null, so callers must check it before
     * reading survey fields.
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
     * Static, so Gson can build it without an enclosing instance of the response class.
     */
    public static class DataBean {

        /**
         * Dates are kept as the raw strings the server sends; nothing here parses or compares
         * them.
         */
        @SerializedName("createDate")
        private String createDate;
        /**
         * Two separate flags come from the keys "deleted" and "isDeleted"; they are stored
         * independently and nothing keeps them in step.
         */
        @SerializedName("deleted")
        private boolean deleted;
        @SerializedName("endDate")
        private String endDate;
        @SerializedName("id")
        private String id;
        /**
         * Read through isIsDeleted(), not isDeleted(), which returns the other flag.
         */
        @SerializedName("isDeleted")
        private boolean isDeleted;
        @SerializedName("mallSurveyAwardDto")
        private MallSurveyAwardDtoBean mallSurveyAwardDto;
        @SerializedName("startDate")
        private String startDate;
        @SerializedName("surveyAwardId")
        private String surveyAwardId;
        @SerializedName("surveyAwardName")
        private String surveyAwardName;
        @SerializedName("surveyDesc")
        private String surveyDesc;
        @SerializedName("surveyEnding")
        private String surveyEnding;
        @SerializedName("surveyImg")
        private String surveyImg;
        /**
         * The link is returned as received; no URL checks happen here.
         */
        @SerializedName("surveyLink")
        private String surveyLink;
        /**
         * Stored as an opaque string; this class does not interpret the condition.
         */
        @SerializedName("surveyMatchCondition")
        private String surveyMatchCondition;
        @SerializedName("surveyName")
        private String surveyName;
        @SerializedName("surveyTitle")
        private String surveyTitle;
        /**
         * Declared after the other survey fields but mapped by its annotation, so its place in the
         * class has no effect on parsing.
         */
        @SerializedName("surveyIcon")
        private String surveyIcon;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * Returns the flag mapped from "deleted", not the one mapped from "isDeleted".
         */
        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSurveyIcon() {
            return surveyIcon;
        }

        public void setSurveyIcon(String surveyIcon) {
            this.surveyIcon = surveyIcon;
        }

        public String getSurveyLink() {
            return surveyLink;
        }

        public void setSurveyLink(String surveyLink) {
            this.surveyLink = surveyLink;
        }

        /**
         * The doubled prefix keeps this accessor distinct from isDeleted(), which already names
         * the other flag.
         */
        public boolean isIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public MallSurveyAwardDtoBean getMallSurveyAwardDto() {
            return mallSurveyAwardDto;
        }

        public void setMallSurveyAwardDto(MallSurveyAwardDtoBean mallSurveyAwardDto) {
            this.mallSurveyAwardDto = mallSurveyAwardDto;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getSurveyAwardId() {
            return surveyAwardId;
        }

        public void setSurveyAwardId(String surveyAwardId) {
            this.surveyAwardId = surveyAwardId;
        }

        public String getSurveyAwardName() {
            return surveyAwardName;
        }

        public void setSurveyAwardName(String surveyAwardName) {
            this.surveyAwardName = surveyAwardName;
        }

        public String getSurveyDesc() {
            return surveyDesc;
        }

        public void setSurveyDesc(String surveyDesc) {
            this.surveyDesc = surveyDesc;
        }

        public String getSurveyEnding() {
            return surveyEnding;
        }

        public void setSurveyEnding(String surveyEnding) {
            this.surveyEnding = surveyEnding;
        }

        public String getSurveyImg() {
            return surveyImg;
        }

        public void setSurveyImg(String surveyImg) {
            this.surveyImg = surveyImg;
        }

        public String getSurveyMatchCondition() {
            return surveyMatchCondition;
        }

        public void setSurveyMatchCondition(String surveyMatchCondition) {
            this.surveyMatchCondition = surveyMatchCondition;
        }

        public String getSurveyName() {
            return surveyName;
        }

        public void setSurveyName(String surveyName) {
            this.surveyName = surveyName;
        }

        public String getSurveyTitle() {
            return surveyTitle;
        }

        public void setSurveyTitle(String surveyTitle) {
            this.surveyTitle = surveyTitle;
        }

        /**
         * Holds the award details nested inside a survey. Gson fills it from "mallSurveyAwardDto",
         * and it stays null when that key is missing.
         */
        public static class MallSurveyAwardDtoBean {

            @SerializedName("createDate")
            private String createDate;
            @SerializedName("id")
            private String id;
            @SerializedName("surveyAwardName")
            private String surveyAwardName;
            /**
             * Type and value are both strings, so any numeric or enumerated meaning must be
             * decided by the code that reads them.
             */
            @SerializedName("surveyAwardType")
            private String surveyAwardType;
            @SerializedName("surveyAwardValue")
            private String surveyAwardValue;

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

            public String getSurveyAwardName() {
                return surveyAwardName;
            }

            public void setSurveyAwardName(String surveyAwardName) {
                this.surveyAwardName = surveyAwardName;
            }

            public String getSurveyAwardType() {
                return surveyAwardType;
            }

            public void setSurveyAwardType(String surveyAwardType) {
                this.surveyAwardType = surveyAwardType;
            }

            public String getSurveyAwardValue() {
                return surveyAwardValue;
            }

            public void setSurveyAwardValue(String surveyAwardValue) {
                this.surveyAwardValue = surveyAwardValue;
            }
        }
    }
}
