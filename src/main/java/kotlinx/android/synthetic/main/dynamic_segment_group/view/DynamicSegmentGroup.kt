/*
 * These are the View-receiver versions of the segment group properties, for code that holds an
 * inflated segment layout. Each read searches from the receiver view through KaceViewUtils without
 * caching and returns a nullable result.
 */
package kotlinx.android.synthetic.main.dynamic_segment_group.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

inline val View.name: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.name, TextView::class.java)

inline val View.tryNow: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.tryNow, TextView::class.java)

inline val View.segmentGroup: LinearLayout?
    get() = KaceViewUtils.findViewById(this, R.id.segmentGroup, LinearLayout::class.java)
