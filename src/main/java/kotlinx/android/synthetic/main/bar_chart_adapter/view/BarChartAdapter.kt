/*
 * Provides View-receiver forms of the bar chart progress bar and title lookups. Each read searches
 * beneath the given View by id, so call them on a root that contains this layout.
 */
package kotlinx.android.synthetic.main.bar_chart_adapter.view

import android.view.View
import android.widget.TextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.barchart.UsageProgressBarView
import com.kanyun.kace.KaceViewUtils

val View.progressBar: UsageProgressBarView
    get() = KaceViewUtils.findViewById(this, R.id.progressBar, UsageProgressBarView::class.java)

val View.progressTitle: TextView
    get() = KaceViewUtils.findViewById(this, R.id.progressTitle, TextView::class.java)
