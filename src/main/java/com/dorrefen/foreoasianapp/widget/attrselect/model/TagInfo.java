/*
 * Plain holder for one spec tag; only deploy and select can change after construction.
 */
package com.dorrefen.foreoasianapp.widget.attrselect.model;

/**
 * 选购弹窗里的一个规格(颜色)标签：对应的osProdId、显示文字、小图，是否上架，是否选中
 */
public class TagInfo {

    private String osProdId;
    private String text;
    private String img;
    /**
     * Starts at 0, so a new tag counts as off shelf and is greyed until setDeploy(1).
     */
    private int deploy;
    /**
     * Starts false; the adapter copies it to the view's selected state.
     */
    private boolean select;

    public TagInfo(String osProdId, String text, String img) {
        this.osProdId = osProdId;
        this.text = text;
        this.img = img;
    }

    public String getOsProdId() {
        return osProdId;
    }

    public String getText() {
        return text;
    }

    public String getImg() {
        return img;
    }

    /**
     * 1 上架，其它为已下架
     */
    public int getDeploy() {
        return deploy;
    }

    public void setDeploy(int deploy) {
        this.deploy = deploy;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
