/*
 * Finds btv_shopping under a View receiver, repeating the KaceViewUtils.findViewById lookup on
 * each property read.
 */
package kotlinx.android.synthetic.main.shop_car_emptyview_layout.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.btv_shopping: TextView
  get() = KaceViewUtils.findViewById(this, R.id.btv_shopping, TextView::class.java)
