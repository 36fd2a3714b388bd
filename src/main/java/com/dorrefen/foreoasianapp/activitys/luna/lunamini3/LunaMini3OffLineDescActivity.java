/*
 * Explains how to use the device's cleansing modes without the app connected, and offers a way to
 * switch the device into that mode. On create, it binds views, reads the current BLE device,
 * builds the top bar and highlights the single-click and double-click keywords in two mode
 * descriptions. A guide dialog opens on first entry and again from the top-bar button. Its "try"
 * button sets flag, writes a two-byte command and drops all connections once the write succeeds.
 * On disconnect, flag picks the wording of a final dialog, and dismissing that dialog returns to
 * MainActivity.
 */
package com.dorrefen.foreoasianapp.activitys.luna.lunamini3;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrefen.bleforeo.callback.BleWriteCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listener.SimpleDialogListener;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.MainActivity;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.SpanUtils;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.widget.MyRadioButton;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.dorrefen.foreoasianapp.widget.dialog.Luna3OldChangeNewActivitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LunaMini3OffLineDescActivity extends BaseActivity {

    @BindView(R.id.btnTopRight)
    MyRadioButton btnTopRight;
    @BindView(R.id.ivLeftImage)
    ImageView ivLeftImage;
    @BindView(R.id.tvTopTextTitle)
    TextView tvTopTextTitle;
    @BindView(R.id.ivTopImageTitle)
    ImageView ivTopImageTitle;
    @BindView(R.id.btnTopLeft)
    MyRadioButton btnTopLeft;
    @BindView(R.id.btnTopSeccondRight)
    MyRadioButton btnTopSeccondRight;
    @BindView(R.id.rightTextView)
    TextView rightTextView;
    @BindView(R.id.topBar)
    RelativeLayout topBar;
    @BindView(R.id.tv_icon_2)
    TextView tvIcon2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_ll_2)
    LinearLayout tvLl2;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_icon_3)
    TextView tvIcon3;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_ll_3)
    LinearLayout tvLl3;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_icon_4)
    TextView tvIcon4;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_ll_4)
    LinearLayout tvLl4;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.big_iv)
    ImageView bigIv;
    @BindView(R.id.tv_icon_1)
    TextView tvIcon1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_ll)
    LinearLayout tvLl;
    @BindView(R.id.tv_2)
    TextView tv2;

    /**
     * Created anew on each disconnect. It is also dismissed from onPause, which triggers its
     * dismiss listener.
     */
    private Foreod2Spdialog disconnectDialog;

    private BleDevice bleDevice;

    // set once the user has sent the command from the guide dialog
    public Boolean flag  = false;
    /**
     * Only the most recently created guide dialog is kept here, and it is the one
     * onDeviceDisconnect closes.
     */
    private Luna3OldChangeNewActivitDialog changeNewDialog;

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunamini3_use_jiaocheng);
        unbinder = ButterKnife.bind(this);
        // Read once, here; the guide dialog's write command goes to this device.
        bleDevice = BleManager.getInstance().getCurrentDevice();
        setupTopBar();
        // Runs after setupTopBar, so on first entry the guide dialog opens over a fully built
        // screen.
        firstTime();

        List<String> clickList = new ArrayList<>();
        clickList.add("单击");
        clickList.add("双击");
        // Every keyword gets the same highlight colour, #FFB81E, and its own click listener.
        HashMap<String, Integer> colorMap = new HashMap<>();
        HashMap<String, View.OnClickListener> clickMap = new HashMap<>();
        for (String s : clickList) {
            colorMap.put(s, Color.parseColor("#FFB81E"));
            // These listeners have empty bodies, so tapping a highlighted word does nothing beyond
            // the highlight.
            clickMap.put(s, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        // Both lists go to both texts. singleClickText contains "单击" and doubleClickText contains "双击".
        CharSequence singleClickText = SpanUtils.highlightAllWithBackground("全脸清洁模式 (1分钟洁肤）\n可根据您的需求自定义“恒定设置”或“分区域设置”进行洁肤。后续使用，开机后仅需单击FOREO LUNA mini3背部按钮，即可洁肤。",
                clickList,
                colorMap,
                clickMap,
                Color.WHITE);

        CharSequence doubleClickText = SpanUtils.highlightAllWithBackground("焕亮增强模式（30秒快速洁肤）\n可根据您的需求自定义强度进行深层快速温和洁肤。后续使用，开机后快速双击FOREO LUNA mini3背部按钮，即可洁肤。",
                clickList,
                colorMap,
                clickMap,
                Color.WHITE);
        // tv4 describes the single-click mode and tv6 the double-click mode.
        tv4.setText(singleClickText);
        tv6.setText(doubleClickText);



    }


    public void firstTime() {

        // The default of true makes a missing key count as a first entry. The flag is written
        // false right after the dialog is shown, so later entries skip it unless the user taps the
        // top-bar button.
        Boolean firstShow = SPrefUtil.getBoolean("first_enter_flag", true);
        if (firstShow) {
            // 显示
            LogUtils2.debug("首次进入");
            showDialog();
            SPrefUtil.putBoolean("first_enter_flag", false);
        }


    }


    /**
     * 初始化标题栏
     */
    private void setupTopBar() {
        // 获取整个标题栏
        View topBarView = findViewById(R.id.topBar);
        TopBarManager topBarManager = new TopBarManager(this, topBarView);
        // 设置标题
        topBarManager.setTitleStyled(true, "露娜净肤操", getResources().getColor(R.color.black));
        // 设置为返回键
        topBarManager.setLeftBackIconBlack(true, this::onBackClick);

        //设置右侧按钮
        topBarManager.setRightButton(true, getResources().getDrawable(R.drawable.guide_icon), "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets the user reopen the guide at any time, whether or not the first-entry
                // dialog has already been shown.
                showDialog();
            }
        });

    }



    // 标题栏返回点击事件
    private void onBackClick(View view) {
        onBackPressed();
    }



    public void showDialog() {
        // Each call builds a fresh dialog and overwrites the field, so earlier instances are no
        // longer reachable from here.
        changeNewDialog = new Luna3OldChangeNewActivitDialog(activity);
        // With both cancel paths off, the dialog closes only through its own controls or a
        // disconnect.
        changeNewDialog.setCanceledOnTouchOutside(false);
        changeNewDialog.setCancelable(false);
        changeNewDialog.setOnlyBtn(true);
        changeNewDialog.setDeleteShow(true);
        changeNewDialog.setBtnName("试一试");
        changeNewDialog.setRightBgColor(R.color.bg_luna3_show_title);
        changeNewDialog.setDrawableBg(getdrawable(R.drawable.red_radius_dialog_bg));
        changeNewDialog.setContentTextSize(14);

        changeNewDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The margin is set once the dialog is showing, not during setup.
                changeNewDialog.setMargin(60);
            }
        });
        changeNewDialog.setContent("不连接APP的情况下，\n按背部开关，即可开始洁面。");
        changeNewDialog.setTitleContent("如何使用洁面模式？");
        changeNewDialog.setOnSurePressListener(new SimpleDialogListener() {

            @Override
            public void pressLeftBtn() {
                // flag is set before the write. If the connection then drops, showDisconnectDialog
                // shows the guidance message instead of the plain disconnect notice.
                flag = true;
                changeNewDialog.dismiss();

                // The two bytes are sent as they are; the device defines what they mean.
                byte[] cmd = {0x01,(byte) 0xFA};
                // Queued through the app's helper manager to service fff0 and characteristic fff1
                // on the stored device.
                BleManager.getInstance().enqueueWrite(bleDevice,
                        "0000fff0-0000-1000-8000-00805f9b34fb",
                        "0000fff1-0000-1000-8000-00805f9b34fb",
                        cmd,
                        new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                // This is the library's own manager, not the helper used for the
                                // write. Disconnecting here is intended: after the command lands,
                                // the app lets go of the device so it can be used by its back
                                // switch.
                                com.dorrefen.bleforeo.BleManager.getInstance().disconnectAllDevice();
                            }

                            @Override
                            public void onWriteFailure(BleException exception) {
                            }
                        });
            }

            @Override
            public void pressDismiss() {
                super.pressDismiss();
            }
        });

        changeNewDialog.show();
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
        // The guide dialog is closed first so it does not stay underneath the disconnect dialog.
        if (changeNewDialog != null) {
            changeNewDialog.dismiss();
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

        // Example: the user taps "试一试", the write succeeds, all devices disconnect, and flag is
        // true. The dialog then shows "确认" with instructions to press the back switch twice.
        // Without that path, flag is false and the dialog shows "返回" with a short disconnect
        // notice.
        if (flag) {
            disconnectDialog.setBtnName("确认");
            disconnectDialog.setContent("蓝牙连接已经断开，请按两下Luna3背部开关，即可开始洁面。");
        }else {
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
        // Every way this dialog closes, including the button and onPause, leads to MainActivity
        // and ends this screen.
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
        // Pausing closes any disconnect dialog. Through its dismiss listener, that also sends the
        // user to MainActivity.
        dismissDisconnectDialog();
    }

    private void dismissDisconnectDialog() {
        if (disconnectDialog != null) {
            disconnectDialog.dismiss();
        }
    }


}
