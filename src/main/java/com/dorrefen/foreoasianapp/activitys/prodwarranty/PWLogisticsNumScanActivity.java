/*
 * Lets the user scan a logistics number with the camera and hands it back to the calling screen as
 * an activity result. onStart opens the camera and begins recognition. onResume restarts
 * recognition and schedules a message that, one second later, starts a repeating focus task at the
 * centre of the scan area. onPause cancels that message and stops the focus task, onStop closes
 * the camera, and onDestroy releases the scanner view. ScanDelegate receives the decoded text and
 * vibrates, then either finishes with RESULT_OK carrying the text under
 * WarrantyStatusFragment.LOGISTICS_NUM, or shows an error toast and resumes scanning.
 */
package com.dorrefen.foreoasianapp.activitys.prodwarranty;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.prodwarranty.warrantystatus.view.WarrantyStatusFragment;
import com.dorrefen.foreoasianapp.utils.DToast;
import com.dorrefen.bleforeo.utils.Logger;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

public class PWLogisticsNumScanActivity extends BaseActivity{
    private static final String TAG = "PWLogisticsNumScanActivity";
    private ZXingView mQRCodeView;
    /**
     * Container of the scanner view, whose measured size gives the focus point computed in the
     * handler.
     */
    private RelativeLayout rl_myzbarview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_num_scan);
        initView();
    }


    @Override
    public void initView() {
        initTitle();
        //初始化二维码扫描
        rl_myzbarview=findViewById(R.id.rl_myzbarview);
        mQRCodeView = findViewById(R.id.zbarview);

        // Decoded text and camera-open failures arrive only through this delegate, so the result
        // path depends on it.
        mQRCodeView.setDelegate(new ScanDelegate());
    }

    private void initTitle() {
        View top = findViewById(R.id.topBar);
        TopBarManager topManage = new TopBarManager(activity, top);
        topManage.setLeftButton(true, getResources().getDrawable(R.mipmap.icon_back_white), null, v -> activity.onBackPressed());
        topManage.setTitleStyled(true, getString(R.string.scan_logistics_num), getResources().getColor(R.color.white));
        topManage.setRightButtonTextColor(getResources().getColor(R.color.white));
        topManage.setContainerColor(getResources().getColor(R.color.transparent));
    }


    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
        // 打开后置摄像头开始预览，但是并未开始识别
        mQRCodeView.startCamera();
        mQRCodeView.startSpotAndShowRect();
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mQRCodeView.startSpotAndShowRect();// 显示扫描框并开始识别
        // Removing any pending message first means repeated resumes leave only one focus start
        // queued, which fires 1000 ms later.
        handler.removeMessages(0);
        handler.sendMessageDelayed(handler.obtainMessage(0), 1000);
    }


    @Override
    public void onStop() {
        // The camera is closed before the superclass stop runs.
        mQRCodeView.stopCamera();
        super.onStop();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Drops a focus start still waiting from onResume, so it cannot fire after the activity
        // has left the foreground.
        handler.removeMessages(0);
        mQRCodeView.getCameraPreview().stopLoop2SHandleFocusTask(); // 停止2S自动对焦
    }

    @Override
    public void onDestroy() {
        mQRCodeView.onDestroy();

        super.onDestroy();
    }

    public class ScanDelegate implements QRCodeView.Delegate {

        @Override
        public void onScanQRCodeSuccess(String result) {
            Logger.i(TAG, "result:" + result);
            vibrate();
            // Only text of 11 or more characters is taken as a logistics number; a 10-character
            // code goes to the error branch.
            if (result.length() > 10) {
                Intent intent = new Intent();
                intent.putExtra(WarrantyStatusFragment.LOGISTICS_NUM, result);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                DToast.showShort(getString(R.string.scan_sn_error));
                if (mQRCodeView != null) {
                    // Restarts recognition so the user can try again without leaving the screen.
                    mQRCodeView.startSpotAndShowRect();// 显示扫描框并开始识别
                }

            }
        }

        @Override
        public void onScanQRCodeOpenCameraError() {
            Log.e(TAG,getString(R.string.open_camera_error));
        }
    }
    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }
    /**
     * The handler is bound to the thread that builds the activity. Message 0 computes the centre
     * of rl_myzbarview in its own coordinates and starts the repeating focus task there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // 触发自动对焦
            if (msg.what == 0) {
                int bottom = rl_myzbarview.getBottom() - rl_myzbarview.getTop();
                // The width is an int and is halved with integer division before widening, so a
                // 1081 px width gives 540.0.
                float horizontalCenter = (rl_myzbarview.getRight() - rl_myzbarview.getLeft())/2;
                float verticalCenter = bottom/2;

                // In portrait the two coordinates are exchanged before being passed on. A 1080 x
                // 1920 container gives (960, 540) instead of (540, 960).
                if (BGAQRCodeUtil.isPortrait(activity)) {
                    float t = horizontalCenter;
                    horizontalCenter = verticalCenter;
                    verticalCenter = t;
                }

                BGAQRCodeUtil.d("手指触摸触发对焦测光");
                mQRCodeView.getCameraPreview().loop2SHandleFocusTask(horizontalCenter, verticalCenter);
            }
        }
    };
}
