/*
 * Exposes the desc text view to Activities and Fragments. Both public getters cast the receiver to
 * AndroidExtensionsBase and read one private cached property.
 */
package kotlinx.android.synthetic.main.led_color_pattern_adaper

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.desc: TextView
    get() = findViewByIdCached(this, R.id.desc, TextView::class.java)

/**
 * If the Activity is not an AndroidExtensionsBase, the unchecked cast throws ClassCastException
 * before any lookup happens.
 */
public val Activity.desc: TextView
    get() = (this as AndroidExtensionsBase).desc

public val Fragment.desc: TextView
    get() = (this as AndroidExtensionsBase).desc
