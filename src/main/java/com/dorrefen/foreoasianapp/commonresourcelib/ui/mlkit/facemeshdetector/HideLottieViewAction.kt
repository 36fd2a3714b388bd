/*
 * Pauses the given Lottie animation and sets the view GONE, so it stops and takes no layout space.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.facemeshdetector

import android.view.View
import com.airbnb.lottie.LottieAnimationView

internal object HideLottieViewAction : (String, LottieAnimationView) -> Unit {
	override fun invoke(key: String, lottieAnimationView: LottieAnimationView) {
		lottieAnimationView.pauseAnimation()
		lottieAnimationView.visibility = View.GONE
	}
}
