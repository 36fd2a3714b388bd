/*
 * Holds the string constants of a network layer. The first part maps host identity strings to enum
 * entries. The rest are relative endpoint path templates whose variable parts are written as
 * {name} placeholders. LogShopOriginPath and LogDeviceOriginPath hold the templates, mostly as
 * constants; a few are built by functions that pick between template variants. LogParamsKey holds
 * the placeholder names, so a caller can pair a template with the keys that fill it. Nothing here
 * substitutes values, so templates are returned with their braces unfilled.
 */
package com.dorrefen.network

object LogConstants {
    /**
     * Each entry's hostIdentity equals the companion constant of the same name. The values are
     * written out here because an enum entry may not read its own companion.
     */
    enum class ShopLogHostIdentity(val hostIdentity: String) {
        FOREOV3D3_ENUM("FOREOV3D3"),
        FOREOV3D4_ENUM("FOREOV3D4"),
        FOREOV3D5_ENUM("FOREOV3D5"),
        FOREOV3D6_ENUM("FOREOV3D6"),
        FOREOVUE1D0_ENUM("FOREOVUE1D0"),
        FOREOVUE3D2_ENUM("FOREOVUE3D2"),
        FOREOVUE3D6_ENUM("FOREOVUE3D6"),
        /**
         * UNKNOW_ENUM is the fallback of fromHostIdentity, so its hostIdentity "UNKNOW" has no
         * companion constant of its own.
         */
        UNKNOW_ENUM("UNKNOW");

        companion object {
            /**
             * Matches by exact, case-sensitive string equality against the companion constants. So
             * "foreov3d3" or an empty string falls to the else branch and yields UNKNOW_ENUM, and
             * the string "UNKNOW" also reaches UNKNOW_ENUM only through else. A new host identity
             * needs a constant, an enum entry and a branch here, or it maps to UNKNOW_ENUM.
             */
            fun fromHostIdentity(hostIdentity: String): ShopLogHostIdentity = when (hostIdentity) {
                FOREOV3D3 -> FOREOV3D3_ENUM
                FOREOV3D4 -> FOREOV3D4_ENUM
                FOREOV3D5 -> FOREOV3D5_ENUM
                FOREOV3D6 -> FOREOV3D6_ENUM
                FOREOVUE1D0 -> FOREOVUE1D0_ENUM
                FOREOVUE3D2 -> FOREOVUE3D2_ENUM
                FOREOVUE3D6 -> FOREOVUE3D6_ENUM
                else -> UNKNOW_ENUM
            }
            /**
             * Declaration order differs from the enum order; only the values matter, since the
             * when above compares by value.
             */
            const val FOREOVUE1D0: String = "FOREOVUE1D0"
            const val FOREOVUE3D2: String = "FOREOVUE3D2"
            const val FOREOV3D3: String = "FOREOV3D3"
            const val FOREOV3D4: String = "FOREOV3D4"
            const val FOREOV3D5: String = "FOREOV3D5"
            const val FOREOV3D6: String = "FOREOV3D6"
            const val FOREOVUE3D6: String = "FOREOVUE3D6"
        }
    }
    /**
     * Paths are relative, without a leading slash. Placeholders use names found in LogParamsKey,
     * for example {cartId} is CART_ID and {paymentGateway} is PAYMENT_GATEWAY.
     */
    object LogShopOriginPath {
        const val GET_BUNDLE_LIST_PATH = "products/bundle/{bundleId}" //{bundleId}
        const val GET_PRODUCT_LIST_PATH = "products/product/{productId}" //{productId}
        /**
         * Has the same shape as GET_PRODUCT_BY_ID_PATH below and PRODUCTS_PRICE_PATH in
         * LogDeviceOriginPath, and only the placeholder name differs. So the key passed must match
         * the constant chosen, here ID_LIST.
         */
        const val GET_PRODUCT_LIST_BY_ID_LIST_PATH = "products/{idList}" //{idList}
        const val GET_PRODUCT_BY_ID_PATH = "products/{productId}" //{productId}
        const val GET_PRODUCT_PATH = "products"
        const val PRODUCT_FILTER_PATH = "products/filters"
        const val CREATE_CART_PATH = "cart"
        const val CART_FOR_PATH = "cart/{cartId}" //{cartId}
        const val ADD_TO_CART_PATH = "cart/{itemId}/item" //{itemId}
        const val UPDATE_CART_ITEM_PATH = "cart/item/{itemId}" //{itemId}
        /**
         * Both placeholders must be filled, e.g. cartId "c1" and paymentGateway "g1" give
         * "cart/c1/payment/g1".
         */
        const val PAYMENT_INTENT_PATH = "cart/{cartId}/payment/{paymentGateway}" //{paymentGateway} {cartId}
        const val ADYEN_SESSION = "cart/{cartId}/adyen/session/{paymentGateway}"
        const val CANCEL_ORDER_PATH = "cancel_order/{orderId}" //{orderId}
        const val GET_ORDERS_PATH = "my_orders/{page}" //{page}
        const val GET_ORDER_DETAIL_PATH = "order/{orderId}" //{orderId}
        const val APPLY_COUPON_PATH = "cart/{cartId}/coupon" //{cartId}
        const val DELETE_COUPON_PATH = "cart/{cartId}/coupon/{couponId}"
        const val UPDATE_CART_ADDRESS = "cart/{cartId}/address"
        const val UPDATE_ADDRESS_BOOK_PATH = "users/{uuid}/addressbook/{addressId}"
        const val GET_PRODUCT_GROUP_PATH = "products/groups/{groupId}"

        const val GET_COLLECTION_PATH = "collection/{collectionId}"
        const val GET_PROMOTIONS_PATH = "products/filters/promotions"
        const val GET_DYNAMIC_PAGE_NODE_BY_ID_PATH = "node/dynamic-page/{nodeId}"
        const val GET_PRODUCT_NODE_BY_ID_PATH = "node/products/{productId}"
        const val GET_PROMOBAR_INFO_PATH = "promobar/info"
        const val GET_ADDRESS_MAPPING_PATH = "address_mapping"
        /**
         * ADYEN_PAYMENT and ADYEN_DETAILS follow ADYEN_SESSION's shape and take the same two keys,
         * differing only in the segment after "adyen".
         */
        const val ADYEN_PAYMENT = "cart/{cartId}/adyen/payment/{paymentGateway}"
        const val ADYEN_DETAILS = "cart/{cartId}/adyen/details/{paymentGateway}"
        const val GET_SHOP_MENU_INFO_PATH = "menu"
        /**
         * Same prefix as PAYMENT_INTENT_PATH with "/cleanup" appended, so it takes the same two
         * keys.
         */
        const val CLEAN_UP_PATH = "cart/{cartId}/payment/{paymentGateway}/cleanup"

        const val UPDATE_ADDRESS_PATH = "users/{uuid}/addressbook"

        /**
         * The query string is part of the template, and Filter and Sort each appear twice:
         * {productId} and {filterRating} both become Filter values, and {Sort} and {SecondSort}
         * both become Sort values. Several placeholders here, such as {passkey} and {Limit}, have
         * no LogParamsKey constant.
         */
        const val SHOP_REVIEWS_JSON = "data/reviews.json?apiversion={apiversion}&passkey={passkey}&_appId={_appId}&_appVersion={_appVersion}&_buildNumber={_buildNumber}&_bvAndroidSdkVersion={_bvAndroidSdkVersion}&Filter={productId}&Filter={filterRating}&Sort={Sort}&Limit={Limit}&Offset={Offset}&Include={Include}&Sort={SecondSort}&Stats={Stats}"
        /**
         * Uses the same leading query parameters as SHOP_REVIEWS_JSON but only one Filter,
         * {productId}, plus {Stats}.
         */
        const val SHOP_STATISTICS_JSON = "data/statistics.json?apiversion={apiversion}&passkey={passkey}&_appId={_appId}&_appVersion={_appVersion}&_buildNumber={_buildNumber}&_bvAndroidSdkVersion={_bvAndroidSdkVersion}&Filter={productId}&Stats={Stats}"
    }
    object LogDeviceOriginPath {
        const val LANGUAGES_PATH: String = "globalMultiLanguage/getOpenGlobalMultiLanguageList"
        /**
         * The placeholder sits inside the query string and is filled with the EMAIL key.
         */
        const val CHECK_HAS_USER_PATH: String = "users/search.json?query={email}" //{email}
        /**
         * LOGIN_SOCIAL_PATH and CREATE_USER_PATH share the value "users", as GET_USER_PATH and
         * SAVE_USER_PATH share "users/{uuid}", so the path alone does not tell these endpoints
         * apart.
         */
        const val LOGIN_SOCIAL_PATH: String = "users"
        const val LOGIN_PATH: String = "login"
        const val LOG_OUT_PATH: String = "users/{uuid}/logout" //{uuid}
        const val CREATE_USER_PATH: String = "users"
        const val GET_USER_PATH: String = "users/{uuid}" //{uuid}
        const val FORGOT_PASSWORD_PATH: String = "send_password_reset_code"
        const val RESET_PASSWORD_PATH: String = "forgot_password"
        const val SEND_ACTIVATION_CODE_PATH: String = "users/send_activation_code"
        const val ACTIVATE_USER_PATH: String = "users/activate"
        const val CHANGE_PASSWORD_PATH: String = "users/{uuid}/change_password" //{uuid}
        const val SAVE_USER_PATH: String = "users/{uuid}" //{uuid}
        const val MY_ORDER_PATH: String = "my_orders"
        const val DEVICE_LIST_PATH: String = "users/{uuid}/product_registration" //{uuid}
        /**
         * Besides {timestamp} in the cache query parameter, the path needs {mac} here and {sn} in
         * DEVICE_INFO_BY_SN, filled with the MAC and SN keys.
         */
        const val DEVICE_INFO_BY_MAC: String = "device/{mac}?cache={timestamp}" //{timestamp}
        const val DEVICE_INFO_BY_SN: String = "device/{sn}?cache={timestamp}" //{timestamp}
        const val GLOBALPRODUCT_GETGLOBAL_FUNCTIONLIST_PATH: String =
            "globalproduct/getProductFunctionsWithNewTreatment"
        const val GLOBAL_PRODUCT_GROUPTYPE_PROPERT_PATH: String =
            "globalproduct/getProductGroupType"
        const val GET_NON_BLUETOOTH_DEVICE_PATH: String =
            "users/{uuid}/product_registration/{sn}" //{uuid}
        const val GLOBAL_PRODUCT_REGISTER_CATEGORY_LIST_PATH: String =
            "productRegisterCategory/getAllProductRegisterCategoryList"
        const val UI_STRING_PATH: String =
            "globalMultiLanguageFieldData/getAllLatestFieldData/{languageCode}" //{languageCode}
        const val CATEGORY_PRODUCTS_PROPERTYLIST_PATH: String =
            "globalproduct/getProductProperties"
        const val PRODUCTS_PRICE_PATH: String = "products/{idList}" //{idList}
        const val SKIN_ANALYSIS_PATH: String = "users/{uuid}/skin_analysis" //{uuid}
        /**
         * Takes three keys, UUID, MAC and SN, in path order uuid, mac, sn.
         */
        const val GET_REGISTER_DEVICE_PATH: String =
            "users/{uuid}/product_registration/{mac}/{sn}" //{uuid}
        const val GET_SET_UP_PATH: String = "my_orders?s1={s1}&s2={s2}" //{s1}{s2}
        const val GET_HOME_PAGE_PATH: String = "homepage"
        const val MASK_IMAGE_PATH: String = "globalMask/getLatestGlobalMask"
        const val PATH_GET_LATEST_GLOBAL_MASK: String =
            "globalMultiMaskFieldData/getLatestGlobalMultiMaskFieldData"
        const val OPENING_PAGE_PATH: String = "globalOpeningPage/getAllGlobalOpeningPageList"
        const val USAGE_LOG_PATH: String = "globalDeviceLog/syncGlobalDeviceLog"
        const val REQUEST_USER_CASES_DATA_PATH: String =
            "users/{uuid}/tickets/requested" //{uuid}
        const val REQUEST_WAITER_REPLY_DATA: String = "tickets/{ticketId}/comments" //{ticketId}
        const val CONTACT_SUPPORT_PATH: String = "support/contact-support"
        const val ADD_OTA_FIRMWAREP_RODUCT_UP_GRADE_LOG: String =
            "otaFirmwareProductUpgradeLog/addOtaFirmwareProductUpgradeLog"
//获取OTA版本升级
        const val GET_TARGET_VERSION_BY_APP_NEW: String =
            "otaFirmwareVersionUpgrade/getTargetVersionByAppNew"
        const val ADD_REMINDER_PATH: String = "treatmentReminder/addReminder"
        const val CALENDAR_REMINDER_PATH: String = "treatmentReminder/treatmentReminderCalendar"
        const val EDIT_REMINDER_PATH: String = "treatmentReminder/editReminder"
        const val GET_DELETE_REMINDER_PATH: String =
            "treatmentReminder/deleteReminder/{id}" //{id}
        const val GET_REMINDER_LIST_PATH: String = "treatmentReminder/getTreatmentReminderList"
        const val PRODUCT_TYPE_STATUS_PATH: String =
            "globalproduct/getAllProductTypeStatus"
        const val QUERY_ORDER_DELIVERY_ESTIMATE_PATH: String = "delivery_estimate"
        const val POSTS_ORDERLY_SEARCH_PATH: String =
            "posts-orderly-search-post?timestamp={timestamp}" //{timestamp}
        const val GET_CATEGORY_AND_SUBCATEGORY: String =
            "categories?_fields=id,link,name,parent&per_page=100&page=1&timestamp={timestamp}" //{timestamp}
        const val GET_ARTICLE_PATH: String = "get-article-post?timestamp={timestamp}" //{timestamp}
        const val GET_COMMENTS_API_PATH: String =
            "get-comments-api?timestamp={timestamp}" //{timestamp}
        const val SUBMIT_COMMENTS_API_PATH: String =
            "submit-comments?timestamp={timestamp}" //{timestamp}
        const val SUBMIT_COMMENTS_SCORE_API_PATH: String =
            "submit-comments-score?timestamp={timestamp}" //{timestamp}
        const val SUBMIT_COMMENTS_VOTES_API_PATH: String =
            "submit-comments-votes?timestamp={timestamp}" //{timestamp}
        const val SIMILAR_ARTICLE_PATH: String =
            "similar-article-post?timestamp={timestamp}" //{timestamp}
        const val GET_CATEGORIES_ARTICLES_PATH: String =
            "get-categories-articles-post?timestamp={timestamp}" //{timestamp}
        const val PRODUCTS_INFO_PATH: String = "products/{id}" //{id}

        const val GET_PRODUCT_RECOMMEND_LIST_PATH: String =
            "productRecommended/getProductRecommendedListByProductTypeAll"
        const val GET_PRODUCT_RECOMMEND_BY_TYPE_ID: String =
            "productRecommended/getProductRecommendedListByProductTypeId/{productTypeId}" //{productTypeId}
        const val ADD_USER_REVIEW_PATH: String = "userReview/addUserView"
        const val GET_ALL_PRODUCT_REGULATION_LIST_PATH: String =
            "productRegulation/getAllProductRegulationList"

        /**
         * This path, DO_CREATE_ACCOUNT and GLOBAL_PRODUCT_ALL_TREATMENT_PATH begin with a slash,
         * unlike the other templates in this file.
         */
        const val GET_RECURLY_ACCOUNT_INFO: String =
            "/productRegisterRecurly/getRecurlyAccountInfo/{uuid}" //{uuid}
        const val DO_CREATE_ACCOUNT: String =
            "/productRegisterRecurly/doCreateAccount"

        const val GLOBAL_PRODUCT_ALL_TREATMENT_PATH: String =
            "/globalproduct/getAllTreatments"

        // The mac query parameter is only included when a mac is given
        fun getFirmwareVersionOriginPath(mac: String?): String {
            // Null and empty are treated alike. A mac of "" gives the first template, with only
            // {currentFirmwareVersion} and {typeName} to fill (CURRENT_FIRMWARE_VERSION and
            // TYPENAME). A mac such as "AA" gives the second, which also needs MAC.
            return if (mac.isNullOrEmpty()) {
                "otaFirmwareVersionUpgrade/getTargetVersionByCurrentAndApp?currentFirmwareVersion={currentFirmwareVersion}&typeName={typeName}"
            } else {
                "otaFirmwareVersionUpgrade/getTargetVersionByCurrentAndApp?currentFirmwareVersion={currentFirmwareVersion}&mac={mac}&typeName={typeName}"
            }
        }
        /**
         * Only the exact code "en" drops the language prefix. "EN" or "fr" return a path starting
         * "{languageCode}/", which leaves the placeholder to be filled with LANGUAGE_CODE rather
         * than inserting the argument. isDorrefenBlog chooses the "mysa" v3 base over the "blog"
         * v2 base. Every result ends with a slash, so segments can be appended directly.
         */
        fun getBlogBasePath(languageCode: String, isDorrefenBlog: Boolean): String = if (languageCode == "en") {
            if (isDorrefenBlog) "mysa/wp-json/wp/v3/" else "blog/wp-json/wp/v2/"
        } else {
            if (isDorrefenBlog) "{languageCode}/mysa/wp-json/wp/v3/" else "{languageCode}/blog/wp-json/wp/v2/"
        }
        fun getAuthorByAuthorIdPath(languageCode: String, isDorrefenBlog: Boolean): String {
            // Appends to the base from getBlogBasePath. For example, ("en", false) gives
            // "blog/wp-json/wp/v2/users/{authorId}?timestamp={timestamp}". ("de", true) gives
            // "{languageCode}/mysa/wp-json/wp/v3/users/{authorId}?timestamp={timestamp}", which
            // has a third placeholder to fill.
            return getBlogBasePath(languageCode, isDorrefenBlog) + "users/{authorId}" + "?timestamp={timestamp}" // {authorId} {timestamp}
        }

    }

    /**
     * Most values repeat a placeholder name from the templates above without the braces. Each such
     * value must stay identical to the name in the template, including case, as in typeName and
     * authorId.
     */
    object LogParamsKey {
        // params
        const val S1: String = "s1" //GET_SET_UP_PATH
        const val S2: String = "s2" //GET_SET_UP_PATH
        const val EMAIL: String = "email" //CHECK_HAS_USER_PATH
        /**
         * Fills {uuid} in many device paths as well as UPDATE_ADDRESS_BOOK_PATH and
         * UPDATE_ADDRESS_PATH.
         */
        const val UUID: String = "uuid"
        const val TYPENAME: String = "typeName"
        const val TICKET_ID: String = "ticketId"//REQUEST_WAITER_REPLY_DATA
        /**
         * Fills {id} in both PRODUCTS_INFO_PATH and GET_DELETE_REMINDER_PATH.
         */
        const val ID: String = "id"
        const val ID_LIST: String = "idList" //PRODUCTS_PRICE_PATH
        const val LANGUAGE_CODE: String =
            "languageCode"//UI_STRING_PATH
        const val CURRENT_FIRMWARE_VERSION: String = "currentFirmwareVersion"
        const val AUTHORID: String = "authorId"
        /**
         * Fills every {timestamp}, including those in DEVICE_INFO_BY_MAC, DEVICE_INFO_BY_SN and
         * the blog query strings.
         */
        const val TIMESTAMP_QUERY: String = "timestamp"
        /**
         * Fills {page} in GET_ORDERS_PATH.
         */
        const val PAGE: String = "page"
        const val SN: String = "sn"
        const val MAC: String = "mac"
        const val PRODUCT_TYPE_ID = "productTypeId"

        const val BUNDLE_ID = "bundleId"
        /**
         * Fills {productId} in shop product paths, GET_PRODUCT_NODE_BY_ID_PATH and the Filter
         * value of the review and statistics templates.
         */
        const val PRODUCT_ID = "productId"
        const val CART_ID = "cartId"
        const val ITEM_ID = "itemId"
        const val COUPON_ID = "couponId"
        const val PAYMENT_GATEWAY = "paymentGateway"
        const val ORDER_ID = "orderId"
        const val ADDRESS_ID = "addressId"
        const val NODE_ID = "nodeId"
        const val PAYMENT_INTENT_CLIENT_SECRET = "paymentIntentClientSecret"
        const val GROUP_ID = "groupId"
        const val COLLECTION_ID = "collectionId"

    }
}
