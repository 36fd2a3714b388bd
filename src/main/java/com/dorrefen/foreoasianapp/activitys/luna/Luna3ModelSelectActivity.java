package com.dorrefen.foreoasianapp.activitys.luna;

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

import com.dorrefen.bleforeo.callback.BleConnectListener;

import com.dorrefen.bleforeo.callback.BleReadCallback2;

import com.dorrefen.bleforeo.callback.BleWriteCallback;

import com.dorrefen.bleforeo.BleManager;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.bleforeo.utils.BleHexUtils;
import com.dorrefen.bleforeo.utils.SerialNumberUtil;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.RadarSearchActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.Luna3OTAActivitDialog;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.OtaFinishDialog;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.UpgradeRebootDialog;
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
import com.dorrefen.foreoasianapp.utils.DateUtils;
import com.dorrefen.foreoasianapp.utils.DensityUtils;
import com.dorrefen.foreoasianapp.utils.DeviceInfoUtils;
import com.dorrefen.foreoasianapp.utils.FileUtils;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.GsonUtil;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.GradualLuna;
import com.dorrefen.foreoasianapp.widget.dialog.CharmValueChangeDialog;
import com.dorrefen.foreoasianapp.widget.dialog.DownloadVideoShareDialog;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.dorrefen.foreoasianapp.widget.dialog.ShareDialogUseYOUMENG;
import com.dorrefen.foreoasianapp.widget.particle.ParticleViewGroup;
import com.umeng.analytics.MobclickAgent;

import app.ble.command.BleCommands;

import com.dorrefen.foreoasianapp.listener.Luna3MenuOnCluckListener;

import app.listener.SimpleDialogListener;

import com.dorrefen.bleforeo.scan.BleScanRule;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * Relies on BaseActivity for the activity reference, the shared loadingDialog and the
 * onDeviceDisconnect hook that starts reconnection during an upgrade.
 */
public class Luna3ModelSelectActivity extends BaseActivity {

    private static String TAG = Luna3ModelSelectActivity.class.getSimpleName();
    private GradualLuna gradualView;
    /**
     * Last battery level read from the device. It stays 0 until a read succeeds, and the upgrade
     * dialog's start button needs at least 30, so that button does nothing until a read succeeds.
     */
    private int batteryLevel = 0;
    private UpgradeRebootDialog pupDialog;

    /**
     * Only one updater is referenced at a time: update() stops the previous one before creating
     * the next, and onDestroy stops the last one.
     */
    private FirmwareUpdater otaUpgrader;
    private BleDevice bleDevice;
    private ImageView otaIcon;

    /**
     * Set when the enable command is sent from this screen. It makes onProgress scale firmware
     * progress into 30–100, because 0–30 is already filled by the mode-switch and reconnect
     * animations.
     */
    private boolean changingToOta = false;
    /**
     * Set by a successful flash so that the next disconnect reconnects by the original MAC instead
     * of the OAD name. It is cleared once that reconnection succeeds.
     */
    private boolean otaFinished = false;
    /**
     * Gate for the coupon dialog: coupon responses lead to a dialog only after an upgrade has
     * succeeded in this screen.
     */
    private boolean otaSuccess = false;
    private DownloadVideoShareDialog otaProgressDialog;

    /**
     * Firmware revision text read from the device. While it is empty, startOtaFlow refuses to go
     * on and goLuna3Setting restarts the read chain.
     */
    private String currentVersion;

    private String serialNumber;
    /**
     * Attempt counters for three retry loops: serialReadCount for serial reads on the coupon path
     * (limit 3), chipReadCount for the open-time serial-plus-chip chain (limit 3, checked in
     * retryOrDisconnect) and reconnectCount for battery reads (at most four). None of them is
     * reset.
     */
    private int serialReadCount;
    private int chipReadCount = 0;
    private int reconnectCount;
    private HomeAboutBiz homeBiz;

    private ParticleViewGroup particleView;
    private Subscription subscription;
    /**
     * Comes from the "isFirst" intent extra. When it is true, checkCanUpgrade returns before
     * sending any request.
     */
    private boolean isFirstConnect;

    private String prodId;
    /**
     * Hosts the ten-second redraw loop from initView and the 500 ms chain restarts from
     * retryOrDisconnect; onDestroy removes all of them at once.
     */
    final Handler handler = new Handler();
    private ImageView prodIcon;
    private LinearLayout warnLayout;
    private TopBarManager titleBar;

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luna3_model_select);
        homeBiz = new HomeAboutBiz(activity);
        initTitleBar();
        initView();

        // Runs after initView because it binds the OTA icon click and may call update(), and both
        // need the views already looked up.
        checkDeviceAndStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().sendEmptyCommand();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch that carries "isShow"=true reveals the share button in the title bar; a
        // missing extra hides it again.
        boolean isShow = intent.getBooleanExtra("isShow", false);
        initShareButton(isShow);
    }

    private void checkDeviceAndStart() {
        bleDevice = com.dorrefen.foreoasianapp.helper.BleManager.getInstance().getCurrentDevice();
        // With no current device the screen shows a disconnect toast and closes. The OTA icon is
        // still bound afterwards, since the view already exists from initView.
        if (bleDevice != null) {
            checkOtaStatus();
        } else {
            ToastUtils.showShort("设备断开连接");
            finish();
        }
        bindOtaIconClick();
    }

    /**
     * 检查设备可升级的状态
     */
    private void checkOtaStatus() {
        // A device already exposing the OAD service goes straight to flashing. Otherwise the
        // serial read starts the authenticity chain, loadModeOptions fetches the menu data, and
        // the battery read chains into the version read and the server upgrade check.
        if (this.bleDevice.isOad()) {
            LogUtils2.log("checkOATStatus update");
            // update
            update(bleDevice);
        } else {
            // 读取序列号
            readSerialNumberFirst();
            // 获取模式modeOptions
            loadModeOptions();
            // 顺便读取电量
            readBatteryLevel();
        }
    }

    /**
     * 读取电量
     */
    private void readBatteryLevel() {
        // Counts every attempt, retries included. With the limit below, a read that keeps failing
        // runs at most four times, one second apart: counts 1, 2 and 3 retry, and count 4 stops.
        reconnectCount++;
        // Standard Bluetooth Battery Service and its Battery Level characteristic.
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().addReadJob(bleDevice, "0000180f-0000-1000-8000-00805f9b34fb", "00002a19-0000-1000-8000-00805f9b34fb", new BleReadCallback2() {
            @Override
            public void onRead(byte[] data) {
                if (data != null) {
                    String battaryStr = BleHexUtils.toHex(data);
                    // The bytes are turned into hex text and parsed in base 16, so a single byte
                    // 0x4B gives 75.
                    Integer currentBatteryLevel = Integer.parseInt(battaryStr.trim(), 16);
                    LogUtils2.log("====battery===" + currentBatteryLevel);
                    batteryLevel = currentBatteryLevel;
                }
                // Runs even when data is null, so the version read and the server upgrade check
                // follow every completed battery read.
                readFirmwareVersion(true);
                LogUtils2.log("====battery===" + batteryLevel);
            }

            @Override
            public void onReadFailure(BleException exception) {
                LogUtils2.log("====battery失败===" + exception);
                if (reconnectCount <= 3) {
                    RxTimer.timerSubscribe(1000, this::retryReadBattery);
                }
            }

            private void retryReadBattery(Object o) {
                readBatteryLevel();
            }
        });
    }


    /**
     * 读取固件版本号
     */
    private void readFirmwareVersion(boolean isCheck) {
        // Standard Device Information service, Software Revision String characteristic. The bytes
        // become text in the platform's default charset.
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().addReadJob(bleDevice, "0000180a-0000-1000-8000-00805f9b34fb", "00002a28-0000-1000-8000-00805f9b34fb", new BleReadCallback2() {
            @Override
            public void onRead(byte[] data) {
                if (data != null) {
                    String version = new String(data);
                    if (!StringUtils.isEmpty(version)) {
                        // The version is kept both in the shared device info bean and in
                        // currentVersion.
                        UserManager.getInstance().getBleDeviceInfoBean().setVersion(version);
                        if (!TextUtils.isEmpty(version)) {
                            currentVersion = version;
                            // isCheck is true only for the read chained from the battery read. The
                            // reconnect after an upgrade passes false, so the server check is not
                            // repeated.
                            if (isCheck) { // 请求ota后台检查是否可升级
                                checkCanUpgrade();
                            }
                            // When the device already reports the target revision (compared
                            // ignoring case), the coupon flow starts. The coupon dialog itself
                            // appears only if otaSuccess is set.
                            if ("LUNA 3 REV.F".equalsIgnoreCase(currentVersion)) {
                                handleVersionResult(currentVersion);
                            }
                        }
                    }
                }
                LogUtils2.log("====tvCurrentVersion===" + currentVersion);
            }

            @Override
            public void onReadFailure(BleException exception) {
                LogUtils2.log("====onReadFailure===" + exception.toString());
            }

        });
    }


    /**
     * Ota点击
     */
    private void bindOtaIconClick() {
        otaIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOtaDialog();
            }
        });
    }

    /**
     * Ota检查
     */
    private void checkCanUpgrade() {
        // An early return here means nothing in this path reveals the OTA icon or opens the
        // upgrade dialog on a first connect.
        if (isFirstConnect) {
            return;
        }
        // The request sends the fixed target revision together with the version just read. A
        // positive answer reveals the OTA icon, sends the wake-up command and opens the upgrade
        // dialog at once.
        CanUpgradeBean canUpgradeBean = new CanUpgradeBean("LUNA 3 REV.F", currentVersion);
        LogUtils2.log("canUpgradeBean====>" + canUpgradeBean.toString());
        homeBiz.checkCanUpgrade(UserManager.getInstance().getToken(), canUpgradeBean).subscribe(new Subscriber() {
            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.request_error));
            }

            @Override
            public void onNext(Object o) {
                handleCanUpgrade((CanUpgradeRequestBean) o);
            }

            public void handleCanUpgrade(CanUpgradeRequestBean canUpgradeRequestBean) {
                LogUtils2.log("==isCanUpgrade===>" + canUpgradeRequestBean.getReturnData().isCanUpgrade());
                // Both the overall result and the canUpgrade flag must be true; any other answer
                // leaves the screen unchanged.
                if (canUpgradeRequestBean.isResult() && canUpgradeRequestBean.getReturnData().isCanUpgrade()) {
                    otaIcon.setVisibility(View.VISIBLE);
                    sendOtaEnable();
                    showOtaDialog();
                }
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }

        });
    }


    private Luna3OTAActivitDialog otaDialog;

    /**
     * 弹出Ota升级弹窗
     */
    private void showOtaDialog() {
        // A new dialog is built on each call with the battery level of that moment. The field
        // keeps the latest one so that onDestroy can dismiss it.
        otaDialog = new Luna3OTAActivitDialog(activity, batteryLevel);
        otaDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressLeftBtn() {
                // Below 30 the press is ignored and the dialog stays open. For example,
                // batteryLevel 25 does nothing and 30 starts the flow.
                if (batteryLevel >= 30) {
                    otaDialog.dismiss();
                    startOtaFlow();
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

    private OtaFinishDialog couponDialog;

    private void showCouponDialog(OTAFinishSendCouponBean.DataBean dataBean) {
        // Either button also dismisses otaProgressDialog. That dialog exists here because
        // otaSuccess is only set inside update(), which creates it first.
        couponDialog = new OtaFinishDialog(activity, dataBean);
        couponDialog.setOnSurePressListener(new SimpleDialogListener() {

            @Override
            public void pressLeftBtn() {
                couponDialog.dismiss();
                otaProgressDialog.dismiss();
                // The left button opens the settings screen with LunaType 2 and initIndex "1";
                // goLuna3Setting sends the same type for revisions outside A to E.
                Intent intent = new Intent(activity, LunaMini3SettingActivity.class);
                intent.putExtra("LunaType", 2);
                intent.putExtra("prodId", prodId);
                intent.putExtra("initIndex", "1");
                startActivity(intent);
            }

            @Override
            public void pressRightBtn() {
                super.pressRightBtn();
                couponDialog.dismiss();
                otaProgressDialog.dismiss();
            }
        });
        couponDialog.show();

    }

    /**
     * 是否还连着呢？
     */
    private boolean isDeviceConnected() {
        // Uses the library BleManager, not the app helper of the same name that queues the reads
        // and writes.
        return BleManager.getInstance().isConnected(bleDevice);
    }

    /**
     * 开始升级流程
     */
    private void startOtaFlow() {
        // There are three cases: a device already in OAD mode is flashed at once, a missing
        // version only produces a toast, and otherwise the device is first switched into upgrade
        // mode.
        showOtaProgressDialog();
        if (bleDevice.isOad()) {
            LogUtils2.log("tocheckVersion update");
            update(bleDevice);
        } else if (TextUtils.isEmpty(currentVersion)) {
            ToastUtils.showLong("未获取到版本号，请重新连接");
        } else {
            changeA2B();
        }
    }

    /**
     * 进入升级状态
     */

    public void changeA2B() {
        // Set before the write so that every later progress report from the updater is scaled into
        // the 30–100 range.
        changingToOta = true;
        // The enable command goes to a characteristic of the fff0 service. A successful write logs
        // stage 1, then marks the device OAD locally, so when the link drops onDeviceDisconnect
        // calls reConnect(true).
        byte[] a2b = BleCommands.buildEnableCommand();
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().addWriteJob(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a08-0000-1000-8000-00805f9b34fb", a2b, new BleWriteCallback() {
            @Override
            public void onWrite(int current, int total, byte[] justWrite) {
                logOtaUpgrade("1", "1", "切换设备到升级状态");
                bleDevice.setOad(true);
                // Moves the bar from 0 to 10 over three seconds to fill the wait before the
                // reconnection. Because of the guard in setDownloadVideoShareDialogProgress, it
                // can only raise the bar.
                ValueAnimator mAnimator = ValueAnimator.ofInt(0, 10);
                mAnimator.setDuration(3000);
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int cuat = Integer.valueOf(animation.getAnimatedValue() + "");
                        setDownloadVideoShareDialogProgress(cuat);
                    }
                });
                mAnimator.start();
            }

            @Override
            public void onWriteFailure(BleException exception) {
                // Logs stage 1 as failed and closes the loading and progress dialogs, leaving the
                // user on this screen.
                logOtaUpgrade("0", "1", "切换设备到升级状态");
                dismissLoading();
                otaProgressDialog.dismiss();
            }
        });
    }


    /**
     * Keeps the bar from moving backwards: a lower value, such as a late 10 from an animation
     * after flashing has reported 40, is ignored. otaProgressDialog must already exist.
     */
    public void setDownloadVideoShareDialogProgress(int progress) {
        if (progress > otaProgressDialog.getProgress()) {
            otaProgressDialog.setProgress(progress);
        }
    }

    /**
     * 重新连接设备
     *
     * @param isOAD
     */
    public void reConnect(final boolean isOAD) {
        String mDeviceMac = null;
        if (isOAD) {
            // In OAD mode the name filter is looked up in FirmwareUpdater.MAC_BY_PRODUCT under the
            // device MAC. Otherwise it stays null and only the MAC filter is set.
            mDeviceMac = FirmwareUpdater.MAC_BY_PRODUCT.get(bleDevice.getMac());
        } else {
            mDeviceMac = null;
        }
        // Scans for up to 60 seconds with autoConnect off and no service-UUID filter.
        BleScanRule bleScanRule = new BleScanRule.Builder().setServiceUuids(null).setDeviceMac(true, bleDevice.getMac())
                .setDeviceName(mDeviceMac)
                .setAutoConnect(false)
                .setScanTimeOut(60000)
                .build();
        LogUtils2.log("mDeviceMac=" + mDeviceMac + "isOAD=" + isOAD);
        scanAndConnect(bleScanRule, isOAD);
    }

    /**
     * 扫描并试图连接重新连接
     *
     * @param bleScanRule
     * @param isOAD
     */
    public void scanAndConnect(BleScanRule bleScanRule, final boolean isOAD) {
        // Results of the scan and the connection arrive at the listener registered just after, and
        // that listener drives the rest of the upgrade.
        BleManager.getInstance().scan(bleScanRule);
        BleManager.getInstance().setScanAndConnectListener(new BleConnectListener() {
            @Override
            public void onScanStart() {
                LogUtils2.log("开始重新连接");
            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                LogUtils2.log("onScanFinished");
                // A null result means no matching device was found. The failure is logged as stage
                // 2 (OAD reconnect) or stage 4 (original-MAC reconnect), and the reboot dialog
                // opens with the matching flag.
                if (scanResult == null) {
                    LogUtils2.log("scanResult=" + scanResult);
                    if (isOAD) {
                        logOtaUpgrade("0", "2", "重新连接（升级中mac地址）设备");
                        pupDialog(true);
                    } else {
                        logOtaUpgrade("0", "4", "重新连接设备(旧的mac)");
                        pupDialog(false);
                    }
                } else {
                    LogUtils2.log("onScanFinished=" + scanResult.getMac() + "isOAD=" + isOAD);
                }
            }

            @Override
            public void onReconnectStart(BleDevice bleDevice) {
            }

            @Override
            public void onConnectFailure(BleDevice scanResult, BleException exception) {
                // A failed connection is handled exactly like an empty scan result.
                if (isOAD) {
                    logOtaUpgrade("0", "2", "重新连接（升级中mac地址）设备");
                    pupDialog(true);
                } else {
                    logOtaUpgrade("0", "4", "重新连接设备(旧的mac)");
                    pupDialog(false);
                }
            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, final int status) {
                // The app helper is told about the new connection before checkOAD replaces this
                // screen's bleDevice with the reconnected instance.
                com.dorrefen.foreoasianapp.helper.BleManager.getInstance().onConnected(bleDevice);
                checkOAD(bleDevice, gatt);
                LogUtils2.log("重新连接成功");
                // After checkOAD, a device that exposes the OAD service takes the flashing branch.
                if (bleDevice.isOad()) {
                    logOtaUpgrade("1", "2", "重新连接（升级中mac地址）设备");
                    // Fills the bar from 10 to 30 over three seconds and calls update() only on
                    // the value 30. A ValueAnimator delivers that value as its final frame, so
                    // flashing starts once per successful reconnection.
                    ValueAnimator mAnimator = ValueAnimator.ofInt(10, 30);
                    mAnimator.setDuration(3000);
                    mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int cuat = Integer.valueOf(animation.getAnimatedValue() + "");
                            setDownloadVideoShareDialogProgress(cuat);
                            if (cuat == 30) {
                                LogUtils2.log("onConnectSuccess update");
                                update(bleDevice);
                            }
                        }
                    });
                    mAnimator.start();
                } else {
                    // This branch handles a reconnect in normal mode after an upgrade. The bar
                    // closes, the version is re-read without the server check (a match with the
                    // target revision leads to the coupon), and otaFinished is cleared so the next
                    // drop is no longer treated as post-upgrade.
                    otaProgressDialog.dismiss();
                    readFirmwareVersion(false);
                    logOtaUpgrade("1", "4", "重新连接设备(旧的mac)");
                    otaFinished = false;
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                com.dorrefen.foreoasianapp.helper.BleManager.getInstance().onDisconnected(isActiveDisConnected, device);
            }

            @Override
            public void onScanStop(boolean isScanTimeOut) {
            }
        });
    }


    /**
     * 处理版本号结果
     *
     * @param versionResult
     */
    private void handleVersionResult(String versionResult) {
        // Only the exact target revision leads on. With a known serial the coupon is requested at
        // once; otherwise readSerialNumber fetches the serial and requests the coupon itself. Any
        // other string disconnects and shows the single-button contact dialog.
        if ("LUNA 3 REV.F".equals(versionResult)) {
            if (!TextUtils.isEmpty(serialNumber)) {
                otaUpgradeSendCoupon(serialNumber);
            } else {
                readSerialNumber();
            }
        } else {
            LogUtils2.log("==========================>hahah ");
            disConnected(bleDevice);
            pupNoRealDialog(false);
        }

    }


    /**
     * 检查设备是否带有OAD服务
     *
     * @param bleDevice
     * @param gatt
     */
    public void checkOAD(BleDevice bleDevice, BluetoothGatt gatt) {
        // Adopts the reconnected device as this screen's device. It sets the OAD flag when the
        // f000ffc0 service is present and never clears the flag here.
        this.bleDevice = bleDevice;
        List<BluetoothGattService> serviceList = gatt.getServices();
        for (int i = 0; i < serviceList.size(); i++) {
            BluetoothGattService oneService = serviceList.get(i);
            String oneServiceUUID = oneService.getUuid().toString();
            if (oneServiceUUID.equalsIgnoreCase("f000ffc0-0451-4000-b000-000000000000")) {
                bleDevice.setOad(true);
            }
        }
    }

    public void update(BleDevice bleDevice) {
        // The device must be connected. If it is not, stage 3 is logged as failed and the method
        // returns, leaving any progress dialog as it is.
        boolean isConnected = BleManager.getInstance().isConnected(bleDevice);
        if (!isConnected) {
            LogUtils2.log("update NoConnected=" + bleDevice.getMac());
            logOtaUpgrade("0", "3", "升级失败");
            return;
        } else {
            LogUtils2.log("update bleDevice " + bleDevice.getMac());
        }
        showOtaProgressDialog();
        // Each call copies the bundled firmware image from raw resources into the download
        // library's default save directory, then checks that the file exists before flashing.
        String otaFileDirectory = FileDownloadUtils.getDefaultSaveRootPath();
        File f = new File(otaFileDirectory, "luna3_rev_f_svn2484_ota_20191101.bin");
        FileUtils.copyRawResource(activity, R.raw.luna3_rev_f_svn2484_ota_20191101, f);
        if (!f.exists()) {
            ToastUtils.showLong("固件包不存在");
            return;
        }
        // The persisted flag from an earlier failed run is handed to the updater. onFailure sets
        // it, and nothing in this class clears it.
        boolean oatFailureFlag = SPrefUtil.getBoolean("ota_failure_flag", false);
        LogUtils2.log("update otaFailureFlag=" + oatFailureFlag);
        // Any updater still referenced is stopped before a new one replaces it, including when
        // onFailure calls update() again.
        if (otaUpgrader != null) {
            otaUpgrader.setStopped(true);
        }
        otaUpgrader = new FirmwareUpdater();
        otaUpgrader.setOtaFailureFlag(oatFailureFlag).startUpdate(f, bleDevice, new FirmwareUpdater.UpdateListener() {
            @Override
            public void onSuccess() {
                // Hides the OTA icon and sets otaFinished and otaSuccess. The next disconnect then
                // reconnects by the original MAC, and that path ends in the coupon request.
                otaIcon.setVisibility(View.GONE);
                otaFinished = true;
                otaSuccess = true;
                LogUtils2.log("更新成功后重连");
                logOtaUpgrade("1", "3", "升级成功");
            }

            @Override
            public void onFailure(int delayTime) {
                LogUtils2.log("runOADFail delayTime=" + delayTime);
                SPrefUtil.putBoolean("ota_failure_flag", true);
                // A failure reported with FirmwareUpdater.DEFAULT_DELAY_TIME restarts update() at
                // once. Any other delay ends the upgrade: stage 3 is logged as failed, the bar
                // closes and the reboot dialog opens in active mode.
                if (delayTime == FirmwareUpdater.DEFAULT_DELAY_TIME) {
                    LogUtils2.log("runOADFail update");
                    update(bleDevice);
                } else {
                    logOtaUpgrade("0", "3", "升级失败");
                    LogUtils2.log("升级失败");
                    otaProgressDialog.dismiss();
                    pupDialog(true);
                }
            }

            @Override
            public void onProgress(int i) {
                // Scaling example: with changingToOta set, updater progress 0 shows 30, 50 shows
                // 65 and 100 shows 100. When update() was reached directly on a device already in
                // OAD mode, the raw value is shown.
                if (changingToOta) {
                    setDownloadVideoShareDialogProgress((int) (30 + i * 0.7));
                } else {
                    setDownloadVideoShareDialogProgress(i);
                }
            }
        });
    }

    /**
     * 升级日志上报
     *
     * @param isSuccess
     * @param progress
     * @param reason
     */
    private void logOtaUpgrade(String isSuccess, String progress, String reason) {
        // Each call posts a list holding one record. isSuccess is "1" or "0", progress is the
        // stage (1 mode switch, 2 OAD reconnect, 3 flashing, 4 original-MAC reconnect), and reason
        // is a readable label.
        long otaConnectTime = DateUtils.currentTimeMillis();
        String otaDeviceId = DeviceInfoUtils.getDeviceId(); //设备id
        int userId = SPrefUtil.getInt("userId", 0);
        // Falls back to the device MAC when the intent carried no prodId.
        String productId = prodId == null ? bleDevice.getMac() : prodId;
        AddProductOtaUpgradeLogRequestBean addProductOtaUpgradeLogRequestBean = new AddProductOtaUpgradeLogRequestBean(String.valueOf(otaConnectTime),
                isSuccess, "LUNA 3 REV.F",
                currentVersion,
                otaDeviceId,
                productId,
                "",
                serialNumber,
                progress, reason, userId);
        LogUtils2.log("addProductOtaUpgradeLogRequestBean====>" + addProductOtaUpgradeLogRequestBean.toString());

        List<AddProductOtaUpgradeLogRequestBean> list = new ArrayList<>();
        list.add(addProductOtaUpgradeLogRequestBean);

        // A failed upload only produces a toast; the upgrade flow never waits for this request.
        homeBiz.uploadOtaLog(UserManager.getInstance().getToken(), list).subscribe(new Subscriber() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(getResources().getString(R.string.request_error));
            }

            @Override
            public void onNext(Object o) {
                handleLogResult((OtaUpgradeLogBean) o);
            }

            public void handleLogResult(OtaUpgradeLogBean otaUpgradeLogBean) {
                if (otaUpgradeLogBean.isResult()) {
                    LogUtils2.log("==OtaUpgradeLogBean===>" + otaUpgradeLogBean);
                } else {
                    ToastUtils.showShort(otaUpgradeLogBean.getReturnMsg());
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void showOtaProgressDialog() {
        // The dialog is created once and reused. After the first call a dismissed dialog is shown
        // again from zero, and a showing one is left as it is. It cannot be cancelled by the
        // user.
        if (otaProgressDialog != null) {
            if (!otaProgressDialog.isShowing()) {
                otaProgressDialog.setProgress(0);
                otaProgressDialog.show();
            }
            return;
        }
        otaProgressDialog = new DownloadVideoShareDialog(activity, "升级中，请保持蓝牙连接稳定。");
        otaProgressDialog.setCanceledOnTouchOutside(false);
        otaProgressDialog.setCancelable(false);
        otaProgressDialog.setCanceledOnTouchOutside(false);
        otaProgressDialog.setListener(new DownloadVideoShareDialog.DownloadDialogListener() {
            @Override
            public void cancel() {
            }
        });
        otaProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        otaProgressDialog.show();
        otaProgressDialog.findViewById(R.id.ll_ota_hint).setVisibility(View.VISIBLE);
        otaProgressDialog.findViewById(R.id.iv_cancle).setVisibility(View.INVISIBLE);
    }

    private void updateWarnVisibility() {
        // The warn layout shows for the four ids ending in T and is hidden for the other ids
        // handled in initView's branches. For example, "F9113" hides it and "f911t" shows it,
        // since matching ignores case.
        if ("F911T".equalsIgnoreCase(prodId)
                || "F915T".equalsIgnoreCase(prodId)
                || "F914T".equalsIgnoreCase(prodId)
                || "F057T".equalsIgnoreCase(prodId)) {
            warnLayout.setVisibility(View.VISIBLE);
        } else {
            warnLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void showWarnLayout() {
        warnLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        particleView = findViewById(R.id.pv_view);
        warnLayout = findViewById(R.id.ll_luna3_warn);
        prodIcon = findViewById(R.id.iv_luna3_icon);
        otaIcon = findViewById(R.id.ota_icon);
        gradualView = findViewById(R.id.gradual);
        // Every ten seconds the gradient view is looked up again and forced to lay out and redraw.
        // The runnable reposts itself, so the loop runs until onDestroy clears the handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gradualView = findViewById(R.id.gradual);
                gradualView.requestLayout();
                gradualView.invalidate();
                handler.postDelayed(this, 10 * 1000);
            }
        }, 10 * 1000);//延迟10s，再调用此方法

        // prodId picks one of four product images. An unknown or missing id gets the first image
        // and leaves the warn layout at its layout default.
        prodId = getIntent().getStringExtra("prodId");
        isFirstConnect = getIntent().getBooleanExtra("isFirst", false);
        if ("F9113".equalsIgnoreCase(prodId) || "F911T".equalsIgnoreCase(prodId)) {
            ImageLoader2.load(activity, R.drawable.luna3_fen_big_img, prodIcon);
            updateWarnVisibility();
        } else if ("F9151".equalsIgnoreCase(prodId) || "F915T".equalsIgnoreCase(prodId)) {
            ImageLoader2.load(activity, R.drawable.luna3_zi_big_img, prodIcon);
            updateWarnVisibility();
        } else if ("F9144".equalsIgnoreCase(prodId) || "F914T".equalsIgnoreCase(prodId)) {
            ImageLoader2.load(activity, R.drawable.luna3_lan_big_img, prodIcon);
            updateWarnVisibility();
        } else if ("F057A".equalsIgnoreCase(prodId) || "F057T".equalsIgnoreCase(prodId)) {
            ImageLoader2.load(activity, R.drawable.luna3_hong_big_img, prodIcon);
            updateWarnVisibility();
        } else {
            ImageLoader2.load(activity, R.drawable.luna3_fen_big_img, prodIcon);
        }

        particleView.setItemClickListener(new Luna3MenuOnCluckListener() {
            @Override
            public void onClick(int position) {
                // Without mode data a tap only starts another load and opens nothing; the user has
                // to tap again once the data has arrived.
                if (modeOptions == null) {
                    loadModeOptions();
                } else {
                    Map<String, String> map = new HashMap<String, String>();
                    // Positions 0–3 put a mode title in the analytics event. Any other position
                    // sends the event with an empty map but still opens the play screen.
                    if (position == 0) {
                        map.put("MassageName", getResources().getString(R.string.luna3_model1_title));
                    } else if (position == 1) {
                        map.put("MassageName", getResources().getString(R.string.luna3_model2_title));
                    } else if (position == 2) {
                        map.put("MassageName", getResources().getString(R.string.luna3_model3_title));
                    } else if (position == 3) {
                        map.put("MassageName", getResources().getString(R.string.luna3_model4_title));
                    }
                    MobclickAgent.onEvent(activity, "Luna3.Connect.GotoMassage", map);
                    Intent intent = new Intent(activity, Luna3ModelPlayActivity.class);
                    intent.putExtra("position", position);
                    // The play screen receives the whole option list together with the tapped
                    // index.
                    intent.putExtra("luna3Option", modeOptions);
                    startActivity(intent);
                }
            }
        });
    }

    private void initTitleBar() {
        View decorView = findViewById(R.id.title_bar);
        titleBar = new TopBarManager(this, decorView);
        // The back arrow acts like the system back key. The share button starts hidden and only
        // onNewIntent can show it.
        titleBar.setLeftBackIcon(true, v -> onBackClick(v));
        titleBar.setTitleStyled(true, "请选择塑颜操模式", getResources().getColor(R.color.white));
        titleBar.setLeftBackWhite();
        initShareButton(false);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }


    private void initShareButton(boolean showShare) {
        titleBar.setRightButton(showShare, getResources().getDrawable(R.drawable.icon_luna3_share, null), "", v -> onShareClick(v));
    }

    private void onShareClick(View v) {
        getShare();
    }

    public void start_new_page(View view) {
        MobclickAgent.onEvent(activity, "Luna3.Connect.Clean");
        startActivity(new Intent(this, Luna3OffLineDescActivity.class));
    }

    private void sendOtaEnable() {
        boolean b = true;
        // Reached only after the server reports that an upgrade is available. It writes the
        // wake-up command built with flag true to the 0a0d characteristic, and both write outcomes
        // are ignored.
        byte[] buildWakeUpCommand = BleCommands.buildWakeUpCommand(b);
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().addWriteJob(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a0d-0000-1000-8000-00805f9b34fb", buildWakeUpCommand, new BleWriteCallback() {

            @Override
            public void onWrite(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
            }
        });
    }

    /**
     * 读取序列号
     */
    private void readSerialNumber() {
        // Up to three attempts while the decoded serial is empty: counts 1 and 2 retry, and count
        // 3 shows the toast. A read failure goes to retryOrDisconnect instead, which restarts the
        // open-time chain.
        serialReadCount++;
        String serviceUuid = "0000fff0-0000-1000-8000-00805f9b34fb";
        String chrUuid = "00000a05-0000-1000-8000-00805f9b34fb";
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().addReadJob(bleDevice, serviceUuid, chrUuid, new BleReadCallback2() {
            @Override
            public void onRead(byte[] data) {
                if (data != null) {
                    String serialStr = BleHexUtils.toHex(data);
                    // The hex text loses its last two characters, one byte, before decoding. For
                    // example, 8 bytes give 16 hex characters and the first 14 are decoded.
                    String sn = SerialNumberUtil.decode(serialStr.substring(0, serialStr.length() - 2));
                    LogUtils2.log(TAG, "读取 成功 serialNumber:" + sn + "==count=" + serialReadCount);
                    if (!StringUtils.isEmpty(sn)) {
                        serialNumber = sn;
                        // Unlike readSerialNumberFirst, a good serial here leads straight to the
                        // coupon request.
                        otaUpgradeSendCoupon(serialNumber);
                        UserManager.getInstance().getBleDeviceInfoBean().setSn(sn);
                    } else {
                        if (serialReadCount < 3) {
                            LogUtils2.log(TAG, "读取 serialNumber:" + serialReadCount);
                            readSerialNumber();
                        } else {
                            ToastUtils.showLong("sn获取失败");
                        }
                    }
                }
            }

            @Override
            public void onReadFailure(BleException exception) {
                retryOrDisconnect(bleDevice);
            }
        });
    }


    /**
     * 读取序列号 ； 连接时做真假设备判断 ; 读取 chipId启动流程
     */
    private void readSerialNumberFirst() {
        // Counts every call, restarts from retryOrDisconnect included, so it limits the whole
        // serial-plus-chip chain to three runs.
        chipReadCount++;
        String serviceUuid = "0000fff0-0000-1000-8000-00805f9b34fb";
        String chrUuid = "00000a05-0000-1000-8000-00805f9b34fb";
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().addReadJob(bleDevice, serviceUuid, chrUuid, new BleReadCallback2() {
            @Override
            public void onRead(byte[] data) {
                if (data != null) {
                    String serialStr = BleHexUtils.toHex(data);
                    String sn = SerialNumberUtil.decode(serialStr.substring(0, serialStr.length() - 2));
                    LogUtils2.log(TAG, "addReadQueue 成功 serialNumber:" + sn);
                    if (!StringUtils.isEmpty(sn)) {
                        serialNumber = sn;
                        UserManager.getInstance().getBleDeviceInfoBean().setSn(sn);
                        // The chip ID is read only after the serial is stored, because the
                        // authenticity check in readChipId needs both values in the shared bean.
                        readChipId(bleDevice);
                    } else {
                        retryOrDisconnect(bleDevice);
                    }
                }
            }

            @Override
            public void onReadFailure(BleException exception) {
                retryOrDisconnect(bleDevice);
            }
        });
    }


    /**
     * 读取芯片id 启动流程
     */
    private void readChipId(BleDevice bleDevice) {
        String serviceUuid = "0000fff0-0000-1000-8000-00805f9b34fb";
        String chrUuid = "00000a07-0000-1000-8000-00805f9b34fb";
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().addReadJob(bleDevice, serviceUuid, chrUuid, new BleReadCallback2() {
            @Override
            public void onRead(byte[] data) {
                if (data != null) {
                    String chipStr = BleHexUtils.toHex(data);
                    LogUtils2.log(TAG, "chipId:" + chipStr);
                    if (!StringUtils.isEmpty(chipStr)) {
                        UserManager.getInstance().getBleDeviceInfoBean().setChipId(chipStr);
                        BleDeviceInfoBean bleDeviceInfoBean = UserManager.getInstance().getBleDeviceInfoBean();
                        //本地判断真伪
                        if (!TextUtils.isEmpty(bleDeviceInfoBean.getChipId()) && !TextUtils.isEmpty(bleDeviceInfoBean.getSn())) {
                            String realDeviceTag = SPrefUtil.getString("real_device");
                            // real_device and demo_device are '|'-joined chip-ID lists in
                            // preferences, tested with contains, which is a substring test. For
                            // example, real_device "|A1|B2" with chip B2 counts as a known device
                            // and no request is sent; the warning still shows if demo_device
                            // contains B2.
                            if (StringUtils.isNotEmpty(realDeviceTag) && StringUtils.isNotEmpty(bleDeviceInfoBean.getChipId()) && realDeviceTag.contains(bleDeviceInfoBean.getChipId())) {
                                LogUtils2.log("本地有真设备");

                                String demoDeviceTag = SPrefUtil.getString("demo_device");
                                if (!TextUtils.isEmpty(demoDeviceTag) && demoDeviceTag.contains(bleDeviceInfoBean.getChipId())) {
                                    showWarnLayout();
                                }
                            } else {
                                LogUtils2.log("tag为null的时候，本地没有真设备");
                                // Chips not in the list are checked by the server. The current
                                // list is passed along so that a confirmed chip can be appended to
                                // it.
                                verifyRealDevice(realDeviceTag, bleDeviceInfoBean.getChipId(), bleDeviceInfoBean.getSn());
                            }
                        } else {
                            pupNoRealDialog(true);
                        }
                    } else {
                        retryOrDisconnect(bleDevice);
                    }
                }
            }
            @Override
            public void onReadFailure(BleException exception) {
                retryOrDisconnect(bleDevice);
            }
        });
    }

    private void disconnectDevice(BleDevice bleDevice) {
        BleManager.getInstance().disconnect(bleDevice);
    }

    private void retryOrDisconnect(BleDevice bleDevice) {
        // After three runs of readSerialNumberFirst the device is given up: if it is still
        // connected the two-button dialog opens and a failure report is sent, and it is
        // disconnected either way. Earlier attempts restart the chain after 500 ms.
        if (chipReadCount >= 3) {
            if (isDeviceConnected()) {
                pupNoRealDialog(true);
                saveFailureLog(bleDevice);
            }
            disconnectDevice(bleDevice);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    readSerialNumberFirst();
                }
            }, 500);
        }
    }


    public void saveFailureLog(BleDevice bleDevice) {
        String mac = bleDevice.getMac(); // 产品的mac地址
        //上报日志
        String snStr = mac;
        homeBiz.submitFive(UserManager.getInstance().getToken(), UserManager.getInstance().getUserBean().getMobile(), DeviceInfoUtils.getDeviceId(), snStr, DeviceInfoUtils.getDeviceModel()).subscribe(new Subscriber() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleSaveResult((ResultData) o);
            }

            public void handleSaveResult(ResultData resultData) {

            }

            @Override
            public void onCompleted() {
            }
        });
    }


    /**
     * 判断设备是真设备还是假设备
     *
     * @param chipId
     */
    private void verifyRealDevice(String realDeviceTag, String chipId, String sn) {
        LogUtils2.log("MainActivity", "判断设备真伪");
        homeBiz.verifyDevice(UserManager.getInstance().getToken(), bleDevice.getMac(), chipId, sn).subscribe(new Subscriber() {
            @Override
            public void onError(Throwable e) {
                LogUtils2.log("MainActivity", "判断设备真伪onError===" + e.getMessage());
                // A network error is handled like a failed check and opens the two-button dialog.
                pupNoRealDialog(true);
            }

            @Override
            public void onNext(Object o) {
                handleVerifyResult((DeviceVerifyData) o);
            }

            public void handleVerifyResult(DeviceVerifyData resultData) {
                // A fake flag appends the chip to demo_device and shows the warning, whatever code
                // the response carries.
                if (resultData.getReturnData() != null && resultData.getReturnData().isFake) {
                    SPrefUtil.putString("demo_device", SPrefUtil.getString("demo_device") + "|" + UserManager.getInstance().getBleDeviceInfoBean().getChipId());
                    showWarnLayout();
                }
                // Code "00" appends the chip to the list read before the request. Codes "36" and
                // "38" only show the message. Any other code opens MainActivity and then shows the
                // contact-only dialog on this screen.
                if ("00".equals(resultData.getCode())) {
                    SPrefUtil.putString("real_device", realDeviceTag + "|" + UserManager.getInstance().getBleDeviceInfoBean().getChipId());
                    LogUtils2.log("requestRealDevice判断真伪接口返回时;成功");
                } else if ("36".equals(resultData.getCode()) || "38".equals(resultData.getCode())) {
                    ToastUtils.showLong(resultData.getReturnMsg() + " ");
                } else {
                    ToastUtils.showShort("" + resultData.getReturnMsg());
                    LogUtils2.log("判断真伪接口返回时 ;失败");
                    startActivity(new Intent(activity, MainActivity.class));
                    pupNoRealDialog(false);
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Clearing the handler stops the redraw loop and any pending chain restarts. The updater
        // is marked stopped before the activity goes away.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (otaDialog != null) {
            otaDialog.dismiss();
        }
        if (couponDialog != null) {
            couponDialog.dismiss();
        }
        if (pupDialog != null) {
            pupDialog.dismiss();
        }
        if (otaUpgrader != null) {
            otaUpgrader.setStopped(true);
        }
        super.onDestroy();
    }

    @Override
    protected void onDeviceConnect() {
        super.onDeviceConnect();
    }

    @Override
    protected void onDeviceDisconnect() {
        super.onDeviceDisconnect();
        // Order matters: a finished upgrade reconnects by the original MAC even if the device
        // object is still flagged OAD, a device in OAD mode reconnects by its upgrade name, and
        // any other drop ends the screen through the disconnect dialog.
        if (otaFinished) {
            reConnect(false);
        } else if (bleDevice.isOad()) {
            reConnect(true);
        } else {
            showDisconnectDialog();
        }
    }

    private Foreod2Spdialog disConnDialog;

    /**
     * 弹出设备断开弹窗
     */
    private void showDisconnectDialog() {
        // A single-button dialog that cannot be cancelled. Any dismiss, including the one from
        // dismissAllDialogs in onPause, opens MainActivity and finishes this screen.
        disConnDialog = new Foreod2Spdialog(activity);
        disConnDialog.setCanceledOnTouchOutside(false);
        disConnDialog.setCancelable(false);
        disConnDialog.setCanceledOnTouchOutside(false);
        disConnDialog.setOnlyBtn(true);
        disConnDialog.setBtnName("返回");
        disConnDialog.setLeftBgColor(Color.parseColor("#E21483"));
        disConnDialog.setContent("设备已断开连接！");
        disConnDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressRightBtn() {
                disConnDialog.dismiss();
            }

            @Override
            public void pressDismiss() {
                super.pressDismiss();
            }

            @Override
            public void pressLeftBtn() {
            }
        });
        disConnDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startActivity(new Intent(activity, MainActivity.class));
                finish();
            }
        });
        disConnDialog.show();
    }


    private ShareDialogUseYOUMENG shareDialog;

    public void getShare() {
        MobclickAgent.onEvent(activity, "Luna3.Connect.Share");
        String opCode = "";
        // The request sends share type "6" and an empty op code. The image URL it returns feeds
        // the share dialog.
        String shareType = "6";
        homeBiz.getShare(opCode, shareType).subscribe(new Subscriber() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleShareResult((ShareBean) o);
            }

            public void handleShareResult(ShareBean resultData) {
                // A new share dialog replaces the field on every result. shareStart shows the
                // shared loading dialog, and both success and cancel close it along with the share
                // dialog.
                shareDialog = new ShareDialogUseYOUMENG(activity, resultData.getReturnData().getImgUrl());
                shareDialog.show();
                shareDialog.setListener(new ShareDialogUseYOUMENG.ShareDialogListener() {
                    @Override
                    public void shareStart() {
                        loadingDialog.show();
                    }

                    @Override
                    public void shareSuccess() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        shareDialog.dismiss();
                        CharmValueHelper charmValueHelper = new CharmValueHelper(homeBiz);
                        // A successful share adds 100 charm points under the every-share key. The
                        // charm dialog appears when the helper's add listener fires.
                        charmValueHelper.addCharm(100, CharmValueHelper.everyShareKey);
                        charmValueHelper.setAddListener(() -> showCharmDialog());
                    }

                    private void showCharmDialog() {
                        new CharmValueChangeDialog(activity).show();
                    }

                    @Override
                    public void shareCancel() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        shareDialog.dismiss();
                        ToastUtils.showShort("分享取消");
                    }
                });
            }

            @Override
            public void onCompleted() {
            }
        });
    }


    public void goLuna3Setting(View view) {
        MobclickAgent.onEvent(activity, "Luna3.Connect.GotoMotorSpeed");
        // Without a version the read chain is restarted and the tap is dropped.
        if (TextUtils.isEmpty(currentVersion)) {
            checkOtaStatus();
            return;
        }

        // Routes by the last character of the version. A to E in either case open the experience
        // screen; anything else, such as a version ending in F, opens settings with LunaType 2.
        // The empty check above means an empty string never gets here.
        char r = currentVersion.charAt(currentVersion.length() - 1);
        if ("ABCDE".toUpperCase().contains(String.valueOf(r).toUpperCase())) {
            Intent intent = new Intent(activity, LUNAExperienceActivity.class); // 跳到体验页面
            intent.putExtra("prodId", prodId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LunaMini3SettingActivity.class);
            intent.putExtra("LunaType", 2);
            intent.putExtra("prodId", prodId);
            startActivity(intent);
        }
    }

    public void pupDialog(boolean isActive) {
        // isActive is true after failures in OAD mode and false after failed original-MAC
        // reconnects. The left button returns to MainActivity and closes this screen; the right
        // button only closes the dialog.
        pupDialog = new UpgradeRebootDialog(activity, isActive);
        pupDialog.setCanceledOnTouchOutside(false);
        pupDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressLeftBtn() {
                pupDialog.dismiss();
                startActivity(new Intent(activity, MainActivity.class));
                finish();
            }

            @Override
            public void pressRightBtn() {
                super.pressRightBtn();
                pupDialog.dismiss();
            }
        });
        pupDialog.show();
    }

    private ForeodSpdialog noRealDialog;

    public void pupNoRealDialog(boolean isSecond) {
        noRealDialog = new ForeodSpdialog(activity);
        noRealDialog.setCanceledOnTouchOutside(false);
        noRealDialog.setCancelable(false);
        noRealDialog.setCanceledOnTouchOutside(false);
        // isSecond picks between two layouts. Two buttons offer a reconnect through the BLE search
        // flow or contact; otherwise a single contact button is shown, and dismissing that dialog
        // also closes this screen.
        if (isSecond) {
            noRealDialog.setRightBtnName(getString(R.string.link_we));
            noRealDialog
                    .setBtnName(getString(R.string.anew_connect))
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
                            // If the radar search screen is on top of the activity stack, it is
                            // finished before the contact screen opens.
                            if (ActivityStack.getInstance()
                                    .currentActivity()
                                    .getClass()
                                    .getSimpleName().equals(RadarSearchActivity.class.getSimpleName())) {
                                ActivityStack.getInstance().currentActivity().finish();
                            }
                            startActivity(new Intent(activity, LinkMeActivity.class));
                            finish();
                        }
                    });
        } else {
            noRealDialog.setOnlyBtn(true);
            noRealDialog.setBtnName(getString(R.string.link_we));
            noRealDialog.setContent(getString(R.string.link_we_tip))
                    .setOnSurePressListener(new SimpleDialogListener() {
                        @Override
                        public void pressLeftBtn() {
                            if (ActivityStack.getInstance().currentActivity().getClass()
                                    .getSimpleName().equals(RadarSearchActivity.class.getSimpleName())) {
                                ActivityStack.getInstance().currentActivity().finish();
                            }
                            startActivity(new Intent(activity, LinkMeActivity.class));
                            finish();
                        }

                        @Override
                        public void pressDismiss() {
                            super.pressDismiss();
                            if (ActivityStack.getInstance()
                                    .currentActivity()
                                    .getClass()
                                    .getSimpleName().equals(RadarSearchActivity.class.getSimpleName())) {
                                ActivityStack.getInstance().currentActivity().finish();
                            }
                            finish();
                        }
                    });
        }
        noRealDialog.show();
    }

    /**
     * 屏幕高宽比更接近 0.46182266 时返回 1，否则返回 2
     */
    public int getCureentScreenType() {

        // The midpoint of the two reference ratios is about 0.5616, so 1 is returned only when
        // height/width is below it. For example, 2340 high by 1080 wide gives 2.1667 and returns
        // 2.
        float width = DensityUtils.getScreenWidth(activity);
        float height = DensityUtils.getScreenHeight(activity);

        float scale = (float) height / (float) width;

        float diff1 = scale - 0.66137564F;
        float diff2 = scale - 0.46182266F;

        if (Math.abs(diff2) < Math.abs(diff1)) {
            return 1;
        } else {
            return 2;
        }
    }

    private ProductModeOptionluna3ListEntity modeOptions;

    /**
     * 加载模式选择
     */
    private void loadModeOptions() {
        // Cached JSON is loaded first so that menu taps work before the server answers or without
        // it. A successful response replaces both the field and the cache.
        String jsonStr = SPrefUtil.getString("LunaProductModeOption");
        if (!TextUtils.isEmpty(jsonStr)) {
            modeOptions = GsonUtil.GsonToBean(jsonStr, ProductModeOptionluna3ListEntity.class);
        }
        ((BaseActivity) activity).loadingDialog.show();

        homeBiz.getProductModeOptions(UserManager.getInstance().getToken(), "1").subscribe(new Subscriber() {
            @Override
            public void onError(Throwable e) {
                ((BaseActivity) activity).loadingDialog.dismiss();
            }

            @Override
            public void onNext(Object o) {
                handleModeOptions((ProductModeOptionluna3ListEntity) o);
            }

            public void handleModeOptions(ProductModeOptionluna3ListEntity resultData) {
                ((BaseActivity) activity).loadingDialog.dismiss();
                if (resultData.isResult()) {
                    SPrefUtil.putString("LunaProductModeOption", GsonUtil.GsonString(resultData));
                    modeOptions = resultData;
                } else {
                    ((BaseActivity) activity).loadingDialog.dismiss();
                    ToastUtils.showShort(resultData.getReturnMsg());
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing closes the loading, not-real, disconnect and share dialogs. The upgrade,
        // progress, coupon and reboot dialogs stay up.
        dismissAllDialogs();
    }

    /**
     * Dismiss所有弹窗
     */
    private void dismissAllDialogs() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (noRealDialog != null) {
            noRealDialog.dismiss();
        }
        // Dismissing disConnDialog runs its dismiss listener, which opens MainActivity and
        // finishes this screen.
        if (disConnDialog != null) {
            disConnDialog.dismiss();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * 处理发券请求
     */
    public void otaUpgradeSendCoupon(String sn) {
        // Called after a serial is read on the coupon path and when the target revision is read.
        // The response leads to a dialog only when otaSuccess is set, so on a plain open only the
        // loading dialog appears.
        loadingDialog.show();
        LogUtils2.log("otaUpgradeSendCoupon===>" + sn + "===NEw_Version===>LUNA 3 REV.F" + "===currentVersion===>" + currentVersion + "===prodId===>" + prodId);
        homeBiz.getOtaFinishCoupon(UserManager.getInstance().getToken(), sn, "LUNA 3 REV.F", currentVersion, prodId).subscribe(new Subscriber() {
            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onNext(Object o) {
                handleCouponResult((OTAFinishSendCouponBean) o);
            }

            public void handleCouponResult(OTAFinishSendCouponBean resultData) {
                LogUtils2.log("==resultData====" + resultData.toString());
                LogUtils2.log("ota升级成功，开始弹出发券弹窗");
                if (resultData.isSuccess()) {
                    if (otaSuccess) {
                        showCouponDialog(resultData.getData());
                    }
                }
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }
        });
    }

}
