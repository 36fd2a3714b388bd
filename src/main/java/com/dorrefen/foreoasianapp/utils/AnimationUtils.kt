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
    var anim1: ObjectAnimator? = null
    var anim2: ObjectAnimator? = null
    var anim22: ObjectAnimator? = null
    var anim3: ObjectAnimator? = null
    var anim4: ObjectAnimator? = null
    var anim42: ObjectAnimator? = null
    var isStopAnimation = false
    fun stopAnimation() {
        // The flag is set before cancel because cancel also fires onAnimationEnd, which would
        // otherwise start the next phase.
        isStopAnimation = true
        if (animSet != null) {
            animSet!!.cancel()
            animSet = null
        }
    }

    fun startAnimation(view: View) {
        // A running set blocks a second start, so repeated calls do not stack loops.
        if (animSet == null) {
            isStopAnimation = false
            startPlay(view, false)
        }
    }

    /**
     * 放大并淡入
     */
    private fun setAnimOut(view : View){
        anim1 = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.2f)
        anim2 = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.2f)
        anim22 = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
    }

    /**
     * 缩小并淡出
     */
    private fun setAnimIn(view : View){
        anim3 = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 0.9f)
        anim4 = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 0.9f)
        anim42 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
    }

    /**
     * Each call plays one 1500 ms phase; isUp alternates between growing and fading in from 0.9 to
     * 1.2, and shrinking and fading out back.
     */
    private fun startPlay(view: View, isPoll: Boolean) {
        if (isStopAnimation) {
            return
        }
        // A new set is built for every phase, with both directions' animators rebuilt each time.
        animSet = AnimatorSet()
        setAnimOut(view)
        setAnimIn(view)
        animSet!!.duration = BREATH_INTERVAL_TIME.toLong()
        animSet!!.interpolator = LinearInterpolator()
        if (isUp) {
            animSet!!.playTogether(anim1, anim2, anim22)
            isUp = false
        } else {
            animSet!!.playTogether(anim3, anim4, anim42)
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

            // Chains the next phase, looping until stopAnimation sets the flag.
            override fun onAnimationEnd(animator: Animator) {
                startAnimation(view, true)
            }
        })
    }

    private fun startAnimation(view: View, isPoll: Boolean) {
        startPlay(view, isPoll)
    }
}
