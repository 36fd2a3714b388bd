/*
 * Drives the start-treatment button's progress from a list of contents. Items whose stored media
 * record has a file path are kept; if none are, the button is set to 100. The elseLet block resets
 * the button, restores the value cached for the current pager page, and registers one monitor per
 * kept file, all feeding a shared progress map.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.treatment

import androidx.viewpager2.widget.ViewPager2

import com.dorrefen.common.CommonConfig
import com.dorrefen.common.model.Content
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.ProgressButton
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse

//筛选出本地已有文件路径的内容，并监听这些文件的下载进度
internal suspend fun GlobalTelinkLuna3PlusTreatmentFragment.subscribeProgress(list: List<Content>) {
    val downLoadList = ArrayList<Content>()
    list.forEach {
        val fileName = it.name
        val isCommon = CommonConfig.handle.isCommonFile(it.url)
        // The lookup uses the name plus whether the url counts as common; a null record or null
        // filepath drops the item.
        val curPlanContent = mViewModelGlobal.getMediaContentByFileName(fileName, isCommon)
        if (curPlanContent?.filepath != null) {
            downLoadList.add(it)
        }
    }
    val isEmpty = downLoadList.size == 0
    val result = if (isEmpty) {
        setButtonState(100)
        NotDoElse(isEmpty)
    } else {
        DoElse(isEmpty)
    }
    result.elseLet {
        view?.findViewById<ProgressButton>(R.id.button_start_treatment)?.reset()
        val index = view?.findViewById<ViewPager2>(R.id.view_pager_massage)?.let {
            // A missing view or missing page entry gives -1, which is passed to setButtonState
            // unchanged.
            downloadProgressMap[it.currentItem]
        } ?: -1
        setButtonState(index)
        val cacheList = mutableMapOf<String, Long>() //记录下 各个文件的下载进度与顺序一致
        downLoadList.forEach { content ->
            cacheList[content.name] = 0
            // Contents with duplicate names share one map entry.
            mViewModelGlobal.addMonitors(content.name) { progress ->
                cacheList[content.name] = progress
                val fileProgress: Int = getProgress(cacheList)
                setButtonState(fileProgress)
                //缓存index对应的进度
                view?.findViewById<ViewPager2>(R.id.view_pager_massage)?.let {
                    // Stored under the page current when progress arrives, not the page shown at
                    // subscription.
                    downloadProgressMap[it.currentItem] = fileProgress
                }
            }
        }
    }
}
