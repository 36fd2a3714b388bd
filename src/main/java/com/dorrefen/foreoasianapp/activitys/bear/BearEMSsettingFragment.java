/*
 * Lets the user pick one of three micro-current modes for a Bluetooth LE device, writes that
 * mode's five gear values to the device and then saves the mode to the server. onCreate reads the
 * device name and MAC from the arguments, and onResume either reuses the current connection or
 * connects again. onDeviceReady sends security access and a serial read, then reads the battery
 * after one second. A successful battery read shows the level and fetches the stored preference,
 * which sets the baseline mode, the per-mode gear table and an immediate gear write. Tab clicks
 * change only currentMode; saving, or confirming on exit, writes the gears, and only a successful
 * write triggers the server save, the analytics event and leaving the screen.
 */
package com.dorrefen.foreoasianapp.activitys.bear;

import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceTopEnter;

import app.ble.command.BleCommands;

import com.dorrefen.bleforeo.callback.BleReadCallback2;
import com.dorrefen.bleforeo.callback.BleWriteCallback;
import com.dorrefen.bleforeo.callback.ConnectCallback;

import com.flyco.dialog.listener.OnBtnClickL;

import butterknife.BindView;
import butterknife.OnClick;

import ble.listener.BleConnectionDispatcher;

import app.listener.SimpleDialogListener;

import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.bleforeo.BleManager;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.bleforeo.utils.BleHexUtils;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.BearMiniPreferenceReturnBean;
import com.dorrefen.foreoasianapp.bean.BearPreferenceReturnBean;
import com.dorrefen.foreoasianapp.bean.BleDeviceInfoBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.fragment.MBaseFragment;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.umeng.analytics.MobclickAgent;
import com.zaaach.tabradiobutton.TabRadioButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 设备微电流强度设置界面
 */
public class BearEMSsettingFragment extends MBaseFragment {

    /**
     * Updated by updateModeBackground whenever the mode changes; initView sets the starting image
     * from the device name before any mode is known.
     */
    @BindView(R.id.bear_bg)
    ImageView bear_bg;
    /**
     * The three tabs stand for modes 1, 2 and 3 in that order, matching the values held in
     * currentMode.
     */
    @BindView(R.id.wenhe_btn)
    TabRadioButton wenhe_btn;
    @BindView(R.id.biaozhun_btn)
    TabRadioButton biaozhun_btn;
    @BindView(R.id.jinjie_btn)
    TabRadioButton jinjie_btn;
    /**
     * Both come from the fragment arguments in onCreate; an empty MAC makes onResume skip
     * connecting entirely.
     */
    private String macAddress;
    private String deviceName;
    /**
     * Mode chosen on screen, 1 to 3. Tab clicks set it, an applied server preference overwrites
     * it, and the save requests send it as a decimal string.
     */
    private int currentMode = 1;
    /**
     * Refreshed from the helper's current device in onResume and replaced in onDeviceReady; every
     * read, write, name check and server call uses it.
     */
    private BleDevice device;
    @BindView(R.id.save_setting_btn)
    Button save_setting;
    @BindView(R.id.battery_tv)
    TextView battery;
    @BindView(R.id.battery_img)
    ImageView batteryImg;
    @BindView(R.id.rl_dl)
    RelativeLayout rl_dl;
    /**
     * Per-mode gear table from the server. It stays null until a preference is applied, and until
     * then writeBearGear returns without writing, so saving does nothing.
     */
    private List<BearPreferenceReturnBean.ReturnDataBean.BearPreferenceBean.BearPreferenceDtoBean.InitialDataBean> bearInitialData;
    /**
     * Shared scratch values for the five gear strings. They are reused across calls, so when no
     * table entry matches a mode they keep whatever the last match left.
     */
    String gear0 = null;
    String gear1 = null;
    String gear2 = null;
    String gear3 = null;
    String gear4 = null;
    /**
     * Gear table for the devices that pass BleCommands.isBearMini; it fills and is used the same
     * way as bearInitialData.
     */
    private List<BearMiniPreferenceReturnBean.ReturnDataBean.BearMiniPreferenceBean.BearMiniPreferenceDtoBean.InitialDataBean> bearMiniInitialData;
    /**
     * Mode stored on the server, as text. Only the two apply methods set it, and confirmExit
     * compares it with currentMode to decide whether the user changed anything.
     */
    private String modeIndex = "1";//模式选择

    /**
     * Disconnect dialog; a later successful connection and onDestroy both dismiss it.
     */
    private Foreod2Spdialog spDialog;
    /**
     * Reset to 0 in onDeviceReady and raised by one in each readBattery. A failure retries while
     * the count is at most 3, so there are four reads in all, one second apart, before the screen
     * closes.
     */
    private int batteryRetryCount;//读取电量的次数

    /**
     * The loading dialog is made non-cancelable so the user cannot dismiss it during connecting or
     * server requests. Names matching neither device check get the mode-2 image, as full-size
     * devices do.
     */
    @Override
    public void initView() {
        ((BaseActivity) activity).loadingDialog.setCanceledOnTouchOutside(false);
        ((BaseActivity) activity).loadingDialog.setCancelable(false);
        initTitleBar();
        if (BleCommands.isBearExact(deviceName)) {
            bear_bg.setImageResource(R.drawable.icon_bear_ems_2);
        } else if (BleCommands.isBearMini(deviceName)) {
            bear_bg.setImageResource(R.drawable.icon_bear_mini_ems_2);
        } else {
            bear_bg.setImageResource(R.drawable.icon_bear_ems_2);//默认
        }
        // Runs here because the fragment's root view must already exist to take the key listener.
        setupBackKey();

    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Taken fresh each time because another screen may have changed the helper's current
        // device.
        device = com.dorrefen.foreoasianapp.helper.BleManager.getInstance().getCurrentDevice();
        //没有连接设备时，跳转设置界面，则进行设备连接
        if (!TextUtils.isEmpty(macAddress)) {//mac地址不为空
            // The connection is reused only when the library reports this MAC connected and it
            // equals the current device's MAC, ignoring case; every other case connects again with
            // an upper-cased MAC. Because onPause disconnects a held device, returning to the
            // screen usually takes the connect path.
            if (BleManager.getInstance().isConnected(macAddress)) {//设备已经连接
                if (macAddress.equalsIgnoreCase(device.getMac())) {//当前页面传入的mac地址就是已经连接的设备
                    onDeviceReady(device);
                } else {//直接连接设备
                    connectDevice(macAddress.toUpperCase());
                }
            } else {//直接连接设备
                connectDevice(macAddress.toUpperCase());
            }
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_bear_ems_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding the keys "deviceName" and "deviceMac".
        Bundle bundle = getArguments();
        deviceName = bundle.getString("deviceName");
        macAddress = bundle.getString("deviceMac");
    }

    // 连接设备蓝牙
    private void connectDevice(String mac) {
        ((BaseActivity) activity).loadingDialog.setCenterContentView("设备连接中...");
        // Starting shows the loading dialog. A failure dismisses it, toasts and leaves the screen,
        // while success and disconnection are handed to the fragment's own handlers.
        BleManager.getInstance().connect(mac, new ConnectCallback() {
            @Override
            public void onStartConnect() {
                ((BaseActivity) activity).showLoading();

            }

            @Override
            public void onConnectSuccess(BleDevice deviceInfo, BluetoothGatt gatt, int status) {
                BearEMSsettingFragment.this.onConnectSuccess(deviceInfo);
            }

            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                ((BaseActivity) activity).dismissLoading();
                ToastUtils.showLong("连接失败");
                activity.onBackPressed();


            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                ((BaseActivity) activity).dismissLoading();
                BearEMSsettingFragment.this.onDisconnected(isActiveDisConnected, device);
            }
        });
    }

    private void disconnectDevice(BleDevice device) {
        BleManager.getInstance().disconnect(device);
    }

    /**
     * Without a logged-in user it disconnects and stops. Otherwise the order is security access,
     * serial read and, one second later, the first battery read, whose success is what loads the
     * preference.
     */
    protected void onDeviceReady(final BleDevice device) {

        this.device = device;

        if (UserManager.getInstance().getUserBean() == null) {
            disconnectDevice(device);
            return;
        }
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().sendSecurityAccess();
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().readSerialNumber(device);
        batteryRetryCount = 0;
        // The one-second delay comes before the first battery read; readBattery resets nothing, so
        // the counter must be zeroed just above.
        RxTimer.timerSubscribe(1000, BearEMSsettingFragment.this::onBatteryRetry);


    }

    private void onBatteryRetry(Object aLong) {
        readBattery();
    }

    private boolean isDeviceConnected() {
        return BleManager.getInstance().isConnected(device);
    }

    /**
     * Records the device as current so a later onResume can reuse the connection, then dismisses
     * any disconnect dialog left from an earlier drop.
     */
    private void onConnectSuccess(BleDevice deviceInfo) {
        BleConnectionDispatcher.getInstance().notifyConnected(deviceInfo);
        DorrefenApp.debugMode = true;
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().setCurrentDevice(deviceInfo);

        onDeviceReady(deviceInfo);
        if (spDialog != null) {
            spDialog.dismiss();
        }

    }

    /**
     * An active disconnect clears the stored device info, while a passive drop asks the helper to
     * reconnect only for the three listed device names. Both paths end in the disconnect dialog,
     * whose buttons all leave the screen.
     */
    private void onDisconnected(boolean isActiveDisConnected, BleDevice device) {
        BleConnectionDispatcher.getInstance().notifyDisconnected(device);
        DorrefenApp.debugMode = false;
        if (isActiveDisConnected) {
            LogUtils2.log("设备已断开连接");
            // The replacement keeps only the name and MAC, so later MAC comparisons still work
            // while other device state is dropped.
            BleDevice bleDevice = new BleDevice();
            bleDevice.setName(com.dorrefen.foreoasianapp.helper.BleManager.getInstance().getCurrentDevice().getName());
            bleDevice.setMac(com.dorrefen.foreoasianapp.helper.BleManager.getInstance().getCurrentDevice().getMac());
            com.dorrefen.foreoasianapp.helper.BleManager.getInstance().setCurrentDevice(bleDevice);
            UserManager.getInstance().setBleDeviceInfoBean(new BleDeviceInfoBean());

        } else {
            if ("UFO".equals(device.getName()) || "UFO MINI".equals(device.getName()) || "FOFO".equals(device.getName())) {
                //如果是UFO设备，执行重连
                com.dorrefen.foreoasianapp.helper.BleManager.getInstance().reconnect();
            } else {
                LogUtils2.log("设备已断开连接");
            }

        }

        showDisconnectDialog();

    }


    @OnClick(R.id.wenhe_btn)
    public void wenhe_btn(View view) {
        // Clicks within 300 ms of the previous one are ignored, and so are clicks while no device
        // is connected.
        if (isFastDouble(300)) {
            return;
        }
        if (isDeviceConnected()) {
            // Only the local mode and the visuals change; nothing reaches the device until save.
            currentMode = 1;
            selectWenheTab();
            updateModeBackground();

        }
    }

    @OnClick(R.id.biaozhun_btn)
    public void biaozhun_btn(View view) {
        if (isFastDouble(300)) {
            return;
        }
        if (isDeviceConnected()) {
            // Same pattern as wenhe_btn, for mode 2.
            currentMode = 2;
            selectBiaozhunTab();
            updateModeBackground();
        }
    }

    @OnClick(R.id.jinjie_btn)
    public void jinjie_btn(View view) {
        if (isFastDouble(300)) {
            return;
        }
        if (isDeviceConnected()) {
            // Same pattern as wenhe_btn, for mode 3.
            currentMode = 3;
            selectJinjieTab();
            updateModeBackground();

        }
    }

    @OnClick(R.id.save_setting_btn)
    public void save_setting_btn(View view) {
        // Requires a connection; the server save and leaving the screen follow only from a
        // successful gear write.
        if (!isDeviceConnected()) {
            ToastUtils.showShort("请连接设备");
            return;
        }
        //发送蓝牙
        sendModeGear(currentMode);

    }


    /**
     * Maps a device name, ignoring case, to the analytics event prefix. "BEAR MINI" and
     * "BEAR_MINI" give "bearmini"; any other name, "BEAR" included, gives "bear". For example,
     * "Bear_Mini" maps to "bearmini".
     */
    public static String showMessage(String text) {
        String eventText = "bear";
        if (text.equalsIgnoreCase("BEAR")) {
            eventText = "bear";
        } else if (text.equalsIgnoreCase("BEAR MINI")) {
            eventText = "bearmini";
        } else if (text.equalsIgnoreCase("BEAR_MINI")) {
            eventText = "bearmini";
        }
        return eventText;
    }



    /**
     * Called from the write-success callbacks. Names matching neither check take the full-size
     * path, as in sendModeGear and onConnectedReady.
     */
    public void saveToServer() {
        if (BleCommands.isBearExact(device.getName())) {
            saveBearSetting();//调用接口保存到服务器

        } else if (BleCommands.isBearMini(device.getName())) {
            saveBearMiniSetting();
        } else {
            saveBearSetting();
        }
    }

    private void sendModeGear(int mode) {

        // Picks the gear table by device type; names matching neither check use the full-size
        // table.
        if (BleCommands.isBearExact(device.getName())) {
            writeBearGear(mode);
        } else if (BleCommands.isBearMini(device.getName())) {
            writeBearMiniGear(mode);
        } else {
            writeBearGear(mode);
        }
    }

    /**
     * Unlike the other dispatchers, any name failing isBearExact gets the mini images here. A
     * currentMode outside 1 to 3 leaves the image as it is.
     */
    private void updateModeBackground() {
        if (currentMode == 1) {
            if (BleCommands.isBearExact(device.getName())) {
                bear_bg.setImageResource(R.drawable.icon_bear_ems_1);

            } else {
                bear_bg.setImageResource(R.drawable.icon_bear_mini_ems_1);
            }
        } else if (currentMode == 2) {
            if (BleCommands.isBearExact(device.getName())) {
                bear_bg.setImageResource(R.drawable.icon_bear_ems_2);

            } else {
                bear_bg.setImageResource(R.drawable.icon_bear_mini_ems_2);
            }
        } else if (currentMode == 3) {
            if (BleCommands.isBearExact(device.getName())) {
                bear_bg.setImageResource(R.drawable.icon_bear_ems_3);

            } else {
                bear_bg.setImageResource(R.drawable.icon_bear_mini_ems_3);
            }
        }

    }


    private void selectWenheTab() {
        // Highlights one tab and greys the other two; the three select methods differ only in
        // which tab they highlight.
        wenhe_btn.setBackgroundResource(R.drawable.bear_ems_select_ture);
        wenhe_btn.setTextColor(Color.parseColor("#FF8FB1"));
        biaozhun_btn.setBackgroundResource(R.drawable.bear_ems_select_false);
        biaozhun_btn.setTextColor(Color.parseColor("#ff999999"));
        jinjie_btn.setBackgroundResource(R.drawable.bear_ems_select_false);
        jinjie_btn.setTextColor(Color.parseColor("#ff999999"));
    }

    private void selectBiaozhunTab() {
        biaozhun_btn.setBackgroundResource(R.drawable.bear_ems_select_ture);
        biaozhun_btn.setTextColor(Color.parseColor("#FF8FB1"));
        wenhe_btn.setBackgroundResource(R.drawable.bear_ems_select_false);
        wenhe_btn.setTextColor(Color.parseColor("#ff999999"));
        jinjie_btn.setBackgroundResource(R.drawable.bear_ems_select_false);
        jinjie_btn.setTextColor(Color.parseColor("#ff999999"));
    }

    private void selectJinjieTab() {
        jinjie_btn.setBackgroundResource(R.drawable.bear_ems_select_ture);
        jinjie_btn.setTextColor(Color.parseColor("#FF8FB1"));
        wenhe_btn.setBackgroundResource(R.drawable.bear_ems_select_false);
        wenhe_btn.setTextColor(Color.parseColor("#ff999999"));
        biaozhun_btn.setBackgroundResource(R.drawable.bear_ems_select_false);
        biaozhun_btn.setTextColor(Color.parseColor("#ff999999"));
    }

    private void initTitleBar() {
        View topbar = findViewById(R.id.topbar_cl);
        topbar.setBackgroundResource(R.color.white);
        TopBarManager topBarManager = new TopBarManager(activity, topbar);
        // The title-bar back icon goes through the same confirmExit check as the hardware back
        // key.
        topBarManager.setLeftBackIcon(true, view -> clearViewTree(view));
        topBarManager.setTitleStyled(true, "EMS微电流强度设置", getResources().getColor(R.color.black));
        topBarManager.setLeftBackBlack();
        // The setting button opens this same fragment class in a container activity, and the
        // second button opens the use guide.
        topBarManager.setRightButton(false, getResources().getDrawable(R.drawable.icon_setting_bear, null), "", view -> onSettingClick(topBarManager, view));
        topBarManager.setSecondRightButtonVisible(false);
        topBarManager.setSecondRightButton(false, getResources().getDrawable(R.drawable.icon_howtouse_bear, null), "", view -> onHowToUseClick(topBarManager, view));
    }

    private void clearViewTree(View view) {

        confirmExit();

    }

    private void onSettingClick(TopBarManager topBarManager, View view) {
        startContainerActivity(BearEMSsettingFragment.class.getCanonicalName(), null, topBarManager.getRightButton());

    }

    private void onHowToUseClick(TopBarManager topBarManager, View view) {
        startContainerActivity(BearUseGuideFragment.class.getCanonicalName(), null, topBarManager.getSecondRightButton());

    }

    private void setupBackKey() {
        // The view must be focusable and focused to get key events. Only ACTION_UP is handled, so
        // one press triggers once, and returning true consumes it so the activity does not pop
        // before the confirmation.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    confirmExit();
                    return true;
                }
                return false;
            }
        });

    }

    //首次连接设备后请求数据来查看之前的修改的模式
    private void requestBearPreference() {
        showLoading();
        // Identifies the device by token, MAC, serial number and chip ID, the last two read from
        // the stored device info. The loading dialog closes on completion or error.
        new HomeAboutBiz(activity).getBearPreference(UserManager.getInstance().getToken(), device.getMac(), UserManager.getInstance().getBleDeviceInfoBean().getSn(), UserManager.getInstance().getBleDeviceInfoBean().getChipId()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((BearPreferenceReturnBean) o);
            }

            @Override
            public void onCompleted() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoading();
                LogUtils2.log("错误日志" + throwable);
            }

            public void handleResult(BearPreferenceReturnBean baseBean) {
                // A failed result or missing data shows the server message; nothing is applied and
                // no gears are written.
                if (baseBean.isResult() && baseBean.getReturnData() != null) {
                    applyBearPreference(baseBean);

                } else {
                    ToastUtils.showShort(baseBean.getReturnMsg());
                    LogUtils2.log("错误日志" + baseBean.getReturnMsg());
                }
            }
        });
    }


    private void requestBearMiniPreference() {
        showLoading();
        new HomeAboutBiz(activity).getBearMiniPreference(UserManager.getInstance().getToken(), device.getMac(), UserManager.getInstance().getBleDeviceInfoBean().getSn(), UserManager.getInstance().getBleDeviceInfoBean().getChipId()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((BearMiniPreferenceReturnBean) o);
            }

            @Override
            public void onCompleted() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoading();
                LogUtils2.log("错误日志" + throwable);
            }

            public void handleResult(BearMiniPreferenceReturnBean baseBean) {
                if (baseBean.isResult() && baseBean.getReturnData() != null) {
                    applyBearMiniPreference(baseBean);

                } else {
                    ToastUtils.showShort(baseBean.getReturnMsg());
                    LogUtils2.log("错误日志" + baseBean.getReturnMsg());
                }
            }
        });
    }


    //更新服务器返回的档位设置
    public void applyBearPreference(BearPreferenceReturnBean bearPreferenceReturnBean) {
        //获取当前档位id
        modeIndex = bearPreferenceReturnBean.getReturnData().getBearPreference().getBearPreferenceDto().getModeIndex();
        // modeIndex must be a decimal number for this parse. The server value becomes both the
        // baseline and currentMode, so confirmExit sees no change until the user picks another
        // tab.
        currentMode = Integer.parseInt(modeIndex);
        updateModeBackground();
        // Values other than "1" to "3" highlight the middle tab, yet currentMode keeps the parsed
        // value and the background stays unchanged.
        if ("1".equals(modeIndex)) {
            selectWenheTab();
        } else if ("2".equals(modeIndex)) {
            selectBiaozhunTab();
        } else if ("3".equals(modeIndex)) {
            selectJinjieTab();
        } else {
            selectBiaozhunTab();//默认
        }
        //get档位集合
        bearInitialData = bearPreferenceReturnBean.getReturnData().getBearPreference().getBearPreferenceDto().getInitialData();

        // Every entry is scanned and the last one whose modeValue equals modeIndex wins. Its gear
        // list is read at indices 0 to 4, so it must hold at least five entries; empty strings
        // become "0".
        for (int i = 0; i < bearInitialData.size(); i++) {
            if (!TextUtils.isEmpty(modeIndex) && modeIndex.equals(bearInitialData.get(i).getModeValue())) {
                List<String> gearList = bearInitialData.get(i).getGearValue();
                if (TextUtils.isEmpty(gearList.get(0))) {
                    gear0 = "0";
                } else {
                    gear0 = gearList.get(0);

                }
                if (TextUtils.isEmpty(gearList.get(1))) {
                    gear1 = "0";
                } else {
                    gear1 = gearList.get(1);

                }
                if (TextUtils.isEmpty(gearList.get(2))) {
                    gear2 = "0";
                } else {
                    gear2 = gearList.get(2);

                }
                if (TextUtils.isEmpty(gearList.get(3))) {
                    gear3 = "0";
                } else {
                    gear3 = gearList.get(3);

                }
                if (TextUtils.isEmpty(gearList.get(4))) {
                    gear4 = "0";
                } else {
                    gear4 = gearList.get(4);

                }

            }
        }
        // The packet is two fixed leading bytes followed by the five gears, each parsed as decimal
        // and narrowed to a byte. For example, ["3","","5","7","9"] gives AF FA 03 00 05 07 09,
        // and "200" would narrow to -56 (0xC8).
        byte[] send = new byte[7];
        send[0] = (byte) 0xAF;
        send[1] = (byte) 0xFA;
        send[2] = (byte) Integer.parseInt(gear0);
        send[3] = (byte) Integer.parseInt(gear1);
        send[4] = (byte) Integer.parseInt(gear2);
        send[5] = (byte) Integer.parseInt(gear3);
        send[6] = (byte) Integer.parseInt(gear4);

        // Writes to the characteristic named by the two UUIDs. Both callbacks are empty, so this
        // restoring write never triggers saveToServer.
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().enqueueWrite(device, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", send, new BleWriteCallback() {

            @Override
            public void onWriteSuccess(int progress, int total, byte[] justWrite) {

            }


            @Override
            public void onWriteFailure(BleException exception) {

            }


        });


    }

    //更新服务器返回的档位设置
    public void applyBearMiniPreference(BearMiniPreferenceReturnBean bearMiniPreferenceReturnBean) {
        // Same steps as applyBearPreference, taken from the mini preference structure and filling
        // bearMiniInitialData.
        modeIndex = bearMiniPreferenceReturnBean.getReturnData().getBearMiniPreference().getBearMiniPreferenceDto().getModeIndex();
        currentMode = Integer.parseInt(modeIndex);
        updateModeBackground();
        if ("1".equals(modeIndex)) {
            selectWenheTab();
        } else if ("2".equals(modeIndex)) {
            selectBiaozhunTab();
        } else if ("3".equals(modeIndex)) {
            selectJinjieTab();
        } else {
            selectBiaozhunTab();//默认
        }
        bearMiniInitialData = bearMiniPreferenceReturnBean.getReturnData().getBearMiniPreference().getBearMiniPreferenceDto().getInitialData();
        // Last matching entry wins, at least five gear entries are needed, and empty values become
        // "0", as in the full-size version.
        for (int i = 0; i < bearMiniInitialData.size(); i++) {
            if (!TextUtils.isEmpty(modeIndex) && modeIndex.equals(bearMiniInitialData.get(i).getModeValue())) {
                List<String> gearList = bearMiniInitialData.get(i).getGearValue();
                if (TextUtils.isEmpty(gearList.get(0))) {
                    gear0 = "0";
                } else {
                    gear0 = gearList.get(0);

                }
                if (TextUtils.isEmpty(gearList.get(1))) {
                    gear1 = "0";
                } else {
                    gear1 = gearList.get(1);

                }
                if (TextUtils.isEmpty(gearList.get(2))) {
                    gear2 = "0";
                } else {
                    gear2 = gearList.get(2);

                }
                if (TextUtils.isEmpty(gearList.get(3))) {
                    gear3 = "0";
                } else {
                    gear3 = gearList.get(3);

                }
                if (TextUtils.isEmpty(gearList.get(4))) {
                    gear4 = "0";
                } else {
                    gear4 = gearList.get(4);

                }

            }
        }
        byte[] send = new byte[7];
        send[0] = (byte) 0xAF;
        send[1] = (byte) 0xFA;
        send[2] = (byte) Integer.parseInt(gear0);
        send[3] = (byte) Integer.parseInt(gear1);
        send[4] = (byte) Integer.parseInt(gear2);
        send[5] = (byte) Integer.parseInt(gear3);
        send[6] = (byte) Integer.parseInt(gear4);

        // Same packet layout and characteristic as the full-size write, and again no follow-up on
        // success or failure.
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().enqueueWrite(device, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", send, new BleWriteCallback() {

            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {

            }


            @Override
            public void onWriteFailure(BleException exception) {

            }


        });


    }


    //按服务器配置的挡位写入设备
    private void writeBearGear(int index) {
        // With no table, or an empty one, it returns silently: nothing is written and nothing is
        // saved.
        if (bearInitialData == null) {
            return;
        }

        if (bearInitialData.size() == 0) {
            return;
        }
        for (int i = 0; i < bearInitialData.size(); i++) {
            // The mode number is matched as its decimal text, so index 2 selects the entry whose
            // modeValue is "2".
            if (String.valueOf(index).equals(bearInitialData.get(i).getModeValue())) {
                List<String> gearList = bearInitialData.get(i).getGearValue();
                if (TextUtils.isEmpty(gearList.get(0))) {
                    gear0 = "0";
                } else {
                    gear0 = gearList.get(0);

                }
                if (TextUtils.isEmpty(gearList.get(1))) {
                    gear1 = "0";
                } else {
                    gear1 = gearList.get(1);

                }
                if (TextUtils.isEmpty(gearList.get(2))) {
                    gear2 = "0";
                } else {
                    gear2 = gearList.get(2);

                }
                if (TextUtils.isEmpty(gearList.get(3))) {
                    gear3 = "0";
                } else {
                    gear3 = gearList.get(3);

                }
                if (TextUtils.isEmpty(gearList.get(4))) {
                    gear4 = "0";
                } else {
                    gear4 = gearList.get(4);

                }


            }
        }
        byte[] send = new byte[7];
        send[0] = (byte) 0xAF;
        send[1] = (byte) 0xFA;
        // If no entry matched, the bytes come from the gear values left by the previous match.
        send[2] = (byte) Integer.parseInt(gear0);
        send[3] = (byte) Integer.parseInt(gear1);
        send[4] = (byte) Integer.parseInt(gear2);
        send[5] = (byte) Integer.parseInt(gear3);
        send[6] = (byte) Integer.parseInt(gear4);

        // Only a successful write leads to the server save; the failure callback does nothing, so
        // no save follows.
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().enqueueWrite(device, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", send, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                //调用接口 保存
                saveToServer();
            }


            @Override
            public void onWriteFailure(BleException exception) {

            }


        });

    }

    /**
     * Mirrors writeBearGear against bearMiniInitialData: a silent return without a table, the last
     * match wins, and empty gears become "0".
     */
    private void writeBearMiniGear(int index) {
        if (bearMiniInitialData == null) {
            return;
        }

        if (bearMiniInitialData.size() == 0) {
            return;
        }
        for (int i = 0; i < bearMiniInitialData.size(); i++) {
            if (String.valueOf(index).equals(bearMiniInitialData.get(i).getModeValue())) {
                List<String> gearList = bearMiniInitialData.get(i).getGearValue();
                if (TextUtils.isEmpty(gearList.get(0))) {
                    gear0 = "0";
                } else {
                    gear0 = gearList.get(0);

                }
                if (TextUtils.isEmpty(gearList.get(1))) {
                    gear1 = "0";
                } else {
                    gear1 = gearList.get(1);

                }
                if (TextUtils.isEmpty(gearList.get(2))) {
                    gear2 = "0";
                } else {
                    gear2 = gearList.get(2);

                }
                if (TextUtils.isEmpty(gearList.get(3))) {
                    gear3 = "0";
                } else {
                    gear3 = gearList.get(3);

                }
                if (TextUtils.isEmpty(gearList.get(4))) {
                    gear4 = "0";
                } else {
                    gear4 = gearList.get(4);

                }


            }
        }
        //发送数据
        byte[] send = new byte[7];
        send[0] = (byte) 0xAF;
        send[1] = (byte) 0xFA;
        send[2] = (byte) Integer.parseInt(gear0);
        send[3] = (byte) Integer.parseInt(gear1);
        send[4] = (byte) Integer.parseInt(gear2);
        send[5] = (byte) Integer.parseInt(gear3);
        send[6] = (byte) Integer.parseInt(gear4);
        // As in the full-size write, success saves to the server and failure is ignored.
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().enqueueWrite(device, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", send, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                saveToServer();
            }


            @Override
            public void onWriteFailure(BleException exception) {

            }


        });


    }

    //选择档位设置后会默认调用保存接口来同步服务器
    private void saveBearSetting() {
        // Sends currentMode as text. On success it reports analytics, toasts and leaves the
        // screen; a failed result shows the server message and a request error shows the
        // request_error string.
        showLoading();
        new HomeAboutBiz(activity).setBearPreference(UserManager.getInstance().getToken(), device.getMac(), UserManager.getInstance().getBleDeviceInfoBean().getSn(), UserManager.getInstance().getBleDeviceInfoBean().getChipId(), String.valueOf(currentMode)).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((BearPreferenceReturnBean) o);
            }


            @Override
            public void onCompleted() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoading();
                ToastUtils.showShort(getResources().getString(R.string.request_error));
            }

            public void handleResult(BearPreferenceReturnBean baseBean) {
                if (baseBean.isResult()) {
                    reportSettingEvent();
                    ToastUtils.showLong("保存成功");
                    activity.onBackPressed();

                } else {
                    ToastUtils.showShort(baseBean.getReturnMsg());
                }
            }
        });
    }

    private void reportSettingEvent() {
        String eventID;
        // Modes 1 and 2 map to "低" and "中", and every other value maps to "高".
        if (currentMode == 1) {
            eventID = "低";
        } else if (currentMode == 2) {
            eventID = "中";
        } else {
            eventID = "高";
        }
        if (device != null) {
            Map<String, String> map = new HashMap<>();
            map.put("level", eventID);
            // The event ID is the name prefix plus ".changeSetting"; a device named "BEAR MINI" in
            // mode 3 logs "bearmini.changeSetting" with level "高". Nothing is logged while device
            // is null.
            MobclickAgent.onEvent(activity, showMessage(device.getName()) + ".changeSetting", map);
        }
    }

    private void saveBearMiniSetting() {
        // Same flow as saveBearSetting through the mini endpoint, logging the identifiers sent
        // first.
        showLoading();
        LogUtils2.log("mDevice.getMac()==>" + device.getMac() + "Sn===>" + UserManager.getInstance().getBleDeviceInfoBean().getSn() + "chipid==>" + UserManager.getInstance().getBleDeviceInfoBean().getChipId() + "saveModeIndex==>" + currentMode);
        new HomeAboutBiz(activity).setBearMiniPreference(UserManager.getInstance().getToken(), device.getMac(), UserManager.getInstance().getBleDeviceInfoBean().getSn(), UserManager.getInstance().getBleDeviceInfoBean().getChipId(), String.valueOf(currentMode)).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((BearMiniPreferenceReturnBean) o);
            }


            @Override
            public void onCompleted() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoading();
                ToastUtils.showShort(getResources().getString(R.string.request_error));
            }

            public void handleResult(BearMiniPreferenceReturnBean baseBean) {
                if (baseBean.isResult()) {
                    reportSettingEvent();
                    ToastUtils.showLong("保存成功");
                    activity.onBackPressed();

                } else {
                    ToastUtils.showShort(baseBean.getReturnMsg());
                }
            }
        });

    }


    //首次配对连接后会调用此方法属配置
    private void onConnectedReady() {
        ((BaseActivity) activity).loadingDialog.setCenterContentView("连接成功");
        // Reached after each successful battery read. It switches the loading text to the
        // connected message and fetches the stored preference for the device type, unknown names
        // using the full-size request.
        if (BleCommands.isBearExact(device.getName())) {//配置bear
            requestBearPreference();
        } else if (BleCommands.isBearMini(device.getName())) {//配置bearmini
            requestBearMiniPreference();
        } else {
            requestBearPreference();
        }
    }

    private void readBattery() {
        batteryRetryCount++;
        // Reads the standard Bluetooth Battery Level characteristic (0x2A19) in the Battery
        // Service (0x180F).
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().enqueueRead(device, "0000180f-0000-1000-8000-00805f9b34fb", "00002a19-0000-1000-8000-00805f9b34fb", new BleReadCallback2() {
            @Override
            public void onReadSuccess(byte[] data) {
                // Null data does nothing: no battery display, no preference request and no retry.
                if (data != null) {
                    String resultS = BleHexUtils.toHexString(data);
                    // The hex text is parsed in base 16, so the text "46" gives 70.
                    Integer battery = Integer.parseInt(resultS.trim(), 16);
                    LogUtils2.log("====battery===" + battery);
                    updateBattery(battery);
                    onConnectedReady();
                }

            }

            @Override
            public void onReadFailure(BleException exception) {
                LogUtils2.log("====battery失败===" + exception);
                // The first read plus up to three retries run before the screen closes with an
                // unstable-connection toast.
                if (batteryRetryCount <= 3) {
                    RxTimer.timerSubscribe(1000, this::retryRead);
                } else {
                    activity.onBackPressed();
                    ToastUtils.showShort("设备连接不稳定");
                }

            }


            // Goes through readBattery so each retry also raises batteryRetryCount.
            private void retryRead(Object aLong) {
                readBattery();
            }
        });

    }

    private void updateBattery(int Battery) {
        // Skipped while the activity is finishing so views are not touched after it closes.
        if (activity.isFinishing()) {
            return;
        }
        //显示电池区域
        rl_dl.setVisibility(View.VISIBLE);

        // Readings of 0 to 25 always show "5%" in red.
        if (Battery >= 0 && Battery <= 25) {
            battery.setText("5%");
            ImageLoader2.loadResource(activity, R.drawable.icon_electicred, batteryImg);
            battery.setTextColor(activity.getResources().getColor(R.color.color_FF0000));
        } else if (Battery > 25 && Battery <= 40) {
            // Readings of 26 to 40 subtract 20, so 30 shows "10%" and 40 shows "20%", still in
            // red.
            int pre = (Battery - 20);

            battery.setText("" + pre + "%");

            ImageLoader2.loadResource(activity, R.drawable.icon_electicred, batteryImg);
            battery.setTextColor(activity.getResources().getColor(R.color.color_FF0000));
        } else if (Battery > 40 && Battery <= 100) {
            // Readings of 41 to 100 use ceil(4/3·B − 100/3): 41 gives ceil(21.33) = 22% and 50
            // gives ceil(33.33) = 34%, in normal grey; the clamp keeps the text from going below
            // 0.
            int pre = (int) Math.ceil(((double) 4 / (double) 3) * (double) Battery - 100d / 3d);
            battery.setText("" + (pre < 0 ? 0 : pre) + "%");

            ImageLoader2.loadResource(activity, R.drawable.icon_electic, batteryImg);
            battery.setTextColor(activity.getResources().getColor(R.color.color_999999));

        } else {
            // Out-of-range readings hide only the text; the battery area and icon stay visible.
            battery.setVisibility(View.GONE);
        }

    }

    private void confirmExit() {

        //未更改设置则直接返回
        if (Integer.parseInt(modeIndex) == currentMode) {
            activity.onBackPressed();
        } else {
            final NormalDialog dialog = new NormalDialog(activity);
            dialog.isTitleShow(false).bgColor(Color.parseColor("#f1f2f4"))
                    .cornerRadius(15)
                    .content("您已经更改了设置,是否需要保存?")
                    .contentGravity(Gravity.CENTER)
                    .contentTextColor(Color.parseColor("#000000"))
                    .dividerColor(Color.parseColor("#33000000"))
                    .btnTextSize(new float[]{15.5f, 15.5f})
                    .btnText(new String[]{"放弃", "保存"})
                    .btnTextColor(new int[]{Color.parseColor("#107ff2"), Color.parseColor("#107ff2")})
                    .btnPressColor(Color.parseColor("#f1f2f4"))
                    .widthScale(0.7f)
                    .showAnim(new BounceTopEnter());
            // The dialog cannot be dismissed by touch or the back key, so the user must pick a
            // button.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The first listener belongs to the first button text, "放弃", and just leaves; the
            // second, "保存", writes the gears, and leaving then happens only after the server save
            // succeeds.
            dialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    activity.onBackPressed();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    dialog.dismiss();
                    sendModeGear(currentMode);
                }
            });

            // Not shown while the activity is finishing, since a dialog cannot attach to a closing
            // window.
            if (!activity.isFinishing()) {
                dialog.show();
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Any held device is disconnected whenever the screen pauses, so onResume usually has to
        // reconnect.
        if (device != null) {
            disconnectDevice(device);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the fragment's window.
        if (spDialog != null) {
            spDialog.dismiss();
        }

    }


    private void showDisconnectDialog() {
        // A new dialog is built for each disconnect and replaces the earlier reference. It cannot
        // be cancelled, and all of its listener paths leave the screen.
        spDialog = new Foreod2Spdialog(activity);
        spDialog.setCanceledOnTouchOutside(false);
        spDialog.setCancelable(false);
        spDialog.setCanceledOnTouchOutside(false);
        spDialog.setOnlyBtn(true);
        spDialog.setBtnName("返回");
        spDialog.setLeftBgColor(Color.parseColor("#E21483"));
        spDialog.setContent("设备已断开连接！");
        spDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressLeftBtn() {
                activity.onBackPressed();

            }

            @Override
            public void pressRightBtn() {
                spDialog.dismiss();
                activity.onBackPressed();
            }

            @Override
            public void pressDismiss() {
                // Runs the base dismiss handling first, then leaves the screen like the buttons
                // do.
                super.pressDismiss();
                activity.onBackPressed();
            }
        });

        spDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        spDialog.show();

    }

}
