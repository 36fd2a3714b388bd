/*
 * Extension properties that look up the empty-state ImageView and TextView under any View by id,
 * through KaceViewUtils with the expected class.
 */
package kotlinx.android.synthetic.main.empty_view_order_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.R
import com.kanyun.kace.KaceViewUtils

public inline val View.img_empty: ImageView
  get() = KaceViewUtils.findViewById(this, R.id.img_empty, ImageView::class.java)

public inline val View.tv_empty: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_empty, TextView::class.java)
