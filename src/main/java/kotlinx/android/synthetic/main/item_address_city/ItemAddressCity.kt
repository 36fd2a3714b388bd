/*
 * Gives Activity and Fragment a tempValue accessor with the same R.id.tempValue as the
 * item_address_area package, so either import looks up the same id. The public getters cast the
 * receiver to AndroidExtensionsBase before calling findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_address_city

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
