package com.dorrefen.common.model

import java.io.Serializable

/**
 * The upgrade known for a device (by mac): its current and target versions, where the file is
 * (downloaded from downloadUrl and checked against downloadVerify, or bundled as rawFileId when
 * isLocal), whether it may be upgraded and the chip platform.
 */
data class FirmwareUpgradeLog(
    val mac: String,
    var currentFirmwareVersion: String,
    val targetOtaVersion: String,
    val downloadUrl: String,
    val downloadVerify: String,
    val canUpgrade: Int,
    val multiLanguageKey: String,
    val isLocal: Boolean,
    val rawFileId: String,
    val releaseNotes: List<ReleaseNote>?,
    val platform: String?
) : Serializable
