/*
 * Holds a JSON reply parsed by Gson, whose @SerializedName keys map each JSON member onto a field
 * of a nested static class. The shape is root {success, data}, then data {applyToken, configInfo,
 * leftChance, refundTimes}, then configInfo {shoppingConfig, moduleLotteryConfig,
 * lotteryPrizeConfigList}, and moduleLotteryConfig carries its own lotteryPrizeList array. Every
 * field is a reference type, so a key missing from the JSON leaves null rather than a default.
 * Callers reach a leaf by chaining getters with a null check at each level. Getters and setters
 * only read and write the field; none of them validates or converts anything.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModuleUserInfoShoppingEntity {

    /**
     * Boxed Boolean, left null when the key is absent; using isSuccess() directly in an if or &&
     * unboxes it and throws NullPointerException on null, while Boolean.TRUE.equals(isSuccess())
     * treats null as false.
     */
    @SerializedName("success")
    private Boolean success;
    /**
     * Parsed independently of success, so a reply with success false can still carry a data
     * object, or none at all.
     */
    @SerializedName("data")
    private ModuleUserInfoShoppingEntityBean data;

    /**
     * Named isSuccess although it returns a Boolean; Gson reads the field itself, so the getter
     * name has no effect on parsing.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public ModuleUserInfoShoppingEntityBean getData() {
        return data;
    }

    public void setData(ModuleUserInfoShoppingEntityBean data) {
        this.data = data;
    }

    /**
     * Must stay static: Gson cannot create a non-static inner class without an outer instance, and
     * the same holds for every nested bean below.
     */
    public static class ModuleUserInfoShoppingEntityBean {

        /**
         * Kept as an opaque string; nothing in these classes reads or checks it.
         */
        @SerializedName("applyToken")
        private String applyToken;
        @SerializedName("configInfo")
        private ConfigInfoBean configInfo;
        /**
         * leftChance and refundTimes are Strings, not numbers. Gson's String handling accepts a
         * JSON number as well as a JSON string, so a reply of 3 or "3" both arrive as the text
         * "3". Callers must parse it themselves and handle null and non-numeric text.
         */
        @SerializedName("leftChance")
        private String leftChance;
        @SerializedName("refundTimes")
        private String refundTimes;

        public String getApplyToken() {
            return applyToken;
        }

        public void setApplyToken(String applyToken) {
            this.applyToken = applyToken;
        }

        public String getLeftChance() {
            return leftChance;
        }

        public void setLeftChance(String leftChance) {
            this.leftChance = leftChance;
        }

        public String getRefundTimes() {
            return refundTimes;
        }

        public void setRefundTimes(String refundTimes) {
            this.refundTimes = refundTimes;
        }

        public ConfigInfoBean getConfigInfo() {
            return configInfo;
        }

        public void setConfigInfo(ConfigInfoBean configInfo) {
            this.configInfo = configInfo;
        }

        /**
         * Groups the three config blocks; each one is null when its key is missing.
         */
        public static class ConfigInfoBean {

            @SerializedName("shoppingConfig")
            private ShoppingConfigBean shoppingConfig;
            @SerializedName("moduleLotteryConfig")
            private ModuleLotteryConfigBean moduleLotteryConfig;
            /**
             * Gson builds an ArrayList of LotteryPrizeConfigListBean from the JSON array. An empty
             * array gives an empty list, and an absent key gives null.
             */
            @SerializedName("lotteryPrizeConfigList")
            private List<LotteryPrizeConfigListBean> lotteryPrizeConfigList;

            public ShoppingConfigBean getShoppingConfig() {
                return shoppingConfig;
            }

            public void setShoppingConfig(ShoppingConfigBean shoppingConfig) {
                this.shoppingConfig = shoppingConfig;
            }

            public ModuleLotteryConfigBean getModuleLotteryConfig() {
                return moduleLotteryConfig;
            }

            public void setModuleLotteryConfig(ModuleLotteryConfigBean moduleLotteryConfig) {
                this.moduleLotteryConfig = moduleLotteryConfig;
            }

            /**
             * Returns the held list itself, so adding or removing entries through it changes this
             * object.
             */
            public List<LotteryPrizeConfigListBean> getLotteryPrizeConfigList() {
                return lotteryPrizeConfigList;
            }

            public void setLotteryPrizeConfigList(List<LotteryPrizeConfigListBean> lotteryPrizeConfigList) {
                this.lotteryPrizeConfigList = lotteryPrizeConfigList;
            }

            /**
             * Gson matches members by key name, so the order of the JSON members and of these
             * fields does not matter.
             */
            public static class ShoppingConfigBean {

                /**
                 * Raw number; this class does no date conversion and does not fix a unit.
                 */
                @SerializedName("createDate")
                private Long createDate;
                @SerializedName("id")
                private String id;
                /**
                 * isDeleted and isDeploy are boxed Integers, null when absent. A comparison such
                 * as getIsDeleted() == 1 unboxes and throws NullPointerException on a null value.
                 */
                @SerializedName("isDeleted")
                private Integer isDeleted;
                @SerializedName("isDeploy")
                private Integer isDeploy;
                /**
                 * Stored as received; no URL parsing or validation happens here.
                 */
                @SerializedName("linkUrl")
                private String linkUrl;
                /**
                 * The lotteryId key also appears on ModuleLotteryConfigBean and on both prize
                 * beans. These classes hold no link between them, so any matching on lotteryId
                 * happens in callers.
                 */
                @SerializedName("lotteryId")
                private String lotteryId;
                /**
                 * Text, like leftChance, so callers parse it before any numeric comparison.
                 */
                @SerializedName("lotteryLimit")
                private String lotteryLimit;
                @SerializedName("sqlId")
                private String sqlId;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getLotteryId() {
                    return lotteryId;
                }

                public void setLotteryId(String lotteryId) {
                    this.lotteryId = lotteryId;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public String getLotteryLimit() {
                    return lotteryLimit;
                }

                public void setLotteryLimit(String lotteryLimit) {
                    this.lotteryLimit = lotteryLimit;
                }

                public String getSqlId() {
                    return sqlId;
                }

                public void setSqlId(String sqlId) {
                    this.sqlId = sqlId;
                }

                public Integer getIsDeleted() {
                    return isDeleted;
                }

                public void setIsDeleted(Integer isDeleted) {
                    this.isDeleted = isDeleted;
                }

                public Long getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(Long createDate) {
                    this.createDate = createDate;
                }

                public Integer getIsDeploy() {
                    return isDeploy;
                }

                public void setIsDeploy(Integer isDeploy) {
                    this.isDeploy = isDeploy;
                }
            }

            /**
             * Holds string settings for one lottery, taken as received, plus its nested prize
             * entries in lotteryPrizeList.
             */
            public static class ModuleLotteryConfigBean {

                @SerializedName("id")
                private String id;
                @SerializedName("isDeleted")
                private Integer isDeleted;
                @SerializedName("lotteryBottomImg")
                private String lotteryBottomImg;
                @SerializedName("lotteryButtonImg")
                private String lotteryButtonImg;
                @SerializedName("lotteryClassify")
                private String lotteryClassify;
                @SerializedName("lotteryEntryImg")
                private String lotteryEntryImg;
                @SerializedName("lotteryId")
                private String lotteryId;
                @SerializedName("lotteryNameImg")
                private String lotteryNameImg;
                @SerializedName("lotteryRuleImg")
                private String lotteryRuleImg;
                @SerializedName("lotteryRuleWord")
                private String lotteryRuleWord;
                /**
                 * Separate from ConfigInfoBean's lotteryPrizeConfigList; the two lists have
                 * different element types and are parsed independently.
                 */
                @SerializedName("lotteryPrizeList")
                private List<LotteryPrizeListBean> lotteryPrizeList;
                @SerializedName("lotteryThemeImg")
                private String lotteryThemeImg;

                /**
                 * rollWordColor and pointWordColor are kept as text as well; any conversion, with
                 * its null and format handling, is left to callers.
                 */
                @SerializedName("rollImg")
                private String rollImg;
                @SerializedName("rollWordColor")
                private String rollWordColor;
                @SerializedName("pointWordColor")
                private String pointWordColor;
                @SerializedName("pointButton")
                private String pointButton;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getLotteryId() {
                    return lotteryId;
                }

                public void setLotteryId(String lotteryId) {
                    this.lotteryId = lotteryId;
                }

                public String getLotteryClassify() {
                    return lotteryClassify;
                }

                public void setLotteryClassify(String lotteryClassify) {
                    this.lotteryClassify = lotteryClassify;
                }

                public String getLotteryNameImg() {
                    return lotteryNameImg;
                }

                public void setLotteryNameImg(String lotteryNameImg) {
                    this.lotteryNameImg = lotteryNameImg;
                }

                public String getLotteryThemeImg() {
                    return lotteryThemeImg;
                }

                public void setLotteryThemeImg(String lotteryThemeImg) {
                    this.lotteryThemeImg = lotteryThemeImg;
                }

                public String getLotteryEntryImg() {
                    return lotteryEntryImg;
                }

                public void setLotteryEntryImg(String lotteryEntryImg) {
                    this.lotteryEntryImg = lotteryEntryImg;
                }

                public String getLotteryRuleImg() {
                    return lotteryRuleImg;
                }

                public void setLotteryRuleImg(String lotteryRuleImg) {
                    this.lotteryRuleImg = lotteryRuleImg;
                }

                public String getLotteryRuleWord() {
                    return lotteryRuleWord;
                }

                public void setLotteryRuleWord(String lotteryRuleWord) {
                    this.lotteryRuleWord = lotteryRuleWord;
                }

                public String getLotteryBottomImg() {
                    return lotteryBottomImg;
                }

                public void setLotteryBottomImg(String lotteryBottomImg) {
                    this.lotteryBottomImg = lotteryBottomImg;
                }

                public String getRollImg() {
                    return rollImg;
                }

                public void setRollImg(String rollImg) {
                    this.rollImg = rollImg;
                }

                public String getRollWordColor() {
                    return rollWordColor;
                }

                public void setRollWordColor(String rollWordColor) {
                    this.rollWordColor = rollWordColor;
                }

                public String getPointWordColor() {
                    return pointWordColor;
                }

                public void setPointWordColor(String pointWordColor) {
                    this.pointWordColor = pointWordColor;
                }

                public String getPointButton() {
                    return pointButton;
                }

                public void setPointButton(String pointButton) {
                    this.pointButton = pointButton;
                }

                public String getLotteryButtonImg() {
                    return lotteryButtonImg;
                }

                public void setLotteryButtonImg(String lotteryButtonImg) {
                    this.lotteryButtonImg = lotteryButtonImg;
                }

                public Integer getIsDeleted() {
                    return isDeleted;
                }

                public void setIsDeleted(Integer isDeleted) {
                    this.isDeleted = isDeleted;
                }

                /**
                 * Returns the held list itself, not a copy.
                 */
                public List<LotteryPrizeListBean> getLotteryPrizeList() {
                    return lotteryPrizeList;
                }

                public void setLotteryPrizeList(List<LotteryPrizeListBean> lotteryPrizeList) {
                    this.lotteryPrizeList = lotteryPrizeList;
                }

                /**
                 * One entry per element of lotteryPrizeList.
                 */
                public static class LotteryPrizeListBean {

                    /**
                     * Raw number with no conversion, null when absent.
                     */
                    @SerializedName("startDate")
                    private Long startDate;
                    @SerializedName("id")
                    private String id;
                    @SerializedName("isDeleted")
                    private Integer isDeleted;
                    @SerializedName("location")
                    private String location;
                    @SerializedName("lotteryId")
                    private String lotteryId;
                    @SerializedName("lotteryType")
                    private String lotteryType;
                    /**
                     * priority, totalQty and prizeValue are text, so sorting by priority as
                     * strings orders "10" before "9"; they must be parsed to numbers to get
                     * numeric order.
                     */
                    @SerializedName("priority")
                    private String priority;
                    @SerializedName("prizeName")
                    private String prizeName;
                    @SerializedName("prizePopImg")
                    private String prizePopImg;
                    @SerializedName("prizeSmallImg")
                    private String prizeSmallImg;
                    @SerializedName("prizeType")
                    private String prizeType;
                    @SerializedName("prizeValue")
                    private String prizeValue;
                    @SerializedName("totalQty")
                    private String totalQty;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getLotteryId() {
                        return lotteryId;
                    }

                    public void setLotteryId(String lotteryId) {
                        this.lotteryId = lotteryId;
                    }

                    public String getPrizeType() {
                        return prizeType;
                    }

                    public void setPrizeType(String prizeType) {
                        this.prizeType = prizeType;
                    }

                    public String getPrizeValue() {
                        return prizeValue;
                    }

                    public void setPrizeValue(String prizeValue) {
                        this.prizeValue = prizeValue;
                    }

                    public String getPrizeSmallImg() {
                        return prizeSmallImg;
                    }

                    public void setPrizeSmallImg(String prizeSmallImg) {
                        this.prizeSmallImg = prizeSmallImg;
                    }

                    public String getPrizePopImg() {
                        return prizePopImg;
                    }

                    public void setPrizePopImg(String prizePopImg) {
                        this.prizePopImg = prizePopImg;
                    }

                    public String getTotalQty() {
                        return totalQty;
                    }

                    public void setTotalQty(String totalQty) {
                        this.totalQty = totalQty;
                    }

                    public String getLotteryType() {
                        return lotteryType;
                    }

                    public void setLotteryType(String lotteryType) {
                        this.lotteryType = lotteryType;
                    }

                    public String getPriority() {
                        return priority;
                    }

                    public void setPriority(String priority) {
                        this.priority = priority;
                    }

                    public String getLocation() {
                        return location;
                    }

                    public void setLocation(String location) {
                        this.location = location;
                    }

                    public Integer getIsDeleted() {
                        return isDeleted;
                    }

                    public void setIsDeleted(Integer isDeleted) {
                        this.isDeleted = isDeleted;
                    }

                    public Long getStartDate() {
                        return startDate;
                    }

                    public void setStartDate(Long startDate) {
                        this.startDate = startDate;
                    }

                    public String getPrizeName() {
                        return prizeName;
                    }

                    public void setPrizeName(String prizeName) {
                        this.prizeName = prizeName;
                    }
                }
            }

            /**
             * One entry per element of lotteryPrizeConfigList; prizeDetail is kept as a single
             * string and not parsed further here.
             */
            public static class LotteryPrizeConfigListBean {

                @SerializedName("createDate")
                private Long createDate;
                @SerializedName("id")
                private String id;
                @SerializedName("isDeleted")
                private Integer isDeleted;
                @SerializedName("lotteryId")
                private String lotteryId;
                @SerializedName("prizeDetail")
                private String prizeDetail;
                @SerializedName("prizeType")
                private String prizeType;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getLotteryId() {
                    return lotteryId;
                }

                public void setLotteryId(String lotteryId) {
                    this.lotteryId = lotteryId;
                }

                public String getPrizeType() {
                    return prizeType;
                }

                public void setPrizeType(String prizeType) {
                    this.prizeType = prizeType;
                }

                public String getPrizeDetail() {
                    return prizeDetail;
                }

                public void setPrizeDetail(String prizeDetail) {
                    this.prizeDetail = prizeDetail;
                }

                public Long getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(Long createDate) {
                    this.createDate = createDate;
                }

                public Integer getIsDeleted() {
                    return isDeleted;
                }

                public void setIsDeleted(Integer isDeleted) {
                    this.isDeleted = isDeleted;
                }
            }
        }
    }
}
