/*
 * Builds a tappable header with an arrow that expands or collapses a description panel below it. A
 * click on the view flips isExpanded, then rotates the arrow and animates the panel height
 * together over 300 ms. The description text comes from setContent, which resolves a key through
 * the language repository. Scrolling of the description is switched on or off once each height
 * animation ends, based on the height it ended at.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.expandableview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

class ExpandableTitleDescViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val clTopLayout: ViewGroup
    private val titleTextView: TextView
    private val arrowImageView: ImageView
    private val contentContainer: ViewGroup
    private val tvDesc: TextView
    /**
     * Starts false to match the panel being GONE after inflation. Only toggleExpansion flips it,
     * and both animations and the end listener read it.
     */
    private var isExpanded = false

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_group_expandable_title_desc, this, true)

        clTopLayout = findViewById(R.id.clTopLayout)
        titleTextView = findViewById(R.id.tvTitle)
        arrowImageView = findViewById(R.id.ivArrow)
        contentContainer = findViewById(R.id.contentContainer)
        tvDesc = findViewById(R.id.tvDesc)

        // Hidden at start so the first tap expands. A collapse also ends in GONE, so the closed
        // panel takes no space.
        contentContainer.visibility = GONE

        // The listener is attached to the whole view group, not only the header row, so a tap on
        // the view toggles it.
        setSafeOnClickListener {
            toggleExpansion()
        }
    }

    private fun setupDescViewScrollingStyle(height: Int) {
        // Compares pixels: at density 2, 110dp becomes 220px, so a final height of 400px turns
        // scrolling on and 200px turns it off. A collapse passes 0, which always turns it off.
        if (height > DensityUtils.dp2px(110)) {
            // Use a TextView with a movement method to make it scroll
            tvDesc.movementMethod = ScrollingMovementMethod()
            tvDesc.isVerticalScrollBarEnabled = true
        } else {
            // Content fits within 110dp, so no scrolling is needed
            tvDesc.movementMethod = null
            tvDesc.isVerticalScrollBarEnabled = false // Hide scrollbar
        }
    }

    private fun toggleExpansion() {
        // The flag is flipped before both animations so each of them reads the new target state.
        isExpanded = !isExpanded
        animateArrow()
        animateContent()
    }

    private fun animateArrow() {
        val rotation = if (isExpanded) 180f else 0f
        // With a single target value the animator starts from the arrow's current rotation, so a
        // quick second tap turns it back from wherever it is.
        val arrowAnimator = ObjectAnimator.ofFloat(arrowImageView, "rotation", rotation)
        arrowAnimator.duration = 300
        arrowAnimator.start()
    }

    private fun animateContent() {
        if (isExpanded) {
            contentContainer.visibility = VISIBLE
            // Measuring at the view's exact width with unbounded height gives the panel's full
            // natural height, which is the expand target; for example, 240px animates from 0 to
            // 240.
            contentContainer.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.UNSPECIFIED
            )
        }

        // On collapse the start is the height from the last measure; it is not measured again
        // here.
        val startHeight = if (isExpanded) 0 else contentContainer.measuredHeight
        val endHeight = if (isExpanded) contentContainer.measuredHeight else 0

        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.duration = 300
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = contentContainer.layoutParams
            // Each frame writes a fixed pixel height and reassigns layoutParams so the change
            // causes a new layout. After an expand the panel keeps that fixed height.
            layoutParams.height = value
            contentContainer.layoutParams = layoutParams
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isExpanded) {
                    // Hidden only once the height has reached 0, so the collapse stays visible
                    // while it runs.
                    contentContainer.visibility = GONE
                }
                setupDescViewScrollingStyle(endHeight)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animator.start()
        requestLayout()
    }

    fun setContent(
        valueKey: String?
    ) {
        // Shows the resolved text, or the raw key when no text is found for it.
        tvDesc.text = getUIString(valueKey)
    }

    fun getUIString(
        stringKey: String?
    ): CharSequence? {
        // Falls back to the key itself when the repository is null or has no text for it. A null
        // key is looked up as an empty string, and if that finds nothing the result is null.
        return AppResourcePhilologyRepositoryFactory.getMyPhilologyRepository()?.getTextOrNull(
            stringKey ?: ""
        ) ?: stringKey
    }
}
