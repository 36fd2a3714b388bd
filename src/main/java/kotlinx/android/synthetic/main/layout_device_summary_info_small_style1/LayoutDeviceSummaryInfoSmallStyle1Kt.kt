/*
 * Gives Activity and Fragment receivers typed properties for five views of a small device-summary
 * layout, with ids taken from the faqcare R class. Each public getter casts its receiver to
 * AndroidExtensionsBase and, inside run, calls findViewByIdCached with that base, the id and the
 * expected view class. The Activity and Fragment versions share names, and Kotlin picks one by the
 * static receiver type.
 */
package kotlinx.android.synthetic.main.layout_device_summary_info_small_style1

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoapp.faqcare.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private variant whose receiver is already an AndroidExtensionsBase, so it calls
 * findViewByIdCached with no cast; the public getters below repeat the same call inline rather
 * than delegating here.
 */
private val AndroidExtensionsBase.device_Icon_View: ImageView
    get() = findViewByIdCached(this, R.id.device_Icon_View, ImageView::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase,
 * so this works only in activities that do; run makes the cast base both the implicit receiver and
 * the this passed as the first argument.
 */
val Activity.device_Icon_View: ImageView
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.device_Icon_View, ImageView::class.java) }

/**
 * Same rule for fragments: a Fragment that does not implement AndroidExtensionsBase fails the cast
 * on the first read.
 */
val Fragment.device_Icon_View: ImageView
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.device_Icon_View, ImageView::class.java) }

private val AndroidExtensionsBase.device_Name_View: TextView
    get() = findViewByIdCached(this, R.id.device_Name_View, TextView::class.java)

val Activity.device_Name_View: TextView
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.device_Name_View, TextView::class.java) }

val Fragment.device_Name_View: TextView
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.device_Name_View, TextView::class.java) }

private val AndroidExtensionsBase.device_Description_View: TextView
    get() = findViewByIdCached(this, R.id.device_Description_View, TextView::class.java)

val Activity.device_Description_View: TextView
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.device_Description_View, TextView::class.java) }

val Fragment.device_Description_View: TextView
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.device_Description_View, TextView::class.java) }

private val AndroidExtensionsBase.details_More_View: ImageView
    get() = findViewByIdCached(this, R.id.details_More_View, ImageView::class.java)

val Activity.details_More_View: ImageView
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.details_More_View, ImageView::class.java) }

val Fragment.details_More_View: ImageView
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.details_More_View, ImageView::class.java) }

/**
 * Returned as plain View, so callers get no widget-specific methods without a further cast.
 */
private val AndroidExtensionsBase.device_Horizontal_Line_View: View
    get() = findViewByIdCached(this, R.id.device_Horizontal_Line_View, View::class.java)

val Activity.device_Horizontal_Line_View: View
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.device_Horizontal_Line_View, View::class.java) }

val Fragment.device_Horizontal_Line_View: View
    get() = (this as AndroidExtensionsBase).run { findViewByIdCached(this, R.id.device_Horizontal_Line_View, View::class.java) }
