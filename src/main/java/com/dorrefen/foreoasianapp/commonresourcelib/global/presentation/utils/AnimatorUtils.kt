package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View

object AnimatorUtils {

    fun createAnimator(): AnimatorBuilder = AnimatorBuilder()

    /**
     * Collects property animations that are then played together.
     */
    class AnimatorBuilder {
        private val animators = mutableListOf<Animator>()
        private var listener: Animator.AnimatorListener? = null

        /**
         * Adds an animation of the view's float property (e.g. "Alpha", "TranslationX") through
         * the values, after delay ms and lasting duration ms.
         */
        fun play(
            target: View?,
            propertyName: String,
            interpolator: TimeInterpolator?,
            delay: Int,
            duration: Int,
            vararg values: Float
        ): AnimatorBuilder {
            val animator = ObjectAnimator.ofFloat(target, propertyName, *values)
            animator.startDelay = delay.toLong()
            animator.duration = duration.toLong()
            if (interpolator != null) {
                animator.interpolator = interpolator
            }
            animators.add(animator)
            return this
        }

        /**
         * Adds the other builder's animations, to be played together with these.
         */
        fun with(other: AnimatorBuilder): AnimatorBuilder {
            animators.addAll(other.animators)
            return this
        }

        fun setAnimatorSetListener(listener: Animator.AnimatorListener): AnimatorBuilder {
            this.listener = listener
            return this
        }

        fun playAnim() {
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(animators)
            listener?.let { animatorSet.addListener(it) }
            animatorSet.start()
        }
    }
}
