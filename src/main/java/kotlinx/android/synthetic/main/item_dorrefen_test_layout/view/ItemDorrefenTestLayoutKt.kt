/*
 * These are View-based counterparts of the Activity and Fragment accessors for the same test
 * layout. Each widget is looked up under the receiver view with KaceViewUtils.findViewById instead
 * of through AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.item_dorrefen_test_layout.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * No cast is needed, so any View can be the receiver, and the lookup runs again on every read.
 */
val View.`ll_rootView`: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_rootView, LinearLayout::class.java)

val View.`et_input_one`: EditText
  get() = KaceViewUtils.findViewById(this, R.id.et_input_one, EditText::class.java)

val View.`et_input_two`: EditText
  get() = KaceViewUtils.findViewById(this, R.id.et_input_two, EditText::class.java)

val View.`iv_icon`: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_icon, ImageView::class.java)

val View.`tv_title`: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_title, TextView::class.java)
