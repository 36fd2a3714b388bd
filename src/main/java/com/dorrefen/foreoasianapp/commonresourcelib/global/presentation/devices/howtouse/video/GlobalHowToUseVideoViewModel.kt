package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.howtouse.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import javax.inject.Inject

class GlobalHowToUseVideoViewModel @Inject constructor(
    val defaultContentRepository: ContentRepository
) : ViewModel() {

    /**
     * Whether the video and its background audio play muted; they start with sound.
     */
    val needMute = MutableLiveData(false)
}
