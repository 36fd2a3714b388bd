package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of userMallShoppingCartSkuCountAll: data is the number of items in the cart, as text.
 */
public class UserMallShoppingCartSkuCountAllEntity extends V2ResultData {

    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
