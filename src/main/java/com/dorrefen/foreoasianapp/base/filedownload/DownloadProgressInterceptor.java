/*
 * OkHttp interceptor added to each download client. It copies the DownInfo headers onto the
 * outgoing request, then wraps the response body in a ProgressResponseBody built with the same
 * DownInfo.
 */
package com.dorrefen.foreoasianapp.base.filedownload;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadProgressInterceptor implements Interceptor {

    private DownInfo downInfo;

    public DownloadProgressInterceptor(DownInfo downInfo) {
        this.downInfo = downInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        for(String name : downInfo.getHeaderMap().keySet()) {
            // header() replaces any existing value of that name rather than adding a second one.
            builder.header(name, downInfo.getHeaderMap().get(name));
        }
        originalRequest = builder.method(originalRequest.method(),originalRequest.body())
                .build();
        Response originalResponse = chain.proceed(originalRequest);

        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), downInfo))
                .build();
    }
}
