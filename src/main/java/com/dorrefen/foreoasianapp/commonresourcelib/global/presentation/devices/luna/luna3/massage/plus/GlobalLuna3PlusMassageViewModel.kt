/*
 * ViewModel for a massage screen that runs treatment, video and connection work for one device.
 * init must be called first: device, treatment and video are lateinit, and every later call reads
 * one of them. registerMonitor feeds device connection updates into connectionStateEvent.
 * getMassageVideo turns content states into videoState. startMassage and stopMassage run the
 * treatment use cases on the IO dispatcher, and the monitor methods pass straight to the monitor
 * use case.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.massage.plus

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorrefen.common.model.ContentState
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.Luna3Treatment
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.common.state.isReadyOrGettingReady
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.ContentRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.DevicesMonitorUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.content.GetDeviceMediaVideoFileUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage.StartLuna3PlusTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.luna_3.massage.StopLuna3PlusMassageTreatmentUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3.ConnectionViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState.Content
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState.Error
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.video.VideoViewState.Loading
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.MyMutableLiveData
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.SingleLiveEvent
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.mutatePost

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GlobalLuna3PlusMassageViewModel @Inject constructor(
    private val devicesMonitorUseCase: DevicesMonitorUseCase,
    private val getDeviceMediaVideoFileUseCase: GetDeviceMediaVideoFileUseCase,
    private val startLuna3PlusTreatmentUseCase: StartLuna3PlusTreatmentUseCase,
    private val stopLuna3PlusMassageTreatmentUseCase: StopLuna3PlusMassageTreatmentUseCase,
    val defaultContentRepository: ContentRepository,
) : ViewModel() {
    /**
     * Read by registerMonitor, startMassage and stopMassage, so calling any of them before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var device: Device
    private lateinit var mLuna3Treatment: Luna3Treatment
    private lateinit var mediaVideo: MediaContent

    /**
     * Starts the screen as device-ready with no progress shown, so isReadyOrGettingReady has a
     * state to test before the monitor reports anything.
     */
    private fun createInitialViewState(): ConnectionViewState {
        return ConnectionViewState(
            connectionState = ConnectionState.DeviceReady, showProgress = false
        )
    }



    /**
     * Starts as Loading until getMassageVideo posts a result.
     */
    val videoState = MyMutableLiveData<VideoViewState>(Loading)
    val connectionStateEvent = MutableLiveData(createInitialViewState())
    val errorMessageEvent = SingleLiveEvent<String>()

    fun init(device: Device, mLuna3Treatment: Luna3Treatment, mediaVideo: MediaContent) {
        this.device = device
        this.mLuna3Treatment = mLuna3Treatment
        this.mediaVideo = mediaVideo
    }

    fun isReadyOrGettingReady(): Boolean {
        // Returns false when the LiveData holds no value or the value has no connection state.
        connectionStateEvent.value?.connectionState?.let {
            return it.isReadyOrGettingReady()
        }
        return false
    }

    companion object {
        /**
         * A fixed level that startMassage passes on every start; nothing in this class changes it.
         */
        const val TMP_EMS_LEVEL = 10
    }

    /**
     * The launched coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
     * cleared; unregisterMonitor is a separate call to the use case.
     */
    fun registerMonitor() {
        viewModelScope.launch {
            // Each reported state is copied into the current view state, so showProgress is kept;
            // the `!!` depends on connectionStateEvent having been given a non-null value at
            // construction.
            val params = DevicesMonitorUseCase.Params(device) { connectionState ->
                connectionStateEvent.mutatePost { this!!.copy(connectionState = connectionState) }
            }
            devicesMonitorUseCase.invoke(params)
        }
    }


    /**
     * Returns the Job; collection runs until the flow ends or the scope is cancelled, and each
     * emission replaces videoState.
     */
    fun getMassageVideo() = viewModelScope.launch {
        val params = GetDeviceMediaVideoFileUseCase.Params(mediaVideo)

        getDeviceMediaVideoFileUseCase.invoke(params).collect {
            when (it.state) {
                ContentState.Available -> {
                    // When content is Available but has no path, videoState is left as it was, so
                    // a screen still showing Loading stays on Loading.
                    it.filepath?.let { filepath ->
                        videoState.mutatePost { Content(filepath) }
                    } ?: run {
                        // Tagged with the launching coroutine scope's class name
                        Log.d(this::class.qualifiedName, "Filepath is null")
                    }
                }

                ContentState.Loading -> {
                    videoState.mutatePost { Loading }
                }

                // Unavailable and Error both show the same Error state, so the view cannot tell
                // them apart.
                ContentState.Unavailable, ContentState.Error -> {
                    videoState.mutatePost { Error }
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher and returns the Job, so a caller can wait for it or cancel it.
     */
    fun startMassage() = viewModelScope.launch(Dispatchers.IO) {
        val params = StartLuna3PlusTreatmentUseCase.Params(
            device,
            mLuna3Treatment,
            TMP_EMS_LEVEL
        )
        startLuna3PlusTreatmentUseCase.invoke(params)
    }

    fun stopMassage() = viewModelScope.launch(Dispatchers.IO) {
        // Needs only the device, not the treatment, so it works for whatever treatment is running.
        stopLuna3PlusMassageTreatmentUseCase.invoke(StopLuna3PlusMassageTreatmentUseCase.Params(device))
    }

    fun unregisterMonitor() {
        devicesMonitorUseCase.unregisterMonitor()
    }

    fun disconnectDevice() {
        devicesMonitorUseCase.disconnect()
    }
}
