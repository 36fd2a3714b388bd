/*
 * Gives activities and fragments typed access to the views of the LED color button group layout.
 * These are the icon and title, the tryNow and tipIcon views, the color name and rich-text
 * description, the free and paid button groups with the paid background, a plan icon, a BubbleView
 * and a NirSwitchView. Ids come from the commonresourcelib R class rather than the app module's,
 * so they resolve ids defined in that library. Every view follows the same pattern of one private
 * lookup through findViewByIdCached and two casting wrappers.
 */
package kotlinx.android.synthetic.main.led_color_button_group_layout

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.appresourcelib.customview.RichTextView
import com.dorrefen.foreoasianapp.appresourcelib.customview.colorbutton.ColorButtonGroup
import com.dorrefen.foreoasianapp.appresourcelib.customview.shapeofview.shapes.BubbleView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.customview.NirSwitchView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Generic names such as icon and title can clash with same-named extensions imported from other
 * layout packages. The compiler then reports an ambiguity, so import only the package matching the
 * inflated layout.
 */
private val AndroidExtensionsBase.icon: ImageView
  get() = findViewByIdCached(this, R.id.icon, ImageView::class.java)

val android.app.Activity.icon: ImageView
  get() {
    return (this as AndroidExtensionsBase).icon
}

val androidx.fragment.app.Fragment.icon: ImageView
  get() {
    return (this as AndroidExtensionsBase).icon
}

private val AndroidExtensionsBase.title: TextView
  get() = findViewByIdCached(this, R.id.title, TextView::class.java)

/**
 * On an Activity the Java getter getTitle already gives a member property named title of type
 * CharSequence. Kotlin always prefers members over extensions, so activity.title resolves to that
 * member and does not reach this TextView getter.
 */
val android.app.Activity.title: TextView
  get() {
    return (this as AndroidExtensionsBase).title
}

/**
 * Fragment has no title member, so this wrapper is what fragment.title resolves to.
 */
val androidx.fragment.app.Fragment.title: TextView
  get() {
    return (this as AndroidExtensionsBase).title
}

private val AndroidExtensionsBase.tipIcon: ImageView
  get() = findViewByIdCached(this, R.id.tipIcon, ImageView::class.java)

val android.app.Activity.tipIcon: ImageView
  get() {
    return (this as AndroidExtensionsBase).tipIcon
}

val androidx.fragment.app.Fragment.tipIcon: ImageView
  get() {
    return (this as AndroidExtensionsBase).tipIcon
}

private val AndroidExtensionsBase.tryNow: TextView
  get() = findViewByIdCached(this, R.id.tryNow, TextView::class.java)

val android.app.Activity.tryNow: TextView
  get() {
    return (this as AndroidExtensionsBase).tryNow
}

val androidx.fragment.app.Fragment.tryNow: TextView
  get() {
    return (this as AndroidExtensionsBase).tryNow
}

private val AndroidExtensionsBase.ledColorName: TextView
  get() = findViewByIdCached(this, R.id.ledColorName, TextView::class.java)

val android.app.Activity.ledColorName: TextView
  get() {
    return (this as AndroidExtensionsBase).ledColorName
}

val androidx.fragment.app.Fragment.ledColorName: TextView
  get() {
    return (this as AndroidExtensionsBase).ledColorName
}

/**
 * Read as a plain ConstraintLayout, while freeButtonGroup and paidButtonGroup below come back as
 * ColorButtonGroup; code that needs the group API must go through those two.
 */
private val AndroidExtensionsBase.colorButtonGroup: ConstraintLayout
  get() = findViewByIdCached(this, R.id.colorButtonGroup, ConstraintLayout::class.java)

val android.app.Activity.colorButtonGroup: ConstraintLayout
  get() {
    return (this as AndroidExtensionsBase).colorButtonGroup
}

val androidx.fragment.app.Fragment.colorButtonGroup: ConstraintLayout
  get() {
    return (this as AndroidExtensionsBase).colorButtonGroup
}

/**
 * The free and paid groups share the ColorButtonGroup type but use separate ids, so each lookup
 * returns its own view.
 */
private val AndroidExtensionsBase.freeButtonGroup: ColorButtonGroup
  get() = findViewByIdCached(this, R.id.freeButtonGroup, ColorButtonGroup::class.java)

val android.app.Activity.freeButtonGroup: ColorButtonGroup
  get() {
    return (this as AndroidExtensionsBase).freeButtonGroup
}

val androidx.fragment.app.Fragment.freeButtonGroup: ColorButtonGroup
  get() {
    return (this as AndroidExtensionsBase).freeButtonGroup
}

private val AndroidExtensionsBase.paidButtonGroup: ColorButtonGroup
  get() = findViewByIdCached(this, R.id.paidButtonGroup, ColorButtonGroup::class.java)

val android.app.Activity.paidButtonGroup: ColorButtonGroup
  get() {
    return (this as AndroidExtensionsBase).paidButtonGroup
}

val androidx.fragment.app.Fragment.paidButtonGroup: ColorButtonGroup
  get() {
    return (this as AndroidExtensionsBase).paidButtonGroup
}

/**
 * An ImageView with its own id, so it is read and changed separately from paidButtonGroup.
 */
private val AndroidExtensionsBase.paidButtonGroupBackground: ImageView
  get() = findViewByIdCached(this, R.id.paidButtonGroupBackground, ImageView::class.java)

val android.app.Activity.paidButtonGroupBackground: ImageView
  get() {
    return (this as AndroidExtensionsBase).paidButtonGroupBackground
}

val androidx.fragment.app.Fragment.paidButtonGroupBackground: ImageView
  get() {
    return (this as AndroidExtensionsBase).paidButtonGroupBackground
}

private val AndroidExtensionsBase.planIconView: ImageView
  get() = findViewByIdCached(this, R.id.planIconView, ImageView::class.java)

val android.app.Activity.planIconView: ImageView
  get() {
    return (this as AndroidExtensionsBase).planIconView
}

val androidx.fragment.app.Fragment.planIconView: ImageView
  get() {
    return (this as AndroidExtensionsBase).planIconView
}

private val AndroidExtensionsBase.shapeView: BubbleView
  get() = findViewByIdCached(this, R.id.shapeView, BubbleView::class.java)

val android.app.Activity.shapeView: BubbleView
  get() {
    return (this as AndroidExtensionsBase).shapeView
}

val androidx.fragment.app.Fragment.shapeView: BubbleView
  get() {
    return (this as AndroidExtensionsBase).shapeView
}

/**
 * RichTextView comes from appresourcelib, while NirSwitchView below comes from the faq
 * presentation package of commonresourcelib. Both are looked up with ids from the same
 * commonresourcelib R.
 */
private val AndroidExtensionsBase.ledColorDesc: RichTextView
  get() = findViewByIdCached(this, R.id.ledColorDesc, RichTextView::class.java)

val android.app.Activity.ledColorDesc: RichTextView
  get() {
    return (this as AndroidExtensionsBase).ledColorDesc
}

val androidx.fragment.app.Fragment.ledColorDesc: RichTextView
  get() {
    return (this as AndroidExtensionsBase).ledColorDesc
}

private val AndroidExtensionsBase.nirIntensity: NirSwitchView
  get() = findViewByIdCached(this, R.id.nirIntensity, NirSwitchView::class.java)

val android.app.Activity.nirIntensity: NirSwitchView
  get() {
    return (this as AndroidExtensionsBase).nirIntensity
}

val androidx.fragment.app.Fragment.nirIntensity: NirSwitchView
  get() {
    return (this as AndroidExtensionsBase).nirIntensity
}
