/*
 * A plain value object for a greeting entry. It holds a background image, a jump type and value,
 * left and right texts, a display location, an extra amount, a creation time and an id, reached
 * only through getters and setters. It has no SerializedName annotations, so any reflective JSON
 * mapping must use the Java field names as keys.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import java.io.Serializable;

public class GreetingsDto implements Serializable {

    /**
     * Kept as text, not a number, so arithmetic needs a null check and parsing first.
     */
    private String extraAmount;
    /**
     * Reads 0 until it is set, because a primitive long cannot be null.
     */
    private long createDate;//创建时间
    private String greetingsBgImg;//背景图片URL
    private String greetingsJumpType;//跳转类型
    private String greetingsJumpValue;//跳转数据
    /**
     * greetingsLeft and greetingsRight are set independently, and either may stay null.
     */
    private String greetingsLeft;
    private String greetingsLocation;//显示位置
    private String greetingsRight;
    private String id;//ID

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setGreetingsBgImg(String greetingsBgImg) {
        this.greetingsBgImg = greetingsBgImg;
    }

    public String getGreetingsBgImg() {
        return greetingsBgImg;
    }

    public void setGreetingsJumpType(String greetingsJumpType) {
        this.greetingsJumpType = greetingsJumpType;
    }

    public String getGreetingsJumpType() {
        return greetingsJumpType;
    }

    public void setGreetingsJumpValue(String greetingsJumpValue) {
        this.greetingsJumpValue = greetingsJumpValue;
    }

    public String getGreetingsJumpValue() {
        return greetingsJumpValue;
    }

    public void setGreetingsLeft(String greetingsLeft) {
        this.greetingsLeft = greetingsLeft;
    }

    public String getGreetingsLeft() {
        return greetingsLeft;
    }

    public void setGreetingsLocation(String greetingsLocation) {
        this.greetingsLocation = greetingsLocation;
    }

    public String getGreetingsLocation() {
        return greetingsLocation;
    }

    public void setGreetingsRight(String greetingsRight) {
        this.greetingsRight = greetingsRight;
    }

    public String getGreetingsRight() {
        return greetingsRight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getExtraAmount() {
        return extraAmount;
    }

    public void setExtraAmount(String extraAmount) {
        this.extraAmount = extraAmount;
    }
}
