package com.dorrefen.foreoasianapp.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/** 图片压缩工具类（质量压缩后输出到文件/Bitmap） */
object ImageCompressUtil {

    /**
     * 办法一：以质量压缩为主，将 [image] 压缩并回到内存中。
     * @param maxKb 目标最大大小（KB）
     * 返回压缩后的 ByteArrayStream
     */
    private fun compressToByteStream(image: Bitmap, maxKb: Int): ByteArrayOutputStream {
        val baos = ByteArrayOutputStream()
        // Quality steps 100, 90, … 0, which is at most ten extra passes. At 0 the result is
        // returned even if it is still above maxKb.
        var options = 100
        // 先按原质量压一下
        image.compress(Bitmap.CompressFormat.JPEG, options, baos)
        // 如果当前大于 maxKb 并且还可以继续降低质量
        while (baos.toByteArray().size / 1024 > maxKb && options > 0) {
            // The previous attempt is discarded, so the stream holds only the latest JPEG.
            baos.reset()
            // 每次降 10%
            options -= 10
            if (options < 0) options = 0
            image.compress(Bitmap.CompressFormat.JPEG, options, baos)
        }
        return baos
    }

    /**
     * 办法二：以 Bitmap 的质量压缩为主，再将结果保存为 File。
     * @param context 用于获取缓存目录
     * @param bitmap 要压缩的原图
     * @param fileName 保存的文件名（包含扩展名）
     * @param maxKb 目标最大大小（KB）
     * 返回保存成功后的 File；失败时返回 null
     */
    fun compressToFile(
        context: Context,
        bitmap: Bitmap,
        fileName: String = "compress_${System.currentTimeMillis()}.jpg",
        maxKb: Int = 500
    ): File? {
        return try {
            val baos = compressToByteStream(bitmap, maxKb)
            // 存到缓存目录
            val cacheDir = context.externalCacheDir ?: context.cacheDir
            // An existing file with the same name is overwritten.
            val file = File(cacheDir, fileName)
            FileOutputStream(file).use { fos ->
                fos.write(baos.toByteArray())
                fos.flush()
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 办法三：以 Bitmap 的质量压缩为主，再将结果还原为 Bitmap。
     * 压缩结果保存在内存中，最后用 decodeStream 还原。
     * @param bitmap 要压缩的原图
     * @param maxKb 目标最大大小（KB）
     * 返回压缩后的 Bitmap；失败时返回 null
     */
    fun compressToBitmap(bitmap: Bitmap, maxKb: Int = 500): Bitmap? {
        return try {
            val baos = compressToByteStream(bitmap, maxKb)
            // 从压缩后的字节数据 decode
            val isBm = ByteArrayInputStream(baos.toByteArray())
            // The result is a new lossy JPEG decode. The input bitmap is left unchanged.
            BitmapFactory.decodeStream(isBm, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
