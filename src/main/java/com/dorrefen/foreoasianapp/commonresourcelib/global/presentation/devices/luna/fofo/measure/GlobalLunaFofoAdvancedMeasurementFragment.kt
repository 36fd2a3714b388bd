/*
 * Runs a four-phase skin measurement for a connected device. The view model streams sensor
 * readings, and in each phase a positive reading starts a ten-second countdown that keeps running
 * while the device stays on the skin. renderSkinResult is the hub: it records the latest reading,
 * resets the countdown if the reading drops to zero mid-scan, and after the countdown ends turns
 * the held score into a recommended routine that it stores in the view model for that phase.
 * Observers on those per-phase routines draw each result on the circular view, and after phase
 * four the total score and advice appear. The scanning and timer flags, the leave-device map and
 * the view model's currentPhaseNumber are shared state: onViewCreated resets them before
 * observing, and onDestroyView cancels the timer and stops the device streams.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.fofo_measuring.CircularSkinMeasuringView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper.LunaFofoAnalysisResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper.LunaFofoRecommendedRoutine
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getFormattedValueWithPercentageAndBrackets
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.secondsLeft
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.snackDismiss
import kotlin.math.roundToInt

class GlobalLunaFofoAdvancedMeasurementFragment : BaseFragment() {
    private lateinit var mViewModelGlobal: GlobalLunaFofoMeasureViewModel

    /**
     * The initial dialog is only a placeholder because showDialogGoBack builds a fresh one each
     * time it shows an error.
     */
    private var popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogGoBackButtonClick(dialog, tag) }

    /**
     * Set when a positive reading starts a countdown. A zero reading only resets the phase while
     * this is true.
     */
    private var isScanningStarted = false
    private var isTimerStarted = false
    /**
     * Set only by the countdown's onFinish. It is acted on at the next sensor reading, not when
     * the countdown ends.
     */
    private var isTimerFinished = false

    /**
     * Gates whether a positive reading may start a new countdown. finishMeasuring clears it after
     * a phase completes, and the lift-off path in renderSkinResult sets it again for the next
     * phase.
     */
    private var goToTheNextStep = true
    private var timer: CountDownTimer? = null
    /**
     * The last reading taken before the countdown ended. It drives the live progress display and
     * becomes the phase score.
     */
    private var skinScoreCurrentResult: Float = 0.0f
    /**
     * Keyed by phase number 1 to 4. A true value means the measuring ring for that phase may
     * start. Phase 1 starts true. Later phases become true only after a zero reading arrives while
     * the previous phase's flag is true.
     */
    private var leaveDeviceFlagMap: MutableMap<Int, Boolean> = mutableMapOf(
        1 to true,
        2 to false,
        3 to false,
        4 to false
    )

    override fun initLayoutResId() = R.layout.global_luna_fofo_advanced_measurement_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fragment fields outlive the view when the fragment sits on the back stack, so every flag
        // is reset here before observers deliver readings.
        isScanningStarted = false
        isTimerStarted = false
        isTimerFinished = false
        goToTheNextStep = true
        skinScoreCurrentResult = 0.0f

        mViewModelGlobal = ViewModelProvider(
            this,
            viewModelFactory
        )[GlobalLunaFofoMeasureViewModel::class.java]

        // Restore the leave-device flag map to the default
        leaveDeviceFlagMap =
            mutableMapOf(
                1 to true,
                2 to false,
                3 to false,
                4 to false
            )

        // Initialise the view model from the passed in device
        val device = arguments?.getSerializable("device") as? Device
        // Without a device nothing is initialised or observed, and the user only gets an error
        // dialog whose OK button pops back.
        if (device != null) {
            mViewModelGlobal.init(device)
            val photo = device.photo
            if (photo != null) {
                // Loads the device photo into the header image with Glide. The photo is skipped
                // when it is null.
                Glide.with(this.requireContext()).load(photo).into(requireView().findViewById<ImageView>(R.id.image_fofo))
            }
            // Order matters: initUI starts the skin analysis before the observers are attached, so
            // readings begin arriving once setObservers runs.
            initUI()
            setListeners()
            setObservers()

        } else {
            showDialogGoBack(
                getString(R.string.popup_error),
                getString(R.string.error_app_problem)
            )
        }
    }

    private fun initUI() {
        prepareForMeasurement()
        startMeasuring()
    }

    @SuppressLint("SetTextI18n")
    private fun setListeners() {
        // Toolbar event listeners
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text =
            getUiStringText(arguments?.getString("function_name_key"))
        // Styles the toolbar title and wires its left button to pop the back stack.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.textSize = 14f
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            // Navigate back
            navigateBack()
        }

        // Only navigates once the view model holds measurement results; see
        // goToRecommendedRoutineScreen.
        requireView().findViewById<TextView>(R.id.button_personalized_routine)?.setOnClickListener {
            goToRecommendedRoutineScreen()
        }
    }

    private fun setObservers() {
        // Observe the skin scan

        mViewModelGlobal.sensorSkinResult.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so only real readings reach the phase logic.
            it?.let {result ->
                renderSkinResult(result)
            }
        }

        // Observe the connection state
        mViewModelGlobal.connectionViewState.observe(viewLifecycleOwner) {
            render(it)
        }

        // Observe the battery level
        mViewModelGlobal.batteryViewState.observe(viewLifecycleOwner) {
            // A null battery level is skipped rather than shown as unavailable.
            it.batteryLevel?.let {batteryLevel ->
                render(batteryLevel)
            }
        }

        // Observe if the first phase stop scanning
        mViewModelGlobal.firstPhaseRecommendedRoutine.observe(viewLifecycleOwner) {
            it?.let {result ->
                val resultGrade = LunaFofoAnalysisResult.getPercentageFromValue(result.value)
                // Each phase observer converts the routine value to a grade for the ring and
                // passes the routine's label. Phases 2 to 4 below follow the same pattern.
                requireView().findViewById<CircularSkinMeasuringView>(R.id.measuring_layout).finishFirstPhaseMeasuring(resultGrade, result.stringValue)
            }
        }

        // Observe if the second phase stop scanning
        mViewModelGlobal.secondPhaseRecommendedRoutine.observe(viewLifecycleOwner) {
            it?.let {result ->
                val resultGrade = LunaFofoAnalysisResult.getPercentageFromValue(result.value)
                requireView().findViewById<CircularSkinMeasuringView>(R.id.measuring_layout).finishSecondPhaseMeasuring(resultGrade, result.stringValue)
            }
        }

        // Observe if the third phase stop scanning
        mViewModelGlobal.thirdPhaseRecommendedRoutine.observe(viewLifecycleOwner) {
            it?.let {result ->
                val resultGrade = LunaFofoAnalysisResult.getPercentageFromValue(result.value)
                requireView().findViewById<CircularSkinMeasuringView>(R.id.measuring_layout).finishThirdPhaseMeasuring(resultGrade, result.stringValue)
            }
        }

        // Observe if the fourth phase stop scanning
        mViewModelGlobal.fourthPhaseRecommendedRoutine.observe(viewLifecycleOwner) {
            it?.let {result ->
                val resultGrade = LunaFofoAnalysisResult.getPercentageFromValue(result.value)
                requireView().findViewById<CircularSkinMeasuringView>(R.id.measuring_layout).finishFourthPhaseMeasuring(resultGrade, result.stringValue)
            }
        }
    }

    private fun prepareForMeasurement() {
        // A phase whose flag is not true, or a phase number outside 1 to 4 (the lookup gives
        // null), shows the move-device hint instead of starting a ring.
        if (leaveDeviceFlagMap[mViewModelGlobal.currentPhaseNumber] == true) {
            when(mViewModelGlobal.currentPhaseNumber) {

                1 -> {
                    requireView().findViewById<CircularSkinMeasuringView>(R.id.measuring_layout).startFirstPhaseMeasuring(START_COUNT)
                }
                2 -> {
                    requireView().findViewById<CircularSkinMeasuringView>(R.id.measuring_layout).startSecondPhaseMeasuring(START_COUNT)
                }
                3 -> {
                    requireView().findViewById<CircularSkinMeasuringView>(R.id.measuring_layout).startThirdPhaseMeasuring(START_COUNT)
                }
                4 -> {
                    requireView().findViewById<CircularSkinMeasuringView>(R.id.measuring_layout).startFourthPhaseMeasuring(START_COUNT)
                }
            }

        } else {
            showHintContent()
        }
    }

    private fun showHintContent() {
        // The generic measuring text remains only if the phase number is not 1 to 4.
        var instructionString = getString(R.string.measure_info)

        when(mViewModelGlobal.currentPhaseNumber) {
            1 -> {
                instructionString = getString(R.string.measure_hint_please_move_forehead)
            }
            2 -> {
                instructionString = getString(R.string.measure_hint_please_move_right_cheek)
            }
            3 -> {
                instructionString = getString(R.string.measure_hint_please_move_jaw_line)
            }
            4 -> {
                instructionString = getString(R.string.measure_hint_please_move_left_cheek)
            }
        }
        // show instructions
        requireView().findViewById<TextView>(R.id.text_instruction).text = instructionString

    }

    // Render sensor skin result
    @SuppressLint("SetTextI18n")
    private fun renderSkinResult(result: Float) {
        // If it's not finished holding the device, then store the final result to take the correct score
        if (!isTimerFinished) {
            // Readings that arrive after the countdown ends are not stored. For example, readings
            // of 0.4 then 0.6, then the end of the countdown, then 0.0 leave the score at 0.6.
            skinScoreCurrentResult = result
        }

        if (result == 0.0f) {
            // For phase 1 the lookup of key 0 is null, so this branch never runs there. Phase 1
            // relies on its flag being preset to true.
            if (leaveDeviceFlagMap[mViewModelGlobal.currentPhaseNumber - 1] == true) {
                if (leaveDeviceFlagMap[mViewModelGlobal.currentPhaseNumber] == false) {
                    // set current phase flag to true and prepare for next phase
                    leaveDeviceFlagMap[mViewModelGlobal.currentPhaseNumber] = true
                    // Set go to the next flag as true to prepare for next phase
                    goToTheNextStep = true
                    // With the current flag now true, this starts the ring for the new phase with
                    // START_COUNT.
                    prepareForMeasurement()
                    // Set instruction message
                    requireView().findViewById<TextView>(R.id.text_instruction).text = getString(
                        R.string.measure_info)
                }
            }

        }

        // If the device left the skin while scanning, reset; if it touches the skin, start scanning
        if (result == 0.0f && isScanningStarted == true && !isTimerFinished) {
            // Lifting the device mid-scan throws away the running countdown. A zero reading that
            // arrives after the countdown ended finishes the phase instead of resetting it.
            stopScanning()
            // stopTimer also clears isTimerStarted, so the next positive reading can start a fresh
            // countdown.
            stopTimer()
            prepareForMeasurement()
            // prepareForMeasurement has just restarted the ring because the current flag is true,
            // and this then puts the move-device hint back in the instruction text.
            showHintContent()
        } else if (result > 0.0f && !isTimerStarted && goToTheNextStep) {
            // Requires goToTheNextStep, so readings that follow a finished phase cannot restart
            // the countdown until the device is lifted.
            startScanning()
            startTimer()
        }

        // If the measurement timer is finished
        if (isTimerFinished) {
            // Stop measuring
            finishMeasuring()

            // Stop timer
            stopTimer()

            // Show measurement result
            showMeasurementResults(skinScoreCurrentResult)

            // Shows the hint for whatever phase the view model now reports, which directs the user
            // to the next area after a phase completes.
            showHintContent()
        }
    }

    private fun startScanning() {
        isScanningStarted = true
    }

    private fun stopScanning() {
        isScanningStarted = false
    }

    private fun finishMeasuring() {
        isScanningStarted = false
        // Blocks new countdowns until a zero reading re-arms the next phase in renderSkinResult.
        goToTheNextStep = false
    }

    private fun startMeasuring() {
        mViewModelGlobal.startSkinAnalysis()
    }

    private fun startTimer() {
        isTimerStarted = true
        // Clears any leftover finish flag so the earlier phase's end does not finish this
        // countdown at once.
        isTimerFinished = false
        // Set timer
        timer = object: CountDownTimer(START_COUNT * INTERVAL_COUNT, INTERVAL_COUNT) {
            // Runs for START_COUNT * INTERVAL_COUNT = 10 * 1000 = 10000 ms with a tick every 1000
            // ms.
            override fun onTick(millisUntilFinished: Long) {
                // Update timer
                val secondsLeft = millisUntilFinished.secondsLeft()
                // The displayed progress uses the seconds left and the latest stored reading.
                updateMeasuringStatus(secondsLeft)
            }

            // Only raises the flag. The phase is finished by renderSkinResult on the next reading.
            override fun onFinish() {
                // Finish timer
                isTimerFinished = true
            }
        }.start()
    }

    private fun stopTimer() {
        // Clears both flags as well as cancelling, so this also serves as a full reset after a
        // finished phase. Cancelling also keeps onTick from touching the view after onDestroyView.
        isTimerFinished = false
        isTimerStarted = false
        timer?.cancel()
        timer = null
    }

    private fun updateMeasuringStatus(secondsLeft: Long) {
        // Update count down status and skin color
        requireView().findViewById<TextView>(R.id.text_instruction).text = getString(
            R.string.measure_info
        )
        // Each tick restores the generic measuring instruction, replacing any hint shown earlier.
        val measuringTitle = getString(R.string.measuring)

        when(mViewModelGlobal.currentPhaseNumber) {
            1 -> {
                requireView().findViewById<CircularSkinMeasuringView>(R.id.measuring_layout).updateFirstPhaseMeasuringProgress(
                    secondsLeft,
                    skinScoreCurrentResult,
                    measuringTitle)
            }

            2 -> {
                requireView().findViewById<CircularSkinMeasuringView>(R.id.measuring_layout).updateSecondPhaseMeasuringProgress(
                    secondsLeft,
                    skinScoreCurrentResult,
                    measuringTitle)
            }

            3 -> {
                requireView().findViewById<CircularSkinMeasuringView>(R.id.measuring_layout).updateThirdPhaseMeasuringProgress(
                    secondsLeft,
                    skinScoreCurrentResult,
                    measuringTitle)
            }

            4 -> {
                requireView().findViewById<CircularSkinMeasuringView>(R.id.measuring_layout).updateFourthPhaseMeasuringProgress(
                    secondsLeft,
                    skinScoreCurrentResult,
                    measuringTitle)
            }
        }
    }

    private fun showMeasurementResults(result: Float) {
        // get the recommended values based on the skin score
        val recommendedRoutine = LunaFofoRecommendedRoutine.getRecommendedValues(this.requireContext(), result)
        when (mViewModelGlobal.currentPhaseNumber) {
            1 -> {
                mViewModelGlobal.setFirstPhaseRecommendedRoutine(recommendedRoutine)
            }
            2 -> {
                mViewModelGlobal.setSecondPhaseRecommendedRoutine(recommendedRoutine)
            }
            3 -> {
                mViewModelGlobal.setThirdPhaseRecommendedRoutine(recommendedRoutine)
            }
            4 -> {
                mViewModelGlobal.setFourthPhaseRecommendedRoutine(recommendedRoutine)
                // Phase four is the last one, so the sensor analysis stops here before the total
                // score is shown.
                mViewModelGlobal.stopSkinAnalysis()
                // Show the result total skin score and advice
                showSkinScoreAndAdvice()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showSkinScoreAndAdvice() {
        // Show the final skin score and advice

        // Handle the UI visibility
        requireView().findViewById<LinearLayout>(R.id.instruction_layout).visibility = View.GONE
        // Swaps the instruction area for the score panel and reveals the personalised-routine
        // button.
        requireView().findViewById<ConstraintLayout>(R.id.score_result_layout).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.button_personalized_routine).visibility = View.VISIBLE
        requireView().findViewById<CircularSkinMeasuringView>(R.id.measuring_layout).finishMeasuring()

        // Nothing is filled in if the view model has no final score. The panel stays visible but
        // empty.
        mViewModelGlobal.finalSkinScoreResult?.let {
            val totalValue = it
            // get skin score value from total Value
            val analysisResult: LunaFofoAnalysisResult = LunaFofoAnalysisResult.fromValue(totalValue)
            // The step value selects both the score label and the advice text.
            val stepValue = analysisResult.stepValue

            // get skin score string value
            val skinScoreString: String = LunaFofoRecommendedRoutine.getScoreValue(this.requireContext(), stepValue)

            // Display the skin score
            val scorePercentage = (totalValue * 100).roundToInt()

            // The label and percentage are kept on the view model as well as shown.
            mViewModelGlobal.skinScoreStringValue = skinScoreString
            mViewModelGlobal.skinScorePercentage = scorePercentage
            requireView().findViewById<TextView>(R.id.text_skin_score_result).text = skinScoreString
            requireView().findViewById<TextView>(R.id.text_skin_score_value).text = scorePercentage.getFormattedValueWithPercentageAndBrackets()

            // Show the skin advice
            val advice: String = LunaFofoRecommendedRoutine.getScoreAdvice(this.requireContext(), stepValue)
            requireView().findViewById<TextView>(R.id.text_advice).text = advice
        }
    }

    private fun goToRecommendedRoutineScreen() {
        // Without results the button tap does nothing. Otherwise the device and results go to the
        // routine screen as navigation arguments.
        mViewModelGlobal.measurementResults?.let {
            navigate(
                GlobalLunaFofoAdvancedMeasurementFragmentDirections.actionLunaFofoFullFaceFragmentToLunaFofoRecommendedRoutineFragment(
                    mViewModelGlobal.userDevice,
                    it
                )
            )
        }
    }

    private fun render(it: ConnectionViewState) {
        // A disconnect raises the go-back dialog. A ready device triggers a battery read. Any
        // other state calls snackDismiss on the view, which may already be null.
        when (it.connectionState) {
            is ConnectionState.Disconnected -> showDialogGoBack(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )
            is ConnectionState.DeviceReady -> mViewModelGlobal.readBatteryLevel()
            else -> {
                view?.let { fragmentView -> fragmentView.snackDismiss() }
            }
        }
    }

    private fun render(batteryLevel: BatteryLevel) {
        // Unknown shows the unavailable state. Any other level is treated as a value and shown.
        if (batteryLevel is BatteryLevel.Unknown) {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setNotAvailableState()
        } else {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel((batteryLevel as BatteryLevel.Value).batteryLevel)
            // Also writes the level into a static field on GlobalAllDevicesFragment, so that
            // screen sees the last reading.
            GlobalAllDevicesFragment.BATTERY_LEVEL = (batteryLevel as BatteryLevel.Value).batteryLevel
        }
    }

    private fun showDialogGoBack(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogGoBackButtonClick(dialog, tag) }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
        // The dialog cannot be cancelled, so its button is the only way out and leads back through
        // onDialogGoBackButtonClick.
        popUpFragment.isCancelable = false
    }

    private fun onDialogGoBackButtonClick(dialog: DialogFragment, buttonType: String) {
        // Only a tag exactly equal to "ok" dismisses the dialog and pops back. Other button tags
        // are ignored.
        when (buttonType.compareTo("ok")) {
            0 -> {
                // dismissAllowingStateLoss lets the dismissal go through even after state has been
                // saved.
                dialog.dismissAllowingStateLoss()
                navigateBack()
            }
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onDestroyView() {

        // close remote connection channel
        mViewModelGlobal.closeRemoteControl()

        // Stop timer
        stopTimer()

        // After the remote channel is closed and the timer cancelled, the analysis, battery
        // notifications and connection monitor are stopped before the view is destroyed.
        mViewModelGlobal.stopSkinAnalysis()

        // Stop battery level notifications
        mViewModelGlobal.stopBatteryLevelNotifications()

        // Unregister the connection monitor
        mViewModelGlobal.unregisterMonitor()

        super.onDestroyView()

    }

    companion object {
        const val WAIT_COUNT: Long = 1
        /**
         * The tick interval in milliseconds.
         */
        const val INTERVAL_COUNT: Long = 1000
        /**
         * The number of one-second ticks per phase countdown, also passed to the ring when a phase
         * starts.
         */
        const val START_COUNT: Int = 10
    }
}
