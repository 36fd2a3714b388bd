/*
 * Offers the same four usage_bar_chart ids as extension properties on a plain View. Each read
 * calls KaceViewUtils.findViewById starting from the receiver View and keeps no reference.
 */
package kotlinx.android.synthetic.main.usage_bar_chart.view

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.KaceViewUtils

public val View.`barChartRecycler`: RecyclerView
  get()  = KaceViewUtils.findViewById(this, R.id.barChartRecycler, RecyclerView::class.java)

public val View.`divider`: ImageView
  get()  = KaceViewUtils.findViewById(this, R.id.divider, ImageView::class.java)

public val View.`leftButton`: ImageView
  get()  = KaceViewUtils.findViewById(this, R.id.leftButton, ImageView::class.java)

public val View.`rightButton`: ImageView
  get()  = KaceViewUtils.findViewById(this, R.id.rightButton, ImageView::class.java)
