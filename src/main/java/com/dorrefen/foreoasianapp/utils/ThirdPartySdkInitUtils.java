/*
 * Starts the Umeng analytics SDK and the Tencent X5 browser core in one call, meant to run after
 * the user accepts the privacy policy.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

/**
 * @Description 用户同意隐私政策后才初始化的第三方SDK：友盟统计和腾讯X5内核
 */
public class ThirdPartySdkInitUtils {

    /**
     * 友盟的appkey和渠道取自清单里的UMENG_APPKEY/UMENG_CHANNEL
     */
    public static void initSdk(Context context) {
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
        // The null callback means the X5 initialisation result is not observed.
        QbSdk.initX5Environment(context, null);
    }
}
