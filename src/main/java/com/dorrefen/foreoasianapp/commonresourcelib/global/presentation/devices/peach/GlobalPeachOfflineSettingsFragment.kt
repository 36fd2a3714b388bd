/*
 * Shows and edits the offline settings of one device, parsing the settings JSON passed in the
 * navigation arguments and handing it with the device to GlobalPeachOfflineSettingsViewModel.
 * setListeners sends each widget change into the view model's bean, and setObservers fills the
 * widgets back from the view model's LiveData. Nothing is sent to the device until the save button
 * calls saveSetToDevice; on success the screen pops itself off the back stack. Pro removal mode is
 * gated on an active subscription or the device's testing flag; otherwise the user is sent to a
 * plan preview or the plan chooser. onViewCreated must create the view model before initUI,
 * setListeners and setObservers run, since all three use it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.showPlanPurchaseEntrance
import com.dorrefen.common.model.common.Technical
import com.dorrefen.common.model.peach2.Peach2SettingsBean
import com.dorrefen.common.model.peach2.showMotor
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PremiumDeviceSettingsPreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BigMinusValuePlusView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.LowHighButtonView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NestedRadioGroup
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleTryView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.GlobalCommonSettingsModeDetailDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.TechnologiesTipDialog

/**
 * Fragment whose device object is kept in step with the global user device list on every resume,
 * so the subscription checks below see the latest plan state.
 */
class GlobalPeachOfflineSettingsFragment : BaseFragment() {
    private val args: GlobalPeachOfflineSettingsFragmentArgs by navArgs()
    /**
     * Read once from the navigation arguments; the same object has its subscription fields
     * overwritten in onResume.
     */
    internal val device by lazy { args.device }
    private lateinit var mViewModelGlobal: GlobalPeachOfflineSettingsViewModel
    /**
     * Settings parsed from the actionData argument; when it is null the view model is never
     * initialised.
     */
    var peach2SettingsBean: Peach2SettingsBean? = null
    /**
     * Current popup; showMessage and showDisconnectedMessage each replace it with a new instance
     * whose button handler suits the message.
     */
    private var popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
    /**
     * Both getters are evaluated again on every access, so they follow the plans copied into
     * device by onResume.
     */
    private val showPlanPurchaseEntrance get() = device.showPlanPurchaseEntrance("device premium settings")
    private val planIndexOfFirst get() = device.planIndexOfFirst("device premium settings")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        mViewModelGlobal =
            ViewModelProvider(this, this.viewModelFactory)[GlobalPeachOfflineSettingsViewModel::class.java]
        // Parse before init so the view model and initUI work from the same bean.
        peach2SettingsBean = GsonUtil.jsonToBean(args.actionData, Peach2SettingsBean::class.java)
        peach2SettingsBean?.let { mViewModelGlobal.init(device, it) }
        initUI()
        setListeners()
        setObservers()
    }

    override fun onResume() {
        super.onResume()
        // Refresh the subscription state and switch to pro mode once a subscription became active
        val newDevices = CommonLibConfig.userDeviceList.value as? List<Device> ?: return
        // If the list is unavailable or lacks this serial number, the local device is left
        // unchanged.
        val newDevice = newDevices.find { it.serialNumber == device.serialNumber } ?: return
        // Capture the state before the copy, so only a change from inactive to active moves the
        // selection to pro.
        val orgActive = device.isSubscriptionActive
        device.isSubscription = newDevice.isSubscription
        device.subscription = newDevice.subscription
        device.plans = newDevice.plans
        if (!orgActive && newDevice.isSubscriptionActive) {
            requireView().findViewById<NestedRadioGroup>(R.id.radio_settings_group_intensity)
                .check(R.id.radio_mode_pro)
        }
    }

    override fun initLayoutResId() = R.layout.global_peach_offline_settings_fragment

    private fun initUI() {
        // The mode group is hidden without asking the view model when there is no active
        // subscription and either subscriptions are unsupported or no purchase entrance is
        // offered. Example: inactive, supported, entrance shown gives false || false, so the else
        // branch asks the view model.
        if (device.isSubscriptionActive.not() && (device.isSupportSubscription.not() || showPlanPurchaseEntrance.not())) {
            requireView().findViewById<Group>(R.id.group_mode).setVisible(false)
        } else {
            // The result decides visibility; only a true result shows the group, and the pro label
            // gets the plan icon of the first matching plan appended at 15 by 15.
            mViewModelGlobal.getShowPeachModeResult {
                requireView().findViewById<Group>(R.id.group_mode).setVisible(it == true)
                requireView().findViewById<TextView>(R.id.radio_mode_pro_Text).textAppendImage(
                    resources.getString(R.string.peach2_setting_mode_pro_title),
                    FaqCareConfig.getPlanIconResId(device.getPlanType(planIndexOfFirst)),
                    device.getPlanIconUrl(planIndexOfFirst),
                    15, 15
                )
            }
        }
        requireView().findViewById<Group>(R.id.group_motor_mode).visibility =
            if (peach2SettingsBean.showMotor) View.VISIBLE else View.GONE
    }

    private fun setListeners() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text =
            getUiStringText(args.functionNameKey)
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true

        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            navigateBack()
        }
        // Controller changes are only staged in the view model's bean; they reach the device when
        // save is pressed.
        requireView().findViewById<BigMinusValuePlusView>(R.id.view_action_t_sonic_controller)
            .listener = {
                mViewModelGlobal.bean.motorLevel = it
            }
        requireView().findViewById<BigMinusValuePlusView>(R.id.view_cooling_intensity_controller)
            .isViewEnable(true)
        requireView().findViewById<BigMinusValuePlusView>(R.id.view_cooling_intensity_controller)
            .listener = {
                mViewModelGlobal.bean.coolingLevel = it
            }
        requireView().findViewById<Group>(R.id.group_removal_mode)
            .setVisible(device.isPeach2Duo)
        // The cooling group depends on the fan flag for the device's software revision being 1;
        // showDeviceData can still hide it when no cooling range arrives.
        peach2SettingsBean?.let { bean ->
            requireView().findViewById<Group>(R.id.group_cooling_mode)
                .setVisible(bean.getFanEnable(mViewModelGlobal.deviceSoftwareRevision) == 1)
        }
        // Duo devices choose among three removal modes in their own radio group; any unknown id
        // falls back to Basic. Each choice also refreshes the animated preview and description.
        if (device.isPeach2Duo) {
            requireView().findViewById<RadioGroup>(R.id.rg_mode_peach)
                .setOnCheckedChangeListener { _, checkedId ->
                    val mode = when (checkedId) {
                        R.id.rb_basic -> RemovalMode.Basic
                        R.id.rb_pro -> RemovalMode.Pro
                        R.id.rb_face -> RemovalMode.Face
                        else -> RemovalMode.Basic
                    }
                    mViewModelGlobal.bean.removalMode = mode
                    showModeDetail(mode)
                }
        }
        requireView().findViewById<TextView>(R.id.button_save).setOnClickListener {
            onSaveButtonClicked()
        }
        // Non-Duo devices choose between basic and pro in the nested intensity group.
        requireView().findViewById<NestedRadioGroup>(R.id.radio_settings_group_intensity)
            .setOnCheckedChangeListener(object : NestedRadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: NestedRadioGroup?, checkedId: Int) {
                    // Only events from this exact group are handled.
                    if (group == requireView().findViewById<NestedRadioGroup>(R.id.radio_settings_group_intensity)) {
                        if (checkedId == R.id.radio_mode_basic) {
                            mViewModelGlobal.bean.removalMode = RemovalMode.Basic
                        } else {
                            // Both analytics events fire for every non-basic selection, whether or
                            // not the user may use pro.
                            reportPremiumClick()
                            FbAnalyzeUtils.logEvent(
                                "peach2Settings_proClick",
                                bundleOf("membership" to if (device.isSubscriptionActive) 1 else 0)
                            )
                            // A testing flag of 1 allows pro mode without a subscription.
                            if (device.isSubscriptionActive || device.testing == 1) {
                                mViewModelGlobal.bean.removalMode = RemovalMode.Pro
                            } else {
                                // Otherwise the selection is forced back to basic before the
                                // upsell is shown, so the bean is not left on Pro.
                                requireView().findViewById<NestedRadioGroup>(R.id.radio_settings_group_intensity)
                                    .check(R.id.radio_mode_basic)
                                showProModePreviewDialogFragment()
                            }
                        }
                    }
                }
            })

        requireView().findViewById<ImageView>(R.id.peach_Setting_Detail_ImageView)
            .setSafeOnClickListener {
                GlobalCommonSettingsModeDetailDialog(planIndexOfFirst, args.device).also { dialog ->
                    dialog.show(childFragmentManager)
                }
            }
        // The tip uses whatever technical description the latest speed event holds; it may be null
        // if no event has arrived.
        requireView().findViewById<TitleTryView>(R.id.iplSpeedTitleView).navigateToTip = {
            val technical = mViewModelGlobal.iplSpeedEvent.value?.technical_desc
            navigateToTechnologiesfragment(technical)
        }
        requireView().findViewById<LowHighButtonView>(R.id.iplSpeedSegment)
            .onCheckedChanged = { title, position ->
                mViewModelGlobal.bean.iplSpeedModeTitleKey = title
                true
            }
    }

    private fun navigateToTechnologiesfragment(technical: Technical? = null) {
        TechnologiesTipDialog(device, technical).showDialog(childFragmentManager)
    }

    private fun showProModePreviewDialogFragment() {
        // The preview is shown only when some plan is a pro-mode plan with non-empty pro data; if
        // none matches, the user goes straight to the plan chooser.
        device.plans?.find { it.isProMode == 1 && it.proMode?.data.isNullOrEmpty().not() }
            ?.let {
                PremiumDeviceSettingsPreviewDialogFragment.newInstance(
                    resources.getString(R.string.premium_device_settings_title),
                    2,
                    device,
                    "Settings",
                    "device premium settings",
                    themeStyle
                ) {
                    // Subscribing from the preview logs the click first, then opens the plan
                    // chooser.
                    reportSubscribeClick()
                    navigateToChooseYourPlan()
                }.showDialog(childFragmentManager)
            } ?: navigateToChooseYourPlan()
    }

    private fun navigateToChooseYourPlan() {
        // Opens the choose-your-plan destination in a separate host activity, passing the device
        // and the same source labels the preview dialog uses.
        FaqCareNavHostActivity.start(
            requireActivity(), com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
            bundleOf(
                "device" to device,
                "source" to "Settings",
                "entranceSource" to "device premium settings"
            )
        )
    }

    private fun reportSubscribeClick() {
        // An active subscriber reports the subscription name; otherwise the plan at
        // planIndexOfFirst, or null when that index is outside the plan list.
        val planName = if (device.isSubscriptionActive) device.subscription?.showName
        else device.plans?.getOrNull(planIndexOfFirst)?.showName
        FbAnalyzeUtils.logEvent(
            "settings_smartControl_subscribeClick",
            bundleOf(
                "SN" to device.serialNumber,
                "plan_name" to planName,
                "device_name" to device.showName,
                "type" to "Settings-IPL Pro"
            )
        )
    }

    /**
     * Each mode loads its own GIF and description; the image's current drawable is the
     * placeholder, so the old picture stays until the new GIF is ready.
     */
    private fun showModeDetail(mode: RemovalMode) {
        if (mode == RemovalMode.Basic) {
            Glide.with(this).asGif()
                .placeholder(requireView().findViewById<ImageView>(R.id.iv_mode_detail).drawable)
                .load(R.drawable.peach2_duo_basic)
                .into(requireView().findViewById<ImageView>(R.id.iv_mode_detail))
            requireView().findViewById<TextView>(R.id.tv_mode_description).text =
                resources.getString(R.string.peach2_removal_mode_basic_desc)
        } else if (mode == RemovalMode.Face) {
            Glide.with(this).asGif()
                .placeholder(requireView().findViewById<ImageView>(R.id.iv_mode_detail).drawable)
                .load(R.drawable.peach2_duo_face)
                .into(requireView().findViewById<ImageView>(R.id.iv_mode_detail))
            requireView().findViewById<TextView>(R.id.tv_mode_description).text =
                resources.getString(R.string.peach2_removal_mode_face_desc)
        } else if (mode == RemovalMode.Pro) {
            Glide.with(this).asGif()
                .placeholder(requireView().findViewById<ImageView>(R.id.iv_mode_detail).drawable)
                .load(R.drawable.peach2_duo_pro)
                .into(requireView().findViewById<ImageView>(R.id.iv_mode_detail))
            requireView().findViewById<TextView>(R.id.tv_mode_description).text =
                resources.getString(R.string.peach2_removal_mode_pro_desc)
        }
    }

    private fun setObservers() {
        mViewModelGlobal.showLoadingEvent.observe(viewLifecycleOwner) { isShow: Boolean ->
            if (isShow) {
                showFullScreenLoading()
            } else {
                hideFullScreenLoading()
            }
        }

        // Every error event shows the same generic message; the event's value is not used.
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            val title = getString(R.string.popup_error)
            val message = getString(R.string.error_app_problem)
            showMessage(title, message)
        }

        mViewModelGlobal.deviceDataShowLiveData.observe(viewLifecycleOwner) {
            showDeviceData(it)
        }
        mViewModelGlobal.iplSpeedEvent.observe(viewLifecycleOwner) {
            // The speed selector appears only when there are at least two speed modes. Example:
            // one mode or a null event gives 0 or 1, not above 1, so the group is hidden.
            if ((it?.speedMode?.size ?: 0) > 1) {
                requireView().findViewById<Group>(R.id.iplSpeedGroup).visibility = View.VISIBLE
                requireView().findViewById<TitleTryView>(R.id.iplSpeedTitleView)
                    .iconUrl = it?.icon
                requireView().findViewById<TitleTryView>(R.id.iplSpeedTitleView)
                    .title = getUiStringText(it?.title_key)
                requireView().findViewById<LowHighButtonView>(R.id.iplSpeedSegment)
                    .textKeyList = it?.speedMode?.map { it.title_key }
            } else {
                requireView().findViewById<Group>(R.id.iplSpeedGroup).visibility = View.GONE
            }
        }
    }

    private fun showDeviceData(bean: PeachOfflineSettingsViewBean) {
        // Each controller gets its value range before its default value; a missing motor range
        // becomes an empty list.
        requireView().findViewById<BigMinusValuePlusView>(R.id.view_action_t_sonic_controller)
            .valueList = bean.motorLevelRange.orEmpty()
        requireView().findViewById<BigMinusValuePlusView>(R.id.view_action_t_sonic_controller)
            .setDefaultValue(bean.motorLevel)
        // A null cooling range hides the cooling group even if the fan flag showed it earlier.
        bean.coolingLevelRange?.let {
            requireView().findViewById<BigMinusValuePlusView>(R.id.view_cooling_intensity_controller)
                .valueList = it
            requireView().findViewById<BigMinusValuePlusView>(R.id.view_cooling_intensity_controller)
                .setDefaultValue(bean.coolingLevel)
            requireView().findViewById<BigMinusValuePlusView>(R.id.view_cooling_intensity_controller)
                .zeroShowText = resources.getString(R.string.off)
        } ?: kotlin.run {
            requireView().findViewById<Group>(R.id.group_cooling_mode).setVisible(false)
        }
        // Duo devices map all three modes to their buttons; other devices show Face as basic,
        // since only pro has its own button there.
        bean.removalMode?.let {
            if (device.isPeach2Duo) {
                val checkId = when (it) {
                    is RemovalMode.Basic -> R.id.rb_basic
                    is RemovalMode.Pro -> R.id.rb_pro
                    is RemovalMode.Face -> R.id.rb_face
                }
                requireView().findViewById<RadioGroup>(R.id.rg_mode_peach).check(checkId)
            } else {
                val checkId =
                    if (it is RemovalMode.Pro) R.id.radio_mode_pro else R.id.radio_mode_basic
                requireView().findViewById<NestedRadioGroup>(R.id.radio_settings_group_intensity)
                    .check(checkId)
            }
        }
        // Restores the previously chosen speed by its title key.
        requireView().findViewById<LowHighButtonView>(R.id.iplSpeedSegment)
            .checkedTextKey = bean.iplSpeedModeTitleKey
        // Checked every time device data arrives, so a disconnect found on any refresh raises the
        // disconnected popup.
        observeConnectionState(bean.isConnection)
    }

    private fun observeConnectionState(connection: Boolean) {
        // A disconnected device gets a popup whose ok button also leaves the screen.
        if (!connection) {
            val title = getString(R.string.popup_error)
            val message = getString(R.string.error_device_disconnected)
            showDisconnectedMessage(title, message)
        }
    }

    private fun onSaveButtonClicked() {
        // Passes whether the mode group is visible, telling the view model if a mode choice was on
        // offer.
        mViewModelGlobal.saveSetToDevice(
            requireView().findViewById<Group>(R.id.group_mode).visibility == View.VISIBLE
        ) { success: Boolean ->
            mViewModelGlobal.showLoadingEvent.postValue(false)
            // Navigation or the error popup waits until the fragment is resumed, so nothing is
            // shown or popped while it is in the background.
            lifecycleScope.launchWhenResumed {
                if (success) {
                    navigateBack()
                } else {
                    showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
                }
            }
        }
    }

    /**
     * Dismisses any visible popup and shows a new, non-cancelable one, so only its button closes
     * it.
     */
    internal fun showMessage(title: String, message: String) {
        if (popUpFragment.isVisible) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Only the ok tag is handled; other tags leave the dialog open.
     */
    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String?) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    private fun showDisconnectedMessage(title: String, message: String) {
        if (popUpFragment.isVisible) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogDisconnectedButtonClick(dialog, tag) }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Unlike the generic handler, ok here also leaves the screen, since settings cannot be applied
     * to a disconnected device.
     */
    internal fun onDialogDisconnectedButtonClick(dialog: DialogFragment, tag: String?) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                navigateBack()
            }
        }
    }

    /**
     * Back presses are routed here because onViewCreated enables back handling; they leave without
     * saving.
     */
    override fun onBackPressed() {
        navigateBack()
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Same plan-name rule as the subscribe report, with the membership flag added so premium taps
     * by subscribers and non-subscribers can be told apart.
     */
    private fun reportPremiumClick() {
        val planName = if (device.isSubscriptionActive) device.subscription?.showName
        else device.plans?.getOrNull(planIndexOfFirst)?.showName
        FbAnalyzeUtils.logEvent(
            "settings_premiumClick",
            bundleOf(
                "membership" to if (device.isSubscriptionActive) 1 else 0,
                "SN" to device.serialNumber,
                "plan_name" to planName,
                "device_name" to device.showName,
                "type" to "Settings-IPL Pro"
            )
        )
    }
}
