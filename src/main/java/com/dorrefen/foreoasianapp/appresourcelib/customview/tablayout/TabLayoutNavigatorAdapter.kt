/*
 * Builds image-only tabs for a MagicIndicator bound to a ViewPager and, while the pager scrolls,
 * blends background, text, indicator and tint colors between the page being left and the page
 * being entered. The entering tab's onEnter picks colors from the tabLayoutColors lists, or from
 * the black/white fallback lists, and sends them to registered ColorChangedListeners, the window
 * background and status bar, the line indicator and the toolbar's buttons and title. getIndicator
 * stores the indicator, and setToolBarManager stores the toolbar, so that later onEnter calls can
 * recolor them. Toolbar backgrounds are cached lazily by initToolbarDrawable and cleared whenever
 * a new toolbar is set.
 */
package com.dorrefen.foreoasianapp.appresourcelib.customview.tablayout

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
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout.TabLayoutColors
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout.TabLayoutResources

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * TabLayout Adapter For Toolbar and ViewPager
 */
class TabLayoutNavigatorAdapter(
    private val magicIndicator: MagicIndicator,
    private val viewPager: ViewPager,
    private val tabLayoutColors: TabLayoutColors? = null,
    private val tabLayoutResources: TabLayoutResources? = null
) : CommonNavigatorAdapter() {
    /**
     * Fallback colors for when tabLayoutColors or its list is null, shared by every instance; page
     * 0 gets a white background with black text, page 1 the reverse, and this repeats through
     * index % size.
     */
    companion object {
        /**
         * Background Color Filter
         */
        private val bgColorFilterList: MutableList<Int> =
            mutableListOf(Color.WHITE, Color.BLACK)

        /**
         * Text Color Filter
         */
        private val textColorFilterList: MutableList<Int> =
            mutableListOf(Color.BLACK, Color.WHITE)
    }

    /**
     * Line Indicator Instance
     */
    private var linePagerIndicator: LinePagerIndicator? = null

    /**
     * Toolbar
     */
    private var toolBar: AppResourceToolbar? = null

    /**
     * Left Drawable
     */
    private var toolBarLeftDrawable: Drawable? = null

    /**
     * Right Drawable
     */
    private var toolBarRightDrawable: Drawable? = null

    /**
     * Title Drawable
     */
    private var toolBarTitleDrawable: Drawable? = null

    /**
     * Holds each tab's ImageView under its position; a later getTitleView call for the same
     * position replaces the entry.
     */
    private val imageViewMap: HashMap<Int, ImageView> = hashMapOf()

    /**
     * With no pager adapter set this returns 0, so the navigator shows no tabs.
     */
    override fun getCount(): Int {
        return viewPager.adapter?.count ?: 0
    }

    /**
     * Color Changed Listeners
     */
    private val mColorChangedListener: MutableList<ColorChangedListener> = ArrayList()

    /**
     * Each tab is a single centered, unscaled ImageView that fills the title view; the listener
     * below captures this imageView and context, so each tab only ever tints its own icon.
     */
    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)

        val imageView = ImageView(context)

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER
        }

        imageView.scaleType = ImageView.ScaleType.CENTER
        // A missing resource list, or a position past its end, gives 0, which leaves the tab
        // without an image.
        val imageResId = tabLayoutResources?.imgResIds?.getOrNull(position) ?: 0
        imageView.setImageResource(imageResId)

        commonPagerTitleView.setContentView(imageView, layoutParams)

        commonPagerTitleView.onPagerTitleChangeListener =
            object : CommonPagerTitleView.OnPagerTitleChangeListener {
                override fun onSelected(index: Int, totalCount: Int) {
                    // The status bar font changes only when more than one text color is
                    // configured; with textColors [BLACK, WHITE], selecting index 2 wraps to 0,
                    // gives BLACK and requests dark status bar icons.
                    if ((tabLayoutColors?.textColors?.size ?: 0) > 1) {
                        // 设置状态栏字体颜色
                        setAndroidNativeLightStatusBar(
                            context as? Activity,
                            ((tabLayoutColors?.textColors
                                ?: textColorFilterList).let { it[index % it.size] }) == Color.BLACK
                        )
                    }

                    // Unlike onEnter, this looks up the exact index with no wraparound, so a short
                    // tint list leaves later tabs untinted.
                    tabLayoutColors?.selectedImageTintColors?.getOrNull(index)?.let {
                        imageView.imageTintList = ColorStateList.valueOf(it)
                    }
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    tabLayoutColors?.normalImageTintColors?.getOrNull(index)?.let {
                        imageView.imageTintList = ColorStateList.valueOf(it)
                    }
                }

                // Runs on every scroll frame as this tab comes into focus; enterPercent grows
                // toward 1, and all color blending is done from here.
                override fun onEnter(
                    index: Int,
                    totalCount: Int,
                    enterPercent: Float,
                    leftToRight: Boolean
                ) {
                    val size = tabLayoutColors?.bgColors?.size ?: bgColorFilterList.size
                    // preIndex is the neighboring page being left; for example, with size 2 and
                    // index 3 scrolling right to left, it is (3 + 1) % 2 = 0.
                    val preIndex = if (leftToRight) (index - 1) % size else (index + 1) % size

                    // Kotlin's % keeps the sign of the left operand, so index 0 with leftToRight
                    // gives -1 and the frame is skipped; a value at or above size cannot come out
                    // of % size.
                    if (preIndex >= size || preIndex < 0) return

                    // Blends from the previous page's background to this page's; with the fallback
                    // list, entering page 1 from page 0 at 0.5 gives a color roughly halfway
                    // between white and black.
                    val bgColor = ArgbEvaluatorHolder.eval(
                        enterPercent,
                        (tabLayoutColors?.bgColors ?: bgColorFilterList)[preIndex],
                        (tabLayoutColors?.bgColors
                            ?: bgColorFilterList).let { it[index % it.size] }
                    )

                    // The text color list may be a different length from the background list, so
                    // preIndex is wrapped again by its own size.
                    val textColor = ArgbEvaluatorHolder.eval(
                        enterPercent,
                        (tabLayoutColors?.textColors ?: textColorFilterList).let { it[preIndex % it.size] },
                        (tabLayoutColors?.textColors
                            ?: textColorFilterList).let { it[index % it.size] }
                    )

                    // Both indicator lists are optional; when one is null, the matching indicator
                    // color is left as it is.
                    val indicatorBgColor = tabLayoutColors?.indicatorBgColors?.let {
                        ArgbEvaluatorHolder.eval(
                            enterPercent,
                            it[preIndex % it.size],
                            it[index % it.size]
                        )
                    }

                    val indicatorColor = tabLayoutColors?.indicatorColors?.let {
                        ArgbEvaluatorHolder.eval(
                            enterPercent,
                            it[preIndex % it.size],
                            it[index % it.size]
                        )
                    }

                    // Listeners are called in the order they were added, each getting the
                    // direction and percent first and then the blended colors.
                    mColorChangedListener.forEach {
                        it.scrollListener(leftToRight, enterPercent)
                        it.colorChanged(bgColor, textColor)
                    }

                    if (activityNeedColorChanged == true) {
                        (context as? Activity)?.window?.decorView?.setBackgroundColor(bgColor)
                    }

                    indicatorBgColor?.let {
                        magicIndicator.setBackgroundTintList(ColorStateList.valueOf(it))
                    }

                    indicatorColor?.let {
                        linePagerIndicator?.setColors(it)
                    }

                    // The status bar is tinted only when more than one background color is
                    // configured, never from the fallback list.
                    if ((tabLayoutColors?.bgColors?.size ?: 0) > 1) {
                        (context as? Activity)?.window?.statusBarColor = bgColor
                    }

                    // Caching happens here rather than in setToolBarManager, so a toolbar whose
                    // backgrounds were not yet available is retried on the next frame.
                    initToolbarDrawable()

                    // The same cached drawable is given a new filter and set again on every frame.
                    toolBarLeftDrawable?.let {
                        it.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
                        toolBar?.leftBtn?.setBackgroundDrawable(it)
                    }
                    toolBarTitleDrawable?.let {
                        it.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
                        toolBar?.logoView?.setBackgroundDrawable(it)
                    }
                    toolBarRightDrawable?.let {
                        it.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP)
                        toolBar?.rightBtn?.setBackgroundDrawable(it)
                    }

                    toolBar?.titleText?.setTextColor(textColor)
                }

                // The entering tab drives all color changes, so leaving needs no work.
                override fun onLeave(
                    index: Int,
                    totalCount: Int,
                    leavePercent: Float,
                    leftToRight: Boolean
                ) {

                }
            }

        commonPagerTitleView.setOnClickListener {
            viewPager.currentItem = position
        }

        imageViewMap[position] = imageView

        return commonPagerTitleView
    }

    /**
     * Each slot is read only while it is null, so backgrounds are fetched once per toolbar;
     * mutate() keeps the color filter from spreading to other drawables that share the same state.
     * A slot stays null while the toolbar, its view or its background is missing.
     */
    private fun initToolbarDrawable() {
        if (toolBarLeftDrawable == null) {
            toolBarLeftDrawable = toolBar?.leftBtn?.background?.mutate()
        }
        if (toolBarTitleDrawable == null) {
            toolBarTitleDrawable = toolBar?.logoView?.background?.mutate()
        }
        if (toolBarRightDrawable == null) {
            toolBarRightDrawable = toolBar?.rightBtn?.background?.mutate()
        }
    }

    /**
     * Toggle Android native status bar between dark font and light font.
     *
     * @param activity the activity whose status bar is changed.
     * @param dark     is need dark font or not.
     */
    private fun setAndroidNativeLightStatusBar(activity: Activity?, dark: Boolean) {
        // Assigning systemUiVisibility replaces every earlier flag instead of adding to them;
        // LIGHT_STATUS_BAR makes the system draw dark status bar icons.
        val decorView = activity?.window?.decorView
        if (dark) {
            decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * A 44dp-tall line with a 22dp radius draws a pill shape behind the tab; it is stored for
     * onEnter to recolor, and a later call replaces it.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            setLineHeight(DensityUtils.dp2px(44).toFloat())
            setRoundRadius(DensityUtils.dp2px(22).toFloat())
            linePagerIndicator = this
        }
    }

    /**
     * ToolBar Manager Listener
     *
     * @param toolBar: Toolbar
     * @param colorChangedListener:
     * @param activityNeedColorChanged
     */
    fun setToolBarManager(
        toolBar: AppResourceToolbar?,
        colorChangedListener: ColorChangedListener?,
        activityNeedColorChanged: Boolean
    ) {
        // Clearing the cached drawables makes the next onEnter read the new toolbar's backgrounds
        // instead of tinting the old toolbar's.
        this.toolBar = toolBar
        toolBarLeftDrawable = null
        toolBarTitleDrawable = null
        toolBarRightDrawable = null
        // The listener is added to the existing ones rather than replacing them, so repeated calls
        // with the same listener notify it more than once.
        colorChangedListener?.let {
            mColorChangedListener.add(colorChangedListener)
        }
        this.activityNeedColorChanged = activityNeedColorChanged
    }

    /**
     * add Color Changed Listener
     *
     * @param colorChangedListener
     */
    fun addColorChangedLister(colorChangedListener: ColorChangedListener) {
        // No duplicate check is made, so adding the same listener twice makes it receive each
        // frame twice.
        mColorChangedListener.add(colorChangedListener)
    }

    /**
     * Whether the activity needs to set the color
     */
    private var activityNeedColorChanged: Boolean? = false

    /**
     * Both methods are called one after the other on every onEnter frame, with no call when
     * preIndex is out of range.
     */
    interface ColorChangedListener {
        /**
         * scroll state changed
         *
         * @param leftToRight
         * @param percent
         */
        fun scrollListener(leftToRight: Boolean, percent: Float)

        /**
         * Color Changed Listener
         *
         * @param bgColor   Background Color
         * @param textColor Text Color
         */
        fun colorChanged(bgColor: Int, textColor: Int)
    }

    /**
     * Empty defaults let a caller override only the callback it needs.
     */
    open class ColorChangedListenerAdapter : ColorChangedListener {
        override fun scrollListener(leftToRight: Boolean, percent: Float) {}

        override fun colorChanged(bgColor: Int, textColor: Int) {}
    }
}
