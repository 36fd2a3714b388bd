package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of addUserAddress: data is the address as saved.
 */
public class AddAddressBean extends V2ResultData {

    @SerializedName("data")
    private ListAddressBean data;

    public ListAddressBean getData() {
        return data;
    }
}
