/*
 * Shows a device settings screen with a Regular and a Premium mode, each hosted as a child
 * fragment in one container and chosen through a radio group. onViewCreated gets the view model
 * and sets it up; its callback passes the settings resource and start mode to initOnSetupResult,
 * which sets up the toolbar and observers, fetches plans first when the subscription state is
 * unknown, then runs setupData to build the mode fragments. switchFragment hides the visible mode
 * fragment and shows or adds the chosen one under the tag "f" plus the button id. The fragments
 * map, currentCheckedId and savedCheckedId are shared state that decides whether Save has anything
 * to write. Choosing Premium without an active subscription opens a preview or the plan page and
 * puts the selection back on Regular.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.model.faq300.showPremium
import com.dorrefen.common.model.faq300.showPremiumIcon
import com.dorrefen.common.model.luna4.Luna4HairSettingsResource
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PremiumDeviceSettingsPreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ResourceType
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings.base.Faq300SettingsBaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.premium.Luna4HairPremiumModeFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4hair.settings.regular.Luna4HairRegularModeFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.CommonTechnologiesInfoDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getThemeAttrColor
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class Luna4HairSettingsFragment : BaseFragment() {
    /**
     * Navigation arguments supply the device, targetIndex and the functionNameKey used for the
     * toolbar title.
     */
    private val args: Luna4HairSettingsFragmentArgs by navArgs()
    private val targetIndex by lazy { args.targetIndex }
    /**
     * Assigned from the arguments only when not yet initialized, so a recreated view on the same
     * instance keeps this Device object, including subscription and plan data that
     * refreshDevicesSubscription wrote into it.
     */
    lateinit var device: Device
    /**
     * A getter, not a stored value, so each read reflects the device's current subscription and
     * plan data after refreshes.
     */
    private val showPlanPurchaseEntrance: Boolean
        get() {
            return device.showPlanPurchaseEntrance("device premium settings")
        }
    /**
     * Plan index used for the Premium label icon and for the plan name in analytics; recomputed on
     * every read.
     */
    private val planIndexOfFirst: Int
        get() {
            return device.planIndexOfFirst("device premium settings")
        }
    lateinit var mViewModel: Luna4HairSettingsViewModel

    /**
     * Keyed by radio button id, with a null value when that mode is unavailable. Both keys are
     * always inserted by setupData, regular first, and the values are what isSupportSave,
     * stopTryNow and the hide search in switchFragment look at.
     */
    private val fragments: LinkedHashMap<Int, Faq300SettingsBaseFragment?> = linkedMapOf()
    /**
     * Button id of the mode now shown, or -1 when neither mode exists.
     */
    private var currentCheckedId: Int = -1
    /**
     * Mode at setup or at the last save; when it differs from currentCheckedId, isSupportSave
     * treats the mode switch itself as an unsaved change.
     */
    private var savedCheckedId: Int = -1

    override fun initLayoutResId(): Int {
        return R.layout.fragment_luna4hair_settings
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        mViewModel = ViewModelProvider(this, viewModelFactory).get(Luna4HairSettingsViewModel::class.java)
        // Loading stays up until the setup callback builds the views. removeFragments does nothing
        // on a first creation because the map is still empty; on a recreated view it removes child
        // fragments tagged for modes from the previous setup.
        showFullScreenLoading()
        removeFragments()
        if (!::device.isInitialized) {
            device = args.device
        }
        observersUserDeviceList()
        // The callback gets the resource (null on failure) and the stored mode, whose index is 0
        // for Regular and 1 for Premium.
        mViewModel.setup(device, targetIndex) { targetResource, mode ->
            val selectIndex = mode.index
            if (targetResource != null) {
                // When Premium shows its plan icon and the subscription is inactive, a stored
                // Premium mode cannot be opened, so setup starts on Regular. Example: selectIndex
                // 1, inactive subscription, icon shown, so initOnSetupResult runs with index 0
                // inside a coroutine and the early return skips the call below.
                mViewModel.targetResource?.getPremium().let { premium ->
                    if (premium.showPremiumIcon(
                            device.isSubscriptionActive(),
                            device.isSupportSubscription() && showPlanPurchaseEntrance
                        )
                    ) {
                        if (!device.isSubscriptionActive() && selectIndex == 1) {
                            mViewModel.viewModelScope.launch {
                                initOnSetupResult(targetResource, 0, false)
                            }
                            return@setup
                        }
                    }
                }
                initOnSetupResult(targetResource, selectIndex, false)
            } else {
                // Without a resource the screen cannot be built; OK pops the back stack, and
                // returning true stops showMessage from also calling onBackPressed.
                showMessage(
                    getString(R.string.popup_error),
                    getString(R.string.error_an_issue_with_device)
                ) {
                    goBack()
                    true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy rather than when the view is destroyed, so these values outlive
        // view recreation.
        currentTreatmentsModeValue.clear()
    }

    /**
     * Called from the setup callback. Toolbar and observers come before the data, and when
     * isSubscription() returns null the plan list is fetched first so setupData sees the
     * subscription state.
     */
    fun initOnSetupResult(
        targetResource: Luna4HairSettingsResource,
        selectIndex: Int,
        resetData: Boolean
    ) {
        setupViews()
        setupObserves()
        if (device.isSubscription() == null) {
            getRecurlyList {
                setupData(targetResource, selectIndex, resetData)
            }
        } else {
            setupData(targetResource, selectIndex, resetData)
        }
    }

    private fun observersUserDeviceList() {
        // Skipped for a device that is already subscribed, so only inactive devices pick up later
        // subscription changes from the shared list.
        if (!device.isSubscriptionActive()) {
            // This observes only when the subscription is inactive at setup. Each emission updates
            // the device's subscription and plans on the main thread.
            CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) { devices ->
                lifecycleScope.launch {
                    // Writes into the same device object that the getters and checks in this class
                    // read, so later Premium checks use the refreshed state.
                    refreshDevicesSubscription(devices, device)
                }
            }
        }
    }

    /**
     * Fetches plans with no resource and shows the full-screen loading while it runs.
     */
    private fun getRecurlyList(finishCallback: () -> Unit) {
        mViewModel.getRecurlyList(
            resource = null,loadingShow = {
            showFullScreenLoading()
        }) {
            // The completion is deferred until the fragment is resumed, because setupData reads
            // requireView() and changes child fragments.
            lifecycleScope.launchWhenResumed {
                finishCallback.invoke()
            }
        }
    }

    /**
     * Builds the mode fragments and the initial selection; it needs the view and the device's
     * subscription data to be ready.
     */
    private fun setupData(
        targetResource: Luna4HairSettingsResource,
        selectIndex: Int,
        resetData: Boolean = false
    ) {
        val regular = targetResource.getRegular()
        val premium = targetResource.getPremium()
        // The mode switch is shown only when both modes exist and Premium may be shown; with a
        // single mode the group is hidden and that mode's fragment is shown alone.
        requireView().findViewById<RadioGroup>(R.id.settings_mode_group_view).visibility =
            if (regular != null &&
                premium.showPremium(
                    device.isSubscriptionActive(),
                    device.isSupportSubscription() && showPlanPurchaseEntrance
                )
            ) View.VISIBLE else View.GONE
        // When Premium carries a plan icon, the icon for the first plan's type is appended after
        // the label text at 15 by 15, taken from the resource id or the plan's icon URL.
        if (premium.showPremiumIcon(
                device.isSubscriptionActive(),
                device.isSupportSubscription() && showPlanPurchaseEntrance
            )
        ) {
            requireView().findViewById<RadioButton>(R.id.premium_mode_button_view).apply {
                textAppendImage(
                    requireView().findViewById<RadioButton>(R.id.premium_mode_button_view).text.toString(),
                    FaqCareConfig.getPlanIconResId(
                        device.getPlanType(
                            planIndexOfFirst
                        )
                    ),
                    device.getPlanIconUrl(planIndexOfFirst),
                    drawableWidth = 15,
                    drawableHeight = 15,
                    start = false
                )
            }
        }
        // Cleared and refilled on each setup so the map matches the current resource; a value
        // stays null when findFragment returns null.
        fragments.clear()
        // 检查出所有的模式，准备要切换的fragment实例
        fragments.put(
            R.id.regular_mode_button_view,
            findFragment(R.id.regular_mode_button_view, targetResource)
        )
        fragments.put(
            R.id.premium_mode_button_view,
            findFragment(R.id.premium_mode_button_view, targetResource)
        )
        // 查出最开始要显示的模式
        val targetMode = if (selectIndex == 1 &&
            premium.showPremium(
                device.isSubscriptionActive(),
                device.isSupportSubscription() && showPlanPurchaseEntrance
            )
        ) {
            R.id.premium_mode_button_view
        } else if (regular != null) {
            R.id.regular_mode_button_view
        } else {
            -1
        }
        // Both ids are set to the same value so a fresh setup starts with no pending mode change.
        // Example: selectIndex 1 but showPremium false and Regular present gives the regular id;
        // no Regular and no usable Premium gives -1, and switchFragment then shows nothing.
        currentCheckedId = targetMode
        savedCheckedId = targetMode
        switchFragment(targetMode, resetData)
        // 手动设置回调后初始化显示状态，防止监听导致的重复切换
        requireView().findViewById<RadioGroup>(R.id.settings_mode_group_view)
            .setOnCheckedChangeListener(null)
        requireView().findViewById<RadioGroup>(R.id.settings_mode_group_view)
            .check(currentCheckedId)
        // Attached only after the initial check, so the listener reacts to user choices and not to
        // setup.
        setupListeners()
    }

    /**
     * Shows the fragment for the given button id and styles the two labels; resetData reaches only
     * the regular fragment, through its arguments.
     */
    private fun switchFragment(actualId: Int, resetData: Boolean = false) {
        // Any running try-now in the mode fragments is stopped first; it is launched as a
        // coroutine, so it may finish after this transaction.
        launchStopTryNow()
        // Returns for -1 or an unavailable mode, leaving the labels and currentCheckedId as they
        // were.
        val fragment = fragments[actualId] ?: return
        // The selected label becomes fake bold with commonTextColor4 and the other plain with
        // commonTextColor17.
        if (actualId == R.id.regular_mode_button_view) {
            requireView().findViewById<RadioButton>(R.id.regular_mode_button_view).paint.isFakeBoldText =
                true
            requireView().findViewById<RadioButton>(R.id.premium_mode_button_view).paint.isFakeBoldText =
                false
            requireView().findViewById<RadioButton>(R.id.regular_mode_button_view)
                .setTextColor(context.getThemeAttrColor(R.attr.commonTextColor4))
            requireView().findViewById<RadioButton>(R.id.premium_mode_button_view)
                .setTextColor(context.getThemeAttrColor(R.attr.commonTextColor17))
            fragment.arguments = bundleOf("resetData" to resetData)
        } else if (actualId == R.id.premium_mode_button_view) {
            requireView().findViewById<RadioButton>(R.id.regular_mode_button_view).paint.isFakeBoldText =
                false
            requireView().findViewById<RadioButton>(R.id.premium_mode_button_view).paint.isFakeBoldText =
                true
            requireView().findViewById<RadioButton>(R.id.regular_mode_button_view)
                .setTextColor(context.getThemeAttrColor(R.attr.commonTextColor17))
            requireView().findViewById<RadioButton>(R.id.premium_mode_button_view)
                .setTextColor(context.getThemeAttrColor(R.attr.commonTextColor4))
        }

        // Same tag scheme as findFragment and removeFragments, so later setups can find this
        // instance again.
        val newTag = "f$actualId"
        val ft = childFragmentManager.beginTransaction()
        // 遍历childFragmentManager中已添加的fragment，找到可见且在fragments中的实例作为hide对象
        val currFragmentManager = childFragmentManager.fragments
        var hideFragment: Fragment? = null
        for (hide in currFragmentManager) {
            if (!hide.isVisible) continue
            // Only a visible fragment from the map is hidden, so dialogs and other child fragments
            // stay as they are; the first match ends the search.
            if (fragments.values.any { it == hide }) {
                hideFragment = hide
                break
            }
        }
        if (hideFragment != null && hideFragment.isVisible) ft.hide(hideFragment)
        // An already added fragment is shown again with its state, while a new one is added to
        // fragment_container under its tag.
        if (fragment.isAdded) ft.show(fragment) else ft.add(R.id.fragment_container, fragment, newTag)
        // Updated here, so a user switch makes currentCheckedId differ from savedCheckedId until
        // the next save.
        currentCheckedId = actualId
        // commitAllowingStateLoss does not throw if state has already been saved.
        ft.commitAllowingStateLoss()
    }

    /**
     * Uses the map keys from the previous setup to find tagged child fragments and removes them
     * all in one transaction.
     */
    private fun removeFragments() {
        if (fragments.isNotEmpty()) {
            val ft = childFragmentManager.beginTransaction()
            fragments.keys.forEach {
                val tag = "f$it"
                val currentFragment = childFragmentManager.findFragmentByTag(tag)
                if (currentFragment != null) {
                    ft.remove(currentFragment)
                }
            }
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Returns the fragment for a mode, or null when the resource lacks that mode or Premium may
     * not be shown. An existing child fragment with the same tag and the right type is reused
     * before a new one is built.
     */
    private fun findFragment(id: Int, targetResource: Luna4HairSettingsResource): Faq300SettingsBaseFragment? {
        val tag = "f$id"
        var findFragment: Faq300SettingsBaseFragment? = null
        if (id == R.id.regular_mode_button_view) {
            if (targetResource.getRegular() == null) return null
            val currentFragment = childFragmentManager.findFragmentByTag(tag)
            if (currentFragment is Luna4HairRegularModeFragment) {
                findFragment = currentFragment
            }
            if (findFragment == null) {
                // Built from args.device, not from the device field. Info index 1 opens the Redled
                // info, 2 opens Tsonic, and any other value does nothing.
                findFragment = Luna4HairRegularModeFragment.instance(
                    device = args.device,
                    targetIndex = targetIndex,
                    targetResource = targetResource,
                    navigateToInfo = {
                        when (it) {
                            1 -> navigateToTechnologiesfragment(ResourceType.Redled)
                            2 -> navigateToTechnologiesfragment(ResourceType.Tsonic)
                        }
                    },
                    showMessage = { title, message ->
                        showMessage(title, message)
                    },
                    showLoading = {
                        if (it) {
                            showFullScreenLoading()
                        } else {
                            hideFullScreenLoading()
                        }
                    }
                )
            }
        } else if (id == R.id.premium_mode_button_view) {
            // A missing premium section gives null here, so the premium key maps to null.
            val premium = targetResource.getPremium() ?: return null
            // 无法开通premiummode的
            if (!premium.showPremium(
                    device.isSubscriptionActive(),
                    device.isSupportSubscription() && showPlanPurchaseEntrance
                )
            ) return null
            val currentFragment = childFragmentManager.findFragmentByTag(tag)
            if (currentFragment is Luna4HairPremiumModeFragment) {
                findFragment = currentFragment
            }
            if (findFragment == null) {
                findFragment = Luna4HairPremiumModeFragment.instance(
                    device = args.device,
                    targetIndex = targetIndex,
                    targetResource = targetResource,
                    messageConsumer = { title, message ->
                        showMessage(title, message)
                    },
                    executeLoading = {
                        if (it) {
                            showFullScreenLoading()
                        } else {
                            hideFullScreenLoading()
                        }
                    }
                )
            }
        }
        return findFragment
    }

    private fun setupObserves() {
        // Battery updates go to the toolbar view and to the shared level field.
        mViewModel.batteryLevelValue.observe(viewLifecycleOwner) { batteryLevel ->
            updateBatteryLevelView(batteryLevel)
        }
        // 设备连接中断时提示并退出
        mViewModel.devicesMonitorState.observe(viewLifecycleOwner) {
            // Any state that is neither ready nor getting ready shows the popup; OK returns true,
            // so only goBack runs.
            if (!it.isReadyOrGettingReady()) {
                showMessage(
                    getString(R.string.error_device_disconnected),
                    getString(R.string.connection_losst)
                ) {
                    goBack()
                    true
                }
            }
        }
    }

    /**
     * Matches the device by serial number and copies the subscription status, subscription and
     * plans into the given device; a null list or no match leaves it unchanged.
     */
    fun refreshDevicesSubscription(devices: List<Device>?, device: Device) {
        devices?.let {
            it.find { sub -> sub.getSerialNumber() == device.getSerialNumber() }
                ?.let { matchedDevice ->
                    device.setSubscription(matchedDevice.isSubscription())
                    device.setSubscription(matchedDevice.getSubscription())
                    device.setPlans(matchedDevice.getPlans())
                }
            return
        }
    }

    private fun updateBatteryLevelView(batteryLevel: BatteryLevel) {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView
            ?.setBatteryLevel(batteryLevel)
        if (batteryLevel is BatteryLevel.Value) {
            // Only a numeric level is stored in the shared field, so other BatteryLevel kinds
            // leave the last value in place.
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

    /**
     * Reacts to user mode changes; Regular always switches directly, while Premium is checked
     * against the subscription first.
     */
    private fun setupListeners() {
        requireView().findViewById<RadioGroup>(R.id.settings_mode_group_view)
            .setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.premium_mode_button_view) {
                    reportPremiumClick()
                    mViewModel.targetResource?.getPremium().let { premium ->
                        if (premium.showPremiumIcon(
                                device.isSubscriptionActive(),
                                device.isSupportSubscription() && showPlanPurchaseEntrance
                            )
                        ) {
                            // With an icon shown, only an active subscription opens Premium.
                            if (device.isSubscriptionActive()) {
                                switchFragment(checkedId)
                            } else {
                                // 没有权限时，禁用PremiumMode按钮，弹出预览并切回Regular Mode
                                requireView().findViewById<RadioButton>(R.id.premium_mode_button_view).isEnabled =
                                    false
                                mViewModel.viewModelScope.launch {
                                    yield()
                                    view?.findViewById<RadioButton>(R.id.premium_mode_button_view)?.isEnabled =
                                        true
                                }
                                showProModePreviewDialogFragment()
                                // Checking Regular fires this listener again with the regular id,
                                // which re-shows the Regular fragment; currentCheckedId never
                                // changed to Premium.
                                requireView().findViewById<RadioButton>(R.id.regular_mode_button_view).isChecked =
                                    true
                            }
                        } else {
                            switchFragment(checkedId)
                        }
                    }
                } else {
                    switchFragment(checkedId)
                }
            }

        requireView().findViewById<TextView>(R.id.button_save).setSafeOnClickListener {
            // The Save button saves with no confirm dialog.
            doSaveCheck(false)
        }
    }

    private fun reportPremiumClick() {
        // With an active subscription the plan name comes from the subscription, otherwise from
        // the plan at planIndexOfFirst; getOrNull gives null for an index outside the list.
        val plansName = if (device.isSubscriptionActive()) {
            device.getSubscription()?.showName
        } else {
            device.getPlans()?.getOrNull(planIndexOfFirst)?.showName
        }
        FbAnalyzeUtils.logEvent(
            "settings_premiumClick",
            bundleOf(
                "membership" to if (device.isSubscriptionActive()) 1 else 0,
                "SN" to device.getSerialNumber(),
                "plan_name" to plansName,
                "device_name" to device.getShowName(),
                "type" to "Settings-Hair 4 areas"
            )
        )
    }

    private fun showProModePreviewDialogFragment() {
        // The preview opens only if some plan has isProMode 1 and non-empty proMode data;
        // otherwise the plan page opens directly. Confirming in the preview logs the subscribe
        // click and then opens the plan page.
        val jump = device.getPlans()?.firstOrNull { it.isProMode == 1 && !it.proMode?.data.isNullOrEmpty() }
        if (jump == null) {
            navigateToChooseYourPlan()
        } else {
            val title = resources.getString(R.string.premium_device_settings_title)
            PremiumDeviceSettingsPreviewDialogFragment.newInstance(
                title = title,
                type = 2,
                device = device,
                source = "Settings",
                entranceSource = "device premium settings",
                themeStyle = themeStyle,
                confirmCallback = {
                    reportSubscribeClick()
                    navigateToChooseYourPlan()
                }
            ).showDialog(childFragmentManager)
        }
    }

    private fun navigateToChooseYourPlan() {
        // Opens the plan selection destination in a separate activity with the same source and
        // entrance strings this screen uses.
        FaqCareNavHostActivity.start(
            context = requireActivity(),
            destId = com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
            args = bundleOf(
                "device" to device,
                "source" to "Settings",
                "targetIndex" to targetIndex,
                "entranceSource" to "device premium settings"
            )
        )
    }

    private fun reportSubscribeClick() {
        val plansName = if (device.isSubscriptionActive()) {
            device.getSubscription()?.showName
        } else {
            device.getPlans()?.getOrNull(planIndexOfFirst)?.showName
        }
        FbAnalyzeUtils.logEvent(
            "settings_smartControl_subscribeClick",
            bundleOf(
                "SN" to device.getSerialNumber(),
                "plan_name" to plansName,
                "device_name" to device.getShowName(),
                "type" to "Settings-Hair 4 areas"
            )
        )
    }

    /**
     * True when any mode fragment reports changed settings or the shown mode differs from the
     * saved one. Example: switching Regular to Premium with no edits gives saved regular, current
     * premium, so true.
     */
    private fun isSupportSave(): Boolean {
        val needSaveFragment = fragments.values.any {
            it?.isSettingChanged() == true
        }
        if (needSaveFragment) return true
        return savedCheckedId != currentCheckedId
    }

    /**
     * The saved mode is updated before the save finishes and only when a mode is shown. Running
     * try-now sessions are stopped first.
     */
    private fun save(callback: (() -> Unit)? = null, needShowToast: Boolean = true) {
        mViewModel.viewModelScope.launch {
            showFullScreenLoading()
            if (currentCheckedId != -1) {
                savedCheckedId = currentCheckedId
            }
            stopTryNow()

            // Only the current mode fragment saves; with no fragment the result is false.
            val saveResult = fragments[currentCheckedId]?.save() ?: false
            // Checked after the suspending calls so the UI is not touched once the fragment is
            // detached.
            if (!isAdded) return@launch
            hideFullScreenLoading()
            if (needShowToast && saveResult) {
                toast(getString(R.string.device_info_save_success_message))
            }
            // The callback runs whatever the save result was; the toast needs both a successful
            // save and needShowToast.
            callback?.invoke()
        }
    }

    private fun reset() {
        // Only the shown mode's fragment is reset; the other mode keeps its edits.
        val currentFragment = fragments[currentCheckedId]
        currentFragment?.reset()
    }

    private fun setupViews() {
        setupToolbar()
    }

    private fun setupToolbar() {
        val toolbar = requireView().findViewById<GlobalToolbar>(R.id.toolbar)
        // Title text comes from the functionNameKey argument; the back arrow takes the same path
        // as the back key.
        toolbar.titleText.setText(getUiStringText(args.functionNameKey))
        toolbar.titleText.setAllCaps(true)
        toolbar.setClickListenersLeft {
            onBackPressed()
        }
    }

    private fun navigateToTechnologiesfragment(type: ResourceType? = null) {
        val currentFragment = mViewModel.targetResource?.getRegular()
        // The laser variant is used only when the regular resource is a laser type and the Redled
        // info was asked for; every other case opens the generic dialog for the type.
        val technologiesInfoDialog = if (currentFragment?.isLaserType() == true && type == ResourceType.Redled) {
            CommonTechnologiesInfoDialog(
                targetIndex = targetIndex,
                titleImg = R.drawable.ic_technologies_led_pulse_faq302, // icon
                pageTitle = resources.getString(R.string.technologies_laser_navi_title),
                title = resources.getString(R.string.what_is_it_laser), // title
                content1 = resources.getString(R.string.tech_info_laser), // desc
                content2Title = resources.getString(R.string.how_does_it_work_laser),
                content2 = resources.getString(R.string.tech_work_info_laser)
            )
        } else {
            CommonTechnologiesInfoDialog(
                targetIndex = targetIndex,
                type = type
            )
        }
        technologiesInfoDialog.showDialog(childFragmentManager)
    }

    /**
     * Hides the loading and shows a dialog that cannot be cancelled. Only the "ok" tag is handled:
     * a null okClick just dismisses, and an okClick that returns false also triggers
     * onBackPressed.
     */
    private fun showMessage(title: String, message: String, okClick: (() -> Boolean)? = null) {
        hideFullScreenLoading()
        val popUpFragment = PopUpFragment.newInstance { dialogFragment, tag ->
            when (tag) {
                "ok" -> {
                    dialogFragment.dismissAllowingStateLoss()
                    if (okClick != null && !okClick.invoke()) {
                        onBackPressed()
                    }
                }
            }
        }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    private fun showConfirmMessage(
        title: String,
        message: String,
        okClick: ((boolean: Boolean) -> Unit)? = null
    ) {
        hideFullScreenLoading()
        // Every button dismisses the dialog; okClick gets true only for the "ok" (Save) button and
        // false for cancel.
        val popUpFragment = PopUpFragment.newInstance { dialogFragment, tag ->
            dialogFragment.dismissAllowingStateLoss()
            okClick?.invoke(tag == "ok")
        }
        popUpFragment.addButton1("ok", getString(R.string.save))
        popUpFragment.addButton3("cancel", getString(R.string.popup_cancel))
        popUpFragment.isCancelable = false
        popUpFragment.title = title
        popUpFragment.message = message
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Nothing changed means the callback runs at once. With the confirm dialog, Save saves and
     * then calls back, while cancel resets the current mode fragment and calls back without
     * saving.
     */
    private fun doSaveCheck(isShowConfirm: Boolean = true, callback: (() -> Unit)? = null) {
        if (isSupportSave()) {
            if (isShowConfirm){
                showConfirmMessage(getString(R.string.custom_mode_setting_hint_title), getString(R.string.luna_try_now_popup)) { isSave ->
                    if (isSave) {
                        save(callback)
                    } else {
                        reset()
                        callback?.invoke()
                    }
                }
            }else{
                save(callback)
            }

        } else {
            callback?.invoke()
        }
    }

    /**
     * Suspends while each non-null mode fragment stops its try-now in map order, regular first.
     */
    private suspend fun stopTryNow() {
        fragments.values.filterNotNull().forEach {
            it.stopTryNow()
        }
    }

    private fun launchStopTryNow() {
        // Returns at once; the stops run in a coroutine that starts once the lifecycle is at least
        // created.
        lifecycleScope.launchWhenCreated {
            stopTryNow()
        }
    }

    override fun onBackPressed() {
        // The stop is only launched, so popping the back stack does not wait for it.
        launchStopTryNow()
        goBack()
    }

    fun goBack() {
        popBackStack()
    }

}
