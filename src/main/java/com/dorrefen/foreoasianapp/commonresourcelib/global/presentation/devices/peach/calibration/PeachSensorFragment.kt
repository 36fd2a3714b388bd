/*
 * Runs a sensor calibration screen for the device passed in navigation arguments, walking the user
 * through alternating touch and removed measurement rounds. The view model's
 * currentCalibrationStatusEvent drives the screen: renderStepUI reacts to each posted status by
 * changing the image, texts, button and countdown and by calling the matching view model step, and
 * several of those steps post the next status. Step counts become progress on a circular view
 * whose maximum is NUMBER_OF_TESTS times INSPECTIO_ROUNDS, and a progress change starting at that
 * maximum posts CheckComplete. CheckComplete writes a value derived from the recorded samples to
 * the device over BLE and plays a completion animation. A lost connection or a failed write shows
 * a blocking popup whose ok button leaves the screen.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.calibration

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.PeachCalibrationBean
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.toHexString
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.CircleProgressView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.coroutines.launch

class PeachSensorFragment : BaseFragment() {
    val TAG = "PeachSensor"
    private val args: PeachSensorFragmentArgs by navArgs()

    lateinit var viewModel: PeachSensorViewModel
    /**
     * Read lazily from navigation args; onViewCreated does nothing unless device is present and
     * actionData parses into a PeachCalibrationBean.
     */
    val device: Device? by lazy { args.device }
    val actionData: String? by lazy { args.actionData }

    var countDownTimer: CountDownTimer? = null

    private var completeAnimator: ValueAnimator? = null

    /**
     * Initial instance only; showDisconnectedMessage replaces it with a fresh popup each time it
     * shows one.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(::onDialogDisconnectedButtonClick)

    override val navigationBarVisible: Boolean = true

    override fun initLayoutResId(): Int = R.layout.peach_sensor_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(PeachSensorViewModel::class.java)
        // If device is null or actionData does not parse, no observers, listeners or initial
        // status are set and the inflated layout stays untouched.
        device?.let { device ->
            GsonUtil.jsonToBean<PeachCalibrationBean>(actionData, PeachCalibrationBean::class.java)
                ?.let { bean ->
                    viewModel.init(device, bean)
                    setObservers()
                    setListeners()
                    // Posted after setListeners so that rendering Idea replaces the button
                    // listener set there with one that starts touch preparation.
                    viewModel.currentCalibrationStatusEvent.postValue(CalibrationStatus.Idea)
                }
        }
    }

    private fun setObservers() {
        // Each step is worth NUMBER_OF_TESTS progress units; with NUMBER_OF_TESTS 10, step 3 posts
        // a target of 30.
        viewModel.stepEvent.observe(viewLifecycleOwner) {
            viewModel.progressEvent.postValue(viewModel.NUMBER_OF_TESTS * it)
        }
        viewModel.progressEvent.observe(viewLifecycleOwner) {
            // Animates from the currently displayed progress to the new target over 100 ms instead
            // of jumping.
            val animator = ValueAnimator.ofInt(requireView().findViewById<CircleProgressView>(R.id.circleProgress).progress, it)
            animator.duration = 100
            animator.addUpdateListener {
                requireView().findViewById<CircleProgressView>(R.id.circleProgress)?.progress =
                    it.animatedValue as Int
            }
            animator.start()
        }
        viewModel.currentCalibrationStatusEvent.observe(viewLifecycleOwner) {
            // Null statuses are ignored.
            renderStepUI(it ?: return@observe)
        }

        viewModel.deviceDataShowLiveData.observe(viewLifecycleOwner) {
            // Only a false isConnection reacts; connected updates change nothing.
            observeConnectionState(it.isConnection)
        }
    }

    private fun observeConnectionState(connection: Boolean) {
        if (!connection) {
            val title = getString(R.string.popup_error)
            val message = getString(R.string.error_device_disconnected)
            showDisconnectedMessage(title, message)
        }
    }

    //Device disconnected popup
    private fun showDisconnectedMessage(title: String, message: String) {
        // Dismisses a visible popup first so repeated disconnect events do not stack dialogs.
        if (popUpFragment.isVisible) popUpFragment.dismissAllowingStateLoss()

        popUpFragment = PopUpFragment.newInstance(
            ::onDialogDisconnectedButtonClick
        )
        popUpFragment.dialogBasic(
            title, message
        )
        // Not cancelable, so the only way out is the button handled in
        // onDialogDisconnectedButtonClick.
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    internal fun onDialogDisconnectedButtonClick(
        dialog: DialogFragment,
        tag: String
    ) {
        // Only the "ok" tag is handled; any other tag leaves the dialog open and the screen in
        // place.
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                popBackStack()
            }
        }

    }

    private fun setListeners() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text = getUiStringText(
            args.functionNameKey
        )
        requireView().findViewById<TextView>(R.id.tvHelpCalibration).paint.flags =
            Paint.UNDERLINE_TEXT_FLAG
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            popBackStack()
        }
        // Full circle equals the progress of all steps; NUMBER_OF_TESTS 10 and INSPECTIO_ROUNDS 3
        // give a max of 30.
        requireView().findViewById<CircleProgressView>(R.id.circleProgress).max =
            viewModel.NUMBER_OF_TESTS * viewModel.INSPECTIO_ROUNDS
        // Tests oldValue, not newValue, so CheckComplete is posted by a change that starts from
        // max or above.
        requireView().findViewById<CircleProgressView>(R.id.circleProgress).setOnChangeListener { oldValue, newValue ->
            if (oldValue.toInt() >= requireView().findViewById<CircleProgressView>(R.id.circleProgress).max) {
                viewModel.viewModelScope.launch {
                    viewModel.currentCalibrationStatusEvent.postValue(CalibrationStatus.CheckComplete)
                }
            }
        }
        // Starting listener only; renderStepUI reassigns this button's click listener for Idea and
        // both StartPrepare states.
        requireView().findViewById<TextView>(R.id.button).setOnClickListener {
            viewModel.currentCalibrationStatusEvent.postValue(CalibrationStatus.PrepareCheckTouch)
        }
        requireView().findViewById<TextView>(R.id.buttonComplete).setOnClickListener {
            popBackStack()
        }
    }

    private fun writeSensorData() {
        // Both lists need at least one sample by the time CheckComplete arrives, since their sizes
        // are the divisors of these averages.
        val touchRate =
            viewModel.touchRecordList.sum() / viewModel.touchRecordList.size
        val removedRate =
            viewModel.removedRecordList.sum() / viewModel.removedRecordList.size
        Log.d(
            TAG,
            "touchRecordList=${GsonUtil.toJsonString(viewModel.touchRecordList)}"
        )
        Log.d(
            TAG,
            "removedRecordList=${GsonUtil.toJsonString(viewModel.removedRecordList)}"
        )
        // Difference between removed and touch averages, never below zero
        val wristPressRate = if (removedRate - touchRate < 0) {
            0
        } else {
            removedRate - touchRate
        }

        // Division binds before addition, so only the press difference is scaled by rate; touch
        // 100, removed 160 and rate 2 give 100 + 60 / 2 = 130.
        var writeValue = touchRate + wristPressRate / viewModel.rate
        // Payload is the fixed prefix followed by writeValue in hex.
        val writeHexString = "0AB1" + writeValue.toHexString()
        Log.d(TAG, "最终写入的值为writeHexString=" + writeHexString)
        // Target characteristic is built from its short id by UUIDUtils.
        val uuid = UUIDUtils.characteristicUuid("FFF1").toString()

        // A failed write shows an error popup instead of leaving the screen in the complete
        // state.
        viewModel.write(uuid, writeHexString, object : BleWriteCallback() {
            // No action on success; the screen is already in the complete state.
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
            }

            override fun onWriteFailure(exception: BleException?) {
                // Shows nothing once the fragment is detached, because getString and
                // childFragmentManager need an attached fragment.
                if (!isAdded) return
                showDisconnectedMessage(getString(R.string.popup_error), getString(R.string.error_an_issue_with_device))
            }
        })
    }

    private fun renderStepUI(status: CalibrationStatus) {
        // The button shows only where the user must confirm: Idea and the two StartPrepare states;
        // checking and finish states run without input.
        requireView().findViewById<TextView>(R.id.button).setVisible(
            (status == CalibrationStatus.Idea) || (status == CalibrationStatus.StartPrepareCheckTouch) || (status == CalibrationStatus.StartPrepareCheckRemoved)
        )
        requireView().findViewById<TextView>(R.id.tvTitle)
            .setVisible(status != CalibrationStatus.Idea)
        requireView().findViewById<View>(R.id.sensorCompleteRootView)
            .setVisible(status == CalibrationStatus.CheckComplete)
        // Idea reinitialises view model data through setupAndInitData every time it is rendered,
        // including on screen start.
        if (status == CalibrationStatus.Idea) {
            viewModel.setupAndInitData()
            requireView().findViewById<ImageView>(R.id.ivShowImg).setImageResource(
                R.drawable.peach2_sensor_step_idea_show_device
            )
            requireView().findViewById<TextView>(R.id.tvTitle).text = ""
            requireView().findViewById<TextView>(R.id.tvDesc).text =
                getString(R.string.sensor_calibration_idea_desc)
            requireView().findViewById<TextView>(R.id.button).text =
                getString(R.string.peach2_calibration_start)
            requireView().findViewById<TextView>(R.id.button).setOnClickListener {
                viewModel.currentCalibrationStatusEvent.postValue(CalibrationStatus.StartPrepareCheckTouch)
            }
        } else if (status == CalibrationStatus.StartPrepareCheckTouch) {
            // The current drawable serves as Glide's placeholder so the image does not blank while
            // the GIF loads.
            viewModel.resetStartCalibratingTouch()
            Glide.with(this).asGif()
                .placeholder(requireView().findViewById<ImageView>(R.id.ivShowImg).drawable)
                .load(R.drawable.peach_hint_touch)
                .into(
                    requireView().findViewById<ImageView>(R.id.ivShowImg)
                )
            // stepEvent 0 means no step has finished yet, so the first prompt differs from later
            // ones.
            if (viewModel.stepEvent.value == 0) {
                requireView().findViewById<TextView>(R.id.tvTitle).text =
                    getString(R.string.sensor_calibration_prepare_check_title)
            } else {
                requireView().findViewById<TextView>(R.id.tvTitle).text =
                    getString(R.string.sensor_calibration_next_step)
            }
            requireView().findViewById<TextView>(R.id.tvDesc).text =
                getString(R.string.sensor_calibration_continue_prepare_check_desc)
            requireView().findViewById<TextView>(R.id.button).text =
                getString(R.string.sensor_calibration_continue)
            requireView().findViewById<TextView>(R.id.button).setOnClickListener {
                viewModel.currentCalibrationStatusEvent.postValue(CalibrationStatus.PrepareCheckTouch)
            }
        } else if (status == CalibrationStatus.PrepareCheckTouch) {
            // Only starts the touch measurement in the view model; the screen keeps its current
            // texts and the button is hidden.
            viewModel.startCalibratingTouch()
        } else if (status == CalibrationStatus.CheckingTouch) {
            Glide.with(this).asGif()
                .placeholder(requireView().findViewById<ImageView>(R.id.ivShowImg).drawable)
                .load(R.drawable.peach_touching)
                .into(
                    requireView().findViewById<ImageView>(R.id.ivShowImg)
                )
            requireView().findViewById<TextView>(R.id.tvTitle).text =
                getString(R.string.sensor_calibration_checking_touch_title)
            requireView().findViewById<TextView>(R.id.tvDesc).text =
                getString(R.string.sensor_calibration_checking_touch_desc)
        } else if (status == CalibrationStatus.CheckTouchFinish) {
            // Stores the touch sample before updateStep, whose callback posts
            // StartPrepareCheckRemoved to move on to the removed phase.
            viewModel.recordTouchData()
            viewModel.updateStep {
                viewModel.currentCalibrationStatusEvent.postValue(CalibrationStatus.StartPrepareCheckRemoved)
            }
        } else if (status == CalibrationStatus.StartPrepareCheckRemoved) {
            // Mirrors the touch preparation branch, but always shows the next step title.
            viewModel.resetStartCalibratingRemoved()
            Glide.with(this).asGif()
                .placeholder(requireView().findViewById<ImageView>(R.id.ivShowImg).drawable)
                .load(R.drawable.peach_hint_removeing_20cm)
                .into(
                    requireView().findViewById<ImageView>(R.id.ivShowImg)
                )
            requireView().findViewById<TextView>(R.id.tvTitle).text =
                getString(R.string.sensor_calibration_next_step)
            requireView().findViewById<TextView>(R.id.tvDesc).text =
                getString(R.string.sensor_calibration_next_step_prepare_check_desc)
            requireView().findViewById<TextView>(R.id.button).text =
                getString(R.string.sensor_calibration_continue)
            requireView().findViewById<TextView>(R.id.button).setOnClickListener {
                viewModel.currentCalibrationStatusEvent.postValue(CalibrationStatus.PrepareCheckRemoved)
            }
        } else if (status == CalibrationStatus.PrepareCheckRemoved) {
            // Only starts the removed measurement in the view model, as the touch branch does.
            viewModel.startCalibratingRemoved()
        } else if (status == CalibrationStatus.CheckingRemoved) {
            Glide.with(this).asGif()
                .placeholder(requireView().findViewById<ImageView>(R.id.ivShowImg).drawable)
                .load(R.drawable.peach_removed_scan)
                .into(
                    requireView().findViewById<ImageView>(R.id.ivShowImg)
                )
            requireView().findViewById<TextView>(R.id.tvTitle).text =
                getString(R.string.sensor_calibration_checking_removed_title)
            requireView().findViewById<TextView>(R.id.tvDesc).text =
                getString(R.string.sensor_calibration_checking_removed_desc)
        } else if (status == CalibrationStatus.CheckRemovedFinish) {
            viewModel.recordRemoveData()
            // Loops back to touch preparation, so rounds alternate touch then removed until the
            // circle listener posts CheckComplete.
            viewModel.updateStep {
                viewModel.currentCalibrationStatusEvent.postValue(CalibrationStatus.StartPrepareCheckTouch)
            }
        } else if (status == CalibrationStatus.CheckComplete) {
            requireView().findViewById<TextView>(R.id.tvTitle).text = ""
            requireView().findViewById<TextView>(R.id.tvDesc).text = ""
            // Sends the calibration value before the animation starts; the complete view stays
            // shown unless a write failure brings up the error popup.
            writeSensorData()
            // Drives the Lottie progress from 0 to 0.71 over 3 s; the animator is kept so
            // onDestroyView can cancel it, since its update listener calls requireView.
            ValueAnimator.ofFloat(0F, 0.71F)
                .setDuration(3000).also { completeAnimator = it }.run {
                    addUpdateListener {
                        val floater = it.animatedValue as Float
                        requireView().findViewById<LottieAnimationView>(R.id.view_lottie_animation)
                            ?.progress = floater
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {

                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
                    start()
                }
        }
        // Countdown runs only while checking; the null check stops a re-posted checking status
        // from restarting a running timer. It counts 3000 ms in 1000 ms ticks into tvCountDown.
        if (status == CalibrationStatus.CheckingTouch || status == CalibrationStatus.CheckingRemoved) {
            if (countDownTimer == null) {
                requireView().findViewById<TextView>(R.id.tvCountDown).visibility = View.VISIBLE
                countDownTimer = PeachCountDownTimer(
                    requireView().findViewById(R.id.tvCountDown),
                    3000L,
                    1000L
                ).start()
            }
        } else {
            // Every other status cancels any running timer and hides the label; INVISIBLE keeps
            // its layout space.
            stopCountDownTimer()
            requireView().findViewById<TextView>(R.id.tvCountDown).text = ""
            requireView().findViewById<TextView>(R.id.tvCountDown).visibility = View.INVISIBLE
        }
    }

    /**
     * Also clears the field so the next checking status can start a new timer.
     */
    fun stopCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDestroyView() {
        // The animator's update listener calls requireView, which throws once the view is gone, so
        // it is cancelled before super tears the view down.
        completeAnimator?.cancel()
        completeAnimator = null
        super.onDestroyView()
    }

}
