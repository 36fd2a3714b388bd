/*
 * Glide transformation that centre-crops an image to the requested size and redraws it with
 * rounded corners. The output bitmap comes from the pool when one is free. The radius is given in
 * dp and turned into pixels once, in the constructor, from the system display density, defaulting
 * to 4 dp.
 */
package com.dorrefen.foreoasianapp.helper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    private float cornerRadius;

    public RoundedCornersTransformation() {
        this(4); // 默认圆角半径为4dp
    }

    public RoundedCornersTransformation(int cornerRadius) {
        // For example, 4 dp at density 3.0 gives a 12 px radius.
        this.cornerRadius = cornerRadius * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounded output exactly the target size.
        Bitmap result = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return applyRoundedCorners(pool, result);
    }

    private Bitmap applyRoundedCorners(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // A pooled bitmap of matching size is reused, and a new one is allocated only otherwise.
        Bitmap output = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (output == null) {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        // The clamped shader fills the rounded rectangle with the cropped pixels.
        paint.setShader(new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        return output;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
