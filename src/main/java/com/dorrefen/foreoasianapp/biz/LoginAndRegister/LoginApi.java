/*
 * Declares the Retrofit endpoints for registration, verification codes, password and code login,
 * Weibo and WeChat login, password reset and logout. Each call returns an RxJava Observable, so
 * the request is only made once something subscribes to it.
 */
package com.dorrefen.foreoasianapp.biz.LoginAndRegister;

import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.ThirdLoginBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface LoginApi {
    /**
     * The three register methods post form fields to the same register path, so only the field map
     * the caller builds tells them apart.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<ResultData> registerByMobile(@FieldMap HashMap<String, String> remark);
    @FormUrlEncoded
    @POST("register")
    Observable<ResultData> registerByWechat(@FieldMap HashMap<String, String> remark);
    @FormUrlEncoded
    @POST("register")
    Observable<ResultData> registerByWeibo(@FieldMap HashMap<String, String> remark);
    @FormUrlEncoded
    @POST("getVerificationCode")
    Observable<ResultData> sendVerificationCode(@FieldMap HashMap<String, String> remark);
    @FormUrlEncoded
    @POST("login")
    Observable<ResultData> login(@FieldMap HashMap<String, String> remark);
    /**
     * Weibo and WeChat login send their ids as URL query parameters rather than form fields, and
     * they return a ThirdLoginBean instead of ResultData.
     */
    @POST("weiboLogin")
    Observable<ThirdLoginBean> loginByWeibo(@Query("weiboId") String weiboId);
    @POST("wechatLogin")
    Observable<ThirdLoginBean> loginByWechat(@Query("wechatId") String wechatId, @Query("wechatUnionId") String wechatUnionId);
    @FormUrlEncoded
    @POST("verificationCodeLogin")
    Observable<ResultData> loginByVerificationCode(@FieldMap HashMap<String, String> remark);
    @FormUrlEncoded
    @POST("forgotPassword")
    Observable<ResultData> forgotPassword(@FieldMap HashMap<String, String> remark);
    /**
     * Logout sends the session token only in a header and has no body.
     */
    @POST("logout")
    Observable<ResultData> logout(@Header("token") String token);
}
