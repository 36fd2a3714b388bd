package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of productModeOption/bear/list: the BEAR treatment modes.
 */
public class GetBearListReturnData {

    @SerializedName("result")
    private boolean result;
    @SerializedName("returnMsg")
    private String returnMsg;
    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public boolean isResult() {
        return result;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        @SerializedName("bearMode")
        private List<BearModeBean> bearMode;

        public List<BearModeBean> getBearMode() {
            return bearMode;
        }

        public static class BearModeBean {
        }
    }
}
