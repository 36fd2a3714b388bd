/*
 * Blurs a bitmap by copying its pixels into an array and running three passes of a horizontal then
 * vertical box blur, passing the pixels between two arrays. The result is written back into the
 * bitmap. Repeating a box blur three times approximates a Gaussian blur.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.graphics.Bitmap

object FastBlur {

    /**
     * Blurs the bitmap with three passes of a box blur of the radius in each direction. With
     * canReuseInBitmap the bitmap itself is changed and returned, else a copy. A radius below 1
     * gives the bitmap back unblurred.
     */
    fun doBlur(sentBitmap: Bitmap, radius: Int, canReuseInBitmap: Boolean): Bitmap {
        if (radius < 1) {
            return sentBitmap
        }
        val bitmap = if (canReuseInBitmap && sentBitmap.isMutable) {
            sentBitmap
        } else {
            // The copy keeps the source config, or uses ARGB_8888 when the config is null, and is
            // mutable so setPixels can write to it.
            sentBitmap.copy(sentBitmap.config ?: Bitmap.Config.ARGB_8888, true)
        }
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = IntArray(width * height)
        // Each pass goes from pixels to buffer and back to pixels, so the final result ends up in
        // pixels.
        repeat(3) {
            boxBlur(pixels, buffer, width, height, radius, horizontal = true)
            boxBlur(buffer, pixels, width, height, radius, horizontal = false)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    // Averages each channel over the 2 * radius + 1 pixels around each pixel along one direction.
    private fun boxBlur(source: IntArray, target: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        for (line in 0 until lines) {
            var a = 0
            var r = 0
            var g = 0
            var b = 0
            fun pixelAt(position: Int): Int {
                // Positions past either edge repeat the border pixel; with radius 2 at position 0,
                // pixel 0 is counted three times.
                val clamped = position.coerceIn(0, length - 1)
                return if (horizontal) source[line * width + clamped] else source[clamped * width + line]
            }
            for (i in -radius..radius) {
                val p = pixelAt(i)
                a += p ushr 24; r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
            }
            val count = 2 * radius + 1
            for (position in 0 until length) {
                val index = if (horizontal) line * width + position else position * width + line
                // Integer division rounds down: channel sum 10 over count 3 gives 3.
                target[index] = ((a / count) shl 24) or ((r / count) shl 16) or ((g / count) shl 8) or (b / count)
                // The window slides by dropping the pixel that leaves and adding the one that
                // enters, so each output pixel costs constant work whatever the radius.
                val outgoing = pixelAt(position - radius)
                val incoming = pixelAt(position + radius + 1)
                a += (incoming ushr 24) - (outgoing ushr 24)
                r += ((incoming shr 16) and 0xFF) - ((outgoing shr 16) and 0xFF)
                g += ((incoming shr 8) and 0xFF) - ((outgoing shr 8) and 0xFF)
                b += (incoming and 0xFF) - (outgoing and 0xFF)
            }
        }
    }
}
