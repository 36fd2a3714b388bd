/*
 * Chains blink animations: each finished run asks the processor for a new one over the reversed
 * value range.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.facemeshdetector

import android.animation.Animator

public class BlinkAnimationEndListener(
	private val processor: FaceMeshDetectorProcessor,
	private val endValue: Float,
	private val startValue: Float,
	private val duration: Long
) : Animator.AnimatorListener {

	override fun onAnimationStart(animation: Animator) {}

	override fun onAnimationEnd(animation: Animator) {
		// Restart the blink with swapped start/end values while blinking is active
		if (processor.isBlinking) {
			processor.createBlinkAnimation(duration, endValue, startValue)
		}
	}

	/**
	 * Android also calls onAnimationEnd after a cancel, so cancelling still starts a new blink
	 * while isBlinking is true.
	 */
	override fun onAnimationCancel(animation: Animator) {}

	override fun onAnimationRepeat(animation: Animator) {}
}
