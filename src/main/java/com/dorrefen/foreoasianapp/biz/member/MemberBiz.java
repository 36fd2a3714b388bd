/*
 * Turns member screen requests into Retrofit calls on MemberApi and returns each as an rx
 * Observable composed with HttpBase.schedulerTransformer. Paged lists and gift claims first build
 * a JSON RequestBody through jsonBody, either from a params map or from a string the caller has
 * already serialized. getCoupons picks the gift endpoint from the MemberRightsType subtype, and
 * the body it builds depends on that subtype. Holds no state of its own, and the request runs only
 * once a caller subscribes.
 */
package com.dorrefen.foreoasianapp.biz.member;

import android.content.Context;

import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.CommonGetCouponsReturnData;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberSavingListReturnData;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberCenterReturnData;
import com.dorrefen.foreoasianapp.base.httpreq.BaseBiz;
import com.dorrefen.foreoasianapp.base.httpreq.HttpBase;
import com.dorrefen.foreoasianapp.bean.GetIntegralMemberExchangeInterestsInfoEntity;
import com.dorrefen.foreoasianapp.bean.GetUserDrawExchangeGiftEntity;
import com.dorrefen.foreoasianapp.bean.IntegralDetailReturnBean;
import com.dorrefen.foreoasianapp.bean.IntegralMemberOrderListEntity;
import com.dorrefen.foreoasianapp.bean.IntegralMemberRightsInterestsDetailEntity;
import com.dorrefen.foreoasianapp.bean.IntegralPointExchangeDtoListReturnBean;
import com.dorrefen.foreoasianapp.bean.IntegralPointExchangeReturnBean;
import com.dorrefen.foreoasianapp.bean.MemberRightsType;
import com.dorrefen.foreoasianapp.bean.PointExchangeLogReturnBean;
import com.dorrefen.foreoasianapp.bean.RqUserBirthGiftFillBean;
import com.dorrefen.foreoasianapp.bean.UserRightsInterestsUsingListEntity;
import com.dorrefen.foreoasianapp.bean.V2CreateIntegralMemberOrderEntity;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.kotlin.bean.response.UserMemberInfo;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Wraps MemberApi. Every observable is composed with HttpBase.schedulerTransformer.
 */
public class MemberBiz extends BaseBiz {

    public MemberBiz(Context context) {
        super(context);
    }

    /**
     * Every public method calls this afresh to get the MemberApi service from
     * BaseBiz.createRxService, so the service never has to be kept in a field.
     */
    private MemberApi api() {
        return createRxService(MemberApi.class);
    }

    /**
     * Logs the JSON and then wraps it as a UTF-8 application/json body. It is used for map-built
     * bodies and also for strings that callers pass in already serialized.
     */
    private static RequestBody jsonBody(String json) {
        Logger.d("请求数据", json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * The three values go in as strings, so the server receives them as JSON strings, for example
     * userId "42", pageIndex "1", pageSize "20". The key order follows HashMap and is not fixed.
     */
    private static RequestBody pageBody(String userId, String pageIndex, String pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return jsonBody(GsonUtil.GsonString(params));
    }

    /**
     * Builds a one-key object holding the member grade, as the gift endpoints that take a grade
     * expect.
     */
    private static RequestBody locNameBody(String locName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("locName", locName);
        return jsonBody(GsonUtil.GsonString(params));
    }

    public Observable<MemberCenterReturnData> getMemberCenterData() {
        return api().getMemberCenterData().compose(HttpBase.schedulerTransformer);
    }

    public Observable<IntegralMemberSavingListReturnData> getBlackCardMemberSavingList() {
        return api().getBlackCardMemberSavingList().compose(HttpBase.schedulerTransformer);
    }

    public Observable<UserMemberInfo> getMemberUserInfo() {
        return api().getMemberUserInfo().compose(HttpBase.schedulerTransformer);
    }

    public Observable<IntegralMemberRightsInterestsDetailEntity> getIntegralMemberRightsInterestsDetail(String locName) {
        return api().getIntegralMemberRightsInterestsDetail(locName).compose(HttpBase.schedulerTransformer);
    }

    public Observable<GetIntegralMemberExchangeInterestsInfoEntity> integralMemberExchangeInterestsInfo() {
        return api().integralMemberExchangeInterestsInfo().compose(HttpBase.schedulerTransformer);
    }

    public Observable<V2CreateIntegralMemberOrderEntity> v2CreateIntegralMemberOrder() {
        return api().v2CreateIntegralMemberOrder().compose(HttpBase.schedulerTransformer);
    }

    /**
     * Each paged list keeps the caller's paging strings unchanged, so the caller decides whether
     * pages start at 0 or 1.
     */
    public Observable<IntegralMemberOrderListEntity> integralMemberOrderList(String userId, String pageIndex, String pageSize) {
        return api().integralMemberOrderList(pageBody(userId, pageIndex, pageSize)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<UserRightsInterestsUsingListEntity> userRightsInterestsUsingList(String userId, String pageIndex, String pageSize) {
        return api().userRightsInterestsUsingList(pageBody(userId, pageIndex, pageSize)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<IntegralDetailReturnBean> getPointDetailLogList(String userId, String pageIndex, String pageSize) {
        return api().getPointDetailLogList(pageBody(userId, pageIndex, pageSize)).compose(HttpBase.schedulerTransformer);
    }

    /**
     * The exchange catalogue is not tied to a user, so userId is passed as null and only the
     * paging values matter.
     */
    public Observable<IntegralPointExchangeDtoListReturnBean> getPointExchangeList(String pageIndex, String pageSize) {
        return api().getPointExchangeList(pageBody(null, pageIndex, pageSize)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<PointExchangeLogReturnBean> getPointExchangeLogList(String userId, String pageIndex, String pageSize) {
        return api().getPointExchangeLogList(pageBody(userId, pageIndex, pageSize)).compose(HttpBase.schedulerTransformer);
    }

    /**
     * The exchange item id goes into the URL path and no body is sent.
     */
    public Observable<IntegralPointExchangeReturnBean> userPointExchange(String id) {
        return api().userPointExchange(id).compose(HttpBase.schedulerTransformer);
    }

    /**
     * The birthday request bean is serialized whole with GsonUtil, so its field names become the
     * JSON keys.
     */
    public Observable<Object> userBirthGiftFill(RqUserBirthGiftFillBean request) {
        return api().userBirthGiftFill(jsonBody(GsonUtil.GsonString(request))).compose(HttpBase.schedulerTransformer);
    }

    /**
     * Same endpoint as the Renewed branch of getCoupons, but the response is read as
     * GetUserDrawExchangeGiftEntity instead of a coupon list.
     */
    public Observable<GetUserDrawExchangeGiftEntity> userDrawExchangeGift(String locName) {
        return api().userDrawExchangeGift(locNameBody(locName)).compose(HttpBase.schedulerTransformer);
    }

    /**
     * Claims the open-card gift of the given member grade.
     */
    public Observable<CommonGetCouponsReturnData> getOpenCardGiftCoupons(String locName) {
        // The grade is sent as {"locName": ...}, whereas the CardOpening branch of getCoupons
        // posts the caller's own JSON string to this same endpoint.
        return api().userDrawOpenCardGift(locNameBody(locName)).compose(HttpBase.schedulerTransformer);
    }

    /**
     * Claims the gift of one right. Birthday, Join and CardOpening take the serialized
     * RqUserDrawGift as request; Accessories and Renewed take the member grade (locName). Other
     * rights have no gift to claim and get null.
     */
    public Observable<CommonGetCouponsReturnData> getCoupons(String request, MemberRightsType memberRightsType) {
        // The instanceof checks run in order and the first matching subtype wins. Birthday, Join
        // and CardOpening send request verbatim as JSON.
        if (memberRightsType instanceof MemberRightsType.Birthday) {
            return api().userDrawBirthdayGift(jsonBody(request)).compose(HttpBase.schedulerTransformer);
        } else if (memberRightsType instanceof MemberRightsType.Join) {
            return api().userDrawJoinIntegralMemberGift(jsonBody(request)).compose(HttpBase.schedulerTransformer);
        } else if (memberRightsType instanceof MemberRightsType.CardOpening) {
            return api().userDrawOpenCardGift(jsonBody(request)).compose(HttpBase.schedulerTransformer);
        } else if (memberRightsType instanceof MemberRightsType.Accessories) {
            // For Accessories and Renewed, request holds a grade name rather than JSON and is
            // wrapped by locNameBody.
            return api().userDrawFittingGift(locNameBody(request)).compose(HttpBase.schedulerTransformer);
        } else if (memberRightsType instanceof MemberRightsType.Renewed) {
            return api().userDrawExchangeGiftCoupons(locNameBody(request)).compose(HttpBase.schedulerTransformer);
        }
        // Any other right type gets null, not an empty Observable, so callers must check the
        // result before subscribing.
        return null;
    }
}
