/*
 * Drives a device treatment screen: it follows the device's connection and battery, sends
 * treatment control commands through the repository, and loads the guide video and its subtitle.
 * init must run first, because device and mediaVideo are lateinit and most methods read them.
 * initDevice starts connection monitoring and, after that call returns, subscribes to battery
 * notifications, which feed viewState. getSubtitle stores a path in filePath, and getMassageVideo
 * reads that field each time it posts video content. Connection changes are copied into
 * connectionStateEvent, and all other fields of that state stay as they were.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.message

import android.content.Context
import android.location.Location
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.common.CommonConfig
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import com.dorrefen.common.model.Audio
import com.dorrefen.common.model.ContentState
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.repository.Faq202Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.GetDeviceMediaVideoFileUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.connection.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.DorrefenLocation
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.DorrefenLocationListener
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.LocationUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Both contentRepository and defaultContentRepository are injected with the same type, and only
 * contentRepository is read here.
 */
class FAQ202MessageViewModel @Inject constructor(
    private val context: Context,
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val getDeviceMediaVideoFileUseCase: GetDeviceMediaVideoFileUseCase,
    val faq202Repository: Faq202Repository,
    val commonEventDisposeUtils: CommonEventDisposeUtils,
    private val devicesRepository: DevicesRepository,
    private val contentRepository: ContentRepository,
    val defaultContentRepository: ContentRepository,
) : ViewModel() {

    /**
     * A null value means there is no subtitle: getSubtitle then does nothing and
     * getMediaContentByFileName returns null.
     */
    private var mediaContentSubtitle: MediaContent? = null
    /**
     * Set only by init, so calling getMassageVideo before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaVideo: MediaContent

    /**
     * Starts at Unknown, and refreshBatteryLevel only writes while it is Unknown, so the first
     * known level stays for the life of the ViewModel.
     */
    val viewState = MyMutableLiveData(FAQ202MessageViewState(BatteryLevel.Unknown))

    /**
     * Contains data about the current connection state.
     */
    val connectionStateEvent = MyMutableLiveData(createInitialViewState())

    /**
     * Starts as DeviceReady with no device, so isReadyOrGettingReady reports ready until the
     * monitor posts a real state.
     */
    private fun createInitialViewState(): ConnectionViewState {
        return ConnectionViewState(
            device = null,
            connectionState = ConnectionState.DeviceReady,
            isDeviceOff = false,
            isDeviceInBlockedState = false
        )
    }

    /**
     * The !! throws if connectionStateEvent ever holds null. It begins with a non-null value from
     * createInitialViewState.
     */
    fun isReadyOrGettingReady() =
        connectionStateEvent.value?.connectionState?.isReadyOrGettingReady()!!

    val locationInfo = MyMutableLiveData<DorrefenLocation>()
    val runState = MyMutableLiveData<FAQMessageStatus>()
    val errorMessageEvent = SingleLiveEvent<String>()

    /**
     * Stays Loading until getMassageVideo collects its first content state.
     */
    val videoState = MyMutableLiveData<VideoViewState>(VideoViewState.Loading)
    /**
     * Subtitle file path written by getSubtitle and passed as the second argument of
     * VideoViewState.Content. It is null until getSubtitle finishes.
     */
    var filePath: String? = null
    lateinit var device: Device

    /**
     * Stores the media before initDevice starts any coroutine. initDevice assigns device again,
     * which does no harm.
     */
    fun init(device: Device, mediaVideo: MediaContent, mediaContentSubtitle: MediaContent?) {
        this.device = device
        this.mediaVideo = mediaVideo
        this.mediaContentSubtitle = mediaContentSubtitle
        initDevice(device)
    }

    /**
     * Both calls run in one coroutine, so the battery subscription starts only after
     * devicesMonitorUseCase returns.
     */
    fun initDevice(device: Device) {
        this.device = device
        viewModelScope.launch {
            devicesMonitorUseCase(
                DevicesMonitorUseCase.Params(
                    device = device,
                    onConnectionStateChange = { state ->
                        connectionStateEvent.mutatePost { copy(connectionState = state) }
                    }
                )
            )
            readBatteryLevel()
        }
    }

    suspend fun allFunctionsOff(device: Device) {
        faq202Repository.allFunctionsOff(device)
    }

    /**
     * Stops the monitoring of the device.
     */
    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    /**
     * The success and failure callbacks do nothing. Only characteristic changes are used, and each
     * one goes to refreshBatteryLevel.
     */
    suspend fun readBatteryLevel() {
        val callback = object : BleNotifyCallback() {
            override fun onNotifySuccess() {}
            override fun onNotifyFailure(exception: BleException?) {}
            override fun onCharacteristicChanged(data: ByteArray) {
                refreshBatteryLevel(data)
            }
        }

        faq202Repository.batteryLevelNotifications(device, callback)
    }

    /**
     * Readings are ignored once a known level is stored, and also when viewState holds null. For
     * example, a first payload that maps to a known level is posted, and any later payload is
     * skipped because the check on the stored level fails.
     */
    fun refreshBatteryLevel(data: ByteArray) {
        if (viewState.value?.batteryLevel == BatteryLevel.Unknown) {
            BatteryLevel.from(data).also { batteryLevel ->
                if (batteryLevel != BatteryLevel.Unknown) {
                    viewState.mutatePost { copy(batteryLevel = batteryLevel) }
                } else {
                    viewState.mutatePost { copy(batteryLevel = BatteryLevel.Unknown) }
                }
            }
        }
    }

    /**
     * The !! throws if the listener delivers a null location. Longitude is passed before latitude.
     */
    fun requestSingleLocation() {
        LocationUtils.requestSingleLocationListen(context, object : DorrefenLocationListener() {
            override fun onLocationChanged(location: Location?) {
                locationInfo.value = DorrefenLocation(location!!.longitude, location.latitude)

            }
        })
    }

    fun fbLogEvent(device: Device, eventName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            device.runFbLogEvent(this@FAQ202MessageViewModel, eventName)
        }
    }

    /**
     * Returns an empty string when no language interface is registered.
     */
    fun getLanguageCode(): String {
        return CommonEventDisposeUtils.languageInterface?.getLanguageCode() ?: ""
    }

    /**
     * Sends the fixed prefix command first, without a callback, then each non-null entry in list
     * order, each with its own write callback. For example, [a, null, b] gives three writes:
     * prefix, a, b.
     */
    fun setUpTreatments(list: List<ByteArray?>) {
        viewModelScope.launch(Dispatchers.IO) {
            faq202Repository.writeRemoteControl(device, "0A9300".hexStringToByteArray(), null)

            list.forEachIndexed { _, item ->
                item?.let {
                    faq202Repository.writeRemoteControl(
                        device, it, setUpTreatmentsWriteCallback()
                    )
                }
            }
        }
    }

    /**
     * A non-empty cached version is handed straight to softwareValue on the viewModelScope
     * dispatcher. Only an empty one triggers a device read, with a callback built from
     * softwareValue.
     */
    fun readSoftVersion(softwareValue: (String) -> Unit) {
        viewModelScope.launch {
            val deviceVersion = faq202Repository.getDeviceVersion(device)
            if (deviceVersion.isNotEmpty()) {
                softwareValue.invoke(deviceVersion)
            } else {
                faq202Repository.readSoftVersion(
                    device,
                    readSoftVersionCallback(softwareValue)
                )
            }
        }
    }

    /**
     * The start logic lives in an Int extension that receives this ViewModel, and it runs on the
     * IO dispatcher.
     */
    fun startTreatment(duration: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            duration.runStartTreatment(this@FAQ202MessageViewModel)
        }
    }

    /**
     * Pause and resume each send one fixed command with no write callback.
     */
    fun pauseTreatment() {
        viewModelScope.launch(Dispatchers.IO) {
            faq202Repository.writeRemoteControl(device, "0A9301".hexStringToByteArray(), null)
        }
    }

    fun resumeTreatment() {
        viewModelScope.launch(Dispatchers.IO) {
            faq202Repository.writeRemoteControl(device, "0A9310".hexStringToByteArray(), null)
        }
    }

    /**
     * GlobalScope is not cancelled when the ViewModel is cleared, so the shutdown still completes
     * after the screen closes. All functions are turned off before the remote-control flag is set.
     */
    fun stopAndClearTreatment() {
        GlobalScope.launch(Dispatchers.IO) {
            allFunctionsOff(device)
            faq202Repository.setRemoteControl(device, true)
        }
    }

    /**
     * Sends fixed request bytes and reads the reply. A null reply skips the hex-to-decimal
     * conversion.
     */
    fun readCurrentTreatment() {
        viewModelScope.launch(Dispatchers.IO) {
            val read = faq202Repository.readRemoteControl(
                device,
                "0B93".hexStringToByteArray()
            )
            read?.joinToHexadecimalString()?.let {
                Utils.hex2Decimal(it)
            }
        }
    }

    /**
     * Maps each emitted content state to videoState. Error and Unavailable both become Error. An
     * Available state with a null path only logs and leaves videoState unchanged. filePath is read
     * at emission time, so if the subtitle is not resolved yet, the content carries a null
     * subtitle path.
     */
    fun getMassageVideo() = viewModelScope.launch {
        getDeviceMediaVideoFileUseCase
            .invoke(GetDeviceMediaVideoFileUseCase.Params(mediaVideo))
            .collect {
                when (it.state) {
                    ContentState.Available -> {
                        it.filepath?.let { filePath ->
                            videoState.mutatePost {
                                VideoViewState.Content(
                                    filePath,
                                    this@FAQ202MessageViewModel.filePath
                                )
                            }
                        } ?: let {
                            Log.d(this::class.qualifiedName, "Filepath is null")
                        }
                    }

                    ContentState.Loading -> {
                        videoState.mutatePost { VideoViewState.Loading }
                    }

                    ContentState.Error -> {
                        videoState.mutatePost { VideoViewState.Error }
                    }

                    ContentState.Unavailable -> {
                        videoState.mutatePost { VideoViewState.Error }
                    }
                }
            }
    }

    /**
     * The !! throws if the subtitle has no file_name. The second flag comes from the subtitle URL,
     * and filePath becomes null when the repository returns no content.
     */
    fun getSubtitle() = viewModelScope.launch {
        this@FAQ202MessageViewModel.mediaContentSubtitle?.let {
            filePath = contentRepository.getMediaContentByFileName(
                it.file_name!!,
                CommonConfig.handle.isCommonFile(it.URL)
            )?.filepath
        }
    }

    /**
     * Gated on the subtitle rather than the audio, so this returns null whenever no subtitle was
     * given. The flag is false only when needLangCode is 1. Any other value, including null, gives
     * true.
     */
    suspend fun getMediaContentByFileName(audio: Audio) =
        if (mediaContentSubtitle != null) {
            contentRepository.getMediaContentByFileName(
                audio.fileName!!,
                audio.needLangCode != 1
            )
        } else {
            null
        }

    /**
     * Sends the request "0B93" and reads the reply on characteristic fff2. This is the same
     * request that readCurrentTreatment sends as bytes. It returns null when the repository has no
     * common device for this device.
     */
    suspend fun readFaq202Treatment(device: Device): BaseResult<ByteArray>? {
        return devicesRepository.getCommonDevice(device)?.readDataWhitWriteFirstFromDevice(
            UUIDUtils.characteristicUuid("fff2"),
            "0B93"
        )
    }

    /**
     * Returns null when no common device is found or when no software revision value is set.
     */
    fun readSoftwareVersion(device: Device): String? {
        return devicesRepository.getCommonDevice(device)?.softwareRevision?.value
    }
}
