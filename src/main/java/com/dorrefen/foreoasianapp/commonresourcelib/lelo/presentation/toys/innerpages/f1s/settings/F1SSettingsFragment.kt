/*
 * Screen for editing a connected toy's per-mode settings: the selected mode, the pattern of each
 * of its two motors, intensity, the depth sensor switch, and saving the result to the device.
 * onViewCreated reads a Device from the arguments and passes it to the view model, then wires
 * click listeners and LiveData observers; with no Device it unregisters the monitor and leaves at
 * once. User actions call view model methods, and the observed state (slots, motor running flag,
 * connection, errors, intensity, depth, sensor flag, save result) redraws the views. Two shared
 * PopUpFragment instances send their button tags to onDialogButtonClick, and isBackPressed links a
 * back press with unsaved changes to the later save confirmation.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.settings

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dorrefen.bluetooth.f1s.Slot
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.depthsensor.ProgressDrawableVertical
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.settings.pattern.PatternModalFragment
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.settings.pattern.getPatternDrawable
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class F1SSettingsFragment : BaseFragment() {

    private lateinit var viewModel: F1SSettingsViewModel
    /**
     * Decides whether navigateBack pops to the index page or just one entry. It is read from the
     * arguments only at the end of onViewCreated, so the early exit for a missing Device uses the
     * default true.
     */
    private var isOpenFromConnectPager = true
    /**
     * popUpFragment shows error and save-result messages, while alertDialog shows the yes/no
     * confirmations. Both pass the tag of the tapped button to onDialogButtonClick.
     */
    private var popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
    private var alertDialog = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
    /**
     * Set only when back is pressed with unsaved changes, so that tapping OK on the save result
     * also leaves the screen.
     */
    private var isBackPressed = false
    /**
     * Kept so onDestroyView can dismiss a pattern picker that is still showing.
     */
    private var patternDialog: PatternModalFragment? = null

    override fun initLayoutResId() = R.layout.fragment_f1s_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(F1SSettingsViewModel::class.java)
        setHandleBackPressedEnable(true)
        (arguments?.getSerializable("device") as? Device)?.let {
            viewModel.setConnectedDevice(it)
            setListeners()
            setObservers()
            // Applies the current motor state before any observer runs, so a running motor
            // disables the controls right away. A null value leaves the views unchanged.
            viewModel.motorStateEvent.value?.let { isWorking ->
                enableViews(!isWorking)
            }
        } ?: kotlin.run {
            viewModel.unregisterMonitor()
            navigateBack()
        }
        isOpenFromConnectPager = arguments?.getBoolean("isOpenFromConnectPager") ?: true
    }

    private fun setListeners(){
        // The motor is stopped even when the save-changes dialog is shown instead of leaving.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            onBackButtonPressed()
            viewModel.stopMotor()
        }
        // The reset happens only after confirmation; the yesReset and noReset tags are handled in
        // onDialogButtonClick.
        requireView().findViewById<ImageView>(R.id.resetImage).setOnClickListener {
            val message = getString(R.string.default_settings_dialog_message)
            val btn1Text = getString(R.string.btn_yes)
            val btn3Text = getString(R.string.btn_no)
            setAlertDialog(
                message,
                btn1Text, "yesReset",
                btn3Text, "noReset"
            )
        }
        requireView().findViewById<LinearLayout>(R.id.patternMotor1Layout).setOnClickListener {
            // Pattern pickers open only while the device is not working, and they start from that
            // motor's current pattern.
            if(!viewModel.getIsDeviceWorking())
                choosePattern(1, viewModel.getMotorPattern(1))
        }
        requireView().findViewById<LinearLayout>(R.id.patternMotor2Layout).setOnClickListener {
            if(!viewModel.getIsDeviceWorking())
                choosePattern(2, viewModel.getMotorPattern(2))
        }
        // Besides storing the flag, this swaps the depth bar drawable. The depth observer below
        // writes progress only while the flag is on.
        requireView().findViewById<SwitchCompat>(R.id.sensorSwitch).setOnCheckedChangeListener { _, isChecked ->
            viewModel.setIsSwitchOn(isChecked)
            if(isChecked)
                requireView().findViewById<ProgressBar>(R.id.depthProgressBar).progressDrawable = ProgressDrawableVertical(true)
            else
                requireView().findViewById<ProgressBar>(R.id.depthProgressBar).progressDrawable = ProgressDrawableVertical(false)
        }
        requireView().findViewById<ImageView>(R.id.onOffButton).setOnClickListener {
            viewModel.turnOnOffDevice()
        }
        requireView().findViewById<ImageView>(R.id.plusButton).setOnClickListener {
            viewModel.increaseMotorIntensity()
        }
        requireView().findViewById<ImageView>(R.id.minusButton).setOnClickListener {
            viewModel.decreaseMotorIntensity()
        }
        requireView().findViewById<RadioGroup>(R.id.modesRadioGroup).setOnCheckedChangeListener { _, checkedId ->
            if(requireView().findViewById<RadioGroup>(R.id.modesRadioGroup).isEnabled) {
                when (checkedId) {
                    R.id.mode1 -> viewModel.setSelectedMode(1)
                    R.id.mode2 -> viewModel.setSelectedMode(2)
                    R.id.mode3 -> viewModel.setSelectedMode(3)
                    R.id.mode4 -> viewModel.setSelectedMode(4)
                }
                enableModes(true)
            }
        }

        requireView().findViewById<Button>(R.id.saveButton).setSafeOnClickListener {
            viewModel.saveOfflineMode()
        }
    }

    private fun setObservers(){
        // Only non-null view states are rendered.
        viewModel.state.observe(viewLifecycleOwner) {
            it?.let { state -> render(state) }
        }
        viewModel.motorStateEvent.observe(viewLifecycleOwner){ it ->
            enableViews(!it)
        }
        viewModel.connectionStateEvent.observe(viewLifecycleOwner) {
            render(it)
        }
        viewModel.errorMessageEvent.observe(viewLifecycleOwner) {
            // The first failures retry the device data request instead of showing an error. Counts
            // 0, 1 and 2 retry; a count of 3 or more shows the message, whose OK button navigates
            // back.
            if(viewModel.getDeviceDataCount > 2)
                showMessage(it)
            else{
                viewModel.getDeviceData()
            }
        }
        viewModel.motorMode.observe(viewLifecycleOwner) {
            it?.let {
                requireView().findViewById<TextView>(R.id.intensityNumberTextView).text =
                    it.toString()
            }
        }
        viewModel.depth.observe(viewLifecycleOwner) {
            it?.let {
                // A null switch flag counts as off, so depth is not drawn.
                if(viewModel.getIsSwitchOn() == true)
                requireView().findViewById<ProgressBar>(R.id.depthProgressBar).progress = (it)
            }
        }
        viewModel.capSensor.observe(viewLifecycleOwner){
            it?.let {
                // Setting isChecked here fires the switch listener when the value changes, which
                // also updates the view model flag and the depth bar drawable.
                requireView().findViewById<SwitchCompat>(R.id.sensorSwitch).isChecked = (it)
            }
        }
        viewModel.dataSavedMessageEvent.observe(viewLifecycleOwner){
            // true shows the success text and false the failure text. Its OK button carries the
            // savedOk tag.
            showInfoSaved(getString(if(it) R.string.dialog_save_success_text else R.string.dialog_save_fail_text))
        }
    }

    /**
     * The OK button uses the "ok" tag, so dismissing an error leaves the screen.
     */
    private fun showMessage(message: String) {
        popUpFragment.line = false
        popUpFragment.message = message
        val btnText = getString(R.string.btn_ok)
        popUpFragment.addButton1("ok", btnText)
        popUpFragment.show(childFragmentManager, "message")
    }

    private fun showInfoSaved(message: String) {
        popUpFragment.line = false
        popUpFragment.message = message
        val btnText = getString(R.string.btn_ok)
        popUpFragment.addButton1("savedOk", btnText)
        popUpFragment.show(childFragmentManager, "save")
    }

    /**
     * Dispatches on the button tag for both shared dialogs, and unknown tags do nothing. For
     * "save", isBackButtonClicked is set before saveOfflineMode. The result then comes back
     * through dataSavedMessageEvent and savedOk, where isBackPressed decides whether to navigate
     * back.
     */
    internal fun onDialogButtonClick(dialogFragment: DialogFragment, tag: String) {
        when (tag) {
            "ok" -> {
                navigateBack()
            }
            "savedOk" -> {
                if (popUpFragment.isAdded)
                    popUpFragment.dismissAllowingStateLoss()
                if (isBackPressed)
                    navigateBack()
            }
            "yesReset" -> {
                if (alertDialog.isAdded)
                    alertDialog.dismissAllowingStateLoss()
                viewModel.resetSettings()
            }
            "noReset" -> {
                alertDialog.dismissAllowingStateLoss()
            }
            "save" -> {
                if (alertDialog.isAdded)
                    alertDialog.dismissAllowingStateLoss()
                viewModel.isBackButtonClicked = true
                viewModel.saveOfflineMode()
            }
            "do not save" -> {
                navigateBack()
            }
        }
    }

    private fun render(stateLelo: LeloConnectionViewState) {
        // Other connection states are ignored.
        if (stateLelo.connectionState is ConnectionState.Disconnected) {
            disconnectDeviceDialog()
        }
    }

    private fun disconnectDeviceDialog() {
        // A fresh, non-cancelable dialog with its own handler is built for each disconnect, so it
        // does not disturb the shared popups.
        val dialogFragment = PopUpFragment.newInstance { dialog, tag -> disconnectButtonClick(dialog, tag) }
        dialogFragment.line = false
        dialogFragment.message = resources.getString(R.string.device_disconnected_message)
        dialogFragment.addButton1(
            "ok",
            resources.getString(R.string.btn_ok)
        )
        dialogFragment.isCancelable = false
        dialogFragment.show(childFragmentManager, "PopUpFragment")
    }

    internal fun disconnectButtonClick(fragment: DialogFragment, tag: String) {
        fragment.dismissAllowingStateLoss()
        when (tag) {
            "ok" -> {
                navigateBack()
            }
        }
    }

    private fun render(state: F1SSettingsViewState) {
        // Mode n shows the patterns of slots[n - 1], so mode 1 reads slots[0].
        state.slots?.let { changePattern(it[viewModel.getSelectedMode() - 1]) }
    }

    /**
     * The argument is the negation of the motor running flag. While the motor runs, the label
     * reads stop, the modes and sensor switch are disabled, and the icons fade to 0.4 alpha.
     */
    private fun enableViews(enable: Boolean) {
        requireView().findViewById<TextView>(R.id.onOffTextView).text = getString(if(enable) R.string.btn_try else R.string.btn_stop)
        enableModes(enable)
        requireView().findViewById<ImageView>(R.id.chargeImage).alpha = if(enable) 1f else 0.4f
        requireView().findViewById<SwitchCompat>(R.id.sensorSwitch).isEnabled = enable
        requireView().findViewById<ImageView>(R.id.capSensorImage).alpha = if(enable) 1f else 0.4f
        requireView().findViewById<TextView>(R.id.capSensorText).alpha = if(enable) 1f else 0.4f
    }

    /**
     * Modes 0 to 4 each have their own background, and any other value falls back to the mode 0
     * image.
     */
    private fun getImageBasedOnClickedMode(): Int = when(viewModel.getSelectedMode()){
        0 -> R.drawable.f1s_light_0
        1 -> R.drawable.f1s_light_1
        2 -> R.drawable.f1s_light_2
        3 -> R.drawable.f1s_light_3
        4 -> R.drawable.f1s_light_4
        else -> R.drawable.f1s_light_0
    }

    /**
     * Refreshes the background image for the selected mode and sets each radio button to match the
     * group. It also redraws the selected slot's patterns, skipping a null slot.
     */
    private fun enableModes(enable: Boolean){
        requireView().findViewById<ImageView>(R.id.bgCircleImage).setImageResource(getImageBasedOnClickedMode())
        val radioGroup = requireView().findViewById<RadioGroup>(R.id.modesRadioGroup)
        radioGroup.isEnabled = enable
        (0 until radioGroup.childCount).forEach{
            radioGroup.getChildAt(it).isEnabled = radioGroup.isEnabled
        }
        viewModel.state.value?.slots?.let {
            it[viewModel.getSelectedMode() -1]?.let{ slot ->
                changePattern(slot)
            }
        }
    }

    private fun choosePattern(motorNumber: Int, pattern: Int) {
        // A new picker is created on each tap. Its callback passes the motor number and the chosen
        // pattern on to setModeMotor.
        patternDialog = PatternModalFragment(motorNumber, pattern) { motor, selectedPattern ->
            patternSelected(motor, selectedPattern)
        }
        patternDialog!!.show(childFragmentManager, "PatternModal")
    }

    internal fun patternSelected(motorNumber: Int, pattern: Int){
        viewModel.setModeMotor(motorNumber, pattern)
    }

    private fun changePattern(slot: Slot){
        // motorMode1 drives the first pattern image and motorMode2 the second, matching motor
        // numbers 1 and 2 in the pickers.
        requireView().findViewById<ImageView>(R.id.pattern1Image).setImageDrawable(getPatternDrawable(
            requireContext(), slot.motorMode1
        ))
        requireView().findViewById<ImageView>(R.id.pattern2Image).setImageDrawable(getPatternDrawable(
            requireContext(), slot.motorMode2
        ))
    }

    /**
     * The two tags come back through onDialogButtonClick when their buttons are tapped, with
     * button1 as the positive choice and button3 as the negative.
     */
    private fun setAlertDialog(
        message: String,
        btn1Text: String,
        tag1: String,
        btn3Text: String,
        tag3: String
    ) {
        alertDialog.line = false
        alertDialog.message = message
        alertDialog.addButton1(tag1, btn1Text)
        alertDialog.addButton3(tag3, btn3Text)
        alertDialog.show(childFragmentManager, "alertDialog")
    }

    override fun onDestroyView() {
        // Device notifications and the monitor are released before super, and a pattern picker
        // that is still open is dismissed.
        viewModel.stopAllNotifications()
        viewModel.unregisterMonitor()
        if(patternDialog != null && patternDialog!!.isAdded)
            patternDialog!!.dismissAllowingStateLoss()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // Follows the same flow as the toolbar back arrow, running after the base handling.
        super.onBackPressed()
        onBackButtonPressed()
        viewModel.stopMotor()
    }

    private fun onBackButtonPressed(){
        // With unsaved changes the user chooses save, which goes through save and savedOk, or do
        // not save, which navigates back at once without saving.
        if (viewModel.getIsSettingChanged()) {
            isBackPressed = true
            val message =
                requireContext().getString(R.string.save_changes_dialog_message)
            val btn1Text = getString(R.string.btn_save)
            val btn3Text = getString(R.string.save_changes_dialog_dont_save)
            setAlertDialog(
                message,
                btn1Text, "save",
                btn3Text, "do not save"
            )
        } else
            navigateBack()
    }

    private fun navigateBack(){
        if (isOpenFromConnectPager)
            // Pops back to indexPageFragment and keeps it (inclusive is false); otherwise only
            // this screen is popped.
            findNavController().popBackStack(R.id.indexPageFragment, false)
        else
            findNavController().popBackStack()
    }

    companion object {

        /**
         * The keys must match the ones onViewCreated reads. The Device is read back as a
         * Serializable, and a missing device makes the screen close straight away.
         */
        fun createBundle(device: Device, isOpenFromConnectPager: Boolean) = bundleOf(
            "device" to device,
            "isOpenFromConnectPager" to isOpenFromConnectPager
        )
    }
}
