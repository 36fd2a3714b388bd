/*
 * Image view for choosing a crop area. fitImage scales the bitmap to fit, centers it through the
 * image matrix and records where it lands in imageRect. It then starts cropRect at 80% of that
 * area, trimmed to the aspect ratio. A touch that starts near the rectangle's bottom-right corner
 * resizes cropRect; any other touch moves it within imageRect. onDraw darkens everything outside
 * the rectangle and draws the outline and optional guides, and getCropRectInBitmap maps cropRect
 * back to bitmap pixels using the same scale and offset.
 */
package com.dorrefen.foreoasianapp.widget.crop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorrefen.foreoasianapp.R;

/**
 * 裁剪用的图片控件：图片按比例居中显示，上面盖一个可拖动、可拉伸的裁剪框(框外变暗)。
 * highlightColor为框线颜色，showThirds画九宫格线，showCircle画内切圆，showHandles在四边中点画拖动手柄
 */
public class CropImageView extends AppCompatImageView {

    private final Paint outsidePaint = new Paint();
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Crop rectangle in view coordinates; it stays empty until fitImage runs, which keeps onDraw
     * from drawing the overlay.
     */
    private final RectF cropRect = new RectF();
    /**
     * Where the scaled bitmap lies in the view: the bounds for dragging and the origin for mapping
     * back to bitmap pixels.
     */
    private final RectF imageRect = new RectF();
    /**
     * Reused each frame for the darkened frame-with-a-hole shape.
     */
    private final Path path = new Path();
    private boolean showThirds;
    private boolean showCircle;
    private boolean showHandles;
    private int aspectX;
    private int aspectY;
    private float lastX;
    private float lastY;
    /**
     * Chosen on ACTION_DOWN and kept for the rest of the gesture: true resizes, false moves.
     */
    private boolean resizing;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CropImageView);
        outlinePaint.setColor(a.getColor(R.styleable.CropImageView_highlightColor, Color.WHITE));
        showThirds = a.getBoolean(R.styleable.CropImageView_showThirds, false);
        showCircle = a.getBoolean(R.styleable.CropImageView_showCircle, false);
        showHandles = a.getBoolean(R.styleable.CropImageView_showHandles, true);
        a.recycle();
        outsidePaint.setColor(Color.parseColor("#88000000"));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // With the MATRIX scale type the view draws with the matrix fitImage sets, so imageRect
        // matches where the pixels really are.
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * 显示要裁剪的图，aspectX/aspectY大于0时裁剪框保持该比例
     */
    public void setImageBitmapForCrop(Bitmap bitmap, int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        setImageBitmap(bitmap);
        // Posted because the view may not be laid out yet, and fitImage needs its width and
        // height.
        post(new Runnable() {
            @Override
            public void run() {
                fitImage();
            }
        });
    }

    private void fitImage() {
        // Without a drawable or before layout there is nothing to fit, and cropRect stays empty.
        if (getDrawable() == null || getWidth() == 0) {
            return;
        }
        float dw = getDrawable().getIntrinsicWidth();
        float dh = getDrawable().getIntrinsicHeight();
        // The smaller ratio makes the whole image fit; e.g. a 2000x1000 bitmap in a 1000x1000 view
        // gives scale 0.5, a 1000x500 image, and top 250.
        float scale = Math.min(getWidth() / dw, getHeight() / dh);
        float left = (getWidth() - dw * scale) / 2;
        float top = (getHeight() - dh * scale) / 2;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(left, top);
        setImageMatrix(matrix);
        imageRect.set(left, top, left + dw * scale, top + dh * scale);
        float w = imageRect.width() * 0.8f;
        float h = imageRect.height() * 0.8f;
        // Trims the longer side so that w/h equals aspectX/aspectY; e.g. 800x400 with 1:1 becomes
        // 400x400.
        if (aspectX > 0 && aspectY > 0) {
            if (w / h > (float) aspectX / aspectY) {
                w = h * aspectX / aspectY;
            } else {
                h = w * aspectY / aspectX;
            }
        }
        cropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2, imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        invalidate();
    }

    /**
     * 裁剪框在原图上的区域(原图像素坐标)
     */
    public Rect getCropRectInBitmap() {
        // The same scale fitImage used, recovered from imageRect's width since the scaling is
        // uniform.
        float scale = imageRect.width() / getDrawable().getIntrinsicWidth();
        // Subtracts the image offset and divides by the scale, truncating to int; in the 0.5
        // example above, a view point at left 350, top 300 maps to bitmap x 700, y 100.
        return new Rect((int) ((cropRect.left - imageRect.left) / scale), (int) ((cropRect.top - imageRect.top) / scale),
                (int) ((cropRect.right - imageRect.left) / scale), (int) ((cropRect.bottom - imageRect.top) / scale));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float touchSize = 24 * getResources().getDisplayMetrics().density;
                // Resizes only when the touch lands within 24dp of the bottom-right corner on both
                // axes.
                resizing = Math.abs(x - cropRect.right) < touchSize && Math.abs(y - cropRect.bottom) < touchSize;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                if (resizing) {
                    // Width never drops below 50 pixels; with an aspect set, the height follows
                    // the width and the vertical drag is ignored.
                    float newW = Math.max(50, cropRect.width() + dx);
                    float newH = aspectX > 0 && aspectY > 0 ? newW * aspectY / aspectX : Math.max(50, cropRect.height() + dy);
                    // A resize that would go past the image's right or bottom edge is dropped for
                    // that move event rather than clamped.
                    if (cropRect.left + newW <= imageRect.right && cropRect.top + newH <= imageRect.bottom) {
                        cropRect.right = cropRect.left + newW;
                        cropRect.bottom = cropRect.top + newH;
                    }
                } else {
                    // Clamps the move so the rectangle stays inside imageRect; e.g. 10px from the
                    // right edge, a 30px drag moves it only 10px.
                    dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
                    dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
                    cropRect.offset(dx, dy);
                }
                // Updating the last point on each event makes dx and dy incremental deltas.
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            // Returning true for every action, including down, keeps the gesture's later events
            // coming to this view.
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        path.reset();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The inner rectangle is wound the other way, so with WINDING fill its area nets to zero
        // and stays clear while the rest of the view is darkened.
        path.addRect(cropRect, Path.Direction.CCW);
        path.setFillType(Path.FillType.WINDING);
        canvas.drawPath(path, outsidePaint);
        canvas.drawRect(cropRect, outlinePaint);
        if (showThirds) {
            float w3 = cropRect.width() / 3;
            float h3 = cropRect.height() / 3;
            // Two lines in each direction split the rectangle into thirds.
            for (int i = 1; i <= 2; i++) {
                canvas.drawLine(cropRect.left + w3 * i, cropRect.top, cropRect.left + w3 * i, cropRect.bottom, outlinePaint);
                canvas.drawLine(cropRect.left, cropRect.top + h3 * i, cropRect.right, cropRect.top + h3 * i, outlinePaint);
            }
        }
        if (showCircle) {
            canvas.drawOval(cropRect, outlinePaint);
        }
        if (showHandles) {
            float r = 6 * getResources().getDisplayMetrics().density;
            // A single handle at the bottom-right corner, the only place where a drag resizes.
            canvas.drawCircle(cropRect.right, cropRect.bottom, r, outlinePaint);
        }
    }
}
