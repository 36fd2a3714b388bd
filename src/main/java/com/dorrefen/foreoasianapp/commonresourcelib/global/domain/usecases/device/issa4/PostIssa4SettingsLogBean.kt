package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.issa4

/**
 * The ISSA 4 settings put in the usage log, one entry per cleaning mode.
 */
data class PostIssa4SettingsLogBean(
    val cleaning: CircularCleaning?,
    val whitening: LinearCleaning?,
    val sensitive_care: LinearCleaning?
)
