/*
 * Reports whether an activity's screen has a notch or cutout. On API 28 and later it asks the
 * platform for the display cutout. Below that, it picks a vendor check by matching the
 * manufacturer name without regard to case, and any other maker reports false. The vendor checks
 * use reflection or a system feature query. Any exception they raise is caught and reported as
 * false.
 */
package com.dorrefen.foreoasianapp.appresourcelib.utils.systembars

import android.app.Activity
import android.os.Build

val Activity.hasNotch: Boolean
    get() {
        val hasNotch = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                // rootWindowInsets is null until the decor view is attached, so reading this too
                // early reports false even on a notched screen.
                window.decorView.rootWindowInsets?.displayCutout != null
            }
            Build.MANUFACTURER.equals("huawei", true) -> hasNotchHw(this)
            Build.MANUFACTURER.equals("xiaomi", true) -> hasNotchXiaoMi(this)
            Build.MANUFACTURER.equals("oppo", true) -> hasNotchOPPO(this)
            Build.MANUFACTURER.equals("vivo", true) -> hasNotchVIVO(this)
            else -> false
        }
        return hasNotch
    }

private fun hasNotchVIVO(activity: Activity): Boolean {
    return try {
        // This class exists only on that vendor's builds, so elsewhere the lookup throws, and the
        // catch turns that into false.
        val clazz = Class.forName("android.util.FtFeature")
        val method = clazz.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
        method.invoke(clazz, 0x00000020) as Boolean
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

private fun hasNotchOPPO(activity: Activity): Boolean {
    // This check needs no reflection; it simply returns false when the system does not declare the
    // feature.
    return activity.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
}

private fun hasNotchXiaoMi(activity: Activity): Boolean {
    return try {
        // The property is read with a default of 0, so a missing property gives false; only the
        // exact value 1 gives true.
        val clazz = Class.forName("android.os.SystemProperties")
        val method = clazz.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
        (method.invoke(clazz, "ro.miui.notch", 0) as Int) == 1
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

private fun hasNotchHw(activity: Activity): Boolean {
    return try {
        // The class is loaded through the activity's class loader, and failures here are swallowed
        // without printing a stack trace.
        val clazz = activity.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
        val method = clazz.getMethod("hasNotchInScreen")
        method.invoke(clazz) as Boolean
    } catch (e: Exception) {
        false
    }
}
