package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content

import com.dorrefen.common.CommonConfig
import com.dorrefen.common.model.Content
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Emits the download state of a video as it changes, downloading it when it is not on the phone.
 */
class GetDeviceMediaVideoFileUseCase @Inject constructor(
    private val contentRepository: ContentRepository
) : SuspendUseCase<GetDeviceMediaVideoFileUseCase.Params, Flow<Content>>() {

    override suspend fun doWork(params: Params): Flow<Content> =
        contentRepository.getMediaContent(params.content, true, CommonConfig.handle.isCommonFile(params.content.url))

    data class Params(val content: MediaContent)
}
