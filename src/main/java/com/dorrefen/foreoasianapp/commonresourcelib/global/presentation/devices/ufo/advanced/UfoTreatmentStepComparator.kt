package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.advanced

import com.dorrefen.common.model.ufo.UfoTreatmentStep

/**
 * Orders the steps of a mask treatment by their step number.
 */
class UfoTreatmentStepComparator : Comparator<UfoTreatmentStep> {
    override fun compare(o1: UfoTreatmentStep, o2: UfoTreatmentStep): Int = o1.step_no.compareTo(o2.step_no)
}
