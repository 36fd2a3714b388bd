/*
 * Plays a chosen Luna 3 Plus mode by hosting a Luna3PlusPlasticYancaoFragment built from intent
 * extras. It then fetches the device's EMS level from the server, hands that level to the fragment
 * and asks the BLE library for an MTU of 65. The fragment is created in initView before
 * loadLunaConfig runs, because the config callback writes straight into it. Back presses go to the
 * fragment. A disconnect stops the fragment and shows a blocking dialog that leads back to
 * MainActivity.
 */
package com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dorrefen.bleforeo.callback.MtuCallback;

import app.listener.SimpleDialogListener;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.bean.Luna3PreferenceEntity;
import com.dorrefen.foreoasianapp.bean.ProductModeOptionluna3ListEntity;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.fragment.Luna3PlusPlasticYancaoFragment;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import rx.Subscriber;
import rx.Subscription;

/**
 * Explain:洁面播放页
 */
public class Luna3PlusModelPlayActivity extends BaseActivity {
    private static String logTag = "Luna3PlusModelPlayActivity";
    private TopBarManager titleBar;
    private BleDevice bleDevice;
    private Luna3PlusPlasticYancaoFragment plasticFragment;
    /**
     * Mode options read from the "luna3PlusOption" extra and passed to the fragment as its
     * modeEntity.
     */
    public ProductModeOptionluna3ListEntity productModeOptionluna3ListEntity;
    private String prodId;
    private Foreod2Spdialog disconnectDialog;
    private HomeAboutBiz homeAboutBiz;
    /**
     * Index of the selected mode from the "position" extra, default 0; setTitleColorAndText maps 0
     * to 4 onto the five mode titles.
     */
    private int modelPosition = 0;
    /**
     * Kept so onDestroy can unsubscribe the config request if it is still running.
     */
    private Subscription configSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luna3_plus_model_play);
        homeAboutBiz = new HomeAboutBiz(activity);
        // Comes from the app's BleManager helper; loadLunaConfig reads its MAC, so a null current
        // device would throw there.
        bleDevice = BleManager.getInstance().getCurrentDevice();
        prodId = getIntent().getStringExtra("prodId");
        // initView must run before loadLunaConfig, because the config callback writes emsLevel
        // into plasticFragment, which initView creates.
        initView();
        initTitleBar();
        loadLunaConfig();
    }

    //设置mtu
    public void setMtu(int mtu) {
        // Goes through the BLE library's BleManager rather than the app helper; whichever MTU
        // callback fires clears the loading indicator shown here.
        showLoading();
        com.dorrefen.bleforeo.BleManager.getInstance().setMtu(bleDevice, mtu, new MtuCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                LogUtils2.log(logTag, "onsetMTUFailure" + exception.toString());
                dismissLoading();
            }

            @Override
            public void onMtuChanged(int mtu) {
                LogUtils2.log(logTag, "onMtuChanged: " + mtu);
                dismissLoading();
            }
        });
    }

    /**
     * Explain:加载配置参数
     */
    private void loadLunaConfig() {
        // The loading dialog stays up until handleConfig or onError dismisses it; onCompleted does
        // nothing.
        loadingDialog.show();
        // Sends the token, device MAC, serial number and chip id; the reply arrives as a plain
        // Object in onNext and is cast to Luna3PreferenceEntity.
        configSubscription = homeAboutBiz.submitLuna3Preference(
                UserManager.getInstance().getToken(),
                bleDevice.getMac(),
                UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                UserManager.getInstance().getBleDeviceInfoBean().getChipId()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                //请求失败
                ToastUtils.showShort(getResources().getString(R.string.request_error));
            }

            @Override
            public void onNext(Object o) {
                handleConfig((Luna3PreferenceEntity) o);
            }

            public void handleConfig(Luna3PreferenceEntity result) {
                loadingDialog.dismiss();

                // The EMS level comes back as a string, e.g. "5" parses to 5 and replaces the
                // default 8 set in initView; a non-numeric string makes Integer.parseInt throw.
                if (result.isResult()) {
                    int ems = Integer.parseInt(result.getReturnData().getLuna3plusAllConfig().getLuna3plusEms());
                    //设置ems强度
                    plasticFragment.emsLevel = ems;
                    // The MTU is requested only after a successful config result, not on a request
                    // error or a failed result.
                    setMtu(65);
                } else {
                    //请求成功，后台返回失败
                    ToastUtils.showShort(result.getReturnMsg());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity does not finish itself here; the fragment's
        // handleBack decides what back does, and the toolbar back icon also ends up here.
        plasticFragment.handleBack();
    }

    @Override
    public void initView() {
        //选择的模式
        modelPosition = getIntent().getIntExtra("position", 0);
        productModeOptionluna3ListEntity = (ProductModeOptionluna3ListEntity) getIntent().getSerializableExtra("luna3PlusOption");
        plasticFragment = new Luna3PlusPlasticYancaoFragment();
        plasticFragment.modeEntity = productModeOptionluna3ListEntity;
        plasticFragment.setModel(modelPosition);
        //默认给个ems值
        plasticFragment.emsLevel = 8;
        // The fragment's fields are set before the transaction is committed, so they are in place
        // when it is attached to R.id.fragment_container.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, plasticFragment).commit();
    }

    private void initTitleBar() {
        View include = findViewById(R.id.toolbar);
        titleBar = new TopBarManager(this, include);
        titleBar.setLeftBackIcon(true, view -> onBackClick(view));
        // Starts with the white title and white back icon.
        setTitleColorAndText(true);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * true gives a white title and white back icon, false a color_333333 title and black back
     * icon. The text follows modelPosition, e.g. position 2 with true shows
     * luna3_plus_model3_title in white. A position outside 0 to 4 leaves the title unchanged but
     * still switches the back icon.
     */
    public void setTitleColorAndText(boolean isSetLeftImageBg) {
        if (isSetLeftImageBg) {
            if (modelPosition == 0) {
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_plus_model1_title), getResources().getColor(R.color.white));
            } else if (modelPosition == 1) {
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_plus_model2_title), getResources().getColor(R.color.white));
            } else if (modelPosition == 2) {
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_plus_model3_title), getResources().getColor(R.color.white));
            } else if (modelPosition == 3) {
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_plus_model4_title), getResources().getColor(R.color.white));
            } else if (modelPosition == 4) {
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_plus_model5_title), getResources().getColor(R.color.white));
            }
            titleBar.setLeftBackWhite();
        } else {
            if (modelPosition == 0) {
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_plus_model1_title), getResources().getColor(R.color.color_333333));
            } else if (modelPosition == 1) {
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_plus_model2_title), getResources().getColor(R.color.color_333333));
            } else if (modelPosition == 2) {
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_plus_model3_title), getResources().getColor(R.color.color_333333));
            } else if (modelPosition == 3) {
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_plus_model4_title), getResources().getColor(R.color.color_333333));
            } else if (modelPosition == 4) {
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_plus_model5_title), getResources().getColor(R.color.color_333333));
            }
            titleBar.setLeftBackBlack();
        }
    }

    public void setTitleLeftImgIsShow(boolean isShow) {
        if (isShow) {
            // INVISIBLE rather than GONE keeps the icon's layout space while hidden.
            titleBar.getLeftImage().setVisibility(View.VISIBLE);
        } else {
            titleBar.getLeftImage().setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late config response from reaching the fragment and views after
        // destruction.
        if (configSubscription != null && !configSubscription.isUnsubscribed()) {
            configSubscription.unsubscribe();
        }
        GSYVideoManager.releaseAllVideos();
        // Uses the app BleManager helper and runs before super.onDestroy.
        BleManager.getInstance().sendEmptyCommand();
        super.onDestroy();
    }

    @Override
    protected void onDeviceConnect() {
        super.onDeviceConnect();

    }

    @Override
    protected void onDeviceDisconnect() {
        super.onDeviceDisconnect();
        //设备断开后停止
        if (plasticFragment != null) {
            // Guards against a disconnect arriving before initView has created the fragment.
            plasticFragment.stopMassage();
        }
        showDisconnectDialog();
    }

    private void showDisconnectDialog() {
        // A new dialog is built on each disconnect and replaces the field, so
        // dismissDisconnectDialog only reaches the latest one.
        disconnectDialog = new Foreod2Spdialog(activity);
        disconnectDialog.setCanceledOnTouchOutside(false);
        // Not cancelable and with one button, so the button is how the user leaves it.
        disconnectDialog.setCancelable(false);
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.setOnlyBtn(true);
        disconnectDialog.setBtnName("返回");
        disconnectDialog.setLeftBgColor(Color.parseColor("#E21483"));
        disconnectDialog.setContent("设备已断开连接！");
        disconnectDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressLeftBtn() {

            }

            @Override
            public void pressRightBtn() {
                disconnectDialog.dismiss();
            }

            @Override
            public void pressDismiss() {
                super.pressDismiss();
            }
        });
        // Dismissing the dialog, from the button or from dismissDisconnectDialog in onPause, opens
        // MainActivity and finishes this activity.
        disconnectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startActivity(new Intent(activity, MainActivity.class));
                finish();
            }
        });

        disconnectDialog.show();
    }

    @Override
    protected void onPause() {
        // Runs before super.onPause; if the disconnect dialog is showing, dismissing it here leads
        // through its dismiss listener to MainActivity.
        dismissDisconnectDialog();
        super.onPause();
    }

    //dialog取消显示
    private void dismissDisconnectDialog() {
        if (disconnectDialog != null) {
            disconnectDialog.dismiss();
        }
    }
}
