/*
 * Explains how to start cleansing on the Luna 3 without the app and, on request, disconnects the
 * device so the user can try it. A guide dialog opens on the first entry, tracked by a preference
 * flag, and again from the toolbar's right button. Pressing the guide's button sets flag and ends
 * the connection through the BLE library. The disconnect callback closes the guide and shows a
 * one-button dialog whose wording depends on flag. Dismissing that dialog opens MainActivity and
 * finishes this screen.
 */
package com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.listener.SimpleDialogListener;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.dorrefen.foreoasianapp.widget.dialog.Luna3OldChangeNewActivitDialog;

/**
 * Explain:离线使用说明
 */
public class Luna3PlusOffLineDescActivity extends BaseActivity {
    private BleDevice bleDevice;
    private Luna3OldChangeNewActivitDialog guideDialog;
    private Foreod2Spdialog disconnectDialog;
    public Boolean flag = false; //点击试一试后为true，断开提示文案随之不同

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luna3plus_use_jiaocheng);
        bleDevice = BleManager.getInstance().getCurrentDevice();
        initTitleBar();
        // 每次进来的时候判断首次进来的状态值
        firstTime();
    }

    /**
     * 初次进来显示guide
     * 通过保存到sp的值来判断第一次是否进来
     */
    public void firstTime() {
        // Defaults to true when the key is absent and is written false right after, so the guide
        // opens automatically only once. The key is a fixed string, so this holds for every
        // device.
        boolean firstEnterFlag = Boolean.valueOf(SPrefUtil.getBoolean("first_enter_flag", true));
        if (firstEnterFlag) {
            LogUtils2.log("首次进入");
            showDialog();
            //赋值给Sp
            SPrefUtil.putBoolean("first_enter_flag", false);
        }
    }


    private void initTitleBar() {
        View include = findViewById(R.id.toolbar);
        TopBarManager titleBar = new TopBarManager(this, include);
        titleBar.setTitleStyled(true, "露娜净肤操", getResources().getColor(R.color.black));
        titleBar.setLeftBackIcon(true, view -> onBackClick(view));
        // The right toolbar button reopens the guide at any time, regardless of the first-entry
        // flag.
        titleBar.setRightButton(true, getResources().getDrawable(R.drawable.guide_icon), "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 功能: 显示使用说明提示
     */

    public void showDialog() {
        // A new dialog replaces guideDialog each time, so onDeviceDisconnect only dismisses the
        // latest one.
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
                // The margin is applied from the OnShowListener, once the dialog is showing,
                // rather than before show().
                guideDialog.setMargin(60);
            }
        });
        guideDialog.setContent("不连接APP的情况下，\n按下背部开关，即可开始洁面。");
        guideDialog.setTitleContent("如何使用洁面模式？");
        guideDialog.setOnSurePressListener(new SimpleDialogListener() {
            @Override
            public void pressLeftBtn() {
                // flag must be set before disconnecting, because showDisconnectDialog reads it to
                // pick the press-the-switch message over the plain disconnected one.
                flag = true;
                guideDialog.dismiss();
                connectDevice(bleDevice); //点击试一试,断开蓝牙
            }

            @Override
            public void pressDismiss() {
                super.pressDismiss();
            }
        });
        guideDialog.show();
    }

    //断开蓝牙连接
    private void connectDevice(BleDevice mDevice) {
        // Ends the connection through the BLE library's BleManager, not the app helper.
        com.dorrefen.bleforeo.BleManager.getInstance().disconnect(mDevice); //断开蓝牙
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
        // Closes the guide if it is still open so the disconnect dialog is not stacked over it.
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
        showDisconnectDialog();
    }

    private void showDisconnectDialog() {
        disconnectDialog = new Foreod2Spdialog(activity);
        disconnectDialog.setCancelable(false);
        disconnectDialog.setCanceledOnTouchOutside(false);
        disconnectDialog.setOnlyBtn(true);
        disconnectDialog.setLeftBgColor(Color.parseColor("#E21483"));
        // After the guide's button, flag is true and the dialog shows "确认" with instructions to
        // press the switch; any other disconnect shows "返回" and the plain disconnected message.
        if (flag) {
            disconnectDialog.setBtnName("确认");
            disconnectDialog.setContent("蓝牙连接已经断开，请按下Luna3背部开关，即可开始洁面。");
        } else {
            disconnectDialog.setBtnName("返回");
            disconnectDialog.setContent("设备已断开连接！");
        }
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
        // Both wordings lead to the same exit: any dismissal opens MainActivity and finishes this
        // activity.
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
        super.onPause();
        // Runs after super.onPause; if the disconnect dialog is showing, dismissing it here leads
        // through the listener above to MainActivity.
        dismissDisconnectDialog();
    }

    //dialog取消显示
    private void dismissDisconnectDialog() {
        if (disconnectDialog != null) {
            disconnectDialog.dismiss();
        }
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}
