/*
 * Listens to a transition and acts only when it starts: it clears the fragment's
 * displayReminderViewAfterDismissGuideView flag, then makes the reminder card VISIBLE so it can
 * animate in.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.wakeup

import android.transition.Transition
import android.view.View

/**
 * Shows the reminder card when its display transition starts.
 */
internal class UfoPanelWakeUpFragmentDisplayReminderTransitionListener(
    private val fragment: UfoPanelWakeUpFragment
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        // The flag is reset at start rather than at end, so it stays cleared even if the
        // transition is later cancelled or paused.
        fragment.displayReminderViewAfterDismissGuideView = false
        fragment.binding.reminderCardView.visibility = View.VISIBLE
    }

    override fun onTransitionEnd(transition: Transition) {
        // Do nothing
    }

    override fun onTransitionCancel(transition: Transition) {
        // Do nothing
    }

    override fun onTransitionPause(transition: Transition) {
        // Do nothing
    }

    override fun onTransitionResume(transition: Transition) {
        // Do nothing
    }
}
