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

        @SerializedName("themeName")
        private String themeName;
        @SerializedName("themeInfoDtos")
        private List<ThemeInfoDtosBean> themeInfoDtos;

        public String getThemeName() {
            return themeName;
        }

        public List<ThemeInfoDtosBean> getThemeInfoDtos() {
            return themeInfoDtos;
        }

        /**
         * One banner of a theme row. type "1" opens jumpUrl as a web page, "2" the series whose id
         * is jumpUrl, "3" an app page.
         */
        public static class ThemeInfoDtosBean {

            @SerializedName("imgUrl")
            private String imgUrl;
            @SerializedName("jumpUrl")
            private String jumpUrl;
            @SerializedName("type")
            private String type;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getType() {
                return type;
            }
        }
    }
}
