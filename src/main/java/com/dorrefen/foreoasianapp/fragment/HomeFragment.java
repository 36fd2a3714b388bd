package com.dorrefen.foreoasianapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.Constans;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.GetConponForActivityDialog;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterActivity;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterDataManager;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.IntegralMemberGradeDto;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.bean.MemberShipGrade;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.utils.HtmlUtils;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.CouponBannerListBean;
import com.dorrefen.foreoasianapp.bean.DoUserMsgTypeListRequestBean;
import com.dorrefen.foreoasianapp.bean.DouserMsgTypeListEntity;
import com.dorrefen.foreoasianapp.bean.HomepageEntity;
import com.dorrefen.foreoasianapp.bean.ResultBanner;
import com.dorrefen.foreoasianapp.bean.ShareEntity;
import com.dorrefen.foreoasianapp.bean.UserBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.bean.UserResultBean;
import com.dorrefen.foreoasianapp.bean.WebActionModel;
import com.dorrefen.foreoasianapp.bean.ZoomViewPager2Transformer;
import com.dorrefen.foreoasianapp.biz.ResultSubscriber;
import com.dorrefen.foreoasianapp.biz.V2ResultSubscriber;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.biz.member.MemberBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration.CommonDeviceRegisterDialogFragment;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.helper.CouponClickHelper;
import com.dorrefen.foreoasianapp.helper.PushManager;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.DrawMallCustomBannerBean;
import com.dorrefen.foreoasianapp.shop.bean.ExchangeTokenEntity;
import com.dorrefen.foreoasianapp.shop.bean.GetActivityCouponBean;
import com.dorrefen.foreoasianapp.shop.bean.GreetingsDto;
import com.dorrefen.foreoasianapp.shop.bean.ValidateExistSurveyEntity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.GetHomepageModuleListEntity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.GetHomepageModuleListEntityData;
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponActivity;
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity;
import com.dorrefen.foreoasianapp.utils.CharmManager;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DialogUtil;
import com.dorrefen.foreoasianapp.utils.GlideUtils;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.Screen;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.DeviceInfoUtils;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;
import com.dorrefen.foreoasianapp.utils.Util;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;
import com.dorrefen.foreoasianapp.widget.dialog.CouponCollectionSuccessfullyDialog;
import com.dorrefen.foreoasianapp.widget.dialog.LoadingDialog;
import com.dorrefen.foreoasianapp.widget.dialog.ShareDialogAppMedia;
import com.dorrefen.foreoasianapp.widget.vp2Indicator.Vp2Linendicator;
import com.dorrefen.kotlin.bean.response.UserMemberInfo;
import com.dorrefen.kotlin.ui.message.MessageInfoActivity;
import com.dorrefen.kotlin.ui.pointexchange.IntegralUserPointActivity;
import com.dorrefen.kotlin.ui.warranty.WarrantySelectDeviceListFragment;
import com.dorrefen.kotlin.view.home.HomeMemberView;
import com.dorrefen.kotlin.view.home.HomeThreeInOneView;
import com.dorrefen.network.ApiManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qw.workflow.Node;
import com.qw.workflow.WorkFlow;
import com.qw.workflow.WorkNode;
import com.qw.workflow.Worker;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import com.vallator.base.sdk.framework.app.mvp.BasePresenter;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

public class HomeFragment extends VisibleHintViewPagerFragment<BasePresenter, BaseViewModel> {
    private static final int NODE_GETEXCHANGETOKENNODE = 0; //exchangeToken
    private static final int NODE_GETGETUSERNODE = 1;//getUser

    private static final int NODE_GETMEMBERINFO = 2;//调V2的用户信息接口
    private static final int NODE_GETHOMEPAGENODE = 3;//getHomepage
    private static final int NODE_GETHOMEPAGEMODULELISTNODE = 4;//v2首页模块配置
    private static final int NODE_GETREQUESTCOUPONACTIVITYBANNERNODE = 5;//领取优惠活动模块
    private static final int NODE_GETVALIDATEEXISTSURVEYNODE = 6;//阅卷调研

    private static final int NODE_GETEXISTSENDCOUPONNODE = 7;//活动领券弹窗

    private static final int NODE_GETUSDEVICERECORDNODE = 8;//上报设备型号与系统版本

    private static final int NODE_MESSAGEINFO = 9; //获取消息红点


    private HomepageEntity.ReturnDataBean.AppMediaBean appMedia;
    TextView tv_mediaDescription;
    ImageView iv_media;
    TextView sayHelloLabel;
    ImageView iv_greetings_icon;
    PercentRelativeLayout prl_container;

    //调研图片
    ResizableImageView iv_yjdy;

    public LoadingDialog btnClickLoadingDialog;


    ImageView red_point;
    TextView tv_msg_count;

    ImageView iv_home_top_bg_img;

    HomeThreeInOneView homeThreeInOneView;

    HomeMemberView homeMemberView;

    TextView tv_home_rights_reminder;

    RelativeLayout rl_home_rights_reminder;

    ImageView iv_home_rights_reminder;
    //限时礼遇底部时间
    RelativeLayout rl_activity_time;
    //限时礼遇
    ViewPager2 courtesyVp;
    Vp2Linendicator courtesyVpIndicator;

    RelativeLayout rl_brand;
    RecyclerView recycler_brand_topic;


    TextView tv_courtesy_title_bg;

    TextView tv_brand_topic_title_bg;


    private BaseQuickAdapter mBrandTopicAdapter;
    private BaseQuickAdapter mCourtesyAdapter;

    private HomeAboutBiz homeAboutBiz;

    private WorkFlow workFlow;

    private boolean isAddDevice = false;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_new_home;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (!isVisible) {
            runOnPauseTask();
        } else {
            runOnResumeTask();
        }
    }

    private void runOnResumeTask() {
        startWorkFlow();
    }

    protected boolean isOnPauseNeedRefresh = false;

    private void runOnPauseTask() {
        isOnPauseNeedRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        dismissClickLoading();
        if (isOnPauseNeedRefresh) {
            new WorkFlow.Builder()
                    .withNode(getMemberInfo())
                    .withNode(getHomepageModuleListNode())
                    .withNode(getMessageInfoNode())
                    .withNode(getValidateExistSurveyNode())
                    .create()
                    .start();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        runOnPauseTask();
    }

    @Override
    public void initView() {
        initViewField();
        btnClickLoadingDialog = new LoadingDialog(activity);
        prl_container.setVisibility(View.GONE);
        iv_yjdy.setVisibility(View.GONE);
        homeThreeInOneView.setRightTopViewOnClickListener(view -> {
            startContainerActivity(WarrantySelectDeviceListFragment.class.getCanonicalName());
            UmAnalyzeUtils.logEvent(activity, "hp.warranty");
        });
        homeThreeInOneView.setLeftViewOnClickListener(view -> {
            CommonDeviceRegisterDialogFragment.Companion.show(getChildFragmentManager(), 0, "homepage");
            UmAnalyzeUtils.logEvent(activity, "hp.regDev");
        });
        homeThreeInOneView.setRightBottomViewOnClickListener(view -> {
            //链接到商城
            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_10000817, R.id.rb_shop_page));
        });

        //set up font
        Constans.setSignPainterFonts(tv_courtesy_title_bg);
        Constans.setSignPainterFonts(tv_brand_topic_title_bg);
    }

    private void initViewField() {
        sayHelloLabel = findViewById(R.id.sayHelloLabel);
        iv_greetings_icon = findViewById(R.id.iv_greetings_icon);
        tv_mediaDescription = findViewById(R.id.tv_mediaDescription);
        iv_media = findViewById(R.id.iv_media);
        prl_container = findViewById(R.id.prl_container);
        iv_yjdy = findViewById(R.id.iv_yjdy);
        red_point = findViewById(R.id.red_point);
        tv_msg_count = findViewById(R.id.tv_msg_count);
        iv_home_top_bg_img = findViewById(R.id.iv_home_top_bg_img);
        homeThreeInOneView = findViewById(R.id.homeThreeInOneView);
        homeMemberView = findViewById(R.id.homeMemberView);
        tv_home_rights_reminder = findViewById(R.id.tv_home_rights_reminder);
        rl_home_rights_reminder = findViewById(R.id.rl_home_rights_reminder);
        iv_home_rights_reminder = findViewById(R.id.iv_home_rights_reminder);
        rl_activity_time = findViewById(R.id.rl_activity_time);
        courtesyVp = findViewById(R.id.vp2_courtesy);
        courtesyVpIndicator = findViewById(R.id.courtesyVpIndicator);
        rl_brand = findViewById(R.id.rl_brand);
        recycler_brand_topic = findViewById(R.id.recycler_brand_topic);
        tv_courtesy_title_bg = findViewById(R.id.tv_courtesy_title_bg);
        tv_brand_topic_title_bg = findViewById(R.id.tv_brand_topic_title_bg);

        prl_container.setOnClickListener(view -> showShareDialogAppMedia());
        homeMemberView.setOnClickListener(view -> onHomeMemberViewClick());
        findViewById(R.id.message_icon).setOnClickListener(view -> {
            UmAnalyzeUtils.logEvent(activity, "HomePage.Message");
            startActivity(new Intent(activity, MessageInfoActivity.class));
        });

        findViewById(R.id.iv_close_home_img_rights_reminder).setOnClickListener(view -> {
            rl_home_rights_reminder.setVisibility(View.GONE);
            SPrefUtil.putLong("home_rights_reminder_cancel_time_key", System.currentTimeMillis());
            UmAnalyzeUtils.logEvent(activity, "hp.priviledge.close");
        });
    }


    /*初始化欢迎语*/
    private void initSayHelloLabel(HomepageEntity.ReturnDataBean.AppMediaBean appMedia) {
        //初始化欢迎语
        Pair<String, Integer> labelContent = getLabelContent(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        sayHelloLabel.setText(labelContent.first);
        iv_greetings_icon.setImageResource(labelContent.second);

        tv_mediaDescription.setText(appMedia.getMediaTitle());
        GlideUtils.loadUrlImgAndGIF(activity, appMedia.getMediaImage(), iv_media);
    }

    private final String morning = "上午好";
    private final String AfterNoon = "下午好";
    private final String evening = "晚上好";
    private final String LateatNight = "夜深了";
    private final String BeforeDawn = "凌晨了";

    private Pair<String, Integer> getLabelContent(int when) {
        //上午: 早晨 6-12   太阳
        if (when >= 6 && when < 12) {
            return new Pair<>(morning, R.drawable.icon_home_sun);
        }
        //下午: 中午 12-18  早晨
        if (when >= 12 && when < 18) {
            return new Pair<>(AfterNoon, R.drawable.icon_home_morning);
        }
        //晚上:   18-22    晚上
        if (when >= 18 && when < 22) {
            return new Pair<>(evening, R.drawable.icon_home_night);
        }
        //deep night  22-24,  00-02
        if ((when >= 22 && when <= 24) || (when >= 0 && when < 2)) {
            return new Pair<>(LateatNight, R.drawable.icon_home_late_night);
        }
        //before dawn
        if (when >= 2 && when < 6) {
            return new Pair<>(BeforeDawn, R.drawable.icon_home_early_morning);
        }
        return new Pair<>(morning, R.drawable.icon_home_sun);
    }


    @Override
    public void initData() {
        homeAboutBiz = new HomeAboutBiz(activity);

        showLoading();

        initCourtesyVp();

        initBrandTopicRecycleview();
    }

    private void initBrandTopicRecycleview() {
        recycler_brand_topic.setHasFixedSize(true);
        recycler_brand_topic.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mBrandTopicAdapter = new BaseQuickAdapter<HomepageEntity.ReturnDataBean.BannerBean, BaseViewHolder>(R.layout.time_activity_home_brandtopic_recy_item) {

            @Override
            protected void convert(BaseViewHolder helper, HomepageEntity.ReturnDataBean.BannerBean item) {
                ImageView view = helper.getView(R.id.iv_show_bg);
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(com.youth.banner.R.drawable.no_banner);
                GlideUtils.loadUrlImgAndGIF(activity, item.getBannerImage(), options, view);
                helper.getView(R.id.card_layout).setOnClickListener(v -> {
                    if (StrUtil.isNotEmpty(item.getLinkType()) && "0".equals(item.getLinkType())) {
                        Logger.d("不跳转");
                    } else if (StrUtil.isNotEmpty(item.getLinkType()) && "1".equals(item.getLinkType())) {
                        //类型为网页链接跳转
                        if (StrUtil.isNotEmpty(item.getLink())) {
                            if ("0".equals(item.getIsShare())) {
                                //不分享
                                UserManager.getInstance().goWeb(activity, item.getLink());
                            } else {
                                //分享
                                ShareEntity entity = new ShareEntity(item.getShareTitle(), item.getShareDescription(), item.getShareLink(), item.getShareSmallIcon(), item.getShareType());
                                UserManager.getInstance().goWebWithShare(activity, item.getLink(), entity);
                            }
                        }
                    } else if (StrUtil.isNotEmpty(item.getLinkType()) && "2".equals(item.getLinkType())) {
                        //类型为商品跳转
                        Intent intent = new Intent(activity, EShopGoodsdetailsActivity.class);
                        intent.putExtra("seriesId", item.getLink());
                        intent.putExtra("sourcePage", "品牌专题");
                        startActivity(intent);
                    } else if (StrUtil.isNotEmpty(item.getLinkType()) && "3".equals(item.getLinkType())) {
                        // link -> couponTypeList(优惠券列表)
                        if ("couponTypeList".equals(item.getLink())) {
                            Intent intent = new Intent(activity, CharmValueToCouponActivity.class);
                            startActivity(intent);
                        } else {
                            DToast.showShort("APP版本需要更新噢");
                        }
                    } else if (StrUtil.isNotEmpty(item.getLinkType()) && "4".equalsIgnoreCase(item.getLinkType())) {
                        //类型为页面跳转
                        PushManager.getInstance().startActivityByLinkModel(activity, new WebActionModel(item.getLinkType(), item.getLink()));
                    } else if (StrUtil.isNotEmpty(item.getLinkType()) && "5".equalsIgnoreCase(item.getLinkType())) {
                        showCLickLoading();
                        PushManager.getInstance().startActivityByLinkModel(activity, new WebActionModel(item.getLinkType(), item.getLink()));
                    } else {
                        DToast.showShort("APP版本需要更新噢");
                    }

                    //点击统计
                    UmAnalyzeUtils.logEvent(activity, "hp.brandTopic",
                            UmAnalyzeUtils.generateUmParams(Pair.create("title", item.getBannerTitle()),
                                    Pair.create("type", item.getLinkType()),
                                    Pair.create("targetUrl", item.getLink()),
                                    Pair.create("order", String.valueOf(helper.getLayoutPosition()))));
                });
            }

            @Override
            public void onViewRecycled(BaseViewHolder holder) {
                super.onViewRecycled(holder);
                ImageView view = holder.itemView.findViewById(R.id.iv_show_bg);
                if (view != null) {
                    Glide.with((Activity) activity).clear(view);
                }
            }
        };
        mBrandTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserManager.getInstance().goWeb(activity, "https://www.vendor.example/");
        });
        View view = new View(activity);
        view.setBackgroundColor(getResources().getColor(R.color.transparent));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(Screen.getScreenWidth(activity), Util.dip2px(activity, 15f));
        mBrandTopicAdapter.addFooterView(view);
        mBrandTopicAdapter.getFooterLayout().setLayoutParams(params);
        recycler_brand_topic.setAdapter(mBrandTopicAdapter);
    }


    private void initCourtesyVp() {
        mCourtesyAdapter = new BaseQuickAdapter<CouponBannerListBean.DataBean, BaseViewHolder>(R.layout.time_activity_home_courtesy_recy_item) {

            @Override
            protected void convert(BaseViewHolder helper, CouponBannerListBean.DataBean item) {
                ImageView view = helper.getView(R.id.iv_img);
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(com.youth.banner.R.drawable.no_banner);
                GlideUtils.loadUrlImgAndGIF(activity, item.getCustomBannerImg(), options, view);
                view.setOnClickListener(v -> {
                    if ("coupon".equals(item.getDrawType()) || "couponList".equals(item.getDrawType())) {
                        drawMallCustomBanner(item.getId(), item);
                    } else if ("common".equals(item.getDrawType())) {
                        if (StrUtil.isNotEmpty(item.getLinkType()) && "0".equals(item.getLinkType())) {
                            Logger.d("不跳转");
                        } else if (StrUtil.isNotEmpty(item.getLinkType()) && "1".equals(item.getLinkType())) {
                            //类型为网页链接跳转
                            if (StrUtil.isNotEmpty(item.getLinkUrl())) {
                                UserManager.getInstance().goWeb(activity, item.getLinkUrl());
                            }
                        } else if (StrUtil.isNotEmpty(item.getLinkType()) && "2".equals(item.getLinkType())) {
                            //类型为商品跳转
                            Intent intent = new Intent(activity, EShopGoodsdetailsActivity.class);
                            intent.putExtra("seriesId", item.getLinkUrl());
                            intent.putExtra("sourcePage", "限时礼遇");
                            startActivity(intent);
                        } else if (StrUtil.isNotEmpty(item.getLinkType()) && "3".equals(item.getLinkType())) {
                            if ("integralMemberHomePage".equals(item.getLinkUrl())) {
                                startActivity(new Intent(activity, MemberCenterActivity.class));
                            } else if ("couponTypeList".equals(item.getLinkUrl())) {
                                // link -> couponTypeList(优惠券列表)
                                Intent intent = new Intent(activity, CharmValueToCouponActivity.class);
                                startActivity(intent);
                            } else if ("userCouponList".equals(item.getLinkUrl())) {
                                Intent intent = new Intent(activity, CouponActivity.class);
                                startActivity(intent);
                            } else if ("homeIndex".equals(item.getLinkUrl())) {
                                RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_10000817, R.id.rb_shop_page));
                                Intent intent = new Intent(getContext(), MainActivity.class);
                                intent.putExtra("RadioButtonId", R.id.rb_shop_page);
                                getContext().startActivity(intent);
                            } else if ("pointsPage".equalsIgnoreCase(item.getLinkUrl())) {
                                IntegralUserPointActivity.start(activity);
                            } else {
                                DToast.showShort("APP版本需要更新噢");
                            }
                        } else if (StrUtil.isNotEmpty(item.getLinkType()) && "4".equalsIgnoreCase(item.getLinkType())) {
                            //跳转到下一个页面
                            PushManager.getInstance().startActivityByLinkModel(activity, new WebActionModel(item.getLinkType(), item.getLinkUrl()));
                        } else if (StrUtil.isNotEmpty(item.getLinkType()) && "5".equalsIgnoreCase(item.getLinkType())) {
                            showCLickLoading();
                            PushManager.getInstance().startActivityByLinkModel(activity, new WebActionModel(item.getLinkType(), item.getLinkUrl()));
                        } else {
                            DToast.showShort("APP版本需要更新噢");
                        }
                    } else {
                        DToast.showShort("APP版本需要更新噢");
                    }

                    //点击统计
                    UmAnalyzeUtils.logEvent(activity, "hp.timelimited",
                            UmAnalyzeUtils.generateUmParams(Pair.create("id", item.getId()),
                                    Pair.create("type", item.getLinkType()),
                                    Pair.create("targetUrl", item.getLinkUrl()),
                                    Pair.create("order", String.valueOf(helper.getLayoutPosition()))));
                });
            }

            @Override
            public void onViewRecycled(BaseViewHolder holder) {
                super.onViewRecycled(holder);
                ImageView view = holder.itemView.findViewById(R.id.iv_img);
                if (view != null) {
                    Glide.with((Activity) activity).clear(view);
                }
            }
        };



        courtesyVp.setOffscreenPageLimit(3);
        ZoomViewPager2Transformer zoomViewPager2Transformer = new ZoomViewPager2Transformer(1.0f, 0.95f);
        courtesyVp.setPageTransformer(zoomViewPager2Transformer);

        courtesyVp.setAdapter(mCourtesyAdapter);
    }

    private void drawMallCustomBanner(String id, CouponBannerListBean.DataBean item) {
        showLoading();
        homeAboutBiz.drawMallCustomBanner(UserManager.getInstance().getToken(), id)
                .subscribe(new V2ResultSubscriber<DrawMallCustomBannerBean>(activity) {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(DrawMallCustomBannerBean resultData) {
                        super.onNext(resultData);
                        dismissLoading();
                        if (resultData.getSuccess() && resultData.getData() != null) {
                            showCouponCollectionSuccessfullyDialog(resultData, item);
                        } else {
                            DToast.couponBanner(resultData.getErrors().get(0).getMessage(), R.drawable.bg_toast_hint, 1000);
                        }
                    }
                });
    }

    private void showCouponCollectionSuccessfullyDialog(DrawMallCustomBannerBean resultData, CouponBannerListBean.DataBean item) {
        DrawMallCustomBannerBean.DataBean.MallCouponTypeDtoBean mallCouponTypeDto = resultData.getData().getMallCouponTypeDto();
        List<DrawMallCustomBannerBean.DataBean.MallCouponTypeDtoBean> mallCouponTypeList = resultData.getData().getMallCouponTypeList();
        if ("coupon".equalsIgnoreCase(item.getDrawType())) {
            CouponCollectionSuccessfullyDialog dialog = new CouponCollectionSuccessfullyDialog(activity);
            dialog.setTitle(resultData.getData().getRetTitle());
            dialog.setContent(new ArrayList<DrawMallCustomBannerBean.DataBean.MallCouponTypeDtoBean>() {
                {
                    add(mallCouponTypeDto);
                }
            });
            dialog.show();
            dialog.setOnSurePressListener(() -> {
                Intent intent = new Intent(activity, CouponActivity.class);
                activity.startActivity(intent);
            });
        } else if ("couponList".equalsIgnoreCase(item.getDrawType())) {
            CouponCollectionSuccessfullyDialog dialog = new CouponCollectionSuccessfullyDialog(activity);
            dialog.setTitle(resultData.getData().getRetTitle());
            dialog.setContent(mallCouponTypeList);
            dialog.show();
            dialog.setOnSurePressListener(() -> {
                Intent intent = new Intent(activity, CouponActivity.class);
                activity.startActivity(intent);
            });
        } else {
            onCouponDialogCilck(resultData, item);
        }
    }

    private void onCouponDialogCilck(DrawMallCustomBannerBean resultData, CouponBannerListBean.DataBean item) {
        DrawMallCustomBannerBean.DataBean.MallCouponTypeDtoBean mallCouponTypeDto = resultData.getData().getMallCouponTypeDto();
        List<DrawMallCustomBannerBean.DataBean.MallCouponTypeDtoBean> mallCouponTypeList = resultData.getData().getMallCouponTypeList();
        if ("coupon".equalsIgnoreCase(item.getDrawType())) {
            String couponEffectScope = mallCouponTypeDto.getCouponEffectScope();
            String couponEffectDetail = mallCouponTypeDto.getCouponEffectDetail();
            List<String> list = new Gson().fromJson(couponEffectDetail, new TypeToken<List<String>>() {
            }.getType());
            if (resultData.getData().isHasSendCoupon()) {
                timer(2000, o -> {
                    if ("series".equals(couponEffectScope)) {
                        Intent intent = new Intent(activity, EShopGoodsdetailsActivity.class);
                        intent.putExtra("seriesId", list.get(0));
                        intent.putExtra("sourcePage", "限时礼遇");
                        startActivity(intent);
                    } else {
                        RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_10000817, R.id.rb_shop_page));
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("RadioButtonId", R.id.rb_shop_page);
                        activity.startActivity(intent);
                    }
                });
            } else {
                //去购物
                if ("series".equals(couponEffectScope)) {
                    Intent intent = new Intent(activity, EShopGoodsdetailsActivity.class);
                    intent.putExtra("seriesId", list.get(0));
                    intent.putExtra("sourcePage", "限时礼遇");
                    startActivity(intent);
                } else {
                    RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_10000817, R.id.rb_shop_page));
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("RadioButtonId", R.id.rb_shop_page);
                    activity.startActivity(intent);
                }
            }
        } else if ("couponList".equalsIgnoreCase(item.getDrawType())) {
            UserManager.getInstance().goWeb(activity, item.getLinkUrl());
        } else {
            //去购物
            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_10000817, R.id.rb_shop_page));
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("RadioButtonId", R.id.rb_shop_page);
            activity.startActivity(intent);
        }
    }

    private GetConponForActivityDialog conponForActivityDialog;

    public void getConponDialog(GetActivityCouponBean.DataBean couponInfo) {
        conponForActivityDialog = new GetConponForActivityDialog(activity, couponInfo.getImageUrl());
        conponForActivityDialog.setOnSurePressListener(new OnSurePressListener() {
            @Override
            public void pressFirstBtn() {
                conponForActivityDialog.dismiss();
                // 跳转到当前券的对应的专题页或者优惠券列表
                if ("series".equalsIgnoreCase(couponInfo.getMallUserCouponDto().getCouponEffectScope())) {
                    List<String> list = GsonUtil.GsonToList(couponInfo.getMallUserCouponDto().getCouponEffectDetail(), String.class);
                    Intent intent = new Intent(activity, EShopGoodsdetailsActivity.class);
                    intent.putExtra("seriesId", list.get(0));
                    intent.putExtra("sourcePage", "首页获取礼券活动弹窗");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, CouponActivity.class);
                    activity.startActivity(intent);
                }
            }

            @Override
            public void pressSecondBtn() {
                super.pressSecondBtn();
                conponForActivityDialog.dismiss();
            }
        });
        conponForActivityDialog.show();
    }


    /*初始化推送别名*/
    private void initPushAlias(UserBean userBean) {
        if (userBean != null) {//初始化推送别名
            if (userBean.getId() != 0) {
                PushAgent.getInstance(activity).setAlias("" + userBean.getId(), "userid", (isSuccess, message) -> {
                });
            }
        }
    }

    public void showShareDialogAppMedia() {
        MobclickAgent.onEvent(activity, "HomePage.ClickSocial");
        ShareDialogAppMedia dialog = new ShareDialogAppMedia(activity, appMedia.getMediaImage(), appMedia.getMediaDescription());
        dialog.show();
        dialog.setListener(new ShareDialogAppMedia.ShareDialogListener() {
            @Override
            public void shareSuccess() {
                //分享成功
                dialog.dismiss();
                timer(500, o -> {
                    CharmManager manager = new CharmManager(homeAboutBiz, activity);
                    manager.addCharmsByDay(50, CharmManager.EVERY_SOCIAL_HOME);
                    manager.setCharmChangeListener(() -> {

                    });
                });
            }

            @Override
            public void shareCancel() {
                dialog.dismiss();
                DToast.showShort("分享取消");
            }

            @Override
            public void shareStart() {
            }
        });
    }

    public void setYjdyImageViewVisibility(int visibility, String surveyId, String imgUrl, String surveyLink) {
        if (iv_yjdy != null) {
            UserManager.getInstance().setSurveyId(surveyId);
            iv_yjdy.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                GlideUtils.loadUrlImgAndGIF(activity, imgUrl, iv_yjdy);
                iv_yjdy.setOnClickListener(view -> UserManager.getInstance().goWeb(activity, surveyLink));
            }
        }
    }

    private void startWorkFlow() {
        workFlow = new WorkFlow.Builder()
                .withNode(getExchangeTokenNode())
                .withNode(getGetUserNode())
                .withNode(getMemberInfo())
                .withNode(getHomepageNode())
                .withNode(getHomepageModuleListNode())
                .withNode(getRequestCouponActivityBannerNode())
                .withNode(getValidateExistSurveyNode())
                .withNode(getExistSendCouponNode())
                .withNode(getUsdeviceRecordNode())
                .withNode(getMessageInfoNode())
                .create();
        workFlow.start();

    }

    private void startWorkFlowRequestError() {
        if (workFlow != null) {
            workFlow.dispose();
        }
        DialogUtil.getInstance().showOnlyBtnCustomDialog(activity, getString(R.string.request_error), getString(R.string.flush), new OnSurePressListener() {
            @Override
            public void pressFirstBtn() {
                //执行重新请求接口
                startWorkFlow();
            }
        });
    }

    //exchangeToken
    private WorkNode getExchangeTokenNode() {
        return WorkNode.build(NODE_GETEXCHANGETOKENNODE, new Worker() {
            @Override
            public void doWork(final Node current) {
                homeAboutBiz.exchangeToken(UserManager.getInstance().getToken()).subscribe(new ResultSubscriber<ExchangeTokenEntity>(activity) {
                    @Override
                    public void onCompleted() {
                        current.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        current.onCompleted();
                        if (isAdded()) {
                            startWorkFlowRequestError();
                        }
                    }

                    @Override
                    public void onNext(ExchangeTokenEntity resultData) {
                        super.onNext(resultData);
                        if (!resultData.getCode().equals("00")) {
                            startWorkFlowRequestError();
                        }
                    }
                });

            }
        });
    }


    private WorkNode getGetUserNode() {
        return WorkNode.build(NODE_GETGETUSERNODE, new Worker() {
            @Override
            public void doWork(final Node current) {
                homeAboutBiz.getUser(UserManager.getInstance().getToken()).subscribe(new ResultSubscriber<UserResultBean>(activity) {
                    @Override
                    public void onCompleted() {
                        current.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        current.onCompleted();
                        if (isAdded()) {
                            startWorkFlowRequestError();
                        }

                    }

                    @Override
                    public void onNext(UserResultBean resultData) {
                        super.onNext(resultData);
                        if (resultData.getCode().equals("00")) {
                            UserManager.getInstance().setUserBean(resultData.getReturnData().getUser());
                            Logger.d("setUserRegisterProduct:" + resultData.getReturnData().getUserRegisterProduct().toString());
                            ApiManager.Companion.setDorrefenUser(String.valueOf(resultData.getReturnData().getUser().getId()));
                            MobclickAgent.onProfileSignIn(String.valueOf(resultData.getReturnData().getUser().getId()));
                            SPrefUtil.putInt("userId", resultData.getReturnData().getUser().getId());
                            //初始化推送别名
                            timer(2000, o -> initPushAlias(resultData.getReturnData().getUser()));
                        }
                    }
                });
            }
        });
    }

    private WorkNode getMemberInfo() {

        return WorkNode.build(NODE_GETMEMBERINFO, node -> new MemberBiz(activity).getMemberUserInfo().subscribe(new V2ResultSubscriber<UserMemberInfo>(activity) {
            @Override
            public void onCompleted() {
                node.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                node.onCompleted();
                if (isAdded()) {
                    startWorkFlowRequestError();
                }
            }

            @Override
            public void onNext(UserMemberInfo resultData) {
                super.onNext(resultData);
                if (resultData.getSuccess()) {
                    UserManager.getInstance().setUserMemberInfo(resultData.getData());
                    IntegralMemberGradeDto integralMemberGradeDto = resultData.getData().getMemberFeeGradeDto();
                    IntegralMemberGradeDto memberFreeGradeDto = resultData.getData().getMemberFreeGradeDto();

                    IntegralMemberGradeDto dto = integralMemberGradeDto;
                    if (integralMemberGradeDto == null) {
                        dto = memberFreeGradeDto;
                    }
                    MemberShipGrade shipGrade = MemberCenterDataManager.Companion.getMemberShipGrade(dto.getLocName());
                    homeMemberView.setType(shipGrade);

                    GreetingsDto indexPageGreetings = resultData.getData().getIndexPageGreetings();
                    if (indexPageGreetings == null) {
                        rl_home_rights_reminder.setVisibility(View.GONE);
                    } else {
                        long canecl_millis = SPrefUtil.getLong("home_rights_reminder_cancel_time_key", 0);
                        if (System.currentTimeMillis() - canecl_millis >= 24 * 60 * 60 * 1000) {//大于24H，才显示
                            rl_home_rights_reminder.setVisibility(View.VISIBLE);
                            iv_home_rights_reminder.setOnClickListener(v -> {
                                PushManager.getInstance().startActivityByLinkModel(activity, new WebActionModel(indexPageGreetings.getGreetingsJumpType(), indexPageGreetings.getGreetingsJumpValue(), "homepage"));
                                UmAnalyzeUtils.logEvent(activity, "hp.priviledge.check");
                            });
                            GlideUtils.loadUrlImgAndGIF(activity, indexPageGreetings.getGreetingsLeft(), iv_home_rights_reminder);
                            tv_home_rights_reminder.setText(HtmlUtils.INSTANCE.parseHtml(indexPageGreetings.getGreetingsRight()));
                        } else {
                            rl_home_rights_reminder.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }));
    }


    private WorkNode getHomepageNode() {
        return WorkNode.build(NODE_GETHOMEPAGENODE,
                current -> homeAboutBiz.homepage(UserManager.getInstance().getToken(), 0)
                        .subscribe(new ResultSubscriber<HomepageEntity>(activity) {
                            @Override
                            public void onCompleted() {
                                current.onCompleted();
                                dismissLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                current.onCompleted();
                                dismissLoading();
                            }

                            @Override
                            public void onNext(HomepageEntity resultData) {
                                super.onNext(resultData);
                                if (resultData.getCode().equals("00")) {
                                    if (resultData.getReturnData() != null) {
                                        rl_brand.setVisibility(View.VISIBLE);
                                        recycler_brand_topic.setVisibility(View.VISIBLE);
                                        if (mBrandTopicAdapter != null) {
                                            List<HomepageEntity.ReturnDataBean.BannerBean> banner = resultData.getReturnData().getBanner();
                                            if (!GsonUtil.GsonString(banner).equalsIgnoreCase(GsonUtil.GsonString(mBrandTopicAdapter.getData()))) {
                                                mBrandTopicAdapter.setNewData(banner);
                                            }
                                        }

                                        appMedia = resultData.getReturnData().getAppMedia();
                                        if (appMedia != null) {
                                            initSayHelloLabel(appMedia);
                                        }
                                    } else {
                                        rl_brand.setVisibility(View.GONE);
                                        recycler_brand_topic.setVisibility(View.GONE);
                                    }

                                } else {
                                    rl_brand.setVisibility(View.GONE);
                                    recycler_brand_topic.setVisibility(View.GONE);
                                    DToast.showShort(resultData.getReturnMsg());
                                }
                            }
                        }));
    }

    private WorkNode getHomepageModuleListNode() {
        return WorkNode.build(NODE_GETHOMEPAGEMODULELISTNODE,
                current -> homeAboutBiz.getHomepageModuleList()
                        .subscribe(new V2ResultSubscriber<GetHomepageModuleListEntity>(activity) {
                            @Override
                            public void onCompleted() {
                                current.onCompleted();
                                dismissLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                current.onCompleted();
                                dismissLoading();
                            }

                            @Override
                            public void onNext(GetHomepageModuleListEntity resultData) {
                                super.onNext(resultData);
                                if (resultData.getSuccess()) {
                                    List<GetHomepageModuleListEntityData> data = resultData.getData();
                                    for (int i = 0; i < data.size(); i++) {
                                        GetHomepageModuleListEntityData getHomepageModuleListEntityData = data.get(i);
                                        String moduleTitle = getHomepageModuleListEntityData.getModuleTitle();
                                        String moduleSubtitle = getHomepageModuleListEntityData.getModuleSubtitle();
                                        String moduleImg = getHomepageModuleListEntityData.getModuleImg();
                                        String moduleName = getHomepageModuleListEntityData.getModuleName();
                                        String registerStatus = getHomepageModuleListEntityData.getRegisterStatus();
                                        String jumpType = getHomepageModuleListEntityData.getJumpType();
                                        String jumpUrl = getHomepageModuleListEntityData.getJumpUrl();
                                        if (moduleName != null) {
                                            if ("module1".equals(moduleName)) {
                                                if (!jumpUrl.equals("deviceRegisterPage") && isAddDevice) {
                                                    isAddDevice = false;
                                                    if (activity instanceof MainActivity) {
                                                        ((MainActivity) activity).switchTab(1);
                                                    }
                                                }
                                                homeThreeInOneView.setLeftTopImgVisibility("unRegisterDevice".equalsIgnoreCase(registerStatus));
                                                homeThreeInOneView.setLeftTitle(moduleTitle);
                                                homeThreeInOneView.setLeftDesc(moduleSubtitle);
                                                homeThreeInOneView.setLeftBottomImg(moduleImg);
                                                homeThreeInOneView.setLeftBottomMarginBottom("unRegisterDevice".equalsIgnoreCase(registerStatus) ? 0 : 24);
                                                homeThreeInOneView.setLeftViewOnClickListener(view -> {
                                                    isAddDevice = "unRegisterDevice".equalsIgnoreCase(registerStatus);
                                                    PushManager.getInstance().startActivityByLinkModel(activity, new WebActionModel(jumpType, jumpUrl));
                                                });
                                            } else if ("module2".equals(moduleName)) {
                                                homeThreeInOneView.setRightTopTitle(moduleTitle);
                                                homeThreeInOneView.setRightTopDesc(moduleSubtitle);
                                                homeThreeInOneView.setRightTopImg(moduleImg);
                                                homeThreeInOneView.setRightTopViewOnClickListener(view -> {
                                                    PushManager.getInstance().startActivityByLinkModel(activity, new WebActionModel(jumpType, jumpUrl));
                                                });
                                            } else if ("module3".equals(moduleName)) {
                                                List<CouponListItemBean> module3Coupon = getHomepageModuleListEntityData.getModule3Coupon();
                                                homeThreeInOneView.setRightBottomTitle(moduleTitle);
                                                homeThreeInOneView.setRightBottomDesc(moduleSubtitle);
                                                homeThreeInOneView.setRightBottomImg(moduleImg);
                                                homeThreeInOneView.setRightBottomViewOnClickListener(view -> {
                                                    if (module3Coupon != null && module3Coupon.size() > 0 && jumpUrl.equalsIgnoreCase("settlePage")) {
                                                        CouponClickHelper.getInstance().onClick(activity, module3Coupon.get(0), () -> {
                                                            if ("skuId".equals(jumpType) || "seriesId".equals(jumpType) || "2".equals(jumpType)) {
                                                                return "首页动态配置模块";
                                                            } else {
                                                                return null;
                                                            }
                                                        });
                                                    } else {
                                                        String source_path = null;
                                                        if ("skuId".equals(jumpType) || "seriesId".equals(jumpType) || "2".equals(jumpType)) {
                                                            source_path = "首页动态配置模块";
                                                        } else if ("mallCategory".equals(jumpType) || "native".equals(jumpType) && "mallClassifyPage".equalsIgnoreCase(jumpUrl)) {
                                                            source_path = "APP首页";
                                                        }

                                                        PushManager.getInstance().startActivityByLinkModel(activity, new WebActionModel(jumpType, jumpUrl, source_path));
                                                    }



                                                    UmAnalyzeUtils.logEvent(activity, "hp.module3",
                                                            UmAnalyzeUtils.generateUmParams(Pair.create("jumpUrl", jumpUrl)));
                                                });
                                            }
                                        }
                                    }
                                }
                            }
                        }));
    }

    private WorkNode getRequestCouponActivityBannerNode() {
        return WorkNode.build(NODE_GETREQUESTCOUPONACTIVITYBANNERNODE, new Worker() {
            @Override
            public void doWork(final Node current) {
                homeAboutBiz.requestCouponActivityBanner(UserManager.getInstance().getToken())
                        .subscribe(new V2ResultSubscriber<CouponBannerListBean>(activity) {
                            @Override
                            public void onCompleted() {
                                current.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                current.onCompleted();
                            }

                            @Override
                            public void onNext(CouponBannerListBean resultData) {
                                super.onNext(resultData);
                                if (resultData.getSuccess()) {
                                    if (resultData.getData().size() > 0) {
                                        //有banner
                                        if (mCourtesyAdapter != null) {
                                            rl_activity_time.setVisibility(View.VISIBLE);
                                            courtesyVp.setVisibility(View.VISIBLE);
                                            List<CouponBannerListBean.DataBean> data = resultData.getData();
                                            if (!GsonUtil.GsonString(data).equalsIgnoreCase(GsonUtil.GsonString(mCourtesyAdapter.getData()))) {
                                                mCourtesyAdapter.setNewData(data);
                                                //刷新完banner后重新设定小圆点
                                                if (resultData.getData().size() <=1) {
                                                    courtesyVpIndicator.setVisibility(View.GONE);
                                                    courtesyVpIndicator.setUpWidthViewPager(courtesyVp, 0);
                                                } else {
                                                    courtesyVpIndicator.setVisibility(View.VISIBLE);
                                                    courtesyVpIndicator.setUpWidthViewPager(courtesyVp, 3000);
                                                }
                                            }
                                        } else {
                                            rl_activity_time.setVisibility(View.GONE);
                                            courtesyVp.setVisibility(View.GONE);
                                        }
                                    } else if (resultData.getData().size() == 0) {
                                        rl_activity_time.setVisibility(View.GONE);
                                        courtesyVp.setVisibility(View.GONE);
                                    }
                                } else {
                                    DToast.showShort(resultData.getErrors().get(0).getMessage());
                                }
                            }
                        });
            }
        });
    }


    private WorkNode getValidateExistSurveyNode() {
        return WorkNode.build(NODE_GETVALIDATEEXISTSURVEYNODE, new Worker() {
            @Override
            public void doWork(final Node current) {
                homeAboutBiz.validateExistSurvey(UserManager.getInstance().getToken())
                        .subscribe(new V2ResultSubscriber<ValidateExistSurveyEntity>(activity) {
                            @Override
                            public void onCompleted() {
                                current.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                current.onCompleted();
                            }

                            @Override
                            public void onNext(ValidateExistSurveyEntity resultData) {
                                super.onNext(resultData);
                                if (resultData.getSuccess() && resultData.getData() != null && !TextUtils.isEmpty(resultData.getData().getId())) {
                                    setYjdyImageViewVisibility(View.VISIBLE, resultData.getData().getId(), resultData.getData().getSurveyIcon(), resultData.getData().getSurveyLink());
                                } else {
                                    setYjdyImageViewVisibility(View.GONE, null, null,null);
                                }
                            }
                        });
            }
        });
    }

    //活动领券弹窗
    private WorkNode getExistSendCouponNode() {
        return WorkNode.build(NODE_GETEXISTSENDCOUPONNODE, new Worker() {
            @Override
            public void doWork(final Node current) {
                homeAboutBiz.existSendCoupon(UserManager.getInstance().getToken())
                        .subscribe(new V2ResultSubscriber<GetActivityCouponBean>(activity) {
                            @Override
                            public void onCompleted() {
                                current.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                current.onCompleted();
                            }

                            @Override
                            public void onNext(GetActivityCouponBean resultData) {
                                super.onNext(resultData);
                                if (resultData.getSuccess() && resultData.getData() != null && resultData.getData().isQualification()) {
                                    String string = SPrefUtil.getString("activity_coupon_dialog");
                                    if (!resultData.getData().getImageUrl().equals(string)) {
                                        getConponDialog(resultData.getData());
                                        SPrefUtil.putString("activity_coupon_dialog", resultData.getData().getImageUrl());
                                    }
                                } else if (null != resultData.getErrors() && !resultData.getErrors().isEmpty()) {
                                    DToast.showShort(resultData.getErrors().get(0).getMessage());
                                }
                            }
                        });
            }
        });
    }

    private WorkNode getUsdeviceRecordNode() {
        return WorkNode.build(NODE_GETUSDEVICERECORDNODE, new Worker() {
            @Override
            public void doWork(final Node current) {
                String systemModel = DeviceInfoUtils.getModel();
                String systemVersion = DeviceInfoUtils.getSystemVersion();
                homeAboutBiz.usedeviceRecord(UserManager.getInstance().getToken(), systemModel, systemVersion)
                        .subscribe(new ResultSubscriber<ResultBanner>(activity) {
                            @Override
                            public void onCompleted() {
                                current.onCompleted();
                                dismissLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                current.onCompleted();
                                dismissLoading();
                                Logger.d("usedeviceRecord;onError");
                            }

                            @Override
                            public void onNext(ResultBanner resultData) {
                                super.onNext(resultData);
                                Logger.d("usedeviceRecord;success onNext");
                            }
                        });
            }
        });
    }

    private WorkNode getMessageInfoNode() {
        return WorkNode.build(NODE_MESSAGEINFO,
                node -> {
                    getMessageInfo();
                    node.onCompleted();
                });
    }

    private void getMessageInfo() {
        //------------------查询是否存在未读取的消息-----------------------
        int userId = SPrefUtil.getInt("userId", 0);

        Long dateRequest = Calendar.getInstance().getTimeInMillis();

        //判断是否第一次打开消息中心页面，是则初始化默认时间戳
        initFirstTime(userId, dateRequest);
        Logger.d("Date获取当前日期时间戳" + dateRequest);

        //获取活动消息最后一次时间戳,为null默认为当前时间戳
        long activityMsg = SPrefUtil.getLong("activityMsg" + userId, dateRequest);
        //获取客服消息最后一次时间戳
        long customerMsg = SPrefUtil.getLong("customerMsg" + userId, dateRequest);
        //获取订单消息最后一次时间戳
        long orderMsg = SPrefUtil.getLong("orderMsg" + userId, dateRequest);
        //获取质保消息最后一次时间戳
        long warrantyMsg = SPrefUtil.getLong("warrantyMsg" + userId, dateRequest);
        //获取系统消息最后一次时间戳
        long systemMsg = SPrefUtil.getLong("systemMsg" + userId, dateRequest);

        DoUserMsgTypeListRequestBean.UserMsgReqListBean activityMsgBean = new DoUserMsgTypeListRequestBean.UserMsgReqListBean(activityMsg, "activityMsg");
        DoUserMsgTypeListRequestBean.UserMsgReqListBean customerMsgBean = new DoUserMsgTypeListRequestBean.UserMsgReqListBean(customerMsg, "customerMsg");
        DoUserMsgTypeListRequestBean.UserMsgReqListBean orderMsgBean = new DoUserMsgTypeListRequestBean.UserMsgReqListBean(orderMsg, "orderMsg");
        DoUserMsgTypeListRequestBean.UserMsgReqListBean warrantyMsgBean = new DoUserMsgTypeListRequestBean.UserMsgReqListBean(warrantyMsg, "warrantyMsg");
        DoUserMsgTypeListRequestBean.UserMsgReqListBean systemMsgBean = new DoUserMsgTypeListRequestBean.UserMsgReqListBean(systemMsg, "systemMsg");

        List<DoUserMsgTypeListRequestBean.UserMsgReqListBean> list = new ArrayList<>();
        list.add(activityMsgBean);
        list.add(customerMsgBean);
        list.add(orderMsgBean);
        list.add(warrantyMsgBean);
        list.add(systemMsgBean);


        DoUserMsgTypeListRequestBean doUserMsgTypeListRequestBean = new DoUserMsgTypeListRequestBean(list);
        Logger.d("doUserMsgTypeListRequestBean==>" + doUserMsgTypeListRequestBean);

        new HomeAboutBiz(activity).doUserMsgTypeList(UserManager.getInstance().getToken(), doUserMsgTypeListRequestBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new V2ResultSubscriber<DouserMsgTypeListEntity>(activity) {
                    @Override
                    public void onCompleted() {
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        DToast.showLong(R.string.request_error);
                    }

                    @Override
                    public void onNext(DouserMsgTypeListEntity douserMsgTypeListEntity) {
                        super.onNext(douserMsgTypeListEntity);
                        if (douserMsgTypeListEntity.getSuccess()) {
                            // 未读消息不超过9显示数量，超过9只显示红点
                            List<DouserMsgTypeListEntity.DataBean.UserMsgTypeListBean> userMsgTypeList = douserMsgTypeListEntity.getData().getUserMsgTypeList();
                            int messageCount = 0;
                            for (int i = 0; i < userMsgTypeList.size(); i++) {
                                messageCount += userMsgTypeList.get(i).getUnReadCount();
                                DouserMsgTypeListEntity.DataBean.UserMsgTypeListBean userMsgTypeListBean = userMsgTypeList.get(i);
                            }

                            tv_msg_count.setText(String.valueOf(messageCount));
                            if (messageCount == 0) {
                                tv_msg_count.setVisibility(View.INVISIBLE);
                                red_point.setVisibility(View.INVISIBLE);
                            } else if (messageCount <= 9) {
                                tv_msg_count.setVisibility(View.VISIBLE);
                                red_point.setVisibility(View.INVISIBLE);
                            } else {
                                tv_msg_count.setVisibility(View.INVISIBLE);
                                red_point.setVisibility(View.VISIBLE);
                            }
                        } else {
                            DToast.showShort(douserMsgTypeListEntity.getErrors().get(0).getMessage());
                            Logger.d("请求获取数据失败=====>");
                        }
                    }
                });
    }


    public void onHomeMemberViewClick(){
        homeThreeInOneView.setRightTopViewOnClickListener(view -> {
            startContainerActivity(WarrantySelectDeviceListFragment.class.getCanonicalName());
            UmAnalyzeUtils.logEvent(activity, "hp.warranty");
        });

        MemberCenterActivity.start(activity);
        UmAnalyzeUtils.logEvent(activity, "hp.mLevel", UmAnalyzeUtils.generateUmParams(Pair.create("level", MemberCenterDataManager.Companion.getCurrentGradeLocName())));

    }

    /**
     * 判断是否第一次打开消息中心页面
     */
    private void initFirstTime(int userId, Long dateRequest) {
        //判断当前用户是否第一次请求消息列表接口
        boolean msg_first_date_flag = SPrefUtil.getBoolean("msg_first_date_flag" + userId, true);
        if (msg_first_date_flag) {
            SPrefUtil.putBoolean("msg_first_date_flag" + userId, false);


            SPrefUtil.putLong("activityMsg" + userId, dateRequest);
            SPrefUtil.putLong("customerMsg" + userId, dateRequest);
            SPrefUtil.putLong("orderMsg" + userId, dateRequest);
            SPrefUtil.putLong("warrantyMsg" + userId, dateRequest);
            SPrefUtil.putLong("systemMsg" + userId, dateRequest);

        }
    }


    public void showCLickLoading() {
        if (btnClickLoadingDialog == null || activity.isFinishing()) return;
        btnClickLoadingDialog.show();
        new Handler().postDelayed(() ->
                dismissClickLoading(), 5 * 1000);
    }

    public void dismissClickLoading() {
        if (btnClickLoadingDialog != null && btnClickLoadingDialog.isShowing()) {
            btnClickLoadingDialog.dismiss();
        }
    }
}
