package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of treatment videos (one per device) with its videos in detailList.
 */
public class VideoDownloadPageBean {

    @SerializedName("title")
    private String title;
    @SerializedName("count")
    private int count;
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

    public static class DetailListBean {
    }
}
