/*
 * Asks ConnectivityManager for the active network to report whether it is Wi-Fi; no active network
 * counts as false.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * @Description 网络状态
 */
public class NetworkUtils {

    /**
     * 当前连接的网络是否是wifi
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * wifi是否已连上
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Unlike isWifi, this also requires the network to be connected, so a Wi-Fi network that
        // is still connecting returns false here but true from isWifi.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
