/*
 * Guides the user to a device-finding screen once Bluetooth, the location permission and the
 * location service are all available. onViewCreated reads a Device from the arguments and
 * initializes the view model with it. If BleManager already reports a connection, it navigates
 * straight on; otherwise the start button navigates. Each ConnectionViewState the view model emits
 * passes through render, which checks the prerequisites in order and shows one blocking pop-up for
 * the first one missing. The Bluetooth-enable activity result and the permission result either
 * feed back into the view model or render, or pop this screen.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.findmydevice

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
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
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
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.base.BaseFragment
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
     * Assigned in onViewCreated, so render and the result callbacks must not run before the view
     * is created.
     */
    private lateinit var viewModel: FindMyDeviceGuideViewModel

    /**
     * Each of these three fields holds the most recent pop-up of its kind; render reads isVisible
     * on them so a second copy is not stacked while one is showing.
     */
    private var openLocationDialog: PopUpFragment? = null
    private var locationPermissionsDialog: PopUpFragment? = null
    private var bluetoothRequiredDialog: PopUpFragment? = null
    /**
     * Rebuilt on every onViewCreated, shown or hidden by render and dismissed in onDestroyView.
     */
    private lateinit var retryScanDialog: AlertDialog

    /**
     * Replaced by a fresh instance on each showMessage call.
     */
    private var popUpFragment = PopUpFragment.newInstance { dialog, tag ->
            onDialogButtonClick(dialog, tag)
        }

    private val args: FindMyDeviceGuideFragmentArgs by navArgs()

    /**
     * Comes from the navigation arguments and is what openFindMyDevicePager passes on, unlike the
     * local device read in onViewCreated.
     */
    val device by lazy {
        args.device
    }

    private val permissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION)

    override fun initLayoutResId() = R.layout.faq_find_my_device_guide_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built before the observers are attached, so render never touches the lateinit dialog
        // unassigned.
        retryScanDialog = createRetryScanDialog()
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(FindMyDeviceGuideViewModel::class.java)

        // Shadows the device property and reads the bundle directly; a missing or non-Device value
        // becomes null and takes the error branch.
        var device = arguments?.getSerializable("device") as? Device
        if (device != null){
            viewModel.init(device,args.actionType,args.actionData)
            // Description precedence: the entity text run through languageInterface (empty if that
            // interface is null), else the FAQ2-series string, else whatever the layout holds.
            if (!viewModel.findMyDeviceEntity?.start_find_desc.isNullOrBlank()){
                requireView().findViewById<TextView>(R.id.tvDesc).text = CommonEventDisposeUtils.languageInterface?.getText(viewModel.findMyDeviceEntity?.start_find_desc.orEmpty())?:""
            }else if (device.isFAQ2Series()){
                requireView().findViewById<TextView>(R.id.tvDesc).text = resources.getString(R.string.faq202_find_your_device_desc)
            }

            setupViews()
            setListeners()
            // Attached after init so the first emitted state already reflects this device.
            setObservers()

            // An existing BLE connection to this MAC skips the guide and goes straight to the
            // finding screen.
            if (BleManager.getInstance().isConnected(device.mac)){
                openFindMyDevicePager()
            }

        } else {
            // With no device, the views, toolbar and observers are never set up; only this error
            // pop-up appears.
            showMessage(
                getString(R.string.popup_error),
                getString(R.string.error_an_issue_with_device)
            )
        }

        // Registered in both branches, but it only navigates when the bundle held a device.
        requireView().findViewById<Button>(R.id.start_bt_button).setOnClickListener {
            if (device != null) {
                openFindMyDevicePager()
            }
        }
    }

    override fun onDestroyView() {
        // Guards against onDestroyView running without the dialog having been assigned; dismissing
        // releases its window together with the view.
        if (::retryScanDialog.isInitialized) {
            retryScanDialog.dismiss()
        }
        super.onDestroyView()
    }

    private fun setupViews() {
        if (CommonLibConfig.isGlobalType()) {
            requireView().findViewById<ImageView>(R.id.iv_find_device).setImageResource(R.drawable.find_device_icon2)

        } else {
            requireView().findViewById<ImageView>(R.id.iv_find_device).setImageResource(R.drawable.find_device_icon)
        }
    }

    private fun openFindMyDevicePager() {
        val action = FindMyDeviceGuideFragmentDirections.actionFindMyDeviceGuideFragmentToFindMyDeviceFragment(
            device,
           args.functionNameKey,
           args.actionType,
            args.actionData
        )

        navigate(action)
    }

    private fun setListeners() {
        // The toolbar title is resolved from functionNameKey, and its left button pops this
        // screen.
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).titleText.text = getUiStringText(args?.functionNameKey)
        requireView().findViewById<GlobalToolbar>(R.id.toolbar).setClickListenersLeft {
            navigateBack()
        }
    }

    private fun setObservers() {
        // Tied to viewLifecycleOwner so no render runs against a destroyed view.
        viewModel.viewState.observe(viewLifecycleOwner, {
            render(it)
        })

        viewModel.navigateConnectDevicesEvent.observe(viewLifecycleOwner, Observer {
        })

    }

    /**
     * Order matters: Bluetooth, then permission, then location service, then connection state. For
     * example, with Bluetooth off and no permission only the Bluetooth pop-up shows; once the view
     * model reports Bluetooth on, the next render raises the permission pop-up.
     */
    private fun render(viewState: ConnectionViewState) {
        if (viewState.showBluetoothRequired) {
            // The check is also true when the dialog was never created (null), so a dialog is
            // built on the first need.
            if (bluetoothRequiredDialog?.isVisible != true) {
                createBluetoothRequiredDialog()
            }
        } else if(viewModel.checkLocationPermissions()){
            if (isLocServiceEnable(this)){
                when (val connectionState = viewState.connectionState) {


                    is ConnectionState.Charging -> {
                        showMessage(
                            getString(R.string.Alert),
                            getString(R.string.device_charging_desc)
                        )
                    }
                    is ConnectionState.DeviceReady -> {

                        // DeviceReady only resets the navigation event to null via a synchronous
                        // setValue; this screen stays.
                        viewModel.navigateConnectDevicesEvent.setValue(null)
                    }
                    is ConnectionState.Disconnecting -> {
                        navigateBack()
                    }
                    else -> {}
                }

                // Evaluated on every render that passes all checks; hide keeps the dialog instance
                // for reuse instead of dismissing it.
                if (viewState.showRetryOption) {
                    retryScanDialog.show()
                } else {
                    retryScanDialog.hide()
                }
            }else{
                if (openLocationDialog?.isVisible != true) {
                    createOpenLocationDialog()
                }
            }
        }else{
            if (locationPermissionsDialog?.isVisible != true) {
                createLocationPermissionsDialog()
            }
        }

    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Not cancelable and with a single OK button, so the only way out is the system
     * Bluetooth-enable request.
     */
    private fun createBluetoothRequiredDialog() {
        bluetoothRequiredDialog = PopUpFragment.newInstance { dialog, tag ->
            createBluetoothRequiredDialogButtonClick(dialog, tag)
        }.apply {
            this?.title = getString(R.string.permission_ble_title)
        }

        bluetoothRequiredDialog?.message = formatContent(getString(R.string.permission_ble_onoff))
        bluetoothRequiredDialog?.line = true
        bluetoothRequiredDialog?.addButton1(getString(R.string.popup_ok),getString(R.string.popup_ok))
        bluetoothRequiredDialog?.setCancelable(false)
        bluetoothRequiredDialog?.show(childFragmentManager, "OpenBluetoothSwitchDialog")

    }
    private fun formatContent(content:String):CharSequence{
        return content.htmlFromSafe()
    }

    internal fun createBluetoothRequiredDialogButtonClick(dialog: DialogFragment, tag: String) {
        // The button was added with the same string as label and tag, so this compares against
        // that string.
        if (tag.compareTo(getString(R.string.popup_ok)) == 0) {
            sendEnableBluetoothIntent()
            dialog.dismissAllowingStateLoss()
        }
    }

    private fun sendEnableBluetoothIntent() {
        // The outcome arrives in onActivityResult under ENABLE_BT_REQUEST_CODE.
        startActivityForResult(
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
            ENABLE_BT_REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ENABLE_BT_REQUEST_CODE) {
            // Only RESULT_OK reports Bluetooth enabled to the view model; any refusal or cancel
            // leaves the screen.
            when (resultCode) {
                Activity.RESULT_OK -> viewModel.bluetoothEnabled()
                else -> navigateBack()
            }
        }
    }

    private fun createOpenLocationDialog() {
        openLocationDialog = PopUpFragment.newInstance { dialog, tag ->
            openLocationDialogButtonClick(dialog, tag)
        }.apply {
            this?.title = getString(R.string.find_device_location_service_required_dialog_title1)
        }

        openLocationDialog?.message = formatContent(getString(R.string.permission_gps_onoff))
        openLocationDialog?.line = true
        openLocationDialog?.addButton1(getString(R.string.popup_ok),getString(R.string.popup_ok))
        openLocationDialog?.setCancelable(false)
        openLocationDialog?.show(childFragmentManager, "OpenLocationSwitchDialog")
    }

    internal fun openLocationDialogButtonClick(dialog: DialogFragment, tag: String) {
        if (tag.compareTo(getString(R.string.popup_ok)) == 0) {
            val intent = Intent()
            intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        // Runs whether or not OK was tapped, so returning from the location settings lands on the
        // previous screen rather than this one.
        navigateBack()
    }

    private fun createLocationPermissionsDialog() {
        locationPermissionsDialog = PopUpFragment.newInstance { dialog, tag ->
            createLocationPermissionsDialogButtonClick(dialog, tag)
        }.apply {
            this?.title = getString(R.string.find_device_location_service_required_dialog_title1)
        }

        locationPermissionsDialog?.message = formatContent(getString(R.string.permission_blegps_text))
        locationPermissionsDialog?.line = true
        locationPermissionsDialog?.addButton1(getString(R.string.popup_ok),getString(R.string.popup_ok))
        locationPermissionsDialog?.setCancelable(false)
        locationPermissionsDialog?.show(childFragmentManager, "RequestLocationPermissionsDialog")
    }

    internal fun createLocationPermissionsDialogButtonClick(dialog: DialogFragment, tag: String) {
        if (tag.compareTo(getString(R.string.popup_ok)) == 0) {
            dialog.dismissAllowingStateLoss()
            // The grant or denial comes back through onPermissionsResult with
            // CODE_REQUEST_LOCATION_PERMISSIONS.
            requestPermissions(
                permissions.toTypedArray(),
                CODE_REQUEST_LOCATION_PERMISSIONS
            )
            // Still resumed shortly after the request means no system prompt appeared
            lifecycleScope.launch {
                delay(250)
               // The flag set here is read by the DeniedPermanently branch to decide whether to
               // open the app settings.
               isGoSetPager= lifecycle.currentState == Lifecycle.State.RESUMED
            }
        }
    }

    /**
     * Only set by the 250 ms probe after a permission request; false until then.
     */
    var isGoSetPager:Boolean = false
    override fun onPermissionsResult(
        requestCode: Int,
        permissionsResult: PermissionsResult
    ) {
        if (requestCode == CODE_REQUEST_LOCATION_PERMISSIONS) {
            when (permissionsResult.permissionsResultStatus) {
                is PermissionsResultStatus.Granted -> render(viewModel.viewState.value!!)
                is PermissionsResultStatus.DeniedTemporarily -> navigateBack()
                is PermissionsResultStatus.DeniedPermanently -> {
                    // Waits 500 ms after resuming, longer than the 250 ms probe, so isGoSetPager
                    // is already set when read. The app settings open only when no system prompt
                    // appeared; the screen pops either way.
                    lifecycleScope.launchWhenResumed {
                        delay(500)
                        if (isGoSetPager){
                            goToApplicationSettings()
                        }
                        navigateBack()
                    }
                }
                else -> {}
            }
        }
    }

    private fun goToApplicationSettings() {
        // Any exception from starting the settings activity is swallowed, and navigateBack in the
        // caller still runs.
        try {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity?.packageName, null)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Retry asks the view model to scan again; cancelling with back or an outside tap fires the
     * cancel listener and pops the screen, while render's hide does not.
     */
    private fun createRetryScanDialog(): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setBackground(
                ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.background_shape_loading,
                    null
                )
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
    }

    private fun showMessage(title: String, msg: String) {
        // A new instance per call gives each message its own dialog fragment, all shown under the
        // same tag.
        popUpFragment = PopUpFragment.newInstance { dialog, tag ->
            onDialogButtonClick(dialog, tag)
        }
        popUpFragment.dialogBasic(title, msg)
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        // Only a button tagged exactly "ok" dismisses; any other tag leaves the dialog open.
        if (tag.compareTo("ok") == 0) {
            dialog.dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * These codes let onActivityResult and onPermissionsResult ignore results belonging to
         * other requests.
         */
        private const val ENABLE_BT_REQUEST_CODE = 1
        private const val CODE_REQUEST_LOCATION_PERMISSIONS = 100
    }
}
