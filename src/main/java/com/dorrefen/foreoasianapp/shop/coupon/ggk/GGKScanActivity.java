/*
 * Screen for redeeming a scratch card. The card number comes from the camera scanner, from the
 * typed field, or from another screen's result, and each path ends in scanScratchCard. Only
 * 13-character numbers reach the server; anything else opens a warning dialog whose button or
 * cancel restarts the camera and recognition. The server reply either opens GGkGetCouponActivity
 * with the response and card number and closes this screen, or shows the server's message.
 * Lifecycle methods pair camera start with stop, and onResume schedules a delayed focus task that
 * onPause stops and onDestroy clears.
 */
package com.dorrefen.foreoasianapp.shop.coupon.ggk;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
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
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.commonresourcelib.bean.GetDeviceInfoResponse;
import com.dorrefen.foreoasianapp.listener.OnSurePressListener;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.StrUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.dialog.ConnectiProblemDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Subscriber;

/**
 * 刮刮卡扫描界面
 */

public class GGKScanActivity extends BaseActivity {
    private ZXingView mQRCodeView;
    private static final String TAG = "TestScanActivity";
    /**
     * Request code checked in onActivityResult, for a result that carries the card number in the
     * "sn" extra.
     */
    public static int INPUTSN_CODE = 12593;
    private TextView tv_input_sn, bottom_find_code_tip;
    private ImageView iv_next;
    private RelativeLayout rl_myzbarview;
    protected HomeAboutBiz homeAboutBiz;

    /**
     * Message 0, posted one second after onResume, starts the preview's repeating focus at the
     * centre of the scan area. In portrait, x and y are swapped before use, so a 600 by 400 area
     * gives x 200 and y 300. Integer division happens before the float conversion, so an odd width
     * loses the half pixel.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int barHeight = rl_myzbarview.getBottom() - rl_myzbarview.getTop();
                float x = (rl_myzbarview.getRight() -rl_myzbarview.getLeft()) / 2;
                float y = (barHeight)/2;
                if(BGAQRCodeUtil.isPortrait(activity)){
                    float temp = x;
                    x = y;
                    y = temp;
                }
                BGAQRCodeUtil.d("手指触摸触发对焦测光");
                mQRCodeView.getCameraPreview().loop2SHandleFocusTask(x,y);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the focus task that the handler started, so it does not run while the screen is
        // paused.
        mQRCodeView.getCameraPreview().stopLoop2SHandleFocusTask();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_scan_ggk);
        homeAboutBiz = new HomeAboutBiz(activity);
        initView();

        // Camera and recognition start here only when permission is granted. A denial or an error
        // starts nothing here.
        RxPermissions.getInstance(activity)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mQRCodeView.startCamera();
                            mQRCodeView.startSpotAndShowRect();
                        }
                    }
                });

    }

    /**
     * 初始化页面
     */
    @Override
    public void initView() {
        initTitle();
        tv_input_sn = findViewById(R.id.tv_input_sn);
        bottom_find_code_tip = findViewById(R.id.bottom_find_code_tip);
        rl_myzbarview = findViewById(R.id.rl_myzbarview);
        mQRCodeView = findViewById(R.id.zbarview);
        ImageView ivGifShow = findViewById(R.id.iv_gif_show);

        iv_next = findViewById(R.id.iv_next);
        mQRCodeView.setDelegate(new ScanDelegate());

        iv_next.setOnClickListener(v -> {
            // A typed number must be exactly 13 characters. An empty or other-length entry shows
            // the hint dialog instead of calling the server.
            if (!StrUtil.isEmpty(tv_input_sn.getText().toString())) {
                String cardNo = tv_input_sn.getText().toString();
                if (cardNo.length() == 13) {
                    scanScratchCard(cardNo);
                } else {
                    showHintDialog();
                }
            } else {
                showHintDialog();
            }
        });

        SpannableString spStr = new SpannableString(getString(R.string.scan_find_sn_code_tip));
        // 加粗提示中的一段文字
        spStr.setSpan(new StyleSpan(Typeface.BOLD), 10, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bottom_find_code_tip.setText(spStr);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for INPUTSN_CODE is read, and an empty or missing "sn" is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == INPUTSN_CODE) {
            String resultData = data.getStringExtra("sn");
            if (!TextUtils.isEmpty(resultData)) {
                scanScratchCard(resultData);
            }
        }
    }


    private void initTitle() {
        View topView = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, topView);
        topBarManage.setLeftButton(true, getResources().getDrawable(R.mipmap.icon_back_black), null, view -> {
            activity.onBackPressed();
        });
        topBarManage.setTitleStyled(true, getString(R.string.scan_coupon_redemption), getResources().getColor(R.color.black));
        topBarManage.setRightButtonTextColor(getResources().getColor(R.color.black));
        topBarManage.setContainerColor(getResources().getColor(R.color.white));
    }

    public class ScanDelegate implements QRCodeView.Delegate {
        @Override
        public void onScanQRCodeSuccess(final String finallyResult) {
            Logger.i(TAG, "result:" + finallyResult);

            vibrate();
            // A wrong-length code stops the camera while the hint dialog is shown. The dialog's
            // button or cancel starts it again.
            if (finallyResult.length() == 13) {
                scanScratchCard(finallyResult);
            } else {
                mQRCodeView.stopCamera();
                showHintDialog();
            }
        }

        @Override
        public void onScanQRCodeOpenCameraError() {
            Log.e(TAG, getString(R.string.open_camera_error));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
        // Starts the preview each time the screen comes back to the foreground, since onStop stops
        // the camera.
        mQRCodeView.startCamera();
        mQRCodeView.startSpotAndShowRect();
    }

    @Override
    public void onResume() {
        super.onResume();
        mQRCodeView.startSpotAndShowRect();
        // Removing any pending message first keeps at most one focus start queued across repeated
        // resumes.
        handler.removeMessages(0);
        handler.sendMessageDelayed(handler.obtainMessage(0), 1000);
    }


    @Override
    public void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Clears the pending focus message so the handler does not touch the view after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void startSpotAndShowRect() {
        // Skips restarting when the view is missing or the activity is finishing, as it is after a
        // successful redemption.
        if (mQRCodeView != null && !activity.isFinishing()) {
            mQRCodeView.startSpotAndShowRect();// 显示扫描框，并开始识别
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    private void scanScratchCard(String result) {
        showLoading();
        Logger.d("resultData=== cardNo=" + result);
        String cardNo = result;
        // The loading indicator is dismissed in either onCompleted or onError. Only an error
        // restarts recognition here.
        homeAboutBiz.scanScratchCardNew(UserManager.getInstance().getToken(), cardNo)
                .subscribe(new Subscriber<GetDeviceInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        startSpotAndShowRect();
                        dismissLoading();
                    }

                    @Override
                    public void onNext(GetDeviceInfoResponse resultData) {
                        // A successful result with no return data does nothing further. With data,
                        // this screen finishes and the next screen gets the whole response under
                        // "info" and the number under "cardNo". A failed result shows the server's
                        // message in the restarting dialog.
                        if (resultData.getResult()) {
                            if (resultData.getReturnData() != null) {
                                finish();
                                Logger.d("resultData====" + resultData.toString());
                                Intent intent = new Intent(activity, GGkGetCouponActivity.class);
                                intent.putExtra("info", resultData);
                                intent.putExtra("cardNo", cardNo);
                                startActivity(intent);
                            }
                        } else {
                            showReturnMsgDialog(resultData.getReturnMsg().toString());
                        }
                    }
                });
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    private void showHintDialog() {
        showReturnMsgDialog("请输入正确的序列号/条形码");
    }

    private void showReturnMsgDialog(String returnMsg) {
        ConnectiProblemDialog connectiProblemDialog = new ConnectiProblemDialog(activity, "warn", returnMsg, null, "我知道了", null);
        connectiProblemDialog.setOnSurePressListener(new OnSurePressListener() {
            @Override
            public void pressFirstBtn() {
                mQRCodeView.startCamera();
                mQRCodeView.startSpotAndShowRect();
                startSpotAndShowRect();

            }
        });

        connectiProblemDialog.setOnCancelListener(dialog -> {
            mQRCodeView.startCamera();
            mQRCodeView.startSpotAndShowRect();
            startSpotAndShowRect();

        });
        // Outside touches do not close the dialog, so only its button or a cancel restarts the
        // camera and recognition.
        connectiProblemDialog.setCanceledOnTouchOutside(false);
        connectiProblemDialog.show();
    }
}
