/*
 * Gives any View typed getters for the widgets of the refund order layout: two text rows, two
 * lists, labels and a commit button. Each getter passes its receiver, an id from the app module's
 * R and the expected widget class to KaceViewUtils.findViewById, so it works on whichever view
 * holds the layout, such as an inflated root. Extension properties have no backing field, so every
 * read runs the lookup again and nothing is stored here.
 */
package kotlinx.android.synthetic.main.fragment_refund_order.view

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public val View.ll_refund_tips: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_refund_tips, LinearLayout::class.java)
public val View.tv_storename: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_storename, TextView::class.java)
public val View.myorder_details_recy: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.myorder_details_recy, RecyclerView::class.java)
public val View.reason_ll: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.reason_ll, LinearLayout::class.java)
public val View.reason_tv: TextView
  get() = KaceViewUtils.findViewById(this, R.id.reason_tv, TextView::class.java)
public val View.tv_preferential_price: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_preferential_price, TextView::class.java)
public val View.pic_ll: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.pic_ll, LinearLayout::class.java)
public val View.pic_tv: TextView
  get() = KaceViewUtils.findViewById(this, R.id.pic_tv, TextView::class.java)
public val View.result_image_rv: RecyclerView
  get() = KaceViewUtils.findViewById(this, R.id.result_image_rv, RecyclerView::class.java)
public val View.commit_btn: Button
  get() = KaceViewUtils.findViewById(this, R.id.commit_btn, Button::class.java)
