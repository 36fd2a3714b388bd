/*
 * Lets an Activity or Fragment reach the tv_desc TextView by resource id. It casts the receiver to
 * AndroidExtensionsBase and calls findViewByIdCached through a private inline getter.
 */
package kotlinx.android.synthetic.main.empty_view_member_use_record

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

public val Activity.tv_desc: TextView
    get() = (this as AndroidExtensionsBase).tv_desc

private inline val AndroidExtensionsBase.tv_desc: TextView
    get() = findViewByIdCached(this, R.id.tv_desc, TextView::class.java)

public val Fragment.tv_desc: TextView
    get() = (this as AndroidExtensionsBase).tv_desc
