/*
 * Extension properties on View that resolve child views of the by-map order detail item layout:
 * split containers, package image, state text, nested RecyclerView, delivery and logistics labels.
 * Each getter calls KaceViewUtils.findViewById with the receiver, a fixed R.id and the expected
 * class. Reads therefore only make sense on a view whose hierarchy holds these ids.
 */
package kotlinx.android.synthetic.main.item_order_bymap_details_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.order_rl_split: RelativeLayout
  get() = KaceViewUtils.findViewById(this, R.id.order_rl_split, RelativeLayout::class.java)

public val View.order_ll_split: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.order_ll_split, LinearLayout::class.java)

public val View.package_img: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.package_img, ImageView::class.java)

public val View.tv_package: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_package, TextView::class.java)

public val View.tv_state: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_state, TextView::class.java)

/**
 * The class argument sets the returned type, so this id must name a RecyclerView in the layout for
 * callers to use it as one.
 */
public val View.myorder_bymap_details_recy: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.myorder_bymap_details_recy, RecyclerView::class.java)

public val View.ll_order_split: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_order_split, LinearLayout::class.java)

public val View.delivery_time_tv: TextView
  get() = KaceViewUtils.findViewById(this, R.id.delivery_time_tv, TextView::class.java)

public val View.logistics_tv: TextView
  get() = KaceViewUtils.findViewById(this, R.id.logistics_tv, TextView::class.java)

/**
 * Typed as plain View, so callers reach only View members such as visibility or click listeners
 * unless they cast.
 */
public val View.id_show_view: View
  get() = KaceViewUtils.findViewById(this, R.id.id_show_view, View::class.java)
