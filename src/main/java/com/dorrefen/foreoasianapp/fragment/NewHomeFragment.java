/*
 * Drives the home screen. Each time the screen resumes or is shown again, it refreshes an exchange
 * token. Only when that succeeds does it fetch the user profile, and that in turn loads the
 * homepage (banner list, media card, a possible serial-number dialog) and, two seconds later,
 * binds a push alias. Alongside that chain it checks for a survey entry, and after a one-second
 * timer it checks for an activity coupon dialog that is not shown again while its image URL
 * matches the one last stored. Scroll positions from the observable scroll view translate and fade
 * header views and set the flag that gates the breathing pulse on the device button.
 */
package com.dorrefen.foreoasianapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.percent.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.listener.SimpleDialogListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.CouponDialog;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.bean.HomepageEntity;
import com.dorrefen.foreoasianapp.bean.ResultBanner;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.SentCouponEntity;
import com.dorrefen.foreoasianapp.bean.ShareEntity;
import com.dorrefen.foreoasianapp.bean.UserActivitySnListEntity;
import com.dorrefen.foreoasianapp.bean.UserBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.bean.UserResultBean;
import com.dorrefen.foreoasianapp.biz.ResultSubscriber;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.shop.bean.BannerList;
import com.dorrefen.foreoasianapp.shop.bean.ExchangeTokenEntity;
import com.dorrefen.foreoasianapp.shop.bean.GetActivityCouponBean;
import com.dorrefen.foreoasianapp.shop.bean.ValidateExistSurveyEntity;
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponActivity;
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity;
import com.dorrefen.foreoasianapp.utils.CharmValueHelper;
import com.dorrefen.foreoasianapp.utils.ConfirmDialogManager;
import com.dorrefen.foreoasianapp.utils.DelayHelper;
import com.dorrefen.foreoasianapp.utils.DensityUtils;
import com.dorrefen.foreoasianapp.utils.DeviceInfoUtils;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.ObservableScrollView;
import com.dorrefen.foreoasianapp.widget.ResizableImageView;
import com.dorrefen.foreoasianapp.widget.RippleView;
import com.dorrefen.foreoasianapp.widget.dialog.CharmValueChangeDialog;
import com.dorrefen.foreoasianapp.widget.dialog.Luna3OldChangeNewActivitDialog;
import com.dorrefen.foreoasianapp.widget.dialog.SentCouponDialog;
import com.dorrefen.foreoasianapp.widget.dialog.ShareDialogAppMedia;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Receives taps on the breathing button through onClick and scroll positions through
 * onScrollChanged. Most views are bound by ButterKnife annotations; recyclerView is looked up by
 * hand in initView.
 */
public class NewHomeFragment extends BaseFragment implements View.OnClickListener,ObservableScrollView.Callbacks {
    private static final String TAG = "NewHomeFragment";

    private BleDevice bleDevice;
    /**
     * Created in initData. Every network call in this class goes through it, so none of them can
     * run before initData has.
     */
    private HomeAboutBiz homeAboutBiz;
    /**
     * Last media item from a successful homepage response. It stays null until one arrives, and
     * the share click reads its image and description.
     */
    private HomepageEntity.ReturnDataBean.AppMediaBean appMedia;
    private List<BannerList> bannerList;
    /**
     * Kept in a field so an earlier instance can be dismissed before a new one replaces it, and so
     * the listener callbacks can dismiss the current one.
     */
    private Luna3OldChangeNewActivitDialog luna3Dialog;

    /**
     * Built in initData. loadHomepage checks it for null before handing it the banner list.
     */
    private BaseQuickAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Hidden in initView and made visible only by showAppMedia once a media item exists.
     */
    @BindView(R.id.prl_container)
    PercentRelativeLayout prl_container;

    /**
     * Moved and faded by onScrollChanged together with the ripple view.
     */
    @BindView(R.id.tv_home_title)
    TextView tv_home_title;

    @BindView(R.id.scroll_view)
    ObservableScrollView mObservableScrollView;
    /**
     * Its top edge is the lower bound for every translation applied in onScrollChanged.
     */
    @BindView(R.id.placeholder)
    View mPlaceholderView;
    @BindView(R.id.sticky)
    RelativeLayout mStickyView;

    /**
     * Tapping it starts a device search, and it is also the view that the breathing pulse scales.
     */
    @BindView(R.id.breathImageView)
    ImageView breathImageView;

    //神秘按钮;
    @BindView(R.id.rippleView)
    RippleView rippleView;

    //发现分享 rl_discover
    @BindView(R.id.rl_discover)
    RelativeLayout rl_discover;

    //滑动顶部时候
    @BindView(R.id.rl_center)
    RelativeLayout rl_center;

    @BindView(R.id.iv_media)
    ImageView iv_media;

    @BindView(R.id.tv_mediaDescription)
    TextView tv_mediaDescription;

    @BindView(R.id.sayHelloLabel)
    TextView sayHelloLabel;

    /**
     * Survey entry icon. It is hidden in initView and shown or hidden again by showSurveyEntry,
     * depending on the survey check.
     */
    @BindView(R.id.iv_yjdy)
    ResizableImageView iv_yjdy;

    @Override
    public int getContentLayout() {
        // Layout inflated by the base fragment for this screen.
        return R.layout.fragment_new_home;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context type throws
        // ClassCastException here.
        this.activity = (Activity) context;
    }

    /**
     * Hide and show transactions do not call onPause or onResume, so this handler repeats the
     * pause and resume work when the fragment is hidden or shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            stopHandler();
        } else {
            loadHomeData();
            // Runs the coupon check right away, whereas onResume waits one second first.
            loadActivityCoupon();
        }
    }

    /**
     * Starts the token, user and homepage chain, then runs the survey check without waiting for
     * that chain. The survey request therefore uses whatever token is stored at that moment.
     */
    private void loadHomeData() {
        refreshToken();
        bleDevice = BleManager.getInstance().getCurrentDevice();
        if (null != UserManager.getInstance().getUserBean()) {
            SPrefUtil.getBoolean("SENT_UFO_COUPON" + UserManager.getInstance().getUserBean().getId(), false);
        }
        checkSurvey();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadHomeData();
        // The coupon check runs once, one second after resuming. If the fragment is not visible at
        // that tick, loadActivityCoupon returns without a request.
        RxTimer.timerSubscribe(1000L, e -> onTick(e));
    }

    /**
     * The timer value is ignored; only the tick itself matters.
     */
    private void onTick(Object e) {
        loadActivityCoupon();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopHandler();
    }

    /**
     * When the response succeeds and reports qualification, shows the coupon dialog with the
     * server's image and stores a flag under "SENT_UFO_COUPON" plus the user id. Any other
     * response, and every error, ends without feedback.
     */
    private void checkSentCoupon() {
        homeAboutBiz.getSentCoupon(UserManager.getInstance().getToken())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        SentCouponEntity entity = (SentCouponEntity) o;
                        if (entity.isSuccess()) {
                            if (entity.getData().isQualification()) {
                                SentCouponDialog sentCouponDialog = new SentCouponDialog(activity, entity.getData().getImageUrl());
                                sentCouponDialog.setListener(new SentCouponDialog.ShareDialogListener() {
                                    @Override
                                    public void onBtnClick() {
                                        // The dialog button opens the coupon list with the
                                        // couponFlag extra set.
                                        Intent intent = new Intent(activity, CouponActivity.class);
                                        intent.putExtra("couponFlag", true);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                                sentCouponDialog.show();
                                SPrefUtil.putBoolean("SENT_UFO_COUPON" + UserManager.getInstance().getUserBean().getId(), true);
                            } else {
                                LogUtils2.log("查询活动是否已发券，false");
                            }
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


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Keeps the RecyclerView from taking focus, which would otherwise make the enclosing
        // scroll view jump to it when it is laid out.
        recyclerView.setFocusable(false);
        //在Home拿到数据再显示;
        prl_container.setVisibility(View.GONE);
        // INVISIBLE keeps the space reserved, unlike GONE. The view turns VISIBLE only after a
        // successful homepage response.
        rl_discover.setVisibility(View.INVISIBLE);
        iv_yjdy.setVisibility(View.GONE);

        setupScrollView();
    }

    /**
     * Re-applies the scroll-driven layout after every global layout pass; the listener is never
     * removed. On the first pass this calls onScrollChanged(0), which resets the header and clears
     * the breathing flag. It then schedules the pulse once, after animationDuration (1600 ms).
     */
    private void setupScrollView() {
        if (null != mObservableScrollView) {
            mObservableScrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (null != mObservableScrollView) {
                                onScrollChanged(mObservableScrollView.getScrollY());
                            }
                        }
                    });

            mObservableScrollView.setCallbacks(this);
            // The delayed callback reads isBreathAnimating only when it fires. If the view is
            // still above the 65dp threshold at that moment, no pulse plays, because the first
            // layout pass left the flag false.
            startBreathAnimation(animationDuration);
        }
    }

    /**
     * Reveals the media container and fills the greeting for the current hour, the media title and
     * the image. The share click later uses the media description, not the title shown here.
     */
    private void showAppMedia(HomepageEntity.ReturnDataBean.AppMediaBean appMedia) {
        prl_container.setVisibility(View.VISIBLE);

        // HOUR_OF_DAY ranges from 0 to 23.
        int index = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);//获取小时;
        String timeTip = getGreeting(index);
        //显示三个组件;
        sayHelloLabel.setText(timeTip);
        tv_mediaDescription.setText(appMedia.getMediaTitle());
        ImageLoader2.load(activity, appMedia.getMediaImage(), iv_media);
    }

    /**
     * Greeting texts that getGreeting picks from, according to the hour.
     */
    private String greetingMorning = "早上好!";
    private String greetingAfternoon = "下午好!";
    private String greetingEvening = "晚上好!";
    private String greetingNight = "夜深了!";
    private String greetingDawn = "凌晨了!";

    /**
     * 根据时间判断;
     */
    private String getGreeting(int index) {
        // Hours 6 to 11 give the morning text, 12 to 17 the afternoon text, 18 to 21 the evening
        // text, 22 and 23 plus 0 and 1 the night text, and 2 to 5 the dawn text. For example, hour
        // 1 gives night and hour 5 gives dawn. With Calendar hours (0 to 23), the 24 bound and the
        // final else are never reached.
        if (index >= 6 && index < 12) {
            return greetingMorning;
        } else if (index >= 12 && index < 18) {
            return greetingAfternoon;
        } else if (index >= 18 && index < 22) {
            return greetingEvening;
        } else if ((index >= 22 && index <= 24) || (index >= 0 && index < 2)) {
            return greetingNight;
        } else if (index >= 2 && index < 6) {
            return greetingDawn;
        } else {
            return greetingMorning;
        }
    }

    /**
     * The head of the refresh chain: token, then user info, then homepage.
     */
    private void refreshToken() {
        fetchExchangeToken();
    }

    @Override
    public void initData() {
        // Must come before any request, because every request method dereferences homeAboutBiz.
        homeAboutBiz = new HomeAboutBiz(activity);
        breathImageView.setOnClickListener(this);

        // Use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);
        // Items are cast to BannerBean in convert, so setNewData must receive the homepage banner
        // list and nothing else.
        adapter = new BaseQuickAdapter(R.layout.newhomefragment_recy_item) {

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindBanner(helper, (HomepageEntity.ReturnDataBean.BannerBean) item);
            }

            // Routed through clearBannerImage, which calls the base recycle logic and also cancels
            // any image load into the holder.
            @Override
            public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
                clearBannerImage((BaseViewHolder) holder);
            }

            protected void bindBanner(BaseViewHolder helper, final HomepageEntity.ReturnDataBean.BannerBean item) {

                ImageView iv_show_bg = helper.getView(R.id.iv_show_bg);
                TextView tv_title = helper.getView(R.id.tv_title);
                TextView tv_content = helper.getView(R.id.tv_content);

                // Banner images skip Glide's memory cache but are kept in its disk cache. A failed
                // load shows the no_banner drawable.
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.no_banner);

                ImageLoader2.loadWithOptions(activity, item.getBannerImage(), options, iv_show_bg);
                tv_title.setText(item.getBannerTitle());
                tv_content.setText(item.getBannerDescription());

                // The listener is set again on each bind, so a recycled card always opens the item
                // it currently shows.
                helper.getView(R.id.card_layout).setOnClickListener(v -> onBannerClick(item, helper, v));
            }

            /**
             * link 为 1 为外链
             */
            private void onBannerClick(HomepageEntity.ReturnDataBean.BannerBean item, BaseViewHolder helper, View v) {
                // Link type "1" opens the link in the in-app web page only when the link is
                // non-empty. It adds share data unless isShare is "0", and logs an event with the
                // banner id, title and position. Type "2" opens product details with the link as
                // seriesId. Type "3" handles only the "couponTypeList" link. Every other type,
                // including an empty one, shows a short toast asking for an app update.
                if (StringUtils.isNotEmpty(item.getLinkType()) && "1".equals(item.getLinkType())) {
                    if (StringUtils.isNotEmpty(item.getLink())) {

                        if ("0".equals(item.getIsShare())) {
                            UserManager.getInstance().goWeb(activity, item.getLink());
                        } else {
                            ShareEntity shareEntity = new ShareEntity(item.getShareTitle(), item.getShareDescription(), item.getShareLink(), item.getShareSmallIcon());
                            UserManager.getInstance().goWebWithShare(activity, item.getLink(), shareEntity);
                        }

                        Map map = new HashMap();
                        map.put("BannerId", item.getId() + "");
                        map.put("BannerName", item.getBannerTitle());
                        // Position of the clicked card in the adapter, sent as the banner order.
                        map.put("BannerOrder", helper.getPosition() + "");
                        //友盟统计
                        MobclickAgent.onEvent(activity, "HomePage.EnterBanner", map);
                    }
                } else if (StringUtils.isNotEmpty(item.getLinkType()) && "2".equals(item.getLinkType())) {
                    Intent intent = new Intent(activity, EShopGoodsdetailsActivity.class);
                    intent.putExtra("seriesId", item.getLink());
                    startActivity(intent);
                } else if (StringUtils.isNotEmpty(item.getLinkType()) && "3".equals(item.getLinkType())) {
                    if ("couponTypeList".equals(item.getLink())) {
                        Intent intent = new Intent(activity, CharmValueToCouponActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("APP版本需要更新噢");
                    }
                } else {
                    ToastUtils.showShort("APP版本需要更新噢");
                }
            }


            // Calls the base recycle logic first. The null check is needed because the footer
            // holder, a plain View, has no iv_show_bg; clearing Glide stops a pending load from
            // landing in a reused view.
            public void clearBannerImage(@NonNull BaseViewHolder holder) {
                super.onViewRecycled(holder);
                View iv_doesNotExistView = holder.getViewOrNull(R.id.iv_show_bg);
                if (iv_doesNotExistView != null) {
                    Glide.with(activity).clear(iv_doesNotExistView);
                }
            }
        };

        // Vertical scrolling is turned off here, so the enclosing scroll view does all the
        // scrolling and the list only lays out its items.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁止垂直滚动
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);

        //在底部加一个高50dp的占位view;
        View footerView = new View(activity);
        // The 50dp height is converted to pixels. Removing existing footers first means a repeated
        // initData does not stack extra footers.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) DensityUtils.dp2px(activity, 50));
        footerView.setLayoutParams(params);
        adapter.removeAllFooterView();
        adapter.addFooterView(footerView);
    }

    @Override
    public void onClick(View v) {
        // Only the breathing button is handled. It logs an event, prepares the Bluetooth search
        // and asks the host to go back to search, so the host must be a MainActivity or the cast
        // throws.
        switch (v.getId()) {
            //点击呼吸灯
            case R.id.breathImageView:
                MobclickAgent.onEvent(activity, "HomePage.EnterDevice");
                com.dorrefen.bleforeo.BleManager.getInstance().prepareSearch();
                ((MainActivity) activity).backSearch(false);
                break;
        }
    }

    /**
     * Runs only after user info loads successfully. On code "00" with return data, it reveals the
     * discover area, hands the banner list to the adapter and shows the media item if one exists.
     * Any other code shows the server message as a toast, and network errors are ignored.
     */
    private void loadHomepage() {
        homeAboutBiz.getHomepage(UserManager.getInstance().getToken(), 0)
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        HomepageEntity homepage = (HomepageEntity) o;
                        if (homepage.getCode().equals("00")) {
                            if (null != homepage.getReturnData()) {
                                rl_discover.setVisibility(View.VISIBLE);
                                if (null != adapter) {
                                    adapter.setNewData(homepage.getReturnData().getBanner());
                                }

                                appMedia = homepage.getReturnData().getAppMedia();
                                if (null != appMedia) {
                                    showAppMedia(appMedia);
                                }

                                //以旧换新;
                                int id = homepage.getReturnData().getBanner().get(0).getId();
                                String link = homepage.getReturnData().getBanner().get(0).getLink();
                                // Any id other than 9999 only logs and skips the serial-number
                                // query.
                                if (id == 9999) {
                                    homeAboutBiz.getActivitySnList(UserManager.getInstance().getToken())
                                            .subscribe(new Subscriber() {
                                                @Override
                                                public void onNext(Object o) {
                                                    UserActivitySnListEntity entity = (UserActivitySnListEntity) o;
                                                    List<UserActivitySnListEntity.ReturnDataBean.UserActivitySnListBean> userActivitySnList = entity.getReturnData().getUserActivitySnList();
                                                    // True when at least one registered serial lacks its
                                                    // "old_change_new:sn" flag. For example, with
                                                    // serials A and B where only A is flagged, the flag
                                                    // is true and the dialog appears. Because
                                                    // showOldChangeDialog then flags both, the dialog
                                                    // returns only when a new serial appears.
                                                    boolean hasActiveSn = false;
                                                    for (UserActivitySnListEntity.ReturnDataBean.UserActivitySnListBean userActivitySnListBean : userActivitySnList) {
                                                        if (!SPrefUtil.getBoolean("old_change_new:sn" + userActivitySnListBean.getUserRegisterSn(), false)) {
                                                            hasActiveSn = true;
                                                        }
                                                    }

                                                    if (hasActiveSn) {
                                                        showOldChangeDialog(userActivitySnList, link);
                                                    }
                                                }

                                                @Override
                                                public void onCompleted() {
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                }
                                            });
                                } else {
                                    LogUtils2.logWithTag(TAG, "没有luna3以旧换新活动资格");
                                }
                            }
                        } else {
                            ToastUtils.showShort(homepage.getReturnMsg());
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
     * Flags every listed serial before showing, so the same set never triggers the dialog twice.
     * The dialog cannot be cancelled by back or by an outside touch. The left button, and the
     * dismiss callback, lead to the follow-up notice; the right button opens the captured link.
     */
    private void showOldChangeDialog(List<UserActivitySnListEntity.ReturnDataBean.UserActivitySnListBean> userActivitySnList, String link) {
        for (UserActivitySnListEntity.ReturnDataBean.UserActivitySnListBean userActivitySnListBean : userActivitySnList) {
            SPrefUtil.putBoolean("old_change_new:sn" + userActivitySnListBean.getUserRegisterSn(), true);
        }
        if (null != luna3Dialog) {
            luna3Dialog.dismiss();
        }
        luna3Dialog = new Luna3OldChangeNewActivitDialog(activity);
        luna3Dialog.setCanceledOnTouchOutside(false);
        luna3Dialog.setCancelable(false);
        luna3Dialog.setCanceledOnTouchOutside(false);
        luna3Dialog.setRightBtnName(getString(R.string.Immediately_to_participate_in));
        luna3Dialog.setContentTextSize(14);
        luna3Dialog.setBtnName(getString(R.string.Later_to_say_again))
                .setContent(getString(R.string.luna3_old_change_new_dialog_content))
                .setTitleContent(getString(R.string.luna3_Wake_up_the_plan))
                .setOnSurePressListener(new SimpleDialogListener() {
                    @Override
                    public void pressLeftBtn() {
                        luna3Dialog.dismiss();
                        showKnownDialog();
                    }

                    @Override
                    public void pressDismiss() {
                        super.pressDismiss();
                        showKnownDialog();
                    }

                    @Override
                    public void pressRightBtn() {
                        super.pressRightBtn();
                        //以旧换新
                        luna3Dialog.dismiss();
                        UserManager.getInstance().goWeb(activity, link);
                    }
                });
        luna3Dialog.show();
    }

    /**
     * A single-button notice that cannot be cancelled by back or by an outside touch. Its only
     * button dismisses it.
     */
    private void showKnownDialog() {
        Luna3OldChangeNewActivitDialog dialog = new Luna3OldChangeNewActivitDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnlyBtn(true);
        dialog.setTitleContent("LUNA3唤醒计划");
        dialog.setBtnName("知道了");
        dialog.setLeftBgColor(Color.parseColor("#E21483"));
        dialog.setContentTextSize(14);
        dialog.setContent("您可在APP首页活动区继续参与本活动。");
        dialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressLeftBtn() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 更新兑换bearer
     */
    private void fetchExchangeToken() {
        // Both handleResult and onNext route to handleExchangeToken, whichever one
        // ResultSubscriber delivers through. On code "00", the user-info fetch and the device
        // record upload start side by side.
        homeAboutBiz.getExchangeToken(UserManager.getInstance().getToken())
                .subscribe(new ResultSubscriber(activity) {
                    @Override
                    public void handleResult(ResultData data) {
                        handleExchangeToken((ExchangeTokenEntity) data);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleExchangeToken((ExchangeTokenEntity) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // isAdded guards getString, which throws once the fragment is detached.
                        // The dialog button retries the token request.
                        if (isAdded()) {
                            ConfirmDialogManager.getInstance().showDialogWithButtonAndListener(activity, getString(R.string.request_error), getString(R.string.flush),
                                    new SimpleDialogListener() {
                                        @Override
                                        public void pressLeftBtn() {
                                            fetchExchangeToken();
                                        }
                                    });
                        }
                    }

                    private void handleExchangeToken(ExchangeTokenEntity entity) {
                        // Passes the entity to the base subscriber's handling before checking the
                        // code.
                        super.handleResult(entity);
                        if (entity.getCode().equals("00")) {
                            fetchUserInfo();
                            uploadDeviceRecord();
                        }
                    }


                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 上传设备使用记录
     */
    private void uploadDeviceRecord() {

        // Sends the device model and system version. The response is only logged, and errors are
        // logged too.
        String model = DeviceInfoUtils.getModel();
        String systemVerison = DeviceInfoUtils.getSystemVersion();

        homeAboutBiz.getDeviceBanner(UserManager.getInstance().getToken(), model, systemVerison)
                .subscribe(new ResultSubscriber(activity) {
                    @Override
                    public void handleResult(ResultData data) {
                        handleBanner((ResultBanner) data);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleBanner((ResultBanner) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.log("usedeviceRecord;onError");
                    }

                    private void handleBanner(ResultBanner userBean) {
                        super.handleResult(userBean);
                        LogUtils2.log("usedeviceRecord;success onNext");
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 提取用户信息，并且绑定推送别名
     */
    private void fetchUserInfo() {
        // On code "00", stores the user and the registered products, loads the homepage, and
        // schedules the push alias binding. The retry on error restarts the whole chain from the
        // token request, not just this call.
        homeAboutBiz.getUserResult(UserManager.getInstance().getToken())
                .subscribe(new ResultSubscriber(activity) {
                    @Override
                    public void handleResult(ResultData data) {
                        handleUserResult((UserResultBean) data);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleUserResult((UserResultBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isAdded()) {
                            ConfirmDialogManager.getInstance().showDialogWithButtonAndListener(activity,
                                    getString(R.string.request_error),
                                    getString(R.string.flush),
                                    new SimpleDialogListener() {
                                        @Override
                                        public void pressLeftBtn() {
                                            fetchExchangeToken();
                                        }
                                    });
                        }
                    }

                    private void handleUserResult(UserResultBean userBean) {
                        super.handleResult(userBean);
                        if (userBean.getCode().equals("00")) {
                            UserManager.getInstance().setUserBean(userBean.getReturnData().getUser());
                            UserManager.getInstance().setUserRegisterProduct(userBean.getReturnData().getUserRegisterProduct());
                            LogUtils2.log("setUserRegisterProduct:" + userBean.getReturnData().getUserRegisterProduct().toString());
                            //先读取banner,再绑定别名;
                            loadHomepage();
                            // Waits two seconds after the homepage request starts, so the alias is
                            // bound after the banners are requested, as the comment above asks.
                            RxTimer.timerSubscribe(2000L, e -> bindPushAlias(userBean.getReturnData().getUser()));
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                });
    }

    /**
     * 查询活动券列表
     */
    private void loadActivityCoupon() {
        // isVisible is false while the fragment is hidden, detached or not yet added, so no
        // request or loading dialog appears in those states.
        if (!isVisible()) {
            return;
        }
        ((BaseActivity) activity).loadingDialog.show();
        // The host must be a BaseActivity. Its loading dialog is dismissed on completion or on
        // error.
        homeAboutBiz.getActivityCoupon(UserManager.getInstance().getToken()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                GetActivityCouponBean bean = (GetActivityCouponBean) o;
                handleActivityCoupon(bean);

            }

            @Override
            public void onCompleted() {
                ((BaseActivity) activity).loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                ((BaseActivity) activity).loadingDialog.dismiss();
            }

            private void handleActivityCoupon(GetActivityCouponBean bean) {
                // The coupon dialog appears only when the response succeeds, has data and reports
                // qualification, and when the image URL differs from the one stored under
                // "activity_coupon_dialog". Storing the new URL means each distinct image is shown
                // once until another one replaces it. For example, stored X and received Y shows
                // the dialog and stores Y, and a later Y is skipped. On other responses, only the
                // first error message is toasted.
                if (bean.isSuccess() && bean.getData() != null && bean.getData().isQualification()) {
                    String dontShowDialog = SPrefUtil.getString("activity_coupon_dialog");
                    if (!bean.getData().getImageUrl().equals(dontShowDialog)) {
                        showActivityCouponDialog(bean.getData());
                        SPrefUtil.putString("activity_coupon_dialog", bean.getData().getImageUrl());
                    }
                } else if (null != bean.getErrors() && !bean.getErrors().isEmpty()) {
                    ToastUtils.showShort(bean.getErrors().get(0).getMessage());
                }
            }
        });
    }

    /**
     * 显示活动券弹窗
     */
    public void showActivityCouponDialog(GetActivityCouponBean.DataBean b) {
        // The left button parses couponEffectDetail as a JSON list of strings and opens product
        // details with the first entry as seriesId. The right button only dismisses.
        com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.CouponDialog dialog = new CouponDialog(activity, b.getImageUrl());
        dialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressLeftBtn() {
                dialog.dismiss();
//              点击跳转前往使用，直接跳转到对应产品界面
                List<String> strings = GsonUtil.GsonToList(b.getMallUserCouponDto().getCouponEffectDetail(), String.class);
                Intent intent = new Intent(activity, EShopGoodsdetailsActivity.class);
                intent.putExtra("seriesId", strings.get(0));
                // Adds the new-task flag to the product detail intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }

            @Override
            public void pressRightBtn() {
                super.pressRightBtn();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 绑定推送别名
     */
    private void bindPushAlias(UserBean userBean) {
        // Skips a null user and a user whose id is 0. Otherwise it stores the id under "userId"
        // and registers it as a push alias of type "userid"; the callback's result is ignored.
        if (null != userBean && userBean.getId() != 0) {
            SPrefUtil.putInt("userId", userBean.getId());
            PushAgent mPushAgent = PushAgent.getInstance(activity);
            mPushAgent.setAlias(userBean.getId() + "", "userid", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {

                }
            });
        }
    }


    // toolbar移动;透明度变化的高度(dp)
    private float stickyOffsetDp = 65f;

    @Override
    public void onScrollChanged(int scrollY) {
        //控制TB的显示关闭;
        int targetScrollY = (int) DensityUtils.dp2px(activity, stickyOffsetDp);
        int minScrollY = mPlaceholderView.getTop();

        mStickyView.setTranslationY(Math.max(minScrollY, scrollY - targetScrollY));
        tv_home_title.setTranslationY(Math.max(minScrollY, scrollY));

        // 未滚过吸顶距离
        if (scrollY < targetScrollY) {
            disableBreath();
            // Dividing as a double keeps the fraction; integer division would give 0 for every
            // scrollY above 0.
            float alpha = (float) ((targetScrollY - scrollY) / (double) targetScrollY);
            rippleView.setAlpha(alpha);
            tv_home_title.setAlpha(alpha);
            // scrollY / 3 is integer division, so the center block moves at a third of the scroll
            // speed.
            rl_center.setTranslationY(Math.max(minScrollY, scrollY / 3));
        } else {
            enableBreath();
            rippleView.setAlpha(0);
            tv_home_title.setAlpha(0);
            rl_center.setTranslationY(Math.max(minScrollY, targetScrollY / 3));
        }
    }

    public void onDownMotionEvent() {

    }

    public void onUpOrCancelMotionEvent() {

    }

    /**
     * Set only by onScrollChanged, and true only while scrollY has reached the threshold. It is
     * read once, by the delayed callback in startBreathAnimation.
     */
    private boolean isBreathAnimating = false;

    private void enableBreath() {
        isBreathAnimating = true;
    }

    private void disableBreath() {
        isBreathAnimating = false;
    }

    // 动画时间
    private int animationDuration = 1600;

    private void startBreathAnimation(int delay) {
        // Runs a single pulse and never reschedules it. Starting the animation is posted to the UI
        // thread, since views may only be animated there.
        new DelayHelper().schedule(delay, new DelayHelper.DelayCallback() {
            @Override
            public void onDelay() {
                if (isBreathAnimating) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clearViewTree(breathImageView);
                        }
                    });
                }
            }
        });
    }

    private void clearViewTree(final View view) {
        // The first half scales the view from 1 to 1.2 about its center, accelerating, and
        // fill-after holds the enlarged size. When it ends, a second set scales from 1.2 back to
        // 1, decelerating, without fill-after. Both alpha animations hold opacity at 1.
        AnimationSet animationSet = new AnimationSet(true);
        Animation scaleAnimation = new ScaleAnimation(
                1, 1.2f,
                1, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(animationDuration / 2);
        animationSet.setInterpolator(new AccelerateInterpolator());
        // 设置动画结束后保持当前的位置（即不返回到动画开始前的位置）
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AnimationSet animationSet = new AnimationSet(true);
                Animation scaleAnimation = new ScaleAnimation(
                        1.2f, 1,
                        1.2f, 1,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
                animationSet.addAnimation(scaleAnimation);
                animationSet.addAnimation(alphaAnimation);
                animationSet.setDuration(animationDuration / 2);
                animationSet.setInterpolator(new DecelerateInterpolator());
                // 动画结束后不保持当前的位置
                animationSet.setFillAfter(false);
                view.startAnimation(animationSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (view != null) {
            view.startAnimation(animationSet);
        }
    }

    /**
     * 分享领取50魅力值
     */
    @OnClick({R.id.iv_media})
    public void prl_container() {
        // Bound to the iv_media click despite its name. It reads appMedia, so it relies on a
        // homepage response having supplied one. A successful share asks CharmValueHelper to add
        // 50 under the home social key, and the 50-point dialog appears when the helper reports
        // the addition.
        MobclickAgent.onEvent(activity, "HomePage.ClickSocial");
        ShareDialogAppMedia shareDialog = new ShareDialogAppMedia(activity, appMedia.getMediaImage(), appMedia.getMediaDescription());
        shareDialog.show();
        shareDialog.setListener(new ShareDialogAppMedia.ShareDialogListener() {
            @Override
            public void shareStart() {
            }

            @Override
            public void shareSuccess() {
                shareDialog.dismiss();

                CharmValueHelper charmValueHelper = new CharmValueHelper(homeAboutBiz);
                charmValueHelper.addCharm(50, CharmValueHelper.everySocialHomeKey);
                charmValueHelper.setAddListener(() -> showCharmDialog());

            }

            private void showCharmDialog() {
                //弹窗显示50分
                CharmValueChangeDialog dialog = new CharmValueChangeDialog(activity, 50);
                dialog.show();
            }

            @Override
            public void shareCancel() {
                shareDialog.dismiss();
                // A cancelled share closes the dialog and shows a short toast.
                ToastUtils.showShort("分享取消");
            }
        });
    }

    /**
     * 设置问卷入口的可见性，可见时加载图标并设置点击跳转
     */
    public void showSurveyEntry(int iftru, String id, String imUrl, String url) {
        // iftru takes a View visibility constant and is applied as given. The survey id is stored
        // even when null, which happens when the entry is hidden. The icon and the click target
        // are set only for VISIBLE.
        if (null != iv_yjdy) {
            UserManager.getInstance().setSurveyId(id);
            iv_yjdy.setVisibility(iftru);

            if (iftru == View.VISIBLE) {
                ImageLoader2.load(activity, imUrl, iv_yjdy);
                iv_yjdy.setOnClickListener(v -> onSurveyEntryClick(url, v));
            }
        }
    }

    private void onSurveyEntryClick(String url, View v) {
        UserManager.getInstance().goWeb(activity, url);
    }

    /**
     * check survey is or not
     */
    private void checkSurvey() {
        // Shows the entry only when the response succeeds, has data and a non-empty id; any other
        // response hides it. A network error changes nothing, so the previous state stays.
        homeAboutBiz.getSurveyValidation(UserManager.getInstance().getToken())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleSurvey((ValidateExistSurveyEntity) o);
                    }

                    private void handleSurvey(ValidateExistSurveyEntity entity) {
                        if (entity.isSuccess() && null != entity.getData() && !TextUtils.isEmpty(entity.getData().getId())) {
                            showSurveyEntry(View.VISIBLE, entity.getData().getId(), entity.getData().getSurveyIcon(), entity.getData().getSurveyLink());
                        } else {
                            showSurveyEntry(View.GONE, null, null, null);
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

    private void stopHandler() {
    }

}
