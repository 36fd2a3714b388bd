package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentbutton

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * The bottom of a treatment screen, which shows one of: the download button, the regular mode
 * alone, the regular and premium modes side by side, the unlock offer, or nothing. The parts are
 * handed in by the screen; switching states animates once animation is switched on.
 */
class ModeSwitcherLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class State {
        DOWNLOAD,
        REGULAR_ONLY,
        BOTH,
        UNLOCK,
        EMPTY
    }

    private var downloadAndRegularModeLayout: ViewGroup? = null
    private var downloadLayout: View? = null
    private var regularModeLayout: ViewGroup? = null
    private var regularModeDesc: View? = null
    private var premiumModeLayout: ViewGroup? = null
    private var premiumModeDesc: View? = null
    private var unlockLayout: ViewGroup? = null
    private var spaceView: View? = null
    private var hasAnimate = false

    /**
     * The state shown last.
     */
    var state: State = State.EMPTY
        private set

    fun setDownloadAndRegularModeLayout(layout: ViewGroup) {
        downloadAndRegularModeLayout = layout
    }

    fun setDownloadLayout(layout: View) {
        downloadLayout = layout
    }

    fun setRegularModeLayout(layout: ViewGroup, desc: View) {
        regularModeLayout = layout
        regularModeDesc = desc
    }

    fun setPremiumModeLayout(layout: ViewGroup, desc: View) {
        premiumModeLayout = layout
        premiumModeDesc = desc
    }

    fun setUnlockLayout(layout: ViewGroup) {
        unlockLayout = layout
    }

    /**
     * The gap between the regular and the premium mode.
     */
    fun setSpaceViewLayout(view: View) {
        spaceView = view
    }

    fun setHasAnimate(hasAnimate: Boolean) {
        this.hasAnimate = hasAnimate
    }

    fun switchToState(state: State) {
        this.state = state
        if (hasAnimate) {
            TransitionManager.beginDelayedTransition(this)
        }
        downloadAndRegularModeLayout?.visibility =
            visibleIf(state == State.DOWNLOAD || state == State.REGULAR_ONLY || state == State.BOTH)
        downloadLayout?.visibility = visibleIf(state == State.DOWNLOAD)
        regularModeLayout?.visibility = visibleIf(state == State.REGULAR_ONLY || state == State.BOTH)
        // The description fits only while the regular mode is on its own
        regularModeDesc?.visibility = visibleIf(state == State.REGULAR_ONLY)
        premiumModeLayout?.visibility = visibleIf(state == State.BOTH)
        premiumModeDesc?.visibility = visibleIf(state == State.BOTH)
        spaceView?.visibility = visibleIf(state == State.BOTH)
        unlockLayout?.visibility = visibleIf(state == State.UNLOCK)
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
}
