/*
 * Hosts four SkinScoreView phase views and one shared region image for a skin measurement flow. At
 * construction a boolean XML attribute is read, handed to all four phases, and used to pick the
 * starting image. Each phase has start, update and finish methods that forward only to that
 * phase's view. Start also swaps the shared image to the region being measured, and
 * finishMeasuring shows the whole face. The class keeps no progress state of its own, so callers
 * decide the order of the phases.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.fofo_measuring

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R

class CircularSkinMeasuringView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Resolved once from the context at construction and reused as the tint for every image
     * change.
     */
    private val color_2: Int = ContextCompat.getColor(context, R.color.light_turquoise)
    /**
     * Set only from the XML attribute in init, and false when the attribute is absent.
     */
    private var isRecommendedRoutineScreen = false

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.global_circular_skin_measurement_layout, this, true)
        // No default style attribute or style resource is passed, so only the given attributes and
        // the theme can supply the value.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CircularSkinMeasuringView,
            0,
            0
        )

        try {
            isRecommendedRoutineScreen = typedArray.getBoolean(
                R.styleable.CircularSkinMeasuringView_isRecommendedRoutineScreen,
                false
            )
        } finally {
            // Recycled in finally so the typed array is released even if reading the attribute
            // throws.
            typedArray.recycle()
        }

        // Runs after inflation and after the flag is read, because it looks up the inflated
        // children and depends on the flag.
        setInitialState()
    }

    private fun setInitialState() {
        findViewById<SkinScoreView>(R.id.first_phase).setIsRecommendedRoutineScreen(isRecommendedRoutineScreen)
        findViewById<SkinScoreView>(R.id.second_phase).setIsRecommendedRoutineScreen(isRecommendedRoutineScreen)
        findViewById<SkinScoreView>(R.id.third_phase).setIsRecommendedRoutineScreen(isRecommendedRoutineScreen)
        findViewById<SkinScoreView>(R.id.fourth_phase).setIsRecommendedRoutineScreen(isRecommendedRoutineScreen)

        // With the flag set the image starts on the full face; otherwise it starts on the left
        // cheek. The tint is the same in both branches.
        if (isRecommendedRoutineScreen) {
            findViewById<ImageView>(R.id.image_phase).setImageResource(R.drawable.ic_full_face_parts)
            findViewById<ImageView>(R.id.image_phase).setColorFilter(
                color_2,
                PorterDuff.Mode.SRC_ATOP
            )
        } else {
            findViewById<ImageView>(R.id.image_phase).setImageResource(R.drawable.ic_left_cheek)
            findViewById<ImageView>(R.id.image_phase).setColorFilter(
                color_2,
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * Across the start calls the image goes first to the T-zone, second to the right cheek, third
     * to the jaw line and fourth to the left cheek; this one shows the T-zone.
     */
    fun startFirstPhaseMeasuring(secondsLeft: Int) {
        findViewById<SkinScoreView>(R.id.first_phase).startMeasuring(secondsLeft)
        findViewById<ImageView>(R.id.image_phase).setImageResource(R.drawable.ic_t_zone)
        // The tint is applied again after each image swap with SRC_ATOP, so the color covers only
        // the drawable's non-transparent pixels.
        findViewById<ImageView>(R.id.image_phase).setColorFilter(color_2, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Forwards the remaining seconds, numeric score and display string unchanged. It touches no
     * image, so the region shown is whatever the last start or finish set.
     */
    fun updateFirstPhaseMeasuringProgress(
        secondsLeft: Long,
        skinScoreCurrentResult: Float,
        skinScoreStringValue: String
    ) {
        findViewById<SkinScoreView>(R.id.first_phase).updateMeasuringProgress(
            secondsLeft,
            skinScoreCurrentResult,
            skinScoreStringValue
        )
    }

    /**
     * Only the phase view is told. The shared image stays on the T-zone until another start or
     * finishMeasuring changes it.
     */
    fun finishFirstPhaseMeasuring(result: Int, stringResult: String) {
        findViewById<SkinScoreView>(R.id.first_phase).finishMeasuring(result, stringResult)
    }

    /**
     * Same steps as the first phase, applied to the second view with the right cheek image.
     */
    fun startSecondPhaseMeasuring(secondsLeft: Int) {
        findViewById<SkinScoreView>(R.id.second_phase).startMeasuring(secondsLeft)
        findViewById<ImageView>(R.id.image_phase).setImageResource(R.drawable.ic_right_cheek)
        findViewById<ImageView>(R.id.image_phase).setColorFilter(color_2, PorterDuff.Mode.SRC_ATOP)
    }

    fun updateSecondPhaseMeasuringProgress(
        secondsLeft: Long,
        skinScoreCurrentResult: Float,
        skinScoreStringValue: String
    ) {
        findViewById<SkinScoreView>(R.id.second_phase).updateMeasuringProgress(
            secondsLeft,
            skinScoreCurrentResult,
            skinScoreStringValue
        )
    }

    fun finishSecondPhaseMeasuring(result: Int, stringResult: String) {
        findViewById<SkinScoreView>(R.id.second_phase).finishMeasuring(result, stringResult)
    }

    /**
     * Same steps again, applied to the third view with the jaw line image.
     */
    fun startThirdPhaseMeasuring(secondsLeft: Int) {
        findViewById<SkinScoreView>(R.id.third_phase).startMeasuring(secondsLeft)
        findViewById<ImageView>(R.id.image_phase).setImageResource(R.drawable.ic_jaw_line)
        findViewById<ImageView>(R.id.image_phase).setColorFilter(color_2, PorterDuff.Mode.SRC_ATOP)
    }

    fun updateThirdPhaseMeasuringProgress(
        secondsLeft: Long,
        skinScoreCurrentResult: Float,
        skinScoreStringValue: String
    ) {
        findViewById<SkinScoreView>(R.id.third_phase).updateMeasuringProgress(
            secondsLeft,
            skinScoreCurrentResult,
            skinScoreStringValue
        )
    }

    fun finishThirdPhaseMeasuring(result: Int, stringResult: String) {
        findViewById<SkinScoreView>(R.id.third_phase).finishMeasuring(result, stringResult)
    }

    /**
     * The left cheek image here is the same one the initial state shows when the flag is false.
     */
    fun startFourthPhaseMeasuring(secondsLeft: Int) {
        findViewById<SkinScoreView>(R.id.fourth_phase).startMeasuring(secondsLeft)
        findViewById<ImageView>(R.id.image_phase).setImageResource(R.drawable.ic_left_cheek)
        findViewById<ImageView>(R.id.image_phase).setColorFilter(color_2, PorterDuff.Mode.SRC_ATOP)
    }

    fun updateFourthPhaseMeasuringProgress(
        secondsLeft: Long,
        skinScoreCurrentResult: Float,
        skinScoreStringValue: String
    ) {
        findViewById<SkinScoreView>(R.id.fourth_phase).updateMeasuringProgress(
            secondsLeft,
            skinScoreCurrentResult,
            skinScoreStringValue
        )
    }

    fun finishFourthPhaseMeasuring(result: Int, stringResult: String) {
        findViewById<SkinScoreView>(R.id.fourth_phase).finishMeasuring(result, stringResult)
    }

    /**
     * Both values default to 0, so a call with no arguments passes zeros to the phase view.
     */
    fun setFirstPhaseRecommendedRoutine(intensity: Int = 0, duration: Long = 0) {
        findViewById<SkinScoreView>(R.id.first_phase).setIntensityAndDuration(intensity, duration)
    }

    fun setSecondPhaseRecommendedRoutine(intensity: Int = 0, duration: Long = 0) {
        findViewById<SkinScoreView>(R.id.second_phase).setIntensityAndDuration(intensity, duration)
    }

    fun setThirdPhaseRecommendedRoutine(intensity: Int = 0, duration: Long = 0) {
        findViewById<SkinScoreView>(R.id.third_phase).setIntensityAndDuration(intensity, duration)
    }

    fun setFourthPhaseRecommendedRoutine(intensity: Int = 0, duration: Long = 0) {
        findViewById<SkinScoreView>(R.id.fourth_phase).setIntensityAndDuration(intensity, duration)
    }

    /**
     * Changes only the shared image, to the full face with the same tint. It does not call finish
     * on any phase view.
     */
    fun finishMeasuring() {
        findViewById<ImageView>(R.id.image_phase).setImageResource(R.drawable.ic_full_face_parts)
        findViewById<ImageView>(R.id.image_phase).setColorFilter(color_2, PorterDuff.Mode.SRC_ATOP)
    }
}
