package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import kotlinx.android.synthetic.main.issa4_cleansing_tsonic_duration_value_view.view.durationValue
import kotlinx.android.synthetic.main.issa4_cleansing_tsonic_duration_value_view.view.tsonicValue

/**
 * The T-Sonic level and the duration (seconds) of a one-phase cleansing mode. duration has a
 * setter, so it can be animated.
 */
class Issa4CleansingTsonicDurationValueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.issa4_cleansing_tsonic_duration_value_view, this, true)
    }

    var duration: Int = 0
        set(value) {
            field = value
            durationValue.text = String.format(
                context.getString(R.string.number_seconds_android),
                value,
                context.getString(R.string.seconds_unit_final)
            )
        }

    fun setTSonic(tSonic: String?) {
        tsonicValue.text = tSonic
    }
}
