/*
 * Wraps a treatment fragment as a no-argument callback that switches its AI camera mode when
 * invoked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

private class SwitchAiCameraModeListener(val fragment: GlobalAICommonTreatmentFragment) :
    () -> Unit {
    override fun invoke() = fragment.switchAICameraMode()

}
