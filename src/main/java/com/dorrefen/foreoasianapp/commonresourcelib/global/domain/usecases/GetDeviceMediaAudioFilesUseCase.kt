package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.CommonConfig
import com.dorrefen.common.model.Content
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * One flow per audio file, each emitting the file's download state; files not on the phone are
 * downloaded.
 */
class GetDeviceMediaAudioFilesUseCase @Inject constructor(
    private val contentRepository: ContentRepository
) : SuspendUseCase<GetDeviceMediaAudioFilesUseCase.Params, List<Flow<Content>>>() {

    override suspend fun doWork(params: Params): List<Flow<Content>> =
        params.mediaAudioList.map {
            contentRepository.getMediaContent(it, true, CommonConfig.handle.isCommonFile(it.url))
        }

    data class Params(val mediaAudioList: List<MediaContent>)
}
