/*
 * Looks up the controls of the number seek bar layout: an icon, a title, an intro icon, a
 * description and an AppCompatSeekBar. It also covers current, minimum and maximum values, each
 * with its own unit label. Ids come from the commonresourcelib R class, not the app's own, so they
 * resolve against that library's resources. For each view, a private AndroidExtensionsBase
 * function sits beside public Activity and Fragment functions; the public ones cast the receiver
 * and make the same findViewByIdCached call.
 */
package kotlinx.android.synthetic.main.number_seekbar_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The three forms for one view differ only in receiver type. Each fixes its return type by passing
 * ImageView::class.java together with R.id.icon, so a change to either must be made in all three.
 */
private fun AndroidExtensionsBase.getIcon(): ImageView {
    return findViewByIdCached(this, R.id.icon, ImageView::class.java)
}

public fun Activity.getIcon(): ImageView {
    // Throws ClassCastException if the Activity does not implement AndroidExtensionsBase;
    // otherwise the Activity itself is the object searched.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.icon, ImageView::class.java)
}

public fun Fragment.getIcon(): ImageView {
    // A Fragment must likewise implement AndroidExtensionsBase, or the cast fails before
    // findViewByIdCached runs.
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.icon, ImageView::class.java)
}

private fun AndroidExtensionsBase.getTitle(): TextView {
    return findViewByIdCached(this, R.id.title, TextView::class.java)
}

public fun Activity.getTitle(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.title, TextView::class.java)
}

public fun Fragment.getTitle(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.title, TextView::class.java)
}

private fun AndroidExtensionsBase.getIntroIcon(): ImageView {
    return findViewByIdCached(this, R.id.introIcon, ImageView::class.java)
}

public fun Activity.getIntroIcon(): ImageView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.introIcon, ImageView::class.java)
}

public fun Fragment.getIntroIcon(): ImageView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.introIcon, ImageView::class.java)
}

private fun AndroidExtensionsBase.getDescription(): TextView {
    return findViewByIdCached(this, R.id.description, TextView::class.java)
}

public fun Activity.getDescription(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.description, TextView::class.java)
}

public fun Fragment.getDescription(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.description, TextView::class.java)
}

/**
 * The number and its unit are separate TextViews, so a caller sets them through two lookups. For
 * example, showing 42 with a unit means writing currentValue and currentUnit separately.
 */
private fun AndroidExtensionsBase.getCurrentValue(): TextView {
    return findViewByIdCached(this, R.id.currentValue, TextView::class.java)
}

public fun Activity.getCurrentValue(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.currentValue, TextView::class.java)
}

public fun Fragment.getCurrentValue(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.currentValue, TextView::class.java)
}

private fun AndroidExtensionsBase.getCurrentUnit(): TextView {
    return findViewByIdCached(this, R.id.currentUnit, TextView::class.java)
}

public fun Activity.getCurrentUnit(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.currentUnit, TextView::class.java)
}

public fun Fragment.getCurrentUnit(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.currentUnit, TextView::class.java)
}

/**
 * The seek bar is the only control here that is neither an ImageView nor a TextView.
 * AppCompatSeekBar::class.java sets the declared return type, so callers get seek-bar methods
 * without casting.
 */
private fun AndroidExtensionsBase.getSeekBar(): AppCompatSeekBar {
    return findViewByIdCached(this, R.id.seekBar, AppCompatSeekBar::class.java)
}

public fun Activity.getSeekBar(): AppCompatSeekBar {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.seekBar, AppCompatSeekBar::class.java)
}

public fun Fragment.getSeekBar(): AppCompatSeekBar {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.seekBar, AppCompatSeekBar::class.java)
}

/**
 * minValue and minUnit follow the same value-plus-unit split as the current reading, with each
 * TextView fetched by its own id.
 */
private fun AndroidExtensionsBase.getMinValue(): TextView {
    return findViewByIdCached(this, R.id.minValue, TextView::class.java)
}

public fun Activity.getMinValue(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.minValue, TextView::class.java)
}

public fun Fragment.getMinValue(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.minValue, TextView::class.java)
}

private fun AndroidExtensionsBase.getMinUnit(): TextView {
    return findViewByIdCached(this, R.id.minUnit, TextView::class.java)
}

public fun Activity.getMinUnit(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.minUnit, TextView::class.java)
}

public fun Fragment.getMinUnit(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.minUnit, TextView::class.java)
}

/**
 * maxValue and maxUnit mirror the minimum pair, so the two ends of the range are labelled
 * independently of the seek bar itself.
 */
private fun AndroidExtensionsBase.getMaxValue(): TextView {
    return findViewByIdCached(this, R.id.maxValue, TextView::class.java)
}

public fun Activity.getMaxValue(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.maxValue, TextView::class.java)
}

public fun Fragment.getMaxValue(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.maxValue, TextView::class.java)
}

private fun AndroidExtensionsBase.getMaxUnit(): TextView {
    return findViewByIdCached(this, R.id.maxUnit, TextView::class.java)
}

public fun Activity.getMaxUnit(): TextView {
    val base = this as AndroidExtensionsBase
    return base.findViewByIdCached(base, R.id.maxUnit, TextView::class.java)
}

public fun Fragment.getMaxUnit(): TextView {
    val base = this as AndroidExtensionsBase
    // This is the last of the eleven view groups. Adding a view to this layout means adding a
    // matching trio with the same id and class in each of the three forms.
    return base.findViewByIdCached(base, R.id.maxUnit, TextView::class.java)
}
