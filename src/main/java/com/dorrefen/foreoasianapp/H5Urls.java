/*
 * Gathers web page addresses in one place: full https URLs that are used as they stand, and
 * relative paths without a scheme that have to be joined to a base. getConfirmPageUrl and
 * getRegisterPageUrl do that joining for two of the paths through BaseBiz.toAbsoluteUrl. The four
 * DYNAMIC_URL fields are not final and start empty, so their values depend on whatever code
 * assigns them at runtime.
 */
package com.dorrefen.foreoasianapp;

import com.dorrefen.foreoasianapp.base.httpreq.BaseBiz;

/**
 * H5 静态页面 URL 集中管理
 */
public class H5Urls {
    public static final String WARRANTY_2_YEAR_URL = "https://www.acme.example/zh-hans/support/2-year-limited-warranty";
    public static final String QUALITY_GUARANTEE_10_YEAR_URL = "https://www.acme.example/zh-hans/support/10-year-quality-guarantee";
    /**
     * Relative paths of this kind keep their in-page route after "#", which is a URL fragment, so
     * any joining with a base must leave the "#" and everything after it unchanged.
     */
    public static final String MINI3_SALES_PAGE = "pages/ProductRegister/ProductRegister/dist/#/activity/ToMini3Sales";
    public static final String TERMS_OF_USE_PAGE = "pages/agreement/termsOfUse.html";
    public static final String PRIVACY_STATEMENT_PAGE = "pages/agreement/privacyStatement.html";
    public static final String POINTS_TERMS_PAGE = "pages/agreement/pointsTermsOfUsage.html";
    public static final String QUALIFICATIONS_PAGE = "pages/agreement/qualifications.html";
    public static final String WARRANTY_INSTRUCTION_PAGE = "pages/agreement/warranty_instuction.html";
    public static final String WARRANTY_BACK_PAGE = "pages/agreement/warrantyBack.html";
    public static final String MALL_HOME_PAGE = "acmemall/#/";
    public static final String TMALL_SHOP_URL = "https://acme-shop.example/?spm=a1z10.1-b-s.w5001-14454687342.2.7c861d69aMCYWK&scene=taobao_shop";
    public static final String TMALL_PRODUCT_URL = "https://detail.tmall.com/item.htm?id=570282835675";
    public static final String MALL_PRODUCT_DETAIL_PAGE = "acmemall/#/detail?id=G00WCJETYJ";
    public static final String MALL_SHOPCART_PAGE = "acmemall/#/shopcart";
    public static final String MALL_ORDER_LIST_PAGE = "acmemall/#/orderlist";
    public static final String PRODUCT_CONFIRM_PAGE = "pages/ProductRegister/ProductRegister/dist/#/confirm";
    public static final String PAGES_HOME = "pages/#/";
    /**
     * Ends in "#/", so a route name appended to the resolved URL continues the fragment.
     */
    public static final String PRODUCT_REGISTER_BASE_PAGE = "pages/ProductRegister/ProductRegister/dist/#/";
    public static final String ADDRESS_LIST_PAGE = "pages/ProductRegister/ProductRegister/dist/#/addressList";

    public static final String RECOMMEND_PAGE_URL = "https://app.acme.example/pages/acme_rec.html";
    public static final String SURVEY_PAGE_URL = "https://apptest.acme.example/activityh5/dist/#/survey";
    /**
     * Mutable statics shared by all readers in the process; an assignment made anywhere is seen
     * everywhere, and the values reset when the process restarts.
     */
    public static String DYNAMIC_URL_ONE = "";
    public static String DYNAMIC_URL_TWO = "";
    public static String DYNAMIC_URL_THREE = "";
    public static String DYNAMIC_URL_FOUR = "";


    /**
     * Resolves the path through BaseBiz on every call instead of caching the result.
     */
    public static String getConfirmPageUrl() {
        return BaseBiz.toAbsoluteUrl(PRODUCT_CONFIRM_PAGE);
    }

    public static String getRegisterPageUrl() {
        return BaseBiz.toAbsoluteUrl(PRODUCT_REGISTER_BASE_PAGE);
    }
}
