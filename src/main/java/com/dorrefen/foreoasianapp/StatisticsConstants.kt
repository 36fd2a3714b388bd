/*
 * Holds string constants in two nested objects: EventKey holds event names and ParamsKey holds
 * parameter names, grouped by screen under the Chinese section comments. Nothing here holds state
 * or runs logic. Which parameters go with which event is decided by the code that uses these
 * values, not here.
 */
package com.dorrefen.foreoasianapp

/**
 * The object serves only as a namespace. Each const val is a compile-time constant inlined into
 * Kotlin callers, so editing a string changes what callers use only once they are rebuilt.
 */
object StatisticsConstants {

    /**
     * Event values are dot-separated strings whose first segment mostly follows the section they
     * sit under. Every value in this object is distinct, so no two events share a key.
     */
    object EventKey {
        //首页
        const val HOME_LEVEL = "hp.mLevel"
        const val HOME_HP_PRIVILEDGE_CHECK = "hp.priviledge.check"
        const val HOME_HP_PRIVILEDGE_CLOSE = "hp.priviledge.close"
        const val HOME_HP_ACTIVITYPOP_SHOW = "hp.activityPop.show"
        const val HOME_HP_ACTIVITY_POP_CHECK = "hp.activityPop.check"
        const val HOME_HP_ACTIVITY_POP_CLOSE = "hp.activityPop.close"
        const val HOME_REG_DEV = "hp.regDev"
        const val HOME_DEV_INSTRUCTION = "hp.devInstruction"
        const val HOME_HP_WARRANTY = "hp.warranty"
        const val HOME_HP_TIME_LIMITED = "hp.timelimited"
        const val HOME_HP_MODULE3 = "hp.module3"
        const val HOME_HP_BRAND_TOPIC = "hp.brandTopic"
        const val HOME_DEV_INSTRUCTION_CATEGORY = "devInstruction.category"
        const val HOME_DEV_INSTRUCTION_ARTICLE = "devInstruction.article"


        //爱肤
        const val MC_KAIKA = "mc.kaika"

        /**
         * This sits in the mc section, but its value starts with a capitalized HomePage prefix, so
         * sorting keys by prefix would not place it with the other mc keys.
         */
        const val HOMEPAGE_MESSAGE = "HomePage.Message"
        const val MC_USE_LOG = "mc.useLog"
        const val MC_PURCHASE_LOG = "mc.purchaseLog"
        const val MC_PRIVILEDGE_CHECK = "mc.priviledge.check"
        const val MC_RUHUILI = "mc.ruhuili"
        const val MC_P_SAVE = "mc.pSave"
        const val MC_BANNER_RUHUILI = "mc.banner.ruhuili"
        const val MC_BANNER_KAIKALI = "mc.banner.kaikali"
        const val MC_BANNER_QUANNIAN = "mc.banner.quannian"
        const val MC_BANNER_DISCOUNT = "mc.banner.discount"
        const val MC_SAVED = "mc.saved"
        const val MC_JOIN_M = "mc.joinM"
        const val MC_JOIN_M_CANCEL = "mc.joinM.cancel"
        const val MC_CONTRACT = "mc.mContract"

        //皮肤心得
        const val SPARKINGPAGE_CLICK = "SparkingPage.Click"
        const val SPARKINGPAGE_SHOW = "SparkingPage.Show"

        //手表特权
        const val PRIVILEDGE_JOIN_M = "priviledge.joinM"
        const val PRIVILEDGE_JOIN_M_CANCEL = "priviledge.joinM.cancel"
        const val PRIVILEDGE_USE = "priviledge.use"
        const val PRIVILEDGE_APPLY = "priviledge.apply"
        const val PRIVILEDGE_DESC = "priviledge.desc"

        //个人中心
        const val MINE_SETTING = "my.setting"
        const val MINE_MEMBER_CENTER = "my.center"
        const val MINE_MEMBER_CODE = "my.mCode"
        const val MINE_ASSETS_COUPONS = "my.assets.coupon"
        const val MINE_ASSETS_POINT = "my.assets.point"
        const val MINE_WARRANTY = "my.warranty"
        const val MINE_CUSTOMER_CARE = "my.customerCare"
        const val MINE_BEAUTY_PLAN = "my.beautyPlan"
        const val MINE_SKIN_DOC = "my.skinDoc"
        const val MINE_TOTURIAL = "my.toturial"
        const val MINE_LEVEL = "my.mLevel"
        const val MINE_FAQ = "my.faq"
        const val MINE_ADDRESS = "my.address"

        //商品详情
        const val EC_PRODUCT_DETAIL = "ec.prodctdetail"
        const val EC_PRODUCT_DETAIL_MSG = "ec.prodctDetail.msg"
        const val EC_PRODUCT_DETAIL_ADD_CART = "ec.prodctDetail.addToCart"
        const val EC_PRODUCT_DETAIL_BUY = "ec.prodctDetail.buy"
        const val EC_HOME_CART = "ec.home.cart"
        /**
         * Unlike its neighbours, this value has no dotted prefix at all.
         */
        const val CONTACT_CUSTOMER_SERVICE = "contactCC"


        //购物分类
        const val EC_CATELOG = "EC.Catelog"
        const val EC_CATELOG_CLICKCATELOG = "EC.Catelog.ClickCatelog"
        const val EC_CATELOG_CLICKPRODUCT = "EC.Catelog.ClickProduct"

        //批发商城首页
        const val EC_HOMEPAGE = "EC.HomePage"
        const val EC_HOMEPAGE_DISPLAYBANNER = "EC.HomePage.displayBanner"
        const val EC_HOMEPAGE_CLICKBANNER = "EC.HomePage.ClickBanner"
        const val EC_HOMEPAGE_CLICKLIST = "EC.HomePage.ClickList"

        //品牌专属折扣
        const val EC_PRODUCT_SHOWBLACKCARD = "ec.product.showBlackcard"

        //购物车
        const val CART_ENTER = "cart.enter"
        const val CART_MSG = "cart.msg"
        const val CART_BC_DISCOUNT_INFO = "cart.bcDiscountInfo"
        const val CART_DISCOUNT_DETAIL = "cart.discountDetail"
        const val CART_PLACE_ORDER = "cart.placeOrder"

        //优惠券
        const val COUPON_ENTER = "coupon.enter"

        //订单信息
        const val ORDER_COUPON = "order.coupon"
        const val ORDER_INVOICE = "order.invoice"
        const val ORDER_PAY = "order.pay"
        const val ORDER_SUCCESS = "order.success"
        const val ORDER_EXIT = "order.exit"

        //h5事件
        const val JOIN_M_SUCCESS = "joinM.success"
        const val JOIN_M_NEXT_STEP = "joinM.nextStep"

        //重新开卡支付
        const val EC_PRODUCT_PURCHASE_SPEC = "ec.product.purchase.spec"
        //加入购物车
        const val EC_PRODUCT_ADDTOCART_SPEC = "ec.product.addtocart.spec"


    }

    /**
     * Parameter names are single segments with no dots, and every value here is distinct. Some
     * differ only by a suffix or by case, such as order versus orderid and sku versus skuId, so
     * they cannot be swapped for one another.
     */
    object ParamsKey {
        //首页
        const val LEVEL = "level"
        const val TYPE = "type"
        const val BANNER_NAME = "bannerName"
        const val JUMP_URL = "jumpUrl"
        const val ID = "id"
        const val STATUS = "status"
        const val TITLE = "title"

        //h5
        const val SKU = "sku"
        const val ORDER = "order"
        const val NEXT_STEP = "nextStep"

        //爱肤
        const val P_LEVEL = "pLevel"
        const val MY_LEVEL = "myLevel"


        //个人中心
        const val CATELOGNAME = "catelogName"

        //商品详情
        const val TARGETURL = "targetUrl"


        //品牌专享会员优惠
        const val SOURCE_PAGE = "sourcePage"

        //购物车
        const val SOURCEH5 = "sourceH5"

        //优惠券
        const val COUPON_TYPE = "couponType"

        //订单信息
        const val ORDERID = "orderid" //旧订单
        /**
         * Several parameter names in this group start with a capital letter, such as Discount,
         * OrderPrice and SKUAmount. Code that lowercases names before comparing would therefore
         * miss them.
         */
        const val DISCOUNT = "Discount"
        const val NAME = "name" //套系名/商品套系名
        const val CATEGORY = "category"//商品分类
        const val ORDER_PRICE = "OrderPrice"
        const val SKU_AMOUNT = "SKUAmount"

        //重新开卡支付
        const val SKU_ID = "skuId"
        /**
         * Together with skuId and Result, this belongs to the reopen-card payment group. Only the
         * leading comment ties them to that group.
         */
        const val POSITION = "position"
        const val RESULT = "Result"

        //套系名
        const val PRIVILEDGE_NAME = "priviledgeName"
    }
}
