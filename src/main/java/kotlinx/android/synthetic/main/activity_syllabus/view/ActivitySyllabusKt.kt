/*
 * Exposes each view of the syllabus screen's layout as a read-only extension property on any View,
 * so code holding a parent view can write parent.calendar_view instead of doing a lookup. No
 * getter has a backing field: each read calls KaceViewUtils.findViewById again with the matching
 * R.id constant and the expected class. Nothing is stored here, and no call order is required.
 */
package kotlinx.android.synthetic.main.activity_syllabus.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils
import com.ldf.calendar.view.MonthPager

/**
 * Typed as plain View, so callers see only View members. The same R.id.topBar constant is also
 * read by the scan screen's accessors.
 */
public val View.topBar: View
  get() = KaceViewUtils.findViewById(this, R.id.topBar, View::class.java)

public val View.choose_date_view: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.choose_date_view, LinearLayout::class.java)

public val View.show_month_view: TextView
  get() = KaceViewUtils.findViewById(this, R.id.show_month_view, TextView::class.java)

public val View.show_year_view: TextView
  get() = KaceViewUtils.findViewById(this, R.id.show_year_view, TextView::class.java)

public val View.back_today_button: TextView
  get() = KaceViewUtils.findViewById(this, R.id.back_today_button, TextView::class.java)

public val View.scroll_switch: TextView
  get() = KaceViewUtils.findViewById(this, R.id.scroll_switch, TextView::class.java)

public val View.theme_switch: TextView
  get() = KaceViewUtils.findViewById(this, R.id.theme_switch, TextView::class.java)

public val View.next_month: TextView
  get() = KaceViewUtils.findViewById(this, R.id.next_month, TextView::class.java)

public val View.last_month: TextView
  get() = KaceViewUtils.findViewById(this, R.id.last_month, TextView::class.java)

public val View.content: CoordinatorLayout
  get() = KaceViewUtils.findViewById(this, R.id.content, CoordinatorLayout::class.java)

/**
 * Typed as the calendar library's MonthPager, so its paging API is usable without a cast.
 */
public val View.calendar_view: MonthPager
  get() = KaceViewUtils.findViewById(this, R.id.calendar_view, MonthPager::class.java)

public val View.list: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.list, RecyclerView::class.java)
