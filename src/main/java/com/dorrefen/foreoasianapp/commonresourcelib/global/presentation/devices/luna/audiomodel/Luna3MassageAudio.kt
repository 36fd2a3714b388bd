package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.audiomodel

/**
 * The phase audio files of one Luna 3 massage, in phase order; treatmentId is the id of the
 * massage in its device's list.
 */
data class Luna3MassageAudio(
    val treatmentId: Int,
    val audioList: List<String>
)
