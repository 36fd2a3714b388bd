/*
 * Runs a camera scan screen that reads a mask's barcode or QR code, sends it with the user token
 * and SetUfoActivity.ufoType to Ufobiz.scanSNAndGetAllMask, and routes the reply. A reply either
 * opens StartSkinCareActivity for a matching mask from circleMenuList, hands the user's mask list
 * back through the static ScanListener, or shows one of several dialogs whose dismiss listeners
 * restart scanning. The static circleMenuList is filled from the "parm" extra in onCreate and
 * indexed with SetUfoActivity.mCurrentViewID, while useWay records how the mask was chosen.
 * Lifecycle methods start and stop the camera, and a delayed handler message focuses on the center
 * of the scan area.
 */
package com.dorrefen.foreoasianapp.activitys.homepage;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.listener.ScanListener;
import app.listener.SimpleDialogListener;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.MaskBean;
import com.dorrefen.foreoasianapp.bean.ScanSNAndGetAllMaskEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.ufo.Ufobiz;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.dialog.LoadingDialog;
import com.dorrefen.foreoasianapp.widget.dialog.ContinueScanDialog;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class UfoMaskScanActivity extends BaseActivity {
    private static final String TAG = UfoMaskScanActivity.class.getSimpleName();
    /**
     * Static, so it is shared across instances; onDestroy resets it to null, and
     * markDefaultAndNotify skips the callback while it is null.
     */
    private static ScanListener scanListener;
    private QRCodeView qrCodeView;
    /**
     * Passed to StartSkinCareActivity; it starts at 3, the skip button resets it to 3, and each
     * scan reply sets it to 1 or 2 from the length of the scanned text.
     */
    private int useWay = 3;// 1.条形码 2.二维码 3.跳过扫描

    private ImageView gifView;
    private RelativeLayout zbarLayout;

    private ForeodSpdialog spDialog;
    private ContinueScanDialog continueScanDialog;
    private LoadingDialog loadingDialog;

    /**
     * Static list parsed from the "parm" JSON in onCreate; read at SetUfoActivity.mCurrentViewID
     * on skip, at 0 and 1 in the day/night dialog (so that dialog expects at least two entries),
     * and searched by EAN after a scan.
     */
    public static List<MaskBean> circleMenuList;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                float centerY;
                float centerX;
                // The center comes from the scan layout's bounds; integer division happens before
                // the float conversion, so a width of 1081 gives 540, not 540.5.
                int scanBoxHeight = zbarLayout.getBottom() - zbarLayout.getTop();
                int cameraWidth = zbarLayout.getRight() - zbarLayout.getLeft();
                int cameraHeight = scanBoxHeight;
                boolean isPortrait = cn.bingoogolapple.qrcode.core.BGAQRCodeUtil.isPortrait(activity);
                if (isPortrait) {
                    centerX = cameraWidth / 2;
                    centerY = cameraHeight / 2;
                } else {
                    // In landscape the halves are swapped: a 1080 by 600 layout gives centerX 540,
                    // centerY 300 in portrait and centerX 300, centerY 540 otherwise.
                    centerX = cameraHeight / 2;
                    centerY = cameraWidth / 2;
                }
                cn.bingoogolapple.qrcode.core.BGAQRCodeUtil.d("手指触摸触发对焦测光");
                // The Y value is passed first and the X value second.
                qrCodeView.getCameraPreview().loop2SHandleFocusTask(centerY, centerX);
            }
        }
    };
    private BleDevice bleDevice;

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ufo_mask_scan);
        initView();

        String parm = getIntent().getStringExtra("parm");
        Gson gson = new Gson();
        circleMenuList = gson.fromJson(parm, new TypeToken<List<MaskBean>>() {
        }.getType());
        // bleDevice is captured once here and later read only for its name in handleScanResult.
        bleDevice = BleManager.getInstance().getCurrentDevice();
    }

    /**
     * The listener set here serves every instance until onDestroy clears it.
     */
    public static void setListener(ScanListener listener) {
        scanListener = listener;
    }

    public void initData() {

    }

    public void initView() {
        zbarLayout = findViewById(R.id.rl_myzbarview);
        qrCodeView = (ZXingView) findViewById(R.id.zbarview);
        gifView = findViewById(R.id.iv_gif_show);
        // ScanDelegate receives decoded text and camera-open errors from the scanner view.
        qrCodeView.setDelegate(new ScanDelegate());
        initTitleBar();

        continueScanDialog = new ContinueScanDialog(activity);
        loadingDialog = new LoadingDialog(activity);
        // The left button only dismisses; restarting the scan is left to the dismiss listener
        // below, which also runs however else the dialog closes.
        continueScanDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressLeftBtn() {
                continueScanDialog.dismiss();
            }
        });
        continueScanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                qrCodeView.startSpot();
            }
        });
        ImageLoader2.showImage(activity, R.mipmap.scan, gifView);
        // Queues the first focus message with a one-second delay; the handler reads zbarLayout's
        // bounds only when it runs.
        handler.sendMessageDelayed(handler.obtainMessage(0), 1000);
    }

    private void initTitleBar() {
        View titleBar = findViewById(R.id.title_bar);
        TopBarManager topBarManager = new TopBarManager(activity, titleBar);
        topBarManager.setLeftImage(true, getResources().getDrawable(R.mipmap.icon_back), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        topBarManager.setTitleStyled(true, getString(R.string.scan_bar_code), getResources().getColor(R.color.home_pink));
        // The skip button opens the skin care screen with the mask at
        // SetUfoActivity.mCurrentViewID only when that index is below the list size; otherwise the
        // tap does nothing beyond the analytics event and the useWay reset.
        topBarManager.setRightButton(true, null, getString(R.string.jump_tip), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "ScanMask.Skip");
                useWay = 3;
                if (SetUfoActivity.mCurrentViewID < circleMenuList.size()) {
                    startSkinCareActivity(circleMenuList.get(SetUfoActivity.mCurrentViewID));
                }
            }
        });
        topBarManager.setRightButtonTextColor(getResources().getColor(R.color.home_pink));
        topBarManager.setContainerColor(getResources().getColor(R.color.white));
    }

    /**
     * Turns a decoded code into a server lookup; the loading dialog stays up until a reply or
     * error arrives.
     */
    public class ScanDelegate implements QRCodeView.Delegate {
        @Override
        public void onScanQRCodeSuccess(String result){
            vibrate4();
            loadingDialog.show();
            // The Subscriber is raw, so onNext must cast its value to ScanSNAndGetAllMaskEntity.
            new Ufobiz(activity).scanSNAndGetAllMask(UserManager.getInstance().getToken(), result, SetUfoActivity.ufoType).subscribe(new Subscriber() {
                @Override
                public void onNext(Object result) {
                    handleScanResult((ScanSNAndGetAllMaskEntity) result);
                }

                @Override
                public void onCompleted() {
                    loadingDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the loading dialog closes and spotting restarts so the user can
                    // scan again.
                    loadingDialog.dismiss();
                    qrCodeView.startSpot();
                }

                public void handleScanResult(final ScanSNAndGetAllMaskEntity scanMaskInfo) {
                    loadingDialog.dismiss();
                    // result here is the scanned text from onScanQRCodeSuccess, not the onNext
                    // argument; a 13-character code sets useWay 2, a 12- or 14-character one sets
                    // 1.
                    if (result.length() == 12 || result.length() == 14) {
                        useWay = 1;// 条形码
                    } else {
                        useWay = 2; // 二维码
                    }
                    // Code "48" is rewritten so the branch below treats it exactly like "00".
                    if (scanMaskInfo.getCode().equals("48")) {
                        scanMaskInfo.setCode("00");
                    }
                    if (scanMaskInfo.getCode().equals("00")) {
                        // For a device named UFO MINI (case ignored), a first scanned mask with
                        // maskCoolable 1 ends the flow at the condensation tip; this and the later
                        // steps read only the first scan list entry, so that list must not be
                        // empty.
                        if ("UFO MINI".equalsIgnoreCase(bleDevice.getName()) && scanMaskInfo.getReturnData().getScanMaskList().get(0).getMaskCoolable() == 1) {
                            showCondensationTip();
                            return;
                        }
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("MaskEAN-13", "" + scanMaskInfo.getReturnData().getScanMaskList().get(0).getEan());
                        MobclickAgent.onEvent(activity, "ScanMask.Scan", map);
                        // Every scanned mask is marked default with position "0" and the change
                        // event is sent before the SN error check, so both happen even when that
                        // branch exits.
                        for (MaskBean maskBean : scanMaskInfo.getReturnData().getScanMaskList()) {
                            maskBean.setDefaults("true");
                            maskBean.setPosition("0");//设置默认面膜
                        }
                        RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_601));
                        if (scanMaskInfo.getReturnData().getScanMaskList().get(0).isMaskSNError()) {
                            showDayNightDialog();
                            return;
                        }
                        // The first circleMenuList entry whose EAN equals the scanned EAN opens
                        // the skin care screen; with no match the user's mask list goes back to
                        // the listener instead.
                        for (MaskBean maskBean : circleMenuList) {
                            if (maskBean.getEan().equals(scanMaskInfo.getReturnData().getScanMaskList().get(0).getEan())) {
                                startSkinCareActivity(maskBean);
                                return;
                            }
                        }
                        markDefaultAndNotify(scanMaskInfo.getReturnData().getUserMasks(), scanMaskInfo.getReturnData().getScanIndex());
                        return;
                    } else if (scanMaskInfo.getCode().equals("40")) {
                        continueScanDialog.setContent(getString(R.string.pls_scan_left_code)).show();
                    } else {
                        showErrorDialog(scanMaskInfo);
                    }
                }
            });
        }

        @Override
        public void onScanQRCodeOpenCameraError() {
            Log.e(TAG, getString(R.string.open_camera_error));
        }
    }

    /**
     * Exactly one entry ends up default: all are set to "false", then the one at scanIndex to
     * "true", so three masks with scanIndex 1 become false, true, false; scanIndex must lie within
     * the list, which is sent to the listener as JSON.
     */
    private void markDefaultAndNotify(List<MaskBean> userMasks, int scanIndex) {
        for (MaskBean maskBeans : userMasks) {
            maskBeans.setDefaults("false");
        }
        userMasks.get(scanIndex).setDefaults("true");
        if (scanListener != null) {
            scanListener.scanResult(new Gson().toJson(userMasks), scanIndex);
        }
    }

    /**
     * Lets the user pick between circleMenuList entries 0 (left button) and 1 (right button) when
     * the scanned mask's SN is flagged.
     */
    private void showDayNightDialog() {
        final ForeodSpdialog dialog = new ForeodSpdialog(activity);
        dialog.setCloseVisiable(View.INVISIBLE);
        // Back presses and outside taps do not dismiss this dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitleImg(1);
        dialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressDismiss() {
                super.pressDismiss();
            }

            @Override
            public void pressLeftBtn() {//日间面膜
                startSkinCareActivity(circleMenuList.get(0));
            }

            @Override
            public void pressRightBtn() {//晚间面膜
                startSkinCareActivity(circleMenuList.get(1));
            }
        });
        dialog.setContent("请选择日/夜间面膜进行护理");
        dialog.setBtnName("日间面膜").setCloseVisiable(View.VISIBLE).setRightBtnName("夜间面膜");
        dialog.setIvLeft(true, R.drawable.skin_sun);
        dialog.setIvRight(true, R.drawable.skin_night);
        // Whenever this dialog is dismissed, spotting restarts if the scanner view exists.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (qrCodeView != null) {
                    qrCodeView.startSpot();
                }
            }
        });
        dialog.show();
    }

    /**
     * Maps control view ids to the matching scanner view calls; any other id is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_preview:
                qrCodeView.startCamera();
                break;
            case R.id.stop_preview:
                qrCodeView.stopCamera();
                break;
            case R.id.start_spot:
                qrCodeView.startSpot();
                break;
            case R.id.stop_spot:
                qrCodeView.stopSpot();
                break;
            case R.id.start_spot_showrect:
                qrCodeView.startSpotAndShowRect();
                break;
            case R.id.stop_spot_hiddenrect:
                qrCodeView.stopSpotAndHiddenRect();
                break;
            case R.id.show_rect:
                qrCodeView.showScanRect();
                break;
            case R.id.hidden_rect:
                qrCodeView.hiddenScanRect();
                break;
            case R.id.scan_barcode:
                qrCodeView.changeToScanBarcodeStyle();
                break;
            case R.id.scan_qrcode:
                qrCodeView.changeToScanQRCodeStyle();
                break;
            case R.id.open_flashlight:
                qrCodeView.openFlashlight();
                break;
            case R.id.close_flashlight:
                qrCodeView.closeFlashlight();
                break;
        }
    }

    /**
     * The mask travels as JSON under "maskBean" together with the current useWay, so useWay must
     * be set before this is called.
     */
    public void startSkinCareActivity(MaskBean current) {
        Intent intent = new Intent(activity, StartSkinCareActivity.class);
        intent.putExtra("maskBean", new Gson().toJson(current));
        intent.putExtra("useWay", useWay);
        LogUtils2.info(TAG, "扫描后跳转传值=====>" + new Gson().toJson(current));
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
        // The camera starts here and spotting in onResume; onPause and onStop both stop the
        // camera, so it is restarted each time the screen becomes visible again.
        qrCodeView.startCamera();
        qrCodeView.showScanRect();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        if (qrCodeView != null) {
            // Each resume queues another focus message and restarts spotting.
            handler.sendMessageDelayed(handler.obtainMessage(0), 1000);
            qrCodeView.startSpot();
        }
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop");
        if (qrCodeView != null) {
            qrCodeView.getCameraPreview().stopLoop2SHandleFocusTask();
            qrCodeView.stopCamera();
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        if (qrCodeView != null) {
            // The focus task is stopped before the camera.
            qrCodeView.getCameraPreview().stopLoop2SHandleFocusTask();
            qrCodeView.stopCamera();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the static listener and, after destroying the scanner view, drops pending handler
        // messages so no focus message runs afterwards.
        setListener(null);
        Log.d(TAG, "onDestroy");
        qrCodeView.onDestroy();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void vibrate4() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(activity.VIBRATOR_SERVICE);
        // Vibrates for 200 ms to confirm a decode.
        vibrator.vibrate(200);
    }

    private void showErrorDialog(ScanSNAndGetAllMaskEntity scanMaskInfo) {
        // Each call creates a new dialog and stores it in spDialog, which the left-button listener
        // then dismisses.
        spDialog = new ForeodSpdialog(activity);
        spDialog.setBtnName(getString(R.string.scan_close)).setOnlyBtn(true).setContent(scanMaskInfo.getReturnMsg())
                .setContentPaddingTop(30).setContentPaddingBottom(30).show();
        spDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressLeftBtn() {
                spDialog.dismiss();
            }

        });
        // Dismissal restarts spotting through onErrorDialogDismiss.
        spDialog.setOnDismissListener((dialog) -> onErrorDialogDismiss(dialog));
    }

    private void onErrorDialogDismiss(DialogInterface d) {
        if (qrCodeView != null) {
            qrCodeView.startSpot();
        }
    }

    private void showCondensationTip() {
        // Reuses the spDialog field shared with the error dialog; closing it restarts spotting
        // through onCondensationTipDismiss.
        spDialog = new ForeodSpdialog(activity);
        spDialog.setContent(getString(R.string.condensation_tip)).setBtnName(getString(R.string.scan_close))
                .setGravity(Gravity.CENTER).setContentTextSize(15).setOnlyBtn(true).show();
        spDialog.setOnDismissListener((dialog) -> onCondensationTipDismiss(dialog));
    }

    private void onCondensationTipDismiss(DialogInterface d) {
        if (qrCodeView != null) {
            qrCodeView.startSpot();
        }
    }
}
