/*
 * Runs a four-zone face cleansing session on a connected device, showing each zone's duration and
 * intensity, a countdown, and an optional front-camera mirror. onViewCreated gets the view model,
 * gives it the navigation device and target index, and takes the target resource whose cleansing
 * mode later turns levels into shown values. Taps go to the view model as run or mirror state
 * changes, and the fragment reacts through LiveData observers. Those observers write the start or
 * stop commands, drive the Interval countdown, and open or close the camera. When the countdown
 * ends it sets the run state back to false, which reaches stopRun through the same observer.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4playsmart.startcleaning

import android.Manifest
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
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
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.Luna4playSmartStartCleaningFragmentBinding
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

class Luna4playSmartStartCleaningFragment :
    BaseViewBindingFragment<Luna4playSmartStartCleaningFragmentBinding>() {

    private val args: Luna4playSmartStartCleaningFragmentArgs by navArgs()
    /**
     * Read from the navigation arguments on first use.
     */
    private val device: Device by lazy { args.device }

    private lateinit var viewModel: Luna4playSmartStartCleaningViewModel

    /**
     * Assigned in onViewCreated only when the target resource has a cleansing mode; setViewState
     * reads it, so it must be set before any view state is applied.
     */
    private lateinit var cleansingMode: CleansingMode
    private var targetResource: Luna4PlaySmartCleansingTargetResource? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): Luna4playSmartStartCleaningFragmentBinding =
        Luna4playSmartStartCleaningFragmentBinding.inflate(inflater, parent, false)

    /**
     * Holds the active countdown so stopCountDownTimer can cancel it; null while no countdown
     * runs.
     */
    private var countDownInterval: Interval? = null

    /**
     * Built in openCamera and replaced on each open; closeCamera only stops it, while
     * onDestroyView stops it and clears the reference.
     */
    private var camera: Fotoapparat? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, viewModelFactory)[Luna4playSmartStartCleaningViewModel::class.java]
        // init must run first because the target resource is read from the view model right after.
        viewModel.init(device, args.targetIndex)

        targetResource = viewModel.targetResource
        // Without a target resource or its cleansing mode the method returns before
        // super.onViewCreated, so nothing after this point runs for the view.
        if (targetResource == null) {
            return
        }

        if (targetResource!!.cleansing_mode == null) {
            return
        }

        cleansingMode = targetResource!!.cleansing_mode!!

        super.onViewCreated(view, savedInstanceState)

        // The device's current cleansing values are read first, and the layout is made visible
        // only after that read returns.
        lifecycleScope.launch {
            viewModel.readCleansingValue()
            binding.cleansingModeLayout.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopCountDownTimer()
        camera?.stop()
        camera = null
    }

    override fun onStart() {
        super.onStart()
        // The camera runs only while mirror mode is on; leaving the screen stops it and coming
        // back restarts the same instance.
        if (viewModel.isMirror()) camera?.start()
    }

    override fun onStop() {
        if (viewModel.isMirror()) camera?.stop()
        super.onStop()
    }

    override fun initViews() {
        binding.toolbar.titleText.text = getTextByKey(args.functionNameKey)
        binding.toolbar.titleText.isAllCaps = true
        binding.description.text = getTextByKey(targetResource?.cleansing_desc_key)

        // The placeholder and per-phase images are chosen for this device.
        binding.cleansingModeLayout.faceImageResId =
            LunaFamilySettingsData.getCleansingPlaceholderImage(
                device
            )
        binding.cleansingModeLayout.facePhaseImageResIdList =
            LunaFamilySettingsData.getCleansingImages(
                device
            )

        // Shows the view model's default levels before any viewState emission arrives.
        setViewState(viewModel.defaultViewState)
    }

    override fun initListeners() {
        binding.toolbar.setClickListenersLeft {
            onBackPressed()
        }
        binding.mirrorButton.setSafeOnClickListener {
            viewModel.setMirrorState()
        }
        binding.startButton.setSafeOnClickListener {
            // One button serves as both start and stop: while its label equals the start text a
            // tap asks to run, and once the countdown has relabelled it a tap asks to stop.
            viewModel.setRunState(binding.startButton.text == getString(R.string.start_device))
        }
    }

    override fun initObserves() {
        viewModel.isRunState.observe(viewLifecycleOwner) {
            // startRun and stopRun suspend while writing device commands, so each change is
            // handled in its own coroutine.
            lifecycleScope.launch {
                if (it)
                    startRun()
                else
                    stopRun()
            }
        }

        viewModel.loadingEvent.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading)
                showFullScreenLoading()
            else
                hideFullScreenLoading()
        }

        viewModel.devicesMonitorState.observe(viewLifecycleOwner) {
            // Any monitor state other than ready or getting ready shows the disconnected message;
            // the screen itself stays open.
            if (!it.isReadyOrGettingReady()) {
                showMessage(getString(R.string.error_device_disconnected), getString(R.string.connection_losst))
            }
        }

        viewModel.batteryLevelValue.observe(viewLifecycleOwner) {
            renderBatteryLevelView(it)
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            setViewState(it)
        }

        viewModel.isMirrorState.observe(viewLifecycleOwner) {
            if (it)
                lifecycleScope.launch {
                    // The mirror needs the camera permission before the preview can open
                    val result = requestPermissionLauncher.launch(permissions.toTypedArray())
                    // The camera opens only if every requested permission was granted; otherwise
                    // nothing further happens here.
                    if (result.values.all { granted -> granted })
                        openCamera()
                }
            else
                closeCamera(false)
        }
    }

    private fun setViewState(viewState: CleansingModeViewState) {
        // The cleansing mode maps each level to its shown value; a level with no match or a
        // non-numeric value gives null.
        val foreheadDuration =
            cleansingMode.findDurationShowLevel(viewState.foreheadDurationLevel)?.toIntOrNull()
        val jawDuration =
            cleansingMode.findDurationShowLevel(viewState.jawDurationLevel)?.toIntOrNull()
        val leftCheekDuration =
            cleansingMode.findDurationShowLevel(viewState.leftCheekDurationLevel)?.toIntOrNull()
        val rightCheekDuration =
            cleansingMode.findDurationShowLevel(viewState.rightCheekDurationLevel)?.toIntOrNull()

        // Slots are numbered 1 forehead, 2 right cheek, 3 jaw, 4 left cheek, the order the
        // countdown walks through, which differs from the order the values are computed above.
        binding.cleansingModeLayout.setDuration(1, foreheadDuration)
        binding.cleansingModeLayout.setDuration(2, rightCheekDuration)
        binding.cleansingModeLayout.setDuration(3, jawDuration)
        binding.cleansingModeLayout.setDuration(4, leftCheekDuration)

        val foreheadTsonic =
            cleansingMode.findTSonicShowLevel(viewState.foreheadTsonicLevel)
        val jawTsonic =
            cleansingMode.findTSonicShowLevel(viewState.jawTsonicLevel)
        val leftCheekTsonic =
            cleansingMode.findTSonicShowLevel(viewState.leftCheekTsonicLevel)
        val rightCheekTsonic =
            cleansingMode.findTSonicShowLevel(viewState.rightCheekTsonicLevel)

        binding.cleansingModeLayout.setTsonic(1, foreheadTsonic)
        binding.cleansingModeLayout.setTsonic(2, rightCheekTsonic)
        binding.cleansingModeLayout.setTsonic(3, jawTsonic)
        binding.cleansingModeLayout.setTsonic(4, leftCheekTsonic)
    }

    suspend fun startRun() {
        // The countdown and phase text start only when the start command was written successfully;
        // a failed write leaves the screen as it was.
        if (viewModel.writeStartCmd()) {
            startCountDownTimer(binding.cleansingModeLayout.totalDuration.toLong())
            binding.currentPhaseText.visibility = if (viewModel.isMirror()) View.VISIBLE else View.GONE
        }
    }

    suspend fun stopRun() {
        // Only after a successful stop write are the timer cancelled, the button returned to the
        // start text that the click listener checks, and the layout reset.
        if (viewModel.writeStopCmd()) {
            stopCountDownTimer()
            binding.startButton.text = getString(R.string.start_device)
            binding.cleansingModeLayout.reset()
            binding.currentPhaseText.visibility = View.GONE
        }

    }

    private fun startCountDownTimer(milliSeconds: Long) {
        // The subscribe block runs on each tick with the remaining count, and finish runs when the
        // count ends.
        countDownInterval = Interval(1, 1, TimeUnit.SECONDS, milliSeconds, 0)
            .subscribe { _ -> val iv = this
                // Remaining seconds; phases run forehead, right cheek, jaw line, left cheek
                val seconds = iv.count.toInt()
                val suffix = getString(R.string.seconds_unit_final)
                val rightCheekDuration = binding.cleansingModeLayout.gettDuration(2)
                val jawDuration = binding.cleansingModeLayout.gettDuration(3)
                val leftCheekDuration = binding.cleansingModeLayout.gettDuration(4)

                // The current phase is found by comparing the remaining seconds with the summed
                // durations of the phases still to come. With 30, 20, 20 and 20 s zones, 75
                // exceeds 60, giving forehead with 15 left, and 50 exceeds 40, giving right cheek
                // with 10. At 25, which exceeds 20, the jaw line has 5 left, and 12 is left cheek
                // with 12. The forehead duration itself is never read, so phase 1 gets whatever
                // lies above the other three.
                if (seconds > rightCheekDuration + jawDuration + leftCheekDuration) {
                    binding.cleansingModeLayout.selectedPhase = 1
                    val phaseDuration = seconds - (rightCheekDuration + jawDuration + leftCheekDuration)
                    binding.cleansingModeLayout.setCountDuration(1, phaseDuration)
                    binding.currentPhaseText.text =
                        getString(R.string.luna_devices_forehead) + " ($phaseDuration$suffix) "
                } else if (seconds > jawDuration + leftCheekDuration) {
                    binding.cleansingModeLayout.selectedPhase = 2
                    val phaseDuration = seconds - (jawDuration + leftCheekDuration)
                    binding.cleansingModeLayout.setCountDuration(2, phaseDuration)
                    binding.currentPhaseText.text =
                        getString(R.string.luna_devices_right_cheek) + " ($phaseDuration$suffix) "
                } else if (seconds > leftCheekDuration) {
                    binding.cleansingModeLayout.selectedPhase = 3
                    val phaseDuration = seconds - (leftCheekDuration)
                    binding.cleansingModeLayout.setCountDuration(3, phaseDuration)
                    binding.currentPhaseText.text =
                        getString(R.string.luna_devices_jaw_line) + " ($phaseDuration$suffix) "
                } else {
                    binding.cleansingModeLayout.selectedPhase = 4
                    binding.cleansingModeLayout.setCountDuration(4, seconds)
                    binding.currentPhaseText.text =
                        getString(R.string.luna_devices_left_cheek) + " ($seconds$suffix) "
                }

                val stopBtTxt = getString(R.string.stop_button)
                // The start button shows the stop label with the overall remaining seconds, and
                // this changed text is what makes the next tap a stop.
                binding.startButton.text = "$stopBtTxt ($seconds$suffix) "
            }
            .finish {
                // At the end, the run state is set false only if the session is still running;
                // through the observer this calls stopRun and writes the stop command.
                if (viewModel.isRunning())
                    viewModel.setRunState(false)
            }
        countDownInterval?.start()
    }

    private fun stopCountDownTimer() {
        // Nulling the field makes later calls from stopRun or onDestroyView do nothing.
        countDownInterval?.cancel()
        countDownInterval = null
    }

    override fun onBackPressed() {
        // The camera is stopped without switching views back because the screen is leaving, and a
        // running device gets its stop command before the pop.
        viewModel.doClear()
        closeCamera(true)
        lifecycleScope.launch {
            if (viewModel.isRunning())
                stopRun()
            // The pop waits inside the coroutine until the suspending stop write has finished.
            popBackStack()
        }

    }

    private fun closeCamera(isOnBackPressed: Boolean) {
        // The preview stops but the instance is kept; only a close that is not from back press
        // switches the views back to the cleansing layout.
        camera?.stop()
        if (!isOnBackPressed)
            renderCameraView(false)
    }

    val requestPermissionLauncher = RequestMultiplePermissionsLauncher(this)

    val permissions: List<String> = listOf(Manifest.permission.CAMERA)

    fun openCamera() {
        // A failure while building or starting the camera turns the mirror state back off.
        // renderCameraView(true) is reached only if nothing threw.
        kotlin.runCatching {
            // Any earlier instance is stopped before a new one is built into cameraView with the
            // front lens.
            camera?.stop()
            camera = Fotoapparat
                .with(requireContext())
                .into(binding.cameraView)
                .lensPosition(front())
                .build()
            camera?.start()
            renderCameraView(true)
        }.onFailure {
            viewModel.setMirrorState(false)
        }
    }

    private fun renderCameraView(isOpen: Boolean) {
        // The camera preview and the scroll content are shown one at a time. The phase text
        // appears only while the camera is open and a run is active, and the mirror and start
        // button colours swap between the two modes.
        binding.cameraView.visibility = if (isOpen) View.VISIBLE else View.GONE
        binding.mainScrollView.visibility = if (isOpen) View.GONE else View.VISIBLE

        if (isOpen)
            binding.currentPhaseText.visibility = if (viewModel.isRunning()) View.VISIBLE else View.GONE
        else
            binding.currentPhaseText.visibility = View.GONE

        binding.mirrorButton.text =
            if (isOpen) getString(R.string.luna_devices_stop_mirror) else getString(R.string.luna_devices_start_mirror)
        binding.mirrorButton.setTextColor(resources.getColor(if (isOpen) R.color.white else R.color.color_445461,context?.theme))
        binding.startButton.backgroundTintList =
            ColorStateList.valueOf(resources.getColor(if (isOpen) R.color.white else R.color.color_323F49,context?.theme))
        binding.startButton.setTextColor(resources.getColor(if (isOpen) R.color.color_445461 else R.color.white,context?.theme))
    }

    override var handleBackPressedEnable: Boolean = true

    private fun renderBatteryLevelView(batteryLevel: BatteryLevel) {
        binding.toolbar.batteryView?.setBatteryLevel(batteryLevel)

        // Only a concrete value is stored in the shared GlobalAllDevicesFragment.BATTERY_LEVEL;
        // other battery states update only the toolbar view.
        if (batteryLevel is BatteryLevel.Value)
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
    }
}
