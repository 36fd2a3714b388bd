/*
 * Gives Activity and Fragment a tempValue TextView property. Both getters cast the receiver to
 * AndroidExtensionsBase and share one private inline getter, which passes the id to
 * findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_address_province

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.tempValue: TextView
    get() = findViewByIdCached(this, R.id.tempValue, TextView::class.java)

public val Activity.tempValue: TextView
    get() = (this as AndroidExtensionsBase).tempValue

public val Fragment.tempValue: TextView
    get() = (this as AndroidExtensionsBase).tempValue
