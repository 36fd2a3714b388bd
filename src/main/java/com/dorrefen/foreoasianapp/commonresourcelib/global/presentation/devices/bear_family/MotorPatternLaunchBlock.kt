package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family

import kotlinx.coroutines.CoroutineScope

/**
 * Re-sends the motor pattern held in the view model's bean to the running device.
 */
class MotorPatternLaunchBlock(private val fragment: GlobalBear2FamilySmartControlFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mViewModelGlobal.startMotor()
    }
}
