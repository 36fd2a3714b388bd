/*
 * Puts every entry of the DownInfo header map on each request and wraps the response body in
 * ProgressResponseBody, so reading the body reports progress to the same DownInfo.
 */
package com.dorrefen.foreoasianapp.base.filedownload;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    private DownInfo downInfo;

    public HeaderInterceptor(DownInfo downInfo) {
        this.downInfo = downInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        for (String key : downInfo.getHeaderMap().keySet()) {
            // header() replaces any existing header with the same name rather than adding a second
            // value.
            builder.header(key, downInfo.getHeaderMap().get(key));
        }

        Request newRequest = builder
                .method(request.method(), request.body())
                .build();

        Response response = chain.proceed(newRequest);

        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), downInfo))
                .build();
    }
}
