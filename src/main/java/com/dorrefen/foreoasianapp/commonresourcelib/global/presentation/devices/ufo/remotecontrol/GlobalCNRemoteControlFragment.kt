/*
 * Drives a remote-control screen for a UFO-series Bluetooth device. It reads the device and
 * function name from navigation arguments, builds short byte commands for motor speed,
 * heating/cooling (PTC) and light color, and passes them to GlobalCNRemoteControlViewModel to be
 * written. Input comes from the T-Sonic speed controller, the tsv gear selector and a
 * ColorSeekBar. The speed and gear controls check that the ViewModel is ready and otherwise show a
 * connection-lost dialog, and all three log the combined control state through fbLog. ViewModel
 * LiveData feeds errors, disconnection and battery level back into dialogs and the toolbar. On
 * back press and on pause, closeDeviceExperience resets the motor, the PTC and the light.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.remotecontrol

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.DeviceButtonsAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.ColorSeekBar
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.isSingleClick
import com.dorrefen.foreoasianapp.commonresourcelib.utils.isTestDeviceMac
import java.util.Locale
import kotlinx.android.synthetic.main.global_ufo2_remote_control_fragment.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalCNRemoteControlFragment : BaseFragment() {


    /**
     * Created in onViewCreated before any listener is set, because setListener sends a motor
     * command through it straight away.
     */
    private lateinit var mViewModelGlobalCN: GlobalCNRemoteControlViewModel
    private val args by navArgs<GlobalCNRemoteControlFragmentArgs>()
    val device by lazy { args.device }
    val functionName by lazy { args.functionName }
    /**
     * Built at construction and replaced by a new instance on every showMessage call, so each
     * error gets its own dialog instance.
     */
    private var popUpFragment = PopUpFragment.newInstance(
        ::onDialogButtonClick
    )
    var colorBar: ColorSeekBar? = null

    /**
     * Counts failed light-reset writes in closeDeviceExperience. Callers set it to 0 before the
     * first attempt, and a success resets it.
     */
    var needPopBackStackFlag = 0
    /**
     * Holds the last color from the ColorSeekBar. COLOR_NONE means no color is chosen, and fbLog
     * then reports the light as "OFF".
     */
    private var selectColor = COLOR_NONE
    /**
     * Second byte of every motor command.
     */
    val MODE_CONTINUOUS = 0x01

    /**
     * Setup order matters: the ViewModel and its device come first, then observers, then
     * listeners, since setListener writes an initial speed-0 command as soon as it runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        mViewModelGlobalCN =
            ViewModelProvider(this, viewModelFactory).get(GlobalCNRemoteControlViewModel::class.java)
        mViewModelGlobalCN.initDevice(device)
        // Stores true under a key made from the page constant plus the device MAC, so the flag is
        // kept per device.
        CommonPreferencesUtil.saveValue(
            DeviceButtonsAdapter.PAGE_UFO_SMART_CONTROL_NO_FIRST + device.mac, true
        )

        initView()
        initObserve()
        setListener()

        // Ufo, Ufo2 and Ufo3 types pass both 0 and 1 to setOptionalSettings. Every other type
        // passes only 0.
        if (device.deviceType == DeviceType.Ufo ||
            device.deviceType == DeviceType.Ufo2 ||
            device.deviceType == DeviceType.Ufo3
        ) {
            tsv.setOptionalSettings(0, 1)
        } else {
            tsv.setOptionalSettings(0)
        }
    }

    private fun initView() {
        // Only the UFO3 series relabels the temperature control. The Ufo3 type itself gets the
        // custom-mode text, and other members of the series get the thermo-therapy text.
        if (device.isUFO3Series()) {
            if (device.deviceType == DeviceType.Ufo3) {
                tvTemperature.text = resources.getString(R.string.custom_mode_ufo3_temperature)
            } else {
                tvTemperature.text = resources.getString(R.string.thermo_therapy)
            }
        }
    }

    override fun initLayoutResId(): Int = R.layout.global_ufo2_remote_control_fragment

    private fun initObserve() {
        mViewModelGlobalCN.errorMessageEvent.observe(viewLifecycleOwner) {
            showMessage(getString(R.string.popup_error), it)
        }

        mViewModelGlobalCN.connectionStateEvent.observe(viewLifecycleOwner) {
            // Any Disconnected state opens the non-cancelable connection-lost dialog, whose OK
            // button leaves the screen.
            if (it.connectionState is ConnectionState.Disconnected) {
                disconnectDeviceDialog()
            }
        }

        mViewModelGlobalCN.batteryLevelLiveData.observe(viewLifecycleOwner) {
            // Any value other than Unknown is cast to BatteryLevel.Value. The level is shown in
            // the toolbar and also copied into the static GlobalAllDevicesFragment.BATTERY_LEVEL,
            // where other screens can read it.
            if (it != BatteryLevel.Unknown) {
                toolbar.batteryView?.visibility = View.VISIBLE

                val batteryLevel = (it as BatteryLevel.Value).batteryLevel
                toolbar.batteryView?.setBatteryLevel(batteryLevel)
                GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel
            }
        }
    }

    private fun setListener() {
        toolbar.titleText.setText(getUiStringText(args.functionNameKey))
        toolbar.titleText.isAllCaps = true
        toolbar.setClickListenersLeft {
            onBackPressed()
        }
        setUFO2SeekBarListeners()
        // The controller offers speeds 0 to 10. Resetting it to 0 and writing that speed right
        // away puts the device in step with the UI when the screen opens.
        val motorValueList = MOTOR_VALUE_LIST
        view_action_t_sonic_controller.zeroShowCancel = false
        view_action_t_sonic_controller.valueList = motorValueList
        view_action_t_sonic_controller.setDefaultValue(0)
        buildMotorCommandMotorModeSpeed(
            getMotorSpeed(view_action_t_sonic_controller.currentValue.toString().toInt())
        )?.apply {
            mViewModelGlobalCN.setMotorModeAndSpeed(device, this)
        }

        // Each change converts the controller step to a device speed with getMotorSpeed. For
        // example, step 3 on a non-UFO1 device becomes 65 and is sent as [0x01, 0x01, 65].
        view_action_t_sonic_controller.listener = {
            if (mViewModelGlobalCN.isReadyOrGettingReady()) {
                buildMotorCommandMotorModeSpeed(
                    getMotorSpeed(view_action_t_sonic_controller.currentValue)
                )?.apply {
                    mViewModelGlobalCN.setMotorModeAndSpeed(device, this)
                }
            } else {
                disconnectDeviceDialog()
            }
            fbLog()
        }
        // it is the selected gear. Worked example: gear 2 writes a temperature set of 50 and 15,
        // then 300 ms later sends the PTC hot command. Gear 4 writes 50 and 4, then sends the cool
        // command. Any other gear leaves type, temp and powerLevel at -1, so only the PTC off
        // command is sent.
        tsv.callBack = {
            if (mViewModelGlobalCN.isReadyOrGettingReady()) {
                // gears 1-2 heat, 3-4 cool; type 0 = hot, 1 = cool, -1 = off
                var type = -1
                var powerLevel = -1
                var temp = -1
                when (it) {
                    1 -> {
                        type = 0
                        temp = 40
                        powerLevel = 15
                    }

                    2 -> {
                        type = 0
                        temp = 50
                        powerLevel = 15
                    }

                    3 -> {
                        type = 1
                        temp = 50
                        powerLevel = 15
                    }

                    4 -> {
                        type = 1
                        temp = 50
                        powerLevel = 4
                    }
                }

                Log.d("testeset", "setListener: $temp   $powerLevel   $type")
                // temp goes to the ViewModel as the heating maximum and powerLevel as the cooling
                // minimum.
                if (temp != -1 && powerLevel != -1) {
                    writeTemperatureSet(temp, powerLevel)
                }
                // The PTC mode command is posted 300 ms after the temperature set, so the two
                // writes go out in that order rather than together.
                tsv.postDelayed({
                    when (type) {
                        0 -> {
                            buildWritePTCHotCommand()?.apply {
                                mViewModelGlobalCN.writePtcControl(device, this)
                            }
                        }
                        1 -> {
                            buildWritePTCCoolCommand()?.apply {
                                mViewModelGlobalCN.writePtcControl(device, this)
                            }
                        }
                        else -> {
                            buildWritePTCOffCommand()?.apply {
                                mViewModelGlobalCN.writePtcControl(device, this)
                            }
                        }
                    }
                }, 300)
            } else {
                disconnectDeviceDialog()
            }
            fbLog()
        }
    }

    /**
     * Passes the two limits straight to the ViewModel for this screen's device.
     */
    private fun writeTemperatureSet(temperatureHeatingMax: Int, temperatureCoolingMin: Int) {
        mViewModelGlobalCN.writeTemperatureSet(device, temperatureHeatingMax, temperatureCoolingMin)
    }

    private fun disconnectDeviceDialog() {
        val dialog = PopUpFragment.newInstance(
            ::disconnectButtonClick
        )
        dialog.title = resources.getString(R.string.warning_no_internet)
        dialog.line = true
        dialog.message = resources.getString(R.string.connection_lost)
        dialog.addButton1(
            "ok",
            resources.getString(R.string.device_registration_bluetooth_permission_button)
        )
        // The dialog cannot be dismissed by back or outside taps, so the user has to press its
        // button, which navigates away.
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * The dialog is dismissed in both branches. Only the "ok" tag then pops the back stack to
     * globalAllDevicesFragment, which stays on the stack because inclusive is false.
     */
    fun disconnectButtonClick(dialog: DialogFragment, tag: String): Unit {
        if (!dialog.isStateSaved) {
            dialog.dismissAllowingStateLoss()
        } else {
            dialog.dismissAllowingStateLoss()
        }
        when (tag) {
            "ok" -> {
                findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
            }
        }
    }

    /**
     * UFO1-series devices use steps 0 to 10 unchanged as the speed byte.
     */
    private var SPEED_0 = 0
    private val SPEED_1 = 1
    private val SPEED_2 = 2
    private val SPEED_3 = 3
    private val SPEED_4 = 4
    private val SPEED_5 = 5
    private val SPEED_6 = 6
    private val SPEED_7 = 7
    private val SPEED_8 = 8
    private val SPEED_9 = 9
    private val SPEED_10 = 10
    /**
     * Other series map steps 1 to 10 onto 55 to 100 in steps of 5, and step 0 stays 0.
     */
    private var UFO2_SPEED_0 = 0
    private val UFO2_SPEED_1 = 55
    private val UFO2_SPEED_2 = 60
    private val UFO2_SPEED_3 = 65
    private val UFO2_SPEED_4 = 70
    private val UFO2_SPEED_5 = 75
    private val UFO2_SPEED_6 = 80
    private val UFO2_SPEED_7 = 85
    private val UFO2_SPEED_8 = 90
    private val UFO2_SPEED_9 = 95
    private val UFO2_SPEED_10 = 100

    /**
     * Builds one color bar that depends on the series: UFO1 gets the three-color array, and the
     * rest get the UFO2 array. The matching name and hint arrays are attached as view tags, so the
     * listener can read labels by position without knowing the series.
     */
    private fun setUFO2SeekBarListeners() {
        context?.apply {
            colorBar = if (device.isUFO1Series()) {
                ColorSeekBar.ColorSeekBarBuilder(this)
                    .setBarWidth(33)
                    .setBarMargin(5)
                    .setColors(COLOR_ARRAY_UFO)
                    .build().apply {
                        setTag(R.id.id_tag_color_text, COLOR_TEXT_LIST_UFO)
                        setTag(R.id.id_tag_color_hint, COLOR_HINT_UFO)
                    }
            } else {
                ColorSeekBar.ColorSeekBarBuilder(this)
                    .setBarWidth(33)
                    .setBarMargin(5)
                    .setColors(COLOR_ARRAY_UFO2)
                    .build().apply {
                        setTag(R.id.id_tag_color_text, COLOR_TEXT_LIST_UFO2)
                        setTag(R.id.id_tag_color_hint, COLOR_HINT_UFO2)
                    }
            }
            fl_color_bar.addView(colorBar)
            // Each pick stores the color, updates the labels and sends the light level. COLOR_NONE
            // hides the labels, shows the prompt and writes all three channels as 0.
            colorBar?.setColorListener { position, color ->
                selectColor = color
                if (selectColor != COLOR_NONE) {
                    // -1 is the int value of opaque white. It gets the dark grey text color
                    // instead of its own color.
                    if (selectColor == -1) {
                        tv_color_pick.setTextColor(
                            this@GlobalCNRemoteControlFragment.resources.getColor(
                                R.color.newTextColorGreyDark
                            )
                        )
                    } else {
                        tv_color_pick.setTextColor(selectColor)
                    }
                    // position indexes the tag arrays, so each name and hint array needs one entry
                    // per color in its color array, or get throws.
                    tv_color_pick.text =
                        (colorBar?.getTag(R.id.id_tag_color_text) as? Array<out String>)?.get(position)
                    tv_color_hint.text =
                        (colorBar?.getTag(R.id.id_tag_color_hint) as? Array<out String>)?.get(position)
                    iv_triangle.visibility = View.GONE
                    tv_hint_select_color.visibility = View.GONE
                    tv_color_pick.visibility = View.VISIBLE
                    tv_color_hint.visibility = View.VISIBLE

                    // scale each 0-255 channel to a 0-100 light level
                    val red = Color.red(selectColor)
                    val green = Color.green(selectColor)
                    val blue = Color.blue(selectColor)
                    // Example: a channel of 128 gives 128 * 100 / 255 = 50, and 255 gives 100.
                    // Every result fits in a byte.
                    val redFormat = (red * 100 / 255).toByte()
                    val greenFormat = (green * 100 / 255).toByte()
                    val blueFormat = (blue * 100 / 255).toByte()
                    mViewModelGlobalCN.setWhiteLightLevel(
                        device,
                        redFormat,
                        greenFormat,
                        blueFormat,
                        null
                    )
                } else {
                    iv_triangle.visibility = View.VISIBLE
                    tv_hint_select_color.visibility = View.VISIBLE
                    tv_color_pick.visibility = View.GONE
                    tv_color_hint.visibility = View.GONE
                    mViewModelGlobalCN.setWhiteLightLevel(
                        device,
                        0x00,
                        0x00,
                        0x00,
                        null
                    )
                }
                fbLog()
            }
        }
    }

    /**
     * Logs only when the navigation argument functionName is present. Gears 1–2 are reported as
     * HEAT, 3–4 as COOL and anything else as OFF, together with the current controller step and
     * the color as hex or "OFF".
     */
    private fun fbLog() {
        functionName?.let {
            val selectGears = when (tsv.getCurrentGears()) {
                1, 2 -> {
                    "HEAT"
                }
                3, 4 -> {
                    "COOL"
                }
                else -> {
                    "OFF"
                }
            }
            mViewModelGlobalCN.firebaseLog(
                it,
                selectGears,
                view_action_t_sonic_controller.currentValue,
                if (selectColor == COLOR_NONE) "OFF" else selectColor.toHexEncoding()
            )
        }
    }

    /**
     * Formats the RGB channels as six upper-case hex digits and drops alpha. Single-digit channels
     * are zero-padded, so 0xFF0A80FF gives "0A80FF".
     */
    fun Int.toHexEncoding(): String {
        val stringBuffer = StringBuffer()
        val R =  Integer.toHexString(Color.red(this)).uppercase(Locale.ROOT)
        val G =  Integer.toHexString(Color.green(this)).uppercase(Locale.ROOT)
        val B =  Integer.toHexString(Color.blue(this)).uppercase(Locale.ROOT)
        return stringBuffer.append(let { if (R.length == 1) "0$R" else R })
            .append(if (G.length == 1) "0$G" else G)
            .append(if (B.length == 1) "0$B" else B).toString()
    }

    /**
     * A new PopUpFragment is created on each call instead of showing the field's existing instance
     * again.
     */
    private fun showMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance(
            ::onDialogButtonClick
        )
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Only the "ok" tag dismisses. Other tags do nothing here.
     */
    fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The PTC commands share the layout [motor id, TEMPERATURE, mode byte]. Only the third byte
     * differs between hot, cool and off.
     */
    private fun buildWritePTCHotCommand() = byteArrayOf(
        MOTOR_1.toByte(),
        TEMPERATURE.toByte(),
        TEMPERATURE_HOT
    )

    private fun buildWritePTCCoolCommand() = byteArrayOf(
        MOTOR_1.toByte(),
        TEMPERATURE.toByte(),
        TEMPERATURE_COLD
    )

    private fun buildWritePTCOffCommand() = byteArrayOf(
        MOTOR_1.toByte(),
        TEMPERATURE.toByte(),
        TEMPERATURE_OFF
    )

    /**
     * Produces [MOTOR_1, MODE_CONTINUOUS, speed], where speed is already a device value from
     * getMotorSpeed and not a controller step.
     */
    private fun buildMotorCommandMotorModeSpeed(motorSpeed: Int) = ByteArray(3).apply {
        this[0] = MOTOR_1.toByte() // motor id
        this[1] = MODE_CONTINUOUS.toByte() // mode, 1: continuous
        if (device.isUFO1Series()) {
            this[2] = motorSpeed.toByte() // Speed
        } else {
            // For non-UFO1 devices, a zero speed writes 0 directly. The nonzero case goes through
            // result.elseLet on the Else chosen from isZero.
            val isZero = motorSpeed == 0
            val result: Else = if (isZero) {
                this[2] = 0
                NotDoElse(isZero)
            } else {
                DoElse(isZero)
            }
            result.elseLet {
                this[2] = motorSpeed.toByte() // Speed
            }
        }
    }


    private fun getMotorSpeed(motorSpeed: Int): Int {
        // Clamps the input to 0..10 first, so -2 maps to step 0 and 15 maps to step 10 before the
        // lookup.
        val currentSpeed = if (motorSpeed <= 0) 0 else if (motorSpeed >= 10) 10 else motorSpeed
        if (device.isUFO1Series()) {
            return when (currentSpeed) {
                0 -> SPEED_0
                1 -> SPEED_1
                2 -> SPEED_2
                3 -> SPEED_3
                4 -> SPEED_4
                5 -> SPEED_5
                6 -> SPEED_6
                7 -> SPEED_7
                8 -> SPEED_8
                9 -> SPEED_9
                10 -> SPEED_10
                else -> SPEED_0
            }
        } else {
            return when (currentSpeed) {
                0 -> UFO2_SPEED_0
                1 -> UFO2_SPEED_1
                2 -> UFO2_SPEED_2
                3 -> UFO2_SPEED_3
                4 -> UFO2_SPEED_4
                5 -> UFO2_SPEED_5
                6 -> UFO2_SPEED_6
                7 -> UFO2_SPEED_7
                8 -> UFO2_SPEED_8
                9 -> UFO2_SPEED_9
                10 -> UFO2_SPEED_10
                else -> UFO2_SPEED_0
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * When the ViewModel's clearOrderFuncUtils callback runs, it resets the retry counter and
     * resets the device without leaving the screen. The UI is reset here right away.
     */
    override fun onPause() {
        super.onPause()
        mViewModelGlobalCN.clearOrderFuncUtils(device) {
            needPopBackStackFlag = 0
            closeDeviceExperience(false)
        }
        // The gear and T-Sonic controls are set back to match the device after the reset, without
        // their callbacks, so nothing more is written or logged.
        listOf(R.id.cl_warm, R.id.cl_hot, R.id.cl_cool, R.id.cl_cold).forEach { tsv.findViewById<View>(it).isSelected = false }
        view_action_t_sonic_controller.run {
            // The listener is detached while the value is reset and restored afterwards, so
            // setDefaultValue(0) sends no motor command and writes no log.
            val motorListener = listener
            listener = null
            setDefaultValue(0)
            listener = motorListener
        }
    }

    override fun onBackPressed() {
        // Acts only when isSingleClick() returns true. The loading overlay shown here is hidden by
        // the light-write callbacks in closeDeviceExperience.
        if (isSingleClick()) {
            mViewModelGlobalCN.clearOrderFuncUtils(device) {
                needPopBackStackFlag = 0
                closeDeviceExperience(true)
                showFullScreenLoading()
            }
        }
    }

    /**
     * Sends three writes: light level 0x64 (100) on all three channels with a callback, motor
     * speed 0, and PTC off. Only the light write reports back, and its callback decides whether to
     * pop the back stack.
     */
    fun closeDeviceExperience(needPopBackStack: Boolean) {
        mViewModelGlobalCN.setWhiteLightLevel(
            device,
            0x64.toByte(),
            0x64.toByte(),
            0x64.toByte(),
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    needPopBackStackFlag = 0
                    // Callbacks switch to the main dispatcher on the ViewModel's scope before
                    // touching the loading overlay or navigation.
                    mViewModelGlobalCN.viewModelScope.launch(Dispatchers.Main) {
                        if (needPopBackStack) {
                            hideFullScreenLoading()
                            popBackStack()
                        }
                    }
                }

                override fun onWriteFailure(exception: BleException?) {
                    mViewModelGlobalCN.viewModelScope.launch(Dispatchers.Main) {
                        // retry a few times before giving up
                        if (needPopBackStackFlag > 2) {
                            if (needPopBackStack) {
                                hideFullScreenLoading()
                                // After giving up with pop-back requested, the screen is popped
                                // only when isTestDeviceMac is true for this MAC. Otherwise it
                                // stays with the loading overlay hidden.
                                if (isTestDeviceMac(requireContext(), device.mac)) {
                                    popBackStack()
                                }
                            } else {
                                needPopBackStackFlag = 0
                            }
                            return@launch
                        } else {
                            needPopBackStackFlag++
                            delay(500)
                            closeDeviceExperience(needPopBackStack)
                        }
                    }
                }
            }
        )
        buildMotorCommandMotorModeSpeed(0)?.apply {
            mViewModelGlobalCN.setMotorModeAndSpeed(device, this)
        }

        buildWritePTCOffCommand()?.apply {
            mViewModelGlobalCN.writePtcControl(device, this)
        }
    }

    override fun onDestroyView() {
        // Tells the ViewModel to tear down before the view hierarchy goes away.
        mViewModelGlobalCN.onDestroy()
        super.onDestroyView()
    }

    /**
     * Names for the UFO2 color bar, in the same order as ufo2_color_array, because the listener
     * reads them by bar position.
     */
    val COLOR_TEXT_LIST_UFO2 by lazy {
        arrayOf(
            resources.getString(R.string.ufo_smart_control_color_purple_title),
            resources.getString(R.string.ufo_smart_control_color_blue_title),
            resources.getString(R.string.ufo_smart_control_color_cyan_title),
            resources.getString(R.string.ufo_smart_control_color_green_title),
            resources.getString(R.string.ufo_smart_control_color_yellow_title),
            resources.getString(R.string.ufo_smart_control_color_orange_title),
            resources.getString(R.string.ufo_smart_control_color_red_title),
            resources.getString(R.string.ufo_smart_control_color_white_title)
        )
    }

    val COLOR_HINT_UFO2 by lazy {
        arrayOf(
            resources.getString(R.string.ufo_smart_control_color_purple_detail),
            resources.getString(R.string.ufo_smart_control_color_blue_detail),
            resources.getString(R.string.ufo_smart_control_color_cyan_detail),
            resources.getString(R.string.ufo_smart_control_color_green_detail),
            resources.getString(R.string.ufo_smart_control_color_yellow_detail),
            resources.getString(R.string.ufo_smart_control_color_orange_detail),
            resources.getString(R.string.ufo_smart_control_color_red_detail),
            resources.getString(R.string.ufo_smart_control_color_white_detail)
        )
    }

    val COLOR_ARRAY_UFO2 by lazy {
        resources.getIntArray(R.array.ufo2_color_array)
    }

    /**
     * The three UFO1 names, in the same order as ufo_color_array.
     */
    val COLOR_TEXT_LIST_UFO by lazy {
        arrayOf(
            resources.getString(R.string.ufo_smart_control_color_blue_title),
            resources.getString(R.string.ufo_smart_control_color_green_title),
            resources.getString(R.string.ufo_smart_control_color_red_title)
        )
    }

    val COLOR_HINT_UFO by lazy {
        arrayOf(
            resources.getString(R.string.ufo_smart_control_color_blue_detail),
            resources.getString(R.string.ufo_smart_control_color_green_detail),
            resources.getString(R.string.ufo_smart_control_color_red_detail)
        )
    }

    val COLOR_ARRAY_UFO by lazy {
        resources.getIntArray(R.array.ufo_color_array)
    }

    companion object {

        /**
         * Controller steps 0 to 10, later mapped to device speeds by getMotorSpeed.
         */
        val MOTOR_VALUE_LIST = listOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
        /**
         * First byte of every motor and PTC command.
         */
        private const val MOTOR_1 = 0x01
        private const val TEMPERATURE = 0x02
        /**
         * Third byte of the PTC command, one value each for hot, cold and off.
         */
        private const val TEMPERATURE_HOT = 0x01.toByte()
        private const val TEMPERATURE_COLD = 0x02.toByte()
        private const val TEMPERATURE_OFF = 0x03.toByte()
        /**
         * Sentinel for "no color chosen", kept apart from real ARGB values such as white's -1.
         */
        val COLOR_NONE = -10
    }
}
