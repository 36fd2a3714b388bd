/*
 * Builds event parameter maps from key/value pairs and sends named events both to the UMeng
 * MobclickAgent and to AppAnalyzeUtils, logging each one under TAG.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmAnalyzeUtils {
    public static final String TAG = "UmAnalyzeUtils";

    public static <A, B> Map<A, B> generateUmParams(Pair<A, B>... pairs) {
        // The map is presized to the pair count, and a repeated key keeps the value of the last
        // pair.
        Map<A, B> params = new HashMap<>(pairs.length);
        if (pairs.length > 0)
            for (Pair<A, B> pair : pairs) {
                params.put(pair.first, pair.second);
            }
        return params;
    }

    public static <A, B> Map<A, B> generateUmParams(Map<A, B> params, Pair<A, B>... pairs) {
        // Adds to and returns the caller's own map; a null map, null array or empty array returns
        // params untouched.
        if (params != null && pairs != null && pairs.length > 0) {
            for (Pair<A, B> pair : pairs) {
                params.put(pair.first, pair.second);
            }
        }

        return params;
    }

    public static void logEvent(Context context, String event, Map<String, String> params) {
        MobclickAgent.onEvent(context, event, params);
        // params must be non-null here because its toString() builds the log line.
        Log.d(TAG, "logEvent: event:" + event + "----------- params:" + params.toString());

        AppAnalyzeUtils.appEvent(context,event,params);
    }

    public static void logEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
        Log.d(TAG, "logEvent: event:" + event);

        // The no-parameter variant forwards null as the parameter map to AppAnalyzeUtils.
        AppAnalyzeUtils.appEvent(context,event,null);
    }
}
