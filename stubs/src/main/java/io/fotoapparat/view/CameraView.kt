// Stand-in for Fotoapparat (io.fotoapparat.view): CameraView, the layout view that shows the camera preview. The
// stand-in has no camera, so it stays empty.
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CameraRenderer
