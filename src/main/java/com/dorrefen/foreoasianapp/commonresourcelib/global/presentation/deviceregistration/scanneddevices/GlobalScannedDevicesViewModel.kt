/*
 * Keeps one MutableLiveData view state that starts in the Scanning state with empty Device
 * placeholders. Two coroutines in viewModelScope are started from init and are cancelled when the
 * view model is cleared. Each scan-state emission is copied into the view state through mutate,
 * and only the scanState field changes. Device-list emissions are consumed without touching the
 * view state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.scanneddevices

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.state.ScanState
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveScanStateUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveScannedDevicesUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.invoke
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutate
import kotlinx.coroutines.launch
import javax.inject.Inject

class GlobalScannedDevicesViewModel @Inject constructor(
    private val observeScanStateUseCase: ObserveScanStateUseCase,
    private val observeScannedDevicesUseCase: ObserveScannedDevicesUseCase
) : ViewModel() {
    /**
     * This is declared above the init block so it is assigned before the collectors start. Kotlin
     * runs initializers in textual order, so moving it below init could let a collector reach an
     * unassigned field.
     */
    val viewState = createInitialViewState()

    init {
        observeScanState()
        observeScannedDevices()
    }

    private fun observeScanState() {
        viewModelScope.launch {
            observeScanStateUseCase().collect { scanState ->
                viewState.mutate { copy(scanState = scanState) }
            }
        }
    }

    private fun observeScannedDevices() {
        viewModelScope.launch {
            // Emissions are collected but not used yet
            observeScannedDevicesUseCase().collect { }
        }
    }

    private fun createInitialViewState(): MutableLiveData<ScannedDevicesViewState> {
        val initial = ScannedDevicesViewState(
            scanState = ScanState.Scanning,
            notRegisteredDevices = Device(),
            registeredDevices = Device()
        )

        return MutableLiveData(initial)
    }
}
