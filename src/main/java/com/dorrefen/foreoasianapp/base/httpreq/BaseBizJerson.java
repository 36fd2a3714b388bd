/*
 * Offers the same service-creation helpers as the app-backend base, but bound to the POS client's
 * cached Retrofit instances and with no custom-URL variant. toAbsoluteUrl resolves relative paths
 * against the POS host and returns the result without further mapping.
 */
package com.dorrefen.foreoasianapp.base.httpreq;

import android.content.Context;

import cookies.PersistentCookieJarImpl;

public abstract class BaseBizJerson {
    /**
     * Has no trailing slash, unlike APP_BASE_URL, so toAbsoluteUrl inserts one itself.
     */
    public static final String POS_BASE_URL = "http://pos.example";

    protected Context context;
    protected PosApiClient apiClient;


    public BaseBizJerson(Context context) {
        this.context	= context;
        apiClient = PosApiClient.getInstance();
    }

    /**
     * Clean cookies.
     */
    public void clearCookies() {
        getCookieJar().clearAll();
    }

    /**
     * @return cookie jar objects. Only for advanced usage.
     */
    public PersistentCookieJarImpl getCookieJar() {
        return apiClient.getCookieJar();
    }

    public <T> T createRxService(Class<T> service) {
        return apiClient.getGsonRxRetrofit().create(service);
    }

    public <T> T createService(Class<T> service) {
        return apiClient.getGsonRetrofit().create(service);
    }

    public <T> T createTextService(Class<T> service) {
        return apiClient.getTextRetrofit().create(service);
    }

    public <T> T createRxTextService(Class<T> service) {
        return apiClient.getTextRxRetrofit().create(service);
    }

    public <T> T createPlainService(Class<T> service) {
        return apiClient.getPlainRetrofit().create(service);
    }


    /* Utils to get absolute Url when the target url is relative. */
    public static String toAbsoluteUrl(String url) {
        // A null input comes back as null rather than raising an error.
        if(url == null) return null;

        if (!url.startsWith("http") && !url.startsWith("file://")) {
            if (url.startsWith("www")) {
                url = "http://" + url;
            } else if (url.startsWith("/")) {
                url = POS_BASE_URL + "/" + url.substring(1, url.length());
            } else {
                url = POS_BASE_URL + "/" + url;
            }
        }
        return url;
    }
}
