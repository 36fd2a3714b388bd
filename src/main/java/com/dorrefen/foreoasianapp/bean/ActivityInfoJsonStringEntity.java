/*
 * Plain Gson-mapped holder of three string fields and a list of MallV1ShoppingCartListBean, each
 * bound by @SerializedName to the JSON key of the same name; getters and setters only read and
 * write the fields, with no checks or copying.
 */
package com.dorrefen.foreoasianapp.bean;

import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityInfoJsonStringEntity {

    @SerializedName("activityId")
    private String activityId;
    @SerializedName("matchGroup")
    private String matchGroup;
    @SerializedName("buyTag")
    private String buyTag;
    /**
     * Stores whatever list reference it is given; Gson leaves it null, not empty, when the key is
     * absent.
     */
    @SerializedName("mallSkuBuyDtoList")
    private List<MallV1ShoppingCartListBean> mallSkuBuyDtoList;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getMatchGroup() {
        return matchGroup;
    }

    public void setMatchGroup(String matchGroup) {
        this.matchGroup = matchGroup;
    }

    public String getBuyTag() {
        return buyTag;
    }

    public void setBuyTag(String buyTag) {
        this.buyTag = buyTag;
    }

    public List<MallV1ShoppingCartListBean> getMallSkuBuyDtoList() {
        return mallSkuBuyDtoList;
    }

    public void setMallSkuBuyDtoList(List<MallV1ShoppingCartListBean> mallSkuBuyDtoList) {
        this.mallSkuBuyDtoList = mallSkuBuyDtoList;
    }
}
