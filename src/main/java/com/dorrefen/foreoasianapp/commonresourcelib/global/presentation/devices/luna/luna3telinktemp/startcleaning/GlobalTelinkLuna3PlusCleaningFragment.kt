/*
 * Runs a device cleansing screen: it reads a Device from the fragment arguments, passes it with a
 * massage bean parsed from stored settings to the shared view model, and then reacts to that view
 * model's LiveData streams. The boolean startTreatMentEvent is the single run/stop switch. Button
 * handlers flip it, and its observer starts or cancels the four-zone countdown, sends start or
 * stop to the device and logs the change. The gentle and deep buttons run their own one-segment
 * countdown, and when it ends they click the regular button to hand back to that switch. A
 * front-camera mirror overlay sits behind a camera-permission flow, and whether it is on is read
 * back from the mirror button's text.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.startcleaning

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.CleansingHeatTreatment
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.GlowBoostTreatment
import com.dorrefen.common.model.luna4.Luna4MassageBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResultStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.temperature.CommonTemperatureView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.DeviceButtonsAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.settings.Luna3PlusTempDataParseUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.LunaFamilySettingsData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getProductColor
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import io.fotoapparat.Fotoapparat
import io.fotoapparat.selector.front
import kotlinx.android.synthetic.main.global_telink_luna3plus_start_cleaning_fragment.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning.GlobalLunaFamilyStartCleaningViewModel

/**
 * The lateinit fields device, deviceCleansingImages and mViewModelGlobal are assigned only in
 * onViewCreated. Every handler and observer assumes they are set, so they are registered only
 * after these assignments succeed.
 */
class GlobalTelinkLuna3PlusCleaningFragment : BaseFragment(){


    /**
     * Left unset when the "device" argument is missing or has the wrong type. onDestroyView checks
     * isInitialized before using it for that reason.
     */
    private lateinit var device: Device

    /**
     * Set 250 ms after the camera permission request, to whether the fragment is still RESUMED at
     * that moment. onPermissionsResult opens the app settings page on a permanent denial only when
     * this is true.
     */
    var isGoSetPager = false

    /**
     * Per-device image ids from LunaFamilySettingsData, handed to the circular view as its phase
     * images in initUI.
     */
    private lateinit var deviceCleansingImages: List<Int>

    private val args by navArgs<GlobalTelinkLuna3PlusCleaningFragmentArgs>()

    /**
     * Null until openCamera succeeds. After that, onPause and onResume stop and start it while the
     * mirror button shows its stop text.
     */
    private var camera: Fotoapparat? = null

    /**
     * Countdown for the regular four-zone run. stopTimer cancels it and resets it to null, while
     * the two timers below are only cancelled. stopGentleDeepModeTimer cancels all three.
     */
    private var timer: CountDownTimer? = null
    private var gentleDeepModeTimer: CountDownTimer? = null
    private var glowBoostTimer: CountDownTimer? = null

    private var deviceColor = 0

    /**
     * Created in onViewCreated from viewModelFactory. It owns the device connection, the treatment
     * data and the startTreatMentEvent switch that the observers react to.
     */
    internal lateinit var mViewModelGlobal: GlobalLunaFamilyStartCleaningViewModel

    /**
     * Read lazily from the nav args. When it is non-null, every start/stop change of
     * startTreatMentEvent is logged under this name.
     */
    val functionName by lazy { args.functionName }

    /**
     * Parsed from the stored settings JSON. It can stay null, and initDevice receives it as is.
     */
    private var luna4MassageBean: Luna4MassageBean? = null

    /**
     * Decides whether onStopClicked sends the stop command. The regular button sets it to false
     * after it has already sent the gentle/deep call, so the following stop does not send a second
     * command. onStartClicked sets it back to true.
     */
    private var needStopMotor = true

    /**
     * Replaced with a new instance on every showMessage or showDisconnectedMessage call. The field
     * therefore always holds the most recently shown basic popup.
     */
    private var popUpFragment = PopUpFragment.newInstance { dialog, data ->
        onDialogButtonClick(dialog, data)
    }

    override fun initLayoutResId(): Int {
        return R.layout.global_telink_luna3plus_start_cleaning_fragment
    }

    /**
     * Order matters here: the view model must exist before initDevice, the massage bean must be
     * parsed before it is passed in, and the observers are attached last so they only touch views
     * already set up by initUI.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes back presses to the onBackPressed override below, which closes the camera before
        // popping.
        setHandleBackPressedEnable(true)
        mViewModelGlobal =  ViewModelProvider(this, viewModelFactory).get(
            GlobalLunaFamilyStartCleaningViewModel::class.java)
        (arguments?.getSerializable("device") as? Device)?.let {
            device = it
            initLuna4MassageBean()
            mViewModelGlobal.initDevice(device, luna4MassageBean)
            deviceCleansingImages = LunaFamilySettingsData.getCleansingImages(device)
            initUI()
            setListeners()
            setObservers()
            // The key is a constant prefix plus the device MAC, so the flag is stored separately
            // for each device.
            CommonPreferencesUtil.saveValue(DeviceButtonsAdapter.PAGE_LUNA_START_CLEANSING_NO_FIRST + device.mac, true)
        } ?: run {
            showMessage(getString(R.string.popup_error),getString(R.string.error_app_problem))
        }
    }

    private fun initLuna4MassageBean() {
        // Reads the stored settings entry for the given page key. The `?.value` below allows the
        // entry to be absent.
        val luna4PlusData = Luna3PlusTempDataParseUtils.getLuna4PlusData(requireContext(), DeviceNavigateUtils.PAGE_SETTINGS_LUNA_4_PLUS)
        luna4MassageBean = GsonUtil.jsonToBean(luna4PlusData?.value, Luna4MassageBean::class.java)
        luna4MassageBean?.apply {
            // The three four-value rows replace whatever ledLevel the stored JSON held, before the
            // bean reaches initDevice.
            ledLevel = listOf(
                listOf(1000, 0, 10, 0),
                listOf(1000, 0, 50, 0),
                listOf(1000, 0, 100, 0)
            )
        }

    }

    private fun initUI() {

        deviceColor = getProductColor(requireContext(), device.osProductId)

        // Screen 1 is the stopped layout. luna4StopAnim returns to it and luna4StartAnim moves
        // away from it.
        stereo_view.setStartScreen(1)
        circular_cleansing_view.setPhaseImages(device, LunaFamilySettingsData.getCleansingPlaceholderImage(device), deviceCleansingImages)

        /*一开始的动画*/
        circular_cleansing_view.postDelayed({
            circular_cleansing_view.setVisible(true)
        }, 300)

        // Switches the temperature view out of its show mode and makes it visible. Its heat level
        // is filled in later by setLedNirTemperatureHeatingData and setCleansingData.
        common_temperature_view.setShowMode(false)
            common_temperature_view.visibility = View.VISIBLE


        tv_tip.setVisible(true)
        ll_gentle_deep_start_layout.setVisible(true)

        // Mode titles passed in this file are 1 for regular, 2 for gentle and 3 for deep.
        setModeTitle(1)

        led_temperature_view.setMode("MODE_SHOW")


        // The loader stays up until a render call receives valid treatment data or the save
        // completes, and each of those hides it.
        showFullScreenLoading()
    }
    private fun setModeTitle(modeType : Int){
         circular_cleansing_view.modeTitle = modeType
    }


    private fun setListeners() {
        // The title comes from the nav arg key through getUiStringText.
        toolbar.titleText.text = getUiStringText(args.functionNameKey)
        toolbar.titleText.isAllCaps = true
        // The camera is closed first so the overlay and camera do not outlive the pop.
        toolbar.setClickListenersLeft {
            closeCamera()
            navigateBack()
        }

        // Mirror state is read from the button text. The start text asks the view model to check
        // the camera permission, and the answer comes back through checkPermissionsEvent.
        mirror_button.setOnClickListener {
            if (mirror_button.text == getString(R.string.luna_devices_start_mirror)) {
                mViewModelGlobal.checkPermissions(permissions)
            } else {
                closeCamera()
            }
        }

        // Flips startTreatMentEvent only when the device is ready or getting ready. If the event
        // has no value yet, nothing flips. For example, false becomes true, and the observer then
        // runs onStartClicked. DoElse makes elseLet run its block, which shows the disconnected
        // popup. NotDoElse skips it.
        cleansing_button.setSafeOnClickListener {
            val result: Else = mViewModelGlobal.run {
                val readyOrGettingReady = isReadyOrGettingReady()
                if (readyOrGettingReady) {
                    startTreatMentEvent.value?.let { startTreatMentEvent.value = !it }
                    NotDoElse(readyOrGettingReady)
                } else {
                    DoElse(readyOrGettingReady)
                }
            }
            result.elseLet {
                showMessage(getString(R.string.popup_error), getString(R.string.error_device_disconnected))
            }
        }

        iv_gentle_start.setSafeOnClickListener {
            /*如果温和档点击后处于保持选中状态*/
            if ( iv_gentle_start.isSelected){
                return@setSafeOnClickListener
            }
            // The other two buttons stay disabled until the animation callback re-enables them and
            // starts the countdown. This prevents a mode switch in the middle of an animation.
            iv_deep_start.setEnabled(false)
            iv_regular_start.setEnabled(false)
            // Also cancels the regular timer without changing startTreatMentEvent.
            stopGentleDeepModeTimer()
            setModeTitle(2)
            // One snapshot of the state is used for both intensities and durations. Any missing
            // field falls back to 0.
            val cleansingViewState = mViewModelGlobal.cleansingViewStateEvent.value
            if (iv_deep_start.isSelected){
                /*切换到温和档*/
                circular_cleansing_view.switchGentleDeepMode(
                    cleansingViewState?.deepCleansingTreatment?.segment1Intensity ?: 0,
                    cleansingViewState?.deepCleansingTreatment?.segment1Duration?.toInt() ?: 0,
                    cleansingViewState?.gentleCleansingTreatment?.segment1Intensity ?: 0,
                    cleansingViewState?.gentleCleansingTreatment?.segment1Duration?.toInt() ?: 0
                ) {
                    iv_deep_start.setEnabled(true)
                    iv_regular_start.setEnabled(true)
                    gentleDeepModeCountTime(true)
                }
            }else{
                val image =
                    if (device.isLuna4Men) R.drawable.img_cleansing_all_face_men else R.drawable.img_cleansing_all_face
                /*全脸温和档*/
                circular_cleansing_view.startGentleDeepAnim(image,
                    cleansingViewState?.gentleCleansingTreatment?.segment1Intensity ?: 0,
                    cleansingViewState?.gentleCleansingTreatment?.segment1Duration?.toInt() ?: 0
                ) {
                    iv_deep_start.setEnabled(true)
                    iv_regular_start.setEnabled(true)
                    gentleDeepModeCountTime(true)
                }
            }
            // Selection is set right away, before the animation ends, so a second tap hits the
            // early return above.
            iv_gentle_start.setSelected(true)
            iv_deep_start.setSelected(false)
        }

        iv_regular_start.setSafeOnClickListener {
            // When leaving gentle or deep, the view model's gentle/deep call is sent with 0, -1,
            // false, false, and needStopMotor is cleared so onStopClicked does not send a second
            // stop command.
            if (iv_gentle_start.isSelected || iv_deep_start.isSelected){
                needStopMotor = false
                mViewModelGlobal.startOfStopLuna4GentleDeepCleansingTreatment(0,-1,false,false)
            }else{
                needStopMotor = true
            }
            iv_regular_start.setSelected(false)
            iv_gentle_start.setSelected(false)
            iv_deep_start.setSelected(false)
            setModeTitle(1)

            // Clears every countdown and the gentle/deep animation before the toggle below.
            stopGentleDeepModeTimer()
            circular_cleansing_view.stopGentleDeepAnim()

            // Same toggle as cleansing_button. A tap during a regular run stops it, and a tap
            // while stopped starts one.
            val result: Else = mViewModelGlobal.run {
                val readyOrGettingReady = isReadyOrGettingReady()
                if (readyOrGettingReady) {
                    startTreatMentEvent.value?.let { startTreatMentEvent.value = !it }
                    NotDoElse(readyOrGettingReady)
                } else {
                    DoElse(readyOrGettingReady)
                }
            }
            result.elseLet {
                showMessage(getString(R.string.popup_error), getString(R.string.error_device_disconnected))
            }

        }

        // Mirrors the gentle handler with gentle and deep swapped. Here the timers are stopped
        // before the other buttons are disabled.
        iv_deep_start.setSafeOnClickListener {
            /*如果深层档点击后处于保持选中状态*/
            if ( iv_deep_start.isSelected){
                return@setSafeOnClickListener
            }
            stopGentleDeepModeTimer()
            setModeTitle(3)

            iv_gentle_start.setEnabled(false)
            iv_regular_start.setEnabled(false)
            val cleansingViewState = mViewModelGlobal.cleansingViewStateEvent.value
            if (iv_gentle_start.isSelected){
                /*切换到深层档*/
                circular_cleansing_view.switchGentleDeepMode(
                    cleansingViewState?.gentleCleansingTreatment?.segment1Intensity ?: 0,
                    cleansingViewState?.gentleCleansingTreatment?.segment1Duration?.toInt() ?: 0,
                    cleansingViewState?.deepCleansingTreatment?.segment1Intensity ?: 0,
                    cleansingViewState?.deepCleansingTreatment?.segment1Duration?.toInt() ?: 0
                ) {
                    iv_gentle_start.setEnabled(true)
                    iv_regular_start.setEnabled(true)
                    gentleDeepModeCountTime(false)
                }
            }else{
                val image =
                    if (device.isLuna4Men) R.drawable.img_cleansing_all_face_men else R.drawable.img_cleansing_all_face
                circular_cleansing_view.startGentleDeepAnim(image,
                    cleansingViewState?.deepCleansingTreatment?.segment1Intensity ?: 0,
                    cleansingViewState?.deepCleansingTreatment?.segment1Duration?.toInt() ?: 0
                ) {
                    iv_gentle_start.setEnabled(true)
                    iv_regular_start.setEnabled(true)
                    gentleDeepModeCountTime(false)
                }
            }
            iv_deep_start.setSelected(true)
            iv_gentle_start.setSelected(false)
        }
    }

    /**
     * Cancels all three countdowns. Only the regular timer is also reset to null.
     */
    private fun stopGentleDeepModeTimer() {
        stopTimer()
        glowBoostTimer?.cancel()
        gentleDeepModeTimer?.cancel()
    }
    /**
     * Counts down autoOfTime seconds in 1 s ticks, then clicks iv_glow_boost_start. For example,
     * 60 gives a 60 000 ms timer.
     */
    private fun glowBoostCountTime() {

        val autoOfTime = mViewModelGlobal.cleansingViewStateEvent.value?.autoOfTime ?: 0
        val longDuration = autoOfTime!!.toLong()
        val intDuration = autoOfTime.toInt()
        glowBoostTimer = object : CountDownTimer(longDuration * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors, so 59 400 ms remaining shows 59.
                val nextTime: Int = millisUntilFinished.toInt() / 1000

                cleansing_phase.text =  context?.getString(R.string.luna_mini4_glow_boost_mode)  + context?.getString(R.string.luna_cleansing_count_time, nextTime.toString(), context?.getString(R.string.seconds_unit_final))
                circular_cleansing_view?.totalTime = intDuration
                circular_cleansing_view?.countTime = nextTime

            }

            override fun onFinish() {
                iv_glow_boost_start.callOnClick()
            }
        }
        glowBoostTimer?.start()
    }

    /**
     * The duration is the gentle or deep treatment's segment1Duration in seconds, 0 if missing. A
     * 0 duration makes CountDownTimer finish immediately, which clicks the regular button at once.
     */
    internal fun gentleDeepModeCountTime(isGentleMode : Boolean) {


        val duration = (if (isGentleMode ) mViewModelGlobal.cleansingViewStateEvent.value?.gentleCleansingTreatment?.segment1Duration else mViewModelGlobal.cleansingViewStateEvent.value?.deepCleansingTreatment?.segment1Duration) ?: 0
        val longDuration = duration.toLong()
        val intDuration = duration.toInt()
        gentleDeepModeTimer = object : CountDownTimer(longDuration * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val nextTime: Int = millisUntilFinished.toInt() / 1000
                // The label follows iv_gentle_start's current selection, not the isGentleMode
                // argument.
                cleansing_phase.text = context?.getString(if (iv_gentle_start.isSelected) R.string.cleansing_gentle_mode else R.string.cleansing_deep_mode)  + context?.getString(R.string.luna_cleansing_count_time, nextTime.toString(), context?.getString(R.string.seconds_unit_final))
                circular_cleansing_view?.gentleDeepDuration = nextTime
                circular_cleansing_view?.totalTime = intDuration
                circular_cleansing_view?.countTime = nextTime

            }

            // Clicking regular clears the mode selection, sends the gentle/deep call and flips the
            // run switch. This ends the gentle or deep run the same way a user tap would.
            override fun onFinish() {
                iv_regular_start.callOnClick()
            }
        }
        gentleDeepModeTimer?.start()
    }

    /**
     * Reached only through the startTreatMentEvent observer. It sends the start command, re-arms
     * needStopMotor, and shows the phase label only when the mirror overlay is on.
     */
    private fun onStartClicked() {
        mViewModelGlobal.startCleansingTreatment()
        needStopMotor = true
        if (mirror_button.text == getString(R.string.luna_devices_stop_mirror)){
            cleansing_phase.visibility =View.VISIBLE
        }
        // The total run length is the circular view's total duration in seconds.
        val millis = circular_cleansing_view.totalDurationValue * 1000L
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val nextTime: Int = millisUntilFinished.toInt() / 1000
                val timeArea2 = circular_cleansing_view.getAreaDuration(2)
                val timeArea3 = circular_cleansing_view.getAreaDuration(3)
                val timeArea4 = circular_cleansing_view.getAreaDuration(4)
                val time = nextTime.toLong()
                // Zones are located by counting back from the end. With each area set to 20 s, the
                // run lasts 80 s. At 75 s remaining, zone 1 shows 15. At 45 s, zone 2 shows 5. At
                // 25 s, zone 3 shows 5. At 10 s, zone 4 shows 10. Area 1's own duration is never
                // read: zone 1 gets whatever lies above the other three.
                when {
                    time >= (timeArea2 + timeArea3 + timeArea4) -> {
                        circular_cleansing_view.selectPhaseCleansing(1)
                        val nextTime = time - timeArea2 - timeArea3 - timeArea4
                        circular_cleansing_view.updatePhaseTimeText(1, nextTime.toInt())
                        cleansing_phase.text =
                            "${getString(R.string.luna_devices_forehead)} ($nextTime${getString(R.string.seconds_unit_final)}) "
                    }
                    time >= (timeArea3 + timeArea4) -> {
                        circular_cleansing_view.selectPhaseCleansing(2)
                        val nextTime = time - timeArea3 - timeArea4

                        circular_cleansing_view.updatePhaseTimeText(2, nextTime.toInt())
                        cleansing_phase.text =
                            "${getString(R.string.luna_devices_right_cheek)} ($nextTime${getString(R.string.seconds_unit_final)}) "
                    }
                    time >= timeArea4 -> {
                        circular_cleansing_view.selectPhaseCleansing(3)
                        val nextTime = time - timeArea4
                        circular_cleansing_view.updatePhaseTimeText(3, nextTime.toInt())
                        cleansing_phase.text =
                            "${getString(R.string.luna_devices_jaw_line)} ($nextTime${getString(R.string.seconds_unit_final)}) "
                    }
                    else -> {
                        circular_cleansing_view.selectPhaseCleansing(4)
                        circular_cleansing_view.updatePhaseTimeText(4, nextTime)
                        cleansing_phase.text =
                            "${getString(R.string.luna_devices_left_cheek)} ($nextTime${getString(R.string.seconds_unit_final)}) "
                    }
                }
                // The button reads stop plus the total seconds left, not the zone's seconds.
                cleansing_button.text =
                    "${getString(R.string.stop_button)} ($nextTime${getString(R.string.seconds_unit_final)}) "
                circular_cleansing_view?.countTime = nextTime
            }

            // Resets the view, then flips the switch to false. The observer then runs
            // onStopClicked, which sends stop if needStopMotor is set.
            override fun onFinish() {
                circular_cleansing_view.selectPhaseCleansing(1)
                circular_cleansing_view.resetAllViewDefaultValue()
                mViewModelGlobal.startTreatMentEvent.run {
                    if (value == true) {
                        value = false
                    }
                }
            }
        }

        timer?.start()
    }

    /**
     * Reached only through the observer. It cancels only the regular timer and sends a non-forced
     * stop, unless the regular button has just sent the gentle/deep call.
     */
    private fun onStopClicked() {
        stopTimer()
        if (needStopMotor){
            mViewModelGlobal.stopLuna3CleansingTreatment(forceStop = false)
        }
        cleansing_button.text = getString(R.string.start_device)
        cleansing_phase.visibility =View.INVISIBLE
        circular_cleansing_view.selectPhaseCleansing(1)
        circular_cleansing_view.resetAllViewDefaultValue()
    }

    private fun setObservers() {
        // true opens the camera and false shows the explanation dialog whose ok requests the
        // permission.
        mViewModelGlobal.checkPermissionsEvent.observe(viewLifecycleOwner) { permissionCheckResult ->
            if (permissionCheckResult) {
                openCamera()
            } else if (!permissionCheckResult) {
                showCameraPermissionDialog()
            }
        }
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) { message ->
            showMessage(getString(R.string.popup_error),message)
        }
        mViewModelGlobal.connectionStateEvent.observe(viewLifecycleOwner) {
            render(it)
        }
        // Each of the three render calls ignores NO_DATA and ERROR. Any other value enables the
        // start button and hides the loader.
        mViewModelGlobal.cleansingViewStateEvent.observe(viewLifecycleOwner) {
            render(it.cleansingHeatTreatment)
            render(it.cleansingTreatment)
            render(it.glowBoostTreatment)

            // Update LED/NIR temperature data only when both levels are valid
            if (it.ledNirHeatingSet.first >= 0 && it.ledNirHeatingSet.second >= 0) {
                setLedNirTemperatureHeatingData(it.ledNirHeatingSet, it.temperatureData)
            }


            // The first state emission after initDevice triggers one save of the settings to the
            // device. The flag is cleared right away so later emissions do not write again.
            if (mViewModelGlobal.needInitDeviceData){
                saveData()
                mViewModelGlobal.needInitDeviceData = false
            }
        }
        // A null batteryLevel is skipped, so the toolbar keeps its previous reading.
        mViewModelGlobal.batteryViewState.observe(viewLifecycleOwner) {
            it.batteryLevel?.also { batteryLevel ->
                render(batteryLevel)
            }
        }
        // This observer is the only place that starts or stops a run. Buttons, timer ends and
        // disconnects all act by changing this value.
        mViewModelGlobal.startTreatMentEvent.observe(viewLifecycleOwner) {
            if (it) {
                onStartClicked()
                luna4StartAnim()
            } else {
                onStopClicked()
                luna4StopAnim()
            }
            functionName?.also { labelType ->
                val mirrorMode = mirror_button.text == getString(R.string.luna_devices_stop_mirror)
                mViewModelGlobal.firebaseLog(
                    function = labelType,
                    label = if (it) "Start" else "Stop",
                    mirrorMode = mirrorMode
                )
            }
        }
    }

    /**
     * Only the first level drives both views here. The second is checked to be non-negative by the
     * caller and not read further.
     */
    private fun setLedNirTemperatureHeatingData(ledNirHeatingSet: Pair<Int, Int>, temperature: String) {
        led_temperature_view?.setShowLedNirTemperatureData(ledNirHeatingSet.first, temperature)

        // 0 turns heating off, 1 to 3 map to low, medium and high, and any other value means on at
        // low. For example, (2, "40") gives the LED view 2 with "40", and the temperature view
        // medium and on.
        val (nirHeating, nirHeatingLevel) = when (ledNirHeatingSet.first) {
            0 -> false to CommonTemperatureView.LEVEL_LOW
            1 -> true to CommonTemperatureView.LEVEL_LOW
            2 -> true to CommonTemperatureView.LEVEL_MEDIUM
            3 -> true to CommonTemperatureView.LEVEL_HIGH
            else -> true to CommonTemperatureView.LEVEL_LOW
        }

        common_temperature_view.setHeatValue(nirHeatingLevel, nirHeating)

    }

    /**
     * Applies only to the three device flags. It steps forward unless screen 1 is already showing,
     * so repeated stops do not advance past it.
     */
    private fun luna4StopAnim() {
        if (device.isLuna4 || device.isLunaMini4 || device.isLuna4plus) {
            if (stereo_view.getCurrentScreen() != 1) {
                stereo_view.toNext()
            }
        }
    }

    /**
     * Steps back with no screen check, for the same three device flags.
     */
    private fun luna4StartAnim() {
        if (device.isLuna4 || device.isLunaMini4 || device.isLuna4plus) {
            stereo_view.toPre()
        }
    }

    private fun saveData() {
        // The loader shown here is hidden only in the completion block of
        // saveLuna4Or4PlusCleansingData.
        showFullScreenLoading()
        saveLuna4Or4PlusCleansingData(object : BleWriteCallback(){
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {

            }

            override fun onWriteFailure(exception: BleException?) {

            }
        })
    }

    private fun saveLuna4Or4PlusCleansingData(callback : BleWriteCallback) {
        // The completion block waits for the view lifecycle to be resumed. Only then does it start
        // the motor, hide the loader and show the success popup, so the popup is not shown from a
        // paused fragment.
        mViewModelGlobal.saveLuna4Or4PlusDataToDevice() {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                mViewModelGlobal.motorStart()
                hideFullScreenLoading()
                showMessage(getString(R.string.popup_success),getString(R.string.settings_save_successfully))
            }
        }
    }

    /**
     * NO_DATA and ERROR leave the button state and the loader unchanged.
     */
    private fun render(glowBoostTreatment: GlowBoostTreatment) {
        if (glowBoostTreatment == GlowBoostTreatment.NO_DATA
            || glowBoostTreatment == GlowBoostTreatment.ERROR
        ) {
            return
        }
        cleansing_button.isEnabled = true
        hideFullScreenLoading()
    }

    /**
     * Besides the four zone values, it also pushes heat level and heat switch state to the
     * temperature view.
     */
    private fun render(cleansingHeatTreatment: CleansingHeatTreatment) {
        if (cleansingHeatTreatment == CleansingHeatTreatment.NO_DATA
            || cleansingHeatTreatment == CleansingHeatTreatment.ERROR
        ) {
            return
        }
        setCleansingData(cleansingHeatTreatment)
            cleansing_button.isEnabled = true
        hideFullScreenLoading()
    }

    private fun render(cleansingTreatment: CleansingTreatment) {
        if (cleansingTreatment == CleansingTreatment.NO_DATA
            || cleansingTreatment == CleansingTreatment.ERROR
        ) {
            return
        }
        setCleansingData(cleansingTreatment)
        cleansing_button.isEnabled = true
        hideFullScreenLoading()
    }

    /**
     * Unknown shows the not-available state. Any other level is cast to Value, shown in the
     * toolbar, and copied into the BATTERY_LEVEL field on GlobalAllDevicesFragment's companion.
     */
    private fun render(batteryLevel: BatteryLevel) {
        if (batteryLevel is BatteryLevel.Unknown) {
            toolbar.batteryView?.setNotAvailableState()
        } else {
            toolbar.batteryView?.setBatteryLevel((batteryLevel as BatteryLevel.Value).batteryLevel)
            GlobalAllDevicesFragment.BATTERY_LEVEL = (batteryLevel as BatteryLevel.Value).batteryLevel
        }
    }

    /**
     * On disconnect, a running treatment is switched off through the event, so the normal stop
     * path runs. The non-cancelable popup then navigates back when ok is pressed.
     */
    private fun render(state: ConnectionViewState) {
        if (state.connectionState is ConnectionState.Disconnected) {
            mViewModelGlobal.startTreatMentEvent.run {
                if (value == true) {
                    value = false
                }
            }
            showDisconnectedMessage(getString(R.string.popup_error),getString(R.string.error_device_disconnected))
        }
    }

    /**
     * Any previous instance is stopped before a new front-lens camera is bound to cameraView. If
     * build or start throws, hideRoutines is skipped and an error popup appears, so the mirror
     * text stays on start.
     */
    private fun openCamera() {
        try {
            camera?.stop()

            camera = Fotoapparat.with(requireContext()).into(cameraView)
                .lensPosition(front())
                .build()
            camera?.start()
            hideRoutines()
        } catch (e: Exception) {
            showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))

        }
    }

    /**
     * The instance is kept after stopping. Because showRoutines resets the mirror text, onResume
     * will not restart it.
     */
    private fun closeCamera() {
        camera?.stop()
        showRoutines()
    }

    /**
     * Sets the mirror text that the rest of the fragment reads as the mirror-on flag. The phase
     * label shows only when a run is active, judged by the button not reading start.
     */
    private fun hideRoutines() {
        cameraView.visibility = View.VISIBLE
        if (cleansing_button.text != getString(R.string.start_device)) {
            cleansing_phase.visibility = View.VISIBLE
        }
        mainScroll.visibility = View.INVISIBLE
        view_shadow_line.visibility = View.INVISIBLE
        mirror_button.text = getString(R.string.luna_devices_stop_mirror)
        mirror_button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        // White tint with slate text on the cleansing button. showRoutines swaps these colours
        // back.
        ViewCompat.setBackgroundTintList(
            cleansing_button, ContextCompat.getColorStateList(
                requireContext(),
                R.color.white
            )
        )
        cleansing_button.setTextColor(ContextCompat.getColor(requireContext(), R.color.slate))
    }

    /**
     * Reverses hideRoutines and always hides the phase label, even during a run.
     */
    private fun showRoutines() {
        cameraView.visibility = View.INVISIBLE
        cleansing_phase.visibility = View.INVISIBLE
        mainScroll.visibility = View.VISIBLE
        view_shadow_line.visibility = View.VISIBLE
        mirror_button.text = getString(R.string.luna_devices_start_mirror)
        mirror_button.setTextColor(ContextCompat.getColor(requireContext(), R.color.slate))
        ViewCompat.setBackgroundTintList(
            cleansing_button, ContextCompat.getColorStateList(
                requireContext(),
                R.color.slate
            )
        )
        cleansing_button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }


    /**
     * Passes the four intensity/duration pairs in segment order, then the heat level and switch
     * state.
     */
    private fun setCleansingData(cleansingHeatTreatment: CleansingHeatTreatment) {
        circular_cleansing_view.setAreaValues(
            cleansingHeatTreatment.segment1Intensity,
            cleansingHeatTreatment.segment1Duration,
            cleansingHeatTreatment.segment2Intensity,
            cleansingHeatTreatment.segment2Duration,
            cleansingHeatTreatment.segment3Intensity,
            cleansingHeatTreatment.segment3Duration,
            cleansingHeatTreatment.segment4Intensity,
            cleansingHeatTreatment.segment4Duration,

        )

        common_temperature_view.setHeatValue(cleansingHeatTreatment.heat, cleansingHeatTreatment.heatSwitchState)
    }
    /**
     * Converts Celsius to rounded Fahrenheit. The multiply is done in Int and the divide in Float:
     * 37 gives 333 / 5f + 32 = 98.6, which rounds to 99.
     */
    fun getFahrenheitProgress(progress: Int): Int {
        return (progress * 9 / 5f + 32).roundToInt()
    }

    private fun setCleansingData(cleansingTreatment: CleansingTreatment) {
        circular_cleansing_view.setAreaValues(
            cleansingTreatment.segment1Intensity,
            cleansingTreatment.segment1Duration,
            cleansingTreatment.segment2Intensity,
            cleansingTreatment.segment2Duration,
            cleansingTreatment.segment3Intensity,
            cleansingTreatment.segment3Duration,
            cleansingTreatment.segment4Intensity,
            cleansingTreatment.segment4Duration
        )
    }

    /**
     * A fresh dialog is created each time. Its ok button only dismisses it, and every popup uses
     * the same tag.
     */
    private fun showMessage(title:String, message:String) {
        popUpFragment = PopUpFragment.newInstance { dialog, data ->
            onDialogButtonClick(dialog, data)
        }
        popUpFragment!!.dialogBasic(title, message)
        val fragmentManager = childFragmentManager
        popUpFragment?.show(fragmentManager, "PopUpFragment")

    }

    /**
     * Non-cancelable, so the user can leave only through ok, which also pops this screen.
     */
    fun showDisconnectedMessage(title:String, message:String) {
        popUpFragment = PopUpFragment.newInstance { dialog, data ->
            onDialogDisconnectedButtonClick(dialog, data)
        }
        popUpFragment?.dialogBasic(title, message)
        val fragmentManager = childFragmentManager
        popUpFragment?.show(fragmentManager, "PopUpFragment")

        popUpFragment?.isCancelable = false

    }

    /**
     * Any data other than "ok" leaves the dialog open.
     */
    fun onDialogButtonClick(dialog: DialogFragment, data: String) {
        if (data == "ok") {
            dialog.dismissAllowingStateLoss()
        }
    }

    fun onDialogDisconnectedButtonClick(dialog: DialogFragment, data: String) {
        if (data == "ok") {
            dialog.dismissAllowingStateLoss()
            navigateBack()
        }
    }

    companion object {
        /**
         * Matched in onPermissionsResult to pick out the camera request.
         */
        private const val CAMERA_PERMISSION_REQUEST = 211
    }

    /**
     * One list serves both the view model's check and the runtime request.
     */
    private val permissions = listOf<String>(Manifest.permission.CAMERA)

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onBackPressed() {
        closeCamera()
        navigateBack()
    }

    /**
     * The camera runs only while the mirror is on, so it is paused with the fragment and restarted
     * in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (mirror_button.text == getString(R.string.luna_devices_stop_mirror)) camera?.stop()
    }

    override fun onResume() {
        super.onResume()
        if (mirror_button.text == getString(R.string.luna_devices_stop_mirror)) camera?.start()
    }

    /**
     * Stops monitoring, force-stops the device only if device was assigned (reading it unset would
     * throw), then hides the loader, closes the camera and cancels all timers before the views go
     * away.
     */
    override fun onDestroyView() {
        mViewModelGlobal.unregisterMonitor()
        if (::device.isInitialized) mViewModelGlobal.stopLuna3CleansingTreatment(forceStop = true)
        hideFullScreenLoading()
        closeCamera()
        stopGentleDeepModeTimer()
        super.onDestroyView()
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Local instance, not the popUpFragment field. It is non-cancelable, so its single ok button
     * is the only way out.
     */
    private fun showCameraPermissionDialog() {
        val popUpFragment  = PopUpFragment.newInstance { dialog, data ->
            cameraPermissionDialogButtonClick(dialog, data)
        }
        popUpFragment.title = getString(R.string.permission_enable_camera_title)
        popUpFragment.message = formatContent(getString(R.string.permission_camera_cleansing))
        popUpFragment.line = true
        popUpFragment.addButton1("ok", getString(R.string.popup_ok))
        popUpFragment.isCancelable = false

        val fragmentManager = childFragmentManager
        popUpFragment?.show(fragmentManager, "PopUpFragment")
    }

    private fun formatContent(string: String) : CharSequence {
        return string.htmlFromSafe()
    }

    /**
     * After requesting, the 250 ms delay samples whether the fragment is still RESUMED, and the
     * result is stored in isGoSetPager. The dialog is dismissed for any button.
     */
    fun cameraPermissionDialogButtonClick(dialog: DialogFragment, data: String) {
        if (data == "ok") {
            requestPermissions(permissions.toTypedArray(), CAMERA_PERMISSION_REQUEST)
            lifecycleScope.launch {
                delay(250)
                isGoSetPager = lifecycle.currentState == Lifecycle.State.RESUMED
            }
        }
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Granted opens the camera. A temporary denial does nothing. A permanent denial waits until
     * resumed plus 500 ms, then opens app settings only if isGoSetPager was set.
     */
    override fun onPermissionsResult(requestCode: Int, permissionsResult: PermissionsResult) {
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            when (permissionsResult.permissionsResultStatus) {
                is PermissionsResultStatus.Granted -> {
                    openCamera()
                }
                is PermissionsResultStatus.DeniedTemporarily -> {
                }
                is PermissionsResultStatus.DeniedPermanently -> {
                    lifecycleScope.launchWhenResumed {
                        delay(500)
                        if (isGoSetPager) {
                            goToApplicationSettings()
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens this app's details page in settings as a new task. Any exception from building or
     * starting the intent ends the call silently.
     */
    private fun goToApplicationSettings() {
        try {
            val uri = Uri.fromParts("package", activity?.packageName, null)
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (exception: Exception) { }
    }
}
