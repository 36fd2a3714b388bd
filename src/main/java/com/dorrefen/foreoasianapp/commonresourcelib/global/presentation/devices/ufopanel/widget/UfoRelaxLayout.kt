/*
 * Shows the relax settings of a resource. Assigning relaxResource stores it and redraws the
 * rhythm, light and duration widgets from it, while assigning disable hands the flag to the
 * switchable widgets in the relax group. The private duration, intensity and rhythm getters read
 * relaxResource again on every access, so render always works from the value just stored. All
 * label text is looked up by key through AppResourcePhilologyUtils.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.dorrefen.common.model.common.getMaxShowLevel
import com.dorrefen.common.model.common.getMinShowLevel
import com.dorrefen.common.model.ufopanel.RelaxResource
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppResourcePhilologyUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.UfoRelaxLayoutBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.DisableWidget

class UfoRelaxLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each getter returns the view held by the inflated binding, so callers get the same instances
     * that render fills in.
     */
    val rhythmPattern get() = binding.rhythmPattern
    val durationSeekbar get() = binding.durationSeekbar
    val lightIntensity get() = binding.lightIntensity
    val lightColor get() = binding.lightColor

    private val duration get() = relaxResource?.relax_duration
    private val intensity get() = relaxResource?.relax_light
    private val rhythm get() = relaxResource?.relax_rhythm

    /**
     * Inflated with attachToParent set to true, so the inflated views become children of this
     * layout. It is created during construction, before any setter can call render.
     */
    private val binding = UfoRelaxLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var relaxResource: RelaxResource? = null
        set(value) {
            // The field has to be stored before render runs, because the private getters that
            // render reads all go through relaxResource.
            field = value
            render()
        }

    /**
     * Only the value assigned here reaches the widgets. A later relaxResource assignment redraws
     * content but does not apply the flag again.
     */
    var disable: Boolean = false
        set(value) {
            field = value
            // Walks only the direct children of relaxGroup and skips any child that does not
            // implement DisableWidget.
            binding.relaxGroup.children.mapNotNull { it as? DisableWidget }.forEach {
                it.disable = value
            }
        }

    private fun render() {
        binding.rhythmPattern.setLabel(getTextByKey(rhythm?.title_key))
        binding.lightColor.setLabel(getTextByKey(intensity?.title_key))
        binding.lightIntensity.label = getTextByKey(intensity?.intensity_title_key)
        renderDuration()
    }

    private fun renderDuration() {
        binding.durationSeekbar.title = getTextByKey(duration?.title_key)
        binding.durationSeekbar.unit = getTextByKey(duration?.unit_key)
        binding.durationSeekbar.min = 0
        binding.durationSeekbar.minShowText = duration.getMinShowLevel()
        // Seekbar positions run from 0 to the last index of levels, one step per level. With four
        // levels max is 3; with a null resource, duration or levels list it falls back to 0.
        binding.durationSeekbar.max = duration?.levels?.lastIndex ?: 0
        binding.durationSeekbar.maxShowText = duration.getMaxShowLevel()
        // index is the seekbar position. level carries the level's own level value, which need
        // not match it.
        binding.durationSeekbar.valueList = duration?.levels?.mapIndexed { index, level ->
            LevelValue(
                level = level.level,
                showLevel = level.show_level,
                commandValue = level.durationParameters,
                levelIndex = index
            )
        }
    }

    /**
     * Both layouts resolve their labels through this same thin wrapper, so every key lookup in
     * render goes to one resolver.
     */
    private fun getTextByKey(textKey: String?, replace: String? = null) =
        AppResourcePhilologyUtils.getTextByKey(textKey, replace)

}
