/*
 * Returns a PlayViewState copy whose firstMotorSpeed is currentValue plus one, ignoring the speed
 * already in state; for example, 0 gives 1.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

internal class IncreaseFirstMotorSpeedMutation2(private val currentValue: Int) : (PlayViewState) -> PlayViewState {
  override operator fun invoke(state: PlayViewState): PlayViewState {
    return state.copy(firstMotorSpeed = currentValue + 1)
  }
}
