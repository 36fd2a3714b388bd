/*
 * No-argument wrapper that simply runs the action it was given.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings

internal class SaveSettingsDone(private val unit: () -> Unit) : () -> Unit {

    override fun invoke() {
        unit()
    }
}
