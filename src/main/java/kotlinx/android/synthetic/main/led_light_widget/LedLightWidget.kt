/*
 * Gives activities and fragments typed access to the views of the LED light widget layout by
 * resource id. Each id has a private getter on AndroidExtensionsBase that passes the id and the
 * expected view class to findViewByIdCached. Public Activity and Fragment getters cast their
 * receiver to AndroidExtensionsBase and forward to that getter. Any receiver that does not
 * implement AndroidExtensionsBase therefore throws ClassCastException on the first property read.
 */
package kotlinx.android.synthetic.main.led_light_widget

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorgroup.DynamicColorGroup
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.TitleNumberView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The ids come from commonresourcelib's R class, and the class argument fixes the view type the
 * property returns.
 */
private val AndroidExtensionsBase.titleBar: TitleNumberView
    get() = findViewByIdCached(this, R.id.titleBar, TitleNumberView::class.java)

/**
 * The receiver type is plain Activity, so any activity compiles against this property, and the
 * AndroidExtensionsBase requirement is checked only at run time.
 */
val Activity.titleBar: TitleNumberView
    get() = (this as AndroidExtensionsBase).titleBar

val Fragment.titleBar: TitleNumberView
    get() = (this as AndroidExtensionsBase).titleBar

private val AndroidExtensionsBase.colorName: TextView
    get() = findViewByIdCached(this, R.id.colorName, TextView::class.java)

val Activity.colorName: TextView
    get() = (this as AndroidExtensionsBase).colorName

val Fragment.colorName: TextView
    get() = (this as AndroidExtensionsBase).colorName

private val AndroidExtensionsBase.colorGroup: ConstraintLayout
    get() = findViewByIdCached(this, R.id.colorGroup, ConstraintLayout::class.java)

val Activity.colorGroup: ConstraintLayout
    get() = (this as AndroidExtensionsBase).colorGroup

val Fragment.colorGroup: ConstraintLayout
    get() = (this as AndroidExtensionsBase).colorGroup

/**
 * freeColorGroup and paidColorGroup have the same type but resolve different ids, so swapping the
 * two R.id values would still compile and return the other group.
 */
private val AndroidExtensionsBase.freeColorGroup: DynamicColorGroup
    get() = findViewByIdCached(this, R.id.freeColorGroup, DynamicColorGroup::class.java)

val Activity.freeColorGroup: DynamicColorGroup
    get() = (this as AndroidExtensionsBase).freeColorGroup

val Fragment.freeColorGroup: DynamicColorGroup
    get() = (this as AndroidExtensionsBase).freeColorGroup

private val AndroidExtensionsBase.paidColorGroup: DynamicColorGroup
    get() = findViewByIdCached(this, R.id.paidColorGroup, DynamicColorGroup::class.java)

val Activity.paidColorGroup: DynamicColorGroup
    get() = (this as AndroidExtensionsBase).paidColorGroup

val Fragment.paidColorGroup: DynamicColorGroup
    get() = (this as AndroidExtensionsBase).paidColorGroup

/**
 * Unlike the DynamicColorGroup entries, the returned view here is a plain ImageView, so callers
 * get no group-specific API.
 */
private val AndroidExtensionsBase.paidColorGroupBackground: ImageView
    get() = findViewByIdCached(this, R.id.paidColorGroupBackground, ImageView::class.java)

val Activity.paidColorGroupBackground: ImageView
    get() = (this as AndroidExtensionsBase).paidColorGroupBackground

val Fragment.paidColorGroupBackground: ImageView
    get() = (this as AndroidExtensionsBase).paidColorGroupBackground

private val AndroidExtensionsBase.planIcon: ImageView
    get() = findViewByIdCached(this, R.id.planIcon, ImageView::class.java)

val Activity.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).planIcon

val Fragment.planIcon: ImageView
    get() = (this as AndroidExtensionsBase).planIcon

private val AndroidExtensionsBase.nirIntensity: NirSwitchView
    get() = findViewByIdCached(this, R.id.nirIntensity, NirSwitchView::class.java)

val Activity.nirIntensity: NirSwitchView
    get() = (this as AndroidExtensionsBase).nirIntensity

/**
 * The cast applies to the fragment object itself, so the fragment, not its root view, must
 * implement AndroidExtensionsBase.
 */
val Fragment.nirIntensity: NirSwitchView
    get() = (this as AndroidExtensionsBase).nirIntensity
