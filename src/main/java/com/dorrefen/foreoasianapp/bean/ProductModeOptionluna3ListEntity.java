package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of productModeOption/luna3 and luna3plus list: the custom anti-aging modes (LUNA 3) and
 * EMS modes (LUNA 3 plus). Serializable because it is passed to the mode screens in an intent.
 */
public class ProductModeOptionluna3ListEntity implements Serializable {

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

    public static class ReturnDataBean implements Serializable {

        @SerializedName("customAntiAgingMode")
        private List<CustomAntiAgingModeBean> customAntiAgingMode;
        @SerializedName("emsMode")
        private List<CustomAntiAgingModeBean> emsMode;

        public List<CustomAntiAgingModeBean> getCustomAntiAgingMode() {
            return customAntiAgingMode;
        }

        public List<CustomAntiAgingModeBean> getEmsMode() {
            return emsMode;
        }

        public static class CustomAntiAgingModeBean implements Serializable {

            @SerializedName("customRunModeList")
            private List<CustomRunModeListBean> customRunModeList;

            public List<CustomRunModeListBean> getCustomRunModeList() {
                return customRunModeList;
            }

            public static class CustomRunModeListBean implements Serializable {
            }
        }
    }
}
