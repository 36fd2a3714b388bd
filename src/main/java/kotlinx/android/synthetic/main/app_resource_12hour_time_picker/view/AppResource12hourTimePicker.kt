/*
 * Adds six typed properties to any View, one for each view id of the time picker dialog. Each
 * getter passes the receiver, the id and the expected class to KaceViewUtils.findViewById. Nothing
 * is stored here, so every read repeats the lookup.
 */
package kotlinx.android.synthetic.main.app_resource_12hour_time_picker.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrefen.foreoasianapp.appresourcelib.R
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver must be the inflated layout, or a view that contains these ids.
 */
public val View.touch_outside: View
  get() = KaceViewUtils.findViewById(this, R.id.touch_outside, View::class.java)

public val View.dialogLayout: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.dialogLayout, ConstraintLayout::class.java)

public val View.cancelView: TextView
  get() = KaceViewUtils.findViewById(this, R.id.cancelView, TextView::class.java)

public val View.titleView: TextView
  get() = KaceViewUtils.findViewById(this, R.id.titleView, TextView::class.java)

public val View.confirmView: TextView
  get() = KaceViewUtils.findViewById(this, R.id.confirmView, TextView::class.java)

public val View.wheelLayout: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.wheelLayout, LinearLayout::class.java)
