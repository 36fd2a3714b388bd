/*
 * Resolves a container and its text view for an Activity or Fragment; each public getter casts the
 * receiver to AndroidExtensionsBase and reuses the inline cached lookup.
 */
package kotlinx.android.synthetic.main.empty_view

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

// Cached lookups; Activity and Fragment owners are expected to implement AndroidExtensionsBase.
private inline val AndroidExtensionsBase.empty_view: RelativeLayout
    get() = findViewByIdCached(this, R.id.empty_view, RelativeLayout::class.java)

/**
 * Throws ClassCastException from the cast when the Activity does not implement
 * AndroidExtensionsBase.
 */
public val Activity.empty_view: RelativeLayout
    get() = (this as AndroidExtensionsBase).empty_view

public val Fragment.empty_view: RelativeLayout
    get() = (this as AndroidExtensionsBase).empty_view

/**
 * Typed as TextView, the declared class handed to the cached lookup.
 */
private inline val AndroidExtensionsBase.empty_view_tv: TextView
    get() = findViewByIdCached(this, R.id.empty_view_tv, TextView::class.java)

public val Activity.empty_view_tv: TextView
    get() = (this as AndroidExtensionsBase).empty_view_tv

public val Fragment.empty_view_tv: TextView
    get() = (this as AndroidExtensionsBase).empty_view_tv
