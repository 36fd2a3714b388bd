/*
 * Exposes views of the smart_control_led_light_layout layout as typed properties on Activity and
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase and delegates to a
 * private inline property. That property asks findViewByIdCached for the view, passing its id from
 * the common resource R and the class it expects, so both receiver kinds share one lookup per id.
 */
package kotlinx.android.synthetic.main.smart_control_led_light_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private and inline, so this lookup body is copied into the Activity and Fragment getters below.
 * The class argument sets the type the view comes back as.
 */
private inline val AndroidExtensionsBase.groupName: TextView
        get() = findViewByIdCached(this, R.id.groupName, TextView::class.java)

/**
 * The type system does not check this cast, so an Activity that does not implement
 * AndroidExtensionsBase compiles and then fails with ClassCastException on first access.
 */
val Activity.groupName: TextView
    get() = (this as AndroidExtensionsBase).groupName

/**
 * Takes the same path as the Activity property, so a Fragment must also implement
 * AndroidExtensionsBase.
 */
val Fragment.groupName: TextView
    get() = (this as AndroidExtensionsBase).groupName

private inline val AndroidExtensionsBase.colorGroup: ConstraintLayout
        get() = findViewByIdCached(this, R.id.colorGroup, ConstraintLayout::class.java)

val Activity.colorGroup: ConstraintLayout
    get() = (this as AndroidExtensionsBase).colorGroup

val Fragment.colorGroup: ConstraintLayout
    get() = (this as AndroidExtensionsBase).colorGroup

/**
 * freeColorGroup and paidColorGroup share the DynamicColorGroup type and differ only in their id,
 * so swapped ids would compile and bind the wrong group.
 */
private inline val AndroidExtensionsBase.freeColorGroup: DynamicColorGroup
        get() = findViewByIdCached(this, R.id.freeColorGroup, DynamicColorGroup::class.java)

val Activity.freeColorGroup: DynamicColorGroup
    get() = (this as AndroidExtensionsBase).freeColorGroup

val Fragment.freeColorGroup: DynamicColorGroup
    get() = (this as AndroidExtensionsBase).freeColorGroup

private inline val AndroidExtensionsBase.paidColorGroup: DynamicColorGroup
        get() = findViewByIdCached(this, R.id.paidColorGroup, DynamicColorGroup::class.java)

val Activity.paidColorGroup: DynamicColorGroup
    get() = (this as AndroidExtensionsBase).paidColorGroup

val Fragment.paidColorGroup: DynamicColorGroup
    get() = (this as AndroidExtensionsBase).paidColorGroup

private inline val AndroidExtensionsBase.paidColorGroupBackground: ImageView
        get() = findViewByIdCached(this, R.id.paidColorGroupBackground, ImageView::class.java)

val Activity.paidColorGroupBackground: ImageView
    get() = (this as AndroidExtensionsBase).paidColorGroupBackground

val Fragment.paidColorGroupBackground: ImageView
    get() = (this as AndroidExtensionsBase).paidColorGroupBackground

private inline val AndroidExtensionsBase.planIcon: ImageView
        get() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

val Activity.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).planIcon

val Fragment.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).planIcon
