/*
 * Builds a full-screen overlay that show adds to the activity's decor view and dismiss removes.
 * highlightViewInCircle queues views to show through round holes, and addViewRelativeTo places
 * explanatory views beside anchors once they are laid out. The overlay redraws the holes from the
 * highlighted views' current window positions. A finished tap closes it when canceledOnTouch is
 * set.
 */
package com.dorrefen.foreoasianapp.widget.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导：在页面上盖一层半透明蒙层，把要介绍的控件以圆形挖空露出来，再把说明布局摆在某个控件旁边。
 * addViewRelativeTo的position：1 左侧，2 右侧，3 下方，4 上方
 */
public class GuideManager {

    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;
    public static final int TOP = 4;

    private final Activity activity;
    /**
     * Created once per manager and reused across show and dismiss; clear empties it for reuse.
     */
    private final GuideLayout guideLayout;
    private final List<CircleHighlight> highlights = new ArrayList<>();
    /**
     * Defaults to true, so a tap closes the guide unless this is turned off.
     */
    private boolean canceledOnTouch = true;

    public GuideManager(Activity activity) {
        this.activity = activity;
        this.guideLayout = new GuideLayout(activity);
    }

    /**
     * 清掉之前加的高亮和说明
     */
    public void clear() {
        highlights.clear();
        guideLayout.removeAllViews();
    }

    /**
     * 以控件中心画圆挖空，半径为控件宽高中较大者的一半再加上radiusOffset(可为负)
     */
    public void highlightViewInCircle(View view, int radiusOffset) {
        // Only recorded here; the hole appears the next time the overlay draws.
        highlights.add(new CircleHighlight(view, radiusOffset));
    }

    /**
     * 把guideView放在anchor的position一侧，再偏移(offsetX, offsetY)
     */
    public void addViewRelativeTo(final View guideView, final View anchor, final int position, final int offsetX, final int offsetY) {
        guideLayout.addView(guideView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hidden until it is positioned, so it never flashes at the top-left corner.
        guideView.setVisibility(View.INVISIBLE);
        // Posted so the guide view has been measured, since LEFT and TOP need its width or height.
        guideView.post(new Runnable() {
            @Override
            public void run() {
                int[] anchorLoc = locationInGuide(anchor);
                float x;
                float y;
                // Any position other than LEFT, RIGHT or BOTTOM, including TOP, places the view
                // above the anchor.
                switch (position) {
                    case LEFT:
                        // LEFT aligns the guide's right edge with the anchor's left edge and their
                        // tops; e.g. an anchor at x 300 and a guide 200 wide give x 100 before
                        // offsetX.
                        x = anchorLoc[0] - guideView.getWidth();
                        y = anchorLoc[1];
                        break;
                    case RIGHT:
                        x = anchorLoc[0] + anchor.getWidth();
                        y = anchorLoc[1];
                        break;
                    case BOTTOM:
                        x = anchorLoc[0];
                        y = anchorLoc[1] + anchor.getHeight();
                        break;
                    default:
                        x = anchorLoc[0];
                        y = anchorLoc[1] - guideView.getHeight();
                        break;
                }
                guideView.setX(x + offsetX);
                guideView.setY(y + offsetY);
                guideView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * true时点蒙层任意位置关闭引导
     */
    public void setCanceledOnTouch(boolean canceledOnTouch) {
        this.canceledOnTouch = canceledOnTouch;
    }

    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Added only when detached, so calling show twice adds the overlay once.
        if (guideLayout.getParent() == null) {
            decor.addView(guideLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (guideLayout.getParent() != null) {
            ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
        }
    }

    /**
     * Subtracts the overlay's own window position from the view's, giving coordinates in the
     * overlay's space wherever the overlay sits in the window.
     */
    private int[] locationInGuide(View view) {
        int[] viewLoc = new int[2];
        view.getLocationInWindow(viewLoc);
        int[] guideLoc = new int[2];
        guideLayout.getLocationInWindow(guideLoc);
        return new int[]{viewLoc[0] - guideLoc[0], viewLoc[1] - guideLoc[1]};
    }

    /**
     * Pairs a highlighted view with its radius adjustment; the view field comes from
     * HighlightView.
     */
    private static class CircleHighlight extends HighlightView {
        final int radiusOffset;

        CircleHighlight(View view, int radiusOffset) {
            super(view);
            this.radiusOffset = radiusOffset;
        }
    }

    /**
     * 蒙层：画半透明底色，再按高亮控件的位置挖出透明圆
     */
    private class GuideLayout extends FrameLayout {

        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context) {
            super(context);
            // FrameLayout skips onDraw by default, and the scrim is painted there.
            setWillNotDraw(false);
            // CLEAR must erase into the view's own layer; the software layer gives it one, so the
            // holes show the page beneath instead of black.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The scrim covers everything first, and the circles below then erase it.
            canvas.drawColor(Color.parseColor("#B3000000"));
            for (CircleHighlight highlight : highlights) {
                int[] loc = locationInGuide(highlight.view);
                float cx = loc[0] + highlight.view.getWidth() / 2f;
                float cy = loc[1] + highlight.view.getHeight() / 2f;
                // E.g. an 80x40 view with offset 10 gives radius 50; a negative result is clamped
                // to 0 below.
                float radius = Math.max(highlight.view.getWidth(), highlight.view.getHeight()) / 2f + highlight.radiusOffset;
                canvas.drawCircle(cx, cy, Math.max(0, radius), clearPaint);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Closes on ACTION_UP so the whole tap lands on the overlay; every event returns true,
            // so touches never reach the page below.
            if (event.getAction() == MotionEvent.ACTION_UP && canceledOnTouch) {
                dismiss();
            }
            return true;
        }
    }
}
