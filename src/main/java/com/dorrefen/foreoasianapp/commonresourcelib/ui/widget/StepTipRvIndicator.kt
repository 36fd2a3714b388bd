/*
 * Draws a thin horizontal scroll indicator for a RecyclerView: a fixed-width background line, with
 * a shorter segment that slides along it as the list scrolls. setRecyclerView registers an adapter
 * observer that sizes the segment from the item count, and a scroll listener; both lead to
 * calculateBarProgress, which positions the segment and invalidates. onSizeChanged sets the center
 * point and the background rect that calculateBarProgress and onDraw depend on. The observer
 * attaches only to the adapter present when setRecyclerView is called, so the adapter must be set
 * first.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorrefen.common.utils.DensityUtils

class StepTipRvIndicator(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    /**
     * 进度条宽度
     */
    internal val barWidth = DensityUtils.dp2px(60)

    /**
     * 进度条p的高度
     */
    private val barHeight = DensityUtils.dp2px(2)

    /**
     * 背景矩形
     */
    private val bgRectF = RectF()

    /**
     * 进度矩形
     */
    private val srcRectF = RectF()
    /**
     * One paint is shared by both lines, and its color is switched before each draw; the round
     * caps extend each line by half the stroke width past its ends.
     */
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 指示器宽度
     */
    internal var indicatorWidth = 0

    /**
     * 中心x坐标
     */
    private var centerX = 0f

    /**
     * 中心y坐标
     */
    private var centerY = 0f
    fun setRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                recyclerView.adapter?.let {
                    val count = it.itemCount
                    if (count > 0) {
                        // Integer division: for example, a 180px bar with 4 items gives 45px. With
                        // more items than bar pixels the width becomes 0, and onDraw then skips
                        // the segment. Only full data-set notifications reach onChanged, so range
                        // notifications leave the width unchanged.
                        indicatorWidth = barWidth / count
                        // The call is posted so that layout following the data change finishes
                        // before the scroll range is read.
                        recyclerView.post { calculateBarProgress(recyclerView) }
                    }
                }
            }
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                calculateBarProgress(recyclerView)
            }
        })
    }

    internal fun calculateBarProgress(recyclerView: RecyclerView) {
        val scrollable = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
        // Maps the offset to 0..1. For example, a range of 2000, an extent of 1000 and an offset
        // of 250 give 0.25; with a 180px bar and a 45px segment, left = centerX - 90 + 135 * 0.25.
        // When nothing can scroll, the segment stays at the start.
        val fraction = if (scrollable > 0) recyclerView.computeHorizontalScrollOffset() * 1f / scrollable else 0f
        srcRectF.left = centerX - barWidth / 2f + (barWidth - indicatorWidth) * fraction
        srcRectF.top = centerY - barHeight / 2f
        srcRectF.right = srcRectF.left + indicatorWidth
        srcRectF.bottom = centerY + barHeight / 2f
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A requested width below barWidth is replaced by exactly barWidth, so the whole
        // background line fits.
        val finalWidthSpec: Int = if (MeasureSpec.getSize(widthMeasureSpec).coerceAtMost(barWidth) < barWidth) {
            MeasureSpec.makeMeasureSpec(barWidth, MeasureSpec.EXACTLY)
        } else {
            widthMeasureSpec
        }
        val finalHeightSpec: Int = if (MeasureSpec.getSize(heightMeasureSpec).coerceAtMost(barHeight) < barHeight) {
            MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }
        setMeasuredDimension(finalWidthSpec, finalHeightSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the background rect is recomputed here; srcRectF keeps its old position until the
        // next calculateBarProgress call.
        centerX = w / 2f
        centerY = h / 2f
        bgRectF.left = centerX - barWidth / 2f
        bgRectF.top = centerY - barHeight / 2f
        bgRectF.right = centerX + barWidth / 2f
        bgRectF.bottom = centerY + barHeight / 2f
    }

    init {
        paint.strokeWidth = barHeight.toFloat() * 1.0f
        paint.strokeCap = Paint.Cap.ROUND
    }

    private var bgColor = Color.parseColor("#7fFFFFFF")
    private var indicatorColor = Color.parseColor("#FFFFFF")
    /**
     * The colors are not invalidated here; they appear on the next draw.
     */
    fun setColor(bgColor: Int, indicatorColor: Int) {
        this.bgColor = bgColor
        this.indicatorColor = indicatorColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both lines are drawn at centerY, and the size check skips drawing before onSizeChanged
        // has run.
        if (bgRectF.width() > 0 && bgRectF.height() > 0) {
            paint.color = bgColor
            canvas.drawLine(bgRectF.left, centerY, bgRectF.right, centerY, paint)
        }
        if (srcRectF.width() > 0 && srcRectF.height() > 0) {
            paint.color = indicatorColor
            canvas.drawLine(srcRectF.left, centerY, srcRectF.right, centerY, paint)
        }
    }
}
