/*
 * Success screen shown after a quiz submission. Setting isShowCompleted to true shows the screen
 * and plays the completion animation, and setting it to false hides the screen. The return button
 * calls returnCallback when one is set.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.beautyquiz.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.appresourcelib.databinding.BeautyQuizSubmitSuccessLayoutBinding

class BeautyQuizSubmitSuccessLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = BeautyQuizSubmitSuccessLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var returnCallback: (() -> Unit)? = null

    init {
        binding.returnButton.setOnClickListener {
            returnCallback?.invoke()
        }
    }

    var isShowCompleted: Boolean = false
        set(value) {
            field = value
            visibility = if (value) VISIBLE else GONE
            if (value) {
                // Each true assignment creates and starts a new 2000 ms animator. It moves the
                // animation's progress from 0 to 0.6, so the animation stops partway through
                // rather than at its end.
                val animator = ValueAnimator.ofFloat(0f, 0.6f)
                animator.duration = 2000
                animator.addUpdateListener {
                    binding.completedAnimation.progress = it.animatedValue as Float
                }
                animator.start()
            }
        }
}
