// Stand-in for Fotoapparat (io.fotoapparat): Fotoapparat, a camera session built with Fotoapparat.with(context). The
// stand-in sees no camera on the device, so a started session opens nothing and its renderer gets no frames.
package io.fotoapparat

import android.content.Context
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.selector.front
import io.fotoapparat.view.CameraRenderer

class Fotoapparat internal constructor(
    private val context: Context,
    private val renderer: CameraRenderer,
    private val lensPosition: LensPositionSelector
) {
    /** The camera the selector picked at start, null while stopped or when none was available. */
    private var openedLens: LensPosition? = null
    private var started = false

    /** Opens the selected camera and starts the preview; the device's cameras are none here. */
    fun start() {
        if (started) return
        started = true
        openedLens = availableLensPositions().lensPosition()
    }

    fun stop() {
        if (!started) return
        started = false
        openedLens = null
    }

    private fun availableLensPositions(): List<LensPosition> = emptyList()

    companion object {
        @JvmStatic
        fun with(context: Context): FotoapparatBuilder = FotoapparatBuilder(context)
    }
}

class FotoapparatBuilder internal constructor(private val context: Context) {
    private var renderer: CameraRenderer? = null
    private var lensPosition: LensPositionSelector = front()

    fun into(renderer: CameraRenderer): FotoapparatBuilder = apply { this.renderer = renderer }

    fun lensPosition(selector: LensPositionSelector): FotoapparatBuilder = apply { this.lensPosition = selector }

    fun build(): Fotoapparat {
        val renderer = requireNotNull(renderer) { "Renderer must be set" }
        return Fotoapparat(context, renderer, lensPosition)
    }
}
