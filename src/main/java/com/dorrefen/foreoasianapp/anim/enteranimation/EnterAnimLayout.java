package com.dorrefen.foreoasianapp.anim.enteranimation;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import anim.BaseEnterAnim;

/**
 * Layout that shows its children through an enter animation: while the animation runs, every
 * frame lets the animation clip or move the canvas by the progress so far (0 to 1) before the
 * children are drawn. Once the duration has passed the children are drawn as they are.
 */
public class EnterAnimLayout extends FrameLayout {

    private BaseEnterAnim anim;
    private boolean mIsAnimaionRun = false;
    private long startTime;

    public EnterAnimLayout(Context context) {
        super(context);
    }

    public EnterAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnterAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnim(BaseEnterAnim anim) {
        this.anim = anim;
    }

    public void setmIsAnimaionRun(boolean isAnimaionRun) {
        this.mIsAnimaionRun = isAnimaionRun;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!mIsAnimaionRun || anim == null) {
            super.dispatchDraw(canvas);
            return;
        }
        float progress = (System.currentTimeMillis() - startTime) / anim.duration;
        if (progress >= 1f) {
            mIsAnimaionRun = false;
            super.dispatchDraw(canvas);
            return;
        }
        int saveCount = canvas.save();
        anim.draw(canvas, progress);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saveCount);
        // Next frame of the animation.
        invalidate();
    }
}
