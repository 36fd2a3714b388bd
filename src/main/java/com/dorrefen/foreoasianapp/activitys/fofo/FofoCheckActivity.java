/*
 * Runs a four-step skin check (right face, left face, forehead, nose) against the connected device
 * and then opens FofoCheckResultActivity. onCreate shows a loading dialog. After three seconds it
 * writes an ack command and subscribes to notifications, whose hex frames are buffered until an
 * "FFFF" frame turns the buffer into voltages, the last one becoming the static voltage. Alongside
 * this, an Rx interval calls advanceStage every three seconds. advanceStage reads the stage field
 * and voltage to choose the next show method, and each show method sets stage and repaints the
 * step markers, tip and image. onDestroy cancels the pending task and the interval and stops
 * notifications.
 */
package com.dorrefen.foreoasianapp.activitys.fofo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.bleforeo.callback.BleReadCallback;
import com.dorrefen.bleforeo.callback.BleReadCallback2;
import com.dorrefen.bleforeo.callback.BleWriteCallback;

import com.dorrefen.bleforeo.BleManager;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.bleforeo.utils.BleHexUtils;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.base.httpreq.HttpBase;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.umeng.analytics.MobclickAgent;

import ble.device.CommandEncoder;
import com.dorrefen.bleforeo.calculate.MoistureCalculate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class FofoCheckActivity extends BaseActivity {

    /**
     * The four step layouts and their texts follow the show methods: step 1 is the right face, 2
     * the left face, 3 the forehead and 4 the nose. Each step is painted as fofo_check_now with
     * white text while current, fofo_checked with pink text once passed, and fofo_nocheck with
     * gray text before it is reached.
     */
    private RelativeLayout step1Layout;

    private RelativeLayout step2Layout;

    private RelativeLayout step3Layout;

    private RelativeLayout step4Layout;

    private TextView step1Text;

    private TextView step2Text;

    private TextView step3Text;

    private TextView step4Text;

    private TextView guidanceTip;

    private ImageView actionImage;

    /**
     * The three connector images sit between neighbouring steps. Each is only ever loaded with the
     * pink icon: 12 after the right face is done, 23 from the left face done through the forehead
     * stages, and 34 after the forehead is done.
     */
    private ImageView connector12Image;

    private ImageView connector23Image;

    private ImageView connector34Image;

    private TopBarManager titleBar;

    /**
     * 当前检测阶段
     */
    double stage;

    /**
     * 定时检测的订阅
     */
    private Subscription subscription;

    /**
     * Last voltage of the most recent complete notification sequence, or -1 before one has
     * arrived. It is boxed, so the comparison with -1 in advanceStage unboxes it. It is static,
     * which is why onCreate has to set it back to -1.
     */
    public static Double voltage = -1d;

    /**
     * The four per-area values are copied from voltage when a checking or failed stage is judged.
     * They are public and static, so they outlive this activity after it finishes.
     */
    public static double rightFaceVoltage;

    public static double leftFaceVoltage;

    public static double foreHeadVoltage;

    public static double noseVoltage;

    /**
     * The device is taken from the app's helper BleManager in onCreate. The same instance is used
     * for the write job, the notify subscription, the read job and stopNotify.
     */
    private BleDevice bleDevice;

    /**
     * Created with no looper argument, so it posts to the thread that builds the activity.
     * onDestroy removes every pending callback, so the delayed start cannot run after the screen
     * is gone.
     */
    private Handler handler = new Handler();

    /**
     * Holds the hex strings of the notification frames received since the last "FFFF" end frame.
     * It is emptied each time a sequence is processed.
     */
    private List<String> moistureSequence = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fofo_check);
        voltage = -1d;
        // The app's helper BleManager is a different class from the imported library BleManager.
        // The helper queues the write and read jobs, and the library class starts and stops
        // notifications directly.
        bleDevice = com.dorrefen.foreoasianapp.helper.BleManager.getInstance().getCurrentDevice();
        step1Layout = findViewById(R.id.rl_1);

        step2Layout = findViewById(R.id.rl_2);

        step3Layout = findViewById(R.id.rl_3);

        step4Layout = findViewById(R.id.rl_4);

        step1Text = findViewById(R.id.tv_1);
        step2Text = findViewById(R.id.tv_2);
        step3Text = findViewById(R.id.tv_3);
        step4Text = findViewById(R.id.tv_4);

        connector12Image = findViewById(R.id.iv_12);
        connector23Image = findViewById(R.id.iv_23);
        connector34Image = findViewById(R.id.iv_34);
        actionImage = findViewById(R.id.iv_action);
        guidanceTip = findViewById(R.id.tv_guidance_tip);

        initTitleBar();

        // The dialog stays up until startMeasurementDelayed dismisses it, three seconds after this
        // call.
        loadingDialog.show();

        //延迟3秒后开始接收检测数据
        handler.postDelayed(() -> startMeasurementDelayed(), 3000);

        // The interval starts now, so its first tick falls at about the same time as the delayed
        // BLE start. Because voltage is -1 until a full sequence arrives, those early ticks do
        // nothing.
        init();
    }

    /**
     * 3秒之后，开始接收水分数据。
     */
    private void startMeasurementDelayed() {
        // The notify subscription is set up before the dialog is dismissed. The isShowing check
        // keeps dismiss from running on a dialog that is already gone.
        startNotifyDeviceMoistureLevel();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void initTitleBar() {
        View titleBarView = findViewById(R.id.include_ios_title_bar);
        titleBar = new TopBarManager(activity, titleBarView);
        // The back icon logs an analytics event and then finishes the activity. onDestroy then
        // stops the interval and notifications.
        titleBar.setLeftBackIcon(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "FofoSkinTesting.GoBack");
                finish();
            }
        });
        // In debug mode the title starts as the connected string, otherwise as the disconnected
        // string. onDeviceConnect later swaps it to the connected string.
        if (DorrefenApp.debugMode) {
            titleBar.setTitleStyled(true, getString(R.string.fofo_connect), getResources().getColor(R.color.home_pink));
        } else
            titleBar.setTitleStyled(true, getString(R.string.fofo_disconnect), getResources().getColor(R.color.home_pink));

        titleBar.setContainerColor(getcolor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        // subscription is assigned by init, which onCreate calls, so it is set by the time the
        // activity is destroyed.
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        // Notifications are stopped here as well as on the nose success path, so leaving the
        // screen early does not leave the characteristic subscribed.
        stopNotify();
        super.onDestroy();
    }

    /**
     * Stops notifications on the same service and characteristic pair that
     * startNotifyDeviceMoistureLevel writes to and subscribes on.
     */
    private void stopNotify() {
        BleManager.getInstance().stopNotify(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb", "00000a01-0000-1000-8000-00805f9b34fb");
    }

    /**
     * Stage codes share one pattern: the integer part is the step (1 right face, 2 left face, 3
     * forehead, 4 nose), .0 is the prompt, .1 is checking, .12 is failed and .5 is done. The
     * f-suffixed codes (1, 1.5, 2 and so on) are exactly representable as float, and the others
     * are set and compared with the same double literals, so the == tests in advanceStage match.
     */
    private void showRightFaceStart() {
        stage = 1f;
        step1Layout.setBackgroundResource(R.drawable.fofo_check_now);
        step1Text.setTextColor(getcolor(R.color.white));
        step2Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step2Text.setTextColor(getcolor(R.color.gray));
        step3Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step3Text.setTextColor(getcolor(R.color.gray));
        step4Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step4Text.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(R.string.stick_rightface);

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_rightface, actionImage);
    }

    /**
     * Entered from the prompt tick, or from the failed stage once a voltage other than 1 is seen.
     * The next tick judges the current voltage.
     */
    private void showRightFaceChecking() {
        MobclickAgent.onEvent(activity, "FofoSkinTesting.Right");
        stage = 1.1;
        step1Layout.setBackgroundResource(R.drawable.fofo_check_now);
        step1Text.setTextColor(getcolor(R.color.white));
        step2Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step2Text.setTextColor(getcolor(R.color.gray));
        step3Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step3Text.setTextColor(getcolor(R.color.gray));
        step4Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step4Text.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(R.string.checking_tip);

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_rightface, actionImage);
    }

    /**
     * Shown when the first check reads exactly 1. It keeps step 1 current and shows the no-check
     * tip.
     */
    private void showRightFaceFailed() {
        stage = 1.12;
        step1Layout.setBackgroundResource(R.drawable.fofo_check_now);
        step1Text.setTextColor(getcolor(R.color.white));
        step2Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step2Text.setTextColor(getcolor(R.color.gray));
        step3Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step3Text.setTextColor(getcolor(R.color.gray));
        step4Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step4Text.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(R.string.nocheck_tip);

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_rightface, actionImage);
    }

    /**
     * Sets the same stage and views as showRightFaceFailed, so repeated readings of 1 leave the
     * screen unchanged until another value arrives.
     */
    private void showRightFaceFailedRetry() {
        stage = 1.12;
        step1Layout.setBackgroundResource(R.drawable.fofo_check_now);
        step1Text.setTextColor(getcolor(R.color.white));
        step2Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step2Text.setTextColor(getcolor(R.color.gray));
        step3Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step3Text.setTextColor(getcolor(R.color.gray));
        step4Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step4Text.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(getString(R.string.nocheck_tip));

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_rightface, actionImage);
    }

    /**
     * The next tick moves on to the left-face prompt with no further check. The action image
     * switches to the measure picture, and connector 12 turns pink.
     */
    private void showRightFaceDone() {
        stage = 1.5f;
        step1Layout.setBackgroundResource(R.drawable.fofo_checked);
        step1Text.setTextColor(getcolor(R.color.home_pink));
        step2Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step2Text.setTextColor(getcolor(R.color.gray));
        step3Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step3Text.setTextColor(getcolor(R.color.gray));
        step4Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step4Text.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(R.string.check_success);

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_measure, actionImage);

        ImageLoader2.loadImage(activity, R.drawable.fofo_icon_omit_pink, connector12Image);
    }

    /**
     * Marks step 1 as passed and step 2 as current. This is entered one tick after
     * showRightFaceDone.
     */
    private void showLeftFaceStart() {
        stage = 2f;
        step1Layout.setBackgroundResource(R.drawable.fofo_checked);
        step1Text.setTextColor(getcolor(R.color.home_pink));
        step2Layout.setBackgroundResource(R.drawable.fofo_check_now);
        step2Text.setTextColor(getcolor(R.color.white));
        step3Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step3Text.setTextColor(getcolor(R.color.gray));
        step4Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step4Text.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(getString(R.string.stick_leftface));

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_leftface, actionImage);
    }

    /**
     * Logs the left-face analytics event each time it is entered, including re-entries from the
     * failed stage.
     */
    private void showLeftFaceChecking() {
        MobclickAgent.onEvent(activity, "FofoSkinTesting.Left");

        stage = 2.1;
        step1Layout.setBackgroundResource(R.drawable.fofo_checked);
        step1Text.setTextColor(getcolor(R.color.home_pink));
        step2Layout.setBackgroundResource(R.drawable.fofo_check_now);
        step2Text.setTextColor(getcolor(R.color.white));
        step3Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step3Text.setTextColor(getcolor(R.color.gray));
        step4Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step4Text.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(getString(R.string.checking_tip));

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_leftface, actionImage);
    }

    /**
     * Left-face counterpart of showRightFaceFailed. Steps 1 and 2 keep their passed and current
     * looks.
     */
    private void showLeftFaceFailed() {
        stage = 2.12;

        step1Layout.setBackgroundResource(R.drawable.fofo_checked);
        step1Text.setTextColor(getcolor(R.color.home_pink));
        step2Layout.setBackgroundResource(R.drawable.fofo_check_now);
        step2Text.setTextColor(getcolor(R.color.white));
        step3Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step3Text.setTextColor(getcolor(R.color.gray));
        step4Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step4Text.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(getString(R.string.nocheck_tip));

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_leftface, actionImage);
    }

    /**
     * Identical in effect to showLeftFaceFailed. It is used when the failed stage reads 1 again.
     */
    private void showLeftFaceFailedRetry() {
        stage = 2.12;

        step1Layout.setBackgroundResource(R.drawable.fofo_checked);
        step1Text.setTextColor(getcolor(R.color.home_pink));
        step2Layout.setBackgroundResource(R.drawable.fofo_check_now);
        step2Text.setTextColor(getcolor(R.color.white));
        step3Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step3Text.setTextColor(getcolor(R.color.gray));
        step4Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step4Text.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(getString(R.string.nocheck_tip));

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_leftface, actionImage);
    }

    /**
     * Both face steps are shown as passed and connector 23 turns pink. The next tick moves to the
     * forehead prompt.
     */
    private void showLeftFaceDone() {
        stage = 2.5f;
        step1Layout.setBackgroundResource(R.drawable.fofo_checked);
        step1Text.setTextColor(getcolor(R.color.home_pink));
        step2Layout.setBackgroundResource(R.drawable.fofo_checked);
        step2Text.setTextColor(getcolor(R.color.home_pink));
        step3Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step3Text.setTextColor(getcolor(R.color.gray));
        step4Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step4Text.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(getString(R.string.check_success));

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_measure, actionImage);

        ImageLoader2.loadImage(activity, R.drawable.fofo_icon_omit_pink, connector23Image);
    }

    /**
     * Connector 23 is loaded again here, as it is in every forehead stage.
     */
    private void showForeheadStart() {
        stage = 3f;

        step1Layout.setBackgroundResource(R.drawable.fofo_checked);
        step1Text.setTextColor(getcolor(R.color.home_pink));
        step2Layout.setBackgroundResource(R.drawable.fofo_checked);
        step2Text.setTextColor(getcolor(R.color.home_pink));
        step3Layout.setBackgroundResource(R.drawable.fofo_check_now);
        step3Text.setTextColor(getcolor(R.color.white));
        step4Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step4Text.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(R.string.stick_forehead);

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_forehead, actionImage);

        ImageLoader2.loadImage(activity, R.drawable.fofo_icon_omit_pink, connector23Image);
    }

    /**
     * Entered from the prompt tick, after readUserRecord has been queued, or from the failed stage
     * on a value other than 1.
     */
    private void showForeheadChecking() {

        MobclickAgent.onEvent(activity, "FofoSkinTesting.Forehead");

        stage = 3.1;

        step1Layout.setBackgroundResource(R.drawable.fofo_checked);
        step1Text.setTextColor(getcolor(R.color.home_pink));
        step2Layout.setBackgroundResource(R.drawable.fofo_checked);
        step2Text.setTextColor(getcolor(R.color.home_pink));
        step3Layout.setBackgroundResource(R.drawable.fofo_check_now);
        step3Text.setTextColor(getcolor(R.color.white));
        step4Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step4Text.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(getString(R.string.checking_tip));

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_forehead, actionImage);

        ImageLoader2.loadImage(activity, R.drawable.fofo_icon_omit_pink, connector23Image);
    }

    /**
     * Forehead counterpart of the failed views. The stage becomes 3.12.
     */
    private void showForeheadFailed() {
        stage = 3.12;
        step1Layout.setBackgroundResource(R.drawable.fofo_checked);
        step1Text.setTextColor(getcolor(R.color.home_pink));
        step2Layout.setBackgroundResource(R.drawable.fofo_checked);
        step2Text.setTextColor(getcolor(R.color.home_pink));
        step3Layout.setBackgroundResource(R.drawable.fofo_check_now);
        step3Text.setTextColor(getcolor(R.color.white));
        step4Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step4Text.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(getString(R.string.nocheck_tip));

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_forehead, actionImage);

        ImageLoader2.loadImage(activity, R.drawable.fofo_icon_omit_pink, connector23Image);
    }

    /**
     * Same stage and views as showForeheadFailed, for a repeat reading of 1.
     */
    private void showForeheadFailedRetry() {
        stage = 3.12;
        step1Layout.setBackgroundResource(R.drawable.fofo_checked);
        step1Text.setTextColor(getcolor(R.color.home_pink));
        step2Layout.setBackgroundResource(R.drawable.fofo_checked);
        step2Text.setTextColor(getcolor(R.color.home_pink));
        step3Layout.setBackgroundResource(R.drawable.fofo_check_now);
        step3Text.setTextColor(getcolor(R.color.white));
        step4Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step4Text.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(getString(R.string.nocheck_tip));

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_forehead, actionImage);

        ImageLoader2.loadImage(activity, R.drawable.fofo_icon_omit_pink, connector23Image);
    }

    /**
     * Marks steps 1 to 3 as passed and turns connector 34 pink. The next tick moves to the nose
     * prompt.
     */
    private void showForeheadDone() {
        stage = 3.5f;

        step1Layout.setBackgroundResource(R.drawable.fofo_checked);
        step1Text.setTextColor(getcolor(R.color.home_pink));
        step2Layout.setBackgroundResource(R.drawable.fofo_checked);
        step2Text.setTextColor(getcolor(R.color.home_pink));
        step3Layout.setBackgroundResource(R.drawable.fofo_checked);
        step3Text.setTextColor(getcolor(R.color.home_pink));
        step4Layout.setBackgroundResource(R.drawable.fofo_nocheck);
        step4Text.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(getString(R.string.check_success));

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_measure, actionImage);

        ImageLoader2.loadImage(activity, R.drawable.fofo_icon_omit_pink, connector34Image);
    }

    /**
     * Step 4 becomes current. No connector image changes.
     */
    private void showNoseStart() {
        stage = 4f;

        step1Layout.setBackgroundResource(R.drawable.fofo_checked);
        step1Text.setTextColor(getcolor(R.color.home_pink));
        step2Layout.setBackgroundResource(R.drawable.fofo_checked);
        step2Text.setTextColor(getcolor(R.color.home_pink));
        step3Layout.setBackgroundResource(R.drawable.fofo_checked);
        step3Text.setTextColor(getcolor(R.color.home_pink));
        step4Layout.setBackgroundResource(R.drawable.fofo_check_now);
        step4Text.setTextColor(getcolor(R.color.white));

        guidanceTip.setText(R.string.stick_nose);

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_nose, actionImage);
    }

    /**
     * Logs the nose analytics event each time it is entered.
     */
    private void showNoseChecking() {
        MobclickAgent.onEvent(activity, "FofoSkinTesting.Nose");

        stage = 4.1;
        step1Layout.setBackgroundResource(R.drawable.fofo_checked);
        step1Text.setTextColor(getcolor(R.color.home_pink));
        step2Layout.setBackgroundResource(R.drawable.fofo_checked);
        step2Text.setTextColor(getcolor(R.color.home_pink));
        step3Layout.setBackgroundResource(R.drawable.fofo_checked);
        step3Text.setTextColor(getcolor(R.color.home_pink));
        step4Layout.setBackgroundResource(R.drawable.fofo_check_now);
        step4Text.setTextColor(getcolor(R.color.white));

        guidanceTip.setText(getString(R.string.checking_tip));

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_nose, actionImage);
    }

    /**
     * Nose counterpart of the failed views. The stage becomes 4.12.
     */
    private void showNoseFailed() {
        stage = 4.12;
        step1Layout.setBackgroundResource(R.drawable.fofo_checked);
        step1Text.setTextColor(getcolor(R.color.home_pink));
        step2Layout.setBackgroundResource(R.drawable.fofo_checked);
        step2Text.setTextColor(getcolor(R.color.home_pink));
        step3Layout.setBackgroundResource(R.drawable.fofo_checked);
        step3Text.setTextColor(getcolor(R.color.home_pink));
        step4Layout.setBackgroundResource(R.drawable.fofo_check_now);
        step4Text.setTextColor(getcolor(R.color.white));

        guidanceTip.setText(getString(R.string.nocheck_tip));

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_nose, actionImage);
    }

    /**
     * Same stage and views as showNoseFailed, for a repeat reading of 1.
     */
    private void showNoseFailedRetry() {
        stage = 4.12;
        step1Layout.setBackgroundResource(R.drawable.fofo_checked);
        step1Text.setTextColor(getcolor(R.color.home_pink));
        step2Layout.setBackgroundResource(R.drawable.fofo_checked);
        step2Text.setTextColor(getcolor(R.color.home_pink));
        step3Layout.setBackgroundResource(R.drawable.fofo_checked);
        step3Text.setTextColor(getcolor(R.color.home_pink));
        step4Layout.setBackgroundResource(R.drawable.fofo_check_now);
        step4Text.setTextColor(getcolor(R.color.white));

        guidanceTip.setText(getString(R.string.nocheck_tip));

        ImageLoader2.loadImage(activity, R.drawable.fofo_action_nose, actionImage);
    }

    /**
     * 初始化创建时候需要执行的逻辑
     */
    public void init() {
        // The interval emits its first value after three seconds and then every three seconds.
        // Each value only triggers advanceStage; the count itself is ignored. The shared HttpBase
        // transformer sets the schedulers.
        subscription = Observable.interval(3, 3, TimeUnit.SECONDS)
                .compose(HttpBase.schedulerTransformer)
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showRightFaceStart();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The tick number is passed on but never read, so advancing depends only
                        // on stage and voltage.
                        onTick(aLong);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    public void onTick(Long aLong) {
                        advanceStage();
                    }
                });
    }

    /**
     * advance to next detect stage and update UI accordingly
     */
    private void advanceStage() {
        // -1 means no complete sensor sequence has been received yet. Until then every tick does
        // nothing and the screen stays on the first prompt. onCreate sets -1 again, so a later
        // visit to this screen does not start with the last value of the previous one.
        if (voltage == -1) return;
        // Each tick performs exactly one transition. Example for the right face: at 1.1 with
        // voltage 1 it goes to failed (1.12). While readings stay 1 it remains at 1.12. When a
        // sequence ending in 0.8 arrives, the next tick goes back to checking (1.1), the tick
        // after that sees 0.8 and goes to done (1.5), and the next one shows the left-face prompt
        // (2).
        if (stage == 1f) {
            showRightFaceChecking();
        } else if (stage == 1.1) {//这里判断是否检测失败，如果检测失败，需要重新测一次
            // voltage is not cleared after it is read, so this decision uses the last completed
            // sequence, whichever stage it arrived in.
            LogUtils2.info("第一阶段  右脸的电压值：" + voltage);
            rightFaceVoltage = voltage;
            //首次失败
            if (rightFaceVoltage == 1) {
                showRightFaceFailed();
            }
            //成功了
            else {
                showRightFaceDone();
            }
        } else if (stage == 1.12) {
            // From the failed stage, a value other than 1 does not count as a pass. It returns to
            // checking, and the following tick judges the value again.
            rightFaceVoltage = voltage;
            //再次失败
            if (rightFaceVoltage == 1) {
                showRightFaceFailedRetry();
            }
            //重新检测
            else {
                showRightFaceChecking();
            }
        } else if (stage == 1.5f) {
            // The done stage is held for exactly one tick, about three seconds, before the next
            // prompt appears.
            showLeftFaceStart();
        } else if (stage == 2f) {
            showLeftFaceChecking();
        } else if (stage == 2.1) {//这里判断是否检测失败，如果检测失败，需要重新测一次
            LogUtils2.info("第二阶段  左脸的电压值：" + voltage);
            leftFaceVoltage = voltage;
            //首次失败
            if (leftFaceVoltage == 1) {
                showLeftFaceFailed();
            }
            //成功了
            else {
                showLeftFaceDone();
            }
        } else if (stage == 2.12) {
            leftFaceVoltage = voltage;
            //再次测试又失败
            if (leftFaceVoltage == 1) {
                showLeftFaceFailedRetry();
            }
            //重新检测
            else {
                showLeftFaceChecking();
            }
        } else if (stage == 2.5f) {
            showForeheadStart();
        } else if (stage == 3f) {
            // The user record read is queued on the tick that leaves the forehead prompt. It runs
            // alongside the forehead check, and nothing here waits for its result.
            readUserRecord();

            showForeheadChecking();
        } else if (stage == 3.1) {//这里判断是否检测失败，如果检测失败，需要重新测一次
            LogUtils2.info("第三阶段  额头的电压值：" + voltage);
            foreHeadVoltage = voltage;
            //第一次失败
            if (foreHeadVoltage == 1) {
                showForeheadFailed();
            }
            //第一次成功
            else {
                showForeheadDone();
            }
        } else if (stage == 3.12) {
            foreHeadVoltage = voltage;
            //再次失败
            if (foreHeadVoltage == 1) {
                showForeheadFailedRetry();
            }
            //重新检测
            else {
                showForeheadChecking();
            }
        } else if (stage == 3.5f) {
            showNoseStart();
        } else if (stage == 4f) {
            showNoseChecking();
        } else if (stage == 4.1) {//这里判断是否检测失败，如果检测失败，需要重新测一次
            // The nose has no done stage. A first value other than 1 ends the run straight away.
            LogUtils2.info("第四阶段  鼻尖的电压值：" + voltage);
            noseVoltage = voltage;
            //第一次失败
            if (noseVoltage == 1) {
                showNoseFailed();
            }
            //第一次成功
            else {
                // Notifications are stopped before the result screen starts. finish then triggers
                // onDestroy, which unsubscribes the interval.
                stopNotify();
                startActivity(new Intent(activity, FofoCheckResultActivity.class));
                finish();
            }
        } else if (stage == 4.12) {
            // Same failed-stage rule as the other areas: 1 keeps the retry view, and any other
            // value returns to checking for another tick.
            noseVoltage = voltage;
            //再次失败
            if (noseVoltage == 1) {
                showNoseFailedRetry();
            }
            //重新检测
            else {
                showNoseChecking();
            }
        }
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }


    @Override
    protected void onDeviceConnect() {
        super.onDeviceConnect();
        titleBar.setTitle(getString(R.string.fofo_connect));
    }

    @Override
    protected void onDeviceDisconnect() {
        super.onDeviceDisconnect();
        // The activity finishes on disconnect; the title is set afterwards on the same views.
        finish();
        titleBar.setTitle(getString(R.string.fofo_disconnect));
    }

    @Override
    protected void onBleClose() {
        super.onBleClose();
        // Result code 1 tells the caller that the screen closed because Bluetooth was turned off.
        // No voltages are passed back.
        setResult(1);
        finish();
    }

    @Override
    protected void onBleOpen() {
        super.onBleOpen();
    }

    /**
     * Writes the command to the device, then listens for the sensor data notifications.
     */
    public void startNotifyDeviceMoistureLevel() {
        // The ack command is queued as a write on the same service and characteristic that is then
        // subscribed to. The subscription is only started from the write's success callback, so if
        // the write fails voltage stays -1 and the screen stays on the right-face prompt.
        byte[] command = CommandEncoder.buildAckCommand();
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().addWriteJob(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a01-0000-1000-8000-00805f9b34fb", command, new BleWriteCallback() {
            @Override
            public void onWrite(int code, int index, byte[] data) {

                BleManager.getInstance().startNotify(
                        bleDevice,
                        "0000fff0-0000-1000-8000-00805f9b34fb",
                        "00000a01-0000-1000-8000-00805f9b34fb",
                        new BleReadCallback() {
                            @Override
                            public void onNotifyComplete() {

                            }

                            @Override
                            public void onNotify(byte[] characteristicValue) {
                                // Each notification is turned into one hex string. That string is
                                // either buffered or, if it is the end marker, used to close the
                                // sequence.
                                String valueString = BleHexUtils.bytesToHex(characteristicValue);
                                recordMoistureSensorSequence(valueString);
                            }

                            @Override
                            public void onNotifyFailure(BleException exception) {

                            }
                        });
            }

            @Override
            public void onWriteFailure(BleException exception) {

            }
        });
    }

    /**
     * Collects frames until an end frame and then hands the whole sequence on, so voltage changes
     * once per complete sequence rather than once per frame.
     */
    public void recordMoistureSensorSequence(String valueString) {
        //last frame of the sequence
        if (valueString.compareTo("FFFF") == 0) {
            // The buffered hex frames are converted to voltages by
            // MoistureCalculate.listHexToVolt. An end frame with nothing buffered passes an empty
            // list.
            List<Double> sequence = MoistureCalculate.listHexToVolt(moistureSequence);
            processVoltageSequence(sequence);
            // Clearing after processing makes the next sequence start empty, so frames never carry
            // over into the next reading.
            moistureSequence.clear();
        } else {
            moistureSequence.add(valueString);
        }
    }

    private void processVoltageSequence(List<Double> sequence) {
        // A null or empty result leaves voltage unchanged, so an empty sequence cannot replace the
        // last reading.
        if (sequence != null && sequence.size() > 0) {
            // The joined string is used only in the log line below. Each value is followed by a
            // comma, so the string ends with one.
            StringBuilder s = new StringBuilder();
            for (Double d : sequence) {
                s.append(d);
                s.append(",");
            }

            // Only the last voltage of the sequence is kept. Example: a sequence of 0.4, 0.6 and
            // 1.0 sets voltage to 1.0, and advanceStage treats that value as exactly 1.
            voltage = sequence.get(sequence.size() - 1);

            LogUtils2.info("VALUE: " + String.valueOf(sequence.get(sequence.size() - 1)) + " ### SEQUENCE: " + s);
        }
    }

    /**
     * 16 进制数据解析到用户信息
     */
    public void readUserRecord() {
        // Queues a single read of a second characteristic on the same service. A non-null reply is
        // stored as a hex string through UserManager's device info record, and a failed read is
        // ignored.
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().addReadJob(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a04-0000-1000-8000-00805f9b34fb", new BleReadCallback2() {
            @Override
            public void onReadFailure(BleException exception) {
            }

            @Override
            public void onRead(byte[] characteristicValue) {
                if (characteristicValue != null) {
                    String data = BleHexUtils.bytesToHex(characteristicValue);
                    UserManager.getInstance().getBleDeviceInfoBean().setRecord(data);
                }
            }
        });
    }
}
