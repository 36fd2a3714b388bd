/*
 * Gives activities and fragments typed properties for the label, tryNow, lightSegment and divider
 * views of the try-now segment layout, with each id taken from the commonresourcelib R class.
 * Every public getter casts its receiver to AndroidExtensionsBase and passes the receiver, the id
 * and the expected view class to findViewByIdCached. The private AndroidExtensionsBase variants
 * make the same call without a cast.
 */
package kotlinx.android.synthetic.main.try_now_segment_layout

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.label: TextView
    get() = findViewByIdCached(this, R.id.label, TextView::class.java)

/**
 * The cast is not checked at compile time, so reading this on an Activity that does not implement
 * AndroidExtensionsBase throws ClassCastException. The lookup call runs again on every read of the
 * property.
 */
public val Activity.label: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.label, TextView::class.java)

/**
 * This uses the same cast and lookup as the Activity form, with the Fragment as receiver. It
 * throws the same ClassCastException if the fragment does not implement AndroidExtensionsBase.
 */
public val Fragment.label: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.label, TextView::class.java)

private val AndroidExtensionsBase.tryNow: TextView
    get() = findViewByIdCached(this, R.id.tryNow, TextView::class.java)

public val Activity.tryNow: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tryNow, TextView::class.java)

public val Fragment.tryNow: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tryNow, TextView::class.java)

private val AndroidExtensionsBase.lightSegment: DynamicSegmentGroup
    get() = findViewByIdCached(this, R.id.lightSegment, DynamicSegmentGroup::class.java)

/**
 * The class argument DynamicSegmentGroup sets the static type returned, so callers can use
 * segment-group members without casting.
 */
public val Activity.lightSegment: DynamicSegmentGroup
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lightSegment, DynamicSegmentGroup::class.java)

public val Fragment.lightSegment: DynamicSegmentGroup
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.lightSegment, DynamicSegmentGroup::class.java)

private val AndroidExtensionsBase.divider: View
    get() = findViewByIdCached(this, R.id.divider, View::class.java)

public val Activity.divider: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.divider, View::class.java)

public val Fragment.divider: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.divider, View::class.java)
