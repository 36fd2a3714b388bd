/*
 * Returns a PlayViewState copy whose secondMotorSpeed is currentValue minus one, whatever speed
 * state already held; for example, 1 gives 0.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

internal class DecreaseSecondMotorSpeedMutation1(private val currentValue: Int) : (PlayViewState) -> PlayViewState {
  override operator fun invoke(state: PlayViewState): PlayViewState {
    return state.copy(secondMotorSpeed = currentValue - 1)
  }
}
