/*
 * When an expand or collapse animation ends, clears the step's collapse flags and asks the adapter
 * to rebind that row.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.animation.Animator
import com.dorrefen.common.model.StepX

class ExpandCollapseAnimatorListener(
    private val step: StepX,
    private val adapter: AITreatmentStepSettingAdapter,
    private val index: Int
) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Only a step with both collapsedStepView and isExpand set is reset; otherwise nothing
        // changes.
        if (step.collapsedStepView && step.isExpand) {
            step.collapsedStepView = false
            step.isExpand = false
            // The index must be the step's adapter position, or a different row is rebound.
            adapter.notifyItemChanged(index)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
