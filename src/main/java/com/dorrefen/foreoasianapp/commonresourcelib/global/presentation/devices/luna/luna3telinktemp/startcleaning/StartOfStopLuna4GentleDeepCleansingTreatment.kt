/*
 * Sends a cleansing command to the view model's device, choosing the use case by device variant
 * and the parameters by switch. When switch is true, the caller's speedLevel, modeType and
 * needCloseRegularMotor are sent unchanged. When it is false, speed level 0 and
 * needCloseRegularMotor false are sent with the same modeType. The instance holds only its
 * constructor values, and each invoke makes exactly one use-case call.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.startcleaning

import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_4.cleansing.StartLuna4CleansingUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_4.cleansing.StartLuna4PlusCleansingUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning.GlobalLunaFamilyStartCleaningViewModel

internal class StartOfStopLuna4GentleDeepCleansingTreatment(
        private val switch: Boolean,
        private val viewModel: GlobalLunaFamilyStartCleaningViewModel,
        private val speedLevel: Int,
        private val modeType: Int,
        private val needCloseRegularMotor: Boolean
) {
    /**
     * Must be called from a coroutine, and anything a use case throws propagates to the caller
     * because nothing here catches it.
     */
    suspend operator fun invoke() {
        if (switch) {
            // isLuna4plus picks between the Plus and base use cases, and both take the same four
            // parameters in the same order.
            if (viewModel.device.isLuna4plus()) {
                viewModel.startLuna4PlusCleansingUseCase(
                        StartLuna4PlusCleansingUseCase.Params(
                                viewModel.device,
                                speedLevel,
                                modeType,
                                needCloseRegularMotor
                        )
                )
            } else {
                viewModel.startLuna4CleansingUseCase(
                        StartLuna4CleansingUseCase.Params(
                                viewModel.device,
                                speedLevel,
                                modeType,
                                needCloseRegularMotor
                        )
                )
            }
        } else {
            // This path ignores speedLevel and needCloseRegularMotor. For example, switch false
            // with speedLevel 3 and needCloseRegularMotor true still sends 0, modeType and false.
            if (viewModel.device.isLuna4plus()) {
                viewModel.startLuna4PlusCleansingUseCase(
                        StartLuna4PlusCleansingUseCase.Params(
                                viewModel.device,
                                0,
                                modeType,
                                false
                        )
                )
            } else {
                viewModel.startLuna4CleansingUseCase(
                        StartLuna4CleansingUseCase.Params(
                                viewModel.device,
                                0,
                                modeType,
                                false
                        )
                )
            }
        }
    }
}
