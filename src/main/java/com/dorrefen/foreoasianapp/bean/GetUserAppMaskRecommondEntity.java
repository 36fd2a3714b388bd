/*
 * Models a JSON document as plain data for Gson: an outer status envelope of a result flag, a code
 * and a message, plus a ReturnDataBean payload. The payload holds one AppMaskRecommondBean, one
 * RecommondMaskBean and a list of CalculateRecommondMaskBean entries. Data flows one way: Gson
 * reads each key named in a @SerializedName into the matching private field by reflection, and
 * callers then read it through the getters or overwrite it with the setters. No method checks or
 * converts a value, so every getter returns exactly what the JSON held, or the field's Java
 * default when a key was absent.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one exists and Gson can create the envelope
 * directly; result, code and returnMsg describe the outcome and returnData carries the payload.
 */
public class GetUserAppMaskRecommondEntity {

    /**
     * A missing or null "result" key leaves this at false, the primitive default, so an absent
     * flag reads the same as an explicit false.
     */
    @SerializedName("result")
    private boolean result;
    /**
     * Kept as a String, so a numeric JSON code such as 200 arrives as "200"; compare it with
     * equals, not ==, and not against an int.
     */
    @SerializedName("code")
    private String code;
    /**
     * Null when the key is absent or null; the getter passes that null on unchanged.
     */
    @SerializedName("returnMsg")
    private String returnMsg;
    /**
     * Null when the JSON has no "returnData" object, so a chain such as
     * getReturnData().getRecommondMask() must check this level before going deeper.
     */
    @SerializedName("returnData")
    private ReturnDataBean returnData;

    /**
     * Uses the is prefix that the JavaBean convention gives a boolean getter; it returns the
     * stored flag with no check.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    /**
     * Static, so Gson can create it without an enclosing entity instance; each of its three fields
     * is optional on its own and stays null when its key is missing.
     */
    public static class ReturnDataBean {
        /**
         * A single object, not a list: if the JSON sent an array under this key, Gson would fail
         * to parse the whole document.
         */
        @SerializedName("appMaskRecommond")
        private AppMaskRecommondBean appMaskRecommond;
        /**
         * One mask record whose keys match those of CalculateRecommondMaskBean one for one.
         */
        @SerializedName("recommondMask")
        private RecommondMaskBean recommondMask;
        /**
         * Gson reads the element type from this field's generic signature and builds every entry
         * as a CalculateRecommondMaskBean in JSON order; a missing key leaves null rather than an
         * empty list, so check for null before iterating.
         */
        @SerializedName("calculateRecommondMask")
        private List<CalculateRecommondMaskBean> calculateRecommondMask;

        public AppMaskRecommondBean getAppMaskRecommond() {
            return appMaskRecommond;
        }

        public void setAppMaskRecommond(AppMaskRecommondBean appMaskRecommond) {
            this.appMaskRecommond = appMaskRecommond;
        }

        public RecommondMaskBean getRecommondMask() {
            return recommondMask;
        }

        public void setRecommondMask(RecommondMaskBean recommondMask) {
            this.recommondMask = recommondMask;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean's contents.
         */
        public List<CalculateRecommondMaskBean> getCalculateRecommondMask() {
            return calculateRecommondMask;
        }

        /**
         * Stores the given reference as is; later changes the caller makes to that list show
         * through this bean.
         */
        public void setCalculateRecommondMask(List<CalculateRecommondMaskBean> calculateRecommondMask) {
            this.calculateRecommondMask = calculateRecommondMask;
        }

        /**
         * A flat record of texts, an image reference, a count, a type id, a numeric id and two
         * Object-typed paging values.
         */
        public static class AppMaskRecommondBean {

            /**
             * Held as long, so JSON numbers up to 9,223,372,036,854,775,807 fit; with an int
             * field, Gson would fail on a value past 2,147,483,647 such as 1600000000000.
             */
            @SerializedName("createTime")
            private long createTime;
            @SerializedName("recommondImg")
            private String recommondImg;
            @SerializedName("recommondTitle")
            private String recommondTitle;
            @SerializedName("recommondDescription")
            private String recommondDescription;
            @SerializedName("recommondSubTitle")
            private String recommondSubTitle;
            @SerializedName("recommondSubDescription")
            private String recommondSubDescription;
            /**
             * Stays 0 when the key is absent or null, so a zero here cannot be told apart from a
             * missing value.
             */
            @SerializedName("recommondSubCount")
            private int recommondSubCount;
            /**
             * A String, unlike the int id below, so a JSON number such as 7 is stored as "7" and
             * needs parsing before any numeric comparison.
             */
            @SerializedName("recommondMaskTypeId")
            private String recommondMaskTypeId;
            /**
             * A JSON null or missing key gives 0; a fractional number such as 3.5 makes Gson
             * throw, since it cannot be stored as an int without loss.
             */
            @SerializedName("id")
            private int id;
            /**
             * Typed as Object, so Gson picks the Java type from the JSON token: a number becomes a
             * Double (5 arrives as 5.0), a string a String, an object a map, an array a list, and
             * null stays null.
             */
            @SerializedName("pageIndex")
            private Object pageIndex;
            /**
             * Handled like pageIndex; check the runtime type before casting, since casting a
             * Double to Integer throws ClassCastException.
             */
            @SerializedName("pageSize")
            private Object pageSize;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRecommondMaskTypeId() {
                return recommondMaskTypeId;
            }

            public void setRecommondMaskTypeId(String recommondMaskTypeId) {
                this.recommondMaskTypeId = recommondMaskTypeId;
            }

            public String getRecommondImg() {
                return recommondImg;
            }

            public void setRecommondImg(String recommondImg) {
                this.recommondImg = recommondImg;
            }

            public String getRecommondTitle() {
                return recommondTitle;
            }

            public void setRecommondTitle(String recommondTitle) {
                this.recommondTitle = recommondTitle;
            }

            public String getRecommondDescription() {
                return recommondDescription;
            }

            public void setRecommondDescription(String recommondDescription) {
                this.recommondDescription = recommondDescription;
            }

            public String getRecommondSubTitle() {
                return recommondSubTitle;
            }

            public void setRecommondSubTitle(String recommondSubTitle) {
                this.recommondSubTitle = recommondSubTitle;
            }

            public String getRecommondSubDescription() {
                return recommondSubDescription;
            }

            public void setRecommondSubDescription(String recommondSubDescription) {
                this.recommondSubDescription = recommondSubDescription;
            }

            public int getRecommondSubCount() {
                return recommondSubCount;
            }

            public void setRecommondSubCount(int recommondSubCount) {
                this.recommondSubCount = recommondSubCount;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            /**
             * With a numeric JSON value this is a Double, so take an int through ((Number)
             * value).intValue() rather than a direct cast.
             */
            public Object getPageIndex() {
                return pageIndex;
            }

            /**
             * Accepts any type, so a value set here need not match the Double that Gson would have
             * produced for the same number.
             */
            public void setPageIndex(Object pageIndex) {
                this.pageIndex = pageIndex;
            }

            public Object getPageSize() {
                return pageSize;
            }

            public void setPageSize(Object pageSize) {
                this.pageSize = pageSize;
            }
        }

        /**
         * A flat record of one mask: names, three stage groups of time, Ptc, color and speed,
         * image references, and numeric and Object-typed extras. Its fields and JSON keys match
         * CalculateRecommondMaskBean one for one, but the two are separate types: one cannot be
         * passed where the other is expected, and a field added to one must be added to the other
         * to keep them aligned.
         */
        public static class RecommondMaskBean {

            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            @SerializedName("enName")
            private String enName;
            /**
             * A String even when the JSON sends a number; Gson keeps the literal text, so 30
             * becomes "30" and 30.0 becomes "30.0", and arithmetic needs parsing first.
             */
            @SerializedName("stageOneTime")
            private String stageOneTime;
            @SerializedName("stageOnePtc")
            private String stageOnePtc;
            @SerializedName("stageOneColor")
            private String stageOneColor;
            @SerializedName("stageOneSpeed")
            private String stageOneSpeed;
            /**
             * Stage two repeats the four stage-one keys with "Two" in the name; each of its
             * Strings may be null on its own, independent of stage one.
             */
            @SerializedName("stageTwoTime")
            private String stageTwoTime;
            @SerializedName("stageTwoPtc")
            private String stageTwoPtc;
            @SerializedName("stageTwoColor")
            private String stageTwoColor;
            @SerializedName("stageTwoSpeed")
            private String stageTwoSpeed;
            /**
             * Stage three follows the same pattern, and nothing here requires all three stages to
             * be present together.
             */
            @SerializedName("stageThreeTime")
            private String stageThreeTime;
            @SerializedName("stageThreePtc")
            private String stageThreePtc;
            @SerializedName("stageThreeColor")
            private String stageThreeColor;
            @SerializedName("stageThreeSpeed")
            private String stageThreeSpeed;
            /**
             * Image fields are stored as raw strings; nothing here checks their format, emptiness
             * or presence.
             */
            @SerializedName("imageBright")
            private String imageBright;
            @SerializedName("imageDark")
            private String imageDark;
            @SerializedName("imageBig")
            private String imageBig;
            @SerializedName("imageNew")
            private String imageNew;
            /**
             * An int, so 0 covers both a missing key and an explicit 0.
             */
            @SerializedName("theWeight")
            private int theWeight;
            @SerializedName("imageBox")
            private String imageBox;
            @SerializedName("tag")
            private String tag;
            @SerializedName("ean")
            private String ean;
            /**
             * An int rather than a boolean: a JSON 1 or 0 is stored as is and an absent key gives
             * 0, while a JSON true makes Gson fail to parse the document.
             */
            @SerializedName("coolingable")
            private int coolingable;
            @SerializedName("boxEan")
            private String boxEan;
            /**
             * Object-typed like pageIndex, so its runtime class follows the JSON token, with
             * numbers arriving as Double.
             */
            @SerializedName("suggestLevel")
            private Object suggestLevel;
            /**
             * Null when absent; the getter returns it without any check.
             */
            @SerializedName("maskDetailUrl")
            private String maskDetailUrl;
            @SerializedName("imageRecommond")
            private String imageRecommond;
            /**
             * Object-typed like suggestLevel; a value such as 20 arrives as the Double 20.0, so
             * comparing it with maxTemperture needs both cast to Number first, and either may be
             * null.
             */
            @SerializedName("minTemperture")
            private Object minTemperture;
            @SerializedName("maxTemperture")
            private Object maxTemperture;

            /**
             * Getter order differs from field order; that has no effect on parsing, because Gson
             * maps keys through the field annotations, not the getters.
             */
            public String getMaskDetailUrl() {
                return maskDetailUrl;
            }

            public void setMaskDetailUrl(String maskDetailUrl) {
                this.maskDetailUrl = maskDetailUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEnName() {
                return enName;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public String getStageOneTime() {
                return stageOneTime;
            }

            public void setStageOneTime(String stageOneTime) {
                this.stageOneTime = stageOneTime;
            }

            public String getStageOnePtc() {
                return stageOnePtc;
            }

            public void setStageOnePtc(String stageOnePtc) {
                this.stageOnePtc = stageOnePtc;
            }

            public String getStageOneColor() {
                return stageOneColor;
            }

            public void setStageOneColor(String stageOneColor) {
                this.stageOneColor = stageOneColor;
            }

            public String getStageOneSpeed() {
                return stageOneSpeed;
            }

            public void setStageOneSpeed(String stageOneSpeed) {
                this.stageOneSpeed = stageOneSpeed;
            }

            public String getStageTwoTime() {
                return stageTwoTime;
            }

            public void setStageTwoTime(String stageTwoTime) {
                this.stageTwoTime = stageTwoTime;
            }

            public String getStageTwoPtc() {
                return stageTwoPtc;
            }

            public void setStageTwoPtc(String stageTwoPtc) {
                this.stageTwoPtc = stageTwoPtc;
            }

            public String getStageTwoColor() {
                return stageTwoColor;
            }

            public void setStageTwoColor(String stageTwoColor) {
                this.stageTwoColor = stageTwoColor;
            }

            public String getStageTwoSpeed() {
                return stageTwoSpeed;
            }

            public void setStageTwoSpeed(String stageTwoSpeed) {
                this.stageTwoSpeed = stageTwoSpeed;
            }

            public String getStageThreeTime() {
                return stageThreeTime;
            }

            public void setStageThreeTime(String stageThreeTime) {
                this.stageThreeTime = stageThreeTime;
            }

            public String getStageThreePtc() {
                return stageThreePtc;
            }

            public void setStageThreePtc(String stageThreePtc) {
                this.stageThreePtc = stageThreePtc;
            }

            public String getStageThreeColor() {
                return stageThreeColor;
            }

            public void setStageThreeColor(String stageThreeColor) {
                this.stageThreeColor = stageThreeColor;
            }

            public String getStageThreeSpeed() {
                return stageThreeSpeed;
            }

            public void setStageThreeSpeed(String stageThreeSpeed) {
                this.stageThreeSpeed = stageThreeSpeed;
            }

            public String getImageBright() {
                return imageBright;
            }

            public void setImageBright(String imageBright) {
                this.imageBright = imageBright;
            }

            public String getImageDark() {
                return imageDark;
            }

            public void setImageDark(String imageDark) {
                this.imageDark = imageDark;
            }

            public String getImageBig() {
                return imageBig;
            }

            public void setImageBig(String imageBig) {
                this.imageBig = imageBig;
            }

            public String getImageNew() {
                return imageNew;
            }

            public void setImageNew(String imageNew) {
                this.imageNew = imageNew;
            }

            /**
             * Returns 0 both for a missing key and for an explicit zero.
             */
            public int getTheWeight() {
                return theWeight;
            }

            public void setTheWeight(int theWeight) {
                this.theWeight = theWeight;
            }

            public String getImageBox() {
                return imageBox;
            }

            public void setImageBox(String imageBox) {
                this.imageBox = imageBox;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getEan() {
                return ean;
            }

            public void setEan(String ean) {
                this.ean = ean;
            }

            /**
             * Returns the raw int; no range is enforced, so treating it as a flag, for example 1
             * versus 0, is left to callers.
             */
            public int getCoolingable() {
                return coolingable;
            }

            public void setCoolingable(int coolingable) {
                this.coolingable = coolingable;
            }

            public String getBoxEan() {
                return boxEan;
            }

            public void setBoxEan(String boxEan) {
                this.boxEan = boxEan;
            }

            /**
             * The runtime type depends on the JSON token stored in the field, so callers must test
             * it with instanceof before casting.
             */
            public Object getSuggestLevel() {
                return suggestLevel;
            }

            public void setSuggestLevel(Object suggestLevel) {
                this.suggestLevel = suggestLevel;
            }

            public String getImageRecommond() {
                return imageRecommond;
            }

            public void setImageRecommond(String imageRecommond) {
                this.imageRecommond = imageRecommond;
            }

            /**
             * May return null, a Double or another type taken from the JSON token; never a
             * primitive.
             */
            public Object getMinTemperture() {
                return minTemperture;
            }

            public void setMinTemperture(Object minTemperture) {
                this.minTemperture = minTemperture;
            }

            public Object getMaxTemperture() {
                return maxTemperture;
            }

            public void setMaxTemperture(Object maxTemperture) {
                this.maxTemperture = maxTemperture;
            }
        }

        /**
         * Same field set and JSON keys as RecommondMaskBean; Gson fills a separate instance for
         * each element of the calculateRecommondMask array, so one element lacking a key leaves
         * only that instance's field at its default.
         */
        public static class CalculateRecommondMaskBean {

            /**
             * A JSON null or missing key gives 0 for this element only, and a fractional value
             * makes the whole parse fail.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            @SerializedName("enName")
            private String enName;
            /**
             * A String, so a numeric JSON value keeps its literal text, such as "45", and must be
             * parsed before use as a number.
             */
            @SerializedName("stageOneTime")
            private String stageOneTime;
            @SerializedName("stageOnePtc")
            private String stageOnePtc;
            @SerializedName("stageOneColor")
            private String stageOneColor;
            @SerializedName("stageOneSpeed")
            private String stageOneSpeed;
            @SerializedName("stageTwoTime")
            private String stageTwoTime;
            @SerializedName("stageTwoPtc")
            private String stageTwoPtc;
            @SerializedName("stageTwoColor")
            private String stageTwoColor;
            @SerializedName("stageTwoSpeed")
            private String stageTwoSpeed;
            @SerializedName("stageThreeTime")
            private String stageThreeTime;
            @SerializedName("stageThreePtc")
            private String stageThreePtc;
            @SerializedName("stageThreeColor")
            private String stageThreeColor;
            @SerializedName("stageThreeSpeed")
            private String stageThreeSpeed;
            @SerializedName("imageBright")
            private String imageBright;
            @SerializedName("imageDark")
            private String imageDark;
            @SerializedName("imageBig")
            private String imageBig;
            @SerializedName("imageNew")
            private String imageNew;
            /**
             * 0 covers both a missing key and an explicit 0, as in RecommondMaskBean.
             */
            @SerializedName("theWeight")
            private int theWeight;
            @SerializedName("imageBox")
            private String imageBox;
            @SerializedName("tag")
            private String tag;
            @SerializedName("ean")
            private String ean;
            /**
             * An int, so a JSON true here makes Gson fail for the whole document, not only this
             * element.
             */
            @SerializedName("coolingable")
            private int coolingable;
            @SerializedName("boxEan")
            private String boxEan;
            /**
             * Object-typed, so a numeric value arrives as a Double, for example 2 as 2.0.
             */
            @SerializedName("suggestLevel")
            private Object suggestLevel;
            @SerializedName("maskDetailUrl")
            private String maskDetailUrl;
            @SerializedName("imageRecommond")
            private String imageRecommond;
            /**
             * Object-typed like minTemperture, so both may differ in runtime type from element to
             * element.
             */
            @SerializedName("minTemperture")
            private Object minTemperture;
            @SerializedName("maxTemperture")
            private Object maxTemperture;

            /**
             * Returns the stored string or null, with no check of its format.
             */
            public String getMaskDetailUrl() {
                return maskDetailUrl;
            }

            public void setMaskDetailUrl(String maskDetailUrl) {
                this.maskDetailUrl = maskDetailUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEnName() {
                return enName;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public String getStageOneTime() {
                return stageOneTime;
            }

            public void setStageOneTime(String stageOneTime) {
                this.stageOneTime = stageOneTime;
            }

            public String getStageOnePtc() {
                return stageOnePtc;
            }

            public void setStageOnePtc(String stageOnePtc) {
                this.stageOnePtc = stageOnePtc;
            }

            public String getStageOneColor() {
                return stageOneColor;
            }

            public void setStageOneColor(String stageOneColor) {
                this.stageOneColor = stageOneColor;
            }

            public String getStageOneSpeed() {
                return stageOneSpeed;
            }

            public void setStageOneSpeed(String stageOneSpeed) {
                this.stageOneSpeed = stageOneSpeed;
            }

            public String getStageTwoTime() {
                return stageTwoTime;
            }

            public void setStageTwoTime(String stageTwoTime) {
                this.stageTwoTime = stageTwoTime;
            }

            public String getStageTwoPtc() {
                return stageTwoPtc;
            }

            public void setStageTwoPtc(String stageTwoPtc) {
                this.stageTwoPtc = stageTwoPtc;
            }

            public String getStageTwoColor() {
                return stageTwoColor;
            }

            public void setStageTwoColor(String stageTwoColor) {
                this.stageTwoColor = stageTwoColor;
            }

            public String getStageTwoSpeed() {
                return stageTwoSpeed;
            }

            public void setStageTwoSpeed(String stageTwoSpeed) {
                this.stageTwoSpeed = stageTwoSpeed;
            }

            public String getStageThreeTime() {
                return stageThreeTime;
            }

            public void setStageThreeTime(String stageThreeTime) {
                this.stageThreeTime = stageThreeTime;
            }

            public String getStageThreePtc() {
                return stageThreePtc;
            }

            public void setStageThreePtc(String stageThreePtc) {
                this.stageThreePtc = stageThreePtc;
            }

            public String getStageThreeColor() {
                return stageThreeColor;
            }

            public void setStageThreeColor(String stageThreeColor) {
                this.stageThreeColor = stageThreeColor;
            }

            public String getStageThreeSpeed() {
                return stageThreeSpeed;
            }

            public void setStageThreeSpeed(String stageThreeSpeed) {
                this.stageThreeSpeed = stageThreeSpeed;
            }

            public String getImageBright() {
                return imageBright;
            }

            public void setImageBright(String imageBright) {
                this.imageBright = imageBright;
            }

            public String getImageDark() {
                return imageDark;
            }

            public void setImageDark(String imageDark) {
                this.imageDark = imageDark;
            }

            public String getImageBig() {
                return imageBig;
            }

            public void setImageBig(String imageBig) {
                this.imageBig = imageBig;
            }

            public String getImageNew() {
                return imageNew;
            }

            public void setImageNew(String imageNew) {
                this.imageNew = imageNew;
            }

            public int getTheWeight() {
                return theWeight;
            }

            public void setTheWeight(int theWeight) {
                this.theWeight = theWeight;
            }

            public String getImageBox() {
                return imageBox;
            }

            public void setImageBox(String imageBox) {
                this.imageBox = imageBox;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getEan() {
                return ean;
            }

            public void setEan(String ean) {
                this.ean = ean;
            }

            /**
             * Returns the raw int with no range enforced, same as in RecommondMaskBean.
             */
            public int getCoolingable() {
                return coolingable;
            }

            public void setCoolingable(int coolingable) {
                this.coolingable = coolingable;
            }

            public String getBoxEan() {
                return boxEan;
            }

            public void setBoxEan(String boxEan) {
                this.boxEan = boxEan;
            }

            /**
             * The runtime type follows the JSON token, so test it with instanceof before casting.
             */
            public Object getSuggestLevel() {
                return suggestLevel;
            }

            public void setSuggestLevel(Object suggestLevel) {
                this.suggestLevel = suggestLevel;
            }

            public String getImageRecommond() {
                return imageRecommond;
            }

            public void setImageRecommond(String imageRecommond) {
                this.imageRecommond = imageRecommond;
            }

            public Object getMinTemperture() {
                return minTemperture;
            }

            public void setMinTemperture(Object minTemperture) {
                this.minTemperture = minTemperture;
            }

            /**
             * May be null or a Double for a numeric value; cast through Number before comparing
             * with getMinTemperture().
             */
            public Object getMaxTemperture() {
                return maxTemperture;
            }

            /**
             * Accepts any type, so after this call the stored value need not match what Gson would
             * produce.
             */
            public void setMaxTemperture(Object maxTemperture) {
                this.maxTemperture = maxTemperture;
            }
        }
    }
}
