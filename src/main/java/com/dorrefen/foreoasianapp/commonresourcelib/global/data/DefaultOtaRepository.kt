/*
 * Fetches the target firmware version for a device from the OTA endpoint and keeps one upgrade log
 * per device MAC in the local common database. getTargetVersionByCurrent builds signed headers and
 * a GET path, then bridges a callback-based GsonRequest into a coroutine with suspendCoroutine,
 * and the Target* listeners carry the continuation, headers, URL and log origin. The ApiResult
 * they produce is mapped to the common Result type. The log methods convert between
 * FirmwareUpgradeLog and CommonFirmwareUpgradeLogEntry and run on the io dispatcher.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import android.content.Context
import android.net.Uri
import com.android.volley.Request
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
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.DorrefenCommonDatabase
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao.CommonFirmwareUpgradeLogDao
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.CommonFirmwareUpgradeLogEntry
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.OtaRepository
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils
import com.dorrefen.network.ApiManager
import com.dorrefen.network.LogConstants
import com.dorrefen.network.UrlString
import com.dorrefen.network.request.GsonRequest
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

class DefaultOtaRepository @Inject constructor(
    private val context: Context,
    @Named("Common")
    private val dispatchers: ExecutionDispatchers,
    @Named("CommonApiAdmin")
    private val apiManager: ApiManager,
    @Named("Global")
    private val fileProvider: FileProvider,
    @Named("Global")
    private val dorrefenDatabaseDorrefen: DorrefenCommonDatabase,
) : OtaRepository {

    companion object {
        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private const val CONTENT_TYPE_VALUE = "application/json"
        private val CONTENT_TYPE_HEADER_PAIR = kotlin.Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_VALUE)

        /**
         * Builds the query path; an empty or null MAC leaves out the mac parameter entirely, so
         * the server gets only the current version and type name. Each value passes through
         * Uri.encode so spaces or ampersands in a Bluetooth name cannot break the query string.
         */
        private fun getFirmwareVersionPath(
            firmwareVersion: String?,
            deviceMac: String?,
            bluetoothName: String?
        ): String {
            return if (deviceMac.isNullOrEmpty()) {
                "/otaFirmwareVersionUpgrade/getTargetVersionByCurrentAndApp?currentFirmwareVersion=" +
                    "${Uri.encode(firmwareVersion)}&typeName=${Uri.encode(bluetoothName)}"
            } else {
                "/otaFirmwareVersionUpgrade/getTargetVersionByCurrentAndApp?currentFirmwareVersion=" +
                    "${Uri.encode(firmwareVersion)}&mac=${Uri.encode(deviceMac)}&typeName=${Uri.encode(bluetoothName)}"
            }
        }
    }

    override suspend fun getTargetVersionByCurrent(
        currentFirmwareVersion: String?,
        mac: String?,
        bluetoothName: String?
    ): Result<FirmwareVersionBean> = withContext(dispatchers.io) {
        // An unset group version becomes an empty string, and that same string feeds both
        // Header-App and the SHA-256 hash in Header-AppReqName, so the two headers always agree.
        val groupVersion = CommonLibConfig.groupVersion.value ?: ""
        val headers = mutableMapOf(
            "Header-App" to groupVersion,
            "Header-AppVersion" to AppUtils.getVersionName(context),
            "Header-Platform" to "android",
            "Header-ReqDataTime" to "0",
            "Header-AppReqName" to MessageDigetUtils.sha256(groupVersion + "YOUR_HEADER_SALT")
        )
        val path = getFirmwareVersionPath(currentFirmwareVersion, mac, bluetoothName)
        val recorder = LogConstants.LogDeviceOriginPath.getFirmwareVersionOriginPath(mac)
        // The coroutine stays suspended until a listener resumes this continuation. Only the
        // success and error listeners receive it; the response listener gets the same request
        // details but no continuation.
        val result = suspendCoroutine<ApiResult<FirmwareVersionBean>> { continuation ->
            val url = UrlString.Builder().setBaseUrl(apiManager.baseUrl)
                .setPath(path)
                .setQueries(null)
                .build()
                .url
            // The success, error and response listeners all get the same path, headers, URL and
            // recorder, so any log they write describes this one request.
            val successListener = TargetVersionSuccessListener(
                false,
                apiManager,
                continuation,
                path,
                null,
                headers,
                url,
                recorder
            )
            val errorListener =
                TargetVersionErrorListener(
                    continuation,
                    apiManager,
                    path,
                    null,
                    headers,
                    url,
                    recorder
                )
            val responseListener =
                TargetVersionResponseListener(
                    apiManager,
                    path,
                    null,
                    headers,
                    url,
                    recorder
                )
            // Headers go to the request as well as to the listeners; the queries stay null because
            // they are already encoded into the path.
            val request = GsonRequest(
                Request.Method.GET, url, null, null, null, FirmwareVersionBean::class.java, headers,
                successListener, errorListener, responseListener, null, apiManager.apiLogger, 10000
            )
            apiManager.addToRequestQueue(request)
        }

        // A success whose body parsed to null is still a failure for callers and becomes
        // InvalidDataError. ApiResult failures are converted by toResultFailure.
        when (result) {
            is ApiResult.Success -> {
                val data = result.data
                if (data != null) {
                    Result.Success(data)
                } else {
                    Result.Failure(Error.InvalidDataError("Invalid data."))
                }
            }
            is ApiResult.Failure -> result.toResultFailure()
        }
    }

    override fun getDeviceOtaFile(otaFileName: String): File {
        return fileProvider.getDeviceOtaFile(otaFileName)
    }

    /**
     * Writes an upgrade log only when the Upgrade carries a target firmware version; otherwise it
     * returns without touching the database. Missing string fields become empty strings and a
     * missing canUpgrade becomes 0. The entry is always marked non-local with an empty rawFileId.
     */
    override suspend fun saveFirmwareUpgradeLog2(
        mac: String,
        firmwareVersionBean: Upgrade
    ): Unit =
        withContext(dispatchers.io) {
            if (firmwareVersionBean.targetFirmwareVersion != null) {
                val upgradeLog = FirmwareUpgradeLog(
                    mac = mac,
                    currentFirmwareVersion = firmwareVersionBean.sourceSoftwareVersion ?: "",
                    targetOtaVersion = firmwareVersionBean.targetFirmwareVersion?.softwareVersion
                        ?: "",
                    downloadUrl = firmwareVersionBean.targetFirmwareVersion?.binLink ?: "",
                    downloadVerify = firmwareVersionBean.targetFirmwareVersion!!.downloadVerify
                        ?: "",
                    canUpgrade = firmwareVersionBean.canUpgrade ?: 0,
                    multiLanguageKey = firmwareVersionBean.multiLanguageKey ?: "",
                    isLocal = false,
                    rawFileId = "",
                    releaseNotes = firmwareVersionBean.targetFirmwareVersion!!.releaseNotes,
                    platform = firmwareVersionBean.platform
                )
                commonFirmwareUpgradeLogDao.insert(
                    CommonFirmwareUpgradeLogEntry
                        .convertFirmwareUpgradeLogToMe(upgradeLog)
                )
            }
        }

    /**
     * Created once when the repository is constructed, and shared by every log method below.
     */
    private val commonFirmwareUpgradeLogDao = dorrefenDatabaseDorrefen.commonFirmwareUpgradeLogDao()

    override suspend fun saveFirmWareUpgradeLog(firmwareUpgradeLog: FirmwareUpgradeLog): Unit =
        withContext(dispatchers.io) {
            commonFirmwareUpgradeLogDao.insert(
                CommonFirmwareUpgradeLogEntry.convertFirmwareUpgradeLogToMe(firmwareUpgradeLog)
            )
        }

    /**
     * A null MAC returns null without querying; a MAC with no stored entry also yields null.
     */
    override suspend fun queryFirmwareUpgradeLog(mac: String?): FirmwareUpgradeLog? =
        withContext(dispatchers.io) {
            mac?.let { commonFirmwareUpgradeLogDao.getFirmwareUpgradeLogEntryByMac(it) }
                ?.convertToFirmwareUpgradeLog()
        }

    /**
     * Returns null when no log exists for the MAC. Otherwise it copies targetOtaVersion into
     * currentFirmwareVersion and saves the entry, so a finished upgrade is recorded as the
     * device's current version. For example, a log from 1.0 to 1.2 becomes 1.2 to 1.2.
     */
    override suspend fun otaCompletedUpdateCurrentFirmwareVersionByMac(mac: String): Unit? =
        withContext(dispatchers.io) {

            val firmwareUpgradeLog = commonFirmwareUpgradeLogDao
                .getFirmwareUpgradeLogEntryByMac(mac) ?: return@withContext null

            firmwareUpgradeLog.currentFirmwareVersion = firmwareUpgradeLog.targetOtaVersion

            commonFirmwareUpgradeLogDao.updateFirmwareUpgradeLogEntry(firmwareUpgradeLog)
        }

    /**
     * Loads the entry first so the DAO delete gets a full entity; returns null when the MAC has no
     * log.
     */
    override suspend fun deleteFirmwareUpgradeLogByMac(mac: String): Unit? =
        withContext(dispatchers.io) {
            val firmwareUpgradeLog = commonFirmwareUpgradeLogDao
                .getFirmwareUpgradeLogEntryByMac(mac) ?: return@withContext null
            commonFirmwareUpgradeLogDao.deleteFirmwareUpgradeLogEntry(firmwareUpgradeLog)
        }
}
