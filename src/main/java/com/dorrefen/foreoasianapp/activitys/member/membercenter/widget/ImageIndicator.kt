/*
 * Keeps one horizontal centre for an image and draws the image there. The navigator supplies the
 * titles' position data, and onPageScrolled moves the centre between the current and next title by
 * the scroll offset. onDraw places the bitmap with its middle on that centre and its bottom on the
 * view's bottom.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.annotation.DrawableRes
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Navigator indicator that draws an image centred under the selected title, at the bottom of the
 * navigator, and slides it to the next title as the pager scrolls.
 */
class ImageIndicator(context: Context) : View(context), IPagerIndicator {

    private var bitmap: Bitmap? = null
    private var positionDataList: List<PositionData> = emptyList()
    private var centerX = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    /**
     * A null bitmap hides the indicator.
     */
    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        invalidate()
    }

    fun setImageResourceId(@DrawableRes resId: Int) {
        // The resource is decoded into a new bitmap on each call.
        setImageBitmap(BitmapFactory.decodeResource(resources, resId))
    }

    override fun onDraw(canvas: Canvas) {
        val image = bitmap ?: return
        // Until position data arrives there is no centre to place the image on.
        if (positionDataList.isEmpty()) return
        canvas.drawBitmap(image, centerX - image.width / 2f, (height - image.height).toFloat(), paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positionDataList.isEmpty()) return
        val current = positionDataList[position.coerceIn(0, positionDataList.size - 1)]
        val next = positionDataList[(position + 1).coerceIn(0, positionDataList.size - 1)]
        // Example: centres at 150 and 260 with offset 0.25 put the image's middle at 177.5. On the
        // last title the next index clamps to it, so the centre stays.
        centerX = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positionDataList = dataList
    }
}
