/*
 * Lists three setting entries for the current device and opens a different screen for each. The
 * target screen depends on the device's software version string, which is read over Bluetooth and
 * shown in tvCurrentVersion. onCreate takes the current device from the app's BleManager, reads
 * the prodId and "from" extras, sets up the title bar and starts the version read. The three click
 * handlers use the displayed text as their only version source and re-request the read while it is
 * still empty. A disconnect shows a blocking dialog whose dismissal returns to MainActivity;
 * reConnect and scanAndConnect drive a delayed scan-and-reconnect through the library BleManager.
 */
package com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus;

import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrefen.bleforeo.callback.BleReadCallback2;
import com.dorrefen.bleforeo.callback.BleConnectListener;

import com.dorrefen.bleforeo.scan.BleScanRule;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.listener.SimpleDialogListener;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.luna.lunamini3.LunaMini3SettingActivity;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.helper.FirmwareUpdater;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;

import java.util.UUID;

public class Luna3PlusSettingSelectActivity  extends BaseActivity {
    private static String TAG = Luna3PlusSettingSelectActivity.class.getSimpleName();
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    private TopBarManager titleBar;
    private BleDevice bleDevice;
    private String prodId;
    private String fromPage;//标识从哪个页面来

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luna3_plus_setting_select);
        unbinder = ButterKnife.bind(this);
        // Fetched once; the version read and reConnect both use this reference, and reConnect
        // dereferences it for the MAC.
        bleDevice = BleManager.getInstance().getCurrentDevice();
        prodId = getIntent().getStringExtra("prodId");
        fromPage = getIntent().getStringExtra("from");
        initTitleBar();
        initViews();
        // Started after ButterKnife binding and view setup, because the success callback writes
        // into tvCurrentVersion.
        readSoftwareVersion();
    }
    // 读设备软件版本信息
    private void readSoftwareVersion() {
        // Queues a read of the characteristic named by these two UUIDs. On success the bytes
        // become a String in the platform default charset, which is stored on the shared device
        // info bean and displayed. Blank results and failures change nothing, so the text stays
        // empty and the next entry click retries the read.
        BleManager.getInstance().enqueueRead(bleDevice,
                "0000180a-0000-1000-8000-00805f9b34fb", "00002a28-0000-1000-8000-00805f9b34fb", new BleReadCallback2() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        if (data != null) {
                            String softwareRevision = new String(data);
                            if (!StringUtils.isBlank(softwareRevision)) {
                                UserManager.getInstance().getBleDeviceInfoBean().setVersion(softwareRevision);
                                if (!TextUtils.isEmpty(softwareRevision)) {
                                    tvCurrentVersion.setText(softwareRevision);
                                }
                                LogUtils2.debug("softwareRevision====>" + softwareRevision);
                            }
                        }

                    }

                    @Override
                    public void onReadFailure(BleException exception) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends an empty command through the app's BleManager every time this screen returns to
        // the foreground.
        BleManager.getInstance().sendEmptyCommand();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initTitleBar() {
        View titleBarRoot = findViewById(R.id.cl_title);
        titleBar = new TopBarManager(activity, titleBarRoot);
        titleBar.setLeftBackIcon(true, v -> onTitleBackClicked(v));
        // In debug mode the title starts as the selection title. Otherwise it starts as the
        // disconnected title and switches only when onDeviceConnect runs.
        if (DorrefenApp.debugMode) {
            titleBar.setTitleStyled(true, getString(R.string.select_preference_setting), getResources().getColor(R.color.color_333333));
        } else {
            titleBar.setTitleStyled(true, getString(R.string.fofo_disconnect), getResources().getColor(R.color.color_333333));
        }
        titleBar.setLeftBackBlack();
    }

    private void onTitleBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    ///蓝牙状态监听
    @Override
    protected void onDeviceConnect() {
        super.onDeviceConnect();
        titleBar.setTitle(getString(R.string.select_preference_setting));
    }

    @Override
    protected void onDeviceDisconnect() {
        super.onDeviceDisconnect();
        titleBar.setTitle(getString(R.string.fofo_disconnect));
        showDisconnectDialog();
    }

    private void showDisconnectDialog() {
        // Back and outside touches cannot cancel this dialog, so only its own button handling
        // closes it. However it closes, the dismiss listener opens MainActivity and finishes this
        // screen.
        Foreod2Spdialog errorDialog = new Foreod2Spdialog(activity);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setCancelable(false);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setOnlyBtn(true);
        errorDialog.setBtnName("返回");
        errorDialog.setLeftBgColor(Color.parseColor("#E21483"));
        errorDialog.setContent("设备已断开连接！");
        errorDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressRightBtn() {
                errorDialog.dismiss();
            }

            @Override
            public void pressDismiss() {
                super.pressDismiss();
            }

            @Override
            public void pressLeftBtn() {

            }
        });
        errorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startActivity(new Intent(activity, MainActivity.class));
                finish();
            }
        });
        errorDialog.show();
    }

    /**
     * While no version is shown, a click only re-requests the read and opens nothing. Otherwise
     * spaces are removed and the version is routed. It goes to Luna3PlusExperienceActivity if it
     * contains the marker string (compared case-insensitively) or its last character is A, B or C
     * in either case. Any other version opens LunaMini3SettingActivity with LunaType 1. For
     * example, a version ending in "b" reaches the experience screen, and one ending in "7"
     * reaches the mini settings screen.
     */
    @OnClick(R.id.ll_model1)
    public void onLlModel1Clicked() {
        if (TextUtils.isEmpty(tvCurrentVersion.getText().toString())) {
            readSoftwareVersion();
        } else {
            String currentVersion = tvCurrentVersion.getText().toString().trim().replace(" ", "");
            // Computed before the marker test but only consulted when the marker is absent.
            char lastChar = currentVersion.charAt(currentVersion.length() - 1);
            if (currentVersion.toUpperCase().contains("LUNA3PLUSsvn2288T".toUpperCase())) {
                Intent intentMyExperience = new Intent(activity, Luna3PlusExperienceActivity.class);
                intentMyExperience.putExtra("prodId", prodId);
                startActivity(intentMyExperience);
            } else {
                if ("ABC".toUpperCase().contains(String.valueOf(lastChar).toUpperCase())) {
                    Intent intentMyExperience = new Intent(activity, Luna3PlusExperienceActivity.class);
                    intentMyExperience.putExtra("prodId", prodId);
                    startActivity(intentMyExperience);
                } else {
                    //m3
                    Intent intentMyExperience = new Intent(activity, LunaMini3SettingActivity.class);
                    intentMyExperience.putExtra("LunaType", 1);
                    intentMyExperience.putExtra("prodId", prodId);
                    startActivity(intentMyExperience);
                }
            }
        }
    }

    /**
     * Same version routing as the first entry, but every branch opens
     * Luna3PlusTemperatureActivity. Only versions that neither contain the marker nor end in A, B
     * or C add isOTA=true; a version ending in "9" gets the flag, while one ending in "C" does
     * not.
     */
    @OnClick(R.id.ll_model2)
    public void onLlModel2Clicked() {
        if (TextUtils.isEmpty(tvCurrentVersion.getText().toString())) {
            readSoftwareVersion();
        } else {
            String currentVersion = tvCurrentVersion.getText().toString().trim().replace(" ", "");
            char lastChar = currentVersion.charAt(currentVersion.length() - 1);
            if (currentVersion.toUpperCase().contains("LUNA3PLUSsvn2288T".toUpperCase())) {
                Intent intentTemperature = new Intent(activity, Luna3PlusTemperatureActivity.class);
                intentTemperature.putExtra("prodId", prodId);
                startActivity(intentTemperature);
            } else {
                if ("ABC".toUpperCase().contains(String.valueOf(lastChar).toUpperCase())) {
                    Intent intentTemperature = new Intent(activity, Luna3PlusTemperatureActivity.class);
                    intentTemperature.putExtra("prodId", prodId);
                    startActivity(intentTemperature);
                } else {
                    Intent intentTemperature = new Intent(activity, Luna3PlusTemperatureActivity.class);
                    intentTemperature.putExtra("prodId", prodId);
                    intentTemperature.putExtra("isOTA", true);
                    startActivity(intentTemperature);
                }
            }
        }
    }

    /**
     * Same routing again, always opening Luna3PlusEmsSettingActivity, with isOTA=true added only
     * for versions that lack the marker and do not end in A, B or C.
     */
    @OnClick(R.id.ll_model3)
    public void onLlModel3Clicked() {
        if (TextUtils.isEmpty(tvCurrentVersion.getText().toString())) {
            readSoftwareVersion();
        } else {
            String currentVersion = tvCurrentVersion.getText().toString().trim().replace(" ", "");
            char lastChar = currentVersion.charAt(currentVersion.length() - 1);
            if (currentVersion.toUpperCase().contains("LUNA3PLUSsvn2288T".toUpperCase())) {
                Intent intentEMS = new Intent(activity, Luna3PlusEmsSettingActivity.class);
                intentEMS.putExtra("prodId", prodId);
                startActivity(intentEMS);
            } else {
                if ("ABC".toUpperCase().contains(String.valueOf(lastChar).toUpperCase())) {
                    Intent intentEMS = new Intent(activity, Luna3PlusEmsSettingActivity.class);
                    intentEMS.putExtra("prodId", prodId);
                    startActivity(intentEMS);
                } else {
                    Intent intentEMS = new Intent(activity, Luna3PlusEmsSettingActivity.class);
                    intentEMS.putExtra("prodId", prodId);
                    intentEMS.putExtra("isOTA", true);
                    startActivity(intentEMS);
                }
            }
        }
    }

    // 5秒后扫描并重新连接当前设备
    public void reConnect() {
        // Narrows the scan to this device's MAC and to the name that
        // FirmwareUpdater.MAC_BY_PRODUCT maps that MAC to. There is no service UUID filter, no
        // auto-connect, and a 60000 ms (60 s) scan timeout.
        BleScanRule scanRule = new BleScanRule.Builder()
                .setServiceUuids((UUID[]) null)
                .setDeviceMac(true, bleDevice.getMac())         //搜索连接指定的address。
                .setDeviceName(FirmwareUpdater.MAC_BY_PRODUCT.get(bleDevice.getMac()))
                .setAutoConnect(false)
                .setScanTimeOut(60000L)
                .build();                         //创建BleScanRule对象。
        LogUtils2.debug("5s后重新连接");
        loadingDialog.show();
        // The loading dialog appears at once, but scanning starts only when the 5000 ms timer
        // fires; the timer's emitted value is ignored.
        RxTimer.timerSubscribe(5 * 1000, aLong -> onReconnectDelayed(scanRule, aLong));
    }

    private void onReconnectDelayed(BleScanRule scanRule, Object aLong) {
        scanAndConnect(scanRule);
    }

    public void scanAndConnect(BleScanRule scanRule) {
        // This is the library BleManager, separate from the app helper BleManager used elsewhere
        // in this class. The rule is set first so the following scan uses it.
        com.dorrefen.bleforeo.BleManager.getInstance().setScanRule(scanRule);
        // The scan-start and connect-start callbacks show the loading dialog. Scan finished,
        // connect failure, success and disconnect each dismiss it, the last three with a toast;
        // onScanning does nothing.
        com.dorrefen.bleforeo.BleManager.getInstance().scanAndConnect(new BleConnectListener() {
            @Override
            public void onScanStarted(boolean status) {
                loadingDialog.show();
            }

            @Override
            public void onScanFinished(BleDevice bleDevice) {
                loadingDialog.dismiss();
            }

            @Override
            public void onStartConnect() {
                loadingDialog.show();
                ToastUtils.showShort("开始重新连接");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                loadingDialog.dismiss();
                ToastUtils.showLong("自动重新连接失败，请再次点击开始升级");
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                loadingDialog.dismiss();
                ToastUtils.showShort("重新连接成功");
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                loadingDialog.dismiss();
                ToastUtils.showShort("失去连接");
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
            }
        });
    }

    private void initViews() {

    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}
