/*
 * Builds a fixed sample mask type for testing. The no-arg constructor fills the name, three
 * identical stages of settings, image links, position, ean, imageNew and temperature limits, and
 * every other field stays at its Java default until a setter changes it. The fields and accessors
 * mirror part of MaskBean's, but this is a separate type: it does not extend MaskBean, so it
 * cannot be passed where a MaskBean is required, and it is not Serializable. Like MaskBean, it
 * orders instances by their position text.
 */
package com.dorrefen.foreoasianapp.bean;

/**
 * 该类是测试用面膜类型
 */
@SuppressWarnings("AlibabaRemoveCommentedCode")
public class MaskTestBean extends ResultData implements Comparable<MaskTestBean> {
    private int maskTypeId;
    private String name;
    private String enName;
    private String stageOneTime;
    private String stageOnePtc;
    private String stageOneColor;
    private String stageOneSpeed;

    private String stageTwoTime;
    private String stageTwoPtc;
    private String stageTwoColor;
    private String stageTwoSpeed;

    private String stageThreeTime;
    private String stageThreePtc;
    private String stageThreeColor;
    private String stageThreeSpeed;

    private String imageBright;
    private String imageDark;
    private String imageBig;
    private String imageBox;

    /**
     * Position is the compareTo key. The constructor sets it, so a fresh instance never fails
     * comparison on a null position.
     */
    private String position;
    private String tag;
    /**
     * The constructor never assigns count, stock or currentSNStock, so they read as 0 on a fresh
     * instance.
     */
    private int count;
    private int stock;
    private int currentSNStock;
    // 是否默认选中某种面膜
    private String defaults;

    // app是否显示面膜的SN号错误标志，false为正常显示
    private boolean isMaskSNError = false;

    /**
     * The constructor does not assign this, so it stays 0 until setMaskCoolable is called.
     */
    private int maskCoolable;// 是否是 制冷SKU
    private String ean;// 商品的条形码
    private String imageNew;// 新样式图片，用于显示面膜效果

    /**
     * The constructor sets max to 50 and min to 15, so a fresh instance has min below max. The
     * setters accept any int without checking that order.
     */
    private int maxTemperture;// 面膜最大温度限制
    private int minTemperture;// 面膜最小温度限制


    /**
     * Each call builds a new instance with the same values, so two fresh instances compare as 0
     * because both positions are "1". All three stages get identical settings, so code that treats
     * stages differently cannot tell them apart with this sample. Tag and defaults stay null,
     * count, stock, currentSNStock and maskCoolable stay 0, and isMaskSNError stays false.
     */
    public MaskTestBean() {
        maskTypeId = 1;
        name = "日间保湿锁水面膜";
        enName = "Make My Day";
        stageOneTime = "5";
        stageOnePtc = "cold";
        stageOneColor = "red";
        stageOneSpeed = "70%";
        stageTwoTime = "5";
        stageTwoPtc = "cold";
        stageTwoColor = "red";
        stageTwoSpeed = "70%";
        stageThreeTime = "5";
        stageThreePtc = "cold";
        stageThreeColor = "red";
        stageThreeSpeed = "70%";
        // The image links are stored as plain strings. Nothing here fetches them or checks that
        // they resolve.
        imageBright = "https://assets.example/049a75b4-6f0a-4397-aff4-b5384b23b115.png?Expires=92436028502";
        imageDark = "https://assets.example/9a43debd-6389-4c24-a915-cdcdb1c9a655.png?Expires=92436028508";
        imageBig = "https://assets.example/01d92a2a-d9ea-4bf1-b06d-d3fb1eaec8f8.png?Expires=92442475937";
        imageBox = "https://assets.example/5ebdfd8b-30eb-41b1-b8fb-8a11e6c3edc1.png";
        position = "1";
        // The ean is kept as text and is not validated.
        ean = "7350092138659";
        imageNew = "https://assets.example/ddeb5836-8f90-4e8d-876e-af3bfe852002.png";
        maxTemperture = 50;
        minTemperture = 15;
    }

    public String getImageBox() {
        return imageBox;
    }

    public void setImageBox(String imageBox) {
        this.imageBox = imageBox;
    }

    public int getMaskTypeId() {
        return maskTypeId;
    }

    public void setMaskTypeId(int maskTypeId) {
        this.maskTypeId = maskTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getDefaults() {
        return defaults;
    }

    public void setDefaults(String defaults) {
        this.defaults = defaults;
    }

    @Override
    public int compareTo(MaskTestBean maskBean) {
        // Uses the same textual comparison as MaskBean: "1" sorts before "2", and "10" also sorts
        // before "2". A null position on either side, possible only after setPosition(null),
        // throws NullPointerException.
        return this.getPosition().compareTo(maskBean.getPosition());
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }


    public int getCurrentSNStock() {
        return currentSNStock;
    }

    public void setCurrentSNStock(int currentSNStock) {
        this.currentSNStock = currentSNStock;
    }


    public boolean isMaskSNError() {
        return isMaskSNError;
    }

    /**
     * The field isMaskSNError is exposed through isMaskSNError and setMaskSNError, so
     * bean-convention tools name the property maskSNError.
     */
    public void setMaskSNError(boolean maskSNError) {
        isMaskSNError = maskSNError;
    }

    public int getMaskCoolable() {
        return maskCoolable;
    }

    public void setMaskCoolable(int maskCoolable) {
        this.maskCoolable = maskCoolable;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    /**
     * Unlike MaskBean, there is no getImageNew or setImageNew here, so this underscore-named pair
     * is the only way to read or replace imageNew.
     */
    public String getImage_new() {
        return imageNew;
    }

    public void setImage_new(String image_new) {
        this.imageNew = image_new;
    }

    public int getMaxTemperture() {
        return maxTemperture;
    }

    /**
     * Overwrites the constructor's value of 50 without any range check, including values below
     * minTemperture.
     */
    public void setMaxTemperture(int maxTemperture) {
        this.maxTemperture = maxTemperture;
    }

    public int getMinTemperture() {
        return minTemperture;
    }

    public void setMinTemperture(int minTemperture) {
        this.minTemperture = minTemperture;
    }
}
