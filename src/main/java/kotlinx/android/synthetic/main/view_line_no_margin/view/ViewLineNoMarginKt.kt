/*
 * Lets any View read its view_line child by id, repeating the lookup on each access.
 */
package kotlinx.android.synthetic.main.view_line_no_margin.view

import android.view.View

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public inline val View.view_line: View
    @JvmName(name = "getView_line")
    get() = KaceViewUtils.findViewById(this, R.id.view_line, View::class.java)
