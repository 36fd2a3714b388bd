/*
 * Lets any View read its tv_upload descendant as a TextView, found by KaceViewUtils.findViewById
 * on each access.
 */
package kotlinx.android.synthetic.main.fragment_check_old_4_new.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.tv_upload: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_upload, TextView::class.java)
