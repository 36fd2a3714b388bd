/*
 * Runs one treatment step on a connected device. When the treatment carries neither an advanced
 * nor a regular list, the repository executes the whole step. Otherwise regular or advanced AI
 * data is chosen for the device firmware. For type 2 steps, a start "try now" command is written
 * for each configured module through WriteBluetoothCommandUseCase. The step's extra start
 * commands, matched to the device's software revision, are then written. Each write is awaited
 * before the next begins.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.common.TryCommand
import com.dorrefen.common.model.common.findEfficacy
import com.dorrefen.common.model.common.findTryCmd
import com.dorrefen.common.model.common.getBasicProStartTryCmds
import com.dorrefen.common.model.common.getStartTryCmds
import com.dorrefen.common.model.treatment.RegularTreatment
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

class ExecuteTreatmentStepUseCase @Inject constructor(
    private val repository: CommonDeviceRepository,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase,
): SuspendUseCase<ExecuteTreatmentStepUseCase.Params, Unit>(){


    override suspend fun doWork(params: Params) {
        params.apply {
            // The step is treated as a demo only when at least one of the two lists is non-empty;
            // when both are null or empty, the early return below skips all Bluetooth writes made
            // in this class.
            val isDemoWithSpecificDuration = (treatment.advancedList.isNullOrEmpty().not() ||
                    treatment.regularList.isNullOrEmpty().not())

            if(!isDemoWithSpecificDuration){
                repository.executeTreatmentStep(device,treatment,params.step)
                return
            }

            // Regular data is chosen only when all three conditions hold; for example, an inactive
            // subscription with testing equal to 1 still gets the advanced data.
            val targetResource = if (!device.isSubscriptionActive && device.testing != 1
                && treatment.advanceSettingAvailable != 1) {
                treatment.getAIRegularData(device.firmware)
            } else {
                treatment.getAIAdvancedData(device.firmware)
            }

            // Module start commands need a type 2 step and resolved data, but the extra commands
            // below are written whatever the step type or whether data was found.
            if(step.type == 2 && targetResource != null){
                runStartCommand(device,targetResource,step)
            }

            writeExtraCommandsCmd(device,step.extraCommands,true)
        }
    }

    private suspend fun runStartCommand(
        device: Device,
        targetResource: RegularTreatment,
        step: StepX
    ) {
        step.apply {
            // Modules are written in the order motor, microcurrent, pulsed light, LED. Each helper
            // writes nothing when its module or try command is absent, so a step may send any
            // subset of them.
            writeStartTryNowTsonicCmd(device,targetResource, motor?.execute?.pattern, motor?.execute?.intensity)
            writeStartTryNowMicrocurrentCmd(device,targetResource, 0, ems?.execute?.pattern, ems?.execute?.intensity)
            writeStartTryNowPulsedLight(
                device,
                targetResource,
                0,
                fullSpectrumPulsedLight?.execute?.basicPro == 1,
                fullSpectrumPulsedLight?.execute?.pattern,
                fullSpectrumPulsedLight?.execute?.intensity
            )
            writeStartTryNowFAQ500RedLEDCmd(device,targetResource,faq500Led?.execute?.pattern,
                faq500Led?.execute?.intensity)

        }
    }

    private suspend fun writeStartTryNowTsonicCmd(
        device: Device,
        targetResource: RegularTreatment?,
        try_now_profile_id: Int?, try_now_intesity: Int?
    ) {
        // Both the motor entry and its try_cmd must be present; the start payload comes from the
        // motor entry using the step's pattern and intensity.
        targetResource?.motor?.let {
            it.try_cmd?.let { trycmd ->
                val params = WriteBluetoothCommandUseCase.Params(device, trycmd.write_method, trycmd.uuid,
                        it.getStartTryCmds(try_now_profile_id, try_now_intesity)
                    )
                writeBluetoothCommandUseCase.invoke(params)
            }
        }
    }

    private suspend fun writeStartTryNowMicrocurrentCmd(device: Device,targetResource: RegularTreatment?, efficacy_index: Int, try_now_profile_id: Int?, try_now_intesity: Int?) {
        val trycmd = targetResource?.microcurrent.findTryCmd(efficacy_index)

        trycmd?.let { tryNowCmd ->
            val efficacy = targetResource?.microcurrent.findEfficacy(efficacy_index)

            // The command's write method and uuid are paired with the payload built from the
            // efficacy found at the same index as the try command.
            val params = WriteBluetoothCommandUseCase.Params(device, trycmd.write_method, tryNowCmd.uuid, efficacy.getStartTryCmds(try_now_profile_id, try_now_intesity))
            writeBluetoothCommandUseCase.invoke(params)
        }
    }

    private suspend fun writeStartTryNowPulsedLight(
        device: Device,
        targetResource: RegularTreatment?,
        efficacy_index: Int,
        isBasicPro: Boolean,
        try_now_profile_id: Int?,
        try_now_intesity: Int?
    ) {
        val trycmd = targetResource?.fullSpectrumPulsedLight.findTryCmd(efficacy_index)

        trycmd?.let {
            val efficacy = targetResource?.fullSpectrumPulsedLight.findEfficacy(efficacy_index)

            // This builder also receives the basic-pro flag, which the other modules' start
            // commands do not take.
            val params = WriteBluetoothCommandUseCase.Params(device, it.write_method, trycmd.uuid, efficacy.getBasicProStartTryCmds(try_now_profile_id, isBasicPro, try_now_intesity))
            writeBluetoothCommandUseCase.invoke(params)
        }
    }

    private suspend fun writeStartTryNowFAQ500RedLEDCmd(
        device: Device,
        targetResource: RegularTreatment?,
        try_now_profile_id: Int?, try_now_intesity: Int?
    ) {
        // Besides pattern and intensity, the LED payload receives the on value of the first
        // pattern's nirParameters, which is null when the pattern list is null or empty.
        targetResource?.faq500Led?.let {
            it.try_cmd?.let { tryNowCmd ->
                val params = WriteBluetoothCommandUseCase.Params(device, tryNowCmd.write_method, tryNowCmd.uuid, it.getStartTryCmds(try_now_profile_id, try_now_intesity,  it.pattern?.firstOrNull()?.nirParameters?.on)
                )
                writeBluetoothCommandUseCase.invoke(params)
            }
        }
    }

    private suspend fun writeExtraCommandsCmd(
        device: Device,
        extraCommands: List<TryCommand>?,
        isStart: Boolean
    ) {
        // Returning here also avoids reading the BLE device's software revision.
        if(extraCommands.isNullOrEmpty()) return

        val softwareVersion =
            repository.getBleDevice(device).softwareRevision.value

        // Commands with a null fwVersion never match the revision.
        var commands = extraCommands.filter { it.fwVersion?.contains(softwareVersion) == true }
        // No command targets this firmware version: fall back to the first one
        if(commands.isNullOrEmpty()){
            commands = listOf(extraCommands.first())
        }

        // Selected commands are written one after another in list order; the payload is the start
        // or stop part of cmd, and doWork always passes true.
        commands.forEach { command ->
            val params = WriteBluetoothCommandUseCase.Params(device,
                command.write_method,
                command.uuid,

                if(isStart){
                    command.cmd?.start
                }else{
                    command.cmd?.stop
                }
            )
            writeBluetoothCommandUseCase.invoke(params)
        }
    }

    /**
     * The step supplies the type check, the per-module execute settings and the extra commands
     * used above.
     */
    data class Params (
        val device: Device,
        val treatment: Treatment,
        val step: StepX)
}
