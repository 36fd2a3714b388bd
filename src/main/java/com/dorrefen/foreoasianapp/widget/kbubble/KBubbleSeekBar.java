/*
 * Draws a horizontal stepped slider whose thumb carries a bubble showing the current whole step.
 * Two values are shared state: the integer progress, always clamped to min..max, and the float
 * progressFloat, which onDraw turns into the thumb position through xOf. Drags and animations move
 * progressFloat. Drags round it to the nearest step and report changes, and a release snaps it
 * back to progress. setProgressAndAnim animates it before committing the target. A touch down,
 * setProgress or a new animated set first cancels any running animation and drops that animation's
 * listeners, so its end callback never fires.
 */
package com.dorrefen.foreoasianapp.widget.kbubble;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorrefen.foreoasianapp.R;

/**
 * 带气泡的分档拖动条：横向轨道按min~max分档，已选部分用渐变色(parseStringToLayerColors设置)画出，
 * 滑块上方的气泡显示当前档位。拖动只停在整档上。
 * 拖动中回调onProgressChanged(fromUser=true)，松手回调getProgressOnActionUp，进度最终确定时回调getProgressOnFinally
 */
public class KBubbleSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bubblePath = new Path();
    private int min;
    private int max;
    private int progress;
    /**
     * Fractional position used for drawing; it equals progress except while a drag or an animation
     * is in progress.
     */
    private float progressFloat;
    private float trackSize;
    private float secondTrackSize;
    private float thumbRadius;
    /**
     * Taken from the bubble text size, so the bubble scales with its text; it also sets the track
     * inset and the measured height.
     */
    private float bubbleRadius;
    /**
     * Gradient stops for the filled part of the track; kept at two or more entries because
     * LinearGradient needs at least two colors.
     */
    private int[] layerColors;
    /**
     * Set by setProgressAndAnim and reset to null by cancelAnim; it is null before any animation
     * has run.
     */
    private ValueAnimator animator;
    private OnProgressChangedListener listener;

    public KBubbleSeekBar(Context context) {
        this(context, null);
    }

    public KBubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KBubbleSeekBar);
        min = a.getInt(R.styleable.KBubbleSeekBar_mbsb_min, 1);
        max = a.getInt(R.styleable.KBubbleSeekBar_mbsb_max, 16);
        // Defaults to min as read just above; it is clamped at the end of the constructor once max
        // is also known.
        progress = a.getInt(R.styleable.KBubbleSeekBar_mbsb_progress, min);
        trackSize = a.getDimension(R.styleable.KBubbleSeekBar_mbsb_track_size, 4 * density);
        secondTrackSize = a.getDimension(R.styleable.KBubbleSeekBar_mbsb_second_track_size, 6 * density);
        thumbRadius = a.getDimension(R.styleable.KBubbleSeekBar_mbsb_thumb_radius, 10 * density);
        trackPaint.setColor(a.getColor(R.styleable.KBubbleSeekBar_mbsb_track_color, Color.parseColor("#E0E0E0")));
        // The filled-track color is also the default for the thumb and the bubble, and it seeds
        // both gradient stops.
        int secondColor = a.getColor(R.styleable.KBubbleSeekBar_mbsb_second_track_color, Color.parseColor("#FF8FB1"));
        thumbPaint.setColor(a.getColor(R.styleable.KBubbleSeekBar_mbsb_thumb_color, secondColor));
        bubblePaint.setColor(a.getColor(R.styleable.KBubbleSeekBar_mbsb_bubble_color, secondColor));
        bubbleTextPaint.setColor(a.getColor(R.styleable.KBubbleSeekBar_mbsb_bubble_text_color, Color.WHITE));
        // The default text size is 14sp, converted with scaledDensity so that it follows the
        // user's font scale.
        bubbleTextPaint.setTextSize(a.getDimension(R.styleable.KBubbleSeekBar_mbsb_bubble_text_size, 14 * getResources().getDisplayMetrics().scaledDensity));
        a.recycle();
        secondTrackPaint.setColor(secondColor);
        layerColors = new int[]{secondColor, secondColor};
        bubbleTextPaint.setTextAlign(Paint.Align.CENTER);
        bubbleRadius = bubbleTextPaint.getTextSize();
        // Clamps the XML value, e.g. progress 20 with max 16 becomes 16.
        progress = clamp(progress);
        progressFloat = progress;
    }

    /**
     * Returns a fresh builder on each call, seeded from the current values; edits to it take
     * effect only once it is passed to config().
     */
    public KBubbleConfigBuilder getConfigBuilder() {
        return new KBubbleConfigBuilder(min, max, progress);
    }

    /**
     * 应用getConfigBuilder()改过的配置
     */
    public void config(KBubbleConfigBuilder builder) {
        min = builder.min;
        // Forces max to be at least min + 1, e.g. min 5 with max 3 gives max 6, so after config
        // the range that xOf and onTouchEvent divide by is positive.
        max = Math.max(builder.min + 1, builder.max);
        // clamp reads the min and max assigned just above, so these assignments must stay in this
        // order.
        progress = clamp(builder.progress);
        progressFloat = progress;
        invalidate();
    }

    /**
     * 已选轨道的渐变色，格式如"#fca6cd_#fd89ad_#fd6585"，从左到右依次过渡
     */
    public void parseStringToLayerColors(String colors) {
        // Each part goes through Color.parseColor, which throws IllegalArgumentException on a bad
        // color before anything is assigned, leaving the gradient, thumb and bubble colors
        // unchanged.
        String[] parts = colors.split("_");
        // Two slots at least, because LinearGradient needs two colors; a single color is copied
        // into the second slot below.
        int[] parsed = new int[Math.max(2, parts.length)];
        for (int i = 0; i < parts.length; i++) {
            parsed[i] = Color.parseColor(parts[i].trim());
        }
        if (parts.length == 1) {
            parsed[1] = parsed[0];
        }
        layerColors = parsed;
        // The thumb and the bubble take the last gradient color, which is the one drawn at the
        // thumb end of the filled track.
        thumbPaint.setColor(parsed[parsed.length - 1]);
        bubblePaint.setColor(parsed[parsed.length - 1]);
    }

    public int getProgress() {
        return progress;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Jumps without animation and sends onProgressChanged and then getProgressOnFinally with
     * fromUser false, even when the value did not change.
     */
    public void setProgress(int progress) {
        cancelAnim();
        this.progress = clamp(progress);
        progressFloat = this.progress;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, this.progress, progressFloat, false);
            listener.getProgressOnFinally(this, this.progress, progressFloat, false);
        }
    }

    /**
     * Uses a default duration of 300 ms.
     */
    public void setProgressAndAnim(int progress) {
        setProgressAndAnim(progress, 300);
    }

    /**
     * 滑块在duration毫秒内移到progress
     */
    public void setProgressAndAnim(int progress, long duration) {
        cancelAnim();
        final int target = clamp(progress);
        // Starts from progressFloat rather than progress, so a call made during another animation
        // continues from where the thumb is currently drawn.
        animator = ValueAnimator.ofFloat(progressFloat, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Only progressFloat moves here; progress keeps the old value until
                // onAnimationEnd, so getProgress() returns the old value meanwhile.
                progressFloat = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                KBubbleSeekBar.this.progress = target;
                progressFloat = target;
                invalidate();
                if (listener != null) {
                    listener.getProgressOnFinally(KBubbleSeekBar.this, target, target, false);
                }
            }
        });
        animator.start();
    }

    private void cancelAnim() {
        if (animator != null) {
            // Listeners are removed first because ValueAnimator.cancel() also calls
            // onAnimationEnd, which would otherwise commit the abandoned target.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    private int clamp(int value) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The track is inset by 1.5 bubble radii on each side, so the bubble, which is centered on the
     * thumb, stays inside the view at both ends.
     */
    private float trackLeft() {
        return getPaddingLeft() + bubbleRadius * 1.5f;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - bubbleRadius * 1.5f;
    }

    /**
     * Maps a value in min..max linearly onto the track; e.g. a track from 30 to 330 with min 1 and
     * max 16 puts value 6 at 30 + 300 * 5 / 15 = 130.
     */
    private float xOf(float value) {
        return trackLeft() + (trackRight() - trackLeft()) * (value - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At this height, onDraw uses 2.6 bubble radii above the thumb for the bubble and its
        // pointer, which leaves 0.4 radius spare below the top padding.
        int height = (int) (bubbleRadius * 3 + thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelAnim();
                // Stops ancestors from intercepting the drag; interception is allowed again on up
                // or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                // ACTION_DOWN falls through to here, so a tap also moves the thumb. The ratio can
                // fall outside 0..1 when the touch lands in the insets, and the next line clamps
                // it.
                float ratio = (event.getX() - trackLeft()) / (trackRight() - trackLeft());
                progressFloat = Math.max(min, Math.min(max, min + ratio * (max - min)));
                // E.g. min 1, max 16 and ratio 0.3 give 1 + 4.5 = 5.5, which rounds to 6; the
                // listener fires only when this whole step differs from the current one.
                int newProgress = Math.round(progressFloat);
                if (newProgress != progress) {
                    progress = newProgress;
                    if (listener != null) {
                        listener.onProgressChanged(this, progress, progress, true);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // Snaps the thumb from its fractional drag position to the rounded step.
                progressFloat = progress;
                invalidate();
                if (listener != null) {
                    // Up and cancel both report through both callbacks with fromUser true, even
                    // when the step did not change.
                    listener.getProgressOnActionUp(this, progress, progress);
                    listener.getProgressOnFinally(this, progress, progress, true);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The thumb sits on the bottom padding and the track runs through its center row.
        float cy = getHeight() - getPaddingBottom() - thumbRadius;
        float left = trackLeft();
        float right = trackRight();
        float thumbX = xOf(progressFloat);
        trackPaint.setStrokeWidth(trackSize);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(left, cy, right, cy, trackPaint);
        secondTrackPaint.setStrokeWidth(secondTrackSize);
        secondTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        // A new gradient spanning only left..thumbX is built on each frame, so the whole color
        // range fits the filled part; the max with left + 1 keeps the two gradient points apart
        // when the thumb is at the start.
        secondTrackPaint.setShader(new LinearGradient(left, 0, Math.max(left + 1, thumbX), 0, layerColors, null, Shader.TileMode.CLAMP));
        canvas.drawLine(left, cy, thumbX, cy, secondTrackPaint);
        canvas.drawCircle(thumbX, cy, thumbRadius, thumbPaint);

        // 气泡：圆形加指向滑块的小三角，里面写档位
        float bubbleCy = cy - thumbRadius - bubbleRadius * 1.6f;
        canvas.drawCircle(thumbX, bubbleCy, bubbleRadius, bubblePaint);
        bubblePath.reset();
        // Triangle pointer: its base lies inside the circle, 0.8 radius below the center, and its
        // tip reaches 1.4 radii down, pointing at the thumb.
        bubblePath.moveTo(thumbX - bubbleRadius / 2, bubbleCy + bubbleRadius * 0.8f);
        bubblePath.lineTo(thumbX + bubbleRadius / 2, bubbleCy + bubbleRadius * 0.8f);
        bubblePath.lineTo(thumbX, bubbleCy + bubbleRadius * 1.4f);
        bubblePath.close();
        canvas.drawPath(bubblePath, bubblePaint);
        Paint.FontMetrics fm = bubbleTextPaint.getFontMetrics();
        // Shows Math.round(progressFloat), so the number counts through the steps in between
        // during an animation; subtracting half of ascent + descent centers the text vertically on
        // bubbleCy.
        canvas.drawText(String.valueOf(Math.round(progressFloat)), thumbX, bubbleCy - (fm.ascent + fm.descent) / 2, bubbleTextPaint);
    }

    /**
     * onProgressChanged fires from setProgress and from drags that change the step;
     * getProgressOnActionUp fires on each up or cancel; getProgressOnFinally fires after
     * setProgress, at the end of an animation that was not cancelled, and on each up or cancel.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(KBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(KBubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(KBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
