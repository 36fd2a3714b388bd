package com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit

import android.app.Application
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ExecutionException

/**
 * Provides the process's camera provider once CameraX has it ready.
 */
class CameraXViewModel(application: Application) : AndroidViewModel(application) {

    private val cameraProviderLiveData = MutableLiveData<ProcessCameraProvider>()

    /**
     * Delivers the provider on the main thread. If it cannot be obtained nothing is delivered and
     * the failure is logged.
     */
    val processCameraProvider: LiveData<ProcessCameraProvider>
        get() {
            if (cameraProviderLiveData.value == null) {
                val future = ProcessCameraProvider.getInstance(getApplication())
                future.addListener({
                    try {
                        cameraProviderLiveData.setValue(future.get())
                    } catch (e: ExecutionException) {
                        Log.e(TAG, "Unhandled exception", e)
                    } catch (e: InterruptedException) {
                        Log.e(TAG, "Unhandled exception", e)
                    }
                }, ContextCompat.getMainExecutor(getApplication()))
            }
            return cameraProviderLiveData
        }

    companion object {
        private const val TAG = "CameraXViewModel"
    }
}
