/*
 * A SampleCoverVideo that takes its layout from R.layout.empty_control_video and overrides
 * double-tap handling with an empty method, so a double tap does nothing; all cover handling is
 * inherited unchanged.
 */
package com.dorrefen.foreoasianapp.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrefen.foreoasianapp.R;

/**
 * 没有控制栏的播放器(empty_control_video布局)，双击不暂停
 */
public class EmptyDorrefenControlVideo extends SampleCoverVideo {

    public EmptyDorrefenControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyDorrefenControlVideo(Context context) {
        super(context);
    }

    public EmptyDorrefenControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    protected void touchDoubleUp() {
        //不需要双击暂停
    }
}
