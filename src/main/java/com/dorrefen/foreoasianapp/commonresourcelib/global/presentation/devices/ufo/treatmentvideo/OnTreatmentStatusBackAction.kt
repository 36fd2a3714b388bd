/*
 * Back callback that makes the given video treatment fragment pop its back stack when it is
 * invoked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatmentvideo

/**
 * on treatment status back action.
 */
internal class OnTreatmentStatusBackAction(
    private val fragment: GlobalVideoTreatmentFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.popBackStack()
    }
}
