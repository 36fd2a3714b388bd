/*
 * Declares a Retrofit service interface for the app's HTTP backend. It covers user messages and
 * push switches, device registration, verification and per-model preference settings, beauty-skin
 * plans, points, and the mall: SKUs, carts, orders, warranty claims, addresses, coupons and
 * express lookups. It also has generic get and post calls for any URL. Cart and order calls come
 * in a base mall flavour plus V1 activity and V2 integralMember flavours that take the same
 * arguments but read different entity types. Authentication is sent either as a "token" header or
 * as a "Header-Token" header, depending on the method. Paths with a leading slash resolve against
 * the host root, while paths without one resolve under the base URL's path.
 */
package com.dorrefen.foreoasianapp.biz.homeAbout;

import com.dorrefen.common.model.FqcHotfixResult;
import com.dorrefen.common.model.UiStringResponseData;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.ExchangeResultEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.MallWarrantyUserCancelEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.RefundResultEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.SimpleResultEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.UserConfirmWarrantyEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.UserFillExpressAndSendBackEntity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.model.WarrantyDetailGetEntity;
import com.dorrefen.foreoasianapp.bean.AddPointPartyPointEntity;
import com.dorrefen.foreoasianapp.bean.AddSkuToCartEntity;
import com.dorrefen.foreoasianapp.bean.AllVedioDownloadEntity;
import com.dorrefen.foreoasianapp.bean.AppNoticePlayEntity;
import com.dorrefen.foreoasianapp.bean.BearMiniPreferenceReturnBean;
import com.dorrefen.foreoasianapp.bean.BearPreferenceReturnBean;
import com.dorrefen.foreoasianapp.bean.BeautySkinPlanContentByBspIdEntity;
import com.dorrefen.foreoasianapp.bean.BeautySkinUserNoticeDtoEntity;
import com.dorrefen.foreoasianapp.bean.CalculateV1UserShoppingCartChoosePriceEntity;
import com.dorrefen.foreoasianapp.bean.CanUpgradeRequestBean;
import com.dorrefen.foreoasianapp.bean.CharmNumBean;
import com.dorrefen.foreoasianapp.bean.CodeBean;
import com.dorrefen.foreoasianapp.bean.CouponBannerListBean;
import com.dorrefen.foreoasianapp.bean.CouponTypeByCouponNameEntity;
import com.dorrefen.foreoasianapp.bean.DeviceInfoAndSnByMacEntity;
import com.dorrefen.foreoasianapp.bean.DeviceInfoByMacEntity;
import com.dorrefen.foreoasianapp.bean.DeviceVerifyData;
import com.dorrefen.foreoasianapp.bean.DouserMsgTypeListDetailsEntity;
import com.dorrefen.foreoasianapp.bean.DouserMsgTypeListEntity;
import com.dorrefen.foreoasianapp.bean.EditPreferenceEntity;
import com.dorrefen.foreoasianapp.bean.FOFOparameterBean;
import com.dorrefen.foreoasianapp.bean.GGKUserDeviceRegisterEntity;
import com.dorrefen.foreoasianapp.bean.GetBearListReturnData;
import com.dorrefen.foreoasianapp.bean.GetBearMiniListReturnData;
import com.dorrefen.foreoasianapp.bean.GetDeviceInfoEntity;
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
import com.dorrefen.foreoasianapp.bean.MallV1ActivityPageEntity;
import com.dorrefen.foreoasianapp.bean.MallV1SettlePageEntity;
import com.dorrefen.foreoasianapp.bean.MaskBeginUseRecordEntity;
import com.dorrefen.foreoasianapp.bean.MaskMenuBean;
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
import com.dorrefen.foreoasianapp.bean.ProductRecordbean;
import com.dorrefen.foreoasianapp.bean.RSMallSkuListEntity;
import com.dorrefen.foreoasianapp.bean.RegisterDevicesInfo;
import com.dorrefen.foreoasianapp.bean.ResultBanner;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.ResultGreetBean;
import com.dorrefen.foreoasianapp.bean.ScanSNAndGetAllMaskEntity;
import com.dorrefen.foreoasianapp.bean.ScanScratchCardEntity;
import com.dorrefen.foreoasianapp.bean.SentCouponEntity;
import com.dorrefen.foreoasianapp.bean.ShareBean;
import com.dorrefen.foreoasianapp.bean.SnLegalBean;
import com.dorrefen.foreoasianapp.bean.UnRegisterAccountResponseEntity;
import com.dorrefen.foreoasianapp.bean.UploadImageResponseEntity;
import com.dorrefen.foreoasianapp.bean.UploadPhotoBean;
import com.dorrefen.foreoasianapp.bean.UserActivitySnListEntity;
import com.dorrefen.foreoasianapp.bean.UserBeautySkinPlanListEntity;
import com.dorrefen.foreoasianapp.bean.UserClockBeautySkinPlanEntity;
import com.dorrefen.foreoasianapp.bean.UserJoinBeautySkinPlanEntity;
import com.dorrefen.foreoasianapp.bean.UserResultBean;
import com.dorrefen.foreoasianapp.bean.VerifySkinBean;
import com.dorrefen.foreoasianapp.bean.VersionBean;
import com.dorrefen.foreoasianapp.bean.WeatherBean;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.AppDefaultEntity;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.GetDeviceInfoResponse;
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
import com.dorrefen.foreoasianapp.shop.bean.MallWarrantyBean;
import com.dorrefen.foreoasianapp.shop.bean.ModifyCartSkuEntity;
import com.dorrefen.foreoasianapp.shop.bean.ModifyCartSkuEntityV1Entity;
import com.dorrefen.foreoasianapp.shop.bean.OrderDetailBean;
import com.dorrefen.foreoasianapp.shop.bean.OrderNumBean;
import com.dorrefen.foreoasianapp.shop.bean.QueryExpressCompanyEntity;
import com.dorrefen.foreoasianapp.shop.bean.QueryMallOrderHistoriesEntity;
import com.dorrefen.foreoasianapp.shop.bean.ReturnAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.ReturnAddressListBean;
import com.dorrefen.foreoasianapp.shop.bean.ReturnOrderBean;
import com.dorrefen.foreoasianapp.shop.bean.ReturnRefundBean;
import com.dorrefen.foreoasianapp.shop.bean.RqV1UserShoppingCartListEntity;
import com.dorrefen.foreoasianapp.shop.bean.ShopBannerListBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopCarListbean;
import com.dorrefen.foreoasianapp.shop.bean.SkuListByIdListBean;
import com.dorrefen.foreoasianapp.shop.bean.ThemeInfoDtoBean;
import com.dorrefen.foreoasianapp.shop.bean.UpdataAddressBean;
import com.dorrefen.foreoasianapp.shop.bean.UpdataDeviceInfoBean;
import com.dorrefen.foreoasianapp.shop.bean.UserMallShoppingCartSkuCountAllEntity;
import com.dorrefen.foreoasianapp.shop.bean.UserWarrantyListBean;
import com.dorrefen.foreoasianapp.shop.bean.ValidateExistSurveyEntity;
import com.dorrefen.foreoasianapp.shop.bean.WarrantyListStatusEntity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.GetHomepageModuleListEntity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.GetMallPopupFrameEntity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.GetMallUseGuideGetByTypeEntity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.MallUseGuideTypeGetEntity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.ModifyCartSkuEntityV2Entity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.RqV2UserShoppingCartListEntity;
import com.dorrefen.foreoasianapp.shop.mclassify.bean.MallClassifyAndSeriesAllEntity;
import com.dorrefen.kotlin.bean.MallSkuListEntity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit builds the implementation from these annotations at runtime. Each method returns an rx
 * Observable that performs the HTTP exchange only when subscribed, and performs a fresh exchange
 * on every subscription. Resubscribing therefore repeats the request, including non-idempotent
 * POSTs such as order or payment creation.
 */
public interface HomeAboutApi {


    // 查询消息类型列表
    @POST("/mongoUserMsg/doUserMsgTypeList")
    Observable<DouserMsgTypeListEntity> doUserMsgTypeList(@Header("Header-Token") String token, @Body RequestBody requestBody);
    //根据消息类型查询消息列表
    @POST("/mongoUserMsg/doUserMsgListByMsgType")
    Observable<DouserMsgTypeListDetailsEntity> doUserMsgListByMsgType(@Header("Header-Token") String token, @Body RequestBody requestBody);
    //开启接收APP推送消息
    @POST("/mongoUserMsg/doUserOpenAppPush")
    Observable<OpenMsgEntity> doUserOpenAppPush(@Header("Header-Token") String token, @Body RequestBody requestBody);
    //关闭接收APP推送消息
    @POST("/mongoUserMsg/doUserCloseAppPush")
    Observable<OpenMsgEntity> doUserCloseAppPush(@Header("Header-Token") String token, @Body RequestBody requestBody);
    //同步日志
    @POST("/mongoLogAPPEvent/syncLogAPPEvent")
    Observable<Object> syncLogAPPEvent(@Body RequestBody requestBody);
    // 查询问卷
    @GET("/mallSurvey/validateExistSurveyNew")
    Observable<ValidateExistSurveyEntity> validateExistSurvey(@Header("Header-Token") String token);

    //问题upload视频图片
    @Multipart
    @POST("upload/uploadImg")
    Observable<UploadPhotoBean> uploadImg(@Part MultipartBody.Part file);
    //版本更新
    @POST("home/getLatestVersioin")
    Observable<VersionBean> getLatestVersioin();
    // 获取用户信息
    @POST("user/getUser")
    Observable<UserResultBean> getUser(@Header("token") String token);
    // 修改用户信息
    @POST("user/setUser")
    Observable<ResultData> setUser(@Header("token") String token, @Query("user") String user );
    // 产品记忆
    @POST("user/getUserRegisterUFO")
    Observable<ProductRecordbean> getUserRegisterUFO(@Header("token") String token);
    // 绑定设备
    @POST("user/ufoRegister")
    Observable<ProducRegistertBean> ufoRegister(@Header("token") String token, @Query("email") String email, @Query("sn") String sn, @Query("mac") String mac);
    // 判断SN是否注册过
    @POST("user/judgeRegister")
    Observable<ResultData> isRegister(@Query("sn") String sn);

    //天气
    @GET("https://free-api.heweather.com/s6/weather/now")
    Observable<WeatherBean> getWeather(@Query("location") String location,@Query("key") String key);
    //问候语
    @POST("home/homeGreeting")
    Observable<ResultGreetBean> getGreetingText();
    //获取mask盒子
    @GET("myufo/preference/get")
    Observable<PreferenceBean> preferenceGet(@Header("token") String token);
    //重置mask盒子
    @GET("myufo/preference/reset")
    Observable<ResultData> preferenceReset(@Header("token") String token);
    //保存mask盒子
    @GET("myufo/preference/set")
    Observable<ResultData> preferenceSet(@Header("token") String token, @Query("sonic") String sonic, @Query("hotec") String hotec, @Query("cooltec") String cooltec);
    // 置换密码
    @FormUrlEncoded
    @POST("user/changePassword")
    Observable<ResultData> changePassword(@Header("token") String token, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);
    //Banner
    @POST("home/banner")
    Observable<ResultBanner> getBanner(@Query("position") Integer position);

    /**
     * Takes only the Header-Token header and sends no body; if the token passed is null, Retrofit
     * leaves the header out entirely rather than sending an empty value.
     */
    @POST("/mallBanner/mallBannerList")
    Observable<ShopBannerListBean> getShopBannerList(@Header("Header-Token") String token);

    /**
     * Same header-only shape and response type as getShopBannerList, so a caller can switch
     * between the two without changing how it reads the result; only the path differs.
     */
    @POST("/mallBanner/mallBannerListByDate")
    Observable<ShopBannerListBean> mallBannerListByDate(@Header("Header-Token") String token);

    //使用码
    @POST("posredeem/useCode")
    Observable<ResultData> useCode(@Query("code") String code, @Query("code") int inviteTest, @Query("code") String boxType);
    //使用码验证
    @POST("posredeem/checkCode")
    Observable<ResultData> checkCode(@Query("code") String code, @Query("membercode") int memberCode);
    //查询使用码
    @POST("posredeem/getCodeInf")
    Observable<ResultData> getCodeInf(@Query("code") String code);
    //检查SN为真伪检测
    @FormUrlEncoded
    @POST("/user/ufoVerify")
    Observable<DeviceVerifyData> checkDeviceReal(@Field("token") String token,
                                                 @Field("mac") String mac,
                                                 @Field("uuid") String uuid,
                                                 @Field("sn") String sn);

    /**
     * Form-encoded like checkDeviceReal above, with the token sent as a form field rather than a
     * header; here sn comes before mac in the argument list, so callers must pass values in this
     * method's own order even though the form fields themselves are named.
     */
    @FormUrlEncoded
    @POST("/user/fqcHotfixVerify")
    Observable<DeviceVerifyData> fqcHotfixVerify(@Field("token") String token,
                                                 @Field("sn") String sn,
                                                 @Field("mac") String mac,
                                                 @Field("uuid") String uuid);
    // 保存蓝牙失败日志
    @FormUrlEncoded
    @POST("/back/bluthLog/saveFailureLog")
    Observable<ResultData> saveFailureLog(@Header("token") String token,
                                          @Field("mobile") String mobile,
                                          @Field("mobileType") String mobileType,
                                          @Field("mobileDeviceName") String mobileDeviceName,
                                          @Field("version") String version
    );
    //FOFO最新参数
    @GET("/dorrefen/fofo/getLastestFOFO")
    Observable<FOFOparameterBean> getLastestFOFO(@Header("token") String token);

    // 变频仪数据
    @GET("/dorrefen/fofo/verifyskin")
    Observable<VerifySkinBean> verifyskin(@Header("token") String token,
                                          @Query("temperature") int temperature,
                                          @Query("gender") int gender, @Query("age") int age,
                                          @Query("dampnessTF") double dampnessTF,
                                          @Query("dampnessTB") double dampnessTB,
                                          @Query("dampnessLS") double dampnessLS,
                                          @Query("dampnessRS") double dampnessRS);
    //mas列表
    @POST("myufo/allMaskUFO2")
    Observable<MaskMenuBean> allMaskUFO2(@Header("token") String token, @Query("ufoType") Integer ufoTyps);

    /**
     * Authenticates with the "token" header, not Header-Token; when adding endpoints, keep the
     * header name used by the neighbouring methods of the same path family, because the two names
     * are not interchangeable.
     */
    @POST("/user/allVedioDownloadPage")
    Observable<AllVedioDownloadEntity> allVedioDownloadPage(@Header("token") String token);


    // 查询消息通知是否开启
    @POST("/beautySkinUserNotice/getBeautySkinUserNotice/{id}")
    Observable<BeautySkinUserNoticeDtoEntity> getBeautySkinUserNotice(@Header("Header-Token") String token, @Path("id") String id);
    // 修改消息通知是否开启
    @POST("/beautySkinUserNotice/editBeautySkinUserNotice")
    Observable<AppNoticePlayEntity> editBeautySkinUserNotice(@Header("Header-Token") String token, @Body RequestBody requestBody);
    // 首次开启消息通知是否开启
    @POST("/beautySkinUserNotice/addBeautySkinUserNotice")
    Observable<AppNoticePlayEntity> addBeautySkinUserNotice(@Header("Header-Token") String token, @Body RequestBody requestBody);

    /**
     * Has no parameters, so the request carries neither a token nor a body; the reply is read into
     * the v2shop module-list entity.
     */
    @GET(" /homepageModuleConfig/getHomepageModuleList")
    Observable<GetHomepageModuleListEntity> getHomepageModuleList();

    //开机页
    @POST("/home/openingPageList")
    Observable<OpeningPageListEntity> getOpeningPageListEntity();

    //首页
    @GET("/home/homepageNew")
    Observable<HomepageEntity> homepage(@Header("token")String token, @Query("position") Integer position);

    /**
     * Sent with no header and no body, unlike generateGiftCode just below, which needs the token.
     */
    @POST("home/getPointGift")
    Observable<GiftsBean> getPointGift();

    /**
     * giftId is a primitive int, so it is always sent as a query parameter, zero included, and can
     * never be dropped the way a null Integer would be.
     */
    @POST("home/generateGiftCode")
    Observable<CodeBean> generateGiftCode(@Header("token") String token, @Query("giftId") int id);

    /**
     * A GET with only the token header, so the token is the whole input of the request.
     */
    @GET("/dorrefen/appMaskRecommond/getUserAppMaskRecommond")
    Observable<GetUserAppMaskRecommondEntity>getUserAppMaskRecommond(@Header("token") String token);

    /**
     * Same token-only GET shape as getUserAppMaskRecommond above.
     */
    @GET("/activityWakeUp/getUserActivitySnList")
    Observable<UserActivitySnListEntity>getUserActivitySnList(@Header("token") String token);

    //修改配置信息
    @POST("/user/luna3/preference/edit")
    Observable<EditPreferenceEntity>editPreference(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Like editPreference, the luna3plus edit endpoints take the whole payload as a prebuilt
     * RequestBody and return EditPreferenceEntity; the caller builds the body and chooses its
     * media type.
     */
    @POST("/user/luna3plus/ems/edit")
    Observable<EditPreferenceEntity>editLuna3plusEmsPreference(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * luna3plusOTA twin of editLuna3plusEmsPreference with the same arguments and response type,
     * so the caller picks the device variant by which method it calls.
     */
    @POST("/user/luna3plusOTA/ems/edit")
    Observable<EditPreferenceEntity>editLuna3plusEmsPreferenceByOTA(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Sonic setting on the luna3plus path; the luna3plusOTA sonic path is written by
     * saveLuna3plusByOTADeviceEnhanceVibrationGear further down, which reads a different entity
     * type.
     */
    @POST("/user/luna3plus/sonic/edit")
    Observable<EditPreferenceEntity>editLuna3plusSonicPreference(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Temperature setting; editLuna3plusTemperaturePreferenceByOTA right below is the luna3plusOTA
     * twin with identical parameters.
     */
    @POST("/user/luna3plus/temperature/edit")
    Observable<EditPreferenceEntity>editLuna3plusTemperaturePreference(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Twin of editLuna3plusTemperaturePreference on the luna3plusOTA path, returning the same
     * EditPreferenceEntity.
     */
    @POST("/user/luna3plusOTA/temperature/edit")
    Observable<EditPreferenceEntity>editLuna3plusTemperaturePreferenceByOTA(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Reads into Luna3PreferenceEntity, the same type getAllConfig returns for the luna3plus path,
     * so one result type serves both.
     */
    @GET("/user/luna3/preference/get")
    Observable<Luna3PreferenceEntity>getLuna3Preference(@Header("token") String token);

    /**
     * screenType is put into the URL as a path segment and URL-encoded by Retrofit; a null value
     * fails the call with IllegalArgumentException instead of sending a request.
     */
    @GET("/productModeOption/luna3/list/{screenType}")
    Observable<ProductModeOptionluna3ListEntity>getProductModeOptionluna3List(@Header("token") String token, @Path("screenType") String screenType);

    /**
     * Same as the luna3 option list but on the luna3plus path, and it reuses
     * ProductModeOptionluna3ListEntity for the response.
     */
    @GET("/productModeOption/luna3plus/list/{screenType}")
    Observable<ProductModeOptionluna3ListEntity>getProductModeOptionluna3plusList(@Header("token") String token, @Path("screenType") String screenType);
    /*****+bear+*****/
    // 获取Bear用户配置和选项
    @POST("/user/bear/preference/get")
    Observable<BearPreferenceReturnBean>getBearPreference(@Header("token") String token, @Body RequestBody requestBody);

    // 获取Bearmini用户配置和选项
    @POST("/user/bearmini/preference/get")
    Observable<BearMiniPreferenceReturnBean>getBearMiniPreference(@Header("token") String token, @Body RequestBody requestBody);
    // 获取Bear机型所有配置
    @GET("/productModeOption/bear/list")
    Observable<GetBearListReturnData>getBearList(@Header("token") String token);

    // 获取BearMini机型所有配置
    @GET("/productModeOption/bearMini/list")
    Observable<GetBearMiniListReturnData>getBearMiniList(@Header("token") String token);

    // 修改Bear配置信息
    @POST("/user/bear/ems/edit")
    Observable<BearPreferenceReturnBean>saveBearConfig(@Header("token") String token, @Body RequestBody requestBody);

    // 修改Bearmini配置信息
    @POST("/user/bearmini/ems/edit")
    Observable<BearMiniPreferenceReturnBean>saveBearMiniConfig(@Header("token") String token, @Body RequestBody requestBody);



    /*****-bear-****/
    @POST("/user/luna3mini/getAllConfig")
    Observable<LunaMini3PreferenceEntity>getAllConfigMini3(@Header("token") String token,@Body RequestBody requestBody);

    /**
     * A read that uses POST with a body, so its arguments travel in the body rather than the query
     * string; the result type matches getLuna3Preference.
     */
    @POST("/user/luna3plus/getAllConfig")
    Observable<Luna3PreferenceEntity>getAllConfig(@Header("token") String token,@Body RequestBody requestBody);

    /**
     * luna3plusOTA counterpart of getAllConfig, read as Luna3plusOTAPreferenceEntity, the same
     * type the luna3plusOTA sonic edit returns.
     */
    @POST("/user/luna3plusOTA/getAllConfig")
    Observable<Luna3plusOTAPreferenceEntity>getAllConfigToLUna3plus(@Header("token") String token,@Body RequestBody requestBody);

    /**
     * Reads the doLuna3OTA preference; saveLuna3ByOTADeviceEnhanceVibrationGear writes the
     * matching doLuna3OTA edit path and returns the same Luna3OTAPreferenceEntity.
     */
    @POST("/user/doLuna3OTA/preference/get")
    Observable<Luna3OTAPreferenceEntity>getAllConfigToLuna3ByOTA(@Header("token") String token,@Body RequestBody requestBody);


    /**
     * Despite the method name, this writes the luna3mini cleanMode path; the reply has the same
     * LunaMini3PreferenceEntity shape as getAllConfigMini3.
     */
    @POST("/user/luna3mini/cleanMode/edit")
    Observable<LunaMini3PreferenceEntity>saveDeviceEnhanceVibrationGearToConstant(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Writes the luna3mini shine-bright strength, with the same response type as the cleanMode
     * write above.
     */
    @POST("/user/luna3mini/shineBrightStrength/edit")
    Observable<LunaMini3PreferenceEntity>saveShineBrightStrength(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * The path is the luna3plusOTA sonic edit, whatever the method name says; the reply is
     * Luna3plusOTAPreferenceEntity, matching getAllConfigToLUna3plus.
     */
    @POST("/user/luna3plusOTA/sonic/edit")
    Observable<Luna3plusOTAPreferenceEntity>saveLuna3plusByOTADeviceEnhanceVibrationGear(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Writes the doLuna3OTA preference edit path and pairs with getAllConfigToLuna3ByOTA for
     * reading.
     */
    @POST("/user/doLuna3OTA/preference/edit")
    Observable<Luna3OTAPreferenceEntity>saveLuna3ByOTADeviceEnhanceVibrationGear(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * The response is typed as Object, so the converter hands back whatever generic structure it
     * produces; callers cannot rely on a specific bean.
     */
    @POST("/user/productModeUseRecord")
    Observable<Object>productModeUseRecord(@Header("token") String token, @Body RequestBody requestBody);

    //记录mask
    @POST("/myufo/maskBeginUseRecord")
    Observable<MaskBeginUseRecordEntity>maskBeginUseRecord(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Unlike allMaskUFO2 above, which uses the "token" header and a nullable Integer, this uses
     * Header-Token and a primitive int, so ufoType is always sent.
     */
    @POST("/ufo2/myUfo2AllMask")
    Observable<MaskMenuBean>myUfo2AllMask(@Header("Header-Token") String token, @Query("ufoType") int ufoTyps);

    /**
     * Sends changePoint and reason as query parameters on a POST with no body; changePoint is a
     * primitive and always present, while a null reason is simply dropped from the query.
     */
    @POST("user/dailyUpdateUserPoints")
    Observable<ResultData>dailyUpdateUserPoints(@Header("token") String token,
                                                @Query("changePoint") int changePoint,
                                                @Query("reason") String reason
    );
    /**
     * Same shape as dailyUpdateUserPoints, on the onceUpdateUserPoints path.
     */
    @POST("user/onceUpdateUserPoints")
    Observable<ResultData>onceUpdateUserPoints(@Header("token") String token,
                                               @Query("changePoint") int changePoint,
                                               @Query("reason") String reason
    );
    /**
     * Same shape as the two point methods above, on the plain updateUserPoints path.
     */
    @POST("user/updateUserPoints")
    Observable<ResultData>updateUserPoints(@Header("token") String token,
                                           @Query("changePoint") int changePoint,
                                           @Query("reason") String reason);

    /**
     * Same upload endpoint as uploadImg but with a leading slash and a different response type.
     * Retrofit resolves this path against the host root, while uploadImg's relative path resolves
     * under the base URL's path. The two reach the same URL only when the base URL has no path
     * segment.
     */
    @Multipart
    @POST("/upload/uploadImg")
    Observable<UploadImageResponseEntity>uploadImage(@Part MultipartBody.Part file);

    /**
     * Header-Token plus a prebuilt body; the reply is the generic ResultData.
     */
    @POST("/ufo2/userUfo2Index3Save")
    Observable<ResultData>userUfo2Index3Save(@Header("Header-Token") String token, @Body RequestBody requestBody);

    /**
     * Header-only POST with no body.
     */
    @POST("/beautySkinPlan/getUserBeautySkinPlanList")
    Observable<UserBeautySkinPlanListEntity>getUserBeautySkinPlanList(@Header("Header-Token") String token);

    /**
     * The plan id is a URL-encoded path segment; a null id fails the call rather than sending a
     * request.
     */
    @POST("/beautySkinPlan/getBeautySkinPlanContentByBspId/{id}")
    Observable<BeautySkinPlanContentByBspIdEntity>getBeautySkinPlanContentByBspId(@Header("Header-Token") String token, @Path("id") String id);

    /**
     * Same id-in-path shape as getBeautySkinPlanContentByBspId, with no body.
     */
    @POST("/beautySkinPlan/userJoinBeautySkinPlan/{id}")
    Observable<UserJoinBeautySkinPlanEntity>userJoinBeautySkinPlan(@Header("Header-Token") String token, @Path("id") String id);

    /**
     * Clock-in carries its data in the body instead of the path, unlike the two id-based plan
     * calls above.
     */
    @POST("/beautySkinPlan/userClockBeautySkinPlan")
    Observable<UserClockBeautySkinPlanEntity>userClockBeautySkinPlan(@Header("Header-Token") String token, @Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("/user/updateUserMobile")
    Observable<ResultData>updateUserMobile(@Header("token") String token,
                                           @Field("oldMobile") String oldMobile,
                                           @Field("newMobile") String newMobile,
                                           @Field("code") String code,
                                           @Field("systemType") String systemType,
                                           @Field("area") String area
    );

    /**
     * The same form fields as updateUserMobile, minus code and systemType.
     */
    @FormUrlEncoded
    @POST("/user/sendVerificationCode")
    Observable<ResultData> sendVerificationCode(@Header("token") String token,
                                                @Field("oldMobile") String oldMobile,
                                                @Field("newMobile") String newMobile,
                                                @Field("area") String area
    );
    /**
     * Header-Token with a prebuilt body.
     */
    @POST("/mallActivity2024/addPointPartyPoint")
    Observable<AddPointPartyPointEntity>addPointPartyPoint(@Header("Header-Token") String token,@Body RequestBody requestBody);

    /**
     * Uses the "token" header, as does sendProductOtaUpgradePoint, the other productOtaUpgradeLog
     * call further down.
     */
    @POST("/productOtaUpgradeLog/addProductOtaUpgradeLog")
    Observable<OtaUpgradeLogBean>addProductOtaUpgradeLog(@Header("token") String token,@Body RequestBody requestBody);

    /**
     * Sends a token twice: the first argument as the "token" header and the second as a "token"
     * query parameter. Each is dropped independently when null.
     */
    @POST("user/getUserPoints")
    Observable<CharmNumBean> getUserPoints(@Header("token") String token, @Query("token") String token2);

    /**
     * Only the "token" header, no body.
     */
    @POST("/user/token/exchange/post")
    Observable<ExchangeTokenEntity> exchangeToken(@Header("token") String token);

    /**
     * Form-encoded with a single sn field; its response type DeviceInfoAndSnByMacEntity is shared
     * with getDeviceInfoAndSnByMac and scanScratchCardSendCoupon.
     */
    @FormUrlEncoded
    @POST("/dorrefen/device/fqcHotfix")
    Observable<DeviceInfoAndSnByMacEntity> fqcHotfixBySn(@Header("token") String token, @Field("sn") String sn);



    /**
     * sn goes into the query string of a POST with no body; a null sn is omitted, so the server
     * then receives no sn at all.
     */
    @POST("/dorrefen/device/unbindUfoDevice")
    Observable<ResultData> unbindUfoDevice(@Header("Header-Token") String token,
                                           @Query("sn") String sn);

    /**
     * Same request shape as unbindUfoDevice on the unbindDevice path, read as AppDefaultEntity
     * instead of ResultData.
     */
    @POST("/dorrefen/device/unbindDevice")
    Observable<AppDefaultEntity> unbindDevice(@Header("Header-Token") String token,
                                              @Query("sn") String sn);


    /**
     * Carries no header and no body.
     */
    @POST("/dorrefen/device/getProductDeviceDetailList")
    Observable<ProductDeviceDetailListEntity> getProductDeviceDetailList();

    /**
     * Same no-argument shape and response type as getProductDeviceDetailList, on the
     * getRegisteredDeviceList path.
     */
    @POST("/dorrefen/device/getRegisteredDeviceList")
    Observable<ProductDeviceDetailListEntity> getProductDeviceDetailListNew();

    /**
     * The MAC address is put into the URL as an encoded path segment; a null value fails the call.
     */
    @POST("/dorrefen/device/getDeviceInfoAndSnByMac/{macAddress}")
    Observable<DeviceInfoAndSnByMacEntity> getDeviceInfoAndSnByMac(@Header("token") String token, @Path("macAddress") String macAddress);

    /**
     * The upgrade query is entirely in the prebuilt body; the reply is read as
     * CanUpgradeRequestBean.
     */
    @POST("/dorrefen/device/productVersionCanUpgrade")
    Observable<CanUpgradeRequestBean> isCanUpgrade(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Whatever is passed as macNew is sent as the "token" header; the MAC itself has to be inside
     * the body.
     */
    @POST("/dorrefen/device/newDeviceRegister/getDeviceInfoByMac")
    Observable<DeviceInfoByMacEntity> getNewDeviceInfoByMac(@Header("token") String macNew, @Body RequestBody requestBody);

    /**
     * SN lookup with the same shape as getNewDeviceInfoByMac; macNew again lands in the "token"
     * header.
     */
    @POST("/dorrefen/device/newDeviceRegister/getDeviceInfoBySn")
    Observable<DeviceInfoByMacEntity> getNewDeviceInfoBySn(@Header("token") String macNew,@Body RequestBody requestBody);

    /**
     * MAC lookup read into GetDeviceInfoResponse rather than DeviceInfoByMacEntity;
     * getDeviceInfoBySnLatest and scanScratchCardNew read the same type.
     */
    @POST("/dorrefen/device/newDeviceRegister/getDeviceInfoByMacNew")
    Observable<GetDeviceInfoResponse> getDeviceInfoByMacLatest(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * SN counterpart of getDeviceInfoByMacLatest with identical arguments and response type.
     */
    @POST("/dorrefen/device/newDeviceRegister/getDeviceInfoBySnNew")
    Observable<GetDeviceInfoResponse> getDeviceInfoBySnLatest(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Registration with a prebuilt body; this and userDeviceRegisterLatest both return
     * UserDeviceRegisterEntity.
     */
    @POST("/dorrefen/device/newDeviceRegister/userDeviceRegister")
    Observable<UserDeviceRegisterEntity> userDeviceRegister(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Posts to the userDeviceRegisterNew path with the same arguments and response type as
     * userDeviceRegister.
     */
    @POST("/dorrefen/device/newDeviceRegister/userDeviceRegisterNew")
    Observable<UserDeviceRegisterEntity> userDeviceRegisterLatest(@Header("token") String token, @Body RequestBody requestBody);

    //刮刮卡
    @POST("/scratchCard/scanScratchCard")
    Observable<ScanScratchCardEntity> scanScratchCard(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Scratch-card scan that returns GetDeviceInfoResponse, the type of the Latest device-info
     * lookups, rather than ScanScratchCardEntity.
     */
    @POST("/scratchCard/scanScratchCardNew")
    Observable<GetDeviceInfoResponse> scanScratchCardNew(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Scratch-card variant whose reply is DeviceInfoAndSnByMacEntity.
     */
    @POST("/scratchCard/scanScratchCardSendCoupon")
    Observable<DeviceInfoAndSnByMacEntity> scanScratchCardSendCoupon(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Returns GGKUserDeviceRegisterEntity, which it shares with the New variant right below.
     */
    @POST("/scratchCard/scratchCardRegisterAndSendCoupon")
    Observable<GGKUserDeviceRegisterEntity> scratchCardRegisterAndSendCoupon(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Twin of scratchCardRegisterAndSendCoupon on the New path.
     */
    @POST("/scratchCard/scratchCardRegisterAndSendCouponNew")
    Observable<GGKUserDeviceRegisterEntity> scratchCardRegisterAndSendCouponNew(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * A POST with neither header nor body.
     */
    @POST(" /mallPopupFrame/mallPopupFrameGet")
    Observable<GetMallPopupFrameEntity>mallPopupFrameGet();
    /**
     * GET with no parameters; the by-type call below takes its input in a body instead.
     */
    @GET("/mallUseGuide/mallUseGuideTypeGet")
    Observable<MallUseGuideTypeGetEntity>mallUseGuideTypeGet();
    /**
     * Carries no token header; all input is in the body.
     */
    @POST("/mallUseGuide/mallUseGuideGetByType")
    Observable<GetMallUseGuideGetByTypeEntity>mallUseGuideGetByType(@Body RequestBody requestBody);
    /**
     * The argument named mallThemeConfig is the value sent as Header-Token.
     */
    @POST("/mallThemeConfig/mallThemeConfigList")
    Observable<ThemeInfoDtoBean>getMallThemeConfigList(@Header("Header-Token") String mallThemeConfig);
    /**
     * Header-only POST.
     */
    @POST("/mallClassify/mallClassifyAndSeriesAll")
    Observable<MallClassifyAndSeriesAllEntity>mallClassifyAndSeriesAll(@Header("Header-Token") String token);
    /**
     * Same arguments as mallSkuList below, on the separate mallSkuListWarranty path; both read
     * RSMallSkuListEntity.
     */
    @POST("/mallSku/mallSkuListWarranty")
    Observable<RSMallSkuListEntity>mallSkuListWarranty(@Header("Header-Token") String token, @Body RequestBody requestBody);
    /**
     * getSkuListPaged at the end of the interface declares this same path; the request is
     * identical and only the class the reply is mapped into differs.
     */
    @POST("/mallSku/mallSkuList")
    Observable<RSMallSkuListEntity>mallSkuList(@Header("Header-Token") String token, @Body RequestBody requestBody);
    /**
     * Body-driven lookup returning SkuListByIdListBean; getSkuInfoListBySkuIds uses the separate
     * mallDeploySkuListByIdList path.
     */
    @POST("/mallSku/mallSkuListByIdList")
    Observable<SkuListByIdListBean>mallSkuListByIdList(@Header("Header-Token") String token, @Body RequestBody requestBody);
    /**
     * The argument named https is the Header-Token value and the one named step fills the id path
     * segment; mall methods below reuse the https name for the token.
     */
    @GET("/mallSeries/getSeriesById/{id}")
    Observable<GetSeriesBySkuIdEntity>getMallSeries(@Header("Header-Token") String https,@Path("id") String step);
    /**
     * Warranty creation is driven by the prebuilt body, with the token from the https argument.
     */
    @POST("/mallWarranty/createMallWarranty")
    Observable<MallWarrantyBean>createMallWarranty(@Header("Header-Token") String https,@Body RequestBody requestBody);
    /**
     * sn goes into the path as an encoded segment.
     */
    @POST("/mallWarranty/getWarrantyImageList/{sn}")
    Observable<GetWarrantyImgListBean>getWarrantyImageList(@Header("Header-Token") String https, @Path("sn") String sn);
    /**
     * Unlike the other mallWarranty calls, this one sends no token header, only the body.
     */
    @POST("/mallWarranty/getWarrantyListStatus")
    Observable<WarrantyListStatusEntity>getWarrantyListStatus(@Body RequestBody requestBody);
    /**
     * Header plus body, read as UserWarrantyListBean.
     */
    @POST("/mallWarranty/userWarrantyApplyList")
    Observable<UserWarrantyListBean>userWarrantyApplyList(@Header("Header-Token") String https, @Body RequestBody requestBody);
    /**
     * The warrantyClaimId path segment is the same id the cancel, confirm-finished and claim-log
     * calls below take.
     */
    @POST("/mallWarranty/warrantyDetailGet/{warrantyClaimId}")
    Observable<WarrantyDetailGetEntity>warrantyDetailGet(@Header("Header-Token") String https, @Path("warrantyClaimId") String warrantyClaimId);
    /**
     * A POST with only the header and the path id, no body.
     */
    @POST("/mallWarranty/userCancel/{warrantyClaimId}")
    Observable<MallWarrantyUserCancelEntity>mallWarrantyUserCancel(@Header("Header-Token") String https, @Path("warrantyClaimId") String warrantyClaimId);
    /**
     * Reads the shared CountBean used by many order and cart calls.
     */
    @POST("/mallWarranty/userConfirmWarrantyFinished/{warrantyClaimId}")
    Observable<CountBean>userConfirmWarrantyFinished(@Header("Header-Token") String https, @Path("warrantyClaimId") String warrantyClaimId);
    /**
     * Header and body only; the express details are in the body.
     */
    @POST("/mallWarranty/userFillExpressAndSendBack")
    Observable<UserFillExpressAndSendBackEntity>userFillExpressAndSendBack(@Header("Header-Token") String https, @Body RequestBody requestBody);
    /**
     * Header and body only, read as UserConfirmWarrantyEntity.
     */
    @POST("/mallWarranty/userConfirmWarranty")
    Observable<UserConfirmWarrantyEntity>userConfirmWarranty(@Header("Header-Token") String https, @Body RequestBody requestBody);
    /**
     * Claim log lookup keyed by the same path id as warrantyDetailGet.
     */
    @POST("/mallWarrantyClaimLog/getLogsByWarrantyClaimId/{warrantyClaimId}")
    Observable<GetLogsByWarrantyClaimIdEntity>getLogsByWarrantyClaimId(@Header("Header-Token") String https, @Path("warrantyClaimId") String warrantyClaimId);
    /**
     * Paged address list; the paging arguments are in the body.
     */
    @POST("/mallUserAddress/queryUserAddressPages")
    Observable<ReturnAddressListBean>getAddressList(@Header("Header-Token") String https, @Body RequestBody requestBody);
    /**
     * A GET of one address by path id, whatever the method name suggests.
     */
    @GET("/mallUserAddress/getUserAddressById/{id}")
    Observable<ReturnAddressBean>changeAddressById(@Header("Header-Token") String https, @Path("id") String id);
    /**
     * PUT whose entire update payload is the prebuilt body.
     */
    @PUT("/mallUserAddress/editUserAddress")
    Observable<UpdataAddressBean>updataAddressList(@Header("Header-Token") String https, @Body RequestBody requestBody);
    /**
     * POST that adds an address from the body.
     */
    @POST("/mallUserAddress/addUserAddress")
    Observable<AddAddressBean>addAddress(@Header("Header-Token") String https, @Body RequestBody requestBody);
    @DELETE("/mallUserAddress/delUserAddressById/{id}")
    Observable<DeleteAddressBean>delAddress(@Header("Header-Token") String https, @Path("id") String id);
    /**
     * Base-mall paged order list; doMallOrderList is the V1 counterpart with the same response
     * type.
     */
    @POST("/mallOrder/mallOrderList")
    Observable<MallOrderListEntity>mallOrderList(@Header("Header-Token") String https, @Body RequestBody requestBody);
    /**
     * Header-only POST for order counts.
     */
    @POST("/mallOrder/getOrderCountStatistics")
    Observable<OrderNumBean>getOrderNum(@Header("Header-Token") String https);
    /**
     * Same OrderDetailBean that the V1 getOrderByIdSplit GET returns.
     */
    @POST("/mallOrder/getOrderByIdSplit/{id}")
    Observable<OrderDetailBean>getOrderDetail(@Header("Header-Token") String https,@Path("id")String id);
    /**
     * orderId in the path, no body, CountBean reply.
     */
    @POST("/mallOrder/cancelOrder/{orderId}")
    Observable<CountBean>cancelOrder(@Header("Header-Token") String https, @Path("orderId") String orderId);
    /**
     * Same shape as cancelOrder, on the delOrder path.
     */
    @POST("/mallOrder/delOrder/{orderId}")
    Observable<CountBean>delOrder(@Header("Header-Token") String https, @Path("orderId") String orderId);
    /**
     * Non-idempotent: every subscription to the returned Observable sends another createPay
     * request.
     */
    @POST("/pay/createPay")
    Observable<CreatePayEntity>createPay(@Header("Header-Token") String https, @Body RequestBody requestBody);
    /**
     * confirmOrder further down uses this same path but sends Header-Token and reads CountBean.
     * This method sends the "token" header and reads ConfirmOrderCompleteEntity.
     */
    @POST("/mallOrder/confirmOrderComplete/{orderId}")
    Observable<ConfirmOrderCompleteEntity>confirmOrderComplete(@Header("token") String https, @Path("orderId") String orderId);

    /**
     * A POST on the mallSku path whose reply shares GetSeriesBySkuIdEntity with the series-page
     * GETs below.
     */
    @POST("/mallSku/getSeriesBySkuId/{skuId}")
    Observable<GetSeriesBySkuIdEntity>getSeriesBySkuId(@Header("Header-Token") String https, @Path("skuId") String skuId);
    /**
     * getSeriesPageBySkuId right below has the identical path, parameters and return type, so the
     * two issue the same request.
     */
    @GET("/V1/activityV1/getSeriesPageBySkuId/{skuId}")
    Observable<GetSeriesBySkuIdEntity>getSeriesPageBySku(@Header("Header-Token") String https, @Path("skuId") String skuId);
    /**
     * Identical request and result to getSeriesPageBySku above.
     */
    @GET("/V1/activityV1/getSeriesPageBySkuId/{skuId}")
    Observable<GetSeriesBySkuIdEntity>getSeriesPageBySkuId(@Header("Header-Token") String https, @Path("skuId") String skuId);
    /**
     * Series-id keyed page in the V1 family, same response type as the SKU-keyed pages.
     */
    @GET("/V1/activityV1/getSeriesPageBySeriesId/{seriesId}")
    Observable<GetSeriesBySkuIdEntity>getSeriesPageBySeriesId(@Header("Header-Token") String https, @Path("seriesId") String seriesId);
    /**
     * V2 integralMember counterpart of getSeriesPageBySkuId, same response type.
     */
    @GET("/V2/integralMemberV2/v2GetSeriesPageBySkuId/{skuId}")
    Observable<GetSeriesBySkuIdEntity>v2GetSeriesPageBySkuId(@Header("Header-Token") String https, @Path("skuId") String skuId);
    /**
     * V2 counterpart of getSeriesPageBySeriesId.
     */
    @GET("/V2/integralMemberV2/v2GetSeriesPageBySeriesId/{seriesId}")
    Observable<GetSeriesBySkuIdEntity>v2GetSeriesPageBySeriesId(@Header("Header-Token") String https, @Path("seriesId") String seriesId);

    /**
     * Both skuId and skuCount are path segments typed as String, so the caller turns the count
     * into text; a null in either fails the call.
     */
    @POST("/mallShoppingCart/addSkuToCart/{skuId}/{skuCount}")
    Observable<AddSkuToCartEntity>addSkuToCart(@Header("Header-Token") String token, @Path("skuId") String skuId, @Path("skuCount") String skuCount);
    /**
     * Form fields score and type with the "token" header.
     */
    @FormUrlEncoded
    @POST("/upload/getShare")
    Observable<ShareBean>getShare(@Header("token") String token, @Field("score") String score, @Field("type") String type);
    /**
     * Token-only GET on the h5 path.
     */
    @GET("/h5/getdeviceAndFirware")
    Observable<RegisterDevicesInfo>getuserDevicesinfo(@Header("token") String token);
    /**
     * dataTime is sent as an opaque form string, so its format is set entirely by the caller.
     */
    @FormUrlEncoded
    @POST("/h5/getuserDevicesNumber")
    Observable<GetuserDevicesNumberEntity>getuserDevicesNumber(@Header("token") String token, @Field("dataTime") String dataTime);

    /**
     * Form field sn; the reply is read as SnLegalBean.
     */
    @FormUrlEncoded
    @POST("/dorrefen/device/getDeviceInfo")
    Observable<SnLegalBean>getDeviceInfo(@Header("token") String token, @Field("sn") String sn);

    /**
     * The response is the kotlin.bean MallSkuListEntity from the imports, a different class from
     * the bean.MallSkuListEntity that getSkuListPaged reads.
     */
    @POST("/mallSku/mallDeploySkuListByIdList")
    Observable<MallSkuListEntity> getSkuInfoListBySkuIds(@Header("Header-Token") String token, @Body RequestBody requestBody);

    /**
     * Header plus body, read as ModuleUserInfoShoppingEntity.
     */
    @POST("/miniProgramModule/moduleUserInfoShoppingNoOrder")
    Observable<ModuleUserInfoShoppingEntity> moduleUserInfoShopping(@Header("Header-Token") String token, @Body RequestBody requestBody);

    /**
     * Read done by POST with a body; updateProductDeviceDetail right below writes the same detail.
     */
    @POST("/dorrefen/device/getProductDeviceDetail")
    Observable<GetDeviceInfoEntity> getProductDeviceDetail(@Header("Header-Token") String token, @Body RequestBody requestBody);

    /**
     * Write counterpart of getProductDeviceDetail, read as UpdataDeviceInfoBean.
     */
    @POST("/dorrefen/device/updateProductDeviceDetail")
    Observable<UpdataDeviceInfoBean> updateProductDeviceDetail(@Header("Header-Token") String token, @Body RequestBody requestBody);

    /**
     * Object response, so the caller gets the converter's generic structure.
     */
    @POST("/dorrefen/device/updateDeviceVersionBySn")
    Observable<Object> updateDeviceVersionBySn(@Header("Header-Token") String token, @Body RequestBody requestBody);

    /**
     * V1 cart edit by PUT with a body; the V2 twin is right below, and modifyCartSku near the end
     * is the base-mall version.
     */
    @PUT(" /V1/activityV1/modifyCartSku")
    Observable<ModifyCartSkuEntityV1Entity>activityV1ModifyCartSku(@Header("Header-Token") String watertcode, @Body RequestBody requestBody);

    /**
     * V2 twin of activityV1ModifyCartSku, returning ModifyCartSkuEntityV2Entity.
     */
    @PUT(" /V2/integralMemberV2/v2ModifyCartSku")
    Observable<ModifyCartSkuEntityV2Entity>activityV2ModifyCartSku(@Header("Header-Token") String watertcode, @Body RequestBody requestBody);

    /**
     * Header-only GET of the V1 cart.
     */
    @GET("/V1/activityV1/getV1UserShoppingCartList")
    Observable<RqV1UserShoppingCartListEntity> getV1UserShoppingCartList(@Header("Header-Token") String watertcode);

    /**
     * Header-only GET of the V2 cart.
     */
    @GET("/V2/integralMemberV2/getV2UserShoppingCartList")
    Observable<RqV2UserShoppingCartListEntity>getV2UserShoppingCartList(@Header("Header-Token") String watertcode);

    /**
     * The base-mall cart list uses POST with a body, unlike the V1 and V2 GETs above.
     */
    @POST("/mallShoppingCart/shoppingCartList")
    Observable<ShopCarListbean> getShopCarList(@Header("Header-Token") String watertcode, @Body RequestBody requestBody);

    /**
     * The base, V1 and V2 skuCountAdd methods take the same arguments and differ only in path and
     * response type, so the caller picks the method matching its cart flavour.
     */
    @PUT("/mallShoppingCart/skuCountAdd/{shoppingCartId}")
    Observable<CountBean> addShopCarListCount(@Header("Header-Token") String Header_Token, @Path("shoppingCartId") String shoppingCartId);
    /**
     * V1 increment, read as ModifyCartSkuEntityV1Entity.
     */
    @PUT("/V1/activityV1/skuCountAdd/{shoppingCartId}")
    Observable<ModifyCartSkuEntityV1Entity>activityV1SkuCountAdd(@Header("Header-Token") String Header_Token, @Path("shoppingCartId") String shoppingCartId);
    /**
     * V2 increment, read as ModifyCartSkuEntityV2Entity.
     */
    @PUT("/V2/integralMemberV2/v2SkuCountAdd/{shoppingCartId}")
    Observable<ModifyCartSkuEntityV2Entity>activityV2SkuCountAdd(@Header("Header-Token") String Header_Token, @Path("shoppingCartId") String shoppingCartId);

    /**
     * Base-mall decrement; the V1 and V2 decrements follow with matching arguments.
     */
    @PUT("/mallShoppingCart/skuCountRemove/{shoppingCartId}")
    Observable<CountBean> removeShopCarListCount(@Header("Header-Token") String Header_Token, @Path("shoppingCartId") String shoppingCartId);

    /**
     * V1 decrement keyed by shoppingCartId.
     */
    @PUT(" /V1/activityV1/skuCountRemove/{shoppingCartId}")
    Observable<ModifyCartSkuEntityV1Entity> activityV1SkuCountRemove(@Header("Header-Token") String Header_Token, @Path("shoppingCartId") String shoppingCartId);

    /**
     * V2 decrement keyed by shoppingCartId.
     */
    @PUT(" /V2/integralMemberV2/v2SkuCountRemove/{shoppingCartId}")
    Observable<ModifyCartSkuEntityV2Entity> activityV2SkuCountRemove(@Header("Header-Token") String Header_Token, @Path("shoppingCartId") String shoppingCartId);


    /**
     * Removal is keyed by skuId, not shoppingCartId like the count changes; it is a PUT with no
     * body.
     */
    @PUT("/mallShoppingCart/removeSkuFromCart/{skuId}")
    Observable<CountBean> removeShopcar(@Header("Header-Token") String Header_Token, @Path("skuId") String skuId);


    /**
     * V1 removal by skuId.
     */
    @PUT("/V1/activityV1/removeSkuFromCart/{skuId}")
    Observable<ModifyCartSkuEntityV1Entity> removeSkuFromCart(@Header("Header-Token") String Header_Token, @Path("skuId") String skuId);


    /**
     * V2 removal by skuId.
     */
    @PUT("/V2/integralMemberV2/v2RemoveSkuFromCart/{skuId}")
    Observable<ModifyCartSkuEntityV2Entity> removeSkuFromCartV2(@Header("Header-Token") String Header_Token, @Path("skuId") String skuId);



    /**
     * Order creation from the body. Each create-order method here reads ReturnOrderBean, and each
     * subscription posts again, so resubscribing can place another order.
     */
    @POST("/mallOrder/createOrder")
    Observable<ReturnOrderBean> creatBuyNowOrder(@Header("Header-Token") String watertcode, @Body RequestBody requestBody);

    /**
     * Same arguments as creatBuyNowOrder on the V1 createOrder path.
     */
    @POST("/V1/activityV1/createOrder")
    Observable<ReturnOrderBean> creatBuyNowOrderv1(@Header("Header-Token") String watertcode, @Body RequestBody requestBody);

    /**
     * Base-mall order creation at origin price, with the same body-and-header shape.
     */
    @POST("/mallOrder/createSkuListOrderByOriginPrice")
    Observable<ReturnOrderBean> createSkuListOrderByOriginPrice(@Header("Header-Token") String watertcode, @Body RequestBody requestBody);

    /**
     * V1 price calculation, read as CalculateV1UserShoppingCartChoosePriceEntity.
     */
    @POST("/V1/activityV1/calculateV1UserShoppingCartChoosePrice")
    Observable<CalculateV1UserShoppingCartChoosePriceEntity> calculateV1UserShoppingCartChoosePrice(@Header("Header-Token") String watertcode, @Body RequestBody requestBody);

    /**
     * The V2 price calculation takes no header parameter, only the body, and reads the same
     * V1-named entity type.
     */
    @POST("/V2/integralMemberV2/v2CalculateUserShoppingCartChoosePrice")
    Observable<CalculateV1UserShoppingCartChoosePriceEntity> v2CalculateUserShoppingCartChoosePrice(@Body RequestBody requestBody);

    /**
     * V1 order created from the cart.
     */
    @POST("/V1/activityV1/createSellOrderFromV1ShoppingCart")
    Observable<ReturnOrderBean> createSellOrderFromV1ShoppingCart(@Header("Header-Token") String watertcode, @Body RequestBody requestBody);

    /**
     * V2 cart order with no header parameter, only the body.
     */
    @POST("/V2/integralMemberV2/v2CreateSellOrderFromShoppingCart")
    Observable<ReturnOrderBean> v2CreateSellOrderFromShoppingCart(@Body RequestBody requestBody);

    /**
     * V2 immediate order with no header parameter, only the body.
     */
    @POST("/V2/integralMemberV2/v2OrderAtOnce")
    Observable<ReturnOrderBean> v2OrderAtOnce(@Body RequestBody requestBody);

    /**
     * Special-price order, same shape as the other base-mall creates.
     */
    @POST("/mallOrder/createSpecailPriceActivityOrder")
    Observable<ReturnOrderBean> createSpecailPriceActivityOrder(@Header("Header-Token") String watertcode, @Body RequestBody requestBody);

    /**
     * Despite the method name, the path is createSellOrder.
     */
    @POST("/mallOrder/createSellOrder")
    Observable<ReturnOrderBean> creatOrder(@Header("Header-Token") String watertcode, @Body RequestBody requestBody);


//----------------------创建退货单---------------
    @POST("/V1/activityV1/createRefundOrderFromV1Again")
    Observable<ReturnRefundBean>creatRefundAgain(@Header("Header-Token") String watertcode, @Body RequestBody requestBody);

    /**
     * creatRefundAgain above takes the same arguments and response type on the
     * createRefundOrderFromV1Again path; this is the createRefundOrderFromV1 path.
     */
    @POST("/V1/activityV1/createRefundOrderFromV1")
    Observable<ReturnRefundBean>creatRefund(@Header("Header-Token") String watertcode, @Body RequestBody requestBody);

    /**
     * orderId in the path, no body.
     */
    @POST("/mallOrder/queryMallOrderHistories/{orderId}")
    Observable<QueryMallOrderHistoriesEntity> queryMallOrderHistories(@Header("Header-Token") String token, @Path("orderId") String orderId);

    /**
     * V1 GET of the split order detail, same bean as the base-mall getOrderDetail.
     */
    @GET("/V1/activityV1/getOrderByIdSplit/{id}")
    Observable<OrderDetailBean> getOrderByIdSplit(@Header("Header-Token") String watertcode,@Path("id") String id);

    /**
     * V1 order list, same response type as mallOrderList.
     */
    @POST("/V1/activityV1/doMallOrderList")
    Observable<MallOrderListEntity>doMallOrderList(@Header("Header-Token") String watertcode, @Body RequestBody requestBody);

    /**
     * V1 settle page; v2MallSettlePage reads the same MallV1SettlePageEntity.
     */
    @POST("/V1/activityV1/doMallV1SettlePage")
    Observable<MallV1SettlePageEntity>doMallV1SettlePage(@Header("Header-Token") String watertcode, @Body RequestBody requestBody);

    /**
     * orderId in the path, CountBean reply.
     */
    @POST("/V1/activityV1/buyAgain/{orderId}")
    Observable<CountBean>buyAgain(@Header("Header-Token") String watertcode,@Path("orderId") String orderId);

    /**
     * fullReductionId is a required path segment; a null value fails the call.
     */
    @GET("/V1/activityV1/getMallV1ActivityPage/{fullReductionId}")
    Observable<MallV1ActivityPageEntity>getMallV1ActivityPage(@Header("Header-Token") String watertcode,@Path("fullReductionId") String fullReductionId);

    /**
     * V2 settle page with no header parameter, only the body.
     */
    @POST("/V2/integralMemberV2/v2MallSettlePage")
    Observable<MallV1SettlePageEntity>v2MallSettlePage(@Body RequestBody requestBody);

    /**
     * V1 GET of one order by id, read into the same OrderDetailBean as the split lookups.
     */
    @GET("/V1/activityV1/getOrderById/{id}")
    Observable<OrderDetailBean>getOrderById(@Header("Header-Token") String https, @Path("id") String id);

    //保存物流信息
    @POST("/mallOrder/userDeliveredRefund")
    Observable<CountBean>commitLogistics(@Header("Header-Token") String https, @Body RequestBody requestBody);

    /**
     * Header-Token use of the confirmOrderComplete path, read as CountBean.
     */
    @POST("/mallOrder/confirmOrderComplete/{orderId}")
    Observable<CountBean>confirmOrder(@Header("Header-Token") String https, @Path("orderId") String orderId);
    /**
     * Paged user coupons; the paging arguments are in the body.
     */
    @POST("/mallCoupon/queryUserCouponPages")
    Observable<CouponBean>getUserCoupon(@Header("Header-Token") String https, @Body RequestBody requestBody);

    /**
     * Paged coupon list; exChangeCharmToCoupon below performs the exchange.
     */
    @POST("/mallCoupon/queryCouponPages")
    Observable<CouponBean>getUserCharmToCoupon(@Header("Header-Token") String https, @Body RequestBody requestBody);

    /**
     * Uses the "token" header, unlike the other mallCoupon calls, which send Header-Token.
     */
    @POST("/mallCoupon/getCouponTypeByCouponName")
    Observable<CouponTypeByCouponNameEntity>getCouponTypeByCouponName(@Header("token") String https, @Body RequestBody requestBody);

    /**
     * Header-only POST on mallCustomBanner; drawMallCustomBanner near the end acts on one banner
     * by id.
     */
    @POST("/mallCustomBanner/mallCustomBannerList")
    Observable<CouponBannerListBean>requestCouponActivityBanner(@Header("Header-Token") String https);

    /**
     * Exchange driven by the body, CountBean reply.
     */
    @POST("/mallCoupon/exchangeCoupon")
    Observable<CountBean>exChangeCharmToCoupon(@Header("Header-Token") String https, @Body RequestBody requestBody);

    /**
     * OTA point award with the "token" header.
     */
    @POST("/productOtaUpgradeLog/sendProductOtaUpgradePoint")
    Observable<OTAFinishSendCharmBean>sendProductOtaUpgradePoint(@Header("token") String https, @Body RequestBody requestBody);

    /**
     * On the mallCoupon path but sends the "token" header.
     */
    @POST("/mallCoupon/otaUpgradeSendCoupon")
    Observable<OTAFinishSendCouponBean>otaUpgradeSendCoupon(@Header("token") String https, @Body RequestBody requestBody);

    /**
     * Account destruction request driven by the body.
     */
    @POST("/mallUserDestroy/applyUserDestroy")
    Observable<UnRegisterAccountResponseEntity>unRegisterAccount(@Header("Header-Token") String https,@Body RequestBody requestBody);

    /**
     * Paged express companies, paging in the body.
     */
    @POST("/mallExpress/queryExpressCompanyPages")
    Observable<QueryExpressCompanyEntity>queryExpressCompanyPages(@Header("Header-Token") String https,@Body RequestBody requestBody);

    /**
     * Express lookup whose code and number are carried in the body.
     */
    @POST("/mallExpress/getExpressInfoByCodeAndNo")
    Observable<ExpressInfoByCodeAndNoEntity>getExpressInfoByCodeAndNo(@Header("Header-Token") String https,@Body RequestBody requestBody);

    /**
     * Object response with the "token" header.
     */
    @POST("/mallOrder/createExchangeOrder")
    Observable<Object>createExchangeOrder(@Header("token") String https,@Body RequestBody requestBody);

    /**
     * Same shape as createExchangeOrder, on the createRefundOrder path.
     */
    @POST("/mallOrder/createRefundOrder")
    Observable<Object>createRefundOrder(@Header("token") String https,@Body RequestBody requestBody);

    /**
     * Sends four headers and a body. Each null header value is omitted on its own, while a null
     * body fails the call.
     */
    @POST("/globalHotfix/doGlobalFqcHotfix")
    Observable<FqcHotfixResult>fqcHotfixVerifyNew(@Header("token") String token, @Header("Header-CompanyId") String companyId,@Header("Header-UserId") String userId,  @Header("Header-UserName") String userName,@Body RequestBody requestBody);

    /**
     * 多语言数据
     * @param langCode
     * @param app
     * @param appVersion
     * @param platform
     * @param dataTime
     * @param appReqName
     * @return
     */
    @GET("/globalMultiLanguageFieldData/getAllLatestFieldData/{langCode}")
    Observable<UiStringResponseData> getUiString(@Path("langCode") String langCode,
                                                 @Header("Header-App") String app,
                                                 @Header("Header-AppVersion") String appVersion,
                                                 @Header("Header-Platform") String platform,
                                                 @Header("Header-ReqDataTime") String dataTime,
                                                 @Header("Header-AppReqName") String appReqName);

    /**
     * Header-only POST.
     */
    @POST("/mallCoupon/existSendCoupon")
    Observable<GetActivityCouponBean>existSendCoupon(@Header("Header-Token") String token);
    /**
     * Header-only POST; each subscription sends it again.
     */
    @POST("/mallCoupon/sentCoupon")
    Observable<SentCouponEntity>sentCoupon(@Header("Header-Token") String token);
    /**
     * Base-mall cart edit by PUT, read as ModifyCartSkuEntity.
     */
    @PUT("/mallShoppingCart/modifyCartSku")
    Observable<ModifyCartSkuEntity>modifyCartSku(@Header("Header-Token") String token, @Body RequestBody requestBody);
    /**
     * Header-only GET of the cart SKU count.
     */
    @GET("/mallShoppingCart/userMallShoppingCartSkuCountAll")
    Observable<UserMallShoppingCartSkuCountAllEntity>userMallShoppingCartSkuCountAll(@Header("Header-Token") String token);
    /**
     * Banner id in the path, no body.
     */
    @POST("/mallCustomBanner/drawMallCustomBanner/{id}")
    Observable<DrawMallCustomBannerBean>drawMallCustomBanner(@Header("Header-Token") String token, @Path("id") String id);

    /**
     * The reply is parsed as ResultBanner.
     */
    @POST("/user/user/usedevice/record")
    Observable<ResultBanner> usedeviceRecord(@Header("token") String token, @Body RequestBody body);

    /**
     * myufo path with the "token" header; the ufo2 variant below sends Header-Token, and both read
     * ScanSNAndGetAllMaskEntity.
     */
    @POST("/myufo/scanSNAndGetAllMaskUFO2")
    Observable<ScanSNAndGetAllMaskEntity>scanSNAndGetAllMaskUFO2(@Header("token") String token, @Body RequestBody body);

    /**
     * ufo2 variant of scanSNAndGetAllMaskUFO2 with Header-Token.
     */
    @POST("/ufo2/scanMaskAndGetMyUfo2AllMask")
    Observable<ScanSNAndGetAllMaskEntity>scanMaskAndGetMyUfo2AllMask(@Header("Header-Token") String token, @Body RequestBody body);

    /**
     * Object response; the new order is described entirely by the body.
     */
    @POST("/ufo2/userUfo2ListPositionReplace")
    Observable<Object>userUfo2ListPositionReplace(@Header("Header-Token") String token,@Body RequestBody body);


    /**
     * The SKUs of one series, paged, with the series id in the body.
     */
    @POST("/mallSku/mallSkuList")
    Observable<com.dorrefen.foreoasianapp.bean.MallSkuListEntity> getSkuListPaged(@Header("Header-Token") String token, @Body RequestBody requestBody);

    /**
     * Same request as mallWarrantyUserCancel, read as RefundResultEntity.
     */
    @POST("/mallWarranty/userCancel/{warrantyClaimId}")
    Observable<RefundResultEntity>userCancelWarranty(@Header("Header-Token") String https, @Path("warrantyClaimId") String warrantyClaimId);

    /**
     * Same request as userConfirmWarranty, read as ExchangeResultEntity.
     */
    @POST("/mallWarranty/userConfirmWarranty")
    Observable<ExchangeResultEntity>confirmWarrantyAddress(@Header("Header-Token") String https, @Body RequestBody requestBody);

    /**
     * Same request as userFillExpressAndSendBack, read as SimpleResultEntity.
     */
    @POST("/mallWarranty/userFillExpressAndSendBack")
    Observable<SimpleResultEntity>fillWarrantyExpress(@Header("Header-Token") String https, @Body RequestBody requestBody);

    //--------------------------------以下自定义--------------------------------------------------------------------------------------------
    //通用GET请求
    @GET
    Observable<Object>get(@Url String url);
    //通用POST请求
    @POST
    Observable<Object>post(@Url String url, @Body RequestBody requestBody);
}
