/*
 * A base fragment that owns a subclass's ViewBinding and drives one BLE device connection through
 * GlobalBaseConnectDeviceFragmentViewModel, turning each posted ConnectDeviceState into dialogs. A
 * subclass calls initDeviceConnect once its view exists, then doConnectDevice, which runs
 * showConnectingDialog and realConnect inside the inherited doConnectCheck. The view model's state
 * LiveData feeds render. render shows charging notices, runs a firmware and battery check on
 * ConnectedNeedOTA, and on DeviceReady either opens an OTA prompt or calls the success callback.
 * CommonLibConfig.isFaqType picks between the FAQ dialogs with FaqAllDevicesViewModel and the
 * global OTA dialogs. onDestroyView closes the dialogs, unregisters the monitor and drops the
 * binding.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.clj.fastble.BleManager
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ThemeStyle
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.appresourcelib.customview.pop_up.PopUpFragment
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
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

/**
 * initLayoutResId returns 0, and the view comes from the binding that createViewBinding builds
 * through the subclass's onCreateViewBinding.
 */
abstract class GlobalBaseViewBindingConnectDeviceFragment<VB : ViewBinding> :
    GlobalBaseBluetoothFragment() {

    private var _binding: VB? = null
    /**
     * Throws NullPointerException when read before createViewBinding has run or after
     * onDestroyView has cleared _binding.
     */
    val binding: VB get() = _binding!!
    /**
     * Any method that reads device before initDeviceConnect throws
     * UninitializedPropertyAccessException. On DeviceReady it is replaced with the view model's
     * device.
     */
    internal lateinit var device: Device
    /**
     * More than one entry makes realConnect scan first, even when device has a MAC address.
     */
    private var deviceList: List<Device>? = null
    /**
     * Mapped to the OTA type string in startFaqOtaActionView.
     */
    private var actionType: String? = null
    /**
     * Passed unchanged to the view model's connectDevice on both connect paths.
     */
    private var functionNameKey: String? = null
    /**
     * Invoked only on DeviceReady when the device is not in OTA status.
     */
    private var successConnectDeviceBlock: ((Device?) -> Unit)? = null
    private val connectStateObserver = Observer<ConnectDeviceState> { render(it) }
    /**
     * These OTA dialog references let render and disconnectedOtaDialog tell which prompt is on
     * screen when the link drops.
     */
    private var faqDeviceOtaFragment: DeviceOtaFragment? = null
    private var mGlobalDeviceOtaFragment: GlobalDeviceOtaFragment? = null
    private var autoOtaNewInstance: FAQOtaStatusFragment? = null
    private var connectingDialog: BLEConnectingDialog? = null
    private var newConnectingDialog: ConnectDeviceDialog? = null
    internal var baseConnectDeviceViewModel: GlobalBaseConnectDeviceFragmentViewModel? = null
    private var mGlobalDeviceTelinkOtaFragment: GlobalDeviceTelinkOtaFragment? = null
    private var mAutoGlobalOtaNewInstance: GlobalOtaStatusFragment? = null
    internal var mFaqAllDevicesViewModel: FaqAllDevicesViewModel? = null

    /**
     * Replaced on each pop-up, so the isAdded check in showDisconnectedMessage refers to the
     * latest one shown.
     */
    private var popUpFragment: PopUpFragment =
        PopUpFragment.newInstance { dialog: DialogFragment, tag: String ->
            onDialogButtonClick(dialog, tag)
        }

    abstract fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup? = null
    ): VB

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        // Stores the binding before returning it, so binding works as soon as the view is created.
        return this.onCreateViewBinding(inflater, container).also { _binding = it }
    }

    fun initDeviceConnect(
        device: Device,
        actionType: String? = null,
        functionNameKey: String? = null,
        deviceList: List<Device>? = null,
        successConnectDeviceBlock: ((Device?) -> Unit)? = null
    ) {
        this.device = device
        this.deviceList = deviceList
        this.actionType = actionType
        this.functionNameKey = functionNameKey
        this.successConnectDeviceBlock = successConnectDeviceBlock
        // The view model is fetched once and scoped to this fragment, so repeated calls share its
        // state.
        if (baseConnectDeviceViewModel == null) {
            baseConnectDeviceViewModel = ViewModelProvider(this as BaseFragment, viewModelFactory)
                .get(GlobalBaseConnectDeviceFragmentViewModel::class.java)
        }
        // Observes with viewLifecycleOwner, so this must run after the view exists; later calls
        // on the same view reuse the one observer, so render runs once per state.
        baseConnectDeviceViewModel?.connectDeviceState?.observe(viewLifecycleOwner, connectStateObserver)
        // Runs after the observer is attached, so states that initData posts reach render.
        baseConnectDeviceViewModel?.initData(device = device, deviceList = deviceList)
        if (mFaqAllDevicesViewModel == null) {
            mFaqAllDevicesViewModel =
                ViewModelProvider(this as BaseFragment, viewModelFactory).get(
                    FaqAllDevicesViewModel::class.java
                )
        }

    }


    fun notifyConnectedNeedOTA() {
        // Asks mutatePost for a copy of the current state with connectionState ConnectedNeedOTA,
        // which render answers with the firmware and battery check.
        baseConnectDeviceViewModel?.connectDeviceState?.mutatePost { copy(connectionState = ConnectionState.ConnectedNeedOTA) }
    }

    fun doConnectDevice() {
        // The connecting dialog and the connect attempt only start inside doConnectCheck's block.
        doConnectCheck {
            showConnectingDialog()
        }
    }

    fun disconnectDevice() {
        baseConnectDeviceViewModel?.disconnect()
    }

    fun readSoftwareVersion(): String? {
        return baseConnectDeviceViewModel?.readSoftwareVersion()
    }

    override fun onDestroyView() {
        // Dialogs are closed and the monitor unregistered before super, and the binding is cleared
        // last.
        dismissConnectingDialog()
        baseConnectDeviceViewModel?.unregisterMonitor()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Only Disconnected, Charging, ConnectedNeedOTA and DeviceReady lead to any action. Every
     * other state is ignored.
     */
    private fun render(viewState: ConnectDeviceState) {
        when (val connectionState = viewState.connectionState) {
            is ConnectionState.Disconnected -> {
                // The disconnect error pop-up appears only when one of the three OTA prompts is
                // visible. The OTA status dialog and the FAQ scan are told in every case.
                if (mGlobalDeviceOtaFragment?.isVisible == true) {
                    disconnectedOtaDialog()
                } else if (mGlobalDeviceTelinkOtaFragment?.isVisible == true) {
                    disconnectedOtaDialog()
                } else if (faqDeviceOtaFragment?.isVisible == true) {
                    disconnectedOtaDialog()
                }
                autoOtaNewInstance?.disconnect()
                mFaqAllDevicesViewModel?.cancelScan()
            }
            is ConnectionState.Charging -> {
                // In FAQ mode, both connecting dialogs switch to charging and the scan stops, but
                // no pop-up is shown.
                if (CommonLibConfig.isFaqType()) {
                    newConnectingDialog?.setConnectStatus("CONNECT_STATUS_CHARGING")
                    connectingDialog?.setChargingStatus()
                    mFaqAllDevicesViewModel?.cancelScan()
                } else {
                    // With two String arguments, this resolves to the private overload, because
                    // Kotlin prefers a candidate that needs no defaults. OK therefore only
                    // dismisses the pop-up and does not navigate back.
                    showMessage(
                        getString(R.string.Alert),
                        getString(R.string.device_charging_desc),
                    )
                }
            }
            is ConnectionState.ConnectedNeedOTA -> {
                if (CommonLibConfig.isFaqType()) {
                    checkFaqFirmwareVersionAndBatteryLevel()
                } else {
                    //显示ota升级界面
                    checkFirmwareVersionAndBatteryLevel()
                }
            }

            // The connecting dialogs close before the OTA status lookup, so a following OTA prompt
            // is not hidden behind them.
            ConnectionState.DeviceReady -> {
                dismissConnectingDialog()
                // viewModelScope can outlive the view, so the launched block re-checks isAdded and
                // view before it shows any dialog.
                baseConnectDeviceViewModel?.viewModelScope?.launch {
                    val isOtaStatus = baseConnectDeviceViewModel?.inOTAStatus(device)
                    Log.d("OtaStatusFragment", "isOtaStatus == $isOtaStatus ")
                    if (isOtaStatus == true) {
                        if (!isAdded || view == null) return@launch
                        //faq类型设备使用faq类型弹窗
                        if (CommonLibConfig.isFaqType()) {
                            showFAQDeviceOtaFragment()
                        } else {
                            showDeviceOtaFragment()
                        }
                    } else {
                        // The view model's device is adopted before the callback, so device and
                        // the callback argument are the same object.
                        baseConnectDeviceViewModel?.device?.let { device = it }
                        successConnectDeviceBlock?.invoke(baseConnectDeviceViewModel?.device)
                        baseConnectDeviceViewModel?.readUsageLog()
                    }
                }
            }
            else -> {}
        }
    }

    private fun checkFaqFirmwareVersionAndBatteryLevel() {
        dismissConnectingDialog()
        // Posted to the UI thread through the activity. If the fragment is detached, activity is
        // null and no loading is shown.
        activity?.runOnUiThread { this.showFullScreenLoading() }
        mFaqAllDevicesViewModel?.checkDeviceFirmwareVersionAndBatteryLevel(device) {
            this.hideFullScreenLoading()

            // A non-null first element means upgrade data came back and the prompt is shown.
            // Otherwise DeviceReady is posted to the FAQ view model's own connect-state LiveData.
            if (it?.first != null) {
                //显示ota升级弹窗
                showFaqOtaFragment()
            } else {
                mFaqAllDevicesViewModel?.deviceConnectStateLiveData?.mutatePost { ConnectionState.DeviceReady }
            }
        }
    }

    private fun showFaqOtaFragment() {
        // Dismisses an already added prompt, so only one FAQ OTA prompt is on screen.
        if (faqDeviceOtaFragment?.isAdded == true) {//OTA弹窗已经显示
            faqDeviceOtaFragment?.dismissAllowingStateLoss()
        }
        // Runs on the main dispatcher because it shows a dialog after the suspend lookup of the
        // upgrade log.
        mFaqAllDevicesViewModel?.viewModelScope?.launch(Dispatchers.Main) {
            val firmwareUpgradeLog =
                mFaqAllDevicesViewModel?.getDeviceFirmwareUpgradeLog(device.mac.toString())
            // A missing log gives canUpgrade 0 and null release notes.
            faqDeviceOtaFragment = DeviceOtaFragment.newInstance(
                firmwareUpgradeLog?.canUpgrade ?: 0,
                device,
                firmwareUpgradeLog?.releaseNotes, false
            )
            faqDeviceOtaFragment?.show(childFragmentManager, "DeviceOtaFragment")
            faqDeviceOtaFragment?.setOnConfirmListener(object :
                DeviceOtaFragment.OnConfirmListener {
                override fun onClickConfirm() {
                    startFaqOtaActionView()
                }

                override fun onClickCancel() {
                    // Cancel moves on to DeviceReady only while the FAQ state is still
                    // ConnectedNeedOTA, and it leaves loading showing until that state is handled.
                    val connectState = mFaqAllDevicesViewModel?.deviceConnectStateLiveData?.value
                    if (connectState == ConnectionState.ConnectedNeedOTA) {
                        showFullScreenLoading()
                        mFaqAllDevicesViewModel?.deviceConnectStateLiveData?.mutatePost { ConnectionState.DeviceReady }
                    }
                }
            })
        }
    }

    private fun checkFirmwareVersionAndBatteryLevel() {
        dismissConnectingDialog()
        showFullScreenLoading()
        // The callback hides the loading first. A non-null first element opens the Telink OTA
        // prompt. Otherwise the flow may fall through to DeviceReady.
        baseConnectDeviceViewModel?.checkDeviceFirmwareVersionAndBatteryLevel {
            hideFullScreenLoading()
            if (it?.first != null) {
                //显示ota升级弹窗
                showDevicDeOtaFragmentV2()
            } else {
                //不执行OTA
                val connectionState =
                    baseConnectDeviceViewModel?.connectDeviceState?.value?.connectionState

                // DeviceReady is posted only if the state is still ConnectedNeedOTA and BleManager
                // reports the MAC as connected. The view model's device MAC is preferred over the
                // field.
                if (connectionState == ConnectionState.ConnectedNeedOTA) {
                    val isConnected = BleManager.getInstance().isConnected(baseConnectDeviceViewModel?.device?.mac ?: device.mac)
                    if (isConnected) {
                        baseConnectDeviceViewModel?.connectDeviceState?.mutatePost { copy(connectionState = ConnectionState.DeviceReady) }
                    }
                }
            }
        }
    }

    private fun showDevicDeOtaFragmentV2() {
        // Dismisses an already added Telink prompt before the new one is built.
        if (mGlobalDeviceTelinkOtaFragment?.isAdded == true) {//OTA弹窗已经显示
            mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()
        }
        baseConnectDeviceViewModel?.viewModelScope?.launch(Dispatchers.Main) {
            val firmwareUpgradeLog =
                baseConnectDeviceViewModel?.getDeviceFirmwareUpgradeLog(device.mac.toString())

            val newInstance = GlobalDeviceTelinkOtaFragment.newInstance(
                firmwareUpgradeLog?.canUpgrade ?: 0,
                device,
                firmwareUpgradeLog?.releaseNotes, false
            )
            newInstance.show(childFragmentManager, "DeviceOtaFragment")
            newInstance.setOnConfirmListener(object :
                GlobalDeviceTelinkOtaFragment.OnConfirmListener {
                override fun onClickConfirm() {
                    startOtaActionView()
                }

                // Mirrors the non-OTA branch of checkFirmwareVersionAndBatteryLevel, but checks
                // the field's MAC and shows loading before posting DeviceReady.
                override fun onClickCancel() {

                    val connectionState =
                        baseConnectDeviceViewModel?.connectDeviceState?.value?.connectionState


                    if (connectionState == ConnectionState.ConnectedNeedOTA) {
                        val isConnected = BleManager.getInstance().isConnected(device.mac)
                        if (isConnected) {
                            showFullScreenLoading()

                            baseConnectDeviceViewModel?.connectDeviceState?.mutatePost { copy(connectionState = ConnectionState.DeviceReady) }
                        }
                    }
                }
            })
            // Stored only after show, and it is what disconnectedOtaDialog later checks for
            // visibility.
            mGlobalDeviceTelinkOtaFragment = newInstance
        }
    }

    /**
     * Uses the animated ConnectDeviceDialog only when the product config names a connecting
     * animation and the view model resolves a file for it. For example, an empty name falls back
     * to BLEConnectingDialog.
     */
    private fun showConnectingDialog() {
        val productPropertyConfig =
            requireContext().readProductPropertyFromLocal(device.osProductId)
        val connectingAnimation = productPropertyConfig?.connectingAnimation
        if (!connectingAnimation.isNullOrEmpty() && baseConnectDeviceViewModel?.getDeviceConnectingAnimFile(
                connectingAnimation
            ) != null
        ) {
            // Resolved a second time. The non-null assertion below relies on this returning the
            // same non-null file as the check above.
            val deviceAssetFile =
                baseConnectDeviceViewModel?.getDeviceConnectingAnimFile(connectingAnimation)
            newConnectingDialog =
                ConnectDeviceDialog.show(requireContext(), device, deviceAssetFile!!)
            newConnectingDialog?.apply {
                // Closing the animated dialog cancels any running scan.
                this.setOnDismissListener {
                    baseConnectDeviceViewModel?.cancelScan()
                }
                // When the dialog reports it cannot connect, the failure dialog is shown.
                canNotConnectCallback = {
                    showConnectFailedDialog()
                }
            }
            realConnect()

        } else {
            // A BLEConnectingDialog is built only when none is held. dismissConnectingDialog
            // clears the reference, so each attempt after a dismissal gets a new one.
            if (connectingDialog == null) {
                connectingDialog =
                    BLEConnectingDialog.newInstance(onCancelCallback = {
                        baseConnectDeviceViewModel?.cancelScan()
                    })
                    connectingDialog?.isCancelable = true
                connectingDialog?.dialog?.setOnDismissListener {
                    baseConnectDeviceViewModel?.cancelScan()
                }
            }
            // Shows the dialog only if it is not already added, so a repeated call does not add it
            // to the fragment manager twice.
            if (connectingDialog?.isAdded == false) {
                connectingDialog?.show(childFragmentManager, "BLEConnectingDialog")
            }
            realConnect()
        }
    }

    private fun realConnect() {
        // Scans when the MAC is null or empty, or when more than one device is listed. For
        // example, two listed devices scan first, while one device with a MAC connects directly. A
        // scan that reports false connects nothing.
        if (device.mac.isNullOrEmpty() || (deviceList?.size ?: 0) > 1) {
            baseConnectDeviceViewModel?.scanDevice {
                if (it) {
                    baseConnectDeviceViewModel?.connectDevice(functionNameKey)
                }
            }
        } else {
            baseConnectDeviceViewModel?.connectDevice(functionNameKey)
        }
    }

    private fun showConnectFailedDialog() {
        // Shown on the parent fragment manager. Any exception from show, such as one after the
        // state is saved, is only logged.
        try {
            val dialog = BLEConnectFailedDialog.newInstance(false, device)
            dialog.isCancelable = false
            dialog.show(parentFragmentManager, "BLEConnectFailedDialog")
        } catch (e: Exception) {
            Log.d("BLEConnectingDialog", e.toString())
        }
    }

    /**
     * Shown from DeviceReady when the device already reports OTA status, with otaDeviceType 0 and
     * no upgrade log.
     */
    private fun showFAQDeviceOtaFragment() {
        dismissConnectingDialog()
        val newInstance = DeviceOtaFragment.newInstance(otaDeviceType = 0, device = device)
        newInstance.show(childFragmentManager, "DeviceOtaFragment")
        newInstance.setOnConfirmListener(object :
            DeviceOtaFragment.OnConfirmListener {
            override fun onClickConfirm() {
                startFaqOtaActionView()
            }

            override fun onClickCancel() {
                // Cancelling clears every BLE device held by the FAQ view model.
                faqPopBackDisConnectDevice()
            }
        })
    }

    private fun faqPopBackDisConnectDevice() {
        mFaqAllDevicesViewModel?.clearAllBleDevices()
    }

    internal fun startFaqOtaActionView() {
        // For example, PAGE_SETTINGS gives "Settings", PAGE_SMART_CONTROL gives "RemoteControl",
        // and any other or null value gives an empty string.
        val otaType = when (actionType) {
            DeviceNavigateUtils.PAGE_SETTINGS -> "Settings"
            DeviceNavigateUtils.PAGE_SMART_CONTROL -> "RemoteControl"
            else -> ""
        }
        autoOtaNewInstance = FAQOtaStatusFragment.autoOtaNewInstance(otaType, device)
        autoOtaNewInstance?.show(childFragmentManager, "OtaStatusFragment")
        autoOtaNewInstance?.setOtaStatusListener { success ->
            onUpdateOtaCallback(success)
        }
    }

    /**
     * The result is ignored. Success and failure both pop the back stack.
     */
    fun onUpdateOtaCallback(isSuccess: Boolean) {
        popBackStack()
    }

    private fun showDeviceOtaFragment() {
        dismissConnectingDialog()
        // Dismisses an already added global prompt before a new one is created.
        if (mGlobalDeviceOtaFragment?.isAdded == true) {//OTA弹窗已经显示
            mGlobalDeviceOtaFragment?.dismissAllowingStateLoss()
        }
        // The device is passed with connectNotDisconnect set to true.
        val globalDeviceOtaFragment = GlobalDeviceOtaFragment.newInstance(
            otaDeviceType = 0,
            device = device,
            connectNotDisconnect = true
        )
        globalDeviceOtaFragment.show(childFragmentManager, "DeviceOtaFragment")
        globalDeviceOtaFragment.setOnConfirmListener(object :
            GlobalDeviceOtaFragment.OnConfirmListener {
            override fun onClickConfirm() {
                startOtaActionView()
            }

            override fun onClickCancel() {
                // Cancelling clears all BLE devices held by the connect view model.
                baseConnectDeviceViewModel?.clearAllBleDevices()
            }
        })
        mGlobalDeviceOtaFragment = globalDeviceOtaFragment
    }

    internal fun startOtaActionView() {
        val globalOtaStatusFragment =
            GlobalOtaStatusFragment.autoOtaNewInstance(comeFrom = "Treatment", device = device)

        globalOtaStatusFragment.show(childFragmentManager, "GlobalOtaStatusFragment")
        // Whatever status the listener reports, all BLE devices are cleared.
        globalOtaStatusFragment.setOtaStatusListener {
            baseConnectDeviceViewModel?.clearAllBleDevices()
        }
        mAutoGlobalOtaNewInstance = globalOtaStatusFragment
    }

    private fun showDisconnectedMessage(title: String, message: String) {
        // The old pop-up is dismissed before it is replaced, so two disconnect messages do not
        // stack. The new one cannot be cancelled.
        if (popUpFragment.isAdded) {
            popUpFragment.dismissAllowingStateLoss()
        }
        popUpFragment = PopUpFragment.newInstance { dialog: DialogFragment, tag: String ->
            onDialogButtonClick(dialog, tag)
        }
        popUpFragment.dialogBasic(
            title = title,
            message = message
        )
        popUpFragment.isCancelable = false
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    /**
     * Closes the BLEConnectingDialog, its failure dialog and the animated dialog. Both references
     * are nulled, so the next connect builds fresh dialogs.
     */
    private fun dismissConnectingDialog() {
        if (connectingDialog?.isAdded == true) {
            connectingDialog?.dismissAllowingStateLoss()
        }
        if (connectingDialog?.bleConnectFailedDialog?.isAdded == true) {
            connectingDialog?.bleConnectFailedDialog?.dismissAllowingStateLoss()
        }
        connectingDialog = null

        newConnectingDialog?.dismiss()
        newConnectingDialog = null
    }

    private fun disconnectedOtaDialog() {
        // Only the first visible prompt is closed, checked in Telink, FAQ, then global order. The
        // error pop-up is shown either way.
        if (mGlobalDeviceTelinkOtaFragment?.isVisible == true) {
            mGlobalDeviceTelinkOtaFragment?.dismissAllowingStateLoss()
            mGlobalDeviceTelinkOtaFragment = null
        } else if (faqDeviceOtaFragment?.isVisible == true) {
            faqDeviceOtaFragment?.dismissAllowingStateLoss()
            faqDeviceOtaFragment = null
        } else {
            if (mGlobalDeviceOtaFragment?.isVisible == true) {
                mGlobalDeviceOtaFragment?.dismissAllowingStateLoss()
                mGlobalDeviceOtaFragment = null
            }
        }
        showDisconnectedMessage(
            title = getString(R.string.popup_error),
            message = getString(R.string.error_device_disconnected)
        )
    }

    override fun initLayoutResId(): Int = 0



    /**
     * Unlike the public overload, this pop-up stays cancelable, and OK only dismisses it.
     */
    private fun showMessage(title: String, message: String) {
        popUpFragment = PopUpFragment.newInstance { dialog: DialogFragment, tag: String ->
            onDialogButtonClick(dialog, tag)
        }
        popUpFragment.dialogBasic(
            title = title,
            message = message
        )
        popUpFragment.show(childFragmentManager, "PopUpFragment")
    }

    internal fun onDialogButtonClick(dialog: DialogFragment, tag: String) {
        // Only the "ok" tag is handled. Any other tag leaves the dialog open.
        if (tag.compareTo("ok") == 0) {
            dialog.dismissAllowingStateLoss()
        }
    }


    /**
     * 取文案
     */
    fun getTextByKey(textKey: String?, formatArgs: Bundle? = null): String? {
        //处理key
        var text: String? = null
        // Looks up text only for a non-empty key. A null or empty key skips the lookup.
        if (!textKey.isNullOrEmpty()) {
            text = AppResourcePhilologyRepositoryFactory.myPhilologyRepository?.getTextOrNull(textKey)?.toString()
        }
        //处理参数
        formatArgs.let {
            // Each non-blank bundle key found in the text, ignoring case, is replaced by its
            // string value, or by an empty string when that value is missing. For example, "Left
            // {n} days" with n mapped to "3" becomes "Left 3 days".
            it?.keySet()?.map { key ->
                if (key.isNotBlank()) {
                    text?.let { textInit ->
                        if (textInit.contains(key, true)) {
                            text = textInit.replace(key, it.getString(key) ?: "", true)
                        }
                    }
                }
            }
        }
        // Falls back to the key itself when no text was found. A null key returns null.
        return text ?: textKey
    }


    fun showMessage(
        title: String,
        message: String,
        themeStyle: ThemeStyle? = this.themeStyle,
        okClick: ((DialogFragment) -> Unit)? = null
    ) {
        // The pop-up uses the given theme style, which defaults to this fragment's themeStyle.
        val messagePopUpFragment =
            PopUpFragment.newInstance(themeStyle) { dialog: DialogFragment, tag: String ->
                if (tag.compareTo("ok") == 0) {
                    dialog.dismissAllowingStateLoss()
                    // With no okClick, pressing OK also runs onBackPressed after the dialog is
                    // dismissed.
                    if (okClick != null) {
                        okClick(dialog)
                    } else {
                        onBackPressed()
                    }
                }
            }
        messagePopUpFragment.dialogBasic(
            title = title,
            message = message
        )
        // Not cancelable, so the dialog closes only through its OK button.
        messagePopUpFragment.isCancelable = false
        messagePopUpFragment.show(childFragmentManager, "PopUpFragment")
    }
}
