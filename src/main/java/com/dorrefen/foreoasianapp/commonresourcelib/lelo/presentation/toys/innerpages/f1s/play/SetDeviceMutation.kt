/*
 * Returns a PlayViewState copy whose device is the captured Device, leaving every other field as
 * it was.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

import com.dorrefen.common.model.Device

internal class SetDeviceMutation(private val device: Device) : (PlayViewState) -> PlayViewState {
  override operator fun invoke(state: PlayViewState): PlayViewState {
    return state.copy(device = device)
  }
}
