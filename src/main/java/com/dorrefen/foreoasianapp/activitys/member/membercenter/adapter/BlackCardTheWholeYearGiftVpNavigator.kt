/*
 * Drives a MagicIndicator tab strip for the year-gift ViewPager. The tab count and each tab's text
 * are read from the pager's adapter. Tapping a tab switches the pager to that page, and a gradient
 * line marks the selected tab.
 */
package com.dorrefen.foreoasianapp.activitys.member.membercenter.adapter

import android.content.Context
import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import com.dorrefen.foreoasianapp.activitys.member.membercenter.widget.GradientLineIndicator
import com.dorrefen.foreoasianapp.utils.DisplayUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class BlackCardTheWholeYearGiftVpNavigator(val viewpager: ViewPager) :
    CommonNavigatorAdapter() {
    /**
     * Gives zero tabs while the pager has no adapter.
     */
    override fun getCount() = viewpager.adapter?.count ?: 0

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {

        val simplePagerTitleView = this.let {
            // Tab text shifts between grey and white as the selection moves, with 10dp of padding
            // above and below.
            ColorTransitionPagerTitleView(context).apply {
                normalColor = Color.parseColor("#8E8E8E")
                selectedColor = Color.parseColor("#FFFFFF")
                text = viewpager.adapter?.getPageTitle(index) ?: ""
                textSize = 14f
                setPadding(
                    0,
                    DisplayUtils.dp2px(context, 10f),
                    0,
                    DisplayUtils.dp2px(context, 10f)
                )
                setOnClickListener {
                    viewpager.currentItem = index

                }
            }
        }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = GradientLineIndicator(context).apply {
            // The 11dp offset is converted to pixels and then widened to a float.
            xOffset = DisplayUtils.dp2px(context, 11f) * 1f
            // The line fades from transparent at both ends to a solid tone in the middle.
            setColorArray(
                Color.parseColor("#00000000"),
                Color.parseColor("#ECE5D9"),
                Color.parseColor("#00000000")
            )
        }
        return indicator
    }
}
