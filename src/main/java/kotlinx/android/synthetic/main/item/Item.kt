/*
 * Gives Activity and Fragment accessors for the item layout's cv_item and text_view, using ids
 * from the app's R. Each public getter casts the receiver to AndroidExtensionsBase and calls
 * findViewByIdCached, so a receiver that does not implement that type throws ClassCastException.
 */
package kotlinx.android.synthetic.main.item

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * A public inline getter cannot call this private property, so each public getter repeats its
 * body.
 */
private val AndroidExtensionsBase.cv_item: RelativeLayout 
    get() = findViewByIdCached<RelativeLayout>(this, R.id.cv_item)

public inline val Activity.cv_item: RelativeLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.cv_item)

public inline val Fragment.cv_item: RelativeLayout 
    get() = (this as AndroidExtensionsBase).findViewByIdCached<RelativeLayout>(this, R.id.cv_item)

private val AndroidExtensionsBase.text_view: TextView 
    get() = findViewByIdCached<TextView>(this, R.id.text_view)

public inline val Activity.text_view: TextView 
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.text_view)

public inline val Fragment.text_view: TextView 
    get() = (this as AndroidExtensionsBase).findViewByIdCached<TextView>(this, R.id.text_view)
