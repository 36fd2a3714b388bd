/*
 * Turns a Luna 4 gentle deep cleansing treatment on or off. The request goes through one of two
 * view-model use cases, picked by whether the device reports isLuna4plus. Stopping uses the same
 * use case and parameter set, with speed 0 and needCloseRegularMotor false.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_4.cleansing.StartLuna4CleansingUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_4.cleansing.StartLuna4PlusCleansingUseCase

suspend fun GlobalLunaFamilyStartCleaningViewModel.startOfStopLuna4GentleDeepCleansingTreatment(
    switchOn: Boolean,
    speedLevel: Int,
    modeType: Int,
    needCloseRegularMotor: Boolean
) {
    // When switching on, the caller's speed, mode and motor flag pass through unchanged; modeType
    // is passed in both branches, so a stop request still carries the mode.
    if(switchOn){
        if(device.isLuna4plus()){
            startLuna4PlusCleansingUseCase(StartLuna4PlusCleansingUseCase.Params(
                device,
                speedLevel,
                modeType,
                needCloseRegularMotor
            ))
        }else{
            startLuna4CleansingUseCase(
                StartLuna4CleansingUseCase.Params(
                    device,
                    speedLevel,
                    modeType,
                    needCloseRegularMotor
                )
            )
        }
    }else{
        if(device.isLuna4plus()){
            startLuna4PlusCleansingUseCase(StartLuna4PlusCleansingUseCase.Params(
                device,
                0,
                modeType,
                false
            ))
        }else {
            startLuna4CleansingUseCase(
                StartLuna4CleansingUseCase.Params(
                    device,
                    0,
                    modeType,
                    false
                )
            )
        }
    }
}
