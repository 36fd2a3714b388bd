/*
 * Creates the WebCompat used by web screens, always a WebViewCompat, and reports whether the
 * device's primary CPU ABI is x86.
 */
package com.dorrefen.foreoasianapp.base.web;

import android.content.Context;
import android.util.Log;

import com.dorrefen.foreoasianapp.base.web.compat.WebCompat;
import com.dorrefen.foreoasianapp.base.web.compat.WebViewCompat;

import java.lang.reflect.Method;

public class WebCompatFactory {
    public static final String WEB_PAGE_PREF_KEY = "com.sony.store.china.pref.PREF_WEB_PAGE";

    public static final int COMPAT_TYPE_DEFAULT = 0;
    public static final int COMPAT_TYPE_ALT = 1;

    public static WebCompat createCompat(Context context) {
        return new WebViewCompat(context);
    }

    public static boolean isX86() {
        String abi = getSystemProperty("ro.product.cpu.abi", "arm");
        // For example "x86_64" gives true and "arm64-v8a" gives false.
        return abi.contains("x86");
    }

    /**
     * android.os.SystemProperties is a hidden platform class, so its static get method is looked
     * up and called through reflection; the receiver passed to invoke is ignored for a static
     * method.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // The default value stays only when the reflective lookup or call throws; otherwise
            // the property's value is returned.
            value = (String) (get.invoke(c, key, ""));
        } catch (Exception e) {
            Log.d("getSystemProperty", "key = " + key + ", error = " + e.getMessage());
        }
        Log.d("getSystemProperty", key + " = " + value);
        return value;
    }
}
