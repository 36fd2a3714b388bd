// Stand-in for the Alipay SDK (com.alipay.sdk.app): PayTask, which runs an Alipay payment and returns its result map
// (resultStatus, result, memo). No payment is made: every payment comes back unpaid with the status of a payment the
// user cancelled (6001), unless a test has set another result with setResultForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile Map<String, String> sResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the result map the following payments return (null: cancelled). */
    public static void setResultForTest(Map<String, String> result) {
        sResult = result;
    }

    /** Pays the order; blocks until the payment ends, so it is called off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> set = sResult;
        if (set != null) {
            return new HashMap<>(set);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "cancelled");
        return result;
    }
}
