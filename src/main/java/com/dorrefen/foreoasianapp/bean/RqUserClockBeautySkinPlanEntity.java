/*
 * Gson-mapped request body that pairs one beauty-skin plan id with a list of strings; it only
 * stores the two values, so a missing JSON key leaves its field null and nothing is checked.
 */
package com.dorrefen.foreoasianapp.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RqUserClockBeautySkinPlanEntity {

    @SerializedName("beautySkinId")
    private String beautySkinId;//美肤计划Id
    @SerializedName("clockWord")
    private List<String> clockWord;//今日任务完成情况

    public String getBeautySkinId() {
        return beautySkinId;
    }

    public void setBeautySkinId(String beautySkinId) {
        this.beautySkinId = beautySkinId;
    }

    public List<String> getClockWord() {
        return clockWord;
    }

    public void setClockWord(List<String> clockWord) {
        this.clockWord = clockWord;
    }

}
