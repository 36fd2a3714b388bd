/*
 * Exposes three views of the param item layout as typed properties on Activity and Fragment. A
 * private inline getter on AndroidExtensionsBase resolves each id through findViewByIdCached, and
 * the public getters cast the host to AndroidExtensionsBase and hand off to it. A host that does
 * not implement AndroidExtensionsBase fails the cast with ClassCastException.
 */
package kotlinx.android.synthetic.main.item_ai_treatment_step_param_multiitem_type_param

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.tvTitle: TextView
        get() = findViewByIdCached(this, R.id.tvTitle, TextView::class.java)

public val Activity.tvTitle: TextView
        get() = (this as AndroidExtensionsBase).tvTitle

public val Fragment.tvTitle: TextView
        get() = (this as AndroidExtensionsBase).tvTitle

private inline val AndroidExtensionsBase.tvDesc: TextView
        get() = findViewByIdCached(this, R.id.tvDesc, TextView::class.java)

public val Activity.tvDesc: TextView
        get() = (this as AndroidExtensionsBase).tvDesc

public val Fragment.tvDesc: TextView
        get() = (this as AndroidExtensionsBase).tvDesc

/**
 * ivParamValue has no counterpart in the LED and pulsed light package, so only this package's
 * import provides it.
 */
private inline val AndroidExtensionsBase.ivParamValue: AppCompatImageView
        get() = findViewByIdCached(this, R.id.ivParamValue, AppCompatImageView::class.java)

public val Activity.ivParamValue: AppCompatImageView
        get() = (this as AndroidExtensionsBase).ivParamValue

public val Fragment.ivParamValue: AppCompatImageView
        get() = (this as AndroidExtensionsBase).ivParamValue
