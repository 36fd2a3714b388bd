/*
 * A LinearLayout whose background and corners come from a RoundViewDelegate. The constructor
 * passes the delegate this class's styleable table and a 20-slot index array. Each layout pass has
 * the delegate rebuild the background, so sizes known only after layout, such as the half-height
 * radius, take effect. An optional square mode re-measures using the size from the previous pass.
 */
package com.dorrefen.foreoasianapp.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorrefen.foreoasianapp.R;

/**
 * 圆角LinearLayout：背景由RoundViewDelegate按rv_*属性生成
 */
public class RoundLinearLayout extends LinearLayout {

    /**
     * Created in the constructor; all rv_* state lives here.
     */
    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The slot order must match what the delegate's constructor reads: background colours 0–3,
        // radii 4–8, stroke 9–13, flags 14–16, and text colours 17–19. The last three are -1
        // because this layout has no text colour.
        delegate = new RoundViewDelegate(this, context, attrs, R.styleable.RoundLinearLayout, new int[]{
                R.styleable.RoundLinearLayout_rv_backgroundColor,
                R.styleable.RoundLinearLayout_rv_backgroundPressColor,
                R.styleable.RoundLinearLayout_rv_backgroundSelectedColor,
                R.styleable.RoundLinearLayout_rv_backgroundEnableColor,
                R.styleable.RoundLinearLayout_rv_cornerRadius,
                R.styleable.RoundLinearLayout_rv_cornerRadius_TL,
                R.styleable.RoundLinearLayout_rv_cornerRadius_TR,
                R.styleable.RoundLinearLayout_rv_cornerRadius_BL,
                R.styleable.RoundLinearLayout_rv_cornerRadius_BR,
                R.styleable.RoundLinearLayout_rv_strokeWidth,
                R.styleable.RoundLinearLayout_rv_strokeColor,
                R.styleable.RoundLinearLayout_rv_strokePressColor,
                R.styleable.RoundLinearLayout_rv_strokeSelectedColor,
                R.styleable.RoundLinearLayout_rv_strokeEnableColor,
                R.styleable.RoundLinearLayout_rv_isRadiusHalfHeight,
                R.styleable.RoundLinearLayout_rv_isWidthHeightEqual,
                R.styleable.RoundLinearLayout_rv_isRippleEnable,
                -1, -1, -1});
    }

    /**
     * 改背景色等属性后会立即重画背景
     */
    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    /**
     * rv_isWidthHeightEqual时宽高取两者中较大的一边
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getWidth and getHeight hold the size from the previous layout, so the first pass
        // measures normally and only later passes force a square; for example, 120x80 is
        // re-measured as exactly 120x120.
        if (delegate.isWidthHeightEqual() && getWidth() > 0 && getHeight() > 0) {
            int max = Math.max(getWidth(), getHeight());
            int measureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY);
            super.onMeasure(measureSpec, measureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * rv_isRadiusHalfHeight时圆角半径取高度的一半，做成胶囊形
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (delegate.isRadiusHalfHeight()) {
            // A height of 48 gives a 24 px radius, and this call also rebuilds the background.
            delegate.setCornerRadiusHalfHeight(getHeight());
        } else {
            // Rebuilt on every layout, so the background always reflects the delegate's current
            // values.
            delegate.setBgSelector();
        }
    }
}
