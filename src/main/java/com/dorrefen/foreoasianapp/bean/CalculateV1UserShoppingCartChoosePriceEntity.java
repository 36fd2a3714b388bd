package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of calculateV1UserShoppingCartChoosePrice and its V2 twin: the prices of the checked cart
 * items.
 */
public class CalculateV1UserShoppingCartChoosePriceEntity extends V2ResultData {

    @SerializedName("data")
    private CalculateV1UserShoppingCartChoosePriceEntityData data;

    public CalculateV1UserShoppingCartChoosePriceEntityData getData() {
        return data;
    }
}
