/*
 * Lets any View look up its btn_start child as a Button, repeating the lookup on every read.
 */
package kotlinx.android.synthetic.main.fragment_low_power.view

import android.view.View
import android.widget.Button
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.btn_start: Button
  inline get() = KaceViewUtils.findViewById(this, R.id.btn_start, Button::class.java)
