// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils): OrientationUtils, which turns the activity to landscape or
// back to portrait as the phone is turned, while enabled, for the given player.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private final OrientationEventListener mOrientationEventListener;
    private boolean mEnable = true;
    private boolean mLandscape;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        mActivity = activity;
        mVideoPlayer = videoPlayer;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!mEnable || rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (rotation >= 315 || rotation <= 45) {
                    if (mLandscape) {
                        backToProtVideo();
                    }
                } else if (rotation >= 225 && rotation <= 315) {
                    turn(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (rotation >= 45 && rotation <= 135) {
                    turn(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        mOrientationEventListener.enable();
    }

    private void turn(int orientation) {
        mLandscape = true;
        mActivity.setRequestedOrientation(orientation);
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    /** Turns the activity back to portrait; returns how long (ms) to wait for the turn, 0 if it was portrait. */
    public int backToProtVideo() {
        if (!mLandscape) {
            return 0;
        }
        mLandscape = false;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    public void releaseListener() {
        mOrientationEventListener.disable();
    }
}
