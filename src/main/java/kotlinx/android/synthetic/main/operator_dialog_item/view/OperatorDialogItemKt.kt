/*
 * Finds tvOperatorName inside the receiver View again on every property read and stores no result.
 */
package kotlinx.android.synthetic.main.operator_dialog_item.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.findViewById

public inline val View.tvOperatorName: TextView
  get() = findViewById(this, R.id.tvOperatorName, TextView::class.java)
