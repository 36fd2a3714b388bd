package com.dorrefen.common.model

/**
 * The settings of an FAQ 100 device logged with its usage.
 */
data class FAQSettingMetaData(
    val dots: Any?,
    val ems: String?,
    val locked: Boolean,
    val ledPulse: String?,
    val rf: String?,
    val tsonicLevel: Any?,
    val motor: String?
)
