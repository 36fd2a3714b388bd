/*
 * Shows a device's settings screen in which each configured cleaning mode becomes one tab of a
 * ViewPager2, each tab backed by its own Issa4SettingsCommonFragment and titled in a
 * MagicIndicator strip bound to the pager. onViewCreated resolves the device and the target
 * resource before calling the base onViewCreated. pagerTitleList is built once and outlives the
 * view. Save, reset and back each go through every page fragment in it. A loading flag in the view
 * model drives the full-screen loader, and the pages report loading and scroll offsets back
 * through callbacks.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.issa4.Issa4SettingsTargetResource
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Issa4SettingsFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.PagerMode
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.ViewPager2Helper
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class Issa4SettingsFragment : BaseViewBindingFragment<Issa4SettingsFragmentBinding>() {

    /**
     * Holds each page's title and fragment in pager order, so a pager position and an indicator
     * index both point at the same entry. It is filled only while empty, so a recreated view
     * reuses the fragments already built.
     */
    val pagerTitleList = mutableListOf<PagerTitle>()

    private lateinit var viewModel: Issa4SettingsViewModel
    private val args: Issa4SettingsFragmentArgs by navArgs()
    private lateinit var targetResource: Issa4SettingsTargetResource
    /**
     * Read lazily from the navigation arguments and passed unchanged to the view model and to
     * every page.
     */
    private val targetIndex: String by lazy { args.targetIndex }
    private lateinit var device: Device

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): Issa4SettingsFragmentBinding {
        return Issa4SettingsFragmentBinding.inflate(inflater, parent, false)
    }

    override var handleBackPressedEnable: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The device is taken from the arguments only on the first view creation. Later views keep
        // the instance already held.
        if (!::device.isInitialized) {
            device = args.device
        }
        viewModel = ViewModelProvider(this, viewModelFactory).get(Issa4SettingsViewModel::class.java)
        // init must run before getTargetResource, because the resource is looked up for this
        // device and target index.
        viewModel.init(this.device, targetIndex)
        // When there is no target resource, the method returns before the base onViewCreated is
        // called.
        targetResource = viewModel.getTargetResource() ?: return
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initViews() {
        binding.toolbar.titleText.text = getUiStringText(args.functionNameKey)
        binding.toolbar.titleText.isAllCaps = true
        binding.reset.setLeftText(getString(R.string.reset_to_factory))
        binding.reset.setRightText(getString(R.string.reset_button))

        // init viewpager
        initViewpager()
    }

    override fun initListeners() {
        binding.toolbar.setClickListenersLeft { onBackPressed() }
        binding.saveButton.onClickDebounced {
            saveCommand()
        }

        binding.reset.onClickDebounced {
            showResetDialog()
        }
    }

    override fun initObserves() {
        // When loading ends, the pager group is made visible before the loader is hidden.
        viewModel.getLoadingEvent().observe(viewLifecycleOwner) { show ->
            if (show) {
                // Keeps the action bar uncovered by offsetting the loader 56dp. Without a context
                // the offset is 0.
                showFullScreenLoadingBelowActionBar(context?.dip2px(56) ?: 0)
            } else {
                binding.pagerGroup.visibility = View.VISIBLE
                hideFullScreenLoading()
            }
        }
        viewModel.getBatteryLevelValue().observe(viewLifecycleOwner) { batteryLevel ->
            renderBatteryLevelView(batteryLevel)
        }
        // Each emitted state that is neither ready nor getting ready shows the disconnect message
        // again.
        viewModel.getDevicesMonitorState().observe(viewLifecycleOwner) { devicesMonitorState ->
            if (!devicesMonitorState.isReadyOrGettingReady()) {
                showMessage(getString(R.string.error_device_disconnected), getString(R.string.connection_losst))
            }
        }
    }

    private fun initViewpager() {
        val allPagerData = listOf(
            PagerData(
                PagerMode.DeepCleaning,
                targetResource.deep_cleaning,
                targetResource.deep_cleaning?.sort?.toIntOrNull()
            ),
            PagerData(
                PagerMode.SensitiveCare,
                targetResource.sensitive_care,
                targetResource.sensitive_care?.sort?.toIntOrNull()
            ),
            PagerData(
                PagerMode.Whitening,
                targetResource.whitening,
                targetResource.whitening?.sort?.toIntOrNull()
            )
        )

        // Modes without a config are dropped, and the rest are ordered by sort with the highest
        // first. Null sort values count as lowest, so sorts 1, 3 and null give pages in the order
        // 3, 1, null. A recreated view keeps the pages already built: the pager restores those
        // same fragments, so save, clear and reset must keep calling them.
        if (pagerTitleList.isEmpty()) allPagerData
            .filter { it.cleaning != null }
            .sortedByDescending { it.sort }
            .forEachIndexed { index, pagerData ->
                pagerTitleList.add(
                    PagerTitle(
                        title = getTextByKey(pagerData.cleaning?.title),
                        fragment = Issa4SettingsCommonFragment(
                            device = device,
                            targetIndex = targetIndex,
                            pagerMode = pagerData.pagerMode,
                            cleaning = pagerData.cleaning,
                            loading = { show -> viewModel.setLoadingState(show) },
                            onScrollChange = { scrollY -> renderScrollChange(scrollY) }
                        )
                    )
                )
            }

        with(binding.viewPager) {
            // Drops any binding left on the pager, so the binding made in initViewpagerIndicator
            // is the one that applies.
            ViewPager2Helper.unBind(this)
            // Keeps every page alive as the user switches tabs, so with three modes all three
            // fragments stay created for save, clear and reset.
            offscreenPageLimit = pagerTitleList.size
        }

        initViewpagerIndicator()
        // Tied to the view's lifecycle, so the delayed adapter assignment is abandoned if the view
        // is destroyed first. The loader is switched on here and is turned off through
        // setLoadingState, which the pages can reach through their loading callback.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.setLoadingState(true)
            delay(350)
            binding.viewPager.adapter = object : FragmentStateAdapter(this@Issa4SettingsFragment) {
                override fun getItemCount(): Int = pagerTitleList.size

                override fun createFragment(position: Int): Fragment = pagerTitleList[position].fragment
            }
        }
    }

    private fun initViewpagerIndicator() {
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        binding.magicIndicator.navigator = CommonNavigator(context).apply {
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = pagerTitleList.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                    object : SimplePagerTitleView(context) {}.apply {
                        setTypeface(ResourcesCompat.getFont(context, R.font.avenir_heavy))
                        selectedColor = "#303F49".toColorInt()
                        normalColor = "#8A9DAB".toColorInt()
                        textSize = 14f
                        setText(pagerTitleList.getOrNull(index)?.title)
                        // Tapping a title moves the pager to that index through
                        // pagerSelectedIndex.
                        onClickDebounced { pagerSelectedIndex = index }
                    }

                // The underline has a fixed width of 45dp and a height of 2dp, with a white shadow
                // painted behind it.
                override fun getIndicator(context: Context): IPagerIndicator =
                    LinePagerIndicator(context).apply {
                        paint.setShadowLayer(
                            context.dip2px(3).toFloat(),
                            0f,
                            0f,
                            "#ffffff".toColorInt()
                        )
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineWidth = context.dip2px(45).toFloat()
                        lineHeight = context.dip2px(2).toFloat()
                        roundRadius = context.dip2px(1).toFloat()
                        yOffset = context.dip2px(2).toFloat()
                        setColors("#303F49".toColorInt())
                    }
            }
        }

        ViewPager2Helper.bind(
            binding.magicIndicator,
            binding.viewPager,
            object : ViewPager2.OnPageChangeCallback() {
                // On switching tabs, the header background is restored from the new page's own
                // scroll offset. A missing page counts as offset 0, which makes the background
                // fully transparent.
                override fun onPageSelected(position: Int) {
                    val scrollY = pagerTitleList.getOrNull(position)?.fragment?.currentScrollY ?: 0
                    renderScrollChange(scrollY = scrollY)
                }
            }
        )

        // With a single mode there is nothing to switch between, so the title strip is hidden.
        binding.magicIndicator.isVisible = pagerTitleList.size > 1
    }

    /**
     * Reads and writes the pager's current item directly, so a value set here triggers the same
     * page-change callback as a swipe.
     */
    private var pagerSelectedIndex: Int
        get() = binding.viewPager.currentItem
        set(value) { binding.viewPager.currentItem = value }

    private fun saveCommand() {
        // Runs in the fragment's scope, not the view's. map calls saveCommand on every page even
        // after an earlier page has returned true.
        lifecycleScope.launch {
            viewModel.setLoadingState(true)
            val results = pagerTitleList.map { pagerTitle -> pagerTitle.fragment.saveCommand() }
            // Shows the success dialog when at least one page reports a save. If no page reports
            // one, the loader is simply hidden.
            if (results.any { it }) {
                showOkDialog(
                    title = resources.getString(R.string.data_saved_device_info),
                    message = resources.getString(
                        R.string.luna_setting_save_success_new,
                        device.showName
                    ),
                    okClick = {}
                )
            }
            viewModel.setLoadingState(false)
        }
    }

    private fun doClear() {
        pagerTitleList.forEach { pagerTitle: PagerTitle ->
            pagerTitle.fragment.doClear()
        }
    }

    private fun renderScrollChange(scrollY: Int) {
        // Fades the header background in as the page scrolls past the top area. For example, if
        // top ends at 200px, a scrollY of 50 gives alpha 0.25, and 300 is clamped to 1.
        val bg = binding.bg
        val topScrollHeight = binding.top.bottom
        if (topScrollHeight > 0) {
            bg.alpha = (scrollY / topScrollHeight.toFloat()).coerceAtLeast(0f).coerceAtMost(1f)
        } else {
            bg.alpha = 0f
        }
    }

    private fun renderBatteryLevelView(batteryLevel: BatteryLevel) {
        binding.toolbar.batteryView?.setBatteryLevel(batteryLevel)
        // Only a concrete value is copied into the shared BATTERY_LEVEL field. Other battery
        // states update just the toolbar view.
        if (batteryLevel is BatteryLevel.Value) {
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

    /**
     * Shows the loader, resets the values through the view model, then has each page re-read its
     * command values. The loader is not turned off here.
     */
    private fun resetConfirm() {
        viewModel.setLoadingState(true)
        lifecycleScope.launch {
            viewModel.resetCommandValue()
            pagerTitleList.map { it.fragment }.forEach { fragment ->
                fragment.readCommandValue()
            }
        }
    }

    private fun showResetDialog() {
        // The dialog is dismissed on every action. Only "confirm", compared without regard to
        // case, starts the reset.
        PopUpFragment.newInstance { popUpFragment, action ->
            popUpFragment.dismissAllowingStateLoss()
            if (action.equals("confirm", true)) {
                resetConfirm()
            }
        }.apply {
            title = this@Issa4SettingsFragment.getString(R.string.reset_button)
            line = true
            message = this@Issa4SettingsFragment.getString(R.string.reset_description)
            // Not cancelable, so the user must pick confirm or cancel.
            setCancelable(false)
            addButton1("confirm", this@Issa4SettingsFragment.getString(R.string.confirm))
            addButton3("cancel", this@Issa4SettingsFragment.getString(R.string.cancel_title))
        }.show(childFragmentManager, "PopUpFragment")
    }

    override fun onBackPressed() {
        // Clears the view model first, then every page, then leaves the screen.
        viewModel.doClear()
        doClear()
        popBackStack()
    }
}
