/*
 * Exposes the parts of a 12-hour time picker dialog layout to activities and fragments: a
 * touch_outside area, the dialog body, the cancel, title and confirm texts, and the wheelLayout
 * container. The IDs come from the app resource library's R class, unlike the common-resource IDs
 * used by the other layouts here. Each public getter casts its receiver to AndroidExtensionsBase
 * and asks findViewByIdCached for the view by ID and class. Nothing is stored here, and the
 * getters may be read in any order.
 */
package kotlinx.android.synthetic.main.app_resource_12hour_time_picker

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Typed as a plain View, so callers get only View methods, such as setting a click listener, with
 * no cast to a narrower class.
 */
private val AndroidExtensionsBase.touch_outside: View
    get() = findViewByIdCached(this, R.id.touch_outside, View::class.java)

val Activity.touch_outside: View
    get() {
        // A receiver that does not implement AndroidExtensionsBase makes this cast throw
        // ClassCastException before any lookup runs.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.touch_outside, View::class.java)
    }

val Fragment.touch_outside: View
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.touch_outside, View::class.java)
    }

private val AndroidExtensionsBase.dialogLayout: ConstraintLayout
    get() = findViewByIdCached(this, R.id.dialogLayout, ConstraintLayout::class.java)

val Activity.dialogLayout: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dialogLayout, ConstraintLayout::class.java)
    }

val Fragment.dialogLayout: ConstraintLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.dialogLayout, ConstraintLayout::class.java)
    }

/**
 * Cancel, title and confirm are all requested as TextView, so setting their text or click handling
 * needs no further cast.
 */
private val AndroidExtensionsBase.cancelView: TextView
    get() = findViewByIdCached(this, R.id.cancelView, TextView::class.java)

val Activity.cancelView: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cancelView, TextView::class.java)
    }

val Fragment.cancelView: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.cancelView, TextView::class.java)
    }

private val AndroidExtensionsBase.titleView: TextView
    get() = findViewByIdCached(this, R.id.titleView, TextView::class.java)

val Activity.titleView: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.titleView, TextView::class.java)
    }

val Fragment.titleView: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.titleView, TextView::class.java)
    }

private val AndroidExtensionsBase.confirmView: TextView
    get() = findViewByIdCached(this, R.id.confirmView, TextView::class.java)

val Activity.confirmView: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.confirmView, TextView::class.java)
    }

val Fragment.confirmView: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.confirmView, TextView::class.java)
    }

/**
 * Requested as LinearLayout, so callers can add or read its child views in order through that
 * class's API.
 */
private val AndroidExtensionsBase.wheelLayout: LinearLayout
    get() = findViewByIdCached(this, R.id.wheelLayout, LinearLayout::class.java)

val Activity.wheelLayout: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.wheelLayout, LinearLayout::class.java)
    }

val Fragment.wheelLayout: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.wheelLayout, LinearLayout::class.java)
    }
