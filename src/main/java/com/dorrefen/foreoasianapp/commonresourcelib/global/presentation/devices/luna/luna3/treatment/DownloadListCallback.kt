/*
 * Handles the start of a multi-file download. It resets the start button and restores the progress
 * last stored for the visible pager page. It then registers one progress monitor per file, and all
 * of them write into one shared progress map.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment

import androidx.viewpager2.widget.ViewPager2
import com.dorrefen.common.model.Content
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.ProgressButton
import kotlin.jvm.internal.Ref

class DownloadListCallback(
    private val fragment: GlobalLuna3TreatmentFragment,
    private val downLoadList: ArrayList<Content>
) : (Boolean) -> Unit {


    override fun invoke(it: Boolean) {
        fragment.view?.findViewById<ProgressButton>(R.id.button_start_treatment)?.reset()
        val downloadProgressMap = fragment.downloadProgressMap
        var position =
            fragment.view?.findViewById<ViewPager2>(R.id.view_pager_massage)?.currentItem
        // -1 is used when the visible page has no stored progress yet, for example on its first
        // download.
        val pagePosition = downloadProgressMap[position] ?: -1
        fragment.setButtonState(pagePosition)
        // A single holder is shared by every ProgressMonitorCallback below, so each file's updates
        // land in the same map and the combined figure covers all files; each name starts at 0,
        // and two contents with the same name share one entry.
        val progressMap = Ref.ObjectRef<MutableMap<String, Long>>()
        progressMap.element = mutableMapOf()
        downLoadList.forEach { file ->
            progressMap.element[file.name] = 0
            fragment.mViewModelGlobal?.addMonitors(
                fileName = file.name,
                progressMonitorCallback = ProgressMonitorCallback(
                    progressMap,
                    file,
                    fragment
                )
            )
        }
    }
}
