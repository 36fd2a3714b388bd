package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of mallBannerList and mallBannerListByDate: the shop home banners.
 */
public class ShopBannerListBean extends V2ResultData {

    @SerializedName("data")
    private List<BannerList> data;

    public List<BannerList> getData() {
        return data;
    }
}
