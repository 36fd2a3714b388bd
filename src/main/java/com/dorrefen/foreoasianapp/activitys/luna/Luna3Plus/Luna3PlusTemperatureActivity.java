/*
 * Screen for picking a device heating temperature from 25 to 50 in steps of 5, shown at once on a
 * thermometer view, a number label and a seek bar. On create it blocks touch, loads the saved
 * preference from the server (an OTA or a regular endpoint, chosen by an intent extra), then plays
 * a chain of timed animations to the loaded value before touch is allowed again. Every later
 * change (plus and minus buttons, seek bar release, heating switched on) goes through
 * refreshTemperatureUi, which redraws and writes the temperature byte to the device; a successful
 * write is followed by the heat on/off flag. Saving writes a mode command to the device, uploads
 * the seek bar step to the server, then moves to the next screen. Timers are cancelled in onPause
 * and onDestroy, and the temperature notification is stopped in onDestroy.
 */
package com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anim.ClipEnterAnim;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrefen.bleforeo.callback.BleReadCallback;
import com.dorrefen.bleforeo.callback.BleWriteCallback;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.bleforeo.utils.BleHexUtils;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.EditPreferenceEntity;
import com.dorrefen.foreoasianapp.bean.Luna3PreferenceEntity;
import com.dorrefen.foreoasianapp.bean.Luna3plusOTAPreferenceEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.BitmapUtils;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.ThermometerView;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.dorrefen.foreoasianapp.widget.kbubble.KBubbleSeekBar;
import com.umeng.analytics.MobclickAgent;

import app.ble.command.BleCommands;

import java.util.HashMap;
import java.util.Map;

import app.listener.SimpleDialogListener;

import rx.Subscription;
import rx.Subscriber;

/**
 * Implements the seek bar listener so that lifting a finger off the bar turns its step into a
 * temperature in getProgressOnActionUp.
 */
public class Luna3PlusTemperatureActivity extends BaseActivity implements KBubbleSeekBar.OnProgressChangedListener
{
    @BindView(R.id.buttonAdd) ImageView buttonAdd;
    @BindView(R.id.buttonDelete) ImageView buttonDelete;
    @BindView(R.id.next_save_btn) Button next_save_btn;
    @BindView(R.id.btn_gears) TextView btn_gears;
    @BindView(R.id.kBubbleSeekBar) KBubbleSeekBar kBubbleSeekBar;
    @BindView(R.id.first_setting_ll)
    LinearLayout first_setting_ll;
    //当前温度，默认25
    private int temperature = 25;
    //保存模式编号
    private int modeIndex = 1;
    //是否开启温度控制
    private boolean heatEnabled = true;
    /**
     * Created in initTitleBar; setupFirstSettingMode and the connect and disconnect callbacks use
     * it, so it must exist before they run.
     */
    private TopBarManager titleBar;
    /**
     * Kept so cancelSubscriptions can dismiss it; any dismiss also runs the dialog's navigation
     * listener.
     */
    private Foreod2Spdialog disconnectDialog;
    /**
     * Taken once in onCreate from the app BleManager; every write and the notify start and stop
     * use this device.
     */
    private BleDevice bleDevice;
    private static final String TAG = Luna3PlusTemperatureActivity.class.getSimpleName();
    private Subscription eventSubscription;
    private Subscription delaySubscription;
    /**
     * Each stage of animateToTemperature and the touch re-enable timer is held here so that
     * onPause and onDestroy can cancel it.
     */
    private Subscription gearsSubscription, seekBarSubscription, entrySubscription, animSubscription;
    /**
     * The number-counting animator from animateToTemperature, kept so onDestroy can cancel it.
     */
    private ValueAnimator entryAnimator;
    /**
     * Set from the "isFirst" extra; it changes the button text, the back navigation and where a
     * successful save goes.
     */
    private boolean isFirstSetting;
    /**
     * Set in initView from the "isOTA" extra; it picks the load endpoint, the save endpoint and
     * the entity type, so initView must run before loadTemperatureSettings.
     */
    private boolean isOta;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luna3_plus_temperature);
        unbinder = ButterKnife.bind(this);
        // The device is read before the title bar and views are set up, and before any BLE write,
        // so later calls never see an unset field from this path.
        bleDevice = BleManager.getInstance().getCurrentDevice();
        initTitleBar();
        initView();
        // Touch stays blocked until loading fails, the server answers false, or the entry
        // animation finishes; onResume can also lift it.
        setTouchable(false);
        // Must run after initTitleBar because the first-setting branch hides the title back icon
        // through titleBar.
        setupFirstSettingMode();
        bindListeners();
        homeAboutBiz = new HomeAboutBiz(activity);
        // Relies on homeAboutBiz from the line above and on isOta from initView.
        loadTemperatureSettings();
        // Only EVENT_CODE_8000001 is handled; its tag is read as hex (e.g. "1E" gives 30) and
        // logged, and a tag that does not parse is caught and printed.
        eventSubscription = RxBus.subscribe(ChangeEvent.class)
                .subscribe(new Subscriber<ChangeEvent>() {
                    @Override
                    public void onNext(ChangeEvent event) {
                        int eventType = event.getEventType();
                        switch (eventType) {
                            case AppConstants.EVENT_CODE_8000001:
                                String tempStr = event.getTag();
                                if(!TextUtils.isEmpty(tempStr)){
                                    try {
                                        Integer temp = Integer.parseInt(tempStr, 16);
                                        LogUtils2.debug("当前温度：" + temp);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                break;
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });


        //读取当前温度
        readTemperature();
    }

    /**
     * FLAG_NOT_TOUCHABLE on the window drops all touch events for the whole screen, so the
     * buttons, seek bar and checkbox are all locked together.
     */
    private void setTouchable(boolean touchable) {
        if (touchable) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

    }

    @Override
    public void onBackPressed() {
        // During first setup, back goes forward to the model select screen with the same prodId
        // and isFirst, and this screen finishes, instead of returning to the previous activity.
        if (isFirstSetting) {
            Intent intent = new Intent(activity, Luna3PlusModelSelectActivity.class);
            intent.putExtra("prodId", prodId);
            intent.putExtra("isFirst", isFirstSetting);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void setupFirstSettingMode(){
        isFirstSetting = getIntent().getBooleanExtra("isFirst", false);
        if(isFirstSetting){
            //首次设置
            LogUtils2.debug("首次设置");
            first_setting_ll.setVisibility(View.VISIBLE);
            next_save_btn.setText("下一步");
            // Hides the title back icon during first setup; the hardware back key still reaches
            // onBackPressed.
            titleBar.setLeftBackIcon(false, null);
        }else{
            next_save_btn.setText("保存");
            first_setting_ll.setVisibility(View.GONE);

        }
    }

    /**
     * Both branches send the token, device MAC, serial and chip id; success goes to the matching
     * onXxxLoaded, which dismisses the dialog. On error the dialog is dismissed, touch is
     * re-enabled and a request error toast is shown, and the temperature stays at the default 25.
     */
    private void loadTemperatureSettings() {
        loadingDialog.show();

        if(isOta){
            homeAboutBiz.getLuna3plusOtaPreference(UserManager.getInstance().getToken(),
                    bleDevice.getMac(), UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                    UserManager.getInstance().getBleDeviceInfoBean().getChipId()).subscribe(new Subscriber<Luna3plusOTAPreferenceEntity>() {
                @Override
                public void onNext(Luna3plusOTAPreferenceEntity luna3plusOTAPreferenceEntity) {
                    onOtaPreferenceLoaded(luna3plusOTAPreferenceEntity);
                }

                @Override
                public void onError(Throwable throwable) {
                    loadingDialog.dismiss();
                    setTouchable(true);
                    ToastUtils.showShort(getResources().getString(R.string.request_error));
                }

                @Override
                public void onCompleted() {

                }
            });
        }else {
            //获取用户配置信息
            homeAboutBiz.submitLuna3Preference(UserManager.getInstance().getToken(),
                    bleDevice.getMac(), UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                    UserManager.getInstance().getBleDeviceInfoBean().getChipId()).subscribe(new Subscriber<Luna3PreferenceEntity>() {
                @Override
                public void onNext(Luna3PreferenceEntity luna3PreferenceEntity) {
                    onPreferenceLoaded(luna3PreferenceEntity);
                }

                @Override
                public void onError(Throwable throwable) {
                    loadingDialog.dismiss();
                    setTouchable(true);
                    ToastUtils.showShort(getResources().getString(R.string.request_error));
                }

                @Override
                public void onCompleted() {
                }
            });
        }
    }

    //定义最大值
    public static int MAXNUM = 50;
    //定义最小值
    public static int MINNUM = 25;

    @Override
    public void initView() {
        // fromSource stays null when the "from" extra is absent; handleSaveResult uses that null
        // to decide where to go after saving.
        fromSource = getIntent().getStringExtra("from");
        prodId = getIntent().getStringExtra("prodId");
        isOta  = getIntent().getBooleanExtra("isOTA", false);
        // Starts the thermometer at the minimum, 25, which is also the start value of the counting
        // animation.
        setThermometerValue(25);
        // Both layouts start invisible so the clip animations in animateToTemperature are what
        // reveal them.
        enterAnimLayout1.setVisibility(View.INVISIBLE);
        enterAnimLayout2.setVisibility(View.INVISIBLE);
    }

    @BindView(R.id.cb_sound_control)
    CheckBox cbSoundControl;
    @BindView(R.id.ll_bg_mask_layer)
    LinearLayout ll_bg_mask_layer;
    @BindView(R.id.iv_mask_layer)
    ImageView iv_mask_layer;
    @BindView(R.id.rl_bg_mask_layer)
    RelativeLayout rl_bg_mask_layer;


    private void bindListeners() {
        // Only getProgressOnActionUp acts on the bar, so a temperature is set once per release,
        // not on every drag step.
        kBubbleSeekBar.setOnProgressChangedListener(this);

        // The checkbox is the heating switch: it swaps the live controls for a grey mask and
        // stores the on or off state.
        cbSoundControl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSoundMask(isChecked);
            }
        });

        //遮罩层覆盖时，功能未开启状态，控件不可用
        iv_mask_layer.setOnClickListener(new View.OnClickListener() {
            // The mask gets a click listener, which makes it consume taps that land on it; it only
            // logs.
            @Override
            public void onClick(View v) {
                LogUtils2.debug("功能未开启状态，控件不可用");
            }
        });

    }

    /**
     * Checked shows the live layer and hides the mask. Unchecked draws rl_bg_mask_layer into a
     * bitmap while the live layer is still visible, turns it into a mask, shows it at alpha 80 of
     * 255 (about 31% opaque), then hides the live layer with INVISIBLE so the layout keeps its
     * size.
     */
    private void updateSoundMask(boolean isChecked) {
        if (isChecked) {
            ll_bg_mask_layer.setVisibility(View.VISIBLE);
            iv_mask_layer.setVisibility(View.GONE);
        } else {
            Bitmap v = captureView(rl_bg_mask_layer);

            Bitmap b = BitmapUtils.convertToMask(v);
            iv_mask_layer.setAlpha(80);
            iv_mask_layer.setImageBitmap(b);
            iv_mask_layer.setVisibility(View.VISIBLE);
            ll_bg_mask_layer.setVisibility(View.INVISIBLE);
        }

        // Runs after the view swap so that turning heating on redraws and writes the temperature
        // with the mask already gone.
        setHeatEnabled(isChecked);
    }

    /**
     * On true, refreshTemperatureUi writes the temperature, and its success callback sends the
     * flag with heatEnabled true. On false only the helper's empty command is sent here; the off
     * state reaches the device through later flag writes or the heat-off mode command on save.
     */
    private void setHeatEnabled(boolean enabled){
        heatEnabled = enabled;
        if(enabled){
            refreshTemperatureUi();
        }else{
            BleManager.getInstance().sendEmptyCommand();
        }
    }


    @BindView(R.id.tv_thermometer)
    ThermometerView tvThermometer;
    @BindView(R.id.anim_layout1)
    EnterAnimLayout enterAnimLayout1;
    @BindView(R.id.anim_layout2)
    EnterAnimLayout enterAnimLayout2;
    private String fromSource;
    private String prodId;
    private HomeAboutBiz homeAboutBiz;


    private void setThermometerValue(float val)
    {
        // The thermometer view animates to the value by itself; values outside 25 to 50 are never
        // passed from this class.
        tvThermometer.setValueAndStartAnim(val);
    }

    private void initTitleBar()
    {
        View view = findViewById(R.id.title_bar_layout);
        titleBar = new TopBarManager(activity, view);
        titleBar.setLeftBackIcon(true, this::onBackClicked);
        // In debug mode the title reads as connected at once; otherwise it shows the disconnected
        // string until onDeviceConnect replaces it.
        if (DorrefenApp.debugMode)
        {
            titleBar.setTitleWithVisibility(true, "设置温度");
        }
        else
        {
            String name = activity.getString(R.string.fofo_disconnect);
            titleBar.setTitleWithVisibility(true, name);
        }
        titleBar.setLeftBackBlack();
    }

    private void onBackClicked(View view)
    {
        onBackPressed();
    }

    @Override
    protected void onDeviceConnect()
    {
        super.onDeviceConnect();
        titleBar.setTitle("设置温度");
    }

    @Override
    protected void onDeviceDisconnect()
    {
        super.onDeviceDisconnect();
        String name = activity.getString(R.string.fofo_disconnect);
        titleBar.setTitle(name);
        //断开弹窗，关闭后跳转首页
        showDisconnectDialog();
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so its button is the way out.
     * The right-button callback dismisses it, and any dismiss (including the one in
     * cancelSubscriptions during onPause) starts MainActivity and finishes this screen.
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
        disconnectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent intent = new Intent(activity, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        disconnectDialog.show();
    }



    /**
     * Plus and minus change the temperature by one step; the save button picks the OTA or regular
     * save by isOta.
     */
    @OnClick({R.id.buttonAdd, R.id.buttonDelete, R.id.next_save_btn})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.buttonAdd:
                onTemperatureInc();
                break;
            case R.id.buttonDelete:
                onTemperatureDec();
                break;
            case R.id.next_save_btn:
                if(isOta){
                    saveSpeedSettingsOta();
                }else {
                    saveSpeedSettings();
                }
                break;
        }
    }

    private void onTemperatureInc()
    {
        // At 50 the press is ignored, so the value never passes MAXNUM; 45 goes to 50.
        if (temperature >= MAXNUM)
        {
            return;
        }

        temperature += 5;

        refreshTemperatureUi();
    }

    private void onTemperatureDec()
    {
        //25℃ --> 50℃ 步进5
        if (temperature <= MINNUM)
        {
            return;
        }
        // Mirror of the plus button: 25 is the floor, 30 goes to 25.
        temperature -= 5;

        refreshTemperatureUi();
    }

    /**
     * Shared path for every temperature change. The step is temperature/5 - 4, so 25 gives 1 and
     * 50 gives 6; it is the inverse of progress*5+20 in getProgressOnActionUp. The method then
     * writes to the device and lifts the touch block 500 ms later.
     */
    private void refreshTemperatureUi(){
        btn_gears.setText(String.valueOf(temperature));
        //MINNUM - MAXNUM  25 ~ 50 每个5度
        int stepValue = (temperature/5  - 5) + 1;
        kBubbleSeekBar.setProgressAndAnim(stepValue);
        setThermometerValue(temperature);
        writeTemperatureSetting(temperature);
        // The timer replaces any earlier delaySubscription, so only the newest one can be
        // cancelled by onPause.
        delaySubscription = RxTimer.timerSubscribe(500, (s) -> {
            setTouchable(true);
        });
    }

    /**
     * 设置设备是否开启温度控制
     * @param open 是否开启
     */
    public void startTemperatureSetting(boolean open) {

        // The mode flag command is sent on the fff1 characteristic of service fff0, the same one
        // the save commands use.
        byte[] bytes = BleCommands.buildModeFlagCommand(open);

        BleManager.getInstance().enqueueWrite(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb", bytes, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {

                    }
                });
    }

    /**
     * The temperature goes out as one raw byte; 25 to 50 fit easily in a signed byte, e.g. 35 is
     * 0x23.
     */
    public void writeTemperatureSetting(int value) {
        byte[] replyData = new byte[1];
        replyData[0] = (byte) value;

        BleManager.getInstance().enqueueWrite(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "00000a09-0000-1000-8000-00805f9b34fb", replyData, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // The flag is only sent after the temperature write succeeds, so the two
                        // writes reach the device in this order; heatEnabled is read when the
                        // callback runs, not when the write was queued.
                        startTemperatureSetting(heatEnabled);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });
    }

    @Override
    public void onProgressChanged(KBubbleSeekBar kBubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch) {
    }

    @Override
    public void getProgressOnActionUp(KBubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        // Step 1 gives 25 and step 6 gives 50, matching the step formula in refreshTemperatureUi.
        temperature = ((progress)*5) + 20;
        refreshTemperatureUi();
    }

    @Override
    public void getProgressOnFinally(KBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch) {
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }


    /**
     * Zero width or height is raised to 1 because Bitmap.createBitmap throws for a zero size,
     * which happens if the view was never laid out. The bitmap is filled white first so
     * transparent parts come out white, and the view is laid out at the origin with its current
     * size before drawing.
     */
    private Bitmap captureView(View v) {
        int width = v.getWidth();
        int height = v.getHeight();
        if (width == 0) width = 1;
        if (height == 0) height = 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        v.layout(0, 0, width, height);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Uses the library BleManager directly, not the app helper used for writes. Each notification
     * is turned into hex and parsed as one number that is only logged (e.g. bytes 00 1E give 30);
     * parse errors are caught. onDestroy stops it with the same service and characteristic.
     */
    public void readTemperature() {
        com.dorrefen.bleforeo.BleManager.getInstance().startNotify(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "00000a0e-0000-1000-8000-00805f9b34fb", new BleReadCallback() {
                    @Override
                    public void onDataReceived(byte[] data) {
                        try {
                            String hex = BleHexUtils.toHexString(data);
                            Integer value = Integer.parseInt(hex, 16);
                            LogUtils2.debug("当前温度：" + value);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(BleException exception) {
                    }

                    @Override
                    public void onStarted() {
                    }
                });
    }

    /**
     * A stored 0 means heating off, and t stays 1 so the shown temperature is 25; any other n
     * means heating on at 20+5n, e.g. 3 gives 35. An empty clean-mode value gives mode 8. On
     * success, touch comes back only at the end of animateToTemperature; on a false result it
     * comes back now, with the server message as a toast.
     */
    private void onOtaPreferenceLoaded(Luna3plusOTAPreferenceEntity entity) {
        loadingDialog.dismiss();
        if(entity.isResult()){
            String tempValue = entity.getReturnData().getLuna3plusOTAAllConfig().getLuna3plusTemperature();
            // An empty temperature is read as 1: heating on at 25.
            int temp = Integer.parseInt(TextUtils.isEmpty(tempValue) ? "1" : tempValue);
            String constantSet = entity.getReturnData().getLuna3plusOTAAllConfig().getLuna3plusCleanMode().getConstantSet();
            modeIndex = Integer.parseInt(TextUtils.isEmpty(constantSet) ? "8" : constantSet);
            int t = 1;
            if(temp == 0){
                heatEnabled = false;
            }else{
                heatEnabled = true;
                t = temp;
            }
            temperature = 20 + (t)*5;
            animateToTemperature(temperature);
        }else{
            setTouchable(true);
            ToastUtils.showShort(entity.getReturnMsg());
        }
    }

    /**
     * Same temperature mapping as the OTA case, but the mode index comes from the sonic field and
     * is parsed with no empty default.
     */
    private void onPreferenceLoaded(Luna3PreferenceEntity entity) {
        loadingDialog.dismiss();
        if(entity.isResult()){
            String tempValue = entity.getReturnData().getLuna3plusAllConfig().getLuna3plusTemperature();
            int temp = Integer.parseInt(TextUtils.isEmpty(tempValue) ? "1" : tempValue);
            String gear = entity.getReturnData().getLuna3plusAllConfig().getLuna3plusSonic();
            modeIndex = Integer.parseInt(gear);
            int t = 1;
            if(temp == 0){
                heatEnabled = false;
            }else{
                heatEnabled = true;
                t = temp;
            }
            temperature = 20 + (t)*5;
            animateToTemperature(temperature);
        }else{
            setTouchable(true);
            ToastUtils.showShort(entity.getReturnMsg());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each of these timers re-enables touch when it fires, so if either was ever created and
        // then cancelled by onPause, the screen would stay locked; this lifts the block on return.
        if (delaySubscription != null || entrySubscription != null) {
            setTouchable(true);
        }
    }

    @Override
    protected void onPause() {
        // The helper's empty command is sent on every pause, after the timers are cancelled.
        super.onPause();
        cancelSubscriptions();
        BleManager.getInstance().sendEmptyCommand();
    }

    /**
     * Dismissing the dialog here also fires its listener, which opens MainActivity.
     * animSubscription and entryAnimator are not touched here; onDestroy releases them.
     */
    private void cancelSubscriptions() {
        if (disconnectDialog != null) {
            disconnectDialog.dismiss();
        }
        if (seekBarSubscription != null) seekBarSubscription.unsubscribe();
        if (entrySubscription != null) {
            entrySubscription.unsubscribe();
        }
        if (gearsSubscription != null) gearsSubscription.unsubscribe();
        if (delaySubscription != null) delaySubscription.unsubscribe();
    }

    @Override
    protected void onDestroy() {
        // Everything is released before super.onDestroy, including the notification started in
        // readTemperature.
        if(eventSubscription != null){
            eventSubscription.unsubscribe();
        }
        if (animSubscription != null) animSubscription.unsubscribe();
        if (entryAnimator != null) entryAnimator.cancel();
        if (entrySubscription != null) entrySubscription.unsubscribe();
        if (gearsSubscription != null) gearsSubscription.unsubscribe();
        if (seekBarSubscription != null) seekBarSubscription.unsubscribe();
        if (delaySubscription != null) delaySubscription.unsubscribe();
        com.dorrefen.bleforeo.BleManager.getInstance().stopNotify(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "00000a0e-0000-1000-8000-00805f9b34fb");
        super.onDestroy();
    }

    /**
     * Logs the temperature to analytics, looks up modeIndex in VALUE_MAP_TWO and writes that byte
     * with the heat-on or heat-off command. It then uploads the seek bar step, or "0" when heating
     * is off, e.g. 35 gives step 3 and uploads "3", which onPreferenceLoaded maps back to 20+5*3 =
     * 35. The dialog closes on completion or error.
     */
    private void saveSpeedSettings() {

        loadingDialog.show();
        //上传友盟统计
        Map<String, String> params = new HashMap<>();
        params.put("Speed", temperature + "");
        MobclickAgent.onEvent(activity, "Luna3.MotorSpeed.Save", params);


        //发送模式配置指令
        Object value = AppConstants.VALUE_MAP_TWO.get(modeIndex);
        int bubble = 0;
        if(cbSoundControl.isChecked()){
            bubble = kBubbleSeekBar.getProgress();
            writeLuna3PlusDefaultCustomModeSpeedHeatOn((byte) Integer.parseInt(value.toString()));
        }else{
            writeLuna3PlusDefaultCustomModeSpeedHeatOff((byte) Integer.parseInt(value.toString()));
        }
        // The device commands are only queued, not awaited, so the server request starts without
        // waiting for the BLE writes to finish.
        homeAboutBiz.editLuna3Temperature(UserManager.getInstance().getToken(),
                bubble + "",
                bleDevice.getMac(),
                UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                UserManager.getInstance().getBleDeviceInfoBean().getChipId()).subscribe(new Subscriber<EditPreferenceEntity>() {
            @Override
            public void onNext(EditPreferenceEntity saveInfoEntity) {
                handleSaveResult(saveInfoEntity);
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                loadingDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.request_error));
            }
        });
    }


    /**
     * Same steps as saveSpeedSettings; only the server endpoint used for the upload differs.
     */
    private void saveSpeedSettingsOta() {

        loadingDialog.show();
        //上传友盟统计
        Map<String, String> params = new HashMap<>();
        params.put("Speed", temperature + "");
        MobclickAgent.onEvent(activity, "Luna3.MotorSpeed.Save", params);


        //发送模式配置指令
        Object value = AppConstants.VALUE_MAP_TWO.get(modeIndex);
        int bubble = 0;
        if(cbSoundControl.isChecked()){
            bubble = kBubbleSeekBar.getProgress();
            writeLuna3PlusDefaultCustomModeSpeedHeatOn((byte) Integer.parseInt(value.toString()));
        }else{
            writeLuna3PlusDefaultCustomModeSpeedHeatOff((byte) Integer.parseInt(value.toString()));
        }
        homeAboutBiz.editLuna3TemperaturePreference(UserManager.getInstance().getToken(),
                bubble + "",
                bleDevice.getMac(),
                UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                UserManager.getInstance().getBleDeviceInfoBean().getChipId()).subscribe(new Subscriber<EditPreferenceEntity>() {
            @Override
            public void onNext(EditPreferenceEntity saveInfoEntity) {
                handleSaveResult(saveInfoEntity);
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                loadingDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.request_error));
            }
        });
    }

    /**
     * Used when heating is off: the status command carries the mode byte and, once written, the
     * helper's empty command follows.
     */
    public void writeLuna3PlusDefaultCustomModeSpeedHeatOff(byte value) {
        byte[] replyData = BleCommands.buildStatusAltCommand(value);
        BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb", replyData, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        BleManager.getInstance().sendEmptyCommand();
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });
    }

    /**
     * Used when heating is on: the mode command carries the mode byte and, once written, the
     * helper's empty command follows.
     */
    public void writeLuna3PlusDefaultCustomModeSpeedHeatOn(byte value) {
        byte[] replyData = BleCommands.buildModeCommand(value);

        BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff1-0000-1000-8000-00805f9b34fb", replyData, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        BleManager.getInstance().sendEmptyCommand();
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });
    }

    /**
     * On success, first setup goes on to the next first-setting screen; otherwise, with no "from"
     * extra the settings select screen opens, and with one this screen just closes. A false result
     * only shows the server message and stays here.
     */
    private void handleSaveResult(EditPreferenceEntity saveInfoEntity) {
        if(saveInfoEntity.isResult()){
            if(isFirstSetting) {
                Intent i = new Intent(activity, FirstSettingTemperatureActivity.class);
                i.putExtra("isFirst", true);
                i.putExtra("prodId", prodId);
                startActivity(i);
                finish();
            }else{
                if(fromSource == null) {
                    Intent i = new Intent(activity, Luna3PlusSettingSelectActivity.class);
                    i.putExtra("prodId", prodId);
                    startActivity(i);
                    finish();
                }else{
                    finish();
                }
            }
        }else{
            ToastUtils.showShort(saveInfoEntity.getReturnMsg());
        }


    }

    /**
     * One 400 ms value is used for every stage, so the whole entry sequence takes about
     * 400+400+400+400+900 = 2.5 s before touch is enabled.
     */
    int animDuration = 400;
    /**
     * The temperature parameter hides the field but has the same value when called from the load
     * handlers. Stages run in order: the thermometer moves at once, layout1 is revealed after 400
     * ms, the number then counts up from 25, and when it reaches the target layout2 is revealed.
     * After 400 ms more the seek bar moves, and 900 ms later the full refresh writes to the device
     * and unlocks touch.
     */
    private void animateToTemperature(int temperature) {
        setThermometerValue(temperature);
        animSubscription = RxTimer.timerSubscribe(animDuration, (aLong) -> {
            new ClipEnterAnim(enterAnimLayout1).startWithDuration(animDuration);
            if (enterAnimLayout1.getVisibility() == View.INVISIBLE) {
                enterAnimLayout1.setVisibility(View.VISIBLE);
            }
            entrySubscription = RxTimer.timerSubscribe(animDuration, (aLong2) -> {
                //数字切换效果
                ValueAnimator valueAnimator = ValueAnimator.ofInt(25, temperature);
                valueAnimator.setDuration(animDuration);
                entryAnimator = valueAnimator;
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        // The animated value comes back as an Object, so it is turned into an int
                        // through a string.
                        int animatedValue = Integer.valueOf("" + valueAnimator.getAnimatedValue());
                        btn_gears.setText("" + animatedValue);
                        // 当数值达到目标温度时，结束动画效果
                        if (animatedValue >= temperature) {
                            // Cancelling stops further updates, so the later stages are scheduled
                            // only once. With a target of 25 the first frame already matches, and
                            // they start at once.
                            valueAnimator.cancel();
                            new ClipEnterAnim(enterAnimLayout2).startWithDuration(animDuration);
                            if (enterAnimLayout2.getVisibility() == View.INVISIBLE) {
                                enterAnimLayout2.setVisibility(View.VISIBLE);
                            }
                            gearsSubscription =
                                    RxTimer.timerSubscribe(animDuration, (aLong1) -> {
                                        // Same step formula as refreshTemperatureUi, e.g. 40 gives
                                        // step 4.
                                        int step = (temperature / 5 - 5) + 1;
                                    kBubbleSeekBar.setProgressAndAnim(step, animDuration);
                                    seekBarSubscription = RxTimer.timerSubscribe((animDuration + 500), (aLong3) -> {
                                        //刷新ui
                                        refreshTemperatureUi();
                                        // setChecked only fires the checkbox listener when the
                                        // state actually changes, and then the mask and heat state
                                        // update again.
                                        cbSoundControl.setChecked(heatEnabled);
                                        setTouchable(true);
                                    });
                                });
                            }
                        }
                    });
                valueAnimator.start();
            });
        });
    }

}
