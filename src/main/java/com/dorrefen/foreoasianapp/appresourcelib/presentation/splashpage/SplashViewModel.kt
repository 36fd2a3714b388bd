/*
 * Picks and caches the opening (splash) page to show on launch. On creation it starts a background
 * job that waits for a delivery-estimate country code in preferences, or gives up after the wait
 * runs out. The job then fetches the server's opening-page list, stores it locally and deletes
 * local pages missing from it. It also requests media for each picture, gif or video page and
 * caches the next page to show as JSON. getOpeningPageDto prefers that cached JSON and otherwise
 * picks a random current page, avoiding the one returned last time.
 */
package com.dorrefen.foreoasianapp.appresourcelib.presentation.splashpage

import android.util.Log
import androidx.lifecycle.ViewModel
import com.dorrefen.common.Result
import com.dorrefen.common.model.OpeningPageDto
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.foreoasianapp.appresourcelib.base.AppResourceConfig
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.appresourcelib.domain.OpeningPageRepository
import com.dorrefen.foreoasianapp.appresourcelib.utils.SharedPreferencesManager
import com.dorrefen.foreoasianapp.appresourcelib.utils.getFileNameWithSuffix
import com.dorrefen.network.PreferencesUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    val sharedPreferencesManager: SharedPreferencesManager,
    val repository: OpeningPageRepository
) : ViewModel() {

    companion object {
        /**
         * Preference key holding the JSON of the page chosen after the latest successful fetch.
         */
        const val RENDER_OPENING_PAGE_DTO_KEY = "RenderOpeningPageDto_KEY"
        /**
         * Preference key holding the id of the page returned last time; it is overwritten with an
         * empty value whenever no page is chosen.
         */
        const val LAST_RENDER_OPENINGPAGEDTO_ID = "lastRenderOpeningPageDtoId"
    }

    init {
        // GlobalScope on the IO dispatcher, so the job is not cancelled when this ViewModel is
        // cleared.
        GlobalScope.launch(Dispatchers.IO) {
            // With 15, the loop checks at i = 0..14 and sleeps after each of the first 14 checks,
            // so loading starts within about 14 seconds at most.
            getOpeningPageDataAfterDeliveryEstimate(15)
        }
    }

    /**
     * The cached entry is not cleared here, so every call returns the same cached page until the
     * next successful fetch replaces it.
     */
    suspend fun getOpeningPageDto(): OpeningPageDto? {
        sharedPreferencesManager.getString(RENDER_OPENING_PAGE_DTO_KEY)?.let {
            val openingPageDto = GsonUtil.jsonToBean(it, OpeningPageDto::class.java)
            if (openingPageDto != null) {
                return openingPageDto
            }
        }
        return getNextTimeScreenOpeningPageDto()
    }

    suspend fun getNextTimeScreenOpeningPageDto(): OpeningPageDto? {
        val currentTime = System.currentTimeMillis()
        var openingPageDtoList =
            repository.getAllDownloadOpeningPageDtoByTime(currentTime).shuffled()
                .toMutableList()
        if (openingPageDtoList.isNotEmpty()) {
            val lastRenderId = sharedPreferencesManager.getString(LAST_RENDER_OPENINGPAGEDTO_ID)
            // Removal is skipped for a single candidate, so one page may repeat: with [A] and last
            // A the result is A, while with [A, B] and last A it is B.
            if (openingPageDtoList.size > 1) {
                openingPageDtoList.removeIf { it.id == lastRenderId }
            }
            // The list was shuffled, so the first entry is a random pick; it is null here only if
            // every candidate had the last id.
            val result = openingPageDtoList.firstOrNull()
            if (result != null) {
                sharedPreferencesManager.putString(LAST_RENDER_OPENINGPAGEDTO_ID, result.id)
                return result
            } else {
                sharedPreferencesManager.putString(LAST_RENDER_OPENINGPAGEDTO_ID, "")
                return null
            }
        } else {
            sharedPreferencesManager.putString(LAST_RENDER_OPENINGPAGEDTO_ID, "")
            return null
        }
    }

    // Waits up to waitCount seconds for the delivery country, then loads the opening pages anyway
    private suspend fun getOpeningPageDataAfterDeliveryEstimate(waitCount: Int) {
        for (i in 0 until waitCount) {
            // On the final pass, i == waitCount - 1 forces the load even without a country code.
            if (PreferencesUtil.getString(
                    "delivery_estimate_country_code", ""
                ).isNotBlank() || i == waitCount - 1
            ) {
                getOpeningPageData()
                break
            }
            delay(1000)
        }
    }

    private suspend fun getOpeningPageData() {
        var currentTime = System.currentTimeMillis()
        val result = repository.getAllGlobalOpeningPageList(currentTime.toString())
        if (result is Result.Success) {
            val responseData = result.data
            // A response whose success flag is false leaves local data and the cached page
            // untouched.
            if (!responseData.success) {
                return
            }
            val data = responseData.data

            // Store the fetched pages locally
            repository.insertOrUpdateOpeningPageDto(data)

            // Remove local pages that are no longer served
            deleteDifferenceOpeningPageData(data)

            // Download the media of each page
            dowanloadOpeningPageFile(data)

            // This runs after storing and pruning, so the cached choice comes from the fresh data;
            // the call also records the chosen id as the last shown.
            val nextTimeScreenOpeningPageDto = getNextTimeScreenOpeningPageDto()
            GsonUtil.toJsonString(nextTimeScreenOpeningPageDto)?.let {
                sharedPreferencesManager.putString(RENDER_OPENING_PAGE_DTO_KEY, it)
            }
        } else if (result is Result.Failure) {
            Log.d("getAllOpeningPageData", "Failure")
        }
    }

    /**
     * Deletes every local page whose id is absent from the given list; a null list matches
     * nothing, so all local pages are deleted.
     */
    suspend fun deleteDifferenceOpeningPageData(openingPageDetailList: List<OpeningPageDto>?) {
        var differenceOpeningPageDetailList = mutableListOf<OpeningPageDto>()
        var localOpeningPageList = repository.getAllOpeningPageDto()
        localOpeningPageList.forEach {
            var matchEntity =
                openingPageDetailList?.find { item ->
                    item.id == it.id
                }
            if (matchEntity == null) {
                differenceOpeningPageDetailList.add(it)
            }
        }

        repository.deleteOpeningPageDtoEntity(differenceOpeningPageDetailList)
    }

    suspend fun dowanloadOpeningPageFile(openingPageDetailList: List<OpeningPageDto>?) {
        val mediaContentList = mutableListOf<MediaContent>()
        val language = AppResourcePhilologyRepositoryFactory.getLanguage()

        openingPageDetailList?.forEach {
            // Only these three display types get media requests; pages of any other type are
            // stored but nothing is downloaded for them.
            if (it.displayType == "gif" || it.displayType == "pic" || it.displayType == "video") {
                mediaContentList.add(
                    MediaContent(
                        null,
                        language,
                        null,
                        it.assetsUrl.getFileNameWithSuffix(),
                        it.assetsUrl,
                        null,
                        null,
                        (it.createTime / 1000).toString(),
                        (it.createTime / 1000).toString()
                    )
                )
            }
        }
        mediaContentList.forEach {
            // If no splash handler is configured, the safe call skips every request.
            AppResourceConfig.handle.appResourceSplashPageHandler?.getMediaContent(it, true, true)
        }
    }
}
