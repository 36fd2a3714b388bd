/*
 * Shows a paged list of devices with one tab for each product group, DORREFEN or FAQ. The tabs
 * come from the arguments, or from the user's product group status when no modules are given.
 * initData fills parallel lists of fragments, icons and colours in matching order. initView hands
 * those lists to TabLayoutListView. The selected tab sets deviceTypeStateFlow and picks the device
 * list that decides whether the reminder icon shows. Tapping that icon runs a one-time guide and a
 * notification check before opening the reminder list, and onResume applies a tab index left by
 * RegisterListActivity and finishes a check started before the user left for system settings.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.dorrefen.common.model.Device
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout.TabLayoutColors
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout.TabLayoutListView
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout.TabLayoutNavigatorAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablayout.TabLayoutResources
import com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration.RegisterListActivity
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.OpenNotificationGuiderDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.TreatmentReminderSetGuiderFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.checkProductGroupStatus
import com.dorrefen.foreoasianapp.commonresourcelib.utils.deviceTypeStateFlow
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceListFragment : BaseFragment() {

    /**
     * Set in onViewCreated before any rendering; while null, isShowReminder is not called and the
     * reminder icon stays hidden.
     */
    private var mViewModel: DeviceListViewModel? = null

    /**
     * Starting tab index read from the arguments; used once for the initial page and device type.
     */
    private var selectPosition = 0
    /**
     * Null or empty means the tabs come from checkProductGroupStatus; otherwise each INCLUDE_*
     * value adds a tab in array order, unknown values add nothing and a repeated value adds a
     * repeated tab.
     */
    var includedModules: IntArray? = null
    /**
     * Set just before the user is sent to notification settings; onResume reads it once and clears
     * it.
     */
    private var needCheckNotificationPermission = false

    /**
     * Index i here matches index i of tabArray and of every colour list, and isFaq decides a tab's
     * group by the fragment type at that index.
     */
    val fragments: MutableList<Fragment> = mutableListOf()
    private var tabArray: MutableList<Int> = mutableListOf()
    private var bgColors: MutableList<Int> = mutableListOf()
    private var textColors: MutableList<Int> = mutableListOf()
    private var indicatorBgColors: MutableList<Int> = mutableListOf()
    private var indicatorColors: MutableList<Int> = mutableListOf()
    private var normalTintColors: MutableList<Int> = mutableListOf()
    private var selectedTintColors: MutableList<Int> = mutableListOf()
    private var showToolBar: Boolean? = true

    companion object {
        private const val EXTRA_KEY_SELECT_POSITION = "extra_key_select_position"
        private const val EXTRA_KEY_INCLUDED_MODULE = "EXTRA_KEY_INCLUDED_MODULE"
        private const val EXTRA_KEY_SHOW_TOOLBAR = "EXTRA_KEY_SHOW_TOOLBAR"
        const val INCLUDE_GLOBAL = 0
        const val INCLUDE_FAQ = 1

        /**
         * Held in the companion, so every instance shares it; each instance forwards its tab
         * colour changes here.
         */
        var colorChangeListener: TabLayoutNavigatorAdapter.ColorChangedListener? = null

        /**
         * With no arguments this builds a fragment with no module filter, the first tab selected
         * and the toolbar shown.
         */
        fun instance(
            includedModules: IntArray? = null,
            selectPosition: Int = 0,
            showToolBar: Boolean? = true
        ): DeviceListFragment {
            return DeviceListFragment().apply {
                arguments = bundleOf(
                    EXTRA_KEY_SELECT_POSITION to selectPosition,
                    EXTRA_KEY_INCLUDED_MODULE to includedModules,
                    EXTRA_KEY_SHOW_TOOLBAR to showToolBar
                )
            }
        }
    }

    override fun initLayoutResId(): Int = R.layout.fragment_devie_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel must exist before rendering starts; initData must run before initView,
        // which consumes the lists, and initObserver reads the pager position that initView sets
        // up.
        mViewModel =
            ViewModelProvider(this, viewModelFactory).get(DeviceListViewModel::class.java)
        initData()
        initView()
        initObserver()
    }

    private fun initData() {
        selectPosition = arguments?.getInt(EXTRA_KEY_SELECT_POSITION, 0) ?: 0
        includedModules = arguments?.getIntArray(EXTRA_KEY_INCLUDED_MODULE)
        // The ?: true only applies when arguments are absent; a null showToolBar stored by
        // bundleOf reads back as false from getBoolean, which hides the toolbar.
        showToolBar = arguments?.getBoolean(EXTRA_KEY_SHOW_TOOLBAR) ?: true

        // The lists are fields, so a recreated view on the same instance would otherwise append a
        // second set of tabs.
        cleanData()
        // Example: includedModules [INCLUDE_FAQ, INCLUDE_GLOBAL] gives FAQ at tab 0 and DORREFEN
        // at tab 1.
        if ((includedModules?.size ?: 0) == 0) {
            // Group names match case-insensitively and other names add no tab; a null context
            // leaves every list empty.
            context?.checkProductGroupStatus()?.forEach {
                if ("DORREFEN".equals(it, true)) {
                    initDorrefen()
                } else if ("FAQSwiss".equals(it, true)) {
                    initFaq()
                }
            }
        } else {
            includedModules?.forEach {
                when (it) {
                    INCLUDE_GLOBAL -> {
                        initDorrefen()
                    }

                    INCLUDE_FAQ -> {
                        initFaq()
                    }
                }
            }
        }
    }

    /**
     * Appends exactly one entry to each parallel list, keeping them the same length: a light tab
     * with a white background and black text.
     */
    private fun initDorrefen() {
        fragments.add(DeviceListDorrefenFragment())
        tabArray.add(R.drawable.ic_dorrefen_tab_svg3)
        bgColors.add(Color.WHITE)
        textColors.add(Color.BLACK)
        indicatorBgColors.add(resources.getColor(R.color.color_f1f1f1))
        indicatorColors.add(resources.getColor(R.color.color_ffffff))
        normalTintColors.add(resources.getColor(com.dorrefen.foreoasianapp.appresourcelib.R.color.color_777777))
        selectedTintColors.add(resources.getColor(R.color.color_375a73))
    }

    /**
     * Same shape as initDorrefen, but a dark tab with a black background and white text.
     */
    private fun initFaq() {
        fragments.add(DeviceListFaqFragment())
        tabArray.add(R.drawable.ic_faq_tab_svg3)
        bgColors.add(Color.BLACK)
        textColors.add(Color.WHITE)
        indicatorBgColors.add(resources.getColor(R.color.color_191919))
        indicatorColors.add(resources.getColor(com.dorrefen.foreoasianapp.appresourcelib.R.color.color_333333))
        normalTintColors.add(resources.getColor(R.color.color_eabf4f))
        selectedTintColors.add(resources.getColor(R.color.color_f5dfb0))
    }

    private fun cleanData() {
        fragments.clear()
        tabArray.clear()
        bgColors.clear()
        textColors.clear()
        indicatorColors.clear()
        indicatorBgColors.clear()
        normalTintColors.clear()
        selectedTintColors.clear()
    }

    private fun initView() {
        initTitle()
        requireView().findViewById<TabLayoutListView>(R.id.tb_list_view).setFragments(
            childFragmentManager,
            fragments,
            requireView().findViewById(R.id.toolbar),
            TabLayoutResources(
                imgResIds = tabArray
            ), TabLayoutColors(
                bgColors,
                textColors,
                indicatorBgColors,
                indicatorColors,
                normalTintColors,
                selectedTintColors
            ), colorChangedListener = object : TabLayoutNavigatorAdapter.ColorChangedListenerAdapter() {
                // Icons take the tab's text colour so they contrast with its background, e.g.
                // black icons on the white DORREFEN tab and white on the black FAQ tab.
                override fun colorChanged(bgColor: Int, textColor: Int) {
                    requireView().findViewById<ImageView>(R.id.iv_customer_service)
                        .setColorFilter(textColor)
                    requireView().findViewById<ImageView>(R.id.iv_reminder_list)
                        .setColorFilter(textColor)
                    colorChangeListener?.colorChanged(bgColor, textColor)
                }
            }
        )

        // Selecting the page only works once setFragments has given the pager its pages.
        requireView().findViewById<TabLayoutListView>(R.id.tb_list_view)
            .setVpSelectPosition(selectPosition)

        requireView().findViewById<TabLayoutListView>(R.id.tb_list_view)
            .addVpPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Switching tabs updates the device type (1 for FAQ, 0 otherwise) and re-evaluates
                // the reminder icon against that tab's device list.
                override fun onPageSelected(position: Int) {
                    deviceTypeStateFlow.value =
                        if (isFaq(position)) 1 else 0
                    renderDeviceList(findDevices(position))
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        // Sets the device type for the starting tab here, so it is correct before any page change
        // is reported.
        deviceTypeStateFlow.value =
            if (isFaq(selectPosition)) 1 else 0

        // it is the clicked view; the guide flow runs only after the login check passes.
        requireView().findViewById<ImageView>(R.id.iv_reminder_list).setSafeOnClickListener {
            doLoginCheck({
                checkGuideAndPermission(it)
            })
        }
    }

    /**
     * Returns the current value of the group's list, which can be null. Example: with tabs
     * [DORREFEN, FAQ], index 1 yields the FAQ list.
     */
    private fun findDevices(index: Int = 0): List<Device>? {
        val deviceList = if (isFaq(index)) {
            CommonLibConfig.faqDeviceList
        } else {
            CommonLibConfig.dorrefenDeviceList
        }
        return deviceList.value
    }

    private fun isFaq(index: Int = 0): Boolean {
        // An index outside the tab list counts as not FAQ, so callers fall back to the DORREFEN list
        // and device type 0.
        return fragments.getOrNull(index) is DeviceListFaqFragment
    }

    /**
     * Any change to userDeviceList re-renders for the tab currently shown; the per-group list is
     * read rather than the emitted value.
     */
    private fun initObserver() {
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) {
            renderDeviceList(
                findDevices(requireView().findViewById<TabLayoutListView>(R.id.tb_list_view).getVpCurrentPosition())
            )
        }
    }

    /**
     * Returns early when detached. A null list hides the icon at once; otherwise visibility is
     * worked out on the IO dispatcher and applied on Main.
     */
    private fun renderDeviceList(devices: List<Device>?) {
        context ?: return

        devices?.let {
            lifecycleScope.launch(Dispatchers.IO) {
                var showReminderList = false
                // The reminder entry is never shown for the CN region
                if (!PreferencesUtil.getString("delivery_estimate_country_code", "US")
                        .equals("CN", true)
                ) {
                    showReminderList = mViewModel?.isShowReminder(devices) == true
                }
                launch(Dispatchers.Main) {
                    // view? is used because the view may already be destroyed when this background
                    // work finishes.
                    view?.findViewById<ImageView>(R.id.iv_reminder_list)?.setVisible(showReminderList)
                }
            }
        } ?: requireView().findViewById<ImageView>(R.id.iv_reminder_list)?.setVisible(false)
    }

    /**
     * Device type 1 means the FAQ tab and 0 otherwise. It is passed both as an argument and in the
     * bundle, and the last argument is black for FAQ and white otherwise, matching the tab
     * backgrounds.
     */
    private fun jumpToReminderListFragment() {
        val deviceType =
            if (isFaq(requireView().findViewById<TabLayoutListView>(R.id.tb_list_view).getVpCurrentPosition())) 1 else 0
        context?.let {
            NavHostActivity.start(
                it,
                R.id.jump_to_reminder_list,
                deviceType,
                bundleOf(
                    "from_treatment_completed" to false,
                    "device_type" to deviceType
                ),
                if (isFaq(requireView().findViewById<TabLayoutListView>(R.id.tb_list_view).getVpCurrentPosition())) R.color.black else R.color.white
            )
        }
    }

    /*
     * Treatment reminder guide flow:
     * The first time, TreatmentReminderSetGuiderFragment is shown; once the user confirms,
     * the fact that it has been seen is saved via CommonPreferencesUtil.
     * Then the push switch status is checked: if push notifications are enabled the reminder list
     * is opened, otherwise OpenNotificationGuiderDialogFragment leads the user to the notification
     * settings and the status is checked again in onResume.
     */
    internal fun checkGuideAndPermission(view: View) {
        val deviceType =
            if (isFaq(requireView().findViewById<TabLayoutListView>(R.id.tb_list_view).getVpCurrentPosition())) 1 else 0

        // Once the guide has been confirmed, later taps go straight to the permission check.
        if (CommonPreferencesUtil.getBoolean("HAS_ALREADY_SHOW_REMINDER_GUIDER")) {
            checkPushPermission(view.context, deviceType)
        } else {
            TreatmentReminderSetGuiderFragment.show(childFragmentManager, deviceType) {
                // If the user does not confirm, the flag stays unsaved and the guide appears again
                // on the next tap.
                if (it) {
                    CommonPreferencesUtil.saveValue("HAS_ALREADY_SHOW_REMINDER_GUIDER", true)
                    checkPushPermission(view.context, deviceType)
                }
            }
        }
    }

    private fun checkPushPermission(context: Context, deviceType: Int) {
        // With notifications on, the reminder list opens at once.
        if (ReminderUtils.checkPushSwitchStatus(context)) {
            jumpToReminderListFragment()
        } else {
            OpenNotificationGuiderDialogFragment.show(childFragmentManager, deviceType) {
                // The flag is set before leaving, so the check resumes in onResume when the user
                // returns from settings.
                needCheckNotificationPermission = true
                ReminderUtils.jumpToNotificationSettingsPage(context)
            }
        }
    }


    private fun initTitle() {
        // The customer service icon shares the toolbar's visibility, so both are hidden unless
        // showToolBar is true.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).visibility =
            if (showToolBar == true) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.iv_customer_service).visibility =
            if (showToolBar == true) View.VISIBLE else View.GONE
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true

        // After the login check, this posts a CHAT_WITH_US event on the bus and logs the tap with
        // "my device" as its source.
        requireView().findViewById<ImageView>(R.id.iv_customer_service).setOnClickListener {
            doLoginCheck({
                CommonRxBus.send(CommonEvent(EventType.CHAT_WITH_US))
                FbAnalyzeUtils.logEvent(
                    "contactSupport_click",
                    Pair("source", "my device")
                )
            })
        }
    }

    override fun onResume() {
        super.onResume()

        var vpCurrentPosition =
            requireView().findViewById<TabLayoutListView>(R.id.tb_list_view)?.getVpCurrentPosition()
                ?: 0

        // RegisterListActivity leaves a tab index here. It is applied once and then cleared, so
        // later resumes keep the user's own tab. Example: on tab 0 with selectIndex 1, the pager
        // moves to tab 1 and tab 1's devices are rendered.
        val selectIndex = RegisterListActivity.selectIndex
        if (selectIndex != null && selectIndex != vpCurrentPosition) {
            requireView().findViewById<TabLayoutListView>(R.id.tb_list_view)
                ?.setVpSelectPosition(selectIndex)
            vpCurrentPosition = selectIndex
        }
        RegisterListActivity.selectIndex = null

        // Re-renders on every resume, using the tab chosen after any switch above.
        renderDeviceList(findDevices(vpCurrentPosition))

        if (needCheckNotificationPermission) {
            context?.let {
                if (ReminderUtils.checkPushSwitchStatus(it)) {
                    jumpToReminderListFragment()
                }
            }
            // Cleared whether or not notifications were enabled, so a return without enabling them
            // does not open the list on later resumes.
            needCheckNotificationPermission = false
        }
    }
}
