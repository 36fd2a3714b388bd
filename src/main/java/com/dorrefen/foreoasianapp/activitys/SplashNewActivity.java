/*
 * Plays a bundled video full-screen, then asks for location permission and either opens
 * MainActivity or closes. onCreate loads the video and starts async preparation in initView, then
 * attaches the prepared and completion listeners. The surface callback connects the player to the
 * SurfaceView once the surface exists. When playback ends, permission is requested. If granted, a
 * first-launch flag is saved to shared preferences before moving on. The player and surface are
 * released in onDestroy.
 */
package com.dorrefen.foreoasianapp.activitys;

import android.Manifest.permission;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity;
import com.dorrefen.foreoasianapp.app.DorrefenApp;
import com.dorrefen.foreoasianapp.utils.LogUtils2;
import com.dorrefen.foreoasianapp.commonresourcelib.utils.SPrefUtil;
import com.dorrefen.foreoasianapp.utils.StringUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;

import rx.Subscriber;

/**
 * 启动页
 */

public class SplashNewActivity extends BaseActivity {


    private SurfaceView surfaceView;
    /**
     * Created in initView and shared with the listeners and the surface callback; released and set
     * to null in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private SurfaceCallback callback;
    private SurfaceHolder surfaceHolder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_new);
        initView();
        setupPlayerListeners();
    }

    @Override
    public void initView() {
        surfaceView = findViewById(R.id.surfaceView);
        mediaPlayer = new MediaPlayer();
        Uri uri;
        try {
            surfaceHolder = surfaceView.getHolder();
            // Builds an android.resource URI that points at the raw video resource of this package
            // by its resource id.
            uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.app_guide);
            mediaPlayer.setDataSource(DorrefenApp.getInstance(), uri);
            callback = new SurfaceCallback();
            surfaceHolder.addCallback(callback);
            // Prepares without blocking onCreate. Playback begins in the prepared listener, and
            // the picture appears once surfaceCreated sets the display.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void setupPlayerListeners() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                // With looping off, one pass through the video ends playback and fires the
                // completion listener.
                mediaPlayer.setLooping(false);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The permission prompt is held back until the video has played to its end.
                requestPermissionsAndEnter();

            }
        });
    }

    private void requestPermissionsAndEnter() {
        RxPermissions.getInstance(activity)
                .request(permission.ACCESS_COARSE_LOCATION,
                        permission.ACCESS_FINE_LOCATION)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Both permissions are requested together, so RxPermissions emits a single
                        // result that is true only when all are granted. Any denial closes the
                        // splash without opening MainActivity.
                        if (aBoolean) {
                            recordFirstEnter();
                            startActivity(new Intent(activity, MainActivity.class));
                            finish();
                        } else {
                            finish();
                        }


                    }
                });
    }

    private void recordFirstEnter() {
        // An empty stored marker means no earlier entry. For example, the first launch writes the
        // marker and sets is_first_enter to 0, and every later launch finds the marker and sets it
        // to 1.
        if (StringUtils.isEmpty(SPrefUtil.getString("first_enter"))) {
            LogUtils2.d("首次进入");
            SPrefUtil.putString("first_enter", "first_enter");
            SPrefUtil.putInt("is_first_enter", 0);
        } else {
            LogUtils2.d("非首次进入");
            SPrefUtil.putInt("is_first_enter", 1);
        }
    }


    @Override
    protected void onDestroy() {
        // Stops, resets and releases the player to free its native resources, then clears the
        // field.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (surfaceHolder != null) {
            // Unregisters the callback so surface events no longer reach the released player, then
            // releases the surface itself.
            surfaceHolder.removeCallback(callback);
            surfaceHolder.getSurface().release();
            surfaceHolder = null;

        }
        // These run after both fields are cleared, so they log null whenever cleanup happened.
        LogUtils2.d("holderdestory", "" + surfaceHolder);
        LogUtils2.d("palyerdestory", "" + mediaPlayer);

        super.onDestroy();
    }


    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Sends the video output to the new surface; before this the player has nowhere to
            // draw.
            mediaPlayer.setDisplay(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    }

    @Override
    protected boolean isStateBarTransparent() {
        // Keeps the status bar opaque on this screen.
        return false;
    }
}
