/*
 * Exposes the views of the pattern selection list layout on Activity and Fragment receivers. Each
 * id has a private getter on AndroidExtensionsBase that calls findViewByIdCached with the id from
 * the commonresourcelib R class and the widget class. Two public getters then cast the Activity or
 * Fragment to AndroidExtensionsBase and forward to it. Because of that cast, any Activity or
 * Fragment that reads these properties must implement AndroidExtensionsBase, or the read throws
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.pattern_select_list_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so callers see only the Activity and Fragment forms below, and both of those share this
 * one lookup.
 */
private val AndroidExtensionsBase.root: ConstraintLayout
	get() = findViewByIdCached(this, R.id.root, ConstraintLayout::class.java)

/**
 * The cast runs on every access, and this property stores nothing of its own.
 */
val Activity.root: ConstraintLayout
	get() = (this as AndroidExtensionsBase).root

val Fragment.root: ConstraintLayout
	get() = (this as AndroidExtensionsBase).root

private val AndroidExtensionsBase.name: TextView
	get() = findViewByIdCached(this, R.id.name, TextView::class.java)

val Activity.name: TextView
	get() = (this as AndroidExtensionsBase).name

val Fragment.name: TextView
	get() = (this as AndroidExtensionsBase).name

private val AndroidExtensionsBase.patternSelectLayout: ConstraintLayout
	get() = findViewByIdCached(this, R.id.patternSelectLayout, ConstraintLayout::class.java)

val Activity.patternSelectLayout: ConstraintLayout
	get() = (this as AndroidExtensionsBase).patternSelectLayout

val Fragment.patternSelectLayout: ConstraintLayout
	get() = (this as AndroidExtensionsBase).patternSelectLayout

private val AndroidExtensionsBase.patternIcon: ImageView
	get() = findViewByIdCached(this, R.id.patternIcon, ImageView::class.java)

val Activity.patternIcon: ImageView
	get() = (this as AndroidExtensionsBase).patternIcon

val Fragment.patternIcon: ImageView
	get() = (this as AndroidExtensionsBase).patternIcon

private val AndroidExtensionsBase.patternTitle: TextView
	get() = findViewByIdCached(this, R.id.patternTitle, TextView::class.java)

val Activity.patternTitle: TextView
	get() = (this as AndroidExtensionsBase).patternTitle

val Fragment.patternTitle: TextView
	get() = (this as AndroidExtensionsBase).patternTitle

private val AndroidExtensionsBase.patternArrow: ImageView
	get() = findViewByIdCached(this, R.id.patternArrow, ImageView::class.java)

val Activity.patternArrow: ImageView
	get() = (this as AndroidExtensionsBase).patternArrow

val Fragment.patternArrow: ImageView
	get() = (this as AndroidExtensionsBase).patternArrow
