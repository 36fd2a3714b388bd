/*
 * Displays a cleansing routine built from measurement results passed in the navigation arguments,
 * lets the user try each phase on the connected device, and writes the four-area routine back to
 * it. onViewCreated gets the view model, hands it the device and results, then wires listeners,
 * observers and the UI. The startTryNowEvent LiveData is the one switch for try-now: the try-now
 * button and the countdown's end set it, and its observer starts or stops the motor and countdown.
 * Connection, battery and routine state flow from view model LiveData into render methods.
 * onDestroyView stops the timer, motor, monitor and battery notifications.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.settings.CircularSettingsView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.settings.DurationIntensityView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper.LunaFofoMeasurementResults
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.LunaFamilySettingsData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.snackDismiss
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getFormattedValueWithPercentageAndBrackets
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse

class GlobalLunaFofoRecommendedRoutineFragment :
    BaseFragment() {
    /**
     * Assigned in onViewCreated; being lateinit, any use before that throws.
     */
    private lateinit var mViewModelGlobal: GlobalLunaFofoMeasureViewModel
    /**
     * The running try-now countdown, or null when none runs; stopTimer cancels it and clears it.
     */
    private var timer: CountDownTimer? = null
    var device: Device? = null
    /**
     * Each dialog method replaces this with a fresh instance bound to its own button callback, so
     * the construction-time instance is only a starting value.
     */
    private var popUpFragment: PopUpFragment =
        PopUpFragment.newInstance(::onConfirmSaveData)
    /**
     * Supplies the device and the measurement results that seed the view model.
     */
    private val args: GlobalLunaFofoRecommendedRoutineFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets onBackPressed be invoked here, which routes back presses to the no-save
        // confirmation.
        setHandleBackPressedEnable(true)

        mViewModelGlobal = ViewModelProvider(this, viewModelFactory).get(GlobalLunaFofoMeasureViewModel::class.java)
        device = args.device
        mViewModelGlobal.init(args.device)
        // The results reach the screen through recommendedRoutineViewState, which setObservers
        // hooks to render.
        mViewModelGlobal.setRecommendedRoutineData(args.lunaFofoMeasurementResults)

        // setListeners and initUi use view!!, which works here because onViewCreated runs after
        // the view exists.
        setListeners()
        setObservers()
        initUi()
    }

    override fun initLayoutResId(): Int = R.layout.global_luna_fofo_recommended_routine_fragment


    private fun initUi() {
        // Hidden again by render when routine state arrives, by the save callbacks, or by
        // onDestroyView.
        showFullScreenLoading()

        view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view).setPhaseImages(
            LunaFamilySettingsData.getCleansingPlaceholderImage(args.device),
            LunaFamilySettingsData.getCleansingImages(args.device),
            false
        )
        // Intensities on the circular view are limited to 1 through 10.
        view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view)
            .setIntensityMin(1)
        view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view)
            .setIntensityMax(10)
        view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view)
            .onTryNowClicked = {
            // Toggle the try-now only while the device is ready, otherwise report the disconnection
            val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady()
            val result: Else = if (readyOrGettingReady) {
                // Flips the flag: false becomes true, while true or null becomes false, because
                // null == false is false.
                mViewModelGlobal.startTryNowEvent.value = mViewModelGlobal.startTryNowEvent.value == false
                NotDoElse(readyOrGettingReady)
            } else {
                DoElse(readyOrGettingReady)
            }
            result.elseLet {
                showMessage(getString(R.string.popup_error), getString(R.string.error_device_disconnected))
            }
        }

        //TryNow
        mViewModelGlobal.startTryNowEvent.observe(viewLifecycleOwner) { isStartTryNow ->
            if (isStartTryNow) {
                // Every change of the flag lands here, so the countdown's onFinish setting false
                // stops the motor through onStopClicked.
                onStartClicked()
            } else {
                onStopClicked()
            }
        }

        // Edits on any of the four phase views reach the motor only while try-now runs; otherwise
        // they stay in the circular view until saved.
        view!!.findViewById<DurationIntensityView>(R.id.first_phase).onChangedIntensity = {  //change intensity
            if (mViewModelGlobal.startTryNowEvent.value == true) {
                onChangeIntensity()
            }
        }

        view!!.findViewById<DurationIntensityView>(R.id.second_phase).onChangedIntensity = {  //change intensity
            if (mViewModelGlobal.startTryNowEvent.value == true) {
                onChangeIntensity()
            }
        }

        view!!.findViewById<DurationIntensityView>(R.id.third_phase).onChangedIntensity = {  //change intensity
            if (mViewModelGlobal.startTryNowEvent.value == true) {
                onChangeIntensity()
            }
        }

        view!!.findViewById<DurationIntensityView>(R.id.fourth_phase).onChangedIntensity = {  //change intensity
            if (mViewModelGlobal.startTryNowEvent.value == true) {
                onChangeIntensity()
            }
        }

    }

    private fun onChangeIntensity() {
        // currentPosition is zero-based while areas are numbered 1 to 4, as in
        // getCurrentFOFOCleansingTreatment, so position 0 reads area 1.
        mViewModelGlobal.currentPhase = view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view).currentPosition
        val motorSpeedValue = view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view).getAreaIntensity(mViewModelGlobal.currentPhase + 1)
        mViewModelGlobal.setMotorSpeed(motorSpeedValue)
    }

    private fun onStartClicked() {
        mViewModelGlobal.currentPhase = view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view).currentPosition
        // The area duration is in seconds and sets the countdown length below.
        val durationTime = view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view).getAreaDuration(mViewModelGlobal.currentPhase + 1)
        val motorSpeedValue = view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view).getAreaIntensity(mViewModelGlobal.currentPhase + 1)
        mViewModelGlobal.setMotorSpeed(motorSpeedValue)

        // The countdown lasts the area duration plus one second, e.g. 30 gives 31000 ms with a
        // tick every 1000 ms.
        view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view).startTryNow(true)

        //set time
        timer = object : CountDownTimer((durationTime * 1000).toLong()+(1*1000), 1000) {
            // Integer division truncates, so the first tick at about 30999 ms shows 30; the extra
            // second keeps the display starting at the full duration.
            override fun onTick(millisUntilFinished: Long) {
                val remainingSeconds: Int = millisUntilFinished.toInt() / 1000
                // Skips updates once the fragment has no context, since resources need one.
                if (context != null) {
                    view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view)
                        .setTryNowCounterValue(
                            String.format(
                                resources
                                    .getString(R.string.number_seconds_android),
                                remainingSeconds,
                                resources
                                    .getString(R.string.seconds_unit_final)
                            )
                        )
                }
            }

            override fun onFinish() {
                // Goes through the LiveData rather than calling onStopClicked directly, so the
                // observer stops the motor and resets the circular view.
                mViewModelGlobal.startTryNowEvent.value = false
            }

        }.apply { start() }

    }

    private fun onStopClicked() {
        // Stop the countdown before stopping the motor
        stopTimer()
        mViewModelGlobal.stopMotorControl()
        view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view).startTryNow(false)
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Dialogs from here route to onDialogGoBackButtonClick, so an "ok" tap dismisses and leaves
     * the screen; this method adds an "ok" button only for save-success notices.
     */
    internal fun showMessage(title: String, message: String, isSaveSuccessNotice: Boolean = false) {
        popUpFragment = PopUpFragment.newInstance(::onDialogGoBackButtonClick)
        popUpFragment.dialogBasic(title, message)
        if (isSaveSuccessNotice) {
            popUpFragment.addButton1("ok", getString(R.string.custom_mode_got_it))
        }
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }


    private fun setListeners() {
        // The toolbar back arrow opens the same no-save confirmation as the system back press.
        view!!.findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
        view!!.findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            showNoSaveNoticeDialog()
        }

        view!!.findViewById<TextView>(R.id.button_save_recommended_routine).setOnClickListener {
            // Save only while the device is ready, otherwise report the disconnection
            val readyOrGettingReady = mViewModelGlobal.isReadyOrGettingReady()
            val result: Else = if (readyOrGettingReady) {
                // Saving starts before the result object is built; only the not-ready branch leads
                // to the disconnection popup.
                onSaveClicked()
                NotDoElse(readyOrGettingReady)
            } else {
                DoElse(readyOrGettingReady)
            }
            result.elseLet {
                showMessage(getString(R.string.popup_error), getString(R.string.error_device_disconnected))
            }
        }
    }

    override fun onBackPressed() {
        // The base handling runs first, then the confirmation is shown.
        super.onBackPressed()
        showNoSaveNoticeDialog()
    }

    private fun showNoSaveNoticeDialog() {
        // "ok" (yes) leaves the screen without saving through onConfirmSaveData, while "cancel"
        // just dismisses the dialog.
        popUpFragment = PopUpFragment.newInstance(::onConfirmSaveData)
        popUpFragment.dialogBasic(
            resources.getString(R.string.message),
            resources.getString(R.string.fofo_without_saving_routine)
        )
        popUpFragment.addButton1("ok", getString(R.string.yes))
        popUpFragment.addButton3("cancel", getString(R.string.cancel_title))
        popUpFragment.show(childFragmentManager, "PopUpFragment")
        // Set after show so the dialog closes only through its buttons.
        popUpFragment.isCancelable = false
    }

    internal fun onConfirmSaveData(
        dialog: DialogFragment,
        tag: String
    ) {
        // Tags other than "ok" and "cancel" are ignored.
        when (tag) {
            "ok" -> {
                navigateBack()
            }
            "cancel" -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    private fun onSaveClicked() {
        showFullScreenLoading()
        saveRecommendedRoutines()
    }

    private fun setObservers() {
        // Each routine state emission hides the loader and fills the view.
        mViewModelGlobal.recommendedRoutineViewState.observe(viewLifecycleOwner) {
            render(it)
        }

        mViewModelGlobal.connectionViewState.observe(viewLifecycleOwner) {
            renderConnectionState(it)
        }

        mViewModelGlobal.batteryViewState.observe(viewLifecycleOwner) {
            // Emissions with a null battery level leave the toolbar as it is.
            it.batteryLevel?.let { batteryLevel -> renderBatteryLevel(batteryLevel) }
        }
    }

    private fun renderConnectionState(connectionViewState: ConnectionViewState) {
        // A ready device triggers a battery read, a disconnect opens a blocking go-back dialog,
        // and every other state dismisses any snackbar.
        when (connectionViewState.connectionState) {
            is ConnectionState.DeviceReady -> {
                mViewModelGlobal.readBatteryLevel()
            }
            is ConnectionState.Disconnected -> {
                showDialogGoBack(
                    getString(R.string.popup_error), getString(R.string.error_device_disconnected)
                )
            }
            else -> view?.snackDismiss()
        }
    }

    private fun renderBatteryLevel(batteryLevel: BatteryLevel) {
        when (batteryLevel) {
            // Unknown shows the not-available state; every other level is cast to Value, so this
            // relies on those being the only two kinds.
            BatteryLevel.Unknown -> {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setNotAvailableState()
            }
            else -> {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar)
                    .batteryView?.setBatteryLevel(
                    (batteryLevel as BatteryLevel.Value).batteryLevel
                )
                // Also writes the level to the shared static on GlobalAllDevicesFragment, so that
                // screen sees the latest reading.
                GlobalAllDevicesFragment.BATTERY_LEVEL = (batteryLevel as BatteryLevel.Value).batteryLevel
            }
        }
    }

    private fun render(state: LunaFofoMeasurementResults) {
        // Clears the loader shown by initUi or onSaveClicked.
        hideFullScreenLoading()

        // With no treatment in the view model, the circular view keeps its current values.
        mViewModelGlobal.cleansingTreatment?.let {
            // Values go in intensity-then-duration pairs per segment, unlike the
            // CleansingTreatment constructor order used when saving.
            view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view).setAreaValues(
                it.segment1Intensity,
                it.segment1Duration,
                it.segment2Intensity,
                it.segment2Duration,
                it.segment3Intensity,
                it.segment3Duration,
                it.segment4Intensity,
                it.segment4Duration
                )
        }



        view!!.findViewById<TextView>(R.id.text_string_score).text = state.skinScoreStringValue
        // toInt truncates, e.g. 72.8 becomes 72; a null percentage leaves the text null.
        view!!.findViewById<TextView>(R.id.text_skin_score_value).text = state.skinScorePercentage?.toInt()?.getFormattedValueWithPercentageAndBrackets()

    }

    private fun saveRecommendedRoutines() {
        // Reads the user's current settings from the circular view, so edits made on screen are
        // what gets saved.
        val currentFOFOCleansingTreatment = getCurrentFOFOCleansingTreatment()

        mViewModelGlobal.saveCleansingData(
            currentFOFOCleansingTreatment,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                    // launchWhenResumed holds the UI work until the fragment is at least resumed;
                    // on success the loader is hidden with no notice shown.
                    lifecycleScope.launchWhenResumed {
                        // When write Success
                        hideFullScreenLoading()
                    }
                }

                override fun onWriteFailure(exception: BleException) {
                    lifecycleScope.launchWhenResumed {
                        hideFullScreenLoading()
                        // The BLE exception's description is shown in a popup that leads back out
                        // of the screen when confirmed.
                        showMessage(getString(R.string.popup_error), exception.description)
                    }
                }
            })
    }

    private fun getCurrentFOFOCleansingTreatment(): CleansingTreatment {
        val area1Duration = view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view).getAreaDuration(1)
        val area2Duration = view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view).getAreaDuration(2)
        val area3Duration = view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view).getAreaDuration(3)
        val area4Duration = view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view).getAreaDuration(4)

        val area1Intensity = view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view).getAreaIntensity(1)
        val area2Intensity = view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view).getAreaIntensity(2)
        val area3Intensity = view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view).getAreaIntensity(3)
        val area4Intensity = view!!.findViewById<CircularSettingsView>(R.id.duration_intensity_view).getAreaIntensity(4)

        // Arguments go as durations for areas 1 to 4, then intensities for areas 1 to 4.
        return CleansingTreatment(
            area1Duration,
            area2Duration,
            area3Duration,
            area4Duration,
            area1Intensity,
            area2Intensity,
            area3Intensity,
            area4Intensity
        )
    }

    private fun showDialogGoBack(title: String, message: String) {
        // The callback is chosen by comparing message text: the disconnection message pops one
        // screen, any other message returns to the device list.
        popUpFragment = PopUpFragment.newInstance(
            if (message == getString(R.string.error_device_disconnected)) {
                ::onDialogGoBackButtonClick
            } else {
                ::onDialogButtonClick
            }
        )
        popUpFragment.dialogBasic(
            title, message
        )
        popUpFragment.show(childFragmentManager, "PopUpFragment")
        // Non-cancelable, so the user has to confirm before anything else happens.
        popUpFragment.isCancelable = false
    }

    internal fun onDialogGoBackButtonClick(
        dialog: DialogFragment,
        tag: String
    ) {
        // Only "ok" is handled; the dialog is dismissed before navigating so it does not outlive
        // the screen.
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                navigateBack()
            }
        }
    }

    internal fun onDialogButtonClick(
        dialog: DialogFragment,
        tag: String
    ) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
                // Pops back to the all-devices destination and keeps it on the stack (inclusive is
                // false).
                findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
            }
        }
    }

    private fun navigateBack() {
        // Pops one entry through BaseFragment; onConfirmSaveData and onDialogGoBackButtonClick
        // both come here.
        popBackStack()
    }

    override fun onDestroyView() {
        // Cancels the countdown first so no tick touches the view being destroyed, then stops the
        // motor and the view model's monitoring and battery notifications.
        stopTimer()
        mViewModelGlobal.stopMotorControl()
        mViewModelGlobal.unregisterMonitor()
        mViewModelGlobal.stopBatteryLevelNotifications()
        hideFullScreenLoading()
        super.onDestroyView()
    }


}
