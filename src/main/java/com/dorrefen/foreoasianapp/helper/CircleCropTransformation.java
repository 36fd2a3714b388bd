/*
 * Glide bitmap transformation that cuts the centred square out of an image, paints it as a circle
 * and strokes a border ring around the edge. transform hands off to cropToCircle. Border width and
 * colour feed the disk cache key, equals and hashCode, so circles with different borders are
 * cached and compared apart.
 */
package com.dorrefen.foreoasianapp.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import jp.wasabeef.glide.transformations.BitmapTransformation;

public class CircleCropTransformation extends BitmapTransformation {
    private float borderWidth;
    private Paint borderPaint;
    private int borderColor;

    public CircleCropTransformation(float borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;

        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setDither(true);
    }

    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropToCircle(pool, toTransform);
    }

    private Bitmap cropToCircle(BitmapPool pool, Bitmap source) {
        // The square side is the shorter edge, centred on the longer one. For example, a 300x200
        // source gives size 200, x 50 and y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);

        // A pooled bitmap of the right size is reused when one is free, and a new one is allocated
        // only otherwise.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The clamped shader maps the squared pixels onto the canvas, so filling a circle paints
        // the image inside it.
        paint.setShader(new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        // The border circle is drawn at radius r minus half the stroke so the whole stroke stays
        // inside the bitmap. With size 200 and width 4, r is 100, the border radius is 98, and the
        // stroke covers 96 to 100.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // 绘制边框
        canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest mixes the class name with both border settings, matching what equals
        // compares.
        messageDigest.update((cacheKey + borderWidth + borderColor).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCropTransformation
                && Float.compare(((CircleCropTransformation) o).borderWidth, borderWidth) == 0
                && ((CircleCropTransformation) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // equals compares the border settings, so the hash code is built from them too.
        return (cacheKey + borderWidth + borderColor).hashCode();
    }

    /**
     * The class name serves as the shared prefix for the disk cache key and the hash code.
     */
    private final String cacheKey = getClass().getName() ;

    public String key() {
        return null;
    }
}
