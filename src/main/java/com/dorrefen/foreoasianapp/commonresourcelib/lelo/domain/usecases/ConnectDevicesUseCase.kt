/*
 * Connects one Bluetooth device for a caller and reports connection states back through a callback
 * in Params. doWork looks up the device through the repository, wraps the callback in a
 * DeviceMonitor and then either reports readiness at once, connects directly, or scans for the
 * device before connecting. Scan outcomes are written as log records through recordLogUseFun, and
 * scan failures are also published on the repository's scan state flow. The baseDevice and
 * deviceMonitor fields are shared by all methods and are replaced on every doWork call.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases

import android.content.Context
import android.os.Build
import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.dorrefen.bluetooth.BaseDevice
import com.dorrefen.bluetooth.DeviceCharacteristic
import com.dorrefen.bluetooth.DeviceMonitor
import com.dorrefen.bluetooth.DeviceService
import com.dorrefen.common.model.ApiConstans
import com.dorrefen.common.model.ConnectFunction
import com.dorrefen.common.model.ConnectPage
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.MangoApp
import com.dorrefen.common.model.MangoConnect
import com.dorrefen.common.model.MangoDevice
import com.dorrefen.common.model.MangoMobile
import com.dorrefen.common.model.MangoOperate
import com.dorrefen.common.model.MangoUser
import com.dorrefen.common.model.RequestRecordLogMangoModel
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.ScanState
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.RecordLogMangoUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getInterceptedProductType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The use case is stateful: stopScanning, disconnect and unregisterMonitor act on whatever doWork
 * last stored, so they should be called after doWork.
 */
class ConnectDevicesUseCase @Inject constructor(
    internal val repository: DevicesRepository,
    private val context: Context,
    private val commonEventDisposeUtils: CommonEventDisposeUtils,
    private val recordLogMangoUseCase: RecordLogMangoUseCase
) :
    SuspendUseCase<ConnectDevicesUseCase.Params, Unit>() {
    /**
     * Set from the repository at the start of each doWork. It is null-safe throughout, so a
     * missing device turns every later call into a no-op.
     */
    var baseDevice: BaseDevice? = null
    /**
     * Holds the monitor built by the latest doWork so unregisterMonitor can pass the same instance
     * that registerMonitor registered.
     */
    var deviceMonitor: DeviceMonitor? = null
    /**
     * Coroutines launched here are not tied to any caller lifecycle, so connects and log uploads
     * keep running after the caller goes away.
     */
    val scope = GlobalScope

    override suspend fun doWork(params: Params) {
        baseDevice = repository.getBleDevice(params.device)

        // Only connection state changes are forwarded to the caller. Service, characteristic,
        // notify and failure events are accepted and ignored.
        deviceMonitor = object : DeviceMonitor {

            override val servicesUpdated: (List<DeviceService>) -> Unit = {
                // Do nothing
            }

            override val characteristicUpdated: (DeviceCharacteristic) -> Unit = {
                // Do nothing
            }

            override val notifyChanged: (DeviceCharacteristic) -> Unit = {
                // Do nothing
            }

            override val connectionStateChanged: (ConnectionState) -> Unit = {
                params.connectionStateBlock(it)
            }

            override val readFailed: (Int) -> Unit = {
                // Do nothing
            }

            override val writeFailed: (Int) -> Unit = {
                // Do nothing
            }

            override val notifyFailed: (Int) -> Unit = {
                // Do nothing
            }

        }

        // If the address is null or not connected, a fresh connect is needed. Otherwise the
        // existing link is reused and the caller gets DeviceReady without scanning.
        if (!BleManager.getInstance().isConnected(baseDevice?.address)) {
            baseDevice?.clearMonitor()

            // This drops every BLE connection, not just this device's, before a new connect
            // starts.
            BleManager.getInstance().disconnectAllDevice()

            // A previously scanned BleDevice lets the connect skip scanning. connectDevice is
            // suspending, so it runs in a new coroutine on the main thread.
            if (baseDevice?.bleDevice != null) {
                scope.launch(Dispatchers.Main) {
                    connectDevice(params)
                }
            } else {
                // The scan stops by itself after 30000 ms, which is 30 seconds, if no match calls
                // stopScanning first.
                val scanRuleConfig = BleScanRuleConfig.Builder()
                    .setScanTimeOut(30000)
                    .build()
                // Supplies the list of advertised names used as a fallback match when the MAC is
                // unknown.
                val interceptedProductType = context.getInterceptedProductType(device = params.device)
                BleManager.getInstance().initScanRule(scanRuleConfig)
                BleManager.getInstance().scan(object : BleScanCallback() {
                    override fun onScanStarted(success: Boolean) {
                        Log.d("ConnectDevicesUseCase", "onScanStarted")
                    }

                    override fun onScanning(bleDevice: BleDevice) {
                        Log.d(
                            "ConnectDevicesUseCase",
                            "onScanning:" + bleDevice.name + "---" + bleDevice.mac
                        )
                        // An exact MAC match, ignoring letter case, wins. For example, "aa:bb:.."
                        // matches "AA:BB:..". The match is logged, the scan is stopped and the
                        // found BleDevice is stored before connecting.
                        if (params.device.mac.equals(bleDevice.mac, true)) {
                            recordLogUseFun(
                                bleDevice.name, bleDevice.mac, params, "search",
                                null, null
                            )
                            stopScanning()
                            baseDevice?.bleDevice = bleDevice

                            scope.launch(Dispatchers.Main) {
                                connectDevice(params)
                            }
                        } else if (interceptedProductType?.productBluetoothName?.firstOrNull {
                                it == bleDevice.name
                            } != null) {
                            recordLogUseFun(
                                bleDevice.name,
                                bleDevice.mac,
                                params,
                                "search",
                                null,
                                null
                            )
                            // With a blank or null MAC, the first advertised device whose name is
                            // in the product list is taken and connected.
                            if (params.device.mac.isNullOrBlank()) {
                                stopScanning()
                                baseDevice?.bleDevice = bleDevice
                                scope.launch(Dispatchers.Main) {
                                    connectDevice(params)
                                }
                            }
                        }
                    }

                    // A failure is logged with connect status "scanfailed" and operate status
                    // "search". The error code is then pushed to scanStateFlow for observers.
                    override fun onScanFailed(errorCode: Int) {
                        Log.d("ConnectDevicesUseCase", "onScanFailed")
                        recordLogUseFun(
                            params.device.name,
                            params.device.mac,
                            params,
                            "search",
                            "scanfailed",
                            "errorCode=" + errorCode
                        )
                        repository.scanStateFlow.value = ScanState.Error(errorCode)
                    }

                    override fun onScanFinished(scanResultList: List<BleDevice>?) {
                        Log.d("ConnectDevicesUseCase", "onScanFinished")
                    }
                })
            }
        } else {
            // 重连，若之前的设备已连接，返回ready状态
            params.connectionStateBlock(ConnectionState.DeviceReady)
        }
        // This runs in every branch, right after a connect was launched or a scan was started. The
        // monitor is therefore in place before later connection states arrive.
        registerMonitor()
    }

    /**
     * Suspends on baseDevice's connect, passing a callback built from params and this use case.
     */
    internal suspend fun connectDevice(params: Params) {
        baseDevice?.connectSuspend(connectGattCallback(params = params, this))
    }

    private fun registerMonitor() {
        baseDevice?.registerMonitor(deviceMonitor)

    }

    /**
     * Must follow doWork, because it unregisters the monitor instance stored by the most recent
     * call.
     */
    fun unregisterMonitor() {
        baseDevice?.unregisterMonitor(deviceMonitor)
    }

    /**
     * Cancels the scan through the repository rather than through BleManager directly.
     */
    fun stopScanning() {
        repository.cancelScan()
    }

    fun disconnect() {
        baseDevice?.disconnect()
    }

    /**
     * Builds one log record and sends it without waiting. modelType becomes the operate status and
     * modelStatus the connect status. Device fields come from params.device, not from the
     * deviceName and deviceMac arguments.
     */
    internal fun recordLogUseFun(
        deviceName: String?, deviceMac: String?, params: Params,
        modelType: String, modelStatus: String?, modelPrompt: String?
    ) {
        val timestamp = System.currentTimeMillis().toString()
        // DeviceId falls back to baseDevice's address when params.device.mac is null.
        val device = MangoDevice(
            DeviceName = params.device.name,
            DeviceVersion = params.device.firmware,
            DeviceId = params.device.mac ?: baseDevice?.address,
            DeviceModel = params.device.serialNumber
        )
        // UserId becomes an empty string when no user interface is available.
        val user = MangoUser(
            Time = timestamp,
            UserId = commonEventDisposeUtils.commonUserInterface?.userid ?: ""
        )
        val connect = MangoConnect(module = params.connectPage?.value, status = modelStatus)
        val operate = MangoOperate(type = params.functionName?.value, status = modelType)
        val app = MangoApp(groupVersion = CommonLibConfig.groupVersion.value?:"", versionNo = ApiConstans.VERSION_NAME)
        // Brand and model are joined with no separator. For example, "google" and "Pixel 7" give
        // "googlePixel 7".
        val mobile = MangoMobile(
            phoneModel = getDeviceBrand() + getSystemModel(),
            phoneVersion = getSystemVersion(), phoneType = "android"
        )
        val recordMangoModel = RequestRecordLogMangoModel.deviceCreate(
            user, timestamp,
            device, null, connect,
            operate, app, mobile
        )
        // Launched without a dispatcher in GlobalScope, so the upload runs on Dispatchers.Default
        // and its failures never reach the caller.
        scope.launch {
            recordLogMangoUseCase.invoke(RecordLogMangoUseCase.Params(recordMangoModel))
        }
    }

    fun getSystemModel(): String = Build.MODEL

    fun getDeviceBrand(): String = Build.BRAND

    fun getSystemVersion(): String = Build.VERSION.RELEASE

    /**
     * connectPage and functionName only label log records. connectionStateBlock receives each
     * ConnectionState and may be called from BLE callbacks.
     */
    data class Params(
        var connectPage: ConnectPage? = null, var functionName: ConnectFunction? = null,
        var actionData: String? = null, val device: Device, val connectionStateBlock: (ConnectionState) -> Unit
    )
}
