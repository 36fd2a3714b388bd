/*
 * Runs the LUNA 4 play settings screen: it reads the device from its arguments, lets the view
 * model load the regular settings resource, and sets up a duration seekbar whose range comes from
 * that resource. The current level is read from the device after the views are ready, and seekbar
 * releases update the view model. The save button writes the level back and shows the result as a
 * toast. Loading, connection loss and battery level arrive through view-model LiveData, and
 * leaving the screen unregisters the device monitor only when the regular settings were found.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna4play.settings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna4play.RegularCleansingMode
import com.dorrefen.common.model.luna4play.maxDurationLevel
import com.dorrefen.common.model.luna4play.maxDurationShowLevel
import com.dorrefen.common.model.luna4play.minDurationLevel
import com.dorrefen.common.model.luna4play.minDurationShowLevel
import com.dorrefen.common.model.luna4play.RegularSettingsTargetResource
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoapp.faqcare.utils.onClickDebounced
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.CommonNumberSeekbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.toast
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import kotlinx.coroutines.launch

/**
 * LUNA 4 play settings: the regular cleansing duration of the four areas, read from the device
 * and saved back to it.
 */
class Luna4PlaySettingsFragment : BaseFragment() {
    private lateinit var viewModel: Luna4PlaySettingsViewModel
    private lateinit var regular: RegularSettingsTargetResource

    override fun initLayoutResId(): Int = R.layout.luna4_play_settings_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPressedEnable(true)
        viewModel = ViewModelProvider(this, viewModelFactory).get(Luna4PlaySettingsViewModel::class.java)
        // The device arrives as a Serializable argument; a missing or mistyped one shows an
        // app-problem popup and leaves the screen without views or observers.
        val device = arguments?.getSerializable("device") as? Device
        if (device == null) {
            showMessage(getString(R.string.popup_error), getString(R.string.error_app_problem))
            return
        }
        // init must run before regular is read, since init is what loads the resource; it also
        // starts connection monitoring and the battery read.
        viewModel.init(device, arguments?.getString("targetIndex"))
        // Without regular settings there is nothing to show
        regular = viewModel.regular ?: return
        initViews()
        initListeners()
        initObserves()
        // The read starts only after the observers exist, so the loading state and the level it
        // sets reach the views.
        lifecycleScope.launch {
            if (!viewModel.readSettingValue()) {
                showMessage(getString(R.string.popup_error), getString(R.string.error_an_issue_with_device))
            }
        }
    }

    private fun initViews() {
        val toolbar = requireView().findViewById<GlobalToolbar>(R.id.toolbar)
        // The title is looked up from the function_name_key argument.
        toolbar.titleText.text = getUiStringText(arguments?.getString("function_name_key"))
        toolbar.titleText.isAllCaps = true
        val description = getUiStringText(regular.regular_setting_desc_key)
        requireView().findViewById<TextView>(R.id.description).text =
            (if (description.isBlank()) getString(R.string.luna4hair_setting_regular_desc) else description).htmlFromSafe()
        val cleansingMode: RegularCleansingMode? = regular.cleansing_mode
        requireView().findViewById<CommonNumberSeekbar>(R.id.duration_seekbar).apply {
            // Range and end labels come from the cleansing mode, which may be null.
            setMinValue(cleansingMode.minDurationLevel)
            setMaxValue(cleansingMode.maxDurationLevel)
            setMinShowText(cleansingMode.minDurationShowLevel)
            setMaxShowText(cleansingMode.maxDurationShowLevel)
        }
    }

    private fun initListeners() {
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            onBackPressed()
        }
        // The level changes only when the user lifts the finger, not while dragging.
        requireView().findViewById<CommonNumberSeekbar>(R.id.duration_seekbar).setOnStopTrackingTouch {
            viewModel.modifyDurationLevel(it)
        }
        // Clicks are debounced, so a quick double tap does not start two saves.
        requireView().findViewById<TextView>(R.id.save_button).onClickDebounced {
            lifecycleScope.launch {
                if (viewModel.save()) {
                    toast(getString(R.string.device_info_save_success_message))
                } else {
                    toast(getString(R.string.device_setting_save_failed_message))
                }
            }
        }
    }

    private fun initObserves() {
        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            if (it) showFullScreenLoading() else hideFullScreenLoading()
        }
        viewModel.devicesMonitorState.observe(viewLifecycleOwner) {
            // Any state other than ready or getting ready shows a disconnected popup, once for
            // each such update.
            if (!it.isReadyOrGettingReady()) {
                showMessage(getString(R.string.error_device_disconnected), getString(R.string.connection_losst))
            }
        }
        viewModel.batteryLevelValue.observe(viewLifecycleOwner) {
            requireView().findViewById<GlobalToolbar>(R.id.toolbar).batteryView?.setBatteryLevel(it)
            // Only a known value is copied into the shared GlobalAllDevicesFragment.BATTERY_LEVEL,
            // so an unknown reading keeps the previous one.
            if (it is BatteryLevel.Value) {
                GlobalAllDevicesFragment.BATTERY_LEVEL = it.batteryLevel
            }
        }
        viewModel.durationLevel.observe(viewLifecycleOwner) {
            requireView().findViewById<CommonNumberSeekbar>(R.id.duration_seekbar).setProgressValue(it)
        }
    }

    private fun showMessage(title: String, message: String) {
        // The popup button dismisses with state loss allowed, so the popup still closes after the
        // fragment state has been saved.
        PopUpFragment.newInstance { dialog, _ -> dialog.dismissAllowingStateLoss() }.apply {
            dialogBasic(title, message)
            show(this@Luna4PlaySettingsFragment.childFragmentManager, "PopUpFragment")
        }
    }

    override fun onBackPressed() {
        // regular is set only after the view model found settings, so doClear runs only in that
        // case.
        if (::regular.isInitialized) viewModel.doClear()
        popBackStack()
    }
}
