/*
 * Lets an Activity or Fragment read the bar chart layout's progress bar and title as properties,
 * using ids from the common resource library's R. Both public forms share one private inline
 * lookup per view.
 */
package kotlinx.android.synthetic.main.bar_chart_adapter

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.issa4.barchart.UsageProgressBarView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.progressBar: UsageProgressBarView get() = findViewByIdCached(this, R.id.progressBar, UsageProgressBarView::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so only such hosts may use these getters.
 */
val Activity.progressBar: UsageProgressBarView get() = (this as AndroidExtensionsBase).progressBar

val Fragment.progressBar: UsageProgressBarView get() = (this as AndroidExtensionsBase).progressBar

private inline val AndroidExtensionsBase.progressTitle: TextView get() = findViewByIdCached(this, R.id.progressTitle, TextView::class.java)

val Activity.progressTitle: TextView get() = (this as AndroidExtensionsBase).progressTitle

val Fragment.progressTitle: TextView get() = (this as AndroidExtensionsBase).progressTitle
