/*
 * Drives the home screen for a connected device. It shows the battery level from a BLE
 * notification, loads the user's masks from the server and writes them to the device as a
 * temperature range and custom-mode slots. After a successful load or a scan result, a message to
 * ModeHandler starts clearMode. Its timer writes a stop command to slots 3 to 8, then unSubscribe
 * posts a second message that runs setUFOMode to write each mask. maskList, mCurrentViewID,
 * scanDone, scanPosition and batteryLevel are shared across these steps, and setUFOMode's
 * completion reads them to pick the next screen. Connect and disconnect callbacks from the base
 * class switch the title and start button between the connected and lost looks.
 */
package com.dorrefen.foreoasianapp.activitys.homepage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import app.ble.command.BleCommands;
import app.ble.command.BlockGroup;
import app.ble.command.FourByteRecord;

import com.dorrefen.bleforeo.callback.BleReadCallback;
import com.dorrefen.bleforeo.callback.BleWriteCallback;

import app.listener.SimpleDialogListener;
import app.listener.ScanListener;

import rx.functions.Action1;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.bleforeo.utils.RelationSearch;
import com.dorrefen.bleforeo.utils.BleHexUtils;
import com.dorrefen.bleforeo.utils.AppLog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.DeviceExperienceActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.MaskMallActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.PreferenceSettingActivity;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.base.httpreq.HttpBase;
import com.dorrefen.foreoasianapp.bean.MaskBean;
import com.dorrefen.foreoasianapp.bean.MaskMenuBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.ufo.Ufobiz;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.utils.ConfirmDialogManager;
import com.dorrefen.foreoasianapp.widget.CircleMenuLayout;
import com.dorrefen.foreoasianapp.widget.dialog.LoadingDialog;
import com.dorrefen.foreoasianapp.widget.dialog.DialogLowBattery;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.GifDrawable;

import rx.Observable;
import rx.Subscription;
import rx.Subscriber;

/**
 * Registers itself as the scan listener and the circle menu listener, and both callbacks write
 * into maskList and mCurrentViewID.
 */
public class SetUfoActivity extends BaseActivity implements View.OnClickListener, ScanListener, CircleMenuLayout.OnMenuItemClickListener {
    private static final String TAG = "SetUfoActivity";
    /**
     * Static, so the selected menu index outlives this instance and onCreate re-applies it to the
     * menu; selectModeByTime, itemClick and scanResult all overwrite it.
     */
    public static int mCurrentViewID=0;

    private LinearLayout bottomLayout;
    private LinearLayout experienceLayout;
    private LinearLayout batteryLayout;
    private TextView startButton;
    private ImageView cancelButton;
    private ImageView layerImage;
    private TextView changeStateText;
    private TextView titleText;
    private TextView batteryTitleText;
    private TextView batteryPercentText;
    private Ufobiz ufoBiz;
    private GifImageView titleGif;
    private RadioButton maskTabRadio;
    private RadioButton settingTabRadio;
    private CircleMenuLayout circleMenu;
    private RecyclerView maskRecycler;
    private GifDrawable titleGifDrawable;
    private LoadingDialog loadingDialog;
    private BleDevice bleDevice;
    /**
     * Device the battery notification was started on, so onDestroy stops that same subscription
     * even if onResume has since replaced bleDevice.
     */
    private BleDevice notifyDevice;

    /**
     * Masks in menu order, replaced wholesale by the server response or by a scan result, and read
     * by index in setUFOMode, sendCustomMode and the start flow.
     */
    private List<MaskBean> maskList = new ArrayList<>();
    private Gson gson = new Gson();
    private Subscription clearSubscription;
    /**
     * Created as a field while the activity is built on the main thread, so its messages and
     * posted runnables run there; it sequences the clear phase and the set phase.
     */
    private ModeHandler handler = new ModeHandler();
    /**
     * Once true, setUFOMode skips the temperature write, and its completion opens the skin-care
     * screen with the mask at scanPosition.
     */
    private boolean scanDone = false;
    private int scanPosition = 0;
    /**
     * Stays -1 until the first battery reading, and -1 fails both the 1 to 25 check in setUFOMode
     * and the 26 to 40 check in connect, so no low-battery action happens before a reading.
     */
    private int batteryLevel = -1;
    /**
     * Counts battery-read attempts including the first; it is not reset, so at most four reads are
     * attempted per instance.
     */
    private int retryCount = 0;
    /**
     * Values carried in arg1: 5 marks a clear started by a scan result and 0 one started by the
     * server load, handed from clearMode through unSubscribe into setUFOMode.
     */
    public static int SCAN_RESULT_fLAG = 5;
    /**
     * Values of Message.what that ModeHandler dispatches on: 1 runs setUFOMode and 0 runs
     * clearMode.
     */
    public static int SET_MODE_fLAG = 1;
    public static int CLEAR_MODE_fLAG = 0;
    private boolean resumed=true;
    private boolean maskListShown=false;
    /**
     * 0 for a device named UFO and 1 for UFO MINI; set by requestAllMask and sent with the mask
     * request.
     */
    public static int ufoType=0;

    /**
     * Views and data are set up before connect or missConnect, since both restyle the title and
     * start button; DorrefenApp.debugMode picks which of the two runs, and the stored menu index
     * is re-applied last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_ufo);
        initView();
        initData();
        if (DorrefenApp.debugMode) {
            connect();
        } else {
            missConnect();
        }
        if(circleMenu!=null){
            circleMenu.setModelChecked(mCurrentViewID);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void initView() {
        // Read before initTitleBar, because the title shows this device's name and
        // readBatteryLevel subscribes on it.
        bleDevice = BleManager.getInstance().getCurrentDevice();
        initTitleBar();
        circleMenu = findViewById(R.id.id_menulayout);
        maskRecycler = findViewById(R.id.recycler_view);
        cancelButton = findViewById(R.id.iv_cancle);
        changeStateText = findViewById(R.id.tv_change_state);
        layerImage = findViewById(R.id.layer);
        bottomLayout = findViewById(R.id.ll_bottom);
        startButton = findViewById(R.id.cardView_start);
        batteryLayout = findViewById(R.id.ll_battery_bg);
        batteryTitleText = findViewById(R.id.tv_battery_title);
        batteryPercentText = findViewById(R.id.tvShowUfoBattery);
        experienceLayout = findViewById(R.id.ll_device_experience);
        maskTabRadio = findViewById(R.id.btnTopSeccondRight_mask);
        maskTabRadio.setOnClickListener(this);
        settingTabRadio = findViewById(R.id.btnTopSeccondRight);
        settingTabRadio.setOnClickListener(this);
        experienceLayout.setOnClickListener(this);
        startButton.setOnClickListener(this);
        batteryLayout.setVisibility(View.INVISIBLE);
        readBatteryLevel();
    }

    /**
     * Subscribes to characteristic 00000a00 of service fff0. Each failure schedules another call
     * 1000 ms later while retryCount is at most 3, so the first call plus three retries make at
     * most four attempts.
     */
    private void readBatteryLevel() {
        retryCount++;
        notifyDevice = bleDevice;
        com.dorrefen.bleforeo.BleManager.getInstance().startNotify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a00-0000-1000-8000-00805f9b34fb", new BleReadCallback() {
            @Override
            public void onReadFailure(BleException exception) {
                if (retryCount <= 3) {
                    RxTimer.timerSubscribe(1000, (aLong) -> onRetry(aLong));
                }
            }

            private void onRetry(Object aLong) {
                readBatteryLevel();
            }

            @Override
            public void onDataRead(byte[] data) {
                if (data != null) {
                    String hexStr = BleHexUtils.toHexString(data);
                    // The payload's hex text is read as a base-16 number, so hex text "32" gives a
                    // level of 50.
                    batteryLevel = Integer.parseInt(hexStr.trim(), 16);
                    updateBatteryDisplay(batteryLevel);
                }
            }

            @Override
            public void onReadReady() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so later writes go to whatever device the helper BleManager
        // reports now.
        bleDevice = BleManager.getInstance().getCurrentDevice();
        resumed=true;
        // Writes mode value 0 each time the screen comes back to the foreground.
        startMode(0);
    }
    /**
     * Builds a raw command from the mode value cast to a byte and queues it for characteristic
     * fff3 with a trailing argument of 200; write results are ignored.
     */
    public void startMode(int model){
        byte[] bytes = BleCommands.buildRawByteCommand((byte)model);
        BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff3-0000-1000-8000-00805f9b34fb", bytes, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {

            }

            @Override
            public void onWriteFailure(BleException exception) {

            }
        }, 200);
    }
    /**
     * Maps a raw level to a shown percentage. 0 to 25 shows a low title and a fixed 5%, and 26 to
     * 40 shows level minus 20 (30 gives 10%). Below 0 or above 100 hides the panel. 41 to 100 use
     * ceil(level * 4/3 - 100/3) floored at 0, so 45 gives 27% and 50 gives 34%.
     */
    private void updateBatteryDisplay(int level) {
        // initView starts the panel INVISIBLE until the first reading arrives.
        if (this.batteryLayout.getVisibility() != View.VISIBLE) {
            this.batteryLayout.setVisibility(View.VISIBLE);
        }
        if (level >= 0 && level <= 25) {
            this.batteryTitleText.setText("电量不足");
            this.batteryPercentText.setText("5%");
        } else if (level > 25 && level <= 40) {
            this.batteryPercentText.setText((level - 20) + "%");
        } else if (level <= 40 || level > 100) {
            this.batteryLayout.setVisibility(View.GONE);
        }
        //修改电池显示
        else if (60 >= level&&level > 40) {
            // Same formula as the final branch for 61 to 100; level 60 gives ceil(80 - 33.33) =
            // 47%.
            int batteryP = (int) Math.ceil(level * (4 / 3d) - 200 / 6d);
            if (batteryP < 0) {
                batteryP = 0;
            }
            this.batteryPercentText.setText(batteryP + "%");
        } else {
            int batteryP = (int) Math.ceil(level * (4 / 3d) - 200 / 6d);
            if (batteryP < 0) {
                batteryP = 0;
            }
            this.batteryPercentText.setText(batteryP + "%");
        }
    }

    // 初始化
    public void initData() {
        // The mask request is posted 250 ms later through handler instead of running inside
        // onCreate; requestAllMask shows loadingDialog, so the dialog is created first.
        ufoBiz = new Ufobiz(this.activity);
        circleMenu.setOnMenuItemClickListener(this);
        cancelButton.setOnClickListener(this);
        loadingDialog = new LoadingDialog(this.activity);
        handler.postDelayed(() -> loadMaskListDelayed(), 250);
    }

    private void loadMaskListDelayed() {
        requestAllMask();
    }

    /**
     * Shows the loading dialog, fetches the user's masks for the device type and hands the result
     * to handleResponse; a device name other than UFO or UFO MINI returns before any request is
     * sent.
     */
    public void requestAllMask() {
        loadingDialog.show();
        // Pick the UFO type from the device name
        if("UFO".equals(bleDevice.getName())){
            ufoType=0;
        }
        else if("UFO MINI".equals(bleDevice.getName())){
            ufoType=1;
        }
        else {
            return;
       	    }

        ufoBiz.getAllMask(UserManager.getInstance().getToken(),ufoType)
                .subscribe(new Subscriber<MaskMenuBean>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onNext(MaskMenuBean maskMenuBean) {
                handleResponse(maskMenuBean);

            }


            @Override
            public void onError(Throwable e) {
                // Dismisses only while the activity is not finishing.
                if (loadingDialog != null && loadingDialog.isShowing() && activity != null && !activity.isFinishing()) {
                    loadingDialog.dismiss();
                }
                // A failed request disconnects the device and shows a dialog whose left button
                // closes this screen.
                disconnectDevice(bleDevice);
                ConfirmDialogManager.getInstance().showDialogWithListener(activity, getString(R.string.request_error), new SimpleDialogListener() {
                    @Override
                    public void pressLeftBtn() {
                        finish();
                    }
                });
            }

            // Code "84" sends the user to the login page, "00" fills the menu, and any other code
            // shows the server's message. On "00" with masks, the loading dialog stays up until
            // setUFOMode completes or fails, since nothing else on this path dismisses it.
            public void handleResponse(MaskMenuBean result) {
                if (result.getCode().equals("84")) {
                    UserManager.getInstance().goLoginPage(activity);
                } else if (result.getCode().equals("00")) {
                    // An empty list stops here and leaves maskList as it was, so on a first load
                    // the start button's empty check still blocks scanning.
                    if(result.getReturnData().getUserMask().size()==0){
                        ToastUtils.showShort("服务端返回为空");
                        if(loadingDialog!=null&&loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        return;
                    }
                    maskList.clear();
                    maskList.addAll(result.getReturnData().getUserMask());
                    circleMenu.setMenuList(maskList);
                    // Picks the default menu item by time of day before any device write starts.
                    selectModeByTime();
                    // Queues clearMode(0) on the handler 100 ms later; arg1 0 marks this as the
                    // load path.
                    Message message = handler.obtainMessage();
                    message.what = CLEAR_MODE_fLAG;
                    message.arg1 = 0;
                    handler.sendMessageDelayed(message, 100);

                } else {
                    ToastUtils.showShort(result.getReturnMsg());
                    if (loadingDialog != null && loadingDialog.isShowing() && activity != null && !activity.isFinishing()) {
                        loadingDialog.dismiss();
                    }
                }
            }

        });

    }


    private void initTitleBar() {
        titleText = findViewById(R.id.tvTopTextTitle);
        titleGif = findViewById(R.id.ivTopImageTitle);
        // The title image must hold a GifDrawable or this cast throws; connect pauses it and
        // missConnect starts it.
        titleGifDrawable = (GifDrawable) titleGif.getDrawable();
        findViewById(R.id.btnTopLeft).setOnClickListener(view -> onBackClick(view));
        titleText.setText("已连接 " + bleDevice.getName());
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Turns the clock into an HHmm number and selects item 1 after 16:00, else item 0. "16:01"
     * gives 1601 and item 1, "16:00" gives 1600 and item 0, and "09:30" gives 930 and item 0.
     */
    private void selectModeByTime() {
        // get the current time as HHmm
        final String DATE_FORMAT = "HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        String currentDate = sdf.format(new Date());
        currentDate = currentDate.replace(":", "");
        try {
            int time = Integer.parseInt(currentDate);
            if (time > 1600) {
                mCurrentViewID = 1;
            } else {
                mCurrentViewID = 0;
            }
            circleMenu.setModelChecked(mCurrentViewID);

        } catch (Exception e) {
            // keep the current selection
        }

    }

    /**
     * Menu taps update both the checked item and the shared index that the start flow reads.
     */
    @Override
    public void itemClick(int pos) {
        circleMenu.setModelChecked(pos);
        mCurrentViewID=pos;
    }

    @Override
    public void itemCenterClick() {

    }

    /**
     * Routes clicks from the two tab radios, the experience row and the start button set up in
     * initView, and the cancel icon set up in initData.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTopSeccondRight_mask:
                openMaskMall();
                break;
            case R.id.btnTopSeccondRight:
                openPreferenceSettings();
                break;
            case R.id.iv_head_photo:
                startActivity(new Intent(activity, MyCharmActivity.class));
                break;
            case R.id.ll_device_experience:
                openDeviceExperience();
                break;
            //开始使用
            case R.id.cardView_start:
                //判断有无扫描权限
                if(maskList.size()==0){
                    // An empty list means no server masks have arrived, so the scan screen would
                    // have nothing to match against.
                    ToastUtils.showShort("网络异常");
                    return;
                }
                // The scan flow runs only when DorrefenApp.debugMode is set, the same flag
                // onCreate uses to choose connect over missConnect; otherwise only a reconnecting
                // toast appears.
                if (DorrefenApp.debugMode) {
                    checkPermission();
                } else {
                    ToastUtils.showShort("重新连接中...");
                }
                break;
            //取消显示mask
            case R.id.iv_cancle:
                hideMaskList();
                break;
        }
    }

    private void openMaskMall() {
        startActivity(new Intent(activity, MaskMallActivity.class));

    }

    private void openPreferenceSettings() {
        startActivity(new Intent(activity, PreferenceSettingActivity.class));

    }

    private void openDeviceExperience() {
        // Gated on the same flag as the start button, so the experience screen opens only in the
        // state that onCreate styles as connected.
        if (DorrefenApp.debugMode) {
            startActivity(new Intent(activity, DeviceExperienceActivity.class));
        } else {
            ToastUtils.showShort("设备已断开，请重新连接");
        }
    }

    /**
     * The circle menu is disabled whenever the mask overlay is visible, and the bottom bar shows
     * only while the overlay is hidden; showMaskList applies the reverse.
     */
    private void hideMaskList() {
        maskListShown=false;
        circleMenu.setEnable(!maskListShown);
        maskRecycler.setVisibility(View.GONE);
        layerImage.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        changeStateText.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    private void showMaskList(List<MaskBean> maskBeans) {
        maskListShown=true;
        circleMenu.setEnable(!maskListShown);
        maskRecycler.setVisibility(View.VISIBLE);
        layerImage.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        changeStateText.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     *  check the camera permission before opening the scan screen
     * "android.permission.CAMERA"
     */
    public void checkPermission() {
        // Requests the camera through RxPermissions. On grant it logs an analytics event for the
        // selected mask, registers this activity as the scan screen's static listener and passes
        // the whole maskList as JSON in the "parm" extra.
        RxPermissions.getInstance(activity).request(Manifest.permission.CAMERA).
                subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        handlePermission(aBoolean);
                    }

                    /** handle the result of the permission request
                     *
                     * @param aBoolean
                     */
                    public void handlePermission(Boolean aBoolean) {
                        // A denial only shows a toast, and onError is empty, so a failed request
                        // leaves the screen unchanged.
                        if (aBoolean == true) {
                            Map<String,String > map = new HashMap<>();
                            // mCurrentViewID indexes maskList here and is capped at the last
                            // entry; the start button only checks that the list is not empty.
                            map.put("MaskProductId",maskList.get(Math.min(mCurrentViewID, maskList.size() - 1)).getMaskTypeId()+"");
                            MobclickAgent.onEvent(activity,"MaskRing.StartUsing",map);
                            //打开扫描界面
                            Intent intent = new Intent(activity, UfoMaskScanActivity.class);
                            // Set before the scan screen starts so that its result arrives in
                            // scanResult here.
                            UfoMaskScanActivity.setListener(SetUfoActivity.this);
                            intent.putExtra("parm",gson.toJson(maskList));
                            startActivity(intent);
                        } else {
                            Toast.makeText(activity, "请打开设置开启ACME相机权限。", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /*
     * Scan result processing
     */
    @Override
    public void scanResult(String s, int position) {
        // Marks the scan path and keeps the scanned position for setUFOMode's completion, which
        // opens the skin-care screen with maskList.get(scanPosition).
        scanDone=true;
        scanPosition = position;
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
        // The scan screen sends the list back as JSON, and it replaces maskList wholesale.
        List<MaskBean> maskBeans = gson.fromJson(s, new TypeToken<List<MaskBean>>() {}.getType());
        maskList.clear();
        maskList.addAll(maskBeans);
        if(maskList.size() == 0 || maskList==null){
            ToastUtils.showShort("扫描返回数据处理失败");
            return;
        }
        // Sent at once with arg1 5, unlike the 100 ms delay on the load path.
        Message message = handler.obtainMessage();
        message.what = CLEAR_MODE_fLAG;
        message.arg1 = SCAN_RESULT_fLAG;
        handler.sendMessage(message);
        // The last mask whose defaults field is the text "true" becomes the shared index, so with
        // "true" at positions 1 and 3, mCurrentViewID ends as 3; the menu then checks position,
        // not that index.
        for (int i = 0;i<maskList.size();i++){
            if("true".equals(maskList.get(i).getDefaults())){
                mCurrentViewID=i;
            }
        }
        circleMenu.setMenuList(maskList);
        circleMenu.setModelChecked(position);
    }

    @Override
    public void errorSn(String error) {

    }

    @Override
    protected void onStop() {
        // Dismisses the loading dialog whenever the screen stops, whichever step left it showing.
        super.onStop();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the title animation and the battery notification on notifyDevice before the base
        // class tears down.
        if (titleGifDrawable != null) {
            titleGifDrawable.stop();
        }
        com.dorrefen.bleforeo.BleManager.getInstance().stopNotify(notifyDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a00-0000-1000-8000-00805f9b34fb");
        super.onDestroy();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    /**
     * Clears the custom modes 3-8 on a timer, then schedules setting them again
     */

    public void clearMode(int flag) {

        // Ticks count from 0: the first fires after 100 ms and each next one 200 ms later, so tick
        // n comes at 100 + 200n ms. Ticks 3 to 8 clear slots 3 to 8 between 700 ms and 1700 ms,
        // and tick 8 also ends the timer.
        clearSubscription = Observable.interval(100, 200, TimeUnit.MILLISECONDS)
                .compose(HttpBase.schedulerTransformer)
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        handleTick(aLong);
                    }

                    public void handleTick(Long aLong) {
                        Log.d(TAG, "aLong.intValue():" + aLong.intValue());
                        // Ticks 0 to 2 only log.
                        if (aLong.intValue() > 2) {
                            deviceClearMode(aLong.intValue());
                        }
                        // Checked after the clear, so slot 8 is written before the timer stops.
                        if (aLong.longValue() == 8) {

                            unSubscribe(flag);
                        }
                    }
                });
    }

    // Stops the clear timer and schedules setting the modes
    public void unSubscribe(int flag) {
        // The isUnsubscribed check keeps a second call from posting another SET_MODE message; flag
        // is passed on unchanged as arg1.
        if (!clearSubscription.isUnsubscribed()) {
            clearSubscription.unsubscribe();
            Message message = handler.obtainMessage();
            message.arg1 = flag;
            message.what = SET_MODE_fLAG;
            handler.sendMessageDelayed(message, 100);

        }
    }

    /*
     * Sends the temperature and custom modes to the device
     */

    public void setUFOMode(int flag) {

        // A one-element array lets the anonymous subscriber advance a counter, since captured
        // locals must be effectively final; it holds the 1-based position of the current mask.
        int[] mMaskposition = {0};
        // Walks maskList in order. The first mask is skipped, the second supplies the temperature
        // range, and each later mask n goes to custom slot n. setDeviceCustomMode writes only
        // slots 3 to 8, so masks past the eighth are not sent.
        Observable.from(maskList).compose(HttpBase.schedulerTransformer)
                .subscribe(new Subscriber<MaskBean>() {
                    @Override
                    public void onCompleted() {
                        LogUtils2.debug(TAG, "设置模式完成");
                        // Waits 1500 ms after the last mask before dismissing the dialog and
                        // choosing the next screen.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                // After a scan, the chosen mask goes to the skin-care screen.
                                // Otherwise a reading from 1 to 25 disconnects and opens the
                                // low-battery screen, while -1 (no reading) and higher levels stay
                                // here.
                                if (scanDone) {
                                    Intent intent = new Intent(activity, StartSkinCareActivity.class);
                                    intent.putExtra("maskBean", gson.toJson(maskList.get(scanPosition)));
                                    Log.d(TAG,"扫描后跳转传值=====>"+gson.toJson(maskList.get(scanPosition)));
                                    startActivity(intent);
                                } else {
                                    if(batteryLevel<=25&&batteryLevel>0){
                                        disconnectDevice(bleDevice);
                                        Intent intent = new Intent(activity, BatteryLowActivity.class);
                                        intent.putExtra("setufo","setufo");
                                        startActivity(intent);
                                    }
                                }
                            }
                        }, 1500);

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.debug(TAG, "设置模式onError" + e.getMessage());
                        ToastUtils.showShort("数据格式异常");
                        if (activity != null && loadingDialog!=null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(MaskBean maskBeans) {
                        handleMask(maskBeans);

                    }
                    public void handleMask(MaskBean maskBeans) {
                        mMaskposition[0]++;
                        LogUtils2.debug(TAG, "position"+mMaskposition[0]);

                        // Position 1 is skipped entirely.
                        if (mMaskposition[0] < 2) {
                            return;
                        } else if (mMaskposition[0] == 2 ) {
                           // First send the temperature
                            if(scanDone==false && "UFO".equals(bleDevice.getName())){
                                // Written only on the load path and only for a device named UFO,
                                // so UFO MINI and scan runs skip it; position 2 makes the write's
                                // trailing argument 400.
                                setPTCTemperatureControl(maskBeans.getMinTemperture(),maskBeans.getMaxTemperture(),mMaskposition[0]);
                            }
                        } else {
                            // Then the custom modes
                          sendCustomMode(maskList,mMaskposition[0]);

                        }
                    }

                });
    }

    /**
     * Builds three FourByteRecord stages from the mask at index mMaskposition - 1, which is the
     * current mask because the position is 1-based. A stage time that is not a whole number makes
     * parseInt throw inside onNext, and RxJava then routes it to setUFOMode's onError and its
     * format-error toast.
     */
    private void sendCustomMode(List<MaskBean> maskBeans ,int mMaskposition){
        BlockGroup blockGroup = new BlockGroup();
        FourByteRecord record1 = new FourByteRecord();
        record1.setFirst(RelationSearch.getTime(Integer.parseInt(maskBeans.get(mMaskposition - 1).getStageOneTime())));
        record1.setSecond(RelationSearch.INSTANCE.getByteValue(maskBeans.get(mMaskposition - 1).getStageOneColor()));
        record1.setThird(RelationSearch.INSTANCE.getByteValue(maskBeans.get(mMaskposition - 1).getStageOnePtc()));
        record1.setFourth(RelationSearch.INSTANCE.getByteValue(maskBeans.get(mMaskposition - 1).getStageOneSpeed()));
        blockGroup.setFirst(record1);
        FourByteRecord record2 = new FourByteRecord();
        record2.setFirst(RelationSearch.getTime(Integer.parseInt(maskBeans.get(mMaskposition - 1).getStageTwoTime())));
        record2.setSecond(RelationSearch.INSTANCE.getByteValue(maskBeans.get(mMaskposition - 1).getStageTwoColor()));
        record2.setThird(RelationSearch.INSTANCE.getByteValue(maskBeans.get(mMaskposition - 1).getStageTwoPtc()));
        record2.setFourth(RelationSearch.INSTANCE.getByteValue(maskBeans.get(mMaskposition - 1).getStageTwoSpeed()));
        blockGroup.setSecond(record2);
        FourByteRecord record3 = new FourByteRecord();
        record3.setFirst(RelationSearch.getTime(Integer.parseInt(maskBeans.get(mMaskposition - 1).getStageThreeTime())));
        record3.setSecond(RelationSearch.INSTANCE.getByteValue(maskBeans.get(mMaskposition - 1).getStageThreeColor()));
        record3.setThird(RelationSearch.INSTANCE.getByteValue(maskBeans.get(mMaskposition - 1).getStageThreePtc()));
        record3.setFourth(RelationSearch.INSTANCE.getByteValue(maskBeans.get(mMaskposition - 1).getStageThreeSpeed()));
        blockGroup.setThird(record3);
        setDeviceCustomMode(mMaskposition, blockGroup); //发送自定义模式
    }

    /**
     * Shows the lost-connection title with the animated GIF and turns the start button into a
     * white reconnect button; the null checks skip views that are not yet found.
     */
    public void missConnect() {
        if (titleText != null) {
            titleText.setText("失去连接");
            titleGifDrawable.start();
            titleGif.setVisibility(View.VISIBLE);
        }

        if (startButton != null) {
            startButton.setText("重新连接");
            startButton.setTextColor(getResources().getColor(R.color.ufo_home_pink));
            startButton.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    public void connect() {
        // Checked two seconds later rather than now, when batteryLevel may still be -1; a reading
        // from 26 to 40 brings up the low-battery dialog.
        RxTimer.timerSubscribe(2 * 1000, new Action1() {
            @Override
            public void call(Object o) {
                if (batteryLevel > 25 && batteryLevel <= 40) {
                    showLowBatteryDialog();
                }
            }
        });
        if (titleText != null) {
            titleText.setText("已连接 " + bleDevice.getName());
            titleGif.setVisibility(View.INVISIBLE);
            titleGifDrawable.pause();
        }

        if (startButton != null) {
            startButton.setText("开始使用");
            startButton.setTextColor(getResources().getColor(R.color.white));
            startButton.setBackgroundColor(getResources().getColor(R.color.ufo_home_pink));
        }
    }

    private void showLowBatteryDialog() {
        new DialogLowBattery(this.activity).show();
    }

    /**
     * Writes the stop command to the characteristic for slot modeNo, from 3 on 00000b01 up to 8 on
     * 00000b06; any other number writes nothing, and unlike the set writes no trailing argument is
     * passed.
     */
    public void deviceClearMode(int modeNo) {
        AppLog.debug("CUSTOM MODE", "CLEAR MODE " + modeNo);
        byte[] clearUfo = BleCommands.buildStopCommand();
        switch (modeNo) {
            case 3:
                BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000b01-0000-1000-8000-00805f9b34fb", clearUfo, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils2.debug("MODE_3清除成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils2.debug("MODE_3清除失败");
                    }
                });
                break;
            case 4:
                BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000b02-0000-1000-8000-00805f9b34fb", clearUfo, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils2.debug("MODE_4清除成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils2.debug("MODE_4清除失败");
                    }
                });
                break;
            case 5:
                BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000b03-0000-1000-8000-00805f9b34fb", clearUfo, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils2.debug("MODE_5清除成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils2.debug("MODE_5清除失败");
                    }
                });
                break;
            case 6:
                BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000b04-0000-1000-8000-00805f9b34fb", clearUfo, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils2.debug("MODE_6清除成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils2.debug("MODE_6清除失败");
                    }
                });
                break;
            case 7:
                BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000b05-0000-1000-8000-00805f9b34fb", clearUfo, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils2.debug("MODE_7清除成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils2.debug("MODE_7清除失败");
                    }
                });
                break;
            case 8:
                BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000b06-0000-1000-8000-00805f9b34fb", clearUfo, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils2.debug("MODE_8清除成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils2.debug("MODE_8清除失败");
                    }
                });
                break;
        }

    }

    /**
     * Same slot-to-characteristic mapping as deviceClearMode, but it writes the group settings
     * command; the trailing argument is modeNo * 200, so slot 3 gets 600 and slot 8 gets 1600.
     */
    public void setDeviceCustomMode(int modeNo, BlockGroup mode) {
        LogUtils2.debug("CUSTOM MODE", "SET " + modeNo);
        byte[] mdata = BleCommands.buildGroupSettingsCommand(mode);
        switch (modeNo) {
            case 3:
                BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000b01-0000-1000-8000-00805f9b34fb", mdata, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils2.debug("MODE_3设置成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils2.debug("MODE_3设置失败");
                    }
                },modeNo*200);
                break;
            case 4:
                BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000b02-0000-1000-8000-00805f9b34fb", mdata, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils2.debug("MODE_4设置成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils2.debug("MODE_4设置失败");
                    }
                },modeNo*200);
                break;
            case 5:
                BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000b03-0000-1000-8000-00805f9b34fb", mdata, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils2.debug("MODE_5设置成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils2.debug("MODE_5设置失败");
                    }
                },modeNo*200);
                break;
            case 6:
                BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000b04-0000-1000-8000-00805f9b34fb", mdata, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils2.debug("MODE_6设置成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils2.debug("MODE_6设置失败");
                    }
                },modeNo*200);
                break;
            case 7:
                BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000b05-0000-1000-8000-00805f9b34fb", mdata, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils2.debug("MODE_7设置成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils2.debug("MODE_7设置失败");
                    }
                },modeNo*200);
                break;
            case 8:
                BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000b06-0000-1000-8000-00805f9b34fb", mdata, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils2.debug("MODE_8设置成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils2.debug("MODE_8设置失败");
                    }
                },modeNo*200);
                break;
        }
    }

    /**
     * Writes the minimum and maximum temperature to characteristic 00000a0a; the trailing argument
     * is mMaskposition * 200, which is 400 when setUFOMode calls it.
     */
    public void setPTCTemperatureControl(int minT, int maxT, int mMaskposition){

        byte[] data = BleCommands.buildTemperatureSetCommand(minT, maxT);
        BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a0a-0000-1000-8000-00805f9b34fb", data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LogUtils2.debug("触发温度设置");
            }

            @Override
            public void onWriteFailure(BleException exception) {

            }
        }, mMaskposition*200);
    }

    /**
     * Calls the library's BleManager directly, not the helper class of the same name used for
     * writes.
     */
    private void disconnectDevice(BleDevice device) {
        com.dorrefen.bleforeo.BleManager.getInstance().disconnect(device);
    }

    /**
     * Each message's arg1 becomes the flag passed on, which chains a load or a scan into the clear
     * phase and then the set phase.
     */
    class ModeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CLEAR_MODE_fLAG) {
                clearMode(msg.arg1);
            } else if (msg.what == SET_MODE_fLAG) {
                setUFOMode(msg.arg1);
            }
        }
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    /**
     * Acts only when this activity is on top of ActivityStack, compared by simple class name, so a
     * covered instance does not trigger a reconnect.
     */
    @Override
    protected void onBleOpen() {
        super.onBleOpen();
        String currentActClassName = ActivityStack.getInstance().currentActivity().getClass().getSimpleName();
        if (currentActClassName.equals(getClass().getSimpleName())) {
            BleManager.getInstance().reconnect();
        }
    }

    @Override
    protected void onBleClose() {
        // Same top-of-stack check as onBleOpen, so only the visible instance shows the Bluetooth
        // dialog.
        super.onBleClose();
        String currentActClassName = ActivityStack.getInstance().currentActivity().getClass().getSimpleName();
        if (currentActClassName.equals(getClass().getSimpleName())) {
            UserManager.getInstance().showBLEDialog(activity);
        }
    }

    /**
     * Restyles the screen as disconnected; no BLE state is cleared here.
     */
    @Override
    protected void onDeviceDisconnect() {
        missConnect();
    }

    /**
     * Restyles the screen as connected, and connect also schedules the two-second low-battery
     * check again.
     */
    @Override
    protected void onDeviceConnect() {
        connect();
    }
}
