package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.fofo.measure.helper

import android.content.Context
import androidx.core.content.ContextCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R
import java.io.Serializable

/**
 * The routine recommended for one measured skin value: the value itself, its result step (see
 * [LunaFofoAnalysisResult.stepValue]), the result name, colour and advice, and the pulsation and
 * duration (seconds) to cleanse with. The show levels are filled in by screens that read them
 * from the device's cleansing mode.
 */
data class LunaFofoRecommendedRoutine(
    val value: Float,
    val result: Int,
    val stringValue: String,
    val color: Int,
    val advice: String,
    val pulsation: Int,
    val duration: Int,
    var pulsationShowLevel: String? = null,
    var durationShowLevel: String? = null
) : Serializable {

    companion object {

        // Drier skin gets a gentler and shorter routine; indexed by step value 0..4.
        private val PULSATIONS = intArrayOf(2, 4, 6, 8, 10)
        private val DURATIONS = intArrayOf(15, 20, 25, 30, 30)

        private val SCORE_STRINGS = intArrayOf(
            R.string.fofo_skin_result_very_low,
            R.string.fofo_skin_result_low,
            R.string.fofo_skin_result_middle,
            R.string.fofo_skin_result_good,
            R.string.fofo_skin_result_perfect
        )

        private val SCORE_ADVICES = intArrayOf(
            R.string.fofo_skin_advice_very_low,
            R.string.fofo_skin_advice_low,
            R.string.fofo_skin_advice_middle,
            R.string.fofo_skin_advice_good,
            R.string.fofo_skin_advice_perfect
        )

        private val SCORE_COLORS = intArrayOf(
            R.color.progress_very_low,
            R.color.progress_low,
            R.color.progress_middle,
            R.color.progress_good,
            R.color.progress_perfect
        )

        fun getRecommendedValues(context: Context, value: Float): LunaFofoRecommendedRoutine {
            val step = LunaFofoAnalysisResult.fromValue(value).stepValue
            return LunaFofoRecommendedRoutine(
                value = value,
                result = step,
                stringValue = getScoreValue(context, step),
                color = ContextCompat.getColor(context, SCORE_COLORS[step.coerceIn(0, 4)]),
                advice = getScoreAdvice(context, step),
                pulsation = PULSATIONS[step.coerceIn(0, 4)],
                duration = DURATIONS[step.coerceIn(0, 4)]
            )
        }

        fun getScoreValue(context: Context, stepValue: Int): String =
            context.getString(SCORE_STRINGS[stepValue.coerceIn(0, 4)])

        fun getScoreAdvice(context: Context, stepValue: Int): String =
            context.getString(SCORE_ADVICES[stepValue.coerceIn(0, 4)])
    }
}
