/*
 * Fetches the latest app version information with a parameterless GET request, returned as an
 * Observable.
 */
package com.dorrefen.foreoasianapp.biz;

import com.dorrefen.foreoasianapp.bean.VersionBean;

import retrofit2.http.GET;

import rx.Observable;

public interface VersionApi {
    @GET("home/getLatestVersioin")
    Observable<VersionBean> getLatestVersion();

}
