/*
 * Runs a guided, timed cleansing session for the device passed in the navigation arguments. The
 * fragment shows per-zone durations, battery and connection state, which it gets from LiveData in
 * the view model. Pressing start only asks the view model to change the run state. The isRunState
 * observer then writes the start command, and only if that succeeds does it run a one-second
 * countdown that maps the remaining seconds onto four face phases. Mirror mode asks for the camera
 * permission and puts a front-camera preview in place of the scroll view. The camera and countdown
 * fields are shared with the lifecycle callbacks and the back handler, which stop them.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4play.startcleaning

import android.Manifest
import android.content.res.ColorStateList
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
import com.dorrefen.common.model.common.findLevel
import com.dorrefen.common.model.common.findShowStepLevel
import com.dorrefen.common.model.luna4play.Luna4PlayCleansingTargetResource
import com.dorrefen.common.model.luna4play.RegularCleansingMode
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Luna4PlayStartCleaningFragmentBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseViewBindingFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.LunaFamilySettingsData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.launcher.RequestMultiplePermissionsLauncher
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.Interval
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.front
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class Luna4PlayStartCleaningFragment : BaseViewBindingFragment<Luna4PlayStartCleaningFragmentBinding>() {

    private lateinit var viewModel: Luna4PlayStartCleaningViewModel

    private val args: Luna4PlayStartCleaningFragmentArgs by navArgs()
    /**
     * Read lazily so the navigation arguments are only touched once the fragment is attached and
     * has them.
     */
    private val device by lazy { args.device }
    private val requestPermissionLauncher = RequestMultiplePermissionsLauncher(this)
    private val permissions = listOf(Manifest.permission.CAMERA)

    private var camera: Fotoapparat? = null
    /**
     * Taken from the view model after init. When it is null, onViewCreated returns before any
     * listener, observer or view setup happens.
     */
    private var targetResource: Luna4PlayCleansingTargetResource? = null
    private var countDownInterval: Interval? = null

    /**
     * Assigned only when targetResource is non-null. renderView reads it, and renderView can only
     * run through observers that are registered after this assignment.
     */
    private lateinit var cleansingMode: RegularCleansingMode

    override var handleBackPressedEnable = true

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): Luna4PlayStartCleaningFragmentBinding {
        return Luna4PlayStartCleaningFragmentBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this, factory = viewModelFactory).get(Luna4PlayStartCleaningViewModel::class.java)
        viewModel.init(device, args.targetIndex)
        targetResource = viewModel.targetResource
        cleansingMode = targetResource?.cleansing_mode ?: return

        // This launch does not block, so the listener, observer and view setup below run while the
        // duration read is still pending. A null or blank reply shows an error and sets no
        // duration level. Otherwise findLevel maps the device's raw value to a level.
        lifecycleScope.launch {
            val currentDuration = viewModel.readDurationValueCmd()
            if (currentDuration.isNullOrBlank()) {
                showMessage(getString(R.string.popup_error), getString(R.string.error_an_issue_with_device))
                return@launch
            }
            viewModel.setDurationLevel(cleansingMode.duration?.findLevel(currentDuration))
        }

        setListeners()
        setObserves()
        initView()
    }

    private fun setListeners() {
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }
        binding.mirrorButton.setSafeOnClickListener {
            viewModel.setMirrorState()
        }
        binding.startButton.setSafeOnClickListener {
            viewModel.setRunState()
        }
    }

    private fun setObserves() {
        viewModel.devicesMonitorState.observe(viewLifecycleOwner) {
            // Fires on every emitted state, so each state that is neither ready nor getting ready
            // shows the disconnected message again.
            if (!it.isReadyOrGettingReady()) {
                showMessage(getString(R.string.error_device_disconnected), getString(R.string.connection_losst))
            }
        }
        viewModel.batteryLevelValue.observe(viewLifecycleOwner) {
            renderBatteryLevelView(it)
        }
        viewModel.viewState.observe(viewLifecycleOwner) {
            renderView(it)
        }
        viewModel.isRunState.observe(viewLifecycleOwner) {
            // writeStopCmd is passed to stopRun and decides whether a stop command is sent to the
            // device before the UI is reset.
            if (it.isRun) startRun() else stopRun(it.writeStopCmd)
        }
        viewModel.isMirrorState.observe(viewLifecycleOwner) { isMirror ->
            if (isMirror)
                // The permission request suspends until the user answers. The camera opens only if
                // every requested permission was granted; otherwise nothing is shown.
                lifecycleScope.launch {
                    // Ask for the camera permission before showing the mirror
                    val result = requestPermissionLauncher.launch(permissions.toTypedArray())
                    if (result.all { it.value }) openCamera()
                }
            else
                closeCamera(isOnBackPressed = false)
        }
    }

    private fun startRun() {
        lifecycleScope.launch {
            // Write start
            val result = viewModel.startCmd()
            // If the start write fails, no timer starts and the button and layout stay as they
            // were.
            if (!result) return@launch
            // Start timer
            startCountDownTimer(binding.cleansingModeLayout.totalDuration.toLong())
            // Update view
            binding.currentPhaseText.isVisible = viewModel.isMirror()
        }
    }

    private fun stopRun(isNeedWriteStop: Boolean) {
        lifecycleScope.launch {
            // Write stop
            if (isNeedWriteStop) {
                val result = viewModel.stopCmd()
                // If the stop write fails, the method returns here, so the timer keeps running and
                // the view is not reset.
                if (!result) return@launch
            }
            // Stop timer
            stopCountDownTimer()
            // Update view
            binding.startButton.text = getString(R.string.start_device)
            binding.cleansingModeLayout.reset()
            binding.currentPhaseText.isVisible = false
        }
    }

    private fun renderView(state: CleansingModeViewState) {
        // Each zone's level becomes its display value through findShowStepLevel; a missing or
        // non-numeric value becomes 0. Slots 1 to 4 get the forehead, jaw line, left cheek and
        // right cheek levels.
        val foreheadDuration: Int = cleansingMode.duration.findShowStepLevel(state.foreheadDurationLevel)?.toIntOrNull() ?: 0
        val jawLineDuration: Int = cleansingMode.duration.findShowStepLevel(state.jawDurationLevel)?.toIntOrNull() ?: 0
        val leftCheekDuration: Int = cleansingMode.duration.findShowStepLevel(state.leftCheekDurationLevel)?.toIntOrNull() ?: 0
        val rightCheekDuration: Int = cleansingMode.duration.findShowStepLevel(state.rightCheekDurationLevel)?.toIntOrNull() ?: 0
        binding.cleansingModeLayout.setDuration(1, foreheadDuration)
        binding.cleansingModeLayout.setDuration(2, jawLineDuration)
        binding.cleansingModeLayout.setDuration(3, leftCheekDuration)
        binding.cleansingModeLayout.setDuration(4, rightCheekDuration)
    }

    private fun startCountDownTimer(duration: Long) {
        // The tick block below treats timer.count as the seconds still remaining, and the last
        // slot is counted down first.
        countDownInterval =
            Interval(1L, 1L, TimeUnit.SECONDS, duration, 0L)
                .subscribe { _ -> val timer = this
                    fun getSecondsUnit() = getString(R.string.seconds_unit_final)
                    val second = timer.count.toInt()
                    val secondCheek = binding.cleansingModeLayout.gettDuration(2)
                    val secondJawLine = binding.cleansingModeLayout.gettDuration(3)
                    val secondEyeArea = binding.cleansingModeLayout.gettDuration(4)
                    // Slot durations 2, 3 and 4 mark where each phase ends. For example, with
                    // slots of 20 each and a total of 80: count 75 is greater than 60, so phase 1
                    // shows 15; count 45 is greater than 40, so phase 2 shows 5; count 30 is
                    // greater than 20, so phase 3 shows 10; count 10 falls to phase 4, which shows
                    // 10.
                    when {
                        second > secondCheek + secondJawLine + secondEyeArea -> {
                            val currentPhaseDuration: Int = second - secondCheek - secondJawLine - secondEyeArea
                            binding.cleansingModeLayout.selectedPhase = 1
                            binding.cleansingModeLayout.setCountDuration(1, currentPhaseDuration)
                            binding.currentPhaseText.text = "${getString(R.string.luna_devices_forehead)} ($currentPhaseDuration${getSecondsUnit()}) "
                        }
                        second > secondJawLine + secondEyeArea -> {
                            val currentPhaseDuration: Int = second - secondJawLine - secondEyeArea
                            binding.cleansingModeLayout.selectedPhase = 2
                            binding.cleansingModeLayout.setCountDuration(2, currentPhaseDuration)
                            binding.currentPhaseText.text = "${getString(R.string.luna_devices_right_cheek)} ($currentPhaseDuration${getSecondsUnit()}) "
                        }
                        second > secondEyeArea -> {
                            val currentPhaseDuration: Int = second - secondEyeArea
                            binding.cleansingModeLayout.selectedPhase = 3
                            binding.cleansingModeLayout.setCountDuration(3, currentPhaseDuration)
                            binding.currentPhaseText.text = "${getString(R.string.luna_devices_jaw_line)} ($currentPhaseDuration${getSecondsUnit()}) "
                        }
                        else -> {
                            binding.cleansingModeLayout.selectedPhase = 4
                            binding.cleansingModeLayout.setCountDuration(4, second)
                            binding.currentPhaseText.text = "${getString(R.string.luna_devices_left_cheek)} ($second${getSecondsUnit()}) "
                        }
                    }
                    // The start button doubles as the stop button and shows the whole session's
                    // remaining seconds, not just the current phase's.
                    binding.startButton.text = "${getString(R.string.stop_button)} ($second${getSecondsUnit()}) "
                }
                .finish {
                    // When the countdown ends, the run state is reset through the view model, and
                    // the isRunState observer then calls stopRun.
                    viewModel.setRunState(false)
                }
                .also { it.start() }
    }

    internal fun stopCountDownTimer() {
        countDownInterval?.stop()
        // Clearing the field lets the next start build a new Interval, and makes a second call
        // after a stop do nothing more.
        countDownInterval = null
    }

    private fun closeCamera(isOnBackPressed: Boolean) {
        camera?.stop()
        // On back press the views are left alone because the fragment is being popped.
        if (!isOnBackPressed) renderCameraView(false)
    }

    internal fun openCamera() {
        // runCatching swallows any failure while building or starting the camera. renderCameraView
        // is then never reached, so the preview stays hidden.
        runCatching {
            // Any earlier instance is stopped before being replaced, so only one preview holds the
            // camera.
            camera?.stop()

            camera = Fotoapparat.with(requireContext())
                .into(binding.cameraView)
                .lensPosition(front())
                .build()
            camera?.start()

            renderCameraView(true)
        }
    }

    /**
     * Switches between the camera view and the scroll view and swaps the button colours so they
     * stay readable over the preview.
     */
    private fun renderCameraView(isOpen: Boolean) {
        binding.cameraView.isVisible = isOpen
        binding.mainScrollView.isVisible = !isOpen
        if (isOpen) {
            // While the mirror is open, the phase caption is shown only during a running session.
            binding.currentPhaseText.isVisible = viewModel.isRunning()
        } else {
            binding.currentPhaseText.isVisible = false
        }
        binding.mirrorButton.text = if (isOpen) getString(R.string.luna_devices_stop_mirror) else getString(R.string.luna_devices_start_mirror)
        binding.mirrorButton.setTextColor(resources.getColor(if (isOpen) R.color.white else R.color.color_445461, context?.theme))
        binding.startButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(if (isOpen) R.color.white else R.color.color_323F49, context?.theme))
        binding.startButton.setTextColor(resources.getColor(if (isOpen) R.color.color_445461 else R.color.white, context?.theme))
    }

    private fun renderBatteryLevelView(value: BatteryLevel) {
        binding.toolbar.batteryView?.setBatteryLevel(value)
        // Only a concrete battery value is copied into the shared static on
        // GlobalAllDevicesFragment; other BatteryLevel states are only drawn.
        if (value is BatteryLevel.Value) {
            GlobalAllDevicesFragment.BATTERY_LEVEL = value.batteryLevel
        }
    }

    private fun initView() {
        binding.toolbar.titleText.text = getTextByKey(args.functionNameKey)
        binding.toolbar.titleText.isAllCaps = true
        // A null targetResource passes a null key to getTextByKey.
        binding.description.text = getTextByKey(targetResource?.cleansing_desc_key)
        binding.cleansingModeLayout.faceImageResId = LunaFamilySettingsData.getCleansingPlaceholderImage(device)
        binding.cleansingModeLayout.facePhaseImageResIdList = LunaFamilySettingsData.getCleansingImages(device)
    }

    override fun onStart() {
        super.onStart()
        // The camera stopped in onStop is started again while the mirror is shown.
        if (binding.cameraView.isVisible) {
            camera?.start()
        }
    }

    override fun onStop() {
        // Stopped here on every stop and restarted in onStart only if the preview is still
        // visible.
        camera?.stop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The tick callbacks write to the binding, so the timer has to stop before the view is
        // destroyed.
        stopCountDownTimer()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // The stop command is launched and the view model cleared before the local timer and
        // camera are stopped and the fragment pops itself, so the device is told to stop even
        // though this screen is closing.
        viewModel.launchStopCmd()
        viewModel.doClear()

        stopCountDownTimer()
        closeCamera(isOnBackPressed = true)
        popBackStack()
    }
}
