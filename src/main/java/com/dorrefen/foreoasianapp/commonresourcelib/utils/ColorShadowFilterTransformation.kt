/*
 * Glide bitmap transformation that recolours an image. When a tint colour is set, it draws the
 * source onto a pooled bitmap of the same size through a SRC_ATOP colour filter, so every pixel
 * takes the tint but keeps its own alpha. The disk cache key, equals and hashCode all use the same
 * three constructor values, so Glide's caches treat two instances with equal values as the same
 * transformation.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.annotation.ColorInt

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import java.security.MessageDigest

import jp.wasabeef.glide.transformations.BitmapTransformation

class ColorShadowFilterTransformation(
        private val context: Context,
        @ColorInt private val color: Int? = null,
        private val blurRadius: Float = 0f,
        private val shadowOffsetY: Float = 0f
) : BitmapTransformation() {

    private val density: Float
        get() = context.resources.displayMetrics.density

    override fun transform(context: Context, pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A null or fully transparent colour means no tint, so the source bitmap is returned as it
        // is and no pooled bitmap is taken.
        if (color == null || color == Color.TRANSPARENT) {
            return toTransform
        }

        // The size comes from the source, not from outWidth and outHeight, and a source with a
        // null config falls back to ARGB_8888.
        val canvasBitmap = pool[toTransform.width , toTransform.height, toTransform.config ?: Bitmap.Config.ARGB_8888]
        setCanvasBitmapDensity(toTransform, canvasBitmap)

        // Tint every opaque pixel of the source with the given color
        val canvas = Canvas(canvasBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // SRC_ATOP keeps the source alpha: with an opaque red tint, a pixel at alpha 128
            // becomes red at alpha 128, and a fully transparent pixel stays transparent.
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        return canvasBitmap

    }

    private fun setCanvasBitmapDensity(toTransform: Bitmap, canvasBitmap: Bitmap) {
        canvasBitmap.density = toTransform.density
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // This string must change whenever any value compared in equals changes, or different
        // settings would share cached results.
        messageDigest.update("ColorShadowFilterTransformation(shadowOffsetY=$shadowOffsetY, blurRadius=$blurRadius, color=$color)".toByteArray())
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            else -> {
                if (javaClass != other?.javaClass) false
                else {
                    other as ColorShadowFilterTransformation
                    if (shadowOffsetY != other.shadowOffsetY || blurRadius != other.blurRadius) false
                    else {
                        if (color != other.color) return false
                        else true
                    }
                }
            }
        }
    }

    /**
     * The hash is seeded with the class-name hash and mixed with 31 for each field. A null colour
     * adds 0, which matches equals treating two null colours as equal.
     */
    override fun hashCode(): Int {
        var result = "ColorShadowFilterTransformation".hashCode()
        result = 31 * result + shadowOffsetY.hashCode()
        result = 31 * result + blurRadius.hashCode()
        result = 31 * result + (color?.hashCode() ?: 0)
        return result
    }
}
