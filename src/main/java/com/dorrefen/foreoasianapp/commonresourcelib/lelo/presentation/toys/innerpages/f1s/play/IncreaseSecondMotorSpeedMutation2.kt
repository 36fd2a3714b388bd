/*
 * Returns a PlayViewState copy whose secondMotorSpeed is currentValue plus one, ignoring the speed
 * already in state; for example, 6 gives 7.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

internal class IncreaseSecondMotorSpeedMutation2(private val currentValue: Int) : (PlayViewState) -> PlayViewState {
  override operator fun invoke(state: PlayViewState): PlayViewState {
    return state.copy(secondMotorSpeed = currentValue + 1)
  }
}
