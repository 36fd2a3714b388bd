/*
 * Handles a device video for an FAQ screen: it finds the video's local file, says whether it still
 * needs downloading, and starts or cancels the download. Each lookup uses the same steps. The URL
 * comes from the page item, or from a default picked by device type and video type. That URL gives
 * a file name, and the content repository turns the name into a destination file. Downloads run on
 * the IO dispatcher through the download use case, with one shared listener. That listener turns
 * callbacks into downloadStatus and downloadProgress values for the UI to observe.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.CommonConfig
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.TargetPageSourcesItem
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases.DownloadFileUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.utils.DownloadListener
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay.DownLoadVideoUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay.DownloadStatus
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay.VideoType
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getFileNameWithSuffix
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FaqVideoPlayViewModel @Inject constructor(
    private val downloadFileUseCase: DownloadFileUseCase,
    private val contentRepository: ContentRepository,
    private val context: Context,
    val commonEventDisposeUtils: CommonEventDisposeUtils,
) : ViewModel() {
    /**
     * True when the destination is missing or is not a regular file; only checkVideoFileIsDownload
     * sets it.
     */
    val needDownLoadVideoFile = MyMutableLiveData<Boolean>()
    val downloadStatus = MyMutableLiveData<DownloadStatus>()
    val downloadProgress = MyMutableLiveData<Int>()
    /**
     * One instance serves every downloadVideo call, so overlapping downloads report into the same
     * status and progress values.
     */
    private val myDownloadVideoListener = MyDownloadVideoListener()


    /**
     * Check whether the video file is downloaded
     */
    fun checkVideoFileIsDownload(targetPageSourcesItem: TargetPageSourcesItem?, device: Device?, videoType: VideoType) {
        // With a null device nothing is set, so observers keep the previous value.
        device?.also {
            // A URL from the page item wins; otherwise the default URL for this device type and
            // video type is used.
            val videoUrl = targetPageSourcesItem?.videoUrl
                ?: DownLoadVideoUtils.getDeviceVideoDownloadUrl(it.deviceType, videoType)
            val deviceVideoFileName = DownLoadVideoUtils.getDeviceVideoFileName(it.deviceType, videoUrl)
            // Defaults to true when there is no page item.
            val ignoreLanguage =
                targetPageSourcesItem?.ignoreLanguage(AppResourcePhilologyRepositoryFactory.getLanguage()) ?: true
            val destinationFile = contentRepository.getDestinationFile(deviceVideoFileName, ignoreLanguage)
            // isFile is already false for a path that does not exist, so true here means there is
            // no usable file.
            needDownLoadVideoFile.value = !(destinationFile.isFile && destinationFile.exists())
        }
    }

    /**
     * Get the destination file of the device video
     */
    fun getDownloadVideoFile(
        targetPageSourcesItem: TargetPageSourcesItem?, device: Device?, videoType: VideoType,
    ): File? {
        // Same resolution as checkVideoFileIsDownload; the result is null only when device is
        // null.
        return device?.let {
            val videoUrl = targetPageSourcesItem?.videoUrl
                ?: DownLoadVideoUtils.getDeviceVideoDownloadUrl(it.deviceType, videoType)
            return contentRepository.getDestinationFile(
                DownLoadVideoUtils.getDeviceVideoFileName(it.deviceType, videoUrl),
                targetPageSourcesItem?.ignoreLanguage(AppResourcePhilologyRepositoryFactory.getLanguage()) ?: true
            )
        }
    }

    fun cancelDownload() {
        // No request handle is passed, so this acts on whatever request the use case is tracking.
        downloadFileUseCase.cancelDownloadRequest()
    }

    fun getTitleText(videoType: VideoType, comeFrom: String): String {
        // The when is used as a value without else, so adding a VideoType constant will not
        // compile until it gets a branch here.
        return when (videoType) {
            VideoType.HOW_TO_USE -> context.getString(R.string.faq_howtouse_use_title)
            VideoType.ABOUT_DEVICE -> context.getString(R.string.faq_howtouse_aboutdevice_title)
            // Only this exact comeFrom string picks the smart-control title; any other value,
            // including empty, gets the settings title.
            VideoType.UNLOCK_PRO -> if (comeFrom == "come_from_remote_control_pro_UNLOCK")
                context.getString(R.string.faq_smart_crtl_unlockpro_title)
            else
                context.getString(R.string.faq_setting_unlockpro_title)
            VideoType.DEVICE_CARE -> context.getString(R.string.faq_howtouse_devicecare_title)
            VideoType.DEVICE_PREPARATION -> context.getString(R.string.faq_howtouse_preperation_title)
        }

    }

    fun getDestinationFile(filename: String, ignoreLanguage: Boolean): File {
        return contentRepository.getDestinationFile(filename, ignoreLanguage)
    }


    /**
     * start  download device video
     */
    fun downloadVideo(targetPageSourcesItem: TargetPageSourcesItem?, device: Device?, videoType: VideoType) {
        device?.also {
            // The coroutine is cancelled together with viewModelScope when the ViewModel is
            // cleared.
            viewModelScope.launch(Dispatchers.IO) {
                val videoUrl = targetPageSourcesItem?.videoUrl
                    ?: DownLoadVideoUtils.getDeviceVideoDownloadUrl(it.deviceType, videoType)
                val destinationFileName = DownLoadVideoUtils.getDeviceVideoFileName(it.deviceType, videoUrl)
                val params = DownloadFileUseCase.Params(
                    videoUrl,
                    contentRepository.getDestinationFile(
                        destinationFileName,
                        targetPageSourcesItem?.ignoreLanguage(AppResourcePhilologyRepositoryFactory.getLanguage()) ?: true
                    ),
                    myDownloadVideoListener
                )
                downloadFileUseCase.invoke(params)
            }
        }
    }

    /**
     * Builds the MediaContent from the URL alone, unlike the other methods. It takes the file name
     * from the URL and the language code from languageInterface, which may be null. Both timestamp
     * fields hold the current time in whole seconds, for example 1700000000123 ms gives
     * "1700000000".
     */
    fun downloadContent(url: String) {
        viewModelScope.launch {
            val mediaContent = MediaContent(
                null,
                CommonEventDisposeUtils.languageInterface?.languageCode,
                null,
                url.getFileNameWithSuffix(),
                url,
                null,
                null,
                (System.currentTimeMillis() / 1000).toString(),
                (System.currentTimeMillis() / 1000).toString(),
            )
            // This flag and a fixed true are passed to the repository along with the content.
            val isCommonFile = CommonConfig.handle.isCommonFile(url)
            contentRepository.getMediaContent(mediaContent, true, isCommonFile)
        }
    }


    /**
     * An inner class, so its callbacks can write the outer ViewModel's LiveData fields.
     */
    private inner class MyDownloadVideoListener : DownloadListener() {
        override fun onDownloadStart() {
            downloadStatus.value = DownloadStatus.START
            Log.d(TAG, "onDownloadStart: ")

        }

        override fun onDownloadProgress(progress: Int) {
            // Status switches to DOWNLOADING on the first progress tick only, so later ticks
            // update just the progress value.
            if (downloadStatus.value != DownloadStatus.DOWNLOADING) {
                downloadStatus.value = DownloadStatus.DOWNLOADING
            }
            downloadProgress.value = progress
            Log.d(TAG, "onDownloadProgress: $progress")


        }

        override fun onDownloadCompleted(filePath: String) {
            // The path is only logged; callers find the file again through getDownloadVideoFile.
            downloadStatus.value = DownloadStatus.COMPLETED
            Log.d(TAG, "onDownloadCompleted: $filePath")
        }

        override fun onDownloadError(msg: String) {
            // The error message is only logged; observers see just the ERROR status.
            downloadStatus.value = DownloadStatus.ERROR
            Log.d(TAG, "onDownloadError: $msg")
        }

        override fun onDownloadCanceled() {
            downloadStatus.value = DownloadStatus.CANCEL
            Log.d(TAG, "onDownloadCanceled:")
        }

    }

    companion object {
        const val TAG = "FaqVideoPlayViewModel"
    }
}
