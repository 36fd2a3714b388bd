/*
 * Scans for nearby BLE beauty devices, shows them on a radar view, connects to a tapped or
 * auto-selected device, confirms it against a local chip-ID cache or the server, and then opens
 * the screen that fits the product and the "from" extra. While no scan is running, each resume
 * checks location and Bluetooth; BluetoothEnabler then leads to restartScanning, the permission
 * request and startScanning. Scan results pass through onDeviceScanned into the helper
 * BleManager's shared device list, which refreshRadarData copies onto the radar. A connection runs
 * through connectDevice, onDeviceConnected, proceedAfterUserCheck and handleConnectedDevice: LUNA
 * and BEAR devices continue through proceedAfterConnect, while UFO and FOFO read serial number and
 * chip ID before handleIdsRead and verifyRealDevice. The fromSource field steers most branches,
 * and DorrefenApp.debugMode, set true on connect and false on disconnect, changes how scans treat
 * unactivated devices and whether a read failure shows a dialog.
 */
package com.dorrefen.foreoasianapp.activitys;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bluetooth.BluetoothEnabler;

import cache.ConnectedDeviceCache;

import com.dorrefen.bleforeo.callback.BleReadCallback2;
import com.dorrefen.bleforeo.callback.ConnectCallback;
import com.dorrefen.bleforeo.callback.RssiCallback;
import com.dorrefen.bleforeo.callback.ScanCallback;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorrefen.bleforeo.BleManager;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.data.BleScanState;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.bleforeo.utils.BleHexUtils;
import com.dorrefen.bleforeo.utils.SerialNumberUtil;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.H5Urls;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.homepage.SetUfoActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.DeviceExperienceActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.FirmwarmUpdataActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.LinkMeActivity;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.AddProductOtaUpgradeLogRequestBean;
import com.dorrefen.foreoasianapp.bean.BleDeviceInfoBean;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.DeviceBean;
import com.dorrefen.foreoasianapp.bean.DeviceInfoAndSnByMacEntity;
import com.dorrefen.foreoasianapp.bean.DeviceItem;
import com.dorrefen.foreoasianapp.bean.DeviceVerifyData;
import com.dorrefen.foreoasianapp.bean.OtaUpgradeLogBean;
import com.dorrefen.foreoasianapp.bean.RQProductModeUseRecordBean;
import com.dorrefen.foreoasianapp.bean.ResultData;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.clj.fastble.data.ProductDeviceListBean;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.download.DownloaderManageActivity;
import com.dorrefen.foreoasianapp.helper.FirmwareUpdater;
import com.dorrefen.foreoasianapp.utils.CharmValueHelper;
import com.dorrefen.foreoasianapp.utils.DateUtils;
import com.dorrefen.foreoasianapp.utils.DensityUtils2;
import com.dorrefen.foreoasianapp.utils.DeviceInfoUtils;
import com.dorrefen.foreoasianapp.utils.LocationHelper;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.dorrefen.foreoasianapp.utils.TaskService;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.RippleView;
import com.dorrefen.foreoasianapp.widget.dialog.DialogDemonstrationShow;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.dorrefen.foreoasianapp.widget.radar.RadarViewGroup;
import com.dorrefen.foreoasianapp.widget.waterripple.WaterRippleView;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import app.ble.command.BleCommands;

import com.liulishuo.filedownloader.util.FileDownloadUtils;


import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listener.SimpleDialogListener;

import rx.Subscriber;

import com.dorrefen.bleforeo.scan.BleScanRule;

/**
 * Members used here but not declared here, such as activity, loadingDialog, getcolor, showLoading,
 * dismissLoading, disConnected, onBleClose and onBleOpen, come from BaseActivity, so changes to
 * that base class reach every flow below.
 */
public class RadarSearchActivity extends BaseActivity {


    /**
     * Read only in handleIdsRead: 0 selects the UFO-experience analytics events and 1 selects the
     * product-registration events. This class never assigns it, so as a static int it holds Java's
     * default of 0 unless it is written from outside.
     */
    public static int connectBleWType;
    /**
     * Intent extra key read into fromSource in initView; the value that callers put under it picks
     * the routing branch after a connection.
     */
    public static String FROM = "from";
    private static final String TAG = RadarSearchActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private DialogDemonstrationShow demoDialog;
    protected HomeAboutBiz homeAboutBiz;
    /**
     * Values compared against it are "html", "produce_confirm" and the simple class names of
     * MainActivity, DeviceExperienceActivity, FirmwarmUpdataActivity and RadarSearchActivity; null
     * or empty means entry from the home page. It is set to null in onDestroy and after a
     * "produce_confirm" connection.
     */
    private String fromSource;
    /**
     * Single dialog shared by showLocErrorDialog and showPermissErrorDialog; spDialogContent
     * remembers which text it was built with, so a repeat request with the same text reuses it
     * instead of building a new one.
     */
    private ForeodSpdialog spDialog;
    private String spDialogContent;
    /**
     * Keyed by upper-cased Bluetooth address so that each unregistered LUNA device is uploaded
     * only once per scan; startScanning clears it, which allows one more upload per device on the
     * next scan.
     */
    private HashMap<String, BleDevice> deviceMap = new HashMap<>();
    /**
     * Created in initDeviceBluetooth and driven by checkBluetoothON; onActivityResult passes
     * request code 2 results back to it, so it must exist before onResume runs.
     */
    private BluetoothEnabler bluetoothEnabler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchble);
        homeAboutBiz = new HomeAboutBiz(activity);
        boolean isMainActivity = MainActivity.class.getSimpleName()
                .equals(ActivityStack.getInstance().currentActivity().getClass().getSimpleName());
        // initView runs first because it reads fromSource and finds recyclerView, and initData
        // needs both. initDeviceBluetooth must run before onResume calls checkBluetoothON, because
        // that call does nothing while bluetoothEnabler is null.
        initView();
        initData();
        initDeviceBluetooth();
        // From the web page no registered devices are preloaded; otherwise the registered BEAR
        // devices are added to the radar one second after creation.
        if (!"html".equals(fromSource)) {
            //延时加载注册过的灯
            RxTimer.timerSubscribe(1 * 1000, o -> {
                loadRegisteredDevices(o);
            });
        }

    }
    /**
     * Assigned in initView. Its mDatas is the SparseArray built by refreshRadarData, so a click
     * position is an index into the helper's device list.
     */
    private RadarViewGroup radarView;

    /**
     * Builds a placeholder BleDevice for each registered product whose name is an exact BEAR or
     * BEAR mini: the upper-cased name, the registered MAC, the product ID as label, and activated
     * set to true. The placeholders are appended to the list returned by the helper BleManager.
     * onDeviceScanned drops every scanned name containing BEAR, so these placeholders are the only
     * way BEAR devices reach the radar in this class. The tick argument is ignored, which lets
     * both the timer and startScanning (with null) call it.
     */
    private void loadRegisteredDevices(Object tick) {
        List<BleDevice> devices = com.dorrefen.foreoasianapp.helper.BleManager.getInstance().getDevices();
        List<BleDevice> list = new ArrayList<>();
        List<ProductDeviceListBean> uList = UserManager.getInstance().getUserRegisterProduct();
        boolean needRefresh = false;
        for (int i = 0; i < uList.size(); i++) {
            {
                ProductDeviceListBean userRegisterProductBean = uList.get(i);
                String deviceType = userRegisterProductBean.getDeviceName();
                if (BleCommands.isBearExact(deviceType) || BleCommands.isBearMini(deviceType)) {//只有BEAR和BEAR MINI
                    BleDevice bleDevice = new BleDevice();
                    bleDevice.setName(userRegisterProductBean.getDeviceName().toUpperCase());
                    bleDevice.setMac(userRegisterProductBean.getMac());
                    bleDevice.setProductLabel(userRegisterProductBean.getProductId());
                    bleDevice.setActivated(true);
                    list.add(bleDevice);
                }
            }
        }
        // An empty registration list, or one without BEAR products, adds nothing and leaves the
        // radar untouched; needRefresh is true exactly when at least one placeholder was added.
        if (list.size() > 0) {
            devices.addAll(list);
            needRefresh = true;
        }
        if (needRefresh) {
            refreshRadarData();
        }
    }

    /**
     * The callback decides what happens after the enable check. When Bluetooth is on, a scan
     * restarts 1.5 s later; a refusal or failure closes the screen, because nothing can be scanned
     * without Bluetooth.
     */
    public void initDeviceBluetooth() {
        //扫描需要位置权限和蓝牙权限
        bluetoothEnabler = new BluetoothEnabler(activity);
        bluetoothEnabler.setCallback(new BluetoothEnabler.Callback() {
            @Override
            public void onEnabled() {
                // Any exception thrown while subscribing the timer is swallowed, so a failed
                // subscription leaves the screen without a scan and shows no message.
                try {
                    RxTimer.timerSubscribe(1500, o2 -> {
                        restartScanning();
                    });
                } catch (Exception e) {
                }
            }

            @Override
            public void onRefused() {
                finish();
            }

            @Override
            public void onFailed() {
                finish();
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled: RESULT_OK and RESULT_CANCELED are passed on to
        // bluetoothEnabler, and every other code or result is ignored.
        if (requestCode == 2) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (bluetoothEnabler != null) {
                        bluetoothEnabler.onRequestAccepted();
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    if (bluetoothEnabler != null) {
                        bluetoothEnabler.onRequestCanceled();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void checkBluetoothON() {
        // The check runs as a TaskService background task, and it is skipped when the system
        // Bluetooth service or the enabler is missing.
        TaskService.getInstance().doBackTask(new Runnable() {
            public void run() {
                BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
                if (bluetoothManager != null && bluetoothEnabler != null) {
                    bluetoothEnabler.check(bluetoothManager);
                }
            }
        });

    }

    protected void onResume() {
        super.onResume();
        // The check chain ends in a new scan, so it is skipped while a scan is already running;
        // this keeps a return to the screen from restarting a live scan and clearing its list.
        if (BleManager.getInstance().getScanState() != BleScanState.STATE_SCANNING) {
            checkLocationAndBluetooth();
        }
    }

    protected void onPause() {
        super.onPause();
        // The BleManager is paused on every pause. onResume only restarts the checks when the scan
        // state is not STATE_SCANNING afterwards.
        BleManager.getInstance().pause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    protected void onDestroy() {
        // loadingDialog and demoDialog are dismissed whenever they are showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (demoDialog != null && demoDialog.isShowing()) {
            demoDialog.dismiss();
        }

        // fromSource is cleared and any running scan is cancelled before super.onDestroy, so
        // callbacks that arrive late see no source; cancelScan is called only while the state is
        // STATE_SCANNING.
        fromSource = null;
        if (BleManager.getInstance().getScanState() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        super.onDestroy();
    }

    /**
     * onDeviceScanned passes 0 when it adds a new device, which also closes the guide dialog the
     * user opened from the menu; any other value only refreshes the radar.
     */
    public void refreshBleListData(int operateFlag) {          //刷新蓝牙设备完成后
        if (operateFlag == 0) {
            if (demoDialog != null && demoDialog.isShowing()) {
                demoDialog.dismiss();
            }
        }
        refreshRadarData();
    }

    /**
     * Copies the helper list into a SparseArray keyed 0..n-1, so a radar position equals a list
     * index: three devices give keys 0, 1 and 2, and a tap at position 2 reads devices.get(2). The
     * radar data is replaced as a whole on every call.
     */
    private void refreshRadarData() {
        SparseArray<BleDevice> datas = new SparseArray<>();
        List<BleDevice> devices = com.dorrefen.foreoasianapp.helper.BleManager.getInstance().getDevices();
        for (int i = 0; i < devices.size(); i++) {
            datas.put(i, devices.get(i));
        }
        LogUtils2.log("刷新数据成功" + datas.toString());
        radarView.setDatas(datas);
    }

    /**
     * Called 1.5 s after the enabler reports Bluetooth on, and from the retry button of the
     * no-device dialog. Any connect spinner is closed, and the BleManager is reset before
     * permissions are requested again.
     */
    private void restartScanning() {
        if (!activity.isFinishing() && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        BleManager.getInstance().reset();
        requestPermissionAndScan();
    }

    @Override
    public void initView() {
        // fromSource must be read here, before initData, which shows only the UFO card for the
        // DeviceExperienceActivity source.
        fromSource = getIntent().getStringExtra(FROM);
        initTopBar();
        radarView = findViewById(R.id.radar);
        WaterRippleView waterView = findViewById(R.id.waterView);
        waterView.setmBackgroundColor(R.color.white_51_transparent);
        waterView.startMoving();
        //扫描蓝牙界面菜单
        recyclerView = findViewById(R.id.recycler_view);
        // With the list not focusable, the menu row does not take focus and does not scroll the
        // layout to itself.
        recyclerView.setFocusable(false);//禁止焦点和自动滚到底
        recyclerView.setHasFixedSize(true);

        // BEAR and BEAR mini entries are the registered placeholders, so a tap opens the BEAR
        // screen through jumpToBear and then runs onDeviceConnected on the same object without a
        // BLE connect. Any other device goes through connectDevice and reaches onDeviceConnected
        // only after a successful connection.
        radarView.setiRadarClickListener(new RadarViewGroup.IRadarClickListener() {
            public void onRadarItemClick(int position) {
                // A click is ignored once the activity is finishing. Names are upper-cased before
                // the BEAR checks, so lower-case advertised names match too.
                if (!activity.isFinishing()) {
                    BleDevice deviceInfo = radarView.mDatas.get(position);
                    if (BleCommands.isBearExact(deviceInfo.getName().toUpperCase())
                            || BleCommands.isBearMini(deviceInfo.getName().toUpperCase())) {
                        jumpToBear(deviceInfo, "");
                        onDeviceConnected(deviceInfo);
                    } else {
                        connectDevice(deviceInfo);
                    }
                }
            }
        });
    }

    /**
     * With location services off, dialog mode 0 asks the user to turn them on. Otherwise a result
     * of 1 from either LocationHelper.checkOp call counts as the permission being refused and
     * shows mode 1, and any other pair of results moves on to the Bluetooth check.
     */
    private void checkLocationAndBluetooth() {
        if (!LocationHelper.isLocationEnabled(activity)) {
            showLocErrorDialog(activity, 0);
        } else {
            int res1 = LocationHelper.checkOp(activity, 2, "android:fine_location");
            int res2 = LocationHelper.checkOp(activity, 1, "android:fine_location");
            if (1 != res1 && 1 != res2) {
                checkBluetoothON();
            } else {
                showLocErrorDialog(activity, 1);
            }
        }
    }

    /**
     * The right button shows the red download icon until the VIDEO_OLD_2_NEW_KEY_FIRST_INTO
     * preference is true; after the first click the plain icon is shown, on this screen and on
     * later ones.
     */
    private void initTopBar() {
        View areaTopBar = activity.findViewById(R.id.rl_top);
        TopBarManager topBarManager = new TopBarManager(activity, areaTopBar);
        topBarManager.setLeftBackIcon(true,
                v -> onBackClick(v));
        if (!SPrefUtil.getBoolean("VIDEO_OLD_2_NEW_KEY_FIRST_INTO", false)) {
            topBarManager.setRightButton(true, getResources().getDrawable(R.drawable.icon_material_management_red, null), "",
                    v -> onDownloadEntryFirstClick(topBarManager, v));
        } else {
            topBarManager.setRightButton(true, getResources().getDrawable(R.drawable.icon_material_management, null), "",
                    v -> onDownloadEntryClick(v));
        }
        topBarManager.setTitleStyled(true, "附近设备", getResources().getColor(R.color.white));
        topBarManager.setVisible(true);
    }

    private void onBackClick(View v) {
        MobclickAgent.onEvent(activity, "UfoExperience.Connecting.GoBack");
        onBackPressed();
    }

    /**
     * Sets the preference and swaps the button to the plain icon with a listener that only opens
     * the manager, so the red icon is not shown again.
     */
    private void onDownloadEntryFirstClick(TopBarManager topBarManager, View v) {
        startActivity(new Intent(activity, DownloaderManageActivity.class));
        SPrefUtil.putBoolean("VIDEO_OLD_2_NEW_KEY_FIRST_INTO", true);
        topBarManager.setRightButton(true, getResources().getDrawable(R.drawable.icon_material_management, null), "",
                v1 -> openDownloadManager(v1));
    }

    private void openDownloadManager(View v) {
        startActivity(new Intent(activity, DownloaderManageActivity.class));
    }

    /**
     * The preference is written again here; the listener is used only when the flag was already
     * set at creation time.
     */
    private void onDownloadEntryClick(View v) {
        startActivity(new Intent(activity, DownloaderManageActivity.class));
        SPrefUtil.putBoolean("VIDEO_OLD_2_NEW_KEY_FIRST_INTO", true);
    }

    //返回键监听
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The menu shows three guide cards, or only UFO when the source is DeviceExperienceActivity.
     * Each card explains how to switch a product on so that it starts advertising.
     */
    public void initData() {
        List<DeviceItem> list = new ArrayList<>();
        DeviceItem luna = new DeviceItem("LUNA系列", R.drawable.luna_select_status, R.mipmap.search_ble_luna3);
        DeviceItem fofo = new DeviceItem("FOFO", R.drawable.fofo_select_status, R.mipmap.search_ble_fofo);
        DeviceItem ufo = new DeviceItem("UFO/UFO MINI", R.drawable.ufo_select_status, R.mipmap.search_ble);
        if (DeviceExperienceActivity.class.getSimpleName().equals(fromSource)) {
            list.add(ufo);
        } else {
            list.add(luna);
            list.add(fofo);
            list.add(ufo);
        }
        adapter = new BaseQuickAdapter(R.layout.search_ble_item_menu) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindItemView(helper, (DeviceItem) item);
            }

            protected void bindItemView(final BaseViewHolder helper, final DeviceItem item) {
                final ImageView iv_bg = helper.getView(R.id.iv_bg);
                final ImageView iv_product = helper.getView(R.id.iv_product);
                final RippleView rippleView = helper.getView(R.id.rippleView);
                final TextView tv_title = helper.getView(R.id.tv_title);
                Glide.with(activity).load(Integer.valueOf(item.getImgRes())).into(iv_product);
                tv_title.setText(item.getName());
                rippleView.setVisibility(View.GONE);

                // Each tap sends an analytics event with a short product name, closes any earlier
                // guide dialog so only one is open, and builds a new one. The card's ripple stays
                // visible until that dialog is dismissed.
                helper.getView(R.id.card_layout).setOnClickListener(v -> {
                    Map<String, String> map = new HashMap<>();
                    if (item.getName().contains("LUNA")) {
                        map.put("Name", "Luna");
                    } else if (item.getName().equals("FOFO")) {
                        map.put("Name", "fofo");
                    } else if (item.getName().equals("UFO/UFO MINI")) {
                        map.put("Name", "Ufo");
                    }
                    MobclickAgent.onEvent(activity, "HomePage.EnterDevice.Guide", map);
                    if (demoDialog != null) {
                        demoDialog.dismiss();
                    }
                    demoDialog = new DialogDemonstrationShow(activity);
                    demoDialog.setOnDismissListener(dialog -> rippleView.setVisibility(View.GONE));
                    demoDialog.show();
                    // The LUNA card matches on "LUNA" in "LUNA系列" and gets its own title. FOFO and
                    // every other card share one title, and all cards share the 320 x 271 dp GIF
                    // size.
                    if (item.getName().contains("LUNA")) {
                        demoDialog.setTitle("按下开关");
                        demoDialog.setGifViewRes(item.getBgRes(), DensityUtils2.dp2px(activity, 320.0F), DensityUtils2.dp2px(activity, 271.0F));
                    } else if (item.getName().contains("FOFO")) {
                        demoDialog.setTitle("长按开关3秒钟");
                        demoDialog.setGifViewRes(item.getBgRes(), DensityUtils2.dp2px(activity, 320.0F), DensityUtils2.dp2px(activity, 271.0F));
                    } else {
                        demoDialog.setTitle("长按开关3秒钟");
                        demoDialog.setGifViewRes(item.getBgRes(), DensityUtils2.dp2px(activity, 320.0F), DensityUtils2.dp2px(activity, 271.0F));
                    }
                    rippleView.setVisibility(View.VISIBLE);
                });
            }
        };
        // The span count equals the card count, so all cards sit in one row: three columns
        // normally, one for the UFO-only case. Vertical scrolling is disabled to keep the row
        // fixed.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, list.size()) {
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
    }

    private void requestPermissionAndScan() {
        // With the adapter off, a toast asks the user to turn Bluetooth on and no scan starts;
        // onResume or onBleOpen reach this path again later.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {   // bluetooth is disable
            Toast.makeText(this, getString(R.string.please_open_blue), Toast.LENGTH_LONG).show();
            return;
        }
        // Requests the location and phone-state permissions together. A true result starts the
        // scan; false or an error does nothing, so the screen stays without a scan.
        RxPermissions.getInstance(activity)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Subscriber<Boolean>() {
                    public void onCompleted() {
                    }

                    public void onError(Throwable e) {
                    }

                    public void onNext(Boolean aBoolean) {
                        onPermissionResult(aBoolean);
                    }

                    public void onPermissionResult(Boolean aBoolean) {
                        if (aBoolean) {
                            startScanning();
                        }
                    }
                });
    }

    private void configureScanRule() {
        // The name filter lists both "BEAR_MINI" and "BEAR MINI", and the timeout of 600000 ms
        // equals ten minutes of scanning per run.
        String[] names = {"UFO", "UFO MINI", "FOFO", "LUNA 3", "LUNA3 PLUS", "LUNA MINI3", "BEAR", "BEAR_MINI", "BEAR MINI"};
        BleScanRule scanRule = new BleScanRule.Builder()
                .setDeviceName(true, names)
                .setScanTimeOut(600000L)
                .build();
        BleManager.getInstance().initScanRule(scanRule);
    }

    /**
     * Filters each scan result and then either auto-connects it, records it, drops it, refreshes
     * its timestamp or adds it to the radar. Only devices that pass every test below are added.
     */
    protected void onDeviceScanned(BleDevice device) {
        String scanRecordString = BleHexUtils.toHexString(device.getScanRecord());
        if (!TextUtils.isEmpty(scanRecordString)) {
            LogUtils2.log(TAG, "scanRecordString:" + scanRecordString);
            // Reads the activation byte that follows the MAC in the raw scan record. For MAC
            // AA:BB:CC:DD:EE:FF the record hex is split on "AABBCCDDEEFF"; if the part after it
            // starts "0100", it ends in "00" and the device counts as not activated, while "0101"
            // counts as activated. With no match, or fewer than four characters after the MAC, the
            // flag keeps its earlier value.
            String[] split = scanRecordString.split(device.getMac().replace(":", ""));
            if (split.length > 1) {
                String substring = split[1];
                if (substring.length() > 3) {
                    device.setActivated(!substring.substring(0, 4).endsWith("00"));
                }
            }
        }
        String deviceName = device.getName();
        // An unactivated LUNA 3, LUNA3 PLUS, LUNA MINI3 or BEAR device is connected at once and
        // never shown. debugMode becomes true on connect, so while a device is connected this test
        // fails and such devices fall through to the display branch.
        if ((!DorrefenApp.debugMode && "LUNA 3".equals(deviceName) && !device.isActivated()) ||
                (!DorrefenApp.debugMode && "LUNA3 PLUS".equals(deviceName) && !device.isActivated()) ||
                (!DorrefenApp.debugMode && "LUNA MINI3".equals(deviceName) && !device.isActivated()) ||
                (!DorrefenApp.debugMode && BleCommands.isBearExact(deviceName) && !device.isActivated()) ||
                (!DorrefenApp.debugMode && BleCommands.isBearMini(deviceName) && !device.isActivated())) {//是未激活状态的设备
            // Devices in FirmwareUpdater.MAC_ADDRESS_LIST, and every device when the source is the
            // web page, are not auto-connected here; the method still returns, so they are neither
            // connected nor shown.
            if (!"html".equals(fromSource) && !FirmwareUpdater.MAC_ADDRESS_LIST.contains(device.getMac().toUpperCase())) {//如果在h5页面进入，不能连接未激活设备
                connectDevice(device);
            }
            return;
        } else {
                //这些升级中未激活的不显示
            if (!FirmwareUpdater.MAC_ADDRESS_LIST.contains(device.getMac().toUpperCase())) {
                if ("LUNA 3".equals(device.getDevice().getName())) {
                    if (!UserManager.getInstance().isUserRegisterProduct(device.getMac())) {
                        LogUtils2.log("Luna3不是用户注册设备不显示:" + device.getDevice().getName() + device.getMac());
                        recordUnregisteredDevice(device);
                        return;
                    }
                }
                if ("LUNA3 PLUS".equals(device.getDevice().getName())) {
                    if (!UserManager.getInstance().isUserRegisterProduct(device.getMac())) {
                        LogUtils2.log("Luna3 plus不是用户注册设备不显示:" + device.getDevice().getName() + device.getMac());
                        recordUnregisteredDevice(device);
                        return;
                    }
                }
                if ("LUNA MINI3".equals(device.getDevice().getName())) {
                    if (!UserManager.getInstance().isUserRegisterProduct(device.getMac())) {
                        LogUtils2.log("Luna Mini3不是用户注册设备不显示:" + device.getDevice().getName() + device.getMac());
                        recordUnregisteredDevice(device);
                        return;
                    }
                }
            }
            //包含“BEAR”的设备不添加到集合中
            if (device.getName().toUpperCase().contains("BEAR")) {
                return;
            }
            boolean exist = false;
            List<BleDevice> devices = com.dorrefen.foreoasianapp.helper.BleManager.getInstance().getDevices();
            // A device already in the list only has its timestamp set to the current seconds. The
            // loop does not break, so every entry with the same address, matched
            // case-insensitively, is refreshed.
            for (int i = 0; i < devices.size(); i++) {
                BleDevice bleDevice = devices.get(i);
                if (bleDevice.getDevice().getAddress() != null && bleDevice.getDevice().getAddress().equalsIgnoreCase(device.getMac())) {
                    LogUtils2.log(TAG, device.getName() + device.getMac() + "更新时间");
                    bleDevice.setTimestamp(DateUtils.currentTimeSeconds());//刷新时间
                    exist = true;
                }
            }
            // A new device gets its product label from the helper by MAC before it is added.
            // refreshBleListData(0) then redraws the radar and closes an open guide dialog.
            if (!exist && shouldShowDevice(device)) {//集合中没有，添加到集合中
                LogUtils2.log("集合中不存在   用户注册设备显示:" + device.getDevice().getName() + device.getMac());
                device.setProductLabel(com.dorrefen.foreoasianapp.helper.BleManager.getProductLabelByMac(device.getMac()));
                LogUtils2.log(TAG, device.getName() + device.getMac() + "添加到集合中");
                com.dorrefen.foreoasianapp.helper.BleManager.getInstance().addDevice(device);
                refreshBleListData(0);
            } else {
                LogUtils2.log("已经存在  用户注册设备显示:" + device.getDevice().getName() + device.getMac());
            }
        }


    }

    /**
     * Hides devices in the upgrade MAC list only when the source is the web page; every other
     * device passes.
     */
    private boolean shouldShowDevice(BleDevice device) {
        if ("html".equals(fromSource) && FirmwareUpdater.MAC_ADDRESS_LIST.contains(device.getMac().toUpperCase())) {
            LogUtils2.log("h5页面进入扫描页面，无需显示升级中设备" + device.getDevice().getName() + device.getMac());
            return false;
        }
        return true;
    }

    /**
     * Uploads a connect record with technology type "1", no device ID and no remark the first time
     * an address is seen during the current scan; later sightings are skipped until startScanning
     * clears the map.
     */
    private void recordUnregisteredDevice(BleDevice device) {
        if (deviceMap.get(device.getDevice().getAddress().toUpperCase()) == null) {
            deviceMap.put(device.getDevice().getAddress().toUpperCase(), device);
            uploadConnectRecord(null, "1", null, device.getDevice().getAddress());
        }
    }

    /**
     * LUNA and BEAR devices read their serial number through the helper only when activated, then
     * continue 500 ms later in proceedAfterConnect. Other names for which BleCommands.isBear is
     * false are treated as UFO or FOFO and go through this class's serial-number read. A name for
     * which isBear is true but neither exact nor mini matches takes neither branch.
     */
    private void handleConnectedDevice(BleDevice device) {
        String name = device.getName();
        if ("LUNA 3".equals(name) || "LUNA3 PLUS".equals(name) || "LUNA MINI3".equals(name)
                || BleCommands.isBearExact(name) || BleCommands.isBearMini(name)) {
            LogUtils2.log("连接的是LUNA BEAR产品");
            if (device.isActivated()) {
                com.dorrefen.foreoasianapp.helper.BleManager.getInstance().readSerialNumber(device);
            }
            RxTimer.timerSubscribe(500, o2 -> {
                proceedAfterConnect(device);
            });
        } else if (!BleCommands.isBear(name)) {
            LogUtils2.log("不是BEAR,连接的是UFO OR FOFO产品");
            readSerialNumber(device);
        }
    }

    /**
     * Runs once the serial number and chip ID are stored. For a non-null source other than
     * MainActivity, an empty string passes the outer test but fails the inner one, so nothing else
     * happens. "html" opens the web page, "produce_confirm" clears the source and stays here, and
     * other sources use the chip-ID cache or the server check.
     */
    private void handleIdsRead(BleDevice device, String chipId) {
        LogUtils2.log("sn和chipId读取成功-->开始验证");
        String deviceName = device.getName();
        String realDevice = SPrefUtil.getString("real_device");
        if ((fromSource != null && !MainActivity.class.getSimpleName().equals(fromSource))) {
            if (StringUtils.isNotEmpty(fromSource)
                    || MainActivity.class.getSimpleName().equals(fromSource)) {
                if (0 == connectBleWType) {
                    trackUfoExperienceSuccess(deviceName);
                } else if (1 == connectBleWType) {//注册
                    trackRegisterSuccess(deviceName);
                }
                if ("html".equals(fromSource)) {
                    jumpToWeb();
                } else if ("produce_confirm".equals(fromSource)) {
                    fromSource = null;
                } else {
                    // real_device holds chip IDs joined with "|" by verifyRealDevice, so a
                    // containment test stands for "verified before": a stored "X|A1B2" makes chip
                    // "A1B2" skip the network call.
                    if (StringUtils.isNotEmpty(realDevice) && StringUtils.isNotEmpty(chipId) && realDevice.contains(chipId)) {//本地已有验证过的真设备
                        jumpToTargetActivity(device);
                    } else {//没有信息网络请求
                        LogUtils2.log("flag不为null的时候，本地没有真设备");
                        verifyRealDevice(device, realDevice, chipId);
                    }
                }

            }
        } else {
            // A null or MainActivity source is the home-page entry: the home analytics event is
            // sent, then the same cache test picks jumpUfoAndJudgeRegister or the server check.
            trackEnterDeviceSuccess(deviceName);
            if (StringUtils.isNotEmpty(realDevice) && StringUtils.isNotEmpty(chipId) && realDevice.contains(chipId)) {
                //已验证过的设备不再请求网络
                jumpUfoAndJudgeRegister(device);
            } else {
                verifyRealDevice(device, realDevice, chipId);
            }
        }
    }

    /**
     * Adds 40 charm points for the daily connection. When no value is stored under the user's
     * mobile number plus "CONNECTED", the registration of the SN in the device info bean is
     * checked on the server; otherwise FOFO opens its screen without a registration step and any
     * other device opens the UFO dial.
     */
    private void jumpUfoAndJudgeRegister(BleDevice device) {
        String name = device.getName();
        LogUtils2.log("dorrefen", "jumpUFOandJudgeRegister");
        addCharm(40, CharmValueHelper.everydayLinkKey);
        if (StringUtils.isEmpty(SPrefUtil.getString(UserManager.getInstance().getUserBean().getMobile() + "CONNECTED"))) {//用户没有点击跳过
            LogUtils2.log("用户没有点击跳过");
            judgeIsRegistered(device, UserManager.getInstance().getBleDeviceInfoBean().getSn());
        } else {
            LogUtils2.log("用户点击了跳过");
            if ("FOFO".equals(name)) {
                jumpToFofo(false);
            } else {
                jumpToUfoDial();
            }
        }
    }

    private void trackEnterDeviceSuccess(String name) {//从首页进入
        // Only the exact names UFO, UFO MINI and FOFO send an event; an empty or null name, or any
        // other name, sends nothing.
        if (!TextUtils.isEmpty(name)) {
            switch (name) {
                case "UFO":
                    MobclickAgent.onEvent(activity, "HomePage.EnterDevice.Connect.Success.UFO");
                    break;
                case "UFO MINI":
                    MobclickAgent.onEvent(activity, "HomePage.EnterDevice.Connect.Success.UFOmini");
                    break;
                case "FOFO":
                    MobclickAgent.onEvent(activity, "HomePage.EnterDevice.Connect.Success.FOFO");
                    break;
            }
        }
    }

    private void trackUfoExperienceSuccess(String deviceName) {
        // Unlike trackEnterDeviceSuccess there is no empty check here, and a Java switch on a null
        // String throws NullPointerException; names other than the three listed send nothing.
        switch (deviceName) {
            case "UFO":
                MobclickAgent.onEvent(activity, "UfoExperience.Connect.Success.UFO");
                break;
            case "UFO MINI":
                MobclickAgent.onEvent(activity, "UfoExperience.Connect.Success.UFOmini");
                break;
            case "FOFO":
                MobclickAgent.onEvent(activity, "UfoExperience.Connect.Success.FOFO");
                break;
        }
    }


    private void trackRegisterSuccess(String deviceName) {
        // The SN-obtained event is sent for every device name; the per-product event only for UFO,
        // UFO MINI and FOFO.
        MobclickAgent.onEvent(activity, "RegisterProduct.GotSN.BlueTooth");
        switch (deviceName) {
            case "UFO":
                MobclickAgent.onEvent(activity, "RegisterProduct.Connect.Success.UFO");
                break;
            case "UFO MINI":
                MobclickAgent.onEvent(activity, "RegisterProduct.Connect.Success.UFOmini");
                break;
            case "FOFO":
                MobclickAgent.onEvent(activity, "RegisterProduct.Connect.Success.FOFO");
                break;
        }
    }

    /**
     * Runs 500 ms after a LUNA or BEAR connection. If the link has dropped in that time the method
     * stops. Activated devices route straight to their product screen with an empty file name;
     * unactivated UFO or FOFO from the web page go back to the web page; everything else is looked
     * up on the server through checkDeviceInfo.
     */
    private void proceedAfterConnect(BleDevice device) {
        if (!BleManager.getInstance().isConnected(device)) {//不是连接状态
            return;
        }
        boolean isUFO_Fofo = !BleCommands.isBear(device.getName()) && !BleCommands.isLuna(device.getName());
        if (device.isActivated()) {//在激活状态,不访问服务器
            proceedByProduct(device, "");
        } else if ("html".equals(fromSource) && isUFO_Fofo) {//未激活不允许通过h5进入
            jumpToWeb();
        } else {
            checkDeviceInfo(device);
        }
    }

    /**
     * 连接上设备后的跳转入口
     */
    private void jumpToTargetActivity(BleDevice device) {
        // Adds 40 charm points and routes by source. The experience and firmware sources open
        // their screen only while this activity is on top, and FOFO gets an error toast instead.
        // The web source opens the web page. The RadarSearchActivity source sends event 1005 and
        // keeps this screen open, and any other source does nothing beyond the charm points.
        String name = device.getName();
        LogUtils2.log("dorrefen", "jumpOtherActivity");
        addCharm(40, CharmValueHelper.everydayLinkKey);
        if (DeviceExperienceActivity.class.getSimpleName().equals(fromSource) && isCurrentActivityRadar()) {
            if ("FOFO".equals(name)) {
                ToastUtils.showLong(getString(R.string.fofo_go_error_way));
                finish();
            } else {
                startActivity(new Intent(activity, DeviceExperienceActivity.class));
                finish();
            }
        } else if (FirmwarmUpdataActivity.class.getSimpleName().equals(fromSource) && isCurrentActivityRadar()) {
            if ("FOFO".equals(name)) {
                ToastUtils.showLong(getString(R.string.fofo_go_error_way));
                finish();
            } else {
                startActivity(new Intent(activity, FirmwarmUpdataActivity.class));
                finish();
            }
        } else {// html
            if ("html".equals(fromSource)) {
                jumpToWeb();
                finish();
            } else if (RadarSearchActivity.class.getSimpleName().equals(fromSource) && isCurrentActivityRadar()) {//设备连接
                RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_1005));
            }
        }
    }


    /**
     * Compares simple class names of the top activity in ActivityStack with this class, so the
     * routing above runs only while this screen is in front.
     */
    private boolean isCurrentActivityRadar() {
        return ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(RadarSearchActivity.class.getSimpleName());
    }

    private void jumpToFofo(boolean needRegister) {
        LogUtils2.log("跳转到fofo");
        // The FOFO screen is not started again when the top activity's name already contains
        // "fofo", ignoring case; this screen finishes in both cases.
        if (!ActivityStack.getInstance().currentActivity().getClass().getSimpleName().toLowerCase().contains("fofo")) {
            UserManager.getInstance().JumpFOFO(activity, needRegister);
        }
        finish();
    }

    private void jumpToUfoDial() {
        LogUtils2.log("跳转到圆盘界面----goUFO");
        startActivity(new Intent(activity, SetUfoActivity.class));
        finish();
    }

    /**
     * The file name is the active-animation value from checkDeviceInfo, or empty for activated
     * devices, and only the BEAR branch uses it. Any name other than LUNA3 PLUS, LUNA MINI3 and
     * the BEAR names, including "LUNA 3", goes to jumpToLuna. 40 charm points are added first.
     */
    private void proceedByProduct(BleDevice device, String fileName) { //已连接后登录状态下跳转
        String name = device.getName();
        addCharm(40, CharmValueHelper.everydayLinkKey);
        if (name.equals("LUNA3 PLUS")) {
            jumpToLunaPlus(device);
        } else if (name.equals("LUNA MINI3")) {
            jumpToLunaMini3(device);
        } else if (BleCommands.isBearExact(name) || BleCommands.isBearMini(name)) {
            jumpToBearOrDownload(device, fileName);
        } else {
            jumpToLuna(device);
        }
    }

    private void jumpToLuna(BleDevice device) {
        // jumpToWeb already calls finish(), so on the web path finish() is reached a second time
        // below.
        if ("html".equals(fromSource)) {
            jumpToWeb();
        } else {
            LogUtils2.log("跳转到goLuna");
            // The product ID comes from the helper's MAC lookup and, together with the activation
            // flag, decides what the LUNA screen shows.
            String prodId = com.dorrefen.foreoasianapp.helper.BleManager.getProductLabelByMac(device.getMac());
            UserManager.getInstance().JumpLuna(activity, device.isActivated(), prodId);
        }
        finish();
    }


    private void jumpToLunaPlus(BleDevice device) {
        if ("html".equals(fromSource)) {
            jumpToWeb();
        } else {
            LogUtils2.log("跳转到goLuna3 Plus");
            String prodId = com.dorrefen.foreoasianapp.helper.BleManager.getProductLabelByMac(device.getMac());
            UserManager.getInstance().JumpLunaPlus(activity, device.isActivated(), prodId);
            LogUtils2.log("激活状态：" + device.isActivated() + ";prodId" + prodId + ";DeviceAddress:" + device.getMac());
        }
        // The empty command is sent on both the web and the screen path before this activity
        // finishes.
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().sendEmptyCommand();
        finish();
    }

    /**
     * An empty file name opens the BEAR screen at once. Otherwise the file is checked at the
     * FileDownloadUtils default path and downloaded when missing; a download error only closes the
     * spinner and leaves this screen open without moving on.
     */
    private void jumpToBearOrDownload(BleDevice device, String fileName) {
        if ("html".equals(fromSource)) {
            jumpToWeb();
            finish();
        } else {
            if (StringUtils.isEmpty(fileName)) {
                jumpToBear(device, fileName);
            } else {
                if (getBearFirmwareFile(fileName).exists()) {//文件存在，已经下载好
                    LogUtils2.log("跳转到Bear");
                    jumpToBear(device, fileName);
                } else {//重新下载
                    showLoading();
                    downloadFile(fileName, new FileDownloadLargeFileListener() {
                        @Override
                        protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {

                        }

                        @Override
                        protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, long soFarBytes, long totalBytes) {

                        }

                        @Override
                        protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, long soFarBytes, long totalBytes) {
                            // Ratio of bytes received, e.g. 512 of 2048 gives 0.25; it is only
                            // logged. A total of 0 would give NaN or Infinity from the float
                            // division.
                            float result = (float) soFarBytes / totalBytes;
                            LogUtils2.log("下载进度：" + result);
                        }

                        @Override
                        protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                            LogUtils2.log("跳转到Bear");
                            dismissLoading();
                            jumpToBear(device, fileName);
                        }

                        @Override
                        protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, long soFarBytes, long totalBytes) {

                        }

                        @Override
                        protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
                            dismissLoading();

                        }
                    });
                }
            }
            // Runs right after the download starts or the screen opens, not after the download
            // completes.
            com.dorrefen.foreoasianapp.helper.BleManager.getInstance().sendEmptyCommand();
        }
    }

    /**
     * The product ID is fetched only for the log line; JumpBear receives the device itself and the
     * firmware file name, which may be empty.
     */
    private void jumpToBear(BleDevice device, String fileName) {
        LogUtils2.log("跳转到BearMini,bear");
        String prodId = com.dorrefen.foreoasianapp.helper.BleManager.getProductLabelByMac(device.getMac());
        UserManager.getInstance().JumpBear(activity, device.isActivated(), device, fileName);
        LogUtils2.log("激活状态：" + device.isActivated() + ";prodId" + prodId + ";DeviceAddress:" + device.getMac());
        finish();
    }

    private void jumpToLunaMini3(BleDevice device) {
        if ("html".equals(fromSource)) {
            jumpToWeb();
        } else {
            LogUtils2.log("跳转到goLuna MINI3");
            String prodId = com.dorrefen.foreoasianapp.helper.BleManager.getProductLabelByMac(device.getMac());
            UserManager.getInstance().JumpLunaMini3(activity, device.isActivated(), prodId);
            LogUtils2.log("激活状态：" + device.isActivated() + ";prodId" + prodId + ";DeviceAddress:" + device.getMac());
        }
        finish();
    }

    private void jumpToWeb() {
        // Opens the confirm page and sets releaseMode to false before finishing; judgeIsRegistered
        // sets the same flag to true when it opens this page.
        UserManager.getInstance().goWeb(activity, H5Urls.getConfirmPageUrl());
        DorrefenApp.releaseMode = false;
        finish();
    }

    private void startScanning() {
        // The rule is installed before scan() is called. Clearing deviceMap re-arms the
        // unregistered uploads, and clearing devices empties the radar list before new results
        // arrive; registered bears are then added back.
        configureScanRule();
        deviceMap.clear();
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().clearDevices();
        if (!"html".equals(fromSource)) {
            loadRegisteredDevices(null);
        }
        // Only onScanning is handled: each result goes through onDeviceScanned as it arrives.
        // Start and finish callbacks are empty, so when the ten-minute timeout ends the scan,
        // nothing here restarts it.
        BleManager.getInstance().scan(new ScanCallback() {
            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            public void onScanning(BleDevice bleDevice) {
                onDeviceScanned(bleDevice);
            }

            @Override
            public void onScanFinished(List<BleDevice> list) {

            }

            @Override
            public void onScanStarted(boolean success) {

            }
        });
    }

    /**
     * The spinner shows when the connect starts and closes on failure, success or disconnect. A
     * failure does nothing else, so the user can tap the device again.
     */
    private void connectDevice(final BleDevice device) {
        BleManager.getInstance().connect(device, new ConnectCallback() {
            public void onStartConnect() {
                if (!activity.isFinishing() && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            public void onConnectFail(BleDevice device, BleException exception) {
                if (!activity.isFinishing() && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                if (!activity.isFinishing() && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // checkOAD runs before routing so that the OAD flag and the OTA record are set
                // before the product screen is chosen.
                checkOAD(device, gatt);
                onDeviceConnected(device);
            }

            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                if (!activity.isFinishing() && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                handleDisconnect(isActiveDisConnected, device);
            }
        });
    }

    /**
     * Caches the device, marks debugMode (which changes how onDeviceScanned and onReadFailure
     * behave) and makes it the helper's current device before the login check continues the flow.
     */
    private void onDeviceConnected(BleDevice device) {
        //把连接的蓝牙设备存入缓存
        ConnectedDeviceCache.getInstance().add(device);
        DorrefenApp.debugMode = true;
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().setCurrentDevice(device);
        proceedAfterUserCheck(device);
    }

    /**
     * Marks the device as in OAD mode when the listed GATT service is present and uploads an OTA
     * record with device ID "1" and technology type "2". The loop does not break, so each matching
     * service causes one upload.
     */
    public void checkOAD(BleDevice bleDevice, BluetoothGatt gatt) {
        List<BluetoothGattService> services = gatt.getServices();
        for (BluetoothGattService service : services) {
            if (service.getUuid().toString().equalsIgnoreCase("f000ffc0-0451-4000-b000-000000000000")) {
                bleDevice.setOad(true);//进入升级中
                uploadOtaRecord(bleDevice, "1", "2", "重新连接（升级中mac地址）设备");
            }
        }
    }

    private void handleDisconnect(boolean isActiveDisConnected, BleDevice device) {
        //断开连接后，把缓存的蓝牙设备清楚
        ConnectedDeviceCache.getInstance().remove(device);
        DorrefenApp.debugMode = false;
        // When isActiveDisConnected is true, only the name and MAC of the current device are kept
        // and the device info bean is reset. Otherwise the screens are told of the drop (ChangeEvent
        // 1002) and a UFO, UFO MINI or FOFO is reconnected.
        if (isActiveDisConnected) {
            LogUtils2.log("设备已断开连接");
            // The current device is replaced by a new BleDevice that carries only the old name and
            // MAC, and the device info bean is reset, so the stored SN and chip ID are lost.
            BleDevice bleDevice = new BleDevice();
            bleDevice.setName(com.dorrefen.foreoasianapp.helper.BleManager.getInstance().getCurrentDevice().getName());
            bleDevice.setMac(com.dorrefen.foreoasianapp.helper.BleManager.getInstance().getCurrentDevice().getMac());
            com.dorrefen.foreoasianapp.helper.BleManager.getInstance().setCurrentDevice(bleDevice);
            UserManager.getInstance().setBleDeviceInfoBean(new BleDeviceInfoBean());
        } else {
            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_1002));
            if ("UFO".equals(device.getName()) || "UFO MINI".equals(device.getName())
                    || "FOFO".equals(device.getName())) {
                // Only UFO, UFO MINI and FOFO are reconnected through the helper; LUNA and BEAR
                // drops are just logged.
                com.dorrefen.foreoasianapp.helper.BleManager.getInstance().reconnect();
            } else {
                LogUtils2.log("设备已断开连接");
            }

        }
    }

    private void readRssi(BleDevice device) {
        // The RSSI result or failure is only logged; nothing else reads it.
        BleManager.getInstance().readRssi(device, new RssiCallback() {
            @Override
            public void onRssiFailure(BleException exception) {
                LogUtils2.log(TAG, "onRssiFailure" + exception.toString());
            }

            @Override
            public void onRssiSuccess(int rssi) {
                LogUtils2.log(TAG, "onRssiSuccess: " + rssi);
            }
        });
    }

    private void disconnectDevice(BleDevice device) {
        BleManager.getInstance().disconnect(device);
    }


    /**
     * Without a logged-in user bean the new connection is dropped at once; otherwise the
     * product-specific flow starts.
     */
    protected void proceedAfterUserCheck(BleDevice device) {
        if (UserManager.getInstance().getUserBean() == null) {
            disconnectDevice(device);
        } else {
            handleConnectedDevice(device);
        }
    }


    public void disConnected(BleDevice device) {
        // Base disconnect handling runs first, then debugMode is cleared, as in handleDisconnect.
        super.disConnected(device);
        DorrefenApp.debugMode = false;
    }


    /**
     * Queues a read of the serial-number characteristic. The hex form has its last two characters,
     * one byte, removed before conversion: 10 bytes give 20 hex characters, of which 18 are
     * converted. The SN is stored before the chip-ID read because verifyRealDevice sends it. A
     * null payload neither continues nor reports failure.
     */
    private void readSerialNumber(BleDevice device) {
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().enqueueRead(device, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a05-0000-1000-8000-00805f9b34fb", new BleReadCallback2() {
            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    String hexString = BleHexUtils.toHexString(data);
                    String serialNumber = SerialNumberUtil.hexToString(hexString.substring(0, hexString.length() - 2));
                    LogUtils2.log(TAG, "addReadQueue 成功 serialNumber:" + serialNumber);
                    if (!StringUtils.isEmpty(serialNumber)) {
                        UserManager.getInstance().getBleDeviceInfoBean().setSn(serialNumber);
                        readChipId(device);
                    } else {
                        RadarSearchActivity.this.onReadFailure(device);
                    }

                }
            }

            @Override
            public void onFailure(BleException e) {
                RadarSearchActivity.this.onReadFailure(device);
            }
        });

    }

    /**
     * The chip ID is the whole payload in hex, stored in the device info bean before handleIdsRead
     * uses it for the cache test and the server check. A null payload stops the flow without a
     * failure report, as in readSerialNumber.
     */
    private void readChipId(BleDevice device) {
        com.dorrefen.foreoasianapp.helper.BleManager.getInstance().enqueueRead(device, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a07-0000-1000-8000-00805f9b34fb", new BleReadCallback2() {
            @Override
            public void onSuccess(byte[] data) {
                if (data != null) {
                    String chipId = BleHexUtils.toHexString(data);
                    LogUtils2.log(TAG, "chipId:" + chipId);
                    if (!StringUtils.isEmpty(chipId)) {
                        UserManager.getInstance().getBleDeviceInfoBean().setChipId(chipId);
                        handleIdsRead(device, chipId);
                    } else {
                        RadarSearchActivity.this.onReadFailure(device);
                    }

                }
            }

            @Override
            public void onFailure(BleException e) {
                RadarSearchActivity.this.onReadFailure(device);
            }
        });
    }

    /**
     * The retry dialog and the failure-log upload appear only while debugMode is true, which
     * onDeviceConnected sets; the device is disconnected in every case.
     */
    private void onReadFailure(BleDevice device) {
        if (DorrefenApp.debugMode) {
            pupNoRealDialog(true);
            saveFailureLog(device);
        }
        disconnectDevice(device);
    }

    /**
     * spDialog is shared with showPermissErrorDialog. A later call with the same text only shows
     * it again; a different text builds it anew with its own button actions.
     */
    public void showLocErrorDialog(Activity activity, int gpsOrPermiss) {
        // Mode 0 uses the location-services text and mode 1 the location-permission text; the mode
        // also picks the settings screen opened by the right button.
        String error = gpsOrPermiss == 0 ? "检测到手机定位功能未开启，Android系统需要开启定位功能才能正常扫描蓝牙设备，请前往手机中设置打开定位功能" : "检测到手机定位权限未开启，Android系统需要开启定位权限才能正常扫描蓝牙设备，请前往手机中设置打开定位权限";
        // Reuse depends on the text alone, so a dialog last built by showPermissErrorDialog is
        // rebuilt here with the location actions.
        if (spDialog != null && error.equals(spDialogContent)) {
            spDialog.show();
            return;
        }
        spDialog = new ForeodSpdialog(activity);
        spDialogContent = error;
        spDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled with Back or by touching outside, so the user must choose
        // a button.
        spDialog.setCancelable(false);
        spDialog.setCanceledOnTouchOutside(false);
        spDialog.setRightBtnName(activity.getString(R.string.sure));
        spDialog.setLeftBgColor(getcolor(R.color.light_pink));
        spDialog.setRightBgColor(getcolor(R.color.btnbgcolor));
        spDialog
                .setBtnName(activity.getString(R.string.cancel))
                .setContent(error)
                .setOnSurePressListener(new SimpleDialogListener() {
                    @Override
                    public void pressDismiss() {
                        super.pressDismiss();
                        onBackPressed();
                    }

                    @Override
                    public void pressLeftBtn() {
                        spDialog.dismiss();
                        onBackPressed();
                    }

                    @Override
                    public void pressRightBtn() {
                        spDialog.dismiss();
                        super.pressRightBtn();
                        Intent intent = new Intent();
                        // Mode 0 opens location-source settings; otherwise this app's details page
                        // is addressed by a package URI. NEW_TASK is set because the intent may be
                        // started from a non-activity context.
                        if (gpsOrPermiss == 0) {
                            intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                        } else {
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            // If no activity handles the first intent, the general settings screen
                            // is tried; a second failure is only printed.
                            intent.setAction(Settings.ACTION_SETTINGS);
                            try {
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        spDialog.show();
    }

    /**
     * ble连接错误
     */
    public void pupNoRealDialog() {
        // Variant without a retry option, used when the server rejects the device in
        // verifyRealDevice.
        pupNoRealDialog(false);
    }

    public void pupNoRealDialog(boolean nodevice) {
        ForeodSpdialog connentErrorDialog = new ForeodSpdialog(activity);
        connentErrorDialog.setCanceledOnTouchOutside(false);
        connentErrorDialog.setCancelable(false);
        connentErrorDialog.setCanceledOnTouchOutside(false);
        // With true, the left button retries the scan after 1.5 s and the right button opens
        // LinkMeActivity and closes this screen. With false, one button opens LinkMeActivity, and
        // a dismiss also closes this screen. A new dialog is built on each call and is not kept in
        // a field.
        if (nodevice) {
            connentErrorDialog.setRightBtnName(getString(R.string.link_we));
            connentErrorDialog.setBtnName(getString(R.string.anew_connect))
                    .setContent(getString(R.string.link_we_tip_and_try))
                    .setOnSurePressListener(new SimpleDialogListener() {

                        @Override
                        public void pressLeftBtn() {
                            RxTimer.timerSubscribe(1500, o2 -> {//redo once
                                restartScanning();
                            });
                        }

                        @Override
                        public void pressRightBtn() {
                            super.pressRightBtn();
                            startActivity(new Intent(activity, LinkMeActivity.class));
                            finish();
                        }
                    });
        } else {
            connentErrorDialog.setOnlyBtn(true);
            connentErrorDialog.setBtnName(getString(R.string.link_we));
            connentErrorDialog.setContent(getString(R.string.link_we_tip));
            connentErrorDialog.setOnSurePressListener(new SimpleDialogListener() {
                @Override
                public void pressLeftBtn() {
                    startActivity(new Intent(activity, LinkMeActivity.class));
                    finish();
                }

                @Override
                public void pressDismiss() {
                    super.pressDismiss();
                    finish();
                }
            });
        }

        connentErrorDialog.show();
    }

    private void uploadConnectRecord(String deviceId, String technologyType, String Remark, String Mac) {
        // Asks for location and network-state permissions before reading a location. Denial and a
        // null fix both fall back to the same fixed coordinates, so the record is always sent.
        RxPermissions.getInstance(activity)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE)
                .subscribe(new Subscriber<Boolean>() {
                    public void onCompleted() {
                    }

                    public void onError(Throwable e) {
                    }

                    public void onNext(Boolean aBoolean) {
                        onPermissionResult(aBoolean);
                    }

                    public void onPermissionResult(Boolean granted) {
                        double longitude, latitude;
                        if (granted) {
                            LocationHelper locationHelper = LocationHelper.getInstance(DorrefenApp.getInstance());
                            Location location = locationHelper.getLocation();
                            if (location != null) {
                                longitude = location.getLongitude();
                                latitude = location.getLatitude();
                            } else {
                                longitude = 121.440612;
                                latitude = 31.197638;
                            }
                        } else {
                            longitude = 121.440612;
                            latitude = 31.197638;
                        }
                        // The SN is read from the shared device info bean at upload time, not from
                        // the device being recorded. The constructor takes latitude before
                        // longitude, each turned into a string by concatenation; the response is
                        // ignored.
                        String sN = UserManager.getInstance().getBleDeviceInfoBean().getSn();
                        RQProductModeUseRecordBean productModeUseRecordBean = new RQProductModeUseRecordBean(sN, latitude + "", longitude + "", Mac, deviceId, technologyType, Remark);
                        homeAboutBiz.uploadProductModeRecord(UserManager.getInstance().getToken(), productModeUseRecordBean).subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Object o) {
                            }
                        });
                    }
                });

    }

    /**
     * The SN is sent to homeAboutBiz.deleteResult and a code of "00" counts as registered.
     * Registered devices open FOFO or the UFO dial. Unregistered FOFO opens FOFO with
     * registration, and unregistered UFO opens the dial plus the confirm web page with releaseMode
     * true and x5webViewFinish set.
     */
    private void judgeIsRegistered(BleDevice device, String sn) {//判断是否注册过
        String deviceName = device.getName();
        LogUtils2.log("判断是否注册过----judgeIsRegister");
        homeAboutBiz.deleteResult(sn)
                .subscribe(new Subscriber<ResultData>() {
                    @Override
                    public void onNext(ResultData data) {
                        onRegisterCheck(data);
                    }

                    public void onRegisterCheck(ResultData data) {
                        if (data.getCode().equals("00")) {//注册过
                            LogUtils2.log("该设备注册过，停留在圆盘界面");
                            if ("FOFO".equals(deviceName)) {
                                jumpToFofo(false);
                            } else {
                                jumpToUfoDial();
                            }
                        } else {//去注册
                            LogUtils2.log("该设备没有注册过，跳转注册页面");
                            if ("FOFO".equals(deviceName)) {
                                jumpToFofo(true);
                            } else {
                                jumpToUfoDial();
                                MainActivity.x5webViewFinish = true;
                                UserManager.getInstance().goWeb(activity, H5Urls.getConfirmPageUrl(), false);
                                DorrefenApp.releaseMode = true;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {//网络错误
                        LogUtils2.log("judgeIsRegister----" + e.getMessage());
                        if ("FOFO".equals(deviceName)) {
                            jumpToFofo(false);
                        } else {
                            jumpToUfoDial();
                            UserManager.getInstance().goWeb(activity, H5Urls.getConfirmPageUrl(), false);
                            DorrefenApp.releaseMode = true;
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Uploads the token, the user's mobile number, this phone's MAC ID, the device name and phone
     * details. The server result is ignored, and the mobile lookup needs a logged-in user bean.
     */
    public void saveFailureLog(BleDevice device) {
        String name = device.getName();
        homeAboutBiz.submitFive(UserManager.getInstance().getToken(),
                UserManager.getInstance().getUserBean().getMobile(),
                DeviceInfoUtils.getMacId(),
                name,
                DeviceInfoUtils.getDeviceInfo())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSaveResult((ResultData) o);
                    }

                    public void onSaveResult(ResultData data) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                });



    }

    /**
     * Sends the MAC, the chip ID (as key) and the stored SN for a server check. A network error
     * disconnects and offers a retry; code "00" caches the chip ID and routes on; "36" and "38"
     * route on after a toast; any other code disconnects and shows the dialog without retry.
     */
    private void verifyRealDevice(BleDevice device, String realDevice, String key) {
        LogUtils2.log(TAG, "判断设备真伪");
        homeAboutBiz.verifyDevice(UserManager.getInstance().getToken(),
                device.getMac(),
                key,
                UserManager.getInstance().getBleDeviceInfoBean().getSn())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onVerifyResult((DeviceVerifyData) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.log("MainActivity", "判断设备真伪onError===" + e.getMessage());
                        disconnectDevice(device);
                        pupNoRealDialog(true);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void onVerifyResult(DeviceVerifyData data) {
                        if ("00".equals(data.getCode())) {
                            // Appends "|" plus the bean's chip ID to the value read before the
                            // request. After this, handleIdsRead finds the chip in the cache and
                            // skips this call next time.
                            SPrefUtil.putString("real_device",
                                    realDevice + "|" + UserManager.getInstance().getBleDeviceInfoBean().getChipId());
                            LogUtils2.log("requestRealDevice判断真伪接口返回时;成功");
                            // An empty or MainActivity source is the home-page entry.
                            if (StringUtils.isEmpty(fromSource) || MainActivity.class.getSimpleName().equals(fromSource)) {
                                jumpUfoAndJudgeRegister(device);
                            } else {
                                jumpToTargetActivity(device);
                            }
                        } else if ("36".equals(data.getCode()) || "38".equals(data.getCode())) {
                            // "36" and "38" show the server message and still continue.
                            ToastUtils.showLong(data.getReturnMsg() + " ");
                            // This test differs from the "00" branch: a MainActivity source is not
                            // empty, so here it goes to jumpToTargetActivity, and only a null or
                            // empty source goes to jumpUfoAndJudgeRegister.
                            if (StringUtils.isNotEmpty(fromSource) || MainActivity.class.getSimpleName().equals(fromSource)) {
                                jumpToTargetActivity(device);
                            } else {
                                jumpUfoAndJudgeRegister(device);
                            }
                        } else {
                            ToastUtils.showLong(data.getReturnMsg() + "");
                            LogUtils2.log("判断真伪接口返回时 ;失败" + fromSource);
                            disconnectDevice(device);
                            pupNoRealDialog();
                        }
                    }

                });
    }


    /**
     * 检测蓝牙连接设备的真伪
     */
    private void checkDeviceInfo(BleDevice device) {
        // The spinner is closed in onError and onCompleted, so it stays up while onDeviceInfo
        // routes to the next screen.
        loadingDialog.show();
        String mac = device.getMac();
        homeAboutBiz.getDeviceInfoByMac(UserManager.getInstance().getToken(), mac)
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onDeviceInfo((DeviceInfoAndSnByMacEntity) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!activity.isFinishing() && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        LogUtils2.log("MainActivity", "getDeviceInfoAndSnByMaconError===" + e.getMessage());
                        pupNoRealDialog(true);
                    }

                    @Override
                    public void onCompleted() {
                        if (!activity.isFinishing() && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    public void onDeviceInfo(DeviceInfoAndSnByMacEntity entity) {
                        // A successful result uses only the first device entry. Its SN and bean
                        // are stored, its product label is saved under "mac:" plus the lower-case
                        // MAC (e.g. "mac:aa:bb:cc:dd:ee:ff"), and its active animation is passed
                        // on as the BEAR firmware file name. A successful result with no data does
                        // nothing.
                        if (entity.isResult()) {
                            if (entity.getReturnData() != null) {
                                LogUtils2.log("判断真伪接口返回时;成功");
                                UserManager.getInstance().getBleDeviceInfoBean().setSn(((DeviceBean) entity.getReturnData().getDevice().get(0)).getSn());
                                UserManager.getInstance().getBleDeviceInfoBean().setDeviceBean((DeviceBean) entity.getReturnData().getDevice().get(0));
                                SPrefUtil.putString("mac:" + ((DeviceBean) entity.getReturnData().getDevice().get(0)).getMac().toLowerCase(),
                                        ((DeviceBean) entity.getReturnData().getDevice().get(0)).getProductLable());
                                proceedByProduct(device, entity.getReturnData().getActiveAnimation());
                            }
                        } else {
                            // Code "422" leads to SN scan-binding and keeps the connection; any
                            // other failure disconnects and offers a retry.
                            if (entity.getCode().equals("422")) {//产品没注册，进入扫码绑定
                                jumpScanSn();
                            } else {
                                disconnectDevice(device);
                                LogUtils2.log("判断真伪接口返回时;失败");
                                pupNoRealDialog(true);
                            }
                        }
                    }

                });
    }


    /**
     * With camera permission, the scanner opens with the "fqc" extra set to true while this screen
     * stays open; without it, the shared permission dialog is shown.
     */
    public void jumpScanSn() {
        RxPermissions.getInstance(activity)//直接扫码绑定
                .request(Manifest.permission.CAMERA)
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onCameraPermission((Boolean) o);
                    }

                    public void onCameraPermission(Boolean isPermission) {
                        if (isPermission) {
                            Intent scanSn = new Intent(activity, TestScanActivity.class);
                            scanSn.putExtra("fqc", true);
                            activity.startActivity(scanSn);
                        } else {
                            showPermissErrorDialog(activity);
                        }
                    }
                });
    }


    /**
     * 没有开启权限
     */
    public void showPermissErrorDialog(Activity activity) {
        // Shares spDialog with showLocErrorDialog; it is rebuilt when its text differs.
        String content = "检测到相机权限未开启，请前往手机—设置中打开相机权限";
        // Reuse depends on the text alone, so a dialog last built for location is rebuilt here
        // with the camera text and actions.
        if (spDialog != null && content.equals(spDialogContent)) {
            spDialog.show();
            return;
        }
        spDialog = new ForeodSpdialog(activity);
        spDialogContent = content;
        spDialog.setCanceledOnTouchOutside(false);
        spDialog.setCancelable(false);
        spDialog.setCanceledOnTouchOutside(false);
        spDialog.setRightBtnName(activity.getString(R.string.sure));
        spDialog.setLeftBgColor(getcolor(R.color.light_pink));
        spDialog.setRightBgColor(getcolor(R.color.btnbgcolor));
        spDialog
                .setBtnName(activity.getString(R.string.cancel))
                .setContent(content)
                .setOnSurePressListener(new SimpleDialogListener() {
                    @Override
                    public void pressDismiss() {
                        super.pressDismiss();
                        onBackPressed();
                    }

                    @Override
                    public void pressLeftBtn() {
                        spDialog.dismiss();
                        onBackPressed();
                    }

                    // Opens this app's details page so the camera permission can be granted; if no
                    // activity handles that intent, general settings are tried, and a second
                    // failure is only printed.
                    @Override
                    public void pressRightBtn() {
                        spDialog.dismiss();
                        super.pressRightBtn();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            intent.setAction(Settings.ACTION_SETTINGS);
                            try {
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        spDialog.show();
    }

    /**
     * A new CharmValueHelper is made on each call. Its listener sends event 601 so that other
     * screens can refresh the charm value.
     */
    public void addCharm(int modifyValue, String action) {
        CharmValueHelper charmValueHelper = new CharmValueHelper(homeAboutBiz);
        charmValueHelper.addCharm(modifyValue, action);
        charmValueHelper.setAddListener(()-> notifyCharmChanged());

    }

    private static void notifyCharmChanged() {
        RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_601));
    }


    protected void onBleClose() {
        super.onBleClose();
        // After the base handling, the Bluetooth-off dialog is shown only while this activity is
        // on top of ActivityStack.
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(getClass().getSimpleName())) {
            UserManager.getInstance().showBLEDialog(activity);
        }

    }

    /**
     * Turning Bluetooth back on reruns the location and Bluetooth checks, which lead to a new
     * scan.
     */
    protected void onBleOpen() {
        checkLocationAndBluetooth();
    }


    private void uploadOtaRecord(BleDevice bleDevice, String deviceId, String technologyType, String Remark) {
        long time = DateUtils.currentTimeMillis();
        String macId = DeviceInfoUtils.getMacId();
        // The user ID is read from preferences with 0 as the fallback when none is stored.
        int userId = SPrefUtil.getInt("userId", 0);
        // Both names are upper-cased, so "luna 3" and "LUNA 3" give "LUNA 3 REV.F"; any other
        // name, including non-LUNA names, gives "LUNA 3 PLUS REV D".
        String productModel = "LUNA 3".toUpperCase().equals(bleDevice.getName().toUpperCase()) ? "LUNA 3 REV.F" : "LUNA 3 PLUS REV D";
        AddProductOtaUpgradeLogRequestBean addProductOtaUpgradeLogRequestBean =
                new AddProductOtaUpgradeLogRequestBean(String.valueOf(time), deviceId, productModel,
                        null, macId, bleDevice.getName(), "", null, technologyType, Remark, userId);
        LogUtils2.log("addProductOtaUpgradeLogRequestBean====>" + addProductOtaUpgradeLogRequestBean.toString());
        List<AddProductOtaUpgradeLogRequestBean> addProductOtaUpgradeLogRequestBeanList = new ArrayList<>();
        addProductOtaUpgradeLogRequestBeanList.add(addProductOtaUpgradeLogRequestBean);
        // The single record is sent as a one-item list. A request error shows a generic toast, and
        // a false result shows the server message.
        homeAboutBiz.uploadOtaLog(UserManager.getInstance().getToken(), addProductOtaUpgradeLogRequestBeanList)
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        onOtaLogResult((OtaUpgradeLogBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(getResources().getString(R.string.request_error));
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void onOtaLogResult(OtaUpgradeLogBean result) {
                        if (result.isResult()) {
                            LogUtils2.log("==OtaUpgradeLogBean===>");
                        } else {
                            ToastUtils.showLong(result.getReturnMsg());
                        }
                    }
                });
    }

    /**
     * The path comes from FileDownloadUtils; the caller checks only whether the file exists.
     */
    private File getBearFirmwareFile(String fileName) {
        // Uses the same FileDownloadUtils default path as downloadFile, so a finished download of
        // this name is found here.
        String fileDirPath = FileDownloadUtils.getDefaultSaveFilePath(fileName);
        return new File(fileDirPath);
    }

    /**
     * The local path is derived from the url through FileDownloadUtils.
     */
    private void downloadFile(String url, FileDownloadLargeFileListener listener) {
        String filePath = FileDownloadUtils.getDefaultSaveFilePath(url);
        // Progress is reported up to 300 times, with speed updates at least 400 ms apart, to the
        // listener supplied by jumpToBearOrDownload.
        FileDownloader.getImpl()
                .create(url)
                .setPath(filePath)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(listener)
                .start();
    }

    /**
     * Returning true asks the base class for a transparent status bar on this screen.
     */
    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

}
