/*
 * Returns a PlayViewState copy with secondMotorMode replaced by the captured mode, while other
 * fields keep their values.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.f1s.play

internal class SetMotorModeMutation2(private val mode: Int) : (PlayViewState) -> PlayViewState {
  override operator fun invoke(state: PlayViewState): PlayViewState {
    return state.copy(secondMotorMode = mode)
  }
}
