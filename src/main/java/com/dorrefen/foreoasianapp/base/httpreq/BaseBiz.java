/*
 * Base for request classes that talk to the app backend. It takes the shared AppApiClient and
 * turns Retrofit service interfaces into implementations from the matching cached Retrofit, so all
 * services share one token client and one cookie jar.
 */
package com.dorrefen.foreoasianapp.base.httpreq;

import android.content.Context;

import cookies.PersistentCookieJarImpl;

public abstract class BaseBiz {

	public static final String APP_BASE_URL		= "https://app.example/";

	protected Context context;
	protected AppApiClient apiClient;


	public BaseBiz(Context context) {
		this.context	= context;
		apiClient = AppApiClient.getInstance();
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

	/**
	 * A different baseUrl on each call replaces the client's single custom-URL Retrofit, as
	 * getCustomRxRetrofit explains.
	 */
	public <T> T createRxServiceAt(Class<T> service, String baseUrl){
		return apiClient.getCustomRxRetrofit(baseUrl).create(service);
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
		if(url == null) return null;

		if (!url.startsWith("http") && !url.startsWith("file://")) {
			if (url.startsWith("www")) {
				url = "http://" + url;
			} else if (url.startsWith("/")) {
				url = APP_BASE_URL + url.substring(1, url.length());
			} else {
				url = APP_BASE_URL + url;
			}
		}
		return OkHttpConfigurer.toBackend(url);
	}

}
