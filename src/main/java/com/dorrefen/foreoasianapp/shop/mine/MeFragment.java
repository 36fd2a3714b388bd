package com.dorrefen.foreoasianapp.shop.mine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.mepage.LinkMeActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.SettingActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.UserInfoSettingActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.CharmNumBean;
import com.dorrefen.foreoasianapp.bean.MeMenuBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.bean.UserResultBean;
import com.dorrefen.foreoasianapp.biz.ResultSubscriber;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.download.DownloaderManageActivity;
import com.dorrefen.foreoasianapp.fragment.VisibleHintViewPagerFragment;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.shop.addressmanager.AddressManagerActivity;
import com.dorrefen.foreoasianapp.shop.bean.CouponBean;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.ErrorsBean;
import com.dorrefen.foreoasianapp.shop.bean.OrderNumBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCouponbean;
import com.dorrefen.foreoasianapp.shop.charmvalue.CharmValueToCouponActivity;
import com.dorrefen.foreoasianapp.shop.coupon.CouponActivity;
import com.dorrefen.foreoasianapp.shop.order.view.EShopOrderListActivity;
import com.dorrefen.foreoasianapp.utils.ArrayUtil;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DialogUtil;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.widget.QRcodeDialog;
import com.dorrefen.foreoasianapp.widget.badgeview.QBadgeView;
import com.dorrefen.foreoasianapp.widget.waveview.MyWaveView;
import com.dorrefen.foreoasianapp.widget.waveview.WaveHelper;
import com.dorrefen.kotlin.ui.warranty.WarrantyRelationFragment;
import com.sobot.chat.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import com.vallator.base.sdk.framework.app.mvp.BasePresenter;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

/**
 * "Me" tab inside a view pager. Each time the tab becomes visible or resumes, it reloads the order
 * counts, coupon count and points, and it runs the wave animation only while shown.
 */
public class MeFragment extends VisibleHintViewPagerFragment<BasePresenter, BaseViewModel> {

    public static final String USER_CENTER = "userCenter";
    final long[] mHints = new long[2];
    private RelativeLayout rl_setting;
    private Bitmap bitmapShow;
    List<MeMenuBean> menuList = new ArrayList<>();
    private RelativeLayout order_rl;
    private LinearLayout order_wait_pay_ll;
    private LinearLayout order_wait_to_pay_ll;
    private LinearLayout order_wait_goods_to_ll;
    private LinearLayout order_change_to_ll;
    private LinearLayout order_wait_goods_ll;
    private LinearLayout order_finish_ll;
    private LinearLayout order_change_goods_ll;
    private RelativeLayout my_product_ll;
    private RelativeLayout my_file_ll;
    private LinearLayout coupon_ll;
    private RelativeLayout question_manager_ll;
    private RelativeLayout video_manager_ll;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;

    private TextView tv_charm_num;
    private TextView tv_gift_num;
    private RelativeLayout address_manager_ll;
    private RelativeLayout call_we_ll;
    private LinearLayout call_we__online;
    private TextView tv_call_we__online_count;
    private TextView tv_call_we__online_red;

    private int charmNum;
    private Subscription meSubscribe;
    private WaveHelper mWaveHelper;
    private MyWaveView myWaveView;
    private QRcodeDialog qRcodeDialog;
    private TextView tv_name;
    private TextView coupon_count;
    private TextView coupon_img;
    private ImageView iv_id_qrcode;
    private HomeAboutBiz homeAboutBiz;
    private ImageView iv_head_photo;
    private QBadgeView badge1;
    private QBadgeView badge2;
    private QBadgeView badge3;


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Logger.d("onFragmentVisibleChange===>");
        super.onFragmentVisibleChange(isVisible);
        if (!isVisible) {//user is not visible
            runOnPauseTask();
            Logger.d("runOnPauseTask===>");
        } else {
            //如果切换页面回来，刷新页面数据
            runOnResumeTask();
            Logger.d("runOnResumeTask===>");
        }
    }

    private void runOnResumeTask() {
        // This can run twice in a row when a visibility change and onResume both fire. Every
        // request here only overwrites displayed values, so running it twice changes nothing.
        getNum();
        getCouponCount();
        // requestCharm uses the homeAboutBiz field, which is assigned in initData, so initData
        // must have run before the first resume task.
        requestCharm();
        myWaveView.start();

    }

    /**
     * Stopping here pairs with the start in runOnResumeTask, so the wave only animates while the
     * tab is on screen.
     */
    private void runOnPauseTask() {
        //停止波浪
        myWaveView.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        runOnResumeTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        runOnPauseTask();
    }


    @Override
    public void onDestroy() {
        // Only the RxBus subscription is kept and released here. The per-request subscribers in
        // this class are not stored.
        if (meSubscribe != null) {
            meSubscribe.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        constructionMenu();
        rl_setting = findViewById(R.id.rl_setting);
        iv_id_qrcode = findViewById(R.id.iv_id_qrcode);
        //生成二维码dialog
        iv_id_qrcode.setOnClickListener(view -> {
            // The dialog opens only after the QR bitmap has been produced and while the fragment
            // is attached. Showing a dialog on a finishing activity throws a window token error.
            if (bitmapShow != null && isAdded() && !activity.isFinishing()) {
                qRcodeDialog.setBitmap(null, null, null, bitmapShow).show();
            }
        });
        //我的梦牙宝商城订单
        order_rl = findViewById(R.id.order_rl);
        order_rl.setOnClickListener(view -> {
            MobclickAgent.onEvent(activity, "ec.me.myorder");
            Intent intent = new Intent(activity, EShopOrderListActivity.class);
            // orderType selects the list tab: 0 all, 1 to pay, 2 to receive, 3 done, 4 after-sale,
            // matching the entry points below.
            intent.putExtra("orderType", 0);
            startActivity(intent);
        });
        //待付款
        order_wait_pay_ll = findViewById(R.id.order_wait_pay_ll);
        order_wait_to_pay_ll = findViewById(R.id.order_wait_to_pay_ll);
        order_wait_goods_to_ll = findViewById(R.id.order_wait_goods_to_ll);
        order_change_to_ll = findViewById(R.id.order_change_to_ll);
        order_wait_pay_ll.setOnClickListener(view -> {
            MobclickAgent.onEvent(activity, "ec.me.topay");
            Intent intent = new Intent(activity, EShopOrderListActivity.class);
            intent.putExtra("orderType", 1);
            startActivity(intent);
        });
        //待收货
        order_wait_goods_ll = findViewById(R.id.order_wait_goods_ll);
        order_wait_goods_ll.setOnClickListener(view -> {
            MobclickAgent.onEvent(activity, "ec.me.toreceive");
            Intent intent = new Intent(activity, EShopOrderListActivity.class);
            intent.putExtra("orderType", 2);
            startActivity(intent);
        });
        //已完成
        order_finish_ll = findViewById(R.id.order_finish_ll);
        order_finish_ll.setOnClickListener(view -> {
            MobclickAgent.onEvent(activity, "ec.me.done");
            Intent intent = new Intent(activity, EShopOrderListActivity.class);
            intent.putExtra("orderType", 3);
            startActivity(intent);
        });
        //售后
        order_change_goods_ll = findViewById(R.id.order_change_goods_ll);
        order_change_goods_ll.setOnClickListener(view -> {
            MobclickAgent.onEvent(activity, "ec.me.aftersale");
            Intent intent = new Intent(activity, EShopOrderListActivity.class);
            intent.putExtra("orderType", 4);
            startActivity(intent);
        });


        //我的产品
        my_product_ll = findViewById(R.id.my_product_ll);
        my_product_ll.setOnClickListener(view -> {
            startContainerActivity(WarrantyRelationFragment.class.getCanonicalName());
        });
        //个人资料
        my_file_ll = findViewById(R.id.my_file_ll);
        my_file_ll.setOnClickListener(view -> {
            Intent intent = new Intent(activity, UserInfoSettingActivity.class);
            intent.putExtra("flag", "UserInfoSettingActivity");
            startActivity(intent);
        });
        //优惠卷
        coupon_ll = findViewById(R.id.coupon_ll);
        coupon_ll.setOnClickListener(view -> {
            MobclickAgent.onEvent(activity, "ec.me.coupon");
            Intent intent = new Intent(activity, CouponActivity.class);
            intent.putExtra("couponFlag", true);
            intent.putExtra("flag", 3);//优惠卷
            // charmNum holds the last points value that loaded successfully. It stays 0 until the
            // first points response arrives.
            intent.putExtra("charmNum", charmNum);
            startActivity(intent);
        });


        //波浪控件
        myWaveView = findViewById(R.id.waveline);
        //在线咨询
        tv_call_we__online_red = findViewById(R.id.tv_call_we__online_red);
        tv_call_we__online_count = findViewById(R.id.tv_call_we__online_count);
        //联系我们
        call_we_ll = findViewById(R.id.call_we_ll);
        call_we_ll.setOnClickListener(view -> {
            activity.startActivity(new Intent(activity, LinkMeActivity.class));
        });
        //在线咨询
        call_we__online = findViewById(R.id.call_we__online);
        call_we__online.setOnClickListener(view -> {
            // Opening the chat clears the unread text and dot locally, without waiting for a new
            // broadcast.
            tv_call_we__online_count.setText("");
            tv_call_we__online_red.setVisibility(View.INVISIBLE);
            ZhiChiHelper.startSobotChat(activity);
        });

        //地址管理
        address_manager_ll = findViewById(R.id.address_manager_ll);
        address_manager_ll.setOnClickListener(view -> {
            AddressManagerActivity.start(activity, true);
        });
        //视频
        video_manager_ll = findViewById(R.id.video_manager_ll);
        //常见问题
        question_manager_ll = findViewById(R.id.question_manager_ll);
        video_manager_ll.setOnClickListener(view -> {
            //下载页
            DownloaderManageActivity.start(activity);
        });
        question_manager_ll.setOnClickListener(view -> {
            UserManager.getInstance().goWebRefresh(activity, "pages/agreement/faq.html");
        });

        tv_charm_num = findViewById(R.id.tv_charm_num);
        tv_gift_num = findViewById(R.id.tv_gift_num);
        tv_name = findViewById(R.id.tv_name);
        coupon_count = findViewById(R.id.coupon_count_tv);
        coupon_img = findViewById(R.id.coupon_img_tv);
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.rl_head_photo).setOnClickListener(view -> {
            MobclickAgent.onEvent(activity, "My.MyInfo");
            Intent intent = new Intent(activity, SettingActivity.class);
            intent.putExtra("from", USER_CENTER);
            startActivity(intent);
        });

        iv_head_photo = findViewById(R.id.iv_head_photo);


        rl_setting.setOnClickListener(view -> {
            // With no user loaded, settings is not opened. A toast is shown and the user info is
            // fetched again instead.
            if (UserManager.getInstance().getUserBean() == null) {
                DToast.showShort(getString(com.dorrefen.bleforeo.R.string.internet_no_error));
                requestUserInfo();
            } else {
                MobclickAgent.onEvent(activity, "My.Setting");
                Intent intent = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent);
            }
        });

        qRcodeDialog = new QRcodeDialog(activity);


        findViewById(R.id.ll_go_charmValue).setOnClickListener(view -> {
            MobclickAgent.onEvent(activity, "My.Point");
            startActivity(new Intent(activity, CharmValueToCouponActivity.class));
        });

        myWaveView.setWaveHeightListener(new MyWaveView.WaveHeightListener() {
            @Override
            public void currentWaveHeightMove(float currentWavePercent) {

            }
        });

        initBadge();
        // Subscribed here in initView and released in onDestroy.
        meSubscribe = RxBus.subscribe(ChangeEvent.class).subscribe(changeSubscriber);
    }

    /**
     * All three badges start at zero with the same style that getNum reapplies. Keep both places
     * in sync when changing the look.
     */
    private void initBadge() {
        badge1 = new QBadgeView(activity);
        badge1.bindTarget(order_wait_to_pay_ll)
                .setBadgeNumber(0)
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .setShowShadow(false)
                .setBadgeTextSize(8, true)
                .setGravityOffset(3, -2, true)
                .setBadgeBackgroundColor(Color.WHITE)
                .setBadgeTextColor(Color.RED)
                .stroke(Color.RED, 1, true);

        badge2 = new QBadgeView(activity);
        badge2.bindTarget(order_wait_goods_to_ll)
                .setBadgeNumber(0)
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .setBadgeBackgroundColor(Color.WHITE)
                .setBadgeTextColor(Color.RED)
                .setShowShadow(false)
                .setBadgeTextSize(8, true)
                .setGravityOffset(3, -2, true)
                .stroke(Color.RED, 1, true);
        badge3 = new QBadgeView(activity);
        badge3.bindTarget(order_change_to_ll)
                .setBadgeNumber(0)
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .setBadgeBackgroundColor(Color.WHITE)
                .setBadgeTextColor(Color.RED)
                .setShowShadow(false)
                .setBadgeTextSize(8, true)
                .setGravityOffset(3, -2, true)
                .stroke(Color.RED, 1, true);

    }

    private void getNum() {
        //获取各状态订单数量
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(activity);
        // Results are observed on the main thread because onNext updates the badge views.
        homeAboutBiz.getOrderNum(UserManager.getInstance().getToken()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderNumBean>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("请求失败=====>" + e);
                    }

                    @Override
                    public void onNext(OrderNumBean entity) {
                        // Counts are applied only when the response reports success and carries
                        // data. unpaid goes on the to-pay badge, unreceived on the to-receive
                        // badge and refund on the after-sale badge.
                        if (entity.isSuccess() && entity.getData() != null) {
                            Logger.d("请求成功=====>" + entity.toString());
                            badge1.bindTarget(order_wait_to_pay_ll)
                                    .setBadgeNumber(entity.getData().getUnpaid())
                                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                                    .setShowShadow(false)
                                    .setBadgeTextSize(8, true)
                                    .setGravityOffset(3, -2, true)
                                    .setBadgeBackgroundColor(Color.WHITE)
                                    .setBadgeTextColor(Color.RED)
                                    .stroke(Color.RED, 1, true);

                            badge2.bindTarget(order_wait_goods_to_ll)
                                    .setBadgeNumber(entity.getData().getUnreceived())
                                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                                    .setShowShadow(false)
                                    .setBadgeTextSize(8, true)
                                    .setGravityOffset(3, -2, true)
                                    .setBadgeBackgroundColor(Color.WHITE)
                                    .setBadgeTextColor(Color.RED)
                                    .stroke(Color.RED, 1, true);

                            badge3.bindTarget(order_change_to_ll)
                                    .setBadgeNumber(entity.getData().getRefund())
                                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                                    .setBadgeBackgroundColor(Color.WHITE)
                                    .setBadgeTextColor(Color.RED)
                                    .setShowShadow(false)
                                    .setBadgeTextSize(8, true)
                                    .setGravityOffset(3, -2, true)
                                    .stroke(Color.RED, 1, true);
                        } else {
                            // On failure the first error message from the response is shown.
                            DToast.showShort(((ErrorsBean) entity.getErrors().get(0)).getMessage());
                            Logger.d("请求获取数据失败=====>");
                        }
                    }
                });
    }

    private void getCouponCount() {

        RequestCouponbean requestCouponbean = new RequestCouponbean();
        requestCouponbean.setIsDeleted(1);
        //获取优惠券数量
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(activity);
        homeAboutBiz.getUserCoupon(UserManager.getInstance().getToken(), requestCouponbean).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CouponBean>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("请求失败=====>" + e);
                    }

                    @Override
                    public void onNext(CouponBean entity) {
                        if (entity.isSuccess() && entity.getData() != null) {
                            Logger.d("请求成功=====>" + entity.toString());
                            List<CouponListItemBean> couponList = entity.getData().getData();
                            // The count shown is the size of the returned list with the suffix
                            // "张", e.g. 4 items → "4张".
                            coupon_count.setText(couponList.size() + "张");
                            // The list stored locally under "COUPT_DATA_LOCAL_LIST" is compared
                            // with the fresh one. The new-coupon marker is shown only when
                            // listCompare returns at least one entry, and is hidden otherwise.
                            List<CouponListItemBean> couponListlocal = SPrefUtil.jsonToBeanList("COUPT_DATA_LOCAL_LIST", CouponListItemBean.class);
                            Logger.d("COUPT_DATA_LOCAL_LIST_ME" + couponListlocal.size());
                            List<CouponListItemBean> newCoupon = ArrayUtil.listCompare(couponList, couponListlocal);
                            if (newCoupon.size() > 0) {
                                coupon_img.setVisibility(View.VISIBLE);
                            } else {
                                coupon_img.setVisibility(View.GONE);

                            }
                        } else {
                            DToast.showShort(((ErrorsBean) entity.getErrors().get(0)).getMessage());
                            Logger.d("请求获取数据失败=====>");
                        }
                    }
                });
    }

    @Override
    public void initData() {

        homeAboutBiz = new HomeAboutBiz(activity);
        // If a user is already cached, the profile and QR code are rendered at once. Otherwise
        // requestUserInfo does the same after a successful fetch.
        if (UserManager.getInstance().getUserBean() != null) {
            updataUserInfo();
            //创建用户二维码
            generateCode(String.valueOf(UserManager.getInstance().getUserBean().getMembershipId()));
            requestCharm();
        } else {
            requestUserInfo();
        }

    }

    public Subscriber changeSubscriber = new Subscriber<ChangeEvent>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(ChangeEvent changeEvent) {
            // Type 601 reloads the points and 602 redraws the profile from UserManager. Every
            // other type changes nothing on screen.
            int type = changeEvent.getEventType();
            if (type == AppConstants.EVENT_CODE_10000817) {
                changeEvent.getAction();
            } else if (type == AppConstants.EVENT_CODE_601) {
                requestCharm();
            } else if (type == AppConstants.EVENT_CODE_602) {
                updataUserInfo();
            }
        }
    };

    /**
     * A positive count shows the count before the latest message, e.g. 3 and "hi" → "（未读:3）hi",
     * plus the red dot. Zero or below clears both.
     */
    private void setNoReadNum(int noReadCount, String content) {
        if (noReadCount > 0) {
            tv_call_we__online_count.setText("（未读:" + noReadCount + "）" + content);
            tv_call_we__online_red.setVisibility(View.VISIBLE);
        } else {
            tv_call_we__online_count.setText("");
            tv_call_we__online_red.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The order of the add calls below sets the menu order. Each call appends to menuList.
     */
    private void constructionMenu() {

        MeMenuBean shopItem = new MeMenuBean(R.drawable.icon_maskmall, getString(R.string.maskmall_all));
        MeMenuBean allItem = new MeMenuBean(R.drawable.icon_skin, getString(R.string.skin_record));
        MeMenuBean registItem = new MeMenuBean(R.drawable.icon_register, getString(R.string.produce_register));
        MeMenuBean friendItem = new MeMenuBean(R.drawable.icon_preference, getString(R.string.preference_set));
        MeMenuBean experienceItem = new MeMenuBean(R.drawable.icon_experience, getString(R.string.ufo_exercise));
        MeMenuBean addressItem = new MeMenuBean(R.drawable.icon_linkme, getString(R.string.link_we));

        menuList.add(shopItem);
        menuList.add(allItem);
        menuList.add(registItem);
        menuList.add(friendItem);
        menuList.add(experienceItem);
        menuList.add(addressItem);
    }


    //请求用户可用积分
    public void requestCharm() {
        homeAboutBiz.getUserPoints(UserManager.getInstance().getToken())
                .subscribe(new ResultSubscriber<CharmNumBean>(activity) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(CharmNumBean charmNumBean) {
                        super.onNext(charmNumBean);
                        // "00" marks success. Otherwise only the points text is reset to "0";
                        // charmNum and the gift amount keep their previous values.
                        if (charmNumBean.getCode().equals("00")) {
                            tv_charm_num.setText("" + charmNumBean.getReturnData().getUserPoint().getUserPoints());
                            // This value is cached here because the coupon screen receives it as
                            // an extra.
                            charmNum = charmNumBean.getReturnData().getUserPoint().getUserPoints();
                            tv_gift_num.setText("" + charmNumBean.getReturnData().getUserPoint().getRedeemAmount());
                        } else {
                            tv_charm_num.setText("0");
                        }
                    }

                });

    }

    //请求个人信息
    private void requestUserInfo() {
        homeAboutBiz.getUser(UserManager.getInstance().getToken())
                .subscribe(new ResultSubscriber<UserResultBean>(activity) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // getString needs an attached fragment, so the retry dialog is only shown
                        // while attached.
                        if (isAdded()) {
                            DialogUtil.getInstance().showOnlyBtnCustomDialog(MeFragment.this.activity, getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.internet_no_error), getString(R.string.flush), new OnSurePressListener() {
                                @Override
                                public void pressFirstBtn() {
                                    // Each press of the retry button issues a new request. If the
                                    // request keeps failing, the dialog keeps coming back.
                                    requestUserInfo();
                                }
                            });
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UserResultBean userResultBean) {
                        super.onNext(userResultBean);
                        if (userResultBean.getCode().equals("00")) {

                            // The user must be stored first, because the QR code, the profile view
                            // and later clicks all read it back from UserManager.
                            UserManager.getInstance().setUserBean(userResultBean.getReturnData().getUser());
                            generateCode(String.valueOf(UserManager.getInstance().getUserBean().getMembershipId()));
                            updataUserInfo();
                            requestCharm();
                        }
                    }
                });
    }


    public void updataUserInfo() {
        // This does nothing when no user is loaded. While the avatar loads, and if loading fails,
        // icon_head is shown, cropped to a circle like the avatar.
        if (UserManager.getInstance().getUserBean() != null) {
            Glide.with((Activity) MeFragment.this.activity)
                    .load(UserManager.getInstance().getUserBean().getIcon())
                    .apply(RequestOptions.bitmapTransform(new CropCircleTransformation())
                    .error(R.drawable.icon_head)
                    .placeholder(R.drawable.icon_head))
                    .into(iv_head_photo);
            // An empty or missing name shows as empty text.
            tv_name.setText(StrUtil.isNotEmpty(UserManager.getInstance().getUserBean().getName())
                    ? UserManager.getInstance().getUserBean().getName() : "");
        }
    }

    /**
     * 根据用户id生成二维码
     *
     * @param userCode
     */
    private void generateCode(final String userCode) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // Encoding runs on a background thread. The size is 45dp converted to pixels for
                // this device.
                return QRCodeEncoder.syncEncodeQRCode(userCode, BGAQRCodeUtil.dp2px(activity, 45), Color.parseColor("#E01283"));
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    // The bitmap is stored only in bitmapShow, which enables the QR click. A null
                    // result leaves it unchanged and shows a toast.
                    bitmapShow = bitmap;
                } else {
                    Toast.makeText(activity, R.string.generate_qr_code_fail, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * 通过BroadcastReceiver方式判断
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the unread-count broadcast is handled. A missing count defaults to 0, which
            // clears the indicator.
            if ("sobot_unreadCountBrocast".equals(intent.getAction())) {//未读消息监听的广播
                int noReadCount = intent.getIntExtra("noReadCount", 0);
                //未读信息内容
                String content = intent.getStringExtra("content");
                LogUtils.i("未读消息数是：" + noReadCount + "\t最新一条消息内容是：" + content);
                setNoReadNum(noReadCount, content);
            }
        }
    }
}
