/*
 * Plays a locally downloaded instruction video for the mask passed in the intent as JSON, while
 * keeping a Bluetooth device in step and watching its connection. onCreate decodes the mask,
 * resolves the cached video file, picks one of two layout video views by EAN and starts playback
 * through the GSY player. Once the player is prepared, a one-second poller shows the content block
 * when playback passes the mask's use-again second. Every exit path (close, do again, finish,
 * video end or any pause) writes mode 0 to the device and releases playback. RxBus events and the
 * base activity's Bluetooth callbacks switch the screen between a normal state and a disconnected
 * state with an animated GIF.
 */
package com.dorrefen.foreoasianapp.activitys.homepage;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.SkinCareBinding;

import app.listener.SimpleDialogListener;

import app.ble.command.BleCommands;

import com.dorrefen.bleforeo.callback.BleWriteCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrefen.bleforeo.data.BleDevice;
import com.dorrefen.bleforeo.exception.BleException;
import com.dorrefen.foreoasianapp.AppConstants;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.app.ActivityStack;
import com.dorrefen.foreoasianapp.base.rxevent.RxBus;
import com.dorrefen.foreoasianapp.bean.ChangeEvent;
import com.dorrefen.foreoasianapp.bean.MaskBean;
import com.dorrefen.foreoasianapp.bean.UserManager;
import com.dorrefen.foreoasianapp.helper.BleManager;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.dialog.ForeodSpdialog;
import com.dorrefen.foreoasianapp.widget.video.EmptyDorrefenControlVideo;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.umeng.analytics.MobclickAgent;

import download.manager.DownloadManager;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.Subscriber;
import rx.Subscription;

public class SkinCareActivity extends BaseActivity {

    private static final String LOG_TAG = SkinCareActivity.class.getSimpleName();
    private SkinCareBinding binding;
    public ForeodSpdialog foreodSpdialog;

    private TextView tvMaskName;
    private TextView tvEsName;
    private ImageView coverImage;

    /**
     * Set only in onPrepared; it gates the player release in releasePlayback and the fullscreen
     * handling in onConfigurationChanged, so neither acts on a player that never finished
     * preparing.
     */
    private boolean videoPrepared;
    /**
     * One of the two layout video views, chosen in onCreate; playback setup, the progress poller
     * and getActivePlayer all go through it.
     */
    private EmptyDorrefenControlVideo activeVideoView;
    private EmptyDorrefenControlVideo primaryVideoView;
    private EmptyDorrefenControlVideo secondaryVideoView;
    private OrientationUtils orientationUtils;


    private Handler handler = new Handler();
    private String maskBeanJson;
    private String videoUri;

    private Subscription subscription;
    private BleDevice bleDevice;
    /**
     * True from onPause until onResume; onConfigurationChanged does nothing while it is set.
     */
    private boolean paused;

    /**
     * Mirrors the sound checkbox; its start value is read from the SOUND preference, defaulting to
     * true.
     */
    boolean soundOn = true;
    private GifImageView ivMissConnect;
    private String ean;
    private MaskBean maskBean;
    private GifDrawable missConnectDrawable;

    /**
     * Runs once a second while scheduled: it is posted in onPrepared, reposts itself each time and
     * stops only when onPause or releasePlayback removes it.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The position is in milliseconds and integer division truncates, e.g. 30999 ms gives
            // 30.
            int currentSecond = activeVideoView.getCurrentPositionWhenPlaying() / 1000;
            if (isPastUseAgainTime(currentSecond)){
                binding.llContent.setVisibility(View.VISIBLE);
            } else {
                binding.llContent.setVisibility(View.INVISIBLE);
            }
            handler.postDelayed(progressRunnable, 1000);
        }
    };

    /**
     * With no EAN the result is always false. Otherwise the mask's use-again time is parsed as
     * whole seconds, and a non-numeric value makes parseInt throw. Example: a use-again time of
     * "30" shows the content at 31 s but not at 30 s, because the test is strictly greater.
     */
    private boolean isPastUseAgainTime(int currentSecond) {
        if (StringUtils.isNotEmpty(ean)) {
            int showSecond = Integer.parseInt(maskBean.getUseAgainTime());
            LogUtils2.debug(LOG_TAG, "currentSecond;" + currentSecond + "  showSecond:" + showSecond);
            return currentSecond > showSecond;
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // The device is captured once here and used for every later startMode write.
        bleDevice = BleManager.getInstance().getCurrentDevice();
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_skin_care);
        // The subscription is dropped in releasePlayback, which onDestroy also calls, so it ends
        // even when onCreate stops early below.
        subscription = RxBus.subscribe(ChangeEvent.class).subscribe(changeScareSubscriber);
        maskBeanJson = getIntent().getStringExtra("maskBean");

        // Without the serialized mask there is nothing to play, so the screen toasts and closes.
        if (StringUtils.isNotEmpty(maskBeanJson)) {
            maskBean = new Gson().fromJson(maskBeanJson, MaskBean.class);
        } else {
            ToastUtils.showShort(getString(R.string.data_trans_fail));
            finish();
            return;
        }

        tvMaskName = findViewById(R.id.tv_mask_name);
        tvEsName = findViewById(R.id.tv_es_name);
        ivMissConnect = findViewById(R.id.iv_miss_connect);
        // The cast requires the layout to give this view a GIF drawable; startGIF and stopGIF
        // reuse this one instance.
        missConnectDrawable = (GifDrawable) ivMissConnect.getDrawable();

        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        tvMaskName.setText("" + maskBean.getName());
        tvEsName.setText(""+maskBean.getEnName());
        prepareVideoSource();
        // prepareVideoSource calls finish() without returning a result, so this check is what
        // stops setup when the video file is missing.
        if (isFinishing()) {
            return;
        }
        primaryVideoView = binding.videoFirst;
        secondaryVideoView = binding.videoSecond;

        String ean = maskBean.getEan();
        // EANs in this fixed set play in the second video view and all others in the first; the
        // unused view is set to GONE so only one player takes space.
        if ("7350092138659".equals(ean) ||
                "7350092138666".equals(ean) ||
                "7350092138819".equals(ean) ||
                "7350092138802".equals(ean) ||
                "7350092138833".equals(ean) ||
                "7350092138826".equals(ean) ||
                "7350092138840".equals(ean) ||
                "7350092139366".equals(ean)) {
            activeVideoView = secondaryVideoView;
            primaryVideoView.setVisibility(View.GONE);
        } else {
            activeVideoView = primaryVideoView;
            secondaryVideoView.setVisibility(View.GONE);
        }

        activeVideoView.setVisibility(View.VISIBLE);
        // Plays once without looping; the end of the video leads to the ending page through
        // onAutoComplete.
        playVideo(videoUri, false);

        //--- 开关下面的声音部分
        soundOn = SPrefUtil.getBoolean("SOUND", true);
        binding.cbSelect.setChecked(soundOn);
        GSYVideoManager.instance().setNeedMute(!soundOn);

        // Each toggle changes mute at once and records an analytics event with On or Off; the new
        // state is not saved to the preference here.
        binding.cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            GSYVideoManager.instance().setNeedMute(!isChecked);
            soundOn = isChecked;
            Map<String, String> map = new HashMap<>();
            if (soundOn) {
                map.put("OnOrOff", "On");
            } else {
                map.put("OnOrOff", "Off");
            }
            MobclickAgent.onEvent(activity, "UfoUsing.SwitchAudio", map);
        });
    }

    /**
     * Sets videoUri only from a local copy. If the download URL is empty, or no file exists at the
     * path computed from it, the screen toasts and finishes and videoUri stays null.
     */
    private void prepareVideoSource() {
        //获取sku和videourl
        ean = maskBean.getEan();
        String videoDownloadUrl = maskBean.getVideoDownloadUrl();
        if (!TextUtils.isEmpty(videoDownloadUrl)) {
            if (isVideoDownloaded(videoDownloadUrl)) {
                videoUri = Uri.fromFile(getCachedVideoFile(videoDownloadUrl)).toString();
            } else {
                ToastUtils.showShort("面膜使用视频未下载，请下载后再继续使用");
                finish();
            }
        } else {
            ToastUtils.showShort("视频下载链接为空");
            finish();
        }
    }

    /**
     * Null or empty input yields null and is never passed to FileDownloadUtils.md5.
     */
    private String digestString(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        return FileDownloadUtils.md5(string);
    }


    /**
     * The path is whatever DownloadManager.computeTaskId returns for the URL; isVideoDownloaded
     * and prepareVideoSource both use this method, so they check and play the same file.
     */
    private File getCachedVideoFile(String videoUrl) {
        String filePath = DownloadManager.computeTaskId(videoUrl);
        return new File(filePath);
    }


    /**
     * Only the file's existence is checked, not its size or contents.
     */
    private boolean isVideoDownloaded(String videoUrl) {
        File file = getCachedVideoFile(videoUrl);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Close button: it sends EVENT_CODE_603, writes mode 0, releases playback and opens
     * SetUfoActivity. It does not finish this activity itself; the onPause that follows runs
     * ondismissPlay, which does.
     */
    public void onDelete(View view) {
        MobclickAgent.onEvent(activity, "UfoUsing.CloseCross");
        RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_603));
        startMode(0);
        releasePlayback();
        startActivity(new Intent(activity, SetUfoActivity.class));
        overridePendingTransition(0, R.anim.dialog_down);
    }

    /**
     * Encodes the mode as one byte and queues a write to the fixed service and characteristic
     * UUIDs on the device taken in onCreate. Both callbacks are empty, so a failed write changes
     * nothing on this screen.
     */
    public void startMode(int mode) {
        // The cast keeps only the low 8 bits, so 256 would be sent as 0; every caller here passes
        // 0.
        byte[] buildRawByteCommand = BleCommands.buildRawByteCommand((byte) mode);
        BleManager.getInstance().enqueueWrite(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff3-0000-1000-8000-00805f9b34fb", buildRawByteCommand,
                new BleWriteCallback() {
                    @Override
                    public void onWriteFailure(BleException exception) {

                    }

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }
                }, 200);
    }

    /**
     * Do-again: finishing returns to the screen below this one, with a slide-right exit.
     */
    public void restartSkin(View view) {
        startMode(0);
        MobclickAgent.onEvent(activity, "UfoUsing.DoAgain");
        releasePlayback();
        finish();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    /**
     * Steps run in this order: stop the device, release the player, open the ending page, then
     * finish.
     */
    public void stopSkin(View view) {
        startMode(0);
        MobclickAgent.onEvent(activity, "UfoUsing.FinishUsing");
        releasePlayback();
        startActivity(new Intent(activity, EndingPageActivity.class));
        overridePendingTransition(0, R.anim.slide_out_right);
        finish();
    }

    @Override
    protected void onResume() {
        // Resumes the full-window player when one exists, otherwise the inline view.
        getActivePlayer().onVideoResume(false);
        super.onResume();
        paused = false;
    }

    @Override
    protected void onPause() {
        // Any pause ends the session: after the player pauses and the poller is removed,
        // ondismissPlay writes mode 0 and finishes, so leaving the screen never comes back to a
        // paused video.
        getActivePlayer().onVideoPause();
        paused = true;
        handler.removeCallbacks(progressRunnable);
        if (activeVideoView != null && activeVideoView.getCurrentState() == 2) {
            Log.d(LOG_TAG, "binding.videoView.getCurrentPosition():" + activeVideoView.getCurrentPositionWhenPlaying());
        }
        ondismissPlay();
        super.onPause();
    }

    /**
     * Runs the same steps as onDelete but finishes this activity instead of opening another. It is
     * reached from onPause, so it can run after onDelete, restartSkin or stopSkin have already
     * released playback.
     */
    public void ondismissPlay() {
        MobclickAgent.onEvent(activity, "UfoUsing.CloseCross");
        RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_603));
        startMode(0);
        releasePlayback();
        finish();
        overridePendingTransition(0, R.anim.dialog_down);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded only after preparation and while resumed; the OrientationUtils it receives was
        // created disabled in playVideo.
        if (videoPrepared && !paused) {
            //如果旋转了就全屏
            activeVideoView.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * The empty override makes the back key do nothing, so the screen is left only through its
     * buttons, the end of the video or a pause.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        // orientationUtils is still null when onCreate stopped before playVideo.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        releasePlayback();
        super.onDestroy();
    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }

    /**
     * It can run several times in one session, e.g. from stopSkin, then onPause, then onDestroy.
     * It mutes first, releases all GSY videos when a view was chosen, drops the RxBus subscription
     * and removes the poller; the player's own release runs only once it has prepared.
     */
    private void releasePlayback() {
        GSYVideoManager.instance().setNeedMute(true);
        if (activeVideoView != null) {
            activeVideoView.setVisibility(View.INVISIBLE);
            GSYVideoManager.releaseAllVideos();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
        handler.removeCallbacks(progressRunnable);
        if (videoPrepared){
            getActivePlayer().release();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new ContextWrapper(newBase) {
            // the audio service is taken from the application context instead of the activity
            @Override
            public Object getSystemService(String name) {
                if (AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                // Every other service name goes through the wrapped base context as usual.
                return super.getSystemService(name);
            }

        });
    }

    /**
     * Set when EVENT_CODE_1101 arrives while this screen is on top; onDeviceDisconnect reads it to
     * choose between showing the reconnect GIF and closing.
     */
    private boolean bleDisconnected = false;

    /**
     * Receives RxBus ChangeEvents. onNext casts each item, so an item of another type throws
     * ClassCastException, and codes other than 1100 and 1101 are ignored. onError and onCompleted
     * do nothing, and under RxJava 1 rules no further items arrive after either of them.
     */
    public Subscriber changeScareSubscriber = new Subscriber() {

        public void handleEvent(ChangeEvent changeEvent) {
            int eventType = changeEvent.getEventType();
            // Reconnect is requested only when this activity is on top of ActivityStack, compared
            // by simple class name.
            if (eventType == AppConstants.EVENT_CODE_1100) {
                if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(SkinCareActivity.class.getSimpleName())) {
                    BleManager.getInstance().reconnect();
                }
            } else if (eventType == AppConstants.EVENT_CODE_1101) {
                // The top card stays disabled and grey until onDeviceConnect; the dialog's only
                // button sends EVENT_CODE_1102.
                if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(SkinCareActivity.class.getSimpleName())) {
                    bleDisconnected = true;
                    binding.cardTop.setEnabled(false);
                    binding.cardTop.setCardBackgroundColor(activity.getResources().getColor(R.color.btn_enable_gray));
                    foreodSpdialog = new ForeodSpdialog(activity);
                    foreodSpdialog.setCanceledOnTouchOutside(false);
                    foreodSpdialog
                            .setBtnName(getString(R.string.confirm))
                            .setOnlyBtn(true)
                            .setContent(getString(R.string.request_ble_location)).show();
                    foreodSpdialog.setOnSurePressListener(new SimpleDialogListener() {
                        @Override
                        public void pressLeftBtn() {
                            RxBus.send(new ChangeEvent(AppConstants.EVENT_CODE_1102));//打开位置信息
                        }
                    });
                }

            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object o) {
            handleEvent((ChangeEvent) o);
        }
    };

    @Override
    protected void onBleOpen() {
        super.onBleOpen();
        // Uses the same top-of-stack name check as the subscriber, so a background instance does
        // not trigger a reconnect.
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(getClass().getSimpleName())) {
            BleManager.getInstance().reconnect();
        }
    }

    @Override
    protected void onBleClose() {
        super.onBleClose();
        // The Bluetooth dialog is shown only when this screen is on top.
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(getClass().getSimpleName())) {
            UserManager.getInstance().showBLEDialog(activity);
        }
    }

    @Override
    protected void onDeviceDisconnect() {
        // With bleDisconnected set, the screen stays open and plays the GIF; otherwise it closes
        // with no animation.
        if (bleDisconnected) {
            startGIF();
        } else {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onDeviceConnect() {
        // Undoes both the 1101 handling and startGIF: it clears the flag, hides the GIF, shows the
        // names again and re-enables the card.
        bleDisconnected = false;
        stopGIF();
        binding.cardTop.setEnabled(true);
        binding.cardTop.setCardBackgroundColor(activity.getResources().getColor(R.color.light_pink));
    }

    public void startGIF() {
        // Starts the GIF only if it is not already running, then puts it in place of the two name
        // labels; stopGIF reverses this.
        if (missConnectDrawable != null && !missConnectDrawable.isRunning()) {
            missConnectDrawable.start();
        }
        ivMissConnect.setVisibility(View.VISIBLE);
        tvMaskName.setVisibility(View.INVISIBLE);
        tvEsName.setVisibility(View.INVISIBLE);
    }


    public void stopGIF() {
        if (missConnectDrawable != null) {
            missConnectDrawable.stop();
        }
        ivMissConnect.setVisibility(View.INVISIBLE);
        tvMaskName.setVisibility(View.VISIBLE);
        tvEsName.setVisibility(View.VISIBLE);

    }

    /**
     * Builds the GSY options for the local URI on activeVideoView and starts playback. onPrepared
     * hides the cover, starts the poller and sets videoPrepared; onAutoComplete hides the view and
     * moves to the ending page; leaving fullscreen returns the view to portrait.
     */
    private void playVideo(String videoUri, boolean loop) {
        activeVideoView.setPlayTag(videoUri);

        activeVideoView.setPlayPosition(0);

        // This method is reached only from onCreate after the URL check passed, so there the cover
        // always comes from the download URL.
        final boolean videoPresent = !TextUtils.isEmpty(maskBean.getVideoDownloadUrl());


        if (videoPresent) {
            activeVideoView.loadCoverImage(maskBean.getVideoDownloadUrl(), R.drawable.white_bg);
        } else {
            activeVideoView.loadCoverImage(Uri.fromFile(new File(videoUri)), R.drawable.white_bg);
        }

        // Created disabled; the lock listener below enables it only while the player is unlocked.
        orientationUtils = new OrientationUtils(activity, activeVideoView);
        //设置旋转
        orientationUtils.setEnable(false);

        prepareVideoOptions();
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");
        GSYVideoManager.instance().enableRawPlay(activity.getApplicationContext());
        new GSYVideoOptionBuilder()
                .setThumbImageView(coverImage)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUri)
                .setMapHeadData(header)
                .setCacheWithPlay(false)//设置是否缓冲后播放
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        binding.ivCover.setVisibility(View.GONE);
                        // Polling starts only once the video is ready, so llContent keeps its
                        // layout visibility until then.
                        handler.post(progressRunnable);
                        super.onPrepared(url, objects);
                        // From here on releasePlayback also releases this player.
                        videoPrepared = true;

                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);

                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        activeVideoView.setVisibility(View.INVISIBLE);
                        // The end of the video leads to the same ending page as stopSkin.
                        onPlaybackFinished();
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking turns orientation tracking off and unlocking turns it back on.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                    }
                })
                .build(activeVideoView);
        GSYVideoType.setShowType(4);
        activeVideoView.setLooping(loop);
        activeVideoView.startPlayLogic();
    }

    private void onPlaybackFinished() {

        // All GSY players are released before leaving, because this path does not go through
        // releasePlayback.
        GSYVideoManager.releaseAllVideos();
        startActivity(new Intent(activity, EndingPageActivity.class));
        overridePendingTransition(0, R.anim.slide_out_right);
        finish();
    }

    private void prepareVideoOptions() {

    }


    /**
     * Glide's frame option takes microseconds, so 1000000L picks the frame at one second, shown
     * centre-cropped, with the white background as placeholder and on error.
     */
    public void loadFirstFrameCover(String videoUri) {

        Glide.with(activity)
                .applyDefaultRequestOptions(new RequestOptions().frame(1000000L).centerCrop().error(R.drawable.white_bg)
                        .placeholder(R.drawable.white_bg))
                .load(Uri.fromFile(new File(videoUri)))
                .into(coverImage);
    }


    private GSYVideoPlayer getActivePlayer() {
        // GSY runs fullscreen in a separate full-window player; returning it when present keeps
        // pause and resume on the player that is actually on screen.
        return (activeVideoView.getFullWindowPlayer() != null) ? activeVideoView.getFullWindowPlayer() : activeVideoView;
    }

}
