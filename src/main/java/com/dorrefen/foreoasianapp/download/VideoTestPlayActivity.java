/*
 * Plays one video in this activity, taking its address from the "url" intent extra and preferring
 * a copy already saved on the device at the download library's default path for that address.
 * onCreate binds views, sets up the top bar, picks the source and hands it to startPlayback, which
 * configures the shared GSYVideoManager player with orientation, lock and progress callbacks and
 * starts it. The lifecycle methods forward resume, pause and release to the manager. The voice
 * button toggles a mute flag that drives the manager and swaps the button icon.
 */
package com.dorrefen.foreoasianapp.download;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.utils.TopBarManager;
import com.dorrefen.foreoasianapp.utils.ToastUtils;
import com.dorrefen.foreoasianapp.widget.video.EmptyDorrefenControlVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 带音量控制
 */
public class VideoTestPlayActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; it must be set before startPlayback, which builds
     * its player options onto this view.
     */
    @BindView(R.id.video_player)
    EmptyDorrefenControlVideo videoPlayer;

    /**
     * Created in startPlayback and read by the fullscreen and lock callbacks and by onDestroy,
     * each of which checks for null because playback never starts when no url arrives.
     */
    private OrientationUtils orientationUtils;
    @BindView(R.id.iv_voice_btn)
    ImageView ivVoiceBtn;

    private boolean autoPlay = true;
    /**
     * Current mute state; it starts false, so the first voice button click mutes the player.
     */
    private boolean muted = false;
    /**
     * Becomes true once the player reports onPrepared; nothing here sets it back to false.
     */
    private boolean prepared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_video_play);
        // Binding has to come before startPlayback, which uses videoPlayer; the returned unbinder
        // goes into the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        initToolbar();

        String url = getIntent().getStringExtra("url");
        // TextUtils.isEmpty counts both null and "" as empty, so a missing or blank extra shows a
        // toast and closes the activity without starting playback.
        if (!TextUtils.isEmpty(url)) {
            // Looping is on for both the local and the network source.
            boolean looping = true;
            String newPath = createPath(url);
            File videoFile = new File(newPath);
            // 本地存在 就播放本地的
            if (videoFile.exists()) {
                ToastUtils.showShort("当前播放本地视频");
                startPlayback(Uri.fromFile(videoFile).toString(), looping);
            } else {
                startPlayback(url, looping);
                ToastUtils.showShort("当前播放网络视频");
            }
        } else {
            ToastUtils.showShort("未获取到url");
            finish();
        }

    }


    /**
     * Sets up the top bar over status_bar_view with a back arrow routed to onBackPressed, an empty
     * title in home_pink and a black back icon.
     */
    private void initToolbar() {
        View statusBar = findViewById(R.id.status_bar_view);
        TopBarManager mTopBarManager = new TopBarManager(activity, statusBar);
        mTopBarManager.setLeftBackIcon(true, this::onToolbarBackClick);
        mTopBarManager.setTitleStyled(true, "", getResources().getColor(R.color.home_pink));
        mTopBarManager.setLeftBackBlack();
    }

    private void onToolbarBackClick(View view) {
        onBackPressed();
    }


    /**
     * copy文件路径
     */
    public String createPath(String remoteUrl) {
        // Returns null for empty input; onCreate checks for emptiness before calling this, so it
        // never passes an empty address here.
        if (TextUtils.isEmpty(remoteUrl)) {
            return null;
        }
        return FileDownloadUtils.getDefaultSaveFilePath(remoteUrl);
    }


    //****************************视频播放****************************//
    private void startPlayback(String url, boolean autoPlay) {
        // 初始化旋转工具
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // Orientation tracking starts disabled; the lock listener below later sets it to the
        // opposite of the lock state.
        orientationUtils.setEnable(false);
        // 点击封面或者开始按钮显示时的封面
        final ImageView thumbImageView = new ImageView(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 设置请求头
        Map<String, String> header = new HashMap<>();
        // This map is handed to setMapHeadData below, so its entry is sent with the request for a
        // network url.
        header.put("ee", "33");
        GSYVideoManager.instance().enableRawPlay(getApplicationContext());

        // The options are applied directly to videoPlayer; caching while playing is turned off.
        new GSYVideoOptionBuilder()
                .setThumbImageView(thumbImageView) // 设置封面图片
                .setIsTouchWiget(true) // 弹出是否支持触控
                .setRotateViewAuto(false) // 旋转时候自动旋转角度
                .setLockLand(false) // 手机横屏时能否手动锁屏
                .setAutoFullWithSize(true) // 手机横屏时是否是全屏或者按照视频大小全屏
                .setShowFullAnimation(false) // 全屏动画
                .setNeedLockFull(true) // 是否全屏自动锁屏
                .setUrl(url) // 设置URL
                .setMapHeadData(header) // 设置请求头
                .setCacheWithPlay(false) // 是否边播边缓存
                .setVideoTitle("") // 设置视频全屏的标题
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Logs the first two callback extras before marking the player as
                        // prepared.
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        prepared = true;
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
                        // When fullscreen ends, the orientation helper puts the video back in
                        // portrait.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }) // 设置回调
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // Locking disables orientation tracking and unlocking enables it again, so
                        // lock=true gives setEnable(false).
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(!lock);
                        }
                    }
                }) // 设置锁屏点击监听器
                .setGSYVideoProgressListener(new com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        // Each progress tick is only logged at debug level; nothing else reads
                        // these values.
                        Debuger.printfLog(" progress " + progress
                                + " secProgress " + secProgress
                                + " currentPosition " + currentPosition
                                + " duration " + duration);
                    }
                }) // 设置进度监听
                .build(videoPlayer);
        // The display type is set globally through GSYVideoType before playback starts, so it also
        // affects other players that use the shared setting.
        GSYVideoType.setShowType(4);
        // The autoPlay parameter hides the field of the same name and only controls looping here;
        // onCreate always passes true.
        videoPlayer.setLooping(autoPlay);
        videoPlayer.startPlayLogic();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the shared manager so playback resumes when the activity
        // returns.
        GSYVideoManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player while the activity is in the background.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        // The orientation listener is released first, then every video held by the shared manager,
        // and only after that does the base class finish its own teardown.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }


    private void releaseResources() {

    }


    @OnClick(R.id.iv_voice_btn)
    public void iv_voice_btn() {
        // Flips the current state, for example false then setMuted(true), which mutes the player
        // and shows icon_voice_no.
        setMuted(!muted);
    }

    private void setMuted(boolean isMuted) {
        muted = isMuted;
        // Muting is applied on the manager's shared instance, and the icon is updated right after
        // so it matches the new state.
        GSYVideoManager.instance().setNeedMute(isMuted);
        if (isMuted) {
            ivVoiceBtn.setImageResource(R.drawable.icon_voice_no);
        } else {
            ivVoiceBtn.setImageResource(R.drawable.icon_voice_yes);
        }
    }

    @Override
    protected boolean isStateBarTransparent() {
        // Tells BaseActivity to use a transparent status bar.
        return true;
    }
}
