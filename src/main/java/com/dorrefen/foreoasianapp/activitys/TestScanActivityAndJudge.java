/*
 * Scans a store QR code with the camera, maps the decoded text to a store id through two parallel
 * string-array resources, and asks ScanBiz whether the current member has a coupon log for
 * activity 7 at that store. Depending on the reply it opens one of two web pages that carry a
 * hashed ukey parameter, or it shows an error dialog whose dismissal restarts detection. The
 * camera starts in onStart, detection resumes in onResume and after each dialog, and the camera
 * stops in onStop and is released in onDestroy. QrScanDelegate receives the decode callbacks and
 * uses the activity's scanView and scanBiz.
 */
package com.dorrefen.foreoasianapp.activitys;

import android.app.Service;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.listener.SimpleDialogListener;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dorrefen.foreoasianapp.H5Urls;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.activitys.main.view.MainActivity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.bean.VerificationBindingShopEntity;
import com.dorrefen.foreoasianapp.biz.ScanAbout.ScanBiz;
import com.dorrefen.foreoasianapp.utils.ConfirmDialogManager;
import com.dorrefen.foreoasianapp.utils.MD5Utils;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class TestScanActivityAndJudge extends BaseActivity {

    private static final String TAG = "TestScanActivity";
    private ZXingView scanView;
    private TextView inputSnText;
    private ScanBiz scanBiz;
    private TextView bottomTipText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_scan3);
        initView();
        // scanBiz is created after initView but is only used from scan callbacks, and those begin
        // after the camera starts in onStart.
        scanBiz = new ScanBiz(activity);
    }

    @Override
    public void initView() {
        initTitleBar();
        inputSnText = this.findViewById(R.id.tv_input_sn);
        bottomTipText = this.findViewById(R.id.bottom_find_code_tip);
        scanView = this.findViewById(R.id.zbarview);
        // Decoded results and camera errors arrive in QrScanDelegate.
        scanView.setDelegate(new QrScanDelegate());
        inputSnText.setOnClickListener(view -> openInputSn(view));
        SpannableString spannableString = new SpannableString(getString(R.string.scan_find_sn_code_tip));
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        // Bolds characters 10 through 18 of the tip string; 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge would not take the
        // bold style.
        spannableString.setSpan(boldStyle, 10, 19, 33);
        bottomTipText.setText(spannableString);
    }

    private void openInputSn(View view) {
        // The scanner finishes before manual serial entry opens, so going back from that screen
        // does not return here; the zero values in overridePendingTransition suppress the switch
        // animation.
        finish();
        startActivity(new Intent(activity, InputSnActivity.class));
        overridePendingTransition(0,0);
    }

    private void initTitleBar() {
        View title = this.findViewById(R.id.title_bar);
        TopBarManager topBarManager = new TopBarManager(activity, title);
        topBarManager.setLeftButton(true, this.getResources().getDrawable(R.mipmap.icon_back), null, view -> onBackClick(view));
        topBarManager.setTitleStyled(true, this.getString(R.string.scan_qr_title), this.getResources().getColor(R.color.home_pink));
        topBarManager.setRightButtonTextColor(this.getResources().getColor(R.color.home_pink));
        topBarManager.setContainerColor(this.getResources().getColor(R.color.white));
    }

    private void onBackClick(View view) {
        // Sends the title bar's back button through the normal back handling.
        activity.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
        scanView.startCamera();
        // Begins decoding and draws the scan frame once the camera is open.
        scanView.startSpotAndShowRect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts detection each time the screen comes back to the foreground.
        scanView.startSpot();
    }

    @Override
    public void onStop() {
        // The camera is stopped before super.onStop, so it is released whenever the activity is
        // hidden, and onStart reopens it.
        scanView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        scanView.onDestroy();
        super.onDestroy();
    }

    public class QrScanDelegate implements QRCodeView.Delegate {

        @Override
        public void onScanQRCodeSuccess(String result) {
            LogUtils2.log(TAG, "result:" + result);
            // Vibrates on every decode, including an empty result, before any check.
            vibrate3();
            // An empty decoded string skips the lookup and shows the generic error dialog in the
            // else branch.
            if(result.length()!=0){//防止二维码错误
                //跳转页面
                List<String> qrChars = new ArrayList<String>();
                List<String> qrIds = new ArrayList<String>();
                String storeIdStr = null;
                // qrchar and qrid are parallel arrays, so scanned text equal to qrchar[i] maps to
                // store id qrid[i]. For example, a match with qrchar[2] yields qrid[2]. The loop
                // does not stop on a match, so if a text is repeated the last index wins.
                qrChars = Arrays.asList(getResources().getStringArray(R.array.qrchar));
                qrIds = Arrays.asList(getResources().getStringArray(R.array.qrid));
                for(int i=0; i < qrChars.size(); i++) {
                    if(qrChars.get(i).equals(result))
                        storeIdStr = (qrIds.get(i));
                }
                // Text not found in qrchar is rejected, and DYNAMIC_URL_FOUR is shown as the
                // dialog message.
                if(storeIdStr == null){
                    showErrorDialog(H5Urls.DYNAMIC_URL_FOUR);
                    return;
                }
                // An effectively final copy, so the anonymous Subscriber can read the store id.
                final String keyCopy = storeIdStr;
                // The request is keyed by activity id 7, the member id and the numeric store id;
                // onNext receives a VerificationBindingShopEntity.
                scanBiz.checkCouponLog(7, UserManager.getInstance().getUserBean().getMembershipId(),Integer.parseInt(storeIdStr)).subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        VerificationBindingShopEntity verificationBindingShopEntity=(VerificationBindingShopEntity)o;
                        if(verificationBindingShopEntity.isStatus()){//has log
                            // The raw scanned text is kept in a static field of MainActivity
                            // before this screen is left.
                            MainActivity.QRContent = result;
                            //Begin confuse with secret key
                            String strParam = "{\"activityId\":7,\"customerId\":"+ UserManager.getInstance().getUserBean().getMembershipId()+",\"storeId\":"+Integer.parseInt(keyCopy)+"}";
                            // ukey = MD5(MD5(json) + fixed suffix), built over activityId,
                            // customerId and storeId; the web page receives only the final hash.
                            strParam = MD5Utils.MD5(strParam);
                            strParam += "UKEY_SALT_PLACEHOLDER";
                            strParam = MD5Utils.MD5(strParam);
                            //Result
                            String result5 = "";
                            String result100 = "";
                            for (VerificationBindingShopEntity.DataBean entity:verificationBindingShopEntity.getData()) {
                                String value = entity.getCouponValue();
                                String storeIdNew = entity.getStoreId();
                                // Every coupon must belong to the scanned store. The first
                                // mismatch shows DYNAMIC_URL_THREE and returns without navigating
                                // or finishing.
                                if(!keyCopy.equals(storeIdNew)) {
                                    showErrorDialog(H5Urls.DYNAMIC_URL_THREE);
                                    return;
                                }
                                // A coupon value of "5" supplies the discount and "100" supplies
                                // the code. Other values are ignored, a missing value leaves its
                                // parameter empty, and a repeated value keeps the last code seen.
                                if(value.equals("5"))
                                    result5=entity.getCode();
                                else if(value.equals("100"))
                                    result100=entity.getCode();
                            }
                            // store carries the raw scanned text, not the mapped store id.
                            UserManager.getInstance().goWeb(activity, H5Urls.DYNAMIC_URL_TWO + "?discount="+result5+
                                    "&code="+result100+
                                    "&store="+result+
                                    "&tab=1"+
                                    "&ukey="+strParam+
                                    "&id="+ UserManager.getInstance().getUserBean().getMembershipId());
                        }
                        else if("no log".equals(verificationBindingShopEntity.getMessage())){//no log
                            // A false status with the exact message "no log" sends the member to
                            // DYNAMIC_URL_ONE, with the ukey built the same way from a JSONObject.
                            MainActivity.QRContent = result;
                            //Begin confuse with secret key
                            JSONObject strParamEntity = new JSONObject();//JSON内容
                            try {
                                strParamEntity.put("activityId", 7);
                                strParamEntity.put("customerId", UserManager.getInstance().getUserBean().getMembershipId());
                                strParamEntity.put("storeId", Integer.parseInt(keyCopy));
                            } catch (JSONException e) {
                                // A put failure only prints the trace, and hashing continues over
                                // whatever fields were added.
                                e.printStackTrace();
                            }
                            String strParam = strParamEntity.toString();
                            strParam = MD5Utils.MD5(strParam);
                            strParam += "UKEY_SALT_PLACEHOLDER";
                            strParam = MD5Utils.MD5(strParam);
                            //Result
                            UserManager.getInstance().goWeb(activity, H5Urls.DYNAMIC_URL_ONE + "?id="+UserManager.getInstance().getUserBean().getMembershipId() + "&scanKey="+ result + "&activityId=7&ukey="+strParam);
                        }
                        else{
                            // Any other message is shown as it is, and scanning resumes from the
                            // dialog while the activity stays open.
                            showErrorDialog(verificationBindingShopEntity.getMessage());
                            return;
                        }
                        // Reached only after one of the two navigations, so the scanner closes
                        // once a page has opened.
                        finish();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request shows the generic scan error and leaves the
                        // scanner open for another try.
                        showErrorDialog(getString(R.string.scan_sn_error_all));
                    }
                });
            }else{   //防止二维码错误
                // The same dialog as showErrorDialog; both the button and dismissal restart
                // detection.
                ConfirmDialogManager.getInstance().showDialogWithButtonAndCloseVisible(activity, getString(R.string.scan_sn_error_all), activity.getString(R.string.confirm), 0, new SimpleDialogListener() {
                    @Override
                    public void pressLeftBtn() {
                        if (scanView != null) {
                            scanView.startSpot();
                        }
                    }

                    @Override
                    public void pressDismiss() {
                        super.pressDismiss();
                        if (scanView != null) {
                            scanView.startSpot();
                        }
                    }
                });
            }

        }

        // 处理打开相机出错
        @Override
        public void onScanQRCodeOpenCameraError() {
            // The error is only logged, with no dialog and no finish.
            Log.e(TAG, getString(R.string.open_camera_error));
        }


    }



    /**
     * 震动
     * */
    private void vibrate3() {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 200 ms, which needs the VIBRATE permission.
        vib.vibrate(200);
    }

    /**
     * 二维码过期或无效等，弹窗提示，点击确定继续重新扫描
     */
    private void showErrorDialog(String msg) {
        // Both the confirm button and dismissal call startSpot, so scanning resumes either way.
        ConfirmDialogManager.getInstance().showDialogWithButtonAndCloseVisible(activity, msg, activity.getString(R.string.confirm), 0, new SimpleDialogListener() {
            @Override
            public void pressLeftBtn() {
                if (scanView != null) {
                    scanView.startSpot();
                }
            }

            @Override
            public void pressDismiss() {
                super.pressDismiss();
                if (scanView != null) {
                    scanView.startSpot();
                }
            }
        });
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}
