/*
 * Starts a cleaning session: on a tap of the start button it gathers eight cleaning levels (a
 * first and second value for right, left, front and back) and opens FofoCleaningActivity with them
 * as JSON under FOFOINFO. The levels come from the ResultLevelBean cached on UserManager's
 * BleDeviceInfoBean if present. Otherwise they are read from the device over BLE, and if that read
 * errors or gives zero for both left and right first levels, they are fetched from the backend
 * through HomeAboutBiz. Both the device path and the backend path overwrite that shared cache.
 * Backend levels are also written to the device through CommandEncoder before the cleaning screen
 * opens after a fixed delay.
 */
package com.dorrefen.foreoasianapp.activitys.fofo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ble.device.CommandEncoder;
import com.dorrefen.bleforeo.callback.BleReadCallback2;
import com.dorrefen.bleforeo.callback.BleWriteCallback;

import com.dorrefen.bleforeo.ble.model.CustomMode;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.bleforeo.utils.BleHexUtils;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.bean.FOFOparameterBean;
import com.dorrefen.foreoasianapp.bean.ResultLevelBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.ResultSubscriber;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.google.gson.Gson;

public class FofoStartCleanSkinActivity extends BaseActivity {
    private TopBarManager titleBar;
    private TextView startText;
    private BleDevice bleDevice;
    private HomeAboutBiz homeAboutBiz;
    /**
     * Intent extra key under which the Gson JSON of the chosen ResultLevelBean is passed to
     * FofoCleaningActivity, on all three paths that open it.
     */
    public static String FOFOINFO ="fofoinfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fofo_start_clean_skin);
        // Captured once here; both the read in readCustomMode and the write in
        // onCustomCleanRoutine target this instance, so a device that BleManager switches to later
        // is not picked up by this screen.
        bleDevice = BleManager.getInstance().getCurrentDevice();
        startText = findViewById(R.id.tv_start_clean);
        ImageView iv_testIcon = findViewById(R.id.iv_test_icon);
        iv_testIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Must run after startText is looked up, because setupTitleBar styles that view.
        setupTitleBar();
        // Used only by fetchFofoParameters, so it has to exist before any start tap can reach the
        // backend path.
        homeAboutBiz = new HomeAboutBiz(activity);
    }

    /**
     * Runs only while DorrefenApp.debugMode is true; otherwise it shows the reconnecting toast.
     * Cached levels are reused only when leftFace is non-zero, so a bean with leftFace 0 always
     * triggers a device read.
     */
    public void startCleanFOFO(View v) {
        if (DorrefenApp.debugMode) {
            //如果用户已保存模式信息就直接从内存中取出信息，否则读取FOFO设备中模式信息
            if (UserManager.getInstance().getBleDeviceInfoBean()!=null && UserManager.getInstance().getBleDeviceInfoBean().getResultLevelBean()!=null &&UserManager.getInstance().getBleDeviceInfoBean().getResultLevelBean().getLeftFace()!= 0) {
                LogUtils2.log("从内存中获取模式信息");
                    Intent starIntent = new Intent(activity, FofoCleaningActivity.class);
                    starIntent.putExtra(FOFOINFO, new Gson().toJson(UserManager.getInstance().getBleDeviceInfoBean().getResultLevelBean()));
                    // Request code 1 is used on every path that opens FofoCleaningActivity.
                    startActivityForResult(starIntent, 1);
            }else {
                // The dialog stays up through the device read and any backend fallback. It is
                // dismissed when the cleaning screen opens or the backend call errors or fails.
                loadingDialog.show();
                // Shown here and dismissed later by parseFofoModelInfo or by the backend
                // callbacks, since the read result arrives asynchronously.
                readCustomMode();
            }
        } else {
            ToastUtils.showShort(getString(R.string.reconnecting));
        }
    }

    /**
     * Backend fallback, reached from a failed device read or from device levels whose left and
     * right first values are both zero.
     */
    private void fetchFofoParameters() {//从后台获取FOFO模式信息
        loadingDialog.show();
        homeAboutBiz.getParameters(UserManager.getInstance().getToken()).subscribe(new ResultSubscriber<FOFOparameterBean>(activity) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismiss();
            }

            @Override
            public void handleResult(FOFOparameterBean FOFOparameter) {
                super.handleResult(FOFOparameter);
                // Only the code "00" counts as success; any other code dismisses the dialog and
                // toasts the server's return message with a trailing space.
                if ("00".equals(FOFOparameter.getCode())) {//正常响应
                    // Saving to the cache means a later tap with a non-zero leftFace skips both
                    // the device and the backend; this line expects getBleDeviceInfoBean to be
                    // non-null.
                    UserManager.getInstance().getBleDeviceInfoBean().setResultLevelBean(FOFOparameter.getReturnData().getResultLevel());//本地化保存
                    // Each int level is narrowed to short for CustomMode, so a value outside the
                    // short range wraps, for example 70000 becomes 4464.
                    CustomMode cleanFofo = new CustomMode();
                    cleanFofo.getRight().setFirst((short) FOFOparameter.getReturnData().getResultLevel().getRightFace());
                    cleanFofo.getRight().setSecond((short) FOFOparameter.getReturnData().getResultLevel().getRightFacesecond());
                    cleanFofo.getLeft().setFirst((short) FOFOparameter.getReturnData().getResultLevel().getLeftFace());
                    cleanFofo.getLeft().setSecond((short) FOFOparameter.getReturnData().getResultLevel().getLeftFacesecond());
                    cleanFofo.getFront().setFirst((short) FOFOparameter.getReturnData().getResultLevel().getTfront());
                    cleanFofo.getFront().setSecond((short) FOFOparameter.getReturnData().getResultLevel().getTfrontsecond());
                    cleanFofo.getBack().setFirst((short) FOFOparameter.getReturnData().getResultLevel().getTb());
                    cleanFofo.getBack().setSecond((short) FOFOparameter.getReturnData().getResultLevel().getTbsecond());
                    // Only queues the BLE write; the cleaning screen does not wait for the write
                    // callback, and the fixed delay below is the only spacing between the two.
                    onCustomCleanRoutine(cleanFofo);
                    // 写入设备后延迟再进入清洁页面
                    new Handler().postDelayed(() -> startCleaningActivity(FOFOparameter), 1500L);

                } else {
                    loadingDialog.dismiss();
                    ToastUtils.showLong(FOFOparameter.getReturnMsg() + " ");
                }
            }

            @Override
            public void onNext(FOFOparameterBean o) {
                // Forwards each emitted bean to handleResult, so the success or failure handling
                // runs once per emission.
                handleResult(o);
            }

            @Override
            public void onCompleted() {
            }

            // Serializes the backend ResultLevel directly instead of reading it back from the
            // cache; the two hold the same object at this point.
            private void startCleaningActivity(FOFOparameterBean FOFOparameter) {
                loadingDialog.dismiss();
                Intent starIntent = new Intent(activity, FofoCleaningActivity.class);
                starIntent.putExtra(FOFOINFO, new Gson().toJson(FOFOparameter.getReturnData().getResultLevel()));
                startActivityForResult(starIntent, 1);
            }
        });
    }

    private void setupTitleBar() {
        View titleView = findViewById(R.id.layout_title);
        titleBar = new TopBarManager(activity, titleView);
        titleBar.setLeftBackIconBlack(true, this::onBackClicked);
        // DorrefenApp.debugMode picks the connected look (pink button, white text) or the
        // disconnected look (plain button, pink reconnect text); onDeviceConnect and
        // onDeviceDisconnect repeat these two styles and should stay in step with them.
        if (DorrefenApp.debugMode) {
            titleBar.setTitleStyled(true, getString(R.string.fofo_connect), getResources().getColor(R.color.black));
            startText.setText(getString(R.string.start_clean));
            startText.setBackground(getResources().getDrawable(R.drawable.btn_fofo_start_bg_pink));
            startText.setTextColor(getResources().getColor(R.color.white));
        } else {
            titleBar.setTitleStyled(true, getString(R.string.fofo_disconnect), getResources().getColor(R.color.black));
            startText.setBackground(getResources().getDrawable(R.drawable.btn_fofo_start_bg));
            startText.setText(R.string.anew_connect);
            startText.setTextColor(getResources().getColor(R.color.home_pink));
        }
        titleBar.setContainerColor(getcolor(R.color.transparent));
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
        titleBar.setTitle(getString(R.string.fofo_connect));
        startText.setBackground(getResources().getDrawable(R.drawable.btn_fofo_start_bg_pink));
        startText.setText(getString(R.string.start_clean));
        startText.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onDeviceDisconnect() {
        super.onDeviceDisconnect();
        titleBar.setTitle(getString(R.string.fofo_disconnect));
        startText.setBackground(getResources().getDrawable(R.drawable.btn_fofo_start_bg));
        startText.setText(getString(R.string.anew_connect));
        startText.setTextColor(getResources().getColor(R.color.home_pink));
    }

    @Override
    protected void onBleOpen() {
        super.onBleOpen();
        // Compares the simple class name of the top activity, so only a visible instance of this
        // screen reconnects when Bluetooth turns on; this line expects currentActivity to be
        // non-null.
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(this.getClass().getSimpleName()))
            BleManager.getInstance().reconnect();
    }

    @Override
    protected void onBleClose() {
        super.onBleClose();
        // Same top-screen check, so the Bluetooth dialog appears only while this screen is in
        // front.
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(this.getClass().getSimpleName()))
            UserManager.getInstance().showBLEDialog(activity);
    }

    /**
     * 读取已设置的FOFO模式信息
     */
    public void readCustomMode() {
        // Reads the same service and characteristic that onCustomCleanRoutine writes, so the
        // device reports back the levels last set on it.
        BleManager.getInstance().addReadJob(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", new BleReadCallback2() {
            @Override
            public void onReadSuccess(byte[] data) {
                if (data != null) {
                    // The bytes are turned into a hex string here and back into bytes by
                    // parseFofoModelInfo.
                    String fofoModelInfo = BleHexUtils.toHexString(data);
                    parseFofoModelInfo(fofoModelInfo);//解析FOFO模式信息
                }
            }

            @Override
            public void onError(BleException exception) {
                // Any read error goes to the backend, and that path keeps the loading dialog up
                // until it finishes.
                fetchFofoParameters();
            }
        });
    }

    /**
     * Byte layout: index 0 right first, 1 right second, 2 left first, 3 left second, 4 front
     * first, 5 front second, 6 back first, 7 back second. The data needs at least eight bytes, and
     * Java bytes are signed, so 0x80 and above arrive as negative levels.
     */
    private void parseFofoModelInfo(String fofoModelInfo) {
        LogUtils2.log("dorrefen", "fofoModelInfo=" + fofoModelInfo);
        ResultLevelBean cleanFofo = new ResultLevelBean();
        cleanFofo.setRightFace(BleHexUtils.parseHexToBytes(fofoModelInfo)[0]);
        cleanFofo.setRightFacesecond(BleHexUtils.parseHexToBytes(fofoModelInfo)[1]);
        cleanFofo.setLeftFace(BleHexUtils.parseHexToBytes(fofoModelInfo)[2]);
        cleanFofo.setLeftFacesecond(BleHexUtils.parseHexToBytes(fofoModelInfo)[3]);
        cleanFofo.setTfront(BleHexUtils.parseHexToBytes(fofoModelInfo)[4]);
        cleanFofo.setTfrontsecond(BleHexUtils.parseHexToBytes(fofoModelInfo)[5]);
        cleanFofo.setTb(BleHexUtils.parseHexToBytes(fofoModelInfo)[6]);
        cleanFofo.setTbsecond(BleHexUtils.parseHexToBytes(fofoModelInfo)[7]);
        // Overwrites the cache with the device values even when they are zero, so the next tap
        // reads the device again whenever leftFace is 0.
        UserManager.getInstance().getBleDeviceInfoBean().setResultLevelBean(cleanFofo);
        if (UserManager.getInstance().getBleDeviceInfoBean().getResultLevelBean() != null) {
            LogUtils2.log("从FOFO设备中获取的模式信息，轮询停止");
            // Only the two first levels are tested, for example bytes 00 03 00 02 04 01 04 01 give
            // rightFace 0 and leftFace 0 and go to the backend despite the other non-zero bytes.
            if (UserManager.getInstance().getBleDeviceInfoBean().getResultLevelBean().getLeftFace() == 0 && UserManager.getInstance().getBleDeviceInfoBean().getResultLevelBean().getRightFace() == 0) {
                LogUtils2.log("从后台请求获取模式信息");
                fetchFofoParameters();
            } else {
                // Ends the dialog opened in startCleanFOFO on the device path, just before the
                // cleaning screen opens.
                loadingDialog.dismiss();
                Intent starIntent = new Intent(activity, FofoCleaningActivity.class);
                starIntent.putExtra(FOFOINFO, new Gson().toJson(UserManager.getInstance().getBleDeviceInfoBean().getResultLevelBean()));
                startActivityForResult(starIntent, 1);
            }
        }else {
            fetchFofoParameters();
        }
    }

    /**
     * 设置FOFO模式信息到设备中
     */
    public void onCustomCleanRoutine(CustomMode cleanFofo) {

        LogUtils2.log("dorrefen","mCustomCleanRoutine="+cleanFofo.toString());
        LogUtils2.log("将FOFO数据写入到设备中");
        // CommandEncoder lays the CustomMode levels out as the settings bytes sent to the device.
        final byte[] command  = CommandEncoder.buildSettingsCommand(cleanFofo);
        BleManager.getInstance().addWriteJob(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb", command, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {

            }


            @Override
            public void onError(BleException exception) {

            }
        });

    }

}
