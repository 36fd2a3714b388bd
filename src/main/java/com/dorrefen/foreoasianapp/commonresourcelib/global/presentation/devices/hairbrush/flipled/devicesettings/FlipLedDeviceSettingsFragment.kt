/*
 * Shows a flip-LED hairbrush's settings as up to two pages, a basic page and, when the device's
 * resource and subscription state allow, a pro page, in a ViewPager2 with a MagicIndicator title
 * bar. On view creation the view model is set up from the nav args, then a coroutine reads the
 * device's current mode, builds fragmentList, wires the indicator and pager, and selects the page
 * for that mode. fragmentList is the shared state: the pager adapter, the navigator and the page
 * callbacks all read it by index, so it is built before the indicator and adapter. Device values
 * are read only after every page reports it was created, and the pager group stays hidden until
 * loading first ends. Moving to the pro page goes through pagerSelectedIndex, which falls back to
 * the basic page and offers plans when there is no active subscription.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.getPlanList
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PremiumDeviceSettingsPreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.FlipLedDeviceSettingsFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings.basicmode.LedHairbrushRegularSettingsFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.devicesettings.promode.LedHairbrushProSettingsFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.ViewPager2Helper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class FlipLedDeviceSettingsFragment :
    BaseViewBindingFragment<FlipLedDeviceSettingsFragmentBinding>() {

    private val args: FlipLedDeviceSettingsFragmentArgs by navArgs()
    lateinit var viewModel: FlipLedDeviceSettingsViewModel
    private lateinit var device: Device
    /**
     * Read once on first use and passed to both pages and to the plan screen.
     */
    private val targetIndex: String by lazy { args.targetIndex }
    /**
     * Ordered pages; position in this list is the pager position and the title index, so with both
     * pages present basic is 0 and pro is 1.
     */
    val fragmentList = arrayListOf<HairbrushPager>()
    override var handleBackPressedEnable = true

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = FlipLedDeviceSettingsFragmentBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // device is taken from the args only once per fragment instance, so subscription data
        // copied in by the userDeviceList observer survives a view rebuild.
        if (!::device.isInitialized) {
            device = args.device
        }
        // The view model is set up before super.onViewCreated and initDevice, which both run after
        // it and can reach viewModel.
        viewModel = ViewModelProvider(this, viewModelFactory)[FlipLedDeviceSettingsViewModel::class.java]
            .also {
                it.init(device, targetIndex)
            }
        super.onViewCreated(view, savedInstanceState)
        initDevice()
    }

    /**
     * Runs in lifecycleScope, so the whole setup is cancelled with the fragment's lifecycle;
     * loading is switched on here and switched off only by onPageCreated once the pages have read
     * their values.
     */
    private fun initDevice() = lifecycleScope.launch {
        viewModel.setLoadingState(true)
        // Subscription data is fetched only when the device has no subscription flag yet, so the
        // pro-page checks below have data to work on.
        if (device.isSubscription() == null) {
            viewModel.getRecurlyList()
        }
        delay(350)
        // -1 signals a failed read; any other value is used as the page index to show first.
        val changeModeResult = viewModel.readChangeMode()

        if (changeModeResult == -1) {
            val error_an_issue_with_device =
                getString(R.string.error_an_issue_with_device)
            showMessage(
                title = getString(R.string.popup_error),
                message = error_an_issue_with_device,
            ) {
                // Dismissing the error leaves the screen, because no pages were built.
                onBackPressed()
            }
        } else {
            // Order matters: the list must exist before the navigator counts titles and before the
            // adapter counts pages.
            generateFragmentList()
            initMagicIndicator()
            renderView(changeModeResult)
        }
    }

    /**
     * 生成FragmentList
     */
    private fun generateFragmentList() {
        // Cleared so a repeat build does not append duplicate pages.
        fragmentList.clear()
        // The basic page is added whenever the view model supplies a regular resource; its
        // available value is null, so it never gets a plan icon.
        regularTargetResource?.let { regularTargetResource ->
            val fragment = LedHairbrushRegularSettingsFragment.newInstance(
                device,
                regularTargetResource,
                targetIndex,
                themeStyle = appTheme,
            ).apply {
                // Lets the page drive the full-screen loading state through the view model.
                onLoadingCallback = { viewModel.setLoadingState(it) }
                // Marks the "basic" pager as created when the child page reports it was created.
                onPageCreated = {
                    fragmentList.find { it.tag == "basic" }?.apply {
                        this.isCreated = true
                    }
                    onPageCreated()
                }
            }
            fragmentList.add(
                HairbrushPager(
                    title = getTextByKey(regularTargetResource.regular_title_key)
                        ?: "Basic mode",
                    fragment = fragment,
                    tag = "basic",
                    available = null,
                ),
            )
        }

        // With no premium resource there is no pro page, leaving at most one page and a hidden
        // indicator.
        premiumTargetResource?.let { premiumTargetResource ->
            val fragment = LedHairbrushProSettingsFragment.newInstance(
                device,
                premiumTargetResource,
                targetIndex,
                themeStyle = appTheme,
            ).also { fragment ->
                fragment.onLoadingCallback = {
                    viewModel.setLoadingState(it)
                }
                // Flags the "pro" pager as created, then asks onPageCreated whether every page is
                // ready.
                fragment.onPageCreated = {
                    fragmentList.find { it.tag == "pro" }?.apply {
                        this.isCreated = true
                    }
                    onPageCreated()
                }
            }
            // available 1 always adds the pro page, 2 adds it only for subscribers or when a
            // purchase entrance can be shown, and any other value skips it.
            when (premiumTargetResource.premium_setting_available) {
                1 -> {}
                2 -> {
                    // 是否是订阅用户
                    val isSubscriptionActive =
                        device.isSubscriptionActive() || device.isTesting()
                    // 可以订阅此设备
                    val showPlanPurchaseEntrance =
                        showPlanPurchaseEntrance && device.isSupportSubscription()
                    // Example: available 2, no active subscription, not a testing device and no
                    // purchase entrance, so the early return leaves only the basic page.
                    if (!isSubscriptionActive && !showPlanPurchaseEntrance) {
                        return
                    }
                }

                else -> return
            }
            fragmentList.add(
                HairbrushPager(
                    title = getTextByKey(premiumTargetResource.premium_title_key)
                        ?: "Pro mode",
                    fragment = fragment,
                    tag = "pro",
                    available = premiumTargetResource.premium_setting_available,
                ),
            )
        }
    }

    /**
     * 所有fragment都生成成功,再获取数据
     */
    private fun onPageCreated() {
        // Waits until every page has reported creation; each callback calls this, so only the last
        // page to be created gets past the check.
        if (fragmentList.any { !it.isCreated }) return
        lifecycleScope.launch {
            viewModel.setLoadingState(true)
            // Values are read one page at a time in list order; loading stays on until all have
            // finished.
            fragmentList.forEach { pager ->
                pager.fragment.readDeviceValue()
            }
            viewModel.setLoadingState(false)
        }
    }

    override fun initViews() {
        // The toolbar title comes from a text key passed in the nav args.
        binding.toolbar.titleText.text = getTextByKey(args.functionNameKey)
        binding.toolbar.titleText.isAllCaps = true
    }

    override fun initListeners() = binding.run {
        toolbar.setClickListenersLeft { onBackPressed() }
    }

    override fun initObserves() {
        // loading Event
        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // Each change of the loading event shows or hides the full-screen loading overlay.
                showFullScreenLoading()
            } else {
                hideFullScreenLoading()
            }
            if (!isLoading) {
                // The pager group is revealed on the first false value and never hidden again
                // here.
                binding.pagerGroup.isVisible = true
            }
        }
        // 监听电量变化
        viewModel.batteryLevelValue.observe(viewLifecycleOwner) { renderBatteryLevelView(it) }
        // 监听设备状态
        viewModel.devicesMonitorState.observe(viewLifecycleOwner) {
            // 设备断开连接
            if (!it.isReadyOrGettingReady()) {
                // Any state that is neither ready nor getting ready shows a disconnection message;
                // the screen stays open.
                val error_device_disconnected =
                    getString(R.string.error_device_disconnected)
                showMessage(
                    message = getString(R.string.connection_losst),
                    title = error_device_disconnected,
                )
            }
        }
        // 监听用户设备列表, 同步订阅信息
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) {
            // Matches the refreshed user device list to this device by serial number.
            val remoteDevice = it?.find { it.serialNumber == device.serialNumber }
            if (remoteDevice != null) {
                // Copies subscription flag, subscription and plans onto the local device so the
                // pro-page checks and icons use fresh data.
                device.setSubscription(remoteDevice.isSubscription())
                device.setSubscription(remoteDevice.getSubscription())
                device.setPlans(remoteDevice.getPlans())
                // Titles are redrawn so the plan icon appears or disappears as the subscription
                // changes.
                renderPagerTitleView()
            }
        }
    }

    /**
     * 显示电量
     */
    private fun renderBatteryLevelView(batteryLevel: BatteryLevel) {
        // The battery view is optional in the toolbar layout, so the safe call skips it when
        // absent.
        binding.toolbar.batteryView?.setBatteryLevel(
            batteryLevel,
            appTheme,
        )
        if (batteryLevel is BatteryLevel.Value) {
            // Only numeric readings are stored in the shared static, so other BatteryLevel states
            // leave the last value in place.
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

    /**
     * 可付费模式显示logo
     */
    private fun renderPagerTitleView() {
        // The cast fails softly: with no CommonNavigator installed yet, nothing is redrawn.
        val navigator =
            binding.magicIndicator.navigator as? CommonNavigator
        // Title views are matched to pages by their order in the title container.
        navigator?.titleContainer?.children
            ?.mapNotNull { it as? SimplePagerTitleView }
            ?.forEachIndexed { index, pagerTitleView ->
                renderPlanIconView(index, pagerTitleView)
                // Index 0 of compoundDrawables is the start-side drawable set by
                // renderPlanIconView, or null when no icon was added.
                val drawable = pagerTitleView.compoundDrawables[0]
                // The selected title and the others get different text colours.
                if (index == pagerSelectedIndex) {
                    pagerTitleView.setTextColor(
                        resources.getColor(R.color.color_425563, getContext()?.theme),
                    )
                    drawable?.alpha = 255
                } else {
                    pagerTitleView.setTextColor(
                        resources.getColor(R.color.color_445461, getContext()?.theme),
                    )
                    drawable?.alpha = 255
                }
            }
    }

    /**
     * 绑定Indicator
     */
    private fun initMagicIndicator() {
        // A fresh navigator is built from the current fragmentList each time.
        binding.magicIndicator.apply {
            navigator = onCreateNavigator()
            // The title bar is shown only when there are at least two pages.
            isVisible = fragmentList.size > 1
        }
        // The pager is reset before ViewPager2Helper binds it to the indicator.
        initViewPager()
        ViewPager2Helper.bind(
            binding.magicIndicator,
            binding.viewPager2,
            object : ViewPager2.OnPageChangeCallback() {},
        )
    }

    /**
     * 显示ViewPager
     */
    private fun renderView(index: Int) {
        // The adapter is hosted by this fragment, so the pages are its child fragments.
        binding.viewPager2.adapter = object : FragmentStateAdapter(getThisFragment()) {

            override fun createFragment(position: Int): Fragment {
                // An out-of-range position yields an empty Fragment rather than a crash.
                return fragmentList.getOrNull(position)?.fragment?.thisFragment() ?: Fragment()
            }

            override fun getItemCount(): Int {
                return fragmentList.size
            }
        }
        // Goes through the setter: if readChangeMode returned 1 without an active subscription,
        // the preview dialog opens and page 0 is shown.
        pagerSelectedIndex = index
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        binding.viewPager2.apply {
            // Drops any earlier binding before the helper binds the pager again.
            ViewPager2Helper.unBind(this)
            // Swiping is off, so pages change only through title clicks and pagerSelectedIndex,
            // which keeps the pro-page subscription gate in force.
            isUserInputEnabled = false
            // Keeping every page alive means every page gets created and reports back, which
            // onPageCreated needs before reading device values.
            offscreenPageLimit = fragmentList.size
        }
    }

    /**
     * Navigator
     */
    private fun onCreateNavigator(): CommonNavigator {
        return CommonNavigator(context).apply {
            // Adjust mode splits the bar's width evenly between the titles.
            isAdjustMode = true // 这个属性设置标题是否平均分割空间
            adapter = object : CommonNavigatorAdapter() {

                // Reads fragmentList at call time, so the count matches the list built just
                // before.
                override fun getCount(): Int {
                    return fragmentList.size
                }

                override fun getTitleView(
                    context: Context,
                    index: Int,
                ): IPagerTitleView {
                    // Title colours match the ones renderPagerTitleView applies later.
                    val pagerTitleView = object : SimplePagerTitleView(context) {}.apply {
                        selectedColor = resources.getColor(R.color.color_425563, context.theme)
                        normalColor = resources.getColor(R.color.color_445461, context.theme)
                        textSize = 14f
                        text = fragmentList.getOrNull(index)?.title
                        // The plan icon is added when the title view is first built and again on
                        // each subscription update.
                        renderPlanIconView(index, this)
                        setSafeOnClickListener {
                            // The select task is launched only when the tapped page differs from
                            // the current one.
                            if (pagerSelectedIndex != index) {
                                lifecycleScope.launch {
                                    pagerSelectTask(index, this@FlipLedDeviceSettingsFragment)
                                }
                            }
                            // Assigned on every tap; the setter decides whether the pro page may
                            // actually be shown.
                            pagerSelectedIndex = index
                        }
                    }
                    return pagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // 32dp tall with 2dp rounded corners, converted to pixels for the current
                        // screen density.
                        lineHeight = context.dip2px(32).toFloat()
                        roundRadius = context.dip2px(2).toFloat()
                        setColors(
                            resources.getColor(
                                R.color.color_ffffff,
                                context.theme,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * 根据可付费模式渲染logo
     */
    private fun renderPlanIconView(
        index: Int,
        pagerTitleView: TextView,
    ) {
        // available is null for the basic page, so only a pro page with value 2 can get an icon.
        val available = fragmentList.getOrNull(index)?.available
        if (available == 2) {
            // Same condition that generateFragmentList uses to keep a pro page with available 2.
            val isSubscriptionActive = device.isSubscriptionActive() || device.isTesting()
            val showPlanPurchaseEntrance = showPlanPurchaseEntrance && device.isSupportSubscription()
            if (isSubscriptionActive || showPlanPurchaseEntrance) {
                // Puts a 15 by 15 plan icon at the start of the title, taken from the first plan's
                // type and icon URL.
                pagerTitleView.textAppendImage(
                    text = fragmentList.getOrNull(index)?.title,
                    drawableResId = FaqCareConfig.getPlanIconResId(device.getPlanType(planIndexOfFirst)),
                    iconUrl = device.getPlanIconUrl(planIndexOfFirst),
                    drawableHeight = 15,
                    drawableWidth = 15,
                    start = true,
                )
            }
        }
    }

    private fun showProModePreviewDialogFragment() {
        // Looks for a pro-mode plan whose proMode data is non-empty.
        val item = planList?.find {
            if (it.isProMode == 1) {
                it.proMode?.getData()?.isNotEmpty() == true
            } else {
                false
            }
        }
        // Without such a plan there is nothing to preview, so the user goes straight to the plan
        // list.
        if (item == null) {
            navigateToChooseYourPlan()
        } else {
            PremiumDeviceSettingsPreviewDialogFragment.newInstance(
                title = getResources().getString(
                    R.string.premium_device_settings_title,
                ),
                type = 2,
                device = device,
                source = "Settings",
                entranceSource = "device premium settings",
                themeStyle = appTheme,
            ) {
                // Confirming in the preview logs the click first, then opens the plan list.
                reportSubscribeClick()
                navigateToChooseYourPlan()
            }.showDialog(childFragmentManager)
        }
    }

    private fun navigateToChooseYourPlan() {
        // Opens the choose-your-plan screen in the FAQ care host, passing the device, source,
        // target index and entrance source.
        FaqCareNavHostActivity.start(
            requireActivity(),
            com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
            bundleOf(
                "device" to device,
                "source" to "Settings",
                "targetIndex" to targetIndex,
                "entranceSource" to "device premium settings",
            ),
        )
    }

    private fun reportSubscribeClick() {
        // The plan name comes from the active subscription, otherwise from the first plan offered.
        val showName = if (device.isSubscriptionActive()) {
            device.getSubscription()?.getShowName()
        } else {
            device.getPlans()?.getOrNull(planIndexOfFirst)?.showName
        }
        FbAnalyzeUtils.logEvent(
            "settings_smartControl_subscribeClick",
            bundleOf(
                "SN" to device.serialNumber,
                "plan_name" to showName,
                "device_name" to device.getShowName(),
                "type" to "Settings-LED Extend",
            ),
        )
    }

    override fun onDestroyView() {
        // The indicator binding is removed from the pager before the view is destroyed.
        ViewPager2Helper.unBind(binding.viewPager2)
        super.onDestroyView()
    }

    /**
     * Both the toolbar back button and the error dialog route through here.
     */
    override fun onBackPressed() {
        popBackStack()
    }

    /**
     * Shortcut to the base class's themeStyle, handed to the pages, the battery view and the
     * dialog.
     */
    private val appTheme get() = themeStyle

    private fun getThisFragment(): FlipLedDeviceSettingsFragment {
        return this@FlipLedDeviceSettingsFragment
    }

    /**
     * Getters, recomputed from the view model on every access rather than cached.
     */
    val regularTargetResource get() = viewModel.getRegularTargetResource()

    val premiumTargetResource get() = viewModel.getPremiumTargetResource()

    /**
     * All three plan getters use the same "device premium settings" entrance source.
     */
    private val planList get() = device.getPlanList("device premium settings")

    private val showPlanPurchaseEntrance get() = device.showPlanPurchaseEntrance(entranceSource = "device premium settings")

    private val planIndexOfFirst get() = device.planIndexOfFirst("device premium settings")

    /**
     * Reading gives the pager's current page; writing applies the pro-page gate.
     */
    var pagerSelectedIndex: Int
        get() = binding.viewPager2.currentItem
        set(value) {
            // Only value 1 is treated as the pro page; any other value, such as 2, goes to page 0.
            when (value) {
                // pro mode
                1 -> {
                    // A null result from the view model counts as not subscribed.
                    if (viewModel.isSubscriptionActive() == true) {
                        binding.viewPager2.setCurrentItem(1)
                    } else {
                        // Without a subscription the preview or plan screen opens and the pager is
                        // held on the basic page.
                        showProModePreviewDialogFragment()
                        binding.viewPager2.setCurrentItem(0)
                    }
                }
                // basic mode
                else -> {
                    binding.viewPager2.setCurrentItem(0)
                }
            }
        }
}
