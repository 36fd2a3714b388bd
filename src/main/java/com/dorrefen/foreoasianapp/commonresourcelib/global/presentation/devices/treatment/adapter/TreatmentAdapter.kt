/*
 * Binds TreatmentBean rows to the global_item_treatment layout: theme colours first, then the
 * image, a localized title with an optional plan icon, the time and phase texts, the description
 * and a row of LED colour dots. The adapter keeps one optional Device, set through updateDevice,
 * and reads it on each bind to pick the plan icon for membership items. Since holders are reused,
 * each bind resets every view it may have changed on an earlier row: visibility, listeners, end
 * drawables and the dot children.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.getPlanIconUrl
import com.dorrefen.foreoapp.faqcare.FaqCareConfig
import com.dorrefen.foreoasianapp.appresourcelib.ktext.textAppendImage
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.AutoAdjustTextSizeByRowsTextView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.bean.TreatmentBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.dip2px
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setMargin
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * BaseQuickAdapter calls convert once per visible row; onLooKInfoClick receives the bound bean
 * when its time or phase text is tapped.
 */
class TreatmentAdapter(
    private  val myContext: Context,
    data: MutableList<TreatmentBean>?,
    val onLooKInfoClick: ((treatmentBean: TreatmentBean?) -> Unit)? = null


) : BaseQuickAdapter<TreatmentBean, BaseViewHolder>(
    R.layout.global_item_treatment, data
) {

    /**
     * Read only while binding, so a row keeps the plan icon it was bound with until it is bound
     * again.
     */
    private var device: Device? = null

    /**
     * Only stores the device; rows pick it up the next time they are bound.
     */
    fun updateDevice(device: Device? = null) {
        this.device = device

    }


    override fun convert(holder: BaseViewHolder, item: TreatmentBean) {
        holder.run {
            // Runs first so colours and the time icon always match the current theme type before
            // any row-specific content is set.
            setThemeStyle(this)
            // imageType 2 shows imageViewType1 and hides imageViewType2; any other value does the
            // reverse. Both load portraitImageUrl, with null mapped to an empty load.
            if (item.imageType == 2) {
                setGone(R.id.imageViewType1, false)
                setGone(R.id.imageViewType2, true)
                Glide.with(myContext).load(item.portraitImageUrl ?: "")
                    .into(getView<ImageView>(R.id.imageViewType1))
            } else {
                setGone(R.id.imageViewType1, true)
                setGone(R.id.imageViewType2, false)
                Glide.with(myContext).load(item.portraitImageUrl ?: "")
                    .into(getView<ImageView>(R.id.imageViewType2))
            }

            val newTitle =     CommonEventDisposeUtils.languageInterface?.getText(item.titleKey)
            // A lookup that returns the key unchanged means no translation, so the bean's own
            // title is used; otherwise the looked-up text is used as it is.
            val title  =  if (newTitle == item.titleKey) item.title else newTitle

            // The subscription's plan form wins; with no subscription the first plan's form is
            // used, and with no device or plans it is null.
            val planForm  = (device?.subscription?.planForm ?: device?.plans?.getOrNull(0)?.planForm)
            // Only membership items get a plan icon, from a resource chosen by plan form and from
            // the device's icon URL; other items get the title alone.
            itemView.findViewById<AutoAdjustTextSizeByRowsTextView>(R.id.view_text_title).textAppendImage(
                title,
                if(item.isMembership) FaqCareConfig.getPlanIconResId(planForm) else null,
                if(item.isMembership) device.getPlanIconUrl() else null,
                20,
                20
            )

            // The phases text shows only for beans with a phase count.
            setVisible(R.id.view_text_phases_describe, item.phasesNum != null)
            // Listeners left by a previously bound row are cleared (and the texts made not
            // clickable again, so taps reach the row); only a row with advance data sets them below.
            getView<View>(R.id.view_text_time_describe).run { setOnClickListener(null); isClickable = false }
            getView<View>(R.id.view_text_phases_describe).run { setOnClickListener(null); isClickable = false }
            if (item.phasesNum != null) {
                // The phase layout shows the divider and writes the time as the raw value, a
                // space, then the minutes label, e.g. time "15" becomes "15 " plus that label.
                getView<View>(R.id.divider0).isVisible = true
                setText(
                    R.id.view_text_time_describe,
                    item.time + " " + context.getString(R.string.luna3_massage_min)

                )

                setText(
                    R.id.view_text_phases_describe,
                    context.getString(
                        R.string.treatment_routine_phases,
                        item.phasesNum?.toString()
                    )
                )
                // The arrow marks tappable rows; passing null clears an arrow left by a reused
                // holder. Global type uses the plain arrow, otherwise the white one.
                val icon: Drawable? = if (item.hasAdvanceData == true) {
                    if (CommonLibConfig.isGlobalType()) context.getDrawable(R.drawable.icon_arrow_right)
                    else context.getDrawable(R.drawable.ic_icon_arrow_right_white)
                } else {
                    null
                }
                getView<AppCompatTextView>(R.id.view_text_phases_describe)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)


                // Taps are wired only when there is a phase count and hasAdvanceData is true; a
                // null flag counts as false.
                if (item.hasAdvanceData == true) {
                    getView<View>(R.id.view_text_time_describe).setSafeOnClickListener { onLooKInfoClick?.invoke(item) }
                    getView<View>(R.id.view_text_phases_describe).setSafeOnClickListener { onLooKInfoClick?.invoke(item) }
                }


            } else {
                // Without phases the divider is hidden and time is placed into a formatted
                // duration string.
                getView<View>(R.id.divider0).isVisible = false
                val cs: CharSequence = myContext.getString(
                    R.string.bear_treatments_duration_android, item.time

                )
                // Only the first occurrence of item.time is bolded, e.g. time "10" in a formatted
                // string bolds the two characters starting where "10" first appears.
                val effectText = SpannableString(cs)
                effectText.setSpan(
                    StyleSpan(Typeface.BOLD), cs.indexOf(item.time),
                    cs.indexOf(item.time) + item.time.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setText(R.id.view_text_time_describe, effectText)
            }

            // The description key goes through the same language lookup as the title; when
            // languageInterface is null the text is set to null.
            setText(
                R.id.view_text_treatment_describe,
                CommonEventDisposeUtils.languageInterface
                    ?.getText(item.describeResId ?: "")
            )


            // A null colour list hides the LED section; any non-null list, even an empty one,
            // shows it and rebuilds the dots.
            item.colors?.let { colors ->
                addLedColorChildView(this, colors)
            } ?: run {
                itemView.findViewById<ConstraintLayout>(R.id.view_led_colors).isVisible = false
            }

        }

    }

    /**
     * Shows the LED container and fills led_color_placeholder with one circular dot per non-null
     * colour string.
     */
    private fun addLedColorChildView(holder: BaseViewHolder, colors: List<String?>?) {

        holder.itemView.findViewById<ConstraintLayout>(R.id.view_led_colors).isVisible = true
        val placeholder = holder.itemView.findViewById<LinearLayout>(R.id.led_color_placeholder)
        // Reused holders still carry the previous row's dots, so the container is emptied before
        // adding new ones.
        placeholder.removeAllViews()

        colors?.forEach { color ->
            color?.run {
                val colorShape = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL  // 设置形状为圆形
                    // Each colour must be in a form Color.parseColor accepts, such as "#RRGGBB";
                    // null entries are skipped by the enclosing run.
                    setColor(Color.parseColor(color))  // 设置颜色
                }

                // 动态设置颜色
                val colorImageView = ImageView(holder.itemView.context).apply {
                    // Each dot is 10dp square with a 10dp start margin, so dots sit 10dp apart and
                    // 10dp from whatever precedes the first one.
                    layoutParams = LinearLayout.LayoutParams(
                        holder.itemView.context.dip2px(10f),
                        holder.itemView.context.dip2px(10f)
                    )
                    setMargin(
                        holder.itemView.context.dip2px(10f),
                        0,
                        0,
                        0
                    )
                    background = colorShape
                }

                // Adds to the same container that was emptied above, keeping the list's order.
                holder.itemView.findViewById<LinearLayout>(R.id.led_color_placeholder).addView(colorImageView)
            }
        }
    }

    /**
     * Global type paints the title, divider, time, phases, description and LED label in slate and
     * uses the plain clock icon; other types use white and the white clock icon.
     */
    private fun setThemeStyle(
        holder: BaseViewHolder,
    ) {
        val context = holder.itemView.context
        if (CommonLibConfig.isGlobalType()) {
            holder.itemView.findViewById<AutoAdjustTextSizeByRowsTextView>(R.id.view_text_title)
                .setTextColor(context.getColor(R.color.slate))
            holder.itemView.findViewById<View>(R.id.divider0)
                .setBackgroundColor(context.getColor(R.color.slate))

            holder.itemView.findViewById<AppCompatTextView>(R.id.view_text_time_describe)
                .setTextColor(context.getColor(R.color.slate))

            holder.itemView.findViewById<AppCompatTextView>(R.id.view_text_time_describe)
                .setCompoundDrawablesWithIntrinsicBounds(
                    context.getDrawable(R.drawable.common_icon_time),
                    null, null, null
                )

            holder.itemView.findViewById<AppCompatTextView>(R.id.view_text_phases_describe)
                .setTextColor(context.getColor(R.color.slate))

            holder.itemView.findViewById<AppCompatTextView>(R.id.view_text_treatment_describe)
                .setTextColor(context.getColor(R.color.slate))

            holder.itemView.findViewById<TextView>(R.id.led_color_text_desc)
                .setTextColor(context.getColor(R.color.slate))
        } else {
            holder.itemView.findViewById<AutoAdjustTextSizeByRowsTextView>(R.id.view_text_title)
                .setTextColor(context.getColor(R.color.white))
            holder.itemView.findViewById<View>(R.id.divider0)
                .setBackgroundColor(context.getColor(R.color.white))

            holder.itemView.findViewById<AppCompatTextView>(R.id.view_text_time_describe)
                .setTextColor(context.getColor(R.color.white))

            holder.itemView.findViewById<AppCompatTextView>(R.id.view_text_time_describe)
                .setCompoundDrawablesWithIntrinsicBounds(
                    context.getDrawable(R.drawable.common_icon_white_time),
                    null, null, null
                )

            holder.itemView.findViewById<AppCompatTextView>(R.id.view_text_phases_describe)
                .setTextColor(context.getColor(R.color.white))

            holder.itemView.findViewById<AppCompatTextView>(R.id.view_text_treatment_describe)
                .setTextColor(context.getColor(R.color.white))

            holder.itemView.findViewById<TextView>(R.id.led_color_text_desc)
                .setTextColor(context.getColor(R.color.white))
        }

    }

}
