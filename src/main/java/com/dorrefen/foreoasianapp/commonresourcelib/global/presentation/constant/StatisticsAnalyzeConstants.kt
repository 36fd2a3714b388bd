/*
 * Groups the fixed strings used for analytics events: event names, keys for the values attached to
 * an event, fixed values for those keys, and one parameter string. It holds only const vals in
 * nested objects, with no state or methods, so there is no call order to keep. Being const, each
 * value is inlined into its callers at compile time, so a change reaches a caller only when that
 * caller is recompiled.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.constant

object StatisticsAnalyzeConstants {

    /**
     * A separator and a prefix; nothing in this object joins them to the names below, so any name
     * built from them is put together where they are used.
     */
    const val UNDERLINE = "_"
    const val EVENT_NAME_PREFIX = "Dorrefen"

    object EventName {
        /**
         * These names mostly read page_action, for example page myDevice with action access, and
         * each Empty variant pairs with the non-empty page of the same name.
         */
        const val DEVICE_PAGE = "myDevice_access"
        const val DEVICE_EMPTY_PAGE = "myDeviceEmpty_access"
        const val DEVICE_EMPTY_CLICK_CUSTOMER = "myDeviceEmpty_contactClick"
        const val DEVICE_CLICK_CUSTOMER = "myDevice_contactClick"
        const val DEVICE_CLICK_BOTTOM_ADD_DEVICE = "myDevice_bottomAddDeviceClick"
        const val DEVICE_CLICK_DEVICE_START = "myDevice_deviceStartClick"
        const val DEVICE_CLICK_SHOP = "myDevice_deviceShopClick"
        const val DEVICE_CLICK_CATEGORY_TAB = "myDevice_categoryTabClick"
        const val DEVICE_EMPTY_CLICK_CATEGORY = "myDeviceEmpty_categoryClick"
        const val DEVICE_EMPTY_CLICK_SUBCATEGORY = "myDeviceEmpty_subcategoryClick"
        const val DEVICE_CLICK_ADD_DEVICE = "myDevice_deviceAddClick"
        const val DEVICE_SELECT_DEVICE_CLICK_CATEGORY = "selectDevice_categoryClick"
        const val DEVICE_SELECT_DEVICE_CLICK_SUBCATEGORY = "selectDevice_subcategoryClick"
        const val DEVICE_SELECT_DEVICE_POPUP = "selectDevice_popUp"
        const val DEVICE_SELECT_DEVICE_CLOSE = "selectDevice_close"
        const val DEVICE_CATEGORY_DETAIL_CLICK_SHOP = "categoryDetail_shopClick"
        const val DEVICE_CATEGORY_DETAIL_POPUP = "categoryDetail_popUp"
        /**
         * From here the names switch style to capitalized words joined by underscores, with the
         * last two in lowercase.
         */
        const val DEVICE_INFO = "Device_Info"
        const val START_CLEANSING = "Start_Cleansing"
        const val MEASURE_YOUR_SKIN = "Measure_your_skin"
        const val ADVANCED_MEASUREMENT = "Advanced_Measurement"
        const val SMART_CONTROL = "Smart_Control"
        const val SUPPORT = "Support"
        const val SETTINGS = "Settings"
        const val FIND_MY_DEVICE = "Find_My_Device"
        const val DEVICE_CARE = "Device_Care"
        const val HOW_TO_USE = "How_To_Use"
        const val TREATMENTS = "Treatments"
        const val MESSAGE = "Massage"
        const val TREATMENT_USAGE = "Treatment_usage"
        const val DEVICE_RECOMMEND_VIEW = "device_recommend_view"
        const val SHOP_PRODUCT_SHOP_REC = "product_shop_rec"
    }


    object ValueKey {
        const val PRODUCT_ID = "ProductID"
        const val USER_ID = "userID"
        const val MIRROR = "MIrror"
        const val RGB = "RGB"
        const val SOURCE = "source"
        const val CLICK_EVENT = "click_event"
        const val TITLE = "title"
        /**
         * Differs from PRODUCT_ID only in the case of its final letter, so the two are separate
         * keys whenever strings are compared exactly.
         */
        const val PRODUCTID = "ProductId"
        const val LATITUDE = "Latt"
        const val LONGITUDE = "Long"
        const val LANG_CODE = "LangCode"
        const val MOTOR = "Motor"
        const val BATTERY_LEVEL = "BatteryLevel"
        const val SN = "SN"
        const val DEVICE_SN = "DeviceSN"
        const val MAC = "MAC"
        const val EMS = "EMS"
        const val TEMPERATURE = "Temperature"
        const val IP = "IP"
        const val ACTION = "Action"
        const val FIRMWARE_VER = "FirmwareVer"
        const val LINK_TYPE = "link_type"
        const val CATEGORY_ID = "category_id"
        const val CATEGORY_NAME = "category_name"
        const val SUBCATEGORY_ID = "subcategory_id"
        const val SUBCATEGORY_NAME = "subcategory_name"
        const val BRAND_NAME = "brand_name"
        const val DEVICE_NAME = "device_name"
        const val REC_PRODUCTID = "rec_ProductId"
        const val REC_PRODUCTVARAINTID = "rec_ProductVaraintId"
        const val TARGET_URL = "targetUrl"
    }

    /**
     * Fixed values to place under the keys above; HOMEPAGE and SOURCE_HOME_PAGE differ in case and
     * spacing and so are different strings.
     */
    object Value {
        const val HOMEPAGE = "HomePage"
        const val DEVICE_RECOMMEND = "device recommend"
        const val RECOMMEND = "Recommend"
        const val DORREFEN = "DORREFEN"
        const val COOL = "COOL"
        const val HEAT = "HEAT"
        const val START = "Start"
        const val STOP = "Stop"
        const val OFF = "OFF"
        const val ADJUST = "Adjust"
        const val SOURCE_HOME_PAGE = "homepage"
        const val SOURCE_MY_DEVICE = "my device"
        const val FAQ = "FAQ"
    }

    /**
     * Holds a single entry, a lowercase string with a space in it.
     */
    object Params {
        const val UFO_MASK = "ufo mask"
    }
}
