/*
 * Builds the wake-up settings panel from an inflated layout and fills it from a
 * UfoPanelWakeUpTargetResource. The layout is inflated once in init, and the public view
 * properties look their views up by id on every access instead of holding them. setTargetResource
 * sets the row labels, the duration seekbar range, its shown end texts and its level list, and the
 * light intensity levels. setDisable greys out the rows that implement DisableWidget.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.dorrefen.common.model.common.getMaxShowLevel
import com.dorrefen.common.model.common.getMinShowLevel
import com.dorrefen.common.model.ufopanel.UfoPanelWakeUpTargetResource
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppResourcePhilologyUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.DisableWidget
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.TryNowSegmentLayout

/**
 * The wake-up light settings of a UFO LED panel: the wake-up time, the days it repeats, the light
 * intensity and the duration.
 */
class UfoWakeUpLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        // Inflating with attachToRoot true adds the layout's views under this LinearLayout, which
        // is where the findViewById getters below look for them.
        LayoutInflater.from(context).inflate(R.layout.ufo_wake_up_layout, this, true)
    }

    /**
     * Each getter calls findViewById on every read; an id missing from the layout fails only when
     * that property is read, because the non-null type cannot hold the null result.
     */
    val durationSeekbar: NumberSeekbarLayout get() = findViewById(R.id.durationSeekbar)
    val lightIntensity: TryNowSegmentLayout get() = findViewById(R.id.lightIntensity)
    val repeat: UfoSelectValueView get() = findViewById(R.id.repeat)
    val wakeUpTime: UfoSelectValueView get() = findViewById(R.id.wakeUpTime)
    val wakeupPrompt: TextView get() = findViewById(R.id.wakeupPrompt)
    private val wakeUpGroup: ConstraintLayout get() = findViewById(R.id.wakeUpGroup)

    /**
     * A null resource, or one without duration or intensity, still sets both row labels; the
     * seekbar then gets max 0 and a null value list, and the intensity row gets a null level list.
     */
    fun setTargetResource(targetResource: UfoPanelWakeUpTargetResource?) {
        val duration = targetResource?.wakeUp_light?.duration
        val intensity = targetResource?.wakeUp_light_intensity
        wakeUpTime.setLabel(context.getString(R.string.UFOLedPanel_wakeUp_light_time))
        repeat.setLabel(context.getString(R.string.UFOLedPanel_wakeUp_repeat))
        durationSeekbar.title = getTextByKey(duration?.title_key)
        durationSeekbar.unit = getTextByKey(duration?.unit_key)
        durationSeekbar.min = 0
        durationSeekbar.minShowText = duration.getMinShowLevel()
        // Seekbar positions are list indices: five levels give 0..4.
        durationSeekbar.max = duration?.levels?.lastIndex ?: 0
        durationSeekbar.maxShowText = duration.getMaxShowLevel()
        // Each LevelValue keeps its list index as levelIndex, matching the seekbar position; for
        // example, the third level sits at position 2.
        durationSeekbar.valueList = duration?.levels?.mapIndexed { index, level ->
            LevelValue(
                level = level.level,
                showLevel = level.show_level,
                levelIndex = index
            )
        }
        lightIntensity.label = getTextByKey(intensity?.title_key)
        lightIntensity.levelList = intensity?.levels
    }

    /**
     * Greys out the settings while the wake-up light is off; only the children of the wake-up
     * group that can be disabled are changed.
     */
    fun setDisable(disable: Boolean) {
        (children + wakeUpGroup.children).mapNotNull { it as? DisableWidget }.forEach {
            // Only direct children of this layout and of wakeUpGroup are reached; a DisableWidget
            // nested deeper keeps its state.
            it.disable = disable
        }
    }

    /**
     * Passes replace through unchanged; no caller here sets it, so it stays null.
     */
    private fun getTextByKey(textKey: String?, replace: String? = null) =
        AppResourcePhilologyUtils.getTextByKey(textKey, replace)
}
