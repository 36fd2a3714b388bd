/*
 * Shows a calendar of membership renewal gifts, with one swipeable page per gift and a row of
 * month tabs above the pages. After the layout is set, the title bar is built and the data load is
 * started. When the result comes back through refreshUIByData, the pager and the tab strip are
 * built from the same gift list, sorted the same way. A page-change callback then passes pager
 * scrolling to the tab strip, so the selected tab follows the current page. That callback is kept
 * in a field so it can be unregistered when the screen is destroyed.
 */
package com.dorrefen.foreoasianapp.activitys.member.renewal.view.act

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoasianapp.R
import com.dorrefen.foreoasianapp.activitys.base.BaseActivity
import com.dorrefen.foreoasianapp.activitys.member.renewal.contract.RenewalActivityContract
import com.dorrefen.foreoasianapp.activitys.member.renewal.model.RenewalActivityModel
import com.dorrefen.foreoasianapp.activitys.member.renewal.presenter.RenewalActivityPresenter
import com.dorrefen.foreoasianapp.activitys.member.renewal.view.fragment.MemberRenewalNormalFragment
import com.dorrefen.foreoasianapp.activitys.member.renewal.view.fragment.MemberRenewalNullFragment
import com.dorrefen.foreoasianapp.bean.BlackCard
import com.dorrefen.foreoasianapp.bean.ExchangeGift
import com.dorrefen.foreoasianapp.bean.GetIntegralMemberExchangeInterestsInfoEntityData
import com.dorrefen.foreoasianapp.utils.DToast
import com.dorrefen.foreoasianapp.utils.DateUtils
import com.dorrefen.foreoasianapp.utils.DisplayUtils
import com.dorrefen.foreoasianapp.utils.StrUtil
import com.dorrefen.foreoasianapp.utils.TopBarManager
import com.dorrefen.foreoasianapp.widget.ColorBoldTransitionPagerTitleView
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * The AndroidExtensions delegate supplies findViewByIdCached, which every view lookup here uses.
 */
class RenewalActivity : BaseActivity<RenewalActivityPresenter, RenewalActivityModel>(), RenewalActivityContract.IView, AndroidExtensions by AndroidExtensionsImpl() {

    /**
     * Holds the callback registered in bind so onDestroy can remove it; it stays null until data
     * has arrived.
     */
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * 透明状态栏
     */
    override fun isStateBarTransparent(): Boolean = true

    /**
     * The layout must be set before initView, because initTitle looks up topBar inside it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_renewal)
        initView()
        loadData(activity)
    }

    override fun showErrorView() {}

    /**
     * Builds the pager first and the tab strip second, because initMagicIndicator ends by binding
     * the strip to the pager. Both sort the gift list the same way, so tab i always matches page
     * i.
     */
    override fun refreshUIByData(data: GetIntegralMemberExchangeInterestsInfoEntityData) {
        initViewPager2(data)
        initMagicIndicator(data)
    }

    /**
     * 解决方式 双击
     */
    override fun isNeedFastDoubleClick(): Boolean = false

    override fun showToast(message: String) {
        DToast.showShort(message)
    }

    override fun initView() {
        initTitle()
    }

    private fun initTitle() {
        val topBar = findViewById<View>(R.id.topBar)
        TopBarManager(activity, topBar).apply {
            setTitleStyled(true, "焕新礼日历", resources.getColor(R.color.black))
            setContainerColor(Color.WHITE)
            setLeftBackIconBlack(true) { onBackPressed() }
        }
    }

    /**
     * Feeds one fragment per gift, in the order of the month number. For example, months "10", "2"
     * and "3" sort as 2, 3, 10, whereas text order would give "10", "2", "3". A month that is not
     * a whole number makes toInt throw.
     */
    inner class VpAdapter(private val data: GetIntegralMemberExchangeInterestsInfoEntityData) : FragmentStateAdapter(this@RenewalActivity) {

        private val list: List<ExchangeGift> =
            data.exchangeGiftList.sortedBy { it.exchangeMonth.toInt() }

        override fun getItemCount(): Int = list.size

        /**
         * A gift with an empty linkUrl gets the plain fragment. Any other gift gets the full
         * fragment, which also receives the draw flag, whether it is the first page, and the
         * blackCard extra. The blackCard is null when the extra is missing or is not a BlackCard.
         * A missing locName falls back to an empty string.
         */
        override fun createFragment(position: Int): Fragment {
            val gift: ExchangeGift = list[position]
            return if (StrUtil.isEmpty(gift.linkUrl))
                MemberRenewalNullFragment.newInstance(intent?.getStringExtra("locName") ?: "", gift)
            else
                MemberRenewalNormalFragment.newInstance(
                    intent?.getStringExtra("locName") ?: "", data.userHasDrawed, position == 0,
                    gift, intent.getSerializableExtra("blackCard") as? BlackCard
                )
        }
    }

    /**
     * Keeps two pages on each side of the current one alive. The adapter is attached after the
     * callback is registered.
     */
    private fun initViewPager2(data: GetIntegralMemberExchangeInterestsInfoEntityData) {
        val vpAdapter = VpAdapter(data)
        val viewPager2 = findViewByIdCached(this, R.id.viewpager2, ViewPager2::class.java)
        viewPager2.apply {
            offscreenPageLimit = 2
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
            adapter = vpAdapter
        }
    }

    /**
     * The tab titles come from the same month sort as VpAdapter. Changing one sort without the
     * other would make the tabs point to the wrong pages.
     */
    private fun initMagicIndicator(data: GetIntegralMemberExchangeInterestsInfoEntityData) {
        val list = data.exchangeGiftList.sortedBy { it.exchangeMonth.toInt() }
        val titles = ArrayList<String>()
        for (bean in list) {
            titles.add(DateUtils.getCurrentMonth(bean.exchangeMonth))
        }
        val commonNavigator = CommonNavigator(this).apply {
            // Padding of half the screen width on each side lets the first and last titles be
            // scrolled toward the middle of the strip.
            rightPadding = UIUtil.getScreenWidth(context) / 2
            leftPadding = UIUtil.getScreenWidth(context) / 2
            adapter = object : CommonNavigatorAdapter() {

                override fun getCount(): Int = titles.size

                // Puts a colour and bold text title inside a badge container with 22dp of side
                // padding. Tapping a title moves the pager to the same index.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val badgePagerTitleView: BadgePagerTitleView = BadgePagerTitleView(context)
                    val simpleTransitionPagerTitleView = ColorBoldTransitionPagerTitleView(context)
                    simpleTransitionPagerTitleView.apply {
                        normalColor = getcolor(R.color.font_black)
                        selectedColor = getcolor(R.color.black)
                        text = titles[index]
                        textSize = 14F
                        setOnClickListener {
                            findViewByIdCached(this@RenewalActivity, R.id.viewpager2, ViewPager2::class.java).currentItem = index
                        }
                    }
                    badgePagerTitleView.apply {
                        setPadding(
                            DisplayUtils.dp2px(context, 22F),
                            0,
                            DisplayUtils.dp2px(context, 22F),
                            0
                        )
                        innerPagerTitleView = (simpleTransitionPagerTitleView)
                        isAutoCancelBadge = true
                    }
                    return badgePagerTitleView
                }

                // Draws the selection line under the current tab: golden, 2dp high, 20dp line
                // width, with 3dp rounded corners.
                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_WRAP_CONTENT
                        lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                        lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                        setColors(getcolor(R.color.app_color_font_golden))
                        roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
                    }
                }
            }
        }

        findViewByIdCached(this, R.id.magic_indicator, MagicIndicator::class.java).apply {
            navigator = commonNavigator
            setBackgroundColor(Color.WHITE)
        }

        // Both views are looked up again through the cache, so they are the same instances that
        // were set up above.
        bind(
            findViewByIdCached(this, R.id.magic_indicator, MagicIndicator::class.java),
            findViewByIdCached(this, R.id.viewpager2, ViewPager2::class.java)
        )
    }

    /**
     * Forwards every scroll, selection and scroll-state event from the ViewPager2 to the
     * MagicIndicator, so the tab strip animates along with swipes. The callback is stored before
     * it is registered, which is what lets onDestroy find it later.
     */
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator.onPageScrollStateChanged(state)
            }
        }
        viewPager.registerOnPageChangeCallback(onPageChangeCallback!!)
    }

    /**
     * Removes only the bind callback, and does so before the activity is torn down. If data never
     * arrived, the field is null and nothing is unregistered.
     */
    override fun onDestroy() {
        onPageChangeCallback?.let { it ->
            findViewByIdCached(this, R.id.viewpager2, ViewPager2::class.java).unregisterOnPageChangeCallback(it)
        }
        super.onDestroy()
    }

}
