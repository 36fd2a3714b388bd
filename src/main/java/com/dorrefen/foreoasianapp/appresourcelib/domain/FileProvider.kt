package com.dorrefen.foreoasianapp.appresourcelib.domain

import android.content.Context
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import java.io.File

/**
 * Where downloaded content lives on the phone: media shared by all languages in the content
 * directory, media of one language in a sub-directory named by its code, and device firmware in
 * its own directory. Directories are created when a file is asked for.
 */
class FileProvider(private val context: Context) {

    companion object {
        private const val CONTENT_DIR = "content"
        private const val OTA_DIR = "ota"
    }

    private val contentDirectory: File
        get() = File(context.filesDir, CONTENT_DIR)

    /**
     * The file in the common content directory; an empty name gives the directory itself.
     */
    fun getCommonFile(fileName: String): File = fileIn(contentDirectory, fileName)

    /**
     * The file in the directory of the current language, or in the common directory when
     * ignoreLanguageDir is true. An empty name gives the directory itself.
     */
    fun getFileWithLanguage(fileName: String, ignoreLanguageDir: Boolean): File {
        if (ignoreLanguageDir) {
            return getCommonFile(fileName)
        }
        val language = AppResourcePhilologyRepositoryFactory.language
        return fileIn(File(contentDirectory, language), fileName)
    }

    fun getFile(fileName: String, ignoreLanguageDir: Boolean): File =
        getFileWithLanguage(fileName, ignoreLanguageDir)

    fun getDeviceOtaFile(otaFileName: String): File = fileIn(File(context.filesDir, OTA_DIR), otaFileName)

    private fun fileIn(directory: File, fileName: String): File {
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return if (fileName.isEmpty()) directory else File(directory, fileName)
    }
}
