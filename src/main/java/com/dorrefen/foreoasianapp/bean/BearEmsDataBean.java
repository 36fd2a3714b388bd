package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The BEAR EMS level tables read from the assets NewBearEmsLevelData.json and
 * NewBearMiniEmsLevelData.json: one table per mode, each row a level and its value, e.g. ["1",
 * "40"].
 */
public class BearEmsDataBean {

    @SerializedName("initialData")
    private List<InitialDataBean> initialData;

    public List<InitialDataBean> getInitialData() {
        return initialData;
    }

    public static class InitialDataBean {

        @SerializedName("mode")
        private int mode;
        @SerializedName("levelData")
        private List<List<String>> levelData;

        public int getMode() {
            return mode;
        }

        public List<List<String>> getLevelData() {
            return levelData;
        }
    }
}
