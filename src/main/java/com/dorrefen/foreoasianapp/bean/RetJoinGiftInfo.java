package com.dorrefen.foreoasianapp.bean;

/**
 * The join gift offered with an order; showDoc is the picture that describes it.
 */
public class RetJoinGiftInfo {

    private String showDoc;

    public String getShowDoc() {
        return showDoc;
    }
}
