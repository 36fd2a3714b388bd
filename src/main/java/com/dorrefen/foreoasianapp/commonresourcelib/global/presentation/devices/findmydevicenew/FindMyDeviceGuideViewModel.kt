/*
 * Backs the find-my-device guide screen: init must run first, storing the device, parsing the
 * action payload into an entity only for the new find-my-device page type, clearing scanned
 * devices and starting a Bluetooth-state collector. That collector and the
 * bluetoothEnabled/bluetoothNotEnabled calls all write the showBluetoothRequired flag of the
 * shared viewState. startFindMyAction depends on the device set by init.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.findmydevicenew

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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FindMyDeviceGuideViewModel @Inject constructor(
    private val checkPermissionsGrantedUseCase: CheckPermissionsGrantedUseCase,
    private val clearScannedDevicesUseCase: ClearScannedDevicesUseCase,
    private val observeBluetoothStateUseCase: ObserveBluetoothStateUseCase,
    private val startFindMyDeviceUseCase: StartFindMyDeviceActionUseCase
) : ViewModel() {
    /**
     * Assigned only in init, so calling startFindMyAction before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: Device

    /**
     * Stays null unless init received the matching action type.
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
     * Each call launches another collector in viewModelScope alongside any earlier ones.
     */
    fun init(device: Device, actionType: String?, actionData: String?) {
        this.device = device
        this.findMyDeviceEntity =
            if(actionType == DeviceNavigateUtils.PAGE_FIND_MY_DEVICE_NEW)
                GsonUtil.jsonToBean(actionData, FindMyDeviceEntity::class.java)
            else null
        clearScannedDevicesUseCase()
        observeBluetoothState()
    }

    private fun observeBluetoothState() {
        viewModelScope.launch {
            observeBluetoothStateUseCase()
                .collect { bluetoothState ->
                    if (bluetoothState !is BluetoothState.On) {
                        Log.d("viewModel", "showBluetoothRequired = true")
                        viewState.mutatePost { copy(showBluetoothRequired = true) }
                    } else {
                        Log.d("viewModel", "showBluetoothRequired = false")
                        viewState.mutatePost { copy(showBluetoothRequired = false) }
                    }

                }
        }
    }

    /**
     * Sets the flag directly; the next state emitted by the collector overwrites it.
     */
    fun bluetoothEnabled() {
        viewState.mutatePost { copy(showBluetoothRequired = false) }
    }

    fun bluetoothNotEnabled() {
        viewState.mutatePost { copy(showBluetoothRequired = true) }
    }

    /**
     * Only isScanning is reset; copy keeps every other field of the current state.
     */
    fun retryScanSelected() {
        viewState.mutatePost { copy(isScanning = false) }
    }

    /**
     * The returned Job lets the caller wait for or cancel the action; it runs in viewModelScope,
     * so clearing the ViewModel cancels it.
     */
    fun startFindMyAction(): Job = viewModelScope.launch {
        startFindMyDeviceUseCase(StartFindMyDeviceActionUseCase.Params(device))
    }

    /**
     * Checks only fine location and answers synchronously, with no request shown to the user.
     */
    fun checkLocationPermissions(): Boolean {
        return checkPermissionsGrantedUseCase(
            CheckPermissionsGrantedUseCase.Params(
                listOf(Manifest.permission.ACCESS_FINE_LOCATION)
            )
        )
    }
}
