/*
 * Parses the image-upload reply with its own result flag and returnMsg instead of extending
 * ResultData, so it has no code field. The stored picture's url is read through
 * getReturnData().getImgURL(), which needs a null check on returnData first.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of upload/uploadImg: the url of the stored picture under returnData.imgURL.
 */
public class UploadImageResponseEntity {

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

        @SerializedName("imgURL")
        private String imgURL;

        public String getImgURL() {
            return imgURL;
        }
    }
}
