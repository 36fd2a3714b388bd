/*
 * Extension functions on GlobalAICommonTreatmentFragment that drive the treatment screen's views:
 * pure-mode sliding, placement of the camera-prepare guidance around the overlay square, the
 * content and step pagers, per-state visibility, and card animations. A step change selected in
 * the step pager is routed through setupViewPager2's callback. While a treatment is running, that
 * callback collapses the step info card, runs onStepChange in the view model's coroutine scope,
 * and regrows the card. The idle, prepare and start layout functions each set the same group of
 * views for one state. All height animations go through the private animateHeight, which rewrites
 * layoutParams.height on every frame.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.clearscreen.ClearScreenLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.clearscreen.SlideDirection
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.TransparentOverlayView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.adapter.AITreatmenrFragmentAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.IntervalStatus
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible
import kotlinx.coroutines.launch

/**
 * Registers the views that pure mode hides and wires analytics to the clear and restore callbacks.
 * When rightBtn0 or rightBtn is null, titleText is passed in its place, so the argument list holds
 * no nulls and titleText can appear up to three times.
 */
fun GlobalAICommonTreatmentFragment.setupClearScreenLayout() {
    binding.clearScreenLayout.apply {
        addClearViews(
            binding.stepView,
            binding.stepTipView,
            binding.ivPrevioutStep,
            binding.ivNextStep,
            binding.cvStepInfoViewGroup,
            binding.clButtontreatmentStatus,
            binding.toolbar.titleText,
            binding.toolbar.rightBtn0 ?: binding.toolbar.titleText,
            binding.toolbar.rightBtn ?: binding.toolbar.titleText
        )
        // The layout is set to use a rightward slide for clearing.
        setSlideDirection(SlideDirection.RIGHT)
        restoreWithoutAnim()
        setOnSlideListener(object : ClearScreenLayout.OnSlideClearListener {
            override fun onCleared() {
                // The event type is "click" only when onClearScreenClickFlag was set before this
                // callback; otherwise the transition is counted as a slide.
                FbAnalyzeUtils.logEvent("AIT_changeToPureMode",
                    bundleOf("device_name" to args.device.showName,
                        "type" to if (onClearScreenClickFlag) {
                            "click"
                        } else {
                            "slide"
                        }
                    )
                )
                // Resetting the flag makes the next transition default to "slide" unless something
                // sets the flag again.
                onClearScreenClickFlag = false
                // The ivClearScreen button is shown only while the screen is in the cleared state
                // and hidden again in onRestored.
                binding.ivClearScreen.setVisible(true)
            }

            override fun onRestored() {
                FbAnalyzeUtils.logEvent("AIT_exitPureMode",
                    bundleOf("device_name" to args.device.showName,
                        "type" to if (onClearScreenClickFlag) {
                            "click"
                        } else {
                            "slide"
                        }

                    )
                )
                onClearScreenClickFlag = false
                binding.ivClearScreen.setVisible(false)
            }
        })

        // Passes the step info pager and the step pager to the layout so its slide handling can
        // take them into account.
        binding.clearScreenLayout.setViewPager2(
            viewPager2s = listOf(
                binding.stepInfoViewGroup.vp2Container,
                binding.stepView.stepViewPager
            )
        )
    }
}

/**
 * True only when the run state is STATE_RUN and both timers exist and are active. A null timer
 * makes its comparison false, so isPlay returns false before the timers are created.
 */
fun GlobalAICommonTreatmentFragment.isPlay():Boolean {
    return mViewModelGlobal.runState.value == AITreatmentStatus.STATE_RUN &&
            stepDurationTimer?.state == IntervalStatus.STATE_ACTIVE &&
            treatmentDurationTimer?.state == IntervalStatus.STATE_ACTIVE
}

/**
 * The first flag is true only while the content pager shows page index 1. The second flag reports
 * whether playback is active, as computed by isPlay.
 */
fun GlobalAICommonTreatmentFragment.updateSmarllPlayer() {
    binding.stepInfoViewGroup.updateThumbnailPreview(
        binding.vp2Content.currentItem == 1,
        isPlay()
    )
}

/**
 * Waits for the top image layout to get a nonzero measured size, then detaches the global layout
 * listener so this setup runs once. Only after that does it attach the square-position listener
 * and set the vertical ratio.
 */
fun GlobalAICommonTreatmentFragment.setupCameraPrepareView() {
    val afterMeasured = binding.clTreatmentCameraPrepare.clPrepareTopImgLayout
    afterMeasured.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (afterMeasured.measuredWidth > 0 && afterMeasured.measuredHeight > 0) {
                afterMeasured.viewTreeObserver.removeOnGlobalLayoutListener(this)

                binding.bgTreatmentCameraPrepare.onSquarePositionChangeListener = object :
                    TransparentOverlayView.OnSquarePositionChangeListener {
                    override fun onSquarePositionChanged(left: Int, top: Int, right: Int, bottom: Int) {

                        // Place the top image layout above the square
                        val layoutParams = binding.clTreatmentCameraPrepare.clPrepareTopImgLayout.layoutParams as ConstraintLayout.LayoutParams
                        // The top margin puts the image's bottom edge 25dp above the square's top
                        // edge. For example, top=800, 25dp=50px and height=100 give topMargin=650.
                        // It depends on the current measured height, which is why the setup waits
                        // for measurement.
                        layoutParams.topMargin =
                            top - DensityUtils.dp2px(25) - binding.clTreatmentCameraPrepare.clPrepareTopImgLayout.height
                        layoutParams.marginStart = DensityUtils.dp2px(35) + left
                        // The end margin is also derived from left, so both sides get the same
                        // 35dp-plus-left inset.
                        layoutParams.marginEnd =  DensityUtils.dp2px(35) + left
                        afterMeasured.layoutParams = layoutParams

                        // Place the text content (llPrepareTextContent) below the square
                        val params5 = binding.clTreatmentCameraPrepare.llPrepareTextContent.layoutParams as ConstraintLayout.LayoutParams
                        // The text block starts 30dp below the square's bottom edge and is inset
                        // by left on both sides.
                        params5.topMargin = bottom + DensityUtils.dp2px(30)
                        params5.marginStart = left
                        params5.marginEnd = left
                        binding.clTreatmentCameraPrepare.llPrepareTextContent.layoutParams = params5

                        // Reapply the layout params of the floating layer (ivFloatingLayer)
                        val layoutParams2 = binding.clTreatmentCameraPrepare.ivFloatingLayer.layoutParams as ConstraintLayout.LayoutParams
                        // Assigning the unchanged params object back through setLayoutParams
                        // requests a new layout pass for ivFloatingLayer.
                        binding.clTreatmentCameraPrepare.ivFloatingLayer.layoutParams = layoutParams2
                    }
                }

                // The ratio is set after the listener is attached, so a position callback
                // triggered by this change reaches it.
                binding.bgTreatmentCameraPrepare.verticalPositionRatio = 0.43f
            }
        }
    })
}

fun GlobalAICommonTreatmentFragment.setupViewPager2(filePath: String) {
    // Keeps up to two pages on each side of the current one alive instead of recreating them.
    binding.vp2Content.offscreenPageLimit = 2
    treatmentFragmentAdapter = AITreatmenrFragmentAdapter(this, filePath)
    binding.vp2Content.adapter = treatmentFragmentAdapter
    // Swiping is disabled, so pages change only when code sets currentItem.
    binding.vp2Content.isUserInputEnabled = false
    binding.vp2Content.orientation = androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
    binding.vp2Content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        // Every page change restyles the toolbar and arrows and updates the child pages' run
        // status.
        override fun onPageSelected(position: Int) {
            updatePageUIStyle()
            updateChildViewRunStatus()
        }
    })

    // 首次设置 treatments 属性，确保只设置一次
    mViewModelGlobal.state.value?.let { currentState ->
        if (binding.stepView.treatmentStepAdapter == null) {
            // The step list is built from the current state only if the state is non-null and the
            // step view has no adapter yet. When the state is null, nothing is bound.
            val list = mViewModelGlobal.getMappedStepList(currentState)
            binding.stepView.setDatas(args.device, mViewModelGlobal.state.value?.treatment, list,
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Indexes the mapped list by the selected position, so the step pager's
                        // positions must match the list's indices.
                        beforeOnStepChangeTaskStart(position,list[position])
                        // Stops the treatment when a massage phase is reported for a different
                        // step. For example, if phase 1 is running and the user selects step 2,
                        // the treatment is stopped.
                        if (mViewModelGlobal.massagePhaseEvent.value != null && mViewModelGlobal.massagePhaseEvent.value?.phaseNumber != position) {
                            mViewModelGlobal.stopTreatment()
                        }
                        // While the run state is neither IDLE nor PREPARE, the step card collapses
                        // to zero, onStepChange runs while it is hidden, and the card regrows. In
                        // the idle or prepare state, or when the run state is null, onStepChange
                        // is launched right away without animation.
                        if (mViewModelGlobal.runState.value != null && (mViewModelGlobal.runState.value != AITreatmentStatus.STATE_IDLE && mViewModelGlobal.runState.value != AITreatmentStatus.STATE_PREPARE)) {
                            animateResizeAndRefresh(
                                binding.cvStepInfoViewGroup,
                                onUpdated = {
                                    mViewModelGlobal.viewModelScope.launch {
                                        onStepChange(position)
                                    }
                                },
                                onEnd = {

                                }
                            )
                        } else {
                            mViewModelGlobal.viewModelScope.launch {
                                onStepChange(position)
                            }
                        }
                    }
                })
        }
    }
}

fun GlobalAICommonTreatmentFragment.updatePageUIStyle() {
    //update button text color style
   if (CommonLibConfig.isGlobalType()) {
       // The stop button text is white for the global type and color_F7F0D6 otherwise.
       binding.buttonStopTreatment.setTextColor(this@updatePageUIStyle.resources.getColor(R.color.white))
   } else {
       binding.buttonStopTreatment.setTextColor(this@updatePageUIStyle.resources.getColor(R.color.color_F7F0D6))
   }

    setUpVolumeButton()

    // The toolbar tints are the same on both branches. Page index 1 shows the normal step arrows,
    // and every other page shows the gray ones.
    if(binding.vp2Content.currentItem == 1) {
        binding.toolbar.titleText.setTextColor(this@updatePageUIStyle.resources.getColor(R.color.white))
        binding.toolbar.leftBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.white))
        binding.toolbar.rightBtn?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_ffffff))
        binding.toolbar.rightBtn0?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_ffffff))

        binding.ivPrevioutStep.setImageResource(R.drawable.icon_ai_treatment_left_arrow)
        binding.ivNextStep.setImageResource(R.drawable.icon_ai_treatment_right_arrow)
    } else {
        binding.toolbar.titleText.setTextColor(this@updatePageUIStyle.resources.getColor(R.color.white))
        binding.toolbar.leftBtn.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.white))
        binding.toolbar.rightBtn?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_ffffff))
        binding.toolbar.rightBtn0?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.color_ffffff))

        binding.ivPrevioutStep.setImageResource(R.drawable.icon_ai_treatment_left_arrow_gray)
        binding.ivNextStep.setImageResource(R.drawable.icon_ai_treatment_right_arrow_gray)
    }
}

/**
 * Shows the pre-start screen with the countdown hidden. The treatment controls are hidden as well,
 * and the toolbar action buttons are disabled and grayed.
 */
fun GlobalAICommonTreatmentFragment.showTreatmentIdleLayout() {
    binding.bgTreatmentCameraPrepare.visibility = View.VISIBLE
    binding.clTreatmentCameraPrepare.clBeforeStartLayout.visibility = View.VISIBLE
    binding.clTreatmentCameraPrepare.layoutCountdown.visibility = View.INVISIBLE

    // The guidance title, image, text and camera entry appear, and the guidance event is logged,
    // only when hasCameraPermissionAndUse returns true. Otherwise these views stay INVISIBLE and
    // keep their space in the layout.
    if (hasCameraPermissionAndUse()) {
        FbAnalyzeUtils.logEvent("AIT_guidance_display", bundleOf(
            "device_name" to args.device.showName
        ))
        binding.clTreatmentCameraPrepare.tvPrepareTitle.visibility = View.VISIBLE
        binding.clTreatmentCameraPrepare.clPrepareTopImgLayout.visibility = View.VISIBLE
        binding.clTreatmentCameraPrepare.llPrepareTextContent.visibility = View.VISIBLE
        binding.clTreatmentCameraPrepare.ivCameraEnter.visibility = View.VISIBLE
    } else {
        binding.clTreatmentCameraPrepare.tvPrepareTitle.visibility = View.INVISIBLE
        binding.clTreatmentCameraPrepare.clPrepareTopImgLayout.visibility = View.INVISIBLE
        binding.clTreatmentCameraPrepare.llPrepareTextContent.visibility = View.INVISIBLE
        binding.clTreatmentCameraPrepare.ivCameraEnter.visibility = View.INVISIBLE
    }

    binding.clearScreenLayout.visibility = View.VISIBLE
    binding.vp2Content.visibility = View.VISIBLE
    binding.stepView.visibility = View.INVISIBLE
    binding.cvStepInfoViewGroup.visibility = View.INVISIBLE
    binding.clButtontreatmentStatus.visibility = View.INVISIBLE

    // The safe calls skip toolbar buttons that are absent in this layout.
    binding.toolbar.rightBtn0?.setEnabled(false)
    binding.toolbar.rightBtn?.setEnabled(false)

    val grayColor = resources.getColor(R.color.gray_A9A9A9)
    binding.toolbar.titleText.setTextColor(grayColor)
    binding.toolbar.rightBtn0?.backgroundTintList = ColorStateList.valueOf(grayColor)
    binding.toolbar.rightBtn?.backgroundTintList = ColorStateList.valueOf(grayColor)

    // The overlay's drawing flag is set once, after the overlay has a nonzero measured size. It
    // follows the same camera-permission check, so the square is drawn only when the camera is
    // usable.
    val afterMeasured = binding.bgTreatmentCameraPrepare
    afterMeasured.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (afterMeasured.measuredWidth > 0 && afterMeasured.measuredHeight > 0) {
                afterMeasured.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.bgTreatmentCameraPrepare.shouldDrawOverlay = hasCameraPermissionAndUse()
            }
        }
    })
}

/**
 * Shows the countdown and hides the guidance and the overlay square. The treatment controls and
 * toolbar are left hidden or grayed, as in the idle layout.
 */
fun GlobalAICommonTreatmentFragment.showTreatmentPrepareLayout() {
    binding.bgTreatmentCameraPrepare.visibility = View.VISIBLE
    binding.bgTreatmentCameraPrepare.shouldDrawOverlay = false
    binding.clTreatmentCameraPrepare.clBeforeStartLayout.visibility = View.VISIBLE
    binding.clTreatmentCameraPrepare.layoutCountdown.visibility = View.VISIBLE
    binding.clTreatmentCameraPrepare.tvPrepareTitle.visibility = View.INVISIBLE
    binding.clTreatmentCameraPrepare.clPrepareTopImgLayout.visibility = View.INVISIBLE
    binding.clTreatmentCameraPrepare.llPrepareTextContent.visibility = View.INVISIBLE
    binding.clTreatmentCameraPrepare.ivCameraEnter.visibility = View.INVISIBLE

    binding.clearScreenLayout.visibility = View.VISIBLE
    binding.vp2Content.visibility = View.VISIBLE
    binding.stepView.visibility = View.INVISIBLE
    binding.cvStepInfoViewGroup.visibility = View.INVISIBLE
    binding.clButtontreatmentStatus.visibility = View.INVISIBLE

    binding.toolbar.rightBtn0?.setEnabled(false)
    binding.toolbar.rightBtn?.setEnabled(false)

    val grayColor = resources.getColor(R.color.gray_A9A9A9)
    binding.toolbar.titleText.setTextColor(grayColor)
    binding.toolbar.rightBtn0?.backgroundTintList = ColorStateList.valueOf(grayColor)
    binding.toolbar.rightBtn?.backgroundTintList = ColorStateList.valueOf(grayColor)

}

/**
 * Hides every prepare-stage view and shows the pager, step views, step card and status buttons,
 * then re-enables the toolbar action buttons.
 */
fun GlobalAICommonTreatmentFragment.showTreatmentStartLayout() {
    binding.bgTreatmentCameraPrepare.visibility = View.INVISIBLE
    binding.clTreatmentCameraPrepare.clBeforeStartLayout.visibility = View.INVISIBLE
    binding.clTreatmentCameraPrepare.layoutCountdown.visibility = View.INVISIBLE
    binding.clTreatmentCameraPrepare.tvPrepareTitle.visibility = View.INVISIBLE
    binding.clTreatmentCameraPrepare.clPrepareTopImgLayout.visibility = View.INVISIBLE
    binding.clTreatmentCameraPrepare.llPrepareTextContent.visibility = View.INVISIBLE
    binding.clTreatmentCameraPrepare.ivCameraEnter.visibility = View.INVISIBLE

    binding.clearScreenLayout.visibility = View.VISIBLE
    binding.vp2Content.visibility = View.VISIBLE
    binding.stepView.visibility = View.VISIBLE
    binding.cvStepInfoViewGroup.visibility = View.VISIBLE
    binding.clButtontreatmentStatus.visibility = View.VISIBLE

    binding.toolbar.rightBtn0?.setEnabled(true)
    binding.toolbar.rightBtn?.setEnabled(true)

    // Called last so the page-based colors replace the gray tint that the idle and prepare layouts
    // applied.
    updatePageUIStyle()
}

/**
 * Fades the card out over 300ms and runs onUpdated while the card is invisible. It then slides the
 * card up from the status button after a 100ms delay over 300ms.
 */
fun GlobalAICommonTreatmentFragment.updateStepExpandableView(onUpdated: () -> Unit) {
    animateFadeOutToButton(binding.cvStepInfoViewGroup, 0, 300) {
        onUpdated()
        animateMoveUpFromButton(binding.cvStepInfoViewGroup, binding.clButtontreatmentStatus, 100, 300) {
        }
    }
}

fun GlobalAICommonTreatmentFragment.animateFadeOutToButton(
    moveView: View,
    startDelay: Long,
    duration: Long,
    onEnd: () -> Unit
) {
    // The end action of a ViewPropertyAnimator runs only when the animation ends normally, not
    // when it is canceled, so onEnd can be skipped.
    moveView.animate()
        .alpha(0f)
        .setStartDelay(startDelay)
        .setDuration(duration)
        .setInterpolator(LinearInterpolator())
        .withEndAction {
            onEnd()
        }
        .start()
}


/**
 * Starts the view at the fixed view's screen Y and animates it back to its own place while fading
 * it in. For example, a card at y=1500 and a button at y=1800 give deltaY=300, so the card starts
 * 300px lower.
 */
fun GlobalAICommonTreatmentFragment.animateMoveUpFromButton(
    moveView: View,
    fixedView: View,
    startDelay: Long,
    duration: Long,
    onEnd: () -> Unit
) {
    // Obtain the absolute position of moveView
    val location = IntArray(2)
    moveView.getLocationOnScreen(location)
    val moveY = location[1] // Current absolute Y coordinate of moveView

    // Get the absolute position of the fixed View (button)
    val fixedLocation = IntArray(2)
    fixedView.getLocationOnScreen(fixedLocation)
    val targetY = fixedLocation[1] // Absolute Y coordinate of the fixed view(button)

    // Dynamically calculate the vertical distance (deltaY) from moveView to fixedView
    val deltaY = targetY - moveY // Pixel offset of moveView relative to fixedView

    // Initial position: Located below the button (deltaY offset)
    moveView.translationY = deltaY.toFloat()
    moveView.alpha = 0f // transparent

    // Start the move up animation
    moveView.animate()
        .translationY(0f) // Move to the original position
        .alpha(1f) // Fade in
        .setStartDelay(startDelay)
        .setDuration(duration)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .withStartAction {
            // The view becomes VISIBLE only when the animation actually starts, after the start
            // delay.
            moveView.visibility = View.VISIBLE // Start animation to display the card
        }
        .withEndAction {
            onEnd()
        }
        .start()
}

fun GlobalAICommonTreatmentFragment.animateResizeAndRefresh(
    targetView: View,
    onUpdated: () -> Unit,
    onEnd: () -> Unit
) {
    // The card regrows to a fixed 137dp, whatever height it had before collapsing.
    val originalHeight = DensityUtils.dp2px(137)

    // First stage collapses from the current height to 0 over 500ms. At its end, onUpdated runs
    // and the view is hidden, and a second 500ms stage regrows the view to 137dp, showing it again
    // when that stage starts.
    animateHeight(
        targetView = targetView,
        startHeight = targetView.height,
        targetHeight = 0,
        delayMs = 0,
        durationMs = 500,
        onStartAction = {
        },
        onEndAction = {

            onUpdated ()

            targetView.visibility = View.INVISIBLE
            animateHeight(
                targetView = targetView,
                startHeight = targetView.height,
                targetHeight = originalHeight,
                delayMs = 0,
                durationMs = 500,
                onStartAction = {
                    targetView.visibility = View.VISIBLE
                },
                onEndAction = {
                    onEnd()
                }
            )
        }
    )

}

// Go back to 137dp
fun GlobalAICommonTreatmentFragment.restoreHeightFromZero(targetView: View, duration: Long, refreshLogic: () -> Unit) {
    // Grows the view from 0 and makes it visible when the animation starts. refreshLogic runs when
    // the animation ends.
    animateHeight(
        targetView = targetView,
        startHeight = 0,
        targetHeight = DensityUtils.dp2px(137),
        delayMs = 0,
        durationMs = duration,
        onStartAction = {
            targetView.visibility = View.VISIBLE
        },
        onEndAction = {
            refreshLogic() // Perform data refresh and other operations
        }
    )
}

/**
 *
 * 执行高度动画
 * @param delayMs 延迟开始时间 (ms)
 * @param durationMs 动画持续时间 (ms)
 */
private fun animateHeight(
    targetView: View,
    startHeight: Int,
    targetHeight: Int,
    delayMs: Long,
    durationMs: Long,
    onStartAction: () -> Unit = {},
    onEndAction: () -> Unit = {}
) {
    // Animates an integer height between the two values using the given delay and duration.
    val animator: ValueAnimator = ValueAnimator.ofInt(startHeight, targetHeight)
    animator.startDelay = delayMs // 延迟启动
    animator.duration = durationMs // 动画持续时间
    animator.interpolator = AccelerateDecelerateInterpolator() // 动画插值器

    animator.addUpdateListener { animation ->
        val animatedValue = animation.animatedValue as Int
        // The existing params object is mutated in place rather than reassigned, so requestLayout
        // is needed for the new height to take effect on each frame.
        val params = targetView.layoutParams
        params.height = animatedValue
        targetView.requestLayout()
    }

    // Unlike withEndAction, Animator's onAnimationEnd is also delivered after a cancel, so
    // onEndAction runs whether the animation completes or is canceled.
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            onStartAction() // 动画开始时的逻辑
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            onEndAction() // 动画结束时的逻辑
        }
    })

    // Starting triggers onStartAction through the listener; with a start delay, onAnimationStart
    // is reported when start() is called, before the delay elapses.
    animator.start()
}
