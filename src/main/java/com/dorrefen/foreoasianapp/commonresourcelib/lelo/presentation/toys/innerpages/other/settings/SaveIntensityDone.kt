/*
 * Adapts a no-argument action to a Boolean callback, running it whatever the Boolean.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings

internal class SaveIntensityDone(private val unit: () -> Unit) : (Boolean) -> Unit {

    override fun invoke(catchError: Boolean) {
        unit.invoke()
    }
}
