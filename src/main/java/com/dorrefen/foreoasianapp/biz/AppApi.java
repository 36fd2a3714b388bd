/*
 * Retrofit endpoint that fetches the latest app version as an Observable.
 */
package com.dorrefen.foreoasianapp.biz;

import com.dorrefen.foreoasianapp.bean.VersionBean;

import retrofit2.http.GET;

import rx.Observable;

public interface AppApi {

    @GET("home/getLatestVersioin")
    Observable<VersionBean> checkVersion();
}
