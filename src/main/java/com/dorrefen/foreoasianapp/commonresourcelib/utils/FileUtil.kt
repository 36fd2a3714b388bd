package com.dorrefen.foreoasianapp.commonresourcelib.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.IOException
import java.io.InputStream

object FileUtil {

    /**
     * Text of the file fileName in the app's assets; "" when there is no context, no name or no
     * such asset.
     */
    @JvmStatic
    fun getJson(context: Context?, fileName: String?): String {
        if (context == null || fileName.isNullOrEmpty()) return ""
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            ""
        }
    }

    @JvmStatic
    fun isFileExistsAssetsDir(fileName: String, context: Context?): Boolean {
        if (context == null) return false
        return try {
            context.assets.open(fileName).close()
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Last path segment of a URL or path, without any query; null for a null or empty one.
     */
    @JvmStatic
    fun getFileName(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        return url.substringBefore('?').substringAfterLast('/')
    }

    /**
     * Deletes the file at path, or the directory with everything in it.
     */
    @JvmStatic
    fun delete(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.exists() && file.deleteRecursively()
    }

    @JvmStatic
    fun isExistSdCard(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * Root of the shared storage, or null when it is not mounted.
     */
    @JvmStatic
    fun getSD(): File? = if (isExistSdCard()) Environment.getExternalStorageDirectory() else null

    /**
     * The directory path under parent, created when missing.
     */
    @JvmStatic
    fun getDirectory(parent: File?, path: String): File {
        val directory = File(parent, path)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }

    /**
     * True for a file path that is not a directory and whose folder exists or can be created.
     */
    @JvmStatic
    fun isValidFile(file: File?): Boolean {
        if (file == null || file.isDirectory) return false
        val parent = file.parentFile ?: return false
        return parent.exists() || parent.mkdirs()
    }

    /**
     * Copies the whole stream into file, replacing what it held, and closes the stream.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeFile(inputStream: InputStream, file: File) {
        file.parentFile?.mkdirs()
        inputStream.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
    }

    /**
     * Low and high byte of a 16-bit value, as sent in firmware update packets.
     */
    object Conversion {
        @JvmStatic
        fun loUint16(v: Short): Byte = (v.toInt() and 0xFF).toByte()

        @JvmStatic
        fun hiUint16(v: Short): Byte = (v.toInt() shr 8 and 0xFF).toByte()
    }
}
