package com.dorrefen.foreoasianapp.bean;

/**
 * One entry of the menu on the mine page: its icon and title.
 */
public class MeMenuBean {

    private int iconRes;
    private String name;

    public MeMenuBean(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }
}
