/*
 * Shows and edits the wake-up light settings of one UFO panel device: an on/off switch, light
 * intensity, duration, wake-up time and repeat days. The device and target index come from
 * navigation args, and a view model built in onViewCreated holds every edited value. Widget
 * callbacks write to the view model, and its viewState, battery, connection and event streams
 * drive re-rendering. Turning the light on is gated by subscription state. A one-time guide
 * overlay and a sliding reminder card are coordinated through a shared flag. Most user actions
 * also log an analytics event.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.wakeup

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.os.bundleOf
import androidx.core.transition.doOnEnd
import androidx.core.transition.doOnStart
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.kt_ext.observeEvent
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.findLevel
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.common.model.getPlanList
import com.dorrefen.common.model.getPlanType
import com.dorrefen.common.model.isTesting
import com.dorrefen.common.model.planIndexOfFirst
import com.dorrefen.common.model.ufopanel.UfoPanelWakeUpTargetResource
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.common.utils.fromHtmlSafe
import com.dorrefen.foreoapp.faqcare.domain.model.CommonViewEvent
import com.dorrefen.foreoapp.faqcare.presentation.dialog.PremiumDeviceSettingsPreviewDialogFragment
import com.dorrefen.foreoapp.faqcare.presentation.navhost.FaqCareNavHostActivity
import com.dorrefen.foreoapp.faqcare.utils.setPlanIcon
import com.dorrefen.foreoasianapp.appresourcelib.customview.guideview.Component
import com.dorrefen.foreoasianapp.appresourcelib.customview.guideview.Guide
import com.dorrefen.foreoasianapp.appresourcelib.customview.guideview.GuideBuilder
import com.dorrefen.foreoasianapp.appresourcelib.customview.wheelpicker.AppResource12hourTimePicker
import com.dorrefen.foreoasianapp.appresourcelib.customview.wheelpicker.entity.TimeEntity
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.network.PreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.appresourcelib.utils.toast
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.UfoPanelWakeUpFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.dialog.WakeUpRepeatDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.dialog.WakeUpWeek
import com.dorrefen.foreoasianapp.commonresourcelib.utils.TimeZoneUtils
import kotlinx.coroutines.launch

/**
 * Every settings field shown on screen is read from or written to viewModel. The fragment itself
 * keeps only device, targetResource, the 24-hour cache, the open picker, the guide overlay and the
 * deferred-reminder flag.
 */
class UfoPanelWakeUpFragment :
    BaseViewBindingFragment<UfoPanelWakeUpFragmentBinding>() {
    /**
     * Created in onViewCreated, so any callback that runs earlier would hit an uninitialized
     * lateinit.
     */
    private lateinit var viewModel: UfoPanelWakeUpViewModel
    private val args: UfoPanelWakeUpFragmentArgs by navArgs()
    /**
     * Recomputed on each read, so it follows the plan list after the userDeviceList observer
     * replaces device.plans. The result indexes both the plan icon lookups and the plans list in
     * reportSubscribeClick.
     */
    private val planIndexOfFirst get() = device.planIndexOfFirst("wakeup light")
    /**
     * Passed to the view model's init and forwarded unchanged to the choose-your-plan screen.
     */
    private val targetIndex: String by lazy { args.targetIndex }
    private lateinit var targetResource: UfoPanelWakeUpTargetResource
    /**
     * Assigned from the navigation args only once, so a recreated view keeps the same instance
     * along with any subscription fields copied onto it.
     */
    private lateinit var device: Device
    /**
     * Seven long day names, Monday first. Position i is paired with weekList[i] in the repeat
     * dialog.
     */
    private val weekStringList: List<String> by lazy {
        listOf(
            resources.getString(R.string.UFOLedPanel_wakeUp_every_monday),
            resources.getString(R.string.UFOLedPanel_wakeUp_every_tuesday),
            resources.getString(R.string.UFOLedPanel_wakeUp_every_wednesday),
            resources.getString(R.string.UFOLedPanel_wakeUp_every_thursday),
            resources.getString(R.string.UFOLedPanel_wakeUp_every_friday),
            resources.getString(R.string.UFOLedPanel_wakeUp_every_saturday),
            resources.getString(R.string.UFOLedPanel_wakeUp_every_sunday)
        )
    }
    /**
     * Short day names in the same Monday-first order, used to build the repeat summary for day
     * sets that match no named pattern.
     */
    private val weekShortStringList: List<String> by lazy {
        listOf(
            resources.getString(R.string.UFOLedPanel_wakeUp_short_monday),
            resources.getString(R.string.UFOLedPanel_wakeUp_short_tuesday),
            resources.getString(R.string.UFOLedPanel_wakeUp_short_wednesday),
            resources.getString(R.string.UFOLedPanel_wakeUp_short_thursday),
            resources.getString(R.string.UFOLedPanel_wakeUp_short_friday),
            resources.getString(R.string.UFOLedPanel_wakeUp_short_saturday),
            resources.getString(R.string.UFOLedPanel_wakeUp_short_sunday)
        )
    }
    override var handleBackPressedEnable = true
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): UfoPanelWakeUpFragmentBinding {
        return UfoPanelWakeUpFragmentBinding.inflate(inflater, parent, false)
    }

    /**
     * Kept so onResume can close an open picker whose wheel mode no longer matches the clock
     * format.
     */
    private var timePicker: AppResource12hourTimePicker? = null
    private fun is24HourFormat() = viewModel.is24HourFormat
    private val appTheme get() = themeStyle
    private fun getPlanList() = device.getPlanList("wakeup light")
    /**
     * Holds the last 24-hour setting seen, so onResume can tell when the system format changed
     * while the screen was paused.
     */
    private var is24HourOfCache = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeded from the system setting. onResume later compares this value against the view
        // model's flag.
        is24HourOfCache = DateFormat.is24HourFormat(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only set on the first view creation, so a rebuilt view does not reset subscription data
        // copied in by the observer.
        if (!this::device.isInitialized) {
            device = args.device
        }
        // init must run before targetResource is read, because the resource comes from the view
        // model after init.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(UfoPanelWakeUpViewModel::class.java)
                .apply {
                    init(context, device, targetIndex)
                }
        // When the view model has no target resource, the method returns here, before
        // super.onViewCreated and before any device read.
        targetResource = viewModel.targetResource ?: return
        super.onViewCreated(view, savedInstanceState)
        // Requests the current settings from the device. The values arrive later through viewState
        // and are drawn by renderViewState.
        viewModel.readDeviceValue()
    }

    override fun onResume() {
        super.onResume()
        val is24HourFormat = is24HourFormat()
        // When the format changed, the time label is rebuilt. An open picker is closed because its
        // wheel mode was fixed when it was created.
        if (is24HourOfCache != is24HourFormat) {
            is24HourOfCache = is24HourFormat
            renderWakeUpTime()
            timePicker?.dismissDialog()
        }
    }

    /**
     * Non-null only while the guide overlay is showing. The visibility listener clears it on
     * dismiss.
     */
    var wakeUpGuide: Guide? = null
    override fun onDestroyView() {
        // Removes the overlay when the view is torn down, so it does not outlive the binding it
        // points at.
        wakeUpGuide?.dismiss()
        super.onDestroyView()
    }

    /**
     * Static texts come from targetResource keys. The title is made empty rather than null when
     * its key has no text.
     */
    override fun initViews() = binding.run {
        reminderMessageView.text =
            resources.getString(R.string.UFOLedPanel_wakeup_friendly_reminder_content).fromHtmlSafe()
        // The toolbar title is looked up from the function key passed in the navigation args and
        // shown in capitals.
        toolbar.titleText.run {
            text = getTextByKey(args.functionNameKey)
            isAllCaps = true
        }
        description.text = getTextByKey(targetResource.wakeUp_light_desc_key)
        wakeUpTitle.title = getTextByKey(targetResource.title_key).orEmpty()
        renderPlanIconView()
        wakeUpLayout.setTargetResource(targetResource)
    }

    /**
     * The icon URL and plan type are looked up at planIndexOfFirst, the first plan matching the
     * wakeup light type.
     */
    private fun renderPlanIconView() = binding.wakeUpTitle.iconView.let { iconView ->
        // 只有 available 為 2，且已訂閱、測試中或支援訂閱時才顯示 PLAN 圖示
        val planIconVisible =
            targetResource.wakeUp_light_title_available.let { it != null && it == 2 }
                .let {
                    device.isSubscriptionActive.let { activeSubscription ->
                        it && (activeSubscription || device.isTesting() || device.isSupportSubscription())
                    }
                }
        // A hidden icon keeps its old image, because setPlanIcon is called only on the visible
        // path.
        iconView.isVisible = planIconVisible
        if (planIconVisible) {
            iconView.setPlanIcon(
                device.getPlanIconUrl(planIndexOfFirst),
                device.getPlanType(planIndexOfFirst)
            )
        }
    }

    /**
     * Set by renderViewState when the reminder must wait for the guide. The guide listener reads
     * it and resets it after dismissal.
     */
    var displayReminderViewAfterDismissGuideView = false
    /**
     * Schedules the reminder card to slide in after 300 ms and returns the Runnable it posted.
     */
    fun displayReminderCardView(): Runnable {
        return Runnable {
            // The card's top constraint is removed and its bottom is tied to the parent bottom
            // with a 20 dp margin, which moves it into view.
            ConstraintSet().apply {
                clone(binding.wakeUpContainer)
                clear(R.id.reminderCardView, TOP)
                connect(
                    R.id.reminderCardView,
                    BOTTOM,
                    PARENT_ID,
                    BOTTOM,
                    this@UfoPanelWakeUpFragment.dip2px(20)
                )
            }.apply {
                (binding.wakeUpContainer as ViewGroup).run {
                    // Must start before applyTo, so the constraint change animates over 500 ms
                    // instead of jumping.
                    TransitionManager.beginDelayedTransition(
                        this,
                        AutoTransition().apply {
                            // The dismiss view is shown when the slide-in starts, so the card can
                            // be closed as soon as it moves.
                            duration = 500
                            doOnStart { binding.reminderDismissView.isVisible = true }
                        }
                    )
                }
                applyTo(binding.wakeUpContainer)
            }
        }.also {
            // The 300 ms delay runs on the container's message queue, so the runnable executes on
            // the UI thread.
            binding.wakeUpContainer.postDelayed(it, 300)
        }
    }

    /**
     * Reverse of displayReminderCardView. It is posted without delay and moves the card out of
     * view below the container.
     */
    private fun dismissReminderCardView() = binding.wakeUpContainer.post {
        // The card's top is tied to the parent's bottom with a zero margin, so the card sits just
        // past the visible area.
        ConstraintSet().apply {
            clone(binding.wakeUpContainer)
            clear(R.id.reminderCardView, BOTTOM)
            connect(
                R.id.reminderCardView,
                TOP,
                PARENT_ID,
                BOTTOM,
                0
            )
        }.apply {
            (binding.wakeUpContainer as ViewGroup).run {
                // The dismiss view is hidden only when the 500 ms transition ends, so it stays
                // tappable while the card slides out.
                TransitionManager.beginDelayedTransition(
                    this,
                    AutoTransition().apply {
                        duration = 500
                        doOnEnd { binding.reminderDismissView.isVisible = false }
                    }
                )
            }
            applyTo(binding.wakeUpContainer)
        }
    }

    /**
     * Returns true when the guide will be shown and false when it has already been read. The
     * caller uses this result to decide whether the reminder card waits.
     */
    private fun showWakeUpGuideView(targetView: View): Boolean {
        val wakeUpHasReadGuide = PreferencesUtil.getBoolean("ufopanel_wakeup_light_guide", false)
        // The "read" flag is written only by WakeUpGuideVisibilityListener.onDismiss, so the guide
        // keeps returning until it is dismissed once.
        if (wakeUpHasReadGuide) return false
        val context = targetView.context
        // The guide is built in a post so the target switch has been laid out before it is
        // highlighted. The method returns true before this runs.
        targetView.post {
            val builder = GuideBuilder()
                .setTargetView(targetView)
                .setAlpha(128)
                .setOutsideTouchable(true)
            wakeUpGuide =
                builder
                    .setHighTargetCorner(dip2px(6))
                    .setHighTargetPadding(dip2px(9))
                    .setOnVisibilityChangedListener(
                        WakeUpGuideVisibilityListener(
                            targetView,
                            this@UfoPanelWakeUpFragment
                        )
                    )
                    .addComponent(WakeUpGuideComponent(context, this@UfoPanelWakeUpFragment))
                    .createGuide()
            // Shown with a half-opaque backdrop (alpha 128 of 255) and outside touches enabled,
            // with rounded highlight corners and padding in dp.
            wakeUpGuide?.show(activity)
        }
        return true
    }

    override fun initListeners() = binding.run {
        toolbar.setClickListenersLeft { onBackPressed() }
        reminderDismissView.setSafeOnClickListener {
            dismissReminderCardView()
        }
        // The switch state enables or disables the settings block, is copied to the view model,
        // and shows or hides the start-time prompt.
        wakeUpTitle.onCheckedChanged = { isChecked ->
            wakeUpLayout.setDisable(!isChecked)
            viewModel.isChecked = isChecked
            wakeUpLayout.wakeupPrompt.isVisible = isChecked
        }
        // Receives the switch state before the toggle. A false value means the user is turning the
        // light on, which is why the on and off events look reversed. Returning true blocks the
        // toggle.
        wakeUpTitle.onIntercept = { isChecked ->
            if (!isChecked) {
                reportWakeUpLightTurnOn()
            } else {
                reportWakeUpLightTurnOff()
            }
            // TurnOn 時需要檢查付費功能，未訂閱則攔截
            var intercept = false
            if (!isChecked) {
                // Turning on without an active subscription is blocked and leads to the
                // subscription flow. With a subscription, the toggle goes through.
                val subscriptionActive = viewModel.isSubscriptionActive
                intercept = !subscriptionActive
                if (!subscriptionActive) {
                    showSubscribePreviewDialog()
                } else if (!PreferencesUtil.getBoolean("ufopanel_wakeup_light_tips", false)) {
                    // While the tips preference is unset, a charging notice is shown and its
                    // button does nothing extra. Turning off never shows dialogs and is never
                    // blocked.
                    showOkDialog(
                        resources.getString(R.string.UFOLedPanel_wakeUp_light_charge_popup_title),
                        resources.getString(R.string.UFOLedPanel_wakeUp_light_charge_popup_content),
                        resources.getString(R.string.UFOLedPanel_wakeUp_light_charge_popup_button),
                        appTheme
                    ) { }
                }
            }
            intercept
        }
        // The label follows the drag: the progress is matched to a duration level and that level's
        // show_level text is shown. It stays null if no level matches.
        wakeUpLayout.durationSeekbar.onProgressChanged = {
            wakeUpLayout.durationSeekbar.currentShowText =
                targetResource.wakeUp_light?.duration?.findLevel(
                    it
                )?.show_level
        }
        // A null value or a missing level index is ignored. Otherwise the index is stored, then
        // the start-time prompt is rebuilt from the view model and the change is logged.
        wakeUpLayout.durationSeekbar.onValueChanged = setOnValueChanged@{
            it ?: return@setOnValueChanged
            it.levelIndex?.let { index ->
                viewModel.durationIndex = index
                wakeUpLayout.wakeupPrompt.text =
                    resources.getString(
                        R.string.UFOLedPanel_wakeUp_light_time_start,
                        viewModel.wakeUpStartTime
                    )
                reportWakeUpLightDuration()
            }
        }
        // Only a non-null level index is stored. Logging is done by the click listener below, so
        // dragging alone does not log.
        wakeUpLayout.lightIntensity.segment.onValueChanged = setOnValueChanged@{
            it ?: return@setOnValueChanged
            it.levelIndex?.let { index ->
                viewModel.lightIntensityIndex = index
            }
        }
        wakeUpLayout.lightIntensity.segment.setOnClickListener {
            reportWakeUpLightIntensity()
        }
        // Starts a trial of the selected intensity on the device. isTryNowState later reports back
        // whether the trial is still running.
        wakeUpLayout.lightIntensity.onTryNowClicked = { viewModel.tryNowLightIntensity() }
        wakeUpLayout.repeat.setSafeOnClickListener { showWakeUpRepeatDialog() }
        // The returned picker is kept in timePicker for onResume.
        wakeUpLayout.wakeUpTime.setSafeOnClickListener { timePicker = showWakeUpTimeDialog() }
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * added again on recreation.
     */
    override fun initObserves() = viewModel.run {
        batteryLevelValue.observe(viewLifecycleOwner) { batteryLevel ->
            renderBatteryLevelView(batteryLevel)
        }
        // Any state other than ready or getting ready shows the disconnected message. Nothing here
        // stops further edits.
        devicesMonitorState.observe(viewLifecycleOwner) {
            if (!it.isReadyOrGettingReady()) {
                showMessage(getString(R.string.error_device_disconnected), getString(R.string.connection_losst))
            }
        }
        viewEvents.observeEvent(viewLifecycleOwner) {
            when (it) {
                is CommonViewEvent.ShowToast -> {
                    toast(it.message)
                }
                is CommonViewEvent.ShowLoadingDialog -> showFullScreenLoading()
                is CommonViewEvent.DismissLoadingDialog -> hideFullScreenLoading()
                else -> {}
            }
        }
        // Finds this device in the shared list by serial number and copies its subscription fields
        // across. This refreshes planIndexOfFirst and the plan icon. Devices not in the list are
        // ignored.
        CommonLibConfig.userDeviceList.observe(viewLifecycleOwner) { devices ->
            val currentDevice = this@UfoPanelWakeUpFragment.device
            devices?.find { it.serialNumber == currentDevice.serialNumber }?.let { userDevice ->
                currentDevice.isSubscription = userDevice.isSubscription
                currentDevice.subscription = userDevice.subscription
                currentDevice.plans = userDevice.plans
                renderPlanIconView()
            }
        }
        // Each emission redraws the whole screen from the view model's fields, and each redraw
        // logs an enter event.
        viewState.observe(viewLifecycleOwner) { renderViewState() }
        // Keeps the try-now control in step with whether the intensity trial is running on the
        // device.
        isTryNowState.observe(viewLifecycleOwner) { binding.wakeUpLayout.lightIntensity.isTryNowRunning = it.isLightIntensityRunning }
    }

    /**
     * The scroll view is made visible here, so the form appears only after the first state
     * arrives.
     */
    private fun renderViewState() = binding.run {
        scrollView.isVisible = true
        wakeUpTitle.isChecked = viewModel.isChecked
        wakeUpLayout.lightIntensity.segment.checkedIndex = viewModel.lightIntensityIndex
        wakeUpLayout.durationSeekbar.progress = viewModel.durationIndex
        wakeUpLayout.repeat.setValue(getWeekNames(viewModel.weekList))
        renderWakeUpTime()
        // The guide and the reminder card never show at once. If the guide appears, the card is
        // deferred through the flag; otherwise it slides in straight away when showReminder is
        // set.
        if (showWakeUpGuideView(wakeUpTitle.switchView)) {
            if (viewModel.showReminder) {
                displayReminderViewAfterDismissGuideView = true
            }
        } else {
            if (viewModel.showReminder) {
                displayReminderCardView()
            }
        }
        // Logged on every viewState emission, not only on first entry.
        reportWakeUpLightEnter()
    }

    /**
     * Sets both the time label and the start prompt from the view model. It is called whenever
     * time, duration or the clock format changes.
     */
    private fun renderWakeUpTime() = binding.run {
        wakeUpLayout.wakeUpTime.value = viewModel.wakeUpTime
        wakeUpLayout.wakeupPrompt.text =
            resources.getString(
                R.string.UFOLedPanel_wakeUp_light_time_start,
                viewModel.wakeUpStartTime
            )
    }

    /**
     * Checks are made in order on a Monday-first list of flags. For example, [T,T,T,T,T,F,F] gives
     * the weekdays text and [T,F,T,F,F,F,F] gives the short Monday and Wednesday names joined by a
     * comma.
     */
    private fun getWeekNames(weekList: List<Boolean>): String {
        return when {
            weekList.all { it } -> resources.getString(R.string.UFOLedPanel_wakeUp_everyday)
            weekList.none { it } -> resources.getString(R.string.UFOLedPanel_wakeUp_never)
            // The first five entries are Monday to Friday and the last two are Saturday and
            // Sunday, matching the order of weekStringList.
            weekList.take(5).all { it } && weekList.takeLast(2)
                .none { it } -> resources.getString(R.string.UFOLedPanel_wakeUp_weekdays)
            weekList.take(5).none { it } && weekList.takeLast(2)
                .all { it } -> resources.getString(R.string.UFOLedPanel_wakeUp_weekends)
            else -> {
                // Indexes beyond the seven short names give null and are dropped, so a longer list
                // cannot break the join.
                weekList.mapIndexed { index, b ->
                    if (b) weekShortStringList.getOrNull(index)
                    else null
                }.filterNotNull().joinToString(",")
            }
        }
    }

    // 回傳已勾選的星期，從 1 開始計數
    private fun getCheckedWeekIndexList(weekList: List<Boolean>) = weekList.mapIndexed { index, b ->
        if (b) index + 1 else null
    }.filterNotNull()

    /**
     * The toolbar battery view may be absent, in which case only the shared value is updated.
     */
    private fun renderBatteryLevelView(batteryLevel: BatteryLevel) = binding.run {
        toolbar.batteryView?.setBatteryLevel(batteryLevel, appTheme)
        if (batteryLevel is BatteryLevel.Value) {
            // Only a numeric level updates the shared static value on GlobalAllDevicesFragment.
            // Other BatteryLevel states leave it unchanged.
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

    /**
     * Opens the picker at the current hour and minute with seconds at zero. The callback hour is
     * 24-hour or 12-hour depending on the current format.
     */
    private fun showWakeUpTimeDialog() =
        AppResource12hourTimePicker
            .newInstance(
                TimeEntity.target(
                    viewModel.wakeUpHour,
                    viewModel.wakeUpMinute,
                    0
                ),
                appTheme
            ) { hour, minute, second, am ->
                viewModel.wakeUpHour =
                    if (is24HourFormat()) hour else TimeZoneUtils.hourTo24Hour(hour, am)
                viewModel.wakeUpMinute = minute
                // In 24-hour mode the AM flag comes from the hour, so 7 gives true and 19 gives
                // false. In 12-hour mode the picker's am flag is used as given.
                viewModel.isAnteMeridiem = if (is24HourFormat()) hour < 12 || hour == 24 else am
                renderWakeUpTime()
                reportWakeUpLightTime()
                // Saving runs after the label and the analytics event, so both use the new time.
                viewModel.launchSaveDuration()
            }.also {
                it.title = this@UfoPanelWakeUpFragment.resources.getString(R.string.UFOLedPanel_wakeUp_light_time)
                // The wheel mode is chosen once, when the wheel is built. That is why onResume
                // closes the picker when the format changes.
                it.onInitWheelLayout = { wheelLayout ->
                    wheelLayout.setResetWhenLinkage(false)
                    wheelLayout.setTimeStep(1, 5, 1)
                    if (is24HourFormat()) {
                        // 24 小時制
                        wheelLayout.setTimeMode(0)
                    } else {
                        // 12 小時制
                        wheelLayout.setTimeMode(2)
                    }
                }
                it.showDialog(activity?.supportFragmentManager)
            }

    /**
     * Pairs each long day name with the matching view model flag. A missing flag counts as
     * unchecked, so the dialog always lists seven days.
     */
    private fun showWakeUpRepeatDialog() {
        fun initializeWeekList() = viewModel.weekList.let { weekList ->
            weekStringList.mapIndexed { index, name ->
                WakeUpWeek(name, weekList.getOrNull(index) ?: false)
            }
        }
        // On confirm, the returned list replaces weekList, the repeat label is rebuilt, and the
        // new days are logged.
        WakeUpRepeatDialogFragment
            .newInstance(initializeWeekList().toMutableList())
            .let { fragment ->
                fragment.onConfirmListener = {
                    viewModel.weekList = it
                    binding.wakeUpLayout.repeat.setValue(getWeekNames(it))
                    reportWakeUpLightRepeat()
                }
                fragment.showDialog(childFragmentManager)
            }
    }

    /**
     * When a wakeup light plan with isWakeupLight equal to 1 and a non-null wakeupLight exists, a
     * preview dialog is shown and its action goes on to the plan screen.
     */
    private fun showSubscribePreviewDialog() = getPlanList()?.takeIf {
        it.any { planResource -> planResource.isWakeupLight == 1 && planResource.wakeupLight != null }
    }?.let {
        PremiumDeviceSettingsPreviewDialogFragment
            .newInstance(
                resources.getString(R.string.subscription_wakeUp_light_popup_title),
                3,
                device,
                "",
                "wakeup light",
                appTheme
            ) {
                reportSubscribeClick()
                navigateToChooseYourPlan()
            }.showDialog(childFragmentManager)
    } ?: run {
        // When there is no plan list or no matching plan, the subscription click is logged and the
        // plan screen opens directly.
        reportSubscribeClick()
        navigateToChooseYourPlan()
    }

    /**
     * Any running intensity trial is stopped inside the coroutine before popping, so the stop
     * finishes before the screen is left.
     */
    override fun onBackPressed() {
        lifecycleScope.launch {
            if (viewModel.isLightIntensityRunning) {
                viewModel.stopLightIntensity()
            }
            popBackStack()
        }
    }

    /**
     * Opens the choose-your-plan destination in FaqCareNavHostActivity, passing the device, the
     * target index and source tags for the wakeup light.
     */
    private fun navigateToChooseYourPlan() {
        FaqCareNavHostActivity.start(
            requireActivity(),
            com.dorrefen.foreoapp.faqcare.R.id.jump_to_faqcare_chooseYourPlan,
            bundleOf(
                "device" to device,
                "source" to "wake up light",
                "targetIndex" to targetIndex,
                "entranceSource" to "wakeup light"
            )
        )
    }

    /**
     * Logs the full current settings. Time and duration are read from the rendered widgets, so
     * this must run after renderWakeUpTime and the seekbar update.
     */
    private fun reportWakeUpLightEnter() {
        val checkedWeekIndexList = getCheckedWeekIndexList(viewModel.weekList)
        // The repeat value lists 1-based day numbers with Monday as 1, so [F,T,F,F,F,F,T] gives
        // "2,7". No checked days gives "never".
        FbAnalyzeUtils.logEvent(
            "wakeUpLight_enter",
            bundleOf(
                "status" to viewModel.isChecked.let { if (it) "on" else "off" },
                // 時段
                "wake_up_time" to binding.wakeUpLayout.wakeUpTime.value,
                // 重複
                "repeat" to
                    (checkedWeekIndexList.takeUnless { it.isEmpty() }?.joinToString(",") ?: "never"),
                // 強度
                "intensity" to when (viewModel.lightIntensityIndex) {
                    // Intensity indexes 0 to 2 map to named levels. Any other index is sent as
                    // null.
                    0 -> "Low"
                    1 -> "Medium"
                    2 -> "High"
                    else -> null
                },
                "duration" to binding.wakeUpLayout.durationSeekbar.currentShowText,
                "device_name" to device.showName
            )
        )
    }

    /**
     * Records whether the subscription was active when the user tried to turn the light on, as 1
     * or 0.
     */
    private fun reportWakeUpLightTurnOn() {
        FbAnalyzeUtils.logEvent(
            "wakeUpLight_turnOn",
            bundleOf(
                "device_name" to device.showName,
                "membership" to (if (viewModel.isSubscriptionActive) 1 else 0)
            )
        )
    }

    /**
     * Only the device name is sent when the light is turned off.
     */
    private fun reportWakeUpLightTurnOff() {
        FbAnalyzeUtils.logEvent(
            "wakeUpLight_turnOff",
            bundleOf(
                "device_name" to device.showName
            )
        )
    }

    /**
     * Reads the label rather than the view model, so it must follow renderWakeUpTime in the picker
     * callback.
     */
    private fun reportWakeUpLightTime() {
        FbAnalyzeUtils.logEvent(
            "wakeUpLight_time",
            bundleOf(
                "wake_up_time" to binding.wakeUpLayout.wakeUpTime.value,
                "device_name" to device.showName
            )
        )
    }

    /**
     * Called after weekList is replaced, so it logs the newly confirmed days.
     */
    private fun reportWakeUpLightRepeat() {
        val checkedWeekIndexList = getCheckedWeekIndexList(viewModel.weekList)
        FbAnalyzeUtils.logEvent(
            "wakeUpLight_repeat",
            bundleOf(
                "repeat" to
                    (checkedWeekIndexList.takeUnless { it.isEmpty() }?.joinToString(",")
                        ?: "never"),
                "device_name" to device.showName
            )
        )
    }

    /**
     * Reads the intensity index already stored by the segment's value listener.
     */
    private fun reportWakeUpLightIntensity() {
        FbAnalyzeUtils.logEvent(
            "wakeUpLight_intensity",
            bundleOf(
                "intensity" to when (viewModel.lightIntensityIndex) {
                    0 -> "Low"
                    1 -> "Medium"
                    2 -> "High"
                    else -> null
                },
                "device_name" to device.showName
            )
        )
    }

    /**
     * Sends the seekbar's current label text, which onProgressChanged has already set.
     */
    private fun reportWakeUpLightDuration() {
        FbAnalyzeUtils.logEvent(
            "wakeUpLight_duration",
            bundleOf(
                "duration" to binding.wakeUpLayout.durationSeekbar.currentShowText,
                "device_name" to device.showName
            )
        )
    }

    /**
     * Logged from both subscription paths, whether the preview dialog is shown or the plan screen
     * opens directly.
     */
    private fun reportSubscribeClick() {
        FbAnalyzeUtils.logEvent(
            "settings_smartControl_subscribeClick",
            bundleOf(
                "SN" to device.serialNumber,
                "plan_name" to device.let {
                    // An active subscription reports its own name. Otherwise the name comes from
                    // the plan at planIndexOfFirst, and getOrNull gives null when that index is
                    // out of range.
                    if (it.isSubscriptionActive) {
                        it.subscription?.showName
                    } else {
                        (it.plans ?: listOf()).getOrNull(planIndexOfFirst)?.showName
                    }
                },
                "device_name" to device.showName,
                "type" to "wake up light"
            )
        )
    }
}

// 引導關閉後，如需要再顯示提醒卡片
private class WakeUpGuideVisibilityListener(
    private val targetView: View,
    private val fragment: UfoPanelWakeUpFragment
) : GuideBuilder.OnVisibilityChangedListener {
    /**
     * Nothing needs to happen when the guide appears.
     */
    override fun onShown() = Unit

    /**
     * Clears the fragment's guide reference and marks the guide as read, so it is not shown again.
     */
    override fun onDismiss() {
        fragment.wakeUpGuide = null
        PreferencesUtil.saveValue("ufopanel_wakeup_light_guide", true)
        // Posted so the reminder animation starts after the guide has finished closing. The flag
        // is reset before display, so the card runs once per deferral.
        targetView.post {
            if (fragment.displayReminderViewAfterDismissGuideView) {
                fragment.displayReminderViewAfterDismissGuideView = false
                fragment.displayReminderCardView()
            }
        }
    }
}

// 引導提示的內容視圖，點擊後關閉引導
private class WakeUpGuideComponent(
    private val context: Context,
    private val fragment: UfoPanelWakeUpFragment
) : Component {
    /**
     * Inflates the guide content with no parent. Tapping it dismisses the guide through the
     * fragment's reference, which in turn triggers the visibility listener.
     */
    override fun getView(inflater: LayoutInflater): View =
        View.inflate(context, R.layout.ufo_panel_wake_up_guide_view, null).apply {
            setOnClickListener { fragment.wakeUpGuide?.dismiss() }
        }

    /**
     * Places the content under the highlighted switch, aligned to its end, with no extra offset.
     */
    override fun getAnchor() = Component.ANCHOR_BOTTOM

    override fun getFitPosition() = Component.FIT_END

    override fun getXOffset() = 0

    override fun getYOffset() = 0
}
