/*
 * When the animation it listens to ends, runs a two-second ValueAnimator from 0 to 0.71 and writes
 * each animated value as the progress of the fragment's completed Lottie view. The fragment must
 * also be an AndroidExtensionsBase or the cast throws on the first frame. The view is looked up
 * again on every update, and a frame is skipped when the lookup returns null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message

import android.animation.Animator
import android.animation.ValueAnimator

import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

class CompleteAnimatorListener(private val fragment: FAQ202MessageFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // The progress stops at 0.71 rather than 1, so the Lottie view is left at that point of
        // its timeline when the animator ends.
        ValueAnimator.ofFloat(0f, 0.71f).apply {
            duration = 2000
            addUpdateListener {
                val value = it.animatedValue as Float
                val base = fragment as AndroidExtensionsBase
                base.findViewByIdCached(base, R.id.completed_lottie_animation, LottieAnimationView::class.java)
                    ?.progress = value
            }
            start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
