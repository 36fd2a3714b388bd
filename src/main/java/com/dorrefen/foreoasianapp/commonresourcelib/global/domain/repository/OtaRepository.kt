package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository

import com.dorrefen.common.Result
import com.dorrefen.common.model.FirmwareUpgradeLog
import com.dorrefen.common.model.FirmwareVersionBean
import com.dorrefen.common.model.Upgrade
import java.io.File

/**
 * Firmware upgrade data: the target version from the backend, the OTA files on disk and the
 * upgrade log kept per device MAC.
 */
interface OtaRepository {

    suspend fun getTargetVersionByCurrent(
        currentFirmwareVersion: String?,
        mac: String?,
        bluetoothName: String?
    ): Result<FirmwareVersionBean>

    fun getDeviceOtaFile(otaFileName: String): File

    suspend fun saveFirmwareUpgradeLog2(mac: String, firmwareVersionBean: Upgrade)

    suspend fun saveFirmWareUpgradeLog(firmwareUpgradeLog: FirmwareUpgradeLog)

    suspend fun queryFirmwareUpgradeLog(mac: String?): FirmwareUpgradeLog?

    suspend fun otaCompletedUpdateCurrentFirmwareVersionByMac(mac: String): Unit?

    suspend fun deleteFirmwareUpgradeLogByMac(mac: String): Unit?
}
