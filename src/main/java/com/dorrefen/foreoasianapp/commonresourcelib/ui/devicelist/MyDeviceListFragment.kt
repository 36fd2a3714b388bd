/*
 * Shows a tabbed pager of per-brand device lists, recolors the status bar and toolbar icons for
 * each tab, and decides whether to show a reminder button. onViewCreated gets the view model and
 * then calls initData, initView and initObserver in that order. initData fills four parallel
 * lists: the fragments, the tab icons, the background colors and the text colors. initView hands
 * those lists to the tab view. Page changes update the shared CommonLibConfig.currentDeviceType
 * and recompute whether the reminder button is visible. A reminder click goes through a login
 * check, a one-time guide and a push-permission check. If the user is sent to the system settings,
 * onResume finishes the flow when they come back.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.dorrefen.common.model.Device
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.StatisticsAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.tablistview.TabVpNavigator
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.OpenNotificationGuiderDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder.TreatmentReminderSetGuiderFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.BarUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.checkProductGroupStatus
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.android.synthetic.main.fragment_my_devie_list.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyDeviceListFragment : BaseFragment() {


    /**
     * Created in onViewCreated. renderDeviceList reaches it through a safe call, so while it is
     * null the reminder button stays hidden.
     */
    private var mViewModel: MyDeviceListViewModel? = null
    // set when the user is sent to the system notification settings page
    private var needCheckNotificationPermission: Boolean = false
    /**
     * Index of the tab to open first, read from the arguments. It may be past the last tab;
     * initData then takes the status bar color from tab 0.
     */
    private var selectPosition = 0

    override fun initLayoutResId() = R.layout.fragment_my_devie_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this, viewModelFactory)
            .get(MyDeviceListViewModel::class.java)

        initData()
        initView()
        initObserver()


    }

    /**
     * tabArray, bgColors and textColors run parallel to fragments, so index i of each list
     * describes the same tab. They must always be appended together.
     */
    private var tabArray = mutableListOf<Int>()
    private var bgColors = mutableListOf<Int>()
    private var textColors = mutableListOf<Int>()


    private fun initData() {
        selectPosition = arguments?.getInt(KEY_SELECT_POSITION, 0) ?: 0
        // Bundle.getBoolean returns false for a missing key, so this is true only when there are
        // no arguments at all.
        showToolBar = arguments?.getBoolean(EXTRA_KEY_SHOW_TOOLBAR) ?: true


        // The lists are fields that outlive the view. Clearing them first keeps a recreated view
        // from doubling the tabs.
        cleanData()

        val checkProductGroupStatus = context?.checkProductGroupStatus()

        if (checkProductGroupStatus != null) {
            // Tabs follow the order of the product group entries, and names match without regard
            // to case. An unknown entry adds no tab, and a repeated entry adds a second tab of the
            // same kind.
            checkProductGroupStatus.forEach {
                when {
                    "DORREFEN".equals(it, true) -> {
                        tabArray.add(R.drawable.ic_dorrefen_tab_svg)
                        fragments.add(GlobalDeviceListFragment())
                        bgColors.add(Color.WHITE)
                        textColors.add(Color.BLACK)
                    }
                    "FAQSwiss".equals(it, true) -> {
                        tabArray.add(R.drawable.ic_faq_tab_svg)
                        fragments.add(FaqDeviceListFragment())
                        bgColors.add(Color.BLACK)
                        textColors.add(Color.WHITE)
                    }
                }
            }
        }

        // The status bar is recolored only when there are two or more tabs. For example,
        // selectPosition 3 with two tabs reads bgColors[0].
        if (fragments.size > 1) {
            activity?.apply {
                val white =
                    if (selectPosition >= fragments.size) bgColors[0] == Color.WHITE else bgColors[selectPosition] == Color.WHITE
                BarUtils.setStatusBarColor(
                    this,
                    if (white) Color.WHITE else Color.BLACK,
                    0
                )
                BarUtils.setStatusBarLightMode(
                    this,
                    white
                )
            }
        }


    }

    private fun cleanData() {
        fragments.clear()
        tabArray.clear()
        bgColors.clear()
        textColors.clear()
    }

    private fun initView() {

        initTitle()
        // The listener tints both toolbar icons with the new tab's text color and passes both
        // colors on to the shared companion listener.
        tb_list_view.setFragments(
            childFragmentManager, fragments, tabArray,
            toolbar, object : TabVpNavigator.ColorChangedListenerAdapter() {
                override fun colorChanged(bgColor: Int, textColor: Int) {
                    iv_customer_service.setColorFilter(textColor)
                    iv_reminder_list.setColorFilter(textColor)
                    colorChangeListener?.colorChanged(bgColor, textColor)
                }
            }, bgColors = bgColors, textColors = textColors
        )

        // Sets the global device type to 0 for a DORREFEN tab and to 1 otherwise, then logs a
        // visit on the selected child. The cast assumes only these two fragment types exist.
        tb_list_view.addVpPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (fragments[position] is GlobalDeviceListFragment) {
                    CommonLibConfig.currentDeviceType = 0
                    (fragments[position] as GlobalDeviceListFragment).logPageVisibleEvent()
                } else {
                    CommonLibConfig.currentDeviceType = 1
                    (fragments[position] as FaqDeviceListFragment).logPageVisibleEvent()
                }

            }
        })
        // Seeds the global device type from the first tab before any page has been selected.
        if (fragments.size > 0) {
            if (fragments[0] is GlobalDeviceListFragment) {
                CommonLibConfig.currentDeviceType = 0
            } else {
                CommonLibConfig.currentDeviceType = 1
            }
        }
        tb_list_view.setVpSelectPosition(selectPosition)
        // A second listener that recomputes reminder visibility for the newly selected tab.
        tb_list_view.addVpPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                renderDeviceList(findDevices(position))
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // The reminder flow runs inside doLoginCheck, and its callback receives the clicked view.
        iv_reminder_list.setSafeOnClickListener {
            doLoginCheck {
                checkGuideAndPermission(it)
            }
        }

    }

    /**
     * Lets a host select a tab from outside. The safe call covers the time before the view exists
     * or after it is gone.
     */
    fun setVpSelectPosition(position: Int) {
        tb_list_view?.setVpSelectPosition(position)
    }

    /**
     * Any tab that is not a FAQ page, including an index past the list, reads the DORREFEN device
     * list.
     */
    private fun findDevices(index: Int = 0): List<Device>? {
        return if(isFaq(index)){
            CommonLibConfig.faqDeviceList.value
        }else{
            CommonLibConfig.dorrefenDeviceList.value
        }

    }

    /**
     * getOrNull turns an out-of-range index into false, so such an index falls back to the
     * DORREFEN list.
     */
    private fun isFaq(index: Int = 0): Boolean {
        return fragments.getOrNull(index) is FaqDeviceListFragment
    }

    private fun initObserver() {
        // The trigger is the combined user list, but what gets rendered is the brand list for the
        // tab now showing.
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) {
            renderDeviceList(findDevices(tb_list_view.vpCurrentPosition))
        }
    }

    private fun renderDeviceList(devices: List<Device>?) {
        // Returns early when the fragment is detached. A null list hides the button without any
        // background work.
        context ?: return

        devices ?: run {
            iv_reminder_list?.setVisible(false)
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {

            // Reads the stored country code off the main thread, taking "US" when none is stored.
            // A "CN" code in any letter case hides the reminder.
            val isCN =
                PreferencesUtil.getString(
                    "delivery_estimate_country_code",
                    "US"
                )
                    .equals("CN", true)
            // The elvis operator binds tighter than &&, so this is !isCN && (result ?: false). For
            // example, isCN false with no view model gives false.
            val showReminder = !isCN && mViewModel?.isShowReminder(devices) ?: false

            // The view is updated back on the main thread. The safe call covers a view destroyed
            // while the IO work was still running.
            launch(Dispatchers.Main) {
                iv_reminder_list?.setVisible(showReminder)
            }
        }
    }

    /**
     * Read by initTitle. Only an exact true shows the toolbar; null and false both hide it.
     */
    var showToolBar: Boolean? = true


    private fun jumpToReminderListFragment() {
        // Device type 1 means the FAQ tab and 0 means DORREFEN. The same test picks the black or
        // white background.
        val currentPosition = if (isFaq(tb_list_view.vpCurrentPosition))1 else 0
        context?.apply {
            NavHostActivity.start(
                this,
                R.id.jump_to_reminder_list,
                currentPosition,
                bundleOf(
                    "from_treatment_completed" to false,
                    "device_type" to currentPosition
                ),
                if ((isFaq(tb_list_view.vpCurrentPosition))) R.color.black else R.color.white
            )
        }
    }

    /**
     * The guide appears until the user confirms it, because the preference is saved only when
     * checked is true. Dismissing the guide unchecked ends the flow, and the next click shows the
     * guide again.
     */
    fun checkGuideAndPermission(view: View) {
        val currentPosition = if (isFaq(tb_list_view.vpCurrentPosition))1 else 0
        if (CommonPreferencesUtil.getBoolean("HAS_ALREADY_SHOW_REMINDER_GUIDER")) {

            checkPushPermission(view.context,currentPosition)
        } else {
            TreatmentReminderSetGuiderFragment.show(childFragmentManager,  currentPosition) { checked ->
                if (checked) {
                    CommonPreferencesUtil.saveValue(
                        "HAS_ALREADY_SHOW_REMINDER_GUIDER",
                        true
                    )

                    checkPushPermission(view.context,currentPosition)
                }
            }
        }
    }

    /**
     * Public and refilled by initData. isFaq, findDevices and the page listeners all index into it
     * by pager position.
     */
    val fragments = mutableListOf<Fragment>()
    /**
     * If pushes are on, it navigates at once. Otherwise the dialog callback sets the flag and
     * opens the system settings, and onResume takes over when the user returns.
     */
    private fun checkPushPermission(context: Context,currentPosition:Int) {
        if (ReminderUtils.checkPushSwitchStatus(context)) {
            jumpToReminderListFragment()
        } else {
            OpenNotificationGuiderDialogFragment.show(childFragmentManager,currentPosition) {
                needCheckNotificationPermission = true
                ReminderUtils.jumpToNotificationSettingsPage(context)

            }
        }
    }

    private fun initTitle() {
        toolbar.visibility = if (showToolBar ==true) View.VISIBLE else View.GONE
        iv_customer_service.visibility = if (showToolBar ==true) View.VISIBLE else View.GONE
        toolbar.titleText.isAllCaps = true
        // logContactUsEvent sits outside the doLoginCheck block, so it runs on every click.
        iv_customer_service.setOnClickListener{
            doLoginCheck {
                CommonRxBus.send(CommonEvent(EventType.CHAT_WITH_US))
            }
            logContactUsEvent()
        }

    }

    private fun logContactUsEvent(){

        val currentPosition = tb_list_view.vpCurrentPosition

        // Skips logging when the pager position is past the end of the list.
        if (fragments.size <= currentPosition) return

        val currFragment = fragments[currentPosition]

        if (currFragment is GlobalDeviceListFragment) {
            StatisticsAnalyzeUtils.logEvent(
                if (currFragment.isNoDeviceLayoutVisible())
                    "myDeviceEmpty_contactClick" else "myDevice_contactClick",
                bundleOf("brand_name" to "DORREFEN")
            )
        } else {

            (currFragment as? FaqDeviceListFragment).apply {
                StatisticsAnalyzeUtils.logEvent(
                    if (this?.isNoDeviceLayoutVisible() == true)
                        "myDeviceEmpty_contactClick" else "myDevice_contactClick",
                    bundleOf("brand_name" to "FAQ")
                )
            }

        }
    }

    override fun onResume() {
        super.onResume()

        // Falls back to position 0 when the view is gone.
        renderDeviceList(findDevices(tb_list_view?.vpCurrentPosition ?: 0))
        // Navigates only if notifications are now on. The flag is reset either way, so each trip
        // to the settings is checked once.
        if (needCheckNotificationPermission) {//check permission
            context?.apply {
                if (ReminderUtils.checkPushSwitchStatus(this)) {
                    jumpToReminderListFragment()
                }
            }
            needCheckNotificationPermission = false
        }
    }

    companion object {
        const val KEY_SELECT_POSITION = "extra_key_select_position"
        const val EXTRA_KEY_SHOW_TOOLBAR = "EXTRA_KEY_SHOW_TOOLBAR"

        /**
         * A static listener shared by every instance. It receives each tab color change.
         */
        var colorChangeListener: TabVpNavigator.ColorChangedListener? = null

        /**
         * Builds the fragment with both values stored as arguments; initData reads them back.
         */
        fun instance(
            selectPosition: Int = 0,
            showToolBar: Boolean? =true
        ): MyDeviceListFragment {
            return MyDeviceListFragment().apply {
                arguments = bundleOf(
                    KEY_SELECT_POSITION to selectPosition,
                    EXTRA_KEY_SHOW_TOOLBAR to showToolBar,
                )
            }
        }
    }

}
