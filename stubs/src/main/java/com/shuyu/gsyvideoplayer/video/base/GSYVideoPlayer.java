// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base): GSYVideoPlayer, a player view that plays its URL
// through android.media.MediaPlayer onto a TextureView, reports its state, progress and events, and registers with
// GSYVideoManager as the one current player. A subclass may give a layout (getLayoutId): the picture then goes into its
// surface_container view and the cover into its thumb view. A double tap pauses or resumes (touchDoubleUp).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.IOException;

/**
 * Plays mUrl through a MediaPlayer that each startPlayLogic call creates after freeing the
 * previous one and marking this view as the manager's current player. The picture is drawn on a
 * TextureView placed first in the surface container. Its Surface is handed to the player when the
 * texture becomes available or, if that came earlier, when the player is created. Once the
 * asynchronous prepare finishes, the player takes the manager's mute setting, seeks once to
 * mSeekOnStart, starts and hides the thumb image. A main-thread task then reports percent progress
 * every 300 ms until a pause, completion, error or release removes it. Video size changes resize
 * the texture to keep the aspect ratio under the default show type.
 */
public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    private static final long PROGRESS_INTERVAL = 300;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TextureView mTextureView;
    private Surface mSurface;
    private MediaPlayer mMediaPlayer;
    private int mCurrentState = CURRENT_STATE_NORMAL;
    private int mBufferedPercent;
    private int mVideoWidth;
    private int mVideoHeight;
    private GestureDetector mGestureDetector;

    /** Set by touchSurfaceMoveFullLogic: which full-screen swipe gesture is under way. */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING && mMediaPlayer != null) {
                int position = mMediaPlayer.getCurrentPosition();
                int duration = mMediaPlayer.getDuration();
                int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
                if (mGSYVideoProgressListener != null) {
                    mGSYVideoProgressListener.onProgress(progress, mBufferedPercent, position, duration);
                }
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** The layout of the player's views, 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    private void init(Context context) {
        ViewGroup surfaceContainer = this;
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
            View container = findViewById(R.id.surface_container);
            if (container instanceof ViewGroup) {
                surfaceContainer = (ViewGroup) container;
            }
            View thumb = findViewById(R.id.thumb);
            if (thumb instanceof ViewGroup) {
                mThumbImageViewLayout = (ViewGroup) thumb;
            }
        }
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return true;
            }
        });
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                mSurface = new Surface(surfaceTexture);
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        surfaceContainer.addView(mTextureView, 0,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** A double tap: pauses while playing, resumes while paused. */
    protected void touchDoubleUp() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        }
    }

    /**
     * Decides what a swipe over the picture changes in full screen: sideways the position, upright the volume.
     * The stand-in plays in place only, so nothing calls this; subclasses may refine it.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        mChangePosition = absDeltaX >= absDeltaY;
        mChangeVolume = !mChangePosition;
        mBrightness = false;
    }

    /** Starts playing the URL set up by the option builder; an empty URL is reported as a start error. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            }
            return;
        }
        GSYVideoManager.instance().setCurrent(this);
        releasePlayer();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setLooping(mLooping);
        mMediaPlayer.setOnPreparedListener(mp -> onPlayerPrepared());
        mMediaPlayer.setOnCompletionListener(mp -> onPlayerCompletion());
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onPlayerError();
            return true;
        });
        mMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> mBufferedPercent = percent);
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            mVideoWidth = width;
            mVideoHeight = height;
            fitVideo();
        });
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        mCurrentState = CURRENT_STATE_PREPAREING;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        try {
            Context context = GSYVideoManager.instance().getRawPlayContext();
            mMediaPlayer.setDataSource(context != null ? context : getContext().getApplicationContext(),
                    Uri.parse(mUrl), mMapHeadData);
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            onPlayerError();
        }
    }

    private void onPlayerPrepared() {
        if (mMediaPlayer == null) {
            return;
        }
        applyMute(GSYVideoManager.instance().isNeedMute());
        if (mSeekOnStart > 0) {
            mMediaPlayer.seekTo((int) mSeekOnStart);
            mSeekOnStart = 0;
        }
        mMediaPlayer.start();
        mCurrentState = CURRENT_STATE_PLAYING;
        if (mThumbImageView != null) {
            mThumbImageView.setVisibility(View.GONE);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    private void onPlayerCompletion() {
        if (mLooping) {
            return;
        }
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        mHandler.removeCallbacks(mProgressTask);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    private void onPlayerError() {
        mCurrentState = CURRENT_STATE_ERROR;
        mHandler.removeCallbacks(mProgressTask);
        releasePlayer();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    /** Fits the picture: the default type keeps the video's aspect ratio, any other fills the view. */
    private void fitVideo() {
        int width = getWidth();
        int height = getHeight();
        LayoutParams lp = (LayoutParams) mTextureView.getLayoutParams();
        if (GSYVideoType.getShowType() != GSYVideoType.SCREEN_TYPE_DEFAULT || mVideoWidth == 0 || mVideoHeight == 0
                || width == 0 || height == 0) {
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.MATCH_PARENT;
        } else if ((long) mVideoWidth * height > (long) width * mVideoHeight) {
            lp.width = width;
            lp.height = (int) ((long) width * mVideoHeight / mVideoWidth);
        } else {
            lp.width = (int) ((long) height * mVideoWidth / mVideoHeight);
            lp.height = height;
        }
        mTextureView.setLayoutParams(lp);
    }

    public void applyMute(boolean mute) {
        if (mMediaPlayer != null) {
            float volume = mute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** The position in milliseconds while playing or paused, else 0. */
    public int getCurrentPositionWhenPlaying() {
        if (mMediaPlayer != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && mMediaPlayer != null) {
            mMediaPlayer.pause();
            mCurrentState = CURRENT_STATE_PAUSE;
            mHandler.removeCallbacks(mProgressTask);
        }
    }

    /** Continues a paused video where it was paused (the MediaPlayer keeps the position, so seek changes nothing). */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE && mMediaPlayer != null) {
            mMediaPlayer.start();
            mCurrentState = CURRENT_STATE_PLAYING;
            mHandler.post(mProgressTask);
        }
    }

    /** Stops playback and frees the MediaPlayer. */
    public void release() {
        releasePlayer();
        mCurrentState = CURRENT_STATE_NORMAL;
        GSYVideoManager.instance().clearCurrent(this);
    }

    private void releasePlayer() {
        mHandler.removeCallbacks(mProgressTask);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void setLooping(boolean looping) {
        super.setLooping(looping);
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }
}
