/*
 * Holds string constants used as keys when values are put into and read back from extras or
 * argument bundles, so sender and receiver must share the same constant. Several keys look alike
 * but carry different values, and two share one value. The constant's value, not its name, decides
 * which entry is read.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.constants

object ExtraKeyConstants {

    // ufo、bear、lelo设备详情页公共参数
    const val COMMON_ARGS = "commonArgs"

    // ufo设备详情页入参
    const val UFO_ARGS = "ufoArgs"

    // bear设备详情页入参
    const val BEAR_ARGS = "bearArgs"

    // luna设备详情页入参
    const val LUNA_ARGS = "lunaArgs"

    // 设备详情页入参
    const val DEVICE_ARGUMENT = "device"

    // luna4 按摩管理bean
    const val LUNA_4_MASSAGE_BEAN = "LUNA_4_MASSAGE_BEAN"

    /**
     * Value "source" differs from EXTRA_KEY_SOURCE below, so a value stored under one key is not
     * found under the other.
     */
    const val SOURCE = "source"

    const val IS_PREMIUM_MODE = "isPremiumMode"

    /**
     * Value "functionName" differs from EXTRA_KEY_FUNCTION_NAME_KEY, which uses
     * "function_name_key".
     */
    const val FUNCTION_NAME = "functionName"

    const val TREATMENT_DATA = "treatmentData"

    // 来源的key
    const val EXTRA_KEY_SOURCE = "EXTRA_KEY_SOURCE"

    // 选中日期的key
    const val EXTRA_KEY_SELECTED_DAYS = "EXTRA_KEY_SELECTED_DAYS"

    // 设备列表的key
    const val EXTRA_KEY_DEVICE_LIST = "EXTRA_KEY_DEVICE_LIST"

    // 选中位置的key
    const val EXTRA_KEY_SELECT_POSITION = "extra_key_select_position"

    // 设备品类id的key
    const val EXTRA_KEY_CATEGORY_ID = "EXTRA_KEY_CATEGORY_ID"

    // 设备子品类id的key
    const val EXTRA_KEY_SUB_CATEGORY_ID = "EXTRA_KEY_SUB_CATEGORY_ID"

    // 是否显示toolbar
    const val EXTRA_KEY_SHOW_TOOLBAR = "EXTRA_KEY_SHOW_TOOLBAR"

    // 选中设备类型的key
    const val EXTRA_KEY_DEVICE_TYPE = "device_type"

    // 提醒详情页RemindDetailBean的key
    const val EXTRA_KEY_REMINDER_DETAIL_BEAN = "reminder_detail_bean"

    // 是否包含module
    const val EXTRA_KEY_INCLUDED_MODULE = "EXTRA_KEY_INCLUDED_MODULE"

    // fragment index
    const val EXTRA_KEY_FRAGMENT_INDEX = "extra_key_fragment_index"

    // 点击的item 类型
    const val EXTRA_KEY_ACTION_TYPE = "actionType"
    const val ACTION_DATA = "actionData"

    // 用来标识功能名称的key
    const val EXTRA_KEY_FUNCTION_NAME_KEY = "function_name_key"


    const val KEY_FROM_PUSH = "from_push"

    /**
     * Same value "data" as KEY_SETTINGS_TARGET_PAGE_SOURCE, so if both are put into one bundle,
     * the later write replaces the earlier.
     */
    const val KEY_SMART_CONTROL_TARGET_PAGE_SOURCE = "data"

    const val KEY_SETTINGS_TARGET_PAGE_SOURCE = "data"

    const val KEY_DEVICE_CARE_TARGET_PAGE_SOURCE = "android_device_care"

    const val KEY_HOW_TO_USE_TARGET_PAGE_SOURCE = "android_how_to_use"

    const val KEY_TREATMENT_ID = "treatment_id"

    const val FROM_REGISTER = "from_register"
}
