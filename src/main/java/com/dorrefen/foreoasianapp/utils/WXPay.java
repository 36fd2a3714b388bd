/*
 * Wraps the WeChat Open SDK for payments. init creates the API object and registers the app id,
 * and getInstance returns the instance from the latest init. doPay checks WeChat support, copies
 * the server's JSON into a PayReq and sends it. doPay itself calls only onError, with one of the
 * codes below.
 */
package com.dorrefen.foreoasianapp.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 微信支付：init注册appId后，doPay把服务端返回的支付参数(json)发给微信
 */
public class WXPay {

    /**
     * onError的错误码：1 未安装微信或微信版本过低，2 参数错误，3 支付失败
     */
    public static final int NO_OR_LOW_WX = 1;
    public static final int ERROR_PAY_PARAM = 2;
    public static final int ERROR_PAY = 3;

    /**
     * Stays null until init runs, so getInstance before init returns null.
     */
    private static WXPay mWXPay;
    private final IWXAPI mWXApi;
    /**
     * Overwritten by every doPay, so only the latest payment's callback is kept.
     */
    private WXPayResultCallBack mCallback;

    private WXPay(Context context, String wxAppId) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(wxAppId);
    }

    /**
     * 要在支付前调用
     */
    public static void init(Context context, String wxAppId) {
        mWXPay = new WXPay(context, wxAppId);
    }

    public static WXPay getInstance() {
        return mWXPay;
    }

    /**
     * pay_param是json串，包含appid、partnerid、prepayid、package、noncestr、timestamp、sign
     */
    public void doPay(String pay_param, WXPayResultCallBack callback) {
        mCallback = callback;
        // Rejects a device without WeChat, or one whose supported API level is below the pay
        // minimum, before any parsing.
        if (!mWXApi.isWXAppInstalled() || mWXApi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            mCallback.onError(NO_OR_LOW_WX);
            return;
        }

        PayReq req = new PayReq();
        try {
            // Invalid JSON, or any of the seven fields missing, throws JSONException, so a partial
            // payload reports ERROR_PAY_PARAM and nothing is sent.
            JSONObject param = new JSONObject(pay_param);
            req.appId = param.getString("appid");
            req.partnerId = param.getString("partnerid");
            req.prepayId = param.getString("prepayid");
            req.packageValue = param.getString("package");
            req.nonceStr = param.getString("noncestr");
            req.timeStamp = param.getString("timestamp");
            req.sign = param.getString("sign");
        } catch (JSONException e) {
            mCallback.onError(ERROR_PAY_PARAM);
            return;
        }

        // false means the request could not be handed to WeChat. true only means it was sent, not
        // that the payment succeeded.
        if (!mWXApi.sendReq(req)) {
            mCallback.onError(ERROR_PAY);
        }
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
