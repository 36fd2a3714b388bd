/*
 * Gives Activity and Fragment receivers typed properties for six views of the advance microcurrent
 * pattern layout. Each public property casts its receiver to AndroidExtensionsBase and calls a
 * private getter. That getter passes the owner, an id from the shared resource R class and the
 * expected view class to findViewByIdCached. The cast throws ClassCastException when the Activity
 * or Fragment does not implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.faq400_advance_microcurrent_pattern_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The Activity and Fragment properties share this getter, so both receivers take the same lookup
 * path for patternNo. Each getter below repeats this shape with its own id and class.
 */
private fun AndroidExtensionsBase.getPatternNo(): TextView =
        findViewByIdCached(this, R.id.patternNo, TextView::class.java)

public val Activity.patternNo: TextView get() = (this as AndroidExtensionsBase).getPatternNo()

/**
 * The cast applies to the Fragment object itself, not to its host Activity, so the Fragment has to
 * implement AndroidExtensionsBase on its own.
 */
public val Fragment.patternNo: TextView get() = (this as AndroidExtensionsBase).getPatternNo()

/**
 * The ConstraintLayout class passed here sets the static type that both patten properties return.
 */
private fun AndroidExtensionsBase.getPatten(): ConstraintLayout =
        findViewByIdCached(this, R.id.patten, ConstraintLayout::class.java)

public val Activity.patten: ConstraintLayout get() = (this as AndroidExtensionsBase).getPatten()

public val Fragment.patten: ConstraintLayout get() = (this as AndroidExtensionsBase).getPatten()

private fun AndroidExtensionsBase.getPatternName(): TextView =
        findViewByIdCached(this, R.id.patternName, TextView::class.java)

public val Activity.patternName: TextView get() = (this as AndroidExtensionsBase).getPatternName()

public val Fragment.patternName: TextView get() = (this as AndroidExtensionsBase).getPatternName()

private fun AndroidExtensionsBase.getPatternIcon(): ImageView =
        findViewByIdCached(this, R.id.patternIcon, ImageView::class.java)

public val Activity.patternIcon: ImageView get() = (this as AndroidExtensionsBase).getPatternIcon()

public val Fragment.patternIcon: ImageView get() = (this as AndroidExtensionsBase).getPatternIcon()

private fun AndroidExtensionsBase.getPatternArrow(): ImageView =
        findViewByIdCached(this, R.id.patternArrow, ImageView::class.java)

public val Activity.patternArrow: ImageView get() = (this as AndroidExtensionsBase).getPatternArrow()

public val Fragment.patternArrow: ImageView get() = (this as AndroidExtensionsBase).getPatternArrow()

private fun AndroidExtensionsBase.getTryNow(): TextView = findViewByIdCached(this, R.id.tryNow, TextView::class.java)

public val Activity.tryNow: TextView get() = (this as AndroidExtensionsBase).getTryNow()

public val Fragment.tryNow: TextView get() = (this as AndroidExtensionsBase).getTryNow()
