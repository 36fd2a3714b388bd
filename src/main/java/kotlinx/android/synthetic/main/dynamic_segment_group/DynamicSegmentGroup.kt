/*
 * Lets an Activity or Fragment reach three views of a segment group layout by property name: a
 * name label, a try-now label and the LinearLayout container. Every public getter casts its
 * receiver to AndroidExtensionsBase and passes it to findViewByIdCached, so repeat reads are
 * answered by the receiver's own view cache. Ids come from the common resource library's R class,
 * and every result is nullable.
 */
package kotlinx.android.synthetic.main.dynamic_segment_group

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.name: TextView?
    get() = findViewByIdCached(this, R.id.name, TextView::class.java)

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase for view caching.
inline val Activity.name: TextView?
    get() {
        // Throws ClassCastException if this Activity doesn't implement AndroidExtensionsBase. A
        // view missing from the layout yields null instead.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.name, TextView::class.java)
    }

inline val Fragment.name: TextView?
    get() {
        // Fragments follow the same rule: the cast fails for a Fragment that doesn't implement
        // AndroidExtensionsBase.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.name, TextView::class.java)
    }

private inline val AndroidExtensionsBase.tryNow: TextView?
    get() = findViewByIdCached(this, R.id.tryNow, TextView::class.java)

inline val Activity.tryNow: TextView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tryNow, TextView::class.java)
    }

inline val Fragment.tryNow: TextView?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.tryNow, TextView::class.java)
    }

private inline val AndroidExtensionsBase.segmentGroup: LinearLayout?
    get() = findViewByIdCached(this, R.id.segmentGroup, LinearLayout::class.java)

inline val Activity.segmentGroup: LinearLayout?
    get() {
        val base = this as AndroidExtensionsBase
        // Callers must null-check the container before adding to or changing it.
        return base.findViewByIdCached(base, R.id.segmentGroup, LinearLayout::class.java)
    }

inline val Fragment.segmentGroup: LinearLayout?
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.segmentGroup, LinearLayout::class.java)
    }
