/*
 * Animator listener that finishes collapsing a step once its animation ends. Only onAnimationEnd
 * has any behaviour.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.animation.Animator

import com.dorrefen.common.model.StepX

// 动画监听
class StepAnimatorListener(val step: StepX, val adapter: CommonTreatmentMultiTypeAdapter, val index: Int) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        // Acts only when the step is flagged for collapse and is still expanded. Clearing isExpand
        // and refreshing the row at index makes the delegate pick the collapsed layout for that
        // row.
        if (step.collapsedStepView && step.isExpand) {
            step.collapsedStepView = false // 折叠
            step.isExpand = false
            adapter.notifyItemChanged(index)
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {

    }

}
