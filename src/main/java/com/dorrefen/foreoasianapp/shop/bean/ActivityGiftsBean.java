/*
 * Describes one gift item that Gson decodes from JSON, using the key named in each
 * @SerializedName. ActivityAndRelationDtoBean holds a list of these under its activityGifts key.
 * Each gift links back to an activity and a relation by id and names a SKU. It also carries
 * mall-side name, image, price and quantity text, a second group of fields prefixed os, and
 * classify and series ids. Like the activity bean it is plain getters and setters with no
 * validation, so absent keys leave null Strings and 0 longs.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets a gift be passed whole through Java serialization or any API that
 * requires it. Every field is a String or a long, so nothing it holds blocks serialization.
 */
public class ActivityGiftsBean implements Serializable{

    /**
     * id : xxxx
     * activityId : aaaaaa
     * activityRelationId : xxxxxx
     * skuId : xxxxxx
     * mallSkuName : xxxxxx
     * mallSkuFullName : xxxxxx
     * mallSkuMainImg : xxxxxx
     * mallSkuOriginPrice : xxxxxx
     * mallSkuSellPrice : xxxxxx
     * mallSkuSmallImg : http://xxxxx
     * mallSkuSmallText : this  is qqq
     * mallSkuSubtitle : qqqq
     * mallSkuQty : xxxxx
     * osProdId : xxxxxx
     * osProdName : xxxxxx
     * osEanCode : xxxxxx
     * osReleaseDate : xxxxxx
     * osPreview : http://xxxxx
     * osRrpCnyPrice : xxxxxx
     * classifyId : xxxxxx
     * seriesId : xxxxxx
     * qty : xxxxx
     * createDate : xxxxx
     */

    @SerializedName("id")
    private String id;
    /**
     * activityId and activityRelationId are plain strings. Nothing here checks that they match the
     * activity whose list contains this gift, so that consistency depends on the data received.
     */
    @SerializedName("activityId")
    private String activityId;
    @SerializedName("activityRelationId")
    private String activityRelationId;
    @SerializedName("skuId")
    private String skuId;
    @SerializedName("mallSkuName")
    private String mallSkuName;
    @SerializedName("mallSkuFullName")
    private String mallSkuFullName;
    @SerializedName("mallSkuMainImg")
    private String mallSkuMainImg;
    /**
     * Prices are kept as text rather than numbers. A JSON 199.00 goes through Gson's String
     * reading and is stored as "199.00" with its trailing zeros, which a double would drop. Any
     * sum or comparison needs an explicit parse, for example with BigDecimal.
     */
    @SerializedName("mallSkuOriginPrice")
    private String mallSkuOriginPrice;
    @SerializedName("mallSkuSellPrice")
    private String mallSkuSellPrice;
    @SerializedName("mallSkuSmallImg")
    private String mallSkuSmallImg;
    @SerializedName("mallSkuSmallText")
    private String mallSkuSmallText;
    @SerializedName("mallSkuSubtitle")
    private String mallSkuSubtitle;
    /**
     * mallSkuQty and the later qty are separate keys, and both are text. A JSON 5 under either one
     * arrives as "5" and must be parsed before counting.
     */
    @SerializedName("mallSkuQty")
    private String mallSkuQty;
    @SerializedName("osProdId")
    private String osProdId;
    @SerializedName("osProdName")
    private String osProdName;
    @SerializedName("osEanCode")
    private String osEanCode;
    /**
     * osReleaseDate is a primitive long, like createDate below. An absent key or JSON null leaves
     * 0. A string that does not parse as a number makes Gson throw for the whole gift.
     */
    @SerializedName("osReleaseDate")
    private long osReleaseDate;
    @SerializedName("osPreview")
    private String osPreview;
    /**
     * This price is text like the mall prices, so the same rule holds: parse it before any
     * arithmetic.
     */
    @SerializedName("osRrpCnyPrice")
    private String osRrpCnyPrice;
    @SerializedName("classifyId")
    private String classifyId;
    @SerializedName("seriesId")
    private String seriesId;
    @SerializedName("qty")
    private String qty;
    @SerializedName("createDate")
    private long createDate;

    /**
     * The getters return fields directly, with no defaulting. Each String getter may return null
     * when the JSON lacked that key, so callers that format or parse these values should check
     * first.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityRelationId() {
        return activityRelationId;
    }

    public void setActivityRelationId(String activityRelationId) {
        this.activityRelationId = activityRelationId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getMallSkuName() {
        return mallSkuName;
    }

    public void setMallSkuName(String mallSkuName) {
        this.mallSkuName = mallSkuName;
    }

    public String getMallSkuFullName() {
        return mallSkuFullName;
    }

    public void setMallSkuFullName(String mallSkuFullName) {
        this.mallSkuFullName = mallSkuFullName;
    }

    public String getMallSkuMainImg() {
        return mallSkuMainImg;
    }

    public void setMallSkuMainImg(String mallSkuMainImg) {
        this.mallSkuMainImg = mallSkuMainImg;
    }

    public String getMallSkuOriginPrice() {
        return mallSkuOriginPrice;
    }

    public void setMallSkuOriginPrice(String mallSkuOriginPrice) {
        this.mallSkuOriginPrice = mallSkuOriginPrice;
    }

    public String getMallSkuSellPrice() {
        return mallSkuSellPrice;
    }

    public void setMallSkuSellPrice(String mallSkuSellPrice) {
        this.mallSkuSellPrice = mallSkuSellPrice;
    }

    public String getMallSkuSmallImg() {
        return mallSkuSmallImg;
    }

    public void setMallSkuSmallImg(String mallSkuSmallImg) {
        this.mallSkuSmallImg = mallSkuSmallImg;
    }

    public String getMallSkuSmallText() {
        return mallSkuSmallText;
    }

    public void setMallSkuSmallText(String mallSkuSmallText) {
        this.mallSkuSmallText = mallSkuSmallText;
    }

    public String getMallSkuSubtitle() {
        return mallSkuSubtitle;
    }

    public void setMallSkuSubtitle(String mallSkuSubtitle) {
        this.mallSkuSubtitle = mallSkuSubtitle;
    }

    public String getMallSkuQty() {
        return mallSkuQty;
    }

    public void setMallSkuQty(String mallSkuQty) {
        this.mallSkuQty = mallSkuQty;
    }

    public String getOsProdId() {
        return osProdId;
    }

    public void setOsProdId(String osProdId) {
        this.osProdId = osProdId;
    }

    public String getOsProdName() {
        return osProdName;
    }

    public void setOsProdName(String osProdName) {
        this.osProdName = osProdName;
    }

    public String getOsEanCode() {
        return osEanCode;
    }

    public void setOsEanCode(String osEanCode) {
        this.osEanCode = osEanCode;
    }

    public long getOsReleaseDate() {
        return osReleaseDate;
    }

    public void setOsReleaseDate(long osReleaseDate) {
        this.osReleaseDate = osReleaseDate;
    }

    public String getOsPreview() {
        return osPreview;
    }

    public void setOsPreview(String osPreview) {
        this.osPreview = osPreview;
    }

    public String getOsRrpCnyPrice() {
        return osRrpCnyPrice;
    }

    public void setOsRrpCnyPrice(String osRrpCnyPrice) {
        this.osRrpCnyPrice = osRrpCnyPrice;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

}
