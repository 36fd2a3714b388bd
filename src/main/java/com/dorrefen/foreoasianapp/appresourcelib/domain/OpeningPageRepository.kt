package com.dorrefen.foreoasianapp.appresourcelib.domain

import com.dorrefen.common.Result
import com.dorrefen.common.model.OpeningPageDto

/**
 * The splash (opening) pages: those served by the backend and those kept on the phone.
 */
interface OpeningPageRepository {
    /**
     * The pages the backend serves at the given time (epoch milliseconds as text).
     */
    suspend fun getAllGlobalOpeningPageList(time: String): Result<OpeningPageListResponse>

    suspend fun insertOrUpdateOpeningPageDto(openingPageDtoList: List<OpeningPageDto>?)

    suspend fun getAllOpeningPageDto(): List<OpeningPageDto>

    /**
     * The stored pages whose media is downloaded and that are shown at the given time.
     */
    suspend fun getAllDownloadOpeningPageDtoByTime(time: Long): List<OpeningPageDto>

    suspend fun deleteOpeningPageDtoEntity(openingPageDtoList: List<OpeningPageDto>)
}

data class OpeningPageListResponse(
    val success: Boolean = false,
    val data: List<OpeningPageDto>? = null
)
