/*
 * Defines a closed set of singleton states for a calibration flow that checks touch and removal,
 * each check having start-prepare, prepare, checking and finish states, plus Idea and
 * CheckComplete.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.calibration

/**
 * Being sealed with only object subclasses, a when over it can be exhaustive without an else
 * branch.
 */
sealed class CalibrationStatus {

    object CheckRemovedFinish: CalibrationStatus()

    object CheckTouchFinish: CalibrationStatus()

    object Idea: CalibrationStatus()

    object CheckComplete: CalibrationStatus()

    object StartPrepareCheckTouch: CalibrationStatus()

    object PrepareCheckTouch: CalibrationStatus()

    object CheckingTouch: CalibrationStatus()

    object StartPrepareCheckRemoved: CalibrationStatus()

    object PrepareCheckRemoved: CalibrationStatus()

    object CheckingRemoved: CalibrationStatus()

}
