/*
 * Runs a payment for the order string in the zfbinfo extra, using the SDK's PayTask on a worker
 * thread because payV2 blocks until the flow ends. The result map is posted to a main-thread
 * Handler, which shows a toast, notifies the static PayResultListener if one is set, and finishes.
 * Callers register the listener before starting this activity.
 */
package com.dorrefen.foreoasianapp.activitys;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.PayResult;

import java.util.Map;

public class ZFBPayActivity extends FragmentActivity {
    /**
     * Static, so a single registration is shared by every instance.
     */
    public static PayResultListener payResultListener;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();

            // Only the status "9000" counts as success; any other code takes the onFail path.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(ZFBPayActivity.this, R.string.pay_success,
                        Toast.LENGTH_SHORT).show();
                if (payResultListener != null) {
                    payResultListener.onSuccess();
                }
            } else {
                Toast.makeText(ZFBPayActivity.this, R.string.pay_fail,
                        Toast.LENGTH_SHORT).show();
                if (payResultListener != null) {
                    payResultListener.onFail();
                }
            }
            finish();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_zfb);
        payV2();
    }


    /**
     * 支付宝支付
     */
    public void payV2() {
        Runnable payRunnable = () -> runPay();
        // 异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 支付宝支付
    private void runPay() {
        String info = getIntent().getStringExtra("zfbinfo");
        PayTask alipay = new PayTask(this);
        // true asks the SDK to show its loading indicator.
        Map<String, String> result = alipay.payV2(info, true);
        Log.i("msp", result.toString());

        Message msg = new Message();
        msg.obj = result;
        // The Handler was created on the main thread with no looper argument, so handleMessage
        // runs there and may touch the UI.
        handler.sendMessage(msg);
    }

    public static void setPayResultListener(PayResultListener payResultListener) {
        ZFBPayActivity.payResultListener = payResultListener;
    }

    public interface PayResultListener {
        void onSuccess();

        void onFail();

        void onCancel();
    }
}
