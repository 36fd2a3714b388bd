/*
 * Turns app calls into requests on the HomeAboutApi service that BaseBiz.createRxService supplies,
 * and hands back RxJava 1 Observables. Each public method either builds a JSON body through
 * jsonBody (from a request bean, a HashMap of named fields or a list) or passes values straight
 * through, then calls api() and applies HttpBase.schedulerTransformer. Many public methods are
 * aliases that forward to another method here, so both names send the identical request with the
 * same reply type. Nothing in this class subscribes, so when each request is made is up to the
 * caller.
 */
package com.dorrefen.foreoasianapp.biz.homeAbout;

import android.content.Context;

import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.common.model.FqcBleDeviceInFoModel;
import com.dorrefen.common.model.FqcHotfixResult;
import com.dorrefen.common.utils.MessageDigetUtils;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.ExchangeResultEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.MallWarrantyUserCancelEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.RefundResultEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.SimpleResultEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.UserConfirmWarrantyEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.UserFillExpressAndSendBackEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.WarrantyDetailGetEntity;
import com.dorrefen.foreoasianapp.base.httpreq.BaseBiz;
import com.dorrefen.foreoasianapp.base.httpreq.HttpBase;
import com.dorrefen.foreoasianapp.bean.AddPointPartyPointEntity;
import com.dorrefen.foreoasianapp.bean.AddProductOtaUpgradeLogRequestBean;
import com.dorrefen.foreoasianapp.bean.AddSkuToCartEntity;
import com.dorrefen.foreoasianapp.bean.AllVedioDownloadEntity;
import com.dorrefen.foreoasianapp.bean.AppNoticePlayEntity;
import com.dorrefen.foreoasianapp.bean.BearMiniPreferenceDtoBean;
import com.dorrefen.foreoasianapp.bean.BearMiniPreferenceReturnBean;
import com.dorrefen.foreoasianapp.bean.BearPreferenceDtoBean;
import com.dorrefen.foreoasianapp.bean.BearPreferenceReturnBean;
import com.dorrefen.foreoasianapp.bean.BeautySkinPlanContentByBspIdEntity;
import com.dorrefen.foreoasianapp.bean.BeautySkinUserNoticeDtoEntity;
import com.dorrefen.foreoasianapp.bean.BuySkuListRequest;
import com.dorrefen.foreoasianapp.bean.CalculateV1UserShoppingCartChoosePriceEntity;
import com.dorrefen.foreoasianapp.bean.CanUpgradeBean;
import com.dorrefen.foreoasianapp.bean.CanUpgradeRequestBean;
import com.dorrefen.foreoasianapp.bean.CharmNumBean;
import com.dorrefen.foreoasianapp.bean.CodeBean;
import com.dorrefen.foreoasianapp.bean.CouponBannerListBean;
import com.dorrefen.foreoasianapp.bean.CouponTypeByCouponNameEntity;
import com.dorrefen.foreoasianapp.bean.DeviceInfoAndSnByMacEntity;
import com.dorrefen.foreoasianapp.bean.DeviceVerifyData;
import com.dorrefen.foreoasianapp.bean.DoUserMsgTypeListRequestBean;
import com.dorrefen.foreoasianapp.bean.DouserMsgTypeListDetailsEntity;
import com.dorrefen.foreoasianapp.bean.DouserMsgTypeListEntity;
import com.dorrefen.foreoasianapp.bean.EditPreferenceEntity;
import com.dorrefen.foreoasianapp.bean.FOFOparameterBean;
import com.dorrefen.foreoasianapp.bean.GGKUserDeviceRegisterEntity;
import com.dorrefen.foreoasianapp.bean.GetBearListReturnData;
import com.dorrefen.foreoasianapp.bean.GetBearMiniListReturnData;
import com.dorrefen.foreoasianapp.bean.GetLogsByWarrantyClaimIdEntity;
import com.dorrefen.foreoasianapp.bean.GetSeriesBySkuIdEntity;
import com.dorrefen.foreoasianapp.bean.GetUserAppMaskRecommondEntity;
import com.dorrefen.foreoasianapp.bean.GetuserDevicesNumberEntity;
import com.dorrefen.foreoasianapp.bean.GiftsBean;
import com.dorrefen.foreoasianapp.bean.HomepageEntity;
import com.dorrefen.foreoasianapp.bean.Luna3OTAPreferenceEntity;
import com.dorrefen.foreoasianapp.bean.Luna3PreferenceEntity;
import com.dorrefen.foreoasianapp.bean.Luna3plusOTAPreferenceEntity;
import com.dorrefen.foreoasianapp.bean.LunaMini3PreferenceEntity;
import com.dorrefen.foreoasianapp.bean.MallSkuListEntity;
import com.dorrefen.foreoasianapp.bean.MallV1ActivityPageEntity;
import com.dorrefen.foreoasianapp.bean.MallV1SettlePageEntity;
import com.dorrefen.foreoasianapp.bean.MaskBeginUseRecordEntity;
import com.dorrefen.foreoasianapp.bean.ModuleUserInfoShoppingEntity;
import com.dorrefen.foreoasianapp.bean.OTAFinishSendCharmBean;
import com.dorrefen.foreoasianapp.bean.OTAFinishSendCouponBean;
import com.dorrefen.foreoasianapp.bean.OpenMsgEntity;
import com.dorrefen.foreoasianapp.bean.OpeningPageListEntity;
import com.dorrefen.foreoasianapp.bean.OtaUpgradeLogBean;
import com.dorrefen.foreoasianapp.bean.PreferenceBean;
import com.dorrefen.foreoasianapp.bean.ProducRegistertBean;
import com.dorrefen.foreoasianapp.bean.ProductDeviceDetailListEntity;
import com.dorrefen.foreoasianapp.bean.ProductModeOptionluna3ListEntity;
import com.dorrefen.foreoasianapp.bean.RQMaskBeginUseRecord;
import com.dorrefen.foreoasianapp.bean.RQProductModeUseRecordBean;
import com.dorrefen.foreoasianapp.bean.RegisterDevicesInfo;
import com.dorrefen.foreoasianapp.bean.RequestLuna3OTASettingBean;
import com.dorrefen.foreoasianapp.bean.RequestLuna3plusOTASettingBean;
import com.dorrefen.foreoasianapp.bean.RequestMini3BrightStrengthBean;
import com.dorrefen.foreoasianapp.bean.RequestMini3settingBean;
import com.dorrefen.foreoasianapp.bean.ResultBanner;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.RqAddAppNoticePlayEntity;
import com.dorrefen.foreoasianapp.bean.RqAppNoticePlayEntity;
import com.dorrefen.foreoasianapp.bean.RqEditPreferenceBean;
import com.dorrefen.foreoasianapp.bean.RqSyncLogAPPEventEntity;
import com.dorrefen.foreoasianapp.bean.RqUserClockBeautySkinPlanEntity;
import com.dorrefen.foreoasianapp.bean.SentCouponEntity;
import com.dorrefen.foreoasianapp.bean.ShareBean;
import com.dorrefen.foreoasianapp.bean.UnRegisterAccountRequestEntity;
import com.dorrefen.foreoasianapp.bean.UnRegisterAccountResponseEntity;
import com.dorrefen.foreoasianapp.bean.UploadImageResponseEntity;
import com.dorrefen.foreoasianapp.bean.UploadPhotoBean;
import com.dorrefen.foreoasianapp.bean.UserActivitySnListEntity;
import com.dorrefen.foreoasianapp.bean.UserClockBeautySkinPlanEntity;
import com.dorrefen.foreoasianapp.bean.UserJoinBeautySkinPlanEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.bean.UserResultBean;
import com.dorrefen.foreoasianapp.bean.VerifySkinBean;
import com.dorrefen.foreoasianapp.bean.VersionBean;
import com.dorrefen.foreoasianapp.bean.WeatherBean;
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.AppDefaultEntity;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.GetDeviceInfoResponse;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterEntity;
import com.dorrefen.foreoasianapp.shop.bean.AddAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.ConfirmOrderCompleteEntity;
import com.dorrefen.foreoasianapp.shop.bean.CountBean;
import com.dorrefen.foreoasianapp.shop.bean.CouponBean;
import com.dorrefen.foreoasianapp.shop.bean.CreatePayEntity;
import com.dorrefen.foreoasianapp.shop.bean.DeleteAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.DrawMallCustomBannerBean;
import com.dorrefen.foreoasianapp.shop.bean.ExchangeTokenEntity;
import com.dorrefen.foreoasianapp.shop.bean.ExpressInfoByCodeAndNoEntity;
import com.dorrefen.foreoasianapp.shop.bean.GetActivityCouponBean;
import com.dorrefen.foreoasianapp.shop.bean.GetWarrantyImgListBean;
import com.dorrefen.foreoasianapp.shop.bean.MallOrderListEntity;
import com.dorrefen.foreoasianapp.shop.bean.MallSkuListByIdListReqDto;
import com.dorrefen.foreoasianapp.shop.bean.MallWarrantyBean;
import com.dorrefen.foreoasianapp.shop.bean.ModifyCartSkuEntity;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailBean;
import com.dorrefen.foreoasianapp.shop.bean.OrderNumBean;
import com.dorrefen.foreoasianapp.shop.bean.QueryExpressCompanyEntity;
import com.dorrefen.foreoasianapp.shop.bean.QueryMallOrderHistoriesEntity;
import com.dorrefen.foreoasianapp.shop.bean.RequestAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestAddressBody;
import com.dorrefen.foreoasianapp.shop.bean.RequestCouponbean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCreatBuyNowOrderBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCreatOrderBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCreatOrderV1Bean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCreateSpecailPriceActivityOrderBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestExchangeBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestLogistsData;
import com.dorrefen.foreoasianapp.shop.bean.RequestMallSkuBuyDtoListBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestMallWarrantyBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestRefundAgainBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestRefundBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestShopcarBean;
import com.dorrefen.foreoasianapp.shop.bean.ReturnAddressListBean;
import com.dorrefen.foreoasianapp.shop.bean.ReturnOrderBean;
import com.dorrefen.foreoasianapp.shop.bean.ReturnRefundBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopBannerListBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopCarListbean;
import com.dorrefen.foreoasianapp.shop.bean.SkuListByIdListBean;
import com.dorrefen.foreoasianapp.shop.bean.ThemeInfoDtoBean;
import com.dorrefen.foreoasianapp.shop.bean.UpdataAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.UpdataDeviceInfoBean;
import com.dorrefen.foreoasianapp.shop.bean.UpdataDeviceInfoRequest;
import com.dorrefen.foreoasianapp.shop.bean.UserMallShoppingCartSkuCountAllEntity;
import com.dorrefen.foreoasianapp.shop.bean.UserWarrantyListBean;
import com.dorrefen.foreoasianapp.shop.bean.UserWarrantyRequestBean;
import com.dorrefen.foreoasianapp.shop.bean.ValidateExistSurveyEntity;
import com.dorrefen.foreoasianapp.shop.bean.WarrantyListStatusEntity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.GetHomepageModuleListEntity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.GetMallPopupFrameEntity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.GetMallUseGuideGetByTypeEntity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.MallUseGuideTypeGetEntity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.ModifyCartSkuEntityV2Entity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.RqV2UserShoppingCartListEntity;
import com.dorrefen.foreoasianapp.shop.mclassify.bean.MallClassifyAndSeriesAllEntity;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.kotlin.bean.GetSkuListByIdsBody;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Wraps HomeAboutApi. Every observable is composed with HttpBase.schedulerTransformer, so it runs
 * on the io scheduler and delivers on the main thread. Requests with a JSON body are serialized
 * with GsonUtil and sent as UTF-8 JSON.
 */
public class HomeAboutBiz extends BaseBiz {

    /**
     * Key of the weather service that getWeather queries.
     */
    private static final String WEATHER_KEY = "YOUR_WEATHER_KEY";

    /**
     * The context goes to BaseBiz. This class has no instance fields, so an instance keeps no
     * state between requests.
     */
    public HomeAboutBiz(Context context) {
        super(context);
    }

    /**
     * Asks BaseBiz for a HomeAboutApi service on every call instead of caching one, so each
     * request method starts from createRxService; whether that returns a new or a shared instance
     * is decided in BaseBiz.
     */
    private HomeAboutApi api() {
        return createRxService(HomeAboutApi.class);
    }

    /**
     * Used by every JSON request here. GsonUtil turns the bean, map or list into text, the text is
     * logged at debug level, and the body is built with it. A HashMap becomes a flat JSON object,
     * e.g. keys pageIndex=1 and pageSize=20 give {"pageIndex":1,"pageSize":20}, in no fixed key
     * order.
     */
    private static RequestBody jsonBody(Object request) {
        String json = GsonUtil.GsonString(request);
        Logger.d("请求数据", json);
        // Because the media type names charset utf-8, OkHttp encodes the string as UTF-8 when it
        // builds the body.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /*****消息*****/
    public Observable<DouserMsgTypeListEntity> doUserMsgTypeList(String token, DoUserMsgTypeListRequestBean requestBean) {
        // The request bean is sent whole as the JSON body, with the token passed beside it to the
        // service method.
        return api().doUserMsgTypeList(token, jsonBody(requestBean)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<DouserMsgTypeListDetailsEntity> doUserMsgListByMsgType(String token, String msgType, int pageIndex, int pageSize) {
        // Builds a three-key body. The two ints go out as JSON numbers, so page 1 of 20 gives
        // "pageIndex":1,"pageSize":20 next to the msgType string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("msgType", msgType);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return api().doUserMsgListByMsgType(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<OpenMsgEntity> doUserOpenAppPush(String token, String msgType, int isNotice) {
        // isNotice is sent as a JSON number next to msgType. doUserCloseAppPush builds the
        // identical body and calls a different service method.
        HashMap<String, Object> params = new HashMap<>();
        params.put("msgType", msgType);
        params.put("isNotice", isNotice);
        return api().doUserOpenAppPush(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<OpenMsgEntity> doUserCloseAppPush(String token, String msgType, int isNotice) {
        // Same two-field body as doUserOpenAppPush. The requests differ in the service method
        // called, and isNotice is whatever the caller passes.
        HashMap<String, Object> params = new HashMap<>();
        params.put("msgType", msgType);
        params.put("isNotice", isNotice);
        return api().doUserCloseAppPush(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<Object> syncLogAPPEvent(RqSyncLogAPPEventEntity entity) {
        // Sends no token. The event bean is the whole request, and the reply is left untyped as
        // Object.
        return api().syncLogAPPEvent(jsonBody(entity)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ValidateExistSurveyEntity> validateExistSurvey(String token) {
        // Passes only the token; the survey check has no body.
        return api().validateExistSurvey(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ValidateExistSurveyEntity> getSurveyValidation(String token) {
        // Alias of validateExistSurvey: the same request with the same ValidateExistSurveyEntity
        // reply.
        return validateExistSurvey(token);
    }

    /*****用户*****/
    public Observable<UploadPhotoBean> uploadImg(MultipartBody.Part file) {
        // Takes a part the caller has already built, unlike uploadImage, which builds the
        // "imgFile" part from a File itself. No token is sent.
        return api().uploadImg(file).compose(HttpBase.schedulerTransformer);
    }

    public Observable<VersionBean> getVersion() {
        // Needs no token. The reply is read as VersionBean, whose fields are nested three levels
        // deep.
        return api().getLatestVersioin().compose(HttpBase.schedulerTransformer);
    }

    public Observable<UserResultBean> getUser(String token) {
        // Token-only request whose reply is a UserResultBean; getUserResult forwards here.
        return api().getUser(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<UserResultBean> getUserResult(String token) {
        // Forwards to getUser, so both names issue one and the same request.
        return getUser(token);
    }

    public Observable<ResultData> setUser(String token, String user) {
        // user is already a string, so the caller serializes the profile itself before calling.
        // The reply is the plain V1 envelope.
        return api().setUser(token, user).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ResultData> bindResult(String token, String user) {
        // Forwards to setUser with the same token and user string, so the reply is the same V1
        // envelope.
        return setUser(token, user);
    }

    /**
     * The mobile number is sent as the email parameter.
     */
    public Observable<ProducRegistertBean> ufoRegister(String token, String email, String sn, String mac) {
        // sn and mac identify the device. The ProducRegistertBean reply carries a code to check
        // alongside its result flag.
        return api().ufoRegister(token, email, sn, mac).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ProducRegistertBean> registerProduct(String token, String mobile, String sn, String mac) {
        // Forwards to ufoRegister, passing mobile in the email position.
        return ufoRegister(token, mobile, sn, mac);
    }

    /**
     * Asks whether the SN is already registered.
     */
    public Observable<ResultData> deleteResult(String sn) {
        // Takes no token, only the serial number, and returns the V1 envelope.
        return api().isRegister(sn).compose(HttpBase.schedulerTransformer);
    }

    public Observable<WeatherBean> getWeather(String location) {
        // Adds the class-wide WEATHER_KEY to the caller's location string. No user token is
        // involved.
        return api().getWeather(location, WEATHER_KEY).compose(HttpBase.schedulerTransformer);
    }

    public Observable<PreferenceBean> preferenceGet(String token) {
        // The settings come back as one comma-separated string inside PreferenceBean, which the
        // caller has to split.
        return api().preferenceGet(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ResultData> preferenceReset(String token) {
        // Sends only the token; the code in the V1 envelope shows the outcome.
        return api().preferenceReset(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ResultData> preferenceSet(String token, String sonic, String hotec, String cooltec) {
        // The three settings go out as separate strings in the order sonic, hotec, cooltec.
        return api().preferenceSet(token, sonic, hotec, cooltec).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ResultData> changePassword(String token, String oldPassword, String newPassword) {
        // Both passwords are passed as given with the token, and the V1 envelope reports the
        // outcome.
        return api().changePassword(token, oldPassword, newPassword).compose(HttpBase.schedulerTransformer);
    }

    /*****商城首页*****/
    public Observable<ShopBannerListBean> getMallBannerListByDate(String token) {
        // Only the token is sent; no date is passed from the app.
        return api().mallBannerListByDate(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ResultData> checkCode(String code, int memberCode) {
        // Takes no token. The code string and the int memberCode are passed straight to the
        // service.
        return api().checkCode(code, memberCode).compose(HttpBase.schedulerTransformer);
    }

    /*****设备*****/
    public Observable<DeviceVerifyData> verifyDevice(String token, String mac, String uuid, String sn) {
        // Takes its arguments as mac, uuid, sn, while fqcHotfixVerify takes sn, mac, uuid; both
        // reply with DeviceVerifyData, so mixing up the order sends the values under the wrong
        // names.
        return api().checkDeviceReal(token, mac, uuid, sn).compose(HttpBase.schedulerTransformer);
    }

    public Observable<DeviceVerifyData> fqcHotfixVerify(String token, String sn, String mac, String uuid) {
        // Same reply type as verifyDevice but a different service method. fqcHotfixVerifyNew
        // further down sends a JSON model with signed headers instead of separate strings.
        return api().fqcHotfixVerify(token, sn, mac, uuid).compose(HttpBase.schedulerTransformer);
    }

    /**
     * 保存蓝牙失败日志
     */
    public Observable<ResultData> submitFive(String token, String mobile, String mobileType, String mobileDeviceName, String version) {
        // Sends the phone's details as separate strings with the token; the reply is the V1
        // envelope.
        return api().saveFailureLog(token, mobile, mobileType, mobileDeviceName, version).compose(HttpBase.schedulerTransformer);
    }

    public Observable<FOFOparameterBean> getParameters(String token) {
        // Only the token is sent, and the parameters come back as FOFOparameterBean.
        return api().getLastestFOFO(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<VerifySkinBean> verifySkin(String token, int temperature, int gender, int age, double dampnessTF, double dampnessTB, double dampnessLS, double dampnessRS) {
        // Passes the skin reading unchanged: three ints, then four doubles in the order TF, TB,
        // LS, RS.
        return api().verifyskin(token, temperature, gender, age, dampnessTF, dampnessTB, dampnessLS, dampnessRS).compose(HttpBase.schedulerTransformer);
    }

    public Observable<AllVedioDownloadEntity> allVedioDownloadPage(String token) {
        // Token-only request for the video download page, read as AllVedioDownloadEntity.
        return api().allVedioDownloadPage(token).compose(HttpBase.schedulerTransformer);
    }

    /*****美肤计划*****/
    public Observable<BeautySkinUserNoticeDtoEntity> getBeautySkinUserNotice(String token, String id) {
        // The id is passed with the token, and the reply is a BeautySkinUserNoticeDtoEntity.
        return api().getBeautySkinUserNotice(token, id).compose(HttpBase.schedulerTransformer);
    }

    public Observable<AppNoticePlayEntity> editBeautySkinUserNotice(String token, RqAppNoticePlayEntity entity) {
        // editBeautySkinUserNotice and addBeautySkinUserNotice share the reply type
        // AppNoticePlayEntity but take different request beans.
        return api().editBeautySkinUserNotice(token, jsonBody(entity)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<AppNoticePlayEntity> addBeautySkinUserNotice(String token, RqAddAppNoticePlayEntity entity) {
        // The add request bean is serialized whole as the JSON body.
        return api().addBeautySkinUserNotice(token, jsonBody(entity)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<GetHomepageModuleListEntity> getHomepageModuleList() {
        // Needs neither a token nor any arguments.
        return api().getHomepageModuleList().compose(HttpBase.schedulerTransformer);
    }

    public Observable<OpeningPageListEntity> getOpeningPageListEntity() {
        // Also needs no token; getOpeningPages forwards here.
        return api().getOpeningPageListEntity().compose(HttpBase.schedulerTransformer);
    }

    public Observable<OpeningPageListEntity> getOpeningPages() {
        // Alias of getOpeningPageListEntity, with the same reply type.
        return getOpeningPageListEntity();
    }

    public Observable<HomepageEntity> homepage(String token, Integer position) {
        // position is an Integer object, so callers may pass null; it is handed on unchanged.
        return api().homepage(token, position).compose(HttpBase.schedulerTransformer);
    }

    public Observable<HomepageEntity> getHomepage(String token, Integer position) {
        // Forwards to homepage with the same token and position.
        return homepage(token, position);
    }

    public Observable<GiftsBean> getPointGift() {
        // Token-free gift list request, read as GiftsBean.
        return api().getPointGift().compose(HttpBase.schedulerTransformer);
    }

    public Observable<CodeBean> generateGiftCode(String token, int giftId) {
        // giftId is passed as an int with the token, and the reply is a CodeBean.
        return api().generateGiftCode(token, giftId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<GetUserAppMaskRecommondEntity> getUserAppMaskRecommond(String token) {
        // Token-only request whose reply is GetUserAppMaskRecommondEntity.
        return api().getUserAppMaskRecommond(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<UserActivitySnListEntity> getActivitySnList(String token) {
        // Calls getUserActivitySnList on the service; this method's name leaves out the word User.
        return api().getUserActivitySnList(token).compose(HttpBase.schedulerTransformer);
    }

    /*****luna3*****/
    public Observable<EditPreferenceEntity> editPreference(String token, String sonic) {
        // Wraps sonic in the nested preference DTO and then wraps that DTO in
        // RqEditPreferenceBean, so the value sits one object below the top of the JSON.
        RqEditPreferenceBean request = new RqEditPreferenceBean(new RqEditPreferenceBean.Luna3UserPreferenceDtoBean(sonic));
        return api().editPreference(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<EditPreferenceEntity> editLuna3PlusEms(String token, String ems, String mac, String sn, String uuid) {
        // Starts from the mac/sn/uuid form of RqEditPreferenceBean and then sets one field, ems.
        // The sonic and temperature edits below follow the same pattern, each sent to its own
        // service method.
        RqEditPreferenceBean request = new RqEditPreferenceBean(mac, sn, uuid);
        request.setLuna3plusEms(ems);
        return api().editLuna3plusEmsPreference(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<EditPreferenceEntity> editLuna3PlusOtaEms(String token, String ems, String mac, String sn, String uuid) {
        // Builds exactly the body that editLuna3PlusEms builds; only the service method differs.
        RqEditPreferenceBean request = new RqEditPreferenceBean(mac, sn, uuid);
        request.setLuna3plusEms(ems);
        return api().editLuna3plusEmsPreferenceByOTA(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<EditPreferenceEntity> editLuna3PlusSonic(String token, String sonic, String mac, String sn, String uuid) {
        // Same device triple, with sonic set instead of ems.
        RqEditPreferenceBean request = new RqEditPreferenceBean(mac, sn, uuid);
        request.setLuna3plusSonic(sonic);
        return api().editLuna3plusSonicPreference(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<EditPreferenceEntity> editLuna3Temperature(String token, String temperature, String mac, String sn, String uuid) {
        // The device triple with the temperature field set, sent to the temperature method that is
        // not the OTA one.
        RqEditPreferenceBean request = new RqEditPreferenceBean(mac, sn, uuid);
        request.setLuna3plusTemperature(temperature);
        return api().editLuna3plusTemperaturePreference(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    /**
     * OTA variant of editLuna3Temperature.
     */
    public Observable<EditPreferenceEntity> editLuna3TemperaturePreference(String token, String temperature, String mac, String sn, String uuid) {
        // The body is built line for line as in editLuna3Temperature; only the service method
        // differs.
        RqEditPreferenceBean request = new RqEditPreferenceBean(mac, sn, uuid);
        request.setLuna3plusTemperature(temperature);
        return api().editLuna3plusTemperaturePreferenceByOTA(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<Luna3PreferenceEntity> getLuna3Preference(String token) {
        // Sends only the token, with no device triple, unlike getLuna3PlusPreference.
        return api().getLuna3Preference(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ProductModeOptionluna3ListEntity> getProductModeOptions(String token, String screenType) {
        // screenType is passed unchanged, and the reply is the Serializable mode list entity.
        return api().getProductModeOptionluna3List(token, screenType).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ProductModeOptionluna3ListEntity> getProductModeOptionsByIds(String token, String screenType) {
        // Takes a screenType like getProductModeOptions but calls the luna3plus list method; both
        // reply with the same entity type.
        return api().getProductModeOptionluna3plusList(token, screenType).compose(HttpBase.schedulerTransformer);
    }

    /*****bear*****/
    public Observable<BearPreferenceReturnBean> getBearPreference(String token, String mac, String sn, String uuid) {
        // The body is only the device triple, built as an RqEditPreferenceBean with no preference
        // field set.
        return api().getBearPreference(token, jsonBody(new RqEditPreferenceBean(mac, sn, uuid))).compose(HttpBase.schedulerTransformer);
    }

    public Observable<BearMiniPreferenceReturnBean> getBearMiniPreference(String token, String mac, String sn, String uuid) {
        // Same triple-only body as getBearPreference, sent to the mini service method and read as
        // the mini reply type.
        return api().getBearMiniPreference(token, jsonBody(new RqEditPreferenceBean(mac, sn, uuid))).compose(HttpBase.schedulerTransformer);
    }

    public Observable<GetBearListReturnData> getBearList(String token) {
        // Token-only list request read as GetBearListReturnData; no device triple is needed.
        return api().getBearList(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<GetBearMiniListReturnData> getBearMiniList(String token) {
        // Mini counterpart of getBearList, also token-only.
        return api().getBearMiniList(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<BearPreferenceReturnBean> setBearPreference(String token, String mac, String sn, String uuid, String modeIndex) {
        // Builds the body by hand instead of with RqEditPreferenceBean: mac, sn and uuid at the
        // top level plus the mode DTO under "bearPreferenceDto", e.g.
        // {"mac":..,"sn":..,"uuid":..,"bearPreferenceDto":{..}}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mac", mac);
        params.put("sn", sn);
        params.put("uuid", uuid);
        params.put("bearPreferenceDto", new BearPreferenceDtoBean(modeIndex));
        return api().saveBearConfig(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<BearMiniPreferenceReturnBean> setBearMiniPreference(String token, String mac, String sn, String uuid, String modeIndex) {
        // Same shape as setBearPreference, except that the DTO key is "bearMiniPreferenceDto" and
        // the save goes to the mini method.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mac", mac);
        params.put("sn", sn);
        params.put("uuid", uuid);
        params.put("bearMiniPreferenceDto", new BearMiniPreferenceDtoBean(modeIndex));
        return api().saveBearMiniConfig(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    /*****luna3 plus / mini3 配置*****/
    public Observable<LunaMini3PreferenceEntity> getLunaMini3Preference(String token, String mac, String sn, String uuid) {
        // Sends the device triple to getAllConfigMini3 and reads the result as
        // LunaMini3PreferenceEntity.
        return api().getAllConfigMini3(token, jsonBody(new RqEditPreferenceBean(mac, sn, uuid))).compose(HttpBase.schedulerTransformer);
    }

    public Observable<Luna3PreferenceEntity> getLuna3PlusPreference(String token, String mac, String sn, String uuid) {
        // Sends the device triple to getAllConfig; submitLuna3Preference forwards here with the
        // same arguments.
        return api().getAllConfig(token, jsonBody(new RqEditPreferenceBean(mac, sn, uuid))).compose(HttpBase.schedulerTransformer);
    }

    public Observable<Luna3PreferenceEntity> submitLuna3Preference(String token, String mac, String sn, String uuid) {
        // Forwards to getLuna3PlusPreference without building a body of its own.
        return getLuna3PlusPreference(token, mac, sn, uuid);
    }

    public Observable<Luna3plusOTAPreferenceEntity> getLuna3PlusOtaPreference(String token, String mac, String sn, String uuid) {
        // The device triple goes to getAllConfigToLUna3plus, and the reply is the LUNA 3 plus OTA
        // entity.
        return api().getAllConfigToLUna3plus(token, jsonBody(new RqEditPreferenceBean(mac, sn, uuid))).compose(HttpBase.schedulerTransformer);
    }

    public Observable<Luna3plusOTAPreferenceEntity> getLuna3plusOtaPreference(String token, String mac, String sn, String uuid) {
        // Same as getLuna3PlusOtaPreference; the two names differ only in the case of one letter.
        return getLuna3PlusOtaPreference(token, mac, sn, uuid);
    }

    public Observable<Luna3OTAPreferenceEntity> getLuna3OtaPreference(String token, String mac, String sn, String uuid) {
        // LUNA 3 OTA counterpart: the same triple body, with a different service method and reply
        // type.
        return api().getAllConfigToLuna3ByOTA(token, jsonBody(new RqEditPreferenceBean(mac, sn, uuid))).compose(HttpBase.schedulerTransformer);
    }

    public Observable<LunaMini3PreferenceEntity> setMini3Settings(String token, RequestMini3settingBean request) {
        // The caller's bean is the whole body, and the reply is the same mini3 preference entity
        // that the fetch returns.
        return api().saveDeviceEnhanceVibrationGearToConstant(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<LunaMini3PreferenceEntity> setMini3BrightStrength(String token, RequestMini3BrightStrengthBean request) {
        // Same reply type as setMini3Settings; only the request bean and the service method
        // differ.
        return api().saveShineBrightStrength(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<Luna3plusOTAPreferenceEntity> setLuna3plusOta(String token, RequestLuna3plusOTASettingBean request) {
        // Sends the bean whose constructor nests the clean-mode values under "luna3plusCleanMode";
        // the reply is the OTA preference entity.
        return api().saveLuna3plusByOTADeviceEnhanceVibrationGear(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<Luna3OTAPreferenceEntity> setLuna3Ota(String token, RequestLuna3OTASettingBean request) {
        // LUNA 3 form of setLuna3plusOta, with the values nested under "luna3CleanMode".
        return api().saveLuna3ByOTADeviceEnhanceVibrationGear(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<Object> uploadProductModeRecord(String token, RQProductModeUseRecordBean request) {
        // The reply is declared as Object, so the caller gets no typed fields from it.
        return api().productModeUseRecord(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<MaskBeginUseRecordEntity> uploadMaskRecord(String token, RQMaskBeginUseRecord request) {
        // The mask record bean is the body, and the reply is MaskBeginUseRecordEntity.
        return api().maskBeginUseRecord(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    /*****魅力值*****/
    public Observable<ResultData> dailyUpdateUserPoints(String token, int changePoint, String reason) {
        // changePoint and reason are passed as separate values with the token; the reply is the V1
        // envelope.
        return api().dailyUpdateUserPoints(token, changePoint, reason).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ResultData> submitDeviceRecord(String token, int changePoint, String reason) {
        // Forwards to dailyUpdateUserPoints with the same arguments.
        return dailyUpdateUserPoints(token, changePoint, reason);
    }

    /**
     * Multipart upload under the "imgFile" part name.
     */
    public Observable<UploadImageResponseEntity> uploadImage(File file) {
        // The whole file becomes the part body. OkHttp reads the file when the request is written,
        // so the file must still exist and be readable at that point.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Only the file's name goes into the part, not its path: /sdcard/a.jpg is sent as "a.jpg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgFile", file.getName(), requestFile);
        // No token is sent with this upload.
        return api().uploadImage(body).compose(HttpBase.schedulerTransformer);
    }

    public Observable<UserClockBeautySkinPlanEntity> userClockBeautySkinPlan(String token, RqUserClockBeautySkinPlanEntity entity) {
        // The clock-in bean is sent whole, and the reply is a V2 envelope subclass.
        return api().userClockBeautySkinPlan(token, jsonBody(entity)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<BeautySkinPlanContentByBspIdEntity> getBeautySkinPlanContentByBspId(String token, String id) {
        // The id is passed with the token, and the content comes back as
        // BeautySkinPlanContentByBspIdEntity.
        return api().getBeautySkinPlanContentByBspId(token, id).compose(HttpBase.schedulerTransformer);
    }

    public Observable<UserJoinBeautySkinPlanEntity> userJoinBeautySkinPlan(String token, String id) {
        // Takes the same kind of id as getBeautySkinPlanContentByBspId and replies with
        // UserJoinBeautySkinPlanEntity.
        return api().userJoinBeautySkinPlan(token, id).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ResultData> updateUserMobile(String token, String oldMobile, String newMobile, String code, String area) {
        // Inserts the fixed value "android" as the fifth argument, between code and area, so
        // callers never pass the platform.
        return api().updateUserMobile(token, oldMobile, newMobile, code, "android", area).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ResultData> sendVerificationCode(String token, String oldMobile, String newMobile, String area) {
        // Takes the same numbers and area as updateUserMobile, but no code.
        return api().sendVerificationCode(token, oldMobile, newMobile, area).compose(HttpBase.schedulerTransformer);
    }

    public Observable<AddPointPartyPointEntity> addPointPartyPoint(String token, String actionType, String treatmentId) {
        // Builds {"actionType":..,"treatmentId":..}; both values are strings.
        HashMap<String, Object> params = new HashMap<>();
        params.put("actionType", actionType);
        params.put("treatmentId", treatmentId);
        return api().addPointPartyPoint(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<OtaUpgradeLogBean> uploadOtaLog(String token, List<AddProductOtaUpgradeLogRequestBean> logs) {
        // The list itself is serialized, so the body is a JSON array: two logs give [{..},{..}]
        // and an empty list sends [].
        return api().addProductOtaUpgradeLog(token, jsonBody(logs)).compose(HttpBase.schedulerTransformer);
    }

    /**
     * The token goes out both as header and as query parameter.
     */
    public Observable<CharmNumBean> getUserPoints(String token) {
        return api().getUserPoints(token, token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ExchangeTokenEntity> exchangeToken(String token) {
        // Token-only request; getExchangeToken forwards here.
        return api().exchangeToken(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ExchangeTokenEntity> getExchangeToken(String token) {
        // Alias of exchangeToken, with the same ExchangeTokenEntity reply.
        return exchangeToken(token);
    }

    public Observable<DeviceInfoAndSnByMacEntity> fqcHotfixBySn(String token, String sn) {
        // Looks a device up by sn and reads the reply as DeviceInfoAndSnByMacEntity, the same type
        // that getDeviceInfoByMac uses.
        return api().fqcHotfixBySn(token, sn).compose(HttpBase.schedulerTransformer);
    }

    /*****设备注册*****/
    public Observable<AppDefaultEntity> unbindDevice(String token, String sn) {
        // The sn is passed with the token, and the reply is the shared AppDefaultEntity.
        return api().unbindDevice(token, sn).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ProductDeviceDetailListEntity> getProductDeviceDetailListNew() {
        // Sends no token and no body; the reply holds both device lists.
        return api().getProductDeviceDetailListNew().compose(HttpBase.schedulerTransformer);
    }

    public Observable<DeviceInfoAndSnByMacEntity> getDeviceInfoByMac(String token, String mac) {
        // The mac is passed directly, not in a JSON body; getDeviceInfoByMacLatest sends it as
        // {"mac":..} instead.
        return api().getDeviceInfoAndSnByMac(token, mac).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CanUpgradeRequestBean> checkCanUpgrade(String token, CanUpgradeBean request) {
        // The CanUpgradeBean is serialized as the body, and the reply is parsed as
        // CanUpgradeRequestBean.
        return api().isCanUpgrade(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<GetDeviceInfoResponse> getDeviceInfoByMacLatest(String token, String mac) {
        // One-key body {"mac":".."}. The reply type GetDeviceInfoResponse is shared with the sn
        // lookup and the scratch-card scan.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mac", mac);
        return api().getDeviceInfoByMacLatest(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<GetDeviceInfoResponse> getDeviceInfoBySnLatest(String token, String sn) {
        // One-key body {"sn":".."}; otherwise the same as getDeviceInfoByMacLatest.
        HashMap<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        return api().getDeviceInfoBySnLatest(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<UserDeviceRegisterEntity> userDeviceRegisterLatest(String token, UserDeviceRegisterBean request) {
        // The registration bean is sent whole. scratchCardRegisterAndSendCouponNew takes the same
        // bean type but has a different reply.
        return api().userDeviceRegisterLatest(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    /*****刮刮卡*****/
    public Observable<GetDeviceInfoResponse> scanScratchCardNew(String token, String cardNo) {
        HashMap<String, Object> params = new HashMap<>();
        // One-key body {"cardNo":".."}, read as GetDeviceInfoResponse like the device lookups.
        params.put("cardNo", cardNo);
        return api().scanScratchCardNew(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<DeviceInfoAndSnByMacEntity> scanScratchCardSendCoupon(String token, String cardNo) {
        HashMap<String, Object> params = new HashMap<>();
        // Same {"cardNo"} body as scanScratchCardNew, but a different service method and reply
        // type.
        params.put("cardNo", cardNo);
        return api().scanScratchCardSendCoupon(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<GGKUserDeviceRegisterEntity> scratchCardRegisterAndSendCouponNew(String token, UserDeviceRegisterBean request) {
        // Reuses UserDeviceRegisterBean as the body; the reply is the scratch-card
        // GGKUserDeviceRegisterEntity.
        return api().scratchCardRegisterAndSendCouponNew(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    /*****商城*****/
    public Observable<GetMallPopupFrameEntity> mallPopupFrameGet() {
        // Needs no token and no arguments.
        return api().mallPopupFrameGet().compose(HttpBase.schedulerTransformer);
    }

    public Observable<MallUseGuideTypeGetEntity> mallUseGuideTypeGet() {
        // Also needs no token and no arguments.
        return api().mallUseGuideTypeGet().compose(HttpBase.schedulerTransformer);
    }

    public Observable<GetMallUseGuideGetByTypeEntity> mallUseGuideGetByType(String pageIndex, String pageSize, String useGuideType) {
        // The paging values are strings here, so they go out quoted, e.g. "pageIndex":"1", unlike
        // the int paging in doMallOrderList, which sends numbers.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("useGuideType", useGuideType);
        // No token is sent with this body.
        return api().mallUseGuideGetByType(jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ThemeInfoDtoBean> getMallThemeConfigList(String token) {
        // Token-only theme config request.
        return api().getMallThemeConfigList(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<MallClassifyAndSeriesAllEntity> mallClassifyAndSeriesAll(String token) {
        // Token-only request; all classes and series come back in one
        // MallClassifyAndSeriesAllEntity.
        return api().mallClassifyAndSeriesAll(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<SkuListByIdListBean> mallSkuListByIdList(String token, MallSkuListByIdListReqDto request) {
        // The id-list DTO is the body. getSkuListBySkuIds instead wraps a plain id list in
        // GetSkuListByIdsBody and replies with a different entity type.
        return api().mallSkuListByIdList(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    /**
     * The SKUs of one series.
     */
    public Observable<MallSkuListEntity> getSkuListPaged(String token, String seriesId) {
        HashMap<String, Object> params = new HashMap<>();
        // One-key body {"seriesId":".."} with no page index or size.
        params.put("seriesId", seriesId);
        return api().getSkuListPaged(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    /*****保修*****/
    public Observable<MallWarrantyBean> createMallWarranty(String token, RequestMallWarrantyBean request) {
        // The warranty request bean is the body; getWarranty forwards here.
        return api().createMallWarranty(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<MallWarrantyBean> getWarranty(String token, RequestMallWarrantyBean request) {
        // Forwards to createMallWarranty, so calling it submits the same request.
        return createMallWarranty(token, request);
    }

    public Observable<GetWarrantyImgListBean> getWarrantyImageList(String token, String sn) {
        // The sn goes straight through, not in a body.
        return api().getWarrantyImageList(token, sn).compose(HttpBase.schedulerTransformer);
    }

    public Observable<WarrantyListStatusEntity> getWarrantyListStatus(List<String> snList) {
        // Body {"snList":[..]}, with the list serialized as a JSON array, e.g. two serials give
        // ["A1","B2"]. No token is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("snList", snList);
        return api().getWarrantyListStatus(jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<UserWarrantyListBean> userWarrantyApplyList(String token, UserWarrantyRequestBean request) {
        // The request bean is sent whole with the token.
        return api().userWarrantyApplyList(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<WarrantyDetailGetEntity> warrantyDetailGet(String token, String warrantyClaimId) {
        // The claim id goes straight through; getWarrantyDetail forwards here.
        return api().warrantyDetailGet(token, warrantyClaimId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<WarrantyDetailGetEntity> getWarrantyDetail(String token, String warrantyClaimId) {
        // Alias of warrantyDetailGet, with the same WarrantyDetailGetEntity reply.
        return warrantyDetailGet(token, warrantyClaimId);
    }

    public Observable<MallWarrantyUserCancelEntity> mallWarrantyUserCancel(String token, String warrantyClaimId) {
        // Passes the claim id to mallWarrantyUserCancel. getWarrantyStatus calls a separate
        // userCancelWarranty method with the same arguments.
        return api().mallWarrantyUserCancel(token, warrantyClaimId).compose(HttpBase.schedulerTransformer);
    }

    /**
     * Cancels the warranty claim, read as RefundResultEntity.
     */
    public Observable<RefundResultEntity> getWarrantyStatus(String token, String warrantyClaimId) {
        // Takes the same token and claim id as mallWarrantyUserCancel.
        return api().userCancelWarranty(token, warrantyClaimId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CountBean> userConfirmWarrantyFinished(String token, String warrantyClaimId) {
        // The claim id goes straight through, and the reply is the shared CountBean.
        return api().userConfirmWarrantyFinished(token, warrantyClaimId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CountBean> getReceiveCount(String token, String warrantyClaimId) {
        // Forwards to userConfirmWarrantyFinished with the same arguments.
        return userConfirmWarrantyFinished(token, warrantyClaimId);
    }

    public Observable<UserFillExpressAndSendBackEntity> userFillExpressAndSendBack(String token, String warrantyClaimId, String mallWarrantySendBackExpressId, String sendBackCode, String sendBackName, String sendBackTradeNo) {
        // The five values are gathered by sendBackParams, so this method and submitWarrantyExpress
        // always send the same key names.
        return api().userFillExpressAndSendBack(token, jsonBody(sendBackParams(warrantyClaimId, mallWarrantySendBackExpressId, sendBackCode, sendBackName, sendBackTradeNo))).compose(HttpBase.schedulerTransformer);
    }

    /**
     * Same request as userFillExpressAndSendBack, read as SimpleResultEntity.
     */
    public Observable<SimpleResultEntity> submitWarrantyExpress(String token, String warrantyClaimId, String mallWarrantySendBackExpressId, String sendBackCode, String sendBackName, String sendBackTradeNo) {
        // Calls fillWarrantyExpress on the service, not userFillExpressAndSendBack.
        return api().fillWarrantyExpress(token, jsonBody(sendBackParams(warrantyClaimId, mallWarrantySendBackExpressId, sendBackCode, sendBackName, sendBackTradeNo))).compose(HttpBase.schedulerTransformer);
    }

    /**
     * Builds the flat five-key body; each String value is put in as given.
     */
    private static HashMap<String, Object> sendBackParams(String warrantyClaimId, String mallWarrantySendBackExpressId, String sendBackCode, String sendBackName, String sendBackTradeNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("warrantyClaimId", warrantyClaimId);
        params.put("mallWarrantySendBackExpressId", mallWarrantySendBackExpressId);
        params.put("sendBackCode", sendBackCode);
        params.put("sendBackName", sendBackName);
        params.put("sendBackTradeNo", sendBackTradeNo);
        return params;
    }

    public Observable<UserConfirmWarrantyEntity> userConfirmWarranty(String token, String userAddressId, String warrantyClaimId) {
        // The body comes from confirmWarrantyParams, which submitWarrantyAddress shares.
        return api().userConfirmWarranty(token, jsonBody(confirmWarrantyParams(userAddressId, warrantyClaimId))).compose(HttpBase.schedulerTransformer);
    }

    /**
     * Same request as userConfirmWarranty, read as ExchangeResultEntity.
     */
    public Observable<ExchangeResultEntity> submitWarrantyAddress(String token, String userAddressId, String warrantyClaimId) {
        // Calls confirmWarrantyAddress on the service with the body that confirmWarrantyParams
        // builds.
        return api().confirmWarrantyAddress(token, jsonBody(confirmWarrantyParams(userAddressId, warrantyClaimId))).compose(HttpBase.schedulerTransformer);
    }

    private static HashMap<String, Object> confirmWarrantyParams(String userAddressId, String warrantyClaimId) {
        // Two-key body {"userAddressId":..,"warrantyClaimId":..}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userAddressId", userAddressId);
        params.put("warrantyClaimId", warrantyClaimId);
        return params;
    }

    public Observable<GetLogsByWarrantyClaimIdEntity> getLogsByWarrantyClaimId(String token, String warrantyClaimId) {
        // The claim id goes straight through, and the logs come back as
        // GetLogsByWarrantyClaimIdEntity.
        return api().getLogsByWarrantyClaimId(token, warrantyClaimId).compose(HttpBase.schedulerTransformer);
    }

    /*****地址*****/
    public Observable<ReturnAddressListBean> getAddressList(String token, RequestAddressBody request) {
        // Even the list fetch sends a JSON body, built from RequestAddressBody.
        return api().getAddressList(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<UpdataAddressBean> updataAddressList(String token, RequestAddressBean request) {
        // Update and add both take RequestAddressBean but reply with different types.
        return api().updataAddressList(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<AddAddressBean> addAddress(String token, RequestAddressBean request) {
        // Same bean type as updataAddressList, sent to addAddress.
        return api().addAddress(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<DeleteAddressBean> delAddress(String token, String id) {
        // Delete passes only the address id, with no body.
        return api().delAddress(token, id).compose(HttpBase.schedulerTransformer);
    }

    /*****订单*****/
    public Observable<MallOrderListEntity> doMallOrderList(String token, String listType, int pageIndex, int pageSize) {
        // pageIndex and pageSize are ints and go out as JSON numbers next to the listType string,
        // e.g. "pageIndex":1,"pageSize":10.
        HashMap<String, Object> params = new HashMap<>();
        params.put("listType", listType);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return api().doMallOrderList(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<MallOrderListEntity> getOrderList(String token, String listType, int pageIndex, int pageSize) {
        // Forwards to doMallOrderList. The three-argument getOrderList is an overload that sends a
        // different request.
        return doMallOrderList(token, listType, pageIndex, pageSize);
    }

    /**
     * A page of express companies, as queryExpressCompanyPages.
     */
    public Observable<QueryExpressCompanyEntity> getOrderList(String token, int pageIndex, int pageSize) {
        // Overload resolution picks this method by its argument list alone: without listType, a
        // call ends up in the express company query.
        return queryExpressCompanyPages(token, pageIndex, pageSize);
    }

    public Observable<OrderNumBean> getOrderNum(String token) {
        // Token-only request read as OrderNumBean.
        return api().getOrderNum(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<OrderDetailBean> getOrderDetail(String token, String id) {
        // The id goes straight through. getOrderById sends an id to a different service method
        // with the same reply type.
        return api().getOrderDetail(token, id).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CountBean> cancelOrder(String token, String orderId) {
        // The orderId goes straight through, and the reply is the shared CountBean.
        return api().cancelOrder(token, orderId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CountBean> getOrderStatusCount(String token, String orderId) {
        // Forwards to cancelOrder, so calling it sends the cancel request.
        return cancelOrder(token, orderId);
    }

    public Observable<CountBean> delOrder(String token, String orderId) {
        // The orderId goes straight through to delOrder.
        return api().delOrder(token, orderId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CountBean> getUnpaidCount(String token, String orderId) {
        // Forwards to delOrder, so calling it sends the delete request.
        return delOrder(token, orderId);
    }

    public Observable<CreatePayEntity> createPay(String token, String orderId, String payChannel, String timestamp) {
        // All three values are strings, timestamp included, so the timestamp is sent as a JSON
        // string, not a number.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("payChannel", payChannel);
        params.put("timestamp", timestamp);
        return api().createPay(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CreatePayEntity> createPayment(String token, String orderId, String payChannel, String timestamp) {
        // Forwards to createPay with the same arguments.
        return createPay(token, orderId, payChannel, timestamp);
    }

    public Observable<ConfirmOrderCompleteEntity> confirmOrderComplete(String token, String orderId) {
        // The orderId goes straight through, and the reply is ConfirmOrderCompleteEntity.
        return api().confirmOrderComplete(token, orderId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<GetSeriesBySkuIdEntity> getSeriesBySkuId(String token, String skuId) {
        // The skuId goes straight through; getSeriesBySku forwards here.
        return api().getSeriesBySkuId(token, skuId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<GetSeriesBySkuIdEntity> getSeriesBySku(String token, String skuId) {
        // Alias of getSeriesBySkuId.
        return getSeriesBySkuId(token, skuId);
    }

    public Observable<GetSeriesBySkuIdEntity> v2GetSeriesPageBySkuId(String token, String skuId) {
        // Same reply type as getSeriesBySkuId, but calls a v2 service method.
        return api().v2GetSeriesPageBySkuId(token, skuId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<GetSeriesBySkuIdEntity> v2GetSeriesPageBySeriesId(String token, String seriesId) {
        // Looks up by series id instead of SKU id and still replies with GetSeriesBySkuIdEntity.
        return api().v2GetSeriesPageBySeriesId(token, seriesId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<AddSkuToCartEntity> addSkuToCart(String token, String skuId, String skuCount) {
        // skuCount is a string and is passed straight through with the skuId, not in a JSON body.
        return api().addSkuToCart(token, skuId, skuCount).compose(HttpBase.schedulerTransformer);
    }

    /**
     * score and type are the share's score and share type.
     */
    public Observable<ShareBean> getShare(String score, String type) {
        // Reads the token from UserManager instead of taking it as an argument, so it uses the
        // token that is current when this method runs, not when the Observable is subscribed.
        return api().getShare(UserManager.getInstance().getToken(), score, type).compose(HttpBase.schedulerTransformer);
    }

    public Observable<RegisterDevicesInfo> getRegisterDevices(String token) {
        // Calls getuserDevicesinfo on the service; the reply holds the firmware list and the
        // registered-device list.
        return api().getuserDevicesinfo(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<GetuserDevicesNumberEntity> getuserDevicesNumber(String token, String dataTime) {
        // dataTime is passed as given with the token.
        return api().getuserDevicesNumber(token, dataTime).compose(HttpBase.schedulerTransformer);
    }

    public Observable<com.dorrefen.kotlin.bean.MallSkuListEntity> getSkuListBySkuIds(String token, List<String> skuIds) {
        // Wraps the id list in GetSkuListByIdsBody before serializing, so the ids travel inside an
        // object. The reply type is the kotlin-package MallSkuListEntity, not the bean-package one
        // that getSkuListPaged returns.
        return api().getSkuInfoListBySkuIds(token, jsonBody(new GetSkuListByIdsBody(skuIds))).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ModuleUserInfoShoppingEntity> moduleUserInfoShopping(String token, String orderCode) {
        // One-key body {"orderCode":".."}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderCode", orderCode);
        return api().moduleUserInfoShopping(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<UpdataDeviceInfoBean> updateProductDeviceDetail(String token, UpdataDeviceInfoRequest request) {
        // The update request bean is the body.
        return api().updateProductDeviceDetail(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<Object> updateDeviceVersionBySn(String token, String sn, String version) {
        // Two-key body {"sn":..,"version":..}; the reply is left as Object.
        HashMap<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("version", version);
        return api().updateDeviceVersionBySn(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    /*****购物车*****/
    public Observable<ModifyCartSkuEntityV2Entity> activityV2ModifyCartSku(String token, String skuId, String newSkuId, String skuCount) {
        // The body comes from modifyCartSkuParams, which modifyCartSku shares. This method goes to
        // the v2 activity method and reads the v2 reply type.
        return api().activityV2ModifyCartSku(token, jsonBody(modifyCartSkuParams(skuId, newSkuId, skuCount))).compose(HttpBase.schedulerTransformer);
    }

    public Observable<RqV2UserShoppingCartListEntity> getV2UserShoppingCartList(String token) {
        // Token-only fetch of the v2 cart list.
        return api().getV2UserShoppingCartList(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ShopCarListbean> getShopCart(String token, RequestShopcarBean request) {
        // Calls getShopCarList with the request bean as the body.
        return api().getShopCarList(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    /**
     * Adds one to the cart row.
     */
    public Observable<CountBean> getOrderCount(String token, String shoppingCartId) {
        // Only the cart row id is sent, and the reply is the shared CountBean.
        return api().addShopCarListCount(token, shoppingCartId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ModifyCartSkuEntityV2Entity> activityV2SkuCountAdd(String token, String shoppingCartId) {
        // Calls the v2 activity method with the same cart row id and reads the v2 reply type.
        return api().activityV2SkuCountAdd(token, shoppingCartId).compose(HttpBase.schedulerTransformer);
    }

    /**
     * Takes one from the cart row.
     */
    public Observable<CountBean> getFavoriteCount(String token, String shoppingCartId) {
        // Only the cart row id is sent, as for the add call.
        return api().removeShopCarListCount(token, shoppingCartId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ModifyCartSkuEntityV2Entity> activityV2SkuCountRemove(String token, String shoppingCartId) {
        // Calls the v2 activity method with the same row id.
        return api().activityV2SkuCountRemove(token, shoppingCartId).compose(HttpBase.schedulerTransformer);
    }

    /**
     * Removes the SKU from the cart.
     */
    public Observable<CountBean> getCouponCount(String token, String skuId) {
        // Takes a SKU id, not a cart row id; the reply is CountBean.
        return api().removeShopcar(token, skuId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ModifyCartSkuEntityV2Entity> removeSkuFromCartV2(String token, String skuId) {
        // v2 method taking the SKU id, with the v2 reply type.
        return api().removeSkuFromCartV2(token, skuId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ModifyCartSkuEntity> modifyCartSku(String token, String skuId, String newSkuId, String skuCount) {
        // Same three-key body as activityV2ModifyCartSku, sent to this service method and read as
        // ModifyCartSkuEntity.
        return api().modifyCartSku(token, jsonBody(modifyCartSkuParams(skuId, newSkuId, skuCount))).compose(HttpBase.schedulerTransformer);
    }

    private static HashMap<String, Object> modifyCartSkuParams(String skuId, String newSkuId, String skuCount) {
        // Builds {"skuId":..,"newSkuId":..,"skuCount":..}. skuCount is a string, so it is sent
        // quoted, e.g. "skuCount":"2".
        HashMap<String, Object> params = new HashMap<>();
        params.put("skuId", skuId);
        params.put("newSkuId", newSkuId);
        params.put("skuCount", skuCount);
        return params;
    }

    public Observable<UserMallShoppingCartSkuCountAllEntity> userMallShoppingCartSkuCountAll(String token) {
        // Token-only request read as UserMallShoppingCartSkuCountAllEntity.
        return api().userMallShoppingCartSkuCountAll(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CalculateV1UserShoppingCartChoosePriceEntity> v2CalculateUserShoppingCartChoosePrice(List<String> shoppingCartIdList) {
        // Body {"shoppingCartIdList":[..]} with no token; an empty list sends [].
        HashMap<String, Object> params = new HashMap<>();
        params.put("shoppingCartIdList", shoppingCartIdList);
        return api().v2CalculateUserShoppingCartChoosePrice(jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    /*****下单*****/
    public Observable<ReturnOrderBean> creatBuyNowOrder(String token, RequestCreatBuyNowOrderBean request) {
        // The buy-now bean is sent whole; createBuyNowOrder forwards here.
        return api().creatBuyNowOrder(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ReturnOrderBean> createBuyNowOrder(String token, RequestCreatBuyNowOrderBean request) {
        // Alias of creatBuyNowOrder.
        return creatBuyNowOrder(token, request);
    }

    public Observable<ReturnOrderBean> createSkuListOrderByOriginPrice(String token, RequestMallSkuBuyDtoListBean request) {
        // The SKU buy list bean is the body; createSkuOrder forwards here.
        return api().createSkuListOrderByOriginPrice(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ReturnOrderBean> createSkuOrder(String token, RequestMallSkuBuyDtoListBean request) {
        // Alias of createSkuListOrderByOriginPrice.
        return createSkuListOrderByOriginPrice(token, request);
    }

    public Observable<ReturnOrderBean> v2CreateSellOrderFromShoppingCart(RequestCreatOrderV1Bean request) {
        // Takes no token parameter; the request bean is the only input.
        return api().v2CreateSellOrderFromShoppingCart(jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ReturnOrderBean> v2OrderAtOnce(RequestCreatBuyNowOrderBean request) {
        // Takes the same buy-now bean as creatBuyNowOrder but no token, and calls the v2 method.
        return api().v2OrderAtOnce(jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ReturnOrderBean> createSpecailPriceActivityOrder(String token, RequestCreateSpecailPriceActivityOrderBean request) {
        // The special-price bean is the body; createSpecialPriceOrder forwards here.
        return api().createSpecailPriceActivityOrder(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ReturnOrderBean> createSpecialPriceOrder(String token, RequestCreateSpecailPriceActivityOrderBean request) {
        // The alias spelled Special forwards to the method spelled Specail.
        return createSpecailPriceActivityOrder(token, request);
    }

    public Observable<ReturnOrderBean> creatOrder(String token, RequestCreatOrderBean request) {
        // The cart order bean is the body; createOrder forwards here.
        return api().creatOrder(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ReturnOrderBean> createOrder(String token, RequestCreatOrderBean request) {
        // Alias of creatOrder.
        return creatOrder(token, request);
    }

    /*****退货*****/
    public Observable<ReturnRefundBean> creatRefundAgain(String token, RequestRefundAgainBean request) {
        // The repeat-refund bean is the body; applyRefundAgain forwards here.
        return api().creatRefundAgain(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ReturnRefundBean> applyRefundAgain(String token, RequestRefundAgainBean request) {
        // Alias of creatRefundAgain.
        return creatRefundAgain(token, request);
    }

    public Observable<ReturnRefundBean> creatRefund(String token, RequestRefundBean request) {
        // The refund bean is the body; applyRefund forwards here.
        return api().creatRefund(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ReturnRefundBean> applyRefund(String token, RequestRefundBean request) {
        // Alias of creatRefund.
        return creatRefund(token, request);
    }

    public Observable<QueryMallOrderHistoriesEntity> queryMallOrderHistories(String token, String orderId) {
        // The orderId goes straight through, and the history comes back as
        // QueryMallOrderHistoriesEntity.
        return api().queryMallOrderHistories(token, orderId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<MallV1SettlePageEntity> v2MallSettlePage(BuySkuListRequest request) {
        // Sends no token; the buy list bean is the body for the v2 settle page.
        return api().v2MallSettlePage(jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CountBean> buyAgain(String token, String orderId) {
        // The orderId goes straight through, and the reply is CountBean.
        return api().buyAgain(token, orderId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CountBean> getCancelCount(String token, String orderId) {
        // Forwards to buyAgain, so calling it sends the buy-again request.
        return buyAgain(token, orderId);
    }

    public Observable<MallV1ActivityPageEntity> getMallV1ActivityPage(String token, String fullReductionId) {
        // fullReductionId goes straight through with the token.
        return api().getMallV1ActivityPage(token, fullReductionId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<OrderDetailBean> getOrderById(String token, String id) {
        // The id goes straight through; getOrderDetail uses the same reply type.
        return api().getOrderById(token, id).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CountBean> commitLogistics(String token, RequestLogistsData request) {
        // The logistics bean is the body, and the reply is CountBean.
        return api().commitLogistics(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CountBean> confirmOrder(String token, String orderId) {
        // The orderId goes straight through; getPendingCount forwards here.
        return api().confirmOrder(token, orderId).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CountBean> getPendingCount(String token, String orderId) {
        // Forwards to confirmOrder, so calling it sends the confirm request.
        return confirmOrder(token, orderId);
    }

    /*****优惠券*****/
    public Observable<CouponBean> getUserCoupon(String token, RequestCouponbean request) {
        // The coupon request bean is the body; getCoupons forwards here.
        return api().getUserCoupon(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CouponBean> getCoupons(String token, RequestCouponbean request) {
        // Alias of getUserCoupon.
        return getUserCoupon(token, request);
    }

    public Observable<CouponBean> getUserCharmToCoupon(String token, RequestCouponbean request) {
        // Same request bean and reply type as getUserCoupon, but a different service method;
        // getAvailableCoupons forwards here.
        return api().getUserCharmToCoupon(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CouponBean> getAvailableCoupons(String token, RequestCouponbean request) {
        // Alias of getUserCharmToCoupon.
        return getUserCharmToCoupon(token, request);
    }

    public Observable<CouponTypeByCouponNameEntity> getCouponTypeByCouponName(String token, String couponName) {
        // One-key body {"couponName":".."}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("couponName", couponName);
        return api().getCouponTypeByCouponName(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CouponBannerListBean> requestCouponActivityBanner(String token) {
        // Token-only banner request.
        return api().requestCouponActivityBanner(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CountBean> exChangeCharmToCoupon(String token, RequestExchangeBean request) {
        // The exchange bean is the body; exchangeItem forwards here.
        return api().exChangeCharmToCoupon(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<CountBean> exchangeItem(String token, RequestExchangeBean request) {
        // Alias of exChangeCharmToCoupon.
        return exChangeCharmToCoupon(token, request);
    }

    public Observable<OTAFinishSendCharmBean> sendProductOtaUpgradePoint(String token, String sn, String productName, String version, String prodId) {
        // The body comes from otaUpgradeParams, which getOtaFinishCoupon shares; the two differ in
        // service method and reply type.
        return api().sendProductOtaUpgradePoint(token, jsonBody(otaUpgradeParams(sn, productName, version, prodId))).compose(HttpBase.schedulerTransformer);
    }

    public Observable<OTAFinishSendCouponBean> getOtaFinishCoupon(String token, String sn, String productName, String version, String prodId) {
        // Calls otaUpgradeSendCoupon with the same four-key body.
        return api().otaUpgradeSendCoupon(token, jsonBody(otaUpgradeParams(sn, productName, version, prodId))).compose(HttpBase.schedulerTransformer);
    }

    private static HashMap<String, Object> otaUpgradeParams(String sn, String productName, String version, String prodId) {
        // Builds {"sn":..,"productName":..,"version":..,"prodId":..}, with every value a string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("productName", productName);
        params.put("version", version);
        params.put("prodId", prodId);
        return params;
    }

    public Observable<UnRegisterAccountResponseEntity> unRegisterAccount(String token, UnRegisterAccountRequestEntity request) {
        // The request bean is the body, sent with the token.
        return api().unRegisterAccount(token, jsonBody(request)).compose(HttpBase.schedulerTransformer);
    }

    /*****物流*****/
    public Observable<QueryExpressCompanyEntity> queryExpressCompanyPages(String token, int pageIndex, int pageSize) {
        // Two-key body with int paging sent as numbers, e.g. {"pageIndex":1,"pageSize":20}; the
        // three-argument getOrderList forwards here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return api().queryExpressCompanyPages(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ExpressInfoByCodeAndNoEntity> getExpressInfoByCodeAndNo(String token, String expressCode, String expressNo) {
        // Two-key body {"expressCode":..,"expressNo":..}; getExpressInfo forwards here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("expressCode", expressCode);
        params.put("expressNo", expressNo);
        return api().getExpressInfoByCodeAndNo(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ExpressInfoByCodeAndNoEntity> getExpressInfo(String token, String expressCode, String expressNo) {
        // Alias of getExpressInfoByCodeAndNo.
        return getExpressInfoByCodeAndNo(token, expressCode, expressNo);
    }

    /**
     * Identifies the app by its group version in Header-CompanyId, the request time in
     * Header-UserId and sha256(group version + salt + request time) in Header-UserName.
     */
    public Observable<FqcHotfixResult> fqcHotfixVerifyNew(String token, FqcBleDeviceInFoModel model) {
        // Reads the group version from CommonLibConfig on each call, so a changed value applies
        // from the next request on.
        String groupVersion = CommonLibConfig.Companion.getGroupVersion().getValue();
        // Milliseconds since the epoch as a decimal string, e.g. "1000" one second after the
        // epoch. The same string goes into the hash and into its header, so the two always match.
        String reqDataTime = String.valueOf(System.currentTimeMillis());
        // Hashes the three parts joined with no separator, in the order version, salt, time.
        // Changing that order, the salt, or adding a separator changes every signature.
        String signature = MessageDigetUtils.INSTANCE.sha256(groupVersion + "APP_REQ_SALT_PLACEHOLDER" + reqDataTime);
        // The model is serialized as the JSON body, and the three computed strings go as separate
        // arguments after the token.
        return api().fqcHotfixVerifyNew(token, groupVersion, reqDataTime, signature, jsonBody(model)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<GetActivityCouponBean> existSendCoupon(String token) {
        // Token-only request; getActivityCoupon forwards here.
        return api().existSendCoupon(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<GetActivityCouponBean> getActivityCoupon(String token) {
        // Alias of existSendCoupon.
        return existSendCoupon(token);
    }

    public Observable<SentCouponEntity> getSentCoupon(String token) {
        // Calls sentCoupon on the service; the reply's data holds the qualification flag and the
        // image url.
        return api().sentCoupon(token).compose(HttpBase.schedulerTransformer);
    }

    public Observable<DrawMallCustomBannerBean> drawMallCustomBanner(String token, String id) {
        // The id goes straight through with the token.
        return api().drawMallCustomBanner(token, id).compose(HttpBase.schedulerTransformer);
    }

    /**
     * 上传设备使用记录
     */
    public Observable<ResultBanner> usedeviceRecord(String token, String systemModel, String systemVersion) {
        // Two-key body {"systemModel":..,"systemVersion":..}; the reply is read as ResultBanner.
        HashMap<String, Object> params = new HashMap<>();
        params.put("systemModel", systemModel);
        params.put("systemVersion", systemVersion);
        return api().usedeviceRecord(token, jsonBody(params)).compose(HttpBase.schedulerTransformer);
    }

    public Observable<ResultBanner> getDeviceBanner(String token, String systemModel, String systemVersion) {
        // Forwards to usedeviceRecord, so calling it sends the same record request.
        return usedeviceRecord(token, systemModel, systemVersion);
    }

    /*****通用*****/
    public Observable<Object> get(String url) {
        // The url is handed to the service unchanged. The reply is untyped, so the caller has to
        // cast it or parse it again.
        return api().get(url).compose(HttpBase.schedulerTransformer);
    }

    public Observable<Object> post(String url, String json) {
        // Takes JSON text that is already built instead of an object, so it logs the text and
        // builds the body itself rather than going through jsonBody; the media type and charset
        // are the same.
        Logger.d("请求数据", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return api().post(url, body).compose(HttpBase.schedulerTransformer);
    }
}
