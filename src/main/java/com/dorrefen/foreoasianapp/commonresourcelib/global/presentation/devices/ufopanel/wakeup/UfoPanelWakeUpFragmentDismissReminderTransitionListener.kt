/*
 * Listens to a transition and acts only when it ends: it sets the fragment's reminder card to
 * INVISIBLE through the fragment's binding, while the other callbacks do nothing.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.wakeup

import android.transition.Transition
import android.view.View

/**
 * Hides the reminder card once its dismiss transition has ended.
 */
internal class UfoPanelWakeUpFragmentDismissReminderTransitionListener(
    private val fragment: UfoPanelWakeUpFragment
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) = Unit

    override fun onTransitionEnd(transition: Transition) {
        // INVISIBLE keeps the card's layout space, so surrounding views do not shift after the
        // dismiss.
        fragment.binding.reminderCardView.visibility = View.INVISIBLE
    }

    /**
     * A cancelled transition leaves the card's visibility unchanged.
     */
    override fun onTransitionCancel(transition: Transition) = Unit

    override fun onTransitionPause(transition: Transition) = Unit

    override fun onTransitionResume(transition: Transition) = Unit
}
