/*
 * Picks the contents that already have a stored media file path. When none qualify, it sets the
 * start button to 100 and builds NotDoElse; otherwise it builds DoElse. Either result receives a
 * DownloadListCallback for the picked list through elseLet.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.treatment

import com.dorrefen.common.CommonConfig
import com.dorrefen.common.model.Content
import com.dorrefen.foreoasianapp.commonresourcelib.utils.DoElse
import com.dorrefen.foreoasianapp.commonresourcelib.utils.Else
import com.dorrefen.foreoasianapp.commonresourcelib.utils.NotDoElse

suspend fun GlobalLuna3TreatmentFragment.subscribeProgress(contents: List<Content>) {
        val downLoadList = arrayListOf<Content>()
        contents.forEach { content ->
            val isDownloadFile = mViewModelGlobal?.getMediaContentByFileName(
                fileName = content.name,
                isCommon = CommonConfig.handle.isCommonFile(content.url)
            )?.filepath != null
            if (isDownloadFile) {
                downLoadList.add(content)
            }
        }
        val isEmpty = downLoadList.size == 0
        // Both branches carry isEmpty; whether elseLet runs the callback is decided by the chosen
        // Else class.
        val result: Else = if (isEmpty) {
            setButtonState(100)
            NotDoElse(isEmpty)
        } else {
            DoElse(isEmpty)
        }
        result.elseLet(
            DownloadListCallback(
                this,
                downLoadList
            )
        )
    }
