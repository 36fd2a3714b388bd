/*
 * Gives any View typed, read-only extension properties for the ids of one layout. Each getter
 * calls KaceViewUtils.findViewById with the receiver, an R.id constant and the Class that matches
 * the property's declared type. The properties hold no state, and every read performs the lookup
 * again, so callers that touch a view repeatedly may keep the result in a local.
 */
package kotlinx.android.synthetic.main.activity_member_birthday_infor.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

/**
 * The receiver should be the inflated layout's root or another view that contains these ids, since
 * the lookup is made on this view.
 */
public val View.topBar: View
  public get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

/**
 * The Class argument and the declared type move together, so changing a view's type in the layout
 * means updating both here.
 */
public val View.rl_year: RelativeLayout
  public get() = KaceViewUtils.findViewById(this, R.id.rl_year, RelativeLayout::class.java)

public val View.tv_year: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_year, TextView::class.java)

public val View.tv_year_unit: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_year_unit, TextView::class.java)

public val View.rl_month: RelativeLayout
  public get() = KaceViewUtils.findViewById(this, R.id.rl_month, RelativeLayout::class.java)

public val View.tv_month: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_month, TextView::class.java)

public val View.tv_month_unit: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_month_unit, TextView::class.java)

public val View.rl_day: RelativeLayout
  public get() = KaceViewUtils.findViewById(this, R.id.rl_day, RelativeLayout::class.java)

public val View.tv_day: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_day, TextView::class.java)

public val View.tv_day_unit: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_day_unit, TextView::class.java)

public val View.tv_member_birthday_reminder: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_member_birthday_reminder, TextView::class.java)

public val View.tv_bottom_content_btn: TextView
  public get() = KaceViewUtils.findViewById(this, R.id.tv_bottom_content_btn, TextView::class.java)
