/*
 * Plays a video named by the "url" intent extra, downloading it first to the default save path
 * when no local copy exists. loadVideo chooses between playLocalFile and downloadVideo. The
 * download shows a progress dialog, and on completion hands the saved file to the same local path,
 * which waits 500 ms and then configures the shared GSY player in startPlayback. Player callbacks
 * set isPrepared, feed position and duration into the remaining-time label, and finish the screen
 * when the video ends. A play/pause and mute overlay fades in on taps and hides after five seconds
 * through a replaceable Rx timer; isPrepared gates it, and onDestroy releases the player, timers,
 * animations and dialogs.
 */
package com.dorrefen.foreoasianapp.activitys.bear;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceTopEnter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.NormalDialog;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.ViewUtilsKt;
import com.dorrefen.foreoasianapp.utils.ImageLoader2;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.utils.RxTimer;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.dialog.DownloadVideoShareDialog;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import app.ble.command.BleCommands;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import com.flyco.dialog.listener.OnBtnClickL;

import download.manager.DownloadManager;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import rx.functions.Action1;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class VideoBearPlayActivity extends BaseActivity {
    /**
     * Id returned by downloadTask.start(); the dialog handlers use it to pause the download.
     */
    private int taskId;
    /**
     * Stays null unless downloadVideo ran, so the dialog handlers only pause or prompt when a
     * download was started.
     */
    private BaseDownloadTask downloadTask;
    private ForeodSpdialog errorDialog;

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    @BindView(R.id.video_player)
    EmptyDorrefenBearControlVideo videoPlayer;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.iv_video_stop)
    ImageView iv_video_stop;
    @BindView(R.id.rl_play_icon)
    RelativeLayout rl_play_icon;
    @BindView(R.id.iv_voice_btn)
    ImageView ivVoiceBtn;
    @BindView(R.id.thumb)
    RelativeLayout thumb;
    @BindView(R.id.thumbImage)
    ImageView thumbImage;
    @BindView(R.id.tv_time)
    TextView tv_time;

    private TopBarManager topBar;
    private OrientationUtils orientationUtils;
    private String deviceName;
    /**
     * Set in onPrepared and never cleared here; until then toggleControls returns at once, so taps
     * and onResume change nothing before playback is ready.
     */
    private boolean isPrepared;
    /**
     * Latest values from the progress listener, passed on to updateTimeText in milliseconds.
     */
    private int duration, currentPosition;
    /**
     * Pending five-second auto-hide of the control overlay; each toggleControls call cancels and
     * replaces it.
     */
    private Subscription timerSubscription;
    /**
     * Delayed playback start, set by both playLocalFile and the download completion callback;
     * onDestroy unsubscribes it so it cannot fire after the screen is gone.
     */
    private Subscription playSubscription;
    AlphaAnimation iconFadeIn = null;
    AlphaAnimation iconFadeOut = null;
    private boolean controlsVisible = true;

    private NormalDialog exitDialog;
    private DownloadVideoShareDialog shareDialog;
    private boolean isMuted=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bear_video_play);
        // Binding has to run before initTopBar and loadVideo, because loadVideo's loadCover writes
        // to the bound thumbImage and thumb views.
        unbinder = ButterKnife.bind(this);
        initTopBar();
        loadVideo();

        // A content tap passes false, which flips the overlay between shown and hidden instead of
        // forcing it visible.
        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleControls(false);
            }
        });
    }

    private void initExtras() {

    }

    private void initBackHandlers() {

    }

    private void loadVideo() {
        Intent extras = getIntent();
        String videoUrl = extras.getStringExtra("url");
        // deviceName picks both the cover image and the player thumbnail drawable.
        deviceName=extras.getStringExtra("deviceName");
        if (!TextUtils.isEmpty(videoUrl)) {
            loadCover();
            // createPath yields the same default save path that downloadVideo writes to, so a
            // finished download is found here on a later visit and plays without downloading
            // again.
            String path = createPath(videoUrl);
            File file = new File(path);
            if (file.exists()) {
                playLocalFile(file);
            } else {
                downloadVideo(videoUrl);
            }
        } else {
            // With no URL there is nothing to play, so the screen shows a toast and closes.
            ToastUtils.showShort("未获取到视频链接");
            finish();
        }
    }

    private void playLocalFile(File file) {
        GSYVideoManager.releaseAllVideos();
        // Playback starts 500 ms after the shared manager is released; the subscription is kept so
        // onDestroy can cancel it.
        playSubscription = RxTimer.timerSubscribe(500L, (o) -> playAfterDelay(file, o));
    }

    private void playAfterDelay(File file, Object aLong) {
        startPlayback(Uri.fromFile(file).toString(), false);
    }

    private File localFile(String url) {
        String absolutePath = DownloadManager.computeTaskId(url);
        return new File(absolutePath);
    }

    private void initTopBar() {
        final View topBarView = findViewById(R.id.head);
        topBar = new TopBarManager(activity, topBarView);
        topBar.setLeftBackIcon(true, (view) -> onTopBarBack(view));
        topBar.setTitleStyled(true, "", getResources().getColor(R.color.home_pink));
        topBar.setLeftBackBlack();
    }

    private void onTopBarBack(View view) {
        onBackPressed();
    }

    public void setTitleLeftImgIsShow(boolean show) {
        if (show) {
            topBar.getLeftButton().setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's layout space while it is hidden during
            // a download.
            topBar.getLeftButton().setVisibility(View.INVISIBLE);
        }

    }

    /**
     * @return local file path for the video, or null if the url is empty
     */
    public String createPath(String videoUrl) {

        if (TextUtils.isEmpty(videoUrl)) {
            return null;
        }
        return FileDownloadUtils.getDefaultSaveFilePath(videoUrl);

    }

    private void startPlayback(String source, boolean playOnce) {
        // Closes the download exit prompt if it is still open when playback begins.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        // A new OrientationUtils is made for each playback and starts disabled, so the screen does
        // not auto-rotate; the lock listener below switches it.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        orientationUtils.setEnable(false);

        // Thumbnail shown before the first frame: mini devices get their own drawable, while exact
        // and unrecognised devices share the default one.
        ImageView imageView = new ImageView(VideoBearPlayActivity.this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (BleCommands.isBearExact(deviceName)) {
            imageView.setImageResource(R.drawable.bear_first_zzz);
        } else if (BleCommands.isBearMini(deviceName)) {
            imageView.setImageResource(R.drawable.bear_mini_first_zzz);
        } else {
            imageView.setImageResource(R.drawable.bear_first_zzz);
        }

        // Fixed request headers sent along with the URL through setMapHeadData.
        Map<String, String> headers = new HashMap<>();
        headers.put("ee", "33");

        GSYVideoManager.instance().enableRawPlay(getApplicationContext());

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(source)
                .setMapHeadData(headers)
                .setCacheWithPlay(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        // the play controls only react once playback is prepared
                        isPrepared = true;
                        // After 500 ms: if the app is no longer in the foreground, playback is
                        // paused and the cover is shown again. Otherwise the cover is hidden.
                        RxTimer.timerSubscribe(500L, o -> {
                            checkBackground(o);
                        });
                        // The first overlay call that gets past the isPrepared check.
                        toggleControls(true);
                    }

                    private void checkBackground(Object object) {
                        if (isApplicationBroughtToBackground(activity)) {
                            GSYVideoManager.onPause();
                            loadCover();
                        } else {
                            if (thumb.getVisibility() == View.VISIBLE) {
                                thumb.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // Looping is off, so reaching the end closes the activity.
                        onPlayComplete();
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                        if (orientationUtils != null) {
                            // Returns the layout to portrait when fullscreen ends.
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            // Locking the player disables orientation handling and unlocking
                            // enables it again.
                            orientationUtils.setEnable(!lock);
                        }
                    }
                }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
                LogUtils2.log(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
                // The label appears with the first progress tick and shows remaining time, not
                // elapsed time.
                tv_time.setVisibility(View.VISIBLE);
                VideoBearPlayActivity.this.currentPosition = currentPosition;
                VideoBearPlayActivity.this.duration = duration;
                updateTimeText(currentPosition, duration);

            }
        }).build(videoPlayer);

        GSYVideoType.setShowType(4);
        // startPlayback's only caller passes false, so the video plays once and onAutoComplete
        // then finishes the screen.
        videoPlayer.setLooping(playOnce);

        videoPlayer.startPlayLogic();
    }

    /** Shows the remaining time as mm:ss. */
    private void updateTimeText(int currentPosition, int duration) {
        // Example: duration 125000 and position 20000 give r = 105.0, so min = 1 and sec = 45,
        // shown as "01:45".
        double r = (duration - currentPosition) / 1000.0;
        int min = (int) (r / 60);
        // r is cast to int before the modulo, so sec is whole seconds; minutes above 99 print all
        // their digits.
        int sec = (int) r % 60;
        // Single-digit values get a leading zero.
        String minStr = String.valueOf(min).length() == 1 ? "0" + min : String.valueOf(min);
        String secStr = String.valueOf(sec).length() == 1 ? "0" + sec : String.valueOf(sec);
        tv_time.setText(minStr + ":" + secStr);

    }


    private void onPlayComplete() {
        activity.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        toggleControls(true);
        if (iv_video_stop != null) {
            // Keeps the button icon in step with the player: state 5 shows the play icon, and
            // every other state shows the stop icon.
            if (videoPlayer.getCurrentState() == 5) {
                iv_video_stop.setImageResource(R.drawable.icon_video_play);
            } else {
                iv_video_stop.setImageResource(R.drawable.icon_stop);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground pauses playback; onResume does not restart it, so the user
        // resumes with the button.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timers and animations below keeps hidePlayIcon and delayed playback from
        // touching views after destruction.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        dismissDialogs();
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        if (playSubscription != null) {
            playSubscription.unsubscribe();
        }
        if (iconFadeIn != null)
            iconFadeIn.cancel();
        if (iconFadeOut != null)
            iconFadeOut.cancel();

        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        super.onDestroy();
    }

    private void dismissDialogs() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    @OnClick(R.id.iv_video_stop)
    public void iv_video_stop() {
        // In state 5 a tap resumes playback, first hiding the cover in case checkBackground showed
        // it; otherwise it pauses. Either way the overlay is shown again and its hide timer
        // restarts.
        if (videoPlayer.getCurrentState() == 5) {
            if (thumb.getVisibility() == View.VISIBLE) {
                thumb.setVisibility(View.GONE);
            }
            GSYVideoManager.onResume();
            iv_video_stop.setImageResource(R.drawable.icon_stop);
        } else {
            GSYVideoManager.onPause();
            iv_video_stop.setImageResource(R.drawable.icon_video_play);
        }
        toggleControls(true);
    }

    @OnClick(R.id.iv_voice_btn)
    public void iv_voice_btn() {
        // Flips the flag; setMuted applies it to the manager and swaps the icon.
        setMuted(!isMuted);
        toggleControls(true);
    }

    private void setMuted(boolean muted){
        this.isMuted = muted;
        // Mute is set on the shared GSYVideoManager instance, not on this view alone.
        GSYVideoManager.instance().setNeedMute(muted);
        if(muted){
            ivVoiceBtn.setImageResource(R.drawable.icon_play_volume);
        } else {
            ivVoiceBtn.setImageResource(R.drawable.icon_voice_yes);
        }
    }

    private void showDownloadDialog() {
        // Only one progress dialog is kept: an open one is dismissed before the field is replaced.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        shareDialog = new DownloadVideoShareDialog(activity);
        shareDialog.setCanceledOnTouchOutside(false);
        // Not cancelable, so the dialog stays until it is dismissed in code or through its own
        // cancel action.
        shareDialog.setCancelable(false);
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.setListener(new DownloadVideoShareDialog.DownloadDialogListener() {
            @Override
            public void cancel() {
                // Cancel pauses the download and then asks for confirmation; without a task
                // nothing happens.
                if (downloadTask != null) {
                    FileDownloader.getImpl().pause(taskId);
                    exitDialog = new NormalDialog(activity);
                    exitDialog.isTitleShow(false)
                            .bgColor(Color.parseColor("#f1f2f4"))
                            .cornerRadius(15)
                            .content("视频正在下载，确定要退出吗?")
                            .contentGravity(Gravity.CENTER)
                            .contentTextColor(Color.parseColor("#000000"))
                            .dividerColor(Color.parseColor("#33000000"))
                            .btnTextSize(15.5f, 15.5f)
                            .btnText("取消", "确定")
                            .btnTextColor(Color.parseColor("#107ff2"), Color.parseColor("#107ff2"))
                            .btnPressColor(Color.parseColor("#f1f2f4"))
                            .widthScale(0.7f)
                            .showAnim(new BounceTopEnter());
                    exitDialog.setCanceledOnTouchOutside(false);
                    exitDialog.setCancelable(false);
                    exitDialog.setCanceledOnTouchOutside(false);
                    exitDialog.setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    // Left button: closes the prompt and calls loadVideo again,
                                    // which repeats the file check and, if the file is still
                                    // absent, starts downloadVideo with a new progress dialog.
                                    exitDialog.dismiss();
                                    loadVideo();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    // Right button leaves through onBackPressed, and onDestroy
                                    // releases the rest.
                                    exitDialog.dismiss();
                                    onBackPressed();
                                }
                            });
                    // No prompt is shown while the activity is already finishing.
                    if (!activity.isFinishing())
                        exitDialog.show();
                }
            }
        });
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Any dismissal pauses the download by taskId and shows the back button again.
                if (downloadTask != null)
                    FileDownloader.getImpl().pause(taskId);
                if (!activity.isFinishing()) {
                    ((VideoBearPlayActivity) activity).setTitleLeftImgIsShow(true);
                }
            }
        });
        shareDialog.show();
        ((VideoBearPlayActivity) activity).setTitleLeftImgIsShow(false);
    }

    private void downloadVideo(String url) {
        // The dialog is created before the task, so progress callbacks find shareDialog already
        // set.
        showDownloadDialog();
        final String path = FileDownloadUtils.getDefaultSaveFilePath(url);

        downloadTask = FileDownloader.getImpl().create(url)
                .setPath(path)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadLargeFileListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        // Fraction of bytes received, e.g. 3 MB of 12 MB gives 0.25, shown as 25;
                        // a totalBytes of 0 gives NaN or infinity from float division, not an
                        // exception.
                        float showingProgress = (float) soFarBytes / totalBytes;
                        if (shareDialog != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // runOnUiThread makes sure setProgress runs on the UI thread.
                                    shareDialog.setProgress((int) (showingProgress * 100));
                                }
                            });
                        }
                    }

                    @Override
                    protected void completed(final BaseDownloadTask task) {
                        // Waits 500 ms before closing the dialog and passing the file to
                        // playLocalFile, which waits another 500 ms, so playback starts about a
                        // second after completion.
                        playSubscription = RxTimer.timerSubscribe(500L, new Action1() {
                            @Override
                            public void call(Object o) {
                                shareDialog.dismiss();
                                playLocalFile(new File(task.getTargetFilePath()));
                            }
                        });

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On error the progress dialog closes and onDownloadFailed shows the error
                        // dialog on the UI thread.
                        shareDialog.dismiss();
                        onDownloadFailed();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                });
        taskId = downloadTask.start();
    }

    private void onDownloadFailed() {
        activity.runOnUiThread(() -> showDownloadErrorDialog());

    }

    private void showDownloadErrorDialog() {
        errorDialog = new ForeodSpdialog(activity);
        errorDialog.setCanceledOnTouchOutside(false);
        errorDialog.setCancelable(false);
        errorDialog.setOnlyBtn(true);
        errorDialog.setBtnName(getString(R.string.confirm)).setOnlyBtn(true)
                .setContent(getString(R.string.luna_video_down_fail))
                .show();

        // Any dismissal of the error dialog finishes the activity.
        errorDialog.setOnDismissListener((dialog) -> onErrorDismissed(dialog));
        initBackHandlers();
    }

    private void onErrorDismissed(DialogInterface dialog) {
        finish();
    }

    /**
     * Fades the play controls in (or toggles them when visible is false)
     * and schedules them to hide again after five seconds.
     */
    private void toggleControls(boolean visible) {
        // Before onPrepared sets isPrepared, every call is ignored.
        if (!isPrepared) {
            return;
        }
        // Cancelling the old hide timer and both animations restarts the five-second countdown
        // from the latest call.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        if (iconFadeIn != null) {
            iconFadeIn.cancel();
        }
        if (iconFadeOut != null) {
            iconFadeOut.cancel();
        }
        // true fades from the current level (1 if shown, 0 if hidden) up to 1; false toggles,
        // fading a shown overlay 1 to 0 and a hidden one 0 to 1.
        if (visible) {
            iconFadeIn = new AlphaAnimation(rl_play_icon.getVisibility() == View.VISIBLE ? 1 : 0, 1);
            iconFadeIn.setDuration(1000);
        } else {
            if (rl_play_icon.getVisibility() == View.VISIBLE) {
                iconFadeIn = new AlphaAnimation(1, 0);
                iconFadeIn.setDuration(1000);
            } else {
                iconFadeIn = new AlphaAnimation(0, 1);
                iconFadeIn.setDuration(1000);
            }
        }
        iconFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_play_icon.startAnimation(iconFadeIn);
        if (visible) {
            rl_play_icon.setVisibility(View.VISIBLE);
        } else {
            // The animation changes only the drawn alpha, so this line sets the actual visibility
            // that later calls read.
            rl_play_icon.setVisibility(rl_play_icon.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        }
        // After 5000 ms, hidePlayIcon fades the overlay out if it is still visible.
        timerSubscription = RxTimer.timerSubscribe(5000L, (o) -> hidePlayIcon(o));
    }

    private void hidePlayIcon(Object o) {
        // An overlay that a tap has already hidden needs no fade-out.
        if (rl_play_icon.getVisibility() == View.VISIBLE) {
            iconFadeOut = new AlphaAnimation(1, 0);
            iconFadeOut.setDuration(1000);
            iconFadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    iconFadeIn.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            rl_play_icon.startAnimation(iconFadeOut);
            // Visibility becomes INVISIBLE at once; the fade only affects how the change is drawn.
            rl_play_icon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the same device-to-drawable choice as the player thumbnail in startPlayback.
     */
    private void loadCover() {
        if (BleCommands.isBearExact(deviceName)) {
            loadCoverImage(R.drawable.bear_first_zzz);
        } else if (BleCommands.isBearMini(deviceName)) {
            loadCoverImage(R.drawable.bear_mini_first_zzz);
        } else {
            loadCoverImage(R.drawable.bear_first_zzz);
        }

    }

    public void loadCoverImage(int drawable) {
        ImageLoader2.display(activity, drawable, thumbImage);
        // Showing thumb covers the player with the still image; checkBackground and the stop
        // button hide it again.
        thumb.setVisibility(View.VISIBLE);
    }


    /**
     * Returns true only when this app's process is no longer in the foreground.
     */
    public static boolean isApplicationBroughtToBackground(final Context context) {
        return !ViewUtilsKt.isRunningForeground(context);
    }
}
