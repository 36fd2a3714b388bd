/*
 * Holds the parsed device-list reply. The result flag and message sit at the top, and returnData
 * holds two lists of the same ProductDeviceListBean type, one for the app's own devices and one
 * for FAQ devices. Only Gson fills the fields; the class exposes getters alone.
 */
package com.dorrefen.foreoasianapp.bean;

import com.clj.fastble.data.ProductDeviceListBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of dorrefen/device/getProductDeviceDetailList and getRegisteredDeviceList: the user's
 * registered products, split into the app's own devices and the FAQ devices.
 */
public class ProductDeviceDetailListEntity {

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

        /**
         * Null when the reply has no productDeviceList key, because Gson leaves an absent field
         * unset instead of giving an empty list; the same applies to faqDeviceList.
         */
        @SerializedName("productDeviceList")
        private List<ProductDeviceListBean> productDeviceList;
        @SerializedName("faqDeviceList")
        private List<ProductDeviceListBean> faqDeviceList;

        public List<ProductDeviceListBean> getProductDeviceList() {
            return productDeviceList;
        }

        public List<ProductDeviceListBean> getFaqDeviceList() {
            return faqDeviceList;
        }
    }
}
