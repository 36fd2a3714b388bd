/*
 * Converts between a seek bar position and a duration shown in minutes or in seconds, with the
 * unit chosen by mode. setMinMaxDuration sets the range, the bar's step count and the unit labels,
 * and must come before setCurrentDuration because that method and the progress listener both use
 * the mode and minimum. Durations go in and out in seconds, while the view keeps them in the
 * display unit.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.dorrefen.foreoasianapp.commonresourcelib.R

class LunaSettingDurationSeekItemView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    companion object {
        const val MIN_MODE = "MIN_MODE"
        const val SEC_MODE = "SEC_MODE"
    }

    /**
     * These values are kept in the display unit: minutes in MIN_MODE, seconds in SEC_MODE.
     */
    private var minDuration = 1
    private var maxDuration = 15
    private var currentDuration = 5
    private var currentMode = MIN_MODE

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_luna_setting_duration_seek_item_view, this)
        initView()
    }

    private fun initView() {
        findViewById<IndicatorSeekBar>(R.id.duration_seek_bar).setOnSeekBarChangeListener(object: IndicatorSeekBar.OnIndicatorSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, indicatorOffset: Float) {
                // Each step adds one minute in MIN_MODE or ten seconds in SEC_MODE; e.g. a 30 s
                // minimum at progress 3 gives 30 + 30 = 60 s.
                currentDuration = if(progress == 0) {
                    minDuration
                } else {
                    minDuration + (if(currentMode == MIN_MODE) progress.times(1) else progress.times(10))
                }
                findViewById<TextView>(R.id.tv_duration).text = currentDuration.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // no-op
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // no-op
            }
        })
    }

    fun setMinMaxDuration(minDuration: Int, maxDuration: Int, mode: String) {
        this.minDuration = minDuration
        this.maxDuration = maxDuration
        currentMode = mode

        val unit = if(mode == MIN_MODE) {
            // The step count covers the range, e.g. 1 to 15 min gives 14 steps, and in SEC_MODE 30
            // to 120 s gives 90 / 10 = 9 steps.
            findViewById<IndicatorSeekBar>(R.id.duration_seek_bar).max = maxDuration - minDuration
            findViewById<TextView>(R.id.tv_min_duration).text = minDuration.toString()
            findViewById<TextView>(R.id.tv_max_duration).text = maxDuration.toString()
            context.getString(R.string.luna3_massage_min)
        } else {
            findViewById<IndicatorSeekBar>(R.id.duration_seek_bar).max = (maxDuration - minDuration)/10
            findViewById<TextView>(R.id.tv_min_duration).text = minDuration.toString()
            findViewById<TextView>(R.id.tv_max_duration).text = maxDuration.toString()
            context.getString(R.string.seconds_unit_final)
        }

        findViewById<TextView>(R.id.tv_duration_unit).text = unit
        findViewById<TextView>(R.id.tv_min_duration_unit).text = unit
        findViewById<TextView>(R.id.tv_max_duration_unit).text = unit
    }

    fun setCurrentDuration(currentDuration: Int) {
        // Input is in seconds; MIN_MODE uses integer division, so 300 gives 5 and 150 gives 2, and
        // with a minimum of 1 the progress becomes 5 - 1 = 4.
        this.currentDuration = if(currentMode == MIN_MODE) currentDuration/60 else currentDuration
        findViewById<IndicatorSeekBar>(R.id.duration_seek_bar).setProgress(
            if(currentMode == MIN_MODE) this.currentDuration - minDuration else (this.currentDuration - minDuration)/10
        )
    }

    /**
     * Returns seconds in both modes, e.g. 5 minutes gives 300.
     */
    fun getCurrentDuration() = if(currentMode == MIN_MODE) currentDuration*60 else currentDuration
}
