/*
 * Exposes empty_view on an Activity or Fragment by routing both through one private
 * findViewByIdCached getter.
 */
package kotlinx.android.synthetic.main.layout_empty_view

import android.app.Activity
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.empty_view: LinearLayout
        get() = findViewByIdCached(this, R.id.empty_view, LinearLayout::class.java)
/**
 * The cast is unchecked, so reading this on an Activity that is not an AndroidExtensionsBase
 * throws ClassCastException at run time.
 */
public val Activity.empty_view: LinearLayout
        get() = (this as AndroidExtensionsBase).empty_view
public val Fragment.empty_view: LinearLayout
        get() = (this as AndroidExtensionsBase).empty_view
