/*
 * Copies the battery level held in a shared reference into an advanced-mode view state.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.advancedmode.AdvancedModeViewState

import kotlin.jvm.internal.Ref

internal class BatteryLevelMutation(
    private val readBatteryLevel: Ref.ObjectRef<BatteryLevel>,
) : (AdvancedModeViewState) -> AdvancedModeViewState {
    override fun invoke(state: AdvancedModeViewState): AdvancedModeViewState {
        // The reference is read when the mutation is applied, not when it is built, so later
        // writes to it are picked up.
        return state.copy(batteryLevel = readBatteryLevel.element)
    }
}
