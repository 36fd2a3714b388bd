/*
 * Drives a remote-control screen for a connected device: a motor speed stepper, heat/cool/off
 * buttons, RGB seek bars and a color picker, each turning user input into a small byte command or
 * light level passed to GlobalUfoRemoteControlViewModel. onViewCreated must create the view model
 * before initView, initObserve and setListener, since all three use it. Temperature notifications
 * from the view model are decoded, moved toward the reading by at most one degree per update
 * through two fields, clamped to the view model's topHot/topCool and shown in Celsius or
 * Fahrenheit. On pause and on back press the fragment asks the view model to clear its queued
 * work, then runs closeDeviceExperience, which sets the light to full white, sets the motor to
 * speed 0 and turns heat off, retrying the light write when it fails.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.remotecontrol

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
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
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.RecordErrLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BigMinusValuePlusView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.ColorChangedListener
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.ColorPicker
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.DynamicColorRadioButton
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.DeviceButtonsAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.Utils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.isSingleClick
import com.dorrefen.foreoasianapp.commonresourcelib.utils.isTestDeviceMac
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.roundToInt

class GlobalUfoRemoteControlFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated; any method called before that would throw on this lateinit
     * property.
     */
    private lateinit var mViewModelGlobal: GlobalUfoRemoteControlViewModel

    /**
     * Replaced by a fresh instance on every showMessage call, so this initial instance is only a
     * starting value.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance { fragment, tag ->
        onDialogButtonClick(fragment, tag)
    }

    private val args: GlobalUfoRemoteControlFragmentArgs by navArgs()

    /**
     * Both come from the navigation arguments and are read lazily, so they are only resolved once
     * the fragment has its arguments.
     */
    private val device by lazy { args.device }
    private val functionName by lazy { args.functionName }

    /**
     * MOTOR_1 and TEMPERATURE form the first two bytes of the heat/cool/off commands; the third
     * byte is one of the three TEMPERATURE_* values.
     */
    private val MOTOR_1 = 1
    private val TEMPERATURE = 2
    private val TEMPERATURE_HOT = 1.toByte()
    private val TEMPERATURE_COLD = 2.toByte()
    private val TEMPERATURE_OFF = 3.toByte()

    /**
     * Speeds sent as is to UFO1-series devices: stepper step n maps to n.
     */
    private val SPEED_0 = 0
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
     * Speeds for devices outside the UFO1 series: step 0 stays 0, and step n from 1 to 10 maps to
     * 50 + 5n, so step 1 sends 55 and step 10 sends 100.
     */
    private val UFO2_SPEED_0 = 0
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
     * Second byte of every motor command, so every motor write built here uses this mode.
     */
    val MODE_CONTINUOUS = 1

    /**
     * Smoothed shown and hidden temperatures; 0 means no reading yet, so the next notification is
     * taken as is. Both are reset to 0 when neither heat nor cool is checked.
     */
    private var currentShowTemperature: Int = 0
    private var currentHideTemperature: Int = 0


    override fun initLayoutResId(): Int {
        return R.layout.global_remote_control_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setHandleBackPressedEnable(handleBackPressedEnable = true)
        mViewModelGlobal =
            ViewModelProvider(this, viewModelFactory).get(GlobalUfoRemoteControlViewModel::class.java)
        // The view model must know the device before any observer or listener below sends a
        // command.
        mViewModelGlobal.initDevice(device)
        // The key is per device, built from the MAC, so the flag is stored separately for each
        // device.
        CommonPreferencesUtil.saveValue(DeviceButtonsAdapter.PAGE_UFO_SMART_CONTROL_NO_FIRST + device.mac, true)
        initView()
        initObserve()
        setListener()

        // The cool button is only offered on Ufo, Ufo2 and Ufo3; every other type hides it.
        if (device.deviceType == DeviceType.Ufo || device.deviceType == DeviceType.Ufo2 || device.deviceType == DeviceType.Ufo3) {
            requireView().findViewById<DynamicColorRadioButton>(R.id.button_cool).setVisible(true)
        } else {
            requireView().findViewById<DynamicColorRadioButton>(R.id.button_cool).setVisible(false)
        }
    }

    private fun initView() {
       // Only UFO3-series devices relabel the temperature title; Ufo3 itself gets a different
       // string from the rest of that series.
       if (device.isUFO3Series()) {
           if (device.deviceType == DeviceType.Ufo3) {
               requireView().findViewById<TextView>(R.id.tvTemperature).setText(resources.getString(R.string.custom_mode_ufo3_temperature))
           } else {
               requireView().findViewById<TextView>(R.id.tvTemperature).setText(resources.getString(R.string.thermo_therapy))
           }
       }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private fun initObserve() {

        mViewModelGlobal.errorMessageEvent.observe(this.viewLifecycleOwner) {
            showMessage(getString(R.string.popup_error), it)
        }
        mViewModelGlobal.connectionStateEvent.observe(viewLifecycleOwner) {
            // Any disconnect shows the blocking dialog, whose button leaves the screen.
            if (it.connectionState is ConnectionState.Disconnected) {
                disconnectDeviceDialog()
            }
        }
        mViewModelGlobal.batteryLevelLiveData.observe(viewLifecycleOwner) {
            // Any level other than Unknown is treated as BatteryLevel.Value. It is shown in the
            // toolbar and also stored in the shared GlobalAllDevicesFragment.BATTERY_LEVEL field.
            if (it != BatteryLevel.Unknown) {
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.visibility = View.VISIBLE
                val battery = (it as BatteryLevel.Value).batteryLevel
                requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel(battery)
                GlobalAllDevicesFragment.BATTERY_LEVEL = battery
            }
        }

    }

    private fun setListener() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.setText(getUiStringText(args.functionNameKey))
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.setAllCaps(true)

        requireView().findViewById<TextView>(R.id.tv_light_title).text =
            context?.getString(R.string.ufo_remote_control_top_desc_new, device.showName);
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft { onBackPressed() }
        setUFOSeekBarListeners()
        setUFO2SeekBarListeners()
        // Sends one motor command at speed getMotorSpeed(0), which is 0, while the listeners are
        // being set up. This runs before the stepper below is given its listener.
        buildMotorCommandMotorModeSpeed(getMotorSpeed(0))?.let {
            mViewModelGlobal.setMotorModeAndSpeed(device, it)
        }
        requireView().findViewById<BigMinusValuePlusView>(R.id.view_action_t_sonic_controller)
            .zeroShowCancel = false
        // The stepper offers the steps 0 to 10 from MOTOR_VALUE_LIST. Its listener gets the step,
        // and getMotorSpeed turns that into the device-specific speed.
        requireView().findViewById<BigMinusValuePlusView>(R.id.view_action_t_sonic_controller).valueList =
            MOTOR_VALUE_LIST
        requireView().findViewById<BigMinusValuePlusView>(R.id.view_action_t_sonic_controller).setDefaultValue(0)
        // When the device is neither ready nor getting ready, no command is sent and the
        // disconnect dialog is shown. The Firebase log is written in both cases.
        requireView().findViewById<BigMinusValuePlusView>(R.id.view_action_t_sonic_controller).listener = {
            if (mViewModelGlobal.isReadyOrGettingReady()) {
                buildMotorCommandMotorModeSpeed(getMotorSpeed(it))?.let {
                    mViewModelGlobal.setMotorModeAndSpeed(device, it)
                }
            } else {
                disconnectDeviceDialog()
            }
            fbLog()

        }

        // The off button starts checked, matching the heat-off state the screen starts from. The
        // heat, cool and off handlers each send a 3-byte PTC command and log, or show the
        // disconnect dialog when the device is not ready.
        requireView().findViewById<DynamicColorRadioButton>(R.id.button_off).setChecked(true)
        requireView().findViewById<DynamicColorRadioButton>(R.id.button_heat).setOnClickListener {
            if (mViewModelGlobal.isReadyOrGettingReady()) {
                buildWritePTCHotCommand()?.let {
                    mViewModelGlobal.writePtcControl(device, it)
                }
            } else {
                disconnectDeviceDialog()
            }
            fbLog()
        }
        requireView().findViewById<DynamicColorRadioButton>(R.id.button_cool).setOnClickListener {
            if (mViewModelGlobal.isReadyOrGettingReady()) {
                buildWritePTCCoolCommand()?.let {
                    mViewModelGlobal.writePtcControl(device, it)
                }
            } else {
                disconnectDeviceDialog()
            }
            fbLog()
        }
        requireView().findViewById<DynamicColorRadioButton>(R.id.button_off).setOnClickListener {
            if (mViewModelGlobal.isReadyOrGettingReady()) {
                buildWritePTCOffCommand()?.let {
                    mViewModelGlobal.writePtcControl(device, it)
                }
            } else {
                disconnectDeviceDialog()
            }
            fbLog()
        }

        // A 6-character payload uses the short format: characters 0 to 2 give the shown reading
        // and characters 4 to 6 the hidden one. Any other length is read as characters 0 to 4 and
        // 6 to 10.
        mViewModelGlobal.notifyTemperatureEvent.observe(viewLifecycleOwner) {
            // Raw values above 28 in the short format are taken as they are
            val shownTemperature =
                if (it.length == 6) {
                    val temperature1 = Utils.hex2Decimal(it.substring(0, 2))
                    if (temperature1 <= 28) {
                        // A short-format value of 20 gives 20 * 2.3 - 36.4 = 9.6. With heat
                        // checked that becomes 10.6, and toInt truncates it to 10.
                        val temperature = temperature1 * 2.3F - 36.4F
                        if (requireView().findViewById<DynamicColorRadioButton>(R.id.button_heat)
                                .isChecked
                        ) temperature + 1 else temperature
                    } else {
                        temperature1
                    }
                } else {
                    val temperature1 = Utils.hex2Decimal(it.substring(0, 4))
                    val temperature2 =
                        (if (temperature1 > 1773) temperature1 * 0.0329 - 30.3763 else temperature1 * 0.0544 - 68.44)
                    if (requireView().findViewById<DynamicColorRadioButton>(R.id.button_heat)
                            .isChecked
                    ) (temperature2.toInt() + 1) else temperature2.toInt()
                }.toInt()
                .let { temp ->
                    if (currentShowTemperature == 0) {
                        currentShowTemperature = temp
                    } else if (temp > currentShowTemperature) {
                        currentShowTemperature += 1
                    } else if (temp < currentShowTemperature) {
                        currentShowTemperature -= 1
                    }
                    when {
                        currentShowTemperature >= mViewModelGlobal.topHot -> {
                            mViewModelGlobal.topHot
                        }
                        currentShowTemperature <= mViewModelGlobal.topCool -> {
                            mViewModelGlobal.topCool
                        }
                        else -> {
                            currentShowTemperature
                        }
                    }
                }


            // Decoded and smoothed the same way as the shown temperature, but from the second
            // field of the payload and through its own stored value.
            val hiddenTemperature =
                if (it.length == 6) {
                    val temperature1 = Utils.hex2Decimal(it.substring(4, 6))
                    if (temperature1 <= 28) {
                        val temperature = temperature1 * 2.3F - 36.4F
                        if (requireView().findViewById<DynamicColorRadioButton>(R.id.button_heat)
                                .isChecked
                        ) temperature + 1 else temperature
                    } else {
                        temperature1
                    }
                } else {
                    val temperature = Utils.hex2Decimal(it.substring(6, 10))
                    val temperature2 =
                        (if (temperature > 1773) temperature * 0.0329 - 30.3763 else temperature * 0.0544 - 68.44)
                    if (requireView().findViewById<DynamicColorRadioButton>(R.id.button_heat)
                            .isChecked
                    ) (temperature2.toInt() + 1) else temperature2.toInt()
                }.toInt().let { temp ->
                    if (currentHideTemperature == 0) {
                        currentHideTemperature = temp
                    } else if (temp > currentHideTemperature) {
                        currentHideTemperature += 1
                    } else if (temp < currentHideTemperature) {
                        currentHideTemperature -= 1
                    }
                    when {
                        currentHideTemperature >= mViewModelGlobal.topHot -> {
                            mViewModelGlobal.topHot
                        }
                        currentHideTemperature <= mViewModelGlobal.topCool -> {
                            mViewModelGlobal.topCool
                        }
                        else -> {
                            currentHideTemperature
                        }
                    }
                }

            // While the use case's errLogFlag is 0, every notification asks the view model to read
            // the software version and record both decoded temperatures.
            if (RecordErrLogUseCase.errLogFlag == 0) {
                mViewModelGlobal.readSoftVersionAndRecordErrLog(
                    shownTemperature,
                    hiddenTemperature
                )
            }

            // Both decoded values must lie in 1..59 to show anything. Otherwise the temperature
            // views are hidden.
            if (shownTemperature in 1..59 && hiddenTemperature in 1..59) {
                if (device.deviceType == DeviceType.Ufo || device.deviceType == DeviceType.Ufo2 || device.deviceType == DeviceType.Ufo3) {
                    showCurrentTemperature(shownTemperature)
                } else {
                    requireView().findViewById<DynamicColorRadioButton>(R.id.button_cool)
                        .visibility = View.GONE
                }
            } else {
                hideTemperature()
            }
        }
    }

    private fun showCurrentTemperature(temp: Int) {
        // For plain Ufo the views are hidden first and never made visible here, so only their text
        // and color are updated. Ufo2 and Ufo3 make both views visible.
        if (device.deviceType == DeviceType.Ufo) {
            hideTemperature()
        } else {
            requireView().findViewById<TextView>(R.id.temp_tv).visibility = TextView.VISIBLE
            requireView().findViewById<TextView>(R.id.temp_tv_suffix).visibility = TextView.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.temp_tv_suffix).text =
            if (CommonPreferencesUtil.getInt("temperature_unit_tag",
                    0) == 0) getString(R.string.number_temp_mark) else getString(
                R.string.number_temp_f_mark
            )
        requireView().findViewById<TextView>(R.id.temp_tv).text =
            (if (CommonPreferencesUtil.getInt("temperature_unit_tag",
                    0) == 0) temp else getFahrenheitProgress(temp)).toString()



        if (requireView().findViewById<DynamicColorRadioButton>(R.id.button_heat).isChecked) {
            requireView().findViewById<TextView>(R.id.temp_tv).setTextColor(resources.getColor(R.color.red_ea426b))
            ViewCompat.setBackgroundTintList(requireView().findViewById<TextView>(R.id.temp_tv_suffix),
                ContextCompat.getColorStateList(
                requireView().findViewById<TextView>(R.id.temp_tv_suffix).context,
                R.color.red_ea426b))
        } else if (requireView().findViewById<DynamicColorRadioButton>(R.id.button_cool)
            .isChecked
        ) {
            requireView().findViewById<TextView>(R.id.temp_tv).setTextColor(resources.getColor(R.color.blue_00bcec))
            ViewCompat.setBackgroundTintList(requireView().findViewById<TextView>(R.id.temp_tv_suffix),
                ContextCompat.getColorStateList(
                requireView().findViewById<TextView>(R.id.temp_tv_suffix).context,
                R.color.blue_00bcec))
        } else {
            // With neither heat nor cool checked, the smoothing is reset so the next reading
            // starts fresh, and the readout is hidden.
            currentShowTemperature = 0
            currentHideTemperature = 0
            requireView().findViewById<TextView>(R.id.temp_tv).visibility = TextView.GONE
            requireView().findViewById<TextView>(R.id.temp_tv_suffix).visibility = TextView.GONE
        }
    }

    private fun hideTemperature() {
        requireView().findViewById<TextView>(R.id.temp_tv).visibility = TextView.GONE
        requireView().findViewById<TextView>(R.id.temp_tv_suffix).visibility = TextView.GONE
    }

    // 摄氏温度 转华氏温度
    fun getFahrenheitProgress(progress: Int): Int {
        // 25 °C gives 25 * 9 / 5 + 32 = 77, rounded to the nearest integer.
        return (progress * 9.0f / 5.0f + 32).roundToInt()
    }

    // 华氏温度 转摄氏温度
    fun getDegreeCentigrade(fahrenheit: Int): Int {
        // 77 °F gives (77 - 32) / 1.8 = 25, rounded to the nearest integer.
        return ((fahrenheit - 32) / 1.8f).roundToInt()
    }

    /**
     * A new non-cancelable dialog is built on each call. Its only button, tagged "ok", is handled
     * by disconnectButtonClick.
     */
    private fun disconnectDeviceDialog() {
        val disconnectDevicePopUp = PopUpFragment.newInstance { fragment, tag ->
            disconnectButtonClick(fragment, tag)
        }
        disconnectDevicePopUp.title = resources.getString(R.string.warning_no_internet)
        disconnectDevicePopUp.line = true
        disconnectDevicePopUp.message = resources.getString(R.string.connection_lost)
        disconnectDevicePopUp.addButton1(
            "ok",
            resources.getString(R.string.device_registration_bluetooth_permission_button)
        )
        disconnectDevicePopUp.isCancelable = false
        disconnectDevicePopUp.show(childFragmentManager, "PopUpFragment")
    }

    internal fun disconnectButtonClick(fragment: DialogFragment, tag: String) {
        if (!fragment.isStateSaved) {
            fragment.dismissAllowingStateLoss()
        } else {
            fragment.dismissAllowingStateLoss()
        }
        when (tag) {
            "ok" -> {
                // Pops back to the device list, keeping that destination on the stack because
                // inclusive is false.
                findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
            }
        }
    }

    private fun setUFOSeekBarListeners() {
        // Readiness is checked once, at setup. If the device is not ready, the red, green and blue
        // listeners are never attached and only the disconnect dialog appears.
        if (mViewModelGlobal.isReadyOrGettingReady()) {
            // Progress is set before the listener is attached, so this initial 100 is not sent to
            // the device.
            requireView().findViewById<SeekBar>(R.id.seekBarRed).progress = 100
            requireView().findViewById<SeekBar>(R.id.seekBarRed).setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seek: SeekBar,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    Log.e("ContentValues", "redLightIntensity: $progress")
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                // The level is written only when the user lets go of the bar; progress changes
                // while dragging are only logged.
                override fun onStopTrackingTouch(seek: SeekBar) {
                    mViewModelGlobal.setRedLightLevel(device, seek.progress)
                }
            })

            requireView().findViewById<SeekBar>(R.id.seekBarGreen).progress = 100
            requireView().findViewById<SeekBar>(R.id.seekBarGreen).setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seek: SeekBar,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    Log.e("ContentValues", "greenLightIntensity: $progress")
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seek: SeekBar) {
                    mViewModelGlobal.setGreenLightLevel(device, seek.progress)
                }
            })

            requireView().findViewById<SeekBar>(R.id.seekBarBlue).progress = 100
            requireView().findViewById<SeekBar>(R.id.seekBarBlue).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                    Log.e("ContentValues", "blueLightIntensity: $progress")
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seek: SeekBar) {
                    mViewModelGlobal.setBlueLightLevel(device, seek.progress)
                }
            })
        } else {
            disconnectDeviceDialog()
        }
    }

    private fun setUFO2SeekBarListeners() {
        requireView().findViewById<TextView>(R.id.lightText).text = String.format(
            resources.getString(R.string.ufo_remote_light_text), device.showName
        )
        requireView().findViewById<ColorPicker>(R.id.colorPickerUFO2)
            .setColorChangedListener(object : ColorChangedListener {
                // A null color turns the light off with 0,0,0. White and null both use the grey
                // label color instead of the picked color.
                override fun onColorChanged(selectedColor: Int?) {
                    // 发送指令
                    if (null == selectedColor) {
                        requireView().findViewById<TextView>(R.id.lightText).setTextColor(
                            resources.getColor(R.color.newTextColorGreyDark)
                        )
                        mViewModelGlobal.setWhiteLightLevel(device, 0, 0, 0, null)
                    } else {
                        if (selectedColor == Color.WHITE) {
                            requireView().findViewById<TextView>(R.id.lightText)
                                .setTextColor(resources.getColor(R.color.newTextColorGreyDark))
                        } else {
                            requireView().findViewById<TextView>(R.id.lightText)
                                .setTextColor(selectedColor)
                        }
                        val red = Color.red(selectedColor)
                        val green = Color.green(selectedColor)
                        val blue = Color.blue(selectedColor)
                        // Each 0..255 channel is scaled to 0..100 with integer division, so 128
                        // becomes 12800 / 255 = 50 and 255 becomes 100.
                        mViewModelGlobal.setWhiteLightLevel(device,
                            (red * 100 / 255).toByte(),
                            (green * 100 / 255).toByte(),
                            (blue * 100 / 255).toByte(),
                            null)
                    }
                    fbLog()
                }
            })
    }

    private fun fbLog() {
        // Logs only when a function name came in the arguments. The motor value logged is the
        // stepper step, not the mapped device speed, and the light is the picked color as RRGGBB,
        // or OFF when none is picked.
        functionName?.let {
            val temperature = if (requireView().findViewById<DynamicColorRadioButton>(R.id.button_heat).isChecked) {
                "HEAT"
            } else if (requireView().findViewById<DynamicColorRadioButton>(R.id.button_cool).isChecked) {
                "COOL"
            } else {
                "OFF"
            }
            val motor = requireView().findViewById<BigMinusValuePlusView>(R.id.view_action_t_sonic_controller).currentValue
            var light = "OFF"
            if (requireView().findViewById<ColorPicker>(R.id.colorPickerUFO2).selectedColor != null) {
                light = toHexEncoding(
                    requireView().findViewById<ColorPicker>(R.id.colorPickerUFO2).selectedColor!!
                )
            }
            mViewModelGlobal.firebaseLog(it, temperature, motor, light)
        }
    }

    /**
     * Each channel is padded to two uppercase hex digits, so red 10, green 255, blue 0 gives
     * "0AFF00". Alpha is dropped.
     */
    fun toHexEncoding(color: Int): String {
        val sb = StringBuffer()
        val R = Integer.toHexString(Color.red(color)).uppercase(Locale.ROOT)
        val G = Integer.toHexString(Color.green(color)).uppercase(Locale.ROOT)
        val B = Integer.toHexString(Color.blue(color)).uppercase(Locale.ROOT)
        val redHex = if (R.length == 1) "0$R" else R
        val greenHex = if (G.length == 1) "0$G" else G
        val blueHex = if (B.length == 1) "0$B" else B
        sb.append(redHex).append(greenHex).append(blueHex)
        return sb.toString()
    }

    private fun showMessage(title: String, message: String) {
        // A fresh dialog is built each time and stored in the field, replacing the previous
        // instance.
        popUpFragment = PopUpFragment.newInstance { fragment, tag ->
            onDialogButtonClick(fragment, tag)
        }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    internal fun onDialogButtonClick(fragment: DialogFragment, tag: String) {
        // Only the "ok" tag dismisses the dialog; other tags are ignored.
        when (tag) {
            "ok" -> {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The heat, cool and off commands differ only in the third byte: [1, 2, 1] for heat, [1, 2, 2]
     * for cool, [1, 2, 3] for off.
     */
    private fun buildWritePTCHotCommand(): ByteArray {
        return byteArrayOf(
            MOTOR_1.toByte(),
            TEMPERATURE.toByte(),
            TEMPERATURE_HOT
        )
    }

    private fun buildWritePTCCoolCommand(): ByteArray {
        return byteArrayOf(
            MOTOR_1.toByte(),
            TEMPERATURE.toByte(),
            TEMPERATURE_COLD
        )
    }

    private fun buildWritePTCOffCommand(): ByteArray {
        return byteArrayOf(
            MOTOR_1.toByte(),
            TEMPERATURE.toByte(),
            TEMPERATURE_OFF
        )
    }

    /**
     * Builds [1, 1, speed]. The largest speed here is 100, which fits in a signed byte.
     */
    private fun buildMotorCommandMotorModeSpeed(speed: Int): ByteArray {
        val command = ByteArray(3)
        command[0] = MOTOR_1.toByte()
        command[1] = MODE_CONTINUOUS.toByte()
        if (device.isUFO1Series()) {
            command[2] = speed.toByte()
        } else {
            command[2] = speed.toByte()
        }
        return command
    }

    /**
     * Input is clamped to 0..10 first, so -3 maps like 0 and 12 maps like 10. A UFO1-series device
     * then gets the step itself; any other device gets the UFO2_SPEED_* value, for example step 4
     * gives 70.
     */
    private fun getMotorSpeed(speed: Int): Int {
        var speed = speed
        if (speed <= 0) {
            speed = 0
        }
        if (speed >= 10) {
            speed = 10
        }

        if (device.isUFO1Series()) {
            return when (speed) {
                0 -> {
                    SPEED_0
                }
                1 -> {
                    SPEED_1
                }
                2 -> {
                    SPEED_2
                }
                3 -> {
                    SPEED_3
                }
                4 -> {
                    SPEED_4
                }
                5 -> {
                    SPEED_5
                }
                6 -> {
                    SPEED_6
                }
                7 -> {
                    SPEED_7
                }
                8 -> {
                    SPEED_8
                }
                9 -> {
                    SPEED_9
                }
                10 -> {
                    SPEED_10
                }
                else -> {
                    SPEED_0
                }
            }

        } else {
            return when (speed) {
                0 -> {
                    UFO2_SPEED_0
                }
                1 -> {
                    UFO2_SPEED_1
                }
                2 -> {
                    UFO2_SPEED_2
                }
                3 -> {
                    UFO2_SPEED_3
                }
                4 -> {
                    UFO2_SPEED_4
                }
                5 -> {
                    UFO2_SPEED_5
                }
                6 -> {
                    UFO2_SPEED_6
                }
                7 -> {
                    UFO2_SPEED_7
                }
                8 -> {
                    UFO2_SPEED_8
                }
                9 -> {
                    UFO2_SPEED_9
                }
                10 -> {
                    UFO2_SPEED_10
                }
                else -> {
                    UFO2_SPEED_0
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // The cleanup callback runs closeDeviceExperience without leaving the screen, and restarts
        // its retry count from 0.
        mViewModelGlobal.clearOrderFuncUtils(device) {
            needPopBackStackFlag = 0
            closeDeviceExperience(false)
        }
        // The controls are set back to match the device state after the reset.
        requireView().findViewById<DynamicColorRadioButton>(R.id.button_heat).setChecked(false)
        requireView().findViewById<DynamicColorRadioButton>(R.id.button_cool).setChecked(false)
        requireView().findViewById<DynamicColorRadioButton>(R.id.button_off).setChecked(true)
        requireView().findViewById<BigMinusValuePlusView>(R.id.view_action_t_sonic_controller).run {
            // setDefaultValue calls the listener; it is held back so the reset writes and logs nothing.
            val motorListener = listener
            listener = null
            setDefaultValue(0)
            listener = motorListener
        }
        // These bars have listeners attached, but they send only when the user stops dragging, so
        // setting progress here writes nothing to the device.
        requireView().findViewById<SeekBar>(R.id.seekBarRed).progress = 100
        requireView().findViewById<SeekBar>(R.id.seekBarGreen).progress = 100
        requireView().findViewById<SeekBar>(R.id.seekBarBlue).progress = 100
    }


    /**
     * Retry counter for the light write in closeDeviceExperience. It is reset to 0 before each
     * close sequence and after a successful write.
     */
    var needPopBackStackFlag = 0

    override fun onBackPressed() {
        // isSingleClick keeps repeated back taps from starting several close sequences.
        if (isSingleClick()) {
            mViewModelGlobal.clearOrderFuncUtils(device) {
                needPopBackStackFlag = 0
                closeDeviceExperience(true)
                // The loading overlay stays up until closeDeviceExperience hides it after the
                // white-light write succeeds or its retries run out.
                showFullScreenLoading()
            }
        }
    }

    /**
     * The success and failure callbacks switch to the main thread through viewModelScope before
     * touching the UI. The motor and heat-off commands below are queued right after the light
     * write without waiting for its callback, and every retry sends all three again.
     */
    internal fun closeDeviceExperience(needPopBackStack: Boolean) {
        mViewModelGlobal.setWhiteLightLevel(
            device,
            100.toByte(),
            100.toByte(),
            100.toByte(),
            object : BleWriteCallback() {
                override fun onWriteSuccess(
                    current: Int,
                    total: Int,
                    justWrite: ByteArray?,
                ) {
                    needPopBackStackFlag = 0
                    mViewModelGlobal.viewModelScope.launch(Dispatchers.Main) {
                        if (needPopBackStack) {
                            hideFullScreenLoading()
                            popBackStack()
                        }
                    }
                }


                override fun onWriteFailure(exception: BleException?) {
                    mViewModelGlobal.viewModelScope.launch(Dispatchers.Main) {
                        // The counter goes 0→1→2→3 on the first three failures, each followed by a
                        // 500 ms retry, so there are at most four attempts. After the fourth
                        // failure, a back-press sequence hides the loading overlay and only pops
                        // for a test-device MAC; a pause sequence just resets the counter.
                        if (this@GlobalUfoRemoteControlFragment.needPopBackStackFlag > 2) {
                            if (needPopBackStack) {
                                hideFullScreenLoading()
                                if (isTestDeviceMac(requireContext(), device.mac)) {
                                    popBackStack()
                                }
                            } else {
                                needPopBackStackFlag = 0
                            }
                        } else {
                            needPopBackStackFlag++
                            delay(500)
                            closeDeviceExperience(needPopBackStack)
                        }
                    }
                }
            })
        // 发送指令
        buildMotorCommandMotorModeSpeed(0)?.let {
            mViewModelGlobal.setMotorModeAndSpeed(device, it)
        }
        buildWritePTCOffCommand()?.let {
            mViewModelGlobal.writePtcControl(device, it)
        }
    }

    override fun onDestroyView() {
        // The view model is notified before the view is torn down.
        mViewModelGlobal.onDestroy()
        super.onDestroyView()
    }

    companion object {
        /**
         * Steps offered by the motor stepper. They are the inputs getMotorSpeed accepts without
         * clamping.
         */
        val MOTOR_VALUE_LIST = (0..10).toList()
    }
}
