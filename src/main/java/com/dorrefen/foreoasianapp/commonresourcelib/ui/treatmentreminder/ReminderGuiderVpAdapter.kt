/*
 * Builds the item views of a list of reminder guide pages, where each string item is a page key.
 * The constructor fixes every image, color and button background once from the device type and
 * language. After that, convert only reads those fields. convert shows either the treatment-plan
 * layout or the shared guide layout inside the same item view. The bottom button reads "got it" on
 * the last item and "next" elsewhere. Tapping it sends the current position, and whether that
 * position is the last one, to nextCallback.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.treatmentreminder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setSafeOnClickListener

/**
 * guiderData becomes the base adapter's item list. languageCode only matters when it equals "zh"
 * exactly. nextCallback is the adapter's only way of reporting button taps to its owner.
 */
class ReminderGuiderVpAdapter(deviceType: Int, guiderData: MutableList<String>, languageCode : String = "en", private val nextCallback: (Int, Boolean) -> Unit) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_reminder_guider_vp_item,guiderData) {


    /**
     * These defaults equal the values of the device type 0, non-"zh" case, and init assigns every
     * one of them again, so they never reach convert unchanged by init.
     */
    private var imgGuiderPlanResId = R.drawable.img_reminder_guider_treatment_plan
    private var imgGuiderRepeatDayResId = R.drawable.img_reminder_guider_repeat_day
    private var imgGuiderRecommendProgramResId = R.drawable.img_reminder_guider_recommend_program
    private var imgGuiderSetUpTimeResId = R.drawable.img_reminder_guider_set_up_time
    private var imgGuiderNotificationResId = R.drawable.img_reminder_guider_notification
    private var titleTextColorRes = R.color.color_1A3445
    private var descTextColorRes = R.color.color_616E76
    private var nextBtnBgResId = R.drawable.shape_reminder_guider_next_bg_global
    private var gotItBtnBgResId = R.drawable.shape_reminder_guider_got_it_bg_global
    private var nextTextColorRes = R.color.color_303f49
    private var gotItTextColorRes = R.color.white
    private var treatmentPlanTitleTextColorRes = R.color.color_1A3445
    private var treatmentPlanDescTextColorRes = R.color.color_1A3445
    private var viewLineBgRes = R.drawable.shape_treatment_plan_line_bg

    init {
        // This is an exact string match, so a value such as "zh-CN" or "ZH" selects the
        // non-Chinese images.
        var locationZh = languageCode == "zh"
        // Device type 0 uses the global style, every other type the FAQ style
        when(deviceType) {
            0 -> {
                // The plan image has no "zh" variant, so language only changes the other four
                // images.
                imgGuiderPlanResId = R.drawable.img_reminder_guider_treatment_plan
                imgGuiderRepeatDayResId = if (locationZh) R.drawable.img_reminder_guider_repeat_day_zh else R.drawable.img_reminder_guider_repeat_day
                imgGuiderRecommendProgramResId = if (locationZh) R.drawable.img_reminder_guider_recommend_program_zh else R.drawable.img_reminder_guider_recommend_program
                imgGuiderSetUpTimeResId = if (locationZh) R.drawable.img_reminder_guider_set_up_time_zh else R.drawable.img_reminder_guider_set_up_time
                imgGuiderNotificationResId = if (locationZh) R.drawable.img_reminder_guider_notification_zh else R.drawable.img_reminder_guider_notification
                titleTextColorRes = R.color.color_1A3445
                descTextColorRes = R.color.color_616E76
                nextBtnBgResId = R.drawable.shape_reminder_guider_next_bg_global
                gotItBtnBgResId = R.drawable.shape_reminder_guider_got_it_bg_global
                nextTextColorRes = R.color.color_303f49
                gotItTextColorRes = R.color.white
                treatmentPlanTitleTextColorRes = R.color.color_1A3445
                treatmentPlanDescTextColorRes = R.color.color_1A3445
                viewLineBgRes = R.drawable.shape_treatment_plan_line_bg
            }
            else -> {
                // As in the global branch, the plan image ignores language, while the other four
                // pick a "_zh" drawable when languageCode is "zh".
                imgGuiderPlanResId = R.drawable.img_reminder_guider_treatment_plan_faq
                imgGuiderRepeatDayResId = if (locationZh) R.drawable.img_reminder_guider_repeat_day_faq_zh else R.drawable.img_reminder_guider_repeat_day_faq
                imgGuiderRecommendProgramResId = if (locationZh) R.drawable.img_reminder_guider_recommend_program_faq_zh else R.drawable.img_reminder_guider_recommend_program_faq
                imgGuiderSetUpTimeResId = if (locationZh) R.drawable.img_reminder_guider_set_up_time_faq_zh else R.drawable.img_reminder_guider_set_up_time_faq
                imgGuiderNotificationResId = if (locationZh) R.drawable.img_reminder_guider_notification_faq_zh else R.drawable.img_reminder_guider_notification_faq
                titleTextColorRes = R.color.white
                descTextColorRes = R.color.textcolor_999999
                nextBtnBgResId = R.drawable.shape_reminder_guider_next_bg_faq
                gotItBtnBgResId = R.drawable.shape_reminder_guider_got_it_bg_faq
                nextTextColorRes = R.color.color_F7F0D6
                gotItTextColorRes = R.color.black
                treatmentPlanTitleTextColorRes = R.color.white
                treatmentPlanDescTextColorRes = R.color.white
                viewLineBgRes = R.drawable.shape_treatment_plan_line_bg_faq
            }
        }
    }

    /**
     * BaseQuickAdapter calls this for every bind. All views are looked up again through the
     * wrapper, and every property set here must be set on each path because the item view may be
     * reused for a different page.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        val wrap = BaseViewHolderWrap(holder)

        //设置下一个按钮相关
        if (holder.adapterPosition == itemCount - 1) {
            //last
            wrap.tvNext.text = context.getString(R.string.guidance_got_it)
            wrap.tvNext.setBackgroundResource(gotItBtnBgResId)
            wrap.tvNext.setTextColor(context.resources.getColor(gotItTextColorRes))
        } else {
            wrap.tvNext.text = context.getString(R.string.guidance_next)
            wrap.tvNext.setBackgroundResource(nextBtnBgResId)
            wrap.tvNext.setTextColor(context.resources.getColor(nextTextColorRes))
        }
        if (item == "GUIDER_PLAN") {

            wrap.ivTreatmentPlan.setImageResource(imgGuiderPlanResId)
            wrap.tvTreatmentPlanTitle.setTextColor(wrap.getColor(treatmentPlanTitleTextColorRes))
            wrap.tvTreatmentPlanDesc.setTextColor(wrap.getColor(treatmentPlanDescTextColorRes))
            wrap.viewLine.setBackgroundResource(viewLineBgRes)

            //设置treatment plan的背景按钮颜色

            wrap.tvNext.text = context.getString(R.string.guidance_next)
            // This repeats the "next" styling and overrides the last-item check above. A plan page
            // therefore always shows "next", even when it is the final item, although the click
            // callback would still report it as last.
            wrap.tvNext.setBackgroundResource(nextBtnBgResId)
            wrap.tvNext.setTextColor(wrap.getColor(nextTextColorRes))

            // Both layouts live in one item view, so each branch sets both visibilities. Otherwise
            // a reused view could keep the other page's layout visible. INVISIBLE, unlike GONE,
            // keeps the hidden layout's space in measurement.
            wrap.commonGuider.visibility = View.INVISIBLE
            wrap.treatmentPlan.visibility = View.VISIBLE
        } else {
            // Colors are applied before the key match, so a key not listed below still gets styled
            // colors. It keeps whatever image and text the reused view last held, while the shared
            // layout is made visible.
            wrap.tvTitle.setTextColor(wrap.getColor(titleTextColorRes))
            wrap.tvDesc.setTextColor(wrap.getColor(descTextColorRes))
            when (item) {
                "GUIDER_REPEAT_DAY" -> {
                    wrap.ivGuider.setImageResource(imgGuiderRepeatDayResId)
                    // The title and description resources are numbered independently of the order
                    // of these branches: repeat day uses 2, recommend program 3, set up time 4 and
                    // notification 5.
                    wrap.tvTitle.text = context.getString(R.string.reminder_guidance_title2)
                    wrap.tvDesc.text = context.getString(R.string.reminder_guidance_des2)
                }

                "GUIDER_SET_UP_TIME" -> {
                    wrap.ivGuider.setImageResource(imgGuiderSetUpTimeResId)
                    wrap.tvTitle.text = context.getString(R.string.reminder_guidance_title4)
                    wrap.tvDesc.text = context.getString(R.string.reminder_guidance_des4)
                }

                "GUIDER_RECOMMEND_PROGRAM" -> {
                    wrap.ivGuider.setImageResource(imgGuiderRecommendProgramResId)
                    wrap.tvTitle.text = context.getString(R.string.reminder_guidance_title3)
                    wrap.tvDesc.text = context.getString(R.string.reminder_guidance_des3)
                }

                "GUIDER_NOTIFICATION" -> {
                    wrap.ivGuider.setImageResource(imgGuiderNotificationResId)
                    wrap.tvTitle.text = context.getString(R.string.reminder_guidance_title5)
                    wrap.tvDesc.text = context.getString(R.string.reminder_guidance_des5)
                }
            }
            wrap.commonGuider.visibility = View.VISIBLE
            wrap.treatmentPlan.visibility = View.INVISIBLE
        }
        // The listener is replaced on every bind. The position is read when the click happens
        // rather than at bind time, so it reflects the item's current place. For example, with 5
        // items, a tap on position 4 calls nextCallback(4, true), and a tap on position 1 calls
        // nextCallback(1, false).
        wrap.tvNext.setSafeOnClickListener {
            nextCallback(holder.adapterPosition, holder.adapterPosition == itemCount - 1)
        }
    }

    /**
     * Being an inner class gives getColor access to the adapter's context. Each view is fetched by
     * id from the holder once per bind, and the wrapper is discarded when convert returns.
     */
    private inner class BaseViewHolderWrap internal constructor(holder: BaseViewHolder) {
        val commonGuider: ConstraintLayout = holder.getView(R.id.common_guider)
        val treatmentPlan: ConstraintLayout = holder.getView(R.id.treatment_plan)
        val tvNext: TextView = holder.getView(R.id.tv_next)
        val ivTreatmentPlan: ImageView = holder.getView(R.id.iv_treatment_plan)
        val tvTreatmentPlanTitle: TextView = holder.getView(R.id.tv_treatment_plan_title)
        val viewLine: View = holder.getView(R.id.view_line)
        val tvTreatmentPlanDesc: TextView = holder.getView(R.id.tv_treatment_plan_desc)
        val ivGuider: ImageView = holder.getView(R.id.iv_guider)
        val tvTitle: TextView = holder.getView(R.id.tv_title)
        val tvDesc: TextView = holder.getView(R.id.tv_desc)
        /**
         * This resolves the color resource to a color int through ContextCompat, using the
         * adapter's context, so the plan and guide texts use this path. The button colors in the
         * last-item check go through context.resources directly.
         */
        fun getColor(@ColorRes colorResId: Int): Int {
            return ContextCompat.getColor(context, colorResId)
        }
    }
}
