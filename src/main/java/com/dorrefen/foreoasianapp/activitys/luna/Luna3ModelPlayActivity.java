/*
 * Hosts a LunaPlasticYancaoFragment that runs the mode chosen on an earlier screen, handing it the
 * option list and position from the intent. At startup it requests an MTU of 65 and shows loading
 * until the library answers. The back key and title-bar back are both passed to the fragment. The
 * title text depends on position, and the public title methods let other code switch the colour or
 * hide the back button. On disconnect, playback stops and a dialog sends the user to MainActivity.
 */
package com.dorrefen.foreoasianapp.activitys.luna;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dorrefen.bleforeo.callback.MtuCallback;

import app.listener.SimpleDialogListener;

import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.foreoasianapp.bean.ProductModeOptionluna3ListEntity;
import com.dorrefen.foreoasianapp.fragment.LunaPlasticYancaoFragment;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class Luna3ModelPlayActivity extends BaseActivity {
    private TopBarManager titleBar;
    /**
     * Public; initView reads it from the "luna3Option" extra and hands it to the fragment.
     */
    public ProductModeOptionluna3ListEntity productModeOptionluna3ListEntity;
    /**
     * Index of the chosen mode from the intent, 0 by default. Only 0 to 3 select a title text.
     */
    private int position;
    private static String logTag = "Luna3ModelPlayActivity";
    private LunaPlasticYancaoFragment fragment;

    private Foreod2Spdialog disconnectDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luna3_model_play);
        // The MTU request starts before the views are built, and the loading indicator stays up
        // until one of its callbacks fires.
        this.setMtu(65);  //设置 MTU
        initView();
        initTitleBar();
    }

    /**
     * Calls the library's BleManager on the helper BleManager's current device. Both outcomes only
     * log and dismiss the loading indicator, so a failed MTU change does not stop the screen.
     */
    public void setMtu(int value){
        showLoading();
        com.dorrefen.bleforeo.BleManager.getInstance().setMtu(BleManager.getInstance().getCurrentDevice(), value, new MtuCallback() {
            @Override
            public void onMtuFailure(BleException exception) {
                LogUtils2.debug(logTag,"onsetMTUFailure"+exception.toString());
                dismissLoading();
            }


            @Override
            public void onMtuChanged(int mtu) {
               LogUtils2.debug(logTag,"onMtuChanged: "+mtu);
                dismissLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        BleManager.getInstance().sendEmptyCommand();
        // Every video player is released before super.onDestroy, as also happens when the
        // disconnect dialog closes.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so whether the screen closes depends entirely on
        // fragment.onBack.
        fragment.onBack();
    }

    @Override
    public void initView() {
        position = getIntent().getIntExtra("position",0);
        productModeOptionluna3ListEntity = (ProductModeOptionluna3ListEntity) getIntent().getSerializableExtra("luna3Option");
        // After the activity is recreated, the fragment manager already holds the fragment, so it
        // is reused instead of a second one being added.
        fragment = (LunaPlasticYancaoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new LunaPlasticYancaoFragment();
        }

        // Both values are set before the commit, which runs later, so a new fragment has them when
        // it attaches; a restored fragment gets them again here.
        fragment.productModeOptions = productModeOptionluna3ListEntity;
        fragment.setCurrentModel(position);
        if (!restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    private void initTitleBar() {
        View mTopBar = findViewById(R.id.include_title_bar);
        titleBar = new TopBarManager(this, mTopBar);
        titleBar.setLeftBackIcon(true, (View v) -> {
            onBackClick(v);
        });
        setTitleColorAndText(true);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * isWhite picks white text with a white back icon, or dark text with a black back icon. A
     * position outside 0 to 3 leaves the title text unchanged but still switches the icon.
     */
    public void setTitleColorAndText(boolean isWhite){
        if(isWhite) {
            if (position == 0) {
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_model1_title),getResources().getColor(R.color.white));
            }else if (position == 1) {
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_model2_title), getResources().getColor(R.color.white));
            }else if (position == 2) {
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_model3_title), getResources().getColor(R.color.white));
            }else if (position == 3) {
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_model4_title), getResources().getColor(R.color.white));
            }

            titleBar.setLeftBackWhite();
        }else{
            if(position == 0) {
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_model1_title), getResources().getColor(R.color.color_333333));
            }else if(position == 1){
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_model2_title),getResources().getColor(R.color.color_333333));
            }else if(position == 2){
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_model3_title),getResources().getColor(R.color.color_333333));
            }else if(position == 3){
                titleBar.setTitleStyled(true, getResources().getString(R.string.luna3_model4_title),getResources().getColor(R.color.color_333333));
            }

            titleBar.setLeftBackBlack();
        }
    }

    public void setTitleLeftImgIsShow(boolean isShow){
        if(isShow){
            titleBar.getLeftButton().setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the button's space in the layout, so the title does not shift.
            titleBar.getLeftButton().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDeviceConnect() {
        super.onDeviceConnect();

    }

    @Override
    protected void onDeviceDisconnect() {
        super.onDeviceDisconnect();
        if(fragment != null) {
            // Playback stops before the dialog appears.
            fragment.stopPlayback();
        }
        showDisconnectDialog();

    }

    /**
     * Built like the experience screen's dialog: not cancellable, one button, and any dismissal
     * releases all videos, opens MainActivity and finishes this screen.
     */
    private void showDisconnectDialog() {
        disconnectDialog = new Foreod2Spdialog(activity);
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.setCancelable(false);
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.setOnlyBtn(true);
        disconnectDialog.setBtnName("返回");
        disconnectDialog.setLeftBgColor(Color.parseColor("#E21483"));

        disconnectDialog.setContent("设备已断开连接！");
        disconnectDialog.setOnSurePressListener(new SimpleDialogListener (){

            @Override
            public void pressRightBtn() {
                disconnectDialog.dismiss();
            }

            @Override
            public void pressDismiss() {
                super.pressDismiss();
            }

            @Override
            public void pressLeftBtn() {
            }
        });

        disconnectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                GSYVideoManager.releaseAllVideos();
                startActivity(new Intent(activity, MainActivity.class));
                Luna3ModelPlayActivity.this.finish();
            }
        });

        disconnectDialog.show();
    }

    @Override
    protected void onPause() {
        // Dismissing on pause triggers the dismiss listener, so a pause while the dialog is
        // showing also leads to MainActivity.
        dismissDisconnectDialog();
        super.onPause();
    }

    private void dismissDisconnectDialog(){
        if(disconnectDialog != null) {
            disconnectDialog.dismiss();
        }
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}
