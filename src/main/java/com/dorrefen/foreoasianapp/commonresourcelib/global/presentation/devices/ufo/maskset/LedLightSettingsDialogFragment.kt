/*
 * Shows a non-cancellable dialog for editing one LED entry: its colour (display only), an on/off
 * switch, constant or pulse pattern, heating, cooling or off temperature, and a level from 0 to
 * 10. After inflation, setListeners wires the close and confirm buttons, then initUI fills every
 * control from the passed entity and applies the enabled or disabled look through updateStyle. The
 * switch calls updateStyle again on every change, so the options are recoloured and enabled or
 * disabled together. On confirm, getCurrenEntity writes the control states back into the same
 * entity object that was passed in and hands it to confirmListener. Close only dismisses, so the
 * entity is left untouched.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskset

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.DeviceType
import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BigMinusValuePlusView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.DynamicColorRadioButton
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.easymodeview.EasyModeEntity
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.easymodeview.TemperatureType
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl

class LedLightSettingsDialogFragment @JvmOverloads constructor(
    private val device: Device? = null,
    private val entity: EasyModeEntity? = null,
    private val hintSwitchLed: Boolean = false,
    private val confirmListener: ((EasyModeEntity) -> Unit)? = null,
) : DialogFragment(), AndroidExtensions by AndroidExtensionsImpl() {

    companion object {

        /**
         * colorRes, colorTitleNames and colorDescList are parallel lists of eight entries each,
         * read at the same index (entity.index), so entry i in each must describe the same colour.
         * An index outside 0..7 throws in initUI. The last entry is white, which initUI styles
         * differently.
         */
        val colorRes = arrayListOf(
            R.color.color_FF0000,
            R.color.color_FF8100,
            R.color.color_FFE200,
            R.color.color_00F500,
            R.color.color_A10CC7,
            R.color.color_0D60FE,
            R.color.color_06FFFF,
            R.color.white
        )

        val colorTitleNames = arrayListOf(
            R.string.ufo_smart_control_color_red_title,
            R.string.ufo_smart_control_color_orange_title,
            R.string.ufo_smart_control_color_yellow_title,
            R.string.ufo_smart_control_color_green_title,
            R.string.ufo_smart_control_color_purple_title,
            R.string.ufo_smart_control_color_blue_title,
            R.string.ufo_smart_control_color_cyan_title,
            R.string.ufo_smart_control_color_white_title,
        )
        val colorDescList = arrayListOf(
            R.string.common_red_led_desc_dorrefen,
            R.string.common_orange_led_desc_dorrefen,
            R.string.common_yellow_led_desc_dorrefen,
            R.string.common_green_led_desc_dorrefen,
            R.string.common_purple_led_desc_dorrefen,
            R.string.common_blue_led_desc_dorrefen,
            R.string.common_cyan_led_desc_dorrefen,
            R.string.common_white_led_desc_dorrefen

        )

    }

    // 通过缓存查找布局中的控件
    private inline fun <reified T : View> findViewByIdCached(id: Int): T =
        findViewByIdCached(this, id, T::class.java)

    /**
     * The layout is inflated with attachToRoot false, because the DialogFragment attaches the
     * returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.global_view_ufo_easy_mode_edit_layout,
            container,
            false
        )
    }

    /**
     * Both calls look up views, so they must run here, after the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        initUI()
    }

    override fun onStart() {
        super.onStart()
        //设置dialog窗口大小
        dialog?.window?.let {
            // Sets the width to 80% of the screen width, e.g. 1080 px gives 864 px. The height
            // wraps the content.
            val widthPixels = (resources.displayMetrics.widthPixels * 0.8).toInt()
            dialog?.window?.setLayout(widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
            val windowParams = dialog?.window?.attributes
            windowParams?.dimAmount = 0.8f
            dialog?.window?.attributes = windowParams
            // A transparent window background lets the layout's own background shape show without
            // the default dialog frame.
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // Back presses and outside taps do not dismiss the dialog. Only ivClose and tvConfirm do.
        isCancelable = false
    }

    private fun initUI() {
        // Only Ufo3 shows the Cooling option. On other device types the intensity group offers
        // Heating and Off only, and the temperature label uses a different string.
        if (device?.deviceType == DeviceType.Ufo3) {
            findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Cooling).visibility = View.VISIBLE
            findViewByIdCached<TextView>(R.id.tvTemperature).text = resources.getString(R.string.custom_mode_ufo3_temperature)
        } else {
            findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Cooling).visibility = View.GONE
            findViewByIdCached<TextView>(R.id.tvTemperature).text = resources.getString(R.string.thermo_therapy)
        }

        // Only the heating label's text depends on whether the device is Ufo3led.
        if (device?.deviceType == DeviceType.Ufo3led) {
            findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Heating).text = resources.getString(R.string.ufo3led_heating)
        }else {
            findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Heating).text = resources.getString(R.string.heating)
        }

        // A null entity falls back to index 0, the first colour, title and description.
        findViewByIdCached<TextView>(R.id.tvColorTitle).text = resources.getString(colorTitleNames[entity?.index ?: 0])
        val tintColor = colorRes[entity?.index ?: 0].let {
            resources.getColor(it)
        }
        // The resolved colour int is compared with Color.WHITE. Index 7 (R.color.white) takes this
        // branch when that resource is opaque white, so the icon and title use slate instead and
        // the icon switches to a different drawable. Every other colour tints both the circle icon
        // and the title directly.
        if (tintColor == Color.WHITE) {
            findViewByIdCached<ImageView>(R.id.ivLedColor).imageTintList =
                ColorStateList.valueOf(resources.getColor(R.color.slate))
            findViewByIdCached<ImageView>(R.id.ivLedColor).setImageResource(R.drawable.icon_common_cb_unselected)
            findViewByIdCached<TextView>(R.id.tvColorTitle).setTextColor(
                resources.getColor(
                    R.color.slate
                )
            )
        } else {
            findViewByIdCached<ImageView>(R.id.ivLedColor).imageTintList =
                ColorStateList.valueOf(tintColor)
            findViewByIdCached<ImageView>(R.id.ivLedColor).setImageResource(R.drawable.circle_background)
            findViewByIdCached<TextView>(R.id.tvColorTitle).setTextColor(tintColor)
        }
        val colorDesc = resources.getString(colorDescList[entity?.index ?: 0])
        // Any exception while setting the HTML description is swallowed, so the description stays
        // as the layout left it and the rest of the setup still runs.
        try {
            findViewByIdCached<RichTextView>(R.id.tvColorDesc).setHtmlClass("")
            findViewByIdCached<RichTextView>(R.id.tvColorDesc).setHtmlText(colorDesc)
        } catch (e: Exception) {
        }


        // The checked state is set before the listener is attached, so this initial value does not
        // fire updateStyle. The explicit updateStyle call at the end of initUI applies the
        // starting style.
        findViewByIdCached<CheckBox>(R.id.switch_led).isChecked = entity?.available ?: false
        findViewByIdCached<CheckBox>(R.id.switch_led).setOnCheckedChangeListener { buttonView, isChecked ->
            updateStyle(isChecked)
        }
        // INVISIBLE keeps the switch's space in the layout. Its checked state (from
        // entity.available) is still read on confirm, so a hidden switch keeps the original value.
        if (hintSwitchLed) {
            findViewByIdCached<CheckBox>(R.id.switch_led).visibility = View.INVISIBLE
            findViewByIdCached<CheckBox>(R.id.switch_led).isEnabled = false
            findViewByIdCached<CheckBox>(R.id.switch_led).isClickable = false
        }

        // A null entity counts as not constant, which checks the pulse button.
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_constant).isChecked = entity?.isLedConstantType() ?: false
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_pulse).isChecked = !(entity?.isLedConstantType() ?: false)

        // Each button is checked only on an exact match. If the entity is null, no temperature
        // button is checked, and getCurrenEntity then reports Off.
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Heating).isChecked =
            entity?.temperatureType == TemperatureType.Heating
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Cooling).isChecked =
            entity?.temperatureType == TemperatureType.Cooling
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Off).isChecked =
            entity?.temperatureType == TemperatureType.Off

        // The level steps through 0 to 10. The start value is entity.motorLevel, or 0 when absent.
        findViewByIdCached<BigMinusValuePlusView>(R.id.view_action_t_sonic_controller).valueList =
            listOf(0,1,2,3,4,5,6,7,8,9,10)
        findViewByIdCached<BigMinusValuePlusView>(R.id.view_action_t_sonic_controller).setDefaultValue(entity?.motorLevel?:0)

        updateStyle(entity?.available ?: false)
    }

    /**
     * Derives three colours from one flag and applies them to all five radio buttons and the level
     * controller. Checked states are not touched, so disabled options keep their selection and are
     * still read on confirm.
     */
    private fun updateStyle(isAvailable: Boolean) {
        //根据是否启用更新选项样式
        val selectedColor = if (isAvailable) {
            resources.getColor(R.color.color_90dddf)
        } else {
            resources.getColor(R.color.gray_d0d4d8)
        }
        val unSelectedColor = if (isAvailable) {
            resources.getColor(R.color.global_lightest_grey)
        } else {
            resources.getColor(R.color.white_f0f2f3)
        }
        val textUnselectColor = if (isAvailable) {
            resources.getColor(R.color.slate)
        } else {
            resources.getColor(R.color.color_ffbcbcbc)
        }

        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_constant).isEnabled =
            isAvailable
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_pulse).isEnabled = isAvailable
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Heating).isEnabled =
            isAvailable
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Cooling).isEnabled =
            isAvailable
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Off).isEnabled = isAvailable
        // The same text colour goes to every button whether checked or not. The checked and
        // unchecked difference comes only from setSelectedColor and setUnSelectedColor below.
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_constant).setTextColor(
            textUnselectColor
        )
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_pulse).setTextColor(
            textUnselectColor
        )
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Heating).setTextColor(
            textUnselectColor
        )
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Cooling).setTextColor(
            textUnselectColor
        )
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Off).setTextColor(
            textUnselectColor
        )

        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_constant).setSelectedColor(
            selectedColor
        )
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_constant).setUnSelectedColor(
            unSelectedColor
        )
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_pulse).setSelectedColor(
            selectedColor
        )
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_pulse).setUnSelectedColor(
            unSelectedColor
        )
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Heating).setSelectedColor(
            selectedColor
        )
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Heating).setUnSelectedColor(
            unSelectedColor
        )
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Cooling).setSelectedColor(
            selectedColor
        )
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Cooling).setUnSelectedColor(
            unSelectedColor
        )
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Off).setSelectedColor(
            selectedColor
        )
        findViewByIdCached<DynamicColorRadioButton>(R.id.radio_button_Off).setUnSelectedColor(
            unSelectedColor
        )

        (findViewByIdCached<BigMinusValuePlusView>(R.id.view_action_t_sonic_controller)).isViewEnable(isAvailable)
    }

    private fun setListeners() {

        // Closing does not call getCurrenEntity, so the entity passed in keeps its original
        // values.
        findViewByIdCached<ImageView>(R.id.ivClose).setSafeOnClickListener {
            dismissAllowingStateLoss()
        }

        // Confirm dismisses the dialog and calls the listener only when getCurrenEntity returns a
        // non-null entity.
        findViewByIdCached<TextView>(R.id.tvConfirm).setSafeOnClickListener {
            dismissAllowingStateLoss()
            getCurrenEntity()?.let {
                confirmListener?.invoke(it)
            }
        }
    }

    /**
     * Mutates the constructor entity in place and returns that same instance, or null when none
     * was given. Pattern: constant only when radio_button_constant is the checked id in
     * radio_group_patter, otherwise pulse. Temperature: Heating or Cooling when that button is
     * checked in radio_group_intensity. Any other id, including Off or no selection, maps to Off.
     * The level is read from the controller's current value.
     */
    private fun getCurrenEntity(): EasyModeEntity? {
        entity?.available = findViewByIdCached<CheckBox>(R.id.switch_led).isChecked
        entity?.setLedConstantType( findViewByIdCached<RadioGroup>(R.id.radio_group_patter).checkedRadioButtonId == R.id.radio_button_constant)
        entity?.temperatureType =
            if (findViewByIdCached<RadioGroup>(R.id.radio_group_intensity).checkedRadioButtonId == R.id.radio_button_Heating)
                TemperatureType.Heating
            else if (findViewByIdCached<RadioGroup>(R.id.radio_group_intensity).checkedRadioButtonId == R.id.radio_button_Cooling)
                TemperatureType.Cooling
            else TemperatureType.Off
        entity?.motorLevel= findViewByIdCached<BigMinusValuePlusView>(R.id.view_action_t_sonic_controller).currentValue
        return entity
    }

}
