/*
 * Reads the navigation arguments, hands them to the view model, and binds the pulsation switch and
 * the intensity control to it in both directions. Battery level and connection state come back
 * through two observed LiveData. Start checks the connection, asks the view model for the finished
 * settings and navigates with a bundle keyed for GlobalBearFamilyTreatmentFragmentArgs. When the
 * view is destroyed it calls the view model's stopBatteryLevelNotifications and unregisterMonitor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.treatment.settings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dorrefen.common.model.CommonTreatmentActionDataItem
import com.dorrefen.common.model.CommonTreatmentEmsData
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BigMinusValuePlusView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel

/**
 * The settings a BEAR family treatment starts with (the bear graph's bearFamilySettingsFragment,
 * opened from the treatments page with the treatment's title, media, steps and preflight EMS
 * levels): pulsation on or off and the microcurrent intensity (1 to the number of EMS levels), as
 * saved for the device. Start saves them and opens the treatment with them.
 */
class GlobalBearFamilySettingsFragment : BaseFragment() {

    private lateinit var mViewModelGlobal: GlobalBearFamilySettingsViewModel

    override fun initLayoutResId(): Int = R.layout.global_bear_family_settings_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        // The view model is scoped to this fragment, and its factory comes from BaseFragment.
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory)[GlobalBearFamilySettingsViewModel::class.java]
        val args = requireArguments()
        val device = args.getSerializable("device") as? Device
        val mediaContent = args.getSerializable("mediaContent") as? MediaContent
        // If the device or the media is missing, the popup is shown and setup stops, so no
        // controls, observers or Start handler are wired.
        if (device == null || mediaContent == null) {
            showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
            return
        }
        // A missing title becomes an empty string, used both for the view model and for the
        // toolbar.
        val treatmentTitle = args.getString("treatmentTitle") ?: ""
        val preflightEMSLevels = args.getSerializable("preflightEMSLevels") as? CommonTreatmentEmsData
        mViewModelGlobal.initDevice(
            device, treatmentTitle, mediaContent,
            args.getSerializable("actionDataItem") as? CommonTreatmentActionDataItem, preflightEMSLevels
        )

        val toolbar = view.findViewById<GlobalToolbar>(R.id.toolbar)
        toolbar.titleText.text = treatmentTitle
        toolbar.setClickListenersLeft { onBackPressed() }
        val pulsation = view.findViewById<SwitchCompat>(R.id.switch_pulsation)
        val intensity = view.findViewById<BigMinusValuePlusView>(R.id.view_microcurrent_controller)
        // One step per preflight EMS level: five levels give 1..5, while no data or an empty list
        // gives just [1].
        intensity.valueList = (1..(preflightEMSLevels?.emslevel?.size?.takeIf { it > 0 } ?: 1)).toList()
        // Saved values are applied before the listeners below are attached, so setting them does
        // not call back into the view model.
        mViewModelGlobal.getIsPulsationEnabled()?.let { pulsation.isChecked = it }
        mViewModelGlobal.getEMSValue()?.let { intensity.setDefaultValue(it) }
        pulsation.setOnCheckedChangeListener { _, isChecked -> mViewModelGlobal.setIsPulsationEnabled(isChecked) }
        intensity.listener = { mViewModelGlobal.changeEMSLevelData(it) }
        view.findViewById<TextView>(R.id.button_start_treatment).setSafeOnClickListener { startTreatment() }

        mViewModelGlobal.state.observe(viewLifecycleOwner) {
            val batteryLevel = it.batteryLevel
            // Only a known level updates the toolbar; any other BatteryLevel leaves the indicator
            // as it was.
            if (batteryLevel is BatteryLevel.Value) toolbar.batteryView?.setBatteryLevel(batteryLevel.batteryLevel)
        }
        mViewModelGlobal.connectionState.observe(viewLifecycleOwner) {
            // Only Disconnected shows the error; other states are ignored here.
            if (it == ConnectionState.Disconnected) {
                showMessage(getString(R.string.popup_error), getString(R.string.error_device_disconnected))
            }
        }
    }

    private fun startTreatment() {
        if (!mViewModelGlobal.isDeviceConnectedAndReady()) {
            showMessage(getString(R.string.popup_error), getString(R.string.error_device_disconnected))
            return
        }
        // If the view model returns no settings, the tap does nothing.
        val settings = mViewModelGlobal.getBearFamilyTreatmentSettings() ?: return
        // Device and bearArgs are copied from this fragment's own arguments. A missing bearArgs
        // becomes a null value, which the target's fromBundle accepts.
        navigate(
            R.id.action_bearFamilySettingsFragment_to_bearFamilyTreatmentFragment,
            bundleOf(
                "device" to requireArguments().getSerializable("device"),
                "bearFamilyTreatmentSettings" to settings,
                "bearArgs" to requireArguments().getSerializable("bearArgs")
            )
        )
    }

    private fun showMessage(title: String, message: String) {
        // Only the "ok" button closes the dialog. dismissAllowingStateLoss lets it close even
        // after the state has been saved.
        val popUp = PopUpFragment.newInstance { dialog, tag -> if (tag == "ok") dialog.dismissAllowingStateLoss() }
        popUp.dialogBasic(title, message)
        // The popup is not cancelable, so back presses and outside taps do not close it.
        popUp.isCancelable = false
        popUp.show(childFragmentManager, "PopUpFragment")
    }

    override fun onBackPressed() {
        popBackStack()
    }

    override fun onDestroyView() {
        // The view model is set early in onViewCreated; this check covers the case where that
        // never ran.
        if (::mViewModelGlobal.isInitialized) {
            mViewModelGlobal.stopBatteryLevelNotifications()
            mViewModelGlobal.unregisterMonitor()
        }
        super.onDestroyView()
    }
}
