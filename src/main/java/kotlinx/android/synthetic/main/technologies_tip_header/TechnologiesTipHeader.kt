/*
 * Lets an Activity or Fragment read the desc TextView. Both getters cast to AndroidExtensionsBase,
 * which fails with ClassCastException for receivers that do not implement it.
 */
package kotlinx.android.synthetic.main.technologies_tip_header

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.desc: TextView
    get() = findViewByIdCached(this, R.id.desc, TextView::class.java)

internal val Activity.desc: TextView
    get() = (this as AndroidExtensionsBase).desc

internal val Fragment.desc: TextView
    get() = (this as AndroidExtensionsBase).desc
