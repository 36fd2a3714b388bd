/*
 * Declares the Retrofit endpoints for mask data under the myufo path. Each returns an RxJava 1
 * Observable that Ufobiz wraps, and most calls carry the token both as a header and as a query
 * parameter.
 */
package com.dorrefen.foreoasianapp.biz.ufo;

import com.dorrefen.foreoasianapp.bean.MaskMenuBean;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.ScanMaskBean;
import com.dorrefen.foreoasianapp.bean.ScanSNAndGetAllMaskEntity;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface UfoApi {

    @POST("myufo/updateRoundInfBody")
    Observable<ResultData> updateRoundInf(@Header("token") String token, @Body String userMaskDTOstr);

    //会员所有的面膜
    @POST("myufo/myAllMask")
    Observable<MaskMenuBean> getAllMask(@Header("token") String token, @Query("token") String token2, @Query("ufoType") Integer userInt);

    //所有面膜
    @POST("myufo/allMask")
    Observable<MaskMenuBean> allMask(@Header("token") String token, @Query("token") String token2, @Query("ufoType") Integer userInt);


    ///根据面膜序列号(ufoSn),获得一般信息
    @POST("myufo/scanSN")
    Observable<ScanMaskBean> scanSN(@Header("token") String token, @Query("token") String token2, @Query("sn") String ufoSn, @Query("ufoType") Integer userInt);


    /**
     * The leading slash makes Retrofit resolve this path against the host root instead of the base
     * URL's path. The sn and ufoType values travel in the JSON body rather than the query.
     */
    @POST("/myufo/scanSNAndGetAllMask")
    Observable<ScanSNAndGetAllMaskEntity> scanSNAndGetAllMask(@Header("token") String token, @Body RequestBody requestBody);
}
