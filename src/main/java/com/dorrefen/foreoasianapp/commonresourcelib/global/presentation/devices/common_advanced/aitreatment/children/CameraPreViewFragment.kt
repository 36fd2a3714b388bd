/*
 * Shows the live camera image and runs face-mesh detection on its frames for an AI treatment step.
 * The base fragment asks for a preview use case and an analysis use case, and each is built once
 * and then reused. Frames arrive on one background thread. In AI mode they go to the face-mesh
 * processor, which draws onto the graphic overlay; otherwise they only update the thumbnail. Step
 * changes pass the paths to draw to the processor, and run-status changes show or hide the overlay
 * and switch drawing on or off.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.children

import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.viewbinding.ViewBinding
import com.dorrefen.common.model.Area
import com.dorrefen.common.model.Pathe
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.AiTreatmentPreviewCameraBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.children.base.BaseAITreatmentPreViewFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.aitreatment.utils.CameraResolutionHelper
import com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.GraphicOverlay
import com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.VisionImageProcessor
import com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.facemeshdetector.FaceMeshDetectorProcessor
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setInvisible
import com.google.mlkit.common.MlKitException
import java.util.concurrent.Executors

class CameraPreViewFragment : BaseAITreatmentPreViewFragment() {

    override fun initLayoutResId(): Int = R.layout.ai_treatment_preview_camera

    // assigned in createViewBinding()
    lateinit var binding: AiTreatmentPreviewCameraBinding
    private val TAG: String = "CameraPreViewFragment"

    private var previewUseCase: Preview? = null
    private var analysisUseCase: ImageAnalysis? = null
    /**
     * Set true each time an analyzer is built and cleared after the first AI-mode frame gives the
     * overlay its source size, so the overlay is sized once per analyzer.
     */
    private var needUpdateGraphicOverlayImageSourceInfo = false

    /**
     * Lazy because requireContext() throws until the fragment is attached, so the first access
     * must come after attach.
     */
    val processor: FaceMeshDetectorProcessor by lazy {
        FaceMeshDetectorProcessor(requireContext())
    }

    /**
     * Upper target for analysis frames; with the closest-lower-then-higher fallback, a camera
     * without 480x360 gets the nearest smaller size, or else the nearest larger one.
     */
    val analysisMaxSize: Size = Size(480, 360)

    /**
     * One thread, so frames are analysed one at a time and in order.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor() // Image analyse at the background

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = AiTreatmentPreviewCameraBinding.inflate(inflater, container, false)
        return binding
    }

    override fun beforeOnStepChangeTaskStart(
        startTime: Long,
        isFlash: Boolean,
        area: Area?,
        pathes: List<Pathe>,
        loopNumber: Int?
    ) {
        // requireView() throws if called before the view exists or after it is destroyed.
        requireView().findViewById<GraphicOverlay>(R.id.graphicOverlay).let {
            processor.hideLottieView(it)
        }
        processor.changeDrawPathes(isFlash, area, pathes, loopNumber)
    }

    override fun updateTreatmentRunStatus(isSelect: Boolean, isStart: Boolean) {
        // The overlay is visible only when the step is both selected and started; selected but not
        // started hides it.
        binding.graphicOverlay.setInvisible(!(isSelect && isStart))
        processor.updateDrawAble(isStart)
    }

    override fun release() {
        processor.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shut down with the fragment rather than its view, because the cached analysis use case
        // keeps this executor for the fragment's whole life.
        analysisExecutor.shutdown()
    }

    override fun getPreviewUseCase(lensFacing: Int): Preview? {
        // Built once per fragment; later calls return the same instance whatever lensFacing is
        // passed.
        if (previewUseCase != null) {
            return previewUseCase
        }
        val screenSize = CameraResolutionHelper.getOptimalResolution(requireContext())
        val resolutionSelector = ResolutionSelector.Builder()
            .setResolutionStrategy(
                ResolutionStrategy(
                    Size(screenSize.width, screenSize.height),
                    ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER
                )
            )
            .build()
        val builder = Preview.Builder()
            .setResolutionSelector(resolutionSelector)
        previewUseCase = builder.build()
        previewUseCase?.setSurfaceProvider(binding.previewView.surfaceProvider)
        return previewUseCase
    }

    override fun getImageAnalysis(lensFacing: Int): ImageAnalysis? {
        if (analysisUseCase == null) {
            val resolutionSelector = ResolutionSelector.Builder()
                .setResolutionStrategy(ResolutionStrategy(analysisMaxSize, ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER))
                .build()
            // KEEP_ONLY_LATEST drops frames that arrive while one is being analysed, so detection
            // always works on the newest frame.
            analysisUseCase = ImageAnalysis.Builder()
                .setResolutionSelector(resolutionSelector)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysisUseCase?.setAnalyzer(
                analysisExecutor,
                getAnalyzer(lensFacing)
            )
        }
        return analysisUseCase
    }

    fun getAnalyzer(lensFacing: Int): ImageAnalysis.Analyzer {
        needUpdateGraphicOverlayImageSourceInfo = true
        return ImageAnalysis.Analyzer { imageProxy: ImageProxy ->
            if (treatmentIsAIMode().not()) {
                updateThumbnailPreviewImage(imageProxy)
                imageProxy.close()
                return@Analyzer
            }
            // 检测暂停
            if (processor.isDrawAble.not()) {
                // While drawing is paused, old results are wiped and the frame is closed without
                // detection.
                binding.graphicOverlay.clear()
                imageProxy.close()
                return@Analyzer
            }

            if (needUpdateGraphicOverlayImageSourceInfo) {
                // A lensFacing of 0 is treated as a mirrored image.
                val isImageFlipped = lensFacing == 0
                val rotationDegrees = imageProxy.imageInfo.rotationDegrees
                // At 90 or 270 degrees the upright image has swapped sides, so a 480x360 buffer is
                // given to the overlay as 360 wide and 480 high.
                if (rotationDegrees != 0 && rotationDegrees != 180) {
                    binding.graphicOverlay?.setImageSourceInfo(
                        imageProxy.height,
                        imageProxy.width,
                        isImageFlipped
                    )
                } else {
                    binding.graphicOverlay?.setImageSourceInfo(
                        imageProxy.width,
                        imageProxy.height,
                        isImageFlipped
                    )
                }
                needUpdateGraphicOverlayImageSourceInfo = false
            }
            // Only MlKitException is caught and logged, so one failed frame does not stop
            // analysis; if the processor is not a VisionImageProcessor, the frame is skipped.
            try {
                (processor as? VisionImageProcessor)?.processImageProxy(
                    imageProxy,
                    binding.graphicOverlay
                )

            } catch (e: MlKitException) {
                Log.e(TAG, "Failed to process image. Error: " + e.localizedMessage)
            }
        }
    }
}
