/*
 * Connects to a chosen device and reports its connection states to the UI. It also reads the
 * device's usage log, uploads cached logs, and checks charging state over BLE. readUsageLog reads
 * and clears a flag shared with GlobalAllDevicesFragment under that class's lock, so only one
 * caller starts a read and the others just fire readUsageLogEvent. connectDevice and
 * disconnectDevice share isDestroyFragment: after a disconnect has been asked for, a DeviceReady
 * state leads to a delayed disconnect instead of being shown. Charging checks answer through the
 * caller's callbacks, not through LiveData.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.Result
import com.dorrefen.common.model.ConnectPage
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.UsageLogBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.FaqRepository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.ConnectDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.PostUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ReadUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.RefreshDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BluetoothConnectViewModel @Inject constructor(
    private val faqDevicesRepository: FaqRepository,
    private val refreshDevicesUseCase: RefreshDevicesUseCase,
    private val connectDevicesUseCase: ConnectDevicesUseCase,
    private val devicesRepository: DevicesRepository,
    private val contentRepository: ContentRepository,
    private val postUsageLogUseCase: PostUsageLogUseCase,
    private val readUsageLogUseCase: ReadUsageLogUseCase
) : ViewModel() {

    /**
     * Set by disconnectDevice when no disconnect is pending and cleared by connectDevice's
     * callback once it handles a DeviceReady state; it is written from background coroutines and
     * read in the connection callback.
     */
    private var isDestroyFragment = false
    val deviceConnectStateLiveData = MyMutableLiveData<ConnectionState>()

    val readUsageLogEvent = SingleLiveEvent<Boolean>()

    fun readUsageLogNotPost(device: Device) {
        GlobalScope.launch {
            readUsageLog(device, false)
        }
    }

    /**
     * The flag is checked and cleared inside one synchronized block, so two callers racing here
     * cannot both start a read. The loser only posts readUsageLogEvent on the main thread. When
     * the read use case invokes its callback, postUsageLog uploads cached logs. The launched job
     * is returned so the caller can join or cancel it.
     */
    fun readUsageLog(device: Device, isPost: Boolean): Job {
        synchronized(GlobalAllDevicesFragment.faqUsageLogLock) {
            val readUsageLogWaitTime = GlobalAllDevicesFragment.isReadFAQUsageLog
            val job: Job
            if (readUsageLogWaitTime) {
                GlobalAllDevicesFragment.isReadFAQUsageLog = false
                job = viewModelScope.launch {
                    readUsageLogUseCase(ReadUsageLogUseCase.Params(
                        device, isPost
                    ) {
                        postUsageLog()
                    })
                }
            } else {
                job = viewModelScope.launch(Dispatchers.Main) {
                    readUsageLogEvent.value = true
                }
            }
            return job
        }
    }

    private fun postUsageLog() {
        viewModelScope.launch(Dispatchers.IO) {
            val usageLogBeans = contentRepository.getLogList()
            // The event is fired before the empty check and before the upload, so observers hear
            // that the read finished even when nothing is cached or the upload fails.
            viewModelScope.launch(Dispatchers.Main) {
                readUsageLogEvent.value = true
            }

            if (usageLogBeans.isEmpty()) {
                return@launch
            }

            val result = postUsageLogUseCase(PostUsageLogUseCase.Params(
                UsageLogBean(usageLogBeans)
            ))

            // Cached logs are deleted only when the call succeeds and the response body also
            // reports success; otherwise they stay stored for a later upload.
            if (result is Result.Success && result.data.success) {
                contentRepository.deleteAllUsageLog()
            }
        }
    }

    fun connectDevice(functionNameKey: String?, device: Device) = viewModelScope.launch {
        connectDevicesUseCase(ConnectDevicesUseCase.Params(
            ConnectPage.DevicesIndexSearchPage, functionNameKey, device
        ) {
            // Example: the screen calls disconnectDevice, setting the flag, while a connect is
            // still running. When DeviceReady arrives, all devices are disconnected after 1 s and
            // the flag resets, and that state never reaches the LiveData. Every other case is
            // posted with postValue, which also works when the callback runs off the main thread.
            if (isDestroyFragment && it is ConnectionState.DeviceReady) {
                GlobalScope.launch(Dispatchers.IO) {
                    delay(1000)
                    refreshDevicesUseCase.disconnectAllDevice()
                }
                isDestroyFragment = false
            } else {
                this@BluetoothConnectViewModel.deviceConnectStateLiveData.postValue(it)
            }
        })
        // Keeps the job returned by connectDevice active for 30 s after the use case returns.
        delay(30_000L)
    }

    fun disconnectDevice() {
        GlobalScope.launch(Dispatchers.IO) {
            // If a disconnect is already pending, this call waits 1 s before disconnecting again
            // and leaves the flag set. Otherwise it marks the pending disconnect so that a later
            // DeviceReady is handled in connectDevice.
            if (isDestroyFragment) {
                delay(1000)
            } else {
                isDestroyFragment = true
            }
            refreshDevicesUseCase.disconnectAllDevice()
        }
    }

    suspend fun isActivateStatus(device: Device?): Boolean {
        return connectDevicesUseCase.isActivateStatus(device)
    }

    suspend fun isOtaStatus(device: Device?): Boolean {
        return connectDevicesUseCase.isOtaStatus(device)
    }

    fun clearAllBleDevices() {
        devicesRepository.clearAllBleDevices()
    }

    @Suppress("UNUSED")
    fun isShowUpdateAppWhitDeviceVersion(device: Device, updateCall: () -> Unit, normalCall: () -> Unit): Job =
        viewModelScope.launch {
            faqDevicesRepository.readSoftVersion(device, object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray?) {
                    normalCall()
                }

                override fun onReadFailure(exception: BleException?) {
                    normalCall()
                }
            })
        }

    @Suppress("UNUSED")
    private fun updateDeviceVersion(device: Device) {
        GlobalScope.launch(Dispatchers.IO) {
            faqDevicesRepository.readSoftVersion(device, object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray?) {
                }

                override fun onReadFailure(exception: BleException?) {
                }
            })
        }
    }

    fun checkDeviceChargingState(
        device: Device,
        chargingCall: () -> Unit,
        normalCall: () -> Unit
    ) {
        viewModelScope.launch {
            faqDevicesRepository.readDeviceChargingState(device, object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray?) {
                    if (data != null) {
                        // Only the last byte decides: for example, data [0x05, 0x01] calls
                        // chargingCall, while [0x01, 0x00] calls normalCall. Null data or a failed
                        // read also falls back to normalCall.
                        if (data[data.lastIndex] == 0x01.toByte()) {
                            chargingCall()
                        } else {
                            normalCall()
                        }
                    } else {
                        normalCall()
                    }
                }

                override fun onReadFailure(exception: BleException?) {
                    normalCall()
                }
            })
        }
    }
}
