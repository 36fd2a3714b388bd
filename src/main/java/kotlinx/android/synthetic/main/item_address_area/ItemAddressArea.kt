/*
 * Gives Activity and Fragment an accessor for tempValue. The public getters cast the receiver to
 * AndroidExtensionsBase, which throws ClassCastException if the receiver does not implement it,
 * and then call findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_address_area

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.tempValue: TextView 
    get() = findViewByIdCached<TextView>(this, R.id.tempValue)

public inline val Activity.tempValue: TextView 
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.tempValue)

public inline val Fragment.tempValue: TextView 
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.tempValue)
