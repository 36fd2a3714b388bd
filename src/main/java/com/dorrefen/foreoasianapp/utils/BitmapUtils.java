/*
 * Produces a black silhouette of a bitmap in a new ARGB_8888 bitmap of the same size; the source
 * is only read.
 */
package com.dorrefen.foreoasianapp.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * @Description 位图处理
 */
public class BitmapUtils {

    /**
     * 做成遮罩：保留原图每个像素的透明度，颜色全部换成黑色
     */
    public static Bitmap convertToMask(Bitmap source) {
        Bitmap mask = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        canvas.drawBitmap(source, 0, 0, null);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // SRC_IN draws the paint's colour only where the destination already has alpha. A pixel at
        // alpha 128 becomes black at 128, and transparent pixels stay clear.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, source.getWidth(), source.getHeight(), paint);
        return mask;
    }
}
