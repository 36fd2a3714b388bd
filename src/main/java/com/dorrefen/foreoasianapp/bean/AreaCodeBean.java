/*
 * The static block builds the list once, when the class loads, in display order. getAreaCodeList
 * hands out that same list every time, not a copy.
 */
package com.dorrefen.foreoasianapp.bean;

import java.util.ArrayList;

/**
 * A phone area code offered at login and registration. The list is fixed; index 0 is the default.
 */
public class AreaCodeBean {

    /**
     * Any caller that changes this list changes it for every later caller as well.
     */
    private static final ArrayList<AreaCodeBean> AREA_CODE_LIST = new ArrayList<>();

    static {
        AREA_CODE_LIST.add(new AreaCodeBean("中国大陆", "+86"));
        AREA_CODE_LIST.add(new AreaCodeBean("中国香港", "+852"));
        AREA_CODE_LIST.add(new AreaCodeBean("中国澳门", "+853"));
        AREA_CODE_LIST.add(new AreaCodeBean("中国台湾", "+886"));
    }

    /**
     * The entry for +86 is at index 0.
     */
    public static ArrayList<AreaCodeBean> getAreaCodeList() {
        return AREA_CODE_LIST;
    }

    private String areaName;
    private String areaCode;

    public AreaCodeBean(String areaName, String areaCode) {
        this.areaName = areaName;
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }
}
