/*
 * Mirrors the integral-detail item accessors for a plain View receiver: each getter passes the
 * view, the id and the class to KaceViewUtils.findViewById on every read. The same names also
 * exist in the non-view package, so the import decides which version applies.
 */
package kotlinx.android.synthetic.main.layout_integral_detail_rv_item.view

import android.view.View
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.tv_name: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv_name, TextView::class.java)

public val View.tv_desc: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv_desc, TextView::class.java)

public val View.tv_point: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv_point, TextView::class.java)

public val View.tv_date: TextView
  get() = KaceViewUtils.findViewById<TextView>(this, R.id.tv_date, TextView::class.java)

public val View.view_split: View
  get() = KaceViewUtils.findViewById<View>(this, R.id.view_split, View::class.java)
