package com.dorrefen.foreoasianapp.biz.member;

import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.GetCouponsReturnData;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.GetJoinGiftOrOpenCardCouponsReturnData;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberSavingListReturnData;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberCenterReturnData;
import com.dorrefen.foreoasianapp.bean.GetIntegralMemberExchangeInterestsInfoEntity;
import com.dorrefen.foreoasianapp.bean.GetUserDrawExchangeGiftEntity;
import com.dorrefen.foreoasianapp.bean.IntegralDetailReturnBean;
import com.dorrefen.foreoasianapp.bean.IntegralMemberOrderListEntity;
import com.dorrefen.foreoasianapp.bean.IntegralMemberRightsInterestsDetailEntity;
import com.dorrefen.foreoasianapp.bean.IntegralPointExchangeDtoListReturnBean;
import com.dorrefen.foreoasianapp.bean.IntegralPointExchangeReturnBean;
import com.dorrefen.foreoasianapp.bean.PointExchangeLogReturnBean;
import com.dorrefen.foreoasianapp.bean.UserRightsInterestsUsingListEntity;
import com.dorrefen.foreoasianapp.bean.V2CreateIntegralMemberOrderEntity;
import com.dorrefen.kotlin.bean.response.UserMemberInfo;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Integral member (black card) calls of the V2 API. Like the other V2 integral member calls they
 * carry no token argument; the client adds the token headers to every request.
 */
public interface MemberApi {

    // 会员信息
    @GET("/V2/integralMemberV2/getMemberUserInfo")
    Observable<UserMemberInfo> getMemberUserInfo();

    // 权益详情，按会员等级
    @GET("/V2/integralMemberV2/getIntegralMemberRightsInterestsDetail/{locName}")
    Observable<IntegralMemberRightsInterestsDetailEntity> getIntegralMemberRightsInterestsDetail(@Path("locName") String locName);

    // 续费兑换权益信息
    @GET("/V2/integralMemberV2/integralMemberExchangeInterestsInfo")
    Observable<GetIntegralMemberExchangeInterestsInfoEntity> integralMemberExchangeInterestsInfo();

    // 积分兑换会员，生成订单
    @POST("/V2/integralMemberV2/v2CreateIntegralMemberOrder")
    Observable<V2CreateIntegralMemberOrderEntity> v2CreateIntegralMemberOrder();

    // 购卡记录，分页条件在body中
    @POST("/V2/integralMemberV2/integralMemberOrderList")
    Observable<IntegralMemberOrderListEntity> integralMemberOrderList(@Body RequestBody requestBody);

    // 权益使用记录
    @POST("/V2/integralMemberV2/userRightsInterestsUsingList")
    Observable<UserRightsInterestsUsingListEntity> userRightsInterestsUsingList(@Body RequestBody requestBody);

    // 积分明细
    @POST("/V2/integralMemberV2/getPointDetailLogList")
    Observable<IntegralDetailReturnBean> getPointDetailLogList(@Body RequestBody requestBody);

    // 积分可兑换列表
    @POST("/V2/integralMemberV2/getPointExchangeList")
    Observable<IntegralPointExchangeDtoListReturnBean> getPointExchangeList(@Body RequestBody requestBody);

    // 积分兑换记录
    @POST("/V2/integralMemberV2/getPointExchangeLogList")
    Observable<PointExchangeLogReturnBean> getPointExchangeLogList(@Body RequestBody requestBody);

    // 积分兑换，兑换项id在路径中
    @POST("/V2/integralMemberV2/userPointExchange/{id}")
    Observable<IntegralPointExchangeReturnBean> userPointExchange(@Path("id") String id);

    // 填写生日
    @POST("/V2/integralMemberV2/userBirthGiftFill")
    Observable<Object> userBirthGiftFill(@Body RequestBody requestBody);

    // 领取入会礼
    @POST("/V2/integralMemberV2/userDrawJoinIntegralMemberGift")
    Observable<GetJoinGiftOrOpenCardCouponsReturnData> userDrawJoinIntegralMemberGift(@Body RequestBody requestBody);

    // 领取开卡礼
    @POST("/V2/integralMemberV2/userDrawOpenCardGift")
    Observable<GetJoinGiftOrOpenCardCouponsReturnData> userDrawOpenCardGift(@Body RequestBody requestBody);

    // 领取生日礼
    @POST("/V2/integralMemberV2/userDrawBirthdayGift")
    Observable<GetCouponsReturnData> userDrawBirthdayGift(@Body RequestBody requestBody);

    // 领取配件礼
    @POST("/V2/integralMemberV2/userDrawFittingGift")
    Observable<GetCouponsReturnData> userDrawFittingGift(@Body RequestBody requestBody);

    // 领取续费礼
    @POST("/V2/integralMemberV2/userDrawExchangeGift")
    Observable<GetUserDrawExchangeGiftEntity> userDrawExchangeGift(@Body RequestBody requestBody);

    /**
     * Same request as userDrawExchangeGift, read as GetCouponsReturnData for the coupon claim
     * screens.
     */
    @POST("/V2/integralMemberV2/userDrawExchangeGift")
    Observable<GetCouponsReturnData> userDrawExchangeGiftCoupons(@Body RequestBody requestBody);

    /** The member center page: the free and black card grades with their rights and gifts. */
    @GET("/V2/integralMemberV2/getMemberCenterData")
    Observable<MemberCenterReturnData> getMemberCenterData();

    /** The black card saving list shown to users who are not black card members. */
    @GET("/V2/integralMemberV2/getBlackCardMemberSavingList")
    Observable<IntegralMemberSavingListReturnData> getBlackCardMemberSavingList();
}
