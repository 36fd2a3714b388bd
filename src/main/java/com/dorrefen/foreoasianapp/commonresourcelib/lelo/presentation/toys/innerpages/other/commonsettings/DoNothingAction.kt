/*
 * Singleton no-argument action whose invoke has no effect.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.commonsettings

internal object DoNothingAction : () -> Unit {
    override fun invoke() {
    }

}
