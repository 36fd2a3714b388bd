package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import com.clj.fastble.BleManager
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.Ppc
import com.dorrefen.common.model.ProductTypeBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.DeviceBatteryInfo
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.RecordErrLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.GlobalBaseBluetoothFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.bleconnectdialog.BLEConnectFailedDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.bleconnectdialog.BLEConnectingDialog
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalDeviceTelinkOtaFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import kotlinx.coroutines.launch

// This part of the GlobalAllDevicesFragment class covers the connecting and
// failed-connection dialogs, the scan and connect flow, and the handling of
// connection state changes. Members used here and declared elsewhere in the class:
//   fun actionByFunctionClick(item: NewProductFunctions)
//   fun showMessage(title: String, message: String)
//   fun initBatteryView()
//   fun showDeviceOtaFragment()
//   val connectDevice: BleDevice?
//   fun checkFirmwareVersionAndBatteryLevel()
//   fun disconnectedOtaDialog()
class GlobalAllDevicesFragment : GlobalBaseBluetoothFragment() {
    var connectingDialog: BLEConnectingDialog? = null
        private set

    private var targetResourceKey: String? = null

    private var actionType = ""
    private var functionName = ""
    var functionNameKey = ""

    private var bleConnectFailedDialog: DialogFragment? = null

    var newConnectingDialog: ConnectDeviceDialog? = null
        private set

    private var mGlobalDeviceOtaFragment: GlobalDeviceOtaFragment? = null

    private var mGlobalDeviceTelinkOtaFragment: GlobalDeviceTelinkOtaFragment? = null

    lateinit var mViewModelGlobal: GlobalAllDevicesViewModel

    lateinit var mFaqAllDevicesViewModel: FaqAllDevicesViewModel

    lateinit var device: Device

    private var productProperty: Ppc? = null

    private var actionData: Any? = null

    private var productTypeBean: ProductTypeBean? = null

    private lateinit var selectFunction: NewProductFunctions

    /**
     * set function to off after  action click
     */
    private suspend fun functionsOffAfterActionByFunctionClick() {
        // Only the UFO LED panel series is sent the all-off command before the function runs.
        if (device.isUfoLedPanelSeries) {
            mViewModelGlobal.writeAllFunctionsOffCmd(device)
        }
        actionByFunctionClick(selectFunction)
    }


    /**
     * show device connecting dialog
     */
    private fun showConnectingDialog() {
        mViewModelGlobal.unregisterMonitor()
        //判断是否需要文件动画
        val connectingAnimation = productProperty?.connectingAnimation
        // The animated dialog is used only when the product names a connecting animation and that
        // file can be resolved. Otherwise the older BLEConnectingDialog is used.
        if (!connectingAnimation.isNullOrEmpty() && mViewModelGlobal.getDeviceConnectingAnimFile(connectingAnimation) != null) {
            // With no context this returns before any scan or connection starts, so nothing is
            // shown and nothing is connected.
            val ctx = context ?: return
            // The lookup is repeated here, so the `!!` depends on it returning a file again, just
            // as it did in the check above.
            val file = mViewModelGlobal.getDeviceConnectingAnimFile(connectingAnimation)!!
            newConnectingDialog = ConnectDeviceDialog.show(ctx, device, file).apply {
                setOnDismissListener {
                    mViewModelGlobal.cancelScan()
                    mFaqAllDevicesViewModel?.cancelScan()
                }
            }
            newConnectingDialog?.setCanNotConnectCallback {
                showConnectFailedDialog()
            }
        } else {
            //旧的连接动画
            if (connectingDialog == null) {
                connectingDialog = BLEConnectingDialog.newInstance {
                    mViewModelGlobal.cancelScan()
                    mFaqAllDevicesViewModel?.cancelScan()
                }.apply {
                    isCancelable = true
                    dialog?.setOnDismissListener {
                        mFaqAllDevicesViewModel?.cancelScan()
                        mViewModelGlobal.cancelScan()
                    }
                }
            }

            // The isAdded check stops the same dialog fragment from being shown twice, which
            // FragmentManager rejects.
            if (connectingDialog != null && !connectingDialog!!.isAdded) {
                connectingDialog?.show(childFragmentManager, "BLEConnectingDialog")
            }
        }
        // FAQ builds connect straight away. Other builds scan first, and a failed scan status
        // leaves the dialog open.
        if (CommonLibConfig.isFaqType()) {
            establishConnection(this@GlobalAllDevicesFragment)
        } else {
            mViewModelGlobal.scanDevice(functionNameKey, device) { status ->
                if (status) {
                    // A successful scan with no needConnectDevice closes the connecting dialogs
                    // instead of connecting.
                    mViewModelGlobal.needConnectDevice?.let { bleDevice ->
                        val batteryInfo = DeviceBatteryInfo(bleDevice)
                        // find returns null when no firmware entry matches device.firmware, and
                        // that null is still passed to parseBatteryInfo.
                        batteryInfo.parseBatteryInfo(productTypeBean?.productFirmwareVersionList?.find {
                            it.softwareVersion == device.firmware
                        })

                        // A charging device is not connected. Both dialogs switch to the charging
                        // state and the scan is cancelled.
                        if (batteryInfo.status == "CHARGING") {
                            newConnectingDialog?.setConnectStatus("CONNECT_STATUS_CHARGING")
                            connectingDialog?.setChargingStatus()
                            mViewModelGlobal.cancelScan()
                        } else {
                            mViewModelGlobal.needConnect(functionNameKey, device)
                        }
                    } ?: dismissConnectingDialog()
                }
            }
        }
    }

    private fun showConnectFailedDialog() {
        // show can throw once the host state is saved. The failure is only logged, so no
        // failed-connection dialog appears.
        try {
            bleConnectFailedDialog =
                BLEConnectFailedDialog.newInstance(false, device) as? DialogFragment
            bleConnectFailedDialog?.isCancelable = false
            bleConnectFailedDialog?.show(parentFragmentManager, "BLEConnectFailedDialog")
        } catch (e: Exception) {
            Log.d("BLEConnectingDialog", e.toString())
        }
    }

    fun dismissConnectingDialog() {
        connectingDialog?.apply {
            if (isAdded) {
                // dismissAllowingStateLoss lets the dialog close even after onSaveInstanceState.
                dismissAllowingStateLoss()
            }
        }
        // The failed-connection dialog held by the connecting dialog is closed too, so no error
        // popup outlives it.
        connectingDialog?.bleConnectFailedDialog?.apply {
            if (isAdded) dismissAllowingStateLoss()
        }
        newConnectingDialog?.dismiss()
        // The reference is cleared so the next showConnectingDialog builds a fresh dialog.
        newConnectingDialog = null
    }

    /**
     * Runs the selected function if the device is already connected,
     * otherwise opens the connection page.
     */
    fun actionDevicesFragmentToConnectionDevicesFragment() {
        // With no context the bean is null, and both video fields are set to null.
        val productTypeBean = context?.readProductTypeBeanFromLocal(device.osProductId)
        device.powerOnVideo = productTypeBean?.powerOnVideo
        device.activeVideo = productTypeBean?.activeVideo
        val mBleManager = BleManager.getInstance()
        // Not connected means the connection page is opened with the pending action. Already
        // connected means the error-log flag is reset and the function runs at once.
        if (!mBleManager.isConnected(device.mac)) {
            navigate(
                GlobalAllDevicesFragmentDirections.actionAllDevicesFragmentToGlobalConnectionDevicesFragment(
                    device, actionType, functionName, functionNameKey
                )
            )
        } else {
            RecordErrLogUseCase.setErrLogFlag(0)
            actionByFunctionClick(selectFunction)
        }
    }

    fun actionConnectSuccess() {
        DeviceNavigateUtils.actionOnConnectSuccess(
            this,
            actionType,
            actionData,
            null,
            functionName,
            device,
            mViewModelGlobal.readSoftwareVersion(device),
            functionNameKey,
            targetResourceKey
        ) {
            showMessage(getString(R.string.popup_error), "Error")
        }
    }


    private fun render(viewState: ConnectionViewState) {
        when (viewState.connectionState) {
            is ConnectionState.Charging -> {
                showMessage(
                    getString(R.string.Alert),
                    getString(R.string.device_charging_desc)
                )
            }
            //此设备当前需要升级
            is ConnectionState.ConnectedNeedOTA -> {
                checkFirmwareVersionAndBatteryLevel()
            }

            is ConnectionState.DeviceReady -> {//在异步中判断OTA状态

                // inOTAStatus suspends, so the check runs in the view model scope.
                mViewModelGlobal.viewModelScope.launch {
                    // 判断当前设备是否在OTA升级状态，是则跳转页面
                    val isOtaStatus = mViewModelGlobal.inOTAStatus(device)
                    Log.d("OtaStatusFragment", "isOtaStatus == $isOtaStatus ")
                    // A null result counts as not being in OTA.
                    if (isOtaStatus == true) {
                        showDeviceOtaFragment()
                    } else {
                        RecordErrLogUseCase.setErrLogFlag(0)
                        // Devices with the FQC flag get the hotfix instead of a usage-log read. It
                        // is sent only when both a connected BleDevice and a serial number exist,
                        // and otherwise nothing is sent.
                        if (device.isFQCProblemDevice) {//设备存在FQC问题时，直接发送hotfix指令
                            val bleDevice = connectDevice
                            val mydeviceSn = device.serialNumber
                            if (bleDevice != null && mydeviceSn != null) {
                                // The device takes the connected peripheral's MAC before the
                                // hotfix is written.
                                device.mac = bleDevice.mac
                                mViewModelGlobal.fqcHotfix(device, mydeviceSn)
                            }
                        } else {
                            mViewModelGlobal.readUsageLog(device)
                        }
                    }
                }
            }
            is ConnectionState.Disconnected -> {
                // A drop during any visible OTA page shows the disconnected-OTA dialog.
                if (mGlobalDeviceOtaFragment?.isVisible == true) {
                    disconnectedOtaDialog()
                } else if (mGlobalDeviceTelinkOtaFragment?.isVisible == true) {
                    disconnectedOtaDialog()
                } else if (getFaqDeviceOtaFragment()?.isVisible == true) {
                    disconnectedOtaDialog()
                }
                // A rescan starts only when the device has a MAC. The battery view is reset in
                // every case.
                if (!TextUtils.isEmpty(device.mac)) {
                    mViewModelGlobal.startGlobalScan()
                }
                initBatteryView()
            }
            else -> {
                //do nothing
            }
        }
    }

    companion object
}
