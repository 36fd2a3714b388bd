/*
 * Binds each day of the usage chart to one row. The day's segments go to the bar view, which
 * redraws as soon as they are set, and the day's label goes to the title text.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.barchart

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.bean.BarChartValue

/**
 * The days of the usage chart: each day's bar and its label, the selected day's label in bold.
 */
class BarChartAdapter : BaseQuickAdapter<BarChartValue, BaseViewHolder>(R.layout.bar_chart_adapter) {

    override fun convert(holder: BaseViewHolder, item: BarChartValue) {
        holder.getView<UsageProgressBarView>(R.id.progressBar).barValues = item.values
        holder.getView<TextView>(R.id.progressTitle).apply {
            text = item.value
            // Both typefaces are assigned because recycled rows keep whatever typeface they had.
            // Without the DEFAULT branch, an old bold label could reappear on a day that is not
            // selected.
            typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
