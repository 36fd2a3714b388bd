package com.dorrefen.common.model

import java.io.Serializable

/**
 * The upgrade offered for a source firmware version: the target firmware, whether and how it may
 * be upgraded (canUpgrade 1 or 2 offer it, 3 means none), the text key and the chip platform.
 */
data class Upgrade(
    val sourceSoftwareVersion: String? = null,
    val targetFirmwareVersion: TargetFirmwareVersion? = null,
    val canUpgrade: Int? = null,
    val multiLanguageKey: String? = null,
    val platform: String? = null,
    val appVersionAndroid: String? = null,
    var connectedFirmwareVersion: String? = null
) : Serializable {

    /**
     * The firmware version to upgrade to: its number, the link of its file, the file's MD5 and
     * its release notes.
     */
    data class TargetFirmwareVersion(
        val softwareVersion: String? = null,
        val binLink: String? = null,
        val downloadVerify: String? = null,
        val releaseNotes: List<ReleaseNote>? = null
    ) : Serializable
}
