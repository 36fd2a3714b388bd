/*
 * Follows MagicIndicator's IPagerIndicator contract: the navigator hands over each title's
 * position data, then forwards pager scrolls. onPageScrolled blends the current and next titles'
 * edges by the scroll offset into lineRect. onDraw paints that rectangle with a gradient, a single
 * colour, or the paint as it stands.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import com.dorrefen.foreoasianapp.utils.DisplayUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Navigator indicator: a line under the selected title, filled with a horizontal gradient of the
 * given colours, that slides to the next title as the pager scrolls. xOffset trims each end.
 */
class GradientLineIndicator(context: Context) : View(context), IPagerIndicator {

    var xOffset = 0f
    private val lineHeight = DisplayUtils.dp2px(context, 1f).toFloat()
    private var colors: IntArray = intArrayOf()
    private var positionDataList: List<PositionData> = emptyList()
    private val lineRect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setColorArray(vararg colors: Int) {
        this.colors = colors
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn before the first scroll has given the rectangle a width.
        if (lineRect.width() <= 0) return
        paint.shader = if (colors.size >= 2) {
            // The gradient is rebuilt on each draw because it spans the rectangle, which moves
            // with every scroll.
            LinearGradient(lineRect.left, 0f, lineRect.right, 0f, colors, null, Shader.TileMode.CLAMP)
        } else null
        if (colors.size == 1) paint.color = colors[0]
        canvas.drawRect(lineRect, paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positionDataList.isEmpty()) return
        val current = positionDataList[position.coerceIn(0, positionDataList.size - 1)]
        // On the last title the next index clamps to that same title, so the line stays put.
        val next = positionDataList[(position + 1).coerceIn(0, positionDataList.size - 1)]
        val left = current.mLeft + xOffset + (next.mLeft - current.mLeft) * positionOffset
        // Example: a current title from 100 to 200, a next from 200 to 320, offset 0.5 and xOffset
        // 10 give a line from 160 to 250.
        val right = current.mRight - xOffset + (next.mRight - current.mRight) * positionOffset
        // The line sits on the view's bottom edge and is one dp tall.
        lineRect.set(left, height - lineHeight, right, height.toFloat())
        invalidate()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positionDataList = dataList
    }
}
