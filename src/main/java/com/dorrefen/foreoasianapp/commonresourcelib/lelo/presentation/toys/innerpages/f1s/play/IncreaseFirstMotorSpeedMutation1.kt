/*
 * Returns a PlayViewState copy whose firstMotorSpeed is currentValue plus one, whatever speed
 * state already held; for example, 3 gives 4.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

internal class IncreaseFirstMotorSpeedMutation1(private val currentValue: Int) : (PlayViewState) -> PlayViewState {
  override operator fun invoke(state: PlayViewState): PlayViewState {
    return state.copy(firstMotorSpeed = currentValue + 1)
  }
}
