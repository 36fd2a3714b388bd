/*
 * Runs a cleaning session screen for a connected device. It loads the chosen target's cleansing
 * settings through the view model, shows per-phase times and levels, and drives countdowns while
 * start and stop commands are written to the device. Clicks mostly change view-model state, and
 * the observers in initObserves react by writing commands, starting or cancelling timers, and
 * switching between the normal layout and a front-camera mirror. Three Interval timers share one
 * cancel path, and the sensitive and whitening countdowns end by clicking the deep-cleaning
 * button, which toggles the main run.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.startcleaning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.common.CleansingMode
import com.dorrefen.common.model.common.findDurationShowLevel
import com.dorrefen.common.model.common.findTSonicShowLevel
import com.dorrefen.common.model.luna4playsmart.Luna4PlaySmartCleansingTargetResource
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Issa4StartCleaningFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.utils.getColorStateListOrNull
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.utils.getSingleColor
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.PagerMode
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestMultiplePermissionsLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.Interval
import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.front
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class Issa4StartCleaningFragment :
    BaseViewBindingFragment<Issa4StartCleaningFragmentBinding>() {

    private val args by navArgs<Issa4StartCleaningFragmentArgs>()

    /**
     * Lazy, so the navigation arguments are read only on first use rather than at construction.
     */
    private val device by lazy { args.device }

    private lateinit var viewModel: Issa4StartCleaningViewModel

    /**
     * May stay null when the view model has no target resource; only its cleansing_mode is used,
     * to fill cleansingMode.
     */
    private var targetResource: Luna4PlaySmartCleansingTargetResource? = null
    /**
     * Always assigned in onViewCreated, falling back to a CleansingMode built from nine nulls, so
     * renderViewState never reads an uninitialised field.
     */
    private lateinit var cleansingMode: CleansingMode

    /**
     * Each mode keeps its own handle; every start replaces the stored handle, and
     * cancelCountDownTimer cancels all three.
     */
    private var countDownTimer: Interval? = null
    private var sensitiveCountDownTimer: Interval? = null
    private var whiteningCountDownTimer: Interval? = null
    private var camera: Fotoapparat? = null

    /**
     * Built as a field, so the launcher exists from construction and the mirror observer can await
     * its permission result later.
     */
    private val requestPermissionLauncher = RequestMultiplePermissionsLauncher(this)
    private val permissions = listOf(android.Manifest.permission.CAMERA)

    /**
     * On a back press the layout is not switched back to the normal view, because the screen is
     * about to be popped.
     */
    private fun closeCamera(isOnBackPressed: Boolean) {
        camera?.stop()
        if (!isOnBackPressed)
            renderNormalView()
    }

    private fun openCamera() {
        // Any exception from building or starting the camera is swallowed here; in that case
        // renderMirrorView is skipped and the normal layout stays. Any earlier instance is stopped
        // before a new one replaces it.
        kotlin.runCatching {
            camera?.stop()
            camera = Fotoapparat.with(requireContext())
                .into(binding.cameraView)
                .lensPosition(front())
                .build()
            camera?.start()
            renderMirrorView()
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): Issa4StartCleaningFragmentBinding {
        return Issa4StartCleaningFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is assigned before super.onViewCreated; it is lateinit, so any hook
        // reading it earlier would throw, and initViews reads its defaultViewState.
        viewModel = ViewModelProvider(this, viewModelFactory)[Issa4StartCleaningViewModel::class.java]
        viewModel.init(device, args.targetIndex)
        targetResource = viewModel.targetResource
        // A missing target or a missing cleansing_mode both lead to the all-null CleansingMode.
        cleansingMode = targetResource?.cleansing_mode ?: CleansingMode(null, null, null, null, null, null, null, null, null)
        super.onViewCreated(view, savedInstanceState)
        // The cleaning layout becomes visible only after readCleansingValue has returned.
        lifecycleScope.launch {
            viewModel.readCleansingValue()
            binding.cleaningLayout.visibility = VISIBLE
        }
    }

    /**
     * Cancels all three timers so none keeps ticking against the destroyed binding, then drops the
     * camera so later safe calls skip it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelCountDownTimer()
        camera?.stop()
        camera = null
    }

    /**
     * Order matters: state clearing and camera stop happen at once, then the coroutine writes the
     * stop command if a run is active and pops the screen only after that write returns.
     */
    override fun onBackPressed() {
        viewModel.doClear()
        closeCamera(true)
        lifecycleScope.launch {
            if (viewModel.isRunning()) {
                runStop()
            }
            popBackStack()
        }
    }

    override fun initListeners() {
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }
        binding.mirrorButton.setSafeOnClickListener {
            viewModel.setMirrorState()
        }
        // Only sets run state; the isRunState observer performs the actual start.
        binding.startButton.setSafeOnClickListener {
            viewModel.setRunState(true)
        }
        // Ignored while already selected. The other two buttons stay disabled until the layout has
        // applied its values and the 30-second countdown begins. If whitening was active, the mode
        // layout is already shown and only its values change; otherwise the layout is shown first
        // and the values are set in its callback.
        binding.sensitiveStart.onClickDebounced {
            if (binding.sensitiveStart.isSelected) {
                return@onClickDebounced
            }
            binding.sensitiveStart.isSelected = true
            binding.deepStart.isEnabled = false
            binding.whiteningStart.isEnabled = false
            binding.cleaningLayout.pagerMode = PagerMode.SensitiveCare
            cancelCountDownTimer()
            if (binding.whiteningStart.isSelected) {
                binding.whiteningStart.isSelected = false
                binding.cleaningLayout.setSensitiveWhiteningModeValue(
                    "Low",
                    30,
                    60,
                ) {
                    startSensitiveCountDownTimer(30L)
                    binding.deepStart.isEnabled = true
                    binding.whiteningStart.isEnabled = true
                }
            } else {
                binding.cleaningLayout.showSensitiveWhiteningModeLayout {
                    binding.cleaningLayout.setSensitiveWhiteningModeValue(
                        "Low",
                        30,
                        60,
                    ) {
                        startSensitiveCountDownTimer(30L)
                        binding.deepStart.isEnabled = true
                        binding.whiteningStart.isEnabled = true
                    }
                }
            }
        }
        // Clears both mode selections, cancels any countdown and toggles the run. It is also
        // clicked when a sensitive or whitening countdown finishes, so with no run active that
        // click sets run state true and the main run starts.
        binding.deepStart.onClickDebounced {
            binding.sensitiveStart.isSelected = false
            binding.whiteningStart.isSelected = false
            binding.cleaningLayout.pagerMode = PagerMode.DeepCleaning
            cancelCountDownTimer()
            binding.cleaningLayout.showDeepModeLayout()
            viewModel.setRunState(!viewModel.isRunning())
        }
        // Same flow as the sensitive handler, with the arguments "Medium", 60, 30 and the
        // whitening timer, disabling the sensitive and deep buttons instead.
        binding.whiteningStart.onClickDebounced {
            if (binding.whiteningStart.isSelected) {
                return@onClickDebounced
            }
            binding.whiteningStart.isSelected = true
            binding.sensitiveStart.isEnabled = false
            binding.deepStart.isEnabled = false
            binding.cleaningLayout.pagerMode = PagerMode.Whitening
            cancelCountDownTimer()
            if (binding.sensitiveStart.isSelected) {
                binding.sensitiveStart.isSelected = false
                binding.cleaningLayout.setSensitiveWhiteningModeValue(
                    "Medium",
                    60,
                    30,
                ) {
                    startWhiteningCountDownTimer(30L)
                    binding.sensitiveStart.isEnabled = true
                    binding.deepStart.isEnabled = true
                }
            } else {
                binding.cleaningLayout.showSensitiveWhiteningModeLayout {
                    binding.cleaningLayout.setSensitiveWhiteningModeValue(
                        "Medium",
                        60,
                        30,
                    ) {
                        startWhiteningCountDownTimer(30L)
                        binding.sensitiveStart.isEnabled = true
                        binding.deepStart.isEnabled = true
                    }
                }
            }
        }
    }

    override fun initObserves() {
        // A coroutine is launched per change because runStart and runStop suspend while writing
        // device commands.
        viewModel.isRunState.observe(viewLifecycleOwner) { state ->
            lifecycleScope.launch {
                if (state) {
                    runStart()
                } else {
                    runStop()
                }
            }
        }

        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            if (it) showFullScreenLoading() else hideFullScreenLoading()
        }

        // Shows a disconnect message whenever the monitor state is neither ready nor getting
        // ready; the screen is left open.
        viewModel.devicesMonitorState.observe(viewLifecycleOwner) { deviceMonitor ->
            if (!deviceMonitor.isReadyOrGettingReady()) {
                showMessage(
                    getString(R.string.error_device_disconnected),
                    getString(R.string.connection_losst),
                )
            }
        }
        viewModel.batteryLevelValue.observe(viewLifecycleOwner) {
            renderBatteryLevelView(it)
        }
        viewModel.viewState.observe(viewLifecycleOwner) {
            renderViewState(it)
        }
        viewModel.isMirrorState.observe(viewLifecycleOwner) {
            if (it) {
                // The camera opens only if every requested permission is granted; otherwise the
                // screen does not change.
                lifecycleScope.launch {
                    // The mirror needs the front camera, so ask for the camera permission first
                    val result = requestPermissionLauncher.launch(permissions.toTypedArray())
                    if (result.values.all { granted -> granted }) {
                        openCamera()
                    }
                }
            } else {
                closeCamera(false)
            }
        }
    }

    /**
     * The stereo view moves back before the command is written. The countdown, sized by the
     * layout's totalTime, starts only when writeStartCmd reports true, so a failed write leaves
     * the timers idle.
     */
    private suspend fun runStart() {
        binding.stereoView.toPre()
        if (viewModel.writeStartCmd()) {
            startCleaningCountDownTimer(binding.cleaningLayout.totalTime.toLong())
            binding.currentPhaseText.visibility = if (viewModel.isMirror()) VISIBLE else GONE
        }
    }

    private suspend fun runStop() {
        // Returns the stereo view to screen 1, the start screen set in initViews, unless it is
        // already there.
        if (binding.stereoView.getCurrentScreen() != 1) {
            binding.stereoView.toNext()
        }
        // Timers, button text and layout are reset only when the stop command succeeds; if it
        // fails, the running countdown continues.
        if (viewModel.writeStopCmd()) {
            cancelCountDownTimer()
            binding.startButton.text = getString(R.string.start_device)
            binding.cleaningLayout.reset()
            binding.currentPhaseText.visibility = GONE
        }
    }

    /**
     * Each level is translated through cleansingMode into its display value; a duration that is
     * missing or not numeric becomes null. Slots 0 to 3 are filled as forehead, right cheek, jaw,
     * left cheek, the same order the phases run in startCleaningCountDownTimer.
     */
    private fun renderViewState(viewState: StartCleaningViewState) {
        val foreheadDuration =
            cleansingMode.findDurationShowLevel(viewState.foreheadDurationLevel)?.toIntOrNull()
        val jawDuration =
            cleansingMode.findDurationShowLevel(viewState.jawDurationLevel)?.toIntOrNull()
        val lCheekDuration =
            cleansingMode.findDurationShowLevel(viewState.leftCheekDurationLevel)?.toIntOrNull()
        val rCheekDuration =
            cleansingMode.findDurationShowLevel(viewState.rightCheekDurationLevel)?.toIntOrNull()
        binding.cleaningLayout.setTime(0, foreheadDuration)
        binding.cleaningLayout.setTime(1, rCheekDuration)
        binding.cleaningLayout.setTime(2, jawDuration)
        binding.cleaningLayout.setTime(3, lCheekDuration)
        val foreheadTsonic =
            cleansingMode.findTSonicShowLevel(viewState.foreheadTsonicLevel)
        val jawTsonicLevel =
            cleansingMode.findTSonicShowLevel(viewState.jawTsonicLevel)
        val lCheekTsonicLevel =
            cleansingMode.findTSonicShowLevel(viewState.leftCheekTsonicLevel)
        val rCheekTsonicLevel =
            cleansingMode.findTSonicShowLevel(viewState.rightCheekTsonicLevel)
        binding.cleaningLayout.setTsonic(0, foreheadTsonic)
        binding.cleaningLayout.setTsonic(1, rCheekTsonicLevel)
        binding.cleaningLayout.setTsonic(2, jawTsonicLevel)
        binding.cleaningLayout.setTsonic(3, lCheekTsonicLevel)
    }

    /**
     * The branches treat count as seconds left in the whole run and pick a phase by comparing it
     * with the summed durations of the later phases. Example: if getDuration(1), (2) and (3) are
     * each 20, count 70 exceeds 60, so phase 0 shows 10 seconds; count 45 is above 40, so phase 1
     * shows 5; count 15 falls to phase 3 with 15.
     */
    private fun startCleaningCountDownTimer(allTime: Long) {
        val foreheadString = getString(R.string.luna_devices_forehead)
        val rightCheekString = getString(R.string.luna_devices_right_cheek)
        val jawString = getString(R.string.luna_devices_jaw_line)
        val leftCheekString = getString(R.string.luna_devices_left_cheek)
        val stopString = getString(R.string.stop_button)
        val secondsUnit = getString(R.string.seconds_unit_final)
        // Labels are resolved once before the timer starts, so each tick only formats text.
        countDownTimer = Interval(1L, 1L, TimeUnit.SECONDS, allTime, 0L).subscribe {
            val countTime = count.toInt()
            val foreheadDuration = binding.cleaningLayout.getDuration(1)
            val jawDuration = binding.cleaningLayout.getDuration(2)
            val lCheekDuration = binding.cleaningLayout.getDuration(3)
            if (countTime > foreheadDuration + jawDuration + lCheekDuration) {
                binding.cleaningLayout.selectedPhase = 0
                binding.cleaningLayout.setCountTime(
                    0,
                    countTime - foreheadDuration - jawDuration - lCheekDuration,
                )
                binding.currentPhaseText
                    .text = "$foreheadString (${countTime - foreheadDuration - jawDuration - lCheekDuration}$secondsUnit) "
            } else if (countTime > jawDuration + lCheekDuration) {
                binding.cleaningLayout.selectedPhase = 1
                binding.cleaningLayout.setCountTime(1, countTime - jawDuration - lCheekDuration)
                binding.currentPhaseText
                    .text = "$rightCheekString (${countTime - jawDuration - lCheekDuration}$secondsUnit) "
            } else if (countTime > lCheekDuration) {
                binding.cleaningLayout.selectedPhase = 2
                binding.cleaningLayout.setCountTime(2, countTime - lCheekDuration)
                binding.currentPhaseText.text = "$jawString (${countTime - lCheekDuration}$secondsUnit) "
            } else {
                binding.cleaningLayout.selectedPhase = 3
                binding.cleaningLayout.setCountTime(3, countTime)
                binding.currentPhaseText.text = "$leftCheekString ($countTime$secondsUnit) "
            }
            // The start button doubles as a stop button showing the overall remaining seconds.
            binding.startButton.text = "$stopString ($countTime$secondsUnit) "
            binding.cleaningLayout.setCountTime(countTime)
        }.finish {
            // Ending the run through run state lets the isRunState observer call runStop, which
            // writes the stop command and resets the layout.
            if (viewModel.isRunning()) {
                viewModel.setRunState(false)
            }
        }
        countDownTimer?.start()
    }

    /**
     * Counts down with a fixed label, then clicks deepStart at the end so the flow passes into
     * deep cleaning.
     */
    private fun startSensitiveCountDownTimer(allTime: Long) {
        val secondsUnit = getString(R.string.seconds_unit_final)
        sensitiveCountDownTimer =
            Interval(1L, 1L, TimeUnit.SECONDS, allTime, 0L).subscribe {
                val countTime = count.toInt()
                binding.currentPhaseText.text = "Sensitive care mode ($countTime$secondsUnit) "
                binding.cleaningLayout.setCountTime(countTime)
            }.finish {
                binding.deepStart.callOnClick()
            }
        sensitiveCountDownTimer?.start()
    }

    /**
     * Same shape as the sensitive timer, with its own handle and label, and likewise hands over to
     * deepStart on finish.
     */
    private fun startWhiteningCountDownTimer(allTime: Long) {
        val secondsUnit = getString(R.string.seconds_unit_final)
        whiteningCountDownTimer = Interval(1L, 1L, TimeUnit.SECONDS, allTime, 0L).subscribe {
            val countTime = count.toInt()
            binding.currentPhaseText.text = "Whitening mode ($countTime$secondsUnit) "
            binding.cleaningLayout.setCountTime(countTime)
        }.finish {
            binding.deepStart.callOnClick()
        }
        whiteningCountDownTimer?.start()
    }

    /**
     * Safe calls skip timers that were never started; the fields are not cleared, so a later start
     * simply replaces them.
     */
    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
        sensitiveCountDownTimer?.cancel()
        whiteningCountDownTimer?.cancel()
    }

    /**
     * Hides the scrolling content behind the camera preview, shows the phase text only during a
     * run, and swaps the mirror and start button colours; renderNormalView reverses each of these.
     */
    private fun renderMirrorView() {
        binding.cameraView.visibility = VISIBLE
        binding.mainScrollView.visibility = GONE
        binding.currentPhaseText.visibility = if (viewModel.isRunning()) VISIBLE else GONE
        binding.mirrorButton.text = getString(R.string.luna_devices_stop_mirror)
        binding.mirrorButton.setTextColor(context.getSingleColor(R.color.color_ffffff))
        binding.startButton.backgroundTintList =
            context.getColorStateListOrNull(R.color.color_ffffff)
        binding.startButton.setTextColor(context.getSingleColor(R.color.color_445461))
    }

    private fun renderNormalView() {
        binding.cameraView.visibility = GONE
        binding.mainScrollView.visibility = VISIBLE
        binding.currentPhaseText.visibility = GONE
        binding.mirrorButton.text = getString(R.string.luna_devices_start_mirror)
        binding.mirrorButton.setTextColor(context.getSingleColor(R.color.color_445461))
        binding.startButton.backgroundTintList =
            context.getColorStateListOrNull(R.color.color_323F49)
        binding.startButton.setTextColor(context.getSingleColor(R.color.color_ffffff))
    }

    /**
     * Only the Value variant writes the number into the static BATTERY_LEVEL on
     * GlobalAllDevicesFragment; every variant goes to the toolbar icon, which may be absent.
     */
    private fun renderBatteryLevelView(batteryLevel: BatteryLevel) {
        binding.toolbar.batteryView?.setBatteryLevel(batteryLevel)
        if (batteryLevel is BatteryLevel.Value) {
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        }
    }

    override fun initViews() {

        binding.toolbar.titleText.text =
            getTextByKey(args.functionNameKey)

        binding.toolbar.titleText.isAllCaps = true

        // Four images, one for each phase slot 0 to 3 used by setTime, setTsonic and
        // selectedPhase.
        binding.cleaningLayout.toothPhaseImageResId =
            mutableListOf(
                R.mipmap.ic_issa4_tooth_upper_left,
                R.mipmap.ic_issa4_tooth_upper_right,
                R.mipmap.ic_issa4_tooth_lower_right,
                R.mipmap.ic_issa4_tooth_lower_left,
            )
        // Screen 1 is the position runStop returns the stereo view to.
        binding.stereoView.setStartScreen(1)
        // Renders the default levels at once, before any observed view state arrives.
        renderViewState(viewModel.defaultViewState)
    }

    override var handleBackPressedEnable: Boolean = true
}
