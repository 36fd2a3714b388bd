/*
 * Back callback that makes the given video treatment fragment pop its back stack when invoked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatmentvideo

/**
 * on create back action.
 */
internal class OnViewCreatedBackAction(
    private val fragment: GlobalVideoTreatmentFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.popBackStack()
    }
}
