/*
 * Drives a sensor calibration screen that walks the user through repeated touch and removal
 * measurements and then stores the averaged result. The fragment is a state machine keyed on the
 * view model's currentCalibrationStatusEvent: each status posted there is rendered by
 * renderStepUI, which updates text and images and either waits for a button press or starts the
 * next measurement in the view model. Finished rounds advance stepEvent, which drives the circular
 * progress bar; when that bar reaches its maximum, CheckComplete is posted and the averaged
 * samples are saved once. A disconnected device raises a blocking popup that leaves the screen.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.calibration

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.animation.addListener
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.toHexString
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq500.settings.Faq500SettingsViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.CircleProgressView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.calibration.CalibrationStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.calibration.PeachCountDownTimer
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setInvisible
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.coroutines.launch
import kotlin.math.abs

class Faq500SensorFragment : BaseFragment() {

    val TAG = "Faq500SensorFragment"

    private val args: Faq500SensorFragmentArgs by navArgs()
    lateinit var viewModel: Faq500SensorViewModel
    override val navigationBarVisible = true
    override fun initLayoutResId() = R.layout.faq500_sensor_fragment

    private var popUpFragment = PopUpFragment.newInstance { _, _ -> }

    /**
     * Lazy, so the navigation argument is read only on first access, which happens in
     * onViewCreated after the arguments exist.
     */
    val device by lazy { args.device }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[Faq500SensorViewModel::class.java]

        // With no device the view model is never initialised and no observers or listeners are
        // set, so the screen stays in its inflated default state.
        if (device == null) {
            return
        }

        viewModel.init(
            device!!,
            args.targetIndex,
            args.calibrationIndex,
            args.deviceCalibrationInfo
        )
        // On view recreation the view model may already be at CheckComplete; the observer will
        // replay that status, and this flag stops the averages from being saved a second time.
        sensorDataWritten =
            viewModel.currentCalibrationStatusEvent.value == CalibrationStatus.CheckComplete
        setObservers()
        setListeners()
        // On a fresh start the first render goes through the observer. The Idea branch also resets
        // the view model's data via setupAndInitData.
        if (viewModel.currentCalibrationStatusEvent.value == null) {
            viewModel.currentCalibrationStatusEvent.postValue(CalibrationStatus.Idea)
        }
    }

    /**
     * Guards writeSensorData so it runs at most once per view, even though the CheckComplete
     * branch can render more than once.
     */
    private var sensorDataWritten = false

    private fun setObservers(){
        viewModel.stepEvent.observe(viewLifecycleOwner){
            // Progress is the completed step count scaled by NUMBER_OF_TESTS, so it reaches the
            // bar's max, NUMBER_OF_TESTS times INSPECTIO_ROUNDS, exactly when the step count
            // equals INSPECTIO_ROUNDS.
            viewModel.progressEvent.postValue(viewModel.NUMBER_OF_TESTS*it)
        }
        viewModel.progressEvent.observe(viewLifecycleOwner){
            // Animates from the bar's current value to the new one over 100 ms instead of jumping.
            val varAnim = ValueAnimator.ofInt(
                requireView().findViewById<CircleProgressView>(R.id.circleProgress).progress, it
            )
            varAnim.duration = 100
            varAnim.addUpdateListener {
                val value = it.animatedValue as Int
                // Looks the view up on every tick with safe calls, so a tick arriving after the
                // view is destroyed does nothing.
                view?.findViewById<CircleProgressView>(R.id.circleProgress)?.progress = value
            }
            varAnim.start()
        }
        viewModel.currentCalibrationStatusEvent.observe(viewLifecycleOwner) {
            Log.d(TAG, "当前状态->$it")
            renderStepUI(it)
        }
        viewModel.deviceDataShowLiveData.observe(viewLifecycleOwner) {
            observeConnectionState(it.isConnection)
        }
    }

    private fun observeConnectionState(isConnection: Boolean) {
        // Only a lost connection reacts; a connected state leaves any shown popup alone.
        if (isConnection == false) {
            showDisconnectedMessage(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )
        }
    }

    private fun showDisconnectedMessage(title: String, message: String) {
        // Dismisses an already visible popup first so repeated disconnect events never stack
        // several dialogs.
        if (popUpFragment.isVisible) {
            popUpFragment.dismissAllowingStateLoss()
        }

        popUpFragment = PopUpFragment.newInstance(::onDialogDisconnectedButtonClick)
        popUpFragment.dialogBasic(title, message)
        // Not cancelable, so the only way out is the button, which leaves the screen.
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    fun onDialogDisconnectedButtonClick(dialog: DialogFragment, tag: String) {
        // Only the "ok" tag is handled; any other tag leaves the dialog open.
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                popBackStack()
            }
        }
    }

    /**
     * Non-null only while a CheckingTouch or CheckingRemoved countdown is running; renderStepUI
     * uses null to decide whether to start a new one.
     */
    var countDownTimer: CountDownTimer? = null

    private fun setListeners() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text =
            getUiStringText(args.titleKey)
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            popBackStack()
        }
        // Max matches the final value stepEvent drives progress to. For instance, were
        // NUMBER_OF_TESTS 10 and INSPECTIO_ROUNDS 5, max would be 50 and reaching step 5 would
        // post 50.
        requireView().findViewById<CircleProgressView>(R.id.circleProgress).max =
            viewModel.NUMBER_OF_TESTS * viewModel.INSPECTIO_ROUNDS
        requireView().findViewById<CircleProgressView>(R.id.circleProgress)
            .setOnChangeListener { current, max ->
                if (current.toInt() >= requireView().findViewById<CircleProgressView>(R.id.circleProgress).max) {
                    viewModel.viewModelScope.launch {
                        viewModel.currentCalibrationStatusEvent.postValue(CalibrationStatus.CheckComplete)
                    }
                }
            }

        requireView().findViewById<TextView>(R.id.buttonComplete).setOnClickListener {
            popBackStack()
        }
    }

    private fun writeSensorData() {
        // Means of all touch and removal samples collected over the rounds. Both lists must be
        // non-empty, since an empty list gives a division by zero.
        val avgTouch = viewModel.touchRecordList.sum() / viewModel.touchRecordList.size
        val avgRemoved = viewModel.removedRecordList.sum() / viewModel.removedRecordList.size
        Log.d(TAG, "touchRecordList=${GsonUtil.toJsonString(viewModel.touchRecordList)}")
        Log.d(TAG, "removedRecordList=${GsonUtil.toJsonString(viewModel.removedRecordList)}")
        viewModel.save(avgTouch, avgRemoved)
    }


    private fun renderStepUI(state: CalibrationStatus) {
        // The start button shows only in the three states that wait for the user; measuring and
        // finishing states hide it.
        val isShowStartButton =
            state == CalibrationStatus.Idea || state == CalibrationStatus.StartPrepareCheckTouch || state == CalibrationStatus.StartPrepareCheckRemoved
        requireView().findViewById<TextView>(R.id.button).setInvisible(!isShowStartButton)
        requireView().findViewById<TextView>(R.id.tvTitle).setVisible(state != CalibrationStatus.Idea)
        requireView().findViewById<View>(R.id.sensorCompleteRootView).setVisible(state == CalibrationStatus.CheckComplete)
        if (state == CalibrationStatus.Idea) {
            // Entering Idea resets the view model's collected data, so returning here always
            // starts a clean run.
            viewModel.setupAndInitData()
            requireView().findViewById<ImageView>(R.id.ivShowImg).setImageResource(R.drawable.faq500_sensor_step_idea_show_device)
            requireView().findViewById<TextView>(R.id.tvTitle).text = ""
            requireView().findViewById<TextView>(R.id.tvDesc).text =
                getString(R.string.sensor_calibration_idea_desc)
            requireView().findViewById<TextView>(R.id.button).text =
                getString(R.string.peach2_calibration_start)
            // Listeners are replaced in each waiting state, so the same button advances to
            // whichever status follows the current one.
            requireView().findViewById<TextView>(R.id.button).setOnClickListener {
                viewModel.currentCalibrationStatusEvent.postValue(CalibrationStatus.StartPrepareCheckTouch)
            }
        } else if (state == CalibrationStatus.StartPrepareCheckTouch) {
            viewModel.resetStartCalibratingTouch()
            Glide.with(this).asGif()
                .placeholder(requireView().findViewById<ImageView>(R.id.ivShowImg).drawable)
                .load(R.drawable.faq500_hint_touch)
                .into(requireView().findViewById<ImageView>(R.id.ivShowImg))
            // The first round gets the preparation title; later rounds get the next step title.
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
        } else if (state == CalibrationStatus.PrepareCheckTouch) {
            // No UI changes here; the view model is expected to post the following status when
            // measuring starts.
            viewModel.startCalibratingTouch()
        } else if (state == CalibrationStatus.CheckingTouch) {
            Glide.with(this).asGif()
                .placeholder(requireView().findViewById<ImageView>(R.id.ivShowImg).drawable)
                .load(R.drawable.faq500_touching)
                .into(requireView().findViewById<ImageView>(R.id.ivShowImg))
            requireView().findViewById<TextView>(R.id.tvTitle).text =
                getString(R.string.sensor_calibration_checking_touch_title)
            requireView().findViewById<TextView>(R.id.tvDesc).text =
                getString(R.string.sensor_calibration_checking_touch_desc)
        } else if (state == CalibrationStatus.CheckTouchFinish) {
            // Stores this round's touch sample, then advances the step; the removal phase is
            // posted only from the updateStep callback, so the step count is updated before the
            // next status renders.
            viewModel.recordTouchData()
            viewModel.updateStep {
                viewModel.currentCalibrationStatusEvent.postValue(
                    CalibrationStatus.StartPrepareCheckRemoved
                )
            }
        } else if (state == CalibrationStatus.StartPrepareCheckRemoved) {
            viewModel.resetStartCalibratingRemoved()
            Glide.with(this).asGif()
                .placeholder(requireView().findViewById<ImageView>(R.id.ivShowImg).drawable)
                .load(R.drawable.faq500_hint_removeing_20cm)
                .into(requireView().findViewById<ImageView>(R.id.ivShowImg))
            requireView().findViewById<TextView>(R.id.tvTitle).text =
                getString(R.string.sensor_calibration_next_step)
            requireView().findViewById<TextView>(R.id.tvDesc).text =
                getString(R.string.sensor_calibration_next_step_prepare_check_desc)
            requireView().findViewById<TextView>(R.id.button).text =
                getString(R.string.sensor_calibration_continue)
            requireView().findViewById<TextView>(R.id.button).setOnClickListener {
                viewModel.currentCalibrationStatusEvent.postValue(CalibrationStatus.PrepareCheckRemoved)
            }
        } else if (state == CalibrationStatus.PrepareCheckRemoved) {
            viewModel.startCalibratingRemoved()
        } else if (state == CalibrationStatus.CheckingRemoved) {
            Glide.with(this).asGif()
                .placeholder(requireView().findViewById<ImageView>(R.id.ivShowImg).drawable)
                .load(R.drawable.faq500_removed_scan)
                .into(requireView().findViewById<ImageView>(R.id.ivShowImg))
            requireView().findViewById<TextView>(R.id.tvTitle).text =
                getString(R.string.sensor_calibration_checking_removed_title)
            requireView().findViewById<TextView>(R.id.tvDesc).text =
                getString(R.string.sensor_calibration_checking_removed_desc)
        } else if (state == CalibrationStatus.CheckRemovedFinish) {
            // Closes a round: records the removal sample, advances the step, and loops back to the
            // touch phase. The loop ends only when progress reaching max posts CheckComplete.
            viewModel.recordRemoveData()
            viewModel.updateStep {
                viewModel.currentCalibrationStatusEvent.postValue(
                    CalibrationStatus.StartPrepareCheckTouch
                )
            }
        } else if (state == CalibrationStatus.CheckComplete) {
            requireView().findViewById<TextView>(R.id.tvTitle).text = ""
            requireView().findViewById<TextView>(R.id.tvDesc).text = ""
            //写入传感器信息
            if (!sensorDataWritten) {
                sensorDataWritten = true
                writeSensorData()
            }

            // Plays the completion Lottie animation by driving its progress from 0 to 0.71 over 3
            // seconds.
            val varAnim = ValueAnimator.ofFloat(0f, 0.71f)
            varAnim.duration = 3000
            varAnim.addUpdateListener {
                val value = it.animatedValue as Float
                view?.findViewById<LottieAnimationView>(R.id.view_lottie_animation)?.progress = value
            }
            varAnim.addListener(onEnd = {})
            varAnim.start()
        }
        // A single 3 second countdown with one second ticks runs during either measuring state; a
        // null check keeps a replayed status from starting a second timer.
        if (state == CalibrationStatus.CheckingTouch || state == CalibrationStatus.CheckingRemoved) {
            if (countDownTimer == null) {
                requireView().findViewById<TextView>(R.id.tvCountDown).visibility = View.VISIBLE
                countDownTimer = PeachCountDownTimer(requireView().findViewById<TextView>(R.id.tvCountDown), 3000L, 1000L).also {
                    it.start()
                }
            }
        } else {
            // Any other state cancels the countdown and blanks its text, so stale numbers never
            // carry into the next step.
            stopCountDownTimer()
            requireView().findViewById<TextView>(R.id.tvCountDown).text = ""
            requireView().findViewById<TextView>(R.id.tvCountDown).visibility = View.INVISIBLE
        }
    }

    fun stopCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * 写入校准值
     */
    private fun saveCalibartioSettings(touchValue: Int,removedValue: Int,finishCallback: (Boolean) -> Unit) {
        // Falls back to the settings view model's default when the device has no stored
        // calibration value.
        val deviceCalibrationValue = viewModel.deviceCalibrationInfo?.deviceCalibrationValue ?: Faq500SettingsViewModel.defaultDeviceCalibrationValue
        // The written value lies between touch and removal, offset from touch by a percentage of
        // their gap. Example: touch 100, removed 300, calibration value 50 gives 100 + 200 * 50 /
        // 100.0 = 200.
        val k1 = (touchValue + abs(removedValue - touchValue)*deviceCalibrationValue/100.0).toInt()
        // The command is a fixed prefix followed by the hex text of the computed value.
        val writeValue = "0A30"+k1.toHexString()
        Log.d(TAG,"最终写入的值为writeHexString=$writeValue")
        // Both write helpers send their command to the FFF1 characteristic.
        val uuidStr = UUIDUtils.characteristicUuid("FFF1").toString()
        viewModel.write(uuidStr,writeValue,object : BleWriteCallback() {
            // Success and failure are reduced to a single boolean for the caller; the exception
            // detail is dropped.
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                finishCallback(true)
            }

            override fun onWriteFailure(exception: BleException?) {
                finishCallback(false)
            }
        })
    }

    /**
     * 写入校准值
     */
    private fun saveCalibartioResultInfo(touchValue: Int,removedValue: Int,finishCallback: (Boolean) -> Unit) {
        val deviceCalibrationValue = viewModel.deviceCalibrationInfo?.deviceCalibrationValue ?: Faq500SettingsViewModel.defaultDeviceCalibrationValue
        // Unlike the settings write, this sends the raw touch, removal and calibration values in
        // sequence, each as hex text after the prefix.
        val writeValue = "0A31"+touchValue.toHexString() +removedValue.toHexString() +deviceCalibrationValue.toHexString()
        Log.d(TAG,"最终写入的值为writeHexString=$writeValue")
        val uuidStr = UUIDUtils.characteristicUuid("FFF1").toString()
        viewModel.write(uuidStr,writeValue,object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                finishCallback(true)
            }

            override fun onWriteFailure(exception: BleException?) {
                finishCallback(false)
            }
        })
    }
}
