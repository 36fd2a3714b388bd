// Stand-in for ShadowLayout (com.flyjingfish.shadowlayoutlib): ShadowLayout, a FrameLayout that draws a soft shadow
// of shadowMaxLength px around its content, inside its padding; 0 draws none.
package com.flyjingfish.shadowlayoutlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private static final int SHADOW_COLOR = 0x55000000;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float shadowMaxLength;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // A blurred shadow layer is drawn in software only.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public float getShadowMaxLength() {
        return shadowMaxLength;
    }

    public void setShadowMaxLength(float shadowMaxLength) {
        this.shadowMaxLength = shadowMaxLength;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shadowMaxLength <= 0 || getChildCount() == 0) {
            return;
        }
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        shadowPaint.setColor(SHADOW_COLOR);
        shadowPaint.setShadowLayer(shadowMaxLength, 0, 0, SHADOW_COLOR);
        float radius = Math.min(rect.width(), rect.height()) / 8;
        canvas.drawRoundRect(rect, radius, radius, shadowPaint);
    }
}
