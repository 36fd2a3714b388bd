/*
 * Provides the sunset-mode views to Activities and Fragments through the same scheme as the relax
 * layout: a private getter plus two wrappers that cast the host to AndroidExtensionsBase and call
 * findViewByIdCached. lightIntensity and durationSeekbar reuse the names, ids and types of the
 * relax-layout accessors. The imported package decides which declaration resolves, and both return
 * the view bound to the same id.
 */
package kotlinx.android.synthetic.main.ufo_sunset_layout

import android.app.Activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.NumberSeekbarLayout
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.widget.TryNowSegmentLayout
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.sunsetGroup: ConstraintLayout
    get() = findViewByIdCached(this, R.id.sunsetGroup, ConstraintLayout::class.java)

public val Activity.sunsetGroup: ConstraintLayout get() = (this as AndroidExtensionsBase).sunsetGroup

public val Fragment.sunsetGroup: ConstraintLayout get() = (this as AndroidExtensionsBase).sunsetGroup

private inline val AndroidExtensionsBase.lightIntensity: TryNowSegmentLayout
    get() = findViewByIdCached(this, R.id.lightIntensity, TryNowSegmentLayout::class.java)

public val Activity.lightIntensity: TryNowSegmentLayout get() = (this as AndroidExtensionsBase).lightIntensity

public val Fragment.lightIntensity: TryNowSegmentLayout get() = (this as AndroidExtensionsBase).lightIntensity

private inline val AndroidExtensionsBase.durationSeekbar: NumberSeekbarLayout
    get() = findViewByIdCached(this, R.id.durationSeekbar, NumberSeekbarLayout::class.java)

public val Activity.durationSeekbar: NumberSeekbarLayout get() = (this as AndroidExtensionsBase).durationSeekbar

/**
 * As with the other wrappers, a host that does not implement AndroidExtensionsBase throws
 * ClassCastException at this cast.
 */
public val Fragment.durationSeekbar: NumberSeekbarLayout get() =
        (this as AndroidExtensionsBase).durationSeekbar
