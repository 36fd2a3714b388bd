/*
 * An AppCompatTextView whose background, corners and state-dependent text colours come from a
 * RoundViewDelegate. This is the only one of the three hosts that fills the text-colour slots, so
 * the delegate also installs a text colour list for it. Each layout pass rebuilds both, using the
 * measured height when the half-height radius is on. An optional square mode re-measures from the
 * previous pass's size.
 */
package com.dorrefen.foreoasianapp.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorrefen.foreoasianapp.R;

/**
 * 圆角TextView：背景由RoundViewDelegate按rv_*属性生成
 */
public class RoundTextView extends AppCompatTextView {

    /**
     * Holds all rv_* state, including the pressed, selected and disabled text colours.
     */
    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All 20 slots are real indexes here, so slots 17–19 supply pressed, selected and disabled
        // text colours that the delegate applies through a ColorStateList.
        delegate = new RoundViewDelegate(this, context, attrs, R.styleable.RoundTextView, new int[]{
                R.styleable.RoundTextView_rv_backgroundColor,
                R.styleable.RoundTextView_rv_backgroundPressColor,
                R.styleable.RoundTextView_rv_backgroundSelectedColor,
                R.styleable.RoundTextView_rv_backgroundEnableColor,
                R.styleable.RoundTextView_rv_cornerRadius,
                R.styleable.RoundTextView_rv_cornerRadius_TL,
                R.styleable.RoundTextView_rv_cornerRadius_TR,
                R.styleable.RoundTextView_rv_cornerRadius_BL,
                R.styleable.RoundTextView_rv_cornerRadius_BR,
                R.styleable.RoundTextView_rv_strokeWidth,
                R.styleable.RoundTextView_rv_strokeColor,
                R.styleable.RoundTextView_rv_strokePressColor,
                R.styleable.RoundTextView_rv_strokeSelectedColor,
                R.styleable.RoundTextView_rv_strokeEnableColor,
                R.styleable.RoundTextView_rv_isRadiusHalfHeight,
                R.styleable.RoundTextView_rv_isWidthHeightEqual,
                R.styleable.RoundTextView_rv_isRippleEnable,
                R.styleable.RoundTextView_rv_textPressColor, R.styleable.RoundTextView_rv_textSelectedColor, R.styleable.RoundTextView_rv_textEnableColor});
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
        // Before the first layout both sizes are 0 and the text measures normally; afterwards,
        // 200x64 is re-measured as exactly 200x200.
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
            // A height of 40 gives a 20 px radius, which turns the text background into a pill.
            delegate.setCornerRadiusHalfHeight(getHeight());
        } else {
            // Also reapplies the text colour list, whose normal colour is read from the view at
            // this time.
            delegate.setBgSelector();
        }
    }
}
