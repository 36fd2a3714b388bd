/*
 * Runs a timed skin measurement for a connected device and shows the result with a recommended
 * cleansing routine. The view model streams sensor readings to renderSkinResult. The first
 * positive reading starts a ten second countdown, and a zero reading resets the screen. The first
 * reading after the countdown ends becomes the final score. setMeasureData then turns that score
 * into a LunaFofoRecommendedRoutine, which the personalized pop-up can save to the device through
 * the view model. Connection, battery and error events are also observed, and a disconnect or
 * error ends with a dialog that pops this screen off the back stack.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper.LunaFofoAnalysisResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper.LunaFofoRecommendedRoutine
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.popup.PersonalizedLuna4PlaySmartRoutinePopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getProductColor
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.secondsLeft
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.snackDismiss
import com.dorrefen.foreoasianapp.commonresourcelib.utils.animateAlpha
import com.dorrefen.foreoasianapp.commonresourcelib.utils.animateScale
import androidx.core.view.isVisible
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import kotlinx.android.synthetic.main.global_luna4_play_smart_measure_fragment.*

class GlobalLuna4PlaySmartMeasureFragment : BaseFragment() {
    private lateinit var mViewModelGlobal: GlobalLunaFofoMeasureViewModel
    private val args: GlobalLuna4PlaySmartMeasureFragmentArgs by navArgs()
    // Read lazily from the navigation arguments, so these are first resolved inside onViewCreated
    // when the view model is initialised.
    private val device by lazy { args.device }
    private val targetIndex by lazy { args.targetIndex }
    // First built in initUI from a score of 0, so opening the pop-up before a measurement finishes
    // shows the routine for score 0. It is rebuilt from the real score in setMeasureData.
    private lateinit var recommendedRoutine: LunaFofoRecommendedRoutine
    private var deviceColor: Int = 0
    // Assigned only in showPopUp. cancelClick and onApplyClicked reach it through the pop-up's own
    // callbacks, so it is always set by the time they run.
    lateinit var personalizedPopUp: PersonalizedLuna4PlaySmartRoutinePopUpFragment


    // Stays 0 until a reading arrives after the countdown has finished. That reading is copied
    // here and drives the colours, the progress step and the routine.
    var skinScoreResult = 0f
    // Set by the timer's onFinish but only acted on at the next sensor reading, so the measurement
    // ends on the first reading after the ten seconds, not at the tick itself.
    private var timerFinished = false
    private var timerStarted = false
    var scanningStarted = false
    private var popUpFragment = PopUpFragment.newInstance { _, _ -> startMeasuring() }

    // Counts down START_COUNT × INTERVAL_COUNT = 10 × 1000 ms = 10 s, ticking once per second. It
    // is created once and restarted with start() for each new scan.
    private val timer: CountDownTimer = object : CountDownTimer(START_COUNT * INTERVAL_COUNT, INTERVAL_COUNT) {
        override fun onTick(millisUntilFinished: Long) {
            // The remaining time is converted with secondsLeft and shown in the counter.
            counter_text_view.text = millisUntilFinished.secondsLeft().toString()
        }

        override fun onFinish() {
            timerFinished = true
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        // Scoped to this fragment, so each visit gets a fresh view model. It must be initialised
        // before initUI, because setMeasuringView already calls startSkinAnalysis on it.
        mViewModelGlobal = ViewModelProvider(
            this,
            viewModelFactory
        )[GlobalLunaFofoMeasureViewModel::class.java]
        mViewModelGlobal.init(device, targetIndex)
        initUI()
        setListeners()
        setObservers()
    }

    override fun initLayoutResId(): Int {
        return R.layout.global_luna4_play_smart_measure_fragment
    }


    private fun initUI() {
        deviceColor = getProductColor(requireContext(), device.osProductId)
        recommendedRoutine =
            LunaFofoRecommendedRoutine.getRecommendedValues(requireContext(), skinScoreResult)

        startMeasuring()
    }

    private fun startMeasuring() {
        setMeasuringView()
        mViewModelGlobal.startSkinAnalysis()
    }

    // Resets the screen to the live measuring state. It runs on first start and again whenever the
    // sensor drops back to 0 mid-scan.
    private fun setMeasuringView() {
        tvMeasureHintText.text = resources.getString(R.string.luna4playsmrat_measure_info)

        // The layout is shrunk to 0.9 by setMeasuringDoneView. The expand animation (padding 0 →
        // 40dp, scale → 1) runs only when it is not already at full scale, so repeated resets do
        // not re-animate.
        if (clTopMeasureLayout.scaleX != 1f) {
            animateIntValue(
                0,
                DensityUtils.dp2px(40),
                duration = 500,
                onUpdate = { value -> clTopMeasureLayout.setPadding(0, value, 0, 0) },
                onEnd = {})
            clTopMeasureLayout.animateScale(1f, 1f, 500) {}
        }

        measure_progress_view.setProgress(0f)
        // The maximum is 4, matching the × 4 applied to live readings in renderSkinResult.
        measure_progress_view.setMaxCount(4f)

        very_low_text_view.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.lightest_grey_fofo
            )
        )
        perfect_text_view.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.lightest_grey_fofo
            )
        )

        skin_text_view.isVisible = false
        info_text_view.isVisible = true
        info_text_view.text = getString(R.string.measuring)

        counter_view.isVisible = true
        counter_text_view.text = START_COUNT.toInt().toString()

        measuring_view.isVisible = true
        // Fades the result view out and hides it once the fade ends, so it cannot be left visible
        // on top of the measuring view.
        measuring_completed_view.animateAlpha(0f, 500, onEnd = {
            measuring_completed_view.isVisible = false
        })
        measure_result_text_view.isVisible = false

        // Uses the product image from the locally stored product properties when one exists for
        // this product id, and falls back to the device's own photo otherwise.
        context?.readProductPropertyFromLocal(device.osProductId)?.let {
            Glide.with(device_image.context).load(it.productImage)
                .into(device_image)
        } ?: Glide.with(device_image.context).load(device.photo).into(device_image)
    }

    private fun stopMeasuring() {
        mViewModelGlobal.stopSkinAnalysis()
        setMeasuringDoneView()
    }

    // The mirror of setMeasuringView: it shrinks the top layout (padding 40dp → 0, scale 0.9) and
    // swaps the counter for the result.
    private fun setMeasuringDoneView() {
        //don't change tvMeasureHintText
        if (clTopMeasureLayout.scaleX != 0.9f) {
            animateIntValue(
                DensityUtils.dp2px(40),
                0,
                duration = 500,
                onUpdate = { value -> clTopMeasureLayout.setPadding(0, value, 0, 0) },
                onEnd = {})
            clTopMeasureLayout.animateScale(0.9f, 0.9f, 500) {}
        }

        skin_text_view.isVisible = true

        info_text_view.isVisible = false
        counter_view.isVisible = false

        measure_result_text_view.isVisible = true
        measuring_view.isVisible = false
        measuring_completed_view.isVisible = true
        measuring_completed_view.animateAlpha(1f, 500) {}
        setMeasureData()
    }

    private fun setMeasureData() {
        // Rebuilt here from the final skinScoreResult, so the routine shown and saved matches the
        // finished measurement.
        recommendedRoutine =
            LunaFofoRecommendedRoutine.getRecommendedValues(requireContext(), skinScoreResult)
        val measureData = mViewModelGlobal.getMeasureData(recommendedRoutine.result)
        // When the view model has no measure data for this result, both the T-Sonic level and the
        // duration level fall back to 1 before they are mapped to their display levels.
        val tSonicLevel = measureData?.tSonicLevel ?: 1
        recommendedRoutine.pulsationShowLevel = mViewModelGlobal.findTSonicShowLevel(tSonicLevel)
        val durationLevel = measureData?.durationLevel ?: 1
        recommendedRoutine.durationShowLevel =
            mViewModelGlobal.findDurationShowLevel(durationLevel)

        measure_result_text_view.text = recommendedRoutine.stringValue
        measure_result_text_view.setTextColor(recommendedRoutine.color)

        advice_text_text.text = recommendedRoutine.advice
        // The advice text can be longer than its view, so it is made scrollable.
        advice_text_text.movementMethod = ScrollingMovementMethod()

    }

    private fun setListeners() {
        // The title comes from the "function_name_key" argument, passed through getUiStringText.
        toolbar.titleText.text = getUiStringText(arguments?.getString("function_name_key"))
        toolbar.titleText.isAllCaps = true
        toolbar.titleText.setTextSize(14f)

        toolbar.setClickListenersLeft {
            onBackPressed()
        }
        personalized_routine_text.setSafeOnClickListener {
            showPopUp()
        }
    }

    private fun showPopUp() {
        // The routine passed in is the current field value, which may still be the score-0 routine
        // if no measurement has completed.
        personalizedPopUp =
            PersonalizedLuna4PlaySmartRoutinePopUpFragment.newInstance(
                recommendedRoutine,
                device,
                { onApplyClicked(it) },
                { cancelClick() }
            )
        personalizedPopUp.show(
            requireActivity().supportFragmentManager,
            PersonalizedLuna4PlaySmartRoutinePopUpFragment::class.java.simpleName
        )
        // Set after show, so the user must choose apply or cancel to close the pop-up.
        personalizedPopUp.isCancelable = false
    }

    fun cancelClick() {
        personalizedPopUp.dismissAllowingStateLoss()
    }

    // The parameter shadows the field, so the routine saved is the one edited in the pop-up.
    fun onApplyClicked(recommendedRoutine: LunaFofoRecommendedRoutine) {
        personalizedPopUp.dismissAllowingStateLoss()
        // The loading overlay covers the screen while the save runs. It is hidden in onDone
        // whatever the outcome.
        showFullScreenLoading()
        mViewModelGlobal.saveLuna4PlaySmartCleansingData(
            recommendedRoutine.result,
            onDone = {
                hideFullScreenLoading()
                if (it == true) {
                    showDialogInfo(
                        getString(R.string.custom_mode_setting_hint_title),
                        getString(
                            R.string.luna_setting_save_success_new,
                            device.showName
                        )
                    )
                }
            }
        )

    }


    private fun setObservers() {
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            showDialogGoBack(getString(R.string.popup_error), it)
        }
        mViewModelGlobal.connectionViewState.observe(viewLifecycleOwner) {
            render(it)
        }
        mViewModelGlobal.batteryViewState.observe(viewLifecycleOwner) {
            // Readings with no battery level are skipped.
            it.batteryLevel?.let { batteryLevel -> render(batteryLevel) }
        }
        mViewModelGlobal.sensorSkinResult.observe(viewLifecycleOwner) {
            // Null readings are ignored; others are converted to Float before they are handled.
            it?.let { result -> renderSkinResult(result.toFloat()) }
        }
    }


    // Example: with no timer running, a reading of 0.5 starts the 10 s countdown. Later readings
    // update the progress bar. A 0 before the end stops the timer and resets the view. The first
    // reading after onFinish, say 0.7, becomes skinScoreResult and ends the measurement.
    private fun renderSkinResult(result: Float) {
        // Once the countdown is over, the live progress is no longer updated; the final stepValue
        // is set below instead.
        if (!timerFinished) {
            measure_progress_view.setProgress(
                LunaFofoAnalysisResult.fromValueCheck(result) * 4f
            )
        }

        when {
            // Only counts as a reset if a scan was running. Repeated zero readings before any scan
            // do nothing.
            result == 0f && scanningStarted -> {
                scanningStarted = false
                info_text_view.text = ""
                counter_text_view.text = ""
                stopTimer()
                setMeasuringView()
            }

            // timerStarted stays true until stopTimer, so further positive readings during the
            // countdown do not restart it.
            result > 0f && !timerStarted -> {
                scanningStarted = true

                info_text_view.text = getString(R.string.measuring)
                tvMeasureHintText.text = resources.getString(R.string.luna4playsmrat_measure_info_text)
                startTimer()
            }
        }

        // Checked after the when block. A finished timer therefore ends the measurement on this
        // reading even when it is 0, because the reset branch has already cleared the timer flags.
        if (timerFinished) {
            scanningStarted = false
            stopTimer()
            skinScoreResult = result
            changeColorSideTextViews()

            measure_progress_view.setProgress(
                LunaFofoAnalysisResult.fromValue(skinScoreResult).stepValue
            )
            // stopSkinAnalysis runs before the done view is shown and setMeasureData reads the new
            // score.
            stopMeasuring()
        }
    }

    private fun changeColorSideTextViews() {
        // Only the VeryLow and Perfect bands light up a side label. Every other band leaves both
        // labels grey.
        when (LunaFofoAnalysisResult.fromValue(skinScoreResult)) {
            is LunaFofoAnalysisResult.VeryLow -> {
                very_low_text_view.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.progress_very_low
                    )
                )
                perfect_text_view.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.lightest_grey_fofo
                    )
                )
            }

            is LunaFofoAnalysisResult.Perfect -> {
                very_low_text_view.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.lightest_grey_fofo
                    )
                )


                perfect_text_view.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.progress_perfect
                    )
                )
            }

            else -> {
                very_low_text_view.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.lightest_grey_fofo
                    )
                )
                perfect_text_view.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.lightest_grey_fofo
                    )
                )
            }
        }
    }

    private fun startTimer() {
        timerStarted = true
        timerFinished = false
        timer.start()
    }

    // Clears both flags as well as cancelling, so the next positive reading can start a fresh
    // countdown.
    private fun stopTimer() {
        timerFinished = false
        timerStarted = false
        timer.cancel()
    }

    private fun render(state: ConnectionViewState) {
        when (state.connectionState) {
            is ConnectionState.DeviceReady -> mViewModelGlobal.readBatteryLevel()
            is ConnectionState.Disconnected -> {
                showDialogGoBack(
                    getString(R.string.popup_error),
                    getString(R.string.error_device_disconnected)
                )
            }

            else -> view?.snackDismiss()
        }
    }

    private fun render(batteryLevel: BatteryLevel) {
        // Any level other than Unknown is treated as BatteryLevel.Value. The value is also stored
        // in the shared GlobalAllDevicesFragment.BATTERY_LEVEL.
        if (batteryLevel == BatteryLevel.Unknown) toolbar.batteryView?.setNotAvailableState()
        else {
            toolbar.batteryView?.setBatteryLevel((batteryLevel as BatteryLevel.Value).batteryLevel)
            GlobalAllDevicesFragment.BATTERY_LEVEL = (batteryLevel as BatteryLevel.Value).batteryLevel
        }
    }

    /* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
    * *         PopUpFragment methods                                            *
    * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * */
    private fun showDialogGoBack(title: String, message: String) {
        // Replaces the shared popUpFragment field, so only the most recently shown dialog is held
        // there.
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogGoBackButtonClick(dialog, tag) }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
        popUpFragment.isCancelable = false
    }

    // Only the "ok" tag is handled. It closes the dialog and leaves this screen.
    fun onDialogGoBackButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                navigateBack()
            }
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    // The back button and the toolbar's left button both just pop the back stack.
    override fun onBackPressed() {
        navigateBack()
    }


    private fun showDialogInfo(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.addButton1("ok", getString(R.string.custom_mode_got_it))
        popUpFragment.show(childFragmentManager, "PopUpFragment")
        popUpFragment.isCancelable = false
    }

    // Dismisses both the field's dialog and the one passed in. These are normally the same
    // instance, since showDialogInfo stored it in the field.
    fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                popUpFragment.dismissAllowingStateLoss()
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    // Device monitoring, battery notifications, skin analysis and the countdown are all stopped
    // before the view is destroyed. This keeps timer ticks and sensor readings from touching views
    // that no longer exist.
    override fun onDestroyView() {
        mViewModelGlobal.closeRemoteControl()
        mViewModelGlobal.unregisterMonitor()
        mViewModelGlobal.stopBatteryLevelNotifications()
        mViewModelGlobal.stopSkinAnalysis()
        stopTimer()

        super.onDestroyView()
    }


    // Animates an integer from `from` to `to` over `duration` ms, passing each frame's value to
    // onUpdate. Example: 0 → 40dp in pixels over 500 ms drives the top padding in
    // setMeasuringView. onEnd is called from onAnimationEnd.
    fun animateIntValue(
        from: Int,
        to: Int,
        duration: Long = 300L,
        onUpdate: (Int) -> Unit,
        onEnd: (() -> Unit)? = null
    ) {
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = duration
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            onUpdate.invoke(value)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) { onEnd?.invoke() }
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    companion object {
        const val INTERVAL_COUNT = 1000L
        /**
         * Number of one-second ticks in the countdown; it is also the starting value shown in the
         * counter.
         */
        const val START_COUNT = 10L
    }
}
