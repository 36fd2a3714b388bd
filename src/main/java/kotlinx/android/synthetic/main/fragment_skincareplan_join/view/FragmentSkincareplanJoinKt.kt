/*
 * Gives View extension properties for the join layout, each calling KaceViewUtils.findViewById on
 * the receiver with an R.id and the expected class. Any inflated view that contains these ids can
 * be queried this way without needing an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.fragment_skincareplan_join.view

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.topBar: View
  get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

public val View.tv_beautySkinName: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_beautySkinName, TextView::class.java)

public val View.tv_charm_value_desc: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_charm_value_desc, TextView::class.java)

public val View.tv_people_join_count_desc: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_people_join_count_desc, TextView::class.java)

public val View.next_step_now: Button
  get() = KaceViewUtils.findViewById(this, R.id.next_step_now, Button::class.java)
