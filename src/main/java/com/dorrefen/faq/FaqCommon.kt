package com.dorrefen.faq

import android.content.Context
import com.clj.fastble.data.BleDevice
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.utils.hexStringToByteArray

/**
 * The FAQ 100 series (FAQ 101, 102, 103).
 */
open class FaqCommon(context: Context, bleDevice: BleDevice) : CommonDevice(context, bleDevice) {

    /**
     * The FAQ 100 series has only the Telink protocol.
     */
    fun isTelinkVersion(): Boolean = true

    /**
     * The firmware version is the last letter of the software revision (D for version D).
     */
    fun isVersionADeviceVersion(): Boolean = softwareRevision.value.lastOrNull() == 'A'

    fun isVersionDDeviceVersion(): Boolean = softwareRevision.value.lastOrNull() == 'D'

    /**
     * Version D takes the treatment's register commands on the custom mode characteristic, older
     * versions the ModeControl frames on the mode characteristic. Empty commands are not sent.
     */
    private fun writeTreatmentCommand(command: ByteArray?) {
        if (command == null || command.isEmpty()) return
        if (isVersionDDeviceVersion()) {
            writeCustomMode(command, null)
        } else {
            writeModeControlMode(command, null)
        }
    }

    private fun writeTreatmentCommand(command: String?) {
        writeTreatmentCommand(command?.hexStringToByteArray())
    }

    /**
     * The step's motor: the start command with the motor level of the step's intensity (version
     * D), else the ModeControl motor frame of that intensity.
     */
    fun runMotorCommand(treatment: Treatment, step: StepX) {
        if (isVersionDDeviceVersion()) {
            writeTreatmentCommand(getTelinkMotorCommand(treatment, step))
        } else {
            writeTreatmentCommand(ModeControl.buildMotorData(step.motor?.execute?.intensity ?: 0).value)
        }
    }

    /**
     * The step's EMS: the start command with the EMS level of the step's intensity (version D),
     * else the ModeControl EMS frame of that intensity; intensity 0 sends nothing.
     */
    fun runEmsCommand(treatment: Treatment, step: StepX) {
        val intensity = step.ems?.execute?.intensity ?: 0
        if (intensity <= 0) return
        if (isVersionDDeviceVersion()) {
            val start = step.ems?.uuid?.start ?: treatment.ems?.uuid?.start ?: return
            val (level, _) = getEmsLevelValueByTreatment(treatment, step, false)
            writeTreatmentCommand(start + level)
        } else {
            writeTreatmentCommand(ModeControl.buildEMSData(intensity).value)
        }
    }

    /**
     * The step's RF: version D switches the RF register on at the step pattern's frequency with
     * the duty of the step's intensity; older versions take the ModeControl RF frame of that
     * intensity. Intensity 0 sends nothing.
     */
    fun runRfCommand(treatment: Treatment, step: StepX) {
        val intensity = step.rf?.execute?.intensity ?: 0
        if (intensity <= 0) return
        if (isVersionDDeviceVersion()) {
            val pattern = treatment.rf?.pattern?.find { it?.patternId == step.rf?.execute?.pattern }
                ?: treatment.rf?.pattern?.firstOrNull()
            val duty = pattern?.patternEmsLevel?.getOrNull(intensity - 1)?.firstOrNull() ?: 0
            writeTreatmentCommand(
                ModeControl.build100VersionDRFData(
                    step.rf?.uuid?.start ?: treatment.rf?.uuid?.start ?: "",
                    1,
                    pattern?.frequency ?: step.rf?.frequency ?: 0,
                    duty
                ).value
            )
        } else {
            writeTreatmentCommand(ModeControl.buildRFData(intensity, isVersionADeviceVersion()).value)
        }
    }

    /**
     * The step's LED command: led for version D, led_old for the older versions.
     */
    fun runLedCommand(step: StepX) {
        writeTreatmentCommand(if (isVersionDDeviceVersion()) step.led else step.led_old)
    }

    fun stopMotorCommand(treatment: Treatment) {
        if (isVersionDDeviceVersion()) {
            writeTreatmentCommand(treatment.motor?.uuid?.stop)
        } else {
            writeTreatmentCommand(ModeControl.buildCloseMotorData().value)
        }
    }

    fun stopEmsCommand(treatment: Treatment) {
        if (isVersionDDeviceVersion()) {
            writeTreatmentCommand(treatment.ems?.uuid?.stop)
        } else {
            writeTreatmentCommand(ModeControl.buildCloseEMSData().value)
        }
    }

    /**
     * Version D stops with the treatment's RF command, version A with its version A command of
     * the older firmware, the other versions with the older firmware's command.
     */
    fun stopRfCommand(treatment: Treatment) {
        writeTreatmentCommand(
            if (isVersionDDeviceVersion()) {
                treatment.rf?.uuid?.stop
            } else if (isVersionADeviceVersion()) {
                treatment.rfOld?.uuidVersionA?.stop
            } else {
                treatment.rfOld?.uuid?.stop
            }
        )
    }

    /**
     * Switches the LED off; the older versions of the FAQ 101 take their own off frame.
     */
    fun stopLedCommand(isFaq101: Boolean) {
        writeTreatmentCommand(
            if (isVersionDDeviceVersion()) {
                "0A7000"
            } else if (isFaq101) {
                "040403"
            } else {
                "040408"
            }
        )
    }
}
