/*
 * Fetches a device's target firmware version from the server and stores OTA upgrade logs, looked
 * up by MAC address, in a local database. Every suspend method switches to the IO dispatcher
 * before using the network or the DAO, so that work runs off the caller's thread. All log methods
 * share one DAO taken from the injected database. A log is saved either from a server Upgrade or
 * from a ready-made log, read back by MAC, has its current version moved to the target once OTA
 * completes, and is finally deleted by MAC. Looking up a device OTA file is passed straight to the
 * file provider.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.data

import android.content.Context
import android.net.Uri
import com.dorrefen.common.ApiResult
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.FirmwareUpgradeLog
import com.dorrefen.common.model.FirmwareVersionBean
import com.dorrefen.common.model.Upgrade
import com.dorrefen.common.utils.MessageDigetUtils
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoasianapp.appresourcelib.domain.FileProvider
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.faq.data.db.DorrefenDatabase
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.OtaRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.CommonFirmwareUpgradeLogEntry
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils
import com.dorrefen.network.ApiManager
import com.dorrefen.network.LogConstants
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

class DefaultOtaRepository @Inject constructor(
    private val context: Context,
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    @Named("CommonApiAdmin") private val apiManager: ApiManager,
    @Named("Global") private val fileProvider: FileProvider,
    @Named("Faq") private val dorrefenDatabase: DorrefenDatabase
) : OtaRepository {
    /**
     * Obtained once at construction and shared by every log method below.
     */
    private val commonFirmwareUpgradeLogDao = dorrefenDatabase.commonFirmwareUpgradeLogDao()

    override suspend fun getTargetVersionByCurrent(
        currentFirmwareVersion: String?,
        mac: String?,
        bluetoothName: String?
    ): Result<FirmwareVersionBean> {
        return withContext(dispatchers.io) {
            // A missing group version falls back to an empty string, which still feeds both the
            // Header-App value and the digest below.
            val groupValue = CommonLibConfig.groupVersion.value ?: ""
            // These headers go with the version request; the last one is a SHA-256 digest of the
            // group value joined to a fixed suffix.
            val headers = mutableMapOf(
                "Header-App" to groupValue,
                "Header-AppVersion" to AppUtils.getVersionName(context),
                "Header-Platform" to "android",
                "Header-ReqDataTime" to "0",
                "Header-AppReqName" to MessageDigetUtils.sha256(groupValue + "SALT_PLACEHOLDER")
            )
            // The log origin path is built from the MAC and handed to ApiManager along with the
            // request.
            val responseBody = apiManager.getSingle<FirmwareVersionBean>(
                path = getFirmwareVersionPath(
                    currentFirmwareVersion,
                    mac,
                    bluetoothName
                ),
                headers = headers,
                logOriginPath = LogConstants.LogDeviceOriginPath.getFirmwareVersionOriginPath(mac)
            )
            // A success whose body is null becomes an InvalidDataError, so callers only ever get a
            // Success that holds a non-null bean.
            when (responseBody) {
                is ApiResult.Success -> {
                    responseBody.data?.let {
                        Result.Success(it)
                    } ?: Result.Failure(Error.InvalidDataError("Invalid data."))
                }

                is ApiResult.Failure -> {
                    // Network failures are mapped into the common Result failure type by
                    // toResultFailure.
                    responseBody.toResultFailure()
                }
            }
        }
    }

    /**
     * This is a plain delegation with no dispatcher switch, so it runs on whatever thread the
     * caller uses.
     */
    override fun getDeviceOtaFile(otaFileName: String): File? {
        return fileProvider.getDeviceOtaFile(otaFileName)
    }

    /**
     * Nothing is stored when the Upgrade has no target version. Otherwise null strings become
     * empty, a null canUpgrade becomes 0, and release notes stay nullable.
     */
    override suspend fun saveFirmwareUpgradeLog2(
        mac: String,
        firmwareVersionBean: Upgrade
    ) {
        withContext(dispatchers.io) {
            firmwareVersionBean.run {
                if (targetFirmwareVersion != null) {
                    // The eighth and ninth arguments are fixed to false and an empty string for
                    // every log built here.
                    val firmwareUpgradeLog = com.dorrefen.common.model.FirmwareUpgradeLog(
                        mac,
                        sourceSoftwareVersion ?: "",
                        targetFirmwareVersion?.softwareVersion ?: "",
                        targetFirmwareVersion?.binLink ?: "",
                        targetFirmwareVersion?.downloadVerify ?: "",
                        canUpgrade ?: 0,
                        multiLanguageKey ?: "",
                        false,
                        "",
                        targetFirmwareVersion?.releaseNotes,
                        platform
                    )
                    // The model is converted to the database entry type before it is inserted.
                    commonFirmwareUpgradeLogDao.insert(
                        CommonFirmwareUpgradeLogEntry.convertFirmwareUpgradeLogToMe(
                            firmwareUpgradeLog
                        )
                    )
                }
            }
        }
    }

    /**
     * Stores an already built log unchanged, using the same entry conversion as
     * saveFirmwareUpgradeLog2.
     */
    override suspend fun saveFirmWareUpgradeLog(firmwareUpgradeLog: FirmwareUpgradeLog) {
        withContext(dispatchers.io) {
            commonFirmwareUpgradeLogDao.insert(
                CommonFirmwareUpgradeLogEntry.convertFirmwareUpgradeLogToMe(
                    firmwareUpgradeLog
                )
            )
        }
    }

    /**
     * Returns null when no entry exists for the MAC; otherwise the entry is converted back to the
     * model.
     */
    override suspend fun queryFirmwareUpgradeLog(mac: String): FirmwareUpgradeLog? {
        return withContext(dispatchers.io) {
            commonFirmwareUpgradeLogDao.getFirmwareUpgradeLogEntryByMac(
                mac
            )?.convertToFirmwareUpgradeLog()
        }
    }

    /**
     * Marks an upgrade as finished by copying targetOtaVersion into currentFirmwareVersion and
     * writing the entry back. An unknown MAC is ignored. Example: current 1.0 with target 1.2
     * becomes current 1.2 with target 1.2.
     */
    override suspend fun otaCompletedUpdateCurrentFirmwareVersionByMac(mac: String) {
        withContext(dispatchers.io) {
            commonFirmwareUpgradeLogDao.getFirmwareUpgradeLogEntryByMac(mac)?.let {
                it.currentFirmwareVersion = it.targetOtaVersion
                commonFirmwareUpgradeLogDao.updateFirmwareUpgradeLogEntry(it)
            }
        }
    }

    /**
     * Reads the entry first and then deletes that object, so a MAC with no entry does nothing.
     */
    override suspend fun deleteFirmwareUpgradeLogByMac(mac: String) {
        withContext(dispatchers.io) {
            commonFirmwareUpgradeLogDao.getFirmwareUpgradeLogEntryByMac(mac)?.let {
                commonFirmwareUpgradeLogDao.deleteFirmwareUpgradeLogEntry(it)
            }
        }
    }

    companion object {
        /**
         * 获取固件升级 服务器路径
         *
         * @param currentFirmwareVersion 当前固件版本
         * @param mac                    mac 地址
         * @param typeName               typeName
         * @return 获取固件升级 服务器路径
         */
        private fun getFirmwareVersionPath(
            currentFirmwareVersion: String?,
            mac: String?,
            typeName: String?
        ): String {
            // The mac parameter is sent only when it is non-null and non-empty. Values are joined
            // URL-encoded, and a null version or name becomes the text "null". Example: version
            // "1.2", mac null, name "X" gives "...?currentFirmwareVersion=1.2&typeName=X".
            return if (!mac.isNullOrEmpty()) {
                "otaFirmwareVersionUpgrade/getTargetVersionByCurrentAndApp?currentFirmwareVersion=" + Uri.encode(currentFirmwareVersion) + "&mac=" + Uri.encode(mac) + "&typeName=" + Uri.encode(typeName)
            } else {
                "otaFirmwareVersionUpgrade/getTargetVersionByCurrentAndApp?currentFirmwareVersion=" + Uri.encode(currentFirmwareVersion) + "&typeName=" + Uri.encode(typeName)
            }
        }

        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private const val CONTENT_TYPE_VALUE = "application/json"

        private val CONTENT_TYPE_HEADER_PAIR = Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_VALUE)
    }
}
