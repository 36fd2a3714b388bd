package com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import com.dorrefen.common.model.Pathe

/**
 * Plays the gestures of pathes one after another: each is drawn out from 0 to 1 over its duration
 * (1000 ms when it has none) and then taken back from 1 to 0 over the same time, reported as
 * shrinking. After the last gesture the sequence starts again, until it has played the repeat
 * count. Progress reaches the listener at most once per minimum update interval, except for each
 * phase's final value. Must be used from a thread with a Looper (the main thread).
 */
class GestureAnimator(val pathes: List<Pathe>) {

    private var repeatCount = Int.MAX_VALUE
    private var minUpdateInterval = 0L
    private var onProgressUpdateListener: ((Int, Float, Boolean) -> Unit)? = null
    private var onSingleGestureCompleteListener: ((Int) -> Unit)? = null

    private var animator: ValueAnimator? = null
    private var gestureIndex = 0
    private var isShrinking = false
    private var playedCount = 0
    private var lastUpdateTime = 0L

    fun setAnimRepeatCount(repeatCount: Int) {
        this.repeatCount = repeatCount
    }

    fun setMinUpdateInterval(minUpdateInterval: Long) {
        this.minUpdateInterval = minUpdateInterval
    }

    /**
     * Called with the gesture index, its progress (0 to 1) and whether it is being taken back.
     */
    fun setOnProgressUpdateListener(listener: (gestureIndex: Int, percentage: Float, isShrinking: Boolean) -> Unit) {
        onProgressUpdateListener = listener
    }

    /**
     * Called with the index of each gesture that has been drawn out and taken back.
     */
    fun setOnSingleGestureCompleteListener(listener: (gestureIndex: Int) -> Unit) {
        onSingleGestureCompleteListener = listener
    }

    /**
     * Starts from the first gesture. Does nothing without gestures.
     */
    fun startAnimation() {
        stopAnimation()
        if (pathes.isEmpty()) return
        gestureIndex = 0
        isShrinking = false
        playedCount = 0
        startPhase()
    }

    fun pauseAnimation() {
        animator?.takeIf { it.isRunning }?.pause()
    }

    fun resumeAnimation() {
        animator?.takeIf { it.isPaused }?.resume()
    }

    fun isPaused(): Boolean = animator?.isPaused == true

    fun stopAnimation() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    /**
     * Stops and goes back to the first gesture; startAnimation plays it again.
     */
    fun reset() {
        stopAnimation()
        gestureIndex = 0
        isShrinking = false
        playedCount = 0
    }

    private fun startPhase() {
        val duration = (pathes[gestureIndex].duration ?: 1000).toLong()
        val from = if (isShrinking) 1f else 0f
        val to = if (isShrinking) 0f else 1f
        animator = ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                val now = SystemClock.uptimeMillis()
                if (now - lastUpdateTime >= minUpdateInterval) {
                    lastUpdateTime = now
                    onProgressUpdateListener?.invoke(gestureIndex, it.animatedValue as Float, isShrinking)
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onProgressUpdateListener?.invoke(gestureIndex, to, isShrinking)
                    nextPhase()
                }
            })
            start()
        }
    }

    private fun nextPhase() {
        if (!isShrinking) {
            isShrinking = true
            startPhase()
            return
        }
        onSingleGestureCompleteListener?.invoke(gestureIndex)
        isShrinking = false
        gestureIndex++
        if (gestureIndex >= pathes.size) {
            gestureIndex = 0
            playedCount++
            if (playedCount >= repeatCount) {
                animator = null
                return
            }
        }
        startPhase()
    }
}
