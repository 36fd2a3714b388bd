// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video): StandardGSYVideoPlayer, the ready-made player view that
// app players extend. The stand-in adds no controls of its own to GSYVideoPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    protected boolean mIfCurrentIsFullscreen;

    /** fullFlag: made as the full-screen copy of a player; the stand-in has no full screen, so it is only kept. */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
