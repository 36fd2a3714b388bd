/*
 * Holds one product SKU record. It combines mall display fields (names, images, prices, quantity,
 * subtitle), catalog fields prefixed os, classify and series ids, creation data, and five int
 * values. Each field has a setter/getter pair with no checks or conversions. Prices and quantity
 * are Strings, the two timestamps are longs, and the flags and sort are ints, so unset numbers
 * read as 0 while unset text reads as null. The class has no annotations and is not Serializable,
 * so a reflection-based JSON mapper would key it by these exact field names.
 */
package com.dorrefen.foreoasianapp.bean;

public class RetJoinGiftSku {
    private String id;
    private String mallSkuName;
    private String mallSkuFullName;
    private String mallSkuMainImg;
    /**
     * Both mall prices are Strings. Comparing or adding them needs parsing first: compared as
     * text, "100" sorts before "20" because '1' is less than '2'.
     */
    private String mallSkuOriginPrice;
    private String mallSkuSellPrice;
    private String mallSkuSmallImg;
    private String mallSkuSmallText;
    private String mallSkuSubtitle;
    /**
     * Quantity is also text, so a value such as "3" must be parsed before any arithmetic.
     */
    private String mallSkuQty;
    private String osProdId;
    private String osProdName;
    private String osEanCode;
    /**
     * Like createDate below, a long that stays 0 when never set, so an absent date is
     * indistinguishable from a stored 0.
     */
    private long osReleaseDate;
    private String osPreview;
    /**
     * A third price string, separate from the two mall prices, with the same need for parsing
     * before numeric use.
     */
    private String osRrpCnyPrice;
    private String classifyId;
    private String seriesId;
    private long createDate;
    private String createUser;
    /**
     * This and the isWarranty, isViewWarranty and isDevice flags are ints, not booleans. No setter
     * checks the range, so any int the source provides is stored as is.
     */
    private int isDeploy;
    /**
     * Only stored here; nothing in this class orders records by it.
     */
    private int sort;
    private int isWarranty;
    private int isViewWarranty;
    private int isDevice;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setMallSkuName(String mallSkuName) {
        this.mallSkuName = mallSkuName;
    }

    public String getMallSkuName() {
        return mallSkuName;
    }

    public void setMallSkuFullName(String mallSkuFullName) {
        this.mallSkuFullName = mallSkuFullName;
    }

    public String getMallSkuFullName() {
        return mallSkuFullName;
    }

    public void setMallSkuMainImg(String mallSkuMainImg) {
        this.mallSkuMainImg = mallSkuMainImg;
    }

    public String getMallSkuMainImg() {
        return mallSkuMainImg;
    }

    public void setMallSkuOriginPrice(String mallSkuOriginPrice) {
        this.mallSkuOriginPrice = mallSkuOriginPrice;
    }

    public String getMallSkuOriginPrice() {
        return mallSkuOriginPrice;
    }

    public void setMallSkuSellPrice(String mallSkuSellPrice) {
        this.mallSkuSellPrice = mallSkuSellPrice;
    }

    public String getMallSkuSellPrice() {
        return mallSkuSellPrice;
    }

    public void setMallSkuSmallImg(String mallSkuSmallImg) {
        this.mallSkuSmallImg = mallSkuSmallImg;
    }

    public String getMallSkuSmallImg() {
        return mallSkuSmallImg;
    }

    public void setMallSkuSmallText(String mallSkuSmallText) {
        this.mallSkuSmallText = mallSkuSmallText;
    }

    public String getMallSkuSmallText() {
        return mallSkuSmallText;
    }

    public void setMallSkuSubtitle(String mallSkuSubtitle) {
        this.mallSkuSubtitle = mallSkuSubtitle;
    }

    public String getMallSkuSubtitle() {
        return mallSkuSubtitle;
    }

    public void setMallSkuQty(String mallSkuQty) {
        this.mallSkuQty = mallSkuQty;
    }

    public String getMallSkuQty() {
        return mallSkuQty;
    }

    public void setOsProdId(String osProdId) {
        this.osProdId = osProdId;
    }

    public String getOsProdId() {
        return osProdId;
    }

    public void setOsProdName(String osProdName) {
        this.osProdName = osProdName;
    }

    public String getOsProdName() {
        return osProdName;
    }

    public void setOsEanCode(String osEanCode) {
        this.osEanCode = osEanCode;
    }

    public String getOsEanCode() {
        return osEanCode;
    }

    public void setOsReleaseDate(long osReleaseDate) {
        this.osReleaseDate = osReleaseDate;
    }

    public long getOsReleaseDate() {
        return osReleaseDate;
    }

    public void setOsPreview(String osPreview) {
        this.osPreview = osPreview;
    }

    public String getOsPreview() {
        return osPreview;
    }

    public void setOsRrpCnyPrice(String osRrpCnyPrice) {
        this.osRrpCnyPrice = osRrpCnyPrice;
    }

    public String getOsRrpCnyPrice() {
        return osRrpCnyPrice;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setIsDeploy(int isDeploy) {
        this.isDeploy = isDeploy;
    }

    public int getIsDeploy() {
        return isDeploy;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setIsWarranty(int isWarranty) {
        this.isWarranty = isWarranty;
    }

    public int getIsWarranty() {
        return isWarranty;
    }

    public void setIsViewWarranty(int isViewWarranty) {
        this.isViewWarranty = isViewWarranty;
    }

    public int getIsViewWarranty() {
        return isViewWarranty;
    }

    public void setIsDevice(int isDevice) {
        this.isDevice = isDevice;
    }

    public int getIsDevice() {
        return isDevice;
    }
}
