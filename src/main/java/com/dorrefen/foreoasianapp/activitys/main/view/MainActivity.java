/*
 * Hosts the app's four main tabs and runs its startup tasks. A ViewPager holds the home, devices,
 * shop and profile fragments, and the bottom RadioGroup is kept in step with it in both
 * directions. Once data is loaded, a WorkFlow of seven nodes runs in a fixed order: update check,
 * guide, daily charm, notification status, opening pages, mall popup and analytics upload. Each
 * node advances the flow by calling onCompleted, and some nodes only do so from a later dialog or
 * button callback. A ChangeEvent subscriber on RxBus lets other screens switch tabs and request an
 * APK download. A one-minute timer posts events that re-run the analytics upload, and an
 * AtomicBoolean stops two uploads from overlapping.
 */
package com.dorrefen.foreoasianapp.activitys.main.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.clj.fastble.BleManager;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.Interval;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.homepage.X5WebViewActivity;
import com.dorrefen.foreoasianapp.activitys.main.model.MainModel;
import com.dorrefen.foreoasianapp.activitys.main.presenter.MainPresenterImp;
import com.dorrefen.foreoasianapp.activitys.member.membercenter.MemberCenterDataManager;
import com.dorrefen.foreoasianapp.adapter.MainPagerAdapter;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.appresourcelib.base.ActivityLifecycleMonitorUtils;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.RqSyncLogAPPEventEntity;
import com.dorrefen.foreoasianapp.bean.VersionBean;
import com.dorrefen.foreoasianapp.bean.WebActionModel;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.CommonViewModel;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.BarUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.data.db.dao.AnalyzeEventDao;
import com.dorrefen.foreoasianapp.data.db.entities.AnalyzeEventItem;
import com.dorrefen.foreoasianapp.fragment.HomeFragment;
import com.dorrefen.foreoasianapp.helper.DeviceManager;
import com.dorrefen.foreoasianapp.helper.PushManager;
import com.dorrefen.foreoasianapp.helper.ZhiChiHelper;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.receiver.SobotNotificationClickReceiver;
import com.dorrefen.foreoasianapp.receiver.SobotUnReadMsgReceiver;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.GetMallPopupFrameEntity;
import com.dorrefen.foreoasianapp.shop.bean.v2shop.GetMallPopupFrameEntityData;
import com.dorrefen.foreoasianapp.shop.mclassify.MShopBannerFragment;
import com.dorrefen.foreoasianapp.utils.AppAnalyzeUtils;
import com.dorrefen.foreoasianapp.utils.AppUpdateUtils;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.foreoasianapp.utils.DownloadUtil;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TaskService;
import com.dorrefen.foreoasianapp.utils.UmAnalyzeUtils;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.dorrefen.foreoasianapp.widget.dialog.HomeActivitiesDialog;
import com.dorrefen.foreoasianapp.widget.guide.GuideManager;
import com.dorrefen.kotlin.ui.devicelist.MyDevicesFragment;
import com.dorrefen.kotlin.ui.fragment.Me2Fragment;
import com.qw.workflow.Node;
import com.qw.workflow.WorkFlow;
import com.qw.workflow.WorkNode;
import com.qw.workflow.Worker;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import rx.Subscriber;

/**
 * mPresenter, homeAboutBiz, activity, mainSubscribe, getcolor and dismissLoading are not declared
 * in this class, so they come from MainBaseActivity.
 */
public class MainActivity extends MainBaseActivity<MainPresenterImp, MainModel> {
    /**
     * Used as the log tag by ApkDownloadListener.
     */
    private String TAG = "MainActivity";

    /**
     * Request code passed to requestPermissions for POST_NOTIFICATIONS and matched again in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_POST_NOTIFICATIONS = 1258001;

    /**
     * Ids passed to WorkNode.build. Each startup node gets its own value, from 10 to 16.
     */
    private static final int NODE_CHECKUPDATA = 10;

    private static final int NODE_GETSHOWGUIDENODE = 11;
    private static final int NODE_GETOPENINGPAGELIST = 12;


    private static final int NODE_CHECKNOTIFYSTATUS = 13;

    private static final int NODE_ADDCHARMEVERYDAY = 14;

    private static final int NODE_GETMALLPOPUPFRAMENODE = 15;

    private static final int NODE_SYNC_APP_ANALYZE_EVENT = 16;


    /**
     * The list order fixes the page indexes: 0 home, 1 devices, 2 shop, 3 profile. onPageSelected,
     * loadFragmentById, switchTab and onNewIntent (fragments.get(1)) all rely on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    // Share
    private HomeActivitiesDialog homeActivitiesDialog;

    //views
    private RadioGroup mRadioGroup;
    /**
     * Public so that onNewIntent and changeSubscriber can check tabs directly. rb_home_page and
     * rb_home_device are also the anchors for the guide overlay.
     */
    public RadioButton rb_home_page;
    public RadioButton rb_home_device;
    public RadioButton rb_shop_page;
    public RadioButton rb_me_page;
    private ViewPager mViewPager;
    /**
     * pupNoSetUpNotificationNotification also reads this, so the notification prompt is not
     * stacked over a visible update dialog.
     */
    private ForeodSpdialog updataDialog;//版本更新选择Dialog
    private Foreod2Spdialog setupNotification;

    //workFlow
    private WorkFlow workFlow;
    /**
     * Kept as fields because these two nodes are completed outside doWork: checkUpdateNode from
     * showUpdateDialog, and showGuideNode from the guide's done button.
     */
    private WorkNode checkUpdateNode;
    private WorkNode showGuideNode;

    /**
     * Created in initView. onResume null-checks it before it starts the global scan.
     */
    private CommonViewModel mCommonViewModel;

    /**
     * The timer that posts analytics-sync events. runDestroyTask closes it so no further events
     * are posted after destroy.
     */
    private Interval syncAppAnalyzeInterval;

    /**
     * True while an analytics upload is in flight. Every exit path of syncAppAnalyzeEventData sets
     * it back to false: empty table, onCompleted and onError.
     */
    private final AtomicBoolean syncingAnalyzeEvent = new AtomicBoolean(false);


    /**
     * Created and registered at most once each in regReceiver, and unregistered in
     * unregisterReceiver.
     */
    private SobotNotificationClickReceiver nClickReceiver;
    private SobotUnReadMsgReceiver unReadMsgReceiver;

    /**
     * Push-click handler. onMessage opens the screen that matches the push payload.
     */
    private final UmengNotifyClick mNotificationClick = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage msg) {
            PushManager.getInstance().startActivityByPushInfo(MainActivity.this, msg);
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the launching intent so that a push click which started the activity is still
        // handled.
        mNotificationClick.onCreate(this, getIntent());
    }

    @Override
    public void initView() {
        // 1. 底部Bar 切换
        RadioGroup rgBottom = findViewById(R.id.rg_bottom);
        rb_home_page = findViewById(R.id.rb_home_page);
        rb_home_device = findViewById(R.id.rb_home_device);
        rb_shop_page = findViewById(R.id.rb_shop_page);
        rb_me_page = findViewById(R.id.rb_me_page);

        mViewPager = findViewById(R.id.view_pager);
        initViewPager();
        mRadioGroup = rgBottom;

        // A tab check goes to loadFragmentById, which moves the pager only if the page differs.
        // This stops a loop with onPageSelected.
        rgBottom.setOnCheckedChangeListener((group, checkedId) -> loadFragmentById(group.getCheckedRadioButtonId()));

        // The ViewModel is obtained through the factory held by DorrefenApp.
        mCommonViewModel = new ViewModelProvider(this,  ((DorrefenApp)getApplication()).factory).get(CommonViewModel.class);
    }

    /**
     * Builds the four pages in the index order described at the fragments field and starts on page
     * 0.
     */
    private void initViewPager() {
        fragments.add(new HomeFragment());
        fragments.add(new MyDevicesFragment());
        fragments.add(new MShopBannerFragment());
        fragments.add(new Me2Fragment());
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.setCurrentItem(0);
        // The limit equals the page count (4), so every page stays attached and the fragments in
        // the list are kept while the user switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads getCurrentItem instead of the position argument. Checking the radio button
                // here fires the RadioGroup listener, but loadFragmentById then sees the same page
                // and does not move the pager again.
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        mRadioGroup.check(R.id.rb_home_page);
                        UmAnalyzeUtils.logEvent(activity,"HomePage");
                        break;
                    case 1:
                        mRadioGroup.check(R.id.rb_home_device);
                        UmAnalyzeUtils.logEvent(activity,"MyDevice");
                        break;
                    case 2:
                        // 商城首页埋点，附带会员等级
                        reportShopHome();
                        mRadioGroup.check(R.id.rb_shop_page);
                        break;
                    case 3:
                        mRadioGroup.check(R.id.rb_me_page);
                        MobclickAgent.onEvent(activity, "PersonalCenter");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void reportShopHome() {
        // Sends the current membership grade's display name as the myLevel parameter of the
        // shop-home event.
        UmAnalyzeUtils.logEvent(activity,"EC.HomePage", UmAnalyzeUtils.generateUmParams(Pair.create("myLevel", MemberCenterDataManager.Companion.getCurrentMemberShipGrade().getShowName())));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 如果在这个Activity上面 强制断开连接
        if (ActivityLifecycleMonitorUtils.INSTANCE.getTopActivity().getClass().getSimpleName()
                .equals(activity.getClass().getSimpleName())) {
            // Appends the method name and line number from stack trace index 1 to the log message.
            Logger.d(getClass().getSimpleName(), "disconnectAllDevice" + Thread.currentThread().getStackTrace()[1].getMethodName() + Thread.currentThread().getStackTrace()[1].getLineNumber());
            BleManager.getInstance().disconnectAllDevice();
            DeviceManager.getInstance().cancelScan();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the web reload flag and runs the presenter's resume work before the global scan
        // restarts.
        runResumeTask();

        if (mCommonViewModel != null) mCommonViewModel.startGlobalScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the timer, receivers, RxBus subscription and flow are
        // released while the activity is still intact.
        runDestroyTask();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that the getIntent() calls below read the new extras, not
        // the ones from the first launch.
        setIntent(intent);
        mNotificationClick.onNewIntent(intent);

        // 强制断开所有设备连接
        Logger.d(getClass().getSimpleName(), "disconnectAllDevice" + Thread.currentThread().getStackTrace()[1].getMethodName() + Thread.currentThread().getStackTrace()[1].getLineNumber());
        // Same forced disconnect as onStart, done on every new intent.
        BleManager.getInstance().disconnectAllDevice();

        // 0 means no tab was requested and -1 means no device type was requested. For example,
        // RadioButtonId = R.id.rb_home_device with DeviceTypeSelectPosition = 2 checks the devices
        // tab and sets that fragment's selection to 2.
        int rbId = getIntent().getIntExtra("RadioButtonId", 0);
        int deviceTypePosition = getIntent().getIntExtra("DeviceTypeSelectPosition", -1);
        if (rbId != 0) {
            if (rbId == R.id.rb_home_page) {
                rb_home_page.setChecked(true);
                MobclickAgent.onEvent(activity, "HomePage");
            } else if (rbId == R.id.rb_home_device) {
                rb_home_device.setChecked(true);
                if (deviceTypePosition != -1) {
                    // The instanceof check guards the cast on the fixed index 1.
                    if (fragments.get(1) instanceof MyDevicesFragment)
                        ((MyDevicesFragment) fragments.get(1)).setSelectPosition(deviceTypePosition);
                }
                MobclickAgent.onEvent(activity, "MyDevice");
            } else if (rbId == R.id.rb_shop_page) {
                rb_shop_page.setChecked(true);
                MobclickAgent.onEvent(activity, "EC.HomePage");
            } else if (rbId == R.id.rb_me_page) {
                rb_me_page.setChecked(true);
                MobclickAgent.onEvent(activity, "PersonalCenter");
            }
        }
    }

    @Override
    protected void initData() {
        // Order: presenter data load, then the startup flow, then the periodic sync timer, then
        // the device-connected listener.
        mPresenter.loadData(this);
        initDataWorkFlow();
        startTimingSyncAppAnalyzeEventData();
        mPresenter.registerDeviceConnectedSuccessListener();
    }

    /**
     * Receivers and the RxBus subscription are set up before the flow starts, so events posted by
     * the nodes are already heard.
     */
    private void initDataWorkFlow() {
        regReceiver();
        ZhiChiHelper.setHyperlinkListener(activity);//智齿客服超链接监听
        //事件总线监听
        mainSubscribe = RxBus.subscribe(ChangeEvent.class)
                .subscribe(changeSubscriber);
        checkUpdateNode = checkUpdateNode();
        showGuideNode = getShowGuideNode();
        // Nodes are added in this order, and the flow can only move past a node once that node
        // calls onCompleted.
        workFlow = new WorkFlow.Builder()
                .withNode(checkUpdateNode)
                .withNode(showGuideNode)
                .withNode(getAddCharmEveryDayNode())
                .withNode(checkNotifyStatusNode())
                .withNode(getOpeningPageListNode())
                .withNode(getMallPopupFrameNode())
                .withNode(syncAppAnalyzeEventData())
                .create();
        workFlow.start();
    }

    private void runResumeTask() {
        // Resets a static flag owned by X5WebViewActivity each time this screen resumes.
        X5WebViewActivity.RELOAD_FLAG = false;
        mPresenter.runResumeTask();

    }

    protected void runDestroyTask() {
        // Closing the timer first means no new 1201 events are posted while the rest is torn down.
        syncAppAnalyzeInterval.close();
        unregisterReceiver();
        if (mainSubscribe != null)
            mainSubscribe.unsubscribe();//取消订阅
        workFlow.dispose();
    }

    /**
     * Exceptions thrown while unregistering are caught and printed so that the rest of
     * runDestroyTask still runs.
     */
    private void unregisterReceiver() {
        try {
            if (nClickReceiver != null) {
                unregisterReceiver(nClickReceiver);
            }
            if (unReadMsgReceiver != null) {
                unregisterReceiver(unReadMsgReceiver);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void regReceiver() {

        // Each receiver is registered only while its field is still null, and each is registered
        // as not exported. The second receiver gets a fresh filter so the two actions stay apart.
        IntentFilter filter = new IntentFilter();
        if (nClickReceiver == null) {
            nClickReceiver = new SobotNotificationClickReceiver();
            filter.addAction("sobot_leaverepley_notification_click");
            ContextCompat.registerReceiver(this, nClickReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        if (unReadMsgReceiver == null) {
            unReadMsgReceiver = new SobotUnReadMsgReceiver();
            filter = new IntentFilter();
            filter.addAction("sobot_unreadCountBrocast");
            ContextCompat.registerReceiver(this, unReadMsgReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * This node is not completed here. It is handed to the presenter, and showUpdateDialog
     * completes it through the checkUpdateNode field when the dialog is dismissed or the version
     * was ignored.
     */
    private WorkNode checkUpdateNode() {
        return WorkNode.build(NODE_CHECKUPDATA, new Worker() {
            @Override
            public void doWork(Node node) {
                mPresenter.checkUpdate(node, MainActivity.this);
            }
        });
    }

    /**
     * Completes only when the presenter's opening-page callback runs.
     */
    private WorkNode getOpeningPageListNode() {
        return WorkNode.build(NODE_ADDCHARMEVERYDAY, new Worker() {
            @Override
            public void doWork(Node current) {
                mPresenter.getOpeningPageList(() -> {
                    current.onCompleted();
                });
            }
        });
    }

    private WorkNode getMallPopupFrameNode() {
        // The node completes from onCompleted or onError of the popup request. Showing the popup
        // itself happens later, in Glide's callback, and does not hold up the flow.
        return WorkNode.build(NODE_GETMALLPOPUPFRAMENODE, current -> homeAboutBiz.mallPopupFrameGet().subscribe(new Subscriber<GetMallPopupFrameEntity>() {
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
            public void onNext(GetMallPopupFrameEntity resultData) {
                Logger.d("usedeviceRecord;success onNext");
                if (resultData.getSuccess()) {
                    // This is the time the last popup was dismissed. The default 0 means no popup
                    // was ever dismissed, so the check below passes.
                    long mallPopupFrameShowCancelTime = SPrefUtil.getLong("home_activities_cancel_time_key", 0);
                    // 首页弹窗 关闭间隔要大于1天
                    if (System.currentTimeMillis() - mallPopupFrameShowCancelTime >= 1000 * 60 * 60 * 24) {
                        GetMallPopupFrameEntityData data = resultData.getData();
                        // The image is downloaded into Glide's cache first, so the dialog is only
                        // shown once its picture is ready.
                        Glide.with(activity).load(data.getPopupFrameImg()).downloadOnly(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                showMallPopupFrame(data);
                            }
                        });
                    }
                }
            }
        }));
    }

    private WorkNode syncAppAnalyzeEventData() {
        return WorkNode.build(NODE_SYNC_APP_ANALYZE_EVENT, new Worker() {
            @Override
            public void doWork(Node current) {
                // If an upload is already running, the node completes at once, so a startup flow
                // or timer flow never stalls waiting for it.
                if (!syncingAnalyzeEvent.compareAndSet(false, true)) {
                    current.onCompleted();
                    return;
                }
                // The database read and the request are started on a background task, not on the
                // main thread.
                TaskService.getInstance().doBackTask(() -> {

                    AnalyzeEventDao analyzeEventDao = AppAnalyzeUtils.getAnalyzeEventDao(activity);
                    List<AnalyzeEventItem> allAnalyzeEvents = analyzeEventDao.getGetAllAnalyzeEvents();
                    // With nothing stored, the guard is reset and the node completes without a
                    // network call.
                    if (allAnalyzeEvents == null || allAnalyzeEvents.isEmpty()) {
                        syncingAnalyzeEvent.set(false);
                        current.onCompleted();
                        return;
                    }
                    // All stored events go up in one request.
                    RqSyncLogAPPEventEntity entity = RqSyncLogAPPEventEntity.Companion.create(allAnalyzeEvents);
                    homeAboutBiz.syncLogAPPEvent(entity).subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            syncingAnalyzeEvent.set(false);
                            current.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the rows are kept, so the next 1201 tick sends them
                            // again.
                            syncingAnalyzeEvent.set(false);
                            current.onCompleted();
                            Logger.d("syncAppAnalyzeEventData;onError");
                        }

                        @Override
                        public void onNext(Object resultData) {
                            // Only the items that were read and sent are deleted. Events written
                            // after the read stay stored for the next sync.
                            TaskService.getInstance().doBackTask(() -> {
                                for (AnalyzeEventItem item : allAnalyzeEvents) {
                                    analyzeEventDao.deleteAnalyzeEventItem(item);
                                }
                            });
                            Logger.d("syncAppAnalyzeEventData;success onNext" + GsonUtil.GsonString(resultData));
                        }
                    });

                });
            }
        });
    }

    private void startTimingSyncAppAnalyzeEventData(){
        // 每分钟发送一次埋点同步事件
        syncAppAnalyzeInterval =  new Interval(-1L, 60000, TimeUnit.MILLISECONDS, 1L, 60000L)
                .subscribe((interval, l) -> {
                    RxBus.send(new ChangeEvent(1201));
                    return null;
                })
                .start();
    }

    /**
     * Completes right after starting the presenter call and does not wait for its result.
     */
    private WorkNode getAddCharmEveryDayNode() {
        return WorkNode.build(NODE_GETOPENINGPAGELIST, new Worker() {
            @Override
            public void doWork(Node current) {
                mPresenter.addCharmEveryDay(activity, homeAboutBiz);
                Logger.d(" mPresenter.addCharmEveryDay(activity, homeAboutBiz)");
                current.onCompleted();
            }
        });
    }


    /**
     * Completes when the presenter's callback runs. The guide's done button in showGuide also
     * completes it through the showGuideNode field.
     */
    private WorkNode getShowGuideNode() {
        return WorkNode.build(NODE_GETSHOWGUIDENODE, new Worker() {
            @Override
            public void doWork(Node node) {
                mPresenter.showGuide(() -> {
                    node.onCompleted();
                });
            }
        });
    }

    /**
     * Completes right after the presenter's check. Any prompt it leads to, such as
     * pupNoSetUpNotificationNotification, does not block the flow.
     */
    private WorkNode checkNotifyStatusNode() {
        return WorkNode.build(NODE_CHECKNOTIFYSTATUS, new Worker() {
            @Override
            public void doWork(Node node) {
                mPresenter.checkNotifyStatus(activity);
                node.onCompleted();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_POST_NOTIFICATIONS:
                // An empty grantResults array, which Android returns when the request is
                // interrupted, is handled the same as a denial: the presenter is asked to open
                // settings.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 用户同意授予权限
                } else {
                    // 用户拒绝授予权限
                    mPresenter.toSetting();
                }
                break;
        }
    }

    /**
     * 展示商城浮层活动
     *
     * @param getMallPopupFrameEntityData
     */
    private void showMallPopupFrame(GetMallPopupFrameEntityData getMallPopupFrameEntityData) {
        //首页和广告，不会同时展示
        if (homeActivitiesDialog != null) {
            // Dismissing the previous popup also fires its dismiss listener, which records a new
            // cancel time.
            homeActivitiesDialog.dismiss();
        }
        // The same type and targetUrl map is sent with the show, close and check analytics events.
        Map<String, String> params = new HashMap<>();
        params.put("type", getMallPopupFrameEntityData.getLinkType());
        params.put("targetUrl", getMallPopupFrameEntityData.getLinkUrl());
        homeActivitiesDialog = new HomeActivitiesDialog(activity, getMallPopupFrameEntityData.getPopupFrameImg());
        homeActivitiesDialog.setListener(new HomeActivitiesDialog.ClickDialogListener() {
            @Override
            public void cancel() {
                UmAnalyzeUtils.logEvent(activity, "hp.activityPop.close", params);
            }

            @Override
            public void onClick() {
                String name = null;
                // A source name is passed only for the link types skuId, seriesId and "2". Every
                // other link type opens with a null name.
                if ("skuId".equals(getMallPopupFrameEntityData.getLinkType())
                        || "seriesId".equals(getMallPopupFrameEntityData.getLinkType())
                        || "2".equals(getMallPopupFrameEntityData.getLinkType())
                ) {
                    name = "首页弹屏";
                }
                PushManager.getInstance().startActivityByLinkModel(activity,
                        new WebActionModel(getMallPopupFrameEntityData.getLinkType(),
                                getMallPopupFrameEntityData.getLinkUrl(),
                                name
                        ));
                UmAnalyzeUtils.logEvent(activity, "hp.activityPop.check", params);
            }
        });
        homeActivitiesDialog.setOnShowListener(dialog -> {
            UmAnalyzeUtils.logEvent(activity, "hp.activityPop.show", params);
        });
        // The stored time is what the 24-hour check in getMallPopupFrameNode compares against.
        homeActivitiesDialog.setOnDismissListener(dialog -> {
            //海报弹窗 关闭时 记录 关闭时间
            SPrefUtil.putLong("home_activities_cancel_time_key", System.currentTimeMillis());
        });
        homeActivitiesDialog.show();
    }

    private void loadFragmentById(int id) {
        // An id that matches none of the four buttons leaves the index at 0, so such an id (for
        // example one sent in EVENT_CODE_10000817) lands on the home page.
        int viewPagerbuttonId = 0;

        if (id == R.id.rb_home_page) {
            viewPagerbuttonId = 0;
            // Home, shop and profile set the bar to white. The devices tab leaves the current bar
            // colour alone.
            setBottomNavigatorBg(getResources().getColor(R.color.white));
            MobclickAgent.onEvent(activity, "HomePage");
        } else if (id == R.id.rb_home_device) {
            viewPagerbuttonId = 1;
            MobclickAgent.onEvent(activity, "MyDevice");
        } else if (id == R.id.rb_shop_page) {
            viewPagerbuttonId = 2;
            setBottomNavigatorBg(getResources().getColor(R.color.white));
            MobclickAgent.onEvent(activity, "EC.HomePage");
        } else if (id == R.id.rb_me_page) {
            viewPagerbuttonId = 3;
            setBottomNavigatorBg(getResources().getColor(R.color.white));
            MobclickAgent.onEvent(activity, "PersonalCenter");
        }
        // Jumps without smooth scrolling and only when the page differs. The page change then runs
        // onPageSelected, which checks the matching radio button.
        if (mViewPager.getCurrentItem() != viewPagerbuttonId) {
            mViewPager.setCurrentItem(viewPagerbuttonId, false);
        }
    }

    public void showUpdateDialog(VersionBean versionBean) {
        VersionBean.ReturnDataBean.AppVersionBean appVersion =
                versionBean.getReturnData().getAppVersion();

        // Stored as "versionCode-downloadUrl". For example, code 120 with url U is stored as
        // "120-U".
        SPrefUtil.putString("app_update_url", appVersion.getVersionCode() + "-" + appVersion.getDownloadUrl());
        updataDialog = new ForeodSpdialog(activity);
        updataDialog.setTitleImg(R.drawable.icon_find_new_version);//设置显示标题图片
        updataDialog.setGravity(Gravity.LEFT);//设置显示内容排列方式
        updataDialog.setCancelable(false);//再次显示不消失
        updataDialog.setCanceledOnTouchOutside(false);//点击空白区域不消失

        updataDialog.setCloseVisiable(View.GONE);
        String feature = appVersion.getFeature();
        if (StrUtil.isNotEmpty(feature)) {
            // Turns literal backslash-n sequences in the feature text into real line breaks. Empty
            // text falls back to a default string.
            feature = feature.toString().replace("\\n", "\n");
        } else {
            feature = "系统优化";
        }
        updataDialog.setContent(feature);
        updataDialog.setGravity(Gravity.LEFT);//设置显示内容排列方式
        // Completing checkUpdateNode on dismiss lets the startup flow move on, unless the activity
        // is finishing.
        updataDialog.setOnDismissListener(dialog -> {
            if (!activity.isFinishing()) {
                if (checkUpdateNode != null) {
                    checkUpdateNode.onCompleted();
                }
            }
        });
        // "0" marks an optional update. Any other value takes the forced branch.
        if (appVersion.getForceUpdate().equals("0")) {// 0:否 不强制更新
            String strIgnore = SPrefUtil.getString("ignore");
            // If the user ignored this exact version code earlier, no dialog is shown and the node
            // is completed directly.
            if (StrUtil.isNotEmpty(strIgnore) && SPrefUtil.getString("ignore").equals(appVersion.getVersionCode())) {
                Logger.d("用户之前忽略过这个版本。不在进行提示");
                if (!activity.isFinishing()) {
                    if (checkUpdateNode != null) {
                        checkUpdateNode.onCompleted();
                    }
                }
            } else {
                updataDialog.setBtnName(getString(R.string.ignore_version));
                updataDialog.setRightBtnName(getString(R.string.updata_immedately));
                updataDialog.setRightBgColor(getcolor(R.color.home_pink));
                updataDialog.setLeftBgColor(getcolor(R.color.light_pink));
                updataDialog.setOnSurePressListener(new OnSurePressListener() {
                    @Override
                    public void pressFirstBtn() {
                        //忽略更新
                        SPrefUtil.putString("ignore", appVersion.getVersionCode());
                    }

                    @Override
                    public void pressSecondBtn() {
                        //更新
                        downloadApk(appVersion.getDownloadUrl(), false);
                    }
                });
                updataDialog.setOnlyBtn(false).show();
            }

        } else {//强制更新
            // A forced update shows one button, the dialog cannot be cancelled, and the activity
            // finishes after the link is launched.
            updataDialog.setLeftBgColor(getcolor(R.color.home_pink));
            updataDialog.setOnlyBtn(true).setBtnName(getString(R.string.updata_immedately)).setOnSurePressListener(
                    new OnSurePressListener() {
                        @Override
                        public void pressFirstBtn() {
                            //更新
                            downloadApk(appVersion.getDownloadUrl(), true);
                        }
                    }
            );
            updataDialog.show();
        }
    }

    private void downloadApk(String downUrl, boolean force) {
        // Opens the URL with ACTION_VIEW so another app handles the download. An empty URL only
        // shows a toast.
        if (StrUtil.isNotEmpty(downUrl)) {
            Uri uri = Uri.parse(downUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
            if (force) {
                finish();
            }
        } else {
            DToast.showShort(getString(R.string.downurl_null));
        }
    }

    public void pupNoSetUpNotificationNotification() {
        // Runs on the UI thread so it can be called from any thread. It returns early while the
        // update dialog is showing.
        runOnUiThread(() -> {
            if (updataDialog != null && updataDialog.isShowing()) return;

            setupNotification = new Foreod2Spdialog(activity);
            setupNotification.setCanceledOnTouchOutside(false);
            setupNotification.setCancelable(false);//再次显示不消失
            setupNotification.setCanceledOnTouchOutside(false);//点击空白区域不消失
            setupNotification.setRightBtnName(getString(R.string.setup));

            setupNotification.setBtnName(getString(R.string.ignore_string))
                    .setContent(getString(R.string.setup_notification))
                    .setOnSurePressListener(
                            new OnSurePressListener() {
                                @Override
                                public void pressFirstBtn() {
                                    //忽略通知设置提示
                                    SPrefUtil.putBoolean("ignore_Notification", true);
                                }

                                @Override
                                public void pressSecondBtn() {
                                    // Permission is requested only if it is not yet granted, and
                                    // the answer arrives in onRequestPermissionsResult.
                                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        // 如果未被授予权限，请求权限
                                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                                                MY_PERMISSIONS_REQUEST_POST_NOTIFICATIONS);

                                    }
                                }
                            }
                    );
            setupNotification.show();
        });
    }

    public void showGuide() {
        GuideManager guideManager = new GuideManager(this);
        guideManager.clear();
        guideManager
                .highlightViewInCircle(rb_home_device, UIUtil.dip2px(this, -25));
        View guide = View.inflate(activity, R.layout.layout_main_guide, null);
        View finish = guide.findViewById(R.id.rb_done);
        // The done button is the only place in the shown code where showGuideNode is completed.
        finish.setOnClickListener(v -> {
            guideManager.dismiss();
            if (showGuideNode != null)
                showGuideNode.onCompleted();
        });

        guideManager.addViewRelativeTo(guide, rb_home_page, 4, UIUtil.dip2px(this, 0), UIUtil.dip2px(this, 10));


        guide.setId(View.generateViewId());
        guideManager.setCanceledOnTouch(false);
        guideManager.show();
        // The flag is stored when the guide is shown, not when the user taps done.
        SPrefUtil.putBoolean("2.7.0showGuideFlag", true);
    }

    /**
     * 已下载则直接安装，否则下载apk；地址为空时跳转应用市场
     *
     * @param downUrl
     */
    private void downloadApk(String downUrl) {

        // Reached through event 10000822. A non-empty URL installs an APK that is already
        // downloaded, or downloads it to its target file and installs it on success. Nothing
        // happens if no target file is returned. An empty URL opens the app market for this
        // package.
        if (StrUtil.isNotEmpty(downUrl)) {
            boolean apkDownloaded = AppUpdateUtils.isApkDownloaded(downUrl);
            File apkDownloadFile = AppUpdateUtils.getApkDownloadFile(downUrl);
            if (apkDownloadFile != null) {
                if (apkDownloaded) {
                    AppUpdateUtils.installApk(apkDownloadFile);
                } else {
                    DownloadUtil.get().downloadFile(downUrl, apkDownloadFile.getPath(), new ApkDownloadListener(this));
                }
            }
        } else {
            AppUpdateUtils.launchAppMarket(this, getPackageName(), "");
        }
    }

    /**
     * On success the downloaded file is installed. Progress and failure are only logged.
     */
    private class ApkDownloadListener implements DownloadUtil.OnDownloadListener {
        private SoftReference<Context> contextSoftReference;

        public ApkDownloadListener(Context context) {
            this.contextSoftReference = new SoftReference<>(context);
        }

        @Override
        public void onDownloadSuccess(File file) {
            Log.d(TAG, "onDownloadSuccess: " + file.getPath());
            AppUpdateUtils.installApk(file);
        }

        @Override
        public void onDownloading(int progress) {
            Log.d(TAG, "onDownloading: " + progress);
        }

        @Override
        public void onDownloadFailed() {
            Log.d(TAG, "onDownloadFailed: ");
        }
    }

    public void setBottomNavigatorBg(int color) {

        if (mRadioGroup != null) {
            // Color.BLACK is replaced with a dark resource colour on the bar, but the status bar
            // still gets the raw colour. Light status-bar mode is on only for pure white: white
            // gives light mode, black turns it off.
            if (color == Color.BLACK) {
                mRadioGroup.setBackgroundColor(getcolor(com.dorrefen.foreoasianapp.commonresourcelib.R.color.bg_color_171717));
            } else {
                mRadioGroup.setBackgroundColor(color);
            }
            getWindow().setStatusBarColor(color);
            BarUtils.setStatusBarLightMode(this, color == Color.WHITE);

        }


    }

    /**
     * Dispatches RxBus ChangeEvents by type. It is subscribed in initDataWorkFlow and unsubscribed
     * in runDestroyTask.
     */
    public Subscriber changeSubscriber = new Subscriber<ChangeEvent>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {


        }

        @Override
        public void onNext(ChangeEvent event) {
            int type = event.getEventType();
            if (type == AppConstants.EVENT_CODE_10000817) {//改变fragment主页显示  来自PushManager
                int frgId = event.getAction();
                // The event's action is a radio button id, which loadFragmentById maps to a page
                // index.
                loadFragmentById(frgId);
            } else if (type == AppConstants.EVENT_CODE_612 || type == AppConstants.EVENT_CODE_603) {
                // Checking the button goes through the RadioGroup listener, which moves to page 1.
                rb_home_device.setChecked(true);
            } else if (type == AppConstants.EVENT_CODE_1102) {
                mPresenter.checkBluetoothON(activity);
            } else if (type == 10000818) {//更新设备版本版本号到数据库
                mPresenter.updateDeviceVersionBySn(activity);
            } else if (type == 10000822) {//下载应用apk文件
                // The event object is cast to String and used as the APK URL.
                downloadApk((String) event.getObject());
            } else if (type == 1201) {//同步埋点数据
                // Each tick builds a new one-node flow, and the syncingAnalyzeEvent guard stops a
                // second upload while one is running.
                new WorkFlow.Builder().withNode(syncAppAnalyzeEventData()).create().start();
            }
        }
    };

    public void switchTab(int position) {
        // Positions at or above the page count (4) are ignored. Selecting a page through
        // onPageSelected also checks the matching tab.
        if (position < fragments.size()) {
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}
