/*
 * Supports the mask selection list with two observable states: the screen state and the device
 * connection state. The screen state starts as Loading, and allTreatments replaces it with Content
 * filled from the content repository. The connection state starts as a default view state.
 * initDevice then updates it from a device monitor started in viewModelScope, and
 * unregisterMonitor is the matching call to stop that monitor.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskselectList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ufo.UfoTreatmentsItem
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GlobalMaskSelectListViewModel @Inject constructor(
  private val devicesMonitorUseCase: DevicesMonitorUseCase,
  val contentRepository: ContentRepository
):ViewModel() {
  val state = MutableLiveData<MaskSelectViewState>(MaskSelectViewState.Loading)
  val listMaskList = MutableLiveData<List<UfoTreatmentsItem>>()

  val connectionStateEvent = MutableLiveData(createInitialViewState())

  private fun createInitialViewState(): ConnectionViewState {
    // Until the monitor reports, the state is DeviceReady, with null for the first field and false
    // for both flags.
    return ConnectionViewState(null, ConnectionState.DeviceReady, false, false)
  }

  fun isReadyOrGettingReady(): Boolean {
    val state = connectionStateEvent.value
    // Returns false when there is no value or no connectionState.
    return state?.connectionState?.isReadyOrGettingReady() ?: false
  }

  fun initDevice(device: Device): Job {
    return viewModelScope.launch {
      // Each report copies the current view state and replaces only connectionState. The !!
      // depends on connectionStateEvent holding a non-null value, which its initial value
      // supplies.
      devicesMonitorUseCase(DevicesMonitorUseCase.Params(device) { connectionState ->
        connectionStateEvent.mutatePost { this!!.copy(connectionState = connectionState) }
      })
    }
  }

  fun unregisterMonitor() {
    devicesMonitorUseCase.unregisterMonitor()
  }

  fun getListMask(): LiveData<List<UfoTreatmentsItem>> {
    return listMaskList
  }

  fun allTreatments(device: Device) {
    // Loading is posted before the background load starts, so a repeated call resets the screen
    // first.
    state.mutatePost { MaskSelectViewState.Loading }
    viewModelScope.launch(Dispatchers.IO) {
      contentRepository.allTreatments().let {
        // A null or empty result still becomes Content, with an empty list, so the screen moves
        // off Loading.
        if (it?.isNotEmpty() == true) {
          state.mutatePost {
            MaskSelectViewState.Content(it)
          }
        } else {
          state.mutatePost {
            MaskSelectViewState.Content(arrayListOf())
          }
        }
      }
    }
  }
}
