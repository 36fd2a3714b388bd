package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of upload/uploadImg for the avatar: the url of the stored picture under returnData.imgURL.
 */
public class UploadPhotoBean extends ResultData {

    @SerializedName("returnData")
    private ReturnDataBean returnData;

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
