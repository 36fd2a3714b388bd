/*
 * Returns a PlayViewState copy with firstMotorMode replaced by the captured mode, while other
 * fields keep their values.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

internal class SetMotorModeMutation1(private val mode: Int) : (PlayViewState) -> PlayViewState {
  override operator fun invoke(state: PlayViewState): PlayViewState {
    return state.copy(firstMotorMode = mode)
  }
}
