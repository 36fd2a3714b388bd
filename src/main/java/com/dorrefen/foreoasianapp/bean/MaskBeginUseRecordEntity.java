/*
 * Gson reads only result; other reply keys are dropped, and a missing result reads as false.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of myufo/maskBeginUseRecord.
 */
public class MaskBeginUseRecordEntity {

    @SerializedName("result")
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
