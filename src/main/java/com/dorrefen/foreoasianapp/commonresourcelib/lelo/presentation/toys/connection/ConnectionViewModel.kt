/*
 * Drives one device session: scanning, connecting, waiting for the user to confirm the connection
 * on the device, and reading and uploading usage logs. scanDevice starts a scan and a separate
 * collector for found devices, and the scan state flows into viewState. connectDevice remembers
 * the first device it is given as targetDevice and reports connection states into viewState. The
 * confirmation polling and getAccessData both depend on that stored device. readUsageLog shares a
 * lock and a one-shot flag with ConnectionFragment so that only one caller reads the log, and a
 * completed read leads to postUsageLog, which uploads stored logs.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection

import android.content.ContentValues.TAG
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.ConnectFunction
import com.dorrefen.common.model.ConnectPage
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.UsageLogBean
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.ScanState
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.PostUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ReadUsageLogUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.SharedPreferencesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.ConnectDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.GetAccessDataFromSharedPreferencesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.ObserveScannedDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.ScanDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases.f1s.device.ConfirmConnectionUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectionViewModel @Inject constructor(
    private val scanDevicesUseCase: ScanDevicesUseCase,
    private val observeScannedDevicesUseCase: ObserveScannedDevicesUseCase,
    private val connectDevicesUseCase: ConnectDevicesUseCase,
    private val getAccessDataFromSharedPreferencesUseCase: GetAccessDataFromSharedPreferencesUseCase,
    private val confirmConnectionUseCase: ConfirmConnectionUseCase,
    private val devicesRepository: DevicesRepository,
    private val readUsageLogUseCase: ReadUsageLogUseCase,
    private val contentRepository: ContentRepository,
    private val postUsageLogUseCase: PostUsageLogUseCase,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : ViewModel() {
    /**
     * Checked before each confirmation poll. stopObserveForConfirmation clears it, which ends the
     * polling loop, and nothing in this class sets it back to true.
     */
    var observeConfirmation: Boolean = true
    /**
     * Set only by the first connectDevice call and never replaced afterwards. It is null until
     * then, so confirmation polling and getAccessData do nothing before a connection is attempted.
     */
    private var targetDevice: Device? = null
    private var scannedDevicesJob: Job? = null
    /**
     * Does nothing itself. Registering it with observeForever keeps the analysis LiveData active
     * without a lifecycle owner, so it has to be removed again, which happens in postUsageLog
     * before re-registering and in onCleared.
     */
    private val analysisResultObserver = Observer<Any?> { }
    private var analysisResultData: LiveData<*>? = null

    val connectionConfirmed = MyMutableLiveData<Boolean>(false)

    /**
     * Starts as NotScanning and Disconnected. Every later change copies the current value through
     * mutatePost, so the value must never be null.
     */
    val viewState =
        MutableLiveData(
            LeloConnectionViewState(
                scanState = ScanState.NotScanning,
                connectionState = ConnectionState.Disconnected
            )
        )

    val devicesFindLiveData = MutableLiveData<Device>()
    val readUsageLogEvent = SingleLiveEvent<Boolean>()

    fun scanDevice(deviceNameList: List<String>) {
        // Starts a new device collector only when there is none yet or the previous one has
        // finished, so repeated scans don't create duplicate collectors that post each device
        // twice.
        if (scannedDevicesJob?.isActive != true) scannedDevicesJob = observeScannedDevices()
        viewModelScope.launch {
            scanDevicesUseCase.invoke(ScanDevicesUseCase.Params(deviceNameList)).collect {
                // The non-null assertion relies on viewState always holding a value, which its
                // initializer guarantees.
                viewState.mutatePost { this!!.copy(scanState = it) }
            }
        }
    }

    fun connectDevice(device: Device, actionType: String?) {
        // Only the first device is kept: connecting to a second device later still leaves
        // targetDevice pointing at the first.
        if (targetDevice == null)
            targetDevice = device
        viewModelScope.launch(Dispatchers.IO) {
            //pairing flow
            val functionName: ConnectFunction
            val page: ConnectPage
            // Maps the screen action to a function and a target page. For example, "page_F1S_game"
            // gives Game and DeviceIndexPage. A null or unrecognised value, including the
            // lowercase "page_F1s_game", falls back to RegisterDevice and ToysPage. Only the play
            // action accepts both spellings.
            when (actionType) {
                "page_F1S_play", "page_F1s_play" -> {
                    functionName = ConnectFunction.PlayFunctionNameFiled
                    page = ConnectPage.DeviceIndexPage
                }
                "page_F1S_game" -> {
                    functionName = ConnectFunction.GameFunctionNameFiled
                    page = ConnectPage.DeviceIndexPage
                }
                "page_F1S_set" -> {
                    functionName = ConnectFunction.SettingsFunctionNameFiled
                    page = ConnectPage.DeviceIndexPage
                }
                else -> {
                    functionName = ConnectFunction.RegisterDeviceFunctionNameFiled
                    page = ConnectPage.ToysPage
                }
            }
            connectDevicesUseCase.invoke(
                ConnectDevicesUseCase.Params(
                    page,
                    functionName = functionName,
                    device = device,
                    connectionStateBlock = { connectionState ->
                        viewState.mutatePost {
                            this!!.copy(connectionState = connectionState)
                        }
                    })
            )
        }
    }

    fun startObserveForConfirmation() {
        if (observeConfirmation)
            waitForUserConnectionConfirmation()
    }

    /**
     * Polls the device once per run. A false result waits 50 ms and goes through
     * startObserveForConfirmation, which launches a fresh poll only while observeConfirmation is
     * still true. A Failure ends polling without retry, and only F1SException errors are logged.
     * With no targetDevice the coroutine does nothing.
     */
    private fun waitForUserConnectionConfirmation(): Job {
        return viewModelScope.launch {
            targetDevice?.let {
                when (val result = confirmConnectionUseCase(
                    ConfirmConnectionUseCase.Params(it)
                )) {
                    is Result.Success -> {
                        // Once confirmed, the result is published and the flag is cleared, so no
                        // further polls are scheduled.
                        if (result.data) {
                            userConnectionConfirmationConfirmed()
                            stopObserveForConfirmation()
                        } else {
                            delay(50)
                            startObserveForConfirmation()
                        }
                    }
                    is Result.Failure -> {
                        when (result.error) {
                            is Error.F1SException -> {
                                Log.i(TAG, (result.error as Error.F1SException).error)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    fun getSnAndFirmwareData(macAddress: String): Pair<String, String> {
        return sharedPreferencesRepository.getSnAndFirmwareData(macAddress)
    }

    /**
     * postValue makes this usable from any thread, because the polling coroutine is not tied to
     * the main thread.
     */
    private fun userConnectionConfirmationConfirmed() {
        connectionConfirmed.postValue(true)
    }

    fun stopObserveForConfirmation() {
        observeConfirmation = false
    }

    fun getAccessData(): String? {
        // Returns null when no device has been connected yet. Otherwise the device's MAC string is
        // the lookup key.
        return targetDevice?.let {
            getAccessDataFromSharedPreferencesUseCase(
                GetAccessDataFromSharedPreferencesUseCase.Params(
                    it.mac.toString()
                )
            )
        }
    }

    fun unregisterMonitor() {
        connectDevicesUseCase.unregisterMonitor()
    }

    fun disconnectTheDevice() {
        // Runs outside viewModelScope, so the disconnect is not cancelled when the ViewModel is
        // cleared.
        GlobalScope.launch {
            connectDevicesUseCase.disconnect()
        }
    }

    fun getConnectedDevice(): Device? {
        return targetDevice
    }

    private fun observeScannedDevices(): Job {
        return viewModelScope.launch {
            observeScannedDevicesUseCase(Unit).collect {
                // Null emissions are skipped, so observers of devicesFindLiveData only ever
                // receive real devices.
                it?.let { toys -> devicesFindLiveData.postValue(toys) }
            }
        }
    }

    fun isUsersDeviceContain(device: Device?, unit: (Boolean) -> Unit) {
        viewModelScope.launch {
            // A null device is reported as not belonging to the user without querying the
            // repository.
            if (device == null) {
                unit(false)
                return@launch
            }
            devicesRepository.isUsersDeviceContain(device) { result -> unit(result) }
        }
    }

    fun readUsageLog(
        device: Device,
        isPost: Boolean,
        deviceSettingType: Int?,
        isReadMotorLevel: Boolean?
    ): Job {
        // The lock and flag live on ConnectionFragment, so they are shared across instances.
        // Testing and clearing the flag under the lock lets only one caller start a read. Every
        // other caller instead fires readUsageLogEvent on the main thread. Both branches return
        // the launched job.
        synchronized(ConnectionFragment.leloUsageLogLock) {
            return if (ConnectionFragment.isReadLELOUsageLog) {
                ConnectionFragment.isReadLELOUsageLog = false
                viewModelScope.launch {
                    val params = ReadUsageLogUseCase.Params(
                        device,
                        isPost,
                        deviceSettingType,
                        isReadMotorLevel
                    ) {
                        // Passed to the use case as a callback, so the upload follows the read.
                        postUsageLog()
                    }
                    readUsageLogUseCase.invoke(params)
                }
            } else {
                viewModelScope.launch(Dispatchers.Main) {
                    readUsageLogEvent.value = true
                }
            }
        }
    }

    private fun postUsageLog() {
        viewModelScope.launch(Dispatchers.IO) {
            val logList = contentRepository.getLogList()
            // The observer swap runs on Main because LiveData's observeForever and removeObserver
            // must be called on the main thread. Removing the old observer first keeps at most one
            // registration.
            viewModelScope.launch(Dispatchers.Main) {
                analysisResultData?.removeObserver(analysisResultObserver)
                val data = contentRepository.getAnalysisResultData()
                data.observeForever(analysisResultObserver)
                analysisResultData = data
            }
            // With no stored logs nothing is uploaded. The observer swap launched above still
            // happens.
            if (logList.isEmpty()) return@launch
            when (
                val result = postUsageLogUseCase.invoke(
                    PostUsageLogUseCase.Params(UsageLogBean(logList))
                )
            ) {
                is Result.Success -> {
                    // Local logs are deleted only when the server reports success. Any failure
                    // leaves them stored.
                    if (result.data.success) {
                        contentRepository.deleteAllUsageLog()
                    }
                }
                else -> {}
            }
        }
    }

    fun readSoftwareVersion(device: Device): String? {
        // Null when the repository has no common device for this device or it has no software
        // revision.
        return devicesRepository.getCommonDevice(device)?.softwareRevision?.value
    }

    override fun onCleared() {
        // Drops the observeForever registration so the analysis LiveData no longer holds this
        // ViewModel's observer.
        analysisResultData?.removeObserver(analysisResultObserver)
        super.onCleared()
    }
}
