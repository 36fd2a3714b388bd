/*
 * Gson model of a response that lists beauty-skin plans: a success flag and an ErrorsBean list sit
 * beside a DataBean whose bspList holds one BspListBean per plan, each carrying its own
 * BspContentDtoBean of titles, descriptions and image addresses. Every class implements
 * Serializable so the whole tree, nested beans included, can go through Java serialization
 * together. Gson sets the private fields by reflection through the SerializedName keys, so a key
 * missing from the JSON leaves its field null, false or 0, and the setters play no part in
 * parsing. Reading a plan means walking getData, getBspList, then each element's getBspContentDto,
 * and each step can yield null.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 获取美肤计划列表
 */
public class UserBeautySkinPlanListEntity implements Serializable {

    /**
     * Null when the data key is absent, so callers must check it before calling getBspList.
     */
    @SerializedName("data")
    private DataBean data;
    /**
     * Defaults to false when the key is missing, so an absent flag looks the same as a reported
     * failure.
     */
    @SerializedName("success")
    private boolean success;
    /**
     * Null rather than empty when the key is absent; an empty JSON array gives an empty list.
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
     * Wraps only the plan list; a missing bspList key gives null and an empty array gives an empty
     * list, and callers must handle both.
     */
    public static class DataBean implements Serializable {
        @SerializedName("bspList")
        private List<BspListBean> bspList;

        /**
         * Returns the list held by this bean, not a copy.
         */
        public List<BspListBean> getBspList() {
            return bspList;
        }

        public void setBspList(List<BspListBean> bspList) {
            this.bspList = bspList;
        }

        /**
         * One plan entry, keyed by id; nothing here ties that id to the beautySkinId inside its
         * BspContentDtoBean, so any such match is up to the caller.
         */
        public static class BspListBean implements Serializable {

            @SerializedName("beautySkinName")
            private String beautySkinName;
            /**
             * Dates are kept as the strings the server sends and never parsed here, so comparing
             * them as strings orders them by characters, not by time.
             */
            @SerializedName("startDate")
            private String startDate;
            @SerializedName("endDate")
            private String endDate;
            @SerializedName("planMatchCondition")
            private String planMatchCondition;
            @SerializedName("id")
            private String id;
            @SerializedName("bspContentDto")
            private BspContentDtoBean bspContentDto;
            /**
             * Null when the key is absent; the getter hands back this same list, so changes made
             * through it alter the bean.
             */
            @SerializedName("planWord")
            private List<String> planWord;
            /**
             * Gson reads a JSON boolean here; a missing key gives false, the same as an explicit
             * false.
             */
            @SerializedName("isClockToday")
            private boolean isClockToday;
            /**
             * An int flag, not a boolean, so a JSON true or false here makes Gson throw a
             * JsonSyntaxException; when absent it is 0.
             */
            @SerializedName("isDeleted")
            private int isDeleted;
            /**
             * Defaults to false when the key is missing; the content bean's joinPlan and
             * unjoinPlan fields are named after the same joined and not-joined states.
             */
            @SerializedName("isUserJoin")
            private boolean isUserJoin;
            /**
             * Held as a String; any numeric use needs parsing by the caller.
             */
            @SerializedName("joinPoint")
            private String joinPoint;
            @SerializedName("viewText")
            private String viewText;
            /**
             * A count held as a String, so callers must parse it; Integer.parseInt throws
             * NumberFormatException on null or non-numeric text.
             */
            @SerializedName("bspClockCount")
            private String bspClockCount;
            @SerializedName("createDate")
            private String createDate;

            public String getBeautySkinName() {
                return beautySkinName;
            }

            public void setBeautySkinName(String beautySkinName) {
                this.beautySkinName = beautySkinName;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public BspContentDtoBean getBspContentDto() {
                return bspContentDto;
            }

            public void setBspContentDto(BspContentDtoBean bspContentDto) {
                this.bspContentDto = bspContentDto;
            }

            public List<String> getPlanWord() {
                return planWord;
            }

            public void setPlanWord(List<String> planWord) {
                this.planWord = planWord;
            }

            /**
             * The doubled is-prefix comes from the field name; Gson maps by the SerializedName
             * key, so the accessor names have no effect on the JSON.
             */
            public boolean isIsClockToday() {
                return isClockToday;
            }

            public void setIsClockToday(boolean isClockToday) {
                this.isClockToday = isClockToday;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public boolean isIsUserJoin() {
                return isUserJoin;
            }

            public void setIsUserJoin(boolean isUserJoin) {
                this.isUserJoin = isUserJoin;
            }

            public String getJoinPoint() {
                return joinPoint;
            }

            public void setJoinPoint(String joinPoint) {
                this.joinPoint = joinPoint;
            }

            public String getViewText() {
                return viewText;
            }

            public void setViewText(String viewText) {
                this.viewText = viewText;
            }

            public String getBspClockCount() {
                return bspClockCount;
            }

            public void setBspClockCount(String bspClockCount) {
                this.bspClockCount = bspClockCount;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            /**
             * Content shown for one plan: title, type, day and several image and text variants
             * named after the joined-and-clocked, joined-and-unclocked and not-joined states; the
             * class stores every variant side by side and picks none.
             */
            public static class BspContentDtoBean implements Serializable {

                @SerializedName("id")
                private String id;
                @SerializedName("beautySkinId")
                private String beautySkinId;
                @SerializedName("contentTitle")
                private String contentTitle;
                @SerializedName("contentType")
                private String contentType;
                /**
                 * contentType and contentDay are Strings, so any numeric meaning must be parsed by
                 * the caller.
                 */
                @SerializedName("contentDay")
                private String contentDay;
                @SerializedName("joinPlanUnclockImg")
                private String joinPlanUnclockImg;
                @SerializedName("tipsImg")
                private String tipsImg;
                @SerializedName("createDate")
                private String createDate;
                /**
                 * Same int flag as the plan's own isDeleted; a boolean in the JSON here fails
                 * parsing.
                 */
                @SerializedName("isDeleted")
                private int isDeleted;
                @SerializedName("joinPlanClockImg")
                private String joinPlanClockImg;
                @SerializedName("joinPlanUnclockDesc")
                private String joinPlanUnclockDesc;
                @SerializedName("unjoinPlanImg")
                private String unjoinPlanImg;
                @SerializedName("unjoinContentDesc")
                private String unjoinContentDesc;
                @SerializedName("tipsDesc")
                private String tipsDesc;

                /**
                 * These five fields sit after the rest while their getters come first, but Gson
                 * maps by key, so field and method order have no effect on parsing.
                 */
                @SerializedName("contentImg")
                private String contentImg;
                @SerializedName("contentVideoImg")
                private String contentVideoImg;
                @SerializedName("contentImgClock")
                private String contentImgClock;
                @SerializedName("contentImgUnclock")
                private String contentImgUnclock;
                @SerializedName("joinPlanClockDesc")
                private String joinPlanClockDesc;

                public String getContentImg() {
                    return contentImg;
                }

                public void setContentImg(String contentImg) {
                    this.contentImg = contentImg;
                }

                public String getContentVideoImg() {
                    return contentVideoImg;
                }

                public void setContentVideoImg(String contentVideoImg) {
                    this.contentVideoImg = contentVideoImg;
                }

                public String getContentImgClock() {
                    return contentImgClock;
                }

                public void setContentImgClock(String contentImgClock) {
                    this.contentImgClock = contentImgClock;
                }

                public String getContentImgUnclock() {
                    return contentImgUnclock;
                }

                public void setContentImgUnclock(String contentImgUnclock) {
                    this.contentImgUnclock = contentImgUnclock;
                }

                public String getJoinPlanClockDesc() {
                    return joinPlanClockDesc;
                }

                public void setJoinPlanClockDesc(String joinPlanClockDesc) {
                    this.joinPlanClockDesc = joinPlanClockDesc;
                }

                public String getJoinPlanClockImg() {
                    return joinPlanClockImg;
                }

                public void setJoinPlanClockImg(String joinPlanClockImg) {
                    this.joinPlanClockImg = joinPlanClockImg;
                }


                public String getJoinPlanUnclockDesc() {
                    return joinPlanUnclockDesc;
                }

                public void setJoinPlanUnclockDesc(String joinPlanUnclockDesc) {
                    this.joinPlanUnclockDesc = joinPlanUnclockDesc;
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

                public String getTipsDesc() {
                    return tipsDesc;
                }

                public void setTipsDesc(String tipsDesc) {
                    this.tipsDesc = tipsDesc;
                }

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

                public String getContentTitle() {
                    return contentTitle;
                }

                public void setContentTitle(String contentTitle) {
                    this.contentTitle = contentTitle;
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

                public String getJoinPlanUnclockImg() {
                    return joinPlanUnclockImg;
                }

                public void setJoinPlanUnclockImg(String joinPlanUnclockImg) {
                    this.joinPlanUnclockImg = joinPlanUnclockImg;
                }

                public String getTipsImg() {
                    return tipsImg;
                }

                public void setTipsImg(String tipsImg) {
                    this.tipsImg = tipsImg;
                }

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

            }
        }
    }

    /**
     * Error entry in the errors list; both fields are Strings, and Gson turns a JSON number such
     * as 1111 into the text "1111".
     */
    public static class ErrorsBean implements Serializable {
        /**
         * message : 1111
         * code : 1111
         */

        @SerializedName("message")
        private String message;
        @SerializedName("code")
        private String code;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns the code as text; compare it with equals, not ==, since Gson builds a new String
         * on each parse.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
