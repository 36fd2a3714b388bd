/*
 * A small horizontal scroll indicator for a RecyclerView. It draws a gray track barWidth wide and
 * barHeight thick, centered in the view. Over it, a white line starts at the track's left end and
 * grows with the list's horizontal scroll fraction. onSizeChanged places the track, and the scroll
 * listener from setRecyclerView updates the progress line and redraws.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.foreoasianapp.utils.DisplayUtils

class MemberEarnFeeRvIndicator(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {
    private val barWidth: Int //view默认的宽度
    private val barHeight: Int//view默认的高度
    private val bgRectF = RectF() //背景bar的RectF
    private var centerX: Float = 0f //view的中心点x轴
    private var centerY: Float = 0f//view的中心点y轴
    private val srcRectF = RectF() //表示进度的RectF
    private var paint: Paint //画笔

    init {
        barWidth = DisplayUtils.dp2px(context, 25f)
        barHeight = DisplayUtils.dp2px(context, 2f)
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The stroke is as thick as the bar, and round caps extend each line end by half the
        // stroke beyond its endpoints.
        paint.strokeWidth = barHeight * 1.0f
        paint.strokeCap = Paint.Cap.ROUND
    }

    //测量 (尺寸小于默认的宽和高时，使用默认的宽和高)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var myWidthMeasureSpec = widthMeasureSpec
        var myHeightMeasureSpec = heightMeasureSpec
        val width = MeasureSpec.getSize(myWidthMeasureSpec).coerceAtMost(barWidth)
        // Because of coerceAtMost, width falls below barWidth only when the offered size is
        // smaller; for example, 10px offered with a 50px bar is replaced by an exact 50px spec.
        if (width < barWidth) myWidthMeasureSpec = MeasureSpec.makeMeasureSpec(barWidth, MeasureSpec.EXACTLY)

        val height = MeasureSpec.getSize(myHeightMeasureSpec).coerceAtMost(barHeight)
        if (height < barHeight) myHeightMeasureSpec = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY)
        setMeasuredDimension(myWidthMeasureSpec, myHeightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The track is recentered on every size change, while srcRectF changes only on scroll
        // events, so no progress line is drawn until the list first scrolls.
        centerX = w / 2.0f
        centerY = h / 2.0f
        //背景RectF
        bgRectF.left = centerX - barWidth / 2.0f
        bgRectF.top = centerY - barHeight / 2.0f
        bgRectF.right = centerX + barWidth / 2.0f
        bgRectF.bottom = centerY + barHeight / 2.0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each line is drawn only when its rect has a positive size, so nothing is painted before
        // layout or before scrolling.
        if (bgRectF.width() > 0 && bgRectF.height() > 0) {
            paint.color = Color.parseColor("#656565")
            canvas.drawLine(bgRectF.left, centerY, bgRectF.right, centerY, paint)
        }
        if (srcRectF.width() > 0 && srcRectF.height() > 0) {
            paint.color = Color.parseColor("#FFFFFF")
            canvas.drawLine(srcRectF.left, centerY, srcRectF.right, centerY, paint)
        }
    }

    /**
     * Adds a listener to the given RecyclerView; each scroll recomputes the progress rect from the
     * current center.
     */
    public fun setRecyclerView(recyclerView: RecyclerView) =
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                srcRectF.left = centerX - barWidth / 2.0f
                srcRectF.top = centerY - barHeight / 2.0f
                // The progress length is offset / (range − extent) of the bar; for example, offset
                // 300, range 1300 and extent 700 give 300/600 = 0.5, so the line covers half the
                // track.
                srcRectF.right =
                    srcRectF.left + barWidth * recyclerView.computeHorizontalScrollOffset() * 1.0f / (recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent())
                srcRectF.bottom = centerY + barHeight / 2.0f
                // Requests a redraw so onDraw paints the new progress length.
                invalidate()
            }
        })
}
