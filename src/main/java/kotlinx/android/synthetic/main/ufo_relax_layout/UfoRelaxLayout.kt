/*
 * Gives Activities and Fragments typed access to the relax-mode views: the group container, the
 * rhythm pattern and light colour selectors, the light intensity segment and the duration seekbar.
 * Each view has a private inline getter on AndroidExtensionsBase that calls its findViewByIdCached
 * with the receiver, an id and a widget class. Two public wrappers cast the Activity or Fragment
 * to AndroidExtensionsBase and read that getter. Because of the cast, the host class must
 * implement AndroidExtensionsBase, or reading any property throws ClassCastException.
 */
package kotlinx.android.synthetic.main.ufo_relax_layout

import android.app.Activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufopanel.widget.UfoSelectValueView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.TryNowSegmentLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * This getter is private and inline, so the lookup is written once and expanded into both public
 * wrappers without becoming part of the API.
 */
private inline val AndroidExtensionsBase.relaxGroup: ConstraintLayout
    get() = findViewByIdCached(this, R.id.relaxGroup, ConstraintLayout::class.java)

public val Activity.relaxGroup: ConstraintLayout get() = (this as AndroidExtensionsBase).relaxGroup

public val Fragment.relaxGroup: ConstraintLayout get() = (this as AndroidExtensionsBase).relaxGroup

private inline val AndroidExtensionsBase.rhythmPattern: UfoSelectValueView
    get() = findViewByIdCached(this, R.id.rhythmPattern, UfoSelectValueView::class.java)

public val Activity.rhythmPattern: UfoSelectValueView get() = (this as AndroidExtensionsBase).rhythmPattern

public val Fragment.rhythmPattern: UfoSelectValueView get() = (this as AndroidExtensionsBase).rhythmPattern

private inline val AndroidExtensionsBase.lightColor: UfoSelectValueView
    get() = findViewByIdCached(this, R.id.lightColor, UfoSelectValueView::class.java)

public val Activity.lightColor: UfoSelectValueView get() = (this as AndroidExtensionsBase).lightColor

public val Fragment.lightColor: UfoSelectValueView get() = (this as AndroidExtensionsBase).lightColor

private inline val AndroidExtensionsBase.lightIntensity: TryNowSegmentLayout
    get() = findViewByIdCached(this, R.id.lightIntensity, TryNowSegmentLayout::class.java)

public val Activity.lightIntensity: TryNowSegmentLayout get() = (this as AndroidExtensionsBase).lightIntensity

public val Fragment.lightIntensity: TryNowSegmentLayout get() = (this as AndroidExtensionsBase).lightIntensity

private inline val AndroidExtensionsBase.durationSeekbar: NumberSeekbarLayout
    get() = findViewByIdCached(this, R.id.durationSeekbar, NumberSeekbarLayout::class.java)

public val Activity.durationSeekbar: NumberSeekbarLayout get() = (this as AndroidExtensionsBase).durationSeekbar

/**
 * This follows the same pattern as the others, split over two lines. A Fragment that does not
 * implement AndroidExtensionsBase fails at this cast.
 */
public val Fragment.durationSeekbar: NumberSeekbarLayout get() =
        (this as AndroidExtensionsBase).durationSeekbar
