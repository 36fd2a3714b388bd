/*
 * Shows a looping preview video for the selected mode, and when play is tapped it runs the mode's
 * remote video on a BLE device in sync with playback. Tapping play asks for storage permission;
 * downloadVideo then plays a cached copy of the mode's video or offers to download it behind a
 * progress dialog. startPlayback plays the file once and unmuted, sends the mode's segment data to
 * the device and posts a one-second tick. The tick writes to the device at each listed second.
 * stopMassage or onPause reverts to the preview and sends a pause command, while natural
 * completion opens the mode-select screen. modelIndex (1 to 5), playing, currentMode and
 * runSeconds are shared across these paths, and modeEntity and emsLevel must be set before play.
 */
package com.dorrefen.foreoasianapp.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.Luna3PlusModelPlayActivity;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3Plus.Luna3PlusModelSelectActivity;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.ProductModeOptionluna3ListEntity;
import com.dorrefen.foreoasianapp.bean.RQProductModeUseRecordBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.helper.MediaFileHelper;
import com.dorrefen.foreoasianapp.utils.DensityUtils;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.LocationHelper;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.FileUtils;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.RippleView;
import com.dorrefen.foreoasianapp.widget.dialog.DownloadVideoShareDialog;
import com.dorrefen.foreoasianapp.widget.dialog.EssenceGifHintDialog;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.dorrefen.foreoasianapp.widget.video.EmptyDorrefenControlVideo;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import com.dorrefen.bleforeo.callback.BleWriteCallback;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import rx.functions.Action1;

import app.ble.command.BleCommands;


import com.liulishuo.filedownloader.util.FileDownloadUtils;

import app.listener.SimpleDialogListener;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.Subscriber;

/**
 * Several methods cast the host activity to Luna3PlusModelPlayActivity, so the fragment must be
 * hosted by that activity type.
 */
public class Luna3PlusPlasticYancaoFragment extends BaseFragment implements View.OnClickListener {

    private OrientationUtils orientationUtils;
    /**
     * Starts muted; onPrepared later sets it to !playing, so previews play silent and real
     * playback plays with sound until the voice button toggles it.
     */
    private boolean muted = true;
    private BleDevice bleDevice;
    /**
     * Set from outside; every lookup indexes getEmsMode() with modelIndex - 1, so it must hold an
     * entry for the current mode before play, download or a cover refresh.
     */
    public ProductModeOptionluna3ListEntity modeEntity;
    private HomeAboutBiz homeAboutBiz;
    /**
     * Percentage applied to each segment's ems value in buildRunModeData, e.g. ems 80 with
     * emsLevel 50 sends 40.
     */
    public int emsLevel;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.videoView)
    EmptyDorrefenControlVideo videoView;
    @BindView(R.id.iv_stop)
    ImageView iv_stop;
    @BindView(R.id.iv_voice_btn)
    ImageView iv_voice_btn;
    @BindView(R.id.ll_model1)
    LinearLayout llModel1;
    @BindView(R.id.ll_model2)
    LinearLayout llModel2;
    @BindView(R.id.ll_model3)
    LinearLayout llModel3;
    @BindView(R.id.ll_model4)
    LinearLayout llModel4;

    private String model1VideoUri;
    private String model2VideoUri;
    private String model3VideoUri;
    private String model4VideoUri;
    private String model5VideoUri;
    /**
     * One-based mode number (1 to 5); it picks the preview URI, the cover drawable, the title
     * strings and the getEmsMode entry at modelIndex - 1.
     */
    private int modelIndex = 1;
    private ForeodSpdialog failDialog;
    private EssenceGifHintDialog essenceHintDialog;

    /**
     * True from startPlayback until stopMassage; it decides looping versus one-shot playback,
     * whether back stops or finishes, and whether completion navigates away.
     */
    private boolean playing = false;

    /**
     * Assigned in startPlayback just before tickRunnable is posted; the tick reads it each second.
     */
    private ProductModeOptionluna3ListEntity.ReturnDataBean.CustomAntiAgingModeBean currentMode;

    private Handler handler = new Handler();
    /**
     * Reset to 0 in startPlayback and incremented once per tick.
     */
    int runSeconds = 0;

    // Counts elapsed seconds and sends a tick to the device at each configured run-mode time
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // The first run comes right after handler.post, so the counter reads 1 at start, 2
            // about a second later, and so on.
            runSeconds++;
            // The time list holds strings, so the int is turned into text before the match; with
            // "30" in the list, a tick is sent when runSeconds reaches 30.
            if (currentMode.getRunModeTimeList().contains(runSeconds + "")) {
                sendRunModeTick();
            }
            // Reposts itself every second until stopMassage, onPause or onDestroy removes it.
            handler.postDelayed(tickRunnable, 1000L);
        }
    };

    @OnClick(R.id.iv_play)
    public void onIvPlayClicked() {
        // Builds the analytics payload with the current mode's title; an index outside 1 to 5
        // sends an empty map.
        Map<String, String> map = new HashMap<>();
        if (modelIndex == 1) {
            if (isAdded()) {
                map.put("MassageName", getResources().getString(R.string.luna3_plus_model1_title));
            }
        } else if (modelIndex == 2) {
            map.put("MassageName", getResources().getString(R.string.luna3_plus_model2_title));
        } else if (modelIndex == 3) {
            map.put("MassageName", getResources().getString(R.string.luna3_plus_model3_title));
        } else if (modelIndex == 4) {
            map.put("MassageName", getResources().getString(R.string.luna3_plus_model4_title));
        } else if (modelIndex == 5) {
            map.put("MassageName", getResources().getString(R.string.luna3_plus_model5_title));
        }
        MobclickAgent.onEvent(activity, "Luna3.Massage.Start", map);
        // The permission result leads to downloadVideo, which either plays a cached file or offers
        // a download.
        requestStoragePermission();
    }

    /**
     * Reached from onAutoComplete once a real (non-looping) playback ends. It logs the finish
     * event, opens the select screen with this mode's title and isShow true, then finishes the
     * host.
     */
    private void finishToSelect() {
        Map<String, String> map = new HashMap<>();
        if (modelIndex == 1) {
            map.put("MassageName", getResources().getString(R.string.luna3_plus_model1_title));
        } else if (modelIndex == 2) {
            map.put("MassageName", getResources().getString(R.string.luna3_plus_model2_title));
        } else if (modelIndex == 3) {
            map.put("MassageName", getResources().getString(R.string.luna3_plus_model3_title));
        } else if (modelIndex == 4) {
            map.put("MassageName", getResources().getString(R.string.luna3_plus_model4_title));
        } else if (modelIndex == 5) {
            map.put("MassageName", getResources().getString(R.string.luna3_plus_model5_title));
        }
        MobclickAgent.onEvent(activity, "Luna3.Massage.Finish", map);
        Intent intent = new Intent(activity, Luna3PlusModelSelectActivity.class);
        if (modelIndex == 1) {
            intent.putExtra("title", getResources().getString(R.string.luna3_plus_model1_title));
        } else if (modelIndex == 2) {
            intent.putExtra("title", getResources().getString(R.string.luna3_plus_model2_title));
        } else if (modelIndex == 3) {
            intent.putExtra("title", getResources().getString(R.string.luna3_plus_model3_title));
        } else if (modelIndex == 4) {
            intent.putExtra("title", getResources().getString(R.string.luna3_plus_model4_title));
        } else if (modelIndex == 5) {
            intent.putExtra("title", getResources().getString(R.string.luna3_plus_model5_title));
        }
        intent.putExtra("isShow", true);
        startActivity(intent);
        activity.finish();
    }

    @BindView(R.id.placeholder)
    ImageView placeholder;
    private Subscription playSubscription;

    /**
     * Converts a zero-based type to the one-based index, e.g. type 2 selects mode 3.
     */
    public void setModel(int type) {
        modelIndex = type + 1;
    }

    @BindView(R.id.rippleView1)
    RippleView rippleView1;
    @BindView(R.id.rippleView2)
    RippleView rippleView2;
    @BindView(R.id.rippleView3)
    RippleView rippleView3;
    @BindView(R.id.rippleView4)
    RippleView rippleView4;

    @OnClick(R.id.ll_model1)
    public void onLlModel1Clicked() {

        // Only the tapped mode's ripple stays visible; refreshPreview then loads that mode's
        // bundled preview.
        modelIndex = 1;
        rippleView1.setVisibility(View.VISIBLE);
        rippleView2.setVisibility(View.INVISIBLE);
        rippleView3.setVisibility(View.INVISIBLE);
        rippleView4.setVisibility(View.INVISIBLE);

        refreshPreview();
    }

    @OnClick(R.id.ll_model2)
    public void onLlModel2Clicked() {
        modelIndex = 2;
        rippleView1.setVisibility(View.INVISIBLE);
        rippleView2.setVisibility(View.VISIBLE);
        rippleView3.setVisibility(View.INVISIBLE);
        rippleView4.setVisibility(View.INVISIBLE);

        refreshPreview();
    }

    @OnClick(R.id.ll_model3)
    public void onLlModel3Clicked() {
        modelIndex = 3;
        rippleView1.setVisibility(View.INVISIBLE);
        rippleView2.setVisibility(View.INVISIBLE);
        rippleView3.setVisibility(View.VISIBLE);
        rippleView4.setVisibility(View.INVISIBLE);

        refreshPreview();
    }

    @OnClick(R.id.ll_model4)
    public void onLlModel4Clicked() {
        modelIndex = 4;
        rippleView1.setVisibility(View.INVISIBLE);
        rippleView2.setVisibility(View.INVISIBLE);
        rippleView3.setVisibility(View.INVISIBLE);
        rippleView4.setVisibility(View.VISIBLE);

        refreshPreview();
    }

    @OnClick(R.id.iv_stop)
    public void iv_stop() {
        // Routes through stopMassage, which does nothing once playback has finished.
        stopPlayback();
    }

    @OnClick(R.id.iv_voice_btn)
    public void iv_voice_btn() {
        setMuted(!muted);
    }

    @OnClick(R.id.ll_show_essence_hint)
    public void ll_show_essence_hint() {
        showEssenceHint();
    }

    private void showEssenceHint() {
        // Marked before showing so the next playFile call passes the hint check even if the
        // preference flag is still false.
        essenceHintShown = true;
        essenceHintDialog = new EssenceGifHintDialog(activity);
        essenceHintDialog.setCanceledOnTouchOutside(false);
        essenceHintDialog.show();
    }

    private boolean essenceHintShown = false;

    private void playFile(File videoFile) {
        // The first play per session, unless the preference flag is set, only shows the hint and
        // returns, so the user taps play again to start.
        if (!SPrefUtil.getBoolean(EssenceGifHintDialog.ISESSENCEHINT, false) && !essenceHintShown) {
            showEssenceHint();
            return;
        }
        startPlayback(videoFile);
    }

    public void stopPlayback() {
        stopMassage();
    }

    @BindView(R.id.tv_select_hint)
    TextView tvSelectHint;
    @BindView(R.id.top_view_shadow)
    View top_view_shadow;
    @BindView(R.id.bottom_view_shadow)
    View bottom_view_shadow;
    private int shadowOffset;

    @Override
    public void initView() {
        // The device is captured once here; every BLE write in this class targets it.
        bleDevice = BleManager.getInstance().getCurrentDevice();
        homeAboutBiz = new HomeAboutBiz(activity);
        initData();
        iv_stop.setVisibility(View.INVISIBLE);
        iv_voice_btn.setVisibility(View.INVISIBLE);
        // Each shadow later moves by half of this, e.g. a 1920 px screen gives 2320 and shifts
        // each shadow by 1160 px.
        shadowOffset = DensityUtils.getScreenHeight(activity) + 400;
    }

    @Override
    public void initData() {
        // android.resource URIs let the player open bundled raw videos; these must be built before
        // refreshPreview reads them through currentVideoUri.
        model1VideoUri = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e0008;
        model2VideoUri = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e0009;
        model3VideoUri = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e000a;
        model4VideoUri = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e000b;
        model5VideoUri = "android.resource://" + activity.getPackageName() + "/" + R.raw.luna_video_7f0e000c;
        refreshPreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh when the bound video view is null; otherwise it reloads the cover
        // poster and restarts the preview for the current mode.
        if (videoView != null) {
            refreshCoverImage();
            refreshPreview();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismisses open dialogs, pauses the player and stops the tick before any stop, so no tick
        // fires while paused; an active session is then fully stopped.
        dismissDialogs();
        GSYVideoManager.onPause();
        handler.removeCallbacks(tickRunnable);

        if (playing) {
            stopPlayback();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the tick and releases the orientation listener and all player instances before the
        // base teardown.
        handler.removeCallbacks(tickRunnable);
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    private void dismissDialogs() {
        if (downloadConfirmDialog != null) {
            downloadConfirmDialog.dismiss();
        }
        if (essenceHintDialog != null) {
            essenceHintDialog.dismiss();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        if (failDialog != null) {
            failDialog.dismiss();
        }
    }

    public void handleBack() {
        // While a session is running, back ends it and returns to the preview instead of closing
        // the screen.
        if (playing) {
            stopPlayback();
        } else {
            activity.finish();
        }
    }

    /**
     * Only set true on a granted result; downloadVideo refuses to proceed while it is false.
     */
    private boolean storagePermissionGranted = false;

    private void requestStoragePermission() {
        // The subscriber's onNext delivers one Boolean for the request, which onResult turns into
        // a download or a refusal toast.
        RxPermissions.getInstance(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort((CharSequence) getString(R.string.request_error));
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult((Boolean) o);
                    }

                    public void onResult(Boolean granted) {
                        if (granted) {
                            storagePermissionGranted = true;
                            downloadVideo();
                        } else {
                            ToastUtils.showShort((CharSequence) getString(R.string.reject_permission_write_read_sd));
                        }
                    }
                });
    }

    private DownloadVideoShareDialog shareDialog;
    private Foreod2Spdialog downloadConfirmDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Duration in milliseconds of the shadow slide used when starting and stopping.
     */
    private int animDuration = 300;
    /**
     * Set once real playback completes; after that stopMassage returns at once, so no pause
     * command or preview restart follows.
     */
    private boolean playFinished = false;
    /**
     * Drawable used for the placeholder view and as the Glide placeholder and error image;
     * refreshCoverImage picks it per mode.
     */
    private int coverResId = R.drawable.qe_plus_video_pre_img;

    private void refreshPreview() {
        // Previews always loop and use the bundled video, never a downloaded file.
        playVideo(currentVideoUri(), true);
    }

    public void downloadVideo() {
        if (!storagePermissionGranted) {
            ToastUtils.showShort((CharSequence) getString(R.string.reject_permission_write_read_sd));
            return;
        }
        // Looks up the mode's video URL and size by the zero-based position modelIndex - 1.
        ProductModeOptionluna3ListEntity.ReturnDataBean.CustomAntiAgingModeBean mode = modeEntity.getReturnData().getEmsMode().get(modelIndex - 1);
        String videoUrl = mode.getVideoUrl();
        MediaFileHelper.getInstance().copyLuna3PlusVideo(modelIndex, videoUrl);
        String size = mode.getVideoSize();
        String hintTemplate = getResources().getString(R.string.luna3_model_video_download_hint);
        String modelName = null;
        if (modelIndex == 1) {
            modelName = getResources().getString(R.string.luna3_plus_model1_title);
        } else if (modelIndex == 2) {
            modelName = getResources().getString(R.string.luna3_plus_model2_title);
        } else if (modelIndex == 3) {
            modelName = getResources().getString(R.string.luna3_plus_model3_title);
        } else if (modelIndex == 4) {
            modelName = getResources().getString(R.string.luna3_plus_model4_title);
        } else if (modelIndex == 5) {
            modelName = getResources().getString(R.string.luna3_plus_model5_title);
        } else {
            // Any index outside 1 to 5 ends here without a dialog or playback.
            return;
        }
        // The template takes the mode name and the video size as its two arguments.
        String hint = String.format(hintTemplate, modelName, size);
        String videoFileKey = FileDownloadUtils.generateFileName(videoUrl);

        // A file already at the default save path plays at once; otherwise the user is asked
        // before any download starts.
        if (isVideoCached(videoUrl)) {
            playFile(localVideoFile(videoUrl));
        } else {
            showDownloadConfirm(true, hint, videoFileKey, videoUrl);
        }
    }

    /**
     * Returns null for a null or empty URL instead of asking FileDownloadUtils.
     */
    private String toFileKey(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return FileDownloadUtils.generateFileName(url);
    }

    /**
     * The cached-file path is the default save path that startVideoDownload writes to;
     * isVideoCached only checks whether that file exists.
     */
    private File localVideoFile(String videoUrl) {
        String fileName = FileDownloadUtils.getDefaultSaveFilePath(videoUrl);
        return new File(fileName);
    }

    private boolean isVideoCached(String videoUrl) {
        if (localVideoFile(videoUrl).exists()) {
            return true;
        }
        return false;
    }

    /**
     * Builds a dialog that cannot be cancelled by back or outside taps. In the two-button form the
     * left button only dismisses and the right one starts the download; in the single-button form
     * its one button does both. downloadVideo always asks for the two-button form.
     */
    private void showDownloadConfirm(boolean needCancelBtn, String hint, String videoFileKey, String videoUrl) {
        downloadConfirmDialog = new Foreod2Spdialog(activity);
        downloadConfirmDialog.setCanceledOnTouchOutside(false);
        downloadConfirmDialog.setCancelable(false);
        downloadConfirmDialog.setCanceledOnTouchOutside(false);
        if (needCancelBtn) {
            downloadConfirmDialog.setRightBtnName(getString(R.string.download_video));
            downloadConfirmDialog.setBtnName(getString(R.string.download_video_cancel))
                    .setContent(hint)
                    .setContent2(getResources().getString(R.string.luna3_model_video_download_hint_line2))
                    .setOnSurePressListener(new SimpleDialogListener() {
                        @Override
                        public void pressLeftBtn() {
                            downloadConfirmDialog.dismiss();
                        }

                        @Override
                        public void pressRightBtn() {
                            super.pressRightBtn();
                            downloadConfirmDialog.dismiss();
                            startVideoDownload(videoUrl, videoFileKey);
                        }
                    });
        } else {
            downloadConfirmDialog.setOnlyBtn(true);
            downloadConfirmDialog.setBtnName(getString(R.string.download_video));
            downloadConfirmDialog.setContent(hint);
            downloadConfirmDialog.setOnSurePressListener(new SimpleDialogListener() {
                @Override
                public void pressLeftBtn() {
                    downloadConfirmDialog.dismiss();
                    startVideoDownload(videoUrl, videoFileKey);
                }
            });
        }
        downloadConfirmDialog.show();
    }

    private void showDownloadDialog() {
        // Any dialog still showing is dismissed before it is replaced, so only one progress dialog
        // exists.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        shareDialog = new DownloadVideoShareDialog(activity);
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.setCancelable(false);
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.setListener(new DownloadVideoShareDialog.DownloadDialogListener() {
            @Override
            public void cancel() {
                // Cancel pauses the running task by the id saved from start().
                if (downloadTask != null) {
                    FileDownloader.getImpl().pause(downloadTaskId);
                }
            }
        });
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissal for any reason, including completion or error, also pauses the task
                // and restores the play button and the host's left title image unless the host is
                // finishing.
                if (downloadTask != null) {
                    FileDownloader.getImpl().pause(downloadTaskId);
                }
                if (!activity.isFinishing()) {
                    ivPlay.setVisibility(View.VISIBLE);
                    ((Luna3PlusModelPlayActivity) activity).setTitleLeftImgIsShow(true);
                }
            }
        });
        shareDialog.show();
        // The play button and the title's left image stay hidden while the progress dialog is up.
        ivPlay.setVisibility(View.INVISIBLE);
        ((Luna3PlusModelPlayActivity) activity).setTitleLeftImgIsShow(false);
    }

    /**
     * Id returned by downloadTask.start(), used to pause that task from the dialog callbacks.
     */
    private int downloadTaskId;
    private BaseDownloadTask downloadTask;

    private void startVideoDownload(String videoUrl, String videoFileKey) {
        showDownloadDialog();
        // Same path that localVideoFile checks, so a completed download counts as cached the next
        // time play is tapped.
        String savePath = FileDownloadUtils.getDefaultSaveFilePath(videoUrl);
        downloadTask = FileDownloader.getImpl().create(videoUrl)
                .setPath(savePath)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400).setListener(new com.liulishuo.filedownloader.FileDownloadLargeFileListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {

                        // The dialog closes half a second after completion; playback does not
                        // start here, so the user taps play again and downloadVideo finds the
                        // cached file.
                        RxTimer.timerSubscribe(500L, new Action1() {
                            @Override
                            public void call(Object o) {
                                shareDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        // Fraction done, e.g. 3,000,000 of 12,000,000 bytes gives 0.25, shown as
                        // 25.
                        float percent = ((float) soFarBytes) / totalBytes;
                        if (shareDialog != null) {
                            // The dialog update is posted to the UI thread before it touches the
                            // view.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    shareDialog.setProgress((int) (percent * 100.0F));
                                }
                            });
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Closes the progress dialog, then shows the failure dialog on the UI
                        // thread if the fragment is still added.
                        shareDialog.dismiss();
                        onDownloadError();
                    }
                });
        downloadTaskId = downloadTask.start();
    }

    private void onDownloadError() {
        if (isAdded()) {
            activity.runOnUiThread(() -> showFailDialog());
        }
    }

    private void showFailDialog() {
        // Single-button dialog that cannot be cancelled; it only reports the failure.
        failDialog = new ForeodSpdialog(activity);
        failDialog.setCanceledOnTouchOutside(false);
        failDialog.setCancelable(false);
        failDialog.setOnlyBtn(true);
        failDialog.setBtnName(getString(R.string.confirm))
                .setOnlyBtn(true).setContent(getString(R.string.luna_video_down_fail))
                .show();
        onVideoReady();
    }

    protected Drawable getDrawableById(int resId) {
        return activity.getResources().getDrawable(resId);
    }

    private void uploadUseRecord(String productMode, String modeMethod, String id) {

        // Requests location permissions. If granted and a location is known, its coordinates
        // replace the defaults; the record is uploaded either way, and its result and errors are
        // ignored.
        RxPermissions.getInstance(activity).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE)
                .subscribe(new Subscriber() {
                    // Default coordinates sent when permission is denied or no location is
                    // available.
                    private double latitude = 31.197638;
                    private double longitude = 121.440612;

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult((Boolean) o);
                    }

                    public void onResult(Boolean granted) {

                        if (granted) {
                            LocationHelper locationHelper = LocationHelper.getInstance(DorrefenApp.getInstance());
                            Location location = locationHelper.getLocation();
                            if (location != null) {
                                longitude = location.getLongitude();
                                latitude = location.getLatitude();
                            }
                        }
                        String sn = UserManager.getInstance().getBleDeviceInfoBean().getSn();
                        // Coordinates are sent as strings together with the device's serial
                        // number, the BLE MAC and the mode identifiers passed in.
                        RQProductModeUseRecordBean recordBean = new RQProductModeUseRecordBean(sn, latitude + "", longitude + "", bleDevice.getMac(), productMode, modeMethod, id);
                        homeAboutBiz.uploadProductModeRecord(UserManager.getInstance().getToken(), recordBean)
                                .subscribe(new Subscriber<Object>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Object o) {

                                    }
                                });
                    }
                });
    }

    private void startPlayback(File videoFile) {

        // Cancels a pending control-reveal timer from an earlier prepare so it cannot fire during
        // the new playback.
        if (playSubscription != null) {
            playSubscription.unsubscribe();
        }
        // The placeholder covers the video until onPrepared's 500 ms timer hides it.
        placeholder.setVisibility(View.VISIBLE);

        // Set before playVideo so onPrepared sees playing true, unmutes and shows the voice
        // button.
        this.playing = true;
        ((Luna3PlusModelPlayActivity) activity).setTitleColorAndText(false);


        // Hides the mode picker and plays the downloaded file once, without looping.
        rl_content.setVisibility(View.INVISIBLE);
        playVideo(Uri.fromFile(videoFile).toString(), false);


        // Slides the top shadow up and the bottom shadow down by half of shadowOffset each;
        // stopMassage moves them back to 0.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(top_view_shadow, "translationY", -(shadowOffset / 2));
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(bottom_view_shadow, "translationY", shadowOffset / 2);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anim1, anim2);
        animSet.setDuration(animDuration);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animSet.start();

        // currentMode must be assigned before the tick is posted because tickRunnable reads its
        // time list.
        currentMode = modeEntity.getReturnData().getEmsMode().get(modelIndex - 1);
        sendModeToDevice(currentMode);

        // Counter reset so each session's ticks count from its own start.
        runSeconds = 0;
        handler.post(tickRunnable);
        // Logs a use record for this mode's id under fixed mode and method values.
        uploadUseRecord("customAntiAging", "2", currentMode.getId() + "");
    }

    private void setMuted(boolean muted) {
        // Stores the state, applies it to the shared player and swaps the voice icon to match.
        this.muted = muted;

        GSYVideoManager.instance().setNeedMute(muted);
        if (muted) {
            ImageLoader2.loadImage(activity, R.drawable.icon_voice_no, iv_voice_btn);
        } else {
            ImageLoader2.loadImage(activity, R.drawable.icon_voice_yes, iv_voice_btn);
        }
    }

    public void stopMassage() {
        // After natural completion the screen is already moving to the select activity, so nothing
        // is reverted.
        if (playFinished) {
            return;
        }
        if (playSubscription != null) {
            playSubscription.unsubscribe();
        }
        placeholder.setVisibility(View.VISIBLE);

        // Cleared before refreshPreview so the preview's onPrepared mutes it and keeps the voice
        // button hidden.
        playing = false;
        refreshPreview();
        handler.removeCallbacks(tickRunnable);
        // Removes the tick before the pause command so no tick follows the pause.
        sendPauseCommand();

        ((Luna3PlusModelPlayActivity) activity).setTitleColorAndText(true);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(top_view_shadow, "translationY", 0);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(bottom_view_shadow, "translationY", 0);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anim1, anim2);
        animSet.setDuration(animDuration);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // When the shadows are back, the voice button is hidden and the mode picker shown
                // again; both views are null-checked first.
                if (iv_voice_btn != null) {
                    iv_voice_btn.setVisibility(View.INVISIBLE);
                }
                if (rl_content != null) {
                    rl_content.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animSet.start();
    }

    private String currentVideoUri() {
        if (modelIndex == 1) {
            return model1VideoUri;
        } else if (modelIndex == 2) {
            return model2VideoUri;
        } else if (modelIndex == 3) {
            return model3VideoUri;
        } else if (modelIndex == 4) {
            return model4VideoUri;
        } else if (modelIndex == 5) {
            return model5VideoUri;
        }
        // An index outside 1 to 5 yields an empty URI.
        return "";
    }

    /**
     * Builds the segment payload for the mode and writes it to the device; a null mode sends
     * nothing.
     */
    private void sendModeToDevice(ProductModeOptionluna3ListEntity.ReturnDataBean.CustomAntiAgingModeBean mode) {
        if (mode != null) {
            List<Integer> runModeList = buildRunModeData(mode.getCustomRunModeList());
            if (runModeList.size() > 0) {
                sendRunModeData(runModeList);
            }
        }
    }

    /**
     * Layout: the value 0x04, the segment count, then seven values per segment (run mode, total
     * time, high and low speed through VALUE_MAP_TWO, high time, low time, scaled ems). Two
     * segments give 2 + 14 = 16 ints. Fields are parsed with parseInt, so non-numeric text throws
     * NumberFormatException, and a speed with no map entry yields null before toString.
     */
    private List<Integer> buildRunModeData(List<ProductModeOptionluna3ListEntity.ReturnDataBean.CustomAntiAgingModeBean.CustomRunModeListBean> customAntiAgingModeList) {
        List<Integer> list = new ArrayList<>();
        list.add(Integer.valueOf(0x04));
        list.add(customAntiAgingModeList.size());
        for (ProductModeOptionluna3ListEntity.ReturnDataBean.CustomAntiAgingModeBean.CustomRunModeListBean antiAgingModeBean : customAntiAgingModeList) {
            list.add(Integer.parseInt(antiAgingModeBean.getRunMode()));
            list.add(Integer.parseInt(antiAgingModeBean.getTotalTime()));
            list.add(Integer.parseInt(AppConstants.VALUE_MAP_TWO.get(Integer.parseInt(antiAgingModeBean.getHighSpeed())).toString()));
            list.add(Integer.parseInt(AppConstants.VALUE_MAP_TWO.get(Integer.parseInt(antiAgingModeBean.getLowSpeed())).toString()));
            list.add(Integer.parseInt(antiAgingModeBean.getHighTime()));
            list.add(Integer.parseInt(antiAgingModeBean.getLowTime()));
            // Scaled by emsLevel percent and truncated by the int cast, e.g. ems 33 at level 50
            // gives 16.5 and sends 16.
            double ems = Integer.parseInt(antiAgingModeBean.getEms()) * emsLevel * 0.01;
            LogUtils2.debug("luna3 plus data ems :"+String.valueOf(ems));
            list.add((int) ems);
        }
        return list;
    }

    private void sendRunModeData(List<Integer> runModeData) {
        // The int list is turned into bytes by BleCommands and written to the 0a00 characteristic;
        // write success and failure are both ignored.
        byte[] data = BleCommands.buildRawDataCommand(runModeData);
        BleManager.getInstance().enqueueWrite(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb", "00000a00-0000-1000-8000-00805f9b34fb",
                data, false, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {

                    }
                });
    }

    private void sendRunModeTick() {
        // Ticks go to the 0a0a characteristic, the same one sendPauseCommand uses; the write
        // result is ignored.
        byte[] data = BleCommands.buildZeroPaddedFourCommand();
        BleManager.getInstance().enqueueWrite(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb", "00000a0a-0000-1000-8000-00805f9b34fb",
                data, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {

                    }
                }, 0);
    }

    public void sendPauseCommand() {
        // Sends the empty command to the same characteristic as the tick; the result is ignored.
        byte[] data = BleCommands.buildEmptyCommand();
        BleManager.getInstance().enqueueWrite(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb", "00000a0a-0000-1000-8000-00805f9b34fb",
                data, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {

                    }
                });
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_luna_plastic_yancao;
    }

    /**
     * Each call rebuilds the orientation helper and cover view, asks for camera permission, whose
     * grant prepares the poster, and configures the player with the given URI and looping flag.
     */
    private void playVideo(String uri, boolean looping) {
        String url = uri;
        videoView.setPlayTag(url);
        videoView.setPlayPosition(0);

        // Rotation follows the lock button through the lock listener below and starts disabled.
        orientationUtils = new OrientationUtils(activity, videoView);
        orientationUtils.setEnable(false);

        // A new thumbnail view is made on every call; showCoverImage later loads the poster into
        // whichever one is current.
        coverImage = new ImageView(activity);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader2.loadImage(activity, coverResId, coverImage);

        requestCameraPermission();

        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");

        // Enables playback of the android.resource URIs built in initData.
        GSYVideoManager.instance().enableRawPlay(activity.getApplicationContext());

        new GSYVideoOptionBuilder()
                .setThumbImageView(coverImage)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false).setLockLand(false).setAutoFullWithSize(true)
                .setShowFullAnimation(false).setNeedLockFull(true).setUrl(url)
                .setMapHeadData(header)
                .setCacheWithPlay(false).setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        final GSYSampleCallBack that = this;
                        // Half a second after prepare, the placeholder is hidden and, during real
                        // playback, the voice button shown; the subscription is kept so
                        // startPlayback and stopMassage can cancel it.
                        playSubscription = RxTimer.timerSubscribe(500L, o -> showVideoControls(o));
                        LogUtils2.debug("test:onPrepared-updateVoiceBtnStatus-" + playing);
                        // Previews play muted and real playback with sound.
                        setMuted(!playing);
                        super.onPrepared(url, objects);
                    }

                    private void showVideoControls(Object o) {
                        if (placeholder != null) {
                            placeholder.setVisibility(View.INVISIBLE);
                        }
                        if (playing && iv_voice_btn != null) {
                            iv_voice_btn.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // Only a one-shot real playback ends this way, since previews loop. The
                        // flag keeps stopMassage from acting while the select screen opens.
                        if (playing) {
                            playFinished = true;
                            placeholder.setVisibility(View.INVISIBLE);
                            videoView.setVisibility(View.INVISIBLE);
                            finishToSelect();
                        }
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Returns to portrait layout when leaving fullscreen.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
            }

        }).build(videoView);
        GSYVideoType.setShowType(4);
        // True for previews and false for real playback.
        videoView.setLooping(looping);
        videoView.startPlayLogic();
    }

    private ImageView coverImage;

    private void refreshCoverImage() {
        // The poster file is prepared before coverResId is switched to this mode's drawable, which
        // is then loaded into the placeholder and shown.
        prepareCoverImage();

        if (modelIndex == 1) {
            coverResId = R.drawable.qe_plus_video_pre_img;
        } else if (modelIndex == 2) {
            coverResId = R.drawable.vl_plus_video_pre_img;
        } else if (modelIndex == 3) {
            coverResId = R.drawable.jb_plus_video_pre_img;
        } else if (modelIndex == 4) {
            coverResId = R.drawable.mm_plus_video_pre_img;
        } else if (modelIndex == 5) {
            coverResId = R.drawable.cz_plus_video_pre_img;
        } else {
            coverResId = R.drawable.qe_plus_video_pre_img;
        }

        ImageLoader2.loadImage(activity, coverResId, placeholder);
        placeholder.setVisibility(View.VISIBLE);
    }


    public void requestCameraPermission() {
        // Requests camera and storage permission on each playVideo call; a grant prepares the
        // cover poster and a refusal shows a toast.
        RxPermissions.getInstance(activity).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort((CharSequence) getString(R.string.request_error));
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult((Boolean) o);
                    }

                    public void onResult(Boolean granted) {
                        if (granted) {
                            prepareCoverImage();
                        } else {
                            ToastUtils.showShort((CharSequence) getString(R.string.reject_permission_camare));
                        }
                    }
                });

    }

    private void prepareCoverImage() {
        // Does nothing until modeEntity is set.
        if (modeEntity != null) {
            ProductModeOptionluna3ListEntity.ReturnDataBean.CustomAntiAgingModeBean mode = modeEntity.getReturnData().getEmsMode().get(modelIndex - 1);
            String videoUrl = mode.getVideoUrl();
            String imgUrl = null;
            int resId = R.raw.luna3_plus_pre1_qe;
            if (modelIndex == 1) {
                imgUrl = "";
                resId = R.raw.luna3_plus_pre1_qe;
            } else if (modelIndex == 2) {
                imgUrl = "";
                resId = R.raw.luna3_plus_pre2_vl;
            } else if (modelIndex == 3) {
                imgUrl = "";
                resId = R.raw.luna3_plus_pre3_jb;
            } else if (modelIndex == 4) {
                imgUrl = "";
                resId = R.raw.luna3_plus_pre4_mm;
            } else if (modelIndex == 5) {
                imgUrl = "";
                resId = R.raw.luna3_plus_pre5_cz;
            }
            String downloadPosterFile = FileDownloadUtils.getDefaultSaveRootPath();
            // The poster file name ends in "_" plus modelIndex, so each mode keeps its own file
            // under the default save root.
            String posterFileName = "placeholder" + toFileKey(imgUrl) + "_" + modelIndex;

            File file = new File(downloadPosterFile, posterFileName);
            // An existing poster is reused; otherwise the mode's bundled raw preview is copied
            // there first.
            if (file.exists()) {
                showCoverImage(file);
            } else {
                // Copy the bundled raw preview into the poster file first
                FileUtils.copyRawResource(activity, resId, file);
                showCoverImage(file);
            }
        }
    }

    private void showCoverImage(File file) {

        // Loads the same file into the visible placeholder and into the player's thumbnail view,
        // both center-cropped, with coverResId shown while loading or on error.
        placeholder.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with((Activity) activity).applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(coverResId).error(coverResId)).load(file).into(placeholder);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with((Activity) activity).applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(coverResId).error(coverResId)).load(file).into(coverImage);
    }

    private void onVideoReady() {

    }
}
