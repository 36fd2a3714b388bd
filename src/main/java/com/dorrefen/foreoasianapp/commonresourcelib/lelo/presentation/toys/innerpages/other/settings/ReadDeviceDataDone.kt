/*
 * Completion adapter that ignores the Boolean result and runs the supplied action.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings

internal class ReadDeviceDataDone(private val unit: () -> Unit) : (Boolean) -> Unit {

    override fun invoke(catchError: Boolean) {
        unit.invoke()
    }
}
