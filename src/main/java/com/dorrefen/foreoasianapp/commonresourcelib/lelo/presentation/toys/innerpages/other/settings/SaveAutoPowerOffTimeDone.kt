/*
 * Completion adapter that drops the Boolean save result and invokes the wrapped action.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings

internal class SaveAutoPowerOffTimeDone(private val unit: () -> Unit) : (Boolean) -> Unit {

    override fun invoke(catchError: Boolean) {
        unit()
    }
}
