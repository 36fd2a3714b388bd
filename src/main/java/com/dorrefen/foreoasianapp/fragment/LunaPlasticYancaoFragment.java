/*
 * Runs a four-mode massage session screen. Picking a mode loops a bundled preview video. Tapping
 * play asks for storage permission, downloads the mode's video if nothing exists at its default
 * save path, then plays that file once. During that playback it sends the mode's run parameters to
 * the connected BLE device and counts seconds on a Handler ticker, which sends an extra command at
 * the seconds listed by the mode. Stopping sends another command and goes back to the looping
 * preview, while a natural end opens the mode selection screen and finishes the host. The public
 * productModeOptions field is read by the play path, so it has to be set before play is tapped;
 * currentModel (1–4) indexes it.
 */
package com.dorrefen.foreoasianapp.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3ModelPlayActivity;
import com.dorrefen.foreoasianapp.activitys.luna.Luna3ModelSelectActivity;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.bean.ProductModeOptionluna3ListEntity;
import com.dorrefen.foreoasianapp.bean.RQProductModeUseRecordBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.biz.homeAbout.HomeAboutBiz;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.helper.MediaFileHelper;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.LocationHelper;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.DensityUtils;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.RippleView;
import com.dorrefen.foreoasianapp.widget.dialog.DownloadVideoShareDialog;
import com.dorrefen.foreoasianapp.widget.dialog.EssenceGifHintDialog;
import com.dorrefen.foreoasianapp.widget.dialog.Foreod2Spdialog;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.dorrefen.foreoasianapp.widget.video.EmptyDorrefenControlVideo;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import app.ble.command.BleCommands;
import app.listener.SimpleDialogListener;
import com.dorrefen.bleforeo.callback.BleWriteCallback;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import rx.functions.Action1;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.Subscriber;

/**
 * Casts its host activity to Luna3ModelPlayActivity in several places, so it can only be hosted
 * there. Fields declared further down (dialogs, shadows, placeholder, subscription) belong to the
 * same playback flow.
 */
public class LunaPlasticYancaoFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.iv_stop)
    ImageView iv_stop;
    @BindView(R.id.iv_voice_btn)
    ImageView iv_voice_btn;

    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.btn_test)
    Button btn_test;
    @BindView(R.id.tv_select_hint)
    TextView tvSelectHint;

    @BindView(R.id.ll_model1)
    LinearLayout llModel1;
    @BindView(R.id.ll_model2)
    LinearLayout llModel2;
    @BindView(R.id.ll_model3)
    LinearLayout llModel3;
    @BindView(R.id.ll_model4)
    LinearLayout llModel4;
    /*******头部播放视频相关********/
    @BindView(R.id.videoView)
    EmptyDorrefenControlVideo videoView;

    /**
     * Filled in by the caller. getCustomAntiAgingMode() is indexed with currentModel - 1, so the
     * list needs at least four entries for all modes to work.
     */
    public ProductModeOptionluna3ListEntity productModeOptions;

    /**
     * Replaced with a new instance on every playVideo call and released in onDestroy.
     */
    private OrientationUtils orientationUtils;
    /**
     * The four preview URIs point at raw resources and are built in initData. getCurrentVideoUrl
     * picks one by currentModel.
     */
    private String videoUrl1;
    private String videoUrl2;
    private String videoUrl3;
    private String videoUrl4;

    private HomeAboutBiz homeAboutBiz;

    /**
     * Captured once in initView. Every BLE write and the usage record use this device, including
     * its name.
     */
    private BleDevice bleDevice;

    /**
     * Flipped by the voice button. onPrepared also resets it to !playing, so previews start muted
     * and a session video starts with sound.
     */
    private boolean muted = true;
    @BindView(R.id.rippleView1)
    RippleView rippleView1;
    @BindView(R.id.rippleView2)
    RippleView rippleView2;
    @BindView(R.id.rippleView3)
    RippleView rippleView3;
    @BindView(R.id.rippleView4)
    RippleView rippleView4;

    /**
     * One-based mode number in the range 1–4. setCurrentModel converts a zero-based position, and
     * every branch on it ignores other values.
     */
    private int currentModel = 1;

    /**
     * True from playLocalVideo until resetLayout. It decides what onPause, onBack, onAutoComplete,
     * mute and the voice button do.
     */
    private boolean playing = false;
    /**
     * Set only when the permission request reports a grant. downloadAndPlay refuses to continue
     * without it.
     */
    private boolean hasStoragePermission = false;


    /**
     * Created with the looper of the thread that builds the fragment. The ticker runs there and
     * touches views.
     */
    private Handler handler = new Handler();
    /**
     * Session seconds counter. playLocalVideo resets it to 0, and btn_test can jump it to 30.
     */
    private int elapsedSeconds = 0;

    /**
     * Session ticker. It is started with handler.post and then reposts itself every 1000 ms until
     * removeCallbacks is called in onPause, onDestroy or resetLayout.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Incremented before the checks, so the first run sees 1 right after start. A listed
            // second k therefore fires about k-1 seconds in; for example, "3" is matched on the
            // third tick, roughly 2 s after playback begins.
            elapsedSeconds++;
            // Shows the jump button only once, when the counter passes exactly 5.
            if (elapsedSeconds == 5) {
                btn_test.setVisibility(View.VISIBLE);
            }

            // Matches by string, so the time list must hold plain decimal strings: "7" matches the
            // seventh tick, "07" never does. currentBean is set in playLocalVideo before the
            // ticker starts.
            if (currentBean.getRunModeTimeList().contains("" + elapsedSeconds)) {
                sendFourCommand();
            }

            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Jumps the counter to 30 and restarts the video at 30000 ms, so counter and video stay in
     * step. The next tick becomes 31, and any listed seconds in between are skipped.
     */
    @OnClick(R.id.btn_test)
    public void btn_test() {
        elapsedSeconds = 30;
        ToastUtils.showShort("跳转到" + elapsedSeconds);
        videoView.setSeekOnStart(elapsedSeconds * 1000);
        videoView.startPlayLogic();
        btn_test.setVisibility(View.INVISIBLE);
    }

    /**
     * Converts a zero-based list position to the one-based model; for example, pos 2 gives model
     * 3.
     */
    public void setCurrentModel(int pos) {
        currentModel = pos + 1;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_luna_plastic_yancao;
    }

    /**
     * Runs once the views are bound. It fetches the current BLE device, then initData starts the
     * preview.
     */
    @Override
    public void initView() {
        bleDevice = BleManager.getInstance().getCurrentDevice();
        homeAboutBiz = new HomeAboutBiz(activity);
        initData();

        iv_stop.setVisibility(View.INVISIBLE);
        iv_voice_btn.setVisibility(View.INVISIBLE);
        // Each shadow view is moved by half of this offset, enough to push it off screen. On a
        // 1920 px screen the offset is 2320, so the views move ±1160 px.
        shadowOffset = DensityUtils.getScreenHeight(activity) + 400;

    }

    /**
     * Builds android.resource URIs from the package name and raw ids, then starts the preview for
     * the current model.
     */
    @Override
    public void initData() {
        videoUrl1 = "android.resource://" + activity.getPackageName() + "/" + R.raw.vl_video_yb;
        videoUrl2 = "android.resource://" + activity.getPackageName() + "/" + R.raw.vl_video_cb;
        videoUrl3 = "android.resource://" + activity.getPackageName() + "/" + R.raw.vl_video_jb;
        videoUrl4 = "android.resource://" + activity.getPackageName() + "/" + R.raw.vl_video_zjb;
        playCurrentModel();
    }

    /**
     * videoView is null until the views are bound. If they are, the placeholder image is refreshed
     * for the current model and the preview restarts. A session is never resumed, because onPause
     * already stopped it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            refreshPlaceholder();
            playCurrentModel();
        }
    }

    /**
     * Dismisses open dialogs, pauses the shared player and stops the ticker. A running session is
     * stopped fully, which also sends the zero command to the device.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismissDialogs();
        GSYVideoManager.onPause();
        handler.removeCallbacks(timerRunnable);
        if (playing) {
            stopPlayback();
        }
    }

    @Override
    public void onDestroy() {
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        GSYVideoManager.releaseAllVideos();
        handler.removeCallbacks(timerRunnable);
        super.onDestroy();
    }

    /**
     * Each dialog is created only on demand, so every one is null-checked.
     */
    private void dismissDialogs() {
        if (downloadPromptDialog != null)
            downloadPromptDialog.dismiss();
        if (essenceHintDialog != null)
            essenceHintDialog.dismiss();
        if (downloadProgressDialog != null)
            downloadProgressDialog.dismiss();

        if (failDialog != null)
            failDialog.dismiss();
    }

    /**
     * During a session, the first back press only stops it. Otherwise it closes the host activity.
     */
    public void onBack() {
        if (playing) {
            stopPlayback();
        } else {
            activity.finish();
        }
    }

    /**
     * 请求写入外部SD卡权限
     */
    private void requestStoragePermission() {
        // The result arrives asynchronously. Playback continues from onPermissionResult, not from
        // the caller.
        RxPermissions.getInstance(activity)
                .request("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(getString(R.string.request_error));
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        onPermissionResult(granted);
                    }

                    // A grant records the flag and goes straight on to downloadAndPlay. A denial
                    // only shows a toast.
                    private void onPermissionResult(boolean granted) {
                        if (granted) {
                            hasStoragePermission = true;
                            downloadAndPlay();
                        } else {
                            ToastUtils.showShort(getString(R.string.reject_permission_write_read_sd));
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Logs the start event with the current mode title, then hands off to the permission request,
     * which drives the rest of the play path.
     */
    @OnClick(R.id.iv_play)
    public void onIvPlayClicked() {
        Map<String, String> map = new HashMap<>();
        // A model outside 1–4 sends the event with an empty map.
        if (currentModel == 1) {
            if (isAdded()) {
                map.put("MassageName", getResources().getString(R.string.luna3_model1_title));
            }

        } else if (currentModel == 2) {
            map.put("MassageName", getResources().getString(R.string.luna3_model2_title));
        } else if (currentModel == 3) {
            map.put("MassageName", getResources().getString(R.string.luna3_model3_title));
        } else if (currentModel == 4) {
            map.put("MassageName", getResources().getString(R.string.luna3_model4_title));
        }
        MobclickAgent.onEvent(activity, "Luna3.Massage.Start", map);

        requestStoragePermission();
    }

    /**
     * Reached only from onAutoComplete after a session video ends. It logs the finish event, opens
     * the selection screen with the mode title and isShow set to true, then finishes the host.
     */
    private void navigateToSelect() {
        Map<String, String> map = new HashMap<>();
        if (currentModel == 1) {
            map.put("MassageName", getResources().getString(R.string.luna3_model1_title));
        } else if (currentModel == 2) {
            map.put("MassageName", getResources().getString(R.string.luna3_model2_title));
        } else if (currentModel == 3) {
            map.put("MassageName", getResources().getString(R.string.luna3_model3_title));
        } else if (currentModel == 4) {
            map.put("MassageName", getResources().getString(R.string.luna3_model4_title));
        }
        MobclickAgent.onEvent(activity, "Luna3.Massage.Finish", map);

        Intent intent = new Intent(activity, Luna3ModelSelectActivity.class);
        if (currentModel == 1) {
            intent.putExtra("title", getResources().getString(R.string.luna3_model1_title));
        } else if (currentModel == 2) {
            intent.putExtra("title", getResources().getString(R.string.luna3_model2_title));
        } else if (currentModel == 3) {
            intent.putExtra("title", getResources().getString(R.string.luna3_model3_title));
        } else if (currentModel == 4) {
            intent.putExtra("title", getResources().getString(R.string.luna3_model4_title));
        }

        intent.putExtra("isShow", true);
        startActivity(intent);
        activity.finish();
    }

    /**
     * The four model handlers each show only their own ripple, set currentModel and reload the
     * looping preview for it.
     */
    @OnClick(R.id.ll_model1)
    public void onLlModel1Clicked() {
        currentModel = 1;
        rippleView1.setVisibility(View.VISIBLE);
        rippleView2.setVisibility(View.INVISIBLE);
        rippleView3.setVisibility(View.INVISIBLE);
        rippleView4.setVisibility(View.INVISIBLE);
        playCurrentModel();
    }

    @OnClick(R.id.ll_model2)
    public void onLlModel2Clicked() {
        currentModel = 2;
        rippleView1.setVisibility(View.INVISIBLE);
        rippleView2.setVisibility(View.VISIBLE);
        rippleView3.setVisibility(View.INVISIBLE);
        rippleView4.setVisibility(View.INVISIBLE);
        playCurrentModel();
    }

    @OnClick(R.id.ll_model3)
    public void onLlModel3Clicked() {
        currentModel = 3;
        rippleView1.setVisibility(View.INVISIBLE);
        rippleView2.setVisibility(View.INVISIBLE);
        rippleView3.setVisibility(View.VISIBLE);
        rippleView4.setVisibility(View.INVISIBLE);
        playCurrentModel();
    }

    @OnClick(R.id.ll_model4)
    public void onLlModel4Clicked() {
        currentModel = 4;
        rippleView1.setVisibility(View.INVISIBLE);
        rippleView2.setVisibility(View.INVISIBLE);
        rippleView3.setVisibility(View.INVISIBLE);
        rippleView4.setVisibility(View.VISIBLE);
        playCurrentModel();
    }

    @OnClick(R.id.iv_stop)
    public void iv_stop() {
        stopPlayback();
    }

    @OnClick(R.id.iv_voice_btn)
    public void iv_voice_btn() {
        setMuted(!muted);
    }

    /**
     * Stores the flag, applies it to the shared GSYVideoManager instance and swaps the icon to
     * match.
     */
    private void setMuted(boolean muted) {
        this.muted = muted;
        GSYVideoManager.instance().setNeedMute(muted);
        if (muted) {
            ImageLoader2.display(activity, R.drawable.icon_voice_no, iv_voice_btn);
        } else {
            ImageLoader2.display(activity, R.drawable.icon_voice_yes, iv_voice_btn);
        }
    }

    @OnClick(R.id.ll_show_essence_hint)
    public void ll_show_essence_hint() {
        showEssenceHint();
    }

    /**
     * 显示精油用法提示
     */
    private void showEssenceHint() {
        // Remembered for the life of this fragment, so the next startPlayback call goes on to
        // play.
        essenceHintShown = true;
        essenceHintDialog = new EssenceGifHintDialog(activity);
        essenceHintDialog.setCanceledOnTouchOutside(false);
        essenceHintDialog.show();
    }

    /**
     * 开始播放本地视频
     */
    private void startPlayback(File file) {
        // If the stored preference is false and the hint has not been shown yet, the first attempt
        // only shows the hint and returns. The user must tap play again, and the second attempt
        // plays because essenceHintShown is now true.
        if (!SPrefUtil.getBoolean(EssenceGifHintDialog.ISESSENCEHINT, false)) {
            if (!essenceHintShown) {
                showEssenceHint();
                return;
            }
        }
        playLocalVideo(file);
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        // Stopping is the same as restoring the preview layout. resetLayout does nothing after a
        // natural end.
        resetLayout();
    }

    /**
     * 切换模式
     */

    private void playCurrentModel() {
        // An out-of-range model gives an empty URL.
        String videoUrl = getCurrentVideoUrl();
        playVideo(videoUrl, true);
    }

    /**
     * 下载视频，然后播放
     */
    public void downloadAndPlay() {
        // Guards direct callers. The permission flow sets this flag before it calls in.
        if (!hasStoragePermission) {
            ToastUtils.showShort(getString(R.string.reject_permission_write_read_sd));
            return;
        }
        // Throws if productModeOptions is null or the list is shorter than currentModel. With
        // model 2 it reads entry 1.
        ProductModeOptionluna3ListEntity.ReturnDataBean.CustomAntiAgingModeBean customAntiAgingModeBean = productModeOptions.getReturnData().getCustomAntiAgingMode().get(currentModel - 1);

        String url = customAntiAgingModeBean.getVideoUrl();
        // Called on every play attempt, whether or not the file already exists.
        MediaFileHelper.getInstance().copyLunaVideo(currentModel, url);
        String size = customAntiAgingModeBean.getVideoSize();
        // The format string takes the mode title first and the size second.
        String hintContent = getResources().getString(R.string.luna3_model_video_download_hint);
        if (currentModel == 1) {
            hintContent = String.format(hintContent, getResources().getString(R.string.luna3_model1_title), size);
        } else if (currentModel == 2) {
            hintContent = String.format(hintContent, getResources().getString(R.string.luna3_model2_title), size);
        } else if (currentModel == 3) {
            hintContent = String.format(hintContent, getResources().getString(R.string.luna3_model3_title), size);
        } else if (currentModel == 4) {
            hintContent = String.format(hintContent, getResources().getString(R.string.luna3_model4_title), size);
        } else {
            // Stops before any dialog or playback when the model is outside 1–4.
            return;
        }
        final String fileName = FileDownloadUtils.generateFileName(url);
        // Only checks whether a file exists at the default save path for the URL. If it does,
        // playback starts; otherwise the user is asked to download.
        if (!isDownloaded(url)) {
            showDownloadDialog(true, hintContent, fileName, url);
        } else {
            startPlayback(getLocalFile(url));
        }
    }

    /**
     * With requiredDownload true, the dialog has a cancel button and a download button. With
     * false, its single button downloads. The dialog cannot be dismissed by back or by touching
     * outside.
     */
    private void showDownloadDialog(boolean requiredDownload, String hintContent, final String fileName, final String url) {
        downloadPromptDialog = new Foreod2Spdialog(activity);
        downloadPromptDialog.setCanceledOnTouchOutside(false);
        downloadPromptDialog.setCancelable(false);
        downloadPromptDialog.setCanceledOnTouchOutside(false);
        if (requiredDownload) {
            downloadPromptDialog.setRightBtnName(getString(R.string.download_video));
            downloadPromptDialog
                    .setBtnName(getString(R.string.download_video_cancel))
                    .setContent(hintContent)
                    .setContent2(getResources().getString(R.string.luna3_model_video_download_hint_line2))
                    .setOnSurePressListener(new SimpleDialogListener() {
                        @Override
                        public void pressLeftBtn() {
                            downloadPromptDialog.dismiss();
                        }

                        @Override
                        public void pressRightBtn() {
                            super.pressRightBtn();
                            downloadPromptDialog.dismiss();
                            startDownload(url, fileName);
                        }
                    });
        } else {
            downloadPromptDialog.setOnlyBtn(true);
            downloadPromptDialog.setBtnName(getString(R.string.download_video));
            downloadPromptDialog.setContent(hintContent);
            downloadPromptDialog.setOnSurePressListener(new SimpleDialogListener() {
                @Override
                public void pressLeftBtn() {
                    downloadPromptDialog.dismiss();
                    startDownload(url, fileName);
                }
            });
        }
        downloadPromptDialog.show();
    }

    /**
     * 展示下载弹出框
     */
    private void showDownloadProgressDialog() {
        // Replaces any progress dialog still showing. While it is up, the play button and the
        // title's back image are hidden; its dismiss listener brings them back.
        if (downloadProgressDialog != null && downloadProgressDialog.isShowing()) {
            downloadProgressDialog.dismiss();
        }
        downloadProgressDialog = new DownloadVideoShareDialog(activity);
        downloadProgressDialog.setCanceledOnTouchOutside(false);
        downloadProgressDialog.setCancelable(false);
        downloadProgressDialog.setCanceledOnTouchOutside(false);
        downloadProgressDialog.setListener(new DownloadVideoShareDialog.DownloadDialogListener() {
            @Override
            public void cancel() {
                // Cancelling pauses the task by the id kept from start().
                if (downloadTask != null)
                    FileDownloader.getImpl().pause(downloadId);
            }
        });
        downloadProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissal happens on completion, error and cancel alike. Every end path pauses
                // the task and restores the play button unless the host is finishing.
                if (downloadTask != null)
                    FileDownloader.getImpl().pause(downloadId);
                if (!activity.isFinishing()) {
                    ivPlay.setVisibility(View.VISIBLE);
                    ((Luna3ModelPlayActivity) activity).setTitleLeftImgIsShow(true);
                }
            }
        });
        downloadProgressDialog.show();
        ivPlay.setVisibility(View.INVISIBLE);
        ((Luna3ModelPlayActivity) activity).setTitleLeftImgIsShow(false);
    }

    /**
     * 开始下载
     */
    private void startDownload(String url, String fileName) {
        // Shows progress before the task is created, so the dialog exists when the first callbacks
        // arrive.
        showDownloadProgressDialog();
        // Uses the same default save path that getLocalFile and isDownloaded check. A finished
        // download is found on the next tap.
        String localPath = FileDownloadUtils.getDefaultSaveFilePath(url);
        downloadTask = FileDownloader.getImpl().create(url)
                .setPath(localPath)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadLargeFileListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Completion does not start playback. It dismisses the dialog after 500
                        // ms, which restores the play button, and the next tap then finds the file
                        // and plays it.
                        RxTimer.timerSubscribe(500, new Action1() {
                            @Override
                            public void call(Object o) {
                                downloadProgressDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Dismissing first also pauses the task and restores the play button. Then
                        // the failure dialog is shown.
                        downloadProgressDialog.dismiss();
                        onDownloadFailed();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        // Converts bytes to a 0–100 percentage; for example, 25 MB of 100 MB gives
                        // 0.25, shown as 25.
                        final float progress = ((float) soFarBytes) / ((float) totalBytes);

                        if (downloadProgressDialog != null) {
                            // Posted through runOnUiThread so the dialog is updated on the UI
                            // thread, whichever thread delivers the callback.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    downloadProgressDialog.setProgress((int) (progress * 100));
                                }
                            });
                        }
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                    }
                });
        // downloadId is kept for the pause calls in the dialog listeners.
        downloadId = downloadTask.start();
    }

    /**
     * 下载失败的处理
     */
    private void onDownloadFailed() {
        // Skips the failure dialog once the fragment is detached, since the dialog needs a live
        // host.
        if (isAdded()) {
            activity.runOnUiThread(() -> showDownloadFailDialog());
        }
    }

    /**
     * 展示下载失败弹窗
     */
    private void showDownloadFailDialog() {
        // Single confirm button, not cancelable by back or by touching outside.
        failDialog = new ForeodSpdialog(activity);
        failDialog.setCanceledOnTouchOutside(false);
        failDialog.setCancelable(false);
        failDialog.setOnlyBtn(true);
        failDialog.setBtnName(getString(R.string.confirm))
                .setOnlyBtn(true)
                .setContent(getString(R.string.luna_video_down_fail))
                .show();
        afterFailDialog();
    }

    private void afterFailDialog() {

    }

    /**
     * 获取本地文件地址
     */
    private String getLocalPath(String movieUrl) {
        // An empty or null URL gives null instead of a path.
        if (TextUtils.isEmpty(movieUrl)) {
            return null;
        }
        return FileDownloadUtils.getDefaultSaveFilePath(movieUrl);
    }

    /**
     * 获取本地文件
     */
    private File getLocalFile(String movieUrl) {
        // The local file path is the default save path that startDownload writes to, and
        // isDownloaded checks that same path.
        String fileId = FileDownloadUtils.getDefaultSaveFilePath(movieUrl);
        // Only builds the File object. Whether it exists is checked by the caller.
        File downFile = new File(fileId);
        return downFile;
    }

    /**
     * 判断是否已经下载本地存在
     */
    private boolean isDownloaded(String movieUrl) {
        // A file at the path is treated as a complete download.
        if (getLocalFile(movieUrl).exists()) {
            return true;
        }
        return false;
    }

    /**
     * Resolves a drawable through the host activity's resources.
     */
    protected Drawable loadDrawable(int drawableId) {
        return activity.getResources().getDrawable(drawableId);
    }

    /**
     * 上传操作记录
     */
    private void uploadUsageRecord(final String useDeviceEvent, final String logPrefix, final String productId) {
        // Fire-and-forget usage upload. Permission errors and the server result are ignored, and
        // playback never waits on it.
        RxPermissions.getInstance(activity)
                .request("android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_NETWORK_STATE")
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        onLocationResult(granted);
                    }

                    private void onLocationResult(boolean granted) {
                        Location location;
                        double longitude;
                        double latitude;
                        // Uses the device location only when the permission is granted and a
                        // location is available. Otherwise the fixed fallback coordinates below
                        // are sent.
                        if (granted) {
                            location = LocationHelper.getInstance(DorrefenApp.getInstance()).getLocation();
                            if (location != null) {
                                longitude = location.getLongitude();
                                latitude = location.getLatitude();
                            } else {
                                longitude = 121.440612;
                                latitude = 31.197638;
                            }
                        } else {
                            longitude = 121.440612;
                            latitude = 31.197638;
                        }
                        // Reads the serial number from the stored device info, so that info must
                        // already be loaded.
                        String sn = UserManager.getInstance().getBleDeviceInfoBean().getSn();
                        // Latitude comes before longitude in the constructor. Both doubles become
                        // strings through concatenation; for example, 12.5 becomes "12.5".
                        RQProductModeUseRecordBean rqProductModeUseRecordBean = new RQProductModeUseRecordBean(sn, latitude + "", longitude + "", bleDevice.getName(), useDeviceEvent, logPrefix, productId);
                        // Every callback is empty, so an upload failure has no visible effect.
                        homeAboutBiz.uploadProductModeRecord(UserManager.getInstance().getToken(), rqProductModeUseRecordBean)
                                .subscribe(new Subscriber<Object>() {
                                    @Override
                                    public void onNext(Object o) {
                                    }

                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                });
                    }
                });
    }

    /*******头部播放视频相关********/
    private boolean essenceHintShown = false;
    /**
     * Duration in milliseconds for both shadow animations, opening in playLocalVideo and closing
     * in resetLayout.
     */
    private int animDuration = 300;                                //动画时间
    /**
     * The dialogs are held as fields so that dismissDialogs, onPause and their own listeners can
     * reach them.
     */
    private Foreod2Spdialog downloadPromptDialog;
    private EssenceGifHintDialog essenceHintDialog;
    private DownloadVideoShareDialog downloadProgressDialog;
    private ForeodSpdialog failDialog;
    /**
     * The task is set by startDownload. The id from start() is what the dialog listeners pass to
     * pause.
     */
    private BaseDownloadTask downloadTask;
    private int downloadId;
    @BindView(R.id.placeholder)
    ImageView placeholder;

    /**
     * Set when a session video ends naturally. From then on resetLayout returns at once, so a
     * later onPause or back press neither restarts the preview nor sends the zero command while
     * the selection screen opens.
     */
    private boolean finished = false;
    /**
     * The 500 ms timer that hides the placeholder after onPrepared. It is cancelled before each
     * video switch so an older timer cannot hide the placeholder for a newer video.
     */
    private Subscription subscription;
    private int shadowOffset;
    @BindView(R.id.bottom_view_shadow)
    View bottom_view_shadow;
    @BindView(R.id.top_view_shadow)
    View top_view_shadow;
    /**
     * Mode data of the running session. It is set in playLocalVideo and read on every ticker run.
     */
    private ProductModeOptionluna3ListEntity.ReturnDataBean.CustomAntiAgingModeBean currentBean;

    /**
     * Used for the player thumbnail and the placeholder. refreshPlaceholder changes it by model.
     */
    private int placeholderRes = R.drawable.vl_video_pre_img;

    /**
     * 播放本地视频
     */
    private void playLocalVideo(File videoFile) {
        // playing is set before playVideo, so onPrepared unmutes the session video and shows the
        // voice button. The content layout is hidden while the session runs.
        if (subscription != null) subscription.unsubscribe();
        placeholder.setVisibility(View.VISIBLE);
        playing = true;
        ((Luna3ModelPlayActivity) activity).setTitleColorAndText(false);
        rl_content.setVisibility(View.INVISIBLE);
        String url = Uri.fromFile(videoFile).toString();
        playVideo(url, false);
        // Slides the top shadow up and the bottom shadow down by half of shadowOffset each.
        ObjectAnimator topAnimator = ObjectAnimator.ofFloat(top_view_shadow, "translationY", -(shadowOffset / 2));
        ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(bottom_view_shadow, "translationY", shadowOffset / 2);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(topAnimator, bottomAnimator);
        animatorSet.setDuration(animDuration);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();

        // currentBean must be set before handler.post, because the ticker reads it. The run-mode
        // command goes out before the first tick.
        currentBean = productModeOptions.getReturnData().getCustomAntiAgingMode().get(currentModel - 1);
        sendRunModeCommand(currentBean);
        // Resetting here makes each session count from 1 again.
        elapsedSeconds = 0;
        handler.post(timerRunnable);
        // The event name and the "2" prefix are passed through to the record unchanged, along with
        // the mode id as a string.
        uploadUsageRecord("customAntiAging", "2", currentBean.getId() + "");
    }

    /**
     * 停止播放后的布局恢复
     */
    public void resetLayout() {
        // After a natural end, nothing is undone, because the screen is already moving to the
        // selection activity.
        if (finished) {
            return;
        }

        if (subscription != null) subscription.unsubscribe();

        placeholder.setVisibility(View.VISIBLE);
        // playing is cleared before the preview reloads, so onPrepared mutes it and keeps the
        // voice button hidden.
        playing = false;
        playCurrentModel();
        handler.removeCallbacks(timerRunnable);

        // Sent after the ticker is removed, so no late extra command follows it.
        sendZeroCommand();

        ((Luna3ModelPlayActivity) activity).setTitleColorAndText(true);
        // Returns both shadows to their resting position. The content and voice-button visibility
        // change only once the animation ends.
        ObjectAnimator topAnimator = ObjectAnimator.ofFloat(top_view_shadow, "translationY", 0);
        ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(bottom_view_shadow, "translationY", 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(topAnimator, bottomAnimator);
        animatorSet.setDuration(animDuration);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The host may be finishing and the views unbound by the time the animation ends,
                // so each view is checked first.
                if (activity.isFinishing()) return;
                if (iv_voice_btn != null) iv_voice_btn.setVisibility(View.INVISIBLE);
                if (rl_content != null) rl_content.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * Maps model 1–4 to its preview URI. Any other value returns an empty string.
     */
    private String getCurrentVideoUrl() {
        String videoUrl = "";
        if (currentModel == 1) {
            videoUrl = videoUrl1;
        } else if (currentModel == 2) {
            videoUrl = videoUrl2;
        } else if (currentModel == 3) {
            videoUrl = videoUrl3;
        } else if (currentModel == 4) {
            videoUrl = videoUrl4;
        }
        return videoUrl;
    }

    /**
     * A null bean sends nothing.
     */
    private void sendRunModeCommand(ProductModeOptionluna3ListEntity.ReturnDataBean.CustomAntiAgingModeBean customAntiAgingModeBean) {
        if (customAntiAgingModeBean != null) {
            List<Integer> customRunModeList = buildRunModeList(customAntiAgingModeBean.getCustomRunModeList());
            if (customRunModeList.size() > 0) {
                sendRunModeList(customRunModeList);
            }
        }
    }

    /**
     * Builds [4, n] followed by six values per segment: run mode, total time, high speed, low
     * speed, high time, low time. Two segments give 2 + 12 = 14 ints, and an empty list gives [4,
     * 0]. Any field that is not a decimal integer makes parseInt throw.
     */
    private List<Integer> buildRunModeList(List<ProductModeOptionluna3ListEntity.ReturnDataBean.CustomAntiAgingModeBean.CustomRunModeListBean> customRunModeList) {
        List<Integer> result = new ArrayList<>();
        result.add(4);
        result.add(customRunModeList.size());
        for (ProductModeOptionluna3ListEntity.ReturnDataBean.CustomAntiAgingModeBean.CustomRunModeListBean customRunModeListBean : customRunModeList) {
            result.add(Integer.parseInt(customRunModeListBean.getRunMode()));
            result.add(Integer.parseInt(customRunModeListBean.getTotalTime()));
            result.add(Integer.parseInt(customRunModeListBean.getHighSpeed()));
            result.add(Integer.parseInt(customRunModeListBean.getLowSpeed()));
            result.add(Integer.parseInt(customRunModeListBean.getHighTime()));
            result.add(Integer.parseInt(customRunModeListBean.getLowTime()));
        }
        return result;
    }

    /**
     * Queued write of the encoded list to the given service and characteristic. Both callbacks are
     * empty, so a write failure is not reported anywhere.
     */
    private void sendRunModeList(List<Integer> result) {
        byte[] bytes = BleCommands.buildRawDataCommand(result);
        BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a00-0000-1000-8000-00805f9b34fb", bytes, false, new BleWriteCallback() {
            @Override
            public void onWriteFailure(BleException exception) {

            }

            @Override
            public void onWriteSuccess(int current, int total, byte[] bits) {

            }
        });
    }

    /**
     * Written to the same characteristic as the zero command, one command per listed second.
     */
    private void sendFourCommand() {
        byte[] bytes = BleCommands.buildFourCommand();
        BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a0a-0000-1000-8000-00805f9b34fb", bytes, new BleWriteCallback() {
            @Override
            public void onWriteFailure(BleException exception) {

            }

            @Override
            public void onWriteSuccess(int current, int total, byte[] bits) {

            }
        });
    }

    /**
     * Public so the host can stop the device too. Inside this fragment it is sent from
     * resetLayout.
     */
    public void sendZeroCommand() {
        byte[] bytes = BleCommands.buildZeroCommand();
        BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "00000a0a-0000-1000-8000-00805f9b34fb", bytes, new BleWriteCallback() {
            @Override
            public void onWriteFailure(BleException exception) {

            }

            @Override
            public void onWriteSuccess(int current, int total, byte[] bits) {

            }
        });
    }

    /**
     * Rebuilds the whole player setup on every call: a new orientation helper with rotation off, a
     * thumbnail from placeholderRes and raw playback enabled so android.resource URIs resolve.
     * isLoop separates the looping preview from a one-shot session video.
     */
    private void playVideo(String url, boolean isLoop) {
        videoView.setPlayTag(url);
        videoView.setPlayPosition(0);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(activity, videoView);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        ImageView thumbImageView = new ImageView(activity);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader2.display(activity, placeholderRes, thumbImageView);

        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        GSYVideoManager.instance().enableRawPlay(activity.getApplicationContext());
        new GSYVideoOptionBuilder().setThumbImageView(thumbImageView).setIsTouchWiget(true).setRotateViewAuto(false).setLockLand(false).setAutoFullWithSize(true).setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setMapHeadData(header)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Ignores a late prepare once the host is finishing.
                        if (activity.isFinishing()) return;
                        // Hides the placeholder 500 ms after the video is prepared. The
                        // subscription is kept so the next switch can cancel it.
                        subscription = RxTimer.timerSubscribe(500, o -> hidePlaceholder(o));
                        LogUtils2.log("test:onPrepared-updateVoiceBtnStatus-" + playing);
                        // Mutes previews and unmutes session videos, keeping the icon in step with
                        // the state.
                        setMuted(!playing);
                        super.onPrepared(url, objects);
                    }

                    private void hidePlaceholder(Object o) {
                        if (placeholder != null)
                            placeholder.setVisibility(View.INVISIBLE);
                        // The voice button appears only for a session video.
                        if (playing && iv_voice_btn != null)
                            iv_voice_btn.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        // Looping previews are ignored here. Only a session video ending leads to
                        // the selection screen, and finished is set first so resetLayout becomes a
                        // no-op.
                        super.onAutoComplete(url, objects);
                        if (playing) {
                            finished = true;
                            placeholder.setVisibility(View.INVISIBLE);
                            videoView.setVisibility(View.INVISIBLE);
                            navigateToSelect();
                        }
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Returns the helper to portrait when leaving fullscreen.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // While the screen is locked, automatic rotation stays off.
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

        // Preview calls loop, while a session video plays once so onAutoComplete can fire.
        videoView.setLooping(isLoop);

        videoView.startPlayLogic();
    }

    /**
     * Picks the still image for the current model; model 4 reuses the default image. The
     * placeholder is shown until the next onPrepared timer hides it.
     */
    private void refreshPlaceholder() {
        if (currentModel == 1) placeholderRes = R.drawable.yb_video_pre_img;
        else if (currentModel == 2) placeholderRes = R.drawable.cb_video_pre_img;
        else if (currentModel == 3) placeholderRes = R.drawable.jb_video_pre_img;
        else if (currentModel == 4) placeholderRes = R.drawable.vl_video_pre_img;
        ImageLoader2.display(activity, placeholderRes, placeholder);
        placeholder.setVisibility(View.VISIBLE);
    }
}
