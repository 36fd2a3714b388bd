/*
 * Retrofit declarations for the account endpoints: verification code, registration, login,
 * password reset and logout, each returning an Observable. Most take form-encoded field maps built
 * by LoginAndRegisterBiz. The code request instead takes a raw JSON body, logout sends the token
 * as a header, and the two third-party logins send their ids as query parameters.
 */
package com.dorrefen.foreoasianapp.biz.LoginAndRegister;

import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.ThirdLoginBean;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The three register methods post to the same register path and differ only in the fields their
 * maps carry; wechatLogin and weiboLogin return ThirdLoginBean, the rest ResultData.
 */
public interface LoginAndRegisterApi {

    //获取验证码
    @POST("getVerificationCodeNew")
    Observable<ResultData> getVerificationCode(@Body RequestBody body);

    //注册
    @FormUrlEncoded
    @POST("register")
    Observable<ResultData> register(@FieldMap HashMap<String, String> params);

    //注册(微信)
    @FormUrlEncoded
    @POST("register")
    Observable<ResultData> registerWechat(@FieldMap HashMap<String, String> params);

    //注册(微博)
    @FormUrlEncoded
    @POST("register")
    Observable<ResultData> registerWebo(@FieldMap HashMap<String, String> params);

    //密码登录
    @FormUrlEncoded
    @POST("login")
    Observable<ResultData> loginWithPassword(@FieldMap HashMap<String, String> params);

    //验证码登录
    @FormUrlEncoded
    @POST("verificationCodeLogin")
    Observable<ResultData> verificationCodeLogin(@FieldMap HashMap<String, String> params);

    //忘记密码
    @FormUrlEncoded
    @POST("forgotPassword")
    Observable<ResultData> forgotPassword(@FieldMap HashMap<String, String> params);

    //登出
    @POST("logout")
    Observable<ResultData> logout(@Header("token") String token);

    //微信登录
    @POST("wechatLogin")
    Observable<ThirdLoginBean> loginWithWechat(@Query("wechatId") String wechatId, @Query("wechatUnionId") String wechatUnionId);

    //微博登录
    @POST("weiboLogin")
    Observable<ThirdLoginBean> loginWithWeibo(@Query("weiboId") String weiboId);
}
