/*
 * Shows a user's subscriptions as up to two themed tabs, or a list of recommended sample plans
 * when they have none. Once the view exists, the fragment binds its views, gets the view model,
 * sets up observers and then asks for the list. Fetch-state updates decide which of the two areas
 * is visible, and list updates rebuild the tabs from eight parallel lists that share one index.
 * The selected tab index is kept across rebuilds and drives the theme style that is passed on when
 * opening the billing or plan intro screens.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.viewpager.widget.ViewPager
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.kt_ext.observeState
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.common.model.subscription.getFaqActivitySubscription
import com.dorrefen.common.model.subscription.getDorrefenActivitySubscription
import com.dorrefen.common.model.subscription.getHasSubscriptionList
import com.dorrefen.common.model.subscription.isActivityType
import com.dorrefen.common.model.subscription.isFaqType
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.R
import com.dorrefen.foreoapp.faqcare.customview.SubscriptionSampleListLayout
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.domain.model.FetchState
import com.dorrefen.foreoasianapp.appresourcelib.R as AppResourceR
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceBaseFragment
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.bean.AppResourceType
import com.dorrefen.foreoasianapp.appresourcelib.customview.AppResourceToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout.TabLayoutColors
import com.dorrefen.foreoasianapp.appresourcelib.customview.tablayout.TabLayoutListView
import com.dorrefen.foreoasianapp.appresourcelib.customview.tablayout.TabLayoutNavigatorAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout.TabLayoutResources
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.navigationBar
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.statusBar
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.systemBars
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

/**
 * 订阅列表页
 */
internal class SubscriptionListFragment : AppResourceBaseFragment() {

    /**
     * Last tab the user chose, or null before any page change; it is handed back to the tab layout
     * on each rebuild and read by getThemeStyle.
     */
    private var selectedIndex: Int? = null
    /**
     * Makes the display analytics event fire at most once per fragment instance, even when the
     * list is refreshed and rendered again.
     */
    private var hasReportDisplay = false

    /** 订阅计划推荐列表 */
    private var sampleListLayout: SubscriptionSampleListLayout? = null

    /**
     * Assigned in onViewCreated before any observer or dispatch uses it, so those calls must stay
     * after the assignment.
     */
    private lateinit var viewModel: SubscriptionListViewModel

    /**
     * Stays false, so the base fragment is told not to draw a fake status bar.
     */
    private var showFakeStatusBar = false
    override val isShowFakeStatusBar: Boolean get() {
        return showFakeStatusBar
    }

    /**
     * Stays true; the base fragment reads it through isSetFitsSystemWindows.
     */
    private val fitsSystemWindows = true
    override val isSetFitsSystemWindows: Boolean get() {
        return fitsSystemWindows
    }

    override fun initLayoutResId(): Int = R.layout.fragment_subscription_list_layout


    override fun onLoginCallback(loginSuccess: Boolean) {

    }

    private var rootLayout: ConstraintLayout? = null

    private var toolbar: AppResourceToolbar? = null

    /** 导航TabBar */
    private var tabLayout: TabLayoutListView? = null

    /**
     * 是否拦截返回事件,默认拦截
     */
    private var backPressedEnable = true

    /**
     * Exposes backPressedEnable to the base fragment; the setter writes straight through, so
     * changes take effect on the next back press.
     */
    override var handleBackPressedEnable: Boolean get() {
        return backPressedEnable
    }

    set(handleBackPressedEnable) {
        this.backPressedEnable = handleBackPressedEnable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, isRefresh: Boolean) {
        super.onViewCreated(view, savedInstanceState, isRefresh)
        // Views must be bound first, because initView and setListener reach them through the
        // nullable fields.
        findViews(view)
        viewModel = ViewModelProvider(this, viewModelFactory)[SubscriptionListViewModel::class.java]
        // Sets the starting bar colour from the theme; a tab's own colours replace it later
        // through colorChanged.
        renderSystemBarColor(if (isDarkTheme()) Color.BLACK else Color.WHITE)
        initView()
        setListener()
        // Observers are registered before the first dispatch, so the first states the view model
        // emits for that request are not missed.
        setupObservers()
        dispatchData(isRefresh)
    }

    private fun setListener() {
        sampleListLayout?.setOnSampleClickListener {
            // Activity-type samples open nothing, but the click is still logged below for every
            // sample type.
            if (!it.isActivityType) {
                //跳到订阅介绍页面
                navigateToSubscriptionIntroFragment(it)
            }
            FbAnalyzeUtils.logEvent(
                "mySubscriptions_recommend_click", bundleOf(
                    "plan_name" to it.planName
                )
            )
        }
    }

    private fun findViews(view: View) {
        rootLayout = view.findViewById(R.id.rootLayout)
        sampleListLayout = view.findViewById(R.id.sample_List_Layout)
        tabLayout = view.findViewById(R.id.tb_list_view)
        toolbar = view.findViewById(R.id.toolbar)
    }

    /**
     * Makes the status bar transparent and gives the navigation bar the given colour. Light-bar
     * mode is used only when the colour is exactly white, so black or any tinted tab background
     * gets light icons.
     */
    internal fun renderSystemBarColor(color: Int) {
        activity?.window?.let {
            it.statusBar().color(Color.TRANSPARENT)
            it.navigationBar().color(color)
            it.systemBars().light(color == Color.WHITE)
        }
    }

    /**
     * isRefresh is forwarded as given; onViewCreated passes the base class flag, and the refresh
     * paths pass true.
     */
    internal fun dispatchData(isRefresh: Boolean) {
        viewModel.dispatch(SubscriptionListViewAction.GetSubscriptionList(isRefresh))
    }

    private fun initView() {
        initTitlelbar()
    }

    private fun initTitlelbar() {
        toolbar?.apply {
            setClickListenersLeft {
                //finish
                onBackPressed()
            }
        }

        // Tints the billing icon to contrast with the theme: white on a dark theme, black
        // otherwise.
        val rightBtnBg = resources.getDrawable(R.drawable.ic_menu_billing)
        rightBtnBg?.setColorFilter(
            if (isDarkTheme()) Color.WHITE else Color.BLACK,
            PorterDuff.Mode.SRC_ATOP
        )
        toolbar?.rightBtn?.setBackgroundDrawable(rightBtnBg)
        // The button is hidden right after setup, so its click handler only runs if something
        // makes it visible again.
        toolbar?.rightBtn?.visibility = View.GONE

        toolbar?.apply {
            setClickListenersRight {
                //跳到billing information 界面

                FbAnalyzeUtils.logEvent("mySubscriptions_billing_click")
                navigateToBillingInfomationFragment()
            }
        }
    }

    private fun setupObservers() {
        // Sticky, so a refresh request posted while this screen was not observing is still
        // delivered when the view is recreated.
        LiveEventBus.get("is_refresh_subscription_list", Boolean::class.javaObjectType).observeSticky(
            viewLifecycleOwner,
            Observer {
                if (it) {
                    // Resets the flag to false before reloading, so a later sticky delivery does
                    // not start a second refresh.
                    LiveEventBus.get(
                        "is_refresh_subscription_list", Boolean::class.javaObjectType
                    ).post(false)
                    dispatchData(true)
                }
            })


        viewModel.viewStates.let { state ->

            state.observeState(
                viewLifecycleOwner, SubscriptionListViewState::fetchState
            ) {
                // Fetching changes nothing, so the previous layout stays on screen during a
                // reload.
                when (it) {
                    FetchState.NonFetched -> {
                        sampleListLayout?.visibility = View.GONE
                    }

                    is FetchState.Fetched -> {
                        // A failed fetch hides both areas; error handling comes through the
                        // ShowErrorView event instead.
                        if (it.isFailure) {
                            sampleListLayout?.visibility = View.GONE
                            tabLayout?.visibility = View.GONE
                        } else {
                            // The two areas exclude each other: with data the tabs show, and
                            // without data the samples show.
                            sampleListLayout?.visibility = if (!it.hasData) View.VISIBLE else View.GONE
                            tabLayout?.visibility = if (it.hasData) View.VISIBLE else View.GONE
                        }
                    }

                    FetchState.Fetching -> {
                    }
                }
            }

            state.observeState(viewLifecycleOwner, SubscriptionListViewState::subscriptionList) {
                // Rendering happens only once fetchState is Fetched, which keeps tabs from being
                // built from a list still held during loading.
                if (state.value?.fetchState is FetchState.Fetched) {
                    render(it)
                }
            }

            state.observeState(viewLifecycleOwner, SubscriptionListViewState::billingSubscriptions) {
            }
        }

        viewModel.viewEvents.observeEvent(viewLifecycleOwner) {
            when (it) {
                is CommonViewEvent.ShowLoadingDialog -> showFullScreenLoading()
                is CommonViewEvent.DismissLoadingDialog -> hideFullScreenLoading()
                is CommonViewEvent.ShowToast ->
                    toast(it.message)
                is CommonViewEvent.HideErrorView -> hideErrorScreen()

                is CommonViewEvent.ShowErrorView -> showErrorScreen {
                    // The retry action on the error screen reloads with the refresh flag set.
                    dispatchData(true)
                }

                else -> {}
            }
        }
    }

    /**
     * clear must run first, because renderSubscription appends to the shared lists and would
     * otherwise add duplicate tabs.
     */
    fun render(subscriptionList: SubscriptionList? = null) {
        clear()
        reportDisplay(subscriptionList)
        renderSubscription(subscriptionList)
    }

    private fun renderSubscription(
        subscriptionList: SubscriptionList? = null,
    ) {
        val subscriptionBrandList = subscriptionList?.subscriptionBrandList
        val billingSubscriptionList = subscriptionList?.billingSubscriptionList

        //1.Dorrefen
        val dorrefenSubscriptionList = getDorrefenActivitySubscription(subscriptionBrandList)
        // Each block below appends one entry to all eight lists, so index i in every list
        // describes tab i. With both brands present, the Dorrefen tab is index 0 and the FAQ tab
        // is index 1.
        if (dorrefenSubscriptionList.getHasSubscriptionList()) {
            fragments.add(DorrefenSubscriptionListFragment(dorrefenSubscriptionList))
            tabArray.add(AppResourceR.drawable.ic_dorrefen_tab_svg3)
            bgColors.add(Color.WHITE)
            textColors.add(Color.BLACK)
            indicatorBgColors.add(resources.getColor(AppResourceR.color.color_f1f1f1,context?.theme))
            indicatorColors.add(resources.getColor(AppResourceR.color.color_ffffff,context?.theme))
            normalTintColors.add(resources.getColor(AppResourceR.color.color_777777,context?.theme))
            selectedTintColors.add(resources.getColor(AppResourceR.color.color_375a73,context?.theme))
        }

        //2.Faq
        val faqSubscriptionList = getFaqActivitySubscription(subscriptionBrandList)
        // The FAQ tab also appears when there are no FAQ plans but billing subscription data
        // exists, and that fragment receives both.
        if (faqSubscriptionList.getHasSubscriptionList()
            || !billingSubscriptionList?.subscriptions_data.isNullOrEmpty()
        ) {
            fragments.add(FaqSubscriptionListFragment(faqSubscriptionList, billingSubscriptionList))
            tabArray.add(AppResourceR.drawable.ic_faq_tab_svg3)
            bgColors.add(Color.BLACK)
            textColors.add(Color.WHITE)
            indicatorBgColors.add(resources.getColor(AppResourceR.color.color_191919,context?.theme))
            indicatorColors.add(resources.getColor(AppResourceR.color.color_333333,context?.theme))
            normalTintColors.add(resources.getColor(AppResourceR.color.color_eabf4f,context?.theme))
            selectedTintColors.add(resources.getColor(AppResourceR.color.color_f5dfb0,context?.theme))
        }

        //3.设置Fragments
        if (fragments.isNotEmpty()) {
            // The toolbar is passed in so the tab layout can use it, and selectedIndex restores
            // the last chosen tab after a refresh.
            tabLayout?.apply {
                setFragments(
                    childFragmentManager,
                    fragments,
                    toolbar,
                    TabLayoutResources(
                        imgResIds = tabArray
                    ),
                    TabLayoutColors(
                        bgColors = bgColors,
                        textColors = textColors,
                        indicatorBgColors = indicatorBgColors,
                        indicatorColors = indicatorColors,
                        normalImageTintColors = normalTintColors,
                        selectedImageTintColors = selectedTintColors
                    ),
                    selectedIndex = selectedIndex,
                    onPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
                        override fun onPageSelected(position: Int) {
                            // Stores the chosen page so getThemeStyle and the next rebuild follow
                            // the user's tab.
                            selectedIndex = position
                        }
                    },
                    colorChangedListener = object : TabLayoutNavigatorAdapter.ColorChangedListenerAdapter() {
                        override fun colorChanged(bgColor: Int, textColor: Int) {
                            // Repaints the root and the system bars with the current tab's
                            // background, for example black with light icons on the FAQ tab.
                            rootLayout?.setBackgroundColor(bgColor)
                            renderSystemBarColor(bgColor)
                        }
                    }
                )
            }
        } else {
            // With no tab to show, the sample plans are rendered instead; a null brand list passes
            // null through.
            sampleListLayout?.render(subscriptionBrandList?.sampleList)
        }
    }

    override fun getThemeStyle(): ThemeStyle {
        // The tab index is chosen in this order: the stored selection, then the pager position,
        // then 0. If no fragment sits at that index, for example because no tabs were built,
        // getOrNull gives null and the app's resource type decides.
        return fragments.getOrNull(selectedIndex ?: tabLayout?.getVpCurrentPosition() ?: 0)
            .let {
                if (it is FaqSubscriptionListFragment) {
                    ThemeStyle.FAQ
                } else {
                    when (AppResourceConfig.handle.appResourceType) {
                        AppResourceType.DorrefenAppResource, AppResourceType.DorrefenChinaAppResource -> ThemeStyle.DORREFEN
                        AppResourceType.FAQAppResource -> ThemeStyle.FAQ
                        AppResourceType.LELOAppResource -> ThemeStyle.LELO
                    }
                }
            }
    }

    private fun reportDisplay(
        subscriptionList: SubscriptionList? = null

    ) {
        // The report carries only whether the first rendered list had any plans; later renders are
        // ignored.
        if (!hasReportDisplay) {
            hasReportDisplay = true
            FbAnalyzeUtils.logEvent(
                "mySubscriptions_display", bundleOf(
                    "type" to if (subscriptionList.getHasList()) "have plan" else "no plan"
                )
            )
        }
    }

    /** 跳到billing information 界面 */
    private fun navigateToBillingInfomationFragment() {
        // Opens billing with the subscription list turned off and the current tab's theme, so the
        // next screen matches the colours on screen.
        val bundle = bundleOf(
            "isShowSubscriptionList" to false,
            "themeStyleIndex" to getThemeStyle().index,
            "eventSource" to "my subscriptions"
        )

        navigate(
            R.id.action_subscriptionListFragment_to_faqCareBillingInfomationFragment,
            bundle,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds the tab layout when the view goes away, because the fragment instance and its
        // lists can outlive the view.
        tabLayout?.unBind()
    }

    /**
     * Eight parallel lists that must always have the same length and order; renderSubscription
     * fills them and clear empties them together.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    private var tabArray: MutableList<Int> = mutableListOf()
    private var bgColors: MutableList<Int> = mutableListOf()
    private var textColors: MutableList<Int> = mutableListOf()
    private var indicatorBgColors: MutableList<Int> = mutableListOf()
    private var indicatorColors: MutableList<Int> = mutableListOf()
    private var normalTintColors: MutableList<Int> = mutableListOf()
    private var selectedTintColors: MutableList<Int> = mutableListOf()

    /** 清除数据*/
    private fun clear() {
        // Every list is emptied, so the next render starts again from index 0 in each of them.
        fragments.clear()
        tabArray.clear()
        bgColors.clear()
        textColors.clear()
        indicatorColors.clear()
        indicatorBgColors.clear()
        normalTintColors.clear()
        selectedTintColors.clear()
    }

    override fun onBackPressed() {
        // Back press closes the whole activity instead of popping this fragment.
        activity?.finish()
    }

    /** 跳到订阅介绍页面 */
    private fun navigateToSubscriptionIntroFragment(subscription: SubscriptionInfo) {
        // FAQ-type plans use the FAQ style; every other type uses the DORREFEN style.
        val themeStyle =
            if (subscription.isFaqType) ThemeStyle.FAQ else ThemeStyle.DORREFEN
        // The theme switch runs only when the plan's style differs from the one on screen. It is
        // launched in the lifecycle scope, and the navigation below does not wait for it to
        // finish.
        if (themeStyle != getThemeStyle()) {
            lifecycleScope.launch {
                subscriptionIntroThemeSwitch(themeStyle, this@SubscriptionListFragment)
            }
        }
        // The plan's own theme index is passed, not the current tab's, so the intro screen follows
        // the plan's brand.
        val bundle = bundleOf(
            "productPlanId" to subscription.productPlanId,
            "useType" to subscription.useType,
            "themeStyleIndex" to themeStyle.index
        )
        // The intro screen slides in from the bottom and slides back down on pop, while this
        // screen stays still with no animation.
        val builder = NavOptions.Builder()
            .setEnterAnim(AppResourceR.anim.slide_in_bottom)
            .setExitAnim(AppResourceR.anim.no_anim)
            .setPopExitAnim(AppResourceR.anim.slide_out_bottom)
            .setPopEnterAnim(AppResourceR.anim.no_anim)
        val options = builder.build()
        navigate(
            R.id.action_subscriptionListFragment_to_planSampleFragment,
            bundle,
            options
        )
    }
}
