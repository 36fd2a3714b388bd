/*
 * Binds treatment items into list rows. Each row shows an icon looked up by the item's key, its
 * title, its short description, and a total duration summed from its steps. Items without
 * treatment data are hidden. The duration is turned into minutes with at most one decimal and
 * shown bold inside a localized string.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.treatments

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrefen.common.model.ufo.UfoTreatmentStep
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.ui.customview.WrapBaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.utils.setVisible

import kotlin.Pair

/**
 * mutableMap maps a treatment key to a pair whose second value is the icon URL; the first value is
 * not read here.
 */
class UfoTreatmentAdapter(private val myContext: Context, private val  mutableMap: Map<String, Pair<String, String>>) : BaseQuickAdapter<SelectUfoTreatmentsItem, WrapBaseViewHolder>(
    R.layout.global_item_treatment_ufo) {

    override fun convert(holder: WrapBaseViewHolder, item: SelectUfoTreatmentsItem) {
        item.ufoTreatmentsItem?.let { bean ->
            holder.itemView.setVisible(true)

            val mPair = mutableMap[bean.key]
            // A missing key or a null URL falls back to an empty string, which hides the image
            // view and skips loading.
            val iconUrl = mPair?.second?: ""
            if("".equals(iconUrl)){
                holder.setGone(R.id.view_image, true)
            }else{
                holder.setGone(R.id.view_image, false)

                Glide.with(myContext)
                    .load(iconUrl)
                    .into(holder.getView<ImageView>(R.id.view_image))
            }

            // Step times are summed in seconds; for example, steps of 60 and 45 give 105.
            var contentTime = 0
            val stepsCount = bean.steps.size
            for (index in 0 until stepsCount) {
                val stepData: UfoTreatmentStep = bean.steps[index]
                contentTime += stepData.time
            }

            holder.setText(R.id.view_text_time_describe, parseSecTimeToMinuteStr(contentTime))

            holder.setText(R.id.view_text_title, bean.title)
            holder.setText(R.id.view_text_treatment_describe, bean.short_description)
        } ?: run {
            // The row is hidden but not removed, so an item with no treatment data still occupies
            // an adapter position.
            holder.itemView.setVisible(false)
        }
    }

    /**
     * Example: 105 seconds is 1.75 minutes, formatted "1.75" and cut to "1.7". 63 seconds is
     * "1.05", and its first decimal is 0, so it becomes "1". The second decimal is truncated, not
     * rounded.
     */
    private fun parseSecTimeToMinuteStr(sec: Int): SpannableString {
        // Formatting uses the default locale, so the separator may be "." or ",".
        val minute = String.format("%.2f", sec.div(60.0))
        val indexOf = minute.indexOfFirst { it == '.' || it == ',' }
        var str = ""
        str = if (indexOf == -1) {
            minute
        } else {
            val substring = minute.substring(indexOf + 1, indexOf + 2)
            if (substring.equals("0", true)) {
                minute.substring(0, indexOf)
            } else {
                minute.substring(0, indexOf + 2)
            }
        }
        val localStr: String =
            myContext.getString(R.string.bear_treatments_duration_android, str)

        val spannableString = SpannableString(localStr)
        val boldSpan = StyleSpan(Typeface.BOLD)

        // The bold span covers the first occurrence of the number text in the localized string,
        // wherever the translation places it.
        val indexNum: Int = localStr.indexOf(str)

        spannableString.setSpan(
            boldSpan,
            indexNum,
            indexNum + str.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }
}
