/*
 * Shows a dialog with three strength levels for a connected BLE device, previews the chosen level
 * on the device and, on confirm, saves it both on the device and on the server. showDialog
 * inflates the layout, wires every button to onClick, then calls refreshStrengthButtons, which
 * highlights the level held in strengthKey and writes its mapped value over BLE. Each level tap
 * rewrites strengthKey, restyles the three buttons and sends a preview write. The confirm button
 * sends a save write; only when that write succeeds is the key posted to the server, and a true
 * reply stores it in LunaMini3SettingActivity and closes the dialog.
 */
package com.dorrefen.foreoasianapp.activitys.luna.lunamini3;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.dorrefen.bleforeo.callback.BleWriteCallback;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.bean.LunaMini3PreferenceEntity;
import com.dorrefen.foreoasianapp.bean.RequestMini3BrightStrengthBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.dialog.LoadingDialog;
import com.dorrefen.foreoasianapp.widget.attrselect.inf.CommodityPresenterInf;
import com.dorrefen.foreoasianapp.widget.attrselect.ui.MyDialog;

import java.util.HashMap;

import rx.Subscriber;

/**
 * Implements CommodityPresenterInf through showDialog and dismissDialog; dialog only exists after
 * showDialog, so dismissDialog, setTouchable and the click handler all need that call first.
 */
public class BrightStrengthPopup implements View.OnClickListener, CommodityPresenterInf {
    private View rootView;
    public MyDialog dialog;
    public LoadingDialog loadingDialog;
    private Button lowButton;
    private Button midButton;
    private Button highButton;
    private Button buyButton;
    private BleDevice device;
    private Activity activity;
    /**
     * Level key "1", "2" or "3", shared by the refresh, click and save paths; the constructor
     * always replaces this default, and any other value, null included, becomes "3" when the
     * dialog opens.
     */
    private String strengthKey = "1";
    /**
     * Maps each level key to the byte sent to the device; every value is at most 127, so the
     * (byte) cast keeps it unchanged, e.g. "3" gives 100, sent as 0x64.
     */
    private HashMap<String, Integer> strengthValues = new HashMap<String, Integer>() {{
        put("1", 70);
        put("2", 85);
        put("3", 100);
    }};

    /**
     * The key is stored as given and only checked later, in refreshStrengthButtons.
     */
    public BrightStrengthPopup(BleDevice device, Activity activity, String strengthKey) {
        this.device = device;
        this.activity = activity;
        this.strengthKey = strengthKey;
        LogUtils2.log("shineBrightStrengthc:====>" + this.strengthKey);
    }


    @Override
    public void dismissDialog() {
        // Throws if showDialog has not run yet, since dialog is created there.
        dialog.dismiss();
    }

    @Override
    public void showDialog() {
        // A new dialog and layout are built on each call, so the button fields always point at the
        // most recently shown views.
        dialog = new MyDialog(activity, R.style.GoodDialog);
        dialog.outDuration(100);
        dialog.inDuration(100);
        dialog.heightParam(ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_by_mini3, null);
        dialog.setContentView(rootView);

        ImageView iv_close = rootView.findViewById(R.id.iv_close);
        buyButton = rootView.findViewById(R.id.btn_buy_input_message);
        highButton = rootView.findViewById(R.id.ll_btn_hight);
        midButton = rootView.findViewById(R.id.ll_btn_mid);
        lowButton = rootView.findViewById(R.id.ll_btn_low);
        highButton.setOnClickListener(this);
        midButton.setOnClickListener(this);
        lowButton.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        dialog.show();
        // Must run after the buttons are looked up because it restyles them; it also writes the
        // current level to the device, so opening the popup immediately previews the stored
        // strength.
        refreshStrengthButtons();
    }

    private void refreshStrengthButtons() {
        // In every branch exactly one button gets the highlighted background and pink text, while
        // the other two get the white background and grey text.
        if ("3".equals(strengthKey)) {
            midButton.setBackgroundResource(R.drawable.btn_mini3_white_bg);
            midButton.setTextColor(Color.parseColor("#999999"));

            lowButton.setBackgroundResource(R.drawable.btn_mini3_white_bg);
            lowButton.setTextColor(Color.parseColor("#999999"));

            highButton.setBackgroundResource(R.drawable.btn_mini3_bg);
            highButton.setTextColor(Color.parseColor("#FB5F8C"));

        } else if ("2".equals(strengthKey)) {
            highButton.setBackgroundResource(R.drawable.btn_mini3_white_bg);
            highButton.setTextColor(Color.parseColor("#999999"));

            lowButton.setBackgroundResource(R.drawable.btn_mini3_white_bg);
            lowButton.setTextColor(Color.parseColor("#999999"));

            midButton.setBackgroundResource(R.drawable.btn_mini3_bg);
            midButton.setTextColor(Color.parseColor("#FB5F8C"));

        } else if ("1".equals(strengthKey)) {
            highButton.setBackgroundResource(R.drawable.btn_mini3_white_bg);
            highButton.setTextColor(Color.parseColor("#999999"));

            midButton.setBackgroundResource(R.drawable.btn_mini3_white_bg);
            midButton.setTextColor(Color.parseColor("#999999"));

            lowButton.setBackgroundResource(R.drawable.btn_mini3_bg);
            lowButton.setTextColor(Color.parseColor("#FB5F8C"));

        } else {
            // Any unknown or null key falls back to the high level, and strengthKey is reset to
            // "3" so the lookup below finds a value.
            midButton.setBackgroundResource(R.drawable.btn_mini3_white_bg);
            midButton.setTextColor(Color.parseColor("#999999"));

            lowButton.setBackgroundResource(R.drawable.btn_mini3_white_bg);
            lowButton.setTextColor(Color.parseColor("#999999"));

            highButton.setBackgroundResource(R.drawable.btn_mini3_bg);
            highButton.setTextColor(Color.parseColor("#FB5F8C"));
            strengthKey = "3";
        }
        // The mapped Integer is unboxed; it is never null here because every branch leaves
        // strengthKey as "1", "2" or "3". Example: key "2" gives 85, written as bytes 0x01, 0x00,
        // 0x55.
        writeBrightStrength(strengthValues.get(strengthKey));
        LogUtils2.log("shineBrightStrengthc2:====>" + strengthKey);
    }

    /**
     * Queues a three-byte packet, 0x01, 0x00 and the level value, to the fff1 characteristic of
     * the fff0 service through the shared BleManager queue.
     */
    public void writeBrightStrength(int index) {
        byte[] dataByte = new byte[]{0x01, 0x00, (byte) index};
        BleManager.getInstance().enqueueWrite(device, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb",
                dataByte, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });

    }

    /**
     * Uses the same packet layout as writeBrightStrength but with 0x02 as the second byte; the
     * server request is only made once the BLE write reports success, so a failed write leaves the
     * server and the dialog unchanged.
     */
    public void saveBrightStrength(int index) {
        byte[] dataByte = new byte[]{0x01, 0x02, (byte) index};
        BleManager.getInstance().enqueueWrite(device, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb",
                dataByte, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                        // Sends strengthKey, not the byte value, with the device MAC and the
                        // serial number and chip id held by UserManager; strengthKey is read when
                        // this callback runs, so it reflects the field at that moment, not when
                        // save was called.
                        RequestMini3BrightStrengthBean bean = new RequestMini3BrightStrengthBean(device.getMac(),
                                UserManager.getInstance().getBleDeviceInfoBean().getSn(),
                                UserManager.getInstance().getBleDeviceInfoBean().getChipId(),
                                new RequestMini3BrightStrengthBean.BrightStrengtBean(strengthKey));
                        LogUtils2.log("参数：" + device.getMac() + ";===="
                                + UserManager.getInstance().getBleDeviceInfoBean().getSn() + ";===="
                                + UserManager.getInstance().getBleDeviceInfoBean().getChipId() + "shineBrightStrength:" + strengthKey);
                        // The reply is expected to be a LunaMini3PreferenceEntity; onNext casts it
                        // before handling.
                        new HomeAboutBiz(activity).setMini3BrightStrength(UserManager.getInstance().getToken(), bean).subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object o) {
                                handleResponse((LunaMini3PreferenceEntity) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A request error only shows a generic message; the dialog stays
                                // open and the stored setting is not touched.
                                ToastUtils.showLong(activity.getResources().getString(R.string.request_error));
                            }

                            private void handleResponse(LunaMini3PreferenceEntity o) {
                                // Only a true result updates the shared
                                // LunaMini3SettingActivity.shineBrightStrength and closes the
                                // dialog; otherwise the server's returnMsg is shown and the dialog
                                // stays open for another try.
                                if (o.isResult()) {
                                    ToastUtils.showLong("设置成功");
                                    LogUtils2.log("焕亮增强：" + o.isResult());
                                    LunaMini3SettingActivity.shineBrightStrength = strengthKey;
                                    dismissDialog();
                                } else {
                                    ToastUtils.showLong(o.getReturnMsg());
                                }
                            }

                            @Override
                            public void onCompleted() {
                            }
                        });
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });

    }

    @Override
    public void onClick(View view) {
        // Each level case restyles the buttons the same way refreshStrengthButtons does, sets the
        // key and sends a preview write; nothing is saved until the confirm button is pressed.
        switch (view.getId()) {
            case R.id.ll_btn_hight:
                midButton.setBackgroundResource(R.drawable.btn_mini3_white_bg);
                midButton.setTextColor(Color.parseColor("#999999"));

                lowButton.setBackgroundResource(R.drawable.btn_mini3_white_bg);
                lowButton.setTextColor(Color.parseColor("#999999"));

                highButton.setBackgroundResource(R.drawable.btn_mini3_bg);
                highButton.setTextColor(Color.parseColor("#FB5F8C"));
                strengthKey = "3";
                writeBrightStrength(strengthValues.get(strengthKey));
                break;
            case R.id.ll_btn_mid:
                highButton.setBackgroundResource(R.drawable.btn_mini3_white_bg);
                highButton.setTextColor(Color.parseColor("#999999"));

                lowButton.setBackgroundResource(R.drawable.btn_mini3_white_bg);
                lowButton.setTextColor(Color.parseColor("#999999"));

                midButton.setBackgroundResource(R.drawable.btn_mini3_bg);
                midButton.setTextColor(Color.parseColor("#FB5F8C"));
                strengthKey = "2";
                writeBrightStrength(strengthValues.get(strengthKey));
                break;
            case R.id.ll_btn_low:
                highButton.setBackgroundResource(R.drawable.btn_mini3_white_bg);
                highButton.setTextColor(Color.parseColor("#999999"));

                midButton.setBackgroundResource(R.drawable.btn_mini3_white_bg);
                midButton.setTextColor(Color.parseColor("#999999"));

                lowButton.setBackgroundResource(R.drawable.btn_mini3_bg);
                lowButton.setTextColor(Color.parseColor("#FB5F8C"));
                strengthKey = "1";
                writeBrightStrength(strengthValues.get(strengthKey));
                break;
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.btn_buy_input_message:
                // Saves whichever level was last tapped, or the one loaded when the dialog opened.
                applyCurrentStrength();
                break;
        }

        // Ignore touches on the window for a short moment to debounce repeated clicks
        setTouchable(false);
        // This runs after every click, close included, so the dialog and activity windows are made
        // touchable again 500 ms later.
        RxTimer.delay(500L, value -> setTouchable(true));
    }

    /**
     * Passes FLAG_NOT_TOUCHABLE as both value and mask, so only that flag changes and the other
     * window flags keep their state.
     */
    private void setTouchable(boolean touchable) {
        // Both windows: a not-touchable dialog alone would pass the taps on to the activity below.
        if (touchable) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void applyCurrentStrength() {
        // Looks up the byte for the current key; example: key "1" sends 70, that is 0x46, as the
        // third byte of the save packet.
        saveBrightStrength(strengthValues.get(strengthKey));
    }

    /**
     * Has effect only after showDialog: before it the listener is dropped, and since every
     * showDialog builds a new dialog, a listener set earlier is not carried over to it.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener lister) {
        if (dialog != null) {
            dialog.setOnDismissListener(lister);
        }
    }
}
