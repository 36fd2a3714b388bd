/*
 * Binds each step of a treatment into a RecyclerView row. The left side shows the step's icon,
 * phase title, name and duration. The view type then picks a prep or finish text, a collapsed
 * summary, or an expanded controller for the motor, microcurrent, pulsed light and LED settings.
 * Those device settings are read once in init from the treatment's advanced data, and each step's
 * own choice is matched to them by pattern id and intensity. Buttons, pattern dialogs and segment
 * groups write straight into the bound StepX and then call onValueChange, so the adapter's data
 * list holds the user's edits. A row click flips the item's collapsedStepView flag and rebinds
 * that row, openCloseAnimator animates the height change, and a single shared ValueAnimator pulses
 * the shadow of the current step until the adapter is detached.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyjingfish.shadowlayoutlib.ShadowLayout
import com.dorrefen.common.constants.GlobalEventValue
import com.dorrefen.common.model.PatternDialogBean
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.model.common.Led
import com.dorrefen.common.model.common.Microcurrent
import com.dorrefen.common.model.common.Motor
import com.dorrefen.common.model.common.Pattern
import com.dorrefen.common.model.common.PulsedLight
import com.dorrefen.common.model.common.findPattern
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.appresourcelib.customview.textview.DrawableTextView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.bean.LevelValue
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.dialog.Bear2PatternSelectDialog2
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.BaseTreatmentStepSettingAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getThemeAttrColorStateList
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

/**
 * currentStep is compared with holder.adapterPosition, so it is a zero-based row index, and when
 * it is null no row counts as current. A non-null viewRoutine turns off the collapse and expand
 * clicks and hides parts of the pattern controls. onValueChange is called after every in-place
 * edit of a step. eventNameCallback receives the fixed event names used below.
 */
class AITreatmentStepSettingAdapter(
    val treatment: Treatment?,
    private val currentStep: Int? = null,
    private val softwareVision: String? = null,
    val maxShowSize: Int? = null,
    val isPreView: Boolean = false,
    val viewRoutine: ViewRoutineType? = null,
    val isGlobalTheme: Boolean? = null,
    val themeResId: Int? = null,
    internal val onValueChange: (() -> Unit)? = null,
    internal val eventNameCallback: ((eventName: String) -> Unit)? = null
) :
    BaseTreatmentStepSettingAdapter(treatment, maxShowSize) {

    /**
     * The shadow layout and label of the current-step row that the shared animator is driving, or
     * null once that holder shows another step.
     */
    private var layoutShadow: ShadowLayout? = null
    private var textCurrent: TextView? = null
    /**
     * Only one pulse animator exists per adapter. It is created on the first bind of the current
     * step and cleared in onDetachedFromRecyclerView.
     */
    private var valueAnimator: ValueAnimator? = null
    /**
     * Both button tints are fixed when the adapter is built. A later change to isGlobalTheme's
     * source or to CommonLibConfig.currentDeviceType does not recolour existing rows.
     */
    private var buttonInactiveColor = Color.parseColor(if (isDarkTheme()) "#666666" else "#7FCFD1")
    private var buttonActiveColor = Color.parseColor(if (isDarkTheme()) "#F7F0D6" else "#57778E")

    /**
     * Device-level settings filled in init. They stay null when treatment is null or the advanced
     * data lacks them, and then the titles, pattern lookups and level texts below fall through to
     * null.
     */
    private var motor: Motor? = null
    private var microcurrent: Microcurrent? = null
    private var led: Led? = null
    private var faq500Led: Led? = null
    private var fullSpectrumPulsedLight: PulsedLight? = null

    /**
     * An explicit isGlobalTheme wins and is inverted, so false means dark. Only when it is null
     * does the device type stored in CommonLibConfig decide.
     */
    private fun isDarkTheme(): Boolean {
        return if (isGlobalTheme == null) {
            val currentDeviceType = CommonLibConfig.currentDeviceType
            currentDeviceType == 1 || currentDeviceType == 2
        } else {
            !isGlobalTheme
        }
    }

    init {
        // The delegate gets the same treatment and software version, so the view types it assigns
        // fit the settings loaded into the fields below.
        setMultiTypeDelegate(AITreatmentStepSettingTypeDelegate(treatment, softwareVision))
        treatment?.let {
            val aiAdvancedData = it.getAIAdvancedData(softwareVision)
            motor = aiAdvancedData?.motor
            microcurrent = aiAdvancedData?.microcurrent
            led = aiAdvancedData?.led
            faq500Led = aiAdvancedData?.faq500Led
            fullSpectrumPulsedLight = aiAdvancedData?.fullSpectrumPulsedLight
        }
    }

    /**
     * Row widths follow the screen width rather than the parent. For example, on a 360dp-wide
     * screen without isFaqcare, the content is 254dp and the controller is 274dp.
     */
    private fun setup(holder: BaseViewHolder) {
        // Both widths are recomputed on every bind. This keeps a recycled holder from carrying
        // over a width from another row.
        holder.getViewOrNull<ViewGroup>(R.id.const_content)?.layoutParams?.width =
            context.getScreenWidth() - context.dip2px(if (isFaqcare) 136F else 106F)
        holder.getViewOrNull<ViewGroup>(R.id.layout_controller)?.layoutParams?.width =
            context.getScreenWidth() - context.dip2px(if (isFaqcare) 116F else 86F)
    }

    private fun renderLeft(holder: BaseViewHolder, item: StepX) {
        // When currentStep is null no row is current, so the connector line and highlight colours
        // stay in their inactive form.
        val isCurrentStep = (if (currentStep != null) holder.adapterPosition == currentStep else false)
        // The top connector is always hidden on the first row. On other rows it is shown only for
        // the current step, and the bottom connector below is shown on every row except the last.
        if (holder.adapterPosition == 0) {
            holder.setGone(R.id.view_dash_line_top, true)
        } else {
            holder.setGone(R.id.view_dash_line_top, !isCurrentStep)
        }

        Glide.with(holder.itemView)
            .load(item.icon)
            .into(holder.getView<ImageView>(R.id.iv_icon))

        // getTextByKey returns null only when the key is null and the lookup gives blank text. An
        // empty title therefore keeps tv_phase visible with empty text. A title "Step" at position
        // 2 reads "Step 3".
        getTextByKey(item.title)?.let {
            holder.setGone(R.id.tv_phase, false)
            holder.setText(R.id.tv_phase, if (it.isNotEmpty()) "$it ${holder.adapterPosition + 1}" else "")
        } ?: run {
            holder.setGone(R.id.tv_phase, true)
        }

        holder.setText(R.id.tv_step_name, getTextByKey(item.subTitle))
        holder.setText(
            R.id.tv_step_time,
            "${item.time} ${context.getString(R.string.seconds_unit_final)}"
        )

        // The first colour goes to the phase and time texts and the second to the step name. In
        // the dark theme both are the same, and in the light theme only a non-current step gives
        // its name a second colour.
        val colorPair = if (isDarkTheme()) {
            if (!isCurrentStep) {
                context.getColor(R.color.color_979797) to context.getColor(R.color.color_979797)
            } else {
                context.getColor(R.color.color_f7f0d6) to context.getColor(R.color.color_f7f0d6)
            }
        } else {
            if (!isCurrentStep) {
                context.getColor(R.color.color_445461) to context.getColor(R.color.color_979797)
            } else {
                context.getColor(R.color.color_43B8BB) to context.getColor(R.color.color_43B8BB)
            }
        }
        holder.setTextColor(R.id.tv_phase, colorPair.first)
        holder.setTextColor(R.id.tv_step_name, colorPair.second)
        holder.setTextColor(R.id.tv_step_time, colorPair.first)

        if (holder.adapterPosition != data.size - 1) {
            holder.setVisible(R.id.view_dash_line, true)
        } else {
            holder.setVisible(R.id.view_dash_line, false)
        }
    }

    private fun renderPreview(holder: BaseViewHolder) {
        // Only these view types are retinted from the theme attribute. For other types the
        // layout's own background tint is left as it is.
        when (holder.itemViewType) {
            -1, 1, 2, 10, 11, 12, 13, 14 -> {
                holder.getViewOrNull<ViewGroup>(R.id.const_content)
                    ?.backgroundTintList = context.getThemeAttrColorStateList(
                    R.attr.commonBackgroundColor43,
                    themeResId
                )
                holder.getViewOrNull<View>(R.id.view_bg_2)
                    ?.backgroundTintList = context.getThemeAttrColorStateList(
                    R.attr.commonBackgroundColor43,
                    themeResId
                )
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: StepX) {
        // Preview tinting, widths, the left column and the shadow come first for every row. The
        // type-specific binding follows, and the viewRoutine overrides at the end, so their hiding
        // wins over visibility set earlier.
        if (isPreView) {
            renderPreview(holder)
        }
        setup(holder)
        renderLeft(holder, item)
        renderShadow(holder)
        // View types are assigned by AITreatmentStepSettingTypeDelegate
        when (holder.itemViewType) {
            1 -> convertPrep(holder, item)

            2 -> convertFinish(holder, item)

            10 -> {
                openCloseAnimator(holder, item, false)
                // In the collapsed types 10, 12, 13 and 14 and their expanded partners 20, 22, 23
                // and 24, false moves the motor pattern selector out of const_tsonic into
                // const_tsonic_pattern and hides the microcurrent mode selector. Types 11, 21, 101
                // and 102 keep both selectors inline.
                convertCollapsedTsonicPattern(holder, item, false)
                convertCollapsedEmsPattern(holder, item, false)
                clickSwitchView(holder)
            }

            11 -> {
                openCloseAnimator(holder, item, false)
                convertCollapsedTsonicPattern(holder, item)
                convertCollapsedEmsPattern(holder, item)
                clickSwitchView(holder)
            }

            12 -> {
                openCloseAnimator(holder, item, false)
                convertCollapsedTsonicPattern(holder, item, false)
                clickSwitchView(holder)
            }

            13 -> {
                openCloseAnimator(holder, item, false)
                convertCollapsedTsonicPattern(holder, item, false)
                clickSwitchView(holder)
            }

            14 -> {
                openCloseAnimator(holder, item, false)
                convertCollapsedTsonicPattern(holder, item, false)
                convertCollapsedEmsPattern(holder, item, false)
                clickSwitchView(holder)
            }

            20 -> {
                openCloseAnimator(holder, item, true)
                convertExpandedTsonicPattern(holder, item, false)
                convertExpandedEmsPattern(holder, item, false)
                clickSwitchView(holder, true)
            }

            21 -> {
                openCloseAnimator(holder, item, true)
                convertExpandedTsonicPattern(holder, item)
                convertExpandedEmsPattern(holder, item)
                clickSwitchView(holder, true)
            }

            22 -> {
                openCloseAnimator(holder, item, true)
                convertExpandedTsonicPattern(holder, item, false)
                clickSwitchView(holder, true)
            }

            23 -> {
                openCloseAnimator(holder, item, true)
                convertExpandedTsonicPattern(holder, item, false)
                clickSwitchView(holder, true)
            }

            24 -> {
                openCloseAnimator(holder, item, true)
                convertExpandedTsonicPattern(holder, item, false)
                convertExpandedEmsPattern(holder, item, false)
                clickSwitchView(holder, true)
            }

            101 -> {
                convertLedColor(holder, item)
                openCloseAnimator(holder, item, false)
                convertCollapsedTsonicPattern(holder, item)
                convertCollapsedEmsPattern(holder, item)
                clickSwitchView(holder)
            }

            102 -> {
                openCloseAnimator(holder, item, true)
                convertExpandedTsonicPattern(holder, item)
                convertExpandedEmsPattern(holder, item)
                clickSwitchView(holder, true)
            }

            103 -> {
                openCloseAnimator(holder, item, false)
                convertCollapsedPulsedLight(holder, item)
                convertCollapsedFaq500LED(holder, item)
                clickSwitchView(holder)
            }

            104 -> {
                openCloseAnimator(holder, item, true)
                convertExpandedPulsedLight(holder, item)
                convertExpandedFaq500RED(holder, item)
                clickSwitchView(holder, true)
            }
        }

        // These overrides run after the type-specific binding, which has just made the pattern
        // groups visible. ONLY_INTENSITY hides the pattern group in every controller block the row
        // has.
        if (viewRoutine == ViewRoutineType.PATTERN_AND_INTENSITY) {
            holder.getViewOrNull<View>(R.id.ivManualArrowIcon)?.setVisible(false)
        } else if (viewRoutine == ViewRoutineType.ONLY_INTENSITY) {
            holder.getViewOrNull<View>(R.id.ivManualArrowIcon)?.setVisible(false)
            holder.getViewOrNull<ConstraintLayout>(R.id.const_tsonic)
                ?.let { it.findViewById<View>(R.id.pattern_view_group).setVisible(false) }
            holder.getViewOrNull<ConstraintLayout>(R.id.const_tsonic_pattern)
                ?.let { it.findViewById<View>(R.id.pattern_view_group).setVisible(false) }
            holder.getViewOrNull<ConstraintLayout>(R.id.const_ems)
                ?.let { it.findViewById<View>(R.id.pattern_view_group).setVisible(false) }
        }
    }

    private fun swapViews(holder: BaseViewHolder) {
    }

    /**
     * Runs the inherited binding first, then swapViews on the same holder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        swapViews(holder)
    }

    /**
     * Rows whose layout lacks led_color_view skip this. The swatch is shown only for a value
     * starting with "#". Any other value hides it with INVISIBLE, so its space stays in the
     * layout. Color.parseColor throws IllegalArgumentException if the text after "#" is not a
     * colour it can parse.
     */
    private fun convertLedColor(holder: BaseViewHolder, item: StepX) {
        val ledView = holder.getViewOrNull<View>(R.id.led_color_view)
            ?: return

        val staticColor = item.led_rgb
        if (!staticColor.isNullOrEmpty() && staticColor.startsWith("#")) {
            ledView.isInvisible = false
            ledView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(staticColor))
        } else {
            ledView.isInvisible = true
        }
    }

    private fun convertExpandedTsonicPattern(
        holder: BaseViewHolder,
        item: StepX,
        patternGroupAvailable: Boolean = true
    ) {
        // getView is used here rather than getViewOrNull, so every expanded motor layout must
        // contain const_tsonic.
        val constTsonic = holder.getView<ConstraintLayout>(R.id.const_tsonic)
        constTsonic.findViewById<Group>(R.id.intensity_view_group)
            ?.visibility = View.VISIBLE

        constTsonic.findViewById<TextView>(R.id.tv_tsonic_title)
            .text = getTextByKey(motor?.title_key)
        constTsonic.findViewById<TextView>(R.id.tv_intensity)
            .text = context.getString(R.string.treatment_setting_t_sonic_intensity)

        val tvIntensity = constTsonic.findViewById<TextView>(R.id.tv_intensity_value)
        val minusButton = constTsonic.findViewById<ImageButton>(R.id.duration_minus)
        val addButton = constTsonic.findViewById<ImageButton>(R.id.duration_plus)

        tvIntensity.text = getMotorIntensityValueText(item)
        activeColor(minusButton)
        activeColor(addButton)

        // The bounds are the first and last level of the step's current pattern. With levels of
        // intensity 1, 3 and 5 and a step at 5, plus is tinted inactive and minus active. With no
        // pattern both bounds are 0, which matches the default intensity of 0, so both buttons
        // turn inactive.
        val pattern = motor.findPattern(item.motor?.execute?.pattern)
        val minIntensity = pattern?.levels?.firstOrNull()?.intensity ?: 0
        val maxIntensity = pattern?.levels?.lastOrNull()?.intensity ?: 0
        val itemIntensity = item.motor?.execute?.intensity ?: 0
        if (itemIntensity == minIntensity) inactiveColor(minusButton)
        if (itemIntensity == maxIntensity) inactiveColor(addButton)

        // The buttons move the intensity to the neighbouring level of the selected pattern
        setViewOnClickListener(minusButton) {
            // pattern, levels and bounds are captured at bind time. A new pattern picked in the
            // dialog changes only the icon, so these buttons keep stepping through the captured
            // levels until the row is bound again.
            val levels = pattern?.levels ?: return@setViewOnClickListener
            val currentIntensity = item.motor?.execute?.intensity ?: 0
            if (currentIntensity == minIntensity) return@setViewOnClickListener
            // The current intensity must be one of the levels, otherwise index is -1 and the click
            // does nothing. With levels 1, 3 and 5 and a current value of 3, minus picks 1, tints
            // minus inactive because 1 is the minimum, and reactivates plus.
            val index = levels.indexOfFirst { level -> level.intensity == currentIntensity }
            if (index <= 0) return@setViewOnClickListener
            val newLevel = levels[index - 1]
            item.motor?.execute?.intensity = newLevel.intensity
            if (newLevel.intensity == minIntensity) inactiveColor(minusButton)
            activeColor(addButton)
            tvIntensity.text = getTextByKey(newLevel.key)
            onValueChange?.invoke()
        }

        setViewOnClickListener(addButton) {
            val levels = pattern?.levels ?: return@setViewOnClickListener
            val currentIntensity = item.motor?.execute?.intensity ?: 0
            if (currentIntensity == maxIntensity) return@setViewOnClickListener
            val index = levels.indexOfFirst { level -> level.intensity == currentIntensity }
            // index >= lastIndex also stops the click at the top level when the captured maximum
            // differs from the current value's neighbour list, so levels[index + 1] cannot go out
            // of range.
            if (index < 0 || index >= levels.lastIndex) return@setViewOnClickListener
            val newLevel = levels[index + 1]
            item.motor?.execute?.intensity = newLevel.intensity
            if (newLevel.intensity == maxIntensity) inactiveColor(addButton)
            activeColor(minusButton)
            tvIntensity.text = getTextByKey(newLevel.key)
            onValueChange?.invoke()
        }

        // The motor pattern selector appears in exactly one place. Here it is shown when
        // patternGroupAvailable is true, and in const_tsonic_pattern below it is shown when it is
        // false.
        constTsonic.findViewById<Group>(R.id.pattern_view_group)?.let { patternGroup ->
            if (patternGroupAvailable) {
                patternGroup.visibility = View.VISIBLE

                constTsonic.findViewById<TextView>(R.id.tv_pattern)
                    .text = context.getString(R.string.treatment_setting_pattern)
                val ivPatternIcon = constTsonic.findViewById<ImageView>(R.id.iv_pattern_value)
                Glide.with(holder.itemView)
                    .load(findPattern(FindPatternType.MOTOR, item)?.pattern_icon)
                    .into(ivPatternIcon)
                val clPattern = constTsonic.findViewById<View>(R.id.cl_pattern_select)
                setViewOnClickListener(clPattern) {
                    val patternList = getPatternList(FindPatternType.MOTOR)
                    // The dialog opens with the step's current pattern id selected. On confirm the
                    // new id is written into the step, the icon is reloaded, onValueChange runs
                    // and the click event is reported. The stored intensity is left unchanged.
                    Bear2PatternSelectDialog2.show(
                        it.context,
                        item.motor?.execute?.pattern,
                        context.getString(R.string.bear2_select_pattern),
                        patternList
                    ).setConfirmCallback { selectPatternId ->
                        item.motor?.execute?.pattern = selectPatternId
                        Glide.with(holder.itemView)
                            .load(findPattern(FindPatternType.MOTOR, item)?.pattern_icon)
                            .into(ivPatternIcon)
                        onValueChange?.invoke()
                        eventNameCallback?.invoke("treatmentAdvancedSetting_patternClick")
                    }
                }
            } else {
                patternGroup.visibility = View.GONE
            }
        }

        // const_tsonic_pattern exists only in some layouts. In it the intensity row is always
        // hidden, so it carries just the title and, when patternGroupAvailable is false, the
        // pattern selector.
        holder.getViewOrNull<ConstraintLayout>(R.id.const_tsonic_pattern)?.let { constTsonicPattern ->
            constTsonicPattern.findViewById<Group>(R.id.intensity_view_group)?.visibility = View.GONE

            constTsonicPattern.findViewById<TextView>(R.id.tv_tsonic_title)
                .text = getTextByKey(motor?.title_key)

            constTsonicPattern.findViewById<Group>(R.id.pattern_view_group)
                ?.let { patternGroup ->
                    if (!patternGroupAvailable) {
                        patternGroup.visibility = View.VISIBLE
                        constTsonicPattern.findViewById<TextView>(R.id.tv_pattern)
                            .text = context.getString(R.string.treatment_setting_pattern)
                        val ivPatternIcon =
                            constTsonicPattern.findViewById<ImageView>(R.id.iv_pattern_value)
                        Glide.with(holder.itemView)
                            .load(findPattern(FindPatternType.MOTOR, item)?.pattern_icon)
                            .into(ivPatternIcon)
                        val clPattern = constTsonicPattern.findViewById<View>(R.id.cl_pattern_select)
                        setViewOnClickListener(clPattern) {
                            val patternList = getPatternList(FindPatternType.MOTOR)
                            Bear2PatternSelectDialog2.show(
                                it.context,
                                item.motor?.execute?.pattern,
                                context.getString(R.string.bear2_select_pattern),
                                patternList
                            ).setConfirmCallback { selectPatternId ->
                                item.motor?.execute?.pattern = selectPatternId
                                Glide.with(holder.itemView)
                                    .load(findPattern(FindPatternType.MOTOR, item)?.pattern_icon)
                                    .into(ivPatternIcon)
                                onValueChange?.invoke()
                                eventNameCallback?.invoke("treatmentAdvancedSetting_patternClick")
                            }
                        }
                    } else {
                        patternGroup.visibility = View.GONE
                    }
                }
        }
    }

    private fun convertExpandedEmsPattern(
        holder: BaseViewHolder,
        item: StepX,
        patternGroupAvailable: Boolean = true
    ) {
        val constEms = holder.getView<ConstraintLayout>(R.id.const_ems)
        // The red dot is added to the microcurrent title only when the LED settings have
        // selector_switch equal to 1. Nothing here removes it when the value differs.
        if (led?.selector_switch == 1) {
            constEms.findViewById<TextView>(R.id.tv_tsonic_title)?.let {
                it.compoundDrawablePadding = DensityUtils.dp2px(5)
                it.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(context, R.drawable.red_color_dot),
                    null
                )
            }
        }
        constEms.findViewById<TextView>(R.id.tv_tsonic_title)
            .text = getTextByKey(microcurrent?.title_key)

        // The intensity row is bound only if the layout has intensity_view_group. Without it no
        // buttons get listeners.
        constEms.findViewById<Group>(R.id.intensity_view_group)?.let { intensityGroup ->
            intensityGroup.visibility = View.VISIBLE
            constEms.findViewById<TextView>(R.id.tv_intensity)
                .text = context.getString(R.string.intensity)

            val tvIntensity = constEms.findViewById<TextView>(R.id.tv_intensity_value)
            tvIntensity.text = getEmsIntensityValueText(item)

            val minusButton = constEms.findViewById<ImageButton>(R.id.duration_minus)
            val addButton = constEms.findViewById<ImageButton>(R.id.duration_plus)
            activeColor(minusButton)
            activeColor(addButton)

            // Only the first efficacy entry of the microcurrent settings is consulted. The step's
            // pattern is matched in it and falls back to that entry's first pattern, which gives
            // the level list the buttons walk through.
            val microcurrentEfficacy = microcurrent?.efficacy?.firstOrNull()
            val pattern = microcurrentEfficacy.findPattern(item.ems?.execute?.pattern)
                ?: microcurrentEfficacy?.pattern?.firstOrNull()
            val minIntensity = pattern?.levels?.firstOrNull()?.intensity ?: 0
            val maxIntensity = pattern?.levels?.lastOrNull()?.intensity ?: 0
            val itemIntensity = item.ems?.execute?.intensity ?: 0
            if (itemIntensity == minIntensity) inactiveColor(minusButton)
            if (itemIntensity == maxIntensity) inactiveColor(addButton)

            // Same stepping rules as the motor buttons: the intensity must be a listed level,
            // neither button passes the first or last level, and the level list is the one
            // captured at bind.
            setViewOnClickListener(minusButton) {
                val levels = pattern?.levels ?: return@setViewOnClickListener
                val currentIntensity = item.ems?.execute?.intensity ?: 0
                if (currentIntensity == minIntensity) return@setViewOnClickListener
                val index = levels.indexOfFirst { level -> level.intensity == currentIntensity }
                if (index <= 0) return@setViewOnClickListener
                val newLevel = levels[index - 1]
                item.ems?.execute?.intensity = newLevel.intensity
                if (newLevel.intensity == minIntensity) inactiveColor(minusButton)
                activeColor(addButton)
                tvIntensity.text = getTextByKey(newLevel.key)
                onValueChange?.invoke()
            }

            setViewOnClickListener(addButton) {
                val levels = pattern?.levels ?: return@setViewOnClickListener
                val currentIntensity = item.ems?.execute?.intensity ?: 0
                if (currentIntensity == maxIntensity) return@setViewOnClickListener
                val index = levels.indexOfFirst { level -> level.intensity == currentIntensity }
                if (index < 0 || index >= levels.lastIndex) return@setViewOnClickListener
                val newLevel = levels[index + 1]
                item.ems?.execute?.intensity = newLevel.intensity
                if (newLevel.intensity == maxIntensity) inactiveColor(addButton)
                activeColor(minusButton)
                tvIntensity.text = getTextByKey(newLevel.key)
                onValueChange?.invoke()
            }
        }
        // Unlike the motor block there is no second container here. With patternGroupAvailable
        // false the microcurrent mode selector is simply hidden.
        constEms.findViewById<Group>(R.id.pattern_view_group)?.let { patternGroup ->
            if (patternGroupAvailable) {
                patternGroup.visibility = View.VISIBLE
                constEms.findViewById<TextView>(R.id.tv_pattern)
                    .text = context.getString(R.string.treatment_setting_Mode)
                val ivPatternIcon = constEms.findViewById<ImageView>(R.id.iv_pattern_value)
                Glide.with(holder.itemView)
                    .load(findPattern(FindPatternType.EMS_RED_LED, item)?.pattern_icon)
                    .into(ivPatternIcon)
                val clPattern = constEms.findViewById<View>(R.id.cl_pattern_select)
                // The mode dialog lists the first efficacy's patterns. On confirm it writes
                // ems.execute.pattern and reports the mode click event instead of the pattern
                // click event.
                setViewOnClickListener(clPattern) {
                    val patternList = getPatternList(FindPatternType.EMS_RED_LED)
                    Bear2PatternSelectDialog2.show(
                        it.context,
                        item.ems?.execute?.pattern,
                        context.getString(R.string.bear2_select_mode),
                        patternList
                    ).setConfirmCallback { selectPatternId ->
                        item.ems?.execute?.pattern = selectPatternId
                        Glide.with(holder.itemView)
                            .load(findPattern(FindPatternType.EMS_RED_LED, item)?.pattern_icon)
                            .into(ivPatternIcon)
                        onValueChange?.invoke()
                        eventNameCallback?.invoke("treatmentAdvancedSetting_modeClick")
                    }
                }
            } else {
                patternGroup.visibility = View.GONE
            }
        }
    }

    /**
     * The collapsed form binds the same titles, intensity text and pattern icons as the expanded
     * one, but it sets no click listeners. Changes therefore need the row switched to its expanded
     * layout.
     */
    private fun convertCollapsedTsonicPattern(
        holder: BaseViewHolder,
        item: StepX,
        patternGroupAvailable: Boolean = true
    ) {
        val constTsonic = holder.getView<ConstraintLayout>(R.id.const_tsonic)
        constTsonic.findViewById<Group>(R.id.intensity_view_group)
            ?.visibility = View.VISIBLE

        constTsonic.findViewById<TextView>(R.id.tv_tsonic_title)
            .text = getTextByKey(motor?.title_key)
        constTsonic.findViewById<TextView>(R.id.tv_intensity)
            .text = context.getString(R.string.treatment_setting_t_sonic_intensity)

        val tvIntensity = constTsonic.findViewById<TextView>(R.id.tv_intensity_value)
        tvIntensity.text = getMotorIntensityValueText(item)

        // As in the expanded form, patternGroupAvailable decides whether the icon shows inline
        // here or in const_tsonic_pattern.
        constTsonic.findViewById<Group>(R.id.pattern_view_group)?.let { patternGroup ->
            if (patternGroupAvailable) {
                patternGroup.visibility = View.VISIBLE
                constTsonic.findViewById<TextView>(R.id.tv_pattern)
                    .text = context.getString(R.string.treatment_setting_pattern)
                Glide.with(holder.itemView)
                    .load(findPattern(FindPatternType.MOTOR, item)?.pattern_icon)
                    .into(constTsonic.findViewById<ImageView>(R.id.iv_pattern_value))
            } else {
                patternGroup.visibility = View.GONE
            }
        }

        holder.getViewOrNull<ConstraintLayout>(R.id.const_tsonic_pattern)?.let { constTsonicPattern ->
            constTsonicPattern.findViewById<Group>(R.id.intensity_view_group)?.visibility = View.GONE

            constTsonicPattern.findViewById<TextView>(R.id.tv_tsonic_title)
                .text = getTextByKey(motor?.title_key)

            constTsonicPattern.findViewById<Group>(R.id.pattern_view_group)
                ?.let { patternGroup ->
                    if (!patternGroupAvailable) {
                        patternGroup.visibility = View.VISIBLE
                        constTsonicPattern.findViewById<TextView>(R.id.tv_pattern)
                            .text = context.getString(R.string.treatment_setting_pattern)
                        val ivPatternIcon =
                            constTsonicPattern.findViewById<ImageView>(R.id.iv_pattern_value)
                        Glide.with(holder.itemView)
                            .load(findPattern(FindPatternType.MOTOR, item)?.pattern_icon)
                            .into(ivPatternIcon)
                    } else {
                        patternGroup.visibility = View.GONE
                    }
                }
        }
    }

    private fun convertCollapsedEmsPattern(
        holder: BaseViewHolder,
        item: StepX,
        patternGroupAvailable: Boolean = true
    ) {
        // const_ems is fetched with getView, so every collapsed layout that calls this must
        // include it.
        val constEms = holder.getView<ConstraintLayout>(R.id.const_ems)
        if (led?.selector_switch == 1) {
            constEms.findViewById<TextView>(R.id.tv_tsonic_title)?.let {
                it.compoundDrawablePadding = DensityUtils.dp2px(5)
                it.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(context, R.drawable.red_color_dot),
                    null
                )
            }
        }
        constEms.findViewById<TextView>(R.id.tv_tsonic_title)
            .text = getTextByKey(microcurrent?.title_key)

        constEms.findViewById<Group>(R.id.intensity_view_group)?.let { intensityGroup ->
            intensityGroup.visibility = View.VISIBLE
            constEms.findViewById<TextView>(R.id.tv_intensity)
                .text = context.getString(R.string.intensity)

            val tvIntensity = constEms.findViewById<TextView>(R.id.tv_intensity_value)
            tvIntensity.text = getEmsIntensityValueText(item)
        }
        constEms.findViewById<Group>(R.id.pattern_view_group)?.let { patternGroup ->
            if (patternGroupAvailable) {
                patternGroup.visibility = View.VISIBLE
                constEms.findViewById<TextView>(R.id.tv_pattern)
                    .text = context.getString(R.string.treatment_setting_Mode)
                Glide.with(holder.itemView)
                    .load(findPattern(FindPatternType.EMS_RED_LED, item)?.pattern_icon)
                    .into(constEms.findViewById<ImageView>(R.id.iv_pattern_value))
            } else {
                patternGroup.visibility = View.GONE
            }
        }

    }


    /**
     * Each device type matches the step's chosen pattern id in the device's settings and falls
     * back to the first pattern. With motor patterns "a" and "b" and a step holding "c", the
     * result is "a". Microcurrent and pulsed light search only the first efficacy entry, and RF
     * and UNKNOWN always give null.
     */
    internal fun findPattern(findPatternType: FindPatternType, item: StepX): Pattern? {
        return when (findPatternType) {
            FindPatternType.MOTOR -> {
                motor?.pattern?.find {
                    it.pattern_id == item.motor?.execute?.pattern
                } ?: motor?.pattern?.firstOrNull()
            }

            FindPatternType.EMS_RED_LED -> {
                microcurrent?.efficacy?.firstOrNull()?.pattern?.find {
                    it?.pattern_id == item.ems?.execute?.pattern
                } ?: microcurrent?.efficacy?.firstOrNull()?.pattern?.firstOrNull()
            }

            FindPatternType.FAQ500_LED -> {
                faq500Led?.pattern?.find {
                    it.pattern_id == item.faq500Led?.execute?.pattern
                } ?: faq500Led?.pattern?.firstOrNull()
            }

            FindPatternType.PULSE_LIGHT -> {
                fullSpectrumPulsedLight?.efficacy?.firstOrNull()?.pattern?.find {
                    it?.pattern_id == item.fullSpectrumPulsedLight?.execute?.pattern
                } ?: fullSpectrumPulsedLight?.efficacy?.firstOrNull()?.pattern?.firstOrNull()

            }

            FindPatternType.RF, FindPatternType.UNKNOWN -> {
                null
            }
        }
    }

    /**
     * Builds the dialog entries in the order of the device's pattern list, using the unselected
     * icon for each. The list is empty for RF, UNKNOWN or missing settings. Microcurrent and
     * pulsed light lists may be nullable, so a null element becomes an entry with all fields null.
     */
    private fun getPatternList(findPatternType: FindPatternType): List<PatternDialogBean> {
        return mutableListOf<PatternDialogBean>().apply {
            when (findPatternType) {
                FindPatternType.MOTOR -> {
                    motor?.pattern?.forEach {
                        add(
                            PatternDialogBean(
                                it.pattern_id,
                                it.pattern_title,
                                it.pattern_desc,
                                it.pattern_icon_unselected
                            )
                        )
                    }
                }

                FindPatternType.EMS_RED_LED -> {
                    microcurrent?.efficacy?.firstOrNull()?.pattern?.forEach {
                        add(
                            PatternDialogBean(
                                it?.pattern_id,
                                it?.pattern_title,
                                it?.pattern_desc,
                                it?.pattern_icon_unselected
                            )
                        )
                    }
                }

                FindPatternType.FAQ500_LED -> {
                    faq500Led?.pattern?.forEach {
                        add(
                            PatternDialogBean(
                                it.pattern_id,
                                it.pattern_title,
                                it.pattern_desc,
                                it.pattern_icon_unselected
                            )
                        )
                    }
                }

                FindPatternType.PULSE_LIGHT -> {
                    fullSpectrumPulsedLight?.efficacy?.firstOrNull()?.pattern?.forEach {
                        add(
                            PatternDialogBean(
                                it?.pattern_id,
                                it?.pattern_title,
                                it?.pattern_desc,
                                it?.pattern_icon_unselected
                            )
                        )
                    }
                }

                else -> {
                }
            }
        }
    }


    private fun convertPrep(holder: BaseViewHolder, item: StepX) {
        // This calls the language lookup directly rather than getTextByKey, so a missing
        // translation does not fall back to the key.
        holder.setText(R.id.tv_content, CommonEventDisposeUtils.languageInterface?.getText(item.desc))

        val version = CommonLibConfig.groupVersion.value
        // The app group picks how the shop link is read. The global groups hide the shop icon
        // unless linkingAvailable() returns true. The china group hides it only when both link
        // type and link are empty. Any other group shows the icon with empty link data.
        val (isDeleteShop: Boolean, linkType: String, link: String) = when (version) {
            "dorrefen_app_global", "faq_app_global" ->
                Triple(
                    item.linking?.linkingAvailable() != true,
                    item.linking?.getLinkPair()?.first ?: "",
                    item.linking?.getLinkPair()?.second ?: ""
                )

            "dorrefen_app_china" ->
                Triple(
                    item.linking?.linkType.isNullOrEmpty() && item.linking?.link.isNullOrEmpty(),
                    item.linking?.linkType ?: "",
                    item.linking?.link ?: ""
                )

            else -> Triple(false, "", "")
        }
        holder.setGone(R.id.iv_shop, isDeleteShop)

        // The whole prep row is the click target. The shop click event is reported before the
        // isDeleteShop check, so it is sent even when the shop icon is hidden and no jump follows.
        setViewOnClickListener(holder.itemView) { clickView ->
            eventNameCallback?.invoke("treatmentAdvancedSetting_shopClick")
            if (isDeleteShop) return@setViewOnClickListener
            // The global entry value is set before the jump. The per-link label below then goes
            // along with the call: "native" gives "device" only for the mall classify page, and
            // the sku and series types share one fixed label.
            GlobalEventValue.secondentry = "treatment routine"
            val secondentry: String = when (linkType) {
                "native" -> if (link == "mallClassifyPage") "device" else ""
                "skuId", "2", "seriesId" -> "我的设备页"
                "mallCategory" -> "device"
                else -> ""
            }
            CommonLibConfig.staticCommonEventDisposeUtils?.commonShopInterface?.jumpToShopLink(
                clickView.context, linkType, link, secondentry
            )
        }
    }


    private fun convertFinish(holder: BaseViewHolder, item: StepX) {
        holder.setText(R.id.tv_content, getTextByKey(item.desc))
    }

    private fun clickSwitchView(holder: BaseViewHolder, collapsedBackground: Boolean = false) {
        // With any viewRoutine the rows cannot be switched between collapsed and expanded.
        if (viewRoutine != null) return
        // In the expanded layout only view_bg_1 reacts, and it collapses the step. In the
        // collapsed layout the whole row reacts and expands it.
        val triggerView = if (collapsedBackground) {
            holder.getView<View>(R.id.view_bg_1)
        } else {
            holder.itemView
        }
        setViewOnClickListener(triggerView) {
            eventNameCallback?.invoke("treatmentAdvancedSetting_changeToDetailClick")
            // The position is read when the click happens, not at bind time, because the holder
            // may have moved. A click that lands while the holder is being removed is ignored.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return@setViewOnClickListener

            val currentItem = data.getOrNull(adapterPosition) ?: return@setViewOnClickListener
            // A click on the expanded background collapses the step, any other click expands it
            currentItem.collapsedStepView = collapsedBackground
            // Rebinding the row runs convert again for the changed item, and openCloseAnimator
            // then animates the height for the new state.
            notifyItemChanged(adapterPosition)
        }
    }

    private fun renderShadow(holder: BaseViewHolder) {
        val isCurrentStep = (if (currentStep != null) holder.adapterPosition == currentStep else false)
        // The "current" label is shown only on the current-step row. Its alpha is then driven by
        // the pulse or reset to 0 below.
        holder.getView<TextView>(R.id.tv_current_phase).setVisible(isCurrentStep)
        val valuePixels = DensityUtils.dp2px(10)
        if (isCurrentStep) {
            textCurrent = holder.getView<TextView>(R.id.tv_current_phase)
            layoutShadow = holder.getView<ShadowLayout>(R.id.layout_shadow)
            // When the current row is bound again while the animator exists, only the target views
            // above are swapped. The running animation carries on and is not restarted.
            if (valueAnimator == null) {
                // The value rises from 0 to 10dp and back over 1500 ms and repeats forever. The
                // shadow padding and length follow it, and the label's alpha is value divided by
                // 10dp, so it fades from 0 to 1 and back. Halfway through, at 750 ms, the value is
                // 10dp and the alpha is 1.
                valueAnimator = ValueAnimator.ofFloat(0F, valuePixels.toFloat(), 0F).apply {
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    duration = 1500
                    addUpdateListener {
                        val animatedValue = it.animatedValue as Float
                        layoutShadow?.apply {
                            setPadding(
                                animatedValue.toInt(),
                                animatedValue.toInt(),
                                animatedValue.toInt(),
                                animatedValue.toInt()
                            )
                            setShadowMaxLength(animatedValue)
                        }
                        textCurrent?.let {
                            it.alpha = animatedValue / valuePixels
                        }
                    }
                }
                // The start is delayed by 600 ms on the row's view. If the animator has been
                // cancelled and cleared in the meantime, the null-safe call does nothing.
                holder.itemView.postDelayed({
                    valueAnimator?.start()
                }, 600)
            }
        } else {
            // A recycled holder that used to show the current step drops the shared references.
            // The animator then stops writing into a row that now shows another step.
            if (layoutShadow === holder.getViewOrNull<ShadowLayout>(R.id.layout_shadow)) {
                layoutShadow = null
                textCurrent = null
            }
            holder.getViewOrNull<View>(R.id.tv_current_phase)?.alpha = 0f
            // Non-current rows get the animation's resting state: a fixed 10dp padding and no
            // shadow. Their size then matches the current row's outer bounds.
            holder.getViewOrNull<ShadowLayout>(R.id.layout_shadow)?.run {
                setPadding(
                    valuePixels,
                    valuePixels,
                    valuePixels,
                    valuePixels
                )
                setShadowMaxLength(0f)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancelling and clearing lets the next attach to a RecyclerView create a fresh animator
        // on its first bind of the current step.
        valueAnimator?.cancel()
        valueAnimator = null
    }

    private fun convertExpandedPulsedLight(
        holder: BaseViewHolder,
        item: StepX,
    ) {
        val constContent = holder.getView<ConstraintLayout>(R.id.constPulsedLight)
        constContent?.let { layout ->

            layout.findViewById<TextView>(R.id.tvTitle).text =
                getTextByKey(fullSpectrumPulsedLight?.title_key)

            // getTextByKey is null only for a null key with no translation, and then the plain
            // intensity string is used.
            layout.findViewById<TextView>(R.id.tvSubtitle).text =
                getTextByKey(fullSpectrumPulsedLight?.pulsedLight_intensity_title_key)
                    ?: context.getString(R.string.intensity)

            val segmentGroup = layout.findViewById<DynamicSegmentGroup>(R.id.segmentGroup)
            segmentGroup?.let { group ->
                // Lay the segments out again once the group has been measured
                group.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (group.measuredWidth > 0 && group.measuredHeight > 0) {
                            group.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            group.requestLayout()
                        }
                    }
                })
                val pulsedLightPattern = findPattern(FindPatternType.PULSE_LIGHT, item)
                // Basic and pro are turned into segments after nulls are dropped, so levelIndex is
                // the position in the filtered list. If basic is null and pro is present, pro gets
                // index 0 and choosing it stores basicPro 0.
                group.valueList = listOf(pulsedLightPattern?.basic, pulsedLightPattern?.pro).filterNotNull()
                    .mapIndexed { index, parameter ->
                        LevelValue(
                            levelIndex = index,
                            showLevelKey = parameter.key
                        )
                    }
                // The value is written and onValueChange is called only when the chosen index
                // differs from the stored basicPro. If setting checkedIndex below fires this
                // callback, an unchanged value causes no extra notification.
                group.onValueChanged = { value ->
                    if (item.fullSpectrumPulsedLight?.execute?.basicPro != value?.levelIndex) {
                        item.fullSpectrumPulsedLight?.execute?.basicPro = value?.levelIndex
                        onValueChange?.invoke()
                    }
                }
                group.checkedIndex = item.fullSpectrumPulsedLight?.execute?.basicPro ?: 0

                val tvIntensity = layout.findViewById<TextView>(R.id.tv_intensity_value)
                tvIntensity.text = getPulsedLightIntensityValueText(item)
                val minusButton = layout.findViewById<ImageButton>(R.id.duration_minus)
                val addButton = layout.findViewById<ImageButton>(R.id.duration_plus)

                activeColor(minusButton)
                activeColor(addButton)
                val execute = item.fullSpectrumPulsedLight?.execute
                val levelsPattern = findPattern(FindPatternType.PULSE_LIGHT, item)
                // basicPro equal to 1 selects the pro levels, and any other value, null included,
                // selects basic. The choice is captured here, so switching segments does not
                // change the list the buttons step through until the row is bound again.
                val levels =
                    if (execute?.basicPro == 1) levelsPattern?.pro?.levels else levelsPattern?.basic?.levels
                val maxIntensity = levels?.lastOrNull()?.intensity ?: 0
                val minIntensity = levels?.firstOrNull()?.intensity ?: 0
                val itemIntensity = item.fullSpectrumPulsedLight?.execute?.intensity ?: 0
                if (itemIntensity == minIntensity) inactiveColor(minusButton)
                if (itemIntensity == maxIntensity) inactiveColor(addButton)

                // Same stepping rules as the motor buttons, applied to the pulsed light intensity
                // and the level list chosen above.
                setViewOnClickListener(minusButton) {
                    val currentLevels = levels ?: return@setViewOnClickListener
                    val currentIntensity = item.fullSpectrumPulsedLight?.execute?.intensity ?: 0
                    if (currentIntensity == minIntensity) return@setViewOnClickListener
                    val index = currentLevels.indexOfFirst { level -> level.intensity == currentIntensity }
                    if (index <= 0) return@setViewOnClickListener
                    val newLevel = currentLevels[index - 1]
                    item.fullSpectrumPulsedLight?.execute?.intensity = newLevel.intensity
                    if (newLevel.intensity == minIntensity) inactiveColor(minusButton)
                    activeColor(addButton)
                    tvIntensity.text = getTextByKey(newLevel.key)
                    onValueChange?.invoke()
                }

                setViewOnClickListener(addButton) {
                    val currentLevels = levels ?: return@setViewOnClickListener
                    val currentIntensity = item.fullSpectrumPulsedLight?.execute?.intensity ?: 0
                    if (currentIntensity == maxIntensity) return@setViewOnClickListener
                    val index = currentLevels.indexOfFirst { level -> level.intensity == currentIntensity }
                    if (index < 0 || index >= currentLevels.lastIndex) return@setViewOnClickListener
                    val newLevel = currentLevels[index + 1]
                    item.fullSpectrumPulsedLight?.execute?.intensity = newLevel.intensity
                    if (newLevel.intensity == maxIntensity) inactiveColor(addButton)
                    activeColor(minusButton)
                    tvIntensity.text = getTextByKey(newLevel.key)
                    onValueChange?.invoke()
                }
            }

        }
    }

    private fun convertCollapsedPulsedLight(holder: BaseViewHolder, item: StepX) {
        val clContent = holder.getView<ConstraintLayout>(R.id.constPulsedLight)
        clContent?.let { layout ->
            layout.findViewById<TextView>(R.id.tv_tsonic_title).text =
                getTextByKey(fullSpectrumPulsedLight?.title_key)

            layout.findViewById<TextView>(R.id.tv_intensity).text =
                getTextByKey(fullSpectrumPulsedLight?.pulsedLight_intensity_title_key)
                    ?: context.getString(R.string.intensity)


            val basicProValueText = getPulsedLightBasicProValueText(item)
            val tvIntensityValueText = getPulsedLightIntensityValueText(item)
            // The mode and intensity texts share one view, joined by five spaces, as in "<mode>
            // <intensity>". A null text appears as "null" through string interpolation.
            val targetText = "$basicProValueText     $tvIntensityValueText"

            layout.findViewById<TextView>(R.id.tv_intensity_value).text = targetText

        }
    }

    private fun convertCollapsedFaq500LED(
        holder: BaseViewHolder,
        item: StepX
    ) {
        val clContent = holder.getView<ConstraintLayout>(R.id.constLED)
        clContent.let { layout ->

            layout.findViewById<DrawableTextView>(R.id.tv_tsonic_title)?.let {
                val staticColor = item.led_rgb
                if (!staticColor.isNullOrEmpty() && staticColor.startsWith("#")) {
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        getColoredCircleDrawable(context, Color.parseColor(staticColor)),
                        null
                    )
                } else {
                    it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }

            layout.findViewById<TextView>(R.id.tv_tsonic_title).text =
                getTextByKey(faq500Led?.title_key)

            layout.findViewById<TextView>(R.id.tv_intensity).text =
                getTextByKey(faq500Led?.led_intensity_title_key)
                    ?: context.getString(R.string.intensity)


            val text = getFaq500LedIntensityValueText(item)
            layout.findViewById<TextView>(R.id.tv_intensity_value).text = text

        }
    }

    private fun convertExpandedFaq500RED(
        holder: BaseViewHolder,
        item: StepX
    ) {
        val constContent = holder.getView<ConstraintLayout>(R.id.constLED)
        constContent.let { layout ->

            layout.findViewById<DrawableTextView>(R.id.tvTitle)?.let {
                val staticColor = item.led_rgb
                if (!staticColor.isNullOrEmpty() && staticColor.startsWith("#")) {
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        getColoredCircleDrawable(context, Color.parseColor(staticColor)),
                        null
                    )
                } else {
                    it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }

            layout.findViewById<TextView>(R.id.tvTitle).text =
                getTextByKey(faq500Led?.title_key)

            layout.findViewById<TextView>(R.id.tvSubtitle).text =
                getTextByKey(faq500Led?.led_intensity_title_key)
                    ?: context.getString(R.string.intensity)

            val segmentGroup = layout.findViewById<DynamicSegmentGroup>(R.id.segmentGroup)
            segmentGroup?.let { group ->
                // Lay the segments out again once the group has been measured
                group.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (group.measuredWidth > 0 && group.measuredHeight > 0) {
                            group.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            group.requestLayout()
                        }
                    }
                })
                // Each level becomes a segment whose level is its intensity. Picking a segment
                // writes that intensity into the step, and onValueChange runs only when the value
                // differs.
                val levels = findPattern(FindPatternType.FAQ500_LED, item)?.levels
                group.valueList = levels?.mapIndexed { index, parameter ->
                    LevelValue(
                        parameter.intensity,
                        levelIndex = index,
                        showLevelKey = parameter.key
                    )
                }
                group.onValueChanged = { value ->
                    if (item.faq500Led?.execute?.intensity != value?.level) {
                        item.faq500Led?.execute?.intensity = value?.level
                        onValueChange?.invoke()
                    }
                }
                // The checked segment is the level whose intensity equals the stored one. If none
                // matches, indexOfFirst gives -1 and that value is assigned, because the 0
                // fallback covers only a null level list.
                val intValue = (item.faq500Led?.execute?.intensity ?: 0)
                val currentIndex = levels?.indexOfFirst { level ->
                    level.intensity == intValue
                } ?: 0
                group.checkedIndex = currentIndex
            }

        }
    }


    /**
     * Falls back to the first level's key when the stored intensity is not listed. With levels of
     * intensity 1 and 2 and a stored 7, the first level's text is shown.
     */
    private fun getFaq500LedIntensityValueText(item: StepX): String? {
        val itemIntensity = (item.faq500Led?.execute?.intensity ?: 0)
        val levels = findPattern(FindPatternType.FAQ500_LED, item)?.levels
        return getTextByKey(
            levels?.firstOrNull { it.intensity == itemIntensity }?.key
                ?: levels?.firstOrNull()?.key
        )
    }

    /**
     * No fallback here: an intensity missing from the pattern's levels passes a null key, so the
     * text may be null.
     */
    private fun getMotorIntensityValueText(item: StepX): String? {
        val itemIntensity = item.motor?.execute?.intensity ?: 0
        val pattern = motor.findPattern(item.motor?.execute?.pattern)
        return getTextByKey(
            pattern?.levels?.firstOrNull { it.intensity == itemIntensity }?.key
        )
    }

    /**
     * The pattern falls back to the first one in the first efficacy entry, but an unmatched
     * intensity still gives a null key.
     */
    private fun getEmsIntensityValueText(item: StepX): String? {
        val itemIntensity = item.ems?.execute?.intensity ?: 0
        val microcurrentEfficacy = microcurrent?.efficacy?.firstOrNull()
        val pattern = microcurrentEfficacy.findPattern(item.ems?.execute?.pattern)
            ?: microcurrentEfficacy?.pattern?.firstOrNull()
        return getTextByKey(
            pattern?.levels?.find {
                it.intensity == itemIntensity
            }?.key
        )
    }

    /**
     * basicPro equal to 1 shows the pro key, and any other value, null included, shows the basic
     * key.
     */
    private fun getPulsedLightBasicProValueText(item: StepX): String? {
        val execute = item.fullSpectrumPulsedLight?.execute
        val pulsedLightPattern = findPattern(FindPatternType.PULSE_LIGHT, item)
        return getTextByKey(
            if (execute?.basicPro == 1) pulsedLightPattern?.pro?.key else pulsedLightPattern?.basic?.key
        )
    }

    /**
     * The level list follows basicPro the same way, and an unlisted intensity falls back to the
     * first level's key.
     */
    private fun getPulsedLightIntensityValueText(item: StepX): String? {
        val execute = item.fullSpectrumPulsedLight?.execute
        val itemIntensity = (item.fullSpectrumPulsedLight?.execute?.intensity ?: 0)
        val pulsedLightPattern = findPattern(FindPatternType.PULSE_LIGHT, item)
        val levels = if (execute?.basicPro == 1) pulsedLightPattern?.pro?.levels else pulsedLightPattern?.basic?.levels
        val intensity = levels?.firstOrNull { level ->
            level.intensity == itemIntensity
        }?.key ?: levels?.firstOrNull()?.key
        return getTextByKey(
            intensity
        )
    }

    /**
     * Resolves a key through the language interface. A null or blank translation, or a missing
     * interface, returns the key itself, so an untranslated key "k" shows as "k" and only a null
     * key with no translation yields null.
     */
    internal fun getTextByKey(key: String?): String? {
        val text = CommonEventDisposeUtils.languageInterface?.getText(key)
        return if (text.isNullOrBlank()) {
            key
        } else {
            text
        }
    }


    private fun openCloseAnimator(
        holder: BaseViewHolder,
        item: StepX,
        isOpen: Boolean,
    ) {
        // Collapsed-layout calls animate only when the step has just been collapsed.
        // Expanded-layout calls always animate, either opening the step or shrinking it after a
        // collapse click.
        if (!item.collapsedStepView && !isOpen) return

        // Pulsed-light rows are recognised by both the FAQ500 LED and the pulsed light settings
        // being present. needLinkSkuImage needs the step to use both motor and microcurrent and
        // both settings to have patterns.
        val isFaq = faq500Led != null && fullSpectrumPulsedLight != null
        val needMotorPattern = motor?.hasPattern == 1
        val needMicrocurrentPattern = microcurrent?.hasPattern == 1
        val needLinkSkuImage = (item.motor != null && item.ems != null && needMotorPattern && needMicrocurrentPattern)

        // The extra 25dp is added only to the collapsed height, and only for rows that are not
        // pulsed-light rows and have a non-empty led_rgb.
        val paddingDp = when {
            isFaq -> 0
            item.led_rgb.isNullOrEmpty() -> 0
            else -> 25
        }
        val adapterPosition = holder.adapterPosition
        val isCurrentStep = (if (currentStep != null) adapterPosition == currentStep else false)
        // A worked case: a non-current step, not a pulsed-light row, without the linked image,
        // with led_rgb set, animates between 165dp collapsed (140 + 25) and 183dp expanded. The
        // current step adds 15dp to each base height.
        val baseCollapsedHeight = when {
            !isCurrentStep -> if (!isFaq && !needLinkSkuImage) 140 else 150
            else -> if (!isFaq && !needLinkSkuImage) 155 else 165
        }

        val baseExpandedHeight = when {
            isFaq -> if (isCurrentStep) 350 else 335
            else -> when {
                !isCurrentStep -> when {
                    needLinkSkuImage -> 252
                    else -> 183
                }
                else -> when {
                    needLinkSkuImage -> 267
                    else -> 198
                }
            }
        }
        val allHeightCollapsed = holder.itemView.dip2px(baseCollapsedHeight + paddingDp).toFloat()
        val allHeightExpanded = holder.itemView.dip2px(baseExpandedHeight).toFloat()

        // The expanded layout's container is animated for expanded calls and the collapsed one for
        // collapsed calls. A layout without that container still runs the animator but changes
        // nothing.
        val oldView = if (isOpen) {
            holder.getViewOrNull<ConstraintLayout>(R.id.const_step_expanded)
        } else {
            holder.getViewOrNull<ConstraintLayout>(R.id.const_step)
        }

        // Only an expanded layout on a step that is not collapsed grows. Every other case animates
        // from the expanded height down to the collapsed height.
        val isExpanding = isOpen && !item.collapsedStepView
        // A new 250 ms animator is created on each qualifying bind and not kept in a field. Each
        // frame resets the container's height and reassigns its layoutParams to request a new
        // layout.
        ValueAnimator.ofFloat(
            if (isExpanding) allHeightCollapsed else allHeightExpanded,
            if (isExpanding) allHeightExpanded else allHeightCollapsed
        ).apply {
            interpolator = LinearInterpolator()
            duration = 250
            addUpdateListener {
                oldView?.let { clExpanded ->
                    clExpanded.layoutParams.height = (it.animatedValue as Float).toInt()
                    clExpanded.layoutParams = clExpanded.layoutParams
                }
            }
            // collapsedStepView is read when the animation ends, so a click during the 250 ms
            // decides which event is sent. The open event also needs the position captured at the
            // start to have been valid.
            addListener(onEnd = {
                if (item.collapsedStepView) {
                    eventNameCallback?.invoke("treatmentAdvancedSetting_closeControllerClick")
                } else if (adapterPosition != RecyclerView.NO_POSITION) {
                    eventNameCallback?.invoke("treatmentAdvancedSetting_openControllerClick")
                }
            })
            start()
        }
    }


    /**
     * SRC_ATOP tints the button image with the active colour. Tinting again replaces the previous
     * filter, so active and inactive can be switched any number of times.
     */
    internal fun activeColor(button: ImageButton?) {
        button?.setColorFilter(buttonActiveColor, PorterDuff.Mode.SRC_ATOP)
    }

    internal fun inactiveColor(button: ImageButton?) {
        button?.setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * mutate() gives the circle its own drawable state, so tinting it does not recolour other
     * users of the same resource. The method returns null if the resource cannot be loaded.
     */
    fun getColoredCircleDrawable(context: Context, color: Int): Drawable? {
        val drawable = ContextCompat.getDrawable(context, R.drawable.shape_circle_size_5dp) ?: return null
        val tintedDrawable = drawable.mutate()
        DrawableCompat.setTint(tintedDrawable, color)
        return tintedDrawable
    }
}
