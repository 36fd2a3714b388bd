package com.dorrefen.foreoasianapp.commonresourcelib.utils

import android.content.Context
import android.content.pm.PackageManager
import java.io.File

object AppUtils {

    /**
     * versionName of this app's package, or "" when it cannot be read.
     */
    fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * Deletes the file, or the directory with everything in it. A missing file is left alone.
     */
    fun clearFile(file: File) {
        if (file.exists()) {
            file.deleteRecursively()
        }
    }
}
