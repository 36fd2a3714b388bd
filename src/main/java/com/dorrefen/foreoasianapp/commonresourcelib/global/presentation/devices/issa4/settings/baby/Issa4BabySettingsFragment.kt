/*
 * Fragment for one device setting: a motor section with a mode selector and an intensity control,
 * plus a duration seekbar, all built from the target resource the view model picks for the target
 * index. onViewCreated fixes the device, sets up the view model and resource, orders the sections,
 * then reads current values from the device. User edits go to view model setters, and the view
 * model's LiveData drives the screen back through the observers. Save, reset and the try-now
 * toggle each run through the view model, with its loading flag raised during the suspending
 * calls.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.settings.baby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.Technical
import com.dorrefen.common.model.common.findLevel
import com.dorrefen.common.model.common.findPatternOrFirst
import com.dorrefen.common.model.common.getMaxShowLevel
import com.dorrefen.common.model.common.getMinShowLevel
import com.dorrefen.common.model.common.isSegment
import com.dorrefen.common.model.common.isStepper
import com.dorrefen.common.model.issa4.Issa4BabySettingsTargetResource
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Issa4BabySettingsFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.technologies.TechnologiesDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import kotlinx.coroutines.launch

class Issa4BabySettingsFragment :
    BaseViewBindingFragment<Issa4BabySettingsFragmentBinding>() {
    private val args: Issa4BabySettingsFragmentArgs by navArgs()
    /**
     * Read lazily from the navigation arguments, so the value comes from args on first use and is
     * kept after that.
     */
    private val targetIndex by lazy { args.targetIndex }

    private lateinit var device: Device
    private lateinit var targetResource: Issa4BabySettingsTargetResource
    override var handleBackPressedEnable = true
    private lateinit var viewModel: Issa4BabySettingsViewModel
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): Issa4BabySettingsFragmentBinding {
        return Issa4BabySettingsFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The device is taken from the arguments only once, so a device already set on this
        // instance stays in place when the view is created again.
        if (!this::device.isInitialized) {
            device = args.device
        }
        viewModel = ViewModelProvider(this, viewModelFactory)[Issa4BabySettingsViewModel::class.java]
        // init must run first, because targetResource is read from the view model only after it
        // has been given the device and target index.
        viewModel.init(device, targetIndex)
        viewModel.targetResource?.let {
            targetResource = it
        } ?: return
        // Runs only after targetResource is set, since both sections read their sort values from
        // it.
        adjustViewOrder()

        super.onViewCreated(view, savedInstanceState)
        // The loading flag is raised before the suspending read of the device's current values and
        // cleared when it returns.
        lifecycleScope.launch {
            viewModel.loadingState = true
            viewModel.readCommandValue()
            viewModel.loadingState = false
        }
    }

    // Orders the configured sections by their sort value, highest first, with dividers between them
    private fun adjustViewOrder() {
        // A sort value that is missing or not a number becomes null, and sortedByDescending puts
        // nulls after all numbered sections.
        val tsonicSort =
            SortView(binding.tsonicLayout, motor = targetResource.motor, sort = targetResource.motor?.sort?.toIntOrNull())
        val durationSort =
            SortView(binding.durationSeekbar, duration = targetResource.duration, sort = targetResource.duration?.sort?.toIntOrNull())
        // There is one divider, added after the first section only; with sorts motor 2 and
        // duration 5 the order is duration, divider1, motor, and with a single section the divider
        // is appended after it.
        val dividers = listOf(
            binding.divider1,
        )
        val sortedViewList =
            listOf<SortView>(tsonicSort, durationSort)
                .filter { it.motor != null || it.duration != null }
                .sortedByDescending { it.sort }
        // The section views are taken out of the container and added back in sorted order.
        binding.settingLayout.removeAllViews()
        sortedViewList.forEachIndexed { index, sortView ->
            binding.settingLayout.addView(sortView.view)
            dividers.getOrNull(index)?.let {
                binding.settingLayout.addView(it)
            }
        }

    }

    override fun initViews() {
        // The title comes from the UI string for the function name key passed in the arguments,
        // shown in capitals.
        binding.toolbar.titleText.text=getUiStringText(args.functionNameKey)
        binding.toolbar.titleText.isAllCaps=true
        binding.reset.setLeftText(getString(R.string.reset_to_factory))
        binding.reset.setRightText(getString(R.string.reset_button))
        binding.description.text = getTextByKey(targetResource.setting_desc)
        targetResource.motor?.let { motor ->
            binding.tsonicTitleView.title = getTextByKey(motor.title_key)
            binding.tsonicTitleView.iconUrl = motor.icon
            binding.tsonicTitleView.isShowTryNow = motor.try_cmd != null
            binding.tsonicTitleView.iconTryUrl = motor.try_cmd?.try_icon
            // The mode selector is shown only when there are exactly two modes; a null mode list
            // hides it.
            binding.tsonicMode.isVisible = motor.mode?.size == 2
            // Each mode entry carries only its position and its name key; the position is what
            // later reaches setTsonicModeIndex.
            binding.tsonicMode.valueList = motor.mode?.mapIndexed { index, mode ->
                LevelValue(levelIndex = index, showLevelKey = mode.mode_name_key)
            }
        }

        targetResource.duration?.let { duration ->
            binding.durationSeekbar.title = getTextByKey(duration.title_key)
            binding.durationSeekbar.iconUrl = duration.icon
            binding.durationSeekbar.unit = getTextByKey(duration.unit_key)
            // Seekbar progress is an index into levels, so 4 levels give a range of 0 to 3, and
            // null levels give a range of 0 to 0.
            binding.durationSeekbar.min = 0
            binding.durationSeekbar.minShowText = duration.getMinShowLevel()
            binding.durationSeekbar.max = duration.levels?.lastIndex ?: 0
            binding.durationSeekbar.maxShowText = duration.getMaxShowLevel()
            // Each entry also carries the level's duration parameters as its command value; the
            // value listener hands that on, not the index.
            binding.durationSeekbar.valueList = duration.levels?.mapIndexed { index, level ->
                LevelValue(
                    level = level.level,
                    showLevel = level.show_level,
                    value = level.value,
                    levelIndex = index,
                    commandValue = level.durationParameters
                )
            }
        }

    }

    override fun initListeners() {
        // The toolbar back button uses the same onBackPressed path, so try-now is stopped before
        // leaving.
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }
        binding.saveButton.onClickDebounced {
            save()
        }
        binding.reset.onClickDebounced {
            showResetDialog()
        }
        binding.tsonicTitleView.navigateToTip = {
            navigateToTechnologiesfragment(targetResource.motor?.technical_desc)
        }

        // Only the view model flag is toggled here; the isTryNowState observer starts or stops the
        // device and updates the title view.
        binding.tsonicTitleView.onTryNowClicked = {
            viewModel.isTryNowRunning = !viewModel.isTryNowRunning
        }
        binding.tsonicSegment.onValueChanged = {
            it?.let {
                // A null selection is ignored, and a null level index falls back to 0.
                viewModel.setTsonicIndex(it.levelIndex ?: 0)
            }
        }
        binding.tsonicMinusPlus.onValueChanged = {
            viewModel.setTsonicIndex(it.levelIndex ?: 0)
        }
        // When the mode changes, the new index is stored and the intensity control is rebuilt for
        // that mode: a segment control, a stepper, or neither.
        binding.tsonicMode.onValueChanged = {
            it?.let {
                val tsonicModeIndex = it.levelIndex ?: 0
                viewModel.setTsonicModeIndex(tsonicModeIndex)
                val mode = targetResource.motor?.mode?.getOrNull(tsonicModeIndex)
                if (mode.isSegment()) {
                    binding.tsonicMinusPlus.isVisible = false
                    binding.tsonicSegment.isVisible = true

                    val pattern = mode.findPatternOrFirst()
                    // The segment entries take show_level as a text key (showLevelKey), while the
                    // stepper entries take it as showLevel.
                    binding.tsonicSegment.valueList = pattern?.levels?.mapIndexed { index, parameter ->
                        LevelValue(
                            level = parameter.level,
                            showLevelKey = parameter.show_level,
                            levelIndex = index,
                            commandValue = parameter.motorParameters
                        )
                    }
                    binding.tsonicSegment.name = getTextByKey(pattern?.levels_title_key)
                    // The stored intensity index is put back after the list is rebuilt, so the
                    // intensity choice carries over from one mode to the other.
                    binding.tsonicSegment.checkedIndex = viewModel.getTsonicIndex()
                } else if (mode.isStepper()) {
                    binding.tsonicSegment.isVisible = false
                    binding.tsonicMinusPlus.isVisible = true

                    val pattern = mode.findPatternOrFirst()
                    // The stepper gets an empty list when the pattern or its levels are null,
                    // while the segment list is set to null in that case.
                    binding.tsonicMinusPlus.valueList = pattern?.levels?.mapIndexed { index, parameter ->
                        LevelValue(
                            level = parameter.level,
                            showLevel = parameter.show_level,
                            levelIndex = index,
                            commandValue = parameter.motorParameters
                        )
                    } ?: emptyList()
                    binding.tsonicMinusPlus.index = viewModel.getTsonicIndex()
                } else {
                    binding.tsonicMinusPlus.isVisible = false
                    binding.tsonicSegment.isVisible = false
                }
            }
        }
        binding.durationSeekbar.onValueChanged = {
            viewModel.setDurationIndex(it?.commandValue)
        }
        binding.durationSeekbar.onProgressChanged = {
            binding.durationSeekbar.currentShowText = targetResource.duration.findLevel(it)?.show_level
        }
    }

    override fun initObserves() {
        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // The loading overlay starts 56dp below the top, converted to pixels; with no
                // context the offset is 0.
                showFullScreenLoadingBelowActionBar(context?.dip2px(56) ?: 0)
            } else {
                // The settings group is made visible once loading ends.
                binding.pagerGroup.isVisible = true
                hideFullScreenLoading()
            }
        }
        viewModel.batteryLevelValue.observe(viewLifecycleOwner) {
            renderBatteryLevelView(it)
        }
        viewModel.devicesMonitorState.observe(viewLifecycleOwner) {
            // A message is shown on any monitor state that is not ready or getting ready.
            if (!it.isReadyOrGettingReady()) {
                showMessage(getString(R.string.error_device_disconnected), getString(R.string.connection_losst))
            }
        }
        viewModel.viewState.observe(viewLifecycleOwner) {
            renderIndex(it)
        }
        viewModel.isTryNowState.observe(viewLifecycleOwner) {
            if (it) {
                startTryNow()
            } else {
                stopTryNow()
            }
        }
    }

    private fun save() {
        lifecycleScope.launch {
            viewModel.loadingState = true
            // Try-now is switched off before the settings are saved.
            if (viewModel.isTryNowRunning) {
                viewModel.isTryNowRunning = false
            }
            // The confirmation dialog appears only when save returns true; a false result shows
            // nothing and only clears the loading flag.
            if (viewModel.save()) {
                showOkDialog(
                    title = resources.getString(R.string.data_saved_device_info),
                    message = resources.getString(R.string.luna_setting_save_success_new, device.showName)
                ) {}
            }
            viewModel.loadingState = false
        }
    }

    // 關閉時一些動作
    fun doClear() {
        if (viewModel.isTryNowRunning) {
            viewModel.stopTryNow()
        }
    }

    private fun renderIndex(viewState: SettingsViewState) {
        // Both controls are set from the view state by index: the mode selector's checked position
        // and the seekbar's progress.
        binding.tsonicMode.checkedIndex = viewState.tsonicModeIndex
        binding.durationSeekbar.progress = viewState.durationIndex
    }


    private fun startTryNow() {
        // Uses the mode index from the current view state, or 0 if there is none, together with
        // the view model's stored intensity index.
        val tsonicModeIndex = viewModel.viewState.value?.tsonicModeIndex ?: 0
        viewModel.startTryNow(tsonicModeIndex, viewModel.getTsonicIndex(), true)
        binding.tsonicTitleView.isTryNowRunning = true
    }

    private fun stopTryNow() {
        viewModel.stopTryNow()
        binding.tsonicTitleView.isTryNowRunning = false
    }

    private fun navigateToTechnologiesfragment(technical: Technical? = null) {
        val bottomSheetDialog = TechnologiesDialog(targetIndex, device, technical)
        bottomSheetDialog.showDialog(childFragmentManager)
    }

    private fun renderBatteryLevelView(it: BatteryLevel) {
        binding.toolbar.batteryView?.setBatteryLevel(it)
        if (it is BatteryLevel.Value) {
            // Only a numeric battery value updates the shared battery level on
            // GlobalAllDevicesFragment; other battery states only update the toolbar view.
            GlobalAllDevicesFragment.BATTERY_LEVEL = it.batteryLevel
        }
    }

    private fun reset() {
        lifecycleScope.launch {
            viewModel.loadingState = true
            // The mode selection is cleared to -1 before the device is reset and its values are
            // read back into the view model.
            binding.tsonicMode.checkedIndex = -1
            viewModel.reset()
            viewModel.readCommandValue()
            viewModel.loadingState = false
        }
    }

    private fun showResetDialog() {
        val fragment = PopUpFragment.newInstance { dialog, tag ->
            dialog.dismissAllowingStateLoss()
            // Only the "confirm" tag, compared without regard to case, starts the reset; any other
            // button just closes the dialog.
            if ("confirm".equals(tag, ignoreCase = true)) {
                reset()
            }
        }
        fragment.title = getString(R.string.reset_button)
        fragment.line = true
        fragment.message = getString(R.string.reset_description)
        // Set to not cancelable, so the dialog closes only through one of its two buttons.
        fragment.isCancelable = false
        fragment.addButton1("confirm", getString(R.string.confirm))
        fragment.addButton3("cancel", getString(R.string.cancel_title))
        fragment.show(childFragmentManager, "PopUpFragment")
    }

    override fun onBackPressed() {
        // The view model is cleared first, then try-now is stopped if it is running, and only then
        // is the fragment popped.
        viewModel.doClear()
        doClear()
        popBackStack()
    }
}
