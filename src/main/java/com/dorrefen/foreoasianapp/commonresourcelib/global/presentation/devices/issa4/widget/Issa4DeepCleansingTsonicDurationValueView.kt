package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import kotlinx.android.synthetic.main.issa4_cleansing_tsonic_duration_value_view.view.durationValue
import kotlinx.android.synthetic.main.issa4_cleansing_tsonic_duration_value_view.view.tsonicValue

/**
 * One zone of the deep cleansing mode: its T-Sonic level and its duration (seconds). While the
 * zone is brushed, setDurationValue shows the seconds counted instead; setting duration again
 * shows the duration. The zone being brushed is shown selected.
 */
class Issa4DeepCleansingTsonicDurationValueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.issa4_cleansing_tsonic_duration_value_view, this, true)
    }

    var duration: Int? = null
        set(value) {
            field = value
            setDurationValue(value)
        }

    fun setDurationValue(duration: Int?) {
        durationValue.text = duration?.let {
            String.format(
                context.getString(R.string.number_seconds_android),
                it,
                context.getString(R.string.seconds_unit_final)
            )
        }
    }

    fun setTSonic(tSonic: String?) {
        tsonicValue.text = tSonic
    }

    fun setSelectedView(selected: Boolean) {
        isSelected = selected
        alpha = if (selected) 1f else 0.5f
    }
}
