/*
 * Runs a repeating breathing animation on one view, using a linear 1500 ms cycle. Each cycle
 * either grows scale from 0.9 to 1.2 while fading in, or shrinks back while fading out,
 * alternating through isUp. startAnimation begins the loop, and each cycle's end listener starts
 * the next one with a fresh AnimatorSet and animators. stopAnimation sets a flag and cancels the
 * current set, which ends the loop.
 */
package com.dorrefen.foreoasianapp.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AnimationUtils() {
    private val BREATH_INTERVAL_TIME = 1500
    private var isUp = true
    var animSet : AnimatorSet? = null
    var growScaleX: ObjectAnimator? = null
    var growScaleY: ObjectAnimator? = null
    var fadeIn: ObjectAnimator? = null
    var shrinkScaleX: ObjectAnimator? = null
    var shrinkScaleY: ObjectAnimator? = null
    var fadeOut: ObjectAnimator? = null
    var isStopAnimation = false
    fun stopAnimation() {
        // The flag is set before cancelling because cancel also delivers onAnimationEnd, whose
        // restart call then returns at the flag check.
        isStopAnimation = true
        if (animSet != null) {
            animSet!!.cancel()
            animSet = null
        }
    }

    fun startAnimation(view: View) {
        // A non-null set means a loop is already running, so repeat calls do nothing. isUp is
        // kept, so a restart continues with the phase opposite to the last one run.
        if (animSet == null) {
            isStopAnimation = false
            startPlay(view, false)
        }
    }

    /**
     * 放大并淡入
     */
    private fun setAnimOut(view : View){
        growScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.2f)
        growScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.2f)
        fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
    }

    /**
     * 缩小并淡出
     */
    private fun setAnimIn(view : View){
        shrinkScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 0.9f)
        shrinkScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 0.9f)
        fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
    }

    private fun startPlay(view: View, isPoll: Boolean) {
        if (isStopAnimation) {
            return
        }
        // A new set each cycle replaces the reference that stopAnimation cancels.
        animSet = AnimatorSet()
        setAnimOut(view)
        setAnimIn(view)
        animSet!!.duration = BREATH_INTERVAL_TIME.toLong()
        animSet!!.interpolator = LinearInterpolator()
        if (isUp) {
            animSet!!.playTogether(growScaleX, growScaleY, fadeIn)
            isUp = false
        } else {
            animSet!!.playTogether(shrinkScaleX, shrinkScaleY, fadeOut)
            isUp = true
        }
        animSet!!.start()
        animSet!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                startAnimation(view, true)
            }
        })
    }

    private fun startAnimation(view: View, isPoll: Boolean) {
        startPlay(view, isPoll)
    }
}
