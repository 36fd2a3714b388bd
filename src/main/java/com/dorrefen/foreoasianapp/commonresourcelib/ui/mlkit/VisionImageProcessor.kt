package com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit

import androidx.camera.core.ImageProxy

/**
 * Runs a detector on camera frames and draws what it finds on a GraphicOverlay.
 */
interface VisionImageProcessor {

    /**
     * Processes one CameraX frame; the frame is closed when processing ends.
     */
    fun processImageProxy(image: ImageProxy, graphicOverlay: GraphicOverlay)

    /**
     * Stops the detector; no further frames are processed.
     */
    fun stop()
}
