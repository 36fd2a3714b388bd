/*
 * Gives any View typed properties for the same four ids of the try-now segment layout, each
 * resolved by KaceViewUtils.findViewById starting from that view. There is no cast to
 * AndroidExtensionsBase, so any View receiver is accepted.
 */
package kotlinx.android.synthetic.main.try_now_segment_layout.view

import android.view.View
import android.widget.TextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.KaceViewUtils

public val View.label: TextView
    get() = KaceViewUtils.findViewById(this, R.id.label, TextView::class.java)

public val View.tryNow: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tryNow, TextView::class.java)

public val View.lightSegment: DynamicSegmentGroup
    get() = KaceViewUtils.findViewById(this, R.id.lightSegment, DynamicSegmentGroup::class.java)

public val View.divider: View
    get() = KaceViewUtils.findViewById(this, R.id.divider, View::class.java)
