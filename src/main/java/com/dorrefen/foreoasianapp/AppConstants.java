/*
 * Holds app-wide values as static fields: retry, timeout and paging limits, device model names,
 * product codes and barcodes, string keys, numeric event codes, color resource ids and three
 * integer lookup tables. The class has no methods, and other code reads the fields directly. Most
 * fields are final, but PRODUCT_CODE_F9502, PRODUCT_CODE_F9526, PRODUCT_CODE_F9519 and
 * CURRENT_SELECTED_DEVICE are not, so any code can reassign them at runtime, and they then act as
 * state shared across the process.
 */
package com.dorrefen.foreoasianapp;

import java.util.HashMap;

public class AppConstants {
    static public final int MAX_RETRY_COUNT = 10;
    static public final int TIMEOUT_SECONDS = 30;

    static public final int PAGE_SIZE = 8;

    static public final String SERVICE_KEY_ID="YOUR_SERVICE_KEY_ID";


    static public final String DEVICE_MODEL_UFO = "UFO";
    static public final String DEVICE_MODEL_GOUFO = "GOUFO";
    static public final String LOGIN_WAY_KEY = "login_way";
    static public final String LOGIN_INFO_KEY = "login_info";
    static public final String CURRENT_TIME_KEY = "current_time";
    /**
     * Android package names of the Sina Weibo and WeChat apps, the form that PackageManager
     * lookups take.
     */
    static public final String SINA_WEIBO_PACKAGE = "com.sina.weibo";
    static public final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String THIRD_PARTY_APP_ID = "YOUR_APP_ID";
    /**
     * In this block each constant's value equals the number in its name, so the name adds nothing
     * beyond the number.
     */
    static public final int EVENT_CODE_811 = 811;
    static public final int EVENT_CODE_812 = 812;
    static public final int EVENT_CODE_900 = 900;
    static public final int EVENT_CODE_15000 = 15000;
    static public final int EVENT_CODE_1000 = 1000;
    static public final int EVENT_CODE_1001 = 1001;
    static public final int EVENT_CODE_1002 = 1002;
    static public final int EVENT_CODE_1003 = 1003;
    static public final int EVENT_CODE_1004 = 1004;
    static public final int EVENT_CODE_1005 = 1005;
    static public final int EVENT_CODE_1006 = 1006;
    static public final int EVENT_CODE_1007 = 1007;
    static public final int EVENT_CODE_1008 = 1008;
    static public final int EVENT_CODE_1009 = 1009;
    static public final int EVENT_CODE_1010 = 1010;
    static public final int EVENT_CODE_1011 = 1011;
    static public final int EVENT_CODE_1100 = 1100;
    static public final int EVENT_CODE_1101 = 1101;
    static public final int EVENT_CODE_1102 = 1102;
    static public final int EVENT_CODE_1103 = 1103;
    static public final int EVENT_CODE_1104 = 1104;
    static public final int EVENT_CODE_1105 = 1105;
    static public final int EVENT_CODE_1106 = 1106;
    static public final int EVENT_CODE_1107 = 1107;

    /**
     * As above, each value equals its name's suffix, and the same holds for the 600, 700, 800 and
     * 111 groups below.
     */
    static public final int EVENT_CODE_200 = 200;
    static public final int EVENT_CODE_8000001 = 8000001;
    static final public String SENT_UFO_COUPON_KEY = "SENT_UFO_COUPON";




    static final public int EVENT_CODE_600 = 600;
    static final public int EVENT_CODE_601 = 601;
    static final public int EVENT_CODE_602 = 602;
    static final public int EVENT_CODE_603 = 603;
    static final public int EVENT_CODE_604 = 604;
    static final public int EVENT_CODE_605 = 605;
    static final public int EVENT_CODE_606 = 606;
    static final public int EVENT_CODE_607 = 607;
    /**
     * Declaration order has no effect here, so 610 appearing before 609 changes nothing.
     */
    static final public int EVENT_CODE_610 = 610;
    static final public int EVENT_CODE_609 = 609;
    static final public int EVENT_CODE_611 = 611;
    static final public int EVENT_CODE_612 = 612;
    static final public int EVENT_CODE_613 = 613;
    static final public int EVENT_CODE_614 = 614;
    static final public int EVENT_CODE_615 = 615;

    static final public int EVENT_CODE_799 = 799;
    static final public int EVENT_CODE_800 = 800;
    static final public int EVENT_CODE_802 = 802;

    static final public int EVENT_CODE_803 = 803;
    static final public int EVENT_CODE_805 = 805;
    static final public int EVENT_CODE_806 = 806;
    static final public int EVENT_CODE_807 = 807;
    static final public int EVENT_CODE_808 = 808;
    static final public int EVENT_CODE_809 = 809;
    static final public int EVENT_CODE_810 = 810;


    static final public int EVENT_CODE_111 = 111;

    /**
     * Code that matches on these keys compares the string values, so renaming a field is harmless
     * but editing a value changes which entry is matched.
     */
    static final public String LAST_MAC_KEY = "last_mac";

    static final public String BEAR_MINI_FIRST_FLAG = "Bear_mini_first";

    static final public String AREA_DEFAULT_CHECKED_KEY = "area_default_checked";

    static final public String SOUND_TYPE = "SOUND";
    public static final String LUNA3_PLAY_SOUND = "LUNA3PLAYSOUND";
    static final public String REAL_DEVICE_KEY = "real_device";
    static final public String DEMO_DEVICE_KEY = "demo_device";
    static final public String PRODUCE_CONFIRM_KEY = "produce_confirm";
    static final public String LUNA3_TEMPERATURE_ENABLED_KEY = "luna3_temperature_enable";


    static final public String LUNA3_SN_CHANGE_LIST_KEY = "Activity_Luna3_old_change_new_sn_list";

    public static final String COUPON_DATA_LOCAL_LIST_KEY = "COUPT_DATA_LOCAL_LIST";

    public static final String SAVE_SPLASH_DATA_KEY = "save_splash_data";
    public static final String FROM_KEY = "from";

    /**
     * Both are strings of upper-case hexadecimal digits, and String.equals is case-sensitive, so a
     * comparison has to use the same upper-case text.
     */
    public static final String ENCODED_ID_ONE = "55464F205245562E44";
    public static final String ENCODED_ID_TWO = "55464F204D494E49205245562E43";

    public static final int MAX_SCAN_COUNT = 65;


    public final static String PREFIX_00 = "00";
    public final static String PREFIX_84 = "84";

    /**
     * Model names differ in spacing and punctuation, as in "LUNA 3 REV.F" against "LUNA3 PLUS", so
     * matching code must use these strings exactly as written.
     */
    public static final String DEVICE_MODEL_LUNA3 = "LUNA 3";
    public static final String DEVICE_MODEL_LUNA_MINI3 = "LUNA MINI3";

    static public final String DEVICE_MODEL_LUNA3_PLUS = "LUNA3 PLUS";
    static public final String DEVICE_MODEL_LUNA3_PLUS_REV_D = "LUNA 3 PLUS REV D";
    static public final String DEVICE_MODEL_LUNA3_REV_F = "LUNA 3 REV.F";

    static public final String FIRST_LOGIN_KEY = "firstLogin";

    static final public String FIRST_ENTER_KEY = "first_enter";
    static final public String FIRST_ENTER_FLAG_KEY = "first_enter_flag";

    static final public String CONNECTED_STATE = "CONNECTED";

    public static final String OTA_FAILURE_FLAG_KEY = "ota_failure_flag";

    public static final String ME_FRAGMENT_KEY = "me_fragment";

    public static final String ACTIVITY_COUPON_DIALOG_KEY = "activity_coupon_dialog";

    public static final String IS_FIRST_ENTER_KEY = "is_first_enter";

    public static final String FRAGMENT_FLAG_KEY = "fragment_flag";


    static public final String FOFO_FIRST_KEY = "fofo_first";
    static public final String LUNA3_FIRST_KEY = "Luna3_first";
    static public final String LUNA3_PLUS_FIRST_KEY = "Luna3plus_first";
    static public final String BEAR_FIRST_KEY = "Bear_first";

    /* region 各个产品线的产品 PRODUCT CODE */
    public static final String PRODUCT_CODE_F9373 = "F9373";
    public static final String PRODUCT_CODE_F937T = "F937T";
    public static final String PRODUCT_CODE_F9397 = "F9397";
    public static final String PRODUCT_CODE_F939T = "F939T";
    public static final String PRODUCT_CODE_F9427= "F9427";
    public static final String PRODUCT_CODE_F942T= "F942T";
    public static final String PRODUCT_CODE_F9434= "F9434";
    public static final String PRODUCT_CODE_F943T= "F943T";
    public static final String PRODUCT_CODE_F9441= "F9441";
    public static final String PRODUCT_CODE_F944T= "F944T";
    public static final String PRODUCT_CODE_F9458= "F9458";
    public static final String PRODUCT_CODE_F945T= "F945T";
    public static final String PRODUCT_CODE_F9465= "F9465";
    public static final String PRODUCT_CODE_F946T= "F946T";
    public static final String PRODUCT_CODE_F9489= "F9489";
    public static final String PRODUCT_CODE_F948T= "F948T";
    /**
     * These three are not final, so Java does not inline them as compile-time constants, they
     * cannot serve as switch case labels, and any code can reassign them.
     */
    public static String PRODUCT_CODE_F9502= "F9502";
    public static String PRODUCT_CODE_F9526= "F9526";
    public static String PRODUCT_CODE_F9519= "F9519";
    /* endregion 各个产品线的产品 PRODUCT CODE */

    /* region 产品颜色 */
    public static final int COLOR_RES_FEN = R.color.prod_color_fen;
    /**
     * These fields hold R.color resource ids, not ARGB values; they must be resolved through a
     * Context, for example with ContextCompat.getColor, before they can be drawn.
     */
    public static final int COLOR_RES_HONG = R.color.prod_color_hong;
    public static final int COLOR_RES_HEI = R.color.prod_color_hei;
    public static final int COLOR_RES_LAN = R.color.prod_color_lan;
    public static final int COLOR_RES_ZI = R.color.prod_color_zi;
    public static final int COLOR_RES_HUANG = R.color.prod_color_huang;
    /* endregion 产品颜色 */

    public static final String LUNA_PRODUCT_MODE_OPTION_KEY = "LunaProductModeOption";


    public static final int EVENT_CODE_8000002 = 8000002;

    public static final int EVENT_CODE_200002 = 200002;

    public static final int EVENT_CODE_10000817 = 10000817;



    /**
     * Barcodes are kept as strings because 13 digits exceed the int range, and string comparison
     * keeps every digit exact.
     */
    public static final String PRODUCT_BARCODE_1 = "7350092138659";
    public static final String PRODUCT_BARCODE_2 = "7350092138666";
    public static final String PRODUCT_BARCODE_3 = "7350092138819";
    public static final String PRODUCT_BARCODE_4 = "7350092138802";
    public static final String PRODUCT_BARCODE_5 = "7350092138833";
    public static final String PRODUCT_BARCODE_6 = "7350092138826";
    public static final String PRODUCT_BARCODE_7 = "7350092138840";
    public static final String PRODUCT_BARCODE_8 = "7350092139366";
    public static final String PRODUCT_BARCODE_9 = "7350092139212";
    public static final String PRODUCT_BARCODE_10 = "7350092139236";
    public static final String PRODUCT_BARCODE_11 = "7350092139250";

    public static final String DEVICE_MODEL_UFO_MINI = "UFO MINI";
    /**
     * Text in yyyy-MM-dd layout, so any parser reading it needs a matching pattern.
     */
    public static final String DEFAULT_DATE = "1994-12-22";

    /**
     * Starts empty, is not final and lives only as long as the process, so any code may overwrite
     * it and nothing survives a restart.
     */
    public static String CURRENT_SELECTED_DEVICE = "";


    public static final String LOGIN_TYPE_SINA = "SINA";
    public static final String LOGIN_TYPE_WEIXIN = "WEIXIN";

    /* region  F057系列 */
    public static final String PRODUCT_CODE_F057A = "F057A";
    public static final String PRODUCT_CODE_F057T = "F057T";
    /* endregion  F057系列 */

    /* region  F914系列 */
    public static final String PRODUCT_CODE_F9144 = "F9144";
    public static final String PRODUCT_CODE_F914T = "F914T";
    /* endregion  F914系列 */

    /* region  F9151系列 */
    public static final String PRODUCT_CODE_F9151 = "F9151";
    public static final String PRODUCT_CODE_F915T = "F915T";
    /* endregion  F9151系列 */

    /* region  F911系列 */
    public static final String PRODUCT_CODE_F9113 = "F9113";
    public static final String PRODUCT_CODE_F911T = "F911T";
    /* endregion  F911系列 */

    public static final String DEVICE_MODEL_FOFO = "FOFO";

    public static final String LUNA3_PLUS_PRODUCT_MODE_OPTION_KEY = "Luna3_Plus_ProductModeOption";

    /**
     * The ALL key's value ends in "All1" rather than matching the pattern of the others, so copy
     * each value exactly.
     */
    public static final String ORDER_TYPE_ALL_KEY = "OrderType_KEY_Type_All1";
    public static final String ORDER_TYPE_2_KEY = "OrderType_KEY_Type2";
    public static final String ORDER_TYPE_3_KEY = "OrderType_KEY_Type3";
    public static final String ORDER_TYPE_4_KEY = "OrderType_KEY_Type4";
    public static final String ORDER_TYPE_5_KEY = "OrderType_KEY_Type5";

    public static final String VIDEO_OLD_TO_NEW_KEY = "VIDEO_OLD_2_NEW_KEY";
    public static final String VIDEO_OLD_TO_NEW_FIRST_KEY = "VIDEO_OLD_2_NEW_KEY_FIRST_INTO";

    /**
     * A raw HashMap filled by double-brace initialization, meaning an anonymous subclass whose
     * initializer calls put. Keys and values are autoboxed Integers, so get returns Object and
     * needs a cast, and a Long or String key finds nothing. final fixes only the reference, so a
     * put anywhere changes the table for every reader. Keys run from 1 to 16 with no 0; get(7)
     * returns 8 and get(10) returns 12. get(0) returns null, and unboxing that null throws
     * NullPointerException.
     */
    public final static HashMap VALUE_MAP_ONE = new HashMap() {{
        put(1,1);
        put(2,2);
        put(3,3);
        put(4,4);
        put(5,5);
        put(6,6);
        put(7,8);
        put(8,9);
        put(9,10);
        put(10,12);
        put(11,14);
        put(12,16);
        put(13,17);
        put(14,18);
        put(15,19);
        put(16,20);
    }};

    /**
     * Keys run from 0 to 16: 0 maps to 0, 1 jumps to 35 and the values climb to 100 at key 16.
     * get(17) returns null, so callers must keep the key within 0..16.
     */
    public final static HashMap VALUE_MAP_TWO = new HashMap() {{
        put(0,0);
        put(1,35);
        put(2,39);
        put(3,42);

        put(4,46);
        put(5,50);
        put(6,54);
        put(7,62);
        put(8,66);
        put(9,70);
        put(10,76);
        put(11,82);
        put(12,88);
        put(13,91);
        put(14,94);
        put(15,97);
        put(16,100);
    }};

    /**
     * Same layout over keys 0 to 12, where key 12 gives 60; any key above 12 returns null.
     */
    public final static HashMap VALUE_MAP_THREE = new HashMap() {{
        put(0,0);
        put(1,35);
        put(2,37);
        put(3,39);

        put(4,41);
        put(5,43);
        put(6,45);
        put(7,47);
        put(8,49);
        put(9,51);
        put(10,54);
        put(11,57);
        put(12,60);
    }};

}
