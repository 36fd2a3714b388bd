/*
 * Runs a barcode-scanning screen that reads a product serial number. Depending on the "fqc" intent
 * flag, it either hands the number to a web registration page or runs an activation chain against
 * the connected Bluetooth device. In activation mode the serial goes through a server lookup, a
 * Bluetooth activation write, a server registration, a Bluetooth chip-ID read and a server
 * verification, in that order, because each step is started from the success callback of the one
 * before. A failed step shows a dialog that offers the contact screen, while network errors show a
 * toast and resume scanning. Lifecycle callbacks start and stop the camera and a delayed message
 * that starts the preview's focus loop at the view centre.
 */
package com.dorrefen.foreoasianapp.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.bleforeo.ble.device.ufo.UFODeviceConstants;
import com.dorrefen.foreoasianapp.Constans;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.URLConstans;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.mepage.LinkMeActivity;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.DeviceBean;
import com.dorrefen.foreoasianapp.bean.DeviceInfoAndSnByMacEntity;
import com.dorrefen.foreoasianapp.bean.DeviceVerifyData;
import com.dorrefen.foreoasianapp.bean.ProducRegistertBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.helper.DeviceManager;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;

import rx.Subscriber;

public class TestScanActivity extends BaseActivity {
    private static final String TAG = "TestScanActivity";
    private TextView tv_input_sn;
    private TextView bottom_find_code_tip;

    private ZXingView mQRCodeView;
    private RelativeLayout rl_myzbarview;
    protected HomeAboutBiz homeAboutBiz;
    /**
     * Read once from the "fqc" extra in onCreate, defaulting to false. True selects the activation
     * chain and the back-confirmation dialog, and is forwarded to the manual input screen; false
     * selects the direct web registration.
     */
    private boolean fqcNotFound;

    /**
     * Request code used to launch the manual serial input screen and matched in onActivityResult.
     * It is public, static and not final, so any code can reassign it.
     */
    public static int INPUTSN_CODE = 12593;

    @Override
    protected void onPause() {
        super.onPause();
        // The pending focus message is removed before the loop is stopped, so a message queued by
        // onResume cannot start the loop again after the pause.
        handler.removeMessages(0);
        mQRCodeView.getCameraPreview().stopLoop2SHandleFocusTask();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_scan2);
        homeAboutBiz = new HomeAboutBiz(activity);
         fqcNotFound = getIntent().getBooleanExtra("fqc",false);
        initView();
    }

    @Override
    public void initView() {
        initTitle();
        rl_myzbarview = findViewById(R.id.rl_myzbarview);
        mQRCodeView = findViewById(R.id.zbarview);
        // Every scan result arrives through ScanDelegate, which routes it by its length and by
        // fqcNotFound.
        mQRCodeView.setDelegate(new ScanDelegate());
        tv_input_sn = findViewById(R.id.tv_input_sn);
        bottom_find_code_tip = findViewById(R.id.bottom_find_code_tip);
        tv_input_sn.setOnClickListener((v) -> {
            if (!fqcNotFound){
                finish();
            }
            // The fqc flag is passed along; the screen's result comes back under the key "sn" to
            // onActivityResult with INPUTSN_CODE.
            Intent intent = new Intent(activity, InputSnActivity.class);
            intent.putExtra("fqc",fqcNotFound);
            startActivityForResult(intent, INPUTSN_CODE);
            overridePendingTransition(0, 0);
        });
        SpannableString spannableString = new SpannableString(getString(R.string.scan_find_sn_code_tip));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Bold covers characters 10 up to, but not including, 19 of the tip text. The indices are
        // fixed, so rewording the string resource moves the bold part, and a text shorter than 19
        // characters makes setSpan throw.
        spannableString.setSpan(styleSpan, 10, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bottom_find_code_tip.setText(spannableString);
    }

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that builds the
     * activity. Message 0, posted from onResume, is the only message handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The centre comes from the container's bounds, and the width is halved with
                    // integer division before it becomes a float, so a width of 1081 gives 540. A
                    // 1080 by 1920 container gives x 540 and y 960.
                    int height = rl_myzbarview.getBottom() - rl_myzbarview.getTop();
                    float x = (rl_myzbarview.getRight() - rl_myzbarview.getLeft()) / 2;
                    float y = height / 2;
                    // In portrait the two values are swapped before they reach the preview, so the
                    // example above becomes x 960 and y 540.
                    if (BGAQRCodeUtil.isPortrait(activity)) {
                        float mey = x;
                        x = y;
                        y = mey;
                    }
                    BGAQRCodeUtil.d("手指触摸触发对焦测光");
                    mQRCodeView.getCameraPreview().loop2SHandleFocusTask(x, y);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the input screen is handled. A missing or empty serial is
        // ignored and leaves the scanner as it was.
        if (resultCode == RESULT_OK && requestCode == INPUTSN_CODE) {
            String sn = data.getStringExtra("sn");
            if (!TextUtils.isEmpty(sn)) {
                fqcHotfixBySn(sn);
            }
        }
    }

    private void initTitle() {
        View topBar = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, topBar);
        // The top-bar back button goes through onBackPressed, so the activation-mode confirmation
        // applies to it as well.
        topBarManage.setLeftButton(true, getResources().getDrawable(R.mipmap.icon_back), null, (v) -> {
            activity.onBackPressed();
        });
        topBarManage.setTitleStyled(true, getString(R.string.scan_title), getResources().getColor(R.color.home_pink));
        topBarManage.setRightButtonTextColor(getResources().getColor(R.color.home_pink));
        topBarManage.setContainerColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onBackPressed() {
        // In activation mode back does not leave directly; only the dialog's second button
        // finishes the activity.
        if (fqcNotFound){
            NormalDialogCustomAttr();
        }else {
            super.onBackPressed();
        }
    }

    private void NormalDialogCustomAttr() {
        // The first button only dismisses the dialog; the second dismisses it and then finishes
        // the activity.
        final NormalDialog dialog = new NormalDialog(activity);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#f1f2f4"))
                .cornerRadius(15)
                .content("是否放弃激活设备？")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .dividerColor(Color.parseColor("#33000000"))
                .btnTextSize(15.5f, 15.5f)
                .btnText("取消", "确定")
                .btnTextColor(Color.parseColor("#999999"), Color.parseColor("#FF8FB1"))
                .btnPressColor(Color.parseColor("#f1f2f4"))
                .widthScale(0.7f)
                .showAnim(new BounceTopEnter());
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                finish();
            }
        });
        // The dialog is not shown once the activity is finishing.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
        // The camera is opened here, then detection starts with the scan frame drawn.
        mQRCodeView.startCamera();
        mQRCodeView.startSpotAndShowRect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Detection is started again on every resume. The old focus message is removed before a
        // new one is posted, so repeated resumes leave at most one message, which fires 1000 ms
        // later.
        mQRCodeView.startSpotAndShowRect();
        handler.removeMessages(0);
        handler.sendMessageDelayed(handler.obtainMessage(0), 1000);
    }

    @Override
    public void onStop() {
        // The camera is released before the superclass stops the activity.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The scan view is released before the superclass destroys the activity.
        mQRCodeView.onDestroy();
        super.onDestroy();
    }


    /**
     * Receives decoded results and camera errors from the scan view set in initView.
     */
    public class ScanDelegate implements QRCodeView.Delegate {
        @Override
        public void onScanQRCodeSuccess(final String result) {
            Logger.i(TAG, "result:" + result);
            vibrate();
            // Only results of length 12, 14 or 15 count as serial numbers. A 13-character result,
            // for example, gets the error toast and detection is started again.
            if (result.length() == 12 || result.length() == 14 || result.length() == 15) {
                if (fqcNotFound) {
                    Logger.d("扫描获取sn===" + result);
                    fqcHotfixBySn(result);
                } else {
                    // In direct mode the activity finishes first. The serial is then stored in the
                    // shared device info and the registration page is opened. Finally
                    // DorrefenApp.isShowJump is set to false and ProductSNRegisterWay to "SCAN".
                    finish();
                    UserManager.getInstance().getBleDeviceInfoBean().setSn(result);
                    UserManager.getInstance().goWeb(activity, URLConstans.getProductRegisterURL());
                    DorrefenApp.isShowJump = false;
                    Constans.ProductSNRegisterWay = "SCAN";
                }

            } else {
                DToast.showShort(getString(R.string.scan_sn_error));
                startSpotAndShowRect();
            }
        }

        @Override
        public void onScanQRCodeOpenCameraError() {
            // A camera open failure is only logged; the screen stays open without a preview.
            Log.e(TAG, getString(R.string.open_camera_error));
        }
    }

    private void startSpotAndShowRect() {
           // Detection restarts only when the view exists and the activity is not finishing,
           // because callers include network and dialog callbacks that can run after the screen
           // starts closing.
           if (mQRCodeView != null && !activity.isFinishing()) {
            mQRCodeView.startSpotAndShowRect();
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms as feedback for each decoded code, valid or not.
        vibrator.vibrate(200);
    }

    /**
     * 根据sn查询设备，成功后进行激活
     */
    private void fqcHotfixBySn(String sn) {
        // First step of the activation chain, reached from a scan or from the input screen. The
        // loading dialog is dismissed in onCompleted or onError, and only if it is still showing
        // and the activity is not finishing.
        showLoading();
        Logger.d("resultData=== sn=" + sn);
        homeAboutBiz.fqcHotfixBySn(UserManager.getInstance().getToken(),
                sn).subscribe(new Subscriber<DeviceInfoAndSnByMacEntity>() {
            @Override
            public void onCompleted() {
                if (!activity.isFinishing()) {
                    if (loadingDialog.isShowing()) {
                        dismissLoading();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Detection resumes before the toast, so the user can scan again after a network
                // failure.
                startSpotAndShowRect();
                if (!activity.isFinishing()) {
                    if (loadingDialog.isShowing()) {
                        dismissLoading();
                    }
                }
                DToast.showShort(getResources().getString(R.string.request_error));
            }

            @Override
            public void onNext(DeviceInfoAndSnByMacEntity resultData) {
                // A true result with return data records the serial and the first device's product
                // label, stores the label in preferences and starts the Bluetooth activation. A
                // true result with null return data stops here, and a false result shows the
                // not-found dialog.
                if (resultData.isResult()) {
                    if (resultData.getReturnData()!=null){
                        Logger.d("resultData===="+resultData.toString());
                    UserManager.getInstance().getBleDeviceInfoBean().setSn(sn);
                    String label = resultData.getReturnData().getDevice().get(0).getProductLable();
                    DeviceBean deviceBean = new DeviceBean();
                    deviceBean.setProductLable(label);
                    deviceBean.setSn(sn);
                    UserManager.getInstance().getBleDeviceInfoBean().setDeviceBean(deviceBean);
                    // The key is "mac:" plus the connected device's lower-cased MAC, so a MAC read
                    // in either case maps to the same key.
                    SPrefUtil.putString("mac:" + mDevice.getProductDeviceInfo().getMac().toLowerCase(), label);
                    getActivite(sn);
                    }
                } else {
                    pupNoRealDialog(false);
                }
            }
        });
    }

    /**
     * 不存在的dialog
     */
    public void pupNoRealDialog(boolean hasTwoButton) {
        // The dialog cannot be cancelled by back or by an outside touch, so only its buttons close
        // it. Every call in this document passes false, which gives the one-button form: the
        // button opens the contact screen and finishes, a dismiss press finishes, and any
        // dismissal tries to restart detection.
        ForeodSpdialog foreodSpdialog = new ForeodSpdialog(activity);
        foreodSpdialog.setCancelable(false);
        foreodSpdialog.setCanceledOnTouchOutside(false);
        if (hasTwoButton) {
            foreodSpdialog.setRightBtnName(getString(R.string.link_we));
            foreodSpdialog.setBtnName(getString(R.string.anew_connect)).setContent(getString(R.string.link_we_tip_and_try))
                    .setOnSurePressListener(new OnSurePressListener() {
                // In the two-button form the first button does nothing, while the second opens the
                // contact screen and finishes.
                @Override
                public void pressFirstBtn() {

                }

                @Override
                public void pressSecondBtn() {
                    super.pressSecondBtn();
                    startActivity(new Intent(activity, LinkMeActivity.class));
                    finish();
                }
            });
        } else {
            foreodSpdialog.setOnlyBtn(true);
            foreodSpdialog.setBtnName(getString(R.string.link_we));
            foreodSpdialog.setContent(getString(R.string.link_we_tip)).setOnSurePressListener(new
                    OnSurePressListener() {
                @Override
                public void pressFirstBtn() {
                    startActivity(new Intent(activity, LinkMeActivity.class));
                    finish();
                }

                @Override
                public void pressDismiss() {
                    super.pressDismiss();
                    finish();
                }
            });
            foreodSpdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    startSpotAndShowRect();
                }
            });
        }

        foreodSpdialog.show();
    }

    private void getActivite(String sn) {
        // The activation command is chosen by the device name, compared case-insensitively. The
        // three accepted names differ in command builder and target characteristic but share one
        // service. Only a successful write goes on to gotoRegister with the same serial; a failed
        // write, or any other name, shows the not-found dialog.
        String name = mDevice.getName();
        if ("LUNA 3".equalsIgnoreCase(name)) {
            byte[] data = UFODeviceConstants.buildOnePrefixesActivateWithSerialNumberCommand(sn);
            DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                    "00000a0e-0000-1000-8000-00805f9b34fb", data, new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    gotoRegister(sn);
                }

                @Override
                public void onWriteFailure(BleException exception) {
                    pupNoRealDialog(false);
                }
            });
        } else if ("LUNA3 PLUS".equalsIgnoreCase(name)) {
            // This branch uses the two-prefix builder, like the next branch, but writes to a
            // different characteristic.
            byte[] data2 = UFODeviceConstants.buildTwoPrefixesActivateWithSerialNumberCommand(sn);

            DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                    "00000a0f-0000-1000-8000-00805f9b34fb", data2, new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    gotoRegister(sn);
                }

                @Override
                public void onWriteFailure(BleException exception) {
                    pupNoRealDialog(false);
                }
            });
        } else if ("LUNA MINI3".equalsIgnoreCase(name)) {
            // This branch uses the two-prefix builder but writes to the same characteristic as the
            // first branch.
            byte[] data2 = UFODeviceConstants.buildTwoPrefixesActivateWithSerialNumberCommand(sn);
            DeviceManager.getInstance().addWriteQueue(mDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                    "00000a0e-0000-1000-8000-00805f9b34fb", data2, new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    Logger.d("getActivite激活成功====");
                    gotoRegister(sn);
                }

                @Override
                public void onWriteFailure(BleException exception) {
                    pupNoRealDialog(false);
                }
            });
        } else {
            Logger.d("ufoRegister;失败");
            pupNoRealDialog(false);
        }
    }

    /**
     * 激活后注册设备，成功后读取芯片ID
     *
     * @param sn
     */
    private void gotoRegister(String sn) {
        // The device is marked activated before the server call, so the flag stays set even if
        // registration fails. The request sends the token, the user's mobile, the serial and the
        // device MAC. A true result reads the chip ID next, and a false one shows the not-found
        // dialog.
        mDevice.setActivate(true);
        showLoading();
        homeAboutBiz.ufoRegister(UserManager.getInstance().getToken(), UserManager.getInstance().getUserBean()
                .getMobile(), sn, mDevice.getProductDeviceInfo().getMac()).subscribe(new Subscriber<ProducRegistertBean>() {
            @Override
            public void onCompleted() {
                if (!activity.isFinishing()) {
                    if (loadingDialog.isShowing()) {
                        dismissLoading();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                startSpotAndShowRect();
                if (!activity.isFinishing()) {
                    if (loadingDialog.isShowing()) {
                        dismissLoading();
                    }
                }
                DToast.showShort(getResources().getString(R.string.request_error));
            }

            @Override
            public void onNext(ProducRegistertBean resultData) {
                if (resultData.isResult()) {
                    readChipId(mDevice, sn);
                    Logger.d("注册成功=======");
                } else {
                    Logger.d("ufoRegister;失败");
                    pupNoRealDialog(false);
                }
            }
        });
    }

    /**
     * 读取芯片ID并进行校验
     *
     * @param mDevice
     * @param sn
     */
    private void readChipId(BleDevice mDevice, final String sn) {

        // The parameter mDevice hides the field of the same name. A read result is dropped if the
        // activity is finishing or the data is null; otherwise it is converted with byte2String
        // and sent to verification. A read failure shows the not-found dialog.
        DeviceManager.getInstance().addReadQueue(mDevice
                , "0000fff0-0000-1000-8000-00805f9b34fb", "00000a07-0000-1000-8000-00805f9b34fb", new BleReadCallback() {
                    @Override
                    public void onReadSuccess(byte[] data) {
                        if (activity.isFinishing()) return;
                        if (data != null) {
                            String chipId = com.dorrefen.bleforeo.utils.Utils.byte2String(data);
                            Logger.d(TAG, "chipId=======:" + chipId);
                            fqcHotfixVerify(sn, chipId);
                        }
                    }

                    @Override
                    public void onReadFailure(BleException exception) {
                        pupNoRealDialog(false);
                    }
                });

    }

    private void fqcHotfixVerify(String sn, String chipId) {

        // Last step of the chain: the server checks the serial, the MAC and the chip ID together.
        // Only a false result is acted on, by showing the not-found dialog; on a true result the
        // chain ends with the loading dialog closed in onCompleted.
        showLoading();
        homeAboutBiz.fqcHotfixVerify(UserManager.getInstance().getToken(), sn,
                mDevice.getProductDeviceInfo().getMac(),
                chipId).subscribe(new Subscriber<DeviceVerifyData>() {
            @Override
            public void onCompleted() {
                if (!activity.isFinishing()) {
                    if (loadingDialog.isShowing()) {
                        dismissLoading();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                startSpotAndShowRect();
                if (!activity.isFinishing()) {
                    if (loadingDialog.isShowing()) {
                        dismissLoading();
                    }
                }
                DToast.showShort(getResources().getString(R.string.request_error));
            }

            @Override
            public void onNext(DeviceVerifyData resultData) {
                if (!resultData.isResult()) {
                    Logger.d("ufoRegister;失败");
                    pupNoRealDialog(false);
                }
            }
        });
    }

    @Override
    protected boolean isStateBarTransparent() {
        // Returns true for the base activity's transparent status bar option on this screen.
        return true;
    }
}
