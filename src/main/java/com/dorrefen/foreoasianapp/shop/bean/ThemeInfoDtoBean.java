package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of mallThemeConfig/mallThemeConfigList: the themed banner rows of the shop page.
 */
public class ThemeInfoDtoBean extends V2ResultData {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("themeInfoDtos")
        private List<ThemeInfoDtosBean> themeInfoDtos;

        public List<ThemeInfoDtosBean> getThemeInfoDtos() {
            return themeInfoDtos;
        }

        public static class ThemeInfoDtosBean {
        }
    }
}
