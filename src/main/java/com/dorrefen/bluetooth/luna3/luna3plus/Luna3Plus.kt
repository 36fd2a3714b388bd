package com.dorrefen.bluetooth.luna3.luna3plus

import android.content.Context
import com.clj.fastble.data.BleDevice
import com.dorrefen.bluetooth.device.DeviceUUID
import com.dorrefen.bluetooth.luna3.Luna3Common
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.utils.joinToHexadecimalString

/**
 * LUNA 3 plus.
 */
class Luna3Plus(context: Context, bleDevice: BleDevice) : Luna3Common(context, bleDevice) {

    /**
     * Sends the step's EMS level ([0x05, level], 0x05 0x00 when off) and then its motor speed
     * ([0x06, speed]) to the mode characteristic. The settings are the same for every device of the
     * model.
     */
    fun executeLuna3PlusTreatmentStep(device: Device, treatment: Treatment, step: StepX) {
        val uuid = deviceUUIDAndCommand?.uuid ?: DeviceUUID()
        val (emsLevel, _) = getEmsLevelValueByTreatment(treatment, step, !isTelinkVersion())
        val emsCommand = if ((step.ems?.execute?.intensity ?: 0) > 0) {
            "05$emsLevel"
        } else {
            Luna3PlusCommand.MODE_EMS_OFF_COMMAND_OF_NEWVERSION.joinToHexadecimalString()
        }
        writeDataToDeviceNoResult(uuid.mode, emsCommand)
        val (motorLevel, _) = getMotorLevelValueByTreatment(treatment, step, !isTelinkVersion())
        val motorCommand = Luna3PlusCommand.buildMotorCommandMotorSpeedNewVersion(motorLevel)
        writeDataToDeviceNoResult(uuid.mode, motorCommand.joinToHexadecimalString())
    }

    /**
     * Sends the treatment's motor stop command, else stops EMS and motor.
     */
    fun stopLuna3PlusTreatment(treatment: Treatment) {
        val uuid = deviceUUIDAndCommand?.uuid ?: DeviceUUID()
        writeDataToDeviceNoResult(
            uuid.mode,
            Luna3PlusCommand.MODE_EMS_OFF_COMMAND_OF_NEWVERSION.joinToHexadecimalString()
        )
        val stop = (if (isTelinkVersion()) treatment.motor?.uuid?.stop else treatment.motorOld?.uuid?.stop)
            ?: Luna3PlusCommand.buildMotorCommandMotorSpeedNewVersion(0).joinToHexadecimalString()
        writeDataToDeviceNoResult(uuid.mode, stop)
    }
}
