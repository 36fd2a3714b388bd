/*
 * Five View properties, each passing the view it is read on, an id from the
 * com.dorrefen.foreoasianapp R class and the expected class to KaceViewUtils.findViewById. Unlike
 * the Activity and Fragment forms, these need no receiver interface.
 */
package kotlinx.android.synthetic.main.blackcard_price_view.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.rl_left_bg: android.widget.RelativeLayout
  inline get() {
    // The getter is inline, so the id and class are compiled into each caller, and a change here
    // reaches a caller only once that caller is rebuilt.
    return KaceViewUtils.findViewById(this, R.id.rl_left_bg, RelativeLayout::class.java)
  }

public val View.rl_right_bg: android.widget.RelativeLayout
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.rl_right_bg, RelativeLayout::class.java)
  }

public val View.tv_blackcard_price: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.tv_blackcard_price, TextView::class.java)
  }

public val View.tv_left_text: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.tv_left_text, TextView::class.java)
  }

public val View.tv_unit: android.widget.TextView
  inline get() {
    return KaceViewUtils.findViewById(this, R.id.tv_unit, TextView::class.java)
  }
