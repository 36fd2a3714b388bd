/*
 * Lets the user view and change a numeric level from 0 to 15 for the current Bluetooth device,
 * write each change to the device, and save it to the server. onCreate blocks touch, loads the
 * stored level from one of two endpoints chosen by the "isOTA" extra, and then plays a timed intro
 * chain: progress view, first clip-in layout, counting number, second layout, and seek bar. The
 * end of that chain writes the level to the device and lets touches through again. After that, the
 * plus and minus buttons and releasing the seek bar all go through updateSpeedViews, which keeps
 * every view and the device in step. A notification on a second characteristic drives a contact
 * indicator, and the save button picks the next screen from the "isFirst" and "from" extras.
 */
package com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ble.command.BleCommands;

import app.listener.SimpleDialogListener;

import anim.ClipEnterAnim;

import com.dorrefen.bleforeo.callback.BleReadCallback;

import com.dorrefen.bleforeo.callback.BleWriteCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrefen.bleforeo.BleManager;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.bleforeo.utils.BleHexUtils;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.EditPreferenceEntity;
import com.dorrefen.foreoasianapp.bean.Luna3PreferenceEntity;
import com.dorrefen.foreoasianapp.bean.Luna3plusOTAPreferenceEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.BeatingHeartView;
import com.dorrefen.foreoasianapp.widget.ProgressView;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.dorrefen.foreoasianapp.widget.dialog.Luna3OldChangeNewActivitDialog;
import com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class Luna3PlusEmsSettingActivity extends BaseActivity implements KBubbleSeekBar.OnProgressChangedListener {

    @BindView(R.id.my_progress)
    ProgressView mProgressView;
    @BindView(R.id.kBubbleSeekBar)
    KBubbleSeekBar mSbIndicator;
    @BindView(R.id.use_info_ll)
    LinearLayout mUseinfoll;
    /**
     * Inclusive bounds for the level, checked by increaseSpeed and decreaseSpeed; MAXNUM also sets
     * the progress view maximum and divides the heart view fraction.
     */
    public static int MINNUM = 0;
    public static int MAXNUM = 15;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.num_tv)
    TextView num_tv;
    @BindView(R.id.rate_detect_view)
    BeatingHeartView rate_detect_view;
    @BindView(R.id.first_setting_ll)
    LinearLayout first_setting_ll;
    @BindView(R.id.anim_layout1)
    EnterAnimLayout enterAnimLayout1;
    @BindView(R.id.anim_layout2)
    EnterAnimLayout enterAnimLayout2;
    @BindView(R.id.tv_touch_status)
    TextView tv_touch_status;
    @BindView(R.id.tv_touch_status_img)
    TextView tv_touch_status_img;
    @BindView(R.id.buttonDelete)
    ImageView buttonDelete;
    @BindView(R.id.buttonAdd)
    ImageView buttonAdd;
    /**
     * Shared step length for the intro chain, used both as the animator duration in milliseconds
     * and as the delay passed to each RxTimer step.
     */
    public static int totlaAnimTime = 400;
    /**
     * The one level value on this screen; it is set from the server response, the buttons or the
     * seek bar release, and is what gets written to the device and saved.
     */
    private int speed = 0;
    private boolean firstSetup;
    private String productId;
    private String fromSource;
    private HomeAboutBiz homeAboutBiz;
    private boolean isOtaMode;
    private BleDevice bleDevice;
    private Foreod2Spdialog disconnectDialog;
    private TopBarManager titleBar;
    /**
     * Each field keeps only the latest timer or animator of its kind, so an earlier one it
     * replaces is no longer reachable for cancelling; onPause and onDestroy cancel what these
     * fields hold.
     */
    private Subscription seekBarSubscription;
    private Subscription numberAnimSubscription;
    private Subscription enterAnimSubscription;
    private Subscription touchDelaySubscription;
    private Subscription startAnimSubscription;
    private ValueAnimator numberAnimator;
    /**
     * True from the start of the intro chain until onSpeedAnimFinished. A chain that onPause
     * cancels part way is marked in replayIntro and starts again on resume; a chain started while
     * paused (the level loaded then) is not cancelled and plays on.
     */
    private boolean introRunning;
    private boolean replayIntro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luns3_plus_ems_setting);
        // The unbinder returned by ButterKnife is kept in the base class field.
        unbinder = ButterKnife.bind(this);
        homeAboutBiz = new HomeAboutBiz(activity);
        // The device is read once here; every later write, the notification and the load and save
        // requests use this same instance.
        bleDevice = com.dorrefen.foreoasianapp.helper.BleManager.getInstance().getCurrentDevice();
        // initView must run before loadEmsConfig because it reads isOtaMode, and initTitleBar must
        // run before initFirstSetupUi, which uses titleBar.
        initView();

        // Touch stays blocked until the load fails or onSpeedAnimFinished ends the intro, so the
        // user cannot change the level while the stored value is still arriving or animating in.
        setWindowFocusable(false);
        initTitleBar();
        bindSeekBarListener();
        loadEmsConfig();
        initFirstSetupUi();
        mUseinfoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        readEMSTouch();
    }

    /**
     * 设置窗口是否接收触摸事件
     *
     * @param isFocusable true 可触摸
     */
    private void setWindowFocusable(boolean isFocusable) {
        // Toggles FLAG_NOT_TOUCHABLE on the whole window; passing the flag as its own mask in
        // setFlags changes only that bit.
        if (isFocusable) {
            //FLAG_NOT_TOUCHABLE：窗口不接收触摸事件
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onBackPressed() {
        // During first setup, back does not pop the stack; it opens the model select screen again
        // with the same product id and isFirst, and closes this screen.
        if (firstSetup){
            Intent intent = new Intent(activity, Luna3PlusModelSelectActivity.class);
            intent.putExtra("prodId",productId);
            intent.putExtra("isFirst", firstSetup);
            startActivity(intent);
            finish();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the loading dialog and fetches the stored level, from the OTA or the normal endpoint.
     * On success the value is parsed as an int and drives the intro animation. On error or a false
     * result, the screen takes touches again and a toast is shown.
     */
    private void loadEmsConfig() {
        loadingDialog.show();
        if (isOtaMode) {
            homeAboutBiz.getLuna3PlusOtaPreference(UserManager.getInstance().getToken(),
                    bleDevice.getMac(),
                    UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                    UserManager.getInstance().getBleDeviceInfoBean().getChipId())
                    .subscribe(new Subscriber() {

                        @Override
                        public void onNext(Object o) {
                            Luna3plusOTAPreferenceEntity luna3PreferenceEntity = (Luna3plusOTAPreferenceEntity) o;
                            handleOtaPreference(luna3PreferenceEntity);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable t) {
                            loadingDialog.dismiss();
                            setWindowFocusable(true);
                            ToastUtils.showShort(getResources().getString(R.string.request_error));
                        }


                        public void handleOtaPreference(Luna3plusOTAPreferenceEntity luna3PreferenceEntity) {
                            loadingDialog.dismiss();
                            // The two branches read the level from different config objects but
                            // handle it in the same way: the string level, for example "7",
                            // becomes 7 and starts the intro chain from that value.
                            if (luna3PreferenceEntity.isResult()) {
                                speed = Integer.parseInt(luna3PreferenceEntity.getReturnData().getLuna3plusOTAAllConfig().getLuna3plusEms());
                                startSpeedAnimation(speed);
                            } else {
                                setWindowFocusable(true);
                                ToastUtils.showShort((luna3PreferenceEntity.getReturnMsg()));
                            }
                        }
                    });

        } else {
            homeAboutBiz.getLuna3PlusPreference(UserManager.getInstance().getToken(),
                    bleDevice.getMac(),
                    UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                    UserManager.getInstance().getBleDeviceInfoBean().getChipId())
                    .subscribe(new Subscriber() {

                        @Override
                        public void onNext(Object o) {
                            Luna3PreferenceEntity luna3PreferenceEntity = (Luna3PreferenceEntity) o;
                            handlePreference(luna3PreferenceEntity);

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable t) {
                            loadingDialog.dismiss();
                            setWindowFocusable(true);
                            ToastUtils.showShort(getResources().getString(R.string.request_error));
                        }


                        public void handlePreference(Luna3PreferenceEntity luna3PreferenceEntity) {
                            loadingDialog.dismiss();
                            if (luna3PreferenceEntity.isResult()) {
                                speed = Integer.parseInt(luna3PreferenceEntity.getReturnData().getLuna3plusAllConfig().getLuna3plusEms());
                                startSpeedAnimation(speed);
                            } else {
                                setWindowFocusable(true);
                                ToastUtils.showShort((luna3PreferenceEntity.getReturnMsg()));
                            }
                        }

                    });
        }
    }

    @Override
    public void initView() {
        fromSource = getIntent().getStringExtra("from");
        productId = getIntent().getStringExtra("prodId");
        isOtaMode = getIntent().getBooleanExtra("isOTA", false);
        // Both layouts start invisible and are made visible only when their clip-in animation runs
        // in the intro chain.
        enterAnimLayout1.setVisibility(View.INVISIBLE);
        enterAnimLayout2.setVisibility(View.INVISIBLE);
        // The progress view spans 0 to MAXNUM, matching the range the buttons allow.
        mProgressView.setMaxCount(MAXNUM);

    }

    private void initFirstSetupUi() {
        // The "isFirst" extra decides the button label, the hint block, the back icon, where back
        // and save lead, and whether the instructions dialog opens after the intro.
        firstSetup = getIntent().getBooleanExtra("isFirst", false);
        if (firstSetup) {
            LogUtils2.debug("首次设置");
            first_setting_ll.setVisibility(android.view.View.VISIBLE);
            // Both labels lead to the same save path in onViewClicked; only the screen shown after
            // a successful save differs.
            next_btn.setText("下一步");
            // Hides the title bar back icon during first setup, leaving only the system back key,
            // which onBackPressed routes to model select.
            titleBar.setLeftBackIcon(false, null);
        } else {
            next_btn.setText("保存");
            first_setting_ll.setVisibility(android.view.View.GONE);
        }
    }

    private void bindSeekBarListener() {
        mSbIndicator.setOnProgressChangedListener(this);
    }

    /**
     * Changes while dragging are ignored; the level is taken only when the finger lifts, in
     * getProgressOnActionUp.
     */
    @Override
    public void onProgressChanged(KBubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @OnClick({R.id.buttonDelete, R.id.buttonAdd, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonDelete:
                decreaseSpeed();
                break;
            case R.id.buttonAdd:
                increaseSpeed();
                break;
            case R.id.next_btn:
                // The same "isOTA" extra that chose the load endpoint also chooses the save
                // endpoint.
                if (isOtaMode) {
                    saveOtaConfig();
                } else {
                    saveNormalConfig();
                }
                break;
        }
    }

    private void increaseSpeed() {
        // At 15 the plus button does nothing, and at 0 the minus button does nothing, so neither a
        // device write nor a timer starts at the bounds.
        if (speed >= MAXNUM) return;
        speed++;
        updateSpeedViews();
    }

    private void decreaseSpeed() {
        if (speed <= MINNUM) return;
        speed--;
        updateSpeedViews();
    }

    /**
     * Brings every view to the current level and writes it to the device; called by the buttons,
     * the seek bar release and the end of the intro.
     */
    private void updateSpeedViews() {
        mSbIndicator.setProgressAndAnim(speed);
        num_tv.setText(String.valueOf(speed));
        mProgressView.setProgress(speed);
        // The heart view takes a fraction of the maximum: level 6 gives 6 / 15 = 0.4, and level 15
        // gives 1.0.
        rate_detect_view.setPercentageProgress(((float) speed) / MAXNUM);
        byte[] sendAddSpeeddata = BleCommands.buildIntCommand(speed);
        // The level is encoded by buildIntCommand and queued as a write job on the helper manager;
        // the write callbacks take no action on progress or failure.
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().addWriteJob(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a0a-0000-1000-8000-00805f9b34fb", sendAddSpeeddata, new BleWriteCallback() {
            @Override
            public void onWrite(int current, int total, byte[] justWrite) {

            }

            @Override
            public void onWriteFailure(BleException exception) {

            }
        });
        // Lets touches through after the timer delay; onResume also treats a non-null value here
        // as a sign that touch may have been blocked.
        touchDelaySubscription = RxTimer.timerSubscribe(500L, this::resetWindowFocus);
    }

    private void resetWindowFocus(Object object) {
        setWindowFocusable(true);
    }

    private void initTitleBar() {
        View title_rl = findViewById(R.id.title_rl);
        titleBar = new TopBarManager(activity, title_rl);
        titleBar.setLeftBackIcon(true, (view) -> onBackClicked(view));
        // The startup title depends on the app debug flag; onDeviceConnect and onDeviceDisconnect
        // replace it later.
        boolean debugMode = DorrefenApp.debugMode;
        if (debugMode) {
            titleBar.setTitleWithVisibility(true, "设置微电流强度");
        } else {
            titleBar.setTitleWithVisibility(true, getString(R.string.fofo_disconnect));
        }
        titleBar.setLeftBackBlack();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void onDeviceConnect() {
        super.onDeviceConnect();
        titleBar.setTitle("设置微电流强度");
    }

    @Override
    protected void onDeviceDisconnect() {
        // On disconnect, the title switches to the disconnected text and a dialog is shown that
        // cannot be cancelled by back or by touching outside.
        super.onDeviceDisconnect();
        titleBar.setTitle(getString(R.string.fofo_disconnect));
        showDisconnectDialog();
    }

    private void showDisconnectDialog() {
        disconnectDialog = new Foreod2Spdialog(activity);
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.setCancelable(false);
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.setOnlyBtn(true);
        disconnectDialog.setBtnName("返回");
        disconnectDialog.setLeftBgColor(Color.parseColor("#E21483"));
        disconnectDialog.setContent("设备已断开连接！");
        disconnectDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressLeftBtn() {
            }

            @Override
            public void pressRightBtn() {
                disconnectDialog.dismiss();
            }

            @Override
            public void pressDismiss() {
                super.pressDismiss();
            }
        });
        //设置对话框关闭监听
        disconnectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every dismissal leads here, whether from the dialog button or from
                // cancelSubscriptions in onPause: the main screen opens and this screen finishes.
                Intent intent = new Intent(activity, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        disconnectDialog.show();
    }

    private Luna3OldChangeNewActivitDialog instructionDialog;

    public void showDialog() {
        // An instructions dialog that is already showing is left alone, so a tap and the end of
        // the first setup intro never stack two copies.
        if (instructionDialog != null) {
            if (instructionDialog.isShowing()) {
                return;
            }
        }
        instructionDialog = new Luna3OldChangeNewActivitDialog(activity);
        instructionDialog.setCanceledOnTouchOutside(false);
        instructionDialog.setCancelable(false);
        instructionDialog.setOnlyBtn(true);
        instructionDialog.setDeleteShow(true);
        instructionDialog.setDrawableBg(getdrawable(R.drawable.red_radius_dialog_bg));
        instructionDialog.setContentTextSize(14);
        instructionDialog.setBtnName("知道啦");
        instructionDialog.setLeftBtn(true);
        instructionDialog.setGravity(Gravity.LEFT);
        instructionDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The margin is applied once the dialog is on screen, when its window exists.
                instructionDialog.setMargin(60);
            }
        });
        instructionDialog.setContent(getString(R.string.use_info_instructions));
        instructionDialog.setContentTextSize(12);
        instructionDialog.setTitleContent("使用说明");
        instructionDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressLeftBtn() {

            }

            @Override
            public void pressDismiss() {
                super.pressDismiss();
            }
        });
        instructionDialog.show();

    }

    /**
     * Releasing the seek bar takes its progress as the new level and goes through the same path as
     * the buttons, including the device write.
     */
    @Override
    public void getProgressOnActionUp(KBubbleSeekBar seekBar, int progress, float progressFloat) {
        speed = progress;
        updateSpeedViews();
    }

    @Override
    public void getProgressOnFinally(KBubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {

    }

    public void readEMSTouch() {
        // Subscribes to notifications on a second characteristic of the same service; onDestroy
        // stops this subscription with the same UUID pair.
        BleManager.getInstance().startNotify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb","0000fff3-0000-1000-8000-00805f9b34fb", new BleReadCallback() {
            @Override
            public void onRead(byte[] data) {
                try {
                    String tag = BleHexUtils.toHexString(data);
                    LogUtils2.debug("onCharacteristicChanged tag：" + tag);
                    // The first two hex characters decide the indicator: "00" shows the gray
                    // not-touched state, and any other value shows the green touched state.
                    if (tag.startsWith("00")){
                        tv_touch_status.setText("未接触");
                        tv_touch_status_img.setBackgroundResource(R.drawable.round_btn_bg_gray);
                    }else {
                        tv_touch_status.setText("已接触");
                        tv_touch_status_img.setBackgroundResource(R.drawable.round_btn_bg_green);
                    }
                    if (tag.length()>=2){
                        // The last two hex characters are read as one byte and only logged; for
                        // example, a tag ending in "0f" logs 15.
                        String substring1 = tag.substring(tag.length() - 2, tag.length());
                        Integer i = Integer.parseInt(substring1, 16);
                        LogUtils2.debug("当前电流："+i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReadFailure(BleException exception) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // replayIntro is set only in onPause, so a first resume after onCreate never replays.
        if (replayIntro) {
            // The intro chain onPause cancelled plays again from the loaded level; touch stays
            // blocked until it ends and the level is written to the device.
            replayIntro = false;
            startSpeedAnimation(speed);
        } else if (touchDelaySubscription != null || enterAnimSubscription != null) {
            setWindowFocusable(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must be read before cancelSubscriptions stops the chain, so onResume can tell whether
        // the intro was cut short.
        replayIntro = introRunning;
        cancelSubscriptions();
        // After timers stop, the helper manager is sent an empty command; saveNormalConfig and
        // saveOtaConfig send the same call before their requests.
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().sendEmptyCommand();
    }

    private void cancelSubscriptions() {
        // Dismissing the disconnect dialog fires its dismiss listener, so pausing while it is
        // shown opens the main screen and finishes this one.
        if (disconnectDialog != null) {
            disconnectDialog.dismiss();
        }
        if (seekBarSubscription != null) {
            seekBarSubscription.unsubscribe();
        }
        if (startAnimSubscription != null) {
            startAnimSubscription.unsubscribe();
        }
        // Cancelling the number animator stops its updates, so the second layout and the seek bar
        // step are not scheduled after a pause.
        if (numberAnimator != null) {
            numberAnimator.cancel();
        }
        if (enterAnimSubscription != null) {
            enterAnimSubscription.unsubscribe();
        }
        if (numberAnimSubscription != null) {
            numberAnimSubscription.unsubscribe();
        }
        if (touchDelaySubscription != null) {
            touchDelaySubscription.unsubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        // Same cancels as onPause, except the disconnect dialog; this also stops the contact
        // notification that readEMSTouch started.
        if (startAnimSubscription != null) startAnimSubscription.unsubscribe();
        if (numberAnimator != null) numberAnimator.cancel();
        if (enterAnimSubscription != null) enterAnimSubscription.unsubscribe();
        if (numberAnimSubscription != null) numberAnimSubscription.unsubscribe();
        if (seekBarSubscription != null) seekBarSubscription.unsubscribe();
        if (touchDelaySubscription != null) touchDelaySubscription.unsubscribe();
        BleManager.getInstance().stopNotify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb","0000fff3-0000-1000-8000-00805f9b34fb");
        super.onDestroy();
    }

    private void saveNormalConfig() {
        Map countMap = new HashMap();
        // The analytics event carries the level as a string, for example "Speed" set to "7".
        countMap.put("Speed", "" + speed);
        MobclickAgent.onEvent(activity, "Luna3.MotorSpeed.Save", countMap);
        // The empty command is sent before the request, while the loading dialog covers the
        // screen.
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().sendEmptyCommand();
        loadingDialog.show();
        // The level is sent as a string with the same token, MAC, serial number and chip id that
        // the load request used.
        homeAboutBiz.editLuna3PlusEms(UserManager.getInstance().getToken(),
                "" + speed,
                bleDevice.getMac(),
                UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                UserManager.getInstance().getBleDeviceInfoBean().getChipId())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        EditPreferenceEntity editPreferenceEntity = (EditPreferenceEntity) o;
                        handleEditPreference(editPreferenceEntity);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On a network error only the dialog and a toast change, and the screen
                        // stays open with the level unchanged, so save can be tried again.
                        loadingDialog.dismiss();
                        ToastUtils.showShort(getResources().getString(R.string.request_error));
                    }


                    public void handleEditPreference(EditPreferenceEntity editPreferenceEntity) {
                        loadingDialog.dismiss();
                        if (editPreferenceEntity.isResult()) {
                            // After a successful save, first setup moves on to the finish screen
                            // with isFirst and the product id. Otherwise, with no "from" extra,
                            // the setting select screen opens. With a "from" extra the screen just
                            // closes, returning to its caller.
                            if (firstSetup) {
                                Intent intent = new Intent(activity, EmsSettingFinishActivity.class);
                                intent.putExtra("isFirst", true);
                                intent.putExtra("prodId", productId);
                                startActivity(intent);
                                finish();
                            } else {
                                if (fromSource == null) {
                                    Intent intent = new Intent(activity, Luna3PlusSettingSelectActivity.class);
                                    intent.putExtra("prodId", productId);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    finish();
                                }
                            }
                        } else {
                            loadingDialog.dismiss();
                            ToastUtils.showShort(editPreferenceEntity.getReturnMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as saveNormalConfig, including the analytics event, empty command and navigation;
     * only the endpoint differs.
     */
    private void saveOtaConfig() {
        Map countMap = new HashMap();
        countMap.put("Speed", "" + speed);
        MobclickAgent.onEvent(activity, "Luna3.MotorSpeed.Save", countMap);
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().sendEmptyCommand();
        loadingDialog.show();
        homeAboutBiz.editLuna3PlusOtaEms(UserManager.getInstance().getToken(),
                "" + speed,
                bleDevice.getMac(),
                UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                UserManager.getInstance().getBleDeviceInfoBean().getChipId())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        EditPreferenceEntity editPreferenceEntity = (EditPreferenceEntity) o;
                        handleEditPreference(editPreferenceEntity);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(getResources().getString(R.string.request_error));
                    }


                    public void handleEditPreference(EditPreferenceEntity editPreferenceEntity) {
                        loadingDialog.dismiss();
                        if (editPreferenceEntity.isResult()) {
                            if (firstSetup) {
                                Intent intent = new Intent(activity, EmsSettingFinishActivity.class);
                                intent.putExtra("isFirst", true);
                                intent.putExtra("prodId", productId);
                                startActivity(intent);
                                finish();
                            } else {
                                if (fromSource == null) {
                                    Intent intent = new Intent(activity, Luna3PlusSettingSelectActivity.class);
                                    intent.putExtra("prodId", productId);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    finish();
                                }
                            }
                        } else {
                            loadingDialog.dismiss();
                            ToastUtils.showShort(editPreferenceEntity.getReturnMsg());
                        }
                    }
                });
    }

    /**
     * Starts the intro chain: progress view now, then after each RxTimer delay the first layout,
     * the counting number, the second layout and the seek bar, ending in onSpeedAnimFinished. With
     * the 400 step, this is a 400 wait, a 400 clip, about 400 of counting, a 400 wait before the
     * seek bar and a 900 wait, roughly 2500 in all.
     */
    private void startSpeedAnimation(final int speed) {
        // Set before any timer starts, so an onPause at any step marks the chain for replay.
        introRunning = true;
        // The progress view jumps straight to the final level; only the number and seek bar
        // animate toward it.
        mProgressView.setProgress(speed);
        startAnimSubscription = RxTimer.timerSubscribe(totlaAnimTime, o -> playEnterAnimation(speed, o));
    }

    private void playEnterAnimation(final int speed, Object tick) {
        new ClipEnterAnim(enterAnimLayout1).startWithDuration(totlaAnimTime);
        // The clip animation starts before the layout is made visible; after the first run the
        // layout stays visible, so a replay only restarts the clip.
        if (enterAnimLayout1.getVisibility() == View.INVISIBLE) {
            enterAnimLayout1.setVisibility(View.VISIBLE);
        }
        enterAnimSubscription = RxTimer.timerSubscribe(totlaAnimTime, o -> animateNumberAfterEnter(speed, o));
    }

    private void animateNumberAfterEnter(final int speed, Object tick) {
        animateNumberTo(speed);
}

    private void animateNumberTo(final int speed) {
        // Counts the number text from 0 up to the level over the step length; for level 6 the text
        // steps through 0 to 6. The animator is kept in numberAnimator so that onPause and
        // onDestroy can cancel it.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, speed);
        valueAnimator.setDuration(totlaAnimTime);
        numberAnimator = valueAnimator;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = Integer.valueOf("" + animation.getAnimatedValue());
                num_tv.setText("" + curValue);
                // Cancelling once the target is reached stops further updates, so the second
                // layout and the seek bar timer are started only once. For level 0, the first
                // update already meets the test.
                if (curValue >= speed) {
                    valueAnimator.cancel();
                    new ClipEnterAnim(enterAnimLayout2).startWithDuration(totlaAnimTime);
                    if (enterAnimLayout2.getVisibility() == View.INVISIBLE) {
                        enterAnimLayout2.setVisibility(View.VISIBLE);
                    }
                    numberAnimSubscription = RxTimer.timerSubscribe(totlaAnimTime, (tick)-> moveSeekBar(speed, tick));
                }
            }

            private void moveSeekBar(final int speed, Object tick) {
                animateSeekBarTo(speed);
            }
        });
        valueAnimator.start();
    }

    private void animateSeekBarTo(final int speed) {
        mSbIndicator.setProgressAndAnim(speed, totlaAnimTime);
        // The final wait is the step length plus 500, for example 900, letting the seek bar settle
        // before the level is written and touch is released.
        seekBarSubscription = RxTimer.timerSubscribe(totlaAnimTime + 500, this::onSpeedAnimFinished);
    }

    private void onSpeedAnimFinished(Object tick) {
        // Cleared first, so a pause after this point no longer replays the intro.
        introRunning = false;
        // This is where the loaded level is first written to the device; the call also schedules
        // its own touch timer, even though touch is released right away on the next line.
        updateSpeedViews();
        setWindowFocusable(true);
        // On first setup the instructions dialog opens after the intro, unless the screen is
        // already finishing.
        if (firstSetup && !activity.isFinishing()) {
            showDialog();
        }
    }
}
