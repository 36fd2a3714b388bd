/*
 * Suspends for 300 ms, then runs the fragment's preview-binding update. Cancelling the coroutine
 * during the delay skips the update.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import kotlinx.coroutines.delay

internal suspend fun GlobalAICommonTreatmentFragment.updateBindPreviewAfterDelay() {
    delay(300L)
    updateBindPreviewUseCase()
}
