package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.hairbrush.flipled.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.getPatternColor
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.LedColorValue
import com.dorrefen.foreoasianapp.appresourcelib.utils.AppResourcePhilologyUtils
import com.dorrefen.foreoasianapp.commonresourcelib.R
import kotlinx.android.synthetic.main.led_color_group_widget.view.colorDesc1
import kotlinx.android.synthetic.main.led_color_group_widget.view.colorDesc2
import kotlinx.android.synthetic.main.led_color_group_widget.view.colorGroup1
import kotlinx.android.synthetic.main.led_color_group_widget.view.colorGroup2
import kotlinx.android.synthetic.main.led_color_group_widget.view.colorName1
import kotlinx.android.synthetic.main.led_color_group_widget.view.colorName2
import kotlinx.android.synthetic.main.led_color_group_widget.view.ledColorImage

/**
 * The two LED groups of a hairbrush's pro mode: each group's name, its colours and the
 * description of the chosen colour, above the image of the LED.
 */
class LedColorGroupWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.led_color_group_widget, this, true)
    }

    val colorGroup1Widget: DynamicColorGroup
        get() = colorGroup1

    val colorGroup2Widget: DynamicColorGroup
        get() = colorGroup2

    /**
     * Setting the LED config fills in the group names, the colours of both groups and the image.
     */
    var ledLight: Led? = null
        set(value) {
            field = value
            colorName1.text = getTextByKey(value?.group1_title_key)
            colorName2.text = getTextByKey(value?.group2_title_key)
            colorGroup1.setValueList(value?.group1?.free_patterns?.map { pattern ->
                LedColorValue(
                    getPatternColor(pattern),
                    pattern.pattern_id,
                    false,
                    resources.getColor(R.color.color_979797, context?.theme),
                )
            })
            colorGroup2.setValueList(value?.group2?.free_patterns?.map { pattern ->
                LedColorValue(
                    getPatternColor(pattern),
                    pattern.pattern_id,
                    false,
                    resources.getColor(R.color.color_979797, context?.theme),
                )
            })
            Glide.with(this).load(value?.images?.firstOrNull()?.bg_image).into(ledColorImage)
        }

    /**
     * The chosen colour of group 1; its description is shown under the group.
     */
    var group1ledPatternId: Int? = null
        set(value) {
            field = value
            colorDesc1.text = getTextByKey(
                ledLight?.group1?.free_patterns?.firstOrNull { it.pattern_id == value }?.pattern_desc
            )
        }

    /**
     * The chosen colour of group 2; its description is shown under the group.
     */
    var group2ledPatternId: Int? = null
        set(value) {
            field = value
            colorDesc2.text = getTextByKey(
                ledLight?.group2?.free_patterns?.firstOrNull { it.pattern_id == value }?.pattern_desc
            )
        }

    /**
     * A tap on the LED image opens the technical description.
     */
    fun setNavigateToTechnical(navigateToTechnical: () -> Unit) {
        ledColorImage.setOnClickListener { navigateToTechnical() }
    }

    private fun getTextByKey(textKey: String?) = AppResourcePhilologyUtils.getTextByKey(textKey, null)
}
