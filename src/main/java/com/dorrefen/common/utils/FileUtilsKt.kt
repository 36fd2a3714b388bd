package com.dorrefen.common.utils

import java.io.File

/**
 * False for a null file.
 */
fun File?.isFileExists(): Boolean = this != null && exists()

/**
 * Whole file as UTF-8 text; "" when the file is missing or is not a file.
 */
fun File.readFileAsString(): String = if (exists() && isFile) readText(Charsets.UTF_8) else ""

/**
 * Path of the directory the file is in.
 */
fun File.getDirName(): String = parentFile?.absolutePath ?: ""

/**
 * Writes str as UTF-8, creating missing parent directories; append keeps the existing text.
 */
fun writeStringAsFile(file: File, str: String, append: Boolean) {
    file.parentFile?.mkdirs()
    if (append) file.appendText(str, Charsets.UTF_8) else file.writeText(str, Charsets.UTF_8)
}

@JvmName("writeStringAsFileOf")
fun File.writeStringAsFile(str: String, append: Boolean = false) = writeStringAsFile(this, str, append)

/**
 * Copy of obj that shares no objects with it, made by a JSON round trip.
 */
fun <T : Any> T.deepCopy(obj: T): T = GsonUtil.jsonToBean(GsonUtil.toJsonString(obj), obj.javaClass)
