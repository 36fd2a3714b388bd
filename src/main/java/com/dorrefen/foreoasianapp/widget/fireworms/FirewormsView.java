/*
 * Animated particle field: thirty points get random positions, velocities and blink phases on the
 * first draw at a nonzero size. Each onDraw then advances them one step, bounces them off the
 * edges, sets their alpha from a sine of the phase and draws a bitmap or a dot. The next frame is
 * requested at the end, so the animation runs for as long as the view keeps being drawn.
 */
package com.dorrefen.foreoasianapp.widget.fireworms;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorrefen.foreoasianapp.R;

import java.util.Random;

/**
 * 萤火虫：一群光点在控件里缓慢随机飞行，忽明忽暗。光点的图取particalSrc，没有时画白色圆点
 */
public class FirewormsView extends View {

    private static final int COUNT = 30;
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Parallel arrays indexed by particle, each of length COUNT.
     */
    private final float[] x = new float[COUNT];
    private final float[] y = new float[COUNT];
    private final float[] vx = new float[COUNT];
    private final float[] vy = new float[COUNT];
    private final float[] phase = new float[COUNT];
    private Bitmap particle;
    /**
     * Set once by init; positions are not re-randomized when the view is later resized.
     */
    private boolean initialized;

    public FirewormsView(Context context) {
        this(context, null);
    }

    public FirewormsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FirewormsView);
        int src = a.getResourceId(R.styleable.FirewormsView_particalSrc, 0);
        a.recycle();
        // Resource id 0 means the attribute was not set, so white dots are drawn instead.
        if (src != 0) {
            particle = BitmapFactory.decodeResource(getResources(), src);
        }
        paint.setColor(Color.WHITE);
    }

    private void init() {
        float speed = getResources().getDisplayMetrics().density;
        for (int i = 0; i < COUNT; i++) {
            x[i] = random.nextFloat() * getWidth();
            y[i] = random.nextFloat() * getHeight();
            // Per-frame speed lies in [-0.5, 0.5) times density; e.g. up to 1.5px per frame at
            // density 3.
            vx[i] = (random.nextFloat() - 0.5f) * speed;
            vy[i] = (random.nextFloat() - 0.5f) * speed;
            phase[i] = random.nextFloat() * (float) Math.PI * 2;
        }
        initialized = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips drawing until the view is laid out, so init never spreads particles over a
        // zero-size area.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (!initialized) {
            init();
        }
        float dotRadius = 2 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < COUNT; i++) {
            x[i] += vx[i];
            y[i] += vy[i];
            // Reverses direction once a particle is past an edge, and it drifts back inside over
            // the following frames.
            if (x[i] < 0 || x[i] > getWidth()) {
                vx[i] = -vx[i];
            }
            if (y[i] < 0 || y[i] > getHeight()) {
                vy[i] = -vy[i];
            }
            phase[i] += 0.05f;
            // The sine makes each particle fade in and out; at 0.05 radians per frame a cycle
            // takes about 126 frames.
            paint.setAlpha((int) (127 + 128 * Math.sin(phase[i])));
            if (particle != null) {
                // The bitmap is centered on the particle's position.
                canvas.drawBitmap(particle, x[i] - particle.getWidth() / 2f, y[i] - particle.getHeight() / 2f, paint);
            } else {
                canvas.drawCircle(x[i], y[i], dotRadius, paint);
            }
        }
        // Schedules another frame, so the loop continues while the view keeps being drawn.
        postInvalidateOnAnimation();
    }
}
