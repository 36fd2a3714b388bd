/*
 * Shows a cleansing-usage screen that explains offline use and reacts to the device dropping its
 * Bluetooth link. On first entry, and whenever the top-bar right button is tapped, it opens a
 * guide dialog. That dialog's button sets `flag` and disconnects through `BleManager`. The base
 * class's disconnect callback then closes the guide and opens a disconnect dialog whose text
 * depends on `flag`. Closing that dialog, whether by its button or by `onPause`, always opens
 * `MainActivity` and finishes this screen.
 */
package com.dorrefen.foreoasianapp.activitys.luna;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.listener.SimpleDialogListener;

import com.dorrefen.bleforeo.BleManager;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.dorrefen.foreoasianapp.widget.dialog.Luna3OldChangeNewActivitDialog;

public class Luna3OffLineDescActivity extends BaseActivity {

    private Luna3OldChangeNewActivitDialog guideDialog;
    /**
     * Starts false and becomes true only in the guide dialog's left-button handler, so a
     * disconnect that follows that tap gets the confirm-style message and any other disconnect
     * gets the plain one.
     */
    public Boolean flag=false;
    private Foreod2Spdialog disconnectDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luna_use_jiaocheng);
        initTitleBar();
        firstTime();
    }


    /**
     * The preference defaults to true, so a missing key counts as a first entry. It is written
     * false right after the dialog is shown, so the guide opens automatically once and afterwards
     * only from the top-bar button.
     */
    public void firstTime() {
        Boolean isFirst = SPrefUtil.getBoolean("first_enter_flag",true);
        if (isFirst) {
            LogUtils2.log("首次进入");
            showDialog();
            SPrefUtil.putBoolean("first_enter_flag",false);
        }

    }

    private void initTitleBar() {
        View view = findViewById(R.id.controller_toolbar);
        TopBarManager topBarManager = new TopBarManager(this,view);
        topBarManager.setTitleStyled(true,"露娜净肤操",getResources().getColor(R.color.black));
        topBarManager.setLeftBackIconBlack(true,(this::onTitleBackClick));
        topBarManager.setRightButton(true,getResources().getDrawable(R.drawable.guide_icon),"", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }
    private void onTitleBackClick(View view){
        onBackPressed();
    }

    /**
     * Builds a new dialog on every call and overwrites `guideDialog`, so `onDeviceDisconnect` can
     * dismiss only the latest one. Because it is non-cancelable and cannot be closed by touching
     * outside, the user must use its button or delete icon.
     */
    public void showDialog(){

        guideDialog = new Luna3OldChangeNewActivitDialog(activity);
        guideDialog.setCanceledOnTouchOutside(false);
        guideDialog.setCancelable(false);
        guideDialog.setOnlyBtn(true);

        guideDialog.setDeleteShow(true);

        guideDialog.setBtnName("试一试");
        guideDialog.setRightBgColor(R.color.bg_luna3_show_title);
        guideDialog.setDrawableBg(getdrawable(R.drawable.red_radius_dialog_bg));
        guideDialog.setContentTextSize(14);
        guideDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The margin is applied in the show callback, after the dialog is on screen,
                // instead of during setup.
                guideDialog.setMargin(60);
            }
        });
        guideDialog.setContent("不连接APP的情况下，\n按下背部开关，即可开始洁面。");
        guideDialog.setTitleContent("如何使用洁面模式？");
        guideDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressLeftBtn() {
                // `flag` is set before `disconnect()` so that it is already true when the
                // resulting `onDeviceDisconnect` runs `showDisconnectDialog`.
                flag=true;
                guideDialog.dismiss();

                BleManager.getInstance().disconnect();
            }

            @Override
            public void pressDismiss() {
                super.pressDismiss();
            }
        });

        guideDialog.show();
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onDeviceConnect() {
        super.onDeviceConnect();
    }

    @Override
    protected void onDeviceDisconnect() {
        super.onDeviceDisconnect();
             // The guide dialog may never have been created when the user did not open it, so it
             // is null-checked; it is dismissed before the disconnect dialog appears so the two
             // never overlap.
             if (guideDialog != null){
                 guideDialog.dismiss();
             }
        showDisconnectDialog();
    }

    private void showDisconnectDialog() {
        disconnectDialog = new Foreod2Spdialog(activity);
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.setCancelable(false);
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.setOnlyBtn(true);
        disconnectDialog.setLeftBgColor(Color.parseColor("#E21483"));
        // For example, after the guide button was tapped the user sees the confirm button with the
        // press-the-switch hint; after an unrequested drop they see the back button with a plain
        // disconnected notice.
        if (flag){
            disconnectDialog.setBtnName("确认");
            disconnectDialog.setContent("蓝牙连接已经断开，请按下Luna3背部开关，即可开始洁面。");
        }else {
            disconnectDialog.setBtnName("返回");
            disconnectDialog.setContent("设备已断开连接！");
        }
        disconnectDialog.setOnSurePressListener(new SimpleDialogListener() {

            @Override
            public void pressRightBtn() {
                //返回到首页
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
        // Every way this dialog closes ends here, so a disconnect always sends the user to
        // `MainActivity` and finishes this activity.
        disconnectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                Intent intent = new Intent(activity,MainActivity.class);
                startActivity(intent);
                finish();

            }
        });
        disconnectDialog.show();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // When the disconnect dialog is showing, dismissing it here fires its dismiss listener, so
        // leaving the screen while it is up also jumps to `MainActivity`.
        dismissDisconnectDialog();
    }

    private void dismissDisconnectDialog() {
        if (disconnectDialog != null) {
            disconnectDialog.dismiss();
        }
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true ;
    }

}
