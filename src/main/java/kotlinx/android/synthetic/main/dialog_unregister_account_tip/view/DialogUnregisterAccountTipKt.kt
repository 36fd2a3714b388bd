/*
 * Typed accessors for six views of the dialog_unregister_account_tip layout: four TextViews and
 * two plain View lines. Each property works on any View receiver and calls
 * KaceViewUtils.findViewById with the app module's R.id and the expected class on every read.
 */
package kotlinx.android.synthetic.main.dialog_unregister_account_tip.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * This code keeps no reference, so a caller that reads tv_title often may hold the returned
 * TextView itself.
 */
public val View.tv_title: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)

public val View.tv_desc: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_desc, TextView::class.java)

public val View.view_horizontal_line: View
    get() = KaceViewUtils.findViewById(this, R.id.view_horizontal_line, View::class.java)

public val View.tv_left_btn: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_left_btn, TextView::class.java)

public val View.view_vertical_line: View
    get() = KaceViewUtils.findViewById(this, R.id.view_vertical_line, View::class.java)

public val View.tv_right_btn: TextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_right_btn, TextView::class.java)
