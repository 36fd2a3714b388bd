package com.dorrefen.foreoasianapp.bean;

/**
 * A device family offered on the search page: its name, the image shown in the list and the
 * animation shown while searching for it.
 */
public class DeviceItem {

    private String name;
    private int imgRes;
    private int bgRes;

    public DeviceItem(String name, int imgRes, int bgRes) {
        this.name = name;
        this.imgRes = imgRes;
        this.bgRes = bgRes;
    }

    public String getName() {
        return name;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getBgRes() {
        return bgRes;
    }
}
