/*
 * Builds the body of an address save in one step: the constructor takes every field, and with no
 * setters the values are fixed once built. The same class serves adding and editing, and only id
 * tells the two apart.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of addUserAddress and editUserAddress. id is empty for a new address.
 */
public class RequestAddressBean {

    @SerializedName("areaId")
    private String areaId;
    @SerializedName("areaName")
    private String areaName;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("detailAddress")
    private String detailAddress;
    @SerializedName("id")
    private String id;
    @SerializedName("isDefault")
    private boolean isDefault;
    @SerializedName("provinceId")
    private String provinceId;
    @SerializedName("provinceName")
    private String provinceName;
    @SerializedName("receiveMobile")
    private String receiveMobile;
    @SerializedName("receiveName")
    private String receiveName;

    /**
     * Takes eleven arguments, ten of them String, so the compiler cannot catch two swapped in a
     * call; they must be passed in the order shown, which is alphabetical by key, e.g. areaId,
     * then areaName, then cityId.
     */
    public RequestAddressBean(String areaId, String areaName, String cityId, String cityName, String detailAddress, String id, boolean isDefault, String provinceId, String provinceName, String receiveMobile, String receiveName) {
        this.areaId = areaId;
        this.areaName = areaName;
        this.cityId = cityId;
        this.cityName = cityName;
        this.detailAddress = detailAddress;
        this.id = id;
        this.isDefault = isDefault;
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.receiveMobile = receiveMobile;
        this.receiveName = receiveName;
    }

    /**
     * Lists every field with string values in single quotes and isDefault bare; Java string
     * joining prints a null field as null, e.g. areaId='null'.
     */
    @Override
    public String toString() {
        return "RequestAddressBean{" +
                "areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", cityId='" + cityId + '\'' +
                ", cityName='" + cityName + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", id='" + id + '\'' +
                ", isDefault=" + isDefault +
                ", provinceId='" + provinceId + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", receiveMobile='" + receiveMobile + '\'' +
                ", receiveName='" + receiveName + '\'' +
                '}';
    }
}
