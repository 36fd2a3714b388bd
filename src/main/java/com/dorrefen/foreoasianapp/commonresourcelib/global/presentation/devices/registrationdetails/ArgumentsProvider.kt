/*
 * Supplies a fragment's arguments Bundle as a no-argument function, throwing IllegalStateException
 * when the fragment has no arguments set.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.registrationdetails

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {

    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}
