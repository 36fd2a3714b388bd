/*
 * Action that turns on the fragment's try button each time it is invoked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.commonsettings

import androidx.appcompat.widget.AppCompatButton
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

internal class EnableTryButtonFirst(
    private val fragment: LeloCommonDeviceSettingsFragment
) : () -> Unit {

    override fun invoke() {
        // The cast requires the fragment to implement AndroidExtensionsBase, or it throws
        // ClassCastException.
        val base = fragment as AndroidExtensionsBase
        // When the cached lookup yields null, the button state is left unchanged.
        base.findViewByIdCached(base, R.id.btn_try, AppCompatButton::class.java)?.let {
            it.isEnabled = true
        }
    }

}
