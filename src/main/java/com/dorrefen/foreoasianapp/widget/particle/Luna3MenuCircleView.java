/*
 * Shows a circle-cropped icon inside an inflated layout, sized by callers and loaded through
 * GlideUtils as either an animated GIF or a static image. The two-argument constructor inflates
 * item_luna3_menu_view and keeps its container and image view. setBitmap or setBitmapRes then
 * resize both and start the load, and clearPortaitIcon empties the image. Measurement falls back
 * to 51dp by 62dp unless the parent fixes the size. The proportion, angle and offset values are
 * only stored here; nothing in this class reads them.
 */
package com.dorrefen.foreoasianapp.widget.particle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrefen.foreoasianapp.R;
import com.dorrefen.foreoasianapp.utils.DisplayUtils;
import com.dorrefen.foreoasianapp.utils.GlideUtils;

public class Luna3MenuCircleView extends RelativeLayout {
    /**
     * Extra pixels, not dp, added to each side length of the container around the image. It is
     * static and non-final, so a change affects every instance.
     */
    public static int alphaCircleD = 24;
    /**
     * Field initializers run after the super constructor, so getContext() is already set here.
     */
    private float radius = DisplayUtils.dp2px(getContext(), 9);
    private int textColor;
    private String titleText;
    private Bitmap mBitmap;
    private float proportion;
    private float angle;
    private float disX;
    private float disY;
    private RelativeLayout rl_content;
    private ImageView iv_head_photo;

    public float getProportion() {
        return proportion;
    }

    public void setProportion(float proportion) {
        this.proportion = proportion;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getDisX() {
        return disX;
    }

    public void setDisX(float disX) {
        this.disX = disX;
    }

    public float getDisY() {
        return disY;
    }

    public void setDisY(float disY) {
        this.disY = disY;
    }

    public Luna3MenuCircleView(Context context) {
        this(context, null);
    }

    /**
     * The three-argument constructor runs first, then the styled attributes are read, then the
     * layout is inflated. The one-argument constructor reaches this path with null attrs, so it
     * also inflates.
     */
    public Luna3MenuCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ble_search_view);
        textColor = array.getColor(R.styleable.ble_search_view_textColor, getResources().getColor(R.color.home_pink));
        titleText = array.getString(R.styleable.ble_search_view_titleText);
        array.recycle();
        View view = inflate(getContext(), R.layout.item_luna3_menu_view, this);
        rl_content = view.findViewById(R.id.rl_content);
        iv_head_photo = view.findViewById(R.id.iv_head_photo);
    }

    /**
     * Used alone, this constructor does not inflate the layout, so the child views stay null.
     */
    public Luna3MenuCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured by RelativeLayout first; only this view's own size is then
        // replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = measureSize(widthMeasureSpec);
        int heightSize = measureHeightSize(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    private int measureHeightSize(int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSize;
        int defaultWidth = DisplayUtils.dp2px(getContext(), 62);
        if (specMode == MeasureSpec.EXACTLY) {
            heightSize = specSize;
        } else {
            if (specMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(defaultWidth, specSize);
            } else {
                heightSize = defaultWidth;
            }
        }
        return heightSize;
    }

    /**
     * For AT_MOST 40dp the result is 40dp; for UNSPECIFIED it is 51dp; EXACTLY uses the parent's
     * size unchanged.
     */
    private int measureSize(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int size;
        int defaultWidth = DisplayUtils.dp2px(getContext(), 51);
        if (specMode == MeasureSpec.EXACTLY) {
            size = specSize;
        } else {
            if (specMode == MeasureSpec.AT_MOST) {
                size = Math.min(defaultWidth, specSize);
            } else {
                size = defaultWidth;
            }
        }
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
    }

    /**
     * Loads the resource as a GIF. For w = h = 100 the container becomes 124 by 124 and the image
     * 100 by 100. Resource id 0 or an uninflated view skips the load but still invalidates.
     */
    public void setBitmap(int head_icon, int w, int h) {
        if (iv_head_photo != null && head_icon != 0) {

            rl_content.setLayoutParams(new LayoutParams(w + alphaCircleD, h + alphaCircleD));
            iv_head_photo.setLayoutParams(new LayoutParams(w, h));
            GlideUtils.loadGIFCircleCrop(getContext(), head_icon, iv_head_photo);
        }
        invalidate();
    }

    /**
     * Same sizing as setBitmap, but loads a static image instead of a GIF.
     */
    public void setBitmapRes(int head_icon, int w, int h) {
        if (iv_head_photo != null && head_icon != 0) {
            rl_content.setLayoutParams(new LayoutParams(w + alphaCircleD, h + alphaCircleD));
            iv_head_photo.setLayoutParams(new LayoutParams(w, h));
            GlideUtils.loadImageCircleCrop(getContext(), head_icon, iv_head_photo);
        }
        invalidate();
    }


    public void clearPortaitIcon() {
        mBitmap = null;
        if (iv_head_photo != null) {
            // Clears only what is shown; the current layout sizes stay as they were.
            iv_head_photo.setImageDrawable(null);
        }
        invalidate();
    }

    private void init() {
    }
}
