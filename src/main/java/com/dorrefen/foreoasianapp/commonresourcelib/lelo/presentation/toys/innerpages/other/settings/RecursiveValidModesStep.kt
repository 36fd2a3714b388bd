/*
 * Advances recursionSetValidModes through defaultModes: below the last index it requests index +
 * 1, otherwise it ends by calling unit(true).
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings

import com.dorrefen.common.model.Device

internal class RecursiveValidModesStep(
    private val index: Int,
    private val model: OtherDeviceSettingsViewModel,
    private val device: Device,
    private val unit: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(catchError: Boolean) {
        // With 3 modes, indexes 0 and 1 recurse and index 2 ends.
        if (index < model.defaultModes.size - 1) {
            model.recursionSetValidModes(device, index + 1, unit)
        } else unit.invoke(true)
    }
}
