/*
 * Looks up no_network_view as a LinearLayout below any View, repeating the lookup on every read.
 */
package kotlinx.android.synthetic.main.layout_network_view.view

import android.view.View
import android.widget.LinearLayout
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.no_network_view: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.no_network_view, LinearLayout::class.java)
