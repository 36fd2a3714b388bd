/*
 * Turns a token and mask parameters into scheduled RxJava 1 Observables by creating the UfoApi
 * service through BaseBiz for each call. Callers subscribe to the result, and no request is sent
 * before that.
 */
package com.dorrefen.foreoasianapp.biz.ufo;

import android.content.Context;

import com.dorrefen.foreoasianapp.base.httpreq.BaseBiz;
import com.dorrefen.foreoasianapp.base.httpreq.HttpBase;
import com.dorrefen.foreoasianapp.bean.MaskMenuBean;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.ScanMaskBean;
import com.dorrefen.foreoasianapp.bean.ScanSNAndGetAllMaskEntity;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.bleforeo.utils.Logger;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Wraps UfoApi so callers pass the token once and receive observables that already have the shared
 * HttpBase.schedulerTransformer transformer applied.
 */
public class Ufobiz extends BaseBiz {

    /**
     * The context goes to BaseBiz, which supplies createRxService.
     */
    public Ufobiz(Context context) {
        super(context);
    }

    public Observable<MaskMenuBean> allMask(String token, Integer userInt) {
        // The same token fills both the token header and the token query parameter.
        return createRxService(UfoApi.class).allMask(token, token, userInt).compose(HttpBase.schedulerTransformer);
    }

    public Observable<MaskMenuBean> getAllMask(String token, Integer userInt) {
        return createRxService(UfoApi.class).getAllMask(token, token, userInt).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ResultData> updateRoundInf(String token, String userMaskDTOstr) {
        return createRxService(UfoApi.class).updateRoundInf(token, userMaskDTOstr).compose(HttpBase.schedulerTransformer);
    }

    /**
     * Unlike scanSN, this sends sn and ufoType as a JSON object body instead of query parameters,
     * for example {"sn":"A1","ufoType":2}, with the keys in whatever order the map yields them.
     */
    public Observable<ScanSNAndGetAllMaskEntity> scanSNAndGetAllMask(String token, String ufoSn, Integer ufoType){
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("sn", ufoSn);
        hashMap.put("ufoType", ufoType);
        String requst = GsonUtil.GsonString(hashMap);
        Logger.d("请求数据", requst);
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requst);
        return createRxService(UfoApi.class).scanSNAndGetAllMask(token, requestBody).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ScanMaskBean> scanSN(String token, String ufoSn, Integer userInt){
        return createRxService(UfoApi.class).scanSN(token, token, ufoSn, userInt).compose(HttpBase.schedulerTransformer);
    }

}
