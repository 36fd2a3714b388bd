/*
 * Returns a PlayViewState copy whose firstMotorSpeed is currentValue minus one, whatever speed
 * state already held; for example, 3 gives 2.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

internal class DecreaseFirstMotorSpeedMutation1(private val currentValue: Int) : (PlayViewState) -> PlayViewState {
  override operator fun invoke(state: PlayViewState): PlayViewState {
    return state.copy(firstMotorSpeed = currentValue - 1)
  }
}
