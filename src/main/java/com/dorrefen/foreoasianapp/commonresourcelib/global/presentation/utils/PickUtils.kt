package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object PickUtils {

    /**
     * A file path for the picked or photographed uri: the path itself for a file uri, the media
     * store's path when the provider gives one, else the path of a copy in the app's cache.
     * Null when the content cannot be read.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") {
            return uri.path
        }
        val dataPath = try {
            @Suppress("DEPRECATION")
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && it.moveToFirst()) it.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
        if (!dataPath.isNullOrEmpty() && java.io.File(dataPath).canRead()) {
            return dataPath
        }
        return FileOperator.copyUriToCache(context, uri)?.absolutePath
    }
}
