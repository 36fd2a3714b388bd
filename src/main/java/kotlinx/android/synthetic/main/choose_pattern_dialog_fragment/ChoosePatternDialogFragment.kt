/*
 * Exposes a divider image, a title text and a PercentHeightRecyclerView of one layout as
 * properties on an Activity or Fragment. Each public property casts its receiver to
 * AndroidExtensionsBase and delegates to one private inline helper, which resolves the view
 * through findViewByIdCached by resource id and expected class.
 */
package kotlinx.android.synthetic.main.choose_pattern_dialog_fragment

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.PercentHeightRecyclerView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.dividerView: ImageView
    get() = findViewByIdCached(this, R.id.dividerView, ImageView::class.java)

public val Activity.dividerView: ImageView
    get() = (this as AndroidExtensionsBase).dividerView

/**
 * As with the Activity form, this getter throws ClassCastException when the Fragment does not
 * implement AndroidExtensionsBase.
 */
public val Fragment.dividerView: ImageView
    get() = (this as AndroidExtensionsBase).dividerView

private inline val AndroidExtensionsBase.titleView: TextView
    get() = findViewByIdCached(this, R.id.titleView, TextView::class.java)

public val Activity.titleView: TextView
    get() = (this as AndroidExtensionsBase).titleView

public val Fragment.titleView: TextView
    get() = (this as AndroidExtensionsBase).titleView

/**
 * The Activity and Fragment getters below share this helper, which keeps the id and the class in
 * one place.
 */
private inline val AndroidExtensionsBase.patternRecyclerView: PercentHeightRecyclerView
    get() = findViewByIdCached(this, R.id.patternRecyclerView, PercentHeightRecyclerView::class.java)

public val Activity.patternRecyclerView: PercentHeightRecyclerView
    get() = (this as AndroidExtensionsBase).patternRecyclerView

public val Fragment.patternRecyclerView: PercentHeightRecyclerView
    get() = (this as AndroidExtensionsBase).patternRecyclerView
