/*
 * Renders one easy-mode slot as a card showing its one-based position, LED colour, LED type,
 * temperature mode and motor level, greyed out when the slot is unavailable. setData is the single
 * entry point: it first applies the available/unavailable colour scheme, then fills each child
 * view from the EasyModeEntity, using two helpers that map entity values to an icon and label
 * pair. Callers attach the adjust-button action separately through addAdjustClickListener. Every
 * child is looked up by id on each call, so the inflated layout must contain all the ids used
 * here.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.easymodeview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.MotorLevelView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset.LedLightSettingsDialogFragment
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

//ufos easy mode一个Item的View
class UFOEasyModeItemView : ConstraintLayout {

    /**
     * The only constructor takes an AttributeSet; the layout is inflated and attached to this
     * view, so the child ids are available as soon as construction finishes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.global_view_ufo_easy_mode_item_layout, this, true)
    }

    @SuppressLint("SetTextI18n")
    fun setData(entity: EasyModeEntity) {
        setUIColorStyle(entity.available)
        // The index is zero-based and shown one-based, e.g. index 0 displays "1".
        findViewById<TextView>(R.id.tvPosition).text = (entity.index + 1).toString()
        // The index also selects the tint from LedLightSettingsDialogFragment.colorRes, so it must
        // be within that array's bounds or this line throws.
        findViewById<ImageView>(R.id.ivColor).imageTintList =
            ColorStateList.valueOf(resources.getColor(LedLightSettingsDialogFragment.colorRes[entity.index]))

        findViewById<ImageView>(R.id.ivUnavailable).visibility = if (entity.available) View.INVISIBLE else View.VISIBLE

        // The LED type decides both the icon and its label; the icon's tint was already set by
        // setUIColorStyle.
        val (ledTypeIcon, ledTypeDesc) = getModeImageAndDesc(entity.isLedConstantType())
        findViewById<ImageView>(R.id.ivModeImg).setImageResource(ledTypeIcon)
        findViewById<TextView>(R.id.tvModeDesc).text = ledTypeDesc

        val (temperatureTypeIcon, temperatureTypeDesc) = getTemperatureImageAndDesc(entity)
        findViewById<ImageView>(R.id.ivTemperatureImg).setImageResource(temperatureTypeIcon)
        findViewById<TextView>(R.id.tvTemperatureDesc).text = temperatureTypeDesc

        // Integer division halves the motor level, rounding up, for the bar view, e.g. motorLevel
        // 5 gives (5+1)/2 = 3 and motorLevel 2 gives 1.
        if (entity.available) {
            //disable时不更新等级,0等级和一级的显示均为灰色
            findViewById<MotorLevelView>(R.id.motorLevelView).setLevel((entity.motorLevel + 1) / 2)
        } else {
            findViewById<MotorLevelView>(R.id.motorLevelView).setLevel(0)
        }
        // The label shows the raw motor level, not the halved value given to the bar.
        findViewById<TextView>(R.id.tvMotorDesc).text = "${entity.motorLevel}"
    }


    /**
     * Chooses the card background and one shared text colour from availability, and also tints the
     * LED type icon with that text colour.
     */
    private fun setUIColorStyle(available: Boolean) {//1个item模式可用与否影响背景色
        if (available) {
            findViewById<CardView>(R.id.cardView).setCardBackgroundColor(resources.getColor(R.color.gray_eff2f3))
        } else {
            findViewById<CardView>(R.id.cardView).setCardBackgroundColor(resources.getColor(R.color.color_ffe3e7e8))
        }

        val textColor = if (available) resources.getColor(R.color.slate) else resources.getColor(R.color.color_ffbcbcbc)
        findViewById<TextView>(R.id.tvPosition).setTextColor(textColor)
        findViewById<TextView>(R.id.tvModeDesc).setTextColor(textColor)
        findViewById<TextView>(R.id.tvTemperatureDesc).setTextColor(textColor)
        findViewById<TextView>(R.id.tvMotorDesc).setTextColor(textColor)
        findViewById<ImageView>(R.id.ivModeImg).imageTintList = ColorStateList.valueOf(textColor)
    }

    private fun getModeImageAndDesc(isLedConstantType: Boolean): Pair<Int, String> {
        return if (isLedConstantType) {
            Pair(R.drawable.ic_img_lymphatic_drainage_massage, resources.getString(R.string.ufo3_led_constant ))
        } else {
            Pair(R.drawable.ic_img_deep_tissue_massage, resources.getString(R.string.ufo3_led_pulse))
        }
    }

    /**
     * The `when` covers every TemperatureType case. The label is the same whether or not the slot
     * is available; only the icon switches to its disabled variant.
     */
    private fun getTemperatureImageAndDesc(entity: EasyModeEntity): Pair<Int, String> {
        return if (entity.available) {
            when (entity.temperatureType) {
                TemperatureType.Off -> Pair(R.drawable.icon_easy_mode_temperature_off, resources.getString(R.string.ufo_off))
                TemperatureType.Heating -> Pair(R.drawable.icon_easy_mode_heating, resources.getString(R.string.heating))
                TemperatureType.Cooling -> Pair(R.drawable.icon_easy_mode_cooling, resources.getString(R.string.cooling))
            }
        } else {
            when (entity.temperatureType) {
                TemperatureType.Off -> Pair(R.drawable.icon_easy_mode_temperature_off_disable, resources.getString(R.string.ufo_off))
                TemperatureType.Heating -> Pair(R.drawable.icon_easy_mode_heating_disable, resources.getString(R.string.heating))
                TemperatureType.Cooling -> Pair(R.drawable.icon_easy_mode_cooling_disable, resources.getString(R.string.cooling))
            }
        }
    }


    /**
     * Wires the adjust button of this item to the given callback through the project's
     * setSafeOnClickListener helper.
     */
    fun addAdjustClickListener(onSafeClick: (View) -> Unit){
        findViewById<TextView>(R.id.tvAdjust).setSafeOnClickListener(onSafeClick)
    }
}
