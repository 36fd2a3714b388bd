/*
 * Holds one address as Gson fills it and as the edit form then changes it in place. The fields are
 * public so they can be written directly; setters exist only for provinceId, cityId and areaId.
 * Each region is kept as an id and a name that are set apart, so changing one does not change the
 * other.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One saved delivery address of the user (mallUserAddress). Serializable because it is passed
 * between the address screens in intents and bundles. The address form writes the fields directly.
 */
public class ListAddressBean implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("receiveName")
    public String receiveName;
    @SerializedName("receiveMobile")
    public String receiveMobile;
    @SerializedName("provinceId")
    public String provinceId;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("cityId")
    public String cityId;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("areaId")
    public String areaId;
    @SerializedName("areaName")
    public String areaName;
    @SerializedName("detailAddress")
    public String detailAddress;
    /**
     * A missing isDefault key leaves false, so an address counts as not default unless the server
     * says so.
     */
    @SerializedName("isDefault")
    public boolean isDefault;

    public String getId() {
        return id;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public String getProvinceId() {
        return provinceId;
    }

    /**
     * Sets only the id; provinceName must be written through its field, or the pair can name two
     * regions.
     */
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
