/*
 * Turns the map that payV2 returns into fields. The constructor copies only the three known keys
 * and ignores any others. Callers read resultStatus and result through getters; memo is stored but
 * has no getter.
 */
package com.dorrefen.foreoasianapp.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map the Alipay SDK returns from payV2: resultStatus ("9000" is paid), result and
 * memo.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, so getResultStatus can return null and callers
        // must check for it before comparing.
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
