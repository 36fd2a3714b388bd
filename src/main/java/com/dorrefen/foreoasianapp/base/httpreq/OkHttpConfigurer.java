package com.dorrefen.foreoasianapp.base.httpreq;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Every OkHttp client of the app passes through configure before it is built (the token and
 * plain clients of HttpBase, the download clients), so settings that all of them share go here.
 * Each caller has already set its timeouts, interceptors and cookies; the one setting added here
 * is the backend: with the system property app.backend.url set (e.g. http://127.0.0.1:8080/),
 * every request keeps its path and query and goes to that scheme, host and port instead of the
 * host it names. Unset, requests go where the code sends them.
 */
public class OkHttpConfigurer {

    public static final String BACKEND_URL_PROPERTY = "app.backend.url";

    public static void configure(OkHttpClient.Builder builder) {
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                return chain.proceed(request.newBuilder().url(toBackend(request.url())).build());
            }
        });
    }

    /**
     * The base URL of app.backend.url, read at each call, or null when it is unset.
     */
    public static String backendUrl() {
        String url = System.getProperty(BACKEND_URL_PROPERTY);
        return url == null || url.isEmpty() ? null : url;
    }

    public static HttpUrl toBackend(HttpUrl url) {
        String backend = backendUrl();
        if (backend == null) return url;
        HttpUrl base = HttpUrl.get(backend);
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    /**
     * An http(s) address moved to the backend as toBackend does; other addresses (file://, or any
     * address while app.backend.url is unset) stay as they are.
     */
    public static String toBackend(String url) {
        HttpUrl parsed = url == null || backendUrl() == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : toBackend(parsed).toString();
    }
}
