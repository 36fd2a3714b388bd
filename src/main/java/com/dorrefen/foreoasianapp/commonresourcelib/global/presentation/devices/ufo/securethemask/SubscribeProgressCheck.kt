/*
 * Finds the given contents whose media files are missing on disk and drives the start-treatment
 * button from their download state. With nothing missing, the button is filled to 100, labelled to
 * start the device, and common files are migrated to the language directory. Otherwise the
 * fragment's progressMap is reset, each missing file is entered at 0, and a monitor is registered
 * for it. Each monitor callback records that file's progress, combines the whole map through
 * getProgress and updates the button. All callbacks share the fragment's progressMap.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.securethemask

import com.dorrefen.common.model.Content
import com.dorrefen.common.utils.isFileExists
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.ProgressButton
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.FileMigrationUtil
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getDownloadProgressString
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse
import java.io.File

class SubscribeProgressCheck(private val list: List<Content>?, private val fragment: GlobalSecureTheMaskFragment) {

    suspend operator fun invoke() {

        // Contents whose media file is known but missing on disk still have to be downloaded
        val downLoadList = list?.filter {
            // Blank names are skipped. A content with no media record or no filepath gives null,
            // which fails the == true test, so it is not counted as missing.
            it.name.isNotBlank() && fragment.mViewModelGlobal.getMediaContentByFileName(it.name, false)
                ?.filepath?.let { path -> !File(path).isFileExists() } == true
        }?.toMutableList() ?: mutableListOf()

        // A null list falls back to an empty list, so it is also treated as all downloaded.
        val allDownloaded = downLoadList.size == 0
        // elseLet only runs its block when the branch above was skipped
        val result: Else = if (allDownloaded) {
            fragment.view?.findViewById<ProgressButton>(R.id.button_start_treatment)?.setProgress(100)
            fragment.view?.findViewById<ProgressButton>(R.id.button_start_treatment)?.text = fragment.getString(R.string.start_device)

            FileMigrationUtil.migrateCommonFilesToLanguageDirectory(fragment.requireContext(), checkLocalRecords = false)
            NotDoElse(allDownloaded)
        } else {
            DoElse(allDownloaded)
        }
        result.elseLet { _ ->
            fragment.view?.findViewById<ProgressButton>(R.id.button_start_treatment)?.reset()

            // Clearing drops names from an earlier run so they cannot affect the combined
            // progress.
            fragment.progressMap.clear()
            downLoadList.forEach {
                // Entering 0 first puts the file in the map before its monitor reports anything.
                fragment.progressMap[it.name] = 0

                fragment.mViewModelGlobal.addMonitors(it.name) { mProgress ->
                    fragment.progressMap[it.name] = mProgress
                    val progress = fragment.getProgress(fragment.progressMap)
                    // Only a combined value of exactly 100 counts as finished. The finish steps
                    // then run again on every later callback that still computes 100.
                    val finished = progress == 100
                    val progressResult: Else = if (finished) {
                        fragment.view?.findViewById<ProgressButton>(R.id.button_start_treatment)?.setProgress(progress)
                        fragment.view?.findViewById<ProgressButton>(R.id.button_start_treatment)?.text = fragment.getString(R.string.start_device)
                        FileMigrationUtil.migrateCommonFilesToLanguageDirectory(fragment.requireContext(), checkLocalRecords = false)
                        NotDoElse(finished)
                    } else {
                        DoElse(finished)
                    }
                    progressResult.elseLet { _ ->
                        if (fragment.mViewModelGlobal.isStartDownLoad()) {
                            fragment.view?.findViewById<ProgressButton>(R.id.button_start_treatment)?.setProgress(progress)
                            fragment.view?.findViewById<ProgressButton>(R.id.button_start_treatment)?.text = getDownloadProgressString(fragment.requireContext(), progress)
                        } else {
                            fragment.view?.findViewById<ProgressButton>(R.id.button_start_treatment)?.text = fragment.getString(R.string.download_treatment)
                        }
                    }

                }
            }
        }
    }
}
