/*
 * Gives AI-treatment child fragments a common contract and read-only views of the hosting
 * treatment screen. Subclasses supply the camera preview and image analysis for a given lens
 * facing, release their own resources, and react to run-status and step changes. The concrete
 * helpers look up the parent fragment. Each returns false or does nothing when the parent is not a
 * GlobalAICommonTreatmentFragment.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.children.base

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import com.dorrefen.common.model.Area
import com.dorrefen.common.model.Pathe
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.base.BaseFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.AITreatmentStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.GlobalAICommonTreatmentFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.isPlay
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.IntervalStatus

abstract class BaseAITreatmentPreViewFragment : BaseFragment() {

    abstract fun getPreviewUseCase(lensFacing: Int): Preview?

    abstract fun getImageAnalysis(lensFacing: Int): ImageAnalysis?

    abstract fun release()

    abstract fun updateTreatmentRunStatus(isSelect: Boolean, isStart: Boolean)

    abstract fun beforeOnStepChangeTaskStart(startTime: Long, isFlash: Boolean, area: Area?, pathes: List<Pathe>, loopNumber: Int? = null)

    fun treatmentIsRuning(): Boolean {
        return (parentFragment as? GlobalAICommonTreatmentFragment)?.isPlay() == true
    }

    fun treatmentIsAIMode(): Boolean {
        val isAIMode = (parentFragment as? GlobalAICommonTreatmentFragment)
            ?.binding?.vp2Content?.currentItem == 1
        return isAIMode
    }

    fun update(): Boolean {
        val parentFragment = parentFragment
        return if (parentFragment is GlobalAICommonTreatmentFragment) {
            // Both must hold: the view model run state is STATE_RUN, and the duration timer exists
            // and is STATE_ACTIVE. Any other timer state, or a null timer, gives false.
            parentFragment.mViewModelGlobal.runState.value == AITreatmentStatus.STATE_RUN && parentFragment.treatmentDurationTimer?.state == IntervalStatus.STATE_ACTIVE
        } else {
            false
        }
    }

    fun updateThumbnailPreviewImage(imageProxy: ImageProxy) {
        (parentFragment as? GlobalAICommonTreatmentFragment)?.binding?.stepInfoViewGroup?.updateThumbnailPreviewImage(imageProxy)
    }
}
