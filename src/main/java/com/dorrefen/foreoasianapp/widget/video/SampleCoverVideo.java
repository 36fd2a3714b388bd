/*
 * Extends the GSY standard player with a cover image that shows before playback. Each constructor
 * runs initCover after the superclass has built its views, and loadCoverImage then fills that
 * cover with a video frame through Glide.
 */
package com.dorrefen.foreoasianapp.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrefen.foreoasianapp.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 带封面的播放器：播放前显示封面图。布局里有thumbImage时用它做封面，否则自己建一个铺满的ImageView
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    protected ImageView mCoverImage;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initCover(context);
    }

    public SampleCoverVideo(Context context) {
        super(context);
        initCover(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCover(context);
    }

    private void initCover(Context context) {
        // This runs after the super constructor, so the layout from getLayoutId is already
        // inflated. If the layout holds no thumbImage, a new ImageView is given to the player as
        // its thumb view instead.
        mCoverImage = findViewById(R.id.thumbImage);
        if (mCoverImage == null) {
            mCoverImage = new ImageView(context);
            setThumbImageView(mCoverImage);
        }
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * 用视频的第一帧做封面；url可以是网络地址或本地文件的Uri，取不到帧前和失败时显示res
     */
    public void loadCoverImage(Object url, int res) {
        Glide.with(getContext())
                .load(url)
                .apply(new RequestOptions().frame(0).centerCrop().placeholder(res).error(res))
                .into(mCoverImage);
    }
}
