package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.treatment

import com.dorrefen.foreoasianapp.commonresourcelib.utils.FileUtil

internal class FAQPanelCommonTreatmentAddPlayerListener(
    private val videoFilePath: String
) : (Int) -> Unit {

    // Removes the video file once the player reports state 8.
    override fun invoke(state: Int) {
        // Only state 8 deletes the file; every other state leaves it in place.
        if (state == 8) {
            FileUtil.delete(videoFilePath)
        }
    }
}
