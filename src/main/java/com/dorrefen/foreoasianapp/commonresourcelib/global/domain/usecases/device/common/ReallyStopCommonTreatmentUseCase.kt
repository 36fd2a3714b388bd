/*
 * Stops a running treatment on a device by writing Bluetooth stop commands, or hands the stop to
 * the repository when the treatment has neither an advanced nor a regular list. doWork picks the
 * advanced or regular resource for the device firmware. For a step of type 2 it sends stop
 * commands for the motor, microcurrent, pulsed-light and red-LED components, in that order, then
 * sends the step's extra commands. Every write goes through WriteBluetoothCommandUseCase using the
 * write method and uuid of the try command it belongs to.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.common

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.common.TryCommand
import com.dorrefen.common.model.common.findTryCmd
import com.dorrefen.common.model.common.getReallyStopTryCmds
import com.dorrefen.common.model.common.getReallyStopTryTsonicCmds
import com.dorrefen.common.model.common.getStopTryCmds
import com.dorrefen.common.model.common.getStopTryTsonicCmds
import com.dorrefen.common.model.treatment.RegularTreatment
import com.dorrefen.foreoasianapp.commonresourcelib.domain.repository.CommonDeviceRepository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.WriteBluetoothCommandUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase

import javax.inject.Inject

class ReallyStopCommonTreatmentUseCase @Inject constructor(
    private val repository: CommonDeviceRepository,
    private val writeBluetoothCommandUseCase: WriteBluetoothCommandUseCase
) : SuspendUseCase<ReallyStopCommonTreatmentUseCase.Params, Unit>() {

    /**
     * The repository path returns early, so neither the step's stop commands nor its extra
     * commands are written there.
     */
    override suspend fun doWork(params: Params) {
        val device = params.device
        val treatment = params.treatment
        if (treatment.advancedList.isNullOrEmpty() && treatment.regularList.isNullOrEmpty()) {
            repository.stopCommonTreatment(params.device, params.treatment)
            return
        }
        // The advanced resource wins when the subscription is active, testing is 1, or
        // advanceSettingAvailable is 1. Only when all three fail is the regular resource used.
        val targetResource = if (device.isSubscriptionActive || device.testing == 1) {
            treatment.getAIAdvancedData(device.firmware)
        } else if (treatment.advanceSettingAvailable == 1) {
            treatment.getAIAdvancedData(device.firmware)
        } else {
            treatment.getAIRegularData(device.firmware)
        }
        val step = params.step
        // Only step type 2 gets component stop commands; any other type, or a null step, goes
        // straight to the extra commands.
        when (step?.type) {
            2 -> {
                if (targetResource != null) {
                    runStopCommand(params.device, targetResource)
                }
            }
        }
        // Runs for every step type. A null step passes null extra commands, which writes nothing.
        writeExtraCommandsCmd(device, step?.extraCommands, false)
    }

    /**
     * Each write returns false when its component has no try command, and these results are
     * ignored. A missing component therefore does not stop the later writes.
     */
    private suspend fun runStopCommand(device: Device, targetResource: RegularTreatment?) {
        writeStopTryNowTsonicCmd(device, targetResource)
        writeStopTryNowMicrocurrentCmd(device, targetResource)
        writeStopTryNowPulsedLight(device, targetResource)
        writeStopTryNowFAQ500RedLEDCmd(device, targetResource)
    }

    private suspend fun writeStopTryNowTsonicCmd(
        device: Device,
        targetResource: RegularTreatment?
    ): Boolean {
        // Without a motor try command there is no uuid or write method to send to, so nothing is
        // written.
        val tryCmd = targetResource?.motor?.try_cmd ?: return false
        val cmds: List<String>? =
            targetResource?.motor?.getReallyStopTryTsonicCmds() ?: targetResource?.motor?.getStopTryTsonicCmds()
        val commandParams =
            WriteBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = tryCmd.write_method,
                uuid = tryCmd.uuid,
                commandList = cmds
            )
        return this.writeBluetoothCommandUseCase.invoke(commandParams)
    }

    private suspend fun writeStopTryNowMicrocurrentCmd(
        device: Device,
        targetResource: RegularTreatment?
    ): Boolean {
        // Uses the try command that findTryCmd returns for index 0, and the same
        // reallyStop-then-stop fallback as the motor.
        val tryCmd = targetResource?.microcurrent.findTryCmd(0) ?: return false
        val cmds: List<String>? = tryCmd.cmd?.reallyStop ?: tryCmd.cmd?.stop
        val commandParams =
            WriteBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = tryCmd.write_method,
                uuid = tryCmd.uuid,
                commandList = cmds
            )
        return this.writeBluetoothCommandUseCase.invoke(commandParams)
    }


    private suspend fun writeStopTryNowPulsedLight(
        device: Device,
        targetResource: RegularTreatment?
    ): Boolean {
        val tryCmd = targetResource?.fullSpectrumPulsedLight.findTryCmd(0) ?: return false
        val cmds: List<String>? = tryCmd.cmd?.reallyStop ?: tryCmd.cmd?.stop
        val commandParams =
            WriteBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = tryCmd.write_method,
                uuid = tryCmd.uuid,
                commandList = cmds
            )
        return this.writeBluetoothCommandUseCase.invoke(commandParams)
    }

    private suspend fun writeStopTryNowFAQ500RedLEDCmd(
        device: Device,
        targetResource: RegularTreatment?
    ): Boolean {
        val tryCmd = targetResource?.faq500Led?.try_cmd ?: return false
        val cmds: List<String>? =
            targetResource?.faq500Led?.getReallyStopTryCmds() ?: targetResource?.faq500Led?.getStopTryCmds()
        val commandParams =
            WriteBluetoothCommandUseCase.Params(
                device = device,
                writeMethod = tryCmd.write_method,
                uuid = tryCmd.uuid,
                commandList = cmds
            )
        return this.writeBluetoothCommandUseCase.invoke(commandParams)
    }

    /**
     * isStart selects start commands; this class always passes false.
     */
    private suspend fun writeExtraCommandsCmd(
        device: Device,
        extraCommands: List<TryCommand>?,
        isStart: Boolean
    ) {
        if (extraCommands.isNullOrEmpty()) {
            return
        }
        val bleDevice = repository.getBleDevice(device)
        val firmwareRevision = bleDevice.softwareRevision.value
        // Commands matching the device firmware, otherwise the first one
        val extraCmds = extraCommands.filter { it.fwVersion?.contains(firmwareRevision) == true }
            .ifEmpty { listOf(extraCommands.first()) }
        extraCmds.forEach { command ->
            val cmds: List<String>? = if (isStart) command.cmd?.start else command.cmd?.reallyStop
                ?: command.cmd?.stop
            val commandParams =
                WriteBluetoothCommandUseCase.Params(
                    device = device,
                    writeMethod = command.write_method,
                    uuid = command.uuid,
                    commandList = cmds
                )
            // The result of each write is ignored, so one failed command does not skip the rest.
            this.writeBluetoothCommandUseCase.invoke(commandParams)
        }
    }

    /**
     * step defaults to null, which skips both the component stop commands and the extra commands.
     */
    data class Params(
        val device: Device,
        val treatment: Treatment,
        val step: StepX? = null
    )
}
