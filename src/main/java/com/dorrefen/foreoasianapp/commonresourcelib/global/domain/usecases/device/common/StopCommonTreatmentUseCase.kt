/*
 * Stops a running treatment on a device. If the treatment has neither advanced nor regular lists,
 * the repository handles the stop. Otherwise the code picks regular or advanced AI data for the
 * device firmware. For a type-2 step it writes per-channel stop commands, and it always writes the
 * step's extra commands in their stop form. Every Bluetooth write goes through
 * WriteBluetoothCommandUseCase, and extra commands first read the firmware revision from the
 * repository's BLE device.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.common.TryCommand
import com.dorrefen.common.model.common.findTryCmd
import com.dorrefen.common.model.common.getStopTryCmds
import com.dorrefen.common.model.common.getStopTryTsonicCmds
import com.dorrefen.common.model.treatment.RegularTreatment
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

class StopCommonTreatmentUseCase @Inject constructor(
    private val repository: CommonDeviceRepository,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase
) :
    SuspendUseCase<StopCommonTreatmentUseCase.Params, Unit>() {

    data class Params(
        val device: Device,
        val treatment: Treatment,
        val step: StepX? = null,
    )

    override suspend fun doWork(params: Params) {
        val device = params.device
        val treatment = params.treatment

        /**
         * Both lists null or empty means there is no AI resource data to stop, so the repository
         * does it.
         */
        if (treatment.advancedList.isNullOrEmpty()
            && treatment.regularList.isNullOrEmpty()
        ) {
            repository.stopCommonTreatment(params.device, params.treatment)
        } else {
            // Regular data is chosen only when all three conditions hold. For example, an
            // unsubscribed device with testing 0 and advanceSettingAvailable 0 gets regular data,
            // but testing 1 alone switches it to advanced.
            val targetAIResource =
                if (!device.isSubscriptionActive && device.testing != 1 && treatment.advanceSettingAvailable != 1) {
                    treatment.getAIRegularData(device.firmware)
                } else {
                    treatment.getAIAdvancedData(device.firmware)
                }
            // Per-channel stop commands need a step of type 2 and a resolved resource; a null step
            // fails this check.
            if (params.step?.type == 2 && targetAIResource != null) {
                runStopCommand(params.device, targetAIResource)
            }
            // This runs whatever the step type is; a null step passes null extra commands, so
            // nothing is written.
            writeExtraCommandsCmd(device, params.step?.extraCommands, false)
        }
    }

    /**
     * The four writes run in a fixed order, and each returns false without writing when its
     * channel or try command is absent. The results are ignored, so a false from one does not skip
     * the later ones.
     */
    private suspend fun runStopCommand(
        device: Device,
        targetAIResource: RegularTreatment
    ) {
        writeStopTryNowTsonicCmd(device, targetAIResource)
        writeStopTryNowMicrocurrentCmd(device, targetAIResource)
        writeStopTryNowPulsedLight(device, targetAIResource)
        writeStopTryNowFAQ500RedLEDCmd(device, targetAIResource)
    }

    private suspend fun writeStopTryNowTsonicCmd(
        device: Device,
        targetAIResource: RegularTreatment?
    ): Boolean {
        if (targetAIResource == null) return false
        // The motor stop payload comes from getStopTryTsonicCmds, not from the try command's own
        // stop field.
        targetAIResource.motor ?: return false
        val tryCmd = targetAIResource.motor?.try_cmd ?: return false
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(
                device,
                tryCmd.write_method,
                tryCmd.uuid,
                targetAIResource.motor?.getStopTryTsonicCmds()
            )
        )
    }
    private suspend fun writeStopTryNowMicrocurrentCmd(device: Device, targetAIResource: RegularTreatment?): Boolean {
        // The try command found with argument 0 supplies the write method, the UUID and its own
        // stop payload.
        val tryCmd = targetAIResource?.microcurrent.findTryCmd(0) ?: return false
        return writeBluetoothCommandUseCase(WriteBluetoothCommandUseCase.Params(
            device,
            tryCmd.write_method,
            tryCmd.uuid,
            tryCmd.cmd?.stop))
    }

    private suspend fun writeStopTryNowPulsedLight(device: Device, targetAIResource: RegularTreatment?): Boolean {
        val tryCmd = targetAIResource?.fullSpectrumPulsedLight.findTryCmd(0) ?: return false
        return writeBluetoothCommandUseCase(WriteBluetoothCommandUseCase.Params(device,
            tryCmd.write_method,
            tryCmd.uuid,
            tryCmd.cmd?.stop
        ))
    }

    private suspend fun writeStopTryNowFAQ500RedLEDCmd(
        device: Device,
        targetAIResource: RegularTreatment?
    ): Boolean {
        if (targetAIResource == null) return false
        targetAIResource.faq500Led ?: return false
        // Like the motor, the LED payload comes from getStopTryCmds rather than the try command's
        // stop field.
        val tryCmd = targetAIResource.faq500Led?.try_cmd ?: return false
        return writeBluetoothCommandUseCase(
            WriteBluetoothCommandUseCase.Params(
                device,
                tryCmd.write_method,
                tryCmd.uuid,
                targetAIResource.faq500Led?.getStopTryCmds()
            )
        )
    }
    private suspend fun writeExtraCommandsCmd(
        device: Device,
        extraCommands: List<TryCommand>?,
        isStart: Boolean,
    ) {
        if (extraCommands.isNullOrEmpty()) {
            return
        }

        // The firmware revision is read only after the empty check, so an empty list triggers no
        // BLE device lookup.
        val fmVersion =
            repository.getBleDevice(device).softwareRevision.value

        // Commands matching the device firmware, else fall back to the first one
        val commandList = extraCommands.filter { command ->
            command.fwVersion?.contains(fmVersion) == true
        }.ifEmpty {
            // If the revision is in no command's fwVersion, only the first command is sent. A
            // command with a null fwVersion never matches.
            listOf(extraCommands.first())
        }

        commandList.forEach { cmd ->
            val cmdList = if (isStart) cmd.cmd?.start else cmd.cmd?.stop
            writeBluetoothCommandUseCase(
                WriteBluetoothCommandUseCase.Params(
                    device,
                    cmd.write_method,
                    cmd.uuid,
                   cmdList
                )
            )
        }
    }
}
