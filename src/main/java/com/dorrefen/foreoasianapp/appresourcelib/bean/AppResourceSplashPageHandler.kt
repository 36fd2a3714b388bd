/*
 * Declares a splash-content contract: default image ids, a file lookup by name that may skip a
 * language directory, and a suspend call yielding a Flow of Content.
 */
package com.dorrefen.foreoasianapp.appresourcelib.bean

import com.dorrefen.common.model.Content
import com.dorrefen.common.model.luna3.MediaContent
import java.io.File
import kotlinx.coroutines.flow.Flow

interface AppResourceSplashPageHandler {
    fun getSplashDefaultImgIdArray(): IntArray

    fun getDestinationFile(fileName: String, ignoreLanguageDir: Boolean): File

    suspend fun getMediaContent(
        mediaContent: MediaContent,
        startDownload: Boolean,
        ignoreLanguageDir: Boolean
    ): Flow<Content>

}
