package com.dorrefen.foreoasianapp;

import com.dorrefen.foreoasianapp.base.httpreq.BaseBiz;

/**
 * Page addresses for the app's H5 screens. Entries starting with https are used as full URLs; the
 * relative ones are joined to a base address by BaseBiz.toAbsoluteUrl, as the two getters below do.
 */
public class URLConstans {

    /**
     * Mutable shared statics that start empty. They are not final, so any code may overwrite them,
     * and readers see whatever was set last.
     */
    public static String ufoSeriesSelectCode = "" , ufoSeriesSelectCodeMSG = "" , ufoSeriesSelectCodeNOStoreMsg = "" , ufoSeriesSelectProducts = "" ;








    /** 启动页 注册终端默认要展示的H5 */
    public static final String SplashStartPage  = "pages/ProductRegister/ProductRegister/dist/#/activity/ToMini3Sales";
    ///////////////////////////////////////////
    /** 保修政策的链接地址 */
    public static final String zibaoshouhou = "pages/agreement/warranty_instuction.html";
    /** 质保条款 */
    public static final String zhibaotiaokuan = "pages/agreement/warranty_instuction.html";
    /** 退换货政策 */
    public static final String tuihuizhence = "pages/agreement/warrantyBack.html";
    /** 资质公示 */
    public static final String zizhigongshi = "pages/agreement/qualifications.html";
    /** 如何使用质保 */
    public static final String ruheshiyongzhibao = "pages/foreoregister.html";
    /** 如何使用硅丽妍2 */
    public static final String ufo2shiyongjiaocheng = "pages/ProductRegister/ProductRegister/dist/#/descriptionList/ufo2";
    /** 如何使用硅丽妍 mini2 */
    public static final String ufomini2shiyongjiaocheng = "pages/ProductRegister/ProductRegister/dist/#/descriptionList/ufo2mini";
    /** 如何使用硅丽妍 mini */
    public static final String ufominishiyongjiaocheng = "pages/ProductRegister/ProductRegister/dist/#/descriptionList/ufomini";
    /** 如何使用硅丽妍 uFO */
    public static final String ufoshiyongjiaocheng = "pages/ProductRegister/ProductRegister/dist/#/descriptionList/ufo";
    /** 会员协议 */
    public static final String URL_MEMBERSHIP_AGREEMENT =  "https://app.vendor.example/pages/agreement/membershipAgreement.html";
    /** 会员权益 */
    public static final String URL_RIGHTS_INTERESTS =  "https://app.vendor.example/pages/agreement/rightsInterests.html";


    /** 隐私声明 */
    public static final String privacyStatement = "pages/agreement/privacyStatement.html";
    /** 使用条款 */
    public static final String termsOfUse = "pages/agreement/termsOfUse.html";

    /**积分使用协议 */
    public static final String pointsTermsOfUsage = "pages/agreement/pointsTermsOfUsage.html";

    public static final String BEIAN_GOV = "https://beian.miit.gov.cn/#/home";

    /** 常见问题的链接地址 */
    public static final String requestion_manager = "pages/agreement/faq.html";


    //    ======== 地址管理 开始
    /** 地址管理 */
    public static final String address_manager = "pages/ProductRegister/ProductRegister/dist/#/addressList";
    //    ======== 【终】地址管理

    /** 积分兑换规则 */
    public static final String URL_INTEGRAL_EXCHANGE_RULES = "pages/agreement/userIntegralRule.html";


    //    ======== 购物商城链接地址 商城首页 开始
    public static final String shopHome = "foreomall/#/";
    //    ======== 【终】购物商城链接地址 商城首页


    //    ======== 购物商城链接地址 购物车页面 开始
    public static final String shopcart = "foreomall/#/shopcart";
    //    ======== 【终】购物商城链接地址 购物车页面


    //    ======== 购物商城链接地址 订单
    public static final String orderlist = "foreomall/#/orderlist";
    //    ======== 【终】购物商城链接地址 订单页面


    //    ======== 返回产品购买的信息 开始
    public static final String ufoProduceInfo = "foreomall/#/detail?id=G00WCJETYJ";
    //    ======== 【终】返回产品购买的信息


    //    ======== 产品注册的地方 开始
    public static final String product_register = "pages/ProductRegister/ProductRegister/dist/#/confirm";
    //    ======== 【终】产品注册的地方


    //    ======== 产品展示的链接地址
    public static final String product_show = "pages/ProductRegister/ProductRegister/dist/#/";
    public static final String product_show_test = "pages/#/";

    //    ======== 【终】产品展示的链接地址


    //    ======== 去天猫淘宝购买 开始
    public static final String taobao_shop = "https://store.example/?spm=a1z10.1-b-s.w5001-14454687342.2.7c861d69aMCYWK&scene=taobao_shop";
    //    ======== 【终】去天猫淘宝购买



    //    ======== 去天猫淘宝购买 开始
    /** MaskMall的购买页面 */
    public static final String MaskmallURL = "https://detail.tmall.com/item.htm?id=570282835675";
    //    ======== 【终】去天猫淘宝购买




    //    ======== 产品注册相关的链接地址 开始
    public static String getProductRegisterURL() {
        // The path carries a '#' route, so the part after '#' picks the screen inside the
        // single-page H5 app.
        return BaseBiz.toAbsoluteUrl(product_register);
    }

    /**
     * Same base joining as the register URL. It ends at "#/", so it opens the root route of that
     * H5 app.
     */
    public static String getProductShowURL() {
        return BaseBiz.toAbsoluteUrl(product_show);
    }
    //    ======== 【终】产品注册相关的链接地址




    //    ======== 保修条例背景信息的跳转地址 开始
    /** 保修条例2年背景信息的跳转地址 */
    public static final String YEAE2 = "https://www.vendor.example/zh-hans/support/2-year-limited-warranty";
    /** 保修条例10年背景信息的跳转地址 */
    public static final String YEAE10 = "https://www.vendor.example/zh-hans/support/10-year-quality-guarantee";
    //    ======== 【终】保修条例背景信息的跳转地址



    /**关于FOFO 了解更多详情点击的链接地址*/
    public static final  String FOFO_KNOW_MORE = "https://app.vendor.example/pages/brand_rec.html";

    //    ======== 积分中心链接地址 开始

    /** 积分聚会 */
    public static final String PATH_POINTSPARTY = "activityh5/dist/#/pointsParty?entry=pointShop";
    //    ======== 【终】积分中心链接地址

    //    ======== 问卷调查link 开始

    /** 问卷调查link */
    public static final String ACTIVITYH5_SURVEY = "https://apptest.vendor.example/activityh5/dist/#/survey";
    //    ======== 【终】问卷调查link

    /** 皮肤档案 */
    public static final String PATH_SKIN_ARCHIVE = "activityh5/dist/#/2024/BeautyArchive?type=app";
}
