/*
 * Exposes three views of one layout, an icon and two text views, as properties on an Activity or
 * Fragment. Each public property casts its receiver to AndroidExtensionsBase and reads a private
 * inline helper, which resolves the view by resource id and expected class through
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.choose_pattern_adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The Activity and Fragment variants below both read this helper, so they resolve the same id with
 * the same class.
 */
private inline val AndroidExtensionsBase.patternIconView: ImageView
    get() = findViewByIdCached(this, R.id.patternIconView, ImageView::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
public val Activity.patternIconView: ImageView
    get() = (this as AndroidExtensionsBase).patternIconView

public val Fragment.patternIconView: ImageView
    get() = (this as AndroidExtensionsBase).patternIconView

private inline val AndroidExtensionsBase.patternTitleView: TextView
    get() = findViewByIdCached(this, R.id.patternTitleView, TextView::class.java)

public val Activity.patternTitleView: TextView
    get() = (this as AndroidExtensionsBase).patternTitleView

public val Fragment.patternTitleView: TextView
    get() = (this as AndroidExtensionsBase).patternTitleView

private inline val AndroidExtensionsBase.patternDescView: TextView
    get() = findViewByIdCached(this, R.id.patternDescView, TextView::class.java)

public val Activity.patternDescView: TextView
    get() = (this as AndroidExtensionsBase).patternDescView

public val Fragment.patternDescView: TextView
    get() = (this as AndroidExtensionsBase).patternDescView
