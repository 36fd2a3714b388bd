/*
 * Drives the screen where a connected cleansing device's massage modes are picked, and runs the
 * checks and firmware upgrade tied to that connection. On start it either resumes an upgrade, if
 * the current device is already in upgrade mode, or reads serial number, chip ID and battery
 * level, loads the mode options and checks authenticity against a pipe-joined list kept in
 * preferences. After the battery read it reads the version and asks the server whether an upgrade
 * is offered. An accepted upgrade switches the device into upgrade mode, rescans and reconnects on
 * the disconnect, flashes a bundled firmware file, reconnects again in normal mode and then
 * requests a coupon. The flags switchingToOta, reconnecting and upgradeSucceeded carry this
 * sequence across the BLE callbacks.
 */
package com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus;

import android.animation.ValueAnimator;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ble.command.BleCommands;

import com.dorrefen.foreoasianapp.listener.Luna3MenuOnCluckListener;
import app.listener.SimpleDialogListener;

import com.dorrefen.bleforeo.callback.BleConnectListener;
import com.dorrefen.bleforeo.callback.BleReadCallback2;
import com.dorrefen.bleforeo.callback.BleWriteCallback;

import com.dorrefen.bleforeo.scan.BleScanRule;

import com.dorrefen.bleforeo.BleManager;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.bleforeo.utils.BleHexUtils;
import com.dorrefen.bleforeo.utils.SerialNumberUtil;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.RadarSearchActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.luna.lunamini3.LunaMini3SettingActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.LinkMeActivity;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.bean.AddProductOtaUpgradeLogRequestBean;
import com.dorrefen.foreoasianapp.bean.BleDeviceInfoBean;
import com.dorrefen.foreoasianapp.bean.CanUpgradeBean;
import com.dorrefen.foreoasianapp.bean.CanUpgradeRequestBean;
import com.dorrefen.foreoasianapp.bean.DeviceVerifyData;
import com.dorrefen.foreoasianapp.bean.OTAFinishSendCouponBean;
import com.dorrefen.foreoasianapp.bean.OtaUpgradeLogBean;
import com.dorrefen.foreoasianapp.bean.ProductModeOptionluna3ListEntity;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.ShareBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.FirmwareUpdater;
import com.dorrefen.foreoasianapp.utils.CharmValueHelper;
import com.dorrefen.foreoasianapp.utils.FileUtils;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.DensityUtils;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.dorrefen.foreoasianapp.utils.DeviceInfoUtils;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.utils.DateUtils;
import com.dorrefen.foreoasianapp.widget.Gradual;
import com.dorrefen.foreoasianapp.widget.dialog.CharmValueChangeDialog;
import com.dorrefen.foreoasianapp.widget.dialog.DownloadVideoShareDialog;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.dorrefen.foreoasianapp.widget.dialog.ShareDialogUseYOUMENG;
import com.dorrefen.foreoasianapp.widget.particle.ParticleViewPlusGroup;
import com.umeng.analytics.MobclickAgent;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.Subscriber;
import rx.Subscription;

public class Luna3PlusModelSelectActivity extends BaseActivity {
    private static String TAG = "Luna3PlusModelSelectActivity";

    private FirmwareUpdater oadHelper;
    private ParticleViewPlusGroup particleView;
    private TopBarManager titleBar;
    private LinearLayout warnLayout;
    private ImageView lunaIcon;
    private String prodId;
    /**
     * Set from the "isFirst" extra; when true, requestCanUpgrade returns at once, so no upgrade
     * prompt is shown.
     */
    private boolean isFirst;
    /**
     * Set once changeA2B starts; makes onProgress map updater progress into the 30–100 part of the
     * bar instead of 0–100.
     */
    private boolean switchingToOta = false;
    private HomeAboutBiz homeAboutBiz;
    private BleDevice bleDevice;
    private ShareDialogUseYOUMENG shareDialog;
    private Luna3OTAActivitDialog otaDialog;
    private String version;
    private ImageView otaIcon;
    /**
     * Last parsed battery percentage, 0 until a read succeeds; showOtaDialog gets it and the
     * upgrade starts only when it is at least 30.
     */
    private int batteryLevel;
    /**
     * Attempt counter for readBatteryLevel, incremented before every read and never reset, so
     * retries stop for the life of the screen.
     */
    private int batteryReadCount;
    private int serialReadCount;
    private UpgradeRebootDialog connectFailDialog;
    private Subscription subscription;
    private Foreod2Spdialog foreod2SpDialog;
    private ForeodSpdialog foreodSpDialog;
    private DownloadVideoShareDialog downloadDialog;
    private String serialNumber;
    /**
     * True after the firmware flashes, so the next disconnect reconnects by name in normal mode
     * rather than showing the disconnected dialog.
     */
    private boolean reconnecting = false;
    /**
     * Lets otaUpgradeSendCoupon show the coupon dialog only after an upgrade finished on this
     * screen, not on a plain connect of an up-to-date device.
     */
    private boolean upgradeSucceeded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar comes first because initView calls refreshTitleBar, which needs titleBar;
        // initDevice comes after initView because it attaches a listener to otaIcon.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luna3_plus_model_select);
        homeAboutBiz = new HomeAboutBiz(activity);
        bleDevice = com.dorrefen.foreoasianapp.helper.BleManager.getInstance().getCurrentDevice();
        initTitleBar();
        initView();
        initDevice();
        LogUtils2.d("====================>");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A relaunch of this screen can change the "isShow" extra, so the title bar buttons are
        // rebuilt from the new intent.
        super.onNewIntent(intent);
        boolean isShow = intent.getBooleanExtra("isShow", false);
        refreshTitleBar(isShow);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().sendEmptyCommand();
    }

    private void initDevice() {
        // Read again from the helper manager rather than reusing the field from onCreate, so a
        // device replaced since then is used.
        bleDevice = com.dorrefen.foreoasianapp.helper.BleManager.getInstance().getCurrentDevice();
        if (null != bleDevice) {
            checkOtaStatus();
        } else {
            ToastUtils.showShort("设备断开连接");
            // The icon listener below is still set after finish(), since the view already exists.
            finish();
        }
        setupOtaIconListener();
    }

    private void setupOtaIconListener() {
        otaIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOtaDialog();
            }
        });
    }

    /**
     * A device already flagged as upgrade mode skips the normal reads and goes straight to
     * flashing. The normal chain is started three ways in order: serial, then chip ID and
     * verification; mode options; battery, then version, then the upgrade check.
     */
    private void checkOtaStatus() {
        if (bleDevice.isOad()) {
            LogUtils2.d("checkOATStatus update");
            update(bleDevice);
        } else {
            readSerialNumber();
            loadProductModeOptions();
            readBatteryLevel();
        }
    }

    private void openWakeUp() {
        // The write result is only logged; the upgrade dialog is shown right after this call
        // whether or not the write succeeds.
        byte[] bytes = BleCommands.buildWakeUpCommand(true);
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a0d-0000-1000-8000-00805f9b34fb", bytes, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LogUtils2.d("==========openWakeUp==============成功=======");
            }

            @Override
            public void onWriteFailure(BleException failed) {
                LogUtils2.d("==========openWakeUp==============失败=======");
            }
        });

    }

    private void updateWarnVisibility() {
        // Six product IDs, all ending in T, make the warning visible; every other ID hides it with
        // INVISIBLE, so the layout still takes its space.
        if (("F911T".equalsIgnoreCase(prodId) || "F915T".equalsIgnoreCase(prodId) || "F914T".equalsIgnoreCase(prodId) || "F057T".equalsIgnoreCase(prodId) || "F937T".equalsIgnoreCase(prodId) || "F939T".equalsIgnoreCase(prodId))) {
            warnLayout.setVisibility(View.VISIBLE);
        } else {
            warnLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Used when the chip ID appears in the "demo_device" list or the server reports the device as
     * fake, whatever the product ID.
     */
    private void showWarnLayout() {
        warnLayout.setVisibility(View.VISIBLE);
    }

    private Gradual gradualView;
    final Handler handler = new Handler();

    @Override
    public void initView() {
        particleView = findViewById(R.id.pv_view);
        warnLayout = findViewById(R.id.ll_luna3_warn);
        lunaIcon = findViewById(R.id.iv_luna3_icon);
        otaIcon = findViewById(R.id.ota_icon);
        gradualView = findViewById(R.id.gradual);

        // Refresh the gradient view every ten seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gradualView = findViewById(R.id.gradual);
                gradualView.requestLayout();
                gradualView.invalidate();
                handler.postDelayed(this, 1000 * 10);
            }
        }, 1000 * 10);
        prodId = getIntent().getStringExtra("prodId");
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        // Two product families pick the image and apply the warning rule; any other ID, null
        // included, gets the first image and leaves warnLayout as the layout set it.
        if ("F9373".equalsIgnoreCase(prodId) || "F937T".equalsIgnoreCase(prodId)) {
            ImageLoader2.loadDrawable(activity, R.drawable.luna3_plus_big_img_fen, lunaIcon);
            updateWarnVisibility();
        } else if ("F9397".equalsIgnoreCase(prodId) || "F939T".equalsIgnoreCase(prodId)) {
            ImageLoader2.loadDrawable(activity, R.drawable.luna3_plus_big_img_zi, lunaIcon);
            updateWarnVisibility();
        } else {
            ImageLoader2.loadDrawable(activity, R.drawable.luna3_plus_big_img_fen, lunaIcon);
        }
        particleView.setItemClickListener(new Luna3MenuOnCluckListener() {
            @Override
            public void onClick(int position) {
                // Options that neither the cache nor the server provided yet make a tap reload
                // them instead of opening the play screen; the user must tap again after they
                // arrive.
                if (modelOption == null) {
                    loadProductModeOptions();
                } else {
                    Map<String, String> map = new HashMap<>();
                    // Positions 0 to 4 map to five mode titles for the analytics event; any other
                    // position sends the event with an empty map.
                    if (position == 0){
                        map.put("MassageName", getResources().getString(R.string.luna3_plus_model1_title));
                    }else if (position == 1){
                        map.put("MassageName", getResources().getString(R.string.luna3_plus_model2_title));
                    }else if (position == 2){
                        map.put("MassageName", getResources().getString(R.string.luna3_plus_model3_title));
                    }else if (position == 3){
                        map.put("MassageName", getResources().getString(R.string.luna3_plus_model4_title));
                    }else if (position == 4){
                        map.put("MassageName", getResources().getString(R.string.luna3_plus_model5_title));
                    }
                    MobclickAgent.onEvent(activity, "Luna3.Connect.GotoMassage",map);
                    Intent intent = new Intent(activity, Luna3PlusModelPlayActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("prodId", prodId);
                    intent.putExtra("luna3PlusOption", modelOption);
                    startActivity(intent);
                }
            }
        });
        // Read after the image setup and again in onNewIntent, so the share button state follows
        // the latest intent.
        boolean isShow = getIntent().getBooleanExtra("isShow", false);
        refreshTitleBar(isShow);
    }

    private void initTitleBar() {
        View titleView = findViewById(R.id.gray_title);
        titleBar = new TopBarManager(this, titleView);
        titleBar.setLeftBackIcon(true, this::onBackClick);
        // Title is set with the white color resource, matching the white back icon and setting
        // icon.
        titleBar.setTitleStyled(true, "请选择塑颜操模式", getResources().getColor(R.color.white));
        titleBar.setLeftBackWhite();
        showSettingIcon(true);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void showSettingIcon(boolean isShow) {
        titleBar.setRightButton(isShow,
                getResources().getDrawable(R.drawable.icon_setting_white,
                        null), "", this::onSettingIconClick);
    }

    private void onSettingIconClick(View view) {
        goLuna3Setting(view);
    }

    private void refreshTitleBar(boolean isShow) {
        // With isShow, the primary right slot becomes share and the second slot holds settings;
        // without it, the primary slot goes back to settings and the second slot is hidden.
        if (isShow) {
            titleBar.setRightButton(isShow,
                    getResources().getDrawable(R.drawable.icon_luna3_share,
                            null), "", this::onShareClick);
            titleBar.setSecondRightButtonVisible(true);
            titleBar.setSecondRightButton(isShow,
                    getResources().getDrawable(R.drawable.icon_setting_white,
                            null), "", this::onSettingClick);
        } else {
            showSettingIcon(true);
            titleBar.setSecondRightButtonVisible(false);
        }
    }

    private void onShareClick(View view){
        getShare();
    }

    private void onSettingClick(View view){
        goLuna3Setting(view);
    }

    public void start_test(View view) {
    }


    public void start_new_page(View view) {
        MobclickAgent.onEvent(activity, "Luna3plus.Connect.Clean");
        Intent intent = new Intent(this, Luna3PlusOffLineDescActivity.class);
        startActivity(intent);
    }


    private void readBatteryLevel() {
        // The count rises before the read, so failures retry while it is at most 3: attempts 1 to
        // 4 are made, one second apart, before giving up.
        batteryReadCount += 1;
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().enqueueRead(bleDevice,
                "0000180f-0000-1000-8000-00805f9b34fb",
                "00002a19-0000-1000-8000-00805f9b34fb",
                new BleReadCallback2() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        if (data != null) {
                            // The hex text of the bytes, trimmed, is read as one base-16 number; a
                            // single byte 0x4B gives 75.
                            String hex = BleHexUtils.toHexString(data).trim();
                            Integer i = Integer.parseInt(hex, 16);
                            batteryLevel = i;
                        }
                        LogUtils2.d("====battery===" + batteryLevel);
                        // The version read, and with it the upgrade check, is chained only from a
                        // successful battery read, so a battery read that never succeeds never
                        // offers an upgrade.
                        readVersion(true);
                    }

                    @Override
                    public void onReadFailure(BleException e) {
                        LogUtils2.d("====battery失败===" + e);
                        if (batteryReadCount <= 3) {
                            RxTimer.timerSubscribe(1000, aLong -> readBatteryLevel());
                        }
                    }
                });
    }

    private void readSerialNumberForOta() {
        // Separate counter from chipIdReadCount; when the decoded serial is empty this retries at
        // once until three attempts are made, then shows a toast.
        serialReadCount += 1;
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().enqueueRead(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "00000a05-0000-1000-8000-00805f9b34fb",
                new BleReadCallback2() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        if (data != null) {
                            String dataString = BleHexUtils.toHexString(data);
                            // The last two hex characters are dropped before the text is turned
                            // into the serial string.
                            String strippedData = dataString.substring(0, dataString.length() - 2);
                            String serialNumber = SerialNumberUtil.decodeHex(strippedData);
                            LogUtils2.d(TAG, "读取 成功 serialNumber:" + serialNumber + "==count=" + serialReadCount);
                            if (!StringUtils.isEmpty(serialNumber)) {
                                Luna3PlusModelSelectActivity.this.serialNumber = serialNumber;
                                // The 500 ms delay and the stored serial let otaUpgradeSendCoupon
                                // run after the serial is saved in both this field and the shared
                                // device info.
                                RxTimer.timerSubscribe(500, aLong -> otaUpgradeSendCoupon(Luna3PlusModelSelectActivity.this.serialNumber));
                                UserManager.getInstance().getBleDeviceInfoBean().setSn(serialNumber);
                            } else {
                                if (serialReadCount < 3) {
                                    LogUtils2.d(TAG, "读取 serialNumber:" + serialReadCount);
                                    readSerialNumberForOta();
                                } else {
                                    ToastUtils.showLong("sn获取失败");
                                }
                            }
                        }
                    }

                    @Override
                    public void onReadFailure(BleException e) {
                        // A read failure here goes to the normal serial retry path, which counts
                        // with chipIdReadCount and calls readSerialNumber, not this method.
                        onSerialReadFailed(bleDevice);
                    }
                });
    }

    private int chipIdReadCount = 0;

    private void readSerialNumber() {
        // Shared with onSerialReadFailed, which retries every 500 ms until this reaches 3, so the
        // serial and chip ID chain gets three attempts in all.
        chipIdReadCount += 1;
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().enqueueRead(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "00000a05-0000-1000-8000-00805f9b34fb",
                new BleReadCallback2() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        if (data != null) {
                            String dataString = BleHexUtils.toHexString(data);
                            String strippedData = dataString.substring(0, dataString.length() - 2);
                            String serialNumber = SerialNumberUtil.decodeHex(strippedData);
                            LogUtils2.d(TAG, "addReadQueue 成功 serialNumber:" + serialNumber);
                            if (!StringUtils.isEmpty(serialNumber)) {
                                Luna3PlusModelSelectActivity.this.serialNumber = serialNumber;
                                UserManager.getInstance().getBleDeviceInfoBean().setSn(serialNumber);
                                // The chip ID is read only after a non-empty serial is stored,
                                // because the verification step needs both values.
                                readChipId(bleDevice);
                            } else {
                                onSerialReadFailed(bleDevice);
                            }
                        }
                    }

                    @Override
                    public void onReadFailure(BleException e) {
                        onSerialReadFailed(bleDevice);
                    }
                });
    }

    private void readChipId(BleDevice bleDevice) {
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().enqueueRead(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "00000a07-0000-1000-8000-00805f9b34fb",
                new BleReadCallback2() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        if (data != null) {
                            // The raw hex of the bytes is kept as the chip ID; it is the key
                            // matched against the pipe-joined lists in preferences.
                            String chipId = BleHexUtils.toHexString(data);
                            LogUtils2.d(TAG, "chipId:" + chipId);
                            if (!StringUtils.isEmpty(chipId)) {
                                UserManager.getInstance().getBleDeviceInfoBean().setChipId(chipId);
                                BleDeviceInfoBean bleDeviceInfoBean = UserManager.getInstance().getBleDeviceInfoBean();
                                if (!TextUtils.isEmpty(bleDeviceInfoBean.getChipId())
                                        && !TextUtils.isEmpty(bleDeviceInfoBean.getSn())) {
                                    // "real_device" holds chip IDs that passed before, joined with
                                    // "|"; a substring match skips the server call, and only the
                                    // "demo_device" list is checked to decide on the warning.
                                    String tag = SPrefUtil.getString("real_device");
                                    if (StringUtils.isNotEmpty(tag)
                                            && StringUtils.isNotEmpty(bleDeviceInfoBean.getChipId())
                                            && tag.contains(bleDeviceInfoBean.getChipId())) {
                                        LogUtils2.d("本地有真设备");
                                        String fakeTag = SPrefUtil.getString("demo_device");
                                        if (!TextUtils.isEmpty(fakeTag)
                                                && fakeTag.contains(bleDeviceInfoBean.getChipId())) {
                                            showWarnLayout();
                                        }
                                    } else {
                                        LogUtils2.d("tag为null的时候，本地没有真设备");
                                        // The current list is passed along so verifyRealDevice can
                                        // append this chip ID to it when the server answers "00".
                                        verifyRealDevice(tag, bleDeviceInfoBean.getChipId(), bleDeviceInfoBean.getSn());
                                    }
                                } else {
                                    // Chip ID or serial missing in the shared bean shows the
                                    // two-button dialog that offers to reconnect or contact
                                    // support.
                                    pupNoRealDialog(true);
                                }
                            } else {
                                onSerialReadFailed(bleDevice);
                            }
                        }
                    }

                    @Override
                    public void onReadFailure(BleException e) {
                        onSerialReadFailed(bleDevice);
                    }
                });
    }

    //设备断开
    private void disconnectDevice(BleDevice bleDevice) {
        BleManager.getInstance().disconnect(bleDevice);
    }

    //弹出弹窗
    private void onSerialReadFailed(BleDevice bleDevice) {
        // After the third failed attempt the dialog and failure log happen only while still
        // connected, but the device is disconnected in both cases. Earlier failures retry the
        // serial read after 500 ms on the activity handler, which onDestroy clears.
        if (chipIdReadCount >= 3) {
            if (isDeviceConnected()) {
                pupNoRealDialog(true);
                saveFailureLog(bleDevice);
            }
            disconnectDevice(bleDevice);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    readSerialNumber();
                }
            }, 500);
        }
    }

    public void saveFailureLog(BleDevice bleDevice) {
        // The device name is sent in the order-number slot of the failure report; the result is
        // not used.
        String name = bleDevice.getName();
        String token = UserManager.getInstance().getToken();
        String mobile = UserManager.getInstance().getUserBean().getMobile();
        String orderNo = name;
        String deviceCode = DeviceInfoUtils.getDeviceCode();
        String deviceInfo = DeviceInfoUtils.getDeviceInfo();

        homeAboutBiz.submitFive(token, mobile, deviceCode, orderNo, deviceInfo).subscribe(new Subscriber<ResultData>() {
            @Override
            public void onNext(ResultData data) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void verifyRealDevice(String realDevices, String chipId, String SerialCode) {
        LogUtils2.d("MainActivity", "判断设备真伪");
        String token = UserManager.getInstance().getToken();
        String deviceMac = bleDevice.getMac();
        // Runs only when the chip ID is not yet in the local "real_device" list; the answer can
        // add it to the fake list, the real list, or neither.
        homeAboutBiz.verifyDevice(token, deviceMac, chipId, SerialCode).subscribe(new Subscriber<DeviceVerifyData>() {
            @Override
            public void onNext(DeviceVerifyData verifyData) {
                // A fake verdict appends the chip ID to "demo_device" and shows the warning
                // whatever the code is; the code checks below still run.
                if (verifyData.getReturnData() != null && verifyData.getReturnData().isFake) {
                    String fakeTag = SPrefUtil.getString("demo_device") + "|"
                            + UserManager.getInstance().getBleDeviceInfoBean().getChipId();
                    SPrefUtil.putString("demo_device", fakeTag);
                    showWarnLayout();
                }
                // Code "00" records the chip ID as real, so later connects skip this call; codes
                // "36" and "38" only show the message, and any other code opens the main screen
                // and shows the single-button contact dialog.
                if ("00".equals(verifyData.getCode())) {
                    SPrefUtil.putString("real_device",
                            realDevices + "|" + UserManager.getInstance().getBleDeviceInfoBean().getChipId());
                    LogUtils2.d("requestRealDevice判断真伪接口返回时;成功");
                } else if ("36".equals(verifyData.getCode()) || "38".equals(verifyData.getCode())) {
                    ToastUtils.showLong(verifyData.getReturnMsg() + " ");
                } else {
                    ToastUtils.showShort("" + verifyData.getReturnMsg());
                    LogUtils2.d("判断真伪接口返回时 ;失败");
                    startActivity(new Intent(activity, MainActivity.class));
                    pupNoRealDialog(false);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils2.d("MainActivity", "判断设备真伪onError===" + e.getMessage());
                // A network or parsing error is treated as unverified and offers reconnect or
                // contact.
                pupNoRealDialog(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Each cleanup step is guarded because any of these may never have been created, for
        // example no upgrade was started.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        if (null != otaDialog) {
            otaDialog.dismiss();
        }
        if (null != connectFailDialog) {
            connectFailDialog.dismiss();
        }
        if (null != oadHelper) {
            // Stops any running firmware transfer so its callbacks do not drive dialogs after the
            // screen is gone.
            oadHelper.setStopped(true);
        }
        super.onDestroy();
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void onDeviceConnect() {
        super.onDeviceConnect();
    }

    @Override
    protected void onDeviceDisconnect() {
        super.onDeviceDisconnect();
        // Order matters: after a successful flash the reconnect is by name only in normal mode;
        // while in upgrade mode it targets the upgrade-mode MAC; otherwise the user is sent back.
        if(reconnecting){
            reConnect(false);
        }else if(bleDevice.isOad()){
            reConnect(true);
        }else{
            showDisconnectedDialog();
        }

    }

    private void showDisconnectedDialog() {
        // Not cancelable by back or outside touch, so the only exit is the button; its dismiss
        // fires the listener below.
        foreod2SpDialog = new Foreod2Spdialog(activity);
        foreod2SpDialog.setCanceledOnTouchOutside(false);
        foreod2SpDialog.setCancelable(false);
        foreod2SpDialog.setCanceledOnTouchOutside(false);
        foreod2SpDialog.setOnlyBtn(true);
        foreod2SpDialog.setBtnName("返回");
        foreod2SpDialog.setLeftBgColor(Color.parseColor("#E21483"));
        foreod2SpDialog.setContent("设备已断开连接！");
        foreod2SpDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressLeftBtn() {

            }

            @Override
            public void pressRightBtn() {
                foreod2SpDialog.dismiss();
            }

            @Override
            public void pressDismiss() {
                super.pressDismiss();

            }
        });
        // Every dismissal of this dialog, including the button's, returns to the main screen and
        // closes this one.
        foreod2SpDialog.setOnDismissListener(dialog -> {
            startActivity(new Intent(activity, MainActivity.class));
            finish();
        });
        foreod2SpDialog.show();
    }

    public void getShare() {
        MobclickAgent.onEvent(activity, "Luna3.Connect.Share");
        // Type "7" requests this screen's share image; errors are ignored.
        homeAboutBiz.getShare("", "7").subscribe(new Subscriber<ShareBean>() {
            @Override
            public void onNext(ShareBean shareBean) {
                shareDialog = new ShareDialogUseYOUMENG(activity, shareBean.getReturnData().getImgUrl());
                shareDialog.show();
                shareDialog.setListener(new ShareDialogUseYOUMENG.ShareDialogListener() {
                    @Override
                    public void shareSuccess() {
                        if (null != loadingDialog && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        shareDialog.dismiss();
                        // A completed share adds 100 points under the every-share key; the dialog
                        // appears only when the helper's add listener fires.
                        CharmValueHelper helper = new CharmValueHelper(homeAboutBiz);
                        helper.addCharm(100, CharmValueHelper.everyShareKey);
                        helper.setAddListener(()->showCharmDialog());
                    }

                    private void showCharmDialog() {
                        new CharmValueChangeDialog(activity).show();
                    }

                    @Override
                    public void shareCancel() {
                        if (null != loadingDialog && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        shareDialog.dismiss();
                        ToastUtils.showShort("分享取消");
                    }

                    @Override
                    public void shareStart() {
                        // Shown when sharing begins and dismissed by the success and cancel
                        // callbacks.
                        loadingDialog.show();
                    }
                });
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    //Luna3-Setting
    public void goLuna3Setting(View view) {
        Intent intent = new Intent(activity, Luna3PlusSettingSelectActivity.class);
        intent.putExtra("prodId", prodId);
        startActivity(intent);
    }


    public void pupDialog(boolean isOAD) {
        // isOAD picks the dialog's upgrade or reconnect wording; the left button gives up and
        // returns to the main screen, and the right only closes the dialog.
        connectFailDialog = new UpgradeRebootDialog(activity, isOAD);
        connectFailDialog.setCanceledOnTouchOutside(false);
        connectFailDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressLeftBtn() {
                connectFailDialog.dismiss();
                startActivity(new Intent(activity, MainActivity.class));
                finish();
            }

            @Override
            public void pressRightBtn() {
                super.pressRightBtn();
                connectFailDialog.dismiss();
            }
        });
        connectFailDialog.show();
    }

    public void pupNoRealDialog(boolean isReal) {
        foreodSpDialog = new ForeodSpdialog(activity);
        foreodSpDialog.setCanceledOnTouchOutside(false);
        foreodSpDialog.setCancelable(false);
        foreodSpDialog.setCanceledOnTouchOutside(false);
        // isReal true gives two buttons, rescan and contact support; false gives a single contact
        // button, and dismissing that dialog also closes this screen.
        if (isReal) {
            foreodSpDialog.setRightBtnName(getString(R.string.link_we));
            foreodSpDialog.setBtnName(getString(R.string.anew_connect))
                    .setContent(getString(R.string.link_we_tip_and_try))
                    .setOnSurePressListener(new SimpleDialogListener() {
                        @Override
                        public void pressLeftBtn() {
                            UserManager.getInstance().goBleSearch(activity, MainActivity.class.getSimpleName());
                            finish();
                        }

                        @Override
                        public void pressRightBtn() {
                            super.pressRightBtn();
                            // A scan screen left on top of the stack is finished first so the
                            // contact screen does not open over it.
                            if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(RadarSearchActivity.class.getSimpleName())) {
                                ActivityStack.getInstance().currentActivity().finish();
                            }
                            startActivity(new Intent(activity, LinkMeActivity.class));
                            finish();
                        }
                    });
        } else {
            foreodSpDialog.setOnlyBtn(true);
            foreodSpDialog.setBtnName(getString(R.string.link_we));
            foreodSpDialog.setContent(getString(R.string.link_we_tip));
            foreodSpDialog.setOnSurePressListener(new SimpleDialogListener() {
                @Override
                public void pressLeftBtn() {
                    if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(RadarSearchActivity.class.getSimpleName())) {
                        ActivityStack.getInstance().currentActivity().finish();
                    }
                    startActivity(new Intent(activity, LinkMeActivity.class));
                    finish();
                }

                @Override
                public void pressDismiss() {
                    super.pressDismiss();
                    if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(RadarSearchActivity.class.getSimpleName())) {
                        ActivityStack.getInstance().currentActivity().finish();
                    }
                    finish();
                }
            });
        }
        foreodSpDialog.show();
    }

    /**
     * 判断屏幕类型
     */
    public int getCureentScreenType() {
        int screenType = 0; //未知
        float screenHeight = DensityUtils.getScreenHeight(activity);
        // The width-to-height ratio is compared with two reference ratios and the closer one wins,
        // ties going to 2. A 1080×1920 screen gives 0.5625, which is 0.0989 from the first and
        // 0.1007 from the second, so it returns 2; 1080×2340 gives 0.4615 and returns 1.
        float whr = DensityUtils.getScreenWidth(activity) / screenHeight;
        float diffBigP = Math.abs(whr - 0.66137564f);
        float diffSmallp = Math.abs(whr - 0.46182266f);
        if (diffBigP > diffSmallp) {
            screenType = 1; //小机型
        } else {
            screenType = 2; //大机型
        }
        return screenType;
    }


    private ProductModeOptionluna3ListEntity modelOption;

    private void loadProductModeOptions() {
        // A cached copy from an earlier successful fetch gives modelOption a value at once, so
        // taps work offline; the server answer then replaces it.
        String modeOptionString = SPrefUtil.getString("Luna3_Plus_ProductModeOption");
        if (!TextUtils.isEmpty(modeOptionString)) {
            modelOption = GsonUtil.GsonToBean(modeOptionString, ProductModeOptionluna3ListEntity.class);
        }
        ((BaseActivity) activity).loadingDialog.show();
        homeAboutBiz.getProductModeOptionsByIds(UserManager.getInstance().getToken(), "1").subscribe(new Subscriber<ProductModeOptionluna3ListEntity>() {
            @Override
            public void onNext(ProductModeOptionluna3ListEntity luna3ListEntity) {
                ((BaseActivity) activity).loadingDialog.dismiss();
                if (luna3ListEntity.isResult()) {
                    // Only a result marked successful is cached and used; a failed one keeps any
                    // cached options and shows the server message.
                    SPrefUtil.putString("Luna3_Plus_ProductModeOption", GsonUtil.GsonString(luna3ListEntity));
                    modelOption = luna3ListEntity;
                } else {
                    ((BaseActivity) activity).loadingDialog.dismiss();
                    ToastUtils.showShort(luna3ListEntity.getReturnMsg());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ((BaseActivity) activity).loadingDialog.dismiss();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The dialogs are dismissed here so none stays attached when the user leaves; shareDialog
        // is created only after a share fetch succeeds, hence the null check.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        if (null != foreodSpDialog) {
            foreodSpDialog.dismiss();
        }
        if (null != foreod2SpDialog) {
            foreod2SpDialog.dismiss();
        }
        if (null != shareDialog) {
            shareDialog.dismiss();
        }
    }

    private void showOtaDialog() {
        // A new dialog is made on every call, with the battery level known at that moment.
        otaDialog = new Luna3OTAActivitDialog(activity, batteryLevel);
        otaDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressLeftBtn() {
                // Below 30 percent the start button does nothing and the dialog stays open, so the
                // user can only cancel.
                if (batteryLevel >= 30) {
                    otaDialog.dismiss();
                    startOtaUpgrade();
                }
            }

            @Override
            public void pressRightBtn() {
                super.pressRightBtn();
                otaDialog.dismiss();
            }
        });
        otaDialog.show();
    }

    private boolean isDeviceConnected() {
        return BleManager.getInstance().isConnected(bleDevice);
    }

    private void startOtaUpgrade() {
        // The progress dialog is shown first on both paths; showDownloadDialog keeps it to one
        // instance, which later steps reuse.
        showDownloadDialog();
        if (bleDevice.isOad()) {
            LogUtils2.d("tocheckVersion update");
            update(bleDevice);
        } else {
            // A device not yet switched needs the version read by readVersion, because the upgrade
            // log and coupon request carry it.
            if (TextUtils.isEmpty(version)) {
                ToastUtils.showLong("未获取到版本号，请重新连接");
            } else {
                changeA2B();
            }
        }
    }

    public void changeA2B() {
        // Set before the write so the progress mapping in update already applies when flashing
        // follows the reconnect.
        switchingToOta = true;
        byte[] bytes = BleCommands.buildEnableCommand();
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a08-0000-1000-8000-00805f9b34fb", bytes, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                logOtaUpgrade("1", "1", "切换设备到升级状态");
                // Marking the device as upgrade mode makes the next onDeviceDisconnect call
                // reConnect(true) instead of showing the disconnected dialog.
                bleDevice.setOad(true);
                // Moves the bar from 0 to 10 over three seconds to cover the wait; the reconnect
                // animation continues from 10 to 30.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 10);
                valueAnimator.setDuration(3000);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int val = Integer.valueOf(animation.getAnimatedValue() + "");
                        setDownloadVideoShareDialogProgress(val);
                    }
                });
                valueAnimator.start();
            }

            @Override
            public void onWriteFailure(BleException failed) {
                logOtaUpgrade("0", "1", "切换设备到升级状态");
                dismissLoading();
            }
        });
    }

    public void setDownloadVideoShareDialogProgress(int progress) {
        // Only larger values are applied, so the bar never moves back; with the bar at 30, an
        // updater report that maps to 30 or less leaves it unchanged.
        if (progress > downloadDialog.getProgress()) {
            downloadDialog.setProgress(progress);
        }
    }

    public void update(final BleDevice bleDevice) {
        // A link lost by now logs a failed flash with type "3" and returns without showing the
        // dialog.
        boolean isConnected = BleManager.getInstance().isConnected(bleDevice);
        if (!isConnected) {
            LogUtils2.d("update NoConnected=" + bleDevice.getName());
            logOtaUpgrade("0", "3", "升级失败");
            return;
        }
        LogUtils2.d("update bleDevice " + bleDevice.getName());
        showDownloadDialog();
        String filePath = FileDownloadUtils.getDefaultSaveRootPath();
        // The bundled raw firmware is copied to the download root each time; the existence check
        // catches a failed copy.
        File firmwareFile = new File(filePath, "luna3_plus_rev_d_svn_2485_oad_20191101.bin");
        FileUtils.copyRawResource(activity, R.raw.luna3_plus_rev_d_svn_2485_oad_20191101, firmwareFile);
        if (!firmwareFile.exists()) {
            ToastUtils.showLong("固件包不存在");
            return;
        }
        // The failure flag saved by an earlier failed attempt is passed to the new updater.
        boolean oadFailureFlag = SPrefUtil.getBoolean("ota_failure_flag", false);
        LogUtils2.d("update otaFailureFlag=" + oadFailureFlag);
        // Any running updater is stopped before a new one is made, so two transfers never share
        // the link.
        if (null != oadHelper) oadHelper.setStopped(true);
        oadHelper = new FirmwareUpdater();
        oadHelper.setOtaFailureFlag(oadFailureFlag)
                .startUpdate(firmwareFile, bleDevice, new FirmwareUpdater.UpdateListener() {
                    @Override
                    public void onSuccess() {
                        otaIcon.setVisibility(View.GONE);
                        // Setting reconnecting makes the device's reboot-disconnect trigger a
                        // normal-mode reconnect, whose readVersion leads on to the coupon request.
                        reconnecting = true;
                        upgradeSucceeded = true;
                        LogUtils2.d("更新成功后重连");
                        logOtaUpgrade("1", "3", "升级成功");
                    }

                    @Override
                    public void onFailure(int delayTime) {
                        oadHelper.setStopped(true);
                        LogUtils2.d("runOADFail delayTime=" + delayTime);
                        SPrefUtil.putBoolean("ota_failure_flag", true);
                        // A failure reporting the updater's default delay restarts the flash at
                        // once; any other delay ends the attempt with the upgrade dialog.
                        if (delayTime == FirmwareUpdater.DEFAULT_DELAY_TIME) {
                            LogUtils2.d("runOADFail update");
                            update(bleDevice);
                        } else {
                            logOtaUpgrade("0", "3", "升级失败");
                            LogUtils2.d("升级失败");
                            downloadDialog.dismiss();
                            pupDialog(true);
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        if (switchingToOta) {
                            // After a mode switch, updater progress p is mapped to 30 + 0.7p, so 0
                            // gives 30, 50 gives 65 and 100 gives 100, following the 0–30 part
                            // already animated.
                            setDownloadVideoShareDialogProgress((int) (30 + 0.7 * progress));
                        } else {
                            setDownloadVideoShareDialogProgress(progress);
                        }
                    }
                });

    }

    public void reConnect(boolean isOAD) {
        String mDeviceMac = null;
        if (isOAD) {
            //oad只在发布版生效 mac对应不一样
            mDeviceMac = FirmwareUpdater.MAC_BY_PRODUCT.get(bleDevice.getName());
        }
        // The scan matches the saved device name, adds the MAC when one was found, does not
        // auto-connect and stops after 60000 ms, that is 60 seconds.
        BleScanRule bleScanRule = new BleScanRule.Builder()
                .setServiceUuids((UUID[]) null)
                .setDeviceName(true, bleDevice.getName())
                .setDeviceMac(mDeviceMac)
                .setAutoConnect(false)
                .setScanTimeOut(60000)
                .build();
        LogUtils2.d("mDeviceMac=" + mDeviceMac + "isOAD=" + isOAD);
        scanAndConnect(bleScanRule, isOAD);
    }

    private void readVersion(boolean isNormal) {
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().enqueueRead(bleDevice,
                "0000180a-0000-1000-8000-00805f9b34fb",
                "00002a28-0000-1000-8000-00805f9b34fb",
                new BleReadCallback2() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        if (data != null) {
                            // The characteristic bytes are read as text in the platform default
                            // charset and stored as the version.
                            String device = new String(data);
                            if (!StringUtils.isEmpty(device)) {
                                UserManager.getInstance().getBleDeviceInfoBean().setVersion(device);
                                if (!TextUtils.isEmpty(device)) {
                                    version = device;
                                    // Only the first read, chained from the battery read, asks the
                                    // server about upgrades; the read after a post-upgrade
                                    // reconnect passes false.
                                    if (isNormal) {
                                        requestCanUpgrade();
                                    }
                                    // A case-insensitive match with the target version string
                                    // starts the coupon step, so any connect of an up-to-date
                                    // device requests a coupon.
                                    if ("LUNA 3 PLUS REV D".equalsIgnoreCase(version)) {
                                        handleVersion(version);
                                    }
                                }
                            }
                        }
                        LogUtils2.d("====tvCurrentVersion===" + version);
                    }

                    @Override
                    public void onReadFailure(BleException e) {
                    }
                });

    }

    public void scanAndConnect(BleScanRule bleScanRule, boolean isOAD) {
        BleManager.getInstance().initScanRule(bleScanRule);
        BleManager.getInstance().scanAndConnect(new BleConnectListener() {
            @Override
            public void onScanFinished(BleDevice device) {
                LogUtils2.d("onScanFinished");
                // No device found within the timeout is logged with type "2" when upgrade mode was
                // expected and "4" otherwise, and the matching dialog is shown.
                if (null == device) {
                    LogUtils2.d("scanResult=" + device);
                    if (isOAD) {
                        logOtaUpgrade("0", "2", "重新连接（升级中mac地址）设备");
                        pupDialog(true);
                    } else {
                        logOtaUpgrade("0", "4", "重新连接设备(旧的mac)");
                        pupDialog(false);
                    }
                } else {
                    LogUtils2.d("onScanFinished=" + device.getName() + "isOAD=" + isOAD);
                }
            }

            @Override
            public void onConnectFail(BleDevice device, BleException e) {
                if (isOAD) {
                    logOtaUpgrade("0", "2", "重新连接（升级中mac地址）设备");
                    pupDialog(true);
                } else {
                    logOtaUpgrade("0", "4", "重新连接设备(旧的mac)");
                    pupDialog(false);
                }
            }

            @Override
            public void onStartConnect() {
            }

            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                //需要重新连接更换设备debice
                com.dorrefen.foreoasianapp.helper.BleManager.getInstance().setCurrentDevice(device);
                // The service scan is what sets the upgrade flag on the new device object, so it
                // must run before the isOad check below.
                checkOAD(device, gatt);
                if (device.isOad()) {
                    logOtaUpgrade("1", "2", "重新连接（升级中mac地址）设备");
                    // Moves the bar from 10 to 30 over three seconds and starts flashing when the
                    // value reaches 30.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(10, 30);
                    valueAnimator.setDuration(3000);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int val = Integer.valueOf(animation.getAnimatedValue() + "");
                            setDownloadVideoShareDialogProgress(val);
                            if (val == 30) {
                                LogUtils2.d("onConnectSuccess update");
                                update(device);
                            }
                        }
                    });
                    valueAnimator.start();
                } else {
                    // A normal-mode connect ends the upgrade sequence: progress closes, the
                    // version is read again without an upgrade check, and later disconnects are
                    // handled normally again.
                    downloadDialog.dismiss();
                    readVersion(false);
                    logOtaUpgrade("1", "4", "重新连接设备（旧的mac");
                    reconnecting = false;
                }

            }

            @Override
            public void onDisConnected(boolean isActive, BleDevice device, BluetoothGatt gatt, int status) {
                // Disconnect events from this scan are passed to the helper manager.
                com.dorrefen.foreoasianapp.helper.BleManager.getInstance().onDisconnected(isActive, device);
            }

            @Override
            public void onScanning(BleDevice device) {
            }
        });
    }

    private void handleVersion(String version) {
        if ("LUNA 3 PLUS REV D".equals(version)) {
            // A serial already known is used after 500 ms; otherwise it is read first, and
            // readSerialNumberForOta sends the coupon request when the read succeeds.
            if (!TextUtils.isEmpty(serialNumber)) {
                RxTimer.timerSubscribe(500, aLong -> otaUpgradeSendCoupon(serialNumber));
            } else {
                readSerialNumberForOta();
            }
        } else {
            LogUtils2.d("==========================>hahah ");
            disConnected(bleDevice);
            pupNoRealDialog(false);
        }
    }

    public void checkOAD(BleDevice bleDevice, BluetoothGatt gatt) {
        // The field is replaced by the reconnected device, so later reads, logs and disconnect
        // handling use it.
        this.bleDevice = bleDevice;
        List<BluetoothGattService> serviceList = gatt.getServices();
        for (BluetoothGattService server : serviceList) {
            String tag = server.getUuid().toString();
            // Any service with this UUID marks the device as upgrade mode; the flag is set but
            // never cleared here.
            if (tag.equalsIgnoreCase("f000ffc0-0451-4000-b000-000000000000")) {
                bleDevice.setOad(true);
            }
        }
    }

    private void showDownloadDialog() {
        // Returns early when a dialog already exists, so every later progress update reaches the
        // same dialog; it is never set back to null.
        if (downloadDialog != null) {
            return;
        }
        downloadDialog = new DownloadVideoShareDialog(activity, "升级中，请保持蓝牙连接稳定。");
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setListener(new DownloadVideoShareDialog.DownloadDialogListener() {
            @Override
            public void cancel() {
            }
        });
        //设置回调监听
        downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        downloadDialog.show();
        // The cancel icon is hidden and the hint shown after show(), once the dialog's views
        // exist, so the upgrade cannot be cancelled from here.
        downloadDialog.findViewById(R.id.iv_cancle).setVisibility(View.INVISIBLE);
        downloadDialog.findViewById(R.id.ll_ota_hint).setVisibility(View.VISIBLE);
    }

    private void requestCanUpgrade() {
        if (isFirst) {
            return;
        }
        // The target version string and the version read from the device are sent to the server.
        CanUpgradeBean canUpgradeBean = new CanUpgradeBean("LUNA 3 PLUS REV D", version);
        LogUtils2.d("canUpgradeBean====>" + canUpgradeBean.toString());
        homeAboutBiz.checkCanUpgrade(UserManager.getInstance().getToken(), canUpgradeBean).subscribe(new Subscriber<CanUpgradeRequestBean>() {
            @Override
            public void onNext(CanUpgradeRequestBean canUpgradeRequestBean) {
                LogUtils2.d("==isCanUpgrade===>" + canUpgradeRequestBean.getReturnData().isCanUpgrade());
                if (canUpgradeRequestBean.isResult()) {
                    // Only a successful answer that allows upgrading shows the upgrade icon, sends
                    // the wake-up write and opens the confirm dialog.
                    if (canUpgradeRequestBean.getReturnData().isCanUpgrade()) {
                        otaIcon.setVisibility(View.VISIBLE);
                        openWakeUp();
                        showOtaDialog();
                    }
                }
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.request_error));
            }
        });

    }

    private void logOtaUpgrade(String isSuccess, String type, String result) {
        String deviceCode = DeviceInfoUtils.getDeviceCode();
        int userId = SPrefUtil.getInt("userId", 0);
        // Falls back to the device name when the screen was started without a "prodId" extra.
        String productId = null != prodId ? prodId : bleDevice.getName();
        // isSuccess is "1" or "0"; type is "1" for the mode switch, "2" for the upgrade-mode
        // reconnect, "3" for the flash result and "4" for the normal reconnect.
        AddProductOtaUpgradeLogRequestBean addProductOtaUpgradeLogRequestBean = new AddProductOtaUpgradeLogRequestBean(String.valueOf(DateUtils.currentTimeMillis()), isSuccess,
                "LUNA 3 PLUS REV D", version, deviceCode, productId, "", serialNumber, type, result, userId);
        LogUtils2.d("addProductOtaUpgradeLogRequestBean====>" + addProductOtaUpgradeLogRequestBean.toString());
        List<AddProductOtaUpgradeLogRequestBean> list = new ArrayList<>();
        list.add(addProductOtaUpgradeLogRequestBean);
        homeAboutBiz.uploadOtaLog(UserManager.getInstance().getToken(), list).subscribe(new Subscriber<OtaUpgradeLogBean>() {
            @Override
            public void onNext(OtaUpgradeLogBean otaUpgradeLogBean) {
                if (otaUpgradeLogBean.isResult()) {
                    LogUtils2.d("==OtaUpgradeLogBean===>");
                } else {
                    ToastUtils.showShort(otaUpgradeLogBean.getReturnMsg());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(getResources().getString(R.string.request_error));
            }
        });
    }

    public void otaUpgradeSendCoupon(String serialNumber) {
        loadingDialog.show();
        LogUtils2.d("otaUpgradeSendCoupon===>" + serialNumber + "===NEw_Version===>LUNA 3 PLUS REV D===tvCurrentVersion===>" + version + "===prodId===>" + prodId);
        // The request is made after every matching version read, but the coupon dialog appears
        // only when the server reports success and the upgrade finished on this screen.
        homeAboutBiz.getOtaFinishCoupon(UserManager.getInstance().getToken(), serialNumber, "LUNA 3 PLUS REV D", version, prodId)
                .subscribe(new Subscriber<OTAFinishSendCouponBean>() {
                    @Override
                    public void onNext(OTAFinishSendCouponBean resultData) {
                        LogUtils2.d("==resultData====" + resultData.toString());
                        if (resultData.isSuccess()) {
                            if(upgradeSucceeded){
                                showCouponDialog(resultData.getData());
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.d("==onError====" + e.toString());
                        loadingDialog.dismiss();
                    }
                });
    }

    private OtaFinishDialog couponDialog;

    private void showCouponDialog(OTAFinishSendCouponBean.DataBean dataBean) {
        // The left button closes the coupon and progress dialogs and opens the settings screen
        // with type 1 and index "1"; the right button only closes both.
        couponDialog = new OtaFinishDialog(activity, dataBean);
        couponDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressLeftBtn() {
                couponDialog.dismiss();
                downloadDialog.dismiss();
                Intent intent = new Intent(activity, LunaMini3SettingActivity.class);
                intent.putExtra("LunaType", 1);
                intent.putExtra("prodId", prodId);
                intent.putExtra("initIndex", "1");
                startActivity(intent);

            }

            @Override
            public void pressRightBtn() {
                super.pressRightBtn();
                couponDialog.dismiss();
                downloadDialog.dismiss();
            }
        });
        couponDialog.show();
    }
}
