/*
 * Base for enter animations drawn into an EnterAnimLayout. The constructor registers the animation
 * with the layout and records the layout's size. start() marks the layout as running, stamps the
 * start time and asks it to redraw, and subclasses turn a progress value into a canvas clip or
 * shift in draw().
 */
package anim;

import android.graphics.Canvas;

import com.dorrefen.foreoasianapp.anim.enteranimation.EnterAnimLayout;

public abstract class BaseEnterAnim {

    public float duration;
    protected EnterAnimLayout layout;
    protected float width, height;

    public BaseEnterAnim(EnterAnimLayout layout) {
        this(layout, 1000);
    }

    public BaseEnterAnim(EnterAnimLayout layout, float duration) {
        this.duration = duration;
        this.layout = layout;
        layout.setAnim(this);
        // The size is read only once here, so a layout that has not been measured yet gives 0 for
        // both.
        width = layout.getWidth();
        height = layout.getHeight();
    }

    public abstract void draw(Canvas canvas, float progress);

    public void start() {
        layout.setmIsAnimaionRun(true);
        layout.setStartTime(System.currentTimeMillis());
        layout.invalidate();
    }

    public void startWithDuration(long dration) {
        this.duration = dration;
        start();
    }
}
