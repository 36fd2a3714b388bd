/*
 * Serves as the common parent for the app's screens: it builds a presenter and view model,
 * forwards each lifecycle step to the presenter and to ActivityManager, and reacts to Bluetooth
 * state. Bluetooth changes arrive two ways, as ChangeEvent codes from RxBus and as ObserverManager
 * callbacks, and both lead into empty hook methods that subclasses override. onCreate sets the
 * activity field, then attaches the presenter, dialogs, the RxBus subscription and the observer.
 * onDestroy releases timers, dialogs, subscriptions, the observer registration and the presenter
 * before calling super. The class also handles transition animations, double-click suppression,
 * status bar tinting and notice dialogs.
 */
package com.dorrefen.foreoasianapp.activitys.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.BaseContextWrappingDelegate;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.Constans;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.app.ActivityManager;
import com.dorrefen.foreoasianapp.appresourcelib.base.ActivityLifecycleMonitorUtils;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.AppNotifyEnum;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.fragment.backhand.BackHandlerHelper;
import com.dorrefen.foreoasianapp.helper.DeviceManager;
import com.dorrefen.foreoasianapp.helper.comm.Observer;
import com.dorrefen.foreoasianapp.helper.comm.ObserverManager;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.shop.shopcarv1.ShopCarContainerActivity;
import com.dorrefen.foreoasianapp.utils.CharmManager;
import com.dorrefen.foreoasianapp.utils.DialogUtils;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.utils.Screen;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TUtil;
import com.dorrefen.foreoasianapp.widget.dialog.ConnectiProblemDialog;
import com.dorrefen.foreoasianapp.widget.dialog.DeviceConnectLoadingDialog;
import com.dorrefen.foreoasianapp.widget.dialog.FailedConnectDialog;
import com.dorrefen.foreoasianapp.widget.dialog.LoadingDialog;
import com.kanyun.kace.AndroidExtensions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.vallator.base.sdk.framework.app.mvp.BasePresenter;
import com.vallator.base.sdk.framework.app.mvp.BaseView;
import com.vallator.base.sdk.framework.app.mvp.BaseViewModel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * attachPre fills mPresenter from TUtil.getT(this, 0) and mModel from index 1, matching the order
 * P then M.
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseViewModel>
        extends AppCompatActivity
        implements
        Observer,BaseView, AndroidExtensions {
        public P mPresenter;
        public M mModel;
        /**
         * Assigned in onCreate only after initParam has run, so an initParam override that reads
         * this field sees null.
         */
        public Activity activity;
        public LoadingDialog loadingDialog;
        /**
         * A slot subclasses may fill; onDestroy unsubscribes it if it is still active.
         */
        public Subscription subscription;
        protected HomeAboutBiz homeAboutBiz;
        protected Unbinder unbinder;
        public DeviceConnectLoadingDialog deviceConnectLoadingDialog;
        //上次点击按钮的时间
        private long lastClickTime;
        private FailedConnectDialog failedConnectDialog;
        public BleDevice mDevice;
        /**
         * Every subscription created by timer() is added here and never removed, so the list grows
         * for the life of the screen until onDestroy unsubscribes them all.
         */
        private List<Subscription> timerList = new ArrayList<Subscription>();
        private NormalDialog needOTADialog;
        /**
         * When true, onCreate hides the status bar through Screen.hideStatusBar before the status
         * bar tint is applied.
         */
        protected abstract boolean isStateBarTransparent();

        protected String topFragment = "";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Runs after super.onCreate and only on API level 26 exactly, and only for translucent
            // or floating windows.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
                boolean result = fixOrientation();
                Logger.d("onCreate fixOrientation when Oreo, result = " + result);
            }
            homeAboutBiz = new HomeAboutBiz(this);
            // Captured once here; later device changes in DeviceManager are not reflected unless a
            // subclass reassigns mDevice.
            mDevice = DeviceManager.getInstance().getDevice();
            initParam();
            // Keeps the display awake while this window is shown.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity=this;
            // Runs after activity is set, so the presenter's mContext receives a non-null
            // activity.
            attachPre();
            if (isStateBarTransparent()) {
                Screen.hideStatusBar(activity);
            }
            darkStatusBar(); //设置状态栏深色
            ActivityManager.get().onCreate(this);
            loadingDialog=new LoadingDialog(activity);
            deviceConnectLoadingDialog=new DeviceConnectLoadingDialog(activity);
            // Held in baseSubscribe so onDestroy can unsubscribe it; without that the bus would
            // keep delivering events to a destroyed screen.
            baseSubscribe = RxBus.subscribe(ChangeEvent.class)
                    .subscribe(baseSubscriber);
            PushAgent.getInstance(activity).onAppStart();
            // Registers for the Observer callbacks such as disConnected and onReadAllInfo;
            // onDestroy removes the registration.
            ObserverManager.getInstance().addObserver(this);
            // Forwarded last, so the presenter's onCreate can already use the dialogs and
            // subscriptions set up above.
            if (mPresenter != null) {
                mPresenter.onCreate();
            }

        }
        /**
         * A field initializer, so it exists before onCreate subscribes it. Codes not matched below
         * are ignored. The literal code shows DialogUtils' not-supported dialog for this screen.
         */
        public Subscriber baseSubscriber = new Subscriber<ChangeEvent>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(ChangeEvent event) {
                int type = event.getEventType();
                if (type == AppConstants.EVENT_CODE_1002) {//蓝牙断开
                    onDeviceDisconnect();
                } else if (type == AppConstants.EVENT_CODE_1003) {//蓝牙连接
                    onDeviceConnect();
                } else if (type == AppConstants.EVENT_CODE_1100) {//蓝牙开启
                    onBleOpen();
                } else if (type == AppConstants.EVENT_CODE_1101) {//蓝牙关闭
                    onBleClose();
                } else if (type == 10000821) {//固件不支持
                    DialogUtils.Companion.getInstance().showNotSupportSoftwareDialog(BaseActivity.this);
                }
            }
        };

    @Override
    protected void onStart() {
        super.onStart();
        ActivityManager.get().onStart(this);
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

        @Override
        protected void onResume() {
            super.onResume();
            uMengPageOnResume();
            // Paired with pauseRequests in onPause, so image loads stop while the screen is in the
            // background.
            Glide.with(activity).resumeRequests();
            ActivityManager.get().onResume(this);
            if (mPresenter != null) {
                mPresenter.onResume();
            }
        }
        /**
         * The four hooks below do nothing by default; subclasses override the ones they need.
         */
        protected void onDeviceConnect() {}
        protected void onDeviceDisconnect() {}
        protected void onBleOpen() {}
        protected void onBleClose() {}
        @Override
        public void  onStartConnected() {    }

        @Override
        public void onConnected(BleDevice bleDevice) {    }

        @Override
        public void onConnectFail() {    }

        protected void onDeviceInfoRead() {    }

        @Override
        protected void onPause() {
            super.onPause();
            // Closes the loading dialog whenever the screen leaves the foreground, so it does not
            // stay visible over the next screen.
            dismissLoading();
            uMengPageOnPause();
            // Glide requests are only paused when this runs on the main thread; otherwise that
            // step is skipped.
            if (Util.isOnMainThread()) {
                Glide.with(activity).pauseRequests();
            }
            ActivityManager.get().onPause(this);
            if (mPresenter != null) {
                mPresenter.onPause();
            }
        }
        @Override
        protected void onStop() {
            super.onStop();
            ActivityManager.get().onStop(this);
            if (mPresenter != null) {
                mPresenter.onStop();
            }
        }
        @Override
        protected void onDestroy() {
            // Timers are cancelled first, so no delayed action fires while the rest of the
            // teardown runs.
            for (Subscription timer : timerList) {
                if(timer!=null&&!timer.isUnsubscribed()){
                    timer.unsubscribe();
                }
            }
            dismissLoading();
            if(deviceConnectLoadingDialog!=null){
                deviceConnectLoadingDialog.dismiss();
            }
            if(failedConnectDialog!=null){
                failedConnectDialog.dismiss();
            }
            if(needOTADialog!=null){
                needOTADialog.dismiss();;
            }
            ActivityManager.get().onDestroy(this);
            if(baseSubscribe!=null && !baseSubscribe.isUnsubscribed()){
                baseSubscribe.unsubscribe();
            }
            if(subscription!=null && !subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
            ObserverManager.getInstance().deleteObserver(this);
            if (mPresenter != null) {
                mPresenter.onDestroy();
            }
            // super.onDestroy comes after all cleanup, so the steps above still run against a live
            // activity.
            super.onDestroy();
        }
        private Subscription baseSubscribe;

        /**
         * Chooses the tinting method by manufacturer name, compared ignoring case; an empty
         * manufacturer string leaves the status bar untouched.
         */
        private void darkStatusBar() {
            //设置状态栏深色
            String brandInfo = Build.MANUFACTURER;
            if (StrUtil.isNotEmpty(brandInfo)) {
                if (brandInfo.equalsIgnoreCase("xiaomi")) {
                    MIUISetStatusBarLightMode(activity, true);
                } else if (brandInfo.equalsIgnoreCase("meizu")) {
                    FlymeSetStatusBarLightMode(getWindow(), true);
                } else {
                    // setSystemUiVisibility replaces the whole flag set with these two flags; it
                    // does not add them to the flags already set.
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        }

        public boolean isFastDoubleClick() {
            return isFastDouble(500);
        }
        /**
         * Example with duringTime 500: last accepted click at 1000 ms and now 1300 ms gives a gap
         * of 300, which counts as fast and returns true without updating lastClickTime. At 1600 ms
         * the gap is 600, so the method returns false and stores 1600. A zero or negative gap also
         * counts as a fresh click.
         */
        public boolean isFastDouble(int duringTime) {
            long time = System.currentTimeMillis();
            long timeD = time - lastClickTime;
            if (0 < timeD && timeD < duringTime) {
                return true;
            }
            lastClickTime = time;
            return false;
        }
        @Override
        public void startActivity(Intent intent) {
            // A start request within 500 ms of the previous accepted one is silently dropped. This
            // includes starts made through startContainerActivity, startShopCarContainerActivity
            // and openMainActivity.
            if (isNeedFastDoubleClick()) {
                if(isFastDoubleClick()){
                    return;
                }
            }
            super.startActivity(intent);
            // Every start that gets through slides the new screen in from the right.
            overridePendingTransition(com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_in_right,
                    com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_out_left);
        }

        /**
         * 是否开启防重复点击
         * @return
         */
        protected boolean isNeedFastDoubleClick() {
            // Subclasses return false to let rapid startActivity calls through.
            return true;
        }
        @Override
        public void finish() {
            // The plain finish() always plays the slide-out-right exit animation.
            finish(true);
        }
        public void finish(boolean isAnimator) {
            super.finish();
            // ActivityManager is told after super.finish, so its list drops this activity once
            // finishing has begun.
            ActivityManager.get().finish(this);
            if(isAnimator) {
                overridePendingTransition(0, com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_out_right);
            }
        }
        /**
         * Wraps the action so it is skipped if the screen is finishing when the delay ends. The
         * returned Subscription can be cancelled early, but it stays in timerList until onDestroy.
         */
        public Subscription timer(long delaysMillisecond, final Action1 action1) {
            Subscription timer = RxTimer.timerSubscribe(delaysMillisecond, new Action1() {
                @Override
                public void call(Object o) {
                    if (!activity.isFinishing()) {
                        action1.call(o);
                    }
                }
            });
            timerList.add(timer);
            return timer;
        }

        public int getcolor(int colorId){
            // Goes through this class's getResources override, so each call also resets the
            // resource configuration.
            return activity.getResources().getColor(colorId);
        }
        protected Drawable getdrawable(int drawableID){
            return activity.getResources().getDrawable(drawableID);
        }

        /**
         * Uses reflection to read a static flag bit and the per-window flags field, then sets or
         * clears that bit. Example: flags 0b0100 with bit 0b0001 and dark true gives 0b0101. Any
         * reflection failure is swallowed and returns false with the window unchanged.
         */
        public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
            boolean result = false;
            if (window != null) {
                try {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class
                            .getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    // The flag field is static, so it is read with a null instance.
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    if (dark) {
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(lp, value);
                    // The edited attributes only take effect once they are written back to the
                    // window.
                    window.setAttributes(lp);
                    result = true;
                } catch (Exception e) {
                }
            }
            return result;
        }
        /**
         * Calls setExtraFlags(value, mask) on the window through reflection. Dark mode passes the
         * flag as both value and mask to set it, and clearing passes 0 with the same mask. If this
         * reflection fails, the method returns false before touching the standard system UI flags.
         */
        public static boolean MIUISetStatusBarLightMode(Activity activity,boolean isDarkMode ) {
            boolean result = false;
            Window window = activity.getWindow();
            if (window != null) {
                Class clazz = window.getClass();
                try {
                    int darkModeFlag = 0;
                    Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    // The field is static, so the object passed to getInt is ignored.
                    darkModeFlag = field.getInt(layoutParams);
                    Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                    if (isDarkMode) {
                        extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                    } else {
                        extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                    }
                    result = true;
                } catch (Exception e) {
                    return result;
                }
                // Errors in this second step are ignored, and result stays true because the vendor
                // flag was already applied.
                try {
                    if (isDarkMode) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }catch (Exception e){

                }
            }
            return result;
        }

        /**
         * 初始化相关参数
         */
        @Override
        public void initParam() {}
        @Override
        public void initView() {}


        /**
         * Paired with uMengPageOnPause so MobclickAgent gets matching resume and pause calls for
         * each visible period.
         */
        private void uMengPageOnResume() {
            MobclickAgent.onResume(this);
        }

        private void uMengPageOnPause() {
            MobclickAgent.onPause(this);
        }

        @Override
        public void onBackPressed() {
            // When this is the only tracked activity and the top activity's simple class name is
            // not "MainActivity", back opens the main screen rather than closing the app. The
            // check compares names as strings, so renaming MainActivity changes this path.
            // Otherwise a fragment gets first chance through BackHandlerHelper, and the default
            // back handling runs only if no fragment consumes it.
            if (ActivityManager.get().getActivityList().size()==1 && !ActivityLifecycleMonitorUtils.INSTANCE.getTopActivity().getClass().getSimpleName().equals("MainActivity")) {
                // 栈内（Activity）界面只有 1 个时 &&  当前栈顶 Activity 不是主界面
                openMainActivity();
            }else if(!BackHandlerHelper.handleBackPress(this)){
                super.onBackPressed();
            }
        }

        /*
         * 跳转到主界面
         */
        private void openMainActivity() {
            // activity.startActivity reaches this class's override, so the double-click guard
            // applies; the call below then replaces its slide-in transition.
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            overridePendingTransition(0, com.dorrefen.foreoasianapp.appresourcelib.R.anim.slide_out_right);
        }

        /**
         * 打开购物车容器页面
         */
        public void startShopCarContainerActivity(String fragmentName) {
            startShopCarContainerActivity(fragmentName, null);
        }
        /**
         * Puts the fragment name under "fragment" and the Bundle under "bundle"; a null bundle
         * leaves that extra absent.
         */
        public void startShopCarContainerActivity(String fragmentName, Bundle bundle) {
            Intent intent = new Intent(this, ShopCarContainerActivity.class);
            intent.putExtra("fragment", fragmentName);
            if (bundle != null) {
                intent.putExtra("bundle", bundle);
            }
            startActivity(intent);
        }

        public void startContainerActivity(String fragmentName) {
            startContainerActivity(fragmentName, null);
        }
        public void startContainerActivity(String fragmentName, Bundle bundle) {
            Intent intent = new Intent(this, ContainerActivity.class);
            intent.putExtra("fragment", fragmentName);
            if (bundle != null) {
                intent.putExtra("bundle", bundle);
            }
            startActivity(intent);
        }

        @Override
        public Resources getResources() {
            // Resets the configuration to defaults on every call, which forces fontScale back to
            // 1, so the system font size setting does not enlarge text. Because every resource
            // lookup through this activity comes here, the update runs each time.
            Resources res = super.getResources();
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
            return res;
        }
        @Override
        public void attachPre() {
            try {
                // Only fills the pair when both are null, so a pair set earlier through
                // attachPre(p, vm) is not overwritten. Any exception is swallowed and leaves the
                // presenter null, so every lifecycle forward then becomes a no-op.
                if (mPresenter == null && mModel == null) {
                    mPresenter = TUtil.getT(this, 0);
                    mModel = TUtil.getT(this, 1);
                    if (mPresenter != null) {
                        mPresenter.mContext = activity;
                    }
                    initPresenter();
                }
            } catch (Exception e) {
            }
        }

        /**
         * Replaces any existing pair without condition. Lifecycle calls the presenter has already
         * missed, such as onCreate, are not replayed.
         */
        public void attachPre(P p,M vm) {

            try {
                    mPresenter = p;
                    mModel = vm;
                    if (mPresenter != null) {
                        mPresenter.mContext = activity;
                    }
                    initPresenter();
            } catch (Exception e) {
            }
        }
        /**
         * Connects the presenter to this view and the model; mModel may be null if it could not be
         * created.
         */
        public void initPresenter() {
            if (mPresenter != null) {
                mPresenter.attachVM(this, mModel);
            }
        }

        /**
         * Does nothing when no presenter was created.
         */
        @Override
        public void loadData(Context context) {
            if (mPresenter != null) {
                mPresenter.loadData(context);
            }
        }

        public LoadingDialog getLoadingDialog() {
            return loadingDialog;
        }

        @Override
        public void showLoading() {
            // Showing is skipped once the activity is finishing.
            if (loadingDialog != null) {
                if (!activity.isFinishing()) {
                    loadingDialog.show();
                }
            }
        }
        /**
         * Each call shows the dialog, sets it up, and schedules another 5-second timer. Cancelling
         * with the back key finishes the whole activity. The bottom line starts empty; after 5000
         * ms, if the screen is not finishing, it becomes a help link. Each tap on that link
         * creates a new FailedConnectDialog and replaces failedConnectDialog, so onDestroy can
         * only dismiss the most recent one.
         */
        public void showBluetoothSearchLoading(){
            if (deviceConnectLoadingDialog != null) {
                if (!activity.isFinishing()) {
                    deviceConnectLoadingDialog.show();
                    deviceConnectLoadingDialog.setLeftButtonVisible(true);
                    deviceConnectLoadingDialog.setCenterContentView("连接中...");
                    deviceConnectLoadingDialog.setGifViewRes(com.dorrefen.foreoasianapp.R.drawable.bluetooth_loading_effect,200,200);
                    deviceConnectLoadingDialog.setCancelable(true); //设置是否按返回按键消失
                    deviceConnectLoadingDialog.setOnCancelListener((DialogInterface f)-> // 取消回调
                            finish()
                    );
                    deviceConnectLoadingDialog.setBottomContentView("", true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    timer(5000,(v)->{
                        deviceConnectLoadingDialog.setBottomContentView("连接不到怎么办？",true,new View.OnClickListener(){
                            @Override
                            public void onClick(View view) {
                                failedConnectDialog=new FailedConnectDialog(activity);
                                failedConnectDialog.show();
                            }
                        });
                    });
                    deviceConnectLoadingDialog.dimEnabled(true);
                }
            }
        }
        /**
         * Skipped while finishing; onDestroy dismisses this dialog on its own.
         */
        public void dismissBluetoothSearchLoading(){
            if (deviceConnectLoadingDialog != null) {
                if (!activity.isFinishing()) {
                    deviceConnectLoadingDialog.dismiss();
                }
            }
        }

        @Override
        public void dismissLoading() {
            // Checks isShowing rather than isFinishing, so it also runs from onPause and
            // onDestroy.
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }

        /**
         * The same flag controls both back-key cancelling and cancelling by an outside touch.
         */
        public void setLoadingCancelable(boolean flag) {
            if (loadingDialog != null) {
                if (!activity.isFinishing()) {
                    loadingDialog.setCancelable(flag);
                    loadingDialog.setCanceledOnTouchOutside(flag);
                }
            }
        }
        public void setCenterContentView(String loadContent){
            if (loadingDialog != null) {
                if (!activity.isFinishing()) {
                    loadingDialog.setCenterContentView(loadContent);
                }
            }
        }
        public void setBottomContentView(String loadContent,boolean show, View.OnClickListener onClickListener){
            if (loadingDialog != null) {
                if (!activity.isFinishing()) {
                    loadingDialog.setBottomContentView(loadContent,show,onClickListener);
                }
            }
        }



        /**
         * 修复Android8.0透明Activity拋错，直接设置
         * android:screenOrientation="" 也会拋错
         * @return true表示透明或者浮动Activity
         */
        private boolean isTranslucentOrFloating() {
            boolean isTranslucentOrFloating = false;
            try {
                // Reads a platform-internal styleable array through reflection. Any failure prints
                // the stack trace and returns false, so onCreate skips the orientation reset and
                // setRequestedOrientation passes requests through.
                int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
                final TypedArray ta = obtainStyledAttributes(styleableRes);
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                isTranslucentOrFloating = (boolean) m.invoke(null, ta);
                m.setAccessible(false);
                // The TypedArray is recycled once the check is done with it.
                ta.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isTranslucentOrFloating;
        }
        /**
         * 修复Android8.0，透明Activitty锁定、设置方向拋错
         * @return true表示修复成功
         */
        private boolean fixOrientation() {
            try {
                // Changes this activity's own ActivityInfo through reflection, so any requested
                // screen orientation from the manifest is dropped for this instance.
                Field field = Activity.class.getDeclaredField("mActivityInfo");
                field.setAccessible(true);
                ActivityInfo o = (ActivityInfo) field.get(this);
                // 记得将screenOrientation强制设置为SCREEN_ORIENTATION_UNSPECIFIED
                o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                field.setAccessible(false);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        @Override
        public void setRequestedOrientation(int requestedOrientation) {
            // On API level 26, requests from translucent or floating screens are dropped. The
            // reflective check runs again on each call.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
                Logger.d("avoid calling setRequestedOrientation when Oreo.");
                return;
            }else{
                super.setRequestedOrientation(requestedOrientation);
            }
        }

        private void addCharmEveryLink(int charmValue, String reason) {
            CharmManager charmManager = new CharmManager(homeAboutBiz, activity);
            charmManager.addCharmsByDay(charmValue, reason);
            charmManager.setCharmChangeListener(() -> {});
        }

        /**
         * 蓝牙断开连接
         */
       @Override
       public void disConnected(BleDevice bleDevice) {
            // Finishing screens skip the hook. onDeviceDisconnect can also be reached from RxBus
            // code 1002, so overrides should handle being called from either path.
            if (!activity.isFinishing()){
                onDeviceDisconnect();
            }
        }

        @Override
        public void onReadAllInfo(BleDevice bleDevice) {
            onDeviceInfoRead();
        }

        public void pupDisconnectDialog() {
            // No dialog is shown while the device reports OAD mode.
            if (mDevice.isOADmodel()) {
                return;
            }
            // The dialog's first button takes the user to the main screen.
            handnotifyMessage(AppNotifyEnum.CODE_DEVICE_DISCONNECT, new OnSurePressListener() {
                @Override
                public void pressFirstBtn() {
                    openMainActivity();
                }
            });
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Acts only when both the OTA request code and the OTA result code match. A "result"
            // extra of true returns to the main screen, and false disconnects every BLE device.
            // Any other code is only logged.
            if (requestCode == Constans.OTA_CODE_REQUEST) {
                if (resultCode == Constans.OTA_CODE_RESULT) {
                    dismissLoading();
                    boolean isOk = data.getBooleanExtra("result", false);
                    if (isOk) {
                        Logger.d("onActivityResult升级成功");
                        openMainActivity();
                    } else {
                        BleManager.getInstance().disconnectAllDevice(); //设备升级失败
                        Logger.d("onActivityResult升级失败");
                    }
                } else {
                    Logger.d("onActivityResult其他");
                }
            } else {
                Logger.d("onActivityResult其他");
            }
        }


    /**
     * The first button disconnects the current device before returning to the main screen.
     */
    protected void handPowerLownotifyMessage() {
        handnotifyMessage(AppNotifyEnum.CODE_LOW_POWER, new OnSurePressListener() {
            @Override
            public void pressFirstBtn() {
                BleManager.getInstance().disconnect(mDevice);
                openMainActivity();
            }
        });
    }

    public void handnotifyMessage(AppNotifyEnum enumConnet){
        handnotifyMessage(enumConnet,null);
    }
    /**
     * The switch fills in the texts; an enum value not listed leaves all four null, and
     * secondBtTxt is never set here. The dialog cannot be cancelled, so the user has to press a
     * button. The listener is null when this is reached through the one-argument overload.
     */
    public void handnotifyMessage(AppNotifyEnum enumConnet, OnSurePressListener onSurePressListener){
        Logger.d(enumConnet.getName());
        String title = null;
        String content = null;
        String firstBtTxt = null;
        String secondBtTxt = null;
        switch (enumConnet){
            case CODE_LOW_POWER:
                content = "设备电量低于5%，无法用APP遥控移动护肤，请尽快为设备充电。";
                title = "温馨提醒";
                firstBtTxt = "我知道了";
                break;
            case CODE_DEVICE_DISCONNECT:
                title = "蓝牙连接已断开";
                firstBtTxt = "好的";
                break;
            case CODE_DEVICE_OTA_DISCONNECT:
                content = "你可以重启APP，连接设备继续升级";
                title = "连接不稳定";
                firstBtTxt = "我知道了";
                break;
            case CODE_DEVICE_OTA_IS_LAST_SOFTVERSION:
                content = "您的设备无需升级";
                title = "温馨提醒";
                firstBtTxt = "我知道了";
                break;
        }
        ConnectiProblemDialog uploadSuccessDialog =new ConnectiProblemDialog(activity,"warn",title,content,firstBtTxt,secondBtTxt);
        uploadSuccessDialog.setCancelable(false);
        uploadSuccessDialog.setOnSurePressListener(onSurePressListener);
        uploadSuccessDialog.show();
    }

    /**
     * Unlike darkStatusBar, this keeps the existing flags and toggles only the light bit. Example:
     * LAYOUT_FULLSCREEN plus LIGHT_STATUS_BAR with isLightMode false leaves just
     * LAYOUT_FULLSCREEN. The bar-background window flag is added only in light mode.
     */
    public static void setStatusBarLightMode(final Window window, final boolean isLightMode) {
        View decorView = window.getDecorView();
        int systemUi = decorView.getSystemUiVisibility();
        if (isLightMode) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            systemUi |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            systemUi &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(systemUi);
    }


    private AppCompatDelegate baseContextWrappingDelegate = null;

    @Override
    public AppCompatDelegate getDelegate() {
        // Created once on first request and cached, so every later getDelegate call returns the
        // same wrapping instance.
        if (baseContextWrappingDelegate == null) {
            baseContextWrappingDelegate = new BaseContextWrappingDelegate(super.getDelegate());
        }
        return baseContextWrappingDelegate;
    }



    @Override

    public void onConfigurationChanged(Configuration newConfig) {
        // Example: a system font scale of 1.3 triggers getResources, which resets the scale to 1
        // before super handles the change.
        if(newConfig.fontScale != 1){//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }


}
