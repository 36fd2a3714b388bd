/*
 * Binds the steps of one treatment into a RecyclerView list, using
 * GlobalTreatmentStepSettingTypeDelegate to pick an item view type for each step. Each row gets a
 * left timeline column, a pulsing halo when it is the current step, and intensity and pattern
 * controls for T-Sonic, EMS, red LED, laser or RF output. Device limits such as level range and
 * pattern catalogue are read once from treatment.advanced into tMotor, tEmsRedLedBean and tRf,
 * while the values for each step live in its StepX and are changed by the click and dialog
 * handlers the adapter passes its views to. Every bind runs convert, which sizes and themes the
 * row before filling the body for its type, and then onBindViewHolder may reorder the T-Sonic and
 * EMS blocks. One ValueAnimator, shared by the whole adapter, drives the halo and follows
 * whichever row is current through the textCurrent and layoutShadow fields.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyjingfish.shadowlayoutlib.ShadowLayout
import com.dorrefen.common.constants.GlobalEventValue
import com.dorrefen.common.model.EmsPatternX
import com.dorrefen.common.model.Ems
import com.dorrefen.common.model.Motor
import com.dorrefen.common.model.MotorPatternX
import com.dorrefen.common.model.PatternDialogBean
import com.dorrefen.common.model.RfCmd
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.SwapChildLinearLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.dialog.Bear2PatternSelectDialog2
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.BaseTreatmentStepSettingAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getThemeAttrColorStateList
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

/**
 * currentStep is the adapter position highlighted as the running step. A non-null viewRoutine puts
 * rows into a display-only mode with no expand or collapse toggle. isPreView applies theme tints,
 * and isGlobalTheme and themeResId choose colours. Within this class only eventNameCallback is
 * invoked, from the prep row's click; onValueChange is internal, so the handler classes in the
 * module can reach it.
 */
class GlobalTreatmentStepSettingAdapter(
    val treatment: Treatment?,
    private val currentStep: Int? = null,
    private val isTelinkVersion: Boolean = true,
    val maxShowSize: Int? = null,
    val isFaq100: Boolean = false,
    val isPreView: Boolean = false,
    val viewRoutine: ViewRoutineType? = null,
    val isGlobalTheme: Boolean? = null,
    val themeResId: Int? = null,
    internal val onValueChange: (() -> Unit)? = null,
    internal val eventNameCallback: ((eventName: String) -> Unit)? = null,
) : BaseTreatmentStepSettingAdapter(
    treatment = treatment,
    maxShowSize = maxShowSize,
) {

    /**
     * Views of the row that currently shows the halo. The animator's update listener reads these
     * fields on every frame, so pointing them at another row moves the pulse there without
     * recreating the animator.
     */
    private var textCurrent: TextView? = null
    private var layoutShadow: ShadowLayout? = null
    /**
     * Created on the first bind of the current step and kept until the adapter is detached from
     * its RecyclerView, which cancels it and sets it to null.
     */
    private var valueAnimator: ValueAnimator? = null

    /**
     * An explicit isGlobalTheme decides first: true means light, so dark is its negation. When it
     * is null, the answer comes from the global device type in CommonLibConfig, and only the
     * values 1 and 2 count as dark.
     */
    private fun isDarkTheme(): Boolean {
        return if (isGlobalTheme == null) {
            val currentDeviceType = CommonLibConfig.currentDeviceType
            currentDeviceType == 1 || currentDeviceType == 2
        } else {
            !isGlobalTheme
        }
    }

    /**
     * Both button colours are fixed when the adapter is built. isDarkTheme reads CommonLibConfig
     * at that moment, so a later change of device type or theme only shows up in a new adapter.
     */
    private var buttonInactiveColor = Color.parseColor(
        if (isDarkTheme()) {
            "#666666"
        } else {
            "#7FCFD1"
        }
    )
    private var buttonActiveColor =
        Color.parseColor(if (isDarkTheme()) "#F7F0D6" else "#57778E")

    /**
     * The delegate maps each step to an item view type. convert and renderPreview switch on those
     * same numbers, so a type added in the delegate needs a matching branch here.
     */
    init {
        setMultiTypeDelegate(
            GlobalTreatmentStepSettingTypeDelegate(
                treatment = treatment,
                isTelinkVersion = isTelinkVersion,
                isFaq100
            )
        )
    }

    /**
     * Device-level definitions (level range, hasPattern flag, pattern list) used for button bounds
     * and pattern lookups. They are internal so the click handlers can read them. They stay null
     * when treatment or treatment.advanced is null, and every range below then defaults to 0..0.
     */
    internal var tMotor: Motor? = null
    internal var tEmsRedLedBean: Ems? = null
    internal var tRf: RfCmd? = null

    /**
     * Each of these three type checks returns false when treatment or advanced is null. With no
     * advanced data, every label in the EMS slot falls through to an empty string.
     */
    fun advancedIsEmsTypeType(): Boolean {
        return treatment?.advanced?.isEmsType() ?: false
    }

    fun advancedIsRedLedType(): Boolean {
        return treatment?.advanced?.isRedLedType() ?: false
    }

    fun advancedIsLaserype(): Boolean {
        return treatment?.advanced?.isLaserype() ?: false
    }

    /**
     * This block runs after the delegate init and after the property declarations above it, so the
     * three fields are filled before any bind. isTelinkVersion picks one of two parallel field
     * sets on advanced; nothing else in the adapter looks at that choice again.
     */
    init {
        val advanced = treatment?.advanced
        if (isTelinkVersion) {
            tMotor = advanced?.motor
            tEmsRedLedBean = advanced?.emsBeanData
            tRf = advanced?.rf
        } else {
            tMotor = advanced?.motorOld
            tEmsRedLedBean = advanced?.emsOld
            tRf = advanced?.rfOld
        }
    }

    /**
     * Widths come from the screen, not the parent. const_content gets the screen width less 106 dp
     * (136 dp when isFaqcare), and layout_controller is 20 dp wider. For example, a 1080 px screen
     * at density 3 gives about 1080 - 318 = 762 px for const_content. Only layoutParams.width is
     * assigned, and it applies when the row is next measured.
     */
    private fun setup(holder: BaseViewHolder) {
        holder.getViewOrNull<ViewGroup>(R.id.const_content)?.let {
            it.layoutParams?.width =
                context.getScreenWidth()
                    .minus(context.dip2px(if (isFaqcare) 136f else 106f))
        }

        holder.getViewOrNull<ViewGroup>(R.id.layout_controller)?.let {
            it.layoutParams?.width =
                context.getScreenWidth()
                    .minus(context.dip2px(if (isFaqcare) 116f else 86f))
        }
    }

    private fun renderLeft(holder: BaseViewHolder, item: StepX) {
        // The connector above the icon never shows on the first row. On later rows it shows only
        // when the row is the current step.
        if (holder.adapterPosition == 0) {
            holder.setGone(R.id.view_dash_line_top, true)
        } else {
            holder.setGone(R.id.view_dash_line_top, holder.adapterPosition != currentStep)
        }

        // Loading into the same ImageView replaces any earlier Glide request for that view, so a
        // recycled row does not keep a stale icon arriving late.
        Glide.with(holder.itemView).load(item.icon)
            .into(holder.getView<ImageView>(R.id.iv_icon))

        // A null title hides tv_phase, and an empty title keeps it visible but blank. Otherwise
        // the 1-based position is appended, so the title "Step" at adapter position 2 reads "Step
        // 3".
        val phaseTitle = getTextByKey(item.title)

        if (phaseTitle != null) {
            holder.setGone(R.id.tv_phase, false)
            holder.setText(R.id.tv_phase, if (phaseTitle.isNotEmpty()) "$phaseTitle ${holder.adapterPosition + 1}" else "")
        } else {
            holder.setGone(R.id.tv_phase, true)
        }

        holder.setText(R.id.tv_step_name, getTextByKey(item.subTitle))
        // item.time is shown as stored, followed by the localised seconds unit, with no
        // conversion.
        holder.setText(R.id.tv_step_time, "${item.time} " + context.getString(R.string.seconds_unit_final))
        // The first colour of the pair goes to the phase label and the time, and the second to the
        // step name. Only non-current rows in the light theme use two different colours.
        val widgetColors = if (isDarkTheme()) {
            if (holder.adapterPosition != currentStep) {
                Pair(context.getColor(R.color.color_979797), context.getColor(R.color.color_979797))
            } else {
                Pair(context.getColor(R.color.color_f7f0d6), context.getColor(R.color.color_f7f0d6))
            }
        } else {
            if (holder.adapterPosition != currentStep) {
                Pair(context.getColor(R.color.color_445461), context.getColor(R.color.color_979797))
            } else {
                Pair(context.getColor(R.color.color_43B8BB), context.getColor(R.color.color_43B8BB))
            }
        }

        holder.setTextColor(R.id.tv_phase, widgetColors.first)
        holder.setTextColor(R.id.tv_step_name, widgetColors.second)
        holder.setTextColor(R.id.tv_step_time, widgetColors.first)

        // The trailing connector is hidden only on the last row. BaseViewHolder.setVisible uses
        // INVISIBLE, so the connector keeps its space and row heights stay equal.
        holder.setVisible(R.id.view_dash_line, holder.adapterPosition != data.size - 1)

    }

    private fun renderShadow(holder: BaseViewHolder) {

        val haloRadius = 0f
        // Only the row whose adapter position equals currentStep pulses. When currentStep is null,
        // no row matches and every row takes the reset branch.
        val isShow = holder.adapterPosition == currentStep
        holder.getView<TextView>(R.id.tv_current_phase).setVisible(isShow)
        // 10 dp is both the peak of the pulse and the fixed padding of non-current rows.
        val padding = DensityUtils.dp2px(10).toFloat()
        if (isShow) {
            // These fields are re-pointed on every bind of the current row, so the single animator
            // keeps following that row after its views are recycled or rebound.
            textCurrent = holder.getView<TextView>(R.id.tv_current_phase)
            layoutShadow = holder.getView<ShadowLayout>(R.id.layout_shadow)
            // Only the first bind of the current row builds the animator. Later binds reuse it, so
            // rebinding does not restart the pulse or stack a second animator.
            if (valueAnimator == null) {

                // Values run 0, then 10 dp, then 0 over 1500 ms and then restart, giving one
                // out-and-back pulse per cycle. Halfway up, v is 5 dp, so the label alpha is 5 /
                // 10 = 0.5.
                valueAnimator = ValueAnimator.ofFloat(haloRadius,
                    padding,
                    haloRadius).apply {
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    duration = 1500
                }
                // Each frame writes the same value as the padding on all four sides and as the
                // shadow length, and fades tv_current_phase with it. The fields are null-checked
                // because a reset of another row may have cleared them.
                valueAnimator?.addUpdateListener { animation ->
                    val v = animation.animatedValue as Float
                    layoutShadow?.setPadding(v.toInt(), v.toInt(), v.toInt(), v.toInt())
                    layoutShadow?.setShadowMaxLength(v)
                    textCurrent?.apply {
                        alpha = v / padding
                    }
                }
                // The start is posted through the item view's handler with a 600 ms delay, so the
                // first frame runs after binding has finished.
                holder.itemView.postDelayed({ valueAnimator?.start() }, 600)
            }

        } else {
            // Non-current rows return to the resting state: label fully transparent, full 10 dp
            // padding and no shadow.
            holder.getViewOrNull<View>(R.id.tv_current_phase)?.apply {
                alpha = 0.0f
            }
            holder.getViewOrNull<ShadowLayout>(R.id.layout_shadow)?.apply {
                // If this recycled ShadowLayout was the one being animated, the references are
                // dropped, so the still-running animator no longer writes into a row that now
                // shows a different step.
                if (this === this@GlobalTreatmentStepSettingAdapter.layoutShadow) {
                    this@GlobalTreatmentStepSettingAdapter.layoutShadow = null
                    this@GlobalTreatmentStepSettingAdapter.textCurrent = null
                }
                setPadding(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
                setShadowMaxLength(0.0f)
            }
        }
    }

    /**
     * Preview mode retints the content and secondary backgrounds only for the listed view types,
     * using a theme attribute resolved against themeResId. All other types keep their layout
     * backgrounds.
     */
    private fun renderPreview(holder: BaseViewHolder) {
        when (holder.itemViewType) {
            -1, 1, 2, 10, 11, 12, 13, 14 -> {
                holder.getViewOrNull<ViewGroup>(R.id.const_content)?.let {
                    it.backgroundTintList = context.getThemeAttrColorStateList(attrResId = R.attr.commonBackgroundColor43, themeResId)
                }
                holder.getViewOrNull<View>(R.id.view_bg_2)?.let {
                    it.backgroundTintList = context.getThemeAttrColorStateList(attrResId = R.attr.commonBackgroundColor43, themeResId)
                }
            }
        }

    }

    /**
     * The shared parts (tint, widths, timeline, halo) are written before the body for the type.
     * The viewRoutine block runs last, so its hiding wins over any pattern group the body has just
     * made visible.
     */
    override fun convert(holder: BaseViewHolder, item: StepX) {

        if (isPreView) {
            renderPreview(holder)
        }

        setup(holder)

        renderLeft(holder, item)
        renderShadow(holder)

        // 1: prep, 2: finish, 10-14: collapsed, 20-24: expanded, 30-32: FAQ collapsed, 40-42: FAQ expanded
        when (holder.itemViewType) {

            1 -> convertPrep(holder, item)
            2 -> convertFinish(holder, item)

            // Types 10 and 11 make the same calls with a different flag. With true (type 11), the
            // pattern stays inside the main T-Sonic and EMS blocks. With false (type 10), the EMS
            // pattern is hidden and the T-Sonic pattern moves to the optional const_tsonic_pattern
            // block.
            10 -> {
                openCloseAnimator(holder, item, false)
                convertCollapsedTsonicPattern(holder, item, false)
                convertCollapsedEmsPattern(holder, item, false)
                clickSwitchView(holder, false)
            }

            11 -> {
                openCloseAnimator(holder, item, false)
                convertCollapsedTsonicPattern(holder, item, true)
                convertCollapsedEmsPattern(holder, item, true)
                clickSwitchView(holder, false)
            }

            // Types 12 and 13 fill only the T-Sonic block and its optional pattern block.
            12, 13 -> {
                openCloseAnimator(holder, item, false)
                convertCollapsedTsonicPattern(holder, item, false)
                clickSwitchView(holder, false)
            }

            14 -> {
                openCloseAnimator(holder, item, false)
                convertCollapsedTsonicPattern(holder, item, false)
                convertCollapsedEmsPattern(holder, item, false)
                clickSwitchView(holder, false)
            }

            // Types 20 to 24 mirror 10 to 14 using the expanded variants. These add plus and minus
            // buttons and a pattern picker, and the toggle listens on view_bg_1 instead of the
            // whole row.
            20 -> {
                openCloseAnimator(holder, item, true)
                convertExpandedTsonicPattern(holder, item, false)
                convertExpandedEmsPattern(holder, item, false)
                clickSwitchView(holder, true)
            }

            21 -> {
                openCloseAnimator(holder, item, true)
                convertExpandedTsonicPattern(holder, item, true)
                convertExpandedEmsPattern(holder, item, true)
                clickSwitchView(holder, true)
            }

            22, 23 -> {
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

            // FAQ rows fill one intensity layout twice, in const_step_intensity1 and
            // const_step_intensity2. The pairs are T-Sonic and EMS for 30, T-Sonic and RF for 31,
            // and EMS and RF for 32. Only these collapsed FAQ types refresh the LED colour dot.
            30 -> {
                convertLedColor(holder, item)
                openCloseAnimator(holder, item, false)
                faqConvertCollapsedTsonic(holder.getView(R.id.const_step_intensity1), item)
                faqConvertCollapsedEms(holder.getView(R.id.const_step_intensity2), item)
                clickSwitchView(holder, false)
            }

            31 -> {
                convertLedColor(holder, item)
                openCloseAnimator(holder, item, false)
                faqConvertCollapsedTsonic(holder.getView(R.id.const_step_intensity1), item)
                faqConvertCollapsedRf(holder.getView(R.id.const_step_intensity2), item)
                clickSwitchView(holder, false)
            }

            32 -> {
                convertLedColor(holder, item)
                openCloseAnimator(holder, item, false)
                faqConvertCollapsedEms(holder.getView(R.id.const_step_intensity1), item)
                faqConvertCollapsedRf(holder.getView(R.id.const_step_intensity2), item)
                clickSwitchView(holder, false)
            }

            // Types 40 to 42 use the same pairs as 30 to 32, but with plus and minus buttons bound
            // to the intensity handlers.
            40 -> {
                clickSwitchView(holder, true)
                openCloseAnimator(holder, item, true)
                faqConvertExpandedTsonic(holder.getView(R.id.const_step_intensity1), item)
                faqConvertExpandedEms(holder.getView(R.id.const_step_intensity2), item)
            }

            41 -> {
                clickSwitchView(holder, true)
                openCloseAnimator(holder, item, true)
                faqConvertExpandedTsonic(holder.getView(R.id.const_step_intensity1), item)
                faqConvertExpandedRf(holder.getView(R.id.const_step_intensity2), item)
            }

            42 -> {
                clickSwitchView(holder, true)
                openCloseAnimator(holder, item, true)
                faqConvertExpandedEms(holder.getView(R.id.const_step_intensity1), item)
                faqConvertExpandedRf(holder.getView(R.id.const_step_intensity2), item)
            }
        }

        // Both viewRoutine modes hide the manual arrow. ONLY_INTENSITY also hides the pattern
        // group of each T-Sonic or EMS block present, which assumes each such block contains
        // pattern_view_group.
        if (viewRoutine == ViewRoutineType.PATTERN_AND_INTENSITY) {
            holder.getViewOrNull<View>(R.id.ivManualArrowIcon)?.let {
                it.setVisible(false)
            }
        } else if (viewRoutine == ViewRoutineType.ONLY_INTENSITY) {
            holder.getViewOrNull<View>(R.id.ivManualArrowIcon)?.let {
                it.setVisible(false)
            }
            holder.getViewOrNull<ConstraintLayout>(R.id.const_tsonic)?.let {
                it.findViewById<View>(R.id.pattern_view_group).setVisible(false)
            }
            holder.getViewOrNull<ConstraintLayout>(R.id.const_tsonic_pattern)?.let {
                it.findViewById<View>(R.id.pattern_view_group).setVisible(false)
            }
            holder.getViewOrNull<ConstraintLayout>(R.id.const_ems)?.let {
                it.findViewById<View>(R.id.pattern_view_group).setVisible(false)
            }
        }
    }

    /**
     * swapViews runs after the base bind, which has already called convert, so the swap works on a
     * fully populated row.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        swapViews(holder)
    }

    private fun swapViews(holder: BaseViewHolder) { // 使用自定義的 SwapChildLinearLayout
        // 僅紅光或雷射類型需要交換 T-Sonic 與 EMS 區塊
        if (!(advancedIsRedLedType() || advancedIsLaserype())) return
        // Holders of these rows are kept out of the recycled pool, so a row whose children were
        // reordered in place is not handed to another position.
        holder.setIsRecyclable(false)
        // The swap is applied to both the expanded container fl_tsonic_ems and the collapsed
        // ll_un_expand. A container that is missing, is not a SwapChildLinearLayout, or lacks
        // either child is skipped without error.
        holder.getViewOrNull<ViewGroup>(R.id.fl_tsonic_ems)?.let { it ->
            (it as? SwapChildLinearLayout)?.let { swapChildLinearLayout ->
                val const_tsonic = swapChildLinearLayout.findViewById<View>(R.id.const_tsonic)
                val const_ems = swapChildLinearLayout.findViewById<View>(R.id.const_ems)
                if (const_tsonic != null && const_ems != null) {
                    swapChildLinearLayout.swapChildViews(const_tsonic, const_ems)
                }
            }
        }
        holder.getViewOrNull<ViewGroup>(R.id.ll_un_expand)?.let { it ->
            (it as? SwapChildLinearLayout)?.let { swapChildLinearLayout ->
                val const_tsonic = swapChildLinearLayout.findViewById<View>(R.id.const_tsonic)
                val const_ems = swapChildLinearLayout.findViewById<View>(R.id.const_ems)
                if (const_tsonic != null && const_ems != null) {
                    swapChildLinearLayout.swapChildViews(const_tsonic, const_ems)
                }
            }
        }
    }

    /**
     * led_rgb is parsed only when it starts with '#'. Any other value, including null or empty,
     * hides the dot with INVISIBLE, so the row layout does not shift.
     */
    private fun convertLedColor(holder: BaseViewHolder, step: StepX) {
        holder.getViewOrNull<View>(R.id.led_color_view)?.apply {
            val ledRgb = step.led_rgb
            if (!ledRgb.isNullOrEmpty() && ledRgb.startsWith("#")) {
                visibility = View.VISIBLE
                backgroundTintList = ColorStateList.valueOf(Color.parseColor(ledRgb))
            } else {
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Collapsed FAQ slots show only labels and a value. A missing motor or execute counts as 0,
     * and 0 is displayed as the "off" text.
     */
    private fun faqConvertCollapsedTsonic(tsonicView: View, step: StepX) {
        tsonicView.findViewById<TextView>(R.id.tv_intensity_title).text =
            context.getString(R.string.treatment_setting_t_sonic)
        tsonicView.findViewById<TextView>(R.id.tv_intensity).text =
            context.getString(R.string.treatment_setting_t_sonic_intensity)
        val intensityValue = tsonicView.findViewById<TextView>(R.id.tv_intensity_value)
        val intensity = step.motor?.execute?.intensity ?: 0
        intensityValue.text = getIntensityValueText(intensity)
    }

    /**
     * For red LED and laser treatments, a red dot is added at the end of tv_tsonic_title with 5 dp
     * padding. The null-safe lookup leaves layouts without that view untouched.
     */
    private fun faqConvertCollapsedEms(emsView: View, step: StepX) {
        if (advancedIsRedLedType() || advancedIsLaserype()) {
            emsView.findViewById<TextView>(R.id.tv_tsonic_title)?.let {
                it.compoundDrawablePadding = DensityUtils.dp2px(5)
                it.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        context, R.drawable.red_color_dot
                    ), null
                )
            }
        }

        // Labels follow a fixed priority: red LED, then laser, then EMS. When advanced matches
        // none of these, the label is an empty string.
        emsView.findViewById<TextView>(R.id.tv_intensity_title).text =
            when {
                advancedIsRedLedType() -> context.getString(R.string.treatment_setting_red_led)
                advancedIsLaserype() -> context.getString(R.string.treatment_setting_laser)
                advancedIsEmsTypeType() -> context.getString(R.string.bear2_microcurrent)
                else -> ""
            }

        // The collapsed EMS slot uses bear2_motor_intensity for its caption, while the expanded
        // slot uses the generic intensity string.
        emsView.findViewById<TextView>(R.id.tv_intensity).text =
            when {
                advancedIsRedLedType() -> context.getString(R.string.treatment_setting_red_led_intensity)
                advancedIsLaserype() -> context.getString(R.string.treatment_setting_laser_intensity)
                advancedIsEmsTypeType() -> context.getString(R.string.bear2_motor_intensity)
                else -> ""
            }

        val intensityValue = emsView.findViewById<TextView>(R.id.tv_intensity_value)
        val intensity = step.ems?.execute?.intensity ?: 0
        intensityValue.text = getIntensityValueText(intensity)
    }

    /**
     * The RF slot reads step.rf.execute.intensity. A missing rf or execute shows 0 and so the
     * "off" text.
     */
    private fun faqConvertCollapsedRf(rfView: View, step: StepX) {
        rfView.findViewById<TextView>(R.id.tv_intensity_title).text =
            context.getString(R.string.setting_rf)
        rfView.findViewById<TextView>(R.id.tv_intensity).text =
            context.getString(R.string.bear2_motor_intensity)
        val intensityValue = rfView.findViewById<TextView>(R.id.tv_intensity_value)
        val intensity = step.rf?.execute?.intensity ?: 0
        intensityValue.text = getIntensityValueText(intensity)
    }

    /**
     * Both buttons start in the active colour and are greyed only when the value exactly equals a
     * bound. A value of 7 with levels 1..5 leaves both buttons active. With no level data, min and
     * max are both 0, so an intensity of 0 greys both buttons.
     */
    private fun faqConvertExpandedTsonic(tsonicView: View, step: StepX) {
        tsonicView.findViewById<TextView>(R.id.tv_intensity_title).text =
            context.getString(R.string.treatment_setting_t_sonic)
        tsonicView.findViewById<TextView>(R.id.tv_intensity).text =
            context.getString(R.string.treatment_setting_t_sonic_intensity)
        val intensityValue = tsonicView.findViewById<TextView>(R.id.tv_intensity_value)
        val duration_minus = tsonicView.findViewById<ImageButton>(R.id.duration_minus)
        val duration_plus = tsonicView.findViewById<ImageButton>(R.id.duration_plus)
        val intensity = step.motor?.execute?.intensity ?: 0
        val minIndex = tMotor?.levels?.min ?: 0
        val maxIndex = tMotor?.levels?.max ?: 0

        intensityValue.text = getIntensityValueText(intensity)
        activeColor(duration_minus)
        activeColor(duration_plus)

        if (intensity == minIndex) {
            inactiveColor(duration_minus)
        }
        if (intensity == maxIndex) {
            inactiveColor(duration_plus)
        }

        // Each handler receives the step to change, the adapter (for colours and text), the value
        // label and both buttons. Only the minus handler also receives the min and max bounds.
        duration_minus.setViewOnClickListener(
            TsonicMinusClick(
                step,
                minIndex,
                this@GlobalTreatmentStepSettingAdapter,
                intensityValue,
                duration_minus,
                maxIndex,
                duration_plus
            )
        )

        duration_plus.setViewOnClickListener(
            TsonicPlusClick(
                step,
                this@GlobalTreatmentStepSettingAdapter,
                intensityValue,
                duration_plus,
                duration_minus
            )
        )

    }

    /**
     * The EMS-type slot takes its bounds from tEmsRedLedBean, so red LED, laser and EMS steps
     * share one range source.
     */
    private fun faqConvertExpandedEms(emsView: View, step: StepX) {
        if (advancedIsRedLedType() || advancedIsLaserype()) {
            emsView.findViewById<TextView>(R.id.tv_tsonic_title)?.let {
                it.compoundDrawablePadding = DensityUtils.dp2px(5)
                it.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        context, R.drawable.red_color_dot
                    ), null
                )
            }
        }
        emsView.findViewById<TextView>(R.id.tv_intensity_title).text =
            when {
                advancedIsRedLedType() -> context.getString(R.string.treatment_setting_red_led)
                advancedIsLaserype() -> context.getString(R.string.treatment_setting_laser)
                advancedIsEmsTypeType() -> context.getString(R.string.bear2_microcurrent)
                else -> ""
            }

        emsView.findViewById<TextView>(R.id.tv_intensity).text =
            when {
                advancedIsRedLedType() -> context.getString(R.string.treatment_setting_red_led_intensity)
                advancedIsLaserype() -> context.getString(R.string.treatment_setting_laser_intensity)
                advancedIsEmsTypeType() -> context.getString(R.string.intensity)
                else -> ""
            }

        val intensityValue = emsView.findViewById<TextView>(R.id.tv_intensity_value)
        val duration_minus = emsView.findViewById<ImageButton>(R.id.duration_minus)
        val duration_plus = emsView.findViewById<ImageButton>(R.id.duration_plus)
        val intensity = step.ems?.execute?.intensity ?: 0
        val minIndex = tEmsRedLedBean?.levels?.min ?: 0
        val maxIndex = tEmsRedLedBean?.levels?.max ?: 0

        intensityValue.text = getIntensityValueText(intensity)
        activeColor(duration_minus)
        activeColor(duration_plus)

        if (intensity == minIndex) {
            inactiveColor(duration_minus)
        }
        if (intensity == maxIndex) {
            inactiveColor(duration_plus)
        }

        duration_minus.setViewOnClickListener(
            EmsMinusClick(
                step,
                this@GlobalTreatmentStepSettingAdapter,
                intensityValue,
                duration_minus,
                duration_plus
            )
        )

        duration_plus.setViewOnClickListener(
            EmsPlusClick(
                step,
                this@GlobalTreatmentStepSettingAdapter,
                intensityValue,
                duration_plus,
                duration_minus
            )
        )

    }

    /**
     * The RF slot takes its bounds from tRf and reads step.rf, with the same greying rule as the
     * other slots.
     */
    private fun faqConvertExpandedRf(rfView: View, step: StepX) {
        rfView.findViewById<TextView>(R.id.tv_intensity_title).text =
            context.getString(R.string.setting_rf)
        rfView.findViewById<TextView>(R.id.tv_intensity).text =
            context.getString(R.string.intensity)
        val intensityValue = rfView.findViewById<TextView>(R.id.tv_intensity_value)
        val duration_minus = rfView.findViewById<ImageButton>(R.id.duration_minus)
        val duration_plus = rfView.findViewById<ImageButton>(R.id.duration_plus)
        val intensity = step.rf?.execute?.intensity ?: 0
        val minIndex = tRf?.levels?.min ?: 0
        val maxIndex = tRf?.levels?.max ?: 0

        intensityValue.text = getIntensityValueText(intensity)
        activeColor(duration_minus)
        activeColor(duration_plus)

        if (intensity == minIndex) {
            inactiveColor(duration_minus)
        }
        if (intensity == maxIndex) {
            inactiveColor(duration_plus)
        }

        duration_minus.setViewOnClickListener(
            RfMinusClick(
                step,
                this@GlobalTreatmentStepSettingAdapter,
                intensityValue,
                duration_minus,
                duration_plus
            )
        )

        duration_plus.setViewOnClickListener(
            RfPlusClick(
                step,
                this@GlobalTreatmentStepSettingAdapter,
                intensityValue,
                duration_plus,
                duration_minus
            )
        )

    }

    // 展開,顯示圖片
    private fun convertExpandedTsonicPattern(
        holder: BaseViewHolder,
        step: StepX,
        isShowPattern: Boolean = true
    ) {
        // const_tsonic always shows intensity with buttons. Its pattern group and the pattern
        // group of the optional const_tsonic_pattern block are driven by isShowPattern in opposite
        // directions, so when both blocks exist exactly one of them shows the picker.
        val tsonicView = holder.getView<ConstraintLayout>(R.id.const_tsonic)
        tsonicView.findViewById<Group>(R.id.intensity_view_group)?.let {
            it.visibility = View.VISIBLE
        }
        tsonicView.findViewById<TextView>(R.id.tv_tsonic_title).text =
            context.getString(R.string.treatment_setting_t_sonic)
        tsonicView.findViewById<TextView>(R.id.tv_intensity).text =
            context.getString(R.string.treatment_setting_t_sonic_intensity)
        val intensityValue = tsonicView.findViewById<TextView>(R.id.tv_intensity_value)
        val intensity = step.motor?.execute?.intensity ?: 0
        intensityValue.text = getIntensityValueText(intensity)
        val duration_minus = tsonicView.findViewById<ImageButton>(R.id.duration_minus)
        val duration_plus = tsonicView.findViewById<ImageButton>(R.id.duration_plus)
        activeColor(duration_minus)
        activeColor(duration_plus)
        // Missing level data makes both bounds 0, so greying then depends only on whether the
        // intensity is 0.
        val minIndex = tMotor?.levels?.min ?: 0
        val maxIndex = tMotor?.levels?.max ?: 0

        (step.motor?.execute?.intensity ?: 0).let {
            if (it == minIndex) {
                inactiveColor(duration_minus)
            }
            if (it == maxIndex) {
                inactiveColor(duration_plus)
            }
        }

        // The same button-wiring pattern as the FAQ slots, but with the handler classes for the
        // non-FAQ rows.
        duration_minus.setViewOnClickListener(
            TsonicIntensityDecrementHandler(
                step,
                minIndex,
                this,
                intensityValue,
                duration_minus,
                maxIndex,
                duration_plus
            )
        )

        duration_plus.setViewOnClickListener(
            TsonicIntensityIncrementHandler(
                step,
                this,
                intensityValue,
                duration_plus,
                duration_minus
            )
        )

        // Pattern.
        tsonicView.findViewById<Group>(R.id.pattern_view_group)?.let { it ->
            if (isShowPattern) {
                it.visibility = View.VISIBLE
                tsonicView.findViewById<TextView>(R.id.tv_pattern).text =
                    context.getString(R.string.treatment_setting_pattern)
                val ivPatternValue = tsonicView.findViewById<ImageView>(R.id.iv_pattern_value)
                // findPattern falls back to the first catalogue entry when the step's pattern id
                // is null or not found, so the icon can differ from step.motor.execute.pattern.
                // Expanded rows load patternIcon, while collapsed rows load patternIconUnselected.
                val findPattern = findPattern(FindPatternType.MOTOR, step)
                if (findPattern is MotorPatternX) {
                    Glide.with(holder.itemView).load(findPattern.patternIcon).into(ivPatternValue)
                }
                // The dialog is pre-selected with the step's current pattern id and lists the
                // whole motor catalogue. On confirm, TsonicPatternSelectedHandler receives the
                // holder and the icon view.
                tsonicView.findViewById<View>(R.id.cl_pattern_select)
                    .setViewOnClickListener {
                        val patternMotorList = getPatternList(FindPatternType.MOTOR)
                        Bear2PatternSelectDialog2.show(
                            it.context,
                            step.motor?.execute?.pattern,
                            context.getString(R.string.bear2_select_pattern),
                            patternMotorList
                        )
                            .setConfirmCallback(
                                TsonicPatternSelectedHandler(
                                    step,
                                    this@GlobalTreatmentStepSettingAdapter,
                                    holder,
                                    ivPatternValue,
                                )
                            )
                    }
            } else {
                it.visibility = View.GONE
            }
        }


        // The second block is optional. It never shows intensity controls, only a retitled pattern
        // picker, and only when the main block hides its own.
        holder.getViewOrNull<ConstraintLayout>(R.id.const_tsonic_pattern)?.let { it ->

            // 強度剪頭隱藏
            it.findViewById<Group>(R.id.intensity_view_group)?.let {
                it.visibility = View.GONE
            }

            it.findViewById<TextView>(R.id.tv_tsonic_title).text =
                context.getString(R.string.t_sonic_massage)

            // Pattern.
            it.findViewById<Group>(R.id.pattern_view_group)?.let { item ->
                if (!isShowPattern) {
                    item.visibility = View.VISIBLE
                    it.findViewById<TextView>(R.id.tv_pattern).text =
                        context.getString(R.string.treatment_setting_pattern)
                    val ivPatternValue = it.findViewById<ImageView>(R.id.iv_pattern_value)
                    val findPattern = findPattern(FindPatternType.MOTOR, step)
                    if (findPattern is MotorPatternX) {
                        Glide.with(holder.itemView).load(findPattern.patternIcon).into(ivPatternValue)
                    }
                    it.findViewById<View>(R.id.cl_pattern_select)
                        .setViewOnClickListener {
                            val patternMotorList = getPatternList(FindPatternType.MOTOR)
                            Bear2PatternSelectDialog2.show(
                                it.context,
                                step.motor?.execute?.pattern,
                                context.getString(R.string.bear2_select_pattern),
                                patternMotorList
                            )
                                .setConfirmCallback(
                                    TsonicPatternSelectedHandler(
                                        step,
                                        this@GlobalTreatmentStepSettingAdapter,
                                        holder,
                                        ivPatternValue,
                                    )
                                )
                        }
                } else {
                    item.visibility = View.GONE
                }
            }
        }
    }

    private fun convertExpandedEmsPattern(
        holder: BaseViewHolder,
        step: StepX,
        isShowPattern: Boolean = true
    ) {
        // getView here, unlike getViewOrNull, means every type routed to this method must contain
        // const_ems, just as const_tsonic is required for the T-Sonic methods.
        val emsView = holder.getView<ConstraintLayout>(R.id.const_ems)
        if (advancedIsRedLedType() || advancedIsLaserype()) {
            emsView.findViewById<TextView>(R.id.tv_tsonic_title)?.let {
                it.compoundDrawablePadding = DensityUtils.dp2px(5)
                it.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        context, R.drawable.red_color_dot
                    ), null
                )
            }
        }
        emsView.findViewById<TextView>(R.id.tv_tsonic_title).text =
            when {
                advancedIsRedLedType() -> context.getString(R.string.treatment_setting_red_led)
                advancedIsLaserype() -> context.getString(R.string.treatment_setting_laser)
                advancedIsEmsTypeType() -> context.getString(R.string.bear2_microcurrent)
                else -> ""
            }

        // The intensity part is filled only if the layout has intensity_view_group, even though
        // the views it writes are looked up on emsView directly.
        emsView.findViewById<Group>(R.id.intensity_view_group)?.let {
            it.visibility = View.VISIBLE
            emsView.findViewById<TextView>(R.id.tv_intensity).text =
                when {
                    advancedIsRedLedType() -> context.getString(R.string.treatment_setting_red_led_intensity)
                    advancedIsLaserype() -> context.getString(R.string.treatment_setting_laser_intensity)
                    advancedIsEmsTypeType() -> context.getString(R.string.intensity)
                    else -> ""
                }
            val intensityValue = emsView.findViewById<TextView>(R.id.tv_intensity_value)
            intensityValue.text =
                getIntensityValueText(step.ems?.execute?.intensity ?: 0)
            val duration_minus = emsView.findViewById<ImageButton>(R.id.duration_minus)
            val duration_plus = emsView.findViewById<ImageButton>(R.id.duration_plus)
            activeColor(duration_minus)
            activeColor(duration_plus)
            val minIndex = tEmsRedLedBean?.levels?.min ?: 0
            val maxIndex = tEmsRedLedBean?.levels?.max ?: 0

            (step.ems?.execute?.intensity ?: 0).let {
                if (it == minIndex) {
                    inactiveColor(duration_minus)
                }
                if (it == maxIndex) {
                    inactiveColor(duration_plus)
                }
            }

            duration_minus.setViewOnClickListener(
                EmsIntensityDecrementHandler(
                    step,
                    this,
                    intensityValue,
                    duration_minus,
                    duration_plus
                )
            )

            duration_plus.setViewOnClickListener(
                EmsIntensityIncrementHandler(
                    step,
                    this,
                    intensityValue,
                    duration_plus,
                    duration_minus
                )
            )
        }

        // Pattern.
        emsView.findViewById<Group>(R.id.pattern_view_group)?.let { it ->
            if (isShowPattern) {
                it.visibility = View.VISIBLE
                emsView.findViewById<TextView>(R.id.tv_pattern).text =
                    context.getString(R.string.treatment_setting_Mode)
                val ivPatternValue = emsView.findViewById<ImageView>(R.id.iv_pattern_value)
                // EMS patterns are matched against step.ems.execute.pattern with the same fallback
                // to the first entry. The dialog is titled for mode selection and lists the EMS
                // catalogue.
                val findPattern = findPattern(FindPatternType.EMS_RED_LED, step)
                if (findPattern is EmsPatternX) {
                    Glide.with(holder.itemView).load(findPattern.patternIcon).into(ivPatternValue)
                }
                emsView.findViewById<View>(R.id.cl_pattern_select)
                    .setViewOnClickListener {

                        val patternEmsList = getPatternList(FindPatternType.EMS_RED_LED)
                        Bear2PatternSelectDialog2.show(
                            it.context,
                            step.ems?.execute?.pattern,
                            context.getString(R.string.bear2_select_mode),
                            patternEmsList
                        )
                            .setConfirmCallback(
                                EmsPatternSelectedHandler(step, this@GlobalTreatmentStepSettingAdapter, holder, ivPatternValue)
                            )
                    }
            } else {
                it.visibility = View.GONE
            }
        }

    }

    // 收起,顯示圖片
    private fun convertCollapsedTsonicPattern(
        holder: BaseViewHolder,
        step: StepX,
        isShowPattern: Boolean = true
    ) {
        // Collapsed rows get values and unselected icons but no button or picker listeners.
        // Editing is only possible in the expanded types.
        val tsonicView = holder.getView<ConstraintLayout>(R.id.const_tsonic)
        tsonicView.findViewById<Group>(R.id.intensity_view_group)?.let {
            it.visibility = View.VISIBLE
        }
        tsonicView.findViewById<TextView>(R.id.tv_tsonic_title).text =
            context.getString(R.string.treatment_setting_t_sonic)
        tsonicView.findViewById<TextView>(R.id.tv_intensity).text =
            context.getString(R.string.treatment_setting_t_sonic_intensity)
        val intensityValue = tsonicView.findViewById<TextView>(R.id.tv_intensity_value)
        val intensity = step.motor?.execute?.intensity ?: 0
        intensityValue.text = getIntensityValueText(intensity)

        // Pattern.
        tsonicView.findViewById<Group>(R.id.pattern_view_group)?.let { it ->
            if (isShowPattern) {
          it.visibility = View.VISIBLE
                tsonicView.findViewById<TextView>(R.id.tv_pattern).text =
                    context.getString(R.string.treatment_setting_pattern)
                val ivPatternValue = tsonicView.findViewById<ImageView>(R.id.iv_pattern_value)
                // An icon is loaded only when the lookup returns a MotorPatternX. Otherwise the
                // ImageView keeps whatever it showed before, which may come from a recycled row.
                val findPattern = findPattern(FindPatternType.MOTOR, step)
                if (findPattern is MotorPatternX) {
                    Glide.with(holder.itemView).load(findPattern.patternIconUnselected).into(ivPatternValue)
                }
            } else {
                it.visibility = View.GONE
            }
        }

        holder.getViewOrNull<ConstraintLayout>(R.id.const_tsonic_pattern)?.let {

            // 強度剪頭隱藏
            it.findViewById<Group>(R.id.intensity_view_group)?.let {
                it.visibility = View.GONE
            }

            it.findViewById<TextView>(R.id.tv_tsonic_title).text =
                context.getString(R.string.t_sonic_massage)

            // Pattern.
            it.findViewById<Group>(R.id.pattern_view_group)?.let { item ->
                if (!isShowPattern) {
                    item.visibility = View.VISIBLE
                    it.findViewById<TextView>(R.id.tv_pattern).text =
                        context.getString(R.string.treatment_setting_pattern)
                    val ivPatternValue = it.findViewById<ImageView>(R.id.iv_pattern_value)
                    val findPattern = findPattern(FindPatternType.MOTOR, step)
                    if (findPattern is MotorPatternX) {
                        Glide.with(holder.itemView).load(findPattern.patternIconUnselected).into(ivPatternValue)
                    }
                } else {
                    item.visibility = View.GONE
                }
            }
        }

    }

    private fun convertCollapsedEmsPattern(
        holder: BaseViewHolder,
        step: StepX,
        isShowPattern: Boolean = true
    ) {
        // The red dot and the title priority match the expanded variant; only the intensity
        // buttons and the picker are left out.
        val emsView = holder.getView<ConstraintLayout>(R.id.const_ems)
        if (advancedIsRedLedType() || advancedIsLaserype()) {
            emsView.findViewById<TextView>(R.id.tv_tsonic_title)?.let {
                it.compoundDrawablePadding = DensityUtils.dp2px(5)
                it.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        context, R.drawable.red_color_dot
                    ), null
                )
            }
        }

        emsView.findViewById<TextView>(R.id.tv_tsonic_title).text =
            when {
                advancedIsRedLedType() -> context.getString(R.string.treatment_setting_red_led)
                advancedIsLaserype() -> context.getString(R.string.treatment_setting_laser)
                advancedIsEmsTypeType() -> context.getString(R.string.bear2_microcurrent)
                else -> ""
            }

        emsView.findViewById<Group>(R.id.intensity_view_group)?.let {
            it.visibility = View.VISIBLE
            emsView.findViewById<TextView>(R.id.tv_intensity).text =
                when {
                    advancedIsRedLedType() -> context.getString(R.string.treatment_setting_red_led_intensity)
                    advancedIsLaserype() -> context.getString(R.string.treatment_setting_laser_intensity)
                    advancedIsEmsTypeType() -> context.getString(R.string.intensity)
                    else -> ""
                }
            val intensityValue = emsView.findViewById<TextView>(R.id.tv_intensity_value)
            intensityValue.text = getIntensityValueText(step.ems?.execute?.intensity ?: 0)
        }

        // Only the unselected EMS icon is shown here; selection happens in the expanded types.
        emsView.findViewById<Group>(R.id.pattern_view_group)?.let {
            if (isShowPattern) {
                it.visibility = View.VISIBLE
                emsView.findViewById<TextView>(R.id.tv_pattern).text =
                    context.getString(R.string.treatment_setting_Mode)
                val ivPatternValue = emsView.findViewById<ImageView>(R.id.iv_pattern_value)
                val findPattern = findPattern(FindPatternType.EMS_RED_LED, step)
                if (findPattern is EmsPatternX) {
                    Glide.with(holder.itemView).load(findPattern.patternIconUnselected).into(ivPatternValue)
                }
            } else {
                it.visibility = View.GONE
            }
        }
    }


    /// 切換點擊事件
    private fun clickSwitchView(holder: BaseViewHolder, collapsed: Boolean = false) {
        // In any viewRoutine mode, rows get no toggle listener from this method.
        if (viewRoutine != null) return
        // The leading semicolon ends the previous statement, so the parenthesised expression is
        // read as its own statement and not as a continuation of the return line.
        ; (if (collapsed) {
            // With collapsed true (passed by the expanded types 20 to 24 and 40 to 42), only
            // view_bg_1 reacts. Otherwise the whole item view does. ClickSwitchViewHandler
            // receives the flag, the adapter and the holder.
            holder.getView<View>(R.id.view_bg_1)
        } else {
            holder.itemView
        }).setViewOnClickListener(ClickSwitchViewHandler(collapsed, this, holder))
    }

    /**
     * The finish row shows only its localised description. A null lookup result leaves the text
     * empty.
     */
    private fun convertFinish(holder: BaseViewHolder, step: StepX) {
        holder.setText(R.id.tv_content, getTextByKey(step.desc))
    }

    private fun convertPrep(holder: BaseViewHolder, step: StepX) {
        holder.setText(R.id.tv_content, CommonEventDisposeUtils.languageInterface?.getText(step.desc))
        // isGone decides both whether the shop icon is hidden and whether a tap jumps.
        // Unrecognised group versions give a visible icon with empty type and link.
        val (isGone, jumpType, jumpContent) = when (CommonLibConfig.groupVersion.value) {
            "dorrefen_app_china" -> {
                Triple(
                    step.linking?.linkType.isNullOrEmpty()
                            && step.linking?.link.isNullOrEmpty(),
                    step.linking?.linkType.orEmpty(),
                    step.linking?.link.orEmpty()
                )
            }

            "faq_app_global", "dorrefen_app_global" -> {
                // getLinkPair is called once for each half, so both values come from separate
                // calls on the same linking object.
                Triple(
                    step.linking?.linkingAvailable() != true,
                    step.linking?.getLinkPair()?.first.orEmpty(),
                    step.linking?.getLinkPair()?.second.orEmpty()
                )
            }

            else -> {
                val default = Triple(false, "", "")
                default
            }
        }
        holder.setGone(R.id.iv_shop, isGone)
        // The event is reported on every tap, before the isGone check, so taps are counted even on
        // rows with no link.
        holder.itemView.setViewOnClickListener {
            eventNameCallback?.invoke("treatmentAdvancedSetting_shopClick")
            if (isGone) return@setViewOnClickListener
            // A global route label is set before the jump. A separate local value, computed next,
            // is passed to the shop interface.
            GlobalEventValue.secondentry = "treatment routine"
            // Examples: type "native" with content "mallClassifyPage" gives "device". "native"
            // with any other content gives an empty string. "skuId" gives the fixed label. Any
            // unknown type gives an empty string.
            val secondentry = when (jumpType) {
                "native" -> {
                    when (jumpContent) {
                        "mallClassifyPage" -> "device"
                        else -> ""
                    }
                }

                "2", "skuId", "seriesId" -> "我的设备页"
                "mallCategory" -> "device"
                else -> ""
            }
            // The jump is skipped when either the static utils or its shop interface is null.
            CommonLibConfig.staticCommonEventDisposeUtils?.commonShopInterface
                ?.jumpToShopLink(it.context, jumpType, jumpContent, secondentry)
        }
    }


    /**
     * 数值开合动画
     */
    private fun openCloseAnimator(holder: BaseViewHolder, step: StepX, open: Boolean = false) {
        // A collapsed call returns at once unless step.collapsedStepView is set. A collapsed type
        // with the flag cleared is not animated and keeps its current layout height.
        if (!step.collapsedStepView && !open) return
        // Only hasPattern == 1 counts, and a null definition gives false.
        val hasMotorPattern = tMotor.let { it?.hasPattern == 1 }
        val hasEmsPattern = tEmsRedLedBean?.let { it.hasPattern == 1 } ?: false
        // 如果 motor 和 ems 都有 pattern，则顯示 pattern
        val isShowPattern = step.motor != null && step.ems != null && hasMotorPattern && hasEmsPattern
        val position = holder.adapterPosition
        var start = 0
        var end = 0
        val isCurrentPos = position == currentStep
        // Heights in dp: the current row uses 155 to 198, or 165 to 267 with patterns. Other rows
        // use 140 to 183, or 150 to 252. The current row is always 15 dp taller at both ends.
        if (isCurrentPos) {
            start = if (isShowPattern) 165 else 155
            end = if (isShowPattern) 267 else 198
        } else {
            start = if (isShowPattern) 150 else 140
            end = if (isShowPattern) 252 else 183
        }

        val heightStart = holder.itemView.dip2px(start).toFloat()
        val heightEnd = holder.itemView.dip2px(end).toFloat()
        val targetView = holder.getViewOrNull<ConstraintLayout>(
            if (open) {
                R.id.const_step_expanded
            } else {
                R.id.const_step
            }
        )
        // The row grows from start to end only when opening a step whose collapsedStepView is
        // false, for example 155 dp to 198 dp on the current row. Opening a step with the flag
        // set, or collapsing one, runs from end to start: const_step_expanded or const_step
        // shrinks.
        val conditions = open && !step.collapsedStepView
        val animator = ValueAnimator.ofFloat(if (conditions) heightStart else heightEnd, if (conditions) heightEnd else heightStart)
        animator.interpolator = LinearInterpolator()
        animator.duration = 250
        animator.addUpdateListener { animation ->
            val animatorValue = animation.animatedValue as Float
            // Height is written in pixels on each frame. If the target container is missing, the
            // animator still runs but changes nothing.
            targetView?.updateLayoutParams {
                height = animatorValue.toInt()
            }
        }
        // StepAnimationEndListener receives the step, the adapter and the adapter position
        // captured at bind time.
        animator.addListener(
            StepAnimationEndListener(step, this, position)
        )
        // The animator is started on every bind of these types, so rebinding a row replays the
        // resize.
        animator.start()
    }


    /**
     * 0 shows the ems_off string. Any other value, including a negative one, is printed as is, so
     * 5 shows "5".
     */
    internal fun getIntensityValueText(intensity: Int): String {
        return if (intensity == 0) {
            context.getString(R.string.ems_off)
        } else {
            "$intensity"
        }
    }

    /**
     * SRC_ATOP tints only the drawable's own pixels, so the button shape stays and only its colour
     * changes.
     */
    internal fun inactiveColor(button: ImageButton?) {
        button?.setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
    }

    internal fun activeColor(button: ImageButton?) {
        button?.setColorFilter(buttonActiveColor, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Cancelling stops the infinite halo loop. The next bind of the current row builds a fresh
     * animator because the field is null.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        valueAnimator?.cancel()
        valueAnimator = null
    }

    /**
     * Returns Any? because the motor and EMS catalogues hold different element types, and callers
     * check the result with `is`. A step pattern id of 3 against catalogue ids [1, 2] returns the
     * entry with id 1. A missing or empty catalogue returns null, and any other type returns null.
     */
    internal fun findPattern(findPatternType: FindPatternType, item: StepX): Any? {
        when (findPatternType) {
            FindPatternType.MOTOR -> {
                return tMotor?.pattern?.find { it.patternId == item.motor?.execute?.pattern } ?: tMotor?.pattern?.firstOrNull()
            }

            FindPatternType.EMS_RED_LED -> {
                return tEmsRedLedBean?.pattern?.find { it?.patternId == item.ems?.execute?.pattern } ?: tEmsRedLedBean?.pattern?.firstOrNull()
            }

            FindPatternType.RF -> {
                return tRf?.pattern?.find { it?.patternId == item.rf?.execute?.pattern } ?: tRf?.pattern?.firstOrNull()
            }

            else -> {}
        }
        return null
    }

    /**
     * Builds dialog rows from the unselected icons. RF and any other type produce an empty list.
     * EMS entries may be null, so their fields are passed as nullable.
     */
    private fun getPatternList(findPatternType: FindPatternType): List<PatternDialogBean> {
        val list = mutableListOf<PatternDialogBean>()
        when (findPatternType) {
            FindPatternType.MOTOR -> {
                tMotor?.pattern?.forEach {
                    list.add(PatternDialogBean(it.patternId, it.patternTitle, it.patternDesc, it.patternIconUnselected))
                }
            }

            FindPatternType.EMS_RED_LED -> {
                tEmsRedLedBean?.pattern?.forEach {
                    list.add(PatternDialogBean(it?.patternId, it?.patternTitle, it?.patternDesc, it?.patternIconUnselected))
                }
            }

            else -> {}
        }
        return list
    }

    /**
     * Returns null when no languageInterface is set. Passing that null to setText leaves the
     * TextView empty.
     */
    private fun getTextByKey(key: String?): String? {
        return CommonEventDisposeUtils.languageInterface?.getText(key)
    }

}
