/*
 * Describes one SKU, used both as an item in a series' SKU list and as a shopping-cart line.
 * Besides product data it holds a cart id and a cart count, activity entries, member, activity and
 * discount pricing, and a GreetingsDto. Gson fills instances through the no-arg constructor and
 * the @SerializedName keys. App code can instead build one with either field-taking constructor;
 * each sets only some fields and leaves the rest null or zero. Prices, quantity and cart count are
 * kept as Strings, so any arithmetic on them needs parsing first.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.dorrefen.foreoasianapp.shop.bean.v2shop.SkuV1Activity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable for Java serialization; the SkuV1Activity list and the GreetingsDto field are part
 * of its state too, so their types must also be serializable for a whole instance to serialize.
 */
public class MallV1ShoppingCartListBean implements Serializable {
    @SerializedName("mallSkuName")
    private String mallSkuName;
    @SerializedName("mallSkuFullName")
    private String mallSkuFullName;
    @SerializedName("id")
    private String id;
    @SerializedName("mallSkuMainImg")
    private String mallSkuMainImg;
    /**
     * Origin and sell prices are kept as text as received, like the member, activity, discount and
     * fee-deduce values below; an empty or null string is possible and must be checked before
     * parsing.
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
     * Quantity is a String separate from shoppingCartSkuCount, and this class never relates the
     * two.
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
     * Primitive long and int fields (dates, deploy, sort, warranty values, currentTime) read as 0
     * when the key is absent, so 0 cannot be told apart from a missing value.
     */
    @SerializedName("osReleaseDate")
    private long osReleaseDate;
    @SerializedName("osPreview")
    private String osPreview;
    @SerializedName("osRrpCnyPrice")
    private String osRrpCnyPrice;
    @SerializedName("classifyId")
    private String classifyId;
    @SerializedName("seriesId")
    private String seriesId;
    @SerializedName("createDate")
    private long createDate;
    @SerializedName("createUser")
    private String createUser;
    @SerializedName("isDeploy")
    private int isDeploy;
    @SerializedName("sort")
    private int sort;
    /**
     * isWarranty and isViewWarranty are ints, not booleans, so callers compare them with numbers;
     * this class defines no meaning for their values.
     */
    @SerializedName("isWarranty")
    private int isWarranty;
    @SerializedName("isViewWarranty")
    private int isViewWarranty;
    @SerializedName("shoppingCartId")
    private String shoppingCartId;
    @SerializedName("shoppingCartSkuCount")
    private String shoppingCartSkuCount;
    /**
     * Left null when the JSON has no skuV1Activity key and when the seven-argument constructor is
     * used, so callers must null-check it before iterating.
     */
    @SerializedName("skuV1Activity")
    private List<SkuV1Activity> skuV1Activity;
    @SerializedName("joinMemberPrice")
    private String joinMemberPrice;
    @SerializedName("activityPrice")
    private String activityPrice;
    @SerializedName("discountType")
    private String discountType;
    @SerializedName("discountValue")
    private String discountValue;
    @SerializedName("feeDeducePrice")
    private String feeDeducePrice;


    @SerializedName("currentTime")
    private long currentTime;

    @SerializedName("greetingsDto")
    private GreetingsDto greetingsDto;

    /**
     * Explicit no-arg constructor: because the class declares other constructors, Java supplies no
     * default one, and Gson uses this one to create instances before it sets fields reflectively.
     */
    public MallV1ShoppingCartListBean() {
    }

    /**
     * Builds a cart-style item from seven values and leaves shoppingCartId, skuV1Activity, every
     * price except the sell price, and all other fields unset; for example, an item built this way
     * returns null from getShoppingCartId.
     */
    public MallV1ShoppingCartListBean(String mallSkuFullName, String id, String seriesId, String shoppingCartSkuCount,
                                      String mallSkuMainImg, String mallSkuSellPrice, String mallSkuSmallText) {
        this.mallSkuFullName = mallSkuFullName;
        this.id = id;
        this.seriesId = seriesId;
        this.shoppingCartSkuCount = shoppingCartSkuCount;
        this.mallSkuMainImg = mallSkuMainImg;
        this.mallSkuSellPrice = mallSkuSellPrice;
        this.mallSkuSmallText = mallSkuSmallText;
    }

    /**
     * Takes shoppingCartId between seriesId and shoppingCartSkuCount, unlike the shorter
     * constructor; since all these parameters are Strings, a call that swaps their order still
     * compiles and silently stores values in the wrong fields.
     */
    public MallV1ShoppingCartListBean(String mallSkuFullName, String id, String seriesId, String shoppingCartId,
                                      String shoppingCartSkuCount,
                                      String mallSkuMainImg, String mallSkuSellPrice, String mallSkuSmallText,
                                      List<SkuV1Activity> skuV1Activity) {
        this.mallSkuFullName = mallSkuFullName;
        this.id = id;
        // The assignments run in a different order from the parameters, which has no effect
        // because each statement writes a different field.
        this.shoppingCartId = shoppingCartId;
        this.seriesId = seriesId;
        this.shoppingCartSkuCount = shoppingCartSkuCount;
        this.mallSkuMainImg = mallSkuMainImg;
        this.mallSkuSellPrice = mallSkuSellPrice;
        this.mallSkuSmallText = mallSkuSmallText;
        this.skuV1Activity = skuV1Activity;
    }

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

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public int getIsDeploy() {
        return isDeploy;
    }

    public void setIsDeploy(int isDeploy) {
        this.isDeploy = isDeploy;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsWarranty() {
        return isWarranty;
    }

    public void setIsWarranty(int isWarranty) {
        this.isWarranty = isWarranty;
    }

    public int getIsViewWarranty() {
        return isViewWarranty;
    }

    public void setIsViewWarranty(int isViewWarranty) {
        this.isViewWarranty = isViewWarranty;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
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

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the returned list changes this
     * item.
     */
    public List<SkuV1Activity> getSkuV1Activity() {
        return skuV1Activity;
    }

    public void setSkuV1Activity(List<SkuV1Activity> skuV1Activity) {
        this.skuV1Activity = skuV1Activity;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    /**
     * The getter and setter for discountValue sit on either side of the feeDeducePrice pair, but
     * both still read and write the same field.
     */
    public String getDiscountValue() {
        return discountValue;
    }

    public String getFeeDeducePrice() {
        return feeDeducePrice;
    }

    public void setFeeDeducePrice(String feeDeducePrice) {
        this.feeDeducePrice = feeDeducePrice;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public String getJoinMemberPrice() {
        return joinMemberPrice;
    }

    public void setJoinMemberPrice(String joinMemberPrice) {
        this.joinMemberPrice = joinMemberPrice;
    }

    /**
     * Null when the response has no greetingsDto object.
     */
    public GreetingsDto getGreetingsDto() {
        return greetingsDto;
    }

    public void setGreetingsDto(GreetingsDto greetingsDto) {
        this.greetingsDto = greetingsDto;
    }

}
