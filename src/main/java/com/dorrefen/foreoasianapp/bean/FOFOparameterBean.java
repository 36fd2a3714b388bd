/*
 * Gson reads returnData.resultLevel into a ResultLevelBean on top of whatever ResultData declares;
 * each getter returns null when its key is missing.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of dorrefen/fofo/getLastestFOFO: the cleansing levels of both cheeks under
 * returnData.resultLevel.
 */
public class FOFOparameterBean extends ResultData {

    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        @SerializedName("resultLevel")
        private ResultLevelBean resultLevel;

        public ResultLevelBean getResultLevel() {
            return resultLevel;
        }
    }
}
