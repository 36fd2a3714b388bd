package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.issa4

/**
 * One cleaning setting of an ISSA 4 as shown to the user: its duration (time) and its T-Sonic
 * intensity (ts).
 */
data class CleaningBean(val time: String?, val ts: String?)
