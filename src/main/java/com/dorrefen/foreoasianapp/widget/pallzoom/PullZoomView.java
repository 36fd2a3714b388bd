/*
 * A ScrollView that stretches a zoom image when it is pulled down at the very top and animates the
 * image back on release. onFinishInflate finds the header, zoom and content children by tag. With
 * no zoom view, or with zoom disabled, touches get plain ScrollView handling. onTouchEvent tracks
 * the pull in downY and isZooming and resizes the zoom view through its layout params. restore()
 * animates the height back and keeps its animator, so a new pull can take over halfway.
 * onScrollChanged separately drives the header parallax and forwards header and content offsets to
 * the scroll listener.
 */
package com.dorrefen.foreoasianapp.widget.pallzoom;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;

import com.dorrefen.foreoasianapp.R;

/**
 * 下拉放大头图的ScrollView。内容里tag为"header"的是头部，tag为"zoom"的是会被放大的图，tag为"content"的是正文。
 * 在顶部继续下拉时头图按拉动距离/sensitive增高，松手后在zoomTime毫秒内回弹；
 * isParallax时上滑头部以半速移动形成视差
 */
public class PullZoomView extends ScrollView {

    private boolean isParallax;
    private boolean isZoomEnable;
    /**
     * Divides the finger travel; e.g. at 1.5, a 90 px pull adds 60 px of image height.
     */
    private float sensitive;
    private int zoomTime;
    private View headerView;
    private View zoomView;
    private View contentView;
    /**
     * Zoom view height before the current pull, and the height restore() returns to.
     */
    private int zoomOriginHeight;
    private float downY;
    /**
     * True from the first move at scroll 0 until up or cancel, so downY and zoomOriginHeight are
     * not reset on every move.
     */
    private boolean isZooming;
    private ValueAnimator restoreAnimator;
    private OnScrollListener onScrollListener;
    private OnPullZoomListener onPullZoomListener;

    public PullZoomView(Context context) {
        this(context, null);
    }

    public PullZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullZoomView);
        isParallax = a.getBoolean(R.styleable.PullZoomView_pzv_isParallax, true);
        isZoomEnable = a.getBoolean(R.styleable.PullZoomView_pzv_isZoomEnable, true);
        sensitive = a.getFloat(R.styleable.PullZoomView_pzv_sensitive, 1.5f);
        zoomTime = a.getInt(R.styleable.PullZoomView_pzv_zoomTime, 500);
        a.recycle();
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViewWithTag searches this view and its descendants; a missing tag leaves its field
        // null, and each use below checks for that.
        headerView = findViewWithTag("header");
        zoomView = findViewWithTag("zoom");
        contentView = findViewWithTag("content");
    }

    public void setIsParallax(boolean isParallax) {
        this.isParallax = isParallax;
    }

    public void setIsZoomEnable(boolean isZoomEnable) {
        this.isZoomEnable = isZoomEnable;
    }

    public void setSensitive(float sensitive) {
        this.sensitive = sensitive;
    }

    public void setZoomTime(int zoomTime) {
        this.zoomTime = zoomTime;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public void setOnPullZoomListener(OnPullZoomListener listener) {
        this.onPullZoomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (headerView != null) {
            // The header height is the boundary between header scrolling and content scrolling.
            int maxY = headerView.getHeight();
            if (isParallax && t <= maxY) {
                // Shifting the header down by half the scroll makes it move at half speed; e.g. at
                // scroll 100 it is shifted 50 down.
                headerView.setTranslationY(t / 2f);
            }
            if (onScrollListener != null && t <= maxY) {
                onScrollListener.onHeaderScroll(t, maxY);
            }
            if (onScrollListener != null && contentView != null && t >= maxY) {
                // Content offsets are measured from the header's bottom, e.g. with a 300 px
                // header, scroll 450 is reported as 150; at exactly maxY both header and content
                // callbacks fire.
                onScrollListener.onContentScroll(l, t - maxY, oldl, oldt - maxY);
            }
        }
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isZoomEnable || zoomView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Zooming only starts once the view is scrolled to the top; other moves go to
                // normal scrolling.
                if (getScrollY() == 0) {
                    if (!isZooming) {
                        // Re-anchors at the current finger position, so only the travel after
                        // reaching the top counts toward the zoom.
                        downY = ev.getY();
                        if (restoreAnimator != null && restoreAnimator.isRunning()) {
                            restoreAnimator.cancel();
                            // When a spring-back is cut short, the anchor moves up by the extra
                            // height times sensitive, so the image continues from its current
                            // size; e.g. 40 px extra at 1.5 moves downY up by 60 px, giving dy =
                            // 40 at once.
                            downY -= (zoomView.getHeight() - zoomOriginHeight) * sensitive;
                        } else {
                            zoomOriginHeight = zoomView.getHeight();
                        }
                        isZooming = true;
                    }
                    // A move up to or above the anchor gives dy <= 0 and falls through, so the
                    // view scrolls normally.
                    float dy = (ev.getY() - downY) / sensitive;
                    if (dy > 0) {
                        setZoomHeight((int) (zoomOriginHeight + dy));
                        if (onPullZoomListener != null) {
                            onPullZoomListener.onPullZoom(zoomOriginHeight, (int) (zoomOriginHeight + dy));
                        }
                        // Consuming the event keeps ScrollView from scrolling while the image
                        // stretches.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isZooming) {
                    isZooming = false;
                    restore();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Resizing works by rewriting the layout params height, which requests a new layout.
     */
    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        lp.height = height;
        zoomView.setLayoutParams(lp);
    }

    /**
     * 头图回弹到原高度，结束后回调onZoomFinish
     */
    private void restore() {
        // Runs from the current height back to zoomOriginHeight and decelerates, so the motion
        // slows near the end.
        ValueAnimator animator = ValueAnimator.ofInt(zoomView.getHeight(), zoomOriginHeight);
        animator.setDuration(zoomTime);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoomHeight((Integer) animation.getAnimatedValue());
                // onZoomFinish is sent on the frame whose fraction reaches 1; an animation
                // cancelled by a new pull never reaches it.
                if (animation.getAnimatedFraction() >= 1f && onPullZoomListener != null) {
                    onPullZoomListener.onZoomFinish();
                }
            }
        });
        animator.start();
        // Kept so that onTouchEvent can cancel it and continue from the current height.
        restoreAnimator = animator;
    }

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);

        void onHeaderScroll(int currentY, int maxY);

        void onContentScroll(int l, int t, int oldl, int oldt);
    }

    public interface OnPullZoomListener {
        void onPullZoom(int originHeight, int currentHeight);

        void onZoomFinish();
    }
}
