/*
 * Runs a timed four-area cleaning sequence for the connected device. The per-area seconds come
 * from a ResultLevelBean parsed from the JSON intent extra. onCreate parses that extra, finds the
 * views, builds the top bar and starts a once-per-second interval. onTick compares each elapsed
 * tick with running sums of the area durations and calls the matching show step; that step
 * repaints the four step tiles, and the first step also sends the device a resume command. When
 * the total is reached it opens the end screen and finishes; back press sends a stop command,
 * onDestroy cancels the interval, and a device disconnect closes the screen unless Bluetooth
 * itself was switched off.
 */
package com.dorrefen.foreoasianapp.activitys.fofo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ble.command.BleCommands;
import ble.device.CommandEncoder;
import com.dorrefen.bleforeo.callback.BleWriteCallback;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.base.httpreq.HttpBase;
import com.dorrefen.foreoasianapp.bean.ResultLevelBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class FofoCleaningActivity extends BaseActivity {

    private TopBarManager statusBar;
    private RelativeLayout stepLayout1;
    private RelativeLayout stepLayout2;
    private RelativeLayout stepLayout3;
    private RelativeLayout stepLayout4;
    private TextView stepText1;
    private TextView stepText2;
    private TextView stepText3;
    private TextView stepText4;
    private ImageView icon12;
    private ImageView icon23;
    private ImageView icon34;
    private TextView guidanceTip;
    private ImageView actionIcon;
    private TextView timeText;
    private TextView sonicText;
    /**
     * Captured once in onCreate and not refreshed afterwards; every command write from this screen
     * targets this device.
     */
    private BleDevice bleDevice;
    /**
     * Kept so onDestroy can cancel the countdown, because the interval never completes on its own.
     */
    private Subscription subscription;
    //实体
    private ResultLevelBean resultLevel;
    //BLE开关状态改变
    private boolean bleClosed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fofo_cleaning);
        bleDevice = BleManager.getInstance().getCurrentDevice();

        String fofoInfo = getIntent().getStringExtra(FofoStartCleanSkinActivity.FOFOINFO);
        LogUtils2.log("洗脸模式信息---->", fofoInfo);
        // Gson returns null when the extra is missing, which the check below turns into a toast
        // and finish; malformed JSON throws instead of returning null.
        resultLevel = new Gson().fromJson(fofoInfo, ResultLevelBean.class);
        if (resultLevel == null) {
            ToastUtils.showLong("数据获取失败");
            finish();
            // Returning here skips view setup and the countdown, so no tick ever runs against
            // unset views.
            return;
        }
        initView();
        initStatusBar();
        // Started last because its first tick is emitted immediately and paints the views that
        // initView has just found.
        startCountdown();
    }

    @Override
    public void initView() {
        stepLayout1 = findViewById(R.id.rl_1);
        stepLayout2 = findViewById(R.id.rl_2);
        stepLayout3 = findViewById(R.id.rl_3);
        stepLayout4 = findViewById(R.id.rl_4);

        stepText1 = findViewById(R.id.tv_1);
        stepText2 = findViewById(R.id.tv_2);
        stepText3 = findViewById(R.id.tv_3);
        stepText4 = findViewById(R.id.tv_4);

        icon12 = findViewById(R.id.iv_12);
        icon23 = findViewById(R.id.iv_23);
        icon34 = findViewById(R.id.iv_34);

        actionIcon = findViewById(R.id.iv_action);

        guidanceTip = findViewById(R.id.tv_guidance_tip);

        timeText = findViewById(R.id.tv_time);

        sonicText = findViewById(R.id.tv_sonic);
    }

    @Override
    protected void onDeviceConnect() {
        super.onDeviceConnect();
        statusBar.setTitle(getString(R.string.fofo_connect));
    }

    @Override
    protected void onDeviceDisconnect() {
        super.onDeviceDisconnect();
        statusBar.setTitle(getString(R.string.fofo_disconnect));
        // A disconnect caused by switching Bluetooth off keeps the screen open; any other
        // disconnect closes it.
        if (bleClosed) return;
        finish();
    }

    @Override
    protected void onBleClose() {
        super.onBleClose();
        bleClosed = true;
        // The dialog is shown only when this activity is on top of the stack, compared by simple
        // class name, so copies lower in the stack stay silent.
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(this.getClass().getSimpleName())) {
            UserManager.getInstance().showBLEDialog(activity);
        }
    }

    @Override
    protected void onBleOpen() {
        super.onBleOpen();
        bleClosed = false;
    }

    private void startCountdown() {
        // Emits 0, 1, 2 and so on at one-second spacing, starting at once; it never completes, so
        // ticks continue until the end branch finishes the activity or onDestroy unsubscribes.
        subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(HttpBase.schedulerTransformer)
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The interval emits Long values, so this cast holds for every item.
                        onTick((Long) o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    /**
                     * 定时任务
                     */
                    public void onTick(Long time) {
                        // Worked example with right=30, left=30, forehead=20, nose=20. Right
                        // starts at tick 0, left at 30, forehead at 60, nose at 80, and the end
                        // screen opens at 100. Only the first matching branch runs, so if
                        // rightFacesecond is 0 the left step never shows.
                        int tt = time.intValue();
                        if (tt == 0) {
                            showRightStep();
                        } else if (tt == resultLevel.getRightFacesecond()) {
                            showLeftStep();
                        } else if (tt == resultLevel.getRightFacesecond() + resultLevel.getLeftFacesecond()) {
                            showHeadStep();
                        } else if (tt == resultLevel.getRightFacesecond() + resultLevel.getLeftFacesecond() + resultLevel.getTfrontsecond()) {
                            showNoseStep();
                        } else if (tt == (resultLevel.getRightFacesecond() + resultLevel.getLeftFacesecond() + resultLevel.getTfrontsecond() + resultLevel.getTbsecond())) {
                            // Finishing here leads to onDestroy, which unsubscribes so no later
                            // tick fires.
                            startActivity(new Intent(activity, FOFOcleanEndActivity.class));
                            finish();
                        }
                    }
                });
    }


    private void initStatusBar() {
        View statusView = findViewById(R.id.included_status_bar);
        statusBar = new TopBarManager(activity, statusView);
        // The back arrow goes through onBackPressed so the stop command is sent before the screen
        // closes.
        statusBar.setLeftBackIcon(true, v -> onPopupBack(v));
        // Sets only the initial title: connected in debug mode, otherwise disconnected until
        // onDeviceConnect replaces it.
        if (DorrefenApp.debugMode) {
            statusBar.setTitleStyled(true, getString(R.string.fofo_connect), getResources().getColor(R.color.home_pink));
        } else {
            statusBar.setTitleStyled(true, getString(R.string.fofo_disconnect), getResources().getColor(R.color.home_pink));
        }
        statusBar.setContainerColor(getcolor(R.color.white));
    }

    private void onPopupBack(View v) {
        onBackPressed();
    }

    /**
     * 右脸
     */
    private void showRightStep() {
        // onTick calls this step only at tick 0, so the resume command is sent once per session.
        startCustomMode();
        // Each step paints the four tiles by position: finished ones with the cleaned background
        // and light pink text, the current one active with white text, later ones unchecked with
        // gray text.
        stepLayout1.setBackgroundResource(R.drawable.fofo_cleaning);
        stepText1.setTextColor(getcolor(R.color.white));

        stepLayout2.setBackgroundResource(R.drawable.fofo_cleaning_no_check);
        stepText2.setTextColor(getcolor(R.color.gray));

        stepLayout3.setBackgroundResource(R.drawable.fofo_cleaning_no_check);
        stepText3.setTextColor(getcolor(R.color.gray));

        stepLayout4.setBackgroundResource(R.drawable.fofo_cleaning_no_check);
        stepText4.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(R.string.clean_right_tip);

        ImageLoader2.loadImage(activity, R.mipmap.fofo_clean_right, actionIcon);

        // Shows this area's configured seconds as a fixed number; it is not counted down, because
        // onTick only updates views at the step thresholds.
        timeText.setText(resultLevel.getRightFacesecond() + "");

        // The sonic label shows the bean's value for the same area, turned into text by
        // concatenation.
        sonicText.setText(resultLevel.getRightFace() + "");
    }

    /**
     * 左脸
     */
    private void showLeftStep() {
        stepLayout1.setBackgroundResource(R.drawable.fofo_cleaned);
        stepText1.setTextColor(getcolor(R.color.fofo_clean_light_pink));

        stepLayout2.setBackgroundResource(R.drawable.fofo_cleaning);
        stepText2.setTextColor(getcolor(R.color.white));

        stepLayout3.setBackgroundResource(R.drawable.fofo_cleaning_no_check);
        stepText3.setTextColor(getcolor(R.color.gray));

        stepLayout4.setBackgroundResource(R.drawable.fofo_cleaning_no_check);
        stepText4.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(R.string.clean_left_tip);

        // The connector between tiles 1 and 2 turns pink once tile 1 is done; connectors are never
        // reset by any step.
        ImageLoader2.loadDrawable(activity, R.drawable.fofo_clean_omit_pink, icon12);

        ImageLoader2.loadImage(activity, R.mipmap.fofo_clean_left, actionIcon);

        timeText.setText(resultLevel.getLeftFacesecond() + "");

        sonicText.setText(resultLevel.getLeftFace() + "");
    }

    /**
     * 额头
     */
    private void showHeadStep() {
        stepLayout1.setBackgroundResource(R.drawable.fofo_cleaned);
        stepText1.setTextColor(getcolor(R.color.fofo_clean_light_pink));

        stepLayout2.setBackgroundResource(R.drawable.fofo_cleaned);
        stepText2.setTextColor(getcolor(R.color.fofo_clean_light_pink));

        stepLayout3.setBackgroundResource(R.drawable.fofo_cleaning);
        stepText3.setTextColor(getcolor(R.color.white));

        stepLayout4.setBackgroundResource(R.drawable.fofo_cleaning_no_check);
        stepText4.setTextColor(getcolor(R.color.gray));

        guidanceTip.setText(R.string.clean_head_tip);

        // Connector between tiles 2 and 3 turns pink as the third area starts.
        ImageLoader2.loadDrawable(activity, R.drawable.fofo_clean_omit_pink, icon23);

        ImageLoader2.loadImage(activity, R.mipmap.fofo_clean_etou, actionIcon);

        timeText.setText(resultLevel.getTfrontsecond() + "");

        sonicText.setText(resultLevel.getTfront() + "");
    }

    /**
     * 鼻部
     */
    private void showNoseStep() {
        stepLayout1.setBackgroundResource(R.drawable.fofo_cleaned);
        stepText1.setTextColor(getcolor(R.color.fofo_clean_light_pink));

        stepLayout2.setBackgroundResource(R.drawable.fofo_cleaned);
        stepText2.setTextColor(getcolor(R.color.fofo_clean_light_pink));

        stepLayout3.setBackgroundResource(R.drawable.fofo_cleaned);
        stepText3.setTextColor(getcolor(R.color.fofo_clean_light_pink));

        stepLayout4.setBackgroundResource(R.drawable.fofo_cleaning);
        stepText4.setTextColor(getcolor(R.color.white));

        guidanceTip.setText(R.string.clean_nose_tip);

        ImageLoader2.loadImage(activity, R.mipmap.fofo_clean_bizi, actionIcon);

        // Connector between tiles 3 and 4 turns pink as the last area starts.
        ImageLoader2.loadDrawable(activity, R.drawable.fofo_clean_omit_pink, icon34);

        timeText.setText(resultLevel.getTbsecond() + "");

        sonicText.setText(resultLevel.getTb() + "");
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The stop is handed to the write queue and the screen closes without waiting for the
        // write callback.
        setMotorStop();
        super.onBackPressed();
    }


    /**
     * 停止清洁模式
     */
    public void setMotorStop() {
        // Sends fixed level and mode values through sendMotorCommand; unlike startCustomMode, this
        // goes to the fff1 characteristic.
        sendMotorCommand(0xFF, 0x00);
    }

    /**
     * 发送控制清洁模式的蓝牙指令
     */
    private void sendMotorCommand(int level, int mode) {
        // BleCommands builds the payload from the leading 0x01 and the given level and mode; its
        // byte layout is defined there.
        byte[] commandData = BleCommands.buildThreeByteCommand(0x01, level, mode);
        // Both callbacks are empty, so neither success nor failure changes anything on this
        // screen.
        BleManager.getInstance().enqueueWrite(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb",
                commandData,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] data) {
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });
    }


    public void startCustomMode() {
        // The resume payload comes from CommandEncoder and is written to the fff2 characteristic
        // of the same service the stop command uses.
        byte[] commandData = CommandEncoder.buildMotorResumeCommand();
        BleManager.getInstance().enqueueWrite(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff2-0000-1000-8000-00805f9b34fb",
                commandData,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] data) {
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });
    }
}
