/*
 * Builds request parameters for registration, login, verification codes, password reset and
 * logout, and sends them through LoginAndRegisterApi services created by BaseBiz.createRxService.
 * Form-based calls fill a HashMap keyed by the server's field names, while getVerificationCode
 * serializes its map to JSON with GsonUtil and wraps it in a RequestBody. The calls that carry a
 * password log a copy of the map with the password key removed, so the map that is sent still
 * holds it. Nothing is sent until the caller subscribes to the returned Observable.
 */
package com.dorrefen.foreoasianapp.biz.LoginAndRegister;

import android.content.Context;

import com.dorrefen.foreoasianapp.base.httpreq.BaseBiz;
import com.dorrefen.foreoasianapp.base.httpreq.HttpBase;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.ThirdLoginBean;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.bleforeo.utils.Logger;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Every Observable returned here is composed with HttpBase.schedulerTransformer.
 */
public class LoginAndRegisterBiz extends BaseBiz{

    public LoginAndRegisterBiz(Context context) {
        super(context);
    }

    /**
     *注册（手机号）
     */
    public Observable<ResultData> register(String phoneNum, String password, String code,String area) {
        // Keys must match the server's form field names, since @FieldMap turns this map into the
        // form body.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("password", password);
        params.put("code", code);
        params.put("area", area);
        // 日志中不输出密码
        HashMap<String, String> logParams = new HashMap<>(params);
        // Removing the key from the copy, not from params, keeps the password in the request while
        // leaving it out of the log line.
        logParams.remove("password");
        Logger.d("请求数据", logParams.toString());
        return createRxService(LoginAndRegisterApi.class).register(params)
                .compose(HttpBase.schedulerTransformer);
    }

    /**
     *注册（微信）
     */
    public Observable<ResultData> registerWechat(String phoneNum, String password, String code, String wechatId, String wechatUnionId, String icon, String name, String forceBind,String area) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile",phoneNum);
        params.put("password",password);
        params.put("code",code);
        params.put("area", area);
        // The WeChat variant adds both WeChat ids, the profile icon and name, and forceBind to the
        // phone registration fields.
        params.put("wechatId",wechatId);
        params.put("wechatUnionId",wechatUnionId);
        params.put("icon",icon);
        params.put("name",name);
        params.put("forceBind",forceBind);
        // 日志中不输出密码
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("password");
        Logger.d("请求数据",logParams.toString());
        return createRxService(LoginAndRegisterApi.class).registerWechat(params)
                .compose(HttpBase.schedulerTransformer);
    }

    /**
     *注册（微博）
     */
    public Observable<ResultData> registerWebo(String phoneNum, String password, String code, String weboId, String icon, String name, String forceBind,String area) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile",phoneNum);
        params.put("password",password);
        params.put("code",code);
        params.put("area", area);
        // The Weibo variant sends a single weiboId key in place of the two WeChat ids.
        params.put("weiboId",weboId);
        params.put("icon",icon);
        params.put("name",name);
        params.put("forceBind",forceBind);
        // 日志中不输出密码
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("password");
        Logger.d("请求数据",logParams.toString());

        return createRxService(LoginAndRegisterApi.class).registerWebo(params)
                .compose(HttpBase.schedulerTransformer);
    }

    /**
     *获取验证码
     */
    public Observable<ResultData> getVerificationCode(String phoneNum,String area,String currentDate,String txt) {
        // Untyped map, used only as input to GsonUtil.GsonString for the JSON body.
        HashMap params = new HashMap();
        params.put("mobile",phoneNum);
        params.put("area", area);
        params.put("currentDate",currentDate);
        params.put("txt",txt);
        String loginData=GsonUtil.GsonString(params);
        Logger.d("请求数据",loginData);
        // The JSON string is sent as the raw body with a JSON media type, matching the @Body
        // parameter of the API method rather than form fields.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                loginData
        );
        return createRxService(LoginAndRegisterApi.class).getVerificationCode(body)
                .compose(HttpBase.schedulerTransformer);
    }

    /**
     *密码登陆
     */
    public Observable<ResultData> loginWithPassword(String phoneNum,String password,String area) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile",phoneNum);
        params.put("password",password);
        params.put("area", area);
        // 日志中不输出密码
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("password");
        Logger.d("请求数据",logParams.toString());
        return createRxService(LoginAndRegisterApi.class).loginWithPassword(params)
                .compose(HttpBase.schedulerTransformer);
    }

    /**
     *微博登陆
     */
    public Observable<ThirdLoginBean> loginWithWeibo(String weiboId) {
        return createRxService(LoginAndRegisterApi.class).loginWithWeibo(weiboId)
                .compose(HttpBase.schedulerTransformer);
    }
    /**
     *微信登陆
     */
    public Observable<ThirdLoginBean> loginWithWechat(String weixinId,String wechatUnionId) {
        // Both ids go as query parameters on a POST, and the reply is a ThirdLoginBean rather than
        // ResultData.
        return createRxService(LoginAndRegisterApi.class).loginWithWechat(weixinId,wechatUnionId)
                .compose(HttpBase.schedulerTransformer);
    }


    /**
     *验证码登录
     */
    public Observable<ResultData> verificationCodeLogin(String phoneNum, String password, String area) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile",phoneNum);
        // The second argument is sent under the code key, so it carries the verification code;
        // this map is logged in full.
        params.put("code",password);
        params.put("area", area);
        Logger.d("请求数据",params.toString());
        return createRxService(LoginAndRegisterApi.class).verificationCodeLogin(params)
                .compose(HttpBase.schedulerTransformer);
    }

    /**
     *忘记密码
     */
    public Observable<ResultData> forgotPassword(String phoneNum, String verificationCode, String password,String area) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile",phoneNum);
        params.put("code",verificationCode);
        params.put("area", area);
        // Here the password is sent as newPassword, so that is the key stripped from the log copy.
        params.put("newPassword",password);
        // 日志中不输出密码
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("newPassword");
        Logger.d("请求数据",logParams.toString());
        return createRxService(LoginAndRegisterApi.class).forgotPassword(params)
                .compose(HttpBase.schedulerTransformer);
    }

    /**
     *登出
     */
    public Observable<ResultData> logout(String token){
        // The token travels in the token header, with no body.
        return createRxService(LoginAndRegisterApi.class).logout(token)
                .compose(HttpBase.schedulerTransformer);
    }
}
