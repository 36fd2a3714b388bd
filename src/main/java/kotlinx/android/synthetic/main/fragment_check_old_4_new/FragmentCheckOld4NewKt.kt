/*
 * Exposes tv_upload on an Activity or Fragment. Both getters cast the receiver to
 * AndroidExtensionsBase and share one private findViewByIdCached lookup, so other receivers throw
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.fragment_check_old_4_new

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.tv_upload: TextView
    get() = findViewByIdCached(this, R.id.tv_upload, TextView::class.java)

val Activity.tv_upload: TextView
    get() = (this as AndroidExtensionsBase).tv_upload

val Fragment.tv_upload: TextView
    get() = (this as AndroidExtensionsBase).tv_upload
