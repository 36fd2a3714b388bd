/*
 * After waiting five seconds, this sets up the fragment's view model with its device and treatment
 * id. It then queries all treatments, with callbacks that show and hide the full-screen loading.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments

import kotlinx.coroutines.delay

private class TreatmentsInitialLoader(private val fragment: GlobalUFOTreatmentsFragment) {
    suspend fun load() {
        // 開始加載前，延遲5秒
        delay(5000)
        fragment.mViewModelGlobal.initDevice(fragment.device, fragment.treatmentId)
        fragment.mViewModelGlobal.queryAllTreatments(
            { fragment.showFullScreenLoading() },
            { fragment.hideFullScreenLoading() }
        )
    }
}
