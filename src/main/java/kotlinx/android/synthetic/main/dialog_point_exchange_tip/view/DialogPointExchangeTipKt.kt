/*
 * Gives any View typed access to the text views and divider lines of the point exchange tip
 * dialog. Each getter calls KaceViewUtils.findViewById on the receiver with an R.id value and a
 * class on every read.
 */
package kotlinx.android.synthetic.main.dialog_point_exchange_tip.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.tv_desc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_desc, TextView::class.java)

/**
 * Divider lines are typed as plain View.
 */
public val View.view_horizontal_line: View
    get() = KaceViewUtils.findViewById(this, R.id.view_horizontal_line, View::class.java)

public val View.tv_left_btn: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_left_btn, TextView::class.java)

public val View.view_vertical_line: View
    get() = KaceViewUtils.findViewById(this, R.id.view_vertical_line, View::class.java)

public val View.tv_right_btn: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_right_btn, TextView::class.java)
