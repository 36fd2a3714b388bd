/*
 * Returns a PlayViewState copy whose secondMotorSpeed is currentValue minus one, ignoring the
 * speed already in state; for example, 2 gives 1.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

internal class DecreaseSecondMotorSpeedMutation2(private val currentValue: Int) : (PlayViewState) -> PlayViewState {
  override operator fun invoke(state: PlayViewState): PlayViewState {
    return state.copy(secondMotorSpeed = currentValue - 1)
  }
}
