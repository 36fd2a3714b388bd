/*
 * Lets the user edit and run a custom treatment on a UFO-type device, using the second step of the
 * view model's treatment item to hold the chosen duration, temperature mode, motor speed and light
 * color. onViewCreated reads the device and action type from the arguments, builds the view model,
 * then wires observers before listeners. The item observer pushes stored values into the controls,
 * and each control listener writes back into the same step and asks the view model to recheck
 * whether saving is allowed. Starting, stopping and pausing all go through the treatmentRunStatus
 * LiveData, whose observer calls startTreatment or stopTreatment. Device notifications become a
 * displayed temperature that is smoothed, clamped and optionally shown in Fahrenheit, and leaving
 * with unsaved edits opens a save prompt whose answer decides when the screen is popped.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.custommode

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.Utils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.doRGBtoHexEncoding
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.ColorSeekBar
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.android.synthetic.main.global_ufo_custommode_fragment.*
import kotlin.math.roundToInt

class GlobalCustomModeFragment : BaseFragment() {

    /**
     * Last temperature shown in temp_tv; 0 means nothing shown yet, so the next reading is taken
     * as is. It is reset to 0 on stop and whenever the treatment stops.
     */
    private var currentShowTemperature = 0
    /**
     * Created in initColorSeekBar and added to fl_color_bar; it stays null if the fragment has no
     * context then, and every later use goes through ?. so those calls are skipped.
     */
    var colorBar: ColorSeekBar? = null
    /**
     * Assigned only when a Device argument is present; onStop and onPause check isInitialized
     * because the error path leaves it unset.
     */
    lateinit var mViewModelGlobal: GlobalCustomModeViewModel
    /**
     * Replaced by showMessage each time it shows a message; both instances route their buttons to
     * onDialogButtonClick.
     */
    private var popUpFragment: PopUpFragment =
        PopUpFragment.newInstance(::onDialogButtonClick)

    /**
     * Compared in isDisplayTemperature against page constants from DeviceNavigateUtils; it becomes
     * null if the arguments carry no actionType.
     */
    private var actionType: String? = ""

    private var actionGoBackTag = false// set when leaving by back press, so a finished save also pops back

    /**
     * Label shown in tv_color_pick for each color. The color listener indexes it by bar position
     * through a view tag, so its order must match COLOR_ARRAY_UFO2, and a position past its eight
     * entries would throw. Lazy because resources are only available once the fragment is
     * attached.
     */
    val COLOR_TEXT_LIST_UFO2 by lazy {
        arrayOf(
            resources.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.ufo_smart_control_color_purple_title),
            resources.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.ufo_smart_control_color_blue_title),
            resources.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.ufo_smart_control_color_cyan_title),
            resources.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.ufo_smart_control_color_green_title),
            resources.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.ufo_smart_control_color_yellow_title),
            resources.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.ufo_smart_control_color_orange_title),
            resources.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.ufo_smart_control_color_red_title),
            resources.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.ufo_smart_control_color_white_title)
        )
    }
    /**
     * Hint text shown in tv_color_hint, in the same order and with the same eight entries as the
     * label array.
     */
    val COLOR_HINT_UFO2 by lazy {
        arrayOf(
            resources.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.ufo_smart_control_color_purple_detail),
            resources.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.ufo_smart_control_color_blue_detail),
            resources.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.ufo_smart_control_color_cyan_detail),
            resources.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.ufo_smart_control_color_green_detail),
            resources.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.ufo_smart_control_color_yellow_detail),
            resources.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.ufo_smart_control_color_orange_detail),
            resources.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.ufo_smart_control_color_red_detail),
            resources.getString(com.dorrefen.foreoasianapp.commonresourcelib.R.string.ufo_smart_control_color_white_detail)
        )
    }
    /**
     * Colors fed to the seek bar; the item observer compares their hex encoding with the stored
     * step color to find which position to select.
     */
    val COLOR_ARRAY_UFO2: IntArray by lazy {
        resources.getIntArray(com.dorrefen.foreoasianapp.commonresourcelib.R.array.ufo2_color_array)
    }

    private lateinit var device: Device

    /**
     * If the arguments carry no Device, only the error dialog is shown and nothing else is set up.
     * Order matters: initDevice runs before the observers so the LiveData they watch belongs to
     * this device, and initView creates the color bar before setListener attaches its listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Coming from the advanced screen keeps the toolbar and save button and turns on the
            // unsaved-changes check in onBackPressedCall; otherwise both views are hidden and back
            // simply pops.
            val fromAdvanced = it.getBoolean("FromUFOAdvancedFragment")
            handleBackPressedEnable = fromAdvanced
            if (!fromAdvanced) {
                hideHeadBottomView()
            }
        }
        (arguments?.getSerializable("device") as? Device)?.let { mDevice ->
            actionType = arguments?.getString("actionType")
            device = mDevice

            mViewModelGlobal = ViewModelProvider(
                this@GlobalCustomModeFragment,
                viewModelFactory
            ).get(GlobalCustomModeViewModel::class.java)

            mViewModelGlobal.initDevice(device)
            initView()
            setObserve()
            setListener()
        } ?: showErrorDialog()
    }

    private fun initView() {
        // The second temperature option, which writes "COLD", is offered only on Ufo2 and Ufo3.
        if (device.deviceType == DeviceType.Ufo2 || device.deviceType == DeviceType.Ufo3) {
            radio_botton_temperature2.setVisible(true)
        } else {
            radio_botton_temperature2.setVisible(false)
        }
        if (device.isUFO3Series()) {
            // Within the UFO3 series, Ufo3 itself gets its own temperature label and the other
            // models get the thermo therapy label; devices outside the series keep the layout
            // text.
            if (device.deviceType == DeviceType.Ufo3) {
                tvTemperature.text =
                    resources.getString(R.string.custom_mode_ufo3_temperature)
            } else {
                tvTemperature.text =
                    resources.getString(R.string.thermo_therapy)
            }
        }
        pulsation_intensity_hint.text =
            getString(R.string.custom_mode_ufo_light, device.showName)
        ll_temperature_content.visibility =
            if (isDisplayTemperature()) View.VISIBLE else View.GONE

        initColorSeekBar()
    }

    /**
     * True only for Ufo2 and Ufo3 when the screen was not opened from the mask treatment, settings
     * or smart control pages; for example, a Ufo3 with an empty actionType shows the temperature
     * section, while the same device opened from the settings page hides it.
     */
    fun isDisplayTemperature(): Boolean {
        return if (device.deviceType == DeviceType.Ufo2 || device.deviceType == DeviceType.Ufo3) {
            actionType != DeviceNavigateUtils.PAGE_CN_UFO_MASK_TREATMENT &&
                    actionType != DeviceNavigateUtils.PAGE_CN_UFO_SETTINGS &&
                    actionType != DeviceNavigateUtils.PAGE_CN_UFO_SMART_CONTROL
        } else false
    }

    /**
     * The label and hint arrays are stored as tags on the bar so the color listener can look them
     * up by the selected position.
     */
    private fun initColorSeekBar() {
        context?.let {
            colorBar = ColorSeekBar.ColorSeekBarBuilder(it)
                .setBarWidth(33)
                .setBarMargin(5)
                .setColors(COLOR_ARRAY_UFO2)
                .build()
            colorBar?.setTag(com.dorrefen.foreoasianapp.commonresourcelib.R.id.id_tag_color_text,
                COLOR_TEXT_LIST_UFO2
            )
            colorBar?.setTag(com.dorrefen.foreoasianapp.commonresourcelib.R.id.id_tag_color_hint,
                COLOR_HINT_UFO2
            )
            fl_color_bar.addView(colorBar)
        }
    }

    override fun initLayoutResId(): Int {
        return com.dorrefen.foreoasianapp.commonresourcelib.R.layout.global_ufo_custommode_fragment
    }

    /**
     * Stops device monitoring and temperature notifications, and clears the shown temperature so
     * the first reading after returning is shown directly instead of being stepped toward from an
     * old value.
     */
    override fun onStop() {
        if (::mViewModelGlobal.isInitialized) {
            mViewModelGlobal.unregisterMonitor()
            mViewModelGlobal.stopPtcTemperatureNotify()
        }
        currentShowTemperature = 0
        super.onStop()
    }

    @SuppressLint("SetTextI18n")
    private fun setObserve() {
        // true starts the treatment with the current item and shows the stop label; if the item is
        // null, neither the label nor the device changes. false always stops the treatment, resets
        // the smoothed temperature and hides the readout.
        mViewModelGlobal.treatmentRunStatus.observe(viewLifecycleOwner) {
            if (it) {
                mViewModelGlobal.ufoTreatmentsItem?.value?.let { ufoTreatmentsItem ->
                    start_treatment.text =
                        resources.getString(R.string.stop_treatment)
                    mViewModelGlobal.startTreatment(ufoTreatmentsItem)
                }
            } else {
                start_treatment.text =
                    resources.getString(R.string.start_treatment1)
                currentShowTemperature = 0
                mViewModelGlobal.stopTreatment()
                temp_tv.visibility = View.GONE
                temp_tv_suffix.visibility = View.GONE
            }
        }
        mViewModelGlobal.connectionStateEvent.observe(viewLifecycleOwner) {
            if (it.connectionState is ConnectionState.Disconnected) {
            }
        }

        // Tints the save button slate when enabled and light grey when not. The click listener is
        // set again on every emission and captures that emission's value, so a click does nothing
        // while disabled; when enabled, it saves only if the device is ready or getting ready and
        // otherwise shows the connection-lost dialog.
        mViewModelGlobal.btnSaveChangesIsEnabled?.observe(viewLifecycleOwner) {
            btn_save_changes.isEnabled = it
            if (it) {
                ViewCompat.setBackgroundTintList(
                    btn_save_changes,
                    ContextCompat.getColorStateList(requireContext(), R.color.slate)
                )
            } else {
                ViewCompat.setBackgroundTintList(
                    btn_save_changes,
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.global_light_grey
                    )
                )
            }
            btn_save_changes.setOnClickListener { _ ->
                if (it) {
                    if (mViewModelGlobal.isReadyOrGettingReady()) {
                        saveChanges()
                    } else {
                        disconnectDeviceDialog()
                    }
                }
            }
        }
        // Pushes the stored second step into the controls; it reads steps[1] directly, so the item
        // must have at least two steps. Only the durations 90, 120, 150 and 180 select a button;
        // any other value leaves the intensity group as it was.
        mViewModelGlobal.ufoTreatmentsItem?.observe(viewLifecycleOwner) {
            when (it.steps[1].time) {
                90 -> {
                    radio_botton_intensity1.isChecked = true
                }
                120 -> {
                    radio_botton_intensity2.isChecked = true
                }
                150 -> {
                    radio_botton_intensity3.isChecked = true
                }
                180 -> {
                    radio_botton_intensity4.isChecked = true
                }
            }
            // An unknown temperature string leaves the group unchanged.
            when (it.steps[1].temperature) {
                "HOT" -> {
                    radio_botton_temperature1.isChecked = true
                }
                "COLD" -> {
                    radio_botton_temperature2.isChecked = true
                }
                "OFF" -> {
                    radio_botton_temperature3.isChecked = true
                }
            }
            // Both naming schemes are accepted: "LOW" maps to 1 and "HIGH" to 10 alongside
            // SPEED_ONE to SPEED_TEN, and "OFF" maps to 0. The listener only writes back SPEED_*
            // or "OFF", so a stored "LOW" or "HIGH" is rewritten once the user moves the
            // controller.
            when (it.steps[1].speed) {
                "SPEED_ONE" -> {
                    view_action_t_sonic_controller.setDefaultValue(1)
                }
                "SPEED_TWO" -> {
                    view_action_t_sonic_controller.setDefaultValue(2)
                }
                "SPEED_THREE" -> {
                    view_action_t_sonic_controller.setDefaultValue(3)
                }
                "SPEED_FOUR" -> {
                    view_action_t_sonic_controller.setDefaultValue(4)
                }
                "SPEED_FIVE" -> {
                    view_action_t_sonic_controller.setDefaultValue(5)
                }
                "SPEED_SIX" -> {
                    view_action_t_sonic_controller.setDefaultValue(6)
                }
                "SPEED_SEVEN" -> {
                    view_action_t_sonic_controller.setDefaultValue(7)
                }
                "SPEED_EIGHT" -> {
                    view_action_t_sonic_controller.setDefaultValue(8)
                }
                "SPEED_NINE" -> {
                    view_action_t_sonic_controller.setDefaultValue(9)
                }
                "SPEED_TEN" -> {
                    view_action_t_sonic_controller.setDefaultValue(10)
                }
                "LOW" -> {
                    view_action_t_sonic_controller.setDefaultValue(1)
                }
                "HIGH" -> {
                    view_action_t_sonic_controller.setDefaultValue(10)
                }
                "OFF" -> {
                    view_action_t_sonic_controller.setDefaultValue(0)
                }
            }
            // Every color is checked, so if two entries encode to the same hex string the last one
            // wins; when none match, the bar keeps its position.
            for (index in COLOR_ARRAY_UFO2.indices) {
                if (it.steps[1].color == COLOR_ARRAY_UFO2[index].doRGBtoHexEncoding()) {
                    colorBar?.setProgress(index)
                }
            }
        }
        // Each notification is ignored while no treatment is running. The step used for the
        // readout color is parsed from the view model's JSON string rather than from the live
        // item, so the color follows the temperature mode stored in that string.
        mViewModelGlobal.notifyEvent.observe(viewLifecycleOwner) {
            if (mViewModelGlobal.treatmentRunStatus.value == false) {
                temp_tv.visibility = View.GONE
                temp_tv_suffix.visibility = View.GONE
                return@observe
            }
            val ufoTreatmentsItem =
                GsonUtil.jsonToBean<UfoTreatmentsItem>(
                    mViewModelGlobal.ufoTreatmentsItemJsonString,
                    UfoTreatmentsItem::class.java
                )
            val currentstep = ufoTreatmentsItem?.steps?.get(1)
            // the payload carries either a one-byte or a two-byte raw temperature reading
            var currentstepTemperature: Int
            // A 6-character payload is read from its first two characters. For example, a value of
            // 20 gives 20 × 2.3 − 36.4 = 9.6, which truncates to 9, or 10 when HOT is checked
            // (10.6). Values above 28 are used as read.
            if (it.length == 6) {
                val ufoTreatmentStep = it.substring(0, 2)
                currentstepTemperature = Utils.hex2Decimal(ufoTreatmentStep)
                if (currentstepTemperature <= 28) {
                    val currentTemperature = currentstepTemperature.times(2.3f) - 36.4f
                    currentstepTemperature =
                        (if (radio_botton_temperature1.isChecked) currentTemperature + 1 else currentTemperature).toInt()
                }
            } else {
                // Other payloads use the first four characters with two linear formulas split at
                // 1773. For example, 2000 gives 2000 × 0.0329 − 30.3763 ≈ 35.42, truncated to 35,
                // and 1500 gives 1500 × 0.0544 − 68.44 = 13.16, truncated to 13; one more is added
                // when HOT is checked.
                val rawTemperature = Utils.hex2Decimal(it.substring(0, 4))
                val currentTemperature =
                    if (rawTemperature > 1773) rawTemperature.times(0.0329) - 30.3763
                    else rawTemperature.times(0.0544) - 68.44
                currentstepTemperature =
                    if (radio_botton_temperature1.isChecked) {
                        currentTemperature.toInt() + 1
                    } else {
                        currentTemperature.toInt()
                    }
            }

            // move the shown value by at most one degree per update
            if (currentShowTemperature == 0) {
                // For example, with 30 shown, a reading of 35 displays 31 and the next reading of
                // 35 displays 32, so the readout climbs one degree per notification.
                currentShowTemperature = currentstepTemperature
            } else if (currentstepTemperature > currentShowTemperature) {
                currentShowTemperature += 1
                currentstepTemperature = currentShowTemperature
            } else if (currentstepTemperature < currentShowTemperature) {
                currentShowTemperature -= 1
                currentstepTemperature = currentShowTemperature
            }
            // The clamp applies after smoothing, so currentShowTemperature itself can stay beyond
            // topHot or topCool while the displayed number is held at the limit.
            if (currentstepTemperature >= mViewModelGlobal.topHot) {
                currentstepTemperature = mViewModelGlobal.topHot
            } else if (currentstepTemperature <= mViewModelGlobal.topCool) {
                currentstepTemperature = mViewModelGlobal.topCool
            }
            temp_tv.visibility = View.VISIBLE
            temp_tv_suffix.visibility = View.VISIBLE

            // A "temperature_unit_tag" value of 0 selects number_temp_mark and shows the number as
            // is; any other value selects number_temp_f_mark and converts the number with
            // getFahrenheitProgress.
            temp_tv_suffix.text =
                if (CommonPreferencesUtil.getInt("temperature_unit_tag", 0) == 0) getString(
                    R.string.number_temp_mark
                ) else getString(
                    R.string.number_temp_f_mark
                )
            temp_tv.text =
                (if (CommonPreferencesUtil.getInt("temperature_unit_tag", 0) == 0) currentstepTemperature
                else getFahrenheitProgress(currentstepTemperature)).toString()

            // HOT paints the number and the suffix tint red, and COLD paints them blue; any other
            // mode, including "OFF", hides the readout that was just made visible.
            if (currentstep?.temperature == "HOT") {
                temp_tv.setTextColor(resources.getColor(R.color.red_ea426b))
                ViewCompat.setBackgroundTintList(
                    temp_tv_suffix,
                    ContextCompat.getColorStateList(
                        temp_tv_suffix.context,
                        R.color.red_ea426b
                    )
                )
            } else if (currentstep?.temperature == "COLD") {
                temp_tv.setTextColor(resources.getColor(R.color.blue_00bcec))
                ViewCompat.setBackgroundTintList(
                    temp_tv_suffix,
                    ContextCompat.getColorStateList(
                        temp_tv_suffix.context,
                        R.color.blue_00bcec
                    )
                )
            } else {
                temp_tv.visibility = View.GONE
                temp_tv_suffix.visibility = View.GONE
            }
        }
    }

    /**
     * Rounds rather than truncates; for example, 25 gives 9 × 25 / 5 + 32 = 77, and 37 gives 98.6,
     * which rounds to 99.
     */
    fun getFahrenheitProgress(progress: Int): Int {
        return ((9.0f * progress) / 5.0f + 32).roundToInt()
    }

    /**
     * Every control listener edits steps[1] of the live item in place and then calls
     * checkBtnSaveChangesIsEnabledStatus, so the save button reflects the edit; when the item is
     * null, the edit is skipped but the check still runs.
     */
    private fun setListener() {
        toolbar.setClickListenersLeft {
            onBackPressedCall()
        }
        iv_doubt.setOnClickListener {
            // The help screen opens only once a treatment item has loaded.
            if (mViewModelGlobal.ufoTreatmentsItem?.value != null) {
                navigate(R.id.action_ufotreatmentsfragment_to_customModeDescFragment)
            }
        }

        // Setting isChecked from the item observer also fires this listener, which writes the same
        // value back into the step.
        radio_group_intensity.setOnCheckedChangeListener { _, checkId ->
            val step = mViewModelGlobal.ufoTreatmentsItem?.value?.steps?.get(1)
            when (checkId) {
                R.id.radio_botton_intensity1 -> {
                    // The duration is parsed from the button label by removing every "s", so the
                    // labels must be whole numbers with that suffix; for example, "120s" becomes
                    // 120, and any other text makes toInt throw.
                    step?.time = radio_botton_intensity1.text.toString().replace("s", "").toInt()
                }
                R.id.radio_botton_intensity2 -> {
                    step?.time = radio_botton_intensity2.text.toString().replace("s", "").toInt()
                }
                R.id.radio_botton_intensity3 -> {
                    step?.time = radio_botton_intensity3.text.toString().replace("s", "").toInt()
                }
                R.id.radio_botton_intensity4 -> {
                    step?.time = radio_botton_intensity4.text.toString().replace("s", "").toInt()
                }
            }
            mViewModelGlobal.checkBtnSaveChangesIsEnabledStatus()
        }

        radio_group_temperature.setOnCheckedChangeListener { _, checkId ->
            val step = mViewModelGlobal.ufoTreatmentsItem?.value?.steps?.get(1)
            when (checkId) {
                R.id.radio_botton_temperature1 -> step?.temperature = "HOT"
                R.id.radio_botton_temperature2 -> step?.temperature = "COLD"
                R.id.radio_botton_temperature3 -> step?.temperature = "OFF"
            }
            mViewModelGlobal.checkBtnSaveChangesIsEnabledStatus()
        }

        // Speed values 0 to 10 come from MOTOR_VALUE_LIST; 0 stores "OFF" and 1 to 10 store the
        // matching SPEED_* name, mirroring the observer's mapping.
        view_action_t_sonic_controller.zeroShowCancel = false
        view_action_t_sonic_controller.valueList =
            MOTOR_VALUE_LIST
        view_action_t_sonic_controller.listener = {
            val step = mViewModelGlobal.ufoTreatmentsItem?.value?.steps?.get(1)
            when (it) {
                1 -> {
                    step?.speed = "SPEED_ONE"
                }
                2 -> {
                    step?.speed = "SPEED_TWO"
                }
                3 -> {
                    step?.speed = "SPEED_THREE"
                }
                4 -> {
                    step?.speed = "SPEED_FOUR"
                }
                5 -> {
                    step?.speed = "SPEED_FIVE"
                }
                6 -> {
                    step?.speed = "SPEED_SIX"
                }
                7 -> {
                    step?.speed = "SPEED_SEVEN"
                }
                8 -> {
                    step?.speed = "SPEED_EIGHT"
                }
                9 -> {
                    step?.speed = "SPEED_NINE"
                }
                10 -> {
                    step?.speed = "SPEED_TEN"
                }
                0 -> {
                    step?.speed = "OFF"
                }
            }
            mViewModelGlobal.checkBtnSaveChangesIsEnabledStatus()
        }
        // Shows the label and hint for the chosen position, swaps the pick prompt for them and
        // stores the color's hex encoding in the step. A reported color of -1 keeps the label dark
        // grey instead of painting it with that value.
        colorBar?.setColorListener { position, color ->
            if (color == -1) {
                tv_color_pick.setTextColor(resources.getColor(R.color.newTextColorGreyDark))
            } else {
                tv_color_pick.setTextColor(
                    color
                )
            }
            tv_color_pick.text =
                (colorBar?.getTag(com.dorrefen.foreoasianapp.commonresourcelib.R.id.id_tag_color_text) as? Array<String>)?.get(
                    position
                )
            tv_color_hint.text =
                (colorBar?.getTag(com.dorrefen.foreoasianapp.commonresourcelib.R.id.id_tag_color_hint) as? Array<String>)?.get(
                    position
                )
            iv_triangle.visibility = View.GONE
            tv_hint_select_color.visibility = View.GONE
            tv_color_pick.visibility = View.VISIBLE
            tv_color_hint.visibility = View.VISIBLE
            mViewModelGlobal.ufoTreatmentsItem?.value?.steps?.get(1)?.color =
                color.doRGBtoHexEncoding()
            mViewModelGlobal.checkBtnSaveChangesIsEnabledStatus()
        }
        start_treatment.setOnClickListener {
            startBtnClickAction()
        }
    }

    /**
     * Saves the current item first, then toggles the run state only when the device is ready or
     * getting ready; otherwise the connection-lost dialog is shown and the run state is left
     * alone.
     */
    private fun startBtnClickAction() {
        saveChanges()
        if (mViewModelGlobal.isReadyOrGettingReady()) {
            updateTreatmentRunStatus()
        } else {
            disconnectDeviceDialog()
        }
    }

    /**
     * Flips between true and false, which the run-state observer turns into a start or stop; while
     * the LiveData holds null, nothing changes.
     */
    private fun updateTreatmentRunStatus() {
        mViewModelGlobal.treatmentRunStatus.value?.let {
            mViewModelGlobal.treatmentRunStatus.value = !it
        }
    }

    /**
     * Unlike the start button, this always sets the run state to true instead of toggling it.
     */
    fun startTreatmentRunStatus() {//开始
        saveChanges()
        if (mViewModelGlobal.isReadyOrGettingReady()) {
            mViewModelGlobal.treatmentRunStatus.value = true
        } else {
            disconnectDeviceDialog()
        }
    }

    /**
     * Saves through the view model, whose completion callback pops the screen only when
     * actionGoBackTag was set by a back press. Nothing is saved while the item is null.
     */
    private fun saveChanges() {
        mViewModelGlobal.ufoTreatmentsItem?.value?.let {
            mViewModelGlobal.insertOrUpdateCustomModeTreatment(it) {
                if (actionGoBackTag) {
                    popBackStack()
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, and its single button leads to disconnectButtonClick with
     * the tag "ok".
     */
    internal fun disconnectDeviceDialog() {
        val dialog = PopUpFragment.newInstance(::disconnectButtonClick)
        dialog.title = resources.getString(R.string.warning_no_internet)
        dialog.line = true
        dialog.message = resources.getString(R.string.connection_lost)
        dialog.addButton1(
            "ok", getString(
                com.dorrefen.foreoasianapp.commonresourcelib.R.string.device_registration_bluetooth_permission_button
            )
        )
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Dismisses first, then pops back to the all-devices screen; false keeps that destination on
     * the stack.
     */
    internal fun disconnectButtonClick(fragment: DialogFragment, tag: String) {
        fragment.dismissAllowingStateLoss()
        when (tag) {
            "ok" -> {
                findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
            }
        }
    }

    /**
     * Each call builds a new pop-up and stores it in popUpFragment.
     */
    private fun showMessage(title: String, message: String) {
        popUpFragment =
            PopUpFragment.newInstance(::onDialogButtonClick)
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    internal fun onDialogButtonClick(fragment: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Setting false drives the run-state observer, so leaving the screen stops a running
     * treatment.
     */
    override fun onPause() {
        super.onPause()
        if (::mViewModelGlobal.isInitialized) {
            mViewModelGlobal.treatmentRunStatus.value = false
        }
    }

    override fun onBackPressed() {
        onBackPressedCall()
    }

    /**
     * Unsaved changes are detected by comparing the view model's JSON string with a fresh
     * serialization of the live item. When handleBackPressedEnable is false, the screen pops
     * without checking.
     */
    private fun onBackPressedCall() {
        if (handleBackPressedEnable) {
            if (mViewModelGlobal.ufoTreatmentsItemJsonString ==
                GsonUtil.toJsonString(mViewModelGlobal.ufoTreatmentsItem?.value)
            ) {
                popBackStack()
            } else {
                // Set before the dialog so that choosing save pops back once the save completes.
                // Choosing cancel clears it again, so a later save stays on this screen.
                actionGoBackTag = true
                createHintSaveDialog()
            }
        } else {
            popBackStack()
        }
    }

    /**
     * Offers three buttons: "ok" saves and then pops through the save callback, "no" pops without
     * saving, and "cancel" stays. Because isCancelable is false, back and outside taps do not
     * dismiss it.
     */
    private fun createHintSaveDialog() {
        val dialog = PopUpFragment.newInstance(::hintSaveDialogButtonClick)
        dialog.title = getString(R.string.popup_info)
        dialog.message = getString(R.string.custom_mode_not_hintsave_dialog_connect)
        dialog.addButton1("ok", getString(R.string.custom_mode_not_hintsave_dialog_left_botton))
        dialog.addButton2("no", getString(R.string.custom_mode_not_hintsave_dialog_right_botton))
        dialog.addButton3("cancel", getString(R.string.popup_cancel))
        dialog.isCancelable = false
        dialog.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Dismisses before acting on the tag. The pop for "ok" waits until the save finishes, because
     * it happens in the saveChanges callback.
     */
    internal fun hintSaveDialogButtonClick(fragment: DialogFragment, tag: String) {
        fragment.dismissAllowingStateLoss()
        when (tag) {
            //点击提示保存弹窗，点击"保存"按钮的情况
            "ok" -> {
                saveChanges()
            }
            //点击提示保存弹窗，点击"不保存"按钮的情况
            "no" -> {
                popBackStack()
            }
            //点击提示保存弹窗，点击"返回"按钮的情况
            "cancel" -> {
                actionGoBackTag = false
            }
        }
    }

    /**
     * Shown when the arguments carry no Device; its button pops this screen.
     */
    private fun showErrorDialog() {
        val errorDialog = PopUpFragment.newInstance(::errorDialogButtonClick)
        errorDialog.title = getString(R.string.popup_error)
        errorDialog.line = true
        errorDialog.message = getString(R.string.error_an_issue_with_device)
        errorDialog.addButton1("positive", getString(R.string.popup_ok))
        errorDialog.isCancelable = false
        errorDialog.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Pops before dismissing; any other tag only dismisses.
     */
    internal fun errorDialogButtonClick(fragment: DialogFragment, tag: String) {
        when (tag) {
            "positive" -> {
                findNavController().popBackStack()
            }
        }
        fragment.dismissAllowingStateLoss()
    }


    /**
     * Used only when the screen was not opened from the advanced screen.
     */
    private fun hideHeadBottomView() {
        toolbar.setVisible(false)
        btn_save_changes.setVisible(false)
    }

    /**
     * The values 0 to 10 match the cases handled by the speed listener.
     */
    companion object {
        // 设置自定义模式运行速度选项
        val MOTOR_VALUE_LIST = listOf(
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10
        )
    }
}
