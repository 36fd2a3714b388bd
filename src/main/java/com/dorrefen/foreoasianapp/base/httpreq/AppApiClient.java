/*
 * Lazily builds and caches Retrofit instances for the app backend, one for each pairing of
 * converter (none, Gson, plain text) and optional RxJava call adapter, plus one whose base URL the
 * caller chooses. Each goes through buildRetrofitWithUrl, which plugs in HttpBase's static token
 * client, so requests carry its headers and cookies. The single instance is created when the class
 * loads, which runs HttpBase's constructor and rebuilds the static OkHttp clients.
 */
package com.dorrefen.foreoasianapp.base.httpreq;

import android.content.Context;
import android.text.TextUtils;

import com.dorrefen.foreoasianapp.app.DorrefenApp;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class AppApiClient extends HttpBase {

	/**
	 * Built during class initialization, so DorrefenApp.getInstance() must already return a usable
	 * Context when getInstance is first called.
	 */
	private static AppApiClient		instance	= new AppApiClient(DorrefenApp.getInstance());


	Retrofit textRetrofit;

	Retrofit textRxRetrofit;

	Retrofit plainRetrofit;

	Retrofit gsonRetrofit;

	Retrofit gsonRxRetrofit;
	Retrofit customRxRetrofit;

	private AppApiClient(Context context) {
		super(context);
	}

	/**
	 * @return Instance access to client.
	 */
	public static AppApiClient getInstance() {
		return instance;
	}


	/**
	 * 获取到一个没有转换器的Retrofit
	 * @return
	 */
	public Retrofit getPlainRetrofit() {
		if (plainRetrofit == null) {
			plainRetrofit = buildRetrofit(null, null);
		}
		return plainRetrofit;
	}

	/**
	 * 返回一个带有json转换器的Retrofit，用于网络的访问
	 * 带有Rxjava的回调
	 * */
	public Retrofit getGsonRxRetrofit() {
		if (gsonRxRetrofit == null) {
			gsonRxRetrofit = buildRetrofit(gsonConverterFactory, RxJavaCallAdapterFactory.create());
		}
		return gsonRxRetrofit;
	}

	public Retrofit getCustomRxRetrofit(String baseUrl){
		if(customRxRetrofit == null){
			customRxRetrofit = buildRetrofitWithUrl(gsonConverterFactory, RxJavaCallAdapterFactory.create(), baseUrl);
		}else{
			if(!customRxRetrofit.baseUrl().toString().equals(baseUrl)){
				customRxRetrofit = buildRetrofitWithUrl(gsonConverterFactory, RxJavaCallAdapterFactory.create(), baseUrl);
			}
		}
		return customRxRetrofit;
	}

	/**
	 * 返回一个带有json转换器的Retrofit，用于网络的访问
	 * */
	public Retrofit getGsonRetrofit() {
		if (gsonRetrofit == null) {
			gsonRetrofit = buildRetrofit(gsonConverterFactory, null);
		}
		return gsonRetrofit;
	}

	public Retrofit getTextRetrofit() {
		if (textRetrofit == null) {
			textRetrofit = buildRetrofit(textConverterFactory, null);
		}
		return textRetrofit;
	}

	public Retrofit getTextRxRetrofit() {
		if (textRxRetrofit == null) {
			textRxRetrofit = buildRetrofit(textConverterFactory, RxJavaCallAdapterFactory.create());
		}
		return textRxRetrofit;
	}


	public Retrofit buildRetrofit(Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory){
		return buildRetrofitWithUrl(converterFactory, callAdapterFactory, null);
	}

	/**
	 * 创建Retrofit
	 *
	 * @param converterFactory
	 * @param callAdapterFactory
	 * @return
	 */
	public Retrofit buildRetrofitWithUrl(Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory, String baseUrl) {
		Retrofit.Builder builder = new Retrofit.Builder();
		builder.client(getTokenClient());
		// A null or empty baseUrl falls back to getBaseUrl.
		if(!TextUtils.isEmpty(baseUrl)) builder.baseUrl(baseUrl);
		else builder.baseUrl(getBaseUrl());

		if (converterFactory != null) {
			builder.addConverterFactory(converterFactory);
		}
		if (callAdapterFactory != null) {
			builder.addCallAdapterFactory(callAdapterFactory);
		}
		return builder.build();
	}

	@Override
	public int getConnectTimeout() {
		return 10;
	}

	@Override
	public int getReadTimeout() {
		return 10;
	}

	@Override
	public int getWriteTimeout() {
		return 10;
	}

	@Override
	public String getBaseUrl() {
		return "https://app.example/";
	}
}
