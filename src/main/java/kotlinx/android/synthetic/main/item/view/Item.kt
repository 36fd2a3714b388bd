/*
 * Gives any View inline accessors for cv_item and text_view, and each read calls
 * KaceViewUtils.findViewById with the receiver and the app's R id.
 */
package kotlinx.android.synthetic.main.item.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public inline val View.cv_item: RelativeLayout
  get() = KaceViewUtils.findViewById<RelativeLayout>(this, R.id.cv_item)

public inline val View.text_view: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.text_view)
