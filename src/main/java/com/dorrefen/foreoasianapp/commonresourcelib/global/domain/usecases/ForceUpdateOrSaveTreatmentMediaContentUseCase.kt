package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import javax.inject.Inject

/**
 * Stores each media file of the treatments, downloading it again when it changed since the copy
 * on the phone.
 */
class ForceUpdateOrSaveTreatmentMediaContentUseCase @Inject constructor(
    private val contentRepository: ContentRepository
) : SuspendUseCase<ForceUpdateOrSaveTreatmentMediaContentUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        params.mediaContentList.forEach { contentRepository.forceUpdateOrSaveMediaContent(it) }
    }

    data class Params(val mediaContentList: List<MediaContent>)
}
