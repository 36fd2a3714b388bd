package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the mask lists (myufo/allMask, myAllMask, allMaskUFO2, ufo2/myUfo2AllMask): the masks
 * under returnData.userMask.
 */
public class MaskMenuBean extends ResultData {

    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        @SerializedName("userMask")
        private List<MaskBean> userMask;

        public List<MaskBean> getUserMask() {
            return userMask;
        }
    }
}
