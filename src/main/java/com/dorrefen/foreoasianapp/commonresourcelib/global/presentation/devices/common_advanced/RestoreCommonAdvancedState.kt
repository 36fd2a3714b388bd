package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced

import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.bean.CommonAdvancedViewState

/**
 * Opens remote control, runs the auto-navigate check once through executeIfFirstTime, and reads
 * the motor level. It then either requests the battery level or re-renders the current view state.
 */
private suspend fun GlobalCommonAdvancedFragment.restoreCommonAdvancedState() {
    mViewModelGlobal.openRemoteControl()
    executeIfFirstTime(AutoNavigateCheckAction(this))
    mViewModelGlobal.readMotorLevel(device)
    // A null view state compares unequal to Unknown, so the else branch runs and let on null
    // renders nothing.
    if ((mViewModelGlobal.stateLiveData.value as CommonAdvancedViewState?)?.batteryLevel == BatteryLevel.Unknown) mViewModelGlobal.readBatteryLevel()
    else (mViewModelGlobal.stateLiveData.value as CommonAdvancedViewState?)?.let(::render)
}
