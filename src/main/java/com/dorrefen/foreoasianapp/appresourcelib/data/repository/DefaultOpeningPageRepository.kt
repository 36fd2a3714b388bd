/*
 * Fetches splash pages from the admin API, keeps them in the app resource database through one
 * DAO, and picks those that can be shown at a given moment. Fetching returns the list without
 * storing it; storing, reading and deleting are separate calls. getAllDownloadOpeningPageDtoByTime
 * reads all stored pages through getAllOpeningPageDto and filters them with the splash page
 * handler set in AppResourceConfig. Each call that reaches the network or the database first
 * switches to the injected IO dispatcher.
 */
package com.dorrefen.foreoasianapp.appresourcelib.data.repository

import android.app.Application
import com.dorrefen.common.ApiResult
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.OpeningPageDto
import com.dorrefen.common.utils.toResultFailure
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.data.db.AppResourceDatabase
import com.dorrefen.foreoasianapp.appresourcelib.data.db.dao.OpeningPageDao
import com.dorrefen.foreoasianapp.appresourcelib.data.db.entities.OpeningPageDtoEntity
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.domain.OpeningPageListResponse
import com.dorrefen.foreoasianapp.appresourcelib.domain.OpeningPageRepository
import com.dorrefen.foreoasianapp.appresourcelib.utils.getFileNameWithSuffix
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.network.ApiManager
import com.dorrefen.network.LogConstants
import com.dorrefen.network.PreferencesUtil
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

/**
 * The splash pages: the admin API serves those of the app's group version and delivery country,
 * the phone keeps them in the app resource database, and a page counts as downloaded once its
 * media file is at the place the splash page handler gives for it.
 */
class DefaultOpeningPageRepository @Inject constructor(
    private val application: Application,
    @Named("AppResource") private val dispatchers: ExecutionDispatchers,
    @Named("AppResourceApiAdmin") private val apiManager: ApiManager,
    appResourceDatabase: AppResourceDatabase
) : OpeningPageRepository {

    /**
     * Taken once when the repository is built, so every call works on the same DAO of the injected
     * database.
     */
    private val openingPageDao: OpeningPageDao = appResourceDatabase.openingPageDao()

    /**
     * Fetches only; nothing from the reply is written to the database here.
     */
    override suspend fun getAllGlobalOpeningPageList(time: String): Result<OpeningPageListResponse> =
        withContext(dispatchers.io) {
            // The given time is both the request time header and part of the signature.
            val headers = appResourceSignedHeaders(application, time)
            // The phone locale's country, such as "US", is passed as the default for the saved
            // delivery country.
            val countryCode = PreferencesUtil.getString(
                "delivery_estimate_country_code",
                AppResourcePhilologyRepositoryFactory.getPhoneCountry()
            )
            // The country goes as a request parameter, not as a body, and the same path names the
            // call in the log.
            val result = apiManager.post<OpeningPageListResponse>(
                path = LogConstants.LogDeviceOriginPath.OPENING_PAGE_PATH,
                headers = headers,
                params = mapOf("countryCode" to countryCode),
                logOriginPath = LogConstants.LogDeviceOriginPath.OPENING_PAGE_PATH
            )
            // A success with a null body becomes an InvalidDataError failure, so a Success always
            // carries data; an ApiResult.Failure is converted by toResultFailure.
            when (result) {
                is ApiResult.Success -> result.data?.let { Result.Success(it) }
                    ?: Result.Failure(Error.InvalidDataError("opening page data is null"))
                is ApiResult.Failure -> result.toResultFailure()
            }
        }

    /**
     * A page whose id is already stored replaces it.
     */
    override suspend fun insertOrUpdateOpeningPageDto(openingPageDtoList: List<OpeningPageDto>?) {
        // A null or empty list returns before the dispatcher switch, so no insert reaches the DAO.
        if (openingPageDtoList.isNullOrEmpty()) {
            return
        }
        withContext(dispatchers.io) {
            openingPageDao.insertAll(openingPageDtoList.map { OpeningPageDtoEntity.convertOpeningPageDtoToMe(it) })
        }
    }

    /**
     * Reads every stored row and converts each back to an OpeningPageDto; with nothing stored the
     * result is an empty list.
     */
    override suspend fun getAllOpeningPageDto(): List<OpeningPageDto> = withContext(dispatchers.io) {
        openingPageDao.getAllOpeningPageDtoEntity().map { it.convertToOpeningPageDtoEntity() }
    }

    /**
     * Keeps stored pages whose window contains time, both ends included, and whose media file
     * exists. Example: a page with startTime 100 and endTime 200 passes for time 100 and for 200
     * but not for 201, and then only if its file is found.
     */
    override suspend fun getAllDownloadOpeningPageDtoByTime(time: Long): List<OpeningPageDto> =
        withContext(dispatchers.io) {
            // When no splash page handler is set, the == true check below fails for every page and
            // the result is empty.
            val handler = AppResourceConfig.handle.appResourceSplashPageHandler
            getAllOpeningPageDto().filter {
                // The file is looked up by the file name with suffix taken from the asset URL;
                // isFile is false for a missing path and for a directory.
                it.startTime <= time && time <= it.endTime &&
                        handler?.getDestinationFile(it.assetsUrl.getFileNameWithSuffix(), true)?.isFile == true
            }
        }

    /**
     * Deletes page by page, one DAO call each, matching rows by the entity each DTO converts to;
     * an empty list deletes nothing.
     */
    override suspend fun deleteOpeningPageDtoEntity(openingPageDtoList: List<OpeningPageDto>) {
        withContext(dispatchers.io) {
            openingPageDtoList.forEach {
                openingPageDao.deleteOpeningPageDtoEntity(OpeningPageDtoEntity.convertOpeningPageDtoToMe(it))
            }
        }
    }
}
