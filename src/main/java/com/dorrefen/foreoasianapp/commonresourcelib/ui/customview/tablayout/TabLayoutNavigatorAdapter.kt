/*
 * Builds the tab strip for a MagicIndicator bound to a ViewPager and blends colors while the user
 * swipes between pages. Each tab is a CommonPagerTitleView holding one ImageView. As a page
 * scrolls in, its onEnter callback blends background, text and indicator colors from the tab being
 * left to the tab being entered. It sends the results to registered listeners, the window, the
 * indicator and an optional toolbar. Colors come from tabLayoutColors when it is given, otherwise
 * from the companion defaults; toolbar tinting needs setToolBarManager to have been called first.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Both config objects are optional; a missing color list falls back to the companion defaults, and
 * a missing image list gives each tab no image resource.
 */
class TabLayoutNavigatorAdapter(
    private val magicIndicator: MagicIndicator,
    private val viewPager: ViewPager,
    private val tabLayoutColors: TabLayoutColors? = null,
    private val tabLayoutResources: TabLayoutResources? = null
) : CommonNavigatorAdapter() {

    /**
     * Set only by getIndicator, so indicator colors are skipped until the navigator has asked for
     * its indicator.
     */
    private var linePagerIndicator: LinePagerIndicator? = null
    private var toolBar: GlobalToolbar? = null
    /**
     * Mutated toolbar backgrounds are cached here for tinting; setToolBarManager resets them to
     * null so they are read again from a new toolbar.
     */
    private var toolBarLeftDrawable: Drawable? = null
    private var toolBarRightDrawable: Drawable? = null
    private var toolBarTitleDrawable: Drawable? = null
    private val imageViewMap = HashMap<Int, ImageView>()

    /**
     * Duplicates are not filtered, so a listener added twice is called twice on every color
     * update.
     */
    private var mColorChangedListener: MutableList<ColorChangedListener> = mutableListOf()
    /**
     * Declared nullable but only ever compared with true, so null behaves like false.
     */
    private var activityNeedColorChanged: Boolean? = false

    override fun getCount(): Int {
        // Zero tabs while the pager has no adapter.
        return viewPager.adapter?.count ?: 0
    }

    override fun getTitleView(
        context: Context,
        index: Int
    ): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)

        val imageView: ImageView = ImageView(context)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        imageView.scaleType = ImageView.ScaleType.CENTER
        // An index past the end of imgResIds, or no resources at all, yields 0.
        val imgResId = tabLayoutResources?.imgResIds?.getOrNull(index) ?: 0
        imageView.setImageResource(imgResId)
        commonPagerTitleView.setContentView(imageView, layoutParams)

        commonPagerTitleView.setOnPagerTitleChangeListener(object :
            CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onEnter(
                index: Int,
                totalCount: Int,
                enterPercent: Float,
                leftToRight: Boolean
            ) { // 实现颜色渐变
                // Picks the neighbouring tab the scroll comes from. With two colors, leftToRight
                // into index 1 gives 0, but into index 0 gives -1 because Kotlin's % keeps the
                // sign, so the range check below skips that frame. Right-to-left into index 1
                // gives 2 % 2 = 0.
                val realIndex = if (leftToRight) {
                    (index - 1) % (tabLayoutColors?.bgColors ?: bgColorFilterList).size
                } else {
                    (index + 1) % (tabLayoutColors?.bgColors ?: bgColorFilterList).size
                }
                if (realIndex < (tabLayoutColors?.bgColors ?: bgColorFilterList).size && realIndex >= 0) {
                    val prevColor =
                        (tabLayoutColors?.bgColors ?: bgColorFilterList)[realIndex]
                    // The entered tab's color, wrapped with rem so an index beyond the list size
                    // cycles through it.
                    val nextColor = tabLayoutColors?.bgColors?.let { it[index.rem(it.size)] } ?: bgColorFilterList[index.rem(bgColorFilterList.size)]
                    val newBgColor = ArgbEvaluatorHolder.eval(enterPercent, prevColor, nextColor)

                    // Each list is wrapped by its own size, so text, indicator and background
                    // lists may have different lengths.
                    val prevTextColor = (tabLayoutColors?.textColors ?: textColorFilterList).let { it[realIndex % it.size] }
                    val nextTextColor = tabLayoutColors?.textColors?.let { it[index.rem(it.size)] } ?: textColorFilterList[index.rem(textColorFilterList.size)]
                    val newTextColor = ArgbEvaluatorHolder.eval(enterPercent, prevTextColor, nextTextColor)

                    // Null when no indicator colors are configured, which leaves the indicator's
                    // tint untouched.
                    val newIndicatorBgColor = tabLayoutColors?.indicatorBgColors?.let {
                        ArgbEvaluatorHolder.eval(enterPercent, it[realIndex % it.size], it[index.rem(it.size)])
                    }
                    val newIndicatorColor = tabLayoutColors?.indicatorColors?.let {
                        ArgbEvaluatorHolder.eval(enterPercent, it[realIndex % it.size], it[index.rem(it.size)])
                    }

                    // Every listener gets the scroll progress first and the blended colors second.
                    mColorChangedListener.forEach {
                        it.scrollListener(leftToRight, enterPercent)
                        it.colorChanged(newBgColor, newTextColor)
                    }

                    if (activityNeedColorChanged == true) {
                        (context as? Activity)?.window?.decorView?.setBackgroundColor(newBgColor)
                    }

                    newIndicatorBgColor?.let { magicIndicator.backgroundTintList = ColorStateList.valueOf(it) }
                    newIndicatorColor?.let { linePagerIndicator?.setColors(it) }

                    // The status bar is tinted only when more than one background color is
                    // configured, so the defaults never change it.
                    if ((tabLayoutColors?.bgColors?.size ?: 0) > 1) {
                        (context as? Activity)?.window?.statusBarColor = newBgColor
                    }

                    // Called on each frame, but it only fills drawables that are still null, so
                    // the first capture is reused.
                    initToolbarDrawable()
                    toolBarLeftDrawable?.let {
                        // SRC_ATOP paints the text color over the drawable's opaque pixels only,
                        // which recolors the icon's shape.
                        it.setColorFilter(newTextColor, PorterDuff.Mode.SRC_ATOP)
                        toolBar?.leftBtn?.setBackgroundDrawable(it)
                    }
                    toolBarTitleDrawable?.let {
                        it.setColorFilter(newTextColor, PorterDuff.Mode.SRC_ATOP)
                        toolBar?.logoView?.setBackgroundDrawable(it)

                    }
                    toolBarRightDrawable?.let {
                        it.setColorFilter(newTextColor, PorterDuff.Mode.SRC_ATOP)
                        toolBar?.rightBtn?.setBackgroundDrawable(it)
                    }
                    toolBar?.titleText?.setTextColor(newTextColor)
                }
            }

            override fun onLeave(
                index: Int,
                totalCount: Int,
                leavePercent: Float,
                leftToRight: Boolean
            ) {
            }

            override fun onSelected(
                index: Int,
                totalCount: Int
            ) {

                // The status bar icon mode is switched only with two or more configured text
                // colors: icons go dark when the selected tab's text color equals Color.BLACK.
                if ((tabLayoutColors?.textColors?.size ?: 0) > 1) {
                    setAndroidNativeLightStatusBar(
                        context as? Activity,
                        (tabLayoutColors?.textColors ?: textColorFilterList).let { it[index % it.size] } == Color.BLACK
                    )
                }
                // getOrNull leaves the tint unchanged when the index has no configured tint color.
                tabLayoutColors?.selectedImageTintColors?.getOrNull(index)?.let {
                    imageView.imageTintList = ColorStateList.valueOf(it)
                }
            }

            override fun onDeselected(
                index: Int,
                totalCount: Int
            ) {
                tabLayoutColors?.normalImageTintColors?.getOrNull(index)?.let {
                    imageView.imageTintList = ColorStateList.valueOf(it)
                }

            }
        })
        // Tapping a tab moves the pager to that tab's page.
        commonPagerTitleView.setOnClickListener {
            viewPager.currentItem = index
        }
        imageViewMap[index] = imageView

        return commonPagerTitleView
    }

    /**
     * Fills each cached drawable only while it is still null; mutate() gives the view its own
     * drawable state, so the color filter does not reach other users of the same drawable.
     */
    private fun initToolbarDrawable() {
        if (toolBarLeftDrawable == null)
            toolBarLeftDrawable = toolBar?.leftBtn?.background?.mutate()
        if (toolBarTitleDrawable == null)
            toolBarTitleDrawable = toolBar?.logoView?.background?.mutate()
        if (toolBarRightDrawable == null)
            toolBarRightDrawable = toolBar?.rightBtn?.background?.mutate()
    }

    /**
     * 设置状态栏图标的深浅模式
     */
    private fun setAndroidNativeLightStatusBar(activity: Activity?, dark: Boolean) {
        // Assigning systemUiVisibility replaces the whole flag set, so flags set elsewhere are
        // lost. dark adds LIGHT_STATUS_BAR, which draws dark status bar icons.
        val decorView = activity?.window?.decorView
        if (dark) {
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * The radius is half of the 44dp height, so the line indicator is a fully rounded pill that
     * fills the tab height.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        linePagerIndicator.lineHeight = DensityUtils.dp2px(44).toFloat()
        linePagerIndicator.roundRadius = DensityUtils.dp2px(22).toFloat()
        this.linePagerIndicator = linePagerIndicator
        return linePagerIndicator
    }

    /**
     * The toolbar is replaced and its cached drawables are cleared. A non-null listener is
     * appended, not swapped in, so listeners from earlier calls keep being notified.
     */
    fun setToolBarManager(
        toolBar: GlobalToolbar?,
        colorChangedListener: ColorChangedListener?,
        activityNeedColorChanged: Boolean
    ) {
        this.toolBar = toolBar
        toolBarLeftDrawable = null
        toolBarTitleDrawable = null
        toolBarRightDrawable = null
        if (colorChangedListener != null) {
            mColorChangedListener.add(colorChangedListener)
        }
        this.activityNeedColorChanged = activityNeedColorChanged
    }

    /**
     * Appends to the same list that setToolBarManager uses.
     */
    fun addColorChangedLister(colorChangedListener: ColorChangedListener) {
        mColorChangedListener.add(colorChangedListener)
    }

    /**
     * Gives empty bodies for both callbacks, so a subclass can override only the one it needs.
     */
    open class ColorChangedListenerAdapter : ColorChangedListener {
        override fun colorChanged(bgColor: Int, textColor: Int) = Unit
        override fun scrollListener(leftToRight: Boolean, percent: Float) = Unit
    }

    /**
     * Both methods run only on onEnter frames that pass the range check, never from onLeave or a
     * selection change.
     */
    interface ColorChangedListener {
        fun colorChanged(bgColor: Int, textColor: Int) // 背景和字体颜色变化接口，可以用于toolbar和状态栏等背景色
        fun scrollListener(leftToRight: Boolean, percent: Float) // 页面滑动监听接口
    }

    // default use
    companion object {
        /**
         * Used when tabLayoutColors or its bgColors is null. The text list holds the same two
         * values in reverse order, so each tab's text uses the other tab's background value.
         */
        private val bgColorFilterList = mutableListOf<Int>(
            -1, -0x1000000
        )
        private val textColorFilterList = mutableListOf<Int>(
            -0x1000000, -1
        )
    }
}
