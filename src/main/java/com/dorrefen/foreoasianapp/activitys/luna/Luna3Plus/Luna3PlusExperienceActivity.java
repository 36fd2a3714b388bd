/*
 * Lets the user choose a Luna 3 Plus motor speed level on a 16-slot circle menu, plus/minus
 * buttons and a seek bar. Each choice is previewed on the device, and the result is saved to both
 * the device and the server. onCreate blocks touch and loads the saved preference. On success it
 * runs a chained reveal: menu fill, then gear number, then seek bar, linked by ValueAnimators and
 * RxTimer delays, which ends by applying the level and releasing touch. Every later speed change
 * goes through applySpeed. Saving writes a custom-mode BLE command chosen by heat level, posts the
 * speed, and navigates by the first-setting flag and the from extra.
 */
package com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ble.command.BleCommands;

import app.listener.SimpleDialogListener;

import anim.ClipEnterAnim;

import com.dorrefen.bleforeo.callback.BleWriteCallback;

import rx.Subscription;
import rx.Subscriber;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.CCBBean;
import com.dorrefen.foreoasianapp.bean.EditPreferenceEntity;
import com.dorrefen.foreoasianapp.bean.Luna3PreferenceEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.utils.VibratorPlayer;
import com.dorrefen.foreoasianapp.widget.CCBCircleMenuLayout;
import com.dorrefen.foreoasianapp.widget.RingView;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The Activity itself receives the button clicks and seek bar callbacks, so all three inputs end
 * in the same speedLevel field.
 */
public class Luna3PlusExperienceActivity extends BaseActivity implements View.OnClickListener,
        KBubbleSeekBar.OnProgressChangedListener {

    private static final String TAG = "Luna3PlusExperienceActivity";

    /**
     * Number of circle-menu slots and the highest level increaseSpeed allows; buildMenuItems
     * always builds exactly this many items.
     */
    public static int MAXNUM = 16;

    private KBubbleSeekBar speedSeekBar;
    private ImageView addButton;
    private ImageView deleteButton;
    private TextView gearsText;
    private CCBCircleMenuLayout circleMenu;
    private RingView ringView;
    private TextView preferenceText;
    private Button nextButton;
    private LinearLayout firstSettingLayout;

    /**
     * Current speed level, 1-based, where menu position 0 is level 1. It starts at 1 so initView
     * draws one filled slot, and is later replaced by the server value. The plus/minus buttons
     * keep it within 1..MAXNUM, while seek bar and server values are taken as given.
     */
    private int speedLevel = 1;
    /**
     * Set from the server, or 1 when the server sends an empty value; saveSettings only checks
     * whether it is above zero.
     */
    private int heatLevel = 1;
    private HomeAboutBiz aboutBiz;
    private String prodId;
    private VibratorPlayer vPlayer;
    private Foreod2Spdialog disconnectDialog; // disconnection dialog
    /**
     * From the isFirst extra; switches the next button text, back navigation and the screen opened
     * after a successful save.
     */
    private boolean firstSetting;
    /**
     * Captured once in onCreate; every BLE write and server request here uses this device and its
     * MAC.
     */
    private BleDevice device;
    /**
     * Timers of the reveal chain, kept so releaseSubscriptions can cancel them in onPause.
     */
    private Subscription delaySubscription, menuSubscription, gearsTextSubscription;
    /**
     * Latest touch-release timer started by applySpeed; each call overwrites it, so only the
     * newest can be cancelled.
     */
    private Subscription motorSubscription;
    private EnterAnimLayout animLayout1, animLayout2;
    /**
     * Milliseconds for each reveal animation and for the gap before the next stage.
     */
    int targetDuration = 400;
    private TopBarManager topBarManager;
    /**
     * From the from extra; null when absent, which makes a successful save open the settings
     * select screen instead of just closing.
     */
    private String from;

    /**
     * Call order matters here. setupStatusPopup creates topBarManager, which updateFirstSettingUi
     * uses. device and aboutBiz must be assigned before loadPreference reads them. Touch is
     * released again only by a failed load or by the last stage of the reveal chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luna3_plus_experience);
        initView();
        getIntent().getBooleanExtra("isJumpRegister", false);
        // block touch until the intro animation has finished
        setTouchLocked(false);
        setupStatusPopup();
        device = BleManager.getInstance().getCurrentDevice();
        vPlayer = new VibratorPlayer(activity);
        aboutBiz = new HomeAboutBiz(activity);
        // load preference from server
        loadPreference();
        updateFirstSettingUi();
    }

    /**
     * Lock/unlock touch.
     * @param enabled true to allow touch, false to block
     */
    private void setTouchLocked(boolean enabled) {
        // FLAG_NOT_TOUCHABLE on the window makes the whole screen ignore touches; passing true
        // clears it and false sets it.
        if (enabled) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Update UI based on first-setting flag.
     */
    private void updateFirstSettingUi() {
        // A missing extra counts as normal editing, not first-time setup.
        firstSetting = getIntent().getBooleanExtra("isFirst", false);
        if (firstSetting) {
            LogUtils2.log("首次设置");
            firstSettingLayout.setVisibility(View.VISIBLE);
            nextButton.setText("下一步");
            // Hides the top-bar back icon during first-time setup; the system back key still goes
            // through onBackPressed.
            topBarManager.setLeftBackIcon(false, null);
        } else {
            nextButton.setText("保存");
            firstSettingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Load preference settings from server and update UI.
     */
    private void loadPreference() {
        // Dismissed in every callback path; the error path also releases touch, because the reveal
        // chain that would do so never starts.
        loadingDialog.show();
        aboutBiz.getLuna3PlusPreference(
                UserManager.getInstance().getToken(),
                device.getMac(),
                UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                UserManager.getInstance().getBleDeviceInfoBean().getChipId())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        handlePreference((Luna3PreferenceEntity) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        setTouchLocked(true);
                        ToastUtils.showShort(getResources().getString(R.string.request_error));
                    }

                    public void handlePreference(Luna3PreferenceEntity luna3PreferenceEntity) {
                        loadingDialog.dismiss();
                        // On success touch stays blocked; animateMenuIn starts the chain whose
                        // final step releases it.
                        if (luna3PreferenceEntity.isResult()) {
                            // Both config values must be decimal integer strings (an empty temperature
                            // is read as 1); Integer.parseInt throws inside onNext otherwise.
                            speedLevel = Integer.parseInt(luna3PreferenceEntity.getReturnData().getLuna3plusAllConfig()
                                    .getLuna3plusSonic());
                            String heat = luna3PreferenceEntity.getReturnData().getLuna3plusAllConfig().getLuna3plusTemperature();
                            // Example: an empty heat value becomes 1 and "0" becomes 0, which
                            // later selects the heat-off write in saveSettings.
                            heatLevel = Integer.parseInt(TextUtils.isEmpty(heat) ? "1" : heat);
                            animateMenuIn(speedLevel);
                        } else {
                            // A rejected request means no reveal chain, so touch is released here.
                            setTouchLocked(true);
                            ToastUtils.showShort(luna3PreferenceEntity.getReturnMsg());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // If the disconnect dialog is still showing, dismissing it here fires its dismiss
        // listener, which opens MainActivity and finishes this screen.
        releaseSubscriptions();
        // The cancelled timers can no longer unblock touch, so allow it again here.
        setTouchLocked(true);
        // The same call follows each successful custom-mode write further down.
        BleManager.getInstance().sendEmptyCommand();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Extras are read first because prodId selects the colours below and the drawables in
        // buildMenuItems.
        from = getIntent().getStringExtra("from");
        prodId = getIntent().getStringExtra("prodId");
        addButton = findViewById(R.id.buttonAdd);
        addButton.setOnClickListener(this);
        deleteButton = findViewById(R.id.buttonDelete);
        speedSeekBar = findViewById(R.id.kBubbleSeekBar);
        deleteButton.setOnClickListener(this);
        speedSeekBar.setOnProgressChangedListener(this);
        gearsText = findViewById(R.id.btn_gears);
        nextButton = findViewById(R.id.next_btn);
        firstSettingLayout = findViewById(R.id.first_setting_ll);
        preferenceText = findViewById(R.id.tv_luna3_preference);
        animLayout1 = findViewById(R.id.anim_layout1);
        animLayout2 = findViewById(R.id.anim_layout2);
        circleMenu = findViewById(R.id.id_menulayout);
        // The menu and both animated layouts start hidden; the reveal chain after loadPreference
        // makes them visible.
        circleMenu.setVisibility(View.INVISIBLE);
        animLayout1.setVisibility(View.INVISIBLE);
        animLayout2.setVisibility(View.INVISIBLE);
        nextButton.setOnClickListener(this);
        // speedLevel is still 1 here, so one slot is filled until the server value arrives.
        ArrayList<CCBBean> menuItems = buildMenuItems(speedLevel);
        circleMenu.setMenuItemIconsAndTexts(menuItems, null);
        circleMenu.setOnMenuItemClickListener(new CCBCircleMenuLayout.OnMenuItemClickListener() {
            @Override
            public void itemClick(View view, int pos) {
                // pos is zero-based: tapping slot 0 gives level 1, and slot 15 gives level 16.
                speedLevel = pos + 1;
                applySpeed();
            }

            @Override
            public void itemCenterClick(View view) {
            }
        });
        // set seek bar / ring colour based on product id
        ringView = findViewById(R.id.ringview);
        // Product ids outside both groups get the first group's seek bar layers but leave
        // RingView's own colour unchanged.
        if ("F9373".equalsIgnoreCase(prodId) || "F937T".equalsIgnoreCase(prodId)) {
            ringView.setProdColor("#f5b6cd");
            speedSeekBar.parseStringToLayerColors("#fca6cd_#fd89ad_#fd6585");
            speedSeekBar.invalidate();
        } else if ("F9397".equalsIgnoreCase(prodId) || "F939T".equalsIgnoreCase(prodId)) {
            ringView.setProdColor("#b49ce0");
            speedSeekBar.parseStringToLayerColors("#D9ccfc_#C2B4E9_#b49ce0");
            speedSeekBar.invalidate();
        } else {
            speedSeekBar.parseStringToLayerColors("#fca6cd_#fd89ad_#fd6585");
            speedSeekBar.invalidate();
        }
    }

    /**
     * Build the menu item list according to product ID and fill/empty state.
     * @param num number of filled slots
     * @return list of CCBBean for the circle menu
     */
    private ArrayList<CCBBean> buildMenuItems(int num) {
        // The default case and the first group share the same two drawables; only the second group
        // switches to the zi drawables.
        boolean f9373OrT = "F9373".equalsIgnoreCase(prodId) || "F937T".equalsIgnoreCase(prodId);
        boolean f9397OrT = "F9397".equalsIgnoreCase(prodId) || "F939T".equalsIgnoreCase(prodId);
        int drawBg1 = R.drawable.c_luna3_btn_bg_fen;
        int drawBg2 = R.drawable.c_luna3_btn_bg_fen_line;
        if (f9373OrT) {
            drawBg1 = R.drawable.c_luna3_btn_bg_fen;
            drawBg2 = R.drawable.c_luna3_btn_bg_fen_line;
        } else if (f9397OrT) {
            drawBg1 = R.drawable.c_luna3_plus_btn_bg_zi;
            drawBg2 = R.drawable.c_luna3_plus_btn_bg_zi_line;
        }
        int count = 0;
        ArrayList<CCBBean> menuItems = new ArrayList<>();
        // Example: with num 3 and MAXNUM 16, items 0-2 use drawBg1 and items 3-15 use drawBg2. num
        // of 16 or more fills every slot, and num of 0 or less fills none.
        for (; count < MAXNUM; count++) {
            if (count < num) {
                menuItems.add(new CCBBean(count, true, drawBg1));
            } else {
                menuItems.add(new CCBBean(count, true, drawBg2));
            }
        }
        return menuItems;
    }

    private void logDeactivateAction() {
        Log.i("lanlan", "去激活操作");
    }

    private void setupStatusPopup() {
        View rootView = findViewById(R.id.clean_status_popup);
        topBarManager = new TopBarManager(activity, rootView);
        // The back icon routes through onBackPressed, so first-time setup returns to the model
        // select screen from here too.
        topBarManager.setLeftBackIcon(true, clickedView -> onStatusPopupClick(clickedView));
        // In debug mode the normal title shows at once; otherwise the disconnect text stays until
        // onDeviceConnect replaces it.
        if (DorrefenApp.debugMode) {
            topBarManager.setTitleWithVisibility(true, "设置震感强度");
        } else {
            topBarManager.setTitleWithVisibility(true, getString(R.string.fofo_disconnect));
        }
        topBarManager.setLeftBackBlack();
    }

    /**
     * Status popup click handler.
     */
    private void onStatusPopupClick(View view) {
        onBackPressed();
    }

    /**
     * During first-time setup, back reopens the model select screen with prodId and isFirst and
     * closes this one; otherwise default back handling applies.
     */
    @Override
    public void onBackPressed() {
        if (firstSetting) {
            Intent intent = new Intent(activity, Luna3PlusModelSelectActivity.class);
            intent.putExtra("prodId", prodId);
            intent.putExtra("isFirst", firstSetting);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onBleOpen() {
        super.onBleOpen();
        // Acts only when the top of ActivityStack is a screen of this class, so a background
        // instance does not trigger a reconnect.
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(getClass().getSimpleName())) {
            BleManager.getInstance().reconnect();
        }
    }

    @Override
    protected void onBleClose() {
        super.onBleClose();
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(getClass().getSimpleName())) {
            UserManager.getInstance().showBLEDialog(activity);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_btn:
                saveSettings();
                break;
            case R.id.buttonAdd:
                increaseSpeed();
                break;
            case R.id.buttonDelete:
                decreaseSpeed();
                break;
            default:
                break;
        }
    }

    /**
     * At MAXNUM nothing is sent, so repeated taps at the top level do nothing.
     */
    private void increaseSpeed() {
        if (speedLevel >= MAXNUM) {
            return;
        }
        speedLevel = speedLevel + 1;
        applySpeed();
    }

    /**
     * Level 1 is the floor; a tap there sends nothing.
     */
    private void decreaseSpeed() {
        if (speedLevel <= 1) {
            return;
        }
        speedLevel = speedLevel - 1;
        applySpeed();
    }

    /**
     * Apply current speedLevel to UI and device.
     */
    private void applySpeed() {
        // Every speed input ends here. Ring, number, menu and seek bar are all redrawn from
        // speedLevel, so they stay in step whichever control changed it.
        ringView.onClickAnim();
        gearsText.setText(speedLevel + "");
        ArrayList<CCBBean> menuItems = buildMenuItems(speedLevel);
        circleMenu.setMenuItem(menuItems, null);
        speedSeekBar.setProgressAndAnim(speedLevel);
        // Looks up the device code for the level by key; the string is parsed as decimal and cast
        // to byte, which keeps its low 8 bits.
        Object levelCode = AppConstants.VALUE_MAP_TWO.get(speedLevel);
        // send motor command
        if (!TextUtils.isEmpty(levelCode.toString())) {
            startLuna3PlusMotor((byte) Integer.parseInt(levelCode.toString()));
            vPlayer.play(0L, 200L, false);
        }
        // block touch now and allow it again after 500ms
        setTouchLocked(false);
        // While the window is untouchable, further taps and drags are ignored until this 500 ms
        // timer fires.
        motorSubscription = RxTimer.timerSubscribe(500L, timerValue -> setTouchLocked(true));
    }

    /**
     * Start Luna3 Plus motor with the given level code.
     * @param levelCode speed level byte code
     */
    public void startLuna3PlusMotor(byte levelCode) {
        // Queued on characteristic fff1 of service fff0, the same target used by the save writes.
        // Neither callback acts, so the screen does not react to the preview write's outcome.
        byte[] command = BleCommands.buildPrefixedCommand(levelCode);
        BleManager.getInstance().enqueueWrite(device,
                "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb",
                command, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });
    }

    /**
     * Save current speed settings to device and server.
     */
    private void saveSettings() {
        // The device write and the server request run independently. The BLE command is queued
        // before the request, and navigation depends only on the server reply.
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("Speed", "" + speedLevel);
        MobclickAgent.onEvent(activity, "Luna3.MotorSpeed.Save", eventMap);
        Object levelCode = AppConstants.VALUE_MAP_TWO.get(speedLevel);
        // write to device based on heat setting
        if (heatLevel > 0) {
            writeLuna3PlusDefaultCustomModeSpeedHeatOn((byte) Integer.parseInt(levelCode.toString()));
        } else {
            writeLuna3PlusDefaultCustomModeSpeedHeatOff((byte) Integer.parseInt(levelCode.toString()));
        }
        loadingDialog.show();
        // save to server
        aboutBiz.editLuna3PlusSonic(UserManager.getInstance().getToken(), "" + speedLevel, device.getMac(),
                UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                UserManager.getInstance().getBleDeviceInfoBean().getChipId())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleEdit((EditPreferenceEntity) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(getResources().getString(R.string.request_error));
                    }

                    public void handleEdit(EditPreferenceEntity editPreferenceEntity) {
                        loadingDialog.dismiss();
                        // After a successful save, first-time setup continues to the temperature
                        // screen. A screen opened without from goes to settings select, and
                        // otherwise this screen just closes back to its caller.
                        if (editPreferenceEntity.isResult()) {
                            if (firstSetting) {
                                Intent intent = new Intent(activity, Luna3PlusTemperatureActivity.class);
                                intent.putExtra("isFirst", true);
                                intent.putExtra("prodId", prodId);
                                startActivity(intent);
                                finish();
                            } else {
                                if (from == null) {
                                    Intent intent = new Intent(activity, Luna3PlusSettingSelectActivity.class);
                                    intent.putExtra("prodId", prodId);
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
     * Write heat-off command to Luna3 Plus (custom mode, speed only).
     * @param levelCode speed level byte code
     */
    public void writeLuna3PlusDefaultCustomModeSpeedHeatOff(byte levelCode) {
        byte[] command = BleCommands.buildStatusAltCommand(levelCode);
        BleManager.getInstance().enqueueWrite(device,
                "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb",
                command, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // A successful write is followed by sendEmptyCommand, as in onPause.
                        BleManager.getInstance().sendEmptyCommand();
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });
    }

    /**
     * Write heat-on command to Luna3 Plus (custom mode, speed + heat).
     * @param levelCode speed level byte code
     */
    public void writeLuna3PlusDefaultCustomModeSpeedHeatOn(byte levelCode) {
        // Same target and follow-up as the heat-off write; only the command builder differs.
        byte[] command = BleCommands.buildModeCommand(levelCode);
        BleManager.getInstance().enqueueWrite(device,
                "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb",
                command, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        BleManager.getInstance().sendEmptyCommand();
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });
    }

    @Override
    public void getProgressOnActionUp(KBubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // Fires on release only, so dragging does not send a command per step; progress is used as
        // the level without clamping.
        speedLevel = progress;
        applySpeed();
    }

    /**
     * Intermediate drag positions are ignored; only the release in getProgressOnActionUp applies a
     * level.
     */
    @Override
    public void onProgressChanged(KBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }

    @Override
    public void getProgressOnFinally(KBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void onDeviceConnect() {
        // Restores the same title that setupStatusPopup shows in debug mode.
        super.onDeviceConnect();
        topBarManager.setTitle("设置震感强度");
    }

    @Override
    protected void onDeviceDisconnect() {
        super.onDeviceDisconnect();
        topBarManager.setTitle(getString(R.string.fofo_disconnect));
        // A new dialog is built on every disconnect and stored in disconnectDialog, so
        // releaseSubscriptions dismisses only the latest one.
        showDisconnectDialog();
    }

    private void showDisconnectDialog() {
        disconnectDialog = new Foreod2Spdialog(activity);
        // Back presses and outside touches cannot close it; only its button or a dismiss call from
        // releaseSubscriptions does.
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.setCancelable(false);
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.setOnlyBtn(true);
        disconnectDialog.setBtnName("返回");
        disconnectDialog.setLeftBgColor(Color.parseColor("#E21483"));
        disconnectDialog.setContent("设备已断开连接！");
        disconnectDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressRightBtn() {
                disconnectDialog.dismiss();
            }

            @Override
            public void pressDismiss() {
                super.pressDismiss();
            }

            @Override
            public void pressLeftBtn() {
            }
        });
        // Any dismissal, from the button or from onPause, opens MainActivity and finishes this
        // screen.
        disconnectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startActivity(new Intent(activity, MainActivity.class));
                finish();
            }
        });
        disconnectDialog.show();
    }

    /**
     * Dismiss the disconnect dialog and release all active timer subscriptions.
     */
    private void releaseSubscriptions() {
        // Null checks cover timers that never started, for example when loadPreference failed
        // before the reveal chain.
        if (disconnectDialog != null) {
            disconnectDialog.dismiss();
        }
        if (delaySubscription != null) {
            delaySubscription.unsubscribe();
        }
        if (menuSubscription != null) {
            menuSubscription.unsubscribe();
        }
        if (gearsTextSubscription != null) {
            gearsTextSubscription.unsubscribe();
        }
        if (motorSubscription != null) {
            motorSubscription.unsubscribe();
        }
    }

    /**
     * Animate the circle menu filling item by item.
     * @param gearsNum target number of items to show
     */
    private void animateMenuIn(int gearsNum) {
        // Counts from 1 up to gearsNum over targetDuration ms, redrawing the menu with that many
        // filled slots on each frame. Example: gearsNum 4 shows 1, 2, 3, then 4 filled slots,
        // while gearsNum 1 reaches the target on the first frame.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, gearsNum);
        valueAnimator.setDuration(targetDuration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int step = Integer.valueOf("" + animation.getAnimatedValue());
                ArrayList<CCBBean> menuItems = buildMenuItems(step);
                circleMenu.setMenuItem(menuItems, null);
                circleMenu.setVisibility(View.VISIBLE);
                // At the target the animator stops, animLayout1 clips in, and animateGearsText
                // starts targetDuration ms later.
                if (step >= gearsNum) {
                    valueAnimator.cancel();
                    new ClipEnterAnim(animLayout1).startWithDuration(targetDuration);
                    if (animLayout1.getVisibility() == View.INVISIBLE) {
                        animLayout1.setVisibility(View.VISIBLE);
                    }
                    menuSubscription = RxTimer.timerSubscribe(targetDuration, timerValue -> animateGearsText(gearsNum));
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Animate the gear count text after menu fill.
     * @param gearsNum target gear number
     */
    private void animateGearsText(int gearsNum) {
        // Second stage: the gear number counts up from 1 to gearsNum the same way the menu filled.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, gearsNum);
        valueAnimator.setDuration(targetDuration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int targetNum = Integer.valueOf("" + animation.getAnimatedValue());
                gearsText.setText("" + targetNum);
                // At the target animLayout2 clips in, and the seek bar stage starts targetDuration
                // ms later.
                if (targetNum >= gearsNum) {
                    valueAnimator.cancel();
                    new ClipEnterAnim(animLayout2).startWithDuration(targetDuration);
                    if (animLayout2.getVisibility() == View.INVISIBLE) {
                        animLayout2.setVisibility(View.VISIBLE);
                    }
                    gearsTextSubscription = RxTimer.timerSubscribe(targetDuration, timerValue -> animateSeekBar(gearsNum));
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Animate the seek bar progress.
     * @param gearsNum target progress value
     */
    private void animateSeekBar(int gearsNum) {
        // The seek bar animates to gearsNum. After targetDuration + 500 ms (900 ms with the
        // default 400), applySpeed sends the loaded level to the device. setTouchLocked(true) runs
        // right after applySpeed's own block, so touch is released at once rather than after its
        // 500 ms timer.
        speedSeekBar.setProgressAndAnim(gearsNum, targetDuration);
        delaySubscription = RxTimer.timerSubscribe(targetDuration + 500, timerValue -> {
            applySpeed();
            setTouchLocked(true);
        });
    }
}
