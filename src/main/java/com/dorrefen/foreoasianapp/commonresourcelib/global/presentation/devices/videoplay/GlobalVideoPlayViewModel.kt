/*
 * Decides whether the play screen's video is already on disk and, when it is not, downloads it
 * along with its audio and subtitle. checkFileIsDownload must run first, since it stores the page
 * item, device and video type that getDownloadFile and downloadFile read. The video's local file
 * comes from the page item's own video, or from the device's default video for the type when the
 * item has none. The download runs on the IO dispatcher, and one listener turns its callbacks into
 * downloadStatus and downloadProgress for the screen to observe; cancelDownload stops it through
 * the same use case.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.videoplay

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.MediaBean
import com.dorrefen.common.model.TargetPageSourcesItemV2
import com.dorrefen.foreoasianapp.appresourcelib.domain.FileProvider
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DownloadFileUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.NewDownloadDeviceMediaContentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.utils.DownloadListener
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GlobalVideoPlayViewModel @Inject constructor(
    private val downloadFileUseCase: DownloadFileUseCase,
    private val contentRepository: ContentRepository,
    private val context: Context,
    val commonEventDisposeUtils: CommonEventDisposeUtils,
    private val downloadDeviceMediaContentUseCase: NewDownloadDeviceMediaContentUseCase,
    private val fileProvider: FileProvider,
) : ViewModel() {
    /**
     * Set by checkFileIsDownload: true when the video file is missing.
     */
    val needDownLoadVideoFile = MyMutableLiveData<Boolean>()
    val downloadStatus = MyMutableLiveData<DownloadStatus>()
    val downloadProgress = MyMutableLiveData<Int>()

    private var targetPageSourcesItem: TargetPageSourcesItemV2? = null
    private var device: Device? = null
    /**
     * Stays ABOUT_DEVICE until checkFileIsDownload sets the screen's type.
     */
    private var videoType: VideoType = VideoType.ABOUT_DEVICE

    /**
     * One listener serves every download, so all downloads report into the same status and
     * progress LiveData.
     */
    private val myDownloadVideoListener = MyDownloadVideoListener()

    /**
     * Falls back to "en" when no language interface is set.
     */
    private val languageCode: String
        get() = CommonEventDisposeUtils.languageInterface?.languageCode ?: "en"

    /**
     * Remembers what the screen plays and tells whether its video still has to be downloaded.
     * A null device leaves needDownLoadVideoFile unchanged.
     */
    fun checkFileIsDownload(
        targetPageSourcesItem: TargetPageSourcesItemV2?,
        device: Device?,
        videoType: VideoType
    ) {
        this.targetPageSourcesItem = targetPageSourcesItem
        this.device = device
        this.videoType = videoType
        device ?: return
        // Anything other than an existing regular file means a download is needed.
        val videoFile = getDownloadFile("VIDEO")
        // The file must exist and be a regular file; no file at that path, or a directory there,
        // gives true.
        needDownLoadVideoFile.value = !(videoFile != null && videoFile.isFile && videoFile.exists())
    }

    /**
     * The local file of the screen's "VIDEO", "AUDIO" or "SUBTITLE"; null when the screen has no
     * such file. Without a page item the video is the device's default one.
     */
    fun getDownloadFile(type: String): File? {
        val item = targetPageSourcesItem
        return when (type) {
            "VIDEO" -> if (item?.videoUrl != null) {
                // The item's own video takes precedence; the device default is used only when
                // videoUrl is null.
                mediaFile(item.videoUrl)
            } else {
                device?.let {
                    // The local file name is derived from the device type and that default URL.
                    val videoUrl = DownLoadVideoUtils.getDeviceVideoDownloadUrl(it.deviceType, videoType)
                    fileProvider.getFile(DownLoadVideoUtils.getDeviceVideoFileName(it.deviceType, videoUrl), true)
                }
            }
            "AUDIO" -> mediaFile(item?.audio)
            "SUBTITLE" -> mediaFile(item?.subtitle)
            else -> null
        }
    }

    private fun mediaFile(mediaBean: MediaBean?): File? =
        mediaBean?.fileName?.let { fileProvider.getFile(it, mediaBean.needLangCode != 1) }

    /**
     * Downloads the audio and subtitle of the screen, then its video, whose progress is reported.
     */
    fun downloadFile() {
        // Nothing is downloaded until checkFileIsDownload has stored a device.
        val device = device ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val item = targetPageSourcesItem
            // Only an audio or subtitle with a URL is fetched, and the fetch is requested before
            // the video download starts.
            val sideFiles = listOfNotNull(item?.audio, item?.subtitle)
                .filter { it.url != null }
                .map { it.toMediaContent(languageCode) }
            if (sideFiles.isNotEmpty()) {
                downloadDeviceMediaContentUseCase(NewDownloadDeviceMediaContentUseCase.Params(sideFiles))
            }
            // Makes the same source choice as getDownloadFile, so the URL and the destination
            // refer to the same video.
            val videoUrl = item?.videoUrl?.toMediaContent(languageCode)?.getURL()
                ?: DownLoadVideoUtils.getDeviceVideoDownloadUrl(device.deviceType, videoType)
            // With no destination file, the coroutine ends without posting any status or progress.
            val destinationFile = getDownloadFile("VIDEO") ?: return@launch
            downloadFileUseCase(
                DownloadFileUseCase.Params(videoUrl, destinationFile, myDownloadVideoListener)
            )
        }
    }

    fun cancelDownload() {
        // Cancels through the use case; any cancel callback it triggers posts CANCEL through the
        // listener.
        downloadFileUseCase.cancelDownloadRequest()
    }

    fun getTitleText(videoType: VideoType, comeFrom: String): String {
        // The when covers every VideoType, so a new type needs its own branch here.
        return when (videoType) {
            VideoType.HOW_TO_USE -> context.getString(R.string.faq_howtouse_use_title)
            VideoType.ABOUT_DEVICE -> context.getString(R.string.faq_howtouse_aboutdevice_title)
            // Only the smart-control origin gets the smart-control title; any other gets the
            // settings title.
            VideoType.UNLOCK_PRO -> if (comeFrom == GlobalVideoPlayFragment.COME_FROM_REMOTE_CONTROL_PRO_UNLOCK)
                context.getString(R.string.faq_smart_crtl_unlockpro_title)
            else
                context.getString(R.string.faq_setting_unlockpro_title)
            VideoType.DEVICE_CARE -> context.getString(R.string.faq_howtouse_devicecare_title)
            VideoType.DEVICE_PREPARATION -> context.getString(R.string.faq_howtouse_preperation_title)
        }
    }

    /**
     * Maps download callbacks onto downloadStatus and downloadProgress.
     */
    private inner class MyDownloadVideoListener : DownloadListener() {
        override fun onDownloadStart() {
            // Posts rather than sets, because the callbacks may arrive off the main thread while
            // the download runs on IO.
            downloadStatus.postValue(DownloadStatus.START)
        }

        override fun onDownloadProgress(progress: Int) {
            // Compares against the last applied value; since postValue applies later on the main
            // thread, DOWNLOADING may be posted again before it shows.
            if (downloadStatus.value != DownloadStatus.DOWNLOADING) {
                downloadStatus.postValue(DownloadStatus.DOWNLOADING)
            }
            downloadProgress.postValue(progress)
        }

        override fun onDownloadCompleted(filePath: String) {
            // The file path is not used; the screen learns of completion only through the status.
            downloadStatus.postValue(DownloadStatus.COMPLETED)
        }

        override fun onDownloadError(msg: String) {
            downloadStatus.postValue(DownloadStatus.ERROR)
        }

        override fun onDownloadCanceled() {
            downloadStatus.postValue(DownloadStatus.CANCEL)
        }
    }
}
