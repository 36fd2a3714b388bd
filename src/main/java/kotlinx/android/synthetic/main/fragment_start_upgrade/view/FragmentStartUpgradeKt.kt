/*
 * Reads the same two upgrade views from any View rather than from an Activity or Fragment. The
 * getters store nothing, so each read repeats the lookup.
 */
package kotlinx.android.synthetic.main.fragment_start_upgrade.view

import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

val View.close_icon: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.close_icon, ImageView::class.java)

val View.btn_start: Button
  get() = KaceViewUtils.findViewById(this, R.id.btn_start, Button::class.java)
