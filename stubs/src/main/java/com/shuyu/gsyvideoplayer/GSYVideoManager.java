// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): GSYVideoManager, the app-wide playback state: one player plays
// at a time, the mute setting applies to it, and the static calls pause, resume or release it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYVideoPlayer mCurrent;
    private boolean mNeedMute;
    private Context mContext;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
        if (mCurrent != null) {
            mCurrent.applyMute(needMute);
        }
    }

    public boolean isNeedMute() {
        return mNeedMute;
    }

    /** Lets players open local and raw-resource URIs (file://, android.resource://) through this context. */
    public void enableRawPlay(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getRawPlayContext() {
        return mContext;
    }

    /** The player about to play becomes the current one; the one before it is released. */
    public void setCurrent(GSYVideoPlayer player) {
        if (mCurrent != null && mCurrent != player) {
            mCurrent.release();
        }
        mCurrent = player;
    }

    public void clearCurrent(GSYVideoPlayer player) {
        if (mCurrent == player) {
            mCurrent = null;
        }
    }

    public static void onPause() {
        if (INSTANCE.mCurrent != null) {
            INSTANCE.mCurrent.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.mCurrent != null) {
            INSTANCE.mCurrent.onVideoResume(true);
        }
    }

    public static void releaseAllVideos() {
        if (INSTANCE.mCurrent != null) {
            INSTANCE.mCurrent.release();
        }
    }
}
