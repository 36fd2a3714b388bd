/*
 * Asks the repository for each media file in turn, with the download flag set and the common-file
 * check made from the file's URL.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content

import com.dorrefen.common.CommonConfig
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * The video screen's download of its media files: each file not on the phone yet is downloaded.
 */
class NewDownloadDeviceMediaContentUseCase @Inject constructor(
    private val contentRepository: ContentRepository
) : SuspendUseCase<NewDownloadDeviceMediaContentUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        // Files are handled in list order, and an empty list does nothing.
        params.mediaContentList.forEach {
            // true is passed as the download flag, and the third argument is isCommonFile checked
            // against this file's URL.
            contentRepository.getMediaContent(it, true, CommonConfig.handle.isCommonFile(it.url))
        }
    }

    data class Params(val mediaContentList: List<MediaContent>)
}
