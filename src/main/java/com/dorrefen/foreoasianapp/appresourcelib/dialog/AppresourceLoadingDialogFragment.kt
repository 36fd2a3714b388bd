/*
 * Shows a full-screen loading dialog that plays a Lottie animation while its view exists. onStart
 * stretches the window over the whole screen, dims it by theme, and makes the background and
 * system bars transparent. onViewCreated starts the animation and onDestroyView stops it, so it
 * runs only while the view is attached.
 */
package com.dorrefen.foreoasianapp.appresourcelib.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.dorrefen.foreoasianapp.appresourcelib.R
import com.dorrefen.foreoasianapp.appresourcelib.base.ui.AppResourceBaseViewBindingDialogFragment
import com.dorrefen.foreoasianapp.appresourcelib.databinding.AppresourceLoadingDialogFragmentBinding
import com.dorrefen.foreoasianapp.appresourcelib.utils.StatusBarUtils
import com.dorrefen.foreoasianapp.appresourcelib.utils.immersive
import com.dorrefen.foreoasianapp.appresourcelib.utils.systembars.systemBars

class AppresourceLoadingDialogFragment :
	AppResourceBaseViewBindingDialogFragment<AppresourceLoadingDialogFragmentBinding>() {
	
	override fun onStart() {
		super.onStart()
		dialog?.window?.let { window ->
			window.setLayout(
				MATCH_PARENT, MATCH_PARENT
			)
			window.attributes?.let { attrs ->
				attrs.dimAmount = if (isDarkTheme()) {
					0.8f
				} else {
					0.75f
				}
				attrs.windowAnimations = R.style.AppResourceDialogAlphaAnimator
			}
			// Assigning the attributes back makes the window apply the changed dim amount and
			// animation style.
			window.attributes = window.attributes
			window.setGravity(Gravity.CENTER)
			window.setBackgroundDrawableResource(android.R.color.transparent)
			
			StatusBarUtils.setTextDark(window, true)
			
			/**
			 * 全屏顯示背景
			 */
			window.immersive(Color.TRANSPARENT, null)
			window.systemBars().color(Color.TRANSPARENT)
			// This runs after setTextDark, so light bar content is requested only outside dark
			// theme.
			window.systemBars().light(!isDarkTheme())
		}
		// Back presses can dismiss the dialog.
		this.isCancelable = true
	}
	
	override fun onCreateViewBinding(
		inflater: LayoutInflater, parent: ViewGroup?
	): AppresourceLoadingDialogFragmentBinding {
		return AppresourceLoadingDialogFragmentBinding.inflate(inflater, parent, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.lottieAnimationView.visibility = View.VISIBLE
		binding.lottieAnimationView.playAnimation()
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		binding.lottieAnimationView.visibility = View.GONE
		// Cancelling here keeps the animation from running after its view is gone.
		binding.lottieAnimationView.cancelAnimation()
	}
	
	companion object {
		
		fun newInstance(): AppresourceLoadingDialogFragment = AppresourceLoadingDialogFragment()
	}
}
