package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.issa4

/**
 * A cleaning set per mouth zone, one CleaningBean for each quarter.
 */
data class CircularCleaning(
    val upperLeft: CleaningBean?,
    val upperRight: CleaningBean?,
    val lowerLeft: CleaningBean?,
    val lowerRight: CleaningBean?
)
