/*
 * Shows one product series in the shop. It loads the series by SKU id or series id from the
 * intent, then fills the banner, the price block, the promotion badges, the coupon strip and a
 * detail-image pager from that data. Every resume fetches again, because onPause drops
 * mallSeriesListBean and init builds views only when data is present; each fetch callback stores
 * the data and calls init a second time. The spec dialog owned by CommodityPresenter_RxJava
 * reports the chosen SKU through inputOrderMessage, where operationTYpe, set by the button that
 * opened the dialog, decides between adding to the cart and going to the order page. Promotion
 * times are judged against server time, estimated as the server's currentTime plus the time passed
 * since callApiTime.
 */
package com.dorrefen.foreoasianapp.activitys.shop;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterActivity;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.CommonGetCouponsReturnData;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.GetJoinGiftOrOpenCardCouponsReturnData;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberOpenCardOrJoinGiftDto;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberShipGrade;
import com.dorrefen.foreoasianapp.bean.AddPointBean;
import com.dorrefen.foreoasianapp.bean.AddSkuToCartEntity;
import com.dorrefen.foreoasianapp.bean.BuySkuListRequest;
import com.dorrefen.foreoasianapp.bean.GetSeriesBySkuIdEntity;
import com.dorrefen.foreoasianapp.bean.ThumbViewBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.biz.member.MemberBiz;
import com.dorrefen.foreoasianapp.helper.GlideImageLoader;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.shop.bean.GreetingsDto;
import com.dorrefen.foreoasianapp.shop.bean.MallSeriesListBean;
import com.dorrefen.foreoasianapp.shop.bean.MallUserCouponDto;
import com.dorrefen.foreoasianapp.shop.bean.MallV1ShoppingCartListBean;
import com.dorrefen.foreoasianapp.shop.bean.ShopcarProductBean;
import com.dorrefen.foreoasianapp.shop.bean.UserMallShoppingCartSkuCountAllEntity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.SkuV1Activity;
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity;
import com.dorrefen.foreoasianapp.shop.orderpay.newfragment.NewPayOrderActivity;
import com.dorrefen.foreoasianapp.shop.seckillallshop.SeckillAllShopActivity;
import com.dorrefen.foreoasianapp.shop.shopcarv1.ShopCarFragmentV1;
import com.dorrefen.foreoasianapp.utils.AnimatorUtils;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DataFormatUtils;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.Screen;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;
import com.dorrefen.foreoasianapp.widget.attrselect.CommodityPresenter_RxJava;
import com.dorrefen.foreoasianapp.widget.attrselect.inf.ShopDeialPresenterCallBack;
import com.dorrefen.foreoasianapp.widget.badgeview.QBadgeView;
import com.dorrefen.foreoasianapp.widget.dialog.ShopGwpDescDialog;
import com.dorrefen.foreoasianapp.widget.pallzoom.PullZoomView;
import com.dorrefen.kotlin.view.BlackCardDiscountPriceView;
import com.dorrefen.kotlin.view.BlackCardFirstOrderPriceView;
import com.dorrefen.kotlin.view.BlackCardShoppingCartReminderPriceView;
import com.dorrefen.kotlin.view.TopNotifyView;
import com.dorrefen.kotlin.view.currencyview.MoneyTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Describe: 商品详情页面
 */
public class EShopGoodsdetailsActivity extends BaseActivity implements ShopDeialPresenterCallBack {

    /**
     * Main images of the series shown in the banner. initBanner clears and refills this list, so a
     * reload replaces the images instead of adding to them.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * SKU list of the loaded series, handed to the spec dialog presenter in initMallSkuInfo.
     */
    private List<MallV1ShoppingCartListBean> dataBeans;
    /**
     * Spec-selection dialog presenter. initMallSkuInfo creates it, so it is null until the first
     * successful load, and the buttons that need it return early before then.
     */
    private CommodityPresenter_RxJava commodityPresenter_rxJava;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Records which control opened the spec dialog: 0 for the spec row, 1 for add to cart, 2 for
     * buy now, and -1 until one is pressed. inputOrderMessage and the cart animation branch on
     * this value.
     */
    private int operationTYpe = -1;
    /**
     * Cart quantity shown on the badge. It is set from the server count on each resume and raised
     * locally after each add.
     */
    private int cartCount;
    /**
     * Ids read from the intent. init tries skuId before seriesId when it loads.
     */
    private String skuId, seriesId;
    /**
     * One-shot timer that sends the intent's extra request after durationTime seconds; onDestroy
     * cancels it.
     */
    private CountDownTimer timer;
    /**
     * SKU whose price and promotions are on screen. initGoodsDescInfo sets it, and
     * inputOrderMessage replaces it with the dialog's choice.
     */
    private MallV1ShoppingCartListBean selecthGoodsEntity;
    private QBadgeView badge;
    /**
     * Warranty mode from the intent. It hides the bottom buy bar and the spec arrow and makes the
     * spec row ignore taps.
     */
    private boolean isWarranty;
    /**
     * Read once: initCountdownSet resets it to 0 after its first pass, so later resumes start no
     * new timer.
     */
    private int durationTime; // 倒计时时间 s
    private String requestMethod;// 请求方式post get
    private String requestPath; //请求路径
    private String requestPostBody; // 请求Body
    /**
     * Loaded series data. Null means not loaded, which makes init fetch; onPause and
     * clearDataAndInit set it back to null.
     */
    private MallSeriesListBean mallSeriesListBean;
    /**
     * Local clock time when the last successful series response arrived. Adding
     * System.currentTimeMillis() - callApiTime to the server's currentTime gives an estimate of
     * the server's present time.
     */
    private long callApiTime;

    /**
     * Detail images passed to GoodsDetailFragment; whether the list is empty also sets the pager
     * height.
     */
    private ArrayList<String> goodsImages = new ArrayList<>();

    PullZoomView pzv;
    LinearLayout ll_goods_desc_title_Layout;
    RelativeLayout rl_container;
    Banner banner;
    TextView tvBannerCurrentNum;
    TextView tvBannerTotalNum;
    MoneyTextView tvPrice;
    TextView tvOriginPrice, tvMallSkuFullName, tvMallSkuSubtitle, tvSelectDescType, tv_select_desc_content;
    ImageView iv_select_desc_icon;
    RelativeLayout rlSelectType;
    ImageView iv_select_desc_type, iv_icon_cart;
    ViewPager2 vp2GoodsDetails;
    LinearLayout llBottom;
    LinearLayout ll_icon_cart, ll_gwp, ll_userCouponList, ll_no_shelves;
    RelativeLayout rl_activity_view;
    TextView tvClassification, tvGoodsName, serviceCommitment;
    FlexboxLayout serviceCommitmentContentBox;
    RecyclerView goodsDetailsRecycleview;
    RelativeLayout rl_userCouponList;


    CountdownView countdown_tv;

    LinearLayout activityV1Discount;
    RecyclerView coupon_recycleView;
    TextView warranty_year;
    LinearLayout ll_activityPrice_countdown;

    /**
     * Analytics source values from the intent. reportEnter logs nothing unless sourcePage is
     * non-empty.
     */
    private String sourceH5;
    private String sourcePage;

    TextView tv_activityGifts_shortDesc;
    TextView tv_activityDiscount_shortDesc;
    TextView tv_activity_title;
    TextView tv_activity_bottom_title;
    TextView tv_gwp_activity_title;
    TextView tv_activity_more_buy_title;
    ImageView iv_activty_left_top;
    ImageView iv_activty_left_bottom;
    ImageView iv_activty_right_top;
    ImageView iv_activty_right_bottom;

    BlackCardShoppingCartReminderPriceView blackCardShoppingCartReminderPriceView;
    BlackCardDiscountPriceView blackCardDiscountPriceView;
    BlackCardFirstOrderPriceView blackCardFirstOrderPriceView;

    TopNotifyView topNotifyView;

    private HomeAboutBiz homeAboutBiz;

    /**
     * Last promotion dialog opened, kept so that onDestroy can dismiss it.
     */
    private ShopGwpDescDialog shopGwpDescDialog;

    RelativeLayout rl_blackcard_gwp_type;
    TextView tv_blackcard_gwpView_title;
    TextView tv_blackcard_gwp_desc_content;

    /**
     * Once set, later init passes skip the enter event, so it is logged at most once per activity
     * instance.
     */
    private boolean hasReportEnter = false;  //是否汇报了用户进入了这个sku

    /**
     * Binds views first, because initBadge needs ll_icon_cart. No data loads here; onResume, which
     * follows in the lifecycle, calls init to start the fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eshop_goodsdetails);
        initViewField();
        homeAboutBiz = new HomeAboutBiz(activity);
        initIntent();
        initBadge();
    }

    /**
     * Looks up every view and wires the promotion rows. The coupon row opens the coupon page, the
     * gift row opens the type 1 dialog, the discount row opens the type 2 page, the black card
     * reminder opens the member center, and the black card gift row opens the type 4 dialog.
     */
    private void initViewField() {
        pzv = findViewById(R.id.pzv);
        ll_goods_desc_title_Layout = findViewById(R.id.ll_goods_desc_title_Layout);
        rl_container = findViewById(R.id.rl_container);
        banner = findViewById(R.id.banner);
        tvBannerCurrentNum = findViewById(R.id.tv_banner_current_num);
        tvBannerTotalNum = findViewById(R.id.tv_banner_total_num);
        tvPrice = findViewById(R.id.tv_price);
        blackCardFirstOrderPriceView = findViewById(R.id.blackCardFirstOrderPriceView);
        tvOriginPrice = findViewById(R.id.tv_origin_price);
        tvMallSkuFullName = findViewById(R.id.tv_mallSkuFullName);
        tvMallSkuSubtitle = findViewById(R.id.tv_mallSkuSubtitle);
        tvSelectDescType = findViewById(R.id.tv_select_desc_type);
        iv_select_desc_icon = findViewById(R.id.iv_select_desc_icon);
        tv_select_desc_content = findViewById(R.id.tv_select_desc_content);
        rlSelectType = findViewById(R.id.rl_select_type);
        iv_select_desc_type = findViewById(R.id.iv_select_desc_type);
        iv_icon_cart = findViewById(R.id.iv_icon_cart);
        vp2GoodsDetails = findViewById(R.id.vp2GoodsDetails);
        llBottom = findViewById(R.id.ll_bottom);
        ll_icon_cart = findViewById(R.id.ll_icon_cart);
        ll_gwp = findViewById(R.id.ll_gwp);
        ll_userCouponList = findViewById(R.id.ll_userCouponList);
        activityV1Discount = findViewById(R.id.activityV1Discount);
        coupon_recycleView = findViewById(R.id.coupon_recycleView);
        ll_no_shelves = findViewById(R.id.ll_no_shelves);
        warranty_year = findViewById(R.id.warranty_year);
        ll_activityPrice_countdown = findViewById(R.id.ll_activityPrice_countdown);
        countdown_tv = findViewById(R.id.countdown_tv);
        tv_activityGifts_shortDesc = findViewById(R.id.tv_activityGifts_shortDesc);
        tv_activityDiscount_shortDesc = findViewById(R.id.tv_activityDiscount_shortDesc);
        tv_activity_title = findViewById(R.id.tv_activity_title);
        tv_activity_bottom_title = findViewById(R.id.tv_activity_bottom_title);
        tv_gwp_activity_title = findViewById(R.id.tv_gwp_activity_title);
        tv_activity_more_buy_title = findViewById(R.id.tv_activity_more_buy_title);
        rl_activity_view = findViewById(R.id.rl_activity_view);

        iv_activty_left_top = findViewById(R.id.iv_activty_left_top);
        iv_activty_left_bottom = findViewById(R.id.iv_activty_left_bottom);
        iv_activty_right_top = findViewById(R.id.iv_activty_right_top);
        iv_activty_right_bottom = findViewById(R.id.iv_activty_right_bottom);

        blackCardShoppingCartReminderPriceView = findViewById(R.id.blackCardShoppingCartReminderPriceView);
        blackCardDiscountPriceView = findViewById(R.id.blackCardDiscountPriceView);

        topNotifyView = findViewById(R.id.topNotifyView);

        rl_blackcard_gwp_type = findViewById(R.id.rl_blackcard_gwp_type);
        tv_blackcard_gwpView_title = findViewById(R.id.tv_blackcard_gwpView_title);
        tv_blackcard_gwp_desc_content = findViewById(R.id.tv_blackcard_gwp_desc_content);



        ll_userCouponList.setOnClickListener(view -> startCouponActivity());

        // These handlers read mallSeriesListBean and selecthGoodsEntity directly. Their rows
        // become visible only through initActivityView, which runs after data has been loaded and
        // a SKU selected.
        ll_gwp.setOnClickListener(view -> showShopGwpType1Dialog());

        activityV1Discount.setOnClickListener(view -> showShopGwpType2Dialog());

        blackCardShoppingCartReminderPriceView.setOnClickListener(view -> blackCardShoppingCartReminderPriceView());

        rl_blackcard_gwp_type.setOnClickListener(view -> showShopGwpType4Dialog());
    }


    /**
     * Logs the enter event once, with the series name and the source page. init calls this on
     * every pass, but it returns early until data is loaded, and it never logs if no sourcePage
     * came with the intent. On the first resume, the call made before the fetch returns early and
     * the call from the fetch callback does the logging.
     */
    private void reportEnter() {
        if ( hasReportEnter ) return;
        if ( mallSeriesListBean == null ) return;
        if ( sourcePage == null || sourcePage.isEmpty() ) return;
        hasReportEnter = true;
        Map<String, String> map = new HashMap<>();
        map.put("sourcePage", sourcePage);
        map.put("sku", mallSeriesListBean.getMallSeriesName());
        // sourceH5 is optional and is added only when present.
        if ( sourceH5 != null && !sourceH5.isEmpty() ) {
            map.put("sourceH5", sourceH5);
        }


        UmAnalyzeUtils.logEvent(activity,"ec.prodctdetail",map);

    }

    /**
     * Fragment created by the detail pager adapter. initView's scroll listener uses it to stop the
     * fragment's inner scrolling; it stays null until the pager creates it.
     */
    GoodsDetailFragment goodsDetailFragment = null;

    /**
     * Invisible countdowns started by startActivityCountdown, kept so each rebuild and onDestroy
     * can stop them.
     */
    private final List<CountdownView> activityCountdownViews = new ArrayList<>();

    /**
     * Stops and forgets every timer-only countdown. initActivityView calls this first, so
     * selecting another SKU stops the timers left from the previous SKU's promotions.
     */
    private void stopActivityCountdowns() {
        for (CountdownView view : activityCountdownViews) {
            view.stop();
        }
        activityCountdownViews.clear();
    }

    /**
     * Starts a countdown view that is never added to a layout and only acts as a timer. When it
     * ends, the data is dropped and the page reloads, so the ended activity disappears. It is kept
     * so that stopActivityCountdowns can stop it.
     */
    private void startActivityCountdown(long millisLeft) {
        CountdownView countdownView = new CountdownView(activity);
        countdownView.start(millisLeft);
        // The end listener reloads the page. clearDataAndInit nulls the data, so init takes the
        // fetch branch.
        countdownView.setOnCountdownEndListener(cv -> clearDataAndInit());
        activityCountdownViews.add(countdownView);
    }

    /**
     * Forces a fresh fetch: with mallSeriesListBean null, init picks the skuId or seriesId branch.
     */
    private void clearDataAndInit(){
        mallSeriesListBean =null;
        init();
    }

    /**
     * Single entry point for building the page. With data present, it builds all views and may
     * start the extra-request timer. Without data, it fetches by skuId, otherwise by seriesId, and
     * leaves the page if the intent carried neither id. Fetch callbacks call init again once data
     * is stored, so a normal load passes through here twice.
     */
    private void init() {
        if (mallSeriesListBean != null) {
            initAllViewByData();//加载数据
            initCountdownSet();
        } else {
            if (!TextUtils.isEmpty(skuId)) {//查询数据
                initDataBySkuId();
            } else if (!TextUtils.isEmpty(seriesId)) {//查询数据
                initDataBySeriesId();
            } else {
                DToast.showShort("未获取到产品信息");
                onBackPressed();
            }
        }
        // Runs on both passes; reportEnter decides for itself whether to log.
        reportEnter();
    }

    /**
     * 从seriesId中获取商品信息
     */
    private void initDataBySeriesId() {
        // onCompleted or onError dismisses the loading indicator, and onPause also dismisses it.
        showLoading();
        // Results are switched to the Android main thread before the callbacks touch views.
        new HomeAboutBiz(activity).v2GetSeriesPageBySeriesId(UserManager.getInstance().getToken(),
                seriesId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetSeriesBySkuIdEntity>() {
            @Override
            public void onCompleted() {
                dismissLoading();
                Logger.d("请求结束=====>");
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                Logger.d("请求失败=====>" + e);
                DToast.showShort(R.string.request_error);
                onBackPressed();
            }

            @Override
            public void onNext(GetSeriesBySkuIdEntity getSeriesBySkuIdEntity) {
                // Three outcomes. Success with data stores it and rebuilds the page. Success with
                // no data means the product is off the shelf, so a toast is shown and the page
                // closes. Any other response shows the first server error and closes the page.
                if (getSeriesBySkuIdEntity.isSuccess() && getSeriesBySkuIdEntity.getData() != null) {
                    // Stamped before init, so initActivityView measures elapsed time from this
                    // response.
                    callApiTime = System.currentTimeMillis();
                    Logger.d("请求成功=====>" + getSeriesBySkuIdEntity.toString());
                    mallSeriesListBean = getSeriesBySkuIdEntity.getData();
                    init();
                } else if (getSeriesBySkuIdEntity.isSuccess() && getSeriesBySkuIdEntity.getData() == null){
                    DToast.showLong("该商品已下架");
                    onBackPressed();
                }else {
                    DToast.showShort(getSeriesBySkuIdEntity.getErrors().get(0).getMessage());
                    Logger.d("请求获取数据失败=====>");
                    onBackPressed();
                }
            }
        });
    }

    /**
     * 从skuId中获取商品信息
     */
    private void initDataBySkuId() {
        // Same flow as initDataBySeriesId but keyed by skuId; init prefers this path when both ids
        // are present.
        showLoading();
        homeAboutBiz.v2GetSeriesPageBySkuId(UserManager.getInstance().getToken(),
                skuId).subscribe(new Subscriber<GetSeriesBySkuIdEntity>() {
            @Override
            public void onCompleted() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                DToast.showShort(R.string.request_error);
                onBackPressed();
            }

            @Override
            public void onNext(GetSeriesBySkuIdEntity getSeriesBySkuIdEntity) {
                // Same three outcomes as the series lookup: data rebuilds the page, success
                // without data closes it as off the shelf, and failure shows the first error and
                // closes it.
                if (getSeriesBySkuIdEntity.isSuccess() && getSeriesBySkuIdEntity.getData() != null) {
                    callApiTime = System.currentTimeMillis();
                    Logger.d("请求成功=====>" + getSeriesBySkuIdEntity.toString());
                    mallSeriesListBean = getSeriesBySkuIdEntity.getData();
                    init();
                } else if (getSeriesBySkuIdEntity.isSuccess() && getSeriesBySkuIdEntity.getData() == null){
                    DToast.showLong("该商品已下架");
                    onBackPressed();
                }else {
                    DToast.showShort(getSeriesBySkuIdEntity.getErrors().get(0).getMessage());
                    Logger.d("请求获取数据失败=====>");
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Builds every section from mallSeriesListBean in a fixed order: banner, shelf overlay, scroll
     * settings, title and detail images. The SKU price block comes last, and it also triggers the
     * promotion and coupon sections. Only init calls this, and only with data present.
     */
    private void initAllViewByData() {
        // Warranty mode removes the buy bar and the selection label and arrow, since the spec row
        // does not open the dialog in that mode.
        if (!isWarranty) {
            llBottom.setVisibility(View.VISIBLE);
            tvSelectDescType.setText("已选：");
            iv_select_desc_type.setVisibility(View.VISIBLE);
        } else {
            tvSelectDescType.setText("");
            llBottom.setVisibility(View.GONE);
            iv_select_desc_type.setVisibility(View.GONE);
        }

        initBanner();

        // Any isDeploy value other than 1 shows the not-on-shelf overlay.
        if (mallSeriesListBean.getIsDeploy() != 1) {
            ll_no_shelves.setVisibility(View.VISIBLE);
        } else {
            ll_no_shelves.setVisibility(View.GONE);
        }
        initView();

        initTitle(mallSeriesListBean.getMallSeriesName());

        initGoodsDescListVIew();

        // Creates the spec presenter and selects the initial SKU. That selection drives the price,
        // promotion and coupon views, which is why this step follows the view setup above.
        initMallSkuInfo();

        // When the series reports that a coupon was sent, its message is pushed into the top
        // notification view.
        if ( mallSeriesListBean.isHasSendCoupon()   ) {
            topNotifyView.addData(mallSeriesListBean.getCouponMessage());
        }

        // For black card users who have not drawn the open-card gift, this fetches the open-card
        // coupons so that getCoupons can show their message.
        if ( mallSeriesListBean.isUserIsBlack() ) {
            mallSeriesListBean.isHasJoinGiftDrawed();
            boolean hasOpenCardDrawed = mallSeriesListBean.isHasOpenCardDrawed();
            if ( !hasOpenCardDrawed ) {
                getCoupons(MemberShipGrade.BLACK_CARD.getCode());
            }
        }

    }

    /**
     * Rebuilds the promotion area for selecthGoodsEntity. It first stops old timers and hides
     * every corner label, title and row. It then walks the series' SKU list, finds the entry whose
     * id matches the selected one ignoring case, and shows each of that entry's activities by
     * type: 1 gift, 2 discount, 3 flash sale, 4 black card gift. Types 1, 2 and 4 start a
     * timer-only countdown that reloads the page at the activity's end; type 3 uses the visible
     * countdown.
     */
    private void initActivityView() {
        stopActivityCountdowns();


        //恢复背景，隐藏所有边角标角
        iv_activty_left_top.setVisibility(View.GONE);
        iv_activty_left_bottom.setVisibility(View.GONE);
        iv_activty_right_top.setVisibility(View.GONE);
        iv_activty_right_bottom.setVisibility(View.GONE);
        tv_activity_title.setVisibility(View.GONE);
        ll_activityPrice_countdown.setVisibility(View.GONE);

        rl_activity_view.setVisibility(View.GONE);
        Logger.d("rl_activity_view====>");
        ll_gwp.setVisibility(View.GONE); //礼物
        activityV1Discount.setVisibility(View.GONE); //折扣
        rl_blackcard_gwp_type.setVisibility(View.GONE); //礼物


        // Requires selecthGoodsEntity to be set; initGoodsDescInfo sets it just before calling
        // this method.
        List<MallV1ShoppingCartListBean> mallV1SkuList = mallSeriesListBean.getMallV1SkuList();
        for (MallV1ShoppingCartListBean bean:mallV1SkuList){
            String listedSkuId = bean.getId() ;
            String selectedSkuId = selecthGoodsEntity.getId();
            if (StrUtil.isNotEmpty(selectedSkuId) && selectedSkuId.equalsIgnoreCase(listedSkuId)){
                List<SkuV1Activity> skuV1Activities = bean.getSkuV1Activity();
                // An empty activity list leaves everything hidden, as reset above.
                if ( skuV1Activities.size() > 0){


                    // Every activity gets its corner label, whatever its type;
                    // setTopViewSmallLabelImg ignores unknown positions.
                    for (int i = 0; i < skuV1Activities.size(); i++){
                        //边角标
                        setTopViewSmallLabelImg(skuV1Activities.get(i).getSmallLabelPosition(),skuV1Activities.get(i).getSmallLabelImg());

                        String activityType = skuV1Activities.get(i).getActivityType();

                        if ("1".equalsIgnoreCase(activityType)){ //1加赠（礼物）
                            tv_activityGifts_shortDesc.setText(skuV1Activities.get(i).getShortDesc());
                            rl_activity_view.setVisibility(View.VISIBLE);
                            Logger.d("rl_activity_view====>" + activityType);
                            ll_gwp.setVisibility(View.VISIBLE); //礼物
                            tv_gwp_activity_title.setText(skuV1Activities.get(i).getLabelTxt());


                            // Time left is activityEndTime minus estimated server now, where
                            // server now is the entry's currentTime plus the time passed since
                            // callApiTime. Example: an end of 500000, a currentTime of 400000 and
                            // 10000 elapsed locally give 90000 left.
                            startActivityCountdown((skuV1Activities.get(i).getActivityEndTime()) - (bean.getCurrentTime() + (System.currentTimeMillis() - callApiTime)));

                        } else if ("2".equalsIgnoreCase(activityType)){ //2折扣
                            tv_activityDiscount_shortDesc.setText(skuV1Activities.get(i).getShortDesc());
                            rl_activity_view.setVisibility(View.VISIBLE);
                            Logger.d("rl_activity_view====>" + activityType);
                            activityV1Discount.setVisibility(View.VISIBLE); //折扣

                            tv_activity_more_buy_title.setText(skuV1Activities.get(i).getLabelTxt());


                            // Same end-time calculation as the gift case.
                            startActivityCountdown((skuV1Activities.get(i).getActivityEndTime()) - (bean.getCurrentTime() + (System.currentTimeMillis() - callApiTime)));

                        } else if("3".equalsIgnoreCase(activityType)){ //3 秒杀

                            // The visible countdown is made visible for any flash-sale entry,
                            // whether or not the sale window is open.
                            countdown_tv.setVisibility(View.VISIBLE);

                            //秒杀活动
                            if ( (bean.getCurrentTime() + (System.currentTimeMillis() - callApiTime)) > skuV1Activities.get(i).getActivityBeginTime()
                                &&  (bean.getCurrentTime() + (System.currentTimeMillis() - callApiTime)) < skuV1Activities.get(i).getActivityEndTime() ) {//活动中

                                // The window is open when begin < estimated server now < end.
                                // Example: begin 100000, end 200000, currentTime 150000 and 2000
                                // elapsed put now at 152000, inside the window, so both titles get
                                // the label text.
                                tv_activity_bottom_title.setText(skuV1Activities.get(i).getLabelTxt());
                                tv_activity_title.setText(skuV1Activities.get(i).getLabelTxt());
                                tv_activity_title.setVisibility(View.VISIBLE);

                                // Counts down the same end-time difference as the other types, but
                                // on the visible view.
                                countdown_tv.start((skuV1Activities.get(i).getActivityEndTime()) - (bean.getCurrentTime() + (System.currentTimeMillis() - callApiTime)));
                                // When it ends, the view hides, the spec dialog is dismissed if
                                // the presenter exists, and the page reloads through
                                // clearDataAndInit.
                                countdown_tv.setOnCountdownEndListener(cv -> {
                                    countdown_tv.setVisibility(View.GONE);
                                    if (commodityPresenter_rxJava !=null){
                                        commodityPresenter_rxJava.dismissDialog();
                                    }
                                    clearDataAndInit();
                                });
                                // While the sale window is open, this replaces the price chosen
                                // in initGoodsDescInfo.
                                tvPrice.setText(bean.getActivityPrice());

                                // The activity-price countdown strip shows only when the SKU has
                                // neither a member price nor a fee-deduce price; either one keeps
                                // it hidden.
                                String memberPrice = selecthGoodsEntity.getJoinMemberPrice();
                                String feeDeducePrice = selecthGoodsEntity.getFeeDeducePrice();
                                if (StrUtil.isNotEmpty(memberPrice) || StrUtil.isNotEmpty(feeDeducePrice)){
                                    ll_activityPrice_countdown.setVisibility(View.GONE);
                                } else {
                                    ll_activityPrice_countdown.setVisibility(View.VISIBLE);
                                }

                            } else {//不在活动时间内

                                // Before or after the window, the strip stays hidden, the title
                                // stays hidden from the reset, and the price set in
                                // initGoodsDescInfo stays.
                                ll_activityPrice_countdown.setVisibility(View.GONE);

                            }

                        } else if ("4".equalsIgnoreCase(activityType)){ //4 黑卡加赠

                            // Type 4 shows the black card gift row with a fixed title and also the
                            // plain gift row. It then schedules a reload at its end time, as types
                            // 1 and 2 do.
                            rl_blackcard_gwp_type.setVisibility(View.VISIBLE); //礼物

                            tv_blackcard_gwpView_title.setText("黑卡加赠");

                            tv_blackcard_gwp_desc_content.setText(skuV1Activities.get(i).getShortDesc());

                            Logger.d("rl_activity_view====>" + activityType);
                            ll_gwp.setVisibility(View.VISIBLE); //礼物


                            startActivityCountdown((skuV1Activities.get(i).getActivityEndTime()) - (bean.getCurrentTime() + (System.currentTimeMillis() - callApiTime)));

                        }
                    }



                }
            }
        }

    }

    /**
     * Loads the label image into the corner named by smallLabelPosition, compared ignoring case,
     * and shows that corner. An unmatched position does nothing. It never hides a corner; that is
     * left to the reset in initActivityView.
     */
    private void setTopViewSmallLabelImg(String smallLabelPosition, String smallLabelImg) {
        if ("leftUp".equalsIgnoreCase(smallLabelPosition)){//左上
            GlideUtils.loadUrlImgAndGIF(activity, smallLabelImg, iv_activty_left_top);
            iv_activty_left_top.setVisibility(View.VISIBLE);
        }else if ("leftDown".equalsIgnoreCase(smallLabelPosition)){//左下
            GlideUtils.loadUrlImgAndGIF(activity, smallLabelImg, iv_activty_left_bottom);
            iv_activty_left_bottom.setVisibility(View.VISIBLE);
        }else if ("rightUp".equalsIgnoreCase(smallLabelPosition)){//右上
            GlideUtils.loadUrlImgAndGIF(activity, smallLabelImg, iv_activty_right_top);
            iv_activty_right_top.setVisibility(View.VISIBLE);
        }else if ("rightDown".equalsIgnoreCase(smallLabelPosition)){//右下
            GlideUtils.loadUrlImgAndGIF(activity, smallLabelImg, iv_activty_right_bottom);
            iv_activty_right_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the struck-through original price and the pull-zoom scroll container. On each
     * scroll, the listener checks whether the detail title bar is on screen and, if so, stops
     * scrolling inside the detail fragment. It then tracks the black card reminder's visibility
     * for analytics. The other callbacks only print positions.
     */
    @Override
    public void initView() {
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        tvOriginPrice.getPaint().setAntiAlias(true);//抗锯齿

        // Values come from the fields declared further down: parallax and zoom on, sensitivity
        // 1.5, rebound 500 ms.
        pzv.setIsParallax(isParallax);
        pzv.setIsZoomEnable(isZoomEnable);
        pzv.setSensitive(sensitive);
        pzv.setZoomTime(zoomTime);
        pzv.setOnScrollListener(new PullZoomView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                System.out.println("onScroll   t:" + t + "  oldt:" + oldt);
                Rect visibleVieRect = new Rect();
                // getLocalVisibleRect returns true when any part of the title layout is visible.
                if (ll_goods_desc_title_Layout.getLocalVisibleRect(visibleVieRect) && goodsDetailFragment != null) { //在顶部
                    goodsDetailFragment.stopScroll();
                }
                watchShowBlackcar();
            }

            @Override
            public void onHeaderScroll(int currentY, int maxY) {
                System.out.println("onHeaderScroll   currentY:" + currentY + "  maxY:" + maxY);
            }

            @Override
            public void onContentScroll(int l, int t, int oldl, int oldt) {
                System.out.println("onContentScroll   t:" + t + "  oldt:" + oldt);
            }
        });
        pzv.setOnPullZoomListener(new PullZoomView.OnPullZoomListener() {
            @Override
            public void onPullZoom(int originHeight, int currentHeight) {
                System.out.println("onPullZoom  originHeight:" + originHeight + "  currentHeight:" + currentHeight);

            }

            @Override
            public void onZoomFinish() {
                System.out.println("onZoomFinish");
            }
        });
    }


    /**
     * Logs the black card reminder impression on each change from hidden to visible.
     * isShowBlackcard starts true, so scrolling logs nothing until the view has been out of sight
     * once; initGoodsDescInfo logs the first impression instead.
     */
    private void watchShowBlackcar() {
        boolean isShow = isViewVisible(pzv,blackCardShoppingCartReminderPriceView);
        if (  isShow && !isShowBlackcard ) {
            isShowBlackcard = true;
            reportShowBlackcard();
        } else if ( !isShow ) {
            isShowBlackcard = false;
        }
    }

    /**
     * Sends the impression event, with the series name when data is loaded.
     */
    private void reportShowBlackcard() {
        Map<String, String> map = new HashMap<>();
        if ( mallSeriesListBean != null ) {
            map.put("sku", mallSeriesListBean.getMallSeriesName());
        }
        UmAnalyzeUtils.logEvent(activity,"ec.product.showBlackcard",map);
    }

    /**
     * Returns true when some part of targetView is visible on screen.
     */
    private boolean isViewVisible(PullZoomView scrollView, View targetView ) {
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        return targetView.getLocalVisibleRect(scrollBounds);
    }

    /**
     * Attaches the cart-count badge to the cart icon at zero. initUserMallShoppingCartSkuCountAll
     * and the add-to-cart animation later rebind it with the same style and the real count.
     */
    private void initBadge() {
        badge = new QBadgeView(activity);
        badge.bindTarget(ll_icon_cart)
                .setBadgeNumber(0)
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .setGravityOffset(20, 5, true)
                .setBadgeBackgroundColor(0xFFFF8FB1)
                .setBadgeTextColor(0xFFFFFFFF);
    }

    /**
     * Pull-zoom settings applied in initView.
     */
    private boolean isParallax = true;//是否开启视差效果，默认支持
    private boolean isZoomEnable = true;//是否开启缩放

    private float sensitive = 1.5f;//灵敏度
    private int zoomTime = 500;//回弹时间 毫秒

    /**
     * Image entries that carry on-screen bounds: one per banner image and one per detail image.
     */
    private ArrayList<ThumbViewBean> mBannerThumbViewInfoList = new ArrayList<>();
    private ArrayList<ThumbViewBean> mGoodsThumbViewInfoList = new ArrayList<>();

    /**
     * Creates the spec presenter for this series' SKUs and picks the initial SKU. Each deployed
     * SKU found in the loop calls initGoodsDescInfo with the first deployed SKU, so that SKU ends
     * up shown. When no SKU is deployed, the first SKU in the list is shown.
     */
    private void initMallSkuInfo() {
        dataBeans = mallSeriesListBean.getMallV1SkuList();
        commodityPresenter_rxJava = new CommodityPresenter_RxJava(activity, this, dataBeans);
        // Any dismissal, after a choice or a cancel, refreshes the price and promotions from the
        // presenter's current selection.
        commodityPresenter_rxJava.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MallV1ShoppingCartListBean selectGoods = commodityPresenter_rxJava.getSelectGoods();
                initGoodsDescInfo(selectGoods);
            }
        });

        List<MallV1ShoppingCartListBean> mallV1SkuList = dataBeans;

        List<MallV1ShoppingCartListBean> deployList = new ArrayList<>();
        for (int i = 0; i < mallV1SkuList.size(); i++) {
            MallV1ShoppingCartListBean bean = mallV1SkuList.get(i);
            if (bean.getIsDeploy() == 1) {
                deployList.add(bean);
                initGoodsDescInfo(deployList.get(0));
            }
        }
        if (deployList.size() == 0) {
            initGoodsDescInfo(mallV1SkuList.get(0));
        }

    }

    /**
     * 获取购物车数量
     */
    private void initUserMallShoppingCartSkuCountAll() {
        // Fetches the cart total on each resume and shows it on the badge. The count arrives as a
        // string and is parsed to an int. An unsuccessful response shows the first server error,
        // and request errors are ignored.
        homeAboutBiz.userMallShoppingCartSkuCountAll(UserManager.getInstance().getToken())
                .subscribe(new Subscriber<UserMallShoppingCartSkuCountAllEntity>() {
                    @Override
                    public void onNext(UserMallShoppingCartSkuCountAllEntity userMallShoppingCartSkuCountAllEntity) {
                        if (userMallShoppingCartSkuCountAllEntity.isSuccess()) {
                            // The badge shows cartCount, which addSkuToCart later raises locally.
                            cartCount = Integer.parseInt(userMallShoppingCartSkuCountAllEntity.getData());
                            badge.bindTarget(ll_icon_cart)
                                    .setBadgeNumber(cartCount)
                                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                                    .setGravityOffset(20, 5, true)
                                    .setBadgeBackgroundColor(0xFFFF8FB1)
                                    .setBadgeTextColor(0xFFFFFFFF);
                        } else {
                            DToast.showShort(userMallShoppingCartSkuCountAllEntity.getErrors().get(0).getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * hasReportShowBlackcard limits the impression log in initGoodsDescInfo to once per activity
     * instance. isShowBlackcard holds the last visibility seen by watchShowBlackcar.
     */
    private boolean hasReportShowBlackcard = false;
    private boolean isShowBlackcard = true;



    /**
     * Reads the launch extras: the ids to load, warranty mode, the delayed request's method, path,
     * body and delay in seconds, and the analytics sources. A non-empty statistics extra becomes
     * sourcePage ahead of the sourcePage extra. durationTime defaults to 0, which turns off the
     * delayed request.
     */
    private void initIntent() {
        Intent intent = getIntent();
        skuId = intent.getStringExtra("skuId");
        seriesId = intent.getStringExtra("seriesId");
        isWarranty = intent.getBooleanExtra("isWarranty", false);
        durationTime = intent.getIntExtra("durationTime", 0);
        requestPath = intent.getStringExtra("requestPath");
        requestMethod = intent.getStringExtra("requestMethod");
        requestPostBody = intent.getStringExtra("postBody");
        sourceH5 = intent.getStringExtra("sourceH5");

        String statistics = intent.getStringExtra("statistics");
        if ( StrUtil.isNotEmpty(statistics) ) {
            sourcePage = statistics;
        } else {
            sourcePage = intent.getStringExtra("sourcePage");
        }

        Logger.d("skuId" + skuId);
        Logger.d("seriesId" + seriesId);

    }

    /**
     * Starts a one-shot timer when both a delay and a request method came with the intent; when it
     * finishes, requestApi sends the request. Example: a durationTime of 15 gives a 15000 ms timer
     * that ticks each second and does nothing on the ticks.
     */
    private void initCountdownSet(){
        if(durationTime!=0 && StrUtil.isNotEmpty(requestMethod)){
            timer = new CountDownTimer(1000L * durationTime, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    requestApi(requestMethod,requestPath,requestPostBody);
                }
            };
            timer.start();
        }
        // Cleared after the first pass, whether or not a timer started, so later init runs on
        // resume or reload start no second timer.
        durationTime =0;
    }

    /**
     * Sends the delayed request as GET or POST, comparing the method ignoring case; any other
     * method sends nothing. The response object is serialized to JSON and parsed as AddPointBean.
     * When it succeeded and reports added points, its message is shown. Parse failures and request
     * errors are swallowed.
     */
    private void requestApi(String requestMethod,String requestPath,String postBody) {
        Subscriber<Object> subscriber = new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                try {
                    AddPointBean addPointBean = GsonUtil.GsonToBean(GsonUtil.GsonString(o), AddPointBean.class);
                    if (addPointBean.success ) {
                        if ( addPointBean.data != null && addPointBean.data.addPoint ) {
                            DToast.showLong(addPointBean.data.msg);
                        }
                    }
                } catch (Exception e) {

                }

            }
        };

        if (requestMethod.equalsIgnoreCase("GET")) {
            homeAboutBiz.get(requestPath).subscribe(subscriber);
        } else if(requestMethod.equalsIgnoreCase("POST")){
            homeAboutBiz.post(requestPath,postBody).subscribe(subscriber);
        }
    }


    /**
     * Runs on a banner click and gives every banner image entry the banner's on-screen bounds; the
     * clicked position is not used.
     */
    private void initBigPicView(int position) {
        if (mBannerThumbViewInfoList != null) {
            setRect(banner, mBannerThumbViewInfoList);
        }
    }

    /**
     * Gives each entry the same rectangle: the global visible bounds of bigview.
     */
    private void setRect(View bigview, ArrayList<ThumbViewBean> infoList) {
        for (ThumbViewBean info : infoList) {
            Rect bounds = new Rect();
            bigview.getGlobalVisibleRect(bounds);
            info.setBounds(bounds);
        }
    }

    /**
     * Rebuilds the banner from the series' main images. The counter starts at 1 when the image
     * list is non-null and at 0 when it is null, and the total is the list size. Autoplay advances
     * every 3000 ms.
     */
    private void initBanner() {
        // 重新加载时避免图片重复累加
        bannerImages.clear();
        mBannerThumbViewInfoList.clear();
        if (mallSeriesListBean.getMallSeriesMainImg() != null) {
            bannerImages.addAll(mallSeriesListBean.getMallSeriesMainImg());
            tvBannerCurrentNum.setText("1");
        } else {
            tvBannerCurrentNum.setText("0");
        }
        tvBannerTotalNum.setText(bannerImages.size() + "");
        banner.setBannerStyle(0);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerImages);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // onPageSelected is zero-based, so the counter shows position + 1.
                if (tvBannerCurrentNum != null)
                    tvBannerCurrentNum.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setPlaceholder(R.drawable.banner_placeholder);//占位图
        // A banner click records on-screen bounds for the banner thumbnail entries.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                initBigPicView(i);
            }
        });

        // One ThumbViewBean per image, refilled after the clear at the top.
        for (int i = 0; i < bannerImages.size(); i++)
            mBannerThumbViewInfoList.add(new ThumbViewBean(bannerImages.get(i)));
    }

    /**
     * Shows dataBean as the selection. It sets the black card discount and first-order prices, the
     * warranty tag, the current and original price, the reminder banner, the name, the subtitle
     * and the thumbnail. It then rebuilds the promotions and coupons for that SKU. It returns at
     * once while no series is loaded.
     */
    private void initGoodsDescInfo(MallV1ShoppingCartListBean dataBean) {
        if (mallSeriesListBean == null) {
            return;
        }
        selecthGoodsEntity = dataBean;

        // The discount view shows only when the SKU has a discount value, and that value is joined
        // into the member discount sentence.
        if ( StrUtil.isNotEmpty(dataBean.getDiscountValue()) ) {
            blackCardDiscountPriceView.updateContent(selecthGoodsEntity.getFeeDeducePrice(), "会员尊享折上" + selecthGoodsEntity.getDiscountValue() + "折 本单立减 ", "");
            blackCardDiscountPriceView.setVisibility(View.VISIBLE);
        } else {
            blackCardDiscountPriceView.setVisibility(View.GONE);
        }
        String joinMemberPrice = selecthGoodsEntity.getJoinMemberPrice();
        if (StrUtil.isNotEmpty(joinMemberPrice) ) {
            blackCardFirstOrderPriceView.setPriceText(joinMemberPrice);
            blackCardFirstOrderPriceView.setVisibility(View.VISIBLE);
        } else {
            blackCardFirstOrderPriceView.setVisibility(View.GONE);
        }

        //是否显示质保年
        if (dataBean.getIsViewWarranty() == 0) {
            warranty_year.setVisibility(View.GONE);
        } else {
            warranty_year.setVisibility(View.VISIBLE);
        }

        // The shown price is activityPrice when it parses to a nonzero number, otherwise the sell
        // price. Example: an empty activity price becomes "0.0", which parses to 0.0, so a sell
        // price of "199" is shown; an activity price of "159" is shown as it is.
        String activityPrice = "0.0";
        if (StrUtil.isNotEmpty(selecthGoodsEntity.getActivityPrice())) {
            activityPrice = selecthGoodsEntity.getActivityPrice();
        }
        String mallSkuSellPrice = selecthGoodsEntity.getMallSkuSellPrice();

        if (Double.parseDouble(activityPrice) == 0.0) {
            activityPrice = mallSkuSellPrice;
        }

        tvPrice.setText(activityPrice);

        String originPrice =selecthGoodsEntity.getMallSkuOriginPrice();

        // The comparison is between strings, so the original price appears whenever its text
        // differs from the shown price's text.
        if( !TextUtils.equals(originPrice,activityPrice) ) {//原价和现价不一致，才显示原价。
            tvOriginPrice.setVisibility(View.VISIBLE);
            tvOriginPrice.setText("¥ "+ DataFormatUtils.formatShopPrice(originPrice));
        } else {
            tvOriginPrice.setVisibility(View.GONE);
        }

        GreetingsDto greetingsDto = selecthGoodsEntity.getGreetingsDto();
        // A greeting from the server shows the black card reminder; the first time it is shown in
        // this activity, the impression is logged.
        if ( greetingsDto != null ) {

            blackCardShoppingCartReminderPriceView.updateContent(greetingsDto.getGreetingsRight(), greetingsDto.getGreetingsLeft(), greetingsDto.getGreetingsBgImg());
            blackCardShoppingCartReminderPriceView.setVisibility(View.VISIBLE);
            if ( !hasReportShowBlackcard ) {
                hasReportShowBlackcard = true;
                reportShowBlackcard();
            }
        } else {
            blackCardShoppingCartReminderPriceView.setVisibility(View.GONE);
        }

        tvMallSkuFullName.setText(dataBean.getMallSkuFullName() + "");
        //质保商品显示质保描述，否则显示副标题
        String warranty = "";
        if (isWarranty) {
            warranty = "质保商品：";
        }
        String subtitle = dataBean.getMallSkuSubtitle() + "";
        tvMallSkuSubtitle.setText(isWarranty? warranty:subtitle);

        GlideUtils.loadUrlImgAndGIF(activity, dataBean.getMallSkuMainImg(), iv_select_desc_icon);//显示图片
        tv_select_desc_content.setText(dataBean.getMallSkuSmallText());
        // The listener is set again on every selection change. It logs the open event before the
        // null and warranty checks, then opens the spec dialog as operation 0 with the add-to-cart
        // label.
        rlSelectType.setOnClickListener(v -> {
            MobclickAgent.onEvent(activity,"ec.spec.open");
            if (commodityPresenter_rxJava == null) {
                return;
            }
            if (isWarranty) {//质保卡可不点击
                return;
            }
            operationTYpe = 0;
            commodityPresenter_rxJava.setNextButtonContent(getString(R.string.add_to_cart));
            commodityPresenter_rxJava.showDialog();
        });

        // Both steps read selecthGoodsEntity or the series data set above.
        initActivityView();
        initCouponListVIew();

    }

    /**
     * Shows the coupon strip when the series has any user coupons. The strip is a horizontal list
     * holding only coupons of type deduction, and tapping an item opens the coupon page. With no
     * user coupons, the strip is hidden.
     */
    private void initCouponListVIew() {
        if ( mallSeriesListBean != null && mallSeriesListBean.getUserCouponList() != null && mallSeriesListBean.getUserCouponList().size()>0){


            rl_activity_view.setVisibility(View.VISIBLE);
            Logger.d("rl_activity_view===VISIBLE=>");
            ll_userCouponList.setVisibility(View.VISIBLE);
            coupon_recycleView.setFocusable(false);
            coupon_recycleView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
            coupon_recycleView.setLayoutManager(layoutManager);
            coupon_recycleView.setNestedScrollingEnabled(false);

            // A new adapter is built on each call, so the list contents are replaced rather than
            // added to.
            BaseQuickAdapter<MallUserCouponDto, BaseViewHolder> equityAdapter = new BaseQuickAdapter<MallUserCouponDto, BaseViewHolder>(R.layout.item_goods_desc_coupon_list) {
                @Override
                protected void convert(BaseViewHolder helper, MallUserCouponDto item) {
                    // 格式：满额|减额（单位：分）
                    String couponTypeEffect = item.getCouponTypeEffect();
                    // couponTypeEffect is split at the bar into fill and reduce amounts in fen. An
                    // entry with fewer than two parts leaves the item's price text unset.
                    String[] split = couponTypeEffect.split("\\|");
                    if ( split != null && split.length >= 2 ) {
                        int fillAmount = Integer.parseInt(split[0]);
                        int reduceAmount = Integer.parseInt(split[1]);
                        Logger.d("订单类型券 - 抵扣券 - 符合满减 - 可使用 fillAmount = " + fillAmount + " --- reduceAmount = " + reduceAmount);
                        // Whole-yuan reductions print as integers, others as a decimal. Example:
                        // "10000|2000" gives 满100减20元, while "10000|1550" passes 15.5 to
                        // fomatDouble. The fill amount uses integer division, so 9950 prints as
                        // 99.
                        if( (String.valueOf(reduceAmount)).endsWith("00")){
                            helper.setText(R.id.tv_coupon_price, "满" + fillAmount / 100 + "减" + reduceAmount/100 + "元");
                        } else {
                            helper.setText(R.id.tv_coupon_price, "满" + fillAmount / 100 + "减" + DataFormatUtils.fomatDouble(Double.parseDouble(((reduceAmount/100.0)+""))) + "元");
                        }

                    }
                    helper.getView(R.id.iv_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startCouponActivity();
                        }
                    });

                }
            };
            coupon_recycleView.setAdapter(equityAdapter);

            List<MallUserCouponDto> userCouponList = new ArrayList<>();
            for ( MallUserCouponDto dto: mallSeriesListBean.getUserCouponList()) {
                // Only coupons whose type equals deduction are listed.
                if ("deduction".equals(dto.getCouponType())){
                    userCouponList.add(dto);
                }
            }
            equityAdapter.setNewData(userCouponList);
        } else {
            ll_userCouponList.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the detail images and sets up the detail pager while goodsDetailFragment is still
     * null: it sizes the pager and gives it a one-page adapter whose fragment shows those images.
     * Once the adapter has created the fragment, later calls only refresh goodsImages.
     */
    private void initGoodsDescListVIew() {

        // A null detail list keeps the previous images.
        if( mallSeriesListBean.getMallSeriesDetailsImg()!=null){
            goodsImages.clear();
            goodsImages.addAll(mallSeriesListBean.getMallSeriesDetailsImg());
        }

        //设置ViewPager2
        if (goodsDetailFragment == null) {
            ViewGroup.LayoutParams layoutParams = vp2GoodsDetails.getLayoutParams();
            // Example: no images gives height 0, which hides the pager; one or more images give
            // the full screen height.
            layoutParams.height = goodsImages.isEmpty() ? 0 : Screen.getScreenHeight(activity);
            vp2GoodsDetails.setLayoutParams(layoutParams);
            vp2GoodsDetails.setAdapter(new FragmentStateAdapter(this) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    // The fragment is kept so that initView's scroll listener can stop its
                    // scrolling; this runs whenever the pager needs its only page.
                    goodsDetailFragment = GoodsDetailFragment.newInstance(goodsImages);
                    return goodsDetailFragment;
                }

                @Override
                public int getItemCount() {
                    return 1;
                }
            });
            // With saving turned off, the pager keeps no saved view state across recreation.
            vp2GoodsDetails.setSaveEnabled(false);
        }
        for (int i = 0; i < goodsImages.size(); i++)
            mGoodsThumbViewInfoList.add(new ThumbViewBean(goodsImages.get(i)));


    }

    /**
     * 倒退计算ImageInfo
     */
    private void computeBoundsBackward(int firstCompletelyVisiblePos) {
        for (int i = firstCompletelyVisiblePos; i < mGoodsThumbViewInfoList.size(); i++) {
            View itemView = linearLayoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.iv_item);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mGoodsThumbViewInfoList.get(i).setBounds(bounds);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Refreshes the cart count and reloads the page on every resume, since onPause cleared the
     * data, then resumes banner autoplay.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initUserMallShoppingCartSkuCountAll();
        init();
        if(banner!=null)banner.startAutoPlay();
    }


    @Override
    protected void onPause() {
        super.onPause();
        dismissLoading();
        // Clearing the data makes the next onResume fetch it fresh; the loading indicator is
        // dismissed so it does not stay up.
        mallSeriesListBean = null;
        if(banner!=null)banner.stopAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The banner is released here, and initBanner starts it again on the next load.
        if(banner!=null)banner.releaseBanner();
    }

    @Override
    protected void onDestroy() {
        // Cancels the delayed-request timer, every promotion countdown and any open promotion
        // dialog before the activity goes away.
        if (timer != null) {
            timer.cancel();
        }
        stopActivityCountdowns();
        if ( shopGwpDescDialog != null ) {
            shopGwpDescDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Sets up the top bar with a back button, the series name in black, and a consulting button
     * that opens customer chat.
     */
    private void initTitle(String title) {
        View statusBar = findViewById(R.id.topBar);
        TopBarManager topBar = new TopBarManager(activity, statusBar);
        topBar.setLeftBackIcon(true, view -> onBackPressed());
        topBar.setTitleStyled(true,title,getResources().getColor(R.color.black));
        topBar.setRightButton(true,getResources().getDrawable(R.drawable.online_consulting_icon, null), "", v -> {
            startSobotChat();
        });
        topBar.setLeftBackBlack();
    }

    /**
     * Opens the chat with the selected SKU and logs the contact event with the product detail page
     * as the source.
     */
    public void startSobotChat() {
        ZhiChiHelper.startSobotChat(activity, selecthGoodsEntity);
        String page = "商详";
        UmAnalyzeUtils.logEvent(activity, "contactCC", UmAnalyzeUtils.generateUmParams(Pair.create("sourcePage", page)));
    }

    /**
     * Opens the cart in the shop container and passes this page as sourcePage.
     */
    public void goCart(View view) {
        MobclickAgent.onEvent(activity,"ec.product.cart");
        Bundle bundle = new Bundle();
        bundle.putString("sourcePage","产品详情页");
        startShopCarContainerActivity(ShopCarFragmentV1.class.getCanonicalName(),bundle);
    }

    /**
     * Logs the add-to-cart tap and opens the spec dialog as operation 1 with the confirm label; it
     * does nothing before the presenter exists.
     */
    public void addCart(View view) {
        if (commodityPresenter_rxJava == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        if ( mallSeriesListBean != null ) {
            map.put("sku", mallSeriesListBean.getMallSeriesName());
        }

        UmAnalyzeUtils.logEvent(activity,"ec.prodctDetail.addToCart",map);

        operationTYpe = 1;
        commodityPresenter_rxJava.setNextButtonContent(getString(R.string.sure));
        commodityPresenter_rxJava.showDialog();
    }

    /**
     * Opens the spec dialog as operation 2 with the confirm label, then logs the buy tap; it does
     * nothing before the presenter exists.
     */
    public void buyNow(View view) {
        if (commodityPresenter_rxJava == null) {
            return;
        }
        operationTYpe = 2;
        commodityPresenter_rxJava.setNextButtonContent(getString(R.string.sure));
        commodityPresenter_rxJava.showDialog();

        Map<String, String> map = new HashMap<>();
        if ( mallSeriesListBean != null ) {
            map.put("sku", mallSeriesListBean.getMallSeriesName());
        }

        UmAnalyzeUtils.logEvent(activity,"ec.prodctDetail.buy",map);

    }


    /**
     * Only defers to the base class; the load-failure paths call it to close the page.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 选中商品变化时的回调
     *
     * @param mMallSkuMainImgList 商品主图列表
     * @param mMallSkuSellPrice   售卖价格
     */
    @Override
    public void changeData(List<String> mMallSkuMainImgList, String mMallSkuSellPrice) {
        // changeData, refreshSuccess and parentName only log what the presenter reports.
        Logger.d(mMallSkuMainImgList.toArray() + mMallSkuSellPrice);
    }

    @Override
    public void refreshSuccess(String mMallSkuSellPrice, String parentName) {
        Logger.d(mMallSkuSellPrice + mMallSkuSellPrice);
    }

    @Override
    public void parentName(String parentName) {
        Logger.d(parentName);
    }

    /**
     * 选择完规格后回调：加入购物车或立即购买
     */
    @Override
    public void inputOrderMessage(Object Entity, int sku) {
        // Called by the spec dialog with the chosen SKU and sku, which is passed on as the
        // quantity. The chosen SKU becomes selecthGoodsEntity, then operationTYpe decides the
        // action. Operations 0 and 1 add to the cart and log, and 0 also updates the spec row's
        // image and text. Operation 2 builds a one-line order and opens the order page.
        selecthGoodsEntity = (MallV1ShoppingCartListBean) Entity;
        Logger.d(Entity.toString());
        if (commodityPresenter_rxJava!=null){

            if (operationTYpe == 0) {//选择购买
                addSkuToCart(selecthGoodsEntity.getId(), sku);
                GlideUtils.loadUrlImgAndGIF(activity, selecthGoodsEntity.getMallSkuMainImg(), iv_select_desc_icon);
                tv_select_desc_content.setText(selecthGoodsEntity.getMallSkuSmallText());

                //确认加到购物车

                Map<String, String> map = new HashMap<>();
                if ( mallSeriesListBean != null ) {
                    map.put("sku", mallSeriesListBean.getMallSeriesName());
                }
                UmAnalyzeUtils.logEvent(activity,"ec.product.addtocart.spec",map);
            } else if (operationTYpe ==1){
                addSkuToCart(selecthGoodsEntity.getId(), sku);

                Map<String, String> map = new HashMap<>();
                if ( mallSeriesListBean != null ) {
                    map.put("sku", mallSeriesListBean.getMallSeriesName());
                }

                UmAnalyzeUtils.logEvent(activity,"ec.product.addtocart.spec",map);

            } else if (operationTYpe == 2) {

                // The order line uses the same price rule as initGoodsDescInfo: a nonzero activity
                // price, otherwise the sell price.
                String mallSkuMainImg = selecthGoodsEntity.getMallSkuMainImg();
                String id = selecthGoodsEntity.getId();
                String seriesId = selecthGoodsEntity.getSeriesId();
                String mallSkuFullName = selecthGoodsEntity.getMallSkuFullName();
                String mallSkuSmallText = selecthGoodsEntity.getMallSkuSmallText();
                String activityPrice;
                if (StrUtil.isNotEmpty(selecthGoodsEntity.getActivityPrice())) {
                    activityPrice = selecthGoodsEntity.getActivityPrice();
                } else {
                    activityPrice = "0.0";
                }

                String mallSkuSellPrice = selecthGoodsEntity.getMallSkuSellPrice();
                if (Double.parseDouble(activityPrice) == 0.0) {
                    activityPrice = mallSkuSellPrice;
                }

                MallV1ShoppingCartListBean itemsBean = new MallV1ShoppingCartListBean(
                        mallSkuFullName,
                        id,
                        seriesId,
                        String.valueOf(sku),
                        mallSkuMainImg,
                        String.valueOf(activityPrice),
                     mallSkuSmallText);

                Logger.d("ShopcarProductItemBean：", GsonUtil.GsonString(itemsBean));
                ShopcarProductBean shopcarProductBean = new ShopcarProductBean(true, itemsBean);
                Double.parseDouble(activityPrice);

                // The dialog is dismissed first, and the order page opens after timer's 150 delay.
                commodityPresenter_rxJava.dismissDialog();
                timer(150L, aLong -> {
                    ArrayList<ShopcarProductBean> mList = new ArrayList<>();
                    mList.add(shopcarProductBean);

                    List<BuySkuListRequest.BuySkuListBean> buySkuList = new ArrayList<>();

                    // One BuySkuListBean per line, made from the line's count and SKU id.
                    for (ShopcarProductBean bean:mList){
                        String skuCount = bean.getItemsBean().getShoppingCartSkuCount();
                        String shoppingCartSkuId = bean.getItemsBean().getId();
                        BuySkuListRequest.BuySkuListBean buySkuListBean = new BuySkuListRequest.BuySkuListBean(skuCount, shoppingCartSkuId);
                        buySkuList.add(buySkuListBean);
                    }
                    NewPayOrderActivity.start(activity,buySkuList, mList,1,null);

                    Map<String, String> map = new HashMap<>();
                    if ( mallSeriesListBean != null ) {
                        map.put("sku", mallSeriesListBean.getMallSeriesName());
                    }
                    UmAnalyzeUtils.logEvent(activity,"ec.product.purchase.spec",map);
                });


            }
        }
    }

    /**
     * 加入购物车
     */
    private void addSkuToCart(String skuId, int skuCount) {
        // Adds skuCount of the SKU to the server cart. On success, it shows any popup text and
        // animates the dialog's product photo onto the cart icon. The dialog closes in
        // onCompleted. A request error shows a toast and leaves the dialog open, and an
        // unsuccessful response shows the first server error.
        showLoading();
        homeAboutBiz.addSkuToCart(UserManager.getInstance().getToken(),
                skuId, "" + skuCount)
                .subscribe(new Subscriber<AddSkuToCartEntity>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                        commodityPresenter_rxJava.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        DToast.showShort(R.string.request_error);
                    }

                    @Override
                    public void onNext(AddSkuToCartEntity addSkuToCartEntity) {
                        if (addSkuToCartEntity.isSuccess() && addSkuToCartEntity.getData() != null) {

                            if (StrUtil.isNotEmpty(addSkuToCartEntity.getPopup())){
                                DToast.showShort(addSkuToCartEntity.getPopup());
                            }
                            dismissLoading();
                            ImageView ivShopPhoto = commodityPresenter_rxJava.getIvShopPhoto();
                            //添加到购物车
                            AnimatorUtils.doCartAnimator(activity, ivShopPhoto, iv_icon_cart, rl_container, new AnimatorUtils.OnAnimatorListener() {
                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    // Only operations 0 and 1 raise the badge. Example: a
                                    // cartCount of 3 and a skuCount of 2 show 5 until the next
                                    // resume fetches the server total.
                                    if (operationTYpe == 0 || operationTYpe == 1) {
                                        cartCount += skuCount;
                                        badge.bindTarget(ll_icon_cart)
                                                .setBadgeNumber(cartCount)
                                                .setBadgeGravity(Gravity.TOP | Gravity.END)
                                                .setGravityOffset(20, 5, true)
                                                .setBadgeBackgroundColor(0xFFFF8FB1)
                                                .setBadgeTextColor(0xFFFFFFFF);
                                    }
                                }
                            });
                        } else {
                            DToast.showShort(addSkuToCartEntity.getErrors().get(0).getMessage());
                        }
                    }
                });
    }


    /**
     * 点击图片区
     */
    @Override
    public void onImgClick(View imageView, int position) {
        // Builds entries for the presenter's SKU images and gives each the clicked view's
        // on-screen bounds.
        ArrayList<ThumbViewBean> mThumbViewSubInfoList = new ArrayList<>();
        List<String> mMallSkuMainImgList = commodityPresenter_rxJava.getmMallSkuMainImgList();
        for (int i = 0; i < mMallSkuMainImgList.size(); i++)
            mThumbViewSubInfoList.add(new ThumbViewBean(mMallSkuMainImgList.get(i)));
        setRect(imageView, mThumbViewSubInfoList);
    }

    @Override
    public void complete(String msg) {
        TextUtils.isEmpty(msg);
    }


    /**
     * Opens the member center at the black card grade and logs the reminder tap with the series
     * name.
     */
    public void blackCardShoppingCartReminderPriceView() {
        MemberCenterActivity.start(activity, MemberShipGrade.BLACK_CARD.getCode());
        Map<String, String> map = new HashMap<>();
        if ( mallSeriesListBean != null ) {
            map.put("sku", mallSeriesListBean.getMallSeriesName());
        }

        UmAnalyzeUtils.logEvent(activity,"ec.prodctDetail.msg",map);
    }


    public void noShelves(View view) {
    }

    /**
     * Opens the coupon page only when the series has at least one user coupon.
     */
    public void startCouponActivity( ) {
        if(mallSeriesListBean != null && mallSeriesListBean.getUserCouponList() != null && mallSeriesListBean.getUserCouponList().size()>0){
            Intent intent = new Intent(activity, CouponActivity.class);
            startActivity(intent);
        }
    }


    /**
     * Tells the base class that this page uses a transparent status bar.
     */
    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    /**
     * 显示活动类型 1 的Dialog
     */
    public void showShopGwpType1Dialog() {
        // Finds the selected SKU in the series list and opens a ShopGwpDescDialog for each of its
        // type 1 activities, passing callApiTime with the SKU and the activity. The field keeps
        // the last dialog opened.
        List<MallV1ShoppingCartListBean> mallV1SkuList = mallSeriesListBean.getMallV1SkuList();
        for ( MallV1ShoppingCartListBean bean: mallV1SkuList) {
            String listedSkuId = bean.getId();
            String selectedSkuId = selecthGoodsEntity.getId();
            if (StrUtil.isNotEmpty(selectedSkuId) && selectedSkuId.equalsIgnoreCase(listedSkuId)){
                List<SkuV1Activity> skuV1Activities = bean.getSkuV1Activity();
                for ( SkuV1Activity skuV1Activity: skuV1Activities) {
                    if ("1".equalsIgnoreCase(skuV1Activity.getActivityType())) {
                        shopGwpDescDialog = new ShopGwpDescDialog(activity, callApiTime, bean, skuV1Activity) ;
                        shopGwpDescDialog.setCanceledOnTouchOutside(true);
                        shopGwpDescDialog.setCancelable(true);
                        shopGwpDescDialog.show();
                    }
                }
            }
        }
    }

    /**
     * 显示活动类型 4 的Dialog
     */
    public void showShopGwpType4Dialog() {
        // Same as the type 1 dialog, for the type 4 activities of the selected SKU.
        List<MallV1ShoppingCartListBean> mallV1SkuList = mallSeriesListBean.getMallV1SkuList();
        for ( MallV1ShoppingCartListBean bean: mallV1SkuList) {
            String listedSkuId = bean.getId();
            String selectedSkuId = selecthGoodsEntity.getId();
            if (StrUtil.isNotEmpty(selectedSkuId) && selectedSkuId.equalsIgnoreCase(listedSkuId)){
                List<SkuV1Activity> skuV1Activities = bean.getSkuV1Activity();
                for ( SkuV1Activity skuV1Activity: skuV1Activities) {
                    if ("4".equalsIgnoreCase(skuV1Activity.getActivityType())) {
                        shopGwpDescDialog = new ShopGwpDescDialog(activity, callApiTime, bean, skuV1Activity) ;
                        shopGwpDescDialog.setCanceledOnTouchOutside(true);
                        shopGwpDescDialog.setCancelable(true);
                        shopGwpDescDialog.show();
                    }
                }
            }
        }
    }

    /**
     * 打开活动类型 2 的页面
     */
    public void showShopGwpType2Dialog() {
        // Opens SeckillAllShopActivity for each type 2 activity of the selected SKU, passing the
        // activity id as the id extra.
        List<MallV1ShoppingCartListBean> mallV1SkuList = mallSeriesListBean.getMallV1SkuList();
        for ( MallV1ShoppingCartListBean bean: mallV1SkuList) {
            String listedSkuId = bean.getId();
            String selectedSkuId = selecthGoodsEntity.getId();
            if (StrUtil.isNotEmpty(selectedSkuId) && selectedSkuId.equalsIgnoreCase(listedSkuId)){
                List<SkuV1Activity> skuV1Activities = bean.getSkuV1Activity();
                for ( SkuV1Activity skuV1Activity: skuV1Activities) {
                    if ("2".equalsIgnoreCase(skuV1Activity.getActivityType())) {
                        Intent intent = new Intent(activity, SeckillAllShopActivity.class);
                        intent.putExtra("id", skuV1Activity.getId());
                        startActivity(intent);
                    }
                }
            }
        }
    }



    /**
     * Requests the open-card gift coupons for the given grade code. When the reply succeeds and is
     * of the join-gift or open-card type, the draw message of the first open-card entry is added
     * to the top notification view. Errors and other replies are ignored.
     */
    private void getCoupons(String couponType) {
        MemberBiz memberBiz = new MemberBiz(activity);
        memberBiz.getOpenCardGiftCoupons( couponType ).subscribe(new Observer<CommonGetCouponsReturnData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(CommonGetCouponsReturnData commonGetCouponsReturnData) {
                if ( commonGetCouponsReturnData != null && commonGetCouponsReturnData.getSuccess() ) {
                    if ( commonGetCouponsReturnData instanceof GetJoinGiftOrOpenCardCouponsReturnData ) {
                        GetJoinGiftOrOpenCardCouponsReturnData returnData = (GetJoinGiftOrOpenCardCouponsReturnData)commonGetCouponsReturnData;
                        List<IntegralMemberOpenCardOrJoinGiftDto> dtos = returnData.getData().getOpenCardInfo(); //黑卡开卡信息
                        if ( dtos != null && dtos.size() > 0 ) {
                            topNotifyView.addData(dtos.get(0).getDrawMsg());
                        }
                    }
                }

            }
        });

    }


}
