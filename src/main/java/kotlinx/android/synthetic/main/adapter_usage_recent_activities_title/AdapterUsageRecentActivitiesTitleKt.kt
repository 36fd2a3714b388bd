/*
 * Gives the day, month, week and time TextViews of one layout as extension properties on Activity
 * and Fragment. Each ID comes from the common resource R class. Every public getter casts its
 * receiver to AndroidExtensionsBase and asks that base for the view by ID and expected class. The
 * lookup itself happens in the base, so nothing is stored here, and the getters can be read in any
 * order.
 */
package kotlinx.android.synthetic.main.adapter_usage_recent_activities_title

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private form for a receiver already typed as AndroidExtensionsBase, so no cast is needed; the
 * receiver passes itself as the owner of the lookup.
 */
private val AndroidExtensionsBase.day: TextView
    get() = findViewByIdCached(this, R.id.day, TextView::class.java)

val Activity.day: TextView
    get() {
        // The cast throws ClassCastException for an Activity that does not implement
        // AndroidExtensionsBase, so only such activities may read these properties.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.day, TextView::class.java)
    }

val Fragment.day: TextView
    get() {
        // Fragments follow the same rule: the Fragment itself must implement
        // AndroidExtensionsBase, and that base is passed both as caller and as owner.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.day, TextView::class.java)
    }

private val AndroidExtensionsBase.month: TextView
    get() = findViewByIdCached(this, R.id.month, TextView::class.java)

val Activity.month: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.month, TextView::class.java)
    }

val Fragment.month: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.month, TextView::class.java)
    }

private val AndroidExtensionsBase.week: TextView
    get() = findViewByIdCached(this, R.id.week, TextView::class.java)

val Activity.week: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.week, TextView::class.java)
    }

val Fragment.week: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.week, TextView::class.java)
    }

private val AndroidExtensionsBase.time: TextView
    get() = findViewByIdCached(this, R.id.time, TextView::class.java)

val Activity.time: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.time, TextView::class.java)
    }

val Fragment.time: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.time, TextView::class.java)
    }
