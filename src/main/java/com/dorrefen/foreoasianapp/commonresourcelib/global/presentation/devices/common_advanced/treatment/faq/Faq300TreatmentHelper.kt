package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.faq

import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.utils.toHexString

/**
 * Levels of a FAQ 300 treatment step as they go into the step command: the red LED (or laser) and
 * motor intensities of the step, kept within the treatment's level range, as hex bytes.
 */
object Faq300TreatmentHelper {

    /**
     * Null when the step has no red LED intensity.
     */
    fun getRedLedCommand(treatment: Treatment, step: StepX): String? {
        val intensity = step.ems?.execute?.intensity ?: return null
        return intensity.coerceIn(treatment.ems?.levels?.min ?: intensity, treatment.ems?.levels?.max ?: intensity)
            .toHexString()
    }

    /**
     * Null when the step has no motor intensity.
     */
    fun getMotorCommand(treatment: Treatment, step: StepX): String? {
        val intensity = step.motor?.execute?.intensity ?: return null
        return intensity.coerceIn(treatment.motor?.levels?.min ?: intensity, treatment.motor?.levels?.max ?: intensity)
            .toHexString()
    }
}
