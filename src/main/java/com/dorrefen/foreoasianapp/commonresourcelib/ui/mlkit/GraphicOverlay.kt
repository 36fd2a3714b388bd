package com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import kotlin.math.max

/**
 * Draws graphics over a camera preview. Graphics give positions in the analysed image's
 * coordinates; the overlay scales them as the preview does (filling the view, cropping the
 * overflow) and mirrors them for the front camera.
 */
class GraphicOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val lock = Any()
    private val graphics = mutableListOf<Graphic>()

    private var imageWidth = 0
    private var imageHeight = 0
    private var isImageFlipped = false
    private var scaleFactor = 1f
    private var postScaleWidthOffset = 0f
    private var postScaleHeightOffset = 0f
    private var needUpdateTransformation = true

    /**
     * One item drawn on the overlay. draw is called on the UI thread for every overlay redraw.
     */
    abstract class Graphic(private val overlay: GraphicOverlay) {

        abstract fun draw(canvas: Canvas)

        fun isImageFlipped(): Boolean = overlay.isImageFlipped

        /**
         * Image x coordinate in view pixels, mirrored when the image is flipped.
         */
        fun translateX(x: Float): Float = if (overlay.isImageFlipped) {
            overlay.width - (x * overlay.scaleFactor - overlay.postScaleWidthOffset)
        } else {
            x * overlay.scaleFactor - overlay.postScaleWidthOffset
        }

        fun translateY(y: Float): Float = y * overlay.scaleFactor - overlay.postScaleHeightOffset
    }

    fun add(graphic: Graphic) {
        synchronized(lock) { graphics.add(graphic) }
        postInvalidate()
    }

    fun clear() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    /**
     * Size of the analysed image, upright, and whether it is mirrored (front camera).
     */
    fun setImageSourceInfo(imageWidth: Int, imageHeight: Int, isFlipped: Boolean) {
        synchronized(lock) {
            this.imageWidth = imageWidth
            this.imageHeight = imageHeight
            this.isImageFlipped = isFlipped
            needUpdateTransformation = true
        }
        postInvalidate()
    }

    private fun updateTransformationIfNeeded() {
        if (!needUpdateTransformation || imageWidth <= 0 || imageHeight <= 0 || width == 0 || height == 0) {
            return
        }
        scaleFactor = max(width.toFloat() / imageWidth, height.toFloat() / imageHeight)
        postScaleWidthOffset = (imageWidth * scaleFactor - width) / 2
        postScaleHeightOffset = (imageHeight * scaleFactor - height) / 2
        needUpdateTransformation = false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        needUpdateTransformation = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            updateTransformationIfNeeded()
            graphics.forEach { it.draw(canvas) }
        }
    }
}
