/*
 * Reads the toast layout's tv_text from any View through KaceViewUtils.findViewById on each
 * access.
 */
package kotlinx.android.synthetic.main.layout_custom_toast.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

internal val View.tv_text: TextView
        get() = KaceViewUtils.findViewById(this, R.id.tv_text, TextView::class.java)
