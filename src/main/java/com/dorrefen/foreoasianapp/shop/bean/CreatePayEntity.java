/*
 * Maps the createPay reply to one nested object per pay channel. A caller reads the object that
 * matches the channel it asked for; Gson leaves the others null when the server leaves them out.
 * Both Alipay variants share AliTradePayResBean, since each carries only the order string.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of pay/createPay. For Alipay (payChannel aliAppPay or aliPcreditInstallmentPay) the order
 * string to hand to the SDK is aliOrgRes of aliTradePayRes or aliPcreditInstallmentPayRes; for
 * WeChat (wxAppPay) wxTradeAppPayRes holds the fields of the pay request.
 */
public class CreatePayEntity extends V2ResultData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("aliTradePayRes")
        private AliTradePayResBean aliTradePayRes;
        /**
         * Same type as aliTradePayRes, because the installment reply carries the same single
         * aliOrgRes field.
         */
        @SerializedName("aliPcreditInstallmentPayRes")
        private AliTradePayResBean aliPcreditInstallmentPayRes;
        @SerializedName("wxTradeAppPayRes")
        private WxTradeAppPayResBean wxTradeAppPayRes;

        public AliTradePayResBean getAliTradePayRes() {
            return aliTradePayRes;
        }

        public AliTradePayResBean getAliPcreditInstallmentPayRes() {
            return aliPcreditInstallmentPayRes;
        }

        public WxTradeAppPayResBean getWxTradeAppPayRes() {
            return wxTradeAppPayRes;
        }

        /**
         * Wraps the single aliOrgRes string of an Alipay reply, which the caller passes on as it
         * is.
         */
        public static class AliTradePayResBean {

            @SerializedName("aliOrgRes")
            private String aliOrgRes;

            public String getAliOrgRes() {
                return aliOrgRes;
            }
        }

        /**
         * The fields of the WeChat pay request (PayReq), as the server signed them.
         */
        public static class WxTradeAppPayResBean {

            @SerializedName("appId")
            private String appId;
            @SerializedName("mchId")
            private String mchId;
            @SerializedName("prepayId")
            private String prepayId;
            @SerializedName("nonceStr")
            private String nonceStr;
            /**
             * pack carries the package value of the WeChat request. It and sign, nonceStr and
             * timestamp must be copied unchanged, since a request whose fields differ from those
             * that were signed no longer matches its sign.
             */
            @SerializedName("pack")
            private String pack;
            @SerializedName("sign")
            private String sign;
            /**
             * Kept as text, as the WeChat pay request takes its timestamp as a string.
             */
            @SerializedName("timestamp")
            private String timestamp;
            @SerializedName("tradeType")
            private String tradeType;

            public String getAppId() {
                return appId;
            }

            public String getMchId() {
                return mchId;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public String getPack() {
                return pack;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getTradeType() {
                return tradeType;
            }
        }
    }
}
