/*
 * A no-argument function object that calls the fragment's checkStart each time it is invoked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

private class StartTreatmentCheckAction(private val fragment: GlobalCommonAdvancedFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.checkStart()
    }
}
