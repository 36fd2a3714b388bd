/*
 * Returns a PlayViewState copy whose firstMotorSpeed is currentValue minus one, ignoring the speed
 * already in state; for example, 5 gives 4.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

internal class DecreaseFirstMotorSpeedMutation2(private val currentValue: Int) : (PlayViewState) -> PlayViewState {
  override operator fun invoke(state: PlayViewState): PlayViewState {
    return state.copy(firstMotorSpeed = currentValue - 1)
  }
}
