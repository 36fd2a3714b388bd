/*
 * A compound view that pairs a switch with a progress bar showing a depth value. The last depth is
 * kept in progressNumber so it can be redrawn when the switch turns on or the view is re-enabled.
 * The layout is inflated before setDefaultState touches its children. Switch changes are reported
 * through depthChecked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.presentation.customview.depthsensor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import kotlinx.android.synthetic.main.view_depth_sensor.view.*

class DepthSensorView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    // Holds the last value given to setDepth, even when the bar was not updated.
    var progressNumber = 0

    // Gets the new switch state after the drawable is swapped; the initial check in
    // setDefaultState does not fire it because the listener is attached afterwards.
    var depthChecked: ((Boolean) -> Unit)? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.view_depth_sensor, this, true)
        setDefaultState()
    }

    private fun setDefaultState() {
        depthProgressBar.progressDrawable = ProgressDrawable()
        depthProgressBar.progress = progressNumber
        sensorSwitch.isChecked = true
        setActions()
    }

    private fun setActions() {
        sensorSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                depthProgressBar.progressDrawable = ProgressDrawable(true)
                depthProgressBar.progress = progressNumber
            } else {
                // When switched off, only the drawable changes; the current progress is left as it
                // was.
                depthProgressBar.progressDrawable = ProgressDrawable(false)
            }
            depthChecked?.invoke(isChecked)
        }
    }

    fun setDepth(number: Int) {
        progressNumber = number
        // While the bar is disabled, the value waits in progressNumber and is not drawn.
        if (depthProgressBar.isEnabled) depthProgressBar.progress = number
    }

    fun setEnabledView(enabled: Boolean) {
        sensorSwitch.isEnabled = enabled
        // Disabled state fades the label to 40 percent opacity.
        sensorDepthText.alpha = if (enabled) 1.0f else 0.4f
        depthProgressBar.progressDrawable = ProgressDrawable(enabled)
        if (enabled) {
            depthProgressBar.progress = progressNumber
        }
    }

}
