/*
 * Drives a Bluetooth device connection from a fragment and reacts to each connection state that
 * the view model publishes. initDeviceConnect stores the target device, options and success
 * callback, obtains both view models and subscribes render to connectDeviceState. doConnectDevice
 * then shows a connecting dialog and either scans or connects directly. render turns the Charging,
 * ConnectedNeedOTA, DeviceReady and Disconnected states into dialogs, firmware checks, OTA prompts
 * or the success callback, branching on CommonLibConfig.isFaqType(). Dialog and OTA fragment
 * handles are kept in fields so that later states can dismiss what earlier states opened.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base

import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.DeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.ota.FAQOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.bleconnectdialog.BLEConnectFailedDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.bleconnectdialog.BLEConnectingDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.ConnectDeviceDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.FaqAllDevicesViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceTelinkOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaStatusFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductPropertyFromLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class GlobalBaseConnectDeviceFragment : GlobalBaseBluetoothFragment() {

    /**
     * Created when the fragment is constructed, then replaced by showDisconnectedMessage and
     * showMessage, so a later dismissal always targets the newest popup.
     */
    private var popUpFragment: PopUpFragment = PopUpFragment.newInstance(onDialogButtonClick = { dialog, tag -> onDialogButtonClick(dialog, tag) })
    /**
     * When this list holds more than one device, realConnect scans before connecting.
     */
    private var deviceList: MutableList<Device>? = null
    /**
     * Mapped to an OTA page name in startFaqOtaActionView; any value other than the two known
     * pages gives an empty name.
     */
    private var actionType: String? = null
    /**
     * Only one of the two connecting dialogs is created per connect attempt, depending on whether
     * a connecting animation file resolves; dismissConnectingDialog clears both.
     */
    private var connectingDialog: BLEConnectingDialog? = null
    private var newConnectingDialog: ConnectDeviceDialog? = null
    /**
     * Passed unchanged to connectDevice.
     */
    private var functionNameKey: String? = null

    /**
     * Invoked only on DeviceReady when the device is not in OTA status, and it receives the view
     * model's device, which may be null.
     */
    private var successConnectDeviceBlock : (  (Device?) -> Unit)? = null

    /**
     * Kept as a field so that every observe call passes the same instance.
     */
    private val connectStateObserver = Observer<ConnectDeviceState> { render(it) }

    /**
     * The OTA prompt handles are checked on Disconnected so that a visible prompt can be closed
     * and replaced by an error popup.
     */
    private var faqDeviceOtaFragment: DeviceOtaFragment? = null
    private var mGlobalDeviceOtaFragment: GlobalDeviceOtaFragment? = null
    private var mGlobalDeviceTelinkOtaFragment: GlobalDeviceTelinkOtaFragment? = null
    private var mAutoGlobalOtaNewInstance: GlobalOtaStatusFragment? = null
    private var autoOtaNewInstance: FAQOtaStatusFragment? = null
    /**
     * Reading this before initDeviceConnect throws UninitializedPropertyAccessException; on
     * DeviceReady it is overwritten with the view model's device.
     */
    private lateinit var device: Device
        private set
    internal var baseConnectDeviceViewModel: GlobalBaseConnectDeviceFragmentViewModel? = null
    internal var mFaqAllDevicesViewModel: FaqAllDevicesViewModel? = null

    /**
     * Must run after the view exists, because observing with viewLifecycleOwner throws before
     * onCreateView and after onDestroyView. Later calls on the same view reuse the one observer.
     */
    fun initDeviceConnect(
        device: Device,
        actionType: String? = null,
        functionNameKey: String? = null,
        deviceList: MutableList<Device>? = null,
        successConnectDeviceBlock: ((Device?) -> Unit)? = null
    ) {
        this.device = device
        this.deviceList = deviceList
        this.actionType = actionType
        this.functionNameKey = functionNameKey
        this.successConnectDeviceBlock = successConnectDeviceBlock
        // Created lazily on the first call; later calls reuse the same instance.
        if( baseConnectDeviceViewModel == null) {
            baseConnectDeviceViewModel =
                ViewModelProvider(this, viewModelFactory)[GlobalBaseConnectDeviceFragmentViewModel::class.java]
        }
        baseConnectDeviceViewModel?.connectDeviceState?.observe(viewLifecycleOwner, connectStateObserver)
        // Data is initialised after the observer is attached, so states posted during initData
        // reach render.
        baseConnectDeviceViewModel?.initData(device, deviceList)
        if( mFaqAllDevicesViewModel == null ) {
            mFaqAllDevicesViewModel = ViewModelProvider(this, viewModelFactory)[FaqAllDevicesViewModel::class.java]
        }

    }

    fun doConnectDevice() {
        // The connecting dialog and the connection itself are started only inside the block handed
        // to doConnectCheck.
        doConnectCheck {
            showConnectingDialog()
        }
    }

    fun disconnectDevice() {
        baseConnectDeviceViewModel?.disconnect()
    }

    /**
     * Returns null when initDeviceConnect has not yet created the view model.
     */
    fun readSoftwareVersion() : String?{
       return baseConnectDeviceViewModel?.readSoftwareVersion()
    }



    override fun onDestroyView() {
        // Dialogs are dismissed and the monitor is unregistered before the view goes away, because
        // render touches child dialogs that depend on this view.
        dismissConnectingDialog()
        baseConnectDeviceViewModel?.unregisterMonitor()
        super.onDestroyView()

    }

    private fun render(viewState: ConnectDeviceState) {
        viewState.connectionState.let {
            // In FAQ mode, charging updates whichever connecting dialog exists and stops scanning;
            // in the other mode it only shows an alert.
            if (it is ConnectionState.Charging) {
                if (CommonLibConfig.isFaqType()) {
                    newConnectingDialog?.setConnectStatus("CONNECT_STATUS_CHARGING")
                    connectingDialog?.setChargingStatus()
                    mFaqAllDevicesViewModel?.cancelScan()
                } else {
                    showMessage(
                        getString(R.string.Alert),
                        getString(R.string.device_charging_desc)
                    )
                }
            } else if (it is ConnectionState.ConnectedNeedOTA) {
                if (CommonLibConfig.isFaqType()) {
                    checkFaqFirmwareVersionAndBatteryLevel()
                }else{
                    checkFirmwareVersionAndBatteryLevel()
                }
            } else if (it == ConnectionState.DeviceReady) {
                dismissConnectingDialog()
                // The coroutine runs in the view model's scope, which can outlive the view, so the
                // OTA branch first checks isAdded and view before showing a fragment.
                baseConnectDeviceViewModel?.viewModelScope?.launch {
                    val isOtaStatus = baseConnectDeviceViewModel?.inOTAStatus(device)
                    Log.d("OtaStatusFragment", "isOtaStatus == ${isOtaStatus} ")
                    if (isOtaStatus == true) {
                        if (!isAdded || view == null) return@launch
                        if (CommonLibConfig.isFaqType()) {
                            showFAQDeviceOtaFragment()
                        }else{
                            showDeviceOtaFragment()
                        }
                    } else {
                        // The view model's device replaces the local one, so later OTA calls use
                        // the connected device's data.
                        baseConnectDeviceViewModel?.device?.let {
                            device = it
                        }
                        successConnectDeviceBlock?.invoke( baseConnectDeviceViewModel?.device )
                        baseConnectDeviceViewModel?.readUsageLog()
                    }
                }
            }else if (it is ConnectionState.Disconnected) {
                // Either global OTA prompt, or the FAQ prompt, being visible leads to the same
                // teardown: the prompt is closed and a non-cancelable disconnected popup is shown.
                if( mGlobalDeviceOtaFragment?.isVisible == true || mGlobalDeviceTelinkOtaFragment?.isVisible == true ) {
                   disconnectedOtaDialog()
                }else if (faqDeviceOtaFragment?.isVisible == true) {
                   disconnectedOtaDialog()
                }

                // A running FAQ OTA status fragment is told about the disconnect, and any FAQ scan
                // is cancelled regardless of which prompt was open.
                autoOtaNewInstance?.disconnect()
                mFaqAllDevicesViewModel?.cancelScan()
            }
        }
    }

    /**
     * 检查固件版本、电源等级
     */
    private fun checkFaqFirmwareVersionAndBatteryLevel() {
        dismissConnectingDialog()
        // The loading overlay is posted to the UI thread, and the callback hides it before
        // choosing the next step.
        activity?.runOnUiThread {
            showFullScreenLoading()
        }
        mFaqAllDevicesViewModel?.checkDeviceFirmwareVersionAndBatteryLevel(device) {
            hideFullScreenLoading()
            // A non-null first element opens the OTA prompt; a null one posts DeviceReady to the
            // FAQ view model's connection state.
            it?.first?.let {
                showFaqOtaFragment()
            }
            if( it?.first == null ) {
                mFaqAllDevicesViewModel?.deviceConnectStateLiveData?.mutatePost {
                    ConnectionState.DeviceReady
                }
            }
        }
    }


    private fun showFaqOtaFragment() {
        // Any previous FAQ prompt is closed before a new one is built, so at most one prompt with
        // this tag stays added.
        if ( faqDeviceOtaFragment != null && faqDeviceOtaFragment?.isAdded == true) {
            faqDeviceOtaFragment?.dismissAllowingStateLoss()
        }
        mFaqAllDevicesViewModel?.viewModelScope?.launch(Dispatchers.Main) {
            val firmwareUpgradeLog = mFaqAllDevicesViewModel?.getDeviceFirmwareUpgradeLog(device.mac.toString())
            // When no upgrade log is found, canUpgrade falls back to 0 and the release notes stay
            // null.
            faqDeviceOtaFragment = DeviceOtaFragment.newInstance(firmwareUpgradeLog?.canUpgrade ?:0, device, firmwareUpgradeLog?.releaseNotes, connectNotDisconnect = false)
            faqDeviceOtaFragment?.show(childFragmentManager, "DeviceOtaFragment")
            faqDeviceOtaFragment?.setOnConfirmListener(object : DeviceOtaFragment.OnConfirmListener {
                override fun onClickConfirm() {
                    startFaqOtaActionView()
                }

                override fun onClickCancel() {
                    // Cancelling moves on to DeviceReady only while the state is still
                    // ConnectedNeedOTA, which avoids overwriting a state that has already changed.
                    if (mFaqAllDevicesViewModel?.deviceConnectStateLiveData?.value == ConnectionState.ConnectedNeedOTA) {
                        showFullScreenLoading()
                        mFaqAllDevicesViewModel?.deviceConnectStateLiveData?.mutatePost {
                            ConnectionState.DeviceReady
                        }
                    }
                }

            })
        }
    }


    /**
     * 检查版本信息
     */
    private fun checkFirmwareVersionAndBatteryLevel() {
        dismissConnectingDialog()
        showFullScreenLoading()
        // The non-FAQ path checks firmware and battery through the connect view model, and on a
        // pending upgrade opens the Telink prompt.
        baseConnectDeviceViewModel?.checkDeviceFirmwareVersionAndBatteryLevel() {
            hideFullScreenLoading()
            it?.first?.let {
                showDevicDeOtaFragmentV2()
            }

            // The state advances to DeviceReady only when there is no upgrade, the state is still
            // ConnectedNeedOTA and the link is up. For example, with first null, ConnectedNeedOTA
            // and a connected MAC, the state becomes DeviceReady with its other fields copied
            // unchanged.
            if (it?.first == null && baseConnectDeviceViewModel?.connectDeviceState?.value?.connectionState == ConnectionState.ConnectedNeedOTA) {

                // Uses the view model's MAC when there is one, otherwise the locally stored
                // device's MAC.
                if (BleManager.getInstance().isConnected(baseConnectDeviceViewModel?.device?.mac ?: device.mac)) {
                    baseConnectDeviceViewModel?.connectDeviceState?.mutatePost {
                        copy(connectionState = ConnectionState.DeviceReady)
                    }
                }
            }
        }
    }


    /**
     * For Telink
     */
    private fun showDevicDeOtaFragmentV2() {
        // Mirrors showFaqOtaFragment for the global Telink prompt: close the old prompt, fetch the
        // upgrade log on Main, then show the prompt with its confirm and cancel handling.
        if ( mGlobalDeviceTelinkOtaFragment != null && mGlobalDeviceTelinkOtaFragment?.isAdded == true) {
            mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()
        }
        baseConnectDeviceViewModel?.viewModelScope?.launch(Dispatchers.Main) {
            val firmwareUpgradeLog = baseConnectDeviceViewModel?.getDeviceFirmwareUpgradeLog(device.mac.toString())
            mGlobalDeviceTelinkOtaFragment = GlobalDeviceTelinkOtaFragment.newInstance(firmwareUpgradeLog?.canUpgrade ?: 0, device, firmwareUpgradeLog?.releaseNotes, connectNotDisconnect = false)
            mGlobalDeviceTelinkOtaFragment?.show(childFragmentManager, "DeviceOtaFragment")
            mGlobalDeviceTelinkOtaFragment?.setOnConfirmListener(object : GlobalDeviceTelinkOtaFragment.OnConfirmListener {
                override fun onClickConfirm() {
                    startOtaActionView()
                }

                override fun onClickCancel() {
                    // Cancel resumes the normal flow only if the state is still ConnectedNeedOTA
                    // and the device is still connected, and it shows loading until render handles
                    // DeviceReady.
                    if (baseConnectDeviceViewModel?.connectDeviceState?.value?.connectionState == ConnectionState.ConnectedNeedOTA) {
                        if (BleManager.getInstance().isConnected(device.mac)) {
                            showFullScreenLoading()
                            baseConnectDeviceViewModel?.connectDeviceState?.mutatePost {
                                copy(ConnectionState.DeviceReady)
                            }
                        }
                    }
                }

            })
        }
    }



    private fun showConnectingDialog() {

        // The connecting animation name comes from locally stored product properties keyed by
        // osProductId.
        val productModel = requireContext().readProductPropertyFromLocal(device.osProductId)
        val connectingAnimation = productModel?.connectingAnimation

        // The animated dialog is used only when the name is non-empty and resolves to a file;
        // otherwise the code falls through to BLEConnectingDialog.
        if( !connectingAnimation.isNullOrEmpty() &&  baseConnectDeviceViewModel?.getDeviceConnectingAnimFile(connectingAnimation)!=null) {
            newConnectingDialog = ConnectDeviceDialog.show(
                requireContext(),
                device,
                baseConnectDeviceViewModel?.getDeviceConnectingAnimFile(connectingAnimation)!!,
            ).apply {
                // Closing the animated dialog cancels the scan, and its can-not-connect callback
                // opens the failed dialog.
                setOnDismissListener {
                    baseConnectDeviceViewModel?.cancelScan()
                }

                canNotConnectCallback = {
                    showConnectFailedDialog()
                }
            }

            realConnect()
            // Returning here keeps BLEConnectingDialog from also being shown.
            return
        }

        // An existing connecting dialog is reused until dismissConnectingDialog sets the field
        // back to null.
        if (connectingDialog == null) {
            connectingDialog = BLEConnectingDialog.newInstance {
                baseConnectDeviceViewModel?.cancelScan()
            }
            connectingDialog?.isCancelable = true
            connectingDialog?.dialog?.setOnDismissListener {
                baseConnectDeviceViewModel?.cancelScan()
            }
        }
        // The isAdded check stops a second show of the same dialog instance.
        if (connectingDialog?.isAdded == false) {
            connectingDialog?.show(childFragmentManager, "BLEConnectingDialog")
        }
        realConnect()
    }

    /**
     * Scans first when the MAC is unknown or several devices are listed, otherwise connects directly
     */
    private fun realConnect() {
        // With an empty MAC, or a list of two devices, a scan runs first. With a known MAC and a
        // list that is null or has one device, it connects directly.
        if (device.mac.isNullOrEmpty() || ( deviceList?.size ?: 0) > 1) {
            baseConnectDeviceViewModel?.scanDevice{
                // A false scan result ends the attempt without calling connectDevice.
                if (it) {
                    baseConnectDeviceViewModel?.connectDevice( functionNameKey )
                }
            }
        } else {
            baseConnectDeviceViewModel?.connectDevice( functionNameKey )
        }
    }


    private fun showConnectFailedDialog() {
        // Any exception thrown while showing the dialog is logged and swallowed. This dialog goes
        // through parentFragmentManager, unlike the others, which use childFragmentManager.
        try {
                val dialog = BLEConnectFailedDialog.newInstance(false,device)
                dialog.isCancelable = false
                dialog.show(parentFragmentManager, "BLEConnectFailedDialog")
        } catch (e: Exception) {
            Log.d("BLEConnectingDialog", "$e")
        }
    }

    private fun showFAQDeviceOtaFragment() {
        dismissConnectingDialog()
        // This prompt is shown when the device is already in OTA status, so it passes canUpgrade 0
        // and no release notes. Cancelling clears all BLE devices.
        val fragment = DeviceOtaFragment.newInstance( 0, device )
        fragment.show(childFragmentManager, "DeviceOtaFragment")
        fragment.setOnConfirmListener(object : DeviceOtaFragment.OnConfirmListener {
            override fun onClickConfirm() {
                startFaqOtaActionView()
            }
            override fun onClickCancel() {
                faqPopBackDisConnectDevice()
            }
        })
    }

    private fun faqPopBackDisConnectDevice() {
        mFaqAllDevicesViewModel?.clearAllBleDevices()
    }
    fun startFaqOtaActionView() {
        // Maps the caller's actionType to the page name that the FAQ OTA status screen receives.
        val pageName = when (actionType){
            DeviceNavigateUtils.PAGE_SETTINGS -> {
                "Settings"
            }
            DeviceNavigateUtils.PAGE_SMART_CONTROL -> {
                "RemoteControl"
            }
            else -> {
                ""
            }
        }
        // The instance is kept so that a later Disconnected state can forward the disconnect to
        // it. Its status listener does nothing.
        autoOtaNewInstance = FAQOtaStatusFragment.autoOtaNewInstance(pageName, device).apply {
            show(childFragmentManager, "OtaStatusFragment")
            setOtaStatusListener {
            }
        }
    }

    /**
     * 普通升级固件
     */
    private fun showDeviceOtaFragment() {
        dismissConnectingDialog()
        if ( mGlobalDeviceOtaFragment != null && mGlobalDeviceOtaFragment?.isAdded == true) {
            mGlobalDeviceOtaFragment?.dismissAllowingStateLoss()
        }


        // Unlike the Telink prompt, this one is created with connectNotDisconnect = true and no
        // upgrade log, and cancelling clears all BLE devices.
        mGlobalDeviceOtaFragment = GlobalDeviceOtaFragment.newInstance(0, device, connectNotDisconnect = true)
        mGlobalDeviceOtaFragment?.show(childFragmentManager, "DeviceOtaFragment")
        mGlobalDeviceOtaFragment?.setOnConfirmListener(object : GlobalDeviceOtaFragment.OnConfirmListener {
            override fun onClickConfirm() {
                startOtaActionView()
            }

            override fun onClickCancel() {
                baseConnectDeviceViewModel?.clearAllBleDevices()
            }
        })

    }

    fun startOtaActionView() {
        // The global OTA status screen always receives "Treatment" as its page name, and finishing
        // it clears all BLE devices.
        mAutoGlobalOtaNewInstance = GlobalOtaStatusFragment.autoOtaNewInstance("Treatment", device).apply {
            show(childFragmentManager, "GlobalOtaStatusFragment")
            setOtaStatusListener {
                baseConnectDeviceViewModel?.clearAllBleDevices()
            }
        }
    }




    private fun showDisconnectedMessage(title: String, message: String) {
        // The previous popup is closed before a new one is created, so repeated disconnects do not
        // stack popups.
        if (popUpFragment.isAdded) popUpFragment.dismissAllowingStateLoss()
        popUpFragment = PopUpFragment.newInstance(onDialogButtonClick = { dialog, tag -> onDialogButtonClick(dialog, tag) })
        popUpFragment.dialogBasic(title, message)
        // Non-cancelable, so the user must press the button handled by onDialogButtonClick.
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }




    private fun dismissConnectingDialog() {
        // The failed dialog owned by the connecting dialog is closed too. Setting the fields to
        // null makes the next connect build fresh dialogs.
        if (connectingDialog?.isAdded == true){
            connectingDialog?.dismissAllowingStateLoss()
        }
        connectingDialog?.let {
             it.bleConnectFailedDialog?.let { dialog ->
                if (dialog.isAdded) dialog.dismissAllowingStateLoss()
            }
        }
        connectingDialog = null
        newConnectingDialog?.dismiss()
        newConnectingDialog = null
    }

    private fun disconnectedOtaDialog() {
        // Only the first visible prompt, checked in the order Telink, FAQ, global, is closed. The
        // disconnected popup is shown in every case.
        if( mGlobalDeviceTelinkOtaFragment?.isVisible == true) {
            mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()
            mGlobalDeviceTelinkOtaFragment = null
        }else if (faqDeviceOtaFragment?.isVisible == true) {
            faqDeviceOtaFragment?.dismissAllowingStateLoss()
            faqDeviceOtaFragment = null
        }else if (mGlobalDeviceOtaFragment?.isVisible == true) {
            mGlobalDeviceOtaFragment?.dismissAllowingStateLoss()
            mGlobalDeviceOtaFragment = null
        }
        showDisconnectedMessage(getString(R.string.popup_error), getString(R.string.error_device_disconnected))
    }

    private fun showMessage(title: String, message: String) {
        val popUp = PopUpFragment.newInstance( onDialogButtonClick = { dialog, tag -> onDialogButtonClick(dialog, tag) })
        popUp.dialogBasic(title, message)
        popUp.show(childFragmentManager, "PopUpFragment")
        // Stored so that a later disconnected popup can dismiss this one first.
        popUpFragment = popUp
    }

    private fun onDialogButtonClick( dialog: DialogFragment, tag: String ) {
        // Only the "ok" tag dismisses the dialog; any other tag is ignored.
        when ( tag ) {
            "ok" -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
