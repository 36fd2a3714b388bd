/*
 * Returns a PlayViewState copy whose secondMotorSpeed is currentValue plus one, whatever speed
 * state already held; for example, 4 gives 5.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

internal class IncreaseSecondMotorSpeedMutation1(private val currentValue: Int) : (PlayViewState) -> PlayViewState {
  override operator fun invoke(state: PlayViewState): PlayViewState {
    return state.copy(secondMotorSpeed = currentValue + 1)
  }
}
