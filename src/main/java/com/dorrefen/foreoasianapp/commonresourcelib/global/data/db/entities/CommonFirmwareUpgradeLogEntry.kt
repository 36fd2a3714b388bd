/*
 * Maps a device's firmware upgrade log between the shared FirmwareUpgradeLog model and a Room row
 * keyed by MAC, copying field for field in both directions. Because mac is the only key, a device
 * has at most one stored log, and whether a second save replaces or fails is up to the inserting
 * DAO. releaseNotes is a list column, which Room can only store through a type converter on the
 * database.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorrefen.common.model.FirmwareUpgradeLog
import com.dorrefen.common.model.ReleaseNote

/**
 * The stored firmware upgrade log of one device, one row per MAC.
 */
@Entity(tableName = "common_firmware_upgrade_log_entry")
data class CommonFirmwareUpgradeLogEntry(
    @PrimaryKey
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
) {

    /**
     * Copies every column unchanged, so a round trip through convertFirmwareUpgradeLogToMe gives
     * an equal entry. currentFirmwareVersion is the one var, so its value is taken at the moment
     * of the call.
     */
    fun convertToFirmwareUpgradeLog(): FirmwareUpgradeLog = FirmwareUpgradeLog(
        mac = mac,
        currentFirmwareVersion = currentFirmwareVersion,
        targetOtaVersion = targetOtaVersion,
        downloadUrl = downloadUrl,
        downloadVerify = downloadVerify,
        canUpgrade = canUpgrade,
        multiLanguageKey = multiLanguageKey,
        isLocal = isLocal,
        rawFileId = rawFileId,
        releaseNotes = releaseNotes,
        platform = platform
    )

    companion object {
        // The inverse of convertToFirmwareUpgradeLog; the model's mac becomes the primary key, so
        // every log of one device lands on the same row.
        fun convertFirmwareUpgradeLogToMe(firmwareUpgradeLog: FirmwareUpgradeLog): CommonFirmwareUpgradeLogEntry =
            CommonFirmwareUpgradeLogEntry(
                mac = firmwareUpgradeLog.mac,
                currentFirmwareVersion = firmwareUpgradeLog.currentFirmwareVersion,
                targetOtaVersion = firmwareUpgradeLog.targetOtaVersion,
                downloadUrl = firmwareUpgradeLog.downloadUrl,
                downloadVerify = firmwareUpgradeLog.downloadVerify,
                canUpgrade = firmwareUpgradeLog.canUpgrade,
                multiLanguageKey = firmwareUpgradeLog.multiLanguageKey,
                isLocal = firmwareUpgradeLog.isLocal,
                rawFileId = firmwareUpgradeLog.rawFileId,
                releaseNotes = firmwareUpgradeLog.releaseNotes,
                platform = firmwareUpgradeLog.platform
            )
    }
}
