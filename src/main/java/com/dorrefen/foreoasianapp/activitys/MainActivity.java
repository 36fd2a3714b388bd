/*
 * Main tabbed screen that hosts the home, shop and "me" fragments and switches between them from a
 * bottom RadioGroup or from ChangeEvent messages posted on RxBus. initData subscribes to those
 * events, shows a fresh home fragment and caches the splash media from the opening-page request.
 * It then registers the chat broadcast receivers, routes chat hyperlinks to order or goods
 * screens, and starts the version check, which ends in an update dialog or in the once-a-day charm
 * award. Each onResume dispatches any pending push message and refreshes the coupon red dot on the
 * "me" tab. The fragment references are static and shared across instances; onDestroy drops them
 * together with the event subscription and the receivers.
 */
package com.dorrefen.foreoasianapp.activitys;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.listener.SimpleDialogListener;

import bluetooth.BluetoothEnabler;

import com.bumptech.glide.Glide;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.MainBaseActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.LinkMeActivity;
import com.dorrefen.foreoasianapp.activitys.shop.EShopGoodsdetailsActivity;
import com.dorrefen.foreoasianapp.activitys.shop.orderdetail.EShopOrderDetailsActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.OpeningPageListEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.bean.VersionBean;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.fragment.NewHomeFragment;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.helper.PushManager;
import com.dorrefen.foreoasianapp.receiver.SobotNotificationClickReceiver;
import com.dorrefen.foreoasianapp.receiver.SobotUnReadMsgReceiver;
import com.dorrefen.foreoasianapp.shop.bean.CouponBean;
import com.dorrefen.foreoasianapp.shop.bean.CouponListItemBean;
import com.dorrefen.foreoasianapp.shop.bean.RequestCouponbean;
import com.dorrefen.foreoasianapp.shop.mclassify.MShopFragment;
import com.dorrefen.foreoasianapp.shop.mine.MeFragment;
import com.dorrefen.foreoasianapp.utils.AppInfoUtils;
import com.dorrefen.foreoasianapp.utils.CharmValueHelper;
import com.dorrefen.foreoasianapp.utils.ArrayUtil;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.NotificationUtils;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.dorrefen.foreoasianapp.utils.TaskService;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sobot.chat.SobotApi;
import com.sobot.chat.listener.HyperlinkListener;
import com.sobot.chat.utils.CommonUtils;
import com.sobot.chat.utils.LogUtils;
import com.umeng.message.entity.UMessage;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import rx.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Registered as the bottom RadioGroup's listener in initView, so every tab check, including ones
 * made from code with setChecked, ends in onCheckedChanged.
 */
public class MainActivity extends MainBaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Bound in initView; the event handlers and the delayed tab selection read these, so initView
     * has to run before any such call arrives.
     */
    public RadioButton rb_home_page;
    public RadioButton rb_shop_page;
    public RadioButton rb_me_page;
    /**
     * Refreshed from BleManager's current device on every onResume through refreshUserData.
     */
    private BleDevice bleDevice;

    private LinearLayout bottomLayout;

    /**
     * Type of the last ChangeEvent received, written before the event is dispatched.
     */
    int currentEventType;
    private String tag = MainActivity.class.getSimpleName();

    //底部按钮
    private RadioGroup bottomRadioGroup;
    /**
     * The fragments are static and are cleared when this activity is destroyed. switchFragment2
     * creates each one lazily, but initData always replaces homeFragment with a new instance.
     */
    public static NewHomeFragment homeFragment;
    public static MShopFragment shopWebFragment;//商城fragment
    public static MeFragment meFragment;
    /**
     * 点击了什么消息
     */
    public static UMessage uMessage;

    /**
     * 检测X5内核初始化
     */
    public static boolean x5webViewFinish = false;

    /**
     * Id of the tab last reported by the RadioGroup; 0 until the first check change.
     */
    private int checkedButtonId = 0;

    private SobotNotificationClickReceiver notificationClickReceiver;//通知栏点击广播

    private SobotUnReadMsgReceiver unreadMsgReceiver;//客服发送消息广播

    /**
     * Stores a push message for later: the next onResume passes it to PushManager and then clears
     * it, so each message is acted on once.
     */
    public static void setuMessage(UMessage uMessage) {
        MainActivity.uMessage = uMessage;
    }

    /**
     * Subscribed to RxBus for ChangeEvent in initData and released in onDestroy; errors and
     * completion are ignored, so only onNext matters.
     */
    public Subscriber changeSubscriber = new Subscriber() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object o) {
            ChangeEvent event = (ChangeEvent) o;
            handleChangeEvent(event);
        }

        // Dispatches on the event type; any type not listed here is only logged. The 601 and 602
        // events reach meFragment only if the "me" tab has already been created.
        public void handleChangeEvent(ChangeEvent event) {
            currentEventType = event.getEventType();
            LogUtils2.logWithTag("dorrefen", "eventType=" + currentEventType);
            // The action carries a radio button id, for example R.id.rb_shop_page, which shows the
            // shop fragment; the radio buttons' checked state is left as it was.
            if (currentEventType == AppConstants.EVENT_CODE_10000817) {
                //主页面panel切换
                int checkId = event.getAction();
                switchFragment2(checkId);
            } else if (currentEventType == AppConstants.EVENT_CODE_601) {
                if (meFragment != null) {
                    meFragment.requestCharm();
                }
            } else if (currentEventType == AppConstants.EVENT_CODE_602) {
                if (meFragment != null) {
                    meFragment.updataUserInfo();
                }
            } else if (currentEventType == AppConstants.EVENT_CODE_612) {
                failGotoHomeFragment();
            } else if (currentEventType == AppConstants.EVENT_CODE_603) {
                //进入首页
                rb_home_page.setChecked(true);
                // Checking the home button fires onCheckedChanged only if it was not already
                // checked; loadFragment then shows homeFragment in either case.
                rb_me_page.setChecked(false);
                rb_shop_page.setChecked(false);
                loadFragment(homeFragment, true);
            } else if (currentEventType == AppConstants.EVENT_CODE_1102) {
                // Bluetooth enabling runs on a background task; see checkBluetoothON.
                checkBluetoothON();
            }
        }
    };

    @Override
    public void initView() {
        // The views must be bound before the listener is attached, because onCheckedChanged reads
        // the buttons' ids through switchFragment2.
        bottomRadioGroup = findViewById(R.id.rg_bottom);
        bottomLayout = findViewById(R.id.ll_bottom);
        rb_home_page = findViewById(R.id.rb_home_page);
        rb_shop_page = findViewById(R.id.rb_shop_page);
        rb_me_page = findViewById(R.id.rb_me_page);
        bottomRadioGroup.setOnCheckedChangeListener(this);
        // The prompt appears only while notifications are off and the user has not pressed the
        // ignore button, which stores this flag as true.
        boolean ignoreNotification = SPrefUtil.getBoolean("ignore_Notification", false);
        if (!NotificationUtils.areNotificationsEnabled(MainActivity.this.activity) && !ignoreNotification) {
            //未开启通知权限
            pupNoRealDialog2Notification(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        int buttonId = getIntent().getIntExtra("RadioButtonId", 0);
        LogUtils2.log("回传=====>" + buttonId);
        // A "RadioButtonId" extra of 0, or none at all, leaves the current tab as it is.
        if (buttonId != 0) {
            // After a 500 ms timer the matching button is checked, and the resulting
            // onCheckedChanged performs the switch.
            RxTimer.timerSubscribe(500L, o -> checkTabById(buttonId, o));
        }
    }

    /**
     * Ids other than the three tab buttons are ignored.
     */
    private void checkTabById(int buttonId, Object o) {
        switch (buttonId) {
            case R.id.rb_home_page:
                rb_home_page.setChecked(true);
                break;
            case R.id.rb_shop_page:
                rb_shop_page.setChecked(true);
                break;
            case R.id.rb_me_page:
                rb_me_page.setChecked(true);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    /**
     * 切换导航按钮
     */
    void switchFragment2(int checkId) {
        switch (checkId) {
            case R.id.rb_home_page:
                //主页面
                if (homeFragment == null) {
                    homeFragment = new NewHomeFragment();
                }
                changeFragmentNoAnim(homeFragment, false);
                break;
            case R.id.rb_me_page:
                //我的
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                changeFragmentNoAnim(meFragment, false);
                break;
            case R.id.rb_shop_page:
                //商城
                if (shopWebFragment == null) {
                    shopWebFragment = new MShopFragment();
                }
                changeFragmentNoAnim(shopWebFragment, false);
                break;
            default:
                break;
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    protected void initData() {
        mainSubscribe = RxBus.subscribe(ChangeEvent.class).subscribe(changeSubscriber);
        homeFragment = new NewHomeFragment();
        loadFragment(homeFragment, true);
        loadOpeningPages();
        refreshMeFragment();
        //定制了客服消息点击实现
        SobotApi.setHyperlinkListener(new HyperlinkListener() {
            @Override
            public void onUrlClick(String urlString) {
                // 接收超链地址
                LogUtils.i("点击了超链接，urlString=" + urlString);
                // The link is split at "=" and only the first two pieces are used: "orderId=123"
                // gives key "orderId" and value "123", and "a=b=c" gives "a" and "b". Because the
                // string contains "=", there are always at least two pieces. An empty value such
                // as "orderId=" opens nothing, and a full URL like "x?orderId=5" yields key
                // "x?orderId", which matches neither branch.
                if (!TextUtils.isEmpty(urlString) && urlString.contains("=")) {
                    String key = urlString.split("=", -1)[0];
                    String value = urlString.split("=", -1)[1];
                    if ("orderId".equals(key) && !TextUtils.isEmpty(value)) {
                        //跳转到订单详情
                        Intent intent = new Intent(activity, EShopOrderDetailsActivity.class);
                        intent.putExtra("orderId", value);
                        startActivity(intent);
                    } else if ("seriesId".equals(key) && !TextUtils.isEmpty(value)) {
                        //跳转到商品详情
                        Intent intent = new Intent(activity, EShopGoodsdetailsActivity.class);
                        intent.putExtra("seriesId", value);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onEmailClick(String email) {
                // 接收邮箱地址
                LogUtils.i("点击了邮件，email=" + email);
            }

            @Override
            public void onPhoneClick(String phone) {
                // 接收电话号码
                LogUtils.i("点击了电话，phone=" + phone);
                // Phone links go to the chat SDK's call helper; email links are only logged.
                CommonUtils.callUp(phone, activity);
            }
        });
        // The version check runs last; its outcome can finish this activity or award the daily
        // charm.
        checkAppVersion();

    }

    /**
     * Registers the chat notification-click and unread-message receivers. Each receiver object is
     * created once and reused, and both are unregistered in onDestroy.
     */
    private void refreshMeFragment() {
        IntentFilter intf = new IntentFilter();
        if (notificationClickReceiver == null) {
            notificationClickReceiver = new SobotNotificationClickReceiver();
        }
        intf.addAction("sobot_notification_click");
        registerReceiver(notificationClickReceiver, intf);

        if (unreadMsgReceiver == null) {
            unreadMsgReceiver = new SobotUnReadMsgReceiver();
        }
        IntentFilter unreadFilter = new IntentFilter("sobot_unreadCountBrocast");
        registerReceiver(unreadMsgReceiver, unreadFilter);
    }

    @Override
    public void onBackPressed() {
        // When isFastDoubleClick reports true, the press is ignored.
        if (isFastDoubleClick()) {
            return;
        }
        // The task is moved to the background instead of the activity finishing, so this instance
        // and its static fragments stay alive.
        moveTaskToBack(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing the static message after dispatch keeps a later resume from opening the same
        // push target again.
        if (uMessage != null) {
            handlePushMessage(activity, uMessage);
            uMessage = null;
        }
        refreshUserData();
    }

    /**
     * Called from onResume, so the device reference and the coupon dot are refreshed every time
     * the screen returns to the front.
     */
    private void refreshUserData() {
        bleDevice = BleManager.getInstance().getCurrentDevice();
        requestCouponRedDot();
    }


    private void handlePushMessage(Context context, UMessage uMessage) {
        PushManager.getInstance().startActivityByPushInfo(context, uMessage);
    }

    /**
     * 红点显示
     */
    private void requestCouponRedDot() {
        // Asks for the user's coupons with isDeleted set to 1; results are observed on the main
        // thread because handleCoupon changes the "me" tab icon.
        RequestCouponbean requestCouponbean = new RequestCouponbean();
        requestCouponbean.setIsDeleted(1);
        HomeAboutBiz homeAboutBiz = new HomeAboutBiz(activity);
        homeAboutBiz.getCoupons(UserManager.getInstance().getToken(), requestCouponbean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        LogUtils2.log("请求结束=====>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.log("请求失败=====>" + e);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleCoupon((CouponBean) o);
                    }

                    public void handleCoupon(CouponBean couponBean) {
                        // Only a successful response with data updates the dot; otherwise the
                        // message of the first reported error is shown as a toast and the icon is
                        // left as it was.
                        if (couponBean.isSuccess() && couponBean.getData() != null) {
                            LogUtils2.log("请求成功=====>" + couponBean.toString());

                            List<CouponListItemBean> newCouponList = couponBean.getData().getData();
                            // The local copy is read from shared preferences under
                            // "COUPT_DATA_LOCAL_LIST"; this method only reads it and never writes
                            // it.
                            List<CouponListItemBean> localList = SPrefUtil.jsonToBeanList("COUPT_DATA_LOCAL_LIST", CouponListItemBean.class);
                            LogUtils2.log("COUPT_DATA_LOCAL_LIST_MAIN====" + localList.size());
                            List<CouponListItemBean> dotCouponList = ArrayUtil.listCompare(newCouponList, localList);
                            // Any coupon that listCompare reports against the locally stored
                            // list switches the "me" tab icon to the variant with a dot.
                            if (dotCouponList.size() > 0) {
                                rb_me_page.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.home_me_selector_point), null, null);
                            } else {
                                rb_me_page.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.home_me_selector), null, null);
                            }
                        } else {
                            ToastUtils.showShort(couponBean.getErrors().get(0).getMessage());
                            LogUtils2.log("请求获取数据失败=====>");
                        }
                    }
                });
    }

    /**
     * The loading dialog shown here is dismissed on completion or on error, whichever ends the
     * request.
     */
    private void loadOpeningPages() {
        loadingDialog.show();
        homeAboutBiz.getOpeningPages()
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleOpeningPages((OpeningPageListEntity) o);
                    }

                    public void handleOpeningPages(OpeningPageListEntity openingPageListEntity) {
                        // Nothing is fetched or saved unless the result flag is set and the list
                        // has at least one entry.
                        if (openingPageListEntity.isResult()) {
                            if (openingPageListEntity.getReturnData() != null && openingPageListEntity.getReturnData().getOpeningPageList().size() != 0) {
                                List<OpeningPageListEntity.ReturnDataBean.OpeningPageListBean> pageListBeans = openingPageListEntity.getReturnData().getOpeningPageList();
                                for (int i = 0; i < pageListBeans.size(); i++) {
                                    // GIF and IMAGE entries are cached through Glide, and VIDEO
                                    // entries are downloaded to FileDownloader's default path. Other
                                    // show types are kept in the saved list but nothing is fetched
                                    // for them.
                                    if ("GIF".equals(openingPageListEntity.getReturnData().getOpeningPageList().get(i).getShowType())
                                            || "IMAGE".equals(openingPageListEntity.getReturnData().getOpeningPageList().get(i).getShowType())) {
                                        downloadSplashImage(pageListBeans, i);
                                    } else if ("VIDEO".equals(openingPageListEntity.getReturnData().getOpeningPageList().get(i).getShowType())) {
                                        downloadFile(openingPageListEntity.getReturnData().getOpeningPageList().get(i).getShowUrl());
                                    }
                                }
                                // The list is saved right after the downloads are started, so the
                                // saved entries may be in place before their media has finished
                                // caching.
                                SPrefUtil.setDataList("save_splash_data", pageListBeans);
                            }
                        }
                    }
                });
    }

    /**
     * Glide's get() blocks, so the download is created and run on the io scheduler rather than on
     * the calling thread.
     */
    private void downloadSplashImage(List<OpeningPageListEntity.ReturnDataBean.OpeningPageListBean> pageListBeans, int i) {
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> loadSplashImage(pageListBeans, i, subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(file -> handleSplashFile((File) file));
    }

    /**
     * If the wait is interrupted or the load fails, the stack trace is printed and no file is
     * emitted for that entry.
     */
    private void loadSplashImage(List pageListBeans, int i, Subscriber subscriber) {
        try {
            File cacheFile = (File) Glide.with(activity).load(((OpeningPageListEntity.ReturnDataBean.OpeningPageListBean) pageListBeans.get(i)).getShowUrl())
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            subscriber.onNext(cacheFile);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    private static void handleSplashFile(File file) {
        if (file == null) {
            return;
        }
    }

    /**
     * The save path comes from FileDownloadUtils for this URL, so the same video URL always maps
     * to the same file.
     */
    private void downloadFile(String downloadUrl) {
        String path = FileDownloadUtils.getDefaultSaveFilePath(downloadUrl);
        FileDownloader.getImpl().create(downloadUrl).setPath(path).setCallbackProgressTimes(300).setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadLargeFileListener() {

                    @Override
                    protected void completed(BaseDownloadTask task) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        // The ratio is computed in float, so 512 of 2048 bytes gives 0.25; an
                        // unknown total of 0 gives NaN or Infinity instead of throwing.
                        float progress = (float) soFarBytes / totalBytes;
                        LogUtils2.log("下载进度：" + progress);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {

                    }
                })
                .start();
    }


    @Override
    public void failGotoHomeFragment() {
        LogUtils2.logWithTag("dorrefen", "failGotoHomeFragment");
        if (homeFragment == null) {
            homeFragment = new NewHomeFragment();
        }
        rb_home_page.setChecked(true);
        rb_shop_page.setChecked(false);
        rb_me_page.setChecked(false);
        loadFragment(homeFragment);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        LogUtils2.logWithTag("dorrefen", "onCheckedChanged = " + checkedId);
        checkedButtonId = group.getCheckedRadioButtonId();
        switchFragment2(checkedButtonId);
    }


    /**
     * 控制窗口是否接收触摸事件
     */
    private void setTouchable(boolean touchable) {
        if (touchable) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops RxBus from calling into this destroyed instance; nulling the static
        // fragments makes the next MainActivity build new ones.
        mainSubscribe.unsubscribe();
        homeFragment = null;
        shopWebFragment = null;
        meFragment = null;

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so failures here are caught and printed and destruction still completes.
        try {
            if (notificationClickReceiver != null) {
                unregisterReceiver(notificationClickReceiver);
            }
            if (unreadMsgReceiver != null) {
                unregisterReceiver(unreadMsgReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void backSearch(boolean isMainEnter) {
        LogUtils2.logWithTag("dorrefen", "backSearch isMainEnter=" + isMainEnter);
        UserManager.getInstance().goBleSearch(activity, MainActivity.class.getSimpleName());
    }

    @Override
    public void displayBottomBtn(boolean visibility) {
        if (visibility) {
            bottomRadioGroup.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomRadioGroup.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 检测蓝牙是否开启
     */
    public void checkBluetoothON() {
        BluetoothEnabler enabler = new BluetoothEnabler(activity);
        TaskService.getInstance().doBackTask(new Runnable() {
            @Override
            public void run() {
                final BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
                if (manager != null) {
                    if (enabler != null) {
                        enabler.enableBluetooth(manager);
                    }
                }
            }
        });
    }


    /**
     * 跳转通知栏设置弹窗
     */
    public void pupNoRealDialog2Notification(boolean needRealPage) {
        Foreod2Spdialog dialog = new Foreod2Spdialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (needRealPage) {
            //跳转
            dialog.setRightBtnName(getString(R.string.setup));
            dialog.setBtnName(getString(R.string.ignore_string))
                    .setContent(getString(R.string.setup_notification))
                    .setOnSurePressListener(new SimpleDialogListener() {
                        @Override
                        public void pressLeftBtn() {
                            dialog.dismiss();
                            SPrefUtil.putBoolean("ignore_Notification", true);
                        }

                        @Override
                        public void pressRightBtn() {
                            super.pressRightBtn();
                            dialog.dismiss();
                            registerBluetoothReceiver();
                        }
                    });
        } else {
            //联系我们
            dialog.setOnlyBtn(true);
            dialog.setBtnName(getString(R.string.link_we));
            dialog.setContent(getString(R.string.link_we_tip))
                    .setOnSurePressListener(new SimpleDialogListener() {
                        @Override
                        public void pressLeftBtn() {
                            dialog.dismiss();
                            startActivity(new Intent(activity, LinkMeActivity.class));
                        }
                    });
        }
        dialog.show();
    }

    /**
     * Opens this app's details page in system settings as a new task: API 9 and later use
     * APPLICATION_DETAILS_SETTINGS with a package URI, and older versions fall back to the
     * settings InstalledAppDetails component.
     */
    private void registerBluetoothReceiver() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }

    /**
     * Built again for each version response that reports a newer version.
     */
    private ForeodSpdialog updateDialog;

    /**
     * 检查升级版本
     */
    private void checkAppVersion() {
        new HomeAboutBiz(activity).getVersion()
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!(e instanceof Exception)) {
                            ToastUtils.showShort(e.getMessage());
                            finish();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleVersion((VersionBean) o);
                    }

                    public void handleVersion(VersionBean versionBean) {
                        // A missing response, return data or app version counts as a failed check:
                        // a toast is shown and the main screen finishes.
                        if (versionBean != null && versionBean.getReturnData() != null && versionBean.getReturnData().getAppVersion() != null) {
                            VersionBean.ReturnDataBean.AppVersionBean appVersion = versionBean.getReturnData().getAppVersion();

                            // hasNewVersion compares the server's version code; when no update is
                            // needed the daily charm is added instead.
                            if (AppInfoUtils.hasNewVersion(appVersion.getVersionCode()) == true) {

                                updateDialog = new ForeodSpdialog(activity);
                                updateDialog.setTitleImg(R.drawable.icon_find_new_version);
                                updateDialog.setGravity(Gravity.LEFT);
                                updateDialog.setCancelable(false);
                                updateDialog.setCanceledOnTouchOutside(false);
                                updateDialog.setCloseVisiable(View.GONE);
                                // Literal backslash-n pairs in the feature text become real line
                                // breaks, so "Fix A\\nFix B" shows on two lines; an empty feature
                                // text shows the fixed fallback string.
                                updateDialog.setContent(StringUtils.isNotEmpty(appVersion.getFeature()) ? appVersion.getFeature().toString().replace("\\n", "\n") : "系统优化");
                                updateDialog.setGravity(Gravity.LEFT);

                                // A forceUpdate value of "0" means the update is optional; any
                                // other value takes the forced branch.
                                if (appVersion.getForceUpdate().equals("0")) {
                                    //非强制更新
                                    if (StringUtils.isNotEmpty(SPrefUtil.getString("ignore")) && SPrefUtil.getString("ignore").equals(appVersion.getVersionCode())) {
                                        addDailyCharm();
                                    } else {
                                        updateDialog.setBtnName(getString(R.string.ignore_version));
                                        updateDialog.setRightBtnName(getString(R.string.updata_immedately));
                                        updateDialog.setRightBgColor(getcolor(R.color.home_pink));
                                        updateDialog.setLeftBgColor(getcolor(R.color.light_pink));
                                        updateDialog.setOnSurePressListener(new SimpleDialogListener() {
                                            @Override
                                            public void pressLeftBtn() {
                                                // Stores this version code so that later checks skip
                                                // the prompt for it, then awards the daily charm.
                                                SPrefUtil.putString("ignore", appVersion.getVersionCode());
                                                addDailyCharm();
                                            }

                                            @Override
                                            public void pressRightBtn() {
                                                // Opens the download URL in a viewer and finishes;
                                                // with no URL a toast is shown and the activity
                                                // still finishes.
                                                if (StringUtils.isNotEmpty(appVersion.getDownloadUrl())) {
                                                    Uri uri = Uri.parse(appVersion.getDownloadUrl());
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                    activity.startActivity(intent);
                                                    finish();
                                                } else {
                                                    ToastUtils.showShort(getString(R.string.downurl_null));
                                                    finish();
                                                }
                                            }
                                        });
                                        updateDialog.setOnlyBtn(false).show();
                                    }

                                } else {
                                    //强制更新
                                    updateDialog.setLeftBgColor(MainActivity.this.getcolor(R.color.home_pink));
                                    updateDialog.setOnlyBtn(true).setBtnName(getString(R.string.updata_immedately))
                                            .setOnSurePressListener(new SimpleDialogListener() {
                                                @Override
                                                public void pressLeftBtn() {
                                                    if (StringUtils.isNotEmpty(appVersion.getDownloadUrl())) {
                                                        Uri uri = Uri.parse(appVersion.getDownloadUrl());
                                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                        activity.startActivity(intent);
                                                        finish();
                                                    } else {
                                                        ToastUtils.showShort(getString(R.string.downurl_null));
                                                        finish();
                                                    }
                                                }
                                            });
                                    updateDialog.show();
                                }
                            } else {
                                addDailyCharm();
                            }
                        } else {
                            ToastUtils.showShort(getString(R.string.check_version_fail));
                            finish();
                        }
                    }
                });

    }

    /**
     * 添加每日签到魅力值
     */
    private void addDailyCharm() {
        String signCurrentTime = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        if (!(StringUtils.isNotEmpty(SPrefUtil.getString("current_time"))) || !(SPrefUtil.getString("current_time")).equals(signCurrentTime)) {
            SPrefUtil.putString("current_time", signCurrentTime);
            addCharm(20, CharmValueHelper.everydayKey);
        }
    }
}
