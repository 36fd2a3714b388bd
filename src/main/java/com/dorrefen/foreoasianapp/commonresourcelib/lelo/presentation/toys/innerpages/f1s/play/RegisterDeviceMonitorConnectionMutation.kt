/*
 * Replaces the connectionState of a LeloConnectionViewState with the ConnectionState captured at
 * construction, and copy keeps every other field as it was.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.connection.LeloConnectionViewState

/**
 * RegisterDeviceMonitorObserver builds one of these per incoming ConnectionState, so the state
 * argument supplies only the fields left unchanged.
 */
internal class RegisterDeviceMonitorConnectionMutation(private val connectionState: ConnectionState) : (LeloConnectionViewState) -> LeloConnectionViewState {
  override operator fun invoke(state: LeloConnectionViewState): LeloConnectionViewState {
    return state.copy(connectionState = connectionState)
  }
}
