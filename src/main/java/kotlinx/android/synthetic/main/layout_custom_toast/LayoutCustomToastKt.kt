/*
 * Lets an Activity or Fragment read the custom toast layout's single TextView, tv_text. It casts
 * itself to AndroidExtensionsBase and calls findViewByIdCached with itself as owner, so a host
 * without that interface fails the cast.
 */
package kotlinx.android.synthetic.main.layout_custom_toast

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.tv_text: TextView
    get() = findViewByIdCached(this, R.id.tv_text, TextView::class.java)

internal val Activity.tv_text: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_text, TextView::class.java)

internal val Fragment.tv_text: TextView
        get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_text, TextView::class.java)
