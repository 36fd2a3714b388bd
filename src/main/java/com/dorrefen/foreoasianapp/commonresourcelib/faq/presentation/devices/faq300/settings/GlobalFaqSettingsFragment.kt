/*
 * Shows a device's settings in two modes, regular and premium, each hosted in its own child
 * fragment and switched with a radio group. onViewCreated asks the view model to set up the device
 * and target index. The setup callback either reports an error and leaves, or runs
 * initOnSetupResult, which may first fetch the subscription list and then calls setupData to build
 * the mode fragments and pick one. The fragments map, keyed by radio button id, is shared by the
 * switching, saving, resetting and try-now stopping code. currentCheckedId and savedCheckedId
 * track the shown mode against the mode last written to the device. Saving writes the mode command
 * first and only then saves each child whose settings changed.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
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
import com.dorrefen.common.model.faq300.Faq300SettingsResource
import com.dorrefen.common.model.faq300.showPremium
import com.dorrefen.common.model.faq300.showPremiumIcon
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
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings.premium.GlobalFaqPremiumModeFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq300.settings.regular.GlobalFaqRegularModeFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.CommonTechnologiesInfoDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Both child fragments are added with the tag "f" plus the radio button id, and every lookup and
 * removal below rebuilds the tag the same way.
 */
class GlobalFaqSettingsFragment : BaseFragment() {

    override fun initLayoutResId() = R.layout.global_faq_settings_fragment

    private val args: GlobalFaqSettingsFragmentArgs by navArgs()
    /**
     * Read lazily from the navigation arguments; it picks the starting mode and is passed on to
     * the plan screen and the technology dialogs.
     */
    private val targetIndex by lazy{args.targetIndex}
    /**
     * Keys are the two radio button ids, regular first, then premium; a value is null when that
     * mode has no resource or premium is not shown.
     */
    private val fragments = LinkedHashMap<Int, Faq300SettingsBaseFragment?>()

    /**
     * -1 means no mode is selected, which happens when the resource has no regular mode and
     * premium is not shown.
     */
    private var currentCheckedId = -1
    /**
     * Mode last written to the device; a difference from currentCheckedId counts as an unsaved
     * change in isSupportSave.
     */
    private var savedCheckedId = -1

    /**
     * A getter, so it is recomputed on each read from the current device state.
     */
    private val showPlanPurchaseEntrance: Boolean
        get() = device.showPlanPurchaseEntrance("device premium settings")

    private val planIndexOfFirst: Int
        get() = device.planIndexOfFirst("device premium settings")

    internal lateinit var mViewModel: GlobalFaqSettingsViewModel
    internal lateinit var device: Device

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHandleBackPressedEnable(true)

        mViewModel = ViewModelProvider(this, viewModelFactory).get(GlobalFaqSettingsViewModel::class.java)
        showFullScreenLoading()

        // After the view is recreated, the map still holds the earlier ids, so the old tagged
        // children are removed; on first creation the map is empty and nothing is committed.
        removeFragments()

        // Kept across view recreation, so subscription fields copied in by
        // refreshDevicesSubscription are not replaced by the navigation argument again.
        if (!this::device.isInitialized)
            device = args.device
        observersUserDeviceList()
        mViewModel.setup(device, targetIndex) {targetResource, selectIndex ->
            if (targetResource!=null){
                val showPremiumIcon = mViewModel.targetResource?.premium.showPremiumIcon(device.isSubscriptionActive, device.isSupportSubscription && showPlanPurchaseEntrance)
                // An unsubscribed user asking for premium (index 1) while the premium icon shows
                // is not taken straight to premium; the deferred block starts in regular mode
                // instead.
                if (showPremiumIcon && !device.isSubscriptionActive && selectIndex == 1){
                    mViewModel.viewModelScope.launch(block = onViewCreatedBlock(targetResource))
                }else{
                    initOnSetupResult(targetResource, selectIndex)
                }
            }else{
                showMessage(getString(R.string.popup_error), getString(R.string.error_an_issue_with_device)){
                    goBack()
                    true
                }
            }
        }
    }
    /**
     * Runs in the view model scope but waits for the fragment to be resumed, and always passes
     * index 0. For example, targetIndex 1 without an active subscription opens regular mode.
     */
    private fun onViewCreatedBlock(targetResource: Faq300SettingsResource): suspend CoroutineScope.() -> Unit = {
        lifecycleScope.launchWhenResumed {
            initOnSetupResult(targetResource, 0)
        }
    }
    internal fun initOnSetupResult(targetResource: Faq300SettingsResource, selectIndex: Int) {
        setupViews()
        setupObserves()
        // A null isSubscription means subscription state is still unknown, so it is fetched before
        // the modes are built, because setupData reads it.
        if (device.isSubscription == null) {
            getRecurlyList {
                setupData(targetResource, selectIndex)
            }
        } else {
            setupData(targetResource, selectIndex)
        }
    }

    /**
     * Registered only if the subscription is inactive when the view is created; each emitted list
     * is merged into device through refreshDevicesSubscription.
     */
    private fun observersUserDeviceList() {
        if (!device.isSubscriptionActive)
            CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) { devices ->
                lifecycleScope.launch(block = userDeviceListBlock(devices))
            }
    }

    private fun userDeviceListBlock(devices: List<Device>?): suspend CoroutineScope.() -> Unit = {
        refreshDevicesSubscription(devices, device)
    }

    private fun getRecurlyList(finishCallback: () -> Unit) {
        // The first lambda shows the full-screen loader; the trailing one runs finishCallback,
        // held back until the fragment is resumed.
        mViewModel.getRecurlyList(null,
            {
                showFullScreenLoading()
            }) {
            lifecycleScope.launchWhenResumed(recurlyListBlock(finishCallback))
        }
    }

    private fun recurlyListBlock(finishCallback: () -> Unit): suspend CoroutineScope.() -> Unit = {
        finishCallback()
    }

    internal fun setupData(targetResource: Faq300SettingsResource, index: Int) {
        val regular = targetResource.regular
        val premium = targetResource.premium
        // Decides whether premium is offered at all; this same value later picks the starting mode
        // and whether a premium child is built.
        val showPremium = premium.showPremium(device.isSubscriptionActive, device.isSupportSubscription && showPlanPurchaseEntrance)

        // The mode switch is shown only when both modes exist; otherwise the single available mode
        // fills the screen.
        requireView().findViewById<RadioGroup>(R.id.settings_mode_group_view).visibility =
            if (regular != null && showPremium) View.VISIBLE else View.GONE
        val showPremiumIcon = premium.showPremiumIcon(device.isSubscriptionActive, device.isSupportSubscription && showPlanPurchaseEntrance)
        // Appends the plan icon (15 by 15) to the premium label, using the plan at
        // planIndexOfFirst.
        if (showPremiumIcon){
            (requireView().findViewById<RadioButton>(R.id.premium_mode_button_view) as TextView).textAppendImage( requireView().findViewById<RadioButton>(R.id.premium_mode_button_view).text.toString(),FaqCareConfig.getPlanIconResId(device.getPlanType(planIndexOfFirst)),device.getPlanIconUrl(planIndexOfFirst), 15,15,false)
        }

        // The map is rebuilt from the new resource; findFragment reuses a child still attached
        // under the same tag.
        fragments.clear()
        fragments[R.id.regular_mode_button_view] =
            findFragment(R.id.regular_mode_button_view, targetResource)
        fragments[R.id.premium_mode_button_view] =
            findFragment(R.id.premium_mode_button_view, targetResource)

        // For example, index 1 with showPremium false and a regular resource selects regular; with
        // no regular resource either, the result is -1.
        currentCheckedId = if (index == 1 && showPremium)
            R.id.premium_mode_button_view
        else if (regular != null) R.id.regular_mode_button_view else -1
        // The starting selection is treated as saved, so only a later user switch counts as a mode
        // change.
        savedCheckedId = currentCheckedId

        switchFragment(currentCheckedId)

        // The listener is cleared before check() so the programmatic check does not report a
        // premium click or switch again; setupListeners attaches it afterwards.
        requireView().findViewById<RadioGroup>(R.id.settings_mode_group_view).setOnCheckedChangeListener(null)
        requireView().findViewById<RadioGroup>(R.id.settings_mode_group_view).check(currentCheckedId)

        setupListeners()
    }

    /**
     * The parameter shadows the field, so the field is assigned through
     * this@GlobalFaqSettingsFragment at the end.
     */
    private fun switchFragment(currentCheckedId: Int) {
        // Any running try-now preview is stopped before the shown mode changes; this is launched,
        // so it finishes asynchronously.
        launchStopTryNow()

        // No fragment for this id (for example -1, or a hidden premium mode) returns here, leaving
        // the styling and currentCheckedId unchanged.
        val fragment = fragments[currentCheckedId] ?: return

        if (currentCheckedId == R.id.regular_mode_button_view) {
            requireView().findViewById<RadioButton>(R.id.regular_mode_button_view).paint.isFakeBoldText = true
            requireView().findViewById<RadioButton>(R.id.premium_mode_button_view).paint.isFakeBoldText = false
            requireView().findViewById<RadioButton>(R.id.regular_mode_button_view).setTextColor(resources.getColor(R.color.white))
            requireView().findViewById<RadioButton>(R.id.premium_mode_button_view).setTextColor(resources.getColor(R.color.color_8e8e8e))
        } else if (currentCheckedId == R.id.premium_mode_button_view) {
            requireView().findViewById<RadioButton>(R.id.regular_mode_button_view).paint.isFakeBoldText = false
            requireView().findViewById<RadioButton>(R.id.premium_mode_button_view).paint.isFakeBoldText = true
            requireView().findViewById<RadioButton>(R.id.regular_mode_button_view).setTextColor(resources.getColor(R.color.color_8e8e8e))
            requireView().findViewById<RadioButton>(R.id.premium_mode_button_view).setTextColor(resources.getColor(R.color.white))
        }

        val tag = "f${currentCheckedId}"
        val ft = childFragmentManager.beginTransaction()
        // Only a visible child that is one of the mode fragments is hidden, so popups shown in the
        // same child manager are left alone.
        childFragmentManager.fragments.firstOrNull {
            it.isVisible && fragments.values.any { f ->
                f == it
            }
        }?.run {
            if (isVisible) ft.hide(this)
        }

        // A fragment already added is only shown again, which keeps its edited state.
        if (fragment.isAdded) {
            ft.show(fragment)
        } else {
            ft.add(R.id.fragment_container, fragment, tag)
        }

        this@GlobalFaqSettingsFragment.currentCheckedId = currentCheckedId
        // Allowing state loss avoids an exception when the switch happens after the state was
        // saved.
        ft.commitAllowingStateLoss()
    }

    private fun removeFragments() {
        if (fragments.isNotEmpty()) {
            val ft = childFragmentManager.beginTransaction()
            fragments.keys.forEach {
                childFragmentManager.findFragmentByTag("f${it}")?.let {
                    ft.remove(it)
                }
            }
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Looks up an attached child by tag first and builds a new one only if none is found; returns
     * null when the mode's resource is missing or premium is not shown.
     */
    private fun findFragment(id: Int, targetResource: Faq300SettingsResource): Faq300SettingsBaseFragment? {
        val tag = "f${id}"
        var fragment: Faq300SettingsBaseFragment? = null

        if (id == R.id.regular_mode_button_view) {
            targetResource.regular?.let { regularModeBean ->

                fragment = childFragmentManager.findFragmentByTag(tag) as? GlobalFaqRegularModeFragment

                if (fragment == null) {
                    fragment = GlobalFaqRegularModeFragment.instance(
                        args.device,
                        regularModeBean,
                        { type ->
                            when (type) {
                                // Type 1 opens the red LED info and type 2 the T-Sonic info; other
                                // values do nothing.
                                1 -> navigateToTechnologiesfragment(ResourceType.Redled)
                                2 -> navigateToTechnologiesfragment(ResourceType.Tsonic)
                            }
                        },
                        { title, message ->
                            showMessage(title, message)
                        },
                        {
                            // The child drives the shared full-screen loader: true shows it, false
                            // hides it.
                            if (it) showFullScreenLoading()
                            else hideFullScreenLoading()
                        }
                    )
                }
            }
        } else if (id == R.id.premium_mode_button_view) {
            targetResource.premium?.let { premiumModeBean ->
                val showPremium = premiumModeBean.showPremium(device.isSubscriptionActive, device.isSupportSubscription && showPlanPurchaseEntrance)
                // Without premium being shown, no premium child exists and its map entry stays
                // null.
                if (showPremium) {
                    fragment = childFragmentManager.findFragmentByTag(tag) as? GlobalFaqPremiumModeFragment

                    if (fragment == null) {
                        fragment = GlobalFaqPremiumModeFragment.instance(
                            args.device,
                            premiumModeBean,
                            { title, message ->
                                showMessage(title, message)
                            },
                            {
                                if (it) showFullScreenLoading()
                                else hideFullScreenLoading()
                            }
                        )
                    }
                }
            }
        }

        return fragment
    }

    /**
     * Called from each initOnSetupResult; the observers are bound to the view lifecycle.
     */
    private fun setupObserves() {
        mViewModel.batteryLevelValue.observe(viewLifecycleOwner, Observer {
            updateBatteryLevelView(it)
        })
        mViewModel.devicesMonitorState.observe(viewLifecycleOwner, Observer {
            // Any state that is not ready or getting ready counts as a lost connection and ends in
            // going back.
            if (!it.isReadyOrGettingReady()) {
                showMessage(getString(R.string.error_device_disconnected), getString(R.string.connection_losst)) {
                    goBack()
                    true
                }
            }
        })
    }

    /**
     * Matches by serial number; a null list or no match leaves the device unchanged.
     */
    internal fun refreshDevicesSubscription(devices: List<Device>?, device: Device) {
        devices?.firstOrNull { it.serialNumber == device.serialNumber }?.let {
            device.isSubscription = it.isSubscription
            device.subscription = it.subscription
            device.plans = it.plans
        }
    }

    private fun updateBatteryLevelView(batteryLevel: BatteryLevel) {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel(batteryLevel)

        // Only real readings are kept in the shared static value; other battery states update only
        // the toolbar.
        if (batteryLevel is BatteryLevel.Value) {
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

    private fun setupListeners() {

        // Selecting premium while the premium icon shows and there is no subscription shows a
        // preview and checks regular again. That fires this listener once more with the regular
        // id, which switches to regular.
        requireView().findViewById<RadioGroup>(R.id.settings_mode_group_view).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.premium_mode_button_view) {
                reportPremiumClick()
                val showPremiumIcon = mViewModel.targetResource?.premium.showPremiumIcon(device.isSubscriptionActive, device.isSupportSubscription && showPlanPurchaseEntrance)
                if (showPremiumIcon) {
                    if (device.isSubscriptionActive) {
                        switchFragment(checkedId)
                    } else {
                        // Premium mode needs a subscription: show the preview and stay on regular mode
                        requireView().findViewById<RadioButton>(R.id.premium_mode_button_view).isEnabled = false
                        // The re-enable block is queued right after disabling, so the button is
                        // disabled only briefly while the recheck happens.
                        mViewModel.viewModelScope.launch(block = setupListenersBlock())
                        showProModePreviewDialogFragment()
                        requireView().findViewById<RadioButton>(R.id.regular_mode_button_view).isChecked = true
                    }
                } else {
                    switchFragment(checkedId)
                }
            } else {
                switchFragment(checkedId)
            }
        }
        // The save button saves directly, without the confirmation popup.
        requireView().findViewById<TextView>(R.id.button_save).setSafeOnClickListener {
            doSaveCheck(false)
        }

    }

    /**
     * Uses the nullable view because the block runs later, when the view may already be gone.
     */
    private fun setupListenersBlock(): suspend CoroutineScope.() -> Unit = {
        view?.findViewById<RadioButton>(R.id.premium_mode_button_view)?.isEnabled = true
    }

    private fun showProModePreviewDialogFragment() {
        // A plan needs isProMode 1 and non-empty pro mode data for a preview; without one the user
        // goes straight to the plan screen.
        device.plans?.firstOrNull { bean -> bean.isProMode==1 && !bean.proMode?.data.isNullOrEmpty() } ?: kotlin.run {
            navigateToChooseYourPlan()
            return
        }
        PremiumDeviceSettingsPreviewDialogFragment.newInstance(
            resources.getString(R.string.premium_device_settings_title),
            2, device, "Settings", "device premium settings",themeStyle,
            confirmCallback = {
                reportSubscribeClick()
                navigateToChooseYourPlan()
            }
        ).showDialog(childFragmentManager)
    }
    /**
     * Passes the target index so the plan screen can tell which mode the user came from.
     */
    private fun navigateToChooseYourPlan() {
        FaqCareNavHostActivity.start(
            requireActivity(), com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
            bundleOf(
                "device" to device, "source" to "Settings",
                "targetIndex" to targetIndex,"entranceSource" to "device premium settings"
            )
        )
    }
    private fun reportSubscribeClick() {
        // The plan name comes from the active subscription, otherwise from the plan at
        // planIndexOfFirst; getOrNull gives null when that index is out of range.
        val planName = if (device.isSubscriptionActive) {
            device.subscription?.showName
        } else {
            device.plans?.getOrNull(planIndexOfFirst)?.showName
        }
        FbAnalyzeUtils.logEvent(
            "settings_smartControl_subscribeClick", bundleOf(
                "SN" to device.serialNumber,
                "plan_name" to planName,
                "device_name" to device.showName,
                "type" to "Settings-Hair 4 areas"
            )
        )
    }

    private fun reportPremiumClick() {
        // Same plan-name rule as reportSubscribeClick, plus a membership flag of 1 or 0.
        val planName = if (device.isSubscriptionActive) {
            device.subscription?.showName
        } else {
            device.plans?.getOrNull(planIndexOfFirst)?.showName
        }
        FbAnalyzeUtils.logEvent(
            "settings_premiumClick", bundleOf(
                "membership" to if (device.isSubscriptionActive) 1 else 0,
                "SN" to device.serialNumber,
                "plan_name" to planName,
                "device_name" to device.showName,
                "type" to "Settings-Hair 4 areas"
            )
        )
    }

    /**
     * A save is offered when any child reports a changed setting or the shown mode differs from
     * the saved one.
     */
    private fun isSupportSave(): Boolean {
        return fragments.values.any {
            it?.isSettingChanged() == true
        } || savedCheckedId!=currentCheckedId
    }

    private fun save(callback: (() -> Unit)? = null, needShowToast: Boolean = true) {
        mViewModel.viewModelScope.launch {
            showFullScreenLoading()

            // A null result from the mode command counts as a failure, and savedCheckedId moves
            // only on a true result.
            val writeChangeModeSuccess = if (currentCheckedId != -1) {
                val isRegular = currentCheckedId == R.id.regular_mode_button_view

                mViewModel.writeChangeModeCmd(isRegular)?.also {
                    if (it) {
                        savedCheckedId = currentCheckedId
                    }
                } ?: false

            } else false

            // Try-now previews are stopped after the mode write and before the child settings are
            // saved.
            stopTryNow()

            // map runs every changed child's save before the results are combined, so one failure
            // does not skip the rest; a failed mode write skips all of them.
            val isSaveSucceed = if (writeChangeModeSuccess) {
                fragments.values.filterNotNull().map {
                    if (it.isSettingChanged()) it.save() else true
                }.reduce { acc, b -> acc && b }
            } else false

            hideFullScreenLoading()

            // The success toast needs every step to have succeeded; the callback runs either way.
            if (needShowToast && isSaveSucceed) {
                toast(getString(R.string.device_info_save_success_message))
            }

            callback?.invoke()
        }
    }

    private fun reset() {
        // Only the shown mode's child is reset; the other keeps its edits.
        fragments[currentCheckedId]?.reset()
    }

    private fun setupViews() {
        setupToolbar()
    }

    private fun setupToolbar() {
        // The title comes from the function name key in the arguments and is shown in capitals.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.setText(getUiStringText(args.functionNameKey))
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            onBackPressed()
        }
    }

    private fun navigateToTechnologiesfragment(type: ResourceType? = null) {
        val regularModeBean = mViewModel.targetResource?.regular
        // A laser-type regular resource asking for red LED info gets the laser text and image
        // instead of the standard red LED dialog.
        val dialog = if (regularModeBean != null && regularModeBean.isLaserType() && type == ResourceType.Redled) {
            CommonTechnologiesInfoDialog(
                targetIndex, null, R.drawable.ic_technologies_led_pulse_faq302,
                resources.getString(R.string.technologies_laser_navi_title),
                resources.getString(R.string.what_is_it_laser), resources.getString(R.string.tech_info_laser),
                resources.getString(R.string.how_does_it_work_laser), resources.getString(R.string.tech_work_info_laser)
            )
        } else {
            CommonTechnologiesInfoDialog(targetIndex, type)
        }
        dialog.showDialog(childFragmentManager)
    }

    /**
     * An okClick returning false also triggers onBackPressed; returning true means the caller
     * handled it. Without okClick the popup only closes.
     */
    private fun showMessage(
        title: String,
        message: String,
        okClick: (() -> Boolean)? = null
    ) {
        hideFullScreenLoading()

        val popUpFragment = PopUpFragment.newInstance(
            onDialogButtonClick = { dialog, tag ->
                when (tag) {
                    "ok" -> {
                        dialog.dismissAllowingStateLoss()

                        if (okClick != null) {
                            if (!okClick()) {
                                onBackPressed()
                            }
                        }
                    }
                }
            })
        popUpFragment.dialogBasic(title, message)
        // The popup cannot be cancelled, so it ends only through its button.
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Either button closes the popup; okClick gets true only for the "ok" tag.
     */
    private fun showConfirmMessage(
        title: String,
        message: String,
        okClick: ((success: Boolean) -> Unit)? = null
    ) {
        hideFullScreenLoading()

        val popUpFragment = PopUpFragment.newInstance(
            onDialogButtonClick = { dialog, tag ->
                dialog.dismissAllowingStateLoss()
                okClick?.invoke(tag == "ok")
            })
        popUpFragment.addButton1("ok", getString(R.string.save))
        popUpFragment.addButton3("cancel", getString(R.string.popup_cancel))
        popUpFragment.isCancelable = false
        popUpFragment.title = title
        popUpFragment.message = message
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * With nothing changed the callback runs at once. After a confirmation, "save" saves, while
     * cancel resets the shown mode and then runs the callback.
     */
    private fun doSaveCheck(isShowConfirm: Boolean = true, callback: (() -> Unit)? = null) {
        if (isSupportSave()) {
            if (isShowConfirm) {
                showConfirmMessage(
                    getString(R.string.custom_mode_setting_hint_title),
                    getString(R.string.luna_try_now_popup)
                ) {
                    if (it) save(callback) else {
                        reset()
                        callback?.invoke()
                    }
                }
            } else {
                save(callback)
            }
        } else {
            callback?.invoke()
        }
    }

    private suspend fun stopTryNow() {
        fragments.values.filterNotNull().forEach {
            it.stopTryNow()
        }
    }

    /**
     * Waits until the fragment is at least created, then stops try-now in every child.
     */
    private fun launchStopTryNow() {
        lifecycleScope.launchWhenCreated {
            stopTryNow()
        }
    }

    /**
     * Stops any running try-now preview before leaving, so the device is not left in preview.
     */
    override fun onBackPressed() {
        launchStopTryNow()
        goBack()
    }

    internal fun goBack(){
        popBackStack()
    }
}
