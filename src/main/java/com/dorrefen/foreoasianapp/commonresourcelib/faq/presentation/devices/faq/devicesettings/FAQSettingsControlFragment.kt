/*
 * Shows and edits the settings of one connected FAQ device: RF and EMS modes, LED pulse style, LED
 * colour selection, motor mode and a tsonic level slider. onViewCreated reads the Device from the
 * arguments, loads the product functions stored locally, styles and hides views by device type,
 * then wires listeners and observers before handing the device to FAQSettingsControlViewModel.
 * User input is posted into the view model's LiveData, and each observer redraws its view and
 * re-checks whether the save button should be enabled by comparing a JSON snapshot with the
 * current settings JSON. Saving goes through viewModel.save with a BleWriteCallback whose results
 * are moved to the UI thread. Leaving with unsaved changes asks first, and locked pro options open
 * a dialog that can lead to an unlock video.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.devicesettings

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.contrarywind.view.WheelView
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.model.FAQ100SettingActionData
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.TargetPageSourcesData
import com.dorrefen.common.model.TargetPageSourcesItem
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.bottomsheet.FaqColorBottomDialog
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.bottomsheet.SelectInfo
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.radioButton.FaqColorRadioButton
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.radioButton.FaqLockRadioButton
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.sliders.SliderBottomNumberValue
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.LowHighButtonView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay.VideoType
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.CommonPreferencesUtil
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

/**
 * Most members look views up with requireView(), so they may only run while the fragment's view
 * exists.
 */
class FAQSettingsControlFragment : BaseFragment() {

    /**
     * Assigned at the start of onViewCreated; every other member reads it after that point, so the
     * lateinit property is never read before it is set.
     */
    private lateinit var viewModel: FAQSettingsControlViewModel
    private val args: FAQSettingsControlFragmentArgs by navArgs()
    /**
     * Taken from the navigation arguments and used everywhere except onViewCreated, which casts
     * its own copy out of the raw argument bundle.
     */
    val device: Device by lazy { args.device }

    /**
     * Replaced by showMessage and showSetResultDialog on each call, so it always refers to the
     * most recently built plain dialog.
     */
    private var popUpFragment = PopUpFragment.newInstance { fragment, tag ->
        onDialogButtonClick(fragment, tag)
    }

    override fun initLayoutResId() = R.layout.common_faq_settings_control_fragment

    /**
     * The order matters: function data and device-specific styling come first, then listeners and
     * observers, and initDevice runs last so the view model gets the device and action data only
     * once the screen is wired. If the bundle has no "device" entry, or the entry is not a Device,
     * the outer let yields null and only the error dialog is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(FAQSettingsControlViewModel::class.java)
        // The lambda's device parameter shadows the navArgs property for the rest of this block.
        arguments?.getSerializable("device")?.let { any ->
            (any as? Device)?.let { device ->
                val actionData = arguments?.getString("actionData")
                initFunctionData()
                initUIColorByDevice(device)
                setUI()
                setListeners()
                setObservers()
                viewModel.initDevice(device, actionData)
            }
        } ?: showMessage(
            getString(R.string.popup_error),
            getString(R.string.error_an_issue_with_device)
        )
    }

    /**
     * Reads the function list for device.osProductId and copies it into deviceIndices. When the
     * context is null or nothing is stored, deviceIndices becomes an empty list rather than null.
     */
    private fun initFunctionData() {
        viewModel.requestSingleLocation()

        propertyTypeFunctions =
            context?.let { it.readProductFunctionsListFromLocal(device.osProductId) }
        deviceIndices = propertyTypeFunctions?.toMutableList() ?: mutableListOf()
    }

    /**
     * Searched by getProductFunction when the pro mode dialog's proceed button is pressed.
     */
    private var deviceIndices: List<NewProductFunctions>? = null
    private var propertyTypeFunctions: List<NewProductFunctions>? = null
    /**
     * Kept so that showProModeDialog can dismiss the previous instance before opening a new one,
     * and so that onStop can close it.
     */
    internal var proModeDialog: PopUpFragment? = null
    private var faqColorBottomDialog: FaqColorBottomDialog? = null
    private var motorOptionsPickerView: OptionsPickerView<Any>? = null
    private var saveSettingsPopUpFragment: PopUpFragment? = null

    /**
     * Closes every dialog and picker this fragment may have open. dismissAllowingStateLoss avoids
     * the IllegalStateException that a plain dismiss can throw once the instance state has been
     * saved.
     */
    override fun onStop() {
        super.onStop()
        proModeDialog?.dismissAllowingStateLoss()
        faqColorBottomDialog?.dismissAllowingStateLoss()
        saveSettingsPopUpFragment?.dismissAllowingStateLoss()
        hideFullScreenLoading()
        motorOptionsPickerView?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setObservers() {
        // Any connection event that finds the view model neither ready nor getting ready opens the
        // non-cancelable disconnect dialog.
        viewModel.connectionStateEvent.observe(viewLifecycleOwner) {
            if (!viewModel.isReadyOrGettingReady()) {
                disconnectDeviceDialog()
            }
        }
        // Checking a button fires the group listener, which posts the same value back. The round
        // trip stops there because setting isChecked on a button that is already checked does not
        // change the group's checked id.
        viewModel.rfIsBasicState.observe(viewLifecycleOwner) { rfIsBasicState ->
            if (rfIsBasicState) {
                requireView().findViewById<FaqLockRadioButton>(R.id.rb_rf_type_1).isChecked = true
            } else {
                requireView().findViewById<FaqLockRadioButton>(R.id.rb_rf_type_2).isChecked = true
            }

            updateSaveButtonStatus()
        }

        viewModel.emsIsBasicState.observe(viewLifecycleOwner) { emsIsBasicState ->
            if (emsIsBasicState) {
                requireView().findViewById<FaqLockRadioButton>(R.id.rb_ems_type_1).isChecked = true
            } else {
                requireView().findViewById<FaqLockRadioButton>(R.id.rb_ems_type_2).isChecked = true
            }

            updateSaveButtonStatus()
        }

        viewModel.ledPulseState.observe(viewLifecycleOwner) { ledPulseState ->
            requireView().findViewById<LowHighButtonView>(R.id.ledPulseControlLayout)
                .checked = ledPulseState

            updateSaveButtonStatus()
        }

        viewModel.ledLightState.observe(viewLifecycleOwner) { ledLightState ->
            setLEDLayoutUI(ledLightState)

            updateSaveButtonStatus()
        }

        // motorState is used as an index into a two-entry list, so only 0 and 1 are valid; any
        // other value throws IndexOutOfBoundsException.
        viewModel.motorState.observe(viewLifecycleOwner) { motorState ->
            if (device.deviceType == DeviceType.Faq101) {
                requireView().findViewById<TextView>(R.id.tv_tsonci_pulse)
                    .text = requireContext().getString(
                    MOTOR_DATA_SET_101[motorState]
                )
            } else {
                requireView().findViewById<TextView>(R.id.tv_tsonci_pulse).text =
                    requireContext().getString(
                        MOTOR_DATA_SET[motorState]
                    )
            }
            updateSaveButtonStatus()
        }

        viewModel.tsonictLevelState.observe(viewLifecycleOwner) { tsonictLevelState ->
            requireView().findViewById<SliderBottomNumberValue>(R.id.slide_tsonic)
                .setProgress(tsonictLevelState)
            updateSaveButtonStatus()
        }
    }

    /**
     * Compares the snapshot string with the current settings JSON. For example, switching RF to
     * type 2 makes the strings differ and enables the golden button; switching back to type 1
     * makes them equal again and greys the button out.
     */
    private fun updateSaveButtonStatus() {
        if (viewModel.initSettingJsonString == viewModel.getCurrentSettingJsonString()) {
            requireView().findViewById<TextView>(R.id.btn_save).apply {
                isEnabled = false
                setTextColor(requireContext().getColor(R.color.textColor_a9a9a9))
            }
        } else {
            requireView().findViewById<TextView>(R.id.btn_save).apply {
                isEnabled = true
                setTextColor(requireContext().getColor(R.color.font_golden))
            }
        }
    }

    /**
     * With no changes it returns straight to the device list; otherwise the yes/no dialog decides
     * between saving and leaving.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (viewModel.initSettingJsonString == viewModel.getCurrentSettingJsonString()) {
            findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
        } else {
            showSaveSettingMessage(
                getString(R.string.message), getString(R.string.faq_settings_saved_has_been_changed)
            )
        }
    }

    /**
     * postValue hands each new value to the main thread later, so the observers (and the
     * save-button check) run after the listener returns rather than inside it.
     */
    private fun setListeners() {

        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            onBackPressed()
        }

        requireView().findViewById<RadioGroup>(R.id.radio_group_type_rf)
            .setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.rb_rf_type_1) viewModel.rfIsBasicState.postValue(true)
                else if (checkedId == R.id.rb_rf_type_2) viewModel.rfIsBasicState.postValue(false)
            }

        requireView().findViewById<RadioGroup>(R.id.radio_group_type_ems)
            .setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.rb_ems_type_1) viewModel.emsIsBasicState.postValue(true)
                else if (checkedId == R.id.rb_ems_type_2) viewModel.emsIsBasicState.postValue(false)
            }

        // The slider posts only when the finger lifts, not on every step of the drag.
        requireView().findViewById<SliderBottomNumberValue>(R.id.slide_tsonic)
            .onStopTrackingTouch = {
                viewModel.tsonictLevelState.postValue(it)
            }

        requireView().findViewById<RelativeLayout>(R.id.rl_led_light).setSafeOnClickListener {
            showFaqColorBottomDialog()
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_tsonic).setSafeOnClickListener {
            initMotorAutoOptionsPicker()
        }

        // Reuses the dialog's "yes" path with no fragment to dismiss, so the button saves directly
        // without a confirmation dialog.
        requireView().findViewById<TextView>(R.id.btn_save).setSafeOnClickListener {
            onSaveSettingsDiaDialogButtonClick(null, "yes")
        }

        // The pro mode unlock flag is stored per device name and user id
        val newImportantDeviceName = device.name?.replace(" ", "")
        // For a device named "My Device", the spaces are stripped to "MyDevice" before the user id
        // is appended. The flag is read once here, so the lock icons and click checks keep this
        // value until the view is built again.
        val isUnlocked = CommonPreferencesUtil.getBoolean(
            "faq_unlock" + newImportantDeviceName + viewModel.commonEventDisposeUtils.commonUserInterface?.userid,
            false
        )

        requireView().findViewById<ImageView>(R.id.iv_lock_rf).setVisible(!isUnlocked)
        // While locked, tapping type 2 opens the pro mode dialog and reselects type 1, so the
        // group listener reports basic mode again.
        requireView().findViewById<FaqLockRadioButton>(R.id.rb_rf_type_2)
            .setSafeOnClickListener {
                if (!isUnlocked) {
                    proModeDialog = showProModeDialog()
                    requireView().findViewById<FaqLockRadioButton>(R.id.rb_rf_type_1).isChecked = true
                }
            }

        requireView().findViewById<ImageView>(R.id.iv_lock_ems).setVisible(!isUnlocked)
        requireView().findViewById<FaqLockRadioButton>(R.id.rb_ems_type_2)
            .setSafeOnClickListener {
                if (!isUnlocked) {
                    proModeDialog = showProModeDialog()
                    requireView().findViewById<FaqLockRadioButton>(R.id.rb_ems_type_1).isChecked = true
                }
            }

        // The two labels are in the same order as LEDPULSE_DATA_SET.
        requireView().findViewById<LowHighButtonView>(R.id.ledPulseControlLayout)
            .textKeyList = (
                listOf(resources.getString(R.string.flashing), resources.getString(R.string.long_bright))
            )

        requireView().findViewById<LowHighButtonView>(R.id.ledPulseControlLayout)
            .onCheckedChanged = { _, ledPulse ->
                viewModel.ledPulseState.postValue(ledPulse)
                true
            }
    }

    /**
     * The battery view starts hidden; only render makes it visible, once a known level arrives.
     */
    private fun setUI() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text =
            getUiStringText(args.functionNameKey)
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.visibility = View.INVISIBLE
    }

    /**
     * Builds a new dialog each time, with a button handler that only dismisses it.
     */
    private fun showMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance { fragment, tag ->
            onDialogButtonClick(fragment, tag)
        }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * The "yes" and "no" tags are the values matched in onSaveSettingsDiaDialogButtonClick, so
     * both places must change together.
     */
    private fun showSaveSettingMessage(title: String, message: String) {
        saveSettingsPopUpFragment = PopUpFragment.newInstance { fragment, tag ->
            onSaveSettingsDiaDialogButtonClick(fragment, tag)
        }
        saveSettingsPopUpFragment?.title = title
        saveSettingsPopUpFragment?.line = true
        saveSettingsPopUpFragment?.message = message
        saveSettingsPopUpFragment?.setCancelable(true)
        saveSettingsPopUpFragment?.addButton1(
            "yes",
            resources.getString(R.string.yes),
            R.color.color_F7F0D6,
            R.color.bg_color_ff3b3b3b
        )
        saveSettingsPopUpFragment?.addButton2(
            "no",
            resources.getString(R.string.no),
            R.color.color_666666,
            R.color.bg_color_ff3b3b3b
        )
        saveSettingsPopUpFragment?.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Builds the wheel labels and preselects the row whose label equals the text currently shown.
     * For example, if the text reads the all_off string, row 1 is preselected; if nothing matches,
     * row 0 stays selected.
     */
    private fun initMotorAutoOptionsPicker() {
        val color = resources.getColor(R.color.font_golden)


        val strings = ArrayList<String>()
        var tsonicPulseLevel = 0
        if (device.deviceType == DeviceType.Faq101) {
            MOTOR_DATA_SET_101.forEachIndexed { index, _ ->
                strings.add(
                    requireContext().getString(
                        MOTOR_DATA_SET[index]
                    )
                )
                if (strings[index] == requireView().findViewById<TextView>(R.id.tv_tsonci_pulse).text.toString()) {
                    tsonicPulseLevel = index
                }
            }
        } else {
            MOTOR_DATA_SET.forEachIndexed { index, _ ->
                strings.add(
                    requireContext().getString(
                        MOTOR_DATA_SET[index]
                    )
                )
                if (strings[index] == requireView().findViewById<TextView>(R.id.tv_tsonci_pulse).text.toString()) {
                    tsonicPulseLevel = index
                }
            }
        }

        // On confirm, the chosen row index becomes the new motorState and the label is written
        // straight away, without waiting for the observer.
        val motorPickerViewBuilder: OptionsPickerBuilder = OptionsPickerBuilder(
            context,
            OnOptionsSelectListener { options1, _, _, _ ->
                viewModel.motorState.postValue(options1)
                requireView().findViewById<TextView>(R.id.tv_tsonci_pulse).text =
                    strings[options1]
            })
            .setContentTextSize(20)
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2f)
            .setSelectOptions(tsonicPulseLevel, 0, 0)
            .isAlphaGradient(false)
            .setTitleBgColor(ContextCompat.getColor(requireContext(), R.color.black))
            .setBgColor(Color.BLACK)
            .setCancelText(resources.getString(R.string.Cancel))
            .setCancelColor(ContextCompat.getColor(requireContext(), R.color.bg_color_A9A9A9))
            .setSubmitText(resources.getString(R.string.confirm))
            .setSubmitColor(color)
            .setTextColorOut(ContextCompat.getColor(requireContext(), R.color.bg_color_A9A9A9))
            .setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.white))
            .setTypeface(context?.let { ResourcesCompat.getFont(it, R.font.avenir_medium) })
            .setDividerType(WheelView.DividerType.FILL)
            .setTypeface(context?.let { ResourcesCompat.getFont(it, R.font.avenir_medium) })
            .setOutSideCancelable(false)

        motorOptionsPickerView = motorPickerViewBuilder.build()
        // Passing null for the second and third levels leaves the picker with a single column.
        motorOptionsPickerView?.setNPicker(strings, null, null)
        motorOptionsPickerView?.show()
    }

    /**
     * Requires ledLightState to already hold a value; the !! throws otherwise. The callback posts
     * the new byte array and redraws the LED row immediately, and the observer redraws it again
     * once the posted value arrives.
     */
    private fun showFaqColorBottomDialog() {
        faqColorBottomDialog = FaqColorBottomDialog.newInstance(
            SelectInfo(viewModel.ledLightState.value!!),
            device,
            { selectInfo ->
                viewModel.ledLightState.postValue(selectInfo.selectInfoArray)
                setLEDLayoutUI(selectInfo.selectInfoArray)
            },
            { }
        )
        faqColorBottomDialog?.show(childFragmentManager, "modal_bottom_sheet_selectInfoArray")
    }

    /**
     * Byte i equal to 1 marks colour i as selected; any other byte value counts as off. Only
     * indexes 0 to 7 have buttons, so longer arrays are ignored beyond that, and shorter arrays
     * leave the remaining buttons as they were.
     */
    private fun setLEDLayoutUI(selectInfoArray: ByteArray) {

        for (i in 0 until selectInfoArray.size) {
            val isSelected = selectInfoArray[i].toInt() == 1
            when (i) {
                0 -> requireView().findViewById<FaqColorRadioButton>(R.id.radio_button_0)
                    .setFaqEnable(isSelected)

                1 -> requireView().findViewById<FaqColorRadioButton>(R.id.radio_button_1)
                    .setFaqEnable(isSelected)

                2 -> requireView().findViewById<FaqColorRadioButton>(R.id.radio_button_2)
                    .setFaqEnable(isSelected)

                3 -> requireView().findViewById<FaqColorRadioButton>(R.id.radio_button_3)
                    .setFaqEnable(isSelected)

                4 -> requireView().findViewById<FaqColorRadioButton>(R.id.radio_button_4)
                    .setFaqEnable(isSelected)

                5 -> requireView().findViewById<FaqColorRadioButton>(R.id.radio_button_5)
                    .setFaqEnable(isSelected)

                6 -> requireView().findViewById<FaqColorRadioButton>(R.id.radio_button_6)
                    .setFaqEnable(isSelected)

                7 -> requireView().findViewById<FaqColorRadioButton>(R.id.radio_button_7)
                    .setFaqEnable(isSelected)

            }

        }
        // For example, the array [1,0,1] shows "2", which on a Faq101 reads as 2 next to the "/3"
        // suffix.
        requireView().findViewById<TextView>(R.id.tv_led_light)
            .setText(getCountBySelectInfo(selectInfoArray).toString())
    }

    /**
     * Any state other than Unknown is cast to BatteryLevel.Value, so it must be that type. The
     * level is also written to the static field on GlobalAllDevicesFragment, which is shared with
     * that screen.
     */
    private fun render(state: FAQSettingsControlViewState) {
        if (state.batteryLevel != BatteryLevel.Unknown) {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.visibility = View.VISIBLE
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel(
                state.batteryLevel as BatteryLevel.Value
            )

            GlobalAllDevicesFragment.BATTERY_LEVEL =
                (state.batteryLevel as BatteryLevel.Value).batteryLevel
        }

    }

    /**
     * Each button gets its own StateListDrawable and ColorStateList from a fresh call, instead of
     * sharing one instance between views.
     */
    private fun initUIColorByDevice(device: Device) {
        val primaryColor = resources.getColor(R.color.font_golden)

        requireView().findViewById<FaqLockRadioButton>(R.id.rb_rf_type_1)
            .background = initStateListDrawable(device)
        requireView().findViewById<FaqLockRadioButton>(R.id.rb_rf_type_2)
            .background = initStateListDrawable(device)
        requireView().findViewById<FaqLockRadioButton>(R.id.rb_rf_type_1)
            .setTextColor(initColorStateList(device))
        requireView().findViewById<FaqLockRadioButton>(R.id.rb_rf_type_2)
            .setTextColor(initColorStateList(device))

        requireView().findViewById<FaqLockRadioButton>(R.id.rb_ems_type_1)
            .background = initStateListDrawable(device)
        requireView().findViewById<FaqLockRadioButton>(R.id.rb_ems_type_2)
            .background = initStateListDrawable(device)
        requireView().findViewById<FaqLockRadioButton>(R.id.rb_ems_type_1)
            .setTextColor(initColorStateList(device))
        requireView().findViewById<FaqLockRadioButton>(R.id.rb_ems_type_2)
            .setTextColor(initColorStateList(device))

        requireView().findViewById<TextView>(R.id.tv_led_light).setTextColor(primaryColor)
        requireView().findViewById<TextView>(R.id.tv_tsonci_pulse).setTextColor(primaryColor)
        requireView().findViewById<TextView>(R.id.btn_save).setTextColor(primaryColor)
        // A Faq101 has no EMS card and only colours 0 to 2, which matches the "/3" suffix.
        if (device.deviceType == DeviceType.Faq101){
            requireView().findViewById<TextView>(R.id.tv_led_light_end).setText("/3")
            requireView().findViewById<CardView>(R.id.cardview_ems).setVisible(false)
            requireView().findViewById<FaqColorRadioButton>(R.id.radio_button_3).setVisible(false)
            requireView().findViewById<FaqColorRadioButton>(R.id.radio_button_4).setVisible(false)
            requireView().findViewById<FaqColorRadioButton>(R.id.radio_button_5).setVisible(false)
            requireView().findViewById<FaqColorRadioButton>(R.id.radio_button_6).setVisible(false)
            requireView().findViewById<FaqColorRadioButton>(R.id.radio_button_7).setVisible(false)
        }

        val radioGroup = requireView().findViewById<RadioGroup>(R.id.led_radio_group)

        // The LED buttons are display-only: they are unchecked and disabled here, and colours are
        // chosen in the bottom dialog instead.
        radioGroup.children.mapNotNull { it as? RadioButton }.forEach { button ->
            button.isChecked = false
            button.isEnabled = false
        }
    }

    /**
     * Checked buttons use the golden text colour and unchecked ones use grey.
     */
    private fun initColorStateList(device: Device): ColorStateList {
        val primaryColor = resources.getColor(R.color.font_golden)
        val disabledColor = resources.getColor(R.color.textcolor_999999)

        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ), intArrayOf(
                primaryColor
                , disabledColor
            )
        )

        return colorStateList
    }

    /**
     * The checked background gets a 2-pixel golden stroke. The cast requires rb_checked_bg to
     * inflate to a GradientDrawable, and throws ClassCastException otherwise.
     */
    private fun initStateListDrawable(device: Device): StateListDrawable {
        val primaryColor = resources.getColor(R.color.font_golden)

        val stateListDrawable = StateListDrawable()

        val selectedDrawable =
            ResourcesCompat.getDrawable(
                requireContext().resources,
                R.drawable.rb_checked_bg,
                null
            ) as GradientDrawable
        selectedDrawable.setStroke(2, primaryColor)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), selectedDrawable)

        val unselectedDrawable =
            ResourcesCompat.getDrawable(
                requireContext().resources,
                R.drawable.rb_unchecked_bg,
                null
            )

        stateListDrawable.addState(intArrayOf(-android.R.attr.state_checked), unselectedDrawable)

        return stateListDrawable
    }

    /**
     * Non-cancelable, so the only way out is its button, which goes back to the device list.
     */
    private fun disconnectDeviceDialog() {
        val popUpFragment = PopUpFragment.newInstance { fragment, tag ->
            disconnectButtonClick(fragment, tag)
        }
        val title = resources.getString(R.string.device_disconnected_title)
        val message = resources.getString(R.string.faq_connection_lost_dialog_message)
        popUpFragment.dialogBasic(title, message)
        popUpFragment.setCancelable(false)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    internal fun disconnectButtonClick(fragment: DialogFragment, tag: String) {
        fragment.dismissAllowingStateLoss()
        findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
    }

    /**
     * getIdentifier returns 0 when no raw resource has that name; only device types outside the
     * three listed give null.
     */
    private fun getHow2useVideo(): Int? {
        return when (device.deviceType) {
            DeviceType.Faq101 -> resources.getIdentifier("how2use_faq101", "raw", context?.packageName)
            DeviceType.Faq102 -> resources.getIdentifier("how2use_faq102", "raw", context?.packageName)
            DeviceType.Faq103 -> resources.getIdentifier("how2use_faq103", "raw", context?.packageName)
            else -> { null }
        }
    }

    /**
     * Any earlier pro mode dialog is dismissed first, so at most one is kept in proModeDialog. The
     * button tags are the strings matched in proModeDialogClick.
     */
    internal fun showProModeDialog(): PopUpFragment {
        proModeDialog?.dismiss()
        val dialog = PopUpFragment.newInstance { fragment, tag ->
            proModeDialogClick(fragment, tag)
        }
        dialog.title = getString(R.string.pro_mode_dialog_title)
        dialog.line = true
        dialog.message = getString(R.string.pro_mode_dialog_content)
        dialog.addButton1(
            "Proceed With Training",
            getString(R.string.pro_mode_dialog_button1),
            R.color.color_F7F0D6,
            R.color.bg_color_ff3b3b3b
        )
        dialog.addButton2(
            "Take Me Back",
            getString(R.string.pro_mode_dialog_button2),
            R.color.color_666666,
            R.color.bg_color_ff3b3b3b
        )
        dialog.setCancelable(false)
        dialog.show(childFragmentManager, "PopUpFragment")
        return dialog
    }

    /**
     * When unlock data exists, this navigates to the remote unlock video with the first item, logs
     * that item's event, and returns. The local how-to-use video is used only when no matching
     * page resource is found.
     */
    internal fun proModeDialogClick(fragment: DialogFragment, tag: String) {
        fragment.dismissAllowingStateLoss()
        if (tag == "Proceed With Training") {
            val productFunction = getProductFunction()
            val targetPageSourcesData =
                getTargetPageSourcesData(
                    productFunction,
                    "data",
                    viewModel.getLanguageCode()
                )

            val data = targetPageSourcesData?.data
            if (data != null) {
                if (data.isNotEmpty()) {
                    navigate(
                        FAQSettingsControlFragmentDirections.actionFaqsettingscontrolfragmentToFaqVideoPlayFragment(
                            device, "come_from_setting_pro_UNLOCK",
                            VideoType.UNLOCK_PRO.value, args.functionNameKey, data[0]
                        )
                    )
                    viewModel.fbLogEvent(device, data[0].eventName)
                }
                return
            }

            getHow2useVideo()?.let { video ->
                navigate(
                    FAQSettingsControlFragmentDirections.actionFaqsettingscontrolfragmentToDeviceLocalvideotutorialfragment(
                        video, device
                    )
                )
            }
        } else if (tag == "Take Me Back") {
            fragment.dismissAllowingStateLoss()
        }
    }

    /**
     * Returns the first function whose Android page index equals the FAQ100 settings page, or null
     * when there is none or the list is null.
     */
    private fun getProductFunction(): NewProductFunctions? {
        deviceIndices?.forEach {
            if (it.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_SETTINGS_TELINK_FAQ100) {
                return it
            }
        }
        return null
    }


    /**
     * Stops at the first resource whose key equals dataKey and whose value is non-empty, parses
     * that value's unlock section, and wraps it as a single item. Absent fields become empty
     * strings, and the subtitle and video URLs are chosen by languageCode. Returns null only when
     * no resource matches.
     */
    private fun getTargetPageSourcesData(
        productFunctions: NewProductFunctions?,
        dataKey: String,
        languageCode: String
    ): TargetPageSourcesData? {

        productFunctions?.targetPageResources?.forEach { pageResource ->
            if (pageResource.key == dataKey && pageResource.value.isNotEmpty()) {
                val faq100SettingActionData =
                    GsonUtil.jsonToBean(
                        pageResource.value,
                        FAQ100SettingActionData::class.java
                    )
                val unlock = faq100SettingActionData?.unlock
                val targetPageSourcesItem =
                    TargetPageSourcesItem(
                        unlock?.eventName ?: "",
                        "",
                        "",
                        unlock?.title ?: "",
                        unlock?.videoSize ?: "",
                        unlock?.subtitle?.toMediaContent(languageCode)?.URL ?: "",
                        unlock?.videoUrl?.toMediaContent(languageCode)?.URL ?: "",
                        DeviceNavigateUtils.PAGE_SETTINGS_TELINK_FAQ100
                    )
                return TargetPageSourcesData(
                    languageCode,
                    listOf(
                        targetPageSourcesItem
                    )
                )
            }
        }
        return null

    }

    /**
     * "yes" shows the loading overlay and starts the write; "no" leaves without saving. The BLE
     * callbacks are posted to the UI thread, and nothing happens in them if the fragment is no
     * longer attached to an activity.
     */
    internal fun onSaveSettingsDiaDialogButtonClick(fragment: DialogFragment?, tag: String) {
        fragment?.dismissAllowingStateLoss()
        if (tag == "yes") {
            showFullScreenLoading()
            viewModel.save(object : BleWriteCallback() {
                // The save button state is re-checked against the snapshot before the result
                // dialog is shown; that dialog's button then returns to the device list.
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    activity?.runOnUiThread {
                        hideFullScreenLoading()
                        updateSaveButtonStatus()
                        showSetResultDialog(
                            getString(R.string.message),
                            getString(R.string.faq_settings_saved_successfully)
                        )
                    }
                }

                // A failed write shows an error message and keeps the edits on screen.
                override fun onWriteFailure(exception: BleException?) {
                    activity?.runOnUiThread {
                        hideFullScreenLoading()
                        updateSaveButtonStatus()
                        showMessage(
                            getString(R.string.popup_error),
                            getString(R.string.error_an_issue_with_device)
                        )
                    }
                }
            })
        } else if (tag == "no") {
            findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
        }
    }

    /**
     * Any button of this dialog pops back to the device list.
     */
    private fun showSetResultDialog(title: String, message: String) {

        popUpFragment = PopUpFragment.newInstance { _, _ ->
            findNavController().popBackStack(R.id.globalAllDevicesFragment, false)
        }

        popUpFragment.dialogBasic(title, message)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }


    /**
     * Used by the plain error and info dialogs, whose buttons only close them.
     */
    internal fun onDialogButtonClick(fragment: DialogFragment, tag: String) {
        fragment.dismissAllowingStateLoss()
    }

    /**
     * Counts only bytes equal to 1, matching the selected state used in setLEDLayoutUI.
     */
    private fun getCountBySelectInfo(selectInfoArray: ByteArray): Int {
        return selectInfoArray.count { it.toInt() == 1 }
    }

    companion object {
        /**
         * Each list's position is the index the view model's state uses: motorState selects from
         * the MOTOR lists, and the LED pulse list follows the label order set in setListeners.
         */
        val LEDPULSE_DATA_SET = listOf(R.string.flashing, R.string.long_bright)
        val MOTOR_DATA_SET = listOf(R.string.all_on, R.string.all_off)
        val MOTOR_DATA_SET_101 = listOf(R.string.all_on, R.string.all_off)
    }
}
