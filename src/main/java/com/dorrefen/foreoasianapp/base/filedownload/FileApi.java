/*
 * Retrofit GET of a full URL; @Streaming leaves the body unbuffered for writing to disk.
 */
package com.dorrefen.foreoasianapp.base.filedownload;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface FileApi {

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
