/*
 * Shows the start screen for one skin-care mode, described by a MaskBean passed in as JSON, and
 * launches the mode on a connected BLE device. On creation it parses the bean, fills the labels,
 * subscribes to ChangeEvent on RxBus and reads the device's battery level into a field. A tap on
 * the start button checks the connection, asks for storage permission and downloads the mode's
 * video when the bean has a download URL, and then calls enterSkinCare. enterSkinCare checks the
 * battery, writes the mode command, uploads a usage record with a location and opens
 * SkinCareActivity. A looping bundled video plays in the background, and connect and disconnect
 * callbacks switch between the normal layout and a reconnecting GIF.
 */
package com.dorrefen.foreoasianapp.activitys.homepage;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dorrefen.bleforeo.callback.BleReadCallback;
import com.dorrefen.bleforeo.callback.BleWriteCallback;

import app.ble.command.BleCommands;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.bleforeo.utils.BleHexUtils;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.MaskBean;
import com.dorrefen.foreoasianapp.bean.MaskBeginUseRecordEntity;
import com.dorrefen.foreoasianapp.bean.RQMaskBeginUseRecord;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.helper.MediaFileHelper;
import com.dorrefen.foreoasianapp.utils.LocationHelper;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.dialog.DownloadVideoShareDialog;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import app.databinding.ActivityStartSkinCareBinding;

import app.listener.SimpleDialogListener;

import download.manager.DownloadManager;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.GifDrawable;

import rx.Subscriber;
import rx.Subscription;

import rx.functions.Action1;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * Holds the mask state parsed in onCreate, the last battery reading, and the download task and
 * dialogs. The download and permission callbacks all read and write these fields.
 */
public class StartSkinCareActivity extends BaseActivity {
    private ActivityStartSkinCareBinding binding;
    /**
     * Raw JSON from the intent. It is kept because startAmdCheck parses it again and enterSkinCare
     * forwards it unchanged to SkinCareActivity.
     */
    private String maskBeanJson;
    private MaskBean maskBean;
    /**
     * 是否允许从外部存储器读取数据的许可
     */
    private boolean permissionGranted = false;
    public static final String INTENT_STRING = "maskBean";

    private Subscription subscription;

    private TextView tvMaskName, tvEsName;
    private GifImageView ivMissConnect;
    private GifDrawable missConnectDrawable;
    private boolean soundOn;

    /**
     * The device current in BleManager when onCreate ran. Every battery read and mode write goes
     * to it, even after a reconnect.
     */
    private BleDevice bleDevice;

    /**
     * 电量
     */
    private int batteryLevel = -1;
    /**
     * Counts battery read attempts, including the first one. With the check in onReadFailure, this
     * allows at most four reads per activity instance.
     */
    private int retryCount = 0;

    private OrientationUtils orientationUtils;

    /**
     * Type code of the latest ChangeEvent from RxBus, written only by changeSubscriber.
     */
    private int eventType;

    //获取额外的参数信息
    private int useWay = 3;//使用来源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent window format lets the video surface behind the layout blend with the
        // views above it.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        bleDevice = BleManager.getInstance().getCurrentDevice();
        binding = (ActivityStartSkinCareBinding) android.databinding.DataBindingUtil.setContentView(activity, R.layout.activity_start_skin_care);
        maskBeanJson = getIntent().getStringExtra(INTENT_STRING);
        useWay = getIntent().getIntExtra("useWay", 3);
        // When the extra is empty or missing, the activity toasts and finishes before any view
        // setup. The returns stop onCreate from going on with a null maskBean.
        if (StringUtils.isNotEmpty(maskBeanJson)) {
            // Gson returns null for JSON text such as "null", which the next check catches.
            maskBean = new Gson().fromJson(maskBeanJson, MaskBean.class);
            if (maskBean == null) {
                ToastUtils.showShort("未获取到模式信息");
                finish();
                return;
            }

            Map<String, String> map = new HashMap<>();
            map.put("Mask EAN-13", maskBean.getEan() + "");
            MobclickAgent.onEvent(activity, "UfoUsing.StartUsing", map);

        } else {
            ToastUtils.showShort(getString(R.string.data_trans_fail));
            finish();
            return;
        }

        // The views must be looked up before startGIF further down, because it changes their
        // visibility.
        tvMaskName = findViewById(R.id.tv_mask_name);
        tvEsName = findViewById(R.id.tv_es_name);
        ivMissConnect = findViewById(R.id.iv_miss_connect);

        tvMaskName.setText(maskBean.getName() + "");
        tvEsName.setText(maskBean.getEnName() + "");

        // Sound defaults to on when no "SOUND" preference is stored. onPrepared later copies this
        // value onto the checkbox and the player's mute flag.
        soundOn = SPrefUtil.getBoolean("SOUND", true);

        binding.cbSound.setOnCheckedChangeListener(this::onSoundToggled);

        // The cast requires the image's drawable to be a GifDrawable; any other type throws
        // ClassCastException.
        missConnectDrawable = (GifDrawable) ivMissConnect.getDrawable();
        // Events are routed to changeSubscriber until onDestroy unsubscribes.
        subscription = RxBus.subscribe(ChangeEvent.class).subscribe(changeSubscriber);

        // When the app already shows a disconnected state, the reconnecting GIF appears right
        // away. Otherwise the layout stays normal until onDeviceDisconnect.
        if (!DorrefenApp.isConnected) {
            startGIF();
        }

        updateDownloadButton();

        //获取电量
        connectBleDevice();
    }

    /**
     * Called by the checkbox listener, including when setTitleLeftImgIsShow or onPrepared set the
     * checked state from code. The change is posted to the UI thread.
     */
    private void onSoundToggled(CompoundButton buttonView, boolean isChecked) {
        activity.runOnUiThread(() -> applySound(isChecked));
    }

    /**
     * Keeps soundOn in step with the checkbox, so a later onPrepared restores the same choice.
     * Unchecked means muted.
     */
    private void applySound(boolean isChecked) {
        soundOn = isChecked;
        GSYVideoManager.instance().setNeedMute(!isChecked);
    }

    /**
     * Each resume writes mode index 0 to the device. It also schedules local video playback 500 ms
     * later, which builds a new OrientationUtils and restarts the video from position 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("StartSkinCareActivity", "onresume");
        if (binding.videoView != null) {
            GSYVideoManager.onResume();
        }
        startMode(0);

        RxTimer.timerSubscribe(500L, ignored -> startPlayback());
    }

    private void startPlayback() {
        playLocalVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.videoView != null) {
            GSYVideoManager.onPause();
        }
    }

    public void onDelete(View view) {
        onBackPressed();
    }

    /**
     * Dialogs are dismissed first, while the activity's views still exist, because the download
     * dialog's dismiss listener pauses the task. After that come the GIF, the RxBus subscription,
     * the orientation listener and the video players.
     */
    @Override
    protected void onDestroy() {
        dismissDialogs();
        if (missConnectDrawable != null) {
            missConnectDrawable.stop();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        if (binding.videoView != null) {
            GSYVideoManager.releaseAllVideos();
            System.gc();
        }
        super.onDestroy();
    }

    /**
     * 读取电量
     */
    private void connectBleDevice() {
        // The count is raised before the read, so the first call sets it to 1. Failures retry
        // after 1 s while it is 1, 2 or 3, so the calls that set it to 2, 3 and 4 are the retries.
        retryCount++;
        com.dorrefen.bleforeo.BleManager.getInstance().read(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a00-0000-1000-8000-00805f9b34fb", new BleReadCallback() {

            @Override
            public void onReadSuccess(final byte[] data) {
                if (data != null) {
                    String batteryLevelString = BleHexUtils.toHexString(data);
                    // The bytes are turned into hex text and parsed in base 16. For example, hex
                    // text "14" gives 20. On success the sentinel -1 is replaced; a null payload
                    // keeps the previous value.
                    batteryLevel = Integer.parseInt(batteryLevelString.trim(), 16);
                }
            }

            @Override
            public void onReadFailure(final BleException exception) {
                if (retryCount <= 3) {
                    // The retry waits one second and calls connectBleDevice again, which raises
                    // retryCount again. No retry is scheduled once the count passes 3, and
                    // batteryLevel then keeps -1 unless an earlier read succeeded.
                    RxTimer.timerSubscribe(1000L, o -> retryConnect(o));
                }
            }

            @Override
            public void onReadStart() {
            }

            private void retryConnect(Object o) {
                connectBleDevice();
            }
        });
    }

    /**
     * Returns null for a null or empty string, and otherwise the MD5 digest that FileDownloadUtils
     * computes for the text.
     */
    private String digestString(String v) {
        if (TextUtils.isEmpty(v)) {
            return null;
        }
        return FileDownloadUtils.md5(v);
    }

    /**
     * Uses the value that DownloadManager.computeTaskId returns for the URL directly as a file
     * path. isVideoDownloaded checks whether that file exists.
     */
    private File getCachedVideoFile(String url) {
        String path = DownloadManager.computeTaskId(url);
        return new File(path);
    }

    private boolean isVideoDownloaded(String url) {
        return getCachedVideoFile(url).exists();
    }

    /**
     * There are three cases. With no download URL, or with the file present, the extra start view
     * is hidden and the label reads "开始使用". With a URL but no file, the view is shown and the
     * label reads "下载素材". stopGIF calls this too, to restore the label that startGIF replaced.
     */
    private void updateDownloadButton() {
        if (!TextUtils.isEmpty(maskBean.getVideoDownloadUrl())) {
            if (isVideoDownloaded(maskBean.getVideoDownloadUrl())) {
                binding.tvStart.setVisibility(View.INVISIBLE);
                binding.tvDownloadHint.setText("开始使用");
            } else {
                binding.tvStart.setVisibility(View.VISIBLE);
                binding.tvDownloadHint.setText("下载素材");
            }
        } else {
            binding.tvStart.setVisibility(View.INVISIBLE);
            binding.tvDownloadHint.setText("开始使用");
        }
    }

    /**
     * 点击打开
     */
    public void startAmdCheck(View view) {
        // Nothing starts while the app reports no connection; a toast is shown instead. When
        // connected, a bean with a download URL goes through storage permission and download
        // first, and one without a URL enters the mode directly.
        if (DorrefenApp.isConnected) {
            boolean needDownload = !TextUtils.isEmpty(new Gson().fromJson(maskBeanJson, MaskBean.class).getVideoDownloadUrl());
            if (needDownload) {
                requestStoragePermission();
            } else {
                enterSkinCare();
            }
        } else {
            ToastUtils.showShort(getString(R.string.reconnecting));
        }

    }

    /**
     * Records the same analytics event as onCreate, but with the key "MaskEAN-13". Then it runs
     * the battery check. Only when that passes does it show the cover layer, upload the usage
     * record and open SkinCareActivity with the original JSON and no transition animation.
     */
    private void enterSkinCare() {
        Map<String, String> map = new HashMap<>();
        map.put("MaskEAN-13", maskBean.getEan() + "");
        MobclickAgent.onEvent(activity, "UfoUsing.StartUsing", map);

        // The battery check writes the mode before SkinCareActivity is started, or opens the
        // low-battery page instead of it.
        if (!checkBatteryAndStart()) {
            return;
        }
        binding.layerImage.setVisibility(View.VISIBLE);
        requestLocationAndRecord();
        Intent intent = new Intent(activity, SkinCareActivity.class);
        intent.putExtra("maskBean", maskBeanJson);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * 上传使用记录
     */
    private void requestLocationAndRecord() {
        // The request's Boolean result is true only when all three permissions are granted.
        // handlePermission then reads the location and uploads the record.
        RxPermissions.getInstance(activity)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_NETWORK_STATE)
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        handlePermission((Boolean) o);
                    }

                    public void handlePermission(Boolean result) {
                        double longitude;
                        double latitude;
                        // A real location is used only when permission was granted and
                        // LocationHelper returns a non-null Location. Both other paths send the
                        // same fixed fallback coordinates.
                        if (result) {
                            LocationHelper locationHelper = LocationHelper.getInstance(DorrefenApp.getInstance());
                            Location location = locationHelper.getLocation();
                            if (location == null) {
                                longitude = 121.440612;
                                latitude = 31.197638;
                            } else {
                                longitude = location.getLongitude();
                                latitude = location.getLatitude();
                            }
                        } else {
                            longitude = 121.440612;
                            latitude = 31.197638;
                        }
                        String sn = UserManager.getInstance().getBleDeviceInfoBean().getSn();
                        // recordMaskUse takes latitude before longitude, and doubles are turned
                        // into text by concatenation; for example, 31.197638 becomes "31.197638".
                        // The mask type id and useWay are sent as strings too.
                        recordMaskUse(sn, latitude + "", longitude + "", maskBean.getMaskTypeId() + "", useWay + "");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Uploads the record with the current user token. Errors and a false result are ignored, and a
     * true result is only logged, so a failed upload never blocks the skin-care flow.
     */
    private void recordMaskUse(String sn, String latitude, String longitude, String typeId, String useWay) {
        HomeAboutBiz biz = new HomeAboutBiz(activity);
        RQMaskBeginUseRecord record = new RQMaskBeginUseRecord(sn, latitude, longitude, typeId, useWay);
        biz.uploadMaskRecord(UserManager.getInstance().getToken(), record).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleUploadResult((MaskBeginUseRecordEntity) o);
            }

            public void handleUploadResult(MaskBeginUseRecordEntity result) {
                if (result.isResult()) {
                    LogUtils2.log("maskBeginUseRecord", result.isResult() + "");
                }
            }
        });
    }

    /**
     * 电量小于25 ，进入低电量页，反之启动模式
     *
     * @return true when the mode was started, false when the low-battery page was opened
     */
    private boolean checkBatteryAndStart() {
        LogUtils2.log("StartSkinCareActivity", "电池电量:" + batteryLevel);
        LogUtils2.log("StartSkinCareActivity", "开启对应的模式：" + maskBean.getPosition());
        // The value -1 means no battery read has succeeded, so an unknown level never blocks the
        // start. For example, a level of 20 opens BatteryLowActivity and returns false, while 25
        // or -1 goes on and writes the mode.
        if (batteryLevel < 25 && batteryLevel != -1) {
            Intent intent = new Intent(activity, BatteryLowActivity.class);
            startActivity(intent);
            return false;
        }
        // The position string must be a decimal integer, or parseInt throws NumberFormatException.
        // A position of "2", for example, writes the command for index 2.
        startMode(Integer.parseInt(maskBean.getPosition()));
        return true;
    }

    /**
     * 开启频率
     *
     * @param index 要启动的模式
     */
    public void startMode(int index) {
        // The index is narrowed to a byte, so values above 127 wrap; for example, 200 becomes -56.
        // The write goes through the helper BleManager's queue, and the callbacks ignore both
        // success and failure.
        byte[] bytes = BleCommands.buildRawByteCommand((byte) index);
        BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff3-0000-1000-8000-00805f9b34fb", bytes, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(final BleException exception) {
            }
        }, 500);
    }

    @Override
    public void onBackPressed() {
        // Sends EVENT_CODE_603 on RxBus before finishing, so subscribers learn this screen is
        // closing. The close button's onDelete takes the same path.
        RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_603));
        finish();
        overridePendingTransition(0, R.anim.dialog_down);
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so that a request for AUDIO_SERVICE returns the service from the
        // application context. The AudioManager is then bound to the application rather than this
        // activity, and every other service still comes from the base context.
        super.attachBaseContext(new ContextWrapper(base) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        });
    }

    /**
     * Replaces the normal state with the reconnecting look. It sets the reconnect text, starts the
     * GIF only if it is not already running, hides both mask names and switches to the outlined
     * pink background.
     */
    public void startGIF() {
        binding.tvDownloadHint.setText(getString(R.string.anew_connect));
        if (missConnectDrawable != null && !missConnectDrawable.isRunning()) {
            missConnectDrawable.start();
        }
        ivMissConnect.setVisibility(View.VISIBLE);
        tvMaskName.setVisibility(View.INVISIBLE);
        tvEsName.setVisibility(View.INVISIBLE);
        binding.startLayout.setBackground(getdrawable(R.drawable.bg_btn_frame_pink1));
        binding.tvDownloadHint.setTextColor(getResources().getColor(R.color.home_pink));
    }


    /**
     * Reverses startGIF. The button label comes back from updateDownloadButton, not from a saved
     * value.
     */
    public void stopGIF() {
        updateDownloadButton();
        if (missConnectDrawable != null) {
            missConnectDrawable.stop();
        }
        ivMissConnect.setVisibility(View.INVISIBLE);
        tvMaskName.setVisibility(View.VISIBLE);
        tvEsName.setVisibility(View.VISIBLE);
        binding.tvDownloadHint.setTextColor(getResources().getColor(R.color.white));
        binding.startLayout.setBackground(getdrawable(R.drawable.bg_btn_pink));
    }

    /**
     * A denied result shows a toast and leaves permissionGranted unchanged. A granted result sets
     * the flag, then prepares the download.
     */
    private void requestStoragePermission() {
        RxPermissions.getInstance(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(getString(R.string.request_error));
                    }

                    @Override
                    public void onNext(Object o) {
                        handlePermission((Boolean) o);
                    }

                    public void handlePermission(Boolean result) {
                        if (result) {
                            permissionGranted = true;
                            prepareVideoDownload();
                        } else {
                            ToastUtils.showShort(getString(R.string.reject_permission_write_read_sd));
                        }
                    }
                });
    }

    /**
     * Before the existence check, MediaFileHelper.copyUfoMask is tried with the URL; on true, the
     * button shows the start label. The video is then either present, which enters the mode at
     * once, or missing, which shows the download prompt with the mask name and video size filled
     * into the hint template.
     */
    private void prepareVideoDownload() {
        if (!permissionGranted) {
            ToastUtils.showShort(getString(R.string.reject_permission_write_read_sd));
            return;
        }

        String downloadUrl = maskBean.getVideoDownloadUrl();
        boolean result = MediaFileHelper.getInstance().copyUfoMask(downloadUrl);
        if (result) {
            binding.tvStart.setVisibility(View.INVISIBLE);
            binding.tvDownloadHint.setText("开始使用");
        }
        String size = maskBean.getVideoSize();

        String hintChinese = String.format(getResources().getString(R.string.luna3_model_video_download_hint), maskBean.getName(), size);

        // The name is derived from the URL and is only passed on to showDownloadDialog.
        String fileName = FileDownloadUtils.generateFileName(downloadUrl);
        if (isVideoDownloaded(downloadUrl)) {
            enterSkinCare();
        } else {
            showDownloadDialog(true, hintChinese, fileName, downloadUrl);
        }
    }

    private Foreod2Spdialog foreod2Dialog;

    /**
     * prepareVideoDownload passes true, which gives a cancel button on the left that only
     * dismisses the dialog and a download button on the right. With false, a single left button
     * both dismisses the dialog and starts the download. Back presses and outside touches cannot
     * close the dialog.
     */
    private void showDownloadDialog(boolean hasCancel, String hintChinese, String fileName, String downloadUrl) {
        foreod2Dialog = new Foreod2Spdialog(activity);
        foreod2Dialog.setCanceledOnTouchOutside(false);
        foreod2Dialog.setCancelable(false);
        foreod2Dialog.setCanceledOnTouchOutside(false);
        if (hasCancel) {
            foreod2Dialog.setRightBtnName(getString(R.string.download_video));
            foreod2Dialog.setBtnName(getString(R.string.download_video_cancel))
                    .setContent(hintChinese)
                    .setContent2(getResources().getString(R.string.luna3_model_video_download_hint_line2))
                    .setOnSurePressListener(new SimpleDialogListener() {
                        @Override
                        public void pressLeftBtn() {
                            foreod2Dialog.dismiss();
                        }

                        @Override
                        public void pressRightBtn() {
                            super.pressRightBtn();
                            foreod2Dialog.dismiss();
                            startDownload(downloadUrl, fileName);
                        }
                    });
        } else {
            foreod2Dialog.setOnlyBtn(true);
            foreod2Dialog.setBtnName(getString(R.string.download_video));
            foreod2Dialog.setContent(hintChinese);
            foreod2Dialog.setOnSurePressListener(new SimpleDialogListener() {
                @Override
                public void pressLeftBtn() {
                    foreod2Dialog.dismiss();
                    startDownload(downloadUrl, fileName);
                }
            });
        }
        foreod2Dialog.show();
    }

    private DownloadVideoShareDialog downloadDialog;

    /**
     * 显示下载对话框
     */
    private void showDownloadDialogView() {
        // Only one progress dialog exists at a time. Dismissing an old one runs its dismiss
        // listener first, including the pause(downloadTaskId) call.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        downloadDialog = new DownloadVideoShareDialog(activity);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setListener(new DownloadVideoShareDialog.DownloadDialogListener() {
            @Override
            public void cancel() {
                // Cancel and dismissal both call pause(downloadTaskId) on FileDownloader. Completion also
                // dismisses this dialog, so that call runs after a finished download as well.
                if (downloadTask != null) {
                    FileDownloader.getImpl().pause(downloadTaskId);
                }
            }
        });
        downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (downloadTask != null) {
                    FileDownloader.getImpl().pause(downloadTaskId);
                }
                if (!activity.isFinishing()) {
                    setTitleLeftImgIsShow(true);
                }
            }
        });
        downloadDialog.show();
        // Hiding the close icon also unchecks the sound checkbox, which mutes the video through
        // onSoundToggled. The dismiss listener later checks it again, so sound comes back on even
        // if it was off before the download.
        setTitleLeftImgIsShow(false);
    }

    /**
     * Because setChecked fires the checkbox listener when the state changes, this also sets
     * soundOn and the player's mute flag, not just the icon visibility.
     */
    public void setTitleLeftImgIsShow(boolean isShow) {
        if (isShow) {
            binding.cbSound.setChecked(true);
            binding.skinCareTop.ivDelete.setVisibility(View.VISIBLE);
        } else {
            binding.cbSound.setChecked(false);
            binding.skinCareTop.ivDelete.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 播放本地资源视频
     */
    private void playLocalVideo() {
        // Builds an android.resource URI from the package name and the raw resource id, so a
        // bundled video plays without any download.
        String androidResourcePath =
                "android.resource://" + activity.getPackageName() + "/" + R.raw.ad_23;
        binding.videoView.setVisibility(View.VISIBLE);
        playVideo(androidResourcePath, true);

    }

    /**
     * 播放视频
     */
    private void playVideo(String localFileUri, boolean isLoop) {
        // The play tag and a position of 0 identify this view to GSYVideoManager and make every
        // call restart from the beginning.
        binding.videoView.setPlayTag(localFileUri);
        binding.videoView.setPlayPosition(0);

        orientationUtils = new OrientationUtils(activity, binding.videoView);
        // Rotation following starts off, and onClick turns it on only while unlocked.
        orientationUtils.setEnable(false);

        Map<String, String> headData = new HashMap<>();
        headData.put("ee", "33");

        // Raw playback is enabled on the manager before the builder sets the android.resource URL.
        GSYVideoManager.instance().enableRawPlay(activity.getApplicationContext());
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)//是否可以滑动调整
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)//是否使用全屏动画效果
                .setNeedLockFull(true)
                .setUrl(localFileUri)
                .setMapHeadData(headData)
                .setCacheWithPlay(false)//边播边缓存
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Applies the saved sound choice once the player is ready. Setting the
                        // checkbox routes through onSoundToggled as well, so both paths end in the
                        // same mute state.
                        binding.cbSound.setChecked(soundOn);
                        GSYVideoManager.instance().setNeedMute(!soundOn);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // Rotation following is turned on only while the player is unlocked, and
                        // turned off again when it is locked.
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })

                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    }
                })
                .build(binding.videoView);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        binding.videoView.setLooping(isLoop);
        binding.videoView.startPlayLogic();
    }

    private int downloadTaskId;
    private com.liulishuo.filedownloader.BaseDownloadTask downloadTask;
    private ForeodSpdialog foreodDialog;

    /**
     * The progress dialog is shown before the task is created. The file goes to FileDownloader's
     * default save path for the URL, and progress callbacks are capped at 300 per download.
     */
    private void startDownload(String downloadUrl, String fileName) {
        showDownloadDialogView();
        final String path = FileDownloadUtils.getDefaultSaveFilePath(downloadUrl);
        downloadTask = FileDownloader.getImpl()
                .create(downloadUrl)
                .setPath(path)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new com.liulishuo.filedownloader.FileDownloadLargeFileListener() {
                    @Override
                    protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                        // The button is refreshed first. The dialog is closed after 500 ms, and
                        // that dismissal restores the close icon and sound through the dismiss
                        // listener.
                        updateDownloadButton();
                        RxTimer.timerSubscribe(500L, new Action1() {
                            @Override
                            public void call(Object o) {
                                downloadDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {

                    }

                    @Override
                    protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        //更新进度显示
                        final float progress = (float) soFarBytes / totalBytes;
                        if (downloadDialog != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    downloadDialog.setProgress((int) (progress * 100));
                                }
                            });
                        }

                    }

                    @Override
                    protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
                        // Closing the progress dialog also pauses the task and restores the title
                        // controls. The failure dialog is posted to the UI thread.
                        downloadDialog.dismiss();
                        showFailDialogOnUi();
                    }
                });
        // The id returned by start is what the dialog's cancel and dismiss handlers pass to
        // FileDownloader.pause.
        downloadTaskId = downloadTask.start();
    }

    private void showFailDialogOnUi() {
        activity.runOnUiThread(() -> showFailDialog());
    }

    /**
     * Shows a single confirm button with the download failure text. Back presses and outside
     * touches cannot close it, and onFailDialogShown runs right after show.
     */
    private void showFailDialog() {
        foreodDialog = new ForeodSpdialog(activity);
        foreodDialog.setCanceledOnTouchOutside(false);
        foreodDialog.setCancelable(false);
        foreodDialog.setOnlyBtn(true);
        foreodDialog.setBtnName(getString(R.string.confirm))
                .setOnlyBtn(true)
                .setContent(getString(R.string.luna_video_down_fail))
                .show();
        onFailDialogShown();
    }

    private void onFailDialogShown() {
    }

    /**
     * Dismisses each dialog that was ever created. Fields are not cleared, so a dialog that is
     * already closed just gets dismiss called again.
     */
    private void dismissDialogs() {
        if (foreod2Dialog != null) {
            foreod2Dialog.dismiss();
        }
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }

        if (foreodDialog != null) {
            foreodDialog.dismiss();
        }
    }

    @Override
    protected void onBleOpen() {
        super.onBleOpen();
        // Acts only when this activity's class is top of ActivityStack, compared by simple class
        // name, so a screen in the background does not trigger a reconnect.
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(this.getClass().getSimpleName())) {
            BleManager.getInstance().reconnect();
        }
    }

    @Override
    protected void onBleClose() {
        super.onBleClose();
        // The same top-of-stack check as onBleOpen, here showing the Bluetooth dialog only while
        // this screen is in front.
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(this.getClass().getSimpleName())) {
            UserManager.getInstance().showBLEDialog(activity);
        }
    }

    @Override
    protected void onDeviceDisconnect() {
        //启用GIF显示正在重连
        startGIF();
    }

    @Override
    protected void onDeviceConnect() {
        //取消GIF显示
        stopGIF();
    }

    /**
     * Handles ChangeEvent objects from RxBus in the same way as onBleOpen and onBleClose.
     * EVENT_CODE_1100 reconnects and EVENT_CODE_1101 shows the Bluetooth dialog, both only while
     * this activity is on top. Any other event code is stored in eventType and nothing else
     * happens.
     */
    public Subscriber changeSubscriber = new Subscriber() {
        @Override
        public void onNext(Object o) {
            handleChangeEvent((ChangeEvent) o);
        }

        public void handleChangeEvent(ChangeEvent changeEvent) {
            eventType = changeEvent.getEventType();
            //连接蓝牙
            if (eventType == AppConstants.EVENT_CODE_1100) {
                if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(StartSkinCareActivity.class.getSimpleName())) {
                    BleManager.getInstance().reconnect();
                }
            } else if (eventType == AppConstants.EVENT_CODE_1101) {//断开蓝牙连接
                if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(StartSkinCareActivity.class.getSimpleName())) {
                    UserManager.getInstance().showBLEDialog(StartSkinCareActivity.this.activity);
                }
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }
    };
}
