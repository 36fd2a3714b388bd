package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FileOperator {

    /**
     * Copies the content behind the uri to a new file in the app's cache, keeping its file name
     * when the provider gives one. Null when it cannot be read.
     */
    fun copyUriToCache(context: Context, uri: Uri): File? {
        return try {
            val name = queryFileName(context, uri) ?: "file_${System.currentTimeMillis()}"
            val directory = File(context.cacheDir, "picked").apply { mkdirs() }
            val file = File(directory, "${System.currentTimeMillis()}_$name")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source ->
                file.outputStream().use { target -> source.copyTo(target) }
            }
            file
        } catch (e: Exception) {
            null
        }
    }

    private fun queryFileName(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") {
            return uri.lastPathSegment
        }
        return context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    }
}
