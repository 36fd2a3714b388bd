/*
 * Singleton view callback whose invoke ignores the clicked view and has no effect.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.commonsettings

import android.view.View

/**
 * Empty listener.
 */
internal object EmptyPickerClickListener : (View) -> Unit {

    override fun invoke(view: View) {
    }
}
