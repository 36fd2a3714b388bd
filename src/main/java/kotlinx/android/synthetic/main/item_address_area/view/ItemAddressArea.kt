/*
 * Gives any View an inline tempValue accessor, and each read calls KaceViewUtils.findViewById with
 * the receiver and R.id.tempValue.
 */
package kotlinx.android.synthetic.main.item_address_area.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public inline val View.tempValue: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.tempValue)
