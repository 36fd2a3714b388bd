/*
 * Back callback that makes the given video treatment fragment pop its back stack when invoked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatmentvideo

/**
 * set listener back action.
 */
internal class SetListenerBackAction(
    private val fragment: GlobalVideoTreatmentFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.popBackStack()
    }
}
