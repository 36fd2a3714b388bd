/*
 * Backs an index page for one connected device. setConnectedDevice stores the device and starts a
 * monitor whose callback copies each new connection state into connectionStateEvent, which starts
 * as not scanning and device ready. Other methods hand disconnecting, removing saved devices,
 * serial/firmware lookup and software-version reads to the injected use cases and repositories.
 * Battery level is read from a companion-object value shared by every instance and posted to
 * batteryLevelDataEvent on request. Analytics events are found by product function id and logged
 * on the IO dispatcher.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.indexpage

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.ProductTypeBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.ScanState
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceInfoUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.SharedPreferencesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.DisconnectDeviceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.MonitorDeviceUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.RefreshDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.RemoveDeviceFromSharedPreferencesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IndexPageViewModel @Inject constructor(
    private val disconnectDeviceUseCase: DisconnectDeviceUseCase,
    private val removeDeviceFromSharedPreferencesUseCase: RemoveDeviceFromSharedPreferencesUseCase,
    private val refreshDevicesUseCase: RefreshDevicesUseCase,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val devicesRepository: DevicesRepository,
    private val monitorDeviceUseCase: MonitorDeviceUseCase,
    private val commonEventDisposeUtils:CommonEventDisposeUtils
) :
    ViewModel() {
    companion object {
        /**
         * Shared by every instance of this class; refreshBatteryLevel only reads it, and null here
         * is posted as Unknown.
         */
        var batteryLevel: BatteryLevel? = null
    }

    val connectionStateEvent = MyMutableLiveData(
        LeloConnectionViewState(
            ScanState.NotScanning,
            ConnectionState.DeviceReady,
        )
    )
    var device: Device? = null
    fun getSnAndFirmwareData(macAddress: String): Pair<String, String> {
        return sharedPreferencesRepository.getSnAndFirmwareData(macAddress)
    }

    /**
     * A null device is ignored, so the stored device stays as it was; each non-null call launches
     * a new monitor coroutine in viewModelScope.
     */
    fun setConnectedDevice(device: Device?) {

        device?.let {
            this.device = it
            registerMonitor(it)
        }
    }

    /**
     * Does nothing when the device has no mac address; the disconnect runs in GlobalScope, so
     * clearing this ViewModel does not cancel it.
     */
    fun disconnectTheDevice(device: Device) {
        device.mac?.let {
            GlobalScope.launch {
                disconnectDeviceUseCase(DisconnectDeviceUseCase.Params(device))
            }
        }
    }

    /**
     * The monitor lives until viewModelScope is cancelled; mutatePost copies the current view
     * state and changes only connectionState, so the scan state is kept.
     */
    private fun registerMonitor(connectedDevice: Device) = viewModelScope.launch {
        monitorDeviceUseCase(MonitorDeviceUseCase.Params(connectedDevice) { state ->
            connectionStateEvent.mutatePost { copy(connectionState = state) }
        })
    }


    fun removeDeviceFromSharedPreferences(macAddress: String) {
        viewModelScope.launch {
            // Remove the device from Shared Preferences
            removeDeviceFromSharedPreferencesUseCase(
                RemoveDeviceFromSharedPreferencesUseCase.Params(
                    macAddress
                )
            )
            // Runs after the preferences removal returns, in the same coroutine, so the two steps
            // keep this order.
            refreshDevicesUseCase.removeUserDevice(macAddress)
        }

    }

    private fun refreshDevicesUseCase(devices: List<Device>) {
        viewModelScope.launch {
            // The argument is a Params, not a List, so this resolves to the injected use case's
            // invoke rather than to this method.
            refreshDevicesUseCase(RefreshDevicesUseCase.Params(devices))
        }
    }

    val batteryLevelDataEvent = MyMutableLiveData<BatteryLevel>(BatteryLevel.Unknown)

    fun refreshBatteryLevel() {
        // Both null and Unknown post Unknown; the !! below relies on this null check, e.g. a
        // stored non-Unknown level is posted as is.
        if (batteryLevel != null && batteryLevel != BatteryLevel.Unknown) {
            batteryLevelDataEvent.mutatePost { batteryLevel!! }
        } else {
            batteryLevelDataEvent.mutatePost { BatteryLevel.Unknown }
        }
    }


    fun logEvent(
        productTypeBean: ProductTypeBean?,
        productFunctions: NewProductFunctions,
        device: Device,
    ) {
        // Does nothing when productTypeBean is null; the function is the first entry whose
        // productFunctionId equals productFunctions.id, and isBluetooth is true only for the
        // string "1".
        productTypeBean?.apply {
            val function = productFunctions.let { pf ->
                this.productFunctions?.firstOrNull { it.productFunctionId == pf.id }
            }
            fbLogEvent(device, function?.eventName, isBluetooth == "1")
        }

    }

    private fun fbLogEvent(
        device: Device,
        eventName: String?,
        isBluetooth: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Nothing is logged when no function matched or it has no event name; Bluetooth
            // products get an empty Bundle, others get device parameters.
            eventName?.let { name ->
                val bundle = if (isBluetooth) Bundle() else generateNoBleDeviceParamsBundle(device)
                FbAnalyzeUtils.logEvent(name, bundle)
            }
        }

    }

    internal fun generateNoBleDeviceParamsBundle(device: Device): Bundle {
        // Falls back to "en" when no language interface or code is available; the user id below
        // likewise falls back to an empty string.
        val language = CommonEventDisposeUtils.languageInterface?.languageCode?:"en"
        val netIp = DeviceInfoUtils.getNetIp()
        return FbAnalyzeUtils.generateDeviceCommonParamsBundle(
            "",
            "",
            language,
            netIp,
            device.osProductId.toString(),
            commonEventDisposeUtils.commonUserInterface?.userid ?: ""
        )
    }

    fun readSoftwareVersion(device: Device):String?{
        // Returns null when the repository has no common device for it or that device has no
        // softwareRevision.
        return devicesRepository.getCommonDevice(device)?.run { softwareRevision?.value }
    }
}
