/*
 * Adds a View extension for that layout's tvText, looked up through KaceViewUtils.findViewById on
 * every read.
 */
package kotlinx.android.synthetic.main.item_ai_treatment_step_multiitem_type_2_title_text.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.tvText: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tvText, TextView::class.java)
