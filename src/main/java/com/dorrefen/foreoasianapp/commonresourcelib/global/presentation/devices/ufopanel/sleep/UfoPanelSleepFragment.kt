/*
 * Shows a tabbed sleep-light screen for one device. It builds up to two child pages, sunset first
 * and relax second, from resources held by UfoPanelSleepViewModel, and shows them in a ViewPager2
 * driven by a MagicIndicator tab strip. onViewCreated resolves the device and initialises the view
 * model, then builds the page list and the navigator; the pager adapter is set inside a coroutine
 * once subscription data has loaded or a short delay has passed. Child pages report their running
 * state through callbacks. While a page reports running, tab switches are ignored, titles are
 * greyed out, and back press asks for confirmation before the pages are stopped or destroyed.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.sleep

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.model.ufopanel.RelaxResource
import com.dorrefen.common.model.ufopanel.SunsetResource
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoasianapp.appresourcelib.customview.dialog.AppResourceDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.UfoPanelSleepFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.SleepFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.sleep.relax.RelaxFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.sleep.sunset.SunsetFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.ViewPager2Helper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class UfoPanelSleepFragment : BaseViewBindingFragment<UfoPanelSleepFragmentBinding>() {

    private val args: UfoPanelSleepFragmentArgs by navArgs()
    /**
     * Read lazily from the navigation args and passed to both the view model and each child page.
     */
    private val targetIndex by lazy { args.targetIndex }
    /**
     * Assigned from args only when not yet set, so a view rebuilt on the same instance keeps the
     * Device object whose subscription and plans were updated in place.
     */
    private lateinit var device: Device

    private val appTheme: ThemeStyle? get() = themeStyle
    private val showPurchaseEntrance get() = device.showPlanPurchaseEntrance("sleep light")
    private val firstPlanIndex get() = device.planIndexOfFirst("sleep light")
    /**
     * Every assignment redraws the tab titles, so greying follows the running state at once.
     */
    private var isRunning = false
        set(value) {
            field = value
            renderPagerTitleView()
        }
    private lateinit var viewModel: UfoPanelSleepViewModel
    private val relaxResource: RelaxResource? get() = viewModel.relaxResource
    private val sunsetResource: SunsetResource? get() = viewModel.sunsetResource

    /**
     * List order sets the tab and pager positions: sunset at 0 when its resource exists, then
     * relax.
     */
    val fragmentList = mutableListOf<UfoPanelSleepPager>()
    /**
     * Reads and writes the pager's current item. Writes are dropped while running, and the
     * tab-change event is logged only when the index has a page.
     */
    private var pagerSelectedIndex : Int
        get() = binding.viewPager2.currentItem
        set(value) {
            if (isRunning) return
            binding.viewPager2.currentItem = value
            reportSleepLightChangeTab(fragmentList.getOrNull(value)?.tabName)
        }

    /**
     * Null when the page list is empty or the current item has no entry.
     */
    private val selectedFragment: SleepFragment?
        get() = fragmentList.getOrNull(pagerSelectedIndex)?.pager

    override var handleBackPressedEnable: Boolean = true

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?
    ): UfoPanelSleepFragmentBinding = UfoPanelSleepFragmentBinding.inflate(inflater, root, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!::device.isInitialized) {
            device = args.device
        }
        // initObserves reads viewModel, so it is created and initialised before the base
        // onViewCreated runs.
        viewModel = ViewModelProvider(this, viewModelFactory)[UfoPanelSleepViewModel::class.java]
        viewModel.init(device, targetIndex)
        super.onViewCreated(view, savedInstanceState)
        // Must run before initMagicIndicator, because the navigator count, tab visibility and
        // offscreen limit all read fragmentList.
        generateFragmentList()
        initMagicIndicator()

        reportSleepLightEnter()
    }

    override fun initViews() {
        binding.toolbar.titleText.text = getTextByKey(args.functionNameKey)
        binding.toolbar.titleText.isAllCaps = true
    }

    override fun initListeners() {
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }
    }

    override fun initObserves() {
        // True shows the full-screen loader. False hides it and reveals pagerGroup, which is never
        // hidden again here.
        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            if (it) {
                showFullScreenLoading()
            } else {
                hideFullScreenLoading()
            }
            if (!it){
                binding.pagerGroup.visibility = View.VISIBLE
            }
        }

        // Looks up this device by serial number. Nothing happens when the list is null or has no
        // match.
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) { d ->
            val newDeviceInfo = d?.find { it.serialNumber == device.serialNumber }
            newDeviceInfo?.run {
                // Subscription and plans are copied onto the local device, then the titles are
                // redrawn so plan icons match the new data.
                device.setSubscription(this.isSubscription())
                device.setSubscription(this.getSubscription())
                device.setPlans(this.getPlans())
                renderPagerTitleView()
            }
        }
    }

    private fun generateFragmentList() {
        // Cleared first so a repeat call does not duplicate pages. Each entry holds title text
        // (empty when the key has no text), the availability value, the child page and the
        // analytics tab name.
        fragmentList.clear()
        sunsetResource?.let {
            SunsetFragment.newInstance(device, it, targetIndex, appTheme).apply {
                // Only the sunset page forwards its loading state to the view model; the relax
                // page sets only the running callback.
                onLoadingCallback = { loading ->
                    viewModel.setLoadingState(loading)
                }
                onRunningCallback = { isRunning ->
                    this@UfoPanelSleepFragment.isRunning = isRunning
                }
            }.apply {
                fragmentList.add(UfoPanelSleepPager(
                    getTextByKey(it.sunsetMode_title_key) ?: "",
                    it.sunsetMode_available,
                    this,
                    "sunset"
                ))
            }
        }

        relaxResource?.let {
            RelaxFragment.newInstance(device, it, targetIndex, appTheme).apply {
                onRunningCallback = { isRunning ->
                    this@UfoPanelSleepFragment.isRunning = isRunning
                }
            }.apply {
                fragmentList.add(UfoPanelSleepPager(
                    getTextByKey(it.relaxMode_title_key) ?: "",
                    it.relaxMode_available,
                    this,
                    "relax breathe"
                ))
            }
        }
    }

    private fun initMagicIndicator() = binding.magicIndicator.run {
        navigator = onCreateNavigator()
        // The tab strip is hidden when there are zero or one pages.
        visibility = if (fragmentList.size > 1) View.VISIBLE else View.GONE
        initViewPager()
        ViewPager2Helper.bind(this, binding.viewPager2, object : ViewPager2.OnPageChangeCallback() {})
        render()
    }

    /**
     * Turns loading on, then waits: it fetches the recurly list when the subscription state is
     * unknown (null), and otherwise pauses 350 ms. The adapter is set only after that, so child
     * pages are created after the subscription data is known.
     */
    private fun render() = lifecycleScope.launch {
        viewModel.setLoadingState(true)
        if (device.isSubscription() == null) {
            viewModel.getRecurlyList()
        } else {
            delay(350)
        }
        // Loading is cleared here when the first page is SunsetFragment or RelaxFragment.
        fragmentList.firstOrNull()?.run {
            if (pager is SunsetFragment || pager is RelaxFragment) {
                viewModel.setLoadingState(false)
            }
        }
        binding.viewPager2.run {
            adapter = object : FragmentStateAdapter(this@UfoPanelSleepFragment) {
                override fun getItemCount(): Int = fragmentList.size
                override fun createFragment(position: Int): Fragment {
                    // A position with no page gets a blank Fragment rather than failing.
                    return fragmentList.getOrNull(position)?.pager?.fragment ?: Fragment()
                }
            }
        }
    }

    private fun initViewPager() = binding.viewPager2.apply {
        ViewPager2Helper.unBind(this)
        // Swiping is off, so pages change only through tab clicks.
        isUserInputEnabled = false
        // The limit equals the page count so every page stays alive. It is clamped to 1 because
        // ViewPager2 rejects 0.
        offscreenPageLimit = fragmentList.size.coerceAtLeast(1)
    }

    private fun onCreateNavigator(): CommonNavigator {
        return CommonNavigator(context).apply {
            // Adjust mode spreads the tabs evenly across the strip width.
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = fragmentList.size
                override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                    object : SimplePagerTitleView(context) {}.apply {
                        normalColor = resources.getColor(R.color.color_445461, context.theme)
                        selectedColor = resources.getColor(R.color.color_425563, context.theme)
                        textSize = 14F
                        text = fragmentList.getOrNull(index)?.title
                        renderPlanIconView(index, this)
                        // Routed through pagerSelectedIndex, so clicks have no effect while a page
                        // is running.
                        setSafeOnClickListener {
                            pagerSelectedIndex = index
                        }
                    }
                override fun getIndicator(context: Context) : LinePagerIndicator {
                    return LinePagerIndicator(context).apply {
                        lineHeight = context.dip2px(32).toFloat()
                        roundRadius = context.dip2px(2).toFloat()
                        setColors(resources.getColor(R.color.color_ffffff, context.theme))
                    }
                }
            }
        }
    }

    private fun renderPlanIconView(index: Int, pagerTitleView: TextView) {
        // The plan icon is appended only when the page's available value is 2 and the device is
        // subscribed, testing or supports subscription. The icon comes from the first sleep-light
        // plan.
        val isAvailable = fragmentList.getOrNull(index)?.available == 2
        if (isAvailable && ( device.isSubscriptionActive() || device.isTesting() || device.isSupportSubscription())) {
            val title = fragmentList.getOrNull(index)?.title
            val iconUrl = device.getPlanIconUrl(firstPlanIndex)
            pagerTitleView.textAppendImage(title, FaqCareConfig.getPlanIconResId(device.getPlanType(firstPlanIndex)), iconUrl, 15, 15, true)
        }
    }

    private fun renderPagerTitleView() {
        val magicIndicator = binding.magicIndicator
        // Returns quietly if the navigator or its title container does not exist yet, for example
        // when isRunning changes before initMagicIndicator.
        val navigator = magicIndicator.navigator as? CommonNavigator ?: return
        val container = navigator.titleContainer ?: return
        container.children
            .mapNotNull { it as? SimplePagerTitleView }
            .forEachIndexed { index, view ->
                renderPlanIconView(index, view)
                // First compound drawable of the title. It may be null when no icon was appended,
                // hence the null-safe alpha calls.
                val drawable = view.compoundDrawables[0]
                if (isRunning) {
                    view.setTextColor(resources.getColor(R.color.color_b6b5b5, context?.theme))
                    // 128 out of 255 dims the icon to half opacity while running.
                    drawable?.alpha = 128 // 0 - 255
                } else {
                    // When not running, the selected tab gets its own colour and every other tab
                    // the normal colour.
                    val color = if (index == pagerSelectedIndex) R.color.color_425563 else R.color.color_445461
                    view.setTextColor(resources.getColor(color, context?.theme))
                    drawable?.alpha = 255 // 0 - 255
                }
            }
    }

    override fun onDestroyView() {
        // Unbinds the indicator from the pager while the binding is still reachable, before the
        // base class tears the view down.
        ViewPager2Helper.unBind(binding.viewPager2)
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // Yes stops every page and then destroys them; No destroys them without stopping; Cancel
        // stays on the screen.
        if (isRunning) {
            showExitDialogFragment { isExit ->
                if (isExit) {
                    selectedFragment?.reportSleepLightExitPopUpButtonClick("yes")
                    destroyPagerAfterStopRunning()
                } else {
                    selectedFragment?.reportSleepLightExitPopUpButtonClick("no")
                    destroyPager()
                }
            }
        } else {
            popBackStack()
        }
    }

    // Stop every pager before leaving the page
    private fun destroyPagerAfterStopRunning() = lifecycleScope.launch {
        // Stops every page before any is destroyed, and only then leaves the screen.
        fragmentList.map { it.pager }.forEach { it.stopRunning() }
        destroyPager()
    }

    private fun destroyPager() {
        // Each page is destroyed before the screen is popped.
        fragmentList.map { it.pager }.forEach { it.destroyPager() }
        popBackStack()
    }

    private fun showExitDialogFragment(
        onButtonClick: (isExit: Boolean) -> Unit,
    ) {
        val dialog = AppResourceDialogFragment.newInstance(
            title = resources.getString(R.string.UFOLedPanel_sleep_light_exit_title),
            message = resources.getString(R.string.UFOLedPanel_sleep_light_exit_content),
            themeStyle = themeStyle,
            onButtonClickCallback = { dialog, tag ->
                dialog.dismissDialog()
                when (tag?.lowercase()) {
                    "cancel" -> {
                        selectedFragment?.reportSleepLightExitPopUpButtonClick("cancel")
                    }
                    "yes" -> {
                        onButtonClick(true)
                    }
                    else -> {
                        onButtonClick(false)
                    }
                }
            }
        ).apply {
            // Logs that the exit prompt was shown, on behalf of the current page.
            onViewShow = {
                selectedFragment?.reportSleepLightExitPopUp()
            }
            // The "NO" and "YES" tags are the values the click callback matches after lowercasing.
            addButton1(
                "NO",
                this@UfoPanelSleepFragment.resources.getString(R.string.UFOLedPanel_sleep_exit_no)
            )
            addButton2(
                "YES",
                this@UfoPanelSleepFragment.resources.getString(R.string.UFOLedPanel_sleep_exit_yes)
            )
        }
        // Shown on the child fragment manager, so the dialog belongs to this fragment.
        dialog.showDialog(this.childFragmentManager)
    }

    private fun reportSleepLightEnter(){
        // Logged once per onViewCreated, with the device's display name.
        FbAnalyzeUtils.logEvent(
            "sleepLight_enter",
            bundleOf("device_name" to device.showName)
        )
    }

    private fun reportSleepLightChangeTab(tabName: String?){
        // A null tab name, meaning no page at the chosen index, logs nothing.
        if (tabName != null) {
            FbAnalyzeUtils.logEvent(
                "sleepLight_changeTab", bundleOf(
                    "tab_name" to tabName,
                    "device_name" to device.showName
                )
            )
        }
    }


}
