/*
 * Shows a screen that finds one Bluetooth device passed in the arguments, connects to it, and
 * switches between "out of reach" and "found" layouts. The ViewModel's viewState LiveData drives
 * render, which maps each ConnectionState to popups, a firmware check, OTA dialogs or navigation
 * back. The device is found either straight away, if it is already connected when the view is
 * created, or when navigateConnectDevicesEvent fires. A retry-scan dialog is shown and hidden
 * according to the state's showRetryOption flag. When the view is destroyed, the device is closed
 * and its monitor unregistered.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.findmydevice

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.clj.fastble.BleManager
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.GlobalToolbar
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceTelinkOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GlobalFindMyDeviceFragment : GlobalBaseBluetoothFragment() {
    /**
     * Set to true only on the DeviceReady path when no OTA is pending; a later Disconnected state
     * shows the disconnect error popup only after this is true.
     */
    private var isFound = false
    /**
     * Declared var because showDisconnectedMessage replaces it with a fresh, non-cancelable
     * instance; showMessage reuses whichever instance is current.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }
    private var retryScanDialog: PopUpFragment = PopUpFragment.newInstance { dialog, tag -> retryScanDialogButtonClick(dialog, tag) }

    /**
     * Tracks whether retryScanDialog is on screen, so render does not show it twice under the same
     * tag. Only dismissRetryScanDialog clears it, so the flag stays true until a state with
     * showRetryOption false reaches render.
     */
    private var retryScanDialogShow = false
    private lateinit var mViewModelGlobal: GlobalFindMyDeviceViewModel
    private var mGlobalDeviceOtaFragment: GlobalDeviceOtaFragment? = null
    private var mGlobalDeviceTelinkOtaFragment: GlobalDeviceTelinkOtaFragment? = null
    var mAutoGlobalOtaNewInstance: GlobalOtaStatusFragment? = null
    override fun initLayoutResId() = R.layout.global_find_my_device_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The retry dialog is configured once per view, before any state can ask for it.
        createRetryScanDialog()
        mViewModelGlobal = ViewModelProvider(this, viewModelFactory).get(GlobalFindMyDeviceViewModel::class.java)
        // The device arrives as a Serializable argument; a missing value or one of another type
        // becomes null and only shows an error popup, with no observers or connection started.
        val device = arguments?.getSerializable("device") as? Device

        if (device == null) {
            showMessage(
                getString(R.string.popup_error),
                getString(R.string.find_my_device_an_issue)
            )
        } else {
            // init must run before setUI, because setUI and setNotFound read
            // mViewModelGlobal.device.
            mViewModelGlobal.init(device)
            setUI()
            setListeners()
            setObservers(device)
            // A null or empty MAC skips both connecting and scanning, leaving the out-of-reach
            // layout on screen.
            device.mac?.let { mac ->
                if (mac.isNotEmpty()) {
                    if (BleManager.getInstance().isConnected(device.mac)) {
                        // An already-connected device skips scanning; launchWhenResumed delays the
                        // found layout and the find action until the fragment is resumed.
                        lifecycleScope.launchWhenResumed {
                            foundMyDevice()
                        }
                    } else {
                        mViewModelGlobal.initBluetoothScanning()
                        // When doConnectCheck runs the allow block, connecting starts with the
                        // function name from the arguments, or an empty string. When it runs the
                        // disable block, the screen is left.
                        doConnectCheck(allowBlock = {
                            mViewModelGlobal.connectDevice(arguments?.getString("function_name_key").orEmpty())
                        }, disableBlock = {
                            lifecycleScope.launch {
                                navigateBack()
                            }
                        })
                    }
                }
            }
        }
    }

    private fun setUI() {
        // The toolbar title is forced to all caps, and its text is resolved from the function name
        // argument.
        view?.findViewById<GlobalToolbar>(R.id.toolbar)?.titleText?.isAllCaps = true
        view?.findViewById<GlobalToolbar>(R.id.toolbar)?.titleText?.text =
            getUiStringText(arguments?.getString("function_name_key"))
        setNotFound()
        // For DeviceType.Luna3Men and Luna4Men the connected image is replaced by a different
        // drawable. Other types keep the image set in the layout.
        if (mViewModelGlobal.device.deviceType == DeviceType.Luna3Men ||
            mViewModelGlobal.device.deviceType == DeviceType.Luna4Men
        ) {
            Glide
                .with(view?.findViewById<ImageView>(R.id.image_device_connected)!!.context)
                .load(R.drawable.img_find_my_device_online_man)
                .into(view?.findViewById<ImageView>(R.id.image_device_connected)!!)
        }
    }

    /**
     * The out-of-reach and found layouts toggle the same three views in opposite ways, and both
     * put the device's showName into the texts.
     */
    private fun setNotFound() {
        view?.findViewById<TextView>(R.id.text_status)?.text =
            getString(R.string.find_my_device_status_out_of_reach)
        view?.findViewById<TextView>(R.id.text_instruction)?.text =
            context?.getString(R.string.find_my_device_instruction_out_of_reach_new, mViewModelGlobal.device.showName)
        view?.findViewById<ImageView>(R.id.image_device_connected)?.setVisible(false)
        view?.findViewById<TextView>(R.id.button_found_it)?.setVisible(false)
        view?.findViewById<ImageView>(R.id.image_out_of_reach)?.setVisible(true)
    }

    private fun setFound() {
        view?.findViewById<TextView>(R.id.text_status)?.text =
            context?.getString(R.string.find_my_device_status_connected, mViewModelGlobal.device.showName)
        view?.findViewById<TextView>(R.id.text_instruction)?.text =
            context?.getString(R.string.find_my_device_instruction_connected, mViewModelGlobal.device.showName)
        view?.findViewById<ImageView>(R.id.image_device_connected)?.setVisible(true)
        view?.findViewById<TextView>(R.id.button_found_it)?.setVisible(true)
        view?.findViewById<ImageView>(R.id.image_out_of_reach)?.setVisible(false)
    }

    private fun setListeners() {
        view?.findViewById<GlobalToolbar>(R.id.toolbar)?.setClickListenersLeft { navigateBack() }
        view?.findViewById<TextView>(R.id.button_found_it)?.setOnClickListener { navigateBack() }
    }

    private fun setObservers(device: Device) {
        // A null state is treated as a connection problem and shows an error popup instead of
        // rendering.
        mViewModelGlobal.viewState.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                render(state, device)
            } else {
                showMessage(
                    getString(R.string.popup_error),
                    getString(R.string.find_my_device_connection_problems)
                )
            }
        }

        // The observer ignores the emitted value, so any assignment reaches foundMyDevice,
        // including the null set on the DeviceReady path in render.
        mViewModelGlobal.navigateConnectDevicesEvent.observe(viewLifecycleOwner, Observer {
            foundMyDevice()
        })
    }

    private fun foundMyDevice() {
        setFound()
        mViewModelGlobal.startFindMyAction()
    }

    private fun render(viewState: ConnectionViewState, device: Device) {
        // Only one connection-state branch runs per state; the retry dialog check below runs for
        // every state.
        if (viewState.connectionState == ConnectionState.Charging) {
            showMessage(
                getString(R.string.Alert),
                getString(R.string.device_charging_desc),
            )
        } else if (viewState.connectionState is ConnectionState.ConnectedNeedOTA) {
            // A device that needs OTA first goes through the firmware and battery check, which
            // either opens the upgrade dialog or moves the state on to DeviceReady.
            checkFirmwareVersionAndBatteryLevel()
        } else if (viewState.connectionState is ConnectionState.DeviceReady) {
            // This runs in the view's lifecycle scope, so it is cancelled together with this
            // fragment's view.
            viewLifecycleOwner.lifecycleScope.launch {
                // inOTAStatus is suspending, and only a result of exactly true opens the OTA
                // dialog. False or null marks the device found and starts reading its usage log.
                val isOta = mViewModelGlobal.inOTAStatus(mViewModelGlobal.device)
                Log.d("OtaStatusFragment", "isOtaStatus == $isOta ")
                if (isOta == true) {
                    showDeviceOtaFragment()
                } else {
                    isFound = true
                    mViewModelGlobal.navigateConnectDevicesEvent.value = null
                    mViewModelGlobal.readUsageLog(device)
                }
            }
        } else if (viewState.connectionState is ConnectionState.Disconnecting) {
            // Any running OTA status dialog is told to disconnect before leaving the screen.
            mAutoGlobalOtaNewInstance?.disconnect()
            navigateBack()
        } else if (viewState.connectionState is ConnectionState.Disconnected) {
            // If the OTA dialog is visible, it is dismissed first. If an upgrade dialog also
            // exists, disconnectedOtaDialog decides whether to warn, and it acts only when that
            // dialog is visible. Otherwise the unstable-connection popup is shown directly.
            if (mGlobalDeviceOtaFragment?.isVisible == true) {
                mGlobalDeviceOtaFragment?.dismissAllowingStateLoss()
                if (mGlobalDeviceTelinkOtaFragment != null) {
                    disconnectedOtaDialog()
                } else {
                    showDisconnectedMessage(
                        getString(R.string.ota_unstable_connection_title),
                        getString(R.string.ota_unstable_connection_desc)
                    )
                }
            } else if (mGlobalDeviceTelinkOtaFragment?.isVisible == true) {
                disconnectedOtaDialog()
            } else {
                // A disconnect before the device was ever found produces no popup.
                if (isFound) {
                    showDisconnectedMessage(
                        getString(R.string.popup_error),
                        getString(R.string.error_device_disconnected)
                    )
                }
            }
        }

        if (viewState.showRetryOption) {
            if (!retryScanDialogShow) {
                retryScanDialog.show(childFragmentManager, "PopUpFragment")
                retryScanDialogShow = true
            }
        } else if (retryScanDialogShow) {
            dismissRetryScanDialog()
        }
    }

    private fun showDeviceOtaFragment() {
        // Any earlier OTA dialog is dismissed before a new one is created, so at most one is kept
        // in mGlobalDeviceOtaFragment.
        if (this.mGlobalDeviceOtaFragment?.isAdded == true) {
            this.mGlobalDeviceOtaFragment?.dismissAllowingStateLoss()
        }
        // Confirming starts the OTA status flow, while cancelling disconnects every device and
        // leaves the screen.
        this.mGlobalDeviceOtaFragment = GlobalDeviceOtaFragment.newInstance(0, mViewModelGlobal.device, true)
        this.mGlobalDeviceOtaFragment?.show(childFragmentManager, "DeviceOtaFragment")
        this.mGlobalDeviceOtaFragment?.setOnConfirmListener(object : GlobalDeviceOtaFragment.OnConfirmListener {
            override fun onClickConfirm() {
                startOtaActionView()
            }

            override fun onClickCancel() {
                popBackDisConnectDevice()
            }
        })
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun createRetryScanDialog() {
        retryScanDialog.title = getString(R.string.find_device_bl_retry_dialog_title)
        retryScanDialog.line = true
        retryScanDialog.message = getString(R.string.find_device_bl_retry_dialog_message)
        retryScanDialog.addButton1("positive", getString(R.string.find_device_bl_retry_dialog_retry))
        retryScanDialog.addButton3("cancel", getString(R.string.popup_cancel))
        retryScanDialog.isCancelable = true
    }

    /**
     * "positive" asks the ViewModel to connect again and "cancel" reports the retry choice; any
     * other tag only closes the dialog.
     */
    internal fun retryScanDialogButtonClick(dialog: DialogFragment, tag: String) {
        if (tag == "positive") {
            mViewModelGlobal.connectDevice(arguments?.getString("function_name_key").orEmpty())
        } else if (tag == "cancel") {
            mViewModelGlobal.retryScanSelected()
        }
        dialog.dismissAllowingStateLoss()
    }

    private fun dismissRetryScanDialog() {
        if (retryScanDialogShow) {
            retryScanDialogShow = false
            retryScanDialog.dismissAllowingStateLoss()
        }
    }

    private fun showMessage(title: String, message: String) {
        // The message is set before the add check, so an already-shown popup is updated in place
        // rather than shown again.
        popUpFragment.dialogBasic(title, message)
        if (!popUpFragment.isAdded) {
            popUpFragment.show(childFragmentManager, "PopUpFragment")
        }
    }

    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        // Only the "ok" tag closes the screen; other tags leave the popup open.
        if (tag == "ok") {
            dialog.dismissAllowingStateLoss()
            popBackStack()
        }
    }

    private fun showDisconnectedMessage(title: String, message: String) {
        // The old popup is dismissed and a new one created, so this message replaces whatever
        // popup was showing. Being non-cancelable, it closes only via "ok", which pops the back
        // stack.
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance { dialog, tag -> onDialogButtonClick(dialog, tag) }

        popUpFragment.dialogBasic(title, message)
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    override fun onDestroyView() {
        // The device is closed and its monitor unregistered before super.onDestroyView runs.
        stopDevice()
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        super.onDestroyView()
    }

    private fun stopDevice() {
        mViewModelGlobal.closeDevice()
        mViewModelGlobal.unregisterMonitor()
    }

    internal fun startOtaActionView() {
        // The OTA status dialog is tagged with the "FindDevice" source; its status listener
        // disconnects every device and pops back.
        mAutoGlobalOtaNewInstance = GlobalOtaStatusFragment.autoOtaNewInstance("FindDevice", mViewModelGlobal.device)
        mAutoGlobalOtaNewInstance?.show(childFragmentManager, "OtaStatusFragment")
        mAutoGlobalOtaNewInstance?.setOtaStatusListener {
            popBackDisConnectDevice()
        }
    }

    private fun popBackDisConnectDevice() {
        mViewModelGlobal.disConnectAllDevices()
        mViewModelGlobal.clearAllBleDevices()
        popBackStack()
    }

    fun checkFirmwareVersionAndBatteryLevel() {
        // The loading overlay is posted to the UI thread and hidden once the ViewModel's callback
        // returns.
        activity?.runOnUiThread {
            showFullScreenLoading()
        }
        mViewModelGlobal.checkDeviceFirmwareVersionAndBatteryLevel(mViewModelGlobal.device) { firmwareVersion ->
            hideFullScreenLoading()
            // A non-null first value in the result opens the upgrade dialog. Otherwise the state
            // becomes DeviceReady, and the observer feeds it back into render to continue as a
            // normal ready device.
            if (firmwareVersion?.first != null) {
                showDevicDeOtaFragmentV2()
            } else {
                mViewModelGlobal.viewState.mutatePost {
                    copy(connectionState = ConnectionState.DeviceReady)
                }
            }
        }
    }

    private fun showDevicDeOtaFragmentV2() {
        if (this.mGlobalDeviceTelinkOtaFragment?.isAdded == true) {
            this.mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()
        }
        // Runs only while a view lifecycle owner exists, and on the main thread, because it shows
        // a dialog after the suspending log fetch.
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
            val result =
                mViewModelGlobal.getDeviceFirmwareUpgradeLog(mViewModelGlobal.device.mac.toString())
            // A missing log result gives canUpgrade 0 and null release notes.
            val canUpgrade = result?.canUpgrade ?: 0
            this@GlobalFindMyDeviceFragment.mGlobalDeviceTelinkOtaFragment =
                GlobalDeviceTelinkOtaFragment.newInstance(canUpgrade, mViewModelGlobal.device, result?.releaseNotes, false)
            this@GlobalFindMyDeviceFragment.mGlobalDeviceTelinkOtaFragment?.show(
                this@GlobalFindMyDeviceFragment.childFragmentManager,
                "DeviceOtaFragment"
            )
            this@GlobalFindMyDeviceFragment.mGlobalDeviceTelinkOtaFragment?.setOnConfirmListener(object :
                GlobalDeviceTelinkOtaFragment.OnConfirmListener {
                override fun onClickConfirm() {
                    startOtaActionView()
                }

                override fun onClickCancel() {
                    // Cancelling moves the state to DeviceReady only if it is still
                    // ConnectedNeedOTA, so a state that has changed meanwhile is left alone.
                    if (this@GlobalFindMyDeviceFragment.mViewModelGlobal.viewState.value?.connectionState == ConnectionState.ConnectedNeedOTA) {
                        this@GlobalFindMyDeviceFragment.mViewModelGlobal.viewState.mutatePost {
                            copy(connectionState = ConnectionState.DeviceReady)
                        }
                    }
                }
            })
        }
    }

    fun disconnectedOtaDialog() {
        // Does nothing unless the upgrade dialog exists and is visible; then it dismisses that
        // dialog and shows the unstable-connection popup.
        mGlobalDeviceTelinkOtaFragment?.let { mGlobalDeviceTelinkOtaFragment ->
            if (mGlobalDeviceTelinkOtaFragment.isVisible) {
                mGlobalDeviceTelinkOtaFragment.dismissAllowingStateLoss()
                showDisconnectedMessage(
                    getString(R.string.ota_unstable_connection_title),
                    getString(R.string.ota_unstable_connection_desc)
                )
            }
        }
    }
}
