package com.dorrefen.foreoasianapp.base.httpreq;

import okhttp3.OkHttpClient;

/**
 * Every OkHttp client of the app passes through configure before it is built (the token and
 * plain clients of HttpBase, the download clients), so settings that all of them share go here.
 * The code sets none of its own: each caller has already set its timeouts, interceptors and
 * cookies.
 */
public class OkHttpConfigurer {

    public static void configure(OkHttpClient.Builder builder) {
    }
}
