/*
 * Gives Activity and Fragment receivers the toastRoot LinearLayout and toastMessage TextView of
 * the toast_custom layout, with ids from the appresourcelib R class. Each public getter casts its
 * receiver to AndroidExtensionsBase and fails with ClassCastException if the receiver does not
 * implement it. It then uses an inlined findViewByIdCached lookup, so the Activity and Fragment
 * forms resolve the same id in the same way.
 */
package kotlinx.android.synthetic.main.toast_custom

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.toastRoot: LinearLayout
    get() = findViewByIdCached(this, R.id.toastRoot, LinearLayout::class.java)

public val Activity.toastRoot: LinearLayout
    get() = (this as AndroidExtensionsBase).toastRoot

public val Fragment.toastRoot: LinearLayout
    get() = (this as AndroidExtensionsBase).toastRoot

private inline val AndroidExtensionsBase.toastMessage: TextView
    get() = findViewByIdCached(this, R.id.toastMessage, TextView::class.java)

public val Activity.toastMessage: TextView
    get() = (this as AndroidExtensionsBase).toastMessage

public val Fragment.toastMessage: TextView
    get() = (this as AndroidExtensionsBase).toastMessage
