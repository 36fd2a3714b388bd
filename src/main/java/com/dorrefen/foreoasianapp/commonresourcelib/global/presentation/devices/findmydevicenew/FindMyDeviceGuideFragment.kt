/*
 * Walks the user through Bluetooth, location permission and location service before opening the
 * find-my-device screen for a device passed in the navigation arguments. onViewCreated initializes
 * the view model with the device, fills in the views and starts observing the view model's
 * connection view state, which drives render. Each missing prerequisite shows a non-cancelable
 * pop-up whose OK button starts the matching system request. The Bluetooth result and the
 * permission result are fed back to the view model or to render, and a refusal pops this screen
 * off the back stack. When the device is already connected, or the start button is pressed, the
 * fragment navigates straight to the find screen.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.findmydevicenew

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.clj.fastble.BleManager
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.htmlFromSafe
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResult
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.permissions.PermissionsResultStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.isLocServiceEnable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FindMyDeviceGuideFragment : BaseFragment() {

    /**
     * The dialog references are kept so render can check whether one is already showing instead of
     * stacking a new copy on every state update.
     */
    private var bluetoothRequiredDialog: PopUpFragment? = null
    private var openLocationDialog: PopUpFragment? = null
    /**
     * Built in onViewCreated and reused on every render, so onDestroyView has to check whether it
     * was initialized before dismissing it.
     */
    private lateinit var retryScanDialog: AlertDialog
    private var locationPermissionsDialog: PopUpFragment? = null
    private lateinit var viewModel: FindMyDeviceGuideViewModel
    private val args by navArgs<FindMyDeviceGuideFragmentArgs>()
    /**
     * Replaced by a new instance each time showMessage runs.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(this::onDialogButtonClick)
    /**
     * Set 250 ms after the location permission request to whether the fragment was still resumed,
     * and read in the permanently-denied branch to decide whether to open the app settings.
     */
    var isGoSetPager: Boolean = false

    /**
     * Taken from the typed navigation args and used for outgoing navigation, while onViewCreated
     * reads its own copy from the raw arguments bundle.
     */
    val device: Device by lazy {
        args.device
    }

    private val permissions = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    override fun initLayoutResId(): Int {
        return R.layout.faq_find_my_device_guide_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retryScanDialog = createRetryScanDialog()
        viewModel = ViewModelProvider(this, viewModelFactory)[FindMyDeviceGuideViewModel::class.java]

        // Becomes non-null only when the device branch below runs, so a null value afterwards
        // means setup was skipped and an error pop-up is shown.
        var isInit: Unit? = null

        // The safe cast turns a missing or wrongly typed "device" argument into null instead of
        // throwing.
        val device = arguments?.getSerializable("device") as? Device

        if (device != null) {
            // Must run before findMyDeviceEntity is read and before setObservers, because both
            // depend on the state it sets up.
            viewModel.init(device, args.actionType, args.actionData)
            // tvDesc keeps its layout text unless start_find_desc is non-blank, and it becomes
            // empty when no language interface is available.
            viewModel.findMyDeviceEntity?.start_find_desc?.let { desc ->
                if (desc.isNotBlank()) {
                    requireView().findViewById<TextView>(R.id.tvDesc).text =
                        CommonEventDisposeUtils.languageInterface?.getText(desc) ?: ""
                }
            }
            setupViews()
            setListeners()
            setObservers()
            // Skips the guide entirely when the BLE manager already reports a connection to this
            // MAC address.
            if (BleManager.getInstance().isConnected(device.mac)) {
                openFindMyDevicePager()
            }
            isInit = Unit
        }

        if (isInit == null) {
            // device info is null, show error
            showMessage(
                getString(R.string.popup_error),
                getString(R.string.error_an_issue_with_device)
            )
        }

        // The listener is attached even when setup failed, but it only navigates when a device was
        // found.
        requireView().findViewById<Button>(R.id.start_bt_button).setOnClickListener {
            if (device != null) {
                openFindMyDevicePager()
            }
        }

    }

    override fun onDestroyView() {
        // Dismisses the retry dialog so it does not outlive the view.
        if (::retryScanDialog.isInitialized) {
            retryScanDialog.dismiss()
        }
        super.onDestroyView()
    }

    private fun setupViews() {
        // The global configuration uses the second icon variant, and every other configuration
        // uses the first.
        if (CommonLibConfig.isGlobalType()) {
            requireView().findViewById<ImageView>(R.id.iv_find_device).setImageResource(R.drawable.find_device_icon2)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_find_device).setImageResource(R.drawable.find_device_icon)
        }
    }

    private fun openFindMyDevicePager() {
        // Forwards the device and the action type, function name key and action data args to the
        // find screen under these bundle keys.
        navigate(
            R.id.action_findMyDeviceGuideNewFragment_to_findMyDeviceNewFragment, bundleOf(
                "device" to device,
                "actionType" to args.actionType,
                "function_name_key" to args.functionNameKey,
                "actionData" to args.actionData
            )
        )
    }

    private fun setListeners() {

        // The toolbar title is the UI string looked up from functionNameKey.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text = getUiStringText(args.functionNameKey)

        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            navigateBack()
        }
    }

    private fun setObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so render
        // never touches a dead view.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState)
        }
    }

    /**
     * Checks prerequisites in a fixed order: Bluetooth, then location permission, then location
     * service, and only then the connection state. For example, with Bluetooth on and permission
     * granted but location off, only the open-location dialog appears.
     */
    private fun render(viewState: ConnectionViewState) {
        if (viewState.showBluetoothRequired) {
            // The "!= true" test treats both a null and a hidden dialog as absent, so a new dialog
            // is created only when none is visible.
            if (bluetoothRequiredDialog?.isVisible != true) {
                createBluetoothRequiredDialog()
            }
        } else {
            if (viewModel.checkLocationPermissions()) {
                if (isLocServiceEnable(this)) {
                    when (viewState.connectionState) {
                        is ConnectionState.Charging -> {
                            // Device charging desc
                            showMessage(
                                getString(R.string.Alert),
                                getString(R.string.device_charging_desc)
                            )
                        }
                        is ConnectionState.DeviceReady -> {
                            // On DeviceReady the pending navigate-to-connect event is cleared.
                            viewModel.navigateConnectDevicesEvent.value = null
                        }
                        is ConnectionState.Disconnecting -> navigateBack()
                        else -> Unit
                    }
                    // Evaluated on every render, so the retry dialog follows showRetryOption each
                    // time the state changes.
                    if (viewState.showRetryOption) {
                        retryScanDialog.show()
                    } else {
                        retryScanDialog.hide()
                    }
                } else {
                    if (openLocationDialog?.isVisible != true) {
                        createOpenLocationDialog()
                    }
                }
            } else {
                if (locationPermissionsDialog?.isVisible != true) {
                    createLocationPermissionsDialog()
                }
            }
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun createBluetoothRequiredDialog() {

        // Non-cancelable with a single button whose label and tag are both the localized OK
        // string, which is what the click callback compares against.
        bluetoothRequiredDialog = PopUpFragment.newInstance(this::createBluetoothRequiredDialogButtonClick).apply {
            // set parameters
            title = this@FindMyDeviceGuideFragment.getString(R.string.permission_ble_title)

            message = formatContent(this@FindMyDeviceGuideFragment.getString(R.string.permission_ble_onoff))
            line = true
            addButton1(
                this@FindMyDeviceGuideFragment.getString(R.string.popup_ok),
                this@FindMyDeviceGuideFragment.getString(R.string.popup_ok)
            )
            setCancelable(false)
            show(this@FindMyDeviceGuideFragment.childFragmentManager, "OpenBluetoothSwitchDialog")
        }
    }

    private fun formatContent(content: String): CharSequence {
        return content.htmlFromSafe()
    }

    fun createBluetoothRequiredDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            // Any tag other than the OK string is ignored, and the dialog stays open.
            getString(R.string.popup_ok) -> {
                sendEnableBluetoothIntent()

                dialog.dismissAllowingStateLoss()
            }
        }
    }

    private fun sendEnableBluetoothIntent() {
        // The outcome comes back in onActivityResult under ENABLE_BT_REQUEST_CODE.
        startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), ENABLE_BT_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are left to the base class.
        if (requestCode == ENABLE_BT_REQUEST_CODE) {
            when (resultCode) {
                // On RESULT_OK the view model is told that Bluetooth is on. A cancel or any other
                // result leaves this screen.
                Activity.RESULT_OK -> {
                    viewModel.bluetoothEnabled()
                }
                else -> {
                    navigateBack()
                }
            }
        }
    }

    private fun createOpenLocationDialog() {
        openLocationDialog = PopUpFragment.newInstance(this::openLocationDialogButtonClick).apply {
            // set parameters
            title = this@FindMyDeviceGuideFragment.getString(R.string.find_device_location_service_required_dialog_title1)

            message = formatContent(this@FindMyDeviceGuideFragment.getString(R.string.permission_gps_onoff))
            line = true
            addButton1(
                this@FindMyDeviceGuideFragment.getString(R.string.popup_ok),
                this@FindMyDeviceGuideFragment.getString(R.string.popup_ok)
            )
            setCancelable(false)
            show(this@FindMyDeviceGuideFragment.childFragmentManager, "OpenLocationSwitchDialog")
        }
    }

    fun openLocationDialogButtonClick(dialog: DialogFragment, tag: String) {
        // Only the OK tag opens the system location settings, in a new task.
        if (tag == getString(R.string.popup_ok)) {
            val intent = Intent()
            intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        // Runs for every tag, so the guide is closed whether or not settings were opened.
        navigateBack()
    }

    private fun createLocationPermissionsDialog() {

        locationPermissionsDialog = PopUpFragment.newInstance(this::createLocationPermissionsDialogButtonClick).apply {
            // set parameters
            title = this@FindMyDeviceGuideFragment.getString(R.string.find_device_location_service_required_dialog_title1)

            message = formatContent(this@FindMyDeviceGuideFragment.getString(R.string.permission_blegps_text))
            line = true
            addButton1(
                this@FindMyDeviceGuideFragment.getString(R.string.popup_ok),
                this@FindMyDeviceGuideFragment.getString(R.string.popup_ok)
            )
            setCancelable(false)
            show(this@FindMyDeviceGuideFragment.childFragmentManager, "RequestLocationPermissionsDialog")
        }
    }

    fun createLocationPermissionsDialogButtonClick(dialog: DialogFragment, tag: String) {
        when (tag) {
            getString(R.string.popup_ok) -> {
                // The pop-up is dismissed before the permission request so it is not left behind
                // the system prompt.
                dialog.dismissAllowingStateLoss()
                requestPermissions(permissions.toTypedArray(), CODE_REQUEST_LOCATION_PERMISSIONS)
                // if the fragment is still resumed shortly after the request, no system dialog was shown
                lifecycleScope.launch {
                    delay(250)
                    isGoSetPager = lifecycle.currentState == Lifecycle.State.RESUMED
                }
            }
        }
    }

    /**
     * Only the location request code is handled, and any result status not listed below is
     * ignored.
     */
    override fun onPermissionsResult(requestCode: Int, permissionsResult: PermissionsResult) {
        if (requestCode == CODE_REQUEST_LOCATION_PERMISSIONS) {

            when (permissionsResult.permissionsResultStatus) {
                is PermissionsResultStatus.Granted -> {
                    // When permission is granted, render runs again with the latest view state so
                    // the location service and connection checks can continue.
                    render(viewModel.viewState.value!!)
                }
                is PermissionsResultStatus.DeniedTemporarily -> {
                    navigateBack()
                }
                is PermissionsResultStatus.DeniedPermanently -> {
                    // Waits until the fragment is resumed, then 500 ms more, which is longer than
                    // the 250 ms check that sets isGoSetPager. App settings open only if that flag
                    // is true, and the screen is popped either way.
                    lifecycleScope.launchWhenResumed {
                        delay(500)
                        if (isGoSetPager) {
                            goToApplicationSettings()
                        }
                        navigateBack()
                    }
                }
                else -> Unit
            }
        }
    }

    private fun goToApplicationSettings() {
        // Any exception from starting the settings activity is swallowed, so the caller still goes
        // on to navigate back.
        try {
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity?.packageName, null)
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        } catch (ignored: Exception) {
        }
    }

    companion object {

        /**
         * Distinct request codes let onActivityResult and onPermissionsResult tell their own
         * results apart.
         */
        private const val ENABLE_BT_REQUEST_CODE = 1
        private const val CODE_REQUEST_LOCATION_PERMISSIONS = 100
    }

    /**
     * The positive button asks the view model to scan again, while cancelling with back or an
     * outside tap leaves the screen.
     */
    private fun createRetryScanDialog(): AlertDialog {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setBackground(
                ResourcesCompat.getDrawable(requireContext().resources, R.drawable.background_shape_loading, null)
            )
            .setTitle(R.string.find_device_bl_retry_dialog_title)
            .setMessage(R.string.find_device_bl_retry_dialog_message)
            .setPositiveButton(R.string.find_device_bl_retry_dialog_retry) { _, _ ->
                viewModel.retryScanSelected()
            }
            .setOnCancelListener {
                navigateBack()
            }
            .setCancelable(true)
            .create()

        return dialog
    }

    /**
     * Each call creates and shows a fresh pop-up under the "PopUpFragment" tag, with
     * onDialogButtonClick as its callback.
     */
    private fun showMessage(title: String, body: String) {
        popUpFragment =
            PopUpFragment.newInstance(this::onDialogButtonClick)
        popUpFragment.dialogBasic(title, body)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    fun onDialogButtonClick(dialogFragment: DialogFragment, tag: String) {
        // Only the "ok" tag dismisses the dialog, and any other tag leaves it showing.
        when (tag) {
            "ok" -> {
                dialogFragment.dismissAllowingStateLoss()
            }
        }
    }
}
