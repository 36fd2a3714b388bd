/*
 * Copies audio, video and subtitle files from a common directory into a directory tied to a
 * language, and keeps the folder structure. The entry point returns early unless the group version
 * matches one value, then runs migrateFiles on an IO coroutine. migrateFiles skips the top-level
 * folder named after the current language code, copies matching files that are missing at the
 * destination and recurses into the other folders. It then saves a SharedPreferences flag, which
 * later calls read when checkLocalRecords is true. Sources are never deleted and existing
 * destination files are never replaced.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils

import android.content.Context
import android.util.Log
import com.dorrefen.foreoasianapp.appresourcelib.domain.FileProvider
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object FileMigrationUtil {

    // 存储 SharedPreferences 的名字
    private const val PREFS_NAME = "migration_prefs_20241210"
    // 存储迁移标志的键
    private const val MIGRATION_KEY = "has_migrated"

    fun migrateCommonFilesToLanguageDirectory(
        context: Context,
        checkLocalRecords: Boolean
    ) {
        // 如果不是国内版，直接返回
        if (CommonLibConfig.groupVersion.value != "dorrefen_app_china") {
            return
        }

        // The launch returns at once and the flag is saved later on a background thread, so a flag
        // check made right after this call can still read false.
        GlobalScope.launch(Dispatchers.IO) {
            Log.d("migrateFiles", "开始迁移")
            val fileProvider = FileProvider(context)
            val oldDirectory = fileProvider.getCommonFile("")
            val newDirectory = fileProvider.getFileWithLanguage("", false)
            // Extensions are given without dots and compared ignoring case, so "Clip.MP4" matches
            // "mp4".
            val fileExtensions = listOf("mp3", "wav", "mp4", "mkv", "srt", "vtt")
            Log.d("migrateFiles", "调用 migrateFiles")
            migrateFiles(context, oldDirectory, newDirectory, fileExtensions, checkLocalRecords)
        }
    }

    /**
     * 将文件从旧目录迁移到新目录
     * @param oldDirectory 旧目录
     * @param newDirectory 新目录
     * @param fileExtensions 需要迁移的文件扩展名（不带点）
     * @param checkLocalRecords 是否检查本地记录是否已经迁移过
     */
    fun migrateFiles(
        context: Context,
        oldDirectory: File,
        newDirectory: File,
        fileExtensions: List<String>,
        checkLocalRecords: Boolean = true
    ) {
        // 首先确保源目录存在并且是有效目录
        if (!oldDirectory.exists() || !oldDirectory.isDirectory) {
            Log.e("migrateFiles", "源目录不存在或不是有效目录")
            return
        }

        // 如果需要检查本地记录，并且已经迁移过，则不进行迁移
        if (checkLocalRecords && hasMigrated(context)) {
            Log.d("migrateFiles", "已经迁移过")
            return
        }

        // 确保源目录存在并且是有效目录
        if (!oldDirectory.exists() || !oldDirectory.isDirectory) {
            return
        }

        // 检查目标目录是否存在，如果不存在则创建
        if (!newDirectory.exists()) {
            newDirectory.mkdirs()
        }

        // 遍历旧目录中的所有文件
        oldDirectory.listFiles()?.forEach { file ->
            // 如果是文件夹，并且是语言文件夹，跳过
            if (file.isDirectory && isLanguageDirectory(file)) {
                return@forEach
            }

            // 检查文件扩展名和是否是文件
            if (file.isFile && isMatchingFile(file, fileExtensions)) {
                val destFile = File(newDirectory, file.name)
                // A file that already exists at the destination is kept as it is, even if its
                // content differs from the source.
                if (!destFile.exists()) {
                    copyWhole(file, destFile) // 直接复制，不删除源文件
                    Log.d("migrateFiles", "++++++++迁移文件: ${file.name}")
                } else {
                    Log.d("migrateFiles", "--------已经存在文件: ${file.name}")
                }
                return@forEach
            }

            // 如果是文件夹并且不是语言文件夹，递归处理子文件夹
            if (file.isDirectory) {
                // 递归处理子文件夹
                migrateFilesRecursively(file, File(newDirectory, file.name), fileExtensions)
            }
        }

        // 迁移完成，标记为已迁移
        setMigrationFlag(context)
        Log.d("migrateFiles", "迁移结束")
    }

    // 递归处理子文件夹
    private fun migrateFilesRecursively(
        oldDir: File,
        newDir: File,
        fileExtensions: List<String>
    ) {
        // 确保目标目录存在
        if (!newDir.exists()) {
            // The target folder is created before the walk, so subfolders with no matching files
            // still show up as empty folders.
            newDir.mkdirs()
        }

        // 遍历旧目录中的所有文件
        oldDir.listFiles()?.forEach { file ->
            // 如果是文件并且匹配扩展名
            if (file.isFile && isMatchingFile(file, fileExtensions)) {
                // 如果是文件夹并且是语言文件夹，跳过
                if (file.isDirectory && isLanguageDirectory(file)) {
                    return@forEach
                }

                val destFile = File(newDir, file.name)
                if (!destFile.exists()) {
                    copyWhole(file, destFile) // 直接复制，不删除源文件
                    Log.d("migrateFiles", "迁移文件: ${file.name}")
                }
                return@forEach
            }

            // 如果是文件夹，递归处理
            if (file.isDirectory) {
                migrateFilesRecursively(file, File(newDir, file.name), fileExtensions)
            }
        }
    }

    // Copies into a temporary file first so the target name only appears once the copy is complete.
    private fun copyWhole(src: File, dest: File) {
        // The temporary ".part" file sits next to the destination. overwrite = true replaces a
        // ".part" file left from an earlier interrupted copy.
        val tmp = File(dest.parentFile, dest.name + ".part")
        src.copyTo(tmp, overwrite = true)
        tmp.renameTo(dest)
    }

    // 检查文件夹是否是语言文件夹
    private fun isLanguageDirectory(directory: File): Boolean {
        val languageCode = CommonEventDisposeUtils.languageInterface?.languageCode ?: "zh"
        // When no language interface is set, the code defaults to "zh". The match ignores case, so
        // a folder named "ZH" counts as the language folder.
        return directory.name.equals(languageCode, ignoreCase = true)
    }

    // 检查文件的扩展名
    private fun isMatchingFile(file: File, fileExtensions: List<String>): Boolean {
        return fileExtensions.any { file.extension.equals(it, ignoreCase = true) }
    }

    // 检查是否已经迁移过
    private fun hasMigrated(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(MIGRATION_KEY, false)
    }

    // 设置迁移标志
    private fun setMigrationFlag(context: Context) {
        val sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // apply() changes the in-memory value at once and writes to disk in the background.
        sharedPreferences.edit().apply {
            putBoolean(MIGRATION_KEY, true)
            apply()
        }
    }
}
