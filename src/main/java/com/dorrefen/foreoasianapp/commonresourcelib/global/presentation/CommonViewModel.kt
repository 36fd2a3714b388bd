package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation

import androidx.lifecycle.ViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import javax.inject.Inject

class CommonViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository
) : ViewModel() {

    /**
     * Starts the background scan that logs the devices found around and reads the battery of the
     * user's own devices among them.
     */
    fun startGlobalScan() {
        devicesRepository.observeGlobalLogScannedDevice()
    }
}
