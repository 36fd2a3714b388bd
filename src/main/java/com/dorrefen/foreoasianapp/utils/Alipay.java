/*
 * Hands the order string held by the instance to Alipay's PayTask.payV2 on a new worker thread.
 * The result map is then posted to the main looper, and its resultStatus is turned into exactly
 * one call on AlipayResultCallBack. Only the three-argument constructor sets the order string and
 * the callback. With the one-argument constructor mCallback stays null, and onPayResult reports
 * nothing.
 */
package com.dorrefen.foreoasianapp.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * @Description 支付宝支付：在子线程调起支付宝，按resultStatus在主线程回调结果
 */
public class Alipay {

    /**
     * onError的错误码：1 结果无法识别，2 支付失败，3 网络连接出错
     */
    public static final int ERROR_RESULT = 1;
    public static final int ERROR_PAY = 2;
    public static final int ERROR_NETWORK = 3;

    private final Activity mActivity;
    private String mPayInfo;
    private AlipayResultCallBack mCallback;
    /**
     * Bound to the main looper, so every callback runs on the UI thread even though payV2 runs on
     * a worker thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public Alipay(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * payInfo是服务端签好名的订单串
     */
    public Alipay(Activity activity, String payInfo, AlipayResultCallBack callback) {
        this.mActivity = activity;
        this.mPayInfo = payInfo;
        this.mCallback = callback;
    }

    /**
     * 按钮点击入口，支付本对象持有的订单串
     */
    public void payV2(View v) {
        // The View argument is ignored; it only gives the method the signature of an onClick
        // handler.
        doPay();
    }

    public void doPay() {
        // payV2 blocks until the payment screen returns, so it cannot run on the main thread
        // without freezing the UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActivity);
                final Map<String, String> result = payTask.payV2(mPayInfo, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPayResult(result);
                    }
                });
            }
        }).start();
    }

    /**
     * 9000 成功；8000/6004 处理中；6001 用户取消；6002 网络出错；4000 支付失败；其它为无法识别
     */
    private void onPayResult(Map<String, String> result) {
        // Without a callback the result is dropped. This is the state left by the one-argument
        // constructor.
        if (mCallback == null) {
            return;
        }
        // A null map or a missing key gives null. Null matches no branch and ends as ERROR_RESULT,
        // as does any unlisted code such as "5000".
        String resultStatus = result == null ? null : result.get("resultStatus");
        if (TextUtils.equals(resultStatus, "9000")) {
            mCallback.onSuccess();
        } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
            mCallback.onDealing();
        } else if (TextUtils.equals(resultStatus, "6001")) {
            mCallback.onCancel();
        } else if (TextUtils.equals(resultStatus, "6002")) {
            mCallback.onError(ERROR_NETWORK);
        } else if (TextUtils.equals(resultStatus, "4000")) {
            mCallback.onError(ERROR_PAY);
        } else {
            mCallback.onError(ERROR_RESULT);
        }
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
