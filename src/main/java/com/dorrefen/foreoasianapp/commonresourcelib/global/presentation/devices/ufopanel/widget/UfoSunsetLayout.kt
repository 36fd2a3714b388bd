/*
 * Shows the sunset settings of a resource with a duration seekbar and a light intensity control.
 * Assigning sunsetResource stores it and refills both, while assigning disable hands the flag to
 * the switchable widgets in the sunset group. The private duration and intensity getters read
 * sunsetResource on each access, so render sees the value just stored. Labels come from text keys
 * through AppResourcePhilologyUtils.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.dorrefen.common.model.common.getMaxShowLevel
import com.dorrefen.common.model.common.getMinShowLevel
import com.dorrefen.common.model.ufopanel.SunsetResource
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppResourcePhilologyUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.databinding.UfoSunsetLayoutBinding
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.DisableWidget

class UfoSunsetLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val durationSeekbar get() = binding.durationSeekbar
    val lightIntensity get() = binding.lightIntensity

    private val duration get() = sunsetResource?.sunset_duration
    private val intensity get() = sunsetResource?.sunset_light_intensity

    /**
     * Attached to this layout during construction, so the binding exists before any setter
     * triggers render.
     */
    private val binding = UfoSunsetLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var sunsetResource: SunsetResource? = null
        set(value) {
            // Stored first because render reads the resource through the duration and intensity
            // getters.
            field = value
            render()
        }

    var disable: Boolean = false
        set(value) {
            field = value
            // Only direct children of sunsetGroup that implement DisableWidget get the flag. Later
            // content changes do not apply it again.
            binding.sunsetGroup.children.mapNotNull { it as? DisableWidget }.forEach {
                it.disable = value
            }
        }

    private fun render() {
        binding.durationSeekbar.title = getTextByKey(duration?.title_key)
        binding.durationSeekbar.unit = getTextByKey(duration?.unit_key)
        binding.durationSeekbar.min = 0
        binding.durationSeekbar.minShowText = duration.getMinShowLevel()
        // One seekbar step per level. Three levels give positions 0 to 2, and a null resource or
        // levels list gives max 0.
        binding.durationSeekbar.max = duration?.levels?.lastIndex ?: 0
        binding.durationSeekbar.maxShowText = duration.getMaxShowLevel()
        // Unlike UfoRelaxLayout, no duration parameters are attached. index is the seekbar
        // position, and level is the level's own value.
        binding.durationSeekbar.valueList = duration?.levels?.mapIndexed { index, level ->
            LevelValue(
                level = level.level,
                showLevel = level.show_level,
                levelIndex = index
            )
        }

        binding.lightIntensity.label = getTextByKey(intensity?.title_key)
        // The intensity levels go to the widget as the resource lists them, with none of the index
        // mapping used for duration. The list is null when there is no resource or intensity.
        binding.lightIntensity.levelList = intensity?.levels
    }

    private fun getTextByKey(textKey: String?, replace: String? = null) =
        AppResourcePhilologyUtils.getTextByKey(textKey, replace)

}
