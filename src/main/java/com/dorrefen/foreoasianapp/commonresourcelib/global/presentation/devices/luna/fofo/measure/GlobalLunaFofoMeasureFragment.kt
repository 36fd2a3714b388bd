/*
 * Runs a single skin moisture reading with a connected LUNA device and shows the routine
 * recommended for that reading. onViewCreated takes the device from the arguments, initialises the
 * view model and starts analysis. Each reading arrives through sensorSkinResult. renderSkinResult
 * then steps through scanningStarted, timerStarted and timerFinished: a positive reading starts a
 * ten-second countdown, a zero reading restarts it, and the first reading after the countdown
 * becomes the result. The user can open the chosen routine in a pop-up and write it to the device.
 * Errors and disconnection show a dialog that leads back.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper.LunaFofoAnalysisResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper.LunaFofoRecommendedRoutine
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.popup.PersonalizedRoutinePopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.widget.LunaFofoMeasureProgressView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.secondsLeft
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.snackDismiss
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel

/**
 * Basic skin measurement of the LUNA fofo and LUNA smart 2: one reading of the moisture sensor,
 * its result and advice, and the routine recommended for it, which the user can save to the device.
 */
class GlobalLunaFofoMeasureFragment : BaseFragment() {
    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so it outlives the view and
     * lasts until the fragment itself is destroyed.
     */
    private lateinit var mViewModelGlobal: GlobalLunaFofoMeasureViewModel
    /**
     * Set only when the arguments hold a device; onDestroyView checks isInitialized before
     * stopping any device work.
     */
    private lateinit var device: Device
    /**
     * Null until a result is shown; showPopUp does nothing while it is null.
     */
    private var recommendedRoutine: LunaFofoRecommendedRoutine? = null
    private var personalizedPopUp: PersonalizedRoutinePopUpFragment? = null
    /**
     * Replaced by each new dialog, so the field holds the dialog shown most recently.
     */
    private var popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogGoBackButtonClick(dialog, tag) }

    /**
     * The reading taken once the countdown has finished; showMeasurementResult maps this value to
     * a routine.
     */
    private var skinScoreResult = 0f
    /**
     * timerStarted is true from startTimer until stopTimer. timerFinished becomes true only in
     * onFinish and is cleared by both startTimer and stopTimer.
     */
    private var timerStarted = false
    private var timerFinished = false
    /**
     * True while a measurement is in progress; a zero reading while it is set restarts the
     * measurement.
     */
    private var scanningStarted = false

    /**
     * Runs START_COUNT * INTERVAL_COUNT = 10 * 1000 ms and ticks once a second, writing the
     * seconds left into the counter.
     */
    private val timer: CountDownTimer = object : CountDownTimer(START_COUNT * INTERVAL_COUNT, INTERVAL_COUNT) {
        override fun onTick(millisUntilFinished: Long) {
            requireView().findViewById<TextView>(R.id.counter_text_view).text =
                millisUntilFinished.secondsLeft().toString()
        }

        override fun onFinish() {
            // Only marks the end of the countdown; the next sensor reading, handled in
            // renderSkinResult, supplies the result.
            timerFinished = true
        }
    }

    override fun initLayoutResId() = R.layout.global_luna_fofo_measure_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory)[GlobalLunaFofoMeasureViewModel::class.java]

        // Without a device only the error dialog is shown; its OK button pops the back stack.
        val device = arguments?.getSerializable("device") as? Device
        if (device == null) {
            showDialogGoBack(getString(R.string.popup_error), getString(R.string.error_app_problem))
            return
        }
        this.device = device
        // Must run before setObservers and startMeasuring, which rely on the device that init
        // stores in the view model.
        mViewModelGlobal.init(device)
        device.photo?.let {
            Glide.with(requireContext()).load(it).into(requireView().findViewById<ImageView>(R.id.image_fofo))
        }
        setListeners()
        setObservers()
        startMeasuring()
    }

    private fun setListeners() {
        val toolbar = requireView().findViewById<GlobalToolbar>(R.id.toolbar)
        // The title comes from the function_name_key argument, which is passed on unchanged even
        // when it is null.
        toolbar.titleText.text = getUiStringText(arguments?.getString("function_name_key"))
        toolbar.titleText.isAllCaps = true
        toolbar.titleText.textSize = 14f
        toolbar.setClickListenersLeft {
            onBackPressed()
        }
        // The text is hidden until a result exists: setMeasuringView hides it and
        // showMeasurementResult shows it.
        requireView().findViewById<TextView>(R.id.personalized_routine_text).setSafeOnClickListener {
            showPopUp()
        }
    }

    private fun setObservers() {
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            showDialogGoBack(getString(R.string.popup_error), it)
        }
        // connectionViewState starts as DeviceReady, so once this observer is active, render runs
        // with that state and requests battery notifications before the monitor reports anything.
        mViewModelGlobal.connectionViewState.observe(viewLifecycleOwner) {
            render(it)
        }
        mViewModelGlobal.batteryViewState.observe(viewLifecycleOwner) {
            // A null batteryLevel is skipped. Unknown still reaches render, which shows the
            // not-available state.
            it.batteryLevel?.let { batteryLevel -> render(batteryLevel) }
        }
        mViewModelGlobal.sensorSkinResult.observe(viewLifecycleOwner) {
            it?.let { result -> renderSkinResult(result) }
        }
    }

    private fun startMeasuring() {
        setMeasuringView()
        mViewModelGlobal.startSkinAnalysis()
    }

    private fun setMeasuringView() {
        requireView().findViewById<TextView>(R.id.text_instruction).text = getString(R.string.measure_info)
        requireView().findViewById<LunaFofoMeasureProgressView>(R.id.measure_progress_view).apply {
            // The bar's maximum is 4, the same scale as the "* 4f" progress in renderSkinResult.
            setMaxCount(4f)
            setProgress(0f)
        }
        // The counter shows START_COUNT (10) until the first tick replaces it.
        requireView().findViewById<TextView>(R.id.counter_text_view).text = START_COUNT.toString()
        requireView().findViewById<TextView>(R.id.measure_result_text_view).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.advice_text_text).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.personalized_routine_text).visibility = View.GONE
    }

    /**
     * Example: a reading of 0.3 sets scanningStarted and starts the countdown. A reading of 0
     * before the countdown ends cancels it and resets the view. After onFinish, the next reading,
     * say 0.5, is stored, analysis stops and the result is shown.
     */
    private fun renderSkinResult(result: Float) {
        // While the countdown runs the bar follows the live reading; the first reading after it
        // has ended is the result.
        if (!timerFinished) {
            requireView().findViewById<LunaFofoMeasureProgressView>(R.id.measure_progress_view)
                .setProgress(LunaFofoAnalysisResult.fromValueCheck(result) * 4f)
        }
        when {
            // The device left the skin while measuring: start over.
            result == 0f && scanningStarted -> {
                scanningStarted = false
                // stopTimer also clears timerFinished, so a zero reading after the countdown ends
                // restarts the measurement instead of giving a result of 0.
                stopTimer()
                setMeasuringView()
            }

            // The !timerStarted guard keeps the later positive readings of the same measurement
            // from restarting the countdown.
            result > 0f && !timerStarted -> {
                scanningStarted = true
                requireView().findViewById<TextView>(R.id.text_instruction).text = getString(R.string.measuring)
                startTimer()
            }
        }
        if (timerFinished) {
            // scanningStarted is cleared first, so a zero reading that arrives after this cannot
            // match the reset branch and wipe the result shown.
            scanningStarted = false
            stopTimer()
            skinScoreResult = result
            mViewModelGlobal.stopSkinAnalysis()
            showMeasurementResult()
        }
    }

    private fun showMeasurementResult() {
        // The routine is chosen from the stored reading. The bar then jumps to
        // LunaFofoAnalysisResult.fromValue(...).stepValue instead of the live fromValueCheck
        // scale.
        val routine = LunaFofoRecommendedRoutine.getRecommendedValues(requireContext(), skinScoreResult)
        recommendedRoutine = routine
        requireView().findViewById<LunaFofoMeasureProgressView>(R.id.measure_progress_view)
            .setProgress(LunaFofoAnalysisResult.fromValue(skinScoreResult).stepValue)
        requireView().findViewById<TextView>(R.id.measure_result_text_view).apply {
            text = routine.stringValue
            setTextColor(routine.color)
            visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.advice_text_text).apply {
            text = routine.advice
            visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.personalized_routine_text).visibility = View.VISIBLE
    }

    private fun showPopUp() {
        val routine = recommendedRoutine ?: return
        personalizedPopUp = PersonalizedRoutinePopUpFragment.newInstance(
            routine,
            device,
            { onApplyClicked(it) },
            { personalizedPopUp?.dismissAllowingStateLoss() }
        ).also {
            // Shown through the activity's fragment manager, not childFragmentManager, and made
            // non-cancelable so that only its own callbacks close it.
            it.show(requireActivity().supportFragmentManager, PersonalizedRoutinePopUpFragment.PERSONALIZED_ROUTINE_TAG)
            it.isCancelable = false
        }
    }

    private fun onApplyClicked(routine: LunaFofoRecommendedRoutine) {
        personalizedPopUp?.dismissAllowingStateLoss()
        showFullScreenLoading()
        // The recommended pulsation and duration go to all four areas.
        val duration = routine.duration.toLong()
        val treatment = CleansingTreatment(
            duration, duration, duration, duration,
            routine.pulsation, routine.pulsation, routine.pulsation, routine.pulsation
        )
        // saveCleansingData runs in GlobalScope, so this callback can arrive after the view is
        // gone. launchWhenResumed holds the UI work until the fragment is resumed and drops it if
        // the fragment is destroyed first.
        mViewModelGlobal.saveCleansingData(treatment, object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                lifecycleScope.launchWhenResumed {
                    hideFullScreenLoading()
                    showDialogInfo(
                        getString(R.string.custom_mode_setting_hint_title),
                        getString(R.string.luna_setting_save_success_new, device.showName)
                    )
                }
            }

            // A failed write only removes the loading overlay; no message is shown.
            override fun onWriteFailure(exception: BleException?) {
                lifecycleScope.launchWhenResumed {
                    hideFullScreenLoading()
                }
            }
        })
    }

    private fun startTimer() {
        timerStarted = true
        timerFinished = false
        timer.start()
    }

    private fun stopTimer() {
        timerStarted = false
        timerFinished = false
        timer.cancel()
    }

    private fun render(state: ConnectionViewState) {
        // DeviceReady requests battery notifications, and Disconnected sends the user back through
        // the dialog. Any other state dismisses a snackbar on the view, if there is one.
        when (state.connectionState) {
            is ConnectionState.DeviceReady -> mViewModelGlobal.readBatteryLevel()
            is ConnectionState.Disconnected -> showDialogGoBack(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )
            else -> view?.snackDismiss()
        }
    }

    private fun render(batteryLevel: BatteryLevel) {
        val toolbar = requireView().findViewById<GlobalToolbar>(R.id.toolbar)
        if (batteryLevel is BatteryLevel.Value) {
            toolbar.batteryView?.setBatteryLevel(batteryLevel.batteryLevel)
            // Also stored in GlobalAllDevicesFragment's static BATTERY_LEVEL, which that class
            // shares.
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        } else {
            toolbar.batteryView?.setNotAvailableState()
        }
    }

    private fun showDialogGoBack(title: String, message: String) {
        // A new PopUpFragment each time. It is non-cancelable, so the only way out is its button,
        // which leads back.
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogGoBackButtonClick(dialog, tag) }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
        popUpFragment.isCancelable = false
    }

    private fun onDialogGoBackButtonClick(dialog: DialogFragment, tag: String) {
        // Only the "ok" tag acts; any other tag leaves the dialog open.
        if (tag == "ok") {
            dialog.dismissAllowingStateLoss()
            navigateBack()
        }
    }

    private fun showDialogInfo(title: String, message: String) {
        // Its OK button only dismisses the dialog; unlike showDialogGoBack, the user stays on this
        // screen.
        popUpFragment = PopUpFragment.newInstance { dialog, tag ->
            if (tag == "ok") dialog.dismissAllowingStateLoss()
        }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.addButton1("ok", getString(R.string.custom_mode_got_it))
        popUpFragment.show(childFragmentManager, "PopUpFragment")
        popUpFragment.isCancelable = false
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onBackPressed() {
        navigateBack()
    }

    override fun onDestroyView() {
        // onTick reads the view, so the countdown stops before the view goes.
        stopTimer()
        // init and startMeasuring run only when a device was found. Without one, the view model's
        // userDevice was never set, so these calls are skipped.
        if (::device.isInitialized) {
            mViewModelGlobal.closeRemoteControl()
            mViewModelGlobal.stopSkinAnalysis()
            mViewModelGlobal.stopBatteryLevelNotifications()
            mViewModelGlobal.unregisterMonitor()
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * One countdown tick in milliseconds; START_COUNT ticks make up the measurement.
         */
        const val INTERVAL_COUNT = 1000L
        const val START_COUNT = 10L
    }
}
