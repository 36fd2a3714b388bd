/*
 * Binds a list of treatment steps as a vertical timeline. Each row shows the step's icon, phase
 * label, name and duration, and the row at currentStep gets a looping shadow pulse. Depending on
 * its view type, a row then shows a shop entry, a plain description, or the intensity settings of
 * two modalities in collapsed or expanded form. convert always runs setup, renderLeft and
 * renderShadow first, then the branch for holder.itemViewType. Tapping a settings row flips
 * isExpand on that item, collapses every other item and rebinds the whole list. The plus and minus
 * buttons in expanded rows write intensity straight into the bound StepX, kept within the level
 * range read from the Treatment.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq.settings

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
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyjingfish.shadowlayoutlib.ShadowLayout
import com.dorrefen.common.constants.GlobalEventValue
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings.BaseTreatmentStepSettingAdapter
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

/**
 * treatment supplies the level ranges for the plus and minus buttons, and isTelinkVersion picks
 * which set of ranges is used. currentStep is the adapter position to highlight; when it is null,
 * no row is highlighted. eventNameCallback receives click event names. When handleChangeClick
 * returns true, a settings tap stops before any expand state changes. maxShowSize is only passed
 * on to the base class.
 */
class FaqTreatmentStepSettingAdapter(
    val treatment: Treatment? = null,
    private val isTelinkVersion: Boolean = true,
    private val currentStep: Int? = null,
    maxShowSize: Int? = null,
    private val eventNameCallback: ((name: String) -> Unit)? = null,
    private val handleChangeClick: (() -> Boolean)? = null,
) : BaseTreatmentStepSettingAdapter(treatment, maxShowSize) {

    /**
     * Created for the first current-step bind, and cancelled and cleared when the adapter detaches
     * from its RecyclerView.
     */
    private var valueAnimator: ValueAnimator? = null

    /**
     * These hold the views of whichever holder was last bound at currentStep. The pulse animator's
     * listener writes to these fields rather than to a captured holder, so the pulse follows the
     * row through recycling.
     */
    private var layoutShadow: ShadowLayout? = null
    private var textCurrent: TextView? = null

    /**
     * Button tints: inactive marks a button whose value is already at its range limit, active
     * marks one that can still change the value.
     */
    private var buttonInactiveColor = Color.parseColor("#666666")
    private var buttonActiveColor = Color.parseColor("#F7F0D6")

    /**
     * isFaqcare comes from the base class; setup and expandedAnimator also read it to choose
     * widths and heights.
     */
    init {
        FaqTreatmentStepSettingDelegate(treatment, isFaqcare).apply {
            setMultiTypeDelegate(this)
        }
    }

    /**
     * Widths are set on every bind because recycled views may keep the widths of an earlier
     * layout. With isFaqcare, content is screen width minus 136 dp and the controller is minus 116
     * dp; otherwise they are minus 106 dp and 86 dp.
     */
    private fun setup(holder: BaseViewHolder) {
        // 内容宽度 = 屏幕宽度 - 两侧边距与内边距
        holder.getViewOrNull<ViewGroup>(R.id.const_content)?.layoutParams?.width =
            context.getScreenWidth() - context.dip2px(if (isFaqcare) 72f + 42f + 22f else 72f + 12f + 22f)

        // 控制区宽度 = 屏幕宽度 - 两侧边距与内边距
        holder.getViewOrNull<ViewGroup>(R.id.layout_controller)?.layoutParams?.width =
            context.getScreenWidth() - context.dip2px(if (isFaqcare) 60f + 42f + 14f else 60f + 12f + 14f)
    }

    private fun renderLeft(holder: BaseViewHolder, model: StepX) {
        val currentPosition = holder.adapterPosition
        // The top dash line is shown only on the current step, and never on row 0. For example,
        // with currentStep 2 only row 2 shows it; with currentStep 0 or null no row does.
        holder.setGone(
            R.id.view_dash_line_top, when (currentPosition) {
                0 -> true
                else -> {
                    when (currentPosition) {
                        currentStep -> false
                        else -> true
                    }
                }
            }
        )

        Glide.with(holder.itemView).load(model.icon).into(holder.getView<ImageView>(R.id.iv_icon))
        // The label is the translated title followed by the 1-based row number, so row 0 gets the
        // suffix 1. If the title or its translation is null, the label is hidden.
        model.title?.getTextByKey()?.let { if (it.isNotEmpty()) holder.setText(R.id.tv_phase, "$it ${holder.adapterPosition + 1}").setGone(R.id.tv_phase, false) }
            ?: run { holder.setGone(R.id.tv_phase, true) }
        holder.setText(R.id.tv_step_name, model.subTitle?.getTextByKey())
        holder.setText(R.id.tv_step_time, "${model.time} ${context.getString(R.string.seconds_unit_final)}")

        // 当前步骤使用高亮颜色
        val currentColorId = when (currentPosition) {
            currentStep -> context.getColor(R.color.color_F7F0D6) to context.getColor(R.color.color_F7F0D6)
            else -> context.getColor(R.color.color_979797) to context.getColor(R.color.color_979797)
        }

        holder.setTextColor(R.id.tv_phase, currentColorId.first)
        holder.setTextColor(R.id.tv_step_name, currentColorId.first)
        holder.setTextColor(R.id.tv_step_time, currentColorId.first)
        // The bottom dash line is hidden on the last row, so the timeline ends there.
        holder.setVisible(R.id.view_dash_line, when (holder.adapterPosition) {
            data.size - 1 -> false
            else -> true
        })
    }

    private fun renderLedColor(holder: BaseViewHolder, model: StepX) {


        // This view is looked up with getViewOrNull, so layouts without an LED swatch are skipped.
        val faclights_View = holder.getViewOrNull<View>(R.id.led_color_view)
        faclights_View?.let {
            val faclight = model.led_rgb?.startsWith("#") ?: false
            val CMDlight = model.led_rgb == null

            // The swatch is visible only when led_rgb is non-empty and starts with '#'; its text
            // then goes to Color.parseColor, which throws IllegalArgumentException on a colour
            // string it cannot parse.
            if (model.led_rgb.isNullOrEmpty() || !(faclight || CMDlight )) {
                it.visibility = View.INVISIBLE
            } else {
                it.visibility = View.VISIBLE
                it.backgroundTintList = ColorStateList.valueOf(Color.parseColor(model.led_rgb))
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: StepX) {
        // The shared parts (widths, timeline column, pulse) run for every view type before the
        // type-specific branch, so each row type must contain their views or tolerate their
        // absence.
        setup(holder)
        renderLeft(holder, item)
        renderShadow(holder)
        // 1: 商城入口, 2/4/6: 收起的设置, 3/5/7: 展开的设置, 8: 普通说明
        when (holder.itemViewType) {
            1 -> {
                holder.setText(R.id.tv_content, item.desc?.getTextByKey())
                // A real shop link is used only when groupVersion is "faq_app_global". There the
                // first value hides the shop icon and cancels the tap when the linking is missing
                // or unavailable; the other two values are the link type and link value. For any
                // other group the icon stays visible, and a tap reaches jumpToShopLink with an
                // empty type and value.
                var triple: Triple<Boolean, String, String> = when (CommonLibConfig.groupVersion.value) {
                    "faq_app_global" -> {
                        Triple(
                            !(item.linking?.linkingAvailable() ?: false),
                            item.linking?.getLinkPair()?.first ?: "",
                            item.linking?.getLinkPair()?.second ?: ""
                        )
                    }

                    else -> {
                        Triple(false, "", "")
                    }
                }
                holder.setGone(R.id.iv_shop, triple.first)
                setViewOnClickListener(holder.itemView) {
                    // The click event is reported before the availability check, so taps on a
                    // disabled entry are still counted.
                    eventNameCallback?.invoke("treatmentAdvancedSetting_shopClick")
                    if (triple.first) {
                        return@setViewOnClickListener
                    }

                    // The global entry marker is set before the jump, so whatever handles the jump
                    // can read it.
                    GlobalEventValue.secondentry = "treatment routine"

                    // This picks the page label passed as the fourth argument. skuId, seriesId and
                    // "2" share one label, mallCategory gives "device", and native gives "device"
                    // only when the link value is mallClassifyPage. Any other type gives an empty
                    // label.
                    val second = when (triple.second) {
                        "skuId" -> "我的设备页"
                        "seriesId" -> "我的设备页"
                        "mallCategory" -> "device"
                        "native" -> if ("mallClassifyPage" == triple.third) "device" else ""
                        "2" -> "我的设备页"
                        else -> ""
                    }

                    // If either the static utils or its shop interface is null, the tap does
                    // nothing more after the event.
                    CommonLibConfig.staticCommonEventDisposeUtils?.commonShopInterface?.jumpToShopLink(
                        it.context, triple.second, triple.third, second
                    )
                }
            }

            // The collapsed types 2, 4 and 6 only display values and let a tap anywhere on the row
            // toggle it. The pairs are T-sonic with microcurrent (2), T-sonic with RF (4) and
            // microcurrent with RF (6), and their expanded types 3, 5 and 7 use the same pairs.
            2 -> {
                renderLedColor(holder, item)
                collapsedTsonic(holder.getView<View>(R.id.const_step_intensity1), item)
                collapsedEms(holder.getView<View>(R.id.const_step_intensity2), item)
                switchState(holder)
            }

            3 -> {
                // Expanded rows animate their height on each bind. They limit the toggle tap to
                // view_bg_1, since the plus and minus buttons sit inside the row.
                expandedAnimator(holder.getView<View>(R.id.const_step_expanded), holder.adapterPosition)
                expandedTsonic(holder.getView<View>(R.id.const_step_intensity1), item)
                expandedEms(holder.getView<View>(R.id.const_step_intensity2), item)
                switchState(holder, holder.getView<View>(R.id.view_bg_1))
            }

            4 -> {
                renderLedColor(holder, item)
                collapsedTsonic(holder.getView<View>(R.id.const_step_intensity1), item)
                collapsedRf(holder.getView<View>(R.id.const_step_intensity2), item)
                switchState(holder)
            }

            5 -> {
                expandedAnimator(holder.getView<View>(R.id.const_step_expanded), holder.adapterPosition)
                expandedTsonic(holder.getView<View>(R.id.const_step_intensity1), item)
                expandedRf(holder.getView<View>(R.id.const_step_intensity2), item)
                switchState(holder, holder.getView<View>(R.id.view_bg_1))
            }

            6 -> {
                renderLedColor(holder, item)
                collapsedEms(holder.getView<View>(R.id.const_step_intensity1), item)
                collapsedRf(holder.getView<View>(R.id.const_step_intensity2), item)
                switchState(holder)
            }

            7 -> {
                expandedAnimator(holder.getView<View>(R.id.const_step_expanded), holder.adapterPosition)
                expandedEms(holder.getView<View>(R.id.const_step_intensity1), item)
                expandedRf(holder.getView<View>(R.id.const_step_intensity2), item)
                switchState(holder, holder.getView<View>(R.id.view_bg_1))
            }

            8 -> {
                holder.setText(R.id.tv_content, item.desc?.getTextByKey())
            }
        }
    }

    private fun switchState(holder: BaseViewHolder, clickView: View? = null) {
        val clickViewOr = clickView ?: holder.itemView
        setViewOnClickListener(clickViewOr) {
            // The change event is reported only when the tapped item is collapsed, that is, when
            // it is about to expand. If the holder has no position (-1), getOrNull returns null
            // and no event is sent.
            if (data.getOrNull(holder.adapterPosition)?.isExpand == false) {
                eventNameCallback?.invoke("treatmentAdvancedSetting_changeClick")
            }
            if (handleChangeClick?.invoke() == true) return@setViewOnClickListener
            // The tapped item flips and every other item collapses, so at most one item stays
            // expanded. For example, with row 1 expanded, tapping row 3 gives row 1 false and row
            // 3 true; tapping row 3 again gives all false. At position -1, every item collapses.
            for (i in 0 until data.size) {
                when (holder.adapterPosition) {
                    i -> data[i].isExpand = !data[i].isExpand
                    else -> data[i].isExpand = false
                }
            }
            // The whole list is rebound because other rows change too; the new isExpand values
            // then decide which row types are shown.
            notifyDataSetChanged()
        }
    }

    private fun expandedAnimator(view: View, position: Int) {
        // Current-step rows start and end 15 dp taller than the others. The growth is 38 dp with
        // isFaqcare (143→181 or 128→166) and 43 dp without (155→198 or 140→183).
        val start = when (position) {
            currentStep -> if (isFaqcare) 143 else 155
            else -> if (isFaqcare) 128 else 140
        }

        val end = when (position) {
            currentStep -> if (isFaqcare) 181 else 198
            else -> if (isFaqcare) 166 else 183
        }

        // Each bind creates and starts a new 200 ms animator that sets the view's height in pixels
        // on every frame. It is not kept in a field.
        ValueAnimator.ofFloat(DensityUtils.dp2px(start).toFloat(), DensityUtils.dp2px(end).toFloat()).apply {
            interpolator = FastOutLinearInInterpolator()
            duration = 200
        }.apply {
            addUpdateListener {
                view.layoutParams = view.layoutParams.apply {
                    height = (it.animatedValue as Float).toInt()
                }
            }
            start()
        }
    }

    private fun getIntensityValueText(number: Int): String {
        // 0 shows the off string; every other value, negative ones included, shows as plain
        // digits.
        val value = when (number) {
            0 -> context.getString(R.string.ems_off)
            else -> number.toString()
        }
        return value
    }

    // 收起的T-sonic
    private fun collapsedTsonic(viewGroup: View, model: StepX) {
        // Collapsed rows only display a value. A missing motor, execute or intensity shows as off,
        // the same as 0.
        viewGroup.findViewById<TextView>(R.id.tv_intensity_title).text = context.getString(R.string.t_sonic_tm2)
        viewGroup.findViewById<TextView>(R.id.tv_intensity).text = context.getString(R.string.bear2_motor_intensity)
        viewGroup.findViewById<TextView>(R.id.tv_intensity_value).text =
            getIntensityValueText(number = model.motor?.execute?.intensity ?: 0)
    }

    // 收起的Microcurrent
    private fun collapsedEms(viewGroup: View, model: StepX) {
        viewGroup.findViewById<TextView>(R.id.tv_intensity_title).text = context.getString(R.string.bear2_microcurrent)
        viewGroup.findViewById<TextView>(R.id.tv_intensity).text = context.getString(R.string.bear2_motor_intensity)
        viewGroup.findViewById<TextView>(R.id.tv_intensity_value).text =
            getIntensityValueText(number = model.ems?.execute?.intensity ?: 0)
    }

    // 收起的Microwave
    private fun collapsedRf(viewGroup: View, model: StepX) {
        viewGroup.findViewById<TextView>(R.id.tv_intensity_title).text = context.getString(R.string.setting_rf)
        viewGroup.findViewById<TextView>(R.id.tv_intensity).text = context.getString(R.string.bear2_motor_intensity)
        viewGroup.findViewById<TextView>(R.id.tv_intensity_value).text =
            getIntensityValueText(number = model.rf?.execute?.intensity ?: 0)
    }

    // 展开的T-sonic
    private fun expandedTsonic(viewGroup: View, model: StepX) {
        // Ranges come from motor or motorOld depending on isTelinkVersion. If treatment or levels
        // is null, both min and max count as 0, so both buttons start inactive and their taps do
        // nothing.
        val tsonicLevel = if (isTelinkVersion) {
            treatment?.motor?.levels
        } else {
            treatment?.motorOld?.levels
        }

        viewGroup.findViewById<TextView>(R.id.tv_intensity_title).text = context.getString(R.string.t_sonic_tm2)
        viewGroup.findViewById<TextView>(R.id.tv_intensity).text = context.getString(R.string.bear2_motor_intensity)
        val numberView = viewGroup.findViewById<TextView>(R.id.tv_intensity_value)
        val duration_minus = viewGroup.findViewById<ImageButton>(R.id.duration_minus)
        val duration_plus = viewGroup.findViewById<ImageButton>(R.id.duration_plus)

        numberView.text = getIntensityValueText(number = model.motor?.execute?.intensity ?: 0)

        // Both buttons are reset to active before the limit checks, because a recycled view may
        // still carry an inactive tint from another row.
        activeColor(duration_minus)
        activeColor(duration_plus)

        // For example, with a range of 0 to 5 and intensity 0, the label shows off and minus is
        // inactive; at 5, plus is inactive.
        if (model.motor?.execute?.intensity ?: 0 == tsonicLevel?.min ?: 0) inactiveColor(duration_minus)

        if (model.motor?.execute?.intensity ?: 0 == tsonicLevel?.max ?: 0) inactiveColor(duration_plus)

        val setTextAction = { num: Int ->
            numberView.text = if (num == 0) context.getString(R.string.ems_off) else num.toString()
        }

        // Each tap reads the current intensity from the model, not from a captured value, so
        // repeated taps and rebinds stay in step. For example, with min 0, going from 1 to 0 shows
        // off, turns minus inactive and turns plus active again.
        setViewOnClickListener(duration_minus) {
            val number = model.motor?.execute?.intensity ?: 0
            if (number > tsonicLevel?.min ?: 0) {
                val value = number.minus(1)
                model.motor?.execute?.intensity = value
                setTextAction.invoke(value)
                if (value == tsonicLevel?.min ?: 0) inactiveColor(duration_minus)
                if (value < tsonicLevel?.max ?: 0) activeColor(duration_plus)
            }
        }

        // Plus writes plain digits and does not map 0 to off. For example, with max 5, going from
        // 4 to 5 turns plus inactive and makes sure minus is active.
        setViewOnClickListener(duration_plus) {
            val number = model.motor?.execute?.intensity ?: 0
            if (number < tsonicLevel?.max ?: 0) {
                val value = number.plus(1)
                numberView.text = value.toString()
                model.motor?.execute?.intensity = value

                if (value == tsonicLevel?.max ?: 0) inactiveColor(duration_plus)
                if (value > tsonicLevel?.min ?: 0) activeColor(duration_minus)
            }
        }
    }

    // 展开的Microcurrent
    private fun expandedEms(viewGroup: View, model: StepX) {
        // This follows the same rules as expandedTsonic, but reads the range from ems or emsOld
        // and writes ems.execute.intensity.
        val emsLevel = if (isTelinkVersion) {
            treatment?.ems?.levels
        } else {
            treatment?.emsOld?.levels
        }

        viewGroup.findViewById<TextView>(R.id.tv_intensity_title).text = context.getString(R.string.bear2_microcurrent)
        viewGroup.findViewById<TextView>(R.id.tv_intensity).text = context.getString(R.string.bear2_ems_intensity)
        val numberView = viewGroup.findViewById<TextView>(R.id.tv_intensity_value)
        val duration_minus = viewGroup.findViewById<ImageButton>(R.id.duration_minus)
        val duration_plus = viewGroup.findViewById<ImageButton>(R.id.duration_plus)

        numberView.text = getIntensityValueText(number = model.ems?.execute?.intensity ?: 0)

        activeColor(duration_minus)
        activeColor(duration_plus)

        if (model.ems?.execute?.intensity ?: 0 == emsLevel?.min ?: 0) inactiveColor(duration_minus)

        if (model.ems?.execute?.intensity ?: 0 == emsLevel?.max ?: 0) inactiveColor(duration_plus)

        val setTextAction = { num: Int ->
            numberView.text = if (num == 0) {
                context.getString(R.string.ems_off)
            } else {
                num.toString()
            }
        }

        // Here the label text is set before the model is written; either order gives the same
        // result, because nothing reads the label back.
        setViewOnClickListener(duration_minus) {
            val number = model.ems?.execute?.intensity ?: 0
            if (number > emsLevel?.min ?: 0) {
                val value = number.minus(1)
                setTextAction.invoke(value)
                model.ems?.execute?.intensity = value

                if (value == emsLevel?.min ?: 0) inactiveColor(duration_minus)
                if (value < emsLevel?.max ?: 0) activeColor(duration_plus)
            }
        }

        setViewOnClickListener(duration_plus) {
            val number = model.ems?.execute?.intensity ?: 0
            if (number < emsLevel?.max ?: 0) {
                val value = number.plus(1)
                numberView.text = value.toString()
                model.ems?.execute?.intensity = value

                if (value == emsLevel?.max ?: 0) inactiveColor(duration_plus)
                if (value > emsLevel?.min ?: 0) activeColor(duration_minus)
            }
        }
    }

    // 展开的Microwave
    private fun expandedRf(viewGroup: View, model: StepX) {
        // This follows the same rules, with the range from rf or rfOld and the value in
        // rf.execute.intensity.
        val rfLevel = if (isTelinkVersion) {
            treatment?.rf?.levels
        } else {
            treatment?.rfOld?.levels
        }

        viewGroup.findViewById<TextView>(R.id.tv_intensity_title).text = context.getString(R.string.setting_rf)
        viewGroup.findViewById<TextView>(R.id.tv_intensity).text = context.getString(R.string.bear2_ems_intensity)
        val numberView = viewGroup.findViewById<TextView>(R.id.tv_intensity_value)
        val duration_minus = viewGroup.findViewById<ImageButton>(R.id.duration_minus)
        val duration_plus = viewGroup.findViewById<ImageButton>(R.id.duration_plus)

        numberView.text = getIntensityValueText(number = model.rf?.execute?.intensity ?: 0)

        activeColor(duration_minus)
        activeColor(duration_plus)

        if (model.rf?.execute?.intensity ?: 0 == rfLevel?.min ?: 0) inactiveColor(duration_minus)

        if (model.rf?.execute?.intensity ?: 0 == rfLevel?.max ?: 0) inactiveColor(duration_plus)

        val setTextAction = { num: Int ->
            numberView.text = if (num == 0) context.getString(R.string.ems_off) else num.toString()
        }

        setViewOnClickListener(duration_minus) {
            val number = model.rf?.execute?.intensity ?: 0
            if (number > rfLevel?.min ?: 0) {
                val value = number.minus(1)
                setTextAction.invoke(value)
                model.rf?.execute?.intensity = value

                if (value == rfLevel?.min ?: 0) inactiveColor(duration_minus)
                if (value < rfLevel?.max ?: 0) activeColor(duration_plus)
            }
        }

        setViewOnClickListener(duration_plus) {
            val number = model.rf?.execute?.intensity ?: 0
            if (number < rfLevel?.max ?: 0) {
                val value = number.plus(1)
                numberView.text = value.toString()
                model.rf?.execute?.intensity = value

                if (value == rfLevel?.max ?: 0) inactiveColor(duration_plus)
                if (value > rfLevel?.min ?: 0) activeColor(duration_minus)
            }
        }
    }

    private fun inactiveColor(imageButton: ImageButton?) {
        // SRC_ATOP tints only the icon's opaque pixels and keeps its transparent areas.
        imageButton?.setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
    }

    private fun activeColor(imageButton: ImageButton?) {
        imageButton?.setColorFilter(buttonActiveColor, PorterDuff.Mode.SRC_ATOP)
    }

    private fun renderShadow(holder: BaseViewHolder) {
        val currentPosition = holder.adapterPosition

        // With a null currentStep, no row counts as current, so no pulse is ever created.
        val isCurrent = when (currentStep) {
            null -> false
            else -> currentPosition == currentStep
        }

        holder.getView<TextView>(R.id.tv_current_phase).setVisible(isCurrent)

        // The pulse amplitude is 10 dp, converted to pixels once per bind.
        val maxLength: Float = DensityUtils.dp2px(10).toFloat()
        if (isCurrent) {
            // These fields are stored before the animator check. A later rebind of the current row
            // therefore points an already running animator at the new views before the early
            // return.
            textCurrent = holder.getView(R.id.tv_current_phase)
            layoutShadow = holder.getView(R.id.layout_shadow)

            when (valueAnimator) {
                null -> {
                    // The animator runs linearly 0 → 10 dp → 0 over 1200 ms and repeats forever.
                    // Padding and shadow length follow the value, and text alpha is value/max. For
                    // example, at 300 ms the value is 5 dp and the alpha is 0.5; it peaks at 1.0
                    // at 600 ms.
                    valueAnimator = ValueAnimator.ofFloat(0f, maxLength, 0f).apply {
                        repeatMode = ValueAnimator.RESTART
                        repeatCount = ValueAnimator.INFINITE
                        interpolator = LinearInterpolator()
                        duration = 1200
                    }.apply {
                        addUpdateListener {
                            val value = it.animatedValue as Float
                            layoutShadow?.setPadding(value.toInt(), value.toInt(), value.toInt(), value.toInt())
                            layoutShadow?.shadowMaxLength = value

                            textCurrent?.apply {
                                alpha = value / maxLength
                            }
                        }
                    }

                    // The first start is delayed 600 ms and posted on this item view.
                    holder.itemView.postDelayed({ valueAnimator?.start() }, 600)
                }

                else -> {
                    return
                }
            }
        } else {
            // The fields are cleared only if this holder's views are the ones stored. Binding some
            // other non-current row then leaves the current row's references in place.
            if (textCurrent === holder.getViewOrNull<TextView>(R.id.tv_current_phase)) {
                textCurrent = null
                layoutShadow = null
            }
            // Non-current rows get the resting look: an invisible current label, full padding and
            // no shadow.
            holder.getViewOrNull<View>(R.id.tv_current_phase)?.apply {
                alpha = 0f
            }
            holder.getViewOrNull<ShadowLayout>(R.id.layout_shadow)?.apply {
                setPadding(maxLength.toInt(), maxLength.toInt(), maxLength.toInt(), maxLength.toInt())
                shadowMaxLength = 0f
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The pulse is cancelled and dropped here, so after a later attach it is created again on
        // the next current-step bind.
        valueAnimator?.cancel()
        valueAnimator = null
    }

    /**
     * This looks up translated text by key and yields null when no language interface is set.
     */
    private fun String.getTextByKey() = CommonEventDisposeUtils.languageInterface?.getText(this)
}
