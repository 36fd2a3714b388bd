/*
 * Feeds a MagicIndicator navigator with one title view per page of the given ViewPager, plus an
 * image indicator under the selected title. The page count and titles are read from the pager's
 * adapter, which must be a MemberBenefitsVpFragmentAdapter for the title cast to succeed. The
 * indicator image starts from a bitmap decoded once at construction. It can later be swapped for a
 * bitmap, a drawable resource or an image loaded from a URL, and those setters act only on the
 * indicator created by the most recent getIndicator call.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.ImageIndicator
import com.dorrefen.foreoasianapp.utils.DisplayUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MemberBenefitsVpNavigator(
    val viewPager: ViewPager,
    val indicatorDrawableResId: Int = R.drawable.img_member_benefits_indicator_placeholder
) : CommonNavigatorAdapter() {

    private var indicator: ImageIndicator? = null
    private var indicatorBitmap: Bitmap? = null

    init {
        // A resource id of 0 skips decoding, so the indicator starts without an image.
        if (indicatorDrawableResId != 0) {
            indicatorBitmap = BitmapFactory.decodeResource(
                viewPager.resources,
                indicatorDrawableResId
            )
        }
    }

    override fun getCount(): Int {
        // Without an adapter on the pager, the navigator shows zero titles.
        return viewPager.adapter?.count ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = ColorTransitionPagerTitleView(context)
        titleView.setNormalColor(Color.parseColor("#999999"))
        titleView.setSelectedColor(Color.parseColor("#E8E0D3"))
        titleView.text = (viewPager.adapter as MemberBenefitsVpFragmentAdapter).getPageTitle(index)
        titleView.textSize = 13F
        titleView.setPadding(
            0,
            DisplayUtils.dp2px(context, 10F),
            0,
            DisplayUtils.dp2px(context, 10F)
        )
        // Tapping a title moves the pager to that page.
        titleView.setOnClickListener { viewPager.currentItem = index }
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        // Each call creates a fresh indicator and overwrites the stored one, so later setter calls
        // reach only the newest indicator.
        indicator = ImageIndicator(context)
        indicator?.setImageBitmap(indicatorBitmap)
        return indicator!!
    }

    /**
     * This does nothing before getIndicator has run. It also leaves indicatorBitmap unchanged, so
     * a later getIndicator call still uses the constructor's bitmap.
     */
    fun setIndicatorBitmap(bitmap: Bitmap?) {
        indicator?.setImageBitmap(bitmap)
    }

    fun setIndicatorResId(@DrawableRes indicatorResId: Int) {
        val bitmap = BitmapFactory.decodeResource(
            viewPager.resources,
            indicatorResId
        )
        indicator?.setImageBitmap(bitmap)
    }

    /**
     * The load runs asynchronously through submit(), so the image changes only after this call
     * returns. Both listener methods return true, which tells Glide the result is handled and
     * nothing more is delivered to the target. A failed load falls back to the placeholder
     * drawable.
     */
    fun setIndicatorBitmapUrl(bitmapUrl: String) {
        Glide.with(viewPager.context)
            .asBitmap()
            .load(bitmapUrl)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    indicator?.setImageResourceId(R.drawable.img_member_benefits_indicator_placeholder)
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    indicator?.setImageBitmap(resource)
                    return true
                }

            })
            .submit()
    }
}
