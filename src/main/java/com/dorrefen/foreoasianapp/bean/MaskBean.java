/*
 * Holds the description of one mask type as a mutable bean: three stages of settings (time, ptc,
 * color, speed, plus an rgb color per stage), image, video and detail links, stock and ownership
 * counters, temperature limits, and a list of ViewJsonListBean detail entries. Callers fill it
 * through the setters and read it back through the getters, and no method checks or converts any
 * value on the way in. The natural order, given by compareTo, sorts beans by their position text.
 * isSheetMask derives a flag from maskType, and toString renders every field as one string.
 */
package com.dorrefen.foreoasianapp.bean;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("AlibabaRemoveCommentedCode")
public class MaskBean extends ResultData implements Comparable<MaskBean>, Serializable {
    private int maskTypeId; // 面膜ID
    private String name; // 中文名称
    private String enName; // 英文名称

    /**
     * Every stage value is kept as raw text and nothing here parses it, so a caller that reads
     * time or speed as a number must parse it and handle null itself.
     */
    private String stageOneTime; // 第一阶段持续时长
    private String stageOnePtc; // 第一阶段持续制冷类型
    private String stageOneColor; // 第一阶段持续灯光颜色
    private String stageOneSpeed; // 第一阶段持续震动速度

    private String stageTwoTime; // 第二阶段持续时长
    private String stageTwoPtc; // 第二阶段持续制冷类型
    private String stageTwoColor; // 第二阶段持续灯光颜色
    private String stageTwoSpeed; // 第二阶段持续震动速度

    private String stageThreeTime; // 第三阶段持续时长
    private String stageThreePtc; // 第三阶段持续制冷类型
    private String stageThreeColor; // 第三阶段持续灯光颜色
    private String stageThreeSpeed; // 第三阶段持续震动速度

    /**
     * This text field lives beside the int maskCoolable. Neither is derived from the other, so
     * setting one leaves the other unchanged.
     */
    private String coolingable;
    private String imageBright; // 中文：明亮背景下的效果图
    private String imageDark; // 中文：黑暗背景下的效果图
    private String imageBig; // 中文：单个方法使用效果图
    private String imageBox; // 中文：面膜盒子效果图
    /**
     * Position is the only key compareTo uses, and the comparison is textual rather than numeric.
     */
    private String position; // 按照从小到大的顺序排序的位置
    private String tag; // 标签
    /**
     * The int counters count, stock and currentSNStock read as 0 until they are set, so 0 cannot
     * tell "none" apart from "never filled".
     */
    private int count; // 用户拥有的面膜数量
    private int stock; // 商品库存
    private int currentSNStock;//当前SN号库存
    private String defaults; // 是否默认选中某种面膜

    // app是否显示面膜的SN号错误标志，false为正常显示
    private boolean isMaskSNError = false;

    private int maskCoolable;// 是否是 制冷SKU
    private String ean;// 商品的条形码
    private String imageNew;// 新样式图片，用于显示面膜效果

    /**
     * Both limits default to 0, and no setter checks that min is not above max.
     */
    private int maxTemperture;// 面膜最大温度限制
    private int minTemperture;// 面膜最小温度限制

    private String videoDownloadUrl;// 下载视频的URL
    private String downloadSmallImage;// 小效果图
    private String downloadSmallTxt;// 小效果图文字描述
    private String videoSize;// 视频的size 字符串格式

    private String useAgainTime;// 再次使用的间隔时间

    private String maskDetailUrl;// 面膜详情网页 url

    /**
     * The rgb strings are independent of the named stage colors: neither is filled from the other,
     * so the two forms can disagree.
     */
    private String stageOneRgb;// 第一阶段持续灯光颜色，rgb格式
    private String stageTwoRgb;// 第二阶段持续灯光颜色，rgb格式
    private String stageThreeRgb;// 第三阶段持续灯光颜色，rgb格式

    private String durationTxt;// 面膜时长文字
    private String durationImg;// 面膜时长图片

    private String detailTxt;// 详情文字
    private String maskType;  // 面膜类型，"sheetMask" 为片状面膜


    private List<ViewJsonListBean> viewJsonList;// 详情描述列表


    public String getCoolingable() {
        return coolingable;
    }

    public void setCoolingable(String coolingable) {
        this.coolingable = coolingable;
    }

    public String getStageOneRgb() {
        return stageOneRgb;
    }

    public void setStageOneRgb(String stageOneRgb) {
        this.stageOneRgb = stageOneRgb;
    }

    public String getStageTwoRgb() {
        return stageTwoRgb;
    }

    public void setStageTwoRgb(String stageTwoRgb) {
        this.stageTwoRgb = stageTwoRgb;
    }

    public String getStageThreeRgb() {
        return stageThreeRgb;
    }

    public void setStageThreeRgb(String stageThreeRgb) {
        this.stageThreeRgb = stageThreeRgb;
    }

    public String getMaskDetailUrl() {
        return maskDetailUrl;
    }

    public void setMaskDetailUrl(String maskDetailUrl) {
        this.maskDetailUrl = maskDetailUrl;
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

    public String getDurationTxt() {
        return durationTxt;
    }

    public void setDurationTxt(String durationTxt) {
        this.durationTxt = durationTxt;
    }

    public String getDurationImg() {
        return durationImg;
    }

    public void setDurationImg(String durationImg) {
        this.durationImg = durationImg;
    }

    public String getDetailTxt() {
        return detailTxt;
    }

    public void setDetailTxt(String detailTxt) {
        this.detailTxt = detailTxt;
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
    public int compareTo(MaskBean maskBean) {
        // Delegates to String.compareTo, so the order is lexicographic. For example "1" < "10" <
        // "2", and equal positions compare as 0. A null position on either bean throws
        // NullPointerException.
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
     * The field is isMaskSNError but the accessors are isMaskSNError and setMaskSNError, so
     * bean-convention tools see the property as maskSNError.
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
     * getImage_new and setImage_new read and write the same imageNew field as getImageNew and
     * setImageNew, so a write through either pair is visible through the other.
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

    public void setMaxTemperture(int maxTemperture) {
        this.maxTemperture = maxTemperture;
    }

    public int getMinTemperture() {
        return minTemperture;
    }

    public void setMinTemperture(int minTemperture) {
        this.minTemperture = minTemperture;
    }

    public String getVideoDownloadUrl() {
        return videoDownloadUrl;
    }

    public void setVideoDownloadUrl(String videoDownloadUrl) {
        this.videoDownloadUrl = videoDownloadUrl;
    }

    public String getImageNew() {
        return imageNew;
    }

    public void setImageNew(String imageNew) {
        this.imageNew = imageNew;
    }

    public String getDownloadSmallImage() {
        return downloadSmallImage;
    }

    public void setDownloadSmallImage(String downloadSmallImage) {
        this.downloadSmallImage = downloadSmallImage;
    }

    public String getDownloadSmallTxt() {
        return downloadSmallTxt;
    }

    public void setDownloadSmallTxt(String downloadSmallTxt) {
        this.downloadSmallTxt = downloadSmallTxt;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public String getUseAgainTime() {
        return useAgainTime;
    }

    public void setUseAgainTime(String useAgainTime) {
        this.useAgainTime = useAgainTime;
    }

    public List<ViewJsonListBean> getViewJsonList() {
        return viewJsonList;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through the bean.
     * The list stays null until this is called.
     */
    public void setViewJsonList(List<ViewJsonListBean> viewJsonList) {
        this.viewJsonList = viewJsonList;
    }

    public String getMaskType() {
        return maskType;
    }

    /**
     * Calling equalsIgnoreCase on the literal means a null maskType yields false instead of
     * throwing, while "SHEETMASK" or "SheetMask" yield true. The boolean is autoboxed, so the
     * result is never null.
     */
    public Boolean isSheetMask() {
        return "sheetMask".equalsIgnoreCase(maskType);
    }


    public void setMaskType(String maskType) {
        this.maskType = maskType;
    }


    /**
     * Being non-static, each instance holds an implicit reference to an enclosing MaskBean.
     * Creating one therefore needs an outer instance (outer.new ViewJsonListBean()), and
     * serializing one also writes that enclosing bean.
     */
    public class ViewJsonListBean implements Serializable {
        private int id;
        private String img;
        private String txt;
        /**
         * Sort is only carried per entry. Nothing here orders viewJsonList by it, so the list
         * keeps whatever order it was set with.
         */
        private int sort;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }


    @Override
    public String toString() {
        // String fields appear in single quotes, and null fields print as null. viewJsonList
        // prints through the list's toString. ViewJsonListBean defines no toString, so each entry
        // shows Object's class-name-and-hash form rather than its img or txt.
        return "MaskBean{" +
                "maskTypeId=" + maskTypeId +
                ", name='" + name + '\'' +
                ", enName='" + enName + '\'' +
                ", stageOneTime='" + stageOneTime + '\'' +
                ", stageOnePtc='" + stageOnePtc + '\'' +
                ", stageOneColor='" + stageOneColor + '\'' +
                ", stageOneSpeed='" + stageOneSpeed + '\'' +
                ", stageTwoTime='" + stageTwoTime + '\'' +
                ", stageTwoPtc='" + stageTwoPtc + '\'' +
                ", stageTwoColor='" + stageTwoColor + '\'' +
                ", stageTwoSpeed='" + stageTwoSpeed + '\'' +
                ", stageThreeTime='" + stageThreeTime + '\'' +
                ", stageThreePtc='" + stageThreePtc + '\'' +
                ", stageThreeColor='" + stageThreeColor + '\'' +
                ", stageThreeSpeed='" + stageThreeSpeed + '\'' +
                ", coolingable='" + coolingable + '\'' +
                ", imageBright='" + imageBright + '\'' +
                ", imageDark='" + imageDark + '\'' +
                ", imageBig='" + imageBig + '\'' +
                ", imageBox='" + imageBox + '\'' +
                ", position='" + position + '\'' +
                ", tag='" + tag + '\'' +
                ", count=" + count +
                ", stock=" + stock +
                ", currentSNStock=" + currentSNStock +
                ", isMaskSNError=" + isMaskSNError +
                ", defaults='" + defaults + '\'' +
                ", maskCoolable=" + maskCoolable +
                ", ean='" + ean + '\'' +
                ", imageNew='" + imageNew + '\'' +
                ", maxTemperture=" + maxTemperture +
                ", minTemperture=" + minTemperture +
                ", videoDownloadUrl='" + videoDownloadUrl + '\'' +
                ", downloadSmallImage='" + downloadSmallImage + '\'' +
                ", downloadSmallTxt='" + downloadSmallTxt + '\'' +
                ", videoSize='" + videoSize + '\'' +
                ", useAgainTime='" + useAgainTime + '\'' +
                ", maskDetailUrl='" + maskDetailUrl + '\'' +
                ", stageOneRgb='" + stageOneRgb + '\'' +
                ", stageTwoRgb='" + stageTwoRgb + '\'' +
                ", stageThreeRgb='" + stageThreeRgb + '\'' +
                ", durationTxt='" + durationTxt + '\'' +
                ", durationImg='" + durationImg + '\'' +
                ", detailTxt='" + detailTxt + '\'' +
                ", maskType='" + maskType + '\'' +
                ", viewJsonList=" + viewJsonList +
                '}';
    }
}
