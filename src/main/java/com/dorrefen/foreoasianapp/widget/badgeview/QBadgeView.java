/*
 * Draws a count badge over another view. bindTarget wraps the target in a new FrameLayout at the
 * same spot in its parent and adds this view on top at full size, so onDraw works in the target's
 * bounds. onDraw builds the label, sizes a pill from the text size, places it by gravity and
 * offsets, then draws shadow, fill, optional stroke and centred text. Setters store values,
 * invalidate and return this for chaining.
 */
package com.dorrefen.foreoasianapp.widget.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 数字角标：bindTarget后盖在目标控件上，按gravity和偏移画一个写着数量的圆(数字多时为圆角矩形)。
 * 数量为0时不显示，超过99显示"99+"。设置方法都返回自身，便于链式调用
 */
public class QBadgeView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Screen density, used for the dp options and the shadow sizes.
     */
    private final float density;
    private int badgeNumber;
    private int badgeGravity = Gravity.TOP | Gravity.END;
    private float offsetX;
    private float offsetY;
    private boolean showShadow = true;
    private View targetView;

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        bgPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        strokePaint.setStyle(Paint.Style.STROKE);
        // A zero stroke width means no outline, and onDraw skips the stroke pass then.
        strokePaint.setStrokeWidth(0);
        // Shadow layers on shapes are not drawn by hardware acceleration on older API levels, so
        // the view uses a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 把目标控件和角标一起放进一个FrameLayout，替换目标控件原来的位置；已绑定的目标不重复处理
     */
    public QBadgeView bindTarget(View target) {
        // Binding the same target again does nothing, and a target without a parent is only
        // recorded.
        if (targetView == target) {
            return this;
        }
        targetView = target;
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            return this;
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        // The container takes the target's index and LayoutParams, so siblings and the parent's
        // layout see no change.
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, lp);
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Detaching first lets a badge move to a new target, since addView throws for a view that
        // still has a parent.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        this.badgeGravity = gravity;
        invalidate();
        return this;
    }

    public QBadgeView setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        invalidate();
        return this;
    }

    /**
     * isSpValue为true时size按sp换算，否则为像素
     */
    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? size * getResources().getDisplayMetrics().scaledDensity : size);
        invalidate();
        return this;
    }

    /**
     * 角标相对所在角的偏移，isDpValue为true时按dp换算
     */
    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? offsetX * density : offsetX;
        this.offsetY = isDpValue ? offsetY * density : offsetY;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        bgPaint.setColor(color);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    /**
     * 角标描边，isDpValue为true时width按dp换算
     */
    public QBadgeView stroke(int color, float width, boolean isDpValue) {
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(isDpValue ? width * density : width);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Zero hides the badge; other values, negatives included, are drawn.
        if (badgeNumber == 0) {
            return;
        }
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        float textHeight = textPaint.getTextSize();
        float height = textHeight * 1.4f;
        // Height is 1.4 times the text size, and width grows with the text only past that. Worked:
        // 30px text gives height 42; a label up to 12px wide stays a 42x42 circle, while "99+"
        // measuring 40px gives a 70x42 pill.
        float width = Math.max(height, textPaint.measureText(text) + textHeight);
        // Only the masked bits are compared. With no horizontal gravity or with right-side
        // gravity, the badge sits at the right edge, offsetX in from it.
        int horizontal = badgeGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left;
        if (horizontal == Gravity.START || horizontal == Gravity.LEFT) {
            left = offsetX;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = (getWidth() - width) / 2;
        } else {
            left = getWidth() - width - offsetX;
        }
        float top;
        // Bottom measures offsetY up from the bottom edge; anything other than bottom or centre
        // counts as top.
        if (vertical == Gravity.BOTTOM) {
            top = getHeight() - height - offsetY;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = (getHeight() - height) / 2;
        } else {
            top = offsetY;
        }
        rect.set(left, top, left + width, top + height);
        if (showShadow) {
            // The shadow is set or cleared on each draw because the paint keeps it between calls;
            // it has a 2dp blur shifted 1dp down.
            bgPaint.setShadowLayer(2 * density, 0, density, Color.parseColor("#33000000"));
        } else {
            bgPaint.clearShadowLayer();
        }
        // A corner radius of half the height makes the ends semicircular.
        canvas.drawRoundRect(rect, height / 2, height / 2, bgPaint);
        if (strokePaint.getStrokeWidth() > 0) {
            canvas.drawRoundRect(rect, height / 2, height / 2, strokePaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the glyphs on the rect by moving the baseline by half of ascent plus descent.
        canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
