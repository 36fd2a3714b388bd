/*
 * Exposes a one-shot error message event for the tutorial screen and reads the current language
 * code on demand from the shared language interface on CommonEventDisposeUtils, giving null when
 * that interface is null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.video.localplay

import androidx.lifecycle.ViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import javax.inject.Inject

class LocalVideoTutorialViewModel @Inject constructor(val commonEventDisposeUtils: CommonEventDisposeUtils) : ViewModel() {

    val errorMessageEvent = SingleLiveEvent<String>()

    val languageCode: String?
        get() = CommonEventDisposeUtils.languageInterface?.getLanguageCode()
}
