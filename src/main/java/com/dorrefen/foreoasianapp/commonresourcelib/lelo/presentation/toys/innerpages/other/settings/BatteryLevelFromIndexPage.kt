/*
 * Maps any battery level to the one IndexPageViewModel currently holds, ignoring the input.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.innerpages.other.settings

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.toys.indexpage.IndexPageViewModel

internal object BatteryLevelFromIndexPage : (BatteryLevel) -> BatteryLevel {
    /**
     * Throws if that stored level is still null.
     */
    override fun invoke(batteryLevel: BatteryLevel): BatteryLevel = IndexPageViewModel.batteryLevel!!
}
