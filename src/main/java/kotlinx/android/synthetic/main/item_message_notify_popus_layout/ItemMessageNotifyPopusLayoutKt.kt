/*
 * Exposes the text_msg TextView on an Activity or Fragment by casting the receiver to
 * AndroidExtensionsBase and looking up R.id.text_msg with findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_message_notify_popus_layout

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.text_msg: TextView
    get() = findViewByIdCached(this, R.id.text_msg, TextView::class.java)

val Activity.text_msg: TextView
    get() = (this as AndroidExtensionsBase).text_msg

val Fragment.text_msg: TextView
    get() = (this as AndroidExtensionsBase).text_msg
