/*
 * Callback that leaves the video screen by popping the navigation stack back past
 * secureTheMaskFragment.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatmentvideo

import androidx.navigation.fragment.findNavController

import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 *pop to secured action.
 */
internal class PopToSecureTheMaskAction(
    private val fragment: GlobalVideoTreatmentFragment,
) : () -> Unit {
    override fun invoke() {
        // Passing true makes the pop inclusive, so secureTheMaskFragment is removed as well.
        fragment.findNavController()
            .popBackStack(R.id.secureTheMaskFragment, true)
    }
}
