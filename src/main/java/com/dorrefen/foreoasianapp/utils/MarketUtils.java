/*
 * Opens this app's detail page in the phone's app store by sending a market link built from the
 * running package name.
 */
package com.dorrefen.foreoasianapp.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * @Description 打开应用市场
 */
public class MarketUtils {

    /**
     * 打开应用市场里本app的详情页，没有应用市场时不做任何事
     */
    public void startMarket(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The failure is only printed, so the caller is not told that nothing opened.
            e.printStackTrace();
        }
    }
}
