/*
 * Shared HTTP setup for the API clients. Each constructor creates a cookie jar backed by shared
 * preferences, sets logging levels from the build type, then builds two OkHttp clients. The token
 * client logs bodies, stamps requests with the stored token and device headers, saves any token
 * the server returns, and carries cookies, while the plain client only logs basic lines. Both
 * clients are static, so the most recently constructed subclass instance decides which client, and
 * which cookie jar, getTokenClient hands out.
 */
package com.dorrefen.foreoasianapp.base.httpreq;

import android.content.Context;
import android.util.Log;

import com.dorrefen.foreoasianapp.BuildConfig;
import com.dorrefen.foreoasianapp.base.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.utils.DeviceInfoUtils;
import com.dorrefen.foreoasianapp.utils.JsonUtils2;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;

import cookies.PersistentCookieJarImpl;
import cookiestore.MemoryCookieStore;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public abstract class HttpBase {

	public static final int TIMEOUT_SECONDS = 10;

	/* set by the splash screen from the saved answer of the privacy dialog */
	public static boolean isAgreedPrivacy = false;

	/* set the tranformer class */
	@SuppressWarnings("rawtypes")
	public static Observable.Transformer	schedulerTransformer	= new SchedulerTransformer();

	/**
	 * Static and shared by every client, so setDebugLogging changes its level for all of them at
	 * once.
	 */
	private static HttpLoggingInterceptor verboseLogInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
		@Override
		public void log(String message) {
			Log.i("返回数据",message);
		}
	});
	private static HttpLoggingInterceptor	basicLogInterceptor	= new HttpLoggingInterceptor();

	public static TextConverterFactory textConverterFactory = TextConverterFactory.create();

	public static GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(JsonUtils2.gson);

	/**
	 * Replaced on each HttpBase construction, and Retrofit instances built earlier keep using the
	 * client that was current when they were built.
	 */
	private static OkHttpClient tokenClient;
	private static OkHttpClient plainClient;

	/* Cookies */
	public Context context;
	public SharedPrefsCookiePersistor cookiePersistor;
	public PersistentCookieJarImpl cookieJar;


	public HttpBase(Context context) {
		this.context	= context;
		cookiePersistor = new SharedPrefsCookiePersistor(context);
		cookieJar = new PersistentCookieJarImpl(new MemoryCookieStore(), cookiePersistor);
		// Calls the subclass's timeout overrides from inside this constructor, before the subclass
		// constructor body runs, so those overrides must not depend on subclass fields.
		init();
	}


	void init(){
		/* Config basic */
		setDebugLogging(BuildConfig.DEBUG);

		/* Build Client */
		initTokenClient();
		initPlainClient();

	}

	public void setDebugLogging(boolean debug){
		if(debug){
			verboseLogInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
			basicLogInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
		}else{
			verboseLogInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
			basicLogInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
		}
	}


	/**
	 * build HttpClient here
	 * configure logging
	 * add token, system, brand
	 * parse response headers if present
	 * cookies
	 */
	@SuppressWarnings("static-access")
	void initTokenClient() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.connectTimeout(getConnectTimeout(), TimeUnit.SECONDS);
		builder.readTimeout(getReadTimeout(), TimeUnit.SECONDS);
		builder.writeTimeout(getWriteTimeout(), TimeUnit.SECONDS);

		/**
		 * Logging
		 */
		builder.addInterceptor(verboseLogInterceptor);

		builder.addInterceptor(new Interceptor() {
			@SuppressWarnings("static-access")
			@Override
			public Response intercept(Chain chain) throws IOException {
				Response response = null;
				try {
					Request newRequest=chain.request().newBuilder()
							.header("token", UserManager.getInstance().getToken())
							.header("Header-Token",UserManager.getInstance().getToken())
							.header("Header-LoginPort", "android")
							.header("sysVersion", DeviceInfoUtils.getSysVersion())
							.header("brand", DeviceInfoUtils.getBrand())
							.build();
					response = chain.proceed(newRequest);
					// A token header on the response replaces the in-memory token and is also
					// written to preferences under the "token" key.
					if(response.header("token")!=null){
						UserManager.getInstance().setToken(response.header("token"));
						SPrefUtil.putString("token",response.header("token"));
					}

				} catch (Exception e) {
					LogUtils2.logError("intercept  token");
					e.printStackTrace();
					// Every failure, including one thrown while building the headers, leaves as an
					// IOException, the only checked type intercept may throw, so OkHttp reports it
					// through the call's normal failure path.
					if (e instanceof IOException) {
						throw (IOException) e;
					}
					throw new IOException(e);
				}
				return response;
			}
		});

		/**
		 * Add cookies
		 */
		builder.cookieJar(cookieJar);

		OkHttpConfigurer.configure(builder);

		tokenClient = builder.build();
	}

	/**
	 * Uses fixed 10-second timeouts instead of the overrides, and adds neither the cookie jar nor
	 * the token and device headers.
	 */
	void initPlainClient(){
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.connectTimeout(10, TimeUnit.SECONDS);
		builder.readTimeout(10, TimeUnit.SECONDS);
		builder.writeTimeout(10, TimeUnit.SECONDS);

		/**
		 * Logging
		 */
		builder.addInterceptor(basicLogInterceptor);

		OkHttpConfigurer.configure(builder);
		plainClient = builder.build();
	}


	public static OkHttpClient getTokenClient(){
		return tokenClient;
	}
	public static OkHttpClient getPlainClient(){
		return plainClient;
	}

	/**
	 * Override following function to config this sub client
	 */
	public abstract String getBaseUrl();
	public abstract int getConnectTimeout();
	public abstract int getReadTimeout();
	public abstract int getWriteTimeout();


	/* Getter */

	public PersistentCookieJarImpl getCookieJar() {
		return cookieJar;
	}

	public SharedPrefsCookiePersistor getCookiePersistor() {
		return cookiePersistor;
	}
}
