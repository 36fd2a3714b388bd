/*
 * Shows and edits a device's premium cleansing settings: a T-Sonic level and a duration for each
 * of four face areas, with a timed try-now preview and a save action. onViewCreated builds the
 * view model from the navigation arguments and stops early when it has no premium resource;
 * otherwise it reads the stored values and reveals the settings layout. Observers turn view-model
 * state into loading overlays, a disconnect message, the battery icon, the slider positions and
 * the try-now start or stop. Layout callbacks pass user changes back to the view model. The
 * try-now flow writes a device command first and starts or cancels a countdown only when that
 * command succeeds.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.settings

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.findDurationIndex
import com.dorrefen.common.model.common.findTSonicIndex
import com.dorrefen.common.model.common.getMinTsonicLevel
import com.dorrefen.common.model.common.getMinTsonicShowLevel
import com.dorrefen.common.model.luna4playsmart.PremiumSettingTargetResource
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Luna4playSmartSettingFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.LunaFamilySettingsData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import kotlinx.coroutines.launch

class Luna4playSmartSettingFragment : BaseViewBindingFragment<Luna4playSmartSettingFragmentBinding>() {
    private val args: Luna4playSmartSettingFragmentArgs by navArgs()
    private val device: Device by lazy { args.device }
    private val targetIndex: String by lazy { args.targetIndex }
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): Luna4playSmartSettingFragmentBinding {
        return Luna4playSmartSettingFragmentBinding.inflate(inflater, parent, false)
    }

    override var handleBackPressedEnable = true
    private lateinit var viewModel: Luna4playSmartSettingViewModel
    private lateinit var premium: PremiumSettingTargetResource

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is created and initialised before the premium check, so it exists even
        // when the screen returns early.
        viewModel = ViewModelProvider(this, viewModelFactory).get(Luna4playSmartSettingViewModel::class.java)
        viewModel.init(device, targetIndex)
        // Without premium settings there is nothing to show
        premium = viewModel.premium ?: return
        // The base setup is reached only when premium is non-null. When premium is missing, the
        // base class's onViewCreated is skipped entirely.
        super.onViewCreated(view, savedInstanceState)
        // The layout stays hidden until readSettingValue has finished suspending.
        lifecycleScope.launch {
            viewModel.readSettingValue()
            binding.premiumModeLayout.visibility = View.VISIBLE
        }
    }

    override fun initObserves() {
        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            if (it) {
                showFullScreenLoading()
            } else {
                hideFullScreenLoading()
            }
        }
        viewModel.devicesMonitorState.observe(viewLifecycleOwner) {
            if (!it.isReadyOrGettingReady()) {
                showMessage(
                    getString(R.string.error_device_disconnected),
                    getString(R.string.connection_losst)
                )
            }
        }
        viewModel.batteryLevelValue.observe(viewLifecycleOwner) {
            renderBatteryLevelView(it)
        }
        viewModel.viewState.observe(viewLifecycleOwner, ::setViewState)
        viewModel.isTryNowState.observe(viewLifecycleOwner) {
            // Each emission launches its own coroutine because writing the start or stop command
            // suspends.
            lifecycleScope.launch {
                if (it) startTryNow() else stopTryNow()
            }
        }
    }

    private fun renderBatteryLevelView(batteryLevel: BatteryLevel) {
        binding.toolbar.batteryView?.setBatteryLevel(batteryLevel)
        if (batteryLevel is BatteryLevel.Value) {
            // Only a concrete Value updates the shared static level. Other battery states leave
            // the last known value in place.
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

    private suspend fun startTryNow() {
        // The current T-Sonic level is read from the layout at the moment try-now starts. If the
        // command fails, the layout and timer are left untouched.
        val isSuccessCmd = viewModel.writeStartTryNowCmd(binding.premiumModeLayout.getTsonicLevel())
        if (isSuccessCmd) {
            binding.premiumModeLayout.startTryNow(true)
            startTryNowCountDownTimer(binding.premiumModeLayout.getDurationShowLevelNumber())
        }
    }

    private suspend fun stopTryNow() {
        val isSuccessCmd = viewModel.writeStopTryNowCmd()
        // The timer is cancelled only after a successful stop command. On failure, the countdown
        // keeps running.
        if (isSuccessCmd) {
            stopTryNowCountDownTimer()
            binding.premiumModeLayout.startTryNow(false)
        }

    }

    private var tryNowCountDownTimer: CountDownTimer? = null
    private fun startTryNowCountDownTimer(durationValue: Int) {
        // One extra second is added to the duration, and ticks come every second. For example, a
        // duration of 5 gives a 6000 ms timer, so the seconds counter starts near the full
        // duration and not one below it.
        tryNowCountDownTimer = object : CountDownTimer(1000L * durationValue + 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 5999 ms displays as 5 seconds.
                val currentSecond = millisUntilFinished.toInt() / 1000
                // resources needs an attached fragment. Ticks that arrive after detachment are
                // skipped instead of throwing.
                if (context != null)
                    binding.premiumModeLayout.setTryNowCounterValue(String.format(
                        resources.getString(R.string.number_seconds_android),
                        currentSecond,
                        resources.getString(R.string.seconds_unit_final)
                    ))
            }

            override fun onFinish() {
                // The end of the countdown goes through the view model instead of calling
                // stopTryNow directly, so the isTryNowState observer path also handles a natural
                // finish.
                viewModel.setTryNowState()

            }
        }
        tryNowCountDownTimer?.start()
    }

    private fun stopTryNowCountDownTimer() {
        tryNowCountDownTimer?.cancel()
        tryNowCountDownTimer = null
    }

    override fun initListeners() {
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }

        binding.premiumModeLayout.onTryNowClicked = {
            viewModel.setTryNowState()
        }

        binding.premiumModeLayout.onChangedTsonicLevel = { area, tsonicLevel ->
            viewModel.modifyTsonicLevel(area, tsonicLevel)
        }
        binding.premiumModeLayout.onChangedDurationLevel = { area, durationLevel ->
            viewModel.modifyDurationLevel(area, durationLevel)
        }
        binding.saveButton.onClickDebounced {
            save()
        }
    }

    private fun save() {
        // A running try-now is ended through the view model before the save coroutine is launched.
        if (viewModel.isTryNowRunning()) {
            viewModel.setTryNowState()
        }
        lifecycleScope.launch {
            if (viewModel.save()) {
                toast(getString(R.string.device_info_save_success_message))
            } else {
                toast(getString(R.string.device_setting_save_failed_message))
            }
        }
    }

    private fun setViewState(viewState: Luna4playSmartSettingViewState) {
        // The view state holds raw levels, and the layout expects list indexes. Each value is
        // converted through the premium cleansing-mode tables. The arguments go in area order
        // forehead, right cheek, jaw and left cheek, with the T-Sonic index before the duration
        // index for each area.
        binding.premiumModeLayout.setValue(
            premium.cleansing_mode.findTSonicIndex(viewState.foreheadTsonicLevel),
            premium.cleansing_mode.findDurationIndex(viewState.foreheadDurationLevel),
            premium.cleansing_mode.findTSonicIndex(viewState.rightCheekTsonicLevel),
            premium.cleansing_mode.findDurationIndex(viewState.rightCheekDurationLevel),
            premium.cleansing_mode.findTSonicIndex(viewState.jawTsonicLevel),
            premium.cleansing_mode.findDurationIndex(viewState.jawDurationLevel),
            premium.cleansing_mode.findTSonicIndex(viewState.leftCheekTsonicLevel),
            premium.cleansing_mode.findDurationIndex(viewState.leftCheekDurationLevel)
        )
    }

    override fun initViews() {
        val description = getTextByKey(premium.premium_setting_desc_key)
        // A null or blank localized description falls back to the bundled string resource before
        // HTML conversion.
        binding.description.text =
            (if (description.isNullOrBlank()) getString(R.string.luna4hair_setting_premium_desc) else description)
                .htmlFromSafe()

        binding.premiumModeLayout.apply {
            // Both lists may be null when the premium resource has no cleansing mode, because of
            // the safe calls.
            setList(
                premium.cleansing_mode?.tSonicLevel?.map {
                    LevelValue(it.level, it.show_level, it.value)
                },
                premium.cleansing_mode?.durationLevel?.map {
                    LevelValue(it.level, it.show_level, it.value)
                }
            )
            setMinIndex(0, 0)
            // When the minimum T-Sonic level is 0, its show level is treated as a text key and
            // resolved through getTextByKey. Otherwise the show level itself is displayed.
            setMinShowText(
                if (premium.cleansing_mode.getMinTsonicLevel() == 0) {
                    getTextByKey(premium.cleansing_mode.getMinTsonicShowLevel())
                } else {
                    premium.cleansing_mode.getMinTsonicShowLevel()
                }
            )
            faceImageResId = LunaFamilySettingsData.getCleansingPlaceholderImage(device)
            facePhaseImageResIdList = LunaFamilySettingsData.getCleansingImages(device)
        }
        // Default values are rendered first. Values read from the device arrive later through the
        // viewState observer.
        setViewState(viewModel.defaultViewState)
    }

    override fun onBackPressed() {
        // doClear runs before the coroutine, so it happens even if stopping try-now suspends. The
        // back stack is popped only after any running try-now stop has completed, whether or not
        // its command succeeded.
        viewModel.doClear()
        lifecycleScope.launch {
            if (viewModel.isTryNowRunning()) {
                stopTryNow()
            }
            popBackStack()
        }
    }

}
