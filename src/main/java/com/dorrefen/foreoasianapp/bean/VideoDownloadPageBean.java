/*
 * Describes one group on the video download page: its title, colour, thumbnail and a count, plus
 * the videos in detailList. Only Gson fills the values, and they are read through getters alone.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of treatment videos (one per device) with its videos in detailList.
 */
public class VideoDownloadPageBean {

    @SerializedName("title")
    private String title;
    /**
     * A separate value sent by the server. Nothing here ties it to detailList.size(), so the two
     * can differ.
     */
    @SerializedName("count")
    private int count;
    /**
     * Raw text. Turning it into a colour needs a parser such as Color.parseColor, which throws on
     * a malformed value.
     */
    @SerializedName("color")
    private String color;
    @SerializedName("smallImage")
    private String smallImage;
    @SerializedName("detailList")
    private List<DetailListBean> detailList;

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public String getColor() {
        return color;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * One video: videoDownloadUrl, its title smallTxt, thumbnail smallImage and size as text.
     */
    public static class DetailListBean {

        @SerializedName("videoDownloadUrl")
        private String videoDownloadUrl;
        @SerializedName("smallTxt")
        private String smallTxt;
        @SerializedName("smallImage")
        private String smallImage;
        @SerializedName("size")
        private String size;

        public String getVideoDownloadUrl() {
            return videoDownloadUrl;
        }

        public String getSmallTxt() {
            return smallTxt;
        }

        public String getSmallImage() {
            return smallImage;
        }

        public String getSize() {
            return size;
        }
    }
}
