/*
 * Drives a guide screen for locating a device, holding its UI state in viewState. init must run
 * first: it stores the device, parses the optional action payload into findMyDeviceEntity, clears
 * previously scanned devices and starts collecting Bluetooth state into the showBluetoothRequired
 * flag. The screen can also set that flag directly, clear the retry flag, start the find action
 * for the stored device and check the fine location permission.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.findmydevice

import android.Manifest
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.bluetooth.BluetoothState
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FindMyDeviceEntity
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.CheckPermissionsGrantedUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ClearScannedDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveBluetoothStateUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.findmydevice.StartFindMyDeviceActionUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.invoke
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import javax.inject.Inject
import kotlinx.coroutines.launch

class FindMyDeviceGuideViewModel @Inject constructor(
    private val checkPermissionsGrantedUseCase: CheckPermissionsGrantedUseCase,
    private val clearScannedDevicesUseCase: ClearScannedDevicesUseCase,
    private val observeBluetoothStateUseCase: ObserveBluetoothStateUseCase,
    private val startFindMyDeviceUseCase: StartFindMyDeviceActionUseCase
) : ViewModel() {

    /**
     * Passing in the [Device]
     */
    lateinit var device: Device
    /**
     * Stays null unless init receives one of the two find-my-device action types.
     */
    var findMyDeviceEntity: FindMyDeviceEntity? = null
    val viewState = MyMutableLiveData(
        ConnectionViewState(
            null,
            ConnectionState.Disconnected,
            false,
            false
        )
    )
    val navigateConnectDevicesEvent = SingleLiveEvent<Unit>()
    val errorMessageEvent = SingleLiveEvent<String>()

    /**
     * Each call launches a new Bluetooth collector in viewModelScope, so repeated calls leave
     * several collectors posting to the same state.
     */
    fun init(device: Device, actionType: String?, actionData: String?) {
        this.device = device
        // Any other action type, including null, discards actionData and leaves the entity null.
        findMyDeviceEntity = if(actionType == DeviceNavigateUtils.PAGE_FAQ_FIND_MY_DEVICE_NEW || actionType == DeviceNavigateUtils.PAGE_FIND_MY_DEVICE_NEW){
            GsonUtil.jsonToBean(actionData, FindMyDeviceEntity::class.java)
        }else{
            null
        }
        clearScannedDevicesUseCase()
        observeBluetoothState()
    }

    /**
     * Check if bluetooth is enabled
     */
    private fun observeBluetoothState() {
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled when the ViewModel is cleared.
            observeBluetoothStateUseCase().collect {
                // Only the On state hides the Bluetooth prompt; every other emitted state shows
                // it.
                if (it is BluetoothState.On) {
                    Log.d("viewModel", "showBluetoothRequired = false")
                    viewState.mutatePost { copy(showBluetoothRequired = false) }
                } else {
                    Log.d("viewModel", "showBluetoothRequired = true")
                    viewState.mutatePost { copy(showBluetoothRequired = true) }
                }
            }
        }
    }

    /**
     * Sets the flag without waiting for the Bluetooth flow, which overwrites it on its next
     * emission.
     */
    fun bluetoothEnabled() {
        viewState.mutatePost { copy(showBluetoothRequired = false) }
    }

    fun bluetoothNotEnabled() {
        viewState.mutatePost { copy(showBluetoothRequired = true) }
    }
    fun retryScanSelected(){
        viewState.mutatePost { copy(showRetryScanRequired = false) }
    }
    /**
     * Reads the lateinit device inside the coroutine, so it fails if init has not set it; returns
     * the launched Job.
     */
    fun startFindMyAction() = viewModelScope.launch {
        startFindMyDeviceUseCase(StartFindMyDeviceActionUseCase.Params(device))
    }

    /**
     * Asks only for fine location and returns the use case's answer directly.
     */
    fun checkLocationPermissions(): Boolean {
        return checkPermissionsGrantedUseCase(
            CheckPermissionsGrantedUseCase.Params(
                listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        )
    }
}
