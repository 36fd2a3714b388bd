/*
 * Click handler that forwards to the fragment's onStartClicked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment

class StartClickAction(
    private val fragment: GlobalLuna3TreatmentFragment
) : () -> Unit {
    override fun invoke() = fragment.onStartClicked()
}
