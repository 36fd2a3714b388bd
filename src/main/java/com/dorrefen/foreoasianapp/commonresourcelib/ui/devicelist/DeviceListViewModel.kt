/*
 * Gives observers a toggling event that tells them to redraw battery indicators, fed by a
 * battery-info flow collected while the ViewModel lives, and a suspend check for whether to show a
 * reminder.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.devicelist

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.ObserveDevicesBatteryInfoUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.utils.ReminderUtils

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class DeviceListViewModel @Inject constructor(
    private val context: Context,
    private val observeDevicesBatteryInfoUseCase: ObserveDevicesBatteryInfoUseCase,
    private val contentRepository: ContentRepository
) : ViewModel() {

    /**
     * The value alternates on each update, for example null, then true, then false, so observers
     * should react to the change itself rather than to the Boolean.
     */
    val refreshDeviceBatteryInfo = SingleLiveEvent<Boolean>()
    init {
        observeDeviceBatteryInfo()
    }

    private fun observeDeviceBatteryInfo(){
        viewModelScope.launch {
            observeDevicesBatteryInfoUseCase(Unit).collectLatest {
                // Emissions of -1 are ignored, and any other value triggers a refresh.
                if (it != -1){
                    Log.d("tesetset", "observeDeviceBatteryInfo: ${it}")
                    // Flip the flag so observers refresh the battery info
                    refreshDeviceBatteryInfo.postValue(!(refreshDeviceBatteryInfo.value ?: false))
                }
            }
        }
    }

    /**
     * Delegates to ReminderUtils with the held context and repository, and because it is suspend
     * it must be called from a coroutine.
     */
    suspend fun isShowReminder(devices: List<Device>): Boolean {
        return ReminderUtils.isShowReminder(context, devices, contentRepository)
    }
}
