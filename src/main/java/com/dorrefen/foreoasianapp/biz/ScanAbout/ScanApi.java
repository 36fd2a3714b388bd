/*
 * Declares one form-encoded POST whose path starts with a slash, so Retrofit resolves it against
 * the host of the base URL and not its path. The caller supplies the Authorization value and every
 * form field.
 */
package com.dorrefen.foreoasianapp.biz.ScanAbout;

import com.dorrefen.foreoasianapp.bean.VerificationBindingShopEntity;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface ScanApi {
    @FormUrlEncoded
    @POST("/API/index.php/")
    Observable<VerificationBindingShopEntity> postCouponRequest(@Header("Authorization") String key, @FieldMap HashMap<String, String> param);

}
