/*
 * Draws a card background itself: a rounded rectangle filled with the background color and given a
 * software-rendered drop shadow. The view's padding is enlarged so children sit inside the shadow
 * margin. The constructor reads the attributes and sets up the paint, layer type and padding.
 * onDraw then fills the inset rectangle on every frame.
 */
package com.dorrefen.foreoasianapp.widget.cardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorrefen.foreoasianapp.R;

/**
 * 自绘阴影的卡片：ycCardBackgroundColor的圆角(ycCardCornerRadius)底板，四周画ycCardElevation宽的阴影(颜色取ycStartShadowColor)，
 * 内容按ycContentPadding*留出内边距，并让出阴影的位置
 */
public class YcCardView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Corner radius and elevation in pixels, kept because onDraw reuses them every frame.
     */
    private final float cornerRadius;
    private final float elevation;

    public YcCardView(Context context) {
        this(context, null);
    }

    public YcCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YcCardView);
        int backgroundColor = a.getColor(R.styleable.YcCardView_ycCardBackgroundColor, Color.WHITE);
        cornerRadius = a.getDimension(R.styleable.YcCardView_ycCardCornerRadius, 4 * density);
        elevation = a.getDimension(R.styleable.YcCardView_ycCardElevation, 2 * density);
        int shadowColor = a.getColor(R.styleable.YcCardView_ycStartShadowColor, Color.parseColor("#37000000"));
        int padding = a.getDimensionPixelSize(R.styleable.YcCardView_ycContentPadding, 0);
        int paddingLeft = a.getDimensionPixelSize(R.styleable.YcCardView_ycContentPaddingLeft, padding);
        int paddingTop = a.getDimensionPixelSize(R.styleable.YcCardView_ycContentPaddingTop, padding);
        int paddingRight = a.getDimensionPixelSize(R.styleable.YcCardView_ycContentPaddingRight, padding);
        int paddingBottom = a.getDimensionPixelSize(R.styleable.YcCardView_contentPaddingBottom, padding);
        a.recycle();
        paint.setColor(backgroundColor);
        // The shadow blur radius equals the elevation and the shadow drops down by half of it;
        // e.g. 2dp elevation at density 3 gives a 6px blur and a 3px offset.
        paint.setShadowLayer(elevation, 0, elevation / 2, shadowColor);
        // setShadowLayer on shapes only renders with a software layer, so hardware acceleration is
        // turned off for this view.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // FrameLayout skips onDraw by default; without this the card and its shadow would never be
        // painted.
        setWillNotDraw(false);
        // Margin reserved for the shadow on every side, rounded up; e.g. a 6px elevation gives
        // ceil(9.0) = 9px added to each content padding.
        int shadow = (int) Math.ceil(elevation * 1.5f);
        setPadding(paddingLeft + shadow, paddingTop + shadow, paddingRight + shadow, paddingBottom + shadow);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Same 1.5x elevation inset as the padding, so the rounded body lines up with the content
        // area and the shadow fits in the margin.
        float inset = elevation * 1.5f;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        // The card fill is drawn first, beneath anything the FrameLayout itself paints.
        super.onDraw(canvas);
    }
}
