/*
 * Turns navigation requests into Android screen launches, either from a WebActionModel (link type
 * plus link) or from the extras map of a Umeng push message. Both entry points compare string keys
 * case-insensitively in a fixed if/else order, and the first match calls one of the start helpers
 * below. If nothing matches, they fall back to MainActivity. Most helpers add
 * FLAG_ACTIVITY_NEW_TASK so they can be called with a non-Activity context. Fragment-based pages
 * all go through startContainerActivity, which passes the fragment's canonical class name to
 * ContainerActivity. The class keeps no state other than its lazily created singleton.
 */
package com.dorrefen.foreoasianapp.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.ContainerActivity;
import com.dorrefen.foreoasianapp.activitys.homepage.X5WebViewActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterActivity;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberShipGrade;
import com.dorrefen.foreoasianapp.activitys.member.rights.view.act.MemberRightsActivity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view.WarrantyStatusFragment;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.base.httpreq.BaseBiz;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.MemberRightsType;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.bean.WebActionModel;
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.StartTreatmentUseCase;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.register.GlobalRegisterDeviceFragment;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration.RegisterDeviceListActivity;
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponActivity;
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity;
import com.dorrefen.foreoasianapp.shop.mclassify.MShopFragment;
import com.dorrefen.foreoasianapp.shop.seckillallshop.SeckillAllShopActivity;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;
import com.dorrefen.kotlin.ui.message.details.MessageInfoFragment;
import com.dorrefen.kotlin.ui.pointexchange.IntegralUserPointActivity;
import com.dorrefen.kotlin.ui.pointexchange.UserPointExchangeRecordActivity;
import com.dorrefen.kotlin.ui.skincareplan.JumpPlanJoinFragment;
import com.dorrefen.kotlin.ui.useguidance.UseGuidanceFragment;
import com.dorrefen.kotlin.ui.warranty.WarrantyRelationFragment;
import com.dorrefen.kotlin.ui.warranty.WarrantySelectDeviceListFragment;
import com.dorrefen.kotlin.ui.warranty.WarrantyTermsFragment;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.entity.UMessage;

public class PushManager {
    /**
     * Lazily created by getInstance; the object holds no other fields, so every caller shares an
     * instance with nothing to reset.
     */
    private static PushManager instance;

    private PushManager() {

    }

    /**
     * Synchronized so that concurrent first calls cannot each build a separate instance.
     */
    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /**
     * Stores pushInfo.toString() under the "pushInfo" extra, so a null pushInfo throws before
     * launch. No FLAG_ACTIVITY_NEW_TASK is set, so mContext should be an Activity.
     */
    public void startActivity(Context mContext, Class classZ, Object pushInfo) {
        Intent intent = new Intent(mContext, classZ);
        intent.putExtra("pushInfo", pushInfo.toString());
        mContext.startActivity(intent);
    }

    /**
     * Dispatches on linkType first and, for the "3" and "native" types, on link second. Branches
     * are tested top to bottom and the first match wins. A null linkType fails every
     * equalsIgnoreCase test and ends in the MainActivity fallback. sourcePage and sourceH5 reach
     * only the product and category pages, and reportEventKey is used only by the birthday-gift
     * page.
     */
    public void startActivityByLinkModel(Context context, WebActionModel webActionModel) {
        String linkType = webActionModel.getLinkType();
        String link = webActionModel.getLink();
        String sourcePage = webActionModel.getSourcePage();
        String reportEventKey = webActionModel.getReportEventKey();
        String sourceH5 = webActionModel.getSourceH5();
        if ("integralMemberHomePage".equalsIgnoreCase(linkType)) {
            MemberCenterActivity.start(context, link);
        } else if ("web".equalsIgnoreCase(linkType) || "1".equalsIgnoreCase(linkType)) {
            startX5WebViewActivityContext(context, link);
        } else if ("orderId".equalsIgnoreCase(linkType)) {//订单id
            startOrderDetailActivity(context, link);
        } else if ("skuId".equalsIgnoreCase(linkType)) {//skuId id
            startSkuDetailActivity(context, link, sourcePage, sourceH5);
        } else if ("seriesId".equalsIgnoreCase(linkType)) {//seriesId
            startSeriesIdDetailActivity(context, link, sourcePage, sourceH5);
        } else if ("warrantyClaimId".equalsIgnoreCase(linkType)) {//保修单ID
            startWarrantyOrderActivity(context, link);
        } else if ("beautySkinPlanId".equalsIgnoreCase(linkType)) {//护肤计划id
            startbeautySkinPlanActivity(context, link);
        } else if ("2".equalsIgnoreCase(linkType)) {//商品详情
            startSeriesIdDetailActivity(context, link, sourcePage, sourceH5);
        } else if ("3".equalsIgnoreCase(linkType)) {//商城
            // Under type "3", link names the page rather than an id. Exact names are checked
            // before the "IndexPage" substring test, so "integralMemberHomePage" never reaches
            // that test.
            if ("homeIndex".equalsIgnoreCase(link)) {//主页
                startShop(context);
            } else if ("integralMemberHomePage".equalsIgnoreCase(link)) {//積分會員
                startMemberCenterActivity(context);
            } else if ("userCouponList".equalsIgnoreCase(link)) {//优惠券
                startUserCouponListActivity(context);
            } else if (link.contains("IndexPage")) {
                startMemberRightsActivity(context, link.substring(0, link.indexOf("IndexPage")));
            } else if ("pointsPage".equalsIgnoreCase(link)) {
                startUserPointExchangeActivity(context);
            } else if ("pointsExchangePage".equalsIgnoreCase(link)) {
                startUserPointExchangeRecordActivity(context);
            } else if ("pointsHistoryPage".equalsIgnoreCase(link)) {

            }
        } else if ("4".equalsIgnoreCase(linkType)) {//秒杀活动列表
            // This helper starts the activity without FLAG_ACTIVITY_NEW_TASK, unlike most targets
            // here.
            startSeckillAllShopActivity(context, link);
        } else if ("5".equalsIgnoreCase(linkType)) {//小程序
            launchMiniProgram(context, link);
        } else if ("native".equalsIgnoreCase(linkType)) {
            if ("userCouponList".equalsIgnoreCase(link)) {//优惠券
                startUserCouponListActivity(context);
            } else if ("couponTypeList".equalsIgnoreCase(link)) {//魅力值兑换优惠券
                startCharmValueToCouponActivity(context);
            } else if ("myDevice".equalsIgnoreCase(link)) {//设备列表
                startMyDevice(context);
            } else if ("mallTheme".equalsIgnoreCase(link)) {//商城主页
                startShop(context);
            } else if ("homeIndex".equalsIgnoreCase(link)) {//商城主页
                startShop(context);
            } else if ("deviceRegisterPage".equalsIgnoreCase(link)) {
                // The device list is started with 0, and the analytics event is logged after the
                // launch request.
                RegisterDeviceListActivity.Companion.start(context, 0);
                UmAnalyzeUtils.logEvent(context, "hp.regDev");
            } else if ("customerMsg".equalsIgnoreCase(link)) {//客服留言
                Bundle bundle = new Bundle();
                bundle.putString("reqMsgType", "customerMsg");
                bundle.putString("title", "客服留言");
                startContainerActivity(context, MessageInfoFragment.class.getCanonicalName(), bundle);
            } else if ("common".equalsIgnoreCase(link)) {
            } else if ("warrantyIntroPage".equalsIgnoreCase(link)) {
                startContainerActivity(context, WarrantyTermsFragment.class.getCanonicalName());
            } else if ("settlePage".equalsIgnoreCase(link)) {//结算页
            } else if ("mallClassifyPage".equalsIgnoreCase(link)) {//分类页
                Bundle bundle = new Bundle();
                // sourcePage is put into the bundle only when it is non-null and non-empty, so the
                // fragment sees no key rather than an empty value.
                if (sourcePage != null && !sourcePage.isEmpty()) {
                    bundle.putString("sourcePage", sourcePage);
                }
                startContainerActivity(context, MShopFragment.class.getCanonicalName(), bundle);
            } else if ("useGuidePage".equalsIgnoreCase(link)) {//使用指南
                startContainerActivity(context, UseGuidanceFragment.class.getCanonicalName());
                UmAnalyzeUtils.logEvent(context, "hp.devInstruction");
            } else if ("applyWarrantyPage".equalsIgnoreCase(link)) {//申请保修
                // Users with at least one warranty-supported product get the device picker and a
                // logged event. With an empty list they see the warranty terms page instead, and
                // no event is logged.
                if (UserManager.getInstance().getUserSupportWarrantyProduct().size() > 0) {
                    startContainerActivity(context, WarrantySelectDeviceListFragment.class.getCanonicalName());
                    UmAnalyzeUtils.logEvent(context, "hp.warranty");
                } else {
                    startContainerActivity(context, WarrantyTermsFragment.class.getCanonicalName());
                }
            } else if ("warrantyListPage".equalsIgnoreCase(link)) {//保修列表
                startContainerActivity(context, WarrantyRelationFragment.class.getCanonicalName());
            } else if ("fittingGiftDetailPage".equalsIgnoreCase(link)) {//配件赠品详情页
                startMemberRightsActivity(context, MemberRightsType.Accessories.INSTANCE.getValue());
            } else if ("openCardGiftIndexPage".equalsIgnoreCase(link)) {//开卡赠品列表页
                startMemberRightsActivity(context, MemberRightsType.CardOpening.INSTANCE.getValue());
            } else if ("bithGiftDetailPage".equalsIgnoreCase(link)) {//生日赠品选择页
                // The report is sent before the screen is started and is skipped for a null or
                // empty key.
                if (reportEventKey != null && !reportEventKey.isEmpty()) {
                    reportEvent(context, reportEventKey);
                }
                startMemberRightsActivity(context, MemberRightsType.Birthday.INSTANCE.getValue());
            } else if ("joinIntegralMemberGiftIndexPage".equalsIgnoreCase(link)) {//入会赠品页
                startMemberRightsActivity(context, MemberRightsType.Join.INSTANCE.getValue());
            }
        } else if ("mallCategory".equalsIgnoreCase(linkType)) {//分类页
            // Unlike the "mallClassifyPage" branch, this passes link as "categoryId", so the same
            // MShopFragment opens on a given category.
            Bundle bundle = new Bundle();
            bundle.putString("categoryId", link);

            if (sourcePage != null && !sourcePage.isEmpty()) {
                bundle.putString("sourcePage", sourcePage);
            }
            startContainerActivity(context, MShopFragment.class.getCanonicalName(), bundle);
        } else {
            // Any unrecognised linkType, including null, opens MainActivity in a new task.
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Thin wrapper so report keys from the link model go through a single call into
     * UmAnalyzeUtils.
     */
    private void reportEvent(Context context, String eventKey) {
        UmAnalyzeUtils.logEvent(context, eventKey);
    }

    public void startUserPointExchangeRecordActivity(Context context) {
        Intent intent = new Intent(context, UserPointExchangeRecordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startUserPointExchangeActivity(Context context) {
        Intent intent = new Intent(context, IntegralUserPointActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startMemberCenterActivity(Context context) {
        Intent intent = new Intent(context, MemberCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //跳转到会员权益界面
    public void startMemberRightsActivity(Context context, String rightsInterestsCode) {
        // locName is always the BLACK_CARD code, whatever the caller's grade; only
        // rightsInterestsCode varies between callers.
        Intent intent = new Intent(context, MemberRightsActivity.class);
        intent.putExtra("locName", MemberShipGrade.BLACK_CARD.getCode());
        intent.putExtra("rightsInterestsCode", rightsInterestsCode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Reads every key from umessage.extra; keys missing from the map come back null, and
     * TextUtils.isEmpty treats null and "" alike. The treatment reminder is handled separately
     * from, and in addition to, the screen navigation that follows.
     */
    public void startActivityByPushInfo(Context context, UMessage umessage) {
        String type = umessage.extra.get("type");//跳转类型
        String jump = umessage.extra.get("jump");//type为native时跳转的页面
        String orderId = umessage.extra.get("orderId");//订单id
        String seriesId = umessage.extra.get("seriesId");//seriesId
        String beautySkinPlanId = umessage.extra.get("beautySkinPlanId");//护肤计划id
        String skuId = umessage.extra.get("skuId");//skuId
        String url = umessage.extra.get("url");//H5url
        String v1ActivityId = umessage.extra.get("v1ActivityId");//秒杀活动或者兑换活动id
        String warrantyClaimId = umessage.extra.get("warrantyClaimId");//保修申请id
        String productRegisterId = umessage.extra.get("productRegisterId");//注册设备的id
        String treatmentId = umessage.extra.get("treatmentId");//开始提醒

        // This check is not part of the else-if chain below, so a message carrying a treatmentId
        // starts the reminder and still opens a screen.
        if (!TextUtils.isEmpty(treatmentId)) {
            startReminderPush(context, treatmentId, umessage.extra.get("productTypeName"), umessage.extra.get("productTypeKey"),
                    umessage.extra.get("treatmentTitleKey"));
        }

        // A "web" type wins over any ids. After that, ids are checked in the order orderId, skuId,
        // seriesId, warrantyClaimId, beautySkinPlanId, v1ActivityId. For example, a message with
        // both orderId and skuId opens the order details only.
        if ("web".equalsIgnoreCase(type)) {
            startX5WebViewActivityContext(context, url);

        } else if (!TextUtils.isEmpty(orderId)) {
            startOrderDetailActivity(context, orderId);

        } else if (!TextUtils.isEmpty(skuId)) {
            // Push launches pass a fixed source-page label and no sourceH5, so the sourceH5 extra
            // is never set on this path.
            startSkuDetailActivity(context, skuId, "推送", null);

        } else if (!TextUtils.isEmpty(seriesId)) {
            startSeriesIdDetailActivity(context, seriesId, "推送", null);

        } else if (!TextUtils.isEmpty(warrantyClaimId)) {
            startWarrantyOrderActivity(context, warrantyClaimId);

        } else if (!TextUtils.isEmpty(beautySkinPlanId)) {
            startbeautySkinPlanActivity(context, beautySkinPlanId);

        } else if (!TextUtils.isEmpty(v1ActivityId)) {
            startV1ActivityIdActivity(context, v1ActivityId);

        } else if ("native".equalsIgnoreCase(type)) {
            // Only "native" messages use jump. This list is a subset of the link-model "native"
            // pages, so values such as "warrantyListPage" have no match here and open nothing.
            if ("userCouponList".equalsIgnoreCase(jump)) {//优惠券
                startUserCouponListActivity(context);
            } else if ("couponTypeList".equalsIgnoreCase(jump)) {//魅力值兑换优惠券
                startCharmValueToCouponActivity(context);
            } else if ("myDevice".equalsIgnoreCase(jump)) {//设备列表
                startMyDevice(context);
            } else if ("mallTheme".equalsIgnoreCase(jump)) {//商城主页
                startShop(context);
            } else if ("homeIndex".equalsIgnoreCase(jump)) {//商城主页
                startShop(context);
            } else if ("customerMsg".equalsIgnoreCase(jump)) {//客服留言
                Bundle bundle = new Bundle();
                bundle.putString("reqMsgType", "customerMsg");
                bundle.putString("title", "客服留言");
                startContainerActivity(context, MessageInfoFragment.class.getCanonicalName(), bundle);
            } else if ("common".equalsIgnoreCase(jump)) {
            }
        } else {
            // Reached when the type is neither "web" nor "native" and no id key is present, or
            // when type and all ids are null.
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The application context must be a DorrefenApp or the cast throws. The last two Params are
     * always null from this path.
     */
    private void startReminderPush(Context context, String treatmentId, String productTypeName, String productTypeKey, String treatmentTitleKey) {
        ((DorrefenApp) context.getApplicationContext()).startTreatmentUseCase
                .doWork(new StartTreatmentUseCase.Params(treatmentId, treatmentTitleKey, productTypeName, productTypeKey, null, null));
    }

    /**
     * No null check on url; whatever BaseBiz.toAbsoluteUrl returns is passed on unchanged.
     */
    public void startX5WebViewActivityContext(Context mContext, String url) {
        Intent intent = new Intent(mContext, X5WebViewActivity.class);
        // The raw url goes through BaseBiz.toAbsoluteUrl before it reaches the web view.
        intent.putExtra(X5WebViewActivity.URL, BaseBiz.toAbsoluteUrl(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * orderId is passed through as the "orderId" extra for the order details screen.
     */
    public void startOrderDetailActivity(Context mContext, String orderId) {
        Intent intent = new Intent(mContext, EShopOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    //商品详情
    public void startSkuDetailActivity(Context mContext, String skuId, String sourcePage, String sourceH5) {
        // skuId is always put in the intent. The two source extras are added only when non-empty,
        // so a null from the push path simply leaves them out.
        Intent it = new Intent(mContext, EShopGoodsdetailsActivity.class);
        it.putExtra("skuId", skuId);
        if (sourcePage != null && !sourcePage.isEmpty()) {
            it.putExtra("sourcePage", sourcePage);
        }
        if (sourceH5 != null && !sourceH5.isEmpty()) {
            it.putExtra("sourceH5", sourceH5);
        }
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(it);
    }

    //商品详情
    public void startSeriesIdDetailActivity(Context mContext, String seriesId, String sourcePage, String sourceH5) {
        // Same goods-details activity as the sku variant, but keyed by "seriesId" instead of
        // "skuId".
        Intent it = new Intent(mContext, EShopGoodsdetailsActivity.class);
        it.putExtra("seriesId", seriesId);
        if (sourcePage != null && !sourcePage.isEmpty()) {
            it.putExtra("sourcePage", sourcePage);
        }
        if (sourceH5 != null && !sourceH5.isEmpty()) {
            it.putExtra("sourceH5", sourceH5);
        }
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(it);
    }

    //秒杀活动列表
    public void startSeckillAllShopActivity(Context mContext, String id) {
        // The activity is launched with the caller's task flags only, so mContext needs to be an
        // Activity here.
        Intent it = new Intent(mContext, SeckillAllShopActivity.class);
        it.putExtra("id", id);
        mContext.startActivity(it);
    }

    //启动小程序
    public void launchMiniProgram(Context mContext, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "WECHAT_APP_ID");

        // path from the caller goes into the request unchanged, while userName is a fixed value.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = "https://app.shop.example/".contains("test") ? 2 : 0;// 可选打开 开发版，体验版和正式版

        api.sendReq(req);
    }

    //我的优惠券
    public void startUserCouponListActivity(Context mContext) {
        // Launches the coupon list in a new task with no extras.
        Intent it = new Intent(mContext, CouponActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(it);
    }

    //魅力值兑换优惠券
    public void startCharmValueToCouponActivity(Context mContext) {
        // Launches the charm-value exchange page in a new task with no extras.
        Intent it = new Intent(mContext, CharmValueToCouponActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(it);
    }

    //进入设备
    public void startMyDevice(Context mContext) {
        // The tab id is sent twice: as a ChangeEvent on RxBus (with code EVENT_CODE_10000817) and
        // as the "RadioButtonId" extra on the MainActivity intent. The event is sent before the
        // activity is started.
        RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_10000817, R.id.rb_home_device));
        Intent it = new Intent(mContext, MainActivity.class);
        it.putExtra("RadioButtonId", R.id.rb_home_device);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(it);
    }

    //进入商城
    public void startShop(Context mContext) {
        // Same two-step pattern as startMyDevice, carrying the shop tab id instead of the device
        // tab id.
        RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_10000817, R.id.rb_shop_page));
        Intent it = new Intent(mContext, MainActivity.class);
        it.putExtra("RadioButtonId", R.id.rb_shop_page);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(it);
    }


    //进入分类
    public void startClassfy(Context mContext) {
        // Opens the category fragment with no bundle, so neither categoryId nor sourcePage is set.
        startContainerActivity(mContext, MShopFragment.class.getCanonicalName());
    }

    //护肤计划页
    public void startbeautySkinPlanActivity(Context mContext, String id) {
        // The plan id is handed to JumpPlanJoinFragment through the container bundle under the key
        // "id".
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startContainerActivity(mContext, JumpPlanJoinFragment.class.getCanonicalName(), bundle);
    }

    //秒杀列表
    public void startV1ActivityIdActivity(Context mContext, String v1ActivityId) {
        // Same target and "id" key as startSeckillAllShopActivity, but this variant adds
        // FLAG_ACTIVITY_NEW_TASK.
        Intent it = new Intent(mContext, SeckillAllShopActivity.class);
        it.putExtra("id", v1ActivityId);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(it);
    }

    //注册设备
    public void startRegisterDeviceFragment(Context mContext, String productRegisterValue) {
        // Expects "<int>---<name>", e.g. "12---Mask" gives id 12 and name "Mask". A null value, a
        // non-numeric first part or a missing second part throws, and the exception is swallowed,
        // so nothing opens.
        try {
            String[] productRegisterValueSplit = productRegisterValue.split("---");
            Bundle bundle = new Bundle();
            bundle.putInt("id", Integer.valueOf(productRegisterValueSplit[0]));
            bundle.putString("name", productRegisterValueSplit[1]);

            startContainerActivity(mContext, GlobalRegisterDeviceFragment.class.getCanonicalName(), bundle);
        } catch (Exception e) {
        }
    }

    //保修详情
    public void startWarrantyOrderActivity(Context mContext, String warrantyClaimId) {
        // Wraps the claim id in a bundle for WarrantyStatusFragment inside the container activity.
        Bundle bundle = new Bundle();
        bundle.putString("warrantyClaimId", warrantyClaimId);

        startContainerActivity(mContext, WarrantyStatusFragment.class.getCanonicalName(), bundle);
    }

    /**
     * Defaults to no bundle and a new task.
     */
    public void startContainerActivity(Context context, String canonicalNameFragment) {
        startContainerActivity(context, canonicalNameFragment, null, true);
    }

    /**
     * No bundle; the caller chooses whether to set FLAG_ACTIVITY_NEW_TASK, which is needed when
     * context is not an Activity.
     */
    public void startContainerActivity(Context context, String canonicalNameFragment, boolean neeedFlagNewTask) {
        startContainerActivity(context, canonicalNameFragment, null, neeedFlagNewTask);
    }

    /**
     * Defaults to a new task; this is the form used by every bundle-carrying call in this class.
     */
    public void startContainerActivity(Context context, String canonicalNameFragment, Bundle bundle) {
        startContainerActivity(context, canonicalNameFragment, bundle, true);
    }

    /**
     * All container overloads end here. ContainerActivity receives the fragment's canonical name
     * as "fragment" and the arguments as "bundle".
     */
    public void startContainerActivity(Context context, String canonicalNameFragment, Bundle bundle, boolean neeedFlagNewTask) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("fragment", canonicalNameFragment);
        // With a null bundle the "bundle" extra is left out entirely rather than set to null.
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        // Without this flag, launching from an Application or Service context fails on Android, so
        // the false form is for Activity callers only.
        if (neeedFlagNewTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
