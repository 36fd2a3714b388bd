/*
 * Holds the four invoice fields of an order, name, tax number, title and type, as strings bound by
 * @SerializedName keys. It can be sent through Java serialization because it implements
 * Serializable.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderInvoiceDto implements Serializable{
    /**
     * invoiceName : 发票名称
     * invoiceTax : 发票税号
     * invoiceTitle : 发票抬头
     * invoiceType : 发票类型
     */

    @SerializedName("invoiceName")
    private String invoiceName;
    @SerializedName("invoiceTax")
    private String invoiceTax;
    @SerializedName("invoiceTitle")
    private String invoiceTitle;
    @SerializedName("invoiceType")
    private String invoiceType;

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getInvoiceTax() {
        return invoiceTax;
    }

    public void setInvoiceTax(String invoiceTax) {
        this.invoiceTax = invoiceTax;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * Copies the four values as given, with no null or format check.
     */
    public OrderInvoiceDto(String invoiceName, String invoiceTax, String invoiceTitle, String invoiceType) {
        this.invoiceName = invoiceName;
        this.invoiceTax = invoiceTax;
        this.invoiceTitle = invoiceTitle;
        this.invoiceType = invoiceType;
    }

    /**
     * The no-arg form leaves every field null, and Gson can use it when building instances from
     * JSON. RequestCreatBuyNowOrderBean.MoiDtoBean carries the same four keys, but it is a
     * separate type and nothing here converts between them.
     */
    public OrderInvoiceDto() {
    }
}
