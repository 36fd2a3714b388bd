package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of mallActivity2024/addPointPartyPoint: popup is the message to show for the points given,
 * if any.
 */
public class AddPointPartyPointEntity extends V2ResultData {

    @SerializedName("popup")
    private String popup;

    public String getPopup() {
        return popup;
    }
}
