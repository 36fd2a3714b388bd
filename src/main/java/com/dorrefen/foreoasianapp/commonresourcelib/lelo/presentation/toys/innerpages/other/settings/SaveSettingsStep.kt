/*
 * Action that saves the captured powerOffTime through the model, with SaveSettingsDone(unit) as
 * the completion passed along.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings

internal class SaveSettingsStep(
    private val model: OtherDeviceSettingsViewModel,
    private val powerOffTime: Int,
    private val unit: () -> Unit
) : () -> Unit {

    override fun invoke() {
        model.saveAutoPowerOffTime(powerOffTime, SaveSettingsDone(unit))
    }
}
