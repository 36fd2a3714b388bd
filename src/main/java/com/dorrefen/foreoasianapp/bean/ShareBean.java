/*
 * Extends the V1 envelope, so code and returnMsg come from ResultData. The class adds only the
 * nested returnData holding the image url, which is null if the reply omits it.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of upload/getShare: the picture to share under returnData.imgUrl.
 */
public class ShareBean extends ResultData {

    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        @SerializedName("imgUrl")
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
