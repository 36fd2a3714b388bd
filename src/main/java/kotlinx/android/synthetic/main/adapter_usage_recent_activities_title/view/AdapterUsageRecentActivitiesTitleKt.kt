/*
 * Gives any View the same four TextViews, so code that holds only an inflated row view can reach
 * them. KaceViewUtils looks up each common-resource ID under that receiver view.
 */
package kotlinx.android.synthetic.main.adapter_usage_recent_activities_title.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

val View.day: TextView
    get() = KaceViewUtils.findViewById(this, R.id.day, TextView::class.java)

val View.month: TextView
    get() = KaceViewUtils.findViewById(this, R.id.month, TextView::class.java)

val View.week: TextView
    get() = KaceViewUtils.findViewById(this, R.id.week, TextView::class.java)

val View.time: TextView
    get() = KaceViewUtils.findViewById(this, R.id.time, TextView::class.java)
