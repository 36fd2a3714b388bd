/*
 * Wraps the fragment's suspending initInstructionsVideo call as an invokable object for view
 * creation.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.securethemask

class OnViewCreatedInstructionsVideo (private val fragment: GlobalSecureTheMaskFragment) {
    suspend operator fun invoke() { fragment.initInstructionsVideo() }
}
