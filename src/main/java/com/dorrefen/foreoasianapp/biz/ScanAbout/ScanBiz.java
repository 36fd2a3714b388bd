/*
 * Builds a signed form request that checks an activity coupon log and returns its Observable with
 * HttpBase's scheduler transformer applied. The JSON payload, digested together with the
 * third-party key, becomes the Authorization header, and the same payload string is sent as the
 * data field.
 */
package com.dorrefen.foreoasianapp.biz.ScanAbout;

import android.content.Context;

import com.dorrefen.foreoasianapp.base.httpreq.BaseBizJerson;
import com.dorrefen.foreoasianapp.base.httpreq.HttpBase;
import com.dorrefen.foreoasianapp.bean.VerificationBindingShopEntity;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.MD5Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class ScanBiz extends BaseBizJerson {

    public ScanBiz(Context context) {
        super(context);
    }

    public Observable<VerificationBindingShopEntity> checkCouponLog(int activityId, int customerId, int id) {
        HashMap<String, String> param = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("activityId", activityId);
            jsonObject.put("customerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Authorization header: digest(digest(data) + third party key)
        String keyFirst = MD5Utils.MD5(jsonObject.toString() + "");
        String keyLast = keyFirst + "YOUR_THIRD_PARTY_KEY";
        String key = MD5Utils.MD5(keyLast);


        param.put("action", "sms_SmsActivityCouponLog");
        param.put("obj", "checkActivityCouponLog");
        param.put("thirdPartyKey", "YOUR_THIRD_PARTY_KEY");
        // This is the same JSON string that was digested for the header above.
        param.put("data", jsonObject.toString() + "");

        // The params are copied so that the key can be masked in the log without changing the map
        // that is actually sent.
        HashMap<String, String> logParam = new HashMap<>(param);
        logParam.put("thirdPartyKey", "***");
        LogUtils2.log("请求数据map", logParam.toString());
        // createRxService comes from the base class. The header receives the double digest, not
        // the raw key.
        return createRxService(ScanApi.class).postCouponRequest(key, param)
                .compose(HttpBase.schedulerTransformer);
    }


}
