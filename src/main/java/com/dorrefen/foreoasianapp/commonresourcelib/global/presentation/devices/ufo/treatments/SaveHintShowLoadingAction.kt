/*
 * A function object that, when invoked, shows the given fragment's full-screen loading indicator.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments

private class SaveHintShowLoadingAction(private val fragment: GlobalUFOTreatmentsFragment) : () -> Unit {
    override fun invoke() {
        fragment.showFullScreenLoading()
    }
}
