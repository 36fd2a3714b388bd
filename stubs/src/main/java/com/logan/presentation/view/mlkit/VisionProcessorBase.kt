// Stand-in for the in-house presentation library (com.logan.presentation.view.mlkit): VisionProcessorBase, the base of the
// ML Kit frame processors. Each CameraX frame handed to it becomes an InputImage that the subclass's detector runs on; the
// results, or the failure, go back to the subclass with the overlay cleared for the new frame. The frame is closed once the
// detector is done with it, and after stop frames are closed without detection.
package com.logan.presentation.view.mlkit

import android.content.Context
import androidx.camera.core.ImageProxy
import com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.GraphicOverlay
import com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.VisionImageProcessor
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage

abstract class VisionProcessorBase<T>(context: Context) : VisionImageProcessor {

    private var isShutdown = false

    protected abstract fun detectInImage(image: InputImage): Task<T>

    protected abstract fun onSuccess(results: T, graphicOverlay: GraphicOverlay)

    protected abstract fun onFailure(e: Exception)

    override fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay) {
        if (isShutdown) {
            image.close()
            return
        }
        detectInImage(InputImage.fromBitmap(image.toBitmap(), image.imageInfo.rotationDegrees))
            .addOnSuccessListener { results ->
                graphicOverlay.clear()
                onSuccess(results, graphicOverlay)
            }
            .addOnFailureListener { e ->
                graphicOverlay.clear()
                onFailure(e)
            }
            .addOnCompleteListener { image.close() }
    }

    override fun stop() {
        isShutdown = true
    }
}
