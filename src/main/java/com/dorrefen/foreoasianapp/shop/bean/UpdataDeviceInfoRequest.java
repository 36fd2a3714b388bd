/*
 * Builds the body of a device-info update from a buy channel, a buy date, a numeric id and a list
 * of invoice strings. The only constructor sets all four, and @SerializedName maps them to JSON
 * keys.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UpdataDeviceInfoRequest implements Serializable {
    @SerializedName("buyChannel")
    private String buyChannel;
    @SerializedName("buyDate")
    private String buyDate;
    @SerializedName("id")
    private int id;
    @SerializedName("buyInvoice")
    private List<String> buyInvoice;

    public String getBuyChannel() {
        return buyChannel;
    }

    public void setBuyChannel(String buyChannel) {
        this.buyChannel = buyChannel;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getBuyInvoice() {
        return buyInvoice;
    }

    public void setBuyInvoice(List<String> buyInvoice) {
        this.buyInvoice = buyInvoice;
    }

    /**
     * Stores buyInvoice by reference, not as a copy, so later edits to the caller's list show up
     * in this request. id is an int and so can never be null.
     */
    public UpdataDeviceInfoRequest(String buyChannel, String buyDate, int id, List<String> buyInvoice) {
        this.buyChannel = buyChannel;
        this.buyDate = buyDate;
        this.id = id;
        this.buyInvoice = buyInvoice;

    }
}
