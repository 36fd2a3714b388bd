/*
 * Provides the offline settings screen for KIWI and KIWI Derma devices. It covers blue-light or
 * T-Sonic intensity, pulse mode, default versus personalized intensity mode, and the auto-off time
 * on a seek bar. onViewCreated builds the view model from the navigation arguments, then runs
 * initUI, setListeners and setObservers in that order. User input writes into
 * mViewModelGlobal.bean, while the view model's LiveData drives loading, battery, dialogs and the
 * selected controls. While isTryNowMotor is true, each edit restarts output on the device so the
 * trial follows the new values; output stops on false and when the view is destroyed. Saving calls
 * saveSetToDevice and then leaves; backing out with changes first offers to save.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.kiwi

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BigMinusValuePlusView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.DynamicColorRadioButton
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.second2MinString
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

class GlobalKiwiFamilyOfflineSettingsFragment : BaseFragment() {

    private val args:GlobalKiwiFamilyOfflineSettingsFragmentArgs by navArgs()

    /**
     * Lazy, so the navigation argument is read on first use and every later access returns the
     * same Device.
     */
    private val device:Device by lazy {
        args.device
    }

    /**
     * radioGroupIntensity is assigned only for KIWI devices. For any other device it stays null
     * and the safe calls below skip it.
     */
    private var radioGroupIntensity: RadioGroup? = null
    private var radioGroupPulse: RadioGroup? = null

    /**
     * Holds the error or disconnect dialog. showMessage and showDisconnectedMessage replace it
     * before showing, so this first instance only serves the isVisible checks.
     */
    private var popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }


    /**
     * Built anew each time a back press finds unsaved changes.
     */
    private var saveSettingsPopUpFragment: PopUpFragment? = null

    /**
     * Assigned in onViewCreated. onDestroyView and onBackPressed read it, so they expect the view
     * to have been created first.
     */
    internal lateinit var mViewModelGlobal: GlobalKiwiFamilyOfflineSettingsViewModel

    override fun initLayoutResId(): Int = R.layout.global_kiwi_family_offline_settings_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        // Must be created before initUI, which reads settingsDataBean to size the seek bar.
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory).get(GlobalKiwiFamilyOfflineSettingsViewModel::class.java)
        if (device != null && args.actionData != null) {
            // Listeners are attached before observers. That way, when deviceDataShowLiveData
            // checks radio buttons and moves the seek bar, those listeners write the matching
            // values into the bean.
            mViewModelGlobal.init(device,args.actionData.toString())
            // Stays up until deviceDataShowLiveData first emits and its observer hides it.
            showFullScreenLoading()
            initUI()
            setListeners()
            setObservers()
        }
    }

    /**
     * To process the UI alone, process data in Observer to present linkage data
     */
    private fun initUI() {
        // Starts in the personalized layout; the isDefaultIntensityMode observer switches to the
        // default layout if needed.
        showIntensityPersonalizeLayout()
        //view_action_seek_bar
        val lightCyanColor = resources.getColor(R.color.lightCyan)
        requireView().findViewById<SeekBar>(R.id.view_action_seek_bar).progressDrawable.let { drawable ->
            val progressLayerDrawable = drawable as LayerDrawable
            // Tints the third layer of the progress drawable with SRC_IN, so only that layer's
            // shape takes the light cyan color.
            val progressLightCyanDrawable = progressLayerDrawable.getDrawable(2)
            progressLightCyanDrawable.colorFilter =
                PorterDuffColorFilter(lightCyanColor, PorterDuff.Mode.SRC_IN)
        }
        requireView().findViewById<SeekBar>(R.id.view_action_seek_bar).thumb.colorFilter = PorterDuffColorFilter(lightCyanColor, PorterDuff.Mode.SRC_IN)
        // The minimum label is fixed at 1 minute because seek bar step 0 stands for 60 seconds.
        requireView().findViewById<AppCompatTextView>(R.id.view_text_min_level).text = "1" + getString(R.string.luna3_massage_min)
        val maxAutoOffTime = mViewModelGlobal.settingsDataBean?.maxAutoOffTime
        if (maxAutoOffTime != null) {
            // Each seek bar step is 30 s and step 0 means 60 s, so the step count is (max - 60) /
            // 30. For example, a maxAutoOffTime of 300 gives a max of 8, and the label reads (8 *
            // 30 + 60) / 60 = 5 minutes; 270 gives 7 and "4.5".
            val sum = (maxAutoOffTime - 60) / 30
            requireView().findViewById<SeekBar>(R.id.view_action_seek_bar).max = sum
            val maxLevel = (sum * 30 + 60).second2MinString()
            requireView().findViewById<AppCompatTextView>(R.id.view_text_max_level).text = "$maxLevel"+getString(R.string.luna3_massage_min)
        }else{
            // Without settings data the seek bar keeps the max from its layout, and only the label
            // falls back to 5 minutes.
            requireView().findViewById<AppCompatTextView>(R.id.view_text_max_level).text = "5"+getString(R.string.luna3_massage_min)
        }
    }

    /**
     * Show the intensity plan
     */
    fun showIntensityPersonalizeLayout() {
        // The default-mode hint is hidden here and shown again only by the isDefaultIntensityMode
        // observer.
        requireView().findViewById<TextView>(R.id.tv_text_default_set_hint).setVisible(false)
        // KIWI shows the three-button blue-light group and KIWI Derma shows the T-Sonic stepper.
        // Any other device leaves both views as they are.
        when {
            device.isKIWI -> {
                requireView().findViewById<BigMinusValuePlusView>(R.id.view_tsonic_intensity).setVisible(false)
                requireView().findViewById<View>(R.id.view_blue_intensity).setVisible(true)
            }
            device.isKIWIDerma -> {
                requireView().findViewById<BigMinusValuePlusView>(R.id.view_tsonic_intensity).setVisible(true)
                requireView().findViewById<View>(R.id.view_blue_intensity).setVisible(false)
            }
            else -> {}
        }
    }

    private fun setListeners() {
        //Select "Function" navigation bar
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text = getUiStringText(args.functionNameKey)
        //The navigation bar text has been fully capitalized
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.isAllCaps = true

        requireView().findViewById<GlobalToolbar>(R.id.toolbar)
            .setClickListenersLeft { popBackStack() }

        // The pulse group is looked up inside view_pulse_mode because the same radio_group_pulse
        // id also exists inside view_blue_intensity.
        radioGroupPulse = requireView().findViewById<View>(R.id.view_pulse_mode)?.findViewById(R.id.radio_group_pulse)
        when {
            device.isKIWI -> {
                //Set the blue light default UI
                requireView().findViewById<ImageView>(R.id.iv_icon_tsonic).setImageResource(R.drawable.ic_blue_light)
                requireView().findViewById<TextView>(R.id.tv_tsonic_or_blue).text = context?.getString(R.string.kiwi_blue_light)
                // For KIWI, the intensity group is the radio_group_pulse found inside
                // view_blue_intensity, not the one used for pulse.
                radioGroupIntensity = requireView().findViewById<View>(R.id.view_blue_intensity)?.findViewById(R.id.radio_group_pulse)
                // Relabels the buttons only when the group holds exactly three children.
                if (radioGroupIntensity?.childCount == 3) {
                    (radioGroupIntensity?.get(0) as DynamicColorRadioButton).text = context?.getString(R.string.low)
                    (radioGroupIntensity?.get(1) as DynamicColorRadioButton).text = context?.getString(R.string.medium)
                    (radioGroupIntensity?.get(2) as DynamicColorRadioButton).text = context?.getString(R.string.high)
                }
                val fixedDefaultBlueLevel = mViewModelGlobal.fixedDefaultBlueLevel
                val fixedBlueLevel = mViewModelGlobal.fixedBlueLevel
                // Maps the checked button to a level. In default mode it takes index 0, 1 or 2 of
                // fixedDefaultBlueLevel; otherwise it takes the same index of fixedBlueLevel. A
                // null entry gives 50, 75 or 100, and any other id gives 50. For example, button 1
                // in personalized mode with fixedBlueLevel[1] null stores 75.
                radioGroupIntensity?.setOnCheckedChangeListener { _, checkedId ->
                    mViewModelGlobal.bean.motorOrBlueLevel = when {
                        (checkedId == R.id.radio_button_0) -> {
                            if (mViewModelGlobal.isDefaultIntensityMode.value == true) {
                                fixedDefaultBlueLevel[0] ?: 50
                            } else {
                                fixedBlueLevel[0] ?: 50
                            }
                        }
                        (checkedId == R.id.radio_button_1) -> {
                            if (mViewModelGlobal.isDefaultIntensityMode.value == true) {
                                fixedDefaultBlueLevel[1] ?: 75
                            } else {
                                fixedBlueLevel[1] ?: 75
                            }
                        }
                        (checkedId == R.id.radio_button_2) -> {
                            if (mViewModelGlobal.isDefaultIntensityMode.value == true) {
                                fixedDefaultBlueLevel[2] ?: 100
                            } else {
                                fixedBlueLevel[2] ?: 100
                            }
                        }
                        else -> {
                            50
                        }
                    }
                    //Affect the screening mode and start it synchronously
                    if (mViewModelGlobal.isTryNowMotor.value == true) {
                        // Restarts the running trial so the device uses the level just chosen.
                        mViewModelGlobal.startBlueOrMotorOnline()
                    }
                }
            }
            device.isKIWIDerma -> {
                //Set the TSONIC default UI
                requireView().findViewById<TextView>(R.id.tv_tsonic_or_blue).text = context?.getString(R.string.t_sonic_tm2)
                requireView().findViewById<BigMinusValuePlusView>(R.id.view_tsonic_intensity)?.let {
                    // The stepper reports its new value as it; getLevel turns that value, together
                    // with the motor settings, into the level stored in the bean.
                    it.listener = {
                        mViewModelGlobal.bean.motorOrBlueLevel =
                            mViewModelGlobal.getLevel(mViewModelGlobal.settingsDataBean?.motor, it)
                        if (it == 0){
                            //When you press the minus sign to 0, the [Try it now] button is disabled
                            isEnableTryButton(false)
                            // Setting false makes the isTryNowMotor observer stop output and
                            // restore the try-now label.
                            mViewModelGlobal.isTryNowMotor.value = false
                        }else{
                            isEnableTryButton(true)
                            //Affect the screening mode and start it synchronously
                            if (mViewModelGlobal.isTryNowMotor.value == true) {
                                mViewModelGlobal.startBlueOrMotorOnline()
                            }
                        }
                    }
                }
                (radioGroupPulse?.get(0) as? DynamicColorRadioButton)?.text = context?.getString(R.string.kiwi_d_pulse_off)
                (radioGroupPulse?.get(1) as? DynamicColorRadioButton)?.text = context?.getString(R.string.kiwi_d_pulse_low)
                (radioGroupPulse?.get(2) as? DynamicColorRadioButton)?.text = context?.getString(R.string.kiwi_d_pulse_high)

            }
            else -> {}
        }

        requireView().findViewById<RadioGroup>(R.id.radio_group_intensity_mode)?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_intensity_mode_0 -> {
                    // postValue defers the update. The observer then rechecks the radio button,
                    // switches the layout and restarts an active trial on a later main-thread
                    // pass.
                    mViewModelGlobal.isDefaultIntensityMode.postValue(true)
                    isEnableTryButton(true)
                    //Affect the screening mode and start it synchronously
                    if (mViewModelGlobal.isTryNowMotor.value == true) {
                        mViewModelGlobal.startBlueOrMotorOnline()
                    }
                }
                else -> {
                    mViewModelGlobal.isDefaultIntensityMode.postValue(false)
                    // Personalized mode with the stepper at 0 disables the trial, which is the
                    // same rule the stepper listener applies.
                    if (requireView().findViewById<BigMinusValuePlusView>(R.id.view_tsonic_intensity).currentValue == 0) {
                        isEnableTryButton(false)
                        mViewModelGlobal.isTryNowMotor.value = false
                    } else {
                        isEnableTryButton(true)
                        if (mViewModelGlobal.isTryNowMotor.value == true) {
                            mViewModelGlobal.startBlueOrMotorOnline()
                        }
                    }
                }
            }
        }
        val fixedDefaultPulse = mViewModelGlobal.fixedDefaultPulse
        val fixedPulse = mViewModelGlobal.fixedPulse
        // Maps the checked button to a pulse value from fixedDefaultPulse or fixedPulse, depending
        // on the mode. A null entry falls back to 0, 2 or 1, and any other id gives 0. For
        // example, button 2 in default mode with a null entry stores 1.
        radioGroupPulse?.setOnCheckedChangeListener { _, checkedId ->
            mViewModelGlobal.bean.motorOrBluePulse = when {
                (checkedId == R.id.radio_button_0) -> {
                    if (mViewModelGlobal.isDefaultIntensityMode.value == true) { fixedDefaultPulse[0] ?: 0 } else { fixedPulse[0] ?: 0 }
                }
                (checkedId == R.id.radio_button_1) -> {
                    if (mViewModelGlobal.isDefaultIntensityMode.value == true) { fixedDefaultPulse[1] ?: 2 } else { fixedPulse[1] ?: 2 }
                }
                (checkedId == R.id.radio_button_2) -> {
                    if (mViewModelGlobal.isDefaultIntensityMode.value == true) { fixedDefaultPulse[2] ?: 1 } else { fixedPulse[2] ?: 1 }
                }
                else -> {
                    0
                }
            }
            //Affect the screening mode and start it synchronously
            if (mViewModelGlobal.isTryNowMotor.value == true) {
                mViewModelGlobal.startBlueOrMotorOnline()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_try_now_motor).setSafeOnClickListener {
            // Toggles the trial flag, and the observer then starts or stops output. A null value
            // is left unchanged, so the tap does nothing.
            mViewModelGlobal.isTryNowMotor.value?.let {
                mViewModelGlobal.isTryNowMotor.value = !it
            }
        }
        //SeekBar.OnSeekBarChangeListener
        requireView().findViewById<SeekBar>(R.id.view_action_seek_bar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Converts the step to seconds and shows minutes. Step 3 gives 150 s, and since
                // 150 % 60 is 30, the label reads "2.5". Step 4 gives 180 s, which shows as "3".
                val realAutoOffTime = 30 * progress + 60
                val autoOffMinutesText = if (realAutoOffTime % 60 == 0) {
                    "" + (realAutoOffTime / 60)
                } else {
                    (realAutoOffTime / 60f).toString()
                }
                requireView().findViewById<AppCompatTextView>(R.id.view_text_current_level).text = autoOffMinutesText
                // The bean keeps seconds, the unit used in the saved settings.
                mViewModelGlobal.bean.autoOffTime = realAutoOffTime
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // Leaves the page only after the save callback has run.
        requireView().findViewById<TextView>(R.id.button_save).setOnClickListener {
            onSaveButtonClicked {
                popBackStack()
            }
        }
    }

    /**
     * Switches the enabled state and the background together, so a disabled button also looks
     * disabled.
     */
    private fun isEnableTryButton(isEnable:Boolean){
        requireView().findViewById<TextView>(R.id.tv_try_now_motor).isEnabled = isEnable
        if (isEnable){
            requireView().findViewById<TextView>(R.id.tv_try_now_motor).setBackgroundResource(R.drawable.shape_rect_corner4_solid_8fdddf)
        }else{
            requireView().findViewById<TextView>(R.id.tv_try_now_motor).setBackgroundResource(R.drawable.shape_rect_corner4_solid_f0f2f3)
        }
    }

    private fun setObservers() {
        // Any error event shows the same generic message; the event's content is not used.
        mViewModelGlobal.errorMessageEvent.observe(viewLifecycleOwner) {
            showMessage(
                getString(R.string.popup_error),
                getString(R.string.error_app_problem)
            )
        }
        //Watch the device power change
        mViewModelGlobal.batteryLevel.observe(viewLifecycleOwner) {
            showBattery(it)
        }
        //Watch the Settings page bean
        mViewModelGlobal.deviceDataShowLiveData.observe(viewLifecycleOwner) {
            // The first delivered data ends the loading state started in onViewCreated.
            hideFullScreenLoading()
            showDeviceData(it)
        }
        // This is the single place where the trial starts or stops. LiveData delivers any value it
        // already holds when observing starts, so this also runs once during setup.
        mViewModelGlobal.isTryNowMotor.observe(viewLifecycleOwner){
            updateTryNowMotorText(it)
            if (it){
                mViewModelGlobal.startBlueOrMotorOnline()
            }else{
                mViewModelGlobal.stopBlueOrMotorOnline()
            }
        }
        //Listening to operating mode data
        mViewModelGlobal.isDefaultIntensityMode.observe(viewLifecycleOwner) {
            // Default mode hides both intensity controls and shows a device-specific hint in their
            // place.
            if (it) {
                // Set to default mode
                requireView().findViewById<DynamicColorRadioButton>(R.id.radio_intensity_mode_0).isChecked = true
                requireView().findViewById<TextView>(R.id.tv_text_default_set_hint).setVisible(true)
                requireView().findViewById<BigMinusValuePlusView>(R.id.view_tsonic_intensity)?.setVisible(false)
                requireView().findViewById<View>(R.id.view_blue_intensity)?.setVisible(false)
                if (device.isKIWI) {
                    requireView().findViewById<TextView>(R.id.tv_text_default_set_hint).text =
                        resources.getString(R.string.kiwi_setting_default_bluelight_title)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_text_default_set_hint).text =
                        resources.getString(R.string.kiwi_setting_default_tsonic_title)
                }
            } else {
                // Personalized mode
                requireView().findViewById<DynamicColorRadioButton>(R.id.radio_intensity_mode_1).isChecked = true
                showIntensityPersonalizeLayout()
            }
            // Restarts an active trial so the device follows the newly selected mode.
            if (mViewModelGlobal.isTryNowMotor.value == true) {
                mViewModelGlobal.startBlueOrMotorOnline()
            }
        }
    }
    /**
     * Refresh the text of the screening model
     */
    private fun updateTryNowMotorText(isTryNow:Boolean){
        if (isTryNow){
            requireView().findViewById<TextView>(R.id.tv_try_now_motor).text = resources.getString(R.string.stop)
        }else{
            requireView().findViewById<TextView>(R.id.tv_try_now_motor).text = resources.getString(R.string.try_now)
        }
    }

    private fun showDeviceData(bean: KiwiFamilyOfflineSettingsBean) {
        //Data binding and display
        if (device.isKIWI) {
            // Asks the view model for the button id matching the stored level. check() then fires
            // the group listener, which writes the level from the tables back into the bean.
            val motorOrBlueLevelBtnId = mViewModelGlobal.getMotorOrBlueBtnId(bean.motorOrBlueLevel)
            radioGroupIntensity?.check(motorOrBlueLevelBtnId)
        } else if (device.isKIWIDerma) {
            // The value range is set on the stepper before its starting value.
            requireView().findViewById<BigMinusValuePlusView>(R.id.view_tsonic_intensity).valueList = bean.motorLevelRange
            requireView().findViewById<BigMinusValuePlusView>(R.id.view_tsonic_intensity)?.setDefaultValue(mViewModelGlobal.getMotorIntensityByLevel())
        }

        val defaultPulse = mViewModelGlobal.fixedDefaultPulse
        val pulse = mViewModelGlobal.fixedPulse
        //Select the pulse button according to the operating mode
        if (mViewModelGlobal.isDefaultIntensityMode.value == true) {
            // Branches are compared in order, so if two table entries are equal the earlier button
            // wins, and an unmatched pulse selects button 0. For example, with default entries 0,
            // 2 and 1, a stored pulse of 2 checks radio_button_1.
            val btnPulseId = when (bean.motorOrBluePulse) {
                defaultPulse[0] ?: 0 -> {
                    R.id.radio_button_0
                }
                defaultPulse[1] ?: 2 -> {
                    R.id.radio_button_1
                }
                defaultPulse[2] ?: 1 -> {
                    R.id.radio_button_2
                }
                else -> {
                    R.id.radio_button_0
                }
            }
            // As with intensity, check() fires the pulse listener, which sets motorOrBluePulse
            // from the same table.
            radioGroupPulse?.check(btnPulseId)

        } else {
            val btnPulseId = when (bean.motorOrBluePulse) {
                pulse[0] ?: 0 -> {
                    R.id.radio_button_0
                }
                pulse[1] ?: 2-> {
                    R.id.radio_button_1
                }
                pulse[2] ?: 1 -> {
                    R.id.radio_button_2
                }
                else -> {
                    R.id.radio_button_0
                }
            }
            radioGroupPulse?.check(btnPulseId)
        }
        //Data - > automatic shutdown time In the UI: minutes; The protocol: seconds
        //When you pull the slider, you multiply the step value by a multiple of 30 and add 60
        val level = (bean.autoOffTime - 60) / 30
        // Integer division rounds down, so 165 s gives step 3. Moving the seek bar fires
        // onProgressChanged, which writes 150 s back into the bean.
        requireView().findViewById<SeekBar>(R.id.view_action_seek_bar).progress = level
        //Observe the state of the connection
        observeConnectionState(bean.isConnection)
    }

    /**
     * The page displays dynamically updated power data to the user.
     */
    private fun showBattery(batteryLevel: BatteryLevel) {
        // Only a Value carries a number; every other BatteryLevel shows the not-available state.
        if (batteryLevel is BatteryLevel.Value) {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel(batteryLevel.batteryLevel)
            // Also stores the level in a static field on GlobalAllDevicesFragment, so that screen
            // shares the latest reading.
            GlobalAllDevicesFragment.BATTERY_LEVEL = batteryLevel.batteryLevel
        } else {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setNotAvailableState()
        }

    }


    /**
     * Show a disconnection message if the device is not connected; confirming it returns to the previous page
     */
    private fun observeConnectionState(connection: Boolean) {
        // Nothing is shown while the device is connected.
        if (!connection) {
            showDisconnectedMessage(
                getString(R.string.popup_error),
                getString(R.string.error_device_disconnected)
            )
        }
    }

    /**
     * Save the settings to the device
     */
    private fun onSaveButtonClicked(callbacks:()->Unit) {
        // The loading state lasts until saveSetToDevice invokes its callback.
        showFullScreenLoading()
        mViewModelGlobal.saveSetToDevice {
            // launchWhenResumed holds the UI work until the fragment is resumed. This keeps the
            // loader from being hidden, or the page popped, while the fragment is in the
            // background.
            lifecycleScope.launchWhenResumed {
                hideFullScreenLoading()
                callbacks()
            }
        }
    }

    internal fun showMessage(title: String, message: String) {
        // Dismisses any visible dialog first, so only one error dialog is open at a time.
        if (popUpFragment.isVisible) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.isCancelable = false
        // Not cancelable, so the dialog ends only through its button, which onDialogButtonClick
        // handles.
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        // Only the "ok" button closes the dialog; any other tag leaves it open.
        if (tag.compareTo("ok") == 0) {
            dialog.dismissAllowingStateLoss()
        }
    }

    private fun showDisconnectedMessage(title: String, message: String) {
        if (popUpFragment.isVisible) {
            popUpFragment.dismissAllowingStateLoss()
        }
        // Uses the disconnect handler, so confirming also leaves the page.
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogDisconnectedButtonClick(dialog, tag) }
        popUpFragment.dialogBasic(title, message)
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    internal fun onDialogDisconnectedButtonClick(dialog: DialogFragment, tag: String) {
        if (tag.compareTo("ok") == 0) {
            //Back to the previous page
            dialog.dismissAllowingStateLoss()
            // Dismisses the dialog before popping so it does not outlive the fragment it belongs
            // to.
            popBackStack()
        }
    }

    override fun onDestroyView() {
        // Stops device output when the view goes away during a trial, so the device does not keep
        // running after the page closes.
        if (mViewModelGlobal.isTryNowMotor.value == true){
            mViewModelGlobal.stopBlueOrMotorOnline()
        }
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // Unchanged settings leave at once; otherwise the user is asked whether to save.
        if (mViewModelGlobal.isSettingNoChanged()) {
            popBackStack()
        } else {
            showSaveSettingMessage(
                getString(R.string.custom_mode_setting_hint_title),
                getString(R.string.luna_try_now_popup)
            )
        }
    }

    private fun showSaveSettingMessage(title: String, message: String) {
        // Unlike the error dialogs, this one is cancelable. Dismissing it without a button keeps
        // the user on the page.
        saveSettingsPopUpFragment = PopUpFragment.newInstance { dialog, tag -> onSaveSettingsDiaDialogButtonClick(dialog, tag) }
        saveSettingsPopUpFragment?.title = title
        saveSettingsPopUpFragment?.line = true
        saveSettingsPopUpFragment?.message = message
        saveSettingsPopUpFragment?.isCancelable = true
        // The "yes" and "no" tags are the ones onSaveSettingsDiaDialogButtonClick matches.
        saveSettingsPopUpFragment?.addButton1("yes", resources.getString(R.string.save))
        saveSettingsPopUpFragment?.addButton3("no", resources.getString(R.string.popup_cancel))
        saveSettingsPopUpFragment?.show(childFragmentManager, "PopUpFragment")
    }

    internal fun onSaveSettingsDiaDialogButtonClick(dialog: DialogFragment?, tag: String) {
        // Closes the dialog before acting on the choice. Any tag other than "yes" or "no" only
        // closes it.
        dialog?.dismiss()
        when (tag) {
            "yes" -> {
                // "yes" saves to the device and then leaves; "no" leaves without saving.
                onSaveButtonClicked{
                    popBackStack()
                }
            }
            "no" -> {
                popBackStack()
            }
        }
    }
}
