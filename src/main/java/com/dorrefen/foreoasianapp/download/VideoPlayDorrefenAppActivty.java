/*
 * Full-screen player for a single video URL passed in the intent's "url" extra. onCreate reads the
 * transition and autoplay flags, sets up the top bar, starts a background thumbnail grab and
 * configures the AutoVideoPlayer. initTransition then decides when playback starts: right away, or
 * after the shared-element enter transition ends. The lifecycle methods pause the player in
 * onPause, start it in onResume and release it in onDestroy. loadVideoScreenshot is a separate
 * static helper that loads one frame of a video into an ImageView through Glide.
 */
package com.dorrefen.foreoasianapp.download;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.transition.Transition;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.appresourcelib.customview.custom_media.AutoVideoPlayer;
import com.dorrefen.foreoasianapp.listener.OnTransitionListener;
import com.dorrefen.foreoasianapp.utils.TaskService;
import com.dorrefen.foreoasianapp.utils.TopBarManager;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.HashMap;

public class VideoPlayDorrefenAppActivty extends BaseActivity {


    /**
     * Transition name given to the player view so that a shared element can animate into it.
     */
    public static final String IMG_TRANSITION = "IMG_TRANSITION";
    public static final String TRANSITION = "TRANSITION";
    /**
     * Intent extra keys. When an extra is absent, AUTO_PLAY defaults to true and TRANSITION to
     * false.
     */
    public static final String AUTOPLAY = "AUTO_PLAY";
    AutoVideoPlayer detailPlayer;
    private boolean isPause;
    private boolean isPlay;
    /**
     * Overwritten from the intent in onCreate, then read again at the point where playback would
     * start.
     */
    public boolean isAutoPlay = true;
    private boolean isTransition;
    /**
     * Set by addTransitionListener; null if the window has no shared-element enter transition.
     */
    private Transition transition;
    private String url;
    private boolean cache = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dorrefen_app_model_video_play);
        detailPlayer = findViewById(R.id.player_view);

        isTransition = getIntent().getBooleanExtra(TRANSITION, false);
        isAutoPlay = getIntent().getBooleanExtra(AUTOPLAY, true);

        initTitle();
        // Read from the plain "url" extra rather than from one of the constants above.
        url = getIntent().getStringExtra("url");

        ImageView imageview = new ImageView(this);
        imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A frame time of 0 requests the first frame. The result is set on this ImageView on the
        // UI thread once the background task finishes.
        setVideoThumbnail(url, imageview, 0);
        resolveNormalVideoUI();
        //设置播放URL
        detailPlayer.setUpAutoChangePlayer(url,
                2, 1500L, 1500L,
                null
                , false, false, false);

        // Runs after the player is configured, because both of its branches may call
        // detailPlayer.play().
        initTransition();
    }

    private void initTitle() {
        View rightTop = findViewById(R.id.topBar);
        TopBarManager topBarManage = new TopBarManager(activity, rightTop);
        topBarManage.setLeftBackIcon(true, v -> {
            onBackPressed();
        });
        topBarManage.setTitleStyled(true, "", getResources().getColor(R.color.home_pink));
        topBarManage.setLeftBackIconBlack(false, v -> {
        });
        // The right side shows a close icon that acts the same as the back button.
        topBarManage.setRightTextWithSize(0, R.drawable.icon_video_colse, Color.BLACK, Gravity.CENTER, "",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


    @Override
    protected void onPause() {

        // The player is paused before super.onPause and started again before super.onResume;
        // isPause tracks which of the two ran last.
        if (detailPlayer != null) {
            detailPlayer.pause();
        }
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        if (detailPlayer != null) {
            detailPlayer.start();
        }
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // The player is released after the activity's own teardown in super.onDestroy.
        super.onDestroy();
        if (detailPlayer != null) {
            detailPlayer.releaseVideo();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void setVideoThumbnail(final String uri, final ImageView videoImage, long defaultFarme) {
        // The loading indicator stays up until the background task posts its result, including
        // when no frame could be read and a null bitmap is set.
        showLoading();
        TaskService.getInstance().doBackTask(() -> {
            Bitmap bitmap = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // An empty header map is passed with the URI. A RuntimeException from reading is
                // logged, so the task continues with a null bitmap.
                retriever.setDataSource(uri, new HashMap<String, String>());
                // The time argument is multiplied by 1000 because getFrameAtTime takes
                // microseconds; for example, 2 becomes 2000.
                bitmap = retriever.getFrameAtTime(defaultFarme * 1000, 2);
            } catch (RuntimeException e) {
                Log.w("bitmap", "frame not read", e);
            }
            try {
                // Released in every case, even after a failed read; an IOException from release is
                // ignored.
                retriever.release();
            } catch (IOException ex) {
            }
            Log.v("bitmap", "bitmap=" + bitmap);
            // Copied into an effectively final local so the UI-thread lambda can capture it.
            Bitmap finalBitmap = bitmap;

            runOnUiThread(() -> {
                dismissLoading();
                videoImage.setImageBitmap(finalBitmap);
            });

        });
    }


    /**
     * 加载视频第？秒的截图
     */
    public static void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {
//请求选项
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        // OPTION_CLOSEST asks for the frame nearest to frameTimeMicros rather than a nearby sync
        // frame.
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        //转换
        requestOptions.transform(new BitmapTransformation() {
            // The cache key depends only on the package name, so every use of this transformation
            // shares one key. transform returns the bitmap unchanged.
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    String name = context.getPackageName() + "RotateTransform";
                    messageDigest.update(name.getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

                return toTransform;
            }
        });
        Glide.with(context)
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }


    private void initTransition() {
        if (isTransition) {
            // Entering is postponed while the transition name and end listener are attached, then
            // resumed. Autoplay is left to the listener.
            postponeEnterTransition();
            ViewCompat.setTransitionName(detailPlayer, IMG_TRANSITION);
            addTransitionListener();
            startPostponedEnterTransition();
        } else {
            // Without a transition, playback starts at once if autoplay is on.
            if (isAutoPlay) {
                detailPlayer.play();
            }
        }
    }


    private boolean addTransitionListener() {
        Transition transition = getWindow().getSharedElementEnterTransition();
        this.transition = transition;
        if (transition != null) {
            // Starts playback once the enter transition ends, then removes itself so it fires only
            // once.
            transition.addListener(new OnTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    if (isAutoPlay) {
                        detailPlayer.play();
                    }
                    transition.removeListener(this);
                }
            });
            // Returns whether a listener was attached. If the window has no such transition,
            // nothing on this path starts playback.
            return true;
        }
        return false;
    }

    /**
     * 处理普通视频的UI显示
     */
    private void resolveNormalVideoUI() {

    }

    @Override
    protected boolean isStateBarTransparent() {
        return true;
    }
}
