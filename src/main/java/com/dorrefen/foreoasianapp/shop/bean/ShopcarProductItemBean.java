/*
 * Holds one shopping-cart product entry, either decoded by Gson from JSON or built by app code
 * through one of two constructors, and is Serializable. Each field is bound by @SerializedName to
 * a JSON key of the same name, so renaming a Java field keeps the mapping but editing an
 * annotation string breaks it. Prices, quantities and dates stay raw Strings with no parsing or
 * checks, and the only numbers are the nullable Integers isDeploy and sort. The accessors only
 * store or return fields, and toString dumps all of them.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShopcarProductItemBean implements Serializable {

    /**
     * Neither constructor sets osPreview, so on a hand-built instance this returns null until
     * setOsPreview is called.
     */
    public String getOsPreview() {
        return osPreview;
    }

    public void setOsPreview(String osPreview) {
        this.osPreview = osPreview;
    }

    /**
     * Returns the boxed Integer as stored. It is null when the JSON had no sort key or the
     * instance came from a constructor, and unboxing that null into an int throws
     * NullPointerException.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * The key strings below must match the JSON names exactly. Gson leaves any field whose key is
     * absent at its default, which is null for every field here because none is primitive.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("mallSkuName")
    private String mallSkuName;
    @SerializedName("mallSkuFullName")
    private String mallSkuFullName;
    @SerializedName("mallSkuMainImg")
    private String mallSkuMainImg;
    /**
     * Both prices are Strings, so any sum or comparison needs an explicit parse by the caller, and
     * a non-numeric value passes through this class unnoticed.
     */
    @SerializedName("mallSkuOriginPrice")
    private String mallSkuOriginPrice;
    @SerializedName("mallSkuSellPrice")
    private String mallSkuSellPrice;
    @SerializedName("mallSkuEan")
    private String mallSkuEan;
    @SerializedName("mallSkuSmallImg")
    private String mallSkuSmallImg;
    @SerializedName("mallSkuSmallText")
    private String mallSkuSmallText;
    /**
     * mallSkuQty is separate from shoppingCartSkuCount, and only the latter is filled by the
     * constructors, so mallSkuQty stays null on a hand-built instance.
     */
    @SerializedName("mallSkuQty")
    private String mallSkuQty;
    @SerializedName("osProdId")
    private String osProdId;
    @SerializedName("osProdName")
    private String osProdName;
    @SerializedName("osEanCode")
    private String osEanCode;
    @SerializedName("osReleaseDate")
    private String osReleaseDate;
    @SerializedName("osPreview")
    private String osPreview;
    @SerializedName("osRrpCnyPrice")
    private String osRrpCnyPrice;
    @SerializedName("classifyId")
    private String classifyId;
    @SerializedName("seriesId")
    private String seriesId;
    @SerializedName("createDate")
    private String createDate;
    @SerializedName("createUser")
    private String createUser;
    /**
     * Nullable Integer rather than int, so a missing key yields null instead of 0.
     */
    @SerializedName("isDeploy")
    private Integer isDeploy;
    /**
     * Only the eight-argument constructor sets shoppingCartId; an instance from the seven-argument
     * one keeps it null until setShoppingCartId is called.
     */
    @SerializedName("shoppingCartId")
    private String shoppingCartId;
    @SerializedName("sort")
    private Integer sort;
    /**
     * Kept as a String. For example, a JSON number 2 is read by Gson as "2" and must be parsed
     * before it can be added to other counts.
     */
    @SerializedName("shoppingCartSkuCount")
    private String shoppingCartSkuCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getMallSkuEan() {
        return mallSkuEan;
    }

    public void setMallSkuEan(String mallSkuEan) {
        this.mallSkuEan = mallSkuEan;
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

    public String getOsReleaseDate() {
        return osReleaseDate;
    }

    public void setOsReleaseDate(String osReleaseDate) {
        this.osReleaseDate = osReleaseDate;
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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public Integer getIsDeploy() {
        return isDeploy;
    }

    public void setIsDeploy(Integer isDeploy) {
        this.isDeploy = isDeploy;
    }

    public String getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public String getShoppingCartSkuCount() {
        return shoppingCartSkuCount;
    }

    public void setShoppingCartSkuCount(String shoppingCartSkuCount) {
        this.shoppingCartSkuCount = shoppingCartSkuCount;
    }

    /**
     * Sets only seven fields, in the parameter order full name, id, seriesId, count, main image,
     * sell price, small text. Every other field, including shoppingCartId, sort and isDeploy,
     * stays null. All parameters are Strings, so swapped arguments still compile.
     */
    public ShopcarProductItemBean(String mallSkuFullName, String id, String seriesId, String shoppingCartSkuCount, String mallSkuMainImg, String mallSkuSellPrice, String mallSkuSmallText) {
        this.mallSkuFullName = mallSkuFullName;
        this.id = id;
        this.seriesId = seriesId;
        this.shoppingCartSkuCount = shoppingCartSkuCount;
        this.mallSkuMainImg = mallSkuMainImg;
        this.mallSkuSellPrice = mallSkuSellPrice;
        this.mallSkuSmallText = mallSkuSmallText;
    }

    /**
     * Same as the seven-argument form but with shoppingCartId inserted as the fourth parameter,
     * after seriesId. Every later argument shifts one place right, so moving a call between the
     * two constructors needs each argument rechecked.
     */
    public ShopcarProductItemBean(String mallSkuFullName, String id, String seriesId, String shoppingCartId, String shoppingCartSkuCount, String mallSkuMainImg, String mallSkuSellPrice, String mallSkuSmallText) {
        this.mallSkuFullName = mallSkuFullName;
        this.id = id;
        this.shoppingCartId = shoppingCartId;
        this.seriesId = seriesId;
        this.shoppingCartSkuCount = shoppingCartSkuCount;
        this.mallSkuMainImg = mallSkuMainImg;
        this.mallSkuSellPrice = mallSkuSellPrice;
        this.mallSkuSmallText = mallSkuSmallText;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, quoting Strings and leaving the two Integers
        // bare. A null String prints as id='null', which looks the same as the literal text null.
        return "ShopcarProductItemBean{" +
                "id='" + id + '\'' +
                ", mallSkuName='" + mallSkuName + '\'' +
                ", mallSkuFullName='" + mallSkuFullName + '\'' +
                ", mallSkuMainImg='" + mallSkuMainImg + '\'' +
                ", mallSkuOriginPrice='" + mallSkuOriginPrice + '\'' +
                ", mallSkuSellPrice='" + mallSkuSellPrice + '\'' +
                ", mallSkuEan='" + mallSkuEan + '\'' +
                ", mallSkuSmallImg='" + mallSkuSmallImg + '\'' +
                ", mallSkuSmallText='" + mallSkuSmallText + '\'' +
                ", mallSkuQty='" + mallSkuQty + '\'' +
                ", osProdId='" + osProdId + '\'' +
                ", osProdName='" + osProdName + '\'' +
                ", osEanCode='" + osEanCode + '\'' +
                ", osReleaseDate='" + osReleaseDate + '\'' +
                ", osPreview='" + osPreview + '\'' +
                ", osRrpCnyPrice='" + osRrpCnyPrice + '\'' +
                ", classifyId='" + classifyId + '\'' +
                ", seriesId='" + seriesId + '\'' +
                ", createDate='" + createDate + '\'' +
                ", createUser='" + createUser + '\'' +
                ", isDeploy=" + isDeploy +
                ", shoppingCartId='" + shoppingCartId + '\'' +
                ", sort=" + sort +
                ", shoppingCartSkuCount='" + shoppingCartSkuCount + '\'' +
                '}';
    }
}
