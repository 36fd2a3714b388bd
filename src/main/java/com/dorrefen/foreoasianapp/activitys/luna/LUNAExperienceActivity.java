/*
 * Lets the user pick a motor speed level from 1 to MAXNUM on a ring menu, push it to the connected
 * device and save it to the server. onCreate builds the views and requests the saved preference;
 * handlePreference then feeds that level into applySpeed. Every level change, whether from the
 * plus and minus buttons or a ring item, goes through applySpeed, which redraws the ring, writes
 * the mapped value to the device and blocks touch for 500 ms. Saving posts the level and, once the
 * server accepts it, writes it again and leaves the screen after that write succeeds.
 */
package com.dorrefen.foreoasianapp.activitys.luna;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.ble.command.BleCommands;

import com.dorrefen.bleforeo.callback.BleWriteCallback;

import app.listener.SimpleDialogListener;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.bean.CCBBean;
import com.dorrefen.foreoasianapp.bean.EditPreferenceEntity;
import com.dorrefen.foreoasianapp.bean.Luna3PreferenceEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.VibratorPlayer;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.CCBCircleMenuLayout;
import com.dorrefen.foreoasianapp.widget.RingView;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class LUNAExperienceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sets both the number of ring items built by buildMenuItems and the highest level
     * increaseSpeed allows; it is public and static, so other code can change it.
     */
    public static int MAXNUM = 16;
    private ImageView addButton,deleteButton;
    private TextView gearsText,preferenceText;
    private CardView saveCard;
    private CCBCircleMenuLayout menuLayout;
    private TopBarManager titleBar;
    private BleDevice bleDevice;
    private String prodId;
    private HomeAboutBiz homeAboutBiz;
    /**
     * Current level, counted from 1, where ring position 0 is level 1. It starts at 1 and is
     * replaced by the server value once the preference arrives.
     */
    private int speedLevel = 1;
    private Foreod2Spdialog disconnectDialog;
    /**
     * Holds the 500 ms timer that gives touch back after a speed change; dismissDialogs
     * unsubscribes it so the window is not left untouchable.
     */
    private Subscription speedSubscription;
    private VibratorPlayer vibratorPlayer;
    private RingView ringView;
    /**
     * Holds the "from" extra. A null value means the screen opened without a source, which shows
     * the preference text and sends a successful save on to Luna3ModelSelectActivity instead of
     * just closing.
     */
    private String fromSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience);
        initView();
        boolean isJumpRegister = getIntent().getBooleanExtra("isJumpRegister", false);
        initTitleBar();
        // The device is taken once here, so every later write goes to this device.
        bleDevice = BleManager.getInstance().getCurrentDevice();
        vibratorPlayer = new VibratorPlayer(this.activity);
        homeAboutBiz = new HomeAboutBiz(this.activity);
        // Runs after initView because the response reaches applySpeed, which uses the views set up
        // there.
        this.loadPreference();
    }


    /**
     * Builds the prefixed command for a raw speed byte and queues it on the fff0 service, fff1
     * characteristic. Neither callback does anything, so callers get no sign of success or
     * failure.
     */
    protected void writeMotorCommand(byte speed) {
        byte[] cmd = BleCommands.buildPrefixedCommand(speed);
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", cmd, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {

            }

            @Override
            public void onWriteFailure(BleException exception) {
            }
        });
    }

    /**
     * Sends the level with the status command, passing an extra 0 to enqueueWrite. Navigation
     * happens only inside onWriteSuccess, so if the write fails the screen stays open with no
     * message.
     */
    protected void writeMotorCommandAndFinish(byte speed) {
        byte[] cmd = BleCommands.buildStatusCommand(speed);
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", cmd, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                // With no source, the model select screen opens with the same prodId before this
                // one finishes; otherwise the screen just closes back to its caller.
                if(LUNAExperienceActivity.this.fromSource == null){
                    Intent intent = new Intent(LUNAExperienceActivity.this.activity, Luna3ModelSelectActivity.class);
                    intent.putExtra("prodId",prodId);
                    startActivity(intent);
                    finish();
                }else{
                    finish();
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
            }
        }, 0);
    }

    /**
     * Shows the loading dialog until either handlePreference or onError dismisses it; onCompleted
     * is left empty because onNext already handles the result.
     */
    private void loadPreference() {
        loadingDialog.show();
        homeAboutBiz.getLuna3Preference(UserManager.getInstance().getToken()).subscribe(new Subscriber<Luna3PreferenceEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.request_error));
            }

            @Override
            public void onNext(Luna3PreferenceEntity entity) {
                handlePreference(entity);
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
        // Writes a raw 0, not a VALUE_MAP_ONE lookup, each time the screen leaves the foreground;
        // any disconnect dialog is then dismissed, which runs its navigation listener.
        writeMotorCommand((byte) 0);
        dismissDialogs();

    }

    @Override
    protected void onDestroy() {
        // The empty command is queued before super.onDestroy tears the activity down.
        BleManager.getInstance().sendEmptyCommand();
        super.onDestroy();
    }

    @Override
    public void initView() {
        // The extras are read first because the colour branch below and buildMenuItems both depend
        // on prodId.
        fromSource = getIntent().getStringExtra("from");
        prodId = getIntent().getStringExtra("prodId");
        addButton = findViewById(R.id.buttonAdd);
        addButton.setOnClickListener(this);
        deleteButton = findViewById(R.id.buttonDelete);
        deleteButton.setOnClickListener(this);
        gearsText = findViewById(R.id.btn_gears);
        saveCard = findViewById(R.id.card_save);
        preferenceText = findViewById(R.id.tv_luna3_preference);

        if(fromSource == null){
            preferenceText.setVisibility(View.VISIBLE);
        }else{
            preferenceText.setVisibility(View.INVISIBLE);
        }
        saveCard.setOnClickListener(this);
        menuLayout = findViewById(R.id.id_menulayout);

        // The first ring is built with the starting level 1, so only item 0 is filled until the
        // preference loads.
        ArrayList<CCBBean> menuList = buildMenuItems(this.speedLevel);
        menuLayout.setMenuItemIconsAndTexts(menuList, null);
        menuLayout.setOnMenuItemClickListener(new CCBCircleMenuLayout.OnMenuItemClickListener() {
            @Override
            public void itemClick(View view, int pos) {
                 // Ring positions start at 0, so tapping the fifth item (pos 4) sets level 5.
                 // Unlike the buttons, this path does no range check of its own.
                 speedLevel = pos+1;
                 applySpeed();
            }
            @Override
            public void itemCenterClick(View view) {
            }
        });

        ringView = findViewById(R.id.ringview);
        // Each pair of product ids gets its own ring colour and button background. Any other id,
        // including null, keeps the layout's defaults.
        if("F9113".equalsIgnoreCase(prodId) || "F911T".equalsIgnoreCase(prodId)){
            ringView.setProdColor("#f5b6cd");
            addButton.setBackground(getdrawable(R.drawable.c_luna3_btn_bg_fen));
            deleteButton.setBackground(getdrawable(R.drawable.c_luna3_btn_bg_fen));
        }else if("F9151".equalsIgnoreCase(prodId) || "F915T".equalsIgnoreCase(prodId)){
            ringView.setProdColor("#B4B5DF");
            addButton.setBackground(getdrawable(R.drawable.c_luna3_btn_bg_zi));
            deleteButton.setBackground(getdrawable(R.drawable.c_luna3_btn_bg_zi));
        }else if("F9144".equalsIgnoreCase(prodId) || "F914T".equalsIgnoreCase(prodId)){
            ringView.setProdColor("#71c5e8");
            addButton.setBackground(getdrawable(R.drawable.c_luna3_btn_bg_lan));
            deleteButton.setBackground(getdrawable(R.drawable.c_luna3_btn_bg_lan));
        }else if("F057A".equalsIgnoreCase(prodId) || "F057T".equalsIgnoreCase(prodId)){
            ringView.setProdColor("#d73e34");
            addButton.setBackground(getdrawable(R.drawable.c_luna3_btn_bg_hong));
            deleteButton.setBackground(getdrawable(R.drawable.c_luna3_btn_bg_hong));
        }
    }

    /**
     * Returns MAXNUM beans indexed from 0. The first `level` beans get the filled drawable and the
     * rest get the outline drawable. For example, level 3 with 16 items gives items 0 to 2 filled
     * and 3 to 15 outlined. Both locals hold drawable resource ids, not colours, and an unknown
     * prodId falls back to the first pair's drawables.
     */
    private ArrayList<CCBBean> buildMenuItems(int level) {
        int textColor;
        int circleColor;

        if("F9113".equalsIgnoreCase(prodId) || "F911T".equalsIgnoreCase(prodId)){
            textColor = R.drawable.c_luna3_btn_bg_fen;
            circleColor = R.drawable.c_luna3_btn_bg_fen_line;
        }else if("F9151".equalsIgnoreCase(prodId) || "F915T".equalsIgnoreCase(prodId)){
            textColor = R.drawable.c_luna3_btn_bg_zi;
            circleColor = R.drawable.c_luna3_btn_bg_zi_line;
        }else if("F9144".equalsIgnoreCase(prodId) || "F914T".equalsIgnoreCase(prodId)){
            textColor = R.drawable.c_luna3_btn_bg_lan;
            circleColor = R.drawable.c_luna3_btn_bg_lan_line;
        }else if("F057A".equalsIgnoreCase(prodId) || "F057T".equalsIgnoreCase(prodId)){
            textColor = R.drawable.c_luna3_btn_bg_hong;
            circleColor = R.drawable.c_luna3_btn_bg_hong_line;
        }else{
            textColor = R.drawable.c_luna3_btn_bg_fen;
            circleColor = R.drawable.c_luna3_btn_bg_fen_line;
        }

        ArrayList<CCBBean> list = new ArrayList<CCBBean>();
        for(int i = 0;i<MAXNUM;i++){
            if(i<level){
                list.add(new CCBBean(i,true,textColor));
            }else{
                list.add(new CCBBean(i,true,circleColor));
            }
        }
        return list;
    }

    private void logDeactivate() {
        Log.i("lumi", "去激活操作");
    }

    private void initTitleBar() {
        View mTopBar = findViewById(R.id.include_title_bar);
        titleBar = new TopBarManager(this.activity, mTopBar);
        titleBar.setLeftBackIcon(true, (View v) -> {
            onBackClick(v);
        });
        // Outside debug mode the title starts as the disconnected text and only switches when
        // onDeviceConnect fires.
        if (DorrefenApp.debugMode) {
            titleBar.setTitleStyled(true, getString(R.string.preference_setting),getResources().getColor(R.color.color_333333));
        } else {
            titleBar.setTitleStyled(true, getString(R.string.fofo_disconnect),getResources().getColor(R.color.color_333333));
        }
        titleBar.setLeftBackBlack();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onBleOpen() {
        super.onBleOpen();

        // 如果是在本页面则应该重连
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(this.getClass().getSimpleName()))
        {
            BleManager.getInstance().reconnect();
        }
    }

    @Override
    protected void onBleClose() {
        super.onBleClose();
        // The BLE dialog only appears when this activity sits on top of ActivityStack, compared by
        // simple class name, the same check onBleOpen uses before reconnecting.
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(this.getClass().getSimpleName())) {
            UserManager.getInstance().showBLEDialog(activity);
        }
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.buttonDelete:
                decreaseSpeed();
                break;
            case R.id.buttonAdd:
                increaseSpeed();
                break;
            case R.id.card_save:
                saveSpeed();
                break;
        }

        }

    private void increaseSpeed(){
        // Stops at MAXNUM; a press at the top level sends nothing and starts no timer.
        if(this.speedLevel >= MAXNUM) return;
        this.speedLevel++;
        applySpeed();

    }
    private void decreaseSpeed(){
        // Keeps the level at 1 or above; a press at level 1 is ignored.
        if(this.speedLevel <= 1) return;
        this.speedLevel--;
        applySpeed();
    }

    /**
     * Applies speedLevel to the UI, the device and the touch lock, in that order. The level is
     * looked up in VALUE_MAP_ONE and the result is parsed as an int and cast to a byte. An empty
     * string skips both the write and the vibration, but touch is still blocked.
     */
    private void applySpeed(){
        ringView.onClickAnim();
        gearsText.setText(speedLevel +"");
        ArrayList<CCBBean> menuList = buildMenuItems(this.speedLevel);
        menuLayout.setMenuItem(menuList, null);
        Object object = AppConstants.VALUE_MAP_ONE.get(speedLevel);
        if(!TextUtils.isEmpty(object.toString())){
            writeMotorCommand((byte)Integer.parseInt(object.toString()));
            vibratorPlayer.play(0L, 200L, false);
        }
        // Touch stays off until the 500 ms timer calls onSpeedApplied. Each call replaces
        // speedSubscription with the newest timer.
        setTouchEnabled(false);
        this.speedSubscription = RxTimer.timerSubscribe(500L, o -> onSpeedApplied(o));
    }

    private void onSpeedApplied(Object o) {
        setTouchEnabled(true);
    }

    // Blocks touches on the window while a speed change is being applied
    private void setTouchEnabled(boolean enabled) {
        if(enabled){
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            // The flag is given as both value and mask, so only FLAG_NOT_TOUCHABLE changes and the
            // other window flags are kept.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * The analytics event is recorded before the request, so it is logged even if saving fails.
     * The level goes out as a decimal string, for example level 7 becomes "7".
     */
    private void saveSpeed(){
        Map<String, String> map = new HashMap<String, String>();
        map.put("Speed", ""+this.speedLevel);
        MobclickAgent.onEvent(activity, "Luna3.MotorSpeed.Save", map);

        loadingDialog.show();
        homeAboutBiz.editPreference(UserManager.getInstance().getToken(),speedLevel+"").subscribe(new Subscriber<EditPreferenceEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.request_error));
            }

            @Override
            public void onNext(EditPreferenceEntity entity) {
                handleEditResult(entity);
            }
        });
    }

    /**
     * Dismisses the loading dialog first, whatever the outcome. The stored value is parsed from a
     * string and applied at once, which also writes it to the device.
     */
    public void handlePreference(Luna3PreferenceEntity entity) {
        loadingDialog.dismiss();
        if(entity.isResult()){
            this.speedLevel = Integer.parseInt(entity.getReturnData().getUserProductPreference().getLuna3UserPreferenceDto().getSonic());
            applySpeed();
        }else{
            ToastUtils.showShort(entity.getReturnMsg());
        }
    }

    /**
     * After the server accepts the level, it is mapped through VALUE_MAP_ONE again and sent with
     * the status command; leaving the screen waits for that write to succeed.
     */
    public void handleEditResult(EditPreferenceEntity entity) {

        loadingDialog.dismiss();
        if(entity.isResult()){
            //跳转
            Object object = AppConstants.VALUE_MAP_ONE.get(this.speedLevel);
            this.writeMotorCommandAndFinish((byte)Integer.parseInt(object.toString()));

        }else{
            loadingDialog.dismiss();
            ToastUtils.showShort(entity.getReturnMsg());
        }
    }

    @Override
    protected void onDeviceConnect() {
        super.onDeviceConnect();
        // The title switches between the preference and disconnected texts as the connection state
        // changes.
        titleBar.setTitle(getString(R.string.preference_setting));

    }

    @Override
    protected void onDeviceDisconnect() {
        super.onDeviceDisconnect();
        titleBar.setTitle(getString(R.string.fofo_disconnect));

        showDisconnectDialog();

    }

    /**
     * The dialog cannot be cancelled by touch or back, and it shows a single button. Any
     * dismissal, whether from the button or from dismissDialogs during onPause, runs onDismiss,
     * which opens MainActivity and finishes this screen.
     */
    private void showDisconnectDialog() {
        disconnectDialog = new Foreod2Spdialog(activity);
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.setCancelable(false);
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.setOnlyBtn(true);
        disconnectDialog.setBtnName("返回");
        disconnectDialog.setLeftBgColor(Color.parseColor("#E21483"));

        disconnectDialog.setContent("设备已断开连接！");
        disconnectDialog.setOnSurePressListener(new SimpleDialogListener (){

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

        disconnectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startActivity(new Intent(activity, MainActivity.class));
                LUNAExperienceActivity.this.finish();
            }
        });

        disconnectDialog.show();
    }


    /**
     * Besides closing the dialog, this cancels a pending touch timer and turns touch back on,
     * since the timer would no longer do it.
     */
    private void dismissDialogs(){
        if(disconnectDialog != null) {
            disconnectDialog.dismiss();
        }
        if(speedSubscription != null) {
            speedSubscription.unsubscribe();
            setTouchEnabled(true);
        }
    }
}
