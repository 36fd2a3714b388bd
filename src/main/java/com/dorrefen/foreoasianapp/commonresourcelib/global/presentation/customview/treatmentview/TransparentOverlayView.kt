/*
 * Draws a translucent black mask over the whole view and, when shouldDrawOverlay is on, clears a
 * square hole in it and marks the hole's corners with glowing white brackets. The square's width
 * is the view width minus twice horizontalMargin (in dp), and its vertical centre comes from
 * verticalPositionRatio or else sits in the middle of the view. Every property setter calls
 * invalidate(), so onDraw recomputes the square after any change. onDraw also reports the square's
 * pixel bounds to onSquarePositionChangeListener before painting. Clearing the hole needs the
 * software layer set in init.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

class TransparentOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 新增监听器接口
    interface OnSquarePositionChangeListener {
        fun onSquarePositionChanged(left: Int, top: Int, right: Int, bottom: Int)
    }

    /**
     * Called from onDraw, so it fires on every redraw with the current bounds, even when they have
     * not changed.
     */
    var onSquarePositionChangeListener: OnSquarePositionChangeListener? = null

    // 新增参数：录制时是否在指定区域绘制的透明的矩形
    var shouldDrawOverlay: Boolean = false
        set(value) {
            field = value
            invalidate()  // 当变化时刷新视图
        }

    // 方框左右距离屏幕的dp
    var horizontalMargin: Int = 40  // 默认为40dp
        set(value) {
            field = value
            invalidate()  // 变化时刷新视图
        }

    // 新增参数：中间方框中心相对高度百分比 (0 ~ 1)
    var verticalPositionRatio: Float = -1f // 默认为-1，代表没有输入直接居中，
        set(value) {
            field = value
            invalidate()  // 变化时刷新视图
        }

    // 角标长度
    var cornerLengthDp: Int = 60
        set(value) {
            field = value
            invalidate()
        }

    // 定义两个画笔：一个用于遮罩，一个用于角标
    private val overlayPaint = Paint().apply {
        color = Color.BLACK  // 你可以更改颜色
        alpha = 150  // 遮罩层透明度（0-255）
        style = Paint.Style.FILL
    }

    // 角标样式画笔
    private val cornerPaint = Paint().apply {
        color = Color.WHITE // 发光的边角颜色
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(2).toFloat() // 线条粗细，可以调整
        isAntiAlias = true
        setShadowLayer(dpToPx(6).toFloat(), 0f, 0f, Color.WHITE) // 发光效果，设置发光大小 6dp
    }

    init {

        // 使用软件绘制层，确保支持 PorterDuff.Mode.CLEAR 和 shadowLayer
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val viewWidth = width
        val viewHeight = height

        // 计算中间方框的大小
        val rectSize = viewWidth - 2 * dpToPx(horizontalMargin) // 默认为距离边距40dp，可以动态变化，每次变化会触发方框的变化

        // 方框的水平位置
        val rectLeft = dpToPx(horizontalMargin)
        // Example: width 1080px at density 3 with a 40dp margin gives rectLeft 120, rectSize 840
        // and rectRight 960.
        val rectRight = rectLeft + rectSize

        // 方框的垂直位置
        val rectTop: Int
        // Values outside 0..1, including the default -1, fall through to plain centring.
        if (verticalPositionRatio in 0.0..1.0) {
            // 根据输入的比例计算方框顶部的位置
            val middleY = (viewHeight * verticalPositionRatio).toInt() // 根据view高度和比例计算中间位置
            // With height 2000 and ratio 0.3, middleY is 600 and rectTop is 180; a ratio near 0
            // makes rectTop negative, so the square runs past the top edge.
            rectTop = middleY - rectSize / 2 // 居中
        } else {
            // 默认垂直居中
            rectTop = (viewHeight - rectSize) / 2
        }
        val rectBottom = rectTop + rectSize

        // 计算并通知变化的left, top, right, bottom
        onSquarePositionChangeListener?.onSquarePositionChanged(rectLeft, rectTop, rectRight, rectBottom)

        // 绘制整个 View 的遮罩
        canvas.drawRect(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), overlayPaint)

        // 如果需要，绘制矩形区域
        if (shouldDrawOverlay) {
            // CLEAR sets the square's pixels to fully transparent, erasing the mask that was just
            // drawn so whatever lies behind the view shows through.
            val transparentPaint = Paint().apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
            canvas.drawRect(rectLeft.toFloat(), rectTop.toFloat(), rectRight.toFloat(), rectBottom.toFloat(), transparentPaint)
        }

        if (shouldDrawOverlay) {
            // 绘制四个角的发光效果
            drawGlowingCorners(canvas, rectLeft, rectTop, rectRight, rectBottom)
        }
    }

    /**
     * Draws an L of two cornerSize-long lines at each corner of the square.
     */
    private fun drawGlowingCorners(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
        val cornerSize = dpToPx(cornerLengthDp).toFloat() // 角标长度，可以调整
        // The horizontal line at each corner is pushed outward by half the stroke width so that it
        // covers the end of the vertical line's stroke and the corner meets squarely; at density 3
        // the stroke is 6px, so the shift is 3px.
        val halfStroke = cornerPaint.strokeWidth / 2

        // 左上角
        canvas.drawLine(left.toFloat() - halfStroke, top.toFloat(), left.toFloat() + cornerSize - halfStroke, top.toFloat(), cornerPaint)
        canvas.drawLine(left.toFloat(), top.toFloat() - halfStroke, left.toFloat(), top.toFloat() + cornerSize - halfStroke, cornerPaint)

        // 右上角
        canvas.drawLine(right.toFloat() - cornerSize + halfStroke, top.toFloat(), right.toFloat() + halfStroke, top.toFloat(), cornerPaint)
        canvas.drawLine(right.toFloat(), top.toFloat() - halfStroke, right.toFloat(), top.toFloat() + cornerSize - halfStroke, cornerPaint)

        // 左下角
        canvas.drawLine(left.toFloat() - halfStroke, bottom.toFloat(), left.toFloat() + cornerSize - halfStroke, bottom.toFloat(), cornerPaint)
        canvas.drawLine(left.toFloat(), bottom.toFloat() + halfStroke, left.toFloat(), bottom.toFloat() - cornerSize + halfStroke, cornerPaint)

        // 右下角
        canvas.drawLine(right.toFloat() - cornerSize + halfStroke, bottom.toFloat(), right.toFloat() + halfStroke, bottom.toFloat(), cornerPaint)
        canvas.drawLine(right.toFloat(), bottom.toFloat() + halfStroke, right.toFloat(), bottom.toFloat() - cornerSize + halfStroke, cornerPaint)
    }


    // Helper method to convert dp to pixels
    private fun dpToPx(dp: Int): Int {
        val scale = resources.displayMetrics.density
        // The result is truncated, not rounded: at density 2.625, 2dp gives 5.25, which becomes
        // 5px.
        return (dp * scale).toInt()
    }
}
