/*
 * Animator listener that, when a step's animation ends, clears a step flagged both
 * collapsedStepView and isExpand and asks the adapter to redraw that row at index; start, cancel
 * and repeat do nothing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.animation.Animator
import com.dorrefen.common.model.StepX

class StepAnimationEndListener(
    private val step: StepX,
    private val adapter: GlobalTreatmentStepSettingAdapter,
    private val index: Int
) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        if (step.collapsedStepView && step.isExpand) {
            step.collapsedStepView = false
            step.isExpand = false
            // Rebinding the row lets it render with both flags cleared.
            adapter.notifyItemChanged(index)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
