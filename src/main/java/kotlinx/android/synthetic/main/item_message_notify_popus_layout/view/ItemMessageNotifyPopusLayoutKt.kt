/*
 * Finds text_msg beneath a View through KaceViewUtils; the nullable result means callers must
 * handle its absence.
 */
package kotlinx.android.synthetic.main.item_message_notify_popus_layout.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.text_msg: TextView?
    get() = KaceViewUtils.findViewById(this, R.id.text_msg,
        TextView::class.java)
