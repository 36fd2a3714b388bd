/*
 * Binds each treatment entry to a row that shows a T-Sonic motor, microcurrent, light or RF
 * control in one of three forms: a plus/minus stepper, an on/off radio switch or a slider. convert
 * picks a render method by the entry's tSonicOrEms code. Each render method sets the icon and
 * title, shows only the widget for the entry's type and fills its range from the device levels. It
 * then seeds the shared bean from localBasicTreatmentStatusBean and attaches handlers that write
 * user edits back into bean, calling onValueChange only when the stored value changes. Where
 * levels declare patterns, a picker row opens a selection dialog, and findPattern maps the
 * confirmed id back to its icon and title; isTelinkVersion selects the current or old level sets
 * throughout.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.model.Ems
import com.dorrefen.common.model.EmsPatternX
import com.dorrefen.common.model.LevelsX
import com.dorrefen.common.model.Motor
import com.dorrefen.common.model.MotorPatternX
import com.dorrefen.common.model.MyBasicTreatment
import com.dorrefen.common.model.PatternDialogBean
import com.dorrefen.common.model.Rf
import com.dorrefen.common.model.treatment.BasicTreatmentStatusBean
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setMargin
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.ResourceType
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.sliders.SliderBottomNumberValue
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BigMinusValuePlusView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.dialog.Bear2PatternSelectDialog2
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getThemeAttrColor
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * targetIndex is a page key that chooses the card styling and whether the info icon shows;
 * localBasicTreatmentStatusBean supplies stored intensities and defaults; basicTreatmentList is
 * both the adapter data and the list getMotorIntensity searches for the T-Sonic entry.
 */
class BasicTreatmentAdapter(
    private val targetIndex: String? = null,
    private val localBasicTreatmentStatusBean: BasicTreatmentStatusBean,
    private val isTelinkVersion: Boolean,
    private val isNeedUpdateMotorIntensity: Boolean,
    private val basicTreatmentList: MutableList<MyBasicTreatment>?,
    private val isFullScreen: Boolean,
    internal val navigateToTechnologies: ((ResourceType) -> Unit)? = null,
    internal val onValueChange: (() -> Unit)? = null
) : BaseQuickAdapter<MyBasicTreatment, BaseViewHolder>(
    R.layout.item_basic_treatment,
    basicTreatmentList
) {
    /**
     * Working state shared by every row: each bind overwrites its fields from stored state and the
     * handlers update them on user input, so readers of bean see the latest edits. The light row
     * reads and writes the same emsIntensity and emsPatternId fields as the microcurrent row, so
     * when both are present the later bind or edit decides those values.
     */
    val bean = BasicTreatmentStatusBean(1, 1, 0, 1, 1, 0, 1, 1, 1)

    /**
     * 卡片样式：隐藏分割线，左右15dp margin，item间隔10dp，圆角4dp
     */
    private fun adjustLayout(holder: BaseViewHolder) {
        // The card style hides the divider even when convert showed it for a row that is not last.
        holder.setGone(R.id.view_line, true)
        // Horizontal margins are 15dp; the top margin is 0 for the first row and 10dp for the
        // rest, which gives the gap between cards, e.g. position 2 gets a 10dp top margin.
        holder.itemView.setMargin(
            DensityUtils.dp2px(15), DensityUtils.dp2px(
                if (holder.layoutPosition == 0) 0 else 10
            ), DensityUtils.dp2px(15), 0
        )
        holder.itemView.setPadding(
            DensityUtils.dp2px(0),
            DensityUtils.dp2px(0),
            DensityUtils.dp2px(0),
            DensityUtils.dp2px(0)
        )
        // This replaces the stepper filter color convert assigned just before, because the render
        // methods call adjustLayout after convert's assignment.
        holder.getView<BigMinusValuePlusView>(R.id.view_basic_treatment_controller)
            .ableBackgroundColorFilter =
                context.getThemeAttrColor(
                    R.attr.commonBackgroundColor20
                )
        // A new rounded 4dp background is built on every bind; full-screen mode uses
        // commonBackgroundColor, otherwise commonBackgroundColor6.
        holder.itemView.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DensityUtils.dp2px(4).toFloat()
            setColor(
                if (isFullScreen) context.getThemeAttrColor(
                    R.attr.commonBackgroundColor
                ) else context.getThemeAttrColor(R.attr.commonBackgroundColor6)
            )
        }
    }

    /**
     * Binds a T-Sonic row. The three faq300-series pages and faq100 get the card layout with the
     * info icon, luna4hair keeps the default layout but shows the icon, and any other page gets
     * the card layout only for slider type 3 and hides the icon.
     */
    private fun renderTsonic(holder: BaseViewHolder, item: MyBasicTreatment) {
        val view = holder.getView<BigMinusValuePlusView>(R.id.view_basic_treatment_controller)
        when (targetIndex) {
            "page_treatments_faq300", "page_treatments_faq301", "page_treatments_faq302" -> {
                adjustLayout(holder)
                holder.setVisible(R.id.image_info_icon_view, true)
            }

            "page_treatments_luna4hair" -> {
                holder.setVisible(R.id.image_info_icon_view, true)
            }

            "page_treatments_faq100" -> {
                adjustLayout(holder)
                holder.setVisible(R.id.image_info_icon_view, true)
            }

            else -> {
                if (item.tsonic?.type == 3) {
                    adjustLayout(holder)
                }
                holder.setVisible(R.id.image_info_icon_view, false)
            }
        }
        // The info click is wired on every bind even when the icon is hidden; setVisible(false)
        // makes it invisible, so it keeps its space in the layout.
        holder.getView<View>(R.id.image_info_icon_view).setSafeOnClickListener {
            navigateToTechnologies?.invoke(ResourceType.Tsonic)
        }

        holder.setImageResource(R.id.iv_icon_basic_treatment, R.drawable.ic_t_sonic)
        holder.setText(
            R.id.tv_icon_basic_treatment, holder.itemView.resources.getString(R.string.tSonic_title)
        )
        holder.setText(
            R.id.tv_title_basic_treatment, holder.itemView.resources.getString(R.string.intensity)
        )

        // Type codes are 1 for the stepper, 2 for the on/off switch and 3 for the slider; any
        // other value hides all three widgets.
        val isControllerType = item.tsonic?.type == 1
        val isSwitchType = item.tsonic?.type == 2
        val isSliderType = item.tsonic?.type == 3

        // The slider carries its own title, so the plain title is hidden for type 3 only.
        holder.setGone(R.id.tv_title_basic_treatment, isSliderType)

        holder.setGone(R.id.view_basic_treatment_controller, !isControllerType)
        holder.setGone(R.id.view_basic_treatment_switch, !isSwitchType)
        holder.setGone(R.id.tv_basic_treatment_motor_desc, !isSwitchType)
        holder.setGone(R.id.tv_title_basic_treatment_slide, !isSliderType)

        // Each stepper change is compared with bean before storing, so onValueChange fires once
        // per real change and not for a repeated value.
        view.listener = {
            if (bean.motorIntensity != it) {
                onValueChange?.invoke()
            }
            this.bean.motorIntensity = it
        }

        val radioGroup = holder.getView<ConstraintLayout>(R.id.view_basic_treatment_switch)
            .getViewById(R.id.radio_group_basic_treatment) as RadioGroup
        // Switching on stores the level from getMotorIntensity(true) rather than a fixed value,
        // which may come from the device's current pattern; switching off stores 0.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radio_button_0) {
                val newInput = getMotorIntensity(true)
                if (bean.motorIntensity != newInput) {
                    onValueChange?.invoke()
                }
                this.bean.motorIntensity = newInput
            } else if (checkedId == R.id.radio_button_1) {
                if (bean.motorIntensity != 0) {
                    onValueChange?.invoke()
                }
                this.bean.motorIntensity = 0
            }
        }
        val slider = holder.getView<SliderBottomNumberValue>(R.id.tv_title_basic_treatment_slide)
        slider.onProgressChanged = {
            if (bean.motorIntensity != it) {
                onValueChange?.invoke()
            }
            bean.motorIntensity = it
        }
        // isTelinkVersion picks motor or motorOld; getPatternList, findPattern and
        // getMotorIntensity repeat the same choice, so they all read the same level set.
        val motorBean: Motor? =
            if (isTelinkVersion) item.tsonic?.motor else item.tsonic?.motorOld

        //----------------------- 在显示之前就设定好获取默认值 ----------------------//
        slider.setSMin(if (isTelinkVersion) motorBean?.levels?.min ?: 1 else motorBean?.levels?.min ?: 1)
        slider.setSMax(if (isTelinkVersion) motorBean?.levels?.max ?: 6 else motorBean?.levels?.max ?: 6)
        var minString: String? = null
        // A zero minimum on a slider labels its left end with the off string; otherwise the label
        // is set to null, which clears any label left on a recycled holder.
        if (isSliderType && motorBean?.levels?.min == 0) {
            minString = context.getString(R.string.off)
        }
        slider.setLeftSubTitleText(minString)

        // The stepper list uses getIntensityList, whose fallbacks differ from the slider's:
        // missing levels give 0..5 rather than 1..6.
        val newList = getIntensityList(motorBean?.levels)
        view.valueList = newList

        // A stored intensity of 0 keeps the motor off; any other stored value is replaced by
        // getMotorIntensity(false), which may derive the level from the device's current pattern
        // and motor value.
        bean.motorIntensity = if (localBasicTreatmentStatusBean.motorIntensity == 0) 0 else getMotorIntensity(
            false
        )

        // The initial value is pushed into the widget after its listeners are attached. For the
        // switch, check runs the checked-change handler when it changes the selection, so turning
        // on re-reads getMotorIntensity(true) and may call onValueChange.
        if (item.tsonic?.type == 1) {
            view.setDefaultValue(bean.motorIntensity)
        } else if (item.tsonic?.type == 2) {
            if (bean.motorIntensity > 0) {
                radioGroup.check(R.id.radio_button_0)
            } else {
                radioGroup.check(R.id.radio_button_1)
            }
        } else if (item.tsonic?.type == 3) {
            slider.setProgress(bean.motorIntensity)
        }

        // The first declared pattern becomes the initial motorPatternId; no patterns gives 0.
        val newPattern = motorBean?.pattern?.firstOrNull()
        bean.motorPatternId = newPattern?.patternId ?: 0

        // Only hasPattern == 1 shows the picker; any other value, including missing levels, hides
        // both pattern views.
        if (motorBean?.hasPattern == 1) {
            holder.setGone(R.id.view_regular_pattern, false)
            holder.setGone(R.id.cl_pattern_select, false)

            showMotorPattern(
                holder, newPattern?.patternIcon, newPattern?.patternTitle
            )

            // The dialog preselects the first pattern's id captured at bind time, not the id last
            // confirmed.
            holder.getView<View>(R.id.cl_pattern_select).setSafeOnClickListener {
                val patternList = getPatternList(item, true)
                Bear2PatternSelectDialog2.show(
                    it.context,
                    newPattern?.patternId ?: 0,
                    holder.itemView.resources.getString(R.string.bear2_select_pattern),
                    patternList,
                ).setConfirmCallback { patternId ->
                    val selectedPattern = findPattern(item, 0, patternId!!) as? MotorPatternX
                    // findPattern with type 0 searches the motor patterns; an id with no match
                    // leaves selectedPattern null, and null icon and title are passed to
                    // showMotorPattern.
                    if (bean.motorPatternId != patternId) {
                        onValueChange?.invoke()
                    }
                    bean.motorPatternId = patternId
                    showMotorPattern(
                        holder, selectedPattern?.patternIcon, selectedPattern?.patternTitle
                    )
                }
            }
        } else {
            holder.setGone(R.id.view_regular_pattern, true)
            holder.setGone(R.id.cl_pattern_select, true)
        }
    }

    /**
     * Binds an RF row. Only faq100 uses the card layout with the info icon; on other pages slider
     * type 3 alone gets the card layout. Unlike the motor and microcurrent rows, RF never shows a
     * pattern picker, and rfPatternId is copied from stored state unchanged.
     */
    private fun renderRf(holder: BaseViewHolder, item: MyBasicTreatment) {
        val view = holder.getView<BigMinusValuePlusView>(R.id.view_basic_treatment_controller)
        if (targetIndex == "page_treatments_faq100") {
            adjustLayout(holder)
            holder.setVisible(R.id.image_info_icon_view, true)
        } else {
            if (item.radioFrequency?.type == 3) {
                adjustLayout(holder)
            }
            holder.setVisible(R.id.image_info_icon_view, false)
        }
        holder.getView<View>(R.id.image_info_icon_view).setSafeOnClickListener {
            navigateToTechnologies?.invoke(ResourceType.Rf)
        }

        holder.setImageResource(R.id.iv_icon_basic_treatment, R.drawable.icon_faq_rf)
        holder.setText(
            R.id.tv_icon_basic_treatment, holder.itemView.resources.getString(R.string.rf)
        )
        holder.setText(
            R.id.tv_title_basic_treatment, holder.itemView.resources.getString(R.string.intensity)
        )

        val isControllerType = item.radioFrequency?.type == 1
        val isSwitchType = item.radioFrequency?.type == 2
        val isSliderType = item.radioFrequency?.type == 3

        holder.setGone(R.id.tv_title_basic_treatment, isSliderType)
        // As in the T-Sonic row, the description shows only with the switch type.
        holder.setGone(R.id.tv_basic_treatment_motor_desc, !isSwitchType)

        holder.setGone(R.id.view_basic_treatment_controller, !isControllerType)
        holder.setGone(R.id.view_basic_treatment_switch, !isSwitchType)
        holder.setGone(R.id.tv_title_basic_treatment_slide, !isSliderType)

        val rfBean: Rf? = if (isTelinkVersion) item.radioFrequency?.rf else item.radioFrequency?.rfOld

        view.listener = {
            if (bean.rfIntensity != it) {
                onValueChange?.invoke()
            }
            bean.rfIntensity = it
        }

        // Stepper values come from getIntensityList over the chosen RF levels; missing levels give
        // 0..5.
        view.valueList = getIntensityList(rfBean?.levels)

        val radioGroup = holder.getView<ConstraintLayout>(R.id.view_basic_treatment_switch)
            .getViewById(R.id.radio_group_basic_treatment) as RadioGroup
        // Switching on stores the stored defaultRfIntensity and switching off stores 0;
        // onValueChange fires only if that differs from the current bean value.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radio_button_0) {
                if (bean.rfIntensity != localBasicTreatmentStatusBean.defaultRfIntensity) {
                    onValueChange?.invoke()
                }
                bean.rfIntensity = localBasicTreatmentStatusBean.defaultRfIntensity
            } else if (checkedId == R.id.radio_button_1) {
                if (bean.rfIntensity != 0) {
                    onValueChange?.invoke()
                }
                bean.rfIntensity = 0
            }
        }
        val slider = holder.getView<SliderBottomNumberValue>(R.id.tv_title_basic_treatment_slide)
        slider.onProgressChanged = {
            if (bean.rfIntensity != it) {
                onValueChange?.invoke()
            }
            bean.rfIntensity = it
        }

        slider.setSMin(if (isTelinkVersion) rfBean?.levels?.min ?: 1 else rfBean?.levels?.min ?: 1)
        slider.setSMax(if (isTelinkVersion) rfBean?.levels?.max ?: 6 else rfBean?.levels?.max ?: 6)
        var minString: String? = null
        if (isSliderType && rfBean?.levels?.min == 0) {
            minString = context.getString(R.string.off)
        }
        slider.setLeftSubTitleText(minString)

        // The RF intensity is taken from stored state as it is, with no zero check or device
        // lookup as in the motor row.
        bean.rfIntensity = localBasicTreatmentStatusBean.rfIntensity
        bean.rfPatternId = localBasicTreatmentStatusBean.rfPatternId

        if (item.radioFrequency?.type == 1) {
            view.setDefaultValue(bean.rfIntensity)
        } else if (item.radioFrequency?.type == 2) {
            if (bean.rfIntensity > 0) {
                radioGroup.check(R.id.radio_button_0)
            } else {
                radioGroup.check(R.id.radio_button_1)
            }
        } else if (item.radioFrequency?.type == 3) {
            slider.setProgress(bean.rfIntensity)
        }
        // The pattern views are hidden on every bind, so a recycled holder never keeps another
        // row's picker.
        holder.setGone(R.id.view_regular_pattern, true)
        holder.setGone(R.id.cl_pattern_select, true)
    }

    /**
     * Binds a microcurrent row. Page and layout rules match renderRf, and the pattern picker
     * follows the same flow as the motor row but over ems or emsOld.
     */
    private fun renderEms(holder: BaseViewHolder, item: MyBasicTreatment) {
        val view = holder.getView<BigMinusValuePlusView>(R.id.view_basic_treatment_controller)
        if (targetIndex == "page_treatments_faq100") {
            adjustLayout(holder)
            holder.setVisible(R.id.image_info_icon_view, true)
        } else {
            if (item.microcurrent?.type == 3) {
                adjustLayout(holder)
            }
            holder.setVisible(R.id.image_info_icon_view, false)
        }
        holder.getView<View>(R.id.image_info_icon_view).setSafeOnClickListener {
            navigateToTechnologies?.invoke(ResourceType.Ems)
        }

        // The description is hidden for every microcurrent type, while the other rows show it with
        // the switch.
        holder.setGone(R.id.tv_basic_treatment_motor_desc, true)
        holder.setImageResource(R.id.iv_icon_basic_treatment, R.drawable.ic_ems)
        holder.setText(
            R.id.tv_icon_basic_treatment,
            holder.itemView.resources.getString(R.string.microcurrent_switch)
        )
        holder.setText(
            R.id.tv_title_basic_treatment, holder.itemView.resources.getString(R.string.intensity)
        )

        val isControllerType = item.microcurrent?.type == 1
        val isSwitchType = item.microcurrent?.type == 2
        val isSliderType = item.microcurrent?.type == 3

        holder.setGone(R.id.tv_title_basic_treatment, isSliderType)
        holder.setGone(R.id.view_basic_treatment_controller, !isControllerType)
        holder.setGone(R.id.view_basic_treatment_switch, !isSwitchType)
        holder.setGone(R.id.tv_title_basic_treatment_slide, !isSliderType)

        view.listener = {
            if (bean.emsIntensity != it) {
                onValueChange?.invoke()
            }
            bean.emsIntensity = it
        }
        val radioGroup = holder.getView<ConstraintLayout>(R.id.view_basic_treatment_switch)
            .getViewById(R.id.radio_group_basic_treatment) as RadioGroup
        // These microcurrent switch and slider handlers call onValueChange when the value
        // changes, then store it.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radio_button_0) {
                if (bean.emsIntensity != localBasicTreatmentStatusBean.defaultEmsIntensity) {
                    onValueChange?.invoke()
                }
                bean.emsIntensity = localBasicTreatmentStatusBean.defaultEmsIntensity
            } else if (checkedId == R.id.radio_button_1) {
                if (bean.emsIntensity != 0) {
                    onValueChange?.invoke()
                }
                bean.emsIntensity = 0
            }
        }
        val slider = holder.getView<SliderBottomNumberValue>(R.id.tv_title_basic_treatment_slide)
        slider.onProgressChanged = {
            if (bean.emsIntensity != it) {
                onValueChange?.invoke()
            }
            bean.emsIntensity = it
        }
        // emsLevels comes from ems or emsOld and supplies the slider range, the stepper list and
        // the patterns.
        val emsLevels: Ems? = if (isTelinkVersion) item.microcurrent?.ems else item.microcurrent?.emsOld

        slider.setSMin(if (isTelinkVersion) emsLevels?.levels?.min ?: 1 else emsLevels?.levels?.min ?: 1)
        slider.setSMax(if (isTelinkVersion) emsLevels?.levels?.max ?: 6 else emsLevels?.levels?.max ?: 6)
        var minString: String? = null
        if (isSliderType && emsLevels?.levels?.min == 0) {
            minString = context.getString(R.string.off)
        }
        slider.setLeftSubTitleText(minString)

        val newList = getIntensityList(emsLevels?.levels)
        view.valueList = newList

        // The stored emsIntensity is shown directly, with no device-derived level.
        bean.emsIntensity = localBasicTreatmentStatusBean.emsIntensity
        if (item.microcurrent?.type == 1) {
            view.setDefaultValue(bean.emsIntensity)
        } else if (item.microcurrent?.type == 2) {
            if (bean.emsIntensity > 0) {
                radioGroup.check(R.id.radio_button_0)
            } else {
                radioGroup.check(R.id.radio_button_1)
            }
        } else if (item.microcurrent?.type == 3) {
            slider.setProgress(bean.emsIntensity)
        }

        // The first pattern seeds emsPatternId, 0 when there is none.
        val newPattern = emsLevels?.pattern?.firstOrNull()
        bean.emsPatternId = newPattern?.patternId ?: 0

        if (emsLevels?.hasPattern == 1) {
            holder.setGone(R.id.view_regular_pattern, false)
            holder.setGone(R.id.cl_pattern_select, false)

            showMotorPattern(
                holder, newPattern?.patternIcon, newPattern?.patternTitle
            )

            // getPatternList(item, false) rebuilds the entries from the same ems or emsOld set
            // chosen above.
            holder.getView<View>(R.id.cl_pattern_select).setSafeOnClickListener {
                val patternList = getPatternList(item, false)
                Bear2PatternSelectDialog2.show(
                    it.context,
                    newPattern?.patternId ?: 0,
                    holder.itemView.resources.getString(R.string.bear2_select_pattern),
                    patternList,
                ).setConfirmCallback { patternId ->
                    val selectedPattern = findPattern(item, 1, patternId!!) as? EmsPatternX
                    // findPattern type 1 searches the microcurrent patterns; the result is cast to
                    // EmsPatternX for its icon and title, and a failed match gives null for both.
                    if (bean.emsPatternId != patternId) {
                        onValueChange?.invoke()
                    }
                    bean.emsPatternId = patternId
                    showMotorPattern(
                        holder, selectedPattern?.patternIcon, selectedPattern?.patternTitle
                    )
                }
            }
        } else {
            holder.setGone(R.id.view_regular_pattern, true)
            holder.setGone(R.id.cl_pattern_select, true)
        }
    }

    /**
     * Binds a light row. Its page rules match renderTsonic. Its handlers read and write
     * emsIntensity, emsPatternId and defaultEmsIntensity, the same bean and stored fields the
     * microcurrent row uses.
     */
    private fun renderRedled(holder: BaseViewHolder, item: MyBasicTreatment) {
        val view = holder.getView<BigMinusValuePlusView>(R.id.view_basic_treatment_controller)
        when (targetIndex) {
            "page_treatments_faq300", "page_treatments_faq301", "page_treatments_faq302" -> {
                adjustLayout(holder)
                holder.setVisible(R.id.image_info_icon_view, true)
            }

            "page_treatments_luna4hair" -> {
                holder.setVisible(R.id.image_info_icon_view, true)
            }

            else -> {
                if (item.light?.type == 3) {
                    adjustLayout(holder)
                }
                holder.setVisible(R.id.image_info_icon_view, false)
            }
        }
        holder.getView<View>(R.id.image_info_icon_view).setSafeOnClickListener {
            navigateToTechnologies?.invoke(ResourceType.Light)
        }
        val img = holder.getView<ImageView>(R.id.iv_icon_basic_treatment)
        // Any tint left on the icon view is removed before the light icon is set.
        img.imageTintList = null
        var title = ""
        // The red LED check runs before the laser check; if neither matches, the icon from the
        // previous bind stays and the title is set to an empty string.
        if (item.light?.isRedLedType() == true) {
            holder.setImageResource(R.id.iv_icon_basic_treatment, R.drawable.ic_red_light)
            title = holder.itemView.resources.getString(R.string.red_led_title)
        } else if (item.light?.isLaserType() == true) {
            holder.setImageResource(R.id.iv_icon_basic_treatment, R.drawable.icon_faq_laser_led)
            title = holder.itemView.resources.getString(R.string.laser_title)
        }
        holder.setText(R.id.tv_icon_basic_treatment, title)

        holder.setText(
            R.id.tv_title_basic_treatment, holder.itemView.resources.getString(R.string.intensity)
        )

        val isControllerType = item.light?.type == 1
        val isSwitchType = item.light?.type == 2
        val isSliderType = item.light?.type == 3

        holder.setGone(R.id.tv_title_basic_treatment, isSliderType)
        holder.setGone(R.id.view_basic_treatment_controller, !isControllerType)
        holder.setGone(R.id.view_basic_treatment_switch, !isSwitchType)
        holder.setGone(R.id.tv_basic_treatment_motor_desc, !isSwitchType)
        holder.setGone(R.id.tv_title_basic_treatment_slide, !isSliderType)
        holder.setGone(R.id.tv_title_basic_treatment, isSliderType)

        view.listener = {
            if (bean.emsIntensity != it) {
                onValueChange?.invoke()
            }
            bean.emsIntensity = it
        }
        val radioGroup = holder.getView<ConstraintLayout>(R.id.view_basic_treatment_switch)
            .getViewById(R.id.radio_group_basic_treatment) as RadioGroup
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radio_button_0) {
                if (bean.emsIntensity != localBasicTreatmentStatusBean.defaultEmsIntensity) {
                    onValueChange?.invoke()
                }
                bean.emsIntensity = localBasicTreatmentStatusBean.defaultEmsIntensity
            } else if (checkedId == R.id.radio_button_1) {
                if (bean.emsIntensity != 0) {
                    onValueChange?.invoke()
                }
                bean.emsIntensity = 0
            }
        }
        val slider = holder.getView<SliderBottomNumberValue>(R.id.tv_title_basic_treatment_slide)
        slider.onProgressChanged = {
            if (bean.emsIntensity != it) {
                onValueChange?.invoke()
            }
            bean.emsIntensity = it
        }
        // Light levels come from getEmsBeanData with no Telink or old split; the slider bounds
        // fall back to 1 and 6.
        val emsLevels: Ems? = item.light?.getEmsBeanData()

        slider.setSMin(emsLevels?.levels?.min ?: 1)
        slider.setSMax(emsLevels?.levels?.max ?: 6)
        var minString: String? = null
        if (isSliderType && emsLevels?.levels?.min == 0) {
            minString = context.getString(R.string.off)
        }
        slider.setLeftSubTitleText(minString)

        val newList = getIntensityList(emsLevels?.levels)
        view.valueList = newList

        bean.emsIntensity = localBasicTreatmentStatusBean.emsIntensity
        if (item.light?.type == 1) {
            view.setDefaultValue(bean.emsIntensity)
        } else if (item.light?.type == 2) {
            if (bean.emsIntensity > 0) {
                radioGroup.check(R.id.radio_button_0)
            } else {
                radioGroup.check(R.id.radio_button_1)
            }
        } else if (item.light?.type == 3) {
            slider.setProgress(bean.emsIntensity)
        }

        val newPattern = emsLevels?.pattern?.firstOrNull()
        bean.emsPatternId = newPattern?.patternId ?: 0

        if (emsLevels?.hasPattern == 1) {
            holder.setGone(R.id.view_regular_pattern, false)
            holder.setGone(R.id.cl_pattern_select, false)

            showMotorPattern(
                holder, newPattern?.patternIcon, newPattern?.patternTitle
            )

            holder.getView<View>(R.id.cl_pattern_select).setSafeOnClickListener {
                // The entries come straight from emsLevels here, because getPatternList only reads
                // the motor or microcurrent level sets.
                val patternList = getEmsPatternList(emsLevels)
                Bear2PatternSelectDialog2.show(
                    it.context,
                    newPattern?.patternId ?: 0,
                    holder.itemView.resources.getString(R.string.bear2_select_pattern),
                    patternList,
                ).setConfirmCallback { patternId ->
                    val selectedPattern = findPattern(item, 2, patternId!!) as? EmsPatternX
                    // findPattern type 2 searches getEmsBeanData's patterns again, so it looks in
                    // the same entries the dialog listed.
                    if (bean.emsPatternId != patternId) {
                        onValueChange?.invoke()
                    }
                    bean.emsPatternId = patternId
                    showMotorPattern(
                        holder, selectedPattern?.patternIcon, selectedPattern?.patternTitle
                    )
                }
            }
        } else {
            holder.setGone(R.id.view_regular_pattern, true)
            holder.setGone(R.id.cl_pattern_select, true)
        }
    }

    /**
     * Runs for each row. The divider is hidden for the last row only, and render methods that
     * apply the card layout hide it again. Codes are 0 for T-Sonic, 1 for microcurrent, 2 for
     * light and 3 for RF; any other code skips rendering, leaving the views as the holder last had
     * them.
     */
    override fun convert(holder: BaseViewHolder, item: MyBasicTreatment) {
        holder.setGone(R.id.view_line, holder.layoutPosition == data.size - 1)
        // Default stepper filter color, which adjustLayout replaces for card rows.
        holder.getView<BigMinusValuePlusView>(R.id.view_basic_treatment_controller)
            .ableBackgroundColorFilter =
                context.getThemeAttrColor(R.attr.commonBackgroundColor31)

        when (item.tSonicOrEms) {
            0 -> {
                renderTsonic(holder, item)
            }

            1 -> {
                renderEms(holder, item)
            }

            2 -> {
                renderRedled(holder, item)
            }

            3 -> {
                renderRf(holder, item)
            }
        }

    }

    /**
     * Builds the stepper value list in ascending order. Example: min 1 and max 6 count down 6..1
     * and reverse to [1, 2, 3, 4, 5, 6]; min 2 with no max gives [2, 3, 4, 5]; min 4 and max 4
     * give an empty list; null levels give [0, 1, 2, 3, 4, 5].
     */
    private fun getIntensityList(levelsX: LevelsX?): List<Int> {
        if (levelsX == null) return listOf(0, 1, 2, 3, 4, 5)
        val min = levelsX.min ?: 0  // 默认最小值为0
        val max = levelsX.max ?: 5  // 默认最大值为5
        // 创建一个列表来保存所有的整数值
        val intensityList = mutableListOf<Int>()
        // 如果最大值小于最小值或者最小值和最大值相同，返回一个空列表
        if (min >= max) return intensityList
        // 从后往前填充数字
        for (i in max downTo min) {
            intensityList.add(i)
        }
        return intensityList.reversed()
    }

    /**
     * 显示模式图片和名称
     */
    internal fun showMotorPattern(
        holder: BaseViewHolder,
        patternIcon: String?,
        patternIconKey: String?
    ) {
        // The pattern background shape is reapplied on each call, then Glide loads the icon into
        // iv_pattern. The name is looked up through languageInterface with the given key, which
        // callers pass as the pattern title; if languageInterface is null the text is set to null.
        holder.setBackgroundResource(R.id.iv_pattern, R.drawable.shape_massage_pattern_bg)
        Glide.with(holder.itemView)
            .load(patternIcon).into(holder.getView<ImageView>(R.id.iv_pattern))
        holder.setText(
            R.id.tv_pattern_name,
            CommonEventDisposeUtils.languageInterface?.getText(patternIconKey)
        )
    }

    private fun getPatternList(
        myBasicTreatment: MyBasicTreatment,
        isMotor: Boolean
    ): MutableList<PatternDialogBean> {
        // Maps each pattern into a dialog bean of id, title, description and unselected icon.
        // isMotor true reads motor or motorOld by isTelinkVersion; false reads ems or emsOld
        // through getEmsPatternList. Missing levels or patterns give an empty list.
        val patternList = mutableListOf<PatternDialogBean>()
        if (isMotor) {
            val motorLevels: Motor? = if (isTelinkVersion) myBasicTreatment.tsonic?.motor else myBasicTreatment.tsonic?.motorOld
            motorLevels?.pattern?.forEach { x ->
                patternList.add(
                    PatternDialogBean(
                        x.patternId,
                        x.patternTitle,
                        x.patternDesc,
                        x.patternIconUnselected
                    )
                )
            }
        } else {
            val emsBeanLevels: Ems? = if (isTelinkVersion) myBasicTreatment.microcurrent?.ems else myBasicTreatment.microcurrent?.emsOld
            patternList.addAll(getEmsPatternList(emsBeanLevels))
        }
        return patternList
    }

    /**
     * Builds the dialog entries from the patterns of the given microcurrent or light levels. No
     * patterns give an empty list.
     */
    private fun getEmsPatternList(emsLevels: Ems?): MutableList<PatternDialogBean> {
        val patternList = mutableListOf<PatternDialogBean>()
        emsLevels?.pattern?.forEach { x ->
            patternList.add(
                PatternDialogBean(
                    x?.patternId,
                    x?.patternTitle,
                    x?.patternDesc,
                    x?.patternIconUnselected
                )
            )
        }
        return patternList
    }

    //模式 0 马达模式 1 EMS模式 2红光
    internal fun findPattern(
        myBasicTreatment: MyBasicTreatment,
        patternType: Int,
        patternId: Int
    ): Any? {
        // Returns the raw pattern object, so callers cast it to MotorPatternX or EmsPatternX. The
        // first pattern with a matching patternId wins; an unknown type or an unmatched id gives
        // null.
        return when (patternType) {
            0 -> {
                (if (isTelinkVersion) myBasicTreatment.tsonic?.motor else myBasicTreatment.tsonic?.motorOld)?.pattern?.find { x -> x.patternId == patternId }
            }

            1 -> {
                (if (isTelinkVersion) myBasicTreatment.microcurrent?.ems else myBasicTreatment.microcurrent?.emsOld)?.pattern?.find { x -> x?.patternId == patternId }
            }

            2 -> {
                myBasicTreatment.light?.getEmsBeanData()?.pattern?.find { x -> x?.patternId == patternId }
            }

            else -> {
                null
            }
        }
    }

    /**
     * Gives the motor level used when the motor row's value is set. With isDefaultIntensity true
     * it returns the stored localBasicTreatmentStatusBean.defaultMotorIntensity; otherwise it returns the stored
     * localBasicTreatmentStatusBean.motorIntensity. The device-derived path applies only when
     * isNeedUpdateMotorIntensity is set and the T-Sonic row is the on/off switch type (2) with at
     * least one pattern.
     */
    private fun getMotorIntensity(isDefaultIntensity: Boolean): Int {
        //需要时按设备当前的马达模式和档位计算Motor Intensity
        return if (isNeedUpdateMotorIntensity) {
            // The first T-Sonic entry is taken from the adapter's own list, whichever row is being
            // bound.
            val tsonicItem = basicTreatmentList?.find { it.tSonicOrEms == 0 }
            val tsonicMotor: Motor? = if (isTelinkVersion) tsonicItem?.tsonic?.motor else tsonicItem?.tsonic?.motorOld
            if (tsonicItem?.tsonic?.type == 2) {
                val motorPatternList = tsonicMotor?.pattern
                // Missing level bounds count as 0, so levels 1..6 give numberMotorLevel 6 and
                // missing levels give 1.
                val maxMotorLevel = tsonicMotor?.levels?.max ?: 0
                val minMotorLevel = tsonicMotor?.levels?.min ?: 0
                val numberMotorLevel = maxMotorLevel - minMotorLevel + 1
                // On this path both callers get the same device-derived level; isDefaultIntensity
                // is not consulted.
                if (!motorPatternList.isNullOrEmpty()) {
                    // The pattern whose value equals the device's current pattern value is
                    // preferred; if none matches, the first pattern is used.
                    val bearSelectModel = motorPatternList.find { it.value == CommonDevice.bearSeriesMotorPatternValue }
                    if (bearSelectModel != null) {
                        // The level is the index of the device's current motor value in that
                        // pattern's patternMaxMotorLevel list.
                        val patternMotors = bearSelectModel.patternMaxMotorLevel
                        val patternNumberMotorLevel = patternMotors?.size ?: 0
                        val motorLevel = patternMotors?.indexOf(CommonDevice.bearSeriesMotorValue) ?: 0
                        //未找到 取初始值0
                        val level = if (motorLevel == -1) 0 else motorLevel
                        //档位数多于模式档位数时 在下标的基础上加1
                        if (numberMotorLevel > patternNumberMotorLevel) {
                            // Example: levels 1..6 (6 steps) with a 5-entry list holding the
                            // current value at index 2 gives 3; with a 6-entry list it stays 2. A
                            // value not in the list gives index 0, which becomes 1 when there are
                            // more steps than entries.
                            level + 1
                        } else {
                            level
                        }
                    } else {
                        val bearSelectModel = motorPatternList.firstOrNull()
                        val patternMotors = bearSelectModel?.patternMaxMotorLevel
                        val patternNumberMotorLevel = patternMotors?.size ?: 0
                        // A null list gives index 0 and size 0, so any numberMotorLevel above 0
                        // returns 1.
                        val motorLevel = patternMotors?.indexOf(CommonDevice.bearSeriesMotorValue) ?: 0
                        val level = if (motorLevel == -1) 0 else motorLevel
                        if (numberMotorLevel > patternNumberMotorLevel) {
                            level + 1
                        } else {
                            level
                        }
                    }
                } else {
                    //按照对应设备的规则获取默认值
                    if (isDefaultIntensity) {
                        // With no patterns the stored values are used, the same as when the update
                        // flag is off.
                        localBasicTreatmentStatusBean.defaultMotorIntensity
                    } else {
                        localBasicTreatmentStatusBean.motorIntensity
                    }
                }
            } else {
                //按照对应设备的规则获取默认值
                if (isDefaultIntensity) {
                    localBasicTreatmentStatusBean.defaultMotorIntensity
                } else {
                    localBasicTreatmentStatusBean.motorIntensity
                }
            }
        } else {
            //按照对应设备的规则获取默认值
            if (isDefaultIntensity) {
                localBasicTreatmentStatusBean.defaultMotorIntensity
            } else {
                localBasicTreatmentStatusBean.motorIntensity
            }
        }
    }
}
