package com.dorrefen.foreoasianapp.adapter;

/**
 * One category in the left list of the shop: its id, its icon (grey when not chosen, the other
 * when chosen), its title, and whether it is the chosen one.
 */
public class LeftClassifyEntity {

    private String id;
    private String imgUrlGray;
    private String imgUrlSelect;
    private String title;
    private boolean check;

    public LeftClassifyEntity(String id, String imgUrlGray, String imgUrlSelect, String title) {
        this.id = id;
        this.imgUrlGray = imgUrlGray;
        this.imgUrlSelect = imgUrlSelect;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getImgUrlGray() {
        return imgUrlGray;
    }

    public String getImgUrlSelect() {
        return imgUrlSelect;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
