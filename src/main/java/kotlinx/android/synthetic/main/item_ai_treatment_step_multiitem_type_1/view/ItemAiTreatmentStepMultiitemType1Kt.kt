/*
 * Adds View extensions for the title and description of the same item layout. Each is resolved on
 * every read through KaceViewUtils.findViewById against the receiver's hierarchy.
 */
package kotlinx.android.synthetic.main.item_ai_treatment_step_multiitem_type_1.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.tvTitle: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tvTitle, TextView::class.java)

public val View.tvDesc: AppCompatTextView
  get() = KaceViewUtils.findViewById(this, R.id.tvDesc, AppCompatTextView::class.java)
