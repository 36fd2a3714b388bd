package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of home/getPointGift: the gifts that can be bought with charm points.
 */
public class GiftsBean extends ResultData {

    @SerializedName("returnData")
    private ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {

        @SerializedName("pointGiftList")
        private List<PointGiftListBean> pointGiftList;

        public List<PointGiftListBean> getPointGiftList() {
            return pointGiftList;
        }

        public static class PointGiftListBean {

        }
    }
}
