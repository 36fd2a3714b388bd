/*
 * A no-argument function object that calls the fragment's checkTreatmentStatusAutoNavigate each
 * time it is invoked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

internal class AutoNavigateCheckAction(private val fragment: GlobalCommonAdvancedFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.checkTreatmentStatusAutoNavigate()
    }
}
