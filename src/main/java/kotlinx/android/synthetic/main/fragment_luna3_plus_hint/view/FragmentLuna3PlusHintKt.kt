/*
 * Lets any View look up the same four hint layout children, typed by the class passed with each
 * id. This file keeps no state, so every read repeats the lookup.
 */
package kotlinx.android.synthetic.main.fragment_luna3_plus_hint.view

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.ll_container: LinearLayout
  inline get() = KaceViewUtils.findViewById(this, R.id.ll_container, LinearLayout::class.java)

/**
 * The View class argument gives only the base type, whatever widget the layout declares under this
 * id.
 */
public val View.topBar: View
  inline get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

public val View.hint_context: TextView
  inline get() = KaceViewUtils.findViewById(this, R.id.hint_context, TextView::class.java)

public val View.next_step_now: Button
  inline get() = KaceViewUtils.findViewById(this, R.id.next_step_now, Button::class.java)
