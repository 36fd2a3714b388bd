/*
 * Binds each treatment step to one of several row layouts and lets the user open a row to change
 * motor and EMS intensity and pattern. The multi-type delegate installed in init picks the layout
 * for each row. Every convert call sizes the content views, draws the left timeline column and
 * applies the current-step pulse, then fills the controls for that view type and sets their
 * listeners. A row click flips that step's isExpand flag, clears the flag on every other step and
 * rebinds the whole list; openCloseAnimator then animates the height change during binding. One
 * shared ValueAnimator pulses the shadow of the row whose position equals currentStep, writing
 * through layoutShadow and textCurrent. Plus, minus and pattern-dialog actions go to separate
 * listener classes, which receive this adapter, the step and the views to update.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.settings

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyjingfish.shadowlayoutlib.ShadowLayout
import com.dorrefen.common.constants.GlobalEventValue
import com.dorrefen.common.model.EmsPatternX
import com.dorrefen.common.model.MotorPatternX
import com.dorrefen.common.model.PatternDialogBean
import com.dorrefen.common.model.StepX
import com.dorrefen.common.model.Treatment
import com.dorrefen.common.utils.DensityUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.getScreenWidth
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.dialog.Bear2PatternSelectDialog2
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

/**
 * currentStep is compared with holder.adapterPosition, so it is a zero-based row position, and
 * null highlights no row. eventNameCallback receives fixed event-name strings on shop and change
 * clicks. If handleChangeClick returns true, a row click in a closed layout does not toggle
 * isExpand.
 */
class CommonTreatmentMultiTypeAdapter(
    val treatment: Treatment?,
    private val currentStep: Int? = null,
    maxShowSize: Int? = null,
    private val eventNameCallback: ((String) -> Unit)? = null,
    private val handleChangeClick: (()->Boolean)? = null
) :
    BaseTreatmentStepSettingAdapter(treatment, maxShowSize) {
    /**
     * These are views of the row currently bound as the current step, and the pulse animator
     * writes to them. They are set to null when that holder is rebound for another position, so
     * the animator's later updates do nothing.
     */
    private var layoutShadow: ShadowLayout? = null
    private var textCurrent: TextView? = null
    /**
     * This is a single pulse animator shared by all binds. It is created only while null and is
     * cancelled and cleared in onDetachedFromRecyclerView.
     */
    private var valueAnimator: ValueAnimator? = null
    /**
     * This tint marks a plus or minus button whose intensity is already at a level bound;
     * buttonActiveColor is used otherwise.
     */
    private var buttonInactiveColor = Color.parseColor("#80cfd1")
    private var buttonActiveColor = Color.parseColor("#57778E")
    /**
     * The delegate gets the treatment and the base class's isFaqcare flag. convert switches on
     * holder.itemViewType against this delegate's constants, so it must be installed before the
     * first bind.
     */
    init {
        setMultiTypeDelegate(
            CommonTreatmentMultiTypeDelegate(
                treatment,
                isFaqcare
            )
        )
    }

    /**
     * Sets content and controller widths from the screen width so rows fit beside the left
     * timeline column. A missing view or missing layout params skips that view.
     */
    private fun setup(holder: BaseViewHolder) {
        val layoutContent = holder.getViewOrNull<ViewGroup>(R.id.const_content)
        if(layoutContent != null){
            val layoutParamsContent = layoutContent.layoutParams
            if (layoutParamsContent != null) {
                // The content view is 106dp narrower than the screen, or 136dp when isFaqcare is
                // set. For example, if dip2px(106f) returns 318 on a screen 1080 wide, the width
                // is 762.
                layoutParamsContent.width = context.getScreenWidth() - context.dip2px(if( isFaqcare) 136f else 106f)
            }
        }
        val layoutController = holder.getViewOrNull<ViewGroup>(R.id.layout_controller)
        if(layoutController != null){
            val layoutParamsConst = layoutController.layoutParams
            if (layoutParamsConst != null) {
                layoutParamsConst.width = context.getScreenWidth() - context.dip2px(if( isFaqcare) 116f else 86f)
            }
        }
    }

    /**
     * Draws the timeline column: connector lines, icon, numbered phase title, step name and
     * duration, with highlight colours for the current step.
     */
    private fun renderLeft(holder: BaseViewHolder, item: StepX) {
        // The first row never shows the top connector. On later rows it shows only for the current
        // step.
        if (holder.adapterPosition == 0) {
            holder.setGone(R.id.view_dash_line_top, true)
        } else {
            val isCurrent = if (currentStep == null || holder.adapterPosition != currentStep) {
                false
            } else {
                true
            }
            holder.setGone(R.id.view_dash_line_top, !isCurrent)
        }

        Glide.with(holder.itemView)
            .load(item.icon)
            .into(holder.getView<ImageView>(R.id.iv_icon))
        // A null translation hides tv_phase, and an empty one leaves it visible but blank.
        // Otherwise the one-based position is appended, so title "Step" at position 2 shows "Step
        // 3".
        val title = getTextByKey(item.title)
        if ( title != null){
            holder.setGone(R.id.tv_phase,false)
            if(title.isNotEmpty()){
                holder.setText(R.id.tv_phase,"${title} ${holder.adapterPosition + 1}")
            }else{
                holder.setText(R.id.tv_phase,"")
            }
        }else{
            holder.setGone(R.id.tv_phase,true)
        }
        holder.setText(R.id.tv_step_name, getTextByKey(item.subTitle))
        // The duration is item.time followed by the localised seconds unit.
        holder.setText(R.id.tv_step_time, "${item.time} ${context.getString(R.string.seconds_unit_final)}")

        //左侧的颜色设置
        val currentStep_ = holder.adapterPosition
        // The current step gets the same highlight colour for phase and name. Other rows get a
        // dark phase colour and a grey name. tv_step_time always follows the phase colour.
        val (phaseTextColor,stepNameTextColor) = if( currentStep == null || currentStep_ != currentStep) {
            Pair(context.getColor(R.color.color_445461) , context.getColor(R.color.color_979797))
        }else{
            Pair(context.getColor(R.color.color_43B8BB) , context.getColor(R.color.color_43B8BB))
        }
        holder.setTextColor(R.id.tv_phase,phaseTextColor)
        holder.setTextColor(R.id.tv_step_name,stepNameTextColor)
        holder.setTextColor(R.id.tv_step_time,phaseTextColor)


        //尾部分割线的显示/隐藏

        holder.setVisible(R.id.view_dash_line,holder.adapterPosition != data.size -1)

    }

    /**
     * Shared rendering runs first for every view type, then the branch for holder.itemViewType.
     * Each branch sets its own listeners on each bind, so listeners on recycled views are
     * replaced.
     */
    override fun convert(holder: BaseViewHolder, item: StepX) {

        // These three helpers run for every layout, including prep and finish. Each id they fetch
        // with getView rather than getViewOrNull must therefore exist in every row layout.
        setup(holder)
        renderLeft(holder, item)
        renderShadow(holder)
        when (holder.itemViewType) {
            CommonTreatmentMultiTypeDelegate.TREATMENT_PREP -> {

                // The description key is translated through languageInterface. If that interface
                // is null, the text is set to null.
                holder.setText(R.id.tv_content,CommonEventDisposeUtils.languageInterface?.getText(item.desc))

                // (hide shop button, link type, link) depending on the app flavour
                val productTriple = when (CommonLibConfig.groupVersion.value) {
                    "dorrefen_app_global", "faq_app_global" -> Triple(
                        !(item.linking?.linkingAvailable() ?: false),
                        item.linking?.getLinkPair()?.first ?: "",
                        item.linking?.getLinkPair()?.second ?: ""
                    )
                    "dorrefen_app_china" -> Triple(
                        item.linking?.linkType.isNullOrEmpty() && item.linking?.link.isNullOrEmpty(),
                        item.linking?.linkType ?: "",
                        item.linking?.link ?: ""
                    )
                    else -> Triple(false, "", "")
                }
                // The Triple holds whether to hide the shop icon, the link type and the link.
                // Unknown groupVersion values keep the icon and use empty strings.
                holder.setGone(R.id.iv_shop, productTriple.first)
                // The event name is reported before the hidden check, so a tap on a row without a
                // shop link still sends it.
                holder.itemView.setViewOnClickListener {
                    eventNameCallback?.invoke("treatmentAdvancedSetting_shopClick")
                    if (productTriple.first) return@setViewOnClickListener
                    // The global entry label is set before the jump so the shop page reads it
                    // during navigation.
                    GlobalEventValue.secondentry = "treatment routine"
                    // A "native" link counts as a device entry only when its link is
                    // "mallClassifyPage". Types with no mapping get an empty entry.
                    val secondEntry = when (productTriple.second) {
                        "native" -> if ("mallClassifyPage" == productTriple.third) "device" else ""
                        "mallCategory" -> "device"
                        "skuId" -> "我的设备页"
                        "seriesId" -> "我的设备页"
                        "2" -> "我的设备页"
                        else -> ""
                    }
                    // No jump happens when the static utils object or its shop interface is null.
                    CommonLibConfig.staticCommonEventDisposeUtils?.commonShopInterface?.jumpToShopLink(
                        it.context,
                        productTriple.second,
                        productTriple.third,
                        secondEntry
                    )
                }
            }
            // This is the closed row with both motor and EMS panels.
            CommonTreatmentMultiTypeDelegate.TREATMENT_TSONIC_EMS ->{
                // With isOpen false, the height animation runs only when the step's
                // collapsedStepView flag is set.
                openCloseAnimator(holder, item, false)
                // renderTsonicEms must run before the lines below, because they overwrite both
                // intensity texts it sets.
                renderTsonicEms(holder,item)

                val iconTsonicView = holder.getView<ConstraintLayout>(R.id.const_tsonic).findViewById<TextView>(R.id.tv_intensity_value)
                val iconEmsView = holder.getView<ConstraintLayout>(R.id.const_ems).findViewById<TextView>(R.id.tv_intensity_value)
                val patternIconTsonicView = holder.getView<ConstraintLayout>(R.id.const_tsonic).findViewById<ImageView>(R.id.iv_pattern_value)
                val patternIconEmsView = holder.getView<ConstraintLayout>(R.id.const_ems).findViewById<ImageView>(R.id.iv_pattern_value)

                val intensityTsonic = item.motor?.execute?.intensity
                val intensityEms = item.ems?.execute?.intensity

                // An intensity of 0 shows the localised "off" string instead of the number.
                iconTsonicView.text = if (intensityTsonic != 0){
                    "$intensityTsonic"
                }else{
                    context.getString(R.string.ems_off)
                }
                iconEmsView.text = if (intensityEms != 0){
                    "$intensityEms"
                }else{
                    context.getString(R.string.ems_off)
                }
                // The pattern is matched by id in the treatment's motor pattern list. If nothing
                // matches, the image view keeps whatever it already showed.
                val motorPattern = treatment?.motor?.pattern?.firstOrNull { it.patternId == item.motor?.execute?.pattern }
                if (motorPattern != null) {
                    Glide.with(holder.itemView)
                        .load(motorPattern.patternIconUnselected)
                        .into(patternIconTsonicView)
                }
                val emsPattern = treatment?.ems?.pattern?.firstOrNull {  it?.patternId  == item.ems?.execute?.pattern  }
                if (emsPattern != null) {
                    Glide.with(holder.itemView)
                        .load(emsPattern.patternIconUnselected)
                        .into(patternIconEmsView)
                }

                // The clicked row toggles and all others close. With row 2 open, clicking row 1
                // opens 1 and closes 2, and clicking row 2 again leaves all rows closed. An
                // adapterPosition of NO_POSITION matches no index, so every row closes.
                holder.itemView.setViewOnClickListener{
                    eventNameCallback?.invoke("treatmentAdvancedSetting_changeClick")
                    // The event is reported even when handleChangeClick vetoes the toggle.
                    if( handleChangeClick?.invoke() == true) return@setViewOnClickListener
                    this.data.forEachIndexed { index,_ ->
                        if (holder.adapterPosition == index) {
                            this.data[index].isExpand = !this.data[index].isExpand
                        } else {
                            this.data[index].isExpand = false
                        }
                    }
                    // A full rebind is needed because two rows can change isExpand at once and
                    // each needs its layout and animation redone.
                    this.notifyDataSetChanged()
                }

            }
            // This is the open row with both panels, plus and minus buttons and pattern pickers.
            CommonTreatmentMultiTypeDelegate.TREATMENT_TSONIC_EMS_EXPENDED ->{
                openCloseAnimator(holder, item, true)
                renderTsonicEms(holder,item)

                //两种图标
                val patternIconTsonicView = holder.getView<ConstraintLayout>(R.id.const_tsonic).findViewById<ImageView>(R.id.iv_pattern_value)
                val patternIconEmsView = holder.getView<ConstraintLayout>(R.id.const_ems).findViewById<ImageView>(R.id.iv_pattern_value)

                //两种运行级别

                val iconTsonicView = holder.getView<ConstraintLayout>(R.id.const_tsonic).findViewById<TextView>(R.id.tv_intensity_value)
                val iconEmsView = holder.getView<ConstraintLayout>(R.id.const_ems).findViewById<TextView>(R.id.tv_intensity_value)

                // A null intensity falls back to 0, which shows the "off" string.
                val intensityTsonic = item.motor?.execute?.intensity ?: 0
                val intensityEms = item.ems?.execute?.intensity ?: 0

                iconTsonicView.text = if (intensityTsonic == 0){
                    context.getString(R.string.ems_off)
                }else{
                    "$intensityTsonic"
                }

                iconEmsView.text = if (intensityEms == 0){
                    context.getString(R.string.ems_off)
                }else{
                    "$intensityEms"
                }


                // findPattern returns an untyped value, so the type is checked before the cast. A
                // null lookup leaves the icon untouched.
                if (findPattern(true,item) is MotorPatternX) {
                    updatePatternView(patternIconTsonicView,holder,(findPattern(true,item) as MotorPatternX).patternIcon)
                }
                if (findPattern(false,item) is  EmsPatternX){
                    updatePatternView(patternIconEmsView,holder,(findPattern(false,item) as EmsPatternX).patternIcon)
                }

                val tsonicMinusView =
                    holder.getView<ConstraintLayout>(R.id.const_tsonic).findViewById<ImageButton>(R.id.duration_minus)
                val tsonicPlusView =
                    holder.getView<ConstraintLayout>(R.id.const_tsonic).findViewById<ImageButton>(R.id.duration_plus)

                // Both buttons are reset to active first because recycled buttons may keep an
                // inactive tint. Then a button is dimmed only at its bound: with levels 1 to 5 and
                // intensity 1, only minus is dimmed. Equal min and max dim both buttons.
                tsonicMinusView.activeColor()
                tsonicPlusView.activeColor()

                val initIntensity = item.motor?.execute?.intensity ?: 0
                val minLevel = treatment?.motor?.levels?.min ?: 0
                // Missing level bounds default to 0, so an intensity of 0 with no levels dims both
                // buttons.
                val maxLevel = treatment?.motor?.levels?.max ?: 0

                if (initIntensity == minLevel){
                    tsonicMinusView.inactiveColor()
                }
                if (initIntensity == maxLevel){
                    tsonicPlusView.inactiveColor()
                }

                // Each click handler receives the step, this adapter, the value text, its own
                // button and then the opposite button, so it can re-tint both after a change.
                tsonicMinusView.setViewOnClickListener(TsonicMinusClick(item, this, iconTsonicView, tsonicMinusView, tsonicPlusView))

                tsonicPlusView.setViewOnClickListener(TsonicPlusClick(item, this, iconTsonicView, tsonicPlusView, tsonicMinusView))

                val emsMinusView =
                    holder.getView<ConstraintLayout>(R.id.const_ems).findViewById<ImageButton>(R.id.duration_minus)
                val emsPlusView =
                    holder.getView<ConstraintLayout>(R.id.const_ems).findViewById<ImageButton>(R.id.duration_plus)

                emsMinusView.activeColor()
                emsPlusView.activeColor()

                val initIntensityEms = item.ems?.execute?.intensity ?: 0
                val minLevelEms = treatment?.ems?.levels?.min ?: 0
                val maxLevelEms = treatment?.ems?.levels?.max ?: 0

                if (initIntensityEms == minLevelEms){
                    emsMinusView.inactiveColor()
                }
                if (initIntensityEms == maxLevelEms){
                    emsPlusView.inactiveColor()
                }

                emsMinusView.setViewOnClickListener(EmsMinusClick(item, this, iconEmsView, emsMinusView, emsPlusView))

                emsPlusView.setViewOnClickListener(EmsIntensityIncrease(item, this, iconEmsView, emsPlusView, emsMinusView))


                // Both panels reuse the same child ids. Lookups are scoped to const_tsonic or
                // const_ems to tell them apart.
                val tsonicPatternSelectView = holder.getView<ConstraintLayout>(R.id.const_tsonic).findViewById<View>(R.id.cl_pattern_select)
                val emsPatternSelectView = holder.getView<ConstraintLayout>(R.id.const_ems).findViewById<View>(R.id.cl_pattern_select)


                // The dialog opens with the step's current pattern id and the motor pattern list.
                // On confirm, the callback receives the step, adapter, icon view and holder.
                tsonicPatternSelectView.setViewOnClickListener {
                    Bear2PatternSelectDialog2.show(
                        it.context,
                        item.motor?.execute?.pattern,
                        context.getString(R.string.bear2_select_pattern),
                        getPatternList(true),
                    ).setConfirmCallback(TsonicPatternUpdate(item, this, patternIconTsonicView, holder))
                }

                emsPatternSelectView.setViewOnClickListener {
                    Bear2PatternSelectDialog2.show(
                        it.context,
                        item.ems?.execute?.pattern,
                        context.getString(R.string.bear2_select_mode),
                        getPatternList(false),
                    ).setConfirmCallback(EmsPatternUpdate(item, this, patternIconEmsView, holder))
                }


                // Tapping view_bg_1 toggles open state like a row click but sends no event and
                // skips the handleChangeClick check.
                holder.getView<View>(R.id.view_bg_1).setViewOnClickListener{
                    this.data.forEachIndexed { index,_ ->
                        if (holder.adapterPosition == index) {
                            this.data[index].isExpand = !this.data[index].isExpand
                        } else {
                            this.data[index].isExpand = false
                        }
                    }
                    this.notifyDataSetChanged()
                }

            }
            // This is the closed row with the motor panel only. Its views are fetched directly
            // because there is a single panel.
            CommonTreatmentMultiTypeDelegate.TREATMENT_TSONIC ->{
                openCloseAnimator(holder, item, false)
                val iconView = holder.getView<TextView>(R.id.tv_intensity_value)
                val patternIconView = holder.getView<ImageView>(R.id.iv_pattern_value)

                val intensity = item.motor?.execute?.intensity
                iconView.text = if (intensity != 0){
                    "$intensity"
                }else{
                    context.getString(R.string.ems_off)
                }
                val motorPattern = treatment?.motor?.pattern?.firstOrNull {
                    it.patternId == item.motor?.execute?.pattern
                }
                if (motorPattern != null) {
                    Glide.with(holder.itemView)
                        .load(motorPattern.patternIconUnselected)
                        .into(patternIconView)
                }
                holder.itemView.setViewOnClickListener{
                    eventNameCallback?.invoke("treatmentAdvancedSetting_changeClick")
                    if( handleChangeClick?.invoke() == true) return@setViewOnClickListener
                    this.data.forEachIndexed { index,_ ->
                        if (holder.adapterPosition == index) {
                            this.data[index].isExpand = !this.data[index].isExpand
                        } else {
                            this.data[index].isExpand = false
                        }
                    }
                    this.notifyDataSetChanged()
                }
            }
            // This is the open motor-only row. It uses the same tint and bound logic as the
            // combined layout, but with a different set of listener classes.
            CommonTreatmentMultiTypeDelegate.TREATMENT_TSONIC_EXPENDED ->{
                openCloseAnimator(holder, item, true)
                val patternIconTsonicView = holder.getView<ImageView>(R.id.iv_pattern_value)

                val iconView = holder.getView<TextView>(R.id.tv_intensity_value)


                val intensity = item.motor?.execute?.intensity ?: 0
                iconView.text = if (intensity != 0){
                    "$intensity"
                }else{
                    context.getString(R.string.ems_off)
                }

                if (findPattern(true,item) is MotorPatternX) {
                    updatePatternView(patternIconTsonicView,holder,(findPattern(true,item) as MotorPatternX).patternIcon)
                }

                val tsonicMinusView =
                    holder.getView<ImageButton>(R.id.duration_minus)
                val tsonicPlusView =
                    holder.getView<ImageButton>(R.id.duration_plus)

                tsonicMinusView.activeColor()
                tsonicPlusView.activeColor()

                val initIntensity = item.motor?.execute?.intensity ?: 0
                val minLevel = treatment?.motor?.levels?.min ?: 0
                val maxLevel = treatment?.motor?.levels?.max ?: 0

                if (initIntensity == minLevel){
                    tsonicMinusView.inactiveColor()
                }
                if (initIntensity == maxLevel){
                    tsonicPlusView.inactiveColor()
                }

                tsonicMinusView.setViewOnClickListener(TsonicIntensityDecrease(item, this, iconView, tsonicMinusView, tsonicPlusView))

                tsonicPlusView.setViewOnClickListener(TsonicIntensityIncrease(item, this, iconView, tsonicPlusView, tsonicMinusView))



                val tsonicPatternSelectView = holder.getView<View>(R.id.cl_pattern_select)



                // Here the confirm callback is TsonicPatternUpdateDirect rather than
                // TsonicPatternUpdate.
                tsonicPatternSelectView.setViewOnClickListener {
                    Bear2PatternSelectDialog2.show(
                        it.context,
                        item.motor?.execute?.pattern,
                        context.getString(R.string.bear2_select_pattern),
                        getPatternList(true),
                    ).setConfirmCallback(TsonicPatternUpdateDirect(item, this, patternIconTsonicView, holder))
                }

                holder.getView<View>(R.id.view_bg_1).setViewOnClickListener{
                    this.data.forEachIndexed { index,_ ->
                        if (holder.adapterPosition == index) {
                            this.data[index].isExpand = !this.data[index].isExpand
                        } else {
                            this.data[index].isExpand = false
                        }
                    }
                    this.notifyDataSetChanged()
                }

            }
            // This closed EMS-only row reuses the motor panel ids. It therefore replaces the title
            // and pattern label with microcurrent and mode strings.
            CommonTreatmentMultiTypeDelegate.TREATMENT_EMS ->{
                openCloseAnimator(holder, item, false)
                val contentView = holder.getView<TextView>(R.id.tv_tsonic_title)
                val iconView = holder.getView<TextView>(R.id.tv_pattern)
                val iconViewMode = holder.getView<TextView>(R.id.tv_intensity_value)
                val patternIconEmsView = holder.getView<ImageView>(R.id.iv_pattern_value)
                contentView.text = context.getString(R.string.bear2_microcurrent)
                iconView.text = context.getText(R.string.treatment_setting_Mode)

                val intensity = item.ems?.execute?.intensity
                iconViewMode.text = if (intensity != 0) { "$intensity" }  else  { context.getString(R.string.ems_off) }
                val emsPattern = treatment?.ems?.pattern?.firstOrNull {  it?.patternId  == item.ems?.execute?.pattern  }
                if (emsPattern != null) {
                    Glide.with(holder.itemView)
                        .load(emsPattern.patternIconUnselected)
                        .into(patternIconEmsView)
                }

                holder.itemView.setViewOnClickListener{
                    eventNameCallback?.invoke("treatmentAdvancedSetting_changeClick")
                    if( handleChangeClick?.invoke() == true) return@setViewOnClickListener
                    this.data.forEachIndexed { index,_ ->
                        if (holder.adapterPosition == index) {
                            this.data[index].isExpand = !this.data[index].isExpand
                        } else {
                            this.data[index].isExpand = false
                        }
                    }
                    this.notifyDataSetChanged()
                }
            }
            // This open EMS-only row sets the microcurrent and mode labels the same way, then
            // wires EMS buttons and the mode picker.
            CommonTreatmentMultiTypeDelegate.TREATMENT_EMS_EXPENDED ->{
                openCloseAnimator(holder, item, true)
                holder.setText(R.id.tv_tsonic_title, context.getString(R.string.bear2_microcurrent))
                holder.setText(R.id.tv_pattern, context.getText(R.string.treatment_setting_Mode))
                val patternIconEmsView = holder.getView<ImageView>(R.id.iv_pattern_value)

                val iconView = holder.getView<TextView>(R.id.tv_intensity_value)

                val intensity = item.ems?.execute?.intensity ?: 0
                iconView.text = if (intensity != 0) "$intensity" else context.getString(R.string.ems_off)

                if (findPattern(false,item) is EmsPatternX){
                    updatePatternView(patternIconEmsView,holder,(findPattern(false,item) as EmsPatternX).patternIcon)
                }

                val emsMinusView =
                    holder.getView<ImageButton>(R.id.duration_minus)
                val emsPlusView =
                    holder.getView<ImageButton>(R.id.duration_plus)

                emsMinusView.activeColor()
                emsPlusView.activeColor()

                // An intensity at the lower bound dims minus, and one at the upper bound dims
                // plus. Buttons are reset to active just before, so only the current value decides
                // the tint.
                val initIntensityEms = item.ems?.execute?.intensity ?: 0
                val minLevelEms = treatment?.ems?.levels?.min ?: 0
                val maxLevelEms = treatment?.ems?.levels?.max ?: 0

                if (initIntensityEms == minLevelEms){
                    emsMinusView.inactiveColor()
                }
                if (initIntensityEms == maxLevelEms){
                    emsPlusView.inactiveColor()
                }

                emsMinusView.setViewOnClickListener(EmsValueDecrease(item, this, iconView, emsMinusView, emsPlusView))

                emsPlusView.setViewOnClickListener(EmsValueIncrease(item, this, iconView, emsPlusView, emsMinusView))

                val emsPatternSelectView = holder.getView<View>(R.id.cl_pattern_select)

                emsPatternSelectView.setViewOnClickListener {
                    Bear2PatternSelectDialog2.show(
                        it.context,
                        item.ems?.execute?.pattern,
                        context.getString(R.string.bear2_select_mode),
                        getPatternList(false),
                    ).setConfirmCallback(EmsPatternUpdateDirect(item, this, patternIconEmsView, holder))
                }

                holder.getView<View>(R.id.view_bg_1).setViewOnClickListener{
                    this.data.forEachIndexed { index,_ ->
                        if (holder.adapterPosition == index) {
                            this.data[index].isExpand = !this.data[index].isExpand
                        } else {
                            this.data[index].isExpand = false
                        }
                    }
                    this.notifyDataSetChanged()
                }

            }
            // The finish row shows only its translated description and sets no listener here.
            CommonTreatmentMultiTypeDelegate.TREATMENT_FINISH ->{
                holder.setText(R.id.tv_content,getTextByKey(item.desc))
            }
        }

    }

    /**
     * Animates the step layout's height between a closed and an open dp value over 250ms. Rows
     * with isOpen false that lack collapsedStepView are bound without animation.
     */
    private fun openCloseAnimator(
        holder: BaseViewHolder,
        step: StepX,
        isOpen: Boolean
    ) {
        if (step.collapsedStepView || isOpen) {

            val currentStep_ = holder.adapterPosition

            // The closed height is 150dp, or 137dp when isFaqcare is set. The current step's
            // closed height is 15dp taller (5dp with isFaqcare) to leave room for its highlight.
            val startHeight = if (currentStep == null || currentStep_ != currentStep) {
                if (isFaqcare) 137 else 150
            } else {
                if (isFaqcare) 142 else 165
            }

            // The open height is always 103dp above the closed one, or 91dp with isFaqcare. For
            // example, a non-current row opens from 150dp to 253dp.
            val endHeight = if (currentStep == null || currentStep_ != currentStep) {
                if (isFaqcare) 228 else 253
            } else {
                if (isFaqcare) 233 else 268
            }

            val startH = holder.itemView.dip2px(startHeight).toFloat()
            val endH = holder.itemView.dip2px(endHeight).toFloat()
            // The open layout animates const_step_expanded and the closed layout animates
            // const_step. If the id is absent, the animator still runs but changes nothing.
            val layout =
                holder.getViewOrNull<ConstraintLayout>(if (isOpen) R.id.const_step_expanded else R.id.const_step)

            // Only an open layout with collapsedStepView unset grows from the closed to the open
            // height. Every other call shrinks from open to closed.
            val valueAnimator = ValueAnimator.ofFloat(
                if (isOpen && !step.collapsedStepView) startH else endH,
                if (isOpen && !step.collapsedStepView) endH else startH
            )
            valueAnimator.apply {
                interpolator = LinearInterpolator()
                duration = 250
                // Each frame writes the rounded height back through setLayoutParams, which makes
                // the view remeasure.
                addUpdateListener {
                    if (layout != null) {
                        val layoutParams = layout.layoutParams
                            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                        layoutParams.height = (it.animatedValue as Float).toInt()
                        layout.layoutParams = layoutParams
                    }
                }

                // StepAnimatorListener receives the step, this adapter and the position read when
                // the animation was set up.
                addListener(StepAnimatorListener(step, this@CommonTreatmentMultiTypeAdapter, currentStep_))

            }
            valueAnimator.start()
        }
    }

    /**
     * A null button is skipped. SRC_ATOP tints the button image with the colour.
     */
    private fun ImageButton?.activeColor(){
        this?.setColorFilter(buttonActiveColor, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * These wrappers expose the private extensions to listener classes in the module.
     */
    internal fun activeColor(button: ImageButton?) = button.activeColor()

    internal fun inactiveColor(button: ImageButton?) = button.inactiveColor()

    private fun ImageButton?.inactiveColor(){
        this?.setColorFilter(buttonInactiveColor, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Shows the "current phase" badge and the pulsing shadow on the row at currentStep, and resets
     * both on every other row.
     */
    private fun renderShadow(holder: BaseViewHolder) {
        val isCurrent_ = holder.adapterPosition
        val isCurrent = if (currentStep == null || isCurrent_ != currentStep) {
            false
        } else {
            true
        }
        holder.getView<TextView>(R.id.tv_current_phase).setVisible(isCurrent)
        // The pulse amplitude is 10dp converted to pixels. Non-current rows use it as a fixed
        // padding.
        val density = DensityUtils.dp2px(10)

        if (isCurrent) {
            // The targets are re-pointed on every bind, even when the animator already exists, so
            // a running pulse follows the current row into whichever holder binds it.
            textCurrent = holder.getView(R.id.tv_current_phase)

            layoutShadow = holder.getView(R.id.layout_shadow)

            // The animator is created only once, so rebinding the current row does not stack
            // animators.
            if(valueAnimator == null) {
                // Padding and shadow length go from 0 to 10dp and back to 0. Badge alpha is value
                // / density, running 0, 1, 0 once per 1200ms cycle, forever.
                valueAnimator = ValueAnimator.ofFloat(0f,density.toFloat(),0f).apply {
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    duration = 1200
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        layoutShadow?.setPadding(value.toInt(), value.toInt(), value.toInt(), value.toInt())
                        layoutShadow?.setShadowMaxLength(value)
                        textCurrent?.alpha = (value /density)
                    }
                }

                // The start is posted on the row view with a 600ms delay.
                holder.itemView.postDelayed({
                    valueAnimator?.start()
                },600)
            }

        } else {
            // References are dropped only if this holder's shadow view is the one being animated.
            // That covers a holder that showed the current step and is now rebound at another
            // position.
            if (layoutShadow != null && layoutShadow === holder.getViewOrNull<ShadowLayout>(R.id.layout_shadow)) {
                layoutShadow = null
                textCurrent = null
            }
            // The badge is hidden via alpha, padding is held at the full amplitude and the shadow
            // length is cleared, so non-current rows stay static.
            holder.getViewOrNull<View>(R.id.tv_current_phase)?.alpha = 0f

            holder.getViewOrNull<ShadowLayout>(R.id.layout_shadow)?.let { shadow ->
                shadow.setPadding(density.toInt(), density.toInt(), density.toInt(), density.toInt())
                shadow.setShadowMaxLength(0f)
            }

        }
    }

    /**
     * Cancelling and clearing the animator stops the infinite pulse. Nulling it lets the next bind
     * of the current row create a new one.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        valueAnimator?.cancel()
        valueAnimator = null
    }

    /**
     * Returns the MotorPatternX or EmsPatternX whose patternId equals the step's executed pattern,
     * or null if none matches. EMS list entries may themselves be null and are skipped by the
     * match.
     */
    internal fun findPattern(isTsonic: Boolean,item: StepX): Any? {

        return if (isTsonic){
            treatment?.motor?.pattern?.firstOrNull {
                it.patternId == item.motor?.execute?.pattern
            }
        }else{
            treatment?.ems?.pattern?.firstOrNull {  it?.patternId  == item.ems?.execute?.pattern  }
        }

    }

    /**
     * Loads the icon URL into the view with Glide, tied to the row view's lifecycle.
     */
    internal fun updatePatternView(iv:ImageView,holder: BaseViewHolder,iconUrl :String?){
        Glide.with(holder.itemView)
            .load(iconUrl)
            .into(iv)
    }

    /**
     * Builds the pattern dialog's option list from the treatment's motor or EMS patterns, using
     * the unselected icon. A null treatment or pattern list gives an empty list.
     */
    private fun getPatternList(isTsonic: Boolean): List<PatternDialogBean>  {
            val list = mutableListOf<PatternDialogBean>()
        if (isTsonic){
            treatment?.motor?.pattern?.forEach {
                list.add(
                    PatternDialogBean(
                        id = it.patternId,
                        title = it.patternTitle,
                        desc = it.patternDesc,
                        icon = it.patternIconUnselected
                    ))
            }
        }else{
            treatment?.ems?.pattern?.forEach {
                list.add(
                    PatternDialogBean(
                        id = it?.patternId,
                        title = it?.patternTitle,
                        desc = it?.patternDesc,
                        icon = it?.patternIconUnselected
                    )
                )
            }
        }
       return  list
    }

    /**
     * Returns null when no languageInterface is set, and callers such as renderLeft treat null as
     * "hide".
     */
    private fun getTextByKey(key:String?): String? {
        return CommonEventDisposeUtils.languageInterface?.getText(key)
    }

    /**
     * Fills static labels and first-pass values in the combined layout: the motor intensity text,
     * and the EMS panel's microcurrent title, intensity label and mode label.
     */
    private fun renderTsonicEms(holder: BaseViewHolder, item: StepX) {
        val patternValueView = holder.getView<ConstraintLayout>(R.id.const_tsonic).findViewById<TextView>(R.id.tv_intensity_value)

        // This value and the EMS panel value set below are temporary; the convert branches replace
        // both right after this method returns.
        patternValueView.text = "${item.motor?.execute?.intensity}"

        val tsonicTitleValueView = holder.getView<ConstraintLayout>(R.id.const_ems).findViewById<TextView>(R.id.tv_tsonic_title)

        tsonicTitleValueView.text =  context.getString(R.string.bear2_microcurrent)

        val patternTitle=  holder.getView<ConstraintLayout>(R.id.const_ems).findViewById<TextView>(R.id.tv_intensity)

        patternTitle.text = context.getString(R.string.bear2_ems_intensity)



        val microModeValueView = holder.getView<ConstraintLayout>(R.id.const_ems).findViewById<TextView>(R.id.tv_intensity_value)

        microModeValueView.text = "${item.motor?.execute?.intensity}"

        val patternModeTitle = holder.getView<ConstraintLayout>(R.id.const_ems).findViewById<TextView>(R.id.tv_pattern)

        patternModeTitle.text = context.getString(R.string.treatment_setting_Mode)

    }

}
