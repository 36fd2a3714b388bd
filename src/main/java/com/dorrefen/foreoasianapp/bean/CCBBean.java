package com.dorrefen.foreoasianapp.bean;

/**
 * One item of the speed circle menu (CCBCircleMenuLayout): its position in the circle, whether it
 * can be picked and the drawable drawn for it (filled up to the current level, outlined above).
 */
public class CCBBean {

    private int position;
    private boolean clickable;
    private int imageRes;

    public CCBBean(int position, boolean clickable, int imageRes) {
        this.position = position;
        this.clickable = clickable;
        this.imageRes = imageRes;
    }

    public boolean isClickable() {
        return clickable;
    }

    public int getImageRes() {
        return imageRes;
    }
}
