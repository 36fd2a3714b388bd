/*
 * Drives a men's massage screen for a Luna 3 device. init stores the device, massage info and
 * media content, and must run before registerMonitor, getMassageVideo or the start and stop calls,
 * since these read lateinit fields that throw when unset. The device connection state and the
 * video file's loading state are turned into LiveData through mutatePost for the screen to
 * observe. Massage start and stop run as coroutines on the IO dispatcher inside viewModelScope, so
 * they are cancelled when the view model is cleared.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.massage.men

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrefen.common.model.CleansingTreatment
import com.dorrefen.common.model.ContentState
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3MassageInfo
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.GetDeviceMediaVideoFileUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage.StartLuna3MenMassageUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage.StopLuna3MenMassageUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GlobalLuna3MenMassageViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val getDeviceMediaVideoFileUseCase: GetDeviceMediaVideoFileUseCase,
    private val startLuna3MenMassageUseCase: StartLuna3MenMassageUseCase,
    private val stopLuna3MenMassageUseCase: StopLuna3MenMassageUseCase
) : ViewModel() {

    /**
     * Set only by init and used in every device call, so any of those calls before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var device: Device

    private lateinit var massageInfo: Luna3MassageInfo
    private lateinit var mediaVideo: MediaContent

    /**
     * Starts in Loading, so the screen shows loading until the first content state is collected.
     */
    val videoState = MyMutableLiveData<VideoViewState>(VideoViewState.Loading)

    /**
     * Starts as DeviceReady with no progress shown, so until the monitor reports a change the
     * screen treats the device as ready.
     */
    val connectionStateEvent = MutableLiveData(createInitialViewState())
    val errorMessageEvent = SingleLiveEvent<String>()

    fun init(device: Device,
             massageInfo: Luna3MassageInfo,
             mediaVideo: MediaContent) {
        this.device = device
        this.massageInfo = massageInfo
        this.mediaVideo = mediaVideo
    }

    private fun createInitialViewState() = ConnectionViewState(
        connectionState = ConnectionState.DeviceReady,
        showProgress = false
    )

    /**
     * Reads the current LiveData value and returns false when it is null.
     */
    fun isReadyOrGettingReady(): Boolean =
        connectionStateEvent.value?.connectionState?.isReadyOrGettingReady() ?: false

    fun registerMonitor() {
        viewModelScope.launch {
            // The callback fires on each connection change the use case reports, and each one
            // replaces the posted view state.
            devicesMonitorUseCase(
                DevicesMonitorUseCase.Params(
                    device = device,
                    onConnectionStateChange = { connectionState ->
                        connectionStateEvent.mutatePost {
                            // Only the connection state is replaced; showProgress keeps its
                            // current value.
                            copy(connectionState = connectionState)
                        }
                    }
                )
            )
        }
    }

    /**
     * Returns the collecting Job so the caller can cancel it. Each content state maps to a video
     * state, and both Error and Unavailable map to VideoViewState.Error.
     */
    fun getMassageVideo(): Job {
        return viewModelScope.launch {
            getDeviceMediaVideoFileUseCase(GetDeviceMediaVideoFileUseCase.Params(mediaVideo)).collect { state ->
                when (state.state) {
                    ContentState.Available -> {

                        val filepath: String? = state.filepath

                        // An Available state without a filepath only logs, so videoState keeps its
                        // previous value, for example still Loading.
                        if (filepath != null) {
                            videoState.mutatePost { VideoViewState.Content(filepath) }
                        } else {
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
    }

    /**
     * Builds four segments of equal length at PULSATION_VALUE intensity, so a duration of 30 gives
     * segments of 30, 30, 30 and 30, all at intensity 8.
     */
    fun startMassage(duration: Long) {
        val cleansingTreatment = CleansingTreatment(
            segment1Duration = duration,
            segment2Duration = duration,
            segment3Duration = duration,
            segment4Duration = duration,
            segment1Intensity = PULSATION_VALUE,
            segment2Intensity = PULSATION_VALUE,
            segment3Intensity = PULSATION_VALUE,
            segment4Intensity = PULSATION_VALUE
        )
        startCleansingMassage(cleansingTreatment)
    }

    /**
     * The returned Job is dropped by startMassage, so the start runs without the caller waiting
     * for it or seeing its result.
     */
    private fun startCleansingMassage(cleansingTreatment: CleansingTreatment) = viewModelScope.launch(Dispatchers.IO) {
        startLuna3MenMassageUseCase(StartLuna3MenMassageUseCase.Params(device, cleansingTreatment))
    }

    /**
     * Returns the Job, so a caller can wait for the stop to finish before taking its next step.
     */
    fun stopCleansingMassage() = viewModelScope.launch(Dispatchers.IO) {
        stopLuna3MenMassageUseCase(StopLuna3MenMassageUseCase.Params(device))
    }

    /**
     * Both calls pass straight to the monitor use case with no change to the view state here.
     */
    fun unregisterMonitor() = devicesMonitorUseCase.unregisterMonitor()
    fun disconnectDevice() = devicesMonitorUseCase.disconnect()

    companion object {
        // The intensity given to all four massage segments.
        const val PULSATION_VALUE = 8
    }
}
