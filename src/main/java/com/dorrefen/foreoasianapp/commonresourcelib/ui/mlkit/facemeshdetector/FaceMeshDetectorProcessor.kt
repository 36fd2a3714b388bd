/*
 * Runs ML Kit face-mesh detection on camera frames and draws animated guide paths over each
 * detected face, with Lottie markers for dotted paths. Detection results arrive in onSuccess,
 * which adds one FaceMeshGraphic per face; the graphic's draw callback reads the shared progress
 * state (current paths, percentage, shrinking flag) that a GestureAnimator writes through
 * refreshPathesProgress. A shared alpha value is first faded in by startAlphaAnim, then optionally
 * pulsed by the blink animator, and every graphic reads it. Callers set paths with
 * changeDrawPathes and gate drawing with updateDrawAble; stop tears down the detector, the
 * animator and all Lottie views.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.facemeshdetector

import android.content.Context
import android.graphics.Color
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.core.animation.doOnEnd
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.dorrefen.common.model.Area
import com.dorrefen.common.model.Pathe
import com.dorrefen.common.model.RegionEdgeSubList
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.parseColorOrDefault
import com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.GraphicOverlay
import com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.utils.FaceMeshHelper
import com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.utils.GestureAnimator
import com.dorrefen.foreoasianapp.commonresourcelib.ui.mlkit.utils.PreferenceUtils
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.facemesh.FaceMesh
import com.google.mlkit.vision.facemesh.FaceMeshDetection
import com.google.mlkit.vision.facemesh.FaceMeshDetector
import com.google.mlkit.vision.facemesh.FaceMeshDetectorOptions
import com.logan.presentation.view.mlkit.VisionProcessorBase
import com.dorrefen.common.utils.GsonUtil

/**
 * Produces a List<FaceMesh> for each frame; the state below is shared between the detection
 * callback, the draw callbacks and the animators.
 */
class FaceMeshDetectorProcessor(val context: Context) :
    VisionProcessorBase<List<FaceMesh>>(context) {

    /**
     * Built once in init and closed in stop, so it cannot be used after stop.
     */
    private val detector: FaceMeshDetector

    internal var isBlinking = false
    /**
     * Gates both drawing and animation; change it through updateDrawAble so the gesture animator
     * is paused or resumed with it.
     */
    var isDrawAble = false
    /**
     * Holds the first face of the most recent frame processed while drawing was enabled; it is not
     * cleared when a frame has no faces.
     */
    var face: FaceMesh? = null
    var mPathes: List<Pathe>? = null
    private var area: Area? = null
    private var gestureAnimator: GestureAnimator? = null
    /**
     * Alpha factor from 0 to 1, passed to each new graphic and to every path draw; the fade-in and
     * blink animators both write it.
     */
    private var currentPathesAlphaPercentage = 1f
    private val FLASH_ALPHA_DURATION = 1000L
    private var blinkAnimator: ValueAnimator? = null
    /**
     * Keyed by sub-path index followed by showName, so index 0 of showName "nose" gives "0nose".
     */
    private val lottieAnimationViews = mutableMapOf<String, LottieAnimationView>()

    init {
        val options = FaceMeshDetectorOptions.Builder()
        val useCase = PreferenceUtils.getFaceMeshUseCase(context)
        // The use case is changed only when the stored preference is 0; any other value keeps the
        // builder default.
        if (useCase == 0) {
            options.setUseCase(1)
        }
        detector = FaceMeshDetection.getClient(options.build())
    }

    override fun stop() {
        super.stop()
        detector.close()
        gestureAnimator?.stopAnimation()
        // Views are removed directly here, unlike in hideLottieView, which defers the removal.
        lottieAnimationViews.values.forEach { (it.parent as? ViewGroup)?.removeView(it) }
        lottieAnimationViews.clear()
    }

    override fun detectInImage(image: InputImage): Task<List<FaceMesh>> {
        return detector.process(image)
    }

    override fun onSuccess(faces: List<FaceMesh>, graphicOverlay: GraphicOverlay) {
        if (isDrawAble) {
            // Recorded only while drawing is enabled; otherwise the Lottie markers are hidden and
            // no graphics are added.
            this.face = faces.firstOrNull()
            faces.forEach { faceMesh ->
                var meshGraphic: FaceMeshGraphic? = null
                // The draw lambda needs its own graphic, which does not exist until the
                // constructor returns, so it reads it through meshGraphic, assigned just after.
                val faceGraphic = FaceMeshGraphic(graphicOverlay, faceMesh, area, currentPathesAlphaPercentage) { canvas ->
                    val faceMeshGraphic = meshGraphic
                    if (faceMeshGraphic != null) {
                        if (isDrawAble) {
                            // Starts as null and is later either an empty list or a single path,
                            // so the forced reads of percentage and shrinking below only run after
                            // refreshPathesProgress set all three.
                            currentDrawPathes?.forEach { pathe ->
                                convertToPatheList(pathe, graphicOverlay).forEach { pathe ->
                                    FaceMeshHelper.drawArrowAndPath(graphicOverlay,
                                        canvas,
                                        pathe,
                                        lottieAnimationViews,
                                        faceMeshGraphic.isImageFlipped(),
                                        faceMeshGraphic.pathPaint,
                                        faceMeshGraphic.listPointMap,
                                        currentDrawPatherPercentage!!,
                                        currentPathesAlphaPercentage,
                                        currentDrawPathesIsShrinking!!,
                                        context)
                                }
                            }
                        } else {
                            // Drawing may be turned off between adding the graphic and its draw
                            // pass, so markers are hidden from inside the draw as well.
                            hideLottieView(graphicOverlay)
                        }
                    }
                }
                // Each draw callback reads flip state, paint and points from its own graphic.
                meshGraphic = faceGraphic
                faceGraphic.isDrawAble = isDrawAble
                graphicOverlay.add(faceGraphic)
            }
        } else {
            hideLottieView(graphicOverlay)
        }
    }

    private fun convertToPatheList(pathe: Pathe, faceMeshOverlay: GraphicOverlay): List<Pathe> {
        val pathes = mutableListOf<Pathe>()
        // The stored locations string is parsed into edge lists, split into runs at empty entries,
        // and each run becomes a copy of the path carrying only that run.
        val regionEdges = GsonUtil.jsonToList(pathe.locations, RegionEdgeSubList::class.java)
        // 按空分段拆成多条路径
        FaceMeshGraphic.splitByEmpty(regionEdges).forEach { subList ->
            pathes.add(pathe.copy(locations = GsonUtil.toJsonString(subList)))
        }
        if (pathe.type == "dot") {
            // Every sub-path shares one cycle; with a duration of 1000 and 4 sub-paths each unit
            // gets 250.0. Without a duration 1000 is used.
            val intervalLength = pathes.firstOrNull()?.duration ?: 1000
            pathes.forEachIndexed { index, pathe ->
                pathe.index = index
                pathe.totalUnitNumber = pathes.size
                pathe.unitDuration = intervalLength.toDouble() / pathes.size
                // This runs on every draw pass, so a view is created only when none exists for the
                // key; if a key is missing at index 0, all current views are cleared first so
                // markers of an earlier path do not linger.
                if (lottieAnimationViews["${pathe.index}${pathe.showName}"] == null) {
                    if (index == 0) {
                        hideLottieView(faceMeshOverlay)
                    }
                    // Doubles the converted width, so the default of 8 dp gives a square of twice
                    // dp2px(8).
                    val widthHeight = (DensityUtils.dp2px(pathe.width ?: 8)) * 2
                    addAnimation(
                        faceMeshOverlay,
                        "${pathe.index}${pathe.showName}",
                        pathe.color.parseColorOrDefault("#FFFFFF"),
                        "ai_touch.json",
                        widthHeight,
                        widthHeight)
                }
            }
        } else {
            // Non-dot paths show no markers, so any left from a dot path are dropped.
            hideLottieView(faceMeshOverlay)
        }
        return pathes
    }

    fun addAnimation(
        graphicOverlay: GraphicOverlay,
        patheKey: String,
        color: Int,
        jsonFileName: String,
        width: Int,
        height: Int
    ) {
        // Loads the named animation asset and recolours it to the path colour.
        val lottieView = LottieAnimationView(context)
        lottieView.setAnimation(jsonFileName)
        val newRGB = intArrayOf(Color.red(color), Color.green(color), Color.blue(color))
        // The callback keeps each frame's original alpha and replaces only RGB, so a colour of
        // #FF0000 gives red at the animation's own opacity.
        lottieView.addValueCallback(
            KeyPath("**", "\u692d\u5706 1", "\u586b\u5145 1"),
            LottieProperty.COLOR,
            SimpleLottieValueCallback { frameInfo ->
                // 保留原有透明度，只替换颜色
                Color.argb(Color.alpha(frameInfo.startValue!!), newRGB[0], newRGB[1], newRGB[2])
            })
        // A repeat count of -1 loops the marker for as long as it stays attached.
        lottieView.repeatCount = -1
        lottieView.scaleType = ImageView.ScaleType.FIT_XY
        lottieView.x = 0f
        lottieView.y = 0f
        lottieView.layoutParams = ViewGroup.LayoutParams(width, height)
        lottieView.visibility = View.VISIBLE
        (graphicOverlay.parent as? ViewGroup)?.addView(lottieView)
        lottieAnimationViews[patheKey] = lottieView
    }

    fun hideLottieView(graphicOverlay: GraphicOverlay) {
        val parentView = graphicOverlay.parent as? ViewGroup
        // Each view becomes GONE at once and is detached on a later pass of the main loop.
        lottieAnimationViews.forEach { _, lottieView ->
            lottieView.visibility = View.GONE
            // Removed later: this also runs from the overlay's draw pass, where the parent must
            // not lose children.
            lottieView.post { parentView?.removeView(lottieView) }
        }
        // Clearing right away lets the next draw pass create fresh views for the same keys.
        lottieAnimationViews.clear()
    }

    private var currentDrawPathes: List<Pathe>? = null
    private var currentDrawPatherPercentage: Float? = null
    private var currentDrawPathesIsShrinking: Boolean? = null


    var mAnimAnimator: ValueAnimator? = null

    internal fun clearPathes() {
        // An empty list with 0 and false keeps the forced reads in the draw callback non-null
        // while nothing is drawn.
        refreshPathesProgress(emptyList(), 0f, false)
    }

    internal fun refreshPathesProgress(
        mPathes: List<Pathe>?,
        mNeedDrawPercentage: Float?,
        isShrinking: Boolean?
    ) {
        this.currentDrawPathes = mPathes
        this.currentDrawPatherPercentage = mNeedDrawPercentage
        this.currentDrawPathesIsShrinking = isShrinking
    }

    /**
     * Int.MAX_VALUE stands for looping with no practical limit; it is kept so updateDrawAble can
     * rebuild the animator with the same count.
     */
    var mLoopNumber: Int = Int.MAX_VALUE
    fun changeDrawPathes(
        isFlash: Boolean, area: Area?, mPathes: List<Pathe>?, loopNumber: Int?
    ) {
        // Runs in order: stop blinking unless flashing, store paths, reset and clear progress,
        // store area for graphics built on later frames, start the gesture animator, then fade
        // alpha from 0 to 1 over 1000 ms.
        this.mLoopNumber = loopNumber ?: Int.MAX_VALUE
        isBlinking = isFlash
        Log.d("changeDrawPathes0", "start")
        if (isFlash.not()) {
            stopBlink()
        }
        this@FaceMeshDetectorProcessor.mPathes = mPathes
        gestureAnimator?.reset()
        clearPathes()
        this@FaceMeshDetectorProcessor.area = area
        startDrawPathes(mPathes, loopNumber)
        Log.d("changeDrawPathes21", "startAlphaAnim")
        startAlphaAnim(
            0f,
            1f,
            FLASH_ALPHA_DURATION,
            doOnUpdate = {
                Log.d("changeDrawPathes22", "doOnUpdate ${it}")
                currentPathesAlphaPercentage = it
            }, doOnEnd = {
                Log.d("changeDrawPathes23", "doOnEnd")
                if (isBlinking) {
                    // Blinking starts only after the fade-in, and only if nothing called stopBlink
                    // in the meantime.
                    startBlink()
                }
            })
    }

    fun startAlphaAnim(
        start: Float,
        end: Float,
        mDuration: Long,
        doOnUpdate: (it: Float) -> Unit,
        doOnEnd: () -> Unit
    ) {
        // The previous animator's listeners are removed before cancelling, so its end callback
        // does not run.
        mAnimAnimator?.removeAllListeners()
        mAnimAnimator?.cancel()
        // Values run from start to end once with ease-in-out; doOnEnd also runs if this animator
        // is cancelled while its listeners are still attached.
        mAnimAnimator = ValueAnimator.ofFloat(start, end).apply {
            duration = mDuration
            repeatCount = 0
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                doOnUpdate(it.animatedValue as Float)
            }
            this.doOnEnd {
                doOnEnd()
            }
            start()
        }
    }

    fun startDrawPathes(mPathes: List<Pathe>?, loopNumber: Int?) {
        // The old animator is stopped before being replaced, so two animators never write progress
        // at once.
        gestureAnimator?.stopAnimation()
        gestureAnimator =
            GestureAnimator(mPathes ?: emptyList()).apply {
                setAnimRepeatCount(loopNumber ?: Int.MAX_VALUE)
            }
        // Progress callbacks are limited to one every 20 ms.
        gestureAnimator?.setMinUpdateInterval(20L)
        gestureAnimator?.setOnProgressUpdateListener { gestureIndex, percentage, isShrinking ->
            refreshPathesProgress(
                listOfNotNull(mPathes?.getOrNull(gestureIndex)), percentage, isShrinking
            )
        }
        gestureAnimator?.setOnSingleGestureCompleteListener {
            // Each finished gesture clears the drawn paths until the next progress update.
            clearPathes()
        }
        // When drawing is off the animator is built but left idle; updateDrawAble starts it later.
        if (isDrawAble) {
            gestureAnimator?.startAnimation()
        }
    }

    fun updateDrawAble(isDrawAble: Boolean) {
        // Repeated calls with the same value do nothing, so a running animation is not restarted.
        if (this.isDrawAble == isDrawAble) {
            return
        }
        this.isDrawAble = isDrawAble
        when (isDrawAble) {
            true -> {
                // A paused animator resumes where it stopped; if the stored paths equal the
                // animator's own, it restarts from the beginning; otherwise a new animator is
                // built for the new paths.
                if (gestureAnimator?.isPaused() == true) {
                    gestureAnimator?.resumeAnimation()
                } else if (mPathes == gestureAnimator?.pathes) {
                    gestureAnimator?.reset()
                    gestureAnimator?.startAnimation()
                } else {
                    startDrawPathes(mPathes, mLoopNumber)
                }
            }

            false -> {
                // Progress is cleared so the draw callback stops drawing while paused.
                gestureAnimator?.pauseAnimation()
                clearPathes()
            }
        }
    }

    fun startBlink(duration: Long = FLASH_ALPHA_DURATION) {
        isBlinking = true
        createBlinkAnimation(duration, 1f, 0f)
    }

    internal fun createBlinkAnimation(duration: Long, startValue: Float, endValue: Float) {
        blinkAnimator?.removeAllListeners()
        blinkAnimator?.cancel()
        // Each run eases alpha from startValue to endValue once; with 1 and 0 it goes 1 to 0 and
        // then, from the end handler, 0 to 1, and so on, giving a continuous blink.
        blinkAnimator = ValueAnimator.ofFloat(startValue, endValue).apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = 0 // 设置重复次数为0，不循环
            addUpdateListener {
                currentPathesAlphaPercentage = it.animatedValue as Float
            }
            doOnEnd {
                // The reverse run starts only when alpha reached the end value exactly.
                if (currentPathesAlphaPercentage == endValue) {
                    // 动画结束时，若透明度到达终止值，则反向再闪烁一次
                    createBlinkAnimation(duration, endValue, startValue)
                }
            }
            start()
        }
    }

    fun stopBlink() {
        isBlinking = false
        blinkAnimator?.cancel()
        blinkAnimator = null
    }

    override fun onFailure(e: Exception) {
        // Failures are only logged; the current path and animation state are left as they were.
        Log.e(TAG, "Face detection failed $e")
    }

    /**
     * The returned function keeps its own flag, so each wrapper runs its callback for the first
     * value only and ignores every later call.
     */
    fun <T> singleExecutionCallback(callback: (T) -> Unit): (T) -> Unit {
        var hasExecuted = false
        // 只执行一次回调
        return { value ->
            if (!hasExecuted) {
                hasExecuted = true
                callback(value)
            }
        }
    }

    companion object {
        private const val TAG = "SelfieFaceProcessor"
    }

}
