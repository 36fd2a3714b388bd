package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.bean.V2ResultData;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the mall actions that answer with a flag (cancel, delete, confirm, cart count changes,
 * coupon exchange): data is true when the action was done.
 */
public class CountBean extends V2ResultData {

    @SerializedName("data")
    private boolean data;

    public boolean isData() {
        return data;
    }
}
