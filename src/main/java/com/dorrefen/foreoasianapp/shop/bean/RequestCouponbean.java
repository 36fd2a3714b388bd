/*
 * Holds the filter, paging and sort values for a coupon-list request and is turned into JSON by
 * Gson, each field written under the key named in its @SerializedName. The two constructors set up
 * different defaults: the no-arg form fixes the page size at 999, and the int form records only
 * the userExchange flag. Other values are set through setters before the object is sent. The int
 * fields always serialize as numbers, 0 unless set, while the String fields stay null until
 * assigned.
 */
package com.dorrefen.foreoasianapp.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestCouponbean implements Serializable {
    /**
     * The JSON key comes from the annotation value, not the Java field name, so renaming a field
     * alone leaves the request unchanged, but editing the annotation string changes what the
     * server receives.
     */
    @SerializedName("actualPageIndex")
    private int actualPageIndex;
    @SerializedName("couponCategory")
    private String couponCategory;
    @SerializedName("couponEffectScope")
    private String couponEffectScope;
    @SerializedName("isDeleted")
    private int isDeleted;
    @SerializedName("pageIndex")
    private int pageIndex;
    @SerializedName("sortField")
    private String sortField;
    @SerializedName("sortOrder")
    private String sortOrder;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("userExchange")
    private int userExchange;


    /**
     * Only userExchange is assigned here, so pageSize stays 0 rather than 999. A caller that wants
     * the large default page must also call setPageSize, for example setPageSize(999).
     */
    public RequestCouponbean(int userExchange) {
        this.userExchange = userExchange;
    }

    /**
     * The 999 page size asks for effectively every coupon in one page. actualPageIndex, pageIndex,
     * isDeleted and userExchange keep the int default 0, and the String filters stay null.
     */
    public RequestCouponbean() {
        pageSize = 999;
    }



    public int getUserExchange() {
        return userExchange;
    }

    public void setUserExchange(int userExchange) {
        this.userExchange = userExchange;
    }

    public int getActualPageIndex() {
        return actualPageIndex;
    }

    public void setActualPageIndex(int actualPageIndex) {
        this.actualPageIndex = actualPageIndex;
    }

    public String getCouponCategory() {
        return couponCategory;
    }

    public void setCouponCategory(String couponCategory) {
        this.couponCategory = couponCategory;
    }

    public String getCouponEffectScope() {
        return couponEffectScope;
    }

    public void setCouponEffectScope(String couponEffectScope) {
        this.couponEffectScope = couponEffectScope;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }
}
