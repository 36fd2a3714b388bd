package com.dorrefen.bluetooth.luna3.luna3

import android.content.Context
import com.clj.fastble.data.BleDevice
import com.dorrefen.bluetooth.device.DeviceUUID
import com.dorrefen.bluetooth.luna3.Luna3Common
import com.dorrefen.bluetooth.luna3.Mode
import com.dorrefen.common.model.EmsPatternX
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment

/**
 * LUNA 3 (also LUNA 3 for men).
 */
class Luna3(context: Context, bleDevice: BleDevice) : Luna3Common(context, bleDevice) {

    /**
     * Sends the step as a routine to the custom mode characteristic: the older protocol with the
     * EMS mode, the Telink one without.
     */
    fun executeTreatmentStep(treatment: Treatment, step: StepX) {
        val uuid = deviceUUIDAndCommand?.uuid ?: DeviceUUID()
        val (motorLevel, motorPattern) = getMotorLevelValueByTreatment(treatment, step, !isTelinkVersion())
        val routine = if (isTelinkVersion()) {
            Mode.Unknown.formatLuna3TreatmentDataNewVersion(step, motorLevel, motorPattern)
        } else {
            val (emsLevel, emsPattern) = getEmsLevelValueByTreatment(treatment, step, true)
            Mode.Unknown.formatLuna3TreatmentDataOldVersion(
                step,
                motorLevel to motorPattern,
                emsLevel to (emsPattern ?: EmsPatternX())
            )
        }
        writeDataToDeviceNoResult(uuid.customMode, routine)
    }

    /**
     * Sends the treatment's motor stop command, else stops the motor ([0x01, 0xFF]).
     */
    fun stopLuna3Treatment(treatment: Treatment) {
        val uuid = deviceUUIDAndCommand?.uuid ?: DeviceUUID()
        val stop = (if (isTelinkVersion()) treatment.motor?.uuid?.stop else treatment.motorOld?.uuid?.stop)
            ?: "01FF"
        writeDataToDeviceNoResult(if (isTelinkVersion()) uuid.mode else uuid.motorControl, stop)
    }
}
