/*
 * Takes each ConnectionState it is invoked with and hands it to mutatePost on the view model's
 * connectionState, wrapped in a RegisterDeviceMonitorConnectionMutation.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

import androidx.lifecycle.MutableLiveData
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState

internal class RegisterDeviceMonitorObserver(private val viewModel: PlayViewModel) : (ConnectionState) -> Unit {
  /**
   * connectionState is cast to MutableLiveData first, so if it is not a MutableLiveData instance
   * at runtime, this throws ClassCastException.
   */
  override operator fun invoke(state: ConnectionState): Unit {
    (viewModel.connectionState as MutableLiveData<LeloConnectionViewState>).mutatePost(RegisterDeviceMonitorConnectionMutation(state))
  }
}
