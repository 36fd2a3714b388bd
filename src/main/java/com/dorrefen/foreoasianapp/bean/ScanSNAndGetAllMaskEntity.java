/*
 * Gson model of a scan response: a success flag, code and message wrap a ReturnDataBean, which
 * carries two scan indexes, several MaskBean lists and one current MaskBean. Gson fills the
 * private fields by reflection through the SerializedName keys, so the setters play no part in
 * parsing. Any key missing from the JSON leaves its field at null, false or 0. The two toString
 * methods nest, so printing the envelope also prints the inner bean.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScanSNAndGetAllMaskEntity {

    /**
     * Gson leaves this false when the key is absent, so a missing flag reads the same as an
     * explicit false.
     */
    @SerializedName("result")
    private boolean result;
    @SerializedName("code")
    private String code;
    @SerializedName("returnMsg")
    private String returnMsg;
    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnDataBean returnData) {
        this.returnData = returnData;
    }

    @Override
    public String toString() {
        return "ScanSNAndGetAllMaskEntity{" +
                "result=" + result +
                ", code='" + code + '\'' +
                ", returnMsg='" + returnMsg + '\'' +
                ", returnData=" + returnData +
                '}';
    }

    public static class ReturnDataBean {

        /**
         * ScanIndex and scanIndex differ only in the case of their first letter; Gson matches keys
         * case-sensitively, so each is filled only by its own JSON key and the other stays 0.
         */
        @SerializedName("ScanIndex")
        private int ScanIndex;
        @SerializedName("scanIndex")
        private int scanIndex;
        @SerializedName("UserMasks")
        private List<MaskBean> UserMasks;
        @SerializedName("ScanMaskList")
        private List<MaskBean> ScanMaskList;
        @SerializedName("currentScan")
        private MaskBean currentScan;
        @SerializedName("userMaskUfo2List")
        private List<MaskBean> userMaskUfo2List;

        /**
         * Reads the lower-case scanIndex field, while getScanIndex below reads the capitalized
         * one; swapping the two calls returns the other key's value.
         */
        public int getscanIndex() {
            return scanIndex;
        }

        public void setscanIndex(int scanIndex) {
            this.scanIndex = scanIndex;
        }

        public int getScanIndex() {
            return ScanIndex;
        }

        public void setScanIndex(int ScanIndex) {
            this.ScanIndex = ScanIndex;
        }

        public List<MaskBean> getUserMasks() {
            return UserMasks;
        }

        public void setUserMasks(List<MaskBean> UserMasks) {
            this.UserMasks = UserMasks;
        }

        public List<MaskBean> getScanMaskList() {
            return ScanMaskList;
        }

        public void setScanMaskList(List<MaskBean> ScanMaskList) {
            this.ScanMaskList = ScanMaskList;
        }

        public MaskBean getCurrentScan() {
            return currentScan;
        }

        public void setCurrentScan(MaskBean currentScan) {
            this.currentScan = currentScan;
        }

        public List<MaskBean> getUserMaskUfo2List() {
            return userMaskUfo2List;
        }

        public void setUserMaskUfo2List(List<MaskBean> userMaskUfo2List) {
            this.userMaskUfo2List = userMaskUfo2List;
        }

        /**
         * Prints only ScanIndex and the two capitalized lists; scanIndex, currentScan and
         * userMaskUfo2List are left out, and a null list prints as null.
         */
        @Override
        public String toString() {
            return "ReturnDataBean{" +
                    "ScanIndex=" + ScanIndex +
                    ", UserMasks=" + UserMasks +
                    ", ScanMaskList=" + ScanMaskList +
                    '}';
        }
    }
}
