/*
 * Holds one shopping-cart response. Gson fills an activity-and-relation object and a list of cart
 * entries from the JSON keys named in the annotations, and callers read them through plain getters
 * and setters. It is Serializable, and either field is null when its key is absent.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class V1UserShoppingCartListEntity implements Serializable {

    @SerializedName("activityAndRelationDto")
    private ActivityAndRelationDtoBean activityAndRelationDto;
    @SerializedName("mallV1ShoppingCartList")
    private List<MallV1ShoppingCartListBean> mallV1ShoppingCartList;

    public ActivityAndRelationDtoBean getActivityAndRelationDto() {
        return activityAndRelationDto;
    }

    public void setActivityAndRelationDto(ActivityAndRelationDtoBean activityAndRelationDto) {
        this.activityAndRelationDto = activityAndRelationDto;
    }

    public List<MallV1ShoppingCartListBean> getMallV1ShoppingCartList() {
        return mallV1ShoppingCartList;
    }

    public void setMallV1ShoppingCartList(List<MallV1ShoppingCartListBean> mallV1ShoppingCartList) {
        this.mallV1ShoppingCartList = mallV1ShoppingCartList;
    }

}
