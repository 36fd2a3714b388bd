/*
 * Video player view that uses the empty_control_video layout and turns off gestures. A double tap
 * does nothing.
 */
package com.dorrefen.foreoasianapp.activitys.bear;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.widget.video.SampleCoverVideo;

public class EmptyDorrefenBearControlVideo extends SampleCoverVideo {
    public EmptyDorrefenBearControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyDorrefenBearControlVideo(Context context) {
        super(context);
    }

    public EmptyDorrefenBearControlVideo(Context context, AttributeSet attrs) {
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

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // Cleared after the superclass handles the full-screen drag, so seek, volume and
        // brightness flags set for this drag do not stay set.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }
}
