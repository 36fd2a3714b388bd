package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.fofo_measuring

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrefen.foreoasianapp.commonresourcelib.R

/**
 * One area of the skin measurement: while measuring, the seconds left and the score so far; once
 * finished, the score and what it means. On the recommended routine screen it shows the
 * intensity and duration recommended for the area instead.
 */
class SkinScoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val valueView = TextView(context).apply { gravity = Gravity.CENTER }
    private val labelView = TextView(context).apply { gravity = Gravity.CENTER }
    private val measuringColor = ContextCompat.getColor(context, R.color.light_turquoise)
    private val idleColor = ContextCompat.getColor(context, R.color.temperatureDarkGrey)
    private var isRecommendedRoutineScreen = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(valueView)
        addView(labelView)
    }

    fun setIsRecommendedRoutineScreen(isRecommendedRoutineScreen: Boolean) {
        this.isRecommendedRoutineScreen = isRecommendedRoutineScreen
    }

    fun startMeasuring(secondsLeft: Int) {
        valueView.setTextColor(measuringColor)
        valueView.text = "${secondsLeft}s"
        labelView.text = null
    }

    fun updateMeasuringProgress(secondsLeft: Long, skinScoreCurrentResult: Float, skinScoreStringValue: String) {
        valueView.setTextColor(measuringColor)
        valueView.text = "${secondsLeft}s"
        labelView.text = "${skinScoreCurrentResult.toInt()} $skinScoreStringValue"
    }

    fun finishMeasuring(result: Int, stringResult: String) {
        valueView.setTextColor(idleColor)
        valueView.text = result.toString()
        labelView.text = stringResult
    }

    /**
     * The recommendation for the area, duration in seconds; shown only on the recommended routine
     * screen.
     */
    fun setIntensityAndDuration(intensity: Int, duration: Long) {
        if (!isRecommendedRoutineScreen) return
        valueView.setTextColor(idleColor)
        valueView.text = intensity.toString()
        labelView.text = "${duration}s"
    }
}
