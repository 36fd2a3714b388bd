/*
 * Offers four mutually exclusive temperature options (warm, hot, cool, cold) inflated from
 * layout_temperature_select_view. The current choice lives only in the isSelected flags of the
 * four option views. Tapping an unselected option selects it alone; tapping the selected one
 * clears all four. Each tap reports the resulting GEARS_* code through callBack, and
 * getCurrentGears reads the same flags back. setOptionalSettings reveals the heating and
 * refrigeration groups and centres the option left when only one group is shown.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R

class TemperatureSelectView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    /**
     * Called after each tap with the new GEARS_* code. While it is null, taps still change the
     * selection but report nothing.
     */
    var callBack: ((Int) -> Unit)? = null
    companion object {

        /**
         * Codes sent to callBack and returned by getCurrentGears; GEARS_CLOSE means no option is
         * selected.
         */
        const val GEARS_CLOSE = 0
        const val GEARS_WARM = 1
        const val GEARS_HOT = 2
        const val GEARS_COOL = 3
        const val GEARS_COLD = 4

        /**
         * Codes accepted only by setOptionalSettings. Their values 0 and 1 overlap GEARS_CLOSE and
         * GEARS_WARM, so the two sets must not be mixed.
         */
        const val HOT_SETTING = 0
        const val COOL_SETTING = 1
    }

    init {
        // attachToRoot is true, so the inflated children sit under this FrameLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_temperature_select_view, this, true)
        // Tap trace: warm is selected and the user taps hot, so warm is cleared, hot is set and
        // callBack gets 2. Tapping hot again calls closeSettings, and callBack gets 0.
        findViewById<ConstraintLayout>(R.id.cl_warm).setOnClickListener {
            if (findViewById<ConstraintLayout>(R.id.cl_warm).isSelected) {
                closeSettings()
            } else {
                findViewById<ConstraintLayout>(R.id.cl_warm).isSelected = true
                findViewById<ConstraintLayout>(R.id.cl_hot).isSelected = false
                findViewById<ConstraintLayout>(R.id.cl_cool).isSelected = false
                findViewById<ConstraintLayout>(R.id.cl_cold).isSelected = false

                callBack?.invoke(GEARS_WARM)
            }
        }
        findViewById<ConstraintLayout>(R.id.cl_hot).setOnClickListener {
            if (findViewById<ConstraintLayout>(R.id.cl_hot).isSelected) {
                closeSettings()
            } else {
                findViewById<ConstraintLayout>(R.id.cl_warm).isSelected = false
                findViewById<ConstraintLayout>(R.id.cl_hot).isSelected = true
                findViewById<ConstraintLayout>(R.id.cl_cool).isSelected = false
                findViewById<ConstraintLayout>(R.id.cl_cold).isSelected = false

                callBack?.invoke(GEARS_HOT)
            }
        }

        findViewById<ConstraintLayout>(R.id.cl_cool).setOnClickListener {
            if (findViewById<ConstraintLayout>(R.id.cl_cool).isSelected) {
                closeSettings()
            } else {
                findViewById<ConstraintLayout>(R.id.cl_warm).isSelected = false
                findViewById<ConstraintLayout>(R.id.cl_hot).isSelected = false
                findViewById<ConstraintLayout>(R.id.cl_cool).isSelected = true
                findViewById<ConstraintLayout>(R.id.cl_cold).isSelected = false

                callBack?.invoke(GEARS_COOL)
            }
        }

        findViewById<ConstraintLayout>(R.id.cl_cold).setOnClickListener {
            if (findViewById<ConstraintLayout>(R.id.cl_cold).isSelected) {
                closeSettings()
            } else {
                findViewById<ConstraintLayout>(R.id.cl_warm).isSelected = false
                findViewById<ConstraintLayout>(R.id.cl_hot).isSelected = false
                findViewById<ConstraintLayout>(R.id.cl_cool).isSelected = false
                findViewById<ConstraintLayout>(R.id.cl_cold).isSelected = true

                callBack?.invoke(GEARS_COLD)
            }
        }
    }

    /**
     * Clears every option and reports GEARS_CLOSE.
     */
    private fun closeSettings() {
        findViewById<ConstraintLayout>(R.id.cl_warm).isSelected = false
        findViewById<ConstraintLayout>(R.id.cl_hot).isSelected = false
        findViewById<ConstraintLayout>(R.id.cl_cool).isSelected = false
        findViewById<ConstraintLayout>(R.id.cl_cold).isSelected = false

        callBack?.invoke(GEARS_CLOSE)
    }

    /**
     * Checks warm, hot, cool and cold in that order and returns the first selected one. The tap
     * handlers keep at most one selected, so the order only matters if flags are set elsewhere.
     */
    fun getCurrentGears(): Int {
        return when {
            this.findViewById<ConstraintLayout>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.cl_warm).isSelected -> {
                GEARS_WARM
            }
            this.findViewById<ConstraintLayout>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.cl_hot).isSelected -> {
                GEARS_HOT
            }
            this.findViewById<ConstraintLayout>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.cl_cool).isSelected -> {
                GEARS_COOL
            }
            this.findViewById<ConstraintLayout>(com.dorrefen.foreoasianapp.commonresourcelib.R.id.cl_cold).isSelected -> {
                GEARS_COLD
            }
            else -> {
                GEARS_CLOSE
            }
        }
    }

    /**
     * Only makes groups visible, never hides them. Codes other than HOT_SETTING and COOL_SETTING
     * are ignored.
     */
    fun setOptionalSettings(vararg temperatureSettings: Int) {
        temperatureSettings.forEach {
            when (it) {
                HOT_SETTING -> {
                    findViewById<ConstraintLayout>(R.id.cl_heating).visibility = VISIBLE
                }
                COOL_SETTING -> {
                    findViewById<ConstraintLayout>(R.id.cl_refrigeration).visibility = VISIBLE
                }
            }
        }

        // The check uses GONE, not INVISIBLE. Example: setOptionalSettings(COOL_SETTING) with
        // heating GONE sets cl_cool's horizontal bias to 0.5. When both groups are visible, no
        // bias is changed.
        if (findViewById<ConstraintLayout>(R.id.cl_refrigeration).visibility == VISIBLE && findViewById<ConstraintLayout>(R.id.cl_heating).visibility == GONE) {
            val layoutParams =
                findViewById<ConstraintLayout>(R.id.cl_cool).layoutParams as ConstraintLayout.LayoutParams
            layoutParams.horizontalBias = 0.5f
            findViewById<ConstraintLayout>(R.id.cl_cool).layoutParams = layoutParams
        } else if (findViewById<ConstraintLayout>(R.id.cl_heating).visibility == VISIBLE && findViewById<ConstraintLayout>(R.id.cl_refrigeration).visibility == GONE) {
            val layoutParams =
                findViewById<ConstraintLayout>(R.id.cl_warm).layoutParams as ConstraintLayout.LayoutParams
            layoutParams.horizontalBias = 0.5f

            findViewById<ConstraintLayout>(R.id.cl_warm).layoutParams = layoutParams
        }
    }

}
