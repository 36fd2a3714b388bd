/*
 * Shown after a device connects for the first time, offering a next action that opens the skin
 * record form, plus a back arrow. When launched from registration with isJumpRegister set, it also
 * opens the confirm web page and sets two app-wide static flags on the way in. Bluetooth on and
 * off events reconnect the device or show the Bluetooth dialog, but only while this screen is on
 * top.
 */
package com.dorrefen.foreoasianapp.activitys.fofo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorrefen.foreoasianapp.H5Urls;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

/**
 * 第一次连接成功页面
 */
public class FofoFisrtActivity extends BaseActivity {

    private TopBarManager statusBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fofo_first);

        // The extra defaults to false, so a plain launch skips the web page and leaves both static
        // flags as they were.
        if (getIntent().getBooleanExtra("isJumpRegister", false)) {
            MainActivity.x5webViewFinish = true;
            //从注册页面跳转过来，打开注册跳转H5的地址
            UserManager.getInstance().goWeb(activity, H5Urls.getConfirmPageUrl(), false);
            // These static flags hold for the whole process; this screen never resets them.
            DorrefenApp.releaseMode = true;
        }

        initStatusBar();
    }

    private void initStatusBar() {
        View statusView = findViewById(R.id.included_status_bar);
        statusBar = new TopBarManager(activity, statusView);
        statusBar.setLeftBackIcon(true, v -> onPopupBack(v));
        statusBar.setTitleStyled(true, getString(R.string.first_connect), getResources().getColor(R.color.home_pink));
        statusBar.setContainerColor(getcolor(R.color.white));
    }

    private void onPopupBack(View v) {
        onBackPressed();
    }

    /**
     * This screen is not finished here, so going back from the record form returns to it.
     */
    public void next(View v) {
        startActivity(new Intent(activity, FofoSkinRecordActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void onBleOpen() {
        super.onBleOpen();
        // Reconnects only when this activity is on top, compared by simple class name, so copies
        // lower in the stack stay idle.
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(this.getClass().getSimpleName())) {
            BleManager.getInstance().reconnect();
        }
    }

    @Override
    protected void onBleClose() {
        super.onBleClose();
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(this.getClass().getSimpleName())) {
            UserManager.getInstance().showBLEDialog(activity);
        }
    }
}
