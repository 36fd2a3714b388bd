/*
 * Gson fills a three-level chain: returnData, then giftCode, then code. Any missing level gives
 * null from its getter, so callers must check each step.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of home/generateGiftCode: the code of the redeemed gift under returnData.giftCode.
 */
public class CodeBean extends ResultData {

    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        @SerializedName("giftCode")
        private GiftCodeBean giftCode;

        public GiftCodeBean getGiftCode() {
            return giftCode;
        }

        public static class GiftCodeBean {

            /**
             * The code is null when the reply has no code key.
             */
            @SerializedName("code")
            private String code;

            public String getCode() {
                return code;
            }
        }
    }
}
